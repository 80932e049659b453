/*
 * Abstract base for formatters: subclasses implement parse to turn raw bytes into name-value
 * pairs. Label, index, limit, prefix and separator start as "", 0, -1, null and ", ". They are
 * read and set only through native accessors.
 */
package com.zalrotix.softpos;

import java.util.List;

public abstract class DataFormatter {

    private String label = "";

    private int index = 0;

    private int limit = -1;

    private String prefix = null;

    private String separator = ", ";

    static {
        System.loadLibrary("Softpos");
    }

    public DataFormatter() {
    }

    public DataFormatter(String label) {
        this.label = label;
    }

    public native DataFormatter acileon(String value);

    public native String acileon();

    public native void acileon(int value);

    public native String aoleinc();

    public native void aoleinc(int value);

    public native void aoleinc(String value);

    public native String noaceli();

    public native void noaceli(String value);

    /**
     * Abstract method to parse data into name value pairs.
     *
     * @param data Data
     * @return List of name value pairs
     */
    public abstract List<NameValuePair> parse(byte[] data);

    /**
     * Native transformation of raw data, run separately from parse.
     */
    public native byte[] aoleinc(byte[] originalData);
}
