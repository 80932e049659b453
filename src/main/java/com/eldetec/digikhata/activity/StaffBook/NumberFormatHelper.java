package com.eldetec.digikhata.activity.StaffBook;

import java.text.NumberFormat;

/**
 * Appends a formatted amount to the builder and returns the text.
 */
public abstract class NumberFormatHelper extends ViewUtils {
    public static String appendFormatted(NumberFormat numberFormat, double amount, StringBuilder sb) {
        return formatNumberToString(numberFormat, amount, sb);
    }
}
