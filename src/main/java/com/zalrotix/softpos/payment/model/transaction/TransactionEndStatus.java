package com.zalrotix.softpos.payment.model.transaction;

/**
 * The end transaction status.
 */
public enum TransactionEndStatus
{
    /** Transaction status for approved. */
    APPROVED((byte)0x10),
    /** Transaction status for declined. */
    DECLINED((byte)0x20),
    /** Transaction status for online. */
    ONLINE((byte)0x30),
    /** Transaction status for end application. */
    END_APPLICATION((byte)0x40),
    /** Transaction status for select other. */
    SELECT_NEXT((byte)0x50),
    /** Transaction status for try other interface. */
    TRY_ANOTHER_INTERFACE((byte)0x60),
    /** Transaction status for try again. */
    TRY_AGAIN((byte)0x70),
    /** Transaction status has been completed with data associated. */
    COMPLETE((byte)0x80),

    /** Transaction status for Unknow */
    UNKNOW((byte)0xff);

    private final byte value;

    TransactionEndStatus(final byte value)
    {
        this.value = value;
    }

    /**
     * Gets the TransactionEndStatus from the value.
     *
     * @param value the value
     * @return the end application status
     */
    public static TransactionEndStatus getFromValue(final int value)
    {
        // Example: 0x23 & ~0xf gives 0x20, so any input from 0x20 to 0x2f maps to DECLINED.
        for (final TransactionEndStatus transactionEndStatus : TransactionEndStatus.values())
        {
            // The low nibble is ignored; the rest of the value must match the status byte
            if (transactionEndStatus.value == (value & ~0xf)
                || (transactionEndStatus.value & 0xff) == (value & ~0xf))
            {
                return transactionEndStatus;
            }
        }

        // Any value whose masked form matches no status falls back here, e.g. 0x05 masks to 0x00
        // and returns UNKNOW.
        return UNKNOW;
    }
}
