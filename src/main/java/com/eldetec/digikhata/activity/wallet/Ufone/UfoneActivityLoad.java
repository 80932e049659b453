/*
 * Runs a mobile top-up screen. The user enters a number and an amount, can tag the sale as paid
 * cash or as unpaid against a party, confirms it, and unlocks with the app PIN or a biometric
 * prompt. telenorEasyLoadApi then posts the recharge using the bearer token kept in shared
 * preferences. A 200 reply reaches dialogSuccess, which sends an SMS payload and writes the
 * ledger: the unpaid path runs saveClient, goToNextScreen, Entry and completeTrx, and the paid
 * path runs saveCash. A 550 reply starts the loan path (CheckEligibility, then
 * CheckLimitbalanceNonReg and checkUserReg, or showDialogKunda, AvailOffer and
 * showDialogKundaAvail), which shares nums, amounts, KundaList and chargess. Lock and Minimize
 * decide in onResume when the lock screen appears.
 */
package com.eldetec.digikhata.activity.wallet.Ufone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScreenHelpers;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.ModelSortComparator;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BuyPackageActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongBundles;
import com.eldetec.digikhata.activity.wallet.Zong.ZongLoad;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.adapter.Easyload_Contact;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ParentClass and calls its helpers throughout, such as current_date_time, newOfflineId,
 * remove92, formatPhone, otppin, SendMsg and the Firebase senders. The activity keeps the state of
 * the flow in fields rather than passing it between dialogs. Each dialog and network callback
 * therefore reads what earlier steps stored, mainly nums, amounts, the toggle flags and the chosen
 * party.
 */
public class UfoneActivityLoad extends ParentClass {


    /**
     * Read and changed by onResume together with Lock. Many handlers set it to false before they
     * open a picker, a dialog or a share screen. The next resume then only sets it back to true
     * instead of showing the lock screen.
     */
    public boolean Minimize;
    /**
     * Top-up limits in whole rupees. onCreate reads them from UfoneMaxAmount and UfoneMinAmount
     * and falls back to 1000 and 50. next() rejects any amount outside minAm to maxAm, and both
     * ends are allowed.
     */
    int maxAm, minAm;
    /**
     * dialog is the confirmation dialog built by next() and dialogtwo is the PIN dialog it opens.
     * partyDialog is the party picker built by partyDialog(). dialogs, dialogpin and dialogotp are
     * only dismissed by this class.
     */
    Dialog dialogs, dialog, dialogpin, dialogotp, dialogtwo, partyDialog;
    private Dialog settingsDialog;
    Dialog curDialog;
    private TextView UserNAme;
    TextView txtmin_amount;
    /**
     * nums is the number being loaded and amount the raw typed amount. amounts is the same amount
     * after US formatting with the commas removed; the request URLs, analytics and loan dialogs
     * use it. Telenorcharges and zong_bounas hold the charge and bonus percentages read in
     * onCreate. lan is the stored language code that selects right-to-left layout.
     */
    String nums, amount, Telenorcharges, zong_bounas, amounts = "", minAmount, maxAmount, lan="";
    /**
     * Percentages parsed from Telenorcharges and zong_bounas; totalCharges is their sum and drives
     * chargess in showDialogKunda. All three stay 0 when either preference is empty, and then the
     * commission shown in the loan dialogs is also 0.
     */
    double z_bonus, z_charges, totalCharges;
    ImageButton btnBack;
    private ImageView ivClear;
    ImageView ivClearNum, ivClearAmount;
    Button btn_next, btn_un_paid, btn_paid;
    /**
     * Which ledger toggle is selected. btnpaid records the sale as a cash-register entry and
     * btnun_paid records it against a party. When both are false, dialogSuccess writes no ledger
     * entry after a successful top-up.
     */
    boolean btnpaid, btnun_paid;
    EditText etnumber;
    EditText etamount, etCode, etCodeotp;
    LinearLayout linearPaid, linearSS, linearSSs;
    private LinearLayout linearContacts;
    private RelativeLayout linearUsers;
    ImageButton ivcontact;
    private ImageView ivFlag;
    private RecyclerView recyclerView;
    private ArrayList<CommonModel> recyclerList;
    AllUserCashAdapter cashAdapter;
    private ArrayList<ContactsModel> clientsList, phoneList;
    private ArrayList<CurrencyModel> countryCodeList;
    private Button btnContinue;
    private RelativeLayout rlAddNew, rlNumber, rlOpenBook;
    private PartySelectionAdapter partySelectionAdapter;
    private Dialog countryCodeDialog;
    private EditText etInvisible, etNumber;
    private Easyload_Contact adapter;
    private EditText etSearch;
    private ViewPager viewPager;
    private TrashViewPagerAdapter viewPagerAdapter;
    private TabLayout tabLayout;
    private TextView tvAddNew;
    private TextView tvCountryCode;
    boolean search = false;
    private boolean fb_otp = false;
    private boolean resend = false;
    /**
     * Filled by getCurrentLocation's callback together with MyApplication.latitude and longitude.
     * The request URLs and sendToFirebase read the MyApplication copies, not these fields.
     */
    double latitude=0.0, longitude=0.0;
    boolean gps_enabled,network_enabled;
    /**
     * City, region, country and address parsed by AddressResultReceiver from its JSON result; they
     * stay null until a result with code 1 arrives.
     */
    String city=null, region=null, country=null, adress=null;
    String lat, longi;
    private FirebaseAuth mAuth;

    private ProgressDialog progressDialog;
    private ResultReceiver resultReceiver;
    /**
     * num and otp collect the four PIN boxes. num is rebuilt from num1 to num4 as boxes change,
     * and otp takes num once it has four characters. The result is compared with the stored app
     * passcode.
     */
    String otp = null, num;
    /**
     * The party chosen for the unpaid path. switchid is its local id, which is empty for a party
     * typed in by hand; fb is its storage path; names and phones are its name and number.
     * dialogSuccess passes them to saveClient.
     */
    String switchid, fb = "", names, phones;
    /**
     * Set by AddressResultReceiver: true when either fine or coarse location is granted at the
     * time a result arrives.
     */
    boolean permission=false;
    Animation animShake;
    String num1 = null, num2 = null, num3 = null, num4 = null;
    /**
     * Set by UserSelected and save. dialogSuccess writes a party entry only when btnun_paid and
     * unPaid are both true, so the unpaid ledger path needs a party chosen through save.
     */
    boolean paid = false, unPaid = false;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ArrayList<Uri> files = new ArrayList<>();
    /**
     * Same value as the contact-picker request code that onActivityResult checks.
     */
    private static final int REQUEST_CODE = 200;
    private ZongLoad easyLoad;
    /**
     * Set in onTrimMemory when the UI is hidden and the passcode preference is "true". onResume
     * clears it once it has launched the lock screen.
     */
    private boolean Lock = false;
    int types;
    private TextView tvCode;
    private final String[] PERMISSIONS = { Manifest.permission.CAMERA,  Manifest.permission.WRITE_EXTERNAL_STORAGE };
    private ZongBundles bundelsActivity;
    /**
     * Cleared at the start of CheckEligibility and AvailOffer; each 200 reply then adds one model.
     * CheckLimitbalanceNonReg reads element 0, so it may run only after CheckEligibility has added
     * that model.
     */
    private ArrayList<CommonModel> KundaList;
    /**
     * clientCount stays -1 until onCreate reads the stored client count. A value of 0 makes
     * saveClient and Entry log the first-client and first-transaction events. clientType is the
     * type that saveClient writes for new parties; this class never changes it from 0.
     */
    private int clientCount = -1, clientType =0;
    /**
     * Once showNumberPanel sets this, holdNumberLayout stops switching rlAddNew and rlNumber.
     * partyDialog resets it each time it builds the dialog.
     */
    private boolean isAddNewClicked = false;
    private ImageView ivDigiKhata;
    /**
     * Commission shown in the loan dialogs. showDialogKunda computes it as amounts / 100 *
     * totalCharges, and showDialogKundaAvail shows it again.
     */
    double chargess = 0;
    /**
     * Receives an address lookup result. Result code 1 carries a JSON string under the
     * RESULT_DATA_KEY extra and fills the address fields. Any other code carries an error text,
     * which is shown as a long toast.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode==1){
                String loc = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                // split always returns at least one element, so the parsing below runs for every
                // code-1 result.
                String[] aa=loc.split(",,");
                if (aa.length>0){

                    try {
                        // The string must be a JSON object with city, country, region and address
                        // keys. Keys are read in that order, so if one is missing the fields set
                        // before it keep their new values. The ones after it keep their old
                        // values, and the exception is swallowed.
                        JSONObject object=new JSONObject(loc);
                        city=(object.getString("city"));
                        country=(object.getString("country"));
                        region=(object.getString("region"));
                        adress=(object.getString("address"));
                    } catch (JSONException e) {

                    }
                    // Either fine or coarse location counts as granted here, whereas
                    // getCurrentLocation needs both.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED||
                            ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        permission=true;
                    }else {
                        permission=false;
                    }

                    // Each provider check has its own try, so a failure on the GPS check still
                    // lets the network check run. A failed check leaves that flag at its previous
                    // value.
                    final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    try {
                        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }else {
                Toast.makeText(UfoneActivityLoad.this, "Location Error:\n"+resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 202 comes from the contact icon and opens the picker if contacts access is now
        // granted, or shows a toast if it is not. Code 203 comes from the unpaid toggle and opens
        // the party dialog once the answer arrives.
        if (requestCode == 202) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                Uri uri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // The picker result returns to onActivityResult with request code 200.
                startActivityForResult(intent, 200);
            } else {
                Toast.makeText(UfoneActivityLoad.this, "Contacts permission required", Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode == 203) {
            partyDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful contact pick with code 200 is handled. The number column is read from
        // the first row, passed through remove92 and prefixed with 0, and the result fills the
        // number field. Focus then moves to the amount.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String no = null;
                        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                        Cursor c = getContentResolver().query(uri, projection, null, null, null);
                        if (c != null) {
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                // data1 and display_name are the column names behind Phone.NUMBER
                                // and Phone.DISPLAY_NAME in the projection above.
                                no = c.getString(c.getColumnIndexOrThrow("data1"));
                                c.getString(c.getColumnIndexOrThrow("display_name"));
                            }
                            c.close();
                        }
                        String no2 = remove92(no);
                        // The 0 prefix is added to whatever remove92 returns, so a result of
                        // 3001234567 becomes 03001234567.
                        String pp = "0" + no2;
                        etnumber.setText(pp);
                        etnumber.setSelection(pp.length());
                        etamount.requestFocus();
                        // setText above has already fired the number watcher, which needs 10
                        // characters and a non-empty amount. This check runs afterwards and wins
                        // until the next edit: it enables the button when the number has more than
                        // 10 characters, such as the 11 of 03001234567.
                        if (pp.length() > 10) {
                            btn_next.setEnabled(true);
                            btn_next.getBackground().setAlpha(255);
                        } else {
                            btn_next.setEnabled(false);
                            btn_next.getBackground().setAlpha(50);
                        }
                    } else {
                        Toast.makeText(this, "Something wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Something wrong!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Binds the input views, loads the limits, the parties and the charge percentages, and wires
     * the paid and unpaid toggles, the clear icons, the contact picker and the next button. The
     * next button starts disabled at alpha 50 and stays that way until the watchers see a likely
     * number and an amount.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ufone_layout_load);
        btn_next = findViewById(R.id.btn_next);
        etnumber = findViewById(R.id.etNumber);
        etamount = findViewById(R.id.etamount);
        btnBack = findViewById(R.id.btnBack);
        ivcontact = findViewById(R.id.ivcontact);
        btn_un_paid = findViewById(R.id.btn_un_paid);
        btn_paid = findViewById(R.id.btn_paid);
        linearPaid = findViewById(R.id.linearPaid);
        linearUsers = findViewById(R.id.linearUsers);
        UserNAme = findViewById(R.id.UserNAme);
        ivClear = findViewById(R.id.ivClear);
        ivClearNum = findViewById(R.id.ivClearNum);
        ivClearAmount = findViewById(R.id.ivClearAmount);
        txtmin_amount = findViewById(R.id.txtmin_amount);
        // Initializes the preference helper before the static getValue calls below read from it.
        SharedPreferenceClass.getInstance(getApplicationContext());
        lan= SharedPreferenceClass.getValue("language","");


        // Shared database helper kept in MyApplication.DA. The party, client, transaction and cash
        // writes later in this class all go through it.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        btn_next.setEnabled(false);


        progressDialog = new ProgressDialog(this);
        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList = new ArrayList<>();
        KundaList = new ArrayList<>();

        // maxAmount and minAmount are still null here, so a missing preference gives null and the
        // fallback applies. Example: UfoneMaxAmount stored as "2000" gives maxAm 2000, and nothing
        // stored gives 1000. A non-numeric stored value would make Integer.parseInt throw.
        maxAmount = SharedPreferenceClass.getValue("UfoneMaxAmount", maxAmount);
        minAmount = SharedPreferenceClass.getValue("UfoneMinAmount", minAmount);
        if (maxAmount != null && !maxAmount.isEmpty()) {
            maxAm = Integer.parseInt(maxAmount);
        } else {
            maxAm = 1000;
        }
        if (minAmount != null && !minAmount.isEmpty()) {
            minAm = Integer.parseInt(minAmount);
        } else {
            minAm = 50;
        }
        // The label ends with the minimum in force, e.g. Rs. 50 with the fallback.
        txtmin_amount.setText(  getString(R.string.minimum_recharge_amount_limit_is_rs_50) + " Rs. " + String.valueOf(minAm));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        btn_next.getBackground().setAlpha(50);

        // Uses the contact picker when READ_CONTACTS is granted. Otherwise it asks for that
        // permission with code 202, and onRequestPermissionsResult opens the picker afterwards.
        // Clearing Minimize first means returning from the picker does not show the lock screen.
        ivcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize=false;
                etnumber.setError(null);
                if (ContextCompat.checkSelfPermission(UfoneActivityLoad.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 200);
                } else {
                    ActivityCompat.requestPermissions(UfoneActivityLoad.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Selects cash mode. dialogSuccess will then write a cash-register entry, and the party
        // name strip is hidden. The border marks the pair as chosen.
        btn_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_paid.setBackground(getResources().getDrawable(R.drawable.left_orange));
                btn_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
                btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
                btnpaid = true;
                btnun_paid = false;
                linearUsers.setVisibility(View.INVISIBLE);
            }
        });

        // Selects party mode and opens the party picker. Without READ_CONTACTS it first asks with
        // code 203, and onRequestPermissionsResult opens the picker after the answer.
        btn_un_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_un_paid.setBackground(getResources().getDrawable(R.drawable.right_orange));
                btn_un_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
                btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
                btnpaid = false;
                btnun_paid = true;

                if (ContextCompat.checkSelfPermission(UfoneActivityLoad.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                } else {
                    ActivityCompat.requestPermissions(UfoneActivityLoad.this, new String[]{Manifest.permission.READ_CONTACTS}, 203);
                }
            }
        });

        // Empties the amount; the amount watcher fired by setText then disables the next button
        // because the amount is empty.
        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivClearAmount.setVisibility(View.GONE);
                etamount.setText("");
            }
        });

        // Clearing the number also shows the contact icon again. The watcher fired by setText sees
        // an empty number and keeps that state.
        ivClearNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivClearNum.setVisibility(View.GONE);
                etnumber.setText("");
                ivcontact.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the selected party strip runs the unpaid toggle again, so another party can be
        // chosen.
        linearUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_un_paid.performClick();

            }
        });

        // Deselects both toggles and hides the party strip, so dialogSuccess writes no ledger
        // entry. The stored party fields keep their values.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnpaid = false;
                btnun_paid = false;
                btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btnun_paid = false;
                btnpaid = false;
                linearUsers.setVisibility(View.INVISIBLE);
            }
        });

        // Both watchers read both fields again, so the button state always follows the pair. The
        // button is enabled at 10 or more number characters with any non-empty amount, while
        // next() still demands 11 characters starting with 03.
        etnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);
                if (!nums.isEmpty()) {
                    ivcontact.setVisibility(View.GONE);
                    ivClearNum.setVisibility(View.VISIBLE);
                    ivClearAmount.setVisibility(View.GONE);
                } else {
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                }
                // Example: number 0300123456 (10 characters) with amount 100 enables the button,
                // and next() then marks the number as incorrect.
                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
                     btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Unlike the number watcher, this one shows ivClearAmount when a number is present. The
        // visible clear icon therefore follows whichever field was edited last.
        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);
                if (!nums.isEmpty()) {
                    ivClearNum.setVisibility(View.GONE);
                    ivcontact.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.VISIBLE);
                } else {
                    ivClearAmount.setVisibility(View.GONE);
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                }
                // Same enable rule as the number watcher: at least 10 number characters and a
                // non-empty amount.
                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
                    btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reads both fields again at click time and passes them to next(). Without a connection
        // only a toast is shown.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOnline()) {
                    Minimize=false;
                    nums=ScreenHelpers.trimmedText(etnumber);
                    amount=ScreenHelpers.trimmedText(etamount);
                    next(nums,amount,etnumber,etamount);
                } else {
                    Toast.makeText(UfoneActivityLoad.this, "Please check internet connection!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        try {
            // Parties of the current business fill the party picker. If loading fails, clientsList
            // stays the empty list created above.
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Count of clients before this top-up. saveClient and Entry log first-use events only
            // while it is 0, and it is not read again after inserts.
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Charge and bonus are stored as percentages such as "2%" and "0.5%". With the % removed
        // they parse to 2.0 and 0.5, so totalCharges is 2.5. If either value is empty,
        // totalCharges stays 0; a parse error keeps whatever was set before it.
        Telenorcharges = SharedPreferenceClass.getValue("Ufonecharges","");
        zong_bounas = SharedPreferenceClass.getValue("Ufonebounas","");
        try {
            if (Telenorcharges!=null && !Telenorcharges.isEmpty() && zong_bounas!=null && !zong_bounas.isEmpty()) {
                Telenorcharges =  Telenorcharges.replace("%","");
                zong_bounas =  zong_bounas.replace("%","");
                z_charges = Double.parseDouble(Telenorcharges);
                z_bonus = Double.parseDouble(zong_bounas);
                totalCharges = z_charges + z_bonus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs both fine and coarse permission and at least one enabled provider. It then asks the
     * fused location client for high-accuracy updates every 5 seconds, at most every 2 seconds,
     * delivered on the main looper. It stops after the first result.
     */
    private void getCurrentLocation() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled;
            // gpsEnabled is set in both branches of its try. networkEnabled starts false so that a
            // failed check counts as disabled.
            boolean networkEnabled = false;
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
                gpsEnabled = false;
            }
            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (gpsEnabled || networkEnabled) {
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(5000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // The callback removes itself on the first result, so each call gives one
                        // fix.
                        LocationServices.getFusedLocationProviderClient(UfoneActivityLoad.this).removeLocationUpdates(this);
                        if (locationResult != null && locationResult.getLocations().size() > 0) {
                            // The index comes from ViewUtils.countLocationsMinus(locationResult,
                            // 1). The chosen fix is written to the fields and to MyApplication,
                            // and the request URLs read the MyApplication copies.
                            int latestIndex = ViewUtils.countLocationsMinus(locationResult, 1);
                            latitude = locationResult.getLocations().get(latestIndex).getLatitude();
                            longitude = locationResult.getLocations().get(latestIndex).getLongitude();
                            MyApplication.latitude = locationResult.getLocations().get(latestIndex).getLatitude();
                            MyApplication.longitude = locationResult.getLocations().get(latestIndex).getLongitude();
                            Location location = new Location("providerNA");
                            location.setLatitude(latitude);
                            location.setLongitude(longitude);
                        }
                    }
                }, Looper.getMainLooper());
            }
        }
    }

    /**
     * Rebuilds recyclerList from the business's client cursor, one CommonModel per row with
     * initials, balance text, colour and type label. It returns without touching the list if the
     * cursor cannot be obtained.
     */
    private void getUsers() {
        Cursor c;
        try {
            c = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
            c = null;
        }
        if (c == null) {
            return;
        }
        recyclerList.clear();
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                CommonModel model = new CommonModel();
                String name = c.getString(c.getColumnIndexOrThrow("name"));
                String phone = c.getString(c.getColumnIndexOrThrow("phone"));
                model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
                model.setName(name);
                try {
                    // The initial is the first character of the first word, upper-cased, so "ali
                    // khan" gives "A". An empty name splits into one empty word; append then
                    // throws and a space is used instead.
                    String[] words = name.trim().split(" ");
                    StringBuilder initials = new StringBuilder();
                    if (words.length > 0) {
                        try {
                            initials.append(words[0], 0, 1);
                        } catch (Exception e) {
                            initials.append(" ");
                        }
                    }
                    model.setFirst(initials.toString().toUpperCase());
                } catch (Exception e) {
                    model.setFirst(" ");
                }
                int type = 0;
                try {
                    // A missing or unreadable type column leaves type at 0, which the code below
                    // treats as a customer.
                    type = c.getInt(c.getColumnIndexOrThrow("type"));
                } catch (Exception e) {
                }
                model.setClientType(type);
                if (phone == null) {
                    model.setPhone("");
                } else {
                    model.setPhone(phone);
                }
                double totalAmount = c.getDouble(c.getColumnIndexOrThrow("total_amount"));
                double totalSubAmount = c.getDouble(c.getColumnIndexOrThrow("total_subamount"));
                model.setdAmount(totalAmount);
                model.setdSubAmount(totalSubAmount);
                // Balance is total_amount minus total_subamount. Example: 500 and 200 give 300,
                // shown in red with youwillget for a customer or advance for a supplier. 200 and
                // 350 give -150, shown as 150 in green with you_ll_give. Equal totals show the
                // symbol followed by 0 with the empty status.
                double balance = totalAmount - totalSubAmount;
                if (balance > 0) {
                    model.setAmount("1");
                    model.setSubamount(null);
                    model.setLong_balance(balance);
                    model.setLong_amount(balance);
                    // Uses US grouping, so 12345.5 is shown as 12,345.5 after the currency symbol.
                    model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                    model.setAmountColor(Color.parseColor("#F00000"));
                    if (type == 0) {
                        model.setBalanceStatus(R.string.youwillget);
                    } else {
                        model.setBalanceStatus(R.string.advance);
                    }
                } else if (balance < 0) {
                    model.setAmount(null);
                    model.setSubamount("1");
                    model.setLong_balance(Math.abs(balance));
                    model.setLong_subAmount(Math.abs(balance));
                    model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                    model.setAmountColor(Color.parseColor("#009900"));
                    model.setBalanceStatus(R.string.you_ll_give);
                } else {
                    model.setAmount(null);
                    model.setSubamount(null);
                    model.setLong_balance(balance);
                    model.setShowAmount(MyApplication.currencySymbol + "0");
                    model.setAmountColor(getResources().getColor(R.color.Rscolor));
                    model.setBalanceStatus(R.string.empty);
                }
                // Type 0 is labelled customer; any other value is labelled supplier.
                if (type == 0) {
                    model.setStatus(getString(R.string.customer));
                    model.setbColor(Color.parseColor("#E74425"));
                } else {
                    model.setStatus(getString(R.string.supplier));
                    model.setbColor(Color.parseColor("#ff22ff"));
                }
                search = true;
                try {
                    // The empty-state check runs before the add, so it sees the list size before
                    // this row. A failure updating these views is only logged.
                    if (recyclerList.size() == 0) {
                        rlOpenBook.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        etSearch.setVisibility(View.GONE);
                    } else {
                        rlOpenBook.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        etSearch.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recyclerList.add(model);
                // A new adapter is set for every row, so after the last row the list on screen
                // matches recyclerList.
                cashAdapter = new AllUserCashAdapter(this, recyclerList);
                recyclerView.setAdapter(cashAdapter);
            }
        }
        // Closed on both the empty and the filled path; the null path returned earlier.
        c.close();
    }

    /**
     * Shows one of the party dialog's two panels, using visibility constants passed by the caller,
     * but only until showNumberPanel has set isAddNewClicked. Exceptions are logged, for example
     * when the dialog views are not yet bound.
     */
    public void holdNumberLayout(int Visible, int NotVisible) {
        try {
            if(!isAddNewClicked){
                rlAddNew.setVisibility(Visible);
                rlNumber.setVisibility(NotVisible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the sale against a party. An existing party, with a non-empty id, goes straight to
     * goToNextScreen with fb as its storage path. A new party is inserted locally, pushed with
     * sendSingleClientToFirebase and then given the entry. That needs a name, the user's own
     * phone, the business storage id and a new offline id; if any is missing the method returns
     * silently.
     */
    public void saveClient(String id, int type, String name, String phone, String amount) {
        if (id != null && !id.isEmpty()) {
            goToNextScreen(id, type, name, phone, amount,fb);
        } else {
            if (name == null || name.isEmpty()) {
                return;
            }
            String dateTime = current_date_time();
            if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
                return;
            }
            String fbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            if (fbId == null || fbId.isEmpty()) {
                return;
            }
            DatabaseReference DR = FirebaseDatabase.getInstance().getReference("Users");
            String offlineId = newOfflineId();
            if (offlineId == null || offlineId.isEmpty()) {
                return;
            }
            // The storage path has the form <business fb id>/Clients/<offline id>. Entry later
            // appends /Transactions/<offline id> to it.
            String storagePath = fbId + "/Clients/" + offlineId;
            // The new party is inserted with clientType, not the type argument, together with the
            // offline id and timestamp. A row id of -1 means the insert failed, and then nothing
            // else happens.
            long localRowId = MyApplication.DA.insertClient(MyApplication.business_id, clientType, name, storagePath, dateTime, phone, null, offlineId);
            if (localRowId != -1) {
                // First-client analytics fire only when the count read in onCreate was 0.
                if (clientCount == 0) {
                    logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                    logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                }
                sendSingleClientToFirebase(MyApplication.DA, String.valueOf(localRowId));
                goToNextScreen(String.valueOf(localRowId), clientType, name, phone, amount, storagePath);
            }
        }
    }

    /**
     * Recomputes the party's balance from its stored transactions with getTotalBalance and writes
     * it with the entry time. It then pushes pending transactions with sendTransactionToFirebase.
     * If the balance update fails, the error is logged and the push still runs.
     */
    private void completeTrx(String cashId, String numbers, String amountRecieved, String amountGiven, String id, String imageByte, String storagePath, String dateTime, String phone) {
        double total_amount = MyApplication.DA.getTotalBalance(cashId);
        try {
            MyApplication.DA.updateCustomerBalance(cashId, total_amount, dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTransactionToFirebase(MyApplication.DA);
    }

    /**
     * Writes one EasyLoad transaction for a party. The amount string is parsed as a double, so a
     * non-numeric value throws before anything is written. Positive and zero amounts go to the
     * received column and negative ones to the given column.
     */
    public void Entry(String cashId, int types, String names, String numbers, String amount, String storagePath) {
        String strFormattedDate = current_date_time();
        DatabaseAssist DA = MyApplication.DA;
        double totalAmount = Double.parseDouble(amount);
        String dateTime = current_date_time();
        String enterDoubleAmount = String.valueOf(totalAmount);
        String date1 = current_date_time();
        // Falls back to a local yyyy-MM-dd HH:mm:ss timestamp if current_date_time returns an
        // empty string.
        if (date1.length() < 1) {
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
            date1 = date.format(new Date());
        }
        String amountGiven = "0";
        String amountRecieved;
        // The US number format groups digits and keeps at most three decimals, so the commas are
        // removed afterwards. Example: 1200.0 becomes "1,200" and then "1200". For -45.5,
        // amountGiven becomes "-45.5" and amountRecieved stays "0".
        if (totalAmount < 0) {
            amountRecieved = "0";
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            amountGiven = formatter.format(totalAmount);
            amountGiven = amountGiven.replaceAll(",", "");

        } else {
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            amountRecieved = formatter.format(totalAmount);
            if (amountRecieved.contains("-")) {
                amountRecieved = amountRecieved.replace("-", "");
            }
            amountRecieved = amountRecieved.replaceAll(",", "");

        }
        long newRowId;
        String phone_without_plus = MyApplication.phone_without_plus;
        // Without the user's own phone, a storage path or an offline id, the method returns and no
        // row is written.
        if (phone_without_plus == null || phone_without_plus.isEmpty()) {
            return;
        }
        DatabaseReference DR = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        if (storagePath == null || storagePath.isEmpty()) {
            return;
        }
        String offlineId = newOfflineId();
        if (offlineId == null || offlineId.isEmpty()) {
            return;
        }
        // The storage path grows from <fb id>/Clients/<client> to <fb
        // id>/Clients/<client>/Transactions/<offline id>.
        storagePath += "/Transactions/" + offlineId;
        // The note is empty and the ref is EasyLoad. A row id of -1 shows the not-saved toast and
        // skips the balance update and the push.
        newRowId = MyApplication.DA.insertTransaction(cashId, amountRecieved, amountGiven, "", date1, storagePath, "EasyLoad", dateTime, MyApplication.serverTime, offlineId, "");
        if (newRowId == -1) {
            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
        } else {
            // First-transaction analytics use the same client count from onCreate as saveClient.
            if (clientCount == 0) {
                logFirebaseEvent("first_trans",MyApplication.phone_without_plus);
                logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
            }
            completeTrx(cashId, enterDoubleAmount, amountRecieved, amountGiven, String.valueOf(newRowId), "", storagePath, dateTime, date1);
        }
    }

    /**
     * Stores a party chosen from a list as paid and closes dialogs if it is showing. Unlike save,
     * it does not show the party strip or set unPaid, so dialogSuccess will not write a party
     * entry for it.
     */
    public void UserSelected(String names, String id,String fb,String phones) {
        paid=true;
        unPaid=false;
         switchid=id;
         this.fb=fb;
        this.names=names;
        this.phones=phones;
        if (dialogs.isShowing()) {
            dialogs.dismiss();
        }

    }

    /**
     * Checks and normalizes the input, then shows the confirmation dialog. Its confirm button
     * opens the PIN or biometric dialog dialogtwo, and a successful unlock leads to
     * telenorEasyLoadApi. Without a stored atUserId the activity finishes instead.
     */
    public void next(String number, String amount, EditText etnumber, EditText etamount) {
        // The passed fields replace the bound ones, so later error marks and the clearing in
        // dialogSuccess act on these views.
        this.etamount = etamount;
        this.etnumber = etnumber;
         nums=number;
        this.amount=amount;
        amounts=amount;
        if (!isOnline()) {
            Toast.makeText(this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        } else {
            String UserId = SharedPreferenceClass.getValue("atUserId", "");
            if (UserId == null || UserId.isEmpty()) {
                finish();
            } else {
                if (this.amount.length() > 0) {

                    // Normalizes the amount through US formatting: "1500" becomes "1,500" and then
                    // "1500", and "250.50" becomes "250.5". More than three decimals are rounded,
                    // so "99.9999" gives "100". A value that does not parse marks the field and
                    // stops here.
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);

                    try {
                        amounts = formatter.format(Double.parseDouble(this.amount));
                    } catch (NumberFormatException e) {
                        this.etamount.requestFocus();
                        this.etamount.setError("Enter amount");
                        return;
                    }
                    amounts = amounts.replace(",", "");
                    this.etamount.setText(String.valueOf(amounts));
                    this.etamount.setSelection(amounts.length());
                } else {
                    this.etamount.requestFocus();
                    this.etamount.setError("Enter amount");
                }
                // Checks run in order and stop at the first failure: at least 11 characters, the
                // prefix 03, a non-empty amount, then amounts between minAm and maxAm with both
                // ends allowed. With the defaults, 49 is rejected, 50 and 1000 pass, and 1000.5 is
                // rejected.
                if (this.nums.length() < 11) {
                    this.etnumber.requestFocus();
                    this.etnumber.setError("Incorrect Number");
                } else if (!this.nums.startsWith("03")) {
                    this.etnumber.requestFocus();
                    this.etnumber.setError("Number should be start with 03");
                } else if (this.amount.length() == 0) {
                    this.etamount.requestFocus();
                    this.etamount.setError("Enter amount");
                } else if (Double.parseDouble(amounts) < minAm) {
                    this.etamount.requestFocus();
                    this.etamount.setError("Amount should be greater than or equal to " + String.valueOf(minAm));
                } else if (Double.parseDouble(amounts) > maxAm) {
                    this.etamount.requestFocus();
                    this.etamount.setError("Amount should be less than or equal to " + String.valueOf(maxAm));
                } else {

                    if (!(this.nums.charAt(0) == '0')) {
                        this.nums = "0" + this.nums;
                    }
                    // The confirmation dialog shows the normalized amount and the number as they
                    // will be sent.
                    dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_confirm_load);
                    dialog.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
                    TextView tvconfirm, tvnumber, tvcancel, txteamount, tvnetwork;
                    ImageView btncross, ivnetwork;
                    tvconfirm = dialog.findViewById(R.id.tvconfirm);
                    tvnumber = dialog.findViewById(R.id.tvnumber);
                    tvcancel = dialog.findViewById(R.id.tvcancek);
                    txteamount = dialog.findViewById(R.id.txteamount);
                    tvnetwork = dialog.findViewById(R.id.tvnetwork);
                    btncross = dialog.findViewById(R.id.btncross);
                    ivnetwork = dialog.findViewById(R.id.ivnetwork);
                    try {
                        // For ur, ps, fa and sd the amount text is laid out right to left.
                        if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                            txteamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ivnetwork.setImageResource(R.drawable.ic_ufone_6355);
                    btncross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    txteamount.setText("Rs. " + String. valueOf(amounts));
                    tvnumber.setText(this.nums);
                    // Checks connectivity again, then builds the PIN dialog, which cannot be
                    // cancelled. It is shown and the confirmation dialog closed only after all its
                    // listeners are set.
                    tvconfirm.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View view) {
                            Minimize=false;
                            if (!isOnline()) {
                                Toast.makeText(UfoneActivityLoad.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                            } else {

                                dialogtwo = new Dialog(UfoneActivityLoad.this);
                                dialogtwo.setContentView(R.layout.easyload_pin);
                                dialogtwo.setCancelable(false);

                                // The shake animation plays on the PIN layout after a wrong PIN.
                                animShake = AnimationUtils.loadAnimation(UfoneActivityLoad.this, R.anim.shake);
                                dialogtwo.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
                                TextView txt, txtforgot, txtterms, tvfinger;
                                RelativeLayout linearmain;
                                EditText etone, ettwo, etthree, etfour;
                                LinearLayout terms;
                                ImageView ivFinger, btncross;
                                CheckBox checkbox;
                                etCode = dialogtwo.findViewById(R.id.etotp);
                                tvfinger = dialogtwo.findViewById(R.id.tvfinger);
                                btncross = dialogtwo.findViewById(R.id.btncross);
                                terms = dialogtwo.findViewById(R.id.terms);
                                ivFinger = dialogtwo.findViewById(R.id.ivFinger);
                                linearmain = dialogtwo.findViewById(R.id.linearmain);
                                txt = dialogtwo.findViewById(R.id.txtotp);
                                txtterms = dialogtwo.findViewById(R.id.txtterms);
                                txtforgot = dialogtwo.findViewById(R.id.txtforgot);
                                checkbox = dialogtwo.findViewById(R.id.checkbox);
                                terms.setVisibility(View.GONE);
                                etone = dialogtwo.findViewById(R.id.etone);
                                ettwo = dialogtwo.findViewById(R.id.ettwo);
                                etthree = dialogtwo.findViewById(R.id.etthree);
                                etfour = dialogtwo.findViewById(R.id.etfour);
                                etone.requestFocus();
                                // Shows the soft keyboard with focus already in the first box.
                                dialogtwo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                                // Each box holds one digit. num1 to num4 follow the boxes, and num
                                // is rebuilt as their concatenation when a box reaches exactly one
                                // character. At that point focus moves to the next box.
                                etone.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        num1 = ScreenHelpers.trimmedText(etone);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // One character moves focus to the next box. More than one
                                        // is handed to ScreenHelpers.keepCharAt, and the cursor is placed
                                        // after the first character.
                                        if (s.toString().length() == 1) {
                                            num1 = ScreenHelpers.trimmedText(etone);
                                            num = num1;
                                            ettwo.requestFocus();
                                        }
                                        if (s.toString().length() > 1) {
                                            ScreenHelpers.keepCharAt(s, 0, etone);
                                            etone.setSelection(1);
                                        }
                                    }
                                });


                                ettwo.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        num2 = ScreenHelpers.trimmedText(ettwo);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (s.toString().length() == 1) {
                                            etthree.requestFocus();
                                            num2 = ScreenHelpers.trimmedText(ettwo);
                                            num = num1 + num2;
                                        }

                                        if (s.toString().length() > 1) {
                                            ScreenHelpers.keepCharAt(s, 0, ettwo);
                                            ettwo.setSelection(1);
                                        }
                                    }
                                });

                                etthree.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        num3 = ScreenHelpers.trimmedText(etthree);

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (s.toString().length() == 1) {
                                            num3 = ScreenHelpers.trimmedText(etthree);
                                            num = num1 + num2 + num3;
                                            etfour.requestFocus();
                                        }
                                        if (s.toString().length() > 1) {
                                            ScreenHelpers.keepCharAt(s, 0, etthree);
                                            etthree.setSelection(1);
                                        }

                                    }
                                });
                                etfour.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        // The full PIN is compared as soon as num has four
                                        // characters. A match closes the dialog, clears all boxes
                                        // and calls telenorEasyLoadApi if atUserId is still
                                        // stored. A mismatch shakes the layout, vibrates for 500
                                        // ms and shows Wrong PIN.
                                        num4 = ScreenHelpers.trimmedText(etfour);
                                        num = num1 + num2 + num3 + num4;
                                        if (num.length() >= 4) {
                                            otp = num;
                                            if (EnablePassCodeActivty.getPREF_PassCode(UfoneActivityLoad.this).equals(otp)) {
                                                if (dialogtwo.isShowing()) {
                                                    dialogtwo.dismiss();
                                                }
                                                // Boxes are cleared in order, so num1 to num3 are
                                                // already empty when etfour's own watcher fires for
                                                // its clearing. num then has length 0, and no second
                                                // check runs.
                                                etone.setText("");
                                                ettwo.setText("");
                                                etthree.setText("");
                                                etfour.setText("");
                                                String UserId = SharedPreferenceClass.getValue("atUserId", "");
                                                if (UserId == null || UserId.isEmpty()) {
                                                    finish();
                                                } else {
                                                        telenorEasyLoadApi();
                                                }
                                            } else {
                                                linearmain.startAnimation(animShake);
                                                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                                if (vibrator != null) {
                                                    // VibrationEffect exists from API 26; older devices
                                                    // use the millisecond call.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                                    } else {
                                                        vibrator.vibrate(500);
                                                    }
                                                }
                                                Toast.makeText(UfoneActivityLoad.this, "Wrong PIN", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (s.toString().length() == 1) {
                                            num4 = ScreenHelpers.trimmedText(etfour);
                                            num = num1 + num2 + num3 + num4;
                                        }
                                        // The after-change hook repeats the match check only to
                                        // close the dialog. The request itself is sent only from
                                        // onTextChanged, so it runs once per match.
                                        if (num.length() >= 4) {
                                            otp = num;

                                            if (EnablePassCodeActivty.getPREF_PassCode(UfoneActivityLoad.this).equals(otp) && dialogtwo.isShowing()) {
                                                dialogtwo.dismiss();
                                            }
                                        }
                                        if (s.toString().length() > 1) {
                                            ScreenHelpers.keepCharAt(s, 0, etfour);
                                            etfour.setSelection(1);
                                        }

                                    }
                                });
                                // Backspace in an empty box moves focus to the previous box and
                                // shortens num to the digits before it; from etthree, for example,
                                // num becomes num1 + num2. Returning true consumes the key.
                                ettwo.setOnKeyListener(new View.OnKeyListener() {
                                    @Override
                                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                        if (ScreenHelpers.textEquals(ettwo, "")) {
                                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                if (etone != null) {
                                                    etone.requestFocus();
                                                    num = num1;
                                                }
                                                return true;
                                            }
                                        }
                                        return false;
                                    }
                                });

                                etthree.setOnKeyListener(new View.OnKeyListener() {
                                    @Override
                                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                        if (ScreenHelpers.textEquals(etthree, "")) {
                                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                if (ettwo != null) {
                                                    ettwo.requestFocus();
                                                    num = num1 + num2;
                                                }
                                                return true;
                                            }
                                        }
                                        return false;
                                    }
                                });


                                etfour.setOnKeyListener(new View.OnKeyListener() {
                                    @Override
                                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                        if (ScreenHelpers.textEquals(etfour, "")) {
                                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                if (etthree != null) {
                                                    etthree.requestFocus();
                                                    num = num1 + num2 + num3;
                                                }
                                                return true;
                                            }
                                        }
                                        return false;
                                    }
                                });

                                // Chooses the unlock mode. With the passcode on and fingerprint
                                // enabled, the PIN boxes show and the biometric prompt starts at
                                // once. With the passcode alone, only the boxes show. With
                                // fingerprint alone, the PIN field is hidden and the prompt
                                // starts. PassCodeEnabled is compared with the string "true".
                                String PassCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(UfoneActivityLoad.this);
                                boolean pref_fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                                if (PassCodeEnabled.equals("true") && pref_fingerprint) {
                                    etCode.setVisibility(View.VISIBLE);
                                    ivFinger.setVisibility(View.VISIBLE);
                                    ivFinger.setVisibility(View.VISIBLE);
                                    txt.setText(R.string.enter_pin_or_finger);

                                    fingerprintLock();
                                } else if (PassCodeEnabled.equals("true")) {
                                    etCode.setVisibility(View.VISIBLE);
                                    ivFinger.setVisibility(View.GONE);
                                    tvfinger.setVisibility(View.GONE);
                                    txt.setText(R.string.enter_digikhata_pin);
                                } else if (pref_fingerprint) {
                                    tvfinger.setVisibility(View.VISIBLE);
                                    etCode.setVisibility(View.GONE);
                                    ivFinger.setVisibility(View.VISIBLE);
                                    txt.setText(R.string.use_fingerprint);
                                    fingerprintLock();
                                }

                                // The fingerprint icon and the tvfinger text both start the
                                // biometric prompt again.
                                ivFinger.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Minimize=false;
                                        fingerprintLock();
                                    }
                                });

                                // The PIN dialog cannot be cancelled, so this cross is the user's
                                // way to close it without unlocking.
                                btncross.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Minimize=false;
                                        dialogtwo.dismiss();
                                    }
                                });
                                dialogtwo.setCancelable(false);

                                tvfinger.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Minimize=false;
                                        fingerprintLock();
                                    }
                                });

                                txtterms.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Minimize=false;
                                    }
                                });

                                String getd = SharedPreferenceClass.getValue("digipinvalue", "");

                                    txtforgot.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });



                                // The PIN dialog is shown before the confirmation dialog is
                                // dismissed.
                                dialogtwo.show();
                                dialog.dismiss();

                            }
                        }
                    });

                    // Cancelling leaves the inputs as they are, so the user can edit them and
                    // press next again.
                    tvcancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Minimize=false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With Lock set, Minimize already true and no lock screen launched yet
        // (MyApplication.lockCheck false), this starts LockScreenActivty with call=other and
        // clears both flags. With Lock set but Minimize false, it only sets Minimize to true, so
        // this resume shows no lock screen.
        if (Lock) {
            if (Minimize) {
                if (!MyApplication.lockCheck) {
                    Intent i = new Intent(this, LockScreenActivty.class);
                    i.putExtra("call", "other");
                    startActivity(i);
                    MyApplication.lockCheck = true;
                    Lock = false;
                    Minimize = false;
                }
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible. If the passcode
        // preference is "true", this sets Lock for the next onResume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String PassCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean pref_fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (PassCodeEnabled.equals("true")) {
                Lock = true;
            }
        }
    }

    /**
     * Closes the OTP and PIN dialogs. If the first is null or fails to close, the exception is
     * logged and the second dismiss is skipped.
     */
    public void onUpdatepin() {
        try {
            dialogotp.dismiss();
            dialogpin.dismiss();
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    /**
     * Builds the full-screen party picker: the business's parties in a filterable list, a search
     * box that is also the new party's name, and a number panel with a country code. Phone
     * contacts are loaded once per activity through getPhoneContacts and sorted each time the
     * dialog opens.
     */
    public void partyDialog() {

        if (phoneList.size()==0){
            phoneList = getPhoneContacts(clientsList);
        }
        // Sorted each time the dialog opens with ModelSortComparator(22).
        Collections.sort(phoneList, new ModelSortComparator(22));
        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        // rlAddNew and rlNumber are kept in fields so that holdNumberLayout and showNumberPanel
        // can switch panels later. ivFlag and tvCode are kept the same way for countrySelected and
        // savePartyFromInput.
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);
        SharedPreferenceClass.getValue("language", "").equals("ur");
        // Continue starts disabled at alpha 50 and stays so until the search box has text.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);
        // This clear listener is replaced below by ActivityClickListener, because a view keeps
        // only its last click listener.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The number rule applies only while the name is non-empty. One to five characters
                // disable Continue; none, or six or more, enable it. Example: "0300" disables and
                // "030012" enables.
                if (!StaffBookUtils.isInputEmpty(etSearch)) {
                    if (s.length() != 0 && s.length() < 6) {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    } else {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextWatcher searchWatcher;
        etSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the party list by the typed text and changes the add row to Add 'text'.
                // An empty search restores the label and disables Continue. A non-empty one
                // enables Continue only if the number rule above is met.
                partySelectionAdapter.getFilter().filter(s);
                String number = ScreenHelpers.trimmedText(etNumber);
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    tvAddNew.setText(getString(R.string.add) + " '" + s + "' ");
                    ivClear.setVisibility(View.VISIBLE);
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focus, clear, add-new, continue and country-code actions go to listener classes built
        // with this activity, the views they need and a selector number. The static methods below
        // take the same views and forward them to the private handlers.
        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 11));
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 15));
        rlAddNew.setOnClickListener(new ActivityRecyclerClickListener(this, recyclerView, etSearch, 21));
        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 22));
        rlCountryCode.setOnClickListener(new com.eldetec.digikhata.activity.OCR.bottomsheets.ClickDispatcher(this, 21));
        // Colour 0 is fully transparent, so only the layout's own background shows.
        ScreenHelpers.setBackgroundColor(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        partyDialog.show();
    }

    /**
     * Shows the country code list from countryCodeList with a search filter; countrySelected
     * closes it.
     */
    public void currencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView view = curDialog.findViewById(R.id.recyclerView);
        view.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, countryCodeList);
        view.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /**
     * Receives the chosen code text and flag drawable, updates the party dialog's tvCode and
     * ivFlag, and closes the picker. savePartyFromInput later reads tvCode.
     */
    public void countrySelected(String num, int flag) {
        tvCode.setText(num);
        ivFlag.setImageResource(flag);
        if (curDialog != null) {
            curDialog.dismiss();
        }
    }

    /**
     * Stores the party for the unpaid path and sets unPaid, so dialogSuccess will call saveClient.
     * It then shows the name strip and closes the party dialog. An empty id makes saveClient
     * create the party after a successful top-up.
     */
    public void save(String id, int Type, String name, String phone, String fb) {
        paid=false;
        unPaid=true;
         switchid=id;
         this.types=Type;
         this.names=name;
        this.phones=phone;
        this.fb=fb;
        UserNAme.setText(name);
        linearUsers.setVisibility(View.VISIBLE);
        if (partyDialog.isShowing()) {
            partyDialog.dismiss();
        }
    }

    /**
     * The paymentType argument carries the amount string and is passed to Entry as the amount.
     */
    private void goToNextScreen(String clientId, int type, String clientName, String clientPhone, String paymentType, String storagePath) {
        Entry(clientId, type, clientName, clientPhone, paymentType, storagePath);
    }

    /**
     * Records the top-up as a cash-in entry in the business's cash register, with 0 cash out and
     * ref EasyLoad, then pushes pending cash rows with sendCashRegisterToFirebase. It stops
     * silently when the user's own phone is missing, the business id is empty or "0", or no
     * business fb id or offline id is available.
     */
    private void saveCash(double paymentType) {
        String phone = MyApplication.phone_without_plus;
        if (phone == null || phone.isEmpty()) {
            return;
        }
        String businessId = MyApplication.business_id;
        String dcdf =  current_date_time();
        DatabaseReference DR = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

        if (businessId == null || businessId.isEmpty() || businessId.equals("0")) {
            return;
        }
        String aa = MyApplication.phone_without_plus;
        if (aa == null || aa.isEmpty()) {
            return;
        }
        String fbId = MyApplication.DA.getBusinessFbId(businessId);
        if (fbId == null || fbId.isEmpty()) {
            return;
        }
        String bb = newOfflineId();
        if (bb == null || bb.isEmpty()) {
            return;
        }
        // The storage path has the form <business fb id>/CashRegister/<offline id>.
        String storagePath = fbId + "/CashRegister/" + bb;
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.US);
        df.format(c);
        NumberFormat decim = NumberFormat.getNumberInstance(Locale.US);
        String am = decim.format(paymentType);
        am = am.replace(",", "");
        // A row id of -1 shows the not-saved toast and skips the push.
        long newRowId = MyApplication.DA.insertCashEntry(businessId, current_date_time(), paymentType, 0, "", storagePath, dcdf, "EasyLoad", MyApplication.serverTime, bb);
        if (newRowId == -1) {
            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
        } else {
            sendCashRegisterToFirebase(MyApplication.DA);
        }
    }

    /**
     * Writes one cash-register row under DR at path with updateChildren and marks the local row as
     * sent on success. Amounts use US format with the grouping removed: 1234.5 gives "1,234.5" and
     * then "1234.5".
     */
    private void sendToFirebase(DatabaseReference DR, String rowId, double cashIn, double cashOut, String notes, String bill, String path, String dateTime, String ref) {
        String phone_without_plus = MyApplication.phone_without_plus;
        if (phone_without_plus == null || phone_without_plus.isEmpty()) {
            return;
        }
        Locale locale = Locale.US;
        Map<String, Object> values = new HashMap<>();
        values.put("cashIN", NumberFormat.getNumberInstance(locale).format(cashIn).replace(",", ""));
        values.put("cashOUT", NumberFormat.getNumberInstance(locale).format(cashOut).replace(",", ""));
        values.put("entryDate", current_date_time());
        values.put("updated_at", dateTime);
        values.put("created_at", dateTime);
        try {
            // Coordinates are sent only when both are non-zero, and the IP only when it is known.
            if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                values.put("lat", MyApplication.latitude);
                values.put("lng", MyApplication.longitude);
            }
            String ip = MyApplication.ipAddress;
            if (ip != null && !ip.isEmpty()) {
                values.put("ip", MyApplication.ipAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty notes, bill or ref are written as null. In updateChildren a null value removes
        // that child from the stored record.
        if (notes.isEmpty()) {
            values.put("notes", null);
        } else {
            values.put("notes", notes);
        }
        if (bill.isEmpty()) {
            values.put("bill", null);
        } else {
            values.put("bill", bill);
        }
        if (ref.isEmpty()) {
            values.put("ref", null);
        } else {
            values.put("ref", ref);
        }
        // Only success is handled; on failure the local row keeps its status.
        DR.child(path).updateChildren(values).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    MyApplication.DA.changeStatusOfCashRegister(rowId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Asks the loan service (getLoanInfo) about credit for amounts, with the stored bearer token.
     * msg is the message from the recharge reply, or empty when called after registration. When
     * non-empty it replaces the server status in the error dialog.
     */
    public void CheckEligibility(String msg) {
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            // Unknown IPs are sent as "0".
            ip = "0";
        }
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String amounts = this.amounts;
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String atTokenVal = "Bearer " + atToken;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        String url = Urls.urls + "api/kunda/getLoanInfo?walletId=1&transactionAmount="+amounts+"&description=Loan Request&system=DigiKhata&source=android&latitude=" + MyApplication.latitude + "&longitude=" + MyApplication.longitude + "&ip=" + ip + "&device_id=" + androidId + "&userId=" + atUserId;
        StringRequest postreq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String status = object.getString("status");
                    // On 200 the data object is copied into one CommonModel in KundaList. optin 0
                    // means not registered: eligible users get CheckLimitbalanceNonReg and the
                    // rest an Insufficient Balance error. Any other optin opens showDialogKunda.
                    // check_kunda_reg records which of the two cases applied.
                    if (code == 200) {

                        JSONObject jsonobj = object.getJSONObject("data");
                        double walletBalance = jsonobj.getDouble("walletBalance");
                        String loanAmount = jsonobj.getString("loanAmount");
                        String transactionAmount = jsonobj.getString("transactionAmount");
                        String currCode = jsonobj.getString("currCode");
                        String availableForLoan = jsonobj.getString("availableForLoan");
                        String eligibleAmount = jsonobj.getString("eligibleAmount");
                        String optInDate = jsonobj.getString("optInDate");
                        String feeResellerTotal = jsonobj.getString("feeResellerTotal");
                        String maxConsumerFees = jsonobj.getString("maxConsumerFees");
                        String maxresellerfees = jsonobj.getString("fixedFeeConsumerReseller");
                        String loanDueDate = jsonobj.getString("loanDueDate");
                        boolean is_eligible = jsonobj.getBoolean("is_eligible");
                        jsonobj.getString("status");
                        int optin = jsonobj.getInt("optin");

                        CommonModel model = new CommonModel();
                        model.setWalletBalance(walletBalance);
                        model.setLoanAmount(loanAmount);
                        model.setTransactionAmount(transactionAmount);
                        model.setCurrCode(currCode);
                        model.setAvailableForLoan(availableForLoan);
                        model.setEligibleAmount(eligibleAmount);
                        model.setOptInDate(optInDate);
                        model.setFeeResellerTotal(feeResellerTotal);
                        model.setMaxConsumerFees(maxConsumerFees);
                        model.setFixedFeeConsumerReseller(maxresellerfees);
                        model.setLoanDueDate(loanDueDate);
                        KundaList.add(model);
                        if (optin == 0) {
                            SharedPreferenceClass.setBooleanValue("check_kunda_reg", false);
                            if (is_eligible) {
                                // The progress dialog stays open on this branch.
                                CheckLimitbalanceNonReg();
                            }else {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                dialogerror("Insufficient Balance");
                            }
                        } else {
                            showDialogKunda(model);
                            SharedPreferenceClass.setBooleanValue("check_kunda_reg", true);
                        }
                    } else if (code == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(UfoneActivityLoad.this,"Kunda");
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogerror(msg.isEmpty() ? status : msg);
                    }
                } catch (Exception e) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The error type is read from the exception's text, which starts with the
                    // Volley class name. ServerError and NoConnectionError therefore get their own
                    // messages.
                    if (error.toString().toLowerCase().contains("servererror")){
                        Toast.makeText(UfoneActivityLoad.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    }else if (error.toString().toLowerCase().contains("noconnectionerror")){
                        Toast.makeText(UfoneActivityLoad.this, "No internet!", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(UfoneActivityLoad.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {
            // Every loan request sends the stored token as a Bearer authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("authorization", atTokenVal);

                return params;
            }
        };
        // A 150-second timeout with a retry count of -1: Volley makes no retry after the first
        // attempt. Caching is off so each call reaches the server.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        postreq.setRetryPolicy(policy);
        postreq.setShouldCache(false);
        queue.add(postreq);
    }

    /**
     * Starts BuyPackageActivity with the bundle details. Numeric values are passed as strings, so
     * a bundlePrice of 300 arrives as "300".
     */
    public void nextIntent(int bundleId, String bundlename, String bundletype, int bundlePrice, String description, String type, int promo1, int promo2) {
        Intent intent = new Intent(this, BuyPackageActivity.class);
        intent.putExtra("bundleId", String.valueOf(bundleId));
        intent.putExtra("bundlename", bundlename);
        intent.putExtra("bundletype", bundletype);
        intent.putExtra("promo1", String.valueOf(promo1));
        intent.putExtra("promo2", String.valueOf(promo2));
        intent.putExtra("bundlePrice", String.valueOf(bundlePrice));
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * Orders names without regard to case: "ali" sorts before "Bilal" because both are lower-cased
     * first. Both names must be non-null.
     */
    private static int compareByName(ContactsModel obj1, ContactsModel obj2) {
        String name1 = obj1.getName().toLowerCase();
        String name2 = obj2.getName().toLowerCase();
        return name1.compareTo(name2);
    }

    // Static entry points used by the party dialog's listener and comparator classes
    public static int compareContacts(ContactsModel contactsModel, ContactsModel t1) {
        // Returns compareByName's result: negative, zero or positive.
        return compareByName(contactsModel,t1);
    }
    public static void onContinueClick(UfoneActivityLoad ufoneActivityLoad, EditText etSearch, EditText etNumber, View view) {
        ufoneActivityLoad.savePartyFromInput(etSearch,etNumber,view);
    }
    public static void onSearchFocusChange(UfoneActivityLoad ufoneActivityLoad, ImageView ivClear, EditText etSearch, View view, boolean b) {
        ufoneActivityLoad.handleSearchFocus(ivClear,etSearch,view,b);
    }

    public static void onCountryCodeClick(UfoneActivityLoad UfoneActivityLoad, View view) {
        UfoneActivityLoad.openCountryCodes(view);
    }
    public static void onAddNewClick(UfoneActivityLoad ufoneActivityLoad, RecyclerView recyclerView, EditText etSearch, View view) {
        ufoneActivityLoad.showNumberPanel(recyclerView,etSearch,view);
    }
    public static void onClearSearchClick(UfoneActivityLoad ufoneActivityLoad, EditText etSearch, EditText etInvisible, TextView tvAddNew, ImageView ivClear, View view) {
        ufoneActivityLoad.resetSearch(etSearch,etInvisible,tvAddNew,ivClear,view);
    }

    /**
     * On gaining focus, shows the clear icon and asks for the soft keyboard; losing focus changes
     * nothing.
     */
    private void handleSearchFocus(ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm);
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the search and moves focus to the hidden etInvisible so the search loses it. It then
     * restores the add label, hides the clear icon and closes the keyboard. Emptying the search
     * also fires its watcher, which disables Continue.
     */
    private void resetSearch(EditText etSearch, EditText etInvisible, TextView tvAddNew, ImageView ivClear, View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etInvisible.requestFocus();
        tvAddNew.setText(getString(R.string.add_new_customer));
        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to adding a new party. It sets isAddNewClicked so the panel choice stays fixed,
     * shows the number panel and fills the list with phone contacts. The list is filtered by the
     * current search text through ViewUtils.applyFilterToText.
     */
    private void showNumberPanel(RecyclerView recyclerView, EditText etSearch, View view) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);
        ViewUtils.applyFilterToText(etSearch, partySelectionAdapter.getFilter());
    }

    /**
     * Takes the search text as the new party's name, which is required. The number is joined to
     * the shown country code with a dash, and the party is saved as a customer with an empty id,
     * so saveClient creates it later.
     */
    private void savePartyFromInput(EditText etSearch, EditText etNumber, View view) {
        String name = ScreenHelpers.trimmedText(etSearch);
        String number = ScreenHelpers.trimmedText(etNumber);
        String code = tvCode.getText().toString();
        if (name.isEmpty()) {
            etSearch.setError("Name required!");
            return;
        }
        if (!number.isEmpty()) {
            // Example: with tvCode showing +92 and remove92 returning 3001234567, the number
            // becomes +92-3001234567. syncNewTransactions splits this form at the dash.
            String num = remove92(number);
            if (num != null && !num.isEmpty()) {
                number = code + "-" + num;
            }
        }
        save("", 0, name, number,"");
    }

    /**
     * Loads the country list only once, then shows the picker.
     */
    private void openCountryCodes(View view) {
        if (countryCodeList == null || countryCodeList.size() == 0) {
            countryCodeList = countryCodeList();
        }
        currencyDialog();
    }

    /**
     * Shows the system biometric prompt with a Cancel button, and its callbacks run on the main
     * thread. Success closes dialogtwo and calls telenorEasyLoadApi. A lockout error is shown as a
     * toast, while other errors and failed attempts leave the PIN dialog open.
     */
    private void fingerprintLock() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            Toast.makeText(UfoneActivityLoad.this, errString.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();

                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        if (dialogtwo.isShowing()) {
                            dialogtwo.dismiss();
                        }
                        telenorEasyLoadApi();
                    }
                });

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("DigiKhata")
                .setDescription(getString(R.string.lockedwallet))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        BiometricManager manager = BiometricManager.from(this);
        int status = manager.canAuthenticate();

            // When no biometric is enrolled, the fingerprint preference is turned off instead of
            // showing the prompt. The next PIN dialog then no longer offers it.
            if (status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                SharedPreferenceClass.setBooleanValue("fingerprint", false);
            } else {
                biometricPrompt.authenticate(promptInfo);
            }
    }

    /**
     * Shows an error dialog with the given text that cannot be cancelled and closes only with its
     * cross. The PIN dialog is closed if showing; a failure there, for example when it was never
     * created, is logged. Focus then returns to the number field.
     */
    private void dialogerror(String mm) {
        Dialog dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        TextView tverrorhead, tverrordiscription;
        ImageView btncross;
        dialogerror.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        tverrorhead = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.setCancelable(false);
        tverrordiscription = dialogerror.findViewById(R.id.tverrorDiscription);
        btncross = dialogerror.findViewById(R.id.btncross);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize=false;
                dialogerror.dismiss();
            }
        });
        tverrordiscription.setText(mm);

        try {
            dialogerror.show();
            if (dialogtwo.isShowing()) {
                dialogtwo.dismiss();
            }
        } catch (Exception c) {
            c.printStackTrace();
        }
        etnumber.requestFocus();
    }

    /**
     * Posts the recharge with nums, amounts, location, IP, device id and the bearer token, behind
     * a progress dialog that cannot be cancelled. A 200 reply shows success, 550 starts the loan
     * check with the server message, 403 calls otppin with the recharge label, and any other code
     * shows the message in dialogerror.
     */
    public void telenorEasyLoadApi() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        progressDialog.setCancelable(false);
        String UserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String atTokenVal = "Bearer " + atToken;
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        // An unknown device id is sent as "0".
        if (androidId == null || androidId.isEmpty()) {
            androidId = "0";
        }
        if (deviceName == null || deviceName.isEmpty()) {
        }
        String url =Urls.urls + "api/ufone/rechargeUfoneApi?walletId=1&userId=" + UserId + "&customerNumber="+nums+"&requestedAmount="+amounts+"&description=EasyLoad Transfer&system=DigiKhata&source=android&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip="+ip+"&device_id=" + androidId;
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String message = object.getString("message");
                    // On 200 the returned token replaces atToken for later requests, and
                    // dialogSuccess records and shows the sale. Value events are then logged with
                    // the amount parsed from amounts.
                    if (code == 200) {
                        JSONObject aa = object.getJSONObject("data");
                        String availableCash = aa.getString("availableCash");
                        SharedPreferenceClass.setValue("atToken", aa.getString("token"));
                        dialogSuccess(message, availableCash);
                        try {
                            if (amounts != null && !amounts.isEmpty()) {

                                logFirebaseValueEvent("dg_cash_ufone_easyload", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustValueEvent("x0ew4x", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustRealMoneyEvent("8e15ki", MyApplication.phone_without_plus,amounts);
                                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                            }
                        } catch (Exception er) {
                            er.printStackTrace();
                        }
                        // dialogSuccess shows the progress dialog again; it is closed here after
                        // dialogSuccess returns.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if(code==550){
                        // The progress dialog stays open, and CheckEligibility shows it again with
                        // the same message.
                        CheckEligibility(message);
                    }else if(code==403){
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(UfoneActivityLoad.this,"Ufone");

                    }else{
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            dialogerror(message);
                    }
                } catch (Exception e) {
                    // A malformed reply or a missing key closes the progress dialog and shows
                    // nothing else.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(UfoneActivityLoad.this, error.toString(), Toast.LENGTH_LONG).show();
                    // Network and HTTP errors show the Volley error text as a toast.
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", atTokenVal);
                return params;
            }
        };
        // Same no-retry, 150-second policy as the loan requests.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        postRequest.setRetryPolicy(policy);
        queue.add(postRequest);
    }

    /**
     * Runs after a successful top-up. It builds and sends the sms/easyload payload, writes the
     * ledger entry chosen by the toggles, and shows the receipt with share buttons, the date and
     * the remaining balance. The inputs are cleared at the end, which also fires their watchers
     * and disables the next button.
     */
    private void dialogSuccess(String mm,String avaiableamount) {
        // Two-decimal strings from the typed amount and the returned balance: "500" gives "500.00"
        // and "1234.5" gives "1234.50".
        String amounted = String.format(Locale.US, "%.2f", Double.parseDouble(amount));
        String available = String.format(Locale.US, "%.2f", Double.parseDouble(avaiableamount));
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            // Everything except digits and dots is stripped from the numbers before parsing, and
            // phone numbers go through formatPhone and Long.parseLong. If any put fails, data is
            // never attached and the outer object is sent empty.
            jsonObject1.put("curr_bal", Double.parseDouble(available.replaceAll("[^0-9.]", "")));
            jsonObject1.put("load_num", Long.parseLong(formatPhone(nums)));
            jsonObject1.put("amount", Double.parseDouble(amounted.replaceAll("[^0-9.]", "")));
            jsonObject1.put("sentTo", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            jsonObject1.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            jsonObject1.put("ver", "9.2.0");
            jsonObject.put("data", jsonObject1);
        } catch (Exception er) {
            er.printStackTrace();
        }
        SendMsg(jsonObject,"sms/easyload");
        // The unpaid path needs both the toggle and a party set through save; the paid path needs
        // only its toggle. Example: amounted "500.00" reaches Entry and is stored as 500.
        if (btnun_paid){
            if (unPaid){

                saveClient(switchid, 0, names, phones, amounted);
            }
        }else if (btnpaid){
            saveCash(Double.parseDouble(amounted));
        }
         // The progress dialog shown here is closed by telenorEasyLoadApi after this method
         // returns.
         progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        Dialog dialogsuccess = new Dialog(this);
        dialogsuccess.setContentView(R.layout.dialog_airtime_success);
        dialogsuccess.setCancelable(false);
        TextView tvamount, tvnumber, tvnetwork, tvavailablecash, tvdone, txtsms, tvsnum, txtsecure;
        ImageView btncross, txtnumber, txtJazz;
        tvamount = dialogsuccess.findViewById(R.id.tvamount);
        tvnumber = dialogsuccess.findViewById(R.id.tvnumber);
        tvavailablecash = dialogsuccess.findViewById(R.id.tvdate);
        tvdone = dialogsuccess.findViewById(R.id.tvdone);
        tvnetwork = dialogsuccess.findViewById(R.id.tvdigiaccount);
        txtsms = dialogsuccess.findViewById(R.id.txtsms);
        tvsnum = dialogsuccess.findViewById(R.id.tvsnum);
        txtsecure = dialogsuccess.findViewById(R.id.txtsecure);
        txtnumber = dialogsuccess.findViewById(R.id.txtnumber);
        btncross = dialogsuccess.findViewById(R.id.btncross);
        LinearLayout whatsapp = dialogsuccess.findViewById(R.id.whatsapp);
        LinearLayout share = dialogsuccess.findViewById(R.id.share);
        txtJazz = dialogsuccess.findViewById(R.id.txtJazz);
        txtJazz.setVisibility(View.GONE);
        // linearSS is the receipt area that sendWhatsApp captures as an image.
        linearSS=(LinearLayout)dialogsuccess.findViewById(R.id.linearSS);
        LastDigiTrx();
        // Closing the receipt opens WalletDetailActivity and finishes this screen.
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize=false;
                dialogsuccess.dismiss();

                Intent i = new Intent(UfoneActivityLoad.this, WalletDetailActivity.class);
                startActivity(i);
                finish();
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsApp(tvnumber.getText().toString().trim(),"load");
            }
        });
        // The current time is converted from yyyy-MM-dd HH:mm:ss into a pattern with weekday, day,
        // month, two-digit year and 12-hour time.
        String dataString = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", current_date_time());
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown number is normalized: "0300 1234567" becomes "03001234567" and then
                // "923001234567". A leading 3 gets 92 put in front.
                String phoneNumber = tvnumber.getText().toString().trim();
                phoneNumber=phoneNumber.replace("+","");
                phoneNumber=phoneNumber.replace(" ","");
                if (BusinessUtils.charAtEquals(phoneNumber, 0, "0")){
                    phoneNumber="92"+phoneNumber.substring(1);
                }else if (BusinessUtils.charAtEquals(phoneNumber, 0, "3")){
                    phoneNumber="92"+phoneNumber;
                }
                Share(phoneNumber,amounted,dataString,tvsnum.getText().toString());
            }
        });

        tvnetwork = (TextView) dialogsuccess.findViewById(R.id.tvdigiaccount);
        // The balance text uses the default locale's number format, unlike the US-locale strings
        // above.
        String m = "Rs "+String.format("%.2f", Double.parseDouble(avaiableamount));

       tvamount.setText("Rs " + amount);
        tvnumber.setText(nums);
        txtnumber.setImageResource(R.drawable.ic_ufone_6355);
        tvavailablecash.setText(dataString);//date

        tvnetwork.setText(m);
        tvsnum.setText(MyApplication.phone_without_plus);
        dialogsuccess.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        dialogsuccess.show();
        // The confirmed values are already on the receipt, so the inputs can be emptied for the
        // next sale.
        etamount.setText("");
        etnumber.setText("");
    }

    /**
     * Sends the text, with the amount and the date, through the system share chooser; a failure
     * shows its message as a toast.
     */
    private void Share(String number,String amounts,String date,String tv){
        try {

            String message;
            if (tv.equals("loan")){
                message="Apko Rs"+amounts+" ka balance masool hua hy \n" + date;
            }else {
                message="Apko Rs"+amounts+" ka balance masool hua hy \n" + date;

            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, message);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Select"));
        } catch(Exception e) {
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Captures the receipt layout as a bitmap (linearSSs for a loan, linearSS otherwise) and
     * writes it as JPEG at quality 100 to logicchip.jpeg in the external cache, replacing earlier
     * captures. It then shares the file's FileProvider URI. files is cleared first, so exactly one
     * image is sent.
     */
    private void sendWhatsApp(String number, String type) {
        Bitmap bitmap;
        if (type.equals("loan")) {
            bitmap = Screenshot.takeScreenshot(linearSSs);
        } else {
            bitmap = Screenshot.takeScreenshot(linearSS);
        }
        try {
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);
            // Same normalization as the share button. An empty number makes charAt(0) throw, which
            // ends in the error toast.
            String phoneNumber = number.replace("+", "").replace(" ", "");
            if (String.valueOf(phoneNumber.charAt(0)).equals("0")) {
                phoneNumber = "92" + phoneNumber.substring(1);
            } else if (String.valueOf(phoneNumber.charAt(0)).equals("3")) {
                phoneNumber = "92" + phoneNumber;
            }
            // When both chat app packages are installed, a bottom sheet lets the user pick one.
            // When only one is installed, the image goes straight to it; when neither is, a toast
            // appears.
            boolean whatsappInstalled = appInstalledOrNot("com.whatsapp");
            boolean businessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            if (whatsappInstalled && businessInstalled) {
                new WhatsAppSelectionToSendImagesBottomSheet(this, files, phoneNumber, "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whatsappInstalled) {
                shareImageToWhatsapp(phoneNumber, "com.whatsapp");
            } else if (businessInstalled) {
                shareImageToWhatsapp(phoneNumber, "com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends to the given package with ACTION_SEND_MULTIPLE, the image list and a jid extra built
     * from the number and the chat suffix. The install link from the smsLink preference goes as
     * text. The read-URI flag lets the target open the FileProvider file.
     */
    private void shareImageToWhatsapp(String number, String packageName) {
        String link = SharedPreferenceClass.getValue("smsLink", "https://install.example/install");
        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
        ViewUtils.putConcatExtra(number, "@s.whatsapp.net", sendIntent, "jid");
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setPackage(packageName);
        sendIntent.setType("image/jpeg");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(sendIntent);
    }


    /**
     * Pushes one transaction and then its party to Firebase under Users/<own phone>/Business, and
     * marks each as sent locally on success. The transaction goes to path and the party to its
     * fb_id, both relative to Business.
     */
    private void syncNewTransactions(String clientId, String amount, String subamount, String id, String note, String path, String ref, String createdAt) {
        String notes = note;
        String dateTime =  current_date_time();
        String phone_without_plus = MyApplication.phone_without_plus;
        if (phone_without_plus == null || phone_without_plus.isEmpty()) {
            return;
        }
        DatabaseReference DR = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        try {
            // Only digits and dots are kept, so "1,200.50" becomes "1200.50" and a minus sign is
            // dropped.
            amount = amount.replaceAll("[^0-9.]","");
            subamount = subamount.replaceAll("[^0-9.]","");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Map<String, Object> values = new HashMap<>();
        values.put("amount",amount);
        values.put("subamount",subamount);
        values.put("date",dateTime);
        values.put("created_at",createdAt);
        values.put("updated_at",createdAt);
        values.put("ref","EasyLoad");
        String imageByte=null;
        // Notes may carry a bill after the _bill_ marker. "_bill_abc" gives bill abc and no notes,
        // and "paid_bill_abc" gives notes paid and bill abc. "paid_bill_" splits into one part,
        // giving notes paid and no bill.
        if (note == null || note.isEmpty()) {
            notes = null;
        } else if (note.contains("_bill_")) {
            if (note.startsWith("_bill_")) {
                imageByte = note.replace("_bill_", "");
                notes = null;
            } else {
                try {
                    String[] value = note.split("_bill_");
                    if (value.length > 1) {
                        notes = value[0];
                        imageByte = value[1];
                    } else {
                        notes = note.replace("_bill_", "");
                        imageByte = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imageByte = null;
                }
            }
        } else {
            imageByte = null;
        }
        values.put("notes",notes);
        values.put("bill",imageByte);
        DR.child(path).updateChildren(values).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    MyApplication.DA.changeStatusOfTransaction(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Party data comes from the combined client and business cursor. A missing row, fb_id or
        // name ends the method after the transaction write.
        Cursor c = MyApplication.DA.getClientAndBusinessData(clientId);
        if (c == null || c.getCount() <= 0) {
            return;
        }
        String fbId = ViewUtils.getCursorString(c, "fb_id");
        if (fbId == null || fbId.isEmpty()) {
            return;
        }
        String name = c.getString(c.getColumnIndexOrThrow("name"));
        if (name == null || name.isEmpty()) {
            return;
        }
        String numbers = c.getString(c.getColumnIndexOrThrow("phone"));
        String cash = c.getString(c.getColumnIndexOrThrow("amount"));
        String subamounts = c.getString(c.getColumnIndexOrThrow("subamount"));
        String address = c.getString(c.getColumnIndexOrThrow("status"));
        String payDate = c.getString(c.getColumnIndexOrThrow("paydate"));
        String shortInfo = c.getString(c.getColumnIndexOrThrow("notification"));
        String created_at = c.getString(c.getColumnIndexOrThrow("created_at"));
        String updated_at = c.getString(c.getColumnIndexOrThrow("updated_at"));
        String typegot = null;
        try {
            typegot = c.getString(c.getColumnIndexOrThrow("storage_path"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int types = 0;
        try {
            types = c.getInt(c.getColumnIndexOrThrow("type"));
        } catch (Exception e) {
        }
        // A number stored as code-dash-number splits into a digits-only code and the remove92
        // result, so "+92-3001234567" gives country_code 92. Other forms go through formatPhone
        // with no code. An empty result sends both as null.
        String country_code = null, num = numbers;
        if (numbers != null && !numbers.isEmpty()) {
            try {
                String[] split = numbers.split("-");
                if (split.length == 2) {
                    country_code = split[0].replaceAll("[^0-9]", "");
                    num = remove92(split[1]);
                } else {
                    num = formatPhone(numbers);
                }
                if (num.isEmpty()) {
                    country_code = null;
                    num = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            num = null;
        }

        String flat = null, landmark = null, pincode = null, city = null, state = null, adress = null;
        // The status column holds a JSON address with flat, landmark, pincode, city and state, or
        // a balance text containing you'll, which is sent as no address, or plain text. Plain text
        // is sent unchanged when JSON parsing fails. Empty parts become null, and the joined
        // address is trimmed.
        if (address == null || address.isEmpty() || address.toLowerCase().contains("you'll")) {
            adress = null;
        } else {
            try {
                JSONObject object = new JSONObject(address);
                flat = object.getString("flat");
                landmark = object.getString("landmark");
                pincode = object.getString("pincode");
                city = object.getString("city");
                state = object.getString("state");
                adress = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                adress = adress.trim();
                if (flat.isEmpty()) {
                    flat = null;
                }
                if (landmark.isEmpty()) {
                    landmark = null;
                }
                if (pincode.isEmpty()) {
                    pincode = null;
                }
                if (city.isEmpty()) {
                    city = null;
                }
                if (state.isEmpty()) {
                    state = null;
                }
                if (adress.isEmpty()) {
                    adress = null;
                }
            } catch (Exception e) {
                adress = address;
                e.printStackTrace();
            }
        }

        // Local names map to Firebase keys: flat to house, landmark to nearby, pincode to
        // postcode, state to province and storage_path to sPath.
        DR = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        Map<String, Object> values1 = new HashMap<>();
        values1.put("name",name);
        values1.put("phone",num);
        values1.put("amount",cash);
        values1.put("subamount",subamounts);
        values1.put("paydate",payDate);
        values1.put("address", adress);
        values1.put("notification",shortInfo);
        values1.put("updated_at",updated_at);
        values1.put("created_at",created_at);
        values1.put("type",types);
        values1.put("country_code",country_code);
        values1.put("sPath",typegot);
        values1.put("house",flat);
        values1.put("nearby",landmark);
        values1.put("postcode",pincode);
        values1.put("city",city);
        values1.put("province",state);
        DR.child(fbId).updateChildren(values1).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    MyApplication.DA.changeStatusOfClient(clientId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the loan for amounts through loanRequest, passing the recharge route and the
     * customer number. A 200 reply fills a CommonModel and opens showDialogKundaAvail; 403 calls
     * otppin; any other code shows the message. The progress dialog closes after every reply that
     * reaches onResponse.
     */
    public void AvailOffer() {
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String amount = this.amounts;
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String atTokenVal = "Bearer " + atToken;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        String url = Urls.urls + "api/kunda/loanRequest?walletId=1&transactionAmount="+amount+"&description=Loan Request&system=DigiKhata&source=android&latitude=" + MyApplication.latitude + "&longitude=" + MyApplication.longitude + "&ip=" + ip + "&device_id=" + androidId + "&userId=" + atUserId+"&easyLoadtype=ufone/rechargeUfoneApi&customerNumber="+nums+"&requestedAmount="+amounts;
        StringRequest postreq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String status = object.getString("status");
                    String message = object.getString("message");
                    if (code == 200) {

                        JSONObject jsonobj = object.getJSONObject("data");
                        double walletBalance = jsonobj.getDouble("walletBalance");
                        String loanAmount = jsonobj.getString("loanamount");
                        String msg = "";
                        // These keys are optional and default to "" when absent.
                        if (jsonobj.has("msg")){
                            msg=jsonobj.getString("msg");
                        }
                        String errorno = "";
                        if (jsonobj.has("errorNo")){
                            errorno=jsonobj.getString("errorNo");
                        }
                        String currcode = "";
                        if (jsonobj.has("currcode")){
                            currcode=jsonobj.getString("currcode");
                        }
                        String eligibleamount = "";
                        if (jsonobj.has("eligibleamount")){
                            eligibleamount=jsonobj.getString("eligibleamount");
                        }
                        String availableforloan = "";
                        if (jsonobj.has("availableforloan")){
                            availableforloan=jsonobj.getString("availableforloan");
                        }
                        String loantype = "";
                        if (jsonobj.has("loantype")){
                            loantype=jsonobj.getString("loantype");
                        }

                        // These keys are required. A missing one throws, the catch logs it, and no
                        // dialog opens.
                        String loanamount = jsonobj.getString("loanamount");
                        String loanduedate = jsonobj.getString("loanduedate");
                        String loadAmount = jsonobj.getString("loadAmount");
                        String charges = jsonobj.getString("charges");
                        String currencycodes = jsonobj.getString("currencycode");
                        String maxconsumerfees = jsonobj.getString("maxconsumerfees");
                        String loanfeespretax = jsonobj.getString("loanfeespretax");
                        String feetaxpercentage = jsonobj.getString("feetaxpercentage");
                        String feetaxamount = jsonobj.getString("feetaxamount");
                        String loanfeesposttax = jsonobj.getString("loanfeesposttax");


                        CommonModel model;
                        model=new CommonModel();
                        model.setWalletBalance(walletBalance);
                        model.setLoanAmount(loanAmount);
                        model.setMsg(msg);
                        model.setErrorNo(errorno);
                        model.setCurrCode(currcode);
                        model.setEligibleAmount(eligibleamount);
                        model.setAvailableforloan(availableforloan);
                        model.setLoantype(loantype);
                        model.setLoanamount(loanamount);
                        model.setLoanDueDate(loanduedate);
                        model.setLoanamountforfeecalculation("");
                        model.setFeetaxpercentage(feetaxpercentage);
                        model.setFeetaxamount(feetaxamount);
                        model.setLoanfeesposttax(loanfeesposttax);
                        KundaList.add(model);
                        showDialogKundaAvail( model);

                    } else if (code == 403) {
                           otppin(UfoneActivityLoad.this,"Kunda");
                    } else {
                        dialogerror(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    Toast.makeText(UfoneActivityLoad.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("authorization", atTokenVal);

                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        postreq.setRetryPolicy(policy);
        postreq.setShouldCache(false);
        queue.add(postreq);
    }

    /**
     * Receipt dialog for the loan-backed load, which cannot be cancelled. It shows balance, the
     * amount available for loan, loan amount, charges after tax, the amounts value, and the
     * commission chargess computed in showDialogKunda. Complete and skip only close it, while the
     * cross finishes the activity.
     */
    private void showDialogKundaAvail(CommonModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda_avail);
        dialog.setCancelable(false);
        TextView tvBalance, tvLoadAm, tvLoanReq, tvCmReq, tvLoanfee, tvRepay;
        TextView btncomplete, skip;
        ImageView cross;
        dialog.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        tvBalance = dialog.findViewById(R.id.dgBalance);
        tvLoadAm = dialog.findViewById(R.id.loadam);
        tvLoanReq = dialog.findViewById(R.id.loanReq);
        tvCmReq = dialog.findViewById(R.id.cmReq);
        tvLoanfee = dialog.findViewById(R.id.loanfee);
        tvRepay = dialog.findViewById(R.id.repayDate);
        btncomplete = dialog.findViewById(R.id.btnComplete);
        skip = dialog.findViewById(R.id.btnskip);
        cross = dialog.findViewById(R.id.btncross);
        TextView tvcharges = dialog.findViewById(R.id.charges);
        tvcharges.setText("Rs. "+model.getLoanfeesposttax());
        LinearLayout share = dialog.findViewById(R.id.share);
        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);
        // linearSSs is the area that sendWhatsApp captures for a loan receipt.
        linearSSs=(LinearLayout)dialog.findViewById(R.id.linearSSs);
        TextView eload = dialog.findViewById(R.id.tveload);
        TextView commission = dialog.findViewById(R.id.tvcommission);
        eload.setText(String. valueOf(amounts));
        // DecimalFormat "##.##" keeps up to two decimals and drops trailing zeros: 12.5 shows as
        // 12.5, 3.456 as 3.46 and 7.0 as 7.
        commission.setText("Rs. "+new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(chargess));
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = formatPhone(nums);
                sendWhatsApp(phoneNumber,"loan");
            }
        });
        String dataString = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", current_date_time());
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = formatPhone(nums);
                phoneNumber=phoneNumber.replace("+","");
                phoneNumber=phoneNumber.replace(" ","");
                if (BusinessUtils.charAtEquals(phoneNumber, 0, "0")){
                    phoneNumber="92"+phoneNumber.substring(1);
                }else if (BusinessUtils.charAtEquals(phoneNumber, 0, "3")){
                    phoneNumber="92"+phoneNumber;
                }
                Share(phoneNumber,String. valueOf(amounts),dataString,"");
            }
        });
        String loanDueDate = model.getLoanDueDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String par_due_date = loanDueDate;
        CheckBox checkBox=dialog.findViewById(R.id.checkbox);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checked=true;
                }else {
                    checked=true;
                }
            }

        });
        btncomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvBalance.setText("Rs. " + String.valueOf(model.getWalletBalance()));
        tvLoadAm.setText("Rs. " + String.valueOf(model.getAvailableforloan()));
        tvLoanReq.setText("Rs. " + model.getLoanAmount());
        tvLoanfee.setText("Rs. " + model.getFeeResellerTotal());
        tvRepay.setText(par_due_date);
        try {
            // The right-to-left list here also includes ar.
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")|| lan.equals("ar")) {
                eload.setTextDirection(View.TEXT_DIRECTION_RTL);
                commission.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvLoanReq.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvLoadAm.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvcharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvRepay.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvBalance.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.show();
    }

    boolean checked=false;
    /**
     * Offer dialog for a registered user. It shows balance, requested load, loan amount,
     * commission and reseller fee, and calls AvailOffer only when the terms are accepted. A stored
     * loanTerms of true counts as accepted and hides the checkbox, and the checkbox writes its
     * state back to loanTerms.
     */
    private void showDialogKunda(CommonModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda);
        dialog.setCancelable(false);
        TextView tvBalance, tvLoadAm, tvLoanReq, tvCmReq, tvLoanfee, tvRepay;
        TextView btncomplete, skip;
        dialog.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        tvBalance = dialog.findViewById(R.id.dgBalance);
        tvLoadAm = dialog.findViewById(R.id.loadam);
        tvLoanReq = dialog.findViewById(R.id.loanReq);
        tvCmReq = dialog.findViewById(R.id.cmReq);
        tvLoanfee = dialog.findViewById(R.id.loanfee);
        tvRepay = dialog.findViewById(R.id.repayDate);
        btncomplete = dialog.findViewById(R.id.btnComplete);
        TextView txtterms = dialog.findViewById(R.id.txtterms);
        String sharedValue = SharedPreferenceClass.getValue("sharedValue", "");
        boolean loantheribit = SharedPreferenceClass.getBooleanValue("loanTerms", false);

        // The terms text is hidden whenever "sharedValue" is "0".
        if (sharedValue.equals("0")){
            txtterms.setVisibility(View.GONE);
        }else {
            txtterms.setVisibility(View.VISIBLE);
        }
        skip = dialog.findViewById(R.id.btnskip);
        String loanDueDate = model.getLoanDueDate();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String par_due_date = loanDueDate;
        LinearLayout terms = dialog.findViewById(R.id.terms);
        CheckBox checkBox=dialog.findViewById(R.id.checkbox);
        if (loantheribit){
            checked=true;
            checkBox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);

        }else {
            checked=false;
            checkBox.setVisibility(View.VISIBLE);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checked=true;
                    SharedPreferenceClass.setBooleanValue("loanTerms", true);
                } else {
                    checked=false;
                    SharedPreferenceClass.setBooleanValue("loanTerms", false);
                }
            }
        });
        btncomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checked) {
                    AvailOffer();
                    dialog.dismiss();
                } else {
                    Toast.makeText(UfoneActivityLoad.this, "Please accept terms and conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvBalance.setText("Rs. " + String.valueOf(model.getWalletBalance()));
        tvLoadAm.setText("Rs. " + String.valueOf(amounts));
        tvLoanReq.setText("Rs. " + model.getLoanAmount());
        try {
            // Commission is amounts / 100 * totalCharges, so 500 with totalCharges 2.5 gives 12.5.
            // With no charge preferences totalCharges is 0, and so is the commission. A parse
            // failure keeps the previous chargess.
            chargess =Double.parseDouble(amounts)/100*totalCharges;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        tvCmReq.setText("Rs. "+new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(chargess));
        tvLoanfee.setText("Rs. " + model.getFeeResellerTotal());
        tvRepay.setText(par_due_date);
        // Closes the progress dialog left open by CheckEligibility.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")|| lan.equals("ar")) {
                tvLoadAm.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvLoanReq.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvCmReq.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvLoanfee.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvRepay.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvBalance.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Eligibility prompt for a user who is not registered. It shows the eligible amount from
     * KundaList element 0. Once the terms are accepted in loanTerms, the register button closes it
     * and calls checkUserReg.
     */
    private void CheckLimitbalanceNonReg() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda_eligibility);
        TextView tvLoadAm;
        Button reg;
        TextView txtterms;
        CheckBox checkBox;
        TextView txtValue;
        dialog.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        tvLoadAm = dialog.findViewById(R.id.tvamount);
        reg = dialog.findViewById(R.id.reg);
        txtterms = dialog.findViewById(R.id.txtterms);
        checkBox = dialog.findViewById(R.id.checkbox);
        txtValue = dialog.findViewById(R.id.txtValue);

        String sharedValue = SharedPreferenceClass.getValue("sharedValue", "");
        boolean loantheribit = SharedPreferenceClass.getBooleanValue("loanTerms", false);

        // The terms text is hidden when "sharedValue" is "0" or the terms were accepted
        // before.
        if (sharedValue.equals("0")||loantheribit){
            txtterms.setVisibility(View.GONE);
        }else {
            txtterms.setVisibility(View.VISIBLE);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceClass.setBooleanValue("loanTerms", true);
                } else {
                    SharedPreferenceClass.setBooleanValue("loanTerms", false);
                }
            }

        });
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read the current acceptance, the checkbox above may have changed it
                if (SharedPreferenceClass.getBooleanValue("loanTerms", false)) {
                    dialog.dismiss();
                    checkUserReg();
                } else {
                    Toast.makeText(UfoneActivityLoad.this, "Please accept terms & conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // KundaList must already hold the model from CheckEligibility; with an empty list, get(0)
        // throws.
        String eligibleamount = KundaList.get(0).getEligibleAmount();
        txtValue.setText(getString(R.string.eligib) + " " + eligibleamount + " " + getString(R.string.amount_airtime_loan));
        dialog.show();
    }

    /**
     * Registers the user for loans through loanRegisterRequest, with the user's own phone as
     * userMobile. On 200 it calls CheckEligibility("") again, so the new registration state
     * chooses the next dialog. A 403 calls otppin with the Kunda label, and other codes show the
     * status text.
     */
    private void checkUserReg() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String atTokenVal = "Bearer " + atToken;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        String url = Urls.urls + "api/kunda/loanRegisterRequest?walletId=1&description=Loan Request&system=DigiKhata&source=android&latitude=" + MyApplication.latitude + "&longitude=" + MyApplication.longitude + "&ip=" + ip + "&device_id=" + androidId + "&userId=" + atUserId+"&userMobile="+MyApplication.phone_without_plus;

        StringRequest postreq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String status = object.getString("status");
                    if (code == 200) {
                        JSONObject jsonobj = object.getJSONObject("data");

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The progress dialog is closed first because CheckEligibility opens it
                        // again.
                        CheckEligibility("");
                    } else if (code == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(UfoneActivityLoad.this,"Kunda");
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogerror(status);
                    }
                } catch (Exception e) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    Toast.makeText(UfoneActivityLoad.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("authorization", atTokenVal);

                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        postreq.setRetryPolicy(policy);
        postreq.setShouldCache(false);
        queue.add(postreq);
    }

}
