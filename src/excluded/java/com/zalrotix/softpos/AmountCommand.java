package com.zalrotix.softpos;


import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmountCommand extends Command {
    public static final int COMMAND_CODE = 245;

    static {
        System.loadLibrary("Softpos");
    }

    private static final Logger LOG = LoggerFactory.getLogger(AmountCommand.class);

    public static final CommandFactory FACTORY = new IndexedCommandFactory(24);

    private boolean amountSet = false;
    private boolean otherSet = false;

    public AmountCommand(CommandParams apdu) {
        super(apdu);
        checkCommandValue(apdu, COMMAND_CODE);

        // Data of any length other than 2 is logged and ignored, leaving both flags false.
        if (getData().length != 2) {
            LOG.error("The GET_AMOUNT command expects 2 bytes data, ignoring it.");
            return;
        }

        // Java bytes are signed, so only 0x01..0x7F count as set. 0x80..0xFF read as negative and
        // leave the flag false.
        amountSet = getData()[0] > 0;
        otherSet = getData()[1] > 0;
    }

    /**
     * Private constructor for creating a new amount command.
     * @param amount The amount. Can be null.
     * @param amountOther The other amount, if any. Can be null.
     */
    private AmountCommand(BigDecimal amount, BigDecimal amountOther) {
        // Data starts null and is set once, at the end, after both slots are filled.
        super(COMMAND_CODE, SCMD_SUCCESS, null);

        // Layout is the amount in bytes 0..5 and the other amount in bytes 6..11. A null amount
        // leaves its six bytes zero.
        byte[] data = new byte[12];
        if (amount != null) {
            byte[] amountBytes = AmountEncoder.encode(amount, 12);
            // Only the first six bytes of the encoder result are copied into the slot.
            System.arraycopy(amountBytes, 0, data, 0, 6);
        }

        if (amountOther != null) {
            byte[] amountBytes = AmountEncoder.encode(amountOther, 12);
            System.arraycopy(amountBytes, 0, data, 6, 6);
        }

        setData(data);
    }

    /**
     * Creates a new command carrying the given amounts.
     * @param amount The amount to send. Can be null.
     * @param amountOther The other amount to send. Can be null.
     * @return The new created command.
     */
    public static native Command acileon(BigDecimal amount, BigDecimal amountOther);

    public native boolean acileon();
    public native boolean aoleinc();

    @Override
    public native String getCommandName();
}
