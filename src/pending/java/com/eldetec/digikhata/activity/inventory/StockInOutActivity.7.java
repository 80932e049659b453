package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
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
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class StockInOutActivity extends ParentClass {

    private EditText edAmount, etNote, edtBill, edtQty, etTotal;
    private ImageButton btnPicture, btnBack, btClear, ibDownload1, ibDownload2, ibDownload3;
    private RecyclerView attachmentRecycler;
    private ImageView btnDate, btnTime, imageView1, imageView2, imageView3, ivDate, ivTime;
    private ImageView ivC, ivClear;
    private Button btnSave;
    private LinearLayout body;
    RelativeLayout linearTime;
    TextView txtTime, tvTitleBulk, attachbills;
    private TextView txtDate, txtphotos, tv_unit, txtView, tvAddBill, tvParty;
    private TextView txtQty, txtRate, txtAmount;
    private RelativeLayout FullImage, rvDone, rvTop, linearDate, rlTops, rl1, rl2, rl3, rlDetails, rlQty, rlRate, rlAmount;
    RelativeLayout rlBillText, rlCat;
    private LinearLayout linearImages;
    private ImageView micButton;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private RelativeLayout rl_amount, rlProgress1, rlProgress2, rlProgress3, rlName;
    private PhotoView FullImageView;
    private TextView tv_rs, tvCat, tvChooseCat;
    ImageView imvInvoice;
    LottieAnimationView lottieAnimationView;
    Dialog partyDialog;
    /**
     * This is static, so it is shared by every instance of this screen. The back button recycles
     * it.
     */
    private static Bitmap bitmap;
    private static String formatted_date = "";
    private static String selected_date = "";
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private String name, cDate, rate, d1;
    private String tType = "", tColor = "";
    private String date = "", time = "";
    private String seconds = "";
    private boolean Minimize = true;
    private ImageView ivClearCat;
    private boolean saved = false;
    /**
     * These permissions are needed before the photo dialog opens, from both the picture button and
     * "attach bills".
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private ArrayList<CommonModel> recyclerList;
    private ArrayList<ContactsModel> clientsList, phoneList;
    private ArrayList<CurrencyModel> listt;
    private String itemId, tId;
    private String partyId;
    private String prePartyId;
    private boolean partyRemoved;
    private LinearLayout rlParty, linearCat;
    private String lan = "";
    /**
     * -1 until the client count is read in onCreate.
     */
    private int clientCount = -1;
    private SpeechRecognizer speechRecognizer;
    // Which of qty / rate / total the user is editing decides which other field gets recalculated
    private boolean qtyIsFocused, rateIsFocused, amountIsFocused;
    private static int trxCount = -1;

    private RelativeLayout rlAudio, rlAudiDownload, playerLayout;
    private ImageView playPauseButton, ivAudioDownload;
    private ImageView ivDelete, btnAudio;
    private Handler progressHandler;
    private ProgressBar audioProgressBar, pbAudio;
    private Handler timerHandler;
    private TextView textVoice;
    double remainingQty = 0;
    /**
     * true while the speech recognizer is not listening.
     */
    boolean micOff = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be chosen before setContentView to take effect. Any value other than
        // "green" gets the red theme.
        Intent extras = getIntent();
        tColor = extras.getStringExtra("color");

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
        setContentView(R.layout.activity_stock_in_out);

        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // The client count and the currency list are loaded before the extras check, so they run
        // even when the screen then finishes.
        clientCount = MyApplication.DA.getCountOfClients();
        name = extras.getStringExtra("name");
        tId = extras.getStringExtra("tId");
        itemId = extras.getStringExtra("itemId");
        tType = extras.getStringExtra("type");

        rate = extras.getStringExtra("rate");

        attachbills = findViewById(R.id.attachbills);
        tvTitleBulk = findViewById(R.id.tvTitleBulk);
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        imvInvoice = findViewById(R.id.imvInvoice);

        listt = new ArrayList<>();

        try {
            listt = countryCodeList();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Both the "type" and "color" extras are required. Without them the screen closes before
        // any view is bound, so nothing below runs.
        if (tType == null || tType.isEmpty() || (tColor == null || tColor.isEmpty())) {
            finish();
            return;
        }

        // When the stored phone contains '+', its first character is dropped, e.g. "+15551234"
        // becomes "15551234".
        if (SharedPreferenceClass.getValue("phone", "").contains("+")) {
            MyApplication.phone_without_plus = SharedPreferenceClass.getValue("phone", "").substring(1);
        } else {
            MyApplication.phone_without_plus = SharedPreferenceClass.getValue("phone", "");
        }

        body = findViewById(R.id.linearBody);
        btnDate = findViewById(R.id.btnDate);
        rvTop = findViewById(R.id.title);
        txtDate = findViewById(R.id.txtdate);
        linearCat = findViewById(R.id.linearCat);

        txtphotos = findViewById(R.id.txtphotos);
        edAmount = findViewById(R.id.edtAmount);
        btnPicture = findViewById(R.id.picture);
        rl_amount = findViewById(R.id.rl_amount);
        tv_rs = findViewById(R.id.tv_rs);
        tv_unit = findViewById(R.id.tv_unit);
        btnBack = findViewById(R.id.back);
        etNote = findViewById(R.id.edtDetail);

        btnSave = findViewById(R.id.btnsave);
        txtView = findViewById(R.id.txtHead);
        FullImageView = findViewById(R.id.fullImage);
        btClear = findViewById(R.id.clear);
        FullImage = findViewById(R.id.fullRv);
        ImageButton fullButton = findViewById(R.id.fullButton);
        rvDone = findViewById(R.id.done);
        linearDate = findViewById(R.id.linearDate);
        linearTime = findViewById(R.id.linearTime);
        txtTime = findViewById(R.id.txtTime);
        linearImages = findViewById(R.id.linearImages);
        ivDate = findViewById(R.id.ivDate);
        ivTime = findViewById(R.id.ivTime);
        tvAddBill = findViewById(R.id.tvAddBill);
        edtBill = findViewById(R.id.edtBill);
        rlDetails = findViewById(R.id.rlDetails);
        edtQty = findViewById(R.id.edtQty);
        rlQty = findViewById(R.id.rlQty);
        rlParty = findViewById(R.id.rlParty);
        rlRate = findViewById(R.id.rlRate);
        etTotal = findViewById(R.id.etTotal);
        rlAmount = findViewById(R.id.rlAmount);
        ivClear = findViewById(R.id.ivClear);
        txtQty = findViewById(R.id.txtQty);
        txtRate = findViewById(R.id.txtRate);
        txtAmount = findViewById(R.id.txtAmount);
        btnTime = findViewById(R.id.btnTime);
        ivC = findViewById(R.id.ivC);
        rlTops = findViewById(R.id.rlTops);
        rlBillText = findViewById(R.id.rlBillText);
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

        rlName = findViewById(R.id.rlName);
        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(StockInOutActivity.this, LinearLayoutManager.HORIZONTAL, false));

        tvParty = findViewById(R.id.tvParty);
        micButton = findViewById(R.id.button);
        tvCat = findViewById(R.id.tvCat);
        rlCat = findViewById(R.id.rlCat);
        ivClearCat = findViewById(R.id.ivClearCat);
        tvChooseCat = findViewById(R.id.tvChooseCat);

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recyclerList = new ArrayList<>();
        clientsList = new ArrayList<>();
        phoneList = new ArrayList<>();

        final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Dictation uses the device's default locale in free-form mode.
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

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

        rlAudio.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 1));
        ivDelete.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 2));
        playPauseButton.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 3));
        ivAudioDownload.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 4));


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
            public void onRmsChanged(float rmsdB) {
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

            // The top result is appended with a trailing space so that successive dictations don't
            // run together. Resetting micOff lets the next tap start listening again.
            @Override
            public void onResults(Bundle bundle) {
                micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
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

                // Without RECORD_AUDIO the tap only asks for permission and leaves the mic state
                // unchanged.
                if (ContextCompat.checkSelfPermission(StockInOutActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    checkPermission();
                } else {
                    // micOff true means the recognizer is idle, so a tap starts it. Otherwise the
                    // tap stops it and shows the idle icon.
                    if (micOff) {
                        micOff = false;
                        micButton.setImageResource(R.drawable.ic_baseline_mic);
                        speechRecognizer.startListening(speechRecognizerIntent);
                    } else {
                        micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        speechRecognizer.stopListening();
                        micOff = true;
                    }
                }
            }

        });

        // Keeps the soft keyboard hidden when the screen opens.
        try {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(mgr).hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Date, time and seconds all come from the same Date so they agree. Locale.US keeps the
        // digits ASCII whatever the device language is.
        Date c = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        date = df.format(c);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat time_format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        time = time_format.format(c);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sec = new SimpleDateFormat("ss", Locale.US);
        seconds = sec.format(c);

        // Shows the stored values in display form, e.g. "14:30:05" becomes "02:30 PM".
        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));

        // This flag is set by hand because edtQty's focus listener is attached further down, so
        // this requestFocus does not reach it.
        edtQty.requestFocus();
        qtyIsFocused = true;

        edtQty.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The details section is shown only while a qty has been typed.
                if (charSequence.length() > 0) {
                    rlDetails.setVisibility(View.VISIBLE);
                } else {
                    rlDetails.setVisibility(View.GONE);
                }

                // Qty is the master field. If a rate is present, total = rate * qty; otherwise, if
                // a total is present, rate = total / qty. A qty that is blank, unparsable or <= 0
                // clears the total and leaves the rate alone.
                if (qtyIsFocused) {
                    double masterQTY = 0;
                    try {
                        masterQTY = Double.parseDouble(charSequence.toString());
                    } catch (Exception ignored) {
                    }

                    if (masterQTY > 0) {

                        double rate = 0;
                        try {
                            rate = Double.parseDouble(edAmount.getText().toString().trim());
                        } catch (Exception ignored) {
                        }

                        double total = 0;
                        try {
                            total = Double.parseDouble(etTotal.getText().toString().trim());
                        } catch (Exception ignored) {

                        }

                        if (rate > 0) {
                            double amount_result = rate * masterQTY;

                            if (amount_result > 0) {
                                // "##.##" keeps at most two decimals, no grouping and no trailing
                                // zeros. For example, 3 * 12.5 gives "37.5" and 4 * 10 gives "40".
                                // Locale.US keeps the separator a '.', so Double.parseDouble can
                                // read the value back.
                                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                String amount_txt = df.format(amount_result);
                                etTotal.setText(amount_txt);
                            } else {
                                etTotal.setText("");
                            }
                        } else {
                            if (total > 0) {
                                // Dividing is safe here because masterQTY > 0 was checked above.
                                // For example, total 100 with qty 3 sets the rate to "33.33".
                                double rate_result = total / masterQTY;

                                if (rate_result > 0) {
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String rate_txt = df.format(rate_result);
                                    edAmount.setText(rate_txt);
                                } else {
                                    edAmount.setText("");
                                }


                            }
                        }
                    } else {
                        etTotal.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (rateIsFocused) {
                    double qty = 0;
                    try {
                        qty = Double.parseDouble(edtQty.getText().toString().trim());
                    } catch (Exception ignored) {
                    }

                    double rate = 0;
                    try {
                        rate = Double.parseDouble(charSequence.toString());
                    } catch (Exception ignored) {
                    }

                    // A blank or unparsable qty or rate counts as 0, so the product is 0 and the
                    // total is cleared rather than set to "0".
                    double amount = qty * rate;

                    if (amount > 0) {
                        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String amount_txt = df.format(amount);
                        etTotal.setText(amount_txt);
                    } else {
                        etTotal.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (amountIsFocused) {

                    double qty = 0;
                    try {
                        qty = Double.parseDouble(edtQty.getText().toString().trim());
                    } catch (Exception ignored) {
                    }

                    double total = 0;
                    try {
                        total = Double.parseDouble(charSequence.toString());
                    } catch (Exception ignored) {
                    }

                    // Both values must be > 0. This avoids dividing by a zero qty and clears the
                    // rate when either side is missing.
                    if (qty > 0 && total > 0) {
                        double rate = total / qty;
                        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String rate_txt = df.format(rate);
                        edAmount.setText(rate_txt);
                    } else {
                        edAmount.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvAddBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtBill.requestFocus();
            }
        });

        edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    qtyIsFocused = false;
                    rateIsFocused = true;
                    amountIsFocused = false;
                }
            }
        });

        etNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        edtQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    qtyIsFocused = true;
                    rateIsFocused = false;
                    amountIsFocused = false;
                }
            }
        });

        etTotal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    qtyIsFocused = false;
                    rateIsFocused = false;
                    amountIsFocused = true;
                }
            }
        });

        edtBill.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvParty.setHint(R.string.selectParty);
                tvParty.setText("");
                rlName.setVisibility(View.GONE);
                partyId = null;
                // partyRemoved is set only when the entry already had a party (prePartyId).
                // Clearing a party picked in this session is not recorded as a removal.
                if (prePartyId != null && !prePartyId.isEmpty()) {
                    partyRemoved = true;
                }
            }
        });

        topText(0);

        rlParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(StockInOutActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                } else {
                    // Request code 202 marks this contacts request in the permission result. On
                    // this tap the dialog opens only if permission was already granted.
                    ActivityCompat.requestPermissions(StockInOutActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can be null. requireNonNull then throws, the throw is
                    // caught, and the back action still goes on.
                    Objects.requireNonNull(mgr).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // In edit mode the user is asked before leaving. Otherwise the static bitmap is
                // recycled and the camera path cleared before finishing.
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

        linearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });

        linearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar mcurrentTime = Calendar.getInstance();

                // Opens the picker at the time already stored in cDate when it parses, otherwise
                // at the current time.
                if (cDate != null && !cDate.isEmpty()) {

                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                    Date date = null;
                    try {
                        date = dateFormat.parse(cDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date != null) {
                        mcurrentTime.setTime(date);
                    }
                }

                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(StockInOutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String sH;
                        // Zero-pad to two digits so the value matches the "HH:mm:ss" pattern used
                        // for display and parsing.
                        if (selectedHour < 10) {
                            sH = "0" + selectedHour;
                        } else {
                            sH = String.valueOf(selectedHour);
                        }
                        String sM;
                        if (selectedMinute < 10) {
                            sM = "0" + selectedMinute;
                        } else {
                            sM = String.valueOf(selectedMinute);
                        }
                        // The picker gives only hours and minutes, so the seconds captured when
                        // the screen opened are reused. For example, 9:05 with seconds "42" gives
                        // "09:05:42".
                        time = sH + ":" + sM + ":" + seconds;

                        // The class prefix is needed because the local Date named date in onClick
                        // shadows the String field. cDate ends up in "yyyy-MM-dd HH:mm:ss", the
                        // same pattern the parse above expects.
                        cDate = StockInOutActivity.this.date.trim() + " " + time.trim();
                        txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved flag stops repeated taps from saving twice. Every validation failure
                // resets it so the user can try again; after a successful call to save it stays
                // true.
                if (!saved) {
                    saved = true;
                    // Everything but digits and '.' is dropped from the rate, so "1,250.50"
                    // becomes "1250.50". The qty is taken as typed and must parse to a value > 0.
                    String amount = edAmount.getText().toString().trim().replaceAll("[^0-9.]", "");

                    String qty = edtQty.getText().toString().trim();

                    if (!amount.isEmpty() && !qty.isEmpty()) {

                        try {
                            double r = Double.parseDouble(qty);
                            if (r > 0) {
                                save(amount, qty);
                            } else {
                                edtQty.setError("Qty must be greater than 0");
                                saved = false;
                            }
                        } catch (Exception ignored) {
                            edtQty.setError("Enter a valid qty");
                            saved = false;
                        }
                    } else {
                        if (amount.isEmpty()) {
                            edAmount.setError("Required!");
                        }
                        if (qty.isEmpty()) {
                            edtQty.setError("Required!");
                        }
                        saved = false;
                    }
                }
            }
        });

        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chosen date-time and its displayed text are copied into static fields before
                // the permission request or photo dialog takes over.
                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();

                if (!hasPermissions(StockInOutActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    // Request code 1 marks the camera/storage request. Both branches clear
                    // Minimize before leaving for the photo flow.
                    ActivityCompat.requestPermissions(StockInOutActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(StockInOutActivity.this);
                }
            }
        });

        attachbills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selected_date = cDate;
                formatted_date = txtDate.getText().toString().trim();

                if (!hasPermissions(StockInOutActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(StockInOutActivity.this, PERMISSIONS, 1);
                } else {
                    Minimize = false;
                    photoDialog(StockInOutActivity.this);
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
        // Resets the double-save guard for a freshly opened screen.
        saved = false;

        try {
            // -1 marks a count that could not be read.
            trxCount = MyApplication.DA.getCountOfTransactions();
        } catch (Exception e) {
            trxCount = -1;
        }

        try {
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Remaining stock for this item, read once when the screen opens.
        remainingQty = MyApplication.DA.remainingQty(itemId);

        // Picking is capped at 3 items, one for each of the three image slots. Both launchers are
        // registered in onCreate, because registerForActivityResult throws once the activity has
        // started.
        pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3),
                new StockInOutResultCallback(StockInOutActivity.this, 0));

        pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new StockInOutResultCallback(StockInOutActivity.this, 1));

        // Network lookups run only when online. Location is fetched only when either coordinate is
        // still 0, and the public IP only when none is stored. Failures are caught so the screen
        // still opens.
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

        rlCat.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 5));
        ivClearCat.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 6));
        tvCat.setOnClickListener(new StockInOutClickListener(StockInOutActivity.this, 7));

    }

}
