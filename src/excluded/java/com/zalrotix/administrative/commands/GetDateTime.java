/*
 * Describes command 0x43, whose result is a java.util.Date. An instance is parsed through
 * fromApdu, or built with no subcommand and empty data. Native code supplies the executor, the
 * command name and the result, and the result may throw any Exception.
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

import java.util.Date;

public class GetDateTime extends Command implements Executable {
	public final static int COMMAND = 0x43;
	
	private GetDateTime(){
		// The subcommand argument is null here, unlike commands that pass SCMD_SUCCESS.
		super(COMMAND, null, new byte[0]);
	}
	
	public static GetDateTime fromApdu (CommandParams c) {
		return new GetDateTime(c);
	}
	
	private GetDateTime(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}
	
	public native static Executor<GetDateTime, java.util.Date> getExecutor(Dispatcher dispatcher, Session session);
	
	public native String getCommandName();

	public native java.util.Date getExecutionResult() throws Exception;
	
	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 4);

}
