package com.eldetec.digikhata.utilis;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.eldetec.digikhata.activity.pos.fragment.RationTrxHistoryFragment;
import com.eldetec.digikhata.activity.pos.fragment.TrxHistoryFragment;

/**
 * The database helper's ContentValues and cursor shortcuts, and the POS history tabs' colour
 * helpers. Not part of Kotlin. A flag written with putFlagClearingOther is paired with its
 * companion flag cleared to NULL, the way the database marks rows edited, synced or deleted.
 */
public final class DatabaseAndTabHelpers {
    private DatabaseAndTabHelpers() {
    }

    // An int column of the first row.
    public static int firstRowInt(Cursor cursor, String column) {
        cursor.moveToFirst();
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static ContentValues contentValuesOf(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    // The statement ends in "LIMIT ", so the limit is appended.
    public static Cursor rawQueryWithLimit(String sql, int limit, SQLiteDatabase db, String[] args) {
        return db.rawQuery(sql + limit, args);
    }

    // Returns a builder holding where.
    public static StringBuilder putFlagClearingOther(ContentValues values, String key, Boolean value, String clearedKey, String where) {
        values.put(key, value);
        values.putNull(clearedKey);
        return new StringBuilder(where);
    }

    public static void putIntAndString(int number, ContentValues values, String numberKey, String key, String value) {
        values.put(numberKey, number);
        values.put(key, value);
    }

    public static void putTwoFlags(ContentValues values, String key, Boolean value, boolean value2, String key2) {
        values.put(key, value);
        values.put(key2, value2);
    }

    public static void putStringAndInt(ContentValues values, String key, String value, int number, String numberKey) {
        values.put(key, value);
        values.put(numberKey, number);
    }

    // Returns a builder holding where followed by arg.
    public static StringBuilder putFlagWithWhere(ContentValues values, String key, Boolean value, String where, String arg) {
        values.put(key, value);
        return new StringBuilder(where).append(arg);
    }

    public static void setTextColorRes(RationTrxHistoryFragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }

    public static void setTextColorRes(TrxHistoryFragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }

    public static void setBackgroundRes(RationTrxHistoryFragment fragment, int drawableRes, TextView textView) {
        textView.setBackground(fragment.getResources().getDrawable(drawableRes));
    }

    public static void setBackgroundRes(TrxHistoryFragment fragment, int drawableRes, TextView textView) {
        textView.setBackground(fragment.getResources().getDrawable(drawableRes));
    }
}
