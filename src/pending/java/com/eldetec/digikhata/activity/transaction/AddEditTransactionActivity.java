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
     */
    private static Bitmap bitmap;
    public static final Integer RecordAudioRequestCode = 100;
    private static String formatted_date = "";
    private static String selected_date = "";
    private static String history_string = "";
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
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private Handler progressHandler;
    private Runnable progressRunnable;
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
    String ref = "";
    String cashId = null;
    String invId = "";
    /**
     * The running numeric fields all start at zero before any input.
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
    private int itemCount = 0;
    boolean micOn = false;
    boolean micOff = true;
    private boolean DoNotShowSMS = true;
    String customerName = "";
    boolean isFromVoiceNote = false;
    ArrayList<InvoiceItem> itemsList = null;
    private int secondsElapsed = 0;

    // Static bridges through which the listeners reach the lambda bodies.
    public static void invokeShowRecordingDialogLambda18(AddEditTransactionActivity activity, View view) {
        activity._lambda$showRecordingDialog$18(view);
    }

    public static void invokeMediaDeleteDialogLambda16(Dialog dialog, View view) {
        _lambda$mediaDeleteDialog$16(dialog, view);
    }

    public static void invokeAudioDeleteDialogLambda23(Dialog dialog, View view) {
        _lambda$audioDeleteDialog$23(dialog, view);
    }

    public static void invokeOnCreateLambda0(AddEditTransactionActivity activity, View view) {
        activity._lambda$onCreate$0(view);
    }

    public static void invokeOnCreateLambda2(AddEditTransactionActivity activity, View view) {
        activity._lambda$onCreate$2(view);
    }

    public static void invokeDownloadPdfLambda13(AddEditTransactionActivity activity, File file, ImageModel imageModel,
            String text, int first, int second, String otherText, FileDownloadTask.TaskSnapshot taskSnapshot) {
        activity._lambda$downloadPdf$13(file, imageModel, text, first, second, otherText, taskSnapshot);
    }

    public static void invokeOnCreateLambda3(AddEditTransactionActivity activity, View view) {
        activity._lambda$onCreate$3(view);
    }

    public static void invokeRemoveImageFromFirebaseStorageLambda7(String str, Void unused) {
        _lambda$removeImageFromFirebaseStorage$7(str, unused);
    }

    public static void invokeShowRecordingDialogLambda19(AddEditTransactionActivity activity, View view) {
        activity._lambda$showRecordingDialog$19(view);
    }

    public static void invokeAudioDeleteDialogLambda22(AddEditTransactionActivity activity, Dialog dialog, View view) {
        activity._lambda$audioDeleteDialog$22(dialog, view);
    }

    public static void invokeOnCreateLambda1(AddEditTransactionActivity activity, View view) {
        activity._lambda$onCreate$1(view);
    }

    public static void invokePartyDialogLambda11(AddEditTransactionActivity activity, EditText etPartyName, EditText OBalance,
            TextView tvWarning, ImageView imageClose, View view) {
        activity._lambda$partyDialog$11(etPartyName, OBalance, tvWarning, imageClose, view);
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
        btnNo.setOnClickListener(new DialogActionClickListener(dialog, 1));
        Window window = dialog.getWindow();
        // Throws if the dialog has no window, before the window is used below.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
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

}
