/*
 * Represents a framed packet made of a type byte, two 2-byte headers, a control byte, a 2-byte
 * length, a payload and a 2-byte checksum. It can be built from separate fields, by slicing a raw
 * frame, or from CommandParams, in which case the checksum is computed here. Every constructor
 * ends with setData: the first two pass the result of the native buildData on the control byte and
 * payload, and the third passes its argument through unchanged. The getters, toString and the
 * encode and decode helpers are native and come from the Softpos library loaded in the static
 * block.
 */
package com.zalrotix.softpos;

import com.google.common.primitives.Shorts;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Random;

public final class ChecksumPacket extends Packet {
    private final byte[] headerB;
    private final byte[] headerA;
    private final byte control;
    private final byte[] payload;
    private final byte[] checksum;
    private final byte[] lengthBytes;
    private final byte type;

    public ChecksumPacket(final byte type, final byte[] headerB, final byte[] headerA, final byte[] lengthBytes,
                          final byte[] checksum, final byte control, final byte[] payload) {
        this.type = type;
        this.headerB = headerB;
        this.headerA = headerA;
        this.control = control;
        this.payload = payload;
        this.checksum = checksum;
        this.lengthBytes = lengthBytes;

        this.setData(this.buildData(control, payload));
    }

    public ChecksumPacket(final byte[] rawData) {
        // Raw frame layout as sliced here: byte 1 is the type, bytes 2-3 headerB, 4-5 headerA, 6
        // control and 7-8 length, followed by the payload up to the last three bytes, whose first
        // two are the checksum; byte 0 and the final byte are not stored. A 12-byte frame yields
        // an empty payload, and a shorter frame makes copyOfRange throw.
        this.type = rawData[1];
        this.headerB = Arrays.copyOfRange(rawData, 2, 4);
        this.headerA = Arrays.copyOfRange(rawData, 4, 6);
        this.control = rawData[6];
        this.payload = Arrays.copyOfRange(rawData, 9, rawData.length - 3);
        this.checksum = Arrays.copyOfRange(rawData, rawData.length - 3, rawData.length - 1);
        this.lengthBytes = Arrays.copyOfRange(rawData, 7, 9);
        this.setData(this.buildData(this.control, this.payload));
    }

    public ChecksumPacket(final byte type, final byte headerB, final byte headerA, final CommandParams data) {
        this.type = type;
        this.headerA = new byte[]{11, headerA};
        this.headerB = new byte[]{14, headerB};

        Integer subCode = data.getSubCode();
        byte[] payload = data.getBody();

        // When a sub-code is present it becomes the first payload byte, cut to its low 8 bits, so
        // a 3-byte body with sub-code 2 becomes 02 b0 b1 b2.
        if (subCode != null) {
            byte[] buff = new byte[payload.length + 1];
            buff[0] = subCode.byteValue();
            System.arraycopy(payload, 0, buff, 1, payload.length);
            payload = buff;
        }

        this.payload = payload;
        // checkedCast throws IllegalArgumentException for payloads over 32767 bytes, and the
        // length is stored big-endian, so 300 bytes gives 01 2C.
        short payloadSize = Shorts.checkedCast(this.payload.length);
        this.lengthBytes = Shorts.toByteArray(payloadSize);
        this.control = (byte) data.getCode();
        // The checksum covers type, headerA, headerB, control, length and payload, which is 8 + n
        // bytes; flip sets the limit to those written bytes, so the spare trailing slot of the 9 +
        // n allocation is not passed to the CRC.
        ByteBuffer buff2 = ByteBuffer.allocate(9 + this.payload.length);
        buff2.put(type);
        buff2.put(this.headerA);
        buff2.put(this.headerB);
        buff2.put(this.control);
        buff2.put(this.lengthBytes);
        buff2.put(this.payload);
        buff2.flip();
        this.checksum = Shorts.toByteArray(ChecksumCalculator.CRC.compute(buff2));
        // Once the CRC is taken, the buffer's backing array is overwritten with random bytes and
        // no longer holds the assembled packet.
        new Random().nextBytes(buff2.array());
        // The data set here is the caller's CommandParams as given, not the payload with the
        // sub-code prefix.
        this.setData(data);
    }

    private native CommandParams buildData(final byte p0, final byte[] p1);

    private native Integer decodePrefix(final byte[] p0);

    private native byte[] encodeData(final CommandParams p0);

    private native byte[] encodeBytes(final byte[] p0);

    public native byte getControl();

    public native byte[] getLengthBytes();

    public native byte[] getHeaderA();

    public native byte[] getHeaderB();

    public native byte[] getPayload();

    public native byte[] getChecksum();

    public native byte getType();

    @Override
    public native String toString();

    static {
        System.loadLibrary("Softpos");
    }
}
