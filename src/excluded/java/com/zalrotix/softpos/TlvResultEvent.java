package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

/**
 * Holds a response both as raw bytes and as parsed TLV items.
 */
public class TlvResultEvent extends TransactionEvent {

    private byte[] rawResponse;
    private List<TlvItem> tlvItems;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Constructor
     *
     * @param context      Transaction context
     * @param tlvItemList  List of TLV items
     * @param rawResponse  Raw data response
     */
    public TlvResultEvent(TransactionContext context, List<TlvItem> tlvItemList, byte[] rawResponse) {
        // The list and raw bytes are stored as given; this constructor makes no copy of either.
        super(context);
        this.tlvItems = tlvItemList;
        this.rawResponse = rawResponse;
    }

    /**
     * Gets TLV items list
     *
     * @return List of TLV items
     */
    public native List<TlvItem> noelcai();

    public native String nacieol();
}
