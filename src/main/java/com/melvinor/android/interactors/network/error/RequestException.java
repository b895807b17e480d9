/*
 * Exception carrying public message and detail fields set by callers; getMessage returns that
 * field instead of the superclass message.
 */
package com.melvinor.android.interactors.network.error;

public class RequestException extends Exception {
    public String message;
    public String detail;

    public String getDetail() {
        return detail;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
