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
        // Index 0 runs lambda$promptForPlayoutMode$4 and any other value runs
        // lambda$startPlaybackWithSpeedSupport$5. Each receives the player that finished.
        switch (action) {
            case 0: InvoiceInOutActivity.lambda$promptForPlayoutMode$4(activity, player); break;
            default: InvoiceInOutActivity.lambda$startPlaybackWithSpeedSupport$5(activity, player); break;
        }
    }
    
}
