package com.zalrotix.softpos;

import descriptors.DescriptorFactory;

/**
 * Command 0xFB. The no-argument and byte[] constructors always use sub-command SCMD_SUCCESS. The
 * params constructor does no code check.
 */
public class SettingsCommand extends Command {

    public static final int COMMAND_CODE = 0xfb;  // 0xfb = 251
    public static final int CODE_152 = 0x98;  // 0x98 = 152

    public static final CommandDescriptor DESCRIPTOR;

    static {
        System.loadLibrary("Softpos");
        // DESCRIPTOR is created only after the native library has loaded.
        DESCRIPTOR = new DescriptorFactory(0);
    }

    public SettingsCommand() {
        super(COMMAND_CODE, SCMD_SUCCESS, null);
    }

    public SettingsCommand(CommandParams commandParams) {
        super(commandParams);
    }

    public SettingsCommand(byte[] data) {
        super(COMMAND_CODE, SCMD_SUCCESS, data);
    }

    public static native SettingsCommand acileon();

    @Override
    public native String getCommandName();
}
