package com.zalrotix.softpos;

import java.util.Properties;

/**
 * Configuration of project
 */
public class TimeoutConfig extends ConfigBase
{
	// =================================================================================================================
	// STATIC FIELDS AND INITIALIZATIONS
	static
	{
		// The two static blocks run in textual order, so the library is loaded before DEFAULTS is
		// filled.
		System.loadLibrary("Softpos");
	}

	/**
	 * Defaults handed to ConfigBase. Timeouts are millisecond strings: "3600000" is one hour and
	 * "1500" is 1.5 seconds.
	 */
	private static final Properties DEFAULTS;

	static
	{
		// Fill in defaults

		DEFAULTS = new Properties();

		// Timeout using receiving SoftPOS commands
		DEFAULTS.setProperty("command.timeout",               "1500");
		DEFAULTS.setProperty("command.timeout.ReadyForSales", "3600000");
		// Not a timeout but a boolean flag kept in the same defaults.
		DEFAULTS.setProperty("options.auto_set_date_time",    "true");
		DEFAULTS.setProperty("command.timeout.SendFileEnd",   "60000");
		DEFAULTS.setProperty("command.timeout.GetRandomData", "2000");

		// Timeout using <capdu/> in XML configuration file
		DEFAULTS.setProperty("command.timeout.Capdu",   "60000");

		// Timeout for config polling
		DEFAULTS.setProperty("command.timeout.config.polling",   "10000");
	}

	// =================================================================================================================
	// CONSTRUCTORS
	public TimeoutConfig()
	{
		super(DEFAULTS);
	}

	// =================================================================================================================
	// PUBLIC METHODS

	/**
	 * Provides value for timeout in milliseconds.
	 * @param name Code of timeout (command code or something else).
	 * @return Timeout (in milliseconds).
	 */
	public native int getTimeout(String name);
}
