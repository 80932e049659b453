package com.eldetec.digikhata.activity.bankbook;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class BankTransactionActivity extends ParentClass {

    private TextView timerTextView;

    private Button btnSave;

    private ImageButton btnPicture;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private int secondsElapsed = 0;

    private RelativeLayout playerLayout;
    private RelativeLayout rl1, rl2, rl3;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;

    private ImageView playPauseButton;
    private ProgressBar audioProgressBar;

    private ImageView imageView1, imageView2, imageView3;
    RelativeLayout attachbills;
    private MediaPlayer player;
    private MediaRecorder recorder;

    private static Bitmap bitmap;

    Button buttql;

    ArrayList<String> minuslist;
    ArrayList<Double> list;
    ArrayList<Double> AllDatalist;

    double sum = 0.0;

    private boolean isNewAudio = false;
    private String audioFilePath;
    private EditText edAmount;
    int i;
    LottieAnimationView lottieAnimationView;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private Dialog recordingDialog;
    private RelativeLayout rvDone;
    private RelativeLayout rvTop;
    private TextView tv_history;
    private TextView tv_result;
    private TextView txtphotos;
    private boolean canGoBack = true;
    private ArrayList<ImageModel> imageList = new ArrayList<>();


    /**
     * Saves only images with no id yet, that is, ones added in this session. Each gets a child id,
     * a storage path of "parentListKey/Images/childId" and a JPEG in the public "Digi Khata"
     * folder named by the current time in milliseconds.
     */
    private void saveImagesPath(final int pkkey, final String parentListKey, final String cashbook_id, final DatabaseReference databaseReference) {
        if (imageList.size() > 0) {
            File dir = null;
            StringBuilder stringBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(stringBuilder);

            String mDirectory = stringBuilder + File.separator + "Digi Khata";
            for (int i = 0; i < imageList.size(); i++) {
                String storage_id = imageList.get(i).getId();
                if (storage_id == null || storage_id.isEmpty()) {

                    String childId = "";
                    // Migrated users get a local id. Otherwise a Firebase push key is made on the
                    // device without a network round trip.
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        childId = newOfflineId();
                    } else {
                        childId = databaseReference.child(parentListKey).child("Images").push().getKey();
                    }

                    if (childId != null && !childId.isEmpty()) {

                        String storage_path = parentListKey + "/Images/" + childId;
                        Bitmap bitmap = imageList.get(i).getBitmap();

                        String timestamp = String.valueOf(System.currentTimeMillis());
                        dir = new File(mDirectory);
                        if (!dir.exists())
                            dir.mkdir();

                        File file = new File(mDirectory, timestamp + ".jpg");
                        // Deletes any file already saved under this timestamp name before writing.
                        if (file.exists()) file.delete();

                        try {
                            String imageUri = Uri.fromFile(file).toString();

                            FileOutputStream fos;

                            // The database row is written before the JPEG. When the insert returns
                            // -1 no file is written and the toast shows the zero-based list index.
                            long id = MyApplication.DA.insertTransactionImages(pkkey, imageUri, storage_path, cashbook_id, childId);

                            if (id != -1) {
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();


                                MediaScannerConnection.scanFile(this, new String[]{file.toString()},
                                        null, new MediaScannerConnection.OnScanCompletedListener() {
                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                                Objects.toString(uri);
                                            }
                                        });
                            } else {
                                Toast.makeText(this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


            }

        }
    }

    /**
     * API 30+ variant that writes through MediaStore into Pictures/Digi Khata instead of a raw
     * file path. On older levels it does nothing.
     */
    private void saveImagesPathAndroidR(final int pkkey, final String parentListKey, final String cashbook_id, final DatabaseReference databaseReference) {
        // One try covers the whole loop, so an exception on one image skips every image after it.
        try {
            if (imageList.size() > 0 && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String folderPath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                for (int i = 0; i < imageList.size(); i++) {
                    String storage_id = imageList.get(i).getId();
                    if (storage_id == null || storage_id.isEmpty()) {

                        String childId = "";
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            childId = newOfflineId();
                        } else {
                            childId = databaseReference.child(parentListKey).child("Images").push().getKey();
                        }

                        if (childId != null && !childId.isEmpty()) {
                            String storage_path = parentListKey + "/Images/" + childId;
                            Bitmap bitmap = imageList.get(i).getBitmap();

                            String timestamp = String.valueOf(System.currentTimeMillis());

                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timestamp);
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath);

                            OutputStream imageOutStream = null;
                            Uri image_uri = getContentResolver().insert(collection, contentValues);


                            if (image_uri != null) {
                                imageOutStream = getContentResolver().openOutputStream(image_uri);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);

                                if (imageOutStream != null) {
                                    imageOutStream.flush();
                                    imageOutStream.close();
                                }

                                // A row is stored only when the MediaStore entry resolves to a
                                // path; otherwise the image stays in the gallery with no
                                // transaction row.
                                String imageUri = getRealPathFromURI(image_uri);
                                if (imageUri != null && !imageUri.isEmpty()) {
                                    if (!imageUri.contains("file")) {
                                        imageUri = "file://" + imageUri;
                                    }

                                    MyApplication.DA.insertTransactionImages(pkkey, imageUri, storage_path, cashbook_id, childId);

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

    private void saveWavFileToAppFolder(int pkkey, String parentListKey, String cashbook_id, DatabaseReference databaseReference) {
        // Define a filename with the desired .wav extension
        String filenameWav = ViewUtils.appendTimestamp(new StringBuilder("DK_"), ".wav");

        // Get the path of your recorded file
        File inputFile = new File(audioFilePath);

        File newDir = getFilesDir();

        File outputFile = new File(newDir, filenameWav);

        // Create child id
        String childId = "";
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            childId = newOfflineId();
        } else {
            childId = databaseReference.child(parentListKey).child("Images").push().getKey();
        }

        // Stays null when no child id was made, but the row is still inserted with that null path.
        String storage_path = null;
        if (childId != null && !childId.isEmpty()) {
            storage_path = parentListKey + "/Images/" + childId;
        }

        if (inputFile.exists()) {
            try (FileInputStream fis = new FileInputStream(inputFile);
                 FileOutputStream fos = new FileOutputStream(outputFile)) {

                byte[] buffer = new byte[1024]; // Read in chunks
                int length;
                // read returns -1 at end of stream, which ends the copy.
                while ((length = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                System.out.println("File saved successfully: " + outputFile.getAbsolutePath());

                audioFilePath = Uri.fromFile(outputFile).toString();
                MyApplication.DA.insertTransactionImages(pkkey, audioFilePath, storage_path, cashbook_id, childId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + inputFile.getAbsolutePath());
        }

    }


    /**
     * Clears the calculator lists and shows the current sum, formatted, in the amount field and
     * both result labels.
     */
    private void setData() {
        list.clear();
        minuslist.clear();
        AllDatalist.clear();
        edAmount.setText("");

        // At most two decimals, a dot separator and no grouping whatever the device locale;
        // 1234.567 becomes "1234.57" and 5.0 becomes "5".
        DecimalFormat currencyFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formattedAmount = currencyFormat.format(sum);

        edAmount.setText(String.valueOf(formattedAmount));

        // Shows the save button and hides and blanks the calculator button.
        btnSave.setVisibility(View.VISIBLE);
        buttql.setVisibility(View.GONE);
        buttql.setText("");

        tv_history.setText(String.valueOf(formattedAmount));
        tv_result.setText(String.valueOf(formattedAmount));
        topText(sum);
    }

    private void showCorrectMark() {

        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);

        // The survey flag is raised only for numbers starting with "92", while online and after
        // the stored next-survey time. Any other number marks the survey done, so this check is
        // skipped from then on.
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                if (isOnline()) {
                    long time = SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L);
                    if (System.currentTimeMillis() > time) {
                        SharedPreferenceClass.setBooleanValue("showSurvey", true);
                    }
                }
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }

        // Leaves the done mark on screen for one second, then allows back again and closes the
        // activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canGoBack = true;
                finish();
            }
        }, 1000);
    }


    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        // Not cancelable, so recording ends only through the discard or stop buttons.
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton StopButton = recordingDialog.findViewById(R.id.StopButton);

        secondsElapsed = 0;
        // The counter is bumped before display, so the immediate first run shows one second. The
        // runnable reposts itself every second and keeps running until its callbacks are removed
        // from timerHandler.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerRunnable);

        discardButton.setOnClickListener(new BankTransactionClickListener(this, 1));


        StopButton.setOnClickListener(new BankTransactionClickListener(this, 2));

        recordingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        recordingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }

    /**
     * At most three thumbnails are shown; list entries past index 2 are not drawn. Each slot tries
     * the in-memory bitmap, then the local path, then a path built from the storage path. A slot
     * whose load fails while a storage path exists keeps its progress view visible.
     */
    private void showSavedImages() {
        try {

            int size = imageList.size();

            if (size >= 1) {
                txtphotos.setVisibility(View.GONE);
                attachbills.setVisibility(View.VISIBLE);
            } else {
                txtphotos.setVisibility(View.VISIBLE);
                attachbills.setVisibility(View.VISIBLE);
            }

            // With three or more images the add-picture button is hidden.
            if (size > 2) {
                txtphotos.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
            } else {
                btnPicture.setVisibility(View.VISIBLE);
            }

            if (size > 0) {

                for (int i = 0; i < size; i++) {
                    ImageModel imageModel = (ImageModel) imageList.get(i);
                    Bitmap bitmap = imageModel.getBitmap();
                    String bill_dbid = imageModel.getId();
                    String local_path = imageModel.getLocal_path();
                    String storage_path = imageModel.getStorage_path();

                    if (bitmap != null) {

                        if (i == 0) {
                            imageView1.setImageBitmap(bitmap);
                            rlProgress1.setVisibility(View.GONE);
                            rl1.setVisibility(View.VISIBLE);
                            rl2.setVisibility(View.GONE);
                            rl3.setVisibility(View.GONE);

                        } else if (i == 1) {
                            imageView2.setImageBitmap(bitmap);
                            rlProgress2.setVisibility(View.GONE);
                            rl2.setVisibility(View.VISIBLE);
                            rl3.setVisibility(View.GONE);

                        } else if (i == 2) {
                            imageView3.setImageBitmap(bitmap);
                            rlProgress3.setVisibility(View.GONE);
                            rl3.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // "deleted" marks a local file that is gone, so only the storage-path
                        // branch can still load the image.
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {

                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(local_path));
                                if (i == 0) {
                                    imageView1.setImageBitmap(bitmap);
                                    rlProgress1.setVisibility(View.GONE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);

                                } else if (i == 1) {
                                    imageView2.setImageBitmap(bitmap);
                                    rlProgress2.setVisibility(View.GONE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 2) {
                                    imageView3.setImageBitmap(bitmap);
                                    rlProgress3.setVisibility(View.GONE);
                                    rl3.setVisibility(View.VISIBLE);
                                }

                                // Caches the decoded bitmap so later calls skip the disk read.
                                imageModel.setBitmap(bitmap);
                                imageList.set(i, imageModel);

                            } catch (Exception e) {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    if (i == 0) {
                                        rlProgress1.setVisibility(View.VISIBLE);
                                        rl1.setVisibility(View.VISIBLE);
                                        rl2.setVisibility(View.GONE);
                                        rl3.setVisibility(View.GONE);
                                    } else if (i == 1) {
                                        rlProgress2.setVisibility(View.VISIBLE);
                                        rl2.setVisibility(View.VISIBLE);
                                        rl3.setVisibility(View.GONE);
                                    } else if (i == 2) {
                                        rlProgress3.setVisibility(View.VISIBLE);
                                        rl3.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        } else if (storage_path != null && !storage_path.isEmpty()) {
                            String path = "file:///storage/emulated/0/Digi%20Khata/";

                            // Keeps the text after the last "2F" and before the first ".jpg", then
                            // adds ".jpg" back; for example "a2Fb2F1700.jpg" gives "1700.jpg". The
                            // folder is then picked by API level to match where the two save
                            // methods put their files.
                            String[] split = storage_path.split(".jpg")[0].split("2F");
                            String fileName = split[split.length - 1] + ".jpg";

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                path = "file:///storage/emulated/0/Pictures/Digi%20Khata/";
                            }

                            String url = path + fileName;
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(url));
                                if (i == 0) {
                                    imageView1.setImageBitmap(bitmap);
                                    rlProgress1.setVisibility(View.GONE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);

                                } else if (i == 1) {
                                    imageView2.setImageBitmap(bitmap);
                                    rlProgress2.setVisibility(View.GONE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);

                                } else if (i == 2) {
                                    imageView3.setImageBitmap(bitmap);
                                    rlProgress3.setVisibility(View.GONE);
                                    rl3.setVisibility(View.VISIBLE);
                                }

                                imageModel.setBitmap(bitmap);
                                imageList.set(i, imageModel);

                                try {
                                    // Records the rebuilt path so the next load takes the
                                    // local-path branch.
                                    MyApplication.DA.updateTransactionImagesLocalPath(bill_dbid, url);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                if (i == 0) {
                                    rlProgress1.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 1) {
                                    rlProgress2.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 2) {
                                    rlProgress3.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (i == 0) {
                                rl1.setVisibility(View.GONE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);

                            } else if (i == 1) {
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);

                            } else if (i == 2) {
                                rl3.setVisibility(View.GONE);
                            }
                        }


                    }
                }
            } else {
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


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

            // Duration and position are both in milliseconds, so the bar fills exactly at the end
            // of playback.
            audioProgressBar.setMax(player.getDuration());
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Stops rescheduling once playback ends or the player is cleared, which ends
                    // the progress updates.
                    if (player != null && player.isPlaying()) {
                        int currentPosition = player.getCurrentPosition();
                        audioProgressBar.setProgress(currentPosition);
                        progressHandler.postDelayed(this, 100); // Update every 100ms
                    }
                }
            };
            progressHandler.post(progressRunnable);

            player.setOnCompletionListener(new BankTransactionCompletionListener(this, 0));

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // This replaces the listener set inside the try above, so the one built with 1 is the
            // one in effect, and it is also set when preparing fails.
            player.setOnCompletionListener(new BankTransactionCompletionListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecording() {
        try {
            // A uniquely named temp file in the cache dir; saveWavFileToAppFolder later copies it
            // out.
            File outputFile = File.createTempFile("DK_", ".wav", getCacheDir());
            audioFilePath = outputFile.getAbsolutePath();

            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);

            recorder.prepare();
            recorder.start();
            Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();

            // The dialog and its timer start only after the recorder has started; on failure the
            // exception message is shown instead.
            showRecordingDialog();

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If stop throws, the recorder is not cleared and isNewAudio stays unchanged, because the
     * exception skips those lines.
     */
    private void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;

            // Marks that a fresh recording exists and shows the player for it.
            isNewAudio = true;
            playerLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
