/*
 * Pairs each card entry mode with a numeric code and a display label; getMode(int) maps a code
 * back to its constant.
 */
package com.zalrotix.softpos.payment.model.transaction;

public enum TransactionMode
{
    MODE_CONTACTLESS(0x07, "MODE  : Contactless"),
    MODE_EMV_CHIP(0x05, "MODE  : EMV Chip"),
    MODE_MAGNETIC_STRIPE(0x42, "MODE  : Magnetic stripe"),
    MODE_MSD(0x91, "MODE  : MSD");

    /**
     * Cached because values() returns a new array copy on every call.
     */
    private static final TransactionMode[] TRANSACTION_MODES = TransactionMode.values();

    private final int hexValue;
    private final String mode;

    public static TransactionMode getMode(final int hexValue)
    {
        for (final TransactionMode mode : TRANSACTION_MODES)
        {
            if (mode.getHexValue() == hexValue)
            {
                return mode;
            }
        }
        // Codes with no match fall back to contactless, so 0x06 returns MODE_CONTACTLESS.
        return MODE_CONTACTLESS;
    }

    public String getMode()
    {
        return mode;
    }

    TransactionMode(final int hexValue, final String mode) {
        this.hexValue = hexValue;
        this.mode = mode;
    }

    public int getHexValue() {
        return hexValue;
    }

}
