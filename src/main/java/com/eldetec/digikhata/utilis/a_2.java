package com.eldetec.digikhata.utilis;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.eldetec.digikhata.activity.pos.fragment.RationTrxHistoryFragment;
import com.eldetec.digikhata.activity.pos.fragment.TrxHistoryFragment;

/**
 * The database helper's ContentValues and cursor shortcuts, and the POS history tabs' colour
 * helpers, under these short names. Not part of Kotlin. A flag written with l is paired with its
 * companion flag cleared to NULL, the way the database marks rows edited, synced or deleted.
 */
public final class a_2 {
    private a_2() {
    }

    // An int column of the first row.
    public static int b(Cursor cursor, String column) {
        cursor.moveToFirst();
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static ContentValues f(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    // The statement ends in "LIMIT ", so the limit is appended.
    public static Cursor g(String sql, int limit, SQLiteDatabase db, String[] args) {
        return db.rawQuery(sql + limit, args);
    }

    public static StringBuilder l(ContentValues values, String key, Boolean value, String clearedKey, String where) {
        values.put(key, value);
        values.putNull(clearedKey);
        return new StringBuilder(where);
    }

    public static void o(int number, ContentValues values, String numberKey, String key, String value) {
        values.put(numberKey, number);
        values.put(key, value);
    }

    public static void p(ContentValues values, String key, Boolean value, boolean value2, String key2) {
        values.put(key, value);
        values.put(key2, value2);
    }

    public static void q(ContentValues values, String key, String value, int number, String numberKey) {
        values.put(key, value);
        values.put(numberKey, number);
    }

    public static StringBuilder v(ContentValues values, String key, Boolean value, String where, String arg) {
        values.put(key, value);
        return new StringBuilder(where).append(arg);
    }

    public static void t(RationTrxHistoryFragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }

    public static void u(TrxHistoryFragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }

    public static void x(RationTrxHistoryFragment fragment, int drawableRes, TextView textView) {
        textView.setBackground(fragment.getResources().getDrawable(drawableRes));
    }

    public static void y(TrxHistoryFragment fragment, int drawableRes, TextView textView) {
        textView.setBackground(fragment.getResources().getDrawable(drawableRes));
    }
}
