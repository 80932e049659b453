package com.eldetec.digikhata.utilis;

import android.media.MediaPlayer;
import android.util.Log;

import com.eldetec.digikhata.activity.OCR.bottomsheets.CompletionDispatcher;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

/**
 * Plays a voice note once its file has been downloaded from storage. The storage and player
 * callbacks reach it through the shared dispatchers (StorageTaskSuccessDispatcher,
 * CompletionDispatcher, FailureDispatcher).
 */
public class AudioManager {
    private MediaPlayer mediaPlayer;

    public static void onFileDownloaded(AudioManager manager, File file, FileDownloadTask.TaskSnapshot snapshot) {
        manager.play(file);
    }

    public static void onPlaybackComplete(AudioManager manager, MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (manager.mediaPlayer == mediaPlayer) manager.mediaPlayer = null;
    }

    public static void onTaskFailure(AudioManager manager, Exception e) {
        Log.e("AudioManager", "voice note download failed", e);
    }

    private void play(File file) {
        try {
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.setOnCompletionListener(new CompletionDispatcher(this, 1));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e("AudioManager", "cannot play " + file, e);
        }
    }
}
