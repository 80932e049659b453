/*
 * Asynchronous operation with an Integer result that drives a CommandExecutor built by
 * ExecutorFactory from this operation's dispatcher and sender. startExecutor applies the timeout,
 * routes byte-array results to the native acileon(byte[]) and errors to aoleinc(Exception), then
 * starts the executor.
 */
package com.zalrotix.softpos;

import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class OutputStreamOperation extends AsyncOperation<Integer> {
    static {
        System.loadLibrary("Softpos");
    }

    private int count = 0;
    private final Dispatcher dispatcher;
    private final Sender sender;
    private final int retries;
    private final OutputStream output;

    public int timeout = 2000;
    /**
     * Static, so changing the unit affects every instance, while timeout is set per instance.
     */
    public static TimeUnit timeUnit = TimeUnit.MILLISECONDS;


    public static void deliverBytes(OutputStreamOperation target, byte[] bytes) { target.acileon(bytes); }

    public static void deliverError(OutputStreamOperation target, Exception e) { target.aoleinc(e); }

    public OutputStreamOperation(Dispatcher dispatcher, Sender sender, int retries, OutputStream output) {
        this.dispatcher = dispatcher;
        this.sender = sender;
        this.retries = retries;
        this.output = output;
    }

    private native void acileon(byte[] bytes);

    private native void aoleinc(Exception e);

    private void startExecutor() {
        CommandExecutor executor = ExecutorFactory.getExecutor(dispatcher, sender);
        executor.acileon(timeout, timeUnit);
        // The raw listener result is cast to byte[]; any other result type raises
        // ClassCastException inside the listener.
        executor.setResultListener((AsyncOperation.ResultListener) result -> deliverBytes(this, (byte[]) result));
        executor.setErrorListener((AsyncOperation.ErrorListener) error -> deliverError(this, (Exception) error));

        // Calls CommandExecutor's acileon(int timeout, int limit) overload with 1 and -1; -1 is
        // also CommandExecutor's own default for limit.
        executor.acileon(1, -1);
        // Every setting and listener is applied before start().
        executor.start();
    }

    public native OutputStreamOperation acileon(int maxPacketSize);

    @Override
    public native void oecnlia();
}
