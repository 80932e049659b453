/*
 * Runs the add-or-edit screen for one bank-book entry. A calculator keypad builds the amount in
 * edAmount, tv_history and tv_result, and the rest of the screen collects a note, bill text, date
 * and time, a paid (cash register) or unpaid (party) link, up to three images, a voice note and
 * stock items chosen in another screen. onCreate reads the intent extras, finishes at once when
 * type or color is missing, binds the views and wires the listeners; in edit mode changeColor
 * calls getTransaction to fill every field from the stored row. The save button passes the digits
 * of tv_result to save, which updates or inserts the entry and its linked party, cash and stock
 * rows, stores new images and audio, then calls completeTrx to refresh the balance, push changes
 * and close the screen a second later. Before leaving for a picker or permission prompt, the
 * handlers copy cDate, the date label and the expression into static fields, and the return paths
 * write them back and recompute.
 */
package com.eldetec.digikhata.activity.bankbook;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.View;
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
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.storage.StorageReference;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.view.Window;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.BitmapFileWriter;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Calls hasPermissions, isOnline, the log and sync senders, date formatting and photoDialog, none
 * of which are declared here, so they come from the superclass chain. Five fields are static, so
 * every instance shares them and they outlive the activity: bitmap, trxCount, history_string,
 * formatted_date and selected_date. The three string statics carry the date label, the stored date
 * and the calculator expression across a trip to a picker or permission prompt.
 */
public class BankTransactionActivity extends ParentClass {


    /**
     * Linked path read from the local_path column in edit mode. getTransaction treats a value
     * containing "Transactions" as a party link and one containing "CashRegister" as a
     * cash-register link, and turns an empty value into null. save passes it on as the link to
     * keep and, after inserting a new party transaction, reassigns it to that transaction's path.
     */
    String ref="";
    String cashId = null;

    /**
     * Save reads the amount from this view, not from edAmount. The tap handler strips everything
     * but digits and dots from its text and rejects an empty or non-positive value before save
     * runs.
     */
    private TextView tv_result;

    private TextView txtDate;
    /**
     * ivFlag is bound only inside partyDialog, from that dialog's layout, and currencySelected
     * writes to it, so it stays null until the party dialog has been opened at least once.
     */
    private ImageView ivDate, ivTime,ivFlag;
    private Button btnSave;
    private ImageButton btnBack, btnPicture;
    /**
     * save joins etNote and edtBill into one stored note as note + "_bill_" + bill, and
     * getTransaction splits that string back into the two fields. edAmount is the calculator
     * field; its soft keyboard is turned off in onCreate.
     */
    private EditText etNote, edAmount, edtBill;
    private TextView txtView,textVoice;
    private ImageView btnDate, btnAudio, btntime;
    private ProgressBar pbAudio, audioProgressBar;
    private ImageButton btClear;
    TextView txtTime;
    private String name;
    private RelativeLayout rlAudio,rlAudiDownload;
    RelativeLayout attachbills;
    private ImageView ivAudioDownload;
    private ImageView playPauseButton;
    /**
     * clientsList is filled in onCreate from getAllPartiesAndBanks, using the business id and cId,
     * and is the first list partyDialog shows. phoneList is built lazily from it by
     * getPhoneContacts the first time the dialog opens, and showAddNewCustomerFields swaps the
     * list over to it.
     */
    private ArrayList<ContactsModel> phoneList;
    private ArrayList<ContactsModel> clientsList;

    /**
     * isNewAudio turns true in stopRecording and false on discard or reset, and save copies the
     * recording only while it is true. paid marks a cash-register link and unPaid a party link;
     * every handler that sets one of them clears the other.
     */
    private boolean isNewAudio, paid, unPaid;
    /**
     * Camera and storage permissions checked with code 1 before the photo chooser opens;
     * onRequestPermissionsResult re-checks both for that code and opens photoDialog only when all
     * are granted.
     */
    private final String[] PERMISSIONS = {

            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };

    /**
     * Storage permission alone, asked for with the literal 200 by the three image download buttons
     * that changeColor wires in edit mode.
     */
    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Null whenever no playback session exists. togglePlayPause uses null to mean "create a new
     * player", while resetPlaybackUi and resetVariables release it and set it back to null.
     */
    private MediaPlayer player;
    /**
     * Remote storage URL of the saved voice note. getTransaction sets it from a row whose
     * storage_path contains ".wav" or ".m4a", and downloadAudio fetches it, taking the local file
     * extension from it.
     */
    private String audioStPath;
    private TextView txtphotos;
    /**
     * Both launchers are registered near the end of onCreate, so they are null until that point
     * and only openPhotoPicker and openPdfPicker use them.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;


    private RecyclerView recyclerView;
    /**
     * The memory keys keep three parallel lists. list holds the values that positive sums
     * (negative folds it into one running total). minuslist holds the expression text of each
     * stored entry, and AllDatalist holds the signed value shown beside it, negative for entries
     * added by the minus memory key.
     */
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    ArrayList<Double> AllDatalist;
    /**
     * Country list for the currency picker; onCreate loads it through countryCodeList, and
     * onCurrencyClick loads it again if it is still empty.
     */
    private ArrayList<CurrencyModel> listt;
    private TextView tvCode, tvInvalid;
    /**
     * rlNumber is rebound by partyDialog to the dialog's number row. rlDetails is the details row
     * that topText shows only for a positive amount.
     */
    private RelativeLayout rlClient, rlNumber, rlDetails, rl_amount, rlBillText;
    RelativeLayout rl_memory;
    /**
     * tvParty shows the linked party's name, or its phone when the party type is 2 (a bank); tv_rs
     * shows MyApplication.currencySymbol, set in changeColor.
     */
    private TextView tvParty, tvAddBill, tv_rs;
    RelativeLayout rlTops ;
      private TextView txtAddItems;
    private ImageView ivArro, ivClear, ivDelete;
    /**
     * linear_calculator is the keypad. edAmount focus shows it after a short delay, and focus on
     * the note or bill field hides it.
     */
    private LinearLayout linear_calculator,linearItems,linearImages;
    private TextView tv_history;
    private RelativeLayout rl_history;
    /**
     * rvTop is the header and rvDone the completion mark; showCorrectMark hides one and shows the
     * other just before the delayed finish.
     */
    private RelativeLayout rvTop, rvDone;
    private String audioFilePath;
    /**
     * fbId is the entry's remote path from the fb_id column; save uses its last "/" segment as the
     * stock key and, before migration, as the party transaction key. cDate holds the entry time as
     * date + " " + time, the "yyyy-MM-dd HH:mm:ss" form that chooseDate and the time picker parse.
     * tType "edit" selects the update path, and tColor "green" selects the got side.
     */
    private String fbId ="" , prePartyFbId , partyFbId , phone , partyPhone , prePartyId , partyId , cId ,cDate ,
            tId , tType = "" , tColor = "" , date_time  = "" , date  = "" , time = "" , seconds = "" ,itemNames = "" , audioId , created_at ;
    /**
     * onTrimMemory sets Lock when a passcode or fingerprint lock is enabled. onResume then opens
     * the lock screen if Minimize is true. Handlers that launch a picker or permission prompt set
     * Minimize to false first, so coming back from them skips the lock once and turns Minimize
     * back to true.
     */
    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * Set by promptCurrencyDialog; currencySelected dismisses it after a country is chosen.
     */
    private Dialog curDialog;
    Button  Bminus;


    /**
     * Guards the save button against repeated taps: the tap sets it to true before saving, and it
     * returns to false on a rejected amount, on any failure, at the end of save and in onResume.
     */
    private boolean saved = false;
    /**
     * False from a successful save until showCorrectMark's delayed finish, so onBackPressed
     * ignores the back key while the completion mark is shown; save's outer catch also sets it
     * back to true.
     */
    private boolean canGoBack = true;
    /**
     * Set by showAddNewCustomerFields and cleared each time partyDialog opens; while it is true,
     * holdNumberLayout leaves the add-new and number rows alone.
     */
    private boolean isAddNewClicked;

    /**
     * Static, so one bitmap is shared by every instance of this screen and outlives any single
     * one.
     *
     * Shared across instances; recycled on back press, so later use of it must check that it is
     * still valid.
     *
     * The bitmap is static, so it is shared across instances. It is recycled on back in non-edit
     * mode.
     */
    private static Bitmap bitmap;
    private RelativeLayout rlAddNew;
    /**
     * Created on the first onResume that finds items to show; later resumes only notify it,
     * because it shares the MyApplication.selectedItems list.
     */
    private SelectedItemsAdapter adapter;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;

    /**
     * Spinners shown while downloadImageOne, downloadImageTwo or downloadImageThree fetches the
     * image for the matching slot.
     */
    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;

    /**
     * Overlays on each thumbnail slot. showSavedImages shows one when a stored image has a remote
     * path but no readable local copy, which leaves that slot's download button available.
     */
    private RelativeLayout rlProgress1;
    private RelativeLayout rlProgress2;
    private RelativeLayout rlProgress3;

    /**
     * Per-slot download buttons; their listeners are set only in edit mode, by changeColor.
     */
    private ImageButton ibDownload1;
    private ImageButton ibDownload2;
    private ImageButton ibDownload3;
    /**
     * rl1 to rl3 are the three thumbnail slots. showSavedImages shows slot n only while imageList
     * has an entry at index n - 1 and hides all later slots.
     */
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3    ;

    //Image download code
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Matches the literal 200 that the download buttons in changeColor pass when they ask for
     * storage permission.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Holds the value loadLanguage returns; loadLanguage runs before setContentView in onCreate.
     */
    private String lan = "";

    private static final int PERMISSION_ALL = 1;

////////////for audio/////////
    private SpeechRecognizer speechRecognizer;
    /**
     * Request code for the microphone permission that speech input needs; when granted,
     * onRequestPermissionsResult builds a new recognizer for this code.
     */
    public static final Integer RecordAudioRequestCode = 100;
    /**
     * Speech-to-text button for the note field; its icon turns blue while listening and goes back
     * to the side's color afterwards.
     */
    private ImageView  micButton;
    /**
     * Animation that plays while the voice note plays and is cancelled on pause or on completion.
     */
    LottieAnimationView lottieAnimationView;

    double subValue = 0;
    /**
     * Number of selected items not marked deleted, recounted in onResume whenever
     * MyApplication.selectedItems is non-empty. save links an otherwise unlinked entry to its own
     * path only when this is above zero.
     */
    private int itemCount = 0;
    /**
     * micOff is true while the recognizer is idle. The mic button starts listening when it is true
     * and stops when it is false, and onResults sets it back to true.
     */
    boolean micOn = false;
    boolean micOff = true;

    /**
     * Set by getTransaction from the stored link: isPreviouslyPaid for a "CashRegister" ref,
     * isPreviouslyUnPaid for a "Transactions" ref with a known bank id. They choose which branch
     * of save's edit path runs.
     */
    private boolean isPreviouslyPaid;
    private boolean isPreviouslyUnPaid;

    /**
     * Live while a voice note is being recorded; stopRecording, onDiscardRecording, resetVariables
     * and onDestroy release it.
     */
    private MediaRecorder recorder;
    /**
     * Both handlers are created in onCreate on the thread that runs it; dismissRecordingDialog
     * stops the timer ticks posted through timerHandler.
     */
    private Handler timerHandler;
    private Runnable timerRunnable;
    /**
     * Static, so the value is shared by every instance of this screen; -1 keeps the
     * first-transaction events from firing.
     *
     * -1 means the count has not been loaded or loading failed.
     */
    private static int trxCount = -1;
    /**
     * Shows "1 item" or the item count in onResume, once items are selected.
     */
    private TextView tvItemsName;
    /**
     * Expression text copied from tv_history before the screen leaves for a picker or prompt; the
     * return paths write it back and call calculate_history.
     */
    private static String history_string="";
    /**
     * Main content; it is hidden while the full-screen image viewer is open.
     */
    private LinearLayout body;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    private ImageButton btn_next;

    /**
     * partySelected is true when the chosen party came without a client id, so save inserts a new
     * client row first. partyRemoved is set when a previously stored party is cleared or replaced
     * by a paid link, so save deletes the old party transaction.
     */
    private boolean partySelected, partyRemoved;


    private StorageReference storageRef;

    /**
     * Date label text saved before leaving for a picker or prompt and put back into txtDate on
     * return.
     */
    private static String formatted_date = "";
    /**
     * Copy of cDate taken before leaving for a picker or prompt; onImagesPicked and
     * onActivityResult write it back into cDate.
     */
    private static String selected_date = "";
    Button BRemain;
    TextView array;
    /**
     * Paid and unpaid toggles. Their background drawable marks the active one, and the handlers
     * clear the other toggle's background.
     */
    private Button btnPaid;
    private Button btnUnPaid;
    /**
     * Clears the expression, the result and all three memory lists, zeroes sum and sub, and hides
     * the memory row.
     */
    Button btn_AllClear;
    /**
     * Percent key. onCreate binds it before calling calculator, which sets its listener.
     */
    Button btn_Reminder;
    /**
     * Memory recall button. It shows "Mr = " and the total, replaces the save button while memory
     * holds values, and tapping it runs setData.
     */
    Button buttql;
    CheckBox checkbox;
    /**
     * Zero-padded day and month from the date picker, e.g. day 5 gives "05" and monthOfYear 0
     * gives "01".
     */
    private String d1;
    /*Use this variable to store current position in Array*/
    int i;
    private ImageView ivArrow;
    private ImageView ivC;
    double k;
    /**
     * Tapping the date row opens chooseDate; the time row opens a TimePickerDialog set up in
     * onCreate.
     */
    private RelativeLayout linearDate;
    RelativeLayout linearTime;
    private String m1;
    /**
     * Assigned each time partyDialog runs; partySelected dismisses it, so that method needs the
     * dialog to have been opened first.
     */
    private Dialog partyDialog;
    /**
     * Registered at construction, since result launchers must be registered before the activity
     * starts. A successful country pick passes the name, code and flag resource to
     * currencySelected with an empty currency symbol; a cancelled pick or missing data does
     * nothing.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> {
        if (r.getResultCode() == RESULT_OK && r.getData() != null)
            currencySelected(r.getData().getStringExtra("country_name"), r.getData().getStringExtra("country_code"), "", r.getData().getIntExtra("flag", 0));
    });
    /**
     * Adapter of the party list in partyDialog; showAddNewCustomerFields replaces it with one over
     * phoneList.
     */
    private PartySelectionAdapter partySelectionAdapter;
    /**
     * Player row. It is shown when a local or remote voice note exists or a recording has just
     * been stopped, and hidden by resetVariables.
     */
    private RelativeLayout playerLayout;
    /**
     * Posts progressRunnable every 100 ms during playback; resetVariables removes the callbacks
     * and replaces the handler.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Non-cancelable dialog shown while recording; its discard and stop buttons end the recording.
     */
    private Dialog recordingDialog;
    private TextView timerTextView;
    private TextView tvAddItems;
    /**
     * sum is the memory total shown on buttql. sub holds the value the minus memory key takes away
     * and is zeroed after each use. last_value records the result of the last percent press.
     */
    double last_value = 0.0;
    double sum = 0.0;
    double sub = 0.0;
    double newvalue = 0.0;
    /**
     * Seconds counted by the recording timer; showRecordingDialog resets it to 0 and each tick
     * adds one.
     */
    private int secondsElapsed = 0;


    /**
     * Shows the bitmap of imageList entry i in the zoomable viewer and hides the body; the back
     * key and fullButton reverse this. i must be below imageList.size(), which holds because a
     * thumbnail is visible only for an existing entry. An entry whose bitmap is still null shows
     * an empty viewer.
     */
    private void ShowFullImage(int i) {
        FullImageView.setImageBitmap(imageList.get(i).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    /**
     * Edit mode only: asks before deleting the stored voice note. Yes runs confirmAudioDelete,
     * which removes the stored row, and No just closes the dialog.
     */
    private void audioDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> confirmAudioDelete(dialog, v));
        btnNo.setOnClickListener(v -> {
    dialog.dismiss();
});

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Deletes the last character of the expression and recomputes it. Example: history "12+3"
     * becomes "12+", calculate_history shows 12, and edAmount receives "12". Removing the only
     * character, e.g. "5", leaves an empty history, so calculate_history returns "" and the field
     * is cleared.
     */
    private void backSpace() {
        String str = ViewUtils.getTrimmedText(tv_history);

        if (!(str.isEmpty())) {
            str = str.substring(0, str.length() - 1);

            tv_history.setText(str);
           str = calculate_history();
            edAmount.setText(str);
            edAmount.setSelection(str.length());
        } else {
            edAmount.setText("");
            tvInvalid.setVisibility(View.GONE);
            rl_history.setVisibility(View.GONE);
        }

    }


    // Evaluates the calculator history strictly left to right, without operator precedence
    private String calculate_history() {
        try {
            // Example: "2+3×4" splits into numbers [2, 3, 4] with operators "+×" and gives 2+3=5,
            // then 5×4=20. Any token that does not parse, such as one ending in "%", throws into
            // the catch and leaves tv_result unchanged.
            String equation = tv_history.getText().toString().trim();
            if (!equation.isEmpty()) {
                // split drops trailing empty strings, so "12+" gives numbers ["12"] with operators
                // "+", which the branch at the single-number case handles as a pending operator.
                String[] numbers = equation.split("[-+×÷]");
                String operators = equation.replaceAll("[^-+×÷]", "");
                double result = 0;
                if (numbers.length > 1) {
                    for (int i = 0; i < numbers.length; i++) {
                        if (i > 0) {
                            String operator = String.valueOf(operators.charAt(i - 1));
                            double operand = Double.parseDouble(numbers[i]);
                            switch (operator) {
                                case "+":
                                    result += operand;
                                    break;
                                case "-":
                                    result -= operand;
                                    break;
                                case "×":
                                    result *= operand;
                                    break;
                                case "÷":
                                    result /= operand;
                                    break;
                            }
                        } else {
                            result = Double.parseDouble(numbers[i]);
                        }
                    }
                    // DecimalFormat "##.##" with US symbols prints at most two decimals and no
                    // grouping, e.g. 12.5 gives "12.5", 7.0 gives "7" and 15.678 gives "15.68".
                    if (result == 0)
                        tv_result.setText("0");
                    else {
                        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String formattedResult = decimalFormat.format(result);
                        tv_result.setText(formattedResult);
                    }
                    // Save stays enabled for 0 and for results between 0 and 999999999. A negative
                    // result, or one above 999999999, disables it, dims it to alpha 50 and shows
                    // the invalid label. topText gets 0 for 0 and for negative results.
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

                } else {
                    // One operand followed by a pending operator, e.g. "12+": the result is that
                    // operand, and the history row stays visible so the pending operator shows.
                    if (numbers.length == 1 && operators.length() == 1) {
                        result = Double.parseDouble(numbers[0]);
                        topText(result);
                        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String formattedResult = decimalFormat.format(result);
                        tv_result.setText(formattedResult);

                        rl_history.setVisibility(View.VISIBLE);
                    } else {
                        // A single operand with no operator: the history row is hidden unless the
                        // value exceeds 999999999, in which case save is disabled and the invalid
                        // label shows.
                        result = Double.parseDouble(numbers[0]);
                        topText(result);
                        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String formattedResult = decimalFormat.format(result);
                        tv_result.setText(formattedResult);
                        if (result>999999999) {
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
                }
            } else {
                topText(0);
                tv_result.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the result text that backSpace writes back into edAmount; it is "" when the
        // history is empty.
        return ViewUtils.getTrimmedText(tv_result);
    }


    /*
     * Calculator-style entry screen for a bank transaction amount. edAmount holds the operand being
     * typed, sometimes followed by a pending operator. tv_history holds the whole expression.
     * tv_result holds the running result as plain decimal text, which the percent and equals keys
     * parse back.
     *
     * Wires every keypad button. btn_Reminder and btClear are dereferenced here directly, so both
     * must be assigned before this runs; the other fields are read only when a key is pressed.
     * Length limits: digit keys act while the field is shorter than 14 characters, operator keys
     * while it is shorter than 15, and the percent key while it is shorter than 15.
     */
    private void calculator() {
        // The keypad views are looked up here as locals; btn_next below is a local that shadows
        // the field of the same name.
        Button btn_0 = (Button) findViewById(R.id.btn_0);
        Button btn_1 = (Button) findViewById(R.id.btn_1);
        Button btn_2 = (Button) findViewById(R.id.btn_2);
        Button btn_3 = (Button) findViewById(R.id.btn_3);
        Button btn_4 = (Button) findViewById(R.id.btn_4);
        Button btn_5 = (Button) findViewById(R.id.btn_5);
        Button btn_6 = (Button) findViewById(R.id.btn_6);
        Button btn_7 = (Button) findViewById(R.id.btn_7);
        Button btn_8 = (Button) findViewById(R.id.btn_8);
        Button btn_9 = (Button) findViewById(R.id.btn_9);
        ImageButton btnBack1 = (ImageButton) findViewById(R.id.btn_back);
        Button btn_Dot = (Button) findViewById(R.id.btn_dot);
        Button btnClear = (Button) findViewById(R.id.btn_clear);
        Button btnEqual = (Button) findViewById(R.id.btn_equal);
        ImageButton btn_next = (ImageButton) findViewById(R.id.btn_next);
        Button btn_add = (Button) findViewById(R.id.btn_plus);
        Button btn_minus = (Button) findViewById(R.id.btn_minus);
        Button btn_multiply = (Button) findViewById(R.id.btn_multiply);
        Button btn_divide = (Button) findViewById(R.id.btn_divide);
        // Full clear of the current expression only; the memory lists and sum stay untouched
        // (btn_AllClear clears those).
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Zero is ignored on an empty field, so an amount cannot start with a typed 0 (the dot key
        // gives "0." instead). Otherwise it follows the same steps as the other digit keys.
        btn_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() > 0 && val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("0");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("0");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"0",edAmount);
                                } else {
                                    edAmount.append("0");
                                }
                            }
                        } else {
                            edAmount.setText("0");
                        }
                    }
                    tv_history.append("0");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Each digit key decides what edAmount shows. A pending operator in the field, or an
        // operator at the end of the history, starts a new operand with this digit. A history with
        // several operands passes its last operand and the digit to setEditText, and a single
        // operand simply has the digit appended. The digit is always appended to tv_history, the
        // caret moves to the end and the result is recomputed. Example: history "12+" gives field
        // "1" and history "12+1".
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("1");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("1");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"1",edAmount);
                                } else {
                                    edAmount.append("1");
                                }
                            }
                        } else {
                            edAmount.setText("1");
                        }
                    }
                    tv_history.append("1");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key with digit 2. Each key carries its own copy of the entry rules,
        // so a change to one must be made in all ten.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("2");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("2");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"2",edAmount);
                                } else {
                                    edAmount.append("2");
                                }
                            }
                        } else {
                            edAmount.setText("2");
                        }
                    }
                    tv_history.append("2");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }

            }
        });
        // Same steps as the 1 key with digit 3.
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("3");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("3");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"3",edAmount);
                                } else {
                                    edAmount.append("3");
                                }
                            }
                        } else {
                            edAmount.setText("3");
                        }
                    }
                    tv_history.append("3");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key with digit 4.
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("4");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("4");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"4",edAmount);
                                } else {
                                    edAmount.append("4");
                                }
                            }
                        } else {
                            edAmount.setText("4");
                        }
                    }
                    tv_history.append("4");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key with digit 5.
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("5");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("5");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"5",edAmount);
                                } else {
                                    edAmount.append("5");
                                }
                            }
                        } else {
                            edAmount.setText("5");
                        }
                    }
                    tv_history.append("5");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key with digit 6.
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("6");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("6");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"6",edAmount);
                                } else {
                                    edAmount.append("6");
                                }
                            }
                        } else {
                            edAmount.setText("6");
                        }
                    }
                    tv_history.append("6");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key with digit 7.
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("7");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("7");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"7",edAmount);
                                } else {
                                    edAmount.append("7");
                                }
                            }
                        } else {
                            edAmount.setText("7");
                        }
                    }
                    tv_history.append("7");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key with digit 8.
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("8");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("8");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"8",edAmount);
                                } else {
                                    edAmount.append("8");
                                }
                            }
                        } else {
                            edAmount.setText("8");
                        }
                    }
                    tv_history.append("8");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Same steps as the 1 key with digit 9.
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("9");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("9");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"9",edAmount);
                                } else {
                                    edAmount.append("9");
                                }
                            }
                        } else {
                            edAmount.setText("9");
                        }
                    }
                    tv_history.append("9");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Allows one dot per operand. A field that already holds a dot, or that is 14 or more
        // characters long, ignores the key. The history gets a dot only if it does not already end
        // with one, so repeated presses cannot stack dots.
        btn_Dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() > 0 && val.length() < 14) {
                    if (!val.contains(".") &&
                            !val.contains("+") && !val.contains("-") && !val.contains("×") && !val.contains("÷")) {
                        edAmount.append(".");
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = text.substring(text.length() - 1);
                            if (!lastDigit.equals(".")) {
                                tv_history.append(".");
                            }
                        } else {
                            tv_history.append(".");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    } else if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        // An operator is pending, so the next operand starts as "0."
                        edAmount.setText("0.");
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = text.substring(text.length() - 1);
                            if (!lastDigit.equals(".")) {
                                tv_history.append("0.");
                            }
                        } else {
                            tv_history.append("0.");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    }
                } else if (val.length() == 0) {
                    edAmount.setText("0.");
                    String text = tv_history.getText().toString().trim();
                    if (!text.isEmpty()) {
                        String lastDigit = text.substring(text.length() - 1);
                        if (!lastDigit.equals(".")) {
                            tv_history.append("0.");
                        }
                    } else {
                        tv_history.append("0.");
                    }
                    edAmount.setSelection(edAmount.getText().length());
                }
            }
        });
        // Percent key: applies the entered percentage to the running result
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String val = edAmount.getText().toString().trim();
                    if (!val.isEmpty()) {
                        // If the field still ends with an operator, the operator at the end of the
                        // history is swapped for "%" before the percentage is worked out.
                        if (edAmount.getText().toString().endsWith("+") ||
                                edAmount.getText().toString().endsWith("-") ||
                                edAmount.getText().toString().endsWith("×") ||
                                edAmount.getText().toString().endsWith("÷")) {
                            String text = tv_history.getText().toString().trim();
                            String lastCharacter = text.substring(text.length() - 1);
                            String newText = text.substring(0, text.length() - 1);
                            tv_history.setText(newText + "%");
                        }
                        long length = Long.parseLong(String.valueOf(edAmount.getText().length()));
                        if (length <= 15) {
                            double enterValue = Double.parseDouble(edAmount.getText().toString().trim());
                            double percentageMinus = enterValue / 100;
                            // Parsed only to make sure tv_result holds a number; an empty or
                            // non-numeric result throws, and the catch ends the press.
                            Double.parseDouble(tv_result.getText().toString().trim());

                            // Removing the operand text from the history exposes the operator in
                            // front of it, which picks the percent rule below. Example: history
                            // "200+10" with field "10" leaves "200+".
                            String text = tv_history.getText().toString().trim();
                            String newText = text.replace(edAmount.getText().toString(), "");

                            if (edAmount.getText().toString().length() > 0 && edAmount.getText().toString().length() < 15) {
                                // Undoes the addition, then adds that percentage. Example:
                                // "200+10" has result 210, so finalValue = 200, percentageValue =
                                // 200 / 100 × 10 = 20, and k = 220.
                                if (newText.endsWith("+")) {
                                    double finalValue = Double.parseDouble(tv_result.getText().toString()) - enterValue;
                                    double percentageValue = (finalValue / 100) * enterValue;
                                    k = finalValue + percentageValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(k);
                                    tv_result.setText(String.valueOf(str));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(str));
                                    last_value = k;
                                    topText(Double.parseDouble(String.valueOf(str)));
                                } else if (newText.endsWith("-")) {
                                    double finalValue = (Double.parseDouble(tv_result.getText().toString())) + enterValue;
                                    double percentageValue = (finalValue / 100) * enterValue;
                                    k = finalValue - percentageValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(k);
                                    tv_result.setText(String.valueOf(str));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(str));
                                    last_value = k;
                                    topText(Double.parseDouble(String.valueOf(str)));
                                } else if (newText.endsWith("×")) {
                                    double finalValue = (Double.parseDouble(tv_result.getText().toString())) / 100;
                                    k = finalValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(k);
                                    tv_result.setText(String.valueOf(str));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(str));
                                    last_value = k;
                                    topText(Double.parseDouble(String.valueOf(str)));
                                } else if (newText.endsWith("÷")) {
                                    double finalValue = Double.parseDouble(tv_result.getText().toString()) * 100;
                                    k = finalValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(k);
                                    tv_result.setText(String.valueOf(str));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(str));
                                    last_value = Double.parseDouble(String.valueOf(str));
                                    topText(Double.parseDouble(String.valueOf(str)));
                                } else {
                                    tv_history.setText(String.valueOf(enterValue));
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(percentageMinus);
                                    tv_result.setText("");
                                    tv_result.setText(String.valueOf(str));
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(str));
                                    topText(Double.parseDouble(String.valueOf(str)));
                                }
                                // The "%" in the history makes the next operator key restart the
                                // expression from tv_result.
                                tv_history.append("%");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Plus key. A history holding "%" is first replaced by the current result, so a percent
        // result becomes the new first operand. The key is ignored when the field is empty, is 15
        // or more characters long, already has "+", or ends with ".".
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                String text1 = tv_history.getText().toString().trim();
                if (text1.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (val.length() > 0 && val.length() < 15) {
                    String secondLast = SubstringHelpers.lastChars(val,1);
                    // A second "+" is ignored, as is any press where SubstringHelpers.lastChars(val, 1) returns ".".
                    if (val.contains("+") || secondLast.equals(".")) {
                        return;
                    } else {
                        String text = tv_history.getText().toString().trim();
                        // Another operator is pending in the field, e.g. "12-". The history loses
                        // its last character and goes with "+" to setTextAndGetRemaining, whose
                        // returned length trims val to the operand that setEditText then pairs
                        // with "+".
                        if (val.contains("-") || val.contains("×") || val.contains("÷")) {
                            String cleanedText = SubstringHelpers.withoutLastChars(text,1,0);
                            int operandLength = com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextAndGetRemaining(cleanedText,"+",tv_history,val,1);
                            String editSet = val.substring(0, operandLength);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(editSet,"+",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(editSet,1,edAmount);
                        } else if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                String cleanedText = SubstringHelpers.withoutLastChars(text,1,0);
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextConcat(cleanedText,"+",tv_history);
                            } else {
                                tv_history.append("+");
                            }
                            String val1 = tv_result.getText().toString().trim();
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(val1,"+",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(val1,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });
        // Minus key. It mirrors the plus key with "-", so the pending-operator swap and the
        // history rules are the same.
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                String text1 = tv_history.getText().toString().trim();
                if (text1.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (val.length() > 0 && val.length() < 15) {
                    String secondLast = SubstringHelpers.lastChars(val,1);
                    if (val.contains("-") || secondLast.equals(".")) {
                        return;
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (val.contains("+") || val.contains("×") || val.contains("÷")) {
                            String cleanedText = SubstringHelpers.withoutLastChars(text,1,0);
                            int operandLength = com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextAndGetRemaining(cleanedText,"-",tv_history,val,1);
                            String minusSet = val.substring(0, operandLength);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(minusSet,"-",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(minusSet,1,edAmount);
                        } else if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                String cleanedText = SubstringHelpers.withoutLastChars(text,1,0);
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextConcat(cleanedText,"-",tv_history);
                            } else {
                                tv_history.append("-");
                            }
                            String val1 = tv_result.getText().toString().trim();
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(val1,"-",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(val1,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });
        // Multiply key. It mirrors the plus key with "×".
        btn_multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                String text1 = tv_history.getText().toString().trim();
                if (text1.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (val.length() > 0 && val.length() < 15) {
                    String secondLast = SubstringHelpers.lastChars(val,1);
                    if (val.contains("×") || secondLast.equals(".")) {
                        return;
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (val.contains("+") || val.contains("-") || val.contains("÷")) {
                            String cleanedText = SubstringHelpers.withoutLastChars(text,1,0);
                            int operandLength = com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextAndGetRemaining(cleanedText,"×",tv_history,val,1);
                            String extracted = val.substring(0, operandLength);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(extracted,"×",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(extracted,1,edAmount);
                        } else if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("÷")) {
                                String cleanedText = SubstringHelpers.withoutLastChars(text,1,0);
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextConcat(cleanedText,"×",tv_history);
                            } else {
                                tv_history.append("×");
                            }
                            String val1 = tv_result.getText().toString().trim();
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(val1,"×",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(val1,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        // Divide key. It mirrors the plus key with "÷"; dividing by a zero operand later gives an
        // infinite or NaN result in calculate_history.
        btn_divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                String text1 = tv_history.getText().toString().trim();
                if (text1.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (val.length() > 0 && val.length() < 15) {
                    String secondLast = SubstringHelpers.lastChars(val,1);
                    if (val.contains("÷") || secondLast.equals(".")) {
                        return;
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (val.contains("+") || val.contains("-") || val.contains("×")) {
                            String cleanedText = SubstringHelpers.withoutLastChars(text,1,0);
                            int operandLength = com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextAndGetRemaining(cleanedText,"÷",tv_history,val,1);
                            String extracted = val.substring(0, operandLength);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(extracted,"÷",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(extracted,1,edAmount);
                        } else if (!text.isEmpty()) {
                            String lastDigit = SubstringHelpers.lastChars(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×")) {
                                String cleanedText = SubstringHelpers.withoutLastChars(text,1,0);
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextConcat(cleanedText,"÷",tv_history);
                            } else {
                                tv_history.append("÷");
                            }
                            String val1 = tv_result.getText().toString().trim();
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(val1,"÷",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(val1,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        // Equals copies the result into the field. tv_result is reduced to digits and dots; empty
        // text, or a value not above 0, clears the field, and any other value is written with at
        // most two decimals, e.g. 15.678 as "15.68". tv_history is left as it is.
        btnEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tvResult = tv_result.getText().toString().trim();
                String val = tvResult.replaceAll("[^0-9.]", "");

                if (val.isEmpty()) {
                    edAmount.setText("");
                } else {
                    double result = Double.parseDouble(val);
                    if (result > 0) {
                        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String formatted = df.format(result);
                        edAmount.setText(formatted);
                        edAmount.setSelection(formatted.length());
                    } else {
                        edAmount.setText("");
                    }
                }
            }
        });

        // The next key moves to the note field only while rlDetails is visible, which topText
        // allows only for an amount above 0.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlDetails.getVisibility() == View.VISIBLE) {
                    etNote.requestFocus();
                    try {
                        InputMethodManager keyboard = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                        keyboard.showSoftInput(etNote, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The clear image button and the keypad back button both delete one character through
        // backSpace.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
        btnBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
    }


    /**
     * Sets the currency symbol and, for green, switches icons, text colors and button backgrounds
     * to the green set and relabels the checkbox as cash in; any other color keeps the layout's
     * own resources. In edit mode it also wires the three image download buttons and then loads
     * the stored entry.
     */
    private void changeColor() {
        tv_rs.setText(MyApplication.currencySymbol);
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
        if (tType.equals("edit")) {

            // imageList.get(0) is read when the button is tapped, after getTransaction has loaded
            // the stored images; the button is visible only for an occupied slot.
            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasPermissions(BankTransactionActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(BankTransactionActivity.this, PERMISSION, 200);
                    }
                    else {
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
                        downloadImageThree(imageList.get(2));
                    }
                }
            });

            // getTransaction runs here, before calculator wires the keypad, so the stored amount,
            // history and result are already in place when the first key is pressed.
            getTransaction();
        }
    }


    /**
     * Requests only the microphone, with code 100; onRequestPermissionsResult builds a fresh
     * recognizer when it is granted.
     */
    private void checkPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
    }


    /**
     * Opens a date picker that starts on the date in cDate, parsed as "yyyy-MM-dd HH:mm:ss", or on
     * today when cDate is empty or does not parse. Picking a date rebuilds date and cDate and
     * shows the date as "dd MMM, yyyy".
     */
    private void chooseDate() {
        calenderLanguage();
        final Calendar cldr = Calendar.getInstance();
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
                        // DatePicker months are zero-based, hence the + 1. Example: year 2024,
                        // monthOfYear 0 and day 5 give date "2024-01-05", and cDate keeps the
                        // existing time after a space.
                        int month = monthOfYear + 1;
                        if (month < 10) {
                            m1 = String.valueOf(month);
                            m1 = "0" + m1;
                        } else {
                            m1 = String.valueOf(month);
                        }
                        date = year + "-" + m1 + "-" + d1;
                        cDate = date.trim() + " " + time.trim();
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
                        loadLanguage();
                    }

                }, year, month, day);
        picker.getDatePicker().setMinDate(1167591600000L); // minDate is Janury 01, 2007
        DatePicker mDatePicker = picker.getDatePicker();
        long currentDateTime = System.currentTimeMillis();
        // The latest selectable date is now plus the "calender_limit" preference in milliseconds;
        // with the default 0 the user cannot pick a future day.
        long cLimit = SharedPreferenceClass.getLongValue("calender_limit", 0L);
        long selectedCLimit = currentDateTime + cLimit;
        mDatePicker.setMaxDate(selectedCLimit);
        picker.show();
    }


    /**
     * Finishes a successful save. It recomputes cId's balance with getTotalBalance and stores it
     * through updateCustomerBalance, sets MyApplication.isChanged, then runs the client,
     * transaction and stock senders in that order before showCorrectMark. A failed balance update
     * is printed and the sync still runs.
     */
    private void completeTrx(String date, String time,
                             String amountText, String paymentType,
                             String notes,
                             String bName, String itemName,
                             String categoryId) {

        double balance = MyApplication.DA.getTotalBalance(cId);
        try {
            MyApplication.DA.updateCustomerBalance(cId, balance, categoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApplication.isChanged = true;
        sendClientToFirebase(MyApplication.DA);
        sendTransactionToFirebase(MyApplication.DA);
        sendStockToFirebase(MyApplication.DA);
        showCorrectMark();
    }

    /**
     * timerHandler must already exist (onCreate creates it), and removing timerRunnable stops the
     * once-per-second ticks.
     */
    private void  dismissRecordingDialog() {
        if (recordingDialog != null && recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }

        // Stop the timer
        timerHandler.removeCallbacks(timerRunnable);
    }


    /**
     * Example: 125 seconds gives minutes 2 and seconds 5, printed as "02:05".
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Downloads the stored voice note into the app's files directory under a "DK_" + milliseconds
     * name. The extension is ".m4a" when the remote path contains ".m4a" and ".wav" otherwise.
     * Success goes to onAudioDownloaded; failure restores the download icon and shows a message.
     * Offline, only a message is shown, and an empty audioStPath does nothing.
     */
    private void downloadAudio() {

        if (isOnline()) {
            if (audioStPath != null && !audioStPath.isEmpty()) {
                ivAudioDownload.setVisibility(View.GONE);
                pbAudio.setVisibility(View.VISIBLE);
                String fileName = "DK_" + System.currentTimeMillis() + ".wav";
                if (audioStPath.contains(".m4a")) {
                    fileName = "DK_" + System.currentTimeMillis() + ".m4a";
                }
                File localFile = new File(getFilesDir(), fileName);
                FirebaseStorage storage = FirebaseStorage.getInstance();
                StorageReference storageRef = storage.getReferenceFromUrl(audioStPath);
                storageRef.getFile(localFile).addOnSuccessListener(taskSnapshot -> {
                    onAudioDownloaded(localFile, taskSnapshot);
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

    /**
     * Downloads image slot 1 through Glide as a bitmap and shows it. It puts the bitmap back into
     * imageList index 0, saves a copy to the gallery with gallery_path, and records that local
     * path for the image row with updateTransactionImagesLocalPath. Offline, only a message is
     * shown.
     */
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
                                imageList.set(0, imageModel);

                                // The name is cut out of the encoded URL: text before ".jpg", then
                                // the last piece after splitting on "2F", the tail of an encoded
                                // "/" (%2F). Example: "…/o/Images%2Fu%2Fabc.jpg?x" gives "abc".
                                String[] imageName  = storageImagePath.split(".jpg")[0].split("2F");
                                String imageNameString = imageName[imageName.length - 1];

                                // Save to the gallery and store the local image path
                                try {
                                    // A failure to write the gallery copy is printed; the bitmap
                                    // stays shown and in memory, but no local path is recorded.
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


    /**
     * Same steps as downloadImageOne for slot 2 and imageList index 1.
     */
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


    /**
     * Same steps as downloadImageOne for slot 3 and imageList index 2.
     */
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


    /**
     * Edit mode only: asks before leaving without saving. Yes recycles the shared static bitmap,
     * clears MyApplication.cameraPhotoPath and finishes; No closes the dialog.
     */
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
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Writes the bitmap as a full-quality JPEG into the public pictures area and returns its path
     * as a URI string. On API 30 and above it goes through MediaStore under Pictures plus the app
     * folder name; below that it writes a file directly. The return value is what the download
     * methods store as an image's local path.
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
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                if (out != null) {
                    out.flush();
                    out.close();
                }

                String path = getRealPathFromURI(uri);
                if (path != null && !path.isEmpty()) {
                    paths = !path.contains("file") ? "file://" + path : path;
                    MediaScannerConnection.scanFile(BankTransactionActivity.this,
                            new String[]{path},
                            null,
                            (path2, uri2) -> {

                            });
                    return paths;
                }
            }
            // Reached when the MediaStore insert returns null or the path does not resolve;
            // callers then store "" as the local path.
            paths = "";
        } else {
            // Before API 30 the file goes under the external storage directory plus the app
            // folder. A file with the same name is deleted first, so the newest download replaces
            // it.
            StringBuilder path1 = new StringBuilder();
            ViewUtils.appendExternalStorageDir(path1);
            String path = path1 + File.separator + "Digi Khata";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
            File images = new File(path, imgName + ".jpg");
            if (images.exists()) {
                images.delete();
            }
            Uri resOut = Uri.fromFile(images);
            paths = resOut.toString();
            MediaScannerConnection.scanFile(BankTransactionActivity.this,
                    new String[]{BitmapFileWriter.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(images), images)},
                    null,
                    (path22, uri2) -> {

                    });

        }
        return paths;
    }

    /**
     * Loads the image at the URI and adds it to imageList as an unsaved entry (no id). It is
     * scaled through scaleDown with 1024 and kept in the static bitmap. If scaling throws, for
     * example when the real path does not resolve, the unscaled image is added instead. An
     * unreadable URI adds nothing. Callers enforce the three-image limit.
     */
    private void getBitmapFromUri(Uri selectedPhotoUri) {
        Bitmap thumbnail = null;
        if (selectedPhotoUri != null) {
            try {
                thumbnail = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedPhotoUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (thumbnail != null) {
                bitmap = scaleDown(thumbnail, 1024f, Uri.parse(getRealPathFromURI(selectedPhotoUri)), true);
                if (bitmap != null) {
                    ImageModel model = new ImageModel();
                    model.setBitmap(bitmap);
                    imageList.add(model);
                }
            }
        } catch (Exception e) {
            ImageModel model = new ImageModel();
            model.setBitmap(thumbnail);
            imageList.add(model);
        }
    }

    /**
     * Fills the screen from the stored entry tId. It reads amount, subamount, notes, fb_id, date,
     * created_at and local_path, restores the paid or party link, the stock items, the images and
     * the voice note, and finally draws the thumbnails. Nothing is loaded when the cursor is
     * empty; the cursor is closed in both cases.
     */
    private void getTransaction() {
        Cursor cursor = MyApplication.DA.getBankEntryDetails(tId);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                double subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                cDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                ref = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));

                // Stock items are looked up first by the entry's own fbId and, if none are found,
                // by its linked path.
                if (ref != null && !ref.isEmpty()) {
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if (MyApplication.selectedItems.size() <= 0)
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(ref);
                    // A party link yields the bank or client id; a client of type 2 shows its bank
                    // icon and phone, any other shows its name. The unpaid toggle is set, and
                    // isPreviouslyUnPaid tells save that a party link existed.
                    if (ref != null && ref.contains("Transactions")) {
                        prePartyId = MyApplication.DA.getBankId(ref);
                        if (prePartyId != null && !prePartyId.isEmpty()) {
                            partyId = prePartyId;
                            String name = MyApplication.DA.getClientName(partyId);
                            partyPhone = MyApplication.DA.getClientPhone(prePartyId);
                            prePartyFbId = MyApplication.DA.getClientFbId(prePartyId);
                            if (MyApplication.DA.getClientType(prePartyId).equals("2")) {
                                ivC.setImageResource(getBankIcon(name));
                                tvParty.setText(partyPhone);
                            } else {
                                tvParty.setText(name);
                            }

                            ivClear.setVisibility(View.VISIBLE);
                            isPreviouslyUnPaid = true;
                            unPaid = true;
                            btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
                            rlClient.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A cash-register link marks the entry as paid, and isPreviouslyPaid tells
                        // save to start from the paid state.
                        if (ref != null && ref.contains("CashRegister")) {
                            isPreviouslyPaid = true;
                            paid = true;
                            btnPaid.setBackground(getDrawable(R.drawable.bg_red_light));
                        }
                    }
                } else {
                    // Null rather than "" so the later image and audio lookups receive no link.
                    ref = null;
                }

                // An amount of 0 means the value is in subamount. Either way the same formatted
                // number seeds the field, the history and the result, e.g. 1250.5 gives "1250.5".
                if (amount == 0) {
                    DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String no = format.format(subAmount);
                    edAmount.setText(no);
                    tv_history.setText(no);
                    tv_result.setText(no);


                    topText(subAmount);
                } else {
                    DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String no = format.format(amount);
                    edAmount.setText(no);
                    tv_history.setText(no);
                    tv_result.setText(no);


                    topText(amount);
                }

                edAmount.setSelection(edAmount.getText().toString().trim().length());

                // Notes are split on the "_bill_" marker that save inserts. "rent_bill_B7" gives
                // note "rent" and bill "B7", "_bill_B7" gives only the bill, and text without the
                // marker is all note.
                if (notes != null && !notes.isEmpty()) {
                    if (!notes.contains("_bill_")) {
                        etNote.setText(notes);
                    } else {
                        if (notes.startsWith("_bill_")) {
                            edtBill.setText(notes.replace("_bill_", ""));
                        } else {
                            try {
                                String[] ar = notes.split("_bill_");
                                etNote.setText(ar[0]);
                                edtBill.setText(ar[ar.length - 1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // A stored date with a space is split into its date and time parts, so later date
                // or time picks keep the other half. Both labels are re-formatted from the full
                // value.
                if (cDate != null) {
                    String[] dt = cDate.split(" ");
                    if (dt.length > 1) {
                        date = dt[0];
                        time = dt[1];
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }
            }

            try {
                if (ref == null || ref.isEmpty())
                    ref = null;
                // The images come from getImages with the entry's fbId and its link, or a null
                // link when there is none.
                imageList = MyApplication.DA.getImages(fbId, ref);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (ref == null || ref.isEmpty())
                    ref = null;
                Cursor c = MyApplication.DA.getAudioNote(fbId, ref);
                if (c != null) {
                    if (c.getCount() > 0) {
                        while (c.moveToNext()) {
                            String localPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                            String storgPath = c.getString(c.getColumnIndexOrThrow("storage_path"));
                            String sId = c.getString(c.getColumnIndexOrThrow("id"));
                            if (localPath == null)
                                localPath = "";
                            if (storgPath == null)
                                storgPath = "";
                            // Rows with neither path are skipped. A remote path sets audioStPath,
                            // a local one sets audioFilePath (case-insensitive), and audioId
                            // follows whichever matched; when several rows match, the last one
                            // wins.
                            if (localPath.isEmpty() && storgPath.isEmpty())
                                continue;
                            if (storgPath.contains(".wav") || storgPath.contains(".m4a")) {
                                audioStPath = storgPath;
                                audioId = sId;
                            }
                            if (localPath.toLowerCase().contains(".wav") || localPath.toLowerCase().contains(".m4a")) {
                                audioFilePath = localPath;
                                audioId = sId;
                            }
                        }
                    }
                    c.close();
                }

                // A local file shows the player directly. A remote-only note shows the player with
                // the download button in place of play. No audio hides the player.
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
        if (rl_history.getVisibility() != View.VISIBLE) {
            rl_history.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Deletes the stored voice note row by audioId and path. A positive result updates the entry's
     * image count and clears the player; zero shows a message. The dialog closes either way.
     */
    private void confirmAudioDelete(Dialog dialog, View v) {
        try {
            if (MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath) > 0) {
                MyApplication.DA.updateImageCount(tId, "Transactions");
                resetVariables();
            } else {
                Toast.makeText(BankTransactionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onAudioDownloaded(File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
// Local temp file has been created
        String path = Uri.fromFile(localFile).toString();
        try {
            MyApplication.DA.updateTransactionImagesLocalPath(audioId, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioFilePath = path;
        playPauseButton.setVisibility(View.VISIBLE);
        rlAudiDownload.setVisibility(View.GONE);
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
    }

    /**
     * Restores the download icon and shows the exception message.
     */
    private void onAudioDownloadError(Exception exception) {
        ivAudioDownload.setVisibility(View.VISIBLE);
        pbAudio.setVisibility(View.GONE);
        Toast.makeText(BankTransactionActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the date and expression into the statics, then starts recording if the microphone and
     * storage permissions are held, or asks for them with code 203, whose result starts recording
     * when granted.
     */
    private void onRecordButtonClick(View view) {
        selected_date = cDate;
        formatted_date = ViewUtils.getTrimmedText(txtDate);
        history_string = ViewUtils.getTrimmedText(tv_history);
        if (!ParentClass.hasPermissions(BankTransactionActivity.this,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(BankTransactionActivity.this,
                    new String[]{Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);

        } else {
            startRecording();
        }
    }

    /**
     * In edit mode the stored note is deleted after confirmation. A new entry's recording only
     * exists in memory, so resetVariables simply drops it.
     */
    private void onDeleteButtonClick(View view) {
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


    /**
     * Adds picked images only while imageList holds fewer than three. Example: with two already
     * attached and three picked, only the first is added. Afterwards it redraws the thumbnails,
     * re-arms save and restores the date and expression saved before the picker opened.
     */
    private void onImagesPicked(List<Uri> uriList) {

        if (!uriList.isEmpty()) {
            int size = uriList.size();
            for (int i = 0; i < uriList.size(); i++) {
                if (imageList.size() < 3)
                    getBitmapFromUri(uriList.get(i));
            }
        }
        showSavedImages();
        saved = false;
        cDate = selected_date;

        txtDate.setText(formatted_date);
        tv_history.setText(history_string);
        calculate_history();

    }
    private void onFilePickerResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri pdfUri = data.getData();
                if (pdfUri != null) {
// Get the file path or URI of the selected PDF file
                    String filePath = pdfUri.toString();
// Get the name and size of the selected PDF file
                    DisplayNameAndSize fileNameAndSize = getFileNameAndSize(pdfUri);
                    String fileName = fileNameAndSize.getName();
                    long fileSize = fileNameAndSize.getSize();

                }
            }
        } else {
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches the party list from saved clients to device contacts and rebinds the search box's
     * filter to the new adapter.
     */
    private void showAddNewCustomerFields(RecyclerView recyclerView, EditText etParty, View viewHeader) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);

// Update the adapter with the contact list and set it to the RecyclerView
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);
        ViewUtils.applyFilterToText(etParty, partySelectionAdapter.getFilter());
    }

    /**
     * Builds a new party from the typed name and number. An empty name stops with an error on the
     * field. When remove92 returns a non-empty string P and tvCode shows C, the number is stored
     * as "C-P". The empty party id makes partySelected mark it for a client insert at save time.
     */
    private void onSavePartyClick(EditText etName, EditText etNumber, View viewHeader) {
        String partyName = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etName);
        String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
        String code = tvCode.getText().toString();
        if (partyName.isEmpty()) {
            etName.setError("Name required!");
        } else {
            if (!number.isEmpty()) {
                String phone = remove92(number);
                if (phone != null && !phone.isEmpty())
                    number = code + "-" + phone;
            }
            partySelected(partyName, "", "", number, 0);
        }
    }

    /**
     * Loads the country list if it is still empty, then opens the picker.
     */
    private void onCurrencyClick(View view) {
        if (listt.size() == 0) {
            listt = countryCodeList();
        }
        promptCurrencyDialog();
    }

    private static int compareByName(ContactsModel a, ContactsModel b) {

        return a.getName().toLowerCase().compareTo(b.getName().toLowerCase());
    }

    /**
     * On focus gain it shows the given button and asks for the soft keyboard on the party field;
     * focus loss changes nothing.
     */
    private void onPartyFocusChanged(ImageView appCompatImageButton, EditText etParty, View viewHeader, boolean b) {
        if (b) {
            appCompatImageButton.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etParty, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears and unfocuses the search field, focuses the name field, relabels the hint, hides the
     * mobile view and closes the keyboard.
     */
    private void onAddNewCustomer(EditText etParty, EditText etName, TextView tvHint, ImageView viewMobile, View viewHeader) {
        etParty.setText("");

        etParty.clearFocus();
        etName.requestFocus();
        tvHint.setText(getString(R.string.add_new_customer));
        viewMobile.setVisibility(View.GONE);
        try {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etName.getWindowToken(), 0);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the recorder, then clears audioFilePath and isNewAudio so save does not
     * copy the discarded file. The recording dialog and its timer are closed either way.
     */
    private void onDiscardRecording(View view) {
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
     * Stops the recorder, which marks the audio as new and shows the player, then closes the
     * dialog and timer.
     */
    private void onStopRecordingClick(View view) {
        stopRecording();
        dismissRecordingDialog();
    }

    /**
     * Resets the play icon and progress and releases the player; the next play press creates a new
     * one.
     */
    private void resetPlaybackUi(MediaPlayer mp) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        player.release();
        player = null;
    }

    /**
     * Only stops the animation and resets the icon. The player is kept, so the next press resumes
     * it through start().
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    /**
     * Memory minus. It stores the current result in list and minuslist with its negative in
     * AllDatalist, redraws the memory text, and subtracts the result from sum. list is then folded
     * to the single value sum. Example: after M+ 100, M- 30 gives sum 70 and list [70]; starting
     * from empty, M- 50 gives sum -50.
     */
    private void negative() {

        rl_history.setVisibility(View.GONE);

        if (tv_result.getText().length() != 0 && edAmount.getText().length() < 15) {
            list.add(Double.parseDouble(tv_result.getText().toString()));
            minuslist.add(tv_history.getText().toString());
            AllDatalist.add(-Double.parseDouble(
                    tv_result.getText().toString()));
        }

        int x = AllDatalist.size();

        array.setText("");


        for (i = 0; i < x; i++) {

            array.append("(M) " + minuslist.get(i) + "=" + AllDatalist.get(i) + "\n");
        }
        if (!tv_result.getText().toString().isEmpty() && edAmount.getText().length() < 15) {
            sub = Double.parseDouble(tv_result.getText().toString());
        }
        // sub keeps its earlier value when the result is empty, but it is zeroed after every fold,
        // so in that case nothing is subtracted.
        sum -= sub;

        // While memory holds a value the recall button replaces save, so an amount has to be
        // recalled with setData (or all-cleared) before it can be saved.
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");
            DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String no = format.format(sum);
            buttql.setText("Mr = " + no);
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            list.clear();
            list.add(sum);
            sub = 0.0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        edAmount.setText("");
        tv_history.setText("");
    }


    /**
     * Opens the party chooser. It lists saved clients first, lets the user search or add a new
     * contact with an optional number, and assigns the fields rlAddNew, rlNumber, ivFlag and
     * tvCode that other methods use later. Choosing a row or continuing ends in partySelected.
     */
    private void partyDialog() {

        // Device contacts are built once per screen and reused on later openings.
        if (phoneList.size() == 0)
            phoneList = getPhoneContacts(clientsList);

        com.eldetec.digikhata.activity.StaffBook.ViewUtils.sortList(2, phoneList);

        isAddNewClicked = false;

        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);

        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout countryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);

        // Continue starts dimmed and disabled until a name is typed and the number is empty or at
        // least 6 characters long.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);

        ivClear.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Number changes update the button only while the search field holds text, e.g. a
                // 4-digit number disables it and 6 digits enable it.
                if (!com.eldetec.digikhata.activity.StaffBook.ViewUtils.isBlank(etSearch)) {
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

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the list and relabels the add row as "Add '<text>' ".
                // Clearing the text disables continue.
                partySelectionAdapter.getFilter().filter(s);

               String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);

                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.ScreenHelpers.showAppended(new StringBuilder().append(getString(R.string.add)).append(" '").append((Object) s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    // The button is enabled here but not disabled on a short number; the number
                    // watcher above handles that case.
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        etSearch.addTextChangedListener(textWatcher);

        // On focus change the add row shows only while the search is empty, and the number row
        // hides with it.
        etSearch.setOnFocusChangeListener((view, b) -> {
            if (etSearch.getText().length() != 0) {
                rlAddNew.setVisibility(View.GONE);
                ivClear.setVisibility(View.VISIBLE);
            } else {
                rlAddNew.setVisibility(View.VISIBLE);
                rlNumber.setVisibility(View.GONE);
                ivClear.setVisibility(View.GONE);
            }
        });

        // setOnClickListener keeps a single listener, so this handler takes the place of the one
        // set above. It clears both text fields and the label.
        ivClear.setOnClickListener(view -> {
            etSearch.setText("");
            etInvisible.setText("");
            tvAddNew.setText(R.string.add_new_customer);
            ivClear.setVisibility(View.GONE);
        });

        rlAddNew.setOnClickListener(view -> dispatchAddNewClick(this, recyclerView, etSearch, view));

        btnContinue.setOnClickListener(view -> onSavePartyClick(etSearch, etNumber, view));

        // The country code picker returns through launcher, which passes the flag and code to
        // currencySelected.
        countryCode.setOnClickListener(view -> {
            launcher.launch(new Intent(this, SelectCountryActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        });

        Window window = partyDialog.getWindow();
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(window, 0);

        // Full width with wrapped height, so the list grows with its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }


    /**
     * Asks before removing image slot 1. In edit mode an entry without an id was added during this
     * session and is simply dropped. A stored one is deleted from its row first, then removed from
     * the list, and also removed remotely when online. Later entries shift down, and
     * showSavedImages redraws the slots.
     */
    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tv_msg = dialog.findViewById(R.id.tvMsg);
        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnNO);

        tv_msg.setText(R.string.do_you_want_to_delete);

        yes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")) {
                    String imagesId      = imageList.get(0).getId();
                    if (imagesId == null || imagesId.isEmpty()) {
                        imageList.remove(0);
                        showSavedImages();
                    }
                    else {
                        String storagePath   = imageList.get(0).getStorage_path();
                        String imageFirebaseId = imageList.get(0).getFb_id();
                        // A non-positive delete count leaves the entry in place and shows a
                        // message.
                        if (MyApplication.DA.deleteTransactionImagesPath(imagesId, storagePath) > 0) {
                            imageList.remove(0);
                            showSavedImages();
                            if (isOnline())
                                removeImageFromFirebaseStorage(imagesId, storagePath, imageFirebaseId);
                        }
                        else
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    imageList.remove(0);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });

        no.setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, Objects.requireNonNull(window), dialog);
    }
    /**
     * Same steps as picOneDeleteDialog for slot 3, index 2.
     */
    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tv_msg = dialog.findViewById(R.id.tvMsg);
        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnNO);

        tv_msg.setText(R.string.do_you_want_to_delete);

        yes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")){
                    String imagesId      = imageList.get(2).getId();
                    if (imagesId == null || imagesId.isEmpty()) {
                        imageList.remove(2);
                        showSavedImages();
                    }
                    else {
                        String storagePath   = imageList.get(2).getStorage_path();
                        String imageFirebaseId = imageList.get(2).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imagesId, storagePath) > 0) {
                            imageList.remove(2);
                            showSavedImages();
                            if (isOnline())
                                removeImageFromFirebaseStorage(imagesId, storagePath, imageFirebaseId);
                        }
                        else
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    imageList.remove(2);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });

        no.setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, Objects.requireNonNull(window), dialog);
    }
    /**
     * Same steps as picOneDeleteDialog for slot 2, index 1.
     */
    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tv_msg = dialog.findViewById(R.id.tvMsg);
        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnNO);

        tv_msg.setText(R.string.do_you_want_to_delete);

        yes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")){
                    String imagesId      = imageList.get(1).getId();
                    if (imagesId == null || imagesId.isEmpty()) {
                        imageList.remove(1);
                        showSavedImages();
                    }
                    else {
                        String storagePath   = imageList.get(1).getStorage_path();
                        String imageFirebaseId = imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imagesId, storagePath) > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            if (isOnline())
                                removeImageFromFirebaseStorage(imagesId, storagePath, imageFirebaseId);
                        }
                        else
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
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
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, Objects.requireNonNull(window), dialog);
    }


    /**
     * Memory plus. It stores the current result in all three lists, redraws the memory text and
     * recomputes sum as the total of list. Example: with list [70] after an earlier M-, M+ of 5
     * gives list [70, 5] and sum 75, shown as "Mr = 75".
     */
    private void positive() {
        rl_history.setVisibility(View.GONE);
        //is for display current calculation in memory.
        if (tv_result.getText().length() != 0 && edAmount.getText().length() < 15) {
            list.add(Double.parseDouble(tv_result.getText().toString()));
            minuslist.add(tv_history.getText().toString());
            AllDatalist.add(Double.parseDouble(tv_result.getText().toString()));
        }
        int size = AllDatalist.size();

        array.setText("");
        for (int k=0; k < size; k++) {
            array.append(String.valueOf("(M) " + minuslist.get(k))+"="+String.valueOf(AllDatalist.get(k)) + "\n");
        }

        // sum is rebuilt from list on every press; negative keeps list as [sum], so the two keys
        // stay consistent.
        sum = 0;
        for (i = 0; i < list.size(); i++) {
            sum += (list.get(i));

        }
        if (list.size()>0){
           DecimalFormat d = new DecimalFormat(
                    "##.##", new DecimalFormatSymbols(Locale.US));//here ##.## is decimal format
            String output = d.format(sum);

            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText(String.valueOf("Mr = " + output));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;
        }
        else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        edAmount.setText("");
        tv_history.setText("");


    }

    /**
     * Forwards to onPlayPauseClick, which toggles playback.
     */
    public static void callCreateClickTwo(BankTransactionActivity activity, View view) {
        activity.onPlayPauseClick(view);
    }

    /**
     * Forwards to onDownloadClick, which downloads the stored voice note.
     */
    public static void callCreateClickThree(BankTransactionActivity activity, View view) {
        activity.onDownloadClick(view);
    }


    /**
     * Removes a deleted image remotely. It needs the account phone and the storage path. When the
     * image has a remote id, its node is flagged deleted. The file name is taken from the path as
     * in the download methods, and the file under "Images/<phone>/Transactions/" is deleted from
     * storage.
     */
    private void removeImageFromFirebaseStorage(String imageId, String imagePath, String imageFirebaseId) {
        String phone = MyApplication.phone_without_plus;
        if (phone == null || phone.isEmpty() || imagePath == null || imagePath.isEmpty()) return;

        if (imageFirebaseId != null && !imageFirebaseId.isEmpty()) {
            DatabaseReference reference = com.eldetec.digikhata.activity.StaffBook.ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", imageFirebaseId, "deleted");
            reference.setValue(true);
        }

        // Example: "…%2Fabc.jpg?x" gives the file name "abc.jpg".
        String[] split = imagePath.split(".jpg")[0].split("2F");
        String fileName = split[split.length - 1] + ".jpg";

        androidx.recyclerview.widget.ScreenHelpers.deleteStorageFile("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName)
                .addOnSuccessListener(aVoid -> {
                    try {
                        MyApplication.DA.deleteTrxImage(imageId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).addOnFailureListener(e -> {
                    // The local row goes only after a successful delete, or when the failure
                    // message says the file does not exist, so a network failure keeps the row.
                    if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                        try {
                            MyApplication.DA.deleteTrxImage(imageId);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Drops the current voice note from the screen. It hides the player, releases the player and
     * recorder, stops the progress updates, and clears audioFilePath and isNewAudio so save
     * ignores it. A new progress handler is created for the next playback.
     */
    private void resetVariables() {
        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);

        if (player != null) {
            if (player.isPlaying())
                player.pause();
            player.release();
        }
        if (recorder != null)
            recorder.release();
        progressHandler.removeCallbacks(progressRunnable);

        player = null;
        recorder = null;
        audioFilePath = null;
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    /**
     * Forwards to showAddNewCustomerFields.
     */
    public static void dispatchAddNewClick(BankTransactionActivity activity, RecyclerView view, EditText text, View view1) {
        activity.showAddNewCustomerFields(view, text, view1);
    }


    /*
     * Screen for adding or editing one bank-book entry. It also keeps the linked party transaction,
     * cash register row and stock rows in step with that entry.
     *
     * Saves or updates the entry from the typed amount. The amount goes to the "got" side when
     * tColor is "green" and to the "gave" side otherwise; tType "edit" selects the update path.
     */
    private void save(String inputAmount) {
        // getCurrentFocus can be null when no view has focus; the resulting NullPointerException
        // is caught and saving goes on.
        try {
            ((InputMethodManager) Objects.requireNonNull(getSystemService(INPUT_METHOD_SERVICE)))
                    .hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        try {
            // Keeps digits and dots only, e.g. "1,250.50" becomes "1250.50". The save button
            // already strips tv_result the same way.
            inputAmount = inputAmount.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exactly one side carries the amount. Green puts it in gotAmount and any other color in
        // gaveAmount, leaving the other "0". Example: green 500 gives gave "0", got "500".
        String gaveAmount = "0";
        String gotAmount = gaveAmount;

        if (tColor.equals("green")) {
            gotAmount = inputAmount;
        } else {
            gaveAmount = inputAmount;
        }

        // Read only to add the female-user event after a successful save.
        String selectedGender = SharedPreferenceClass.getValue("gender", "");

        try {
            // Nothing is written unless the account phone is known; otherwise control falls
            // through to resetting saved, leaving the screen open with no message.
            if (!gaveAmount.isEmpty() && !gotAmount.isEmpty() &&
                    MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                // Keys come from newOfflineId once the "isMigrated" preference is set, and
                // otherwise from push().getKey(), which generates a unique key on the device
                // without a server round trip.
                DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                        .child("Business");


                // Example: note "rent" with bill "B7" is stored as "rent_bill_B7", and a bill
                // alone as "_bill_B7", the form getTransaction splits.
                String note = etNote.getText().toString().trim(), noteToSend;
                String bill = edtBill.getText().toString().trim();
                if (!bill.isEmpty())
                    noteToSend = note + "_bill_" + bill;
                else
                    noteToSend = note;
                // An empty cDate falls back to the current date and time parts.
                if (cDate == null || cDate.isEmpty())
                    cDate = date.trim() + " " + time.trim();
                // date_time stamps every row written below as its create or update time; only the
                // party-change branch takes a fresh stamp for the entry update.
                date_time = current_date_time();

                if (tType.equals("edit")) {
                    String tFbId = null, transFbId = null, cashFbId = null, clientId, trxId, businessFbId,
                            updateTime = date_time;
                    // From paid: becoming unpaid links a new or existing party, staying paid keeps
                    // ref, and every state but paid drops the invoice's cash row.
                    if (isPreviouslyPaid) {
                        // Paid to unpaid: the party transaction path is prepared here, and the
                        // entry's cash register row is removed because the entry now points to a
                        // party.
                        if (unPaid) {
                            // A contact picked from the device has no client row yet, so one is
                            // inserted first. The same key names the client
                            // "<business>/Clients/<key>" and its transaction
                            // "<client>/Transactions/<key>". If the insert returns -1, both paths
                            // stay null.
                            if (partySelected) {
                                businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    clientId = newOfflineId();
                                } else
                                    clientId = mDatabase.child(businessFbId).child("Clients").push().getKey();
                                String clientFbId = businessFbId + "/Clients/" + clientId;
                                long insertedClientId = MyApplication.DA.insertClient(
                                        MyApplication.business_id, 0, tvParty.getText().toString().trim(),
                                        clientFbId, date_time, partyPhone, MyApplication.serverTime, clientId);
                                if (insertedClientId != -1) {
                                    partyId = String.valueOf(insertedClientId);
                                    partyFbId = clientFbId;
                                    transFbId = clientFbId + "/Transactions/" + clientId;
                                    tFbId = clientFbId + "/Transactions/" + clientId;
                                }
                            } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    trxId = newOfflineId();
                                } else {
                                    String[] fbPathArray = fbId.split("/");
                                    trxId = fbPathArray[fbPathArray.length - 1];
                                }
                                transFbId = partyFbId + "/Transactions/" + trxId;
                                tFbId = transFbId;
                            }
                            MyApplication.DA.deleteCashEntryFromInvoice(ref, date_time);
                        } else if (paid) {
                            tFbId = ref;
                        } else {
                            tFbId = itemCount > 0 ? fbId : null;
                            MyApplication.DA.deleteCashEntryFromInvoice(ref, date_time);
                        }
                    } else if (isPreviouslyUnPaid) {
                        // Was unpaid and is not paid now: the branches below either keep the same
                        // party, move to another party, or drop the link.
                        if (!paid) {
                            if (partyId != null && !partyId.isEmpty()) {
                                if (prePartyId != null && !prePartyId.isEmpty()) {
                                    if (!partyId.equals(prePartyId)) {
                                        // the party changed: the old party's entry is removed and the update is stamped with a fresh time
                                        updateTime = current_date_time();
                                        try {
                                            MyApplication.DA.permanentDeleteTransactionStatusFromCah(ref, updateTime);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Moving to a known party builds its transaction path as
                                        // in the other branches. If partyFbId is empty, transFbId
                                        // stays null and so does tFbId.
                                        if (partyFbId != null && !partyFbId.isEmpty()) {
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                trxId = newOfflineId();
                                            } else {
                                                String[] fbPathArray = fbId.split("/");
                                                trxId = fbPathArray[fbPathArray.length - 1];
                                            }
                                            transFbId = partyFbId + "/Transactions/" + trxId;
                                        }
                                        tFbId = transFbId;
                                    } else {
                                        tFbId = ref;
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        trxId = newOfflineId();
                                    } else {
                                        String[] fbPathArray = fbId.split("/");
                                        trxId = fbPathArray[fbPathArray.length - 1];
                                    }
                                    transFbId = partyFbId + "/Transactions/" + trxId;
                                    tFbId = transFbId;
                                } else {
                                    tFbId = ref;
                                }
                            } else if (ref != null && !ref.isEmpty()) {
                                // The party was cleared: its transaction is deleted, and the entry
                                // links to itself only when items are attached.
                                if (partyRemoved) {
                                    try {
                                        MyApplication.DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tFbId = itemCount > 0 ? fbId : null;
                                } else if (partySelected) {
                                    businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        clientId = newOfflineId();
                                    } else
                                        clientId = mDatabase.child(businessFbId).child("Clients").push().getKey();
                                    String clientFbId = businessFbId + "/Clients/" + clientId;
                                    long insertedClientId = MyApplication.DA.insertClient(
                                            MyApplication.business_id, 0, tvParty.getText().toString().trim(),
                                            clientFbId, date_time, partyPhone, MyApplication.serverTime, clientId);
                                    if (insertedClientId != -1) {
                                        partyId = String.valueOf(insertedClientId);
                                        partyFbId = clientFbId;
                                        transFbId = clientFbId + "/Transactions/" + clientId;
                                        tFbId = clientFbId + "/Transactions/" + clientId;
                                    }
                                    if (prePartyId != null && !prePartyId.isEmpty()) {
                                        try {
                                            MyApplication.DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    tFbId = ref;
                                }
                            } else {
                                tFbId = itemCount > 0 ? fbId : null;
                            }
                        } else {
                            // Unpaid to paid: the old party transaction is deleted (btnPaid set
                            // partyRemoved), and a new cash register path is made for the entry.
                            if (partyRemoved) {
                                try {
                                    MyApplication.DA.permanentDeleteTransactionStatusFromCah(ref, date_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                trxId = newOfflineId();
                            } else
                                trxId = mDatabase.child(businessFbId).child("CashRegister").push().getKey();
                            cashFbId = businessFbId + "/CashRegister/" + trxId;
                            tFbId = businessFbId + "/CashRegister/" + trxId;
                        }
                    } else if (paid) {
                        businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            trxId = newOfflineId();
                        } else
                            trxId = mDatabase.child(businessFbId).child("CashRegister").push().getKey();
                        cashFbId = businessFbId + "/CashRegister/" + trxId;
                        tFbId = businessFbId + "/CashRegister/" + trxId;
                    } else if (unPaid) {
                        if (partySelected) {
                            businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                clientId = newOfflineId();
                            } else
                                clientId = mDatabase.child(businessFbId).child("Clients").push().getKey();
                            String clientFbId = businessFbId + "/Clients/" + clientId;
                            long insertedClientId = MyApplication.DA.insertClient(
                                    MyApplication.business_id, 0, tvParty.getText().toString().trim(),
                                    clientFbId, date_time, partyPhone, MyApplication.serverTime, clientId);
                            if (insertedClientId != -1) {
                                partyId = String.valueOf(insertedClientId);
                                partyFbId = clientFbId;
                                transFbId = clientFbId + "/Transactions/" + clientId;
                                tFbId = clientFbId + "/Transactions/" + clientId;
                            }
                        } else if (partyFbId != null && !partyFbId.isEmpty()) {
                            // The key is the last segment of fbId, e.g. "a/b/Transactions/k1"
                            // gives "k1".
                            String[] fbPathArray = fbId.split("/");
                            trxId = fbPathArray[fbPathArray.length - 1];
                            transFbId = partyFbId + "/Transactions/" + trxId;
                            tFbId = partyFbId + "/Transactions/" + trxId;
                        }
                    } else {
                        tFbId = itemCount > 0 ? fbId : null;
                    }

                    // updateTrx rewrites the entry with the new amounts, note, date, update stamp
                    // and link. A result of 0 or less skips every linked write and goes to the
                    // failure message.
                    int i = MyApplication.DA.updateTrx(tId, gaveAmount, gotAmount, noteToSend, cDate, updateTime, tFbId);
                    if (i > 0) {
                        if (partyId != null && !partyId.isEmpty()) {
                            // The party row is inserted with got and gave in swapped argument
                            // order compared with the entry's own insert, so the party records the
                            // opposite side. Example: green 500 gives the entry gave 0, got 500,
                            // and passes 500, 0 to the party row.
                            if (transFbId != null) {
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    clientId = newOfflineId();
                                } else {
                                    clientId = mDatabase.push().getKey();
                                }
                                long result = MyApplication.DA.insertTransaction(partyId, gotAmount, gaveAmount,
                                        noteToSend, cDate, transFbId, fbId, date_time, MyApplication.serverTime, clientId, "");

                                // ref now points at the new party transaction, so the cash
                                // register sync check below sees a party link.
                                if (result != -1) {
                                    ref = transFbId;
                                    if (tColor.equals("green")) {
                                        logFirebaseValueEvent("trx_got",
                                                MyApplication.phone_without_plus, Double.parseDouble(gotAmount));
                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);

                                    } else {
                                        logFirebaseValueEvent("trx_gave",
                                                MyApplication.phone_without_plus, Double.parseDouble(gaveAmount));
                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                    }
                                }
                            } else {
                                // No new path means the party link already existed, so the linked
                                // row gets the new amounts, note and date.
                                MyApplication.DA.updateTrxCash(ref, gotAmount, gaveAmount, noteToSend, cDate, date_time);
                            }
                        } else if (paid) {
                            // The new cash row is linked back to the entry's fbId; the cash-in
                            // event is logged for either color.
                            if (cashFbId != null) {
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    clientId = newOfflineId();
                                } else
                                    clientId = mDatabase.push().getKey();
                                long result = MyApplication.DA.insertCashEntry(
                                        MyApplication.business_id, cDate, Double.parseDouble(gotAmount),
                                        Double.parseDouble(gaveAmount), noteToSend, cashFbId, date_time, fbId, MyApplication.serverTime, clientId);
                                if (result != -1) {
                                    logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(inputAmount));
                                    logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                }

                            } else {
                                // An existing cash link is updated in place.
                                MyApplication.DA.updateCashEntry(ref, Double.parseDouble(gotAmount), Double.parseDouble(gaveAmount), noteToSend, cDate, date_time);
                            }
                        }
                        // Example: fbId "x/Transactions/k1" gives stock key "k1", used for new
                        // stock rows of this entry.
                        String stockId;
                        String[] fbPathArray = fbId.split("/");
                        stockId = fbPathArray[fbPathArray.length - 1];

                        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                            for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
                                ItemModel selectedItem = MyApplication.selectedItems.get(j);
                                // This local fbId holds the item's remote path and shadows the
                                // field, which is why the insert below uses this.fbId for the
                                // entry.
                                String itemId, fbId, smId, inQty = "0", outQty = "0",
                                        inAmount = "0", outAmount = "0", smUploadId = "";
                                itemId = selectedItem.getId();
                                double sellingPrice = selectedItem.getRate(), qty;
                                fbId = selectedItem.getFbId();
                                smId = selectedItem.getStockId();
                                qty = selectedItem.getSelectedQty();
                                // Green records stock coming in and any other color stock going
                                // out. The value is quantity × rate, e.g. qty 2 at 150 gives
                                // "300.0".
                                if (tColor.equals("green")) {
                                    inQty = String.valueOf(qty);
                                    inAmount = String.valueOf(qty * sellingPrice);
                                } else {
                                    outQty = String.valueOf(qty);
                                    outAmount = String.valueOf(qty * sellingPrice);
                                }
                                // An item with a stock row id already has a row for this entry:
                                // deleted items mark it removed, others update it. Either way the
                                // item's stock and stock value are recomputed.
                                if (smId != null && !smId.isEmpty()) {
                                    if (selectedItem.isDeleted()) {
                                        int result = MyApplication.DA.deleteStockStatus(smId, date_time);
                                        if (result > 0) {
                                            try {
                                                double stockValue, stock;
                                                stockValue = MyApplication.DA.calculateStockValue(itemId);
                                                stock = MyApplication.DA.calculateStock(itemId);

                                                MyApplication.DA.updateStockValueWithTime(itemId, stockValue, stock, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        int result = MyApplication.DA.updateStockFromLedger(smId, inQty, outQty,
                                                String.valueOf(sellingPrice), outAmount, inAmount, noteToSend, cDate, date_time);

                                        if (result > 0) {
                                            try {
                                                double stockValue, stock;
                                                stockValue = MyApplication.DA.calculateStockValue(itemId);
                                                stock = MyApplication.DA.calculateStock(itemId);

                                                MyApplication.DA.updateStockValueWithTime(itemId, stockValue, stock, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                } else {
                                    // A newly added item gets a row under "<item
                                    // path>/Stock/<stock key>", with source "Bank", linked to the
                                    // entry; its stock totals are then recomputed.
                                    String smFbId = fbId + "/Stock/" + stockId;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        smUploadId = newOfflineId();
                                    } else {
                                        smUploadId = mDatabase.push().getKey();
                                    }
                                    long result = MyApplication.DA.insertStock(itemId, inQty, outQty,
                                            String.valueOf(sellingPrice), outAmount, inAmount, noteToSend, cDate,
                                            smFbId, date_time, this.fbId, "Bank", MyApplication.serverTime, smUploadId);

                                    if (result != -1) {

                                        try {
                                            if (tColor.equals("green")) {
                                                logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus,
                                                        Double.parseDouble(inAmount));
                                                logAdjustEvent("mk63db", MyApplication.phone_without_plus);
                                            } else {
                                                logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus,
                                                        Double.parseDouble(outAmount));
                                                logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                            }
                                            double stockValue = MyApplication.DA.calculateStockValue(itemId);
                                            double stock = MyApplication.DA.calculateStock(itemId);
                                            MyApplication.DA.updateStockValueWithTime(itemId, stockValue, stock, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                        logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                        if (selectedGender != null && selectedGender.equals("female"))
                            logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                        // The last segment of cId's client path goes into
                        // MyApplication.clientKeyFB; any failure, such as a null path, leaves "".
                        try {
                            String[] tokenArray = MyApplication.DA.getClientFbId(cId).split("/");
                            MyApplication.clientKeyFB = tokenArray[tokenArray.length - 1];
                        } catch (Exception e) {
                            MyApplication.clientKeyFB = "";
                        }
                        // Only images without an id are written; tId is parsed as the integer row
                        // key they attach to. API 30 and above uses the MediaStore variant.
                        if (imageList.size() > 0 && fbId != null && !fbId.isEmpty()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time, mDatabase);
                            } else {
                                saveImagesPath(Integer.parseInt(tId), fbId, date_time, mDatabase);
                            }
                        }

                        // A new recording is copied into the app folder and attached to the entry.
                        if (isNewAudio && audioFilePath != null) {
                            saveWavFileToAppFolder(Integer.parseInt(tId), fbId, date_time, mDatabase);
                        }

                        // From here the screen is closing, so the save button is hidden and back
                        // presses are ignored until showCorrectMark finishes.
                        btnSave.setVisibility(View.GONE);
                        canGoBack = false;
                        MyApplication.goBack = true;
                        // A cash-register link is pushed before completeTrx; if that throws, a
                        // message is shown and the method returns without completeTrx.
                        if (ref != null && !ref.isEmpty() && ref.contains("CashRegister")) {
                            try {
                                sendCashRegisterToFirebase(MyApplication.DA);
                            } catch (Exception e) {
                                Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                                saved = false;
                                return;
                            }
                        }
                        // completeTrx refreshes the balance, syncs and shows the completion mark,
                        // which closes the screen after a second.
                        completeTrx(inputAmount, gaveAmount, gotAmount, tId, etNote.getText().toString().trim(), edtBill.getText().toString().trim(), "", date_time);
                    } else {
                        Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                        saved = false;
                    }
                } else {
                    mixpanel("AddEditTransaction", "btn_add_clicked_transaction_screen");
                    String tFbId, trxId, businessFbId, clientFbId, clientId;
                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                        // The entry lives under cId's client path; when that path or the generated
                        // key is missing, nothing is inserted.
                        clientFbId = MyApplication.DA.getClientFbId(cId);
                        if (clientFbId != null && !clientFbId.isEmpty()) {
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                trxId = newOfflineId();
                            } else
                                trxId = mDatabase.child(clientFbId).child("Transactions").push().getKey();
                            if (trxId != null && !trxId.isEmpty()) {
                                tFbId = clientFbId + "/Transactions/" + trxId;
                                businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                // A device contact chosen as the party is inserted as a client
                                // first; its id and path feed the party link below.
                                if (partySelected) {
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        clientId = newOfflineId();
                                    } else
                                        clientId = mDatabase.child(businessFbId).child("Clients").push().getKey();
                                    String partyClientFbId = businessFbId + "/Clients/" + clientId;
                                    long insertedClientId = MyApplication.DA.insertClient(
                                            MyApplication.business_id, 0, tvParty.getText().toString().trim(),
                                            partyClientFbId, date_time, partyPhone, MyApplication.serverTime, clientId);
                                    if (insertedClientId != -1) {
                                        partyId = String.valueOf(insertedClientId);
                                        partyFbId = partyClientFbId;
                                    }
                                }
                                // the entry is linked either to a party transaction, to a cash register entry, or to nothing
                                String partyTrxFbId = null, partyTrxId = null, cashFbId = null, linkedFbId;
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        partyTrxId = newOfflineId();
                                    } else
                                        partyTrxId = mDatabase.child(partyFbId).child("Transactions").push().getKey();
                                    partyTrxFbId = partyFbId + "/Transactions/" + partyTrxId;
                                    linkedFbId = partyFbId + "/Transactions/" + partyTrxId;
                                } else if (paid) {
                                    // The cash row reuses trxId, so the entry and its cash row
                                    // share a key.
                                    cashFbId = businessFbId + "/CashRegister/" + trxId;
                                    linkedFbId = businessFbId + "/CashRegister/" + trxId;
                                } else {
                                    linkedFbId = itemCount > 0 ? tFbId : null;
                                }
                                // The entry row is inserted with its own path and link; the
                                // returned row id is the integer key for its images and audio, and
                                // -1 means failure.
                                long result = MyApplication.DA.insertTransaction(cId, gaveAmount, gotAmount,
                                        noteToSend, cDate, tFbId, linkedFbId, date_time, MyApplication.serverTime, trxId, "");
                                if (result != -1) {
                                    if (cashFbId != null) {
                                        try {
                                            // The cash row is linked back to the entry path; a
                                            // failure here is printed and the entry stays saved.
                                            MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(gotAmount),
                                                    Double.parseDouble(gaveAmount), noteToSend, linkedFbId, date_time, tFbId,
                                                    MyApplication.serverTime, trxId);
                                            if (tColor.equals("green")) {
                                                logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus,
                                                        Double.parseDouble(gotAmount));
                                                logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);

                                            } else {
                                                logFirebaseValueEvent("trx_cashOUT", MyApplication.phone_without_plus,
                                                        Double.parseDouble(gaveAmount));
                                                logAdjustEvent("po55gg", MyApplication.phone_without_plus);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (partyTrxFbId != null) {
                                        // The party row records the mirror side, as in the edit
                                        // path, and is linked back to the entry path.
                                        long result2 = MyApplication.DA.insertTransaction(partyId, gotAmount, gaveAmount,
                                                noteToSend, cDate, partyTrxFbId, tFbId, date_time, MyApplication.serverTime, partyTrxId, "");
                                        if (result2 != -1) {
                                            if (tColor.equals("green")) {
                                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus,
                                                        Double.parseDouble(gotAmount));
                                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);

                                            } else {
                                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus,
                                                        Double.parseDouble(gaveAmount));
                                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                            }
                                        }
                                    }
                                    // Every selected item gets a stock row under "<item
                                    // path>/Stock/<trxId>", linked to the same target as the
                                    // entry.
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                            ItemModel selectedItem = MyApplication.selectedItems.get(i);
                                            String itemId, fbId, inQty = "0", outQty = "0",
                                                    inAmount = "0", outAmount = "0", smUploadId = "";
                                            itemId = selectedItem.getId();
                                            double sellingPrice = selectedItem.getRate(), qty;
                                            fbId = selectedItem.getFbId();
                                            qty = selectedItem.getSelectedQty();
                                            if (tColor.equals("green")) {
                                                inQty = String.valueOf(qty);
                                                inAmount = String.valueOf(qty * sellingPrice);
                                            } else {
                                                outQty = String.valueOf(qty);
                                                outAmount = String.valueOf(qty * sellingPrice);
                                            }
                                            String smFbId = fbId + "/Stock/" + trxId;
                                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                                smUploadId = newOfflineId();
                                            } else {
                                                smUploadId = mDatabase.push().getKey();
                                            }
                                            long stockResult = MyApplication.DA.insertStock(itemId, inQty, outQty,
                                                    String.valueOf(sellingPrice), outAmount, inAmount, noteToSend, cDate,
                                                    smFbId, date_time, linkedFbId, "Bank", MyApplication.serverTime, smUploadId);

                                            if (stockResult != -1) {
                                                try {
                                                    if (tColor.equals("green")) {
                                                        logFirebaseValueEvent("trx_stockIN",
                                                                MyApplication.phone_without_plus, Double.parseDouble(inAmount));
                                                        logAdjustEvent("mk63db", MyApplication.phone_without_plus);

                                                    } else {
                                                        logFirebaseValueEvent("trx_stockOUT",
                                                                MyApplication.phone_without_plus, Double.parseDouble(outAmount));
                                                        logAdjustEvent("wjo2tg", MyApplication.phone_without_plus);
                                                    }
                                                    double stockValue = MyApplication.DA.calculateStockValue(itemId);
                                                    double stock = MyApplication.DA.calculateStock(itemId);
                                                    MyApplication.DA.updateStockValueWithTime(itemId, stockValue, stock, date_time);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (selectedGender != null && selectedGender.equals("female"))
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    if (trxCount == 0) {
                                        logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                        logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                                    }
                                    try {
                                        if (tColor.equals("green")) {
                                            logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus,
                                                    Double.parseDouble(gotAmount));
                                            logAdjustEvent("hwv99s", MyApplication.phone_without_plus);

                                        } else {
                                            logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus,
                                                    Double.parseDouble(gaveAmount));
                                            logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Takes the last segment of cId's client path for
                                    // MyApplication.clientKeyFB; an empty split result leaves "".
                                    String[] tokenArray = clientFbId.split("/");
                                    try {
                                        MyApplication.clientKeyFB = tokenArray[tokenArray.length - 1];
                                    } catch (Exception e) {
                                        MyApplication.clientKeyFB = "";
                                    }
                                    try {
                                        if (imageList.size() > 0) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                saveImagesPathAndroidR((int) result, tFbId, date_time, mDatabase);
                                            } else {
                                                saveImagesPath((int) result, tFbId, date_time, mDatabase);
                                            }
                                        }

                                        if (isNewAudio && audioFilePath != null) {
                                            saveWavFileToAppFolder((int) result, tFbId, date_time, mDatabase);
                                        }
                                    } catch (Exception e) {
                                        // An image or audio write failure shows a message and
                                        // returns before completeTrx, leaving the screen open.
                                        Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                                        saved = false;
                                        return;
                                    }

                                    btnSave.setVisibility(View.GONE);
                                    canGoBack = false;
                                    completeTrx(inputAmount, gaveAmount, gotAmount, String.valueOf(result), etNote.getText().toString().trim(), edtBill.getText().toString().trim(), tFbId, date_time);
                                } else {
                                    // The entry insert returned -1, so no linked rows were
                                    // written.
                                    Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                                    saved = false;
                                }
                            }
                        }
                    }
                }


            }
            // Re-arms the save guard on every path that did not return early; after a successful
            // save the button is already hidden.
            saved = false;
        } catch (Exception e) {
            e.printStackTrace();
            // Any unexpected exception re-enables back navigation so the user can leave the
            // screen.
            canGoBack = true;
        }
    }


    /**
     * Below API 30: for each image added this session, makes a key, inserts the image row with its
     * file URI and the path "<parent>/Images/<key>", and only then writes the JPEG under the
     * external storage folder, named by the current milliseconds. Stored images (with an id) are
     * skipped.
     */
    private void saveImagesPath(final int pkkey, final String parentListKey, final String cashbook_id, final DatabaseReference databaseReference) {
        if (imageList.size() > 0) {
            File dir = null;
            StringBuilder stringBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(stringBuilder);

            String mDirectory = stringBuilder + File.separator + "Digi Khata";
            for (int i = 0; i < imageList.size(); i++) {
                String storage_id = imageList.get(i).getId();
                if (storage_id == null || storage_id.isEmpty()) {

                    String childId = "";
                    // After migration the key is an offline id; otherwise it is a push key under
                    // the parent's Images node.
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        childId = newOfflineId();
                    } else {
                        childId = databaseReference.child(parentListKey).child("Images").push().getKey();
                    }

                    if (childId != null && !childId.isEmpty()) {

                        String storage_path = parentListKey + "/Images/" + childId;
                        Bitmap bitmap = imageList.get(i).getBitmap();

                        String timestamp = String.valueOf(System.currentTimeMillis());
                        dir = new File(mDirectory);
                        if (!dir.exists())
                            dir.mkdir();

                        File file = new File(mDirectory, timestamp + ".jpg");
                        if (file.exists()) file.delete();

                        try {
                            String imageUri = Uri.fromFile(file).toString();

                            FileOutputStream fos;

                            // The file is written only after the row insert succeeds; a -1 insert
                            // shows a message with the zero-based image index and leaves no file.
                            long id = MyApplication.DA.insertTransactionImages(pkkey, imageUri, storage_path, cashbook_id, childId);

                            if (id != -1) {
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();


                                MediaScannerConnection.scanFile(this, new String[]{file.toString()},
                                        null, new MediaScannerConnection.OnScanCompletedListener() {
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

    /**
     * API 30 and above: for each image added this session, writes the JPEG through MediaStore into
     * Pictures plus the app folder, resolves its file path and then inserts the image row. When
     * the MediaStore insert or the path lookup fails, no row is made. Any exception ends the whole
     * loop.
     */
    private void saveImagesPathAndroidR(final int pkkey, final String parentListKey, final String cashbook_id, final DatabaseReference databaseReference) {
        try {
            if (imageList.size() > 0 && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String folderPath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                for (int i = 0; i < imageList.size(); i++) {
                    String storage_id = imageList.get(i).getId();
                    if (storage_id == null || storage_id.isEmpty()) {

                        String childId = "";
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            childId = newOfflineId();
                        } else {
                            childId = databaseReference.child(parentListKey).child("Images").push().getKey();
                        }

                        if (childId != null && !childId.isEmpty()) {
                            String storage_path = parentListKey + "/Images/" + childId;
                            Bitmap bitmap = imageList.get(i).getBitmap();

                            String timestamp = String.valueOf(System.currentTimeMillis());

                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timestamp);
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath);

                            OutputStream imageOutStream = null;
                            // The display name is only the millisecond timestamp; the MIME type is
                            // image/jpeg.
                            Uri image_uri = getContentResolver().insert(collection, contentValues);


                            if (image_uri != null) {
                                imageOutStream = getContentResolver().openOutputStream(image_uri);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);

                                if (imageOutStream != null) {
                                    imageOutStream.flush();
                                    imageOutStream.close();
                                }

                                String imageUri = getRealPathFromURI(image_uri);
                                if (imageUri != null && !imageUri.isEmpty()) {
                                    if (!imageUri.contains("file")) {
                                        imageUri = "file://" + imageUri;
                                    }

                                    MyApplication.DA.insertTransactionImages(pkkey, imageUri, storage_path, cashbook_id, childId);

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

    private void saveWavFileToAppFolder(int pkkey, String parentListKey, String cashbook_id, DatabaseReference databaseReference) {
        // Define a filename with the desired .wav extension
        String filenameWav = ViewUtils.appendCurrentTimeMillis(new StringBuilder("DK_"), ".wav");

        // Get the path of your recorded file
        File inputFile = new File(audioFilePath);

        File newDir = getFilesDir();

        File outputFile = new File(newDir, filenameWav);

        // Create child id
        String childId = "";
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            childId = newOfflineId();
        } else {
            childId = databaseReference.child(parentListKey).child("Images").push().getKey();
        }

        String storage_path = null;
        // An empty key leaves storage_path null, and the row is inserted without a remote path.
        if (childId != null && !childId.isEmpty()) {
            storage_path = parentListKey + "/Images/" + childId;
        }

        if (inputFile.exists()) {
            try (FileInputStream fis = new FileInputStream(inputFile);
                 FileOutputStream fos = new FileOutputStream(outputFile)) {

                // Copies in 1 KB chunks until read returns a non-positive count;
                // try-with-resources closes both streams.
                byte[] buffer = new byte[1024]; // Read in chunks
                int length;
                while ((length = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                System.out.println("File saved successfully: " + outputFile.getAbsolutePath());

                audioFilePath = Uri.fromFile(outputFile).toString();
                MyApplication.DA.insertTransactionImages(pkkey, audioFilePath, storage_path, cashbook_id, childId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // A missing source file is only logged, and no row is inserted.
            System.out.println("Source file does not exist: " + inputFile.getAbsolutePath());
        }

    }


    /**
     * Memory recall. It clears the three lists and puts the memory total into the field, the
     * history and the result, then brings back the save button. sum itself is kept, but the next
     * M+ rebuilds it from the emptied list. Example: sum 75 shows "75" ready to save.
     */
    private void setData() {
        list.clear();
        minuslist.clear();
        AllDatalist.clear();
        edAmount.setText("");

        DecimalFormat currencyFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formattedAmount = currencyFormat.format(sum);

        edAmount.setText(String.valueOf(formattedAmount));

        btnSave.setVisibility(View.VISIBLE);
        buttql.setVisibility(View.GONE);
        buttql.setText("");

        tv_history.setText(String.valueOf(formattedAmount));
        tv_result.setText(String.valueOf(formattedAmount));
        topText(sum);
    }

    /**
     * Shows the completion mark, may schedule the survey, then finishes the screen after a second.
     */
    private void showCorrectMark() {

        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);

        // Until the survey is done: numbers starting with "92" set showSurvey when online and past
        // the stored "nextSurveyTime"; any other number marks the survey as done.
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                if (isOnline()) {
                    long time = SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000L);
                    if (System.currentTimeMillis() > time) {
                        SharedPreferenceClass.setBooleanValue("showSurvey", true);
                    }
                }
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }

        // canGoBack turns back to true just before finish, closing the window opened by save.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canGoBack = true;
                finish();
            }
        }, 1000);
    }


    /**
     * Shows a non-cancelable recording dialog with a timer starting at 00:00. The discard and stop
     * buttons go through BankTransactionClickListener, and either way dismissRecordingDialog stops
     * the timer.
     */
    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton StopButton = recordingDialog.findViewById(R.id.StopButton);

        secondsElapsed = 0;
        // Each tick adds a second and reposts itself 1000 ms later, e.g. after 65 ticks the label
        // reads "01:05".
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerRunnable);

        discardButton.setOnClickListener(new BankTransactionClickListener(this, 1));


        StopButton.setOnClickListener(new BankTransactionClickListener(this, 2));

        recordingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recordingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }

    /**
     * Redraws the three thumbnail slots from imageList. The "add photos" text shows only with no
     * images, and the picture button hides once three are attached. Each entry uses its in-memory
     * bitmap, its local path, or the gallery copy expected from its remote name; if none loads, a
     * progress overlay marks it for download, and slots with no image are hidden.
     */
    private void showSavedImages() {
        try {

            int size = imageList.size();

            if (size >= 1) {
                txtphotos.setVisibility(View.GONE);
                attachbills.setVisibility(View.VISIBLE);
            } else {
                txtphotos.setVisibility(View.VISIBLE);
                attachbills.setVisibility(View.VISIBLE);
            }

            if (size > 2) {
                txtphotos.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
            } else {
                btnPicture.setVisibility(View.VISIBLE);
            }

            if (size > 0) {

                for (int i = 0; i < size; i++) {
                    ImageModel imageModel = (ImageModel) imageList.get(i);
                    Bitmap bitmap = imageModel.getBitmap();
                    String bill_dbid = imageModel.getId();
                    String local_path = imageModel.getLocal_path();
                    String storage_path = imageModel.getStorage_path();

                    if (bitmap != null) {

                        if (i == 0) {
                            imageView1.setImageBitmap(bitmap);
                            rlProgress1.setVisibility(View.GONE);
                            rl1.setVisibility(View.VISIBLE);
                            rl2.setVisibility(View.GONE);
                            rl3.setVisibility(View.GONE);

                        } else if (i == 1) {
                            imageView2.setImageBitmap(bitmap);
                            rlProgress2.setVisibility(View.GONE);
                            rl2.setVisibility(View.VISIBLE);
                            rl3.setVisibility(View.GONE);

                        } else if (i == 2) {
                            imageView3.setImageBitmap(bitmap);
                            rlProgress3.setVisibility(View.GONE);
                            rl3.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // A local path of "deleted" is treated as absent. A readable path loads
                        // the bitmap and caches it in the entry, so later redraws skip the disk.
                        if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {

                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(local_path));
                                if (i == 0) {
                                    imageView1.setImageBitmap(bitmap);
                                    rlProgress1.setVisibility(View.GONE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);

                                } else if (i == 1) {
                                    imageView2.setImageBitmap(bitmap);
                                    rlProgress2.setVisibility(View.GONE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 2) {
                                    imageView3.setImageBitmap(bitmap);
                                    rlProgress3.setVisibility(View.GONE);
                                    rl3.setVisibility(View.VISIBLE);
                                }

                                imageModel.setBitmap(bitmap);
                                imageList.set(i, imageModel);

                            } catch (Exception e) {
                                // The local file could not be read, but a remote copy exists, so
                                // the overlay with the download button is shown.
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    if (i == 0) {
                                        rlProgress1.setVisibility(View.VISIBLE);
                                        rl1.setVisibility(View.VISIBLE);
                                        rl2.setVisibility(View.GONE);
                                        rl3.setVisibility(View.GONE);
                                    } else if (i == 1) {
                                        rlProgress2.setVisibility(View.VISIBLE);
                                        rl2.setVisibility(View.VISIBLE);
                                        rl3.setVisibility(View.GONE);
                                    } else if (i == 2) {
                                        rlProgress3.setVisibility(View.VISIBLE);
                                        rl3.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        } else if (storage_path != null && !storage_path.isEmpty()) {
                            // With only a remote path, the screen tries the gallery file that a
                            // previous download would have written: the same name under a fixed
                            // external folder, or under Pictures on API 30 and above ("%20" is an
                            // encoded space).
                            String path = "file:///storage/emulated/0/Digi%20Khata/";

                            String[] split = storage_path.split(".jpg")[0].split("2F");
                            String fileName = split[split.length - 1] + ".jpg";

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                path = "file:///storage/emulated/0/Pictures/Digi%20Khata/";
                            }

                            String url = path + fileName;
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(url));
                                if (i == 0) {
                                    imageView1.setImageBitmap(bitmap);
                                    rlProgress1.setVisibility(View.GONE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);

                                } else if (i == 1) {
                                    imageView2.setImageBitmap(bitmap);
                                    rlProgress2.setVisibility(View.GONE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);

                                } else if (i == 2) {
                                    imageView3.setImageBitmap(bitmap);
                                    rlProgress3.setVisibility(View.GONE);
                                    rl3.setVisibility(View.VISIBLE);
                                }

                                imageModel.setBitmap(bitmap);
                                imageList.set(i, imageModel);

                                try {
                                    // Finding the gallery copy records it as the local path, so
                                    // later opens read it directly.
                                    MyApplication.DA.updateTransactionImagesLocalPath(bill_dbid, url);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                if (i == 0) {
                                    rlProgress1.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 1) {
                                    rlProgress2.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 2) {
                                    rlProgress3.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // An entry with neither path hides its own slot and every later one.
                            if (i == 0) {
                                rl1.setVisibility(View.GONE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);

                            } else if (i == 1) {
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);

                            } else if (i == 2) {
                                rl3.setVisibility(View.GONE);
                            }
                        }


                    }
                }
            } else {
                // No images: all three slots are hidden.
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Plays audioFilePath from the start. It prepares synchronously, switches the icon to pause,
     * starts the animation, and moves the progress bar every 100 ms while playing. An IOException
     * releases the player and leaves it null.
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

            // The bar's maximum is the duration in milliseconds, so the progress values are
            // positions in milliseconds.
            audioProgressBar.setMax(player.getDuration());
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying()) {
                        int currentPosition = player.getCurrentPosition();
                        audioProgressBar.setProgress(currentPosition);
                        progressHandler.postDelayed(this, 100); // Update every 100ms
                    }
                }
            };
            progressHandler.post(progressRunnable);

            player.setOnCompletionListener(new BankTransactionCompletionListener(this, 0));

        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }

        try {
            // This replaces the listener set inside the try above, so the one built with 1 is the
            // one in effect. When preparing fails the player is null and nothing is set.
            player.setOnCompletionListener(new BankTransactionCompletionListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records from the microphone as MPEG-4 with AAC into a temp file "DK_…wav" in the cache
     * directory, then opens the recording dialog. Any failure shows the exception message and no
     * dialog.
     */
    private void startRecording() {
        try {
            File outputFile = File.createTempFile("DK_", ".wav", getCacheDir());
            audioFilePath = outputFile.getAbsolutePath();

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
     * Stops and releases the recorder and marks the audio as new, so save copies it. If stop
     * throws, as MediaRecorder does when no audio was captured, the catch skips the rest and the
     * audio is not marked new.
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*
     * Screen for entering a bank transaction: attached image, audio playback with animation, currency
     * choice and history text.
     */
    // Static forwarders into the lambda bodies
    public static void forwardPlaybackEvent(BankTransactionActivity activity, MediaPlayer player) {
        // Forwards to resetPlaybackUi, which releases the player and resets the icon and progress.
        activity.resetPlaybackUi(player);
    }

    /**
     * Three states: no player starts playback; a playing player pauses with the animation stopped;
     * a paused player resumes with the animation running. Animation errors are printed and do not
     * block the player.
     */
    private void togglePlayPause() {
        if (player == null) {
            // Start playback
            startPlayback();
        } else if (player.isPlaying()) {
            // Pause playback
            try {
                lottieAnimationView.cancelAnimation();
            }catch (Exception e){
                e.printStackTrace();
            }
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com); // Change icon to play
        } else {
            try {
                lottieAnimationView.playAnimation();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Resume playback
            player.start(); // Resume playback
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com); // Change icon to pause
        }
    }

    /**
     * Sets the header to the name plus the direction label: green shows the "out" label, others
     * "in". The details row becomes visible only for an amount above 0, which is what makes the
     * next key and the note reachable.
     */
    private void topText(double amount) {
        String nameText;
        NumberFormat.getNumberInstance(Locale.US).format(amount);
        if (tColor.equals("green")) {
            nameText = name + " - " + getString(R.string.out);
        } else {
            nameText = name + " - " + getString(R.string.in);
        }

        txtView.setText(nameText);


        if (amount > 0) {
            rlDetails.setVisibility(View.VISIBLE);
        } else {
            rlDetails.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Forwards to onRecordButtonClick, which checks permissions and starts recording.
     */
    public static void forwardCreateFirstClick(BankTransactionActivity activity, View view) {
        activity.onRecordButtonClick(view);
    }

    /**
     * Forwards to onCurrencyClick, which opens the country picker.
     */
    public static void forwardPartyDialogClick(BankTransactionActivity activity, View view) {
        activity.onCurrencyClick(view);
    }

    /**
     * Only closes the given dialog.
     */
    public static void forwardAudioDeleteDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Forwards to onDeleteButtonClick, which removes the current voice note.
     */
    public static void forwardCreateSecondClick(BankTransactionActivity activity, View view) {
        activity.onDeleteButtonClick(view);
    }

    /**
     * Forwards to onStopRecordingClick, which keeps the recording.
     */
    public static void forwardRecordingDialogSecondClick(BankTransactionActivity activity, View view) {
        activity.onStopRecordingClick(view);
    }

    /**
     * Forwards to onDiscardRecording, which drops the recording.
     */
    public static void forwardRecordingDialogFirstClick(BankTransactionActivity activity, View view) {
        activity.onDiscardRecording(view);
    }


    /**
     * Receives the chosen country from launcher. It shows the flag and code in the party dialog
     * and closes the currency picker; the name and currency symbol are not shown. A null view or
     * dialog throws into the catch.
     */
    public void currencySelected(String country_name, String country_code, String currency_symbol, int flag) {

        try {
            ivFlag.setImageResource(flag);
            tvCode.setText(country_code);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Public, so callers outside this class can toggle the add-new and number rows. It does
     * nothing after add-new was clicked, and before partyDialog has bound the rows the
     * NullPointerException is caught.
     */
    public void holdNumberLayout(int show1, int show2) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(show1);
                rlNumber.setVisibility(show2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the image sources. Code 0 is the system camera (its file path is in
     * MyApplication.cameraPhotoPath), 1 is a gallery pick returning a URI, and 2 is the in-app
     * camera returning a path in "keyName". Each adds the image, redraws the thumbnails, re-arms
     * save and restores the date and expression saved before leaving.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;

                    String cameraPhotoPath = MyApplication.cameraPhotoPath;

                    if (cameraPhotoPath == null || cameraPhotoPath.isEmpty()) {
                        // No photo path from the system camera: fall back to the in-app camera
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        // The in-app camera's result comes back here as code 2; the lines below
                        // still run now, with the list unchanged.
                        startActivityForResult(new Intent(BankTransactionActivity.this, CameraX.class), 2);
                    } else {
                        Uri selectedImageUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        getBitmapFromUri(selectedImageUri);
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
                    Minimize = false;
                    // data is read without a null check; a RESULT_OK without data throws here.
                    Uri selectedImage = data.getData();
                    getBitmapFromUri(selectedImage);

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
                    String imagePath = data.getStringExtra("keyName");
                    Uri selectedImage = Uri.parse(imagePath);
                    Minimize = false;
                    getBitmapFromUri(selectedImage);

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
     * Ignored while canGoBack is false. It closes the full image viewer first if it is open.
     * Otherwise edit mode asks before leaving, and a new entry resets
     * MyApplication.totalSelectedAmount to -1 so the next screen does not apply a stale item
     * total, recycles the shared bitmap and finishes.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack) {
            if (FullImage.getVisibility() == View.VISIBLE) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);

            } else {

                if (tType.equals("edit")) {
                    exitDialog();
                }  else {
                    MyApplication.totalSelectedAmount = -1.0;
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
     * Builds the screen from the intent extras "color", "name", "phone", "cId", "tId" and "type",
     * and finishes if type or color is empty. The theme must be set before setContentView. The
     * order of the steps matters: views are bound before changeColor and calculator run, and the
     * result launchers are registered before the activity starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        tColor = mIntent.getStringExtra("color");
        try {
            // A null color throws here and the catch leaves the default theme; the later type and
            // color check then finishes the activity.
            if (tColor.equals("green")) {
                setTheme(R.style.TransThemeGreen);
            } else {
                setTheme(R.style.TransThemeRed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        lan = loadLanguage();
        setContentView(R.layout.activity_bank_transaction);
        // Assigns the shared MyApplication.DA from DatabaseAssist.getInstance before any call
        // below uses it.
        MyApplication.DA = DatabaseAssist.getInstance(BankTransactionActivity.this);

        list = new ArrayList<>();
        name = mIntent.getStringExtra("name");
        phone = mIntent.getStringExtra("phone");
        cId = mIntent.getStringExtra("cId");
        tId = mIntent.getStringExtra("tId");
        tType = mIntent.getStringExtra("type");

        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        attachbills = findViewById(R.id.rlImages);

        rlTops = (RelativeLayout) findViewById(R.id.rlTops);

        if (tType != null && !tType.isEmpty()) {
            if (tColor != null && !tColor.isEmpty()) {
                SharedPreferenceClass.getInstance(getApplicationContext());
                String phone_with_plus = SharedPreferenceClass.getValue("phone", "");
                // The stored phone loses its first character when it contains "+", e.g.
                // "+15550100" becomes "15550100"; this value names the remote user node
                // everywhere.
                if (phone_with_plus.contains("+")) {
                    MyApplication.phone_without_plus = phone_with_plus.substring(1);
                } else {
                    MyApplication.phone_without_plus = phone_with_plus;
                }

                // Items left over from another screen are cleared; edit mode reloads them in
                // getTransaction.
                if (MyApplication.selectedItems != null) {
                    MyApplication.selectedItems.clear();
                } else {
                    MyApplication.selectedItems = new ArrayList<>();
                }

                // checkAndAlterTables runs until it reports success once; its result is stored
                // under that preference key so later launches skip it.
                if (!SharedPreferenceClass.getBooleanValue("colStatus20June2025G", false)) {
                    boolean status = MyApplication.DA.checkAndAlterTables();
                    SharedPreferenceClass.setBooleanValue("colStatus20June2025G", status);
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
                // rlAudio, ivDelete, playPauseButton and ivAudioDownload share one listener class;
                // the integer picks the action inside it.
                rlAudio.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 3));

                ivDelete.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 4));
                playPauseButton.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 5));
                ivAudioDownload.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 6));


                ivC = findViewById(R.id.ivC);
                btnPaid = findViewById(R.id.btnPaid);
                btnUnPaid = findViewById(R.id.btnUnPaid);
                rlClient = findViewById(R.id.rlClient);
                tvParty = findViewById(R.id.tvParty);
                ivClear = findViewById(R.id.ivClear);


                clientsList = new ArrayList<>();
                phoneList = new ArrayList<>();


                // Clearing the party unlinks it on both toggles, and marks partyRemoved when a
                // stored party existed so save deletes its transaction.
                ivClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvParty.setHint(R.string.select_party_bank);
                        tvParty.setText("");
                        ivClear.setVisibility(View.GONE);
                        partyId = null;
                        partyFbId = null;

                        if (prePartyId != null && !prePartyId.isEmpty()) {
                            partyRemoved = true;
                        }

                        unPaid = false;
                        btnUnPaid.setBackground(null);
                        paid = false;
                        btnPaid.setBackground(null);
                    }
                });

                // Opening the party row clears the paid toggle, saves the date and expression, and
                // opens the dialog once the contacts permission is held (otherwise it asks with
                // code 202).
                rlClient.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected_date = cDate;
                        formatted_date = txtDate.getText().toString().trim();
                        history_string = tv_history.getText().toString().trim();
                        if (ContextCompat.checkSelfPermission(BankTransactionActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            partyDialog();
                        } else {
                            ActivityCompat.requestPermissions(BankTransactionActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                        }

                        paid = false;
                        btnPaid.setBackground(null);
                    }
                });
                // Toggles paid on or off and always clears the party. A stored party is marked
                // removed, so save deletes its transaction.
                btnPaid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (paid) {
                            paid = false;
                            btnPaid.setBackground(null);
                        } else {
                            paid = true;
                            btnPaid.setBackground(getDrawable(R.drawable.bg_red_light));
                        }

                        unPaid = false;
                        btnUnPaid.setBackground(null);
                        tvParty.setHint(R.string.select_party_bank);
                        tvParty.setText("");
                        if (tColor.equals("green"))
                            ivC.setImageResource(R.drawable.ic_person_green);
                        else
                            ivC.setImageResource(R.drawable.ic_person_red);
                        ivClear.setVisibility(View.GONE);
                        partyId = null;
                        partyFbId = null;
                        if (prePartyId != null && !prePartyId.isEmpty()) {
                            partyRemoved = true;
                        }
                    }
                });
                // Unpaid needs a party, so the toggle opens the party dialog; partySelected then
                // turns unPaid on.
                btnUnPaid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected_date = cDate;
                        formatted_date = txtDate.getText().toString().trim();
                        history_string = tv_history.getText().toString().trim();
                        if (ContextCompat.checkSelfPermission(BankTransactionActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            partyDialog();
                        } else {
                            ActivityCompat.requestPermissions(BankTransactionActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                        }
                    }
                });
                listt = new ArrayList<>();
                try {
                    listt = countryCodeList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // cId must parse as an integer; a failure leaves the empty list created above.
                    clientsList = MyApplication.DA.getAllPartiesAndBanks(BankTransactionActivity.this, MyApplication.business_id, Integer.parseInt(cId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                body = (LinearLayout) findViewById(R.id.linearBody);
                btnDate = (ImageView) findViewById(R.id.btnDate);
                txtDate = (TextView) findViewById(R.id.txtdate);
                edAmount = (EditText) findViewById(R.id.edtAmount);
                btnPicture = (ImageButton) findViewById(R.id.picture);
                txtphotos = findViewById(R.id.txtphotos);
                linear_calculator = findViewById(R.id.linear_calculator);
                rl_amount = findViewById(R.id.rl_amount);
                rl_history = findViewById(R.id.rl_history);
                tv_history = findViewById(R.id.tv_history);
                tv_result = findViewById(R.id.tv_result);
                tvInvalid = findViewById(R.id.tvInvalid);
                tv_rs = findViewById(R.id.tv_rs);
                btnBack = (ImageButton) findViewById(R.id.back);
                etNote = (EditText) findViewById(R.id.edtDetail);
                micButton = (ImageView) findViewById(R.id.button);
                btnSave = (Button) findViewById(R.id.btnsave);
                btntime = (ImageView) findViewById(R.id.btnTime);
                txtView = (TextView) findViewById(R.id.txtHead);
                rvTop = (RelativeLayout) findViewById(R.id.title);
                FullImageView = (PhotoView) findViewById(R.id.fullImage);
                btClear = (ImageButton) findViewById(R.id.clear);
                FullImage = findViewById(R.id.fullRv);
                ImageButton fullButton = findViewById(R.id.fullButton);
                rvDone = (RelativeLayout) findViewById(R.id.done);
                linearDate = findViewById(R.id.linearDate);
                linearImages = findViewById(R.id.linearImages);
                ivDate = findViewById(R.id.ivDate);
                ivTime = findViewById(R.id.ivTime);
                tvAddBill = findViewById(R.id.tvAddBill);
                edtBill = findViewById(R.id.edtBill);
                rlBillText = findViewById(R.id.rlBillText);
                rlDetails = findViewById(R.id.rlDetails);
                linearItems = findViewById(R.id.linearItems);
                linearTime = findViewById(R.id.linearTime);
                txtTime = findViewById(R.id.txtTime);
                txtAddItems = findViewById(R.id.txtAddItems);
                ivArrow = findViewById(R.id.ivArrow);
                ivArro = findViewById(R.id.ivArro);
                checkbox = findViewById(R.id.checkbox);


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

                recyclerView = findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                btn_Reminder = findViewById(R.id.btn_Reminder);
                tvAddItems = findViewById(R.id.tvAddItems);
                tvItemsName = findViewById(R.id.tvItemsName);
                btn_AllClear = findViewById(R.id.btn_AllClear);
                rl_memory = findViewById(R.id.rl_memory);
                array = findViewById(R.id.tv_memory);
                buttql = findViewById(R.id.buttql);


                // The memory lists are created here, before any memory key can be pressed.
                list = new ArrayList<>();
                minuslist = new ArrayList<>();
                AllDatalist = new ArrayList<>();


                Bminus = (Button) findViewById(R.id.Bminus);
                BRemain = (Button) findViewById(R.id.Bplus);

                array.setMovementMethod(new ScrollingMovementMethod());

                // The memory-plus button goes through BankTransactionClickListener.
                BRemain.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 7));


                Bminus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        negative();


                    }
                    //>>>>>>>>>>Button Minus work ends Here<<<<<<<<<<<<
                });


                buttql.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        setData();
                    }
                });

                btn_AllClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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


                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

                final SimpleDateFormat timeFormat1 = new SimpleDateFormat("ss", Locale.US);

                // Seeds date, time and seconds from now. seconds is kept so a time pick preserves
                // it, e.g. picking 9:05 with seconds "42" gives "09:05:42".
                Date date = new Date();
                this.date = dateFormat.format(date);
                this.time = timeFormat.format(date);
                this.seconds = timeFormat1.format(date);
                cDate = current_date_time();
                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", this.date));
                txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", this.time));

                // A recognizer is built at start even without microphone permission; the mic
                // handler checks the permission before listening.
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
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

                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }
                        // The first recognition result is appended to the note followed by a
                        // space, and the mic returns to the idle state.
                        final ArrayList<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        etNote.append(result.get(0) + " ");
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


                // Toggles listening when the microphone permission is held. Otherwise it saves the
                // date and expression and asks for the permission with code 100.
                micButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ContextCompat.checkSelfPermission(BankTransactionActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            if (micOff) {
                                Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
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
                        } else {
                            selected_date = cDate;
                            formatted_date = txtDate.getText().toString().trim();
                            history_string = tv_history.getText().toString().trim();
                            checkPermission();
                        }
                    }
                });


                // The time picker starts at cDate's hour and minute, or at the current time when
                // cDate is missing or does not parse.
                linearTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Calendar calendar = Calendar.getInstance();
                        if (cDate != null && !cDate.isEmpty()) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            Date date = null;
                            try {
                                date = simpleDateFormat.parse(cDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date != null) {
                                calendar.setTime(date);
                            }
                        }

                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        TimePickerDialog timePickerDialog = new TimePickerDialog(BankTransactionActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                // Hours and minutes are padded to two digits and the original
                                // seconds are kept; cDate combines the current date field with the
                                // new time.
                                String hours = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                                String mins = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);

                                time = hours + ":" + mins + ":" + seconds;
                                cDate = BankTransactionActivity.this.date.trim() + " " + time.trim();
                                txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                            }

                        }, hour, minute, false);
                        timePickerDialog.setTitle("Select Time");
                        timePickerDialog.show();
                    }
                });


                // Items are chosen in SelectItemsActivity: red asks for "out" and any other color
                // "in", with the edit mode passed as "tMode". The choice comes back through
                // MyApplication.selectedItems and totalSelectedAmount, which onResume reads.
                tvAddItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BankTransactionActivity.this, SelectItemsActivity.class);
                        if (tColor.equals("red"))
                            intent.putExtra("tType", "out");
                        else
                            intent.putExtra("tType", "in");
                        intent.putExtra("tMode", tType);
                        startActivity(intent);
                    }
                });
                // Tapping the item summary reopens the same chooser.
                linearItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BankTransactionActivity.this, SelectItemsActivity.class);
                        if (tColor.equals("red"))
                            intent.putExtra("tType", "out");
                        else
                            intent.putExtra("tType", "in");
                        intent.putExtra("tMode", tType);
                        startActivity(intent);
                    }
                });

                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(inputManager).hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // edAmount takes focus with the soft keyboard turned off, so only the on-screen
                // keypad types into it.
                edAmount.requestFocus();
                edAmount.setShowSoftInputOnFocus(false);


                tvAddBill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edtBill.requestFocus();
                        try {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(edtBill, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


                // Focus on the amount hides any keyboard and shows the keypad 275 ms later.
                edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            try {
                                InputMethodManager inputManager = (InputMethodManager)
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                                Objects.requireNonNull(inputManager).hideSoftInputFromWindow(view.getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    linear_calculator.setVisibility(View.VISIBLE);
                                }
                            }, 275);
                        }
                    }
                });


                // The note and bill fields hide the keypad when focused, so the soft keyboard has
                // room.
                etNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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


                topText(0.0);


                linearDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseDate();
                    }
                });

                // Back in the header follows the same rules as onBackPressed, except that it does
                // not check canGoBack or the image viewer.
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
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
                });

                fullButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FullImage.setVisibility(View.GONE);
                        body.setVisibility(View.VISIBLE);
                        rvTop.setVisibility(View.VISIBLE);
                    }
                });
                // Takes the digits and dots of tv_result. An empty or non-positive value shows a
                // message and re-arms the guard; anything else goes to save.
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!saved) {
                            saved = true;

                            String amount = tv_result.getText().toString().trim().replaceAll("[^0-9.]", "");
                            if (amount.isEmpty()) {
                                Toast.makeText(BankTransactionActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                                saved = false;
                            } else {
                                if (Double.parseDouble(amount) <= 0) {
                                    Toast.makeText(BankTransactionActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                                    saved = false;
                                } else {
                                    save(amount);
                                }
                            }


                        }


                    }
                });


                // The picture button and the images area both save the date and expression, then
                // open the photo chooser once camera and storage permissions are held (otherwise
                // they ask with code 1).
                btnPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected_date = cDate;
                        formatted_date = txtDate.getText().toString().trim();
                        history_string = tv_history.getText().toString().trim();
                        if (!hasPermissions(BankTransactionActivity.this, PERMISSIONS)) {
                            Minimize = false;
                            ActivityCompat.requestPermissions(BankTransactionActivity.this, PERMISSIONS, 1);
                        } else {
                            Minimize = false;
                            photoDialog(BankTransactionActivity.this);
                        }
                    }
                });

                attachbills.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected_date = cDate;
                        formatted_date = txtDate.getText().toString().trim();
                        history_string = tv_history.getText().toString().trim();
                        if (!hasPermissions(BankTransactionActivity.this, PERMISSIONS)) {
                            Minimize = false;
                            ActivityCompat.requestPermissions(BankTransactionActivity.this, PERMISSIONS, 1);
                        } else {
                            Minimize = false;
                            photoDialog(BankTransactionActivity.this);
                        }
                    }
                });

                // Each remove button confirms and deletes its own slot's image.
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

                // Tapping a thumbnail opens it full screen.
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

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


                // changeColor runs before calculator, so in edit mode the stored entry is loaded
                // before the keypad is wired; calculator needs btn_Reminder and btClear, which are
                // bound above.
                changeColor();
                calculator();


                saved = false;

                // A failure leaves -1, which keeps the first-transaction events from firing.
                try {
                    trxCount = MyApplication.DA.getCountOfTransactions();
                } catch (Exception e) {
                    trxCount = -1;
                }


                // Picked images (up to 3) and picked PDF are handled by the shared result callback
                pickMultipleMedia =
                        registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3),
                                new BankTransactionResultListener(BankTransactionActivity.this, 0));


                // The PDF picker's result goes through the same result listener class with code 1.
                pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new BankTransactionResultListener(BankTransactionActivity.this, 1));


                // When online, the server time is fetched, the location is requested if either
                // coordinate is 0, and the public IP is fetched if it is unknown.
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


            } else {
                // A missing color finishes the screen without showing it.
                finish();
            }
        } else {
            finish();
        }
    }


    /**
     * Releases what this screen holds. The static bitmap is recycled, which affects any other
     * instance still using it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null)
            imageList.clear();
        if (bitmap != null)
            bitmap.recycle();
        try {
            // A recognizer that was never created throws a NullPointerException here, which is
            // caught.
            speechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (player != null) player.release();
        if (recorder != null) recorder.release();
        if (progressHandler != null)
            progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Routes permission results. Code 1 opens the photo chooser, 203 starts recording, 100
     * rebuilds the speech recognizer, and 202 opens the party dialog. Each runs only when its
     * permissions are granted and otherwise shows a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                Minimize = false;
                photoDialog(this);
            }
        }

        if (requestCode == 203) {
            if (!ParentClass.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            else {
                startRecording();
            }
        }

        if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Minimize = false;
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                // The new recognizer replaces the one built in onCreate and gets the same listener
                // behavior.
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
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
                        if (tColor.equals("green"))
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        else
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        etNote.append(data.get(0) + " ");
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
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        }
        // The contacts permission result only reopens the party dialog when granted, without a
        // message on denial.
        if (requestCode == 202 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Minimize = false;
            partyDialog();
        }
        // Runs after every permission result except the image download request, which does not
        // store the history first, so the history line is recomputed on each other return.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            tv_history.setText(history_string);
            calculate_history();
        }
    }

    /**
     * Runs on start and on every return. It re-arms save, shows the lock screen when one is due,
     * refreshes the item summary, and applies any item total returned by the item chooser.
     */
    @Override
    public void onResume() {
        super.onResume();
        saved = false;
        MyApplication.screen = "bank_trx";

        // Lock is set by onTrimMemory when the UI was hidden. A planned trip to a picker (Minimize
        // false) skips the lock once and resets Minimize to true.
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
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            // Only items not marked deleted count. More than one shows the count followed by the
            // "items" string, e.g. 3 gives "3" + that string.
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                if (!MyApplication.selectedItems.get(i).isDeleted()) {
                    itemCount = itemCount + 1;
                }
            }
            if (itemCount > 0) {

                if (itemCount > 1)
                    tvItemsName.setText(itemCount + getString(R.string.items));
                else
                    tvItemsName.setText(R.string.one_item);

                if (adapter == null) {
                    adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                linearItems.setVisibility(View.VISIBLE);
                tvAddItems.setVisibility(View.GONE);
            } else {
                tvItemsName.setText("Items");
                linearItems.setVisibility(View.GONE);
                tvAddItems.setVisibility(View.VISIBLE);
            }
        } else {
            linearItems.setVisibility(View.GONE);
            tvAddItems.setVisibility(View.VISIBLE);
        }

        // -1 means no new total. A positive total replaces the amount, e.g. 1250.5 gives "1250.5",
        // while 0 clears it. The value is reset to -1 so it is applied only once.
        if (MyApplication.totalSelectedAmount > -1) {
            if (MyApplication.totalSelectedAmount > 0) {
                String amt = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(MyApplication.totalSelectedAmount);
                tv_history.setText(amt);
                edAmount.setText(amt);
                edAmount.setSelection(amt.length());
            } else {
                tv_history.setText("");
                edAmount.setText("");
            }
            MyApplication.totalSelectedAmount = -1;
            calculate_history();
        }

    }

    /**
     * When the UI is hidden, Lock is set if a passcode is enabled ("true") or fingerprint unlock
     * is on, so onResume can show the lock screen.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String isEnable = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean isEnableWithFP = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (isEnable.equals("true") || isEnableWithFP) {
                Lock = true;
            }
        }
    }

    /**
     * Opens the system document picker filtered to PDF; the result goes to the launcher registered
     * in onCreate.
     */
    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    /**
     * Opens the system photo picker for images only; the launcher registered in onCreate caps the
     * selection at 3.
     */
    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /**
     * Links the chosen party and marks the entry unpaid. An empty partyId means a new contact, so
     * save inserts a client first. Type 2 shows the bank icon and the phone as the label; others
     * show the name with the side's person icon. partyDialog must be open, since it is dismissed
     * here.
     */
    public void partySelected(String name, String partyId, String partyFbId, String partyPhone, int partyType) {
        this.partyId = partyId;
        this.partyFbId = partyFbId;
        this.partyPhone = partyPhone;
        partyRemoved = false;
        if (partyId == null || partyId.isEmpty()) {
            partySelected = true;
        } else {
            partySelected = false;
        }
        tvParty.setText(name);
        ivClear.setVisibility(View.VISIBLE);
        if (partyType == 2) {
            ivC.setImageResource(getBankIcon(name));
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
        rlClient.setVisibility(View.VISIBLE);
        partyDialog.dismiss();
    }

    /**
     * Shows the country picker over listt, with live filtering from the search box;
     * currencySelected closes it.
     */
    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText searchView = curDialog.findViewById(R.id.etSearch);

        RecyclerView countryList = curDialog.findViewById(R.id.recyclerView);
        countryList.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
        countryList.setAdapter(adapter);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    // Static entry points of ActivityClickListener, ActivityFocusChangeListener, ActivityRecyclerClickListener, ArgumentClickDispatcher, BankTransactionClickListener, BankTransactionCompletionListener, BankTransactionResultListener, FailureDispatcher, StorageTaskSuccessDispatcher.
    public static void forwardAudioDeleteClick(BankTransactionActivity target, Dialog dialog, View v) {
        // Forwards to confirmAudioDelete.
        target.confirmAudioDelete(dialog, v);
    }

    /**
     * Forwards to onAudioDownloaded, which records the downloaded file and shows the play button.
     */
    public static void forwardAudioDownload(BankTransactionActivity target, File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
        target.onAudioDownloaded(localFile, taskSnapshot);
    }

    /**
     * Forwards to onSavePartyClick with the name and number fields.
     */
    public static void forwardPartyDialogClick(BankTransactionActivity target, EditText etName, EditText etNumber, View viewHeader) {
        target.onSavePartyClick(etName, etNumber, viewHeader);
    }

    /**
     * Forwards to onPartyFocusChanged.
     */
    public static void forwardPartyFocusChange(BankTransactionActivity target, ImageView appCompatImageButton, EditText etParty, View viewHeader, boolean b) {
        target.onPartyFocusChanged(appCompatImageButton, etParty, viewHeader, b);
    }

    /**
     * Forwards to the instance onAddNewCustomer, which resets the search and focuses the name
     * field.
     */
    public static void onAddNewCustomer(BankTransactionActivity target, EditText etParty, EditText etName, TextView tvHint, ImageView viewMobile, View viewHeader) {
        target.onAddNewCustomer(etParty, etName, tvHint, viewMobile, viewHeader);
    }

    /**
     * Forwards to onAudioDownloadError.
     */
    public static void onDownloadFailed(BankTransactionActivity target, Exception exception) {
        target.onAudioDownloadError(exception);
    }

    /**
     * Forwards to the instance onFilePickerResult.
     */
    public static void onFilePickerResult(BankTransactionActivity target, ActivityResult result) {
        target.onFilePickerResult(result);
    }

    /**
     * Forwards to showAddNewCustomerFields, which switches the party list to device contacts.
     */
    public static void onPartyListAddNewClick(BankTransactionActivity target, RecyclerView recyclerView, EditText etParty, View viewHeader) {
        target.showAddNewCustomerFields(recyclerView, etParty, viewHeader);
    }

    /**
     * Forwards to the instance onPlaybackCompleted, which stops the animation and resets the icon.
     */
    public static void onPlaybackCompleted(BankTransactionActivity target, MediaPlayer mediaPlayer) {
        target.onPlaybackCompleted(mediaPlayer);
    }

    /**
     * Forwards to onPlaybackCompleted as well.
     */
    public static void onVoiceNotePlaybackCompleted(BankTransactionActivity target, MediaPlayer mediaPlayer) {
        target.onPlaybackCompleted(mediaPlayer);
    }

    /**
     * Forwards to onDeleteButtonClick, which removes the voice note.
     */
    public static void onVoiceRecordClick(BankTransactionActivity target, View view) {
        target.onDeleteButtonClick(view);
    }

    // Static entry points of BankTransactionResultListener.
    public static void forwardContactsLoaded(BankTransactionActivity target, List<Uri> uriList) {
        // Receives the picked image URIs and passes them to onImagesPicked.
        target.onImagesPicked(uriList);
    }

    // Static entry points of BankTransactionClickListener.
    public static void forwardOnCreateClick(BankTransactionActivity target, View view) {
        // Forwards to onRecordButtonClick.
        target.onRecordButtonClick(view);
    }

    /**
     * Forwards to onStopRecordingClick, which keeps the recording.
     */
    public static void onAttachmentClick(BankTransactionActivity target, View view) {
        target.onStopRecordingClick(view);
    }

    /**
     * Forwards to onCurrencyClick, which opens the country picker.
     */
    public static void onBackClick(BankTransactionActivity target, View view) {
        target.onCurrencyClick(view);
    }

    /**
     * Forwards to onPlayPauseClick, which toggles playback.
     */
    public static void onCashInClick(BankTransactionActivity target, View view) {
        target.onPlayPauseClick(view);
    }

    /**
     * Forwards to onDownloadClick, which downloads the stored voice note.
     */
    public static void onCashOutClick(BankTransactionActivity target, View view) {
        target.onDownloadClick(view);
    }

    /**
     * Forwards to onDiscardRecording, which drops the recording.
     */
    public static void onDateSelectClick(BankTransactionActivity target, View view) {
        target.onDiscardRecording(view);
    }

    /**
     * Forwards to onPositiveClick, which runs the memory-plus step.
     */
    public static void onSaveClick(BankTransactionActivity target, View view) {
        target.onPositiveClick(view);
    }
}
