/*
 * Finds the value of a tag in a sequence of tag, one-byte length and value entries by sliding a
 * window of the tag's length over the bytes read so far. The code does not walk the entry
 * structure, so a match may start anywhere, including inside another entry's value. When the tag
 * occurs more than once, the last usable match is returned, and input shorter than two bytes is
 * logged and yields null.
 */
package com.example.l2kernel.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.activity.wallet.WalletViewHelpers;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class TlvUtil {
    private static final String TAG = "";

    // Scans for the tag bytes and returns the value that follows its one-byte length
    @Nullable
    public byte[] getTlvValue(@NonNull byte[] rawTlvs, @NonNull byte[] tlvId){
        byte[] retval = null;
        byte[] tagStr = null;
        int readCount = 0;

        ByteArrayInputStream input = null;

        try {
            input = new ByteArrayInputStream(rawTlvs);
        } catch (Exception e) {
            WalletViewHelpers.logException(e, TAG, TAG);
        }

        if(input != null){
            if(input.available() >= 2){
                tagStr = new byte[tlvId.length];

                while(input.read() != -1){
                    // Counts the length and value bytes read after a match too, so the tag window stays in step
                    readCount = rawTlvs.length - input.available();

                    if(readCount >= tlvId.length){
                        try {
                            // For example, with tlvId 9F 02 and bytes 9F 02 01 AA, readCount is 2
                            // after the second read, so the window is 9F 02 and matches.
                            tagStr = Arrays.copyOfRange(rawTlvs, readCount-tlvId.length, readCount);
                        } catch (Exception e) {
                            WalletViewHelpers.logException(e, TAG, TAG);
                        }
                    }

                    if(Arrays.equals(tlvId, tagStr)){
                        int dataLen = input.read();
                        // dataLen is the next byte, 0 to 255; if it exceeds what remains, the
                        // match is dropped and scanning resumes after the consumed length byte.
                        if(dataLen > input.available() || dataLen == -1) continue;

                        byte[] temp = new byte[dataLen];

                        // A zero length makes this read return 0, so an empty value is never
                        // returned.
                        if(input.read(temp, 0, dataLen) != 0) {
                            String input2Str = HexUtil.bytesToHexadecimal(rawTlvs);
                            String targetTlv = HexUtil.bytesToHexadecimal(temp);

                            if(input2Str != null && targetTlv != null && input2Str.contains(targetTlv)){
                                // Continuing the example, the length byte 01 and the value AA are
                                // read, so retval becomes {AA}; a later match would overwrite it.
                                retval = temp;
                            }
                        }
                    }
                }
            } else {
                try {
                    throw new Exception("Cannot preform TLV byte array stream actions, available bytes < 2; Length is " + input.available());
                } catch (Exception e) {
                    WalletViewHelpers.logException(e, TAG, TAG);
                }
            }

            try{
                input.close();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
                LogUtil.e(TAG, e.toString());
                e.printStackTrace();
            }
        }

        return retval;
    }
}
