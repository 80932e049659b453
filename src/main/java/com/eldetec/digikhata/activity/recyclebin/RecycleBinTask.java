/*
 * Packs an activity, an item list, a text and a progress dialog into a Runnable, so that a delete
 * step can be handed to anything that runs Runnables. All four values are passed on unchanged.
 */
package com.eldetec.digikhata.activity.recyclebin;

import android.app.ProgressDialog;

import java.util.ArrayList;

// Runs one of the activity's delete steps, chosen by mode.
public final class RecycleBinTask implements Runnable {
    public final RecycleBinNewActivity activity;
    public final ArrayList items;
    public final int mode;
    public final ProgressDialog progressDialog;
    public final String text;

    public RecycleBinTask(RecycleBinNewActivity activity, ArrayList items, String text, ProgressDialog progressDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.text = text;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        // Mode 0 calls startDeleteThread, and every other mode calls runDeleteLoop directly; both
        // receive the same four values.
        switch (this.mode) {
            case 0:
                RecycleBinNewActivity.startDeleteThread(this.activity, this.items, this.text, this.progressDialog);
                return;
            default:
                RecycleBinNewActivity.runDeleteLoop(this.activity, this.items, this.text, this.progressDialog);
                return;
        }
    }
}
