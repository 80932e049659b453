/*
 * Checks commands against expected sub-commands or data. checkSubCommand is written in Java, and
 * the other checks are native methods from the Softpos library, which loads when the class
 * initializes. A failed check is reported by throwing, not by a return value.
 */
package com.zalrotix.softpos;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CommandChecks {

    private static int defaultCode = 0xf9;  // 0xf9 = 249

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Check the expectedSubCmd against sub-command of the command
     *
     * @param command         Command to check
     * @param expectedSubCmds list of expected sub-commands
     * @throws Exception is thrown when the commands doesn't match
     */
    public static void checkSubCommand(Command command, int... expectedSubCmds) throws Exception {
        // The sub-command is a boxed Integer, and null means the command has none; testing it
        // here, before Ints.contains, avoids a NullPointerException from unboxing.
        Integer subCommand = command.getSubCommandValue();
        if (subCommand == null) {
            throw new Exception("expected a sub-command, none available");
        }
        // Ints.contains scans the varargs array in order, so an empty list always fails. For
        // example, checkSubCommand(cmd) on a command with sub-command 0x01 throws with a message
        // ending "got 0x01".
        if (!Ints.contains(expectedSubCmds, subCommand)) {
            throw new Exception(String.format(
                    "%s expected other sub-commands, got 0x%02X", command.getCommandName(), subCommand));
        }
    }

    public static native void acileon(Command command, int expectedSubCmd) throws Exception;

    public static native void acileon(Command command, int firstSubCmd, int secondSubCmd) throws Exception;

    public static native <T extends Command> void acileon(T checkCommand, CommandMatcher<T> matcher, IoChannel channel,
            ConfigLoader configLoader, int timeout, TimeUnit timeOutUnit) throws IOException;

    public static native void acileon(Command command, String expectedData) throws UnsupportedOperationException;

    public static native void acileon(Command command, byte[] expectedData) throws Exception;

    public static native void aoleinc(Command command, String data) throws TimeoutException;

}
