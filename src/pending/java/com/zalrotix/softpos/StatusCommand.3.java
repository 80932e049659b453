package com.zalrotix.softpos;

/**
 * Received status reply. Construction rejects any CommandData whose code is not 242.
 */
public class StatusCommand extends Command {

    public static final int COMMAND_CODE = 242;

    /**
     * Private, so instances come only through create or FACTORY.
     */
    private StatusCommand(final CommandData commandData) {
        super(commandData);
        Command.checkCommandValue(commandData, StatusCommand.COMMAND_CODE);
    }

    @Override
    public native String getCommandName();

    public native byte getStatus();

    public static StatusCommand create(CommandData commandData) {
        return new StatusCommand(commandData);
    }

    public static final CommandFactory FACTORY = StatusCommand::create;

    static {
        System.loadLibrary("Softpos");
    }
}
