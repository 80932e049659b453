package com.zalrotix.softpos.payment.api;

import com.zalrotix.administrative.FileId;
import com.zalrotix.administrative.Kernel;
import com.zalrotix.administrative.commands.GetKernelInfos;
import com.zalrotix.softpos.SecretStore;
import com.zalrotix.softpos.payment.error.ExecutorException;
import com.zalrotix.softpos.payment.model.SettingsSheet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Every method is static. The native ones depend on the Softpos library, which is loaded when the
 * class is first used, so a missing library fails the first call rather than at startup.
 */
public class KernelsAdministrationAPI {
    /**
     * The activation of the kernel.
     *
     * @param kernelId Kernel identifier.
     * @param activate Activate kernel or not.
     * @throws ExecutorException Failed activation.
     */
    public static native void activationKernel(Kernel kernelId, boolean activate) throws ExecutorException;

    /**
     * Get the firmware version.
     *
     * @return Firmware version.
     * @throws ExecutorException Failed to get firmware version.
     */
    public static native byte[] getFirmwareVersion() throws ExecutorException;

    /**
     * Getting kernel data.
     *
     * @return List of kernel information, empty if none is available.
     */
    public static List<GetKernelInfos.KernelInfo> getKernelInfoList() {
        // A null from SecretStore.getKernelInfos becomes an immutable empty list, so callers never
        // get null. A non-null list is returned as SecretStore gives it, and the cast is
        // unchecked.
        return Optional.ofNullable((List<GetKernelInfos.KernelInfo>) SecretStore.getKernelInfos()).orElse(Collections.emptyList());
    }

    /**
     * Get the value of a data tag.
     *
     * @param kernelId          Kernel identifier.
     * @param tag               The tag.
     * @param transactionType   Settings sheet.
     * @param terminalCapacity Terminal capability.
     * @return The value of the data tag.
     * @throws ExecutorException Failed to get data.
     */
    public static native byte[] getTag(Kernel kernelId, byte[] tag, SettingsSheet transactionType, byte terminalCapacity) throws ExecutorException;

    /**
     * Uploading terminal settings.
     *
     * @param fileId      File identifier.
     * @param inputStream Stream of the settings file.
     * @throws IOException Failed to read upload settings.
     */
    public static native void uploadTerminalSettingsFile(FileId fileId, InputStream inputStream) throws IOException;

    /**
     * Setting the tag value.
     *
     * @param kernelId          Kernel identifier.
     * @param tag               The tag.
     * @param value             Value for set.
     * @param transactionType   Settings sheet.
     * @param terminalCapacity Terminal capability.
     * @throws ExecutorException Failed to set data.
     */
    public static native void setTag(Kernel kernelId, byte[] tag, byte[] value, SettingsSheet transactionType, byte terminalCapacity) throws ExecutorException;

    static {
        System.loadLibrary("Softpos");
    }
}
