/*
 * Keeps three byte-array secrets and a list of kernel infos in static state shared by the whole
 * process, with native accessors beside the public fields.
 */
package com.zalrotix.softpos;

import com.zalrotix.administrative.commands.GetKernelInfos;

import java.util.List;

/**
 * Static store for secrets and kernel infos.
 */
public class SecretStore
{
	// Constants
	public static final int    KEY_SIZE = 32;

	// static fields
	public static byte[]                    secretA;
	public static byte[]                    secretB;
	public static byte[]                    secretC;
	public static List<GetKernelInfos.KernelInfo> kernelInfos;

	static
	{
		System.loadLibrary("Softpos");
	}

	public static native void setKernelInfos(List<GetKernelInfos.KernelInfo> kernelInfos);

	/**
	 * ArrayStoreException is unchecked, so callers of these setters are not forced to catch it.
	 */
	public static native void setSecretA(byte[] secretA) throws ArrayStoreException;

	public static native byte[] getSecretA();

	public static native void setSecretB(byte[] secretB) throws ArrayStoreException;

	public static native byte[] getSecretB();

	public static native List<GetKernelInfos.KernelInfo> getKernelInfos();

	public static native void setSecretC(byte[] secretC);

	public static native byte[] getSecretC();
}
