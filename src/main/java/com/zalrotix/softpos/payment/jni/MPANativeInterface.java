package com.zalrotix.softpos.payment.jni;

import java.io.IOException;

/**
 * The Class MPANativeInterface is a wrapper for the native payment library.
 */
public class MPANativeInterface {

    // Load native library
    static {
        // Runs before INSTANCE is built; if the library cannot be loaded, first use of this class
        // throws UnsatisfiedLinkError.
        System.loadLibrary("ZalrotixNativePayment");
    }

    /**
     * The Constant INSTANCE of MPANativeInterface.
     */
    public static final MPANativeInterface INSTANCE = new MPANativeInterface();

    /**
     * Instantiates a new MPA native interface.
     */
    private MPANativeInterface() {
        // Private so INSTANCE stays the only instance and all native calls go through it.
        super();
    }

    /**
     * Open device.
     *
     * @param path the path
     * @return status code
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public native int open(String path) throws IOException;

    /**
     * Close device.
     *
     * @return status code
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public native int close() throws IOException;

    /**
     * Send command to device.
     *
     * @param cmd      the command
     * @param cmd_size the command size
     * @return status code
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public native int sendCommand(byte[] cmd, int cmd_size) throws IOException;

    /**
     * Receive command.
     *
     * @param response   the response buffer
     * @param timeout    the timeout
     * @param max_length the maximum length
     * @return status code
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public native int receiveCommand(byte[] response, int timeout, int max_length) throws IOException;

    /**
     * Register the application.
     *
     * @param appId      the application identifier
     * @param appName    the application name
     * @param appVersion the application version
     * @param appVersionCode the application version code
     */
    public native void register(String appId, String appName, String appVersion, int appVersionCode);

    /**
     * Unlike the calls above it declares no IOException, so failures show only in the returned
     * int.
     */
    public native int injectKey(int keyIndex, byte[] keyData);
}
