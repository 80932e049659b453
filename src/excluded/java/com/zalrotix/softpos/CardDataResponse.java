package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;

import java.util.ArrayList;

public class CardDataResponse extends TransactionEvent {
    private byte[] data;
    private CardInfo info;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Constructor
     *
     * @param context Transaction context
     * @param info    Card information
     */
    public CardDataResponse(TransactionContext context, CardInfo info) {
        // The context goes to TransactionEvent; this constructor sets only info and leaves data
        // null.
        super(context);
        this.info = info;
    }

    /**
     * Payloads of the card data.
     *
     * @return Payloads
     * @throws TlvException When parsing fails
     */
    public native ArrayList<Payload> nacieol() throws TlvException;
}
