/*
 * Passes a MediaPlayer completion event to InvoiceDetailActivity, with the index given at
 * construction choosing which static handler receives the activity and the finished player.
 */
package com.eldetec.digikhata.activity.inventory;

import android.media.MediaPlayer;

// Forwards media playback completion to InvoiceDetailActivity.
public final class InvoiceDetailCompletionListener implements MediaPlayer.OnCompletionListener 
{
    public final int action;
    public final InvoiceDetailActivity activity;

    public InvoiceDetailCompletionListener(InvoiceDetailActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onCompletion(MediaPlayer player) {
        int action = this.action;
        InvoiceDetailActivity activity = this.activity;
        // Only index 0 runs lambda$setupListeners$13, and every other value runs
        // lambda$startMediaPlayer$6.
        switch (action) {
            case 0: InvoiceDetailActivity.lambda$setupListeners$13(activity, player); break;
            default: InvoiceDetailActivity.lambda$startMediaPlayer$6(activity, player); break;
        }
    }
    
}
