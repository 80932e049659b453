package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

/**
 * Carries either the raw data with its parsed TLV items, or an exception. The constructor used
 * decides which.
 */
public class TlvResult extends OperationResult {
    private byte[] data;
    private List<TlvItem> items;

    public TlvResult(final TransactionContext ctx, final byte[] data, final List<TlvItem> items) {
        super(ctx);
        this.data = data;
        this.items = items;
    }

    public TlvResult(final TransactionContext ctx, final Exception e) {
        super(ctx, e);
    }

    public native byte[] getData();

    public native List<TlvItem> getItems();

    static {
        System.loadLibrary("Softpos");
    }
}
