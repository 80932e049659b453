/*
 * Abstract base for plugins, each supplying a name and a PluginConfig, with the native loadAll
 * returning the list of plugins. The static block loads the Softpos library before it creates the
 * shared plugins list.
 */
package com.zalrotix.softpos;

import java.util.LinkedList;
import java.util.List;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Plugin {

    private static final Logger logger = null;
    private static final List<Plugin> plugins;
    private static ServiceLoader<Plugin> loader;

    public static native List<Plugin> loadAll();

    public abstract PluginConfig getConfig();

    public abstract String getName();

    @Override
    public native String toString();

    static {
        System.loadLibrary("Softpos");
        plugins = new LinkedList<>();
        LoggerFactory.getLogger(Plugin.class);
    }
}
