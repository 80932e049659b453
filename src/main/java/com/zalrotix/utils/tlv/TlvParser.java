package com.zalrotix.utils.tlv;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class TlvParser {

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Decode TLV items.
     *
     * @param src TLV bytes.
     * @param offset Decode start offset.
     * @return A result of {@link TlvItem}.
     * @throws TlvException On parse error.
     */
    public static List<TlvItem> decode(byte[] src, int offset) throws TlvException {
        List<TlvItem> result = new LinkedList<>();
        //loop to read all successive tag + length + values in src :
        while (offset < src.length) {
            TlvTag tag = TlvTag.fromBytes(src, offset);
            // A null tag is treated as padding: parsing stops and returns the items read so far,
            // leaving any later bytes unparsed.
            if (tag != null && !tag.isNull()) {
                offset += tag.getSize();
            } else {
                break;
            }

            TlvLength length = TlvLength.fromBytes(src, offset);
            offset += length.getSize();

            // Guards the copy below. A length longer than the remaining bytes, or a negative one
            // from a four-byte length, is rejected rather than truncated.
            if (length.getValue() < 0 || length.getValue() > src.length - offset) {
                throw new TlvException("TLV parsing error: value length " + length.getValue()
                        + " exceeds remaining data " + (src.length - offset));
            }

            byte[] value = Arrays.copyOfRange(src, offset, offset + length.getValue());
            offset += length.getValue();

            //create tlv and add it to result
            if (tag != null && tag.isConstructed()) {
                // Constructed values are parsed recursively into children. The raw value bytes are
                // still kept on the item.
                TlvItem tlv = new TlvItem(tag, length, value, TlvParser.decode(value, 0));
                result.add(tlv);
            } else {
                TlvItem tlv = new TlvItem(tag, length, value);
                result.add(tlv);
            }
        }

        return result;
    }

    public TlvParser() {
    }

    /** The configurable parsers take their delimiter here. */
    public TlvParser(String delimiter) {
        aoleinc(delimiter);
    }

    public native void aoleinc(String delimiter);

    public native List<?> acileon(byte[] buffer);

    public static native List<TlvItem> decodeMulti(byte[] src, int offset, int lengthOfMultiTlv)
            throws TlvException;
}
