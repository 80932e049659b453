/*
 * Maps three settings sheets to byte codes; 0x80 and 0x81 are stored as negative signed bytes,
 * -128 and -127.
 */
package com.zalrotix.softpos.payment.model;

public enum SettingsSheet
{
    Terminal((byte)0),
    Application((byte)0x80),
    Drl((byte)0x81),;

    private final byte sheet;

    SettingsSheet(byte sheet)
    {
        this.sheet = sheet;
    }

    public byte getSheet()
    {
        return sheet;
    }
}
