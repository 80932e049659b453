package com.zalrotix.softpos;

/**
 * Static values for project
 */
public final class AppConfig
{
	// =================================================================================================================
	// STATIC FIELDS
	/** Build type. */
	public static final String BUILD_TYPE         = "release";

	/** Indicate if we are a debug build. */
	public static final boolean DEBUG             = false;

	/** Package name. */
	public static final String PACKAGE_NAME       = "com.zalrotix.softpos";

	/** Flavor names. */
	public static final String EMV_TYPE           = "emv";
	/**
	 * These are compile-time constants, so other classes inline them and must be recompiled if the
	 * values change.
	 */
	public static final String EMV_NO_PIN_UNPROTECTED = "emvNoPinUnprotected";
	public static final String NO_PIN             = "noPin";
	public static final String UNPROTECTED_TYPE   = "unprotected";

	/** Version name. */
	public static final String VERSION_NAME       = "0.1.4";
}
