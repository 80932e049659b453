package androidx.recyclerview.widget;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Locale;

/**
 * The notifications screen's names for the helpers in ScreenHelpers. Not part of the RecyclerView library.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void setupDialogWindow(int color, Window window, Dialog dialog) {
        ScreenHelpers.showWithBackground(color, window, dialog);
    }

    // The dialog window's background colour (0: transparent).
    public static void applyWindowFlags(Window window, int color) {
        ScreenHelpers.setBackgroundColor(window, color);
    }

    public static HashMap<String, Object> singleEntryMap(String key, String value) {
        return ScreenHelpers.mapOf(key, value);
    }

    public static void formatAmountInto(Locale locale, double amount, StringBuilder sb, TextView textView) {
        ScreenHelpers.showAppendedAmount(locale, amount, sb, textView);
    }

    public static String nextChildKey(DatabaseReference ref, String parent, String child) {
        return ScreenHelpers.newPushKey(ref, parent, child);
    }

    public static StringBuilder yearWithSeparator(int year, String separator) {
        return ScreenHelpers.yearWithSeparator(year, separator);
    }
}
