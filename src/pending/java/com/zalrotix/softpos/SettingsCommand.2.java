package com.zalrotix.softpos;

public class SettingsCommand extends Command implements ExecutableCommand<byte[]> {
    public final static int COMMAND_ID = 0xF1;
    public final static CommandFactory EXECUTOR;

    /**
     * Builds a command with COMMAND_ID, SCMD_SUCCESS and an empty payload.
     */
    private SettingsCommand() {
        super(COMMAND_ID, Command.SCMD_SUCCESS, new byte[0]);
    }

    private SettingsCommand(Apdu apdu) {
        super(apdu);
    }

    @Override
    public native String getCommandName();

    public static SettingsCommand of(Apdu apdu) {
        return new SettingsCommand(apdu);
    }

    @Override
    public native byte[] getExecutionResult() throws Exception;

    public static native CommandExecutor<SettingsCommand, byte[]> getExecutor(ExecutionContext context, ExecutionCallback callback);

    static {
        System.loadLibrary("Softpos");

        // EXECUTOR is a blank final, so it must be assigned in this block. It builds each
        // SettingsCommand from an Apdu through of.
        EXECUTOR = SettingsCommand::of;
    }
}
