/*
 * Records a voice note, uploads it to Firebase Storage, sends its download URL to a remote service
 * that returns invoice JSON, then posts that JSON to a bulk invoice endpoint and passes the parsed
 * items on. The stop button starts the chain stopAndSaveRecording, uploadVoice, sendVoiceToAI,
 * uploadDatatoServer, and each step calls the next from its success callback. The constructor used
 * sets isFromBill or fromCash, and uploadDatatoServer reads those flags to pick the
 * ProductsModelInterface callback, CashInOutActivity or AddEditTransactionActivity. A bundled
 * sample clip plays on its own timer, and recorder, player and the handler and runnable pairs are
 * shared state that stopRecording and onDismiss release.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.Interfaces.ProductsModelInterface;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.ProgressDialogCustom;
import com.eldetec.digikhata.activity.OCR.Repository.AudioUploadRepository;
import com.eldetec.digikhata.activity.OCR.Repository.ServerUploadRepository;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ProductsModelInterface only with an empty onSelection; results leave this sheet
 * through the productsModelInterface field, not through its own implementation.
 */
public class VoiceBottmSheet extends BottomSheetDialogFragment implements ProductsModelInterface {
    /**
     * Entry date set only by the cash constructor and forwarded to CashInOutActivity as the
     * "entryDate" extra.
     */
    String date;
    LottieAnimationView animVoice;
    LinearLayout lrDemo;
    LottieAnimationView animationView;
    LinearLayout lrRecorder;
    TextView timerTextView;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private Handler timerHandlerSample;
    private Runnable timerRunnableSample;
    int step = 1;
    ProgressBar progressBar;
    TextView tvProgress;
    TextView tvStartRecording;
    ImageButton btnBack;
    LinearLayout lrUpload;
    ImageView ivPlayPauseTop;
    boolean micOn = false;
    boolean micOff = true;
    private ImageView micButton;
    ProgressDialogCustom progressDialogCustom;
    RelativeLayout cVstartRecording;
    /**
     * True while the recorder is capturing and not paused; the top play/pause button reads it to
     * decide whether the next tap pauses or resumes.
     */
    boolean isRecorderIsRunning = false;
    /**
     * A value of "red" selects the red theme and a "debit" transaction type; any other non-empty
     * value selects the green theme and "credit"; null or empty gives the orange theme. bId is
     * forwarded to CashInOutActivity.
     */
    String color = "", bId = "";
    ImageView playPauseButton;
    private MediaRecorder recorder;
    /**
     * audioFile is the temporary file for the current recording, created in startRecording.
     * uploadVoice assigns the same File object to compressedFile, so both refer to one file.
     */
    File audioFile,compressedFile;
    /**
     * Absolute path of the current recording, sent as the "attachmentDoc" extra.
     * saveWavFileToAppFolder replaces it with a file URI string pointing at the copy it makes.
     */
    private String audioFilePath;
    double last_value = 0;
    String name, cPhone, sId;
    /**
     * Player for the bundled sample clip. Null means it was never started or was released when
     * playback completed, and togglePlayPause uses that null to start again from the beginning.
     */
    private MediaPlayer player;
    /**
     * progressHandler reposts progressRunnable every 100 ms while the sample plays, so the audio
     * progress bar follows the playback position.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    private boolean isNewAudio;
    TextView tvTimerSample;
    RelativeLayout playerLayout;
    private ProgressBar audioProgressBar;
    private String audioId;
    private SpeechRecognizer speechRecognizer;
    private static final int REQUEST_MIC = 101;
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_GALLERY = 102;
    public static final Integer RecordAudioRequestCode = 100;
    private PhotoView FullImageView;
    private RecyclerView attachmentRecycler;
    private String audioStPath;
    /**
     * Whole seconds shown for the current recording; startRecording resets it to 0, and pause and
     * resume leave it unchanged.
     */
    int secondsElapsed;
    /**
     * Seconds shown for the sample clip. Only startPlayback resets it, so a resume after a pause
     * keeps counting from where it stopped.
     */
    int secondsElapsedSample;
    /**
     * Forwarded unchanged to AddEditTransactionActivity as the int extra "entryCount".
     */
    int entryCount;
    private ProgressBar pbAudio;
    String eId;

    /**
     * The context passed to the constructor. File locations, toasts, MediaPlayer.create and
     * startActivity all use it instead of the fragment's own context.
     */
    Context context;
    String type;
    /**
     * Routing flags for the result. The bill constructor sets isFromBill, the cash constructor
     * sets fromCash, and the customer constructor leaves both false. uploadDatatoServer tests
     * isFromBill before fromCash.
     */
    boolean isFromBill, fromCash;
    /**
     * Set only by the bill constructor; it receives the parsed items and invoice fields when
     * isFromBill is true.
     */
    ProductsModelInterface productsModelInterface;


    /**
     * Customer entry point. isFromBill and fromCash stay false, so a result opens
     * AddEditTransactionActivity with cPhone, name, sId, color and entryCount as extras.
     */
    public VoiceBottmSheet(Context context, String cPhone, String name,String sId,String color,int entryCount) {
        this.context = context;
        this.cPhone = cPhone;
        this.name = name;
        this.sId = sId;
        this.color = color;
        this.entryCount = entryCount;


    }

    /**
     * Bill entry point. color stays "", so the sheet shows the orange theme and uploadDatatoServer
     * sends the type "credit".
     */
    public VoiceBottmSheet(Context context, ProductsModelInterface productsModelInterface) {
       this.context = context;
       isFromBill = true;
       fromCash = false;
       this.productsModelInterface = productsModelInterface;
    }



    /**
     * Left empty. This sheet produces selections and hands them to productsModelInterface; it
     * never consumes them here.
     */
    @Override
    public void onSelection(ArrayList<InvoiceItem> listSet, String date, String customerName, String discount, String tax, String invoiceNo,String totalPrice, String attachmentUri, String uriForServer,String serverId) {

    }

    /**
     * Cash entry point. eId and type are stored, but the CashInOutActivity intent built after
     * upload sends eId as "" and type as "new" whatever values were passed here.
     */
    public VoiceBottmSheet(Context context, String bId, String eId, String type, String color, String date) {
        this.context = context;
        this.bId = bId;
        this.eId = eId;
        this.type = type;
        this.color = color;
        this.date = date;
        fromCash = true;


    }


    private void checkPermission() {


    }

    /**
     * Inflates the sheet, creates the three handlers, wires the recorder, back, discard, stop and
     * sample-player controls, and applies the theme chosen by color. The handlers are created on
     * the main thread here, so the tick runnables they run can update views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.voice_ocr_bottomsheet, container, false);


        progressHandler = new Handler();
        timerHandler = new Handler();
        timerHandlerSample = new Handler();
        timerTextView = rootView.findViewById(R.id.timerTextView);
        ImageButton discardButton = rootView.findViewById(R.id.discardButton);
        ImageButton stopButton = rootView.findViewById(R.id.StopButton);
        lrRecorder = rootView.findViewById(R.id.lrRecorder);
        lrDemo = rootView.findViewById(R.id.lrDemo);
        tvStartRecording = rootView.findViewById(R.id.tvStartRecording);
        animationView = rootView.findViewById(R.id.lottieAnimationView);
        tvTimerSample = rootView.findViewById(R.id.tvTimerSample);
        ivPlayPauseTop = rootView.findViewById(R.id.ivPlayPauseTop);
        progressBar = rootView.findViewById(R.id.progressBar);
        tvProgress = rootView.findViewById(R.id.tvProgress);
        lrUpload = rootView.findViewById(R.id.lrUpload);
        // Pauses or resumes the running recorder. MediaRecorder.pause and resume exist only from
        // API 24 (N). Below that, the pause branch only clears the flag, so the next tap takes the
        // resume branch and restarts the tick without touching the recorder.
        ivPlayPauseTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecorderIsRunning) {
                    isRecorderIsRunning = false;
                    if (recorder != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            recorder.pause();
                            ivPlayPauseTop.setImageResource(R.drawable.play_button_white);
                            animationView.cancelAnimation();
                            try {
                                timerHandler.removeCallbacks(timerRunnable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    isRecorderIsRunning = true;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        recorder.resume();
                    }

                    ivPlayPauseTop.setImageResource(R.drawable.pause_button_white);
                    animationView.playAnimation();
                    // The tick runnable is removed and rebuilt on each resume and removed on each
                    // pause, so only one runnable ticks at a time. secondsElapsed is not reset, so paused
                    // time is not counted: 12 s recorded, a pause, then a resume shows 00:13 one
                    // second later.
                    timerHandler.removeCallbacks(timerRunnable);
                    timerRunnable = new Runnable() {
                        @Override
                        public void run() {
                            secondsElapsed++;
                            timerTextView.setText(formatTime(secondsElapsed));
                            timerHandler.postDelayed(this, 1000);
                        }
                    };
                    timerHandler.post(timerRunnable);

                }
            }

        });
        // Delegates to the round start button so both controls share the same permission check and
        // layout switch.
        tvStartRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cVstartRecording.performClick();

            }
        });



        btnBack = rootView.findViewById(R.id.btnBack);
        // Cancels the recording without uploading it: stopRecording stops the timer and shows the
        // demo layout again.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();

            }
        });

        animVoice = rootView.findViewById(R.id.animVoice);
        cVstartRecording = rootView.findViewById(R.id.CVstartRecording);
        // Pauses the sample clip and its timer before recording starts. isPlaying can throw
        // IllegalStateException when the player is in an invalid state; the exception is caught so
        // the permission check and recording still go ahead.
        cVstartRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                            playPauseButton.setImageResource(R.drawable.play_button_white);
                            animVoice.cancelAnimation();
                            timerHandlerSample.removeCallbacks(timerRunnableSample);
                        }
                    }
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                // With RECORD_AUDIO granted, the demo layout is hidden and recording begins.
                // Otherwise a request is made with REQUEST_MIC, and onRequestPermissionsResult
                // clicks this button again once the permission is granted.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    lrDemo.setVisibility(View.GONE);
                    lrRecorder.setVisibility(View.VISIBLE);
                    startRecording();
                } else {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_MIC);
                }
            }
        });
        LinearLayout mainRl = rootView.findViewById(R.id.mainRl);
        ImageView topTicker = rootView.findViewById(R.id.topTicker);
        // Theme choice. "red" gives red buttons, background and ticker with a red progress tint;
        // "green" or any other non-empty value gives the green set; null or "" gives orange dots,
        // a gray top and a hidden ticker.
        if (color != null && color.length() > 0) {
            if (this.color.equals("red")) {
                try {
                    // Resources.getColor can throw if the fragment is not attached, so the tint
                    // call is wrapped; the drawable calls below are not wrapped.
                    progressBar.setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorRed)));
                }
                catch (Exception e) {
                    e.printStackTrace();

                }
                ivPlayPauseTop.setBackground(getResources().getDrawable(R.drawable.red_round_button));
                stopButton.setBackground(getResources().getDrawable(R.drawable.red_round_button));
                cVstartRecording.setBackground(getResources().getDrawable(R.drawable.red_round_button));
                mainRl.setBackground(getResources().getDrawable(R.drawable.redish_top_round));
                topTicker.setImageDrawable(getResources().getDrawable(R.drawable.red_conren_ticker));
            } else {
                ivPlayPauseTop.setBackground(getResources().getDrawable(R.drawable.green_round_button));
                stopButton.setBackground(getResources().getDrawable(R.drawable.green_round_button));
                cVstartRecording.setBackground(getResources().getDrawable(R.drawable.green_round_button));
                mainRl.setBackground(getResources().getDrawable(R.drawable.greenish_top_round));
                topTicker.setImageDrawable(getResources().getDrawable(R.drawable.green_conren_ticker));
                try {
                    progressBar.setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGreen)));
                }
                catch (Exception e) {
                    e.printStackTrace();

                }

            }
        } else {
            ivPlayPauseTop.setBackground(getResources().getDrawable(R.drawable.orange_dot));
            stopButton.setBackground(getResources().getDrawable(R.drawable.orange_dot));
            cVstartRecording.setBackground(getResources().getDrawable(R.drawable.orange_dot));
            mainRl.setBackground(getResources().getDrawable(R.drawable.top_gray_rounded));
            topTicker.setVisibility(View.GONE);
        }

        // Discard behaves exactly like the back button: the recording is stopped and dropped, and
        // the demo layout returns.
        discardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnBack.performClick();


            }
        });
        // Stopping saves and starts the upload chain. stopAndSaveRecording also removes the timer
        // tick, so the counter freezes at the last shown second.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAndSaveRecording();
                timerHandler.removeCallbacks(timerRunnable);
            }
        });



        playPauseButton = rootView.findViewById(R.id.ivPlayPause);
        playerLayout = rootView.findViewById(R.id.playerLayout);
        audioProgressBar = rootView.findViewById(R.id.audioProgressBar);

        // Plays, pauses or restarts the bundled sample clip through togglePlayPause.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });

        // A tap anywhere on the player row is forwarded to the play/pause button, so both take the
        // same path.
        playerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPauseButton.performClick();
            }
        });
        return rootView;
    }


    /**
     * Decodes the file into a Bitmap with default options and writes it as JPEG at quality 70 to
     * "compressed_" plus the original name in the cache directory, then returns that file. If the
     * file cannot be decoded, decodeFile returns null and the compress call throws
     * NullPointerException.
     */
    private File compressImageFile(File file) throws IOException {
        // Read the image file into a Bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // Compress the Bitmap to reduce the image size
        File compressedFile = new File(context.getCacheDir(), "compressed_" + file.getName());
        FileOutputStream fileOutputStream = new FileOutputStream(compressedFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        return compressedFile;
    }

    /**
     * Has three states. A null player starts fresh playback from zero. A playing player is paused
     * and its timer stopped. A paused player gets a new tick runnable and restarts together with
     * progress polling.
     */
    private void togglePlayPause() {
        if (player == null) {
            animVoice.playAnimation();
            startPlayback();
        } else if (player.isPlaying()) {
            animVoice.cancelAnimation();
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_button_white);
            try {
                timerHandlerSample.removeCallbacks(timerRunnableSample);

            }
            catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The old runnable was removed on pause, so a new one is created here;
            // secondsElapsedSample is not reset. Because post runs the first tick at once, a clip
            // paused at 00:07 shows 00:08 immediately on resume.
            timerRunnableSample = new Runnable() {
                @Override
                public void run() {
                    secondsElapsedSample++;
                    tvTimerSample.setText(formatTime(secondsElapsedSample));
                    timerHandlerSample.postDelayed(this, 1000);
                }
            };
            timerHandlerSample.post(timerRunnableSample);

            animVoice.playAnimation();
            player.start();
            // progressRunnable stops rescheduling itself once the player is not playing, so it has
            // to be posted again after a resume. Removing it first keeps a single polling loop.
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.post(progressRunnable);
            playPauseButton.setImageResource(R.drawable.pause_button_white);
        }
    }

    /**
     * Creates the player for R.raw.voice_sample, starts it and starts two loops: a one-second tick
     * for tvTimerSample and a 100 ms poll for audioProgressBar. MediaPlayer.create returns an
     * already prepared player, so start can follow directly.
     */
    private void startPlayback() {

        // A fresh handler replaces the one from onCreateView; later removeCallbacks calls target
        // this new handler.
        timerHandlerSample = new Handler();

        secondsElapsedSample = 0;
        timerRunnableSample = new Runnable() {
            @Override
            public void run() {
                secondsElapsedSample++;
                tvTimerSample.setText(formatTime(secondsElapsedSample));
                timerHandlerSample.postDelayed(this, 1000);
            }
        };
        // post runs the first tick right away, so the display reads 00:01 as playback begins and
        // 00:02 one second later.
        timerHandlerSample.post(timerRunnableSample);

        player = MediaPlayer.create(context, R.raw.voice_sample);
        player.start();
        playPauseButton.setImageResource(R.drawable.pause_button_white);
        // The bar's maximum is the clip length in milliseconds, matching the units that
        // getCurrentPosition reports in the poll below.
        audioProgressBar.setMax(player.getDuration());

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (player != null && player.isPlaying()) {
                    int currentPosition = player.getCurrentPosition();
                    audioProgressBar.setProgress(currentPosition);
                    progressHandler.postDelayed(this, 100);
                }
            }
        };
        progressHandler.post(progressRunnable);

        // On completion the UI is reset and the player is released and nulled, so the next toggle
        // goes through startPlayback and creates a new player.
        player.setOnCompletionListener(mediaPlayer -> {
            playPauseButton.setImageResource(R.drawable.play_button_white);
            audioProgressBar.setProgress(0);
            player.release();
            player = null;
            try {
                timerHandlerSample.removeCallbacks(timerRunnableSample);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            animVoice.cancelAnimation();
        });

    }

    /**
     * Splits seconds into minutes and remainder, each padded to two digits. For example, 125 gives
     * "02:05". Minutes are not capped, so 6000 gives "100:00".
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d", minutes, secs);
    }


    /**
     * Resets the recording counter, creates a temporary "DK_" file in the cache directory and
     * records microphone audio into it. Any failure, from file creation through start, is shown as
     * an exception toast.
     */
    private void startRecording() {
        try {

            timerHandler = new Handler();
            secondsElapsed = 0;
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    secondsElapsed++;
                    timerTextView.setText(formatTime(secondsElapsed));
                    timerHandler.postDelayed(this, 1000);
                }
            };
            timerHandler.post(timerRunnable);


            audioFile = File.createTempFile("DK_", ".wav", context.getCacheDir());
            audioFilePath = audioFile.getAbsolutePath();

            // MediaRecorder requires this order: source, then output format, then encoder and
            // output file, then prepare, then start. Any other order throws IllegalStateException.
            // The content written is MPEG-4 with AAC audio.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);

            recorder.prepare();
            recorder.start();
            // Marks the recorder as running so the first tap on the top button takes the pause
            // branch.
            isRecorderIsRunning = true;
            ivPlayPauseTop.setImageResource(R.drawable.pause_button_white);
            animationView.playAnimation();
            Toast.makeText(context, "Recording...", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            ViewUtils.showExceptionToast(e, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * MediaRecorder.stop() throws a RuntimeException when no valid audio was captured, for example
     * when stop is tapped right after start. In that case the catch below skips the layout switch
     * and the upload, while the recorder is still released and nulled.
     */
    private void stopAndSaveRecording() {
        // Stops the recorder, shows the upload layout and hands the recorded file to uploadVoice.
        try {
            if (recorder != null) {
                try {
                    // stop sits in an inner try with a finally, so release and nulling run even
                    // when stop throws. The exception then reaches the outer catch.
                    recorder.stop();
                } finally {
                    recorder.release();
                    recorder = null;
                }
            }
            recorder = null;
            isNewAudio = true;
            timerHandler.removeCallbacks(timerRunnable);
            lrRecorder.setVisibility(View.GONE);
            lrDemo.setVisibility(View.GONE);
            // Only the upload layout stays visible while the upload chain runs. sendVoiceToAI
            // shows the demo layout again if the AI request fails.
            lrUpload.setVisibility(View.VISIBLE);

            // Passes the field audioFile, the file startRecording created, as the source for the
            // upload.
            uploadVoice(audioFile);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel path used by back and discard. It stops and releases the recorder, stops the tick and
     * returns to the demo layout. If stop throws, as it does when nothing was captured, the rest
     * of the try, including the layout switch, is skipped.
     */
    private void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                isRecorderIsRunning = false;
            }
            recorder = null;
            timerHandler.removeCallbacks(timerRunnable);
            lrRecorder.setVisibility(View.GONE);
            lrDemo.setVisibility(View.VISIBLE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops and releases the recorder so the microphone is freed when the sheet closes. The sample
     * player is released here as well and its timer stopped.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                isRecorderIsRunning = false;
            }
            if(player!=null){
                if (player.isPlaying()){
                    player.pause();
                    // The play icon is reset before release so the player row does not keep
                    // showing pause after the sheet closes.
                    playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                }
                player.release();
                player = null;
            }
            recorder = null;
            try {
                timerHandler.removeCallbacks(timerRunnable);
                timerHandlerSample.removeCallbacks(timerRunnableSample);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        catch (RuntimeException e){
            e.printStackTrace();
        }
        // Calling the superclass lets BottomSheetDialogFragment finish dismissing after the media
        // cleanup above.
        super.onDismiss(dialog);
    }

    /**
     * Handles every request code the same way. Only RECORD_AUDIO is requested, so grantResults[0]
     * is its result. An empty array, as when the request is cancelled, leads to the denied toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // Clicking the start button again now passes the permission check, so recording
                // begins without a second tap.
                cVstartRecording.performClick();
            }
            catch (Exception e){
                e.printStackTrace();
            }

        } else {
            Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Final step of the upload chain. It posts the AI response with the download URL, business id,
     * count i, app version and device id to the bulk invoice endpoint, then turns the response's
     * Transaction items into InvoiceItem objects and routes them by isFromBill or fromCash. The
     * error callback routes the same data, with server id "0".
     */
    private void uploadDatatoServer(JSONObject response, String url, int i, String attachmentDoc, ProgressDialogCustom progressDialogCustom, String color) {

        // Derives the type from color: "red" gives "debit", and any other value, including the
        // bill constructor's "", gives "credit".
        String transactionType = "credit";

        if(color.equals("red")){
            transactionType = "debit";
        }
        try {
            // getResources throws IllegalStateException when the fragment is no longer attached,
            // for example after the sheet was closed mid-upload, so the progress text update is
            // guarded.
            tvProgress.setText(getResources().getString(R.string.finalizing_result_3_3));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        ServerUploadRepository uploadRepository = new ServerUploadRepository(context);
        // The request carries a JSON content type and an authorization header built here.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer your_token");

        uploadRepository.sendInvoiceRequest(
                Urls.baseUrl + "/ai-invoices/bulkCreateUpdateInvoice",
                MyApplication.business_id,
                url,
                String.valueOf(i),
                response,
                MyApplication.app_version,
                SharedPreferenceClass.getValue("androidId", ""),
                "1",
                transactionType,
                headers,
                new ServerUploadRepository.ServerIdCallback() {
                    // serverId is the id returned by the invoice endpoint; it is forwarded as a
                    // string to whichever destination is chosen below.
                    @Override
                    public void onSuccess(int serverId) {


                        // A missing "Transaction" object leaves an empty object, and a missing
                        // "items" array leaves an empty array, so the loop below simply produces
                        // an empty list.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = response.getJSONObject("Transaction");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JSONArray items = new JSONArray();
                        try {
                            items = jsonObject.getJSONArray("items");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ArrayList<InvoiceItem> list = new ArrayList<>();
                        // Each item is parsed in its own try, so an item missing a key is skipped
                        // alone. For example, three items where the second lacks "item_quantity"
                        // give a list of two. item_price fills two constructor arguments.
                        for (int j = 0; j < items.length(); j++) {
                            try {
                                JSONObject item = items.getJSONObject(j);

                                list.add(new InvoiceItem(
                                        item.getString("item_name"),
                                        item.getDouble("item_quantity"),
                                        item.getDouble("item_price"),
                                        item.getDouble("total_item_price"),
                                        item.getDouble("item_price")
                                ));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Bill mode hands the data to productsModelInterface and does not dismiss
                        // the sheet here; the other two modes start an activity and dismiss.
                        if (isFromBill) {
                            // Each field stays "" when its key is missing, because every read has
                            // its own try.
                            String invoiceNo = "",totalPrice = "",invoiceDate="", customerName = "",discount = "", tax = "";
                            try {
                                invoiceNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                customerName = response.getJSONObject("Transaction").getString("CustomerName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                tax = response.getJSONObject("Transaction").getString("Tax");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                discount = response.getJSONObject("Transaction").getString("Discount");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                invoiceDate = (response.getJSONObject("Transaction").getString("InvoiceDate"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                totalPrice = response.getJSONObject("Transaction").getString("TotalPrice");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                invoiceNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            productsModelInterface.onSelection(list, customerName, invoiceDate, discount, tax, invoiceNo,totalPrice, attachmentDoc, url,String.valueOf(serverId));



                        }  else if (fromCash) {
                            // For cash entries eId is sent as "" and type as "new", so the opened
                            // screen treats this as a new entry on bId dated with date.
                            Intent intent = new Intent(context, CashInOutActivity.class);
                            intent.putExtra("bId", bId);
                            intent.putExtra("eId", "");
                            intent.putExtra("type", "new");
                            intent.putExtra("color", color);
                            intent.putExtra("entryDate", date);
                            intent.putExtra("serverId", String.valueOf(serverId));

                            String billNo = "";
                            try {
                                billNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // One try wraps all AI-derived extras. The first missing key, for
                            // example "UserId", skips every later put, including "fromAudio" and
                            // "billNo"; "serverId" was already set above.
                            try {
                                intent.putExtra("fromAi", "true");
                                intent.putExtra("userId", response.getJSONObject("Transaction").getString("UserId"));
                                intent.putExtra("merchantName", response.getJSONObject("Transaction").getString("MerchantName"));
                                intent.putExtra("customerName", response.getJSONObject("Transaction").getString("CustomerName"));
                                intent.putExtra("TotalPrice", response.getJSONObject("Transaction").getString("TotalPrice"));
                                intent.putExtra("InvoiceDate", response.getJSONObject("Transaction").getString("InvoiceDate"));
                                intent.putExtra("fromAudio", "true");
                                intent.putExtra("billNo", billNo);
                                intent.putExtra("serverId", String.valueOf(serverId));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                // putParcelableArrayListExtra accepts only Parcelable elements, so
                                // InvoiceItem must implement Parcelable for this to compile.
                                intent.putParcelableArrayListExtra("itemsList", list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The attachment sent is the local recording path, not the Storage
                                // download URL.
                                intent.putExtra("attachmentDoc", audioFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            context.startActivity(intent);
                            // Dismissing triggers onDismiss, which releases any remaining recorder
                            // or player and stops both timers.
                            dismiss();

                        } else {
                            // The customer branch reads from jsonObject, the Transaction object
                            // extracted above, instead of reading it again from response.
                            Intent intent = new Intent(context, AddEditTransactionActivity.class);
                            intent.putExtra("phone", cPhone);
                            intent.putExtra("name", name);
                            intent.putExtra("cId", sId);
                            intent.putExtra("tId", "");
                            intent.putExtra("from", "0");
                            intent.putExtra("type", "new");
                            intent.putExtra("color", color);
                            intent.putExtra("entryCount", entryCount);
                            intent.putExtra("serverId",String.valueOf(serverId));
                            // A single try again: if "MerchantName" is missing, the customer name,
                            // total and invoice date extras are skipped too.
                            try {

                                intent.putExtra("fromAi", "true");
                                intent.putExtra("fromAudio", "true");
                                intent.putExtra("merchantName", jsonObject.getString("MerchantName"));
                                intent.putExtra("customerName", jsonObject.getString("CustomerName"));
                                intent.putExtra("TotalPrice", jsonObject.getString("TotalPrice"));
                                intent.putExtra("InvoiceDate", jsonObject.getString("InvoiceDate"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                intent.putParcelableArrayListExtra("itemsList", list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                intent.putExtra("attachmentDoc", audioFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            context.startActivity(intent);
                            dismiss();


                        }
                    }

                    // The invoice endpoint failed, but the AI result is still routed so the user
                    // can continue. The progress dialog is dismissed first, and "0" stands where
                    // the server id would go.
                    @Override
                    public void onError(String error) {
                        try {
                            progressDialogCustom.dismiss();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = response.getJSONObject("Transaction");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray items = new JSONArray();
                        try {
                            items = jsonObject.getJSONArray("items");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ArrayList<InvoiceItem> list = new ArrayList<>();
                        for (int j = 0; j < items.length(); j++) {
                            try {
                                JSONObject item = items.getJSONObject(j);

                                list.add(new InvoiceItem(
                                        item.getString("item_name"),
                                        item.getDouble("item_quantity"),
                                        item.getDouble("item_price"),
                                        item.getDouble("total_item_price"),
                                        item.getDouble("item_price")
                                ));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Same precedence as the success path: bill callback first, then the cash
                        // screen, then the customer transaction screen.
                        if (isFromBill) {
                            String invoiceNo = "",totalPrice = "",invoiceDate="", customerName = "",discount = "", tax = "";
                            try {
                                invoiceNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                customerName = response.getJSONObject("Transaction").getString("CustomerName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                tax = response.getJSONObject("Transaction").getString("Tax");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                discount = response.getJSONObject("Transaction").getString("Discount");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                invoiceDate = (response.getJSONObject("Transaction").getString("InvoiceDate"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                totalPrice = response.getJSONObject("Transaction").getString("TotalPrice");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                invoiceNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // "0" is passed as the server id because the bulk request did not
                            // return one.
                            productsModelInterface.onSelection(list, customerName, invoiceDate, discount, tax, invoiceNo,totalPrice, attachmentDoc, url,"0");



                        } else if (fromCash) {
                            Intent intent = new Intent(context, CashInOutActivity.class);
                            intent.putExtra("bId", bId);
                            intent.putExtra("eId", "");
                            intent.putExtra("type", "new");
                            intent.putExtra("color", color);
                            intent.putExtra("entryDate", date);
                            intent.putExtra("serverId", "0");

                            String billNo = "";
                            try {
                                billNo = response.getJSONObject("Transaction").getString("InvoiceNo");
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                intent.putExtra("fromAi", "true");
                                intent.putExtra("userId", response.getJSONObject("Transaction").getString("UserId"));
                                intent.putExtra("merchantName", response.getJSONObject("Transaction").getString("MerchantName"));
                                intent.putExtra("customerName", response.getJSONObject("Transaction").getString("CustomerName"));
                                intent.putExtra("TotalPrice", response.getJSONObject("Transaction").getString("TotalPrice"));
                                intent.putExtra("InvoiceDate", response.getJSONObject("Transaction").getString("InvoiceDate"));
                                intent.putExtra("fromAudio", "true");
                                intent.putExtra("billNo", billNo);
                                intent.putExtra("serverId", "0");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                intent.putParcelableArrayListExtra("itemsList", list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                intent.putExtra("attachmentDoc", audioFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            context.startActivity(intent);
                            dismiss();

                        } else {
                            Intent intent = new Intent(context, AddEditTransactionActivity.class);
                            intent.putExtra("phone", cPhone);
                            intent.putExtra("name", name);
                            intent.putExtra("cId", sId);
                            intent.putExtra("tId", "");
                            intent.putExtra("from", "0");
                            intent.putExtra("type", "new");
                            intent.putExtra("color", color);
                            intent.putExtra("entryCount", entryCount);
                            intent.putExtra("serverId","0");
                            try {
                                intent.putExtra("fromAi", "true");
                                intent.putExtra("fromAudio", "true");
                                intent.putExtra("merchantName", jsonObject.getString("MerchantName"));
                                intent.putExtra("customerName", jsonObject.getString("CustomerName"));
                                intent.putExtra("TotalPrice", jsonObject.getString("TotalPrice"));
                                intent.putExtra("InvoiceDate", jsonObject.getString("InvoiceDate"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                intent.putParcelableArrayListExtra("itemsList", list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                intent.putExtra("attachmentDoc", audioFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            context.startActivity(intent);
                            try {
                                dismiss();
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                }
        );
    }

    /**
     * Sends the phone number and the Storage download URL to the AI service through
     * AudioUploadRepository. On success the JSON goes to uploadDatatoServer with a count of 1 and
     * the sheet's color.
     */
    private void sendVoiceToAI(String url, String attachmentDoc, File compressedFile, ProgressDialogCustom progressDialogCustom) {
        AudioUploadRepository audioUploadRepository = new AudioUploadRepository(context);
        audioUploadRepository.uploadInvoiceFile(MyApplication.phone_without_plus, url, new AudioUploadRepository.UploadCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                response.toString();
                uploadDatatoServer(response, url, 1, attachmentDoc, progressDialogCustom,color);
            }

            @Override
            public void onError(Exception error) {
                // The demo layout reappears on failure so a new recording can be started.
                lrDemo.setVisibility(View.VISIBLE);
                String message;
                try {
                    // The error message is parsed as JSON. When it has a Transaction.Message
                    // string, that text is shown; when it is not JSON or lacks those keys, the
                    // generic toast is shown.
                    JSONObject jsonObject = new JSONObject(error.getMessage());
                    message = jsonObject.getJSONObject("Transaction").getString("Message");
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    Toast.makeText(context, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                    error.printStackTrace();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                // Network-level failures always show the generic message and the demo layout.
                volleyError.toString();
                lrDemo.setVisibility(View.VISIBLE);
                Toast.makeText(context, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Creates the progress dialog, checks the file exists, uploads it to Storage, then asks for
     * its download URL and passes that to sendVoiceToAI. A null or missing file, an upload failure
     * or an exception while starting dismisses the dialog and shows a toast.
     */
    private void uploadVoice(File audioFile) {
        progressDialogCustom = new ProgressDialogCustom(context,getString(R.string.uploading_voice_1_3),0);
        if (audioFile != null && audioFile.exists()) {
            audioFile.getAbsolutePath();
            try {
                // No compression happens here: compressedFile is the same file as the recording.
                compressedFile = audioFile;

                // Timestamped names keep successive uploads from overwriting each other under
                // "OcrInvoices/".
                String fileName = "voice_" + System.currentTimeMillis() + ".wav";

                StorageReference audioFileReference = FirebaseStorage.getInstance().getReference("OcrInvoices/" + fileName);

                audioFileReference.putFile(Uri.fromFile(compressedFile))
                        .addOnSuccessListener(taskSnapshot -> {

                            // The download URL exists only after the upload finishes, which is why
                            // this request is nested inside the upload's success listener.
                            audioFileReference.getDownloadUrl().addOnSuccessListener(downloadUri -> {

                                try {
                                    // Guarded for the same reason as the text update in
                                    // uploadDatatoServer: getResources throws if the fragment has
                                    // detached while the upload ran.
                                    tvProgress.setText(getResources().getString(R.string.analyzing_voice_note_2_3));

                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }



                                String temUri = downloadUri.toString();
                                // attachmentDoc receives the local absolute path, so later steps
                                // attach the on-device file alongside the remote URL.
                                sendVoiceToAI(temUri, compressedFile.getAbsolutePath(), compressedFile, progressDialogCustom);

                            });

                        })
                        .addOnFailureListener(e -> {
                            // An upload failure closes the dialog and shows the Storage error
                            // message; the layouts are left as they are.
                            progressDialogCustom.dismiss();
                            Toast.makeText(context, "Upload Failed: " + e.getMessage(), Toast.LENGTH_LONG).show();

                        });

            } catch (Exception e) {
                progressDialogCustom.dismiss();
                e.printStackTrace();
                Toast.makeText(context, "Unexpected error: " + e.getMessage(), Toast.LENGTH_LONG).show();

            }
        } else {
            progressDialogCustom.dismiss();
            Toast.makeText(context, "File not found or is null", Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Copies the recording at audioFilePath into internal storage under a name built from "DK_"
     * and ".wav" by ViewUtils.appendCurrentTimeMillis. It then repoints audioFilePath at the copy
     * as a file URI and passes the URI, image path and id with tId and entryDate to
     * insertTransactionImages.
     */
    private void saveWavFileToAppFolder(int tId, String bId, String entryDate, DatabaseReference myRef) {
        String randomNumber = "DK_";

        randomNumber = ViewUtils.appendCurrentTimeMillis(new StringBuilder(randomNumber), ".wav");

        File sourceFile = new File(audioFilePath);

        File destinationFolder = context.getFilesDir(); // Use internal storage

        // Define the new file in the destination folder
        File destinationFile = new File(destinationFolder, randomNumber);

        String imageId;
        // When the "isMigrated" preference is true the id comes from newOfflineId; otherwise a
        // push key is generated under bId/Images in the given database reference.
        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){

            imageId = newOfflineId();
        }
        else {
            imageId = myRef.child(bId).child("Images").push().getKey();

        }

        String imageUrlPath = null;
        // The path stays null when no id was produced, and that null is what is passed on with the
        // URI.
        if (imageId != null && !imageId.isEmpty()) {
            imageUrlPath = bId + "/Images/" + imageId;
        }

        if (sourceFile.exists()) {
            try (FileInputStream inputStream = new FileInputStream(sourceFile);
                 FileOutputStream outputStream = new FileOutputStream(destinationFile)) {

                // Copies in 1 KiB chunks; the loop ends when read returns 0 or -1 at end of file.
                // Try-with-resources closes both streams even if a read or write fails.
                byte[] buffer = new byte[1024];
                int bytesRead;

                // Copy data from the source to the destination
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
                System.out.println("File saved successfully: " + destinationFile.getAbsolutePath());
                // After a successful copy, later uses of audioFilePath, such as the
                // "attachmentDoc" extra, get this file URI instead of the cache path.
                audioFilePath = Uri.fromFile(destinationFile).toString();
                String audioUri = audioFilePath;

                MyApplication.DA.insertTransactionImages(tId, audioUri, imageUrlPath, entryDate, imageId);

            } catch (IOException e) {
                // An IOException leaves audioFilePath unchanged and skips the insert, though a
                // partly written destination file may remain.
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
        }

    }
    /**
     * Builds an id from the current milliseconds followed by a six-digit number. nextInt(999999)
     * gives 0 to 999998, and values under 100000 get 100000 added, so the suffix is always six
     * digits. For example, 4321 becomes 104321. Ids are unique only by chance within the same
     * millisecond.
     */
    public  String newOfflineId() {

        // Get the current date and time in milliseconds
        long currentMillis = System.currentTimeMillis();

        // Convert the milliseconds to a string
        String millisString = String.valueOf(currentMillis);

        // Generate a random number to ensure uniqueness within the same millisecond
        Random random = new Random();
        int randomValue = random.nextInt(999999);

        // Ensure that the random number has at least 6 digits
        if (randomValue < 100000) {
            randomValue += 100000;
        }

        // Combine the timestamp and random number
        String randomId = millisString + randomValue;

        return randomId;
    }

    // Static entry points of ClickDispatcher.
    public static void forwardPlayPauseClick(VoiceBottmSheet target, View view) {
        // Delegates to the private togglePlayPause, so outside callers get the same null, playing
        // and paused handling. The view argument is not used, and target must already have run
        // onCreateView because the method touches its views.
        target.togglePlayPause();
    }
}
