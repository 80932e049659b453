package com.zalrotix.softpos.payment.api;

/**
 * This class has static access only. The first call loads the Softpos library.
 */
public class DeviceInfoAPI {
    /**
     * Get the unique identifier of the device.
     *
     * @return Identifier of the device.
     */
    public static native byte[] getDeviceUid();

    static {
        System.loadLibrary("Softpos");
    }
}
