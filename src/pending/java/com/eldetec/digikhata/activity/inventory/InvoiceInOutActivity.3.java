package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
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
import com.eldetec.digikhata.activity.OCR.bottomsheets.FailureDispatcher;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher;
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
 * Creates or edits an inventory invoice. It handles the bill number, date, up to three images, an
 * audio note, a PDF copy and an exit confirmation.
 */
public class InvoiceInOutActivity extends ParentClass {

    /**
     * Static, so it outlives this activity and is shared across instances.
     */
    private static Bitmap bitmap;
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public final static Integer RecordAudioRequestCode = 100;
    Button buttql;
    int i;
    private String tType = "";
    private String tColor = "";
    private String date = "";
    private String time = "";
    private Button btnSave;
    private EditText edtBill;
    private TextView txtDate;
    private ImageView btnDate, btnTime;
    private ImageView imageView1, imageView2, imageView3;
    /**
     * Entries 0 to 2 match imageView1 to imageView3 and the matching download buttons.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private Dialog recordingDialog;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    int billNo = 0;
    private String d1, m1;
    private String cDate;
    private String audioStPath;
    private ImageView ivAudioDownload;
    private ProgressBar pbAudio;
    private ImageButton btnPicture;
    private ImageView btnAudio;
    private ImageView ivC;
    private TextView textVoice;
    private RelativeLayout rlTops;
    private EditText edAmount;
    private TextView tv_rs;
    private String itemId;

    private void changeColor() {

        MyApplication.DA.getItemUnit(itemId);
        tv_rs.setText(MyApplication.currencySymbol.trim());
        // Only "green" restyles the screen. Any other value keeps the layout's own colours.
        if (tColor.equals("green")) {
            int color = Color.parseColor("#009900");
            edAmount.setTextColor(color);
            btnDate.setBackgroundResource(R.drawable.ic_icon_calendar);
            ivC.setImageResource(R.drawable.ic_person_green);

            btnPicture.setImageResource(R.drawable.ic_icon_camera_green);
            btnTime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            buttql.setBackgroundResource(R.drawable.buttongreen);
            rlTops.setBackgroundResource(R.drawable.top_green_rounded);
            textVoice.setTextColor(color);
            btnAudio.setImageResource(R.drawable.ic_baseline_mic_green_24);
        }

        // Any type other than "edit", including the empty default, is treated as a new entry.
        if (tType.equals("edit")) {
            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(InvoiceInOutActivity.this, PERMISSION)) {
                        // All three download buttons share request code 200, so the permission
                        // result cannot tell which button was tapped. Nothing is downloaded on
                        // this tap.
                        ActivityCompat.requestPermissions(InvoiceInOutActivity.this, PERMISSION, 200);
                    } else {
                        // This needs imageList to hold at least one entry when the button is
                        // tapped. Otherwise get() throws IndexOutOfBoundsException.
                        downloadImageOne(imageList.get(0));
                    }
                }
            });

            ibDownload2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(InvoiceInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(InvoiceInOutActivity.this, PERMISSION, 200);
                    } else {
                        // This needs imageList to hold at least two entries when the button is
                        // tapped.
                        downloadImageTwo(imageList.get(1));
                    }
                }
            });

            ibDownload3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(InvoiceInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(InvoiceInOutActivity.this, PERMISSION, 200);
                    } else {
                        // This needs imageList to hold at least three entries when the button is
                        // tapped.
                        downloadImageThree(imageList.get(2));
                    }
                }
            });
            // This runs after the download listeners are attached.
            getTransaction();
        } else {
            // If fetching the number fails, billNo stays 0 and the bill field is left unchanged.
            try {
                billNo = MyApplication.DA.getBillNumber(MyApplication.business_id);
                edtBill.setText(String.valueOf(billNo));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void checkPermission() {
        // Request code 100 identifies the RECORD_AUDIO result.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }

    private void chooseDate() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();
        // cDate is reused only if it parses as "yyyy-MM-dd HH:mm:ss". If it is null, empty or in
        // another shape, the picker opens on today.
        if (cDate != null && !cDate.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date parsedDate = null;
            try {
                parsedDate = dateFormat.parse(cDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (parsedDate != null) {
                calendar.setTime(parsedDate);
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year1, int month1, int day1) {
                // Pads the day to two digits, so day 5 becomes "05". This keeps the stored date in
                // yyyy-MM-dd form.
                if (day1 < 10) {
                    InvoiceInOutActivity.this.d1 = String.valueOf(day1);
                    InvoiceInOutActivity.this.d1 = "0" + InvoiceInOutActivity.this.d1;
                } else {
                    InvoiceInOutActivity.this.d1 = String.valueOf(day1);
                }
                // DatePicker months start at 0, so index 2 becomes "03".
                if ((month1 + 1) < 10) {
                    InvoiceInOutActivity.this.m1 = String.valueOf(month1 + 1);
                    InvoiceInOutActivity.this.m1 = "0" + InvoiceInOutActivity.this.m1;
                } else {
                    InvoiceInOutActivity.this.m1 = String.valueOf(month1 + 1);
                }

                InvoiceInOutActivity.this.date = year1 + "-" + InvoiceInOutActivity.this.m1 + "-" + InvoiceInOutActivity.this.d1;
                // cDate is the chosen date plus the current time value, joined by one space.
                cDate = InvoiceInOutActivity.this.date.trim() + " " + InvoiceInOutActivity.this.time.trim();
                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", InvoiceInOutActivity.this.date));
                // This runs only when a date is set. Cancelling the dialog skips it.
                loadLanguage();
            }
        }, year, month, day);

        // This is a fixed lower bound in epoch milliseconds, so earlier dates cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        // Disable dates after calendar_limit
        DatePicker datePicker1 = datePickerDialog.getDatePicker();
        // The key is spelled "calender_limit" and must match the stored key. The default of 0
        // makes today the last day that can be picked.
        long calendarLimit = SharedPreferenceClass.getLongValue("calender_limit", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // The limit is in milliseconds added to now. For example, 86400000 allows picking up to
        // one day ahead.
        long maxDate = currentTimeMillis + calendarLimit;
        datePicker1.setMaxDate(maxDate);
        datePickerDialog.show();

    }

    private void completeTrx(String vch_bill_number, String edAmount, String bil_bk_no, String trx_id, String date11, String today, String image_path, String s) {
        SharedPreferenceClass.setValue("device_activity_date", s);
        MyApplication.isChanged = true;

        // Once migrated, one businessAPI call runs on the executor thread. Before that, the four
        // Firebase sends run on the calling thread in this order.
        boolean migrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
        if (migrated) {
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


        // This runs at once and does not wait for the background businessAPI call.
        showCorrectMark(0, vch_bill_number, trx_id);
    }

    private void copyPdfToFolder(Uri sourceUri, String fileName, int trx_id, String fileUrl, String local, String fileName2) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(sourceUri);
            File destinationDir;

            // From Android 11 the folder goes under the public Documents directory. Older versions
            // put it at the storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                destinationDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
            } else {
                destinationDir = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
            }

            if (!destinationDir.exists()) {
                destinationDir.mkdirs();
            }

            File destinationFile = new File(destinationDir, fileName);

            // Check if file already exists
            if (destinationFile.exists()) {
            }

            // FileOutputStream truncates a file of the same name, so an existing copy is
            // overwritten.
            OutputStream outputStream = new FileOutputStream(destinationFile);

            byte[] buffer = new byte[1024];
            int length;
            // read() returns -1 at end of stream, which ends the loop.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();

            Toast.makeText(InvoiceInOutActivity.this, "PDF saved to DigiKhata folder", Toast.LENGTH_SHORT).show();

            String firebase_path = destinationFile.getAbsolutePath();
            Uri uri = Uri.fromFile(destinationFile);
            String desitnation_path = uri.toString();
            MyApplication.DA.insertTransactionImages(trx_id, desitnation_path, fileUrl, local, fileName2);

        } catch (Exception e) {
            // Any failure before this point, including openInputStream returning null, shows this
            // toast and inserts no row.
            Toast.makeText(InvoiceInOutActivity.this, "Error saving PDF", Toast.LENGTH_SHORT).show();
            String string = e.toString();
        }
    }

    private void dismissRecordingDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
        // This always runs, even when no dialog is showing, so timerHandler must already be set.
        timerHandler.removeCallbacks(timerRunnable);
    }

    private void downloadAudio() {
        if (isOnline()) {
            // With no path, this returns before any view changes, so the download icon stays
            // visible.
            if (audioStPath == null || audioStPath.isEmpty()) return;
            ivAudioDownload.setVisibility(View.GONE);
            pbAudio.setVisibility(View.VISIBLE);
            // Create or get a local file to store the downloaded audio
            String currentTimeMillis = ":" + System.currentTimeMillis();
            // The name is "DK_:<millis>" with ".wav" by default. It becomes ".m4a" when the
            // storage path contains ".m4a".
            String name = "DK_" + currentTimeMillis + ".wav";
            if (audioStPath.contains(".m4a")) {
                name = "DK_" + currentTimeMillis + ".m4a";
            }

            // Use the application's private storage directory
            File directory = getFilesDir();
            // Create or get the file in the private storage directory
            File localFile = new File(directory, name);

            // Get a reference to the Firebase Storage
            FirebaseStorage storage = FirebaseStorage.getInstance();

            // Get a reference to the audio file in Firebase Storage
            StorageReference audioRef = storage.getReferenceFromUrl(audioStPath);

            // Download the audio file to the local file
            audioRef.getFile(localFile).addOnSuccessListener(new StorageTaskSuccessDispatcher(this, localFile, 14)).addOnFailureListener(new FailureDispatcher(this, 7));
        } else {
            Toast.makeText(InvoiceInOutActivity.this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadImageOne(ImageModel imgModel) {
        if (isOnline()) {
            String imageUrl = imgModel.getStorage_path();
            String id = imgModel.getId();
            // A null or empty URL does nothing, and the download button stays visible.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Not needed for CustomTarget
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);
                                imgModel.setBitmap(resource);
                                // Slot 0 must already exist. set() replaces an entry and never
                                // adds one.
                                imageList.set(0, imgModel);
                                // The file name is cut from the storage URL: the text before
                                // ".jpg", then the part after the last "2F" (an encoded slash).
                                // For example, "images%2Fabc.jpg?x" gives "abc". split() takes a
                                // regex, so the "." here matches any character.
                                String[] split = imageUrl.split(".jpg");
                                String[] split1 = split[0].split("2F");
                                String file = split1[split1.length - 1];
                                try {
                                    String localPath = gallery_path(resource, file);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, localPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else {
            Toast.makeText(InvoiceInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadImageThree(ImageModel imgModel) {
        if (isOnline()) {
            String imageUrl = imgModel.getStorage_path();
            String id = imgModel.getId();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Not needed for CustomTarget
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);
                                imgModel.setBitmap(resource);
                                // Slot 2 must already exist. set() replaces an entry and never
                                // adds one.
                                imageList.set(2, imgModel);
                                String[] split = imageUrl.split(".jpg");
                                String[] split1 = split[0].split("2F");
                                String file = split1[split1.length - 1];
                                try {
                                    String localPath = gallery_path(resource, file);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, localPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else {
            Toast.makeText(InvoiceInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadImageTwo(ImageModel imgModel) {
        if (isOnline()) {
            String imageUrl = imgModel.getStorage_path();
            String id = imgModel.getId();

            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Not needed for CustomTarget
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);
                                imgModel.setBitmap(resource);
                                // Slot 1 must already exist. set() replaces an entry and never
                                // adds one.
                                imageList.set(1, imgModel);
                                String[] split = imageUrl.split(".jpg");
                                String[] split1 = split[0].split("2F");
                                String file = split1[split1.length - 1];
                                try {
                                    String localPath = gallery_path(resource, file);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, localPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else {
            Toast.makeText(InvoiceInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void exitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);

        TextView txDownload = (TextView) dialog.findViewById(R.id.txDownload);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView btnNo = (TextView) dialog.findViewById(R.id.btnNO);


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is static and shared by every instance. Once recycled, it can no
                // longer be drawn. The camera photo path is cleared only when a bitmap existed.
                if (bitmap != null) {
                    bitmap.recycle();
                    MyApplication.cameraPhotoPath = null;
                }

                finish();
                dialog.dismiss();

            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Window window = dialog.getWindow();
        // requireNonNull throws if the dialog has no window. The transparent background leaves
        // only the layout's own shape visible.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }


   
}
