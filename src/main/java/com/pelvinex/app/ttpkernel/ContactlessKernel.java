/*
 * Runs one contactless transaction through VACThinClient and turns its outcome into a
 * ContactlessResult. performTransaction takes the terminal data from ContactlessConfiguration,
 * fills a Transaction with amount, transaction type and an EmvReader that relays each APDU to the
 * caller's NfcTransceiver, and starts the transaction. It then reads the CVM, the result TLVs and
 * the final status back from that Transaction into the shared result. The static maps translate
 * the thin client's status and CVM strings into TtpOutcome and TtpCVMKernelOutcome values.
 * getInstance(Context) must succeed once before getInstance() returns a kernel.
 */
package com.pelvinex.app.ttpkernel;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.pelvinex.vac.tc.VACThinClient;
import com.pelvinex.vac.tc.emvconverter.EmvReader;
import com.pelvinex.vac.tc.emvconverter.Transaction;
import com.pelvinex.vac.tc.emvconverter.Utils;

import java.util.HashMap;
import java.util.Map;

public class ContactlessKernel {
    private static final String LOG_TAG = "ContactlessKernel";
    /**
     * Holds the version bytes under the tag built from -8446; it stays null until init succeeds,
     * which getInstance(Context) uses to decide whether to cache the instance.
     */
    private static HashMap<String, byte[]> kernelInfoData;
    private static Context context;
    /**
     * Static so the inner reader can record commands and status words on the result of the
     * transaction in progress.
     */
    private static ContactlessResult result;
    /**
     * A finalStatus that is not a key here makes get return null, so the result's outcome becomes
     * null.
     */
    private static HashMap<String, TtpOutcome> responseMap = new HashMap<String, TtpOutcome>() {
        {
            put("COMPLETED", TtpOutcome.COMPLETED);
            put("TERMINATED", TtpOutcome.ABORTED);
            put("DECLINED", TtpOutcome.DECLINED);
            put("TRYAGAIN", TtpOutcome.SELECTAGAIN);
            put("TRYNEXT", TtpOutcome.TRYNEXT);
        }
    };
    /**
     * A cvm string that is not a key here makes get return null, and the getValue call then
     * throws, which performTransaction's catch turns into ABORTED.
     */
    private static HashMap<String, TtpCVMKernelOutcome> cvmResultMap = new HashMap<String, TtpCVMKernelOutcome>() {
        {
            put("CVMNotRequired", TtpCVMKernelOutcome.CVM_NOT_REQUIRED);
            put("CVMSignature", TtpCVMKernelOutcome.SIGNATURE);
            put("CVMOnlinePIN", TtpCVMKernelOutcome.ONLINE_PIN);
            put("CVMDeclined", TtpCVMKernelOutcome.CVM_DECLINED);
        }
    };
    private static ContactlessKernel contactlessKernel = null;
    // Step counters; their parity keeps the guarded branches from being taken.
    private static int stepIndex;
    private static int lastStep = 1;
    /**
     * Replaced on each performTransaction call; the inner reader always uses the one from the
     * latest call.
     */
    private NfcTransceiver nfcTransceiver;

    static {
        lastStep = (stepIndex + 113) % 128;
    }

    /**
     * An exception during init is only printed. If it is thrown before kernelInfoData is assigned,
     * getKernelData returns null until a later getInstance call initialises successfully.
     */
    private ContactlessKernel(Context ctx) {
        context = ctx;
        try {
            VACThinClient.getInstance().init(context, "", "", null);
            kernelInfoData = new HashMap<>();
            kernelInfoData.put(Utils.shortToString((short) -8446), Version.getVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies keys and value references into the ArrayMap form that startTransaction takes; the
     * source map is left unchanged.
     */
    private ArrayMap<Object, Object> convertToArrayMap(HashMap<String, byte[]> data) {
        ArrayMap<Object, Object> rArrayMap = new ArrayMap<>();
        stepIndex = (lastStep + 47) % 128;
        for (Map.Entry<String, byte[]> entry : data.entrySet()) {
            lastStep = (stepIndex + 113) % 128;
            rArrayMap.put(entry.getKey(), entry.getValue());
        }
        return rArrayMap;
    }

    /**
     * The Context is taken only on the first successful call; contexts passed later are ignored.
     */
    public static ContactlessKernel getInstance(Context ctx) {
        lastStep = (stepIndex + 49) % 128;
        if (contactlessKernel == null) {
            ContactlessKernel kernel = new ContactlessKernel(ctx);
            // If init failed, the new kernel is returned but not cached, so the next call builds
            // another one and tries init again.
            if (kernelInfoData == null) {
                return kernel;
            }
            contactlessKernel = kernel;
            stepIndex = (lastStep + 113) % 128;
        }
        return contactlessKernel;
    }

    /**
     * Looks up the tag built from 156 as given, then with its leading zero trimmed. The first byte
     * picks the type: 0 gives "Payment" and 32 gives "Refund". A missing tag, an empty value or
     * any other first byte gives null.
     */
    private String getTransactionType(HashMap<String, byte[]> data) {
        byte[] dataBytes = data.get(Utils.shortToString((short) 156));
        if (dataBytes == null) {
            dataBytes = data.get(Utils.trimLeadingZero(Utils.shortToString((short) 156)));
        }
        if (dataBytes != null) {
            int step = stepIndex;
            int next = step + 97;
            lastStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            if (dataBytes.length <= 0) {
                return null;
            }
            switch (dataBytes[0]) {
                case 0:
                    step += 91;
                    lastStep = step % 128;
                    return "Payment";
                case 32:
                    return "Refund";
            }
        }
        return null;
    }

    /**
     * Marks the shared result as aborted, then passes its own result data back through setData,
     * which writes the same entries into its result map again.
     */
    private ContactlessResult setTerminate() {
        ContactlessResult rContactlessResult;
        HashMap<String, byte[]> data;
        byte[] ut = new byte[0];
        int step = lastStep + 93;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            rContactlessResult = ContactlessResult.getInstance();
            data = rContactlessResult.getData();
            ut[0] = 95;
        } else {
            rContactlessResult = ContactlessResult.getInstance();
            data = rContactlessResult.getData();
        }
        rContactlessResult.setFinalOutcome(TtpOutcome.ABORTED);
        rContactlessResult.setData(data);
        int next = lastStep + 51;
        stepIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return rContactlessResult;
    }

    /**
     * Returns the stored map itself; it is null while init has not yet succeeded.
     */
    public HashMap<String, byte[]> getKernelData() {
        int i = stepIndex;
        HashMap hashMap = kernelInfoData;
        lastStep = (i + 105) % 128;
        return hashMap;
    }

    public ContactlessResult performTransaction(NfcTransceiver nfcTransceiver, ContactlessConfiguration configuration) {
        this.nfcTransceiver = nfcTransceiver;
        // The terminal data comes from the ContactlessConfiguration singleton, and mCdata is that
        // stored map, not a copy.
        HashMap<String, byte[]> mCdata = ContactlessConfiguration.getInstance().getTerminalData();
        result = ContactlessResult.getInstance();
        // Empties the previous transaction's data, command and status so that they do not carry
        // over into this result.
        result.clear();
        try {
            Transaction transactionind = new Transaction();
            transactionind.amount = Utils.getHexString(mCdata.get(Utils.shortToString((short) -24830)));
            transactionind.transactionType = getTransactionType(mCdata);
            transactionind.emvReader = new ContactlessEmvReader((byte) 0);
            // A missing tag built from -8447 gets a six-byte default. Since mCdata is the stored
            // configuration map, the default stays there for later transactions.
            if (mCdata.get(Utils.shortToString((short) -8447)) == null) {
                stepIndex = (lastStep + 77) % 128;
                mCdata.put(Utils.shortToString((short) -8447), new byte[]{-103, -103, -103, -103, -103, -103});
            }
            // The Transaction's cvm, resultTlv and finalStatus are read right after this call
            // returns, so the code relies on them being filled by then.
            VACThinClient.getInstance().startTransaction(context, transactionind, new ContactlessTransactionCallback((byte) 0), convertToArrayMap(mCdata));
            String cvmTag = Utils.shortToString((short) -8445);
            byte[] cvmTlv = null;
            // With no CVM, cvmTlv stays null and the tag is still put with a null value, which
            // setData stores as it is.
            if (transactionind.cvm != null) {
                cvmTlv = Utils.toTlv(cvmTag, new byte[]{cvmResultMap.get(transactionind.cvm).getValue()});
                lastStep = (stepIndex + 39) % 128;
            }
            transactionind.resultTlv.put(cvmTag, cvmTlv);
            String key = Utils.shortToString((short) -8447);
            // Copies the -8447 value from the configuration, including any default added above,
            // into the result TLVs.
            transactionind.resultTlv.put(key, ContactlessConfiguration.getInstance().getTerminalData().get(key));
            result.setData(transactionind.resultTlv);
            result.setFinalOutcome(responseMap.get(transactionind.finalStatus));
        } catch (Exception e) {
            result = ContactlessResult.getInstance();
            result.setFinalOutcome(TtpOutcome.ABORTED);
            e.printStackTrace();
        }
        // Runs after both success and failure, before the result is returned.
        VACThinClient.getInstance().clearInternalData();
        return result;
    }

    /**
     * Returns null until getInstance(Context) has cached a kernel.
     */
    public static ContactlessKernel getInstance() {
        int step = lastStep + 91;
        stepIndex = step % 128;
        ContactlessKernel instance;
        if (step % 2 != 0) {
            instance = contactlessKernel;
            int unused = 10 / 0;
        } else {
            instance = contactlessKernel;
        }
        int next = stepIndex + 3;
        lastStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Bridges the thin client's card calls to this kernel's current NfcTransceiver. start always
     * reports success, and both interface methods return 1.
     */
    public final class ContactlessEmvReader extends EmvReader {

        private ContactlessEmvReader() {
        }

        public ContactlessEmvReader(byte b) {
            this();
        }

        @Override
        public final boolean start() {
            lastStep = (stepIndex + 83) % 128;
            stepIndex = (lastStep + 53) % 128;
            return true;
        }

        @Override
        public final void stop() {
            lastStep = (stepIndex + 59) % 128;
        }

        @Override
        public final void sendCancel() {
            lastStep = (stepIndex + 31) % 128;
        }

        @Override
        public final byte[] sendAndReceive(byte[] transceive) throws Exception {
            stepIndex = (lastStep + 111) % 128;
            result.setLastCommand(transceive);
            byte[] response = ContactlessKernel.this.nfcTransceiver.transceive(transceive);
            result.setLastSW(response);
            stepIndex = (lastStep + 35) % 128;
            return response;
        }

        @Override
        public final boolean isCardPresent() {
            stepIndex = (lastStep + 107) % 128;
            boolean isCardPresent = ContactlessKernel.this.nfcTransceiver.isCardPresent();
            int step = lastStep + 29;
            stepIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return isCardPresent;
        }

        @Override
        public final int getInterfaceType() {
            stepIndex = (lastStep + 15) % 128;
            int step = stepIndex + 13;
            lastStep = step % 128;
            if (step % 2 == 0) {
                int unused = 38 / 0;
            }
            return 1;
        }

        @Override
        public final void updateActivity(Activity activity) {
            int step = stepIndex + 101;
            lastStep = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }

        @Override
        public final int getActiveInterface() {
            int step = stepIndex + 53;
            lastStep = step % 128;
            if (step % 2 == 0) {
                int unused = 15 / 0;
            }
            return 1;
        }
    }

    /**
     * The callbacks change only counters. The outcome is read from the Transaction after
     * startTransaction returns, not delivered through this callback.
     */
    public final class ContactlessTransactionCallback implements VACThinClient.TransactionCallback {
        private ContactlessTransactionCallback() {
        }

        public ContactlessTransactionCallback(byte b) {
            this();
        }

        @Override
        public final void onFailure(int code, Transaction transaction) {
            int step = lastStep + 51;
            stepIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void onProgress(int code, Transaction transaction) {
            int step = stepIndex + 5;
            lastStep = step % 128;
            if (step % 2 == 0) {
                int unused = 30 / 0;
            }
        }

        @Override
        public final void onCVM(int code, Transaction transaction) {
            stepIndex = (lastStep + 107) % 128;
        }

        @Override
        public final void onComplete(int code, Transaction transaction) {
            int step = stepIndex + 49;
            lastStep = step % 128;
            if (step % 2 == 0) {
                int unused = 12 / 0;
            }
        }
    }
}
