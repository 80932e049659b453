package com.zalrotix.softpos;

public class MessageEvent extends TransactionEvent {
    private MessageId info;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Constructor
     *
     * @param context Transaction context
     * @param info    Message
     */
    public MessageEvent(TransactionContext context, MessageId info) {
        // Only the MessageId is stored; the event keeps no separate text field.
        super(context);
        this.info = info;
    }


    /**
     * Gets text
     *
     * @return String text
     */
    public native String nacieol();
}
