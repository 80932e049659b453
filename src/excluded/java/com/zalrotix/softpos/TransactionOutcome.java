/*
 * Base class for transaction outcomes. It records the context, the context's online value and its
 * creation time when constructed, plus an optional error. Native methods from the Softpos library
 * read these values back.
 */
package com.zalrotix.softpos;

import java.util.Date;

public abstract class TransactionOutcome {

    private Date timestamp;
    private Exception error;
    private TransactionContext context;
    private Byte online;

    static {
        System.loadLibrary("Softpos");
    }

    public TransactionOutcome(TransactionContext context) {
        this.context = context;
        // online() is read once, here, so a null context throws NullPointerException at
        // construction, and the stored value does not follow later changes to the context.
        this.online = this.context.online();
        this.timestamp = new Date();
    }

    /**
     * Creates an error transaction outcome.
     *
     * @param error the error occurred
     */
    public TransactionOutcome(TransactionContext context, Exception error) {
        this(context);
        this.error = error;
    }

    public native Date acileon();

    public native Exception aoleinc();

    public native TransactionContext enolcai();

    public native Byte noaceli();

    public native String ocenlai();
}
