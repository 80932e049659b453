package com.zalrotix.softpos;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Parses ASCII formatted values.
 */
public class AsciiTlvDecoder extends Parser
{
	static
	{
		System.loadLibrary("Softpos");
	}

	/**
	 * The charset is fixed at UTF-8, and this class has no setter for it.
	 */
	private Charset charset = Charset.forName("UTF8");

	/**
	 * Sets the separator of fields.
	 */
	public native void setSeparator(String separator);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public native List<NameValuePair> parse(byte[] value);
}
