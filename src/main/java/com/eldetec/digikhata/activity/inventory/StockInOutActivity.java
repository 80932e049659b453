/*
 * Records one stock-in or stock-out entry for an item, or edits a saved one. The form holds a
 * quantity, a unit rate and a total that recalculate each other, plus an optional party,
 * warehouse, date and time, up to three photo or PDF attachments and one voice note. onCreate
 * reads the intent extras, binds views and listeners, and ends with changeColor, which styles the
 * form and then either prefills the rate from the item or loads the stored entry through
 * getTransaction. The save button runs save, which writes the stock row through the DatabaseAssist
 * instance kept in MyApplication.DA, then the party transaction and balance, then attachment rows,
 * and finally completeTrx, which recomputes stock, syncs and closes the screen. Listener and
 * callback classes reach the private handlers through the public static forwarding methods.
 */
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
import androidx.recyclerview.widget.ScreenHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ArgumentClickDispatcher;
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
import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TimePicker;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.EditTextUtils;
import com.eldetec.digikhata.activity.StaffBook.FirebaseRefHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.ImageDialogClickListener;
import com.eldetec.digikhata.activity.cashRegister.ImageDownloadSuccessListener;
import com.eldetec.digikhata.activity.cashRegister.ImageUploadFailureListener;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.expense.ExpenseTrxFailureListener;
import com.eldetec.digikhata.activity.expense.ExpenseTrxSuccessListener;
import com.eldetec.digikhata.activity.pos.AddWareHouseBottomSheet;
import com.eldetec.digikhata.activity.pos.WarehouseBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers such as hasPermissions, isOnline, scaleDown, getRealPathFromURI, current_date_time,
 * newOfflineId, dateFormat_month_eng, photoDialog, businessAPI and the send...ToFirebase methods
 * are not declared in this class and come from ParentClass or a class above it.
 */
public class StockInOutActivity extends ParentClass {
    /**
     * The download buttons, progress bars and views numbered 1, 2 and 3 form three fixed
     * attachment slots that match indices 0, 1 and 2 of imageList. changeColor wires the download
     * buttons only in edit mode.
     */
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
    /**
     * tType is "edit" for a stored entry, and any other value means a new one. tColor "green"
     * marks a stock-in, and anything else a stock-out. cDate holds the entry moment as "yyyy-MM-dd
     * HH:mm:ss", with date and time as its two halves. seconds is fixed when the screen opens and
     * reused by the time picker. fbId is the remote key path of the edited entry. prePartyId
     * remembers the party loaded with it, so save can tell whether the party changed.
     */
    private String fbId = "", partyFbId, partyId, tType = "", tId, tColor = "", d1, m1, cDate, date_time = "", date = "", time = "", rate, partyTrxId, prePartyFbId, prePartyId, seconds = "";
    private ImageButton btClear;
    /**
     * isAddNewClicked stops holdNumberLayout from toggling the party dialog rows once add-new is
     * chosen. isNewAudio marks a recording made on this screen so save copies it. Minimize and
     * Lock together decide in onResume whether the lock screen opens.
     */
    private boolean isAddNewClicked, isNewAudio, Minimize = true, Lock = false;
    private ArrayList<CurrencyModel> listt;
    private RelativeLayout rlTops;
    /**
     * Guard against a double save. The save button only acts while this is false. It is cleared
     * after every save attempt, after failed validation and on every resume.
     */
    private boolean saved = false;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<ContactsModel> phoneList;
    private MediaRecorder recorder;
    private String audioFilePath;
    /**
     * Cleared once an entry has been written, so back presses are ignored during the one-second
     * done mark. It is set back to true if save throws.
     */
    private boolean canGoBack = true;
    private Dialog recordingDialog;
    /**
     * Camera plus storage permissions, checked before the photo dialog opens, with result handled
     * under request code 1.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Storage permission alone, checked before a slot image download. Its request code 200 has no
     * branch in onRequestPermissionsResult, so the user taps again after granting.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int PERMISSION_ALL = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Every attachment of the entry in order, images and PDFs alike. Saved items carry a row id
     * and new ones do not, which is how the save methods pick out the items still to be written.
     * The pickers keep it at three items.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Display list rebuilt by showAttachments from imageList. Items with neither a local copy nor
     * a storage path are skipped, so its positions can differ from imageList; the handlers match
     * items by id to bridge the two.
     */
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
     *
     * These are static, so every instance shares them and they outlive a recreated activity.
     */
    private static String selected_date = "", formatted_date = "";
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    /**
     * Last scaled picture, shared by every instance. It is recycled when a new entry is left
     * without saving, on confirmed exit from an edit and in onDestroy.
     */
    private static Bitmap bitmap;
    private RelativeLayout playerLayout;
    private ImageView playPauseButton, ivAudioDownload;
    private ProgressBar audioProgressBar, pbAudio;
    private MediaPlayer player;
    /**
     * Posts the 100 ms playback progress ticks. resetVariables removes pending ticks and replaces
     * it with a fresh Handler.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * audioId is the attachment row id of the voice note. localPath is the party transaction path
     * stored on the entry, not a file path. audioStPath is the remote URL of the voice note when
     * one exists.
     */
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
    /**
     * Posts the once-a-second tick of the recording timer; dismissRecordingDialog removes it.
     */
    private Handler timerHandler;
    RelativeLayout rlBillText;
    RelativeLayout rlAddBulk;
    private Runnable timerRunnable;
    Dialog partyDialog;
    private String itemId;
    private String billNumber = "";
    /**
     * created_at of the loaded entry, sent back unchanged by syncNewTransactions when an edit is
     * synced.
     */
    private String created_at;
    // Which of qty / rate / total the user is editing decides which other field gets recalculated
    private boolean amountIsFocused, qtyIsFocused, rateIsFocused;
    private RelativeLayout rl_amount;

    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<CommonModel> recyclerList;
    LottieAnimationView lottieAnimationView;
    private SpeechRecognizer speechRecognizer;
    private ImageView micButton;
    /**
     * micOff is true while speech recognition is idle. The mic button flips it, and onResults sets
     * it back to true.
     */
    boolean micOn = false, micOff = true;

    RelativeLayout rlCat;
    private ImageView ivClearCat;
    /**
     * Warehouse selection. catId is the warehouse row id and selected the shown name. catOfflineId
     * is the value written on the stock row, and catServerId the server id. All are blank when no
     * warehouse is chosen.
     */
    private String selected = "", catId = "", catOfflineId = "", catServerId = "";
    private static String history_string = "";
    /**
     * Read in onCreate. A value of 0 makes save fire the first-transaction events, and -1 means
     * the count could not be read.
     */
    private static int trxCount = -1;
    /**
     * Request code for the microphone permission used by speech-to-text. Voice-note recording uses
     * 203 and the contacts permission uses 202.
     */
    public static final Integer RecordAudioRequestCode = 100;
    private String name;
    private String partyPhone;
    /**
     * partyRemoved is set when the user clears a party the edited entry already had, so save
     * tombstones the old party transaction. partySelected is set when a party without an id was
     * typed in, so save inserts that client first.
     */
    private boolean partyRemoved;
    private boolean partySelected;
    private String lan = "";
    /**
     * Client count when the screen opened. A value of 0 makes the first successful insertClient
     * fire the first-client events.
     */
    private int clientCount = -1;
    private int secondsElapsed = 0;
    /**
     * Remaining quantity of the item. onCreate reads it after changeColor, so the database value
     * replaces anything set while loading.
     */
    double remainingQty = 0.0;

    /**
     * The public static methods from here on let listener and callback classes call this
     * activity's private handlers. Each passes its arguments through unchanged.
     */
    public static void callActivityResult(StockInOutActivity activity, ActivityResult result) {
        activity.onPdfPicked(result);
    }

    public static void callOnCreateClickZero(StockInOutActivity activity, View view) {
        activity.onRecordClick(view);
    }

    public static void callOnCreateClickSeven(StockInOutActivity activity, View view) {
        activity.onClearCategoryClick(view);
    }

    public static void callOnCreateClickEight(StockInOutActivity activity, View view) {
        activity.onAddWarehouseClick(view);
    }

    /**
     * onAddNewCancelled receives these four views as etSearch, etInvisible, tvAddNew and ivClear,
     * in that order.
     */
    public static void callPartyDialogChange(StockInOutActivity activity, EditText etNumber, EditText etName, TextView txtNumberOrEmail, ImageView imgWhatsapp, View view) {
        activity.onAddNewCancelled(etNumber, etName, txtNumberOrEmail, imgWhatsapp, view);
    }

    /**
     * onContinueClicked reads the first EditText as the party name and the second as the phone
     * number.
     */
    public static void callPartyDialogSave(StockInOutActivity activity, EditText etNumber, EditText etName, View view) {
        activity.onContinueClicked(etNumber, etName, view);
    }

    /**
     * Opens the country code picker through onCountryCodeClicked.
     */
    public static void callPartyDialogCancel(StockInOutActivity activity, View view) {
        activity.onCountryCodeClicked(view);
    }

    public static void callMediaDeleteDialogClick(Dialog dialog, View view) {
        onMediaDeleteCancelled(dialog, view);
    }

    /**
     * Case-insensitive name order for contact lists. Both names must be non-null.
     */
    public static int comparePartyModels(ContactsModel model1, ContactsModel model2) {
        return compareByName(model1, model2);
    }

    public static void callDownloadPdfFailure(StockInOutActivity activity, ImageModel imageModel, int row, int col, Exception e) {
        activity.onPdfDownloadFailed(imageModel, row, col, e);
    }

    /**
     * onPdfDownloaded treats the filePathString argument as the attachment row id, named imgId
     * there, when it stores the local path.
     */
    public static void callDownloadPdfSuccess(StockInOutActivity activity, File file, ImageModel imageModel, String destDie, int row, int col, String filePathString, FileDownloadTask.TaskSnapshot taskSnapshot) {
        activity.onPdfDownloaded(file, imageModel, destDie, row, col, filePathString, taskSnapshot);
    }

    /**
     * Storage delete results for removed attachments. Success drops the attachment row, and
     * failure drops it only when the message says the file does not exist.
     */
    public static void callRemoveImageSuccess(String pdfdf, Void unused) {
        onStorageDeleteSuccess(pdfdf, unused);
    }

    public static void callRemoveImageFailure(String pdfff, Exception e) {
        onStorageDeleteFailure(pdfff, e);
    }

    public static void callDownloadAudioSuccess(StockInOutActivity activity, File file, FileDownloadTask.TaskSnapshot snapshot) {
        activity.onAudioDownloaded(file, snapshot);
    }

    public static void callDownloadAudioFailure(StockInOutActivity activity, Exception e) {
        activity.onAudioDownloadFailed(e);
    }

    /**
     * Shows the bitmap of one imageList slot full screen and hides the form. The slot must exist.
     * An entry without a bitmap, such as a PDF or an undownloaded image, shows an empty viewer.
     */
    private void ShowFullImage(int position) {
        FullImageView.setImageBitmap(imageList.get(position).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    /**
     * Edit-mode confirmation before removing the saved voice note. The yes and no handlers get
     * this dialog so they can close it.
     */
    private void audioDeleteDialog() {
        Dialog dialog = new Dialog(StockInOutActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new ArgumentClickDispatcher(StockInOutActivity.this, dialog, 14));
        btnNo.setOnClickListener(new DialogClickListener(dialog, 18));
        ScreenHelpers.showWithBackground(0, Objects.requireNonNull(dialog.getWindow()), dialog);
    }

    /**
     * When tColor is green, applies the stock-in colours and icons; otherwise the layout keeps its
     * default look. Then it prepares the data: edit mode wires the three slot download buttons and
     * loads the stored entry, and new mode prefills the rate from the item. It needs every view
     * bound, so onCreate calls it near the end.
     */
    private void changeColor() {
        // Unit text shown next to the quantity, read from the item row.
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

        // Only stored entries can have remote attachments, so the slot download handlers are wired
        // in edit mode alone.
        if (tType.equals("edit")) {
            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without storage permission, the tap only asks for it; the download needs
                    // another tap after the grant.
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

            getTransaction();
        } else {
            // New entry: a stock-in starts from the item's cost price and a stock-out from its
            // selling price, each only when above 0. The "##.##" format with US symbols drops
            // trailing zeros, so 12.5 shows "12.5" and 3.0 shows "3".
            Cursor cursor1 = MyApplication.DA.getSingleItem(itemId);
            if (cursor1.getCount() > 0) {
                double costPrice = cursor1.getDouble(cursor1.getColumnIndexOrThrow("costPrice"));
                double salePrice = cursor1.getDouble(cursor1.getColumnIndexOrThrow("sellingPrice"));
                if (tColor.equals("green")) {
                    if (costPrice > 0) {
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
            cursor1.close();
        }
    }

    private void checkPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }

    /**
     * Opens a date picker at the entry's current date, or today when cDate is blank or unparsable.
     * A pick rebuilds date and cDate while keeping the chosen time.
     */
    private void chooseDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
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
                // Zero-pads the day and month to two digits. Day 5 becomes "05", and the
                // zero-based month 0 becomes 1 and then "01".
                if (dayOfMonth < 10) {
                    d1 = String.valueOf(dayOfMonth);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(dayOfMonth);
                }
                monthOfYear = monthOfYear + 1;
                if (monthOfYear < 10) {
                    m1 = String.valueOf(monthOfYear);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(monthOfYear);
                }
                // date is assembled from year, month and day joined by dashes, the form
                // dateFormat_month_eng parses below as yyyy-MM-dd. cDate keeps the time picked
                // earlier.
                date = ScreenHelpers.yearWithSeparator(year, "-").append(m1).append("-").append(d1).toString();
                cDate = date.trim() + " " + time.trim();
                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
                loadLanguage();
            }
        }, mYear, mMonth, mDay);

        // A fixed earliest selectable date.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        long defaultMaxDate = System.currentTimeMillis();
        // The latest selectable date is now plus the calender_limit preference in milliseconds, so
        // the default 0 stops at the current moment.
        datePicker.setMaxDate(defaultMaxDate + SharedPreferenceClass.getLongValue("calender_limit", 0L));

        // show dialog
        datePickerDialog.show();
    }

    /**
     * Ends a successful save. It recomputes the item's stock and stores it with the entry's
     * timestamp, records that timestamp as the latest device activity and marks data as changed.
     * It then syncs: migrated accounts call businessAPI on the shared executor, off the UI thread,
     * and others push stock, transactions, clients and cash entries to Firebase directly. The done
     * mark then closes the screen.
     */
    private void completeTrx(String amount, String quantity, String itemRate, String type, String note, String bill, String party, String dateTime) {
        try {
            // A failure to recompute stock is only logged; the sync and the closing of the screen
            // still happen.
            double stock = MyApplication.DA.calculateStock(itemId);
            MyApplication.DA.updateStockValueWithTime(itemId, 0.0, stock, dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferenceClass.setValue("device_activity_date", dateTime);
        MyApplication.isChanged = true;
        // The isMigrated preference chooses between the two sync paths, as it does for key
        // generation in save and the attachment methods.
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
     * Copies a picked PDF into a LedgerBook folder and records it as an attachment row. From the
     * save methods, the arguments are the file name, the entry row id, the remote storage path,
     * the save timestamp and the new attachment key, passed to insertTransactionImages in that
     * order. An exception at any step shows an error toast; one before the insert leaves no row.
     */
    private void copyPdfToFolder(Uri pdfUri, String destPath, int row, String imageType, String srcPathString, String pdf) {
        try {
            ContentResolver contentResolver = getContentResolver();
            InputStream pdfStream = contentResolver.openInputStream(pdfUri);

            File targetFolder;
            // Android 11 and later put the folder under the public Documents directory; earlier
            // versions put it at the external storage root.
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
            // An existing file of the same name is overwritten, since FileOutputStream truncates
            // it.
            File newPdfFile = new File(targetFolder, newPdfName);
            boolean fileCreated = newPdfFile.exists();

            // try-with-resources closes both streams even when the copy fails. The loop moves 1 KB
            // chunks until read reports no more data.
            try (InputStream sourceStream = pdfStream;
                 OutputStream outputStream = new FileOutputStream(newPdfFile)) {

                byte[] buffer = new byte[1024];
                int length;
                while ((length = sourceStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

                outputStream.flush();
            }

            Toast.makeText(StockInOutActivity.this, "PDF saved to LedgerBook folder", Toast.LENGTH_SHORT).show();

            String newPdfPath = newPdfFile.getAbsolutePath();

            Uri uri = Uri.fromFile(newPdfFile);
            String uriString = uri.toString();
            MyApplication.DA.insertTransactionImages(row, uriString, imageType, srcPathString, pdf);

        } catch (Exception e) {
            Toast.makeText(StockInOutActivity.this, "Error saving PDF", Toast.LENGTH_SHORT).show();
            String exceptio = e.toString();
        }
    }

    /**
     * Closes the recording dialog if it is showing and always stops the timer, so it can run after
     * the dialog is already gone.
     */
    private void dismissRecordingDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Fetches the remote voice note into the app's files directory under a fresh name. Success and
     * failure callbacks then update the player controls. With no remote path it does nothing;
     * offline it only shows a toast.
     */
    private void downloadAudio() {
        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                // The suffix follows the remote file: .m4a when the storage path contains it, .wav
                // otherwise.
                String localFileName = "DK_" + System.currentTimeMillis() + ".wav";

                if (audioStPath.contains(".m4a")) {
                    localFileName = "DK_" + System.currentTimeMillis() + ".m4a";
                }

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


    /**
     * Slot 0 download for edit mode. Glide fetches the bitmap and it replaces imageList entry 0. A
     * copy is written to the gallery, and its path is saved on the attachment row so later opens
     * can load it locally. downloadImageTwo and downloadImageThree do the same for slots 1 and 2.
     */
    private void downloadImageOne(ImageModel model) {
        if (isOnline()) {
            final String imageUrl = model.getStorage_path();
            final String attachmentId = model.getId();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);

                Glide.with(StockInOutActivity.this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);

                                model.setBitmap(resource);
                                imageList.set(0, model);

                                // Builds the gallery name from the storage URL: the text before
                                // ".jpg", then the part after the last "2F", the encoded slash.
                                // For "folder%2Fabc.jpg" this gives "abc".
                                final String[] urlsArr = imageUrl.split(".jpg")[0].split("2F");
                                final String imageName = urlsArr[urlsArr.length - 1];
                                // The gallery write and the row update share one try. An
                                // IOException while writing leaves the row's local path as it was,
                                // while the bitmap still shows on screen.
                                try {
                                    String imagePath = gallery_path(resource, imageName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(attachmentId, imagePath);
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
            Toast.makeText(StockInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as downloadImageOne, for slot 2.
     */
    private void downloadImageThree(ImageModel model) {
        if (isOnline()) {
            final String imageUrl = model.getStorage_path();
            final String attachmentId = model.getId();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);

                Glide.with(StockInOutActivity.this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);

                                model.setBitmap(resource);
                                imageList.set(2, model);


                                final String[] urlsArr = imageUrl.split(".jpg")[0].split("2F");
                                final String imageName = urlsArr[urlsArr.length - 1];
                                try {
                                    String imagePath = gallery_path(resource, imageName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(attachmentId, imagePath);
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
            Toast.makeText(StockInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as downloadImageOne, for slot 1.
     */
    private void downloadImageTwo(ImageModel model) {

        if (isOnline()) {
            final String imageUrl = model.getStorage_path();
            final String attachmentId = model.getId();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);

                Glide.with(StockInOutActivity.this)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);

                                model.setBitmap(resource);
                                imageList.set(1, model);

                                final String[] urlsArr = imageUrl.split(".jpg")[0].split("2F");
                                final String imageName = urlsArr[urlsArr.length - 1];
                                try {
                                    String imagePath = gallery_path(resource, imageName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(attachmentId, imagePath);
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
            Toast.makeText(StockInOutActivity.this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Edit-mode confirmation before leaving without saving.
     */
    private void exitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);
        TextView download = dialog.findViewById(R.id.txDownload);
        TextView msg = dialog.findViewById(R.id.tvMsg);

        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        // Confirming recycles the shared picture, clears the camera photo path and finishes.
        // Cancelling only closes the dialog.
        btnYes.setOnClickListener(v -> {
            if (bitmap != null) {
                bitmap.recycle();
                MyApplication.cameraPhotoPath = null;
            }
            finish();
            dialog.dismiss();
        });

        btnNO.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Formats elapsed recording seconds as two-digit minutes and seconds. 75 gives "01:15" and
     * 3600 gives "60:00", since hours are not split out.
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    /**
     * Writes a bitmap as a full-quality JPEG into a Digi Khata pictures folder and returns the
     * path to store on the attachment row. Android 11 and later go through MediaStore under
     * Pictures/Digi Khata; it returns "" when the insert or the real path lookup fails. Earlier
     * versions write <external storage>/Digi Khata/<name>.jpg directly, replacing any file of that
     * name, and return its file URI.
     */
    private String gallery_path(Bitmap b, String fileName) throws IOException {
        String gPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";

            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentValues contentValues = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, fileName, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            Uri uri = getContentResolver().insert(contentUri, contentValues);

            if (uri != null) {
                OutputStream imageOut = getContentResolver().openOutputStream(uri);
                b.compress(Bitmap.CompressFormat.JPEG, 100, imageOut);
                if (imageOut != null) {
                    imageOut.flush();
                    imageOut.close();
                }
                String rPath = getRealPathFromURI(uri);
                if (rPath == null || rPath.isEmpty())
                    gPath = "";
                else {
                    if (!rPath.contains("file"))
                        gPath = "file://" + rPath;
                    else
                        gPath = rPath;

                    // The media scan makes the new picture visible to other apps; nothing waits
                    // for it to finish.
                    MediaScannerConnection.scanFile(this, new String[]{rPath},
                            null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                }
            } else
                gPath = "";
        } else {
            // Before Android 11, the folder is created on first use with mkdir under the external
            // storage directory.
            StringBuilder outstringbuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(outstringbuilder);
            String root = outstringbuilder + File.separator + "Digi Khata";
            File newFolder = new File(root);
            if (!newFolder.exists()) {
                newFolder.mkdir();
            }

            File myFile = new File(root, fileName + ".jpg");
            if (myFile.exists()) {
                myFile.delete();
            }

            gPath = Uri.fromFile(myFile).toString();
            // saveBitmap writes the JPEG through the given stream, and its String result is the
            // path handed to the scanner.
            MediaScannerConnection.scanFile(this, new String[]{com.eldetec.digikhata.activity.StaffBook.ViewUtils.saveBitmap(b, Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(myFile), myFile)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
        return gPath;
    }

    /**
     * Decodes a picked or captured image and appends it to imageList, scaled by scaleDown with
     * 1024 as its size argument. The scaled copy is also kept in the static bitmap. A null uri or
     * a decode failure adds nothing. Only onImagesPicked checks the three-item cap before calling.
     */
    private void getBitmapFromUri(Uri uri) {
        Bitmap bit = null;
        try {
            if (uri != null) {
                bit = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while scaling, for example when no real path can be resolved for the URI,
        // falls through to adding the unscaled bitmap.
        try {
            if (bit != null) {
                bitmap = scaleDown(bit, 1024f, Uri.parse(getRealPathFromURI(uri)), true);

                if (bitmap != null) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setBitmap(bitmap);
                    imageList.add(imageModel);
                }
            }
        } catch (Exception e) {
            // The fallback item carries the decoded bitmap at full size.
            ImageModel imageModel = new ImageModel();
            imageModel.setBitmap(bit);
            imageList.add(imageModel);
        }
    }

    /**
     * Fills the form from saved stock row tId: quantity, total and rate, the party, note and bill,
     * date and time, and warehouse. It then loads the attachments and the voice note and rebuilds
     * the strip. Nothing is loaded when the row does not exist.
     */
    private void getTransaction() {
        final Cursor cursor = MyApplication.DA.getStockDetail(tId);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                final double qty = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                final double qtyIn = cursor.getDouble(cursor.getColumnIndexOrThrow("stockIN"));
                final double price = cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice"));
                final String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                // These values let save update the same row and the same remote and party paths.
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                cDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                //Set Party Details
                prePartyId = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
                partyId = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
                partyTrxId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));

                if (localPath != null && !localPath.isEmpty()) {
                    final Cursor partyCursor = MyApplication.DA.getClientDataFromLocalPath(localPath);
                    if (partyCursor != null) {
                        if (partyCursor.getCount() > 0) {
                            partyTrxId = ViewUtils.getCursorString(partyCursor, "id");
                            partyId = partyCursor.getString(partyCursor.getColumnIndexOrThrow("clientId"));
                            prePartyId = partyCursor.getString(partyCursor.getColumnIndexOrThrow("clientId"));
                            String name = partyCursor.getString(partyCursor.getColumnIndexOrThrow("name"));
                            partyPhone = partyCursor.getString(partyCursor.getColumnIndexOrThrow("phone"));
                            prePartyFbId = partyCursor.getString(partyCursor.getColumnIndexOrThrow("clientFbId"));

                            tvParty.setText(name);
                            rlName.setVisibility(View.VISIBLE);
                        }
                        partyCursor.close();
                    }
                }
                //Set Trx Data
                if (qty == 0) {
                    // A stockOUT of 0 means a stock-in: it shows stockIN with subamount. Otherwise
                    // it is a stock-out showing stockOUT with amount.
                    String qtyTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(qtyIn);
                    edtQty.setText(qtyTx);
                    String amountTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(cursor.getDouble(cursor.getColumnIndexOrThrow("subamount")));
                    etTotal.setText(amountTx);
                } else {
                    remainingQty += qty;
                    String qtyTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(qty);
                    edtQty.setText(qtyTx);
                    String amountTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                    etTotal.setText(amountTx);
                }
                // Puts the cursor after the loaded quantity.
                edtQty.setSelection(edtQty.getText().length());
                String priceTx = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(price);
                edAmount.setText(priceTx);
                // topText sets the heading and shows the details area only when the loaded rate is
                // above 0.
                topText(price);

                // Note and bill share the details column, joined by the "_bill_" marker that save
                // writes. "paid cash_bill_INV7" splits into note "paid cash" and bill "INV7".
                // "_bill_INV7" is a bill only, and text without the marker is a note only.
                if (details != null && !details.isEmpty()) {
                    if (details.contains("_bill_")) {
                        if (details.startsWith("_bill_")) {
                            edtBill.setText(details.replace("_bill_", ""));
                        } else {
                            try {
                                String[] strArr = details.split("_bill_");
                                etNote.setText(strArr[0]);
                                edtBill.setText(strArr[strArr.length - 1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        etNote.setText(details);
                    }
                }

                // cDate is expected as "yyyy-MM-dd HH:mm:ss". Splitting on the space gives date
                // and time; a value without a space leaves today's defaults from onCreate in
                // place.
                if (cDate != null) {
                    String[] strArr = cDate.split(" ");
                    if (strArr.length > 1) {
                        date = strArr[0];
                        time = strArr[1];

                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }

                //set category data
                try {
                    // The stock row's warehouse_id holds the warehouse offline id. A missing
                    // column is logged and leaves no warehouse selected.
                    catOfflineId = cursor.getString(cursor.getColumnIndexOrThrow("warehouse_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A found warehouse fills all four selection fields and shows its name in place of
                // the choose prompt.
                if (catOfflineId != null && !catOfflineId.isEmpty()) {
                    Cursor cursor1 = MyApplication.DA.getWarehouseDetail(catOfflineId);
                    if (cursor1 != null) {
                        if (cursor1.getCount() > 0) {
                            catId = ViewUtils.getCursorString(cursor1, "id");
                            selected = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));
                            catServerId = cursor1.getString(cursor1.getColumnIndexOrThrow("serverId"));

                            tvCat.setText(selected);
                            linearCat.setVisibility(View.VISIBLE);
                            tvChooseCat.setVisibility(View.GONE);
                        }
                        cursor1.close();
                    }
                }
            }

            try {
                if (localPath == null || localPath.isEmpty()) {
                    localPath = null;
                }
                // Replaces imageList with the stored attachments of this entry, each carrying its
                // row id.
                imageList = MyApplication.DA.getImages(fbId, localPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (localPath == null || localPath.isEmpty()) {
                    localPath = null;
                }

                // Voice notes are told apart from other attachments by ".wav" or ".m4a" in their
                // paths. The last matching row wins. Rows with neither a local nor a remote path
                // are skipped.
                final Cursor attachmentCursor = MyApplication.DA.getAudioNote(fbId, localPath);
                if (attachmentCursor != null) {
                    if (attachmentCursor.getCount() > 0) {
                        while (attachmentCursor.moveToNext()) {
                            // This local variable shadows the field localPath, which keeps the
                            // party transaction path.
                            String localPath = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("local_path"));
                            String imageUrl = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("storage_path"));
                            String attachmentId = attachmentCursor.getString(attachmentCursor.getColumnIndexOrThrow("id"));
                            if (localPath == null) {
                                localPath = "";
                            }
                            if (imageUrl == null) {
                                imageUrl = "";
                            }

                            if (localPath.isEmpty() && imageUrl.isEmpty()) {
                                continue;
                            }

                            // A remote match only records the URL. A local match also sets
                            // audioFilePath, so playback can start without a download.
                            if (imageUrl.contains(".wav") || imageUrl.contains(".m4a")) {
                                audioStPath = imageUrl;
                                audioId = attachmentId;
                            }

                            if (localPath.toLowerCase().contains(".wav") || localPath.toLowerCase().contains(".m4a")) {
                                audioFilePath = localPath;
                                audioId = attachmentId;
                            }
                        }
                    }
                    attachmentCursor.close();
                }

                // A local copy makes the player usable at once. A remote-only note shows the
                // player with the play button hidden and the download control in its place. With
                // neither, the player stays hidden.
                if (audioFilePath != null && !audioFilePath.isEmpty()) {
                    playerLayout.setVisibility(View.VISIBLE);
                } else {
                    if (audioStPath != null && !audioStPath.isEmpty()) {
                        playerLayout.setVisibility(View.VISIBLE);
                        playPauseButton.setVisibility(View.INVISIBLE);
                        rlAudiDownload.setVisibility(View.VISIBLE);
                    } else {
                        playerLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showSavedImages();
        }
        cursor.close();
    }

    /**
     * Deletes the saved voice note row. On success it refreshes the entry's attachment count for
     * "ItemsDetail" and clears the player; otherwise it shows an error toast. The dialog closes in
     * every case, including after an exception.
     */
    private void deleteAudio(Dialog dialog, View view) {
        try {
            // The returned count is the number of rows removed; 0 means nothing matched audioId.
            int audioDeleted = MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath);
            if (audioDeleted > 0) {

                MyApplication.DA.updateImageCount(tId, "ItemsDetail");

                resetVariables();
            } else {
                Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    public static void relayAudioDeleteDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Stores the downloaded file's URI as the note's local path so later opens skip the download,
     * points playback at it and swaps the spinner for the play button. A failed row update is only
     * logged; playback still uses the file.
     */
    private void onAudioDownloaded(File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
        String audioPath = Uri.fromFile(localFile).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, audioPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        audioFilePath = audioPath;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    /**
     * Brings the download button back so the user can retry, and shows the failure message.
     */
    private void onAudioDownloadFailed(Exception exception) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(StockInOutActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the PDF as downloaded in the adapter list and refreshes that row. When it is also
     * found in imageList (imagePos above -1), that list gets the same model. The path returned by
     * setModelPdfDetails is then saved on attachment row imgId.
     */
    private void onPdfDownloaded(File downMyFile, ImageModel pdfModel, String pdfName, int position, int imagePos, String imgId, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Uri localPdfUri = Uri.fromFile(downMyFile);
        String filePath = BusinessUtils.setModelPdfDetails(localPdfUri, pdfModel, localPdfUri, pdfName, false);

        pdfModel.setDownloaded(true);
        attachmentList.set(position, pdfModel);
        attachmentAdapter.notifyItemChanged(position);

        // imagePos is -1 when the caller found no imageList item with the same id.
        if (imagePos > -1) {
            imageList.set(imagePos, pdfModel);
        }

        try {
            MyApplication.DA.updateTransactionImagesLocalPath(imgId, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both the downloading and downloaded flags so the adapter shows the download control
     * again.
     */
    private void onPdfDownloadFailed(ImageModel pdfModel, int position, int imagePos, Exception exception) {
        pdfModel.setDownloading(false);
        pdfModel.setDownloaded(false);
        attachmentList.set(position, pdfModel);
        attachmentAdapter.notifyItemChanged(position);

        if (imagePos > -1) {
            imageList.set(imagePos, pdfModel);
        }
    }


    private String monthText;

    /**
     * Handles the multi-photo picker result and then rebuilds the strip. It re-arms saving,
     * restores the date and its label stored before the picker opened, and shows the details area
     * only if a quantity is typed.
     */
    private void onImagesPicked(List<Uri> result) {
        if (!result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                // The cap is checked before each picture. With two items present and three picked,
                // only the first picture that decodes is kept.
                if (imageList.size() < 3) {
                    Uri uri = result.get(i);
                    getBitmapFromUri(uri);
                }
            }
        }
        showSavedImages();
        saved = false;
        // The picker took the user away from this screen, so the date comes back from the static
        // copies made when the attach button was tapped.
        cDate = selected_date;
        txtDate.setText(formatted_date);
        String s = edtQty.getText().toString();
        if (s.isEmpty()) {
            rlDetails.setVisibility(View.INVISIBLE);
        } else {
            rlDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes one PDF from the document picker. It keeps only the URI, the display name and the type
     * "pdf"; the file is copied and gets a row when the entry is saved. A cancelled picker shows
     * "No PDF selected".
     */
    private void onPdfPicked(ActivityResult result) {
        String name;
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri pdfUri = data.getData();
                if (pdfUri != null) {
                    DisplayNameAndSize info = getFileNameAndSize(pdfUri);
                    name = info.getName();

                    // Files larger than 2099999 bytes are refused with a toast.
                    if (info.getSize() > 2099999) {
                        Toast.makeText(this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // With three attachments already present, the PDF is dropped without a
                        // message.
                        if (imageList.size() < 3) {
                            ImageModel imageModel = new ImageModel();
                            imageModel.setPdfUir(pdfUri);
                            imageModel.setFileName(name);
                            imageModel.setFileType("pdf");
                            imageList.add(imageModel);
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the warehouse picker with the current name.
     */
    private void onWarehouseClick(View view) {
        new WarehouseBottomSheet(selected).show(getSupportFragmentManager(), "WarehouseBottomSheet");
    }

    /**
     * Clears every warehouse field, so the stock row is saved with an empty warehouse id.
     */
    private void onClearCategoryClick(View view) {
        catId = "";
        selected = "";
        catOfflineId = "";
        catServerId = "";
        tvCat.setText("");
        linearCat.setVisibility(View.GONE);
        tvChooseCat.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the add-warehouse sheet with the current warehouse id and name.
     */
    private void onAddWarehouseClick(View view) {
        new AddWareHouseBottomSheet(true, catId, selected).show(getSupportFragmentManager(), "AddWareHouseBottomSheet");
    }

    /**
     * Lower-cases both names before comparing, so "apple" and "Banana" sort in alphabetical order.
     */
    private static int compareByName(ContactsModel customerModel, ContactsModel t1) {
        return customerModel.getName().toLowerCase().compareTo(t1.getName().toLowerCase());
    }

    /**
     * On focus, the party search box shows its clear button and the soft keyboard. Losing focus
     * changes nothing.
     */
    private void onSearchFocusChanged(ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the party search. It empties and unfocuses the box and restores the add-new label.
     * Focus moves to a hidden field, so the keyboard is closed against that field's window token.
     */
    private void onAddNewCancelled(EditText etSearch, EditText etInvisible, TextView tvAddNew, ImageView ivClear, View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        // The hidden field takes focus so the search box no longer holds it.
        etInvisible.requestFocus();
        tvAddNew.setText(getString(R.string.add_new_customer));
        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the party dialog to entering a new party. It hides the add-new row, shows the phone
     * row and lists phone contacts instead of saved parties, filtered by the search text.
     */
    private void onAddNewClicked(RecyclerView rvCustomers, EditText etSearch, View view) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        rvCustomers.setAdapter(partySelectionAdapter = new PartySelectionAdapter(StockInOutActivity.this, phoneList));
        ViewUtils.applyFilterToText(etSearch, partySelectionAdapter.getFilter());
    }

    /**
     * Creates a new party from the dialog; the name is required. A non-empty number is stored as
     * the shown country code, a dash and remove92's result, or kept raw when that result is empty.
     */
    private void onContinueClicked(EditText etSearch, EditText etNumber, View view) {
        String partyName = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etSearch);
        String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
        String code = tvCode.getText().toString();
        if (!partyName.isEmpty()) {
            if (!number.isEmpty()) {
                // remove92's result replaces the typed number only when it is non-empty.
                String rNumber = remove92(number);
                if (rNumber != null && !rNumber.isEmpty()) {
                    number = code + "-" + rNumber;
                }
            }
            // Empty id and remote key make partySelected flag this as a new party, so save inserts
            // the client.
            partySelected(partyName, "", "", number);
        } else {
            etSearch.setError("Name required!");
        }
    }

    /**
     * Reloads the country code list on first use if onCreate could not load it, then opens the
     * picker. currencySelected applies the choice.
     */
    private void onCountryCodeClicked(View view) {
        if (listt.size() == 0) listt = countryCodeList();
        (this).promptCurrencyDialog();
    }

    /**
     * Confirms removal of attachment slot 0. Unsaved items are just dropped from the list.
     * Removing index 0 shifts the later items down one slot before the strip is rebuilt.
     */
    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView message = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        message.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (tType.equals("edit")) {
                        String id = imageList.get(0).getId();
                        if (id != null && !id.isEmpty()) {
                            String storagePath = imageList.get(0).getStorage_path();
                            String imageID = imageList.get(0).getFb_id();
                            // In edit mode, a stored item loses its row first and leaves the list
                            // only if that delete succeeds. The remote file is removed too when
                            // online.
                            if (MyApplication.DA.deleteTransactionImagesPath(id, storagePath) > 0) {
                                // After this removal, the former slots 1 and 2 become slots 0 and
                                // 1.
                                imageList.remove(0);
                                showSavedImages();
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, storagePath, imageID);
                                }
                            } else {
                                Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            imageList.remove(0);
                            showSavedImages();
                        }
                    } else {
                        imageList.remove(0);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Same as picOneDeleteDialog, for slot 2; as the last slot, removing it shifts nothing.
     */
    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView message = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        message.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (tType.equals("edit")) {
                        String id = imageList.get(2).getId();
                        if (id != null && !id.isEmpty()) {
                            String storagePath = imageList.get(2).getStorage_path();
                            String imageID = imageList.get(2).getFb_id();
                            if (MyApplication.DA.deleteTransactionImagesPath(id, storagePath) > 0) {
                                imageList.remove(2);
                                showSavedImages();
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, storagePath, imageID);
                                }
                            } else {
                                Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            imageList.remove(2);
                            showSavedImages();
                        }
                    } else {
                        imageList.remove(2);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Deletes an attachment chosen in the strip. In edit mode, a stored item leaves the lists only
     * after its row delete succeeds, and its remote file is removed when online. The dialog closes
     * in every case.
     */
    private void onMediaDeleteConfirmed(ImageModel imageModel, int position, Dialog dialog, View view) {
        try {
            String id = imageModel.getId();
            int po = -1;
            // position indexes attachmentList, while po is found in imageList by matching id; the
            // strip can skip items, so the two indices may differ.
            for (int i = 0; i < imageList.size(); i++) {
                String iId = imageList.get(i).getId();
                if (iId != null && iId.equals(id)) {
                    po = i;
                    break;
                }
            }
            // New entries have no rows to delete, so only the in-memory lists change.
            if (tType.equals("edit")) {
                if (id != null && !id.isEmpty()) {
                    String storagePath = imageModel.getStorage_path();
                    String imageID = imageModel.getFb_id();
                    if (MyApplication.DA.deleteTransactionImagesPath(id, storagePath) > 0) {
                        attachmentList.remove(position);
                        attachmentAdapter.notifyItemRemoved(position);
                        if (po > -1) {
                            imageList.remove(po);
                        }
                        if (isOnline()) {
                            removeImageFromFirebaseStorage(id, storagePath, imageID);
                        }
                    } else {
                        Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    attachmentList.remove(position);
                    attachmentAdapter.notifyItemRemoved(position);
                    if (po > -1) {
                        imageList.remove(po);
                    }
                }
            } else {
                attachmentList.remove(position);
                attachmentAdapter.notifyItemRemoved(position);
                if (po > -1) {
                    imageList.remove(po);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void onMediaDeleteCancelled(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Voice notes need both microphone and storage permission. Request code 203 lets
     * onRequestPermissionsResult start recording once both are granted.
     */
    private void onRecordClick(View view) {
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
        } else {
            startRecording();
        }
    }

    /**
     * In edit mode a saved note may exist, so deletion asks first. For a new entry the recording
     * is simply discarded.
     */
    private void onDeleteClick(View view) {
        if (tType.equals("edit")) {
            audioDeleteDialog();
        } else {
            resetVariables();
        }
    }

    private void onPlayPauseClick(View view) {
        (this).togglePlayPause();
    }

    private void onDownloadClick(View view) {
        downloadAudio();
    }

    /**
     * Once the remote file is gone, the attachment row is removed for good.
     */
    private static void onStorageDeleteSuccess(String imageId, Void unUse) {
        try {
            MyApplication.DA.deleteTrxImage(imageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A failure message containing "not exist" means the remote file was already gone, so the row
     * is removed as on success. Other failures keep the row.
     */
    private static void onStorageDeleteFailure(String imageId, Exception e) {
        if (e.getMessage() != null) {
            if (e.getMessage().contains("not exist"))
                try {
                    MyApplication.DA.deleteTrxImage(imageId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }

    /**
     * Discards a recording in progress. It stops and releases the recorder, forgets the file path
     * and clears the new-audio flag.
     */
    private void onRecordingCancelled(View view) {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;
            audioFilePath = null;
            isNewAudio = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the dialog and timer close even when stopping throws.
        dismissRecordingDialog();
    }

    /**
     * Keeps the recording. stopRecording marks it as new audio for save, then the dialog and timer
     * close.
     */
    private void onRecordingStopped(View view) {
        stopRecording();
        dismissRecordingDialog();
    }

    /**
     * Playback reached its end. The play icon and progress reset and the player is released, so
     * the next tap creates a new one.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    /**
     * Stops the animation and shows the play icon; the player itself is left as it is.
     */
    private void onPlaybackStopped(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    // Static bridges that let listener classes reach the private handlers.
    public static void dispatchPlaybackCompleted(StockInOutActivity activity, MediaPlayer player) {
        activity.onPlaybackCompleted(player);
    }

    public static void onAudioDeleteConfirmed(StockInOutActivity activity, Dialog dialog, View view) {
        activity.deleteAudio(dialog, view);
    }

    public static void dispatchImagesPicked(StockInOutActivity activity, List<Uri> list) {
        activity.onImagesPicked(list);
    }

    public static void dispatchMediaDeleteConfirmed(StockInOutActivity activity, ImageModel imageModel, int position, Dialog dialog, View view) {
        activity.onMediaDeleteConfirmed(imageModel, position, dialog, view);
    }

    /**
     * Builds and shows the party picker. Phone contacts are loaded once and sorted, and the list
     * starts with the saved parties. The continue button stays dimmed and disabled until the name
     * and number rules below allow it.
     */
    private void partyDialog() {
        if (phoneList.size() == 0) phoneList = getPhoneContacts(clientsList);
        // ModelSortComparator sorts the contacts before they are listed.
        Collections.sort(phoneList, new ModelSortComparator(1));

        isAddNewClicked = false;
        partyDialog = new Dialog(StockInOutActivity.this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView rvCustomers = partyDialog.findViewById(R.id.recyclerView);

        SharedPreferenceClass.getValue("language", "");
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        rvCustomers.setLayoutManager(new WrapContentLinearLayoutManager(StockInOutActivity.this, LinearLayoutManager.VERTICAL, false));
        // The saved parties list is shown first; onAddNewClicked later swaps in the phone
        // contacts.
        rvCustomers.setAdapter(partySelectionAdapter = new PartySelectionAdapter(this, clientsList));
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");

            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With a name typed, continue is enabled when the number is empty or at least 6
                // characters long. "" and "123456" enable it, and "12345" disables it.
                if (!EditTextUtils.isBlank(etSearch)) {
                    if (s.length() == 0 || s.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on whichever adapter is current: saved parties, or phone
                // contacts after add-new.
                partySelectionAdapter.getFilter().filter(s);
                String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    tvAddNew.setText(getString(R.string.add) + " '" + s + "' ");
                    ivClear.setVisibility(View.VISIBLE);
                    // A non-empty name enables continue only under the same number rule as the
                    // phone field. Emptying the name always disables it.
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                // Typing clears the "Name required!" error set by onContinueClicked.
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Focus and click handling for the search box and the add-new and continue rows go through
        // helper listener classes that call back into this activity.
        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 5));

        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 6));

        rlAddNew.setOnClickListener(new ActivityRecyclerClickListener(this, rvCustomers, etSearch, 10));

        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 11));

        rlCountryCode.setOnClickListener(new StockInOutClickListener(this, 0));

        // A transparent window background lets the layout's own shape show, and the dialog spans
        // the screen width.
        partyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        partyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    /*
     * Screen for recording a stock-in or stock-out entry against an item, optionally linked to a
     * party. Saving writes the local stock row first. The party transaction, balance, images and audio
     * follow only after that row succeeds.
     *
     * Asks before deleting the second image, the one at index 1. In edit mode a stored image is
     * removed from the list only after its local row is deleted. Unsaved images are just dropped
     * from the list.
     */
    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg), yes = dialog.findViewById(R.id.btnYes), no = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        yes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")) {
                    String id = imageList.get(1).getId();
                    if (id != null && !id.isEmpty()) {
                        String storage_path = imageList.get(1).getStorage_path();
                        String fb_id = imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                            // Removing index 1 moves the former slot 2 item into slot 1 before the
                            // strip is rebuilt.
                            imageList.remove(1);
                            showSavedImages();

                            //FIREBASE IMAGE DELETED
                            if (isOnline())
                                removeImageFromFirebaseStorage(id, storage_path, fb_id);
                        } else
                            Toast.makeText(StockInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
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
        no.setOnClickListener(view -> dialog.dismiss());
        Window window = dialog.getWindow();
        assert window != null;
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    public static void forwardShowRecordingDialogClick22(StockInOutActivity receiver, View view) {
        receiver.onRecordingStopped(view);
    }

    /**
     * Deletes an attachment's remote file under Images/<phone>/Transactions/<name>. The name is
     * rebuilt from the storage URL: the text before ".pdf" or ".jpg", after its last "2F", with
     * the matching suffix added. Nothing happens without a stored phone or a storage path.
     */
    private void removeImageFromFirebaseStorage(String id, String storage_path, String fb_id) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (storage_path != null && !storage_path.isEmpty()) {
                String fileName = null;
                // Accounts not yet migrated that have a remote id also get that node under
                // Business flagged as deleted.
                if (fb_id != null && !fb_id.isEmpty() && !SharedPreferenceClass.getBooleanValue( "isMigrated", false)) {
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users");
                    FirebaseRefHelper.childPath(reference, MyApplication.phone_without_plus, "Business", fb_id, "deleted").setValue(true);
                }
                // PDF names also go through appendReplaced with "%20" and " ". Everything else is
                // treated as a ".jpg" image.
                if (storage_path.contains(".pdf")) {
                    String[] splitFile = storage_path.split(".pdf");
                    String[] splitSlash = splitFile[0].split("2F");
                    fileName = androidx.recyclerview.widget.ScreenHelpers.appendReplaced(splitSlash[splitSlash.length - 1], "%20", " ", new StringBuilder(), ".pdf");
                } else {
                    String[] splitFile = storage_path.split(".jpg");
                    String[] splitSlash = splitFile[0].split("2F");
                    fileName = android.support.v4.media.StringJoins.appendToString(new StringBuilder(), splitSlash[splitSlash.length - 1], ".jpg");
                }
                // The id passed to the result listeners is the attachment row id, which the
                // storage delete handlers remove once the file is gone.
                androidx.recyclerview.widget.ScreenHelpers.deleteStorageFile(android.support.v4.media.StringJoins.appendToString(new StringBuilder("Images/"), MyApplication.phone_without_plus, "/Transactions/", fileName)).
                        addOnSuccessListener(new ExpenseTrxSuccessListener(id, 1)).
                        addOnFailureListener(new ExpenseTrxFailureListener(id, 1));
            }
        }
    }

    /**
     * Clears the voice note from the screen. It hides the player, releases the player and
     * recorder, drops pending progress ticks and forgets the file path. No attachment row is
     * touched; deleteAudio removes the row before calling this.
     */
    private void resetVariables() {
        // Reset all necessary variables
        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);

        // Reset MediaPlayer
        if (player != null) {
            if (player.isPlaying())
                player.pause();

            player.release();
        }

        // Reset MediaRecorder
        if (recorder != null) {
            recorder.release();
        }

        // Release the Handler and stop any pending callbacks
        progressHandler.removeCallbacks(progressRunnable);

        // Reset any other variables or states as needed
        player = null;
        recorder = null;
        audioFilePath = null;
        // A new Handler replaces the old one after its ticks were removed, and the next playback
        // posts on it.
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    public static void forwardShowRecordingDialogClick21(StockInOutActivity receiver, View view) {
        receiver.onRecordingCancelled(view);
    }

    /**
     * Writes the entry and everything linked to it; the button passes the rate text as amt and the
     * quantity text as ba. Edit mode updates row tId, and new mode inserts a row keyed by a fresh
     * push or offline id. Party transaction, client balance, attachments and voice note follow
     * only after that write succeeds, and completeTrx ends the flow.
     */
    private void save(String amt, String ba) {
        try {
            // Hides the keyboard from the focused view. With nothing focused, the resulting
            // NullPointerException is caught and ignored.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            assert inputManager != null;
            View allButton1 = getCurrentFocus();
            assert allButton1 != null;
            IBinder binder1 = allButton1.getWindowToken();
            inputManager.hideSoftInputFromWindow(binder1, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // Keeps only digits and dots, so "1,250.5" becomes "1250.5".
            amt = amt.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //FIND CREDIT & DEBIT
        double total = 0.0;
        try {
            // An empty or unparsable total counts as 0.
            total = Double.parseDouble(etTotal.getText().toString().trim());
        } catch (Exception e) {
        }
        String cr = "0", da = "0", baIn = "0", baOut = "0";
        // For a stock-in, the total goes to da and the quantity to baIn; for a stock-out, to cr
        // and baOut. Example: a stock-in of 4 at 2.5 with total 10 gives da "10.0", cr "0", baIn
        // "4" and baOut "0".
        if (tColor.equals("green")) {
            da = String.valueOf(total);
            baIn = ba;
        } else {
            cr = String.valueOf(total);
            baOut = ba;
        }
        //ADD NEW TRANSACTION
        try {
            // cr and da are always set by String.valueOf above, so only a stored phone decides
            // whether anything is written.
            if (!cr.isEmpty() && !da.isEmpty() && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                DatabaseReference rootDbRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                DatabaseReference businessDbRef = rootDbRef.child("Business");
                String noteStr = etNote.getText().toString().trim();
                String billStr = edtBill.getText().toString().trim();
                // The bill is appended after the "_bill_" marker that getTransaction splits on.
                if (!billStr.isEmpty()) {
                    noteStr = noteStr + "_bill_" + billStr;
                }
                // cDate is blank only when no date was loaded or picked; it is then built from the
                // date and time fields.
                if (cDate == null || cDate.isEmpty()) {
                    cDate = date.trim() + " " + time.trim();
                }
                // One timestamp for this save serves as the update time on every row written below
                // and is passed to completeTrx.
                date_time = current_date_time();
                // Edit mode covers four party cases: the same party, a different existing party, a
                // party where there was none, and no party id now (cleared, newly typed or never
                // set).
                if (tType.equals("edit")) {  // TRX UPDATE
                    String clientTrxFbId = null;
                    String pushKey = null;
                    int updated;
                    if (partyId != null && !partyId.isEmpty()) { //PARTY PRESENT
                        if (prePartyId != null && !prePartyId.isEmpty()) {  //PARTY PRESENT BEFORE
                            // The party changed: the old party transaction is tombstoned by its
                            // path, and the entry is pointed at the new party's Transactions node.
                            if (!partyId.equals(prePartyId)) { //SELECTED OTHER PARTY IN UPDATE
                                String deleteTime = current_date_time();
                                //ADD PREVIOUS PATH IN DELETE TOMBSTONE & DELETE TRX
                                try {
                                    // A failed tombstone is only logged; the update still goes
                                    // ahead.
                                    MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, deleteTime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //END
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    // The last segment of fbId is the entry's push key, reused as
                                    // the party transaction key. For "item/Stock/k1" the path
                                    // becomes "<partyFbId>/Transactions/k1".
                                    String[] fbSplit = fbId.split("/");
                                    pushKey = fbSplit[fbSplit.length - 1];
                                    clientTrxFbId = partyFbId + "/" + "Transactions" + "/" + pushKey;
                                }
                                //UPDATE THIS TRX WITH NEW PARTY PATH
                                updated = MyApplication.DA.updateStock(tId, baIn, baOut, amt, cr, da,
                                        noteStr, cDate, deleteTime, clientTrxFbId, catOfflineId);
                            } else {  //SELECTED SAME PARTY IN UPDATE
                                //UPDATE THIS TRX WITH SAME PATH
                                updated = MyApplication.DA.updateStock(tId, baIn, baOut, amt, cr, da,
                                        noteStr, cDate, date_time, localPath, catOfflineId);
                            }
                        } else { //NO PARTY BEFORE
                            // The edited entry had no party before, so it is linked to the chosen
                            // party's Transactions node under the entry's own push key.
                            if (partyFbId != null && !partyFbId.isEmpty()) {
                                String[] fbSplit = fbId.split("/");
                                clientTrxFbId = partyFbId + "/" + "Transactions" + "/" + fbSplit[fbSplit.length - 1];
                            }
                            updated = MyApplication.DA.updateStock(tId, baIn, baOut, amt, cr, da,
                                    noteStr, cDate, date_time, clientTrxFbId, catOfflineId);
                        }
                    } else {
                        // With no party id now, checkParty stays null when nothing changed. It is
                        // false when the loaded party was cleared, and true when a new party was
                        // typed in.
                        Boolean checkParty = null;
                        if (partyRemoved) {
                            checkParty = false;
                            //ADD THIS TRX IN DELETE TOMBSTONE
                            try {
                                MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //END
                        } else {
                            if (partySelected)
                                checkParty = true;
                        }

                        if (checkParty != null && checkParty) { //PARTY SELECTED IN UPDATE
                            // A new party gets its key from a Firebase push under the business's
                            // Clients, or from newOfflineId once the account is migrated. The same
                            // key names both its client node and the party transaction.
                            String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            if (SharedPreferenceClass.getBooleanValue( "isMigrated", false)) {
                                pushKey = newOfflineId();
                            } else {
                                pushKey = businessDbRef.child(businessFbId).child("Clients").push().getKey();
                            }
                            String partyFbId = businessFbId + "/" + "Clients" + "/" + pushKey;
                            // insertClient returns the new row id, or -1 on failure. On failure no
                            // party transaction is linked and partyId stays empty.
                            long id = MyApplication.DA.insertClient(MyApplication.business_id, 0,
                                    tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone,
                                    MyApplication.serverTime, pushKey);
                            if (id != -1) {
                                // A clientCount of 0 means this is the business's first client,
                                // which fires one-time analytics events.
                                if(clientCount == 0){
                                    logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                    logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                }
                                // The new client's row id becomes partyId, so the party
                                // transaction below is inserted against it.
                                this.partyId = String.valueOf(id);
                                this.partyFbId = partyFbId;
                                clientTrxFbId = partyFbId + "/" + "Transactions" + "/" + pushKey;
                            }

                            // Moving from an existing party to a newly created one also tombstones
                            // the old party transaction.
                            if (prePartyId != null && !prePartyId.isEmpty()) {
                                //ADD THIS TRX IN DELETE TOMBSTONE
                                try {
                                    MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //END
                            }
                        }

                        updated = MyApplication.DA.updateStock(tId, baIn, baOut, amt, cr, da,
                                noteStr, cDate, date_time, clientTrxFbId, catOfflineId);
                    }
                    // updateStock returns the number of rows changed. 0 shows "Entry not updated!"
                    // and leaves everything else untouched.
                    if (updated > 0) {
                        if (partyId != null && !partyId.isEmpty()) {
                            // A non-null clientTrxFbId means a new party link, so a fresh party
                            // transaction row is inserted. Otherwise the existing one at localPath
                            // gets the new amounts, note and date.
                            if (clientTrxFbId != null) {
                                long pTrxId = MyApplication.DA.insertTransaction(partyId, cr, da, noteStr,
                                        cDate, clientTrxFbId, this.fbId, date_time, MyApplication.serverTime,
                                        pushKey, "");

                                if (pTrxId != -1) {
                                    try {
                                        // The client's balance is recomputed from all of its
                                        // transactions rather than adjusted by the difference.
                                        double balance = MyApplication.DA.getTotalBalance(partyId);
                                        MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // partyTrxId and localPath now point at the newly inserted
                                    // party transaction.
                                    partyTrxId = pTrxId + "";
                                    localPath = clientTrxFbId;
                                    if (tColor.equals("green")) {
                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(da));
                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                    } else {
                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(cr));
                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                    }
                                }
                            } else {
                                MyApplication.DA.updateTrxCash(localPath, cr, da, noteStr, cDate, date_time);
                            }
                        }

                        // Attachments are written only when the entry has a remote key. Items that
                        // already carry an id are skipped inside the save methods. Android 11 and
                        // later go through MediaStore.
                        if (imageList.size() > 0 && fbId != null && !fbId.isEmpty()) {
                            if (partyTrxId != null && !partyTrxId.isEmpty()) {
                                Long.parseLong(partyTrxId);
                            }

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time, businessDbRef);
                            } else {
                                saveImagesPath(Integer.parseInt(tId), fbId, date_time, businessDbRef);
                            }
                        }

                        // Only a recording made on this screen is copied and recorded; a note
                        // loaded with the entry leaves isNewAudio false.
                        if (isNewAudio && audioFilePath != null) {
                            saveWavFileToAppFolder(Integer.parseInt(tId), fbId, date_time, businessDbRef);
                        }
                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                        logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                        // Hiding the button and blocking back prevent a second save while
                        // completeTrx runs and the done mark shows.
                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        // MyApplication.goBack is raised for edits only.
                        MyApplication.goBack = true;
                        completeTrx(amt, cr, da, tId, etNote.getText().toString().trim(),
                                edtBill.getText().toString().trim(), "", date_time);
                    } else {
                        Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                        saved = false;
                    }
                } else {
                    // This local fbId is the new entry's push key and shadows the field.
                    String fbId = null;
                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                        String itemFbId = MyApplication.DA.getItemFbId(itemId);
                        // The item's remote key is required, because the entry lives under
                        // <itemFbId>/Stock. Without it nothing is saved and no message is shown.
                        if (itemFbId != null && !itemFbId.isEmpty()) {
                            if (SharedPreferenceClass.getBooleanValue( "isMigrated", false)) {
                                fbId = newOfflineId();
                            } else {
                                fbId = businessDbRef.child(itemFbId).child("Stock").push().getKey();
                            }
                            if (fbId != null && !fbId.isEmpty()) {
                                // A newly typed party becomes a client whose node reuses the
                                // entry's key, <business>/Clients/<fbId>. Its party transaction
                                // path is then <business>/Clients/<fbId>/Transactions/<fbId>.
                                if (partySelected) {
                                    String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                    String partyFbId = businessFbId + "/" + "Clients" + "/" + fbId;
                                    long clientId = MyApplication.DA.insertClient(MyApplication.business_id, 0,
                                            tvParty.getText().toString().trim(), partyFbId, date_time,
                                            partyPhone, MyApplication.serverTime, fbId);
                                    if (clientId != -1) {
                                        if(clientCount == 0){
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }
                                        partyId = String.valueOf(clientId);
                                        this.partyFbId = partyFbId;
                                    }
                                }
                                // The entry's own remote path, stored on the row and passed to the
                                // attachment methods as their parent key.
                                String path = itemFbId + "/" + "Stock" + "/" + fbId;
                                String clientTrxFbId = null;
                                if (this.partyFbId != null && !this.partyFbId.isEmpty()) {
                                    clientTrxFbId = this.partyFbId + "/" + "Transactions" + "/" + fbId;
                                }
                                // insertStock returns the new row id, or -1 on failure; that row
                                // id then keys the attachment rows.
                                long id = MyApplication.DA.insertStock(itemId, baIn, baOut, amt, cr, da,
                                        noteStr, cDate, path, date_time, clientTrxFbId, "Stock",
                                        MyApplication.serverTime, fbId, catOfflineId);
                                // The party transaction, balance, attachments and analytics all
                                // depend on this insert succeeding.
                                if (id != -1) {
                                    if (clientTrxFbId != null) {
                                        long pTrxId = MyApplication.DA.insertTransaction(partyId, cr, da, noteStr,
                                                cDate, clientTrxFbId, path, date_time, MyApplication.serverTime,
                                                fbId, "");
                                        if (pTrxId != -1) {
                                            try {
                                                double balance = MyApplication.DA.getTotalBalance(partyId);
                                                MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (tColor.equals("green")) {
                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(da));
                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                            } else {
                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(cr));
                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                            }
                                        }
                                    }

                                    // New pictures and PDFs are stored against the new row id and
                                    // the entry path.
                                    if (imageList.size() > 0) {
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                            saveImagesPathAndroidR((int) id, path, date_time, businessDbRef);
                                        } else {
                                            saveImagesPath((int) id, path, date_time, businessDbRef);
                                        }
                                    }

                                    if (isNewAudio && audioFilePath != null) {
                                        saveWavFileToAppFolder((int) id, path, date_time, businessDbRef);
                                    }

                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk",MyApplication.phone_without_plus);

                                    if (tColor.equals("green")) {
                                        logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, total);
                                        logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                    } else {
                                        logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, total);
                                        logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                    }

                                    // trxCount was read when the screen opened; 0 means this is
                                    // the first transaction.
                                    if (trxCount == 0) {
                                        logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                        logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                                    }

                                    btnSave.setVisibility(View.GONE);
                                    canGoBack = false;
                                    completeTrx(amt, cr, da, String.valueOf(id), etNote.getText().toString().trim(),
                                            edtBill.getText().toString().trim(), path, date_time);
                                } else {
                                    Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                    saved = false;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception anywhere in the write lets the user go back again.
            e.printStackTrace();
            canGoBack = true;
        }
        // Cleared on every path, so the save button works again after a failed attempt; after a
        // success the button is already hidden.
        saved = false;
    }

    public static void forwardOnCreateClick2(StockInOutActivity receiver, View view) {
        receiver.onPlayPauseClick(view);
    }

    /*
     * Screen for a stock entry with photo, PDF and voice-note attachments. It keeps them on the device
     * and writes the entry to Firebase under Users/<phone>/Business.
     *
     * Saves new attachments into a Digi Khata folder on external storage with plain file I/O. PDFs
     * are handed to copyPdfToFolder instead.
     */
    private void saveImagesPath(int txt_id, String ledger_key, String userKey, DatabaseReference mDatabase) {
        // Each new item gets a key, from a push under <ledger_key>/Images or from newOfflineId,
        // and a remote path <ledger_key>/Images/<key>. userKey carries the save timestamp into
        // each row.
        if (imageList.size() > 0) {
            StringBuilder path = new StringBuilder();
            ViewUtils.appendExternalStorageDir(path);
            path.append(File.separator);
            path.append("Digi Khata");
            String pathFolder = path.toString();
            for (int i = 0; i < imageList.size(); i++) {
                String img_id = imageList.get(i).getId();
                String img_fid = null;

                // Items with an id already have a row and are skipped.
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
                            // The file is named after the current time in milliseconds, with
                            // ".jpg" added below.
                            String imageName = String.valueOf(timeStamp);
                            File file = new File(pathFolder);
                            if (!file.exists()) {
                                file.mkdir();
                            }

                            file = new File(pathFolder, imageName + ".jpg");
                            if (file.exists()) file.delete();
                            try {
                                String fileuri = Uri.fromFile(file).toString();
                                // The row is inserted before the JPEG is written.
                                long data = MyApplication.DA.insertTransactionImages(txt_id, fileuri, storage_path_temp, userKey, img_fid);
                                // A failed insert (-1) shows a toast naming the zero-based item
                                // index and skips writing that file.
                                if (data == -1) {
                                    String msg = "Image " + i + " not saved!";
                                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    OutputStream fOutputStream;
                                    fOutputStream = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                                    fOutputStream.flush();
                                    fOutputStream.close();

                                    MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    // Nothing to do once the scan has finished
                                                }
                                            });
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

    /**
     * Android 11 and later variant. Pictures go into MediaStore under Pictures/Digi Khata, and the
     * row is written after the file, using the resolved real path. PDFs and key assignment work as
     * in saveImagesPath. The whole loop shares one try, so an exception ends it for the remaining
     * items.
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

                        // Items with an id already have a row and are skipped.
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

                                    // When MediaStore refuses the insert, the item gets neither a
                                    // file nor a row.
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
     * Copies the recorded note into the app's files directory as DK_<millis>.wav, then records it
     * as an attachment. A missing source file writes no row, and so does an IOException during the
     * copy.
     */
    private void saveWavFileToAppFolder(int txt_id, String ledger_key, String userKey, DatabaseReference mDatabase) {
        String fileName = "DK_" + System.currentTimeMillis() + ".wav";
        File sourceFile = new File(audioFilePath);
        File appSpecificFile = new File(getFilesDir(), fileName);

        String img_fid = null;
        // The attachment key comes from newOfflineId for migrated accounts, otherwise from a push
        // under <ledger_key>/Images.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            img_fid = newOfflineId();
        } else {
            img_fid = mDatabase.child(ledger_key).child("Images").push().getKey();
        }
        // The remote path stays null when no key was produced, and the row is still inserted with
        // it.
        String storage_path_temp = null;
        if (img_fid != null && !img_fid.isEmpty()) {
            storage_path_temp = ledger_key + "/Images/" + img_fid;
        }
        if (sourceFile.exists()) {
            // try-with-resources closes both streams, and the loop copies in 1 KB chunks.
            try (FileInputStream fis = new FileInputStream(sourceFile);
                 FileOutputStream fos = new FileOutputStream(appSpecificFile)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                System.out.println("File saved successfully: " + appSpecificFile.getAbsolutePath());
                // audioFilePath switches to the copy's file URI before the row is written.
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
     * Rebuilds attachmentList from imageList and shows it in the horizontal strip, with the
     * placeholder text when nothing is listable. At three items the add-picture button is hidden.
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
                // A PDF counts as available when it has a URI or a usable local path.
                if (file_type != null && file_type.equals("pdf")) {
                    Uri pdfUri = imageModel.getPdfUir();
                    if (pdfUri != null) {
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        attachmentList.add(imageModel);
                    } else {
                        // "deleted" in local_path marks a removed local copy and is treated like
                        // no path.
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            try {
                                pdfUri = Uri.parse(local_path);
                                imageModel.setPdfUir(pdfUri);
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
                                imageModel.setDownloaded(false);
                                imageModel.setDownloading(false);
                                attachmentList.add(imageModel);
                            }
                        }
                    }
                } else {
                    // An image counts as available when it already has a bitmap or its local path
                    // loads.
                    if (lbitmap != null) {
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        attachmentList.add(imageModel);
                    } else {
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            try {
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
                                // Rebuilds the gallery file name from the storage URL as
                                // downloadImageOne does, so "folder%2Fabc.jpg" gives "abc.jpg".
                                String name = storage_path.split(".jpg")[0];
                                String[] nn = name.split("2F");
                                int n = nn.length;
                                name = nn[n - 1];
                                name += ".jpg";
                                String fn;
                                // The fixed Digi Khata folder is tried for the running Android
                                // version. A hit is saved as the row's local path, and a miss
                                // lists the item as not downloaded.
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
                                        MyApplication.DA.updateTransactionImagesLocalPath(id, fn);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    imageModel.setDownloaded(false);
                                    imageModel.setDownloading(false);
                                    attachmentList.add(imageModel);
                                }
                            }
                        }
                    }
                }
            }

            // The strip appears only when at least one item could be listed.
            int attachment_list_size = attachmentList.size();
            if (attachment_list_size >= 1) {
                attachmentAdapter = new TransactionImagesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                txtphotos.setVisibility(View.GONE);
                attachmentRecycler.setVisibility(View.VISIBLE);
            } else {
                txtphotos.setVisibility(View.VISIBLE);
                attachmentRecycler.setVisibility(View.GONE);
            }

            // More than two listed items means the cap of three is reached, so the add-picture
            // button is hidden.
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
     * Shows the done view in place of the top bar and closes the screen one second later.
     */
    private void showCorrectMark(double originalAmount, String originalNotess, String dbKey) {


        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);

        // canGoBack comes back on only just before finishing, so back presses during the done mark
        // are ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canGoBack = true; // Allow going back after showing the correct mark
                finish(); // Finish the activity
            }
        }, 1000);
    }

    /**
     * Shows the recording dialog with a running timer and discard and stop buttons;
     * dismissRecordingDialog stops the timer.
     */
    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        // Not cancellable, so the dialog closes only through its buttons and the recorder is
        // always stopped or kept.
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton stopButton = recordingDialog.findViewById(R.id.StopButton);

        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // The first run happens at once and already shows "00:01"; each run schedules the
                // next one a second later.
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                timerHandler.postDelayed(this, 1000);
            }
        };
        // secondsElapsed restarts at 0 for every recording.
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
     * Creates a new MediaPlayer for audioFilePath, prepares it synchronously and starts it. The
     * progress bar is sized to the duration and updated while it plays.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            // prepare blocks until the file is ready; an IOException releases the player and
            // clears it.
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bar's maximum is the duration in milliseconds, matching getCurrentPosition in
            // the tick.
            audioProgressBar.setMax(player.getDuration());
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reschedules every 100 ms only while playing, so the tick stops once playback
                    // pauses or ends.
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);
            // On completion the icon resets and the animation pauses, but the player is kept, so
            // togglePlayPause calls start() on it again.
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
            player.release();
            player = null;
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
     * Records microphone audio as AAC in an MPEG-4 container and opens the recording dialog. Any
     * failure only shows its message.
     */
    private void startRecording() {
        try {
            // createTempFile makes a unique DK_ file in the cache directory;
            // saveWavFileToAppFolder later copies it to permanent storage.
            File audioFile = File.createTempFile("DK_", ".wav", getCacheDir());
            audioFilePath = audioFile.getAbsolutePath();

            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);

            // prepare comes after the source, format, encoder and output are set, the order
            // MediaRecorder requires.
            recorder.prepare();
            recorder.start();
            Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();
            showRecordingDialog();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Stops and releases the recorder. If stop throws, the new-audio flag and the player stay as
     * they were.
     */
    private void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;

            // Tells save that this recording still has to be copied and recorded.
            isNewAudio = true;
            playerLayout.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes an entry's amount, subamount, date, notes, bill and timestamps under
     * Users/<phone>/Business: at fbId when editing, at dbKey for a new entry. Once a write
     * succeeds, the row is marked with changeStatusOfTransaction.
     */
    private void syncNewTransactions(String originalAmount, String originalNotess, String trxId, String notes, String bill, String dbKey, String TrxUpdatedAt) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            // Sets isTransaction on the user node once, and remembers in preferences after that
            // write succeeds.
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
                // Both values keep only digits and dots before upload.
                originalAmount = originalAmount.replaceAll("[^0-9.]", "");
                originalNotess = originalNotess.replaceAll("[^0-9.]", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Edits keep the original created_at and write null to image and deleted, removing
            // those children.
            if (tType.equals("edit")) {
                if (fbId != null && !fbId.isEmpty()) {
                    Map<String, Object> ledgerValuess = new HashMap<>();
                    ledgerValuess.put("amount", originalAmount);
                    ledgerValuess.put("subamount", originalNotess);
                    ledgerValuess.put("date", cDate);
                    // updateChildren deletes children given null, so these two keys are cleared on
                    // the remote record.
                    ledgerValuess.put("image", null);
                    ledgerValuess.put("deleted", null);
                    ledgerValuess.put("created_at", created_at);
                    ledgerValuess.put("updated_at", TrxUpdatedAt);
                    // An empty note or bill is written as null, which removes the old value
                    // instead of storing "".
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

                    // The row is marked only after the remote write succeeds; a failure leaves it
                    // as it was.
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

                // Location is sent only when both coordinates are non-zero.
                if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                    ledgerValuess.put("lat", MyApplication.latitude);
                    ledgerValuess.put("lng", MyApplication.longitude);
                }
                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                    ledgerValuess.put("ip", MyApplication.ipAddress);
                }

                // A new entry is written at dbKey, with created_at and updated_at both set to
                // TrxUpdatedAt.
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

    /**
     * Ignored while canGoBack is false after a save.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack) {
            // The full-screen image closes first and the form returns.
            if (FullImage.getVisibility() == View.VISIBLE) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);
            } else {
                // Edit mode asks before leaving. A new entry recycles the shared picture, clears
                // the camera photo path and finishes.
                if (tType.equals("edit")) {
                    exitDialog();
                } else {
                    if (bitmap != null) {
                        bitmap.recycle();
                        MyApplication.cameraPhotoPath = null;
                    }
                    finish();
                }
            }
        }
    }

    /**
     * With no player, nothing has played yet or it was released, so a fresh one starts. Otherwise
     * the existing player and its animation pause or resume.
     */
    private void togglePlayPause() {
        if (player == null) {
            startPlayback();
        } else {
            if (player.isPlaying()) {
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
    }

    /**
     * Sets the heading to the item name with an in or out suffix chosen by tColor.
     */
    private void topText(double amount) {
        NumberFormat.getNumberInstance(Locale.US).format(amount);
        String tTypes = tColor.equals("green") ? name + " - " + getString(R.string.in) : name + " - " + getString(R.string.out);
        txtView.setText(tTypes);

        // The details area shows only when amount is above 0.
        if (amount > 0) {
            rlDetails.setVisibility(View.VISIBLE);
        } else {
            rlDetails.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Applies a country code choice: x becomes the flag's drawable resource and code the shown
     * dialling code, then the picker closes. An exception, such as when the picker was never
     * created, is only logged.
     */
    public void currencySelected(String selected_cur, String code, String sign, int x) {
        try {
            ivFlag.setImageResource(x);
            tvCode.setText(code);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads one strip image with Glide. The item is marked as downloading in the adapter, and
     * imageList too when found by id. On arrival both lists get the bitmap, and a gallery copy's
     * path is saved on the row. Offline it only shows a toast.
     */
    public void downloadImage(int adapterPosition, ImageModel imageModel) {
        if (isOnline()) {
            int pos = -1;
            String img_path = imageModel.getStorage_path(), id = imageModel.getId();
            // pos stays -1 when no imageList item has this id, and then only the adapter list is
            // updated.
            for (int i = 0; i < imageList.size(); i++) {
                String imageId = imageList.get(i).getId();
                if (imageId != null && imageId.equals(id)) {
                    pos = i;
                    break;
                }
            }
            if (img_path != null && !img_path.isEmpty()) {
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                // The adapter shows the spinner while Glide loads.
                attachmentList.set(adapterPosition, imageModel);
                attachmentAdapter.notifyItemChanged(adapterPosition);
                if (pos > -1) imageList.set(pos, imageModel);
                int finalPos = pos;
                Glide.with(this)
                        .asBitmap()
                        .load(img_path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageModel.setBitmap(resource);
                                imageModel.setDownloading(false);
                                imageModel.setDownloaded(true);
                                attachmentList.set(adapterPosition, imageModel);
                                attachmentAdapter.notifyItemChanged(adapterPosition);
                                if (finalPos > -1) imageList.set(finalPos, imageModel);

                                // The gallery name comes from the storage URL as in
                                // downloadImageOne, so "folder%2Fabc.jpg" gives "abc".
                                String name = img_path.split(".jpg")[0];
                                name = name.split("2F")[name.split("2F").length - 1];
                                try {
                                    String newPath = gallery_path(resource, name);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, newPath);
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

    /**
     * Gets a strip PDF into a DigiKhata folder, under Documents on Android 11 and later and at the
     * external storage root before that. An existing file of the computed name is reused.
     * Otherwise the file is fetched from Firebase Storage and the success and failure listeners
     * update the item.
     */
    public void downloadPdf(int adapterPosition, ImageModel imageModel) {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!file.exists()) file.mkdirs();
        String img_path = imageModel.getStorage_path();
        if (img_path != null && !img_path.isEmpty()) {
            int pos = -1;
            String id = imageModel.getId();
            for (int i = 0; i < imageList.size(); i++) {
                String imageId = imageList.get(i).getId();
                if (imageId != null && imageId.equals(id)) {
                    pos = i;
                    break;
                }
            }
            // The local name is the storage name after the last "2F" with "%20" turned into
            // spaces, so "folder%2FMy%20Bill.pdf" gives "My Bill.pdf".
            String name = img_path.split(".pdf")[0];
            name = name.split("2F")[name.split("2F").length - 1].replace("%20", " ") + ".pdf";
            File pdfFile = new File(file, name);
            // A file already on disk is marked downloaded and saved as the row's local path
            // without any network access.
            if (pdfFile.exists()) {
                Uri uri = Uri.fromFile(pdfFile);
                String newPath = BusinessUtils.setModelPdfDetails(uri, imageModel, uri, name, false);
                imageModel.setDownloaded(true);
                attachmentList.set(adapterPosition, imageModel);
                attachmentAdapter.notifyItemChanged(adapterPosition);
                if (pos > -1) imageList.set(pos, imageModel);
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(id, newPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Marks the item as downloading in both lists before the fetch starts.
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                attachmentList.set(adapterPosition, imageModel);
                attachmentAdapter.notifyItemChanged(adapterPosition);
                if (pos > -1) imageList.set(pos, imageModel);

                StorageReference imgRef = FirebaseStorage.getInstance().getReferenceFromUrl(img_path);
                int finalPos = pos;
                // The listeners receive the file, the model, the name, both indices and the row
                // id.
                imgRef.getFile(pdfFile)
                        .addOnSuccessListener(new ImageDownloadSuccessListener(StockInOutActivity.this, pdfFile, imageModel, name, adapterPosition, finalPos, id, 7))
                        .addOnFailureListener(new ImageUploadFailureListener(this, imageModel, adapterPosition, finalPos, 7));
            }
        }
    }

    /**
     * Renames a warehouse and, if the update changed a row, selects it here. catOfflineId and
     * catServerId keep their previous values.
     */
    public void editCat(String id, String selected) {
        if (MyApplication.DA.updateWarehouse(id, selected, current_date_time()) > 0) {
            Toast.makeText(this, "Warehouse Updated!", Toast.LENGTH_SHORT).show();
            catId = String.valueOf(id);
            this.selected = selected;
            tvCat.setText(selected);
            tvChooseCat.setError(null);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the add-new row to visibility i and the phone row to i1, unless add-new was already
     * clicked, which keeps the phone row in view. Before the party dialog is first built, the
     * views are null and the exception is only logged.
     */
    public void holdNumberLayout(int i, int i1) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(i);
                rlNumber.setVisibility(i1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms deletion of one strip item. The yes listener receives the model, its adapter
     * position and the dialog.
     */
    public void mediaDeleteDialog(int pos, ImageModel imageModel) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView msgTv = dialog.findViewById(R.id.tvMsg);
        TextView yesBtn = dialog.findViewById(R.id.btnYes);
        TextView noBtn = dialog.findViewById(R.id.btnNO);
        msgTv.setText(R.string.do_you_want_to_delete);
        yesBtn.setOnClickListener(new ImageDialogClickListener(this, imageModel, pos, dialog, 3));
        noBtn.setOnClickListener(new DialogClickListener(dialog, 17));
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Handles results of the older request codes. Each success adds the picture, rebuilds the
     * strip, re-arms saving, restores the date saved before leaving, and sets the details area
     * from the quantity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 returns an image URI in the intent data. Request 0 relies on
        // MyApplication.cameraPhotoPath. Request 2 is the CameraX screen, which returns the URI in
        // its keyName extra.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Clearing Minimize keeps onResume from opening the lock screen after this
                    // return.
                    Minimize = false;
                    getBitmapFromUri(uri);
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    if (edtQty.getText().toString().isEmpty()) {
                        rlDetails.setVisibility(View.INVISIBLE);
                    } else {
                        rlDetails.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    String path = MyApplication.cameraPhotoPath;
                    // Without a stored camera path, the cameraError flag is set and the CameraX
                    // screen opens. Its result comes back later under request 2.
                    if (path != null && !path.isEmpty()) {
                        File file = new File(MyApplication.cameraPhotoPath);
                        getBitmapFromUri(Uri.fromFile(file));
                    } else {
                        // No photo path from the system camera: fall back to the in-app camera
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        startActivityForResult(new Intent(this, CameraX.class), 2);
                    }
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    if (edtQty.getText().toString().isEmpty()) {
                        rlDetails.setVisibility(View.INVISIBLE);
                    } else {
                        rlDetails.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // The keyName extra holds the captured picture's URI as text.
            case 2:
                if (resultCode == RESULT_OK) {
                    // getStringExtra returns null when the extra is missing.
                    String keyName = data.getStringExtra("keyName");
                    Uri uri = Uri.parse(keyName);
                    Minimize = false;
                    getBitmapFromUri(uri);
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    if (edtQty.getText().toString().isEmpty()) {
                        rlDetails.setVisibility(View.INVISIBLE);
                    } else {
                        rlDetails.setVisibility(View.VISIBLE);
                    }
                }
        }
    }

    /**
     * Reads the entry's intent extras, applies the in or out theme, binds every view and listener,
     * and sets today's date and time. It then calls changeColor, which loads the stored entry in
     * edit mode. It finishes at once when the type or color extra is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent extras = getIntent();
        // "green" selects the stock-in theme. setTheme has to run before setContentView below to
        // take effect.
        tColor = extras.getStringExtra("color");

        // A missing color extra throws inside this try; the check below then finishes the
        // activity.
        try {
            if (tColor.equals("green")) {
                setTheme(R.style.TransThemeGreen);
            } else {
                setTheme(R.style.TransThemeRed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The language result is kept in lan.
        lan = loadLanguage();
        setContentView(R.layout.activity_stock_in_out);

        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // The client count is read once, for the first-client events in save.
        clientCount = MyApplication.DA.getCountOfClients();
        name = extras.getStringExtra("name");
        tId = extras.getStringExtra("tId");
        itemId = extras.getStringExtra("itemId");
        tType = extras.getStringExtra("type");

        rate = extras.getStringExtra("rate");

        attachbills = findViewById(R.id.attachbills);
        tvTitleBulk = findViewById(R.id.tvTitleBulk);
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        imvInvoice = findViewById(R.id.imvInvoice);

        // Starts empty so onCountryCodeClicked can reload it if countryCodeList throws here.
        listt = new ArrayList<>();

        try {
            listt = countryCodeList();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // tType and tColor are needed by every branch of saving and styling, so without them the
        // screen closes before binding any views.
        if (tType == null || tType.isEmpty() || (tColor == null || tColor.isEmpty())) {
            finish();
            return;
        }

        // The stored phone, with its first character dropped when it contains "+", keys the user's
        // remote data in every path built below.
        if (SharedPreferenceClass.getValue("phone", "").contains("+")) {
            MyApplication.phone_without_plus = SharedPreferenceClass.getValue("phone", "").substring(1);
        } else {
            MyApplication.phone_without_plus = SharedPreferenceClass.getValue("phone", "");
        }

        body = findViewById(R.id.linearBody);
        btnDate = findViewById(R.id.btnDate);
        rvTop = findViewById(R.id.title);
        txtDate = findViewById(R.id.txtdate);
        linearCat = findViewById(R.id.linearCat);

        txtphotos = findViewById(R.id.txtphotos);
        edAmount = findViewById(R.id.edtAmount);
        btnPicture = findViewById(R.id.picture);
        rl_amount = findViewById(R.id.rl_amount);
        tv_rs = findViewById(R.id.tv_rs);
        tv_unit = findViewById(R.id.tv_unit);
        btnBack = findViewById(R.id.back);
        etNote = findViewById(R.id.edtDetail);

        btnSave = findViewById(R.id.btnsave);
        txtView = findViewById(R.id.txtHead);
        FullImageView = findViewById(R.id.fullImage);
        btClear = findViewById(R.id.clear);
        FullImage = findViewById(R.id.fullRv);
        ImageButton fullButton = findViewById(R.id.fullButton);
        rvDone = findViewById(R.id.done);
        linearDate = findViewById(R.id.linearDate);
        linearTime = findViewById(R.id.linearTime);
        txtTime = findViewById(R.id.txtTime);
        linearImages = findViewById(R.id.linearImages);
        ivDate = findViewById(R.id.ivDate);
        ivTime = findViewById(R.id.ivTime);
        tvAddBill = findViewById(R.id.tvAddBill);
        edtBill = findViewById(R.id.edtBill);
        rlDetails = findViewById(R.id.rlDetails);
        edtQty = findViewById(R.id.edtQty);
        rlQty = findViewById(R.id.rlQty);
        rlParty = findViewById(R.id.rlParty);
        rlRate = findViewById(R.id.rlRate);
        etTotal = findViewById(R.id.etTotal);
        rlAmount = findViewById(R.id.rlAmount);
        ivClear = findViewById(R.id.ivClear);
        txtQty = findViewById(R.id.txtQty);
        txtRate = findViewById(R.id.txtRate);
        txtAmount = findViewById(R.id.txtAmount);
        btnTime = findViewById(R.id.btnTime);
        ivC = findViewById(R.id.ivC);
        rlTops = findViewById(R.id.rlTops);
        rlBillText = findViewById(R.id.rlBillText);
        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);
        rlProgress1 = findViewById(R.id.rlProgress1);
        rlProgress2 = findViewById(R.id.rlProgress2);
        rlProgress3 = findViewById(R.id.rlProgress3);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);

        ibDownload1 = findViewById(R.id.ibDownload1);
        ibDownload2 = findViewById(R.id.ibDownload2);
        ibDownload3 = findViewById(R.id.ibDownload3);

        ImageButton ibRemove1 = findViewById(R.id.ibRemove1);
        ImageButton ibRemove2 = findViewById(R.id.ibRemove2);
        ImageButton ibRemove3 = findViewById(R.id.ibRemove3);

        progressBar1 = findViewById(R.id.progressBar1);
        progressBar2 = findViewById(R.id.progressBar2);
        progressBar3 = findViewById(R.id.progressBar3);

        rlName = findViewById(R.id.rlName);
        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(StockInOutActivity.this, LinearLayoutManager.HORIZONTAL, false));

        tvParty = findViewById(R.id.tvParty);
        micButton = findViewById(R.id.button);
        tvCat = findViewById(R.id.tvCat);
        rlCat = findViewById(R.id.rlCat);
        ivClearCat = findViewById(R.id.ivClearCat);
        tvChooseCat = findViewById(R.id.tvChooseCat);

        // The recognizer and the intent below back the mic button, which appends recognised speech
        // to the note.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recyclerList = new ArrayList<>();
        clientsList = new ArrayList<>();
        phoneList = new ArrayList<>();

        final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        // Both handlers run on the main thread, so their ticks can touch views directly.
        progressHandler = new Handler();
        timerHandler = new Handler();

        playPauseButton = findViewById(R.id.ivPlayPause);
        ivDelete = findViewById(R.id.ivDelete);
        playerLayout = findViewById(R.id.playerLayout);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        textVoice = findViewById(R.id.textVoice);
        btnAudio = findViewById(R.id.btnAudio);
        rlAudiDownload = findViewById(R.id.rlAudiDownload);
        ivAudioDownload = findViewById(R.id.ivAudioDownload);
        pbAudio = findViewById(R.id.pbAudio);
        rlAudio = findViewById(R.id.rlAudio);

        rlAudio.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 1));
        ivDelete.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 2));
        playPauseButton.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 3));
        ivAudioDownload.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 4));


        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                etNote.setHint("Listening...");
            }

            @Override
            public void onBeginningOfSpeech() {
                etNote.setHint("Listening...");
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] bytes) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int i) {
            }

            @Override
            public void onResults(Bundle bundle) {
                micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Appends the first result plus a space, so successive dictations stay separated;
                // it then stops listening and resets the mic icon.
                etNote.append(data.get(0) + " ");
                speechRecognizer.stopListening();
                micOff = true;
            }

            @Override
            public void onPartialResults(Bundle bundle) {
            }

            @Override
            public void onEvent(int i, Bundle bundle) {
            }
        });


        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without the microphone permission, the tap only asks for it. The
                // RecordAudioRequestCode result then rebuilds the recognizer.
                if (ContextCompat.checkSelfPermission(StockInOutActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    checkPermission();
                } else {
                    // Toggles listening: the first tap starts recognition and the next one stops
                    // it.
                    if (micOff) {
                        micOff = false;
                        micButton.setImageResource(R.drawable.ic_baseline_mic);
                        speechRecognizer.startListening(speechRecognizerIntent);
                    } else {
                        micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        speechRecognizer.stopListening();
                        micOff = true;
                    }
                }
            }

        });

        try {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(mgr).hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Defaults for a new entry: today's date and the current time, both formatted with US
        // digits.
        Date c = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        date = df.format(c);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat time_format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        time = time_format.format(c);

        // The seconds are kept so times picked later carry these same seconds.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sec = new SimpleDateFormat("ss", Locale.US);
        seconds = sec.format(c);

        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));

        // Quantity starts focused, so typing there drives the recalculation first.
        edtQty.requestFocus();
        qtyIsFocused = true;

        edtQty.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The details area shows only while a quantity is typed.
                if (charSequence.length() > 0) {
                    rlDetails.setVisibility(View.VISIBLE);
                } else {
                    rlDetails.setVisibility(View.GONE);
                }

                // Only the focused field recalculates the others. The setText calls below fire the
                // other watchers, but their focus flags are off, so no loop starts.
                if (qtyIsFocused) {
                    double masterQTY = 0;
                    try {
                        masterQTY = Double.parseDouble(charSequence.toString());
                    } catch (Exception ignored) {
                    }

                    if (masterQTY > 0) {

                        double rate = 0;
                        try {
                            rate = Double.parseDouble(edAmount.getText().toString().trim());
                        } catch (Exception ignored) {
                        }

                        double total = 0;
                        try {
                            total = Double.parseDouble(etTotal.getText().toString().trim());
                        } catch (Exception ignored) {

                        }

                        // With a rate, the total follows: quantity 4 at rate 2.5 gives "10".
                        // Without a rate but with a total, the rate follows: total 10 over
                        // quantity 3 gives "3.33".
                        if (rate > 0) {
                            double amount_result = rate * masterQTY;

                            if (amount_result > 0) {
                                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                String amount_txt = df.format(amount_result);
                                etTotal.setText(amount_txt);
                            } else {
                                etTotal.setText("");
                            }
                        } else {
                            // With neither a rate nor a total, nothing is filled in.
                            if (total > 0) {
                                double rate_result = total / masterQTY;

                                if (rate_result > 0) {
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String rate_txt = df.format(rate_result);
                                    edAmount.setText(rate_txt);
                                } else {
                                    edAmount.setText("");
                                }


                            }
                        }
                    } else {
                        etTotal.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Editing the rate sets the total to quantity times rate, so 4 by 2.5 gives "10";
                // a product of 0 clears the total.
                if (rateIsFocused) {
                    double qty = 0;
                    try {
                        qty = Double.parseDouble(edtQty.getText().toString().trim());
                    } catch (Exception ignored) {
                    }

                    double rate = 0;
                    try {
                        rate = Double.parseDouble(charSequence.toString());
                    } catch (Exception ignored) {
                    }

                    double amount = qty * rate;

                    if (amount > 0) {
                        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String amount_txt = df.format(amount);
                        etTotal.setText(amount_txt);
                    } else {
                        etTotal.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Editing the total sets the rate to total over quantity, so 10 over 4 gives
                // "2.5".
                if (amountIsFocused) {

                    double qty = 0;
                    try {
                        qty = Double.parseDouble(edtQty.getText().toString().trim());
                    } catch (Exception ignored) {
                    }

                    double total = 0;
                    try {
                        total = Double.parseDouble(charSequence.toString());
                    } catch (Exception ignored) {
                    }

                    // The rate is cleared when either value is 0 or empty, so there is never a
                    // division by 0.
                    if (qty > 0 && total > 0) {
                        double rate = total / qty;
                        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String rate_txt = df.format(rate);
                        edAmount.setText(rate_txt);
                    } else {
                        edAmount.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvAddBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtBill.requestFocus();
            }
        });

        // Each of the three focus listeners sets exactly one flag, naming the field the watchers
        // above treat as the input.
        edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    qtyIsFocused = false;
                    rateIsFocused = true;
                    amountIsFocused = false;
                }
            }
        });

        etNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        edtQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    qtyIsFocused = true;
                    rateIsFocused = false;
                    amountIsFocused = false;
                }
            }
        });

        etTotal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    qtyIsFocused = false;
                    rateIsFocused = false;
                    amountIsFocused = true;
                }
            }
        });

        edtBill.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        // Clears the chosen party from the form and resets the party fields.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvParty.setHint(R.string.selectParty);
                tvParty.setText("");
                rlName.setVisibility(View.GONE);
                partyId = null;
                partyFbId = null;
                partySelected = false;
                // partyRemoved is set only when the entry already had a party, so save tombstones
                // the old party transaction; for a new entry, clearing just drops the choice.
                if (prePartyId != null && !prePartyId.isEmpty()) {
                    partyRemoved = true;
                }
            }
        });

        topText(0);

        // The party picker needs the contacts permission. The result for request code 202 opens
        // the picker whatever was answered.
        rlParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(StockInOutActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                } else {
                    ActivityCompat.requestPermissions(StockInOutActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                }
            }
        });

        // Unlike onBackPressed, this button does not check canGoBack or the full-screen image.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(mgr).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // Edit mode asks first. A new entry recycles the shared picture, clears the camera
                // photo path and finishes.
                if (tType.equals("edit")) {
                    exitDialog();
                } else {
                    if (bitmap != null) {
                        bitmap.recycle();
                        MyApplication.cameraPhotoPath = null;
                    }
                    finish();
                }
            }
        });

        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);
            }
        });

        linearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });

        linearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the time picker at the entry's time, or now when cDate is blank or
                // unparsable.
                Calendar mcurrentTime = Calendar.getInstance();

                if (cDate != null && !cDate.isEmpty()) {

                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                    Date date = null;
                    try {
                        date = dateFormat.parse(cDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date != null) {
                        mcurrentTime.setTime(date);
                    }
                }

                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(StockInOutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String sH;
                        if (selectedHour < 10) {
                            sH = "0" + selectedHour;
                        } else {
                            sH = String.valueOf(selectedHour);
                        }
                        String sM;
                        if (selectedMinute < 10) {
                            sM = "0" + selectedMinute;
                        } else {
                            sM = String.valueOf(selectedMinute);
                        }
                        // Picking 9:05 gives "09:05:" plus the seconds captured when the screen
                        // opened.
                        time = sH + ":" + sM + ":" + seconds;

                        // cDate keeps the current date part and takes the new time.
                        cDate = StockInOutActivity.this.date.trim() + " " + time.trim();
                        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saved blocks double taps until validation fails or save ends.
                if (!saved) {
                    saved = true;
                    // The rate text is required and stripped to digits and dots.
                    String amount = edAmount.getText().toString().trim().replaceAll("[^0-9.]", "");

                    String qty = edtQty.getText().toString().trim();

                    // The quantity must parse to a number above 0. "0" and "abc" each show an
                    // error and nothing is saved.
                    if (!amount.isEmpty() && !qty.isEmpty()) {

                        try {
                            double r = Double.parseDouble(qty);
                            if (r > 0) {
                                save(amount, qty);
                            } else {
                                edtQty.setError("Qty must be greater than 0");
                                saved = false;
                            }
                        } catch (Exception ignored) {
                            edtQty.setError("Enter a valid qty");
                            saved = false;
                        }
                    } else {
                        if (amount.isEmpty()) {
                            edAmount.setError("Required!");
                        }
                        if (qty.isEmpty()) {
                            edtQty.setError("Required!");
                        }
                        saved = false;
                    }
                }
            }
        });

        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Kept in static fields because adding a picture leaves this screen. The result
                // handlers restore cDate and the date label from them.
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();

                // Clearing Minimize before the permission prompt or photo dialog keeps onResume
                // from opening the lock screen on return.
                if (!hasPermissions(StockInOutActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(StockInOutActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(StockInOutActivity.this);
                }
            }
        });

        attachbills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();

                if (!hasPermissions(StockInOutActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(StockInOutActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(StockInOutActivity.this);
                }
            }
        });

        // Each remove button asks before deleting its fixed slot.
        ibRemove1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picOneDeleteDialog();
            }
        });

        ibRemove2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picTwoDeleteDialog();
            }
        });

        ibRemove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picThreeDeleteDialog();
            }
        });

        // Each picture opens its own slot full screen.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFullImage(0);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFullImage(1);
            }
        });

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFullImage(2);
            }
        });

        // Runs after every view is bound: it styles the form and, in edit mode, loads the stored
        // entry.
        changeColor();
        saved = false;

        // A failed count leaves -1, so the first-transaction events never fire.
        try {
            trxCount = MyApplication.DA.getCountOfTransactions();
        } catch (Exception e) {
            trxCount = -1;
        }

        try {
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read after changeColor, so this database value replaces anything getTransaction set.
        remainingQty = MyApplication.DA.remainingQty(itemId);

        // registerForActivityResult must be called while the activity is being created. The photo
        // picker contract allows at most 3 items.
        pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3),
                new StockInOutResultCallback(StockInOutActivity.this, 0));

        pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new StockInOutResultCallback(StockInOutActivity.this, 1));

        // Online only: it refreshes the server time and fetches location and public IP if they are
        // not known yet. save sends the server time, and syncNewTransactions sends the location
        // and IP.
        try {
            if (isOnline()) {
                new GetServerTime().execute();

                if (MyApplication.latitude == 0 || MyApplication.longitude == 0) {
                    getCurrentLatLng();
                }

                if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()) {
                    new GetPublicIP().execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The warehouse row, its clear button and its name all go through the shared click
        // listener class.
        rlCat.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 5));
        ivClearCat.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 6));
        tvCat.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 7));

    }


    /**
     * Releases what is still held: the attachment list, the shared picture, the recognizer, the
     * player and recorder, and pending progress and timer ticks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (imageList != null)
            imageList.clear();


        if (bitmap != null)
            bitmap.recycle();

        try {
            speechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (player != null)
            player.release();

        if (recorder != null)
            recorder.release();

        if (progressHandler != null)
            progressHandler.removeCallbacks(progressRunnable);

        if (timerHandler != null)
            timerHandler.removeCallbacks(timerRunnable);

    }

    /**
     * Routes permission answers by request code. 1 opens the photo dialog once camera and storage
     * are granted, and 202 opens the party picker. 203 starts recording, and
     * RecordAudioRequestCode recreates the speech recognizer. It ends by setting the details area
     * from the quantity field.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull
            String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (!hasPermissions(StockInOutActivity.this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                Minimize = false;
                photoDialog(this);
            }
        } else if (requestCode == 202) {
            partyDialog();
        }

        // Recording needs both permissions. If either is missing, a toast asks for all of them.
        if (requestCode == 203) {
            if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                startRecording();
            }
        }
        // grantResults can be empty when the request was interrupted, so only a non-empty result
        // is read.
        if (requestCode == StockInOutActivity.RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Minimize = false;
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                // The old recognizer is destroyed before a new one is created with the same result
                // handling as in onCreate.
                if (speechRecognizer != null) speechRecognizer.destroy();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(
                        RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle bundle) {
                        etNote.setHint("Listening...");
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        etNote.setHint("Listening...");
                    }

                    @Override
                    public void onRmsChanged(float v) {

                    }

                    @Override
                    public void onBufferReceived(byte[] bytes) {

                    }

                    @Override
                    public void onEndOfSpeech() {

                    }

                    @Override
                    public void onError(int i) {

                    }

                    @Override
                    public void onResults(Bundle bundle) {
                        micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        etNote.append(data.get(0) + " ");
                        speechRecognizer.stopListening();
                        micOff = true;

                    }

                    @Override
                    public void onPartialResults(Bundle bundle) {
                    }

                    @Override
                    public void onEvent(int i, Bundle bundle) {
                    }
                });
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        }
        // Permission prompts can change focus and layout, so the details area is reset from the
        // quantity.
        if(edtQty.getText().toString().isEmpty()){
            rlDetails.setVisibility(View.INVISIBLE);
        }else{
            rlDetails.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Marks the current screen and re-arms saving.
     */
    @Override
    public void onResume() {
        super.onResume();

        MyApplication.screen = "stock_in_out";
        saved=false;

        // When Lock is set, a normal return opens the lock screen and clears Lock. A return from a
        // picker or permission prompt, which cleared Minimize, only resets Minimize and leaves
        // Lock set for the next resume.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "MoneyAdd");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // App went to the background: ask for the lock screen on return if a passcode or fingerprint lock is on
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // The passcode setting is stored as the text "true".
            String passcode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean finger_lock = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passcode.equals("true") || finger_lock) {
                Lock = true;
            }
        }
    }


    /**
     * PDF results arrive through pdfPickerLauncher, registered in onCreate, and are handled by
     * onPdfPicked.
     */
    public void openPdfPicker() {

        Intent typedIntent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(typedIntent);
    }

    /**
     * Image-only multi-select, limited to 3 by the contract registered in onCreate.
     */
    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Records the chosen party and closes the dialog. Choosing any party clears partyRemoved.
     */
    public void partySelected(String name, String id, String fb_id, String phone) {
        this.partyId = id;
        this.partyFbId = fb_id;
        this.partyPhone = phone;
        partyRemoved = false;

        // An empty id means a newly typed party, flagged so save inserts the client. An existing
        // party carries its id and remote key.
        if (id == null || id.isEmpty()) {
            partySelected = true;
        } else {
            partySelected = false;
        }


        tvParty.setText(name);


        rlName.setVisibility(View.VISIBLE);
        partyDialog.dismiss();
    }


    /**
     * Shows the country code list from listt, with live search filtering; currencySelected closes
     * it.
     */
    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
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


        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /**
     * Builds a searchable list of all clients with their balances and shows it in a dialog. A
     * failed query leaves the list as it was.
     */
    public void promptPartyDialog() {

        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead = curDialog.findViewById(R.id.tvHead);
        final EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        final ImageView cross = curDialog.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Cursor allClients = null;
        try {

            allClients = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double balance = 0;

        // The list is cleared only when the query succeeded.
        if (allClients != null) {
            recyclerList.clear();
            if (allClients.getCount() > 0) {
                while (allClients.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String name = allClients.getString(allClients.getColumnIndexOrThrow("name"));
                    String phone = allClients.getString(allClients.getColumnIndexOrThrow("phone"));
                    model.setId(allClients.getString(allClients.getColumnIndexOrThrow("id")));
                    model.setFb_id(allClients.getString(allClients.getColumnIndexOrThrow("fb_id")));
                    model.setName(name);

                    try {
                        // The initial is the first character of the first word, upper-cased. A
                        // name that is empty after trimming gets a space.
                        String split[] = name.trim().split(" ");
                        StringBuilder builder = new StringBuilder();
                        if (split.length > 0) {
                            try {
                                builder.append(split[0], 0, 1);
                            } catch (Exception e) {
                                builder.append(" ");
                            }
                        }

                        model.setFirst(builder.toString().toUpperCase());

                    } catch (Exception e) {
                        model.setFirst(" ");
                    }
                    // A missing or unreadable type counts as 0, shown as a customer.
                    int clientType = 0;
                    try {
                        clientType = allClients.getInt(allClients.getColumnIndexOrThrow("type"));
                    } catch (Exception e) {
                    }
                    model.setClientType(clientType);
                    if (phone == null) {
                        model.setPhone("");
                    } else {
                        model.setPhone(phone);
                    }

                    double dTotalAmount;
                    double dTotalSubamount;

                    dTotalAmount = allClients.getDouble(allClients.getColumnIndexOrThrow("total_amount"));
                    dTotalSubamount = allClients.getDouble(allClients.getColumnIndexOrThrow("total_subamount"));

                    model.setdAmount(dTotalAmount);
                    model.setdSubAmount(dTotalSubamount);

                    // The balance is total_amount minus total_subamount. 500 and 200 give 300,
                    // shown in red with the get label, or the advance label for a non-zero type.
                    // 200 and 500 give -300, shown as 300 in green with the give label. Equal
                    // totals show 0.
                    balance = dTotalAmount - dTotalSubamount;

                    if (balance > 0) {
                        model.setAmount("1");
                        model.setSubamount(null);

                        model.setLong_balance(balance);
                        model.setLong_amount(balance);

                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                        model.setAmountColor(Color.parseColor("#F00000"));


                        if (clientType == 0)
                            model.setBalanceStatus(R.string.youwillget);
                        else
                            model.setBalanceStatus(R.string.advance);

                    } else if (balance < 0) {
                        model.setAmount(null);
                        model.setSubamount("1");
                        model.setLong_balance(Math.abs(balance));
                        model.setLong_subAmount(Math.abs(balance));
                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                        model.setAmountColor(Color.parseColor("#009900"));
                        model.setBalanceStatus(R.string.you_ll_give);
                    } else {

                        model.setAmount(null);
                        model.setSubamount(null);

                        model.setLong_balance(balance);

                        model.setShowAmount(MyApplication.currencySymbol + "0");
                        model.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                        model.setBalanceStatus(R.string.empty);
                    }
                    if (clientType == 0) {
                        model.setStatus(getString(R.string.customer));
                        model.setbColor(Color.parseColor("#E74425"));
                    } else {
                        model.setStatus(getString(R.string.supplier));
                        model.setbColor(Color.parseColor("#ff22ff"));
                    }

                    recyclerList.add(model);

                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    recyclerView.setAdapter(cashAdapter);
                }
            }

            allClients.close();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is null when no clients were loaded, so filtering is skipped then.
                if (cashAdapter != null) {
                    cashAdapter.getFilter().filter(charSequence);
                }

                if (charSequence.length() > 0) {
                    cross.setVisibility(View.VISIBLE);
                } else {
                    cross.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();

    }

    /**
     * Creates a warehouse with a fresh offline id and selects it. That offline id is what the
     * stock row stores, and catServerId stays empty.
     */
    public void saveCat(String title){
        String offId = newOfflineId();
        long c = MyApplication.DA.insertWarehouse(MyApplication.business_id,title,
                offId,0,current_date_time());
        if(c!=-1) {
            Toast.makeText(this, "New Warehouse Added!", Toast.LENGTH_SHORT).show();
            catId = String.valueOf(c);
            selected = title;
            catOfflineId = offId;
            catServerId = "";
            tvCat.setText(title);
            tvChooseCat.setError(null);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Selects an existing warehouse. Its offline id is the value saved on the stock row.
     */
    public void setCat(CashCategoryModel model) {
        catId = model.getId();
        selected = model.getName();
        catOfflineId = model.getOfflineId();
        catServerId = model.getServerId();
        tvCat.setText(selected);
        tvChooseCat.setError(null);
        linearCat.setVisibility(View.VISIBLE);
        tvChooseCat.setVisibility(View.GONE);
    }

    /**
     * Shows any bitmap full screen and hides the form. Back or the full-screen button brings the
     * form back.
     */
    public void viewImage(Bitmap bm) {
        FullImageView.setImageBitmap(bm);
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    // Static entry points of ActivityFocusChangeListener, StockInOutCompletionListener, StockInOutResultCallback.
    public static void onImagesPicked(StockInOutActivity target, List<Uri> result) {
        target.onImagesPicked(result);
    }

    public static void onPlaybackCompleted(StockInOutActivity target, MediaPlayer mediaPlayer) {
        target.onPlaybackCompleted(mediaPlayer);
    }

    public static void relayPartyDialogFocusChange(StockInOutActivity target, ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        target.onSearchFocusChanged(ivClear, etSearch, view, hasFocus);
    }

    // Static entry points of ActivityRecyclerClickListener, ImageDialogClickListener.
    public static void onRemoveImageClick(StockInOutActivity target, ImageModel imageModel, int position, Dialog dialog, View view) {
        target.onMediaDeleteConfirmed(imageModel, position, dialog, view);
    }

    public static void relayPartyDialogSelection(StockInOutActivity target, RecyclerView rvCustomers, EditText etSearch, View view) {
        target.onAddNewClicked(rvCustomers, etSearch, view);
    }

    // Static entry points of StockInOutClickListener.
    public static void forwardOnCreateClick(StockInOutActivity target, View view) {
        target.onWarehouseClick(view);
    }

    public static void relayOnCreateClick1(StockInOutActivity target, View view) {
        target.onDeleteClick(view);
    }

    public static void relayOnCreateClick3(StockInOutActivity target, View view) {
        target.onDownloadClick(view);
    }

    // Static entry points of StockInOutCompletionListener.
    public static void relayStartPlaybackCompletion(StockInOutActivity target, MediaPlayer mediaPlayer) {
        target.onPlaybackStopped(mediaPlayer);
    }
}
