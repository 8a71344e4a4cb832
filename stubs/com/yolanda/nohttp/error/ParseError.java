// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.error.ParseError): the response body could not be parsed.
package com.yolanda.nohttp.error;

public class ParseError extends Exception {

    public ParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
