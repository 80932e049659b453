package com.zalrotix.softpos;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Wrapper for {@link java.util.Properties} initialized by {@link java.io.FileInputStream}.
 */
public class PropertiesWrapper {

    /** Properties instance */
    private Properties properties;


    static {
        // Needed before any native getter is called; without the library they fail with
        // UnsatisfiedLinkError.
        System.loadLibrary("Softpos");
    }

    /**
     * Constructor
     */
    public PropertiesWrapper() {
        // Starts empty, with no defaults behind it.
        properties = new Properties();
    }

    /**
     * Loads properties from file path. Closes the stream after load.
     *
     * @param path File path
     * @throws IOException When the file cannot be opened or read
     */
    public void load(Path path) throws IOException {
        // try-with-resources closes the stream even when parsing throws.
        try (FileInputStream input = new FileInputStream(path.toString())) {
            // Loaded keys overwrite same-named keys already present; other keys are kept.
            properties.load(input);
        }
    }

    /**
     * Creates properties that use another Properties instance as defaults
     *
     * @param props Default Properties instance
     */
    public PropertiesWrapper(Properties props) {
        // Keys missing here fall back to props in getProperty lookups; load adds to this instance,
        // not to props.
        properties = new Properties(props);
    }

    /**
     * Loads properties using {@link java.io.InputStream} instance.
     * @param inStream InputStream instance
     * @throws IOException When reading fails
     */
    public native void acileon(InputStream inStream) throws IOException;


    /**
     * Gets boolean value using key
     * @param key Key
     * @return Boolean value
     */
    public native boolean aoleinc(String key);

    /**
     * Gets int value using key
     * @param key Key
     * @return Int value
     */
    public native int noaceli(String key);

    /**
     * Gets int value using key or use default value
     * @param key Key
     * @param def Default value
     * @return Int value
     */
    public native int acileon(String key, int def);

    /**
     * Get String value using key.
     * @param key Key
     * @return String value
     */
    public native String acileon(String key);

}
