/*
 * Serializable holder for a command code, an optional sub-command and body bytes. The constructor
 * replaces a null body with an empty array. The copy constructor shares the source's body array,
 * so byte changes made through one object show in the other.
 */
package com.zalrotix.softpos;

import java.io.Serializable;

public final class CommandParams implements Serializable {
    private int code;
    private byte[] data;
    private Integer subCommand;

    static {
        System.loadLibrary("Softpos");
    }

    public CommandParams(int aCode, Integer subCommand, byte[] data) {
        if (data == null) {
            data = new byte[0];
        }
        code = aCode;
        this.subCommand = subCommand;
        this.data = data;
    }

    public CommandParams(CommandParams source) {
        this(source.code, source.subCommand, source.data);
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null when the params carry no sub-command.
     */
    public Integer getSubCode() {
        return subCommand;
    }

    public byte[] getBody() {
        return data;
    }

    public native int acileon();

    public native void acileon(byte[] data);

    public native byte[] aoleinc();

    public native Integer noaceli();
}
