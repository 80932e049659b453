/*
 * ByteChannel over a native device. The constructor opens the device through MPANativeInterface
 * and fails on any nonzero result. Reads and writes are synchronized natives, so calls on one
 * instance run one at a time.
 */
package com.zalrotix.softpos;

import com.zalrotix.softpos.payment.jni.MPANativeInterface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public class NativeChannel implements ByteChannel {
    public static final int MODE = 1;

    private boolean open;

    static {
        System.loadLibrary("Softpos");
    }

    public NativeChannel(String device) throws Exception {
        int result = MPANativeInterface.INSTANCE.open(device);
        // Any nonzero code fails, and open is set only after a successful open.
        if (result != 0) {
            throw new IOException("open Native failed");
        }
        open = true;
    }

    @Override
    public native synchronized int write(ByteBuffer src) throws IOException;

    @Override
    public native synchronized int read(ByteBuffer dst) throws IOException;

    @Override
    public native boolean isOpen();

    @Override
    public native void close() throws IOException;
}
