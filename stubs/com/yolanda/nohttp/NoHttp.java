// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.NoHttp): the entry point that keeps the application
// context and makes requests and queues. Requests go out through the JDK's HttpURLConnection.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.rest.JsonObjectRequest;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import org.json.JSONObject;

public final class NoHttp {

    private static final int DEFAULT_THREAD_SIZE = 3;

    private static Context sContext;

    private NoHttp() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (sContext == null)
            throw new IllegalStateException("NoHttp.initialize(Context) has not been called");
        return sContext;
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod requestMethod) {
        return new JsonObjectRequest(url, requestMethod);
    }

    public static RequestQueue newRequestQueue() {
        RequestQueue queue = new RequestQueue(DEFAULT_THREAD_SIZE);
        queue.start();
        return queue;
    }

    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        // threadPoolSize is ignored here; NoHttp's queue runs that many download threads.
        return new DownloadQueue();
    }
}
