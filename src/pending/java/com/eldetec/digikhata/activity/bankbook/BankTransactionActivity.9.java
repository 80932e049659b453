package com.eldetec.digikhata.activity.bankbook;
import android.Manifest;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class BankTransactionActivity extends ParentClass {

    double sum = 0;
    double sub = 0;
    /**
     * true while speech recognition is idle.
     */
    boolean micOff = true;
    Button buttql, Bminus, BRemain;

    ArrayList<Double> list, AllDatalist;
    ArrayList<String> minuslist;

    TextView array, txtTime;
    private TextView tv_result, tvInvalid, tv_history, tv_rs, tvItemsName;
    RelativeLayout rl_memory, rlTops;
    private RelativeLayout rl_amount, rl_history;
    private LinearLayout linear_calculator;
    private ImageView btnAudio, ivAudioDownload;
    private RelativeLayout rlAudio, rlAudiDownload;
    private ProgressBar pbAudio;
    int i;
    private Button btnSave;
    Button btn_Reminder, btn_AllClear;
    private RelativeLayout linearDate, rlDetails, FullImage;
    RelativeLayout linearTime;
    private ProgressBar progressBar1, progressBar2, progressBar3, audioProgressBar;
    private TextView txtView, txtAddItems, txtphotos, tvAddBill, tvAddItems,
            tvParty, textVoice;
    private ImageButton btnBack, btnPicture, btClear, ibDownload1, ibDownload2, ibDownload3;


    private LinearLayout body, linearImages, linearItems;
    private RelativeLayout rvTop, rvDone, rlProgress1, rlProgress2, rlProgress3,
            rlClient, rl1, rl2, rl3, playerLayout, rlBillText;
    private EditText edAmount, etNote, edtBill;
    private ImageView micButton, btnDate, btntime, ivTime, imageView1, imageView2, imageView3,
            ivArro, ivArrow, playPauseButton, ivDelete, ivClear, ivDate, ivC;
    private PhotoView FullImageView;
    private SpeechRecognizer speechRecognizer;
    private TextView txtDate;
    /**
     * The bitmap is static, so it is shared across instances. It is recycled on back in non-edit
     * mode.
     */
    private static Bitmap bitmap;
    private String cDate, date = "", time = "", seconds = "";
    /**
     * These are static so the values copied before a permission prompt or dialog outlive this
     * activity instance.
     */
    private static String selected_date = "", formatted_date = "", history_string = "";
    /**
     * -1 means the count has not been loaded or loading failed.
     */
    private static int trxCount = -1;
    private boolean Minimize = true, saved = false;
    private Handler progressHandler, timerHandler;
    private ArrayList<ContactsModel> clientsList, phoneList;
    LottieAnimationView lottieAnimationView;

    private ArrayList<CurrencyModel> listt;
    private String tType = "", tColor = "";
    private Button btnUnPaid, btnPaid;
    private Dialog partyDialog;

    private boolean paid, unPaid, partyRemoved;
    private String name, phone, partyId, partyFbId, cId, tId, prePartyId;
    /**
     * Requested together with request code 1 before attaching photos.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private RecyclerView recyclerView;

    private String lan = "";
    RelativeLayout attachbills;
    CheckBox checkbox;

    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        tColor = mIntent.getStringExtra("color");
        // setTheme must run before setContentView or the theme has no effect. A null color throws
        // here, the exception is caught, and the default theme stays; that case then finishes
        // further down.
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
        setContentView(R.layout.activity_bank_transaction);
        MyApplication.DA = DatabaseAssist.getInstance(BankTransactionActivity.this);

        list = new ArrayList<>();
        name = mIntent.getStringExtra("name");
        phone = mIntent.getStringExtra("phone");
        cId = mIntent.getStringExtra("cId");
        tId = mIntent.getStringExtra("tId");
        tType = mIntent.getStringExtra("type");

        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        attachbills = findViewById(R.id.rlImages);

        rlTops = (RelativeLayout) findViewById(R.id.rlTops);

        // The screen needs both the "type" and "color" extras. If either is null or empty, the
        // activity finishes at once and none of the views below are bound.
        if (tType != null && !tType.isEmpty()) {
            if (tColor != null && !tColor.isEmpty()) {
                SharedPreferenceClass.getInstance(getApplicationContext());
                String phone_with_plus = SharedPreferenceClass.getValue("phone", "");
                // When a plus appears, the first character is dropped. For example, "+441234"
                // becomes "441234".
                if (phone_with_plus.contains("+")) {
                    MyApplication.phone_without_plus = phone_with_plus.substring(1);
                } else {
                    MyApplication.phone_without_plus = phone_with_plus;
                }

                // selectedItems is an application-wide list, so it is emptied to stop items picked
                // for an earlier transaction from carrying over.
                if (MyApplication.selectedItems != null) {
                    MyApplication.selectedItems.clear();
                } else {
                    MyApplication.selectedItems = new ArrayList<>();
                }

                // The table upgrade runs once per install. The flag stores the upgrade's own
                // result, so a failed upgrade is tried again the next time this screen opens.
                if (!SharedPreferenceClass.getBooleanValue("colStatus20June2025G", false)) {
                    boolean status = MyApplication.DA.checkAndAlterTables();
                    SharedPreferenceClass.setBooleanValue("colStatus20June2025G", status);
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
                rlAudio.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 3));

                ivDelete.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 4));
                playPauseButton.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 5));
                ivAudioDownload.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 6));


                ivC = findViewById(R.id.ivC);
                btnPaid = findViewById(R.id.btnPaid);
                btnUnPaid = findViewById(R.id.btnUnPaid);
                rlClient = findViewById(R.id.rlClient);
                tvParty = findViewById(R.id.tvParty);
                ivClear = findViewById(R.id.ivClear);


                clientsList = new ArrayList<>();
                phoneList = new ArrayList<>();


                // Clearing the party also clears Paid and Unpaid. partyRemoved is set only when
                // the transaction already had a party (prePartyId), so it marks the removal of an
                // existing link.
                ivClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvParty.setHint(R.string.select_party_bank);
                        tvParty.setText("");
                        ivClear.setVisibility(View.GONE);
                        partyId = null;
                        partyFbId = null;

                        if (prePartyId != null && !prePartyId.isEmpty()) {
                            partyRemoved = true;
                        }

                        unPaid = false;
                        btnUnPaid.setBackground(null);
                        paid = false;
                        btnPaid.setBackground(null);
                    }
                });

                rlClient.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These values are copied into static fields before a permission prompt or
                        // dialog. Static fields outlive this activity instance.
                        selected_date = cDate;
                        formatted_date = txtDate.getText().toString().trim();
                        history_string = tv_history.getText().toString().trim();
                        if (ContextCompat.checkSelfPermission(BankTransactionActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            partyDialog();
                        } else {
                            // Request code 202 is the contacts permission. The permission callback
                            // must use the same number.
                            ActivityCompat.requestPermissions(BankTransactionActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                        }

                        // Opening the party picker always clears Paid, so a party and Paid are not
                        // both selected.
                        paid = false;
                        btnPaid.setBackground(null);
                    }
                });
                // Paid toggles on and off. Turning it on or off always clears Unpaid and any
                // selected party, so Paid and a party are never set together from this button.
                btnPaid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (paid) {
                            paid = false;
                            btnPaid.setBackground(null);
                        } else {
                            paid = true;
                            btnPaid.setBackground(getDrawable(R.drawable.bg_red_light));
                        }

                        unPaid = false;
                        btnUnPaid.setBackground(null);
                        tvParty.setHint(R.string.select_party_bank);
                        tvParty.setText("");
                        if (tColor.equals("green"))
                            ivC.setImageResource(R.drawable.ic_person_green);
                        else
                            ivC.setImageResource(R.drawable.ic_person_red);
                        ivClear.setVisibility(View.GONE);
                        partyId = null;
                        partyFbId = null;
                        if (prePartyId != null && !prePartyId.isEmpty()) {
                            partyRemoved = true;
                        }
                    }
                });
                // Unpaid only opens the party picker here. The unPaid flag is not set in this
                // handler.
                btnUnPaid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected_date = cDate;
                        formatted_date = txtDate.getText().toString().trim();
                        history_string = tv_history.getText().toString().trim();
                        if (ContextCompat.checkSelfPermission(BankTransactionActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            partyDialog();
                        } else {
                            ActivityCompat.requestPermissions(BankTransactionActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                        }
                    }
                });
                listt = new ArrayList<>();
                // If loading the country codes fails, listt stays an empty list rather than null.
                try {
                    listt = countryCodeList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // If cId is null or not a number, parseInt throws. The exception is caught and
                    // clientsList stays the empty list created above.
                    clientsList = MyApplication.DA.getAllPartiesAndBanks(BankTransactionActivity.this, MyApplication.business_id, Integer.parseInt(cId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                body = (LinearLayout) findViewById(R.id.linearBody);
                btnDate = (ImageView) findViewById(R.id.btnDate);
                txtDate = (TextView) findViewById(R.id.txtdate);
                edAmount = (EditText) findViewById(R.id.edtAmount);
                btnPicture = (ImageButton) findViewById(R.id.picture);
                txtphotos = findViewById(R.id.txtphotos);
                linear_calculator = findViewById(R.id.linear_calculator);
                rl_amount = findViewById(R.id.rl_amount);
                rl_history = findViewById(R.id.rl_history);
                tv_history = findViewById(R.id.tv_history);
                tv_result = findViewById(R.id.tv_result);
                tvInvalid = findViewById(R.id.tvInvalid);
                tv_rs = findViewById(R.id.tv_rs);
                btnBack = (ImageButton) findViewById(R.id.back);
                etNote = (EditText) findViewById(R.id.edtDetail);
                micButton = (ImageView) findViewById(R.id.button);
                btnSave = (Button) findViewById(R.id.btnsave);
                btntime = (ImageView) findViewById(R.id.btnTime);
                txtView = (TextView) findViewById(R.id.txtHead);
                rvTop = (RelativeLayout) findViewById(R.id.title);
                FullImageView = (PhotoView) findViewById(R.id.fullImage);
                btClear = (ImageButton) findViewById(R.id.clear);
                FullImage = findViewById(R.id.fullRv);
                ImageButton fullButton = findViewById(R.id.fullButton);
                rvDone = (RelativeLayout) findViewById(R.id.done);
                linearDate = findViewById(R.id.linearDate);
                linearImages = findViewById(R.id.linearImages);
                ivDate = findViewById(R.id.ivDate);
                ivTime = findViewById(R.id.ivTime);
                tvAddBill = findViewById(R.id.tvAddBill);
                edtBill = findViewById(R.id.edtBill);
                rlBillText = findViewById(R.id.rlBillText);
                rlDetails = findViewById(R.id.rlDetails);
                linearItems = findViewById(R.id.linearItems);
                linearTime = findViewById(R.id.linearTime);
                txtTime = findViewById(R.id.txtTime);
                txtAddItems = findViewById(R.id.txtAddItems);
                ivArrow = findViewById(R.id.ivArrow);
                ivArro = findViewById(R.id.ivArro);
                checkbox = findViewById(R.id.checkbox);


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

                recyclerView = findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                btn_Reminder = findViewById(R.id.btn_Reminder);
                tvAddItems = findViewById(R.id.tvAddItems);
                tvItemsName = findViewById(R.id.tvItemsName);
                btn_AllClear = findViewById(R.id.btn_AllClear);
                rl_memory = findViewById(R.id.rl_memory);
                array = findViewById(R.id.tv_memory);
                buttql = findViewById(R.id.buttql);


                // These replace the list created earlier in onCreate, so the calculator starts
                // from empty lists.
                list = new ArrayList<>();
                minuslist = new ArrayList<>();
                AllDatalist = new ArrayList<>();


                Bminus = (Button) findViewById(R.id.Bminus);
                BRemain = (Button) findViewById(R.id.Bplus);

                array.setMovementMethod(new ScrollingMovementMethod());

                BRemain.setOnClickListener(new BankTransactionClickListener(BankTransactionActivity.this, 7));


                Bminus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        negative();


                    }
                    //>>>>>>>>>>Button Minus work ends Here<<<<<<<<<<<<
                });


                buttql.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        setData();
                    }
                });

                // Resets all calculator state and shows Save again at full opacity (alpha 255).
                // The repeated clears of the lists have no extra effect.
                btn_AllClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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


                // The formats use Locale.US so the stored date and time keep ASCII digits whatever
                // the device language.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

                final SimpleDateFormat timeFormat1 = new SimpleDateFormat("ss", Locale.US);

                Date date = new Date();
                this.date = dateFormat.format(date);
                this.time = timeFormat.format(date);
                // The seconds are kept separately because the time picker cannot supply them.
                this.seconds = timeFormat1.format(date);
                // cDate holds the full "yyyy-MM-dd HH:mm:ss" value that the time picker parses.
                // The separate date, time and seconds fields feed it when the time changes.
                cDate = current_date_time();
                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", this.date));
                txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", this.time));

                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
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

                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }
                        // The first entry is taken as the recognized text. A trailing space keeps
                        // consecutive dictations from running together.
                        final ArrayList<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        etNote.append(result.get(0) + " ");
                        speechRecognizer.stopListening();
                        etNote.setHint(getString(R.string.enter_details));

                        // micOff true means the recognizer is idle. The next mic tap then starts
                        // listening again.
                        micOff = true;
                    }

                    @Override
                    public void onPartialResults(Bundle bundle) {

                    }

                    @Override
                    public void onEvent(int i, Bundle bundle) {

                    }
                });


                // The mic button toggles listening. Without RECORD_AUDIO, the current date and
                // history are copied into the static fields first, then permission is requested.
                micButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ContextCompat.checkSelfPermission(BankTransactionActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            if (micOff) {
                                // This local intent shadows the final one built above. Each start
                                // uses a new intent with the same extras.
                                Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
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
                        } else {
                            selected_date = cDate;
                            formatted_date = txtDate.getText().toString().trim();
                            history_string = tv_history.getText().toString().trim();
                            checkPermission();
                        }
                    }
                });


                linearTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Calendar calendar = Calendar.getInstance();
                        // The picker starts at the time already in cDate, parsed as "yyyy-MM-dd
                        // HH:mm:ss". If cDate is empty or does not parse, it falls back to the
                        // current time.
                        if (cDate != null && !cDate.isEmpty()) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            Date date = null;
                            try {
                                date = simpleDateFormat.parse(cDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date != null) {
                                calendar.setTime(date);
                            }
                        }

                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        TimePickerDialog timePickerDialog = new TimePickerDialog(BankTransactionActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                // Pads each part to two digits to match HH:mm:ss. For example, 7
                                // becomes "07".
                                String hours = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                                String mins = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);

                                // The picker returns only hour and minute, so the seconds captured
                                // when the screen opened are reused. For example, 9:05 picked with
                                // seconds "42" gives "09:05:42".
                                time = hours + ":" + mins + ":" + seconds;
                                // The qualified field is needed because local variables named date
                                // shadow it both in onCreate and in this listener. The date part
                                // already in the field is kept and only the time changes.
                                cDate = BankTransactionActivity.this.date.trim() + " " + time.trim();
                                txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                            }

                        }, hour, minute, false);
                        timePickerDialog.setTitle("Select Time");
                        timePickerDialog.show();
                    }
                });


                tvAddItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BankTransactionActivity.this, SelectItemsActivity.class);
                        // A red screen opens item selection as "out"; every other color opens it
                        // as "in".
                        if (tColor.equals("red"))
                            intent.putExtra("tType", "out");
                        else
                            intent.putExtra("tType", "in");
                        intent.putExtra("tMode", tType);
                        startActivity(intent);
                    }
                });
                linearItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BankTransactionActivity.this, SelectItemsActivity.class);
                        if (tColor.equals("red"))
                            intent.putExtra("tType", "out");
                        else
                            intent.putExtra("tType", "in");
                        intent.putExtra("tMode", tType);
                        startActivity(intent);
                    }
                });

                // The keyboard is hidden and suppressed for the amount field, so amounts are
                // entered only through the in-app calculator.
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(inputManager).hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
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
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(edtBill, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


                edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            try {
                                InputMethodManager inputManager = (InputMethodManager)
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                                Objects.requireNonNull(inputManager).hideSoftInputFromWindow(view.getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The calculator is shown 275 ms after focus, following the keyboard
                            // hide request above.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    linear_calculator.setVisibility(View.VISIBLE);
                                }
                            }, 275);
                        }
                    }
                });


                // Focus on the note hides the calculator so the system keyboard can be used.
                etNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {

                        if (b) {

                            linear_calculator.setVisibility(View.GONE);

                        }
                    }
                });

                // Focus on the bill field hides the calculator so the system keyboard can be used.
                edtBill.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            linear_calculator.setVisibility(View.GONE);
                        }
                    }
                });


                topText(0.0);


                linearDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseDate();
                    }
                });

                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            // If nothing has focus, getCurrentFocus() is null. The resulting
                            // NullPointerException is caught and the screen still closes.
                            imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        // tType is known to be non-null here because of the check at the top. Edit
                        // mode asks for confirmation, while other modes free the shared bitmap and
                        // camera path before finishing.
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
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The saved flag stops a double tap from saving twice. It is cleared only
                        // when validation fails, so once save(amount) is called, further taps do
                        // nothing.
                        if (!saved) {
                            saved = true;

                            // The amount comes from the result label, keeping only digits and
                            // dots, so "1,250.50" becomes "1250.50". An empty string or a value of
                            // zero or less shows a toast and clears the saved flag so the user can
                            // try again.
                            String amount = tv_result.getText().toString().trim().replaceAll("[^0-9.]", "");
                            if (amount.isEmpty()) {
                                Toast.makeText(BankTransactionActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                                saved = false;
                            } else {
                                if (Double.parseDouble(amount) <= 0) {
                                    Toast.makeText(BankTransactionActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                                    saved = false;
                                } else {
                                    save(amount);
                                }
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
                        // Request code 1 covers both camera and storage. The photo dialog opens
                        // directly only when every entry in PERMISSIONS is granted.
                        if (!hasPermissions(BankTransactionActivity.this, PERMISSIONS)) {
                            // Minimize is cleared before leaving for the permission prompt or
                            // photo picker, in both branches.
                            Minimize = false;
                            ActivityCompat.requestPermissions(BankTransactionActivity.this, PERMISSIONS, 1);
                        } else {
                            Minimize = false;
                            photoDialog(BankTransactionActivity.this);
                        }
                    }
                });

                attachbills.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected_date = cDate;
                        formatted_date = txtDate.getText().toString().trim();
                        history_string = tv_history.getText().toString().trim();
                        if (!hasPermissions(BankTransactionActivity.this, PERMISSIONS)) {
                            Minimize = false;
                            ActivityCompat.requestPermissions(BankTransactionActivity.this, PERMISSIONS, 1);
                        } else {
                            Minimize = false;
                            photoDialog(BankTransactionActivity.this);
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


                changeColor();
                calculator();


                saved = false;

                // -1 marks a failed count, and also the value before any count is loaded.
                try {
                    trxCount = MyApplication.DA.getCountOfTransactions();
                } catch (Exception e) {
                    trxCount = -1;
                }


                // Picked images (up to 3) and picked PDF are handled by the shared result callback
                pickMultipleMedia =
                        registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3),
                                new BankTransactionResultCallback(BankTransactionActivity.this, 0));


                pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new BankTransactionResultCallback(BankTransactionActivity.this, 1));


                // Server time is fetched only when online. Location is fetched when either
                // coordinate is exactly 0, and the public IP only while none is stored yet.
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


            } else {
                // The color extra is missing or empty, so the screen closes.
                finish();
            }
        } else {
            // The type extra is missing or empty, so the screen closes.
            finish();
        }
    }

}
