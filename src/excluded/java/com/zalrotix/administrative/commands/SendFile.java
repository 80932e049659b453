/*
 * Describes command 0xEE, which is marked deprecated and has no executor or result, because it
 * does not implement Executable. Requests come from three native factories, init, data and end, or
 * are parsed through fromApdu. Two subcommand values, 0x01 and 0x8D, are defined.
 */
package com.zalrotix.administrative.commands;

import com.zalrotix.softpos.CommandParams;
import com.zalrotix.softpos.Command;
import com.zalrotix.softpos.CommandFactory;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

@Deprecated
public class SendFile extends Command {
	public final static int COMMAND = 0xEE;
	
	public final static int SCMD_DATA = 0x01;
	public final static int SCMD_SET_CONF = 0x8D;
	
	/**
	 * The int is boxed as the subcommand, and data is passed to Command as given.
	 */
	private SendFile(int subCommand, byte[] data){
		super(COMMAND, Integer.valueOf(subCommand), data);
	}
	
	public static SendFile fromApdu (CommandParams c) {
		return new SendFile(c);
	}
	
	private SendFile(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}
	
	public native static SendFile init(int fileId, int fileLength);
	public native static SendFile data(byte[] filePart);
	public native static SendFile end();
	
	public native String getCommandName();
	
	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 12);

}
