/*
 * Drives a payment transaction over an NFC session. The constructor first sets the date and time
 * through a SetDateTime command. It then installs one Callbacks instance on both the transaction
 * context and the event router. Last, it registers the EventCommand factory for code 128 on the
 * session's command router, along with a listener for EventCommand objects. applyParameters copies
 * amounts, balances, category, type, currency and merchant data into the shared context. Starting
 * the transaction and querying its state are native.
 */
package com.zalrotix.softpos;

import android.icu.util.Calendar;

import androidx.camera.core.impl.h_2;
import androidx.lifecycle.LifecycleOwner;

import com.zalrotix.administrative.commands.SetDateTime;
import com.zalrotix.softpos.payment.api.interfaces.NFCListener;
import com.zalrotix.softpos.payment.api.interfaces.TransactionEventListener;
import com.zalrotix.softpos.payment.error.TransactionException;
import com.zalrotix.softpos.payment.model.transaction.TransactionEndStatus;
import com.zalrotix.softpos.payment.model.transaction.TransactionParameters;
import com.zalrotix.softpos.payment.observer.LibraryLifecycleObserver;
import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

public class TransactionHandler {
    private static final String TAG = "ioenalc";
    /**
     * Index of the byte taken from the category code in applyParameters.
     */
    private static final int ZERO = 0;

    private List<TlvItem> tlvItems;

    /**
     * The listener for transaction events.
     */
    private TransactionEventListener eventListener;

    /**
     * The transaction end status.
     */
    private TransactionEndStatus endStatus;

    private boolean finished;

    /**
     * The session's core supplies the command router used both by SetDateTime and for registering
     * EventCommand handling.
     */
    private final NfcSession session;
    private final TransactionContext transactionContext;
    private final EventSink sink;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Inner, non-static class, so each instance is bound to its handler. It implements both
     * EventHandler and CommandEventListener, so one object receives raw events, parsed responses
     * and command results; every handler is native.
     */
    public class Callbacks implements EventHandler, CommandEventListener {
        static {
            System.loadLibrary("Softpos");
        }

        @Override
        public native void onEvent(RawEvent event);

        @Override
        public native void onEvent(CardEvent event);

        @Override
        public native void onEvent(TlvResponseParser event);

        @Override
        public native void onEvent(CardDataResponse event);

        @Override
        public native void onEvent(TlvResult event);

        @Override
        public native void onEvent(DisplayEvent event);

        @Override
        public native void onCommand(MenuRequest event);

        @Override
        public native void onEvent(CvmEvent event);

        @Override
        public native void onEvent(ProcessingResult event);

        @Override
        public native void onCommand(CounterResult event);

        @Override
        public native void onEvent(PinEvent event);

        @Override
        public native void onCommand(SelectionEvent event);

        @Override
        public native void onCommand(AmountEvent event);

        @Override
        public native void onCommand(ErrorEvent event);

        @Override
        public native void onEvent(ResultEvent event);

        @Override
        public native void onCommand(CapabilitiesResult event);

        @Override
        public native void onEvent(TransactionContext.Stage stage, StatusEvent event);

        @Override
        public native void onEvent(TransactionCommand command);

    }

    /**
     * Native handler for EventCommand objects; outside code reaches it through the static handle
     * method.
     */
    private native void acileon(EventCommand eventCommand);

    /**
     * Adds a LibraryLifecycleObserver holding this handler to the owner's lifecycle, so lifecycle
     * changes of the owner reach the observer.
     */
    private void observe(LifecycleOwner owner) {
        LibraryLifecycleObserver observer = new LibraryLifecycleObserver(this);
        owner.getLifecycle().addObserver(observer);
    }

    private native void acileon(boolean val);

    private native void acileon(int value);

    /**
     * Initializes the date and time through a SetDateTime command.
     */
    private void initDateTime()
    {
        // Builds the executor from the session core's router and the core itself, passing the
        // current time from Calendar.getInstance(), and runs it at once.
        SetDateTime.getExecutor(session.getCore().getRouter(), session.getCore(), Calendar.getInstance().getTime())
                .execute();
    }
    /**
     * Native entry point taking the parameters, the NFC and event listeners and a lifecycle owner;
     * it can fail with TransactionException.
     */
    public native void acileon(TransactionParameters parameters, NFCListener nfcListener, TransactionEventListener eventListener, LifecycleOwner owner) throws TransactionException;

    public native boolean aoleinc();
    public native boolean noaceli();

    public TransactionHandler(NfcSession session, TransactionContext context, EventRouter router, EventSink sink) {
        this.transactionContext = context;
        this.session = session;
        this.sink = sink;

        // session must already be assigned because initDateTime reads it; calling this first would
        // throw NullPointerException. Date setup also runs before any callbacks are installed.
        initDateTime();

        // Initialize transaction callbacks.
        Callbacks callbacks = new Callbacks();
        // The same Callbacks object goes to the context and to the router, so both feed one set of
        // handlers.
        context.setCallbacks(callbacks);
        // The router is initialized before its callbacks are set.
        router.init();
        router.setCallbacks(callbacks);
        // Maps code 128 to EventCommand.FACTORY, so that dispatch can turn packets with that code
        // into EventCommand objects.
        session.getCore().getRouter().acileon(128, EventCommand.FACTORY);
        // Listens for EventCommand objects with an h_2 callback built from this handler and 6.
        session.getCore().getRouter().acileon(EventCommand.class, new h_2(this, 6));
    }

    /**
     * Copies the transaction parameters into the shared context; the context, not this handler,
     * holds them afterwards.
     */
    private void applyParameters(TransactionParameters params) {
        transactionContext.setAmount(params.getAmount());
        transactionContext.setAmountOther(params.getAmountOther());

        transactionContext.setBalanceBefore(params.getBalanceBefore());
        transactionContext.setBalanceAfter(params.getBalanceAfter());

        // Only the first byte of getCategoryCode().getBytes() is kept; an empty array would throw
        // ArrayIndexOutOfBoundsException here.
        transactionContext.setCategoryCode(params.getCategoryCode().getBytes()[ZERO]);
        transactionContext.setType(params.getType());

        // The numeric currency code is stored as its decimal string, for example 978 becomes
        // "978", while the minor unit is passed through unchanged.
        transactionContext.setCurrencyNumeric(String.valueOf(params.getCurrencyCode().getNumeric()));
        transactionContext.setCurrencyMinorUnit(params.getCurrencyCode().getMinorUnit());

        transactionContext.setMerchantData(params.getMerchantData());

        // Flag A is set true and flags B to D false on every call, whatever the parameters hold.
        transactionContext.setFlagA(true);
        transactionContext.setFlagB(false);
        transactionContext.setFlagC(false);
        transactionContext.setFlagD(false);
    }

    /**
     * Static bridge that hands the command to the private native handler of the given instance.
     */
    public static void handle(TransactionHandler transactionHandler, EventCommand eventCommand) {
        transactionHandler.acileon(eventCommand);
    }

    /**
     * These static natives take the handler as their first argument; the overloads differ by an
     * extra status, list or boolean argument.
     */
    public static native TransactionEndStatus acileon(TransactionHandler transactionHandler, TransactionEndStatus transactionEndStatus);

    public static native NfcSession enolcai(TransactionHandler transactionHandler);

    public static native String acileon();

    public static native List acileon(TransactionHandler transactionHandler);

    public static native List acileon(TransactionHandler transactionHandler, List list);

    public static native boolean acileon(TransactionHandler transactionHandler, boolean z);

    public static native TransactionEndStatus aoleinc(TransactionHandler transactionHandler);

    public static native TransactionEventListener noaceli(TransactionHandler transactionHandler);
}
