/*
 * Holds a flags array, an index, an enabled switch, a limit and a size, all set by the
 * constructor. The native accessors read them back. The native library loads when the class
 * initializes.
 */
package com.zalrotix.softpos;

public class CapabilitiesResult extends BaseResult {

    private boolean[] flags;

    private int index;

    private boolean enabled;

    private int limit;

    private int size;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * The flags array reference is stored as given, so later changes by the caller show through.
     */
    public CapabilitiesResult(boolean[] flags, int index, boolean enabled, int limit, int size) {
        this.flags = flags;
        this.index = index;
        this.enabled = enabled;
        this.limit = limit;
        this.size = size;
    }

    public native int aoleinc();
    public native boolean[] enolcai();
    public native boolean nacieol();
    public native int noaceli();
    public native int ocenlai();
}
