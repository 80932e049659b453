package com.zalrotix.softpos;

/**
 * Manages the SoftPOS component
 */
public final class EngineControl
{
	/**
	 * Loads the native library that implements close on first use of the class.
	 */
	static
	{
		System.loadLibrary("Softpos");
	}

	/**
	 * close the component
	 *
	 * @param channel to close
	 */
	public static native void close(Channel channel);
}
