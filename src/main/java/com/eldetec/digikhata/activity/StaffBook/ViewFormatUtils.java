package com.eldetec.digikhata.activity.StaffBook;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Balance formatting of the supplier report: formatAmount for a positive balance, formatNumber (sign dropped) for a negative one.
 */
public abstract class ViewFormatUtils extends StaffBookUtils {
    public static String formatAmount(Locale locale, double amount, StringBuilder sb) {
        return formatLocalNumber(locale, amount, sb);
    }

    public static String formatNumber(double amount, NumberFormat numberFormat, StringBuilder sb) {
        return appendAbsFormatted(amount, numberFormat, sb);
    }
}
