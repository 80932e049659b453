/*
 * Describes command 0xF6, which is marked deprecated and whose result is a String. An instance is
 * parsed through fromApdu, or built with a null subcommand and empty data. Native code supplies
 * the executor, the command name and the result, and the result may throw any Exception.
 */
package com.zalrotix.administrative.commands;

import com.zalrotix.softpos.CommandParams;
import com.zalrotix.softpos.Command;
import com.zalrotix.softpos.CommandFactory;
import com.zalrotix.softpos.Dispatcher;
import com.zalrotix.softpos.Executable;
import com.zalrotix.softpos.Executor;
import com.zalrotix.softpos.Session;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

@Deprecated
public class GetFirmwareVersion extends Command implements Executable {
	public final static int COMMAND = 0xF6;
	
	private GetFirmwareVersion(){
		// The subcommand is null, so no subcommand value is passed to Command.
		super(COMMAND, null, new byte[0]);
	}
	
	public static GetFirmwareVersion fromApdu (CommandParams c) {
		return new GetFirmwareVersion(c);
	}
	
	private GetFirmwareVersion(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}
	
	public native static Executor<GetFirmwareVersion, String> getExecutor(Dispatcher dispatcher, Session session);
	
	public native String getCommandName();

	public native String getExecutionResult() throws Exception;
	
	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 6);

}
