/*
 * Keeps a MessageBus and passes the rest of the work to native methods in the Softpos library,
 * which loads at class initialization. The constructor assigns bus before it calls the native
 * no-argument acileon, so that call runs with the field already set. The public native methods
 * accept a FileId with an InputStream, or a Kernel with body bytes, parameters, a SettingsSheet
 * and a flag byte. Several of them return byte arrays or throw ExecutorException.
 */
package com.zalrotix.softpos;

import com.zalrotix.administrative.FileId;
import com.zalrotix.administrative.Kernel;
import com.zalrotix.softpos.payment.error.ExecutorException;
import com.zalrotix.softpos.payment.model.SettingsSheet;

import java.io.IOException;
import java.io.InputStream;

public class FileTransferService {

    private static final String TAG = "loaicen";

    private final MessageBus bus;

    static {
        System.loadLibrary("Softpos");
    }

    public FileTransferService(MessageBus bus) {
        this.bus = bus;
        acileon();
    }

    private native void acileon();

    private native void acileon(byte[] data);

    public native void acileon(FileId fileId, InputStream inputStream) throws IOException;

    public native void acileon(Kernel kernel, byte[] data, byte[] parameters, SettingsSheet settingsSheet, byte flags)
            throws ExecutorException;

    public native byte[] acileon(Kernel kernel, boolean saveResponse) throws ExecutorException;

    public native byte[] acileon(Kernel kernel, byte[] kernelBody, SettingsSheet settingsSheet, byte flags) throws ExecutorException;

    public native byte[] aoleinc() throws ExecutorException;
}
