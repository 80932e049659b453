package com.zalrotix.softpos;

import java.io.IOException;

/**
 * Represents a pair of command code and its data.
 */
public class CommandValue extends BaseValue
{
	/**
	 * Loads the native library behind buildCommand, toCommand, toResponse and the getters.
	 */
	static
	{
		System.loadLibrary("Softpos");
	}

	/** Code of the value. */
	private int code;

	/** Name of the value. */
	private String name;

	/** Value of the field. */
	private String value;

	/**
	 * Initializes APDU value.
	 * @param commandCode Command code.
	 * @param value Data of the command.
	 */
	public CommandValue(int commandCode, String value)
	{
		// Only code and value are set here, so name keeps its default of null.
		code     = commandCode;
		this.value = value;
	}

	/**
	 * Builds an APDU command by data and the name
	 * @param dataName Name of the APDU
	 * @return Command in APDU format
	 * @throws IOException If there is a problem with data
	 */
	public native Command buildCommand(String dataName)
		throws IOException;

	public native String getName();

	public native int getCode();

	/**
	 * Return the Command
	 * @return Command
	 * @throws IOException If there is a problem with data
	 */
	public native Command toCommand() throws IOException;

	public native String getValue();

	/**
	 * Return the Response of the Command
	 * @return Response
	 * @throws IOException If there is a problem with data
	 */
	public native Command toResponse() throws IOException;
}
