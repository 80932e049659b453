package com.zalrotix.transaction;

import java.util.Arrays;

/**
 * Transaction to be performed with reader.
 */
public enum TransactionType {
    /** Perform a purchase transaction. */
    PURCHASE(0x00, "Purchase"),

    /** Perform a cash transaction. */
    CASH(0x01, "Cash"),

    /** Perform a transaction correction. */
    PURCHASE_CORRECTION(0x02, "Purchase Correction"),

    /** Perform a pre-authorization transaction. */
    PRE_AUTH(0x03, "Pre-Auth"),

    /** Perform a cashback transaction. */
    CASHBACK(0x09, "Cashback"),

    /** Perform a manual cash transaction. */
    MANUAL_CASH(0x12, "Manual Cash"),

    /** Processing a withdrawal cash disbursement. */
    CASH_DISBURSEMENT(0x17, "Cash Disbursement"),

    /** Perform a refund transaction. */
    REFUND(0x20, "Refund"),

    /** Processing through a deposit. */
    CASH_DEPOSIT(0x21, "Cash deposit"),

    /** Perform a refund correction. */
    REFUND_CORRECTION(0x22, "Refund Correction"),

    /** Perform a customer payment transaction. */
    CUSTOMER_PAYMENT(0x50, "Customer Payment"),

    /** Get some data */
    GETDATA(0x78, "Get Data"),

    /** Push some data */
    PUTDATA(0x79, "Put Data"),

    /**
     * Unlike the other entries, this identifier is written in decimal; 136 equals 0x88.
     */
    INVALID(136, "Invalid"),

    /**
     * Custom transaction.
     *
     * <p>Also returned for identifiers that match no other type.
     */
    CUSTOM(0xFE, "Custom");

    private int value;
    private String label;

    TransactionType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Returns the display labels in declaration order, as produced by toString, not the constant
     * names.
     */
    public static String[] getStringValues() {
        TransactionType[] types = TransactionType.values();
        String[] strings = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            strings[i] = types[i].toString();
        }
        return strings;
    }

    /**
     * Linear search over all constants. An id matching no constant, including out-of-range values
     * such as -1 or 0x100, returns CUSTOM rather than null, so callers cannot tell an unknown id
     * from a real 0xFE.
     */
    public static TransactionType getTransactionTypeFromid(int id) {
        for (TransactionType tt : Arrays.asList(TransactionType.values())) {
            if (tt.value == id) {
                return tt;
            }
        }
        return TransactionType.CUSTOM;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label + "";
    }
}
