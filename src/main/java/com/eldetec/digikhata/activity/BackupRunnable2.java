package com.eldetec.digikhata.activity;

import org.json.JSONArray;

/**
 * Kind 0 applies a restored array and kind 1 a fetched one, both on BackupActivity.
 */
public final class BackupRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public BackupRunnable2(Object target, int kind, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                BackupActivity.applyFetchedArray((BackupActivity)this.target, (JSONArray)this.argument, this.flag);
                return;
            }
            // Empty case falls through to applyRestoredArray after the switch.
            case 0: 
        }
        BackupActivity.applyRestoredArray((BackupActivity)this.target, (JSONArray)this.argument, this.flag);
    }
}
