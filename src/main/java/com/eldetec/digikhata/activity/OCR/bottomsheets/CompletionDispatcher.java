package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.media.MediaPlayer;

import com.eldetec.digikhata.utilis.AudioManager;

/* Shared playback completion listener; dispatchId selects the handler. */
public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    /**
     * Only 0 has a case of its own. Every other value, not just 1, goes to
     * AudioManager.onPlaybackComplete.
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
        // Both handlers receive the same MediaPlayer that finished playing, along with the target.
        switch (dispatchId) {
            default:
                AudioManager.onPlaybackComplete((AudioManager) target, mediaPlayer);
                return;
        }
    }
}
