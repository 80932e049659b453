/*
 * Tells TransactionDetailActivity which of its players finished. Id 0 routes to the first player's
 * handler, and any other id to the second.
 */
package com.eldetec.digikhata.activity.transaction;

import android.media.MediaPlayer;

public final class TransactionDetailCompletionListener implements MediaPlayer.OnCompletionListener {
   public final int actionId;
   /**
    * The handlers are static, so the activity is carried here and passed in explicitly.
    */
   public final TransactionDetailActivity activity;

   public TransactionDetailCompletionListener(TransactionDetailActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      switch(this.actionId) {
      case 0:
         TransactionDetailActivity.onFirstPlayerCompleted(this.activity, mediaPlayer);
         break;
      default:
         TransactionDetailActivity.onSecondPlayerCompleted(this.activity, mediaPlayer);
      }

   }
}
