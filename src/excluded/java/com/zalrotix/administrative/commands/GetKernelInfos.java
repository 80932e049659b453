/*
 * Describes command 0xEF, whose result is a List of KernelInfo records. An instance is parsed
 * through fromApdu, or built with SCMD_SUCCESS as its subcommand and empty data. Native code
 * supplies the executor, the command name and the result. KernelInfo has public mutable fields and
 * a native toString.
 */
package com.zalrotix.administrative.commands;

import com.zalrotix.administrative.Kernel;
import com.zalrotix.softpos.CommandParams;
import com.zalrotix.softpos.Command;
import com.zalrotix.softpos.CommandFactory;
import com.zalrotix.softpos.Dispatcher;
import com.zalrotix.softpos.Executable;
import com.zalrotix.softpos.Executor;
import com.zalrotix.softpos.Pair2;
import com.zalrotix.softpos.Session;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

import java.util.ArrayList;
import java.util.List;

public class GetKernelInfos extends Command implements Executable {
	public final static int COMMAND = 0xEF;
	public final static int SCMD_DATA = 0x01;
	
	private GetKernelInfos(){
		super(COMMAND, Integer.valueOf(Command.SCMD_SUCCESS), new byte[0]);
	}
	
	public static GetKernelInfos fromApdu (CommandParams c) {
		return new GetKernelInfos(c);
	}
	
	private GetKernelInfos(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}
	
	public native static Executor<GetKernelInfos, List<KernelInfo>> getExecutor(Dispatcher dispatcher,
			Session session);
	
	public native String getCommandName();

	public native List<KernelInfo> getExecutionResult() throws Exception;
	
	//Inner class
	
	public static class KernelInfo {
		public Kernel kernel;
		public String kernelBuild;
		public String kernelVersion;
		public boolean enabled;
		/**
		 * The list starts empty, so it is never null unless it is reassigned. Each Pair2 holds two
		 * Strings.
		 */
		public ArrayList<Pair2<String, String>> checksums = new ArrayList<Pair2<String, String>>();

		static {
			// The class initialises before any instance exists, so the library is already loaded
			// by the time the native toString can run.
			System.loadLibrary("Softpos");
		}

		public native String toString();
	}
	
	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 7);

}
