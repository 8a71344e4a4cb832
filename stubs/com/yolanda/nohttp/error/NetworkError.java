// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.error.NetworkError): the connection failed or broke.
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
