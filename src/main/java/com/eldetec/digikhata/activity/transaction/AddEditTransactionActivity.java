package com.eldetec.digikhata.activity.transaction;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.bottomsheets.AddItemToStock;
import com.eldetec.digikhata.activity.OCR.bottomsheets.CorrectCustomerBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.EditableAddItemBottomSheet;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.UnMatchedItemsAdapter;
import com.eldetec.digikhata.activity.supplier.MultiActionClickListener;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.OCR.Interfaces.EditableItemInterface;
import com.eldetec.digikhata.activity.OCR.Interfaces.ExistingItemSelectedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher;
import com.eldetec.digikhata.activity.StaffBook.TextHelper;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.AnimationUpdateListener;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.bottomSheets.SendManualMessageBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.service.SendMessageWorker;
import com.eldetec.digikhata.service.SendNotificationWorker;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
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
import java.util.Set;
import org.json.JSONObject;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class AddEditTransactionActivity extends ParentClass {

    /**
     * PERMISSION_ALL, PERMISSION_REQUEST_CODE and RecordAudioRequestCode hold distinct values (1,
     * 200 and 100). Results for each request can therefore be told apart by their code.
     */
    private static final int PERMISSION_ALL = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Static fields are shared by every instance of this activity and outlive a recreated activity
     * within the same process.
     *
     * Static, so it holds the last scaled image across instances of this activity.
     *
     * These statics outlive the activity instance. Before leaving for a dialog, a permission
     * prompt or a picker, the handlers store the chosen date, the shown date text and the
     * calculator history here.
     */
    private static Bitmap bitmap;
    /**
     * Request code passed with the RECORD_AUDIO permission request in checkPermission.
     */
    public static final Integer RecordAudioRequestCode = 100;
    private static String formatted_date = "";
    private static String selected_date = "";
    private static String history_string = "";
    /**
     * Static, so every instance of this screen shares it. Starting at -1 means the
     * first-transaction event fires only once it has been set to 0.
     *
     * Stays at -1 when the transaction count could not be read.
     */
    private static int trxCount = -1;

    ArrayList<Double> AllDatalist;
    Button BRemain, Bminus;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    private SelectedItemsAdapter adapter;
    AddItemToStock addItemToStock;
    LottieAnimationView animationView;
    TextView array;
    private ArrayList<ItemModel> arrayList;
    RelativeLayout attachbills;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    private RecyclerView attachmentRecycler;
    private String audioFilePath, audioId;
    private ProgressBar audioProgressBar;
    private String audioStPath;
    private BanksBottom banksBottom;
    private LinearLayout body;
    private ImageButton btClear;
    private ImageView btnAudio;
    private ImageButton btnBack;
    private ImageView btnDate;
    private TextView btnPaid;
    private ImageButton btnPicture;
    private Button btnSave;
    private TextView btnUnPaid;
    Button btn_AllClear;
    Button btn_Reminder;
    private ImageButton btn_next;
    private ImageView btntime;
    Button buttql;
    private String cDate;
    private String cId;
    CheckBox checkbox;
    private ArrayList<ContactsModel> clientsList;
    CorrectCustomerBottomSheet correctCustomerBottomSheet;
    private String created_at;
    Dialog curDialog;
    private String d1;
    private EditText edAmount;
    EditableAddItemBottomSheet editableAddItemBottomSheet;
    private EditText edtBill;
    private EditText etNote;
    int i;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private ImageView imageView1, imageView2, imageView3;
    InvoiceItem invoiceItem;
    private boolean isAddNewClicked;
    private boolean isNewAudio, isPreviouslyPaid, isPreviouslyUnPaid;
    private ImageView ivArro;
    private ImageView ivArrow;
    private ImageView ivAudioDownload;
    private ImageView ivC;
    private ImageView ivClear;
    private ImageView ivDate, ivTime;
    private ImageView ivDelete;
    /**
     * Unrounded result of the last percent calculation on the +, -, × or ÷ branch.
     */
    double k;
    private RelativeLayout linearDate;
    private LinearLayout linearImages;
    private LinearLayout linearItems;
    RelativeLayout linearTime;
    LinearLayout linearUnmatchedItemsDetails;
    private LinearLayout linear_calculator;
    ArrayList<Double> list;
    private ArrayList<CurrencyModel> listt;
    LottieAnimationView lottieAnimationView;
    private LinearLayout lrMissing;
    private String m1;
    private ArrayList<ItemModel> matchedItems;
    private ImageView micButton;
    ArrayList<String> minuslist;
    private String name;
    /**
     * paid/unPaid describe the state being saved, and isPreviouslyPaid/isPreviouslyUnPaid the
     * stored one. partySelected means the party named in tvParty must be created as a new client.
     */
    private boolean paid;
    private Dialog partyDialog;
    private String partyFbId;
    private String partyId;
    private String partyPhone;
    private boolean partyRemoved;
    private boolean partySelected;
    private PartySelectionAdapter partySelectionAdapter;
    private ProgressBar pbAudio;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private String phone;
    private ArrayList<ContactsModel> phoneList;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ImageView playPauseButton;
    private MediaPlayer player;
    private RelativeLayout playerLayout;
    private String prePartyFbId;
    private String prePartyId;
    // UI elements for image display
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private Handler progressHandler;
    private Runnable progressRunnable;
    // variable for audio
    private MediaRecorder recorder;
    private Dialog recordingDialog;
    private RecyclerView recyclerView;
    RecyclerView recyclerViewUnMatched;
    private RelativeLayout rl1, rl2, rl3;
    RelativeLayout rlAddItem;
    RelativeLayout rlAmount;
    private RelativeLayout rlAudiDownload;
    private RelativeLayout rlAudio;
    private RelativeLayout rlClient;
    private RelativeLayout rlDetails, rlItems;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    RelativeLayout rlTops;
    private RelativeLayout rl_amount;
    private RelativeLayout rl_history;
    RelativeLayout rl_memory;
    private RelativeLayout rvDone;
    private RelativeLayout rvTop;
    private SpeechRecognizer speechRecognizer;
    private String tId;
    private TextView textVoice;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private TextView timerTextView;
    private TextView tvAddBill;
    private TextView tvAddItems;
    TextView tvAddMissingItems;
    private TextView tvInvalid;
    private TextView tvItemsName;
    private TextView tvParty;
    private TextView tv_history;
    private TextView tv_result;
    private TextView tv_rs;
    private TextView txtAddItems;
    private TextView txtDate;
    TextView txtTime;
    private TextView txtView;
    private TextView txtphotos;
    int unMatchedItemCount;
    private ArrayList<InvoiceItem> unMatchedItems;
    UnMatchedItemsAdapter unMatchedItemsAdapter;
    private boolean unPaid;
    /**
     * These start as empty strings, not null, so string calls on them need no null check before
     * they are set.
     */
    private String fbId = "", from = "", tType = "", tColor = "";
    private String date_time = "";
    private String date = "";
    private String time = "", seconds = "";
    private String itemNames = "";
    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * Firebase path of the record linked to the edited entry, either a party transaction or a cash
     * register entry. It is replaced by party_path when a new party copy is written.
     */
    String ref = "";
    String cashId = null;
    String invId = "";
    /**
     * The running numeric fields all start at zero before any input.
     *
     * Latest percent-key result. The ÷ branch stores the rounded text value; the other branches
     * store the unrounded k.
     */
    double last_value = 0.0;
    private boolean saved = false;
    private int entryCount = 0;
    private boolean canGoBack = true;
    /**
     * Camera and storage are requested together.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Storage alone is requested here.
     *
     * Storage write permission checked before any attachment download.
     */
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private String lan = "";
    double sum = 0.0;
    double sub = 0.0;
    double newvalue = 0.0;
    double subValue = 0.0;
    double credit_limit = 0.0;
    double current_balance = 0.0;
    /**
     * Whether items are attached changes the debit/credit order of cash entries and which links
     * are kept.
     */
    private int itemCount = 0;
    boolean micOn = false;
    boolean micOff = true;
    private boolean DoNotShowSMS = true;
    String customerName = "";
    boolean isFromVoiceNote = false;
    /**
     * Null until the invoice lines are provided. fetchInventoryInfo loops over it whenever
     * inventory items exist.
     */
    ArrayList<InvoiceItem> itemsList = null;
    private int secondsElapsed = 0;

    // Static bridges through which the listeners reach the lambda bodies.
    public static void invokeShowRecordingDialogLambda18(AddEditTransactionActivity activity, View view) {
        activity.onRecordingCancel(view);
    }

    public static void invokeMediaDeleteDialogLambda16(Dialog dialog, View view) {
        mediaDeleteDialogNegative(dialog, view);
    }

    public static void invokeAudioDeleteDialogLambda23(Dialog dialog, View view) {
        audioDeleteDialogNegative(dialog, view);
    }

    public static void invokeOnCreateLambda0(AddEditTransactionActivity activity, View view) {
        activity.onRecordClick(view);
    }

    public static void invokeOnCreateLambda2(AddEditTransactionActivity activity, View view) {
        activity.onPlayPauseClick(view);
    }

    public static void onPdfDownloadProgress(AddEditTransactionActivity activity, File file, ImageModel imageModel,
            String text, int first, int second, String otherText, FileDownloadTask.TaskSnapshot taskSnapshot) {
        activity.onPdfDownloaded(file, imageModel, text, first, second, otherText, taskSnapshot);
    }

    public static void invokeOnCreateLambda3(AddEditTransactionActivity activity, View view) {
        activity.onDownloadClick(view);
    }

    public static void invokeRemoveImageFromFirebaseStorageLambda7(String str, Void unused) {
        onImageRemovedFromStorage(str, unused);
    }

    public static void invokeShowRecordingDialogLambda19(AddEditTransactionActivity activity, View view) {
        activity.onRecordingStop(view);
    }

    public static void invokeAudioDeleteDialogLambda22(AddEditTransactionActivity activity, Dialog dialog, View view) {
        activity.audioDeleteDialogPositive(dialog, view);
    }

    public static void invokeOnCreateLambda1(AddEditTransactionActivity activity, View view) {
        activity.onClearClick(view);
    }

    public static void onPartyDialogAction(AddEditTransactionActivity activity, EditText etPartyName, EditText OBalance,
            TextView tvWarning, ImageView imageClose, View view) {
        activity.onAddNewCustomerClick(etPartyName, OBalance, tvWarning, imageClose, view);
    }

    /**
     * position must be a valid index into imageList. The form body is hidden while the full image
     * is shown.
     */
    private void ShowFullImage(int position) {
        FullImageView.setImageBitmap(imageList.get(position).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    /**
     * Yes and No both receive this dialog, so each handler can act on it and close it.
     */
    private void audioDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        View btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        View btnNo = (TextView) dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new MultiActionClickListener(this, dialog, 1));
        btnNo.setOnClickListener(new TransactionDialogClickListener(dialog, 1));
        Window window = dialog.getWindow();
        // Throws if the dialog has no window, before the window is used below.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Removes the last character of the calculator history and recomputes. The recomputed result
     * replaces the amount, with the cursor placed at its end.
     */
    private void backSpace() {
        String originalString = ViewUtils.getTrimmedText(tv_history);

        if (!originalString.isEmpty()) {
            // Only reached for a non-empty history, so length() - 1 is never negative.
            String newstring = originalString.substring(0, originalString.length() - 1);
            tv_history.setText(newstring);
            String calc = calculate_history();
            edAmount.setText(calc);
            edAmount.setSelection(calc.length());
        } else {
            edAmount.setText("");
            tvInvalid.setVisibility(View.GONE);
            rl_history.setVisibility(View.GONE);
        }
    }

    private String calculate_history() {
        try {
            String mainString = tv_history.getText().toString().trim();

            if (!mainString.isEmpty()) {
                // Splits the history into its numbers. For "12+3×4" this gives ["12","3","4"].
                // Trailing empty pieces are dropped, so "12+" gives just ["12"].
                String[] val = mainString.split("[-+×÷]");
                // Keeps only the operator characters, in order. For "12+3×4" this is "+×", so
                // operator k-1 sits between val[k-1] and val[k].
                String rsltString = mainString.replaceAll("[^-+×÷]", "");

                if (val.length > 1) {
                    // More than one number, so it's a full expression
                    double result = 0;

                    // Evaluates strictly left to right with no operator precedence, so "2+3×4"
                    // gives (2+3)×4 = 20, not 14. Each operator is applied to the running result.
                    for (int k = 0; k < val.length; k++) {
                        if (k > 0) {
                            // When the history ends in extra operators, e.g. "5+3+", rsltString is
                            // longer than val needs. The surplus trailing operator is never read.
                            String operator = String.valueOf(rsltString.charAt(k - 1));
                            double currentValue = Double.parseDouble(val[k]);

                            switch (operator) {
                                case "+":
                                    result += currentValue;
                                    break;
                                case "-":
                                    result -= currentValue;
                                    break;
                                case "×":
                                    result *= currentValue;
                                    break;
                                case "÷":
                                    result /= currentValue;
                                    break;
                            }
                        } else {
                            result = Double.parseDouble(val[k]);
                        }
                    }

                    // A zero total is written as a plain "0" instead of going through the
                    // formatter.
                    if (result == 0) {
                        tv_result.setText("0");
                    } else {
                        // "##.##" keeps at most two decimals, so 10÷3 shows "3.33". Locale.US
                        // fixes '.' as the decimal separator whatever the device locale, so the
                        // text can be parsed back as a number.
                        DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String format1 = format.format(result);
                        tv_result.setText(format1);
                    }

                    // A zero total still allows saving. Unlike the other cases, it leaves the
                    // history row's visibility as it was.
                    if (result == 0) {
                        btnSave.setEnabled(true);
                        tvInvalid.setVisibility(View.GONE);
                        btnSave.getBackground().setAlpha(255);
                        topText(0);
                    } else if (result < 0) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        btnSave.getBackground().setAlpha(50);
                        topText(0);
                    } else if (result > 999999999) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        btnSave.getBackground().setAlpha(50);
                        topText(result);
                    } else {
                        btnSave.setEnabled(true);
                        history_visibility();
                        tvInvalid.setVisibility(View.GONE);
                        btnSave.getBackground().setAlpha(255);
                        topText(result);
                    }
                } else if (val.length == 1 && rsltString.length() == 1) {
                    double value = Double.parseDouble(val[0]);
                    topText(value);

                    DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String format1 = format.format(value);
                    tv_result.setText(format1);

                    // A single number followed by an operator: keep the history visible
                    rl_history.setVisibility(View.VISIBLE);
                } else {
                    double value = Double.parseDouble(val[0]);

                    topText(value);
                    DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String format1 = format.format(value);
                    tv_result.setText(format1);

                    // The same 999,999,999 ceiling as for a full expression applies to a single
                    // number.
                    if (value > 999999999) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the formatted text shown in tv_result, not the raw double. Callers therefore get
        // at most two decimals.
        return ViewUtils.getTrimmedText(tv_result);
    }


    /*
     * Calculator-style amount entry. edAmount shows the operand being typed, or the running result
     * plus a sign right after an operator key. tv_history holds the whole expression, and tv_result
     * holds the running result that the percent and equal keys read back.
     *
     * Wires every keypad button. btn_Reminder gets its listener here, so it must already be
     * assigned when this runs. edAmount, tv_history, tv_result, tvInvalid, rl_history, btnSave,
     * rlDetails and etNote are only read at click time, but they must be set by then.
     */
    private void calculator() {

        Button n0 = findViewById(R.id.btn_0);
        Button n1 = findViewById(R.id.btn_1);
        Button n2 = findViewById(R.id.btn_2);
        Button n3 = findViewById(R.id.btn_3);
        Button n4 = findViewById(R.id.btn_4);
        Button n5 = findViewById(R.id.btn_5);
        Button n6 = findViewById(R.id.btn_6);
        Button n7 = findViewById(R.id.btn_7);
        Button n8 = findViewById(R.id.btn_8);
        Button n9 = findViewById(R.id.btn_9);
        ImageButton clear = findViewById(R.id.btn_back);
        Button dot = findViewById(R.id.btn_dot);
        Button th_clear = findViewById(R.id.btn_clear);
        Button equal = findViewById(R.id.btn_equal);

        // This local shadows the btn_next field, so only the view found here gets the listener
        // below.
        ImageButton btn_next = findViewById(R.id.btn_next);

        Button plus = findViewById(R.id.btn_plus);
        Button minus = findViewById(R.id.btn_minus);
        Button multiply = findViewById(R.id.btn_multiply);
        Button divide = findViewById(R.id.btn_divide);


        // Full reset. Save is re-enabled at full opacity (alpha 255), and topText is reset to 0.
        th_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edAmount.setText("");
                tv_history.setText("");
                tv_result.setText("");
                tvInvalid.setVisibility(View.GONE);
                rl_history.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                btnSave.getBackground().setAlpha(255);
                topText(0);

            }
        });

        n0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other digits, zero needs a non-empty field, so it cannot be the first
                // key pressed. Fields of 14 or more characters are ignored, so a digit is only
                // added to at most 13.
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() > 0&&edtext.length()<14) {

                    // A field without an operator is still inside an operand. A field holding an
                    // operator shows the result plus a sign, and the first digit replaces it (see
                    // the else branch).
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            // The history ends in an operator, so this digit starts a new
                            // right-hand operand.
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("0");
                            } else {
                                // The leading '-' in the class is literal, so all four signs
                                // split. A history of "-5" splits into "" and "5", so it still
                                // takes the multi-operand path.
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"0",edAmount);
                                } else {
                                    edAmount.append("0");
                                }
                            }
                        } else {
                            // An empty history means the field holds nothing from the expression
                            // (for example a value placed by the equal key), so the digit replaces
                            // it.
                            edAmount.setText("0");
                        }
                    } else {
                        edAmount.setText("0");
                    }
                    // The digit always goes into the history, whichever way the field was updated,
                    // and the running result is then recomputed from it.
                    tv_history.append("0");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        n1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                // The limit matches the zero key, but an empty field is allowed here, so these
                // digits can start an entry.
                if (edtext.length() < 14) {
                    // Same branching as the zero key. An operator in the field means the
                    // result-plus-sign display is replaced by this digit.
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("1");
                            } else {
                                // An operand after an operator: the last operand of the history
                                // and this digit are passed to TextHelper.setEditText.
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"1",edAmount);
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

        n2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("2");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"2",edAmount);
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
        n3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("3");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"3",edAmount);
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
        n4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("4");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"4",edAmount);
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

        n5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("5");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"5",edAmount);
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
        n6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("6");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"6",edAmount);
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

        n7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("7");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"7",edAmount);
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
        n8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("8");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"8",edAmount);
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
        n9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = SubstringHelpers.lastChars(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("9");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"9",edAmount);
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


        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one dot per operand: a field that already has a dot and no operator ignores
                // the key.
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() > 0&&edtext.length() < 14) {
                    if (!edtext.contains(".")&&!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        edAmount.append(".");
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            // The dot is not appended when the history already ends in one, so two
                            // dots are never written back to back.
                            if (!history.substring(history.length() - 1).equals(".")) {
                                tv_history.append(".");
                            }
                        }else {
                            tv_history.append(".");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    } else if (edtext.contains("+") || edtext.contains("-") || edtext.contains("×") || edtext.contains("÷")) {
                        edAmount.setText("0.");

                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            if (!history.substring(history.length() - 1).equals(".")) {
                                tv_history.append("0.");
                            }
                        }else {
                            tv_history.append("0.");
                        }
                        edAmount.setSelection(edAmount.getText().length());

                    }
                }else if (edtext.length()==0){
                    edAmount.setText("0.");

                    String history = tv_history.getText().toString().trim();
                    if (!history.isEmpty()) {
                        if (!history.substring(history.length() - 1).equals(".")) {
                            tv_history.append("0.");
                        }
                    }else {
                        tv_history.append("0.");
                    }
                    edAmount.setSelection(edAmount.getText().length());

                }
            }
        });


        // Percent key: applies the entered amount as a percentage of the running result
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure is caught and only printed, for example an empty tv_result or a
                // field like "100+" that Double cannot parse. Changes made before the failure,
                // such as the history edit below, stay in place.
                try {
                    if (!edAmount.getText().toString().trim().isEmpty()) {

                        // With the field showing result plus sign, the trailing sign in the
                        // history is swapped for "%".
                        if (edAmount.getText().toString().endsWith("+") || edAmount.getText().toString().endsWith("-") || edAmount.getText().toString().endsWith("×") || edAmount.getText().toString().endsWith("÷")) {
                            String num1 = tv_history.getText().toString().trim();
                            String last_sign = num1.substring(num1.length()-1);
                            String modify = num1.substring(0, num1.length() - 1);
                            tv_history.setText(modify +"%");
                        }

                        // The field length is at most 15 characters. It is parsed only to compare
                        // it.
                        if (Long.parseLong(String.valueOf(edAmount.getText().length()))<=15) {
                            double result_double = Double.parseDouble(edAmount.getText().toString().trim());
                            double per_value = result_double / 100;
                            double last_num = Double.parseDouble(tv_result.getText().toString().trim());
                            String per_text1 = tv_history.getText().toString().trim();
                            // Removing the typed amount from the history leaves the text before
                            // it, whose last character is the operator the percent applies to. For
                            // example, history "100+20" with field "20" gives "100+". Every
                            // occurrence is removed, so "20+20" gives "+" and still ends in the
                            // operator.
                            String per_text = per_text1.replace(edAmount.getText().toString(),"");

                            // Only a field of 1 to 14 characters is applied, one less than the
                            // check above allows.
                            if (edAmount.getText().toString().length()>0&&edAmount.getText().toString().length()<15) {

                                if (per_text.endsWith("+")) {
                                    // tv_result already includes the typed amount, so it is taken
                                    // back out to recover the left operand. For example, 100+20
                                    // gives a result of 120, so cal_val is 100, and k = 1 × 20 +
                                    // 100 = 120.
                                    double cal_val = Double.parseDouble(tv_result.getText().toString()) - result_double;
                                    k = ((cal_val / 100) * result_double) + cal_val;
                                    // "##.##" keeps at most two decimals, and Locale.US forces a
                                    // '.' separator, so Double.parseDouble can read the text back
                                    // later. For example, 1234.5678 formats as "1234.57".
                                    @SuppressLint("DefaultLocale") String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(k);
                                    tv_result.setText(String.valueOf(value));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(value));
                                    last_value = k;
                                    topText(Double.parseDouble(value));
                                } else if (per_text.endsWith("-")) {
                                    // The amount is added back to recover the left operand. For
                                    // example, 100-20 gives 80, so cal_val is 100, and k = 100 -
                                    // 20 = 80.
                                    double cal_val = Double.parseDouble(tv_result.getText().toString()) + result_double;
                                    k = cal_val - ((cal_val / 100) * result_double);
                                    @SuppressLint("DefaultLocale") String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(k);
                                    tv_result.setText(String.valueOf(value));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(value));
                                    last_value = k;
                                    topText(Double.parseDouble(value));
                                } else if (per_text.endsWith("×")) {
                                    // The running result is divided by 100. For example, 100×20
                                    // gives 2000, so k is 20.
                                    double cal_val = Double.parseDouble(tv_result.getText().toString());
                                    k = cal_val / 100;
                                    @SuppressLint("DefaultLocale") String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(k);
                                    tv_result.setText(String.valueOf(value));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(value));
                                    last_value = k;
                                    topText(Double.parseDouble(value));
                                } else if (per_text.endsWith("÷")) {
                                    // The running result is multiplied by 100. For example, 100÷20
                                    // gives 5, so k is 500.
                                    double cal_val = Double.parseDouble(tv_result.getText().toString());
                                    k = cal_val * 100;
                                    @SuppressLint("DefaultLocale") String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(k);
                                    tv_result.setText(String.valueOf(value));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(value));
                                    last_value = Double.parseDouble(value);
                                    topText(Double.parseDouble(value));
                                } else {
                                    tv_history.setText(String.valueOf(result_double));

                                    @SuppressLint("DefaultLocale") String d_value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(per_value);
                                    tv_result.setText("");
                                    tv_result.setText(d_value);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(d_value));
                                    topText(Double.parseDouble(d_value));

                                }
                                // A "%" left in the history makes the next operator key restart
                                // the history from tv_result.
                                tv_history.append("%");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                // After a percent, the expression is collapsed to its result, so that result
                // becomes the left operand of the new sign.
                if (tv_history.getText().toString().trim().contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }

                // Operators are accepted with up to 14 characters, one more than the digit keys
                // allow.
                if (edtext.length() > 0&&edtext.length() < 15) {
                    String ed_last = SubstringHelpers.lastChars(edtext, 1);
                    // The press is ignored when the field already holds this sign or ed_last is a
                    // dot. An operand is never ended on a bare dot.
                    if (!edtext.contains("+") && !ed_last.equals(".")) {
                        String history = tv_history.getText().toString().trim();
                        // No other sign is in the field, so this is a fresh operator after an
                        // operand.
                        if (!edtext.contains("-")&& !edtext.contains("×") && !edtext.contains("÷")){
                            if (!history.isEmpty()) {
                                String hs_last = SubstringHelpers.lastChars(history, 1);
                                // A different trailing sign in the history is replaced, not
                                // stacked. For example, "5-" becomes "5+".
                                if (hs_last.equals("-") || hs_last.equals("×") || hs_last.equals("÷")) {
                                    String show = SubstringHelpers.withoutLastChars(history, 1, 0);
                                    TextHelper.setTextConcat(show,"+",tv_history);

                                } else {
                                    tv_history.append("+");
                                }
                                // The field is rebuilt from the running result and the sign, so
                                // the next digit (which sees a sign) starts the right operand.
                                String rs_value = tv_result.getText().toString().trim();
                                TextHelper.setEditText(rs_value,"+",edAmount);
                                TextHelper.setCursorPosition(rs_value,1,edAmount);
                        }
                        }else {
                            String show = SubstringHelpers.withoutLastChars(history, 1, 0);
                            String ed_value = edtext.substring(0,TextHelper.setTextAndGetRemaining(show,"+",tv_history,edtext,1));
                            TextHelper.setEditText(ed_value,"+",edAmount);
                            TextHelper.setCursorPosition(ed_value,1,edAmount);
                        }
                        // This also runs when the history is empty, in which case no view was
                        // changed above.
                        calculate_history();
                    }
                }
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (tv_history.getText().toString().trim().contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (edtext.length() > 0&&edtext.length() < 15) {
                    String ed_last = SubstringHelpers.lastChars(edtext, 1);
                    // Same rules as the plus key, with '-' as the sign being added.
                    if (!edtext.contains("-") && !ed_last.equals(".")) {
                        String history = tv_history.getText().toString().trim();
                        if (!edtext.contains("+")&& !edtext.contains("×") && !edtext.contains("÷")) {
                            if (!history.isEmpty()) {
                                String hs_last = SubstringHelpers.lastChars(history, 1);
                                // A different trailing sign in the history is replaced by '-'.
                                if (hs_last.equals("+") || hs_last.equals("×") || hs_last.equals("÷")) {
                                    String show = SubstringHelpers.withoutLastChars(history, 1, 0);
                                    TextHelper.setTextConcat(show,"-",tv_history);

                                } else {
                                    tv_history.append("-");
                                }
                                String rs_value = tv_result.getText().toString().trim();
                                TextHelper.setEditText(rs_value,"-",edAmount);
                                TextHelper.setCursorPosition(rs_value,1,edAmount);
                        }
                        }else {
                            String show = SubstringHelpers.withoutLastChars(history, 1, 0);
                            String ed_value = edtext.substring(0,TextHelper.setTextAndGetRemaining(show,"-",tv_history,edtext,1));
                            TextHelper.setEditText(ed_value,"-",edAmount);
                            TextHelper.setCursorPosition(ed_value,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();

                if (tv_history.getText().toString().trim().contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }

                if (edtext.length() > 0&&edtext.length() < 15) {
                    String ed_last = SubstringHelpers.lastChars(edtext, 1);
                    // Same rules as the plus key, with '×' as the sign being added.
                    if (!edtext.contains("×") && !ed_last.equals(".")) {
                        String history = tv_history.getText().toString().trim();
                        if (!edtext.contains("-") &&!edtext.contains("+") && !edtext.contains("÷")) {
                            if (!history.isEmpty()) {
                                String hs_last = SubstringHelpers.lastChars(history, 1);
                                if (hs_last.equals("-") || hs_last.equals("+")||hs_last.equals("÷")) {
                                    String show = SubstringHelpers.withoutLastChars(history, 1, 0);
                                    TextHelper.setTextConcat(show,"×",tv_history);

                                } else {
                                    tv_history.append("×");
                                }
                                String rs_value = tv_result.getText().toString().trim();
                                TextHelper.setEditText(rs_value,"×",edAmount);
                                TextHelper.setCursorPosition(rs_value,1,edAmount);

                        }
                        }else {
                            String show = SubstringHelpers.withoutLastChars(history, 1, 0);
                            String ed_value = edtext.substring(0,TextHelper.setTextAndGetRemaining(show,"×",tv_history,edtext,1));
                            TextHelper.setEditText(ed_value,"×",edAmount);
                            TextHelper.setCursorPosition(ed_value,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (tv_history.getText().toString().trim().contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }

                if (edtext.length() > 0&&edtext.length() < 15) {
                    String ed_last = SubstringHelpers.lastChars(edtext, 1);
                    // Same rules as the plus key, with '÷' as the sign being added.
                    if (!edtext.contains("÷") && !ed_last.equals(".")) {
                        String history = tv_history.getText().toString().trim();
                        if (!edtext.contains("-") &&!edtext.contains("+") && !edtext.contains("×")) {
                            if (!history.isEmpty()) {
                                String hs_last = SubstringHelpers.lastChars(history, 1);
                                if (hs_last.equals("-") || hs_last.equals("+")||hs_last.equals("×")) {
                                    String show = SubstringHelpers.withoutLastChars(history, 1, 0);
                                    TextHelper.setTextConcat(show,"÷",tv_history);

                                } else {
                                    tv_history.append("÷");
                                }
                                String rs_value = tv_result.getText().toString().trim();
                                TextHelper.setEditText(rs_value,"÷",edAmount);
                                TextHelper.setCursorPosition(rs_value,1,edAmount);
                        }
                        }else {
                            String show = SubstringHelpers.withoutLastChars(history, 1, 0);
                            String ed_value = edtext.substring(0,TextHelper.setTextAndGetRemaining(show,"÷",tv_history,edtext,1));
                            TextHelper.setEditText(ed_value,"÷",edAmount);
                            TextHelper.setCursorPosition(ed_value,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rs = tv_result.getText().toString().trim();
                // Everything except digits and dots is stripped, including any sign. For example,
                // "1,234.567" becomes "1234.567" and is shown as "1234.57".
                String cleanedString = rs.replaceAll("[^0-9.]", "");
                if (cleanedString.isEmpty()){
                    edAmount.setText("");
                }else {
                    double value = Double.parseDouble(cleanedString);
                    // After stripping, the value cannot be negative, so this only clears the field
                    // when the result is zero.
                    if (value <= 0) {
                        edAmount.setText("");
                    } else {
                        @SuppressLint("DefaultLocale") String d_value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(value);
                        edAmount.setText(d_value);
                        edAmount.setSelection(d_value.length());
                    }
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is only requested while the details section is shown. Any failure
                // getting the input service is printed and ignored.
                if (rlDetails.getVisibility() == View.VISIBLE) {
                    etNote.requestFocus();
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etNote, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Both the btClear field and the btn_back key act as a single-step delete.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSpace();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSpace();
            }
        });

    }

    /*
     * Screen for entering a transaction. tColor "green" restyles it for cash in, and tType "edit"
     * wires the attachment downloads and loads the existing transaction.
     */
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
            try (InputStream input = inputStream;
                 OutputStream outputStream = new FileOutputStream(destinationFile)) {

                // Copy data from input stream to output stream
                byte[] buffer = new byte[1024];
                int bytesRead;
                // Copies in 1 KB chunks until read returns 0 or -1.
                while ((bytesRead = input.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // Close streams
                outputStream.flush();
            }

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
                        .addOnSuccessListener(new StorageTaskSuccessDispatcher(this, localFile, 20))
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


    /**
     * Matches the invoice lines in itemsList against the business inventory by name, ignoring
     * case. Matched items feed MyApplication.selectedItems, and the rest are listed as missing so
     * they can be added. It is re-run after each missing line is resolved, so it resets the
     * counters, lists and visibility first.
     */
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
        final ArrayList<ItemModel> itemsFromInventory = MyApplication.DA.getItems(MyApplication.business_id, "");
        arrayList = itemsFromInventory;
        if (itemsFromInventory != null && itemsFromInventory.size() > 0) {
            for (int listPointer = 0; listPointer < itemsList.size(); listPointer++) {
                String itemName = itemsList.get(listPointer).item_name;
                // An invoice line with a null or empty name is neither matched nor counted as
                // unmatched. It is simply skipped.
                if (itemName != null && itemName.length() > 0) {
                    boolean itemFound = false;
                    // There is no break after a match, so every inventory item whose name equals
                    // the invoice line ignoring case gets the invoice values and is added to
                    // matchedItems.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).getName().equalsIgnoreCase(itemName)) {
                            try {
                                arrayList.get(i).setSelectedQty(itemsList.get(listPointer).item_quantity);
                                // A zero or negative invoice price keeps the inventory rate.
                                // Quantity and total are always taken from the invoice line.
                                if (itemsList.get(listPointer).item_price > 0) {
                                    arrayList.get(i).setRate(itemsList.get(listPointer).item_price);
                                }
                                arrayList.get(i).setTotalAmount(itemsList.get(listPointer).total_item_price);
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                            matchedItems.add(arrayList.get(i));
                            itemFound = true;
                        }
                    }
                    if (!itemFound) {
                        unMatchedItemCount++;
                        unMatchedItems.add(itemsList.get(listPointer));
                    }
                }
            }
        }else {
            // With no inventory, every invoice line counts as unmatched. The try only guards
            // against itemsList being null here.
            try {
                unMatchedItemCount=itemsList.size();
                unMatchedItems.addAll(itemsList);
            }catch (Exception ignored){
                ignored.printStackTrace();
            }
        }
        if (matchedItems.size() > 0) {
            for (int i = 0; i < matchedItems.size(); i++) {
                ItemModel itemModel = matchedItems.get(i);
                // Only matched items with a positive rate are appended to
                // MyApplication.selectedItems. A rate of zero or less just sets the rate error
                // flag. This method runs again after every resolved invoice line, so the same
                // items get appended again each time. The name-based dedup further down collapses
                // those repeats.
                if (tType.equals("in")) {
                    if (matchedItems.get(i).getRate() > 0) {
                        itemModel.setSetRateError(false);
                        itemModel.setSetError(false);
                        itemModel.setSetMaxQtyError(false);
                        matchedItems.set(i, itemModel);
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

                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                }

            }
        }
        if (unMatchedItemCount > 0) {
            int count = unMatchedItems.size();
            tvAddMissingItems.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            lrMissing.setVisibility(View.VISIBLE);
            recyclerViewUnMatched.setVisibility(View.VISIBLE);
            unMatchedItemsAdapter = new UnMatchedItemsAdapter(this, unMatchedItems, new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int pos) {
                    try {
                        // If pos is out of range, invoiceItem keeps whatever line was selected
                        // before.
                        invoiceItem = unMatchedItems.get(pos);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    // inventory items that are not selected yet
                    final List<ItemModel> differenceList = new ArrayList<>();
                    if (invoiceItem != null) {

                        try {
                            // An inventory item is skipped at its first id match with a selected
                            // item. Items with a null id never match, so they are always offered.
                            outerLoop:
                            for (ItemModel b : arrayList) {
                                for (ItemModel a : MyApplication.selectedItems) {
                                    if (b.getId() != null && b.getId().equals(a.getId())) {
                                        continue outerLoop;
                                    }
                                }
                                differenceList.add(b);
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                        // The sheet is shown even when invoiceItem is null. In that case
                        // differenceList stays empty.
                        editableAddItemBottomSheet = new EditableAddItemBottomSheet(AddEditTransactionActivity.this, invoiceItem, tType, new EditableItemInterface() {
                            @Override
                            public void itemAdded(boolean status) {
                                if (invoiceItem != null && invoiceItem.item_name != null) {
                                    // Only the first invoice line with the same name, ignoring
                                    // case, is removed. The loop stops right after the rebuild
                                    // because fetchInventoryInfo replaces the lists and adapters
                                    // it would otherwise keep walking.
                                    for (int j = 0; j < itemsList.size(); j++) {
                                        if (invoiceItem.item_name.equalsIgnoreCase(itemsList.get(j).item_name)) {
                                            itemsList.remove(j);
                                            try {
                                                adapter.notifyDataSetChanged();
                                                unMatchedItemsAdapter.notifyItemRemoved(j);
                                                unMatchedItemsAdapter.notifyDataSetChanged();
                                            } catch (Exception ignored) {
                                                ignored.printStackTrace();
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
                                addItemToStock = new AddItemToStock(AddEditTransactionActivity.this, differenceList, invoiceItem, new ItemAddedCallback() {
                                    @Override
                                    public void itemAdded(boolean status) {
                                        if (status) {
                                            unMatchedItemCount = 0;
                                            unMatchedItems=new ArrayList<>();
                                            fetchInventoryInfo();
                                        }
                                    }
                                }, new ExistingItemSelectedCallback() {
                                    @Override
                                    public void itemAdded(ItemModel item) {
                                            // An existing inventory item picked for this line
                                            // takes the invoice sell price as its rate.
                                            item.setRate(invoiceItem.item_sell_price);

                                            int n = 0;
                                            try {
                                                // The quantity goes through its string form.
                                                // Anything that is not a plain integer, for example
                                                // "2.5", falls back to a quantity of 1.
                                                n = Integer.parseInt(String.valueOf(invoiceItem.item_quantity));
                                            }catch (NumberFormatException ignored){
                                                ignored.printStackTrace();
                                                n=1;
                                            }
                                            item.setQty(n);
                                            item.setSelectedQty(n);
                                           try {
                                               item.setsQty(String.valueOf(n));
                                               item.setTotalAmount(invoiceItem.total_item_price);
                                               item.setsPrice(String.valueOf(invoiceItem.item_sell_price));
                                           }catch (Exception ignored){
                                               ignored.printStackTrace();
                                           }
                                            item.setSetRateError(false);
                                            item.setSetError(false);
                                            item.setSetMaxQtyError(false);
                                            // The item is added before the invoice line is
                                            // removed. The fetchInventoryInfo call below then
                                            // drops any same-named duplicate.
                                            MyApplication.selectedItems.add(item);

                                            if (invoiceItem != null && invoiceItem.item_name != null) {
                                                for (int i = 0; i < itemsList.size(); i++) {
                                                    if (invoiceItem.item_name.equalsIgnoreCase(itemsList.get(i).item_name)) {
                                                        itemsList.remove(i);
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
                                            itemNames="";

                                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                               itemCount=0;
                                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                    // Items flagged as deleted stay in the list but are
                                                    // not counted.
                                                    if (!MyApplication.selectedItems.get(i).isDeleted()) {
                                                        itemCount++;
                                                    }
                                                }
                                                if (itemCount > 0) {
                                                    if (itemCount>1){
                                                        // For example, a count of 3 shows "3" followed by
                                                        // the items string resource.
                                                        tvItemsName.setText(itemCount+getString(R.string.items));
                                                    }else {
                                                        tvItemsName.setText(R.string.one_item);
                                                    }

                                                    adapter = new SelectedItemsAdapter(AddEditTransactionActivity.this, MyApplication.selectedItems);
                                                    recyclerView.setAdapter(adapter);
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                    linearItems.setVisibility(View.VISIBLE);
                                                    rlAddItem.setVisibility(View.GONE);
                                                } else {
                                                    tvItemsName.setText("Items");
                                                    linearItems.setVisibility(View.GONE);
                                                    rlAddItem.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                linearItems.setVisibility(View.GONE);
                                                rlAddItem.setVisibility(View.VISIBLE);
                                            }
                                            addItemToStock.dismiss();
                                    }
                                });
                                addItemToStock.show(getSupportFragmentManager(), "addItemToStock");


                                // The editable sheet closes as soon as the stock picker is shown,
                                // so only one bottom sheet stays on screen.
                                editableAddItemBottomSheet.dismiss();
                            }
                        });
                        editableAddItemBottomSheet.show(getSupportFragmentManager(),"editableAddItemBottomSheet");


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
                    // drop duplicate items by name, ignoring case and surrounding spaces
                    Set<String> visitedNames = new HashSet<>();
                    List<ItemModel> filteredList = new ArrayList<>();

                    for (ItemModel item : MyApplication.selectedItems) {
                        String itemName = item.getName();
                        // Keeps the first item for each name once lowercased and trimmed. Items
                        // whose name is null are dropped from the selection entirely, so they
                        // never reach the adapter below.
                        if (itemName != null && visitedNames.add(itemName.toLowerCase().trim())) {
                            filteredList.add(item);
                        }
                    }
                    // The shared list is cleared and refilled in place rather than replaced, so
                    // anything else holding MyApplication.selectedItems sees the deduplicated
                    // contents.
                    MyApplication.selectedItems.clear();
                    MyApplication.selectedItems.addAll(filteredList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
        // The adapter is rebuilt over the shared selection list after the dedup, so it shows the
        // filtered contents.
        adapter = new SelectedItemsAdapter(AddEditTransactionActivity.this, MyApplication.selectedItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        linearItems.setVisibility(View.VISIBLE);
        rlAddItem.setVisibility(View.GONE);
        if (matchedItems.size() > 0){
            itemCount=matchedItems.size();
        }
        else {
            linearItems.setVisibility(View.GONE);
            rlAddItem.setVisibility(View.VISIBLE);
            try {
                onResume();
            }catch (Exception ignored){
                ignored.printStackTrace();
            }
        }
    }

    /**
     * The contact list is loaded only once and then reused. If cId does not parse as an int, the
     * list stays null and the loop is skipped.
     */
    private void findCustomer(String name,int id){
        if (clientsList==null){
            try {
                clientsList= MyApplication.DA.getAllPartiesAndBanks(this,MyApplication.business_id,Integer.parseInt(cId));
            }catch (Exception ignored){
                ignored.printStackTrace();
            }
        }
        if (clientsList!=null && !clientsList.isEmpty()){
           for (ContactsModel model:clientsList){
              String partyName=model.getName();
              int type=model.getType();
              if (partyName!=null && partyName.equalsIgnoreCase(name)){
                 if (type==id){
                     return;
                 }
              }
           }
        }
    }

    /**
     * Logs the "first_trans" analytics event with the phone number and the current date and time.
     */
    private void firstTransEventLog() {
        FirebaseAnalytics mFirebaseAnalytics ;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("number", MyApplication.phone_without_plus);
        params.putString("date_time", current_date_time());
        mFirebaseAnalytics.logEvent("first_trans",params);
    }

    /**
     * For example, 125 seconds gives "02:05". Minutes are not wrapped into hours, so 3600 gives
     * "60:00".
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    private String gallery_path( Bitmap bitmap,String fileName) throws IOException
    {
        String pathInMedia = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativePath = android.support.v4.media.StringJoins.appendToString(new StringBuilder(), Environment.DIRECTORY_PICTURES,"/Digi Khata");
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, fileName,
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri imageUri = getContentResolver()
                    .insert(contentUri, values);
            if(imageUri !=null) {
                OutputStream outputStream = getContentResolver()
                        .openOutputStream(imageUri);
                // 100 is the highest JPEG quality that Bitmap.compress accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                String realPath = getRealPathFromURI(imageUri);
                if (realPath!=null && !realPath.isEmpty()){
                    pathInMedia = !realPath.contains("file") ? "file://".concat(realPath) : realPath;
                    MediaScannerConnection.scanFile(
                            this,
                            new String[]{realPath},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Objects.toString(uri);
                                }
                            });
                    return pathInMedia;
                }
            }
            pathInMedia = "";

        }
        else {
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String storePath = android.support.v4.media.StringJoins.appendToString(builder,
                    File.separator, "Digi Khata");

            File appDir = new File(storePath);
            if (!appDir.exists()) {
                // mkdir creates only the last directory level, so the parent path has to exist
                // already.
                appDir.mkdir();
            }

            String imageName =fileName;
            File imageFile = new File(storePath, android.support.v4.media.StringJoins.concat(imageName, ".jpg"));
            // A file with the same name is deleted first, so saving again replaces the earlier
            // image.
            if (imageFile.exists()) {
                imageFile.delete();
            }

            pathInMedia = Uri.fromFile(imageFile).toString();

            String[] scanPaths = new String[1];
            FileOutputStream fout = new FileOutputStream(imageFile);
            scanPaths[0] = com.eldetec.digikhata.activity.StaffBook.ImageFileUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, fout, imageFile);
            MediaScannerConnection.scanFile(this, scanPaths,
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);

                        }
                    });

        }

        return pathInMedia;
    }

    /**
     * Loads the picked image and adds a scaled copy to imageList. If loading fails, nothing is
     * added. If scaling or the path lookup throws, the unscaled bitmap is added instead.
     */
    private void getBitmapFromUri(Uri uri) {
        Bitmap imageBitmap = null;
        if (uri != null) {
            try {
                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (imageBitmap!=null) {
                bitmap = scaleDown(imageBitmap, 1024, Uri.parse(getRealPathFromURI(uri)), true);
                if (bitmap!=null) {
                    ImageModel model = new ImageModel();
                    model.setBitmap(bitmap);
                    imageList.add(model);
                }
            }
        }catch (Exception e){
            ImageModel model = new ImageModel();
            model.setBitmap(imageBitmap);
            imageList.add(model);
        }
    }


    /**
     * Loads the transaction tId into the form: amount, note and bill, date and time, the linked
     * party or cash state, images and audio note. Nothing is filled in when no row matches.
     */
    private void getTransaction() {
        double amount;
        Cursor cursor = MyApplication.DA.singleTradeNew(tId);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                double subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                cDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                ref = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));

                if (ref != null && !ref.isEmpty()) {
                    // Selected items are looked up by fb_id first, and by ref only when that
                    // returns none.
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if (MyApplication.selectedItems.size() <= 0) {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(ref);
                    }
                    if (ref != null && ref.contains("Transactions")) {
                        // A ref equal to the transaction's own fb_id has no client prefix, so the
                        // party lookup is skipped.
                        if (!ref.equals(fbId)) {
                            // The text before "/Transactions/" is the client's fb_id. For example,
                            // "c1/Transactions/t9" gives "c1". Without that separator the whole
                            // ref is used.
                            String clientFbId = ref.split("/Transactions/")[0];
                            Cursor clientCursor = MyApplication.DA.getClientFromTrxFbId(clientFbId);
                            if (clientCursor != null && clientCursor.getCount() > 0) {
                                prePartyId = ViewUtils.getCursorString(clientCursor, "id");
                                partyId = clientCursor.getString(clientCursor.getColumnIndexOrThrow("id"));
                                String clientType = clientCursor.getString(clientCursor.getColumnIndexOrThrow("type"));
                                String clientName = clientCursor.getString(clientCursor.getColumnIndexOrThrow("name"));
                                partyPhone = clientCursor.getString(clientCursor.getColumnIndexOrThrow("phone"));
                                prePartyFbId = clientCursor.getString(clientCursor.getColumnIndexOrThrow("fb_id"));
                                // Type "2" parties show a bank icon and their phone instead of
                                // their name.
                                if (clientType.equals("2")) {
                                    ivC.setImageResource(getBankIcon(clientName));
                                    tvParty.setText(partyPhone);
                                } else {
                                    tvParty.setText(clientName);
                                    if (tColor.equals("green")) {
                                        ivC.setImageResource(R.drawable.ic_person_green);
                                    } else {
                                        ivC.setImageResource(R.drawable.ic_person_red);
                                    }
                                }
                                ivClear.setVisibility(View.VISIBLE);
                                // A linked client marks the entry as previously unpaid, and
                                // CashRegister marks it as previously paid. Both flags and the
                                // button backgrounds are set only here while loading.
                                isPreviouslyUnPaid = true;
                                unPaid = true;
                                btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
                                rlClient.setVisibility(View.VISIBLE);
                            }
                            if (clientCursor != null) clientCursor.close();
                        }
                    } else if (ref != null && ref.contains("CashRegister")) {
                        isPreviouslyPaid = true;
                        paid = true;
                        btnPaid.setBackground(getDrawable(R.drawable.bg_red_left_12dp));
                    }
                } else {
                    ref = null;
                }

                // A zero amount means the value is kept in subamount, so that one is shown
                // instead.
                if (amount == 0) {
                    // "##.##" with US symbols always uses '.' and no grouping, and keeps at most
                    // two decimals. For example, 1234.567 becomes "1234.57" and 5.0 becomes "5".
                    DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String formattedAmount = decimalFormat.format(subAmount);
                    edAmount.setText(formattedAmount);
                    tv_history.setText(formattedAmount);
                    tv_result.setText(formattedAmount);
                    topText(subAmount);
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String formattedAmount = decimalFormat.format(amount);
                    edAmount.setText(formattedAmount);
                    tv_history.setText(formattedAmount);
                    tv_result.setText(formattedAmount);
                    topText(amount);
                }

                // Puts the cursor after the loaded amount.
                edAmount.setSelection(edAmount.getText().toString().trim().length());

                // Notes may carry a bill number after the "_bill_" marker
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        // A note that starts with the marker holds only a bill number. For
                        // example, "_bill_42" gives bill "42".
                        if (notes.startsWith("_bill_")) {
                            edtBill.setText(notes.replace("_bill_", ""));
                        } else {
                            try {
                                // For example, "rent_bill_42" gives note "rent" and bill "42".
                                String[] inv = notes.split("_bill_");
                                etNote.setText(inv[0]);
                                edtBill.setText(inv[inv.length - 1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        etNote.setText(notes);
                    }
                }

                if (cDate != null) {
                    // cDate is read as "yyyy-MM-dd HH:mm:ss". Without a space, date, time and both
                    // labels stay unchanged.
                    String[] dateArray = cDate.split(" ");
                    if (dateArray.length > 1) {
                        date = dateArray[0];
                        time = dateArray[1];
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }
            }

            try {
                // An empty ref becomes null, so the image and audio lookups get null and not "".
                if (ref == null || ref.isEmpty()) ref = null;
                imageList = MyApplication.DA.getImages(fbId, ref);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (ref == null || ref.isEmpty()) ref = null;
                Cursor cursor2 = MyApplication.DA.getAudioNote(fbId, ref);
                if (cursor2 != null) {
                    if (cursor2.getCount() > 0) {
                        while (cursor2.moveToNext()) {
                            String image = cursor2.getString(cursor2.getColumnIndexOrThrow("local_path"));
                            String storage_path = cursor2.getString(cursor2.getColumnIndexOrThrow("storage_path"));
                            String id = cursor2.getString(cursor2.getColumnIndexOrThrow("id"));
                            if (image == null) image = "";
                            if (storage_path == null) storage_path = "";
                            // Rows with neither a local nor a storage path are skipped.
                            if (image.isEmpty() && storage_path.isEmpty()) continue;

                            // The storage path is matched case-sensitively, but the local path is
                            // lowercased first. When several rows match, the last one wins.
                            if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                                audioStPath = storage_path;
                                audioId = id;
                            }
                            if (image.toLowerCase().contains(".wav") || image.toLowerCase().contains(".m4a")) {
                                audioFilePath = image;
                                audioId = id;
                            }
                        }
                    }
                    cursor2.close();
                }
                // A local file can be played at once. A remote-only file shows the download button
                // in place of play.
                if (audioFilePath != null && !audioFilePath.isEmpty()) {
                    playerLayout.setVisibility(View.VISIBLE);
                } else if (audioStPath != null && !audioStPath.isEmpty()) {
                    playerLayout.setVisibility(View.VISIBLE);
                    playPauseButton.setVisibility(View.INVISIBLE);
                    rlAudiDownload.setVisibility(View.VISIBLE);
                } else {
                    playerLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showSavedImages();
        }
        cursor.close();
    }

    private void history_visibility() {
        // Shows the history row only if it is not already visible.
        if (rl_history.getVisibility() != View.VISIBLE) {
            rl_history.setVisibility(View.VISIBLE);
        }
    }

    private void audioDeleteDialogPositive(Dialog dialog, View view) {
        try {
            // State is reset and the image count refreshed only when at least one row was deleted.
            if (MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath) > 0) {
                MyApplication.DA.updateImageCount(tId, "Transactions");
                resetVariables();
            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void audioDeleteDialogNegative(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void confirmationDialogNegative(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onAudioDownloaded(File local, FileDownloadTask.TaskSnapshot snapshot) {
        String uriString = Uri.fromFile(local).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, uriString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioFilePath = uriString;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    private void onAudioDownloadFailed(Exception exception) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(AddEditTransactionActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The PDF row keyed by initialId gets the JSON from setModelPdfDetails as its local path. An
     * initialPosition of -1 means the item is not in imageList.
     */
    private void onPdfDownloaded(File local, ImageModel imageModel, String localPath, int position, int initialPosition, String initialId, FileDownloadTask.TaskSnapshot snapshot) {
        // Handle the successfully downloaded PDF here
        Uri uri = Uri.fromFile(local);
        String json = BusinessUtils.setModelPdfDetails(uri, imageModel, uri, localPath, false);
        imageModel.setDownloaded(true);
        attachmentList.set(position, imageModel);
        attachmentAdapter.notifyItemChanged(position);
        if (initialPosition > -1)
            imageList.set(initialPosition, imageModel);
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(initialId, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPdfDownloadFailed(ImageModel imageModel, int position, int initialPosition, Exception e) {
        imageModel.setDownloading(false);
        imageModel.setDownloaded(false);
        attachmentList.set(position, imageModel);
        attachmentAdapter.notifyItemChanged(position);
        if (initialPosition > -1)
            imageList.set(initialPosition, imageModel);
    }

    private void mediaDeleteDialogPositive(ImageModel imageModel, int position, Dialog dialog, View view) {
        try {
            String id = imageModel.getId();
            // attachmentList positions can differ from imageList ones, so the matching imageList
            // entry is found by id. Entries with a null id are skipped, and -1 means no match.
            int initialPosition = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String v = imageList.get(i).getId();
                if (v == null) continue;
                if (v.equals(id)) {
                    initialPosition = i;
                    break;
                }
            }
            // Database and remote deletion happen only when editing and the item has an id.
            // Otherwise the item is removed from the lists only.
            if (tType.equals("edit")) {
                if (id != null && !id.isEmpty()) {
                    String storage_path = imageModel.getStorage_path();
                    String fb_id = imageModel.getFb_id();
                    if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                        attachmentList.remove(position);
                        attachmentAdapter.notifyItemRemoved(position);
                        if (initialPosition > -1)
                            imageList.remove(initialPosition);
                        // Remote storage is touched only when online. The local row has already
                        // been deleted by then.
                        if (isOnline())
                            removeImageFromFirebaseStorage(id, storage_path, fb_id);
                    } else {
                        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    attachmentList.remove(position);
                    attachmentAdapter.notifyItemRemoved(position);
                    if (initialPosition > -1)
                        imageList.remove(initialPosition);
                }
            } else {
                attachmentList.remove(position);
                attachmentAdapter.notifyItemRemoved(position);
                if (initialPosition > -1)
                    imageList.remove(initialPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void mediaDeleteDialogNegative(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onRecordClick(View view) {
        // These static fields are shared by all instances of this activity. They keep the date and
        // amount text until onMediaPicked puts them back.
        selected_date = cDate;
        formatted_date = ViewUtils.getTrimmedText(txtDate);
        history_string = ViewUtils.getTrimmedText(tv_history);
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 203 identifies this request in the permission result callback.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
        } else
            startRecording();
    }

    private void onClearClick(View view) {
        if (tType.equals("edit")) {
            audioDeleteDialog();
        } else {
            resetVariables();
        }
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

    private void onMediaPicked(List<Uri> list) {
        if (!list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < list.size(); i++) {
                // Each uri is passed on only while imageList holds fewer than 3 items.
                if (imageList.size() < 3) {
                    Uri uri = list.get(i);
                    String imageName = uri.toString();
                    getBitmapFromUri(uri);
                }
            }
        }
        showSavedImages();
        saved = false;
        // Restores the date and amount text saved in onRecordClick.
        cDate = selected_date;
        txtDate.setText(formatted_date);
        tv_history.setText(history_string);
        calculate_history();
    }

    private void onPdfPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String uriString = uri.toString();
                    DisplayNameAndSize modelNameAndSize = getFileNameAndSize(uri);
                    String pdf_name = modelNameAndSize.getName();
                    long size = modelNameAndSize.getSize();
                    // The limit is 2,099,999 bytes, so a file of exactly that size is accepted.
                    if (modelNameAndSize.getSize() > 2099999) {
                        Toast.makeText(this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // With 3 attachments already, the PDF is dropped without a message.
                        if (imageList.size() < 3) {
                            ImageModel model = new ImageModel();
                            model.setPdfUir(uri);
                            model.setFileName(modelNameAndSize.getName());
                            model.setFileType("pdf");
                            imageList.add(model);
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            // Only a non-OK result shows this. An OK result without data or a uri does nothing.
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPartyFocusChange(ImageView ivClose, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClose.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imgr).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onAddNewCustomerClick(EditText etCustomerName, EditText etSearch, TextView tvTitle, ImageView ivClose, View view) {
        etCustomerName.setText("");
        etCustomerName.clearFocus();
        etSearch.requestFocus();
        tvTitle.setText(getString(R.string.add_new_customer));
        ivClose.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPartyConfirmClick(EditText etSearch, EditText etCustomerName, View view) {
        String partyName = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etSearch);
        String partyPhone = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etCustomerName);
        // Only the name is required, and the phone may be empty.
        if (!partyName.isEmpty())
            partySelected(partyName, "", "", partyPhone, 0);
        else
            etSearch.setError("Name required!");
    }

    private static void onImageRemovedFromStorage(String id, Void unused) {
        try {
            MyApplication.DA.deleteTrxImage(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onImageRemoveFailed(String id, Exception exception) {
        // A "not exist" failure means the remote object is already gone, so the local row is still
        // deleted. Other failures keep the row.
        if (exception.getMessage() != null && exception.getMessage().contains("not exist")) {
            try {
                MyApplication.DA.deleteTrxImage(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onRecordingCancel(View view) {
        try {
            // stop() comes before release(). If either one throws, the remaining resets are
            // skipped, but the dialog is still dismissed.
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

    private void onRecordingStop(View view) {
        stopRecording();
        dismissRecordingDialog();
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        // The player is released and nulled after each completed playback, so the next play needs
        // a new instance.
        player.release();
        player = null;
    }

    private void onPlaybackStopped(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    /**
     * A new dialog and adapter are built on every call, replacing the earlier partyDialog and
     * partySelectionAdapter references.
     */
    private void partyDialog() {
        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_bank_selection);

        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);

        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);

        // Alpha runs from 0 to 255, so 50 draws the disabled button at about a fifth opacity, and
        // 255 restores it.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over clientsList as it stands when the dialog opens.
        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (!com.eldetec.digikhata.activity.StaffBook.ViewUtils.isBlank(etSearch)) {
                    // Continue is enabled for an empty number or one of at least six characters,
                    // and only while the search field is non-blank. With a blank search field the
                    // button keeps whatever state it had.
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
                if (partySelectionAdapter != null) {
                    // Each keystroke reruns the adapter filter with the full current text.
                    partySelectionAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 6));
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 9));
        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 12));

        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }


    /**
     * This records the current result as a subtraction from the calculator memory and redraws the
     * history list and the memory button.
     */
    private void negative() {
        rl_history.setVisibility(View.GONE);

        // An entry is recorded only when a result is shown and the typed amount is under 15
        // characters. tv_result must then hold a plain number, or parseDouble throws.
        if (tv_result.getText().length() == 0 || edAmount.getText().length() >= 15) {
        } else {
            // list keeps the entry positive, while AllDatalist keeps its negated copy for the
            // history text. minuslist must grow in step with AllDatalist, because the loop below
            // reads both by the same index.
            list.add(Double.valueOf(Double.parseDouble(tv_result.getText().toString().trim())));
            minuslist.add(tv_history.getText().toString());
            AllDatalist.add(Double.valueOf(-Double.parseDouble(tv_result.getText().toString().trim())));

        }
        int size = AllDatalist.size();

        String msg = "";

        array.setText("");


        // This loop uses the field i, which positive() also reuses for its sum loop.
        i = 0;
        while (i < size) {
            msg = minuslist.get(i);
            array.append(String.valueOf("(M) " + msg) + "=" + AllDatalist.get(i) + "\n");
            i++;
        }

        if (!tv_result.getText().toString().isEmpty() && edAmount.getText().length() < 15) {
            sub = Double.parseDouble(tv_result.getText().toString());
        }


        // This subtracts the current result from the running memory. Example: sum 10 and result
        // "4" give sum 6.
        sum -= sub;
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");
            // Locale.US keeps '.' as the decimal separator on any device. "##.##" rounds to two
            // places and drops trailing zeros, so 6.0 shows "Mr = 6" and 6.456 shows "Mr = 6.46".
            DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String x = "Mr = " + format.format(sum);
            buttql.setText(String.valueOf(x));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // Memory collapses to a single entry holding the running total, so a later positive()
            // starts from it: list [6.0] plus 5 gives 11.
            list.clear();
            list.add(sum);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        // Both inputs are cleared after every memory operation, even when nothing was recorded.
        edAmount.setText("");
        tv_history.setText("");
    }


    /**
     * This records the current result as an addition to the calculator memory, recomputes the
     * total and redraws the history list and the memory button.
     */
    private void positive() {
        rl_history.setVisibility(View.GONE);
        if (tv_result.getText().length() == 0 || edAmount.getText().length() >= 15) {

        } else {
            list.add(Double.parseDouble(tv_result.getText().toString()));
            minuslist.add(tv_history.getText().toString());
            AllDatalist.add(Double.parseDouble(tv_result.getText().toString()));

        }

        int size = AllDatalist.size();

        String msg = "";

        array.setText("");

        for (int i = 0; i < size; i++) {
            msg = minuslist.get(i);
            array.append(String.valueOf("(M) " + msg) + "=" + AllDatalist.get(i) + "\n");
        }


        // sum is rebuilt from list on every call. This matches negative() only because negative()
        // leaves its total as the single entry of list.
        sum = 0;
        for (i = 0; i < list.size(); i++) {
            sum = sum + list.get(i);
        }

        if (list.size() > 0) {

            DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String x = "Mr = " + format.format(sum);
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText(String.valueOf(x));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;

        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        edAmount.setText("");
        tv_history.setText("");
    }


    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tType.equals("edit")) {
                        String id = imageList.get(0).getId();
                        String imagePath = imageList.get(0).getStorage_path();
                        String fb_id = imageList.get(0).getFb_id();

                        if (id != null && !id.isEmpty()) {
                            // The local row goes first. The list entry is removed, and the remote
                            // copy deleted, only when at least one row was affected. When offline
                            // the remote copy is left as it is.
                            if (MyApplication.DA.deleteTransactionImagesPath(id, imagePath) > 0) {
                                // Removing shifts later images down one index, so
                                // showSavedImages() must redraw every slot.
                                imageList.remove(0);
                                showSavedImages();
                                // if internet is available then delete the deleted image data from firebase
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, imagePath, fb_id);
                                }
                            } else {
                                Toast.makeText(AddEditTransactionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An image without a stored id exists only in this list, so removing
                            // it from the list is enough.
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

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tType.equals("edit")) {
                        // This follows the same flow as the first slot, for the image at index 1.
                        String id = imageList.get(1).getId();
                        String imagePath = imageList.get(1).getStorage_path();
                        String fb_id = imageList.get(1).getFb_id();

                        if (id != null && !id.isEmpty()) {
                            if (MyApplication.DA.deleteTransactionImagesPath(id, imagePath) > 0) {
                                imageList.remove(1);
                                showSavedImages();
                                // if internet is available then delete the deleted image data from firebase
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, imagePath, fb_id);
                                }
                            } else {
                                Toast.makeText(AddEditTransactionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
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
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tType.equals("edit")) {
                        // This follows the same flow as the first slot, for the image at index 2.
                        String id = imageList.get(2).getId();
                        String imagePath = imageList.get(2).getStorage_path();
                        String fb_id = imageList.get(2).getFb_id();

                        if (id != null && !id.isEmpty()) {
                            if (MyApplication.DA.deleteTransactionImagesPath(id, imagePath) > 0) {
                                imageList.remove(2);
                                showSavedImages();
                                // if internet is available then delete the deleted image data from firebase
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, imagePath, fb_id);
                                }
                            } else {
                                Toast.makeText(AddEditTransactionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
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

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    //-----for image remove from firebase storage---

    private void removeCashImageFromFirebaseStorage(String id, String imagePath, String fb_id) {
        // This does nothing without a phone number and a stored path, and the local row is then
        // kept. Unlike the transaction variant, the deleted flag here is written with no migration
        // check.
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && imagePath != null && !imagePath.isEmpty()) {
            if (fb_id != null && !fb_id.isEmpty()) {
                com.eldetec.digikhata.activity.StaffBook.ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", fb_id, "deleted").setValue(true);
            }

            // split takes a regular expression, so ".jpg" also matches any character followed by
            // "jpg". The file name is the text after the last "2F" (the encoded slash). Example:
            // "...Images%2Fu1%2FCashRegister%2Fabc.jpg?alt=media" gives "abc.jpg".
            String[] strings = imagePath.split(".jpg")[0].split("2F");
            String fileName = strings[strings.length - 1] + ".jpg";

            androidx.recyclerview.widget.ScreenHelpers.deleteStorageFile("Images/" + MyApplication.phone_without_plus + "/CashRegister/" + fileName).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.deleteCashTrxImage(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // As with transaction images, a missing remote file still removes the local
                    // row, and other failures keep it.
                    if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                        try {
                            MyApplication.DA.deleteCashTrxImage(id);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    private void removeImageFromFirebaseStorage(String id, String imagePath, String fb_id) {
        // This does nothing without a phone number and a stored path, and the local row is then
        // kept.
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && imagePath != null && !imagePath.isEmpty()) {
            if (fb_id != null && !fb_id.isEmpty()) {
                // The deleted flag under Users/<phone>/Business/<fb_id> is written only while
                // "isMigrated" is unset or false. After migration only the storage file and the
                // local row are handled.
                if (!SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", fb_id, "deleted").setValue(true);
                }
            }
            String fileName;
            if (imagePath.contains(".pdf")) {
                // The PDF name is derived the same way, then "%20" is turned back into a space, so
                // "...%2Fmy%20bill.pdf?..." gives "my bill.pdf". No other percent escapes are
                // decoded.
                String[] strings = imagePath.split(".pdf")[0].split("2F");
                fileName = strings[strings.length - 1];
                fileName = fileName.replace("%20", " ");
                fileName += ".pdf";
            } else {
                // Example: "...Transactions%2Fabc.jpg?alt=media" is cut to
                // "...Transactions%2Fabc", whose last "2F" segment is "abc", giving "abc.jpg".
                String[] strings = imagePath.split(".jpg")[0].split("2F");
                fileName = strings[strings.length - 1] + ".jpg";
            }

            androidx.recyclerview.widget.ScreenHelpers.deleteStorageFile("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName).addOnSuccessListener(isVoid -> {
                try {
                    MyApplication.DA.deleteTransactionImage(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).addOnFailureListener(e -> {
                // A remote file that does not exist counts as already deleted, so the local row is
                // dropped too. Any other failure leaves the local row in place.
                if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                    try {
                        MyApplication.DA.deleteTransactionImage(id);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    // For audio
    private void resetVariables() {
        // This returns audio state to "nothing recorded": it frees the player and recorder, clears
        // the path and resets the progress UI.
        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);
        // The player is paused before release, and released before the field is nulled, so the
        // native player is freed once.
        if (player != null) {
            if (player.isPlaying()) player.pause();
            player.release();
        }
        if (recorder != null) recorder.release();
        // Pending progress updates are removed from the old handler before it is replaced, so the
        // old runnable stops moving the bar. progressHandler must be non-null here.
        progressHandler.removeCallbacks(progressRunnable);
        player = null;
        recorder = null;
        audioFilePath = null;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    // static entry points used by the listener classes
    public static void onPdfDownloadResult(AddEditTransactionActivity activity, ImageModel model, int index, int extra, Exception error) {
        activity.onPdfDownloadFailed(model, index, extra, error);
    }

    public static void onPlaybackCompleted(AddEditTransactionActivity activity, MediaPlayer player) {
        activity.onPlaybackCompleted(player);
    }

    public static void onPlaybackPrepared(AddEditTransactionActivity activity, MediaPlayer player) {
        activity.onPlaybackStopped(player);
    }

    public static void onCreateAnimationUpdate(ValueAnimator animator) {
    }

    public static void onPartyDialogSave(AddEditTransactionActivity activity, EditText etSearch, EditText etInvisible, View view) {
        activity.onPartyConfirmClick(etSearch, etInvisible, view);
    }


    /**
     * Writes a new entry (any tType other than "edit") or updates entry tId. It also keeps the
     * linked records in step: the party's mirror transaction, the cash register entry and the
     * per-item stock rows. Every DA call gets the same date_time as its modification time. An
     * exception that is not caught inside ends in the outer catch, which lets the user go back
     * again.
     */
    private void save(String amount_receive) {
        String cash_debit, cash_credit, type, note;
        try {
            // requireNonNull throws when no view has focus. That is caught, so saving carries on
            // with the keyboard possibly still shown.
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // Keeps only digits and dots, e.g. "Rs 1,250.50" becomes "1250.50". Every dot is kept,
            // so "1.2.3" survives and later makes Double.parseDouble throw into the outer catch. A
            // null amount is caught here; it then fails the emptiness check below and also ends in
            // the outer catch.
            amount_receive = amount_receive.replaceAll("[^0-9\\.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "green" means money received, recorded as credit; any other colour is recorded as debit.
        if (tColor.equals("green")) {
            cash_debit = "0";
            cash_credit = amount_receive;
        } else {
            cash_debit = amount_receive;
            cash_credit = "0";
        }
        // Only from "1" means supplier; any other value, including the default "", means customer.
        // This type is stored with each new stock row.
        if (from.equals("1"))
            type = "Supplier";
        else
            type = "Customer";
        String gender = SharedPreferenceClass.getValue("gender", "");
        try {
            // Only the amount side can be empty, since the other side is "0". Input with no
            // digits, e.g. "abc", becomes "", and nothing is saved.
            if (!cash_debit.isEmpty() && !cash_credit.isEmpty()) {
                // Every Firebase path is rooted at the signed-in phone number under Users, so
                // without it nothing is written.
                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                    String pushId = null;
                    String path = null;
                    DatabaseAssist DA = MyApplication.DA;
                    DatabaseReference adminRef = FirebaseDatabase.getInstance().getReference("Users");
                    DatabaseReference reference = adminRef.child(MyApplication.phone_without_plus).child("Business");

                    String temp_note = etNote.getText().toString().trim();
                    String bill_no = edtBill.getText().toString().trim();
                    // The bill number travels inside the note, e.g. note "rent" and bill "42" give
                    // "rent_bill_42"; an empty note gives "_bill_42".
                    if (!bill_no.isEmpty())
                        temp_note = temp_note + "_bill_" + bill_no;
                    note = temp_note;
                    // A date already set wins. Otherwise date and time are joined with one space.
                    if (cDate == null || cDate.isEmpty())
                        cDate = date.trim() + " " + time.trim();
                    // One fresh modification time shared by every write in this save.
                    date_time = current_date_time();

                    String clientFBID;
                    long id = -1;
                    if (tType.equals("edit")) {
                        // path of the party's own copy of this entry and of a new cash register entry, if any
                        String party_path = null, cash_path = null;
                        // Previously paid. Turning unpaid with a selected party creates that party
                        // and links the entry to a transaction under it, keyed by the party's own
                        // pushId. Staying paid keeps ref. Being neither paid nor unpaid deletes
                        // the cash entry, and keeps fbId as the link only when items exist;
                        // otherwise path stays null.
                        if (isPreviouslyPaid) {
                            if (unPaid) {
                                if (partySelected) {
                                    clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                    // With isMigrated set, keys come from newOfflineId().
                                    // Otherwise they come from a Firebase push(), which makes the
                                    // key on the device.
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        pushId = newOfflineId();
                                    else
                                        pushId = reference.child(clientFBID).child("Clients").push().getKey();
                                    // Client records live under the business's Firebase id, not
                                    // under the current client.
                                    String client_path = clientFBID + "/Clients/" + pushId;
                                    // The local partyId shadows the field. The field and partyFbId
                                    // are set only when insertClient does not return -1. The new
                                    // client's key is also the transaction key under it.
                                    long partyId = DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), client_path, date_time, partyPhone, MyApplication.serverTime, pushId);
                                    if (partyId != -1) {
                                        this.partyId = String.valueOf(partyId);
                                        partyFbId = client_path;
                                        party_path = client_path + "/Transactions/" + pushId;
                                        path = client_path + "/Transactions/" + pushId;
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String pathSegments[] = fbId.split("/");
                                    pushId = pathSegments[pathSegments.length - 1];
                                    party_path = partyFbId + "/Transactions/" + pushId;
                                    path = party_path;
                                }
                                DA.deleteCashEntryFromInvoice(ref, date_time);
                            } else {
                                if (paid)
                                    path = ref;
                                else {
                                    if (itemCount > 0)
                                        path = fbId;
                                    DA.deleteCashEntryFromInvoice(ref, date_time);
                                }
                            }
                            id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);

                        } else {
                            // Previously unpaid. Becoming paid drops the old party status if the
                            // party was removed and opens a new CashRegister record. With a party,
                            // ref is kept while the party is unchanged; otherwise the entry is
                            // re-linked to the new party's Transactions node.
                            if (isPreviouslyUnPaid) {
                                if (paid) {
                                    if (partyRemoved) {
                                        try {
                                            DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        pushId = newOfflineId();
                                    else
                                        pushId = reference.child(clientFBID).child("CashRegister").push().getKey();
                                    cash_path = clientFBID + "/CashRegister/" + pushId;
                                    path = clientFBID + "/CashRegister/" + pushId;
                                    id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);

                                } else if (partyId != null && !partyId.isEmpty()) {
                                    if (prePartyId != null && !prePartyId.isEmpty()) {
                                        if (partyId.equals(prePartyId)) {
                                            id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, ref);
                                        } else {
                                            try {
                                                DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // If the new party has no Firebase id, party_path
                                            // stays null and the entry is updated with a null
                                            // link.
                                            if (partyFbId != null && !partyFbId.isEmpty()) {
                                                // The new party record reuses the last segment of
                                                // fbId as its key, e.g.
                                                // "B1/Clients/C9/Transactions/T5" gives "T5", so
                                                // both copies share one key.
                                                String pathSegments[] = fbId.split("/");
                                                pushId = pathSegments[pathSegments.length - 1];
                                                party_path = partyFbId + "/Transactions/" + pushId;
                                            }
                                            id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, party_path);
                                        }
                                    } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                        String pathSegments[] = fbId.split("/");
                                        pushId = pathSegments[pathSegments.length - 1];
                                        party_path = partyFbId + "/Transactions/" + pushId;
                                        id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, party_path);
                                    } else {
                                        id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, ref);
                                    }
                                } else if (ref != null && !ref.isEmpty()) {
                                    if (partyRemoved) {
                                        try {
                                            DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (itemCount > 0)
                                            path = fbId;
                                    } else if (partySelected) {
                                        clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                            pushId = newOfflineId();
                                        else
                                            pushId = reference.child(clientFBID).child("Clients").push().getKey();
                                        String client_path = clientFBID + "/Clients/" + pushId;
                                        long partyId = DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), client_path, date_time, partyPhone, MyApplication.serverTime, pushId);
                                        if (partyId != -1) {
                                            this.partyId = String.valueOf(partyId);
                                            partyFbId = client_path;
                                            party_path = client_path + "/Transactions/" + pushId;
                                            path = client_path + "/Transactions/" + pushId;
                                        }
                                        if (prePartyId != null && !prePartyId.isEmpty()) {
                                            try {
                                                DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        path = ref;
                                    }
                                    id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);
                                } else {
                                    if (itemCount > 0)
                                        path = fbId;
                                    id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);
                                }
                            } else {
                                // Neither previously paid nor unpaid. Paid opens a new
                                // CashRegister record. Unpaid links to a newly created party or to
                                // the existing party's node. Otherwise only items keep a self
                                // link.
                                if (paid) {
                                    clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        pushId = newOfflineId();
                                    else
                                        pushId = reference.child(clientFBID).child("CashRegister").push().getKey();
                                    cash_path = clientFBID + "/CashRegister/" + pushId;
                                    path = clientFBID + "/CashRegister/" + pushId;
                                } else {
                                    if (unPaid) {
                                        if (partySelected) {
                                            clientFBID = DA.getBusinessFbId(MyApplication.business_id);
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                                pushId = newOfflineId();
                                            else
                                                pushId = reference.child(clientFBID).child("Clients").push().getKey();
                                            String client_path = clientFBID + "/Clients/" + pushId;
                                            long partyId = DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), client_path, date_time, partyPhone, MyApplication.serverTime, pushId);
                                            if (partyId != -1) {
                                                this.partyId = String.valueOf(partyId);
                                                partyFbId = client_path;
                                                party_path = client_path + "/Transactions/" + pushId;
                                                path = client_path + "/Transactions/" + pushId;
                                            }
                                        } else {
                                            if (partyFbId != null && !partyFbId.isEmpty()) {
                                                String pathSegments[] = fbId.split("/");
                                                pushId = pathSegments[pathSegments.length - 1];
                                                party_path = partyFbId + "/Transactions/" + pushId;
                                                path = partyFbId + "/Transactions/" + pushId;

                                            }
                                        }
                                    } else {
                                        if (itemCount > 0)
                                            path = fbId;
                                    }
                                }
                                id = DA.updateTrx(tId, cash_debit, cash_credit, note, cDate, date_time, path);

                            }
                        }

                        // updateTrx returning 0 or less means nothing changed, so stop before
                        // touching the party, cash or stock records.
                        if (id <= 0) {
                            Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                            saved = false;
                            return;
                        }
                        // This is the field, which may come from the screen or from insertClient
                        // above.
                        if (partyId != null && !partyId.isEmpty()) {
                            if (party_path != null) {
                                // The party's copy swaps debit and credit, because money this
                                // ledger received is money the party gave. It points back at fbId
                                // and reuses pushId. On success ref moves to party_path, so later
                                // steps see the new link.
                                long PID = DA.insertTransaction(partyId, cash_credit, cash_debit, note, cDate, party_path, fbId, date_time, MyApplication.serverTime, pushId, "");
                                if (PID != -1) {
                                    ref = party_path;
                                    String title, label;
                                    if (tColor.equals("green")) {
                                        title = "trx_got";
                                        label = "hwv99s";
                                        logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                        logAdjustEvent(label, MyApplication.phone_without_plus);
                                    } else {
                                        title = "trx_gave";
                                        label = "dyd39w";
                                        logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                        logAdjustEvent(label, MyApplication.phone_without_plus);
                                    }
                                }
                            } else {
                                // The party link did not change, so the linked record at ref is
                                // updated in place, again with credit and debit swapped.
                                DA.updateTrxCash(ref, cash_credit, cash_debit, note, cDate, date_time);
                            }
                        } else if (paid) {
                            if (cash_path != null) {
                                // insert in local cash register
                                long LID;
                                // With items the amounts go in debit-then-credit order, and
                                // without items in credit-then-debit order, so the cash book
                                // records the opposite direction. The logged cashIN/cashOUT events
                                // flip the same way, so a green entry with items is logged as cash
                                // out.
                                if (itemCount > 0)
                                    LID = DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(cash_debit), Double.parseDouble(cash_credit), note, cash_path, date_time, fbId, MyApplication.serverTime, pushId);
                                else
                                    LID = DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(cash_credit), Double.parseDouble(cash_debit), note, cash_path, date_time, fbId, MyApplication.serverTime, pushId);
                                if (LID != -1) {
                                    if (tColor.equals("green")) {
                                        if (itemCount > 0) {
                                            logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                            logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                        }
                                    } else {
                                        if (itemCount > 0) {
                                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                            logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                        }
                                    }
                                }
                            } else if (itemCount > 0) {
                                // No new cash path means the entry was already paid, so the cash
                                // entry at ref is updated, with the same item-dependent amount
                                // order as the insert.
                                DA.updateCashEntry(ref, Double.parseDouble(cash_debit), Double.parseDouble(cash_credit), note, cDate, date_time);
                            } else {
                                DA.updateCashEntry(ref, Double.parseDouble(cash_credit), Double.parseDouble(cash_debit), note, cDate, date_time);
                            }
                        }
                        // The last path segment of fbId is the entry's key; an fbId without "/" is
                        // used whole. New stock rows are stored under the item at Stock/<that
                        // key>.
                        String[] trxSegments = fbId.split("/");
                        String trxKey = trxSegments[trxSegments.length - 1];
                        ArrayList<ItemModel> selectedItems = MyApplication.selectedItems;
                        if (selectedItems != null && selectedItems.size() > 0) {
                            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                String stock_value_in;
                                String stock_value_out;
                                String stock_in;
                                String stock_out;
                                ItemModel itemModel = MyApplication.selectedItems.get(i);
                                String item_id = itemModel.getId();
                                String item_fbId = itemModel.getFbId();
                                String stockId = itemModel.getStockId();
                                double rate = itemModel.getRate();
                                double quantity = itemModel.getSelectedQty();
                                if (tColor.equals("green")) {
                                    stock_in = String.valueOf(quantity);
                                    stock_out = "0";
                                    // e.g. quantity 3 at rate 250.0 gives "750.0". Green is stock
                                    // in; any other colour is stock out.
                                    stock_value_in = String.valueOf(quantity * rate);
                                    stock_value_out = "0";
                                } else {
                                    stock_in = "0";
                                    stock_out = String.valueOf(quantity);
                                    stock_value_in = "0";
                                    stock_value_out = String.valueOf(quantity * rate);
                                }

                                // An item that already has a stock row is updated, or removed if
                                // marked deleted; after either, the item's totals are
                                // recalculated. Recalculation failures are only printed.
                                if (stockId != null && !stockId.isEmpty()) {
                                    if (itemModel.isDeleted()) {
                                        if (DA.deleteStockStatus(stockId, date_time) > 0) {
                                            try {
                                                double stockValue = DA.calculateStockValue(item_id);
                                                double stock = DA.calculateStock(item_id);
                                                DA.updateStockValueWithTime(item_id, stockValue, stock, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (DA.updateStockFromLedger(stockId, stock_in, stock_out, String.valueOf(rate), stock_value_out, stock_value_in, note, cDate, date_time) > 0) {
                                        try {
                                            double stockValue = DA.calculateStockValue(item_id);
                                            double stock = DA.calculateStock(item_id);
                                            DA.updateStockValueWithTime(item_id, stockValue, stock, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    String stockKey;
                                    String stockPath = item_fbId + "/Stock/" + trxKey;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        stockKey = newOfflineId();
                                    else
                                        stockKey = reference.push().getKey();
                                    // Only a row actually inserted (not -1) triggers the stock
                                    // events and the recalculation of the item's value and
                                    // quantity.
                                    long stock_id = DA.insertStock(item_id, stock_in, stock_out, String.valueOf(rate), stock_value_out, stock_value_in, note, cDate, stockPath, date_time, fbId, type, MyApplication.serverTime, stockKey);
                                    if (stock_id != -1) {
                                        try {
                                            String title, label;
                                            if (tColor.equals("green")) {
                                                title = "trx_stockIN";
                                                label = "mk63db";
                                                logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(stock_value_in));
                                                logAdjustEvent(label, MyApplication.phone_without_plus);
                                            } else {
                                                title = "trx_stockOUT";
                                                label = "wjo2tg";
                                                logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(stock_value_out));
                                                logAdjustEvent(label, MyApplication.phone_without_plus);
                                            }
                                            double stockValue = DA.calculateStockValue(item_id);
                                            double stock = DA.calculateStock(item_id);
                                            DA.updateStockValueWithTime(item_id, stockValue, stock, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        String title = "trx_users";
                        String label = "uveavk";
                        logFirebaseEvent(title, MyApplication.phone_without_plus);
                        logAdjustEvent(label, MyApplication.phone_without_plus);
                        if (gender != null) {
                            if (gender.equals("female")) {
                                String title_female = "trx_female_users";
                                logFirebaseEvent(title_female, MyApplication.phone_without_plus);

                            }
                        }
                        try {
                            // Any exception here, e.g. a null client id, leaves clientKeyFB as "".
                            String[] pathSegments = DA.getClientFbId(cId).split("/");
                            MyApplication.clientKeyFB = pathSegments[pathSegments.length - 1];
                        } catch (Exception e) {
                            MyApplication.clientKeyFB = "";
                        }
                        // tId must be a numeric string; anything else throws into the outer catch.
                        if (imageList.size() > 0 && fbId != null && !fbId.isEmpty()) {
                            // API level 30 and up use a separate save path for images.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time, reference);
                            else
                                saveImagesPath(Integer.parseInt(tId), fbId, date_time, reference);
                        }
                        if ((isNewAudio && audioFilePath != null)) {
                            saveWavFileToAppFolder(Integer.parseInt(tId), fbId, date_time, reference);
                        }
                        // Hiding the button and blocking back after a successful save keeps the
                        // same entry from being saved twice.
                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        MyApplication.goBack = true;
                        if (ref != null && !ref.isEmpty()) {
                            ref.contains("CashRegister");
                        }
                        completeTrx(amount_receive, cash_debit, cash_credit, tId, etNote.getText().toString().trim(), edtBill.getText().toString().trim(), "", date_time);
                    } else {
                        mixpanel("AddEditTransaction", "btn_add_clicked_transaction_screen");
                        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                            // The client's Firebase id must exist; otherwise nothing is written.
                            clientFBID = DA.getClientFbId(cId);
                            if (clientFBID != null && !clientFBID.isEmpty()) {
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                    pushId = newOfflineId();
                                else
                                    pushId = reference.child(clientFBID).child("Transactions").push().getKey();
                                // Without a key the save ends here without writing anything.
                                if (pushId != null && !pushId.isEmpty()) {
                                    // path is the entry's own record. The same pushId is reused
                                    // for a newly created party, the cash register entry and each
                                    // item's Stock node, so the linked records share one key.
                                    path = clientFBID + "/Transactions/" + pushId;
                                    String business_fbID = DA.getBusinessFbId(MyApplication.business_id);
                                    // A newly selected party is created first so that linked_path
                                    // can point at it.
                                    if (partySelected) {
                                        String client_path = business_fbID + "/Clients/" + pushId;
                                        long partyId = DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), client_path, date_time, partyPhone, MyApplication.serverTime, pushId);
                                        if (partyId != -1) {
                                            this.partyId = String.valueOf(partyId);
                                            partyFbId = client_path;
                                        }
                                    }
                                    String party_path = null, cash_path = null, linked_path = null;
                                    String stockTableID = null;
                                    // linked_path points at the counterpart record. With a party
                                    // it is the party's transaction. Without a party it is the
                                    // cash register entry when paid, otherwise the entry itself
                                    // when items exist, otherwise null.
                                    if (partyFbId != null && !partyFbId.isEmpty()) {
                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                            stockTableID = newOfflineId();
                                        else
                                            stockTableID = reference.child(partyFbId).child("Transactions").push().getKey();
                                        party_path = partyFbId + "/Transactions/" + stockTableID;
                                        linked_path = partyFbId + "/Transactions/" + stockTableID;
                                    } else {
                                        if (paid) {
                                            cash_path = business_fbID + "/CashRegister/" + pushId;
                                            linked_path = business_fbID + "/CashRegister/" + pushId;
                                        } else {
                                            if (itemCount > 0) {
                                                linked_path = path;
                                            }
                                        }
                                    }
                                    id = DA.insertTransaction(cId, cash_debit, cash_credit, note, cDate, path, linked_path, date_time, MyApplication.serverTime, pushId, invId);

                                    // -1 means the row was not written, so stop before any linked
                                    // records are made.
                                    if (id == -1) {
                                        Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                        saved = false;
                                        return;
                                    } else {
                                        if (cash_path != null) {
                                            // insert in local cash register
                                            try {
                                                long LID;
                                                if (itemCount > 0)
                                                    LID = DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(cash_debit), Double.parseDouble(cash_credit), note, linked_path, date_time, path, MyApplication.serverTime, pushId);
                                                else
                                                    LID = DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(cash_credit), Double.parseDouble(cash_debit), note, linked_path, date_time, path, MyApplication.serverTime, pushId);
                                                if (LID != -1) {
                                                    try {
                                                        String TrxID;
                                                        if (itemCount > 0) {
                                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                                                TrxID = newOfflineId();
                                                            else
                                                                TrxID = reference.push().getKey();
                                                            String trx_path1 = clientFBID + "/Transactions/" + TrxID;
                                                            // With items, a second entry with debit and credit
                                                            // swapped goes onto the same client's ledger under a
                                                            // fresh key and points at the same linked_path.
                                                            DA.insertTransaction(cId, cash_credit, cash_debit, note, cDate, trx_path1, linked_path, date_time, MyApplication.serverTime, TrxID, invId);
                                                        }
                                                        if (tColor.equals("green")) {
                                                            if (itemCount > 0) {
                                                                logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                                                logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                                            } else {
                                                                logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                                                logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                                            }
                                                        } else {
                                                            if (itemCount > 0) {
                                                                logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                                                logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                                            } else {
                                                                logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                                                logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (party_path != null) {
                                            // The party copy swaps debit and credit, points back
                                            // at path, and uses stockTableID as its key so its
                                            // path and key match.
                                            long PID = DA.insertTransaction(partyId, cash_credit, cash_debit, note, cDate, party_path, path, date_time, MyApplication.serverTime, stockTableID, invId);
                                            if (PID != -1) {
                                                if (itemCount > 0) {
                                                    String TrxID;
                                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                                        TrxID = newOfflineId();
                                                    else
                                                        TrxID = reference.push().getKey();
                                                    String trx_path1 = clientFBID + "/Transactions/" + TrxID;
                                                    DA.insertTransaction(cId, cash_credit, cash_debit, note, cDate, trx_path1, linked_path, date_time, MyApplication.serverTime, TrxID, invId);
                                                }
                                                String title, label;
                                                if (tColor.equals("green")) {
                                                    title = "trx_got";
                                                    label = "hwv99s";
                                                    logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                                    logAdjustEvent(label, MyApplication.phone_without_plus);
                                                } else {
                                                    title = "trx_gave";
                                                    label = "dyd39w";
                                                    logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                                    logAdjustEvent(label, MyApplication.phone_without_plus);

                                                }
                                            }
                                        }
                                    }
                                    ArrayList<ItemModel> selectedItems = MyApplication.selectedItems;
                                    if (selectedItems != null && selectedItems.size() > 0) {
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            String stock_value_in;
                                            String stock_value_out;
                                            String stock_in;
                                            String stock_out;
                                            ItemModel itemModel = MyApplication.selectedItems.get(i);
                                            // item_fbId here holds getId(), the item's local id,
                                            // which the DB lookups use. The Firebase id is read
                                            // separately for stockPath.
                                            String item_fbId = itemModel.getId();
                                            double rate = itemModel.getRate();
                                            double quantity = itemModel.getSelectedQty();
                                            if (tColor.equals("green")) {
                                                stock_in = String.valueOf(quantity);
                                                stock_out = "0";
                                                stock_value_in = String.valueOf(quantity * rate);
                                                stock_value_out = "0";
                                            } else {
                                                stock_in = "0";
                                                stock_out = String.valueOf(quantity);
                                                stock_value_in = "0";
                                                stock_value_out = String.valueOf(quantity * rate);
                                            }

                                            String stockId;
                                            // The Stock node is keyed by the entry's pushId.
                                            String stockPath = itemModel.getFbId() + "/Stock/" + pushId;
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                                stockId = newOfflineId();
                                            else
                                                stockId = reference.push().getKey();
                                            long stock_id = DA.insertStock(item_fbId, stock_in, stock_out, String.valueOf(rate), stock_value_out, stock_value_in, note, cDate, stockPath, date_time, linked_path, type, MyApplication.serverTime, stockId);
                                            if (stock_id != -1) {
                                                try {
                                                    String title, label;
                                                    if (tColor.equals("green")) {
                                                        title = "trx_stockIN";
                                                        label = "mk63db";
                                                        logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(stock_value_in));
                                                        logAdjustEvent(label, MyApplication.phone_without_plus);
                                                    } else {
                                                        title = "trx_stockOUT";
                                                        label = "wjo2tg";
                                                        logFirebaseValueEvent(title, MyApplication.phone_without_plus, Double.parseDouble(stock_value_out));
                                                        logAdjustEvent(label, MyApplication.phone_without_plus);
                                                    }
                                                    double stockValue = DA.calculateStockValue(item_fbId);
                                                    double stock = DA.calculateStock(item_fbId);
                                                    DA.updateStockValueWithTime(item_fbId, stockValue, stock, date_time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    String title = "trx_users";
                                    String label = "uveavk";
                                    logFirebaseEvent(title, MyApplication.phone_without_plus);
                                    logAdjustEvent(label, MyApplication.phone_without_plus);
                                    if (gender != null) {
                                        if (gender.equals("female")) {
                                            String title_female = "trx_female_users";
                                            logFirebaseEvent(title_female, MyApplication.phone_without_plus);

                                        }
                                    }
                                    // Only a count of exactly 0 logs the first-transaction event;
                                    // the initial -1 never does.
                                    if (trxCount == 0) {
                                        String title_first = "first_trans";
                                        String label_first = "kh4k3q";
                                        logFirebaseEvent(title_first, MyApplication.phone_without_plus);
                                        logAdjustEvent(label_first, MyApplication.phone_without_plus);
                                    }
                                    try {
                                        if (tColor.equals("green")) {
                                            logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(cash_credit));
                                            logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(cash_debit));
                                            logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        String[] pathSegments = clientFBID.split("/");
                                        MyApplication.clientKeyFB = pathSegments[pathSegments.length - 1];
                                    } catch (Exception e) {
                                        MyApplication.clientKeyFB = "";
                                    }
                                    // The row id is narrowed to int for the image and audio saves.
                                    if (imageList.size() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                            saveImagesPathAndroidR((int) id, path, date_time, reference);
                                        else
                                            saveImagesPath((int) id, path, date_time, reference);
                                    }
                                    if ((isNewAudio && audioFilePath != null)) {
                                        saveWavFileToAppFolder((int) id, path, date_time, reference);
                                    }
                                    btnSave.setVisibility(View.GONE);
                                    canGoBack = false;
                                    completeTrx(amount_receive, cash_debit, cash_credit, String.valueOf(id), etNote.getText().toString().trim(), edtBill.getText().toString().trim(), path, date_time);
                                }
                            }
                        }
                    }
                }
            }
            // Cleared on every normal exit, as on the early returns above.
            saved = false;
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure the user may leave the screen again.
            canGoBack = true;
        }
    }


    private void saveImagesPathAndroidR(final int transactionId, String storage_path, String fbId, DatabaseReference businessRef) {
        // A single try wraps the whole loop, so an exception on one image skips every image after
        // it. Unlike the legacy path, the row is inserted only after the bitmap is written and its
        // real path is resolved.
        try {
            if (imageList.size() > 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

                String MEDIA_RELATIVE_PATH = Environment.DIRECTORY_PICTURES + "/Digi Khata";

                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                for (int i = 0; i < imageList.size(); i++) {

                    String id = imageList.get(i).getId();


                    // Entries that already have an id are stored and are skipped; only new
                    // attachments get a key and a file.
                    if (id == null || id.isEmpty()) {

                        String id2;
                        // After migration the key comes from newOfflineId(). Otherwise the
                        // Firebase push key is used, which is generated on the client without a
                        // network round trip.
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            id2 = newOfflineId();
                        } else {
                            id2 = businessRef.child(storage_path).child("Images").push().getKey();
                        }
                        if (id2 != null && !id2.isEmpty()) {
                            // Remote path layout is "<storage_path>/Images/<key>", e.g.
                            // "T/Images/abc". The same key is passed to the database row so local
                            // and remote entries match.
                            String storagePath2 = storage_path + "/Images/" + id2;

                            String fileType = imageList.get(i).getFileType();
                            String fileName = imageList.get(i).getFileName();
                            Uri pdfUir = imageList.get(i).getPdfUir();

                            // PDF entries are copied from their URI rather than compressed. A PDF
                            // with a null URI is silently skipped.
                            if (fileType != null && fileType.equals("pdf")) {

                                if (pdfUir != null) {
                                    copyPdfToFolder(pdfUir, fileName, transactionId, storagePath2, fbId, id2);
                                }

                            } else {

                                Bitmap bitmap = imageList.get(i).getBitmap();
                                String photoName = String.valueOf(System.currentTimeMillis());

                                ContentValues imageDetails = new ContentValues();
                                imageDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, photoName);
                                imageDetails.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                // RELATIVE_PATH places the image under Pictures/Digi Khata. That
                                // folder is also where showAttachments looks on R and later.
                                imageDetails.put(MediaStore.MediaColumns.RELATIVE_PATH, MEDIA_RELATIVE_PATH);

                                Uri imageContentUri = AddEditTransactionActivity.this.getContentResolver().insert(contentUri, imageDetails);

                                if (imageContentUri != null) {

                                    OutputStream fos = AddEditTransactionActivity.this.getContentResolver().openOutputStream(imageContentUri);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                    if (fos != null) {
                                        fos.flush();
                                        fos.close();
                                    }

                                    String localImagePath = getRealPathFromURI(imageContentUri);

                                    if (localImagePath != null && !localImagePath.isEmpty()) {

                                        if (!localImagePath.contains("file")) {
                                            localImagePath = "file://" + localImagePath;
                                        }

                                        MyApplication.DA.insertTransactionImages(transactionId, localImagePath, storagePath2, fbId, id2);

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


    private void saveImagesPath(final int transactionId, String storage_path, String fbId, DatabaseReference businessRef) {
        if (imageList.size() > 0) {
            StringBuilder dirBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(dirBuilder);
            String baseInDir = dirBuilder.append(File.separator).append("Digi Khata").toString();

            for (int i = 0; i < imageList.size(); i++) {

                String id = imageList.get(i).getId();

                if (id == null || id.isEmpty()) {

                    String id2;
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        id2 = newOfflineId();
                    } else {
                        id2 = businessRef.child(storage_path).child("Images").push().getKey();
                    }
                    if (id2 != null && !id2.isEmpty()) {
                        String data2 = storage_path + "/Images/" + id2;

                        String fileType = imageList.get(i).getFileType();
                        String fileName = imageList.get(i).getFileName();
                        Uri pdfUir = imageList.get(i).getPdfUir();

                        if (fileType != null && fileType.equals("pdf")) {

                            if (pdfUir != null) {
                                copyPdfToFolder(pdfUir, fileName, transactionId, data2, fbId, id2);
                            }

                        } else {
                            Bitmap bitmap = imageList.get(i).getBitmap();

                            String fileNameTime = String.valueOf(System.currentTimeMillis());
                            File dir = new File(baseInDir);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File file = new File(baseInDir, fileNameTime + ".jpg");
                            // The name is the current millisecond. A leftover file with the same
                            // name is deleted, so the new bitmap takes its place.
                            if (file.exists()) {
                                file.delete();
                            }

                            // Each image has its own try, so one failed write or insert does not
                            // stop the rest of the loop.
                            try {
                                String localImagePath = Uri.fromFile(file).toString();

                                // The database row is inserted before the JPEG is written. If the
                                // insert returns -1, no file is written and the toast shows a
                                // zero-based index, so the first image reads "Image 0".
                                long id1 = MyApplication.DA.insertTransactionImages(transactionId, localImagePath, data2, fbId, id2);
                                if (id1 != -1) {
                                    FileOutputStream out = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();

                                    MediaScannerConnection.scanFile(
                                            this,
                                            new String[]{file.toString()},
                                            null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                public void onScanCompleted(String path, Uri uri) {

                                                    String uri1 = uri + "";

                                                }
                                            });
                                } else {

                                    Toast.makeText(this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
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


    private void saveImagesCashPath(String cashId, String storage_path, String fbId, DatabaseReference businessRef) {
        if (imageList.size() > 0) {
            StringBuilder dirBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(dirBuilder);
            String baseInDir = dirBuilder.append(File.separator).append("Digi Khata").toString();

            for (int i = 0; i < imageList.size(); i++) {

                String id = imageList.get(i).getId();

                if (id == null || id.isEmpty()) {

                    // This cash variant always takes a Firebase push key, whatever the migration
                    // flag. Every entry is treated as a bitmap.
                    String id2 = businessRef.child(storage_path).child("Images").push().getKey();
                    if (id2 != null && !id2.isEmpty()) {
                        String data2 = storage_path + "/Images/" + id2;

                        Bitmap bitmap = imageList.get(i).getBitmap();

                        String fileNameTime = String.valueOf(System.currentTimeMillis());
                        File dir = new File(baseInDir);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File file = new File(baseInDir, fileNameTime + ".jpg");
                        if (file.exists()) {
                            file.delete();
                        }

                        try {
                            String localImagePath = Uri.fromFile(file).toString();

                            // A cashId that is not numeric throws NumberFormatException inside the
                            // try. That image is only logged, and the loop continues.
                            long id1 = MyApplication.DA.insertCashImages(Integer.parseInt(cashId), localImagePath, data2, fbId);
                            if (id1 != -1) {
                                FileOutputStream out = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();

                                MediaScannerConnection.scanFile(
                                        this,
                                        new String[]{file.toString()},
                                        null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {

                                                String uri1 = uri + "";

                                            }
                                        });
                            } else {

                                Toast.makeText(this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            }
        }

    }


    private void saveCashImagesPathAndroidR(final int cashId, String storage_path, String fbId, DatabaseReference businessRef) {
        try {
            // Only runs on Android R and later with at least one image; on older versions nothing
            // happens here.
            if (imageList.size() > 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

                String MEDIA_RELATIVE_PATH = Environment.DIRECTORY_PICTURES + "/Digi Khata";

                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                for (int i = 0; i < imageList.size(); i++) {

                    String id = imageList.get(i).getId();


                    if (id == null || id.isEmpty()) {

                        String id2 = businessRef.child(storage_path).child("Images").push().getKey();

                        if (id2 != null && !id2.isEmpty()) {
                            String storagePath2 = storage_path + "/Images/" + id2;

                            Bitmap bitmap = imageList.get(i).getBitmap();
                            String photoName = String.valueOf(System.currentTimeMillis());

                            ContentValues imageDetails = new ContentValues();
                            imageDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, photoName);
                            imageDetails.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            imageDetails.put(MediaStore.MediaColumns.RELATIVE_PATH, MEDIA_RELATIVE_PATH);

                            Uri imageContentUri = AddEditTransactionActivity.this.getContentResolver().insert(contentUri, imageDetails);

                            if (imageContentUri != null) {

                                OutputStream fos = AddEditTransactionActivity.this.getContentResolver().openOutputStream(imageContentUri);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }

                                String localImagePath = getRealPathFromURI(imageContentUri);

                                if (localImagePath != null && !localImagePath.isEmpty()) {

                                    if (!localImagePath.contains("file")) {
                                        localImagePath = "file://" + localImagePath;
                                    }

                                    MyApplication.DA.insertCashImages(cashId, localImagePath, storagePath2, fbId);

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
     * Copies the recorded audio into the app's private files directory as "DK_<millis>.wav", then
     * records it as a transaction attachment.
     */
    private void saveWavFileToAppFolder(final int transactionId, String storage_path, String fbId, DatabaseReference businessRef) {
        String fileNameTime = "DK_" + System.currentTimeMillis() + ".wav";

        File sourceFile = new File(audioFilePath);

        File internalDir = getFilesDir();

        File destinationFile = new File(internalDir, fileNameTime);

        // The key is generated before the source is checked, so it is created even when no file
        // exists. If the key is null or empty, the storage path stays null and the row is still
        // inserted.
        String id;
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            id = newOfflineId();
        } else {
            id = businessRef.child(storage_path).child("Images").push().getKey();
        }
        String storagePath2 = null;
        if (id != null && !id.isEmpty()) {
            storagePath2 = storage_path + "/Images/" + id;
        }

        if (sourceFile.exists()) {
            try (FileInputStream inputStream = new FileInputStream(sourceFile);
                 FileOutputStream outputStream = new FileOutputStream(destinationFile)) {

                byte[] buffer = new byte[1024];
                int length;
                // read() returns -1 at end of file. try-with-resources closes both streams even
                // when the copy throws.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();

                System.out.println("File saved successfully: " + destinationFile.getAbsolutePath());

                String localImagePath = Uri.fromFile(destinationFile).toString();
                audioFilePath = localImagePath;

                MyApplication.DA.insertTransactionImages(transactionId, localImagePath, storagePath2, fbId, id);


            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
        }
    }


    private void sendNotificationOnly(String tId, String smsLedger, double balance, String amount, String number2) {
        String number1;
        // The recipient number comes from this screen's phone if set, otherwise from the caller's
        // number.
        if (this.phone != null && !this.phone.isEmpty()) {
            number1 = formatPhone(this.phone);
        } else {
            number1 = formatPhone(number2);
        }

        String cName = SharedPreferenceClass.getValue("username", "");


        String phone = SharedPreferenceClass.getValue("phone", "");
        String cPer1 = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // The sender number prefers the business phone stored in the database and falls back to
        // the "phone" preference.
        String cPer;
        if (cPer1 != null && !cPer1.isEmpty()) {
            cPer = formatPhone(cPer1);
        } else {
            cPer = formatPhone(phone);
        }

        // This local cId shadows the field. The "fbId" key carries the client's Firebase id, while
        // the "cId" key carries the server id looked up from the field.
        String cId = MyApplication.DA.getClientFbId(this.cId);

        // Green entries are sent as a negative amount by prefixing the text, e.g. "500" becomes
        // "-500".
        if (tColor.equals("green")) {
            amount = "-" + amount;
        }

        // WorkManager input Data is capped at 10 KB, so a very long note can make build() throw.
        Data myData = new Data.Builder()
                .putString("smsLedger", smsLedger)
                .putString("fbId", cId)
                .putString("tId", tId)
                .putString("from", from)
                .putString("number", number1)
                .putString("cName", cName)
                .putString("cPhone", cPer)
                .putString("amount", amount)
                .putDouble("balance", balance)
                .putString("details", etNote.getText().toString().trim())
                .putString("entryDate", cDate)
                .putString("currency", MyApplication.currencySymbol)
                .putString("bId", MyApplication.DA.getServerId("Business", MyApplication.business_id))
                .putString("cId", MyApplication.DA.getServerId("Clients", this.cId))
                .build();

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SendNotificationWorker.class).
                addTag("SendNotificationWorker").
                setInputData(myData).
                build();

        WorkManager.getInstance().enqueue(oneTimeWorkRequest);

    }

    private void sendSmsStatus() {
        // Nothing is prepared unless both the user's phone and this record's Firebase id are
        // present.
        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty() || fbId == null || fbId.isEmpty()) {
            return;
        }

        // builds the sms flag for the user's business; nothing is written to the reference
        DatabaseReference userReference = FirebaseDatabase.getInstance().getReference("Users")
                .child(MyApplication.phone_without_plus).child("Business");
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("sms", 0);
    }

    private void setData() {

        // Clears the calculator's operand lists so the next entry starts from the formatted sum
        // alone.
        list.clear();
        minuslist.clear();
        AllDatalist.clear();

        edAmount.setText("");

        // US symbols keep '.' as the decimal separator on any device locale, so the text can be
        // parsed back as a double.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);

        // Pattern "##.##" has no grouping and at most two decimals. 1234.5 becomes "1234.5", 10.0
        // becomes "10", and 3.14159 becomes "3.14".
        DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
        String formatResult = df.format(sum);
        edAmount.setText(String.valueOf(formatResult));

        btnSave.setVisibility(View.VISIBLE);
        buttql.setVisibility(View.GONE);
        buttql.setText("");

        tv_history.setText(String.valueOf(formatResult));
        tv_result.setText(String.valueOf(formatResult));
        topText(sum);
    }

    /**
     * Builds the list shown in the attachment strip. Each entry is marked downloaded when a bitmap
     * or URI is available locally. Otherwise it is marked not downloaded when only a remote path
     * exists; entries with neither are left out.
     */
    private void showAttachments() {
        if (!imageList.isEmpty()) {
            attachmentList = new ArrayList<>();

            ImageModel model;

            for (int i = 0; i < imageList.size(); i++) {
                model = imageList.get(i);

                Bitmap bitmap = model.getBitmap();
                String id = model.getId();
                String local_path = model.getLocal_path();
                String storage_path = model.getStorage_path();

                String fileType = model.getFileType();
                // For PDFs an in-memory URI wins, then a local path, then the remote path. A local
                // path of "deleted" counts as absent.
                if (fileType != null && fileType.equals("pdf")) {
                    if (model.getPdfUir() != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        try {
                            model.setPdfUir(Uri.parse(local_path));
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                //download...
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (storage_path != null && !storage_path.isEmpty()) {
                        //download...
                        model.setDownloaded(false);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    }
                } else {
                    // For images an in-memory bitmap wins, then a decodable local path, then a
                    // copy guessed from the remote file name.
                    if (bitmap != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        try {
                            model.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(local_path)));
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            // If the local file cannot be decoded, the image is kept only when a
                            // remote path exists to download it from.
                            if (storage_path != null && !storage_path.isEmpty()) {
                                //download...
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (storage_path != null && !storage_path.isEmpty()) {
                        // Rebuilds a gallery file name from the remote storage path. For
                        // "a%2FImages%2F1690.jpg?alt=media", the text before ".jpg" is
                        // "a%2FImages%2F1690", splitting on "2F" (the encoded '/') leaves "1690",
                        // and the name becomes "1690.jpg". The split argument is a regex, so '.'
                        // matches any character.
                        String[] storage = storage_path.split(".jpg")[0].split("2F");
                        String pathName = storage[storage.length - 1];
                        pathName += ".jpg";

                        // Guesses where a save on this device would have put the file. R and later
                        // use Pictures/Digi Khata to match the MediaStore RELATIVE_PATH used when
                        // saving; older versions use the legacy external folder.
                        String gallerypath = "file:///storage/emulated/0/Digi%20Khata/" + pathName;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            gallerypath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + pathName;
                        }

                        try {
                            model.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(gallerypath)));
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);

                            try {
                                // Stores the guessed path so later loads take the local-path
                                // branch instead of guessing again. A failure here is only logged,
                                // and the image stays shown.
                                MyApplication.DA.updateTransactionImagesLocalPath(id, gallerypath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            //download...
                            model.setDownloaded(false);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        }
                    }


                }
            }


            int totalTransactionImages = attachmentList.size();
            if (totalTransactionImages >= 1) {
                attachmentAdapter = new TransactionImagesAdapter(AddEditTransactionActivity.this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                txtphotos.setVisibility(View.GONE);
                attachmentRecycler.setVisibility(View.VISIBLE);

            } else {
                txtphotos.setVisibility(View.VISIBLE);
                attachmentRecycler.setVisibility(View.GONE);
            }


            // With more than two attachments the add button is hidden, which caps a transaction at
            // three.
            if (totalTransactionImages > 2) {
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
     * Builds the three texts for the manual-message sheet. Any failure here closes the screen
     * instead of leaving it half done, and canGoBack is set back to true on both paths.
     */
    private void showBottomSheetDialogue(String trxId, double finalBalance, String entryAmount) {
        try {
            String messageTop, messageMiddle, messageBottom = "", messageBody = "", email, amount, note, signature , userPhone;
            String language = SharedPreferenceClass.getValue("language", "");
            // The sheet header follows the stored "language" preference, while the message body
            // below follows the lan field, so the two can differ.
            if (language.equals("ur")) {
                messageTop = " " + name + " \u06a9\u0648 \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u0628\u06be\u06cc\u062c\u06cc\u06ba \u0627\u0648\u0631 3x \u062a\u06cc\u0632\u06cc \u0633\u06d2 \u067e\u06cc\u0645\u0646\u0679 \u0648\u0635\u0648\u0644 \u06a9\u0631\u06cc\u06ba\u06d4 ";
            } else if (language.equals("as")) {
                messageTop = " " + name + " ko SMS bhejein aur 3x tezi se payment wasool krein. ";
            } else {
                messageTop = "Send SMS to " + name + " and get 3x faster payments.";
            }

            email = SharedPreferenceClass.getValue("username", "");
            userPhone = SharedPreferenceClass.getValue("phone", "");

            // Keeps the name part of the message to at most 50 characters.
            if(email.length() > 50){
                email = email.substring(0, 50);
            }

            String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
            if (businessPhone == null || businessPhone.isEmpty()) {
                businessPhone = userPhone;
            }
            // Falls back to the user's own phone when no business phone is stored, then keeps
            // digits only, e.g. "+92 300-1234567" becomes "923001234567" and then "03001234567".
            String number = businessPhone.replaceAll("[^0-9]", "");
            // Show the number in local form: leading country code 92 becomes 0
            if (number.startsWith("92")) {
                number = number.replaceFirst("92", "0");
            }
            messageMiddle = email.toUpperCase() + "\n" + number;
            note = etNote.getText().toString().trim();
            if (!note.isEmpty()) {
                String renote = note.replaceAll("\n", " ");
                // The note is flattened to one line, capped at 25 characters and wrapped as "
                // (note)", so messageBottom becomes " (note) detail ke sath." or just "." when
                // there is no note.
                note = renote.length() > 25 ? renote.substring(0, 25) : renote;
                note = " (" + note + ")";
            }

            messageBottom = !note.isEmpty() ? note.concat(" detail ke sath.") : ".";

            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            // Only the magnitude is formatted, with US grouping, e.g. -1234.5 gives "1,234.5"; the
            // sign is carried by the wording chosen below.
            amount = formatter.format(Math.abs(finalBalance));
            // from "1" selects the wording where the named party made the purchase or payment;
            // every other value selects the "you gave / you got" wording.
            if (from.equals("1")) {
                try {
                    // Any lan other than "en" gets the Roman Urdu text.
                    if (lan.equals("en")) {
                        // Positive balance is described as an advance, negative as pending, and
                        // exactly zero as "Balance" followed by the currency symbol and 0.
                        if (finalBalance > 0) {
                            signature = "Current balance is " + " " + MyApplication.currencySymbol + amount + " (Advance).";
                        } else if (finalBalance < 0) {
                            signature = "Pending balance is " + MyApplication.currencySymbol + amount + ".";
                        } else {
                            signature = "Balance " + MyApplication.currencySymbol + "0";
                        }
                        // Only the exact value "green" picks the purchase text; an empty or any
                        // other tColor picks the payment text.
                        if (tColor.equals("green")) {
                            messageBody = email + number + " made a purchase of " + MyApplication.currencySymbol + entryAmount + "from you " + messageBottom + "\n" + signature + "\n\n";
                        } else {
                            messageBody = email + number + " made a payment of " + MyApplication.currencySymbol + entryAmount + " to you " + messageBottom + "\n" + signature + "\n\n";
                        }

                    } else {
                        if (finalBalance > 0) {
                            signature = "Current balance he " + MyApplication.currencySymbol + amount + " (Advance).";
                        } else if (finalBalance < 0) {
                            signature = "Bakaya balance he" + MyApplication.currencySymbol + amount + ".";
                        } else {
                            signature = "Balance " + MyApplication.currencySymbol + "0";
                        }
                        if (tColor.equals("green")) {
                            messageBody = email + number + " ne aapse " + MyApplication.currencySymbol + entryAmount + " ki purchase ki he " + messageBottom + "\n" + signature + "\n\n";
                        } else {
                            messageBody = email + number + " ne aapko " + MyApplication.currencySymbol + entryAmount + " ki payment ki he " + messageBottom + "\n" + signature + "\n\n";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    messageBody = "";
                }

            } else {
                try {
                    if (lan.equals("en")) {
                        if (finalBalance > 0) {
                            signature = "You will give " + MyApplication.currencySymbol + amount + " in total.";
                        } else if (finalBalance < 0) {
                            signature = "You will receive " + MyApplication.currencySymbol + amount + " in total.";
                        } else {
                            signature = "Balance " + MyApplication.currencySymbol + "0";
                        }
                        if (tColor.equals("green")) {
                            // number is never null after replaceAll. When it has digits, the name
                            // is followed by userPhone in parentheses; otherwise the name alone is
                            // used if present, else neither.
                            if (number != null && !number.isEmpty()) {
                                messageBody = "You gave " + MyApplication.currencySymbol  + entryAmount + " to " + email + "(" +userPhone + ")" + messageBottom + "\n" + signature + "\n\n";
                            } else if (!email.isEmpty()) {
                                messageBody = "You gave " + MyApplication.currencySymbol  + entryAmount + " to " + email + messageBottom + "\n" + signature + "\n\n";
                            } else {
                                messageBody = "You gave " + MyApplication.currencySymbol  + entryAmount + messageBottom + "\n" + signature + "\n\n";
                            }
                        } else {
                            if (number != null && !number.isEmpty()) {
                                messageBody = "You got  " + MyApplication.currencySymbol  + entryAmount + " from " + email + "(" + userPhone + ")" + messageBottom + "\n" + signature + "\n\n";
                            } else if (!email.isEmpty()) {
                                messageBody = "You got  " + MyApplication.currencySymbol  + entryAmount + " from " + email + " " + messageBottom + "\n" + signature + "\n\n";
                            } else {
                                messageBody = "You got  " + MyApplication.currencySymbol  + entryAmount + " " + messageBottom + "\n" + signature + "\n\n";
                            }
                        }
                    } else {
                        if (finalBalance > 0) {
                            signature = "Aap total " + MyApplication.currencySymbol + amount + " denge.";
                        } else if (finalBalance < 0) {
                            signature = "Aapko total " + MyApplication.currencySymbol + amount + " mile ge.";
                        } else {
                            signature = "Balance " + MyApplication.currencySymbol + "0";
                        }
                        if (tColor.equals("green")) {
                            if (number != null && !number.isEmpty()) {
                                messageBody = "Aapne " + email + "(" + userPhone + ") ko" + MyApplication.currencySymbol + entryAmount  + " diye" + messageBottom + "\n" + signature + "\n\n";
                            } else if (!email.isEmpty()) {
                                messageBody = "Aapne " + email + " ko" + MyApplication.currencySymbol + entryAmount  + " diye" + messageBottom + "\n" + signature + "\n\n";
                            } else {
                                messageBody = "Aapne " + MyApplication.currencySymbol + entryAmount  + " diye" + messageBottom + "\n" + signature + "\n\n";
                            }
                        } else {
                            if (number != null && !number.isEmpty()) {
                                messageBody = "Aapko  " + email + "(" + userPhone + ")se" + MyApplication.currencySymbol + entryAmount  + " mile" + messageBottom + "\n" + signature + "\n\n";
                            } else if (!email.isEmpty()) {
                                messageBody = "Aapko  " + email + "se" + MyApplication.currencySymbol + entryAmount  + " mile" + messageBottom + "\n" + signature + "\n\n";
                            } else {
                                messageBody = "Aapko  " + MyApplication.currencySymbol + entryAmount  + " mile" + messageBottom + "\n" + signature + "\n\n";
                            }
                        }
                    }
                } catch (Exception e) {
                    messageBody = "";
                    e.printStackTrace();
                }
            }

            SendManualMessageBottomSheet sendManualMessageBottomSheet = new SendManualMessageBottomSheet(this, trxId, cId, messageTop, messageMiddle, messageBody, finalBalance, entryAmount, phone);
            sendManualMessageBottomSheet.show(getSupportFragmentManager(), "SendManualMessageBottomSheet");
            canGoBack = true;


        } catch (Exception ex) {
            canGoBack = true;
            finish();
        }
    }


    /**
     * Swaps the form for a done animation played once at double speed, then decides after a delay
     * whether to offer the message sheet or close.
     */
    private void showCorrectMark(double finalBalance, String entryAmount, String trxId) {
        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(6));
        animationView.playAnimation();
        animationView.setSpeed(2f);
        animationView.loop(false);

        // The survey check only applies to numbers starting with 92. All other users are marked
        // surveyDone so this branch never runs for them again.
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                boolean hasInternet = isOnline();
                if (hasInternet) {
                    // Flags the survey only when online and the stored next survey time has
                    // passed.
                    if (System.currentTimeMillis() > SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000l))
                        SharedPreferenceClass.setBooleanValue("showSurvey", true);
                }
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }

        // The 750 ms delay lets the done animation show before the sheet opens or the screen
        // closes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                canGoBack = true;
                // Edits always close. A new entry shows the sheet only when the customer has a
                // phone and a notify state containing "ledger" or "sms"; all other cases close.
                if (!tType.equals("edit")) {
                    if (phone != null && !phone.isEmpty()) {
                        String notifyState = MyApplication.DA.getNotifyState(cId);
                        if (notifyState != null && !notifyState.isEmpty()) {
                            if (notifyState.contains("ledger") || notifyState.contains("sms")) {

                                showBottomSheetDialogue(trxId, finalBalance, entryAmount);
                                // The notification is sent only when online, after the sheet has
                                // been shown.
                                if (isOnline()) {
                                    sendNotificationOnly(trxId, notifyState, finalBalance, entryAmount, phone);
                                }

                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }, 750);
    }


    /**
     * Not cancelable, so the dialog can only be left through the discard or stop button.
     */
    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton stopButton = recordingDialog.findViewById(R.id.StopButton);


        // timerHandler must already exist. The first post runs at once, so the timer shows 1
        // second straight away and then ticks every 1000 ms until the runnable is removed.
        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerRunnable);


        // Code 0 is attached to the discard button and 1 to the stop button.
        discardButton.setOnClickListener(new AddEditTransactionClickListener(this, 0));
        stopButton.setOnClickListener(new AddEditTransactionClickListener(this, 1));

        recordingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recordingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }

    private void showSavedImages() {
        showAttachments();
    }


    /**
     * Prepares synchronously from the recorded file. The progress bar's maximum is the duration in
     * milliseconds.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();

            player.setDataSource(audioFilePath);
            player.prepare();
            player.start();

            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);

            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioProgressBar.setMax(player.getDuration());
            // Polls every 100 ms and stops rescheduling itself once the player is gone or no
            // longer playing.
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
            player.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // MediaPlayer keeps one completion listener, so this replaces the one set above. It
            // also runs when prepare failed.
            player.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void startRecording() {
        try {
            File audioFile = File.createTempFile("DK_", ".wav", getCacheDir());
            audioFilePath = audioFile.getAbsolutePath();

            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start. Changing the order throws IllegalStateException.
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

    private void stopRecording() {
        try {
            if (recorder != null) {

                // If stop throws, release, the new-audio flag and the player layout are all
                // skipped.
                recorder.stop();
                recorder.release();
            }
            recorder = null;
            isNewAudio = true;

            playerLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null player means nothing has played yet; otherwise this flips between pause and resume
     * and swaps the icon.
     */
    private void togglePlayPause() {
        if (player == null) {
            startPlayback(); // Playback hasn't started yet
        } else if (player.isPlaying()) {
            // An animation failure is swallowed so playback still pauses.
            try {
                lottieAnimationView.cancelAnimation();
            }catch (Exception e){
                e.printStackTrace();
            }
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com); // Switch to play icon
        } else {
            try {
                lottieAnimationView.playAnimation();
            }catch (Exception e){
                e.printStackTrace();
            }
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com); // Switch to pause icon
        }
    }

    private void topText(double am){
        // Always uses US grouping, so 1234.5 shows as "1,234.5" whatever the device locale.
        String v = NumberFormat.getNumberInstance(Locale.US).format(am);
        String full = "";
        // from "0" builds the sentence from string resources; any other value uses the inline text
        // chosen by lan, with English as the fallback.
        if (from.equals("0")){
            if (tColor.equals("green")) {
                full = getString(R.string.youGot) + " " + MyApplication.currencySymbol + v + getString(R.string.Rs2) + " " + getString(R.string.from) + " " + name + getString(R.string.Ko1) + getString(R.string.toName1);
            } else {
                full = getString(R.string.youGave) + " " + MyApplication.currencySymbol + v + getString(R.string.Rs2) + " " + getString(R.string.to) + " " + name + getString(R.string.Ko) + getString(R.string.toName);
            }
        }else {
            if (tColor.equals("green")) {
                if (lan.equals("ur")) {
                    full = name + " سے " + MyApplication.currencySymbol + v + " کی خرید ";
                }else if (lan.equals("ps")) {
                    full = name + " سے " + MyApplication.currencySymbol + v + " کی خرید ";
                }else if (lan.equals("sd")) {
                    full = name + " سے " + MyApplication.currencySymbol + v + " کی خرید ";
                }else if (lan.equals("as")) {
                    full = name + " se " + MyApplication.currencySymbol + v + " ki purchase";
                }else {
                    full = "Purchase of " + MyApplication.currencySymbol + v + " from " + name;
                }
            } else {
                if (lan.equals("ur")) {
                    full = name + " کو " + MyApplication.currencySymbol + v + " کی پیمنٹ کریں ";
                }else if (lan.equals("ps")) {
                    full = name + " کو " + MyApplication.currencySymbol + v + " کی پیمنٹ کریں ";
                }else if (lan.equals("sd")) {
                    full = name + " کو " + MyApplication.currencySymbol + v + " کی پیمنٹ کریں ";
                }else if (lan.equals("as")) {
                    full = name + " ko " + MyApplication.currencySymbol + v + " ki payment karein";
                }else {
                    full = "Payment of " + MyApplication.currencySymbol + v + " to " + name;
                }
            }
        }
        txtView.setText(full);
        // Zero or negative amounts hide the details; INVISIBLE keeps their space so the layout
        // does not shift.
        if (am > 0){
            rlDetails.setVisibility(android.view.View.VISIBLE);
        }else {
            rlDetails.setVisibility(android.view.View.INVISIBLE);
        }
    }


    private void syncNewTransactions(String a, String sA, String temp_id, String notes, String bill, String fbID, String updatedAt){

        String mPhn = MyApplication.phone_without_plus;

        if (mPhn != null && !mPhn.isEmpty()) {

            // The flag is saved only after the server write succeeds, so a failed write is retried
            // on the next sync.
            boolean check = SharedPreferenceClass.getBooleanValue("transaction", false);
            if (!check) {
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).updateChildren(new HashMap<String, Object>(){{put("isTransaction", true);}}).addOnSuccessListener(unused -> {
                    SharedPreferenceClass.setBooleanValue("transaction", true);
                });
            }

            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus)
                    .child("Business");

            try {
                // Keeps only digits and dots, so "Rs 1,250.50" becomes "1250.50". A null amount
                // throws here and leaves both values unchanged.
                String va = a.replaceAll("[^0-9.]", "");
                a = va;
                String subama = sA.replaceAll("[^0-9.]", "");
                sA = subama;
            }catch (Exception e){
                e.printStackTrace();
            }

            // Edit writes to the node in the fbId field; a new transaction writes to the fbID
            // parameter.
            if (tType.equals("edit")){
                if (fbId!=null && !fbId.isEmpty()) {
                    HashMap<String, Object> updates = new HashMap<>();
                    updates.put("amount", a);
                    updates.put("subamount", sA);
                    updates.put("date", cDate);
                    // In updateChildren a null value removes that child, so an edit clears any
                    // image and deleted flags on the server.
                    updates.put("image", null);
                    updates.put("deleted", null);
                    // Edits keep the stored creation time; only updated_at takes the new value.
                    updates.put("created_at", created_at);
                    updates.put("updated_at", updatedAt);

                    // An empty note is sent as null so the key is removed rather than stored as
                    // "".
                    if (notes.isEmpty()) {
                        updates.put("notes", null);
                    } else {
                        updates.put("notes", notes);
                    }
                    if (bill.isEmpty()) {
                        updates.put("bill", null);
                    } else {
                        updates.put("bill", bill);
                    }

                    // The local row changes status only once the server confirms the write; on
                    // failure it stays pending.
                    ref.child(fbId).updateChildren(updates).addOnSuccessListener(unused -> {
                        try {
                            MyApplication.DA.changeStatusOfTransaction(temp_id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                }

            }else {
                HashMap<String, Object> updates = new HashMap<>();
                updates.put("amount", a);
                updates.put("subamount", sA);
                updates.put("date", cDate);

                // A new record uses the same timestamp for creation and update.
                updates.put("created_at", updatedAt);
                updates.put("updated_at", updatedAt);

                if (notes.isEmpty()) {
                    updates.put("notes", null);
                } else {
                    updates.put("notes", notes);
                }
                if (bill.isEmpty()) {
                    updates.put("bill", null);
                } else {
                    updates.put("bill", bill);
                }

                // 0.0 on either axis counts as no location, and then neither lat nor lng is sent.
                if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0){
                    updates.put("lat", MyApplication.latitude);
                    updates.put("lng", MyApplication.longitude);
                }
                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()){
                    updates.put("ip", MyApplication.ipAddress);
                }

                ref.child(fbID).updateChildren(updates).addOnSuccessListener(unused -> {
                    try {
                        MyApplication.DA.changeStatusOfTransaction(temp_id);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }

            // The client record is pushed again after every transaction so its balance fields
            // follow the new entry.
            Cursor cursor = MyApplication.DA.getClientAndBusinessData(cId);
            if (cursor != null && cursor.getCount() > 0) {

                String fb_id = ViewUtils.getCursorString(cursor, "fb_id");

                if (fb_id != null && !fb_id.isEmpty()) {
                    String nam = cursor.getString(cursor.getColumnIndexOrThrow("name"));

                    if (nam != null && !nam.isEmpty()) {

                        String ph = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        String am = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        String sAm = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                        String stat = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                        String notif = cursor.getString(cursor.getColumnIndexOrThrow("notification"));

                        String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String clientUpdatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                        int type = 0;
                        String sPath = null;
                        try {
                            sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A missing type column leaves type at 0.
                        try {
                            type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {
                        }
                        String countryCode = null;
                        try {
                            if (ph != null && !ph.isEmpty()) {
                                // A phone stored as "code-number" is split in two:
                                // "+92-3001234567" gives country code "92" and the number part
                                // goes through remove92.
                                String[] parts = ph.split("-");
                                if (parts.length == 2) {
                                    countryCode = parts[0].replaceAll("[^0-9]", "");
                                    ph = remove92(parts[1]);
                                } else {
                                    ph = formatPhone(ph);
                                }
                                // An empty number clears both fields so the server keys are
                                // removed instead of holding "".
                                if (ph.isEmpty()) {
                                    ph = null;
                                    countryCode = null;
                                }
                            } else {
                                ph = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String house = null, nearby = null, postcode = null, city = null, state = null;
                        String address = stat;
                        try {
                            // The status column holds the address as JSON; text containing
                            // "you'll" is taken as not an address and sent as null.
                            if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                                JSONObject jsonObject = new JSONObject(address);
                                // getString throws when any of the five keys is missing; address
                                // then keeps the raw status text and only the parts read so far
                                // are set.
                                house = jsonObject.getString("flat");
                                nearby = jsonObject.getString("landmark");
                                postcode = jsonObject.getString("pincode");
                                city = jsonObject.getString("city");
                                state = jsonObject.getString("state");
                                // Parts are joined with single spaces and trimmed only at the
                                // ends, so "12", "", "54000", "Lahore", "Punjab" gives "12  54000
                                // Lahore Punjab".
                                address = house + " " + nearby + " " + postcode + " " + city + " " + state;
                                address = address.trim();
                                if (house.isEmpty()) {
                                    house = null;
                                }
                                if (nearby.isEmpty()) {
                                    nearby = null;
                                }
                                if (postcode.isEmpty()) {
                                    postcode = null;
                                }
                                if (city.isEmpty()) {
                                    city = null;
                                }
                                if (state.isEmpty()) {
                                    state = null;
                                }
                                if (address.isEmpty()) {
                                    address = null;
                                }
                            } else {
                                address = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users")
                                .child(MyApplication.phone_without_plus)
                                .child("Business");

                        HashMap<String, Object> updates = new HashMap<>();
                        updates.put("name", nam);
                        updates.put("phone", ph);
                        updates.put("amount", am);
                        updates.put("subamount", sAm);
                        updates.put("paydate", paydate);
                        updates.put("address", address);
                        updates.put("notification", notif);
                        updates.put("updated_at", clientUpdatedAt);
                        updates.put("created_at", createdAt);
                        updates.put("type", type);
                        updates.put("country_code", countryCode);
                        updates.put("sPath", sPath);

                        updates.put("house", house);
                        updates.put("nearby", nearby);
                        updates.put("postcode", postcode);
                        updates.put("city", city);
                        updates.put("province", state);

                        // The client is marked synced locally only after the server accepts the
                        // update.
                        reference.child(fb_id).updateChildren(updates).addOnSuccessListener(unused -> {
                            try {
                                MyApplication.DA.changeStatusOfClient(cId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * A failed dismiss does not stop the payment screen from opening; the type extra is always
     * "airtime".
     */
    public void closeBankSheet(String bankLogo, String bankName, String bankCode, String digits, int subscriptionId, String subText, double subPrice) {
        try {
            banksBottom.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, PayFastTrans.class);
        intent.putExtra("banklogo", bankLogo);
        intent.putExtra("bankname", bankName);
        intent.putExtra("bankCode", bankCode);
        intent.putExtra("digits", digits);
        intent.putExtra("type", "airtime");
        intent.putExtra("subscriptionId", subscriptionId);
        intent.putExtra("subText", subText);
        intent.putExtra("subPrice", subPrice);
        startActivity(intent);
    }

    public void downloadImage(int position, ImageModel imageModel) {
        if (isOnline()) {
            String storagePath = imageModel.getStorage_path();
            String imageId = imageModel.getId();

            // Position of the same image in imageList, -1 if it isn't there
            int listIndex = -1;
            // Only the first entry with a matching non-null id is tracked; an image with a null id
            // is never mirrored into imageList.
            for (int j = 0; j < imageList.size(); j++) {
                String id = imageList.get(j).getId();
                if (id != null && id.equals(imageId)) {
                    listIndex = j;
                    break;
                }
            }

            if (storagePath != null && !storagePath.isEmpty()) {
                // Marked as downloading before the async load starts so the adapter can show
                // progress at once; both lists hold the same model object.
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                attachmentList.set(position, imageModel);
                attachmentAdapter.notifyItemChanged(position);
                if (listIndex > -1) {
                    imageList.set(listIndex, imageModel);
                }
                // The anonymous target can only capture an effectively final local, so the loop
                // result is copied here.
                int finalIndex = listIndex;
                Glide.with(this).asBitmap().load(storagePath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageModel.setBitmap(resource);
                        imageModel.setDownloading(false);
                        imageModel.setDownloaded(true);
                        attachmentList.set(position, imageModel);
                        attachmentAdapter.notifyItemChanged(position);
                        if (finalIndex > -1) {
                            imageList.set(finalIndex, imageModel);
                        }
                        // File name is the last segment of the encoded storage path, without extension
                        String[] parts = storagePath.split(".jpg")[0].split("2F");
                        String fileName = parts[parts.length - 1];
                        try {
                            String localPath = gallery_path(resource, fileName);
                            // The local path is stored only when gallery_path succeeds; on
                            // IOException the bitmap is still shown but the database row keeps its
                            // old path.
                            MyApplication.DA.updateTransactionImagesLocalPath(imageId, localPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
            // Online callers always return here, so an image with no storage path does nothing and
            // shows no message.
            return;
        }
        Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
    }

    public void downloadPdf(int position, ImageModel pdf) {

        File destinationDirectory;
        // From Android R, files go under the public Documents folder; older versions use the
        // storage root.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            destinationDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            destinationDirectory = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if(!destinationDirectory.exists())
            destinationDirectory.mkdirs();

        String pdfUrl = pdf.getStorage_path();
        // The folder is created even when there is no storage path; with no path there is nothing
        // to download.
        if (pdfUrl == null || pdfUrl.isEmpty()) {
            return;
        }
        String pdfId = pdf.getId();

        // Finds the same attachment in imageList by id; stays -1 if it is absent, and then only
        // attachmentList is updated.
        int index = -1;
        for (int i=0; i<imageList.size(); i++){
            String id = imageList.get(i).getId();
            if (id != null && id.equals(pdfId)) {
                index = i;
                break;
            }
        }

        // The storage URL encodes slashes as "%2F"; the last segment is the file name
        String[] urlParts = pdfUrl.split(".pdf")[0].split("2F");
        // Example: ".../o/docs%2Finvoice%201.pdf?alt=media" is cut to ".../o/docs%2Finvoice%201",
        // the part after the last "2F" is "invoice%201", and the file name becomes "invoice
        // 1.pdf".
        String fileName = urlParts[urlParts.length-1].replace("%20", " ") + ".pdf";
        File outputFile = new File(destinationDirectory, fileName);
        // A file with this name already on disk is reused and no network download starts.
        if(outputFile.exists()){
            Uri fileUri = Uri.fromFile(outputFile);
            String filePath = BusinessUtils.setModelPdfDetails(fileUri, pdf, fileUri, fileName, false);

            pdf.setDownloaded(true);
            attachmentList.set(position, pdf);
            attachmentAdapter.notifyItemChanged(position);

            if(index>-1){
                imageList.set(index, pdf);
            }
            try {
                MyApplication.DA.updateTransactionImagesLocalPath(pdfId, filePath);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

        // The item shows as downloading before the asynchronous request starts, so the adapter can
        // reflect progress at once.
        pdf.setDownloading(true);
        pdf.setDownloaded(false);
        attachmentList.set(position, pdf);
        attachmentAdapter.notifyItemChanged(position);

        if(index>-1){
            imageList.set(index, pdf);
        }

        StorageReference url = FirebaseStorage.getInstance().getReferenceFromUrl(pdfUrl);
        // The listeners below need an effectively final copy of index.
        int finalIndex = index;
        url.getFile(outputFile).addOnSuccessListener(taskSnapshot -> {
            Uri fileUri = Uri.fromFile(outputFile);
            String filePath = BusinessUtils.setModelPdfDetails(fileUri, pdf, fileUri, fileName, false);

            pdf.setDownloaded(true);
            attachmentList.set(position, pdf);
            attachmentAdapter.notifyItemChanged(position);

            if(finalIndex>-1){
                imageList.set(finalIndex, pdf);
            }
            try {
                MyApplication.DA.updateTransactionImagesLocalPath(pdfId, filePath);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }).addOnFailureListener(exception -> {
            // On failure both flags are cleared, so the item shows as not downloaded and can be
            // downloaded again.
            pdf.setDownloading(false);
            pdf.setDownloaded(false);
            attachmentList.set(position, pdf);
            attachmentAdapter.notifyItemChanged(position);

            if(finalIndex>-1){
                imageList.set(finalIndex, pdf);
            }
        });
    }

    public void mediaDeleteDialog(int position, ImageModel mediaModel) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(v -> {
            // Removes the entry from the shown attachment list and from imageList; stored records
            // are not touched here.
            attachmentList.remove(position);
            attachmentAdapter.notifyItemRemoved(position);
            imageList.remove(mediaModel);
            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> dialog.dismiss());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Minimize = false;
                String path = MyApplication.cameraPhotoPath;
                // With no saved camera path, the error flag is set and CameraX is opened with
                // request code 2, whose result arrives in the last branch.
                if (path == null || path.isEmpty()) {
                    SharedPreferenceClass.setBooleanValue("cameraError", true);
                    Intent intent = new Intent(this, CameraX.class);
                    startActivityForResult(intent, 2);
                }
                else getBitmapFromUri(Uri.fromFile(new File(MyApplication.cameraPhotoPath)));

                // Every branch restores the date and history text from the static fields, which
                // outlive this activity instance.
                showSavedImages();
                // The new image counts as an unsaved change.
                saved = false;
                cDate = selected_date;
                txtDate.setText(formatted_date);

                tv_history.setText(history_string);
                calculate_history();
            }
        }
        else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Minimize = false;
                getBitmapFromUri(data.getData());

                showSavedImages();
                saved = false;
                cDate = selected_date;
                txtDate.setText(formatted_date);

                tv_history.setText(history_string);
                calculate_history();
            }
        }
        else if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            String path = data.getStringExtra("keyName");
            Uri uri = Uri.parse(path);
            Minimize = false;

            getBitmapFromUri(uri);

            showSavedImages();
            saved = false;
            cDate = selected_date;
            txtDate.setText(formatted_date);

            tv_history.setText(history_string);
            calculate_history();
        }
    }

    @Override
    public void onBackPressed() {
        // While canGoBack is false, the back press is ignored.
        if (canGoBack) {
            // An open full-screen image is closed first, and the form is shown again.
            if (FullImage.getVisibility() == View.VISIBLE) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);
            } else if (tType.equals("edit")) {
                exitDialog();
            } else {
                // Leaving the screen resets the selected total to -1 and frees the held bitmap
                // before finishing.
                MyApplication.totalSelectedAmount = -1;
                if (bitmap != null) {
                    bitmap.recycle();
                    MyApplication.cameraPhotoPath = null;
                }
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        tColor = intent.getStringExtra("color");
        // The theme has to be set before setContentView to take effect. A missing color throws
        // here and is caught, so no theme is set; the screen is then closed by the color check
        // below.
        try {
            if (tColor.equals("green")) {
                setTheme(R.style.TransThemeGreen);
            } else {
                setTheme(R.style.TransThemeRed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        lan = loadLanguage();

        setContentView(R.layout.calculator);

        rl_amount=findViewById(R.id.rl_amount);

        rl_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear_calculator.setVisibility(View.VISIBLE);
            }
        });

        MyApplication.DA = DatabaseAssist.getInstance(this);

        list = new ArrayList<>();
        lottieAnimationView = findViewById(R.id.lottieAnimationView);

        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");

        cId = intent.getStringExtra("cId");
        tId = intent.getStringExtra("tId");
        from = intent.getStringExtra("from");
        tType = intent.getStringExtra("type");

        lrMissing = findViewById(R.id.lrMissing);
        lrMissing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        attachbills=findViewById(R.id.rlImages);
        tvAddMissingItems = findViewById(R.id.tvAddMissingItems);
        linearUnmatchedItemsDetails = findViewById(R.id.linearUnmatchedItemsDetails);


        // This schema check runs only until it succeeds once. The flag stores the result of
        // checkAndAlterTables, so a false result makes it run again on the next launch.
        if (!SharedPreferenceClass.getBooleanValue("colStatus20June2025E", false)) {
            boolean newCol = MyApplication.DA.checkAndAlterTables();
            SharedPreferenceClass.setBooleanValue("colStatus20June2025E", newCol);
        }
        tvAddMissingItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        rlTops = findViewById(R.id.rlTops);
        entryCount = intent.getIntExtra("entryCount", 0);
        // A type and a color are both required. Without either one, the screen closes before any
        // more views are bound.
        if (tType == null || tType.isEmpty()) {
            finish();
            return;
        }
        if (tColor == null || tColor.isEmpty()) {
            finish();
            return;
        }


        SharedPreferenceClass.getInstance(getApplicationContext());
        // When the stored phone contains "+", the first character is dropped, taking it to be the
        // leading "+". For example, "+15550100" becomes "15550100".
        if (SharedPreferenceClass.getValue("phone", "").contains("+")) {
            String ph = SharedPreferenceClass.getValue("phone", "");
            MyApplication.phone_without_plus = ph.substring(1);
        } else {
            MyApplication.phone_without_plus = SharedPreferenceClass.getValue("phone", "");
        }

        // The shared selection list is emptied so that items chosen for an earlier entry do not
        // carry over into this one.
        if (MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        } else {
            MyApplication.selectedItems = new ArrayList<>();
        }

        listt = new ArrayList<>();
        try {
            listt = countryCodeList();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        btnPaid = findViewById(R.id.btnPaid);
        btnUnPaid = findViewById(R.id.btnUnPaid);
        rlClient = findViewById(R.id.rlClient);
        tvParty = findViewById(R.id.tvParty);
        ivClear = findViewById(R.id.ivClear);
        ivC = findViewById(R.id.ivC);
        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        clientsList = new ArrayList<>();

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvParty.setHint(R.string.selectParty);
                tvParty.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                partyId = null;
                partyFbId = null;
                // partyRemoved is set only when the entry being edited already had a party, so
                // clearing a party on a new entry does not mark a removal.
                if (prePartyId != null && !prePartyId.isEmpty()) {
                    partyRemoved = true;
                }
                unPaid = false;
                btnUnPaid.setBackground(null);
                paid = false;
                btnPaid.setBackground(null);
                rlClient.setVisibility(View.INVISIBLE);
            }
        });

        rlClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();
                partyDialog();
            }
        });

        // Paid and a party are mutually exclusive. Toggling paid always clears the unpaid state
        // and any chosen party, and hides the party row.
        btnPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paid) {
                    paid = false;
                    btnPaid.setBackground(null);
                } else {
                    paid = true;
                    Drawable drawable = getDrawable(R.drawable.bg_red_left_12dp);
                    btnPaid.setBackground(drawable);
                }
                unPaid = false;
                btnUnPaid.setBackground(null);

                tvParty.setHint(R.string.selectParty);
                tvParty.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                partyId = null;
                partyFbId = null;
                if (prePartyId != null && !prePartyId.isEmpty()) {
                    partyRemoved = true;
                }
                rlClient.setVisibility(View.GONE);
            }
        });


        // Unpaid needs a party, so it opens the party dialog. The current date and history are
        // stored first.
        btnUnPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();
                partyDialog();
            }
        });


        // A null or non-numeric cId makes parseInt throw. The exception is caught and the party
        // list stays empty.
        try {
            clientsList = MyApplication.DA.getAllPartiesAndBanks(this, MyApplication.business_id, Integer.parseInt(cId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        body = findViewById(R.id.linearBody);
        btnDate = findViewById(R.id.btnDate);
        txtDate = findViewById(R.id.txtdate);
        edAmount = findViewById(R.id.edtAmount);
        btnPicture = findViewById(R.id.picture);
        animationView = findViewById(R.id.animation_view2);
        txtphotos = findViewById(R.id.txtphotos);
        linear_calculator = findViewById(R.id.linear_calculator);
        rl_amount = findViewById(R.id.rl_amount);
        rl_history = findViewById(R.id.rl_history);
        tv_history = findViewById(R.id.tv_history);
        tv_result = findViewById(R.id.tv_result);
        tvInvalid = findViewById(R.id.tvInvalid);
        tv_rs = findViewById(R.id.tv_rs);
        btnBack = findViewById(R.id.back);
        etNote = findViewById(R.id.edtDetail);
        micButton = findViewById(R.id.button);
        btnSave = findViewById(R.id.btnsave);
        btntime = findViewById(R.id.btnTime);
        txtView = findViewById(R.id.txtHead);
        rvTop = findViewById(R.id.title);
        FullImageView = findViewById(R.id.fullImage);
        btClear = findViewById(R.id.clear);
        FullImage = findViewById(R.id.fullRv);
        ImageButton fullDown = findViewById(R.id.fullButton);
        rvDone = findViewById(R.id.done);
        linearDate = findViewById(R.id.linearDate);
        linearImages = findViewById(R.id.linearImages);
        ivDate = findViewById(R.id.ivDate);
        ivTime = findViewById(R.id.ivTime);
        tvAddBill = findViewById(R.id.tvAddBill);
        edtBill = findViewById(R.id.edtBill);
        rlDetails = findViewById(R.id.rlDetails);
        linearItems = findViewById(R.id.linearItems);
        linearTime = findViewById(R.id.linearTime);
        txtTime = findViewById(R.id.txtTime);
        txtAddItems = findViewById(R.id.txtAddItems);
        ivArrow = findViewById(R.id.ivArrow);
        ivArro = findViewById(R.id.ivArro);
        checkbox = findViewById(R.id.checkbox);
        rlAddItem = findViewById(R.id.rlAddItem);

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
        recyclerViewUnMatched = findViewById(R.id.recyclerViewUnMatched);
        recyclerViewUnMatched.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        btn_Reminder = findViewById(R.id.btn_Reminder);

        tvAddItems = findViewById(R.id.tvAddItems);
        tvItemsName = findViewById(R.id.tvItemsName);

        btn_AllClear = findViewById(R.id.btn_AllClear);
        rl_memory = findViewById(R.id.rl_memory);
        array = findViewById(R.id.tv_memory);
        buttql = findViewById(R.id.buttql);


        list = new ArrayList<>();
        minuslist = new ArrayList<>();
        AllDatalist = new ArrayList<>();
        Bminus = findViewById(R.id.Bminus);
        BRemain = findViewById(R.id.Bplus);
        array.setMovementMethod(new ScrollingMovementMethod());

        // The numbers are action codes that AddEditTransactionClickListener switches on: 2 audio,
        // 3 delete, 4 play or pause, 5 audio download, 6 the remainder button.
        rlAudio.setOnClickListener(new AddEditTransactionClickListener(this, 2));
        ivDelete.setOnClickListener(new AddEditTransactionClickListener(this, 3));
        playPauseButton.setOnClickListener(new AddEditTransactionClickListener(this, 4));
        ivAudioDownload.setOnClickListener(new AddEditTransactionClickListener(this, 5));
        BRemain.setOnClickListener(new AddEditTransactionClickListener(this, 6));
        Bminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                negative();
            }
        });

        buttql.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
        // Resets every part of the calculator: the lists, the running totals, the shown texts and
        // the memory row. It also enables Save again at full opacity (255), since an invalid
        // result may have dimmed it.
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

        Date date = new Date();
        // Locale.US keeps the digits and month names in a fixed form for storage and later
        // parsing, whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        this.date = format.format(date);
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss", Locale.US);
        time = format1.format(date);

        // The current seconds are kept so that a time chosen later, which only has hours and
        // minutes, still has a full "HH:mm:ss" value.
        SimpleDateFormat ss = new SimpleDateFormat("ss", Locale.US);
        seconds = ss.format(date);

        cDate = current_date_time();
        String nowDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", this.date);
        txtDate.setText(nowDate);
        String nowTime = dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time);
        txtTime.setText(nowTime);

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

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
                // A result ends listening, so the mic icon goes back to the color of the entry
                // type. The best match is appended to the note with a trailing space, so that
                // later results do not run into it.
                if (tColor.equals("green")) {
                    micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                } else {
                    micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                }

                ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                etNote.append(matches.get(0) + " ");

                speechRecognizer.stopListening();
                etNote.setHint(getString(R.string.enter_details));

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
            public void onClick(View v) {
                // Without the audio permission, the current state is stored and permission is
                // requested. Otherwise micOff toggles between starting and stopping recognition on
                // each tap.
                if (ContextCompat.checkSelfPermission(AddEditTransactionActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();
                    checkPermission();
                } else {
                    if (micOff) {
                        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                        micOff = false;

                        micButton.setImageResource(R.drawable.ic_baseline_mic_blue_24);
                        speechRecognizer.startListening(speechIntent);
                    } else {
                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }

                        speechRecognizer.stopListening();
                        micOff = true;
                    }
                }
            }
        });

        linearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The picker opens at the time already held in cDate when it parses. Otherwise, or
                // when cDate is empty, it opens at the current time. The last constructor
                // argument, false, shows a 12-hour clock.
                if (cDate != null && !cDate.isEmpty()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date expenceDate = null;
                    try {
                        expenceDate = sdf.parse(cDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (expenceDate != null) {
                        calendar.setTime(expenceDate);
                    }
                }
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(AddEditTransactionActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String hourWithStroke, minutesWithStroke;
                        if (selectedHour < 10) {
                            hourWithStroke = "0" + selectedHour;
                        } else {
                            hourWithStroke = String.valueOf(selectedHour);
                        }
                        if (selectedMinute < 10) {
                            minutesWithStroke = "0" + selectedMinute;
                        } else {
                            minutesWithStroke = String.valueOf(selectedMinute);
                        }
                        // The picked hour and minute are zero-padded and keep the seconds captured
                        // when the screen opened. For example, 9:05 picked at second 37 gives
                        // "09:05:37". The time is then joined onto the stored date part to rebuild
                        // cDate as "yyyy-MM-dd HH:mm:ss".
                        time = hourWithStroke + ":" + minutesWithStroke + ":" + seconds;
                        cDate = AddEditTransactionActivity.this.date.trim() + " " + time.trim();

                        String nowTime = dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time);
                        txtTime.setText(nowTime);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });


        rlAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddEditTransactionActivity.this, SelectItemsActivity.class);
                // The item picker gets "out" for red entries and "in" for all others, plus the raw
                // transaction type as the mode.
                if (tColor.equals("red")) {
                    intent.putExtra("tType", "out");
                } else {
                    intent.putExtra("tType", "in");
                }
                intent.putExtra("tMode", tType);
                startActivity(intent);
            }
        });

        linearItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddEditTransactionActivity.this, SelectItemsActivity.class);
                if (tColor.equals("red")) {
                    intent.putExtra("tType", "out");
                } else {
                    intent.putExtra("tType", "in");
                }
                intent.putExtra("tMode", tType);
                startActivity(intent);
            }
        });


        // The amount field takes focus, but the system keyboard is hidden and blocked on it,
        // because amounts are typed on the built-in calculator pad.
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputManager);
            inputManager.hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        edAmount.requestFocus();
        edAmount.setShowSoftInputOnFocus(false);
        tvAddBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtBill.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm);
                    imm.showSoftInput(edtBill, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The 275 ms delay shows the calculator only after the keyboard has had time
                    // to close, so the two do not overlap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linear_calculator.setVisibility(View.VISIBLE);
                        }
                    }, 275);
                }
            }
        });
        // Focusing the note or the bill field hides the calculator so the system keyboard can be
        // used there.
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

        topText(0);

        linearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // In edit mode the user is asked before leaving. Otherwise the shared bitmap is
                // recycled and the camera path is cleared before finishing.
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
        fullDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved flag stops a double tap from saving twice. Every early return sets it
                // back to false, so the user can correct the amount and try again. It is also
                // cleared before the credit-limit dialog, so that dialog's own path decides
                // whether a save happens.
                if (!saved) {
                    saved = true;

                    String amt = tv_result.getText().toString().trim();
                    // Everything except digits and dots is stripped from the displayed result, so
                    // "Rs 1,250.50" becomes "1250.50". An empty result means no amount was
                    // entered.
                    amt = amt.replaceAll("[^0-9.]", "");
                    if (amt.isEmpty()) {
                        Toast.makeText(AddEditTransactionActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                        return;
                    }
                    double mAmount = Double.parseDouble(amt);
                    if (mAmount <= 0) {
                        Toast.makeText(AddEditTransactionActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                        return;
                    }

                    // The credit limit applies only to red entries, and only when a positive limit
                    // is set. For example, with a balance of 9000, an entry of 1500 and a limit of
                    // 10000, the total of 10500 is over the limit, so the user must confirm before
                    // saving.
                    if (tColor.equals("red") && credit_limit > 0) {
                        if ((current_balance + mAmount) > credit_limit) {
                            saved = false;
                            confirmationDialog(amt);
                        } else {
                            save(amt);
                        }
                    } else {
                        save(amt);
                    }
                }
            }
        });
        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();
                // The camera and storage permissions are requested together under request code 1.
                // Minimize is set to false on both paths, before leaving the screen.
                if (!hasPermissions(AddEditTransactionActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(AddEditTransactionActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(AddEditTransactionActivity.this);
                }
            }
        });

        attachbills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();
                if (!hasPermissions(AddEditTransactionActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(AddEditTransactionActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(AddEditTransactionActivity.this);
                }
            }
        });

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

        changeColor();
        calculator();
        saved = false;
        // If the transaction count or the SMS setting cannot be read, they fall back to -1 and
        // true.
        try {
            trxCount = MyApplication.DA.getCountOfTransactions();
        } catch (Exception e) {
            trxCount = -1;
        }
        try {
            DoNotShowSMS = MyApplication.DA.getManualSmsClient(cId);
        } catch (Exception e) {
            DoNotShowSMS = true;
        }

        // Both launchers are registered during onCreate, because AndroidX only accepts result
        // registrations before the activity is started. The media picker is capped at 3 items.
        // Callback code 0 handles picked media and code 1 handles the document picker.
        pickMultipleMedia =
                registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3),
                        new AddEditTransactionResultListener(this, 0));
        pdfPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new AddEditTransactionResultListener(this, 1)
        );
        // Server time is fetched whenever the device is online. Location is fetched only if either
        // coordinate is still 0, and the public IP only if it is not yet known.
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


        // Prefill from invoice or voice-note extraction. Any extra whose value is "none", in any
        // case, is treated as absent.
        if (intent.hasExtra("fromAi")) {
            String fromAi = intent.getStringExtra("fromAi");
            if (fromAi != null) {
                if (fromAi.equals("true")) {
                    // The calculator is hidden and the amount field loses focus, because the
                    // values arrive already filled in.
                    linear_calculator.setVisibility(View.GONE);
                    edAmount.clearFocus();
                    try {
                        invId = intent.getStringExtra("serverId");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String invoiceAmount = intent.getStringExtra("TotalPrice");
                    String invoiceDate = intent.getStringExtra("InvoiceDate");
                    try {
                        customerName = intent.getStringExtra("customerName");
                        intent.getStringExtra("merchantName");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    itemsList = intent.getParcelableArrayListExtra("itemsList");


                    // The amount is written to the field, the history and the result. The header
                    // total uses the parsed value, or 0 when the text is not a number.
                    if (invoiceAmount != null && !invoiceAmount.toLowerCase().equals("none")) {
                        edAmount.append(invoiceAmount);
                        tv_history.append(invoiceAmount);
                        tv_result.append(invoiceAmount);
                        try {
                            Double amount = Double.parseDouble(invoiceAmount);
                            topText(amount);
                        } catch (NumberFormatException e) {
                            topText(0);
                            e.printStackTrace();
                        }
                    }

                    if (intent.hasExtra("billNo")) {
                        String billNo = intent.getStringExtra("billNo"); //bill or invoice number.
                        if (billNo != null && !(billNo.equalsIgnoreCase("none"))) {
                            edtBill.setText(billNo);
                        }
                    }

                    if (invoiceDate != null && !invoiceDate.toLowerCase().equals("none")) {
                        try {
                            String inDate = invoiceDate;
                            if (invoiceDate.contains(" ")) {
                                inDate = invoiceDate.replace(" ", "");
                            }

                            // Spaces are removed and the day-first date is converted to
                            // "yyyy-MM-dd" and joined with the current time, so cDate keeps the
                            // "yyyy-MM-dd HH:mm:ss" form.
                            this.date = dateFormat_month_eng("dd-MM-yyyy", "yyyy-MM-dd", inDate);
                            cDate = this.date + " " + time;

                            String nowDate1 = dateFormat_month_eng("dd-MM-yyyy", "dd MMM, yyyy", inDate);
                            txtDate.setText(nowDate1);
                            formatted_date = txtDate.getText().toString().trim();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // The note starts with a marker that shows where the entry came from. The
                    // marker switches to the voice-note version only when "fromAudio" is "true",
                    // in any case.
                    String newNote = "*Entry Made From Invoice*\n";
                    if (intent.hasExtra("fromAudio")) {
                        if (intent.getStringExtra("fromAudio").equalsIgnoreCase("true")) {
                            newNote = "*Entry Made From Voice Note*\n";
                            isFromVoiceNote = true;
                        } else {
                            isFromVoiceNote = false;

                        }
                    } else {
                        isFromVoiceNote = false;
                    }


                    // Zero-priced items are dropped from the list and left out of the note. When
                    // an item is removed, the index steps back by one so the item that slid into
                    // its place is still checked. An item with a price but zero quantity stays,
                    // and its stored quantity is set to 1. Its note line is built before that
                    // change, so the note still shows the zero, for example "Sugar 120.0 *0 =0.0".
                    if (itemsList.size() > 0) {
                        newNote += "Items:";
                        if (itemsList.size() > 0) {
                            for (int i = 0; i < itemsList.size(); i++) {
                                String str = itemsList.get(i).item_name;
                                String price = String.valueOf(itemsList.get(i).item_price);
                                String qty = String.valueOf(itemsList.get(i).total_item_price == 0 && false ? 0 : itemsList.get(i).item_quantity);
                                String total = String.valueOf(itemsList.get(i).total_item_price);
                                String kg = str + " " + price + " *" + qty + " =" + total;
                                // Both spellings of zero are checked because String.valueOf gives
                                // "0" for an integer field and "0.0" for a double.
                                if (price.equals("0") || price.equals("0.0")) {
                                    itemsList.remove(i);
                                    // the next item has moved into this index
                                    i--;
                                } else if (qty.equals("0") || qty.equals("0.0")) {
                                    itemsList.get(i).item_quantity = 1;
                                    newNote += "\n" + kg;
                                } else {
                                    newNote += "\n" + kg;
                                }

                            }
                        }

                    }


                    if (invoiceAmount != null && !invoiceAmount.equalsIgnoreCase("none")) {
                        newNote += ("\n" + "Total Amount " + invoiceAmount);
                    }
                    etNote.setText(newNote);

                    String filePath = null;
                    if (intent.hasExtra("attachmentUrl")) {
                        intent.getStringExtra("attachmentUrl");
                    }
                    // For a voice note this path is the recorded audio and shows the player.
                    // Otherwise it is an image file, which is loaded and shown in the attachment
                    // slots.
                    if (intent.hasExtra("attachmentDoc")) {
                        filePath = getIntent().getStringExtra("attachmentDoc");

                        if (isFromVoiceNote) {
                            isNewAudio = true;
                            audioFilePath = filePath;
                            playerLayout.setVisibility(View.VISIBLE);

                        } else {
                            getBitmapFromUri(Uri.fromFile(new File(filePath)));
                            saved = false;
                            showSavedImages();
                        }

                    }


                    // Runs 100 ms later, after the screen is laid out. A bottom sheet is offered
                    // only when an extracted customer name exists, differs from the chosen party's
                    // name ignoring case, and the entry did not come from a voice note. Code 2
                    // closes the screen, and every code dismisses the sheet.
                    if (itemsList.size() > 0) {
                        try {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fetchInventoryInfo();

                                    if (!customerName.equalsIgnoreCase("none") && !name.equalsIgnoreCase(customerName) && !isFromVoiceNote) {
                                        correctCustomerBottomSheet = new CorrectCustomerBottomSheet(AddEditTransactionActivity.this, customerName, name, code -> {
                                            if (code == 2) {
                                                finish();
                                            }
                                            correctCustomerBottomSheet.dismiss();
                                        });
                                        correctCustomerBottomSheet.show(getSupportFragmentManager(), "correctCustomerBottomSheet");
                                    }
                                }
                            }, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

            }

        }
    }


    /**
     * Releases the bitmap, recognizer, player and recorder held for this screen. The bitmap field
     * is static, so it is recycled here even though it is shared by all instances.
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

        // The recognizer is only created after the record-audio permission is granted, so it can
        // still be null here; any failure is caught so the remaining releases still run.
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

        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);

        // Request code 1 asks for the camera and storage permissions in PERMISSIONS and opens the
        // photo dialog once all of them are granted.
        if (i == 1) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Cleared so the coming onResume does not show the lock screen for a hide caused
                // by the app itself.
                Minimize = false;
                photoDialog(this);
            }
        }

        // Request code 203 starts voice recording only when both audio and storage permissions are
        // granted.
        if (i == 203) { //voice record
            if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                startRecording();
            }
        }

        // Request code RecordAudioRequestCode sets up speech-to-text. Only the first grant result
        // is checked.
        if (i == RecordAudioRequestCode && iArr.length > 0) {
            if (iArr[0] == PackageManager.PERMISSION_GRANTED) {
                Minimize = false;
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                RecognitionListener listener = new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle params) {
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
                    public void onBufferReceived(byte[] buffer) {

                    }

                    @Override
                    public void onEndOfSpeech() {

                    }

                    @Override
                    public void onError(int error) {

                    }

                    @Override
                    public void onResults(Bundle results) {
                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }
                        // Only the top recognition match is used. It is appended with a trailing
                        // space so the next dictation does not run into it.
                        ArrayList<String> matches = results
                                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        String text = matches
                                .get(0);
                        etNote.append(text + " ");
                        speechRecognizer.stopListening();
                        etNote.setHint(getString(R.string.enter_details));
                        micOff = true;
                    }

                    @Override
                    public void onPartialResults(Bundle partialResults) {

                    }

                    @Override
                    public void onEvent(int eventType, Bundle params) {

                    }
                };
                speechRecognizer.setRecognitionListener(listener);
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        }

        // Runs for every request code, so the history view is redrawn after any permission prompt.
        tv_history.setText(history_string);
        calculate_history();
    }

    @Override
    public void onResume() {
        super.onResume();

        // goBacks is a one-shot flag. It is cleared before finishing so the next screen that reads
        // it is not closed too.
        if (MyApplication.goBacks) {
            MyApplication.goBacks = false;
            finish();
        } else {
            MyApplication.screen = "add_edit_trx";
            saved = false;
            // Lock is set by onTrimMemory when the app was hidden and a passcode or fingerprint
            // lock is on. If Minimize was cleared by one of this screen's own prompts, only that
            // one resume skips the lock screen, and Lock stays set.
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


            itemNames = "";
            // Only items not marked deleted are counted, e.g. 3 selected with 1 deleted gives "2"
            // plus the items string. With no live items the add-item row is shown instead of the
            // list.
            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                itemCount = 0;
                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                    if (!MyApplication.selectedItems.get(i).isDeleted()) {
                        itemCount = itemCount + 1;
                    }
                }
                if (itemCount > 0) {
                    if (itemCount > 1) {
                        tvItemsName.setText(itemCount + getString(R.string.items));
                    } else {
                        tvItemsName.setText(R.string.one_item);
                    }
                    if (adapter == null) {
                        adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    linearItems.setVisibility(VISIBLE);
                    rlAddItem.setVisibility(GONE);
                } else {
                    tvItemsName.setText("Items");
                    linearItems.setVisibility(GONE);
                    rlAddItem.setVisibility(VISIBLE);
                }
            } else {
                linearItems.setVisibility(GONE);
                rlAddItem.setVisibility(VISIBLE);
            }


            // A value of -1 means no new total is pending. Zero clears the amount fields.
            if (MyApplication.totalSelectedAmount > -1) {
                if (MyApplication.totalSelectedAmount > 0) {
                    // US symbols keep '.' as the decimal separator in every locale. "##.##" drops
                    // trailing zeros and keeps at most two decimals, e.g. 12.50 becomes "12.5",
                    // 100.0 becomes "100" and 3.456 becomes "3.46".
                    DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String amt = format.format(MyApplication.totalSelectedAmount);
                    tv_history.setText(amt);
                    edAmount.setText(amt);
                    edAmount.setSelection(amt.length()); //will set cursor at end
                } else {
                    tv_history.setText("");
                    edAmount.setText("");
                }

                // Reset so the same total is applied only once.
                MyApplication.totalSelectedAmount = -1;
                calculate_history();
            }
        }


        // Runs even when the activity is finishing. The adapter is rebuilt on every resume, and
        // any exception here is swallowed.
        try {
            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                adapter = new SelectedItemsAdapter(AddEditTransactionActivity.this, MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(VISIBLE);
                linearItems.setVisibility(VISIBLE);
                if (matchedItems.size() > 0) {
                    itemCount = matchedItems.size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN fires when all of the app's UI is hidden. It arms the lock check
        // for the next onResume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String pCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean AppLock = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pCodeEnabled.equals("true") || AppLock) {
                Lock = true;
            }
        }
    }

    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");

        // Launch the picker
        pdfPickerLauncher.launch(intent);
    }

    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /**
     * partySelected is true only when partyId is null or empty, and a new selection always clears
     * partyRemoved. Picking a party always resets the entry to unpaid and closes the party dialog.
     */
    public void partySelected(String name, String partyId, String partyFbId, String partyPhone, int option) {
        this.partyId = partyId;
        this.partyFbId = partyFbId;
        this.partyPhone = partyPhone;
        partyRemoved = false;
        if (partyId != null && !partyId.isEmpty()) {
            partySelected = false;
        } else {
            partySelected = true;
        }
        tvParty.setText(name);
        ivClear.setVisibility(VISIBLE);
        // Option 2 is a bank. It shows the bank icon and the party phone in place of the name.
        if (option == 2) {
            int res_id = getBankIcon(name);
            ivC.setImageResource(res_id);
            tvParty.setText(partyPhone);
        } else {
            if (tColor.equals("green")) {
                ivC.setImageResource(R.drawable.ic_person_green);
            } else {
                ivC.setImageResource(R.drawable.ic_person_red);
            }
        }
        unPaid = true;
        btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
        paid = false;
        btnPaid.setBackground(null);
        rlClient.setVisibility(VISIBLE);
        partyDialog.dismiss();
    }

    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        Dialog aDialog = curDialog;
        aDialog.setContentView(R.layout.dialog_currency_picker);
        EditText searchView = aDialog.findViewById(R.id.etSearch);
        RecyclerView countryList = curDialog.findViewById(R.id.recyclerView);
        countryList.setLayoutManager(new WrapContentLinearLayoutManager(this, 1, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
        countryList.setAdapter(adapter);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Filters the currency list again on every keystroke.
                adapter.getFilter().filter(cs);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /* Send Message Worker Code */
    public void sendNotification(String tId, String smsLedger, double balance, String amount, String number) {
        // A non-empty phone field replaces the number passed in. Either value is run through
        // formatPhone before use.
        if (phone != null && !phone.isEmpty()) {
            number = formatPhone(phone);
        } else {
            number = formatPhone(number);
        }
        String cName = SharedPreferenceClass.getValue("username", "");
        String cPhone = SharedPreferenceClass.getValue("phone", "");
        String dbNo = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // The stored business phone wins over the phone saved in preferences.
        if (dbNo != null && !dbNo.isEmpty()) {
            cPhone = formatPhone(dbNo);
        } else {
            cPhone = formatPhone(cPhone);
        }
        String cFbId = MyApplication.DA.getClientFbId(cId);
        // Green entries are sent with a leading minus, e.g. "500" becomes "-500".
        if (tColor.equals("green")) {
            amount = "-" + amount;
        }
        Data data = new Data.Builder()
                .putString("smsLedger", smsLedger)
                .putString("fbId", cFbId)
                .putString("tId", tId)
                .putString("from", this.from)
                .putString("number", number)
                .putString("cName", cName)
                .putString("cPhone", cPhone)
                .putString("amount", amount)
                .putDouble("balance", balance)
                .putString("details", etNote.getText().toString().trim())
                .putString("entryDate", cDate)
                .putString("currency", MyApplication.currencySymbol)
                .putString("bId", MyApplication.DA.getServerId("Business", MyApplication.business_id))
                .putString("cId", MyApplication.DA.getServerId("Clients", cId))
                .build();
        // The tag lets every queued message job be looked up or cancelled as one group.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SendMessageWorker.class).addTag("SendMessageWorkerTag").setInputData(data).build();
        WorkManager.getInstance().enqueue(work);
    }
    /* Send Message Worker Code */

    public void sendStatusToFB(String smsLedger) {
        sendClientToFirebase(MyApplication.DA);
    }

    public void showBankSheet(String bankName, int amountLimit, double recurringAmount) {
        // The sheet title is built from the bank name, e.g. "Buy X SMS".
        banksBottom = new BanksBottom(this, "sms", "Buy " + bankName + " SMS", amountLimit, recurringAmount);
        banksBottom.show(getSupportFragmentManager(), "BanksBottomSheet");
    }

    /**
     * The form body is hidden while the full-size image is on screen.
     */
    public void viewImage(final Bitmap bitmap) {
        FullImageView.setImageBitmap(bitmap);
        FullImage.setVisibility(VISIBLE);
        body.setVisibility(GONE);
    }

    // Entry points of AddEditTransactionClickListener, by the code each view is given (0 discard,
    // 1 stop, 2 audio, 3 delete, 4 play or pause, 5 audio download, 6 remainder).
    static void forwardRecordingClick(AddEditTransactionActivity a, View v) { a.onRecordingCancel(v); }
    static void onRecordingSecondClick(AddEditTransactionActivity a, View v) { a.onRecordingStop(v); }
    static void onFirstButtonClick(AddEditTransactionActivity a, View v) { a.onRecordClick(v); }
    static void onSecondButtonClick(AddEditTransactionActivity a, View v) { a.onClearClick(v); }
    static void onThirdButtonClick(AddEditTransactionActivity a, View v) { a.onPlayPauseClick(v); }
    static void onFourthButtonClick(AddEditTransactionActivity a, View v) { a.onDownloadClick(v); }
    static void onCreateViewClick(AddEditTransactionActivity a, View v) { a.onPositiveClick(v); }
    // Entry points of the result, dialog, success and failure listeners of this screen.
    static void onImagesLoaded(AddEditTransactionActivity a, List list) { a.onMediaPicked(list); }
    static void onActivityResultForward(AddEditTransactionActivity a, ActivityResult result) { a.onPdfPicked(result); }
    public static void onTransactionDialogClick(AddEditTransactionActivity a, Dialog d, View v) { a.audioDeleteDialogPositive(d, v); }
    static void confirmationDialogClick(Dialog d, View v) { confirmationDialogNegative(d, v); }
    static void confirmAudioDelete(Dialog d, View v) { audioDeleteDialogNegative(d, v); }
    static void confirmMediaDelete(Dialog d, View v) { mediaDeleteDialogNegative(d, v); }
    static void downloadAudioFailed(AddEditTransactionActivity a, Exception e) { a.onAudioDownloadFailed(e); }
    static void handleRemoveImageError(String id, Exception e) { onImageRemoveFailed(id, e); }
    static void onStorageImageRemoved(String id, Void unused) { onImageRemovedFromStorage(id, unused); }

    public static void onFileDownloaded(AddEditTransactionActivity a, File file, FileDownloadTask.TaskSnapshot snapshot) { a.onAudioDownloaded(file, snapshot); }
    public static void onPartySearchFocusChange(AddEditTransactionActivity a, ImageView iv, EditText et, View v, boolean hasFocus) { a.onPartyFocusChange(iv, et, v, hasFocus); }
    public static void onRemoveImageClick(AddEditTransactionActivity a, ImageModel model, int pos, Dialog d, View v) { a.mediaDeleteDialogPositive(model, pos, d, v); }
}
