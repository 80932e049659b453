/*
 * Binary pattern that must cover whole bytes: the constructor rejects any pattern whose length is
 * not a multiple of eight, such as a 12-character one.
 */
package com.zalrotix.softpos;

public class BinaryBytePattern extends BinaryPattern {

    static {
        System.loadLibrary("Softpos");
    }

    public BinaryBytePattern(String pattern, String format) {
        super(pattern, format);
        // Bit patterns must cover whole bytes
        if (pattern.length() % 8 != 0) {
            throw new IllegalArgumentException("Binary pattern must be multiple of 8");
        }
    }

    @Override
    public native boolean matches(byte[] data);
}
