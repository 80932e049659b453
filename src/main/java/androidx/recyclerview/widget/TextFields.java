package androidx.recyclerview.widget;

import android.widget.EditText;

/**
 * The trimmed text of a field (ScreenHelpers.trimmedText) under the staff profile's name. Not part
 * of the RecyclerView library.
 */
public final class TextFields {
    private TextFields() {
    }

    public static String getText(EditText editText) {
        return ScreenHelpers.trimmedText(editText);
    }
}
