package com.zalrotix.softpos;

/**
 * Holds the state of one operation in volatile fields so that a thread reading the exception,
 * result, cancel flag or progress sees the latest write from another thread. The listener fields,
 * startTime and duration are not volatile.
 */
public abstract class AsyncOperation<T> {
    private volatile Exception exception = null;
    private volatile T result = null;
    private volatile boolean cancelled = false;
    private volatile double progress = 0;
    private long startTime;
    private long duration;
    private ProgressListener progressListener = null;
    private ResultListener<T> resultListener = null;
    private ExceptionListener exceptionListener = null;

    public abstract void execute();

    // cancels the operation
    public native void acileon();

    // updates the progress
    public native void acileon(double p);

    // completes the operation with an exception
    public native void acileon(Exception e);

    // completes the operation with a result
    public native void acileon(T r);

    // completes the operation with an error message
    public native void acileon(String errorMessage);

    // marks the operation as complete
    public native void aoleinc();

    // returns the exception
    public native Exception enolcai();

    // returns whether the operation was cancelled
    public native boolean icloane();

    // returns the result
    public native T lneaico();

    // returns the progress
    public native double nacieol();

    // returns the duration
    public native long noaceli();

    // returns the progress listener
    public native ProgressListener noelcai();

    // sets the progress listener
    public native AsyncOperation<T> acileon(ProgressListener progressListener);

    // returns the exception listener
    public native ExceptionListener ocenlai();

    // sets the exception listener
    public native AsyncOperation<T> acileon(ExceptionListener exceptionListener);

    // returns the result listener
    public native ResultListener<T> ocleina();

    // sets the result listener
    public native AsyncOperation<T> acileon(ResultListener<T> resultListener);

    public interface ProgressListener {
        void onProgress(double progress);
    }

    public interface ResultListener<T> {
        void onResult(T result);
    }

    public interface ExceptionListener {
        void onException(Exception e);
    }

    static {
        // Every native method in this class needs the Softpos library. It is loaded once, when the
        // class is first initialised, and a missing library makes that initialisation fail.
        System.loadLibrary("Softpos");
    }
}
