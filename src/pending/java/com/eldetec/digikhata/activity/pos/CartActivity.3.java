package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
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
import com.eldetec.digikhata.activity.StaffBook.ImageFileUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;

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

public class CartActivity extends ParentClass {

    /**
     * Request code for the audio permission prompt. Storage prompts in this class use 200.
     */
    public static final Integer RecordAudioRequestCode = 100;
    Button buttql;
    int i;
    private RelativeLayout rlTops;
    private ImageButton btnPicture;
    private Button btnSave;
    private EditText edtBill, edAmount;
    private TextView txtDate;
    private String tType = "", tColor = "";
    private ImageView btnDate, btnTime, ivC;
    private String itemId, cDate, date = "", time = "", d1, m1;
    private static Bitmap bitmap;
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private TextView tv_rs;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private ImageView imageView1, imageView2, imageView3;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Stays 0 if the bill number lookup fails.
     */
    int billNo = 0;

    private void changeColor() {
        MyApplication.DA.getItemUnit(itemId);
        tv_rs.setText(MyApplication.currencySymbol.trim());

        if (tColor.equals("green")) {

            // This local int hides the String field of the same name for the rest of the block.
            int tColor = Color.parseColor("#009900");

            edAmount.setTextColor(tColor);
            btnDate.setBackgroundResource(R.drawable.ic_icon_calendar);
            ivC.setImageResource(R.drawable.ic_person_green);
            btnPicture.setImageResource(R.drawable.ic_icon_camera_green);
            btnTime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            buttql.setBackgroundResource(R.drawable.buttongreen);
            rlTops.setBackgroundResource(R.drawable.top_green_rounded);
        }

        // The download listeners are wired only in edit mode. New entries get a fresh bill number
        // instead.
        if (tType.equals("edit")) {

            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CartActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSION, 200);
                    } else {
                        // Needs at least one entry in imageList, or get(0) throws. This click only
                        // runs when permission is already held; without it, the click only asks,
                        // and the download does not start here.
                        downloadImageOne(imageList.get(0));
                    }
                }
            });

            ibDownload2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CartActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSION, 200);
                    } else {
                        // Needs at least two entries in imageList.
                        downloadImageTwo(imageList.get(1));
                    }
                }
            });

            ibDownload3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CartActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSION, 200);
                    } else {
                        // Needs at least three entries in imageList.
                        downloadImageThree(imageList.get(2));
                    }
                }
            });

            getTransaction();
        } else {
            try {
                // If the lookup throws, billNo stays 0 and the bill field keeps its previous text.
                billNo = MyApplication.DA.getBillNumber(MyApplication.business_id);
                edtBill.setText("" + billNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                RecordAudioRequestCode);
    }

    private void chooseDate() {
        calenderLanguage();

        final Calendar c = Calendar.getInstance();
        // cDate is expected as "yyyy-MM-dd HH:mm:ss". If it is empty or fails to parse, the picker
        // opens on the current date.
        if(cDate != null && !cDate.isEmpty()){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date parsed = null;
            try {
                parsed = sdf.parse(cDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(parsed != null) {
                c.setTime(parsed);
            }
        }
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Pads single-digit days so the date stays "yyyy-MM-dd", e.g. day 7 becomes "07".
                if (dayOfMonth < 10) {
                    d1 = String.valueOf(dayOfMonth);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(dayOfMonth);
                }

                // DatePicker months are zero-based, so monthOfYear 2 becomes 3, then "03".
                int mMonth = monthOfYear + 1;

                if (mMonth < 10) {
                    m1 = String.valueOf(mMonth);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(mMonth);
                }

                date = year + "-" + m1 + "-" + d1;
                // Keeps the existing time part. When time is empty, cDate ends in a trailing space
                // with no time.
                cDate = date.trim() + " " + time.trim();

                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
                loadLanguage();

            }
        }, mYear, mMonth, mDay);

        // Fixed earliest selectable day, in epoch milliseconds.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);

        DatePicker datePicker = datePickerDialog.getDatePicker();

        long currentTime = System.currentTimeMillis();
        // calender_limit is in milliseconds past now. The default 0 blocks any future date.
        long limit = SharedPreferenceClass.getLongValue("calender_limit", 0L);
        datePicker.setMaxDate(currentTime + limit);

        datePickerDialog.show();
    }

    private void completeTrx(String type, String contactNo, String name, String billNo, String trasableAmount, String amountF, String convertDateTime, String deviceDateTime) {

        // The activity timestamp is stored before any sync starts.
        SharedPreferenceClass.setValue("device_activity_date", deviceDateTime);
        MyApplication.isChanged = true;

        // Migrated accounts sync through the business API on the shared executor. Others push
        // invoice, stock, transaction and cash register to Firebase, in that order, on the calling
        // thread.
        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
        if (isMigrated) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });
        } else {
            sendInvoiceToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendCashRegisterToFirebase(MyApplication.DA);
        }

        // Runs right away. It does not wait for either sync path to finish.
        showCorrectMark(0, type, billNo);
    }

    private void copyPdfToFolder(Uri url, String name, int trxId, String paymentRef, String importFrom, String accountNumber) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(url);

            File myDir;

            // On Android 11+ the PDF goes to Documents/DigiKhata; on older versions to DigiKhata
            // at the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ → Scoped Storage
                myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
            } else {
                // Android 10 and below
                File root = Environment.getExternalStorageDirectory();
                myDir = new File(root, "DigiKhata");
            }

            if (!myDir.exists()) {
                myDir.mkdirs();  // Create the directory if it doesn't exist
            }

            File outFile = new File(myDir, name);
            if (outFile.exists()) {
            }

            // FileOutputStream truncates an existing file, so a PDF with the same name is
            // overwritten.
            OutputStream outputStream = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int bytesRead;

            // read() returns -1 at end of stream. A zero-length read also stops the loop.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();

            Toast.makeText(this, "PDF saved to DigiKhata folder", Toast.LENGTH_SHORT).show();

            String imgPath = outFile.getAbsolutePath();
            String urlim = Uri.fromFile(outFile).toString();

            MyApplication.DA.insertTransactionImages(trxId, urlim, paymentRef, importFrom, accountNumber);

        } catch (Exception e) {
            // Any failure, including a null stream from openInputStream, lands here. The database
            // row is then not written.
            Toast.makeText(this, "Error saving PDF", Toast.LENGTH_SHORT).show();
            e.toString();
        }
    }

    private void downloadImageOne(ImageModel model) {

        if (isOnline()) {
            String url = model.getStorage_path();
            String id = model.getId();
            if (url != null && !url.isEmpty()) {

                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override

                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);
                                model.setBitmap(resource);
                                // set() only replaces an entry and never grows the list, so
                                // imageList must already hold an entry at index 0 before this
                                // callback runs.
                                imageList.set(0, model);

                                // Builds the gallery file name from the URL: the part before the
                                // first ".jpg" match, then the piece after the last "2F" (the tail
                                // of an encoded "%2F" slash). For
                                // ".../o%2Fbills%2Fimg42.jpg?alt=media" this gives "img42". With
                                // no "2F", the whole prefix is used.
                                String[] split = url.split(".jpg")[0].split("2F");
                                String last = split[split.length - 1];
                                try {
                                    String url = gallery_path(resource, last);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, url);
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

    private void downloadImageTwo(ImageModel model) {

        if (isOnline()) {
            String url = model.getStorage_path();
            String id = model.getId();
            if (url != null && !url.isEmpty()) {

                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override

                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);
                                model.setBitmap(resource);
                                imageList.set(1, model);

                                String[] split = url.split(".jpg")[0].split("2F");
                                String last = split[split.length - 1];
                                try {
                                    String url = gallery_path(resource, last);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, url);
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

    private void downloadImageThree(ImageModel model) {

        if (isOnline()) {
            String url = model.getStorage_path();
            String id = model.getId();
            if (url != null && !url.isEmpty()) {

                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override

                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);
                                model.setBitmap(resource);
                                imageList.set(2, model);

                                String[] split = url.split(".jpg")[0].split("2F");
                                String last = split[split.length - 1];
                                try {
                                    String url = gallery_path(resource, last);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, url);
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
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);
        TextView txDownload = (TextView) dialog.findViewById(R.id.txDownload);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView btnNO = (TextView) dialog.findViewById(R.id.btnNO);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // bitmap is static and shared across instances. The camera path is cleared only
                // when a bitmap exists.
                if (bitmap != null) {
                    bitmap.recycle();
                    MyApplication.cameraPhotoPath = null;
                }
                finish();
                dialog.dismiss();
            }
        });

        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The window background is set after show().
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void firstTransEventLog() {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(CartActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("number", MyApplication.phone_without_plus);
        bundle.putString("date_time", current_date_time());

        mFirebaseAnalytics.logEvent("first_trans", bundle);
    }

    private String gallery_path(Bitmap bitmap, String imageName) throws IOException {

        String savedImagePath = "";

        // Add a specific media item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // On Android 11+ the image is inserted through MediaStore under Pictures/Digi Khata.
            // DISPLAY_NAME carries no extension; the JPEG MIME type is set separately.
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            String fileName = imageName;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = getContentResolver();
            Uri insertUri = resolver.insert(externalUri, contentValues);

            if (insertUri != null) {
                OutputStream outputStream = getContentResolver().openOutputStream(insertUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                String realPathFromURI = getRealPathFromURI(insertUri);

                if (realPathFromURI != null && !realPathFromURI.isEmpty()) {
                    savedImagePath = realPathFromURI.contains("file") ? realPathFromURI : "file://" + realPathFromURI;

                    MediaScannerConnection.scanFile(this, new String[]{realPathFromURI}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Objects.toString(uri);
                                }
                            });
                }
            }
        } else {

            FileOutputStream fOutputStream = null;
            File file;

            StringBuilder storageDir = new StringBuilder();
            ViewUtils.appendExternalStorageDir(storageDir);
            file = new File(storageDir.append(File.separator).append("Digi Khata").toString());
            if (!file.exists()) {
                file.mkdir();
            }

            // On older versions the file is written directly as "<imageName>.jpg" in a "Digi
            // Khata" folder under external storage.
            String fileName = imageName + ".jpg";

            File output = new File(file, fileName);

            // An existing file of the same name is deleted first, so repeat downloads replace it.
            if (output.exists()) {
                output.delete();
            }

            // The URI is computed before writing, so it is returned even if the write later fails.
            savedImagePath = Uri.fromFile(output).toString();

            fOutputStream = new FileOutputStream(output);
            String scanPath = ImageFileUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, fOutputStream, output);

            MediaScannerConnection.scanFile(this, new String[]{scanPath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });
        }

        return savedImagePath;
    }

    private void getBitmapFromUri(Uri uri) {
        // This local hides the static field of the same name; the static one is assigned
        // explicitly below.
        Bitmap bitmap = null;
        if (uri != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (bitmap != null) {
                // Passes 1024f to scaleDown, and the result replaces the shared static bitmap. A
                // null result adds nothing to imageList.
                CartActivity.bitmap = scaleDown(bitmap, 1024f, Uri.parse(getRealPathFromURI(uri)), true);
                if (CartActivity.bitmap != null) {
                    ImageModel model = new ImageModel();
                    model.setBitmap(CartActivity.bitmap);
                    imageList.add(model);
                }
            }
        } catch (Exception e) {
            // If scaling throws, the unscaled bitmap is added instead. When the uri is null or
            // decoding fails, the bitmap is null and nothing is added.
            ImageModel model = new ImageModel();
            model.setBitmap(bitmap);
            imageList.add(model);
        }
    }
}
