/*
 * Abstract name/value pair with an optional description. Subclasses decide in validate whether a
 * byte array is acceptable, and native methods return or take strings.
 */
package com.zalrotix.softpos;

public abstract class NamedEntry {
    public String name;
    public String value;
    public String description;

    static {
        System.loadLibrary("Softpos");
    }

    public NamedEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public native String acileon();

    public native void acileon(String name);

    public abstract boolean validate(byte[] value);

    public native String aoleinc();

    public native String noaceli();
}
