/*
 * Passes a MediaPlayer completion event, with the finished player, to ItemStockDetailActivity
 * through the static handler chosen by the index set at construction.
 */
package com.eldetec.digikhata.activity.inventory;

import android.media.MediaPlayer;

// Forwards media playback completion to ItemStockDetailActivity.
public final class ItemStockDetailCompletionListener implements MediaPlayer.OnCompletionListener 
{
    public final int action;
    public final ItemStockDetailActivity activity;

    public ItemStockDetailCompletionListener(ItemStockDetailActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onCompletion(MediaPlayer player) {
        int action = this.action;
        ItemStockDetailActivity activity = this.activity;
        // Index 0 runs lambda$setupComplaintVoiceLogic$29, and any other value runs
        // lambda$startPlayback$15.
        switch (action) {
            case 0: ItemStockDetailActivity.lambda$setupComplaintVoiceLogic$29(activity, player); break;
            default: ItemStockDetailActivity.lambda$startPlayback$15(activity, player); break;
        }
    }
}
