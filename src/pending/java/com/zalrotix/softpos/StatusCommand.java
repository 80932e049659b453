package com.zalrotix.softpos;

/**
 * Status command.
 *
 */
public class StatusCommand extends Command
{
	public static final int COMMAND = 0x31;

	static
	{
		System.loadLibrary("Softpos");
	}

	/**
	 * Private initialization.
	 */
	private StatusCommand() {
        // Sends no sub code and no payload. The constructor is private, so instances are built
        // through create.
        super(COMMAND, null, null);
    }

	@Override
	public native String getCommandName();

	public static native Command create();
}
