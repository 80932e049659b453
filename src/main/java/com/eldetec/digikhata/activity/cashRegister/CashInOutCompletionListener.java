/*
 * Sends a MediaPlayer's end-of-playback event to one of two static handlers on the cash-in/out
 * screen, picked by the code set at construction. Code 0 goes to the progress handler and every
 * other value to the general completion handler.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.media.MediaPlayer;

public final class CashInOutCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final CashInOutActivity activity;

    public CashInOutCompletionListener(CashInOutActivity cashInOutActivity, int i) {
        this.type = i;
        this.activity = cashInOutActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.type;
        CashInOutActivity cashInOutActivity = this.activity;
        MediaPlayer mediaPlayer2 = mediaPlayer;
        switch (i) {
            case 0:
                CashInOutActivity.onPlaybackProgressCompletion(cashInOutActivity, mediaPlayer2);
                return;
            default:
                CashInOutActivity.onMediaPlayerCompletion(cashInOutActivity, mediaPlayer2);
                return;
        }
    }
}
