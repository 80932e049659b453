/*
 * Compiles Pebble HTML templates from the classpath when constructed, and renders them by name
 * with a transaction context and two version strings. The constructor fills the name-to-template
 * map and render only reads it. A shared TemplateExtension is registered with the engine, and the
 * other methods are native, in Softpos.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvTag;
import com.mitchellbosecke.pebble.PebbleEngine;
import com.mitchellbosecke.pebble.error.PebbleException;
import com.mitchellbosecke.pebble.loader.ClasspathLoader;
import com.mitchellbosecke.pebble.template.PebbleTemplate;

import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportTemplates {
    private static final Logger LOG = LoggerFactory.getLogger(ReportTemplates.class);

    private final Map<String, PebbleTemplate> templates = new HashMap<>();
    private final TemplateExtension extension = new TemplateExtension();

    // returns the template names
    public native Set<String> acileon();

    // applies the tag values
    public native void acileon(Map<TlvTag, List<TagValue>> tagValues);

    public void render(String templateName, TransactionContext tm, String version, String buildVersion,
            Writer out) throws Exception {
        // If compiling failed in the constructor, the map stays empty and every name fails here.
        PebbleTemplate template = templates.get(templateName);

        if (template == null)
            throw new IllegalArgumentException("Invalid template name: " + templateName);

        // Templates see exactly three values, under the keys tm, version and buildVersion; out is
        // only the render target.
        Map<String, Object> context = new HashMap<>();

        context.put("tm", tm);
        context.put("version", version);
        context.put("buildVersion", buildVersion);

        template.evaluate(out, context);
    }

    public ReportTemplates() {
        // load a template from a classpath location
        ClasspathLoader loader = new ClasspathLoader(ReportTemplates.class.getClassLoader());

        loader.setPrefix("com/zalrotix/helper/templates");
        loader.setCharset("utf-8");

        // The extension field is initialized before the constructor body runs, so it is ready to
        // register here.
        PebbleEngine engine = new PebbleEngine.Builder()
                .extension(extension)
                .loader(loader)
                .build();

        try {
            // Only the key "Zalrotix.html" is registered. It maps to html/zalrotix/Index.html under
            // the loader prefix.
            for (String fileName : new String[] {"Zalrotix.html"})
                templates.put(fileName, engine.getTemplate("html/zalrotix/Index.html"));
        } catch (PebbleException e) {
            // The error is only logged. The object is still built, but with no templates, so each
            // later render call throws IllegalArgumentException.
            LOG.error("Error while compiling template: ", e);
        }

    }

    static {
        System.loadLibrary("Softpos");
    }
}
