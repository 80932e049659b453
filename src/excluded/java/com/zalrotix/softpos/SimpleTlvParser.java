/*
 * A TlvParser subclass holding a LinkedList of ParserEntry objects and no delimiter. Adding
 * entries and parsing buffers are native, backed by the Softpos library.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvParser;
import java.util.LinkedList;
import java.util.List;

public class SimpleTlvParser extends TlvParser {
    private List<ParserEntry> entries = new LinkedList<ParserEntry>();

    // adds an entry
    public native void acileon(ParserEntry entry);

    // parses the buffer
    @Override
    public native List<ParsedElement> acileon(byte[] buffer);

    static {
        System.loadLibrary("Softpos");
    }
}
