/*
 * Describes command 0xF9, whose subcommand is a function code (0x01 to 0x03 are defined) and whose
 * data is a caller-supplied payload. Both constructors are public. The native executor takes the
 * same function code and payload, and its result is a raw byte array that may throw any Exception.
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

public class GetTerminalConfig extends Command implements Executable<byte[]>{
	public final static int COMMAND = 0xF9;
	
	public final static int SCMD_APDU = 0x01;
	public final static int SCMD_TRACE = 0x02;
	public final static int SCMD_CARD_POLLING_TIMEOUT = 0x03;	
	
	/**
	 * functionCode is boxed as the subcommand, and payload becomes the data as given.
	 */
	public GetTerminalConfig(int functionCode, byte[] payload){
		super(COMMAND, Integer.valueOf(functionCode), payload);
	}
	
	/**
	 * Unlike the other commands, this constructor hands the params to Command without a
	 * checkCommandValue call.
	 */
	public GetTerminalConfig(CommandParams c) {
		super(c);
	}
	
	public native static Executor<GetTerminalConfig, byte[]> getExecutor(Dispatcher dispatcher, Session session, int functionCode, byte[] payload);
	
	public native String getCommandName();

	public native byte[] getExecutionResult() throws Exception;
	
	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 8);

}
