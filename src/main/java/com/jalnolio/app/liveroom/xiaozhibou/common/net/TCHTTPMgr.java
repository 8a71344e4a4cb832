package com.jalnolio.app.liveroom.xiaozhibou.common.net;

import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * Requests of the live business server that belong to no screen (the live login of TCUserMgr):
 * POSTs with the live session's bearer token; a live reply ({result:{success,code,msg},content})
 * that succeeded gives its content, any other its code and msg.
 */
public class TCHTTPMgr {

    private static TCHTTPMgr instance;

    /**
     * One NoHttp queue is shared by every request made through the app-wide instance.
     */
    private final RequestQueue requestQueue = NoHttp.newRequestQueue();

    public static synchronized TCHTTPMgr getInstance() {
        if (instance == null) {
            instance = new TCHTTPMgr();
        }
        return instance;
    }

    public void request(String url, Map<String, String> params, final Callback callback) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        String token = SharedInfo.getInstance().gettToken();
        // With no stored token, the request goes out without an Authorization header.
        if (!StringUtil.isEmpty(token)) {
            request.addHeader("Authorization", "bearer " + token);
        }
        // params must not be null. Each entry is sent as a form parameter of the POST.
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.add(param.getKey(), param.getValue());
        }
        // Every request uses what = 0, so nothing here tells requests apart by it.
        requestQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // optBoolean counts a missing "success" as false. A reply with no "result" object
                // fails with code -1 and an empty msg. A successful reply without "content" gives
                // onSuccess(null).
                JSONObject result = response.get().optJSONObject("result");
                if (result != null && result.optBoolean("success")) {
                    callback.onSuccess(response.get().optJSONObject("content"));
                } else {
                    callback.onFailure(result == null ? -1 : result.optInt("code"),
                            result == null ? "" : result.optString("msg"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // On a transport failure, the code is the HTTP response code and the message is
                // the exception's message.
                callback.onFailure(responseCode, exception.getMessage());
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
