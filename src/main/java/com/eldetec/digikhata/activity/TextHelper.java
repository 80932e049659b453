package com.eldetec.digikhata.activity;

import android.widget.TextView;

/**
 * The trimmed text of a view.
 */
public abstract class TextHelper extends ViewUtils {
    public static String textOf(TextView textView) {
        return getTrimmedText(textView);
    }
}
