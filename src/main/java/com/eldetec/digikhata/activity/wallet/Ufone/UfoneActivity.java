/*
 * Sells mobile top-ups from a two-tab screen: the first tab takes a number and an amount, and the
 * second lists packages. Each sale is then recorded in the local ledger and synced to Firebase.
 * The amount is checked against limits read from shared preferences and confirmed in a dialog. It
 * is then sent by Volley as a POST with the stored bearer token, and the reply code picks the next
 * step: 200 shows a receipt, 550 starts the loan eligibility chain, and 403 asks for the PIN. The
 * loan chain runs CheckEligibility, then checkUserReg or showDialogKunda, then AvailOffer, and
 * each reply opens the next dialog. Fields such as nums, amounts, btnpaid, btnun_paid, switchid,
 * names, phones and fb carry state from the form and the party picker into dialogSuccess, so next
 * must have filled them before telenorEasyLoadApi runs.
 */
package com.eldetec.digikhata.activity.wallet.Ufone;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.wallet.Models.Bundle_Model;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BuyPackageActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WebLedger;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class UfoneActivity extends ParentClass  {
    /**
     * Static, so it outlives this instance. onActivityResult reads it for
     * SECOND_ACTIVITY_REQUEST_CODE results and resets it to false, and only while it is set can an
     * "ok" result finish the activity.
     */
    public static boolean UfoneEasyLoad;
    /**
     * Works with Lock to time the lock screen: onResume sets it on the first resume after Lock is
     * armed and shows the lock screen on a later one. Handlers that open pickers, dialogs or share
     * targets reset it to false, so coming back from them starts the count again.
     */
    public boolean Minimize;
    /**
     * Raw limit strings from shared preferences; onCreate parses them into maxAm and minAm.
     */
    String maxAmount;
    String minAmount;
    AllUserCashAdapter cashAdapter;
    Dialog partyDialog;
    Dialog curDialog;
    Animation animShake;
    /**
     * Tracks which of the paid and unpaid toggles is selected. After a successful recharge,
     * dialogSuccess reads these to choose between a cash-register entry and a customer
     * transaction, and it writes neither when both are false.
     */
    boolean btnpaid;
    boolean btnun_paid;
    TextView tvconfirm;
    TextView txtmin_amount;
    Button btn_next;
    Button btn_paid;
    Button btn_un_paid;
    LinearLayout linearPaid;
    ImageButton btnBack;
    Dialog dialog;
    Dialog dialogs;
    Dialog dialogotp;
    EditText etCode;
    EditText etCodeotp;
    Dialog dialogpin;
    LinearLayout linearSS;
    EditText etnumber;
    EditText etamount;
    ImageView ivClearNum;
    ImageView ivClearAmount;
    String num;
    private ProgressDialog progressDialog;
    String switchid;
    String names;
    int types;
    String phones;
    ImageButton ivcontact;
    /**
     * Parsed recharge limits in whole rupees, used by next; when the preference is missing or
     * empty they fall back to 50 and 1000.
     */
    int minAm;
    int maxAm;
    private RecyclerView recyclerView;
    private RelativeLayout linearUsers;
    private TextView UserNAme;
    private ImageView ivClear;
    private ArrayList<CommonModel> recyclerList;
    private ArrayList<ContactsModel> phoneList;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<CommonModel> KundaList;
    boolean gps_enabled;
    boolean network_enabled;
    private ResultReceiver resultReceiver;
    /**
     * Last fix stored by getCurrentLocation; the request URLs read the copies kept in
     * MyApplication instead.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    String city = null;
    String region = null;
    String country = null;
    String adress = null;
    private final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code of the contact picker, started from the contact icon and again from the 202
     * permission result.
     */
    private static final int REQUEST_CODE = 200;
    /**
     * Request code whose result onActivityResult checks together with UfoneEasyLoad.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 4;
    /**
     * Content URIs of the receipt image handed to the messaging app; sendWhatsApp clears the list
     * and adds the one new file each time.
     */
    private ArrayList<android.net.Uri> files = new ArrayList<>();
    private ViewPager viewPager;
    String amount;
    private ArrayList<ImageModel> imageList = new ArrayList<ImageModel>();
    /**
     * Armed by onTrimMemory when the UI is hidden and a passcode is enabled; onResume disarms it
     * once the lock screen has been launched.
     */
    private boolean Lock = false;
    private TrashViewPagerAdapter viewPagerAdapter;
    boolean permission = false;
    private FirebaseAuth mAuth;
    String lan = "";
    private TabLayout tabLayout;
    boolean search = false;
    private boolean fb_otp = false;
    private boolean resend = false;
    String otp = null;
    private EditText etSearch;
    /**
     * Amount with grouping removed, as produced by next; for example, an entry of "1500.50"
     * becomes "1500.5". It goes into every recharge and loan URL and into the commission math in
     * showDialogKunda.
     */
    String amounts = "";
    String num1 = null;
    String num2 = null;
    String num3 = null;
    String num4 = null;
    /**
     * Set by save (unPaid true) and UserSelected (paid true); dialogSuccess calls saveClient only
     * when btnun_paid and unPaid are both true.
     */
    boolean paid = false;
    boolean unPaid = false;
    String fb = "";
    /**
     * Customer number from the form. next adds a leading 0 when it is missing, and the recharge,
     * the loan request and both receipts read this field.
     */
    String nums;
    /**
     * Stays -1 until getCountOfClients succeeds; a count of 0 makes Entry and saveClient log the
     * first-transaction and first-client events.
     */
    private int clientCount = -1;
    /**
     * Type given to every client that saveClient creates; 0 means customer, as in getUsers.
     */
    private int clientType = 0;
    /**
     * Set when Add New is tapped in the party dialog, after which holdNumberLayout leaves the add
     * and number rows alone; partyDialog resets it on each opening.
     */
    private boolean isAddNewClicked = false;
    private EditText etInvisible;
    private EditText etNumber;
    private PartySelectionAdapter partySelectionAdapter;
    private RelativeLayout rlAddNew;
    private RelativeLayout rlNumber;
    private TextView tvAddNew;
    private TextView tvCountryCode;
    private ImageView ivFlag;
    private TextView tvCode;
    private UfoneBundle ufoneBundle;
    private UfoneLoad easyLoad;
    private Easyload_Contact adapter;
    private Button btnContinue;
    private LinearLayout linearContacts;
    private RelativeLayout rlOpenBook;
    private ArrayList<CurrencyModel> countryCodeList;
    private UfoneBundle bundelsActivity;
    private Dialog settingsDialog;
    String lat;
    String longi;
    Dialog dialogtwo;
    private ImageView ivDigiKhata;
    /**
     * Fee and bonus percentage strings from preferences; onCreate strips any percent sign before
     * parsing them.
     */
    String Telenorcharges, zong_bounas;
    /**
     * totalCharges is the sum of the two parsed percentages and drives the commission in
     * showDialogKunda; it stays 0.0 unless both values parse.
     */
    double z_charges, z_bonus, totalCharges;
    private Dialog countryCodeDialog;
    /**
     * Commission last computed by showDialogKunda, kept so showDialogKundaAvail shows the same
     * figure; 0.0 until then.
     */
    double chargess = 0.0;
    LinearLayout linearSSs;
    /**
     * State of the terms checkbox in showDialogKunda; its Complete button calls AvailOffer only
     * while this is true.
     */
    boolean checked = false;

    /**
     * Binds views and reads the language, limits and fee percentages, then puts the two fragments
     * in a pager and wires every listener. Last, it loads parties and the client count from the
     * local database. Next starts disabled, and only the text watchers or a picked contact enable
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.eldetec.digikhata.R.layout.activity_ufone);
        btn_next = findViewById(com.eldetec.digikhata.R.id.btn_next);
        etnumber = findViewById(com.eldetec.digikhata.R.id.etNumber);
        etamount = findViewById(com.eldetec.digikhata.R.id.etamount);
        btnBack = findViewById(com.eldetec.digikhata.R.id.btnBack);
        ivcontact = findViewById(com.eldetec.digikhata.R.id.ivcontact);
        btn_un_paid = findViewById(com.eldetec.digikhata.R.id.btn_un_paid);
        btn_paid = findViewById(com.eldetec.digikhata.R.id.btn_paid);
        linearPaid = findViewById(com.eldetec.digikhata.R.id.linearPaid);
        linearUsers = findViewById(com.eldetec.digikhata.R.id.linearUsers);
        UserNAme = findViewById(com.eldetec.digikhata.R.id.UserNAme);
        ivClear = findViewById(com.eldetec.digikhata.R.id.ivClear);
        ivClearNum = findViewById(com.eldetec.digikhata.R.id.ivClearNum);
        ivClearAmount = findViewById(com.eldetec.digikhata.R.id.ivClearAmount);
        txtmin_amount = findViewById(com.eldetec.digikhata.R.id.txtmin_amount);
        tabLayout = findViewById(com.eldetec.digikhata.R.id.tabLayout);
        // The returned instance is discarded; the call comes before every static getValue read in
        // this method.
        SharedPreferenceClass.getInstance(getApplicationContext());
        lan = SharedPreferenceClass.getValue("language", "");
        // Stores the database helper in a shared static that every query and insert in this class
        // goes through.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        btn_next.setEnabled(false);
        progressDialog = new ProgressDialog(this);
        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList = new ArrayList<>();
        KundaList = new ArrayList<>();
        // The defaults passed are the fields themselves, which are still null at this point; the
        // null-or-empty checks further down then apply the built-in limits.
        maxAmount = SharedPreferenceClass.getValue("UfoneMaxAmount", maxAmount);
        minAmount = SharedPreferenceClass.getValue("UfoneMinAmount", minAmount);
        viewPager = findViewById(com.eldetec.digikhata.R.id.viewPager);
        // Fragment
        bundelsActivity = new UfoneBundle(UfoneActivity.this);
        easyLoad = new UfoneLoad();
        ArrayList<String> arrTitle = new ArrayList<>();
        arrTitle.add(getString(com.eldetec.digikhata.R.string.easy_load));
        arrTitle.add(getString(com.eldetec.digikhata.R.string.mobile_packages));
        ArrayList<Fragment> arrFragment = new ArrayList<>();
        arrFragment.add(easyLoad);
        arrFragment.add(bundelsActivity);
        // Adapter
        viewPagerAdapter = new TrashViewPagerAdapter(getSupportFragmentManager(), 0, arrTitle, arrFragment);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive, so the bundle fragment stays reachable through
        // bundelsActivity while the load tab is showing.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // totalCharges is set only when both values are present, so a missing bonus leaves it at
        // 0.0 and the commission shown later at zero. For example, "2%" and "1.5%" become 2.0 and
        // 1.5, giving 3.5.
        Telenorcharges = SharedPreferenceClass.getValue("Ufonecharges","");
        zong_bounas = SharedPreferenceClass.getValue("Ufonebounas","");
        try {
            if (Telenorcharges != null && !Telenorcharges.isEmpty()){
                if (zong_bounas != null && !zong_bounas.isEmpty()){
                    Telenorcharges = Telenorcharges.replace("%","");
                    zong_bounas = zong_bounas.replace("%","");
                    z_charges = Double.parseDouble(Telenorcharges);
                    z_bonus = Double.parseDouble(zong_bounas);
                    totalCharges = z_charges + z_bonus;
                }
            }
        }catch (Exception e){
            // On a parse failure the trace is logged and totalCharges keeps its earlier value.
            e.printStackTrace();
        }
        // parseInt accepts only whole numbers. An empty or missing value gives 1000 as the maximum
        // and, below, 50 as the minimum.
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

        // The label text is followed by the real minimum, so a stored minimum of 100 shows "Rs.
        // 100" after the string resource.
        txtmin_amount.setText(getString(com.eldetec.digikhata.R.string.minimum_recharge_amount_limit_is_rs_50) + " Rs. " + String.valueOf(minAm));

        // Resizing the window keeps the fields and the Next button above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // An alpha of 50 out of 255 gives the disabled look; every place that toggles Next pairs
        // setEnabled with alpha 50 or 255.
        btn_next.getBackground().setAlpha(50);

        // Opens the contact picker when READ_CONTACTS is held; otherwise it requests the
        // permission with code 202 so that onRequestPermissionsResult can open the picker after
        // the grant. Minimize is reset so that returning from the picker does not count toward the
        // lock screen.
        ivcontact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Minimize = false;
                etnumber.setError(null);
                if (ContextCompat.checkSelfPermission(UfoneActivity.this, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The phone content type limits the picker to phone entries, so
                    // onActivityResult can query the returned URI for NUMBER.
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, REQUEST_CODE);
                }else{
                    ActivityCompat.requestPermissions(UfoneActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Paid mode: styles the left half as selected, sets btnpaid and hides the party row, so a
        // successful recharge goes to the cash register through saveCash.
        btn_paid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btn_un_paid.setBackgroundColor(getResources().getColor(com.eldetec.digikhata.R.color.transparent));
                btn_paid.setBackground(getResources().getDrawable(com.eldetec.digikhata.R.drawable.left_orange));
                btn_paid.setTextColor(getResources().getColor(com.eldetec.digikhata.R.color.colorPrimary));
                btn_un_paid.setTextColor(getResources().getColor(com.eldetec.digikhata.R.color.BtnNewOrange));
                linearPaid.setBackground(getResources().getDrawable(com.eldetec.digikhata.R.drawable.bg_orange_border));
                btnpaid = true;
                btnun_paid = false;
                linearUsers.setVisibility(View.INVISIBLE);
            }
        });

        // Unpaid mode: styles the right half, sets btnun_paid and opens the party picker. The
        // picker lists phone contacts, hence the READ_CONTACTS check with request code 203.
        btn_un_paid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btn_paid.setBackgroundColor(getResources().getColor(com.eldetec.digikhata.R.color.transparent));
                btn_un_paid.setBackground(getResources().getDrawable(com.eldetec.digikhata.R.drawable.right_orange));
                btn_un_paid.setTextColor(getResources().getColor(com.eldetec.digikhata.R.color.colorPrimary));
                btn_paid.setTextColor(getResources().getColor(com.eldetec.digikhata.R.color.BtnNewOrange));
                linearPaid.setBackground(getResources().getDrawable(com.eldetec.digikhata.R.drawable.bg_orange_border));
                btnpaid = false;
                btnun_paid = true;
                if (ContextCompat.checkSelfPermission(UfoneActivity.this, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                }else {
                    ActivityCompat.requestPermissions(UfoneActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 203);
                }
            }
        });

        // Clears only the amount; the amount watcher then runs and disables Next because the
        // amount is empty.
        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ivClearAmount.setVisibility(View.GONE);
                etamount.setText("");
            }
        });

        // Clearing the number also brings back the contact picker icon, and the number watcher
        // disables Next.
        ivClearNum.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ivClearNum.setVisibility(View.GONE);
                etnumber.setText("");
                ivcontact.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the chosen party reopens the picker through the unpaid button, so the same
        // permission path runs.
        linearUsers.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btn_un_paid.performClick();
            }
        });

        // Clears both mode flags, so dialogSuccess writes nothing to the ledger for the next
        // recharge.
        ivClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btnpaid = false;
                btnun_paid = false;
                btn_paid.setBackgroundColor(getResources().getColor(com.eldetec.digikhata.R.color.transparent));
                btn_un_paid.setBackgroundColor(getResources().getColor(com.eldetec.digikhata.R.color.transparent));
                btn_un_paid.setTextColor(getResources().getColor(com.eldetec.digikhata.R.color.BtnNewOrange));
                btn_paid.setTextColor(getResources().getColor(com.eldetec.digikhata.R.color.BtnNewOrange));
                btnun_paid = false;
                btnpaid = false;
                linearUsers.setVisibility(View.INVISIBLE);
            }
        });

        // Number watcher: while text exists it shows the clear icon instead of the contact icon.
        // It enables Next once the number has at least 10 characters and an amount is present.
        // Example: "3001234567" with "100" enables Next, though next will still ask for 11
        // characters and a leading "03".
        etnumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nums = etnumber.getText().toString().trim();
                amount = etamount.getText().toString().trim();

                if (nums != null && !nums.isEmpty()) {
                    ivcontact.setVisibility(View.GONE);
                    ivClearNum.setVisibility(View.VISIBLE);
                    ivClearAmount.setVisibility(View.GONE);
                } else {
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                }
                // The amount watcher below repeats this rule; both must stay in step, or typing in
                // one field could leave the button in a different state from the other.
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


        // Amount watcher: re-reads both fields and shows the amount clear icon while a number is
        // present. It applies the same 10-character and non-empty rule as the number watcher.
        etamount.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                nums = etnumber.getText().toString().trim();
                amount = etamount.getText().toString().trim();

                if (nums != null && !nums.isEmpty()) {
                    ivClearNum.setVisibility(View.GONE);
                    ivcontact.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.VISIBLE);
                } else {
                    ivClearAmount.setVisibility(View.GONE);
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                }

                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
                    btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);
                }

            }


            public void afterTextChanged(Editable s) {

            }
        });

        // Reads the fields again instead of using the watcher copies, then hands them to next,
        // which does all the validation.
        btn_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isOnline()) {
                    Minimize = false;
                    String nums = etnumber.getText().toString().trim();
                    String amount = etamount.getText().toString().trim();
                    next(nums, amount, etnumber, etamount);
                } else {
                    Toast.makeText(UfoneActivity.this, "Please check internet connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Loaded once per creation; partyDialog shows this list and also passes it to
        // getPhoneContacts.
        try {
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();

        }


        // Feeds the first-client and first-transaction checks; a failure leaves it at -1, so those
        // events are skipped.
        try {
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 202 comes from the contact icon: the permission is checked again, and the picker opens
     * on grant or a toast asks for it. Code 203 comes from the unpaid button and opens the party
     * dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 202){
            if (ContextCompat.checkSelfPermission(UfoneActivity.this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                Uri uri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, REQUEST_CODE);
            }else {
                Toast.makeText(this, "Contacts permission required", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 203) {
            partyDialog();
        }
    }


    /**
     * Handles two results. A picked contact has its number written into the form. The
     * SECOND_ACTIVITY_REQUEST_CODE result can finish the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                String phno = null;
                Uri phoneUri = null;
                // A null Intent or URI ends in the "Something wrong!" toast instead of a query.
                if (data != null) {
                    phoneUri = data.getData();
                }
                if (phoneUri != null) {
                    // Query the phoneUri Uri to get the phone number
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};

                    Cursor cursor = getContentResolver().query(phoneUri, projection, null, null, null);
                    // If the cursor returned is valid, get the phone number
                    if (cursor != null) {
                        // Only the first row of the picked entry is read.
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            int numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
                            phno = cursor.getString(numberIndex);
                            cursor.getString(nameIndex);
                        }
                        cursor.close();
                    }
                    // Whatever remove92 returns gets a leading 0, matching the local form that
                    // next expects. Focus then moves to the amount so the user can type it
                    // straight away.
                    phno = "0" + remove92(phno);
                    etnumber.setText(phno);
                    etnumber.setSelection(phno.length());
                    etamount.requestFocus();


                    // This runs after setText has already fired the number watcher, so this check
                    // decides the button: a picked number longer than 10 characters enables Next.
                    if (phno.length() > 10) {
                        btn_next.setEnabled(true);
                        btn_next.getBackground().setAlpha(255);
                    } else {
                        btn_next.setEnabled(false);
                        btn_next.getBackground().setAlpha(50);
                    }
                } else {
                    Toast.makeText(this, "Something wrong!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }


        // Finishes only when three things hold: UfoneEasyLoad was set, the "keyName" extra
        // contains "ok", and no user id is stored. The flag is cleared whenever this result
        // arrives while it is set.
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            String ids = SharedPreferenceClass.getValue("atUserId", "");
            String result = data.getStringExtra("keyName");
            if (UfoneEasyLoad) {
                UfoneEasyLoad = false;
                if (result != null && result.contains("ok")) {
                    if (ids == null || ids.isEmpty()) {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Nothing happens until onTrimMemory arms Lock. The first resume after that only sets
     * Minimize. A later resume with Minimize still set launches LockScreenActivty, unless
     * MyApplication.lockCheck shows that a lock screen was already started.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Lock == true) {
            if (Minimize == true) {
                if (!MyApplication.lockCheck) {
                    Intent intent = new Intent(this, LockScreenActivty.class);
                    intent.putExtra("call", "other");
                    startActivity(intent);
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
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible; Lock is armed only
        // when the passcode preference reads exactly "true".
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String objPassCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (objPassCode.equals("true")){
                Lock = true;
            }
        }
    }

    /**
     * Records a party for the unpaid flow. An empty switchid means a new party that saveClient
     * will insert; otherwise the stored id and the Firebase path in fb are used. It shows the name
     * row and closes partyDialog, which must already have been built by partyDialog().
     */
    public void save(String switchid, int types, String names, String phones, String fb) {
        paid = false;
        unPaid = true;
        this.switchid = switchid;
        this.types = types;
        this.names = names;
        this.phones = phones;
        this.fb = fb;
        UserNAme.setText(names);
        linearUsers.setVisibility(View.VISIBLE);

        if (partyDialog.isShowing()) {
            partyDialog.dismiss();
        }
    }

    /**
     * Records a chosen user with paid set and unPaid cleared, so the unpaid branch of
     * dialogSuccess does not call saveClient for this selection.
     */
    public void UserSelected(String names, String switchid, String fb, String phones) {
        paid = true;
        unPaid = false;
        this.switchid = switchid;
        this.fb = fb;
        this.names = names;
        this.phones = phones;
        if (dialogs.isShowing()) {
            dialogs.dismiss();
        }

    }
    
    /**
     * Rebuilds recyclerList from every client row of the current business, with balance text,
     * colours and a status for each row. A null cursor leaves the list untouched; an empty one
     * leaves it cleared.
     */
    private void getUsers() {
        Cursor cursor = null;
        try {
            cursor = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) { 
            e.printStackTrace();
        }
        if (cursor != null) {
            recyclerList.clear();
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    String name, phone;
                    CommonModel commonModel = new CommonModel();
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    commonModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    commonModel.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    commonModel.setName(name);

                    try {
                        // The badge letter is the first character of the first word, upper-cased;
                        // for example, "north store" gives "N". An empty name makes substring
                        // throw, and a space is used instead.
                        String[] names = name.trim().split(" ");
                        StringBuilder nameBuilder = new StringBuilder();

                        if (names.length > 0) {
                            try {
                                nameBuilder.append(names[0].substring(0, 1));
                            } catch (Exception ignored) {
                                nameBuilder.append(" ");
                            }
                        }

                        commonModel.setFirst(nameBuilder.toString().toUpperCase());
                    } catch (Exception e) {
                        commonModel.setFirst(" ");
                    }
                    // Rows without a readable type column count as customers (0).
                    int clientType = 0;
                    try {
                        clientType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception ignored) {

                    }
                    commonModel.setClientType(clientType); // 0 for client, 1 for supplier...

                    if (phone == null) {
                        commonModel.setPhone("");
                    } else {
                        commonModel.setPhone(phone);
                    }


                    double dAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double dSubAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                    commonModel.setdAmount(dAmount);
                    commonModel.setdSubAmount(dSubAmount);
                    // Net balance is total_amount minus total_subamount. 500 and 200 give 300,
                    // shown in red with "you will get" for a customer or "advance" for a supplier.
                    // 200 and 500 give -300, shown as 300 in green with "you'll give". Equal
                    // totals show the currency symbol and 0.
                    double netBalance = dAmount - dSubAmount;
                    if (netBalance > 0) {
                        commonModel.setAmount("1");
                        commonModel.setSubamount(null);
                       
                        commonModel.setLong_balance(netBalance);
                        commonModel.setLong_amount(netBalance);
                   
                        // Locale.US grouping formats 1234.5 as "1,234.5" after the currency
                        // symbol.
                        commonModel.setShowAmount(MyApplication.currencySymbol +
                                NumberFormat.getNumberInstance(Locale.US).format(netBalance));

                        commonModel.setAmountColor(Color.parseColor("#F00000"));
                        if (clientType == 0) {
                            commonModel.setBalanceStatus(R.string.youwillget);
                        } else {
                            commonModel.setBalanceStatus(R.string.advance);
                        }
                    } else if (netBalance < 0) {
                        commonModel.setAmount(null);
                        commonModel.setSubamount("1");
                        
                        commonModel.setLong_balance(Math.abs(netBalance));
                        commonModel.setLong_subAmount(Math.abs(netBalance));
                       
                        commonModel.setShowAmount(MyApplication.currencySymbol +
                                NumberFormat.getNumberInstance(Locale.US).format(Math.abs(netBalance)));
                        commonModel.setAmountColor(Color.parseColor("#009900"));
                        commonModel.setBalanceStatus(R.string.you_ll_give);
                    } else {
                        commonModel.setAmount(null);
                        commonModel.setSubamount(null);
                      
                        commonModel.setLong_balance(netBalance);
                        commonModel.setShowAmount(MyApplication.currencySymbol + "0");
                        
                        commonModel.setAmountColor(getResources().getColor(R.color.Rscolor));
                        commonModel.setBalanceStatus(R.string.empty);
                    }

                    // Customer and supplier rows also differ in their status label and badge
                    // colour.
                    if (clientType == 0) {
                        commonModel.setStatus(getString(R.string.customer));
                        commonModel.setbColor(Color.parseColor("#E74425"));
                    } else {
                        commonModel.setStatus(getString(R.string.supplier));
                        commonModel.setbColor(Color.parseColor("#ff22ff"));
                    }
                    search = true;
                    try {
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

                    recyclerList.add(commonModel);
                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    recyclerView.setAdapter(cashAdapter);
                }
            }
            cursor.close();
        }
    }

    /**
     * Validates the form, normalises the amount and, when every check passes, opens the
     * confirmation dialog whose confirm button calls telenorEasyLoadApi. It first copies nums,
     * amount, amounts and the view references into fields, because the request and dialogSuccess
     * read them from there.
     */
    public void next(String nums, String amount, EditText etnumber, EditText etamount) {
        this.etamount = etamount;
        this.etnumber = etnumber;
        this.nums = nums;
        this.amount = amount;
        amounts = amount;
        // Offline, only a toast is shown; the fields copied above keep the new values.
        if (!isOnline()) {
            Toast.makeText(UfoneActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        } else {
            // Without a stored user id the wallet calls cannot be made, and the activity closes.
            String ids = SharedPreferenceClass.getValue("atUserId", "");
            if (ids != null && !ids.isEmpty()) {

                // Normalises the amount: "1500.50" parses to 1500.5, formats as "1,500.5" and
                // loses the comma to give "1500.5". NumberFormat keeps at most three decimals by
                // default, so "10.12345" becomes "10.123". Text that does not parse marks the
                // field and stops here.
                if (this.amount.length() > 0) {
                    try {
                        amounts = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(this.amount)).replace(",", "");
                    } catch (NumberFormatException e) {
                        this.etamount.requestFocus();
                        this.etamount.setError("Enter amount");
                        return;
                    }
                    // Writing the normalised text back runs the amount watcher again, and the
                    // cursor moves to the end.
                    this.etamount.setText(String.valueOf(amounts));
                    this.etamount.setSelection(amounts.length());
                } else {
                    this.etamount.requestFocus();
                    this.etamount.setError("Enter amount");
                }

                // The checks run in this order and the first failure wins: fewer than 11
                // characters, no "03" prefix, empty amount, below minAm, above maxAm. With limits
                // 50 and 1000, "03001234567" with "20" fails the minimum, "1500" fails the maximum
                // and "500" passes.
                if (this.nums.length() < 11) {
                    this.etnumber.requestFocus();
                    this.etnumber.setError("Incorrect Number");
                } else if (!this.nums.startsWith("03")) { //if number doesn't start with 03//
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

                    if (this.nums.charAt(0) != '0') {
                        this.nums = "0" + this.nums;
                    }

                    // A new dialog is built on every call and kept in the field, so the confirm
                    // and cancel listeners close the current one.
                    dialog = new Dialog(UfoneActivity.this);
                    dialog.setContentView(com.eldetec.digikhata.R.layout.dialog_confirm_load);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    tvconfirm = (TextView) dialog.findViewById(R.id.tvconfirm);
                    TextView tvNumbers = (TextView) dialog.findViewById(R.id.tvnumber);
                    TextView tvcancle = (TextView) dialog.findViewById(R.id.tvcancek);
                    TextView txtamount = (TextView) dialog.findViewById(R.id.txteamount);
                    TextView txtnetwork = (TextView) dialog.findViewById(R.id.tvnetwork);

                    ImageView imagebtn = (ImageView) dialog.findViewById(R.id.btncross);
                    ImageView ivnetwork = (ImageView) dialog.findViewById(R.id.ivnetwork);

                    try {
                        // These language codes use right-to-left scripts, so the amount text is
                        // forced to RTL direction.
                        if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                            txtamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ivnetwork.setBackground(getResources().getDrawable(R.drawable.ic_ufone_6355));
                    imagebtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog shows the normalised amount and the number after the leading-0
                    // check.
                    txtamount.setText("Rs. " + String.valueOf(amounts));
                    tvNumbers.setText(this.nums);

                    // The confirm text disables itself at once so that a second tap cannot queue
                    // another recharge. telenorEasyLoadApi enables it again at its start, and the
                    // offline branch enables it right away.
                    tvconfirm.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            tvconfirm.setClickable(false);
                            tvconfirm.setEnabled(false);
                            Minimize = false;
                            if (isOnline()) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                telenorEasyLoadApi();
                            } else {
                                Toast.makeText(UfoneActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                                tvconfirm.setEnabled(true);
                                tvconfirm.setClickable(true);
                            }
                        }
                    });

                    // Cancel only closes the dialog; the form keeps its values.
                    tvcancle.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Minimize = false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Sends the recharge as a POST whose query carries user id, number, amount, location, IP and
     * device id, with the stored token in the authorization header. The reply code routes the
     * flow: 200 stores the new token and shows the receipt, 550 starts the loan check, 403 asks
     * for the PIN, and any other code shows the message in the error dialog.
     */
    public void telenorEasyLoadApi() {

        tvconfirm.setClickable(true);
        tvconfirm.setEnabled(true);
        progressDialog.setMessage(getResources().getString(com.eldetec.digikhata.R.string.please_wait));
        progressDialog.show();
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String deviceModel = Build.MODEL;
        progressDialog.setCancelable(false);
        String ids = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ip = MyApplication.ipAddress;
        // An empty IP or device id is sent as "0", so each of these query parameters has a value.
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = "0";
        }
        if (deviceModel == null || deviceModel.isEmpty()) {
            deviceModel = "0";
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls);
        stringBuilder.append("api/ufone/rechargeUfoneApi?walletId=1&userId=");
        stringBuilder.append(ids);
        stringBuilder.append("&customerNumber=");
        stringBuilder.append(nums);
        stringBuilder.append("&requestedAmount=");
        stringBuilder.append(amounts);
        stringBuilder.append("&description=EasyLoad Transfer&system=LedgerApp&source=android&longitude=");
        stringBuilder.append(MyApplication.longitude);
        stringBuilder.append("&latitude=");
        stringBuilder.append((MyApplication.latitude));
        stringBuilder.append("&ip=");
        stringBuilder.append(ip);
        stringBuilder.append("&device_id=");
        stringBuilder.append(deviceId);

        String whole = stringBuilder.toString();

        // A final copy lets the anonymous request subclass read the header value in getHeaders.
        final String finalAtToken = atToken;
        Request<String> stringRequest = new StringRequest(Request.Method.POST, whole, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // code and message must both be present. A missing key or a body that is not
                    // JSON throws, and the catch below only closes the progress dialog.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String availableCash = dataObject.getString("availableCash");
                        String token = dataObject.getString("token");
                        // The reply carries a replacement token, which is stored so the next
                        // request uses it.
                        SharedPreferenceClass.setValue("atToken", token);

                        // dialogSuccess shows the progress dialog again; the dismissal below runs
                        // after it returns and closes it.
                        dialogSuccess(message, availableCash);

                        // The analytics events carry the amount; a parse failure is only logged
                        // and does not affect the receipt already shown.
                        try {
                            if (amounts != null && !amounts.isEmpty()) {
                                logFirebaseValueEvent("dg_cash_ufone_easyload", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustValueEvent("ADJUST_EVENT_TOKEN_UFONE_LOAD", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustRealMoneyEvent("ADJUST_EVENT_TOKEN_REAL_MONEY", MyApplication.phone_without_plus, amounts);

                                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                logAdjustEvent("ADJUST_EVENT_TOKEN_TRX_USERS", MyApplication.phone_without_plus);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    } else if (code == 550) {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        CheckEligibility(message);

                    } else if (code == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(UfoneActivity.this, "Ufone");
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogerror(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    // Volley errors are told apart by the error's text, which holds its class
                    // name, such as ServerError or NoConnectionError.
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(UfoneActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(UfoneActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(UfoneActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls this when it sends the request; the value is the Bearer-prefixed
                // token as read when the request was built.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", finalAtToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150000 ms gives one wait of 150 seconds. A negative retry count leaves the default
        // policy with no retry attempts, so the POST goes out once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Builds the success receipt. It posts an SMS payload, then records the amount in the ledger
     * according to the paid or unpaid mode. Next it fills and shows the receipt dialog, and last
     * it empties the form. airtime is the availableCash value from the reply.
     */
    private void dialogSuccess(String message, String airtime) {

        // amount is the field set by next or the watchers; "100" becomes "100.00", and the ledger
        // calls below receive this two-decimal text.
        String amountstr = String.format(Locale.US, "%.2f", Double.parseDouble(amount));
        String airtimeNow = String.format(Locale.US, "%.2f", Double.parseDouble(airtime));

        // The payload fields are put in order. If one of them throws, the rest and the wrapping
        // object.put are skipped, and SendMsg receives an empty object.
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // Characters other than digits and dots are removed before parsing.
            data.put("curr_bal", Double.parseDouble(airtimeNow.replaceAll("[^0-9.]", "")));
            data.put("load_num", Long.parseLong(formatPhone(nums)));
            data.put("amount", Double.parseDouble(amountstr.replaceAll("[^0-9.]", "")));
            data.put("sentTo", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            data.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            data.put("ver", "9.2.0");
            object.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMsg(object, "sms/easyload");

        // Unpaid mode with a party from save records a customer transaction through saveClient.
        // Paid mode records cash in through saveCash. With neither mode set, nothing is written.
        if (btnun_paid) {
            if (unPaid == true) {
                saveClient(switchid, 0, names, phones, amountstr);
            }
        } else if (btnpaid) {
            saveCash(Double.parseDouble(amountstr));
        }

        progressDialog.setMessage(getResources().getString(com.eldetec.digikhata.R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);

        // The receipt cannot be cancelled, so it closes only through its cross, which also
        // finishes the activity.
        final Dialog dialog = new Dialog(UfoneActivity.this);
        dialog.setContentView(com.eldetec.digikhata.R.layout.dialog_airtime_success);
        dialog.setCancelable(false);

        TextView tvAmount = (TextView) dialog.findViewById(R.id.tvamount);
        TextView tvnumber = dialog.findViewById(R.id.tvnumber);
        TextView tvDate = (TextView) dialog.findViewById(R.id.tvdate);
        TextView txtdone = (TextView) dialog.findViewById(R.id.tvdone);
        TextView txtdiDigi = dialog.findViewById(R.id.tvdigiaccount);
        TextView txtsms = dialog.findViewById(R.id.txtsms);
        TextView tvsnum = dialog.findViewById(R.id.tvsnum);
        TextView txtsecure = (TextView) dialog.findViewById(R.id.txtsecure);

        ImageView imagesim = (ImageView) dialog.findViewById(R.id.txtnumber);

        ImageView btn = (ImageView) dialog.findViewById(R.id.btncross);
        LinearLayout layoutwhatsapp = dialog.findViewById(R.id.whatsapp);
        LinearLayout linearShare = dialog.findViewById(R.id.share);
        // linearSS is the receipt area that sendWhatsApp captures as the image.
        linearSS = dialog.findViewById(R.id.linearSS);
        LastDigiTrx();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                dialog.dismiss();
                finish();
            }
        });

        // Sends a capture of the receipt to the number shown on it.
        layoutwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendWhatsApp(tvnumber.getText().toString().trim(), "load");
            }
        });

        // The inherited helpers read the current time with the "yyyy-MM-dd HH:mm:ss" input pattern
        // and turn it into a day, date and 12-hour time label. The same text goes to the receipt
        // and to Share.
        String formatter = "yyyy-MM-dd HH:mm:ss";
        String str = dateFormat_month_eng(formatter, "EEE, dd MMM yy • hh:mm aa", current_date_time());

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the international form of the shown number: "03001234567" becomes
                // "923001234567", and "3001234567" gets "92" in front; other forms pass unchanged.
                String number = (tvnumber.getText().toString().trim().replace("+", "")).replace(" ", "");
                if (String.valueOf(number.charAt(0)).equals("0"))
                    number = "92" + number.substring(1);
                else if (String.valueOf(number.charAt(0)).equals("3"))
                    number = "92" + number;
                Share(number, amountstr, str, tvsnum.getText().toString());

            }
        });
        // Shows the available cash from the reply with two decimals after "Rs".
        TextView tvdia = (TextView) dialog.findViewById(R.id.tvdigiaccount);
        String diAma;
        diAma = "Rs " + String.format("%.2f", Double.parseDouble(airtime));

        // amount here is the raw field text, not the two-decimal amountstr.
        tvAmount.setText("" + " " + amount);
        tvnumber.setText(nums);
        imagesim.setBackground(getResources().getDrawable(R.drawable.ic_ufone_6355));
        tvDate.setText(str);
        tvdia.setText(diAma);
        tvsnum.setText(MyApplication.phone_without_plus);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Clearing the fields runs both watchers, which disable Next for the next recharge.
        etamount.setText("");
        etnumber.setText("");

    }

    /**
     * Opens the system chooser with a plain-text message; only balance and str are put into the
     * text.
     */
    private void Share(String num, String balance, String str, String s1) {
        try {
            String aapkobalance = "Apko Rs" + balance + " ka balance masool hua hy \n" + str;

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, aapkobalance);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Select"));

        } catch (Exception e) {
            // A failure to start the chooser is shown as a toast with the exception message.
            Toast.makeText(UfoneActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows an error dialog with the server text; it cannot be cancelled, and only its cross
     * closes it. The dismissal of dialogtwo sits inside the try, so if it throws after the dialog
     * is shown, the trace is only logged.
     */
    private void dialogerror(String message) {
        final Dialog dialogerror = new Dialog(UfoneActivity.this);
        dialogerror.setContentView(com.eldetec.digikhata.R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvHeading = (TextView) dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.setCancelable(false);
        TextView tvDescription = (TextView) dialogerror.findViewById(R.id.tverrorDiscription);
        ImageView btnCross = (ImageView) dialogerror.findViewById(R.id.btncross);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                dialogerror.dismiss();
            }
        });
        tvDescription.setText(message);
        try {
            dialogerror.show();
            if (dialogtwo.isShowing()) {
                dialogtwo.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Focus goes back to the number field for a new attempt.
        etnumber.requestFocus();
    }

    /**
     * Shows a biometric prompt on the main executor, and a success closes dialogtwo. When no
     * biometric is enrolled, the "fingerprint" preference is turned off instead of showing the
     * prompt.
     */
    private void fingerprintLock() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only lockout errors are reported; other errors close the prompt without a
                // message.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    Toast.makeText(UfoneActivity.this, errString.toString(), Toast.LENGTH_SHORT).show();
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
            }
        });
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("LedgerApp")
                .setDescription(getString(R.string.lockedwallet))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            SharedPreferenceClass.setBooleanValue("fingerprint", false);
        } else {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * Closes the OTP and PIN dialogs. If the first dismissal throws, the second dialog is not
     * dismissed, and the exception is only logged.
     */
    public void onUpdatepin() {
        try {
            dialogotp.dismiss();
            dialogpin.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the search text to the bundle fragment's filter.
     */
    public void filter(String text) {
        bundelsActivity.filters(text);

    }

    /**
     * Builds and shows the full-screen party picker: saved parties first, phone contacts after Add
     * New, and name, country code and number fields for a new party. Continue ends in
     * performBtnContinueClick, which calls save.
     */
    public void partyDialog() {

        // Contacts are gathered on the first opening, with the saved parties passed to
        // getPhoneContacts, and reused after that.
        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }

        // The contact list is sorted case-insensitively by name on every opening.
        Collections.sort(phoneList, (first, second) -> first.getName().toLowerCase().compareTo(second.getName().toLowerCase()));


        // Each opening starts with the saved parties; Add New must be tapped again to switch to
        // contacts.
        isAddNewClicked = false;
        partyDialog = new Dialog(UfoneActivity.this);
        partyDialog.setContentView(com.eldetec.digikhata.R.layout.dialog_party_selection);

        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);

        // These views go into fields because holdNumberLayout and countrySelected reach them from
        // outside this method.
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        final Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView partyRecycler = partyDialog.findViewById(R.id.recyclerView);

        String lang = SharedPreferenceClass.getValue("language", "");

        // Continue starts disabled until a name is typed.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        partyRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(UfoneActivity.this, clientsList);
        partyRecycler.setAdapter(partySelectionAdapter);


        ivClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });

        // Number watcher: it applies only once a name is typed. A number of 1 to 5 characters
        // disables Continue, while an empty number or one of 6 or more enables it; "12345"
        // disables, "123456" enables.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!etSearch.getText().toString().trim().isEmpty()) {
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

        // Name watcher: filters the current adapter and updates the Add label. An empty name
        // disables Continue; a non-empty one enables it only when the number is empty or has at
        // least 6 characters.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partySelectionAdapter.getFilter().filter(s);
                String num = etNumber.getText().toString().trim();
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    // Typing "Shop" shows the add string followed by 'Shop' in quotes.
                    tvAddNew.setText(getString(R.string.add) + " '" + s + "' ");
                    ivClear.setVisibility(View.VISIBLE);
                    if (num.length() == 0 || num.length() >= 6){
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etSearch.addTextChangedListener(watcher);

        // Focus on the search field shows its clear icon and asks for the soft keyboard.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ivClear.setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm);
                    imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Clearing moves focus to the hidden etInvisible field so that the search field loses
        // focus, and hides the keyboard using that field's window.
        ivClear.setOnClickListener(v -> {
            etSearch.setText("");
            etSearch.clearFocus();
            etInvisible.requestFocus();
            tvAddNew.setText(getString(R.string.add_new_customer));
            ivClear.setVisibility(View.INVISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm);
                imm.hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Add New switches the list to phone contacts, shows the number row and reapplies the
        // typed filter. isAddNewClicked then stops holdNumberLayout from changing the rows.
        rlAddNew.setOnClickListener(v -> {
            isAddNewClicked = true;
            rlAddNew.setVisibility(View.GONE);
            rlNumber.setVisibility(View.VISIBLE);
            partySelectionAdapter = new PartySelectionAdapter(UfoneActivity.this, phoneList);
            partyRecycler.setAdapter(partySelectionAdapter);
            partySelectionAdapter.getFilter().filter(etSearch.getText().toString());
        });

        btnContinue.setOnClickListener(v -> performBtnContinueClick(etSearch, etNumber, v));

        rlCountryCode.setOnClickListener(v -> performTvCodeClick(v));


        // A transparent window background at full-screen size lets the layout draw its own card.
        partyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        partyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        partyDialog.show();
    }

    /**
     * Updates the code and flag in the party dialog and closes the country picker if one exists.
     */
    public void countrySelected(String code, int codeImage) {
        tvCode.setText(code);
        ivFlag.setImageResource(codeImage);
        if (curDialog != null)
            curDialog.dismiss();
    }


    /**
     * Shows a country code picker over countryCodeList with a search filter; each call builds a
     * new dialog and replaces curDialog.
     */
    public void currencyDialog() {
        curDialog = new Dialog(UfoneActivity.this);
        curDialog.setContentView(com.eldetec.digikhata.R.layout.dialog_currency_picker);

        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerCurrency = curDialog.findViewById(R.id.recyclerView);

        recyclerCurrency.setLayoutManager(new WrapContentLinearLayoutManager
                (this, RecyclerView.VERTICAL, false));


        CoutryCodeadapter coutryCodeadapter = new CoutryCodeadapter(this, countryCodeList);

        recyclerCurrency.setAdapter(coutryCodeadapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                coutryCodeadapter.getFilter().filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();

    }

    /**
     * Sets the add and number rows to the given visibility constants unless Add New was tapped.
     * Before partyDialog has run, rlAddNew is null, and the resulting exception is only logged.
     */
    public void holdNumberLayout(int i, int j) {

        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(i);
                rlNumber.setVisibility(j);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A name is required. A typed number is passed through remove92 and stored as
     * "<code>-<number>": when remove92 returns "3001234567" and the code is "+92", the result is
     * "+92-3001234567", the form that syncNewTransactions splits on "-". save then gets an empty
     * id, which marks a new party.
     */
    private void performBtnContinueClick(EditText etSearch, EditText etNumber, View v) {
        String name = etSearch.getText().toString().trim();
        String num = etNumber.getText().toString().trim();
        String code = tvCode.getText().toString();
        if (!name.isEmpty()) {
            if (!num.isEmpty()) {
                String newNum = remove92(num);
                if (newNum != null && !newNum.isEmpty()) {
                    num = code + "-" + newNum;
                }
            }
            save("", 0, name, num, "");
        } else {
            etSearch.setError("Name required!");

        }
    }

    /**
     * The country list is built on first use and reused after that.
     */
    private void performTvCodeClick(View v) {
        if (countryCodeList == null || countryCodeList.size() == 0) {
            countryCodeList = countryCodeList();
        }
        currencyDialog();
    }

    /**
     * Delegates to the bundle fragment when it exists.
     */
    public void GetUfoneBundle() {
        if (bundelsActivity != null) {
            bundelsActivity.getBundles();
        }
    }

    /**
     * When both location permissions are held and the GPS or network provider is on, requests a
     * single high-accuracy fix and stores it in the fields and in MyApplication for the request
     * URLs. Without the permissions or a provider, nothing happens and earlier values stay.
     */
    private void getCurrentLocation() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            // Each provider check is wrapped so that an exception counts as disabled.
            boolean gps_enabled;
            boolean network_enabled = false;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
                gps_enabled = false;
            }
            try {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (gps_enabled || network_enabled) {
                // 5000 ms and 2000 ms are the normal and fastest update intervals, though the
                // callback removes the updates after its first result.
                final LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(5000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // Removing the callback on its first call turns the update stream into a
                        // one-shot fix.
                        LocationServices.getFusedLocationProviderClient(UfoneActivity.this).removeLocationUpdates(this);

                        if (locationResult != null && locationResult.getLocations().size() > 0) {
                            // The last entry in the batch is the newest fix.
                            int latestLocationIndex = locationResult.getLocations().size() - 1;

                            latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                            longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                            MyApplication.latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                            MyApplication.longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();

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
     * Receives address lookup results. Code 1 carries a JSON string with city, country, region and
     * address; any other code carries text that is shown in a toast. On success it also refreshes
     * the permission and provider flags.
     */
    public class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            String addressOutput;
            if (resultCode == 1) {
                addressOutput = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");

                String[] strings = addressOutput.split(",,");

                if (strings.length > 0) {
                    try {
                        // A body that is not JSON, or that lacks a key, leaves the remaining
                        // address fields unchanged.
                        JSONObject jsonObject = new JSONObject(addressOutput);
                        city = jsonObject.getString("city");
                        country = jsonObject.getString("country");
                        region = jsonObject.getString("region");
                        adress = jsonObject.getString("address");
                    } catch (JSONException ignored) {
                    }
                    // permission becomes true when either fine or coarse location is held.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        permission = true;
                    } else {
                        permission = false;
                    }
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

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
            } else {
                addressOutput = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                Toast.makeText(UfoneActivity.this, "Location Error:\n" + addressOutput,
                        Toast.LENGTH_LONG).show();

            }
        }
    }


    /**
     * Shown when the user is eligible but not registered for the loan. It displays the eligible
     * amount and the terms, and Continue calls checkUserReg only after the terms are accepted.
     * KundaList must hold the entry that CheckEligibility adds just before calling this.
     */
    private void CheckLimitbalanceNonReg() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Dialog dialog = new Dialog(UfoneActivity.this);
        dialog.setContentView(com.eldetec.digikhata.R.layout.dialog_kunnda_eligibility);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtamount = (TextView) dialog.findViewById(R.id.tvamount);
        Button btncontinue = dialog.findViewById(R.id.reg);
        TextView txtterms = dialog.findViewById(R.id.txtterms);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox);
        TextView txtValue = (TextView) dialog.findViewById(R.id.txtValue);
        TextView txtinsu = (TextView) dialog.findViewById(R.id.txtinsufficent);
        txtinsu.setVisibility(View.VISIBLE);
        LinearLayout linearTerms = dialog.findViewById(R.id.terms);

        String values = SharedPreferenceClass.getValue("sharedValue", "");
        // Once the terms were accepted in an earlier dialog, the checkbox and terms row are
        // hidden.
        boolean b_loan = SharedPreferenceClass.getBooleanValue("loanTerms", false);
        if (b_loan == true) {
            checkBox.setVisibility(View.GONE);
            linearTerms.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // A sharedValue of "0" hides the terms link. showDialogKunda uses the same value
        // as the terms link.
        if (values.equals("0")) {
            txtterms.setVisibility(View.GONE);
        } else {
            txtterms.setVisibility(View.VISIBLE);
        }
        // Each change is written to preferences at once, so acceptance carries over to
        // showDialogKunda and to later openings.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceClass.setBooleanValue("loanTerms", true);
                } else {
                    SharedPreferenceClass.setBooleanValue("loanTerms", false);
                }
            }
        });

        // Reads the preference again at tap time, so acceptance given in any dialog counts.
        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b_loan = SharedPreferenceClass.getBooleanValue("loanTerms", false);
                if (b_loan == true){
                    dialog.dismiss();
                    checkUserReg();
                }else{
                    Toast.makeText(UfoneActivity.this, "Please accept terms & conditions", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The first entry is the one CheckEligibility just added after clearing the list.
        String amount = KundaList.get(0).getEligibleAmount();

        txtValue.setText(getString(R.string.eligib) + " " + amount + " " + getString(R.string.amount_airtime_loan));

        dialog.show();
    }

    /**
     * Registers the user for the loan with a POST. A 200 repeats CheckEligibility with an empty
     * message, a 403 opens the PIN prompt tagged "Kunda", and other codes show the reply's status
     * text.
     */
    private void checkUserReg() {
        progressDialog.setMessage(getResources().getString(com.eldetec.digikhata.R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        String ids = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String deviceModel = Build.MODEL;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls);
        stringBuilder.append("api/kunda/loanRegisterRequest?walletId=1&description=Loan Request&system=LedgerApp&source=android&latitude=");
        stringBuilder.append((MyApplication.latitude));
        stringBuilder.append("&longitude=");
        stringBuilder.append(MyApplication.longitude);
        stringBuilder.append("&ip=");
        stringBuilder.append(ip);
        stringBuilder.append("&device_id=");
        stringBuilder.append(deviceId);
        stringBuilder.append("&userId=");
        stringBuilder.append(ids);
        stringBuilder.append("&userMobile=");
        stringBuilder.append(MyApplication.phone_without_plus);

        String whole = stringBuilder.toString();

        final String finalAtToken = atToken;
        Request<String> stringRequest = new StringRequest(Request.Method.POST, whole, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // status is required even for 200; without it the reply throws, and only the
                    // progress dialog closes.
                    String status = jsonObject.getString("status");
                    if (code == 200) {
                        // data must be present, or the reply falls into the catch before the
                        // eligibility check runs.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        CheckEligibility("");
                    } else if (code == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(UfoneActivity.this, "Kunda");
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
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // On a network error the raw error text is shown.
                    Toast.makeText(UfoneActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", finalAtToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each registration request reaches the server.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server with a GET how much can be lent for the current amount, then picks the next
     * dialog. With optin 0 the user is unregistered: an eligible user gets
     * CheckLimitbalanceNonReg, and otherwise "Insufficient Balance" is shown. Any other optin
     * value shows the offer in showDialogKunda. The "check_kunda_reg" preference records which
     * case was seen.
     */
    public void CheckEligibility(String msg) {
        // Cleared first, so KundaList.get(0) in CheckLimitbalanceNonReg reads this reply's entry.
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(com.eldetec.digikhata.R.string.please_wait));
        progressDialog.show();
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        String ids = SharedPreferenceClass.getValue("atUserId", "");
        // amounts is the normalised value from next.
        String amount = amounts;
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String deviceModel = Build.MODEL;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls);
        stringBuilder.append("api/kunda/getLoanInfo?walletId=1&transactionAmount=");
        stringBuilder.append(amount);
        stringBuilder.append("&description=Loan Request&system=LedgerApp&source=android&latitude=");
        stringBuilder.append((MyApplication.latitude));
        stringBuilder.append("&longitude=");
        stringBuilder.append(MyApplication.longitude);
        stringBuilder.append("&ip=");
        stringBuilder.append(ip);
        stringBuilder.append("&device_id=");
        stringBuilder.append(deviceId);
        stringBuilder.append("&userId=");
        stringBuilder.append(ids);
        stringBuilder.append("&loanType=");
        stringBuilder.append("ufone");

        String whole = stringBuilder.toString();
        final String finalAtToken = atToken;
        Request<String> stringRequest = new StringRequest(Request.Method.GET, whole, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String status = jsonObject.getString("status");
                    // Each data key read here is required. Any missing key throws, and the catch
                    // only closes the progress dialog, so no dialog appears.
                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        double walletBalance = jsonObject1.getDouble("walletBalance");
                        String loanAmount = jsonObject1.getString("loanAmount");
                        String transactionAmount = jsonObject1.getString("transactionAmount");
                        String currCode = jsonObject1.getString("currCode");
                        String availableForLoan = jsonObject1.getString("availableForLoan");
                        String eligibleAmount = jsonObject1.getString("eligibleAmount");
                        String optInDate = jsonObject1.getString("optInDate");
                        String feeResellerTotal = jsonObject1.getString("feeResellerTotal");
                        String maxConsumerFees = jsonObject1.getString("maxConsumerFees");
                        String fixedFeeConsumerReseller = jsonObject1.getString("fixedFeeConsumerReseller");
                        String loanDueDate = jsonObject1.getString("loanDueDate");
                        boolean is_eligible = jsonObject1.getBoolean("is_eligible");
                        String s_status = jsonObject1.getString("status");
                        int optin = jsonObject1.getInt("optin");

                        CommonModel commonModel = new CommonModel();
                        commonModel.setWalletBalance(walletBalance);
                        commonModel.setLoanAmount(loanAmount);
                        commonModel.setTransactionAmount(transactionAmount);
                        commonModel.setCurrCode(currCode);
                        commonModel.setAvailableForLoan(availableForLoan);
                        commonModel.setEligibleAmount(eligibleAmount);
                        commonModel.setOptInDate(optInDate);
                        commonModel.setFeeResellerTotal(feeResellerTotal);
                        commonModel.setMaxConsumerFees(maxConsumerFees);
                        commonModel.setFixedFeeConsumerReseller(fixedFeeConsumerReseller);
                        commonModel.setLoanDueDate(loanDueDate);
                        KundaList.add(commonModel);
                        if (optin == 0) {
                            SharedPreferenceClass.setBooleanValue("check_kunda_reg", false);
                            if (is_eligible) {
                                CheckLimitbalanceNonReg();
                            } else {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                dialogerror("Insufficient Balance");
                            }
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            showDialogKunda(commonModel);
                            SharedPreferenceClass.setBooleanValue("check_kunda_reg", true);
                        }

                    } else if (code == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(UfoneActivity.this, "Kunda");
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Any other code shows msg, the text handed in by the caller. After a 550
                        // recharge reply, that is the recharge's own message. After registration it
                        // is empty, and this reply's status shows.
                        dialogerror(msg.isEmpty() ? status : msg);
                    }

                } catch (Exception e) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Network errors show a generic toast.
                    Toast.makeText(UfoneActivity.this, "Something went wrong!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", finalAtToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each eligibility query reaches the server.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Requests the loan-backed recharge with a POST that passes the recharge endpoint name, the
     * number and the amount, and on 200 shows the result in showDialogKundaAvail. A 403 opens the
     * PIN prompt tagged "KundaUfoneAvail", and other codes show the message.
     */
    public void AvailOffer() {
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(com.eldetec.digikhata.R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        String ids = SharedPreferenceClass.getValue("atUserId", "");
        String amount = amounts;
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String deviceModel = Build.MODEL;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls);
        stringBuilder.append("api/kunda/loanRequest?walletId=1&transactionAmount=");
        stringBuilder.append(amount);
        stringBuilder.append("&description=Loan Request&system=LedgerApp&source=android&latitude=");
        stringBuilder.append((MyApplication.latitude));
        stringBuilder.append("&longitude=");
        stringBuilder.append(MyApplication.longitude);
        stringBuilder.append("&ip=");
        stringBuilder.append(ip);
        stringBuilder.append("&device_id=");
        stringBuilder.append(deviceId);
        stringBuilder.append("&userId=");
        stringBuilder.append(ids);
        stringBuilder.append("&easyLoadtype=");
        stringBuilder.append("ufone/rechargeUfoneApi");
        stringBuilder.append("&customerNumber=");
        stringBuilder.append(nums);
        stringBuilder.append("&requestedAmount=");
        stringBuilder.append(amounts);

        String whole = stringBuilder.toString();
        final String finalAtToken = atToken;
        Request<String> stringRequest = new StringRequest(Request.Method.POST, whole, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // Keys checked with has fall back to empty text. The other keys must be
                    // present, or the reply ends in the catch without a dialog.
                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        double walletBalance = jsonObject1.getDouble("walletBalance");
                        String loanAmount = jsonObject1.getString("loanamount");
                        String msg;
                        String errorNo;
                        if (jsonObject1.has("msg")){
                            msg = jsonObject1.getString("msg");
                        }else {
                            msg = "";
                        }
                        if (jsonObject1.has("errorNo")){
                            errorNo = jsonObject1.getString("errorNo");
                        }else {
                            errorNo = "";
                        }
                        String currcode;
                        if (jsonObject1.has("currcode")){
                            currcode = jsonObject1.getString("currcode");
                        }else {
                            currcode = "";
                        }
                        String eligibleamount;
                        if (jsonObject1.has("eligibleamount")){
                            eligibleamount = jsonObject1.getString("eligibleamount");
                        }else {
                            eligibleamount = "";
                        }
                        String availableforloan;
                        if (jsonObject1.has("availableforloan")){
                            availableforloan = jsonObject1.getString("availableforloan");
                        }else {
                            availableforloan = "";
                        }
                        String loantype;
                        if (jsonObject1.has("loantype")){
                            loantype = jsonObject1.getString("loantype");
                        }else {
                            loantype = "";
                        }
                        String loanamount = jsonObject1.getString("loanamount");
                        String loanduedate = jsonObject1.getString("loanduedate");
                        String loadAmount = jsonObject1.getString("loadAmount");
                        String charges = jsonObject1.getString("charges");
                        String currencycode = jsonObject1.getString("currencycode");
                        String maxconsumerfees = jsonObject1.getString("maxconsumerfees");
                        String loanfeespretax = jsonObject1.getString("loanfeespretax");
                        String feetaxpercentage = jsonObject1.getString("feetaxpercentage");
                        String feetaxamount = jsonObject1.getString("feetaxamount");
                        String loanfeesposttax = jsonObject1.getString("loanfeesposttax");

                        CommonModel commonModel = new CommonModel();
                        commonModel.setWalletBalance(walletBalance);
                        commonModel.setLoanAmount(loanAmount);
                        commonModel.setMsg(msg);
                        commonModel.setErrorNo(errorNo);
                        commonModel.setCurrCode(currcode);
                        commonModel.setEligibleAmount(eligibleamount);
                        commonModel.setAvailableforloan(availableforloan);
                        commonModel.setLoantype(loantype);
                        commonModel.setLoanamount(loanamount);
                        commonModel.setLoanDueDate(loanduedate);
                        commonModel.setLoanamountforfeecalculation("");
                        commonModel.setFeetaxpercentage(feetaxpercentage);
                        commonModel.setFeetaxamount(feetaxamount);
                        commonModel.setLoanfeesposttax(loanfeesposttax);

                        KundaList.add(commonModel);
                        showDialogKundaAvail(commonModel);
                    } else if (code == 403) {

                        otppin(UfoneActivity.this, "KundaUfoneAvail");
                    } else {
                        dialogerror(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try, so the progress dialog closes for every reply, whether it
                // was parsed, rejected or failed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(UfoneActivity.this, "Something went wrong!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", finalAtToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    /**
     * Offer dialog for a registered user: shows wallet balance, load amount, loan amount,
     * commission, fee and due date. Complete calls AvailOffer once the terms are accepted. The
     * dialog cannot be cancelled, so it closes through Complete or Skip.
     */
    private void showDialogKunda(CommonModel commonModel) {
        final Dialog dialog = new Dialog(UfoneActivity.this);
        dialog.setContentView(com.eldetec.digikhata.R.layout.dialog_kunnda);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dgBalancetxt = (TextView) dialog.findViewById(R.id.dgBalance);
        TextView loadamtxt = (TextView) dialog.findViewById(R.id.loadam);
        TextView loanReqtxt = (TextView) dialog.findViewById(R.id.loanReq);
        TextView cmReqtxt = (TextView) dialog.findViewById(R.id.cmReq);
        TextView loanFeetxt = (TextView) dialog.findViewById(R.id.loanfee);
        TextView repayDatetxt = (TextView) dialog.findViewById(R.id.repayDate);
        TextView btnComplete = (TextView) dialog.findViewById(R.id.btnComplete);
        TextView txtterms = (TextView) dialog.findViewById(R.id.txtterms);
        // sharedValue is the terms address opened in WebLedger; "0" hides the link.
        String Url = SharedPreferenceClass.getValue("sharedValue", "");
        boolean b_loan = SharedPreferenceClass.getBooleanValue("loanTerms", false);
        if (Url.equals("0")) {
            txtterms.setVisibility(View.GONE);
        } else {
            txtterms.setVisibility(View.VISIBLE);
        }

        txtterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UfoneActivity.this, WebLedger.class);
                intent.putExtra("url", Url);
                intent.putExtra("title", getString(R.string.terms_conditions));
                startActivity(intent);
            }
        });


        TextView txtVisitSts = (TextView) dialog.findViewById(R.id.btnskip);
        String txtDueDate = commonModel.getLoanDueDate();
        CheckBox checkBox = dialog.findViewById(R.id.checkbox);
        // Terms accepted earlier hide the checkbox and link and count as checked.
        if (b_loan == true) {
            checked = true;
            checkBox.setVisibility(View.GONE);
            txtterms.setVisibility(View.GONE);
        } else {
            checked = false;
            checkBox.setVisibility(View.VISIBLE);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checked = true;
                    SharedPreferenceClass.setBooleanValue("loanTerms", true);
                } else {
                    checked = false;
                    SharedPreferenceClass.setBooleanValue("loanTerms", false);
                }
            }
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checked) {
                    AvailOffer();
                    dialog.dismiss();
                } else {
                    Toast.makeText(UfoneActivity.this, "Please accept terms and conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });

        txtVisitSts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        String dialogdgBalance = "Rs. " + String.valueOf(commonModel.getWalletBalance());
        String dialogloamount = "Rs. " + String.valueOf(amounts);
        String dialogloan = "Rs. " + commonModel.getLoanAmount();
        double charges;
        try {
            // Commission is the amount divided by 100, times totalCharges: 200 with 3.5 gives 7.0,
            // shown as "Rs. 7". A parse failure leaves chargess at its previous value.
            charges = Double.parseDouble(amounts) / 100 * totalCharges;
            chargess = charges;
        }catch (Exception e){
            e.printStackTrace();
        }
        // US symbols keep "." as the decimal mark whatever the device locale. "##.##" drops
        // trailing zeros and keeps at most two decimals, so 7.0 shows as "7" and 5.25 as "5.25".
        DecimalFormatSymbols otherSymbols=new DecimalFormatSymbols(Locale.US);
        DecimalFormat df=new DecimalFormat("##.##", otherSymbols);
        String dialogcmloan = "Rs. " + df.format(chargess);
        String dialogloanFee = "Rs. " + commonModel.getFeeResellerTotal();
        String dialogRepay = txtDueDate;
        dgBalancetxt.setText(dialogdgBalance);
        loadamtxt.setText(dialogloamount);
        loanReqtxt.setText(dialogloan);
        cmReqtxt.setText(dialogcmloan);
        loanFeetxt.setText(dialogloanFee);
        repayDatetxt.setText(dialogRepay);

        dialog.show();
    }

    /**
     * Result dialog after the loan request. It shows the load amount, the commission from
     * showDialogKunda, the post-tax fee, the balances and the due date, and offers share and
     * messaging for its linearSSs area. Complete and Skip close it; the cross finishes the
     * activity.
     */
    private void showDialogKundaAvail(CommonModel commonModel) {
        final Dialog dialog = new Dialog(UfoneActivity.this);
        dialog.setContentView(com.eldetec.digikhata.R.layout.dialog_kunnda_avail);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dgBalancetxt = (TextView) dialog.findViewById(R.id.dgBalance);
        TextView loadamtxt = (TextView) dialog.findViewById(R.id.loadam);
        TextView loanReqtxt = (TextView) dialog.findViewById(R.id.loanReq);
        TextView cmReqtxt = (TextView) dialog.findViewById(R.id.cmReq);
        TextView loanFeetxt = (TextView) dialog.findViewById(R.id.loanfee);
        TextView repayDatetxt = (TextView) dialog.findViewById(R.id.repayDate);
        TextView btnComplete = (TextView) dialog.findViewById(R.id.btnComplete);
        TextView txtVisitSts = (TextView) dialog.findViewById(R.id.btnskip);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.btncross);
        TextView txt_loadamt = (TextView) dialog.findViewById(R.id.charges);
        LinearLayout linearShare =  dialog.findViewById(R.id.share);
        LinearLayout layoutwhatsapp = dialog.findViewById(R.id.whatsapp);
        TextView tveload = dialog.findViewById(R.id.tveload);
        TextView tvcommission = dialog.findViewById(R.id.tvcommission);

        tveload.setText(String.valueOf(amounts));
        DecimalFormatSymbols otherSymbols=new DecimalFormatSymbols(Locale.US);
        DecimalFormat df=new DecimalFormat("##.##", otherSymbols);
        tvcommission.setText("Rs. " + df.format(chargess));

        // linearSSs is the area that sendWhatsApp captures when called with "loan".
        linearSSs = dialog.findViewById(R.id.linearSSs);
        layoutwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // formatPhone gives the number form used as the message target.
                String number = formatPhone(nums);
                sendWhatsApp(number, "loan");
            }
        });
        String formatter = "yyyy-MM-dd HH:mm:ss";
        String str = dateFormat_month_eng(formatter, "EEE, dd MMM yy • hh:mm aa", current_date_time());
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After formatPhone, a leading 0 becomes "92", and a leading 3 gets "92" in front.
                String number = formatPhone(nums);
                number = (number.replace("+", "").replace(" ", ""));
                if (String.valueOf(number.charAt(0)).equals("0"))
                    number = "92" + number.substring(1);
                else if (String.valueOf(number.charAt(0)).equals("3"))
                    number = "92" + number;
                Share(number, String.valueOf(amounts), str,"");

            }
        });
        // The charges line shows the fee after tax from the reply.
        txt_loadamt.setText("Rs. " + commonModel.getLoanfeesposttax());
        String txtDueDate = commonModel.getLoanDueDate();
        CheckBox checkBox = dialog.findViewById(R.id.checkbox);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checked = true;
                } else {
                    checked = true;
                }
            }
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });

        txtVisitSts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        String dialogdgBalance = "Rs. " + String.valueOf(commonModel.getWalletBalance());
        // The load amount line here shows availableforloan, while showDialogKunda shows amounts in
        // the same place.
        String dialogloamount = "Rs. " + String.valueOf(commonModel.getAvailableforloan());
        String dialogloan = "Rs. " + commonModel.getLoanAmount();
        String dialogloanFee = "Rs. " + commonModel.getFeeResellerTotal();
        String dialogRepay = txtDueDate;
        dgBalancetxt.setText(dialogdgBalance);
        loadamtxt.setText(dialogloamount);
        loanReqtxt.setText(dialogloan);
        loanFeetxt.setText(dialogloanFee);
        repayDatetxt.setText(dialogRepay);

        dialog.show();
    }

    /**
     * Reads the client's total balance from the database and stores it with createdAt. It then
     * pushes unsent cash register and transaction rows through the inherited Firebase helpers.
     */
    private void completeTrx(String clientId, String amount, String credit, String debit, String transactionId,
                             String notes, String path, String createdAt, String entryDate) {
        double totalBalance = MyApplication.DA.getTotalBalance(clientId);
        try {
            MyApplication.DA.updateCustomerBalance(clientId, totalBalance, createdAt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendCashRegisterToFirebase(MyApplication.DA);
        sendTransactionToFirebase(MyApplication.DA);
    }

    /**
     * Forwards to Entry.
     */
    private void goToNextScreen(String clientId, int type, String name, String phone, String amount, String clientPath) {
        Entry(clientId, type, name, phone, amount, clientPath);
    }

    /**
     * Records the recharge as cash in for the current business. It needs a logged-in phone, a
     * business id other than "0" and that business's Firebase id; without any of them it returns
     * without writing.
     */
    private void saveCash(double cashIn) {
        String phone = MyApplication.phone_without_plus;
        if (phone != null && !phone.isEmpty()) {
            String businessId = MyApplication.business_id;
            String createdAt = current_date_time();
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus).child("Business");
            if (businessId != null && !businessId.isEmpty() && !businessId.equals("0")) {
                String userPhone = MyApplication.phone_without_plus;
                if (userPhone != null && !userPhone.isEmpty()) {
                    String businessFbId = MyApplication.DA.getBusinessFbId(businessId);
                    if (businessFbId != null && !businessFbId.isEmpty()) {
                        String key;
                        // Migrated accounts get a locally generated id. Otherwise push().getKey()
                        // creates a unique Firebase key on the device without writing anything.
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            key = newOfflineId();
                        } else {
                            key = reference.push().getKey();
                        }
                        if (key != null && !key.isEmpty()) {
                            // The stored path is relative to Users/<phone>/Business, as in
                            // "<businessFbId>/CashRegister/<key>".
                            String path = businessFbId + "/CashRegister/" + key;
                            String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                            String cashInText = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                            long rowId = MyApplication.DA.insertCashEntry(businessId, current_date_time(), cashIn, 0.0, "",
                                    path, createdAt, "EasyLoad", MyApplication.serverTime, key);
                            // A result of -1 means the insert failed; otherwise pending cash rows
                            // are pushed.
                            if (rowId == -1L) {
                                Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                            } else {
                                sendCashRegisterToFirebase(MyApplication.DA);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one cash entry under reference/key and, on success, marks the local row as sent.
     * Amounts go as text without grouping, so 1500.0 becomes "1500". Empty notes, bill and ref are
     * written as null, which removes those children in updateChildren.
     */
    private void sendToFirebase(DatabaseReference reference, String rowId, double cashIn, double cashOut, String notes,
                                String bill, String key, String timestamp, String ref) {
        String phone = MyApplication.phone_without_plus;
        if (phone != null && !phone.isEmpty()) {
            Locale locale = Locale.US;
            HashMap<String, Object> map = new HashMap<>();
            map.put("cashIN", NumberFormat.getNumberInstance(locale).format(cashIn).replace(",", ""));
            map.put("cashOUT", NumberFormat.getNumberInstance(locale).format(cashOut).replace(",", ""));
            map.put("entryDate", current_date_time());
            map.put("updated_at", timestamp);
            map.put("created_at", timestamp);
            try {
                // Coordinates are added only when both are non-zero, so an unknown location writes
                // neither lat nor lng.
                if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                    map.put("lat", MyApplication.latitude);
                    map.put("lng", MyApplication.longitude);
                }
                String ip = MyApplication.ipAddress;
                if (ip != null && !ip.isEmpty()) {
                    map.put("ip", MyApplication.ipAddress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (notes.isEmpty()) {
                map.put("notes", null);
            } else {
                map.put("notes", notes);
            }
            if (bill.isEmpty()) {
                map.put("bill", null);
            } else {
                map.put("bill", bill);
            }
            if (ref.isEmpty()) {
                map.put("ref", null);
            } else {
                map.put("ref", ref);
            }
            reference.child(key).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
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
    }

    /**
     * Captures the receipt area as a JPEG, shares it through FileProvider and opens WhatsApp or
     * WhatsApp Business for the number. With both apps installed, a bottom sheet lets the user
     * choose; with neither, a toast says so.
     */
    private void sendWhatsApp(String number, String type) {
        Bitmap bitmap;
        // "loan" picks the area from showDialogKundaAvail; any other type uses the area from
        // dialogSuccess, so that dialog must have been built first.
        if (type.equals("loan")) {
            bitmap = Screenshot.takeScreenshot(linearSSs);
        } else {
            bitmap = Screenshot.takeScreenshot(linearSS);
        }
        try {
            // The file has a fixed name in the external cache, so each capture overwrites the last
            // one.
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Minimize = false;
            files.clear();
            // The authority must match the provider declared in the manifest, or getUriForFile
            // throws and the toast below shows the error.
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);
            // "03001234567" becomes "923001234567", and "3001234567" gets "92" in front.
            String phone = number.replace("+", "").replace(" ", "");
            if (String.valueOf(phone.charAt(0)).equals("0")) {
                phone = "92" + phone.substring(1);
            } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                phone = "92" + phone;
            }
            boolean whatsappInstalled = appInstalledOrNot("com.whatsapp");
            boolean businessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            if (whatsappInstalled && businessInstalled) {
                new WhatsAppSelectionToSendImagesBottomSheet(this, files, phone, "")
                        .show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whatsappInstalled) {
                shareImageToWhatsapp(phone, "com.whatsapp");
            } else if (businessInstalled) {
                shareImageToWhatsapp(phone, "com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the images in files to one messaging package. The jid extra names the chat from the
     * number and a fixed suffix, the text is the install link from preferences, and read
     * permission is granted on the image URIs.
     */
    private void shareImageToWhatsapp(String phone, String packageName) {
        String link = SharedPreferenceClass.getValue("smsLink", "https://ledgerapp.example/install");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("jid", phone + "@s.whatsapp.net");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(packageName);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(intent);
    }

    /**
     * Pushes one transaction to Firebase and marks it sent. Then, if the client row has a Firebase
     * id and a name, it pushes the client record too and marks that sent.
     */
    private void syncNewTransactions(String cId, String amount, String subAmount, String trxId, String notes,
                                     String key, String entryDate, String timestamp) {
        String date = current_date_time();
        String phone = MyApplication.phone_without_plus;
        if (phone != null && !phone.isEmpty()) {
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus).child("Business");
            String cleanAmount = amount;
            String cleanSubAmount = subAmount;
            try {
                // Strips everything but digits and dots, so "Rs 1,500.00" becomes "1500.00"; on
                // failure the raw values stay.
                cleanAmount = amount.replaceAll("[^0-9.]", "");
                cleanSubAmount = subAmount.replaceAll("[^0-9.]", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("amount", cleanAmount);
            map.put("subamount", cleanSubAmount);
            map.put("date", date);
            map.put("created_at", timestamp);
            map.put("updated_at", timestamp);
            map.put("ref", "EasyLoad");

            // notes may carry a bill reference after the "_bill_" marker
            String bill = null;
            // "_bill_abc" gives bill "abc" and no notes, and "paid_bill_xyz" gives notes "paid"
            // and bill "xyz". "paid_bill_" splits into one part because split drops trailing empty
            // strings, which gives notes "paid" and no bill.
            if (notes != null && !notes.isEmpty()) {
                if (notes.contains("_bill_")) {
                    if (notes.startsWith("_bill_")) {
                        bill = notes.replace("_bill_", "");
                        notes = null;
                    } else {
                        try {
                            String[] parts = notes.split("_bill_");
                            if (parts.length > 1) {
                                notes = parts[0];
                                bill = parts[1];
                            } else {
                                notes = notes.replace("_bill_", "");
                                bill = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            bill = null;
                        }
                    }
                }
            } else {
                notes = null;
            }
            map.put("notes", notes);
            map.put("bill", bill);
            // On success the local transaction row is marked sent by trxId.
            reference.child(key).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.changeStatusOfTransaction(trxId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The client row is read from the local database by id; a missing row, Firebase id or
            // name skips the client push.
            Cursor cursor = MyApplication.DA.getClientAndBusinessData(cId);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String clientFbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                if (clientFbId != null && !clientFbId.isEmpty()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    if (name != null && !name.isEmpty()) {
                        String clientPhone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        String clientAmount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        String clientSubAmount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                        String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        String payDate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                        String notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                        String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                        String storagePath;
                        try {
                            storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            storagePath = null;
                        }
                        int type = 0;
                        try {
                            type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception ignored) {
                        }

                        // phone is stored as "<country code>-<number>"
                        String countryCode = null;
                        // "+92-3001234567" splits into country code "92" and a number part that
                        // goes through remove92. A phone without exactly one dash goes through
                        // formatPhone with no country code, and an empty result clears both.
                        try {
                            if (clientPhone != null && !clientPhone.isEmpty()) {
                                String[] parts = clientPhone.split("-");
                                if (parts.length == 2) {
                                    countryCode = parts[0].replaceAll("[^0-9]", "");
                                    clientPhone = remove92(parts[1]);
                                } else {
                                    clientPhone = formatPhone(clientPhone);
                                }
                                if (clientPhone.isEmpty()) {
                                    countryCode = null;
                                    clientPhone = null;
                                }
                            } else {
                                clientPhone = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // status holds the address as JSON unless it is a balance label
                        String address = null;
                        String house = null;
                        String nearby = null;
                        String postcode = null;
                        String city = null;
                        String province = null;
                        // The address JSON keys are flat, landmark, pincode, city and state; a
                        // status that is not JSON is sent unchanged as the address text.
                        if (status != null && !status.isEmpty() && !status.toLowerCase().contains("you'll")) {
                            try {
                                JSONObject object = new JSONObject(status);
                                house = object.getString("flat");
                                nearby = object.getString("landmark");
                                postcode = object.getString("pincode");
                                city = object.getString("city");
                                province = object.getString("state");
                                // The parts are joined with spaces and trimmed, so an address with
                                // every part empty stays null. Each empty part becomes null, so
                                // Firebase drops that child.
                                String fullAddress = (house + " " + nearby + " " + postcode + " " + city + " " + province).trim();
                                if (house.isEmpty()) {
                                    house = null;
                                }
                                if (nearby.isEmpty()) {
                                    nearby = null;
                                }
                                if (postcode.isEmpty()) {
                                    postcode = null;
                                }
                                if (city.isEmpty()) {
                                    city = null;
                                }
                                if (province.isEmpty()) {
                                    province = null;
                                }
                                if (!fullAddress.isEmpty()) {
                                    address = fullAddress;
                                }
                            } catch (Exception e) {
                                address = status;
                                e.printStackTrace();
                            }
                        }

                        DatabaseReference clientReference = FirebaseDatabase.getInstance().getReference("Users")
                                .child(MyApplication.phone_without_plus).child("Business");
                        HashMap<String, Object> clientMap = new HashMap<>();
                        clientMap.put("name", name);
                        clientMap.put("phone", clientPhone);
                        clientMap.put("amount", clientAmount);
                        clientMap.put("subamount", clientSubAmount);
                        clientMap.put("paydate", payDate);
                        clientMap.put("address", address);
                        clientMap.put("notification", notification);
                        clientMap.put("updated_at", updatedAt);
                        clientMap.put("created_at", createdAt);
                        clientMap.put("type", type);
                        clientMap.put("country_code", countryCode);
                        clientMap.put("sPath", storagePath);
                        clientMap.put("house", house);
                        clientMap.put("nearby", nearby);
                        clientMap.put("postcode", postcode);
                        clientMap.put("city", city);
                        clientMap.put("province", province);
                        // On success the local client row is marked sent.
                        clientReference.child(clientFbId).updateChildren(clientMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                try {
                                    MyApplication.DA.changeStatusOfClient(cId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Inserts one ledger transaction for a client under a new key in the client's Transactions
     * path, then runs completeTrx. Without a logged-in phone or a clientPath, nothing is written.
     */
    public void Entry(String clientId, int type, String name, String phone, String amount, String clientPath) {
        current_date_time();
        DatabaseAssist databaseAssist = MyApplication.DA;
        // amount must parse as a number, or this throws to the caller.
        double parsedAmount = Double.parseDouble(amount);
        String createdAt = current_date_time();
        String amountText = String.valueOf(parsedAmount);
        String entryDate = current_date_time();
        // Fallback time text for when the inherited helper returns an empty string.
        if (entryDate.length() < 1) {
            entryDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        }
        String debit = "0";
        String credit;
        // A negative amount goes to debit with its sign: -100 gives debit "-100" and credit "0",
        // while 100 gives credit "100" and debit "0". -0.0 is not below 0.0 but formats as "-0",
        // which the dash removal turns into "0".
        if (parsedAmount < 0.0) {
            debit = NumberFormat.getNumberInstance(Locale.US).format(parsedAmount).replaceAll(",", "");
            credit = "0";
        } else {
            credit = NumberFormat.getNumberInstance(Locale.US).format(parsedAmount).replaceAll(",", "");
            if (credit.contains("-")) {
                credit = credit.replace("-", "");
            }
        }
        String userPhone = MyApplication.phone_without_plus;
        if (userPhone != null && !userPhone.isEmpty()) {
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus).child("Business");
            if (clientPath != null && !clientPath.isEmpty()) {
                String key;
                // The key choice mirrors saveCash: migrated accounts get a local id, and others
                // get a Firebase push key under the client's Transactions node.
                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    key = newOfflineId();
                } else {
                    key = reference.child(clientPath).child("Transactions").push().getKey();
                }
                if (key != null && !key.isEmpty()) {
                    String path = clientPath + "/Transactions/" + key;
                    long insertTransaction = MyApplication.DA.insertTransaction(clientId, credit, debit, "", entryDate, path,
                            "EasyLoad", createdAt, MyApplication.serverTime, key, "");
                    // -1 means the insert failed, and only a toast is shown.
                    if (insertTransaction == -1L) {
                        Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                    } else {
                        // A client count of 0 marks the first transaction for the analytics
                        // events.
                        if (clientCount == 0) {
                            logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                            logAdjustEvent("ADJUST_EVENT_TOKEN_FIRST_TRANS", MyApplication.phone_without_plus);
                        }
                        completeTrx(clientId, String.valueOf(parsedAmount), credit, debit, String.valueOf(insertTransaction),
                                "", path, createdAt, entryDate);
                    }
                }
            }
        }
    }

    /**
     * Opens BuyPackageActivity for a chosen bundle. Numbers travel as strings, so the receiver
     * must read them with getStringExtra.
     */
    public void nextIntent(int bundleId, String bundleName, String bundleType, int bundlePrice, String bundleInfo,
                           String type, int promo1, int promo2, Bundle_Model bundleModel) {
        Intent intent = new Intent(this, BuyPackageActivity.class);
        intent.putExtra("bundleId", String.valueOf(bundleId));
        intent.putExtra("bundlename", bundleName);
        intent.putExtra("bundletype", bundleType);
        intent.putExtra("promo1", String.valueOf(promo1));
        intent.putExtra("promo2", String.valueOf(promo2));
        intent.putExtra("bundlePrice", String.valueOf(bundlePrice));
        intent.putExtra("type", type);
        // The model's own bundle id is sent under a separate key from bundleId.
        intent.putExtra("UfonebundleId", String.valueOf(bundleModel.getBundleId()));
        startActivity(intent);
    }

    /**
     * Records the recharge against a party. A non-empty switchId is an existing client and goes
     * straight to Entry with the fb path. Otherwise a non-empty name creates the client locally,
     * pushes it to Firebase and records the transaction with the new row id and path. With
     * neither, nothing is written.
     */
    public void saveClient(String switchId, int type, String name, String phone, String amount) {
        if (switchId != null && !switchId.isEmpty()) {
            goToNextScreen(switchId, type, name, phone, amount, fb);
        } else if (name != null && !name.isEmpty()) {
            String createdAt = current_date_time();
            String userPhone = MyApplication.phone_without_plus;
            if (userPhone != null && !userPhone.isEmpty()) {
                String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (businessFbId != null && !businessFbId.isEmpty()) {
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users");
                    String key;
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        key = newOfflineId();
                    } else {
                        key = reference.child(MyApplication.phone_without_plus).child("Business").child(businessFbId)
                                .child("Clients").push().getKey();
                    }
                    if (key != null && !key.isEmpty()) {
                        // The path is relative to Users/<phone>/Business, matching where the push
                        // key above was made.
                        String path = businessFbId + "/Clients/" + key;
                        long insertClient = MyApplication.DA.insertClient(MyApplication.business_id, clientType, name, path,
                                createdAt, phone, null, key);
                        // insertClient returns the new row id; -1 means nothing was inserted, and
                        // no transaction follows.
                        if (insertClient != -1L) {
                            if (clientCount == 0) {
                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                logAdjustEvent("ADJUST_EVENT_TOKEN_FIRST_CLIENT", MyApplication.phone_without_plus);
                            }
                            // The new client is pushed first; the transaction is then recorded
                            // with its row id and path.
                            sendSingleClientToFirebase(MyApplication.DA, String.valueOf(insertClient));
                            goToNextScreen(String.valueOf(insertClient), clientType, name, phone, amount, path);
                        }
                    }
                }
            }
        }
    }


}
