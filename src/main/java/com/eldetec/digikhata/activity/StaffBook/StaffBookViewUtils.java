package com.eldetec.digikhata.activity.StaffBook;

import android.widget.TextView;

import java.util.Locale;

/**
 * The ledger helpers of StaffBookUtils; setTextViewGive shows an amount in the locale's grouping.
 */
public abstract class StaffBookViewUtils extends StaffBookUtils {
    public static void setTextViewGive(Locale locale, double amount, TextView textView) {
        setFormattedNumber(locale, amount, textView);
    }
}
