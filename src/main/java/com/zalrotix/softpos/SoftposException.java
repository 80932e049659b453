/*
 * Checked exception for this package, created either without a message or with a message string.
 */
package com.zalrotix.softpos;

public class SoftposException extends Exception {

    public SoftposException() {
    }

    public SoftposException(final String message) {
        super(message);
    }
}
