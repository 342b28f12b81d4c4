// Stand-in for com.google.android.ump:user-messaging-platform (not served by any registry here): a consent error.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
