package com.zalrotix.softpos;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * T must be both a Command and a ResultProvider of U; U is the result type of the operation.
 */
public class CommandExecutor<T extends Command & ResultProvider<U>, U> extends AsyncOperation<U> {
    public interface Callback<T> {
        void call(T value) throws Exception;
    }

    private final T command;

    /**
     * oecnlia passes retries and timeUnit as the last two arguments of Commands.send; by default 4
     * and SECONDS.
     */
    private int retries = 4;

    private TimeUnit timeUnit = TimeUnit.SECONDS;

    private Sender sender;

    private Dispatcher dispatcher;

    private byte[] requestData = null;

    private int timeout = -1;

    private int attempts = -1;

    private int limit = -1;

    private CommandExecutor.Callback<T> callback = null;

    static {
        System.loadLibrary("Softpos");
    }

    private static native void acileon(CommandExecutor target, Object result);

    /**
     * Public route to the private native setter; the send callback in oecnlia reports its result
     * through it.
     */
    public static void setResult(CommandExecutor target, Object result) {
        acileon(target, result);
    }

    private native void acileon(T command) throws Exception;

    private native void aoleinc(T command);

    /**
     * Constructor without dispatcher.
     * @param command Command instance
     */
    public CommandExecutor(T command) {
        // Leaves dispatcher and sender null, so oecnlia throws until both are supplied.
        this.command = command;
    }

    /**
     * Constructor
     *
     * @param command    Command instance
     * @param dispatcher Dispatcher instance
     * @param sender     Sender instance
     */
    public CommandExecutor(T command, Dispatcher dispatcher, Sender sender) {
        this.command = command;
        this.sender = sender;
        this.dispatcher = dispatcher;
    }

    public native CommandExecutor<T, U> acileon(int retries);

    public native CommandExecutor<T, U> acileon(int timeout, int limit);

    /**
     * Sets timeout.
     *
     * @param timeout Timer length in units
     * @param unit    Timer unit
     * @return Operation instance
     */
    public native CommandExecutor<T, U> acileon(int timeout, TimeUnit unit);

    /**
     * Sets callback to perform on result.
     *
     * @param callback Callback
     * @return Operation instance
     */
    public native CommandExecutor<T, U> acileon(Callback<T> callback);

    /**
     * Sets sender to use.
     *
     * @param sender The Sender.
     * @return Operation instance
     */
    public native CommandExecutor<T, U> acileon(Sender sender);

    /**
     * Sets dispatcher to use.
     *
     * @param dispatcher The Dispatcher.
     * @return Operation instance
     */
    public native CommandExecutor<T, U> acileon(Dispatcher dispatcher);

    /**
     * Sets request data.
     *
     * @param data     The Data.
     * @return Operation instance
     */
    public native CommandExecutor<T, U> acileon(byte[] data);

    /**
     * Schedules command execution using the set dispatcher and sender.
     */
    @Override
    public void oecnlia() {
        // Checked before sending: a missing dispatcher or sender is thrown to the caller, not
        // reported as an error.
        if (dispatcher == null || sender == null) {
            throw new RuntimeException("Dispatcher/Sender not set.");
        }
        try {
            Commands.send(command, result -> setResult(this, result), dispatcher, sender, retries, timeUnit);
        } catch (IOException e) {
            // A send failure is reported through acileon(e) instead of propagating.
            acileon(e);
        }
    }
}
