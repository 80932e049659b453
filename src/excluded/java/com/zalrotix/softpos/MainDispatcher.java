/*
 * Holds one Dispatcher for the app and starts and stops it. startDispatcher runs the native
 * prepare step, builds a ChannelTransport over a FileStore in the app's files directory and a
 * ChecksumCalculator, and creates the auto-starting Dispatcher. It then attaches a state listener
 * and blocks until the dispatcher is running before calling the native init. stop waits for
 * termination and clears the field so the dispatcher can be started again. Instances come from the
 * native getInstance because the constructor is private.
 */
package com.zalrotix.softpos;

import android.content.Context;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Service;

import java.io.File;
import java.util.Objects;

public class MainDispatcher {
    private static final String TAG = "noliace";
    private static MainDispatcher instance;
    public Dispatcher dispatcher;
    private static final boolean DEBUG = false;

    public static native String getName();

    private native void prepare(final Context context);

    private void startDispatcher(Context context) {
        // A dispatcher that exists but is not running, such as after a failed start, still blocks
        // a new start here, and stop leaves it in place because isRunning returns false.
        if (this.dispatcher != null) {
            throw new IllegalStateException("Main Dispatcher already running.. ");
        }

        this.prepare(context);

        ChannelTransport transport = null;
        // If the store or transport cannot be built, startDispatcher throws and no Dispatcher
        // is created.
        try {
            // Settings live in <filesDir>/settings, and the same FileStore is passed as both of
            // the first two transport arguments.
            String baseDir = context.getFilesDir().getPath() + File.separator + "settings";
            FileStore store = new FileStore(baseDir);
            transport = new ChannelTransport(store, store, new ChecksumCalculator());
        } catch (Exception e) {
            throw new IllegalStateException("Unable to build channel transport", e);
        }

        this.dispatcher = new Dispatcher(transport, 1);
        this.dispatcher.setAutoStart(true);
        // With the direct executor, these callbacks run on whichever thread causes each state
        // change.
        dispatcher.addListener(new Service.Listener() {
            @Override
            public void starting() {
                super.starting();
                getName();
            }

            @Override
            public void running() {
                super.running();
                getName();
            }

            @Override
            public void stopping(final Service.State from) {
                super.stopping(from);
                getName();
            }

            @Override
            public void terminated(final Service.State from) {
                super.terminated(from);
                getName();
            }

            @Override
            public void failed(final Service.State from, final Throwable failure) {
                super.failed(from, failure);
                getName();
                Objects.toString(from);
                failure.getMessage();
            }
        }, MoreExecutors.directExecutor());
        dispatcher.startAsync();
        // Blocks until the service is running and throws IllegalStateException if it fails first,
        // in which case init is never reached.
        dispatcher.awaitRunning();

        this.init();
    }

    public native void init();

    public native void setFrame(Frame p0);

    public native Dispatcher getDispatcher();

    public native static MainDispatcher getInstance(Context context);

    public boolean isRunning() {
        return dispatcher != null && dispatcher.isRunning();
    }

    public void stop() {
        if (isRunning()) {
            dispatcher.stopAsync();
            dispatcher.awaitTerminated();
            // Clearing the field after termination lets startDispatcher run again.
            dispatcher = null;
        }
    }

    private MainDispatcher() {

    }

    static {
        System.loadLibrary("Softpos");
    }
}
