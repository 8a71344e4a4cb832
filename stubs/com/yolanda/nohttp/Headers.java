// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.Headers): the response headers, here the status code.
package com.yolanda.nohttp;

public class Headers {

    private final int responseCode;

    public Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
