/*
 * Forwards MediaPlayer playback completion to StockInOutActivity together with the finished
 * player; selector 0 calls onPlaybackCompleted.
 */
package com.eldetec.digikhata.activity.inventory;

import android.media.MediaPlayer;

/******************************************************* PLAYBACK COMPLETION ******************************************************************************************/public final class StockInOutCompletionListener implements MediaPlayer.OnCompletionListener{

    public final int selector;
    public final StockInOutActivity activity;

    public StockInOutCompletionListener(StockInOutActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (selector) {
            case 0:
                StockInOutActivity.onPlaybackCompleted(activity,mp);
                break;
            // Any other selector goes to relayStartPlaybackCompletion, which receives the same
            // player that just finished.
            default:
                StockInOutActivity.relayStartPlaybackCompletion(activity,mp);
        }
    }
}
