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

public class BankTransactionActivity extends ParentClass {


    String ref="";
    String cashId = null;

    private TextView tv_result;

    private TextView txtDate;
    private ImageView ivDate, ivTime,ivFlag;
    private Button btnSave;
    private ImageButton btnBack, btnPicture;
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
    private ArrayList<ContactsModel> phoneList;
    private ArrayList<ContactsModel> clientsList;

    private boolean isNewAudio, paid, unPaid;
    private final String[] PERMISSIONS = {

            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };

    private final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private MediaPlayer player;
    private String audioStPath;
    private TextView txtphotos;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;


    private RecyclerView recyclerView;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    ArrayList<Double> AllDatalist;
    private ArrayList<CurrencyModel> listt;
    private TextView tvCode, tvInvalid;
    private RelativeLayout rlClient, rlNumber, rlDetails, rl_amount, rlBillText;
    RelativeLayout rl_memory;
    private TextView tvParty, tvAddBill, tv_rs;
    RelativeLayout rlTops ;
      private TextView txtAddItems;
    private ImageView ivArro, ivClear, ivDelete;
    private LinearLayout linear_calculator,linearItems,linearImages;
    private TextView tv_history;
    private RelativeLayout rl_history;
    private RelativeLayout rvTop, rvDone;
    private String audioFilePath;
    private String fbId ="" , prePartyFbId , partyFbId , phone , partyPhone , prePartyId , partyId , cId ,cDate ,
            tId , tType = "" , tColor = "" , date_time  = "" , date  = "" , time = "" , seconds = "" ,itemNames = "" , audioId , created_at ;
    private boolean Minimize = true;
    private boolean Lock = false;
    private Dialog curDialog;
    Button  Bminus;


    private boolean saved = false;
    private boolean canGoBack = true;
    private boolean isAddNewClicked;

    private static Bitmap bitmap;
    private RelativeLayout rlAddNew;
    private SelectedItemsAdapter adapter;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;

    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;

    private RelativeLayout rlProgress1;
    private RelativeLayout rlProgress2;
    private RelativeLayout rlProgress3;

    private ImageButton ibDownload1;
    private ImageButton ibDownload2;
    private ImageButton ibDownload3;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3    ;

    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private static final int PERMISSION_REQUEST_CODE = 200;

    private String lan = "";

    private static final int PERMISSION_ALL = 1;

////////////for audio/////////
    private SpeechRecognizer speechRecognizer;
    public static final Integer RecordAudioRequestCode = 100;
    private ImageView  micButton;
    LottieAnimationView lottieAnimationView;

    double subValue = 0;
    private int itemCount = 0;
    boolean micOn = false;
    boolean micOff = true;

    private boolean isPreviouslyPaid;
    private boolean isPreviouslyUnPaid;

    private MediaRecorder recorder;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private static int trxCount = -1;
    private TextView tvItemsName;
    private static String history_string="";
    private LinearLayout body;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    private ImageButton btn_next;

    private boolean partySelected, partyRemoved;


    private StorageReference storageRef;

    private static String formatted_date = "";
    private static String selected_date = "";
    Button BRemain;
    TextView array;
    private Button btnPaid;
    private Button btnUnPaid;
    Button btn_AllClear;
    Button btn_Reminder;
    Button buttql;
    CheckBox checkbox;
    private String d1;
    int i;
    private ImageView ivArrow;
    private ImageView ivC;
    double k;
    private RelativeLayout linearDate;
    RelativeLayout linearTime;
    private String m1;
    private Dialog partyDialog;
    private PartySelectionAdapter partySelectionAdapter;
    private RelativeLayout playerLayout;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private Dialog recordingDialog;
    private TextView timerTextView;
    private TextView tvAddItems;
    double last_value = 0.0;
    double sum = 0.0;
    double sub = 0.0;
    double newvalue = 0.0;
    private int secondsElapsed = 0;



    /**
     * Shows the bitmap of imageList entry i over the screen and hides the body; i must be a valid
     * index into imageList.
     */
    private void ShowFullImage(int i) {
        FullImageView.setImageBitmap(imageList.get(i).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    private void audioDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> onAudioDeleteConfirmed(dialog, v));
        btnNo.setOnClickListener(v -> {
    dialog.dismiss();
});

        // A transparent window background lets the dialog_yes_no layout draw its own shape;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }


    private void backSpace() {
        String str = ViewUtils.getTrimmedText(tv_history);

        if (!(str.isEmpty())) {
            // Drops only the last character, whether digit, point or operator, then recomputes the
            // amount from what is left.
            str = str.substring(0, str.length() - 1);

            tv_history.setText(str);
           str = calculate_history();
            edAmount.setText(str);
            // Puts the cursor after the new amount so further typing appends to it.
            edAmount.setSelection(str.length());
        } else {
            // With an empty history the amount is cleared, and the invalid warning and history row
            // are hidden.
            edAmount.setText("");
            tvInvalid.setVisibility(View.GONE);
            rl_history.setVisibility(View.GONE);
        }

    }


    // Evaluates the calculator history strictly left to right, without operator precedence
    private String calculate_history() {
        // Any parse failure lands in the catch, so the method then returns whatever tv_result
        // already shows; for example "-5" splits into "" and "5", and parsing "" throws.
        try {
            String equation = tv_history.getText().toString().trim();
            if (!equation.isEmpty()) {
                // Operands and operators are split apart and paired by position: "2+3×4" gives 2,
                // 3, 4 and "+×", so the result is (2+3)×4 = 20, not 14.
                String[] numbers = equation.split("[-+×÷]");
                String operators = equation.replaceAll("[^-+×÷]", "");
                double result = 0;
                if (numbers.length > 1) {
                    for (int i = 0; i < numbers.length; i++) {
                        if (i > 0) {
                            // Operator i-1 sits between operand i-1 and operand i, so there must
                            // be exactly one operator fewer than operands here.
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
                                    // Dividing by zero gives Infinity, which falls into the
                                    // over-limit branch below and disables Save.
                                    result /= operand;
                                    break;
                            }
                        } else {
                            result = Double.parseDouble(numbers[i]);
                        }
                    }
                    if (result == 0)
                        tv_result.setText("0");
                    else {
                        // Locale.US keeps '.' as the decimal separator whatever the device locale,
                        // so the text can be parsed back as a number; at most two decimals are
                        // kept, e.g. 10÷3 shows 3.33.
                        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String formattedResult = decimalFormat.format(result);
                        tv_result.setText(formattedResult);
                    }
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
                    // A trailing operator such as "12+" gives one operand and one operator, since
                    // split drops the empty trailing piece; the number is shown and the history
                    // row stays open for the next operand.
                    if (numbers.length == 1 && operators.length() == 1) {
                        result = Double.parseDouble(numbers[0]);
                        topText(result);
                        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String formattedResult = decimalFormat.format(result);
                        tv_result.setText(formattedResult);

                        rl_history.setVisibility(View.VISIBLE);
                    } else {
                        result = Double.parseDouble(numbers[0]);
                        topText(result);
                        DecimalFormat decimalFormat = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String formattedResult = decimalFormat.format(result);
                        tv_result.setText(formattedResult);
                        // A plain number is held to the same upper limit as a computed total;
                        // within it the history row is hidden because there is no expression to
                        // show.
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
        // The returned amount is the formatted text, so callers get at most two decimals, and an
        // empty string when the history is empty.
        return ViewUtils.getTrimmedText(tv_result);
    }



}
