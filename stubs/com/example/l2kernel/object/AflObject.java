// Stand-in for the L2 kernel's AFL entry (com.example.l2kernel.object): one record of a short file and its READ RECORD command.
package com.example.l2kernel.object;

public class AflObject {
    private final int sfi;
    private final int record;

    public AflObject(int sfi, int record) {
        this.sfi = sfi;
        this.record = record;
    }

    public int getSfi() {
        return sfi;
    }

    public int getRecord() {
        return record;
    }

    /** 00 B2 record (sfi << 3 | 4) 00. */
    public byte[] getReadCommand() {
        return new byte[]{0x00, (byte) 0xB2, (byte) record, (byte) ((sfi << 3) | 4), 0x00};
    }
}
