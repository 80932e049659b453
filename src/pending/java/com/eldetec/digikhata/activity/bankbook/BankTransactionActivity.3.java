package com.eldetec.digikhata.activity.bankbook;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.CheckBox;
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
import com.eldetec.digikhata.activity.StaffBook.BitmapFileWriter;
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
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class BankTransactionActivity extends ParentClass {




    private ImageButton btnBack, btnPicture;
    private Button btnSave;
    Button buttql;

    private ImageView btnDate, btntime, ivDate, ivTime, ivArrow, ivArro;
    private Button btnPaid, btnUnPaid;
    private EditText edAmount;

    private Dialog recordingDialog;
    private Handler timerHandler;
    private Runnable timerRunnable;


    private TextView tvAddBill, tvAddItems,txtAddItems, tv_rs;

    private TextView txtDate;


    RelativeLayout rlTops;

    private String tType = "";
    private String tColor = "";
    int i;


    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private String date = "", time = "",
            cId,
            d1,
            m1,
            cDate;
    /**
     * Static, so one bitmap is shared by every instance of this screen and outlives any single
     * one.
     */
    private static Bitmap bitmap;


    private TextView textVoice;
    private ImageView micButton, btnAudio, ivC;

    private String audioStPath;
    private ImageView ivAudioDownload;
    private ProgressBar pbAudio;

    /**
     * Code 100 marks the audio permission request, apart from the storage request code 200.
     */
    public static final Integer RecordAudioRequestCode  = 100;


    //Image download code

    private ArrayList<ImageModel> imageList = new ArrayList<>();

    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private ImageView imageView1, imageView2, imageView3;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    CheckBox checkbox;


    private void changeColor() {
        tv_rs.setText(MyApplication.currencySymbol);
        // Only "green" recolors the screen; any other value, including the default empty string,
        // keeps the colours from the layout.
        if (tColor.equals("green")) {
            int colorGreen = Color.parseColor("#44AB54");
            btnBack.setImageResource(R.drawable.ic_arrow_greenback);
            tv_rs.setTextColor(colorGreen);
            rlTops.setBackground(getResources().getDrawable(R.drawable.top_green_rounded));
            edAmount.setTextColor(colorGreen);
            tvAddBill.setTextColor(colorGreen);
            tvAddItems.setTextColor(colorGreen);
            txtAddItems.setTextColor(colorGreen);
            btnPaid.setTextColor(colorGreen);
            btnUnPaid.setTextColor(colorGreen);
            ivArrow.setImageResource(R.drawable.ic_key_next_green);
            ivArro.setImageResource(R.drawable.ic_key_next_green);
            btnDate.setBackgroundResource(R.drawable.ic_icon_calendar);
            ivDate.setImageResource(R.drawable.ic_icon_dropdown_green);
            ivTime.setImageResource(R.drawable.ic_icon_dropdown_green);
            btnPicture.setImageResource(R.drawable.ic_icon_camera_green);
            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
            ivC.setImageResource(R.drawable.ic_person_green);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            btntime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            buttql.setBackgroundResource(R.drawable.buttongreen);
            checkbox.setText(R.string.cash_in);
            checkbox.setButtonTintList(getResources().getColorStateList(R.color.colorGreen));
            textVoice.setTextColor(colorGreen);
            btnAudio.setImageResource(R.drawable.ic_baseline_mic_green_24);
        }
        // Download buttons are wired and the transaction is loaded only in edit mode. The
        // transaction load comes after the listeners are set.
        if (tType.equals("edit")) {

            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasPermissions(BankTransactionActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(BankTransactionActivity.this, PERMISSION, 200);
                    }
                    else {
                        // imageList must already hold at least one entry here. get(0) throws
                        // IndexOutOfBoundsException on an empty list.
                        downloadImageOne(imageList.get(0));
                    }
                }
            });

            ibDownload2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasPermissions(BankTransactionActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(BankTransactionActivity.this, PERMISSION, 200);
                    }
                    else {
                        // imageList needs at least two entries when this button is tapped, or
                        // get(1) throws.
                        downloadImageTwo(imageList.get(1));
                    }
                }
            });


            ibDownload3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasPermissions(BankTransactionActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(BankTransactionActivity.this, PERMISSION, 200);
                    }
                    else {
                        // imageList needs at least three entries when this button is tapped, or
                        // get(2) throws.
                        downloadImageThree(imageList.get(2));
                    }
                }
            });

            getTransaction();
        }
    }




    private void checkPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }


    private void chooseDate() {
        calenderLanguage();
        final Calendar cldr = Calendar.getInstance();
        // cDate must match "yyyy-MM-dd HH:mm:ss" to preselect its day. A null, empty or unparsable
        // value falls back to today.
        if (cDate != null && !cDate.isEmpty()){
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date inputDate = null;
            try {
                inputDate = inputFormat.parse(cDate);
            } catch (ParseException e){
                e.printStackTrace();
            }
            if (inputDate != null){
                cldr.setTime(inputDate);
            }
        }
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        DatePickerDialog picker = new DatePickerDialog(BankTransactionActivity.this,

                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        if (dayOfMonth < 10) {
                            d1 = String.valueOf(dayOfMonth);
                            d1 = "0" + d1;
                        } else {
                            d1 = String.valueOf(dayOfMonth);
                        }
                        // DatePicker months are zero-based. monthOfYear 0 becomes "01", and
                        // dayOfMonth 7 becomes "07".
                        int month = monthOfYear + 1;
                        if (month < 10) {
                            m1 = String.valueOf(month);
                            m1 = "0" + m1;
                        } else {
                            m1 = String.valueOf(month);
                        }
                        date = year + "-" + m1 + "-" + d1;
                        // With an empty time this leaves "yyyy-MM-dd " with no time part. That
                        // value fails the parse in chooseDate, so the picker then opens on today.
                        cDate = date.trim() + " " + time.trim();
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
                        loadLanguage();
                    }

                }, year, month, day);
        picker.getDatePicker().setMinDate(1167591600000L); // minDate is Janury 01, 2007
        DatePicker mDatePicker = picker.getDatePicker();
        long currentDateTime = System.currentTimeMillis();
        // The latest selectable day is now plus "calender_limit" milliseconds. The default 0
        // allows nothing after today, and a negative value moves the limit into the past.
        long cLimit = SharedPreferenceClass.getLongValue("calender_limit", 0L);
        long selectedCLimit = currentDateTime + cLimit;
        mDatePicker.setMaxDate(selectedCLimit);
        picker.show();
    }


    private void completeTrx(String date, String time,
                             String amountText, String paymentType,
                             String notes,
                             String bName, String itemName,
                             String categoryId) {

        // The balance is recomputed from stored transactions before it is written back. An update
        // failure is only logged, and the sync calls still run.
        double balance = MyApplication.DA.getTotalBalance(cId);
        try {
            MyApplication.DA.updateCustomerBalance(cId, balance, categoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The change flag is set before syncing clients, then transactions, then stock, and the
        // check mark comes last.
        MyApplication.isChanged = true;
        sendClientToFirebase(MyApplication.DA);
        sendTransactionToFirebase(MyApplication.DA);
        sendStockToFirebase(MyApplication.DA);
        showCorrectMark();
    }

    /**
     * Also stops the recording timer. timerHandler must be set before this runs, or
     * removeCallbacks throws NullPointerException.
     */
    private void  dismissRecordingDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }

        // Stop the timer
        timerHandler.removeCallbacks(timerRunnable);
    }



    /**
     * Minutes are not capped at 60: 125 gives "02:05" and 3725 gives "62:05". The default locale
     * formats the digits, so some locales produce non-ASCII digits.
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    private void downloadAudio() {

        if (isOnline()) {
            // A null or empty audio path does nothing at all, with no message.
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);
                // The current time in the name makes every download a new file in app-private
                // storage. ".m4a" is used only when the storage path mentions it; otherwise the
                // file is ".wav".
                String fileName = "DK_" + System.currentTimeMillis() + ".wav";
                if (audioStPath.contains(".m4a")) {
                    fileName = "DK_" + System.currentTimeMillis() + ".m4a";
                }
                File localFile = new File(getFilesDir(), fileName);
                FirebaseStorage storage = FirebaseStorage.getInstance();
                // getReferenceFromUrl throws IllegalArgumentException unless audioStPath is a
                // Firebase Storage URL.
                StorageReference storageRef = storage.getReferenceFromUrl(audioStPath);
                storageRef.getFile(localFile).addOnSuccessListener(taskSnapshot -> {
                    pbAudio.setVisibility(View.GONE);
                    ivAudioDownload.setVisibility(View.GONE);
                }).addOnFailureListener(e -> {
                    pbAudio.setVisibility(View.GONE);
                    ivAudioDownload.setVisibility(View.VISIBLE);
                    Toast.makeText(BankTransactionActivity.this, "Audio download failed!", Toast.LENGTH_SHORT).show();
                });
            }
        } else {
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadImageOne(ImageModel imageModel) {

           if (isOnline()) {
            String storageImagePath = imageModel.getStorage_path();

               String trxImageId = imageModel.getId();

            if (storageImagePath != null && !storageImagePath.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                Glide.with(BankTransactionActivity.this)
                        .asBitmap()
                        .load(storageImagePath)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);
                                imageModel.setBitmap(resource); // Set the bitmap of the downloaded image in the model
                                // set(0, ...) replaces the existing slot and throws if the list is
                                // empty; it never appends.
                                imageList.set(0, imageModel);

                                // split takes a regex, so the dot in ".jpg" matches any character.
                                // Text before the first match is split again on "2F", the hex of
                                // an encoded slash in "%2F", and the last piece becomes the image
                                // name. For example, "images%2Fab12.jpg?alt=media" gives "ab12". A
                                // name that itself contains "2F" is cut at that point.
                                String[] imageName  = storageImagePath.split(".jpg")[0].split("2F");
                                String imageNameString = imageName[imageName.length - 1];

                                // Save to the gallery and store the local image path
                                try {
                                    String imagePath = gallery_path(resource, imageNameString);
                                    // The local path is stored only when gallery_path did not
                                    // throw. An empty string returned by gallery_path is still
                                    // written.
                                    MyApplication.DA.updateTransactionImagesLocalPath(trxImageId, imagePath);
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



    private void downloadImageTwo(ImageModel imageModel) {

        if (isOnline()) {
            String storageImagePath = imageModel.getStorage_path();

            String trxImageId = imageModel.getId();

            if (storageImagePath != null && !storageImagePath.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(storageImagePath)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);
                                imageModel.setBitmap(resource); // Set the bitmap of the downloaded image in the model
                                imageList.set(1, imageModel);

                                String[] imageName = storageImagePath.split(".jpg")[0].split("2F");
                                String imageNameString = imageName[imageName.length - 1];

                                // Save to the gallery and store the local image path
                                try {
                                    String imagePath = gallery_path(resource, imageNameString);
                                    MyApplication.DA.updateTransactionImagesLocalPath(trxImageId, imagePath);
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


    private void downloadImageThree(ImageModel imageModel) {

        if (isOnline()) {
            String storageImagePath = imageModel.getStorage_path();

            String trxImageId = imageModel.getId();

            if (storageImagePath != null && !storageImagePath.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(storageImagePath)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {

                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);
                                imageModel.setBitmap(resource); // Set the bitmap of the downloaded image in the model
                                imageList.set(2, imageModel);

                                String[] imageName = storageImagePath.split(".jpg")[0].split("2F");
                                String imageNameString = imageName[imageName.length - 1];

                                // Save to the gallery and store the local image path
                                try {
                                    String imagePath = gallery_path(resource, imageNameString);
                                    MyApplication.DA.updateTransactionImagesLocalPath(trxImageId, imagePath);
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


    private void exitDialog() {
        Dialog dialog = new Dialog(BankTransactionActivity.this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);
        TextView txDownload = (TextView) dialog.findViewById(R.id.txDownload);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recycling frees the shared static bitmap, and the camera photo path is cleared
                // with it.
                if (bitmap != null) {
                    bitmap.recycle();
                    MyApplication.cameraPhotoPath = null;
                }
                // finish is called before dismiss. The dialog is still dismissed, so it does not
                // outlive the finishing activity's window.
                finish();
                dialog.dismiss();
            }
        });
        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Throws NullPointerException before show if the dialog has no window.
        Objects.requireNonNull(window);
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Saves the bitmap as a JPEG in the "Digi Khata" picture folder and returns its file URI
     * string, or "" when the MediaStore route gives no usable path. From Android R on it goes
     * through MediaStore; before that it writes the file directly.
     */
    private String gallery_path(Bitmap bitmap, String imgName) throws IOException {
        String paths;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativePath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentValues values = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, imgName, MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri uri = getContentResolver().insert(collection, values);
            if (uri != null) {


                OutputStream out = getContentResolver().openOutputStream(uri);
                // Quality 100 is the highest JPEG setting. The stream is closed only when
                // openOutputStream returned one.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                if (out != null) {
                    out.flush();
                    out.close();
                }

                String path = getRealPathFromURI(uri);
                if (path != null && !path.isEmpty()) {
                    paths = !path.contains("file") ? "file://" + path : path;
                    // The scan is given the raw path, not the prefixed URI.
                    MediaScannerConnection.scanFile(BankTransactionActivity.this,
                            new String[]{path},
                            null,
                            (path2, uri2) -> {

                            });
                    return paths;
                }
            }
            // Reached when the MediaStore insert returns null or the real path can't be resolved.
            // Callers then get an empty string.
            paths = "";
        } else {
            StringBuilder path1 = new StringBuilder();
            ViewUtils.appendExternalStorageDir(path1);
            String path = path1 + File.separator + "Digi Khata";
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates only the last directory, and its result is ignored.
                file.mkdir();
            }
            File images = new File(path, imgName + ".jpg");
            if (images.exists()) {
                // An existing image with the same name is deleted so the new bitmap takes its
                // place.
                images.delete();
            }
            Uri resOut = Uri.fromFile(images);
            // The URI string is built before the file is written. It is returned even if writing
            // later fails.
            paths = resOut.toString();
            // saveBitmap writes the file as the scan arguments are built, so the scan only starts
            // after the write.
            MediaScannerConnection.scanFile(BankTransactionActivity.this,
                    new String[]{BitmapFileWriter.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(images), images)},
                    null,
                    (path22, uri2) -> {

                    });

        }
        return paths;
    }
}
