// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.error.URLError): the URL is malformed.
package com.yolanda.nohttp.error;

public class URLError extends Exception {

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
