package com.eldetec.digikhata.activity.expense;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen for a single expense or cash entry. The static fields are shared by every instance of
 * this screen and outlive it; exitDialog clears them through resetStatics.
 */
public class ExpenseTrxActivity extends ParentClass {
    private TextView tvTitle, txtdate, txtAddItems, tvAddItems, tvAddBill, tvRs;
    ImageView ivTime, ivC, ivArrow, ivArro, ivCat;
    private ImageView micButton;
    RelativeLayout rlTops;
    private static String time = "", name = "", date = "";
    public static final Integer RecordAudioRequestCode = 100;
    private EditText etAmount;
    Button buttql;
    private Button btnSave;
    private ImageButton btnPicture;
    private static String m1, d1;
    private static String tColor = "", tType = "";
    private static String previousCID = "";

    private static String entryDate = "";

    private static Bitmap bitmap;

    private ProgressBar progressBar1, progressBar2, progressBar3, pbAudio;

    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private ImageView imageView1, imageView2, imageView3, btnAudio, ivAudioDownload;
    private TextView textVoice;


    private String audioStPath;


    int i;
    private static String fbId;
    ImageView btnTime;
    private Dialog recordingDialog;

    private Handler timerHandler;
    private Runnable timerRunnable;



    /**
     * Storage permission is checked before downloading an attachment; it is requested with code
     * 200.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    /**
     * Indexes 0 to 2 match image views 1 to 3 and download buttons 1 to 3.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    /**
     * Applies the green theme only when tColor is "green"; any other value sets just the title. In
     * edit mode it also wires the three download buttons and then loads the entry. All views must
     * be bound before this is called.
     */
    private void changeColor() {
        tvRs.setText(MyApplication.currencySymbol);

        if (tColor.equals("green")) {
            int blue = Color.parseColor("#44AB54");
            tvAddItems.setTextColor(blue);
            tvAddBill.setTextColor(blue);
            rlTops.setBackground(getResources().getDrawable(R.drawable.top_green_rounded));
            etAmount.setTextColor(blue);
            txtAddItems.setTextColor(blue);
            ivC.setImageResource(R.drawable.ic_person_green);
            ivArrow.setImageResource(R.drawable.ic_key_next_green);
            ivArro.setImageResource(R.drawable.ic_key_next_green);
            ivCat.setImageResource(R.drawable.baseline_keyboard_arrow_down_24_green);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            btnTime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            ivTime.setImageResource(R.drawable.baseline_keyboard_arrow_down_24_green);
            // date must be "yyyy-MM-dd" here; it is reformatted to weekday, day, month, year for
            // the title.
            String comingDate = dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yyyy", date);
            String newDate = getString(R.string.cash_in) + " - " + comingDate;
            tvTitle.setText(newDate);
            btnPicture.setImageResource(R.drawable.ic_attach_file_green_24dp);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            buttql.setBackgroundResource(R.drawable.buttongreen);

            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
            textVoice.setTextColor(blue);

            btnAudio.setImageResource(R.drawable.ic_baseline_mic_green_24);


        } else {
            tvTitle.setText("Expense - " + name);
        }


        if (tType.equals("edit")) {
            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request code 200 asks for storage access. After the grant, the user must tap
                    // again, because this branch does not download. imageList must hold at least
                    // one entry here, or get throws IndexOutOfBoundsException.
                    if (!ParentClass.hasPermissions(ExpenseTrxActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(ExpenseTrxActivity.this, PERMISSION, 200);

                    } else {
                        downloadImageOne(imageList.get(0));

                    }
                }
            });

            ibDownload2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ParentClass.hasPermissions(ExpenseTrxActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(ExpenseTrxActivity.this, PERMISSION, 200);

                    } else {
                        // Requires at least two entries in imageList.
                        downloadImageTwo(imageList.get(1));

                    }
                }
            });


            ibDownload3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ParentClass.hasPermissions(ExpenseTrxActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(ExpenseTrxActivity.this, PERMISSION, 200);

                    } else {
                        // Requires at least three entries in imageList.
                        downloadImageThree(imageList.get(2));

                    }
                }
            });

            // Runs after the listeners are set, so they exist before the entry's images are
            // loaded.
            getCashEntry();
        }

    }

    private void checkPermission() {
        // The result comes back to the permission callback under RecordAudioRequestCode (100).
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }

    private void chooseDate() {
        calenderLanguage();
        Calendar cal = Calendar.getInstance();
        // The date is parsed as a full "yyyy-MM-dd HH:mm:ss" timestamp. A date-only value such as
        // the one onDateSet stores fails to parse, the exception is printed, and the picker opens
        // on the current day.
        if (date != null && !date.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date drawDateObj = null;
            try {
                drawDateObj = dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (drawDateObj != null) {
                cal.setTime(drawDateObj);
            }
        }
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog thisDialog;
        thisDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Pads to two digits, so day 7 becomes "07". DatePicker months are 0-based, so the
                // month index 2 is incremented to 3 and becomes "03".
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }
                month++;

                if (month < 10) {
                    m1 = String.valueOf(month);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month);
                }

                date = year + "-" + m1 + "-" + d1;

                // Date and time are joined with one space. An empty time leaves a trailing space
                // in entryDate.
                entryDate = date.trim() + " " + time.trim();
                txtdate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
                loadLanguage();

            }
        }, mYear, mMonth, mDay);

        // First day of January 2007 (UTC+5)
        thisDialog.getDatePicker().setMinDate(1167591600000l);
        DatePicker datePicker = thisDialog.getDatePicker();
        long currentDate = System.currentTimeMillis();
        // The last selectable day is now plus "calender_limit" milliseconds from preferences. The
        // default of 0 makes today the last selectable day.
        datePicker.setMaxDate(currentDate + SharedPreferenceClass.getLongValue("calender_limit", 0));
        thisDialog.show();

    }

    private void copyPdfToFolder(Uri pdfUri, String pdfName, int id, String a, String p, String n) {
        try {
            // Get the PDF input stream
            InputStream inputStream = getContentResolver().openInputStream(pdfUri);

            // Create the DigiKhata folder in the Documents directory (or the storage root on older versions)
            File folder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
            } else {
                folder = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
            }
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Create the new file in the DigiKhata folder
            File destinationFile = new File(folder, pdfName);

            destinationFile.exists();
            // Create output stream
            OutputStream outputStream = new FileOutputStream(destinationFile);
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            // Close streams
            outputStream.flush();
            outputStream.close();
            inputStream.close();

            // Show success message
            Toast.makeText(this, "PDF saved to DigiKhata folder", Toast.LENGTH_SHORT).show();

            destinationFile.getAbsolutePath();

            Uri pdfUri2 = Uri.fromFile(destinationFile);

            // Reached only after the whole copy succeeded.
            MyApplication.DA.insertTransactionImages(id, pdfUri2.toString(), a, p, n);

        } catch (Exception e) {
            Toast.makeText(this, "Error saving PDF", Toast.LENGTH_SHORT).show();
            e.toString();
        }
    }


    /**
     * timerHandler must already be set when this runs. The timer callback is removed even when the
     * dialog is no longer showing.
     */
    private void dismissRecordingDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
        timerHandler.removeCallbacks(timerRunnable);

    }

    /**
     * Deletes the entry's transaction rows, the linked cash-register entry, and the salary row,
     * all with one shared deleteDate. The Adjust event and the sync run only when the first delete
     * touched at least one row.
     */
    private void dltTrans() {
        String deleteDate = current_date_time();
        try {
            int count = MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, deleteDate);
            if (count > 0) {
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                syncDeletedTransactions(deleteDate);
            }

            // Only a previousCID containing "CashRegister" points to a linked cash entry that must
            // be removed too.
            if (previousCID != null && previousCID.contains("CashRegister")) {
                MyApplication.DA.deleteCashEntryFromTrans(previousCID, deleteDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is a separate try, so the salary row is still deleted when the block above throws.
        try {
            MyApplication.DA.deleteSalaryFromCash(fbId, deleteDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the voice note into the app's internal files directory. The name ends in ".m4a" when
     * the storage path contains it, otherwise ".wav". Nothing happens for an empty path. Offline,
     * only a toast is shown.
     */
    private void downloadAudio() {
        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                String fileName = ViewUtils.buildFileName(new StringBuilder("DK_"), ".wav");

                if (audioStPath.contains(".m4a")) {
                    fileName = ViewUtils.buildFileName(new StringBuilder("DK_"), ".m4a");
                }
                File localFile = new File(getFilesDir(), fileName);
                FirebaseStorage storage = FirebaseStorage.getInstance();
                StorageReference audioRef = storage.getReferenceFromUrl(audioStPath);

                audioRef.getFile(localFile)
                        .addOnSuccessListener(taskSnapshot -> {
                            btnAudio.setVisibility(View.VISIBLE);
                            pbAudio.setVisibility(View.GONE);

                            try {

                                btnAudio.setOnClickListener(v -> {
                                    // stopped false means playing: a tap stops playback and shows
                                    // the play icon. Otherwise a tap starts AudioPlayRaw on
                                    // audioStPath and shows the pause icon.
                                    if (!stopped) {
                                        stopAudio();

                                        btnAudio.setVisibility(View.VISIBLE);
                                        btnAudio.setImageResource(R.drawable.ic_baseline_play_arrow_24);

                                    } else {
                                        if (audioStPath != null && !audioStPath.isEmpty()) {
                                            stopped = false;
                                            new AudioPlayRaw().execute(audioStPath);
                                            btnAudio.setVisibility(View.VISIBLE);

                                            btnAudio.setImageResource(R.drawable.ic_baseline_pause_24);
                                        }

                                    }

                                });
                            } catch (Exception e) {

                            }

                        })
                        .addOnFailureListener(exception -> {
                            ivAudioDownload.setVisibility(View.VISIBLE);
                            pbAudio.setVisibility(View.GONE);
                            ivAudioDownload.setImageResource(R.drawable.ic_baseline_download_24);

                            // After a failed download, tapping the audio button retries the whole
                            // download.
                            btnAudio.setOnClickListener(v -> {
                                downloadAudio();
                            });

                        });
            }

        } else {
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Downloads slot 1 (imageList index 0) with Glide and shows it. The model in that slot is
     * replaced by one carrying the bitmap, and the saved gallery path is stored against the image
     * id. downloadImageTwo and downloadImageThree differ only in index and views.
     */
    private void downloadImageOne(ImageModel image) {
        if (isOnline()) {
            String imageUrl = image.getStorage_path();
            String mId = image.getId();
            if (imageUrl != null && !imageUrl.isEmpty()) { // Check if the storage path is not empty
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Set the loaded bitmap to the ImageView

                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);
                                image.setBitmap(resource);


                                imageList.set(0, image);
                                // The file name is the last path segment of the URL. Split at
                                // ".jpg", then take the text after the last "2F", because storage
                                // URLs percent-encode "/" as "%2F". For example
                                // ".../o/images%2Fabc.jpg?alt=media" gives "abc".
                                String[] str = imageUrl.split(".jpg");
                                String[] str3 = str[0].split("2F");
                                String fileName = str3[str3.length - 1];

                                // Save the downloaded image to local storage
                                try {
                                    // An IOException leaves the stored local path unchanged, but
                                    // the image is still shown.
                                    String localPath = gallery_path(resource, fileName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(mId, localPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Called when the image needs to be unloaded/cleaned up
                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as downloadImageOne for slot 3, imageList index 2.
     */
    private void downloadImageThree(ImageModel image) {
        if (isOnline()) {
            String imageUrl = image.getStorage_path();
            String mId = image.getId();

            if (imageUrl != null && !imageUrl.isEmpty()) { // Check if the storage path is not empty
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Set the loaded bitmap to the ImageView

                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);
                                image.setBitmap(resource);


                                imageList.set(2, image);
                                String[] str = imageUrl.split(".jpg");
                                String[] str3 = str[0].split("2F");
                                String fileName = str3[str3.length - 1];

                                // Save the downloaded image to local storage
                                try {
                                    String localPath = gallery_path(resource, fileName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(mId, localPath);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Called when the image needs to be unloaded/cleaned up
                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as downloadImageOne for slot 2, imageList index 1.
     */
    private void downloadImageTwo(ImageModel image) {
        if (isOnline()) {
            String imageUrl = image.getStorage_path();
            String mId = image.getId();

            if (imageUrl != null && !imageUrl.isEmpty()) { // Check if the storage path is not empty
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Set the loaded bitmap to the ImageView

                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);
                                image.setBitmap(resource);


                                imageList.set(1, image);

                                String[] str = imageUrl.split(".jpg");
                                String[] str3 = str[0].split("2F");
                                String fileName = str3[str3.length - 1];

                                // Save the downloaded image to local storage
                                try {
                                    String localPath = gallery_path(resource, fileName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(mId, localPath);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Called when the image needs to be unloaded/cleaned up
                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * "Yes" only resets the statics and closes the dialog; it does not finish the activity here.
     * The dialog is not cancelable, so one of the two buttons must be pressed.
     */
    private void exitDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);
        TextView txDownload = dialog.findViewById(R.id.txDownload);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetStatics();
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Minutes are not capped at 59: 125 gives "02:05" and 3600 gives "60:00".
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }


    private String gallery_path(Bitmap image, String image_name) throws IOException {
        String f_path;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativePath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            Uri urlImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, image_name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);

            Uri uri = getContentResolver().insert(urlImage, contentValues);

            if (uri != null) {
                OutputStream outputStream = getContentResolver()
                        .openOutputStream(uri);
                image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String path = getRealPathFromURI(uri);

                if (path == null || path.isEmpty()) {
                    f_path = "";
                } else {

                    // The scheme is added only when the path does not already contain "file".
                    if (!path.contains("file"))
                        f_path = "file://" + path;
                    else
                        f_path = path;

                    MediaScannerConnection.scanFile(this, new String[]{path},
                            null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Objects.toString(uri);
                                }
                            });
                }

            } else {
                f_path = "";
            }
        } else {
            String dirpath = Environment.getExternalStorageDirectory().toString();
            File file = new File(dirpath + File.separator + "Digi Khata");
            if (!file.exists()) {
                file.mkdir();
            }
            File f = new File(file.getAbsolutePath(), image_name + ".jpg");
            // An existing file with that name is deleted first, so the new image replaces it.
            if (f.exists())
                f.delete();

            Uri pdfUri2 = Uri.fromFile(f);

            f_path = pdfUri2.toString();

            FileOutputStream out = new FileOutputStream(f);
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            MediaScannerConnection.scanFile(this, new String[]{
                            f.getPath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });


        }

        return f_path;
    }

    /**
     * Decodes the picked image, scales it with scaleDown to 1024, keeps the result in the static
     * bitmap, and appends a new model to imageList. A failed decode appends nothing. The catch
     * runs only after a successful decode, so its fallback model always carries the unscaled
     * bitmap.
     */
    private void getBitmapFromUri(Uri imageUri) {
        Bitmap bitmap = null;
        if (imageUri != null) {

            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (bitmap != null) {

                Bitmap lBitmap = scaleDown(bitmap, 1024f, Uri.parse(getRealPathFromURI(imageUri)), true);
                ExpenseTrxActivity.bitmap = lBitmap;

                // A null result from scaleDown appends nothing, but the static bitmap is still
                // overwritten.
                if (lBitmap != null) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setBitmap(ExpenseTrxActivity.bitmap);
                    imageList.add(imageModel);
                }
            }
        } catch (Exception e) {
            ImageModel imageModel = new ImageModel();
            imageModel.setBitmap(bitmap);
            imageList.add(imageModel);
        }

    }

}
