/*
 * Drives a bill screen that creates a new invoice or, when the "type" extra is "edit", updates a
 * stored one. The amount comes from a keypad calculator that keeps the expression in tv_history
 * and its value in tv_result, from items chosen on another screen and handed back through the
 * shared MyApplication.selectedItems list and totalSelectedAmount, or from values passed in when
 * "fromAi" is "true". A party, payment mode, tax, advance, discount, up to three image or PDF
 * attachments and one recorded audio note can be added. Save runs saveNew, which writes the
 * invoice, party transactions, cash entry, stock rows, attachments and audio; completeTrx then
 * syncs them and showCorrectMark leaves the screen. Static fields carry the date, its label and
 * the calculator text across picker and permission round trips, and the public static methods let
 * separate listener classes reach the private handlers.
 */
package com.eldetec.digikhata.activity.inventory;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.bottomsheets.AddItemToStock;
import com.eldetec.digikhata.activity.OCR.bottomsheets.EditableAddItemBottomSheet;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.UnMatchedItemsAdapter;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.github.chrisbanes.photoview.PhotoView;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.processing.util.SubstringHelpers;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.OCR.Interfaces.EditableItemInterface;
import com.eldetec.digikhata.activity.OCR.Interfaces.ExistingItemSelectedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.bottomsheets.FailureDispatcher;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.StaffBook.ViewTextHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.ImageDialogClickListener;
import com.eldetec.digikhata.activity.cashRegister.ImageDownloadSuccessListener;
import com.eldetec.digikhata.activity.cashRegister.ImageUploadFailureListener;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InvoiceInOutActivity extends ParentClass {
    /**
     * Entry date and time as "yyyy-MM-dd HH:mm:ss". The date and time pickers, getTransaction and
     * the scanned-invoice prefill write it. When it is still empty at save, saveNew builds it from
     * date and time. Both pickers parse it so they open at the current choice.
     */
    private String cDate;
    /**
     * Invoice path loaded by getTransaction in edit mode. It keys the lookups of selected items,
     * images and the audio note. Its last "/" segment is the invoice id used in stock paths when
     * updating.
     */
    private String fbId = "";
    /**
     * Path of the chosen party; empty or null when there is none. When it is set, saveNew files
     * the invoice under partyFbId + "/Transactions/" + key instead of the cash register.
     */
    private String partyFbId;
    private String prePartyFbId;
    private String partyPhone;
    private String partyTrxId;
    /**
     * Local id of the chosen party, passed to insertTransaction and updateInvoice. partySelected
     * stores an empty id for a party typed into the dialog; saveNew then inserts that client and
     * replaces this with the new row id.
     */
    private String partyId;
    /**
     * customer_id of the invoice being edited. When it is non-empty, clearing the party or tapping
     * paid sets partyRemoved.
     */
    private String prePartyId;
    // whether the invoice is "in" or "out"
    private String tType = "";
    /**
     * Read from the "color" extra. "green" selects the green theme and tints and picks the got and
     * stock-in events at save. The item picker gets "out" for "red" and "in" for anything else. A
     * null or empty value closes the screen.
     */
    private String tColor = "";
    /**
     * Current stamp from current_date_time(). saveNew refreshes it and stores it as the change
     * time of the rows it writes.
     */
    private String date_time = "";
    /**
     * date, time and seconds are captured in onCreate in the US locale as "yyyy-MM-dd", "HH:mm:ss"
     * and "ss". The pickers replace date and time. The time picker reuses seconds because it only
     * chooses hours and minutes.
     */
    private String date = "";
    private String time = "";
    private String seconds = "";
    /**
     * formatted_date, selected_date and history_string are static. They hold the date label, cDate
     * and calculator text taken just before a picker, camera or permission prompt, so the result
     * handlers can write them back.
     */
    private static String formatted_date = "";
    private String created_at;
    //invoice data
    private String name;
    private String itemId;
    private String d1;
    private String m1;
    private RelativeLayout rlAddNew;
    private RelativeLayout rvDone;
    private RelativeLayout rvTop;
    private Button btnSave;
    private RelativeLayout rlClient;
    private RelativeLayout rlCustomer;
    private RelativeLayout rlItems;
    private RelativeLayout rlAudio;
    private LinearLayout linearCash;
    private LinearLayout linearOnline;
    private LinearLayout linearCheck;
    private CheckBox checkbox;
    Button btn_Reminder;
    Button btn_AllClear;
    Button BRemain;
    Button Bminus;
    private Button btnPaid;
    private Button btnUnPaid;
    private RelativeLayout linearDate;
    private RelativeLayout linearTime;
    private RadioButton rbCash;
    private RadioButton rbOnline;
    private RadioButton rbUnpaid;
    private RelativeLayout linearPaid;
    private LinearLayout linearUnpaid;
    private TextView tvCode;
    private TextView tv_result;
    private TextView tvDue;
    private TextView txtTime;
    private ImageButton ibDownload1;
    private ImageButton ibDownload2;
    private ImageButton ibDownload3;
    private ImageButton btnBack;
    private ImageButton btClear;
    private TextView txtDate;
    private ImageView ivDate;
    private EditText etNote;
    private ImageView playPauseButton;
    private ImageView btnTime;
    Button buttql;
    LottieAnimationView lottieAnimationView;
    private ImageView btnDate;
    private ImageView ivDelete;
    public static final Integer RecordAudioRequestCode = 100;
    private MediaRecorder recorder;
    private ImageButton btnPicture;
    private EditText edtTax;
    /**
     * Id from the "invId" extra of a scanned invoice. insertInvoice stores it with a new invoice;
     * it stays empty otherwise.
     */
    String invId="";
    private boolean unPaid;
    /**
     * Set when paid is tapped, when cash is chosen, or when the edited invoice's local path
     * contains "CashRegister". With no party, saveNew then files the invoice in the cash register.
     */
    private boolean paid;
    private boolean isPreviouslyPaid;
    private boolean isPreviouslyUnPaid;
    // Track if a new audio has been recorded
    private boolean isNewAudio;
    private MediaPlayer player;
    private RelativeLayout rlTops;
    private ImageView ivFlag;
    private ImageView ivC;
    ArrayList<ItemModel> itemsList;
    /**
     * Rows for promptPartyDialog. They are cleared and refilled from the database each time that
     * dialog opens.
     */
    private ArrayList<CommonModel> recyclerList;
    // views
    private RecyclerView recyclerView;
    private LinearLayout linearImages;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private TextView tv_history;
    private RelativeLayout rl_history;
    RelativeLayout rl_memory;
    private TextView tvInvalid;
    private TextView tvParty;
    private TextView tvAddItems;
    private TextView tvAddMissingItems;
    private TextView tvAddBill;
    private ImageView ivAudioDownload;
    private TextView timerTextView;
    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private ProgressBar pbAudio;
    private RelativeLayout rlProgress1;
    private RelativeLayout rlProgress2;
    private RelativeLayout rlProgress3;
    // Path to the audio file
    private String audioFilePath;
    /**
     * Remote URL of the invoice's audio note. getTransaction picks it by a ".wav" or ".m4a" in the
     * path. downloadAudio fetches it and onAudioDeleteConfirm deletes by it.
     */
    private String audioStPath;
    private static String history_string = "";
    private LinearLayout body;
    private PhotoView FullImageView;
    private RelativeLayout FullImage;
    /**
     * Attachments of the bill. Images carry a bitmap, PDFs a URI and file type "pdf", and stored
     * entries an id and paths. The pickers add entries only while it has fewer than three.
     */
    private ArrayList<ImageModel> imageList=new ArrayList<>();
    private LinearLayout linear_calculator;
    private ImageView btnAudio;
    /**
     * Works with Lock to decide whether onResume shows the lock screen. onTrimMemory sets Lock;
     * onResume shows the lock only while this is true, and otherwise just sets it back to true.
     * The camera, gallery, PDF and permission paths set it false, so returning from them skips the
     * lock once.
     */
    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * Set when a party that came with the edited invoice is cleared. partySelected resets it.
     */
    private boolean partyRemoved;
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<ContactsModel> phoneList;
    private String lan = "";
    private TextView tvPaid;
    private TextView tvUnpaid;
    private RelativeLayout rl_amount;
    // whether a party has been selected for the invoice
    private boolean partySelected;
    private ArrayList<ContactsModel> clientsList;
    Dialog partyDialog;
    Dialog curDialog;
    /**
     * Memory lists of the M+ and M− keys. list holds the values summed into the memory total,
     * minuslist the expression text of each entry, and AllDatalist each entry with its sign. They
     * are shown together as lines "(M) expression=value".
     */
    ArrayList<Double> AllDatalist;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    int i;
    double k;
    /**
     * Memory total, shown on buttql as "Mr = ...". sub is the value taken off by M−.
     */
    double sum=0.0;
    double sub= 0.0;
    double tax= 0.0;
    double advance= 0.0;
    double discount= 0.0;
    double last_value =0.0;
    double newvalue= 0.0;
    double subValue= 0.0;
    /**
     * Sum of totalAmount over the non-deleted selected items, recomputed by onResume. When it is
     * positive, saveNew stores it as the invoice amount instead of the typed amount.
     */
    double itemTotal=0.0;
    /**
     * Bill number. For a new bill it is the next number from getBillNumber; when editing it is the
     * stored "bill" column. saveNew uses it when the bill field is empty.
     */
    int billNo = 0;
    /**
     * Row id of the audio note. It is used to update the note's local path after a download and to
     * delete the note.
     */
    private String audioId;
    /**
     * local_path of the edited invoice. A value containing "CashRegister" marks the invoice paid.
     * Any non-empty value makes saveNew delete the cash and party entries made from the invoice
     * before it writes new ones.
     */
    private String localPath;
    private Runnable progressRunnable;
    private ProgressBar audioProgressBar;
    private RelativeLayout playerLayout;
    private LinearLayout linearBottom;
    private SpeechRecognizer speechRecognizer;
    /**
     * Guards against a double save. The save button sets it before validating; each failed check,
     * the end of saveNew and onResume clear it.
     */
    private boolean saved = false;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;

    /**
     * Set once Add New in the party dialog has switched to phone contacts. holdNumberLayout then
     * leaves the add and number rows alone.
     */
    private boolean isAddNewClicked;
    private TextView txtView;

    private EditText edAmount;
    private ImageView ivClear;
    private TextView tv_rs;
    private TextView tvOnline;
    private TextView tvCash;
    private LinearLayout linearItems;

    private TextView attachbills;
    private TextView tvAddDetails;
    private ImageView micButton;
    boolean micOn = false;
    /**
     * True while the speech recognizer is idle. The mic button flips it, and onResults sets it
     * back.
     */
    boolean micOff = true;
    private TextView textVoice;

    private static final int PERMISSION_ALL = 1;

    /**
     * Static, so it outlives this activity and is shared across instances.
     *
     * Static, so the last scaled image is shared by every instance of this activity.
     *
     * Static, so one bitmap is shared by every instance of this screen. Leaving a new bill
     * recycles it.
     */
    private static Bitmap bitmap;

    private static final int PERMISSION_REQUEST_CODE = 200;

    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private RecyclerView attachmentRecycler;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    // variable create kortesi recording er jonno
    private Dialog recordingDialog;


    /**
     * False from the end of a successful save until showCorrectMark's delayed step; onBackPressed
     * ignores back during that time. saveNew sets it true again when it throws.
     */
    private boolean canGoBack = true;

    private AllUserCashAdapter cashAdapter;
    private ArrayList<CurrencyModel> listt;
    private LinearLayout linearAdvance;
    private EditText edtAdvance;
    private EditText edtBill;
    private EditText edtDisc;

    private RelativeLayout rlAudiDownload;
    private RelativeLayout rlNotes;
    private RelativeLayout rlNumber;
    private LinearLayout linearAdvTax;
    private RelativeLayout rlParty;

    private Handler progressHandler;
    private Runnable timerRunnable;
    private Handler timerHandler;
    /**
     * Seconds shown in the recording dialog; reset each time the dialog opens.
     */
    private int secondsElapsed = 0;
    private TextView tvItemsName;
    RecyclerView recyclerViewUnMatched;
    UnMatchedItemsAdapter unMatchedItemsAdapter;
    // items that are not in our database.
    private ArrayList<InvoiceItem> unMatchedItems;
    // number of items which are not in our DB.
    int unMatchedItemCount;
    private LinearLayout linearItemsDetails;
    private String tId;
    // the names of the selected items
    private String itemNames = "";
    LinearLayout linearUnmatchedItemsDetails;
    /**
     * Items from the "itemsList" extra of a scanned invoice or voice note; null otherwise.
     * fetchInventoryInfo matches them against stored items, and each one is removed once it has
     * been added.
     */
    ArrayList<InvoiceItem> itemsListReceived = null;
    // the items which we found in the database.
    private ArrayList<ItemModel> matchedItems;
    InvoiceItem invoiceItem;

    EditableAddItemBottomSheet editableAddItemBottomSheet;
    // stores all the items from DB to match them with the items in unMatchedItems
    private ArrayList<ItemModel> arrayList;
    LinearLayout lrMissing;
    // to store numbers of selected items.
    private int itemCount=0;
    private SelectedItemsAdapter adapter;
    TextView array;
RelativeLayout rlAddItem;
    AddItemToStock addItemToStock;

    /**
     * Number of clients, read in onCreate; -1 until then. When it is 0 and saveNew inserts a new
     * party, the first-client events are logged.
     */
    private int clientCount=-1;
    /**
     * Static, so this count is shared across instances, unlike clientCount.
     *
     * -1 means no count has been set. Only 0 triggers the first_trans event.
     *
     * -1 until the transaction count has been read, and again when reading it fails.
     */
    private static int trxCount = -1;


    /**
     * Shows the bitmap of attachment i full screen and hides the form. The full-screen button and
     * onBackPressed bring the form back.
     */
    private void ShowFullImage(int i) {
        FullImageView.setImageBitmap(imageList.get(i).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    /**
     * Asks before deleting a stored audio note. Yes runs onAudioDeleteConfirm and no only
     * dismisses. onDeleteClick opens it in edit mode only.
     */
    private void audioDeleteDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView msg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        msg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(view -> onAudioDeleteConfirm(dialog, view));

        btnNO.setOnClickListener(view -> onAudioDeleteCancel(dialog, view));

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Snapshot of cDate, taken before leaving for a picker or permission prompt and written back
     * afterwards.
     */
    private static String selected_date = "";

    /**
     * Deletes the last character of the expression, re-evaluates it and puts the result into the
     * amount field. Example: "12+3" becomes "12+", which evaluates to 12, so the amount shows
     * "12". An empty expression clears the amount and hides the history row and the warning.
     */
    private void backSpace() {
        String mString = tv_history.getText().toString();
        if (!mString.isEmpty()) {
            mString = mString.substring(0, mString.length() - 1);
            tv_history.setText(mString);
             String result = calculate_history();
            edAmount.setText(result);
            edAmount.setSelection(result.length());
        } else {
            edAmount.setText("");
            tvInvalid.setVisibility(View.GONE);
            rl_history.setVisibility(View.GONE);
        }
    }

    // Evaluates the calculator expression left to right and updates the result and save state
    private String calculate_history() {
        try {
            String e = tv_history.getText().toString().trim();
            if (!e.isEmpty()) {
                // The operands are the pieces between operators, and ops keeps only the operator
                // characters. So "12+3×2" gives ["12","3","2"] and "+×". split drops trailing
                // empty pieces, so "12+" gives ["12"] with ops "+".
                String[] nums = e.split("[-+×÷]");
                String ops = e.replaceAll("[^-+×÷]", "");

                // Two or more operands are folded strictly left to right, with no precedence.
                // "2+3×4" gives (2+3)×4 = 20, not 14.
                if (nums.length > 1) {

                    double res = 0;
                    for (int i = 0; i < nums.length; i++) {
                        if (i > 0) {
                            String op = String.valueOf(ops.charAt(i - 1));
                            double num = Double.parseDouble(nums[i]);
                            switch (op) {
                                case "-":
                                    res -= num;
                                    break;
                                case "+":
                                    res += num;
                                    break;
                                case "×":
                                    res *= num;
                                    break;
                                case "÷":
                                    res = res / num;
                                    break;
                            }
                        } else {
                            res = Double.parseDouble(nums[i]);
                        }
                    }
                    // "##.##" keeps at most two decimals and no grouping, so 2÷3 shows "0.67" and
                    // 1500 shows "1500".
                    if (res == 0) {
                        tv_result.setText("0");
                    } else {
                        String formattedResult = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(res);
                        tv_result.setText(formattedResult);
                    }
                    // A result below zero or above 999,999,999 disables and fades the save button
                    // and shows tvInvalid. Dividing by zero gives infinity, which falls into the
                    // above-limit case.
                    if (res == 0) {
                        btnSave.setEnabled(true);
                        tvInvalid.setVisibility(View.GONE);
                        btnSave.getBackground().setAlpha(255);
                        topText(0);
                    } else if (res < 0) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        btnSave.getBackground().setAlpha(50);
                        topText(0);
                    } else if (res > 999999999) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        btnSave.getBackground().setAlpha(50);
                        topText(res);
                    } else {
                        btnSave.setEnabled(true);
                        history_visibility();
                        tvInvalid.setVisibility(View.GONE);
                        btnSave.getBackground().setAlpha(255);
                        topText(res);
                    }

                } else if (nums.length == 1 && ops.length() == 1) {
                    double res = Double.parseDouble(nums[0]);
                    topText(res);
                    String formattedResult = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(res);
                    tv_result.setText(formattedResult);
                    rl_history.setVisibility(View.VISIBLE);
                } else {
                    double res = Double.parseDouble(nums[0]);
                    topText(res);
                    String formattedResult = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(res);
                    tv_result.setText(formattedResult);
                    if (res > 999999999) {
                        btnSave.setEnabled(false);
                        btnSave.getBackground().setAlpha(50);
                        tvInvalid.setVisibility(View.VISIBLE);
                        rl_history.setVisibility(View.VISIBLE);
                    } else {
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                        tvInvalid.setVisibility(View.GONE);
                        rl_history.setVisibility(View.GONE);
                    }
                }
            } else {
                topText(0);
                tv_result.setText("");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns the text now in tv_result, so after a failure it is the previous result.
        return  tv_result.getText().toString();
    }

    /**
     * Due equals the amount less the discount percent, plus tax, less advance; fields that are
     * empty or not numbers count as 0. Example: 1000 with a 10% discount, 50 tax and 300 advance
     * gives 1000 − 100 + 50 − 300 = 650. A non-positive amount shows 0 without reading the other
     * fields.
     */
    @SuppressLint("SetTextI18n")
    private void calculateDueBalance() {
        double amount = 0.0;
        double adv = 0.0;
        double disc = 0.0;
        double tax = 0.0;
        try {
            amount = Double.parseDouble(edAmount.getText().toString().trim());
        } catch (Exception ignore) {
        }
        try {
            disc = Double.parseDouble(edtDisc.getText().toString().trim());
        } catch (Exception ignore) {
        }
        try {
            tax = Double.parseDouble(edtTax.getText().toString().trim());
        } catch (Exception ignore) {
        }
        try {
            adv = Double.parseDouble(edtAdvance.getText().toString().trim());
        } catch (Exception ignore) {
        }

        if(amount>0){
            if(disc>0){
                 amount -= ((amount*disc)/100);
            }

            amount += tax;
            amount -= adv;
            tvDue.setText(MyApplication.currencySymbol+" "+new DecimalFormat("##.##",new DecimalFormatSymbols(Locale.US)).format(amount));
        }else {
            tvDue.setText(MyApplication.currencySymbol+" 0");
        }
    }

    /**
     * Fills the advance with the full payable, the amount less discount plus tax, so the due
     * becomes 0. Example: 1000 with 10% and 50 tax gives "950". Writing the field fires its
     * watcher, which recalculates the due. A non-positive amount clears the advance.
     */
    private void calculateAdvance() {
        double amount = 0.0;
        double disc = 0.0;
        double tax = 0.0;
        try {
            amount = Double.parseDouble(edAmount.getText().toString().trim());
        } catch (Exception ignore) {
        }
        try {
            disc = Double.parseDouble(edtDisc.getText().toString().trim());
        } catch (Exception ignore) {
        }
        try {
            tax = Double.parseDouble(edtTax.getText().toString().trim());
        } catch (Exception ignore) {
        }


        if(amount>0){
            if(disc>0){
                amount -= ((amount*disc)/100);
            }
            amount += tax;
            edtAdvance.setText(new DecimalFormat("##.##",new DecimalFormatSymbols(Locale.US)).format(amount));
        }else {
            edtAdvance.setText("");
        }
    }


    /*
     * Screen with a keypad calculator. edAmount holds the operand being typed, possibly followed by a
     * pending operator. tv_history holds the whole expression, and tv_result holds the number that the
     * percent and '=' buttons read.
     *
     * Wires every keypad button. btn_Reminder and btClear get their listeners during this call, so
     * both must be assigned before it runs. The other fields are read only when a button is
     * pressed.
     */
    private void calculator() {
        Button zero = (Button) findViewById(R.id.btn_0);
        Button one = (Button) findViewById(R.id.btn_1);
        Button two = (Button) findViewById(R.id.btn_2);
        Button three = (Button) findViewById(R.id.btn_3);
        Button four = (Button) findViewById(R.id.btn_4);
        Button five = (Button) findViewById(R.id.btn_5);
        Button six = (Button) findViewById(R.id.btn_6);
        Button seven = (Button) findViewById(R.id.btn_7);
        Button eight = (Button) findViewById(R.id.btn_8);
        Button nine = (Button) findViewById(R.id.btn_9);
        ImageButton btn_Back = (ImageButton) findViewById(R.id.btn_back);
        Button btn_dot = (Button) findViewById(R.id.btn_dot);
        Button btn_clear = (Button) findViewById(R.id.btn_clear);
        Button btn_equal = (Button) findViewById(R.id.btn_equal);
        Button btn_plus = (Button) findViewById(R.id.btn_plus);
        Button btn_minus = (Button) findViewById(R.id.btn_minus);
        Button btn_multilpy = (Button) findViewById(R.id.btn_multiply);
        Button btn_devide = (Button) findViewById(R.id.btn_divide);
        ImageButton btn_paste = (ImageButton) findViewById(R.id.btn_next);

        // The next key moves focus to the note field and asks for the keyboard.
        btn_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etNote.requestFocus();
                try {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etNote, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // C clears the typed amount, the expression and the result and re-enables save. It keeps
        // the memory lists; btn_AllClear clears those too.
        btn_clear.setOnClickListener(v -> {
            edAmount.setText("");
            tv_history.setText("");
            tv_result.setText("");
            tvInvalid.setVisibility(View.GONE);
            rl_history.setVisibility(View.GONE);
            btnSave.setEnabled(true);
            btnSave.getBackground().setAlpha(255);
            topText(0);

        });
        // Unlike the other digits, 0 is ignored while the amount is empty, so a number cannot
        // start with 0. The dot key inserts "0." by itself.
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String etValue = edAmount.getText().toString().trim();
                // A field of up to 13 characters takes another digit; at 14 or more the key is
                // ignored.
                if (etValue.length() > 0 && etValue.length() < 14) {

                    // With no operator in the field, the digit extends the current operand. If the
                    // expression ends with an operator, the digit starts a new operand. If the
                    // expression has several operands, the last operand and the digit go to
                    // ViewTextHelper.setEditText. Otherwise the digit is appended.
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("0");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "0", edAmount);
                                } else {

                                    edAmount.append("0");
                                }

                            }
                        } else {
                            edAmount.setText("0");

                        }

                    } else {
                        // The field still shows the previous result with a pending operator, such
                        // as "12+", so the digit replaces it as the first character of the next
                        // operand.
                        edAmount.setText("0");
                    }
                    // In this branch the expression always gets the digit, and the result is
                    // recomputed on every key.
                    tv_history.append("0");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }


            }
        });

        // Same steps as the 0 key, except that it also works on an empty field, where it starts
        // the number.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("1");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "1", edAmount);
                                } else {

                                    edAmount.append("1");
                                }

                            }
                        } else {
                            edAmount.setText("1");

                        }

                    } else {
                        edAmount.setText("1");
                    }
                    tv_history.append("1");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Same steps as the 1 key. Example: with "12+" in both the field and the expression,
        // pressing 2 sets the field to "2" and the expression to "12+2", which evaluates to 14.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("2");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "2", edAmount);
                                } else {

                                    edAmount.append("2");
                                }
                            }

                        } else {
                            edAmount.setText("2");

                        }

                    } else {
                        edAmount.setText("2");
                    }
                    tv_history.append("2");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key. Example: with "5" in both the field and the expression, the
        // expression has one operand, so 3 is appended to both, giving "53".
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("3");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "3", edAmount);
                                } else {

                                    edAmount.append("3");
                                }

                            }
                        } else {
                            edAmount.setText("3");

                        }

                    } else {
                        edAmount.setText("3");
                    }
                    tv_history.append("3");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Same steps as the 1 key. With an empty expression the field is set to "4", and the
        // expression becomes "4".
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("4");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "4", edAmount);
                                } else {

                                    edAmount.append("4");
                                }

                            }
                        } else {
                            edAmount.setText("4");

                        }

                    } else {
                        edAmount.setText("4");
                    }
                    tv_history.append("4");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key. Example: expression "7+8" with "8" in the field has two
        // operands, so the field is rebuilt through ViewTextHelper.setEditText from "8" and "5",
        // and the expression "7+85" evaluates to 92.
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("5");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "5", edAmount);
                                } else {

                                    edAmount.append("5");
                                }

                            }
                        } else {
                            edAmount.setText("5");

                        }

                    } else {
                        edAmount.setText("5");
                    }
                    tv_history.append("5");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key. Each digit handler repeats the operator checks itself, so a
        // change to that logic has to be made in all ten.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("6");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "6", edAmount);
                                } else {

                                    edAmount.append("6");
                                }

                            }
                        } else {
                            edAmount.setText("6");

                        }

                    } else {
                        edAmount.setText("6");
                    }

                    tv_history.append("6");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key. The expression is trimmed before its last character is checked,
        // so trailing spaces never hide an operator.
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("7");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "7", edAmount);
                                } else {

                                    edAmount.append("7");
                                }

                            }
                        } else {
                            edAmount.setText("7");

                        }

                    } else {
                        edAmount.setText("7");
                    }
                    tv_history.append("7");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key. The field length is checked before any operator test, so a
        // 14-character field such as thirteen digits plus "+" ignores the key.
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("8");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "8", edAmount);
                                } else {

                                    edAmount.append("8");
                                }

                            }
                        } else {
                            edAmount.setText("8");

                        }


                    } else {
                        edAmount.setText("8");
                    }
                    tv_history.append("8");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Same steps as the 1 key. The digit reaches the expression only through
        // tv_history.append, which comes before calculate_history runs.
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = SubstringHelpers.lastChars(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("9");
                            } else {
                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");
                                if (split_Amount.length > 1) {
                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "9", edAmount);
                                } else {
                                    edAmount.append("9");
                                }
                            }
                        } else {
                            edAmount.setText("9");
                        }
                    } else {
                        edAmount.setText("9");
                    }
                    tv_history.append("9");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Adds a decimal point. In a plain operand of 1–13 characters without a dot, it appends
        // "." to the field and to the expression, unless the expression already ends in one. After
        // a pending operator, such as field "12+", the field becomes "0." and the expression
        // "12+0.". An empty field also starts with "0.". A second dot in one operand is ignored,
        // and the result is not recomputed here.
        btn_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etValue = edAmount.getText().toString().trim();

                if (etValue.length() > 0 && etValue.length() < 14) {
                    if (!etValue.contains(".") && !etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        edAmount.append(".");
                        String newText = tv_history.getText().toString().trim();
                        if (!newText.isEmpty()) {
                            if (!newText.substring(newText.length() - 1).equals(".")) {
                                tv_history.append(".");

                            }


                        } else {

                            tv_history.append(".");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    } else {
                        if (etValue.contains("+") || etValue.contains("-") || etValue.contains("×") || etValue.contains("÷")) {
                            edAmount.setText("0.");
                            String newText = tv_history.getText().toString().trim();
                            if (!newText.isEmpty()) {
                                if (!newText.substring(newText.length() - 1).equals(".")) {
                                    tv_history.append("0.");

                                }

                            } else {

                                tv_history.append("0.");
                            }
                            edAmount.setSelection(edAmount.getText().length());
                        }

                    }
                } else {

                    if (etValue.length() == 0) {
                        edAmount.setText("0.");
                        String newText = tv_history.getText().toString().trim();
                        if (!newText.isEmpty()) {
                            if (!newText.substring(newText.length() - 1).equals(".")) {
                                tv_history.append("0.");
                            }
                        } else {
                            tv_history.append("0.");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    }

                }

            }
        });


        // The % key works on the last operand p, using the result and the operator before p. With
        // +, it adds p percent of the base: "200+10" has result 210 and base 210 − 10 = 200,
        // giving 200 + 20 = 220. With −, the base is result + p, so "200-10" gives 180. With ×,
        // the result is divided by 100 ("200×10" gives 20). With ÷, it is multiplied by 100
        // ("200÷10" gives 2000). A lone number is divided by 100 ("50" gives 0.5).
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //calculate percentage

                try {

                    if (!edAmount.getText().toString().trim().isEmpty()) {
                        // When the field ends with an operator, that last operator in the
                        // expression is replaced by "%".
                        if (edAmount.getText().toString().endsWith("+") || edAmount.getText().toString().endsWith("-") || edAmount.getText().toString().endsWith("×") || edAmount.getText().toString().endsWith("÷")) {
                            String tv_history_text = tv_history.getText().toString().trim();
                            String last_char = tv_history_text.substring(tv_history_text.length() - 1);
                            String newText = tv_history_text.substring(0, tv_history_text.length() - 1);
                            tv_history.setText(newText + "%");
                        }

                        String getLength = String.valueOf(edAmount.getText().length());
                        // Field text of up to 15 characters is handled; the nested check below
                        // narrows this to 1–14.
                        if (Long.parseLong(getLength) <= 15) {

                            double etValue = Double.parseDouble(edAmount.getText().toString().trim());
                            double calcValueTemp = etValue / 100;

                            String result_string = tv_result.getText().toString().trim();
                            double result_value = Double.parseDouble(result_string);
                            String tv_history_text = tv_history.getText().toString().trim();
                            // Removing the operand's text from the expression leaves the part
                            // before it, and its last character is the operator to apply.
                            String replace_char = tv_history_text.replace(edAmount.getText().toString(), "");


                            if (edAmount.getText().toString().length() > 0 && edAmount.getText().toString().length() < 15) {

                                if (replace_char.endsWith("+")) {
                                    double calcValue = Double.parseDouble(tv_result.getText().toString()) - etValue;
                                    k = calcValue + (calcValue / 100) * etValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = k;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);

                                    tv_result.setText(result_string);
                                    // The rounded result replaces the field, so the next operator
                                    // key continues from it. last_value keeps the unrounded value.
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(result_string));
                                    last_value = k;
                                    topText(Double.parseDouble(result_string));
                                } else if (replace_char.endsWith("-")) {


                                    double calcValue = Double.parseDouble(tv_result.getText().toString()) + etValue;
                                    k = calcValue - (calcValue / 100) * etValue;

                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = k;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);

                                    tv_result.setText(result_string);
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(result_string));
                                    last_value = k;
                                    topText(Double.parseDouble(result_string));
                                } else if (replace_char.endsWith("×")) {

                                    double calcValue = Double.parseDouble(tv_result.getText().toString()) / 100;
                                    k = calcValue;

                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = k;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);

                                    tv_result.setText(result_string);
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(result_string));
                                    last_value = k;
                                    topText(Double.parseDouble(result_string));
                                } else if (replace_char.endsWith("÷")) {
                                    double calcValue = Double.parseDouble(tv_result.getText().toString()) * 100;
                                    k = calcValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = k;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);

                                    tv_result.setText(result_string);
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(result_string));
                                    last_value = Double.parseDouble(result_string);
                                    topText(Double.parseDouble(result_string));
                                } else {
                                    // With no operator before the operand, the expression is reset
                                    // to the number alone and the history row is shown.
                                    tv_history.setText(String.valueOf(etValue));
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = calcValueTemp;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);
                                    tv_result.setText("");
                                    tv_result.setText(result_string);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(result_string));
                                    topText(Double.parseDouble(result_string));

                                }
                                // The expression is marked with "%". The next operator key sees
                                // the mark and restarts the expression from the result.
                                tv_history.append("%");

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // Adds + after the current operand. A "%" in the expression first restarts it from the
        // result, so "200+10%" continues as "220". The field must hold 1–14 characters, must not
        // already contain +, and must not end with ".".
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();

                String newText001 = tv_history.getText().toString().trim();
                if (newText001.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }


                if (etValue.length() > 0 && etValue.length() < 15) {


                    String value_ends_char = SubstringHelpers.lastChars(etValue, 1);

                    if (!etValue.contains("+")) {
                        if (!value_ends_char.equals(".")) {
                            String newText = tv_history.getText().toString().trim();

                            // When the field has no pending operator, a trailing −, × or ÷ in the
                            // expression is replaced by + (so "12-" becomes "12+"); otherwise + is
                            // appended. The field then shows the current result followed by +.
                            // Nothing changes here while the expression is empty.
                            if ((!etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷"))) {
                                if (!newText.isEmpty()) {
                                    String lastChar = SubstringHelpers.lastChars(newText, 1);
                                    if (lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {

                                        String previousValue = SubstringHelpers.withoutLastChars(newText, 1, 0);
                                        ViewTextHelper.setTextConcat(previousValue, "+", tv_history);
                                    } else {
                                        tv_history.append("+");

                                    }
                                    String textValue = tv_result.getText().toString().trim();
                                    ViewTextHelper.setEditText(textValue, "+", edAmount);
                                    ViewTextHelper.setCursorPosition(textValue, 1, edAmount);

                                }
                            } else {
                                // The field already shows another operator, such as "12×".
                                // ViewTextHelper.setTextAndGetRemaining puts + in its place in the
                                // expression and returns an index into the field text, and the
                                // text before that index gets + appended.
                                String newValue = SubstringHelpers.withoutLastChars(newText, 1, 0);
                                String beforeValue = etValue.substring(0, ViewTextHelper.setTextAndGetRemaining(newValue, "+", tv_history, etValue, 1));
                                ViewTextHelper.setEditText(beforeValue, "+", edAmount);
                                ViewTextHelper.setCursorPosition(beforeValue, 1, edAmount);

                            }
                            calculate_history();
                        }
                    }

                }
            }
        });

        // Same steps as the + key, with −. The − can also replace a trailing +, × or ÷.
        btn_minus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                String hstVal = tv_history.getText().toString().trim();

                if (hstVal.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }


                if (etValue.length() > 0 && etValue.length() < 15) {


                    String value_ends_char = SubstringHelpers.lastChars(etValue, 1);

                    if (!etValue.contains("-")) {
                        if (!value_ends_char.equals(".")) {
                            String newText = tv_history.getText().toString().trim();

                            if ((!etValue.contains("+") && !etValue.contains("×") && !etValue.contains("÷"))) {
                                if (!newText.isEmpty()) {
                                    String lastChar = SubstringHelpers.lastChars(newText, 1);
                                    if (lastChar.equals("+") || lastChar.equals("×") || lastChar.equals("÷")) {

                                        String previousValue = SubstringHelpers.withoutLastChars(newText, 1, 0);
                                        ViewTextHelper.setTextConcat(previousValue, "-", tv_history);
                                    } else {
                                        tv_history.append("-");

                                    }

                                    String textValue = tv_result.getText().toString().trim();
                                    ViewTextHelper.setEditText(textValue, "-", edAmount);
                                    ViewTextHelper.setCursorPosition(textValue, 1, edAmount);

                                }
                            } else {
                                String newValue = SubstringHelpers.withoutLastChars(newText, 1, 0);
                                String beforeValue = etValue.substring(0, ViewTextHelper.setTextAndGetRemaining(newValue, "-", tv_history, etValue, 1));
                                ViewTextHelper.setEditText(beforeValue, "-", edAmount);
                                ViewTextHelper.setCursorPosition(beforeValue, 1, edAmount);

                            }
                            calculate_history();
                        }
                    }


                }
            }
        });


        // Same steps as the + key, with ×. Because evaluation runs left to right, "2+3×" already
        // shows 5 as the running result.
        btn_multilpy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String etValue = edAmount.getText().toString().trim();

                String newText001 = tv_history.getText().toString().trim();
                if (newText001.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }


                if (etValue.length() > 0 && etValue.length() < 15) {


                    String value_ends_char = SubstringHelpers.lastChars(etValue, 1);

                    if (!etValue.contains("×")) {
                        if (!value_ends_char.equals(".")) {
                            String newText = tv_history.getText().toString().trim();

                            if ((!etValue.contains("-") && !etValue.contains("+") && !etValue.contains("÷"))) {
                                if (!newText.isEmpty()) {
                                    String lastChar = SubstringHelpers.lastChars(newText, 1);
                                    if (lastChar.equals("-") || lastChar.equals("+") || lastChar.equals("÷")) {

                                        String previousValue = SubstringHelpers.withoutLastChars(newText, 1, 0);
                                        ViewTextHelper.setTextConcat(previousValue, "×", tv_history);
                                    } else {
                                        tv_history.append("×");

                                    }
                                    String textValue = tv_result.getText().toString().trim();
                                    ViewTextHelper.setEditText(textValue, "×", edAmount);
                                    ViewTextHelper.setCursorPosition(textValue, 1, edAmount);

                                }
                            } else {
                                String newValue = SubstringHelpers.withoutLastChars(newText, 1, 0);
                                String beforeValue = etValue.substring(0, ViewTextHelper.setTextAndGetRemaining(newValue, "×", tv_history, etValue, 1));
                                ViewTextHelper.setEditText(beforeValue, "×", edAmount);
                                ViewTextHelper.setCursorPosition(beforeValue, 1, edAmount);
                            }
                            calculate_history();
                        }
                    }

                }
            }

        });


        // Same steps as the + key, with ÷. A following 0 operand makes the result infinite, which
        // calculate_history flags as invalid.
        btn_devide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String etValue = edAmount.getText().toString().trim();

                String newText001 = tv_history.getText().toString().trim();
                if (newText001.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }


                if (etValue.length() > 0 && etValue.length() < 15) {


                    String value_ends_char = SubstringHelpers.lastChars(etValue, 1);

                    if (!etValue.contains("÷")) {
                        if (!value_ends_char.equals(".")) {
                            String newText = tv_history.getText().toString().trim();

                            if ((!etValue.contains("-") && !etValue.contains("+") && !etValue.contains("×"))) {
                                if (!newText.isEmpty()) {
                                    String lastChar = SubstringHelpers.lastChars(newText, 1);
                                    if (lastChar.equals("-") || lastChar.equals("+") || lastChar.equals("×")) {

                                        String previousValue = SubstringHelpers.withoutLastChars(newText, 1, 0);
                                        ViewTextHelper.setTextConcat(previousValue, "÷", tv_history);
                                    } else {
                                        tv_history.append("÷");

                                    }
                                    String textValue = tv_result.getText().toString().trim();
                                    ViewTextHelper.setEditText(textValue, "÷", edAmount);
                                    ViewTextHelper.setCursorPosition(textValue, 1, edAmount);

                                }
                            } else {
                                String newValue = SubstringHelpers.withoutLastChars(newText, 1, 0);
                                String beforeValue = etValue.substring(0, ViewTextHelper.setTextAndGetRemaining(newValue, "÷", tv_history, etValue, 1));
                                ViewTextHelper.setEditText(beforeValue, "÷", edAmount);
                                ViewTextHelper.setCursorPosition(beforeValue, 1, edAmount);
                            }
                            calculate_history();
                        }
                    }

                }
            }
        });


        // = copies the result into the field as the amount and leaves the expression as it is.
        // Only digits and dots are kept, so an infinite result becomes empty and clears the field;
        // a result of 0 clears it too.
        btn_equal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String resultTxt = tv_result.getText().toString().trim().replaceAll("[^0-9.]", "");


                if (resultTxt.isEmpty()) {
                    edAmount.setText("");

                } else {
                    double resultValue = Double.parseDouble(resultTxt);
                    if (resultValue <= 0) {
                        edAmount.setText("");
                    } else {
                        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));

                        String calculateResult = df.format(resultValue);

                        edAmount.setText(calculateResult);
                        edAmount.setSelection(calculateResult.length());

                    }
                }
            }
        });

        // The clear icon and the keypad back key both delete one character through backSpace.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                backSpace();
            }
        });
        btn_Back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backSpace();
            }
        });


    }


    /**
     * Applies the green tints when tColor is "green", then loads data. In edit mode it wires the
     * three download buttons and fills the form through getTransaction; otherwise it shows the
     * next bill number. It writes to many views, so it has to run after they are looked up in
     * onCreate.
     */
    private void changeColor() {

        MyApplication.DA.getItemUnit(itemId);
        tv_rs.setText(MyApplication.currencySymbol.trim());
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

        if (tType.equals("edit")) {
            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without write access, the permission is requested with code 200 and nothing
                    // is downloaded on this tap.
                    if (!hasPermissions(InvoiceInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(InvoiceInOutActivity.this, PERMISSION, 200);
                    } else {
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
                        downloadImageThree(imageList.get(2));
                    }
                }
            });
            getTransaction();
        } else {
            try {
                // If the number cannot be read, billNo stays 0 and the bill field stays empty.
                billNo = MyApplication.DA.getBillNumber(MyApplication.business_id);
                edtBill.setText(String.valueOf(billNo));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Requests the microphone for the speech recognizer with code 100. onRequestPermissionsResult
     * builds a new recognizer when the permission is granted.
     */
    private void checkPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }

    /**
     * Opens a date picker at the date in cDate, or at today when cDate is empty or does not parse.
     * The chosen day and month are zero-padded; the picker's month is zero-based, so index 2
     * becomes "03". date becomes "yyyy-MM-dd", cDate gets the current time appended, and the label
     * shows "dd MMM, yyyy".
     */
    private void chooseDate() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();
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
                if (day1 < 10) {
                    InvoiceInOutActivity.this.d1 = String.valueOf(day1);
                    InvoiceInOutActivity.this.d1 = "0" + InvoiceInOutActivity.this.d1;
                } else {
                    InvoiceInOutActivity.this.d1 = String.valueOf(day1);
                }
                if ((month1 + 1) < 10) {
                    InvoiceInOutActivity.this.m1 = String.valueOf(month1 + 1);
                    InvoiceInOutActivity.this.m1 = "0" + InvoiceInOutActivity.this.m1;
                } else {
                    InvoiceInOutActivity.this.m1 = String.valueOf(month1 + 1);
                }

                InvoiceInOutActivity.this.date = year1 + "-" + InvoiceInOutActivity.this.m1 + "-" + InvoiceInOutActivity.this.d1;
                cDate = InvoiceInOutActivity.this.date.trim() + " " + InvoiceInOutActivity.this.time.trim();
                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", InvoiceInOutActivity.this.date));
                loadLanguage();
            }
        }, year, month, day);

        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        // Disable dates after calendar_limit
        DatePicker datePicker1 = datePickerDialog.getDatePicker();
        // The latest pickable day is now plus the "calender_limit" preference in milliseconds.
        // With the default of 0, that is today.
        long calendarLimit = SharedPreferenceClass.getLongValue("calender_limit", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        long maxDate = currentTimeMillis + calendarLimit;
        datePicker1.setMaxDate(maxDate);
        datePickerDialog.show();

    }

    /**
     * Finishes a save. It records the save time under "device_activity_date" and sets
     * MyApplication.isChanged. After migration the business data goes through businessAPI(true) on
     * the shared executor; before migration the invoice, stock, transactions and cash register are
     * pushed by the four send calls. showCorrectMark then receives trx_id, the saved row id, as
     * the id for the detail screen.
     */
    private void completeTrx(String vch_bill_number, String edAmount, String bil_bk_no, String trx_id, String date11, String today, String image_path, String s) {
        SharedPreferenceClass.setValue("device_activity_date", s);
        MyApplication.isChanged = true;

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


        showCorrectMark(0, vch_bill_number, trx_id);
    }

    /**
     * Copies a picked PDF into a DigiKhata folder, under Documents from API level R and at the
     * storage root below it. It copies in 1 KB chunks and replaces a file of the same name. It
     * then records the file with insertTransactionImages: the file URI as the local path, fileUrl
     * as the storage path, local as the note and fileName2 as the id. Any failure shows a toast
     * and records nothing.
     */
    private void copyPdfToFolder(Uri sourceUri, String fileName, int trx_id, String fileUrl, String local, String fileName2) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(sourceUri);
            File destinationDir;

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

            OutputStream outputStream = new FileOutputStream(destinationFile);

            byte[] buffer = new byte[1024];
            int length;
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
            Toast.makeText(InvoiceInOutActivity.this, "Error saving PDF", Toast.LENGTH_SHORT).show();
            String string = e.toString();
        }
    }

    /**
     * Closes the recording dialog if it is open and stops its one-second timer.
     */
    private void dismissRecordingDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Fetches the remote audio note into app-private storage as "DK_:<millis>", ending in ".m4a"
     * when the URL contains it and ".wav" otherwise. A progress bar replaces the download button
     * while it runs, and the success and failure dispatchers built with this activity finish the
     * job. Offline it only shows a toast; without a remote path it does nothing.
     */
    private void downloadAudio() {
        if (isOnline()) {
            if (audioStPath == null || audioStPath.isEmpty()) return;
            ivAudioDownload.setVisibility(View.GONE);
            pbAudio.setVisibility(View.VISIBLE);
            // Create or get a local file to store the downloaded audio
            String currentTimeMillis = ":" + System.currentTimeMillis();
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

    /**
     * Loads attachment 0 from its remote URL with Glide, shows it in the first slot, stores the
     * bitmap in imageList, saves a gallery copy through gallery_path and records that local path.
     * The file name is the text after the last "2F" (an encoded "/") before ".jpg", so
     * "...%2FStock%2Fabc.jpg?x" gives "abc". Offline, or without a URL, nothing is loaded.
     */
    private void downloadImageOne(ImageModel imgModel) {
        if (isOnline()) {
            String imageUrl = imgModel.getStorage_path();
            String id = imgModel.getId();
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
                                imageList.set(0, imgModel);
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

    /**
     * Same as downloadImageOne, for the third slot (index 2).
     */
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

    /**
     * Same as downloadImageOne, for the second slot (index 1).
     */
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

    /**
     * Asks before leaving an unsaved edit. Yes recycles the shared static bitmap, clears the
     * camera photo path and finishes; no only closes the dialog.
     */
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
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }


    /**
     * Splits the received invoice items into those found among the business's stored items,
     * compared by name ignoring case, and those not found. Found items take the received quantity,
     * total and price (when it is above 0) and join MyApplication.selectedItems. Unmatched items
     * are listed so a stock item can be created or picked for each. Every call rebuilds both
     * lists, so the add callbacks call it again after removing the handled item. With no stored
     * items at all, every received item is unmatched.
     */
    private void fetchInventoryInfo() {
        unMatchedItemCount = 0;
        lrMissing.setVisibility(View.GONE);
        linearUnmatchedItemsDetails.setVisibility(View.GONE);
        recyclerViewUnMatched.setVisibility(View.GONE);
        unMatchedItems = new ArrayList<>();
        matchedItems = new ArrayList<>();
        MyApplication.DA = DatabaseAssist.getInstance(this);
        arrayList = new ArrayList<>();
        arrayList = MyApplication.DA.getItems(MyApplication.business_id, "");
        if (arrayList != null && arrayList.size() > 0) {
            // A received name that equals several stored names is matched with each of them; the
            // name dedupe at the end keeps the first.
            for (int d = 0; d < itemsListReceived.size(); d++) {
                String ite_name = itemsListReceived.get(d).item_name;
                if (ite_name != null && ite_name.length() > 0) {
                    boolean selected = false;

                    for (int y = 0; y < arrayList.size(); y++) {
                        if (arrayList.get(y).getName().equalsIgnoreCase(ite_name)) {

                            try {
                                arrayList.get(y).setSelectedQty(itemsListReceived.get(d).item_quantity);
                                // A price of 0 or less keeps the stored rate.
                                if (itemsListReceived.get(d).item_price > 0) {
                                    arrayList.get(y).setRate(itemsListReceived.get(d).item_price);
                                }
                                arrayList.get(y).setTotalAmount(itemsListReceived.get(d).total_item_price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            matchedItems.add(arrayList.get(y));
                            selected = true;
                        }
                    }
                    if (!selected) {
                        unMatchedItemCount++;
                        unMatchedItems.add(itemsListReceived.get(d));
                    }
                }
            }
        } else {
            try {
                unMatchedItemCount = itemsListReceived.size();
                unMatchedItems.addAll(itemsListReceived);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (matchedItems.size() > 0) {
            for (int x = 0; x < matchedItems.size(); x++) {
                ItemModel items = matchedItems.get(x);
                // Matched items with a positive rate join the selection with their errors cleared.
                // Items with a rate of 0 are flagged with a rate error: in "in" mode they stay out
                // of the selection, and in other modes they join it flagged.
                if (tType.equals("in")) {
                    if (matchedItems.get(x).getRate() > 0) {
                        items.setSetRateError(false);
                        items.setSetError(false);
                        items.setSetMaxQtyError(false);
                        matchedItems.set(x, items);
                        MyApplication.selectedItems.add(items);
                    } else {
                        items.setSetRateError(true);
                        matchedItems.set(x, items);
                    }
                } else {
                    if (matchedItems.get(x).getRate() > 0) {
                        items.setSetRateError(false);
                        items.setSetError(false);
                        items.setSetMaxQtyError(false);
                        matchedItems.set(x, items);
                        MyApplication.selectedItems.add(items);
                    } else {
                        try {
                            items.setSetRateError(true);
                            items.setSetError(false);
                            items.setSetMaxQtyError(false);
                            MyApplication.selectedItems.add(items);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (unMatchedItemCount > 0) {
            unMatchedItems.size();
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            lrMissing.setVisibility(View.VISIBLE);
            recyclerViewUnMatched.setVisibility(View.VISIBLE);

            // Picking an unmatched row opens a sheet for it. differenceList offers only stored
            // items whose id is not already selected, so one stock item cannot be chosen twice.
            unMatchedItemsAdapter = new UnMatchedItemsAdapter(this, unMatchedItems, new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int position) {

                    try {
                        invoiceItem = unMatchedItems.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<ItemModel> differenceList = new ArrayList<>();

                    if (invoiceItem != null) {

                        try {
                            for (ItemModel itemA : arrayList) {
                                boolean found = false;
                                for (ItemModel itemB : MyApplication.selectedItems) {
                                    if (itemA.getId() != null && itemA.getId().equals(itemB.getId())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    differenceList.add(itemA);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    editableAddItemBottomSheet = new EditableAddItemBottomSheet(InvoiceInOutActivity.this, invoiceItem, tType, new EditableItemInterface() {

                        @Override
                        public void itemAdded(boolean itemWasAdded) {

                            // After a new item is created from the sheet, the first received item
                            // with the same name is removed and the lists are rebuilt. break stops
                            // the loop because the list has just changed.
                            if (invoiceItem != null && invoiceItem.item_name != null) {
                                for (int k = 0; k < itemsListReceived.size(); k++) {
                                    if (invoiceItem.item_name.equalsIgnoreCase(itemsListReceived.get(k).item_name)) {
                                        itemsListReceived.remove(k);
                                        try {
                                            adapter.notifyDataSetChanged();
                                            unMatchedItemsAdapter.notifyItemRemoved(k);
                                            unMatchedItemsAdapter.notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        fetchInventoryInfo();
                                        break;
                                    }
                                }

                            }
                            editableAddItemBottomSheet.dismiss();
                        }

                        @Override
                        public void selectExistingCliced() {
                            addItemToStock = new AddItemToStock(InvoiceInOutActivity.this, differenceList, invoiceItem, new ItemAddedCallback() {
                                @Override
                                public void itemAdded(boolean itemWasAdded) {

                                    if (itemWasAdded) {
                                        unMatchedItemCount = 0;
                                        unMatchedItems = new ArrayList<>();
                                        fetchInventoryInfo();
                                    }
                                }
                            }, new ExistingItemSelectedCallback() {
                                @Override
                                public void itemAdded(ItemModel selectedItem) {
                                    // The chosen stock item takes the invoice's sell price,
                                    // quantity and total. The quantity is parsed from the text of
                                    // item_quantity and stays 1 when that text is not a whole
                                    // number.
                                    selectedItem.setRate(invoiceItem.item_sell_price);
                                    int quantity = 1;
                                    try {
                                        quantity = Integer.parseInt(String.valueOf(invoiceItem.item_quantity));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    selectedItem.setQty(quantity);
                                    selectedItem.setSelectedQty(quantity);
                                    try {
                                        selectedItem.setsQty(String.valueOf(quantity));
                                        selectedItem.setTotalAmount(invoiceItem.total_item_price);
                                        selectedItem.setsPrice(String.valueOf(invoiceItem.item_sell_price));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    selectedItem.setSetRateError(false);
                                    selectedItem.setSetError(false);
                                    selectedItem.setSetMaxQtyError(false);
                                    MyApplication.selectedItems.add(selectedItem);

                                    if (invoiceItem != null && invoiceItem.item_name != null) {
                                        for (int k = 0; k < itemsListReceived.size(); k++) {
                                            if (invoiceItem.item_name.equalsIgnoreCase(itemsListReceived.get(k).item_name)) {
                                                itemsListReceived.remove(k);
                                                adapter.notifyDataSetChanged();
                                                fetchInventoryInfo();
                                                break;
                                            }
                                        }
                                    }
                                    if (unMatchedItems.size() == 0) {
                                        lrMissing.setVisibility(View.GONE);
                                        recyclerViewUnMatched.setVisibility(View.GONE);
                                        linearUnmatchedItemsDetails.setVisibility(View.GONE);
                                        recyclerViewUnMatched.setVisibility(View.GONE);
                                    }
                                    // Recounts the non-deleted selected items for the label: 3
                                    // gives "3" followed by the items string, and 1 gives the
                                    // one-item string. The selection list is then shown.
                                    itemNames = "";
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        itemCount = 0;
                                        for (int x = 0; x < MyApplication.selectedItems.size(); x++) {
                                            if (!MyApplication.selectedItems.get(x).isDeleted()) {
                                                itemCount = itemCount + 1;

                                            }
                                        }
                                        if (itemCount > 0) {
                                            if (itemCount > 1) {
                                                tvItemsName.setText(itemCount + getString(R.string.items));
                                            } else {
                                                tvItemsName.setText(R.string.one_item);
                                            }
                                            adapter = new SelectedItemsAdapter(InvoiceInOutActivity.this, MyApplication.selectedItems);
                                            recyclerView.setAdapter(adapter);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            linearItems.setVisibility(View.VISIBLE);
                                            linearItemsDetails.setVisibility(View.GONE);
                                        } else {
                                            tvItemsName.setText("Items");
                                            linearItems.setVisibility(View.GONE);
                                            linearItemsDetails.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        linearItems.setVisibility(View.GONE);
                                        linearItemsDetails.setVisibility(View.VISIBLE);
                                    }
                                    addItemToStock.dismiss();
                                }
                            });

                            addItemToStock.show(getSupportFragmentManager(), "addItemToStock");
                            editableAddItemBottomSheet.dismiss();
                        }
                    });
                    editableAddItemBottomSheet.show(getSupportFragmentManager(), "editableAddItemBottomSheet");
                }
            });
            recyclerViewUnMatched.setAdapter(unMatchedItemsAdapter);
        } else {
            lrMissing.setVisibility(View.GONE);
            linearUnmatchedItemsDetails.setVisibility(View.GONE);
        }

        // Drops repeated names, compared lower-cased and trimmed, keeping the first of each. Items
        // with a null name are dropped as well.
        try {
            if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
                try {
                    Set<String> seenNames = new HashSet<>();
                    List<ItemModel> uniqueSelectedList = new ArrayList<>();

                    for (ItemModel model : MyApplication.selectedItems) {
                        String name = model.getName();
                        if (name != null && seenNames.add(name.toLowerCase().trim())) {
                            uniqueSelectedList.add(model);
                        }
                    }

                    MyApplication.selectedItems.clear();
                    MyApplication.selectedItems.addAll(uniqueSelectedList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        linearItems.setVisibility(View.VISIBLE);
        // With no matches, the item panel is shown and onResume is called directly to refresh the
        // counts and the amount from the selection.
        if (matchedItems.size() > 0) {
            itemCount = matchedItems.size();
        } else {
            linearItemsDetails.setVisibility(View.VISIBLE);
            try {
                onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Selects the first party in clientsList whose name equals customerName ignoring case, passing
     * its switch id, path, number and type to partySelected. An empty list or no match leaves the
     * party unset.
     */
    private void findCustomer(String customerName) {

        try {
            if (!clientsList.isEmpty()) {

                for (int i = 0; i < clientsList.size(); i++) {
                    if (customerName.equalsIgnoreCase(clientsList.get(i).getName())) {
                        partySelected(customerName, clientsList.get(i).getSwitchId(), clientsList.get(i).getFbId(), clientsList.get(i).getNumber(), clientsList.get(i).getType());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void firstTransEventLog() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("number", MyApplication.phone_without_plus);
        params.putString("date_time", current_date_time());
        mFirebaseAnalytics.logEvent("first_trans", params);
    }

    /**
     * Splits a count into /60 and %60 as two-digit fields. The recording timer passes seconds, so
     * 75 shows "01:15".
     */
    private String formatTime(int hourMinuteClock) {
        int hour = hourMinuteClock / 60;
        int minute = hourMinuteClock % 60;
        return String.format("%02d:%02d", Integer.valueOf(hour), Integer.valueOf(minute));
    }

    private String gallery_path(Bitmap icons, String img_name) throws IOException {
        String Imageurl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String downloadPath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            ContentResolver resolver = getContentResolver();

            Uri picCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

// Add a specific media item.
            ContentValues picDetail = ViewUtils.createContentValues(MediaStore.MediaColumns.DISPLAY_NAME, img_name, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            picDetail.put(MediaStore.MediaColumns.RELATIVE_PATH, downloadPath);

// Keeps a handle to the new image's URI in case we need to modify it
// later.
            Uri uri = resolver.insert(picCollection, picDetail);
            if (uri != null) {
                OutputStream fos = getContentResolver().openOutputStream(uri);
                icons.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                String realPath = getRealPathFromURI(uri);
                if (realPath != null && !realPath.isEmpty()) {
                    Imageurl = !realPath.contains("file") ? "file://" + realPath : realPath;
                    MediaScannerConnection.scanFile(this, new String[]{realPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });
                } else {
                    Imageurl = "";
                }
            } else {
                Imageurl = "";
            }
        } else {
            StringBuilder myDir = new StringBuilder();
            ViewUtils.appendExternalStorageDir(myDir);
            myDir.append(File.separator).append("Digi Khata");
            File file = new File(myDir.toString());
            if (!file.exists()) {
                file.mkdir();
            }
            img_name = img_name + ".jpg";
            file = new File(myDir.toString(), img_name);
            if (file.exists()) {
                file.delete();
            }

            Imageurl = Uri.fromFile(file).toString();
            MediaScannerConnection.scanFile(this, new String[]{com.eldetec.digikhata.activity.StaffBook.ViewUtils.saveBitmap(icons, Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file), file)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Objects.toString(uri);
                }
            });
        }


        return Imageurl;
    }

    /**
     * Decodes the image at imageUri, scales it with scaleDown to 1024 into the shared static
     * bitmap, and adds it to imageList. If scaling throws, the unscaled bitmap is added instead. A
     * URI that cannot be decoded adds nothing.
     */
    private void getBitmapFromUri(Uri imageUri) {
        Bitmap bitmapOld = null;
        if (imageUri != null) {
            try {
                bitmapOld = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (bitmapOld != null) {
                bitmap = scaleDown(bitmapOld, 1024, Uri.parse(getRealPathFromURI(imageUri)), true);
                if (bitmap != null) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setBitmap(bitmap);
                    imageList.add(imageModel);
                }
            }
        } catch (Exception e) {
            ImageModel imageModel = new ImageModel();
            imageModel.setBitmap(bitmapOld);
            imageList.add(imageModel);
        }
    }

    /**
     * Fills the form in edit mode from the invoice row tId: amount, note and bill number, date and
     * time, party or paid state, tax, advance, discount, the tax-included box and the payment
     * mode. It then reloads the selected items by fbId, the attachments and the audio note, and
     * shows them. Tax, advance and discount columns that cannot be read count as 0.
     */
    private void getTransaction() {
        Cursor c = MyApplication.DA.getInvoiceDetail(tId);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                double amount = c.getDouble(c.getColumnIndexOrThrow("amount"));
                String transDetails = c.getString(c.getColumnIndexOrThrow("details"));
                fbId = c.getString(c.getColumnIndexOrThrow("fbId"));
                cDate = c.getString(c.getColumnIndexOrThrow("entryDate"));
                localPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                created_at = c.getString(c.getColumnIndexOrThrow("created_at"));

                prePartyId = c.getString(c.getColumnIndexOrThrow("customer_id"));
                this.partyId = c.getString(c.getColumnIndexOrThrow("customer_id"));

                partyTrxId = c.getString(c.getColumnIndexOrThrow("tId"));
                billNo = c.getInt(c.getColumnIndexOrThrow("bill"));

                // A stored party marks the invoice unpaid and shows the party row. Without one, a
                // local path containing "CashRegister" marks it paid.
                if (prePartyId != null && !prePartyId.isEmpty()) {
                    String pName = MyApplication.DA.getClientName(prePartyId);
                    partyPhone = MyApplication.DA.getClientPhone(prePartyId);
                    partyFbId = prePartyFbId = MyApplication.DA.getClientFbId(prePartyId);
                    tvParty.setText(pName);
                    ivClear.setVisibility(View.VISIBLE);
                    isPreviouslyUnPaid = true;
                    unPaid = true;

                    btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
                    rlClient.setVisibility(View.VISIBLE);
                    rlCustomer.setVisibility(View.GONE);
                } else if (localPath != null && localPath.contains("CashRegister")) {
                    isPreviouslyPaid = true;
                    paid = true;
                    btnPaid.setBackground(getDrawable(R.drawable.bg_red_left_12dp));
                }

                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);

                String formatString = "##.##";
                DecimalFormat formatter = new DecimalFormat(formatString, new DecimalFormatSymbols(Locale.US));
                String formattedString = formatter.format(amount);

                // The amount is written before tax, advance and payment mode because edAmount's
                // watcher clears the advance and unchecks the payment buttons on every change.
                // Writing those afterwards keeps the stored values.
                edAmount.setText(formattedString);
                tv_history.setText(formattedString);
                tv_result.setText(formattedString);
                topText(amount);

                edAmount.setSelection(edAmount.getText().toString().trim().length());

                if (transDetails != null && !transDetails.isEmpty()) {

                    // Notes are stored as "<note>_bill_<number>". "Rice order_bill_42" fills the
                    // note "Rice order" and the bill "42"; "_bill_42" fills only the bill. Text
                    // without the marker is all note, and the header takes the bill column.
                    if (transDetails.contains("_bill_")) {
                        if (transDetails.startsWith("_bill_")) {
                            edtBill.setText(transDetails.replace("_bill_", ""));
                            txtView.setText(getString(R.string.bill_num) + transDetails.replace("_bill_", ""));
                        } else {
                            try {
                                String[] array = transDetails.split("_bill_");
                                etNote.setText(array[0]);
                                edtBill.setText(array[array.length - 1]);
                                txtView.setText(getString(R.string.bill_num) + array[array.length - 1]);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        txtView.setText(getString(R.string.bill_num) + String.valueOf(billNo));
                        etNote.setText(transDetails);
                    }
                }

                if (transDetails != null && !transDetails.isEmpty()) {
                    tvAddDetails.setVisibility(View.GONE);
                    rlNotes.setVisibility(View.VISIBLE);
                }
                String dateTime;
                // cDate is expected as "yyyy-MM-dd HH:mm:ss": the part before the space becomes
                // date and the part after it becomes time.
                if (cDate != null) {
                    dateTime = cDate;
                    String[] dateTimeArray = dateTime.split(" ");
                    if (dateTimeArray.length > 1) {
                        date = dateTimeArray[0];
                        time = dateTimeArray[1];
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }

                try {
                    tax = c.getDouble(c.getColumnIndexOrThrow("tax"));
                } catch (Exception e) {
                    tax = 0;
                }

                try {
                    advance = c.getDouble(c.getColumnIndexOrThrow("advance"));
                } catch (Exception e) {
                    advance = 0;
                }

                try {
                    discount = c.getDouble(c.getColumnIndexOrThrow("discount"));
                } catch (Exception e) {
                    discount = 0;
                }

                // Only positive values are prefilled. The US number format inserts thousands
                // commas and keeps up to three decimals, so the commas are stripped to leave a
                // plain number: 1234.5 goes to "1,234.5" and then "1234.5". The discount keeps the
                // two decimals its field takes (6.757 shows as 6.76).
                if (tax > 0) {
                    edtTax.setText(NumberFormat.getNumberInstance(Locale.US).format(tax).replaceAll(",", ""));
                }

                if (advance > 0) {
                    edtAdvance.setText(NumberFormat.getNumberInstance(Locale.US).format(advance).replaceAll(",", ""));
                }

                if (discount > 0) {
                    edtDisc.setText(new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)).format(discount));
                }

                try {
                    // An is_paid value above 0 ticks the checkbox, whose state saveNew stores as
                    // tax included.
                    boolean isChecked = c.getInt(c.getColumnIndexOrThrow("is_paid")) > 0;
                    checkbox.setChecked(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // payment_mode 1, 2 and 3 select unpaid, cash and online and re-enable save;
                    // cash and online also show the advance row. Any other value leaves no mode
                    // chosen.
                    int paymentMode = c.getInt(c.getColumnIndexOrThrow("payment_mode"));
                    if (paymentMode == 1) {
                        rbUnpaid.setChecked(true);
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                    } else if (paymentMode == 2) {
                        rbCash.setChecked(true);
                        linearAdvance.setVisibility(View.VISIBLE);
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                    } else if (paymentMode == 3) {
                        rbOnline.setChecked(true);
                        linearAdvance.setVisibility(View.VISIBLE);
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            calculateDueBalance();

            linearBottom.setVisibility(View.VISIBLE);

            try {
                // An empty local path is passed as null to the image and audio lookups.
                if (localPath == null || localPath.isEmpty()) {
                    localPath = null;
                }
                imageList = MyApplication.DA.getImages(fbId, localPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (localPath == null || localPath.isEmpty()) {
                    localPath = null;
                }
                Cursor cursor = MyApplication.DA.getAudioNote(fbId, localPath);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                            String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                            String imageId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                            if (local_path == null) {
                                local_path = "";
                            }
                            if (storage_path == null) {
                                storage_path = "";
                            }
                            if (local_path.isEmpty() && storage_path.isEmpty()) {
                                continue;
                            }

                            // Across the rows, the last one whose remote path contains ".wav" or
                            // ".m4a" supplies the remote audio, and the last one whose local path
                            // does (ignoring case) supplies the local file. Both set audioId.
                            if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                                this.audioStPath = storage_path;
                                audioId = imageId;
                            }
                            if (local_path.toLowerCase().contains(".wav") || local_path.toLowerCase().contains(".m4a")) {
                                this.audioFilePath = local_path;
                                audioId = imageId;
                            }
                        }
                    }
                    cursor.close();
                }
                // A local file shows the player. A remote copy alone shows the player with play
                // hidden and the download button visible. With neither, the player is hidden.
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
        c.close();
    }

    private void history_visibility() {
        if (rl_history.getVisibility() != View.VISIBLE) {
            rl_history.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the audio row by audioId and remote path. When a row was removed, the invoice's
     * image count is updated and the player is reset; otherwise a toast reports the failure. The
     * dialog closes either way.
     */
    private void onAudioDeleteConfirm(Dialog dialog, View view) {
        try {
            int res = MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath);
            if (res > 0) {
                MyApplication.DA.updateImageCount(tId, "Invoice");
                resetVariables();
            } else {
                Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void onAudioDeleteCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Records the downloaded file's URI as the audio row's local path and as audioFilePath, then
     * replaces the download button with play.
     */
    private void onAudioDownloadSuccess(File file, FileDownloadTask.TaskSnapshot taskSnapshot) {
        String localPath = Uri.fromFile(file).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioFilePath = localPath;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    /**
     * Restores the download button and shows the error message.
     */
    private void onAudioDownloadFailure(Exception e) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(InvoiceInOutActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks a PDF as downloaded in both lists and stores the local path returned by
     * BusinessUtils.setModelPdfDetails. imageIndex is -1 when the model is not in imageList.
     */
    private void onPdfDownloadSuccess(File file, ImageModel model, String storagePath, int currentModelPosition, int imageIndex, String productId, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Uri fileUri = Uri.fromFile(file);
        String localPath = BusinessUtils.setModelPdfDetails(fileUri, model, fileUri, storagePath, false);
        model.setDownloaded(true);
        attachmentList.set(currentModelPosition, model);
        attachmentAdapter.notifyItemChanged(currentModelPosition);
        if (imageIndex > -1) imageList.set(imageIndex, model);
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(productId, localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the downloading flag so the adapter offers the download again.
     */
    private void onPdfDownloadFailure(ImageModel model, int currentModelPosition, int imageIndex, Exception e) {
        model.setDownloading(false);
        model.setDownloaded(false);
        attachmentList.set(currentModelPosition, model);
        attachmentAdapter.notifyItemChanged(currentModelPosition);
        if (imageIndex > -1) {
            imageList.set(imageIndex, model);
        }
    }

    /**
     * Removes an attachment chosen in the list. The same entry is found in imageList by id,
     * because the attachment list can skip entries and its positions need not match. In edit mode
     * a stored entry is removed from the database first, and from the lists only when a row was
     * deleted; its remote file is also deleted when online. Entries without an id are simply
     * removed.
     */
    private void onMediaDeleteConfirm(ImageModel model, int currentModelPosition, Dialog dialog, View view) {
        try {
            String imageId = model.getId();
            int imageIndex = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String refImageId = imageList.get(i).getId();
                if (refImageId != null && refImageId.equals(imageId)) {
                    imageIndex = i;
                    break;
                }
            }
            if (tType.equals("edit")) {
                if (imageId != null && !imageId.isEmpty()) {
                    String storage_path = model.getStorage_path();
                    String fb_id = model.getFb_id();
                    int res = MyApplication.DA.deleteTransactionImagesPath(imageId, storage_path);
                    if (res > 0) {
                        attachmentList.remove(currentModelPosition);
                        attachmentAdapter.notifyItemRemoved(currentModelPosition);
                        if (imageIndex > -1) imageList.remove(imageIndex);
                        if (isOnline()) {
                            removeImageFromFirebaseStorage(imageId, storage_path, fb_id);
                        }
                    } else {
                        Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    attachmentList.remove(currentModelPosition);
                    attachmentAdapter.notifyItemRemoved(currentModelPosition);
                    if (imageIndex > -1) imageList.remove(imageIndex);
                }
            } else {
                attachmentList.remove(currentModelPosition);
                attachmentAdapter.notifyItemRemoved(currentModelPosition);
                if (imageIndex > -1) imageList.remove(imageIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    public static void onMediaDeleteClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Snapshots the date, date label and expression, then starts recording when the microphone and
     * storage are granted. Otherwise it requests both with code 203, and
     * onRequestPermissionsResult starts recording once they are granted.
     */
    private void onRecordClick(View view) {
        selected_date = cDate;
        formatted_date = ViewUtils.getTrimmedText(txtDate);
        history_string = ViewUtils.getTrimmedText(tv_history);

        if (!ParentClass.hasPermissions(InvoiceInOutActivity.this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(InvoiceInOutActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
        } else {
            startRecording();
        }
    }

    /**
     * A note on an edited invoice may be stored, so deleting it asks first; on a new bill the
     * recording is simply discarded.
     */
    private void onDeleteClick(View view) {
        if (tType.equals("edit")) {
            audioDeleteDialog();
        } else {
            resetVariables();
        }
    }

    /**
     * Adds picked images while fewer than three attachments exist, so picking three with two
     * already present adds only the first. It then redraws the attachments, writes back the date,
     * label and expression snapshotted before the picker, and re-evaluates the expression.
     */
    private void onImagesPicked(List<Uri> list) {
        if (!list.isEmpty()) {
            int ListSize = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (imageList.size() < 3) {
                    getBitmapFromUri(list.get(i));
                }
            }
        }
        showSavedImages();

        saved = false;
        cDate = selected_date;
        txtDate.setText(formatted_date);
        tv_history.setText(history_string);
        calculate_history();
    }

    /**
     * Accepts a picked PDF of at most 2,099,999 bytes and adds it as a "pdf" attachment while
     * fewer than three exist. Larger files get a toast, and a cancelled picker shows "No PDF
     * selected".
     */
    private void onPdfPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent1 = result.getData();
            if (intent1 != null) {
                Uri uri = intent1.getData();

                if (uri != null) {
                    String uriString = uri.toString();
                    DisplayNameAndSize displayNameAndSize = getFileNameAndSize(uri);
                    String displayName = displayNameAndSize.getName();
                    long size = displayNameAndSize.getSize();

                    if (size > 2099999) {
                        Toast.makeText(InvoiceInOutActivity.this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        if (imageList.size() < 3) {
                            ImageModel imageModel = new ImageModel();
                            imageModel.setPdfUir(uri);
                            imageModel.setFileName(displayNameAndSize.getName());
                            imageModel.setFileType("pdf");
                            imageList.add(imageModel);
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(InvoiceInOutActivity.this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unpaid clears the advance, which recalculates the due, hides the advance row and enables
     * save.
     */
    private void onUnpaidClick(View view) {
        rbUnpaid.setChecked(true);
        rbCash.setChecked(false);
        rbOnline.setChecked(false);
        edtAdvance.setText("");
        paid = false;
        calculateDueBalance();
        linearAdvance.setVisibility(View.GONE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    /**
     * Cash marks the bill paid and pre-fills the advance with the full payable, so the due starts
     * at 0.
     */
    private void onCashClick(View view) {
        rbUnpaid.setChecked(false);
        rbCash.setChecked(true);
        rbOnline.setChecked(false);
        paid = true;
        calculateAdvance();
        calculateDueBalance();
        linearAdvance.setVisibility(View.VISIBLE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    /**
     * Online pre-fills the advance like cash but leaves paid false. Without a party the invoice is
     * therefore not filed in the cash register; with one, saveNew still writes the party's payment
     * entry.
     */
    private void onOnlineClick(View view) {
        rbUnpaid.setChecked(false);
        rbCash.setChecked(false);
        rbOnline.setChecked(true);
        paid = false;
        calculateAdvance();
        calculateDueBalance();
        linearAdvance.setVisibility(View.VISIBLE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    private void onPlayPauseClick(View view) {
        togglePlayPause();
    }


    private void onDownloadClick(View view) {
        downloadAudio();
    }

    private void onPositiveClick(View view) {
        positive();
    }

    // Input filter: up to two integer digits and two decimals
    private static CharSequence filterTwoDigitAmount(CharSequence source, int start, int end, Spanned dest, int dstart,
                                                     int dend) {

        // Builds the text the edit would produce and keeps the edit only when that text is up to
        // two digits with an optional point and up to two decimals; returning "" drops the edit.
        // "99.99" passes, while "100" and "1.234" do not.
        String temp = dest.subSequence(0, dstart) + source.toString()
                + dest.subSequence(dend, dest.length());

        if (temp.matches("^\\d{0,2}(\\.\\d{0,2})?$")) {
            return null; }
        return "";

    }
    // Input filter: up to five integer digits and two decimals
    private static CharSequence filterFiveDigitAmount(CharSequence source, int start, int end, Spanned dest, int dstart,
                                                      int dend) {

        // Same check with up to five integer digits: "12345.67" passes and "123456" does not.
        String temp = dest.subSequence(0, dstart) + source.toString()
                + dest.subSequence(dend, dest.length());

        if (temp.matches("^\\d{0,5}(\\.\\d{0,2})?$")) {
            return null; }
        return "";

    }
    /**
     * The three focus handlers hide the keypad when their field gains focus.
     */
    private void hideCalculatorOnAmountFocus(View view1, boolean hasfocus) {
        if (hasfocus) {
            linear_calculator.setVisibility(View.GONE);
        }
    }
    private void hideCalculatorOnPartyFocus(View view1, boolean hasfocus) {
        if (hasfocus)
        {
            linear_calculator.setVisibility(View.GONE);
        }
    }

    private void hideCalculatorOnNumberFocus(View view1, boolean hasfocus) {
        if (hasfocus)
        {
            linear_calculator.setVisibility(View.GONE);
        }
    }
    /**
     * Orders contacts by lower-cased name, so "apple" comes before "Banana".
     */
    private static int compareModelNames(ContactsModel c1, ContactsModel c2)
    {
        return (c1.getName().toLowerCase()).compareTo(c2.getName().toLowerCase());
    }

    /**
     * Shows the clear icon and the keyboard when the search field gains focus.
     */
    private void onSearchFocusChange(ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm);
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the search, moves focus to the hidden etInvisible field so the keyboard can be closed
     * against its window, and resets the add label.
     */
    private void onClearSearchClick(EditText etSearch, EditText etInvisible, TextView tvAddNew, ImageView ivClear, View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etInvisible.requestFocus();
        tvAddNew.setText(getString(R.string.add_new_customer));
        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the party list to phone contacts and shows the number row, so the search text now
     * filters contacts. isAddNewClicked stops holdNumberLayout from hiding the row again.
     */
    private void onAddNewClick(RecyclerView rvParties, EditText etSearch, View view) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        rvParties.setAdapter(partySelectionAdapter);
        ViewUtils.applyFilterToText(etSearch, partySelectionAdapter.getFilter());
    }

    /**
     * Confirms a typed party. A name is required. A number is stored as "<code>-<number>" after
     * remove92, or as typed when remove92 returns nothing. The empty id makes partySelected treat
     * it as a new party.
     */
    private void onContinueClick(EditText etSearch, EditText etNumber, View view) {
        String name = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etSearch);
        String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
        String code = tvCode.getText().toString();
        if (!name.isEmpty()) {
            if (!number.isEmpty()) {
                String localNumber = remove92(number);
                if (localNumber != null && !localNumber.isEmpty()) {
                    number = android.support.v4.media.StringJoins.concat(code, "-", localNumber);
                }
            }
            partySelected(name, "", "", number, 0);
        } else {
            etSearch.setError("Name required!");
        }
    }

    /**
     * Loads the country code list on first use, then opens the picker.
     */
    private void onCountryCodeClick(View view) {
        if (listt.size() == 0) {
            listt = countryCodeList();
        }
        promptCurrencyDialog();
    }

    /**
     * Discards the recording: stops and releases the recorder, forgets the file and clears
     * isNewAudio.
     */
    private void onCancelRecordingClick(View view) {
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
        dismissRecordingDialog();
    }

    /**
     * Keeps the recording: stopRecording marks it as new and shows the player.
     */
    private void onStopRecordingClick(View view) {
        stopRecording();
        dismissRecordingDialog();
    }

    /**
     * Resets the button and progress and releases the player. Setting player to null makes the
     * next play tap start over.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    /**
     * Stops the playback animation and shows the play icon.
     */
    private void stopPlaybackAnimation(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    /**
     * M− stores the current result as a memory entry (negative in AllDatalist), subtracts it from
     * sum, and shows "Mr = sum" in place of the save button. Example: sum 0 and result 50 give
     * −50, and a following M+ of 30 gives −20. list is then collapsed to the single total so
     * positive can re-sum it. A result is ignored when it is empty or the field has 15 or more
     * characters. The field and expression are cleared.
     */
    private void negative() {

        rl_history.setVisibility(View.GONE);

        if (tv_result.getText().length() == 0 || edAmount.getText().length() >= 15) {

        }
        else {
            list.add(Double.valueOf(Double.parseDouble(tv_result.getText().toString())));

            minuslist.add(tv_history.getText().toString());

            AllDatalist.add(Double.valueOf(-Double.parseDouble(tv_result.getText().toString())));
        }

        // The memory log is redrawn in full from AllDatalist and minuslist, which grow together.
        int sizee=AllDatalist.size();
        array.setText("");
        for ( i = 0; i < sizee  ; i++) {

            array.append(String.valueOf("(M) "+minuslist.get(i)) + "="+String.valueOf(AllDatalist.get(i)) + "\n");
        }
        if (!tv_result.getText().toString().isEmpty() && edAmount.getText().length() < 15) {
            sub = Double.parseDouble(tv_result.getText().toString());
        }

        sum = sum - sub;
        if(list.size()>0)
        {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");

            DecimalFormat df_amount = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));

            String formated_amount = df_amount.format(sum);
            buttql.setText(String.valueOf("Mr = "+formated_amount));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            list.clear();
            list.add(sum);
            sub=0;
        }
        else
        {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        edAmount.setText("");
        tv_history.setText("");

    }

    /**
     * Opens party selection, listing stored parties. Phone contacts are read once into phoneList
     * and sorted by name for Add New. Continue is enabled only when a name is typed and the number
     * is empty or at least 6 characters, so "12345" keeps it disabled.
     */
    private void partyDialog() {
        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }
        Collections.sort(phoneList, InvoiceInOutActivity::compareModelNames);

        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch, etNumber, etInvisible;
        Button btnContinue;
        RecyclerView rvParties;
        etSearch = partyDialog.findViewById(R.id.etSearch);
        etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        // rlAddNew, rlNumber, ivFlag and tvCode now point at this dialog's views;
        // holdNumberLayout, onContinueClick and currencySelected use them.
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        etNumber = partyDialog.findViewById(R.id.etNumber);
        btnContinue = partyDialog.findViewById(R.id.btnContinue);
        rvParties = partyDialog.findViewById(R.id.recyclerView);
        SharedPreferenceClass.getValue("language","");

        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        rvParties.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        rvParties.setAdapter(partySelectionAdapter);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) InvoiceInOutActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The number length matters only once a name is present.
                if(!StaffBookUtils.isBlank(etSearch)){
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
            public void afterTextChanged(Editable editable) {

            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each change to the name filters the list and relabels the add row "Add 'name' ". An
            // empty name disables continue.
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                partySelectionAdapter.getFilter().filter(s);
                String num = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.ScreenHelpers.showAppended(new StringBuilder().append(getString(R.string.add)).append(" '").append((Object) s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    if (num.length() == 0 || num.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onSearchFocusChange(ivClear, etSearch, view, b);
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClearSearchClick(etSearch, etInvisible, tvAddNew, ivClear, view);
            }
        });
        rlAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddNewClick(rvParties, etSearch, view);
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContinueClick(etSearch, etNumber, view);
            }
        });
        rlCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCountryCodeClick(view);
            }
        });
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    /**
     * Removes attachment 0 after confirmation. In edit mode a stored entry is deleted from the
     * database first and stays when no row was deleted; unsaved entries are simply removed. The
     * remaining attachments shift down one place.
     */
    private void picOneDeleteDialog() {
        final Dialog dialog = new Dialog(InvoiceInOutActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnDeleteComment = dialog.findViewById(R.id.btnYes);
        TextView btnNoDeleteComment = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);
        btnDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(tType.equals("edit")){
                        String imgId = imageList.get(0).getId();
                        if(imgId!=null && !imgId.isEmpty()) {
                            String path = imageList.get(0).getStorage_path();
                            imageList.get(0).getFb_id();
                            int delete_status = MyApplication.DA.deleteTransactionImagesPath(imgId, path);
                            if (delete_status > 0) {
                                imageList.remove(0);
                                showSavedImages();

                                isOnline();
                            } else {
                                Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            imageList.remove(0);
                            showSavedImages();
                        }
                    }else {
                        imageList.remove(0);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnNoDeleteComment.setOnClickListener(new View.OnClickListener() {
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
     * Same as picOneDeleteDialog, for index 2.
     */
    private void picThreeDeleteDialog() {
        final Dialog dialog = new Dialog(InvoiceInOutActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnDeleteComment = dialog.findViewById(R.id.btnYes);
        TextView btnNoDeleteComment = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);
        btnDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(tType.equals("edit")){
                        String imgId = imageList.get(2).getId();
                        if(imgId!=null && !imgId.isEmpty()) {
                            String path = imageList.get(2).getStorage_path();
                            imageList.get(2).getFb_id();
                            int delete_status = MyApplication.DA.deleteTransactionImagesPath(imgId, path);
                            if (delete_status > 0) {
                                imageList.remove(2);
                                showSavedImages();
                                isOnline();
                            } else {
                                Toast.makeText(InvoiceInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            imageList.remove(2);
                            showSavedImages();
                        }
                    }else {
                        imageList.remove(2);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnNoDeleteComment.setOnClickListener(new View.OnClickListener() {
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
     * Same as picOneDeleteDialog, for index 1.
     */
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
                    String id = imageList.get(1).getId();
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

    /**
     * Deletes a stored attachment's remote file. Before migration it also sets "deleted" to true
     * at Users/<phone>/Business/<dateId> in the realtime database. The file name is the text after
     * the last "2F" before ".jpg", plus ".jpg", and the file is removed from
     * Images/<phone>/Stock/. On success, or on a failure whose message contains "not exist", the
     * local stock image row is deleted too. Without a phone number or URL nothing happens.
     */
    private void removeImageFromFirebaseStorage(String imageId, String storageUrl, String dateId) {
        String phone = MyApplication.phone_without_plus;

        if (phone != null && !phone.isEmpty()) {
            if (storageUrl != null && !storageUrl.isEmpty()) {

                if (dateId != null && !dateId.isEmpty()) {
                    if (!SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        DatabaseReference usersUID = FirebaseDatabase.getInstance().
                                getReference("Users");
                        usersUID.child(phone).child("Business")
                                .child(dateId).child("deleted").setValue(true);
                    }

                }

                // The file name is the last encoded path segment of the download URL
                String[] paths = storageUrl.split(".jpg")[0].split("2F");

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

                if (trxId != null && !trxId.isEmpty()) {
                    DatabaseReference usersUID = FirebaseDatabase.getInstance().
                            getReference("Users");
                    usersUID.child(phone).child("Business")
                            .child(trxId).child("deleted").setValue(true);
                }

                // The file name is the last encoded path segment of the download URL
                String[] paths = storageUrl.split(".jpg")[0].split("2F");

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

    /**
     * Clears the audio note: hides the player, releases the player and recorder, stops progress
     * updates and forgets the file path. progressHandler is replaced by a new Handler after its
     * callbacks are removed.
     */
    private void resetVariables() {

        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);

        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.release();
        }
        if (recorder != null) {
            recorder.release();
        }

        progressHandler.removeCallbacks(progressRunnable);

        player = null;
        recorder = null;

        audioFilePath = null;
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }


    /**
     * M+ adds the current result to memory, sets sum to the total of list, and shows "Mr = sum" in
     * place of the save button. Example: list [20] and result 30 give 50. A result is ignored when
     * it is empty or the field has 15 or more characters. The field and expression are cleared.
     */
    private void positive() {
        rl_history.setVisibility(View.GONE);
        int allarraysize;

        if (tv_result.getText().length() != 0)
            if (edAmount.getText().length() < 15) {
                list.add(Double.valueOf(tv_result.getText().toString()));
                minuslist.add(tv_history.getText().toString());
                AllDatalist.add(Double.valueOf(tv_result.getText().toString()));
            }
        allarraysize = AllDatalist.size();

        array.setText("");

        for (int i = 0; i < allarraysize; i++) {

            array.append(String.valueOf("(M) " + minuslist.get(i)) + "=" + String.valueOf(AllDatalist.get(i)) + "\n");
        }

        {
            sum = 0;

            for (i = 0; i < list.size(); i++) {

                sum = sum + list.get(i);

            }

            if (list.size() > 0) {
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
                            String fb_id = cashRegister.child(key).child("Images").
                                    push().getKey();
                            if (fb_id != null && !fb_id.isEmpty()) {
                                String storage_path = key + "/Images/" + fb_id;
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
                            direct.mkdir();
                        }
                        File filePath = new File(IMAGE_DIR, IMAGE_NAME + ".jpg");
                        if (filePath.exists()) {
                            filePath.delete();
                        }

                        try {
                            String file_path = Uri.fromFile(filePath).toString();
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

    /**
     * Stores new attachments below API level R. Entries that already have an id are skipped, so an
     * edit saves only the added ones. Each new entry gets an id (an offline id after migration,
     * otherwise a pushed key) and the storage path key + "/Images/" + id. PDFs are copied by
     * copyPdfToFolder. Images are written as <external>/Digi Khata/<millis>.jpg at full quality
     * after their row is inserted; an insert result of -1 shows "Image i not saved!".
     */
    private void saveImagesPath(int trxid, String key, String photoNote, DatabaseReference stocks_ref) {
        if (imageList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(stringBuilder);
            String IMAGE_DIR = stringBuilder + File.separator + "Digi Khata";

            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id == null || id.isEmpty()) {
                    String fb_id;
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


    /**
     * Saves a new invoice or, when editing, updates the existing one together with its party
     * transactions, cash entries, stock rows, images and audio.
     */
    private void saveNew(String amount){
        try {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE));
            // Hides the keyboard. With nothing focused, the NullPointerException is caught.
            imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException e) {e.printStackTrace();}
        try {
            // Strips currency and grouping marks, keeping only digits and dots.
            amount = amount.replaceAll("[^0-9.]", "");
        } catch (Exception e) {e.printStackTrace();}

        String trxAmount = amount,invoiceAmount = amount;
        // With items selected, their total is the invoice amount. The US format groups thousands
        // and keeps up to three decimals before the marks are stripped: 2500.1256 gives
        // "2,500.126" and then "2500.126".
        if (itemTotal>0){
            invoiceAmount = NumberFormat.getInstance(Locale.US).format(itemTotal).replaceAll("[^0-9.]", "");
        }
        double opd = Double.parseDouble(invoiceAmount),itemDisc = 0;
        double advance = 0,taxes = 0,discs = 0,total = 0;

        try {
            if (!amount.isEmpty() && (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) ) {
                DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business");
                String note = etNote.getText().toString().trim();

                // The bill number rides in the note as "_bill_<n>", which getTransaction splits
                // off; "Rice" with bill 42 is stored as "Rice_bill_42". The field takes precedence
                // over billNo.
                if (!edtBill.getText().toString().trim().isEmpty()){
                    note += "_bill_"+edtBill.getText().toString().trim();
                }else if (billNo > 0){
                    note += "_bill_"+billNo;
                }

                // fields that are empty or not a number stay 0
                try {
                    taxes = Double.parseDouble(edtTax.getText().toString().trim());
                } catch (Exception e) {}

                try {
                    advance = Double.parseDouble(edtAdvance.getText().toString().trim());
                } catch (Exception e) {}

                try {
                    discs = Double.parseDouble(edtDisc.getText().toString().trim());
                } catch (Exception e) {}

                // The discount is a percentage of opd, the invoice amount, but the total starts
                // from the typed amount. Example: 1000 typed, 10% and 50 tax give 1000 + 50 − 100
                // = 950, which is written without grouping as amountToWrite.
                if (discs>0){
                    itemDisc = opd*discs/100;
                }

                total = Double.parseDouble(amount)+taxes-itemDisc;
                String amountToWrite = NumberFormat.getInstance(Locale.US).format(total)
                        .replaceAll("[^0-9.]", "");

                boolean taxIncluded = checkbox.isChecked();

                // 1 = unpaid, 2 = cash, 3 = online, 0 = none selected
                int paymentType = 0;
                if (rbUnpaid.isChecked()){
                    paymentType = 1;
                }else if (rbCash.isChecked()){
                    paymentType = 2;
                }else if (rbOnline.isChecked()){
                    paymentType = 3;
                }

                if (cDate == null || cDate.isEmpty()){
                    cDate = date.trim() +" "+ time.trim();
                }

                // The rows written below take this change time.
                date_time = current_date_time();

                if (tType.equals("edit")){
                    String trxListFbId = null,cashFbId = null,trFbId = null;
                    String key = null;
                    try {
                        // Entries made from this invoice earlier are deleted before new ones are
                        // written, but only when the invoice had a local path.
                        if (this.localPath != null && !this.localPath.isEmpty()) {
                            MyApplication.DA.deleteCashAndPartyEntryFromInvoice(fbId, date_time);
                        }
                        String businessKey = MyApplication.DA.getBusinessFbId(MyApplication.business_id);

                        // Each update takes a fresh key, so the re-created party and cash entries
                        // get new paths.
                        if (businessKey != null && !businessKey.isEmpty()){
                            if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                key = newOfflineId();
                            }else {
                                key = myRef.child(businessKey).child("Invoices").push().getKey();
                            }

                            if (key != null && !key.isEmpty()){
                                // A party typed in the dialog is inserted as a client first; its
                                // row id and path then replace partyId and partyFbId.
                                if (partySelected) {
                                    String users = businessKey + "/Clients/" + key;
                                    long cId = MyApplication.DA.insertClient(MyApplication.business_id, 0,
                                            tvParty.getText().toString().trim(), users, date_time, partyPhone, MyApplication.serverTime,key);
                                    if (cId != -1) {
                                        if (clientCount == 0) {
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }
                                        partyId = String.valueOf(cId);
                                        partyFbId = users;
                                    }
                                }

                                // Chooses where the invoice is filed: under the party's
                                // transactions when there is a party; otherwise in the cash
                                // register when paid, or at the invoice's own path when items are
                                // selected. Otherwise trFbId stays null.
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    trxListFbId = partyFbId + "/Transactions/" + key;
                                    trFbId = partyFbId + "/Transactions/" + key;
                                } else {
                                    if (paid) {
                                        cashFbId = businessKey + "/CashRegister/" + key;
                                        trFbId = businessKey + "/CashRegister/" + key;
                                    } else if (itemCount > 0) {
                                        trFbId = this.fbId;
                                    }
                                }
                                // Cash adds a cash entry for the advance even when a party is set.
                                if (rbCash.isChecked()) {
                                    cashFbId = businessKey + "/CashRegister/" + key;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                        Toast.makeText(InvoiceInOutActivity.this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                        saved = false;
                        return;
                    }

                    int i = MyApplication.DA.updateInvoice(tId, partyId, invoiceAmount, note, "", this.cDate,
                            date_time, trFbId, taxes, advance, discs, taxIncluded, paymentType);

                    if (i > 0) {
                        if (trxListFbId != null) {
                            // The party gets the invoice total, amountToWrite, in the first amount
                            // column. With cash or online, a second entry with its own key records
                            // the advance in the other column: total 950 and advance 300 give
                            // entries (950, 0) and (0, 300). The party balance is then recomputed
                            // from all its entries.
                            long trxId = MyApplication.DA.insertTransaction(partyId, amountToWrite, "0", note, cDate,
                                    trxListFbId, fbId, date_time, MyApplication.serverTime,key,"");
                            if (trxId != -1) {
                                if (rbCash.isChecked() || rbOnline.isChecked() ){
                                    if (partyFbId != null && !partyFbId.isEmpty()) {
                                        String lisKey = "";
                                        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                            lisKey = newOfflineId();
                                        }else {
                                            lisKey = myRef.push().getKey();
                                        }
                                        trxListFbId = partyFbId + "/Transactions/" + lisKey;
                                        double amt = advance;
                                        String txr = NumberFormat.getNumberInstance(Locale.US).format(amt)
                                                .replaceAll(",", "");
                                        MyApplication.DA.insertTransaction(partyId, "0", txr, note, cDate, trxListFbId,
                                                fbId, date_time, MyApplication.serverTime,lisKey,"");
                                    }
                                }
                                try {
                                    double balance = MyApplication.DA.getTotalBalance(partyId);
                                    MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                partyTrxId = String.valueOf(trxId);
                                localPath = trxListFbId;
                                if (tColor.equals("green")) {
                                    logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, 0);
                                    logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                } else {
                                    logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                    logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                }
                            }
                        }
                        // The cash entry records the advance as its first amount and links it to
                        // the invoice path.
                        if (cashFbId != null) {
                            long csId = MyApplication.DA.insertCashEntry(MyApplication.business_id,
                                    cDate, advance, 0, note, cashFbId, date_time, fbId, MyApplication.serverTime,key);
                            if (csId != -1) {
                                logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, advance);
                                logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                            }
                        }
                        // The last path segment is the invoice id, so "biz/Invoices/abc" gives
                        // "abc".
                        String[] parts = fbId.split("/");
                        String invoiceId = parts[parts.length - 1];

                        // Each selected item is synced with its stock row. A row marked deleted is
                        // removed, an existing row is updated with quantity, rate and total, and
                        // an item without a row gets a new one at <item path>/Stock/<invoice id>.
                        // After each change the item's stock value and quantity are recomputed.
                        // Example: rate 25 and quantity 4 give the total "100.0".
                        if (MyApplication.selectedItems != null) {
                            if (MyApplication.selectedItems.size() > 0) {
                                for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
                                    ItemModel item = MyApplication.selectedItems.get(j);
                                    String clientId = item.getId();
                                    String userFbId = item.getFbId();
                                    String stockId = item.getStockId();
                                    double price = item.getRate();
                                    double qty = item.getSelectedQty();
                                    String unitTotal = String.valueOf(price * qty);

                                    if (stockId != null && !stockId.isEmpty()) {
                                        if (item.isDeleted()) {
                                            int isDeleted = MyApplication.DA.deleteStockStatus(stockId, date_time);
                                            if (isDeleted > 0) {
                                                try {
                                                    double stockValue = MyApplication.DA.calculateStockValue(clientId);
                                                    double quantity = MyApplication.DA.calculateStock(clientId);
                                                    MyApplication.DA.updateStockValueWithTime(clientId, stockValue, quantity, date_time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            int updated = MyApplication.DA.updateStockFromCash(stockId, "0",
                                                    String.valueOf(qty), String.valueOf(price), unitTotal, "0", note, cDate, date_time, fbId);
                                            if (updated > 0) {
                                                try {
                                                    double stockValue = MyApplication.DA.calculateStockValue(clientId);
                                                    double quantity = MyApplication.DA.calculateStock(clientId);
                                                    MyApplication.DA.updateStockValueWithTime(clientId, stockValue, quantity, date_time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else {
                                        String usrPath = userFbId+ "/Stock/" + invoiceId;
                                        String smKey = "";
                                        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                            smKey = newOfflineId();
                                        }else {
                                            smKey = myRef.push().getKey();
                                        }
                                        long stockId2 = MyApplication.DA.insertStock(clientId, "0", String.valueOf(qty),
                                                String.valueOf(price), unitTotal, "0", note, cDate, usrPath, date_time, fbId, "Invoice", MyApplication.serverTime,smKey);
                                        if (stockId2 != -1) {
                                            try {
                                                double stockValue = MyApplication.DA.calculateStockValue(clientId);
                                                double quantity = MyApplication.DA.calculateStock(clientId);
                                                MyApplication.DA.updateStockValueWithTime(clientId, stockValue, quantity, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Attachments and a new audio note are saved under the existing invoice id
                        // and path.
                        if (imageList.size() > 0) {
                            if (fbId != null && !fbId.isEmpty()) {
                                if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.R) {
                                    saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time,myRef);
                                }else {
                                    saveImagesPath(Integer.parseInt(tId), fbId, date_time, myRef);
                                }
                            }
                        }
                        if (isNewAudio) {
                            if (audioFilePath != null) {
                                saveWavFileToAppFolder(Integer.parseInt(tId), fbId, date_time,myRef);
                            }
                        }
                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                        // Hides save and blocks back until showCorrectMark's delay ends.
                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        MyApplication.goBack = true;
                        completeTrx(invoiceAmount, amountToWrite, "0", tId, etNote.getText().toString().trim(),
                                edtBill.getText().toString().trim(), "", date_time);
                    } else {
                        Toast.makeText(InvoiceInOutActivity.this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                        saved = false;
                    }
                }
                else {
                    // Without a phone number, a business path or a key, nothing is written and
                    // save is allowed again.
                    if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()){
                        saved = false;
                        return;
                    }
                    String businessKey = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                    if (businessKey == null|| businessKey.isEmpty()){
                        saved = false;
                        return;
                    }

                    String key = "";
                    if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                        key = newOfflineId();
                    }else {
                        key = myRef.child(businessKey).child("Invoices").push().getKey();
                    }
                    if (key == null|| key.isEmpty()){
                        saved = false;
                        return;
                    }

                    if (partySelected){
                        String users = businessKey+"/Clients/"+key;
                        long cId = MyApplication.DA.insertClient(MyApplication.business_id,0,
                                tvParty.getText().toString().trim(),users,date_time,partyPhone,MyApplication.serverTime,key);
                        if (cId!=-1){
                            if (clientCount == 0){
                                logFirebaseEvent("first_client",MyApplication.phone_without_plus);
                                logAdjustEvent("boi93t",MyApplication.phone_without_plus);
                            }
                            partyId = String.valueOf(cId);
                            partyFbId = users;
                        }
                    }
                    String invoices = businessKey + "/Invoices/" + key;
                    String trxListFbId = null,cashFbId = null, trFbId = null;
                    // Same filing rules as the edit branch, except that an item-only invoice is
                    // filed at its new invoice path.
                    if (partyFbId != null && !partyFbId.isEmpty()){
                        trxListFbId = partyFbId+"/Transactions/"+key;
                        trFbId = partyFbId + "/Transactions/" + key;
                    }else {
                        if (paid) {
                            cashFbId = businessKey+"/CashRegister/"+key;
                            trFbId = businessKey+"/CashRegister/"+key;
                        }else if (itemCount > 0){
                            trFbId = invoices;
                        }
                    }
                    if (rbCash.isChecked()){
                        cashFbId = businessKey+"/CashRegister/"+key;
                    }

                    // A result of -1 means the invoice row was not written; everything below
                    // depends on this row.
                    long id = MyApplication.DA.insertInvoice(MyApplication.business_id, partyId, billNo, invoiceAmount, note, "",
                            this.cDate, invoices, date_time, trFbId, MyApplication.serverTime,key,taxes,advance,
                            discs,taxIncluded,paymentType,invId);
                    if (id != -1) {
                        // Writes one stock row per selected item at <item path>/Stock/<key>, with
                        // amount rate × quantity; 12.5 × 2 gives "25.0".
                        if (MyApplication.selectedItems != null) {
                            if (MyApplication.selectedItems.size() > 0) {
                                for (int k = 0 ; k < MyApplication.selectedItems.size(); k++) {
                                    ItemModel item = MyApplication.selectedItems.get(k);
                                    String stockFbId = item.getFbId();
                                    String clientId = item.getId();
                                    double qty = item.getSelectedQty();
                                    double rate = item.getRate();
                                    String amt = String.valueOf(rate * qty);
                                    String userFbId = stockFbId+ "/Stock/" + key;
                                    String smKey = "";
                                    if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                        smKey = newOfflineId();
                                    }else {
                                        smKey = myRef.push().getKey();
                                    }
                                    MyApplication.DA.insertStock(clientId, "0", String.valueOf(qty),
                                            String.valueOf(rate), amt, "0", note, this.cDate, userFbId, date_time, invoices, "Invoice", MyApplication.serverTime,smKey);
                                }
                                if (tColor.equals("green")) {
                                    logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                                }else {
                                    logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                                }
                            }
                        }
                        if (trxListFbId != null){
                            long trxId = MyApplication.DA.insertTransaction(partyId, amountToWrite, "0", note, cDate, trxListFbId,invoices,
                                    date_time, MyApplication.serverTime,key,"");
                            if (trxId != -1) {
                                if (rbCash.isChecked() || rbOnline.isChecked() ){
                                    if (partyFbId != null && !partyFbId.isEmpty()) {
                                        String lisKey = "";
                                        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                                            lisKey = newOfflineId();
                                        }else {
                                            lisKey = myRef.push().getKey();
                                        }
                                        String usrPath = partyFbId + "/Transactions/" + lisKey;
                                        double txr = advance;
                                        String amt = NumberFormat.getNumberInstance(Locale.US).format(txr)
                                                .replaceAll(",", "");
                                        MyApplication.DA.insertTransaction(partyId, "0", amt, note, cDate, usrPath,
                                                invoices, date_time, MyApplication.serverTime,lisKey,"");
                                    }
                                }
                                try {
                                    double balance = MyApplication.DA.getTotalBalance(partyId);
                                    MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (tColor.equals("green")) {
                                    logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, 0);
                                    logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                }else {
                                    logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                    logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                }
                            }
                        }
                        if (cashFbId  != null){
                            long csId = MyApplication.DA.insertCashEntry(MyApplication.business_id,
                                    cDate, advance, 0, note, cashFbId, date_time, invoices,MyApplication.serverTime,key);
                            if (csId != -1){
                                logFirebaseValueEvent("trx_cashIN",MyApplication.phone_without_plus,Double.parseDouble(amount));
                                logAdjustEvent("qpu6p0",MyApplication.phone_without_plus);
                            }
                        }

                        // Attachments and audio are stored against the new row id and the invoice
                        // path.
                        if (imageList.size() > 0) {
                            if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.R) {
                                saveImagesPathAndroidR((int) id, invoices, date_time,myRef);
                            }else {
                                saveImagesPath((int) id, invoices, date_time, myRef);
                            }
                        }
                        if (isNewAudio){
                            if (audioFilePath != null){
                                saveWavFileToAppFolder((int) id, invoices, date_time,myRef);
                            }
                        }
                        // Log an app event
                        logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                        logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                        try {
                            double salesAmount = Double.parseDouble(amount);
                            logFirebaseValueEvent("trx_sales",MyApplication.phone_without_plus,salesAmount);
                            logAdjustEvent("r9mwfy",MyApplication.phone_without_plus);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // trxCount was read in onCreate; 0 means no transactions existed when the
                        // screen opened.
                        if (trxCount == 0){
                            logFirebaseEvent("first_trans",MyApplication.phone_without_plus);
                            logAdjustEvent("kh4k3q",MyApplication.phone_without_plus);
                        }

                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        String idd = String.valueOf(id);
                        completeTrx(invoiceAmount,trxAmount,"0",idd,etNote.getText().toString().trim(),
                                edtBill.getText().toString().trim(),invoices,date_time);
                    } else {
                        Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                        saved = false;
                    }
                }
            }
            // Reached after every path that neither throws nor returns early. After a success the
            // save button is already hidden.
            saved = false;
        } catch (Exception e) {
            // After an exception, back is allowed again.
            e.printStackTrace();
            canGoBack = true;
        }
    }

    /**
     * Tapping the memory total moves it into the amount. The memory lists are emptied, and the
     * field, expression and result all show sum formatted to two decimals; sum itself is kept.
     */
    private void setData() {
            list.clear();
            minuslist.clear();
            AllDatalist.clear();

            // Reformat the sum value with two decimal places
            edAmount.setText("");
            DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String formattedSum = decimalFormat.format(sum); // Ensure sum is formatted

            edAmount.setText(String.valueOf(formattedSum));

            btnSave.setVisibility(View.VISIBLE);

            // Set formatted sum to history and result TextViews
            buttql.setVisibility(View.GONE);
            buttql.setText("");
            tv_history.setText(String.valueOf(formattedSum));
            tv_result.setText(String.valueOf(formattedSum));

            // Call topText method with the sum value
            topText(sum); // Pass the unformatted sum to the method
        }


    /**
     * Shows the done view. 400 ms later it re-enables back, opens InvoiceDetailActivity for a new
     * bill with billType as its "id" extra, and finishes. completeTrx passes the saved row id as
     * billType.
     */
    private void showCorrectMark(double amt, String last_star, String billType) {
        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);

        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                canGoBack = true;

                if ( !tType.equals("edit") ) {
                    Intent intent = new Intent(InvoiceInOutActivity.this, InvoiceDetailActivity.class);
                    intent.putExtra("id", billType);
                    intent.putExtra("bId", MyApplication.business_id);
                    intent.putExtra("from", "Bill");
                    intent.putExtra("source", "entry");
                    intent.putExtra("partyId", "");
                    startActivity(intent);
                }

                finish();
            }
        }, 400);
    }

    private void sendSmsStatus() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && this.fbId != null && !this.fbId.isEmpty()) {
            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
            new HashMap<String, Object>().put("sms", 0);
        }

    }

    private void showSavedImages() {
        this.showAttachments();
    }

    /**
     * Rebuilds attachmentList from imageList and marks each entry as downloaded or not. A PDF
     * counts as downloaded when it has a URI or a usable local path; an image counts when it has a
     * bitmap or a local path that decodes. An image with only a remote path is looked for where
     * gallery_path saves it, and its local path is recorded when found. Entries with no usable
     * local or remote path are left out, so positions can differ from imageList. Three or more
     * entries hide the add-picture button.
     */
    private void showAttachments() {
        if (!this.imageList.isEmpty()) {
            this.attachmentList = new ArrayList<>();

            for (int i = 0; i < this.imageList.size(); ++i) {
                ImageModel imageModel = this.imageList.get(i);
                Bitmap bitmap = imageModel.getBitmap();
                String id = imageModel.getId();
                String l_path = imageModel.getLocal_path();
                String s_path = imageModel.getStorage_path();
                String ftype = imageModel.getFileType();
                if (ftype != null && ftype.equals("pdf")) {
                    if (imageModel.getPdfUir() != null) {
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);
                    } else if (l_path != null && !l_path.isEmpty() && !l_path.equals("deleted")) {
                        try {
                            Uri uri = Uri.parse(l_path);
                            imageModel.setPdfUir(uri);
                            imageModel.setDownloaded(true);
                            imageModel.setDownloading(false);
                            this.attachmentList.add(imageModel);
                        } catch (Exception e) {
                            if (s_path != null && !s_path.isEmpty()) {
                                imageModel.setDownloaded(false);
                                imageModel.setDownloading(false);
                                this.attachmentList.add(imageModel);
                            }
                        }
                    } else if (s_path != null && !s_path.isEmpty()) {
                        imageModel.setDownloaded(false);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);
                    }
                } else if (bitmap != null) {
                    imageModel.setDownloaded(true);
                    imageModel.setDownloading(false);
                    this.attachmentList.add(imageModel);
                } else if (l_path != null && !l_path.isEmpty() && !l_path.equals("deleted")) {
                    try {
                        Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(l_path));
                        imageModel.setBitmap(bitmap1);
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);
                    } catch (Exception e) {
                        if (s_path != null && !s_path.isEmpty()) {
                            imageModel.setDownloaded(false);
                            imageModel.setDownloading(false);
                            this.attachmentList.add(imageModel);
                        }
                    }
                } else if (s_path != null && !s_path.isEmpty()) {
                    // The expected gallery copy is named as in the download methods:
                    // "...%2Fabc.jpg" is looked for as abc.jpg.
                    String[] arr = s_path.split(".jpg")[0].split("2F");
                    String nameString = arr[arr.length - 1];
                    nameString = nameString + ".jpg";
                    String s;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        s = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + nameString;
                    } else {
                        s = "file:///storage/emulated/0/Digi%20Khata/" + nameString;
                    }

                    try {
                        Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(s));
                        imageModel.setBitmap(bitmap1);
                        imageModel.setDownloaded(true);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);

                        try {
                            MyApplication.DA.updateTransactionImagesLocalPath(id, s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        imageModel.setDownloaded(false);
                        imageModel.setDownloading(false);
                        this.attachmentList.add(imageModel);
                    }
                }
            }

            int sizeList = this.attachmentList.size();
            // At least one entry shows the strip and hides the attachment prompt.
            if (sizeList >= 1) {
                this.attachmentAdapter = new TransactionImagesAdapter(this, this.attachmentList);
                this.attachmentRecycler.setAdapter(this.attachmentAdapter);
                this.attachbills.setVisibility(View.GONE);
                this.attachmentRecycler.setVisibility(View.VISIBLE);
            } else {
                this.attachbills.setVisibility(View.VISIBLE);
                this.attachmentRecycler.setVisibility(View.GONE);
            }

            if (sizeList > 2) {
                this.attachbills.setVisibility(View.GONE);
                this.btnPicture.setVisibility(View.GONE);
            } else {
                this.btnPicture.setVisibility(View.VISIBLE);
            }
        } else {
            this.attachbills.setVisibility(View.VISIBLE);
            this.attachmentRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Downloads the image attachment shown at position in the list. It flags the entry as
     * downloading so the adapter can show progress, loads it with Glide, stores the bitmap in both
     * lists and records the path of a saved gallery copy. The imageList index is found by id
     * because it can differ from position. Offline, only a toast is shown.
     */
    public void downloadImage(final int position, final ImageModel imageModel) {
        if (isOnline()) {
            String path = imageModel.getStorage_path();
            final String id = imageModel.getId();
            int tmpCc = -1;

            for (int l = 0; l < this.imageList.size(); ++l) {
                String idv = this.imageList.get(l).getId();
                if (idv != null && idv.equals(id)) {
                    tmpCc = l;
                    break;
                }
            }

            if (path != null && !path.isEmpty()) {
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                this.attachmentList.set(position, imageModel);
                this.attachmentAdapter.notifyItemChanged(position);
                if (tmpCc > -1) {
                    this.imageList.set(tmpCc, imageModel);
                }

                final String storage_path = path;
                final int finalA = tmpCc;
                Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageModel.setBitmap(resource);
                        imageModel.setDownloading(false);
                        imageModel.setDownloaded(true);
                        InvoiceInOutActivity.this.attachmentList.set(position, imageModel);
                        InvoiceInOutActivity.this.attachmentAdapter.notifyItemChanged(position);
                        if (finalA > -1) {
                            InvoiceInOutActivity.this.imageList.set(finalA, imageModel);
                        }

                        String[] arr = storage_path.split(".jpg")[0].split("2F");
                        String nameString = arr[arr.length - 1];

                        try {
                            String s = InvoiceInOutActivity.this.gallery_path(resource, nameString);
                            MyApplication.DA.updateTransactionImagesLocalPath(id, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Applies a picked country code and its flag to the party dialog's number row and closes the
     * code picker. Failures, such as the dialog not being open, are only logged.
     */
    public void currencySelected(String name, String code, String symbol, int flag) {
        try {
            ivFlag.setImageResource(flag);
            tvCode.setText(code);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the recording at audioFilePath into app storage as "DK_<millis>.wav" and records it
     * as an attachment row of trxId with the remote path bizId + "/Images/" + id. The id is an
     * offline one after migration and a pushed key otherwise; without an id the remote path stays
     * null. audioFilePath becomes the copy's file URI. If the source file does not exist, nothing
     * is stored.
     */
    private void saveWavFileToAppFolder(int trxId, String bizId, String from, DatabaseReference dbRef) {
        // Create a file name for the .wav file
        String fileName = "DK_"+System.currentTimeMillis() + ".wav";
        File sourceFile = new File(audioFilePath); // Original file from recording

        // Define where to store (app's internal storage folder)
        File outputFile = new File(this.getFilesDir(), fileName); // Internal storage
        String audioId;
        String ivs_path = null;
        if ( SharedPreferenceClass.getBooleanValue("isMigrated", false) ) {
            audioId = newOfflineId();
        } else {
            audioId = dbRef.child(bizId).child("Images").push().getKey();
        }
        if (audioId != null && !audioId.isEmpty()){
            ivs_path = bizId+"/Images/"+audioId;
        }

        if (sourceFile.exists()) {
            try (
                FileInputStream fis = new FileInputStream(sourceFile);
                FileOutputStream fos = new FileOutputStream(outputFile)) {

                byte[] buffer = new byte[1024];
                int length;
                while ((length = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                System.out.println("File saved successfully: " + outputFile.getAbsolutePath());
                audioFilePath = Uri.fromFile(outputFile).toString();
                MyApplication.DA.insertTransactionImages(trxId,audioFilePath,ivs_path,from,audioId);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
        }
    }


    /**
     * Records from the microphone into a new cache file as AAC in an MPEG-4 container and opens
     * the recording dialog. If any step throws, the recorder is released and the message is shown.
     */
    private void startRecording() {
        try {
            // Create a temporary file for recording
            audioFilePath = java.io.File.createTempFile("DK_", ".wav", getCacheDir()).getAbsolutePath();

            // Initialize MediaRecorder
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
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops and releases the recorder, marks the note as new so saveNew keeps it, and shows the
     * player. MediaRecorder.stop throws when nothing was captured; the catch then leaves
     * isNewAudio unchanged.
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog that back and outside taps cannot cancel. Its seconds counter is redrawn
     * every second through timerHandler until dismissRecordingDialog removes the callback. Its two
     * buttons use InvoiceInOutClickListener with codes 1 and 2.
     */
    private void showRecordingDialog(){
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton StopButton = recordingDialog.findViewById(R.id.StopButton);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);

        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                timerHandler.postDelayed(this, 1000); // Update every second
            }
        };
        timerHandler.post(timerRunnable);

        discardButton.setOnClickListener(
                new InvoiceInOutClickListener(this, 1));

        StopButton.setOnClickListener(
                new InvoiceInOutClickListener(this, 2));
        Window window = recordingDialog.getWindow();
        // Set transparent background
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set width to match parent and height to wrap content (not full height)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }


    /**
     * Plays audioFilePath from the start, shows pause, starts the animation and moves the progress
     * bar every 100 ms while playing. The completion listener is set twice; the second one runs
     * listeners 0 and 1 in order and replaces the first.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            try {
                lottieAnimationView.playAnimation(); // Ensure animation is set to play
            } catch (Exception e) {
                e.printStackTrace(); // Handle any errors related to animation
            }
            // Set the max for the progress bar
            audioProgressBar.setMax(player.getDuration());

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying()) {
                        int currentPos = player.getCurrentPosition();
                        audioProgressBar.setProgress(currentPos);
                        progressHandler.postDelayed(this, 100); // Update every 100ms
                    }
                }
            };
            progressHandler.post(progressRunnable);

            player.setOnCompletionListener(new InvoiceInOutCompletionListener(this, 0));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            MediaPlayer.OnCompletionListener first = new InvoiceInOutCompletionListener(this, 0);
            MediaPlayer.OnCompletionListener second = new InvoiceInOutCompletionListener(this, 1);
            player.setOnCompletionListener(mp -> {
                first.onCompletion(mp);
                second.onCompletion(mp);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Lets code outside the class hand a finished PDF download to onPdfDownloadSuccess.
     */
    public static void invokePdfDownloaded(InvoiceInOutActivity activity, File file, ImageModel model, String storagePath,
            int position, int listIndex, String imageId, FileDownloadTask.TaskSnapshot snapshot) {
        activity.onPdfDownloadSuccess(file, model, storagePath, position, listIndex, imageId, snapshot);
    }

    /**
     * Starts playback the first time, or after completion has released the player; otherwise it
     * pauses or resumes playback together with the animation.
     */
    private void togglePlayPause() {
        if (player == null) {
            startPlayback(); // Start playback if it's the first time
        } else if (player.isPlaying()) {
            try {
                lottieAnimationView.cancelAnimation(); // Ensure animation view is not null
            } catch (Exception e) {
                e.printStackTrace(); // Handle any errors related to animation
            }
            player.pause();// Pause playback
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com); // Update button icon
        } else {
            try {
                lottieAnimationView.playAnimation(); // Ensure animation view is not null
            } catch (Exception e) {
                e.printStackTrace(); // Handle any errors related to animation
            }
            player.start();// Resume playback
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com); // Update button icon
        }
    }


    private void topText(double num) {
        NumberFormat.getNumberInstance(Locale.US).format(num);

        if (this.tColor.equals("green")) {
        } else {
        }

    }

    /**
     * Lets a click listener outside the class run the stop-recording handler, which keeps the
     * recording and closes the dialog.
     */
    public static void invokeRecordingDialogClick(InvoiceInOutActivity activity, View view) {
        activity.onStopRecordingClick(view);
    }

    /**
     * Lets a result listener outside the class pass picked image URIs to onImagesPicked.
     */
    public static void invokeListLoaded(InvoiceInOutActivity activity, List list) {
        activity.onImagesPicked(list);
    }

    /**
     * Lets a result listener outside the class pass the document picker's result to onPdfPicked.
     */
    public static void invokeActivityResult(InvoiceInOutActivity activity, ActivityResult result) {
        activity.onPdfPicked(result);
    }

    public static void invokeMediaDeleteDismiss(Dialog dialog, View view) {
        onMediaDeleteClick(dialog, view);
    }

    public static void invokePartyDialogClick(InvoiceInOutActivity activity, EditText firstInput, EditText secondInput,
            TextView textView, ImageView imageView, View view) {
        activity.onClearSearchClick(firstInput, secondInput, textView, imageView, view);
    }

    /**
     * Applies the two-digit amount rule of filterTwoDigitAmount for an InputFilter outside the
     * class.
     */
    public static CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        return filterTwoDigitAmount(source, start, end, dest, dstart, dend);
    }

    /**
     * Brings a PDF attachment into a DigiKhata folder, under Documents from API level R. The name
     * is the text after the last "2F" before ".pdf", with "%20" turned into spaces, so
     * "...%2FMy%20bill.pdf?x" gives "My bill.pdf". If that file already exists it is used at once;
     * otherwise the entry is flagged as downloading and fetched from its storage URL, and the
     * listeners finish the job.
     */
    public void downloadPdf(int pos, ImageModel imageModel) {
        String path;

        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        path = imageModel.getStorage_path();

        if (path == null || path.isEmpty())
            return;
        String id = imageModel.getId();
        int i = -1;
        for (int p = 0; p < imageList.size(); p++) {
            String imgId = imageList.get(p).getId();
            if (imgId != null && imgId.equals(id)) {
                i = p;
                break;
            }

        }
        // file name is the last URL-encoded path segment of the storage path
        String[] sliptArray = path.split(".pdf")[0].split("2F");
        String MyValue = "";
        MyValue = sliptArray[sliptArray.length - 1];
        String name = MyValue.replace("%20"," ")+".pdf";
        File localFile = new File(dir, name);

        if (localFile.exists()) {
            Uri fileUri = Uri.fromFile(localFile);

            String inv_path=BusinessUtils.setModelPdfDetails(fileUri,imageModel,fileUri,name,false);

            imageModel.setDownloaded(true);
            attachmentList.set(pos, imageModel);
            attachmentAdapter.notifyItemChanged(pos);
            if (i > -1) {
                imageList.set(i, imageModel);
            }
            try {

                MyApplication.DA.updateTransactionImagesLocalPath(id, inv_path);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {

            imageModel.setDownloading(true);
            imageModel.setDownloaded(false);
            attachmentList.set(pos, imageModel);
            attachmentAdapter.notifyItemChanged(pos);
            if (i > -1) {
                imageList.set(i, imageModel);
            }
            final String finalName = name;
            final int finalI = i;
            FirebaseStorage storage = FirebaseStorage.getInstance();
            storage.getReferenceFromUrl(path).getFile(localFile).
                    addOnSuccessListener(new ImageDownloadSuccessListener(this, localFile, imageModel, finalName, pos, finalI, id, 5)).
                    addOnFailureListener(new ImageUploadFailureListener(this, imageModel, pos, finalI, 5));

        }
    }

    /**
     * Toggles the add and number rows of the party dialog unless Add New was pressed. Before the
     * dialog exists those fields are null, and the exception is only logged.
     */
    public void holdNumberLayout(int add, int number) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(add);
                rlNumber.setVisibility(number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirms removal of an attachment from the list. Yes and no use listener classes outside
     * this one, with codes 2 and 12.
     */
    public void mediaDeleteDialog(int position, ImageModel imagemodel) {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new ImageDialogClickListener(this, imagemodel, position, dialog, 2));

        btnNo.setOnClickListener(new DialogClickListener(dialog, 12));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Handles the camera (0), gallery (1) and in-app camera (2) results. Each success sets
     * Minimize false so onResume skips the lock screen once, adds the picture, redraws the
     * attachments and writes back the snapshot of date, label and expression. A camera result with
     * no saved photo path sets "cameraError" and starts CameraX with code 2. Code 2 reads the
     * picture URI from the "keyName" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize=false;
                    String path = MyApplication.cameraPhotoPath;
                    if(path==null || path.isEmpty()){
                        // no photo path from the system camera, fall back to the in-app camera
                        SharedPreferenceClass.setBooleanValue("cameraError", true);

                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }else {
                        getBitmapFromUri(Uri.fromFile(new File(MyApplication.cameraPhotoPath)));
                    }
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;

            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize=false;
                    getBitmapFromUri(data.getData());
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    String urii = data.getStringExtra("keyName");
                    Uri uri = Uri.parse(urii);
                    Minimize=false;
                    getBitmapFromUri(uri);
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
        }


    }


    /**
     * Back is ignored while a save is completing. Otherwise it first closes the full-screen image,
     * asks before leaving an edit, and in other cases recycles the shared bitmap and finishes.
     */
    @Override
    public void onBackPressed() {

        if (!canGoBack) {
            return;
        }
        if (FullImage.getVisibility() == View.VISIBLE) {
            FullImage.setVisibility(View.GONE);
            body.setVisibility(View.VISIBLE);
            rvTop.setVisibility(View.VISIBLE);
            return;
        }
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


    /*
     * Screen for making or editing a bill. Its theme follows the "color" extra and its mode the "type"
     * extra, and it can be prefilled from a scanned invoice or a voice note.
     *
     * Reads the color, iId and type extras, wires up every view and listener, loads counts and
     * parties from the database and, when fromAi is "true", fills the bill from the passed values.
     */
    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.content.Intent intent = getIntent();
        tColor = intent.getStringExtra("color");
        // The theme must be applied before setContentView to take effect. A null color throws here
        // and is logged, and the screen closes a few lines later.
        try {
            if (tColor.equals("green"))
                setTheme(R.style.TransThemeGreen);
            else
                setTheme(R.style.TransThemeRed);
        } catch (Exception e) {
            e.printStackTrace();
        }

         lan = loadLanguage();
        setContentView(R.layout.activity_make_bill);

        MyApplication.DA = DatabaseAssist.getInstance(this);
        list = new ArrayList<>();
        // tId is the invoice row id to edit; getTransaction reads it.
        tId = intent.getStringExtra("iId");
        tType = intent.getStringExtra("type");
        attachbills=findViewById(R.id.txtphotos);


         lottieAnimationView=findViewById(R.id.lottieAnimationView);
         linearUnmatchedItemsDetails = findViewById(R.id.linearUnmatchedItemsDetails);
         linearUnmatchedItemsDetails.setVisibility(View.GONE);
          recyclerViewUnMatched = findViewById(R.id.recyclerViewUnMatched);
        linearUnmatchedItemsDetails = findViewById(R.id.linearUnmatchedItemsDetails);
        recyclerViewUnMatched.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));


        listt = new ArrayList<>();
        try {
            listt = countryCodeList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both extras are required; without either one the screen closes.
        if (tType==null || tType.isEmpty()) {
            finish();
            return;
        }
        if (tColor==null || tColor.isEmpty()) {
            finish();
            return;
        }

        SharedPreferenceClass.getInstance(getApplicationContext());
        String phone = SharedPreferenceClass.getValue("phone", "");
        // A leading plus sign is dropped; the result names the user's node in the realtime
        // database paths.
        MyApplication.phone_without_plus = phone.contains("+") ? phone.substring(1) : phone;
        date_time = current_date_time();
        Date now = new Date();
        // Today's date, time and seconds, formatted in the US locale; the pickers reuse them.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
        seconds = new SimpleDateFormat("ss", Locale.US).format(now);

        body = findViewById(R.id.linearBody);
        btnDate = findViewById(R.id.btnDate);
        btnTime = findViewById(R.id.btnTime);
        ivC = findViewById(R.id.ivC);
        lrMissing = findViewById(R.id.lrMissing);
        txtDate = findViewById(R.id.txtdate);
        txtTime = findViewById(R.id.txtTime);
        micButton = findViewById(R.id.button);
        edAmount = findViewById(R.id.edtAmount);
        btnPicture = findViewById(R.id.picture);
        linear_calculator = findViewById(R.id.linear_calculator);
        rl_amount = findViewById(R.id.rl_amount);
        rl_history = findViewById(R.id.rl_history);
        tv_history = findViewById(R.id.tv_history);
        tv_result = findViewById(R.id.tv_result);
        tvInvalid = findViewById(R.id.tvInvalid);
        tv_rs = findViewById(R.id.tv_rs);
        btnBack = findViewById(R.id.back);
        etNote = findViewById(R.id.edtDetail);
        btnSave = findViewById(R.id.btnsave);
        btnPaid = findViewById(R.id.btnPaid);
        btnUnPaid = findViewById(R.id.btnUnPaid);
        txtView = findViewById(R.id.txtHead);
        rvTop = findViewById(R.id.title);
        FullImageView = findViewById(R.id.fullImage);
        btClear = findViewById(R.id.ibClear);
        FullImage = findViewById(R.id.fullRv);
        ImageButton fullButton = findViewById(R.id.fullButton);
        rvDone = findViewById(R.id.done);
        linearDate = findViewById(R.id.linearDate);
        rlTops = findViewById(R.id.rlTops);
        linearImages = findViewById(R.id.linearImages);

        ivDate = findViewById(R.id.ivDate);
        tvAddBill = findViewById(R.id.tvAddBill);
        edtBill = findViewById(R.id.edtBill);

        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        linearItemsDetails = findViewById(R.id.linearItemsDetails);
        rlItems = findViewById(R.id.rlItems);
        tvAddDetails = findViewById(R.id.tvAddDetails);
        rlClient = findViewById(R.id.rlClient);
        rlParty = findViewById(R.id.rlParty);
        linearPaid = findViewById(R.id.linearPaid);
        ivClear = findViewById(R.id.ivClear);
        linearTime = findViewById(R.id.linearTime);
        rlNotes = findViewById(R.id.rlNotes);
        edtDisc = findViewById(R.id.edtDisc);
        edtTax = findViewById(R.id.edtTax);
        edtAdvance = findViewById(R.id.edtAdvance);
        linearAdvTax = findViewById(R.id.linearAdvTax);
        linearCheck = findViewById(R.id.linearCheck);
        checkbox = findViewById(R.id.checkbox);
        tvPaid = findViewById(R.id.tvPaid);


        attachmentRecycler = findViewById(R.id.attachmentRecycler);

        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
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
        btn_Reminder = findViewById(R.id.btn_Reminder);
        btn_AllClear = findViewById(R.id.btn_AllClear);
        rl_memory = findViewById(R.id.rl_memory);
        array = findViewById(R.id.tv_memory);
        buttql = findViewById(R.id.buttql);
        list = new ArrayList<>();
        minuslist = new ArrayList<>();
        AllDatalist = new ArrayList<>();
        Bminus = findViewById(R.id.Bminus);
        BRemain = findViewById(R.id.Bplus);
        tvParty = findViewById(R.id.tvParty);
        tvAddItems = findViewById(R.id.tvAddItems);
        tvItemsName = findViewById(R.id.tvItemsName);
        rlCustomer = findViewById(R.id.rlCustomer);
        linearUnpaid = findViewById(R.id.linearUnpaid);
        linearCash = findViewById(R.id.linearCash);
        linearOnline = findViewById(R.id.linearOnline);
        rbUnpaid = findViewById(R.id.rbUnpaid);
        rbCash = findViewById(R.id.rbCash);
        rbOnline = findViewById(R.id.rbOnline);
        tvUnpaid = findViewById(R.id.tvUnpaid);
        tvCash = findViewById(R.id.tvCash);
        tvOnline = findViewById(R.id.tvOnline);
        linearAdvance = findViewById(R.id.linearAdvance);
        tvDue = findViewById(R.id.tvDue);
        linearBottom = findViewById(R.id.linearBottom);
        linearItems = findViewById(R.id.linearItems);

        // Save stays disabled until a payment mode is chosen.
        btnSave.setEnabled(false);
        btnSave.getBackground().setAlpha(50);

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
        // The audio row, delete, play/pause and download use InvoiceInOutClickListener with codes
        // 3, 7, 8 and 9.
        rlAudio.setOnClickListener(new InvoiceInOutClickListener(this ,3));
        ivDelete.setOnClickListener(new InvoiceInOutClickListener(this ,7));
        playPauseButton.setOnClickListener(new InvoiceInOutClickListener(this ,8));
        ivAudioDownload.setOnClickListener(new InvoiceInOutClickListener(this ,9));
        array.setMovementMethod(new ScrollingMovementMethod());
         // The recognizer appends the first recognised phrase plus a space to the note and then
         // stops listening.
         speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        android.content.Intent speechRecognizerIntent = new android.content.Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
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
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Snapshots the date, label and expression before a possible permission prompt,
                // whose result handler restores the expression.
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (ContextCompat.checkSelfPermission(InvoiceInOutActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    checkPermission();
                } else {
                    // Toggles listening; micOff true means idle.
                    if (micOff) {
                        micOff = false;
                        micButton.setImageResource(R.drawable.ic_baseline_mic_blue_24);
                        speechRecognizer.startListening(speechRecognizerIntent);
                    } else {
                        micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        speechRecognizer.stopListening();
                        micOff = true;
                    }
                }
            }
        });

        // Empties the shared item selection so items from an earlier bill do not carry over.
        if (MyApplication.selectedItems != null)
            MyApplication.selectedItems.clear();
        else
            MyApplication.selectedItems = new ArrayList<>();
        itemsList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
         BRemain.setOnClickListener(new InvoiceInOutClickListener(this ,10));
        Bminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                negative();

            }
        });
        // Tapping the memory total moves it into the amount field.
        buttql.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
            }
        });
        // AC clears both the calculator and the memory.
        btn_AllClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                minuslist.clear();
                AllDatalist.clear();
                sub = 0;
                sum = 0;
                edAmount.setText("");
                tv_history.setText("");
                tv_result.setText("");
                tvInvalid.setVisibility(View.GONE);
                rl_history.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                btnSave.getBackground().setAlpha(255);
                list.clear();
                minuslist.clear();
                AllDatalist.clear();
                array.setText("");
                rl_memory.setVisibility(View.GONE);
                buttql.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                buttql.setText("0");
                topText(0);
            }
        });


        try {
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
        } catch (NullPointerException ne) {
            ne.getMessage();
        }

        clientsList = new ArrayList<>();
        phoneList = new ArrayList<>();
        tvAddBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtBill.setVisibility(View.VISIBLE);
                tvAddBill.setVisibility(View.INVISIBLE);
                edtBill.requestFocus();
            }
        });

        // Opens item picking, passing "out" for red and "in" otherwise, plus the mode. onResume
        // reads the shared selection and total when this screen shows again.
        rlItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.content.Intent intent = new android.content.Intent(InvoiceInOutActivity.this, SelectItemsActivity.class);

                if (tColor.equals("red"))
                    intent.putExtra("tType", "out");
                else
                    intent.putExtra("tType", "in");

                intent.putExtra("tMode", tType);
                startActivity(intent);
            }
        });

        tvAddDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAddDetails.setVisibility(View.GONE);
                rlNotes.setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    etNote.requestFocus();
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }

            }
        });
        edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                linear_calculator.setVisibility(View.GONE);
            }
        });
        etNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linear_calculator.setVisibility(View.GONE);
                }
            }
        });
        edtBill.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linear_calculator.setVisibility(View.GONE);
                }
            }
        });
        // The discount field takes at most 5 characters and the tax field at most 8, on top of the
        // MultiInputFilter rules.
        MultiInputFilter filter = new MultiInputFilter(0);
        edtDisc.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(5)});
        MultiInputFilter filter2 = new MultiInputFilter(1);
        edtTax.setFilters(new InputFilter[]{filter2, new InputFilter.LengthFilter(8)});

        edtDisc.setOnFocusChangeListener(new InvoiceInOutFocusListener(this ,0));
        edtTax.setOnFocusChangeListener(new InvoiceInOutFocusListener(this ,1));
        edtAdvance.setOnFocusChangeListener(new InvoiceInOutFocusListener(this ,2));


        // Clearing the party also clears paid and unpaid, and sets partyRemoved when the edited
        // invoice had a party.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvParty.setHint(R.string.selectParty);
                tvParty.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                partyId = null;
                partyFbId = null;
                partySelected = false;
                if (prePartyId != null) {
                    if (!prePartyId.isEmpty())
                        partyRemoved = true;
                }
                unPaid = false;
                btnUnPaid.setBackground(null);
                paid = false;
                btnPaid.setBackground(null);
                rlClient.setVisibility(View.GONE);
                rlCustomer.setVisibility(View.VISIBLE);
            }
        });

        topText(0);
        linearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });

        // Party selection needs the contacts permission. The result handler for code 202 opens the
        // dialog.
        rlParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (ContextCompat.checkSelfPermission(InvoiceInOutActivity.this,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                    partyDialog();
                else
                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
            }
        });


        // The time picker opens at cDate's time. The chosen hour and minute are zero-padded and
        // keep the seconds captured in onCreate: 9 and 5 give "09:05:" followed by those seconds.
        // cDate becomes date plus that time.
        linearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                if (cDate != null) {
                    if (!cDate.isEmpty()) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(cDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null)
                            mcurrentTime.setTime(date);
                    }
                }

                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(InvoiceInOutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        String finalHour, finalMin;
                        if (hour < 10)
                            finalHour = "0" + hour;
                        else
                            finalHour = String.valueOf(hour);
                        if (minute < 10)
                            finalMin = "0" + minute;
                        else
                            finalMin = String.valueOf(minute);

                        time = finalHour + ":" + finalMin + ":" + seconds;
                        cDate = date.trim() + " " + time.trim();
                        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        tvParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (ContextCompat.checkSelfPermission(InvoiceInOutActivity.this,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                } else
                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
            }
        });

        // The top back button hides the keyboard, asks first in edit mode, and otherwise recycles
        // the shared bitmap and finishes.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (tType.equals("edit"))
                    exitDialog();
                else {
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

        // Save checks, in order, for an amount above 0, a chosen payment mode, and, for cash or
        // online, an advance above 0. saved is set first so a second tap is ignored, and each
        // failing check resets it.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!saved) {
                    saved = true;
                    String amount = edAmount.getText().toString().trim().replaceAll("[^0-9.]", "");
                    if (!amount.isEmpty()) {
                        if (Double.parseDouble(amount) > 0) {
                            if (rbUnpaid.isChecked() || rbCash.isChecked() || rbOnline.isChecked()) {
                                if (rbCash.isChecked() || rbOnline.isChecked()) {
                                    String adv_amount = edtAdvance.getText().toString().trim().replaceAll("[^0-9.]", "");
                                    if (adv_amount.isEmpty()) {
                                        edtAdvance.setError("Required!");
                                         saved = false;
                                    } else {
                                        if (Double.parseDouble(adv_amount) > 0) {
                                            saveNew(amount);
                                        } else {
                                            edtAdvance.setError("Required!");
                                              saved = false;
                                        }
                                    }
                                } else {
                                    saveNew(amount);
                                }
                            } else {
                                Toast.makeText(InvoiceInOutActivity.this, "Select payment mode", Toast.LENGTH_LONG).show();
                                  saved = false;
                            }
                        } else {
                            Toast.makeText(InvoiceInOutActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                            saved = false;
                        }
                    } else {
                        Toast.makeText(InvoiceInOutActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                    }
                }
            }
        });


        // Adding a picture needs camera and storage access; the result for code 1 opens the photo
        // dialog when all are granted. Minimize is cleared so coming back does not lock.
        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (!ParentClass.hasPermissions(InvoiceInOutActivity.this, PERMISSIONS)) {
                    Minimize = false;

                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;

                    photoDialog(InvoiceInOutActivity.this);
                }
            }
        });
        linearImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (!ParentClass.hasPermissions(InvoiceInOutActivity.this, PERMISSIONS)) {
                    Minimize = false;

                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(InvoiceInOutActivity.this);
                }
            }
        });


        ibRemove1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picOneDeleteDialog();
            }
        });
        ibRemove2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picTwoDeleteDialog();
            }
        });
        ibRemove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picThreeDeleteDialog();
            }
        });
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
        // changeColor can call getTransaction, which writes to many views, so it runs only after
        // every view has been found.
        changeColor();

        calculator();


        saved = false;

        try {
            // trxCount is static and is read on each open. -1 on failure stops the
            // first-transaction event from firing.
            trxCount = MyApplication.DA.getCountOfTransactions();
        } catch (Exception e) {
            trxCount = -1;
        }

        try {
            clientsList = MyApplication.DA.getAllPartiesBill(InvoiceInOutActivity.this, MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Online only: fetches server time and, when not yet known, the location and public IP.
        try {
            if (isOnline()) {
                new GetServerTime().execute();
                if (MyApplication.latitude == 0 || MyApplication.longitude == 0)
                    getCurrentLatLng();
                if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty())
                    new GetPublicIP().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        btnPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping paid toggles it and always drops unpaid and any chosen party. Like the
                // clear icon, this also clears partyFbId.
                if (paid) {
                    paid = false;
                    btnPaid.setBackground(null);
                } else {
                    paid = true;

                    btnPaid.setBackground(getDrawable(R.drawable.bg_red_left_12dp));
                }
                unPaid = false;
                btnUnPaid.setBackground(null);
                tvParty.setHint(R.string.selectParty);
                tvParty.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                partyId = null;
                partyFbId = null;
                if (prePartyId != null) {
                    if (!prePartyId.isEmpty())
                        partyRemoved = true;
                }
                rlClient.setVisibility(View.GONE);
                rlCustomer.setVisibility(View.VISIBLE);
            }
        });


        // Unpaid needs a party, so it opens party selection; partySelected then marks the bill
        // unpaid.
        btnUnPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (ContextCompat.checkSelfPermission(InvoiceInOutActivity.this,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                } else
                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
            }
        });

        // The tax and advance row shows only after migration.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
            linearAdvTax.setVisibility(View.VISIBLE);
        else
            linearAdvTax.setVisibility(View.GONE);

        // The activity result launchers are registered here because they must be registered before
        // the activity starts. The photo picker allows at most 3 images.
        pickMultipleMedia =
                registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3), new InvoiceInOutResultListener(this ,0));
        pdfPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),new InvoiceInOutResultListener(this ,1)
        );
        linearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox.isChecked())
                    checkbox.setChecked(false);
                else
                    checkbox.setChecked(true);
            }
        });

        // Any amount change resets the payment part: the advance is cleared, the due shows 0, no
        // mode is chosen, save is disabled and the advance row is hidden, so a mode has to be
        // picked again. The bottom panel shows only while the amount is non-empty.
        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                edtAdvance.setText("");
                ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, " 0", tvDue);
                rbUnpaid.setChecked(false);
                rbCash.setChecked(false);
                rbOnline.setChecked(false);
                btnSave.setEnabled(false);
                btnSave.getBackground().setAlpha(50);
                linearAdvance.setVisibility(View.GONE);
                if (charSequence.length() > 0)
                    linearBottom.setVisibility(View.VISIBLE);
                else
                    linearBottom.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The due is recalculated on every advance change.
        edtAdvance.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculateDueBalance();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        linearUnpaid.setOnClickListener(new InvoiceInOutClickListener(this ,4));
        linearCash.setOnClickListener(new InvoiceInOutClickListener(this ,5));
        linearOnline.setOnClickListener(new InvoiceInOutClickListener(this ,6));


        // Prefill the bill from a scanned invoice or a voice note
        if (intent.hasExtra("fromAi") ) {

         // Values of "none" are skipped. The amount is appended to the empty field, expression and
         // result, and the bill number, tax and discount fill their fields.
         String fromAi =   intent.getStringExtra("fromAi");
            if (fromAi != null && fromAi.equals("true")) {
                String totalAmount = intent.getStringExtra("TotalPrice");
                String invoiceDate = intent.getStringExtra("InvoiceDate");
                           try {
                               invId = intent.getStringExtra("invId");
                           }catch (Exception e ){e.printStackTrace();}
                String customerName = "";
                try {
                    customerName = intent.getStringExtra("customerName");
                    intent.getStringExtra("merchantName");
                }catch (Exception e ){e.printStackTrace();}
                itemsListReceived = intent.getParcelableArrayListExtra("itemsList");
                String recNotes = "*Bill Made From Invoice*\n";

                if (totalAmount != null) {
                    if (!totalAmount.toLowerCase().equals("none")) {
                        edAmount.append(totalAmount);
                        tv_history.append(totalAmount);
                        tv_result.append(totalAmount);
                        double top;

                        try {
                            top = Double.parseDouble(totalAmount);
                            topText(top);

                        } catch (NumberFormatException e) {
                            top = 0;
                            topText(top);
                            e.printStackTrace();
                        }

                    }
                }

                if (intent.hasExtra("billNo") ){
                    String billNo=intent.getStringExtra("billNo");
                    if (billNo !=null){
                        if (!billNo.equalsIgnoreCase("none")) {
                            edtBill.setText(billNo);
                        }
                    }
                }
                if (intent.hasExtra("tax")){
                    String tax=intent.getStringExtra("tax");
                    if (tax !=null){
                        if (!tax.equalsIgnoreCase("none")) {
                            edtTax.setText(tax);

                        }
                    }
                }
                if (intent.hasExtra("discount") ){
                    String discount=intent.getStringExtra("discount");
                    if (discount !=null){
                        if (!discount.equalsIgnoreCase("none")) {
                            edtDisc.setText(discount);

                        }
                    }
                }


                if (invoiceDate != null) {
                    if (!invoiceDate.toLowerCase().equals("none")) {
                        try {
                            // Spaces are removed from the date before it is read as "dd-MM-yyyy".
                            if (invoiceDate.contains(" "))
                                invoiceDate = invoiceDate.replace(" ", "");
                            // cDate takes the invoice date in the "yyyy-MM-dd HH:mm:ss" form,
                            // with the current time.
                            cDate = dateFormat_month_eng("dd-MM-yyyy", "yyyy-MM-dd", invoiceDate) + " " + time.trim();
                            txtDate.setText(dateFormat_month_eng("dd-MM-yyyy", "dd MMM, yyyy", invoiceDate));
                            formatted_date = txtDate.getText().toString().trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (intent.hasExtra("fromAudio") && intent.getStringExtra("fromAudio").equalsIgnoreCase("true")){
                    recNotes="*Bill Made From Voice Note*\n";
                }
                // The note gets an "Items:" header and one line per item built from its name,
                // price, quantity and total, followed by the total amount.
                if (itemsListReceived.size() > 0) {
                    recNotes += "Items:";
                    if (itemsListReceived.size() > 0) {

                    for (int i=0; i<itemsListReceived.size(); i++) {
                       String temp;
                       temp=itemsListReceived.get(i).item_name;
                       String price= String.valueOf(itemsListReceived.get(i).item_price);
                       String qty= String.valueOf(itemsListReceived.get(i).item_quantity);
                       String totalPrice= String.valueOf(itemsListReceived.get(i).total_item_price);
                       recNotes += "\n"+ViewUtils.concatStrings(temp," ",price," *",qty)+" =" + totalPrice;
                    }

                }
                }
                if (totalAmount != null) {
                    if (!totalAmount.equalsIgnoreCase("none")) {
                        recNotes += ("\nTotal Amount ") + totalAmount;
                        }
                }


                etNote.setText(recNotes);

                // An attached document is added as an image attachment from its file path.
                if (intent.hasExtra("attachmentDoc")){

                    String filePath= getIntent().getStringExtra("attachmentDoc");
                    Uri newUri = Uri.fromFile(new File(filePath));

                    getBitmapFromUri(newUri);
                    saved =false;
                      showSavedImages();
                }
                // Received items are matched against stock, and then a named customer is looked
                // up.
                if(itemsListReceived.size()>0)
                {
                    fetchInventoryInfo();
                }  if(customerName != null &&!customerName.equalsIgnoreCase("none"))
                {
                    findCustomer(customerName);
                }


            }
        }

    }


    /**
     * Releases the speech recognizer, player and recorder, stops progress updates, and recycles
     * the static bitmap that every instance shares.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null) {
            imageList.clear();
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        try {
            speechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (player != null) {
            player.release();
        }
        if (recorder != null) {
            recorder.release();
        }
        try {
            progressHandler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 1 opens the photo dialog when camera and storage are granted. Code 202 opens party
     * selection. Code 203 starts recording when the microphone and storage are granted. Code 100
     * builds a fresh speech recognizer when the microphone is granted. In every case the
     * expression snapshot is restored and re-evaluated.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (hasPermissions(this, PERMISSIONS)) {
                Minimize = false;
                photoDialog(this);
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 202) {
            partyDialog();
        }

        if (requestCode == 203) {
            if (hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startRecording();
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Minimize = false;
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle bundle) {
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
                        ArrayList<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        etNote.append(result.get(0) + " ");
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
        tv_history.setText(history_string);
        calculate_history();
    }

    /**
     * Marks the current screen, shows the lock screen when needed, and refreshes the item summary
     * with the count and total of the non-deleted selected items. Any selected item disables
     * typing the amount. A totalSelectedAmount above -1 is a pending value: above 0 it fills the
     * amount, 0 clears it, and it is then reset to -1 so it applies only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "invoice_in_out";

        saved = false;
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

        itemTotal = 0;
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                if (!MyApplication.selectedItems.get(i).isDeleted()) {
                    itemCount++;
                    itemTotal = itemTotal + MyApplication.selectedItems.get(i).getTotalAmount();
                }
            }
            if (itemCount > 0) {
                if (itemCount > 1) {
                    tvItemsName.setText(itemCount + " Items");
                } else {
                    tvItemsName.setText(itemCount + " Item");
                }
                adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                linearItemsDetails.setVisibility(View.VISIBLE);
                edAmount.setEnabled(false);
            } else {
                edAmount.setEnabled(true);
                tvItemsName.setText("Items");
                linearItemsDetails.setVisibility(View.GONE);
                tvItemsName.setVisibility(View.GONE);
                tvAddItems.setVisibility(View.VISIBLE);
            }
        } else {
            linearItemsDetails.setVisibility(View.GONE);
            tvItemsName.setVisibility(View.GONE);
            tvAddItems.setVisibility(View.VISIBLE);
        }

        if (MyApplication.totalSelectedAmount > -1) {
            if (MyApplication.totalSelectedAmount > 0) {
                DecimalFormat myFormatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                String output = myFormatter.format(MyApplication.totalSelectedAmount);
                tv_history.setText(output);
                edAmount.setText(output);
                edAmount.setSelection(output.length());
            } else {
                tv_history.setText("");
                edAmount.setText("");
            }
            MyApplication.totalSelectedAmount = -1;
        }
    }

    /**
     * When the UI goes to the background with the passcode setting "true" or the fingerprint lock
     * enabled, Lock is set so onResume can ask for it.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String value = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (value.equals("true") || fingerprint) {
                Lock = true;
            }
        }
    }

    /**
     * Opens the document picker for PDFs; the launcher registered in onCreate receives the result.
     */
    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    /**
     * Opens the system photo picker for images only; up to three can be chosen.
     */
    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Applies a party. An empty id marks a new party that saveNew will insert. Type 2 shows the
     * bank icon for the name and uses the phone as the label. The bill becomes unpaid with the
     * party, the party row replaces the add row, and partyDialog is dismissed, so it must already
     * exist.
     */
    public void partySelected(String partyName, String id, String fbId, String phone, int clientType) {
        this.partyId = id;
        this.partyFbId = fbId;
        this.partyPhone = phone;
        partyRemoved = false;
        if (id == null || id.isEmpty()) {
            partySelected = true;
        } else {
            partySelected = false;
        }
        ivClear.setVisibility(View.VISIBLE);
        if (clientType == 2) {
            ivC.setImageResource(getBankIcon(partyName));
            tvParty.setText(phone);
        } else {
            tvParty.setText(partyName);
        }

        unPaid = true;
        btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));

        paid = false;
        btnPaid.setBackground(null);

        rlClient.setVisibility(View.VISIBLE);
        rlCustomer.setVisibility(View.GONE);

        partyDialog.dismiss();
    }


    /**
     * Opens the country code picker for the party number; typing filters the list.
     */
    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);

        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView list = curDialog.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
        list.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                adapter.getFilter().filter(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();

    }

    /**
     * Lists stored parties with their balances, where balance is total_amount minus
     * total_subamount. Above 0 the balance shows in red with the youwillget string for customers
     * (type 0) or advance for others. Below 0 it shows in green with the you_ll_give string, and
     * at 0 in the neutral color. Example: 1500 and 400 give 1100 in red. The badge is the
     * upper-cased first letter of the name's first word.
     */
    public void promptPartyDialog() {
        curDialog = new Dialog(this);

        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead = curDialog.findViewById(R.id.tvHead);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView list = (RecyclerView) curDialog.findViewById(R.id.recyclerView);
        ImageView cross = (ImageView) curDialog.findViewById(R.id.cross);

        cross.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

            etSearch.setText("");
        });
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);

        Cursor cursor = null;
        try {
            cursor = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            recyclerList.clear();
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    CommonModel model = new CommonModel();

                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));

                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    model.setName(name);

                    try {
                        String[] arr = name.trim().split(" ");
                        StringBuilder initials = new StringBuilder();
                        if (arr.length > 0) {
                            try {
                                initials.append(arr[0], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }
                        model.setFirst(String.valueOf(initials).toUpperCase());
                    } catch (Exception e) {
                        model.setFirst(" ");
                    }
                    int client_type = 0;
                    try {
                        client_type =
                                cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception e) {
                    }

                    model.setClientType(client_type);


                    if (phone == null) {
                        model.setPhone("");
                    } else {
                        model.setPhone(phone);
                    }

                    double dAmount =
                            cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double dSubAmount =
                            cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    model.setdAmount(dAmount);
                    model.setdSubAmount(dSubAmount);
                    double balance = dAmount - dSubAmount;
                    if (balance > 0) {
                        model.setAmount("1");
                        model.setSubamount(null);

                        model.setLong_balance(balance);
                        model.setLong_amount(balance);
                        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                        model.setShowAmount(MyApplication.currencySymbol + format.format(balance));
                        model.setAmountColor(Color.parseColor("#F00000"));
                        if (client_type == 0) {
                            model.setBalanceStatus(R.string.youwillget);
                        } else {
                            model.setBalanceStatus(R.string.advance);
                        }
                    } else if (balance < 0) {
                        model.setAmount(null);
                        model.setSubamount("1");
                        model.setLong_balance(Math.abs(balance));
                        model.setLong_subAmount(Math.abs(balance));
                        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                        model.setShowAmount(MyApplication.currencySymbol + format.format(Math.abs(balance)));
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

                    if (client_type == 0) {
                        model.setStatus(getString(R.string.customer));
                        model.setbColor(Color.parseColor("#E74425"));
                    } else {
                        model.setStatus(getString(R.string.supplier));
                        model.setbColor(Color.parseColor("#ff22ff"));
                    }

                    recyclerList.add(model);
                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    list.setAdapter(cashAdapter);
                }
            }
            cursor.close();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (cashAdapter != null) {
                    cashAdapter.getFilter().filter(s);
                }
                if (s.length() > 0) {
                    cross.setVisibility(View.VISIBLE);
                } else {
                    cross.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();

    }

    /**
     * Shows a given bitmap full screen and hides the form.
     */
    public void viewImage(Bitmap editedImage) {
        FullImageView.setImageBitmap(editedImage);
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    // Static entry points of ActivityFocusChangeListener, ActivityRecyclerClickListener, FailureDispatcher, ImageDownloadSuccessListener, ImageUploadFailureListener, StorageTaskSuccessDispatcher.
    public static void forwardDownloadedAudio(InvoiceInOutActivity target, File file, FileDownloadTask.TaskSnapshot taskSnapshot) {
        target.onAudioDownloadSuccess(file, taskSnapshot);
    }

    /**
     * Passes a failed PDF download to onPdfDownloadFailure, which clears the downloading flag.
     */
    public static void onImageDownloadFailed(InvoiceInOutActivity target, ImageModel model, int currentModelPosition, int imageIndex, Exception e) {
        target.onPdfDownloadFailure(model, currentModelPosition, imageIndex, e);
    }

    public static void onPartyListAddNewClick(InvoiceInOutActivity target, RecyclerView rvParties, EditText etSearch, View view) {
        target.onAddNewClick(rvParties, etSearch, view);
    }

    public static void onPartySearchFocusChange(InvoiceInOutActivity target, ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        target.onSearchFocusChange(ivClear, etSearch, view, hasFocus);
    }

    /**
     * Passes a finished download to onPdfDownloadSuccess, the same handler invokePdfDownloaded
     * reaches.
     */
    public static void onPdfDownloadProgress(InvoiceInOutActivity target, File file, ImageModel model, String storagePath, int currentModelPosition, int imageIndex, String productId, FileDownloadTask.TaskSnapshot taskSnapshot) {
        target.onPdfDownloadSuccess(file, model, storagePath, currentModelPosition, imageIndex, productId, taskSnapshot);
    }

    public static void onTaskFailure(InvoiceInOutActivity target, Exception e) {
        target.onAudioDownloadFailure(e);
    }

    // Static entry points of ActivityClickListener, ActivityRecyclerClickListener, ArgumentClickDispatcher, ImageDialogClickListener.
    public static void onDialogActionClick(InvoiceInOutActivity target, Dialog dialog, View view) {
        // Runs the audio delete confirmation for a listener outside the class.
        target.onAudioDeleteConfirm(dialog, view);
    }

    public static void onPartyDialogClick(InvoiceInOutActivity target, EditText etSearch, EditText etInvisible, TextView tvAddNew, ImageView ivClear, View view) {
        target.onClearSearchClick(etSearch, etInvisible, tvAddNew, ivClear, view);
    }

    public static void onPartyDialogSave(InvoiceInOutActivity target, EditText etSearch, EditText etNumber, View view) {
        // Confirms a typed party through onContinueClick for a listener outside the class.
        target.onContinueClick(etSearch, etNumber, view);
    }

    public static void onRemoveImageClick(InvoiceInOutActivity target, ImageModel model, int currentModelPosition, Dialog dialog, View view) {
        // Runs the attachment removal for a listener outside the class.
        target.onMediaDeleteConfirm(model, currentModelPosition, dialog, view);
    }

    // Entry points of InvoiceInOutClickListener, ...FocusListener, ...CompletionListener, ...ResultListener,
    // MultiInputFilter and ModelSortComparator.
    public static void onCountryCodeClick(InvoiceInOutActivity a, View v) { a.onCountryCodeClick(v); }
    public static void onCancelRecordingClick(InvoiceInOutActivity a, View v) { a.onCancelRecordingClick(v); }
    public static void onStopRecordingClick(InvoiceInOutActivity a, View v) { a.onStopRecordingClick(v); }
    public static void onRecordClick(InvoiceInOutActivity a, View v) { a.onRecordClick(v); }
    public static void onUnpaidClick(InvoiceInOutActivity a, View v) { a.onUnpaidClick(v); }
    public static void onCashClick(InvoiceInOutActivity a, View v) { a.onCashClick(v); }
    public static void onOnlineClick(InvoiceInOutActivity a, View v) { a.onOnlineClick(v); }
    public static void onDeleteClick(InvoiceInOutActivity a, View v) { a.onDeleteClick(v); }
    public static void onPlayPauseClick(InvoiceInOutActivity a, View v) { a.onPlayPauseClick(v); }
    public static void onDownloadClick(InvoiceInOutActivity a, View v) { a.onDownloadClick(v); }
    public static void onPositiveClick(InvoiceInOutActivity a, View v) { a.onPositiveClick(v); }
    public static void hideCalculatorOnAmountFocus(InvoiceInOutActivity a, View v, boolean hasFocus) { a.hideCalculatorOnAmountFocus(v, hasFocus); }
    public static void hideCalculatorOnPartyFocus(InvoiceInOutActivity a, View v, boolean hasFocus) { a.hideCalculatorOnPartyFocus(v, hasFocus); }
    public static void hideCalculatorOnNumberFocus(InvoiceInOutActivity a, View v, boolean hasFocus) { a.hideCalculatorOnNumberFocus(v, hasFocus); }
    public static void stopPlaybackAnimation(InvoiceInOutActivity a, MediaPlayer mp) { a.stopPlaybackAnimation(mp); }
    public static void onPlaybackCompleted(InvoiceInOutActivity a, MediaPlayer mp) { a.onPlaybackCompleted(mp); }
    public static void onImagesPicked(InvoiceInOutActivity a, List list) { a.onImagesPicked(list); }
    public static void onPdfPicked(InvoiceInOutActivity a, ActivityResult result) { a.onPdfPicked(result); }
    /**
     * Applies the five-digit amount rule of filterFiveDigitAmount.
     */
    public static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) { return filterFiveDigitAmount(source, start, end, dest, dstart, dend); }
    /**
     * Exposes the lower-cased name ordering used to sort phone contacts.
     */
    public static int compareContacts(ContactsModel c1, ContactsModel c2) { return compareModelNames(c1, c2); }
}
