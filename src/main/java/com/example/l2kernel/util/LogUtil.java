/*
 * Mirrors the android.util.Log level names as static methods, so callers keep one logging API.
 * Each wtf overload forwards to Log.wtf, uses this class's name when the tag is null, and catches
 * any exception thrown by the logging call.
 */
package com.example.l2kernel.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Only wtf messages are logged; the other levels are no-ops.
public class LogUtil {
    /**
     * Fully qualified class name, used as the tag whenever a caller passes null.
     */
    private static final String TAG = LogUtil.class.getName();

    // verbose
    public static void v(@Nullable String tag, @NonNull String msg) {
    }

    public static void v(@Nullable String tag, @NonNull String msg, @NonNull Throwable throwable) {
    }

    // debug
    public static void d(@Nullable String tag, @NonNull String msg) {
    }

    public static void d(@Nullable String tag, @NonNull String msg, @NonNull Throwable throwable) {
    }

    // info
    public static void i(@Nullable String tag, @NonNull String msg) {
    }

    public static void i(@Nullable String tag, @NonNull String msg, @NonNull Throwable throwable) {
    }

    // warning
    public static void w(@Nullable String tag, @NonNull String msg) {
    }

    public static void w(@Nullable String tag, @NonNull String msg, @NonNull Throwable throwable) {
    }

    // errors
    public static void e(@Nullable String tag, @NonNull String msg) {
    }

    public static void e(@Nullable String tag, @NonNull String msg, @NonNull Throwable throwable) {
    }

    // what-a-terrible-failure
    public static void wtf(@Nullable String tag, @NonNull String msg) {
        if(tag != null){
            try {
                // A failure inside logging is caught and printed to standard error, so it never
                // reaches the caller.
                Log.wtf(tag, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            try {
                Log.wtf(TAG,msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same tag handling as the two-argument form and passes the throwable on, so its
     * stack trace is logged too.
     */
    public static void wtf(@Nullable String tag, @NonNull String msg, @NonNull Throwable throwable) {
        if(tag != null){
            try {
                Log.wtf(tag, msg, throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            try {
                Log.wtf(TAG,msg, throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
