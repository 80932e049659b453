/*
 * Command type for code 234. Its factory comes from a helper given the library name and an index,
 * and instances are built only through fromFrame, which wraps the parameters.
 */
package com.zalrotix.softpos;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

public class FrameCommand extends Command {
    public static final int COMMAND_CODE = 234;

    public static final CommandFactory FACTORY = a_2.i("Softpos", 22);

    public static FrameCommand fromFrame(CommandParams apdu) {
        return new FrameCommand(apdu);
    }

    private FrameCommand(CommandParams apdu) {
        super(apdu);
    }

    @Override
    public native String getCommandName();
}
