package com.zalrotix.softpos;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;
import com.google.common.primitives.Bytes;

/**
 * Configuration command.
 */
public class ConfigCommand extends Command
{
	public static final int COMMAND    = 0xF7;

	public static final CommandFactory CONVERTER = a_2.i("Softpos", 19);

	private ConfigCommand(int commandCode, int subCode, byte[] data)
	{
		// The payload is the command code byte, then the sub code byte, then data, so 0x12, 0x01
		// and {0xAA} give 12 01 AA. Both codes are cut to their low 8 bits.
		super(COMMAND, 0, Bytes.concat(new byte[]{(byte) commandCode, (byte) subCode}, data));
	}

	/**
	 * Builds command from APDU
	 *
	 * @param apdu APDU representing the command.
	 * @throws IllegalArgumentException when APDU has wrong command value.
	 */
	private ConfigCommand(CommandParams apdu)
	{
		super(apdu);
		checkCommandValue(apdu, COMMAND);
	}

	public static ConfigCommand fromApdu(CommandParams apdu)
	{
		return new ConfigCommand(apdu);
	}

	public static native ConfigCommand create(int commandCode, int subCode, byte[] data);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public native String getCommandName();

}
