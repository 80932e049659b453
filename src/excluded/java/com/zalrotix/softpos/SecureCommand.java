/*
 * Command type for code 233 with sub-code constants 0x86 and 0x87. Its factory comes from a helper
 * given the library name and an index, and of wraps parameters through the private constructor.
 */
package com.zalrotix.softpos;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

public class SecureCommand extends Command {
    public static final int COMMAND_CODE = 233;

    public static final int SUB_CODE_134 = 0x86;
    public static final int SUB_CODE_135 = 0x87;

    public static final CommandFactory FACTORY = a_2.i("Softpos", 26);

    public static SecureCommand of(CommandParams apdu) {
        return new SecureCommand(apdu);
    }

    private SecureCommand(CommandParams apdu) {
        super(apdu);
    }

    @Override
    public native String getCommandName();
}
