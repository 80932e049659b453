/*
 * Forwards MediaPlayer completion to one of two static EntryDetailActivity handlers, chosen by a
 * mode fixed at construction: mode 0 goes to onPlaybackCompleted and every other value to
 * onPlaybackStopped.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.media.MediaPlayer;

public final class EntryDetailCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final EntryDetailActivity activity;

    public EntryDetailCompletionListener(EntryDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch(this.mode) {
            case 0:
                EntryDetailActivity.onPlaybackCompleted(this.activity, mediaPlayer);
                return;
            // Any mode other than 0, including negative values, lands here.
            default:
                EntryDetailActivity.onPlaybackStopped(this.activity, mediaPlayer);
        }
    }
}
