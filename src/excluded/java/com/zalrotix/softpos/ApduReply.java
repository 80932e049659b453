package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;

/**
 * Reply built from an APDU.
 *
 */
public class ApduReply
{
	/**
	 * Loads the native library that backs getData and getStatusWord before the class is first
	 * used.
	 */
	static
	{
		System.loadLibrary("Softpos");
	}

	private final Integer statusWord;
	private final byte[]  data;

	/**
	 * Creates the object
	 *
	 * @param apdu APDU
	 */
	public ApduReply(CommandParams apdu)
		throws TlvException
	{
		apdu.getPayload();

		this.statusWord = apdu.getStatusWord();
		this.data = apdu.getPayload();
	}

	public native byte[] getData() throws TlvException;

	public native Integer getStatusWord();
}
