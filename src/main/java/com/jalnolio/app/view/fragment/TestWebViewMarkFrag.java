/*
 * Shows a web page in a WebView, taking its address, header title and a type value from the
 * hosting activity's intent. JavaScript is enabled and a WebReturn object is exposed to pages as
 * "webReturn". On later navigation, updateBridge adds or removes that object depending on whether
 * the new page matches the scheme and host of the url read at start. Link clicks pass through
 * MyWebViewClient, the back key walks the WebView history before leaving the screen, and
 * JavaScript alerts become native dialogs.
 */
package com.jalnolio.app.view.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.ToastUtils;
import com.jalnolio.app.utils.WebReturn;
import com.jalnolio.app.view.viewholder.Frag_webview;

public class TestWebViewMarkFrag extends BasicFragment<Frag_webview> {


   /**
    * The address loaded first, and also the reference every later page is compared against in
    * updateBridge, so it must be set before any navigation happens.
    */
   private String url;
    private String title;
    /**
     * Handed unchanged to every WebReturn created, both here and in updateBridge.
     */
    private String type;
   public Dialog dialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getActivity().getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        intent.getIntExtra("size", 0);
       setHeader(true,title,null);
        viewHolder.web_view.loadUrl(url);
        System.out.println("跳转的url"+url);
        viewHolder.web_view.getSettings().setJavaScriptEnabled(true);
        // The first bridge is added without a scheme and host check, because the first page is url
        // itself.
        viewHolder.web_view.addJavascriptInterface(new WebReturn(getActivity(),type), "webReturn");
        //支持缩放，是下面那个的前提。
        WebSettings setting = viewHolder.web_view.getSettings();
        setting.setSupportZoom(true);

//        是否使用内置缩放机制
        setting.setBuiltInZoomControls(true);
//        使用宽视口
        setting.setUseWideViewPort(true);
//        设置布局，会引起WebView的重新布局（relayout）
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//        使用概览模式加载页面
        setting.setLoadWithOverviewMode(true);

        //网页能后退时，返回键返回网页的上一页，否则不处理
        viewHolder.web_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Stays false when the WebView has no earlier page, so the back key reaches the
                // activity and can close the screen.
                boolean consumed = false;
                //如果返回键按下
                if (keyCode == KeyEvent.KEYCODE_BACK && viewHolder.web_view.canGoBack()) {
                    //后退
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        WebBackForwardList history = viewHolder.web_view.copyBackForwardList();
                        // canGoBack guarantees the current index is at least 1, so index minus one
                        // exists. The bridge is decided for the page about to be shown before
                        // goBack runs. For example, stepping back from a page on b.com to one on
                        // a.com restores webReturn.
                        updateBridge(viewHolder.web_view, history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                        viewHolder.web_view.goBack();
                    }
                    // Both the down and the up events of the back key are consumed, but navigation
                    // runs only on down, so one press steps back exactly one page.
                    consumed =  true;
                }
                return consumed;
            }
        });

        viewHolder.web_view.setWebViewClient(new MyWebViewClient());
       viewHolder.web_view.setWebChromeClient(new WebChromeClient() {
           @Override
           public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
               AlertDialog.Builder b2 = new AlertDialog.Builder(getActivity());
               b2.setTitle(getString(R.string.hint_dialog));
               b2.setMessage(message);
               b2.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       result.confirm();
                       System.out.println(which+"什么 ");
                   }
               });

               b2.setCancelable(false);
               b2.create();
               b2.show();

               return true;
           }
       });

    }

    private String createWebForm(){
        return "<form action='" + "https://jzh-test.fuiou.com/jzh/app/appWebReg.action" + "' method='post'>" +
                "<input type='hidden' name='ver' value='0.44'/>" +
                "<input type='hidden' name='mchnt_cd' value='MCHNT_CD_PLACEHOLDER'/>" +
                "<input type='hidden' name='mchnt_txn_ssn' value='150849174175763'/>" +
                "<input type='hidden' name='user_id_from' value=''/>" +
                "<input type='hidden' name='mobile_no' value=''/>" +
                "<input type='hidden' name='cust_nm' value=''/>" +
                "<input type='hidden' name='certif_tp' value='0'/>" +
                "<input type='text' name='certif_id' value='000000000000000000'/>" +
                "<input type='hidden' name='email' value=''/>" +
                "<input type='hidden' name='city_id' value=''/>" +
                "<input type='hidden' name='parent_bank_id' value=''/>" +
                "<input type='hidden' name='bank_nm' value=''/>" +
                "<input type='hidden' name='capAcntNo' value=''/>" +
                "<input type='hidden' name='page_notify_url' value='http://app.notify.example/index.php/Fygurl/appwebreg_page_notify_url'/>" +
                "<input type='hidden' name='back_notify_url' value='http://app.notify.example/index.php/Fygurl/appwebreg_back_notify_url'/>" +
                "<input type='hidden' name='signature' value='SIGNATURE_PLACEHOLDER'/>" +
                "<input type='submit' value='u63d0u4ea4' />" +
                "</form>";
    }

    /** webReturn 只留给与打开的网页同源(协议和主机都相同)的网页，别的网站的网页拿不到它。 */
    private void updateBridge(WebView view, String pageUrl) {
        Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
        Uri opened = Uri.parse(url == null ? "" : url);
        if (page.getScheme() != null && page.getScheme().equalsIgnoreCase(opened.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(opened.getHost())) {
            view.addJavascriptInterface(new WebReturn(getActivity(), type), "webReturn");
        } else {
            view.removeJavascriptInterface("webReturn");
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //在webview中跳转网页
            System.out.println("拦截");
            // Any URL containing "faile" anywhere shows the URL in a toast and closes the activity
            // instead of loading the page.
            if (url.contains("faile")){
                ToastUtils.showShort(url);
                getActivity().finish();
            }else {
                // The bridge is set or removed for the target before loadUrl, so the new page
                // loads with the matching state. Returning true stops the WebView from loading the
                // URL itself, which leaves this explicit load as the only one.
                updateBridge(view, url);
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the WebView fetch every resource normally.
            return null;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            System.out.println("开始加载..............");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            System.out.println("加载完成......................");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
