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
import com.eldetec.digikhata.activity.ViewUtils;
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
    private static int cType;
    private static int clientType;
    private static String client_fbId = "";
    private static String client_id = "";
    private static String created_at;
    private static String date = "";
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
    private static String tType = "";
    private static String time = "";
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
            // curDialog must already be set when Yes is tapped.
            curDialog.dismiss();
            dialog.dismiss();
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
        String text = ViewUtils.calculate_string(tvHistory);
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
        return ViewUtils.calculate_string(tvResult);
    }


}
