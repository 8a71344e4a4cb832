// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.error.NotFoundCacheError): no cached response was found (only for cache-only requests).
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message, Throwable cause) {
        super(message, cause);
    }
}
