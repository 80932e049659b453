/*
 * Adds a "hex" filter and a "getTagConfig" function to Pebble templates. The filter renders a byte
 * array as hex, with an optional separator. The function selects TagConfig entries for a tag and a
 * kernel id from the map given to setTagConfigs. Each call to getFunctions builds a new function
 * object that reads the tagConfigs field only when a template calls it, so configs set after
 * registration are still used.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.common.StringUtils;
import com.zalrotix.utils.tlv.TlvTag;
import com.mitchellbosecke.pebble.extension.AbstractExtension;
import com.mitchellbosecke.pebble.extension.Filter;
import com.mitchellbosecke.pebble.extension.Function;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvTemplateExtension extends AbstractExtension {

    private static final Filter HEX_FILTER = new Filter() {
        @Override
        public Object apply(Object input, Map<String, Object> args) {
            // With no "separator" argument the separator is an empty string. A non-String
            // separator, or input that is not a byte[], fails its cast with ClassCastException.
            String sep = "";
            if (args.containsKey("separator")) {
                sep = (String)args.get("separator");
            }
            return StringUtils.convertBytesToHex((byte[]) input, sep);
        }

        @Override
        public List<String> getArgumentNames() {
            return Collections.singletonList("separator");
        }
    };

    /**
     * Null until setTagConfigs is called; the map is stored by reference, not copied.
     */
    private Map<TlvTag, List<TagConfig>> tagConfigs;

    @Override
    public Map<String, Filter> getFilters() {
        Map<String, Filter> filters = new HashMap<>();
        filters.put("hex", HEX_FILTER);
        return filters;
    }

    public void setTagConfigs(Map<TlvTag, List<TagConfig>> tagConfigs) {
        this.tagConfigs = tagConfigs;
    }

    @Override
    public Map<String, Function> getFunctions() {
        Map<String, Function> functions = new HashMap<>();
        functions.put("getTagConfig", new Function() {
            @Override
            public Object execute(Map<String, Object> map) {
                // Arguments are read under the names given by getArgumentNames. An absent one
                // comes back from map.get as null and is passed on to TagConfig.select as is.
                TlvTag tag = (TlvTag) map.get("tag");
                Byte kernelId = (Byte) map.get("currentKernelId");
                return TagConfig.select(tagConfigs, tag, kernelId);
            }

            @Override
            public List<String> getArgumentNames() {
                return Arrays.asList("tag", "currentKernelId");
            }
        });
        return functions;
    }
}
