/*
 * Gives names to eight integer tag values; getValue returns the number fixed per constant, and no
 * method maps a number back to its constant.
 */
package com.zalrotix.softpos.payment.model;

public enum EMVTags
{
    CLEAR_DATA_EMV_TAG(0xff8105),
    SELECTED_COMBINATION_TAG(0xdf812e),
    STATUS_BYTE_TAG(0xdf812f),
    DISCRETIONARY_DATA(0xff8106),
    CYPHERED_DATA_TAG(0x74),
    SIGNED_DATA_TAG(0x75),
    ATTESTATION_ID_TAG(0x76),
    OUTCOME_PARAMETER_SET(0xdf8129),
    ;

    private final int value;

    EMVTags(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
