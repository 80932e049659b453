/*
 * Transaction event that carries either the raw step bytes with their parsed TLV items, or an
 * exception instead of data. The data is read and acted on through native methods, several of
 * which may throw IOException.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvItem;

import java.io.IOException;
import java.util.List;

public class StepEvent extends TransactionEvent {
    private byte[] data;

    private List<TlvItem> tlvItems;

    private byte[] rawData;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * The rawData argument is stored in the data field; the TLV list is kept as given.
     */
    public StepEvent(TransactionContext transactionContext, byte[] rawData, List<TlvItem> tlvItems) {
        super(transactionContext);
        this.data = rawData;
        this.tlvItems = tlvItems;
    }

    public native List<TlvItem> lneaico();

    public native byte[] nacieol();

    public native byte[] noelcai();

    public native void acileon(byte[] data) throws IOException;

    public native void icloane() throws IOException;

    public native void ocleina() throws IOException;

    public native void oecnlia() throws IOException;

    /**
     * Error form: data and tlvItems stay null.
     */
    public StepEvent(TransactionContext transactionContext, Exception exception) {
        super(transactionContext, exception);
    }
}
