/*
 * Forwards MediaPlayer completion events to one of two static BankTransactionDetailActivity
 * handlers, passing along the stored activity and the finished player; kind 0 picks the first
 * handler and every other value picks the second.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.media.MediaPlayer;

public final class BankDetailCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int     kind;
    public final BankTransactionDetailActivity activity;

    public BankDetailCompletionListener(BankTransactionDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                BankTransactionDetailActivity.onFirstPlaybackCompleted(activity, mediaPlayer);
                return;
            default:
                BankTransactionDetailActivity.onSecondPlaybackCompleted(activity, mediaPlayer);
        }
    }
}
