package com.eldetec.digikhata.activity.inventory;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for a stock entry with photo, PDF and voice-note attachments. It keeps them on the device
 * and writes the entry to Firebase under Users/<phone>/Business.
 */
public class StockInOutActivity extends ParentClass {

    private static Bitmap bitmap;
    private ImageButton btnPicture;
    private String fbId = "";
    private String cDate;
    private String tType = "";
    private RecyclerView attachmentRecycler;
    private TextView txtphotos;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    private RelativeLayout rvTop,rvDone;
     private String created_at;

    private boolean isNewAudio;

    private String audioFilePath;
    private MediaRecorder recorder;
    private MediaPlayer player;


    private Dialog recordingDialog;
    private TextView timerTextView;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private int secondsElapsed = 0;


    private RelativeLayout playerLayout;

    private ProgressBar audioProgressBar;
    private Handler progressHandler;
    private Runnable progressRunnable;

    private ImageView playPauseButton;
    private boolean canGoBack = true;

    LottieAnimationView lottieAnimationView;
    private ArrayList<ImageModel> imageList = new ArrayList<>();


    /**
     * Saves new attachments into a Digi Khata folder on external storage with plain file I/O. PDFs
     * are handed to copyPdfToFolder instead.
     */
    private void saveImagesPath(int txt_id, String ledger_key, String userKey, DatabaseReference mDatabase) {
        if (imageList.size() > 0) {
            StringBuilder path = new StringBuilder();
            ViewUtils.appendExternalStorageDir(path);
            path.append(File.separator);
            path.append("Digi Khata");
            String pathFolder = path.toString();
            for (int i = 0; i < imageList.size(); i++) {
                String img_id = imageList.get(i).getId();
                String img_fid = null;

                // Only items without an id are new and get saved. Items that already have an id
                // are skipped.
                if (img_id == null || img_id.isEmpty()) {
                    // When the isMigrated flag is set, the id comes from newOfflineId(). Otherwise
                    // it is a Firebase push key under ledger_key/Images, which push().getKey()
                    // generates on the client without writing anything.
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        img_fid = newOfflineId();
                    } else {
                        img_fid = mDatabase.child(ledger_key).child("Images").push().getKey();
                    }
                    if (img_fid != null && !img_fid.isEmpty()) {
                        // Remote path for this attachment. For example ledger "L1" and id "K9"
                        // give "L1/Images/K9".
                        String storage_path_temp = ledger_key + "/Images/" + img_fid;
                        String file_type = imageList.get(i).getFileType();
                        String file_name = imageList.get(i).getFileName();
                        if (file_type != null && file_type.equals("pdf")) {
                            Uri pdfUir = imageList.get(i).getPdfUir();
                            if (pdfUir != null) {
                                copyPdfToFolder(pdfUir, file_name, txt_id, storage_path_temp, userKey, img_fid);
                            }

                        } else {

                            Bitmap bitmap = imageList.get(i).getBitmap();

                            // The file is named after the current time in milliseconds, so any
                            // existing file with that name is removed first.
                            long timeStamp = System.currentTimeMillis();
                            String imageName = String.valueOf(timeStamp);
                            File file = new File(pathFolder);
                            if (!file.exists()) {
                                // mkdir creates only the last folder, so the directory that
                                // ViewUtils appends must already exist.
                                file.mkdir();
                            }

                            file = new File(pathFolder, imageName + ".jpg");
                            if (file.exists()) file.delete();
                            try {
                                String fileuri = Uri.fromFile(file).toString();
                                // The database row is inserted before the file is written. If the
                                // insert returns -1 the file is never written, and the toast shows
                                // the zero-based index, e.g. "Image 0 not saved!".
                                long data = MyApplication.DA.insertTransactionImages(txt_id, fileuri, storage_path_temp, userKey, img_fid);
                                if (data == -1) {
                                    String msg = "Image " + i + " not saved!";
                                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    OutputStream fOutputStream;
                                    fOutputStream = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                                    fOutputStream.flush();
                                    fOutputStream.close();

                                    // Scanning registers the new JPEG with the media store so it
                                    // shows up in gallery apps.
                                    MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    // Nothing to do once the scan has finished
                                                }
                                            });
                                }
                            } catch (Exception e) {
                                // The catch sits inside the loop, so one failing image does not
                                // stop the rest.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves through MediaStore and does nothing below Android R. A single try wraps the whole
     * loop, so an exception stops every image after it.
     */
    private void saveImagesPathAndroidR(int txt_id, String ledger_key, String userKey, DatabaseReference mDatabase) {

        try {

            if (imageList.size() > 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String relativePath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                    ContentResolver resolver = getContentResolver();
                    Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    for (int i = 0; i < imageList.size(); i++) {
                        String img_id = imageList.get(i).getId();
                        String img_fid = null;

                        if (img_id == null || img_id.isEmpty()) {

                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                img_fid = newOfflineId();
                            } else {
                                img_fid = mDatabase.child(ledger_key).child("Images").push().getKey();
                            }
                            if (img_fid != null && !img_fid.isEmpty()) {
                                String storage_path_temp = ledger_key + "/Images/" + img_fid;
                                String file_type = imageList.get(i).getFileType();
                                String file_name = imageList.get(i).getFileName();
                                if (file_type != null && file_type.equals("pdf")) {
                                    Uri pdfUir = imageList.get(i).getPdfUir();
                                    if (pdfUir != null) {
                                        copyPdfToFolder(pdfUir, file_name, txt_id, storage_path_temp, userKey, img_fid);
                                    }
                                } else {

                                    Bitmap bitmap = imageList.get(i).getBitmap();

                                    long timeStamp = System.currentTimeMillis();
                                    String imageName = String.valueOf(timeStamp);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);

                                    // RELATIVE_PATH places the image under Pictures/Digi Khata. If
                                    // insert returns null, the image is skipped with no row
                                    // written.
                                    Uri imageUri = resolver.insert(imageCollection, contentValues);
                                    if (imageUri != null) {
                                        OutputStream fOutputStream;
                                        fOutputStream = resolver.openOutputStream(imageUri);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                                        if (fOutputStream != null) {
                                            fOutputStream.flush();
                                            fOutputStream.close();
                                        }

                                        String realPath = getRealPathFromURI(imageUri);
                                        if (realPath != null && !realPath.isEmpty()) {
                                            if (!realPath.contains("file")) {
                                                realPath = "file://" + realPath;
                                            }
                                            MyApplication.DA.insertTransactionImages(txt_id, realPath, storage_path_temp, userKey, img_fid);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the recording from the cache into app-private storage as "DK_<millis>.wav". If no id
     * could be obtained, the row is still inserted with a null storage path. If the source file is
     * missing, nothing is inserted.
     */
    private void saveWavFileToAppFolder(int txt_id, String ledger_key, String userKey, DatabaseReference mDatabase) {
        String fileName = "DK_" + System.currentTimeMillis() + ".wav";
        File sourceFile = new File(audioFilePath);
        File appSpecificFile = new File(getFilesDir(), fileName);

        String img_fid = null;
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            img_fid = newOfflineId();
        } else {
            img_fid = mDatabase.child(ledger_key).child("Images").push().getKey();
        }
        String storage_path_temp = null;
        if (img_fid != null && !img_fid.isEmpty()) {
            storage_path_temp = ledger_key + "/Images/" + img_fid;
        }
        if (sourceFile.exists()) {
            try (FileInputStream fis = new FileInputStream(sourceFile);
                 FileOutputStream fos = new FileOutputStream(appSpecificFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read() returns -1 at end of file, which ends the loop. Bytes are copied 1 KB at
                // a time.
                while ((length = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                System.out.println("File saved successfully: " + appSpecificFile.getAbsolutePath());
                audioFilePath = Uri.fromFile(appSpecificFile).toString();
                MyApplication.DA.insertTransactionImages(txt_id, audioFilePath, storage_path_temp, userKey, img_fid);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
        }
    }



    private void sendSmsStatus() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (fbId != null && !fbId.isEmpty()) {
                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
                DatabaseReference mDatabase = firebaseDatabase.getReference("Users");
                mDatabase.child(MyApplication.phone_without_plus).child("Business");
                Map<String, Object> ledgerValues = new HashMap<>();
                ledgerValues.put("sms", 0);
            }
        }
    }


    /**
     * Rebuilds attachmentList from imageList on every call. Items with a bitmap or PDF URI already
     * in memory are marked downloaded without touching storage.
     */
    private void showAttachments() {
        if (!imageList.isEmpty()) {
            attachmentList = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageModel imageModel = imageList.get(i);
                Bitmap lbitmap = imageModel.getBitmap();
                String id = imageModel.getId();
                String local_path = imageModel.getLocal_path();
                String storage_path = imageModel.getStorage_path();
                String file_type = imageModel.getFileType();
                if (file_type != null && file_type.equals("pdf")) {
                    Uri pdfUri = imageModel.getPdfUir();
                    if (pdfUri != null) {
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        attachmentList.add(imageModel);
                    } else {
                        // A local_path of "deleted" is treated the same as having no local copy.
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            try {
                                pdfUri = Uri.parse(local_path);
                                imageModel.setPdfUir(pdfUri);
                                imageModel.setDownloaded(true);
                                imageModel.setDownloading(false);
                                attachmentList.add(imageModel);
                            } catch (Exception e) {
                                // Without a readable local copy, the item is kept only if it has a
                                // storage_path. Items with neither are dropped from the list.
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    imageModel.setDownloaded(false);
                                    imageModel.setDownloading(false);
                                    attachmentList.add(imageModel);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                imageModel.setDownloaded(false);
                                imageModel.setDownloading(false);
                                attachmentList.add(imageModel);
                            }
                        }
                    }
                } else {
                    if (lbitmap != null) {
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        attachmentList.add(imageModel);
                    } else {
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            try {
                                // Throws if the file at local_path cannot be read. The catch then
                                // falls back to storage_path.
                                lbitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(local_path));
                                imageModel.setBitmap(lbitmap);
                                imageModel.setDownloaded(true);
                                imageModel.setDownloading(false);
                                attachmentList.add(imageModel);
                            } catch (Exception e) {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    imageModel.setDownloaded(false);
                                    imageModel.setDownloading(false);
                                    attachmentList.add(imageModel);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                // Rebuilds the local file name from the encoded storage path. For
                                // example "L1%2FImages%2FK9.jpg?x" is cut at ".jpg" to
                                // "L1%2FImages%2FK9", split on "2F" to take the last part "K9",
                                // and becomes "K9.jpg".
                                String name = storage_path.split(".jpg")[0];
                                String[] nn = name.split("2F");
                                int n = nn.length;
                                name = nn[n - 1];
                                name += ".jpg";
                                String fn;
                                // The folder has to match where the save methods put images:
                                // Pictures/Digi Khata on Android R and later, the Digi Khata
                                // folder otherwise.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    fn = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + name;
                                } else {
                                    fn = "file:///storage/emulated/0/Digi%20Khata/" + name;
                                }
                                try {
                                    lbitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(fn));
                                    imageModel.setBitmap(lbitmap);
                                    imageModel.setDownloaded(true);
                                    imageModel.setDownloading(false);
                                    attachmentList.add(imageModel);
                                    try {
                                        // Storing the rebuilt URI lets later loads find the file
                                        // through local_path and skip this reconstruction.
                                        MyApplication.DA.updateTransactionImagesLocalPath(id, fn);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    // The item is still listed on failure, marked not downloaded,
                                    // because storage_path is known to be non-empty here.
                                    imageModel.setDownloaded(false);
                                    imageModel.setDownloading(false);
                                    attachmentList.add(imageModel);
                                }
                            }
                        }
                    }
                }
            }

            int attachment_list_size = attachmentList.size();
            // The adapter is replaced only when something can be shown. Otherwise the recycler is
            // hidden.
            if (attachment_list_size >= 1) {
                attachmentAdapter = new TransactionImagesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                txtphotos.setVisibility(View.GONE);
                attachmentRecycler.setVisibility(View.VISIBLE);
            } else {
                txtphotos.setVisibility(View.VISIBLE);
                attachmentRecycler.setVisibility(View.GONE);
            }

            // With three or more attachments the add-picture button and the empty-state text are
            // both hidden.
            if (attachment_list_size > 2) {
                txtphotos.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
            } else {
                btnPicture.setVisibility(View.VISIBLE);
            }

        } else {
            txtphotos.setVisibility(View.VISIBLE);
            attachmentRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the done view, then finishes the activity after 1000 ms so the confirmation stays
     * visible briefly.
     */
    private void showCorrectMark(double originalAmount, String originalNotess, String dbKey) {


        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canGoBack = true; // Allow going back after showing the correct mark
                finish(); // Finish the activity
            }
        }, 1000);
    }

    /**
     * The dialog cannot be cancelled, so only the discard and stop buttons close it. timerHandler
     * must already exist before this is called.
     */
    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton stopButton = recordingDialog.findViewById(R.id.StopButton);

        // The first post runs at once and increments before drawing, so the counter shows 1 as
        // soon as the dialog opens.
        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                // Reschedules itself every second until it is removed from timerHandler.
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerRunnable);

        discardButton.setOnClickListener(new StockInOutClickListener(this, 8)); // case 8
        stopButton.setOnClickListener(new StockInOutClickListener(this, 9));    // case 9

        recordingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recordingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }


    private void showSavedImages() {
        showAttachments();
    }


    /**
     * Creates a new MediaPlayer for audioFilePath on each call and swaps the button icon to pause.
     */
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
            // Duration and current position are both in milliseconds, so the bar fills from 0 to
            // the clip length.
            audioProgressBar.setMax(player.getDuration());
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Polls every 100 ms and stops rescheduling once the player is gone or has
                    // stopped. The bar keeps its last value.
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                    try {
                        lottieAnimationView.pauseAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
                    try {
                        lottieAnimationView.pauseAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * createTempFile adds a unique middle part to the "DK_" prefix in the cache directory.
     * MediaRecorder needs the source, format, encoder and output file set in this order, before
     * prepare() and start().
     */
    private void startRecording() {
        try {
            File audioFile = File.createTempFile("DK_", ".wav", getCacheDir());
            audioFilePath = audioFile.getAbsolutePath();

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
            // On any failure the exception message is shown and the recording dialog never opens.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Nulling the recorder after release keeps a second stop from reaching a released instance. If
     * stop() throws, isNewAudio is not set and the player stays hidden.
     */
    private void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;

            isNewAudio = true;
            playerLayout.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the entry to Users/<phone>/Business and marks the local transaction synced only after
     * the server confirms. Nothing is sent without a stored phone number.
     */
    private void syncNewTransactions(String originalAmount, String originalNotess, String trxId, String notes, String bill, String dbKey, String TrxUpdatedAt) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            // The one-time isTransaction flag is sent on every call until a write succeeds,
            // because the preference is set only in the success callback.
            if (!SharedPreferenceClass.getBooleanValue("transaction", false)) {
                FirebaseDatabase firebaseDatabase1 = FirebaseDatabase.getInstance();
                DatabaseReference mDatabase = firebaseDatabase1.getReference("Users");
                Map<String, Object> data = new HashMap<>();
                data.put("isTransaction", true);
                mDatabase.child(MyApplication.phone_without_plus).updateChildren(data).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(@NonNull Void unused) {
                        SharedPreferenceClass.setBooleanValue("transaction", true);
                    }
                });
            }
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference mDatabase = firebaseDatabase.getReference("Users").child(MyApplication.phone_without_plus).child("Business");

            try {
                // Keeps only digits and dots, so "Rs 1,250.50" becomes "1250.50" and "-5" becomes
                // "5". A null amount throws here and both values are left as given.
                originalAmount = originalAmount.replaceAll("[^0-9.]", "");
                originalNotess = originalNotess.replaceAll("[^0-9.]", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An edit updates the existing node fbId and does nothing if fbId is empty. In
            // updateChildren a null value deletes that child, so image, deleted, and empty notes
            // or bill are removed.
            if (tType.equals("edit")) {
                if (fbId != null && !fbId.isEmpty()) {
                    Map<String, Object> ledgerValuess = new HashMap<>();
                    ledgerValuess.put("amount", originalAmount);
                    ledgerValuess.put("subamount", originalNotess);
                    ledgerValuess.put("date", cDate);
                    ledgerValuess.put("image", null);
                    ledgerValuess.put("deleted", null);
                    ledgerValuess.put("created_at", created_at);
                    ledgerValuess.put("updated_at", TrxUpdatedAt);
                    if (notes.isEmpty()) {
                        ledgerValuess.put("notes", null);
                    } else {
                        ledgerValuess.put("notes", notes);
                    }
                    if (bill.isEmpty()) {
                        ledgerValuess.put("bill", null);
                    } else {
                        ledgerValuess.put("bill", bill);
                    }

                    // If the write fails, the local status is left unchanged.
                    mDatabase.child(fbId).updateChildren(ledgerValuess).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            try {
                                MyApplication.DA.changeStatusOfTransaction(trxId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                // A new entry goes under dbKey, with created_at and updated_at both set to
                // TrxUpdatedAt.
                Map<String, Object> ledgerValuess = new HashMap<>();
                ledgerValuess.put("amount", originalAmount);
                ledgerValuess.put("subamount", originalNotess);
                ledgerValuess.put("date", cDate);
                ledgerValuess.put("created_at", TrxUpdatedAt);
                ledgerValuess.put("updated_at", TrxUpdatedAt);
                if (notes.isEmpty()) {
                    ledgerValuess.put("notes", null);
                } else {
                    ledgerValuess.put("notes", notes);
                }
                if (bill.isEmpty()) {
                    ledgerValuess.put("bill", null);
                } else {
                    ledgerValuess.put("bill", bill);
                }

                // A coordinate of 0.0 is treated as unknown, so a location with exactly zero
                // latitude or longitude is not sent.
                if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                    ledgerValuess.put("lat", MyApplication.latitude);
                    ledgerValuess.put("lng", MyApplication.longitude);
                }
                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                    ledgerValuess.put("ip", MyApplication.ipAddress);
                }

                mDatabase.child(dbKey).updateChildren(ledgerValuess).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        try {
                            MyApplication.DA.changeStatusOfTransaction(trxId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
