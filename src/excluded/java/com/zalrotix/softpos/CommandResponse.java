/*
 * Operation result for a command reply that keeps the status, date, flag and raw bytes and parses
 * the raw bytes into TLV items when it is constructed. The exception constructor stores only the
 * context and error, so items stays null there. All getters are native.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;
import com.zalrotix.utils.tlv.TlvItem;
import com.zalrotix.utils.tlv.TlvParser;

import java.util.Date;
import java.util.List;

public class CommandResponse extends OperationResult {

    private int status;
    private Date date;
    private Byte flag;
    private byte[] rawData;
    private List<TlvItem> items;

    public CommandResponse(final TransactionContext ctx, final int status, final Date date,
                           final Byte flag, final byte[] rawData) {
        super(ctx);
        this.status = status;
        this.date = date;
        this.flag = flag;
        this.rawData = rawData;

        try {
            items = TlvParser.decode(rawData, 0);
        } catch (TlvException e) {
            e.printStackTrace();
            // If the raw bytes do not decode, they are prefixed with D5 82 and a two-byte
            // big-endian length and decoded again, so 300 bytes gives D5 82 01 2C. Lengths above
            // 65535 keep only their low 16 bits, and if the second decode also fails, items stays
            // null.
            byte[] wrapped = new byte[rawData.length + 4];
            int i = 0;
            wrapped[i++] = (byte) 0xD5;
            wrapped[i++] = (byte) 0x82;
            wrapped[i++] = (byte) ((rawData.length >> 8) & 0xFF);
            wrapped[i++] = (byte) (rawData.length & 0xFF);
            System.arraycopy(this.rawData, 0, wrapped, i, rawData.length);

            try {
                items = TlvParser.decode(wrapped, 0);
            } catch (TlvException ex) {
                ex.printStackTrace();
            }
        }
    }

    public CommandResponse(final TransactionContext ctx, final Exception e) {
        super(ctx, e);
    }

    public native int getStatus();

    public native Date getDate();

    public native Byte getFlag();

    public native byte[] getRawData();

    public native List<TlvItem> getItems();

    static {
        System.loadLibrary("Softpos");
    }
}
