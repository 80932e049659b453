/*
 * Parses and builds BER-TLV length fields. fromBytes reads either the short form, a single byte
 * below 0x80, or the long form, 0x8N followed by N big-endian bytes with N at most 4, and copies
 * just those bytes. The private constructor then derives the numeric length from them. fromValue
 * goes the other way, choosing a one, three or five byte encoding.
 */
package com.zalrotix.utils.tlv;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A BER-TLV length.
 */
public final class TlvLength implements Serializable {

    static {
        System.loadLibrary("Softpos");
    }

    private final byte[] bytes;
    private final int value;

    public static TlvLength fromBytes(final byte[] data, final int offset)
            throws TlvException {
        Preconditions.checkNotNull(data);
        // checkPositionIndex lets offset equal data.length, so that case falls through to the
        // check below and becomes a TlvException instead of an index error.
        Preconditions.checkPositionIndex(offset, data.length);

        if (data.length < offset + 1) {
            // Even a single zero for length is something
            throw new TlvException("TLV Length parsing error: no data to parse");
        }

        byte lengthFirstByte = data[offset];

        if ((lengthFirstByte & (byte) 0x80) == (byte) 0x80) {
            // The low seven bits give the count of length bytes that follow.
            int size = lengthFirstByte & (byte) 0x7F;

            // Handle only up to 4 length bytes (32b lengths)
            if (size > 4) {
                throw new TlvException("TLV Length parsing error: invalid first byte (size): " + size);
            }

            if (data.length < (offset + size + 1)) {
                throw new TlvException("TLV Length parsing error: not enough data, need " + size + " bytes");
            }

            // Example: 82 01 2C at offset 0 needs 3 bytes; all three are copied and decode to 300.
            return new TlvLength(Arrays.copyOfRange(data, offset, offset + size + 1));
        }

        return new TlvLength(Arrays.copyOfRange(data, offset, offset + 1));
    }

    private TlvLength(byte[] tlvLengthBytes) {
        this.bytes = tlvLengthBytes;

        int valueTmp;

        if (isMultiByte()) {
            byte[] array = new byte[4];
            ByteBuffer bb = ByteBuffer.allocate(array.length);
            // Left-pads with zeros so that, together with the N copied length bytes, exactly four
            // bytes are read as a big-endian int.
            bb.put(new byte[4 - (bytes[0] & (byte) 0x7F)]);
            bb.put(bytes, 1, bytes.length - 1);
            bb.flip();
            valueTmp = bb.getInt();
        } else {
            valueTmp = bytes[0];
        }

        this.value = valueTmp;
    }

    public static TlvLength fromValue(int value) {
        Preconditions.checkArgument(value >= 0);

        if (value <= 127) {
            return new TlvLength(new byte[] { (byte) value });
        }

        // Example: 200 becomes 82 00 C8, and 40000 becomes 84 00 00 9C 40.
        if (value <= 32767) {
            return new TlvLength(
                    ByteBuffer.allocate(3)
                            .put((byte) 0x82)
                            .putShort((short) value)
                            .array()
            );
        }

        // 32768 and more
        return new TlvLength(
                ByteBuffer.allocate(5)
                        .put((byte) 0x84)
                        .putInt(value)
                        .array()
        );
    }

    public final native byte[] getBytes();

    public final native int getSize();

    public final native int getValue();

    public final native boolean isMultiByte();
}
