package com.eldetec.digikhata.activity.StaffBook;

import java.util.Locale;

/**
 * Appends an amount in the locale's grouping to a prefix such as "Rs " and returns the text.
 */
public abstract class CurrencyFormatter extends ViewUtils {
    public static String appendAmount(Locale locale, double amount, StringBuilder sb) {
        return formatLocalNumber(locale, amount, sb);
    }
}
