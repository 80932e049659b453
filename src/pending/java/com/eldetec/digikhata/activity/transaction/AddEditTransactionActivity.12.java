package com.eldetec.digikhata.activity.transaction;
import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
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
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.bottomsheets.CorrectCustomerBottomSheet;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class AddEditTransactionActivity extends ParentClass {

    /**
     * These statics outlive the activity instance. Before leaving for a dialog, a permission
     * prompt or a picker, the handlers store the chosen date, the shown date text and the
     * calculator history here.
     */
    private static Bitmap bitmap;
    private static String formatted_date = "";
    private static String selected_date = "";
    private static String history_string = "";
    /**
     * Stays at -1 when the transaction count could not be read.
     */
    private static int trxCount = -1;

    ArrayList<Double> AllDatalist;
    Button BRemain;
    Button Bminus;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    LottieAnimationView animationView;
    TextView array;
    RelativeLayout attachbills;
    private RecyclerView attachmentRecycler;
    private String audioFilePath;
    private ProgressBar audioProgressBar;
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
    private ImageView btntime;
    Button buttql;
    private String cDate;
    private String cId;
    CheckBox checkbox;
    private ArrayList<ContactsModel> clientsList;
    CorrectCustomerBottomSheet correctCustomerBottomSheet;
    private EditText edAmount;
    private EditText edtBill;
    private EditText etNote;
    int i;
    private ImageButton ibDownload1;
    private ImageButton ibDownload2;
    private ImageButton ibDownload3;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private boolean isNewAudio;
    private ImageView ivArro;
    private ImageView ivArrow;
    private ImageView ivAudioDownload;
    private ImageView ivC;
    private ImageView ivClear;
    private ImageView ivDate;
    private ImageView ivDelete;
    private ImageView ivTime;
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
    private ImageView micButton;
    ArrayList<String> minuslist;
    private String name;
    private boolean paid;
    private Dialog partyDialog;
    private String partyFbId;
    private String partyId;
    private boolean partyRemoved;
    private ProgressBar pbAudio;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private String phone;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ImageView playPauseButton;
    private RelativeLayout playerLayout;
    private String prePartyId;
    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private Handler progressHandler;
    private RecyclerView recyclerView;
    RecyclerView recyclerViewUnMatched;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    RelativeLayout rlAddItem;
    private RelativeLayout rlAudiDownload;
    private RelativeLayout rlAudio;
    private RelativeLayout rlClient;
    private RelativeLayout rlDetails;
    private RelativeLayout rlProgress1;
    private RelativeLayout rlProgress2;
    private RelativeLayout rlProgress3;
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
    private boolean unPaid;
    private String from = "";
    private String tType = "";
    private String tColor = "";
    private String date = "";
    private String time = "";
    private String seconds = "";
    private boolean Minimize = true;
    String invId = "";
    private boolean saved = false;
    private int entryCount = 0;

    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private String lan = "";
    double sum = 0, sub = 0;
    double credit_limit = 0, current_balance = 0;
    boolean micOff = true;
    private boolean DoNotShowSMS = true;
    String customerName = "";
    boolean isFromVoiceNote = false;
    ArrayList<InvoiceItem> itemsList = null;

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
                        new AddEditTransactionResultCallback(this, 0));
        pdfPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new AddEditTransactionResultCallback(this, 1)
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

                            // Spaces are removed and the day-first string is stored in cDate as
                            // is, with no time part. That text does not match the "yyyy-MM-dd
                            // HH:mm:ss" parse used by the time picker, so the picker then falls
                            // back to the current time.
                            cDate = inDate;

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

}
