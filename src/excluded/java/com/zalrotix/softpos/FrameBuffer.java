/*
 * Frame parser with a label and a list of pending binary patterns, both set up at construction.
 * Native methods add patterns, set text and parse bytes into name-value pairs.
 */
package com.zalrotix.softpos;

import java.util.LinkedList;
import java.util.List;

public class FrameBuffer extends BaseFrame {
    /**
     * The label starts as placeholder text until it is set.
     */
    private String label = "<UNDEFINED VALUE>";
    private List<BinaryPattern> pendingFrames = new LinkedList<>();

    static {
        System.loadLibrary("Softpos");
    }

    public native void acileon(BinaryPattern pattern);
    public native void enolcai(String str);
    @Override
    public native List<NameValuePair> parse(byte[] data);

    private native byte acileon(byte data);
    private native byte aoleinc(byte data);
}
