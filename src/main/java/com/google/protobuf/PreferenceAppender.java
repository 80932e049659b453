package com.google.protobuf;

import android.content.SharedPreferences;

/**
 * Appends a stored setting to a builder and returns the text, e.g. "Bearer " + the saved token.
 * Not part of protobuf.
 */
public final class PreferenceAppender {
    private PreferenceAppender() {
    }

    public static String appendPreference(SharedPreferences prefs, String key, String defaultValue, StringBuilder sb) {
        return sb.append(prefs.getString(key, defaultValue)).toString();
    }
}
