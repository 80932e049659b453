package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file (<package>_preferences, the one SharedPreferenceClass keeps) as LiveFeed reads and
 * writes it directly. BaseActivity opens it in onCreate.
 */
public final class PrefsStore {
    public static SharedPreferences prefs;

    private PrefsStore() {
    }

    public static void open(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // Written at once (commit), for values read back straight after.
    public static void saveString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public static void applyString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
