package com.eldetec.digikhata.activity.expense;

import android.Manifest;
import android.animation.ValueAnimator;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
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
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;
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
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.CalcTextUtils;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.AnimationUpdateListener;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.cashRegister.ImageDialogClickListener;
import com.eldetec.digikhata.activity.cashRegister.ImageDownloadSuccessListener;
import com.eldetec.digikhata.activity.cashRegister.ImageUploadFailureListener;
import com.eldetec.digikhata.activity.collections.SortComparator;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.bottomSheets.AddCashCatBottomSheet;
import com.eldetec.digikhata.bottomSheets.CashCatBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.service.SendMessageWorker;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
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
import java.util.List;

/**
 * Screen for entering an expense. The amount is typed as a calculator expression in tvHistory;
 * calculate_history evaluates it into tvResult and enables or disables Save from the result.
 */
public class ExpenseTrxActivity extends ParentClass {
    public static final Integer RecordAudioRequestCode = 100;
    ArrayList<Double> AllDatalist;
    Button BRemain;
    Button Bminus;
    PhotoView FullImageView;
    TextView array;
    RelativeLayout attachbills;
    RelativeLayout body;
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
    public ArrayList<CommonModel> clientArrayList;

    double cashIn;
    double cashOut;
    /**
     * Holds the last value computed by the percent key.
     */
    double k;
    // creating list for storing calculation history
    /**
     * list holds the terms summed into the memory total. AllDatalist and minuslist hold, side by
     * side, the value and expression shown in the history.
     */
    ArrayList<Double> list;
    LottieAnimationView lottieAnimationView;
    ArrayList<String> minuslist;
    RelativeLayout done;
    RelativeLayout doneWithButton;
    RelativeLayout fullRv;
    LottieAnimationView animationView;
    LinearLayout top;

    /**
     * Created only once the audio permission result comes in, so it stays null until then.
     */
    private SpeechRecognizer speechRecognizer;
    RelativeLayout rlCat;
    RelativeLayout rlItems;
    private TextView tvCat;
    private TextView tvAddItems;
    private RecyclerView recyclerView;
    private ArrayList<CommonModel> customersList;
    TextView UserNameTv, txtTime;
    ImageView ivC, ivTime;
    private MediaRecorder recorder;
    /**
     * Static fields are shared by every instance of this activity and keep their values after it
     * finishes, until the process ends.
     *
     * tType "edit" selects the update path in save, and any other value creates a new entry.
     * tColor "green" makes the amount cash in; anything else, including the empty default, makes
     * it cash out. For an edit to proceed, eId must be a numeric string other than "0".
     */
    private static String tType = "";
    /**
     * These statics are shared by every instance. onCreate reassigns the intent-backed ones, but
     * the others keep the values of an earlier entry until they are set again.
     */
    private static String tColor = "";
    private TextView tvItemsName;
    private TextView tvTitle;
    private boolean saved = false;
    private RelativeLayout rlHistory;
    private int entryCount = 0;
    private TextView tvHistory;
    private TextView txtdate;
    private boolean canGoBack = true;
    private TextView tvInvalid;
    private static String bId = "";
    /**
     * Holds the path of the entry being edited. An edit with a null or empty fbId shows "Entry not
     * updated!" and writes nothing.
     */
    private static String fbId;
    private static String client_id = "";
    String coustmerID;
    private RelativeLayout rvDone;
    private TextView tvRs;
    String itemNames = "";
    String selected = "";
    /**
     * entryDate is always built as date + " " + time, so the time picker can parse it back with
     * "yyyy-MM-dd HH:mm:ss".
     */
    private static String entryDate = "";
    private TextView txtAddItems;
    private RelativeLayout rl_amount;
    private LinearLayout linearItems;
    RelativeLayout linearDate, linearTime;
    private LinearLayout linear_calculator;
    private EditText etAmount;
    private TextView tvResult;
    private LinearLayout linearImages;
    String catId = "";
    String catOfflineId = "";
    String catServerId = "";

    private ActivityResultLauncher<Intent> pdfPickerLauncher;

    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_ALL = 1;

    /**
     * PERMISSIONS asks for camera and storage together, while PERMISSION asks for storage alone.
     *
     * Both are requested together, and the photo dialog opens only when every entry here is
     * granted.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Storage permission is checked before downloading an attachment; it is requested with code
     * 200.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    RelativeLayout rldate, rltime;
    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * last_value holds the running total of the latest evaluation of the history text.
     */
    double sum = 0, sub = 0, last_value = 0, newvalue = 0, subValue = 0;

    boolean micOn = false, micOff = true;
    private ImageView micButton;

    /**
     * Indexes 0 to 2 match image views 1 to 3 and download buttons 1 to 3.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * These static fields outlive the activity instance. resetStatics runs 900 ms after a save.
     */
    private static Bitmap bitmap;
    private String lan = "";
    String details = "";

    private String audioId, audioStPath, audioFilePath;
    private boolean isNewAudio;

    /**
     * The loops in save declare their own i, which hides this field.
     */
    int i;

    private EditText edtBill, etDetails;
    /**
     * Static fields outlive this instance and keep their values until resetStatics runs.
     */
    private static String eId = "";
    private static String created_at;
    private static String client_fbId = "";

    private static String exId = "";

    /**
     * Static, so the value from the last opened screen stays until onCreate overwrites it. The
     * date is always rewritten with today's date in "yyyy-MM-dd".
     */
    private static String date = "";
    private static String time = "";
    private static String seconds = "";
    private static String formatted_date = "";
    private static String history_string = "";
    /**
     * When positive, an entry without a customer links to its own path, and an entry with a
     * customer gets a second, mirrored ledger row.
     */
    private int itemCount = 0;
    private RelativeLayout rlAudio, rlAudiDownload;
    private TextView timerTextView;
    private TextView tvCode;

    private RelativeLayout rlName, rlNumber;

    private ImageButton cancle, btnPicture;
    private Button btnSave;
    private TextView tvChooseCat, tvAddBill;

    private ArrayList<CommonModel> recyclerList;


	/**
	 * These fields are static, so every instance shares them and they keep their values after the
	 * activity closes. getCashEntry overwrites only the ones it reads.
	 *
     * This is treated as a cash register link whenever it contains "CashRegister". Such a link is
     * removed when the entry moves to a customer or the cash box is cleared, and reused when the
     * box is ticked again.
     */
    private static String previousCID = "";
    private static String name = "";
    /**
     * -1 is the value resetStatics restores.
     *
     * Only the value 0 logs the first-transaction event on a new entry; the default -1 never
     * matches.
     *
     * -1 means the transaction count could not be read.
     */
    private static int trxCount = -1;

    /**
     * Static, so this value is shared by every instance of the activity.
     */
    private static String m1, d1, selected_date = "";
    private ImageView ivDelete, ivAudioDownload;
    private static String cPhone = "";
    private boolean partySelected;
    private ProgressBar audioProgressBar, progressBar1, progressBar2, progressBar3;
    private AllUserCashAdapter cashAdapter;
    private ArrayList<CommonModel> suppliersList;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    private RecyclerView attachmentRecycler;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private boolean paid;

    private static int cType;
	//creating new user Dialog
    private PartySelectionAdapter partySelectionAdapter;
    private boolean isAddNewClicked;
    private ImageView btnAudio;
    private ImageView imageView1, imageView2, imageView3;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private boolean partyRemoved;
    private Dialog partyDialog;
    private Handler progressHandler;
    private int secondsElapsed = 0;
    private Runnable progressRunnable;
    private Dialog recordingDialog;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private SelectedItemsAdapter adapter;
    private LinearLayout linearCash;
    private LinearLayout linearCat;
    RelativeLayout rl_memory;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<ContactsModel> phoneList;
    private static int clientType;
    ImageView ivCat;
    ImageView ivArrow;
    ImageView ivArro;
    RelativeLayout linearUsers;
    private Dialog curDialog;
    private String billNumber = "";
    private RelativeLayout rlBillText;
    private RelativeLayout playerLayout;
    private ImageView playPauseButton;
    private MediaPlayer player;
    private RelativeLayout rl1, rl2, rl3;
    private ProgressBar pbAudio;
    private TextView txtphotos;
    private RelativeLayout rlAddNew;
    private static String from = "";
    private TextView textVoice;
    private Button gotledger;
    String cId = "";
    RelativeLayout rlIbans;
    private ImageView ivFlag;
    private CheckBox rbCash;
    /**
     * Only the value 0 logs the first-client event when a client is created here; the default -1
     * never matches.
     *
     * Stays -1 if the count query throws, so -1 means the count is unknown.
     */
    private int clientCount = -1;
    private ImageView ivClearCat;
    ImageView ivClear;
    private ArrayList<CurrencyModel> lists;
    private ArrayList<CurrencyModel> listt;
    private ImageButton ibBack;
    private ImageButton ibClear;
    private Button back;
    RelativeLayout rlTops;


    /**
     * These static forwarders pass their arguments unchanged to the matching method on the given
     * activity, or to the static one where no activity is passed.
     */
    public static void handlePickerResult(ExpenseTrxActivity a, ActivityResult result) {
        a.onPdfPicked(result);
    }

    public static void onRecordingConfirmClick(ExpenseTrxActivity a, View v) {
        a.onRecordingStopClick(v);
    }

    public static void onRecordingCancelClick(ExpenseTrxActivity a, View v) {
        a.onRecordingCancelled(v);
    }

    public static void onPartySearchClick(ExpenseTrxActivity a, RecyclerView rv, EditText text, View v) {
        a.onAddNewClicked(rv, text, v);
    }

    public static void onCreateClick(ExpenseTrxActivity a, View v) {
        a.onRecordClick(v);
    }

    public static void onPdfDownloadSuccess(ExpenseTrxActivity a, File file, ImageModel model, String s, int i, int i1,
            String s1, FileDownloadTask.TaskSnapshot snapshot) {
        a.onPdfDownloaded(file, model, s, i, i1, s1, snapshot);
    }

    public static void onPartySearchFocusChange(ExpenseTrxActivity a, ImageView iv, EditText text, View v,
            boolean hasFocus) {
        a.onSearchFocusChanged(iv, text, v, hasFocus);
    }

    public static void onPlaybackPrepared(ExpenseTrxActivity a, MediaPlayer mp) {
        a.onPlaybackStopped(mp);
    }

    public static void onPlaybackCompleted(ExpenseTrxActivity a, MediaPlayer mp) {
        a.onPlaybackCompleted(mp);
    }

    public static void onAudioDeleteConfirmed(ExpenseTrxActivity a, Dialog d, View v) {
        a.onAudioDeleteConfirmed(d, v);
    }

    public static void onPartyDialogClick(ExpenseTrxActivity a, View v) {
        a.onCurrencyClick(v);
    }

    public static void onPdfDownloadFailure(ExpenseTrxActivity a, ImageModel model, int i, int i1, Exception e) {
        a.onPdfDownloadFailed(model, i, i1, e);
    }

    public static void onViewAnimationUpdate(ValueAnimator animator) {
    }

    public static void onMediaDeleteConfirmed(ExpenseTrxActivity a, ImageModel model, int i, Dialog d, View v) {
        a.confirmMediaDelete(model, i, d, v);
    }

    public static void onFirebaseImageRemoveFailure(String s, Exception e) {
        onFirebaseImageRemoveFailed(s, e);
    }

    public static void onAudioDownloadFailure(ExpenseTrxActivity a, Exception e) {
        a.onAudioDownloadFailed(e);
    }

    /**
     * position must be a valid index into imageList. The full-screen viewer replaces body until it
     * is hidden again.
     */
    private void ShowFullImage(int position) {
        FullImageView.setImageBitmap(imageList.get(position).getBitmap());
        fullRv.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    private void audioDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView message = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        message.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(view -> onAudioDeleteConfirmed(dialog, view));
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        // Fails here with NullPointerException if the dialog has no window, before the call below
        // can use it.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    private void backSpace() {
        String str = ViewUtils.getTrimmedText(tvHistory);

        if (!str.isEmpty()) {
            // The history text produced from str by SubstringHelpers.withoutLastChars is evaluated again, and the result
            // replaces the amount.
            String s = androidx.camera.core.processing.util.SubstringHelpers.withoutLastChars(str, 1, 0);

            tvHistory.setText(s);
            String result = calculate_history();
            etAmount.setText(result);
            // The cursor goes to the end so that further typing appends to the result.
            etAmount.setSelection(result.length());
        } else {
            // When the history is empty, the amount is cleared and the invalid hint and history
            // row are hidden.
            etAmount.setText("");
            tvInvalid.setVisibility(View.GONE);
            rlHistory.setVisibility(View.GONE);
        }

    }

    private String calculate_history() {
        try {
            String expression = tvHistory.getText().toString().trim();

            if (!expression.isEmpty()) {
                // Splits on the four operator symbols. String.split drops trailing empty pieces,
                // so "12+" gives one operand and one operator. Any parse failure, such as an empty
                // leading operand, goes to the catch below and leaves tvResult unchanged.
                String[] operands = expression.split("[-+×÷]");
                // Keeps only the operator symbols, in order, so operators.charAt(i - 1) is the one
                // between operands i - 1 and i.
                String operators = expression.replaceAll("[^-+×÷]", "");

                if (operands.length > 1) {
                    // Evaluates strictly left to right with no precedence: "2+3×4" gives (2+3)×4 =
                    // 20, not 14.
                    for (int i = 0; i < operands.length; i++) {
                        if (i > 0) {
                            String operator = String.valueOf(operators.charAt(i - 1));
                            double operand = Double.parseDouble(operands[i]);
                            switch (operator) {
                                case "+":
                                    last_value += operand;
                                    break;
                                case "-":
                                    last_value -= operand;
                                    break;
                                case "×":
                                    last_value *= operand;
                                    break;
                                case "÷":
                                    last_value /= operand;
                                    break;
                            }
                        } else {
                            // last_value is a field, so it is restarted from the first operand.
                            // This stops a total from an earlier evaluation leaking into this one.
                            last_value = Double.parseDouble(operands[i]);
                        }
                    }
                    if (last_value == 0) {
                        tvResult.setText("0");
                    } else {
                        // Locale.US fixes '.' as the decimal separator on any device, and "#.##"
                        // keeps at most two decimals. For example, 10÷3 shows "3.33" and 4÷2 shows
                        // "2".
                        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                        DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                        String decimalString = decimalFormat.format(last_value);

                        tvResult.setText(decimalString);
                    }
                    // Save is allowed for zero and for results up to 999999999. A negative or
                    // larger result disables it, dims it to alpha 50 of 255 and shows tvInvalid.
                    if (last_value == 0) {
                        btnSave.setEnabled(true);
                        tvInvalid.setVisibility(View.GONE);
                        btnSave.getBackground().setAlpha(255);
                    } else if (last_value < 0) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        btnSave.getBackground().setAlpha(50);
                    } else if (last_value > 999999999) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        btnSave.getBackground().setAlpha(50);
                    } else {
                        btnSave.setEnabled(true);
                        history_visibility();
                        tvInvalid.setVisibility(View.GONE);
                        btnSave.getBackground().setAlpha(255);
                    }
                } else if (operands.length == 1 && operators.length() == 1) {
                    rlHistory.setVisibility(View.VISIBLE);
                    double singleResult;
                    singleResult = Double.parseDouble(operands[0]);
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                    String decimalString = decimalFormat.format(singleResult);

                    tvResult.setText(decimalString);
                } else {
                    // With no operator, the plain number is the result and the history row is
                    // hidden. A "-" always causes a split, so this text never contains one, and
                    // only the upper limit is checked.
                    double input = Double.parseDouble(operands[0]);

                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                    String decimalString = decimalFormat.format(input);

                    tvResult.setText(decimalString);
                    if (input > 999999999) {
                        btnSave.setEnabled(false);
                        btnSave.getBackground().setAlpha(50);
                        tvInvalid.setVisibility(View.VISIBLE);
                        rlHistory.setVisibility(View.VISIBLE);
                    } else {
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                        tvInvalid.setVisibility(View.GONE);
                        rlHistory.setVisibility(View.GONE);
                    }
                }
            } else {
                tvResult.setText("");
            }

            // The extra fields appear only when the result is non-empty and not "0". INVISIBLE
            // rather than GONE keeps their space in the layout. tvAddBill is only ever hidden
            // here, never shown.
            if (!tvResult.getText().toString().trim().isEmpty() && !tvResult.getText().toString().trim().equals("0")) {
                rlIbans.setVisibility(View.VISIBLE);
                linearImages.setVisibility(View.VISIBLE);
                linearUsers.setVisibility(View.VISIBLE);
                linearTime.setVisibility(View.VISIBLE);
                rltime.setVisibility(View.VISIBLE);
                rldate.setVisibility(View.VISIBLE);
                rlBillText.setVisibility(View.VISIBLE);

            } else {
                rlIbans.setVisibility(View.INVISIBLE);
                linearImages.setVisibility(View.INVISIBLE);
                linearUsers.setVisibility(View.INVISIBLE);
                tvAddBill.setVisibility(View.INVISIBLE);
                linearTime.setVisibility(View.INVISIBLE);
                rltime.setVisibility(View.INVISIBLE);
                rldate.setVisibility(View.INVISIBLE);
                rlBillText.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // If an exception occurred, this returns whatever tvResult held before the call.
        return ViewUtils.getTrimmedText(tvResult);
    }


    /*
     * Expense amount entry with a built-in calculator. etAmount holds the operand being typed, or the
     * result plus a pending operator. tvHistory holds the whole expression, and tvResult holds the
     * running result.
     */
    //Method for Initializing calculator
    private void calculator() {

        //input field back button
        btn_back = findViewById(R.id.btn_back);

        //defining button for controlling text field clear button
        btn_clear = findViewById(R.id.btn_clear);

        //Adding keypad integer button
        Button btn_0 = findViewById(R.id.btn_0);
        Button btn_1 = findViewById(R.id.btn_1);
        Button btn_2 = findViewById(R.id.btn_2);
        Button btn_3 = findViewById(R.id.btn_3);
        Button btn_4 = findViewById(R.id.btn_4);
        Button btn_5 = findViewById(R.id.btn_5);
        Button btn_6 = findViewById(R.id.btn_6);
        Button btn_7 = findViewById(R.id.btn_7);
        Button btn_8 = findViewById(R.id.btn_8);
        Button btn_9 = findViewById(R.id.btn_9);

        //Calculator buttons
        btn_dot = findViewById(R.id.btn_dot);
        btn_equal = findViewById(R.id.btn_equal);
        btn_plus = findViewById(R.id.btn_plus);
        btn_minus = findViewById(R.id.btn_minus);
        btn_multiply = findViewById(R.id.btn_multiply);
        btn_divide = findViewById(R.id.btn_divide);


        ImageButton ibNext = findViewById(R.id.btn_next);
        ibNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus moves to the details field only while the rlIbans row is shown. Otherwise
                // the key does nothing.
                if (rlIbans.getVisibility() == View.VISIBLE) {
                    etDetails.requestFocus();

                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // SHOW_IMPLICIT asks for the keyboard without forcing it. Any failure is
                        // only logged, and the focus change above still stands.
                        imm.showSoftInput(etDetails, InputMethodManager.SHOW_IMPLICIT);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Clears only what is on screen. The stored lists and the sum and sub totals are kept,
        // unlike btn_AllClear.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAmount.setText("");
                tvHistory.setText("");
                tvResult.setText("");
                tvInvalid.setVisibility(View.GONE);
                rlHistory.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // Full opacity goes with setEnabled(true), so Save looks active again.
                btnSave.getBackground().setAlpha(255);
            }
        });
        // Resets the display and all stored state. It empties the three lists, zeroes sum and sub,
        // hides the memory row and buttql, and shows Save.
        btn_AllClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAmount.setText("");
                tvHistory.setText("");
                tvResult.setText("");
                tvInvalid.setVisibility(View.GONE);
                rlHistory.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                btnSave.getBackground().setAlpha(255);
                list.clear();
                minuslist.clear();
                sum = 0.0;
                sub = 0.0;
                AllDatalist.clear();
                array.setText("");
                rl_memory.setVisibility(View.GONE);
                buttql.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                // buttql is reset to "0" while hidden, so it starts from zero when shown again.
                buttql.setText("0");
            }
        });

        //zero digit add button onclick
        btn_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                // Zero is ignored on an empty amount, so a fresh amount cannot start with a 0 key
                // press. The other digit keys only check the upper limit.
                if (strAmt.length() > 0 && strAmt.length() < 14) {
                    // The amount field holds either a plain operand or the result plus a trailing
                    // operator. Any operator in it means the digit starts a new operand.
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            // The history ends in an operator while the amount does not, so the
                            // digit starts the next operand.
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("0");
                            } else {
                                // The '-' is placed first in the character class so it is taken
                                // literally. The last piece is the operand being typed.
                                String[] splitStr = textHistory.split("[-+×÷]");
                                // With more than one piece, the history holds an expression, and
                                // the amount is rebuilt from the last operand together with the
                                // new digit.
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "0", etAmount);
                                } else {
                                    // With no operator in the history, the history and the amount
                                    // hold the same number, so a plain append keeps them in step.
                                    etAmount.append("0");
                                }
                            }
                        } else {
                            etAmount.setText("0");
                        }
                    } else {
                        etAmount.setText("0");
                    }
                    // The history gets the digit in every branch, so it always holds the full
                    // expression even when the amount field was reset.
                    tvHistory.append("0");
                    etAmount.setSelection(etAmount.getText().length());
                    // This runs after the history is updated so that it sees the new digit.
                    calculate_history();
                }

            }
        });

        //one digit add button onclick
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                // The 14-character limit counts the whole amount text, including any trailing
                // operator.
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("1");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "1", etAmount);
                                } else {
                                    etAmount.append("1");
                                }
                            }
                        } else {
                            etAmount.setText("1");
                        }
                    } else {
                        etAmount.setText("1");
                    }
                    tvHistory.append("1");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //two digit add button onclick
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("2");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "2", etAmount);
                                } else {
                                    etAmount.append("2");
                                }
                            }
                        } else {
                            etAmount.setText("2");
                        }
                    } else {
                        etAmount.setText("2");
                    }
                    tvHistory.append("2");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //three digit add button onclick
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("3");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "3", etAmount);
                                } else {
                                    etAmount.append("3");
                                }
                            }
                        } else {
                            etAmount.setText("3");
                        }
                    } else {
                        etAmount.setText("3");
                    }
                    tvHistory.append("3");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //four digit add button onclick
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("4");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "4", etAmount);
                                } else {
                                    etAmount.append("4");
                                }
                            }
                        } else {
                            etAmount.setText("4");
                        }
                    } else {
                        etAmount.setText("4");
                    }
                    tvHistory.append("4");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //five digit add button onclick
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("5");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "5", etAmount);
                                } else {
                                    etAmount.append("5");
                                }
                            }
                        } else {
                            etAmount.setText("5");
                        }
                    } else {
                        etAmount.setText("5");
                    }
                    tvHistory.append("5");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //six digit add button onclick
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("6");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "6", etAmount);
                                } else {
                                    etAmount.append("6");
                                }
                            }
                        } else {
                            etAmount.setText("6");
                        }
                    } else {
                        etAmount.setText("6");
                    }
                    tvHistory.append("6");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //seven digit add button onclick
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("7");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "7", etAmount);
                                } else {
                                    etAmount.append("7");
                                }
                            }
                        } else {
                            etAmount.setText("7");
                        }
                    } else {
                        etAmount.setText("7");
                    }
                    tvHistory.append("7");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //eight digit add button onclick
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("8");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "8", etAmount);
                                } else {
                                    etAmount.append("8");
                                }
                            }
                        } else {
                            etAmount.setText("8");
                        }
                    } else {
                        etAmount.setText("8");
                    }
                    tvHistory.append("8");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //nine digit add button onclick
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = SubstringHelpers.lastChars(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("9");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "9", etAmount);
                                } else {
                                    etAmount.append("9");
                                }
                            }
                        } else {
                            etAmount.setText("9");
                        }
                    } else {
                        etAmount.setText("9");
                    }
                    tvHistory.append("9");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //dot(.) add button onclick
        btn_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() > 0 && strAmt.length() < 14) {
                    // Each operand allows one '.'. An operand that is still being typed gets the
                    // dot appended in place.
                    if (!strAmt.contains(".") && !strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        etAmount.append(".");
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String charLastIndex = textHistory.substring(textHistory.length() - 1);
                            // A second '.' is not appended to a history that already ends with
                            // one.
                            if (!charLastIndex.equals(".")) {
                                tvHistory.append(".");
                            }
                        } else {
                            tvHistory.append(".");
                        }
                        etAmount.setSelection(etAmount.getText().length());
                    } else if (strAmt.contains("+") || strAmt.contains("-") || strAmt.contains("×") || strAmt.contains("÷")) {
                        etAmount.setText("0.");
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String charLastIndex = textHistory.substring(textHistory.length() - 1);
                            if (!charLastIndex.equals(".")) {
                                tvHistory.append("0.");
                            }
                        } else {
                            tvHistory.append("0.");
                        }
                        etAmount.setSelection(etAmount.getText().length());
                    }

                } else if (strAmt.length() == 0) {
                    etAmount.setText("0.");
                    String textHistory = tvHistory.getText().toString().trim();
                    if (!textHistory.isEmpty()) {
                        String charLastIndex = textHistory.substring(textHistory.length() - 1);
                        if (!charLastIndex.equals(".")) {
                            tvHistory.append("0.");
                        }
                    } else {
                        tvHistory.append("0.");
                    }
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });

        //plus(+) add button click
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                String history_str = tvHistory.getText().toString().trim();
                // After a percent step the old expression is replaced by its result. The new
                // operator then chains onto the percent outcome instead of onto the raw
                // expression.
                if (history_str.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                // The limit here is 15, while digits use 14, so an operator can still follow an
                // operand that has reached the digit limit.
                if (strAmt.length() > 0 && strAmt.length() < 15) {
                    String lastIndex = SubstringHelpers.lastChars(strAmt, 1);
                    // The same operator is not added twice, and no operator is accepted right
                    // after a trailing '.'.
                    if (!strAmt.contains("+") && !lastIndex.equals(".")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        // An amount with no operator holds a plain operand. An amount that already
                        // ends in a different operator goes to the else branch below.
                        if (!strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                            // On an empty history neither the history nor the amount changes, but
                            // calculate_history still runs below.
                            if (!textHistory.isEmpty()) {
                                String lastValue_check = SubstringHelpers.lastChars(textHistory, 1);
                                // If the history already ends in another operator, it goes through
                                // setTextConcat instead of a plain append. This keeps two
                                // operators from landing side by side.
                                if (lastValue_check.equals("-") || lastValue_check.equals("×") || lastValue_check.equals("÷")) {
                                    String str_sub = SubstringHelpers.withoutLastChars(textHistory, 1, 0);
                                    CalcTextUtils.setTextConcat(str_sub, "+", tvHistory);
                                } else {
                                    tvHistory.append("+");
                                }
                                // The amount becomes the running result followed by the operator.
                                // The next digit press then sees an operator in the amount and
                                // starts a fresh operand.
                                String res_str = tvResult.getText().toString().trim();
                                CalcTextUtils.setEditText(res_str, "+", etAmount);
                                CalcTextUtils.setCursorPosition(res_str, 1, etAmount);
                            }
                        } else {
                            // Here the amount already holds another operator, so both fields are
                            // rebuilt with '+' through CalcTextUtils instead of appending.
                            String str_sub = strAmt.substring(0, CalcTextUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(textHistory, 1, 0), "+", tvHistory, strAmt, 1));
                            CalcTextUtils.setEditText(str_sub, "+", etAmount);
                            CalcTextUtils.setCursorPosition(str_sub, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        //Reminder button click
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty amount makes the percent key do nothing.
                    if (etAmount.getText().toString().trim().isEmpty()) {
                    } else {
                        // An amount that still holds an operator, such as "150+", cannot be
                        // parsed. The exception goes to the catch, so pressing % does nothing in
                        // that state.
                        double first = Double.parseDouble(etAmount.getText().toString().trim());
                        double finalReminder = (first / 100);
                        // fails into the catch when the result is not a number
                        Double.parseDouble(tvResult.getText().toString().trim());
                        String s = tvHistory.getText().toString().trim();
                        if (etAmount.getText().toString().endsWith("+") || etAmount.getText().toString().endsWith("-") || etAmount.getText().toString().endsWith("×") || etAmount.getText().toString().endsWith("÷")) {
                            String c = tvHistory.getText().toString().trim();
                            char last = c.charAt(c.length() - 1);

                        } else {
                            // Removing the current operand's text from the history leaves the
                            // expression before it, so its last character is the operator that led
                            // to this operand. replace() removes every occurrence, not only the
                            // last one.
                            String str_add = s.replace(etAmount.getText().toString(), "");
                            if (etAmount.getText().toString().length() > 0 && etAmount.getText().toString().length() < 15) {


                                // With '+', the percent is taken of the left side. For "100+50"
                                // the result is 150, so res = 150 - 50 = 100 and k = 100 / 100 ×
                                // 50 + 100 = 150.
                                if (str_add.endsWith("+")) {
                                    double res = Double.parseDouble(tvResult.getText().toString()) - first;
                                    k = (res / 100 * first) + res;
                                    // "##.##" with US symbols keeps at most two decimals, uses '.'
                                    // whatever the device locale is, and adds no grouping commas.
                                    // That keeps the text readable by Double.parseDouble.
                                    // DecimalFormat rounds half-even by default, so 0.125 gives
                                    // "0.12".
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(k);
                                    tvResult.setText(String.valueOf(formattedDouble));
                                    etAmount.setText("");
                                    etAmount.setText(String.valueOf(formattedDouble));
                                    last_value = k;

                                } else if (str_add.endsWith("-")) {
                                    // With '-', the left side is rebuilt by adding the operand
                                    // back. For "100-20" the result is 80, so res = 100 and k =
                                    // 100 - 100 / 100 × 20 = 80.
                                    double res = Double.parseDouble(tvResult.getText().toString()) + first;
                                    k = (res - res / 100 * first);
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(k);
                                    tvResult.setText(String.valueOf(formattedDouble));
                                    etAmount.setText("");
                                    etAmount.setText(String.valueOf(formattedDouble));
                                    last_value = k;


                                } else if (str_add.endsWith("×")) {
                                    // With '×', the running result is divided by 100. For "200×10"
                                    // the result 2000 becomes 20, which is 200 × 10%.
                                    double res = Double.parseDouble(tvResult.getText().toString());
                                    k = (res / 100);
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(k);
                                    tvResult.setText(String.valueOf(formattedDouble));
                                    etAmount.setText("");
                                    etAmount.setText(String.valueOf(formattedDouble));
                                    last_value = k;

                                } else if (str_add.endsWith("÷")) {
                                    // With '÷', the running result is multiplied by 100. For
                                    // "200÷10" the result 20 becomes 2000, which is 200 ÷ 0.1.
                                    // Only this branch stores last_value from the rounded text;
                                    // the others store the unrounded k.
                                    double res = Double.parseDouble(tvResult.getText().toString());
                                    k = res * 100;
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(k);
                                    String re = String.valueOf(k);
                                    tvResult.setText(String.valueOf(formattedDouble));
                                    etAmount.setText("");
                                    etAmount.setText(String.valueOf(formattedDouble));
                                    last_value = Double.parseDouble(formattedDouble);
                                } else {
                                    // With no operator before the operand, the amount itself
                                    // becomes a fraction. For 50 the result is 0.5, and the
                                    // history becomes String.valueOf(50.0), which is "50.0".
                                    tvHistory.setText(String.valueOf(first));
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(finalReminder);
                                    tvResult.setText("");
                                    tvResult.setText(formattedDouble);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(formattedDouble));
                                }
                                // The trailing '%' marks the history as finished. The next
                                // operator press sees it and restarts the history from tvResult.
                                tvHistory.append("%");
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //minus(-) button onclick
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                String history_str = tvHistory.getText().toString().trim();
                if (history_str.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (strAmt.length() > 0 && strAmt.length() < 15) {
                    String lastIndex = SubstringHelpers.lastChars(strAmt, 1);
                    if (!strAmt.contains("-") && !lastIndex.equals(".")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!strAmt.contains("+") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                            if (!textHistory.isEmpty()) {
                                String lastValue_check = SubstringHelpers.lastChars(textHistory, 1);
                                if (lastValue_check.equals("+") || lastValue_check.equals("×") || lastValue_check.equals("÷")) {
                                    String str_sub = SubstringHelpers.withoutLastChars(textHistory, 1, 0);
                                    CalcTextUtils.setTextConcat(str_sub, "-", tvHistory);
                                } else {
                                    tvHistory.append("-");
                                }
                                String res_str = tvResult.getText().toString().trim();
                                CalcTextUtils.setEditText(res_str, "-", etAmount);
                                CalcTextUtils.setCursorPosition(res_str, 1, etAmount);
                            }
                        } else {
                            String str_sub = strAmt.substring(0, CalcTextUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(textHistory, 1, 0), "-", tvHistory, strAmt, 1));
                            CalcTextUtils.setEditText(str_sub, "-", etAmount);
                            CalcTextUtils.setCursorPosition(str_sub, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        //multiply(×) button onclick
        btn_multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                String history_str = tvHistory.getText().toString().trim();
                if (history_str.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (strAmt.length() > 0 && strAmt.length() < 15) {
                    String lastIndex = SubstringHelpers.lastChars(strAmt, 1);
                    if (!strAmt.contains("×") && !lastIndex.equals(".")) {
                        String textHistory = tvHistory.getText().toString().trim();

                        // The multiply key follows the same flow as '+', with '×' as the operator.
                        if (!strAmt.contains("-") && !strAmt.contains("+") && !strAmt.contains("÷")) {
                            if (!textHistory.isEmpty()) {
                                String lastValue_check = SubstringHelpers.lastChars(textHistory, 1);
                                if (lastValue_check.equals("-") || lastValue_check.equals("+") || lastValue_check.equals("÷")) {
                                    String str_sub = SubstringHelpers.withoutLastChars(textHistory, 1, 0);
                                    CalcTextUtils.setTextConcat(str_sub, "×", tvHistory);
                                } else {
                                    tvHistory.append("×");
                                }
                                String res_str = tvResult.getText().toString().trim();
                                CalcTextUtils.setEditText(res_str, "×", etAmount);
                                CalcTextUtils.setCursorPosition(res_str, 1, etAmount);
                            }
                        } else {
                            String str_sub = strAmt.substring(0, CalcTextUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(textHistory, 1, 0), "×", tvHistory, strAmt, 1));
                            CalcTextUtils.setEditText(str_sub, "×", etAmount);
                            CalcTextUtils.setCursorPosition(str_sub, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        //divide(÷) button onclick
        btn_divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                String history_str = tvHistory.getText().toString().trim();
                if (history_str.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (strAmt.length() > 0 && strAmt.length() < 15) {
                    String lastIndex = SubstringHelpers.lastChars(strAmt, 1);
                    if (!strAmt.contains("÷") && !lastIndex.equals(".")) {
                        String textHistory = tvHistory.getText().toString().trim();

                        // The divide key follows the same flow as '+', with '÷' as the operator.
                        if (!strAmt.contains("-") && !strAmt.contains("+") && !strAmt.contains("×")) {
                            if (!textHistory.isEmpty()) {
                                String lastValue_check = SubstringHelpers.lastChars(textHistory, 1);
                                if (lastValue_check.equals("-") || lastValue_check.equals("+") || lastValue_check.equals("×")) {
                                    String str_sub = SubstringHelpers.withoutLastChars(textHistory, 1, 0);
                                    CalcTextUtils.setTextConcat(str_sub, "÷", tvHistory);
                                } else {
                                    tvHistory.append("÷");
                                }
                                String res_str = tvResult.getText().toString().trim();
                                CalcTextUtils.setEditText(res_str, "÷", etAmount);
                                CalcTextUtils.setCursorPosition(res_str, 1, etAmount);
                            }
                        } else {
                            String str_sub = strAmt.substring(0, CalcTextUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(textHistory, 1, 0), "÷", tvHistory, strAmt, 1));
                            CalcTextUtils.setEditText(str_sub, "÷", etAmount);
                            CalcTextUtils.setCursorPosition(str_sub, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        //equal(=) button onclick
        btn_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only digits and '.' are kept, so a sign, grouping commas or any operator text
                // are dropped before parsing.
                String strAmt = tvResult.getText().toString().trim().replaceAll("[^0-9.]", "");

                if (strAmt.isEmpty()) {
                    etAmount.setText("");
                } else {
                    double totalAmt = Double.parseDouble(strAmt);
                    // A zero total clears the amount field instead of showing 0.
                    if (totalAmt <= 0) {
                        etAmount.setText("");
                    } else {
                        // For example, a result of "1,234.567" is stripped to 1234.567 and shown
                        // as "1234.57".
                        String formattedAmt = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(totalAmt);
                        etAmount.setText(formattedAmt);
                        etAmount.setSelection(formattedAmt.length());
                    }
                }
            }
        });

        //button for removing each digit from amount_ field
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });

        //button for removing each digit from amount_ field
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });

    }


    /*
     * Screen for a single expense or cash entry. The static fields are shared by every instance of
     * this screen and outlive it; exitDialog clears them through resetStatics.
     *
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
        // The date is parsed as "yyyy-MM-dd", the form onDateSet stores. A value that fails to
        // parse has its exception printed, and the picker opens on the current day.
        if (date != null && !date.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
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
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(destinationFile);
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
            } finally {
                // Close streams
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }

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
                        .addOnSuccessListener(new com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher(this, localFile, 9))
                        .addOnFailureListener(new com.eldetec.digikhata.activity.OCR.bottomsheets.FailureDispatcher(this, 5));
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


	private static String monthText;

	private void getCashEntry(){
		Cursor cursor = MyApplication.DA.getExpenseEntries(eId);
		if(cursor!=null){
			if(cursor.getCount()>0){
				double subAmount = androidx.recyclerview.widget.ScreenHelpers.firstRowDouble(cursor, "subAmount");
				double cost = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
				entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
				String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
				String bill = cursor.getString(cursor.getColumnIndexOrThrow("bill"));
				fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
				created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
				// client_fbId and previousCID both come from the local_path column. It marks the
				// party kind: "Salary" means staff and "CashRegister" means cash. previousCID
				// keeps the loaded value so the cash toggle can tell whether a real party was
				// dropped.
				client_fbId = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
				previousCID = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
				cId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
				coustmerID = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
				client_id = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));

				if(client_fbId != null && !client_fbId.isEmpty()){
					// A staff entry sets cType to 3 and swaps the customer id for the staff id
					// looked up from client_fbId.
					if(client_fbId.contains("Salary")){
						cType=3;
						String id = MyApplication.DA.getStaffId(client_fbId);
						coustmerID = id;
						client_id = id;
					}
					else if(client_fbId.contains("CashRegister")){
						rbCash.setChecked(true);
						paid=true;
						coustmerID = null;
						client_id = null;
						client_fbId = null;
					}else{
						// Selected items are looked up by the entry's fbId first. client_fbId is
						// tried only when that lookup finds none.
						MyApplication.selectedItems =  MyApplication.DA.getSelectedItems(fbId);
						if(MyApplication.selectedItems.size()<=0)
							MyApplication.selectedItems =  MyApplication.DA.getSelectedItems(client_fbId);
					}
				}


				if (coustmerID != null && !coustmerID.isEmpty()) {
					if (cType == 3) {
						String name = MyApplication.DA.getStaffName2(coustmerID);
						String phone = MyApplication.DA.getStaffNumber(coustmerID);

						cPhone = phone;

						UserNameTv.setText(name);
						rlName.setVisibility(View.VISIBLE);
					} else {
						String name = MyApplication.DA.getClientName(coustmerID);
						String phone = MyApplication.DA.getClientPhone(coustmerID);
						cPhone = phone;
						UserNameTv.setText(name);
						rlName.setVisibility(View.VISIBLE);
					}
				} else {
					UserNameTv.setText(R.string.select_party_bank);
					rlName.setVisibility(View.GONE);
				}
				// Only a value with both a date and a time part, split on a space, updates the
				// labels. Otherwise date and time keep their earlier values.
				if(entryDate!=null){
					String[] newDate = entryDate.split(" ");
					if(newDate.length>1){
						date = newDate[0];
						time = newDate[1];

						txtdate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));

						txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));

					}
				}
				String transaction_amount="";
				// subAmount is shown when positive, otherwise amount. "##.##" with US symbols
				// gives a dot separator, no grouping and at most two decimals: 10.0 shows "10",
				// 12.346 shows "12.35" and 0.5 shows ".5".
				if(subAmount>0){
					DecimalFormat formatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
					transaction_amount = formatter.format(subAmount);

				}else {
					DecimalFormat formatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
					transaction_amount = formatter.format(cost);
				}
				etAmount.setText(transaction_amount);
				tvHistory.setText(transaction_amount);
				tvResult.setText(transaction_amount);
				etDetails.setText(details);
				edtBill.setText(bill);
				// This puts the cursor after the last character of the loaded amount.
				etAmount.setSelection(transaction_amount.length());
			}
			cursor.close();
			try {
				// An empty client_fbId becomes null, so getImages and getAudioNote never receive
				// "".
				if(client_fbId == null || client_fbId.isEmpty())
					client_fbId = null;

				imageList = MyApplication.DA.getImages(fbId, client_fbId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {

				if(client_fbId == null || client_fbId.isEmpty())
					client_fbId =null;

				Cursor cursor1 = MyApplication.DA.getAudioNote(fbId, client_fbId);
				if (cursor1 != null) {
					if (cursor1.getCount() > 0) {
						while (cursor1.moveToNext()) {
							@SuppressLint("Range") String localPath = cursor1.getString(cursor1.getColumnIndexOrThrow("local_path"));
							@SuppressLint("Range") String storPath = cursor1.getString(cursor1.getColumnIndexOrThrow("storage_path"));
							@SuppressLint("Range") String transactionImageId = cursor1.getString(cursor1.getColumnIndexOrThrow("id"));
							if(localPath==null)
								localPath="";
							if(storPath==null)
								storPath="";

							// Audio rows are recognised by a .wav or .m4a path. The storage path
							// is matched case-sensitively and the local path case-insensitively.
							// When several rows match, the last one wins, and audioId follows
							// whichever assignment ran last.
							if(!localPath.isEmpty() || !storPath.isEmpty()){
								if(storPath.contains(".wav") || storPath.contains(".m4a")){
									audioStPath = storPath;
									audioId = transactionImageId;
								}
								if (localPath.toLowerCase().contains(".wav") || localPath.toLowerCase().contains(".m4a")) {
									audioFilePath = localPath;
									audioId = transactionImageId;
								}
							}
						}
					}
					cursor1.close();
				}
				// check file here
				if (audioFilePath != null && !audioFilePath.isEmpty()) {
					playerLayout.setVisibility(View.VISIBLE);
				} else if(audioStPath!=null && !audioStPath.isEmpty()){
					playerLayout.setVisibility(View.VISIBLE);
					playPauseButton.setVisibility(View.INVISIBLE);
					rlAudiDownload.setVisibility(View.VISIBLE);
				} else{
					playerLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if(catOfflineId!=null && ! catOfflineId.isEmpty()){
				Cursor cursor3 = MyApplication.DA.getCashCat(catOfflineId);
				if (cursor3 != null) {
					if (cursor3.getCount() > 0) {
						catId = ViewUtils.getCursorString(cursor3, "id");
						selected = cursor3.getString(cursor3.getColumnIndexOrThrow("name"));
						catServerId = cursor3.getString(cursor3.getColumnIndexOrThrow("serverId"));
						tvCat.setText(selected);
						linearCat.setVisibility(View.VISIBLE);
						tvChooseCat.setVisibility(View.GONE);
					}
					cursor3.close();
				}
			}
			showSavedImages();


		}
	}

	private void history_visibility(){
		if(rlHistory.getVisibility()!=View.VISIBLE)rlHistory.setVisibility(View.VISIBLE);
	}

	private void onAudioDeleteConfirmed(Dialog dialog, View view) {
		try {
			// The image count is updated and the audio state reset only when at least one row was
			// deleted.
			if(MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath)>0){
				MyApplication.DA.updateImageCount(eId, "ExpenseTransaction");
				resetVariables();
			}else{
				Toast.makeText(this, "Something went wrong!",Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

	private static void dismissAudioDialog(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * The file URI string is stored as the local path and becomes audioFilePath, so playback works
	 * at once. The UI still switches if the database update fails.
	 */
	private void onAudioDownloaded(File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
		Uri uri = Uri.fromFile(localFile);
		String fileNameLocal = uri.toString();
		try{
			MyApplication.DA.updateTransactionImagesLocalPath(audioId, fileNameLocal);
		}catch (Exception e){
			e.printStackTrace();
		}
		audioFilePath = fileNameLocal;
		playPauseButton.setVisibility(View.VISIBLE);
		rlAudiDownload.setVisibility(View.GONE);
		ivAudioDownload.setVisibility(View.VISIBLE);
		pbAudio.setVisibility(View.GONE);
	}

	private void onAudioDownloadFailed(Exception exception) {
		ivAudioDownload.setVisibility(View.VISIBLE);
		pbAudio.setVisibility(View.GONE);
		Toast.makeText(this,exception.getMessage(),Toast.LENGTH_SHORT).show();
	}

	/**
	 * imageListIndex -1 means the attachment has no entry in imageList.
	 */
	private void onPdfDownloaded(File localFile, ImageModel imageModel, String imagePath, int adapterPosition, int imageListIndex, String imageId, FileDownloadTask.TaskSnapshot taskSnapshot) {
		Uri uri = Uri.fromFile(localFile);

		String fileNameLocal = BusinessUtils.setModelPdfDetails(uri, imageModel, uri, imagePath, false);
		imageModel.setDownloaded(true);
		attachmentList.set(adapterPosition, imageModel);
		attachmentAdapter.notifyItemChanged(adapterPosition);
		if(imageListIndex>-1){
			imageList.set(imageListIndex, imageModel);
		}
		try{
			MyApplication.DA.updateTransactionImagesLocalPath(imageId, fileNameLocal);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	private void onPdfDownloadFailed(ImageModel imageModel, int adapterPosition, int imageListIndex, Exception exception) {
		imageModel.setDownloading(false);
		imageModel.setDownloaded(false);
		attachmentList.set(adapterPosition, imageModel);
		attachmentAdapter.notifyItemChanged(adapterPosition);
		if(imageListIndex>-1){
			imageList.set(imageListIndex, imageModel);
		}
	}

	/**
	 * The matching imageList entry is found by id. imageListIndex stays -1 when there is none, and
	 * that list is then left alone.
	 */
	private void confirmMediaDelete(ImageModel imageModel, int adapterPosition, Dialog dialog, View view) {
		try {
			int imageListIndex = -1;
			String imageId = imageModel.getId();
			for(int i = 0; i<imageList.size(); i++){
				String id = imageList.get(i).getId();
				if(id!=null && id.equals(imageId)){
					imageListIndex = i;
					break;
				}
			}
			// In edit mode a stored attachment, one that has an id, is removed from the lists and
			// from storage only after its database row is deleted. Unsaved attachments are just
			// dropped from the lists.
			if(tType.equals("edit")){
				if(imageId!=null && !imageId.isEmpty()){
					String imagePath = imageModel.getStorage_path();
					String fb_id = imageModel.getFb_id();
					if(MyApplication.DA.deleteTransactionImagesPath(imageId, imagePath)>0){
						attachmentList.remove(adapterPosition);
						attachmentAdapter.notifyItemRemoved(adapterPosition);
						if(imageListIndex>-1){
							imageList.remove(imageListIndex);
						}
						// Storage removal is tried only when online. The local row is deleted only
						// after that removal succeeds or reports the file missing.
						if(isOnline()){
							removeImageFromFirebaseStorage(imageId,imagePath, fb_id);
						}
					}else{
						Toast.makeText(this, "Something went wrong!",Toast.LENGTH_SHORT).show();
					}
				}else{
					attachmentList.remove(adapterPosition);
					attachmentAdapter.notifyItemRemoved(adapterPosition);
					if(imageListIndex>-1){
						imageList.remove(imageListIndex);
					}
				}
			}else{
				attachmentList.remove(adapterPosition);
				attachmentAdapter.notifyItemRemoved(adapterPosition);
				if(imageListIndex>-1){
					imageList.remove(imageListIndex);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

	private static void dismissMediaDialog(Dialog dialog, View view) {
		dialog.dismiss();
	}

	private void onCashToggleClick(View view) {
		if (rbCash.isChecked()) {
			rbCash.setChecked(false);
			paid = false;
		}else{
			rbCash.setChecked(true);
			paid=true;
			client_id=null;
			client_fbId=null;
			partySelected = false;
			// partyRemoved is set only when the loaded entry had a real party, not a cash entry.
			// Unchecking cash later does not restore the party.
			if(previousCID!=null && !previousCID.isEmpty() &&!previousCID.contains("CashRegister")){
				partyRemoved = true;
			}
			UserNameTv.setText("");
			UserNameTv.setHint(R.string.select_party_bank);
			rlName.setVisibility(View.GONE);
		}
	}

	private void onRecordClick(View view) {
		// The history text is saved before recording starts so it can be put back later.
		history_string = ViewUtils.getTrimmedText(tvHistory);
		if(!ParentClass.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			// 203: audio recording permission request
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
		}else {
			startRecording();
		}
	}

	private void onAudioDeleteClick(View view) {
		// In edit mode stored audio needs confirmation before deletion. A new entry just clears
		// it.
		if (tType.equals("edit")) {
			audioDeleteDialog();
		} else {
			resetVariables();
		}
	}

	private void onPlayPauseClick(View view) {
		togglePlayPause();
	}

	private void onAudioDownloadClick(View view) {
		downloadAudio();
	}

	private void onPositiveClick(View view) {
		positive();
	}

	private void onImagesPicked(List<?> sourceList) {
		if(!sourceList.isEmpty()){
			int imageCount = sourceList.size();
			for(int i = 0; i<sourceList.size(); i++){
				// Each picked image is taken only while imageList holds fewer than three entries.
				if(imageList.size()<3){
					getBitmapFromUri((Uri)sourceList.get(i));
				}
			}
		}
		showSavedImages();
		saved=false;
		tvHistory.setText(history_string);
		calculate_history();
	}

	private void onPdfPicked(ActivityResult activityResult) {
		if (activityResult.getResultCode() == Activity.RESULT_OK) {
			Intent data = activityResult.getData();
			if (data != null) {
				Uri pdfUri = data.getData();
				if (pdfUri != null) {
					String path = pdfUri.toString();
					DisplayNameAndSize nameAndSize = getFileNameAndSize(pdfUri);
					String displayName = nameAndSize.getName();
					long size = nameAndSize.getSize();
					// The limit is 2099999 bytes, so a file of 2,100,000 bytes or more is
					// rejected. A PDF picked when three attachments already exist is dropped
					// without a message.
					if(nameAndSize.getSize()>2099999){
						Toast.makeText(this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
					}else{
						if(imageList.size()<3){
							ImageModel imageModel = new ImageModel();
							imageModel.setPdfUir(pdfUri);
							imageModel.setFileName(nameAndSize.getName());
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
	 * The comparison ignores case by lowercasing both names. A contact with a null name throws.
	 */
	private static int compareContactsByName(ContactsModel contact1, ContactsModel contact2) {
		return contact1.getName().toLowerCase().compareTo(contact2.getName().toLowerCase());
	}

	private void onSearchFocusChanged(ImageView imageView, EditText editText, View view, boolean hasFocus) {
		if(hasFocus){
			imageView.setVisibility(View.VISIBLE);
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				Objects.requireNonNull(imm);
				imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void onAddNewCancelled(EditText editText, EditText editText2, TextView textView, ImageView imageView, View view) {
		editText.setText("");
		editText.clearFocus();
		editText2.requestFocus();
		textView.setText(getString(R.string.add_new_customer));
		imageView.setVisibility(View.INVISIBLE);
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			Objects.requireNonNull(imm);
			imm.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onAddNewClicked(RecyclerView recyclerView, EditText editText, View view) {
		isAddNewClicked=true;
		rlAddNew.setVisibility(View.GONE);
		rlNumber.setVisibility(View.VISIBLE);
		partySelectionAdapter = new PartySelectionAdapter(this,phoneList);
		recyclerView.setAdapter(partySelectionAdapter);
		ViewUtils.applyFilterToText(editText, partySelectionAdapter.getFilter());
	}

	private void savePartyFromDialog(EditText editText, EditText editText2, View view) {
		String contactName = androidx.recyclerview.widget.ScreenHelpers.trimmedText(editText);
		String contactPhone = androidx.recyclerview.widget.ScreenHelpers.trimmedText(editText2);
		String contactCode = tvCode.getText().toString();
		// A name is required. The phone may be empty.
		if(!contactName.isEmpty()){
			if(!contactPhone.isEmpty()){
				// The number is rebuilt from the code label and the stripped phone. When stripping
				// yields nothing, the phone is kept as typed.
				String strippedPhone = remove92(contactPhone);
				if(strippedPhone!=null && !strippedPhone.isEmpty()){
					contactPhone = android.support.v4.media.StringJoins.concat(contactCode, "-", strippedPhone);
				}
			}
			UserSelected(contactName, "", "", contactPhone, 0);

		}else{
			editText.setError("Name required!");
		}
	}

	private void onCurrencyClick(View view) {
		// The country code list is built only on first use.
		if(listt.size()==0){
			listt = countryCodeList();
		}
		currencyDialog();
	}

	private static void onFirebaseImageRemoved(String imageId, Void unused) {
		try {
			MyApplication.DA.deleteTrxImage(imageId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void onFirebaseImageRemoveFailed(String imageId, Exception exception) {
		// a file already missing from storage is removed locally as well
		if (exception.getMessage() != null && exception.getMessage().contains("not exist")) {
			try {
				MyApplication.DA.deleteTrxImage(imageId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clearing audioFilePath discards the cancelled recording. The dialog is dismissed even when
	 * stopping the recorder fails.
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
		dismissRecordingDialog();
	}

	private void onRecordingStopClick(View view) {
		stopRecording();
		dismissRecordingDialog();
	}

	/**
	 * The player is released and nulled when playback ends, so the next play needs a new one.
	 */
	private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
		playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
		audioProgressBar.setProgress(0);
		player.release();
		player = null;
	}

	private void onPlaybackStopped(MediaPlayer mediaPlayer) {
		lottieAnimationView.cancelAnimation();
		playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
	}

	// static entry points for listener callbacks
	public static void dispatchSavePartyClick(ExpenseTrxActivity activity, EditText nameText, EditText phoneText, View view) {
		activity.savePartyFromDialog(nameText, phoneText, view);
	}

	public static void dispatchAudioDownloaded(ExpenseTrxActivity activity, File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
		activity.onAudioDownloaded(localFile, taskSnapshot);
	}

    /*
     * Screen for entering or editing an expense transaction. It has a memory calculator, image
     * attachments and an audio note, and keeps its transaction context in static fields.
     */
    private void negative() {
        rlHistory. setVisibility(View.GONE);

        if (tvResult.getText().length() != 0) {

            list.add(Double.parseDouble(tvResult.getText().toString()));
            minuslist.add(tvHistory.getText().toString());
            // AllDatalist stores the signed value for display, while list stores it unsigned. The
            // subtraction itself happens through sum below.
            AllDatalist.add(-Double.parseDouble(tvResult.getText().toString()));

        }

        // minuslist and AllDatalist are always appended together, so index i refers to the same
        // entry in both.
        int lastPosition = AllDatalist.size();
        array.setText("");
        for (i = 0; i < lastPosition; i++) {

            array.append
                    (String.valueOf("(M) " + minuslist.get(i)) + "=" + String.valueOf(AllDatalist.get(i)) + "\n");
        }

        // When no result is shown, sub keeps its last value, which is 0 after any memorised step.
        if (!tvResult.getText().toString().isEmpty()) {
            sub = Double.parseDouble(tvResult.getText().toString());
        }

        sum -= sub;
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");
            // Locale.US forces a dot separator, and "##.##" keeps at most two decimals. For
            // example, 12.5 shows as "12.5" and 7.0 as "7".
            String ab = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(sum);
            buttql.setText("Mr = " + ab);
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // The list is collapsed to the single running total so a later positive() sums from
            // it. For example, subtracting 50 from 0 leaves list [-50]. Adding 20 then gives list
            // [-50, 20] and Mr = -30.
            list.clear();
            list.add(sum);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        etAmount.setText("");
        tvHistory.setText("");
    }

    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                // In edit mode, an image with an id is removed from the list only after its
                // database row is deleted. Remote deletion is then attempted only when online.
                // New, unsaved images are just dropped from the list.
                if (tType.equals("edit")) {
                    String id = imageList.get(0).getId();
                    if (id != null && !id.isEmpty()) {
                        String storage_path = imageList.get(0).getStorage_path();
                        String d_fb_id = imageList.get(0).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                            imageList.remove(0);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(id, storage_path, d_fb_id);
                            }
                        }else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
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
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // A transparent window background lets the dialog layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(this);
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
                        String d_fb_id = imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(id, storage_path, d_fb_id);
                            }
                        }else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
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
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                if (tType.equals("edit")) {
                    String id = imageList.get(2).getId();
                    if (id != null && !id.isEmpty()) {
                        String storage_path = imageList.get(2).getStorage_path();
                        String d_fb_id = imageList.get(2).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                            imageList.remove(2);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(id, storage_path, d_fb_id);
                            }
                        }else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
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
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void removeImageFromFirebaseStorage(String id, String storage_path, String fb_id) {

        // Nothing happens without a phone and a storage path, since both form the storage
        // reference.
        if (MyApplication.phone_without_plus != null
                && !MyApplication.phone_without_plus.isEmpty()
                && storage_path != null && !storage_path.isEmpty()) {
            // The "deleted" flag in the realtime database is set only for records that have an
            // fb_id and only before the "isMigrated" preference is set.
            if (fb_id != null && !fb_id.isEmpty() && !SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("deleted")
                        .setValue(true);
            }

            // The storage file name is the last URL-encoded path segment of the download URL
            String fileName;

            // The file name is taken from the download URL: the text before the first ".pdf" or
            // ".jpg", split on "2F" (the encoded slash), last piece. For example,
            // "…Images%2Fu%2FTransactions%2Fabc.jpg?alt=media" gives "abc.jpg". split() takes a
            // regex, so the dot matches any character.
            if (storage_path.contains(".pdf")) {
                String[] s0 = storage_path.split(".pdf");
                String[] s1 = s0[0].split("2F");
                fileName = s1[s1.length - 1];
                // Only PDF names get encoded spaces turned back into spaces. JPG names keep "%20".
                fileName = fileName.replace("%20", " ");
                fileName = fileName + ".pdf";
            } else {
                String[] s0 = storage_path.split(".jpg");
                String[] s1 = s0[0].split("2F");
                fileName = s1[s1.length - 1];
                fileName = fileName + ".jpg";
            }
            FirebaseStorage.getInstance().getReference("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName)
                    .delete().addOnSuccessListener(aVoid -> onFirebaseImageRemoved(id, aVoid))
                    .addOnFailureListener(e -> {
                        // A file that is already gone from storage still has its local row
                        // removed. Any other failure leaves the row in place.
                        if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                            try {
                                MyApplication.DA.deleteTrxImage(id);

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Unlike removeImageFromFirebaseStorage, this handles only JPG names, ignores the migration
     * flag, and deletes the local row on success as well.
     */
    private void removeTrxImageFromFirebaseStorage(String imageId, String storage_path, String fb_id) {

        if (MyApplication.phone_without_plus != null
                && !MyApplication.phone_without_plus.isEmpty()
                && storage_path != null && !storage_path.isEmpty()) {
            if (fb_id != null && !fb_id.isEmpty()) {
                FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("deleted")
                        .setValue(true);
            }

            String[] s0 = storage_path.split(".jpg");
            String[] s1 = s0[0].split("2F");
            String fileName = s1[s1.length - 1] + ".jpg";
            FirebaseStorage.getInstance().getReference("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName)
                    .delete().addOnSuccessListener(aVoid -> {
                        try {
                            MyApplication.DA.deleteTrxImage(imageId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).addOnFailureListener(e -> {
                        if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                            try {
                                MyApplication.DA.deleteTrxImage(imageId);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void resetStatics() {
        // The intent reads bId and from before they are cleared below. Notification launches
        // return to the cash register of that business.
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(this, CashRegisterActivity.class);
            intent.putExtra("bId", bId);
            intent.putExtra("from", "notification");
            startActivity(intent);
        }
        // These fields are static and outlive this activity. They must be cleared before finish()
        // or the next entry inherits them.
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
        from = "";
        bId = "";
        paid = false;
        MyApplication.totalSelectedAmount = -1.0;
        // cameraPhotoPath is cleared only when a bitmap was held.
        if (bitmap != null) {
            bitmap.recycle();
            MyApplication.cameraPhotoPath = null;
        }
        finish();
    }

    private void resetVariables() {
        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);
        // The player is paused before release, and both media objects are nulled so a later reset
        // skips them.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.release();
        }
        if (recorder != null) {
            recorder.release();
        }
        // The pending progress update is removed before the handler is replaced, so the old
        // runnable cannot keep moving the bar. progressHandler must be non-null on entry.
        progressHandler.removeCallbacks(progressRunnable);
        player = null;
        recorder = null;
        audioFilePath = null;
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    private void positive() {
        rlHistory. setVisibility(View.GONE);

        // An entry is memorised only when the typed amount is at most 15 characters. Otherwise the
        // history is redrawn and the total recomputed without it.
        if (tvResult.getText().length() != 0 && etAmount.getText().length() <= 15) {
            list.add(Double.parseDouble(tvResult.getText().toString()));
            minuslist.add(tvHistory.getText().toString());
            AllDatalist.add((double) Double.parseDouble(tvResult.getText().toString()));
        }

        int lastPosition = AllDatalist.size();
        array.setText("");
        for (int index = 0; index < lastPosition; index++) {

            array.append
                    (String.valueOf("(M) " + minuslist.get(index)) + "=" + String.valueOf(AllDatalist.get(index)) + "\n");

        }

        // The total is rebuilt from every entry in list, which includes the total left by
        // negative().
        sum = 0;
        for (i = 0; i < list.size(); i++) {
            sum = sum + list.get(i);
        }
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            String ab = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(sum);
            buttql.setText("Mr = " + ab);
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        etAmount.setText("");
        tvHistory.setText("");
    }

    /*
     * Screen that records or edits an expense entry. Most entry state lives in static fields, which
     * every instance shares and which keep their values for the life of the process. They must
     * therefore hold the current entry's values before save runs.
     *
     * Stores the expense for total_amount: one of cashIn and cashOut becomes total_amount and the
     * other 0.0. An edit updates eId in place, or rebuilds the entry when the customer changed.
     * Any other call inserts a new entry along with its stock rows and either a customer ledger
     * row, a salary row or a cash register row. Paths that fail a precondition stop without a
     * message, and saved is false afterwards.
     */
    private void save(double total_amount) {
        try {
            InputMethodManager iMM = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus. The resulting
            // NullPointerException is caught, so a missing focus never blocks the save.
            Objects.requireNonNull(iMM).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Locale.US fixes '.' as the decimal mark and ',' as the grouping mark whatever the device
        // locale, and the grouping commas are then stripped. NumberFormat keeps at most three
        // fraction digits by default, rounding half-even: 1234567.891 gives "1,234,567.891" and
        // then "1234567.891", and 12.34567 gives "12.346".
        String displayAmount = NumberFormat.getNumberInstance(Locale.US).format(total_amount).replace(",", "");
        // 250.0 with tColor "green" gives cashIn 250.0 and cashOut 0.0; any other colour swaps
        // them.
        if (tColor.equals("green")) {
            cashOut = 0.0;
            cashIn = total_amount;
        } else {
            cashIn = 0.0;
            cashOut = total_amount;
        }

        // Read once here and used only to decide whether the female-user event is logged.
        String gender = SharedPreferenceClass.getValue("gender", "");

        // When the cached phone is missing, this call only fills it from preferences and writes no
        // entry. saved is still reset at the end, so a second save is needed to store anything.
        // When the number contains '+', substring(1) drops its first character: "+15550100"
        // becomes "15550100".
        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
            String phoneNumber = SharedPreferenceClass.getValue("phone", "");
            if (phoneNumber.contains("+")) {
                MyApplication.phone_without_plus = phoneNumber.substring(1);
            } else {
                MyApplication.phone_without_plus = phoneNumber;
            }
        } else {
            try {
                details = etDetails.getText().toString().trim();
                String billNo = edtBill.getText().toString().trim();
                String createdDate = current_date_time();
                String master_fbId;
                // Used as a source of Firebase push keys and handed to the image and audio savers.
                // push().getKey() makes a unique key locally without writing anything.
                DatabaseReference businessRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                if (tType.equals("edit")) {
                    // An edit with no entry id, or with id "0", writes nothing and shows no
                    // message.
                    if (!(eId == null || eId.isEmpty() || eId.equals("0"))) {
                        if (fbId != null && !fbId.isEmpty()) {
                            // A category with a local id but no server id has its status updated.
                            // catOfflineId is cleared when that update affects no row or when no
                            // category is chosen.
                            if (catId != null && !catId.isEmpty()) {
                                if (catServerId == null || catServerId.isEmpty()) {
                                    long cat_id = MyApplication.DA.updateCashCatStatus(catId, current_date_time(), false);
                                    if (cat_id <= 0) {
                                        catOfflineId = null;
                                    }
                                }
                            } else {
                                catOfflineId = null;
                            }

                            // Runs when the entry already belonged to customer coustmerID and
                            // client_id now names a different one. The old entry is not edited in
                            // place. It is discarded and rebuilt under a fresh key, so every later
                            // step in this block uses tId and entry_fbId rather than eId and fbId.
                            // If client_fbId is empty, nothing at all is written on this path.
                            if (!(coustmerID == null || coustmerID.isEmpty()) && !(client_id == null || client_id.isEmpty()) && !coustmerID.equals(client_id)) {
                                // Delete old entry info and insert new one
                                if (!(client_fbId == null || client_fbId.isEmpty())) {
                                    // deletData runs first, before the replacement entry is
                                    // inserted. Any failure after this point is only printed by
                                    // the outer catch, and nothing is restored.
                                    deletData();
                                    // Save new transaction/salary
                                    if (!(bId == null || bId.isEmpty()) && !bId.equals("0")) {
                                        if (!(MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty())) {
                                            master_fbId = MyApplication.DA.getBusinessFbId(bId);
                                            if (!(master_fbId == null || master_fbId.isEmpty())) {
                                                long tId;
                                                // When isMigrated is set, keys come from
                                                // newOfflineId; otherwise they are Firebase push
                                                // keys. On this path an empty key stops the save
                                                // with no message.
                                                String key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                if (!(key == null || key.isEmpty())) {
                                                    // The entry path joins the business path, the
                                                    // category key and the entry key. Master "B1",
                                                    // category "C7" and key "K9" give
                                                    // "B1/Expense/C7/Entries/K9".
                                                    String cat_fbId = MyApplication.DA.getOfflineId("ExpenseCategory", exId), client_fbId_2 = "";
                                                    if (!(cat_fbId == null || cat_fbId.isEmpty())) {
                                                        String entry_fbId = master_fbId + "/Expense/" + cat_fbId + "/Entries/" + key;
                                                        // With items attached, the fallback link path is the
                                                        // entry's own path.
                                                        if (itemCount > 0) {
                                                            client_fbId_2 = entry_fbId;
                                                        }
                                                        if (!(client_id == null || client_id.isEmpty())) {
                                                            if (!(client_fbId == null || client_fbId.isEmpty())) {
                                                                // cType 3 links under "/Salary/" and every other
                                                                // type under "/Transactions/". Both reuse the entry
                                                                // key.
                                                                String fbId2 = (cType == 3) ? client_fbId + "/Salary/" + key : client_fbId + "/Transactions/" + key;
                                                                tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, fbId2, MyApplication.serverTime, key);
                                                            } else {
                                                                tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                            }
                                                        } else {
                                                            tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                        }
                                                        // -1 is the failure value from insertExpenseEntry.
                                                        // In that case no stock, ledger, image or audio data
                                                        // is written.
                                                        if (tId == -1) {
                                                            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                                        } else {

                                                            // Add selected items when item selected
                                                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                                    ItemModel item = MyApplication.selectedItems.get(i);
                                                                    String item_id = item.getId(), item_fbId = item.getFbId(), stock_id = item.getStockId();

                                                                    double rate = item.getRate(), totalQty = item.getSelectedQty();
                                                                    String stockin, stockout, purchaseRate = String.valueOf(rate), stockOutAmt, stockInAmt, addedDate = createdDate, entryType = "CashRegister";
                                                                    // Stock moves against cash: a green (cash in) entry
                                                                    // takes the quantity out of stock, and a cash-out
                                                                    // entry puts it in. Qty 3 at rate 2.5 gives stockout
                                                                    // "3.0" and stockOutAmt "7.5", with stockin and
                                                                    // stockInAmt "0".
                                                                    if (tColor.equals("green")) {
                                                                        stockin = String.valueOf(0);
                                                                        stockout = String.valueOf(totalQty);
                                                                        stockOutAmt = String.valueOf(totalQty * rate);
                                                                        stockInAmt = String.valueOf(0);
                                                                    } else {
                                                                        stockin = String.valueOf(totalQty);
                                                                        stockout = String.valueOf(0);
                                                                        stockOutAmt = String.valueOf(0);
                                                                        stockInAmt = String.valueOf(totalQty * rate);
                                                                    }

                                                                    // An item that already has a stock row is updated,
                                                                    // or has its row marked deleted when the item was
                                                                    // removed. An item without a row gets a new one.
                                                                    if (stock_id != null && !stock_id.isEmpty()) {
                                                                        // If item deleted
                                                                        if (item.isDeleted()) {
                                                                            long status = MyApplication.DA.deleteStockStatus(stock_id, createdDate);
                                                                            if (status > 0) {
                                                                                try {
                                                                                    // After any stock change, the item's average value
                                                                                    // and quantity are recomputed and stored. A failure
                                                                                    // is printed and the loop goes on with the next
                                                                                    // item.
                                                                                    double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                                    MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // The row is relinked to entry_fbId, the path of the
                                                                            // replacement entry.
                                                                            long sId = MyApplication.DA.updateStockFromCash(stock_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, addedDate, entry_fbId);
                                                                            if (sId > 0) {
                                                                                try {
                                                                                    double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                                    MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // The stock path reuses the entry key, while stId is
                                                                        // a separate key for the stock row itself.
                                                                        String stock_fbId = item_fbId + "/Stock/" + key;
                                                                        String stId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                                        long sId = MyApplication.DA.insertStock(item_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, stock_fbId, addedDate, entry_fbId, entryType, MyApplication.serverTime, stId);
                                                                        if (sId != -1) {
                                                                            try {
                                                                                if (tColor.equals("green")) {
                                                                                    // The string was built with String.valueOf(double),
                                                                                    // so it parses back to the same value.
                                                                                    double amount = Double.parseDouble(stockOutAmt);
                                                                                    logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, amount);
                                                                                    logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                                                } else {
                                                                                    double amount = Double.parseDouble(stockInAmt);
                                                                                    logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, amount);
                                                                                    logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                                                }
                                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // Add transaction if customer available
                                                            long trxId;
                                                            if (!(client_fbId == null || client_fbId.isEmpty())) {
                                                                // goBack is set here and on the edit path when a
                                                                // party is linked; the new-entry path leaves it
                                                                // unchanged.
                                                                MyApplication.goBack = true;
                                                                if (cType != 3) {
                                                                    String fbId2 = client_fbId + "/Transactions/" + key;
                                                                    String in = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                                    String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                                    // Amounts go in as out then in; the mirrored row
                                                                    // added for items passes them the other way round. A
                                                                    // failed insert (-1) skips both the event and the
                                                                    // mirrored row, but the balance below is still
                                                                    // recomputed.
                                                                    trxId = MyApplication.DA.insertTransaction(client_id, out, in, details, entryDate, fbId2, entry_fbId, createdDate, MyApplication.serverTime, key, "");
                                                                    if (trxId > -1) {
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
                                                                        // Push to client_fbId (customer) Transactions
                                                                        if (itemCount > 0) {
                                                                            String fId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                                            String fbId3 = client_fbId + "/Transactions/" + fId;
                                                                            // This is the second ledger row for entries with
                                                                            // items. In and out are passed in the opposite order
                                                                            // to the first row, so this row mirrors it. It gets
                                                                            // its own key fId, and its event names are swapped
                                                                            // to match, so a green entry logs trx_gave here.
                                                                            long trxId2 = MyApplication.DA.insertTransaction(client_id, in, out, details, entryDate, fbId3, entry_fbId, createdDate, MyApplication.serverTime, fId, "");
                                                                            if (trxId2 > -1) {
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

                                                                    try {
                                                                        // update customer balance
                                                                        double bal = MyApplication.DA.getTotalBalance(client_id);
                                                                        // The balance is recomputed after the ledger inserts
                                                                        // so it includes them, and this runs even when an
                                                                        // insert failed. Salary parties skip this step.
                                                                        MyApplication.DA.updateCustomerBalance(client_id, bal, createdDate);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } else {
                                                                    String fbId2 = client_fbId + "/Salary/" + key;
                                                                    String amt = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                                    // Salary rows keep only the date: the entry's
                                                                    // "yyyy-MM-dd HH:mm:ss" value is reformatted to
                                                                    // "yyyy-MM-dd". Only cashOut is stored as the salary
                                                                    // amount.
                                                                    String edDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);
                                                                    MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, amt, details, edDate, createdDate, client_id, fbId2, entry_fbId, MyApplication.serverTime, key);
                                                                    // No row id is taken from the salary insert, so 0 is
                                                                    // passed on.
                                                                    trxId = 0;
                                                                }
                                                            } else {
                                                                trxId = 0;
                                                            }

                                                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                                            if (gender != null && (gender.equals("female"))) {
                                                                logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                                            }

                                                            // Ids are cleared on every image before the images
                                                            // are attached to the newly inserted tId, so none
                                                            // keeps an id from the replaced entry.
                                                            if (imageList.size() > 0) {
                                                                for (int i = 0; i < imageList.size(); i++) {
                                                                    ImageModel i2 = imageList.get(i);
                                                                    i2.setId(null);
                                                                }
                                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                                    // tId is a long row id cast to int, so ids above
                                                                    // Integer.MAX_VALUE would wrap to negative.
                                                                    saveImagesPathAndroidR((int) tId, entry_fbId, createdDate, businessRef);
                                                                } else {
                                                                    saveImagesPath((int) tId, entry_fbId, createdDate, businessRef);
                                                                }
                                                            }

                                                            // Audio is saved only when a new recording exists
                                                            // and has a file path.
                                                            if (isNewAudio && audioFilePath != null) {
                                                                saveWavFileToAppFolder((int) tId, entry_fbId, createdDate, businessRef);
                                                            }

                                                            if (client_id != null && !client_id.isEmpty()) {
                                                                // With a customer, the confirmation carries the
                                                                // amount and the ledger row id; otherwise it is
                                                                // shown blank.
                                                                showCorrectMarktwo(0.0, displayAmount, String.valueOf(trxId));
                                                            } else {
                                                                showCorrectMark(0.0, "", "");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // As written this passes only when coustmerID is null and
                                // client_id is non-empty, meaning the entry had no customer before
                                // and has one now. An empty but non-null coustmerID fails it and
                                // goes to the last branch, which handles the unchanged, removed,
                                // newly created and no-party cases.
                                if (!(coustmerID != null || client_id == null || client_id.isEmpty())) {
                                    // Save new transaction/salary
                                    String key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                    String fbId2;
                                    if (cType == 3) {
                                        // For salary
                                        fbId2 = client_fbId + "/Salary/" + key;
                                    } else {
                                        // For client
                                        fbId2 = client_fbId + "/Transactions/" + key;
                                    }
                                    // Returns more than 0 when the row was updated. The entry
                                    // keeps eId and fbId and gains the link fbId2.
                                    long tId = MyApplication.DA.updateExpenseEntryWithUser(eId, cashIn, cashOut, entryDate, details, createdDate, fbId2);
                                    if (tId > 0) {
                                        // The entry now points at the customer, so an old cash
                                        // register link is removed.
                                        if (previousCID != null && previousCID.contains("CashRegister")) {
                                            MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                        }
                                        // Add selected items when item selected
                                        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                ItemModel item = MyApplication.selectedItems.get(i);
                                                String item_id = item.getId(), item_fbId = item.getFbId(), stock_id = item.getStockId();

                                                double rate = item.getRate(), totalQty = item.getSelectedQty();
                                                String stockin, stockout, purchaseRate = String.valueOf(rate), stockOutAmt, stockInAmt, addedDate = createdDate, entryType = "CashRegister";
                                                if (tColor.equals("green")) {
                                                    stockin = String.valueOf(0);
                                                    stockout = String.valueOf(totalQty);
                                                    stockOutAmt = String.valueOf(totalQty * rate);
                                                    stockInAmt = String.valueOf(0);
                                                } else {
                                                    stockin = String.valueOf(totalQty);
                                                    stockout = String.valueOf(0);
                                                    stockOutAmt = String.valueOf(0);
                                                    stockInAmt = String.valueOf(totalQty * rate);
                                                }

                                                if (stock_id != null && !stock_id.isEmpty()) {
                                                    // If item deleted
                                                    if (item.isDeleted()) {
                                                        long status = MyApplication.DA.deleteStockStatus(stock_id, createdDate);
                                                        if (status > 0) {
                                                            try {
                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        // Unlike the rebuild path, no entry path is passed
                                                        // when an existing stock row is updated here.
                                                        long sId = MyApplication.DA.updateStockFromLedger(stock_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, addedDate);
                                                        if (sId > 0) {
                                                            try {
                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    String stock_fbId = item_fbId + "/Stock/" + key;
                                                    String stId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                    // New stock rows link to fbId, which stays the
                                                    // entry's path on this branch.
                                                    long sId = MyApplication.DA.insertStock(item_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, stock_fbId, addedDate, fbId, entryType, MyApplication.serverTime, stId);
                                                    if (sId != -1) {
                                                        // Firebase Analytics Log
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                double amount = Double.parseDouble(stockOutAmt);
                                                                logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                            } else {
                                                                double amount = Double.parseDouble(stockInAmt);
                                                                logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                            }
                                                            double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                            MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (client_fbId != null && !client_fbId.isEmpty()) {
                                            MyApplication.goBack = true;
                                            if (cType == 3) {
                                                // For salary
                                                String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                String entyDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);
                                                MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out, details, entyDate, createdDate, client_id, fbId2, fbId, MyApplication.serverTime, key);
                                            } else {
                                                // For client
                                                String in = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                // From here tId holds the ledger result; the image
                                                // and audio steps below use eId, not tId.
                                                tId = MyApplication.DA.insertTransaction(client_id, out, in, details, entryDate, fbId2, fbId, createdDate, MyApplication.serverTime, key, "");
                                                if (tId > -1) {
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
                                                    // Push to client_fbId (customer) Transactions
                                                    if (itemCount > 0) {
                                                        String fId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                        String fbId3 = client_fbId + "/Transactions/" + fId;
                                                        tId = MyApplication.DA.insertTransaction(client_id, in, out, details, entryDate, fbId3, fbId, createdDate, MyApplication.serverTime, fId, "");
                                                        if (tId > -1) {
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
                                                try {
                                                    // update customer balance
                                                    double bal = MyApplication.DA.getTotalBalance(client_id);
                                                    MyApplication.DA.updateCustomerBalance(client_id, bal, createdDate);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        if (imageList.size() > 0) {
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                // eId must parse as an int. A non-numeric value
                                                // throws here, after the entry, stock and ledger
                                                // writes, and the outer catch takes it, so images
                                                // and audio are then not saved.
                                                saveImagesPathAndroidR(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                            } else {
                                                saveImagesPath(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                            }
                                        }

                                        if (isNewAudio && audioFilePath != null) {
                                            saveWavFileToAppFolder(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                        }

                                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                        if (gender != null && (gender.equals("female"))) {
                                            logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                        }

                                        if (client_fbId != null && !client_fbId.isEmpty()) {
                                            // Edits show the confirmation without an amount or row
                                            // id.
                                            showCorrectMarktwo(0.0, "", "");
                                        } else {
                                            showCorrectMark(0.0, "", "");
                                        }
                                    }
                                } else {
                                    // fbId2 holds the linked entry path, cash_fbId a new cash register path
                                    String key, cash_fbId, fbId2;
                                    if (coustmerID != null && !coustmerID.isEmpty() && !(client_id == null || client_id.isEmpty()) && coustmerID.equals(client_id)) {
                                        // When the customer is unchanged, the existing link
                                        // previousCID is kept and no cash register row is created.
                                        fbId2 = previousCID;
                                        key = "";
                                        cash_fbId = null;
                                    } else if (partyRemoved) {
                                        // remove permanently check for cash change
                                        try {
                                            // Each removal has its own try, so a failure in one
                                            // still lets the other run.
                                            MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, createdDate);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            MyApplication.DA.deleteSalaryFromCash(fbId, createdDate);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // A ticked cash box reuses an existing cash register link.
                                        // Only when there is none is a new key made under this
                                        // business's CashRegister node.
                                        if (rbCash.isChecked()) {
                                            // active registerCash
                                            if (!(previousCID != null && previousCID.contains("CashRegister"))) {
                                                String fId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                                key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.child(fId).child("CashRegister").push().getKey();
                                                // cash_fbId and fbId2 hold the same new path. Later,
                                                // a non-null cash_fbId means insert a cash row, and
                                                // null means update the row at fbId2.
                                                cash_fbId = fId + "/CashRegister/" + key;
                                                fbId2 = fId + "/CashRegister/" + key;
                                            } else {
                                                fbId2 = previousCID;
                                                key = "";
                                                cash_fbId = null;
                                            }
                                        } else {
                                            fbId2 = fbId;
                                            // With items, the entry keeps a link to its own path;
                                            // without items, the link is cleared to "". The old
                                            // cash register row is removed either way.
                                            if (itemCount > 0) {
                                                if (previousCID != null && previousCID.contains("CashRegister")) {
                                                    MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                                }
                                            } else {
                                                fbId2 = "";
                                                if (previousCID != null && previousCID.contains("CashRegister")) {
                                                    MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                                }
                                            }
                                            key = "";
                                            cash_fbId = null;
                                        }
                                    } else if (partySelected) {
                                        String businessFBId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                        String clientKey = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.child(businessFBId).child("Clients").push().getKey();
                                        String client_path = businessFBId + "/Clients/" + clientKey;
                                        // This local cId is a long and hides the String field cId
                                        // inside this block, so the field is not changed here. The
                                        // same clientKey is both the client's own key and the key
                                        // of its transaction path. For example, client path
                                        // "B1/Clients/Q2" gets the link
                                        // "B1/Clients/Q2/Transactions/Q2".
                                        long cId = MyApplication.DA.insertClient(MyApplication.business_id, 0, UserNameTv.getText().toString().trim(), client_path, createdDate, cPhone, MyApplication.serverTime, clientKey);
                                        if (cId != -1) {
                                            if (clientCount == 0) {
                                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                                logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                            }
                                            // client_id and client_fbId are static. After this
                                            // assignment the rest of save treats the new client as
                                            // the entry's customer, and the values stay set for
                                            // later saves until overwritten.
                                            client_id = String.valueOf(cId); // client_id
                                            client_fbId = client_path;
                                            fbId2 = client_fbId + "/Transactions/" + clientKey;
                                        } else {
                                            fbId2 = "";
                                        }
                                        // If the entry had a previous customer, the ledger rows
                                        // tied to fbId are removed permanently before the new
                                        // client takes over.
                                        if (coustmerID != null && !coustmerID.isEmpty()) {
                                            try {
                                                MyApplication.DA.permanentDeleteBothTransactionStatusFromCash(fbId, createdDate);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (previousCID != null && previousCID.contains("CashRegister")) {
                                            MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                        }
                                        key = "";
                                        cash_fbId = null;
                                    } else {
                                        // When there is no party change, an entry with items links
                                        // to itself. A ticked cash box replaces that link with a
                                        // cash register link.
                                        if (itemCount > 0) {
                                            fbId2 = fbId;
                                        } else {
                                            fbId2 = "";
                                        }
                                        if (rbCash.isChecked()) {
                                            // active registerCash
                                            if (!(previousCID != null && previousCID.contains("CashRegister"))) {
                                                String fId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                                key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.child(fId).child("CashRegister").push().getKey();
                                                cash_fbId = fId + "/CashRegister/" + key;
                                                fbId2 = fId + "/CashRegister/" + key;
                                            } else {
                                                fbId2 = previousCID;
                                                key = "";
                                                cash_fbId = null;
                                            }
                                        } else {
                                            if (previousCID != null && previousCID.contains("CashRegister")) {
                                                MyApplication.DA.deleteCashEntryFromTrans(previousCID, createdDate);
                                            }
                                            key = "";
                                            cash_fbId = null;
                                        }
                                    }

                                    // Update Expense Entry
                                    long tId = MyApplication.DA.updateExpenseEntryWithUser(eId, cashIn, cashOut, entryDate, details, createdDate, fbId2);
                                    // An empty fbId2 clears the entry's link. Nothing below runs
                                    // when the update changes no row.
                                    if (tId > 0) {
                                        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                            // Add selected items when item selected
                                            String[] fbIdSplit = fbId.split("/");
                                            // item_fbId is reassigned for each item that needs a
                                            // new stock row.
                                            String f_id = fbIdSplit[fbIdSplit.length - 1], item_fbId = null;
                                            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                ItemModel item = MyApplication.selectedItems.get(i);
                                                String item_id = item.getId(), item_fbId2 = item.getFbId(), stock_id = item.getStockId();

                                                double rate = item.getRate(), totalQty = item.getSelectedQty();
                                                String stockin, stockout, purchaseRate = String.valueOf(rate), stockOutAmt, stockInAmt, addedDate = createdDate, entryType = "CashRegister";
                                                if (tColor.equals("green")) {
                                                    stockin = String.valueOf(0);
                                                    stockout = String.valueOf(totalQty);
                                                    stockOutAmt = String.valueOf(totalQty * rate);
                                                    stockInAmt = String.valueOf(0);
                                                } else {
                                                    stockin = String.valueOf(totalQty);
                                                    stockout = String.valueOf(0);
                                                    stockOutAmt = String.valueOf(0);
                                                    stockInAmt = String.valueOf(totalQty * rate);
                                                }

                                                if (stock_id != null && !stock_id.isEmpty()) {
                                                    // If item deleted
                                                    if (item.isDeleted()) {
                                                        long status = MyApplication.DA.deleteStockStatus(stock_id, createdDate);
                                                        if (status > 0) {
                                                            try {
                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        long sId = MyApplication.DA.updateStockFromLedger(stock_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, addedDate);
                                                        if (sId > 0) {
                                                            try {
                                                                double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                                MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    item_fbId = item_fbId2 + "/Stock/" + f_id;
                                                    String stId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                    long sId = MyApplication.DA.insertStock(item_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, item_fbId, addedDate, fbId, entryType, MyApplication.serverTime, stId);
                                                    if (sId != -1) {
                                                        // Firebase Analytics Log
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                double amount = Double.parseDouble(stockOutAmt);
                                                                logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                            } else {
                                                                double amount = Double.parseDouble(stockInAmt);
                                                                logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                            }
                                                            double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                            MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // The String field cId defaults to "0" when null.
                                        if (cId == null) {
                                            cId = "0";
                                        }

                                        if (client_fbId != null && !client_fbId.isEmpty()) {
                                            // Updated customer associate item
                                            if (cType == 3) {
                                                // For salary
                                                String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                String entyDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);
                                                // Salary parties get only the date part and cashOut.
                                                // Other parties get both amounts with the full entry
                                                // date.
                                                MyApplication.DA.updateSalaryCash(client_fbId, out, details, entyDate, createdDate);
                                            } else {
                                                // For client
                                                String in = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                MyApplication.DA.updateTrxCash(client_fbId, out, in, details, entryDate, createdDate);
                                            }
                                        } else {
                                            // Without customer update registerCash
                                            if (rbCash.isChecked()) {
                                                // Update or Insert registerCash
                                                if (cash_fbId != null) {
                                                    // insert to registerCash
                                                    MyApplication.DA.insertCashEntry(bId, entryDate, 0, cashOut, details, cash_fbId, createdDate, fbId, MyApplication.serverTime, key);
                                                } else {
                                                    // update to registerCash
                                                    MyApplication.DA.updateCashEntry(fbId2, 0, cashOut, details, entryDate, createdDate);
                                                }
                                            }
                                        }

                                        if (imageList.size() > 0) {
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                saveImagesPathAndroidR(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                            } else {
                                                saveImagesPath(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                            }
                                        }

                                        if (isNewAudio && audioFilePath != null) {
                                            saveWavFileToAppFolder(Integer.parseInt(eId), fbId, createdDate, businessRef);
                                        }

                                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                        if (gender != null && (gender.equals("female"))) {
                                            logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                        }

                                        if (client_fbId != null && !client_fbId.isEmpty()) {
                                            showCorrectMarktwo(0.0, "", "");
                                        } else {
                                            showCorrectMark(0.0, "", "");
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached when an edit has no fbId; nothing has been written.
                            Toast.makeText(this, "Entry not updated!", Toast.LENGTH_LONG).show();
                            saved = false;
                        }
                    }
                } else {
                    // Save new transaction/salary
                    if (!(bId == null || bId.isEmpty()) && !bId.equals("0")) {
                        if (!(MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty())) {
                            master_fbId = MyApplication.DA.getBusinessFbId(bId);
                            if (!(master_fbId == null || master_fbId.isEmpty())) {
                                String key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                if (!(key == null || key.isEmpty())) {
                                    String cat_fbId = MyApplication.DA.getOfflineId("ExpenseCategory", exId), client_fbId_2;
                                    if (!(cat_fbId == null || cat_fbId.isEmpty())) {
                                        String entry_fbId = master_fbId + "/Expense/" + cat_fbId + "/Entries/" + key;
                                        client_fbId_2 = "";
                                        if (entryDate == null || entryDate.isEmpty()) {
                                            // An entry date not chosen on screen is built from
                                            // date and time joined by one space.
                                            entryDate = date.trim() + " " + time.trim();
                                        }

                                        if (itemCount > 0) {
                                            client_fbId_2 = entry_fbId;
                                        }

                                        // This is the same category status step as on the edit
                                        // path.
                                        if (catId != null && !catId.isEmpty()) {
                                            if (catServerId == null || catServerId.isEmpty()) {
                                                long cat_id = MyApplication.DA.updateCashCatStatus(catId, current_date_time(), false);
                                                if (cat_id <= 0) {
                                                    catOfflineId = null;
                                                }
                                            }
                                        } else {
                                            catOfflineId = null;
                                        }
                                        long tId;

                                        // This is set only when the cash box is ticked and the
                                        // entry has no customer path. It holds the new cash
                                        // register path, and it later decides whether a cash row
                                        // is inserted with the same key as the entry.
                                        String insertEntityFirebasePath = null;
                                        if (!(client_id == null || client_id.isEmpty())) {
                                            if (!(client_fbId == null || client_fbId.isEmpty())) {
                                                String fbId2 = (cType == 3) ? client_fbId + "/Salary/" + key : client_fbId + "/Transactions/" + key;
                                                tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, fbId2, MyApplication.serverTime, key);
                                            } else {
                                                if (rbCash.isChecked()) {
                                                    insertEntityFirebasePath = master_fbId + "/CashRegister/" + key;
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, insertEntityFirebasePath, MyApplication.serverTime, key);
                                                } else {
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                }
                                            }
                                        } else {
                                            if (partySelected) {
                                                String client_path = master_fbId + "/Clients/" + key;
                                                // A client added from this screen takes the entry's
                                                // key, so the client path and the transaction path
                                                // share it. Key "K9" under master "B1" gives
                                                // "B1/Clients/K9" and
                                                // "B1/Clients/K9/Transactions/K9". If insertClient
                                                // returns -1, client_id and client_fbId keep
                                                // whatever values they held, and the check below
                                                // chooses the link.
                                                long cId = MyApplication.DA.insertClient(MyApplication.business_id, 0, UserNameTv.getText().toString().trim(), client_path, createdDate, cPhone, MyApplication.serverTime, key);
                                                if (cId != -1) {
                                                    if (clientCount == 0) {
                                                        logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                                        logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                                    }
                                                    client_id = String.valueOf(cId); // client_id
                                                    client_fbId = client_path;
                                                }
                                                if (client_fbId != null && !client_fbId.isEmpty()) {
                                                    String fbId2 = client_fbId + "/Transactions/" + key;
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, fbId2, MyApplication.serverTime, key);
                                                } else {
                                                    if (rbCash.isChecked()) {
                                                        insertEntityFirebasePath = master_fbId + "/CashRegister/" + key;
                                                        tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, insertEntityFirebasePath, MyApplication.serverTime, key);
                                                    } else {
                                                        tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                    }
                                                }
                                            } else {
                                                // If party not selected
                                                // Without customer active registerCash
                                                if (rbCash.isChecked()) {
                                                    // active registerCash
                                                    insertEntityFirebasePath = master_fbId + "/CashRegister/" + key;
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, insertEntityFirebasePath, MyApplication.serverTime, key);
                                                } else {
                                                    tId = MyApplication.DA.insertExpenseEntry(bId, exId, entryDate, cashIn, cashOut, details, billNo, entry_fbId, createdDate, client_fbId_2, MyApplication.serverTime, key);
                                                }
                                            }
                                        }

                                        if (tId == -1) {
                                            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                        } else {
                                            // Add selected items when item selected
                                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                    ItemModel item = MyApplication.selectedItems.get(i);
                                                    String item_id = item.getId(), item_fbId = item.getFbId();
                                                    double rate = item.getRate(), totalQty = item.getSelectedQty();
                                                    String stockin, stockout, purchaseRate = String.valueOf(rate), stockOutAmt, stockInAmt, addedDate = createdDate, entryType = "CashRegister";
                                                    if (tColor.equals("green")) {
                                                        stockin = String.valueOf(0);
                                                        stockout = String.valueOf(totalQty);
                                                        stockOutAmt = String.valueOf(totalQty * rate);
                                                        stockInAmt = String.valueOf(0);
                                                    } else {
                                                        stockin = String.valueOf(totalQty);
                                                        stockout = String.valueOf(0);
                                                        stockOutAmt = String.valueOf(0);
                                                        stockInAmt = String.valueOf(totalQty * rate);
                                                    }

                                                    // On a new entry, every selected item gets a new
                                                    // stock row; stock_id and isDeleted are not
                                                    // consulted.
                                                    item_fbId = item_fbId + "/Stock/" + key;
                                                    String stId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                    long sId = MyApplication.DA.insertStock(item_id, stockin, stockout, purchaseRate, stockOutAmt, stockInAmt, details, entryDate, item_fbId, addedDate, entry_fbId, entryType, MyApplication.serverTime, stId);
                                                    if (sId != -1) {
                                                        // Firebase Analytics Log
                                                        try {
                                                            if (tColor.equals("green")) {
                                                                double amount = Double.parseDouble(stockOutAmt);
                                                                logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                            } else {
                                                                double amount = Double.parseDouble(stockInAmt);
                                                                logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, amount);
                                                                logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                                            }
                                                            double avgP = MyApplication.DA.calculateStockValue(item_id), qty = MyApplication.DA.calculateStock(item_id);
                                                            MyApplication.DA.updateStockValueWithTime(item_id, avgP, qty, createdDate);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }

                                            long trxId;
                                            if (!(client_fbId == null || client_fbId.isEmpty())) {
                                                // The same ledger steps as the rebuild path: one row
                                                // for the amount, a mirrored row when items are
                                                // attached, then a balance recompute.
                                                if (cType != 3) {
                                                    String fbId2 = client_fbId + "/Transactions/" + key;
                                                    String in = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                                                    String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                    trxId = MyApplication.DA.insertTransaction(client_id, out, in, details, entryDate, fbId2, entry_fbId, createdDate, MyApplication.serverTime, key, "");
                                                    if (trxId > -1) {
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
                                                        if (itemCount > 0) {
                                                            String fId = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : businessRef.push().getKey();
                                                            String fbId3 = client_fbId + "/Transactions/" + fId;
                                                            long trxId2 = MyApplication.DA.insertTransaction(client_id, in, out, details, entryDate, fbId3, entry_fbId, createdDate, MyApplication.serverTime, fId, "");
                                                            if (trxId2 > -1) {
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
                                                    try {
                                                        // update customer balance
                                                        double bal = MyApplication.DA.getTotalBalance(client_id);
                                                        MyApplication.DA.updateCustomerBalance(client_id, bal, createdDate);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    String fbId2 = client_fbId + "/Salary/" + key;
                                                    String out = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");
                                                    String entyDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", entryDate);
                                                    MyApplication.DA.insertSalaryFromCash(MyApplication.business_id, out, details, entyDate, createdDate, client_id, fbId2, entry_fbId, MyApplication.serverTime, key);
                                                    trxId = 0;
                                                }
                                            } else {
                                                // Insert registerCash
                                                if (rbCash.isChecked()) {
                                                    // active registerCash
                                                    if (insertEntityFirebasePath != null && !insertEntityFirebasePath.isEmpty()) {
                                                        // A cash row is written only on paths that set
                                                        // insertEntityFirebasePath. An entry linked to a
                                                        // customer never reaches here, because client_fbId
                                                        // was non-empty.
                                                        MyApplication.DA.insertCashEntry(bId, entryDate, 0, cashOut, details, insertEntityFirebasePath, createdDate, entry_fbId, MyApplication.serverTime, key);
                                                    }
                                                }
                                                trxId = 0;
                                            }

                                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                            if (gender != null && (gender.equals("female"))) {
                                                logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                            }

                                            // Logged only for new entries, and only when trxCount
                                            // is exactly 0.
                                            if (trxCount == 0) {
                                                logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                                logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                                            }

                                            try {
                                                // The cash-in or cash-out value event is logged only
                                                // for new entries, never on edits.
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

                                            if (imageList.size() > 0) {
                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                    saveImagesPathAndroidR((int) tId, entry_fbId, createdDate, businessRef);
                                                } else {
                                                    saveImagesPath((int) tId, entry_fbId, createdDate, businessRef);
                                                }
                                            }

                                            if (isNewAudio && audioFilePath != null) {
                                                saveWavFileToAppFolder((int) tId, entry_fbId, createdDate, businessRef);
                                            }

                                            if (client_id != null && !client_id.isEmpty()) {
                                                showCorrectMarktwo(0.0, displayAmount, String.valueOf(trxId));
                                            } else {
                                                showCorrectMark(0.0, "", "");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from the database calls lands here after the writes already made.
                // Nothing is undone and the user sees no message.
                e.printStackTrace();
            }
        }
        // Reached on every path that does not throw out of the method, so saved is false
        // afterwards.
        saved = false;
    }

    // Expense transaction screen: saves transaction images and attachments to storage and the database,
    // sends data to Firebase and the messaging worker, and shows attachments and the success mark.
    /**
     * Writes each attachment that has no id yet as a JPEG in the "Digi Khata" folder on external
     * storage and records it in the transaction images table. Attachments that already have an id
     * are skipped.
     */
    private void saveImages(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        try {
            if (imageList.size() > 0) {
                String path = Environment.getExternalStorageDirectory().toString() + File.separator + "Digi Khata";
                for (int i = 0; i < imageList.size(); i++) {
                    String cImageId = imageList.get(i).getId();
                    if (cImageId == null || cImageId.isEmpty()) {
                        String cId = "";
                        // Migrated accounts use a local id. Otherwise push().getKey() produces a
                        // fresh Firebase key on the client without writing anything.
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
                        else cId = mRef.child(imgPath).child("Images").push().getKey();
                        // With no id, the image is neither written nor recorded.
                        if (cId != null && !cId.isEmpty()) {
                            String cImgPath = imgPath + "/Images/" + cId;
                            Bitmap bitmap = imageList.get(i).getBitmap();
                            String fName = String.valueOf(System.currentTimeMillis());
                            File dir = new File(path);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File file = new File(path, fName + ".jpg");
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                Uri uri = Uri.fromFile(file);
                                String uriPath = uri.toString();
                                // The database row is inserted first. The file is written only if
                                // the insert succeeded (-1 means it failed), so a failed insert
                                // leaves no orphan file.
                                long idd = MyApplication.DA.insertTransactionImages(cRegisterRowId, uriPath, cImgPath, parentTId, cId);
                                if (idd != -1) {
                                    FileOutputStream out = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                    // The scan makes the new file visible to the gallery. The
                                    // callback result is not used.
                                    MediaScannerConnection.scanFile(this,
                                            new String[]{file.toString()},
                                            null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Objects.toString(uri);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as saveImages, but goes through MediaStore into Pictures/Digi Khata. Does nothing below
     * Android R.
     */
    private void saveImagesAndroidR(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        try {
            if (imageList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String path = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                for (int i = 0; i < imageList.size(); i++) {
                    String cImageId = imageList.get(i).getId();
                    if (cImageId == null || cImageId.isEmpty()) {
                        String cId = "";
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
                        else cId = mRef.child(imgPath).child("Images").push().getKey();
                        if (cId != null && !cId.isEmpty()) {
                            String cImgPath = imgPath + "/Images/" + cId;
                            Bitmap bitmap = imageList.get(i).getBitmap();
                            String fName = String.valueOf(System.currentTimeMillis());
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fName);
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
                            // A null Uri means MediaStore created no entry; that image is skipped
                            // without a message.
                            Uri uri1 = getContentResolver().insert(uri, contentValues);
                            if (uri1 != null) {
                                OutputStream fos = getContentResolver().openOutputStream(uri1);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                                // Here the row is inserted only after the file is written, and
                                // only if a real path can be resolved.
                                String newPath = getRealPathFromURI(uri1);
                                if (newPath != null && !newPath.isEmpty()) {
                                    if (!newPath.contains("file")) {
                                        newPath = "file://" + newPath;
                                    }
                                    MyApplication.DA.insertTransactionImages(cRegisterRowId, newPath, cImgPath, parentTId, cId);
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
     * Like saveImages, but PDFs are copied through copyPdfToFolder instead of being compressed.
     * Only the JPEG write is inside a try, so other exceptions reach the caller.
     */
    private void saveImagesPath(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        if (imageList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String path = builder.append(File.separator).append("Digi Khata").toString();
            for (int i = 0; i < imageList.size(); i++) {
                String cImageId = imageList.get(i).getId();
                if (cImageId == null || cImageId.isEmpty()) {
                    String cId = "";
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
                    else cId = mRef.child(imgPath).child("Images").push().getKey();
                    if (cId != null && !cId.isEmpty()) {
                        String cImgPath = imgPath + "/Images/" + cId;
                        String fileType = imageList.get(i).getFileType();
                        String fileName = imageList.get(i).getFileName();
                        Uri pdfUri = imageList.get(i).getPdfUir();
                        // A PDF entry without a Uri is skipped, though it has already taken an id.
                        if (fileType != null && fileType.equals("pdf")) {
                            if (pdfUri != null) {
                                copyPdfToFolder(pdfUri, fileName, cRegisterRowId, cImgPath, parentTId, cId);
                            }
                        } else {
                            Bitmap bitmap = imageList.get(i).getBitmap();
                            String fName = String.valueOf(System.currentTimeMillis());
                            File dir = new File(path);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File file = new File(path, fName + ".jpg");
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                Uri uri = Uri.fromFile(file);
                                String uriPath = uri.toString();
                                long idd = MyApplication.DA.insertTransactionImages(cRegisterRowId, uriPath, cImgPath, parentTId, cId);
                                if (idd != -1) {
                                    FileOutputStream out = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                    MediaScannerConnection.scanFile(this,
                                            new String[]{file.toString()},
                                            null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Objects.toString(uri);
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

    /**
     * The Android R variant of saveImagesPath: PDFs are copied, images go through MediaStore into
     * Pictures/Digi Khata.
     */
    private void saveImagesPathAndroidR(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        try {
            if (imageList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String path = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                for (int i = 0; i < imageList.size(); i++) {
                    String cImageId = imageList.get(i).getId();
                    if (cImageId == null || cImageId.isEmpty()) {
                        String cId = "";
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
                        else cId = mRef.child(imgPath).child("Images").push().getKey();
                        if (cId != null && !cId.isEmpty()) {
                            String cImgPath = imgPath + "/Images/" + cId;
                            String fileType = imageList.get(i).getFileType();
                            String fileName = imageList.get(i).getFileName();
                            Uri pdfUri = imageList.get(i).getPdfUir();
                            if (fileType != null && fileType.equals("pdf")) {
                                if (pdfUri != null) {
                                    copyPdfToFolder(pdfUri, fileName, cRegisterRowId, cImgPath, parentTId, cId);
                                }
                            } else {
                                Bitmap bitmap = imageList.get(i).getBitmap();
                                String fName = String.valueOf(System.currentTimeMillis());
                                ContentValues contentValues = new ContentValues();
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fName);
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
                                Uri uri1 = getContentResolver().insert(uri, contentValues);
                                if (uri1 != null) {
                                    OutputStream fos = getContentResolver().openOutputStream(uri1);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    if (fos != null) {
                                        fos.flush();
                                        fos.close();
                                    }
                                    String newPath = getRealPathFromURI(uri1);
                                    if (newPath != null && !newPath.isEmpty()) {
                                        if (!newPath.contains("file")) {
                                            newPath = "file://" + newPath;
                                        }
                                        MyApplication.DA.insertTransactionImages(cRegisterRowId, newPath, cImgPath, parentTId, cId);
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

    private void saveWavFileToAppFolder(int cRegisterRowId, String imgPath, String parentTId, DatabaseReference mRef) {
        String fName = ViewUtils.appendCurrentTimeMillis(new StringBuilder().append("DK_"), ".wav");
        File sourceFile = new File(audioFilePath);
        File appFolder = getFilesDir(); // Get app's internal storage directory
        File destinationFile = new File(appFolder, fName);

        String cId = "";
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) cId = newOfflineId();
        else cId = mRef.child(imgPath).child("Images").push().getKey();
        // cImgPath stays null when no id is obtained, and the row is still inserted with it.
        String cImgPath = null;
        if (cId != null && !cId.isEmpty()) {
            cImgPath = imgPath + "/Images/" + cId;
        }

        if (sourceFile.exists()) {
            try (FileInputStream in = new FileInputStream(sourceFile);
                 FileOutputStream out = new FileOutputStream(destinationFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.flush();
                System.out.println("File saved successfully: " + destinationFile.getAbsolutePath());
                Uri uri = Uri.fromFile(destinationFile);
                audioFilePath = uri.toString();
                MyApplication.DA.insertTransactionImages(cRegisterRowId, audioFilePath, cImgPath, parentTId, cId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
        }
    }

    /**
     * Queues a SendMessageWorker job carrying the ledger message and the sender and receiver
     * details. Sending happens later, off this screen.
     */
    private void sendNotification(String clientId, String fMessage, double balance, String totalAmount) {
        // numberTo must be read here, from the static cPhone. The local cPhone declared below
        // hides it and holds the sender's own phone instead.
        String numberTo = formatPhone(cPhone);
        String cName = SharedPreferenceClass.getValue("username", "");
        String cPhone = SharedPreferenceClass.getValue("phone", "");
        String myPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (myPhone != null && !myPhone.isEmpty()) {
            cPhone = myPhone;
        }
        cPhone = formatPhone(cPhone);
        String fbId = MyApplication.DA.getClientFbId(client_id);
        // For green entries the amount is sent negated, e.g. "500" becomes "-500".
        if (tColor.equals("green")) totalAmount = "-" + totalAmount;
        String fromScreen = MyApplication.DA.getClientType(client_id);
        Data data = new Data.Builder()
                .putString("smsLedger", fMessage)
                .putString("fbId", fbId)
                .putString("tId", clientId)
                .putString("from", fromScreen)
                .putString("number", numberTo)
                .putString("cName", cName)
                .putString("cPhone", cPhone)
                .putString("amount", totalAmount)
                .putDouble("balance", balance)
                .putString("details", etDetails.getText().toString().trim())
                .putString("entryDate", current_date_time())
                .putString("currency", MyApplication.currencySymbol)
                .putString("bId", MyApplication.DA.getServerId("Business", MyApplication.business_id))
                .putString("cId", MyApplication.DA.getServerId("Clients", client_id))
                .build();

        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(SendMessageWorker.class)
                .addTag("SendMessageWorkerTag")
                .setInputData(data)
                .build();
        WorkManager workManager = WorkManager.getInstance();
        workManager.enqueue(myWorkRequest);
    }

    private void sendToFirebase(final DatabaseReference mDatabase, final String rowId, double cashIN, double cashOUT, final String note, final String billNo,
                                final String updateId, final String updateDate, String ref) {
        final String dueDate = MyApplication.phone_without_plus;
        // Nothing is written when MyApplication.phone_without_plus is null or empty.
        if (dueDate != null && !dueDate.isEmpty()) {
            HashMap<String, Object> amount = new HashMap<>();
            // Rounds to whole units and strips grouping, e.g. 1234.56 becomes "1,235" and then
            // "1235".
            amount.put("cashIN", String.format(Locale.US, "%,.0f", cashIN).trim().replace(",", ""));
            amount.put("cashOUT", String.format(Locale.US, "%,.0f", cashOUT).trim().replace(",", ""));
            amount.put("entryDate", entryDate);
            amount.put("updated_at", updateDate);
            // An edit keeps its stored created_at. A new entry uses updateDate and adds location
            // and IP when they are known.
            if (tType.equals("edit")) {
                amount.put("created_at", created_at);
            } else {
                amount.put("created_at", updateDate);
                try {
                    // Location is sent only when both coordinates are nonzero.
                    if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
                        amount.put("lat", MyApplication.latitude);
                        amount.put("lng", MyApplication.longitude);
                    }
                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                        amount.put("ip", MyApplication.ipAddress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Writing null through updateChildren removes the child in Firebase, so cleared notes,
            // bill and ref do not linger. note, billNo and ref must not be null, or isEmpty
            // throws.
            if (note.isEmpty()) {
                amount.put("notes", null);
            } else {
                amount.put("notes", note);
            }

            if (billNo.isEmpty()) {
                amount.put("bill", null);
            } else {
                amount.put("bill", billNo);
            }

            if (ref.isEmpty()) {
                amount.put("ref", null);
            } else {
                amount.put("ref", ref);
            }

            // updateChildren merges into the existing node rather than replacing it. The local
            // row's status changes only after the server confirms; on failure it keeps its old
            // status.
            mDatabase.child(updateId).updateChildren(amount).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.changeStatusOfCashRegister(rowId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void setData() {
        etAmount.setText("");
        // Up to two decimals, no grouping. US symbols keep "." as the decimal point whatever the
        // device locale, e.g. 1234.5 gives "1234.5" and 10.0 gives "10".
        DecimalFormat formatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formattedPrice = formatter.format(sum);
        btnSave.setVisibility(View.VISIBLE);
        buttql.setVisibility(View.GONE);
        tvResult.setText(formattedPrice);
        tvHistory.setText(formattedPrice);
        etAmount.setText(formattedPrice);
    }

    /**
     * Builds the attachment list from imageList. An entry is shown if it has data in memory, a
     * readable local path other than "deleted", or a storage path to download from.
     */
    private void showAttachments() {
        if (!imageList.isEmpty()) {
            attachmentList = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageModel model = imageList.get(i);
                Bitmap bitmap = model.getBitmap();
                String id = model.getId();
                String locPath = model.getLocal_path();
                String path = model.getStorage_path();
                String fileType = model.getFileType();
                if (fileType != null && fileType.equals("pdf")) {
                    if (model.getPdfUir() != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (locPath != null && !locPath.isEmpty() && !locPath.equals("deleted")) {
                        try {
                            Uri uri = Uri.parse(locPath);
                            model.setPdfUir(uri);
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            if (path != null && !path.isEmpty()) {
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (path != null && !path.isEmpty()) {
                        model.setDownloaded(false);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    }
                } else {
                    if (bitmap != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (locPath != null && !locPath.isEmpty() && !locPath.equals("deleted")) {
                        try {
                            Uri uri = Uri.parse(locPath);
                            // Loading can throw when the file is missing. The entry is then shown
                            // as not downloaded, but only if it has a storage path.
                            Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            model.setBitmap(bitmap2);
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            if (path != null && !path.isEmpty()) {
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (path != null && !path.isEmpty()) {
                        // Rebuild the local file path from the file name in the storage path
                        String[] folders = path.split(".jpg")[0].split("2F");
                        String image = folders[folders.length - 1] + ".jpg";
                        String locPathTemp = "";
                        // These two folders are the ones saveImages and saveImagesAndroidR write
                        // to, so an image saved on this device can be found again by name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            locPathTemp = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + image;
                        } else {
                            locPathTemp = "file:///storage/emulated/0/Digi%20Khata/" + image;
                        }
                        try {
                            Uri uri = Uri.parse(locPathTemp);
                            Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            model.setBitmap(bitmap2);
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                            try {
                                // Storing the rebuilt path lets the next call take the local-path
                                // branch instead of rebuilding it. A failure here only loses that
                                // shortcut, not the attachment.
                                MyApplication.DA.updateTransactionImagesLocalPath(id, locPathTemp);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } catch (Exception e) {
                            // An attachment whose local copy cannot be read is still listed,
                            // marked as not downloaded.
                            model.setDownloaded(false);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        }
                    }
                }
            }
            if (attachmentList.size() >= 1) {
                attachmentAdapter = new TransactionImagesAdapter(ExpenseTrxActivity.this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                txtphotos.setVisibility(View.GONE);
                attachmentRecycler.setVisibility(View.VISIBLE);
            } else {
                txtphotos.setVisibility(View.VISIBLE);
                attachmentRecycler.setVisibility(View.GONE);
            }
            // With three attachments the add button is hidden, so no more than three can be
            // attached here.
            if (attachmentList.size() > 2) {
                txtphotos.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
            } else {
                btnPicture.setVisibility(View.VISIBLE);
            }
        } else {
            // With no images the placeholder text shows and the list is hidden.
            txtphotos.setVisibility(View.VISIBLE);
            attachmentRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the success animation, starts the sync, decides whether to offer the survey, and
     * clears the static fields after a short delay.
     */
    private void showCorrectMark(final double balance, final String fbPath, final String fMessage) {
        top.setVisibility(View.INVISIBLE);
        done.setVisibility(View.VISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(3));
        animationView.playAnimation();
        animationView.setSpeed(2f);
        animationView.loop(false);
        doneWithButton.setVisibility(View.INVISIBLE);
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
        // Migrated accounts sync through businessAPI on the background executor. Otherwise the
        // three Firebase sends run on this thread.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });
        else {
            sendCashRegisterToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            // The survey is offered only for numbers starting with "92". Other numbers are marked
            // done, so this check never runs again for them.
            if (MyApplication.phone_without_plus.startsWith("92")) {
                if (isOnline()) {
                    long time = SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L);
                    // showSurvey is set once the current time passes the stored nextSurveyTime.
                    if (System.currentTimeMillis() > time)
                        SharedPreferenceClass.setBooleanValue("showSurvey", true);
                }
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }
        MyApplication.isChanged = true;
        // The delay lets the animation play before the static fields are cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetStatics();
            }
        }, 900);
    }

    // This file holds part of the ExpenseTrxActivity class: the expense screen's audio recording and
    // playback, attachment handling, currency and party pickers, and the result and click handlers.
    // Members used here but declared in other parts:
    //   private String calculate_history()
    //   private void dltTrans()
    //   private void exitDialog()
    //   private String formatTime(int seconds)
    //   private String gallery_path(Bitmap bitmap, String fileName) throws IOException
    //   private void getBitmapFromUri(Uri uri)
    //   private static void onAudioDeleteClick(Dialog dialog, View view)
    //   private static void onMediaDeleteClick(Dialog dialog, View view)
    //   private void onCreateClickThree(View view)
    //   private void onCreateClickFive(View view)
    //   private void onCreateListResult(List list)
    //   private void onPartyDialogClick(EditText nameField, EditText numberField, TextView label, ImageView flag, View button)
    //   private void resetStatics()
    //   private void sendNotification(String trxId, String notifyState, double balance, String title)
    //   private void showAttachments()
    //   private static void onCorrectMarkAnimation(ValueAnimator animator)
    //   private void sendToFirebaseNew()
    private void showCorrectMarktwo(final double amount, final String date, final String trxId) {
        top.setVisibility(View.INVISIBLE);
        done.setVisibility(View.INVISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(2));

        animationView.playAnimation();

        animationView.setSpeed(2.0f);
        animationView.loop(false);
        doneWithButton.setVisibility(View.VISIBLE);

        SharedPreferenceClass.setValue("device_activity_date", current_date_time());

        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                // The fallback time applies only when nextSurveyTime was never stored; once the
                // clock passes the stored or default time, the survey is flagged to show on the
                // next check.
                if (isOnline() && System.currentTimeMillis() > SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L)) {
                    SharedPreferenceClass.setBooleanValue("showSurvey", true);
                }
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }

        // Notifications go only for new entries with an id while online. Edits, an empty id or no
        // connection leave the SMS state of the entry untouched.
        if (!(trxId.isEmpty()) && isOnline() && !(tType.equals("edit"))) {
            if (cPhone != null && !(cPhone.isEmpty())) {
                String notifyState = MyApplication.DA.getNotifyState(client_id);
                if (notifyState != null && !(notifyState.isEmpty())) {
                    if (notifyState.contains("ledger") || notifyState.contains("sms")) {
                        double balance = MyApplication.DA.getTotalBalance(client_id);
                        sendNotification(trxId, notifyState, balance, date);
                    } else {
                        try {
                            MyApplication.DA.updateTrxSMS(trxId, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        MyApplication.DA.updateTrxSMS(trxId, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    MyApplication.DA.updateTrxSMS(trxId, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Migrated accounts sync through businessAPI on the shared executor. Otherwise the three
        // Firebase pushes are called directly on this thread.
        if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
            MyApplication.executorService.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            businessAPI(true);
                        }
                    });
        }else {
            sendCashRegisterToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
        }

        MyApplication.isChanged = true;

        // Deferred by 900 ms so the static fields read above (tType, cPhone, client_id) are
        // already consumed before resetStatics runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetStatics();
            }
        }, 900);


    }

    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        // Not cancelable, so back or an outside touch cannot hide the dialog while the recorder
        // runs; only the discard and stop buttons close it.
        recordingDialog.setCancelable(false);
        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton StopButton = recordingDialog.findViewById(R.id.StopButton);
        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                // The timer re-posts itself indefinitely; it only stops when the runnable is
                // removed from timerHandler.
                timerHandler.postDelayed(this, 1000); // Update the timer every second
            }
        };
        // post runs the runnable at once, so the timer shows 1 second as soon as the dialog opens
        // and 2 about a second later. timerHandler must be set before this method is called.
        timerHandler.post(timerRunnable);
        discardButton.setOnClickListener(new ExpenseTrxClickListener(this, 1));
        StopButton.setOnClickListener(new ExpenseTrxClickListener(this, 2));

        Window window = recordingDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(colorDrawable);
        recordingDialog.show();
    }

    private void showSavedImages() {
        showAttachments();
    }


    private void slideToTop() {
        // The animation starts one full height below the final position, so the calculator slides
        // up into place. If the view has not been laid out, its height is 0 and no motion is seen.
        TranslateAnimation slideAnimation = new TranslateAnimation(
                0,
                0,
                linear_calculator.getHeight(),
                0
        );
        slideAnimation.setDuration(500);
        linear_calculator.startAnimation(slideAnimation);
        linear_calculator.setVisibility(View.VISIBLE);
    }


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
            // The bar's maximum is the duration in milliseconds, so getCurrentPosition maps onto
            // it directly. A 12 s clip gives max 12000, and the bar is updated every 100 ms.
            audioProgressBar.setMax(player.getDuration());
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable re-posts itself only while the player is playing. After a pause
                    // or completion the bar stops updating until this runnable is posted again.
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);
            player.setOnCompletionListener(new ExpenseTrxCompletionListener(this, 0));

        } catch (IOException e) {
            // Reading or preparing the audio file failed.
            e.printStackTrace();
            player.release();
            player = null;
        }


        // MediaPlayer keeps a single completion listener, so this one replaces the one set inside
        // the try. When setDataSource or prepare threw, the player is null and this call fails
        // into its catch.
        try {
            player.setOnCompletionListener(new ExpenseTrxCompletionListener(this, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startRecording() {
        // Generate a unique file name and path.
        try {
            File outputDir = getCacheDir(); // Get the cache directory.
            // createTempFile inserts a generated number between prefix and suffix, so each
            // recording gets its own file in the cache directory.
            File outputFile = File.createTempFile("DK_", ".wav", outputDir);

            audioFilePath = outputFile.getAbsolutePath(); // This is the full path to the temporary file.

            // Set up the media recorder.
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare and start. Calling them out of order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);

            // Start recording.
            recorder.prepare();
            recorder.start();

            // Update UI or provide feedback to the user as needed.
            Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();
            showRecordingDialog();

        } catch (Exception e) {
            // Any setup failure, including a missing microphone permission, only shows the
            // exception message and never opens the recording dialog.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void stopRecording() {
        try {
            // Stop recording.
            if (recorder != null) {
                // stop throws a RuntimeException when no audio data was captured, for example when
                // stopped right after start. The catch then skips marking new audio and showing
                // the player.
                recorder.stop();
                recorder.release();
            }
            // Cleared so a repeated stop call does nothing.
            recorder = null;

            isNewAudio = true;
            playerLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void togglePlayPause() {
        // A null player means nothing has been played yet in this screen.
        if (player == null) {
            // If not playing, start playback.
            startPlayback();
        } else if (player.isPlaying()) {
            // If playing, pause playback.
            try {
                lottieAnimationView.cancelAnimation();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        } else {
            // If paused, resume playback.
            try {
                lottieAnimationView.playAnimation();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);
        }
    }


    /**
     * Static bridges let the separate listener classes reach the private handlers of this
     * activity.
     */
    public static void dispatchMediaDeleteClick(Dialog bDeleteDialog, View view) {
        dismissMediaDialog(bDeleteDialog, view);
    }

    public static void dispatchCreateClickThree(ExpenseTrxActivity activity, View view) {
        activity.onPlayPauseClick(view);
    }

    public static void dispatchPartyDialogClick(ExpenseTrxActivity activity, EditText nameField, EditText numberField,
            TextView label, ImageView flag, View button) {
        activity.onAddNewCancelled(nameField, numberField, label, flag, button);
    }

    public static void dispatchAudioDeleteClick(Dialog bDeleteDialog, View view) {
        dismissAudioDialog(bDeleteDialog, view);

    }

    public static void onLayoutAnimationUpdate(ValueAnimator animation) {

    }

    public static void dispatchCreateListResult(ExpenseTrxActivity activity, List list) {
        activity.onImagesPicked(list);
    }

    public static void dispatchCreateClickFive(ExpenseTrxActivity activity, View view) {
        activity.onPositiveClick(view);
    }


    public void UserSelected(String name, String uuid, String fbId, String phone, int type) {
        client_id = uuid;
        client_fbId = fbId;
        cPhone = phone;
        cType = type;

        partyRemoved = false;
        // partySelected is true only when no uuid is given. A party with an existing uuid leaves
        // it false.
        if (uuid != null && !(uuid.isEmpty())) {
            partySelected = false;
        } else {
            partySelected = true;
        }

        UserNameTv.setText(name);
        rlName.setVisibility(View.VISIBLE);
        // Choosing a party unchecks cash and clears paid, so an entry is never both a cash entry
        // and a party entry.
        rbCash.setChecked(false);
        paid = false;

        partyDialog.dismiss();

    }

    public void currencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView rvCurrency = curDialog.findViewById(R.id.recyclerView);


        rvCurrency.setLayoutManager(new WrapContentLinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        CoutryCodeadapter cAdapter = new CoutryCodeadapter(this, listt);
        rvCurrency.setAdapter(cAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    public void currencySelected(String symbol, String code, String country_name, int flag_drawable) {
        try {
            ivFlag.setImageResource(flag_drawable);
            tvCode.setText(code);
            // The try also covers a call made before currencyDialog has created curDialog.
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletData() {

        String updated_date = current_date_time();
        int x = MyApplication.DA.pDeleteExpenseEntry(eId, updated_date);
        // x is the count of rows changed; 0 means no entry matched eId, and nothing is synced.
        if (x > 0) {


            // The remote transaction is deleted only when the party has a Firebase id.
            if (client_fbId != null && !(client_fbId.isEmpty())) {
                dltTrans();
            }
            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
            sendToFirebaseNew();
        } else {
            Toast.makeText(this, "Entry not Update!", Toast.LENGTH_SHORT).show();
        }

    }

    public void downloadImage(int position, ImageModel imageModel) {
        if (isOnline()) {
            String url = imageModel.getStorage_path();
            String imageId = imageModel.getId();

            int listIndex = -1;
            // attachmentList positions and imageList indexes can differ, so the image is found by
            // id. listIndex stays -1 when it is not in imageList, and then only the attachment
            // list is updated.
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    listIndex = i;
                    break;
                }
            }
            if (url != null && !url.isEmpty()) {
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                attachmentList.set(position, imageModel);
                attachmentAdapter.notifyItemChanged(position);
                if (listIndex > -1) {
                    imageList.set(listIndex, imageModel);
                }
                int finalListIndex = listIndex;
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageModel.setBitmap(resource);
                                imageModel.setDownloading(false);
                                imageModel.setDownloaded(true);

                                attachmentList.set(position, imageModel);
                                attachmentAdapter.notifyItemChanged(position);
                                if (finalListIndex > -1) {
                                    imageList.set(finalListIndex, imageModel);
                                }

                                // The file name is the text before the first ".jpg", then after
                                // the last "2F". Since split takes a regex, "." matches any
                                // character. Example: "…/o/img%2Fabc123.jpg?alt=media" gives
                                // "…/o/img%2Fabc123", then "abc123".
                                String[] parts = url.split(".jpg")[0].split("2F");
                                String file_name = parts[parts.length - 1];
                                try {
                                    // The local path is saved only if writing the bitmap succeeds;
                                    // on IOException the image stays downloaded in memory only.
                                    String localPath = gallery_path(resource, file_name);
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

        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadPdf(int position, ImageModel model) {
        File externalStorage = null;
        // From Android 11 the folder sits under the public Documents directory, before that at the
        // storage root. The result of mkdirs is not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            externalStorage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            externalStorage = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if (!externalStorage.exists()) {
            externalStorage.mkdirs();
        }

        String pdf = model.getStorage_path();

        if (pdf != null && !pdf.isEmpty()) {

            int listIndex = -1;
            String imageId = model.getId();
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    listIndex = i;
                    break;
                }
            }
            // Same name rule as for images, plus "%20" turned back into spaces. Example:
            // "…%2FMy%20Bill.pdf?alt=media" gives "My Bill.pdf".
            String[] parts = pdf.split(".pdf")[0].split("2F");
            String extracted_string = parts[parts.length - 1];
            String pdfName = extracted_string.replaceAll("%20", " ") + ".pdf";

            File localFile = new File(externalStorage, pdfName);

            // A file already on disk is reused without any network call, so this branch also works
            // offline.
            if (localFile.exists()) {
                Uri fileUri = Uri.fromFile(localFile);
                String filePath = BusinessUtils.setModelPdfDetails(fileUri, model, fileUri, pdfName, false);
                model.setDownloaded(true);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);
                if (listIndex > -1) {
                    imageList.set(listIndex, model);
                }
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(position, model);
                attachmentAdapter.notifyItemChanged(position);

                if (listIndex > -1) {
                    imageList.set(listIndex, model);
                }
                FirebaseStorage storage = FirebaseStorage.getInstance();
                StorageReference mStorageRef = storage.getReferenceFromUrl(pdf);
                // Mode 3 of the success and failure listeners handles ending the downloading state
                // for this PDF.
                mStorageRef.getFile(localFile)
                        .addOnSuccessListener(new ImageDownloadSuccessListener(this, localFile, model, pdfName, position, listIndex, imageId, 3))
                        .addOnFailureListener(new ImageUploadFailureListener(this, model, position, listIndex, 3));
            }
        }
    }

    public void editCat(String id, String name) {
        String udate = current_date_time();
        int x = MyApplication.DA.updateCashCat(id, name, udate);
        if (x > 0) {
            Toast.makeText(this, "Category Updated!", Toast.LENGTH_SHORT).show();
            this.catId = String.valueOf(id);
            selected = name;
            tvCat.setText(name);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }


    public void holdNumberLayout(int visible1, int visible2) {
        try {
            // While add-new is active, these two layouts keep their current visibility.
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(visible1);
                rlNumber.setVisibility(visible2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mediaDeleteDialog(int pos, ImageModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(new ImageDialogClickListener(this, model, pos, dialog, 1));
        btnNo.setOnClickListener(new DialogClickListener(dialog, 9));
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before show is reached.
        Objects.requireNonNull(window);
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    // Image captured successfully
                    String currentPhotoPath = MyApplication.cameraPhotoPath;

                    // If the camera left no photo path, the CameraX screen is opened with request
                    // code 2 and cameraError is set. The attachment list and history below are
                    // still refreshed.
                    if (currentPhotoPath != null && !(currentPhotoPath.isEmpty())) {
                        Uri imageUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        getBitmapFromUri(imageUri);
                    } else {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }

                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();

                }
                break;

            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    // Request 1 reads the picked item's Uri from the result Intent.
                    Uri selectedImageUri = data.getData();
                    getBitmapFromUri(selectedImageUri);
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    // Request 2 gets the image Uri as a string extra under "keyName" from CameraX.
                    String imageUri = data.getStringExtra("keyName");
                    getBitmapFromUri(Uri.parse(imageUri));
                    showSavedImages();
                    saved = false;
                    tvHistory.setText(history_string);
                    calculate_history();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes the full-screen list and returns to the body. super.onBackPressed is
        // not called in this method, so the default finish never happens here.
        if (fullRv.getVisibility() == View.VISIBLE) {
            fullRv.setVisibility(View.GONE);
            body.setVisibility(View.VISIBLE);
        } else {
            // Edits go through exitDialog; new entries only call resetStatics.
            if (tType.equals("edit")) {
                exitDialog();
            } else {
                resetStatics();
            }
        }

    }


    /*
     * Screen for entering or editing a cash transaction. The "color" extra picks the theme and the
     * item direction, and "type" equal to "edit" changes how back is handled. Most per-entry state
     * lives in static fields, so it outlives a single instance of this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Language and theme must both be applied before setContentView, otherwise the inflated
        // views use the previous locale and the default theme.
        loadLanguage();
        Intent intent = getIntent();
        tColor = intent.getStringExtra("color");
        try {
            // A missing "color" extra throws here. The exception is caught, no theme is set, and
            // the null check below then finishes the activity.
            if (tColor.equals("green")) {
                setTheme(R.style.TransThemeGreen);
            } else {
                setTheme(R.style.TransThemeRed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.expense);
        bId = intent.getStringExtra("bId");
        eId = intent.getStringExtra("eId");
        tType = intent.getStringExtra("type");
        exId = intent.getStringExtra("exId");

        name = intent.getStringExtra("name");

        // Locale.US keeps the digits ASCII, so the string parses back under the fixed pattern
        // whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date currentDate = new Date();
        date = dateFormat.format(currentDate);

        from = getIntent().getStringExtra("from");
        // These checks run after setContentView. Returning here skips every listener, query and
        // launcher below.
        if (tColor == null || tColor.isEmpty()) {
            finish();
            return;
        }

        if (tType == null || tType.isEmpty()) {
            finish();
            return;
        }

        MyApplication.DA = DatabaseAssist.getInstance(this);
        SharedPreferenceClass.getInstance(getApplicationContext());

        // On failure clientCount keeps its -1 default.
        try {
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            e.printStackTrace();
        }
        etAmount = findViewById(R.id.edtAmount);
        etDetails = findViewById(R.id.edtDetail);
        btnSave = findViewById(R.id.btnSave);
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        txtphotos = findViewById(R.id.txtphotos);
        linearDate = findViewById(R.id.linearDate);
        rldate = findViewById(R.id.rldate);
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
        txtdate = findViewById(R.id.txtdate);
        linear_calculator = findViewById(R.id.linear_calculator);
        rlHistory = findViewById(R.id.rl_history);
        tvHistory = findViewById(R.id.tv_history);
        tvResult = (TextView) findViewById(R.id.tv_result);
        tvInvalid = (TextView) findViewById(R.id.tvInvalid);
        btnTime = findViewById(R.id.btnTime);
        rlIbans = findViewById(R.id.rlIbans);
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
        ImageButton ibRemove1 = findViewById(R.id.ibRemove1);
        ImageButton ibRemove2 = findViewById(R.id.ibRemove2);
        ImageButton ibRemove3 = findViewById(R.id.ibRemove3);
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

        ivC = (ImageView) findViewById(R.id.ivC);
        ivCat = (ImageView) findViewById(R.id.ivCat);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        ivArro = (ImageView) findViewById(R.id.ivArro);

        rltime = (RelativeLayout) findViewById(R.id.rltime);
        rlBillText = (RelativeLayout) findViewById(R.id.rlBillText);

        rlCat = (RelativeLayout) findViewById(R.id.rlCat);
        linearCat = (LinearLayout) findViewById(R.id.linearCat);
        tvCat = (TextView) findViewById(R.id.tvCat);
        tvChooseCat = (TextView) findViewById(R.id.tvChooseCat);
        ivClearCat = (ImageView) findViewById(R.id.ivClearCat);
        linearCash = (LinearLayout) findViewById(R.id.linearCash);
        rbCash = (CheckBox) findViewById(R.id.rbCash);

        linearCash.setOnClickListener(new ExpenseTrxClickListener(this, 3));

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(ExpenseTrxActivity.this, LinearLayoutManager.VERTICAL, false));

        // The selected-items list is global, so it is emptied on every open to stop items from an
        // earlier entry leaking into this one.
        if (MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        } else {
            MyApplication.selectedItems = new ArrayList<>();
        }

        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(ExpenseTrxActivity.this, LinearLayoutManager.HORIZONTAL, false));

        clientsList = new ArrayList<>();
        phoneList = new ArrayList<>();
        listt = new ArrayList<>();

        listt = countryCodeList();

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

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

        rlAudio.setOnClickListener(new ExpenseTrxClickListener(this, 4));

        ivDelete.setOnClickListener(new ExpenseTrxClickListener(this, 5));
        playPauseButton.setOnClickListener(new ExpenseTrxClickListener(this, 6));
        ivAudioDownload.setOnClickListener(new ExpenseTrxClickListener(this, 7));

        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        // Only onBeginningOfSpeech and onResults change state. An error leaves micOff false and
        // the icon blue until the user taps again.
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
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
                // Restores the idle mic icon in the theme colour, matching the stop branch of the
                // mic button.
                if (tColor.equals("green")) {
                    micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                } else {
                    micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                }

                ArrayList<String> matchesFound = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Only the top candidate is used. The trailing space keeps successive dictations
                // from running together.
                etDetails.append(matchesFound.get(0) + " ");
                speechRecognizer.stopListening();
                etDetails.setHint(getString(R.string.enter_details));
                micOff = true;
            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });

        // micOff toggles between start and stop. Without RECORD_AUDIO the tap only asks for
        // permission and does not start listening.
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(ExpenseTrxActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // The calculator history text is copied into a static before leaving for the
                    // permission flow.
                    history_string = tvHistory.getText().toString().trim();
                    checkPermission();
                } else {
                    if (micOff) {
                        micOff = false;
                        micButton.setImageResource(R.drawable.ic_baseline_mic_blue_24);
                        speechRecognizer.startListening(speechRecognizerIntent);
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

        BRemain.setOnClickListener(new ExpenseTrxClickListener(this, 8));
        Bminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                negative();
            }
        });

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

        // This local shadows the static date field, which is why the static is written as
        // ExpenseTrxActivity.date below.
        Date date = new Date();
        time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(date);
        // The opening seconds are kept so a time picked later still has seconds. Opened at
        // 14:05:37, picking 09:30 gives "09:30:37".
        seconds = new SimpleDateFormat("ss", Locale.US).format(date);

        try {
            entryDate = ExpenseTrxActivity.date.trim() + " " + time.trim();
        } catch (Exception e) {
            entryDate = ExpenseTrxActivity.date.trim() + " " + time.trim();
        }

        // Stored values stay in fixed patterns and only the displayed text is reformatted. For
        // example, "14:05:37" is shown as "02:05 PM".
        txtdate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", ExpenseTrxActivity.date));
        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));

        linearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                // Starts the picker at the entry's current time, and falls back to now if
                // entryDate is empty or does not parse.
                if (entryDate != null && !entryDate.isEmpty()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                    Date date = null;
                    try {
                        date = sdf.parse(entryDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date != null) {
                        calendar.setTime(date);
                    }
                }
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(ExpenseTrxActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String hh;
                        String mm;

                        // Zero-pads to two digits so time stays "HH:mm:ss". For example, 9 becomes
                        // "09".
                        if (selectedHour < 10) {
                            hh = "0" + selectedHour;
                        } else {
                            hh = String.valueOf(selectedHour);
                        }
                        if (selectedMinute < 10) {
                            mm = "0" + selectedMinute;
                        } else {
                            mm = String.valueOf(selectedMinute);
                        }

                        time = hh + ":" + mm + ":" + seconds;

                        // Only the time part changes here; the date part is taken from the static
                        // date.
                        entryDate = ExpenseTrxActivity.date.trim() + " " + time.trim();
                        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                    }
                }, hour, minute, false);

                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });

        // All branches end the same way: the party dialog opens if contacts may be read, otherwise
        // READ_CONTACTS is requested with code 202.
        linearUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.size();
                history_string = tvHistory.getText().toString().trim();

                if (tType.equals("edit")) {
                    if (previousCID != null && !previousCID.isEmpty()) {
                        if (ContextCompat.checkSelfPermission(ExpenseTrxActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            partyDialog();
                        } else {
                            ActivityCompat.requestPermissions(ExpenseTrxActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(ExpenseTrxActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            partyDialog();
                        } else {
                            ActivityCompat.requestPermissions(ExpenseTrxActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                        }
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(ExpenseTrxActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        partyDialog();
                    } else {
                        ActivityCompat.requestPermissions(ExpenseTrxActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                    }
                }
            }
        });

        tvAddItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExpenseTrxActivity.this, SelectItemsActivity.class);
                // A red (outgoing) transaction selects items as "in" and any other colour as
                // "out". The edit or add mode is passed through as tMode.
                if (ExpenseTrxActivity.tColor.equals("red")) {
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
            public void onClick(View view) {
                Intent intent = new Intent(ExpenseTrxActivity.this, SelectItemsActivity.class);
                if (ExpenseTrxActivity.tColor.equals("red")) {
                    intent.putExtra("tType", "in");
                } else {
                    intent.putExtra("tType", "out");
                }
                intent.putExtra("tMode", tType);
                startActivity(intent);
            }
        });

        try {
            InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(systemService);
            systemService.hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The amount field takes focus with the soft keyboard suppressed, because input comes from
        // the on-screen calculator.
        etAmount.requestFocus();
        etAmount.setShowSoftInputOnFocus(false);
        etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    try {
                        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(systemService);
                        systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The calculator is shown 275 ms after focus rather than at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linear_calculator.setVisibility(View.VISIBLE);
                        }
                    }, 275);
                }
            }
        });

        etDetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Any text field other than the amount hides the calculator so it does not
                    // cover the keyboard.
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

        tvAddBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtBill.requestFocus();
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserNameTv.setText("");
                UserNameTv.setHint(R.string.select_party_bank);
                rlName.setVisibility(View.GONE);
                // The party is cleared with null rather than an empty string. partyRemoved is set
                // only when an existing party id was loaded, so clearing a party picked in this
                // session does not count as a removal.
                client_id = null;
                if (coustmerID != null && !coustmerID.isEmpty()) {
                    partyRemoved = true;
                }
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tType.equals("edit")) {
                    exitDialog();
                } else {
                    resetStatics();
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved flag blocks repeated taps. It is reset only when validation fails, so
                // after a save begins the button does nothing until onCreate runs again.
                if (!saved) {
                    saved = true;

                    String userInputResult = tvResult.getText().toString().trim();
                    // Everything except digits and dots is stripped before parsing. For example,
                    // "Rs 1,250.50" becomes "1250.50".
                    userInputResult = userInputResult.replaceAll("[^0-9.]", "");

                    if (userInputResult.isEmpty()) {
                        Toast.makeText(ExpenseTrxActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                    } else {
                        double cashIn = Double.parseDouble(userInputResult);
                        // Zero is rejected as well as an empty string, so "0.00" shows the same
                        // message.
                        if (cashIn <= 0.0) {
                            Toast.makeText(ExpenseTrxActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                            saved = false;
                        } else {
                            save(cashIn);
                        }
                    }
                }
            }
        });

        attachbills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                history_string = tvHistory.getText().toString().trim();
                if (!hasPermissions(ExpenseTrxActivity.this, PERMISSIONS)) {
                    // Set on both paths before leaving for the permission prompt or the picker.
                    Minimize = false;
                    ActivityCompat.requestPermissions(ExpenseTrxActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(ExpenseTrxActivity.this);
                }
            }
        });

        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                history_string = tvHistory.getText().toString().trim();
                if (!hasPermissions(ExpenseTrxActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(ExpenseTrxActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(ExpenseTrxActivity.this);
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
            public void onClick(View view) {
                picThreeDeleteDialog();
            }
        });

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Indices 0 to 2 map to the three attachment slots.
                ShowFullImage(0);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFullImage(1);
            }
        });

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFullImage(2);
            }
        });

        rlCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current category name is passed in so the sheet can show what is already
                // selected.
                CashCatBottomSheet cat = new CashCatBottomSheet(selected);
                cat.show(getSupportFragmentManager(), "CashCatBottomSheet");
            }
        });

        tvCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddCashCatBottomSheet cashCatBottomSheet = new AddCashCatBottomSheet(true, catId, selected);
                cashCatBottomSheet.show(getSupportFragmentManager(), "AddCashCatBottomSheet");
            }
        });

        ivClearCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four category fields are cleared together, so none of the old ids survive
                // into the save.
                catId = "";
                selected = "";
                catOfflineId = "";
                catServerId = "";
                tvCat.setText(selected);
               linearCat.setVisibility(View.GONE);
               tvChooseCat.setVisibility(View.VISIBLE);
             }
        });

        linearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });

        changeColor();
        calculator();
        // Re-armed at the end of setup, so a fresh screen always accepts one save.
        saved = false;
        try {
            // On failure trxCount is -1.
            trxCount = MyApplication.DA.getCountOfTransactions();
        } catch (Exception e) {
            trxCount = -1;
        }

        try {
            // A red transaction can name staff as well as parties and banks; other colours list
            // parties and banks only.
            if (tColor.equals("red")) {
                clientsList = MyApplication.DA.getAllPartiesAndBanksAndStaff(this, MyApplication.business_id);
            } else {
                clientsList = MyApplication.DA.getAllPartiesAndBanks(this, MyApplication.business_id, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Launchers must be registered before the activity is started, which onCreate satisfies.
        // The picker allows at most 3 items, one per image slot.
        pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3), new ExpenseTrxResultCallback(this, 0));
        pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ExpenseTrxResultCallback(this,1));

        try {
            // Nothing here runs offline. A latitude or longitude of 0 counts as not yet known, and
            // the public IP is fetched only while the shared field is empty.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null)
            imageList.clear();
        if (bitmap != null)
            bitmap.recycle();
        // speechRecognizer only exists after the audio permission was granted. Calling destroy on
        // a null reference throws, and the exception is caught here.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Cleared before opening the photo dialog so that coming back from the camera or
                // gallery does not bring up the lock screen in onResume.
                Minimize = false;
                photoDialog(this);
            }
        } else if (requestCode == 202) {
            partyDialog();
        } else if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                }
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle params) {
                        etDetails.setHint("Listening...");
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        etDetails.setHint("Listening...");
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
                        // The idle mic icon depends on the screen colour, green or the default.
                        if (tColor.equals("green"))
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        else
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the top recognition result is kept. A trailing space is added so
                        // the next dictated phrase does not run into it.
                        etDetails.append(data.get(0) + " ");
                        speechRecognizer.stopListening();
                        etDetails.setHint(getString(R.string.enter_details));
                        micOff = true;
                    }

                    @Override
                    public void onPartialResults(Bundle partialResults) {

                    }

                    @Override
                    public void onEvent(int eventType, Bundle params) {

                    }
                });
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        }
        // This is a separate if rather than part of the chain above, so request code 203 is
        // checked whatever happened there.
        if (requestCode == 203) {
            if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else startRecording();
        }
        // Runs for every request code, including ones not handled above.
        tvHistory.setText(history_string);
        calculate_history();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "cash_in_out";
        saved = false;
        // Lock is set in onTrimMemory when the UI is hidden and a passcode or fingerprint lock is
        // on. If Minimize was cleared before leaving for a picker, this resume skips the lock
        // screen once and sets Minimize back to true. Lock stays set, so the next resume with
        // Minimize true still shows the lock screen.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "More");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                Minimize = false;
                Lock = false;
                startActivity(intent);
            } else {
                Minimize = true;
            }
        }
        itemNames = "";
        // Only items not marked deleted are counted. If every selected item is deleted, the list
        // is hidden just as when nothing is selected.
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                if (!MyApplication.selectedItems.get(i).isDeleted())
                    itemCount++;
            }
            if (itemCount > 0) {
                if (itemCount > 1)
                    tvItemsName.setText(itemCount + getString(R.string.items));
                else tvItemsName.setText(R.string.one_item);
                if (adapter == null) {
                    adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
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
        // totalSelectedAmount uses -1 to mean nothing is pending. It is reset to -1 once applied,
        // so a later resume does not overwrite what the user typed. An amount of 0 clears both
        // fields.
        if (MyApplication.totalSelectedAmount > -1) {
            String amount;
            if (MyApplication.totalSelectedAmount > 0) {
                // The pattern has no grouping and at most two decimals, with US symbols so the
                // separator is always a dot. For example, 1250.756 gives "1250.76" and 3.0 gives
                // "3".
                DecimalFormat decfor = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                amount = decfor.format(MyApplication.totalSelectedAmount);
                tvHistory.setText(amount);
                etAmount.setText(amount);
                etAmount.setSelection(amount.length());
            } else {
                tvHistory.setText(amount = "");
                etAmount.setText(amount);
            }
            MyApplication.totalSelectedAmount = -1;
            calculate_history();
        }
        // The extra fields are shown only while an amount is entered. Both branches run on every
        // resume, so the state always follows etAmount.
        if (etAmount.getText().toString().isEmpty()) {
            rlIbans.setVisibility(View.INVISIBLE);
            linearImages.setVisibility(View.INVISIBLE);
            linearUsers.setVisibility(View.INVISIBLE);
            tvAddBill.setVisibility(View.INVISIBLE);
            linearTime.setVisibility(View.INVISIBLE);
            rltime.setVisibility(View.INVISIBLE);
            rldate.setVisibility(View.INVISIBLE);
            rlBillText.setVisibility(View.INVISIBLE);
        } else {
            rlIbans.setVisibility(View.VISIBLE);
            rltime.setVisibility(View.VISIBLE);
            rldate.setVisibility(View.VISIBLE);
            linearImages.setVisibility(View.VISIBLE);
            linearUsers.setVisibility(View.VISIBLE);
            linearTime.setVisibility(View.VISIBLE);
            rlBillText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // The passcode setting is stored as the string "true". Either it or the fingerprint
            // flag arms the lock for the next resume.
            String pass_code_enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean lock = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pass_code_enabled.equals("true") || lock) {
                Lock = true;
            }
        }
    }

    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    public void partyDialog() {
        // Phone contacts are loaded only while the list is empty, so later openings reuse the
        // cached list.
        if (phoneList.size() == 0) phoneList = getPhoneContacts(clientsList);
        Collections.sort(phoneList, new SortComparator(11));
        isAddNewClicked = false;
        partyDialog = new Dialog(this);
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
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);
        // Continue starts disabled and faded to alpha 50 of 255. It is enabled only once a name is
        // typed into the search field.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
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
                // The number field only changes the button while a name is present. One to five
                // digits disable it; an empty number or six or more digits enable it.
                if (!StaffBookUtils.isBlank(etSearch)) {
                    if (s.length() != 0 && s.length() < 6) {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    } else {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partySelectionAdapter.getFilter().filter(s);
                String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
                // An empty search always disables Continue, even if a number is filled in.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.ScreenHelpers.showAppended(new StringBuilder()
                            .append(getString(R.string.add))
                            .append(" '").append((Object) s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    // Typing a name enables Continue only when the number is empty or has at least
                    // six characters. This matches the rule in the number watcher.
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 3));
        // setOnClickListener replaces the listener, so this one takes the place of the click
        // handler set above.
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 3));
        rlAddNew.setOnClickListener(new ActivityRecyclerClickListener(this, recyclerView, etSearch, 6));
        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 7));
        rlCountryCode.setOnClickListener(new ExpenseTrxClickListener(this, 0));
        // The dialog is made full width and only as tall as its content.
        Window window = partyDialog.getWindow();
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(window, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead = curDialog.findViewById(R.id.tvHead);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageView cross = curDialog.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Cursor cursor = null;
        double balance;
        try {
            // Any error while querying is swallowed. The cursor then stays null and the list is
            // left as it was.
            cursor = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            // The list is cleared only when a cursor came back, so a failed query keeps the
            // previous rows.
            recyclerList.clear();
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CommonModel customersPojo = new CommonModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    customersPojo.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    customersPojo.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    customersPojo.setName(name);
                    try {
                        // The initial is the first character of the first word, upper-cased. For
                        // example, "  ali khan" gives "A". An empty name splits to one empty word,
                        // so the substring throws and a blank is used. A null name fails the trim
                        // and also falls back to a blank.
                        String[] firstLetter = name.trim().split(" ");
                        StringBuilder letter = new StringBuilder();
                        if (firstLetter.length > 0) {
                            try {
                                letter.append(firstLetter[0], 0, 1);
                            } catch (Exception e) {
                                letter.append(" ");
                            }
                        }
                        customersPojo.setFirst(letter.toString().toUpperCase());
                    } catch (Exception e) {
                        customersPojo.setFirst(" ");
                    }
                    int clientType = 0;
                    // A row without a readable type is treated as 0, which is a customer.
                    try {
                        clientType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception ignored) {
                    }
                    customersPojo.setClientType(clientType);
                    if (phone == null)
                        customersPojo.setPhone("");
                    else
                        customersPojo.setPhone(phone);
                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    customersPojo.setdAmount(amount);
                    customersPojo.setdSubAmount(subamount);
                    // The balance is total_amount minus total_subamount. For example, 1500 against
                    // 2000 gives -500. That is shown as the currency symbol plus "500" in green
                    // with you_ll_give.
                    balance = amount - subamount;
                    // US number format adds grouping commas. For example, 12345.5 shows as
                    // "12,345.5".
                    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
                    // A positive balance marks the amount side with "1" and colours it red. Its
                    // label depends on clientType: youwillget for customers, advance for anyone
                    // else.
                    if (balance > 0) {
                        customersPojo.setAmount("1");
                        customersPojo.setSubamount(null);
                        customersPojo.setLong_balance(balance);
                        customersPojo.setLong_amount(balance);
                        customersPojo.setShowAmount(MyApplication.currencySymbol + numberFormat.format(balance));
                        customersPojo.setAmountColor(Color.parseColor("#F00000"));
                        if (clientType == 0) customersPojo.setBalanceStatus(R.string.youwillget);
                        else customersPojo.setBalanceStatus(R.string.advance);
                    } else if (balance < 0) {
                        customersPojo.setAmount(null);
                        customersPojo.setSubamount("1");
                        customersPojo.setLong_balance(Math.abs(balance));
                        customersPojo.setLong_subAmount(Math.abs(balance));
                        customersPojo.setShowAmount(MyApplication.currencySymbol + numberFormat.format(Math.abs(balance)));
                        customersPojo.setAmountColor(Color.parseColor("#009900"));
                        customersPojo.setBalanceStatus(R.string.you_ll_give);
                    } else {
                        customersPojo.setAmount(null);
                        customersPojo.setSubamount(null);
                        customersPojo.setLong_balance(balance);
                        customersPojo.setShowAmount(MyApplication.currencySymbol + "0");
                        customersPojo.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                        customersPojo.setBalanceStatus(R.string.empty);
                    }
                    if (clientType == 0) {
                        customersPojo.setStatus(getString(R.string.customer));
                        customersPojo.setbColor(Color.parseColor("#E74425"));
                    } else {
                        customersPojo.setStatus(getString(R.string.supplier));
                        customersPojo.setbColor(Color.parseColor("#ff22ff"));
                    }
                    recyclerList.add(customersPojo);
                    // The adapter is created inside the row loop, so with no rows cashAdapter
                    // stays as it was and may be null.
                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    recyclerView.setAdapter(cashAdapter);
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
                // cashAdapter is null when no client rows were ever loaded, so filtering is
                // skipped then.
                if (cashAdapter != null) cashAdapter.getFilter().filter(s);
                // The clear icon is visible only while there is search text.
                if (s.length() > 0) cross.setVisibility(View.VISIBLE);
                else cross.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public void saveCat(final String str) {
        String offlineId = newOfflineId();
        int cashCatPosition = MyApplication.DA.getCashCatPosition();
        long insertedId = MyApplication.DA.insertCashCat(str, offlineId, cashCatPosition, current_date_time());
        // On -1 nothing changes: the earlier selection and views stay as they were and no message
        // is shown.
        if (insertedId != -1) {
            Toast.makeText(this, "New Category Added!", Toast.LENGTH_SHORT).show();
            catId = String.valueOf(insertedId);
            selected = str;
            catOfflineId = offlineId;
            // A new category has no server id yet, so the previous selection's server id is
            // cleared to keep all four fields describing the same category.
            catServerId = "";
            tvCat.setText(str);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces all four selection fields together, then shows the chosen label instead of the
     * choose prompt.
     */
    public void setCat(CashCategoryModel cm) {
        catId = cm.getId();
        selected = cm.getName();
        catOfflineId = cm.getOfflineId();
        catServerId = cm.getServerId();
        tvCat.setText(selected);
        linearCat.setVisibility(View.VISIBLE);
        tvChooseCat.setVisibility(View.GONE);
    }

    /**
     * Swaps the main body for the full-screen image viewer.
     */
    public void viewImage(Bitmap bitmap) {
        FullImageView.setImageBitmap(bitmap);
        fullRv.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    private void sendToFirebaseNew() {
    }

    private void syncDeletedTransactions(String s) {
    }

    // Static entry points of ActivityFocusChangeListener, ActivityRecyclerClickListener, StorageTaskSuccessDispatcher.
    public static void completeAudioDownload(ExpenseTrxActivity target, File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
        target.onAudioDownloaded(localFile, taskSnapshot);
    }

    public static void onPartyFocusChange(ExpenseTrxActivity target, ImageView imageView, EditText editText, View view, boolean hasFocus) {
        target.onSearchFocusChanged(imageView, editText, view, hasFocus);
    }

    public static void submitPartyForm(ExpenseTrxActivity target, EditText editText, EditText editText2, View view) {
        target.savePartyFromDialog(editText, editText2, view);
    }

    // Static entry points of ActivityRecyclerClickListener, ExpenseTrxResultCallback, ImageDialogClickListener.
    public static void dispatchOnCreateListResult(ExpenseTrxActivity target, List<?> sourceList) {
        target.onImagesPicked(sourceList);
    }

    public static void onPartyListItemClick(ExpenseTrxActivity target, RecyclerView recyclerView, EditText editText, View view) {
        target.onAddNewClicked(recyclerView, editText, view);
    }

    public static void onRemoveImageClick(ExpenseTrxActivity target, ImageModel imageModel, int adapterPosition, Dialog dialog, View view) {
        target.confirmMediaDelete(imageModel, adapterPosition, dialog, view);
    }

    // Static entry points of ExpenseTrxClickListener.
    public static void dispatchOnCreateClickFive(ExpenseTrxActivity target, View view) {
        target.onPositiveClick(view);
    }

    public static void dispatchOnCreateClickThree(ExpenseTrxActivity target, View view) {
        target.onPlayPauseClick(view);
    }

    public static void forwardClickToOnCreateFour(ExpenseTrxActivity target, View view) {
        target.onAudioDownloadClick(view);
    }

    public static void forwardClickToOnCreateTwo(ExpenseTrxActivity target, View view) {
        target.onAudioDeleteClick(view);
    }

    public static void forwardClickToOnCreateZero(ExpenseTrxActivity target, View view) {
        target.onCashToggleClick(view);
    }

    public static void onPartyAddClick(ExpenseTrxActivity target, View view) {
        target.onCurrencyClick(view);
    }

    public static void forwardStorageDeleteSuccess(String imageId, Void unused) {
        onFirebaseImageRemoved(imageId, unused);
    }

    public static int setToMonthlyLambda9(ContactsModel contact1, ContactsModel contact2) {
        return compareContactsByName(contact1, contact2);
    }
}
