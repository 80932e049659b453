package com.zalrotix.softpos.payment.model;

/**
 * getVal gives the numeric code; there is no lookup from code back to status.
 */
public enum CardStatus
{
    /** The card is present and in on the field. */
    PRESENT_ON_FIELD(0),
    /** The card is absent and off the field. */
    ABSENT_OFF_FIELD(1);

    private final int val;

    CardStatus(int val)
    {
        this.val = val;
    }

    public int getVal()
    {
        return val;
    }
}
