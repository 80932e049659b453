// Stand-in for the L2 kernel's settings helper (com.example.l2kernel.util): the app's default preferences and the batch number kept there.
package com.example.l2kernel.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager {
    private PreferenceManager() {
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The batch number stored under key, "000001" until one is stored. */
    public static String getBatchNo(Context context, String key) {
        return getDefaultSharedPreferences(context).getString(key, "000001");
    }
}
