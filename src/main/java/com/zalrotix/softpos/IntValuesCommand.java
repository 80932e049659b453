/*
 * Command with code 250 that exposes four int values through native getters. The constructor is
 * private, so instances come only from create or from FACTORY, which refers to create.
 */
package com.zalrotix.softpos;

public class IntValuesCommand extends Command {

    public static final int COMMAND_CODE = 250;

    private IntValuesCommand(final CommandParams commandData) {
        super(commandData);
    }

    @Override
    public native String getCommandName();

    public native int getFirstValue();

    public native int getSecondValue();

    public native int getThirdValue();

    public native int getFourthValue();

    public static IntValuesCommand create(CommandParams commandData) {
        return new IntValuesCommand(commandData);
    }

    public static final CommandFactory FACTORY = IntValuesCommand::create;

    static {
        System.loadLibrary("Softpos");
    }
}
