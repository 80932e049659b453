package androidx.recyclerview.widget;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The old-entries list's names for the helpers in ScreenHelpers. Not part of the RecyclerView library.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatToday(SimpleDateFormat format) {
        return ScreenHelpers.formatNow(format);
    }

    public static void appendAmountToView(Locale locale, double amount, StringBuilder sb, TextView textView) {
        ScreenHelpers.showAppendedAmount(locale, amount, sb, textView);
    }
}
