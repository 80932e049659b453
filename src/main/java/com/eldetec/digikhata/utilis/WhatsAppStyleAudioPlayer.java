/*
 * Draws an audio seek bar as a row of grey dots, with a larger green dot at the playback position,
 * and keeps it in step with a MediaPlayer. setMediaPlayer must run before toggling, because it
 * supplies the player, the button and the labels used later. While audio plays, a Handler runnable
 * polls the player every 500 ms to move the dot and refresh the labels. A drag stops that polling,
 * and releasing seeks the player to the dragged fraction.
 */
package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldetec.digikhata.bottomSheets.MultiTargetClickListener;

import java.util.concurrent.TimeUnit;

public class WhatsAppStyleAudioPlayer extends View {
    private Paint dotPaint, progressDotPaint;
    private int dotCount = 30;
    private float progress = 0;
    private MediaPlayer mediaPlayer;
    private ImageButton playPauseButton;
    private TextView elapsedTimeText, totalTimeText;
    /**
     * While true, the updater stops reposting itself, so the player's position does not overwrite
     * a drag.
     */
    private boolean isDragging = false;
    private Handler handler = new Handler();
    private Runnable updateProgress;

    public WhatsAppStyleAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dotPaint = new Paint();
        dotPaint.setColor(Color.LTGRAY);
        dotPaint.setStyle(Paint.Style.FILL);

        progressDotPaint = new Paint();
        progressDotPaint.setColor(Color.GREEN);
        progressDotPaint.setStyle(Paint.Style.FILL);
        progressDotPaint.setShadowLayer(10, 0, 0, Color.DKGRAY);
        setLayerType(LAYER_TYPE_SOFTWARE, progressDotPaint);

    }
    private void startProgressUpdater() {
        updateProgress = new Runnable() {
            @Override
            public void run() {
                // Stops rescheduling once playback pauses or ends or a drag starts, so
                // startProgressUpdater must be called again to resume. Example: position 30000 of
                // 120000 ms gives progress 0.25.
                if (mediaPlayer != null && mediaPlayer.isPlaying() && !isDragging) {
                    progress = (float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
                    updateTimeLabels();
                    invalidate();
                    handler.postDelayed(this, 500);
                }
            }
        };
        handler.post(updateProgress);
    }

    private void updateTimeLabels() {
        elapsedTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()));
        totalTimeText.setText(formatTime(mediaPlayer.getDuration()));
    }
    /**
     * Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as "2:05".
     */
    private String formatTime(int milliseconds) {
        return String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float dotRadius = 8;
        // Dividing by dotCount - 1 puts the first dot at x 0 and the last at the full width; 30
        // dots on a 290-pixel view sit 10 pixels apart.
        float dotSpacing = width / (dotCount - 1);

        for (int i = 0; i < dotCount; i++) {
            float x = i * dotSpacing;
            canvas.drawCircle(x, height / 2, dotRadius, dotPaint);
        }

        float progressX = width * progress;
        canvas.drawCircle(progressX, height / 2, dotRadius * 2.25f, progressDotPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                // Clamped to 0–1, so a touch at x 150 on a 300-pixel view gives 0.5, and dragging
                // past either edge stops at the end.
                progress = Math.max(0, Math.min(1, touchX / getWidth()));
                invalidate();
                return true;

            // Cancel does not seek; if audio is playing, restarting the updater replaces the
            // dragged progress with the player's real position.
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    startProgressUpdater();
                }
                return true;

            case MotionEvent.ACTION_UP:
                isDragging = false;
                if (mediaPlayer != null) {
                    // Example: progress 0.5 with a 120000 ms duration seeks to 60000 ms.
                    int newPos = (int) (progress * mediaPlayer.getDuration());
                    mediaPlayer.seekTo(newPos);
                    if (mediaPlayer.isPlaying()) {
                        startProgressUpdater();
                    }
                }
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * mediaPlayer and playPauseButton are used without checks, so setMediaPlayer must have run
     * first. Starting playback restarts the updater because the earlier loop ended when playback
     * paused.
     */
    public static void togglePlayPause(WhatsAppStyleAudioPlayer customSeekBar, android.view.View view) {
        if (customSeekBar.mediaPlayer.isPlaying()) {
            customSeekBar.mediaPlayer.pause();
            customSeekBar.playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        } else {
            customSeekBar.mediaPlayer.start();
            customSeekBar.playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
            customSeekBar.startProgressUpdater();
        }
    }


    /**
     * Only stores the player and its controls; it starts neither playback nor the updater.
     */
    public void setMediaPlayer(MediaPlayer player, ImageButton playPauseButton, TextView elapsedTimeText, TextView totalTimeText) {
        this.mediaPlayer = player;
        this.playPauseButton = playPauseButton;
        this.elapsedTimeText = elapsedTimeText;
        this.totalTimeText = totalTimeText;

        playPauseButton.setOnClickListener(new MultiTargetClickListener(this, 5)); // toggles play/pause
    }


}
