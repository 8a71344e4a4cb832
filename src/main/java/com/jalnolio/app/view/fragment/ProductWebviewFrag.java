package com.jalnolio.app.view.fragment;

import android.os.Bundle;

import com.jalnolio.app.view.viewholder.Frag_webview2;

/**
 * 服务介绍里的一页网页(ProductFrag2 的第二、三页)：显示 index/html5/id/{id} 的页面。
 */
public class ProductWebviewFrag extends BasicFragment<Frag_webview2> {

    /**
     * Keeping the id in the arguments lets it survive the system recreating the fragment.
     */
    public static ProductWebviewFrag newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ProductWebviewFrag fragment = new ProductWebviewFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the arguments that newInstance sets.
        int id = getArguments().getInt("id");
        viewHolder.web_view.loadUrl("https://api.p2plend.example/index/html5/id/" + id);
    }
}
