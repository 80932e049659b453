/*
 * Collects what a transaction produced: tag data split between a result map and an internal map,
 * the final outcome, and the last command APDU with its status word. setData sends each entry to
 * one map or the other by whether its key is in internalDataTags. One shared instance lives in a
 * static field: getInstance() creates it only when none exists, while getInstance(int) always
 * replaces it with a new one. The kernel clears it at the start of each transaction, and its
 * reader writes through setLastCommand and setLastSW.
 */
package com.pelvinex.app.ttpkernel;

import com.pelvinex.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ContactlessResult {
    private static ContactlessResult contactlessResult;
    // Step counters; their parity keeps the guarded branches from being taken.
    private static int stepIndex;
    /**
     * A copy made by setLastCommand, so later changes to the caller's array do not alter it.
     */
    private byte[] command;
    private HashMap<String, byte[]> resultData = null;
    /**
     * Keys in this list go to internalData; every other key goes to resultData. The first key is
     * used with its leading zero trimmed.
     */
    ArrayList<String> internalDataTags = new ArrayList<String>() {
        {
            add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
            add(Utils.shortToString((short) -8447));
            add(Utils.shortToString((short) -8446));
            add(Utils.shortToString((short) -8445));
        }
    };
    private HashMap<String, byte[]> internalData = null;
    /**
     * clear does not reset this, so a cleared result keeps the previous outcome until
     * setFinalOutcome runs.
     */
    private TtpOutcome finalOutcome = TtpOutcome.ABORTED;
    private byte[] status;
    private String error = null;
    private static int lastStep = 69 % 128;

    static {
        if (69 % 2 == 0) {
            throw null;
        }
    }

    public ContactlessResult() {
        resultData = new HashMap<>();
        internalData = new HashMap<>();
    }

    /**
     * Replaces the shared instance, so holders of the old object no longer see updates the kernel
     * writes through getInstance().
     */
    public static ContactlessResult getInstance(int i) {
        contactlessResult = new ContactlessResult();
        ContactlessResult created = contactlessResult;
        int step = lastStep + 67;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return created;
    }

    /**
     * Resets both maps, the command and the status word, but leaves finalOutcome and error
     * untouched.
     */
    public void clear() {
        int step = stepIndex + 115;
        lastStep = step % 128;
        if (step % 2 != 0) {
            this.resultData.clear();
            this.internalData.clear();
            this.command = null;
            this.status = null;
            return;
        }
        this.resultData.clear();
        this.internalData.clear();
        this.command = null;
        this.status = null;
        throw null;
    }

    /**
     * Returns the stored map itself; changes made by the caller change the result.
     */
    public HashMap<String, byte[]> getData() {
        int step = lastStep + 57;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        HashMap hashMap = this.resultData;
        lastStep = (stepIndex + 23) % 128;
        return hashMap;
    }

    @Deprecated
    public String getError() {
        int step = lastStep + 37;
        stepIndex = step % 128;
        switch (step % 2) {
            case 0:
                return this.error;
            default:
                throw null;
        }
    }

    public TtpOutcome getFinalOutcome() {
        int step = lastStep + 115;
        stepIndex = step % 128;
        TtpOutcome ttpOutcome = this.finalOutcome;
        if (step % 2 != 0) {
            ttpOutcome = this.finalOutcome;
            int unused = 52 / 0;
        }
        return ttpOutcome;
    }

    /**
     * Returns the stored map itself; it holds only keys from internalDataTags.
     */
    public HashMap<String, byte[]> getInternalData() {
        int i = stepIndex;
        HashMap hashMap = this.internalData;
        int step = i + 49;
        lastStep = step % 128;
        if (step % 2 == 0) {
            int unused = 65 / 0;
        }
        return hashMap;
    }

    public byte[] getLastApdu() {
        int step = lastStep + 111;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        byte[] apdu = this.command;
        lastStep = (stepIndex + 101) % 128;
        return apdu;
    }

    /**
     * Null until setLastSW runs after a clear.
     */
    public byte[] getLastSW() {
        int i = stepIndex;
        byte[] sw = this.status;
        lastStep = (i + 83) % 128;
        return sw;
    }

    /**
     * Merges rather than replaces: a repeated key takes the new value, and entries already stored
     * are kept. Null values are stored as they are, and a null map throws NullPointerException.
     */
    public void setData(HashMap<String, byte[]> data) {
        Iterator<Map.Entry<String, byte[]>> iterator = data.entrySet().iterator();
        stepIndex = (lastStep + 77) % 128;
        while (true) {
            switch (iterator.hasNext() ? 1 : 0) {
                case 0:
                    lastStep = (stepIndex + 101) % 128;
                    return;
                default:
                    Map.Entry<String, byte[]> entry = iterator.next();
                    if (this.internalDataTags.contains(entry.getKey())) {
                        int step = stepIndex + 125;
                        lastStep = step % 128;
                        switch (step % 2) {
                            case 0:
                                this.internalData.put(entry.getKey(), entry.getValue());
                                throw null;
                            default:
                                this.internalData.put(entry.getKey(), entry.getValue());
                                break;
                        }
                    } else {
                        this.resultData.put(entry.getKey(), entry.getValue());
                    }
            }
        }
    }

    @Deprecated
    public void setError(String error) {
        lastStep = (stepIndex + 81) % 128;
        this.error = error;
        int step = lastStep + 17;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 59 / 0;
        }
    }

    public void setFinalOutcome(TtpOutcome finalOutcome) {
        int step = lastStep + 81;
        stepIndex = step % 128;
        switch (step % 2) {
            case 0:
                this.finalOutcome = finalOutcome;
                return;
            default:
                this.finalOutcome = finalOutcome;
                throw null;
        }
    }

    /**
     * A null apdu throws NullPointerException when its length is read.
     */
    public void setLastCommand(byte[] apdu) {
        stepIndex = (lastStep + 83) % 128;
        this.command = new byte[apdu.length];
        Utils.arrayCopy(apdu, (short) 0, this.command, (short) 0, (short) apdu.length);
        int step = lastStep + 63;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 80 / 0;
        }
    }

    /**
     * Keeps the last two bytes of the response. For example, a 10-byte response gives offset 8,
     * copying bytes 8 and 9; a response of exactly two bytes is copied from offset 0.
     */
    public void setLastSW(byte[] response) {
        int swoffset = 0;
        if (response.length > 2) {
            lastStep = (stepIndex + 1) % 128;
            swoffset = response.length - 2;
            stepIndex = (lastStep + 69) % 128;
        }
        this.status = new byte[2];
        Utils.arrayCopy(response, (short) swoffset, this.status, (short) 0, (short) 2);
    }

    /**
     * Creates the shared instance on first use and returns the same object afterwards, until
     * getInstance(int) replaces it.
     */
    public static ContactlessResult getInstance() {
        int step = stepIndex + 59;
        lastStep = step % 128;
        if (step % 2 == 0) {
            ContactlessResult existing = contactlessResult;
            int unused = 13 / 0;
            if (existing != null) {
                ContactlessResult current = contactlessResult;
                lastStep = (stepIndex + 15) % 128;
                return current;
            }
        } else if (contactlessResult != null) {
            ContactlessResult current = contactlessResult;
            lastStep = (stepIndex + 15) % 128;
            return current;
        }
        contactlessResult = new ContactlessResult();
        ContactlessResult created = contactlessResult;
        lastStep = (stepIndex + 15) % 128;
        return created;
    }
}
