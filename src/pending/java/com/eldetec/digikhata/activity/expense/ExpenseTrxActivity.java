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
    double k;
    ArrayList<Double> list;
    LottieAnimationView lottieAnimationView;
    ArrayList<String> minuslist;
    RelativeLayout done;
    RelativeLayout doneWithButton;
    RelativeLayout fullRv;
    LottieAnimationView animationView;
    LinearLayout top;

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
     */
    private static String tType = "";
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
    private static String fbId;
    private static String client_id = "";
    String coustmerID;
    private RelativeLayout rvDone;
    private TextView tvRs;
    String itemNames = "";
    String selected = "";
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
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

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

    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private static Bitmap bitmap;
    private String lan = "";
    String details = "";

    private String audioId, audioStPath, audioFilePath;
    private boolean isNewAudio;

    int i;

    private EditText edtBill, etDetails;
    private static String eId = "";
    private static String created_at;
    private static String client_fbId = "";

    private static String exId = "";

    private static String date = "";
    private static String time = "";
    private static String seconds = "";
    private static String formatted_date = "";
    private static String history_string = "";
    private int itemCount = 0;
    private RelativeLayout rlAudio, rlAudiDownload;
    private TextView timerTextView;
    private TextView tvCode;

    private RelativeLayout rlName, rlNumber;

    private ImageButton cancle, btnPicture;
    private Button btnSave;
    private TextView tvChooseCat, tvAddBill;

    private ArrayList<CommonModel> recyclerList;


    private static String previousCID = "";
    private static String name = "";
    private static int trxCount = -1;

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
        a.onMediaPickerResult(result);
    }

    public static void onRecordingConfirmClick(ExpenseTrxActivity a, View v) {
        a.recordingDialogConfirm(v);
    }

    public static void onRecordingCancelClick(ExpenseTrxActivity a, View v) {
        a.recordingDialogCancel(v);
    }

    public static void onPartySearchClick(ExpenseTrxActivity a, RecyclerView rv, EditText text, View v) {
        a.partySearchClicked(rv, text, v);
    }

    public static void onCreateClick(ExpenseTrxActivity a, View v) {
        a.onCreateViewClicked(v);
    }

    public static void onPdfDownloadSuccess(ExpenseTrxActivity a, File file, ImageModel model, String s, int i, int i1,
            String s1, FileDownloadTask.TaskSnapshot snapshot) {
        a.pdfDownloaded(file, model, s, i, i1, s1, snapshot);
    }

    public static void onPartySearchFocusChange(ExpenseTrxActivity a, ImageView iv, EditText text, View v,
            boolean hasFocus) {
        a.partySearchFocusChanged(iv, text, v, hasFocus);
    }

    public static void onPlaybackPrepared(ExpenseTrxActivity a, MediaPlayer mp) {
        a.playbackPrepared(mp);
    }

    public static void onPlaybackCompleted(ExpenseTrxActivity a, MediaPlayer mp) {
        a.playbackCompleted(mp);
    }

    public static void onAudioDeleteConfirmed(ExpenseTrxActivity a, Dialog d, View v) {
        a.audioDeleteConfirmed(d, v);
    }

    public static void onPartyDialogClick(ExpenseTrxActivity a, View v) {
        a.partyDialogClicked(v);
    }

    public static void onPdfDownloadFailure(ExpenseTrxActivity a, ImageModel model, int i, int i1, Exception e) {
        a.pdfDownloadFailed(model, i, i1, e);
    }

    public static void onCorrectMarkAnimationUpdate(ValueAnimator animator) {
        correctMarkAnimationUpdated(animator);
    }

    public static void onMediaDeleteConfirmed(ExpenseTrxActivity a, ImageModel model, int i, Dialog d, View v) {
        a.mediaDeleteConfirmed(model, i, d, v);
    }

    public static void onStorageRemoveFailure(String s, Exception e) {
        storageRemoveFailed(s, e);
    }

    public static void onAudioDownloadFailure(ExpenseTrxActivity a, Exception e) {
        a.audioDownloadFailed(e);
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
        btnYes.setOnClickListener(view -> audioDeleteConfirmed(dialog, view));
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        // Fails here with NullPointerException if the dialog has no window, before the call below
        // can use it.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    private void backSpace() {
        String str = ViewUtils.getTrimmedText(tvHistory);

        if (!str.isEmpty()) {
            // The history text produced from str by a_2.i is evaluated again, and the result
            // replaces the amount.
            String s = androidx.camera.core.processing.util.a_2.i(str, 1, 0);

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

}
