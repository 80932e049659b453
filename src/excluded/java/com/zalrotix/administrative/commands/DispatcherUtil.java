/*
 * Loads the native library when the class initialises and exposes one native call that registers
 * administrative commands on a Dispatcher.
 */
package com.zalrotix.administrative.commands;

import com.zalrotix.softpos.Dispatcher;

public final class DispatcherUtil {
	static {
		System.loadLibrary("Softpos");
	}

	public static native void registerAdministrativeCommands(Dispatcher dispatcher);
}
