/*
 * Shows the about-us screen, a BasicFragment over the GuanYu_frag holder that sets its header
 * title once the activity is created.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;

import com.jalnolio.app.view.viewholder.GuanYu_frag;

/**
 * 关于我们
 */
public class GuanYuFrag extends BasicFragment<GuanYu_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "关于我们", null);
    }

}
