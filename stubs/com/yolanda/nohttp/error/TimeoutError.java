// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.error.TimeoutError): connecting or reading timed out.
package com.yolanda.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
