package com.jalnolio.app.framework.reflection;

/**
 * A field or method reached through RefObject that does not exist or cannot be used.
 */
public class RefException extends Exception {

    public RefException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying reflective failure as the cause.
     */
    public RefException(String message, Throwable cause) {
        super(message, cause);
    }
}
