/*
 * Links NoHttp's OnResponseListener to the app's HttpListener for a single request. It can show a
 * loading dialog from construction until the request ends, and it passes start, success and
 * failure on to the callback. On success it reads the "result" object of the JSON body, and a
 * result with success false and code 429 opens LoginVerificationAct and clears the stored login
 * info. Failures show a toast for network, timeout and unknown-host errors before the callback
 * receives them.
 */
package com.jalnolio.app.nohttp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponseListener<T> implements OnResponseListener<T> {


    /**
     * Activity.
     */
    private Activity mActivity;

    /**
     * Request.
     */
    private Request<?> mRequest;
    /**
     * 结果回调.
     */
    private HttpListener<T> callback;
    /**
     * Stays null when isLoading is false or when AppTools returns no dialog, so each use checks it
     * for null.
     */
    private Dialog dialog;

    private boolean isLoading;

    /**
     * @param request      请求对象
     * @param httpCallback 结果回调对象
     */
    public HttpResponseListener(Activity activity, Request<?> request, HttpListener<T> httpCallback, boolean canCancel, boolean isLoading) {
        this.mActivity = activity;
        this.mRequest = request;
        this.callback = httpCallback;
        this.isLoading = isLoading;
        // The dialog is shown at construction, when CallServer.add builds this listener, before
        // the queue starts the request.
        if (isLoading) {
            dialog = AppTools.createLoadingDialog(activity, "加载中....", canCancel);
            if (isLoading && dialog != null)
                dialog.show();
        }
    }

    /**
     * 开始请求.
     */
    @Override
    public void onStart(int what) {
        // The callback may be null, so start events are passed on only when one is set.
        if (callback != null)
            callback.onStart(what);
    }

    /**
     * 结束请求, 这里关闭dialog.
     */
    @Override
    public void onFinish(int what) {
        if (dialog != null && isLoading)
            dialog.dismiss();
    }


    @Override
    public void onSucceed(int what, Response<T> response) {
        response.getHeaders().getResponseCode();// 服务器响应码
        // The callback gets the response before the body is checked, so it runs even when a login
        // redirect follows.
        callback.onSucceed(what, response);

        // The request's result type must be JSONObject, or this cast throws.
        JSONObject jsonObject = (JSONObject) response.get();

        // isShowing guards against dismissing twice, since onFinish also dismisses.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // If "result", "success" or "code" is missing, the JSONException is caught and printed, no
        // redirect happens, and the body is still logged.
        try {
            if (!jsonObject.getJSONObject("result").getBoolean("success")) {
                if (jsonObject.getJSONObject("result").getInt("code") == 429) {
                    Intent intent = new Intent(mActivity, LoginVerificationAct.class);
                    mActivity.startActivity(intent);
                    // The login info is cleared after the login screen is started.
                    SharedInfo.getInstance().setLoginInfo(null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("responseBody", jsonObject.toString());


    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        // Only network, timeout and unknown-host errors show a toast; the other error types
        // listed, and any others, pass to the callback without a message.
        if (exception instanceof NetworkError) {// 网络不好
            AppTools.toast("请检查您的网络连接");
        } else if (exception instanceof TimeoutError) {// 请求超时
            AppTools.toast("请求超时");
        } else if (exception instanceof UnKnownHostError) {// 找不到服务器
            AppTools.toast("找不到服务器");
        } else if (exception instanceof URLError) {// URL是错的
        } else if (exception instanceof NotFoundCacheError) {
            // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
        } else if (exception instanceof ProtocolException) {
        } else if (exception instanceof ParseError) {
            // 解析错误
        }
        Logger.e("错误：" + exception.getMessage());

        // The dialog is closed before the callback runs, so the callback sees no loading dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (callback != null)
            callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
    }

    /**
     * Lets callers close the dialog outside the request callbacks; it does nothing if the dialog
     * is absent or hidden.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
