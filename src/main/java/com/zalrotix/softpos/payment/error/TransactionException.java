/*
 * Checked exception for transaction failures; its four constructors pass an optional message and
 * cause straight to Exception.
 */
package com.zalrotix.softpos.payment.error;

public class TransactionException extends Exception {

    public TransactionException() {
    }

    public TransactionException(String message) {
        super(message);
    }

    public TransactionException(String message, Throwable cause) {
        super(message, cause);
    }

    public TransactionException(Throwable cause) {
        super(cause);
    }
}
