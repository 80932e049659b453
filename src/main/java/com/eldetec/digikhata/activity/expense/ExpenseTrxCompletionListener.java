/*
 * Adapts MediaPlayer completion callbacks to ExpenseTrxActivity; the index given at construction
 * decides which static handler receives the activity and the player that finished.
 */
package com.eldetec.digikhata.activity.expense;

/** Routes a playback completion to the ExpenseTrxActivity handler chosen by index. */
public final class ExpenseTrxCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    public final int index;
    public final ExpenseTrxActivity activity;

    public ExpenseTrxCompletionListener(ExpenseTrxActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(android.media.MediaPlayer obj) {
        // Only index 0 takes the first branch; any other value reaches onPlaybackCompleted.
        switch (index) {
            case 0: ExpenseTrxActivity.onPlaybackPrepared(activity, obj); break;
            default: ExpenseTrxActivity.onPlaybackCompleted(activity, obj); break;
        }
    }
}
