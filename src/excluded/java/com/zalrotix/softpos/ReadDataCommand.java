/*
 * Command with code 0x71 whose execution result is a byte array. The native create builds requests
 * for a card link and session, and FACTORY rebuilds the command from received CommandParams.
 */
package com.zalrotix.softpos;

public class ReadDataCommand extends Command implements ExecutableCommand<byte[]> {

    public static final Integer COMMAND_CODE = 0x71;

    public ReadDataCommand(final CommandParams commandData) {
        super(commandData);
    }

    public ReadDataCommand() {
        // Uses sub-command SCMD_SUCCESS, which Command's static block sets to 0, and carries no
        // data.
        super(ReadDataCommand.COMMAND_CODE, Command.SCMD_SUCCESS, null);
    }

    @Override
    public native String getCommandName();

    public static native Request<ReadDataCommand, byte[]> create(
            final CardLink cardLink, final Session session);

    @Override
    public native byte[] getExecutionResult() throws Exception;

    public static final CommandFactory FACTORY = ReadDataCommand::new;

    static {
        System.loadLibrary("Softpos");
    }
}
