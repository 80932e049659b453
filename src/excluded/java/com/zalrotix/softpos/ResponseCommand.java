package com.zalrotix.softpos;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

public class ResponseCommand extends Command {
    /**
     * 229 is 0xE5.
     */
    public static final int COMMAND_CODE = 229;

    /**
     * The names carry the decimal values: 0x82 = 130, 0x8F = 143, 0x96 = 150.
     */
    public static final int SUB_CODE_130 = 0x82;

    public static final int SUB_CODE_143 = 0x8F;

    public static final int SUB_CODE_150 = 0x96;

    public static final byte[] HEADER_1 = new byte[]{(byte) 0x8A, 0x02, 0x30, 0x30};

    public static final byte[] HEADER_2 = new byte[]{(byte) 0x8A, 0x02, 0x31, 0x33};

    public static final byte[] HEADER_3 = new byte[]{(byte) 0x8A, 0x02, 0x31, 0x41};

    public static final byte[] HEADER_51 = new byte[]{(byte) 0x8A, 0x02, 0x35, 0x31};

    /**
     * The factory instance for this class.
     */
    public static final CommandFactory FACTORY = a_2.i("Softpos", 23);

    /**
     * The empty byte array.
     */
    public static final byte[] EMPTY = new byte[]{};

    public static ResponseCommand fromFrame(CommandParams apdu) {
        return new ResponseCommand(apdu);
    }

    private ResponseCommand(CommandParams apdu) {
        super(apdu);

        // Checks the APDU code against COMMAND_CODE only after the base constructor has stored the
        // APDU.
        checkCommandValue(apdu, COMMAND_CODE);
    }

    public static native Command acileon();

    /**
     * Creates a new response command with the given data.
     * @param data The response bytes.
     * @return The new created response.
     */
    public static native Command acileon(byte[] data);

    public static native Command aoleinc();

    public static native Command noaceli();

    // The private constructor used for factory methods
    private ResponseCommand(byte[] data) {
        // Built responses always carry COMMAND_CODE and pass null as the second argument, whereas
        // AmountCommand passes SCMD_SUCCESS.
        super(COMMAND_CODE, null, data);
    }

    @Override
    public native String getCommandName();
}
