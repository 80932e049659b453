package com.eldetec.digikhata.activity.cashRegister;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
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
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ContactsModel;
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
import java.util.Objects;

public class CashInOutActivity extends ParentClass {
    RelativeLayout body, done, doneWithButton, fullRv;
    LinearLayout top;
    LottieAnimationView animationView, lottieAnimationView;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String audioFilePath;
    private Dialog recordingDialog, partyDialog;
    private ImageView playPauseButton;
    private TextView timerTextView;
    TextView UserNameTv;
    private Handler timerHandler, progressHandler;
    private Runnable timerRunnable, progressRunnable;
    private int secondsElapsed = 0;
    private ProgressBar audioProgressBar;
    private RelativeLayout playerLayout;
    private boolean isNewAudio;
    private Dialog curDialog;
    String selected = "", catId = "";
    private LinearLayout linear_calculator, linearCat;
    private RelativeLayout rlNumber, rlAddNew, rlName;
    private boolean isAddNewClicked, partySelected, partyRemoved, Minimize = true;
    private ImageView ivFlag;
    private TextView tvCode,tvCat, tvChooseCat, tvHistory;
    private ArrayList<CurrencyModel> listt;
    private ArrayList<ImageModel> imageList = new ArrayList<>();


    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;

    private static String client_id = "", client_fbId = "", cPhone = "", eId = "", tType = "", history_string = "";
    private static int cType;

    private static Bitmap bitmap;
    private boolean saved = false;



    /**
     * Shows the plain "done" animation, syncs the change and then clears the static entry state.
     * The listener is built with mode 0, while showCorrectMarktwo uses mode 1 with the button
     * layout visible.
     */
    private void showCorrectMark(double cashIn, String cashOut, String eId) {
        top.setVisibility(View.INVISIBLE);
        done.setVisibility(View.VISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(0));
        animationView.playAnimation();
        animationView.setSpeed(2.0f);
        animationView.loop(false);
        doneWithButton.setVisibility(View.INVISIBLE);

        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        // Migrated accounts sync through businessAPI on the shared background executor. Other
        // accounts push cash register, transactions and stock to Firebase directly on the calling
        // thread.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });

        } else {
            sendCashRegisterToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }

        // The survey is only considered until "surveyDone" is set. Numbers not starting with "92"
        // are marked done at once, so they are never asked.
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                // The long literal is only the fallback when no "nextSurveyTime" is stored.
                // "showSurvey" is raised only when the device is online and the current time is
                // past that moment.
                if (isOnline() && System.currentTimeMillis() > SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L))
                    SharedPreferenceClass.setBooleanValue("showSurvey", true);
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }
        MyApplication.isChanged = true;
        // The 900 ms delay lets the animation run before resetStatics clears client, entry and
        // history values it may still read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                resetStatics();
            }
        }, 900);
    }

    /**
     * Same flow as showCorrectMark, but it keeps doneWithButton visible and may send a
     * notification for the saved entry before syncing.
     */
    private void showCorrectMarktwo(double cashIn, String cashOut, String eId) {
        top.setVisibility(View.INVISIBLE);
        done.setVisibility(View.INVISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(1));

        animationView.playAnimation();
        animationView.setSpeed(2.0f);
        animationView.loop(false);
        doneWithButton.setVisibility(View.VISIBLE);
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                if (isOnline() && System.currentTimeMillis() > SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L))
                    SharedPreferenceClass.setBooleanValue("showSurvey", true);
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }
        // A notification is only sent for a new entry (not an edit) with a non-empty id, while
        // online. The party must also have a phone number.
        if (!eId.isEmpty() && isOnline()) {
            if (!tType.equals("edit")) {
                if (cPhone != null && !cPhone.isEmpty()) {
                    String notifyState = MyApplication.DA.getNotifyState(client_id);
                    if (notifyState != null && !notifyState.isEmpty()) {
                        // Only a notify state containing "ledger" or "sms" triggers
                        // sendNotification. Every other case records 0 through updateTrxSMS, and a
                        // failure there is only logged so the save flow continues.
                        if (notifyState.contains("ledger") || notifyState.contains("sms")) {
                            sendNotification(eId, notifyState, MyApplication.DA.getTotalBalance(client_id), cashOut);
                        } else {
                            try {
                                MyApplication.DA.updateTrxSMS(eId, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            MyApplication.DA.updateTrxSMS(eId, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        MyApplication.DA.updateTrxSMS(eId, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });

        } else {
            sendCashRegisterToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }
        MyApplication.isChanged = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetStatics();
            }
        }, 900);
    }

    /**
     * The dialog is not cancelable, so only the discard (mode 6) and stop (mode 7) buttons can
     * close it. timerHandler must already exist, because it is used here without a check.
     */
    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        recordingDialog.setCancelable(false);


        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton doneButton = recordingDialog.findViewById(R.id.StopButton);

        // The counter restarts at 0 for every new dialog, so the display starts from zero each
        // time.
        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                // The runnable re-posts itself every second and keeps ticking until it is removed
                // from timerHandler.
                timerHandler.postDelayed(this, 1000);
            }
        };

        timerHandler.post(timerRunnable);


        discardButton.setOnClickListener(new CashInOutClickListener(this, 6));
        doneButton.setOnClickListener(new CashInOutClickListener(this, 7));

        recordingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        recordingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }

    private void showSavedImages() {
        showAttachments();
    }

    private void slideToTop() {
        // The animation starts one full calculator height below and slides up to its place over
        // 500 ms. If the view has not been laid out yet, its height is 0 and nothing visibly
        // moves.
        TranslateAnimation animation = new TranslateAnimation(0, 0, linear_calculator.getHeight(), 0);
        animation.setDuration(500);
        linear_calculator.startAnimation(animation);
        linear_calculator.setVisibility(View.VISIBLE);
    }

    /**
     * Each call creates a new MediaPlayer for audioFilePath. Progress is polled every 100 ms and
     * stops re-posting once the player is paused, finished or null.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            // A Lottie failure is caught so that audio playback goes on without the animation.
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The maximum is the duration in milliseconds, the same unit as getCurrentPosition, so
            // the bar fills exactly at the end.
            audioProgressBar.setMax(player.getDuration());

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);

            player.setOnCompletionListener(new CashInOutCompletionListener(this, 0));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            player.setOnCompletionListener(new CashInOutCompletionListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecording() {
        try {
            // The recording goes into a temporary file in the app cache directory. Its path is
            // kept in audioFilePath for later playback.
            File audioFile = File.createTempFile("DK_", ".wav", getCacheDir());
            audioFilePath = audioFile.getAbsolutePath();

            // MediaRecorder requires this order: source, then format, then encoder and output
            // file, then prepare before start. Reordering these calls throws
            // IllegalStateException.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);

            recorder.prepare();
            recorder.start();

            Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();
            showRecordingDialog();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * recorder is nulled after release so a second call skips stop. MediaRecorder.stop throws if
     * no data was captured. In that case the catch block runs and the player layout stays hidden.
     */
    private void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;

            // Marks that audioFilePath now holds a fresh recording.
            isNewAudio = true;
            playerLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points used by the listener classes to reach the private callbacks
    public static void handleRemoveImageFailure(String s, Exception e) {
        removeImageFailure(s, e);
    }

    /**
     * With no player, playback is built from scratch. Otherwise the same player is paused or
     * resumed, and the icon and animation follow its state.
     */
    private void togglePlayPause() {
        if (player == null) {
            startPlayback();
        } else if (player.isPlaying()) {
            try {
                lottieAnimationView.cancelAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com);

        } else {
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);

        }
    }

    public static void handleMediaDeleteYesClicked(CashInOutActivity activity, ImageModel model, int pos, Dialog dialog, View view) {
        activity.mediaDeleteYesClicked(model, pos, dialog, view);
    }

    public static void handlePartyDialogClicked(CashInOutActivity activity, RecyclerView recyclerView, EditText editText, View view) {
        activity.partyDialogClicked(recyclerView, editText, view);
    }

    public static void handleRecordingDialogClicked(CashInOutActivity activity, View view) {
        activity.recordingDialogClicked(view);
    }

    public static int compareContacts(ContactsModel model, ContactsModel other) {
        return comparePartyContacts(model, other);
    }

    public static void handlePartySearchFocusChanged(CashInOutActivity activity, ImageView imageView, EditText editText, View view, boolean hasFocus) {
        activity.partySearchFocusChanged(imageView, editText, view, hasFocus);
    }

    /**
     * The party is stored in static fields, so it outlives this instance until resetStatics clears
     * it. Choosing a party also clears partyRemoved.
     */
    public void UserSelected(String name, String id, String fb_id, String phone, int type) {
        client_id = id;
        client_fbId = fb_id;
        cPhone = phone;
        cType = type;
        partyRemoved = false;
        if (client_id == null || client_id.isEmpty())
            partySelected = true;
        else
            partySelected = false;

        UserNameTv.setText(name);
        rlName.setVisibility(View.VISIBLE);

        // partyDialog must already be shown; this callback closes it after the selection.
        partyDialog.dismiss();
    }

    public void currencyDialog() {

        curDialog = new Dialog(CashInOutActivity.this);
        curDialog.setContentView(R.layout.dialog_currency_picker);

        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CashInOutActivity.this, RecyclerView.VERTICAL, false));

        // The adapter filters listt on every keystroke in the search field.
        CoutryCodeadapter adapter = new CoutryCodeadapter(CashInOutActivity.this, listt);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        curDialog.show();
    }


    public void currencySelected(String currencyCode, String currencySymbol, String countryCode, int drawableResId) {
        // Failures here, such as curDialog not being created yet, are only logged.
        try {
            ivFlag.setImageResource(drawableResId);
            tvCode.setText(currencySymbol);

            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Permanently deletes the entry named by the static eId. A result above 0 means a row was
     * affected. The remote delete only runs when the party has a Firebase id.
     */
    public void deletData() {
        String date = current_date_time();
        int check = MyApplication.DA.permanentDeleteCashEntry(eId, date);
        if (check > 0) {
            if (client_fbId != null && !client_fbId.isEmpty()) {
                dltTrans();
            }
          logAdjustEvent("uveavk",MyApplication.phone_without_plus);
            sendToFirebaseNew();
        } else {
            Toast.makeText(this, "Entry not Update!", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Looks up the matching entry in imageList by id. With no match the index stays -1 and only
     * attachmentList is updated. position must be a valid index in attachmentList.
     */
    public void downloadImage(int position,ImageModel model) {
        if (isOnline()) {
            String imgUrl = model.getStorage_path();
            String imageId = model.getId();
            int index = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    index = i;
                    break;
                }
            }
            // The item is flagged as downloading before the load starts so the adapter can show
            // progress. An empty storage path does nothing.
            if (imgUrl != null && !imgUrl.isEmpty()) {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position,model);
                attachmentAdapter.notifyItemChanged(position);
                if (index >-1) imageList.set(index,model);
                int finalPos = index;
                Glide.with(this)
                        .asBitmap()
                        .load(imgUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                model.setBitmap(resource);
                                model.setDownloading(false);
                                model.setDownloaded(true);
                                attachmentList.set(position,model);
                                attachmentAdapter.notifyItemChanged(position);
                                if (finalPos >-1) imageList.set(finalPos,model);
                                // The file name is the last "2F"-separated segment before ".jpg".
                                // For example, ".../o/images%2Fabc123.jpg?alt=media" gives
                                // "abc123".
                                String filenames[] = imgUrl.split(".jpg")[0].split("2F");
                                String fileName = filenames[filenames.length - 1];
                                try {
                                    String imgPath = gallery_path(resource, fileName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, imgPath);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        } else
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();

    }


    /**
     * Android 11 and later store PDFs under Documents/DigiKhata, older versions under DigiKhata at
     * the storage root. No network check is made here.
     */
    public void downloadPdf(int position,ImageModel model) {
        File pdfFolder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ → Documents folder
            pdfFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            // Older Android → external storage root
            pdfFolder = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!pdfFolder.exists()) {
            pdfFolder.mkdirs();
        }
        String pdfLink = model.getStorage_path();
        if (pdfLink != null && !pdfLink.isEmpty()) {
            String imageId = model.getId();
            int index = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    index = i;
                    break;
                }
            }
            // Example: ".../o/docs%2Fmy%20bill.pdf?alt=media" gives "my bill.pdf". The "%20"
            // becomes a space, so the local name matches the file later checked with exists().
            String filenames[] = pdfLink.split(".pdf")[0].split("2F");
            String fileName = (filenames[filenames.length - 1]).replace("%20"," ") + ".pdf";
            File localFile = new File(pdfFolder, fileName);
            // An existing local copy is reused with no download, and only the model, list and
            // stored local path are updated.
            if (localFile.exists()) {
                Uri uri = Uri.fromFile(localFile);
                String pdfPath = BusinessUtils.setModelPdfDetails(uri,model, uri, fileName,false);
                model.setDownloaded(true);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1) imageList.set(index, model);
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, pdfPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            model.setDownloading(true);
            model.setDownloaded(false);
            attachmentList.set(position, model);
            attachmentAdapter.notifyItemChanged(position);
            if (index > -1) imageList.set(index, model);
            // The download writes straight into localFile. The listeners get both the adapter
            // position and the imageList index, which may be -1.
            StorageReference pdfReference =
                    FirebaseStorage.getInstance().getReferenceFromUrl(pdfLink);
            int finalIndex = index;
            pdfReference.getFile(localFile)
                    .addOnSuccessListener(new ImageDownloadSuccessListener(this, localFile, model, fileName, position, finalIndex, imageId, 0))
                    .addOnFailureListener(new ImageUploadFailureListener(this,model,position, finalIndex,0));
        }
    }


    public void editCat(String catId, String catName) {
        String date = current_date_time();
        int check = MyApplication.DA.updateCashCat(catId, catName, date);
        if (check > 0) {
            Toast.makeText(this, "Category Updated!", Toast.LENGTH_SHORT).show();
            this.catId = String.valueOf(catId);
            this.selected = catName;
            tvCat.setText(catName);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments are View visibility constants. Once "add new" has been clicked, these calls no
     * longer change the layout.
     */
    public void holdNumberLayout(int rlAdd, int rlNum) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(rlAdd);
                rlNumber.setVisibility(rlNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mediaDeleteDialog(int pos,ImageModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView info = dialog.findViewById(R.id.tvMsg);
        TextView yesBtn = dialog.findViewById(R.id.btnYes);
        TextView noBtn = dialog.findViewById(R.id.btnNO);
        String msg = getResources().getString(R.string.do_you_want_to_delete);
        info.setText(msg);
        yesBtn.setOnClickListener(new ImageDialogClickListener(this,model,pos, dialog, 0));
        noBtn.setOnClickListener(new DialogClickListener(dialog, 0));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 is a photo whose path is in MyApplication.cameraPhotoPath; code 1 takes a picked
        // Uri from data; code 2 is a CameraX result with a Uri string in "keyName". Each path
        // marks the entry unsaved and rebuilds the history text.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    String cameraPhotoPath = MyApplication.cameraPhotoPath;
                    if (cameraPhotoPath != null && !cameraPhotoPath.isEmpty()) {
                        getBitmapFromUri(Uri.fromFile(new File(MyApplication.cameraPhotoPath)));
                    } else {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        startActivityForResult(new Intent(this, CameraX.class), 2);
                    }
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();

                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    getBitmapFromUri(data.getData());
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Uri imageUri = Uri.parse(data.getStringExtra("keyName"));
                    Minimize = false;
                    getBitmapFromUri(imageUri);
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();
                }
                break;
        }
    }

    /**
     * Back first closes the full-screen attachment list. In edit mode it asks before leaving;
     * otherwise it only clears the static entry state.
     */
    @Override
    public void onBackPressed() {
        if(fullRv.getVisibility()==View.VISIBLE){
            fullRv.setVisibility(View.GONE);
            body.setVisibility(View.VISIBLE);
        }else if (tType.equals("edit")) {
            exitDialog();
        } else {
            resetStatics();
        }
    }
}
