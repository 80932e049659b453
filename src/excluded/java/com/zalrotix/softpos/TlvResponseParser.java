/*
 * Response that keeps its raw bytes, a list of chunks and the TLV items decoded from those bytes.
 * Decoding runs once in the constructor, and native accessors expose the bytes, chunks and items.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;
import com.zalrotix.utils.tlv.TlvItem;
import com.zalrotix.utils.tlv.TlvParser;

import java.io.IOException;
import java.util.List;

public class TlvResponseParser extends BaseResponse {
    // The full data bytes of the response
    private byte[] data;

    // The list of chunks
    private List<byte[]> chunks;

    // The list of parsed TLV items
    private List<TlvItem> tlvItems;

    static {
        System.loadLibrary("Softpos");
    }

    public TlvResponseParser(TransactionContext context, byte[] data) {
        super(context);
        // data is assigned before the decode call below, which reads bytes through nacieol.
        this.data = data;

        try {
            // Decoding starts at offset 0 of the bytes nacieol returns. If it throws TlvException,
            // the trace is printed and tlvItems stays null while the object is still built.
            tlvItems = TlvParser.decode(nacieol(), 0);
        } catch (TlvException e) {
            e.printStackTrace();
        }
    }

    public native void acileon(List<byte[]> output) throws IOException ;
    public native String lneaico();
    public native byte[] nacieol();
    public native List<byte[]> noelcai();
    public native List<TlvItem> ocleina();
}
