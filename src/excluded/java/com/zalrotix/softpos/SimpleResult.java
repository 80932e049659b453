package com.zalrotix.softpos;

/**
 * Class used to store simple results.
 */
public class SimpleResult extends ResultBase {

    /**
     * Carries only the context; this class stores no data or exception.
     */
    public SimpleResult(TransactionContext context) {
        super(context);
    }
}
