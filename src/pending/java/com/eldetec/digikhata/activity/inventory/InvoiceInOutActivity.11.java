package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.InputFilter;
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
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

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen for making or editing a bill. Its theme follows the "color" extra and its mode the "type"
 * extra, and it can be prefilled from a scanned invoice or a voice note.
 */
public class InvoiceInOutActivity extends  ParentClass {

    /**
     * Static, so one bitmap is shared by every instance of this screen. Leaving a new bill
     * recycles it.
     */
    private static Bitmap bitmap;
     RecyclerView recyclerViewUnMatched;
    LinearLayout linearUnmatchedItemsDetails;
    private String date_time = "", date = "", time = "", seconds = "";
    private LinearLayout body;
    private ImageView btnDate, btnTime, ivC;
    LinearLayout lrMissing;
    private Handler progressHandler, timerHandler;
    private EditText edAmount;
    private TextView txtDate, txtTime;
    private String lan = "";
    double sum = 0.0;
     double sub = 0.0;
    int i;
    private ImageButton btnPicture;
    private LinearLayout linear_calculator;
    private RecyclerView recyclerView;
    private RelativeLayout rl_amount, rl_history;
    RelativeLayout rl_memory;
    private TextView tv_history, tv_result, tvInvalid, tv_rs;
    TextView array;
    private TextView attachbills;
    private ImageButton btnBack;
    private EditText etNote;
    private Button btnSave, btnPaid, btnUnPaid;
    Button btn_Reminder;
    Button btn_AllClear;
    Button buttql;
    Button Bminus;
    Button BRemain;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    ArrayList<Double> AllDatalist;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private ProgressBar audioProgressBar, pbAudio;
    private TextView txtView;
    private RelativeLayout rvTop;
    private RelativeLayout FullImage , rlAudio;
    private RelativeLayout playerLayout;
    private PhotoView FullImageView;
    private ImageButton btClear;
    private RelativeLayout rvDone;
    private RelativeLayout linearDate, linearTime, rlTops , rlNotes;
    private LinearLayout linearImages;
    private ImageView playPauseButton , ivDelete,ivAudioDownload ;
    private ImageView btnAudio;
    /**
     * Static, so these snapshots survive this activity being recreated while the process lives.
     */
    private static String selected_date = "", formatted_date = "", history_string = "";
    private ImageView ivDate , micButton;
    private TextView tvAddBill , tvAddDetails;
    private EditText edtBill;
    private LinearLayout linearItemsDetails;
    private RelativeLayout rlItems ;
    private RelativeLayout rlClient , rlAudiDownload, rlParty;
    private RelativeLayout linearPaid;
    private ImageView ivClear;
    private EditText edtDisc, edtTax, edtAdvance;
    private LinearLayout linearAdvTax, linearCheck, linearUnpaid, linearCash, linearOnline, linearAdvance;
    private CheckBox checkbox;
    private ArrayList<CurrencyModel> listt;
    ArrayList<ItemModel> itemsList;
    private ArrayList<CommonModel> recyclerList;
    private TextView tvPaid, tvUnpaid, tvCash, tvOnline, tvDue;
    private RecyclerView attachmentRecycler;
    private ImageView imageView1, imageView2, imageView3;
    private LinearLayout linearBottom, linearItems;
    private TextView tvParty, tvAddItems, tvItemsName ,textVoice;
    private RelativeLayout rl1, rl2, rl3;
    private RelativeLayout rlProgress1, rlProgress2, rlProgress3, rlCustomer;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private String cDate;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<ContactsModel> phoneList;
    private RadioButton rbUnpaid, rbCash, rbOnline;
    private String tType = "" ;
    private String tColor = "";
    private String tId;
    /**
     * Guards against saving the same bill twice.
     */
    private boolean saved = false;
    private boolean Minimize = true;
    String invId = "";
    private String partyId, partyFbId, prePartyId;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;

     LottieAnimationView lottieAnimationView;
    Dialog partyDialog;
    private boolean paid, unPaid, partyRemoved;
    /**
     * -1 until the transaction count has been read, and again when reading it fails.
     */
    private static int trxCount = -1;
    private SpeechRecognizer speechRecognizer;
    /**
     * -1 until the client count has been read, and it stays -1 when the read fails.
     */
    private int clientCount = -1;


    /**
     * Reads the color, iId and type extras, wires up every view and listener, loads counts and
     * parties from the database and, when fromAi is "true", fills the bill from the passed values.
     */
    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before setContentView for it to take effect. A missing colour
        // extra throws here and is caught, and the activity is closed by the check below.
        super.onCreate(savedInstanceState);
        android.content.Intent intent = getIntent();
        tColor = intent.getStringExtra("color");
        try {
            if (tColor.equals("green"))
                setTheme(R.style.TransThemeGreen);
            else
                setTheme(R.style.TransThemeRed);
        } catch (Exception e) {
            e.printStackTrace();
        }

         lan = loadLanguage();
        setContentView(R.layout.activity_make_bill);

        MyApplication.DA = DatabaseAssist.getInstance(this);
        list = new ArrayList<>();
        tId = intent.getStringExtra("iId");
        tType = intent.getStringExtra("type");
        attachbills=findViewById(R.id.txtphotos);


         lottieAnimationView=findViewById(R.id.lottieAnimationView);
         linearUnmatchedItemsDetails = findViewById(R.id.linearUnmatchedItemsDetails);
         linearUnmatchedItemsDetails.setVisibility(View.GONE);
          recyclerViewUnMatched = findViewById(R.id.recyclerViewUnMatched);
        linearUnmatchedItemsDetails = findViewById(R.id.linearUnmatchedItemsDetails);
        recyclerViewUnMatched.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));


        listt = new ArrayList<>();
        try {
            listt = countryCodeList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both extras are required. Without either of them the screen closes, even though the
        // layout and lists above are already set up.
        if (tType==null || tType.isEmpty()) {
            finish();
            return;
        }
        if (tColor==null || tColor.isEmpty()) {
            finish();
            return;
        }

        SharedPreferenceClass.getInstance(getApplicationContext());
        String phone = SharedPreferenceClass.getValue("phone", "");
        // Only the first character is dropped, so this relies on the plus sign leading the stored
        // number.
        MyApplication.phone_without_plus = phone.contains("+") ? phone.substring(1) : phone;
        date_time = current_date_time();
        Date now = new Date();
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
        // Seconds are kept on their own because the time picker only supplies hours and minutes.
        // They are reused when the user picks a new time.
        seconds = new SimpleDateFormat("ss", Locale.US).format(now);

        body = findViewById(R.id.linearBody);
        btnDate = findViewById(R.id.btnDate);
        btnTime = findViewById(R.id.btnTime);
        ivC = findViewById(R.id.ivC);
        lrMissing = findViewById(R.id.lrMissing);
        txtDate = findViewById(R.id.txtdate);
        txtTime = findViewById(R.id.txtTime);
        micButton = findViewById(R.id.button);
        edAmount = findViewById(R.id.edtAmount);
        btnPicture = findViewById(R.id.picture);
        linear_calculator = findViewById(R.id.linear_calculator);
        rl_amount = findViewById(R.id.rl_amount);
        rl_history = findViewById(R.id.rl_history);
        tv_history = findViewById(R.id.tv_history);
        tv_result = findViewById(R.id.tv_result);
        tvInvalid = findViewById(R.id.tvInvalid);
        tv_rs = findViewById(R.id.tv_rs);
        btnBack = findViewById(R.id.back);
        etNote = findViewById(R.id.edtDetail);
        btnSave = findViewById(R.id.btnsave);
        btnPaid = findViewById(R.id.btnPaid);
        btnUnPaid = findViewById(R.id.btnUnPaid);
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

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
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

        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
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
        tvCash = findViewById(R.id.tvCash);
        tvOnline = findViewById(R.id.tvOnline);
        linearAdvance = findViewById(R.id.linearAdvance);
        tvDue = findViewById(R.id.tvDue);
        linearBottom = findViewById(R.id.linearBottom);
        linearItems = findViewById(R.id.linearItems);

        // Save starts disabled and dimmed. Editing the amount disables it again, and clearing the
        // calculator enables it.
        btnSave.setEnabled(false);
        btnSave.getBackground().setAlpha(50);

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
        rlAudio.setOnClickListener(new InvoiceInOutClickListener(this ,3));
        ivDelete.setOnClickListener(new InvoiceInOutClickListener(this ,7));
        playPauseButton.setOnClickListener(new InvoiceInOutClickListener(this ,8));
        ivAudioDownload.setOnClickListener(new InvoiceInOutClickListener(this ,9));
        array.setMovementMethod(new ScrollingMovementMethod());
         speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        android.content.Intent speechRecognizerIntent = new android.content.Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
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
                micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Only the top recognition result is appended. The trailing space keeps
                // consecutive dictations from running together.
                etNote.append(data.get(0) + " ");
                speechRecognizer.stopListening();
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

                // The date and calculator history are copied into static fields before a
                // permission prompt or dialog takes over. Static fields outlive this activity
                // instance within the process.
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (ContextCompat.checkSelfPermission(InvoiceInOutActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    checkPermission();
                } else {
                    // micOff is true while not listening, so each tap switches between starting
                    // and stopping recognition.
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

        // selectedItems is process-wide, so it is emptied here to keep items from an earlier bill
        // out of this one.
        if (MyApplication.selectedItems != null)
            MyApplication.selectedItems.clear();
        else
            MyApplication.selectedItems = new ArrayList<>();
        itemsList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
         BRemain.setOnClickListener(new InvoiceInOutClickListener(this ,10));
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
            public void onClick(View v) {
                // Clearing the calculator resets the running sum, the difference and all three
                // lists, hides the history and memory rows and re-enables save.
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


        try {
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The missing-service case throws a NullPointerException, which is caught so setup
            // continues.
            Objects.requireNonNull(imm).hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
        } catch (NullPointerException ne) {
            ne.getMessage();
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
            public void onClick(View view) {
                android.content.Intent intent = new android.content.Intent(InvoiceInOutActivity.this, SelectItemsActivity.class);

                // A red bill is treated as stock going out and a green one as stock coming in.
                if (tColor.equals("red"))
                    intent.putExtra("tType", "out");
                else
                    intent.putExtra("tType", "in");

                intent.putExtra("tMode", tType);
                startActivity(intent);
            }
        });

        tvAddDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAddDetails.setVisibility(View.GONE);
                rlNotes.setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is forced open so the newly shown note field can be typed into
                    // at once.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    etNote.requestFocus();
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }

            }
        });
        edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This runs on both gaining and losing focus, unlike the note and bill fields,
                // which hide the calculator only on gaining focus.
                linear_calculator.setVisibility(View.GONE);
            }
        });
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
        // Discount input is capped at 5 characters and tax input at 8, on top of each field's
        // MultiInputFilter.
        MultiInputFilter filter = new MultiInputFilter(0);
        edtDisc.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(5)});
        MultiInputFilter filter2 = new MultiInputFilter(1);
        edtTax.setFilters(new InputFilter[]{filter2, new InputFilter.LengthFilter(8)});

        edtDisc.setOnFocusChangeListener(new InvoiceInOutFocusListener(this ,0));
        edtTax.setOnFocusChangeListener(new InvoiceInOutFocusListener(this ,1));
        edtAdvance.setOnFocusChangeListener(new InvoiceInOutFocusListener(this ,2));


        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvParty.setHint(R.string.selectParty);
                tvParty.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                // partyRemoved is set only when the bill already had a party. This keeps removing
                // an existing party distinct from never having chosen one.
                partyId = null;
                if (prePartyId != null) {
                    if (!prePartyId.isEmpty())
                        partyRemoved = true;
                }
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
            public void onClick(View view) {
                chooseDate();
            }
        });

        rlParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (ContextCompat.checkSelfPermission(InvoiceInOutActivity.this,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                    partyDialog();
                else
                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
            }
        });


        linearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If cDate is null, empty or not in "yyyy-MM-dd HH:mm:ss" form, the picker opens
                // at the current time.
                Calendar mcurrentTime = Calendar.getInstance();
                if (cDate != null) {
                    if (!cDate.isEmpty()) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(cDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null)
                            mcurrentTime.setTime(date);
                    }
                }

                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(InvoiceInOutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        String finalHour, finalMin;
                        // Hours and minutes are zero-padded to two digits, so 9 and 5 give
                        // "09:05", which is then followed by ":" and the saved seconds.
                        if (hour < 10)
                            finalHour = "0" + hour;
                        else
                            finalHour = String.valueOf(hour);
                        if (minute < 10)
                            finalMin = "0" + minute;
                        else
                            finalMin = String.valueOf(minute);

                        time = finalHour + ":" + finalMin + ":" + seconds;
                        // The local Date declared inside the if block above is out of scope here,
                        // so date is the yyyy-MM-dd field. cDate becomes "yyyy-MM-dd HH:mm:ss"
                        // with the seconds taken when the screen opened.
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
            public void onClick(View view) {
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (ContextCompat.checkSelfPermission(InvoiceInOutActivity.this,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                } else
                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // An existing bill asks before leaving. A new bill recycles the shared static
                // bitmap and forgets the camera photo path before closing.
                if (tType.equals("edit"))
                    exitDialog();
                else {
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

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The saved flag stops a double tap from saving twice. Every rejected path below
                // sets it back to false so the user can correct the input and retry.
                if (!saved) {
                    saved = true;
                    // Everything except digits and dots is stripped before parsing, so "Rs
                    // 1,250.50" becomes "1250.50".
                    String amount = edAmount.getText().toString().trim().replaceAll("[^0-9.]", "");
                    if (!amount.isEmpty()) {
                        if (Double.parseDouble(amount) > 0) {
                            // Exactly one payment mode must be chosen. Cash and online also need a
                            // positive advance amount, while unpaid saves with the amount alone.
                            if (rbUnpaid.isChecked() || rbCash.isChecked() || rbOnline.isChecked()) {
                                if (rbCash.isChecked() || rbOnline.isChecked()) {
                                    String adv_amount = edtAdvance.getText().toString().trim().replaceAll("[^0-9.]", "");
                                    if (adv_amount.isEmpty()) {
                                        edtAdvance.setError("Required!");
                                         saved = false;
                                    } else {
                                        if (Double.parseDouble(adv_amount) > 0) {
                                            saveNew(amount);
                                        } else {
                                            edtAdvance.setError("Required!");
                                              saved = false;
                                        }
                                    }
                                } else {
                                    saveNew(amount);
                                }
                            } else {
                                Toast.makeText(InvoiceInOutActivity.this, "Select payment mode", Toast.LENGTH_LONG).show();
                                  saved = false;
                            }
                        } else {
                            Toast.makeText(InvoiceInOutActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                            saved = false;
                        }
                    } else {
                        Toast.makeText(InvoiceInOutActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                    }
                }
            }
        });


        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                // Both branches clear Minimize before the permission prompt or the photo dialog
                // appears.
                if (!ParentClass.hasPermissions(InvoiceInOutActivity.this, PERMISSIONS)) {
                    Minimize = false;

                    // Request code 1 identifies the photo permission request in the permission
                    // result.
                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;

                    photoDialog(InvoiceInOutActivity.this);
                }
            }
        });
        linearImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (!ParentClass.hasPermissions(InvoiceInOutActivity.this, PERMISSIONS)) {
                    Minimize = false;

                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(InvoiceInOutActivity.this);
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



        // saved is reset after setup so the first tap on save is always processed.
        saved = false;

        // trxCount stays -1 when the count cannot be read, so -1 means unknown.
        try {
            trxCount = MyApplication.DA.getCountOfTransactions();
        } catch (Exception e) {
            trxCount = -1;
        }

        try {
            clientsList = MyApplication.DA.getAllPartiesBill(InvoiceInOutActivity.this, MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Network lookups run only when online. Location is fetched only while either coordinate
        // is still zero, and the public IP only while it is unset.
        try {
            if (isOnline()) {
                new GetServerTime().execute();
                if (MyApplication.latitude == 0 || MyApplication.longitude == 0)
                    getCurrentLatLng();
                if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty())
                    new GetPublicIP().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        btnPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping paid toggles it and always drops unpaid and any chosen party. Unlike the
                // clear icon, this also clears partyFbId.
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
                if (prePartyId != null) {
                    if (!prePartyId.isEmpty())
                        partyRemoved = true;
                }
                rlClient.setVisibility(View.GONE);
                rlCustomer.setVisibility(View.VISIBLE);
            }
        });


        btnUnPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();
                history_string = tv_history.getText().toString().trim();

                if (ContextCompat.checkSelfPermission(InvoiceInOutActivity.this,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    // Marking a bill unpaid goes through party selection, which needs contacts
                    // permission. Request code 202 identifies this request in the permission
                    // result.
                    partyDialog();
                } else
                    ActivityCompat.requestPermissions(InvoiceInOutActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
            }
        });

        // The advance and tax row is shown only once the isMigrated preference is true.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
            linearAdvTax.setVisibility(View.VISIBLE);
        else
            linearAdvTax.setVisibility(View.GONE);

        // The picker allows at most 3 images, matching the three image slots on the screen.
        pickMultipleMedia =
                registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3), new InvoiceInOutResultListener(this ,0));
        pdfPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),new InvoiceInOutResultListener(this ,1)
        );
        // Tapping anywhere in the row flips the checkbox.
        linearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox.isChecked())
                    checkbox.setChecked(false);
                else
                    checkbox.setChecked(true);
            }
        });

        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the amount throws away the advance and the chosen payment mode and
                // disables save. The user must pick a payment mode again after changing the total.
                edtAdvance.setText("");
                ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, " 0", tvDue);
                rbUnpaid.setChecked(false);
                rbCash.setChecked(false);
                rbOnline.setChecked(false);
                btnSave.setEnabled(false);
                btnSave.getBackground().setAlpha(50);
                linearAdvance.setVisibility(View.GONE);
                // The bottom section is shown only while the amount field has text.
                if (charSequence.length() > 0)
                    linearBottom.setVisibility(View.VISIBLE);
                else
                    linearBottom.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        edtAdvance.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The due balance is recalculated on every keystroke in the advance field.
                calculateDueBalance();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        linearUnpaid.setOnClickListener(new InvoiceInOutClickListener(this ,4));
        linearCash.setOnClickListener(new InvoiceInOutClickListener(this ,5));
        linearOnline.setOnClickListener(new InvoiceInOutClickListener(this ,6));


        // Prefill the bill from a scanned invoice or a voice note
        if (intent.hasExtra("fromAi") ) {

         // fromAi is compared as the string "true", not read as a boolean extra.
         String fromAi =   intent.getStringExtra("fromAi");
            if (fromAi != null && fromAi.equals("true")) {
                String totalAmount = intent.getStringExtra("TotalPrice");
                String invoiceDate = intent.getStringExtra("InvoiceDate");
                           try {
                               invId = intent.getStringExtra("invId");
                           }catch (Exception e ){e.printStackTrace();}
                String customerName = "";
                try {
                    customerName = intent.getStringExtra("customerName");
                    intent.getStringExtra("merchantName");
                }catch (Exception e ){e.printStackTrace();}
                // The caller must pass itemsList whenever fromAi is "true", because its size is
                // read below without a null check.
                itemsListReceived = intent.getParcelableArrayListExtra("itemsList");
                String recNotes = "*Bill Made From Invoice*\n";

                // "none", in any case, marks a value the source could not supply, so such fields
                // are left untouched.
                if (totalAmount != null) {
                    if (!totalAmount.toLowerCase().equals("none")) {
                        // Appending to edAmount fires its TextWatcher, so the payment mode is
                        // cleared and the bottom section becomes visible.
                        edAmount.append(totalAmount);
                        tv_history.append(totalAmount);
                        tv_result.append(totalAmount);
                        double top;

                        // A total that is not a number still fills the text fields but shows 0 in
                        // the header.
                        try {
                            top = Double.parseDouble(totalAmount);
                            topText(top);

                        } catch (NumberFormatException e) {
                            top = 0;
                            topText(top);
                            e.printStackTrace();
                        }

                    }
                }

                if (intent.hasExtra("billNo") ){
                    String billNo=intent.getStringExtra("billNo");
                    if (billNo !=null){
                        if (!billNo.equalsIgnoreCase("none")) {
                            edtBill.setText(billNo);
                        }
                    }
                }
                if (intent.hasExtra("tax")){
                    String tax=intent.getStringExtra("tax");
                    if (tax !=null){
                        if (!tax.equalsIgnoreCase("none")) {
                            edtTax.setText(tax);

                        }
                    }
                }
                if (intent.hasExtra("discount") ){
                    String discount=intent.getStringExtra("discount");
                    if (discount !=null){
                        if (!discount.equalsIgnoreCase("none")) {
                            edtDisc.setText(discount);

                        }
                    }
                }


                if (invoiceDate != null) {
                    if (!invoiceDate.toLowerCase().equals("none")) {
                        try {
                            // All spaces are removed so that "dd - MM - yyyy" becomes "dd-MM-yyyy"
                            // before it is reformatted.
                            if (invoiceDate.contains(" "))
                                invoiceDate = invoiceDate.replace(" ", "");
                            // Here cDate holds the dd-MM-yyyy invoice date, not the "yyyy-MM-dd
                            // HH:mm:ss" form built by the time picker. The time picker then cannot
                            // parse it and opens at the current time.
                            cDate = invoiceDate;
                            txtDate.setText(dateFormat_month_eng("dd-MM-yyyy", "dd MMM, yyyy", invoiceDate));
                            formatted_date = txtDate.getText().toString().trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A voice-note origin replaces the invoice header of the notes.
                if (intent.hasExtra("fromAudio") && intent.getStringExtra("fromAudio").equalsIgnoreCase("true")){
                    recNotes="*Bill Made From Voice Note*\n";
                }
                // Item lines are added only when at least one item was received.
                if (itemsListReceived.size() > 0) {
                    recNotes += "Items:";
                    if (itemsListReceived.size() > 0) {

                    for (int i=0; i<itemsListReceived.size(); i++) {
                       String temp;
                       temp=itemsListReceived.get(i).item_name;
                       String price= String.valueOf(itemsListReceived.get(i).item_price);
                       String qty= String.valueOf(itemsListReceived.get(i).item_quantity);
                       String totalPrice= String.valueOf(itemsListReceived.get(i).total_item_price);
                       // Each item becomes a note line of the form "name price *qty =total".
                       recNotes += "\n"+ViewUtils.concatStrings(temp," ",price," *",qty)+" =" + totalPrice;
                    }

                }
                }
                // The total line is added only when a total other than "none" was given.
                if (totalAmount != null) {
                    if (!totalAmount.equalsIgnoreCase("none")) {
                        recNotes += ("\nTotal Amount ") + totalAmount;
                        }
                }


                etNote.setText(recNotes);

                // attachmentDoc is a file path that is turned into a file Uri and loaded as the
                // bill image. saved is reset so that loading it does not block saving.
                if (intent.hasExtra("attachmentDoc")){

                    String filePath= getIntent().getStringExtra("attachmentDoc");
                    Uri newUri = Uri.fromFile(new File(filePath));

                    getBitmapFromUri(newUri);
                    saved =false;
                      showSavedImages();
                }
                // Inventory is matched only when items were received, and a customer is looked up
                // only when a name other than "none" was given.
                if(itemsListReceived.size()>0)
                {
                    fetchInventoryInfo();
                }  if(customerName != null &&!customerName.equalsIgnoreCase("none"))
                {
                    findCustomer(customerName);
                }


            }
        }

    }

}
