package com.eldetec.digikhata.activity;

import android.database.Cursor;

/**
 * Reads one column of the cursor's first row as text.
 */
public abstract class CursorHelper extends ViewUtils {
    public static String getString(Cursor cursor, String columnName) {
        return getCursorString(cursor, columnName);
    }
}
