package com.zalrotix.administrative.commands;

import com.zalrotix.softpos.CommandParams;
import com.zalrotix.softpos.CommandExecutor.Callback;
import com.zalrotix.softpos.Channel;
import com.zalrotix.softpos.Command;
import com.zalrotix.softpos.CommandFactory;
import com.zalrotix.softpos.Executable;
import com.zalrotix.softpos.Executor;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

/**
 * Use to enable/disable a Kernel
 */
@Deprecated()
public class SetKernelInfo extends Command implements Executable {

	/**
	 * Command code of this request; fromApdu rejects any APDU whose command value differs.
	 */
	public static final int COMMAND = 0xF3;

	public static final CommandFactory CONVERTER = a_2.i("Softpos", 15);

	/**
	 * Creates a command. Used internally in implementation of commands.
	 * @param kernelId Kernel ID (byte value)
	 * @param enable Kernel enabled state
	 */
	private SetKernelInfo (byte kernelId, boolean enable) {
		// Sub code is always 0 and the payload is supplied afterwards through setData.
		super(COMMAND, 0, null);

		// Because the highest bit of kernelId value is used for enabling/disabling a kernel
		kernelId = (byte) (kernelId & 0x7F);
		// Bit 7 carries the enable flag and bits 0-6 the ID. For example, ID 0x05 becomes 0x85
		// when enabled and stays 0x05 when disabled, and an ID of 0x85 is first reduced to 0x05.
		byte enableByte = (byte)(enable ? kernelId | 0x80 : kernelId);
		// The payload is exactly this one byte.
		byte[] frame = {enableByte};


		setData(frame);
	}

	/**
	 * Builds command from APDU
	 * @param apdu APDU representing the command.
	 * @return Resulting command.
	 * @throws IllegalArgumentException when APDU has wrong command value.
	 */
	public static SetKernelInfo fromApdu(CommandParams apdu) {
		return new SetKernelInfo(apdu);
	}

	/**
	 * Constructs object by an APDU.
	 * @param apdu Input APDU.
	 * @throws IllegalArgumentException when APDU has wrong command value.
	 */
	private SetKernelInfo(CommandParams apdu) {
		super(apdu);
		// Java runs the base constructor first, so the command value is checked only after the
		// APDU has been parsed.
		checkCommandValue(apdu, COMMAND);
	}

	/**
	 * Returns name of the command
	 * @return Name of the command
	 */
	@Override
	public native String getCommandName();

	/**
	 * Executes the command and returns result.
	 */
	@Override
	public native Void getExecutionResult() throws Exception;

	/**
	 * Creates an {@link Executor} of SetKernelInfo.
	 * @param channel Channel to connect to a reader.
	 * @param callback Callback that extends the interface.
	 * @param kernelId Kernel ID (byte value)
	 * @param enable Kernel enabled state
	 */
	public static native Executor<SetKernelInfo, Void> getExecutor(Channel channel, Callback callback, byte kernelId, boolean enable);

}
