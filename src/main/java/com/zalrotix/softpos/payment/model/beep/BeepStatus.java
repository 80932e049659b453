package com.zalrotix.softpos.payment.model.beep;

/**
 * Simplified beep status.
 */
public enum BeepStatus
{
    /** Beep status when card has been read ok (low beep). */
    CARD_READ_OK,
    /** Alert tone (high beep). */
    ALERT_TONE,
    /** Beep aligned with approved (long low beep). */
    APPROVED,
    /** Beep aligned with declined (long high beep). */
    DECLINED
}
