/*
 * Holds a name and value fixed at construction. Native methods read them back and render them as a
 * string.
 */
package com.zalrotix.softpos;

public class NameValuePair {

    private String name;

    private String value;

    static {
        System.loadLibrary("Softpos");
    }

    public NameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    public native String acileon();

    public native String aoleinc();

    @Override
    public native String toString();
}
