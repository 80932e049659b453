package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.media.MediaPlayer;

import com.eldetec.digikhata.utilis.AudioManager;

/* Shared playback completion listener; dispatchId selects the handler. */
public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    /**
     * Every value goes to AudioManager.onPlaybackComplete; AudioManager, the only creator, passes 1.
     */
    public final int dispatchId;
    public final Object target;

    public CompletionDispatcher(Object target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int dispatchId = this.dispatchId;
        Object target = this.target;
        // The handler receives the MediaPlayer that finished playing, along with the target.
        switch (dispatchId) {
            default:
                AudioManager.onPlaybackComplete((AudioManager) target, mediaPlayer);
                return;
        }
    }
}
