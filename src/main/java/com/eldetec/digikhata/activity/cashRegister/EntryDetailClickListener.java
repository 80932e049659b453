/*
 * Routes clicks in EntryDetailActivity to one of five static handlers by mode: 0 play/pause, 1
 * audio download, 2 first image, 3 second image download, and 4 or any other value the third image
 * download.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;

public final class EntryDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final EntryDetailActivity activity;

    public EntryDetailClickListener(EntryDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each view gets its own instance with a fixed mode, so this mapping must stay in step
        // with the code that creates these listeners.
        switch(this.mode) {
            case 0:
                EntryDetailActivity.onPlayPauseClick(this.activity, view);
                return;
            case 1:
                EntryDetailActivity.onAudioDownloadClick(this.activity, view);
                return;
            case 2:
                EntryDetailActivity.onImageOneClick(this.activity, view);
                return;
            case 3:
                EntryDetailActivity.onImageTwoDownloadClick(this.activity, view);
                return;
            default:
                EntryDetailActivity.onImageThreeDownloadClick(this.activity, view);
        }
    }
}
