/*
 * Shows a static page set up only with a header: back button, title and no right-side action.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;

import com.jalnolio.app.view.viewholder.BaoZhang_frag;

/**
 * 描述：资金保障
 */

public class BaoZhangFrag extends BasicFragment<BaoZhang_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "资金保障", null);
    }
}
