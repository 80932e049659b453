package com.eldetec.digikhata.activity;

import org.json.JSONArray;

/**
 * Kind 0 handles the server's reply to an expense category upload and kind 1 the reply to an
 * expense transaction upload, both on BackupActivity.
 */
public final class BackupExpenseResponseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public BackupExpenseResponseRunnable(Object target, int kind, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                BackupActivity.processExpenseTrxResponse((BackupActivity)this.target, (JSONArray)this.argument, this.flag);
                return;
            }
            // Empty case falls through to processExpenseCategoryResponse after the switch.
            case 0: 
        }
        BackupActivity.processExpenseCategoryResponse((BackupActivity)this.target, (JSONArray)this.argument, this.flag);
    }
}
