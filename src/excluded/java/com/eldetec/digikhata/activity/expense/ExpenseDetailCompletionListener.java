/*
 * Forwards a MediaPlayer's playback completion to one of two ExpenseDetailActivity static
 * handlers, together with the player that finished; the action code fixed at construction picks
 * the handler.
 */
package com.eldetec.digikhata.activity.expense;

import android.media.MediaPlayer;

public final class ExpenseDetailCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;
    public final ExpenseDetailActivity activity;

    public ExpenseDetailCompletionListener(ExpenseDetailActivity expenseDetailActivity, int i) {
        this.action = i;
        this.activity = expenseDetailActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.action) {
            case 0:
                ExpenseDetailActivity.onPlayingCompleted(this.activity, mediaPlayer);
                break;
            // Any code other than 0, not just 1, goes to onPlayerCompleted.
            default:
                ExpenseDetailActivity.onPlayerCompleted(this.activity, mediaPlayer);
                break;
        }
    }
}
