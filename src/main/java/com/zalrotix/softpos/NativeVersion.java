/*
 * Returns a version string supplied by the native library, annotated non-null.
 */
package com.zalrotix.softpos;

import androidx.annotation.NonNull;

public class NativeVersion
{
	static
	{
		System.loadLibrary("Softpos");
	}

	@NonNull
	public static native String getVersion();
}
