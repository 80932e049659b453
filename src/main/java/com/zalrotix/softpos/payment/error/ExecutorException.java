/*
 * Checked exception that only wraps a cause; its message is taken from cause.toString().
 */
package com.zalrotix.softpos.payment.error;

public class ExecutorException extends Exception {

    public ExecutorException(Throwable cause) {
        super(cause);
    }
}
