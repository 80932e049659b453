package com.zalrotix.softpos;

/**
 * Settings holder with {@link CallbackHandler}.
 */
public class SettingsHolder {

    /** Settings instance */
    private static Settings settings;

    /** Callback handler */
    private static CallbackHandler handler;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Gets settings instance.
     *
     * @return Settings instance
     */
    public static native Settings acileon();

    /**
     * Sets settings instance.
     *
     * @param settings Settings
     */
    public static native void acileon(Settings settings);

    /**
     * Both fields are static, so every caller in the process shares one Settings and one
     * CallbackHandler.
     */
    public static native CallbackHandler aoleinc();

    public static native void acileon(CallbackHandler handler);
}
