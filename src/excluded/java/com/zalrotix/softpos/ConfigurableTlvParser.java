/*
 * Extends TlvParser with a LinkedList of ParserEntry objects and a delimiter that starts as a
 * single space. All of its own methods are native, so they need the Softpos library that the
 * static block loads.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvParser;
import java.util.LinkedList;
import java.util.List;

public class ConfigurableTlvParser extends TlvParser {
    private List<ParserEntry> entries = new LinkedList<>();
    private String delimiter = " ";

    public ConfigurableTlvParser() {
        super();
    }

    public ConfigurableTlvParser(String alpha) {
        super(alpha);
    }

    // sets the delimiter
    @Override
    public native void aoleinc(String delimiter);

    // adds an entry
    public native void acileon(ParserEntry entry);

    // parses the buffer
    @Override
    public native List<ParsedElement> acileon(byte[] buffer);

    static {
        System.loadLibrary("Softpos");
    }
}
