/*
 * Splits a received frame into a 4-byte header, a status byte, a length byte and a payload. Frames
 * that are too short, or whose total length does not match the length byte, are rejected with
 * IOException.
 */
package com.zalrotix.softpos;

import java.io.IOException;
import java.util.Arrays;

public class ResponseFrame {
    private final int headerSize = 4;
    private final int fieldSize = 1;
    private final int flagSize = 1;
    private byte[] header;
    private byte statusByte;
    private byte recordLen;
    private byte[] payload;

    static {
        System.loadLibrary("Softpos");
    }

    public ResponseFrame(byte[] frame) throws IOException {
        // Six bytes is the least that can hold the header, the status byte and the length byte.
        if (frame.length < (headerSize + 1 + 1)) throw new IOException("Buffer received not enougth : " + frame.length);
        header = Arrays.copyOfRange(frame, 0,  headerSize);
        statusByte = frame[headerSize];
        recordLen = frame[headerSize+1];
        // Example: a 9-byte frame must carry recordLen 3 (9 - 4 - 1 - 1), and its payload is then
        // bytes 6 to 8. recordLen is a signed byte.
        if (frame.length !=  recordLen + headerSize+fieldSize+flagSize) throw new IOException("Buffer received not corresponding : " + frame.length + "recordLen : " + recordLen);
        payload = Arrays.copyOfRange(frame, headerSize+fieldSize+flagSize, frame.length);
    }

    public native byte[] acileon();

    public native byte[] aoleinc();

    public native byte enolcai();

    public native byte noaceli();
}
