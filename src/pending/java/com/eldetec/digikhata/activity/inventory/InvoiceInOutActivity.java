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

public class InvoiceInOutActivity extends ParentClass {
    private String cDate;
    private String fbId = "";
    private String partyFbId;
    private String prePartyFbId;
    private String partyPhone;
    private String partyTrxId;
    private String partyId;
    private String prePartyId;
    private String tType = "";
    private String tColor = "";
    private String date_time = "";
    private String date = "";
    private String time = "";
    private String seconds = "";
    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * one.
     */
    private static String formatted_date = "";
    private String created_at;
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
    String invId="";
    private boolean unPaid;
    private boolean paid;
    private boolean isPreviouslyPaid;
    private boolean isPreviouslyUnPaid;
    private boolean isNewAudio;
    private MediaPlayer player;
    private RelativeLayout rlTops;
    private ImageView ivFlag;
    private ImageView ivC;
    ArrayList<ItemModel> itemsList;
    private ArrayList<CommonModel> recyclerList;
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
    private String audioFilePath;
    private String audioStPath;
    /**
     * Static like formatted_date, so the history text is shared across instances of this activity.
     */
    private static String history_string = "";
    private LinearLayout body;
    private PhotoView FullImageView;
    private RelativeLayout FullImage;
    private ArrayList<ImageModel> imageList=new ArrayList<>();
    private LinearLayout linear_calculator;
    private ImageView btnAudio;
    private boolean Minimize = true;
    private boolean Lock = false;
    private boolean partyRemoved;
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<ContactsModel> phoneList;
    private String lan = "";
    private TextView tvPaid;
    private TextView tvUnpaid;
    private RelativeLayout rl_amount;
    private boolean partySelected;
    private ArrayList<ContactsModel> clientsList;
    Dialog partyDialog;
    Dialog curDialog;
    ArrayList<Double> AllDatalist;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    int i;
    double k;
    double sum=0.0;
    double sub= 0.0;
    double tax= 0.0;
    double advance= 0.0;
    double discount= 0.0;
    double last_value =0.0;
    double newvalue= 0.0;
    double subValue= 0.0;
    double itemTotal=0.0;
    int billNo = 0;
    private String audioId;
    private String localPath;
    private Runnable progressRunnable;
    private ProgressBar audioProgressBar;
    private RelativeLayout playerLayout;
    private LinearLayout linearBottom;
    private SpeechRecognizer speechRecognizer;
    private boolean saved = false;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;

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
    boolean micOff = true;
    private TextView textVoice;

    private static final int PERMISSION_ALL = 1;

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
    private Dialog recordingDialog;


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
    private int secondsElapsed = 0;
    private TextView tvItemsName;
    RecyclerView recyclerViewUnMatched;
    UnMatchedItemsAdapter unMatchedItemsAdapter;
    private ArrayList<InvoiceItem> unMatchedItems;
    int unMatchedItemCount;
    private LinearLayout linearItemsDetails;
    private String tId;
    private String itemNames = "";
    LinearLayout linearUnmatchedItemsDetails;
    ArrayList<InvoiceItem> itemsListReceived = null;
    private ArrayList<ItemModel> matchedItems;
    InvoiceItem invoiceItem;

    EditableAddItemBottomSheet editableAddItemBottomSheet;
    private ArrayList<ItemModel> arrayList;
    LinearLayout lrMissing;
    private int itemCount=0;
    private SelectedItemsAdapter adapter;
    TextView array;
RelativeLayout rlAddItem;
    AddItemToStock addItemToStock;

    private int clientCount=-1;
    /**
     * Static, so this count is shared across instances, unlike clientCount.
     */
    private static int trxCount = -1;


    /**
     * Shows entry i of imageList full screen in place of the form body. i must be a valid index
     * into imageList.
     */
    private void ShowFullImage(int i) {
        FullImageView.setImageBitmap(imageList.get(i).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation before deleting the recording. Both handlers receive the dialog so
     * they can dismiss it.
     */
    private void audioDeleteDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView msg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        msg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(view -> onAudioDeleteConfirmed(dialog, view));

        btnNO.setOnClickListener(view -> onAudioDeleteCancelled(dialog, view));

        Window window = dialog.getWindow();
        // Throws a NullPointerException here if the dialog has no window, before any styling is
        // attempted.
        Objects.requireNonNull(window);
        // A transparent window background lets the layout's own drawn shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    private static String selected_date = "";

    /**
     * Removes the last typed character and re-evaluates the expression. Once the history is empty,
     * the amount is cleared and the invalid notice and history row are hidden.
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
                // Splitting on the four operator symbols leaves the operands in order. A leading
                // minus or two operators in a row produce an empty operand, Double.parseDouble
                // then throws, and the catch below keeps the previous result text.
                String[] nums = e.split("[-+×÷]");
                // This keeps only the operators, in typed order, so operator i-1 joins the running
                // result to operand i.
                String ops = e.replaceAll("[^-+×÷]", "");

                // With two or more operands the expression is reduced with no operator precedence.
                // For example, "2+3×4" gives (2+3)×4 = 20, not 14.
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
                                    // Dividing by zero gives Infinity, which the upper range check
                                    // below rejects.
                                    res = res / num;
                                    break;
                            }
                        } else {
                            res = Double.parseDouble(nums[i]);
                        }
                    }
                    if (res == 0) {
                        tv_result.setText("0");
                    } else {
                        // The "##.##" pattern keeps at most two decimals, and Locale.US forces a
                        // dot separator. So 10÷3 shows "3.33", and the text parses back with
                        // Double.parseDouble whatever the device locale.
                        String formattedResult = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(res);
                        tv_result.setText(formattedResult);
                    }
                    // Save stays enabled for zero and for results up to 999,999,999. Negative or
                    // larger totals disable it, dim the button and show the invalid notice.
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
        // This returns the shown result so callers such as backSpace can copy it into the amount
        // field.
        return  tv_result.getText().toString();
    }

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

        // Without a positive amount the due shows as zero, whatever tax or advance hold.
        if(amount>0){
            // Discount is a percentage and is applied only when positive. It comes before tax, so
            // tax itself is never discounted.
            if(disc>0){
                 amount -= ((amount*disc)/100);
            }

            amount += tax;
            // An advance larger than the payable leaves a negative due, which is shown as is.
            amount -= adv;
            tvDue.setText(MyApplication.currencySymbol+" "+new DecimalFormat("##.##",new DecimalFormatSymbols(Locale.US)).format(amount));
        }else {
            tvDue.setText(MyApplication.currencySymbol+" 0");
        }
    }

    /**
     * Fills the advance with the full payable after discount and tax. For example, 1000 with 10
     * discount and 50 tax gives "950". The field is cleared when the amount is not positive.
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
            // This uses the same two-decimal, dot-separated format as the due line, so the value
            // parses back in calculateDueBalance.
            edtAdvance.setText(new DecimalFormat("##.##",new DecimalFormatSymbols(Locale.US)).format(amount));
        }else {
            edtAdvance.setText("");
        }
    }

}
