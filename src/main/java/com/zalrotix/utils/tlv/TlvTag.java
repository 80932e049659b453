package com.zalrotix.utils.tlv;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A BER-TLV tag.
 */
public final class TlvTag implements Serializable {

    static {
        System.loadLibrary("Softpos");
    }

    private final byte[] bytes;

    public TlvTag(byte[] bytesIn) {
        this.bytes = bytesIn;
    }

    /**
     * Extract TlvTag from bytes.
     *
     * @param data Data to parse.
     * @param offset Start offset.
     * @return The TlvTag.
     * @throws TlvException On parsing error.
     */
    public static TlvTag fromBytes(final byte[] data, final int offset)
                                                                throws TlvException {
        Preconditions.checkNotNull(data, "data cannot be null");
        // The offset must point to an existing byte of data.
        Preconditions.checkElementIndex(offset, data.length, "offset out of range");

        if (data.length < offset + 1) {
            throw new TlvException("TlvTag parsing error: empty data.");
        }

        int tagLength = 0;
        boolean longTag = false;

        //  flag that help to know if tag has only one byte
        boolean firstByte = true;

        // Counts the tag bytes. In a long tag, each byte after the first with bit 8 set announces
        // another byte, so 0x9F 0x81 0x01 is three bytes.
        for (int i = offset; i < data.length; i++) {
            boolean stop = true;
            byte h = data[i];

            tagLength++;

            if (firstByte) {
                firstByte = false;

                // All five low bits set in the first byte mark a multi-byte tag: 0x9F 0x02 is two
                // bytes, while 0x5A is a single byte.
                if ((h & (byte) 0x1F) == (byte) 0x1F) {
                    longTag = true;
                    stop = false;
                }
            } else if ((h & (byte) 0x80) == (byte) 0x80) {
                // more bytes follow in the long tag
                stop = false;
            }

            if (stop) {
                // we are on the last byte: for a 1 byte tag, or the last byte of long tag
                break;
            }
        }

        // Rejects a long tag whose last available byte still has bit 8 set, meaning the data ended
        // partway through the tag.
        if (longTag && (data[offset + tagLength - 1] & (byte) 0x80) == (byte) 0x80) {
            throw new TlvException("TlvTag parsing error: expecting one more tag byte, not enough data.");
        }

        // Copies only the tag bytes, so the returned tag does not share the input array.
        return new TlvTag(Arrays.copyOfRange(data, offset, offset + tagLength));
    }

    @Override
    public native boolean equals(Object tag);

    /**
     * Returns tag bytes.
     *
     * @return bytes
     */
    public final native byte[] getBytes();

    /**
     * Returns tag size.
     *
     * @return size
     */
    public final native int getSize();

    /**
     * Returns the TLV class.
     *
     * @return the {@link TlvClass}.
     */
    public final native TlvClass getTlvClass();

    @Override
    public native int hashCode();

    /**
     * Constructed means that this TlvTag represent a constructed data object containing other data objects.
     *
     * @return true if this TlvTag represent a constructed data object.
     */
    public final native boolean isConstructed();

    /**
     * Indicates whether the tag is null (padding in fact).
     *
     * @return True for null TLV.
     */
    public final native boolean isNull();

    public native String toHexString();

    @Override
    public native String toString();
}
