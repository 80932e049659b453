package com.eldetec.digikhata.activity.cashRegister;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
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
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.storage.StorageReference;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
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
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.OCR.Interfaces.EditableItemInterface;
import com.eldetec.digikhata.activity.OCR.Interfaces.ExistingItemSelectedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.bottomsheets.AddMissingItems;
import com.eldetec.digikhata.activity.StaffBook.ImageSaveHelper;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.bottomSheets.AddCashCatBottomSheet;
import com.eldetec.digikhata.bottomSheets.CashCatBottomSheet;
import com.eldetec.digikhata.bottomSheets.partyBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.service.SendMessageWorker;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CashInOutActivity extends ParentClass {
    private static final int PERMISSION_ALL = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * These fields are static, so their values are shared by every instance of this activity in
     * the process and outlive a single screen.
     */
    private static String bId = "";
    private static Bitmap bitmap;
    private static String cPhone = "";
    /**
     * cType 3 marks salary entries; every other value goes to the transaction ledger.
     */
    private static int cType;
    private static int clientType;
    private static String client_fbId = "";
    private static String client_id = "";
    private static String created_at;
    /**
     * Static, so this value is shared by every instance of the activity and survives between
     * launches within the process.
     */
    private static String date = "";
    //entry id when we want to edit
    private static String eId = "";
    private static String entryDate = "";
    private static String fbId;
    private static String formatted_date = "";
    private static String from = "";
    private static String history_string = "";
    private static String previousCID = "";
    private static String seconds = "";
    private static String selected_date = "";
    private static String tColor = "";
    /**
     * Compared with "in" below. Every other value, including this empty default, takes the other
     * branch.
     *
     * These fields are static, so their values outlive this instance and are shared with any later
     * instance of the screen. onCreate overwrites tType, eId, bId, date and from from the intent
     * every time.
     */
    private static String tType = "";
    private static String time = "";
    /**
     * These statics outlive the activity instance, so resetStatics must clear them before
     * finishing or the next screen would start with the old entry.
     *
     * -1 means the count is unknown; only 0 triggers the first-entry event.
     *
     * A value of -1 means the transaction count could not be read.
     */
    private static int trxCount = -1;
    public static final Integer RecordAudioRequestCode = 100;
    ArrayList<Double> AllDatalist;
    Button BRemain;
    Button Bminus;
    PhotoView FullImageView;
    TextView UserNameTv;
    private SelectedItemsAdapter adapter;
    AddItemToStock addItemToStock;
    LottieAnimationView animationView;
    TextView array;
    private ArrayList<ItemModel> arrayList;
    RelativeLayout attachbills;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    private RecyclerView attachmentRecycler;
    private String audioFilePath;
    private String audioId;
    private ProgressBar audioProgressBar;
    private String audioStPath;
    private Button back;
    RelativeLayout body;
    private ImageView btnAudio;
    private ImageButton btnPicture;
    private Button btnSave;
    ImageView btnTime;
    Button btn_AllClear;
    Button btn_Reminder;
    ImageButton btn_back;
    Button btn_clear;
    Button btn_divide;
    Button btn_dot;
    Button btn_equal;
    Button btn_minus;
    Button btn_multiply;
    Button btn_plus;
    Button buttql;
    private ImageButton cancle;
    private AllUserCashAdapter cashAdapter;
    double cashIn;
    double cashOut;
    public ArrayList<CommonModel> clientArrayList;
    private ArrayList<ContactsModel> clientsList;
    String coustmerID;
    private Dialog curDialog;
    private ArrayList<CommonModel> customersList;
    RelativeLayout done;
    RelativeLayout doneWithButton;
    EditableAddItemBottomSheet editableAddItemBottomSheet;
    private EditText edtBill;
    private EditText etAmount;
    private EditText etDetails;
    RelativeLayout fullRv;
    private Button gotledger;
    int i;
    private ImageButton ibBack;
    private ImageButton ibClear;
    private ImageButton ibDownload1;
    private ImageButton ibDownload2;
    private ImageButton ibDownload3;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    InvoiceItem invoiceItem;
    private boolean isAddNewClicked;
    private boolean isNewAudio;
    ImageView ivArro;
    ImageView ivArrow;
    private ImageView ivAudioDownload;
    ImageView ivC;
    ImageView ivCat;
    ImageView ivClear;
    private ImageView ivClearCat;
    private ImageView ivDelete;
    private ImageView ivFlag;
    ImageView ivTime;
    double k;
    private LinearLayout linearCat;
    private LinearLayout linearDate;
    private LinearLayout linearImages;
    private LinearLayout linearItems;
    RelativeLayout linearTime;
    LinearLayout linearUnmatchedItemsDetails;
    RelativeLayout linearUsers;
    private LinearLayout linear_calculator;
    ArrayList<Double> list;
    private ArrayList<CurrencyModel> lists;
    private ArrayList<CurrencyModel> listt;
    LottieAnimationView lottieAnimationView;
    private LinearLayout lrMissing;
    private ArrayList<ItemModel> matchedItems;
    private ImageView micButton;
    ArrayList<String> minuslist;
    private Dialog partyDialog;
    private boolean partyRemoved;
    private boolean partySelected;
    private PartySelectionAdapter partySelectionAdapter;
    private ProgressBar pbAudio;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private ArrayList<ContactsModel> phoneList;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ImageView playPauseButton;
    private MediaPlayer player;
    private RelativeLayout playerLayout;
    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private MediaRecorder recorder;
    private Dialog recordingDialog;
    private ArrayList<CommonModel> recyclerList;
    private RecyclerView recyclerView;
    RecyclerView recyclerViewUnMatched;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rlAddNew;
    private RelativeLayout rlAudiDownload;
    private RelativeLayout rlAudio;
    private RelativeLayout rlBillText;
    RelativeLayout rlCat;
    private RelativeLayout rlHistory;
    RelativeLayout rlIbans;
    RelativeLayout rlItems;
    private RelativeLayout rlName;
    private RelativeLayout rlNumber;
    private RelativeLayout rlProgress1;
    private RelativeLayout rlProgress2;
    private RelativeLayout rlProgress3;
    RelativeLayout rlTops;
    private RelativeLayout rl_amount;
    RelativeLayout rl_memory;
    RelativeLayout rltime;
    private RelativeLayout rvDone;
    private SpeechRecognizer speechRecognizer;
    private StorageReference storageRef;
    private ArrayList<CommonModel> suppliersList;
    private TextView textVoice;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private TextView timerTextView;
    LinearLayout top;
    private TextView tvAddBill;
    private TextView tvAddItems;
    TextView tvAddMissingItems;
    private TextView tvCat;
    private TextView tvChooseCat;
    private TextView tvCode;
    private TextView tvHistory;
    private TextView tvInvalid;
    private TextView tvItemsName;
    private TextView tvResult;
    private TextView tvRs;
    private TextView tvTitle;
    private TextView txtAddItems;
    TextView txtTime;
    private TextView txtphotos;
    int unMatchedItemCount;
    private ArrayList<InvoiceItem> unMatchedItems;
    UnMatchedItemsAdapter unMatchedItemsAdapter;
    private boolean saved = false;
    private int entryCount = 0;
    private boolean canGoBack = true;
    String cId = "";
    String itemNames = "";
    String selected = "";
    String catId = "";
    String catOfflineId = "";
    String catServerId = "";
    String invId = "";
    /**
     * Camera and storage permissions are requested together before a picture can be attached.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean Minimize = true;
    private boolean Lock = false;
    double sum = 0.0;
    double sub = 0.0;
    /**
     * Holds the running result of the last expression that had more than one operand.
     */
    double last_value = 0.0;
    double newvalue = 0.0;
    double subValue = 0.0;
    boolean micOn = false;
    boolean micOff = true;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private String lan = "";
    String details = "";
    private int itemCount = 0;
    private String billNumber = "";
    /**
     * -1 means the count is unknown; only 0 triggers the first-client event.
     *
     * Stays -1 when the client count could not be read below.
     */
    private int clientCount = -1;
    boolean isFromVoiceNote = false;
    ArrayList<InvoiceItem> itemsList = null;
    private int secondsElapsed = 0;


    /**
     * position must be a valid index into imageList. The full-screen view replaces the body until
     * it is hidden again.
     */
    private void ShowFullImage(int position) {
        FullImageView.setImageBitmap(imageList.get(position).getBitmap());
        fullRv.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    /**
     * Asks before removing the attached voice note. On Yes, both this dialog and curDialog are
     * closed.
     */
    private void audioDeleteDialog() {


        Dialog dialog = new Dialog(this);
        dialog.setContentView(com.eldetec.digikhata.R.layout.dialog_yes_no);

        TextView tvMsg = (TextView) dialog.findViewById(com.eldetec.digikhata.R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(com.eldetec.digikhata.R.id.btnYes);
        TextView btnNo = (TextView) dialog.findViewById(com.eldetec.digikhata.R.id.btnNO);

        tvMsg.setText(com.eldetec.digikhata.R.string.do_you_want_to_delete);
        btnYes.setOnClickListener((View v) -> {
            // curDialog is set only once a currency dialog has been opened.
            if (curDialog != null) curDialog.dismiss();
            dialog.dismiss();
            try {
                if (MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath) > 0) {
                    MyApplication.DA.updateImageCount(eId, "CashRegister");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the path, the storage path and the id together removes the attachment.
            // Resetting the player afterwards stops any playback of the removed note.
            audioStPath = "";
            audioFilePath = "";
            audioId = "";
            ivAudioDownload.setVisibility(View.GONE);
            playerLayout.setVisibility(View.GONE);
            rlAudio.setVisibility(View.VISIBLE);

            pbAudio.setProgress(0);
            resetPlayer();


        });
        btnNo.setOnClickListener((View v) -> dialog.dismiss());
        Window window = dialog.getWindow();
        // Throws if the dialog has no window, before show() is reached.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Removes the last character of the history and re-evaluates it. The amount field then mirrors
     * the result, with the cursor placed at its end.
     */
    private void backSpace() {
        String text = com.eldetec.digikhata.activity.ViewUtils.getTrimmedText(tvHistory);
        if (!text.isEmpty()) {

            String sub_string = text.substring(0, text.length() - 1);
            tvHistory.setText(sub_string);
            String history = calculate_history();
            etAmount.setText(history);
            etAmount.setSelection(history.length());

        } else {
            etAmount.setText("");
            tvInvalid.setVisibility(View.GONE);
            rlHistory.setVisibility(View.GONE);
        }
    }


    private String calculate_history() {

        try {
            String abc = tvHistory.getText().toString().trim();
            if (!abc.isEmpty()) {
                // The hyphen sits first in the character class so it is read as a literal minus
                // and not as a range. Trailing empty strings are dropped, so "50+" gives one part
                // and one operator.
                String[] parts = abc.split("[-+×÷]");
                String operators = abc.replaceAll("[^-+×÷]", "");

                if (parts.length > 1) {

                    // Evaluation runs strictly left to right with no operator precedence. For
                    // example, "2+3×4" gives 2+3=5, then 5×4=20, not 14.
                    for (int i = 0; i < parts.length; i++) {
                        if (i > 0) {
                            // The operator at index i-1 joins part i-1 to part i, so this relies
                            // on the history never starting with an operator. A leading "-" yields
                            // an empty first part, whose parse throws and is caught below.
                            String operator = String.valueOf(operators.charAt(i - 1));
                            double number = Double.parseDouble(parts[i]);

                            switch (operator) {
                                case "+":
                                    last_value += number;
                                    break;
                                case "-":
                                    last_value -= number;
                                    break;
                                case "×":
                                    last_value *= number;
                                    break;
                                case "÷":
                                    // Dividing by zero gives Infinity, which is above the cap, so
                                    // save is disabled.
                                    last_value /= number;
                                    break;
                            }
                        } else {
                            // last_value is a field, not a local. It is reset only here, by the
                            // first operand, and keeps its value after this method returns.
                            last_value = Double.parseDouble(parts[i]);
                        }
                    }

                    if (last_value == 0) {
                        tvResult.setText("0");
                    } else {
                        // Locale.US keeps "." as the decimal separator whatever the device locale.
                        // "#.##" keeps at most two decimals and drops trailing zeros: 10÷4 shows
                        // "2.5" and 3+4 shows "7".
                        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                        DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                        String formateed_number = decimalFormat.format(last_value);
                        tvResult.setText(formateed_number);

                    }
                    // The allowed range is 0 to 999,999,999. Zero still enables save. Negative or
                    // larger results disable save, dim the button to alpha 50 and show tvInvalid.
                    if (last_value == 0) {
                        btnSave.setEnabled(true);
                        tvInvalid.setVisibility(View.GONE);
                        Drawable abcd = btnSave.getBackground();
                        abcd.setAlpha(255);
                    } else if (last_value < 0) {

                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        Drawable abcd = btnSave.getBackground();
                        abcd.setAlpha(50);
                    } else if (last_value > 999999999) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        Drawable abcd = btnSave.getBackground();
                        abcd.setAlpha(50);
                    } else {
                        btnSave.setEnabled(true);
                        history_visibility();
                        tvInvalid.setVisibility(View.GONE);
                        Drawable abcd = btnSave.getBackground();
                        abcd.setAlpha(255);
                    }

                } else if ((parts.length == 1) && (operators.length() == 1)) {

                    rlHistory.setVisibility(View.VISIBLE);
                    double result = Double.parseDouble(parts[0]);
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                    String formateed_number = decimalFormat.format(result);
                    tvResult.setText(formateed_number);

                } else {
                    double abcc = Double.parseDouble(parts[0]);

                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                    String formateed_number = decimalFormat.format(abcc);
                    tvResult.setText(formateed_number);

                    if (abcc > 999999999) {
                        btnSave.setEnabled(false);
                        Drawable abcd = btnSave.getBackground();
                        abcd.setAlpha(50);
                        tvInvalid.setVisibility(View.VISIBLE);
                        rlHistory.setVisibility(View.VISIBLE);
                    } else {
                        btnSave.setEnabled(true);
                        Drawable abcd = btnSave.getBackground();
                        abcd.setAlpha(255);
                        tvInvalid.setVisibility(View.GONE);
                        rlHistory.setVisibility(View.GONE);
                    }
                }
            } else {
                tvResult.setText("");
            }
            // The detail rows stay INVISIBLE, not GONE, while the result is empty or "0", so the
            // layout keeps its space.
            if (tvResult.getText().toString().trim().isEmpty() || tvResult.getText().toString().trim().equals("0")) {

                rlIbans.setVisibility(View.INVISIBLE);
                linearImages.setVisibility(View.INVISIBLE);
                linearUsers.setVisibility(View.INVISIBLE);
                tvAddBill.setVisibility(View.INVISIBLE);
                linearTime.setVisibility(View.INVISIBLE);
                rltime.setVisibility(View.INVISIBLE);
                rlBillText.setVisibility(View.INVISIBLE);
                rlCat.setVisibility(View.INVISIBLE);

            } else {
                rlIbans.setVisibility(View.VISIBLE);
                linearImages.setVisibility(View.VISIBLE);
                linearUsers.setVisibility(View.VISIBLE);
                linearTime.setVisibility(View.VISIBLE);
                rltime.setVisibility(View.VISIBLE);
                rlBillText.setVisibility(View.VISIBLE);

                // The category row appears only when the "isMigrated" preference is true.
                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    rlCat.setVisibility(View.VISIBLE);
                } else {
                    rlCat.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers get whatever ViewUtils.calculate_string reads from tvResult, not last_value.
        return com.eldetec.digikhata.activity.ViewUtils.getTrimmedText(tvResult);
    }


    /*
     * Calculator-style amount entry for cash in and cash out. etAmount shows the current operand, or
     * the running result followed by an operator. tvHistory keeps the full expression typed so far,
     * and tvResult is read as the running result.
     *
     * Wires the keypad. etAmount, etDetails, tvHistory, tvResult, tvInvalid, rlHistory, btnSave,
     * ibClear, rlIbans, rl_memory, buttql, array, btn_AllClear, btn_Reminder and the three lists
     * must be set before this runs. They are dereferenced when the listeners are attached or when
     * the keys are pressed.
     */
    private void calculator() {
        Button btn_num_0 = (Button) findViewById(R.id.btn_0);
        Button btn_num_1 = (Button) findViewById(R.id.btn_1);
        Button btn_num_2 = (Button) findViewById(R.id.btn_2);
        Button btn_num_3 = (Button) findViewById(R.id.btn_3);
        Button btn_num_4 = (Button) findViewById(R.id.btn_4);
        Button btn_num_5 = (Button) findViewById(R.id.btn_5);
        Button btn_num_6 = (Button) findViewById(R.id.btn_6);
        Button btn_num_7 = (Button) findViewById(R.id.btn_7);
        Button btn_num_8 = (Button) findViewById(R.id.btn_8);
        Button btn_num_9 = (Button) findViewById(R.id.btn_9);

        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_dot = (Button) findViewById(R.id.btn_dot);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        btn_equal = (Button) findViewById(R.id.btn_equal);
        btn_plus = (Button) findViewById(R.id.btn_plus);
        btn_minus = (Button) findViewById(R.id.btn_minus);
        btn_multiply = (Button) findViewById(R.id.btn_multiply);
        btn_divide = (Button) findViewById(R.id.btn_divide);
        ImageButton btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next button moves focus to the details field only while rlIbans is shown.
                // Otherwise it does nothing.
                if (rlIbans.getVisibility() == View.VISIBLE) {

                    etDetails.requestFocus();
                    try {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etDetails, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Clears only the entry, the history and the result. The memory lists and the sums stay,
        // and the save button is turned back on at full opacity.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAmount.setText("");
                tvHistory.setText("");
                tvResult.setText("");
                tvInvalid.setVisibility(View.GONE);
                rlHistory.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // An alpha of 255 is full opacity, so the button no longer looks disabled.
                btnSave.getBackground().setAlpha(255);
            }
        });

        // Does everything the single clear does, then also wipes the memory lists, the sums and
        // the memory panel, and sets buttql back to "0". The save button is shown again.
        btn_AllClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAmount.setText("");
                tvHistory.setText("");
                tvResult.setText("");
                tvInvalid.setVisibility(View.GONE);
                rlHistory.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                btnSave.getBackground().setAlpha(255);
                list.clear();
                minuslist.clear();
                sum = 0;
                sub = 0;
                AllDatalist.clear();
                array.setText("");
                rl_memory.setVisibility(View.GONE);
                buttql.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                buttql.setText("0");
            }
        });


        //Number 0 Click Listner......
        btn_num_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                // Unlike digits 1 to 9, zero needs a non-empty amount, so a zero is never the
                // first character typed into an empty field. Both need the amount under 14
                // characters, so it holds at most 14.
                if (str.length() > 0 && str.length() < 14) {
                    // An operator in the amount means it shows the running result plus a sign, so
                    // the digit starts a new operand and replaces the whole field. The history
                    // still gets the digit appended below.
                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("0");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("0");
                            } else {
                                // The history is cut at every operator sign, so the last piece is
                                // the operand being typed. For example "12+34" gives ["12", "34"]
                                // and the last piece is "34". A single piece means there is no
                                // operator yet, so the digit is appended to the amount as it
                                // stands.
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "0", etAmount);

                                } else {
                                    etAmount.append("0");
                                }
                            }
                        } else {
                            etAmount.setText("0");
                        }
                    }


                    // The history always gets the digit, whichever branch set the amount, so it
                    // keeps the whole expression while the amount shows only the current operand
                    // or result.
                    tvHistory.append("0");
                    // The cursor is kept at the end so the next key always extends the visible
                    // number.
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();

                }
            }
        });

        //Number 1 Click Listner......
        btn_num_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                if (str.length() < 14) {
                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("1");
                    } else {

                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("1");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "1", etAmount);
                                } else {
                                    etAmount.append("1");
                                }
                            }
                        } else {
                            etAmount.setText("1");
                        }
                    }


                    tvHistory.append("1");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }


            }
        });

        btn_num_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("2");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("2");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "2", etAmount);
                                } else {
                                    etAmount.append("2");
                                }
                            }
                        } else {
                            etAmount.setText("2");
                        }
                    }


                    tvHistory.append("2");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });


        btn_num_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();

                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("3");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("3");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "3", etAmount);
                                } else {
                                    etAmount.append("3");
                                }
                            }
                        } else {
                            etAmount.setText("3");
                        }
                    }


                    tvHistory.append("3");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("4");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("4");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "4", etAmount);
                                } else {
                                    etAmount.append("4");
                                }
                            }
                        } else {
                            etAmount.setText("4");
                        }
                    }


                    tvHistory.append("4");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("5");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("5");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "5", etAmount);
                                } else {
                                    etAmount.append("5");
                                }
                            }
                        } else {
                            etAmount.setText("5");
                        }
                    }


                    tvHistory.append("5");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("6");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("6");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "6", etAmount);
                                } else {
                                    etAmount.append("6");
                                }
                            }
                        } else {
                            etAmount.setText("6");
                        }
                    }


                    tvHistory.append("6");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("7");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("7");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "7", etAmount);
                                } else {
                                    etAmount.append("7");
                                }
                            }
                        } else {
                            etAmount.setText("7");
                        }
                    }


                    tvHistory.append("7");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("8");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("8");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "8", etAmount);
                                } else {
                                    etAmount.append("8");
                                }
                            }
                        } else {
                            etAmount.setText("8");
                        }
                    }


                    tvHistory.append("8");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("9");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = SubstringHelpers.lastChars(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("9");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "9", etAmount);
                                } else {
                                    etAmount.append("9");
                                }
                            }
                        } else {
                            etAmount.setText("9");
                        }
                    }


                    tvHistory.append("9");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                if (str.length() > 0 && str.length() < 14) {
                    // A dot is added only to a plain number that has no dot yet. An amount already
                    // showing result plus sign instead gets a new operand "0.". An amount of 14
                    // characters or more, with no sign, takes no dot at all.
                    if (!str.contains(".") && !str.contains("+") && !str.contains("-") && !str.contains("×") && !str.contains("÷")) {
                        etAmount.append(".");
                        String up = tvHistory.getText().toString().trim();
                        if (!up.isEmpty()) {
                            // The history gets "." only if it does not already end with one, so
                            // repeated presses never stack dots there.
                            if (!up.substring((up.length() - 1)).equals(".")) {
                                tvHistory.append(".");
                            }
                        } else {
                            tvHistory.append(".");
                        }
                        etAmount.setSelection(etAmount.getText().length());
                    } else {
                        if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                            etAmount.setText("0.");
                            String up = tvHistory.getText().toString().trim();
                            if (!up.isEmpty()) {
                                if (!up.substring((up.length() - 1)).equals(".")) {
                                    tvHistory.append("0.");
                                }
                            } else {
                                tvHistory.append("0.");
                            }
                            etAmount.setSelection(etAmount.getText().length());
                        }
                    }
                } else {
                    // An empty amount starts with "0." so the decimal never appears without a
                    // leading digit.
                    if (str.length() == 0) {
                        etAmount.setText("0.");
                        String up = tvHistory.getText().toString().trim();
                        if (!up.isEmpty()) {
                            if (!up.substring((up.length() - 1)).equals(".")) {
                                tvHistory.append("0.");
                            }
                        } else {
                            tvHistory.append("0.");
                        }
                        etAmount.setSelection(etAmount.getText().length());
                    }
                }
            }
        });
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String strHistroey = tvHistory.getText().toString().trim();

                // After a percentage the history still holds the "%" expression. It is replaced by
                // the result text so the new operator chains onto the computed value. The same
                // step is repeated for -, × and ÷.
                if (strHistroey.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                // Operators allow 14 characters, one more than digits do. A full 14-digit amount
                // can therefore still take an operator even though it takes no more digits.
                if (str.length() > 0 && str.length() < 15) {
                    String sofar = SubstringHelpers.lastChars(str, 1);
                    // Nothing happens when the amount already holds this same sign or when sofar
                    // equals ".".
                    if (!str.contains("+") && !sofar.equals(".")) {
                        String up = tvHistory.getText().toString().trim();
                        if (!str.contains("-") && !str.contains("×") && !str.contains("÷")) {
                            if (!up.isEmpty()) {
                                String char_value = SubstringHelpers.lastChars(up, 1);

                                // When char_value is another operator, the history goes to
                                // ViewUtils.setTextView with his_value and the new sign instead of
                                // being appended to. Pressing a second operator this way does not
                                // put two signs side by side.
                                if (char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                    String his_value = SubstringHelpers.withoutLastChars(up, 1, 0);
                                    ViewUtils.setTextConcat(his_value, "+", tvHistory);
                                } else {
                                    tvHistory.append("+");
                                }

                                // The amount field is loaded with the running result followed by
                                // the sign, so the result becomes the left operand. If the history
                                // is empty, none of this runs.
                                String res_value = tvResult.getText().toString().trim();
                                ViewUtils.setEditText(res_value, "+", etAmount);
                                ViewUtils.setCursorPosition(res_value, 1, etAmount);


                            }

                        } else {
                            // The amount already holds a different operator, so that sign is
                            // swapped for "+" in both the history and the amount instead of a
                            // second one being added.
                            String up_substring = str.substring((0), ViewUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(up, 1, 0), "+", tvHistory, str, 1));
                            ViewUtils.setEditText(up_substring, "+", etAmount);
                            ViewUtils.setCursorPosition(up_substring, 1, etAmount);

                        }
                        calculate_history();


                    }
                }

            }
        });
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An amount that is not a plain number, or an empty result, makes parseDouble
                // throw NumberFormatException. It is caught below, so that press changes nothing.
                try {

                    if (!etAmount.getText().toString().trim().isEmpty()) {
                        double tips_percent_first = Double.parseDouble(etAmount.getText().toString().trim());
                        double tips_percent = tips_percent_first / 100;

                        double result = Double.parseDouble(tvResult.getText().toString().trim());
                        String his = tvHistory.getText().toString().trim();
                        // An amount ending in an operator has no percentage applied.
                        if (!etAmount.getText().toString().endsWith("+") && !etAmount.getText().toString().endsWith("-") && !etAmount.getText().toString().endsWith("×") && !etAmount.getText().toString().endsWith("÷")) {
                            // The typed amount is removed from the history, and the sign that was
                            // in front of it picks the percentage rule. For example "200+10"
                            // becomes "200+", which ends with "+".
                            String remv_equal = his.replace(etAmount.getText().toString(), "");
                            if (etAmount.getText().toString().length() > 0 && etAmount.getText().toString().length() < 15) {
                                //percentage calculation
                                if (remv_equal.endsWith("+")) {
                                    // For "+" the result is taken to hold base plus p, so the base
                                    // is recovered and p percent is added. For example "200+10"
                                    // with result 210 gives base 200 and then 200 / 100 × 10 + 200
                                    // = 220.
                                    double res_minus = Double.parseDouble(tvResult.getText().toString()) - tips_percent_first;
                                    double finals = (res_minus / 100.0) * tips_percent_first + res_minus;
                                    k = finals;

                                    // "##.##" with US symbols keeps at most two decimals and
                                    // always uses a period, so the text can be read back with
                                    // Double.parseDouble. For example 220.456 becomes "220.46" and
                                    // 2.5 stays "2.5".
                                    DecimalFormat df12 = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));
                                    String finalsText = df12.format(k);

                                    tvResult.setText(finalsText);
                                    etAmount.setText("");
                                    etAmount.setText(finalsText);
                                    // last_value keeps the numeric percentage result, next to the
                                    // formatted text shown in the fields.
                                    last_value=k;
                                } else if (remv_equal.endsWith("-")) {
                                    // For "-" the result is taken to hold base minus p, so the
                                    // base is recovered and p percent is taken off. For example
                                    // "200-10" with result 190 gives base 200 and then 200 - 20 =
                                    // 180.
                                    double res_plus = Double.parseDouble(tvResult.getText().toString()) + tips_percent_first;
                                    double finals1 = res_plus - (res_plus / 100.0) * tips_percent_first;
                                    k = finals1;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));

                                    String finals1Text = df.format(k);
                                    tvResult.setText(finals1Text);
                                    etAmount.setText("");
                                    etAmount.setText(finals1Text);
                                    last_value=k;
                                } else if (remv_equal.endsWith("×")) {

                                    // For "×" the product is scaled down by 100. For example
                                    // "200×10" with result 2000 gives 20, which is 10% of 200.
                                    double multiply = Double.parseDouble(tvResult.getText().toString()) / 100;
                                    k = multiply;

                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));

                                    String multiplyText = df.format(k);

                                    tvResult.setText(multiplyText);
                                    etAmount.setText("");
                                    etAmount.setText(multiplyText);
                                    last_value=k;

                                } else if (remv_equal.endsWith("÷")) {
                                    // For "÷" the quotient is scaled up by 100. For example
                                    // "200÷10" with result 20 gives 2000, which is 200 divided by
                                    // 0.10.
                                    double multiply = Double.parseDouble(tvResult.getText().toString()) * 100;
                                    k = multiply;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));

                                    String multiplyText = df.format(k);
                                    String finalMultiply = String.valueOf(k);
                                    tvResult.setText(multiplyText);
                                    etAmount.setText("");
                                    etAmount.setText(multiplyText);
                                    // Here last_value is parsed back from the two-decimal text,
                                    // not taken from the unrounded k.
                                    last_value=Double.parseDouble(multiplyText);
                                } else {

                                    // With no operator, the amount alone is turned into a
                                    // fraction: 50 gives a result of 0.5. String.valueOf on a
                                    // double writes "50.0" into the history, not "50".
                                    tvHistory.setText(String.valueOf(tips_percent_first));
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));

                                    String amountt = df.format(tips_percent);

                                    tvResult.setText("");
                                    tvResult.setText(amountt);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(amountt));

                                }


                                // The "%" in the history marks a finished percentage. The next
                                // press of an operator sees it and restarts the history from the
                                // result.
                                tvHistory.append("%");
                            }
                        } else {
                            String arr = tvHistory.getText().toString().trim();
                            String arr_char = arr.substring(arr.length() - 1);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //minus click listner....
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String strHistroey = tvHistory.getText().toString().trim();
                if (strHistroey.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (str.length() > 0 && str.length() < 15) {
                    String sofar = SubstringHelpers.lastChars(str, 1);
                    if (!str.contains("-") && !sofar.equals(".")) {
                        String up = tvHistory.getText().toString().trim();
                        if (!str.contains("+") && !str.contains("×") && !str.contains("÷")) {
                            if (!up.isEmpty()) {
                                String char_value = SubstringHelpers.lastChars(up, 1);
                                if (char_value.equals("+") || char_value.equals("×") || char_value.equals("÷")) {
                                    String his_value = SubstringHelpers.withoutLastChars(up, 1, 0);
                                    ViewUtils.setTextConcat(his_value, "-", tvHistory);
                                } else {
                                    tvHistory.append("-");
                                }

                                String res_value = tvResult.getText().toString().trim();
                                ViewUtils.setEditText(res_value, "-", etAmount);
                                ViewUtils.setCursorPosition(res_value, 1, etAmount);
                            }

                        } else {
                            String up_substring = str.substring((0), ViewUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(up, 1, 0), "-", tvHistory, str, 1));
                            ViewUtils.setEditText(up_substring, "-", etAmount);
                            ViewUtils.setCursorPosition(up_substring, 1, etAmount);

                        }
                        calculate_history();
                    }
                }
            }
        });


        //Multiples click listner....
        btn_multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String strHistroey = tvHistory.getText().toString().trim();
                if (strHistroey.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (str.length() > 0 && str.length() < 15) {
                    String sofar = SubstringHelpers.lastChars(str, 1);
                    if (!str.contains("×") && !sofar.equals(".")) {
                        String up = tvHistory.getText().toString().trim();
                        if (!str.contains("-") && !str.contains("+") && !str.contains("÷")) {
                            if (!up.isEmpty()) {
                                String char_value = SubstringHelpers.lastChars(up, 1);
                                if (char_value.equals("-") || char_value.equals("+") || char_value.equals("÷")) {
                                    String his_value = SubstringHelpers.withoutLastChars(up, 1, 0);
                                    ViewUtils.setTextConcat(his_value, "×", tvHistory);
                                } else {
                                    tvHistory.append("×");
                                }
                                String res_value = tvResult.getText().toString().trim();
                                ViewUtils.setEditText(res_value, "×", etAmount);
                                ViewUtils.setCursorPosition(res_value, 1, etAmount);

                            }

                        } else {
                            String up_substring = str.substring((0), ViewUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(up, 1, 0), "×", tvHistory, str, 1));
                            ViewUtils.setEditText(up_substring, "×", etAmount);
                            ViewUtils.setCursorPosition(up_substring, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        btn_divide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String strHistroey = tvHistory.getText().toString().trim();
                if (strHistroey.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (str.length() > 0 && str.length() < 15) {
                    String sofar = SubstringHelpers.lastChars(str, 1);
                    if (!str.contains("÷") && !sofar.equals(".")) {
                        String up = tvHistory.getText().toString().trim();
                        if (!str.contains("-") && !str.contains("+") && !str.contains("×")) {
                            if (!up.isEmpty()) {
                                String char_value = SubstringHelpers.lastChars(up, 1);

                                if (char_value.equals("-") || char_value.equals("+") || char_value.equals("×")) {
                                    String his_value = SubstringHelpers.withoutLastChars(up, 1, 0);
                                    ViewUtils.setTextConcat(his_value, "÷", tvHistory);
                                } else {
                                    tvHistory.append("÷");
                                }

                                String res_value = tvResult.getText().toString().trim();
                                ViewUtils.setEditText(res_value, "÷", etAmount);
                                ViewUtils.setCursorPosition(res_value, 1, etAmount);


                            }

                        } else {
                            String up_substring = str.substring((0), ViewUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(up, 1, 0), "÷", tvHistory, str, 1));
                            ViewUtils.setEditText(up_substring, "÷", etAmount);
                            ViewUtils.setCursorPosition(up_substring, 1, etAmount);

                        }
                        calculate_history();
                    }
                }
            }
        });

        btn_equal.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                String resultStr = tvResult.getText().toString().trim();
                // Remove any non‐numeric characters like leading '=' or spaces
                resultStr = resultStr.replaceAll("[^0-9.]", "");

                if (resultStr.isEmpty()) {
                    // nothing to copy
                    etAmount.setText("");
                    return;
                }

                double amount = Double.parseDouble(resultStr);
                // A zero result clears the field instead of showing "0".
                if(amount <= 0){
                    etAmount.setText("");
                }else {

                // Format to two‐decimal place (using US locale for period as decimal separator)
                DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(java.util.Locale.US));
                String formatted = df.format(amount);

                etAmount.setText(formatted);
                etAmount.setSelection(formatted.length());
                }
            }
        });


        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSpace();
            }
        });
        // The back button erases like the clear icon instead of leaving the screen.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSpace();
            }
        });

    }


    private void changeColor() {
        tvRs.setText(MyApplication.currencySymbol);
        // Any value other than "green" keeps the default look and changes only the title. tColor
        // starts as "" so equals never runs on null.
        if (tColor.equals("green")) {
            int textColor = Color.parseColor("#44AB54");
            tvAddItems.setTextColor(textColor);
            tvAddBill.setTextColor(textColor);
            tvAddMissingItems.setTextColor(textColor);
            rlTops.setBackground(getResources().getDrawable(R.drawable.top_green_rounded));
            etAmount.setTextColor(textColor);
            txtAddItems.setTextColor(textColor);
            ivC.setImageResource(R.drawable.ic_person_green);
            ivArrow.setImageResource(R.drawable.ic_key_next_green);
            ivArro.setImageResource(R.drawable.ic_key_next_green);
            ivCat.setImageResource(R.drawable.baseline_keyboard_arrow_down_24_green);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            btnTime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            ivTime.setImageResource(R.drawable.baseline_keyboard_arrow_down_24_green);
            // The incoming date must be in yyyy-MM-dd form. It is shown as, for example, "Mon, 05
            // Feb 2024".
            tvTitle.setText(getString(R.string.cash_in)+" - " + dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yyyy", date));
            btnPicture.setImageResource(R.drawable.ic_attach_file_green_24dp);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            buttql.setBackgroundResource(R.drawable.buttongreen);
            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
            textVoice.setTextColor(textColor);
            btnAudio.setImageResource(R.drawable.ic_baseline_mic_green_24);

        } else {
            tvTitle.setText(getString(R.string.cash_out)+" - " + dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yyyy", date));
        }

        // Download buttons are wired only in edit mode. getCashEntry runs after the listeners are
        // set.
        if(tType.equals("edit")){

            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CashInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSION, 200);
                    } else {
                        // Assumes imageList already holds an entry at index 0 when tapped. Without
                        // storage permission, the first tap only asks for it and the user must tap
                        // again.
                        downloadImageOne(imageList.get(0));

                    }

                }
            });

            ibDownload2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CashInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSION, 200);
                    } else {
                        // Assumes imageList has an entry at index 1. Without permission, the tap
                        // only requests it.
                        downloadImageTwo(imageList.get(1));

                    }

                }
            });

            ibDownload3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CashInOutActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSION, 200);
                    } else {
                        // Assumes imageList has an entry at index 2. Without permission, the tap
                        // only requests it.
                        downloadImageThree(imageList.get(2));

                    }

                }
            });

            getCashEntry();

        }

    }

    private void checkPermission() {
        // The result comes back with request code 100. Image downloads use 200, which keeps the
        // two requests apart.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }


private void copyPdfToFolder(Uri sourceUri, String fileName, int insertedId, String storage_path, String mfLocalPath, String createdAt) {
    try (InputStream inputStream = getContentResolver().openInputStream(sourceUri)) {

        File dir;
        // On Android 11 (API 30) and above, the file goes under the public Documents folder. Older
        // versions write a DigiKhata folder at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            dir = new File(base, "DigiKhata");
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }

        // Create folder if missing
        if (!dir.exists()) dir.mkdirs();

        File outFile = new File(dir, fileName);

        // Copy PDF stream to output file
        try (OutputStream outputStream = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks. The loop ends when read returns -1 at end of stream.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
        }
        inputStream.close();

        Toast.makeText(this, "PDF saved to DigiKhata folder", Toast.LENGTH_SHORT).show();

        // Convert path to file:// string for DB
        String fileUri = Uri.fromFile(outFile).toString();
        // The DB row is written only after the full copy succeeds. Any exception before this point
        // shows the error toast and inserts nothing.
        MyApplication.DA.insertTransactionImages(insertedId, fileUri, storage_path, mfLocalPath, createdAt);

    } catch (Exception e) {
        Toast.makeText(this, "Error saving PDF", Toast.LENGTH_SHORT).show();
    }
}

    /**
     * Dismiss recording dialog safely
     */
    private void dismissRecordingDialog() {
        // Dismiss recording dialog
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }

        // Stop timer
        timerHandler.removeCallbacks(timerRunnable);
    }

    private void dltTrans() {
        String deleted_at = current_date_time();

        try {
            // 1. Hard delete cash transaction
            int deleted = MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, deleted_at);

            // The event log and the sync run only when at least one cash row was actually removed.
            if (deleted > 0) {
                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                syncDeletedTransactions(deleted_at);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // 2. Delete salary entry if exists
            MyApplication.DA.deleteSalaryFromCash(fbId, deleted_at);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadAudio() {
        if (isOnline()) {
            // A null or empty path does nothing and leaves the UI unchanged.
            if (audioStPath != null && !audioStPath.isEmpty()) {

                // UI before download
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);

                // Prepare local file name
                String localName = "DK_" + System.currentTimeMillis() + ".wav";

                // Default extension check
                if (audioStPath.contains(".m4a")) {
                    localName = "DK_" + System.currentTimeMillis() + ".m4a";
                }

                // Local save directory (internal storage)
                File localDir = this.getFilesDir();
                File localFile = new File(localDir, localName);

                // Download from Firebase (audioStPath is a full download URL)
                StorageReference storageRef =
                        FirebaseStorage.getInstance().getReferenceFromUrl(audioStPath);

                storageRef.getFile(localFile)
                        .addOnSuccessListener(taskSnapshot -> {
                            // On success the local path is stored and play is shown again.
                            onAudioDownloaded(localFile, taskSnapshot);
                        })
                        .addOnFailureListener(e -> {
                            // On failure the download icon comes back so the user can retry.
                            ivAudioDownload.setVisibility(View.VISIBLE);
                            pbAudio.setVisibility(View.GONE);
                            Toast.makeText(this, "Failed to download voice!", Toast.LENGTH_SHORT).show();
                        });

            }

        } else {
            Toast.makeText(this, "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }
private void downloadImageOne(ImageModel imageModel) {
    if (isOnline()) {
        String storageUrl = imageModel.getStorage_path();
        String imageId = imageModel.getId();
        if (storageUrl != null && !storageUrl.isEmpty()) {
            ibDownload1.setVisibility(View.GONE);
            progressBar1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(storageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView1.setImageBitmap(resource);
                            rlProgress1.setVisibility(View.GONE);

                            imageModel.setBitmap(resource);
                            // Puts the model, now carrying the bitmap, back into slot 0 so later
                            // reads of imageList see the loaded image.
                            imageList.set(0,imageModel);
                            // Download URLs encode path slashes as %2F, so the last piece after
                            // "2F" is the file name. For example,
                            // ".../o/bills%2Fab12.jpg?alt=media" gives "ab12". If there is no
                            // "2F", the whole text before ".jpg" is used.
                            String[] nameParts = storageUrl.split(".jpg")[0].split("2F");
                            String outputName = nameParts[nameParts.length-1];
                            try {
                                String filePath = gallery_path(resource, outputName);
                                // Update local path in DB
                                MyApplication.DA.updateTransactionImagesLocalPath(imageId,filePath);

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
            String storageUrl = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (storageUrl != null && !storageUrl.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(storageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);

                                imageModel.setBitmap(resource);
                                imageList.set(2,imageModel);
                                // Same name extraction as in downloadImageOne: the text after the
                                // last "2F" and before ".jpg" names the saved gallery file.
                                String[] nameParts = storageUrl.split(".jpg")[0].split("2F");
                                String outputName = nameParts[nameParts.length-1];
                                try {
                                    String filePath = gallery_path(resource, outputName);
                                    // Update local path in DB
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId,filePath);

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
            String storageUrl = imageModel.getStorage_path();
            String imageId = imageModel.getId();

            if (storageUrl != null && !storageUrl.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(storageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);

                                imageModel.setBitmap(resource);
                                imageList.set(1,imageModel);
                                // Same name extraction as in downloadImageOne: the text after the
                                // last "2F" and before ".jpg" names the saved gallery file.
                                String[] nameParts = storageUrl.split(".jpg")[0].split("2F");
                                String outputName = nameParts[nameParts.length-1];
                                try {
                                    String filePath = gallery_path(resource, outputName);
                                    // Update local path in DB
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId,filePath);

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

        TextView txDownload = dialog.findViewById(R.id.txDownload);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Yes clears the shared static state. No just closes the dialog and leaves
                // the state as it was.
                resetStatics();
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Makes the window background transparent so only the layout's own background shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Splits a count of minutes into hours and minutes. For example, 125 becomes "02:05". Hours
     * are not wrapped, so 1500 becomes "25:00".
     */
    private String formatTime(int time) {
        int hour = time / 60;
        int min = time % 60;
        return String.format("%02d:%02d", hour, min);
    }

    private String gallery_path(Bitmap bitmap, String title) throws IOException {
        String galleryPath;
        // From Android 11 the image goes through MediaStore into Pictures/Sample Ledger. Older
        // versions write a file directly under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String directory = Environment.DIRECTORY_PICTURES + "/Sample Ledger";
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentValues contentValues = com.eldetec.digikhata.activity.ViewUtils.createContentValues(
                    MediaStore.MediaColumns.DISPLAY_NAME, title,
                    MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);

            Uri uri = this.getContentResolver().insert(collection, contentValues);

            if (uri != null) {
                OutputStream outputStream = this.getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String realPath = getRealPathFromURI(uri);
                if (realPath != null && !realPath.isEmpty()) {
                    galleryPath = !realPath.contains("file") ? "file://" + realPath : realPath;

                    MediaScannerConnection.scanFile(CashInOutActivity.this,
                            new String[]{realPath}, null,
                            (path, scannedUri) -> { });
                    return galleryPath;
                }
            }
            // Reached when MediaStore returns no Uri or no real path can be resolved. Callers then
            // get an empty string instead of a path.
            galleryPath = "";
        } else {
            // For versions before Android 11
            StringBuilder builder = new StringBuilder();
            com.eldetec.digikhata.activity.ViewUtils.appendExternalStorageDir(builder);
            String directoryPath = builder + File.separator + "Sample Ledger";
            File directory = new File(directoryPath);

            if (!directory.exists()) {
                // mkdir creates only the last folder level, so the external storage path itself
                // has to exist already.
                directory.mkdir();
            }

            File file = new File(directoryPath, title + ".jpg");

            // An existing file with the same title is deleted first, so saving again under one
            // title replaces the old image.
            if (file.exists()) {
                file.delete();
            }

            Uri fileUri = Uri.fromFile(file);
            galleryPath = fileUri.toString();

            String[] paths = new String[1];
            FileOutputStream outputStream = new FileOutputStream(file);
            paths[0] = ImageSaveHelper.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, outputStream, file);

            MediaScannerConnection.scanFile(CashInOutActivity.this,
                    paths,
                    null,
                    (path, uri) -> { });
        }

        return galleryPath;
    }
    private void getBitmapFromUri(Uri filePath) {
        Bitmap bitmap = null;
        if (filePath != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any exception from scaling or from resolving the real path falls back to adding the
        // unscaled bitmap. A bitmap that could not be loaded adds nothing.
        try {
            if (bitmap != null) {
                // The scaled result is also kept in the static field, so it stays available across
                // instances of this activity.
                CashInOutActivity.bitmap = scaleDown(bitmap, 1024.0f, Uri.parse(getRealPathFromURI(filePath)), true);
                if (CashInOutActivity.bitmap != null) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setBitmap(CashInOutActivity.bitmap);
                    imageList.add(imageModel);
                }
            }
        } catch (Exception e) {
            ImageModel imageModel = new ImageModel();
            imageModel.setBitmap(bitmap);
            imageList.add(imageModel);
        }
    }

    private void fetchInventoryInfo() {
        unMatchedItemCount = 0;
        tvAddMissingItems.setVisibility(View.GONE);
        lrMissing.setVisibility(View.GONE);
        linearUnmatchedItemsDetails.setVisibility(View.GONE);
        recyclerViewUnMatched.setVisibility(View.GONE);
        unMatchedItems = new ArrayList<>();
        matchedItems = new ArrayList<>();
        MyApplication.DA = DatabaseAssist.getInstance(this);
        arrayList = new ArrayList<>();
        arrayList = MyApplication.DA.getItemsWithSelected(MyApplication.business_id, tType, "");

        if (arrayList != null && arrayList.size() > 0) {
            // itemsList must already hold the invoice lines here, because this loop runs outside
            // any try and reads it directly. Lines with a null or empty item_name are skipped and
            // counted as neither matched nor unmatched.
            for (int i = 0; i < itemsList.size(); i++) {
                String itemName = itemsList.get(i).item_name;
                if (itemName != null && itemName.length() > 0) {
                    boolean isItemFound = false;
                    for (int j = 0; j < arrayList.size(); j++) {
                        // Names are compared ignoring case, and the loop does not stop at the
                        // first hit. One invoice line that matches several inventory entries
                        // updates all of them and adds each one to matchedItems.
                        if (arrayList.get(j).getName().equalsIgnoreCase(itemName)) {
                            try {
                                arrayList.get(j).setSelectedQty(itemsList.get(i).item_quantity);
                                // An invoice price of zero or less leaves the inventory rate
                                // unchanged. Only a positive price replaces it.
                                if(itemsList.get(i).item_price>0){
                                    arrayList.get(j).setRate(itemsList.get(i).item_price);
                                }
                                arrayList.get(j).setTotalAmount(itemsList.get(i).total_item_price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            matchedItems.add(arrayList.get(j));
                            isItemFound = true;
                        }
                    }
                    if (!isItemFound) {
                        unMatchedItemCount++;
                        unMatchedItems.add(itemsList.get(i));
                    }
                }
            }
        } else {
            // With no inventory items, every invoice line counts as unmatched. If itemsList is
            // null, the exception is caught and the count stays 0.
            try {
                unMatchedItemCount = itemsList.size();
                unMatchedItems.addAll(itemsList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (matchedItems.size() > 0) {

            for (int i = 0; i < matchedItems.size(); i++) {
                ItemModel itemModel = matchedItems.get(i);
                // Items with a positive rate behave the same for every type. With a zero rate the
                // item is flagged and not selected.
                if (tType.equals("in")) {
                    if (matchedItems.get(i).getRate() > 0) {
                        itemModel.setSetRateError(false);
                        itemModel.setSetError(false);
                        itemModel.setSetMaxQtyError(false);
                        matchedItems.set(i, itemModel);
                        // This appends to the shared MyApplication.selectedItems on every run.
                        // Each time this method runs again, the same matched items are appended
                        // again, and the name de-duplication further down collapses them.
                        MyApplication.selectedItems.add(itemModel);
                    } else {
                        itemModel.setSetRateError(true);
                        matchedItems.set(i, itemModel);
                    }
                } else {
                    if (matchedItems.get(i).getRate() > 0) {
                        itemModel.setSetRateError(false);
                        itemModel.setSetError(false);
                        itemModel.setSetMaxQtyError(false);
                        matchedItems.set(i, itemModel);
                        MyApplication.selectedItems.add(itemModel);
                    } else {
                        try {
                            itemModel.setSetRateError(true);
                            itemModel.setSetError(false);
                            itemModel.setSetMaxQtyError(false);
                            matchedItems.set(i, itemModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
        if (unMatchedItemCount > 0) {
            unMatchedItems.size();
            tvAddMissingItems.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            lrMissing.setVisibility(View.VISIBLE);
            recyclerViewUnMatched.setVisibility(View.VISIBLE);
            unMatchedItemsAdapter = new UnMatchedItemsAdapter(this, unMatchedItems, new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int position) {
                    try {
                        invoiceItem = unMatchedItems.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<ItemModel> finalList = new ArrayList<>();

                    if (invoiceItem != null) {
                        try {
                            // This builds the candidates for "select existing": inventory items
                            // whose id is not already in selectedItems. An item with a null id
                            // never counts as found, so it is always offered.
                            for (ItemModel unmatchedItem : arrayList) {
                                boolean found = false;
                                for (ItemModel outerItem : MyApplication.selectedItems) {
                                    if (unmatchedItem.getId() != null && unmatchedItem.getId().equals(outerItem.getId())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    finalList.add(unmatchedItem);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    editableAddItemBottomSheet = new EditableAddItemBottomSheet(CashInOutActivity.this, invoiceItem, tType, new EditableItemInterface() {
                        @Override
                        public void itemAdded(boolean b) {
                            if (invoiceItem != null && invoiceItem.item_name != null) {

                                // Only the first invoice line with a matching name (ignoring case)
                                // is removed. The break is needed because removal shifts the
                                // indexes of the list being walked. fetchInventoryInfo then
                                // rebuilds the matched and unmatched state from the shortened
                                // list.
                                for (int i = 0; i < itemsList.size(); i++) {
                                    if (invoiceItem.item_name.equalsIgnoreCase(itemsList.get(i).item_name)) {
                                        itemsList.remove(i);
                                        try {
                                            unMatchedItemsAdapter.notifyItemRemoved(i);
                                            unMatchedItemsAdapter.notifyDataSetChanged();
                                            adapter = new SelectedItemsAdapter(CashInOutActivity.this, MyApplication.selectedItems);
                                            recyclerView.setAdapter(adapter);
                                            recyclerView.setVisibility(View.VISIBLE);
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
                            addItemToStock = new AddItemToStock(CashInOutActivity.this, finalList, invoiceItem, new ItemAddedCallback() {
                                @Override
                                public void itemAdded(boolean b) {
                                    if (b) {
                                        unMatchedItemCount = 0;
                                        unMatchedItems = new ArrayList<>();
                                        fetchInventoryInfo();
                                    }
                                }
                            }, new ExistingItemSelectedCallback() {
                                @Override
                                public void itemAdded(ItemModel selectedItem) {
                                    selectedItem.setRate(invoiceItem.item_sell_price);
                                    int quantity;
                                    try {
                                        // The quantity is parsed from its text form. Any value
                                        // whose text is not a plain integer falls back to a
                                        // quantity of 1.
                                        quantity = Integer.parseInt(String.valueOf(invoiceItem.item_quantity));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        quantity = 1;
                                    }

                                    double qty = quantity;
                                    selectedItem.setQty(qty);
                                    selectedItem.setSelectedQty(qty);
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
                                        // This removes the invoice line that was just resolved,
                                        // then runs the matching again. The break keeps the loop
                                        // off the shifted list after removal.
                                        for (int j = 0; j < itemsList.size(); j++) {
                                            if (invoiceItem.item_name.equalsIgnoreCase(itemsList.get(j).item_name)) {
                                                itemsList.remove(j);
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
                                    itemNames = "";
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        itemCount = 0;
                                        // Only entries that are not marked deleted are counted for
                                        // the label. If every entry is deleted, the empty-items
                                        // layout is shown instead of the list.
                                        for (int y = 0; y < MyApplication.selectedItems.size(); y++) {
                                            if (!MyApplication.selectedItems.get(y).isDeleted()) {
                                                itemCount++;
                                            }
                                        }
                                        if (itemCount > 0) {
                                            if (itemCount > 1) {
                                                // For example, 3 live items produce the count
                                                // followed by the items string. Exactly 1 uses the
                                                // separate one_item string.
                                                tvItemsName.setText(itemCount + getString(R.string.items));
                                            } else {
                                                tvItemsName.setText(R.string.one_item);
                                            }
                                            adapter = new SelectedItemsAdapter(CashInOutActivity.this, MyApplication.selectedItems);
                                            recyclerView.setAdapter(adapter);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            linearItems.setVisibility(View.VISIBLE);
                                            rlItems.setVisibility(View.GONE);
                                        } else {
                                            tvItemsName.setText("Items");
                                            linearItems.setVisibility(View.GONE);
                                            rlItems.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        linearItems.setVisibility(View.GONE);
                                        rlItems.setVisibility(View.VISIBLE);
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
            tvAddMissingItems.setVisibility(View.GONE);
            lrMissing.setVisibility(View.GONE);
            linearUnmatchedItemsDetails.setVisibility(View.GONE);
        }
        try {
            if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
                try {
                    // This keeps the first item for each name, compared after lower-casing and
                    // trimming. Items with a null name are dropped. Because earlier entries win,
                    // values set on a later duplicate are discarded.
                    HashSet<String> seenNames = new HashSet<>();
                    ArrayList<ItemModel> uniqueItems = new ArrayList<>();
                    for (ItemModel item : MyApplication.selectedItems) {
                        String itemName = item.getName();
                        if (itemName != null && seenNames.add(itemName.toLowerCase().trim())) {
                            uniqueItems.add(item);
                        }
                    }
                    MyApplication.selectedItems.clear();
                    MyApplication.selectedItems.addAll(uniqueItems);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new SelectedItemsAdapter(CashInOutActivity.this, MyApplication.selectedItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        linearItems.setVisibility(View.VISIBLE);
        // When nothing matched, onResume is called directly to refresh the screen. Any exception
        // it throws is caught here.
        if (matchedItems.size() > 0) {
            itemCount = matchedItems.size();

        } else {
            try {
                onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void findCustomer(String name) {
        try {
            // Only the first client whose name matches (ignoring case) is passed to UserSelected.
            // If none matches, nothing happens. A null name or list throws, and that exception is
            // caught.
            if (!clientsList.isEmpty()) {
                for (int i = 0; i < clientsList.size(); i++) {
                    if (name.equalsIgnoreCase(clientsList.get(i).getName())) {
                        UserSelected(name, clientsList.get(i).getSwitchId(), clientsList.get(i).getFbId(), clientsList.get(i).getNumber(), clientsList.get(i).getType());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * Screen for creating or editing a cash register entry. Fields marked static belong to the class,
     * so every instance shares them and their values outlive a single screen. Only a loaded entry
     * overwrites them.
     */
    // ----------------------------------------------------------------
    // Load existing cash entry data from local DB
    // ----------------------------------------------------------------
    private void getCashEntry() {
        // Loads the entry for eId into the form. A null cursor leaves everything unchanged. An
        // empty cursor skips the entry fields, but attachments, audio and category are still
        // looked up with whatever fbId, client_fbId and catOfflineId already hold.
        Cursor cursor = MyApplication.DA.getSingleCashEntries(eId);

        if (cursor != null) {

            if (cursor.getCount() > 0) {
                double amountIn = androidx.recyclerview.widget.ScreenHelpers.firstRowDouble(cursor, "cashIN");
                double amountOut = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));
                entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                // The local_path column fills both client_fbId and previousCID, and it links this
                // entry to its related record.
                client_fbId = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                previousCID = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                cId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                coustmerID = cursor.getString(cursor.getColumnIndexOrThrow("coustmer_id"));

                client_id = cursor.getString(cursor.getColumnIndexOrThrow("coustmer_id"));
                catOfflineId = cursor.getString(cursor.getColumnIndexOrThrow("catId"));
                cType = 0;

                if (client_fbId != null && !client_fbId.isEmpty()) {
                    // A local_path containing "Salary" marks a staff salary entry. cType becomes 3
                    // and both customer ids are replaced by the staff id found through that path.
                    if (client_fbId.contains("Salary")) {
                        cType = 3;
                        String staffId = MyApplication.DA.getStaffId(client_fbId);

                        client_id = coustmerID = staffId;
                    } else {
                        // Selected items are looked up by the entry's own fb_id first. The
                        // local_path value is used only when that lookup returns none.
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);

                        if (MyApplication.selectedItems.size()<=0){

                            MyApplication.selectedItems = MyApplication.DA.getSelectedItems(client_fbId);


                        }

                    }

                }

                // With cType 3 the name and phone come from the staff tables, otherwise from the
                // client tables. With no customer id, the name row is hidden and shows the
                // pick-a-party prompt.
                if (coustmerID != null && !coustmerID.isEmpty()) {
                    if (cType == 3) {
                        String staffName = MyApplication.DA.getStaffName2(coustmerID);

                        cPhone = MyApplication.DA.getStaffNumber(coustmerID);

                        UserNameTv.setText(staffName);
                        rlName.setVisibility(View.VISIBLE);
                    } else {
                        String customerName = MyApplication.DA.getClientName(coustmerID);

                        cPhone = MyApplication.DA.getClientPhone(coustmerID);

                        UserNameTv.setText(customerName);
                        rlName.setVisibility(View.VISIBLE);
                    }

                } else {
                    UserNameTv.setText(R.string.select_party_bank);
                    rlName.setVisibility(View.GONE);
                }

                // entryDate is expected as "<date> <time>" with the time in HH:mm:ss. For example
                // "14:05:00" is shown as "02:05 PM". Without a space-separated time part, date,
                // time and txtTime are left as they were.
                if (entryDate != null) {
                    String[] split = entryDate.split(" ");
                    if (split.length > 1) {
                        date = split[0];
                        time = split[1];

                        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                    }
                }

                String str = "";

                // Only one amount is shown: cashIN when it is above zero, otherwise cashOUT.
                // "##.##" with US symbols gives at most two decimals, '.' as the separator and no
                // grouping. For example 1250.5 gives "1250.5", 10.0 gives "10" and 3.456 gives
                // "3.46". The '.' keeps the text readable by Double.parseDouble in negative().
                if (amountIn > 0) {
                    str = new DecimalFormat(
                            "##.##", new DecimalFormatSymbols(
                                Locale.US)).format(amountIn);
                } else {
                    str = new DecimalFormat(
                            "##.##", new DecimalFormatSymbols(
                                Locale.US)).format(amountOut);
                }


                // The amount, history and result views start out equal, so the calculator state
                // matches the stored amount.
                etAmount.setText(str);
                tvHistory.setText(str);
                tvResult.setText(str);

                // Details are stored as "<details>_bill_<bill number>"
                if (details != null && !details.isEmpty()) {
                    if (details.contains("_bill_")) {
                        // "_bill_45" has no details part, so the whole text after the marker is
                        // the bill number, "45".
                        if (details.startsWith("_bill_")) {
                            details = details.replace("_bill_", "");
                            edtBill.setText(details);
                        } else {
                            // "rent_bill_45" splits into details "rent" and bill "45". The bill is
                            // taken from the last piece, so any extra "_bill_" markers between
                            // them are dropped.
                            try {
                                String[] split = details.split(
                                        "_bill_");
                                details = split[0];
                                String b = split[split.length - 1];
                                etDetails.setText(details);
                                edtBill.setText(b);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        etDetails.setText(details);
                    }

                }
                // Puts the cursor at the end of the amount text.
                etAmount.setSelection(str.length());

            }
            cursor.close();

            try {
                // An empty local_path is turned into null before the image and audio lookups, and
                // it stays null in the static field afterwards.
                if (client_fbId == null || client_fbId.isEmpty()) {
                    client_fbId = null;
                }

                imageList = MyApplication.DA.getImages(fbId, client_fbId);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // get audio

            try {
                if (client_fbId == null || client_fbId.isEmpty()) {
                    client_fbId = null;
                }

                Cursor allAudioNote =
                        MyApplication.DA.getAudioNote(fbId, client_fbId);

                if (allAudioNote != null) {
                    if (allAudioNote.getCount() > 0) {

                        while (allAudioNote.moveToNext()) {
                            String localPath =
                                    allAudioNote.getString(
                                            allAudioNote.getColumnIndexOrThrow(
                                                    "local_path"));
                            String st_path =
                                    allAudioNote.getString(
                                            allAudioNote.getColumnIndexOrThrow(
                                                    "storage_path"));
                            String aId =
                                    allAudioNote.getString(
                                            allAudioNote.getColumnIndexOrThrow("id"));

                            if (localPath == null) {
                                localPath = "";
                            }

                            if (st_path == null) {
                                st_path = "";
                            }

                            // Only .wav and .m4a paths count. Each matching row overwrites the
                            // previous audioId and path, so the last matching row wins. The local
                            // path is matched case-insensitively, the storage path
                            // case-sensitively.
                            if (!localPath.isEmpty()
                                    || !st_path.isEmpty()) {
                                if (st_path.contains(".wav")) {
                                    audioStPath = st_path;
                                    audioId = aId;
                                } else if (st_path.contains(".m4a")) {
                                    audioStPath = st_path;
                                    audioId = aId;
                                }

                                if (localPath.toLowerCase()
                                        .contains(".wav")) {
                                    audioFilePath = localPath;
                                    audioId = aId;
                                } else if (localPath.toLowerCase()
                                        .contains(".m4a")) {
                                    audioFilePath = localPath;
                                    audioId = aId;
                                }
                            }
                        }

                    }
                    allAudioNote.close();

                }

                // With a local file the full player shows. With only a storage path the player
                // shows a download button in place of play. With neither, the player is hidden.
                if (audioFilePath != null) {
                    if (!audioFilePath.isEmpty()) {
                        playerLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (audioStPath != null
                                && !audioStPath.isEmpty()) {
                            playerLayout.setVisibility(View.VISIBLE);
                            playPauseButton.setVisibility(View.INVISIBLE);
                            rlAudiDownload.setVisibility(View.VISIBLE);
                        } else {
                            playerLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (audioStPath != null
                            && !audioStPath.isEmpty()) {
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


            // category

            if (catOfflineId != null && !catOfflineId.isEmpty()) {

                // Category fields are filled only when the lookup returns a row. Otherwise tvCat
                // and the chooser keep their current state.
                Cursor cashEntryCat = MyApplication.DA.getCashCat(catOfflineId);


                if (cashEntryCat != null) {


                    if (cashEntryCat.getCount() > 0) {
                        catId = com.eldetec.digikhata.activity.ViewUtils.getCursorString(cashEntryCat, "id");
                        selected = cashEntryCat.getString(cashEntryCat.getColumnIndexOrThrow("name"));

                        catServerId = cashEntryCat.getString(cashEntryCat.getColumnIndexOrThrow("serverId"));
                        tvCat.setText(selected);
                        linearCat.setVisibility(View.VISIBLE);
                        tvChooseCat.setVisibility(View.GONE);

                    }
                    cashEntryCat.close();
                }


            }

            showSavedImages();
        }
    }

    private void history_visibility() {
        if (rlHistory.getVisibility() != View.VISIBLE) {
            rlHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The row is deleted by both audioId and audioStPath. The image count for eId under
     * "CashRegister" is refreshed only when a row was actually removed.
     */
    private void confirmAudioDelete(
            Dialog dialog, View dialogView
    ) {
        try {
            int res = MyApplication.DA.deleteTransactionImagesPath(
                    audioId, audioStPath);

            if (res > 0) {
                MyApplication.DA.updateImageCount(
                        eId, "CashRegister");
                resetVariables();
            } else {
                Toast.makeText(CashInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed on success, on failure and when an exception is thrown.
        dialog.dismiss();
    }

    public static void onAudioSelectOptionDialogClick(
            Dialog dialog, View dialogView
    ) {
        dialog.dismiss();
    }

    private void onAudioDownloaded(
            File file, FileDownloadTask.TaskSnapshot snapshot
    ) {
        Uri file1 = Uri.fromFile(file);

        String localPath = file1.toString();

        try {
            MyApplication.DA.updateTransactionImagesLocalPath(
                    audioId, localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The player switches to the downloaded file even if saving the path to the database
        // failed.
        audioFilePath = localPath;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    private void onAudioDownloadFailed(Exception exception) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(CashInOutActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * position indexes attachmentList. sIdx indexes imageList and is -1 when the model is not in
     * that list.
     */
    private void onPdfDownloaded(
            File destFile, ImageModel model, String fileName, int position,
            int sIdx, String pdfImagesID, FileDownloadTask.TaskSnapshot ts
    ) {
        Uri localUri = Uri.fromFile(destFile);

        String localPath = BusinessUtils.setModelPdfDetails(
                localUri, model, localUri, fileName, false);

        model.setDownloaded(true);

        attachmentList.set(position, model);

        attachmentAdapter.notifyItemChanged(position);

        if (sIdx > -1) {
            imageList.set(sIdx, model);
        }

        try {
            MyApplication.DA.updateTransactionImagesLocalPath(
                    pdfImagesID, localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPdfDownloadFailed(
            ImageModel model, int position, int sIdx, Exception exception
    ) {
        model.setDownloading(false);

        model.setDownloaded(false);

        attachmentList.set(position, model);

        attachmentAdapter.notifyItemChanged(position);

        if (sIdx > -1) {
            imageList.set(sIdx, model);
        }
    }

    /**
     * The saved index is found by id before anything is removed, so both lists lose the same item.
     */
    private void confirmMediaDelete(
            ImageModel model, int pos, Dialog dialog, View dialogView
    ) {
        try {
            String pdfId = model.getId();
            // -1 means the item is not in imageList, so only attachmentList changes.
            int savedMatch = -1;
            for (int index = 0; index < imageList.size(); index++) {
                String currentId = imageList.get(index).getId();
                if (currentId != null && currentId.equals(pdfId)) {
                    savedMatch = index;
                    break;
                }
            }
            // When editing, an item with an id is removed from the lists only after the database
            // delete reports affected rows. Items without an id, and every item outside edit mode,
            // exist only in memory and are removed directly.
            if (tType.equals("edit")) {
                if (pdfId != null && !pdfId.isEmpty()) {
                    String storagePdf = model.getStorage_path();
                    String currentFbId = model.getFb_id();
                    int res = MyApplication.DA.deleteTransactionImagesPath(pdfId, storagePdf);
                    if (res > 0) {
                        // Remove from in-memory list and update UI
                        attachmentList.remove(pos);
                        attachmentAdapter.notifyItemRemoved(pos);
                        if (savedMatch > -1) {
                            imageList.remove(savedMatch);
                        }
                        // Delete from Firebase storage when online
                        if (isOnline()) {
                            removeImageFromFirebaseStorage(pdfId, storagePdf, currentFbId);
                        }
                    } else {
                        Toast.makeText(CashInOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    attachmentList.remove(pos);
                    attachmentAdapter.notifyItemRemoved(pos);
                    if (savedMatch > -1) {
                        imageList.remove(savedMatch);
                    }
                }
            } else {
                attachmentList.remove(pos);
                attachmentAdapter.notifyItemRemoved(pos);
                if (savedMatch > -1) {
                    imageList.remove(savedMatch);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();

    }

    public static void onImageSelectOptionDialogClick(
            Dialog dialog, View dialogView
    ) {
        dialog.dismiss();
    }

    /**
     * The history text is saved before recording starts, and onImagesPicked puts it back into
     * tvHistory.
     */
    private void onRecordClick(View v) {
        history_string = com.eldetec.digikhata.activity.ViewUtils.getTrimmedText(tvHistory);

        // 203 is the request code that identifies this permission request in the result callback.
        if (!ParentClass.hasPermissions(
                CashInOutActivity.this,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(
                    CashInOutActivity.this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    203
            );
        } else {
            startRecording();
        }
    }

    private void onDeleteClick(View v) {
        if (tType.equals("edit")) {
            audioDeleteDialog();
        } else {
            resetVariables();
        }
    }

    private void onPlayPauseClick(View v) {
        togglePlayPause();
    }

    private void onDownloadClick(View v) {
        downloadAudio();
    }

    private void onSaveClick(View v) {
        positive();
    }

    /**
     * Attachments, images and PDFs together, are capped at 3. The check runs before each picked
     * URI, and extra picks are ignored without a message.
     */
    private void onImagesPicked(List<Uri> imageUris) {
        if (!imageUris.isEmpty()) {
            int countTillOne = imageUris.size() / 1;

            for (int j = 0; j < imageUris.size(); j++) {
                if (imageList.size() < 3) {
                    getBitmapFromUri(imageUris.get(j));
                }
            }
        }
        // Picking marks the entry unsaved and recalculates from the restored history.
        showSavedImages();
        saved = false;
        tvHistory.setText(history_string);
        calculate_history();
    }

    private void onPdfPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    uri.toString();
                    DisplayNameAndSize dns = getFileNameAndSize(uri);
                    dns.getName();
                    dns.getSize();
                    // The limit is 2,099,999 bytes. A file of 2,100,000 bytes or more is rejected,
                    // even though the message says 2 MB.
                    if (dns.getSize() > 2099999L) {
                        Toast.makeText(CashInOutActivity.this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // When 3 attachments already exist, the PDF is dropped without a message.
                        if (imageList.size() < 3) {
                            ImageModel model = new ImageModel();
                            model.setPdfUir(uri);
                            model.setFileName(dns.getName());
                            model.setFileType("pdf");
                            imageList.add(model);
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(CashInOutActivity.this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Orders by lowercased name, using the default locale for lowercasing. A null name throws.
     */
    private static int compareContactsByName(ContactsModel phoneNumberA, ContactsModel phoneNumberB) {
        return phoneNumberA.getName().toLowerCase().compareTo(phoneNumberB.getName().toLowerCase());
    }

    private void onSearchFocusChanged(ImageView ivSearchClear, EditText etSearch, View focusView, boolean hasFocus) {
        if (hasFocus) {
            ivSearchClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onAddNewCancelled(EditText etName, EditText etSearch, TextView tvTitle, ImageView ivSearchClear, View focusView) {
        etName.setText("");
        etName.clearFocus();
        etSearch.requestFocus();
        tvTitle.setText(getString(R.string.add_new_customer));
        ivSearchClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAddNewClicked(RecyclerView rvPartyList, EditText etName, View addNewView) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        partySelectionAdapter = new PartySelectionAdapter(CashInOutActivity.this, phoneList);
        rvPartyList.setAdapter(partySelectionAdapter);
        com.eldetec.digikhata.activity.ViewUtils.applyFilterToText(etName, partySelectionAdapter.getFilter());
    }

    private void onPartyConfirmed(EditText etName, EditText etNumber, View confirmView) {
        String name = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etName);
        String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
        String cCode = tvCode.getText().toString();
        // The name is required and the number is optional.
        if (!name.isEmpty()) {
            if (!number.isEmpty()) {
                String pNumber = remove92(number);
                // The number is rebuilt from the code shown on tvCode, "-" and the result of
                // remove92 only when that result is non-empty. Otherwise the number stays as
                // typed.
                if (pNumber != null && !pNumber.isEmpty()) {
                    number = android.support.v4.media.StringJoins.concat(cCode, "-", pNumber);
                }
            }
            UserSelected(name, "", "", number, 0);
        } else {
            etName.setError("Name required!");
        }
    }

    /**
     * The country code list is built only once, on the first open.
     */
    private void onCurrencyPickerClicked(View currencyView) {
        if (listt.size() == 0) {
            listt = countryCodeList();
        }
        currencyDialog();
    }

    private void resetPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private static void onTrxImageDeleted(String attId, Void aVoid) {
        try {
            MyApplication.DA.deleteTrxImage(attId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A "not exist" failure means the remote file is already gone, so the local row is removed as
     * well. Any other failure keeps the row.
     */
    private static void onTrxImageDeleteFailed(String attId, Exception e) {
        if (e.getMessage() != null && e.getMessage().contains("not exist")) {
            try {
                MyApplication.DA.deleteTrxImage(attId);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Stops and releases the recorder, then forgets the recording path and the new-audio flag.
     */
    private void onRecordingDiscarded(View discardView) {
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
        // The dialog closes even when stopping the recorder throws.
        dismissRecordingDialog();
    }

    private void onRecordingSaved(View saveView) {
        stopRecording();
        dismissRecordingDialog();
    }

    /**
     * The player is released and set to null when playback completes, so that instance is not
     * played again.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    private void onPlaybackAnimationEnd(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    // Static entry points that forward to the listener bodies above
    public static void invokeDownloadClick(CashInOutActivity activity, View view) {
        activity.onDownloadClick(view);
    }

    public static void invokePlaybackCompleted(CashInOutActivity activity, MediaPlayer mediaPlayer) {
        activity.onPlaybackCompleted(mediaPlayer);
    }

    /**
     * Memory-minus step. The current result is stored as a negative memory entry and subtracted
     * from the running sum. For example, with sum 0 and result "150", sum becomes -150 and the
     * button shows "Mr = -150".
     */
    private void negative() {
        rlHistory.setVisibility(View.GONE);

        // With an empty result nothing is added to the lists. sub then keeps its last value, which
        // is 0.0 after any earlier subtraction that found a non-empty list.
        if (tvResult.getText().length() != 0) {
            list.add(Double.parseDouble(tvResult.getText().toString()));
            minuslist.add(tvHistory.getText().toString());
            // Negated, so for example 150 becomes -150.0.
            AllDatalist.add(-Double.parseDouble(tvResult.getText().toString()));
        } else {
            String stx = etAmount.getText().toString();
        }

        // minuslist and AllDatalist grow together here, so one index addresses both. Each line
        // reads "(M) <history>=<value>".
        int count = AllDatalist.size();
        array.setText("");
        for (i = 0; i < count; i++) {
            array.append(String.valueOf("(M) " + minuslist.get(i)) + "=" + String.valueOf(AllDatalist.get(i)) + "\n");
        }

        if (!tvResult.getText().toString().isEmpty()) {
            sub = Double.parseDouble(tvResult.getText().toString());
        }
        // sum is a field, so subtractions accumulate across calls until it is reset elsewhere.
        sum -= sub;
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");

            String str = new DecimalFormat(
                    "##.##", new DecimalFormatSymbols(
                        Locale.US)).format(sum);

            buttql.setText("Mr = " + str);

            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);

            // The list is collapsed to the single running total. It stays non-empty, so later
            // calls keep the memory button showing.
            list.clear();
            list.add(sum);

            // Clears the subtrahend so an empty result on the next call subtracts nothing.
            sub = 0.0;

        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);

        }

        etAmount.setText("");
        tvHistory.setText("");
    }

    public static void invokeConfirmAudioDelete(CashInOutActivity activity, Dialog dialog, View view) {
        activity.confirmAudioDelete(dialog, view);
    }

    public static void invokePlayPauseClick(CashInOutActivity activity, View view) {
        activity.onPlayPauseClick(view);
    }

    private void picOneDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(view -> {
            try {
                // In edit mode an image with a non-empty id already has a local row. The row is
                // deleted first, and the list and remote copy change only if that delete reports a
                // row. Images without an id exist only in the list.
                if (tType.equals("edit")) {
                    String image_id=imageList.get(0).getId();
                    if (image_id != null && !image_id.isEmpty()) {
                        String storage_path = imageList.get(0).getStorage_path();
                        String image_fb_id=imageList.get(0).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(image_id, storage_path) > 0) {
                            imageList.remove(0);
                            showSavedImages();
                            // The remote copy is removed only when online. Offline, only the local
                            // row and the list change.
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(image_id,storage_path,image_fb_id);
                            }
                        } else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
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
        });
        btnNO.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void picThreeDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")) {
                    // Slot three is index 2, so this needs at least three images in the list.
                    String image_id=imageList.get(2).getId();
                    if (image_id != null && !image_id.isEmpty()) {
                        String storage_path = imageList.get(2).getStorage_path();
                        String image_fb_id=imageList.get(2).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(image_id, storage_path) > 0) {
                            imageList.remove(2);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(image_id,storage_path,image_fb_id);
                            }
                        } else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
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
        });
        btnNO.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void picTwoDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")) {
                    // Slot two is index 1.
                    String image_id=imageList.get(1).getId();
                    if (image_id != null && !image_id.isEmpty()) {
                        String storage_path = imageList.get(1).getStorage_path();
                        String image_fb_id=imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(image_id, storage_path) > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(image_id,storage_path,image_fb_id);
                            }
                        } else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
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
        btnNO.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})

    private void positive()
    {

        rlHistory.setVisibility(View.GONE);


        if(tvResult.getText().length()!=0) {
            if (!(etAmount.getText().length() > 15))
            {
                // The three memory lists grow together, so an index into AllDatalist is always
                // valid in minuslist. An entry is added only when the amount field holds at most
                // 15 characters.
                list.add(Double.parseDouble(tvResult.getText().toString()));
                minuslist.add(tvHistory.getText().toString());
                AllDatalist.add(Double.parseDouble(tvResult.getText().toString()));

            }
        }

        int size = AllDatalist.size();
        array.setText("");
        // The memory list is rebuilt from scratch on every call, one line per stored entry, e.g.
        // "(M) 5+3=8.0".
        for(int i=0; i<size; i++) {
            array.append( String.valueOf("(M) "+minuslist.get(i)) + "=" +String.valueOf(AllDatalist.get(i)) + "\n" );
        }


        // The sum is recomputed over the whole list each time rather than adjusted, so it always
        // matches the stored entries.
        sum = 0;
        for (i = 0; i < list.size(); i++) {
            sum = sum + list.get(i);
        }


        if(list.size()>0) {
            rl_memory.setVisibility(View.VISIBLE);
            // Locale.US fixes the decimal separator to "." whatever the device locale. "##.##"
            // keeps at most two fraction digits, so 7.0 shows as "Mr = 7" and 10.256 as "Mr =
            // 10.26".
            DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat f = new DecimalFormat("##.##", unusualSymbols);
            buttql.setText("Mr = " + f.format(sum));
            // While memory holds any entry the save button is hidden and the memory button shown
            // in its place.
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;


        }
        else
        {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        etAmount.setText("");
        tvHistory.setText("");
    }


   private void resetStatics() {

        // Opened from a notification there may be no register screen beneath this one, so it is
        // started again with the same business id.
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(this, CashRegisterActivity.class);
            intent.putExtra("bId", bId);
            intent.putExtra("from", "notification");
            startActivity(intent);
        }
        tColor = "";
        tType = "";
        eId = "";
        entryDate = "";
        fbId = null;
        created_at = null;
        history_string = "";
        trxCount = -1;
        client_id = "";
        client_fbId = "";
        previousCID = "";
        cPhone = "";
        from="";
        bId="";
        MyApplication.totalSelectedAmount = -1.0;
        // cameraPhotoPath is cleared only when a bitmap was held.
        if (bitmap != null) {
            bitmap.recycle();
            MyApplication.cameraPhotoPath = null;
        }
        finish();
    }

    private void removeImageFromFirebaseStorage(String image_id,String storage_path,String fb_id) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && storage_path != null && !storage_path.isEmpty()) {
            // The deleted flag is written only while the "isMigrated" preference is false.
            if (fb_id != null && !fb_id.isEmpty() && !SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("deleted").setValue(true);
            }
            // the file name is the last URL-encoded path segment of the stored download link
            String fileName;
            if(storage_path.contains(".pdf")) {
                // "2F" is the tail of an encoded slash, so the last piece is the bare file name.
                // For ".../Transactions%2Fmy%20bill.pdf?alt=media" this gives "my bill.pdf". The
                // jpg branch leaves "%20" as it is.
                String[] parts = storage_path.split(".pdf")[0].split("2F");
                fileName=parts[parts.length - 1].replace("%20"," ")+".pdf";
            }else {
                String[] parts = storage_path.split(".jpg")[0].split("2F");
                fileName = parts[parts.length - 1] + ".jpg";
            }
            FirebaseStorage.getInstance().getReference().child("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName).delete().addOnSuccessListener(v -> onTrxImageDeleted(image_id, v)).addOnFailureListener(e -> {
                // A "not exist" failure means the remote file is already gone, so the local row is
                // still dropped.
                if(e.getMessage()!=null && e.getMessage().contains("not exist")){
                    try {
                        MyApplication.DA.deleteTrxImage(image_id);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }
    private void removeTrxImageFromFirebaseStorage(String image_id,String storage_path,String fb_id) {

        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && storage_path != null && !storage_path.isEmpty()) {
            // Unlike removeImageFromFirebaseStorage, this sets the deleted flag whatever the
            // migration state, and it handles only ".jpg" names.
            if (fb_id != null && !fb_id.isEmpty()) {
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("deleted").setValue(true);
            }
            String[] parts=storage_path.split(".jpg")[0].split("2F");
            String fileName=parts[parts.length-1]+".jpg";
            FirebaseStorage.getInstance().getReference().child("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName).delete().addOnSuccessListener(v -> {
                try {
                    // The local row is deleted only after the remote file is gone, or on a "not
                    // exist" failure.
                    MyApplication.DA.deleteTrxImage(image_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if(e.getMessage()!=null && e.getMessage().contains("not exist")){
                        try {
                            MyApplication.DA.deleteTrxImage(image_id);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void resetVariables() {

        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);
        // The player is paused before it is released.
        if(player!=null){
            if (player.isPlaying()){
                player.pause();
            }
            player.release();
        }
        if(recorder!=null){
            recorder.release();
        }
        // Pending progress callbacks are removed before the handler is replaced, so the old
        // runnable stops moving the progress bar.
        progressHandler.removeCallbacks(progressRunnable);
        player=null;
        recorder=null;
        audioFilePath=null;
        progressHandler=new Handler();
        // The player controls return to their idle state, with zero progress and the play icon.
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }


    /*
     * Activity that records cash-in and cash-out entries, optionally linked to a contact, stock items,
     * images and audio. Most entry state lives in static fields, so it outlives one instance and must
     * be set before save runs.
     *
     * Writes the entry for amount: it edits when tType is "edit" and creates one otherwise. Each
     * write is checked through its return value, and later steps are skipped when the main entry
     * write fails.
     */
    private void save(final double amount) {
        try {
            // Hiding the keyboard is best effort. With no focused view, requireNonNull throws and
            // the catch lets the save go on.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = this.getCurrentFocus();
            Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // sms_amount is shown only through showCorrectMarktwo when a contact is set.
        final String sms_amount = androidx.recyclerview.widget.ScreenHelpers.formatAmountReplacing(Locale.US, amount, ",", "");

        // Only "green" counts as cash in. Any other colour, including an empty one, books the
        // whole amount as cash out and leaves cashIn at 0.
        if (tColor.equals("green")) {
            cashIn = amount;
            cashOut = 0;
        } else {
            cashIn = 0;
            cashOut = amount;
        }

        String g = SharedPreferenceClass.getValue("gender", "");

        // When no phone is cached, this call only fills the cache from preferences and writes
        // nothing. The entry is saved only by a later call.
        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
            String phone = SharedPreferenceClass.getValue("phone", "");
            // Only the first character is dropped, so a plus is assumed to lead the number, e.g.
            // "+12345" becomes "12345".
            if (phone.contains("+")) {
                MyApplication.phone_without_plus = phone.substring(1);
            } else {
                MyApplication.phone_without_plus = phone;
            }
        } else {
            try {
                details = etDetails.getText().toString().trim();
                String bill = edtBill.getText().toString().trim();

                if (!bill.isEmpty()) {
                    // The bill number is appended after a "_bill_" marker, e.g. details "rent" and
                    // bill "42" give "rent_bill_42"; empty details give "_bill_42".
                    details = details + "_bill_" + bill;
                }

                // created_on is taken once, so every row written by this save shares one
                // timestamp; only the category status update makes its own current_date_time call.
                String created_on = current_date_time();

                //firebase reference
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business");

                // An edit needs an eId that is set and is not "0"; otherwise this save writes
                // nothing and shows no message.
                if (tType.equals("edit")) {
                    if (eId != null && !eId.isEmpty() && !eId.equals("0")) {

                        // Without the entry's fbId the edit cannot link its rows, so the user is
                        // told it was not updated.
                        if (fbId != null && !fbId.isEmpty()) {

                            //check for category offline id
                            if (catId != null && !catId.isEmpty()) {
                                // An empty server id marks a category created offline. If marking
                                // it fails, the entry is saved with no category link.
                                if (catServerId == null || catServerId.isEmpty()) { // offline cat is added
                                    if (MyApplication.DA.updateCashCatStatus(catId, current_date_time(), false) <= 0) {
                                        catOfflineId = null;
                                    }
                                }
                            } else {
                                catOfflineId = null;
                            }

                            //contact changed: delete previous trx and save the entry again for the new contact
                            if (coustmerID != null && !coustmerID.isEmpty() && client_id != null && !client_id.isEmpty() && !coustmerID.equals(client_id)) {
                                // Only a new contact with a firebase id takes this path; without
                                // one, the edit writes nothing.
                                if (client_fbId != null && !client_fbId.isEmpty()) {
                                    // A changed contact is handled by inserting a fresh entry
                                    // under a new key and then deleting the old one, rather than
                                    // updating eId in place.

                                    if (bId != null && !bId.isEmpty() && !bId.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                                        String businessfbId = MyApplication.DA.getBusinessFbId(bId);

                                        if (businessfbId != null && !businessfbId.isEmpty()) {
                                            //firebase id
                                            String firebaseId = "";
                                            // Migrated users get ids from newOfflineId and others
                                            // get a Firebase push key. The same rule picks every
                                            // new id in this method.
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                firebaseId = newOfflineId();
                                            } else {
                                                firebaseId = reference.push().getKey();
                                            }

                                            if (firebaseId != null && !firebaseId.isEmpty()) {
                                                // This local fbId shadows the static field for the
                                                // rest of the block, so every row written below
                                                // links to the newly created entry path, not the one
                                                // being edited.
                                                String fbId = businessfbId + "/CashRegister/" + firebaseId;
                                                // The local catId shadows the category field. It
                                                // holds the entry path only when items are attached,
                                                // and it is the link stored when no contact is set.
                                                String trx_id_students = "", catId = "";

                                                // With items attached, the entry links to its own
                                                // path when no contact is set.
                                                if (itemCount > 0) {
                                                    catId = fbId;
                                                }

                                                long result = -1;

                                                //insert to ledger if contact is selected and send entry date for trx
                                                if (client_id != null && !client_id.isEmpty() && (client_fbId != null && !client_fbId.isEmpty())) {

                                                    // cType 3 files the link under the contact's Salary
                                                    // node; every other type goes under Transactions.
                                                    if (cType == 3) { //salary
                                                        trx_id_students = client_fbId + "/Salary/" + firebaseId;
                                                    } else {
                                                        trx_id_students = client_fbId + "/Transactions/" + firebaseId;
                                                    }

                                                    result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                            details, fbId, created_on, trx_id_students, MyApplication.serverTime, firebaseId, catOfflineId, invId);
                                                } else { //contact is not selected
                                                    result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut, details, fbId, created_on, catId, MyApplication.serverTime, firebaseId, catOfflineId, invId);
                                                }

                                                // A result of -1 means the entry was not written,
                                                // and no stock, ledger, image or audio rows follow.
                                                if (result == -1) { //unsuccessful entry
                                                    Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                                } else { //successful entry
                                                    deletData();

                                                    // stock entries if item is selected
                                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                                            String itemId = itemModel.getId();
                                                            String itemfbId = itemModel.getFbId();
                                                            String stockId = itemModel.getStockId();
                                                            double rate = itemModel.getRate();
                                                            double qty = itemModel.getSelectedQty();

                                                            String out = "0", in = "0", stock_amount = "0", stock_amount_out = "0";
                                                            // A cash-in entry puts the quantity in the in column
                                                            // and the value in stock_amount; cash out uses the
                                                            // out columns. For qty 2 and rate 150.0 the strings
                                                            // are "2.0" and "300.0".
                                                            if (tColor.equals("green")) { //cashIn
                                                                stock_amount = String.valueOf(qty * rate);
                                                                in = String.valueOf(qty);
                                                            } else {
                                                                stock_amount_out = String.valueOf(qty * rate);
                                                                out = String.valueOf(qty);
                                                            }

                                                            //existing stock
                                                            if (stockId != null && !stockId.isEmpty()) {

                                                                //delete stock made from this trx
                                                                if (itemModel.isDeleted()) {
                                                                    // isDeleted is checked only for items that already
                                                                    // have a stockId. A new item never reaches this
                                                                    // check and gets a stock row inserted.
                                                                    if (MyApplication.DA.deleteStockStatus(stockId, created_on) > 0) {
                                                                        //update stock average value on stock delete
                                                                        try {
                                                                            // Average value and available quantity are read
                                                                            // after the stock row changes, so they include it. A
                                                                            // failure here only skips the recompute.
                                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                } else { //update stock entry

                                                                    //update local stock as edit
                                                                    if (MyApplication.DA.updateStockFromCash(stockId, out, in, String.valueOf(rate),
                                                                            stock_amount, stock_amount_out, details, entryDate, created_on, fbId) > 0) {

                                                                        //update stock average value
                                                                        try {
                                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                }
                                                            } else { //create stock from cash entry

                                                                // New stock rows reuse the cash entry's key under
                                                                // the item's Stock node, so the stock path and the
                                                                // entry path share a key.
                                                                String stockfbId = itemfbId + "/Stock/" + firebaseId;
                                                                String offline_id = "";

                                                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                                    // Each stock row also gets its own offline id,
                                                                    // separate from the entry key.
                                                                    offline_id = newOfflineId();
                                                                } else {
                                                                    offline_id = reference.push().getKey();
                                                                }

                                                                long stockOfflineCount = MyApplication.DA.insertStock(itemId, out, in, String.valueOf(rate),
                                                                        stock_amount, stock_amount_out, details, entryDate, stockfbId, created_on, fbId, "CashRegister",
                                                                        MyApplication.serverTime, offline_id);

                                                                if (stockOfflineCount != -1) {
                                                                    // Logging and the stock recompute share one try, so
                                                                    // a parse or logging failure skips the recompute for
                                                                    // that item.
                                                                    try {
                                                                        if (tColor.equals("green")) {
                                                                            //firebase log event for sold stock item with amount
                                                                            logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, Double.parseDouble(stock_amount));
                                                                            logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);

                                                                        } else {
                                                                            //firebase log event for added stock item with amount
                                                                            logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, Double.parseDouble(stock_amount_out));
                                                                            logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                                        }

                                                                        //update stock average value
                                                                        double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                                        double availableQty = MyApplication.DA.calculateStock(itemId);
                                                                        MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                                    //transaction ledger
                                                    long id;
                                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                                        // goBack is set only when a contact ledger row is
                                                        // written.
                                                        MyApplication.goBack = true;
                                                        if (cType != 3) {
                                                            trx_id_students = client_fbId + "/Transactions/" + firebaseId;
                                                            // Amounts are formatted with US grouping and the
                                                            // commas are then removed, e.g. 1234.5 gives
                                                            // "1,234.5" and then "1234.5". NumberFormat keeps at
                                                            // most three fraction digits, so 1234.5678 is stored
                                                            // as "1234.568".
                                                            String in_amount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");

                                                            // insertTransaction takes the out amount before the
                                                            // in amount.
                                                            id = MyApplication.DA.insertTransaction(client_id, out_amount, in_amount, details,
                                                                    entryDate, trx_id_students, fbId, created_on, MyApplication.serverTime, firebaseId, "");

                                                            if (id > -1) {
                                                                //firebase event
                                                                try {
                                                                    if (tColor.equals("green")) {
                                                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashIn);
                                                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                                    } else {
                                                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashOut);
                                                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                                    }

                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                //saving item bill if item is selected
                                                                if (itemCount > 0) {
                                                                    //firebase id
                                                                    String fId = "";
                                                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                                        fId = newOfflineId();
                                                                    } else {
                                                                        fId = reference.push().getKey();
                                                                    }

                                                                    String fireId_trx = client_fbId + "/Transactions/" + fId;
                                                                    //saving to ledger
                                                                    if (MyApplication.DA.insertTransaction(client_id, in_amount, out_amount, details,
                                                                            entryDate, fireId_trx, fbId, created_on, MyApplication.serverTime, fId, "") > -1) { //success
                                                                        try {
                                                                            if (tColor.equals("green")) {
                                                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashIn);
                                                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                                            } else {
                                                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashOut);
                                                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                }
                                                            }
                                                            //update contact balance table after insert
                                                            try {
                                                                // The contact balance is recomputed after the ledger
                                                                // inserts. A failure is logged and the save
                                                                // continues.
                                                                double balance = MyApplication.DA.getTotalBalance(client_id);
                                                                MyApplication.DA.updateCustomerBalance(client_id, balance, created_on);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            trx_id_students = client_fbId + "/Salary/" + firebaseId;
                                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                            // entryDate is expected in the "yyyy-MM-dd HH:mm:ss"
                                                            // pattern; the salary row keeps only the day part.
                                                            String smonth = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);

                                                            MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out_amount, details,
                                                                    smonth, created_on, client_id, trx_id_students, fbId, MyApplication.serverTime, firebaseId);
                                                            // Salary rows give no transaction id, so 0 is passed
                                                            // on to the success mark.
                                                            id = 0;
                                                        }
                                                    } else {
                                                        id = 0;
                                                    }

                                                    //log event
                                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                                    if (g != null && g.equals("female")) {
                                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                                    }

                                                    //Save images ENTRY
                                                    if (imageList.size() > 0) {
                                                        //clear image ids so they are stored as new
                                                        for (int i = 0; i < imageList.size(); i++) {
                                                            // The entry was re-inserted under a new result id,
                                                            // so the old image ids must not be carried over.
                                                            imageList.get(i).setId(null);
                                                        }

                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                            // The long insert result is narrowed to int and used
                                                            // as the entry id that the images are attached to.
                                                            saveImagesPathAndroidR((int) result, fbId, created_on, reference);
                                                        } else {
                                                            saveImagesPath((int) result, fbId, created_on, reference);
                                                        }
                                                    }

                                                    //audio save
                                                    if (isNewAudio && audioFilePath != null) {
                                                        // Audio is saved only when a new recording exists
                                                        // and its path is set.
                                                        saveWavFileToAppFolder((int) result, fbId, created_on, reference);
                                                    }

                                                    //show offline success item
                                                    if (client_id != null && !client_id.isEmpty()) {
                                                        // Contact entries show the amount and the ledger id;
                                                        // all others show an empty mark.
                                                        showCorrectMarktwo(0.0, sms_amount, String.valueOf(id));
                                                    } else {
                                                        showCorrectMark(0.0, "", "");
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }

                            } else if (coustmerID == null && client_id != null && !client_id.isEmpty()) { //contact updated

                                //firebase id
                                String fId = "";
                                // The entry keeps eId; only the new contact link gets a fresh key.
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fId = newOfflineId();
                                } else {
                                    fId = reference.push().getKey();
                                }

                                String trx_id_students;
                                if (cType == 3) {//salary
                                    trx_id_students = client_fbId + "/Salary/" + fId;
                                } else {
                                    trx_id_students = client_fbId + "/Transactions/" + fId;
                                }

                                // The entry stays under eId and is pointed at the new contact
                                // link.
                                long result = MyApplication.DA.updateCashEntryWithUser(eId, cashIn, cashOut, entryDate, details, created_on, trx_id_students, catOfflineId);

                                if (result > 0) { //entry updated

                                    // stock entries if item is selected
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                            String itemId = itemModel.getId();
                                            String itemfbId = itemModel.getFbId();
                                            String stockId = itemModel.getStockId();
                                            double rate = itemModel.getRate();
                                            double qty = itemModel.getSelectedQty();

                                            String out = "0", in_qty = "0", stock_amount = "0", stock_amount_out = "0";
                                            if (tColor.equals("green")) { //cashIn
                                                stock_amount = String.valueOf(qty * rate);
                                                in_qty = String.valueOf(qty);
                                            } else {
                                                stock_amount_out = String.valueOf(qty * rate);
                                                out = String.valueOf(qty);
                                            }

                                            //existing stock
                                            if (stockId != null && !stockId.isEmpty()) {

                                                //delete stock made from this trx
                                                if (itemModel.isDeleted()) {
                                                    if (MyApplication.DA.deleteStockStatus(stockId, created_on) > 0) {
                                                        //update stock average value on stock delete
                                                        try {
                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else { //update stock entry

                                                    //update local stock as edit
                                                    if (MyApplication.DA.updateStockFromLedger(stockId, out, in_qty, String.valueOf(rate),
                                                            stock_amount, stock_amount_out, details, entryDate, created_on) > 0) {

                                                        //update stock average value
                                                        try {
                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } else { //create stock from cash entry

                                                // New stock rows in this branch take the contact
                                                // link key fId.
                                                String stockfbId = itemfbId + "/Stock/" + fId;
                                                String offline_id = "";

                                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                    offline_id = newOfflineId();
                                                } else {
                                                    offline_id = reference.push().getKey();
                                                }

                                                long stockOfflineCount = MyApplication.DA.insertStock(itemId, out, in_qty, String.valueOf(rate),
                                                        stock_amount, stock_amount_out, details, entryDate, stockfbId, created_on, fbId, "CashRegister",
                                                        MyApplication.serverTime, offline_id);

                                                if (stockOfflineCount != -1) {
                                                    try {
                                                        if (tColor.equals("green")) {
                                                            //firebase log event for sold stock item with amount
                                                            logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, Double.parseDouble(stock_amount));
                                                            logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);

                                                        } else {
                                                            //firebase log event for added stock item with amount
                                                            logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, Double.parseDouble(stock_amount_out));
                                                            logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                        }

                                                        //update stock average value
                                                        double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                        double availableQty = MyApplication.DA.calculateStock(itemId);
                                                        MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }

                                    }


                                    //if ledger exists
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        MyApplication.goBack = true;
                                        if (cType == 3) {//salary
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                            String smonth = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);

                                            MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out_amount, details,
                                                    smonth, created_on, CashInOutActivity.client_id, trx_id_students, CashInOutActivity.fbId, MyApplication.serverTime, fId);

                                        } else {
                                            String in_amount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");

                                            result = MyApplication.DA.insertTransaction(CashInOutActivity.client_id, out_amount, in_amount, details,
                                                    entryDate, trx_id_students, CashInOutActivity.fbId, created_on, MyApplication.serverTime, fId, "");
                                            if (result > -1) { //success
                                                try {
                                                    if (tColor.equals("green")) {
                                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashIn);
                                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                    } else {
                                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashOut);
                                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                //saving item bill if item is selected
                                                if (itemCount > 0) {
                                                    //firebase id
                                                    String fId_trx = "";
                                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                        fId_trx = newOfflineId();
                                                    } else {
                                                        fId_trx = reference.push().getKey();
                                                    }

                                                    String fireId_trx = client_fbId + "/Transactions/" + fId_trx;
                                                    //saving to ledger
                                                    if (MyApplication.DA.insertTransaction(CashInOutActivity.client_id, in_amount, out_amount, details,
                                                            entryDate, fireId_trx, CashInOutActivity.fbId, created_on, MyApplication.serverTime, fId_trx, "") > -1) { //success
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashIn);
                                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                            } else {
                                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashOut);
                                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                            //update contact balance table after insert
                                            try {
                                                double balance = MyApplication.DA.getTotalBalance(client_id);
                                                MyApplication.DA.updateCustomerBalance(client_id, balance, created_on);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }


                                    //Save images ENTRY
                                    if (imageList.size() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                            // eId must parse as an int here. A non-numeric id
                                            // throws, and the outer catch then skips audio, events
                                            // and the success mark, while the rows already updated
                                            // stay.
                                            saveImagesPathAndroidR(Integer.parseInt(eId), fbId, created_on, reference);
                                        } else {
                                            saveImagesPath(Integer.parseInt(eId), fbId, created_on, reference);
                                        }
                                    }

                                    //audio save
                                    if (isNewAudio && audioFilePath != null) {
                                        saveWavFileToAppFolder(Integer.parseInt(eId), fbId, created_on, reference);
                                    }

                                    //log event
                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (g != null && g.equals("female")) {
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    }

                                    //show offline success item
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        showCorrectMarktwo(0.0, "", "");
                                    } else {
                                        showCorrectMark(0.0, "", "");
                                    }

                                }
                            } else {

                                //firebase id the cash entry is linked to
                                String in;
                                if (coustmerID != null && !coustmerID.isEmpty() && client_id != null && !client_id.isEmpty() && coustmerID.equals(client_id)) { //keep contact as it is

                                    //firebase id of previous entry
                                    in = previousCID;

                                } else if (partyRemoved) { //previous contact is removed from previously added cash entry

                                    //delete previous transaction and salary paid to removed contact
                                    try {
                                        // The old contact's transaction rows and salary rows are
                                        // removed in separate trys, so one failing does not stop
                                        // the other.
                                        MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, created_on);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        MyApplication.DA.deleteSalaryFromCash(fbId, created_on);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // With no contact, the entry links to its own path when items
                                    // are attached, and to nothing otherwise.
                                    if (itemCount > 0) {
                                        in = fbId;
                                    } else {
                                        in = "";
                                    }

                                } else if (partySelected) {

                                    // The new client is filed under MyApplication.business_id, not
                                    // bId.
                                    String businessfbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);

                                    String fsId = "";
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        fsId = newOfflineId();
                                    } else {
                                        fsId = reference.child(businessfbId).child("Clients").push().getKey();
                                    }

                                    // fireId is the business path, then the Clients node, then the
                                    // new key.
                                    String fireId = businessfbId + "/Clients/" + fsId;

                                    // new party is added
                                    long id = MyApplication
                                            .DA.insertClient(
                                                    MyApplication.business_id,
                                                    0,
                                                    UserNameTv.getText().toString().trim(),
                                                    fireId,
                                                    created_on,
                                                    cPhone,
                                                    MyApplication.serverTime, fsId);
                                    // If the client insert fails, the entry is updated without a
                                    // contact link.
                                    if (id == -1) {//client not saved
                                        in = "";
                                    } else {

                                        if (clientCount == 0) {
                                            //first client log event
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }

                                        //assign new client id
                                        CashInOutActivity.client_id = String.valueOf(id);
                                        client_fbId = fireId;
                                        in = client_fbId + "/Transactions/" + fsId;
                                    }
                                    // When the entry had a previous contact, that contact's
                                    // transaction rows are removed once the new client exists.
                                    if (coustmerID != null && !coustmerID.isEmpty()) {
                                        try {
                                            MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, created_on);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else { //no ledger used
                                    if (itemCount > 0) {
                                        in = fbId;
                                    } else {
                                        in = "";
                                    }
                                }

                                // The link chosen above replaces the entry's stored link.
                                long result = MyApplication.DA.updateCashEntryWithUser(eId, cashIn, cashOut, entryDate, details, created_on, in, catOfflineId);

                                if (result > 0) { //entry updated

                                    // stock entries if item is selected
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        // fbId is a path such as "biz/CashRegister/key1"; its last
                                        // segment, "key1", becomes the key of new stock rows, so
                                        // they share the cash entry's key.
                                        String arr[] = fbId.split("/");
                                        String id = arr[arr.length - 1];
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                            String itemId = itemModel.getId();
                                            String itemfbId = itemModel.getFbId();
                                            String stockId = itemModel.getStockId();
                                            double rate = itemModel.getRate();
                                            double qty = itemModel.getSelectedQty();

                                            String out = "0", in_qty = "0", stock_amount = "0", stock_amount_out = "0";
                                            if (tColor.equals("green")) { //cashIn
                                                stock_amount = String.valueOf(qty * rate);
                                                in_qty = String.valueOf(qty);
                                            } else {
                                                stock_amount_out = String.valueOf(qty * rate);
                                                out = String.valueOf(qty);
                                            }


                                            //existing stock
                                            if (stockId != null && !stockId.isEmpty()) {

                                                //delete stock made from this trx
                                                if (itemModel.isDeleted()) {
                                                    if (MyApplication.DA.deleteStockStatus(stockId, created_on) > 0) {
                                                        //update stock average value on stock delete
                                                        try {
                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else { //update stock entry

                                                    //update local stock as edit
                                                    if (MyApplication.DA.updateStockFromLedger(stockId, out, in_qty, String.valueOf(rate),
                                                            stock_amount, stock_amount_out, details, entryDate, created_on) > 0) {

                                                        //update stock average value
                                                        try {
                                                            double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                            double availableQty = MyApplication.DA.calculateStock(itemId);
                                                            MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } else { //create stock from cash entry

                                                // New stock rows here take the entry's own key, read
                                                // from fbId.
                                                String stockfbId = itemfbId + "/Stock/" + id;
                                                String offline_id = "";

                                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                    offline_id = newOfflineId();
                                                } else {
                                                    offline_id = reference.push().getKey();
                                                }

                                                long stockOfflineCount = MyApplication.DA.insertStock(itemId, out, in_qty, String.valueOf(rate),
                                                        stock_amount, stock_amount_out, details, entryDate, stockfbId, created_on, fbId, "CashRegister",
                                                        MyApplication.serverTime, offline_id);

                                                if (stockOfflineCount != -1) {
                                                    try {
                                                        if (tColor.equals("green")) {
                                                            //firebase log event for sold stock item with amount
                                                            logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, Double.parseDouble(stock_amount));
                                                            logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);

                                                        } else {
                                                            //firebase log event for added stock item with amount
                                                            logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, Double.parseDouble(stock_amount_out));
                                                            logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                        }

                                                        //update stock average value
                                                        double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                        double availableQty = MyApplication.DA.calculateStock(itemId);
                                                        MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }

                                    }

                                    if (cId == null) {
                                        cId = "0";
                                    }
                                    //if ledger exists
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        if (cType == 3) {//salary
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                            String smonth = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);

                                            // In this branch, salary and transaction rows are
                                            // updated through client_fbId rather than inserted.
                                            MyApplication.DA.updateSalaryCash(CashInOutActivity.client_fbId, out_amount, details, smonth, created_on);
                                        } else {
                                            String in_amount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");

                                            MyApplication.DA.updateTrxCash(CashInOutActivity.client_fbId, out_amount, in_amount, details,
                                                    entryDate, created_on);
                                        }
                                    }


                                    //Images ENTRY
                                    if (imageList.size() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            saveImagesPathAndroidR(Integer.parseInt(eId), fbId, created_on, reference);
                                        } else {
                                            saveImagesPath(Integer.parseInt(eId), fbId, created_on, reference);
                                        }
                                    }

                                    //audio save
                                    if (isNewAudio && audioFilePath != null) {
                                        saveWavFileToAppFolder(Integer.parseInt(eId), fbId, created_on, reference);
                                    }


                                    //log event
                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (g != null && g.equals("female")) {
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    }

                                    //show offline success item
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        showCorrectMarktwo(0.0, "", "");
                                    } else {
                                        showCorrectMark(0.0, "", "");
                                    }

                                }
                            }
                        } else {
                            Toast.makeText(this, "Entry not updated!", Toast.LENGTH_LONG).show();
                            saved = false;
                        }
                    }

                } else { //new entry


                    //firebase id
                    String fId = "", catId = "";

                    // A new entry needs a business id that is set and is not "0", plus a cached
                    // phone; otherwise nothing is saved and no message is shown.
                    if (bId != null && !bId.isEmpty() && !bId.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                        String businessfbId = MyApplication.DA.getBusinessFbId(bId);
                        if (businessfbId != null && !businessfbId.isEmpty()) {
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                fId = newOfflineId();
                            } else {
                                fId = reference.push().getKey();
                            }

                            // A null or empty key stops the save without a message.
                            if (fId != null && !fId.isEmpty()) {
                                String fbId = businessfbId + "/CashRegister/" + fId;
                                long result = -1;
                                // An empty entry date is built from the date and time fields,
                                // trimmed and joined by one space.
                                if (entryDate == null || entryDate.isEmpty()) {
                                    entryDate = date.trim() + " " + time.trim();
                                }

                                if (itemCount > 0) {
                                    catId = fbId;
                                }

                                //check for category offline id
                                if (this.catId != null && !this.catId.isEmpty()) {
                                    if (catServerId == null || catServerId.isEmpty()) { // offline cat is added
                                        if (MyApplication.DA.updateCashCatStatus(this.catId, current_date_time(), false) <= 0) {
                                            catOfflineId = null;
                                        }
                                    }
                                } else {
                                    catOfflineId = null;
                                }

                                //if contact is selected for transaction
                                if (client_id != null && !client_id.isEmpty()) {
                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        String trx_id_students = "";
                                        if (cType == 3) { //salary
                                            trx_id_students = client_fbId + "/Salary/" + fId;
                                        } else {
                                            trx_id_students = client_fbId + "/Transactions/" + fId;
                                        }

                                        result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                details, fbId, created_on, trx_id_students, MyApplication.serverTime, fId, catOfflineId, invId);
                                    } else {
                                        result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                details, fbId, created_on, catId, MyApplication.serverTime, fId, catOfflineId, invId);
                                    }

                                } else if (partySelected) { //add selected party as a new contact

                                    // The new client reuses the entry key fId, so the client path
                                    // and the entry path share a key.
                                    String fireId = businessfbId + "/Clients/" + fId;

                                    long id = MyApplication
                                            .DA.insertClient(
                                                    MyApplication.business_id,
                                                    0,
                                                    UserNameTv.getText().toString().trim(),
                                                    fireId,
                                                    created_on,
                                                    cPhone,
                                                    MyApplication.serverTime, fId);

                                    // If insertClient fails, client_id and client_fbId keep their
                                    // earlier values, and the check below picks the link from
                                    // those values.
                                    if (id != -1) { //client saved successfully

                                        // clientCount starts at -1, so the first-client event
                                        // fires only once the count is known to be 0.
                                        if (clientCount == 0) {
                                            //first client log event
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }

                                        client_id = String.valueOf(id);
                                        client_fbId = fireId;
                                    }

                                    if (client_fbId != null && !client_fbId.isEmpty()) {
                                        // A party added here is always linked under Transactions,
                                        // whatever cType is.
                                        String trx_id_students = client_fbId + "/Transactions/" + fId;
                                        result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                details, fbId, created_on, trx_id_students, MyApplication.serverTime, fId, catOfflineId, invId);

                                    } else {
                                        result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                                details, fbId, created_on, catId, MyApplication.serverTime, fId, catOfflineId, invId);
                                    }
                                } else { //contact is not selected
                                    result = MyApplication.DA.insertCashEntry(bId, entryDate, cashIn, cashOut,
                                            details, fbId, created_on, catId, MyApplication.serverTime, fId, catOfflineId, invId);
                                }


                                if (result == -1) { //unsuccessful entry
                                    Toast.makeText(CashInOutActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                } else { //successful entry

                                    // stock entries if item is selected
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                            String itemId = itemModel.getId();
                                            String itemfbId = itemModel.getFbId();
                                            double rate = itemModel.getRate();
                                            double qty = itemModel.getSelectedQty();

                                            String out = "0", in = "0", stock_amount = "0", stock_amount_out = "0";
                                            if (tColor.equals("green")) { //cashIn
                                                stock_amount = String.valueOf(qty * rate);
                                                in = String.valueOf(qty);
                                            } else {
                                                stock_amount_out = String.valueOf(qty * rate);
                                                out = String.valueOf(qty);
                                            }

                                            String stockfbId = itemfbId + "/Stock/" + fId;
                                            String stockOffline = "";

                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                stockOffline = newOfflineId();
                                            } else {
                                                stockOffline = reference.push().getKey();
                                            }

                                            long stockOfflineCount = MyApplication.DA.insertStock(itemId, out, in, String.valueOf(rate),
                                                    stock_amount, stock_amount_out, details, entryDate, stockfbId, created_on, fbId, "CashRegister",
                                                    MyApplication.serverTime, stockOffline);

                                            if (stockOfflineCount != -1) {
                                                try {
                                                    if (tColor.equals("green")) {
                                                        //firebase log event for sold stock item with amount
                                                        logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, Double.parseDouble(stock_amount));
                                                        logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);

                                                    } else {
                                                        //firebase log event for added stock item with amount
                                                        logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, Double.parseDouble(stock_amount_out));
                                                        logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                    }

                                                    //update stock average value
                                                    double avgStoreVal = MyApplication.DA.calculateStockValue(itemId);
                                                    double availableQty = MyApplication.DA.calculateStock(itemId);
                                                    MyApplication.DA.updateStockValueWithTime(itemId, avgStoreVal, availableQty, created_on);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                    }

                                    long id;
                                    if (client_fbId != null && !client_fbId.isEmpty()) {

                                        if (cType == 3) { //salary
                                            String fbId_salary = client_fbId + "/Salary/" + fId;
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                            String smonth = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);

                                            MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out_amount, details,
                                                    smonth, created_on, client_id, fbId_salary, fbId, MyApplication.serverTime, fId);
                                            id = 0;
                                        } else {

                                            String fbId_trx = client_fbId + "/Transactions/" + fId;
                                            String in_amount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                            String out_amount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");


                                            id = MyApplication.DA.insertTransaction(client_id, out_amount, in_amount, details,
                                                    entryDate, fbId_trx, fbId, created_on, MyApplication.serverTime, fId, "");
                                            if (id > -1) { //success
                                                //firebase event
                                                try {
                                                    if (tColor.equals("green")) {
                                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashIn);
                                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                    } else {
                                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashOut);
                                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // As in the edit path, items add a second ledger row
                                                // with in and out swapped.
                                                if (itemCount > 0) {
                                                    //firebase id
                                                    String fId_trx = "";
                                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                        fId_trx = newOfflineId();
                                                    } else {
                                                        fId_trx = reference.push().getKey();
                                                    }
                                                    String fireId = client_fbId + "/Transactions/" + fId_trx;
                                                    //saving to ledger
                                                    if (MyApplication.DA.insertTransaction(client_id, in_amount, out_amount, details,
                                                            entryDate, fireId, fbId, created_on, MyApplication.serverTime, fId_trx, "") > -1) { //success
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, cashIn);
                                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                                            } else {
                                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, cashOut);
                                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }

                                            }
                                            //update contact balance table after insert
                                            try {
                                                double balance = MyApplication.DA.getTotalBalance(client_id);
                                                MyApplication.DA.updateCustomerBalance(client_id, balance, created_on);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }


                                    } else {
                                        id = 0;
                                    }

                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (g != null && g.equals("female")) {
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    }
                                    // trxCount stays -1 until it is known, so the first-entry
                                    // event fires only when it is exactly 0.
                                    if (trxCount == 0) { //first entry by user
                                        logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                        logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                                    }

                                    // Cash events are logged in their own try, so a logging
                                    // failure does not stop image or audio saving.
                                    try {
                                        if (tColor.equals("green")) {
                                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, cashIn);
                                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, cashOut);
                                            logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    //Images ENTRY
                                    if (imageList.size() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                            // The long insert result is narrowed to int and used
                                            // as the entry id for the images.
                                            saveImagesPathAndroidR((int) result, fbId, created_on, reference);
                                        } else {
                                            saveImagesPath((int) result, fbId, created_on, reference);
                                        }
                                    }

                                    //audio save
                                    if (isNewAudio && audioFilePath != null) {
                                        saveWavFileToAppFolder((int) result, fbId, created_on, reference);
                                    }

                                    //show offline success item
                                    if (client_id != null && !client_id.isEmpty()) {
                                        // id is the ledger row id, or 0 for salary entries and
                                        // contacts without a firebase id.
                                        showCorrectMarktwo(0.0, sms_amount, String.valueOf(id));
                                    } else {
                                        showCorrectMark(0.0, "", "");
                                    }
                                }
                            }
                        }
                    }


                }
            } catch (Exception e) {
                // Any exception ends the save here. Rows already written stay, and no message is
                // shown.
                e.printStackTrace();
            }

        }

        // saved is cleared on every path, including when nothing was written.
        saved = false;
    }


    /*
     * This screen adds, edits and deletes cash register entries. It saves their attachments locally
     * and syncs entries and notifications.
     *
	 * This saves new bitmaps as JPEGs under the external storage root and records each in the
	 * database. It is used before Android R.
	 */
	private void saveImages(int transactionId, String clTransId, String transaction_ref,
							DatabaseReference databaseReference) {
		try {
			if (imageList.size() > 0) {
				String dirPath = Environment.getExternalStorageDirectory().toString() + File.separator + "Digi Khata";
				for (int index = 0; index < imageList.size(); index++) {
					String localTransactionId = imageList.get(index).getId();
					// Only images without an id are saved. Entries that already have an id are
					// skipped.
					if (localTransactionId == null || localTransactionId.isEmpty()) {
						String imageFbId;
						// Migrated accounts get a locally generated id. Otherwise push().getKey()
						// creates a unique key on the client without writing anything to the
						// database.
						if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
							// For migrated accounts the id is generated locally so that it doesn't conflict
							imageFbId = newOfflineId();
						} else
							imageFbId = databaseReference.child(clTransId)
									.child("Images")
									.push()
									.getKey();
						if (imageFbId != null && !imageFbId.isEmpty()) {
							String transaction_path = clTransId + "/Images/" + imageFbId;

							Bitmap bmp = imageList.get(index).getBitmap();
							String name = String.valueOf(System.currentTimeMillis());
							File dirFile = new File(dirPath);
							if (!dirFile.exists())
								dirFile.mkdir();
							File f = new File(dirPath, name + ".jpg");
							// The name comes from the current time in milliseconds, and any file
							// already at that path is deleted so the new image takes its place.
							if (f.exists())
								f.delete();
							try {
								String uri = Uri.fromFile(f)
										.toString();
								// The database row is inserted before the JPEG is written, and the
								// file is written only if the insert returns a row id other than
								// -1. If compression then fails, the row points at a file that may
								// be missing or incomplete.
								long result = MyApplication.DA.insertTransactionImages(transactionId, uri,
										transaction_path, transaction_ref, imageFbId);
								if (result != -1) {
									OutputStream out = new FileOutputStream(f);
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
									out.flush();
									out.close();
									MediaScannerConnection.scanFile(this, new String[]{f.toString()},
											null, new MediaScannerConnection.OnScanCompletedListener() {
												@Override
												public void onScanCompleted(String path, Uri uri) {
													// scan result is not used
												}
											});
								} else {
									Toast.makeText(this, "Image " + index + " not saved!",
											Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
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
	 * This is the Android R and later version of saveImages. It writes through MediaStore into
	 * Pictures/Digi Khata.
	 */
	private void saveImagesAndroidR(int transactionId, String clTransId, String transaction_ref, DatabaseReference databaseReference) {
		try {
			if (imageList.size() > 0) {
				// Below Android R this method writes nothing.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					String baseFolder = Environment.DIRECTORY_PICTURES + "/" + "Digi Khata";
					Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					for (int index = 0; index < imageList.size(); index++) {
						String localTransactionId = imageList.get(index).getId();
						if (localTransactionId == null || localTransactionId.isEmpty()) {
							String imageFbId;
							if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
								// For migrated accounts the id is generated locally so that it doesn't conflict
								imageFbId = newOfflineId();
							} else
								imageFbId = databaseReference.child(clTransId)
										.child("Images")
										.push()
										.getKey();
							if (imageFbId != null && !imageFbId.isEmpty()) {
								String transaction_path = clTransId + "/Images/" + imageFbId;

								Bitmap bmp = imageList.get(index).getBitmap();
								String name = String.valueOf(System.currentTimeMillis());
								OutputStream fos;
								ContentValues contentValues = new ContentValues();
								contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name); // Filename
								contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); // MIME type
								contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, baseFolder); // Storage directory

								// If MediaStore returns no uri, the image is skipped without a
								// database row.
								Uri uri = this.getContentResolver().insert(collection, contentValues);
								if (uri != null) {
									fos = this.getContentResolver().openOutputStream(uri);
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
									if (fos != null) {
										fos.flush();
										fos.close();
									}
									String actualImagePath = getRealPathFromURI(uri);
									if (actualImagePath != null && !actualImagePath.isEmpty()) {
										if (!actualImagePath.contains("file"))
											actualImagePath = "file://" + actualImagePath;
										// Here the row is inserted only after the image has been
										// written and its path resolved.
										MyApplication.DA.insertTransactionImages(transactionId, actualImagePath,
												transaction_path, transaction_ref, imageFbId);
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
	 * This is like saveImages but also handles PDF attachments. It has no outer try, so an
	 * exception from the id lookup or the PDF copy reaches the caller.
	 */
	private void saveImagesPath(int transactionId, String clTransId, String transaction_ref,
								DatabaseReference databaseReference) {
		if (imageList.size() > 0) {
			StringBuilder dirPath = new StringBuilder();
			dirPath.append(Environment.getExternalStorageDirectory());
			dirPath.append(File.separator)
					.append("Digi Khata");
			for (int index = 0; index < imageList.size(); index++) {
				String localTransactionId = imageList.get(index).getId();
				if (localTransactionId == null || localTransactionId.isEmpty()) {
					String imageFbId;
					if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
						// For migrated accounts the id is generated locally so that it doesn't conflict
						imageFbId = newOfflineId();
					} else
						imageFbId = databaseReference.child(clTransId)
								.child("Images")
								.push()
								.getKey();
					if (imageFbId != null && !imageFbId.isEmpty()) {
						String transaction_path = clTransId + "/Images/" + imageFbId;
						String fileType = imageList.get(index).getFileType();
						String displayName = imageList.get(index).getFileName();
						Uri pdfUri = imageList.get(index).getPdfUir();

						// PDF entries are copied rather than compressed. A PDF entry with no uri
						// is skipped.
						if (fileType != null && fileType.equals("pdf")) {
							if (pdfUri != null) {

								// Copy From Provided pdf uri to App Local folder
								copyPdfToFolder(pdfUri, displayName, transactionId,
										transaction_path, transaction_ref, imageFbId);
							}
						} else {
							Bitmap bmp = imageList.get(index).getBitmap();
							String name = String.valueOf(System.currentTimeMillis());
							File dirFile = new File(dirPath.toString());
							if (!dirFile.exists())
								dirFile.mkdir();
							File f = new File(dirPath.toString(), name + ".jpg");
							if (f.exists())
								f.delete();
							try {
								String uri = Uri.fromFile(f)
										.toString();
								long result = MyApplication.DA.insertTransactionImages(transactionId, uri,
										transaction_path, transaction_ref, imageFbId);
								if (result != -1) {
									OutputStream out = new FileOutputStream(f);
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
									out.flush();
									out.close();
									MediaScannerConnection.scanFile(this, new String[]{f.toString()},
											null, new MediaScannerConnection.OnScanCompletedListener() {
												@Override
												public void onScanCompleted(String path, Uri uri) {
													// scan result is not used
												}
											});
								} else {
									Toast.makeText(this, "Image " + index + " not saved!",
											Toast.LENGTH_SHORT).show();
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
	 * This is the Android R and later version of saveImagesPath. Images go through MediaStore and
	 * PDFs are copied.
	 */
	private void saveImagesPathAndroidR(int transactionId, String clTransId, String transaction_ref,
										DatabaseReference databaseReference) {
		try {
			if (imageList.size() > 0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					String baseFolder = Environment.DIRECTORY_PICTURES + "/" + "Digi Khata";
					Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					for (int index = 0; index < imageList.size(); index++) {
						String localTransactionId = imageList.get(index).getId();
						if (localTransactionId == null || localTransactionId.isEmpty()) {
							String imageFbId;
							if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
								// For migrated accounts the id is generated locally so that it doesn't conflict
								imageFbId = newOfflineId();
							} else
								imageFbId = databaseReference.child(clTransId)
										.child("Images")
										.push()
										.getKey();
							if (imageFbId != null && !imageFbId.isEmpty()) {
								String transaction_path = clTransId + "/Images/" + imageFbId;
								String fileType = imageList.get(index).getFileType();
								String displayName = imageList.get(index).getFileName();
								Uri pdfUri = imageList.get(index).getPdfUir();

								if (fileType != null && fileType.equals("pdf")) {
									if (pdfUri != null) {

										// Copy From Provided pdf uri to App Local folder
										copyPdfToFolder(pdfUri, displayName, transactionId,
												transaction_path, transaction_ref, imageFbId);
									}
								} else {
									Bitmap bmp = imageList.get(index).getBitmap();
									String name = String.valueOf(System.currentTimeMillis());
									OutputStream fos;
									ContentValues contentValues = new ContentValues();
									contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name); // Filename
									contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); // MIME type
									contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, baseFolder); // Storage directory

									Uri uri = this.getContentResolver().insert(collection, contentValues);
									if (uri != null) {
										fos = this.getContentResolver().openOutputStream(uri);
										bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
										if (fos != null) {
											fos.flush();
											fos.close();
										}
										String actualImagePath = getRealPathFromURI(uri);
										if (actualImagePath != null && !actualImagePath.isEmpty()) {
											if (!actualImagePath.contains("file"))
												actualImagePath = "file://" + actualImagePath;
											MyApplication.DA.insertTransactionImages(transactionId, actualImagePath,
													transaction_path, transaction_ref, imageFbId);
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
	 * This copies the recorded .wav into app-internal storage and records it as a transaction
	 * attachment under Images.
	 */
	private void saveWavFileToAppFolder(int transactionId, String clTransId, String transaction_ref,
										DatabaseReference databaseReference) {
		// Specify the source and destination file paths
		String sourceFileName = "DK_" + System.currentTimeMillis() + ".wav";
		// audioFilePath must be set before this is called, because a File cannot be built from
		// null.
		File sourceFile = new File(audioFilePath);

		// Get the app's internal storage directory
		File destinationFolder = getFilesDir();
		File destinationFile = new File(destinationFolder, sourceFileName);

		String localRecordingId;
		if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
			// For migrated accounts the id is generated locally so that it doesn't conflict
			localRecordingId = newOfflineId();
		} else {
			localRecordingId = databaseReference.child(clTransId).child("Images").push().getKey();
		}

		// If no id is obtained, transaction_path stays null and the recording is still inserted
		// with it.
		String transaction_path = null;
		if (localRecordingId != null && !localRecordingId.isEmpty())
			transaction_path = clTransId + "/Images/" + localRecordingId;

		// Copy the .wav file to the app folder
		if (sourceFile.exists()) {
			try (FileInputStream inputStream = new FileInputStream(sourceFile);
				 FileOutputStream outputStream = new FileOutputStream(destinationFile)) {

				byte[] buffer = new byte[1024];
				int bytesRead;
				// The file is copied in 1 KB chunks until read returns -1 at end of file.
				while ((bytesRead = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, bytesRead);
				}
				outputStream.flush();
				System.out.println("File saved successfully: " + destinationFile.getAbsolutePath());
				// audioFilePath is replaced with the uri of the copy, so later uses point at the
				// app's own file.
				audioFilePath = Uri.fromFile(destinationFile)
						.toString();

				MyApplication.DA.insertTransactionImages(transactionId, audioFilePath, transaction_path,
						transaction_ref, localRecordingId);

			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
		}
	}

	/**
	 * This queues a background worker that sends the entry details and balance as a message to the
	 * client.
	 */
	private void sendNotification(String transactionId, String cPhone, double balance, String amount) {
		// This formats the static field cPhone, not the parameter of the same name. The parameter
		// is sent unformatted as "smsLedger".
		String finalCPhone = formatPhone(CashInOutActivity.cPhone);
		String cName = SharedPreferenceClass.getValue("username", "");
		String user_defined_phone = SharedPreferenceClass.getValue("phone", "");
		String bPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
		if (bPhone == null || bPhone.isEmpty())
			bPhone = user_defined_phone;
		String merchantPhNo = formatPhone(bPhone);
		String recentFirebaseId = MyApplication.DA.getClientFbId(client_id);
		// Green entries are sent with a leading minus. For example, "500" becomes "-500".
		if (tColor.equals("green"))
			amount = "-" + amount;

		String clientType = MyApplication.DA.getClientType(client_id);
		Data.Builder data1 = new Data.Builder();
		data1.putString("smsLedger", cPhone)
				.putString("fbId", recentFirebaseId)
				.putString("tId", transactionId)
				.putString("from", clientType)
				.putString("number", finalCPhone)
				.putString("cName", cName)
				.putString("cPhone", merchantPhNo)
				.putString("amount", amount)
				.putDouble("balance", balance)
				.putString("details", etDetails.getText()
						.toString()
						.trim())
				.putString("entryDate", current_date_time())
				.putString("currency", MyApplication.currencySymbol)
				.putString("bId", MyApplication.DA.getServerId("Business", MyApplication.business_id))
				.putString("cId", MyApplication.DA.getServerId("Clients", cId));
		// The tag lets queued message work be found or cancelled as a group.
		OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SendMessageWorker.class)
				.addTag("SendMessageWorkerTag")
				.setInputData(data1.build())
				.build();
		WorkManager.getInstance()
				.enqueue(oneTimeWorkRequest);
	}

	/**
	 * This writes the entry to the server under fbPath. It does nothing when no phone number is
	 * known.
	 */
	private void sendToFirebase(DatabaseReference databaseReference, String id, double cashIN, double cashOUT
			, String notes, String bill, String fbPath, String updatedAt, String ref) {

		if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
			Map<String, Object> post = new HashMap<>();
			// Locale.US keeps "." as the decimal point, and the grouping commas are then stripped.
			// For example, 1234.5 becomes "1,234.50" and then "1234.50".
			post.put("cashIN", String.format(Locale.US, "%,.2f", cashIN)
					.replace(",", ""));
			post.put("cashOUT", String.format(Locale.US, "%,.2f", cashOUT)
					.replace(",", ""));

			post.put("entryDate", entryDate);
			post.put("updated_at", updatedAt);
			// An edit keeps its original created_at. A new entry uses updatedAt as created_at and
			// may also record location and IP.
			if (tType.equals("edit"))
				post.put("created_at", created_at);
			else {
				post.put("created_at", updatedAt);
				try {
					// A latitude or longitude of 0 is treated as unknown, so both must be non-zero
					// to be sent.
					if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
						post.put("lat", MyApplication.latitude);
						post.put("lng", MyApplication.longitude);
					}

					if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty())
						post.put("ip", MyApplication.ipAddress);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// notes, bill and ref must be non-null, since isEmpty() is called on them. An empty
			// value is sent as null, and updateChildren removes a child whose value is null.
			if (notes
					.isEmpty())
				post.put("notes", null);
			else
				post.put("notes", notes);
			if (bill
					.isEmpty())
				post.put("bill", null);
			else
				post.put("bill", bill);

			if (ref
					.isEmpty())
				post.put("ref", null);
			else
				post.put("ref", ref);

			databaseReference.child(fbPath)
					.updateChildren(post)
					.addOnSuccessListener(new OnSuccessListener<Void>() {
						@Override
						public void onSuccess(Void unused) {
							try {
								// The local row is marked only after the server accepts the
								// update. On failure its status is left unchanged.
								MyApplication.DA.changeStatusOfCashRegister(id);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	/**
	 * This marks the entry at fbId as deleted on the server. It needs both a phone number and
	 * fbId.
	 */
	private void sendToFirebaseNew() {
		if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
			if (fbId != null && !fbId.isEmpty()) {
				DatabaseReference reference = FirebaseDatabase.getInstance()
						.getReference("Users")
						.child(MyApplication.phone_without_plus)
						.child("Business");
				// NumberFormat keeps at most three fraction digits and drops trailing zeros. For
				// example, 1234.5 becomes "1,234.5" and then "1234.5", unlike the two fixed
				// decimals in sendToFirebase.
				String cashInAmt = NumberFormat.getNumberInstance(Locale.US)
						.format(cashIn)
						.replace(",", "");
				String cashOutAmt = NumberFormat.getNumberInstance(Locale.US)
						.format(cashOut)
						.replace(",", "");
				Map<String, Object> post = new HashMap<>();
				post.put("cashIN", cashInAmt);
				post.put("cashOUT", cashOutAmt);
				post.put("entryDate", entryDate);
				post.put("notes", details);
				// Deletion is a soft delete. The node is kept and flagged with deleted and pDel,
				// and updated_at takes entryDate.
				post.put("deleted", true);
				post.put("pDel", true);
				post.put("created_at", created_at);
				post.put("updated_at", entryDate);

				reference.child(fbId)
						.updateChildren(post)
						.addOnSuccessListener(new OnSuccessListener<Void>() {
							@Override
							public void onSuccess(Void unused) {
								// The local delete is recorded only after the server update
								// succeeds.
								MyApplication.DA.registerDeleteStatus(eId);
							}
						});
			}
		}
	}

	/**
	 * This shows sum in the result, history and amount fields, and switches the visible button to
	 * Save.
	 */
	private void setData() {
		etAmount.setText("");
		// "##.##" gives at most two decimals and no trailing zeros. For example, 12.5 becomes
		// "12.5", 12.0 becomes "12" and 3.456 becomes "3.46".
		DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
		String result = df.format(sum);
		btnSave.setVisibility(View.VISIBLE);
		buttql.setVisibility(View.GONE);
		tvResult.setText(result);
		tvHistory.setText(result);
		etAmount.setText(result);
	}

	/**
	 * This builds the attachment list from imageList, loading local files where possible.
	 * Otherwise it marks entries for download.
	 */
	private void showAttachments() {
		if (!imageList.isEmpty()) {
			attachmentList = new ArrayList<>();
			for (int index = 0; index < imageList.size(); index++) {
				ImageModel imageModel = imageList.get(index);
				Bitmap bitm = imageModel.getBitmap();
				String transImgRowId = imageModel.getId();
				String localImagePath = imageModel.getLocal_path();
				String firebaseImagePath = imageModel.getStorage_path();
				String fileType = imageModel.getFileType();
				if (fileType != null && fileType.equals("pdf")) {
					Uri pdfUri = imageModel.getPdfUir();
					if (pdfUri != null) {
						imageModel.setDownloaded(true);
						imageModel.setDownloading(false);
						attachmentList.add(imageModel);
					} else {
						// no usable local path, so only the stored copy is left
						if (localImagePath == null || localImagePath.isEmpty() || localImagePath.equals("deleted")) {
							if (firebaseImagePath != null && !firebaseImagePath.isEmpty()) {
								imageModel.setDownloaded(false);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
							}
						} else {
							try {
								imageModel.setPdfUir(Uri.parse(localImagePath));
								imageModel.setDownloaded(true);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
							} catch (Exception e) {
								// the local file could not be used; fall back to the stored copy if there is one
								if (firebaseImagePath != null && !firebaseImagePath.isEmpty()) {
									imageModel.setDownloaded(false);
									imageModel.setDownloading(false);
									attachmentList.add(imageModel);
								}
							}
						}
					}
				} else if (bitm != null) {
					imageModel.setDownloaded(true);
					imageModel.setDownloading(false);
					attachmentList.add(imageModel);
				} else {
					// no usable local path, so look for the stored copy
					if (localImagePath == null || localImagePath.isEmpty() || localImagePath.equals("deleted")) {
						if (firebaseImagePath != null && !firebaseImagePath.isEmpty()) {
							// try a copy saved earlier in the app's picture folder, named after the stored file
							String[] pathParts = firebaseImagePath.split(".jpg")[0].split("2F");
							String imageName = pathParts[pathParts.length - 1] + ".jpg";
							String localUri;
							// These folders match the ones the save methods write to:
							// Pictures/Digi Khata through MediaStore on R and later, and Digi
							// Khata at the external storage root before R. %20 encodes the space.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
								localUri = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + imageName;
							else
								localUri = "file:///storage/emulated/0/Digi%20Khata/" + imageName;
							try {
								imageModel.setBitmap(
										MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(localUri)));
								imageModel.setDownloaded(true);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
								try {
									// The found path is stored so the next load reads it directly.
									MyApplication.DA.updateTransactionImagesLocalPath(transImgRowId, localUri);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} catch (Exception e) {
								// Entries that cannot be loaded are still listed as not
								// downloaded, so they can be fetched.
								imageModel.setDownloaded(false);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
							}
						}
					} else {
						try {
							Uri imageUri = Uri.parse(localImagePath);
							imageModel.setBitmap(
									MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri));
							imageModel.setDownloaded(true);
							imageModel.setDownloading(false);
							attachmentList.add(imageModel); //local path is maintained
						} catch (Exception e) {
							// the local file could not be read; fall back to the stored copy if there is one
							if (firebaseImagePath != null && !firebaseImagePath.isEmpty()) {
								imageModel.setDownloaded(false);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
							}
						}
					}
				}
			}

			// This can be smaller than imageList, because entries with neither a usable local file
			// nor a stored path are dropped.
			int imgSize = attachmentList.size();
			if (imgSize >= 1) {
				attachmentAdapter = new TransactionImagesAdapter(this, attachmentList);
				attachmentRecycler.setAdapter(attachmentAdapter);
				txtphotos.setVisibility(View.GONE);
				attachmentRecycler.setVisibility(View.VISIBLE);
			} else {
				txtphotos.setVisibility(View.VISIBLE);
				attachmentRecycler.setVisibility(View.GONE);
			}
			// The add-picture button is hidden once three or more attachments are shown.
			if (imgSize > 2) {
				txtphotos.setVisibility(View.GONE);
				btnPicture.setVisibility(View.GONE);
			} else
				btnPicture.setVisibility(View.VISIBLE);
		} else {
			// With no images, only the placeholder text is shown.
			txtphotos.setVisibility(View.VISIBLE);
			attachmentRecycler.setVisibility(View.GONE);
		}
	}

    /**
     * Shows the plain "done" animation, syncs the change and then clears the static entry state.
     * The listener is built with mode 0, while showCorrectMarktwo uses mode 1 with the button
     * layout visible.
     */
    private void showCorrectMark(double cashIn, String cashOut, String eId) {
        top.setVisibility(View.INVISIBLE);
        done.setVisibility(View.VISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(0));
        animationView.playAnimation();
        animationView.setSpeed(2.0f);
        animationView.loop(false);
        doneWithButton.setVisibility(View.INVISIBLE);

        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        // Migrated accounts sync through businessAPI on the shared background executor. Other
        // accounts push cash register, transactions and stock to Firebase directly on the calling
        // thread.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });

        } else {
            sendCashRegisterToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }

        // The survey is only considered until "surveyDone" is set. Numbers not starting with "92"
        // are marked done at once, so they are never asked.
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                // The long literal is only the fallback when no "nextSurveyTime" is stored.
                // "showSurvey" is raised only when the device is online and the current time is
                // past that moment.
                if (isOnline() && System.currentTimeMillis() > SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L))
                    SharedPreferenceClass.setBooleanValue("showSurvey", true);
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }
        MyApplication.isChanged = true;
        // The 900 ms delay lets the animation run before resetStatics clears client, entry and
        // history values it may still read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                resetStatics();
            }
        }, 900);
    }

    /**
     * Same flow as showCorrectMark, but it keeps doneWithButton visible and may send a
     * notification for the saved entry before syncing.
     */
    private void showCorrectMarktwo(double cashIn, String cashOut, String eId) {
        top.setVisibility(View.INVISIBLE);
        done.setVisibility(View.INVISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(1));

        animationView.playAnimation();
        animationView.setSpeed(2.0f);
        animationView.loop(false);
        doneWithButton.setVisibility(View.VISIBLE);
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                if (isOnline() && System.currentTimeMillis() > SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L))
                    SharedPreferenceClass.setBooleanValue("showSurvey", true);
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }
        // A notification is only sent for a new entry (not an edit) with a non-empty id, while
        // online. The party must also have a phone number.
        if (!eId.isEmpty() && isOnline()) {
            if (!tType.equals("edit")) {
                if (cPhone != null && !cPhone.isEmpty()) {
                    String notifyState = MyApplication.DA.getNotifyState(client_id);
                    if (notifyState != null && !notifyState.isEmpty()) {
                        // Only a notify state containing "ledger" or "sms" triggers
                        // sendNotification. Every other case records 0 through updateTrxSMS, and a
                        // failure there is only logged so the save flow continues.
                        if (notifyState.contains("ledger") || notifyState.contains("sms")) {
                            sendNotification(eId, notifyState, MyApplication.DA.getTotalBalance(client_id), cashOut);
                        } else {
                            try {
                                MyApplication.DA.updateTrxSMS(eId, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            MyApplication.DA.updateTrxSMS(eId, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        MyApplication.DA.updateTrxSMS(eId, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });

        } else {
            sendCashRegisterToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }
        MyApplication.isChanged = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetStatics();
            }
        }, 900);
    }

    /**
     * The dialog is not cancelable, so only the discard (mode 6) and stop (mode 7) buttons can
     * close it. timerHandler must already exist, because it is used here without a check.
     */
    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        recordingDialog.setCancelable(false);


        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton doneButton = recordingDialog.findViewById(R.id.StopButton);

        // The counter restarts at 0 for every new dialog, so the display starts from zero each
        // time.
        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                // The runnable re-posts itself every second and keeps ticking until it is removed
                // from timerHandler.
                timerHandler.postDelayed(this, 1000);
            }
        };

        timerHandler.post(timerRunnable);


        discardButton.setOnClickListener(new CashInOutClickListener(this, 6));
        doneButton.setOnClickListener(new CashInOutClickListener(this, 7));

        recordingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        recordingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }

    private void showSavedImages() {
        showAttachments();
    }

    private void slideToTop() {
        // The animation starts one full calculator height below and slides up to its place over
        // 500 ms. If the view has not been laid out yet, its height is 0 and nothing visibly
        // moves.
        TranslateAnimation animation = new TranslateAnimation(0, 0, linear_calculator.getHeight(), 0);
        animation.setDuration(500);
        linear_calculator.startAnimation(animation);
        linear_calculator.setVisibility(View.VISIBLE);
    }

    /**
     * Each call creates a new MediaPlayer for audioFilePath. Progress is polled every 100 ms and
     * stops re-posting once the player is paused, finished or null.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();
            player.setDataSource(audioFilePath);
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
            // A Lottie failure is caught so that audio playback goes on without the animation.
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The maximum is the duration in milliseconds, the same unit as getCurrentPosition, so
            // the bar fills exactly at the end.
            audioProgressBar.setMax(player.getDuration());

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);

            player.setOnCompletionListener(new CashInOutCompletionListener(this, 0));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            player.setOnCompletionListener(new CashInOutCompletionListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecording() {
        try {
            // The recording goes into a temporary file in the app cache directory. Its path is
            // kept in audioFilePath for later playback.
            File audioFile = File.createTempFile("DK_", ".wav", getCacheDir());
            audioFilePath = audioFile.getAbsolutePath();

            // MediaRecorder requires this order: source, then format, then encoder and output
            // file, then prepare before start. Reordering these calls throws
            // IllegalStateException.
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
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * recorder is nulled after release so a second call skips stop. MediaRecorder.stop throws if
     * no data was captured. In that case the catch block runs and the player layout stays hidden.
     */
    private void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;

            // Marks that audioFilePath now holds a fresh recording.
            isNewAudio = true;
            playerLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points used by the listener classes to reach the private callbacks
    public static void onRemoveImageFailure(String s, Exception e) {
        onTrxImageDeleteFailed(s, e);
    }

    /**
     * With no player, playback is built from scratch. Otherwise the same player is paused or
     * resumed, and the icon and animation follow its state.
     */
    private void togglePlayPause() {
        if (player == null) {
            startPlayback();
        } else if (player.isPlaying()) {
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

    public static void handleMediaDeleteYesClicked(CashInOutActivity activity, ImageModel model, int pos, Dialog dialog, View view) {
        activity.confirmMediaDelete(model, pos, dialog, view);
    }

    public static void handlePartyDialogClicked(CashInOutActivity activity, RecyclerView recyclerView, EditText editText, View view) {
        activity.onAddNewClicked(recyclerView, editText, view);
    }

    public static void handleRecordingDialogClicked(CashInOutActivity activity, View view) {
        activity.onRecordingSaved(view);
    }

    public static int compareContacts(ContactsModel model, ContactsModel other) {
        return compareContactsByName(model, other);
    }

    public static void handlePartySearchFocusChanged(CashInOutActivity activity, ImageView imageView, EditText editText, View view, boolean hasFocus) {
        activity.onSearchFocusChanged(imageView, editText, view, hasFocus);
    }

    /**
     * The party is stored in static fields, so it outlives this instance until resetStatics clears
     * it. Choosing a party also clears partyRemoved.
     */
    public void UserSelected(String name, String id, String fb_id, String phone, int type) {
        client_id = id;
        client_fbId = fb_id;
        cPhone = phone;
        cType = type;
        partyRemoved = false;
        if (client_id == null || client_id.isEmpty())
            partySelected = true;
        else
            partySelected = false;

        UserNameTv.setText(name);
        rlName.setVisibility(View.VISIBLE);

        // partyDialog must already be shown; this callback closes it after the selection.
        partyDialog.dismiss();
    }

    public void currencyDialog() {

        curDialog = new Dialog(CashInOutActivity.this);
        curDialog.setContentView(R.layout.dialog_currency_picker);

        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CashInOutActivity.this, RecyclerView.VERTICAL, false));

        // The adapter filters listt on every keystroke in the search field.
        CoutryCodeadapter adapter = new CoutryCodeadapter(CashInOutActivity.this, listt);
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


        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        curDialog.show();
    }


    public void currencySelected(String currencyCode, String currencySymbol, String countryCode, int drawableResId) {
        // Failures here, such as curDialog not being created yet, are only logged.
        try {
            ivFlag.setImageResource(drawableResId);
            tvCode.setText(currencySymbol);

            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Permanently deletes the entry named by the static eId. A result above 0 means a row was
     * affected. The remote delete only runs when the party has a Firebase id.
     */
    public void deletData() {
        String date = current_date_time();
        int check = MyApplication.DA.permanentDeleteCashEntry(eId, date);
        if (check > 0) {
            if (client_fbId != null && !client_fbId.isEmpty()) {
                dltTrans();
            }
          logAdjustEvent("uveavk",MyApplication.phone_without_plus);
            sendToFirebaseNew();
        } else {
            Toast.makeText(this, "Entry not Update!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Looks up the matching entry in imageList by id. With no match the index stays -1 and only
     * attachmentList is updated. position must be a valid index in attachmentList.
     */
    public void downloadImage(int position,ImageModel model) {
        if (isOnline()) {
            String imgUrl = model.getStorage_path();
            String imageId = model.getId();
            int index = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    index = i;
                    break;
                }
            }
            // The item is flagged as downloading before the load starts so the adapter can show
            // progress. An empty storage path does nothing.
            if (imgUrl != null && !imgUrl.isEmpty()) {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position,model);
                attachmentAdapter.notifyItemChanged(position);
                if (index >-1) imageList.set(index,model);
                int finalPos = index;
                Glide.with(this)
                        .asBitmap()
                        .load(imgUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                model.setBitmap(resource);
                                model.setDownloading(false);
                                model.setDownloaded(true);
                                attachmentList.set(position,model);
                                attachmentAdapter.notifyItemChanged(position);
                                if (finalPos >-1) imageList.set(finalPos,model);
                                // The file name is the last "2F"-separated segment before ".jpg".
                                // For example, ".../o/images%2Fabc123.jpg?alt=media" gives
                                // "abc123".
                                String filenames[] = imgUrl.split(".jpg")[0].split("2F");
                                String fileName = filenames[filenames.length - 1];
                                try {
                                    String imgPath = gallery_path(resource, fileName);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, imgPath);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        } else
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();

    }


    /**
     * Android 11 and later store PDFs under Documents/DigiKhata, older versions under DigiKhata at
     * the storage root. No network check is made here.
     */
    public void downloadPdf(int position,ImageModel model) {
        File pdfFolder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ → Documents folder
            pdfFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            // Older Android → external storage root
            pdfFolder = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!pdfFolder.exists()) {
            pdfFolder.mkdirs();
        }
        String pdfLink = model.getStorage_path();
        if (pdfLink != null && !pdfLink.isEmpty()) {
            String imageId = model.getId();
            int index = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    index = i;
                    break;
                }
            }
            // Example: ".../o/docs%2Fmy%20bill.pdf?alt=media" gives "my bill.pdf". The "%20"
            // becomes a space, so the local name matches the file later checked with exists().
            String filenames[] = pdfLink.split(".pdf")[0].split("2F");
            String fileName = (filenames[filenames.length - 1]).replace("%20"," ") + ".pdf";
            File localFile = new File(pdfFolder, fileName);
            // An existing local copy is reused with no download, and only the model, list and
            // stored local path are updated.
            if (localFile.exists()) {
                Uri uri = Uri.fromFile(localFile);
                String pdfPath = BusinessUtils.setModelPdfDetails(uri,model, uri, fileName,false);
                model.setDownloaded(true);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);
                if (index > -1) imageList.set(index, model);
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, pdfPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            model.setDownloading(true);
            model.setDownloaded(false);
            attachmentList.set(position, model);
            attachmentAdapter.notifyItemChanged(position);
            if (index > -1) imageList.set(index, model);
            // The download writes straight into localFile. The listeners get both the adapter
            // position and the imageList index, which may be -1.
            StorageReference pdfReference =
                    FirebaseStorage.getInstance().getReferenceFromUrl(pdfLink);
            int finalIndex = index;
            pdfReference.getFile(localFile)
                    .addOnSuccessListener(new ImageDownloadSuccessListener(this, localFile, model, fileName, position, finalIndex, imageId, 0))
                    .addOnFailureListener(new ImageUploadFailureListener(this,model,position, finalIndex,0));
        }
    }


    public void editCat(String catId, String catName) {
        String date = current_date_time();
        int check = MyApplication.DA.updateCashCat(catId, catName, date);
        if (check > 0) {
            Toast.makeText(this, "Category Updated!", Toast.LENGTH_SHORT).show();
            this.catId = String.valueOf(catId);
            this.selected = catName;
            tvCat.setText(catName);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments are View visibility constants. Once "add new" has been clicked, these calls no
     * longer change the layout.
     */
    public void holdNumberLayout(int rlAdd, int rlNum) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(rlAdd);
                rlNumber.setVisibility(rlNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mediaDeleteDialog(int pos,ImageModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView info = dialog.findViewById(R.id.tvMsg);
        TextView yesBtn = dialog.findViewById(R.id.btnYes);
        TextView noBtn = dialog.findViewById(R.id.btnNO);
        String msg = getResources().getString(R.string.do_you_want_to_delete);
        info.setText(msg);
        yesBtn.setOnClickListener(new ImageDialogClickListener(this,model,pos, dialog, 0));
        noBtn.setOnClickListener(new DialogClickListener(dialog, 0));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 is a photo whose path is in MyApplication.cameraPhotoPath; code 1 takes a picked
        // Uri from data; code 2 is a CameraX result with a Uri string in "keyName". Each path
        // marks the entry unsaved and rebuilds the history text.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    String cameraPhotoPath = MyApplication.cameraPhotoPath;
                    if (cameraPhotoPath != null && !cameraPhotoPath.isEmpty()) {
                        getBitmapFromUri(Uri.fromFile(new File(MyApplication.cameraPhotoPath)));
                    } else {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        startActivityForResult(new Intent(this, CameraX.class), 2);
                    }
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();

                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    getBitmapFromUri(data.getData());
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Uri imageUri = Uri.parse(data.getStringExtra("keyName"));
                    Minimize = false;
                    getBitmapFromUri(imageUri);
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();
                }
                break;
        }
    }

    /**
     * Back first closes the full-screen attachment list. In edit mode it asks before leaving;
     * otherwise it only clears the static entry state.
     */
    @Override
    public void onBackPressed() {
        if(fullRv.getVisibility()==View.VISIBLE){
            fullRv.setVisibility(View.GONE);
            body.setVisibility(View.VISIBLE);
        }else if (tType.equals("edit")) {
            exitDialog();
        } else {
            resetStatics();
        }
    }

    /*
     * Screen for recording a cash entry. The color extra picks the green or red variant, and the type
     * extra "edit" switches to edit mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        Intent intent = getIntent();
        tColor = intent.getStringExtra("color");
        try {
            // A missing color extra makes equals throw here. The exception is caught and the theme
            // is left unchanged, and the check further down then finishes the activity.
            if (tColor.equals("green")) {
                setTheme(R.style.TransThemeGreen);
            } else {
                setTheme(R.style.TransThemeRed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout is inflated after setTheme, so the green or red theme applies to every view
        // in it.
        setContentView(R.layout.cash);

        bId = intent.getStringExtra("bId");
        eId = intent.getStringExtra("eId");
        tType = intent.getStringExtra("type");
        date = intent.getStringExtra("entryDate");
        from = getIntent().getStringExtra("from");

        // Both the color and type extras are required. If either is null or empty, the screen
        // finishes without binding any view.
        if (tColor != null && !tColor.isEmpty()) {
            if (tType != null && !tType.isEmpty()) {

                MyApplication.DA = DatabaseAssist.getInstance(CashInOutActivity.this);
                SharedPreferenceClass.getInstance(getApplicationContext());
                try {
                    clientCount = MyApplication.DA.getCountOfClients();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lrMissing = findViewById(R.id.lrMissing);
                // The listener does nothing, but registering it makes the row clickable. Taps on
                // it are consumed here and do not reach the views behind it.
                lrMissing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                tvAddMissingItems = findViewById(R.id.tvAddMissingItems);
                etAmount = findViewById(R.id.edtAmount);
                etDetails = findViewById(R.id.edtDetail);
                btnSave = findViewById(R.id.btnSave);
                lottieAnimationView = findViewById(R.id.lottieAnimationView);
                txtphotos = findViewById(R.id.txtphotos);
                linearUnmatchedItemsDetails = findViewById(R.id.linearUnmatchedItemsDetails);
                animationView = findViewById(R.id.animation_view2);
                ibClear = findViewById(R.id.ibClear);
                ibBack = findViewById(R.id.ibBack);
                tvTitle = findViewById(R.id.tvTitle);
                rlTops = findViewById(R.id.rlTops);
                rl_amount = findViewById(R.id.rl_amount);
                btn_AllClear = findViewById(R.id.btn_AllClear);
                ivTime = findViewById(R.id.ivTime);
                tvRs = findViewById(R.id.tv_rs);
                micButton = findViewById(R.id.button);
                linear_calculator = findViewById(R.id.linear_calculator);
                rlHistory = findViewById(R.id.rl_history);
                tvHistory = findViewById(R.id.tv_history);
                tvResult = findViewById(R.id.tv_result);
                tvInvalid = findViewById(R.id.tvInvalid);
                btnTime = findViewById(R.id.btnTime);
                rlIbans = findViewById(R.id.rlIbans);
                recyclerViewUnMatched = findViewById(R.id.recyclerViewUnMatched);
                recyclerViewUnMatched.setLayoutManager(new WrapContentLinearLayoutManager(CashInOutActivity.this, LinearLayoutManager.VERTICAL, false));
                rl_memory = findViewById(R.id.rl_memory);
                array = findViewById(R.id.tv_memory);
                buttql = findViewById(R.id.buttql);
                list = new ArrayList<>();
                minuslist = new ArrayList<>();
                AllDatalist = new ArrayList<>();
                Bminus = findViewById(R.id.Bminus);
                btn_Reminder = findViewById(R.id.btn_Reminder);
                BRemain = findViewById(R.id.Bplus);
                doneWithButton = findViewById(R.id.doneWithButton);
                linearImages = findViewById(R.id.linearImages);
                btnPicture = findViewById(R.id.picture);
                linearUsers = findViewById(R.id.linearUsers);
                rlName = findViewById(R.id.rlName);
                ivClear = findViewById(R.id.ivClear);
                linearItems = findViewById(R.id.linearItems);
                linearTime = findViewById(R.id.linearTime);
                txtTime = findViewById(R.id.txtTime);
                linearImages = findViewById(R.id.linearImages);
                body = findViewById(R.id.body);
                fullRv = findViewById(R.id.fullRv);
                FullImageView = findViewById(R.id.fullImage);
                cancle = findViewById(R.id.fullButton);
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
                ImageButton removeOne = findViewById(R.id.ibRemove1);
                ImageButton removeTwo = findViewById(R.id.ibRemove2);
                ImageButton removeThree = findViewById(R.id.ibRemove3);
                progressBar1 = findViewById(R.id.progressBar1);
                progressBar2 = findViewById(R.id.progressBar2);
                progressBar3 = findViewById(R.id.progressBar3);
                btn_Reminder = findViewById(R.id.btn_Reminder);
                lists = new ArrayList<>();
                UserNameTv = findViewById(R.id.UserNAme);
                done = findViewById(R.id.done);
                top = findViewById(R.id.top);
                customersList = new ArrayList<>();
                suppliersList = new ArrayList<>();
                clientArrayList = new ArrayList<>();
                recyclerList = new ArrayList<>();
                gotledger = findViewById(R.id.gotledger);
                back = findViewById(R.id.back);
                attachbills = findViewById(R.id.rlImages);
                tvAddBill = findViewById(R.id.tvAddBill);
                edtBill = findViewById(R.id.edtBill);
                rlItems = findViewById(R.id.rlItems);
                tvAddItems = findViewById(R.id.tvAddItems);
                tvItemsName = findViewById(R.id.tvItemsName);
                txtAddItems = findViewById(R.id.txtAddItems);
                recyclerView = findViewById(R.id.recyclerView);
                ivC = findViewById(R.id.ivC);
                ivCat = findViewById(R.id.ivCat);
                ivArrow = findViewById(R.id.ivArrow);
                ivArro = findViewById(R.id.ivArro);
                rltime = findViewById(R.id.rltime);
                rlBillText = findViewById(R.id.rlBillText);
                rlCat = findViewById(R.id.rlCat);
                linearCat = findViewById(R.id.linearCat);
                tvCat = findViewById(R.id.tvCat);
                tvChooseCat = findViewById(R.id.tvChooseCat);
                ivClearCat = findViewById(R.id.ivClearCat);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CashInOutActivity.this, LinearLayoutManager.VERTICAL, false));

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


                // Audio controls share one listener that dispatches on the given action code
                rlAudio = findViewById(R.id.rlAudio);
                rlAudio.setOnClickListener(new CashInOutClickListener(this, 1));
                ivDelete.setOnClickListener(new CashInOutClickListener(this, 2));
                playPauseButton.setOnClickListener(new CashInOutClickListener(this, 3));
                ivAudioDownload.setOnClickListener(new CashInOutClickListener(this, 4));


                // The shared selection list is emptied in place when it exists, so items picked on
                // an earlier screen do not carry into this entry. Holders of the existing list
                // object keep the same instance.
                if (MyApplication.selectedItems != null) {
                    MyApplication.selectedItems.clear();
                } else {
                    MyApplication.selectedItems = new ArrayList<>();
                }
                attachmentRecycler = findViewById(R.id.attachmentRecycler);
                attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(CashInOutActivity.this, LinearLayoutManager.HORIZONTAL, false));
                clientsList = new ArrayList<>();
                phoneList = new ArrayList<>();
                listt = new ArrayList<>();

                listt = countryCodeList();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Recognition uses free-form speech in the device's default locale.
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle bundle) {
                        // Called when the speech recognizer is ready to start listening.
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        // Called when the user starts speaking.
                        etDetails.setHint("Listening...");
                    }

                    @Override
                    public void onRmsChanged(float rmsdB) {
                        // Called to indicate changes in the Root Mean Square (RMS) audio level.
                    }

                    @Override
                    public void onBufferReceived(byte[] buffer) {
                        // Called when a sound buffer is received.
                    }

                    @Override
                    public void onEndOfSpeech() {
                        // Called when the user stops speaking.
                    }

                    @Override
                    public void onError(int error) {
                        // Called when an error occurs during recognition.
                    }

                    @Override
                    public void onResults(Bundle bundle) {
                        // Called when the recognition results are available.
                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }
                        ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the first candidate is used, and a trailing space keeps successive
                        // dictations apart in the details field.
                        etDetails.append(matches.get(0) + " ");
                        speechRecognizer.stopListening();
                        etDetails.setHint(getString(R.string.enter_details));
                        micOff = true;
                    }

                    @Override
                    public void onPartialResults(Bundle bundle) {
                        // Called when partial recognition results are available (optional).
                    }

                    @Override
                    public void onEvent(int i, Bundle bundle) {
                    }
                });
                micButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // micOff true means the recognizer is idle. A tap starts listening and
                        // turns the icon blue; a second tap stops it and restores the icon for the
                        // current color.
                        if (ContextCompat.checkSelfPermission(CashInOutActivity.this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            if (micOff == true) {
                                micOff = false;
                                micButton.setImageResource(R.drawable.ic_baseline_mic_blue_24);

                                speechRecognizer.startListening(recognizerIntent);
                            } else {
                                if (tColor.equals("green")) {
                                    micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                                } else {
                                    micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                                }

                                speechRecognizer.stopListening();
                                micOff = true;
                            }
                        } else {
                            // The current calculator expression is copied into history_string
                            // before the permission prompt, the same as in the other handlers that
                            // open prompts.
                            history_string = tvHistory.getText().toString().trim();
                            checkPermission();
                        }
                    }
                });


                BRemain.setOnClickListener(new CashInOutClickListener(this, 5));
                Bminus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negative();
                    }
                });
                // Closing the full-screen image hides it and shows the form body again.
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fullRv.setVisibility(View.GONE);
                        body.setVisibility(View.VISIBLE);
                    }
                });
                buttql.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setData();
                    }
                });

                final Date calendar = Calendar.getInstance().getTime();
                SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss", Locale.US);

                time = (format2.format(calendar));
                // Only the seconds of the moment the screen opened are kept, because the time
                // picker returns just hour and minute. Opening at 14:05:37 and picking 09:30 gives
                // time "09:30:37".
                SimpleDateFormat format3 = new SimpleDateFormat("ss", Locale.US);
                seconds = (format3.format(calendar));
                try {
                    // entryDate is the date extra, a space, then HH:mm:ss. The picker below parses
                    // it back with the pattern "yyyy-MM-dd HH:mm:ss".
                    entryDate = date.trim() + " " + time.trim();
                } catch (Exception e) {
                    entryDate = date.trim() + " " + time.trim();
                }

                // The stored time stays in HH:mm:ss form; only the label uses the hh:mm aa
                // pattern.
                txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                linearTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar c = Calendar.getInstance();
                        // The picker opens at the time stored in entryDate. If that is empty or
                        // cannot be parsed, it opens at the current time.
                        if (entryDate != null && !entryDate.isEmpty()) {
                            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            Date dateDate = null;
                            try {
                                dateDate = inputFormat.parse(entryDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (dateDate != null) {
                                c.setTime(dateDate);
                            }
                        }

                        int hour = c.get(Calendar.HOUR_OF_DAY);
                        int minute = c.get(Calendar.MINUTE);

                        TimePickerDialog mTimePicker;
                        mTimePicker = new TimePickerDialog(CashInOutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                // here you get back the time as int variables
                                String HH = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                                String MM = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);
                                time = HH + ":" + MM + ":" + seconds;
                                entryDate = date.trim() + " " + time.trim();
                                txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                            }
                        }, hour, minute, false);
                        mTimePicker.setTitle("Select Time");

                        mTimePicker.show();
                    }
                });


                linearUsers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int itemSize = list.size();
                        boolean DoNotChecked = SharedPreferenceClass.getBooleanValue("DoNotShow", false);
                        history_string = tvHistory.getText().toString().trim();

                        // In edit mode, an entry that already has a party goes straight to the
                        // contact-based party dialog. Otherwise the "DoNotShow" preference decides
                        // between that dialog and the party bottom sheet. The dialog path first
                        // needs READ_CONTACTS, requested with code 202.
                        if (tType.equals("edit")) {
                            if (previousCID != null && !previousCID.isEmpty()) {
                                if (ContextCompat.checkSelfPermission(CashInOutActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                    partyDialog();
                                } else {
                                    ActivityCompat.requestPermissions(CashInOutActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS}, 202);
                                }
                            } else {
                                if (DoNotChecked == true) {
                                    if (ContextCompat.checkSelfPermission(CashInOutActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                        partyDialog();
                                    } else {
                                        ActivityCompat.requestPermissions(CashInOutActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS}, 202);
                                    }
                                } else {
                                    partyBottomSheet partyBottomSheet = new partyBottomSheet(CashInOutActivity.this);
                                    partyBottomSheet.show(getSupportFragmentManager(), "partyBottomSheet");
                                }
                            }
                        } else {

                            if (DoNotChecked == true) {
                                if (ContextCompat.checkSelfPermission(CashInOutActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                    partyDialog();
                                } else {
                                    ActivityCompat.requestPermissions(CashInOutActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS}, 202);
                                }
                            } else {
                                partyBottomSheet partyBottomSheet = new partyBottomSheet(CashInOutActivity.this);
                                partyBottomSheet.show(getSupportFragmentManager(), "partyBottomSheet");
                            }

                        }
                    }
                });

                tvAddItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CashInOutActivity.this, SelectItemsActivity.class);
                        // A red entry opens item selection as "in" and a green one as "out". The
                        // current mode is passed along as tMode.
                        if (tColor.equals("red")) {
                            intent.putExtra("tType", "in");
                        } else {
                            intent.putExtra("tType", "out");
                        }
                        intent.putExtra("tMode", tType);
                        startActivity(intent);
                    }
                });
                linearItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CashInOutActivity.this, SelectItemsActivity.class);
                        if (tColor.equals("red")) {
                            intent.putExtra("tType", "in");
                        } else {
                            intent.putExtra("tType", "out");
                        }
                        intent.putExtra("tMode", tType);
                        startActivity(intent);
                    }
                });

                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                etAmount.requestFocus();
                // The system keyboard is kept off for the amount field because the amount is
                // entered through the in-app calculator panel.
                etAmount.setShowSoftInputOnFocus(false);
                etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            try {
                                InputMethodManager imm = (InputMethodManager) CashInOutActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The calculator panel is shown 275 ms after focus, after the keyboard
                            // hide request above.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    linear_calculator.setVisibility(View.VISIBLE);
                                }
                            }, 275);
                        }
                    }
                });
                // Focusing the details field or the bill field hides the calculator panel so the
                // system keyboard can be used.
                etDetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            linear_calculator.setVisibility(View.GONE);
                        }
                    }
                });
                edtBill.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            linear_calculator.setVisibility(View.GONE);
                        }
                    }
                });

                tvAddBill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtBill.requestFocus();
                    }
                });
                ivClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserNameTv.setText("");
                        UserNameTv.setHint(R.string.select_party_bank);
                        rlName.setVisibility(View.GONE);
                        // The client id is cleared to null, not to an empty string. partyRemoved
                        // is set only when coustmerID is non-empty.
                        client_id = null;
                        if (coustmerID != null && !coustmerID.isEmpty()) {
                            partyRemoved = true;
                        }
                    }
                });

                ibBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode, leaving goes through a confirmation dialog. Otherwise it
                        // goes straight to resetStatics.
                        if (tType.equals("edit")) {
                            exitDialog();
                        } else {
                            resetStatics();
                        }
                    }
                });
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The saved flag blocks a second save from a double tap. It goes back to
                        // false on every validation failure so the user can retry, and stays true
                        // once save is called.
                        if (!saved) {
                            saved = true;
                            // Everything except digits and dots is removed before parsing, so "Rs
                            // 1,250.50" becomes "1250.50". A minus sign is removed too, so "-50"
                            // is read as 50.
                            String result = tvResult.getText().toString().trim().replaceAll("[^0-9.]", "");
                            if (result.isEmpty()) {
                                Toast.makeText(CashInOutActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                                saved = false;
                            } else {
                                // Parse the result to double
                                double amount = Double.parseDouble(result);

                                // Check if the amount is greater than 0
                                if (amount <= 0) {
                                    Toast.makeText(CashInOutActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                                    saved = false;
                                } else {
                                    // Save the amount if it's greater than 0
                                    save(amount);
                                }
                            }
                        }
                    }
                });
                attachbills.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        history_string = tvHistory.getText().toString().trim();


                        // Camera and storage permissions are requested with code 1 when missing.
                        // Minimize is cleared on both paths before the request or the photo
                        // dialog.
                        if (!hasPermissions(CashInOutActivity.this, PERMISSIONS)) {
                            Minimize = false;
                            ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSIONS, 1);
                        } else {
                            Minimize = false;
                            photoDialog(CashInOutActivity.this);
                        }
                    }
                });


                btnPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        history_string = tvHistory.getText().toString().trim();
                        if (!hasPermissions(CashInOutActivity.this, PERMISSIONS)) {
                            Minimize = false;
                            ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSIONS, 1);

                        } else {
                            Minimize = false;

                            photoDialog(CashInOutActivity.this);
                        }
                    }
                });


                removeOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picOneDeleteDialog();
                    }
                });
                removeTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picTwoDeleteDialog();
                    }
                });
                removeThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picThreeDeleteDialog();
                    }
                });

                // The three thumbnails open the full-screen view at indexes 0, 1 and 2.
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

                rlCat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both category sheets receive the current selection so it can be shown as
                        // chosen.
                        CashCatBottomSheet payMood = new CashCatBottomSheet(selected);
                        payMood.show(getSupportFragmentManager(), "CashCatBottomSheet");
                    }
                });
                tvCat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddCashCatBottomSheet payMood = new AddCashCatBottomSheet(true, catId, selected);
                        payMood.show(getSupportFragmentManager(), "AddCashCatBottomSheet");
                    }
                });
                ivClearCat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The category name and all three category ids are cleared together, so no
                        // id is left behind without its name.
                        catId = "";
                        selected = "";
                        catOfflineId = "";
                        catServerId = "";
                        tvCat.setText(selected);
                        linearCat.setVisibility(View.GONE);
                        tvChooseCat.setVisibility(View.VISIBLE);
                    }
                });
                changeColor();
                calculator();
                // saved is reset once all listeners are set, so the first save tap is accepted.
                saved = false;
                try {
                    // If the count cannot be read, trxCount is set to -1 rather than keeping a
                    // value from an earlier instance, since the field is static.
                    trxCount = MyApplication.DA.getCountOfTransactions();
                } catch (Exception e) {
                    trxCount = -1;
                }
                try {
                    // A red entry offers parties, banks and staff. A green entry offers parties
                    // and banks only.
                    if (tColor.equals("red")) {
                        clientsList = MyApplication.DA.getAllPartiesAndBanksAndStaff(CashInOutActivity.this, MyApplication.business_id);
                    } else {
                        clientsList = MyApplication.DA.getAllPartiesAndBanks(CashInOutActivity.this, MyApplication.business_id, 0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The launchers are registered here in onCreate because AndroidX only allows
                // registerForActivityResult before the activity reaches STARTED; registering later
                // throws IllegalStateException. The picker is capped at 3 items, the same as the
                // three image slots.
                pickMultipleMedia =
                        registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3), new CashInOutResultCallback(this, 0));


                pdfPickerLauncher =
                        registerForActivityResult(
                                new ActivityResultContracts.StartActivityForResult(),
                                new CashInOutResultCallback(this, 1)
                        );

                try {
                    // Server time is fetched only when online. Location is requested only while
                    // either coordinate is still 0.0, and the public IP only while it is unknown.
                    if (isOnline()) {
                        new GetServerTime().execute();
                        if (MyApplication.latitude == 0.0 || MyApplication.longitude == 0.0) {
                            getCurrentLatLng();
                        }
                        if (MyApplication.ipAddress == null || (MyApplication.ipAddress).isEmpty()) {
                            new GetPublicIP().execute();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The invoice extras are read only when "fromAi" is exactly "true".
                if (intent.hasExtra("fromAi")) {
                    String  chalaniImage =null;
                    String fromAi = intent.getStringExtra("fromAi");
                    if (fromAi != null && fromAi.equals("true")) {

                        invId = intent.getStringExtra("serverId");

                        String TotalPrice = intent.getStringExtra("TotalPrice");
                        String InvoiceDate = intent.getStringExtra("InvoiceDate");
                        String customerName = "";
                        try {
                             customerName = intent.getStringExtra("customerName");
                             chalaniImage = intent.getStringExtra("merchantName");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        itemsList = intent.getParcelableArrayListExtra("itemsList");

                        // The total goes into the amount field, the history line and the result
                        // line. The result line is what the save button parses, so a prefilled
                        // total can be saved without editing. The literal "none" counts as no
                        // value here and for the other invoice extras.
                        if (TotalPrice != null && !TotalPrice.toLowerCase().equals("none")) {
                            etAmount.append(TotalPrice);
                            tvHistory.append(TotalPrice);
                            tvResult.append(TotalPrice);

                        }
                        if (intent.hasExtra("billNo")) {
                            String BillNo = intent.getStringExtra("billNo");
                            if (BillNo != null && !BillNo.equalsIgnoreCase("none")) {
                                edtBill.setText(BillNo);
                            }
                        }

                        if (InvoiceDate != null && !InvoiceDate.toLowerCase().equals("none")) {

                            try {
                                if (InvoiceDate.contains(" ")) {
                                    InvoiceDate.replace(" ", "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // The details text starts with a header naming the source. A voice note
                        // replaces the invoice header.
                        String detail = "*Entry Made From Invoice*\n";

                        if (intent.hasExtra("fromAudio")) {
                            String fromAudio = intent.getStringExtra("fromAudio");
                            if (fromAudio.equalsIgnoreCase("true")) {
                                detail = "*Entry Made From Voice Note*\n";
                                isFromVoiceNote = true;
                            } else {
                                isFromVoiceNote = false;
                            }
                        } else {
                            isFromVoiceNote = false;
                        }


                        if (itemsList.size() > 0) {
                            detail = detail.concat("Items:");
                            if (itemsList.size() > 0) {
                                for (int i = 0; i < itemsList.size(); i++) {
                                    String itemName = itemsList.get(i).item_name;
                                    String itemPrice = String.valueOf(itemsList.get(i).item_price);
                                    String itemQty = String.valueOf(itemsList.get(i).item_quantity);
                                    String totalPrice = String.valueOf(itemsList.get(i).total_item_price);

                                    // Each item becomes a line of the form name, price, "*"
                                    // quantity, "=" total, for example "Tea 50 *3 =150", with
                                    // numbers as String.valueOf renders them.
                                    String itemInfo = itemName + " " + itemPrice + " *" + itemQty;
                                    detail += "\n" + itemInfo + " =" + totalPrice;
                                }


                            }
                        }
                        // The total line is added last, after all item lines.
                        if (TotalPrice != null && !TotalPrice.equalsIgnoreCase("none")) {
                            detail += "\nTotal Amount " + TotalPrice;
                        }


                        etDetails.setText(detail);

                        // For a voice note the attachment path is kept as new audio and the player
                        // is shown. Otherwise the path is loaded as an image file and shown as a
                        // saved attachment.
                        if (intent.hasExtra("attachmentDoc")) {
                            String audioUri = getIntent().getStringExtra("attachmentDoc");
                            if (isFromVoiceNote) {
                                isNewAudio = true;
                                audioFilePath = audioUri;
                                playerLayout.setVisibility(View.VISIBLE);
                            } else {

                                Uri uri = Uri.fromFile(new File(audioUri));
                                getBitmapFromUri(uri);
                                saved = false;
                                showSavedImages();
                            }
                        }

                        // Inventory matching runs only when the invoice listed items.
                        if (itemsList.size() > 0) {
                            fetchInventoryInfo();
                        }

                        // The party is looked up by the invoice's customer name unless it is
                        // missing or "none".
                        if (customerName != null && !customerName.equalsIgnoreCase("none")) {
                            findCustomer(customerName);
                        }
                    }
                }

                // When the missing-items sheet reports that items were added, the unmatched list
                // is cleared and matching runs again. With nothing unmatched, the tap just hides
                // both views.
                tvAddMissingItems.setOnClickListener(v -> {
                    if (unMatchedItems != null && unMatchedItems.size() > 0) {
                        AddMissingItems addMissingItems = new AddMissingItems(CashInOutActivity.this, unMatchedItems, new ItemAddedCallback() {
                            @Override
                            public void itemAdded(boolean flag) {
                                if (flag) {
                                    unMatchedItemCount = 0;
                                    unMatchedItems = new ArrayList<>();
                                    fetchInventoryInfo();
                                }
                            }
                        });
                        addMissingItems.show(getSupportFragmentManager(), "addMissingItems");
                    } else {
                        tvAddMissingItems.setVisibility(View.GONE);
                        lrMissing.setVisibility(View.GONE);
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


    /*
     * Screen for entering one cash in or cash out entry: amount, dictated or typed details, selected
     * items, attachments and a party picked from a dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null) imageList.clear();
        if (bitmap != null) bitmap.recycle();
        // speechRecognizer is created only once the record-audio permission is granted, so it can
        // still be null here; the catch lets onDestroy finish in that case.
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
        // progressHandler is null when onCreate finished early.
        if (progressHandler != null) progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 covers both camera and storage; the photo dialog opens only when every
        // permission in PERMISSIONS is granted.
        if (requestCode == 1) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Clearing Minimize makes the next onResume skip the lock screen once, so
                // returning from the permission prompt does not ask for the passcode.
                Minimize = false;
                photoDialog(CashInOutActivity.this);
            }
        } else if (requestCode == 202) {
            partyDialog();
        } else if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                if (speechRecognizer != null) speechRecognizer.destroy();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle bundle) {
                        etDetails.setHint("Listening...");
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        etDetails.setHint("Listening...");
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
                        // Puts back the idle mic icon that matches the screen colour: green when
                        // tColor is "green", the plain one otherwise.
                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }
                        // Only the first result is used, so the list must hold at least one entry.
                        // A trailing space keeps successive dictations from running together.
                        ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        etDetails.append(data.get(0) + " ");
                        speechRecognizer.stopListening();
                        etDetails.setHint(getString(R.string.enter_details));
                        // Marks the mic as off again once a result has been delivered.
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
        // This check is separate from the chain above. Code 203 needs both record-audio and
        // storage before recording starts.
        if (requestCode == 203) {
            if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                startRecording();
            }
        }
        // Runs after every permission result, whatever the request code, so the history text is
        // always refreshed and recalculated.
        tvHistory.setText(history_string);

        calculate_history();


    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "cash_in_out";
        saved = false;
        // Lock is set by onTrimMemory. If Minimize was cleared before an in-app trip such as a
        // permission prompt, the lock screen is skipped once and Minimize is set again for the
        // next time. Showing the lock screen clears Lock only, so the next hide and resume locks
        // again, also when the lock screen itself was left without unlocking.
        if (Lock) {
            if (Minimize) {
                Intent i1 = new Intent(CashInOutActivity.this, LockScreenActivty.class);
                i1.putExtra("call", "More");
                i1.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                Lock = false;
                startActivity(i1);
            } else {
                Minimize = true;
            }
        } else {
            Minimize = true;
        }

        // Counts only items not marked deleted. With 3 selected and 1 deleted the label reads "2"
        // followed by the items string, and a single item uses the one-item string.
        itemNames = "";
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                if (!MyApplication.selectedItems.get(i).isDeleted()) {
                    itemCount++;
                }
            }

            if (itemCount > 0) {
                if (itemCount > 1)
                    tvItemsName.setText(itemCount+getString(R.string.items));
                else
                    tvItemsName.setText(R.string.one_item);

                // Reuses the existing adapter so only a refresh is needed when items change.
                if (adapter == null) {
                    adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                } else adapter.notifyDataSetChanged();

                linearItems.setVisibility(View.VISIBLE);
                tvAddItems.setVisibility(View.GONE);
            } else {
                tvItemsName.setText(R.string.items);
                linearItems.setVisibility(View.GONE);
                tvAddItems.setVisibility(View.VISIBLE);
            }
        } else {
            linearItems.setVisibility(View.GONE);
            tvAddItems.setVisibility(View.VISIBLE);
        }
        // -1 means no amount is waiting from item selection. The value is consumed once and reset
        // to -1 below.
        if (MyApplication.totalSelectedAmount > -1) {
            if (MyApplication.totalSelectedAmount > 0) {
                // Up to two decimals with no grouping, and US symbols so the separator is always
                // '.'. For example, 1250.5 gives "1250.5" and 7.0 gives "7".
                final String amount = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(MyApplication.totalSelectedAmount);
                tvHistory.setText(amount);
                etAmount.setText(amount);
                // Places the cursor after the inserted amount.
                etAmount.setSelection(amount.length());
            } else {
                tvHistory.setText("");
                etAmount.setText("");
            }
            MyApplication.totalSelectedAmount = -1;
            calculate_history();
        }


        // With no amount, the optional fields are hidden with INVISIBLE, so they keep their layout
        // space and the screen does not shift when they appear.
        if (etAmount.getText().toString().isEmpty()) {
            rlIbans.setVisibility(View.INVISIBLE);
            linearImages.setVisibility(View.INVISIBLE);
            linearUsers.setVisibility(View.INVISIBLE);
            tvAddBill.setVisibility(View.INVISIBLE);
            linearTime.setVisibility(View.INVISIBLE);
            rltime.setVisibility(View.INVISIBLE);
            rlBillText.setVisibility(View.INVISIBLE);
            rlCat.setVisibility(View.INVISIBLE);


        } else {
            rlIbans.setVisibility(View.VISIBLE);
            rltime.setVisibility(View.VISIBLE);
            linearImages.setVisibility(View.VISIBLE);
            linearUsers.setVisibility(View.VISIBLE);
            linearTime.setVisibility(View.VISIBLE);
            rlBillText.setVisibility(View.VISIBLE);


            // The category row is shown only when the "isMigrated" preference is true.
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                rlCat.setVisibility(View.VISIBLE);
            } else {
                rlCat.setVisibility(View.GONE);
            }

        }

        // Builds a fresh adapter on every resume while items exist. Any exception here is only
        // logged so onResume still completes.
        try {
            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
                linearItems.setVisibility(View.VISIBLE);
                // When matchedItems is non-empty, its size replaces the non-deleted count worked
                // out above.
                if (matchedItems.size() > 0)
                    itemCount = matchedItems.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The lock is armed only at this trim level, and only if the passcode preference is the
        // string "true" or fingerprint unlock is on.
        if (level == 20) {
            String PASSCODE = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean touchid = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (PASSCODE.equals("true") || touchid) Lock = true;
        }
    }

    public void openPdfPicker() {
        // Uses ACTION_OPEN_DOCUMENT limited to the application/pdf type; the result arrives
        // through pdfPickerLauncher.
        Intent intent = com.eldetec.digikhata.activity.ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    public void openPhotoPicker() {
        // Restricts the system picker to images only; results come back through pickMultipleMedia.
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Builds a new dialog on each call. Phone contacts are loaded only when phoneList is empty, so
     * phoneList must not be null.
     */
    public void partyDialog() {
        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }

        StaffBookUtils.sortList(27, phoneList);
        isAddNewClicked = false;

        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);

        final EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        final EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        final ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        final TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        final EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        final Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        final RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);

        // Continue starts disabled and dimmed to alpha 50 out of 255. Enabled state and alpha are
        // always changed together.
        Drawable drawable = btnContinue.getBackground();
        drawable.setAlpha(50);

        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);

        // region on xClearClick
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        // endregion

        // region EDIT TEXT WATCHERS
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only while the search box has text. A number of 1 to 5 characters disables
                // Continue, while an empty number or one of 6 or more characters enables it.
                if (!StaffBookUtils.isBlank(etSearch)) {
                    if (s.length() != 0 && s.length() < 6) {
                        Drawable drawable = btnContinue.getBackground();
                        drawable.setAlpha(50);
                        btnContinue.setEnabled(false);
                    } else {
                        Drawable drawable = btnContinue.getBackground();
                        drawable.setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // endregion

        // region TEXT CHANGE LISTENER
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the party list on every keystroke of the search box.
                partySelectionAdapter.getFilter().filter(s);

                String enteredNumber = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);

                // An empty search always disables Continue. A non-empty search enables it only
                // when the number is empty or at least 6 characters. For example, searching "Ali"
                // with number "123" leaves the button as it was.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));

                    Drawable drawable = btnContinue.getBackground();
                    drawable.setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.ScreenHelpers.showAppended(new StringBuilder().append(getString(R.string.add)).append(" '").append(s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    if (enteredNumber.length() == 0 || enteredNumber.length() >= 6) {
                        Drawable drawable = btnContinue.getBackground();
                        drawable.setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }

                // Clears any error on the search field once the user edits it.
                etSearch.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 1));
        etSearch.addTextChangedListener(textWatcher);
        // endregion

        // region on xClearClick
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 1));
        // endregion

        // region on rl_AddNew Click
        rlAddNew.setOnClickListener(new ActivityRecyclerClickListener(this, recyclerView, etSearch, 2));
        // endregion

        // region on btn_Continue Click
        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 3));
        // endregion

        // region on Country Code Click
        rlCountryCode.setOnClickListener(new CashInOutClickListener(this, 0));
        // endregion

        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(partyDialog.getWindow(), 0);
        // Makes the dialog full width while its height follows its content.
        partyDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }


    /**
     * Builds and shows a dialog listing every client of the current business with its net balance,
     * filterable by the search box.
     */
    public void promptCurrencyDialog(){
        curDialog=new Dialog(CashInOutActivity.this);
        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead=curDialog.findViewById(R.id.tvHead);
        EditText etSearch=curDialog.findViewById(R.id.etSearch);
        RecyclerView userRecycler=curDialog.findViewById(R.id.recyclerView);
        ImageView cross=curDialog.findViewById(R.id.cross);

        // Clearing the text also fires onTextChanged with an empty string, which resets the filter
        // and hides this icon.
        cross.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });

        userRecycler.setLayoutManager(new WrapContentLinearLayoutManager( CashInOutActivity.this, LinearLayoutManager.VERTICAL, false ));
        Cursor c = null;
        try {
            c = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String NAME,PHONE,FIRST;
        int CLIENT_TYPE;
        double TOTAL_AMOUNT,TOTAL_SUB_AMOUNT,NETBALANCE;
        if(c!=null){
            // The list is cleared only when the query returned a cursor, so reopening the dialog
            // does not duplicate rows. If the query threw, the previous rows stay.
            recyclerList.clear();
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonModel jb = new CommonModel();
                    NAME = c.getString(c.getColumnIndexOrThrow("name"));
                    PHONE = c.getString(c.getColumnIndexOrThrow("phone"));

                    jb.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    jb.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
                    jb.setName(NAME);
                    try {
                        // Avatar letter is the upper-cased first character of the first word, so "
                        // ali khan" gives "A". An empty name throws inside append and a null name
                        // throws at trim, and both fall back to " ".
                        String[] NAME1 = NAME.trim().split(" ");
                        StringBuilder buff = new StringBuilder();
                        if (NAME1.length > 0) {
                            try {
                                buff.append(NAME1[0], 0, 1);
                            } catch (Exception e) {
                                buff.append(" ");
                            }
                        }
                        FIRST = buff.toString().toUpperCase();
                        jb.setFirst(FIRST);
                    } catch (Exception ee) {
                        jb.setFirst(" ");
                    }

                    // Type defaults to 0 (customer) when the column is missing or cannot be read,
                    // so the row still loads.
                    CLIENT_TYPE=0;
                    try {
                        CLIENT_TYPE = c.getInt(c.getColumnIndexOrThrow("type"));
                    } catch (Exception ignored) {
                    }
                    jb.setClientType(CLIENT_TYPE);

                    // A null phone becomes an empty string, so later code never receives null.
                    if(PHONE==null){
                        jb.setPhone("");
                    }else{
                        jb.setPhone(PHONE);
                    }
                    TOTAL_AMOUNT = c.getDouble(c.getColumnIndexOrThrow("total_amount"));
                    TOTAL_SUB_AMOUNT = c.getDouble(c.getColumnIndexOrThrow("total_subamount"));
                    jb.setdAmount(TOTAL_AMOUNT);
                    jb.setdSubAmount(TOTAL_SUB_AMOUNT);
                    // Net balance is total_amount minus total_subamount. For example, 500 - 200 =
                    // 300 is shown in red as an amount to get (or an advance for non-customers),
                    // while 200 - 350 = -150 is shown in green as 150 to give.
                    NETBALANCE=TOTAL_AMOUNT-TOTAL_SUB_AMOUNT;

                    if (NETBALANCE > 0) {
                        jb.setAmount("1");
                        jb.setSubamount(null);
                        jb.setLong_balance(NETBALANCE);
                        jb.setLong_amount(NETBALANCE);
                        // Locale.US fixes the grouping regardless of device locale, so 1234567.5
                        // formats as "1,234,567.5".
                        jb.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(NETBALANCE));
                        jb.setAmountColor(Color.parseColor("#F00000"));

                        if(CLIENT_TYPE==0){
                            jb.setBalanceStatus(R.string.youwillget);
                        }else{
                            jb.setBalanceStatus(R.string.advance);
                        }

                    } else if (NETBALANCE < 0) {
                        jb.setAmount(null);
                        jb.setSubamount("1");
                        // Negative balances are stored and shown as their absolute value; the sign
                        // is carried by subamount being "1" and the green colour.
                        jb.setLong_balance(Math.abs(NETBALANCE));
                        jb.setLong_subAmount(Math.abs(NETBALANCE));
                        jb.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(NETBALANCE)));
                        jb.setAmountColor(Color.parseColor("#009900"));
                        jb.setBalanceStatus(R.string.you_ll_give);

                    } else {
                        jb.setAmount(null);
                        jb.setSubamount(null);
                        // A zero balance skips the formatter and is shown as the symbol followed
                        // by a plain "0".
                        jb.setLong_balance(NETBALANCE);
                        jb.setShowAmount(MyApplication.currencySymbol +"0" );
                        jb.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                        jb.setBalanceStatus(R.string.empty);
                    }

                    if(CLIENT_TYPE==0){
                        jb.setStatus(getString(R.string.customer));
                        jb.setbColor(Color.parseColor("#E74425") );
                    }else{
                        jb.setStatus(getString(R.string.supplier));
                        jb.setbColor(Color.parseColor("#ff22ff") );
                    }
                    recyclerList.add(jb);
                    // The adapter is rebuilt after each row, so the last one assigned holds every
                    // row.
                    cashAdapter=new AllUserCashAdapter(CashInOutActivity.this,recyclerList);
                    userRecycler.setAdapter(cashAdapter);
                }
            }
            c.close();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The adapter exists only if at least one client row was read; until then, typing
                // just toggles the clear icon.
                if(cashAdapter!=null){ cashAdapter.getFilter().filter(charSequence);}
                if (charSequence.length() > 0) {
                    cross.setVisibility(View.VISIBLE);
                } else {
                    cross.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(),0);
        curDialog.show();

    }

    public void saveCat(String cat){
        String oId= newOfflineId();
        int catPosition = MyApplication.DA.getCashCatPosition();
        long catID=MyApplication.DA.insertCashCat(cat,oId,catPosition,current_date_time());
        // Only a result other than -1 changes the selection; otherwise the previous category stays
        // and no toast is shown.
        if(catID!=-1){

            Toast.makeText(CashInOutActivity.this,"New Category Added!",Toast.LENGTH_SHORT).show();

            catId=String.valueOf(catID);
            selected=cat;
            catOfflineId=oId;
            // A category created here has no server id, so any id left from an earlier selection
            // is cleared.
            catServerId="";

            tvCat.setText(cat);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    public void setCat(CashCategoryModel Category){
        // All four fields are replaced together so the id, name and both alternate ids always
        // describe the same category.
        catId=Category.getId();
        selected=Category.getName();
        catOfflineId=Category.getOfflineId();
        catServerId=Category.getServerId();

        tvCat.setText(selected);
        linearCat.setVisibility(View.VISIBLE);
        tvChooseCat.setVisibility(View.GONE);
    }

    public static void onViewAnimationUpdate(ValueAnimator valueAnimator) {}

    public static void onLayoutAnimationUpdate(ValueAnimator valueAnimator) {
    }

    public void viewImage(Bitmap Image) {
        // Shows the full-screen viewer and hides the body; the body stays GONE until something
        // makes it visible again.
        FullImageView.setImageBitmap(Image);
        fullRv.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    private void syncDeletedTransactions(String cash_offlineId) {
    }

    // Static entry points of ActionFailureListener, ActivityClickListener, ActivityFocusChangeListener, ActivityRecyclerClickListener, ArgumentClickDispatcher, CashInOutClickListener, ImageDownloadSuccessListener, ImageUploadFailureListener, StorageTaskSuccessDispatcher.
    public static void invokeDownloadAudioCallback(CashInOutActivity target, File file, FileDownloadTask.TaskSnapshot snapshot) {
        target.onAudioDownloaded(file, snapshot);
    }

    public static void invokeDownloadPdfCallback(CashInOutActivity target, File destFile, ImageModel model, String fileName, int position, int sIdx, String pdfImagesID, FileDownloadTask.TaskSnapshot ts) {
        target.onPdfDownloaded(destFile, model, fileName, position, sIdx, pdfImagesID, ts);
    }

    public static void invokeDownloadPdfFailure(CashInOutActivity target, ImageModel model, int position, int sIdx, Exception exception) {
        target.onPdfDownloadFailed(model, position, sIdx, exception);
    }

    public static void invokePartyDialogAddClick(CashInOutActivity target, EditText etName, EditText etSearch, TextView tvTitle, ImageView ivSearchClear, View focusView) {
        target.onAddNewCancelled(etName, etSearch, tvTitle, ivSearchClear, focusView);
    }

    public static void invokePartyDialogSaveClick(CashInOutActivity target, EditText etName, EditText etNumber, View confirmView) {
        target.onPartyConfirmed(etName, etNumber, confirmView);
    }

    public static void onDownloadAudioFailure(CashInOutActivity target, Exception exception) {
        target.onAudioDownloadFailed(exception);
    }

    public static void onPartySearchFocusChanged(CashInOutActivity target, ImageView ivSearchClear, EditText etSearch, View focusView, boolean hasFocus) {
        target.onSearchFocusChanged(ivSearchClear, etSearch, focusView, hasFocus);
    }

    public static void onVoiceRecordClick(CashInOutActivity target, View v) {
        target.onSaveClick(v);
    }

    public static void triggerAudioDeleteConfirm(CashInOutActivity target, Dialog dialog, View dialogView) {
        target.confirmAudioDelete(dialog, dialogView);
    }

    // Static entry points of ActivityRecyclerClickListener, CashInOutResultCallback, ImageDialogClickListener.
    public static void onActivityResultReceived(CashInOutActivity target, ActivityResult result) {
        target.onPdfPicked(result);
    }

    public static void onImageSelectOptionClick(CashInOutActivity target, ImageModel model, int pos, Dialog dialog, View dialogView) {
        target.confirmMediaDelete(model, pos, dialog, dialogView);
    }

    public static void onListResult(CashInOutActivity target, List<Uri> imageUris) {
        target.onImagesPicked(imageUris);
    }

    public static void onPartyItemClicked(CashInOutActivity target, RecyclerView rvPartyList, EditText etName, View addNewView) {
        target.onAddNewClicked(rvPartyList, etName, addNewView);
    }

    // Static entry points of CashInOutClickListener, CashInOutCompletionListener.
    public static void onAudioPlayerClick(CashInOutActivity target, View v) {
        target.onPlayPauseClick(v);
    }

    public static void onAudioPlayerDetailsClick(CashInOutActivity target, View v) {
        target.onDownloadClick(v);
    }

    public static void onMediaPlayerCompletion(CashInOutActivity target, MediaPlayer mediaPlayer) {
        target.onPlaybackAnimationEnd(mediaPlayer);
    }

    public static void onPartyDialogClick(CashInOutActivity target, View currencyView) {
        target.onCurrencyPickerClicked(currencyView);
    }

    public static void onPlaybackProgressCompletion(CashInOutActivity target, MediaPlayer mediaPlayer) {
        target.onPlaybackCompleted(mediaPlayer);
    }

    public static void onRecordingLayoutClick(CashInOutActivity target, View v) {
        target.onDeleteClick(v);
    }

    public static void onSelectOptionClick(CashInOutActivity target, View v) {
        target.onRecordClick(v);
    }

    public static void onSelectOptionDialogClick(CashInOutActivity target, View discardView) {
        target.onRecordingDiscarded(discardView);
    }

    public static void onSelectOptionDialogOtherClick(CashInOutActivity target, View saveView) {
        target.onRecordingSaved(saveView);
    }
}
