package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a_2;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ClickDispatcher2;
import com.eldetec.digikhata.activity.OCR.bottomsheets.FailureDispatcher;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class StockInOutActivity extends ParentClass {
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private ImageButton btnBack;
    private ImageView btnTime, ivTime;
    private ImageButton btnPicture;
    private RelativeLayout rvDone, rlAddNew, rlAmount, rlQty, rlRate;
    private LinearLayout rlParty;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3, rl1, rl2, rl3;
    private RelativeLayout rvTop;
    private LinearLayout linearCat;
    private RelativeLayout linearDate;
    RelativeLayout linearTime;
    private ImageView btnAudio;
    private Button btnSave;
    private RelativeLayout rlDetails, rlNumber, rlName;
    private EditText etTotal, edAmount, edtQty;
    private EditText etNote;
    private EditText edtBill;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    private ImageView imageView1, imageView2, imageView3;
    private LinearLayout body;
    private TextView tvCode;
    private String fbId = "", partyFbId, partyId, tType = "", tId, tColor = "", d1, m1, cDate, date_time = "", date = "", time = "", rate, partyTrxId, prePartyFbId, prePartyId, seconds = "";
    private ImageButton btClear;
    private boolean isAddNewClicked, isNewAudio, Minimize = true, Lock = false;
    private ArrayList<CurrencyModel> listt;
    private RelativeLayout rlTops;
    private boolean saved = false;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<ContactsModel> phoneList;
    private MediaRecorder recorder;
    private String audioFilePath;
    private boolean canGoBack = true;
    private Dialog recordingDialog;
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int PERMISSION_ALL = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;
    private TextView txtView;
    private RecyclerView attachmentRecycler;
    private LinearLayout linearImages;
    private RelativeLayout rlAudio, rlAudiDownload;
    ImageView imvInvoice;
    /**
     * Static, so these values outlive one activity instance and are shared by every instance in
     * the process.
     */
    private static String selected_date = "", formatted_date = "";
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private static Bitmap bitmap;
    private RelativeLayout playerLayout;
    private ImageView playPauseButton, ivAudioDownload;
    private ProgressBar audioProgressBar, pbAudio;
    private MediaPlayer player;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private String audioId, localPath, audioStPath;
    private ImageView btnDate, ivDate, ivDelete;
    private TextView txtDate;
    TextView txtTime;
    TextView attachbills;
    private TextView txtphotos, txtQty, txtRate, txtAmount, tvAddBill, tvParty, tv_rs, tv_unit, tvCat, tvChooseCat;
    TextView tvTitleBulk;
    private ImageView ivFlag, ivC, ivClear;
    private AllUserCashAdapter cashAdapter;
    Dialog curDialog;
    private TextView textVoice, timerTextView;
    private Handler timerHandler;
    RelativeLayout rlBillText;
    RelativeLayout rlAddBulk;
    private Runnable timerRunnable;
    Dialog partyDialog;
    private String itemId;
    private String billNumber = "";
    private String created_at;
    private boolean amountIsFocused, qtyIsFocused, rateIsFocused;
    private RelativeLayout rl_amount;

    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<CommonModel> recyclerList;
    LottieAnimationView lottieAnimationView;
    private SpeechRecognizer speechRecognizer;
    private ImageView micButton;
    boolean micOn = false, micOff = true;

    RelativeLayout rlCat;
    private ImageView ivClearCat;
    private String selected = "", catId = "", catOfflineId = "", catServerId = "";
    /**
     * Static like the date strings above; trxCount starts at -1 until it is set.
     */
    private static String history_string = "";
    private static int trxCount = -1;
    public static final Integer RecordAudioRequestCode = 100;
    private String name;
    private String partyPhone;
    private boolean partyRemoved;
    private boolean partySelected;
    private String lan = "";
    private int clientCount = -1;
    private int secondsElapsed = 0;
    double remainingQty = 0.0;

    /**
     * These public static bridges forward to the private handlers, so listener classes outside
     * this activity can call them with the activity instance.
     */
    public static void callActivityResult(StockInOutActivity activity, ActivityResult result) {
        activity.handleActivityResult(result);
    }

    public static void callOnCreateClickZero(StockInOutActivity activity, View view) {
        activity.handleOnCreateClickZero(view);
    }

    public static void callOnCreateClickSeven(StockInOutActivity activity, View view) {
        activity.handleOnCreateClickSeven(view);
    }

    public static void callOnCreateClickEight(StockInOutActivity activity, View view) {
        activity.handleOnCreateClickEight(view);
    }

    public static void callPartyDialogChange(StockInOutActivity activity, EditText etNumber, EditText etName, TextView txtNumberOrEmail, ImageView imgWhatsapp, View view) {
        activity.handlePartyDialogChange(etNumber, etName, txtNumberOrEmail, imgWhatsapp, view);
    }

    public static void callPartyDialogSave(StockInOutActivity activity, EditText etNumber, EditText etName, View view) {
        activity.handlePartyDialogSave(etNumber, etName, view);
    }

    public static void callPartyDialogCancel(StockInOutActivity activity, View view) {
        activity.handlePartyDialogCancel(view);
    }

    public static void callMediaDeleteDialogClick(Dialog dialog, View view) {
        handleMediaDeleteDialogClick(dialog, view);
    }

    public static int comparePartyModels(ContactsModel model1, ContactsModel model2) {
        return compareContacts(model1, model2);
    }

    public static void callDownloadPdfFailure(StockInOutActivity activity, ImageModel imageModel, int row, int col, Exception e) {
        activity.handleDownloadPdfFailure(imageModel, row, col, e);
    }

    public static void callDownloadPdfSuccess(StockInOutActivity activity, File file, ImageModel imageModel, String destDie, int row, int col, String filePathString, FileDownloadTask.TaskSnapshot taskSnapshot) {
        activity.handleDownloadPdfSuccess(file, imageModel, destDie, row, col, filePathString, taskSnapshot);
    }

    public static void callRemoveImageSuccess(String pdfdf, Void unused) {
        handleRemoveImageSuccess(pdfdf, unused);
    }

    public static void callRemoveImageFailure(String pdfff, Exception e) {
        handleRemoveImageFailure(pdfff, e);
    }

    public static void callDownloadAudioSuccess(StockInOutActivity activity, File file, FileDownloadTask.TaskSnapshot snapshot) {
        activity.handleDownloadAudioSuccess(file, snapshot);
    }

    public static void callDownloadAudioFailure(StockInOutActivity activity, Exception e) {
        activity.handleDownloadAudioFailure(e);
    }

    /**
     * Shows the stored bitmap full screen and hides the form body. The position must be a valid
     * index into imageList.
     */
    private void ShowFullImage(int position) {
        FullImageView.setImageBitmap(imageList.get(position).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    private void audioDeleteDialog() {
        Dialog dialog = new Dialog(StockInOutActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        // Only the Yes button deletes, through dispatcher code 14; No just closes the dialog.
        btnYes.setOnClickListener(new ClickDispatcher2(StockInOutActivity.this, dialog, 14));
        btnNo.setOnClickListener(new DialogClickListener(dialog, 18));
        // requireNonNull makes this throw rather than continue if the dialog has no window.
        a_2.u(0, Objects.requireNonNull(dialog.getWindow()), dialog);
    }

    /**
     * Sets the currency symbol and unit labels, switches widgets to green for the "green" colour,
     * and then either wires up edit mode or prefills the rate for a new entry.
     */
    private void changeColor() {
        String unit = MyApplication.DA.getItemUnit(itemId);
        tv_rs.setText(MyApplication.currencySymbol.trim());
        tv_unit.setText(unit);
        if (tColor.equals("green")) {
            int color = Color.parseColor("#009900");
            tv_rs.setTextColor(color);
            tv_unit.setTextColor(color);
            edAmount.setTextColor(color);
            etTotal.setTextColor(color);
            edtQty.setTextColor(color);
            tvAddBill.setTextColor(color);
            tvTitleBulk.setTextColor(color);
            imvInvoice.setImageResource(R.drawable.invoice_green);
            ivC.setImageResource(R.drawable.ic_person_green);
            btClear.setImageResource(R.drawable.ic_outline_backspace_24_green);
            btnDate.setBackgroundResource(R.drawable.ic_icon_calendar);
            ivDate.setImageResource(R.drawable.ic_icon_dropdown_green);
            ivTime.setImageResource(R.drawable.ic_icon_dropdown_green);
            btnPicture.setImageResource(R.drawable.ic_attach_file_green_24dp);
            btnTime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            rlTops.setBackgroundResource(R.drawable.top_green_rounded);
            txtQty.setTextColor(color);
            txtRate.setTextColor(color);
            txtAmount.setTextColor(color);
            textVoice.setTextColor(color);
            btnAudio.setImageResource(R.drawable.ic_baseline_mic_green_24);
        }

        if (tType.equals("edit")) {
            // Each download button reads a fixed index (0, 1, 2) of imageList, so imageList must
            // hold at least that many entries when the button is tapped.
            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If write permission is missing, the tap only requests it and downloads
                    // nothing; the user has to tap again after granting.
                    if (!hasPermissions(StockInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(StockInOutActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                    } else {
                        downloadImageOne(imageList.get(0));
                    }
                }
            });

            ibDownload2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasPermissions(StockInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(StockInOutActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                    } else {
                        downloadImageTwo(imageList.get(1));
                    }
                }
            });

            ibDownload3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasPermissions(StockInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(StockInOutActivity.this, PERMISSION, PERMISSION_REQUEST_CODE);
                    } else {
                        downloadImageThree(imageList.get(2));
                    }
                }
            });

            // In edit mode the fields are filled from the stored transaction, so no default rate
            // is applied.
            getTransaction();
        } else {
            Cursor cursor1 = MyApplication.DA.getSingleItem(itemId);
            if (cursor1.getCount() > 0) {
                double costPrice = cursor1.getDouble(cursor1.getColumnIndexOrThrow("costPrice"));
                double salePrice = cursor1.getDouble(cursor1.getColumnIndexOrThrow("sellingPrice"));
                // Green prefills the cost price and any other colour prefills the selling price. A
                // price of zero or less leaves the field empty.
                if (tColor.equals("green")) {
                    if (costPrice > 0) {
                        // "##.##" drops trailing zeros and keeps at most two decimals, so 7.0
                        // shows "7" and 12.5 shows "12.5". US symbols keep the separator as '.'
                        // whatever the device locale.
                        String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(costPrice);
                        edAmount.setText(value);
                    }
                } else {
                    if (salePrice > 0) {
                        String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(salePrice);
                        edAmount.setText(value);
                    }
                }
            }
        }
    }

    private void checkPermission() {
        // Request code 100 keeps this result apart from the storage and camera requests (200 and
        // 1).
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }

    private void chooseDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        // Opens the picker on the currently chosen date. An empty or unparsable cDate falls back
        // to today.
        if (cDate != null && !cDate.isEmpty()) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date convertedDate1 = null;
            try {
                convertedDate1 = sdf1.parse(cDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (convertedDate1 != null) {
                c.setTime(convertedDate1);
            }
        }
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Pads the day and month to two digits so the stored date stays "yyyy-MM-dd", e.g.
                // 5 March 2024 becomes "2024-03-05".
                if (dayOfMonth < 10) {
                    d1 = String.valueOf(dayOfMonth);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(dayOfMonth);
                }
                // DatePicker months are zero-based, so January arrives as 0.
                monthOfYear = monthOfYear + 1;
                if (monthOfYear < 10) {
                    m1 = String.valueOf(monthOfYear);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(monthOfYear);
                }
                date = a_2.p(year, "-").append(m1).append("-").append(d1).toString();
                // cDate is rebuilt from the new date plus the existing time, so time must already
                // hold the time part.
                cDate = date.trim() + " " + time.trim();
                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
                loadLanguage();
            }
        }, mYear, mMonth, mDay);

        // The earliest selectable day is a fixed instant in epoch milliseconds.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        long defaultMaxDate = System.currentTimeMillis();
        // The latest selectable day is now plus the "calender_limit" offset in milliseconds. The
        // default of 0 makes today the last allowed day.
        datePicker.setMaxDate(defaultMaxDate + SharedPreferenceClass.getLongValue("calender_limit", 0L));

        // show dialog
        datePickerDialog.show();
    }

    private void completeTrx(String amount, String quantity, String itemRate, String type, String note, String bill, String party, String dateTime) {
        // Recalculates the item's stock and stores it with the transaction time. A failure here is
        // only logged, so syncing and the confirmation still run.
        try {
            double stock = MyApplication.DA.calculateStock(itemId);
            MyApplication.DA.updateStockValueWithTime(itemId, 0.0, stock, dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records the time of the latest local change and flags the data as changed.
        SharedPreferenceClass.setValue("device_activity_date", dateTime);
        MyApplication.isChanged = true;
        // Migrated accounts sync through businessAPI on the shared executor. Otherwise the four
        // Firebase uploads run in order on the calling thread.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });
        } else {
            sendStockToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendClientToFirebase(MyApplication.DA);
            sendCashRegisterToFirebase(MyApplication.DA);
        }
        showCorrectMark(0.0, amount, type);
    }

    /**
     * Copies the picked PDF into a "LedgerBook" folder and records its file URI for the given
     * transaction row. Any exception, including an unreadable source, shows an error toast and
     * inserts no row.
     */
    private void copyPdfToFolder(Uri pdfUri, String destPath, int row, String imageType, String srcPathString, String pdf) {
        try {
            ContentResolver contentResolver = getContentResolver();
            InputStream pdfStream = contentResolver.openInputStream(pdfUri);

            File targetFolder;
            // From Android 11 (API 30) the folder sits under public Documents; on older versions
            // it sits at the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File documentsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                targetFolder = new File(documentsFolder, "LedgerBook");
            } else {
                File externalStorageDir = Environment.getExternalStorageDirectory();
                targetFolder = new File(externalStorageDir, "LedgerBook");
            }

            if (!targetFolder.exists()) {
                targetFolder.mkdirs();
            }

            String newPdfName = destPath;
            File newPdfFile = new File(targetFolder, newPdfName);
            // A file with the same name is not skipped; FileOutputStream truncates it and the copy
            // overwrites it.
            boolean fileCreated = newPdfFile.exists();

            OutputStream outputStream = new FileOutputStream(newPdfFile);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes actually read.
            while ((length = pdfStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            pdfStream.close();

            Toast.makeText(StockInOutActivity.this, "PDF saved to LedgerBook folder", Toast.LENGTH_SHORT).show();

            String newPdfPath = newPdfFile.getAbsolutePath();

            Uri uri = Uri.fromFile(newPdfFile);
            String uriString = uri.toString();
            // The record is inserted only after the copy has finished, so the stored URI always
            // points to a written file.
            MyApplication.DA.insertTransactionImages(row, uriString, imageType, srcPathString, pdf);

        } catch (Exception e) {
            Toast.makeText(StockInOutActivity.this, "Error saving PDF", Toast.LENGTH_SHORT).show();
            String exceptio = e.toString();
        }
    }

    /**
     * The timer callbacks are removed even when the dialog is already gone, which stops the
     * elapsed-time updates. timerHandler must be set before this runs.
     */
    private void dismissRecordingDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
        timerHandler.removeCallbacks(timerRunnable);
    }

    private void downloadAudio() {
        // Offline only shows a toast. A missing or empty storage path does nothing at all.
        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {
                // The download icon is swapped for a spinner before the request starts. The
                // success or failure dispatcher (codes 16 and 9) handles what happens next.
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                // The timestamped name avoids clashing with earlier downloads. The extension is
                // .m4a only when the stored path contains ".m4a", otherwise .wav.
                String localFileName = "DK_" + System.currentTimeMillis() + ".wav";

                if (audioStPath.contains(".m4a")) {
                    localFileName = "DK_" + System.currentTimeMillis() + ".m4a";
                }

                // Saves into app-private storage, which needs no storage permission.
                File filesDir = getFilesDir();
                File localFile = new File(filesDir, localFileName);
                StorageReference storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(audioStPath);

                storageRef.getFile(localFile)
                        .addOnSuccessListener(new StorageTaskSuccessDispatcher(StockInOutActivity.this, localFile, 16))
                        .addOnFailureListener(new FailureDispatcher(StockInOutActivity.this, 9));
            }
        } else {
            Toast.makeText(StockInOutActivity.this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

}
