/*
 * Wraps CommandParams as command code 0xe0, using a private constructor reached through
 * fromCommandData. The code carried by the params is not checked here, and the command name and a
 * boolean query are left to native code.
 */
package com.zalrotix.softpos;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

public class FlagCommand extends Command {
    public static final int COMMAND_CODE = 0xe0;  // 0xe0 = 224

    public static final CommandFactory DESCRIPTOR = a_2.i("Softpos", 29);

    public static FlagCommand fromCommandData(CommandParams commandParams) {
        return new FlagCommand(commandParams);
    }

    private FlagCommand(CommandParams commandParams) {
        super(commandParams);
    }

    public native boolean acileon();

    @Override
    public native String getCommandName();
}
