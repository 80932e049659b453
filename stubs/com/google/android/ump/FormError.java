// Stand-in for the User Messaging Platform's FormError (com.google.android.ump:user-messaging-platform).
package com.google.android.ump;

public class FormError {
    private final String message;

    FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
