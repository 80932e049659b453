package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store. getInstance(Context) opens the preferences once (the app's default
 * preferences file, the one EnablePassCodeActivty and LockScreenActivty read too); every other
 * member is static and works on that store, so screens call getInstance before the getters.
 */
public class SharedPreferenceClass {
    private static SharedPreferenceClass instance;
    private static SharedPreferences preferences;

    private SharedPreferenceClass(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceClass getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceClass(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    // Same as getValue; kept for the callers that use this name.
    public static String getStringValue(String key, String defaultValue) {
        return getValue(key, defaultValue);
    }

    public static void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getIntegerValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void setIntegerValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static long getLongValue(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void setLongValue(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    // Removes every setting, e.g. when the account is deleted.
    public static void clearAll() {
        preferences.edit().clear().apply();
    }
}
