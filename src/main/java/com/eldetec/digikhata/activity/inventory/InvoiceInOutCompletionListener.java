package com.eldetec.digikhata.activity.inventory;

import android.media.MediaPlayer;

// Forwards media playback completion to InvoiceInOutActivity.
public final class InvoiceInOutCompletionListener implements MediaPlayer.OnCompletionListener 
{
    public final int action;
    public final InvoiceInOutActivity activity;

    public InvoiceInOutCompletionListener(InvoiceInOutActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onCompletion(MediaPlayer player) {
        int action = this.action;
        InvoiceInOutActivity activity = this.activity;
        // Index 0 runs stopPlaybackAnimation and any other value runs
        // onPlaybackCompleted. Each receives the player that finished.
        switch (action) {
            case 0: InvoiceInOutActivity.stopPlaybackAnimation(activity, player); break;
            default: InvoiceInOutActivity.onPlaybackCompleted(activity, player); break;
        }
    }
    
}
