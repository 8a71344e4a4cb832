// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.error.UnKnownHostError): the host name could not be resolved.
package com.yolanda.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message, Throwable cause) {
        super(message, cause);
    }
}
