/*
 * Shows a titled page of nine tabs, each loading a different server HTML page into one WebView.
 * initTablayout loads the first tab's address, then reloads the WebView through initWebview
 * whenever another tab is selected, storing the address in url. updateBridge compares each
 * navigation target with url's host and keeps the "webReturn" JavaScript interface attached only
 * on a match; the link handler and the back-key handler both call it before navigating. JavaScript
 * alerts are shown as native dialogs.
 */
package com.jalnolio.app.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.WebReturn;

public class XinxiPiLuAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.web_view)
    WebView webView;
    private String title;

    private Unbinder bind;

    /**
     * Passed to every WebReturn this class creates.
     */
    String type = "";
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinxi_pi_lu);
        bind = ButterKnife.bind(this);
        // When StringUtil.isEmpty reports the "title" extra as empty, a fixed default title is
        // shown instead.
        title= getIntent().getStringExtra("title");

        if (StringUtil.isEmpty(title)) {
            titleName.setText("信息披露");
        } else {
            titleName.setText(title);
        }
        initTablayout();

    }

    /**
     * Address of the selected tab; updateBridge uses its host as the only host that gets the
     * JavaScript interface.
     */
    String url = "";

    /**
     * 初始化tablayout
     */
    private void initTablayout() {

        xtablayout.addTab(xtablayout.newTab().setText("平台简介"));
        xtablayout.addTab(xtablayout.newTab().setText("组织信息"));
        xtablayout.addTab(xtablayout.newTab().setText("工商信息"));
        xtablayout.addTab(xtablayout.newTab().setText("安全保障"));
        xtablayout.addTab(xtablayout.newTab().setText("银行存管"));
        xtablayout.addTab(xtablayout.newTab().setText("运营情况"));
        xtablayout.addTab(xtablayout.newTab().setText("风控系统"));
        xtablayout.addTab(xtablayout.newTab().setText("重大事项"));
        xtablayout.addTab(xtablayout.newTab().setText("联系我们"));


        // Scrollable mode lets the nine tabs run past the screen width.
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Tab 0 is selected before the listener is registered, so no callback fires, and its page
        // is loaded directly just below.
        xtablayout.getTabAt(0).select();

        url="https://api.service.example/index/html5/id/8";
        initWebview(url);
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                // Positions follow the order in which the tabs were added, with 0 the first and 8
                // the last; any other position loads nothing.
                int pos = tab.getPosition();
                if (pos == 0) {


                    url="https://api.service.example/index/html5/id/8";
                    initWebview(url);

                } else if (pos == 1) {

                    url="https://api.service.example/index/html5/id/13";
                    initWebview(url);
                } else if (pos == 2) {

                    url="https://api.service.example/index/html5/id/12";
                    initWebview(url);
                } else if (pos == 3) {

                    url="https://api.service.example/index/html5/id/1";
                    initWebview(url);
                } else if (pos == 4) {

                    url="https://api.service.example/index/html5/id/11";
                    initWebview(url);

                } else if (pos == 5) {


                    url="https://api.service.example/index/html5/id/3";
                    initWebview(url);
                } else if (pos == 6) {


                    url="https://api.service.example/index/html5/id/15";
                    initWebview(url);
                } else if (pos == 7) {


                    url="https://api.service.example/index/html5/id/16";
                    initWebview(url);
                } else if (pos == 8) {


                    url="https://api.service.example/index/html5/id/14";
                    initWebview(url);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                // finish_btn is bound but does nothing on click.
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields.
        bind.unbind();
    }

    /**
     * Runs on every tab switch, reapplying the settings and replacing the key listener,
     * WebViewClient and WebChromeClient on the same WebView each time.
     */
    private void initWebview(String url) {

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);//加载的内容支持js
        // Registered for the first load of each tab; later navigations change it through
        // updateBridge.
        webView.addJavascriptInterface(new WebReturn(this, type), "webReturn");//添加js的方法
        //设置自适应屏幕，两者合用
        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true);//缩放
        setting.setBuiltInZoomControls(false);//隐藏原生的缩放控件
        setting.setUseWideViewPort(true);

        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        setting.setLoadWithOverviewMode(true);


        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a back key-down with history is handled here; otherwise returning false
                // passes the key on to the activity.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
                        && webView.canGoBack()) {
                    WebBackForwardList history = webView.copyBackForwardList();
                    // canGoBack guarantees the current index is at least 1, so index - 1 names the
                    // entry goBack will show. For example, at index 2 the bridge is set for entry
                    // 1 before going there.
                    WebHistoryItem previous = history.getItemAtIndex(history.getCurrentIndex() - 1);
                    if (previous != null) {
                        updateBridge(webView, previous.getUrl());
                    }
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });

        webView.setWebViewClient(new MyWebViewClient());

        webView.setWebChromeClient(new WebChromeClient() {
            // The dialog cannot be cancelled and result.confirm() runs only from OK, so the page's
            // alert() stays blocked until the user presses it. Returning true tells the WebView
            // that the alert is handled here.
            @Override
            public boolean onJsAlert(WebView view, final String url, String message,
                                     final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(XinxiPiLuAct.this);
                builder.setTitle(XinxiPiLuAct.this.getString(R.string.hint_dialog));
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;

            }


        });
    }


    private void updateBridge(WebView view, String pageUrl) {
        Uri target = Uri.parse(pageUrl == null ? "" : pageUrl);
        String baseHost = Uri.parse(url).getHost();
        if ("https".equalsIgnoreCase(target.getScheme()) && baseHost != null
                && baseHost.equalsIgnoreCase(target.getHost())) {
            view.addJavascriptInterface(new WebReturn(this, type), "webReturn");
        } else {
            view.removeJavascriptInterface("webReturn");
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            updateBridge(view, url);
            view.loadUrl(url);
            //调用loadUrl方法为WebView加入链接

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("", "开始加载..............");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Log.e("", "加载完成..............");
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
