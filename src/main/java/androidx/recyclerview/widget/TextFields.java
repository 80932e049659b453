package androidx.recyclerview.widget;

import android.widget.EditText;

/**
 * The trimmed text of a field (a_2.f) under the staff profile's name. Not part of the RecyclerView
 * library.
 */
public final class TextFields {
    private TextFields() {
    }

    public static String getText(EditText editText) {
        return a_2.f(editText);
    }
}
