/*
 * Command type with code 0xF4 (244) that carries a transparent sub-code (0x90 to 0x97, without
 * 0x94) and a data payload. Outgoing commands use the public constructor, and incoming ones are
 * built by the native FACTORY from CommandParams.
 */
package com.zalrotix.softpos;

public class TransparentCommand extends Command {
    // Constants
    public final static int CODE_145 = 0x91;
    public final static int CODE_146 = 0x92;
    public final static int CODE_147 = 0x93;
    public final static int CODE_149 = 0x95;
    public final static int CODE_150 = 0x96;
    public static final int CODE_151 = 0x97;
    public final static int CODE_144 = 0x90;
    public static final int CODE_244 = 0xf4;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Anonymous factory that builds commands from CommandParams natively. It repeats the library
     * load in its own static block.
     */
    public static final CommandFactory FACTORY = new CommandFactory() {
        static {
            System.loadLibrary("Softpos");
        }
        @Override
        public native Command acileon(CommandParams data);
    };

    // Private constructor
    private TransparentCommand(final CommandParams binaryManager) {
        super(binaryManager);
    }

    // Public constructor
    public TransparentCommand(final int transparentCode, final byte[] data) {
        // Code 244 is fixed, and the caller's transparent code fills the second Command argument.
        super(CODE_244, transparentCode, data);
    }

    public static native TransparentCommand acileon(byte[] data);

    public static native TransparentCommand acileon();

    public static native TransparentCommand aoleinc();

    @Override
    public native String getCommandName();
}
