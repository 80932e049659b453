/*
 * Concrete Plugin whose name and config both come from native methods.
 */
package com.zalrotix.softpos;

public class DefaultPlugin extends Plugin {

    @Override
    public native String getName();

    @Override
    public native PluginConfig getConfig();

    static {
        System.loadLibrary("Softpos");
    }
}
