/*
 * Command type with code 0xF8 (248) and sub-code 1. Instances are built from CommandParams only
 * through create, and their flag values are read through native accessors.
 */
package com.zalrotix.softpos;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

public class FlagsCommand extends Command
{
    public static final CommandFactory FACTORY = a_2.i("Softpos", 20);

    // Constants
    public static final int CODE_248 = 0xf8;

    public static final int SUB_CODE = 0x01;

    // Methods
    public static FlagsCommand create(final CommandParams binaryManager) {
        return new FlagsCommand(binaryManager);
    }

    // Private constructor
    private FlagsCommand(final CommandParams binaryManager) {
        super(binaryManager);
    }


    public native boolean noaceli();

    public native boolean[] enolcai();

    public native int acileon();

    public native int aoleinc();

    public native int ocenlai();


    @Override
    public native String getCommandName();
}
