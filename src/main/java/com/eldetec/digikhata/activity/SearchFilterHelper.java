package com.eldetec.digikhata.activity;

import android.widget.EditText;
import android.widget.Filter;

/**
 * Runs an adapter's filter with the trimmed text of a search field.
 */
public abstract class SearchFilterHelper extends ViewUtils {
    public static void attachFilter(EditText editText, Filter filter) {
        applyFilterToText(editText, filter);
    }
}
