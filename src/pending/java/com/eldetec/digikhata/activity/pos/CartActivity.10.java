package com.eldetec.digikhata.activity.pos;
import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import android.widget.TimePicker;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.github.chrisbanes.photoview.PhotoView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen for entering a cart transaction: an amount with calculator and memory, a payment mode
 * with advance and due, an optional party, a date and time, up to three images and voice-dictated
 * notes.
 */
public class CartActivity extends ParentClass {

    private boolean partyRemoved;
    private LinearLayout body, linearImages;
    private ImageView btnDate, btnTime, ivC, imageView1, imageView2, imageView3;
    private RelativeLayout rvTop, rl_amount, rl_history, rlClient, rvDone, FullImage;
    private RelativeLayout linearDate;
    private PhotoView FullImageView;
    private EditText edAmount, etNote, edtTax, edtDisc, edtAdvance, edtBill;
    private LinearLayout linear_calculator;
    private TextView txtView, tv_rs, tv_unit, tvDue;
    private TextView tv_history, tv_result, tvInvalid, attachbills, tvAddBill, tvUnpaid, tvCash, tvOnline, tvPaid;
    Button Bminus, BRemain, btn_Reminder, btn_AllClear, buttql;
    private Button btnUnPaid, btnPaid;
    RelativeLayout rl_memory;
    TextView array;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    ArrayList<Double> AllDatalist;
    ArrayList<ItemModel> itemsList;
    private ArrayList<CommonModel> recyclerList;
    private ImageButton btnPicture, btnBack, btClear, ibDownload1, ibDownload2, ibDownload3;
    private Button btnSave;
    private String tType = "", tColor = "", date_time = "", date = "", time = "", seconds = "";
    int i;
    private RecyclerView attachmentRecycler, recyclerView;
    private ImageView ivClear, ivDate, micButton;
    private RelativeLayout rlTops, rlProgress1, rlProgress2, rlProgress3, rl1, rl2, rl3;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private boolean paid, unPaid;
    Dialog partyDialog;
    private LinearLayout linearCheck, linearAdvance, linearBottom, linearCash, linearOnline, linearUnpaid, linearAdvTax, linearItemsDetails;
    private RelativeLayout rlItems, linearTime, rlNotes, linearPaid;
    private TextView tvAddItems, tvItemsName, txtDate, txtTime, tvAddDetails, tvParty;
    private RadioButton rbUnpaid, rbCash, rbOnline;
    private CheckBox checkbox;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private static Bitmap bitmap;
    private String tId, warehouse_id;
    private String cDate;
    private String partyId, partyFbId, prePartyId;
    private ArrayList<ContactsModel> clientsList, phoneList;
    /**
     * These statics are shared by every instance of this activity, not reset per screen.
     */
    private static String formatted_date = "", selected_date = "", history_string = "";
    /**
     * -1 means the transaction count could not be read. Being static, it is shared across
     * instances.
     */
    private static int trxCount = -1;
    private boolean saved = false;
    private boolean Minimize = true;
    /**
     * Both permissions must be granted before the photo dialog opens.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private SpeechRecognizer speechRecognizer;
    private String lan = "";
    double sum = 0.0;
    double sub = 0.0;
    int billNo = 0;
    boolean micOff = true;

    private int clientCount = -1;
    private ArrayList<CurrencyModel> listt;
    private RelativeLayout rlCustomer, rlParty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local i shadows the int field i for the whole of onCreate.
        Intent i = getIntent();
        tColor = i.getStringExtra("color");
        lan = loadLanguage();
        setContentView(R.layout.activity_cart);
        MyApplication.DA = DatabaseAssist.getInstance(CartActivity.this);
        list = new ArrayList<>();

        tId = i.getStringExtra("iId");
        tType = i.getStringExtra("type");
        warehouse_id = i.getStringExtra(warehouse_id);
        attachbills = findViewById(R.id.txtphotos);
        listt = new ArrayList<>();
        try {
            listt = countryCodeList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both the "type" and "color" extras are required. If either is missing or empty, the
        // activity finishes before any view is bound or listener set.
        if (tType == null || tType.isEmpty() || tColor == null || tColor.isEmpty()) {
            finish();
        } else {
            SharedPreferenceClass.getInstance(getApplicationContext());
            String get_number = SharedPreferenceClass.getValue("phone", "");
            // The first character is dropped whenever the number contains a "+", which assumes the
            // plus leads. For example, "+15550100" becomes "15550100".
            if (get_number.contains("+")) {
                get_number = get_number.substring(1);
                MyApplication.phone_without_plus = get_number;
            } else {
                MyApplication.phone_without_plus = get_number;
            }
            // Date, time and seconds come from one Date instance, so they always agree. Locale.US
            // keeps the digits ASCII for the later pattern-based parsing.
            date_time = current_date_time();
            Date cDate1 = new Date();
            this.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cDate1);
            this.time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(cDate1);
            // The seconds are kept on their own because the time picker returns only hour and
            // minute, and these seconds are reused when a time is chosen.
            this.seconds = new SimpleDateFormat("ss", Locale.US).format(cDate1);

            body = findViewById(R.id.linearBody);
            btnDate = findViewById(R.id.btnDate);
            btnTime = findViewById(R.id.btnTime);
            ivC = findViewById(R.id.ivC);
            txtDate = findViewById(R.id.txtdate);
            txtTime = findViewById(R.id.txtTime);
            edAmount = findViewById(R.id.edtAmount);
            btnPicture = findViewById(R.id.picture);
            linear_calculator = findViewById(R.id.linear_calculator);
            rl_amount = findViewById(R.id.rl_amount);
            rl_history = findViewById(R.id.rl_history);
            tv_history = findViewById(R.id.tv_history);
            tv_result = findViewById(R.id.tv_result);
            tvInvalid = findViewById(R.id.tvInvalid);
            tv_rs = findViewById(R.id.tv_rs);
            tv_unit = findViewById(R.id.tv_unit);
            btnBack = findViewById(R.id.back);
            etNote = findViewById(R.id.edtDetail);
            btnSave = findViewById(R.id.btnsave);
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
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CartActivity.this, LinearLayoutManager.VERTICAL, false));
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
            attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(CartActivity.this, LinearLayoutManager.HORIZONTAL, false));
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
            micButton = findViewById(R.id.button);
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
            btnPaid = findViewById(R.id.btnPaid);
            btnUnPaid = findViewById(R.id.btnUnPaid);
            tvCash = findViewById(R.id.tvCash);
            tvOnline = findViewById(R.id.tvOnline);
            linearAdvance = findViewById(R.id.linearAdvance);
            tvDue = findViewById(R.id.tvDue);
            linearBottom = findViewById(R.id.linearBottom);

            // Save starts disabled and dimmed, and editing the amount disables it again.
            btnSave.setEnabled(false);
            btnSave.getBackground().setAlpha(50);

            array.setMovementMethod(new ScrollingMovementMethod());
            // The recognizer is bound to this activity. The intent is built once and reused by
            // every startListening call.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(CartActivity.this);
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
                    // The first result is taken as the best candidate and appended with a trailing
                    // space, so successive dictations stay separate words.
                    micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                    ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    etNote.append(data.get(0) + " ");

                    speechRecognizer.stopListening();
                    // The mic is marked idle again so the next tap starts a new session.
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
                    // The date, formatted date and calculator history are copied into static
                    // fields before any prompt or dialog. The same snapshot is taken before every
                    // such action, and being static these fields are shared by all instances.
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    // Without RECORD_AUDIO this tap only asks for permission, and listening starts
                    // on a later tap once it is granted.
                    if (ContextCompat.checkSelfPermission(CartActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        checkPermission();
                    } else {
                        // When micOff is true, the recognizer is idle and a tap starts it.
                        // Otherwise a tap stops it.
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

            itemsList = new ArrayList<>();
            recyclerList = new ArrayList<>();
            txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
            txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));

            BRemain.setOnClickListener(new CartClickListener(this, 1));

            Bminus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    negative();
                }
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
                    // All Clear resets the calculator's lists, running sum and difference, history
                    // and memory display.
                    list.clear();
                    minuslist.clear();
                    AllDatalist.clear();

                    sum = 0;
                    sub = 0;
                    edAmount.setText("");
                    tv_history.setText("");
                    tv_result.setText("");
                    tvInvalid.setVisibility(View.GONE);
                    rl_history.setVisibility(View.GONE);
                    // Save is enabled even though the amount is now empty. The save handler
                    // rejects an empty amount.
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
                    // The header is reset to zero to match the cleared amount.
                    topText(0);
                }
            });

            // clientCount stays -1 if the client count cannot be read.
            try {
                clientCount = MyApplication.DA.getCountOfClients();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The keyboard is hidden at start. A null input service makes requireNonNull
                // throw, which is caught and ignored.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
            } catch (NullPointerException nullEx) {
                nullEx.getMessage();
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

            rlItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            tvAddDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAddDetails.setVisibility(View.GONE);
                    rlNotes.setVisibility(View.VISIBLE);

                    // The keyboard is forced open before the note field takes focus. A missing
                    // input service is caught so the notes row still appears.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(CartActivity.this.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        etNote.requestFocus();
                    } catch (NullPointerException nullPointerException) {
                        nullPointerException.printStackTrace();
                    }
                }
            });


            // Unlike the other fields, the amount field hides the calculator on both gaining and
            // losing focus.
            edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    linear_calculator.setVisibility(View.GONE);
                }
            });

            etNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        linear_calculator.setVisibility(View.GONE);
                    }
                }
            });

            edtBill.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        linear_calculator.setVisibility(View.GONE);
                    }
                }
            });

            edtDisc.setOnFocusChangeListener(new CartFocusChangeListener(this, 0));
            edtTax.setOnFocusChangeListener(new CartFocusChangeListener(this, 1));
            edtAdvance.setOnFocusChangeListener(new CartFocusChangeListener(this, 2));

            ivClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvParty.setHint(R.string.selectParty);
                    tvParty.setText("");

                    ivClear.setVisibility(View.INVISIBLE);

                    // Clearing the party nulls partyId. partyRemoved is set only when the record
                    // started with a party, so clearing a party that was never stored is not
                    // recorded as a removal.
                    partyId = null;
                    if (prePartyId != null && !prePartyId.isEmpty()) {
                        partyRemoved = true;
                    }

                    // Removing the party also drops both paid and unpaid selections.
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
                public void onClick(View v) {
                    chooseDate();
                }
            });

            rlParty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (ContextCompat.checkSelfPermission(CartActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CartActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                    } else {
                        partyDialog();
                    }
                }
            });

            linearTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar currentTime = Calendar.getInstance();

                    // The picker opens at the time held in cDate when it parses. Otherwise, or
                    // when cDate is null or empty, it opens at the current time.
                    if (cDate != null && !cDate.isEmpty()) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date initialDate = null;
                        try {
                            initialDate = formatter.parse(cDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (initialDate != null) {
                            currentTime.setTime(initialDate);
                        }
                    }
                    int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = currentTime.get(Calendar.MINUTE);

                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(CartActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            // Hour and minute are zero-padded and the stored seconds are appended.
                            // For example, 9 and 5 with seconds "37" give "09:05:37".
                            String p1 = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                            String p2 = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);
                            time = p1 + ":" + p2 + ":" + seconds;
                            // cDate is always rebuilt as "yyyy-MM-dd HH:mm:ss" from the current
                            // date field and the new time.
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
                public void onClick(View v) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (ContextCompat.checkSelfPermission(CartActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CartActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                    } else {
                        partyDialog();
                    }
                }
            });


            //BACK
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //Hide KeyBoard
                        InputMethodManager imm = (InputMethodManager) getSystemService(CartActivity.this.INPUT_METHOD_SERVICE);
                        // requireNonNull throws when no view has focus. It is caught so Back still
                        // proceeds.
                        imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                    } catch (NullPointerException nullPointerException) {
                        nullPointerException.printStackTrace();
                    }

                    // In edit mode, leaving goes through exitDialog. Otherwise the static bitmap
                    // is recycled and the camera path cleared before finishing, since a static
                    // bitmap would outlive this instance.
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
                public void onClick(View v) {
                    FullImage.setVisibility(View.GONE);
                    body.setVisibility(View.VISIBLE);
                    rvTop.setVisibility(View.VISIBLE);
                }
            });

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The saved flag blocks a second tap from saving twice. It is set before any
                    // check and reset on every early return, so a rejected attempt can be retried.
                    // Once saveNew runs, it stays true.
                    if (saved) {
                        return;
                    }
                    saved = true;
                    // Everything but digits and dots is dropped before parsing. For example, "Rs
                    // 1,250.50" becomes "1250.50", and text with no digits becomes empty and is
                    // rejected below.
                    String amount = edAmount.getText().toString().trim().replaceAll("[^0-9.]", "");
                    if (amount.isEmpty()) {
                        Toast.makeText(CartActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                        return;
                    }
                    if (Double.parseDouble(amount) <= 0) {
                        Toast.makeText(CartActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                        return;
                    }

                    // A payment mode must be chosen. Cash and online also need a positive advance,
                    // while unpaid saves without one.
                    if (rbUnpaid.isChecked() || rbCash.isChecked() || rbOnline.isChecked()) {
                        if (rbCash.isChecked() || rbOnline.isChecked()) {
                            String adv = edtAdvance.getText().toString().trim().replaceAll("[^0-9.]", "");

                            if (adv.isEmpty()) {
                                edtAdvance.setError("Required!");
                                saved = false;
                                return;
                            }
                            if (Double.parseDouble(adv) <= 0) {
                                edtAdvance.setError("Required!");
                                saved = false;
                                return;
                            }
                        }
                        saveNew(amount);
                    } else {
                        Toast.makeText(CartActivity.this, "Select payment mode", Toast.LENGTH_LONG).show();
                        saved = false;
                    }
                }
            });

            btnPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    // Camera and external-storage write must both be granted. Request code 1 keeps
                    // this result apart from the contacts request, which uses 202.
                    if (!hasPermissions(CartActivity.this, PERMISSIONS)) {
                        // Minimize is set false on both paths before a prompt or the photo dialog
                        // can take the screen.
                        Minimize = false;
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSIONS, 1);
                    } else {
                        Minimize = false;
                        photoDialog(CartActivity.this);
                    }
                }
            });

            linearImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (!hasPermissions(CartActivity.this, PERMISSIONS)) {
                        Minimize = false;
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSIONS, 1);
                    } else {
                        Minimize = false;
                        photoDialog(CartActivity.this);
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

            /*Calculator code start*/
            calculator();
            /*Calculator code end*/
            saved = false;
            // A trxCount of -1 marks the transaction count as unavailable.
            try {
                trxCount = MyApplication.DA.getCountOfTransactions();
            } catch (Exception e) {
                trxCount = -1;
            }
            try {
                clientsList = MyApplication.DA.getAllPartiesBill(CartActivity.this, MyApplication.business_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Network lookups run only when online. Server time is fetched every time,
                // location only while either coordinate is exactly 0.0, and the public IP only
                // when none is cached.
                if (isOnline()) {
                    new GetServerTime().execute();

                    if (MyApplication.latitude == 0.0 || MyApplication.longitude == 0.0) {
                        getCurrentLatLng();
                    }
                    if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()) {
                        new GetPublicIP().execute();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            btnPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Paid is a toggle. Selecting it always clears unpaid and any chosen party,
                    // including partyFbId, and shows the customer row instead.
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
                    // As with the clear button, only a record that began with a party is flagged
                    // as having lost it.
                    if (prePartyId != null && !prePartyId.isEmpty()) {
                        partyRemoved = true;
                    }

                    rlClient.setVisibility(View.GONE);
                    rlCustomer.setVisibility(View.VISIBLE);
                }
            });

            // Unpaid needs a party, so this opens the party picker after the contacts permission
            // rather than setting unPaid directly.
            btnUnPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (ContextCompat.checkSelfPermission(CartActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CartActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                    } else {
                        partyDialog();
                    }
                }
            });

            // The advance and tax row is shown only when the "isMigrated" preference is true.
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                linearAdvTax.setVisibility(View.VISIBLE);
            } else {
                linearAdvTax.setVisibility(View.GONE);
            }

            // The picker returns at most three items, one per image slot, rl1 to rl3.
            pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3), new CartResultCallback(this, 0));

            // Both launchers are registered in onCreate because registerForActivityResult must be
            // called before the activity is started.
            pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CartResultCallback(this, 1));

            // Tapping anywhere on the row flips the checkbox.
            linearCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkbox.isChecked()) {
                        checkbox.setChecked(false);
                    } else {
                        checkbox.setChecked(true);
                    }
                }
            });

            edAmount.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Any edit to the amount invalidates the payment section. The advance is cleared,
                // due is reset to the currency symbol and " 0", all modes are unchecked and Save
                // is disabled, so a mode must be picked again for the new amount.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the advance here fires the advance watcher too, so
                    // calculateDueBalance runs on an empty advance.
                    edtAdvance.setText("");
                    ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, " 0", tvDue);
                    rbUnpaid.setChecked(false);
                    rbCash.setChecked(false);
                    rbOnline.setChecked(false);
                    btnSave.setEnabled(false);
                    btnSave.getBackground().setAlpha(50);
                    linearAdvance.setVisibility(View.GONE);
                    // The payment section is shown only while the amount field holds text.
                    if (s.length() > 0) {
                        linearBottom.setVisibility(View.VISIBLE);
                    } else {
                        linearBottom.setVisibility(View.GONE);
                    }
                }
            });

            edtAdvance.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The due balance is recomputed on every keystroke in the advance field.
                    calculateDueBalance();
                }
            });

            linearUnpaid.setOnClickListener(new CartClickListener(this, 2));

            linearCash.setOnClickListener(new CartClickListener(this, 3));

            linearOnline.setOnClickListener(new CartClickListener(this, 4));

            // The bill field is prefilled with the next bill number. If the lookup throws, the
            // field keeps its previous text.
            try {
                billNo = MyApplication.DA.getBillNumber(MyApplication.business_id);
                edtBill.setText(String.valueOf(billNo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
