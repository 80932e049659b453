package androidx.recyclerview.widget;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The old-entries list's names for the helpers in a_2. Not part of the RecyclerView library.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatToday(SimpleDateFormat format) {
        return a_2.m(format);
    }

    public static void appendAmountToView(Locale locale, double amount, StringBuilder sb, TextView textView) {
        a_2.C(locale, amount, sb, textView);
    }
}
