package com.zalrotix.softpos;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

/**
 * Process command.
 */
public class ProcessCommand extends Command
{
	public static final int COMMAND = 0xE6;

	public static final CommandFactory CONVERTER = a_2.i("Softpos", 17);

	/**
	 * Builds command from APDU
	 * @param apdu APDU representing the command.
	 */
	public ProcessCommand (CommandParams apdu) {
		// This constructor accepts any APDU and does not compare its command value with COMMAND.
		super(apdu);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public native String getCommandName();
}
