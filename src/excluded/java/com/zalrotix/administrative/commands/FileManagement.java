/*
 * Describes command 0xFE, whose subcommand selects one of six operations defined as constants 0x00
 * to 0x05. Requests come from native static factories, one per operation (initWrite also takes a
 * file size), or are parsed from CommandParams through fromApdu. Only the file-listing operation
 * has an executor here, and its result is a List of FileId. getExecutionResult may throw any
 * Exception.
 */
package com.zalrotix.administrative.commands;

import com.zalrotix.administrative.FileId;
import com.zalrotix.softpos.CommandParams;
import com.zalrotix.softpos.Command;
import com.zalrotix.softpos.CommandFactory;
import com.zalrotix.softpos.Dispatcher;
import com.zalrotix.softpos.Executable;
import com.zalrotix.softpos.Executor;
import com.zalrotix.softpos.Session;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

import java.util.List;

public class FileManagement extends Command implements Executable {
	public static final int COMMAND = 0xFE;

	/**
	 * These codes go into the second Command argument through the private (int, byte[])
	 * constructor. They run from 0x00 to 0x05 with no gaps.
	 */
	public static final int SCMD_GET_FILES = 0x00;
	public static final int SCMD_INIT = 0x01;
	public static final int SCMD_READ = 0x02;
	public static final int SCMD_WRITE = 0x03;
	public static final int SCMD_END = 0x04;
	public static final int SCMD_ABORT = 0x05;

	private FileManagement(int subCommand, byte[] data) {
		super(COMMAND, Integer.valueOf(subCommand), data);
	}

	public static FileManagement fromApdu(CommandParams c) {
		return new FileManagement(c);
	}

	/**
	 * The base constructor parses the params first, and only then is the command value checked
	 * against 0xFE.
	 */
	private FileManagement(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}

	public static native Executor<FileManagement, List<FileId>> getGetFilesExecutor(Dispatcher dispatcher, Session session);

	public static native FileManagement getFiles();

	public static native FileManagement initRead(FileId fileId);

	public static native FileManagement initWrite(FileId fileId, int fileSize);

	public static native FileManagement read();

	public native static FileManagement write(byte[] data);

	public static native FileManagement end();

	public static native FileManagement abort();

	public native String getCommandName();

	public native List<FileId> getExecutionResult() throws Exception;

	/**
	 * CONVERTER is the CommandFactory for this command, obtained with index 2.
	 */
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 2);

}
