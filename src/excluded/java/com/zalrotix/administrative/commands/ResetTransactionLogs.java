/*
 * Describes command 0xF0, which has a Void result. An instance is parsed through fromApdu, or
 * built with the fixed subcommand 0x8E and empty data. Native code supplies the executor, which
 * needs only a Dispatcher and a Session, along with the command name and the result.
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

public class ResetTransactionLogs extends Command implements Executable {
	public final static int COMMAND = 0xF0;
	
	private ResetTransactionLogs(){
		// 0x8E is written as a literal here rather than as a named constant.
		super(COMMAND, Integer.valueOf(0x8E), new byte[0]);
	}
	
	public static ResetTransactionLogs fromApdu (CommandParams c) {
		return new ResetTransactionLogs(c);
	}
	
	private ResetTransactionLogs(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}

	public native static Executor<ResetTransactionLogs, Void> getExecutor(Dispatcher dispatcher, Session session);
	
	public native String getCommandName();

	public native Void getExecutionResult();

	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 11);

}
