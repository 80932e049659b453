/*
 * Passes one shared static Properties object, created empty, to PropertySource for every instance,
 * and looks up keys in native code.
 */
package com.zalrotix.softpos;

import java.util.Properties;

public class PropertyLookup extends PropertySource {

    private static final Properties PROPERTIES;

    static {
        System.loadLibrary("Softpos");
        PROPERTIES = new Properties();
    }

    public PropertyLookup() {
        super(PROPERTIES);
    }

    public native String enolcai(String key);
}
