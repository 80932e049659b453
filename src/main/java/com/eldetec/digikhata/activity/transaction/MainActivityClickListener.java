/*
 * Sends MainActivity taps to its static bridges: 0 discards, 1 stops and uploads, 2 starts
 * recording, and any other id toggles play/pause.
 */
package com.eldetec.digikhata.activity.transaction;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
   public final int actionId;
   public final MainActivity activity;

   public MainActivityClickListener(MainActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionId) {
      case 0:
         MainActivity.onDiscardClick(this.activity, view);
         break;
      case 1:
         MainActivity.onStopRecordingClick(this.activity, view);
         break;
      case 2:
         MainActivity.onRecordClick(this.activity, view);
         break;
      // Any id of 3 or more, and any negative id, toggles play/pause.
      default:
         MainActivity.onPlayPauseClick(this.activity, view);
      }

   }
}
