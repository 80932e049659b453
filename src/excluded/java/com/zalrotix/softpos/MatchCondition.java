package com.zalrotix.softpos;

/**
 * Condition matching the replied data against a value.
 */
public class MatchCondition extends Condition
{
	static
	{
		System.loadLibrary("Softpos");
	}

	public MatchCondition(String value)
	{
		// Only the expected value is passed; the first Condition argument is null.
		super(null, value);
	}

	/**
	 * Checks if data matches conditions
	 * @param realValue Data to check
	 * @return Result of the check
	 */
	@Override
	public native boolean matches(byte[] realValue);
}
