/*
 * Fragment built on BasicFragment with the Property_frag holder; onActivityCreated adds nothing
 * beyond the base call.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;

import com.jalnolio.app.view.viewholder.Property_frag;

public class PropertyFrag extends BasicFragment<Property_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
