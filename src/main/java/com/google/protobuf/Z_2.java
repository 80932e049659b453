package com.google.protobuf;

import android.content.SharedPreferences;

/**
 * Appends a stored setting to a builder and returns the text, e.g. "Bearer " + the saved token.
 * Not part of protobuf.
 */
public final class Z_2 {
    private Z_2() {
    }

    public static String b(SharedPreferences prefs, String key, String defaultValue, StringBuilder sb) {
        return sb.append(prefs.getString(key, defaultValue)).toString();
    }
}
