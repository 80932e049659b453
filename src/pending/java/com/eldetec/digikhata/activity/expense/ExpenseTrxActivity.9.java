package com.eldetec.digikhata.activity.expense;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.bottomSheets.AddCashCatBottomSheet;
import com.eldetec.digikhata.bottomSheets.CashCatBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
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
 * Screen for entering or editing a cash transaction. The "color" extra picks the theme and the
 * item direction, and "type" equal to "edit" changes how back is handled. Most per-entry state
 * lives in static fields, so it outlives a single instance of this screen.
 */
public class ExpenseTrxActivity extends ParentClass {
    public ArrayList<CommonModel> clientArrayList;
    TextView array;
    Button Bminus;
    TextView UserNameTv;
    LottieAnimationView lottieAnimationView, animationView;
    String coustmerID;
    ImageView ivArrow;
    int i;
    ArrayList<Double> list, AllDatalist;
    ArrayList<String> minuslist;
    PhotoView FullImageView;
    ImageView ivArro;
    RelativeLayout linearUsers, done, body, rlIbans, rldate, rltime, linearDate, linearTime, rlItems, rlTops, rl_memory;
    RelativeLayout fullRv, doneWithButton, attachbills, rlCat;
    LinearLayout top;
    Button buttql, BRemain, btn_Reminder, btn_AllClear;
    ImageView btnTime, ivTime, ivClear, ivC, ivCat;
    TextView txtTime;
    private Button back, btnSave;
    private ImageButton btnPicture, cancle;
    private ImageView ivAudioDownload, ivDelete, btnAudio;
    private TextView tvCat, tvChooseCat, tvAddBill, tvAddItems, tvRs, tvItemsName, tvResult, tvHistory;
    private RelativeLayout rlAudiDownload, playerLayout;
    private TextView tvInvalid;
    private EditText edtBill;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ArrayList<CommonModel> suppliersList, customersList, recyclerList;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private Button gotledger;
    private ImageView playPauseButton;
    private ArrayList<CurrencyModel> listt;
    private ProgressBar audioProgressBar, pbAudio;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private ImageButton ibBack, ibDownload1, ibDownload2, ibDownload3, ibClear;
    private ImageView imageView1, imageView2, imageView3;
    private RelativeLayout rl1, rl2, rl3;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3;
    private CheckBox rbCash;
    private ArrayList<ContactsModel> clientsList, phoneList;
    private TextView tvTitle;
    private boolean Minimize = true;
    private SpeechRecognizer speechRecognizer;
    private ImageView micButton;
    private Handler progressHandler, timerHandler;
    private LinearLayout linearCat;
    private ImageView ivClearCat;
    private LinearLayout linearCash;
    private LinearLayout linearImages, linearItems, linear_calculator;
    private Dialog partyDialog;
    private EditText etAmount, etDetails;
    private RecyclerView recyclerView, attachmentRecycler;
    private ArrayList<CurrencyModel> lists;
    private TextView txtAddItems;
    private RelativeLayout rlBillText;
    private RelativeLayout rlHistory;

    /**
     * Static, so the value from the last opened screen stays until onCreate overwrites it. The
     * date is always rewritten with today's date in "yyyy-MM-dd".
     */
    private static String date = "", from = "";

    /**
     * Both are requested together, and the photo dialog opens only when every entry here is
     * granted.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Stays -1 if the count query throws, so -1 means the count is unknown.
     */
    private int clientCount = -1;

    private boolean saved = false;
    /**
     * These statics are shared by every instance. onCreate reassigns the intent-backed ones, but
     * the others keep the values of an earlier entry until they are set again.
     */
    private static String tColor = "", tType = "", previousCID = "", eId = "", history_string = "";
    /**
     * -1 means the transaction count could not be read.
     */
    private static int trxCount = -1;
    /**
     * entryDate is always built as date + " " + time, so the time picker can parse it back with
     * "yyyy-MM-dd HH:mm:ss".
     */
    private static String entryDate = "", client_id = "", bId = "", time = "", seconds = "", name = "", exId = "";
    private RelativeLayout rlName;
    private boolean partyRemoved;
    boolean micOff = true;
    private TextView textVoice;
    private TextView txtphotos;
    private RelativeLayout rlAudio;
    private TextView txtdate;
    private RelativeLayout rl_amount;

    String selected = "", catId = "";
    String catOfflineId = "", catServerId = "";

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
}
