/*
 * Shows a web page whose url and title come from the launching intent. JavaScript is on, and
 * WebReturn is exposed to the page as "webReturn". MyWebViewClient catches every navigation. Fixed
 * URLs open native screens, most of them only after login. URLs containing "detail." followed by a
 * number open a product page. Any other URL is loaded back into the WebView. The back key first
 * walks the WebView's history, and JavaScript alerts appear as native dialogs.
 */
package com.jalnolio.app.view.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.WebReturn;
import com.jalnolio.app.view.activity.AssetDetailsAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.OilCardPackageAct;
import com.jalnolio.app.view.activity.OilCardStraightAct;
import com.jalnolio.app.view.activity.PhoneChargeAct;
import com.jalnolio.app.view.activity.RegistAct;
import com.jalnolio.app.view.activity.VideoVipRechargeAct;
import com.jalnolio.app.view.viewholder.Frag_webview;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewMarkFrag extends BasicFragment<Frag_webview> {
    /**
     * Read with title and type from intent extras in onActivityCreated; type is passed on to
     * WebReturn.
     */
    private String url;
    private String title;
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
        int size = intent.getIntExtra("size", 0);

        viewHolder.web_view.loadUrl(url);
        viewHolder.title_name.setText(title);
        viewHolder.ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        Log.e("跳转的url", ": " + url);
        viewHolder.web_view.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this object as window.webReturn; it gets the host activity and the
        // "type" extra.
        viewHolder.web_view.addJavascriptInterface(new WebReturn(getActivity(), type), "webReturn");//第一个参数借口对象，第二个为webView中调用JS对象的名称XxX.name
        WebSettings setting = viewHolder.web_view.getSettings();
        // 设置是否可以缩放
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(false);
        // 进行设置能够使页面适合手机屏幕
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);

        // While the page has history, back is consumed for both key-down and key-up. goBack runs
        // only on ACTION_DOWN, so one press steps back one page. With no history it returns false,
        // and the activity handles back as usual.
        viewHolder.web_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean isFlag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && viewHolder.web_view.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        viewHolder.web_view.goBack(); //goBack()表示返回WebView的上一页面
                    }
                    return true;
                }
                return isFlag;
            }
        });
        viewHolder.web_view.setWebViewClient(new MyWebViewClient());//监听WebView的Client事件，当页面发生改变时会执行相应的事件
        viewHolder.web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                b.setTitle(getString(R.string.hint_dialog));
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }

        });


    }


    /**
     * Id 0 reply: with code 1, a non-empty data.id opens AssetDetailsAct with that id as a string.
     * Otherwise 2 is stored under "home" and MainActivity opens. If "data" is not a JSON object,
     * getJSONObject throws, the trace is printed and nothing opens.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("是否为新手标", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        try {
                            String id = jsonObject.getJSONObject("data").optString("id");
                            if (!StringUtil.isEmpty(id)) {
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                ActivityUtils.push(getActivity(), AssetDetailsAct.class, intent);

                            } else {

                                SPUtil.putAndApply(getContext(), "home", 2);
                                ActivityUtils.push(getActivity(), MainActivity.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;


            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//用来拦截url
            Log.e("=======", "拦截的url:" + url);
            switch (url) {
                case "https://api.live-app.example/index/html.1":
                    // isLand is the app's login flag; without login the user is sent to Login2Act
                    // instead of the target screen.
                    if (MyApplication.getInstance().isLand) {
                        ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                    } else {
                        ActivityUtils.push(getActivity(), Login2Act.class);
                    }
                    break;
                case "https://api.live-app.example/index/html.2":
                    if (MyApplication.getInstance().isLand) {
                        ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                    } else {
                        ActivityUtils.push(getActivity(), Login2Act.class);
                    }
                    break;
                case "https://api.live-app.example/index/html.3":
                    if (MyApplication.getInstance().isLand) {
                        ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                    } else {
                        ActivityUtils.push(getActivity(), Login2Act.class);
                    }
                    break;
                case "https://api.live-app.example/index/html.4":
                    if (MyApplication.getInstance().isLand) {
                        ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                    }else {
                        ActivityUtils.push(getActivity(), Login2Act.class);
                    }

                    break;
                // The only listed URL that opens its screen without checking the login flag.
                case "https://api.live-app.example/index/html.5":
                    ActivityUtils.push(getActivity(), VideoVipRechargeAct.class);
                    break;
                case "https://api.live-app.example/index/html.6":
                    //注册
                    if (MyApplication.getInstance().isLand) {
                        // The register and login links only toast when already logged in.
                        AppTools.toast("您已登录");
                    } else {
                        ActivityUtils.push(getActivity(), RegistAct.class);
                    }
                    break;
                case "https://api.live-app.example/index/html.7":
                    //登陆
                    if (MyApplication.getInstance().isLand) {
                        AppTools.toast("您已登录");
                    } else {
                        ActivityUtils.push(getActivity(), Login2Act.class);
                    }
                    break;

                case "https://api.live-app.example/index/html.8":
                    // Stores 4 under "home" before opening MainActivity, the same key the id 0
                    // reply sets to 2.
                    SPUtil.putAndApply(getActivity(), "home", 4);
                    ActivityUtils.push(getActivity(), MainActivity.class);
                    break;
                default:
                    // Example: ".../goods/detail.123" gives start at "detail.", the substring
                    // "detail.123", then "123" and id 123. A URL that has "detail" but no
                    // "detail." gets start -1 and an empty id_code, which fails the parse.
                    if (url.contains("detail")) {
                        int start = url.indexOf("detail.");
                        String id_code = start >= 0 ? url.substring(start).replace("detail.", "") : "";
                        int id;
                        try {
                            id = Integer.parseInt(id_code);
                        } catch (NumberFormatException e) {
                            // A non-numeric id such as "12abc" loads the URL in the WebView; the
                            // break leaves the switch, and the method still returns true.
                            viewHolder.web_view.loadUrl(url);
                            break;
                        }
                        Intent intent = new Intent();
                        // The id goes in as an int extra, whereas the AssetDetailsAct path passes
                        // a string.
                        intent.putExtra("id", id);
                        ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                    } else {
                        viewHolder.web_view.loadUrl(url);
                    }
                    break;
            }
            return true;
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

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the WebView fetch every resource over the network as usual.
            return null;
        }
    }

}
