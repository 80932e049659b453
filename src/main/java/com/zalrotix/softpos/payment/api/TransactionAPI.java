package com.zalrotix.softpos.payment.api;

import androidx.lifecycle.LifecycleOwner;

import com.zalrotix.softpos.payment.api.interfaces.NFCListener;
import com.zalrotix.softpos.payment.api.interfaces.TransactionEventListener;
import com.zalrotix.softpos.payment.error.TransactionException;
import com.zalrotix.softpos.payment.model.transaction.TransactionParameters;

import java.io.IOException;

/**
 * All methods are static and act on one current transaction. sendDET answers the onDekRequest
 * callback of the TransactionEventListener passed to startTransaction. sendPin and sendPinCancel
 * report what the user did at PIN entry. cancelTransaction reports through its return value
 * whether there was anything to cancel. isTransactionActive lets callers check first rather than
 * rely on an exception.
 */
public class TransactionAPI {
    /**
     * Start the transaction.
     *
     * @param parameters Transaction options.
     * @param nfcListener Callbacks for the NFC.
     * @param transactionEventListener Transaction events.
     * @param lifecycleOwner Lifecycle owner of the transaction.
     * @throws TransactionException Failed to start the transaction.
     */
    public static native void startTransaction(TransactionParameters parameters, NFCListener nfcListener,
                                              TransactionEventListener transactionEventListener, LifecycleOwner lifecycleOwner) throws TransactionException;

    /**
     * Check if the transaction is currently running.
     *
     * @return Is the transaction active now.
     */
    public static native boolean isTransactionActive();

    /**
     * Cancel the current transaction.
     *
     * @return Whether a transaction was cancelled.
     */
    public static native boolean cancelTransaction();

    /**
     * Handling the response from the onDekRequest callback.
     *
     * @param treatedDek Processed Data Encryption Key (DEK).
     * @throws IOException Failed to process DEK.
     */
    public static native void sendDET(byte[] treatedDek) throws IOException;

    /**
     * It should be called when the user enters a pinCode.
     *
     * @param pinCode Pin-code entered byte array.
     * @throws IOException Failed to handle entered pinCode.
     */
    public static native void sendPin(byte[] pinCode) throws IOException;

    /**
     * Calling when the user refuses to enter the pinCode.
     *
     * @throws IOException Failed to handle canceled pin code input.
     */
    public static native void sendPinCancel() throws IOException;

    static {
        System.loadLibrary("Softpos");
    }
}
