/*
 * Represents command 0xe1, built empty, from CommandParams or from raw data; the constructors that
 * take no params set sub-command SCMD_SUCCESS. The static block loads Softpos before it creates
 * DESCRIPTOR, so the native getCommandName is available once the class is initialized.
 */
package com.zalrotix.softpos;


public class InfoCommand extends Command {

    public static final int COMMAND_CODE = 0xe1;  // 0xe1 = 225

    public static final CommandFactory DESCRIPTOR;

    static {
        System.loadLibrary("Softpos");
        DESCRIPTOR = new DescriptorFactory(1);
    }

    public InfoCommand() {
        super(COMMAND_CODE, Command.SCMD_SUCCESS, null);
    }

    public InfoCommand(CommandParams commandParams) {
        super(commandParams);
    }

    public InfoCommand(byte[] data) {
        super(COMMAND_CODE, SCMD_SUCCESS, data);
    }

    @Override
    public native String getCommandName();
}
