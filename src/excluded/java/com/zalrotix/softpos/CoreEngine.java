package com.zalrotix.softpos;

/**
 * Manages the SoftPOS component
 */
public final class CoreEngine
{
	/**
	 * Loads the native library that implements init on first use of the class.
	 */
	static
	{
		System.loadLibrary("Softpos");
	}
	/**
	 * initializes the component with the given channel
	 *
	 * @param channel Channel to use
	 */
	public static native void init(Channel channel);
}
