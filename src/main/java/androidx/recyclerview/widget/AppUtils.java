package androidx.recyclerview.widget;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Locale;

/**
 * The notifications screen's names for the helpers in a_2. Not part of the RecyclerView library.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void setupDialogWindow(int color, Window window, Dialog dialog) {
        a_2.u(color, window, dialog);
    }

    // The dialog window's background colour (0: transparent).
    public static void applyWindowFlags(Window window, int color) {
        a_2.w(window, color);
    }

    public static HashMap<String, Object> singleEntryMap(String key, String value) {
        return a_2.r(key, value);
    }

    public static void formatAmountInto(Locale locale, double amount, StringBuilder sb, TextView textView) {
        a_2.C(locale, amount, sb, textView);
    }

    public static String nextChildKey(DatabaseReference ref, String parent, String child) {
        return a_2.h(ref, parent, child);
    }

    public static StringBuilder yearWithSeparator(int year, String separator) {
        return a_2.p(year, separator);
    }
}
