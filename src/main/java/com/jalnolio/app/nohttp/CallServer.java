/*
 * Holds one shared NoHttp request queue and a lazily created download queue, and sends requests
 * through the request queue after adding headers to them. Each add variant sets an auth header,
 * adds the common device headers from addHead, logs the URL with the first value of each
 * parameter, then enqueues the request with an HttpResponseListener that links the loading dialog
 * and the caller's HttpListener. addAes also collects the parameters into the shared mapData,
 * turns them into JSON, encrypts it with AesUtil and adds the result as a "data" parameter. The
 * cancel and stop methods act on the same request queue.
 */
package com.jalnolio.app.nohttp;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AesUtil;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.tools.MultiValueMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求队列
 * <p>
 */
public class CallServer {

    /**
     * Singleton instance; it is created only inside the synchronized getRequestInstance, so
     * concurrent first calls still get one instance.
     */
    private static CallServer callServer;
    /**
     * Created on the first getDownloadInstance call, with a thread pool size of 2.
     */
    private static DownloadQueue downloadQueue;

    /**
     * Scratch map reused by every addAes call on the singleton; it is cleared at the start of each
     * call.
     */
    Map<String, String> mapData = new HashMap<>();

    /**
     * The single queue that all add variants feed and that the cancel and stop methods act on.
     */
    private RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * 获取请求队列单例
     */
    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * 获取下载队列，只能有一个队列
     */
    public static DownloadQueue getDownloadInstance() {
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue(2);
        }
        return downloadQueue;
    }

    /**
     * 添加一个请求到请求队列
     *
     * @param context       用在Dialog
     * @param what          用在多个请求在一个OnResponseListener回调的时候，用来标志请求，类似handler what
     * @param request       请求对象
     * @param callback      结果回调对象
     * @param canCancel     是否允许用户取消请求
     * @param isLoading     是否显示dialog
     * @param <T>           想要请求到的结果
     */
    public <T> void add(String token, Activity context, int what, Request<T> request,
                        HttpListener<T> callback, boolean canCancel, boolean isLoading) {

        // The "token" header is added only for a non-empty token, so an empty or missing token
        // sends no such header.
        if (!StringUtil.isEmpty(token))
            request.addHeader("token", token);

        // Device headers are added after the auth header on every request.
        addHead(request);

        MultiValueMap<String, Object> multiValueMap = request.getParamKeyValues();
        StringBuilder stringBuilder = new StringBuilder(request.url() + "?  {");
        for (Map.Entry<String, List<Object>> entry : multiValueMap.entrySet()) {
            String key = entry.getKey().toString().trim();
            // Only the first value of each key is logged; for example, key "page" with values [1,
            // 2] logs as "page":"1".
            String value = entry.getValue().get(0).toString().trim();
            stringBuilder.append("\"" + key + "\":\"" + value + "\"");
            stringBuilder.append(",");
        }
        // For example, params a=1 and b=2 build `url?  {"a":"1","b":"2",`; removing the last
        // character and appending "}" gives `{"a":"1","b":"2"}`.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);//去除拼接在尾部的逗号
        Log.e("requestBody", stringBuilder.toString() + "}");
        // `what` comes back in every callback to tell requests apart. Building the listener here
        // shows the loading dialog right away when isLoading is true.
        requestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }

    public <T> void add(Activity context, int what, Request<T> request,
                        HttpListener<T> callback, boolean canCancel, boolean isLoading) {


        // Uses the stored token as an "Authorization: bearer …" header instead of the "token"
        // header the other overload sets.
        if (!StringUtil.isEmpty(SharedInfo.getInstance().gettToken())) {
            request.addHeader("Authorization", "bearer " + SharedInfo.getInstance().gettToken());
        }

        addHead(request);

        MultiValueMap<String, Object> multiValueMap = request.getParamKeyValues();
        StringBuilder stringBuilder = new StringBuilder(request.url() + "?  {");
        for (Map.Entry<String, List<Object>> entry : multiValueMap.entrySet()) {
            String key = entry.getKey().toString().trim();
            String value = entry.getValue().get(0).toString().trim();
            stringBuilder.append("\"" + key + "\":\"" + value + "\"");
            stringBuilder.append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);//去除拼接在尾部的逗号
        Log.e("requestBody", stringBuilder.toString() + "}");
        requestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }

    public <T> void addAes(Activity context, int what, Request<T> request,
                           HttpListener<T> callback, boolean canCancel, boolean isLoading) {


        if (!StringUtil.isEmpty(SharedInfo.getInstance().gettToken())) {
            request.addHeader("Authorization", "bearer " + SharedInfo.getInstance().gettToken());
        }

        addHead(request);

        MultiValueMap<String, Object> multiValueMap = request.getParamKeyValues();

        StringBuilder stringBuilder = new StringBuilder(request.url() + "?  {");
        // Clearing first keeps the previous call's parameters out of this payload.
        mapData.clear();
        for (Map.Entry<String, List<Object>> entry : multiValueMap.entrySet()) {
            String key = entry.getKey().toString().trim();
            String value = entry.getValue().get(0).toString().trim();
            stringBuilder.append("\"" + key + "\":\"" + value + "\"");
            stringBuilder.append(",");
            // Keys are unique in the map, and each keeps only its first value, trimmed.
            mapData.put(key,value);
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);//去除拼接在尾部的逗号
        Log.e("requestBody", stringBuilder.toString() + "}");

        // Gson turns the map into a flat JSON object of string values, such as {"a":"1"}.
        String dataString=new Gson().toJson(mapData);
        Log.e("dataString",dataString);

        String encsome= AesUtil.encrypt(dataString);
        // The encrypted JSON is added as one more "data" parameter, and the plain parameters stay
        // on the request.
        request.add("data", encsome);
        Log.e("AesdataString",encsome);
        requestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }

    /**
     * Identifies the device and app on each request: device id, OS version name, app version,
     * model name and the fixed platform "Android".
     */
    private <T> void addHead(Request<T> request){
        request.addHeader("unique", DeviceUtils.getUniqueDeviceId());
        request.addHeader("mac", DeviceUtils.getUniqueDeviceId());
        request.addHeader("release",DeviceUtils.getSDKVersionName());
        request.addHeader("appVersion",AppUtils.getAppVersionName(AppUtils.getAppPackageName()));
        request.addHeader("brand", Build.MODEL);
        request.addHeader("mac", DeviceUtils.getMacAddress());
        request.addHeader("platform", "Android");
    }

    /**
     * 取消这个sign标记的所有请求
     */
    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    /**
     * 取消队列中所有请求
     */
    public void cancelAll() {
        requestQueue.cancelAll();
    }

    /**
     * 退出app时停止所有请求
     */
    public void stopAll() {
        requestQueue.stop();
    }
}
