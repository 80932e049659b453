/*
 * Records a voice note with the microphone, plays it back and uploads it to Firebase Storage.
 * Tapping record checks the permission, opens a dialog that cannot be cancelled and whose seconds
 * timer runs on timerHandler, then starts a MediaRecorder writing an AAC .m4a temp file in the
 * cache directory. The dialog's discard button stops the recorder and deletes the file. Its stop
 * button ends the recording, shows the player, and uploads the file to "voice_notes" under its own
 * name. Play/pause creates, pauses or resumes a MediaPlayer whose position a 100 ms loop copies to
 * the progress bar. recorder, player and audioFilePath are shared between these steps. Discard and
 * stop expect a recording that has already started.
 */
package com.eldetec.digikhata.activity.transaction;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class MainActivity extends AppCompatActivity {

    private Button recordButton, playPauseButton;
    private ProgressBar audioProgressBar;
    private LinearLayout playerLayout;

    /**
     * Non-null only from startRecording until stop, discard or a failed start.
     */
    private MediaRecorder recorder;
    /**
     * Non-null from startPlayback until playback completes, a new recording is stopped or start
     * fails.
     */
    private MediaPlayer player;

    private StorageReference storageRef;
    /**
     * Both handlers are built in onCreate on the main thread and use its looper, so their
     * runnables may touch views.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    private Handler timerHandler;
    private Runnable timerRunnable;
    /**
     * Counts timer ticks for the current dialog. It is reset to 0 each time the dialog is built.
     */
    private int secondsElapsed = 0;
    private boolean isRecording = false;
    private boolean isPaused = false;
    /**
     * Absolute path of the latest temp recording. It is used for upload and playback and set to
     * null after a discard.
     */
    private String audioFilePath;
    private TextView timerTextView;
    private Dialog recordingDialog; // Dialog to show the recording UI

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_layout);

        recordButton = findViewById(R.id.recordButton);
        playPauseButton = findViewById(R.id.playPauseButton);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        playerLayout = findViewById(R.id.playerLayout);

        // Every upload goes under this folder, so object names only need to be unique within it.
        storageRef = FirebaseStorage.getInstance().getReference("voice_notes");

        progressHandler = new Handler();
        timerHandler = new Handler();

        // Request RECORD_AUDIO permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Asks early with request code 200. The check is repeated on each record tap, since
            // the user may refuse here.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        }

        // Start recording on button click
        recordButton.setOnClickListener(new MainActivityClickListener(this, 2));

        // Play/Pause button
        playPauseButton.setOnClickListener(new MainActivityClickListener(this, 3));
    }

    /**
     * onRecordClick(): Method for recording event
     *
     * @param view passing a var of recordButton here...
     */
    public static void onRecordClick(MainActivity activity, View view) {
        activity.handleRecordClick(view);
    }

    /**
     * onPlayPauseCLick(): playing and pausing the audio.
     *
     * @param view getting button click...
     */
    public static void onPlayPauseClick(MainActivity activity, View view) {
        activity.handlePlayPauseClick(view);
    }

    /**
     * onDiscardClick(): discarding the audio.
     */
    public static void onDiscardClick(MainActivity activity, View view) {
        activity.handleDiscardClick(view);
    }

    /**
     * onStopRecordingClick(): stop recording the audio.
     */
    public static void onStopRecordingClick(MainActivity activity, View view) {
        activity.handleStopClick(view);
    }


    /**
     * onUploadSucceeded(): called once the audio is saved to firebase storage
     */
    public static void onUploadSucceeded(MainActivity activity, UploadTask.TaskSnapshot snapshot) {
        activity.showUploadSuccess(snapshot);
    }

    /**
     * onUploadFailed(): get exception when audio fail to save in storage
     */
    public static void onUploadFailed(MainActivity activity, Exception e) {
        activity.showUploadFailure(e);
    }

    /**
     * onPlaybackCompleted(): resets the player once playback ends
     */
    public static void onPlaybackCompleted(MainActivity activity, MediaPlayer mediaPlayer) {
        activity.resetPlayback(mediaPlayer);
    }

    /**
     * this method when the recording button is clicked...
     *
     * @param view recording button (onRecordClick()).
     */
    private void handleRecordClick(View view) {
        // Without permission, no dialog or recorder is created. The request is shown again, and
        // the user must tap record once more after granting it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
            return;
        }
        // show recording dialog
        showRecordingDialog();
        // calling-recording audio...
        startRecording();
    }

    private void handlePlayPauseClick(View view) {
        togglePlayPause();
    }

    private void handleDiscardClick(View view) {
        // stop() finalizes the file and must come before release(). It expects recorder to be set.
        recorder.stop();
        recorder.release();
        recorder = null;
        // The temp file is deleted from the cache directory and the path is dropped.
        new File(audioFilePath).delete();
        audioFilePath = null;
        // This also halts the timer runnable, which would otherwise keep ticking after the dialog
        // closes.
        dismissRecordingDialog();
    }

    private void handleStopClick(View view) {
        // The file is finished and the upload started before the dialog closes.
        stopRecording();
        dismissRecordingDialog();
    }

    /**
     * Reached through PlaybackCompletionListener id 2. Releasing the player and setting it to null
     * makes the next play tap build a fresh one in startPlayback.
     */
    private void resetPlayback(MediaPlayer mediaPlayer) {
        playPauseButton.setText("Play");
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    private void showUploadSuccess(UploadTask.TaskSnapshot snapshot) {
        Toast.makeText(MainActivity.this, "Uploaded to Firebase", Toast.LENGTH_SHORT).show();
    }

    private void showUploadFailure(Exception e) {
        Toast.makeText(MainActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();

    }

    /**
     * calling the major method for showing dialog box for audio recording...
     */
    private void showRecordingDialog() {
        // A new Dialog is built on each record tap. Because it cannot be cancelled, only its two
        // buttons close it.
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording); // Custom layout for recording dialog
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        // The view with id discardButton gets listener id 0 (discard), and StopButton gets id 1
        // (stop and upload).
        ImageButton stopRecordingButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton confirmRecordingButton = recordingDialog.findViewById(R.id.StopButton);

        // Setup timer
        secondsElapsed = 0;
        // The first post runs at once, so the counter shows 00:01 almost immediately. After that
        // it adds one each second, so 75 ticks show 01:15.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerRunnable);


        // Setup discard button behavior
        stopRecordingButton.setOnClickListener(new MainActivityClickListener(this, 0));
        // Setup confirm button behavior
        confirmRecordingButton.setOnClickListener(new MainActivityClickListener(this, 1));

        // Set the dialog window layout params
        recordingDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        recordingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }


    private void startRecording() {
        try {
            // createTempFile adds its own random characters between the UUID prefix and ".m4a".
            // The upload object name inherits this uniqueness.
            File tempFile = File.createTempFile(UUID.randomUUID().toString(), ".m4a", getCacheDir());
            audioFilePath = tempFile.getAbsolutePath();

            recorder = new MediaRecorder();
            // MediaRecorder needs the source, then the format, then the encoder and output file,
            // all before prepare() and start().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);

            recorder.prepare();
            recorder.start();

            Toast.makeText(MainActivity.this, "Recording...", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            dismissRecordingDialog();
        }
    }

    private void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;

        // Drop any player still holding the previous recording.
        if (player != null) {
            player.release();
            player = null;
            playPauseButton.setText("Play");
            audioProgressBar.setProgress(0);
        }

        // Show UI for playback
        playerLayout.setVisibility(View.VISIBLE);

        // Runs only after stop(), so the uploaded file is complete.
        uploadAudioToFirebase();
    }

    private void dismissRecordingDialog() {
        // Guards against a dialog that was never built or is already closed. The timer is removed
        // in every case.
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
        timerHandler.removeCallbacks(timerRunnable);  // Stop the timer

    }

    private void uploadAudioToFirebase() {
        File audioFile = new File(audioFilePath);
        Uri audioUri = Uri.fromFile(audioFile);
        // The object name is the temp file's name, for example voice_notes/<uuid><random>.m4a.
        StorageReference audioRef = storageRef.child(audioUri.getLastPathSegment());

        // Success id 1 reaches onUploadSucceeded through the default case, and failure id 2
        // reaches onUploadFailed. Both only show a Toast.
        audioRef.putFile(audioUri)
                .addOnSuccessListener(new TransactionSuccessListener(this, 1))
                .addOnFailureListener(new TransactionFailureListener(this, 2));
    }


    /**
     * Three states: with no player, one is created; while playing, it pauses; when paused, it
     * resumes.
     */
    private void togglePlayPause() {
        if (player == null) {
            startPlayback();
        } else if (player.isPlaying()) {
            player.pause();
            playPauseButton.setText("Play");
        } else {
            player.start();
            playPauseButton.setText("Pause");
            // The pending loop is removed before posting again, so only one progress loop runs
            // after a resume.
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.post(progressRunnable);
        }
    }

    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            // prepare() is synchronous, so getDuration() below is already valid.
            player.prepare();
            player.start();

            playPauseButton.setText("Pause");
            // Max and progress are both in milliseconds. For a 5000 ms clip at 2500 ms, the bar is
            // half full.
            audioProgressBar.setMax(player.getDuration());

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // The loop ends once playback pauses or the player is released. Only
                    // startPlayback and a resume in togglePlayPause post it again.
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);
            // Id 2 reaches MainActivity.onPlaybackCompleted through the default case of
            // PlaybackCompletionListener.
            player.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
    }

    /**
     * Minutes are not capped at 59: 125 gives "02:05" and 6000 gives "100:00".
     */
    private String formatTime(int seconds) {
        int mins = seconds / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d", mins, secs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases native recorder and player resources, and stops both loops so they do not post
        // to a destroyed activity.
        if (player != null) player.release();
        if (recorder != null) recorder.release();
        progressHandler.removeCallbacks(progressRunnable);
        timerHandler.removeCallbacks(timerRunnable);
    }
}
