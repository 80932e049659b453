/*
 * Runs a list of asynchronous operations one after another and finishes with the list itself as
 * its result. runNext starts the next operation after routing its listeners through this sequence,
 * and the native execute, notify and deliver methods handle the callbacks. The static onResult,
 * onError and onProgress methods give outside code access to the private notify methods. The
 * iterator is created once in the constructor and runNext only moves it forward.
 */
package com.zalrotix.softpos;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

public class SequenceOperation extends AsyncOperation<List<AsyncOperation>> {

    private List<AsyncOperation> operations;
    private ListIterator<AsyncOperation> iterator;
    private boolean active = true;

    public SequenceOperation(List<AsyncOperation> operations) {
        this.operations = operations;

        iterator = operations.listIterator();
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so operations cannot be added
     * to or removed from it.
     */
    public SequenceOperation(AsyncOperation<?>... operations) {
        this(Arrays.asList(operations));
    }

    public native SequenceOperation setSequential(boolean sequential);

    public native List<AsyncOperation> getOperations();

    public native int getIndex();

    @Override
    public native void execute();

    private void runNext() {
        if (iterator.hasNext()) {
            AsyncOperation next = iterator.next();

            // The operation's own error and result listeners are read before they are replaced, so
            // each wrapper can hand them to notifyError or notifyResult; its progress listener is
            // replaced without being kept.
            ErrorListener nextErrorListener = next.getErrorListener();
            ResultListener nextResultListener = next.getResultListener();

            next.setErrorListener(e -> {
                notifyError(nextErrorListener, e);
            });

            next.setResultListener(data -> {
                notifyResult(nextResultListener, data);
            });

            next.setProgressListener(progress -> {
                notifyProgress(progress);
            });

            next.start();
        } else {
            // When no operations are left, or the list was empty from the start, the result is the
            // same list object passed to the constructor.
            setResult(operations);
        }
    }

    private native void notifyProgress(final double p0);

    private native void notifyError(final AsyncOperation.ErrorListener p0, final Exception p1);

    private native void notifyResult(final AsyncOperation.ResultListener p0, final Object p1);

    private native void deliverError(final Exception p0, final AsyncOperation.ErrorListener p1);

    private native void deliverResult(final Object p0, final AsyncOperation.ResultListener p1);

    public static void onResult(final SequenceOperation sequenceOperation, final ResultListener listener, Object data) {
        sequenceOperation.notifyResult(listener, data);
    }

    public static void onError(SequenceOperation sequenceOperation, ErrorListener errorListener, Exception e) {
        sequenceOperation.notifyError(errorListener, e);
    }

    public static void onProgress(SequenceOperation sequenceOperation, double progress) {
        sequenceOperation.notifyProgress(progress);
    }

    static {
        System.loadLibrary("Softpos");
    }
}
