/*
 * Describes command 0x56, which reads a tag and returns a TlvItem. Two private constructors lay
 * out request bytes in a ByteBuffer and pass its whole backing array to setData. The second
 * constructor adds a three-byte header and a tag-length byte in front of the tag. fromApdu parses
 * received params, and the two native getExecutor overloads take the same extra arguments as the
 * two constructors.
 */
package com.zalrotix.administrative.commands;

import com.zalrotix.softpos.CommandParams;
import com.zalrotix.softpos.Command;
import com.zalrotix.softpos.CommandFactory;
import com.zalrotix.softpos.Dispatcher;
import com.zalrotix.softpos.Executable;
import com.zalrotix.softpos.Executor;
import com.zalrotix.softpos.Session;
import com.zalrotix.utils.tlv.TlvItem;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

import java.nio.ByteBuffer;

public class GetEmvTag extends Command implements Executable {
	public final static int COMMAND = 0x56;
	
	/**
	 * The (byte) cast makes these -128 and -127 as Java values, while their bit patterns stay 0x80
	 * and 0x81.
	 */
	public final static byte APPLICATION = (byte) 0x80;
	public final static byte DRL = (byte) 0x81;
	
	private GetEmvTag(byte recorderId, byte[] tagToGet){
		// Data starts as null and is replaced by setData below. Subcommand 0x02 is used by both
		// building constructors.
		super(COMMAND, Integer.valueOf(0x02), null);
		// A null tagToGet throws NullPointerException here. array() returns the full backing
		// array, and the empty put adds nothing, so a 2-byte tag yields 3 + 2 + 2 = 7 bytes: the
		// tag sits at offsets 0-1, followed by zeros.
		ByteBuffer data = ByteBuffer.allocate(3 + 2 + tagToGet.length);
		data.put(new byte[] {});
		data.put(tagToGet);
		setData(data.array());
	}
	
	public static GetEmvTag fromApdu (CommandParams c) {
		return new GetEmvTag(c);
	}
	
	private GetEmvTag(byte recorderId, byte[] tagToGet, byte firstByteAfterTag, byte secondByteAfterTag){
		super(COMMAND, Integer.valueOf(0x02), null);
		// For a 2-byte tag this allocates 3 + 4 + 2 + 2 = 11 bytes and writes 6 of them (3 header,
		// 1 length, 2 tag), leaving 5 zero bytes at the end of the data.
		ByteBuffer data = ByteBuffer.allocate(3 + 4 + 2 + tagToGet.length);
		data.put(new byte[] {});
		// The header order is 0xBF, then secondByteAfterTag, then firstByteAfterTag, which
		// reverses the parameter order.
		data.put(new byte[] { (byte) 0xBF, (byte) secondByteAfterTag, (byte) firstByteAfterTag });
		// The tag length is cast to byte, so a tag of 256 bytes or longer wraps; for example, 256
		// is written as 0.
		data.put((byte) tagToGet.length);
		data.put(tagToGet);
		setData(data.array());
	}
	
	private GetEmvTag(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}

	public native static Executor<GetEmvTag, TlvItem> getExecutor(Dispatcher dispatcher, Session session, byte recorderId, byte[] tagToGet);
	
	public native static Executor<GetEmvTag, TlvItem> getExecutor(Dispatcher dispatcher, Session session, byte recorderId, byte[] tagToGet,
			byte firstByteAfterTag, byte secondByteAfterTag);
	
	public native String getCommandName();

	public native TlvItem getExecutionResult() throws Exception;

	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 5);

}
