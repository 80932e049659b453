/*
 * Static helpers over java.util.prefs nodes. Typed getters take a default for String, int, boolean
 * and a choice from an array, and a File getter takes none. Further getters take no default, and
 * setters cover String, int, boolean, File and Enum values. All of these are native except flush.
 */
package com.zalrotix.softpos;

import java.io.File;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PreferencesUtils {

    /**
     * Public and non-final; assigned in the static block right after the library loads.
     */
    public static Logger logger;

    static {
        System.loadLibrary("Softpos");
        logger = LoggerFactory.getLogger(PreferencesUtils.class);
    }

    public static native String acileon(java.util.prefs.Preferences node,
            java.lang.String key, java.lang.String def);

    public static native int acileon(java.util.prefs.Preferences node,
            java.lang.String key, int def);

    public static native boolean acileon(java.util.prefs.Preferences node,
            java.lang.String key, boolean def);

    public static native File acileon(java.util.prefs.Preferences node,
            java.lang.String key);

    /**
     * Generic lookup that takes an array of allowed values and falls back to defaultValue.
     */
    public static native <T> T acileon(java.util.prefs.Preferences node,
            java.lang.String key, T[] values, T defaultValue);

    public static native int aoleinc(java.util.prefs.Preferences node,
            java.lang.String key);

    public static native String noaceli(java.util.prefs.Preferences node,
            java.lang.String key);

    public static native void aoleinc(java.util.prefs.Preferences node,
            java.lang.String key, java.lang.String value);

    public static native void aoleinc(java.util.prefs.Preferences node,
            java.lang.String key, int value);

    public static native void aoleinc(java.util.prefs.Preferences node,
            java.lang.String key, boolean value);

    public static native void acileon(java.util.prefs.Preferences node,
            java.lang.String key, File file);

    public static native void acileon(java.util.prefs.Preferences node,
            java.lang.String key, Enum<?> value);

    /**
     * Writes the node's pending changes to the backing store. A BackingStoreException is logged
     * and not rethrown, so callers cannot tell that a save failed.
     */
    public static void flush(Preferences node) {
        try {
            node.flush();
        } catch (BackingStoreException e) {
            logger.error("Error while saving settings: ", e);
        }
    }
}
