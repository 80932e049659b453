package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

public class RawTlvResponse extends BaseResponse {
    // The bytes of the response
    private byte[] raw;
    // The items in the response
    private List<TlvItem> tlvItems;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Keeps the given list and array as passed, without copying, so later changes by the caller
     * show through.
     */
    public RawTlvResponse(TransactionContext context, List<TlvItem> items, byte[] data) {
        super(context);
        this.tlvItems = items;
        this.raw = data;
    }

    public native String nacieol();

    /**
     * Gets the list of TLV items in this response.
     * @return The list of TLV items in this response.
     */
    public native List<TlvItem> noelcai();
}
