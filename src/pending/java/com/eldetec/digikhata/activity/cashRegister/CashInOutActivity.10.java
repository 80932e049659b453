package com.eldetec.digikhata.activity.cashRegister;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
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
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.bottomsheets.AddMissingItems;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.bottomSheets.AddCashCatBottomSheet;
import com.eldetec.digikhata.bottomSheets.CashCatBottomSheet;
import com.eldetec.digikhata.bottomSheets.partyBottomSheet;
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

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen for recording a cash entry. The color extra picks the green or red variant, and the type
 * extra "edit" switches to edit mode.
 */
public class CashInOutActivity extends ParentClass {


    RelativeLayout rlItems, rlTops;
    private RelativeLayout rl_amount;
    private ImageButton ibClear, cancle, ibBack;
    private EditText etAmount, edtBill;
    private TextView tvRs, tvAddBill, tvAddItems, tvItemsName, txtAddItems, tvCat, tvChooseCat, tvTitle;
    private ImageView ivClearCat;
    private ImageButton btnPicture;
    private LinearLayout linearItems, linearImages;
    RelativeLayout linearTime, linearUsers, body, fullRv, rl_memory;
    private RelativeLayout rl1, rl2, rl3, rlBillText, rlHistory;
    PhotoView FullImageView;
    private ImageButton ibDownload1, ibDownload2, ibDownload3;
    private ImageView imageView1, imageView2, imageView3;
    private String audioFilePath;
    private EditText etDetails;
    private Button btnSave;
    private Dialog partyDialog;
    private boolean partyRemoved;
    TextView UserNameTv;
    RelativeLayout done;
    LinearLayout top;
    private ArrayList<CommonModel> customersList, suppliersList;
    private ArrayList<CommonModel> recyclerList;
    private Button gotledger, back;
    RelativeLayout attachbills, rltime, rlIbans, rlCat;
    TextView array;
    private ImageView btnAudio;
    Button buttql;
    private LinearLayout linearCat, lrMissing;
    private RecyclerView recyclerView, attachmentRecycler;
    RecyclerView recyclerViewUnMatched;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    Button Bminus;
    Button btn_Reminder;
    public ArrayList<CommonModel> clientArrayList;
    private ArrayList<ContactsModel> phoneList, clientsList;
    private TextView tvHistory, tvResult, tvInvalid, txtphotos;
    TextView txtTime, tvAddMissingItems;
    ImageView ivTime;
    private ImageView micButton;
    ImageView ivClear, ivC, ivCat, ivArro, ivArrow;
    private RelativeLayout rlAudio, rlProgress1, rlProgress2, rlProgress3, rlAudiDownload;
    Button btn_AllClear, BRemain;
    private static String from = "";
    private LinearLayout linear_calculator;
    LinearLayout linearUnmatchedItemsDetails;
    private ProgressBar audioProgressBar, progressBar1, progressBar2, progressBar3, pbAudio;
    private ImageView playPauseButton, ivAudioDownload;
    LottieAnimationView animationView, lottieAnimationView;
    ImageView btnTime;
    private RelativeLayout playerLayout, rlName;
    private Handler progressHandler, timerHandler;
    RelativeLayout doneWithButton;
    /**
     * These fields are static, so their values outlive this instance and are shared with any later
     * instance of the screen. onCreate overwrites tType, eId, bId, date and from from the intent
     * every time.
     */
    private static String tType = "", eId = "", bId = "", date = "", entryDate = "", time = "", seconds = "", history_string = "", tColor = "", client_id = "", previousCID = "";
    private boolean saved = false;
    String selected = "", catId = "", catOfflineId = "", catServerId = "";
    private boolean isNewAudio;
    int i;
    ArrayList<Double> AllDatalist;
    private ArrayList<CurrencyModel> lists, listt;
    private ImageView ivDelete;
    private TextView textVoice;
    String coustmerID;
    private SpeechRecognizer speechRecognizer;

    /**
     * Camera and storage permissions are requested together before a picture can be attached.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;

    private boolean Minimize = true;
    boolean micOff = true;
    /**
     * A value of -1 means the transaction count could not be read.
     */
    private static int trxCount = -1;
    String invId = "";
    int unMatchedItemCount;
    private ArrayList<InvoiceItem> unMatchedItems;
    /**
     * Stays -1 when the client count could not be read below.
     */
    private int clientCount = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        Intent intent = getIntent();
        tColor = intent.getStringExtra("color");
        try {
            // A missing color extra makes equals throw here. The exception is caught and the theme
            // is left unchanged, and the check further down then finishes the activity.
            if (tColor.equals("green")) {
                setTheme(R.style.TransThemeGreen);
            } else {
                setTheme(R.style.TransThemeRed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout is inflated after setTheme, so the green or red theme applies to every view
        // in it.
        setContentView(R.layout.cash);

        bId = intent.getStringExtra("bId");
        eId = intent.getStringExtra("eId");
        tType = intent.getStringExtra("type");
        date = intent.getStringExtra("entryDate");
        from = getIntent().getStringExtra("from");

        // Both the color and type extras are required. If either is null or empty, the screen
        // finishes without binding any view.
        if (tColor != null && !tColor.isEmpty()) {
            if (tType != null && !tType.isEmpty()) {

                MyApplication.DA = DatabaseAssist.getInstance(CashInOutActivity.this);
                SharedPreferenceClass.getInstance(getApplicationContext());
                try {
                    clientCount = MyApplication.DA.getCountOfClients();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lrMissing = findViewById(R.id.lrMissing);
                // The listener does nothing, but registering it makes the row clickable. Taps on
                // it are consumed here and do not reach the views behind it.
                lrMissing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                tvAddMissingItems = findViewById(R.id.tvAddMissingItems);
                etAmount = findViewById(R.id.edtAmount);
                etDetails = findViewById(R.id.edtDetail);
                btnSave = findViewById(R.id.btnSave);
                lottieAnimationView = findViewById(R.id.lottieAnimationView);
                txtphotos = findViewById(R.id.txtphotos);
                linearUnmatchedItemsDetails = findViewById(R.id.linearUnmatchedItemsDetails);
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
                linear_calculator = findViewById(R.id.linear_calculator);
                rlHistory = findViewById(R.id.rl_history);
                tvHistory = findViewById(R.id.tv_history);
                tvResult = findViewById(R.id.tv_result);
                tvInvalid = findViewById(R.id.tvInvalid);
                btnTime = findViewById(R.id.btnTime);
                rlIbans = findViewById(R.id.rlIbans);
                recyclerViewUnMatched = findViewById(R.id.recyclerViewUnMatched);
                recyclerViewUnMatched.setLayoutManager(new WrapContentLinearLayoutManager(CashInOutActivity.this, LinearLayoutManager.VERTICAL, false));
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
                ImageButton removeOne = findViewById(R.id.ibRemove1);
                ImageButton removeTwo = findViewById(R.id.ibRemove2);
                ImageButton removeThree = findViewById(R.id.ibRemove3);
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
                ivC = findViewById(R.id.ivC);
                ivCat = findViewById(R.id.ivCat);
                ivArrow = findViewById(R.id.ivArrow);
                ivArro = findViewById(R.id.ivArro);
                rltime = findViewById(R.id.rltime);
                rlBillText = findViewById(R.id.rlBillText);
                rlCat = findViewById(R.id.rlCat);
                linearCat = findViewById(R.id.linearCat);
                tvCat = findViewById(R.id.tvCat);
                tvChooseCat = findViewById(R.id.tvChooseCat);
                ivClearCat = findViewById(R.id.ivClearCat);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CashInOutActivity.this, LinearLayoutManager.VERTICAL, false));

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


                // Audio controls share one listener that dispatches on the given action code
                rlAudio = findViewById(R.id.rlAudio);
                rlAudio.setOnClickListener(new CashInOutClickListener(this, 1));
                ivDelete.setOnClickListener(new CashInOutClickListener(this, 2));
                playPauseButton.setOnClickListener(new CashInOutClickListener(this, 3));
                ivAudioDownload.setOnClickListener(new CashInOutClickListener(this, 4));


                // The shared selection list is emptied in place when it exists, so items picked on
                // an earlier screen do not carry into this entry. Holders of the existing list
                // object keep the same instance.
                if (MyApplication.selectedItems != null) {
                    MyApplication.selectedItems.clear();
                } else {
                    MyApplication.selectedItems = new ArrayList<>();
                }
                attachmentRecycler = findViewById(R.id.attachmentRecycler);
                attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(CashInOutActivity.this, LinearLayoutManager.HORIZONTAL, false));
                clientsList = new ArrayList<>();
                phoneList = new ArrayList<>();
                listt = new ArrayList<>();

                listt = countryCodeList();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Recognition uses free-form speech in the device's default locale.
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle bundle) {
                        // Called when the speech recognizer is ready to start listening.
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        // Called when the user starts speaking.
                        etDetails.setHint("Listening...");
                    }

                    @Override
                    public void onRmsChanged(float rmsdB) {
                        // Called to indicate changes in the Root Mean Square (RMS) audio level.
                    }

                    @Override
                    public void onBufferReceived(byte[] buffer) {
                        // Called when a sound buffer is received.
                    }

                    @Override
                    public void onEndOfSpeech() {
                        // Called when the user stops speaking.
                    }

                    @Override
                    public void onError(int error) {
                        // Called when an error occurs during recognition.
                    }

                    @Override
                    public void onResults(Bundle bundle) {
                        // Called when the recognition results are available.
                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }
                        ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the first candidate is used, and a trailing space keeps successive
                        // dictations apart in the details field.
                        etDetails.append(matches.get(0) + " ");
                        speechRecognizer.stopListening();
                        etDetails.setHint(getString(R.string.enter_details));
                        micOff = true;
                    }

                    @Override
                    public void onPartialResults(Bundle bundle) {
                        // Called when partial recognition results are available (optional).
                    }

                    @Override
                    public void onEvent(int i, Bundle bundle) {
                    }
                });
                micButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // micOff true means the recognizer is idle. A tap starts listening and
                        // turns the icon blue; a second tap stops it and restores the icon for the
                        // current color.
                        if (ContextCompat.checkSelfPermission(CashInOutActivity.this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            if (micOff == true) {
                                micOff = false;
                                micButton.setImageResource(R.drawable.ic_baseline_mic_blue_24);

                                speechRecognizer.startListening(recognizerIntent);
                            } else {
                                if (tColor.equals("green")) {
                                    micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                                } else {
                                    micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                                }

                                speechRecognizer.stopListening();
                                micOff = true;
                            }
                        } else {
                            // The current calculator expression is copied into history_string
                            // before the permission prompt, the same as in the other handlers that
                            // open prompts.
                            history_string = tvHistory.getText().toString().trim();
                            checkPermission();
                        }
                    }
                });


                BRemain.setOnClickListener(new CashInOutClickListener(this, 5));
                Bminus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negative();
                    }
                });
                // Closing the full-screen image hides it and shows the form body again.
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

                final Date calendar = Calendar.getInstance().getTime();
                SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss", Locale.US);

                time = (format2.format(calendar));
                // Only the seconds of the moment the screen opened are kept, because the time
                // picker returns just hour and minute. Opening at 14:05:37 and picking 09:30 gives
                // time "09:30:37".
                SimpleDateFormat format3 = new SimpleDateFormat("ss", Locale.US);
                seconds = (format3.format(calendar));
                try {
                    // entryDate is the date extra, a space, then HH:mm:ss. The picker below parses
                    // it back with the pattern "yyyy-MM-dd HH:mm:ss".
                    entryDate = date.trim() + " " + time.trim();
                } catch (Exception e) {
                    entryDate = date.trim() + " " + time.trim();
                }

                // The stored time stays in HH:mm:ss form; only the label uses the hh:mm aa
                // pattern.
                txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                linearTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar c = Calendar.getInstance();
                        // The picker opens at the time stored in entryDate. If that is empty or
                        // cannot be parsed, it opens at the current time.
                        if (entryDate != null && !entryDate.isEmpty()) {
                            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            Date dateDate = null;
                            try {
                                dateDate = inputFormat.parse(entryDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (dateDate != null) {
                                c.setTime(dateDate);
                            }
                        }

                        int hour = c.get(Calendar.HOUR_OF_DAY);
                        int minute = c.get(Calendar.MINUTE);

                        TimePickerDialog mTimePicker;
                        mTimePicker = new TimePickerDialog(CashInOutActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                // here you get back the time as int variables
                                String HH = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                                String MM = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);
                                time = HH + ":" + MM + ":" + seconds;
                                entryDate = date.trim() + " " + time.trim();
                                txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                            }
                        }, hour, minute, false);
                        mTimePicker.setTitle("Select Time");

                        mTimePicker.show();
                    }
                });


                linearUsers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int itemSize = list.size();
                        boolean DoNotChecked = SharedPreferenceClass.getBooleanValue("DoNotShow", false);
                        history_string = tvHistory.getText().toString().trim();

                        // In edit mode, an entry that already has a party goes straight to the
                        // contact-based party dialog. Otherwise the "DoNotShow" preference decides
                        // between that dialog and the party bottom sheet. The dialog path first
                        // needs READ_CONTACTS, requested with code 202.
                        if (tType.equals("edit")) {
                            if (previousCID != null && !previousCID.isEmpty()) {
                                if (ContextCompat.checkSelfPermission(CashInOutActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                    partyDialog();
                                } else {
                                    ActivityCompat.requestPermissions(CashInOutActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS}, 202);
                                }
                            } else {
                                if (DoNotChecked == true) {
                                    if (ContextCompat.checkSelfPermission(CashInOutActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                        partyDialog();
                                    } else {
                                        ActivityCompat.requestPermissions(CashInOutActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS}, 202);
                                    }
                                } else {
                                    partyBottomSheet partyBottomSheet = new partyBottomSheet(CashInOutActivity.this);
                                    partyBottomSheet.show(getSupportFragmentManager(), "partyBottomSheet");
                                }
                            }
                        } else {

                            if (DoNotChecked == true) {
                                if (ContextCompat.checkSelfPermission(CashInOutActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                    partyDialog();
                                } else {
                                    ActivityCompat.requestPermissions(CashInOutActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS}, 202);
                                }
                            } else {
                                partyBottomSheet partyBottomSheet = new partyBottomSheet(CashInOutActivity.this);
                                partyBottomSheet.show(getSupportFragmentManager(), "partyBottomSheet");
                            }

                        }
                    }
                });

                tvAddItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CashInOutActivity.this, SelectItemsActivity.class);
                        // A red entry opens item selection as "in" and a green one as "out". The
                        // current mode is passed along as tMode.
                        if (tColor.equals("red")) {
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
                    public void onClick(View v) {
                        Intent intent = new Intent(CashInOutActivity.this, SelectItemsActivity.class);
                        if (tColor.equals("red")) {
                            intent.putExtra("tType", "in");
                        } else {
                            intent.putExtra("tType", "out");
                        }
                        intent.putExtra("tMode", tType);
                        startActivity(intent);
                    }
                });

                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                etAmount.requestFocus();
                // The system keyboard is kept off for the amount field because the amount is
                // entered through the in-app calculator panel.
                etAmount.setShowSoftInputOnFocus(false);
                etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            try {
                                InputMethodManager imm = (InputMethodManager) CashInOutActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The calculator panel is shown 275 ms after focus, after the keyboard
                            // hide request above.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    linear_calculator.setVisibility(View.VISIBLE);
                                }
                            }, 275);
                        }
                    }
                });
                // Focusing the details field or the bill field hides the calculator panel so the
                // system keyboard can be used.
                etDetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            linear_calculator.setVisibility(View.GONE);
                        }
                    }
                });
                edtBill.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            linear_calculator.setVisibility(View.GONE);
                        }
                    }
                });

                tvAddBill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtBill.requestFocus();
                    }
                });
                ivClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserNameTv.setText("");
                        UserNameTv.setHint(R.string.select_party_bank);
                        rlName.setVisibility(View.GONE);
                        // The client id is cleared to null, not to an empty string. partyRemoved
                        // is set only when coustmerID is non-empty.
                        client_id = null;
                        if (coustmerID != null && !coustmerID.isEmpty()) {
                            partyRemoved = true;
                        }
                    }
                });

                ibBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode, leaving goes through a confirmation dialog. Otherwise it
                        // goes straight to resetStatics.
                        if (tType.equals("edit")) {
                            exitDialog();
                        } else {
                            resetStatics();
                        }
                    }
                });
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The saved flag blocks a second save from a double tap. It goes back to
                        // false on every validation failure so the user can retry, and stays true
                        // once save is called.
                        if (!saved) {
                            saved = true;
                            // Everything except digits and dots is removed before parsing, so "Rs
                            // 1,250.50" becomes "1250.50". A minus sign is removed too, so "-50"
                            // is read as 50.
                            String result = tvResult.getText().toString().trim().replaceAll("[^0-9.]", "");
                            if (result.isEmpty()) {
                                Toast.makeText(CashInOutActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                                saved = false;
                            } else {
                                // Parse the result to double
                                double amount = Double.parseDouble(result);

                                // Check if the amount is greater than 0
                                if (amount <= 0) {
                                    Toast.makeText(CashInOutActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                                    saved = false;
                                } else {
                                    // Save the amount if it's greater than 0
                                    save(amount);
                                }
                            }
                        }
                    }
                });
                attachbills.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        history_string = tvHistory.getText().toString().trim();


                        // Camera and storage permissions are requested with code 1 when missing.
                        // Minimize is cleared on both paths before the request or the photo
                        // dialog.
                        if (!hasPermissions(CashInOutActivity.this, PERMISSIONS)) {
                            Minimize = false;
                            ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSIONS, 1);
                        } else {
                            Minimize = false;
                            photoDialog(CashInOutActivity.this);
                        }
                    }
                });


                btnPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        history_string = tvHistory.getText().toString().trim();
                        if (!hasPermissions(CashInOutActivity.this, PERMISSIONS)) {
                            Minimize = false;
                            ActivityCompat.requestPermissions(CashInOutActivity.this, PERMISSIONS, 1);

                        } else {
                            Minimize = false;

                            photoDialog(CashInOutActivity.this);
                        }
                    }
                });


                removeOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picOneDeleteDialog();
                    }
                });
                removeTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picTwoDeleteDialog();
                    }
                });
                removeThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picThreeDeleteDialog();
                    }
                });

                // The three thumbnails open the full-screen view at indexes 0, 1 and 2.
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

                rlCat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both category sheets receive the current selection so it can be shown as
                        // chosen.
                        CashCatBottomSheet payMood = new CashCatBottomSheet(selected);
                        payMood.show(getSupportFragmentManager(), "CashCatBottomSheet");
                    }
                });
                tvCat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddCashCatBottomSheet payMood = new AddCashCatBottomSheet(true, catId, selected);
                        payMood.show(getSupportFragmentManager(), "AddCashCatBottomSheet");
                    }
                });
                ivClearCat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The category name and all three category ids are cleared together, so no
                        // id is left behind without its name.
                        catId = "";
                        selected = "";
                        catOfflineId = "";
                        catServerId = "";
                        tvCat.setText(selected);
                        linearCat.setVisibility(View.GONE);
                        tvChooseCat.setVisibility(View.VISIBLE);
                    }
                });
                changeColor();
                calculator();
                // saved is reset once all listeners are set, so the first save tap is accepted.
                saved = false;
                try {
                    // If the count cannot be read, trxCount is set to -1 rather than keeping a
                    // value from an earlier instance, since the field is static.
                    trxCount = MyApplication.DA.getCountOfTransactions();
                } catch (Exception e) {
                    trxCount = -1;
                }
                try {
                    // A red entry offers parties, banks and staff. A green entry offers parties
                    // and banks only.
                    if (tColor.equals("red")) {
                        clientsList = MyApplication.DA.getAllPartiesAndBanksAndStaff(CashInOutActivity.this, MyApplication.business_id);
                    } else {
                        clientsList = MyApplication.DA.getAllPartiesAndBanks(CashInOutActivity.this, MyApplication.business_id, 0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



                // The launchers are registered here in onCreate because AndroidX only allows
                // registerForActivityResult before the activity reaches STARTED; registering later
                // throws IllegalStateException. The picker is capped at 3 items, the same as the
                // three image slots.
                pickMultipleMedia =
                        registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3), new CashInOutResultCallback(this, 0));


                pdfPickerLauncher =
                        registerForActivityResult(
                                new ActivityResultContracts.StartActivityForResult(),
                                new CashInOutResultCallback(this, 1)
                        );

                try {
                    // Server time is fetched only when online. Location is requested only while
                    // either coordinate is still 0.0, and the public IP only while it is unknown.
                    if (isOnline()) {
                        new GetServerTime().execute();
                        if (MyApplication.latitude == 0.0 || MyApplication.longitude == 0.0) {
                            getCurrentLatLng();
                        }
                        if (MyApplication.ipAddress == null || (MyApplication.ipAddress).isEmpty()) {
                            new GetPublicIP().execute();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The invoice extras are read only when "fromAi" is exactly "true".
                if (intent.hasExtra("fromAi")) {
                    String  chalaniImage =null;
                    String fromAi = intent.getStringExtra("fromAi");
                    if (fromAi != null && fromAi.equals("true")) {

                        invId = intent.getStringExtra("serverId");

                        String TotalPrice = intent.getStringExtra("TotalPrice");
                        String InvoiceDate = intent.getStringExtra("InvoiceDate");
                        String customerName = "";
                        try {
                             customerName = intent.getStringExtra("customerName");
                             chalaniImage = intent.getStringExtra("merchantName");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        itemsList = intent.getParcelableArrayListExtra("itemsList");

                        // The total goes into the amount field, the history line and the result
                        // line. The result line is what the save button parses, so a prefilled
                        // total can be saved without editing. The literal "none" counts as no
                        // value here and for the other invoice extras.
                        if (TotalPrice != null && !TotalPrice.toLowerCase().equals("none")) {
                            etAmount.append(TotalPrice);
                            tvHistory.append(TotalPrice);
                            tvResult.append(TotalPrice);

                        }
                        if (intent.hasExtra("billNo")) {
                            String BillNo = intent.getStringExtra("billNo");
                            if (BillNo != null && !BillNo.equalsIgnoreCase("none")) {
                                edtBill.setText(BillNo);
                            }
                        }

                        if (InvoiceDate != null && !InvoiceDate.toLowerCase().equals("none")) {

                            try {
                                if (InvoiceDate.contains(" ")) {
                                    InvoiceDate.replace(" ", "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // The details text starts with a header naming the source. A voice note
                        // replaces the invoice header.
                        String detail = "*Entry Made From Invoice*\n";

                        if (intent.hasExtra("fromAudio")) {
                            String fromAudio = intent.getStringExtra("fromAudio");
                            if (fromAudio.equalsIgnoreCase("true")) {
                                detail = "*Entry Made From Voice Note*\n";
                                isFromVoiceNote = true;
                            } else {
                                isFromVoiceNote = false;
                            }
                        } else {
                            isFromVoiceNote = false;
                        }


                        if (itemsList.size() > 0) {
                            detail = detail.concat("Items:");
                            if (itemsList.size() > 0) {
                                for (int i = 0; i < itemsList.size(); i++) {
                                    String itemName = itemsList.get(i).item_name;
                                    String itemPrice = String.valueOf(itemsList.get(i).item_price);
                                    String itemQty = String.valueOf(itemsList.get(i).item_quantity);
                                    String totalPrice = String.valueOf(itemsList.get(i).total_item_price);

                                    // Each item becomes a line of the form name, price, "*"
                                    // quantity, "=" total, for example "Tea 50 *3 =150", with
                                    // numbers as String.valueOf renders them.
                                    String itemInfo = itemName + " " + itemPrice + " *" + itemQty;
                                    detail += "\n" + itemInfo + " =" + totalPrice;
                                }


                            }
                        }
                        // The total line is added last, after all item lines.
                        if (TotalPrice != null && !TotalPrice.equalsIgnoreCase("none")) {
                            detail += "\nTotal Amount " + TotalPrice;
                        }


                        etDetails.setText(detail);

                        // For a voice note the attachment path is kept as new audio and the player
                        // is shown. Otherwise the path is loaded as an image file and shown as a
                        // saved attachment.
                        if (intent.hasExtra("attachmentDoc")) {
                            String audioUri = getIntent().getStringExtra("attachmentDoc");
                            if (isFromVoiceNote) {
                                isNewAudio = true;
                                audioFilePath = audioUri;
                                playerLayout.setVisibility(View.VISIBLE);
                            } else {

                                Uri uri = Uri.fromFile(new File(audioUri));
                                getBitmapFromUri(uri);
                                saved = false;
                                showSavedImages();
                            }
                        }

                        // Inventory matching runs only when the invoice listed items.
                        if (itemsList.size() > 0) {
                            fetchInventoryInfo();
                        }

                        // The party is looked up by the invoice's customer name unless it is
                        // missing or "none".
                        if (customerName != null && !customerName.equalsIgnoreCase("none")) {
                            findCustomer(customerName);
                        }
                    }
                }

                // When the missing-items sheet reports that items were added, the unmatched list
                // is cleared and matching runs again. With nothing unmatched, the tap just hides
                // both views.
                tvAddMissingItems.setOnClickListener(v -> {
                    if (unMatchedItems != null && unMatchedItems.size() > 0) {
                        AddMissingItems addMissingItems = new AddMissingItems(CashInOutActivity.this, unMatchedItems, new ItemAddedCallback() {
                            @Override
                            public void itemAdded(boolean flag) {
                                if (flag) {
                                    unMatchedItemCount = 0;
                                    unMatchedItems = new ArrayList<>();
                                    fetchInventoryInfo();
                                }
                            }
                        });
                        addMissingItems.show(getSupportFragmentManager(), "addMissingItems");
                    } else {
                        tvAddMissingItems.setVisibility(View.GONE);
                        lrMissing.setVisibility(View.GONE);
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

}
