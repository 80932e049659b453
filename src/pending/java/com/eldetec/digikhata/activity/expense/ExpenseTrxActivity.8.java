package com.eldetec.digikhata.activity.expense;

import android.animation.ValueAnimator;
import android.app.Activity;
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
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.AnimationUpdateListener;
import com.eldetec.digikhata.activity.cashRegister.ImageDialogClickListener;
import com.eldetec.digikhata.activity.cashRegister.ImageDownloadSuccessListener;
import com.eldetec.digikhata.activity.cashRegister.ImageUploadFailureListener;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// This file holds part of the ExpenseTrxActivity class: the expense screen's audio recording and
// playback, attachment handling, currency and party pickers, and the result and click handlers.
// Members used here but declared in other parts:
//   private String calculate_history()
//   private void dltTrans()
//   private void exitDialog()
//   private String formatTime(int seconds)
//   private String gallery_path(Bitmap bitmap, String fileName) throws IOException
//   private void getBitmapFromUri(Uri uri)
//   private static void onAudioDeleteClick(Dialog dialog, View view)
//   private static void onMediaDeleteClick(Dialog dialog, View view)
//   private void onCreateClickThree(View view)
//   private void onCreateClickFive(View view)
//   private void onCreateListResult(List list)
//   private void onPartyDialogClick(EditText nameField, EditText numberField, TextView label, ImageView flag, View button)
//   private void resetStatics()
//   private void sendNotification(String trxId, String notifyState, double balance, String title)
//   private void showAttachments()
//   private static void onCorrectMarkAnimation(ValueAnimator animator)
//   private void sendToFirebaseNew()
public class ExpenseTrxActivity extends ParentClass {
    LinearLayout top;
    /**
     * Static fields outlive this instance and keep their values until resetStatics runs.
     */
    private static String eId = "";
    LottieAnimationView lottieAnimationView, animationView;
    double k;
    private LinearLayout linearCat, linear_calculator;
    private TextView tvCat, tvChooseCat;
    private static int cType;
    private static String cPhone = "";
    private static String client_id = "", client_fbId = "";
    private TextView tvCode;
    private ImageView ivFlag;
    private ArrayList<CurrencyModel> listt;
    private Dialog partyDialog;
    private CheckBox rbCash;
    private boolean saved = false;
    TextView UserNameTv;
    private boolean paid, partyRemoved, partySelected;
    private Dialog curDialog;
    private static String tType = "";
    private TextView tvHistory;
    private static String history_string = "";
    RelativeLayout done, body, fullRv, doneWithButton;
    String selected = "";
    String catId = "";
    private boolean Minimize = true;
    private RelativeLayout rlName, rlNumber;
    private static Bitmap bitmap;
    private ImageView playPauseButton;
    private MediaRecorder recorder;
    private Dialog recordingDialog;
    private TextView timerTextView;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private RelativeLayout rlAddNew;
    private boolean isAddNewClicked;
    private Handler progressHandler;
    private RelativeLayout playerLayout;
    private MediaPlayer player;
    private ProgressBar audioProgressBar;
    private Runnable progressRunnable;
    private String audioFilePath;
    private boolean isNewAudio;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    private int secondsElapsed = 0;
    private void showCorrectMarktwo(final double amount, final String date, final String trxId) {
        top.setVisibility(View.INVISIBLE);
        done.setVisibility(View.INVISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(2));

        animationView.playAnimation();

        animationView.setSpeed(2.0f);
        animationView.loop(false);
        doneWithButton.setVisibility(View.VISIBLE);

        SharedPreferenceClass.setValue("device_activity_date", current_date_time());

        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                // The fallback time applies only when nextSurveyTime was never stored; once the
                // clock passes the stored or default time, the survey is flagged to show on the
                // next check.
                if (isOnline() && System.currentTimeMillis() > SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L)) {
                    SharedPreferenceClass.setBooleanValue("showSurvey", true);
                }
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }

        // Notifications go only for new entries with an id while online. Edits, an empty id or no
        // connection leave the SMS state of the entry untouched.
        if (!(trxId.isEmpty()) && isOnline() && !(tType.equals("edit"))) {
            if (cPhone != null && !(cPhone.isEmpty())) {
                String notifyState = MyApplication.DA.getNotifyState(client_id);
                if (notifyState != null && !(notifyState.isEmpty())) {
                    if (notifyState.contains("ledger") || notifyState.contains("sms")) {
                        double balance = MyApplication.DA.getTotalBalance(client_id);
                        sendNotification(trxId, notifyState, balance, date);
                    } else {
                        try {
                            MyApplication.DA.updateTrxSMS(trxId, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        MyApplication.DA.updateTrxSMS(trxId, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    MyApplication.DA.updateTrxSMS(trxId, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Migrated accounts sync through businessAPI on the shared executor. Otherwise the three
        // Firebase pushes are called directly on this thread.
        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
            MyApplication.executorService.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            businessAPI(true);
                        }
                    });
        }else {
            sendCashRegisterToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }

        MyApplication.isChanged = true;

        // Deferred by 900 ms so the static fields read above (tType, cPhone, client_id) are
        // already consumed before resetStatics runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetStatics();
            }
        }, 900);


    }

    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        // Not cancelable, so back or an outside touch cannot hide the dialog while the recorder
        // runs; only the discard and stop buttons close it.
        recordingDialog.setCancelable(false);
        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton StopButton = recordingDialog.findViewById(R.id.StopButton);
        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                // The timer re-posts itself indefinitely; it only stops when the runnable is
                // removed from timerHandler.
                timerHandler.postDelayed(this, 1000); // Update the timer every second
            }
        };
        // post runs the runnable at once, so the timer shows 1 second as soon as the dialog opens
        // and 2 about a second later. timerHandler must be set before this method is called.
        timerHandler.post(timerRunnable);
        discardButton.setOnClickListener(new ExpenseTrxClickListener(this, 1));
        StopButton.setOnClickListener(new ExpenseTrxClickListener(this, 2));

        Window window = recordingDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(colorDrawable);
        recordingDialog.show();
    }

    private void showSavedImages() {
        showAttachments();
    }


    private void slideToTop() {
        // The animation starts one full height below the final position, so the calculator slides
        // up into place. If the view has not been laid out, its height is 0 and no motion is seen.
        TranslateAnimation slideAnimation = new TranslateAnimation(
                0,
                0,
                linear_calculator.getHeight(),
                0
        );
        slideAnimation.setDuration(500);
        linear_calculator.startAnimation(slideAnimation);
        linear_calculator.setVisibility(View.VISIBLE);
    }


    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bar's maximum is the duration in milliseconds, so getCurrentPosition maps onto
            // it directly. A 12 s clip gives max 12000, and the bar is updated every 100 ms.
            audioProgressBar.setMax(player.getDuration());
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable re-posts itself only while the player is playing. After a pause
                    // or completion the bar stops updating until this runnable is posted again.
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);
            player.setOnCompletionListener(new ExpenseTrxCompletionListener(this, 0));

        } catch (IOException e) {
            // Reading or preparing the audio file failed.
            e.printStackTrace();
        }


        // MediaPlayer keeps a single completion listener, so this one replaces the one set inside
        // the try. It is also set when setDataSource or prepare threw, leaving the player created
        // but unprepared.
        try {
            player.setOnCompletionListener(new ExpenseTrxCompletionListener(this, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startRecording() {
        // Generate a unique file name and path.
        try {
            File outputDir = getCacheDir(); // Get the cache directory.
            // createTempFile inserts a generated number between prefix and suffix, so each
            // recording gets its own file in the cache directory.
            File outputFile = File.createTempFile("DK_", ".wav", outputDir);

            audioFilePath = outputFile.getAbsolutePath(); // This is the full path to the temporary file.

            // Set up the media recorder.
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare and start. Calling them out of order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);

            // Start recording.
            recorder.prepare();
            recorder.start();

            // Update UI or provide feedback to the user as needed.
            Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();
            showRecordingDialog();

        } catch (Exception e) {
            // Any setup failure, including a missing microphone permission, only shows the
            // exception message and never opens the recording dialog.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void stopRecording() {
        try {
            // Stop recording.
            if (recorder != null) {
                // stop throws a RuntimeException when no audio data was captured, for example when
                // stopped right after start. The catch then skips marking new audio and showing
                // the player.
                recorder.stop();
                recorder.release();
            }
            // Cleared so a repeated stop call does nothing.
            recorder = null;

            isNewAudio = true;
            playerLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void togglePlayPause() {
        // A null player means nothing has been played yet in this screen.
        if (player == null) {
            // If not playing, start playback.
            startPlayback();
        } else if (player.isPlaying()) {
            // If playing, pause playback.
            try {
                lottieAnimationView.cancelAnimation();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        } else {
            // If paused, resume playback.
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
        }
    }


    /**
     * Static bridges let the separate listener classes reach the private handlers of this
     * activity.
     */
    public static void dispatchMediaDeleteClick(Dialog bDeleteDialog, View view) {
        onMediaDeleteClick(bDeleteDialog, view);
    }

    public static void dispatchCreateClickThree(ExpenseTrxActivity activity, View view) {
        activity.onCreateClickThree(view);
    }

    public static void dispatchPartyDialogClick(ExpenseTrxActivity activity, EditText nameField, EditText numberField,
            TextView label, ImageView flag, View button) {
        activity.onPartyDialogClick(nameField, numberField, label, flag, button);
    }

    public static void dispatchAudioDeleteClick(Dialog bDeleteDialog, View view) {
        onAudioDeleteClick(bDeleteDialog, view);

    }

    public static void dispatchCorrectMarkAnimation(ValueAnimator animation) {
        onCorrectMarkAnimation(animation);

    }

    public static void dispatchCreateListResult(ExpenseTrxActivity activity, List list) {
        activity.onCreateListResult(list);
    }

    public static void dispatchCreateClickFive(ExpenseTrxActivity activity, View view) {
        activity.onCreateClickFive(view);
    }


    public void UserSelected(String name, String uuid, String fbId, String phone, int type) {
        client_id = uuid;
        client_fbId = fbId;
        cPhone = phone;
        cType = type;

        partyRemoved = false;
        // partySelected is true only when no uuid is given. A party with an existing uuid leaves
        // it false.
        if (uuid != null && !(uuid.isEmpty())) {
            partySelected = false;
        } else {
            partySelected = true;
        }

        UserNameTv.setText(name);
        rlName.setVisibility(View.VISIBLE);
        // Choosing a party unchecks cash and clears paid, so an entry is never both a cash entry
        // and a party entry.
        rbCash.setChecked(false);
        paid = false;

        partyDialog.dismiss();

    }

    public void currencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView rvCurrency = curDialog.findViewById(R.id.recyclerView);


        rvCurrency.setLayoutManager(new WrapContentLinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        CoutryCodeadapter cAdapter = new CoutryCodeadapter(this, listt);
        rvCurrency.setAdapter(cAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    public void currencySelected(String symbol, String code, String country_name, int flag_drawable) {
        try {
            ivFlag.setImageResource(flag_drawable);
            tvCode.setText(code);
            // The try also covers a call made before currencyDialog has created curDialog.
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletData() {

        String updated_date = current_date_time();
        int x = MyApplication.DA.pDeleteExpenseEntry(eId, updated_date);
        // x is the count of rows changed; 0 means no entry matched eId, and nothing is synced.
        if (x > 0) {


            // The remote transaction is deleted only when the party has a Firebase id.
            if (client_fbId != null && !(client_fbId.isEmpty())) {
                dltTrans();
            }
            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
            sendToFirebaseNew();
        } else {
            Toast.makeText(this, "Entry not Update!", Toast.LENGTH_SHORT).show();
        }

    }

    public void downloadImage(int position, ImageModel imageModel) {
        if (isOnline()) {
            String url = imageModel.getStorage_path();
            String imageId = imageModel.getId();

            int listIndex = -1;
            // attachmentList positions and imageList indexes can differ, so the image is found by
            // id. listIndex stays -1 when it is not in imageList, and then only the attachment
            // list is updated.
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    listIndex = i;
                    break;
                }
            }
            if (url != null && !url.isEmpty()) {
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                attachmentList.set(position, imageModel);
                attachmentAdapter.notifyItemChanged(position);
                if (listIndex > -1) {
                    imageList.set(listIndex, imageModel);
                }
                int finalListIndex = listIndex;
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageModel.setBitmap(resource);
                                imageModel.setDownloading(false);
                                imageModel.setDownloaded(true);

                                attachmentList.set(position, imageModel);
                                attachmentAdapter.notifyItemChanged(position);
                                if (finalListIndex > -1) {
                                    imageList.set(finalListIndex, imageModel);
                                }

                                // The file name is the text before the first ".jpg", then after
                                // the last "2F". Since split takes a regex, "." matches any
                                // character. Example: "…/o/img%2Fabc123.jpg?alt=media" gives
                                // "…/o/img%2Fabc123", then "abc123".
                                String[] parts = url.split(".jpg")[0].split("2F");
                                String file_name = parts[parts.length - 1];
                                try {
                                    // The local path is saved only if writing the bitmap succeeds;
                                    // on IOException the image stays downloaded in memory only.
                                    String localPath = gallery_path(resource, file_name);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, localPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            }

        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadPdf(int position, ImageModel model) {
        File externalStorage = null;
        // From Android 11 the folder sits under the public Documents directory, before that at the
        // storage root. The result of mkdirs is not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            externalStorage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            externalStorage = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!externalStorage.exists()) {
            externalStorage.mkdirs();
        }

        String pdf = model.getStorage_path();

        if (pdf != null && !pdf.isEmpty()) {

            int listIndex = -1;
            String imageId = model.getId();
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    listIndex = i;
                    break;
                }
            }
            // Same name rule as for images, plus "%20" turned back into spaces. Example:
            // "…%2FMy%20Bill.pdf?alt=media" gives "My Bill.pdf".
            String[] parts = pdf.split(".pdf")[0].split("2F");
            String extracted_string = parts[parts.length - 1];
            String pdfName = extracted_string.replaceAll("%20", " ") + ".pdf";

            File localFile = new File(externalStorage, pdfName);

            // A file already on disk is reused without any network call, so this branch also works
            // offline.
            if (localFile.exists()) {
                Uri fileUri = Uri.fromFile(localFile);
                String filePath = BusinessUtils.setModelPdfDetails(fileUri, model, fileUri, pdfName, false);
                model.setDownloaded(true);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);
                if (listIndex > -1) {
                    imageList.set(listIndex, model);
                }
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);

                if (listIndex > -1) {
                    imageList.set(listIndex, model);
                }
                FirebaseStorage storage = FirebaseStorage.getInstance();
                StorageReference mStorageRef = storage.getReferenceFromUrl(pdf);
                // Mode 3 of the success and failure listeners handles ending the downloading state
                // for this PDF.
                mStorageRef.getFile(localFile)
                        .addOnSuccessListener(new ImageDownloadSuccessListener(this, localFile, model, pdfName, position, listIndex, imageId, 3))
                        .addOnFailureListener(new ImageUploadFailureListener(this, model, position, listIndex, 3));
            }
        }
    }

    public void editCat(String id, String name) {
        String udate = current_date_time();
        int x = MyApplication.DA.updateCashCat(id, name, udate);
        if (x > 0) {
            Toast.makeText(this, "Category Updated!", Toast.LENGTH_SHORT).show();
            this.catId = String.valueOf(id);
            selected = name;
            tvCat.setText(name);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }


    public void holdNumberLayout(int visible1, int visible2) {
        try {
            // While add-new is active, these two layouts keep their current visibility.
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(visible1);
                rlNumber.setVisibility(visible2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mediaDeleteDialog(int pos, ImageModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new ImageDialogClickListener(this, model, pos, dialog, 1));
        btnNo.setOnClickListener(new DialogClickListener(dialog, 9));
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before show is reached.
        Objects.requireNonNull(window);
        // Color value 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    // Image captured successfully
                    String currentPhotoPath = MyApplication.cameraPhotoPath;

                    // If the camera left no photo path, the CameraX screen is opened with request
                    // code 2 and cameraError is set. The attachment list and history below are
                    // still refreshed.
                    if (currentPhotoPath != null && !(currentPhotoPath.isEmpty())) {
                        Uri imageUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        getBitmapFromUri(imageUri);
                    } else {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }

                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();

                }
                break;

            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    // Request 1 reads the picked item's Uri from the result Intent.
                    Uri selectedImageUri = data.getData();
                    getBitmapFromUri(selectedImageUri);
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    // Request 2 gets the image Uri as a string extra under "keyName" from CameraX.
                    String imageUri = data.getStringExtra("keyName");
                    getBitmapFromUri(Uri.parse(imageUri));
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes the full-screen list and returns to the body. super.onBackPressed is
        // not called in this method, so the default finish never happens here.
        if (fullRv.getVisibility() == View.VISIBLE) {
            fullRv.setVisibility(View.GONE);
            body.setVisibility(View.VISIBLE);
        } else {
            // Edits go through exitDialog; new entries only call resetStatics.
            if (tType.equals("edit")) {
                exitDialog();
            } else {
                resetStatics();
            }
        }

    }

    
}
