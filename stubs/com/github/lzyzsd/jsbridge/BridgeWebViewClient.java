// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, lzyzsd), which no registry serves.
// Holds only the members the app calls: a WebViewClient that, when a page has loaded, gives it
// window.WebViewJavascriptBridge (registerHandler, callHandler) and fires WebViewJavascriptBridgeReady.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BridgeWebView.BRIDGE_JS, null);
    }
}
