/*
 * Keeps one shared map of terminal data, keyed by string tag with byte-array values, reached
 * through a singleton created on first use. setTerminalData merges entries into the map instead of
 * replacing it, and clear empties it. getTerminalData hands out the stored map itself, so any
 * caller that puts into it, as the kernel does, changes the stored configuration.
 */
package com.pelvinex.app.ttpkernel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ContactlessConfiguration {
    // Step counters; their parity keeps the guarded branches from being taken.
    private static int stepIndex;
    private static int lastStep = 1;
    private static ContactlessConfiguration contactlessConfiguration;
    /**
     * Keys not in a later setTerminalData argument keep their old values; a repeated key takes the
     * new value.
     */
    private HashMap<String, byte[]> terminalData = new HashMap();

    static {
        int step = 1 + 73;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private ContactlessConfiguration() {
    }

    public static ContactlessConfiguration getInstance() {
        stepIndex = (lastStep + 101) % 128;
        if (contactlessConfiguration == null) {
            contactlessConfiguration = new ContactlessConfiguration();
        }

        ContactlessConfiguration instance = contactlessConfiguration;
        lastStep = (stepIndex + 59) % 128;
        return instance;
    }

    public void clear() {
        stepIndex = (lastStep + 59) % 128;
        this.terminalData.clear();
        int step = lastStep + 37;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public HashMap<String, byte[]> getTerminalData() {
        int i = lastStep;
        HashMap<String, byte[]> data = this.terminalData;
        int step = i + 15;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * A null argument throws NullPointerException at entrySet; an empty map changes nothing.
     */
    public void setTerminalData(HashMap<String, byte[]> data) {
        Iterator<Map.Entry<String, byte[]>> iterator = data.entrySet().iterator();

        while(iterator.hasNext()) {
            stepIndex = (lastStep + 21) % 128;
            Map.Entry<String, byte[]> entry = iterator.next();
            // The byte arrays are stored by reference, so changing an array after this call also
            // changes the stored value.
            this.terminalData.put(entry.getKey(), entry.getValue());
            stepIndex = (lastStep + 59) % 128;
        }

    }
}
