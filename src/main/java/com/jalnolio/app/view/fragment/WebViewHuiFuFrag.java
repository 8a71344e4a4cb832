package com.jalnolio.app.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnolio.app.utils.WebReturn;
import com.jalnolio.app.view.viewholder.Frag_webview;

/**
 * 汇付存管页面：开户(实名认证)、绑卡、签约、充值、投资等。
 * 打开者给出 "url"(服务器返回的汇付页面地址)、"title" 和 "type"(bindcard / sign)；
 * 页面办完后通过 webReturn 回调关闭本页，返回打开者(打开者在 onResume 里重新请求)。
 */
public class WebViewHuiFuFrag extends BasicFragment<Frag_webview> {
    private String url;
    private String title;
    private String type;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // All three values are read from the activity's intent, not from fragment arguments, so
        // the opener must put them there.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");

        viewHolder.title_name.setText(title);
        viewHolder.ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        WebSettings setting = viewHolder.web_view.getSettings();
        setting.setJavaScriptEnabled(true);
        // A wide viewport combined with overview mode fits pages laid out for a wider screen to
        // the view's width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // Page scripts reach the handler under the name webReturn, and the handler receives this
        // screen's type.
        viewHolder.web_view.addJavascriptInterface(new WebReturn(getActivity(), type), "webReturn");
        // 汇付页面之间的跳转留在本页内
        viewHolder.web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true means the system does nothing more, so the load above is the only
                // one.
                return true;
            }
        });
        viewHolder.web_view.loadUrl(url);
    }
}
