/*
 * Pairs a public string value with the TransactionContext handed to ContextResult; its only method
 * is native, in Softpos.
 */
package com.zalrotix.softpos;

public class ContextualValue extends ContextResult {
    public String value;

    public ContextualValue(TransactionContext context, String value) {
        super(context);
        this.value = value;
    }

    // renders the value
    public native String nacieol();

    static {
        System.loadLibrary("Softpos");
    }
}
