/*
 * Describes command 0xE3, which has two subcommands, 0x00 and 0x01. An instance is either parsed
 * from received CommandParams through fromApdu or built with a subcommand and empty data. Native
 * code supplies executor creation, the command name and the Void result. CONVERTER is a
 * CommandFactory obtained with index 0.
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

public class CleanTorns extends Command implements Executable {
	public final static int COMMAND = 0xE3;

	public final static int SUBCOMMANDEXPIRED = 0x00;
	public final static int SUBCOMMANDALL = 0x01;
	
	private CleanTorns(int command){
		// The int is boxed as the subcommand, and the data is an empty array rather than null.
		super(COMMAND, Integer.valueOf(command), new byte[0]);
	}
	
	public static CleanTorns fromApdu (CommandParams c) {
		return new CleanTorns(c);
	}
	
	private CleanTorns(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}

	public native static Executor<CleanTorns, Void> getExecutor(Dispatcher dispatcher, Session session, int command);
	
	public native String getCommandName();

	public native Void getExecutionResult();

	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 0);

}
