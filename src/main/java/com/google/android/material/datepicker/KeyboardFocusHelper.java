package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Focus handling for a group of fields: once none of them has focus the keyboard is hidden. Not
 * part of the Material library.
 */
public final class KeyboardFocusHelper {
    private KeyboardFocusHelper() {
    }

    public static void hideKeyboardIfNoneFocused(EditText[] fields, View view, boolean hasFocus) {
        for (EditText field : fields) {
            if (field.hasFocus()) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
