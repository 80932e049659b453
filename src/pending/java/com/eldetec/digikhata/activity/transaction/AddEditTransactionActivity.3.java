package com.eldetec.digikhata.activity.transaction;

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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.bottomsheets.DownloadSuccessListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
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
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen for entering a transaction. tColor "green" restyles it for cash in, and tType "edit"
 * wires the attachment downloads and loads the existing transaction.
 */
public class AddEditTransactionActivity extends ParentClass {

    /**
     * Request code passed with the RECORD_AUDIO permission request in checkPermission.
     */
    public static final Integer RecordAudioRequestCode = 100;

    private ImageButton btnBack, btnPicture;
    private TextView btnPaid, btnUnPaid, tvAddItems, txtDate;
    TextView tvAddMissingItems;
    private Button btnSave;
    Button buttql;
    private EditText edAmount;
    private ImageView ivArrow, ivArro, btnDate, ivDate, ivTime, micButton, btntime, btnAudio;
    private TextView tv_rs;
    private String tType = "", tColor = "";

    private String cDate;
    private String date = "";
    private String time = "";
    private String d1;
    private String m1;

    private TextView tvAddBill;

    double credit_limit = 0.0d, current_balance = 0.0d;
    RelativeLayout rlTops;

    private String cId;
    private Dialog recordingDialog;
    private String audioStPath;
    private static Bitmap bitmap;
    private TextView txtAddItems;
    int i;
    CheckBox checkbox;
    // UI elements for image display
    private ProgressBar progressBar1, progressBar2, progressBar3, pbAudio;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private ImageView imageView1, imageView2, imageView3, ivAudioDownload;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private TextView textVoice;

    /**
     * Storage write permission checked before any attachment download.
     */
    private final String[] PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private ArrayList<ImageModel> imageList = new ArrayList<>();


    private void changeColor() {

        tv_rs.setText(MyApplication.currencySymbol);

        // Green entries get green text, icons and buttons, and the checkbox is labelled cash in.
        if (tColor.equals("green")) {
            int colorCode = Color.parseColor("#44AB54");
            btnBack.setImageResource(R.drawable.ic_arrow_greenback);
            tv_rs.setTextColor(colorCode);
            rlTops.setBackground(getResources().getDrawable(R.drawable.top_green_rounded));
            edAmount.setTextColor(colorCode);
            tvAddBill.setTextColor(colorCode);
            tvAddItems.setTextColor(colorCode);
            txtAddItems.setTextColor(colorCode);
            tvAddMissingItems.setTextColor(colorCode);
           btnPaid.setTextColor(colorCode);
            btnUnPaid.setTextColor(colorCode);
            ivArrow.setImageResource(R.drawable.ic_key_next_green);
            ivArro.setImageResource(R.drawable.ic_key_next_green);
            btnDate.setBackgroundResource(R.drawable.ic_icon_calendar);
            ivDate.setImageResource(R.drawable.ic_icon_dropdown_green);
            ivTime.setImageResource(R.drawable.ic_icon_dropdown_green);
            btnPicture.setImageResource(R.drawable.ic_attach_file_green_24dp);
            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            btntime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            buttql.setBackgroundResource(R.drawable.buttongreen);
            checkbox.setText(R.string.cash_in);
            checkbox.setButtonTintList(getResources().getColorStateList(R.color.colorGreen));
            textVoice.setTextColor(colorCode);
            btnAudio.setImageResource(R.drawable.ic_baseline_mic_green_24);

        } else {
            // Only non-green entries load the balance and credit limit used by the credit-limit
            // check. If either lookup throws, credit_limit falls back to 0 while current_balance
            // may keep a value already read.
            try {
                current_balance = MyApplication.DA.getTotalBalance(cId);


                credit_limit = MyApplication.DA.getCreditLimit(cId);
            } catch (Exception ignored) {
                credit_limit = 0d;
            }
        }

        if (tType.equals("edit")) {

            ibDownload1.setOnClickListener(view -> {
                if (!hasPermissions(AddEditTransactionActivity.this, PERMISSION)) {
                    int PERMISSION_ALL = 200;
                    ActivityCompat.requestPermissions(AddEditTransactionActivity.this, PERMISSION, PERMISSION_ALL);
                } else {
                    // Button 1 reads index 0, button 2 index 1 and button 3 index 2, so imageList
                    // must hold at least that many entries. When the permission is missing the tap
                    // only asks for it, and the user must tap again after granting it.
                    ImageModel imageModel = imageList.get(0);
                    downloadImageOne(imageModel); // Pass only the ImageModel
                }
            });

            ibDownload2.setOnClickListener(view -> {
                if (!hasPermissions(AddEditTransactionActivity.this, PERMISSION)) {
                    int PERMISSION_ALL = 200;
                    ActivityCompat.requestPermissions(AddEditTransactionActivity.this, PERMISSION, PERMISSION_ALL);
                } else {
                    ImageModel imageModel = imageList.get(1);
                    downloadImageTwo(imageModel);
                }
            });

            ibDownload3.setOnClickListener(view -> {
                if (!hasPermissions(AddEditTransactionActivity.this, PERMISSION)) {
                    int PERMISSION_ALL = 200;
                    ActivityCompat.requestPermissions(AddEditTransactionActivity.this, PERMISSION, PERMISSION_ALL);
                } else {
                    ImageModel imageModel = imageList.get(2);
                    downloadImageThree(imageModel);
                }
            });


            getTransaction();
        }
    }

    private void checkPermission() {
        ActivityCompat.requestPermissions(AddEditTransactionActivity.this,
                new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);

    }

    private void chooseDate() {
        calenderLanguage();

        Calendar calendar = Calendar.getInstance();
        // cDate must match "yyyy-MM-dd HH:mm:ss" to preselect a day. If it is null, empty or
        // unparsable, the picker opens on today.
        if (cDate != null && !cDate.isEmpty()) {
            DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date parsedDate = null;
            try {
                parsedDate = inputDateFormat.parse(cDate);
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

        DatePickerDialog datePickerDialog = new DatePickerDialog(AddEditTransactionActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {

                // Pads day and month to two digits so date matches "yyyy-MM-dd". Day 5 becomes
                // "05", and month index 0 becomes "01" after the +1 below.
                if (selectedday < 10) {
                    d1 = String.valueOf(selectedday);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(selectedday);
                }
                int monthNumber = selectedmonth + 1;
                if (monthNumber < 10) {
                    m1 = String.valueOf(monthNumber);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(monthNumber);
                }

                date = selectedyear + "-" + m1 + "-" + d1;
                // cDate keeps the earlier time part. If time is still empty the result ends in a
                // space, so it no longer fits the "yyyy-MM-dd HH:mm:ss" pattern that chooseDate
                // parses.
                cDate = date.trim() + " " + time.trim();
                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
                loadLanguage();
            }

        }, year, month, day);


        // Sets the earliest pickable day.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        long now = System.currentTimeMillis();
        // The latest pickable day is now plus the stored "calender_limit" in milliseconds. With
        // the default of 0, today is the last day that can be picked.
        long maxDate = now + SharedPreferenceClass.getLongValue("calender_limit", 0L);

        datePicker.setMaxDate(maxDate);
        datePickerDialog.show();


    }

    private void completeTrx(String extra, String extra1, String extra2,
                             String catId, String amount, String amountType, String notes, String date) {

        // The balance is recomputed from stored records before being written back to the customer,
        // and the same value is passed on to showCorrectMark.
        double balance = MyApplication.DA.getTotalBalance(cId);

        try {
            MyApplication.DA.updateCustomerBalance(cId, balance, date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Records the transaction date as the latest device activity and flags that data changed
        // before any sync starts.
        SharedPreferenceClass.setValue("device_activity_date", date);
        MyApplication.isChanged = true;
        // Migrated accounts sync through businessAPI on the background executor. Otherwise
        // clients, transactions and stock are sent in that order on the calling thread.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(() -> businessAPI(true));
        } else {
            sendClientToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }

        showCorrectMark(balance, extra, catId);
    }

    private void confirmationDialog(String res) {
        Dialog dialog = new Dialog(AddEditTransactionActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);


        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        // Initialize StringBuilder for constructing message
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append("Customer balance will be greter than assigned credit limit ");
        msgBuilder.append(MyApplication.currencySymbol);

        // Get formatted credit limit string
        NumberFormat numberFormat1 = NumberFormat.getInstance(Locale.US);
        // Builds the warning text with the credit limit formatted in US number style, followed by
        // the confirmation question.
        String formattedCreditLimit = BusinessUtils.formatAndAppendAmount(numberFormat1, credit_limit, msgBuilder, "\nAre you sure you want to continue?");

        // Set the message text
        tvMsg.setText(formattedCreditLimit);

        btnYes.setOnClickListener(view -> {
            // Dismisses first, then saves with the same res that was passed in.
            dialog.dismiss();
            save(res);
        });

        btnNo.setOnClickListener(new TransactionDialogClickListener(dialog, 0));

        // A transparent window background lets only the layout's own background show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
    /**
     * Copies a PDF from the given Uri into the DigiKhata folder and records it in the database.
     *
     * @param sourceUri The Uri of the PDF to save.
     */

    private void copyPdfToFolder(Uri sourceUri, String fileName, int trx_ts, String items, String mobile, String amount_css) {
        try {
            // Open input stream from the source file URI
            InputStream inputStream = getContentResolver().openInputStream(sourceUri);

            // Create the destination folder
            File folder;
            // From Android 11 the folder goes under the public Documents directory. Older versions
            // use the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Save to public Documents directory (Android 11+)
                folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
            } else {
                // Save to the external storage root (Android 10 and below)
                folder = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
            }

            if (!folder.exists()) {
                folder.mkdirs();
            }

            File destinationFile = new File(folder, fileName);

            destinationFile.exists();

            // Open output stream to the destination file
            OutputStream outputStream = new FileOutputStream(destinationFile);

            // Copy data from input stream to output stream
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies in 1 KB chunks until read returns 0 or -1.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            // Close streams
            outputStream.flush();
            outputStream.close();
            inputStream.close();

            // Inform the user
            Toast.makeText(AddEditTransactionActivity.this, "PDF saved to DigiKhata folder", Toast.LENGTH_SHORT).show();

            // Use the destination file's path
            String filePath = destinationFile.getAbsolutePath(); // Path to the newly created file
            Uri fileUri = Uri.fromFile(destinationFile); // Get Uri from the File object

            // Convert Uri to String for storing
            String uriString = fileUri.toString();
            // Insert into the database using the `insertTransactionImages` method.
            MyApplication.DA.insertTransactionImages(trx_ts, uriString, items, mobile, amount_css);

        } catch (Exception e) {
            Toast.makeText(AddEditTransactionActivity.this, "Error saving PDF", Toast.LENGTH_SHORT).show();
            String errorMessage = e.toString();
        }
    }

    private void dismissRecordingDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();

        }
        // Timer callbacks are removed even when the dialog was not showing, so timerHandler must
        // already exist.
        timerHandler.removeCallbacks(timerRunnable);
    }

    private void downloadAudio() {
        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                // Build the filename for the audio file
                String audioFileName = ViewUtils.buildFileName(new StringBuilder("DK_"), ".wav");
                // Uses .m4a when the stored path mentions it, otherwise .wav. The file goes to
                // internal app storage, so no storage permission is involved.
                if (audioStPath.contains(".m4a")) {
                    audioFileName = ViewUtils.buildFileName(new StringBuilder("DK_"), ".m4a");
                }

                // Create a file in the app's internal files directory
                File rootPath = getFilesDir();
                final File localFile = new File(rootPath, audioFileName);

                // Get a reference to the audio file
                FirebaseStorage storage = FirebaseStorage.getInstance();
                // Firebase Storage throws IllegalArgumentException if audioStPath is not a storage
                // URL it recognises.
                StorageReference audioRef = storage.getReferenceFromUrl(audioStPath);


                // Download the file
                audioRef.getFile(localFile)
                        .addOnSuccessListener(new DownloadSuccessListener(this, localFile, 20))
                        .addOnFailureListener(new TransactionFailureListener(this, 0));
            }
        } else {
            Toast.makeText(AddEditTransactionActivity.this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }


    private void downloadImageOne(ImageModel imageModel) {
        if (isOnline()) {
            String imagepath = imageModel.getStorage_path();
            String id = imageModel.getId(); // Use the ID from ImageModel
            if (imagepath != null && !imagepath.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);

                Glide.with(AddEditTransactionActivity.this).asBitmap().load(imagepath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        imageView1.setImageBitmap(resource);
                        // Hiding the whole progress container also hides the spinner that was
                        // shown above.
                        rlProgress1.setVisibility(View.GONE);

                        imageModel.setBitmap(resource);
                        // Writes the model back at its own slot so later reads see the downloaded
                        // bitmap.
                        imageList.set(0, imageModel); // Update the ImageModel in the list

                        // Keeps the text after the last "2F" in the part before ".jpg", so
                        // "x2Fy2Fname.jpg?t" gives "name". The bitmap is saved under that name and
                        // the local path is stored against the image id.
                        String[] localPath = imagepath.split(".jpg")[0].split("2F");
                        String fileName = localPath[localPath.length - 1];
                        String local_path = null;
                        // If saving throws IOException, the image stays visible but no local path
                        // is stored.
                        try {
                            local_path = gallery_path(resource, fileName);
                            MyApplication.DA.updateTransactionImagesLocalPath(id, local_path);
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
            Toast.makeText(AddEditTransactionActivity.this, "No internet!", Toast.LENGTH_SHORT).show();

        }
    }

    private void downloadImageThree(ImageModel imageModel) {
        if (isOnline()) {
            String imagepath = imageModel.getStorage_path();
            String id = imageModel.getId(); // Use the ID from ImageModel
            if (imagepath != null && !imagepath.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);

                Glide.with(AddEditTransactionActivity.this).asBitmap().load(imagepath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        imageView3.setImageBitmap(resource);
                        rlProgress3.setVisibility(View.GONE);

                        imageModel.setBitmap(resource);
                        imageList.set(2, imageModel); // Update the ImageModel in the list

                        String[] localPath = imagepath.split(".jpg")[0].split("2F");
                        String fileName = localPath[localPath.length - 1];
                        String local_path = null;
                        try {
                            local_path = gallery_path(resource, fileName);
                            MyApplication.DA.updateTransactionImagesLocalPath(id, local_path);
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
            Toast.makeText(AddEditTransactionActivity.this, "No internet!", Toast.LENGTH_SHORT).show();

        }
    }

    private void downloadImageTwo(ImageModel imageModel) {
        if (isOnline()) {
            String imagepath = imageModel.getStorage_path();
            String id = imageModel.getId(); // Use the ID from ImageModel
            if (imagepath != null && !imagepath.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);

                Glide.with(AddEditTransactionActivity.this).asBitmap().load(imagepath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        imageView2.setImageBitmap(resource);
                        rlProgress2.setVisibility(View.GONE);

                        imageModel.setBitmap(resource);
                        imageList.set(1, imageModel); // Update the ImageModel in the list

                        String[] localPath = imagepath.split(".jpg")[0].split("2F");
                        String fileName = localPath[localPath.length - 1];
                        String local_path = null;
                        try {
                            local_path = gallery_path(resource, fileName);
                            MyApplication.DA.updateTransactionImagesLocalPath(id, local_path);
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
            Toast.makeText(AddEditTransactionActivity.this, "No internet!", Toast.LENGTH_SHORT).show();

        }
    }

    private void exitDialog() {
        Dialog dialog = new Dialog(AddEditTransactionActivity.this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);

        TextView txtdownload = dialog.findViewById(R.id.txDownload);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        btnYes.setOnClickListener(view -> {
            // The shared static bitmap is recycled and the camera photo path cleared only when a
            // bitmap exists. Leaving then discards the unsaved entry.
            if (bitmap != null) {
                bitmap.recycle();
                MyApplication.cameraPhotoPath = null;
            }
            finish();

            dialog.dismiss();
        });

        btnNo.setOnClickListener(view -> dialog.dismiss());

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

}
