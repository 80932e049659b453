package com.zalrotix.softpos;

/**
 * Represents the setting boolean value.
 */
public class BooleanValue extends BaseValue
{
	static
	{
		System.loadLibrary("Softpos");
	}

	private boolean enabled;

	/**
	 * Initializes boolean value.
	 * @param isSet Boolean value.
	 */
	public BooleanValue(boolean isSet)
	{
		// Within this class the flag is set only by this constructor.
		this.enabled = isSet;
	}

	public native boolean isEnabled();
}
