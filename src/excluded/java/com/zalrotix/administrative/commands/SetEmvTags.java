/*
 * Describes command 0x57, which writes a tag and its value. Each of the two private constructors
 * lays out a ByteBuffer and passes its whole backing array to setData. The second constructor adds
 * a three-byte header and an overall length byte in front of the tag. fromApdu parses received
 * params, and the two native getExecutor overloads take the same arguments as the two
 * constructors.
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

import java.nio.ByteBuffer;

public class SetEmvTags extends Command implements Executable {
	public final static int COMMAND = 0x57;
	
	/**
	 * The (byte) cast makes these -128 and -127 as Java values, while their bit patterns stay 0x80
	 * and 0x81.
	 */
	public final static byte APPLICATION = (byte) 0x80;
	public final static byte DRL = (byte) 0x81;
	
	private SetEmvTags(byte recorderId, byte[] tag, byte[] tagValue){
		super(COMMAND, Integer.valueOf(Command.SCMD_SUCCESS), null);
		// A null tag or tagValue throws NullPointerException here. array() returns the full
		// backing array, so a 2-byte tag with a 3-byte value gives 11 bytes: content at offsets
		// 0-5, followed by zeros.
		ByteBuffer data = ByteBuffer.allocate(3 + 1 + 1 + tag.length + 1 + tagValue.length);
		// An empty array puts nothing, so the tag starts at offset 0.
		data.put(new byte[] {});
		data.put(tag);
		// The value length is cast to byte. Lengths from 128 to 255 keep their bit pattern (200 is
		// sent as 0xC8), but 256 or more wraps; for example, 256 becomes 0.
		data.put((byte) tagValue.length);
		data.put(tagValue);
		setData(data.array());
	}
	
	public static SetEmvTags fromApdu (CommandParams c) {
		return new SetEmvTags(c);
	}
	
	private SetEmvTags(byte recorderId, byte[] tag, byte[] tagValue, byte firstByteAfterTag, byte secondByteAfterTag){
		super(COMMAND, Integer.valueOf(Command.SCMD_SUCCESS), null);
		// For a 2-byte tag with a 3-byte value this allocates 15 bytes and writes 10 (3 header, 1
		// overall length, 2 tag, 1 value length, 3 value). The remaining 5 bytes stay zero.
		ByteBuffer data = ByteBuffer.allocate(3 + 4 + 2 + tag.length + 1 + tagValue.length);
		data.put(new byte[] {});
		// The header order is 0xBF, then secondByteAfterTag, then firstByteAfterTag, which
		// reverses the parameter order.
		data.put(new byte[] { (byte) 0xBF, secondByteAfterTag, firstByteAfterTag });
		// The overall length covers the tag, the value-length byte and the value: 1 + 2 + 3 = 6
		// for the example above. It wraps the same way once the total passes 255.
		data.put((byte) (1 + tag.length + tagValue.length));
		
		data.put(tag);
		data.put((byte) tagValue.length);
		data.put(tagValue);

		setData(data.array());
	}
	
	private SetEmvTags(CommandParams c) {
		super(c);
		checkCommandValue(c, COMMAND);
	}
	
	public native static Executor<SetEmvTags, Void> getExecutor(Dispatcher dispatcher, Session session, byte recorderId, byte[] tag, byte[] tagValue);
	
	public native static Executor<SetEmvTags, Void> getExecutor(Dispatcher dispatcher, Session session, byte recorderId, byte[] tag, byte[] tagValue,
			byte firstByteAfterTag, byte secondByteAfterTag);
	
	public native String getCommandName();

	public native Void getExecutionResult() throws Exception;
	
	//Converter
		
	public static final CommandFactory CONVERTER = a_2.i("Softpos", 14);

}
