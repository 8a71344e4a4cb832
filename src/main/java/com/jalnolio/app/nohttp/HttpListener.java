package com.jalnolio.app.nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * http返回结果监听回调
 *
 * @param <T>
 */
public interface HttpListener<T> {

    /**
     * Called when the queue starts the request, before onSucceed or onFailed.
     */
    void onStart(int what);

    /**
     * What为请求的标志，url与传入到请求队列的一一对应
     * 请求成功时调用
     *
     * @param what     标记请求
     * @param response
     */
    void onSucceed(int what, Response<T> response);

    /**
     * responseCode and networkMillis describe the failed attempt; the exception tells network,
     * timeout, host, and parse errors apart.
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

}
