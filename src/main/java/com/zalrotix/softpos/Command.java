/*
 * Base class for serializable commands that carry a CommandParams of command code, optional
 * sub-command and data, built either from those three values or from an existing CommandParams.
 * Subclasses supply the command name, and the accessors, hex and string views and
 * checkCommandValue are native.
 */
package com.zalrotix.softpos;

import java.io.Serializable;

public abstract class Command implements Serializable {
    /**
     * Not final, because the static block assigns both codes after the native library loads: 0 for
     * success and 255 for failure.
     */
    public static int SCMD_SUCCESS;
    public static int SCMD_FAILURE;
    private final CommandParams commandData;

    public Command(final int commandCode, final Integer subCmd, final byte[] data) {
        this.commandData = new CommandParams(commandCode, subCmd, data);
    }

    public Command(final CommandParams commandData) {
        this.commandData = commandData;
    }

    public static native void checkCommandValue(final CommandParams commandData1,
                                                final int expected);

    public final native int getCommandValue();

    public final native Integer getSubCommandValue();

    public native String getSubCommandName();

    public abstract String getCommandName();

    public final native byte[] getData();

    public final native CommandParams getCommandData();

    public final native String getDataHex();

    public final native String getDataHex(final String separator);

    public final native String getDataString();

    public final native void setData(final byte[] data);

    @Override
    public native String toString();

    static {
        System.loadLibrary("Softpos");
        Command.SCMD_SUCCESS = 0;
        Command.SCMD_FAILURE = 255;
    }
}
