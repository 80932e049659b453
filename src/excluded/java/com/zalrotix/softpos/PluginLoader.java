/*
 * Collects the entries of a plugin folder under the working directory as URLs and exposes them
 * through a class loader whose parent is the caller's loader.
 */
package com.zalrotix.softpos;

import android.support.v4.media.a_2;

import com.google.common.io.b_2;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.DirectoryStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loader for plugins.
 */
public class PluginLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginLoader.class);

    /**
     * create the plugin loader
     */
    public static ClassLoader createLoader(Class callerClass) {

        ArrayList<URL> urlArrayList = new ArrayList<URL>();
        Path pluginFolder = Paths.get(a_2.t(new StringBuilder().append(System.getProperty("user.dir")), File.separator, "plugin"));
        LOGGER.info("plugin folder path : " + pluginFolder);
        try{
            // An IOException here is only logged; the loader is then built from the URLs gathered
            // so far, possibly none.
            try(DirectoryStream<Path> listFiles = b_2.l(pluginFolder))
            {
                for (Path pluginFile : listFiles) {
                    // Each entry the directory stream yields is added as is, with no filter on
                    // name or type.
                    urlArrayList.add(pluginFile.toUri().toURL());
                    LOGGER.info("add : " + pluginFile.toString());
                }
            }
        } catch(IOException e){
            LOGGER.error(e.getMessage());

        }
        return new URLClassLoader(urlArrayList.toArray(new URL[0]), callerClass.getClassLoader());
    }
}
