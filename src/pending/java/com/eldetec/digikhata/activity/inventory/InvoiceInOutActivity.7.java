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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class InvoiceInOutActivity extends ParentClass {

    private RelativeLayout rl_history;
    RelativeLayout rl_memory;
    TextView array;
    private TextView tv_history, tv_result;
    Button buttql;
    private Button btnSave;
    int i;
    ArrayList<Double> AllDatalist;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    private EditText edAmount;
    private String tType = "";

    private String audioFilePath;
    private ProgressBar audioProgressBar;
    private boolean isNewAudio;
    private ImageView playPauseButton;
    private MediaPlayer player;
    private RelativeLayout playerLayout;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private MediaRecorder recorder;

    private static Bitmap bitmap;

    private ArrayList<ImageModel> imageList = new ArrayList<>();

    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(InvoiceInOutActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(v -> {

            try {
                if (tType.equals("edit")) {
                    // Always acts on the second image. If the list has fewer than two entries, the
                    // exception is caught below and the dialog still closes.
                    String id = imageList.get(1).getId();
                    // An image with a stored id has a database row, so it leaves the list only
                    // once that row is deleted. Images without an id were never saved and are just
                    // dropped from the list.
                    if (id != null && !id.isEmpty()) {
                        String storage_path = imageList.get(1).getStorage_path();
                        String fb_id = imageList.get(1).getFb_id();
                        int deletedRow = MyApplication.DA.deleteTransactionImagesPath(id, storage_path);
                        if (deletedRow > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            isOnline();

                        } else {
                            Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        imageList.remove(1);
                        showSavedImages();
                    }
                } else {
                    imageList.remove(1);
                    showSavedImages();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();

        });
        btnNo.setOnClickListener(v -> dialog.dismiss());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void removeImageFromFirebaseStorage(String imageId, String storageUrl, String dateId) {
        String phone = MyApplication.phone_without_plus;

        if (phone != null && !phone.isEmpty()) {
            if (storageUrl != null && !storageUrl.isEmpty()) {

                if (dateId != null && !dateId.isEmpty()) {
                    // The Business entry is flagged deleted only while "isMigrated" is false. The
                    // storage file is removed either way.
                    if (!SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        DatabaseReference usersUID = FirebaseDatabase.getInstance().
                                getReference("Users");
                        usersUID.child(phone).child("Business")
                                .child(dateId).child("deleted").setValue(true);
                    }

                }

                // The file name is the last encoded path segment of the download URL
                String[] paths = storageUrl.split(".jpg")[0].split("2F");

                // The split uses a regex, so the dot matches any character before "jpg". For a URL
                // ending "...Images%2F92300%2FStock%2Fab12.jpg?alt=media", the part before ".jpg"
                // split on "2F" ends in "ab12", giving "ab12.jpg".
                String fileName = paths[(paths.length - 1)] + ".jpg";

                String STORAGE_PATH = "Images/" + phone + "/Stock/" + fileName;

                FirebaseStorage.getInstance().getReference().child(STORAGE_PATH).delete()
                        .addOnSuccessListener(aVoid -> {
                            try {
                                MyApplication.DA.deleteStockImage(imageId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .addOnFailureListener(exception -> {
                            // A "not exist" failure means the remote file is already gone, so the
                            // local row is still removed. Any other failure leaves the local row
                            // in place.
                            if (exception.getMessage() != null && exception.getMessage().contains("not exist")) {

                                try {

                                    MyApplication.DA.deleteStockImage(imageId);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

            }
        }
    }

    private void removeCashImageFromFirebaseStorage(String imageId, String storageUrl, String trxId) {
        String phone = MyApplication.phone_without_plus;

        if (phone != null && !phone.isEmpty()) {
            if (storageUrl != null && !storageUrl.isEmpty()) {

                // Unlike the stock variant, this flags the Business entry deleted whatever
                // "isMigrated" holds.
                if (trxId != null && !trxId.isEmpty()) {
                    DatabaseReference usersUID = FirebaseDatabase.getInstance().
                            getReference("Users");
                    usersUID.child(phone).child("Business")
                            .child(trxId).child("deleted").setValue(true);
                }

                // The file name is the last encoded path segment of the download URL
                String[] paths = storageUrl.split(".jpg")[0].split("2F");

                // Same derivation as for stock images, e.g. "...%2FCashRegister%2Fq9.jpg" gives
                // "q9.jpg", which is then looked up under CashRegister.
                String fileName = paths[(paths.length - 1)] + ".jpg";

                String STORAGE_PATH = "Images/" + phone + "/CashRegister/" +
                        fileName;

                FirebaseStorage.getInstance().getReference().child(STORAGE_PATH).delete()
                        .addOnSuccessListener(aVoid -> {
                            try {
                                MyApplication.DA.deleteCashTrxImage(imageId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .addOnFailureListener(exception -> {

                            if (exception.getMessage() != null && exception.getMessage().contains("not exist")) {
                                try {
                                    MyApplication.DA.deleteCashTrxImage(imageId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        }
    }

    private void resetVariables() {

        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);

        if (player != null) {
            // The player is paused first if it is playing, then released, and the field is nulled
            // below so a released player is never reused.
            if (player.isPlaying()) {
                player.pause();
            }
            player.release();
        }
        if (recorder != null) {
            recorder.release();
        }

        // The old runnable must be removed before the handler is replaced. Otherwise it stays
        // queued on the old handler and keeps updating the progress bar. progressHandler must be
        // non-null on entry.
        progressHandler.removeCallbacks(progressRunnable);

        player = null;
        recorder = null;

        audioFilePath = null;
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    double sum = 0;
    double sub = 0;


    private void positive() {
        rl_history.setVisibility(View.GONE);
        int allarraysize;

        if (tv_result.getText().length() != 0)
            if (edAmount.getText().length() < 15) {
                list.add(Double.valueOf(tv_result.getText().toString()));
                minuslist.add(tv_history.getText().toString());
                // minuslist and AllDatalist always grow together, so index i below is valid for
                // both.
                AllDatalist.add(Double.valueOf(tv_result.getText().toString()));
            }
        allarraysize = AllDatalist.size();

        array.setText("");

        for (int i = 0; i < allarraysize; i++) {

            array.append(String.valueOf("(M) " + minuslist.get(i)) + "=" + String.valueOf(AllDatalist.get(i)) + "\n");
        }

        {
            // The sum is rebuilt from the whole list on every call rather than added to, so it
            // cannot drift.
            sum = 0;

            for (i = 0; i < list.size(); i++) {

                sum = sum + list.get(i);

            }

            if (list.size() > 0) {
                // Locale.US keeps a dot as the decimal separator whatever the device locale. At
                // most two fraction digits are shown, e.g. 7.5 + 2.25 gives "9.75" and 10.0 gives
                // "10".
                DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                String r = format.format(sum);
                rl_memory.setVisibility(View.VISIBLE);
                buttql.setText("Mr = " + r);
                btnSave.setVisibility(View.GONE);
                buttql.setVisibility(View.VISIBLE);
                sub = 0;
            } else {
                btnSave.setVisibility(View.VISIBLE);
                buttql.setVisibility(View.GONE);
            }

        }
        edAmount.setText("");
        tv_history.setText("");
    }

    private void saveCashImagesPathAndroidR(int trxid, String key, String photoNote, DatabaseReference cashRegister) {
        // One try covers the whole loop, so an exception on one image stops the images after it.
        try {
            if (imageList.size() > 0) {
                // Below Android R this method does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    String collection = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                    Uri takePictureUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    for (int i = 0; i < imageList.size(); i++) {
                        String id = imageList.get(i).getId();
                        // Only images without an id are new; those already stored are skipped, so
                        // a repeat save does not duplicate them.
                        if (id == null || id.isEmpty()) {
                            // push().getKey() makes the key on the client, without a server write.
                            // With key "k1" and fb_id "f1" the storage path is "k1/Images/f1".
                            String fb_id = cashRegister.child(key).child("Images").
                                    push().getKey();
                            if (fb_id != null && !fb_id.isEmpty()) {
                                String storage_path = key + "/Images/" + fb_id;
                                Bitmap bitmap = imageList.get(i).getBitmap();
                                String timeStamp = String.valueOf(System.currentTimeMillis());
                                // contentValues is reused across iterations. Each put overwrites
                                // the same three keys, and the display name is the current time in
                                // milliseconds.
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp);
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, collection);
                                Uri resourceUri = resolver.insert(takePictureUri, contentValues);
                                if (resourceUri != null) {
                                    OutputStream imageOutStream = getContentResolver().openOutputStream(resourceUri);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);
                                    if (imageOutStream != null) {
                                        imageOutStream.flush();
                                        imageOutStream.close();
                                    }

                                    String filePath = getRealPathFromURI(resourceUri);
                                    if (filePath != null && !filePath.isEmpty()) {

                                        // Paths are stored as file URIs. A path that already
                                        // contains "file" anywhere is left unchanged.
                                        if (!filePath.contains("file")) {
                                            filePath = "file://" + filePath;
                                        }
                                        MyApplication.DA.insertCashImages(trxid, filePath, storage_path, photoNote);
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

    private void saveImagesCashPath(String trxid, String key, String photoNote,
                                    DatabaseReference stocks_ref) {
        if (imageList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(stringBuilder);
            String IMAGE_DIR = stringBuilder + File.separator + "Digi Khata";

            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id == null || id.isEmpty()) {
                    String fb_id = stocks_ref.child(key).child("Images").push().getKey();
                    if (fb_id != null && !fb_id.isEmpty()) {
                        String storage_path = key + "/Images/" + fb_id;
                        Bitmap bitmap = imageList.get(i).getBitmap();
                        String IMAGE_NAME = String.valueOf(System.currentTimeMillis());
                        File direct = new File(IMAGE_DIR);
                        if (!direct.exists()) {
                            // mkdir creates only the last directory level. It relies on the
                            // external storage directory already existing.
                            direct.mkdir();
                        }
                        File filePath = new File(IMAGE_DIR, IMAGE_NAME + ".jpg");
                        // The name is a millisecond timestamp, so a clash is only possible within
                        // the same millisecond. Any such file is replaced.
                        if (filePath.exists()) {
                            filePath.delete();
                        }

                        try {
                            String file_path = Uri.fromFile(filePath).toString();
                            // The database row is inserted before the file is written. When the
                            // insert returns -1 no file is created, and trxid must parse as an int
                            // or this image is skipped through the catch.
                            long aLong = MyApplication.DA.insertCashImages(Integer.parseInt(trxid), file_path,
                                    storage_path, photoNote);
                            if (aLong != -1) {
                                FileOutputStream fos = new FileOutputStream(filePath);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();

                                MediaScannerConnection.scanFile(this,
                                        new String[]{filePath.toString()}, null,
                                        (path, uri) -> Objects.toString(uri));
                            } else {
                                Toast.makeText(this, "Image " + (i) + " not saved!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }

    }

    private void saveImagesPath(int trxid, String key, String photoNote, DatabaseReference stocks_ref) {
        if (imageList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(stringBuilder);
            String IMAGE_DIR = stringBuilder + File.separator + "Digi Khata";

            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id == null || id.isEmpty()) {
                    String fb_id;
                    // Once migrated, ids come from newOfflineId instead of a Firebase key, so no
                    // database reference is touched.
                    boolean boolValue = SharedPreferenceClass.getBooleanValue("isMigrated", false);

                    if (boolValue) {
                        fb_id = newOfflineId();
                    } else {
                        fb_id = stocks_ref.child(key).child("Images").push().getKey();
                    }
                    if (fb_id != null && !fb_id.isEmpty()) {
                        String storage_path = key + "/Images/" + fb_id;
                        String fileType = imageList.get(i).getFileType();

                        String IMAGE_NAME = String.valueOf(System.currentTimeMillis());
                        String fileName = imageList.get(i).getFileName();
                        Uri pdfuri = imageList.get(i).getPdfUir();

                        // PDFs are copied by copyPdfToFolder rather than compressed. A PDF entry
                        // with no URI is skipped and gets no row.
                        if (fileType != null && fileType.equals("pdf")) {

                            if (pdfuri != null) {

                                copyPdfToFolder(pdfuri, fileName, trxid, storage_path, photoNote, fb_id);

                            }
                        } else {
                            Bitmap bitmap = imageList.get(i).getBitmap();

                            File direct = new File(IMAGE_DIR);
                            if (!direct.exists()) {
                                direct.mkdir();
                            }
                            File filePath = new File(IMAGE_DIR, IMAGE_NAME + ".jpg");
                            if (filePath.exists()) {
                                filePath.delete();
                            }

                            // Each image has its own try here, so one failed image does not stop
                            // the rest.
                            try {
                                String file_path = Uri.fromFile(filePath).toString();
                                long aLong = MyApplication.DA.insertTransactionImages(trxid, file_path,
                                        storage_path, photoNote, fb_id);
                                if (aLong != -1) {
                                    FileOutputStream fos = new FileOutputStream(filePath);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    fos.close();

                                    MediaScannerConnection.scanFile(this,
                                            new String[]{filePath.toString()}, null,
                                            (path, uri) -> Objects.toString(uri));
                                } else {
                                    Toast.makeText(this, "Image " + (i) + " not saved!", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    private void saveImagesPathAndroidR(int trxid, String key, String photoNote, DatabaseReference stocks_ref) {
        // A single try wraps the loop, so a failure on one image ends the save for all later
        // images.
        try {
            if (imageList.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    String collection = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                    Uri takePictureUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    for (int i = 0; i < imageList.size(); i++) {
                        String id = imageList.get(i).getId();
                        if (id == null || id.isEmpty()) {
                            String fb_id;
                            boolean boolValue = SharedPreferenceClass.getBooleanValue("isMigrated", false);
                            if (boolValue) {
                                fb_id = newOfflineId();
                            } else {
                                fb_id = stocks_ref.child(key).child("Images").
                                        push().getKey();
                            }
                            if (fb_id != null && !fb_id.isEmpty()) {
                                String storage_path = key + "/Images/" + fb_id;

                                String fileType = imageList.get(i).getFileType();
                                String fileName = imageList.get(i).getFileName();
                                Uri pdfuri = imageList.get(i).getPdfUir();

                                // The PDF branch matches saveImagesPath. Only bitmaps go through
                                // MediaStore.
                                if (fileType != null && fileType.equals("pdf")) {
                                    if (pdfuri != null) {
                                        copyPdfToFolder(pdfuri, fileName, trxid, storage_path, photoNote, fb_id);

                                    }
                                } else {
                                    Bitmap bitmap = imageList.get(i).getBitmap();
                                    String timeStamp = String.valueOf(System.currentTimeMillis());
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp);
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, collection);
                                    Uri resourceUri = resolver.insert(takePictureUri, contentValues);
                                    if (resourceUri != null) {
                                        OutputStream imageOutStream = getContentResolver().openOutputStream(resourceUri);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);
                                        if (imageOutStream != null) {
                                            imageOutStream.flush();
                                            imageOutStream.close();
                                        }

                                        String filePath = getRealPathFromURI(resourceUri);
                                        if (filePath != null && !filePath.isEmpty()) {
                                            if (!filePath.contains("file")) {
                                                filePath = "file://" + filePath;
                                            }
                                            MyApplication.DA.insertTransactionImages(trxid, filePath, storage_path,
                                                    photoNote, fb_id);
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

}
