package com.zalrotix.softpos;

/**
 * @param key   Data key/identifier
 * @param value Data value
 */
public interface DataCallback {
    /**
     * The value arrives as raw bytes; any decoding is left to the implementer.
     */
    void onData(String key, byte[] value);
}
