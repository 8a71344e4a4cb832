// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.error.NotFoundCacheError): no cached response was found (only for cache-only requests).
// The app only tests for it: no request here reads a cache.
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {
}
