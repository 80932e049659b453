/*
 * Describes command 0xED, which is marked deprecated and whose result is a List of UploadableFile.
 * An instance is parsed through fromApdu, or built with SCMD_SUCCESS as its subcommand and empty
 * data. Native code supplies the executor, the command name and the result.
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

import java.util.List;

@Deprecated
public class GetConfList extends Command implements Executable {
	public final static int COMMAND = 0xED;
	public final static int SCMD_DATA = 0x01;
	
	private GetConfList(){
		super(COMMAND, Integer.valueOf(Command.SCMD_SUCCESS), new byte[0]);
	}
	
	public static GetConfList fromApdu (CommandParams c) {
		return new GetConfList(c);
	}
	
	private GetConfList(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}
	
	public native static Executor<GetConfList, List<UploadableFile>> getExecutor(Dispatcher dispatcher, Session session);
	
	public native String getCommandName();

	public native List<UploadableFile> getExecutionResult();
	
	//Inner class
	
	public static class UploadableFile {
		/**
		 * The constructor stores both values as given and does no checks, so name may be null.
		 */
		public UploadableFile(byte id, String name) {
			this.id = id;
			this.name = name;
		}
		
		/**
		 * The id is a signed Java byte, so an id of 0x80 or above reads back negative. Mask it
		 * with 0xFF to get a value from 0 to 255.
		 */
		public byte id;
		public String name;		
	}
	
	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 3);

}
