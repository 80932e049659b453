// Stand-in for the L2 kernel's application file locator reader (com.example.l2kernel.util): one READ RECORD per record the AFL names.
package com.example.l2kernel.util;

import com.example.l2kernel.object.AflObject;

import java.util.ArrayList;
import java.util.List;

public class AflUtil {
    public List<AflObject> getAflDataRecords(byte[] afl) {
        List<AflObject> records = new ArrayList<>();
        for (int i = 0; afl != null && i + 3 < afl.length; i += 4) {
            int sfi = (afl[i] & 0xFF) >> 3;
            for (int rec = afl[i + 1] & 0xFF; rec <= (afl[i + 2] & 0xFF); rec++) records.add(new AflObject(sfi, rec));
        }
        return records;
    }
}
