/*
 * Represents command 0xfb, an executable command whose result is a byte array. The static block
 * loads Softpos, creates DESCRIPTOR and sets EXECUTOR to the of method. The of method wraps parsed
 * CommandParams, while the constructors without params build the command from COMMAND_CODE and
 * SCMD_SUCCESS. Native code supplies the result, the executor, the name and a static factory.
 */
package com.zalrotix.softpos;


public class SettingsCommand extends Command implements ExecutableCommand<byte[]> {

    public static final int COMMAND_CODE = 0xfb;  // 0xfb = 251
    public static final int CODE_152 = 0x98;  // 0x98 = 152
    public final static int COMMAND_ID = 0xF1;

    public static final CommandFactory DESCRIPTOR;
    public final static CommandFactory EXECUTOR;

    static {
        System.loadLibrary("Softpos");
        DESCRIPTOR = new DescriptorFactory(0);

        EXECUTOR = SettingsCommand::of;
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

    public static SettingsCommand of(CommandParams apdu) {
        return new SettingsCommand(apdu);
    }

    @Override
    public native byte[] getExecutionResult() throws Exception;

    public static native CommandExecutor<SettingsCommand, byte[]> getExecutor(ExecutionContext context, ExecutionCallback callback);
}
