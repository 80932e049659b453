package com.zalrotix.softpos;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Parses formatted information and returns the records.
 */
public class FormattedParser extends Parser
{
	static
	{
		System.loadLibrary("Softpos");
	}

	/**
	 * Defaults are UTF-8 and the text "<INCORRECT FORMAT>" for values that fail to parse, until
	 * setErrorText replaces the text.
	 */
	private Charset charset   = Charset.forName("UTF8");
	private String  errorText = "<INCORRECT FORMAT>";

	private native byte encodeByte(byte data);

	private native byte decodeByte(byte data);

	/**
	 * Sets the text that will be used in the case of a parse error
	 * @param errorText Error text
	 */
	public native void setErrorText(String errorText);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public native List<NameValuePair> parse(byte[] value);
}
