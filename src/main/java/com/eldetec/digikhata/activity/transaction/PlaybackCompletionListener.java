/*
 * Sends MediaPlayer completion events to the activity that owns the player. Ids 0 and 1 cast the
 * activity to AddEditTransactionActivity, and any other id casts it to MainActivity, so the id
 * must match the activity passed in.
 */
package com.eldetec.digikhata.activity.transaction;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   public final int actionId;
   /**
    * Typed as AppCompatActivity so one class can serve both activities. Each case narrows it with
    * a cast.
    */
   public final AppCompatActivity activity;

   public PlaybackCompletionListener(AppCompatActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      int selectedAction = this.actionId;
      AppCompatActivity currentActivity = this.activity;
      switch(selectedAction) {
      case 0:
         AddEditTransactionActivity.onPlaybackPrepared((AddEditTransactionActivity)currentActivity, mediaPlayer);
         break;
      case 1:
         AddEditTransactionActivity.onPlaybackCompleted((AddEditTransactionActivity)currentActivity, mediaPlayer);
         break;
      // MainActivity uses id 2 and relies on this default case.
      default:
         MainActivity.onPlaybackCompleted((MainActivity)currentActivity, mediaPlayer);
      }

   }
}
