package com.eldetec.digikhata.activity.inventory;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class InvoiceInOutActivity extends ParentClass {
    private static Bitmap bitmap;
    private SelectedItemsAdapter adapter;
    Dialog curDialog;
    int i;
    private String fbId = "";
    private String tType = "";
    private String tColor = "";
    private EditText edAmount;
    private TextView tv_history;
    Button buttql;
    private TextView tv_result;
    private ImageButton btnPicture;
    private Button btnSave;
    private RecyclerView attachmentRecycler;
    private TextView attachbills;
    private TransactionImagesAdapter attachmentAdapter;
    private boolean canGoBack = true;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ArrayList<ImageModel> attachmentList;
    private RelativeLayout rvTop;
    private RelativeLayout rvDone;
    private RelativeLayout playerLayout;
    private TextView tvCode;
    private ImageView ivFlag;
    private ImageView playPauseButton;
    LottieAnimationView lottieAnimationView;

    ArrayList<String> minuslist;

    ArrayList<Double> list;

    double sum = 0;

    private ProgressBar audioProgressBar;
    // variable create kortesi recording er jonno
    private Dialog recordingDialog;
    private TextView timerTextView;

    private MediaRecorder recorder;

    ArrayList<Double> AllDatalist;

    private MediaPlayer player;

    private Handler timerHandler;
    private Runnable timerRunnable;
    private int secondsElapsed = 0;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private String audioFilePath; // Path to the audio file
    private boolean isNewAudio = false; // Track if a new audio has been recorded

    private void setData() {
            // The lists are cleared before the total is shown, so the next calculation starts
            // empty. sum itself is not reset here.
            list.clear();
            minuslist.clear();
            AllDatalist.clear();

            // Reformat the sum value with two decimal places
            edAmount.setText("");
            // Locale.US keeps "." as the decimal separator whatever the device locale. "##.##"
            // drops trailing zeros, so 12.0 becomes "12" and 3.14159 becomes "3.14".
            DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String formattedSum = decimalFormat.format(sum); // Ensure sum is formatted

            edAmount.setText(String.valueOf(formattedSum));

            btnSave.setVisibility(View.VISIBLE);

            // Set formatted sum to history and result TextViews
            buttql.setVisibility(View.GONE);
            buttql.setText("");
            tv_history.setText(String.valueOf(formattedSum));
            tv_result.setText(String.valueOf(formattedSum));

            // Call topText method with the sum value
            topText(sum); // Pass the unformatted sum to the method
        }


    private void showCorrectMark(double amt, String last_star, String billType) {
        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);

        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                canGoBack = true;

                // In edit mode this just closes. Otherwise it first opens the bill's detail
                // screen, passing billType as its id.
                if ( !tType.equals("edit") ) {
                    Intent intent = new Intent(InvoiceInOutActivity.this, InvoiceDetailActivity.class);
                    intent.putExtra("id", billType);
                    intent.putExtra("bId", MyApplication.business_id);
                    intent.putExtra("from", "Bill");
                    intent.putExtra("source", "entry");
                    intent.putExtra("partyId", "");
                    startActivity(intent);
                }

                finish();
            }
        }, 400);
    }

    private void sendSmsStatus() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && this.fbId != null && !this.fbId.isEmpty()) {
            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
            new HashMap<String, Object>().put("sms", 0);
        }

    }

    private void showSavedImages() {
        this.showAttachments();
    }

    private void showAttachments() {
        // Checks run in a fixed order: PDF by file type, then an in-memory bitmap, then a local
        // path other than "deleted", then a storage path. An item with none of these is dropped
        // from attachmentList. An empty imageList leaves attachmentList as it was.
        if (!this.imageList.isEmpty()) {
            this.attachmentList = new ArrayList<>();

            for (int i = 0; i < this.imageList.size(); ++i) {
                ImageModel imageModel = this.imageList.get(i);
                Bitmap bitmap = imageModel.getBitmap();
                String id = imageModel.getId();
                String l_path = imageModel.getLocal_path();
                String s_path = imageModel.getStorage_path();
                String ftype = imageModel.getFileType();
                if (ftype != null && ftype.equals("pdf")) {
                    if (imageModel.getPdfUir() != null) {
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);
                    } else if (l_path != null && !l_path.isEmpty() && !l_path.equals("deleted")) {
                        try {
                            Uri uri = Uri.parse(l_path);
                            imageModel.setPdfUir(uri);
                            imageModel.setDownloaded(true);
                            imageModel.setDownloading(false);
                            this.attachmentList.add(imageModel);
                        } catch (Exception e) {
                            if (s_path != null && !s_path.isEmpty()) {
                                imageModel.setDownloaded(false);
                                imageModel.setDownloading(false);
                                this.attachmentList.add(imageModel);
                            }
                        }
                    } else if (s_path != null && !s_path.isEmpty()) {
                        imageModel.setDownloaded(false);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);
                    }
                } else if (bitmap != null) {
                    imageModel.setDownloaded(true);
                    imageModel.setDownloading(false);
                    this.attachmentList.add(imageModel);
                } else if (l_path != null && !l_path.isEmpty() && !l_path.equals("deleted")) {
                    try {
                        Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(l_path));
                        imageModel.setBitmap(bitmap1);
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);
                    } catch (Exception e) {
                        if (s_path != null && !s_path.isEmpty()) {
                            imageModel.setDownloaded(false);
                            imageModel.setDownloading(false);
                            this.attachmentList.add(imageModel);
                        }
                    }
                } else if (s_path != null && !s_path.isEmpty()) {
                    // The storage path is URL-encoded, so folders are split by "%2F". Text before
                    // ".jpg" is cut at each "2F" and the last piece is the file name. For
                    // "a%2Fb%2Fxyz.jpg?x" the pieces are "a%", "b%" and "xyz", giving "xyz.jpg".
                    String[] arr = s_path.split(".jpg")[0].split("2F");
                    String nameString = arr[arr.length - 1];
                    nameString = nameString + ".jpg";
                    String s;
                    // API 30 and up looks in Pictures/Digi Khata. Older versions look in a Digi
                    // Khata folder at the storage root.
                    if (Build.VERSION.SDK_INT >= 30) {
                        s = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + nameString;
                    } else {
                        s = "file:///storage/emulated/0/Digi%20Khata/" + nameString;
                    }

                    try {
                        Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(s));
                        imageModel.setBitmap(bitmap1);
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);

                        try {
                            // Stores the found local copy against the attachment id, so later
                            // loads can use the local path. A failure here is only logged, and the
                            // attachment still shows as downloaded.
                            MyApplication.DA.updateTransactionImagesLocalPath(id, s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        imageModel.setDownloaded(false);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);
                    }
                }
            }

            int sizeList = this.attachmentList.size();
            if (sizeList >= 1) {
                this.attachmentAdapter = new TransactionImagesAdapter(this, this.attachmentList);
                this.attachmentRecycler.setAdapter(this.attachmentAdapter);
                this.attachbills.setVisibility(View.GONE);
                this.attachmentRecycler.setVisibility(View.VISIBLE);
            } else {
                this.attachbills.setVisibility(View.VISIBLE);
                this.attachmentRecycler.setVisibility(View.GONE);
            }

            // With three or more attachments the add-picture button is hidden, so no more can be
            // added.
            if (sizeList > 2) {
                this.attachbills.setVisibility(View.GONE);
                this.btnPicture.setVisibility(View.GONE);
            } else {
                this.btnPicture.setVisibility(View.VISIBLE);
            }
        } else {
            this.attachbills.setVisibility(View.VISIBLE);
            this.attachmentRecycler.setVisibility(View.GONE);
        }

    }

    public void downloadImage(final int position, final ImageModel imageModel) {
        // Offline shows a toast and changes nothing.
        if (isOnline()) {
            String path = imageModel.getStorage_path();
            final String id = imageModel.getId();
            int tmpCc = -1;

            // attachmentList can skip entries that imageList keeps, so "position" is not valid in
            // imageList. Its index is found by id, and -1 means no match, in which case imageList
            // is left as it is.
            for (int l = 0; l < this.imageList.size(); ++l) {
                String idv = this.imageList.get(l).getId();
                if (idv != null && idv.equals(id)) {
                    tmpCc = l;
                    break;
                }
            }

            // An empty or null storage path does nothing: no toast, no state change.
            if (path != null && !path.isEmpty()) {
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                // Marks the row as downloading before the load starts, so it is redrawn in that
                // state until the Glide callback fires.
                this.attachmentList.set(position, imageModel);
                this.attachmentAdapter.notifyItemChanged(position);
                if (tmpCc > -1) {
                    this.imageList.set(tmpCc, imageModel);
                }

                final String storage_path = path;
                final int finalA = tmpCc;
                Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageModel.setBitmap(resource);
                        imageModel.setDownloading(false);
                        imageModel.setDownloaded(true);
                        InvoiceInOutActivity.this.attachmentList.set(position, imageModel);
                        InvoiceInOutActivity.this.attachmentAdapter.notifyItemChanged(position);
                        if (finalA > -1) {
                            InvoiceInOutActivity.this.imageList.set(finalA, imageModel);
                        }

                        // Same name extraction as in showAttachments, without ".jpg" added, so the
                        // local copy is tied back to this attachment id.
                        String[] arr = storage_path.split(".jpg")[0].split("2F");
                        String nameString = arr[arr.length - 1];

                        try {
                            String s = InvoiceInOutActivity.this.gallery_path(resource, nameString);
                            MyApplication.DA.updateTransactionImagesLocalPath(id, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

            }
        } else {
            Toast.makeText(this, "No internet!", 0).show();
        }

    }

    public void currencySelected(String name, String code, String symbol, int flag) {
        // Any failure, such as curDialog being null, is only logged, and the flag and code may be
        // partly updated.
        try {
            ivFlag.setImageResource(flag);
            tvCode.setText(code);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the recorded audio into the app's files dir under a time-based name, then records it
     * as a transaction attachment for trxId.
     */
    private void saveWavFileToAppFolder(int trxId, String bizId, String from, DatabaseReference dbRef) {
        // Create a file name for the .wav file
        String fileName = "DK_"+System.currentTimeMillis() + ".wav";
        File sourceFile = new File(audioFilePath); // Original file from recording

        // Define where to store (app's internal storage folder)
        File outputFile = new File(this.getFilesDir(), fileName); // Internal storage
        String audioId;
        String ivs_path = null;
        // Migrated data uses a locally generated id. Otherwise the id is a Firebase push key under
        // the business's Images node, and no data is written there by push() alone.
        if ( SharedPreferenceClass.getBooleanValue("isMigrated", false) ) {
            audioId = newOfflineId();
        } else {
            audioId = dbRef.child(bizId).child("Images").push().getKey();
        }
        // ivs_path stays null when no id was produced, and the row is still inserted with a null
        // storage path.
        if (audioId != null && !audioId.isEmpty()){
            ivs_path = bizId+"/Images/"+audioId;
        }

        if (sourceFile.exists()) {
            try (
                FileInputStream fis = new FileInputStream(sourceFile);
                FileOutputStream fos = new FileOutputStream(outputFile)) {

                // Copies the cached recording into internal storage in 1 KB chunks. A failed copy
                // or a missing source inserts no row.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                System.out.println("File saved successfully: " + outputFile.getAbsolutePath());
                audioFilePath = Uri.fromFile(outputFile).toString();
                MyApplication.DA.insertTransactionImages(trxId,audioFilePath,ivs_path,from,audioId);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
        }
    }


    private void startRecording() {
        try {
            // Create a temporary file for recording
            audioFilePath = java.io.File.createTempFile("DK_", ".wav", getCacheDir()).getAbsolutePath();

            // Initialize MediaRecorder
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);

            // MediaRecorder needs source, format, encoder and output file set before prepare(),
            // and prepare() before start(). Any failure is shown as a toast and no dialog opens.
            recorder.prepare();
            recorder.start();

            Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();
            showRecordingDialog();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;
            // Marks new audio and shows the player even when no recorder was active.
            isNewAudio = true;
            playerLayout.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showRecordingDialog(){
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        // Not cancelable, so only the stop and discard buttons close the dialog.
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton StopButton = recordingDialog.findViewById(R.id.StopButton);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);

        // Resets the counter so each recording's timer starts from zero. timerHandler must already
        // exist before this runs.
        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                timerHandler.postDelayed(this, 1000); // Update every second
            }
        };
        timerHandler.post(timerRunnable);

        discardButton.setOnClickListener(
                new InvoiceInOutClickListener(this, 1));

        StopButton.setOnClickListener(
                new InvoiceInOutClickListener(this, 2));
        Window window = recordingDialog.getWindow();
        // Set transparent background
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set width to match parent and height to wrap content (not full height)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }


    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            try {
                lottieAnimationView.playAnimation(); // Ensure animation is set to play
            } catch (Exception e) {
                e.printStackTrace(); // Handle any errors related to animation
            }
            // Set the max for the progress bar
            audioProgressBar.setMax(player.getDuration());

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // The update re-posts itself only while playing. Once paused or finished, the
                    // loop stops.
                    if (player != null && player.isPlaying()) {
                        int currentPos = player.getCurrentPosition();
                        audioProgressBar.setProgress(currentPos);
                        progressHandler.postDelayed(this, 100); // Update every 100ms
                    }
                }
            };
            progressHandler.post(progressRunnable);

            player.setOnCompletionListener(new InvoiceInOutCompletionListener(this, 0));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            player.setOnCompletionListener(new InvoiceInOutCompletionListener(this, 1));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static entry points like this forward to the instance handlers, so code outside the class
     * can reach them.
     */
    public static void invokePdfDownloaded(InvoiceInOutActivity activity, File file, ImageModel model, String storagePath,
            int position, int listIndex, String imageId, FileDownloadTask.TaskSnapshot snapshot) {
        activity.onPdfDownloaded(file, model, storagePath, position, listIndex, imageId, snapshot);
    }

    private void togglePlayPause() {
        // No player yet means the first play. Otherwise play and pause toggle on the existing
        // player.
        if (player == null) {
            startPlayback(); // Start playback if it's the first time
        } else if (player.isPlaying()) {
            try {
                lottieAnimationView.cancelAnimation(); // Ensure animation view is not null
            } catch (Exception e) {
                e.printStackTrace(); // Handle any errors related to animation
            }
            player.pause();// Pause playback
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com); // Update button icon
        } else {
            try {
                lottieAnimationView.playAnimation(); // Ensure animation view is not null
            } catch (Exception e) {
                e.printStackTrace(); // Handle any errors related to animation
            }
            player.start();// Resume playback
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com); // Update button icon
        }
    }


    private void topText(double num) {
        NumberFormat.getNumberInstance(Locale.US).format(num);

        if (this.tColor.equals("green")) {
        } else {
        }

    }

    public static void invokeRecordingDialogClick(InvoiceInOutActivity activity, View view) {
        activity.onRecordingDialogClick(view);
    }

    public static void invokeListLoaded(InvoiceInOutActivity activity, List list) {
        activity.onListLoaded(list);
    }

    public static void invokeActivityResult(InvoiceInOutActivity activity, ActivityResult result) {
        activity.onActivityResultReceived(result);
    }

    public static void invokeMediaDeleteDismiss(Dialog dialog, View view) {
        dismissMediaDeleteDialog(dialog, view);
    }

    public static void invokePartyDialogClick(InvoiceInOutActivity activity, EditText firstInput, EditText secondInput,
            TextView textView, ImageView imageView, View view) {
        activity.onPartyDialogClick(firstInput, secondInput, textView, imageView, view);
    }

    public static CharSequence invokeAmountFilter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        return filterAmountInput(source, start, end, dest, dstart, dend);
    }
}
