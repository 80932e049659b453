/*
 * Runs a mobile top-up screen. next checks a number and an amount and opens a confirm dialog, and
 * telenorEasyLoadApi then posts the recharge. On code 200, dialogSuccess shows a receipt, sends an
 * SMS payload and books the amount either as a cash-register entry or as a party transaction,
 * which the ParentClass senders push to Firebase. A 550 reply starts the loan chain of
 * CheckEligibility, checkUserReg and AvailOffer, which passes KundaList, amounts and chargess
 * between its dialogs. partyDialog fills switchid, names, phones and the paid/unPaid flags, and
 * Lock with Minimize decides when onResume shows the lock screen.
 */
package com.eldetec.digikhata.activity.wallet.Jazz;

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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import androidx.core.content.res.ResourcesCompat;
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
import com.google.android.gms.location.FusedLocationProviderClient;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ParentClass, whose helpers (current_date_time, formatPhone, remove92, otppin, SendMsg,
 * newOfflineId, the Firebase senders and the log* events) are called throughout. Many fields are
 * package-private or public, and save writes straight into views held by the easyLoad fragment, so
 * that fragment's views must exist before a party is saved.
 */
public class JazzActivity extends ParentClass {
    ImageButton ivcontact, btnBack;
    EditText etnumber, etamount;
    Button btn_next;
    /**
     * Written only inside AddressResultReceiver from LocationManager provider checks. Nothing else
     * in this class reads them.
     */
    boolean network_enabled, gps_enabled;
    /**
     * city, region, country and adress are filled by AddressResultReceiver from the "city",
     * "region", "country" and "address" keys of the JSON it receives. A missing key leaves the
     * later fields unchanged.
     */
    String lat, longi, adress, city, region, country;
    private Easyload_Contact adapter;
    private Dialog settingsDialog;
    /**
     * Cleared before every deliberate navigation inside the screen (contact picker, back, dialogs,
     * confirm). onResume sets it back to true, and together with Lock it decides whether the lock
     * screen opens.
     */
    public boolean Minimize;
    /**
     * onActivityResult handles results with this code, and only acts while the static ZongEasyLoad
     * flag is set.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 5;
    Dialog dialog, dialogs, partyDialog;
    TextView tvconfirm;
    private ViewPager viewPager;
    private TrashViewPagerAdapter viewPagerAdapter;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private EditText etSearch;
    private TextView tvAddNew, UserNAme;
    private ImageView ivClear;
    private RelativeLayout linearUsers, rlAddNew, rlNumber, rlOpenBook;
    private PartySelectionAdapter partySelectionAdapter;
    private EditText etInvisible;
    private ProgressDialog progressDialog;
    private ArrayList<CommonModel> recyclerList;
    AllUserCashAdapter cashAdapter;
    private Button btnContinue;
    LinearLayout linearSS, linearSSs;
    Button btn_paid, btn_un_paid;
    private TextView tvCode;
    private ImageView ivFlag;
    private EditText etNumber;
    Dialog curDialog;
    private ArrayList<CurrencyModel> countryCodeList;
    private TextView tvCountryCode;
    private ImageView ivDigiKhata;
    /**
     * The contact picker uses 200 itself. Permission requests use 202 from the contact icon and
     * 203 from the unpaid button, and onRequestPermissionsResult tells the two apart by these
     * offsets.
     */
    private static final int REQUEST_CODE = 200;
    private FirebaseAuth mAuth;
    LinearLayout linearPaid;
    private LinearLayout linearContacts;
    private Dialog countryCodeDialog;
    private ArrayList<ContactsModel> clientsList, phoneList;
    private ArrayList<CommonModel> KundaList;
    private JazzBundles bundelsActivity;
    private JazzLoad easyLoad;
    boolean btnpaid, btnun_paid;
    /**
     * Last fix from getCurrentLocation. The network requests read the MyApplication copies
     * instead, which are written at the same moment.
     */
    double latitude = 0f;
    double longitude = 0f;
    private final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the one screenshot URI handed to WhatsApp. sendWhatsApp clears it before each share,
     * so only the newest image is sent.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Set by onTrimMemory when the passcode preference is "true" and cleared once the lock screen
     * has been launched.
     */
    private boolean Lock = false;

    boolean permission = false;
    /**
     * Language code read in onCreate. Several dialogs switch their amount views to right-to-left
     * text when it is one of the listed codes.
     */
    String lan = "";
    boolean search = false;
    private ResultReceiver resultReceiver;
    private boolean fb_otp = false;
    private boolean resend = false;
    String otp = null;
    /**
     * Normalised amount string set by next. It goes into every backend URL and into the loan
     * dialogs, while amount keeps the raw text.
     */
    String amounts = "";
    /**
     * Percentages parsed in onCreate from the charge and bonus preferences. Their sum is kept in
     * totalCharges.
     */
    double z_charges, z_bonus;
    String num1 = null;
    String num2 = null;
    String num3 = null;
    String num4 = null;
    /**
     * Telenorcharges and zong_bounas hold the raw "Jazzcharges" and "Jazzbounas" preference
     * strings, which may carry a "%" sign. amount is the raw amount text from the field.
     */
    String Telenorcharges, zong_bounas, amount;
    String num, nums;
    Dialog dialogpin, dialogotp, dialogtwo;
    Animation animShake;
    /**
     * The selected party. switchid is a local client id for an existing party and an empty string
     * for a name typed into the party dialog, and saveClient branches on that.
     */
    String switchid, names, phones;
    String fb = "";
    int types;
    EditText etCodeotp, etCode;
    /**
     * paid is set by UserSelected (existing party) and unPaid by save (new name). dialogSuccess
     * only books a party entry when one of them is true. They are separate from btnpaid and
     * btnun_paid, which record which toggle button is active.
     */
    boolean paid = false, unPaid = false;
    /**
     * Stays -1 if the count query fails. A value of 0 makes saveClient and Entry log their
     * first-client and first-transaction events.
     */
    private int clientCount = -1;
    /**
     * Type given to every client created by saveClient. getUsers labels type 0 as a customer and
     * any other type as a supplier.
     */
    private int clientType = 0;
    /**
     * Once Add New is tapped in the party dialog, holdNumberLayout stops changing the add-new and
     * number rows. partyDialog resets it each time the dialog opens.
     */
    private boolean isAddNewClicked = false;
    /**
     * Static flag checked and cleared in onActivityResult for SECOND_ACTIVITY_REQUEST_CODE. It
     * stays set across instances of this activity until that check runs.
     */
    public static boolean ZongEasyLoad;
    /**
     * Sum of the two percentages. For example "2%" and "0.5%" become 2.0 + 0.5 = 2.5, which
     * showDialogKunda applies to the amount.
     */
    double totalCharges;
    /**
     * Terms acceptance for showDialogKunda. Its Complete button only calls AvailOffer while this
     * is true.
     */
    boolean checked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jazz);
        lan = loadLanguage();
        btn_next = findViewById(R.id.btn_next);
        KundaList = new ArrayList<>();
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
        tabLayout = findViewById(R.id.tabLayout);
        // Initialises the preference helper ahead of the static getValue reads further down in
        // this method.
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Every later database call in this class goes through MyApplication.DA, so it is set
        // before the client count and party list are read.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // The next button starts disabled and faded (alpha 50 of 255). The two text watchers below
        // enable it.
        btn_next.setEnabled(false);
        progressDialog = new ProgressDialog(this);
        mAuth = FirebaseAuth.getInstance();
        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList = new ArrayList<>();
        countryCodeList = new ArrayList<>();
        countryCodeList = countryCodeList(); // All Countries
        viewPager = findViewById(R.id.viewPager);
        bundelsActivity = new JazzBundles(this);
        easyLoad = new JazzLoad();
        // Tab titles are matched to the fragments in list by position through
        // TrashViewPagerAdapter.
        ArrayList<String> list1 = new ArrayList<>();
        list1.add(getString(R.string.easy_load));
        list1.add(getString(R.string.mobile_packages));
        Telenorcharges = SharedPreferenceClass.getValue("Jazzcharges", "");
        zong_bounas = SharedPreferenceClass.getValue("Jazzbounas", "");
        String Jazzbounas = SharedPreferenceClass.getValue("Jazzbundle_off", "");
        // Both strings must be present. After "%" is removed, "3%" and "1%" give z_charges 3.0,
        // z_bonus 1.0 and totalCharges 4.0. A non-numeric value throws before totalCharges is
        // assigned, so it keeps its default of 0.
        try {
            if (Telenorcharges != null && !Telenorcharges.isEmpty()) {
                if (zong_bounas != null && !zong_bounas.isEmpty()) {
                    Telenorcharges = Telenorcharges.replace("%", "");
                    zong_bounas = zong_bounas.replace("%", "");
                    z_charges = Double.parseDouble(Telenorcharges);
                    z_bonus = Double.parseDouble(zong_bounas);
                    totalCharges = z_charges + z_bonus;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(easyLoad);
        // Despite its name, Jazzbounas holds the "Jazzbundle_off" preference. The bundles tab is
        // added only when it equals "1", and otherwise the pager shows just the load fragment.
        if (Jazzbounas.equals("1")) {
            list.add(bundelsActivity);
        }

        viewPagerAdapter = new TrashViewPagerAdapter(getSupportFragmentManager(), 0, list1, list);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side alive, so switching tabs does not rebuild the other
        // fragment.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        btn_next.getBackground().setAlpha(50);
        // With READ_CONTACTS granted, this opens the phone picker directly. Otherwise it asks with
        // REQUEST_CODE + 2, and onRequestPermissionsResult opens the picker after a grant.
        ivcontact.setOnClickListener(view -> {
            Minimize = false;
            etnumber.setError(null);
            if (ContextCompat.checkSelfPermission(JazzActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                Uri contacts = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(contacts, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(JazzActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE + 2);
            }
        });
        // A failure is only printed and leaves clientCount at -1, which suppresses the
        // first-client events.
        try {
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Asks for one location fix now, so coordinates are ready for the request URLs when the
        // user confirms a load.
        getCurrentLocation();

        // Paid mode: after a successful load, dialogSuccess records the amount as a cash-register
        // entry through saveCash. The party row is hidden because no party is involved.
        btn_paid.setOnClickListener(view -> {
            btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
            btn_paid.setBackground(getResources().getDrawable(R.drawable.left_orange));
            btn_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
            btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
            btnpaid = true;
            btnun_paid = false;
            linearUsers.setVisibility(View.INVISIBLE);
        });

        // Unpaid mode: after a successful load, dialogSuccess records a transaction for the chosen
        // party. The party dialog opens at once when contacts can be read, and otherwise the
        // request uses REQUEST_CODE + 3.
        btn_un_paid.setOnClickListener(view -> {
            btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
            btn_un_paid.setBackground(getResources().getDrawable(R.drawable.right_orange));
            btn_un_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
            btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
            btnpaid = false;
            btnun_paid = true;
            if (ContextCompat.checkSelfPermission(JazzActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                partyDialog();
            } else {
                ActivityCompat.requestPermissions(JazzActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE + 3);
            }
        });

        // Tapping the selected-party row reopens the party dialog through the unpaid button's own
        // handler.
        linearUsers.setOnClickListener(v -> btn_un_paid.performClick());

        // Clears both modes, so dialogSuccess will save neither a cash entry nor a party
        // transaction.
        ivClear.setOnClickListener(view -> {
            btnpaid = false;
            btnun_paid = false;
            btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
            btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
            btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            linearUsers.setVisibility(View.INVISIBLE);
        });
        btnBack.setOnClickListener(view -> {
            Minimize = false;
            finish();
        });

        // Both watchers apply one rule: the button is enabled only when the number has at least 10
        // characters and the amount is non-empty. "0300123456" with "100" enables it, and an empty
        // amount disables it. next applies the stricter 11-digit check.
        etnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                nums = etnumber.getText().toString();
                amount = etamount.getText().toString();
                if (nums.length() < 10 || amount.isEmpty()) {
                    {
                        btn_next.setEnabled(false);
                        btn_next.getBackground().setAlpha(50);
                    }
                } else {
                    {
                        btn_next.setEnabled(true);
                        btn_next.getBackground().setAlpha(255);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Same rule as the number watcher, so editing either field re-evaluates the button against
        // both.
        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                nums = etnumber.getText().toString();
                amount = etamount.getText().toString();
                if (nums.length() < 10 || amount.isEmpty()) {
                    {
                        btn_next.setEnabled(false);
                        btn_next.getBackground().setAlpha(50);
                    }
                } else {
                    {
                        btn_next.setEnabled(true);
                        btn_next.getBackground().setAlpha(255);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Only resets Minimize. The load itself starts from next, which takes the field values
        // from its caller.
        btn_next.setOnClickListener(v -> Minimize = false);

        // Party list shown first in partyDialog. It is loaded once here and is not refreshed when
        // saveClient inserts a new client.
        try {
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The contact icon asks with REQUEST_CODE + 2, so a grant from it lands here and opens
        // the contact picker.
        if (requestCode == REQUEST_CODE + 2) {
            if (ContextCompat.checkSelfPermission(JazzActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                Uri contactUri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(contactUri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                Toast.makeText(this, "Contacts permission required", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE + 3) {
            // The unpaid button asks with REQUEST_CODE + 3, and this branch opens the party
            // dialog.
            partyDialog();
        }
    }

    /**
     * Two resumes are needed after Lock is set: if Minimize is false (the user left through an
     * in-app action), this resume only sets Minimize to true. A later resume with Minimize still
     * true and MyApplication.lockCheck false opens LockScreenActivty and resets both flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Lock) {
            if (Minimize && !MyApplication.lockCheck) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "other");
                startActivity(intent);
                MyApplication.lockCheck = true;
                Lock = false;
                Minimize = false;
            } else {
                Minimize = true;
            }
        }
    }

    /**
     * Both fine and coarse permission must be granted and at least one provider enabled. Otherwise
     * the method does nothing and the coordinates keep their earlier values, which start at 0.
     */
    private void getCurrentLocation() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            boolean isGpsEnabled = false;
            boolean isNetworkEnabled = false;
            try {
                isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isGpsEnabled || isNetworkEnabled) {
                // The 5 s and 2 s intervals matter only until the first result, because the
                // callback removes itself on its first call.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(5000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(JazzActivity.this);
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // Unsubscribing first turns the update stream into a single fix, so the
                        // activity keeps no location listener after this.
                        LocationServices.getFusedLocationProviderClient(JazzActivity.this).removeLocationUpdates(this);

                        if (locationResult != null && locationResult.getLocations().size() > 0) {
                            // The newest location in the batch is last in the list, so the last
                            // index is taken.
                            int index = locationResult.getLocations().size() - 1;

                            latitude = locationResult.getLocations().get(index).getLatitude();
                            longitude = locationResult.getLocations().get(index).getLongitude();

                            // The MyApplication copies feed the latitude and longitude parameters
                            // of every backend URL and the lat/lng fields of sendToFirebase.
                            MyApplication.latitude = locationResult.getLocations().get(index).getLatitude();
                            MyApplication.longitude = locationResult.getLocations().get(index).getLongitude();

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
     * Runs after Entry has inserted the transaction. It recomputes the client's balance from the
     * database, stores it with createdAt, then lets the ParentClass senders upload the pending
     * cash-register and transaction rows.
     */
    private void completeTrx(String cId, String amount, String amountText, String subAmountText,
            String trxId,
            String trxNotes, String trxPath, String createdAt, String dateTime) {
        DatabaseAssist DA = MyApplication.DA;
        double totalAmount = DA.getTotalBalance(cId);
        try {
            // A failed balance update is only printed, and the Firebase uploads below still run.
            DA.updateCustomerBalance(cId, totalAmount, createdAt);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        sendCashRegisterToFirebase(MyApplication.DA);
        sendTransactionToFirebase(MyApplication.DA);
    }

    /**
     * Called from the recharge response with the backend's available cash. It sends the SMS
     * payload, books the amount by mode, and shows the receipt. amount must parse as a double or
     * the method throws before anything is shown.
     */
    private void dialogSuccess(String message, String s_airtime) {
        // Two-decimal strings with a US dot: amount "100" becomes "100.00" and s_airtime "1234.5"
        // becomes "1234.50". The digit-and-dot filters below then parse them back to 100.0 and
        // 1234.5.
        String loadAmount = String.format(Locale.US, "%.2f", Double.parseDouble(amount));
        String availableCash = String.format(Locale.US, "%.2f", Double.parseDouble(s_airtime));
        JSONObject jsonObject1 = new JSONObject();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curr_bal", Double.parseDouble(availableCash.replaceAll("[^0-9.]", "")));
            // load_num, sentTo and number are sent as longs, so formatPhone must return digits
            // only. Anything else throws, the catch prints it, and a partly filled object is still
            // sent.
            jsonObject.put("load_num", Long.parseLong(formatPhone(nums)));
            jsonObject.put("amount", Double.parseDouble(loadAmount.replaceAll("[^0-9.]", "")));
            jsonObject.put("sentTo", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            jsonObject.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            jsonObject.put("ver", "9.2.0");
            jsonObject1.put("data", jsonObject);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // The object is posted under a "data" key to the "sms/easyload" endpoint through
        // ParentClass.SendMsg, before any local booking.
        SendMsg(jsonObject1, "sms/easyload");
        // On the unpaid side, a party added through the dialog or picked from the list is
        // recorded. The paid side records a cash entry, and with neither button active
        // nothing is saved.
        if (btnun_paid) {
            if (unPaid || paid) {
                // saveClient receives the two-decimal loadAmount, which Entry parses again as a
                // double.
                saveClient(switchid, 0, names, phones, loadAmount);
            }
        } else if (btnpaid) {
            saveCash(Double.parseDouble(loadAmount));
        }
        // This progress dialog stays up while the receipt is built. telenorEasyLoadApi dismisses
        // it right after this method returns.
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        Dialog dialogs = new Dialog(this);
        dialogs.setContentView(R.layout.dialog_airtime_success);
        dialogs.setCancelable(false);

        TextView tvamount = dialogs.findViewById(R.id.tvamount);
        TextView tvphone = dialogs.findViewById(R.id.tvnumber);
        TextView tvdate = dialogs.findViewById(R.id.tvdate);
        TextView tvdone = dialogs.findViewById(R.id.tvdone);
        TextView tvdigiaccount = dialogs.findViewById(R.id.tvdigiaccount);
        TextView txtsms = dialogs.findViewById(R.id.txtsms);
        TextView tvsnum = dialogs.findViewById(R.id.tvsnum);
        TextView txtsocure = dialogs.findViewById(R.id.txtsecure);
        ImageView txtnumber = dialogs.findViewById(R.id.txtnumber);
        txtnumber.setVisibility(View.GONE);
        ImageView txtJazz = dialogs.findViewById(R.id.txtJazz);
        ImageView btncross = dialogs.findViewById(R.id.btncross);
        TextView tvsnum2 = dialogs.findViewById(R.id.tvsnum);
        LinearLayout whatsapp = dialogs.findViewById(R.id.whatsapp);
        LinearLayout share = dialogs.findViewById(R.id.share);
        linearSS = dialogs.findViewById(R.id.linearSS);
        LastDigiTrx();
        // Closing the receipt finishes the whole activity, not just the dialog.
        btncross.setOnClickListener(v -> {
            Minimize = false;
            dialogs.dismiss();
            finish();
        });
        // Shares a screenshot of linearSS, the receipt layout. Its phone number is the tvphone
        // text, which is set to nums further down.
        whatsapp.setOnClickListener(view -> {
            sendWhatsApp(tvphone.getText().toString().trim(), "load");
        });

        // Reformats the current time, for example a "... 14:05:00" timestamp becomes "..., hh:mm"
        // in 12-hour form with AM/PM after a bullet.
        String dateTime = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", current_date_time());
        // Normalises to an international form: "0300 1234567" loses the space and its leading 0
        // becomes "92", giving "923001234567". A number starting with "3" gets "92" prefixed, and
        // any other first digit is left as is.
        share.setOnClickListener(view -> {
            String number = tvphone.getText().toString().trim();
            number = number.replace("+", "");
            number = number.replace(" ", "");
            if (String.valueOf(number.charAt(0)).equals("0")) {
                number = "92" + number.substring(1);
            } else if (String.valueOf(number.charAt(0)).equals("3")) {
                number = "92" + number;
            }
            Share(number, loadAmount, dateTime, tvsnum.getText().toString());
        });


        TextView digiaccount = dialogs.findViewById(R.id.tvdigiaccount);

        // Receipt balance text, for example s_airtime "1500" shows as "Rs 1500.00".
        String rsbal = "Rs " + String.format("%.2f", Double.parseDouble(s_airtime));
        tvamount.setText(" " + amount);
        tvphone.setText(nums);
        txtJazz.setVisibility(View.VISIBLE);
        txtJazz.setImageResource(R.drawable.jazzname);
        tvdate.setText(dateTime);

        digiaccount.setText(rsbal);
        tvsnum2.setText(MyApplication.phone_without_plus);
        dialogs.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogs.show();
        // Clearing both fields fires their watchers, which disable the next button again for the
        // following load.
        etamount.setText("");
        etnumber.setText("");
    }

    /**
     * Shows a failure message in a dialog that only its cross button closes, then puts focus back
     * on the number field for a retry.
     */
    private void dialogerror(String s) {
        Dialog dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tverrorHeading = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.setCancelable(false);
        TextView tverrorDiscription = dialogerror.findViewById(R.id.tverrorDiscription);
        ImageView btncross = dialogerror.findViewById(R.id.btncross);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btncross.setOnClickListener(v -> {
            Minimize = false;
            dialogerror.dismiss();
        });
        tverrorDiscription.setText(s);
        try {
            dialogerror.show();
            if (dialogtwo.isShowing())
                dialogtwo.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        etnumber.requestFocus();
    }

    /**
     * Shows a biometric prompt whose success dismisses dialogtwo. If no biometric is enrolled, the
     * "fingerprint" preference is turned off and no prompt is shown.
     */
    private void fingerprintLock() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // 7 is BiometricPrompt.ERROR_LOCKOUT (too many failed tries), and only that error
                // is shown to the user.
                if (errorCode == 7) {
                    Toast.makeText(JazzActivity.this, errString.toString(), Toast.LENGTH_SHORT).show();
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
     * Rebuilds recyclerList from every client of the current business. Each row gets its initial,
     * its balance direction, colours and labels from total_amount minus total_subamount. A failed
     * query leaves the list untouched.
     */
    private void getUsers() {
        Cursor cursor = null;
        try {
            cursor = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (cursor != null) {
            recyclerList.clear();
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    model.setName(name);

                    try {
                        // The initial is the first letter of the first word, so "  ali khan" gives
                        // "A". An empty name splits into one empty part, substring fails, and a
                        // space is used instead.
                        String[] split = name.trim().split(" ");
                        StringBuilder firstChar = new StringBuilder();
                        if (split.length > 0) {
                            try {
                                firstChar.append(split[0], 0, 1);
                            } catch (Exception e) {
                                firstChar.append(" ");
                            }
                        }
                        model.setFirst(firstChar.toString().toUpperCase());
                    } catch (Exception e) {
                        model.setFirst(" ");
                    }

                    // A missing "type" column keeps type 0, so such a row is labelled a customer.
                    int type = 0;
                    try {
                        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception exception) {
                    }
                    model.setClientType(type);

                    if (phone == null) {
                        model.setPhone("");
                    } else {
                        model.setPhone(phone);
                    }

                    double totalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double totalSubAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));


                    model.setdAmount(totalAmount);
                    model.setdSubAmount(totalSubAmount);

                    // With total_amount 500 and total_subamount 200, the balance is 300: shown red
                    // as an amount to receive for a customer, or as an advance for a supplier.
                    // With 200 and 500 it is -300, shown green as 300 to give. Exactly 0 shows "0"
                    // in the neutral colour.
                    double dBal = totalAmount - totalSubAmount;
                    if (dBal > 0) {
                        model.setAmount("1");
                        model.setSubamount(null);
                        model.setLong_balance(dBal);
                        model.setLong_amount(dBal);
                        String currencyForm = NumberFormat.getNumberInstance(Locale.US).format(dBal);
                        model.setShowAmount(MyApplication.currencySymbol + currencyForm);
                        int color = Color.parseColor("#F00000");
                        model.setAmountColor(color);
                        if (type == 0) {
                            model.setBalanceStatus(R.string.youwillget);
                        } else {
                            model.setBalanceStatus(R.string.advance);
                        }
                    } else if (dBal < 0) {
                        model.setAmount(null);
                        model.setSubamount("1");
                        dBal = Math.abs(dBal);
                        model.setLong_balance(dBal);
                        model.setLong_subAmount(dBal);
                        String currencyForm = NumberFormat.getNumberInstance(Locale.US).format(dBal);
                        model.setShowAmount(MyApplication.currencySymbol + currencyForm);
                        int color = Color.parseColor("#009900");
                        model.setAmountColor(color);
                        model.setBalanceStatus(R.string.you_ll_give);
                    } else {
                        model.setAmount(null);
                        model.setSubamount(null);
                        model.setLong_balance(dBal);
                        model.setShowAmount(MyApplication.currencySymbol + "0");
                        model.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor,
                                null));
                        model.setBalanceStatus(R.string.empty);
                    }
                    if (type == 0) {
                        model.setStatus(getString(R.string.customer));
                        model.setbColor(Color.parseColor("#E74425"));
                    } else {
                        model.setStatus(getString(R.string.supplier));
                        model.setbColor(Color.parseColor("#ff22ff"));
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

                    recyclerList.add(model);
                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    recyclerView.setAdapter(cashAdapter);
                }
            }
            cursor.close();
        }
    }

    /**
     * Forwards every argument to Entry, where fbId becomes the client path under which the
     * transaction is stored.
     */
    private void goToNextScreen(String cId, int type, String name, String phone, String amount, String fbId) {
        Entry(cId, type, name, phone, amount, fbId);
    }

    /**
     * Books a paid load as cash in. It needs a signed-in phone, a business id that is non-empty
     * and not "0", and that business's Firebase id. If any is missing, nothing is saved and no
     * message is shown.
     */
    private void saveCash(double amount) {
        String phone = MyApplication.phone_without_plus;
        if (phone != null && !phone.isEmpty()) {
            String business_id = MyApplication.business_id;
            String createdAt = current_date_time();
            if (business_id != null && !business_id.isEmpty() && !business_id.equals("0")) {
                String phone2 = MyApplication.phone_without_plus;
                if (phone2 != null && !phone2.isEmpty()) {
                    DatabaseAssist DA = MyApplication.DA;
                    String fb_id = DA.getBusinessFbId(business_id);
                    if (fb_id != null && !fb_id.isEmpty()) {
                        String key;
                        // After migration, ids come from newOfflineId. Before it, push().getKey()
                        // on the business node is used only to make a unique key locally.
                        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
                        if (isMigrated) {
                            key = newOfflineId();
                        } else {
                            key = FirebaseDatabase.getInstance().getReference("Users").
                                    child(MyApplication.phone_without_plus)
                                    .child("Business").push().getKey();
                        }
                        if (key != null && !key.isEmpty()) {
                            // The stored path is the business Firebase id, then "CashRegister",
                            // then the key. It is saved with the row and used for the later
                            // upload.
                            String cashRegisterFbId = fb_id + "/" + "CashRegister" + "/" + key;

                            new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                            double cashOut = 0;
                            String notes = "";
                            NumberFormat.getNumberInstance(Locale.US).format(amount)
                                    .replace(",", "");
                            String type = "EasyLoad";
                            // The load amount goes in as cash in with zero cash out, empty notes
                            // and type "EasyLoad". insertCashEntry returns -1 on failure, and only
                            // then is the toast shown instead of uploading.
                            long id = DA.insertCashEntry(business_id, current_date_time(), amount,
                                    cashOut, notes, cashRegisterFbId,
                                    createdAt, type, null, key);
                            if (id == -1) {
                                Toast.makeText(JazzActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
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
     * Uploads one cash-register entry under key. On success,
     * changeStatusOfCashRegister(referenceId) updates the local row's status. Nothing is uploaded
     * when the phone is missing.
     */
    private void sendToFirebase(DatabaseReference cashRegister, String referenceId,
            double cashIn, double cashOut, String notes, String imagesArr,
            String key, String values, String createdAt) {
        String phone = MyApplication.phone_without_plus;
        if (phone != null && !phone.isEmpty()) {
            Map<String, Object> postData = new HashMap<>();
            // Amounts are written without grouping, so 1234.5 becomes "1,234.5" and then "1234.5".
            // NumberFormat's default of at most three decimals also rounds 1.23456 to "1.235".
            postData.put("cashIN", NumberFormat.getNumberInstance(Locale.US).format(cashIn)
                    .replace(",", ""));
            postData.put("cashOUT", NumberFormat.getNumberInstance(Locale.US).format(cashOut)
                    .replace(",", ""));
            postData.put("entryDate", current_date_time());
            postData.put("updated_at", values);
            postData.put("created_at", values);
            try {
                // Coordinates are sent only when both are non-zero, so a device that never got a
                // fix sends no lat/lng. The IP is added only when one is known.
                if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
                    postData.put("lat", MyApplication.latitude);
                    postData.put("lng", MyApplication.longitude);
                }
                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                    postData.put("ip", MyApplication.ipAddress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Empty strings are stored as null so the remote node has no empty notes, bill or ref
            // values. Note that ref takes the createdAt argument and both timestamps take values.
            if (notes.isEmpty()) {
                postData.put("notes", null);
            } else {
                postData.put("notes", notes);
            }
            if (imagesArr.isEmpty()) {
                postData.put("bill", null);
            } else {
                postData.put("bill", imagesArr);
            }
            if (createdAt.isEmpty()) {
                postData.put("ref", null);
            } else {
                postData.put("ref", createdAt);
            }
            cashRegister.child(key).updateChildren(postData).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.changeStatusOfCashRegister(referenceId);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * "loan" shares the loan receipt in linearSSs, and any other type shares the load receipt in
     * linearSS. Each call overwrites the same cache file, so only the latest screenshot exists.
     */
    private void sendWhatsApp(String phone, String type) {
        Bitmap screenshotBmp = null;
        if (type.equals("loan")) {
            screenshotBmp = Screenshot.takeScreenshot(linearSSs);
        } else {
            screenshotBmp = Screenshot.takeScreenshot(linearSS);
        }

        try {
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            screenshotBmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws and the catch below shows the exception message.
            Uri outputFileUri = FileProvider.getUriForFile(JazzActivity.this, "com.eldetec.digikhata.fileprovider", file);

            files.add(outputFileUri);
            //Remove plus from phone if present
            String smsNumber = phone.replace("+", "");
            smsNumber = smsNumber.replace(" ", "");
            // Same 0/3 to "92" rewrite as the share button, for example "03001234567" becomes
            // "923001234567". An empty phone makes charAt throw, which the catch turns into a
            // toast.
            if (String.valueOf(smsNumber.charAt(0)).equals("0")) {
                smsNumber = "92" + smsNumber.substring(1);
            } else if (String.valueOf(smsNumber.charAt(0)).equals("3")) {
                smsNumber = "92" + smsNumber;
            }
            //Check Whatsapp Business or Personal
            boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            // With both apps installed, the user picks one in a bottom sheet. With one installed,
            // the image goes straight to that package.
            if (isWhatsAppInstalled && isWhatsBusinessInstalled) {
                WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionToSendImagesBottomSheet =
                        new WhatsAppSelectionToSendImagesBottomSheet(JazzActivity.this,
                                files, smsNumber, "");
                whatsAppSelectionToSendImagesBottomSheet.show(getSupportFragmentManager(),
                        "WhatsAppSelectionBottomSheet");
            } else if (isWhatsAppInstalled) {
                //Share Directly With Whatsapp Personal
                shareImageToWhatsapp(smsNumber, "com.whatsapp");
            } else if (isWhatsBusinessInstalled) {
                //Share Directly With Whatsapp Business
                shareImageToWhatsapp(smsNumber, "com.whatsapp.w4b");
            } else {
                Toast.makeText(JazzActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImageToWhatsapp(String smsNumber, String packageName) {
        String smsLink = SharedPreferenceClass.getValue("smsLink",
                "https://ledgerapp.example/install");
        Intent waIntent = new Intent(Intent.ACTION_MAIN);
        waIntent.putExtra("jid", smsNumber + "@s.whatsapp.net");
        waIntent.putExtra(Intent.EXTRA_TEXT, smsLink);

        // The action is replaced with ACTION_SEND_MULTIPLE because EXTRA_STREAM is given as a
        // list. The read-URI flag lets the target app open the FileProvider content.
        waIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        waIntent.setPackage(packageName);
        waIntent.setType("image/jpeg");
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        waIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(waIntent);
    }

    /**
     * Loan offer dialog for an already registered user (optin not 0). It shows the model's balance
     * and loan data and the commission worked out from totalCharges. Complete runs AvailOffer only
     * after the terms are accepted.
     */
    private void showDialogKunda(CommonModel model) {
        Dialog dialogtwo = new Dialog(this);
        dialogtwo.setContentView(R.layout.dialog_kunnda);
        dialogtwo.setCancelable(false);
        dialogtwo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView dgBalance = dialogtwo.findViewById(R.id.dgBalance);
        TextView loadam = dialogtwo.findViewById(R.id.loadam);
        TextView loanReq = dialogtwo.findViewById(R.id.loanReq);
        TextView cmReq = dialogtwo.findViewById(R.id.cmReq);
        TextView loanfee = dialogtwo.findViewById(R.id.loanfee);
        TextView repayDate = dialogtwo.findViewById(R.id.repayDate);
        TextView btnComplete = dialogtwo.findViewById(R.id.btnComplete);
        TextView txtterms = dialogtwo.findViewById(R.id.txtterms);

        // sharedValue is the terms page address opened in WebLedger. loanTerms records an earlier
        // acceptance.
        String sharedValue = SharedPreferenceClass.getValue("sharedValue", "");
        boolean loanTerms = SharedPreferenceClass.getBooleanValue("loanTerms", false);

        txtterms.setOnClickListener(v -> {
            Intent intent = new Intent(JazzActivity.this, WebLedger.class);
            intent.putExtra("url", sharedValue);
            intent.putExtra("title", getString(R.string.terms_conditions));
            startActivity(intent);
        });

        // A sharedValue of "0" hides the terms link.
        if (sharedValue.equals("0")) {
            txtterms.setVisibility(View.GONE);
        } else {
            txtterms.setVisibility(View.VISIBLE);
        }

        TextView btnskip = dialogtwo.findViewById(R.id.btnskip);
        String Date = model.getLoanDueDate();
        LinearLayout terms = dialogtwo.findViewById(R.id.terms);
        CheckBox checkBox = dialogtwo.findViewById(R.id.checkbox);
        // If the terms were accepted before, checked starts true and the checkbox and terms row
        // are hidden, so Complete works at once.
        if (loanTerms) {
            checked = true;
            checkBox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else {
            checked = false;
            checkBox.setVisibility(View.VISIBLE);
        }
        // The choice is saved in preferences, so later dialogs and CheckLimitbalanceNonReg's
        // register button see the same acceptance.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                checked = true;
                SharedPreferenceClass.setBooleanValue("loanTerms", true);
            } else {
                checked = false;
                SharedPreferenceClass.setBooleanValue("loanTerms", false);
            }
        });
        btnComplete.setOnClickListener(view -> {
            if (checked) {
                AvailOffer();
                dialogtwo.dismiss();
            } else {
                Toast.makeText(this, "Please accept terms and conditions", Toast.LENGTH_SHORT).show();
            }
        });
        btnskip.setOnClickListener(view -> dialogtwo.dismiss());
        dgBalance.setText("Rs. " + String.valueOf(model.getWalletBalance()));
        loadam.setText("Rs. " + amounts);
        loanReq.setText("Rs. " + model.getLoanAmount());
        try {
            // Commission is amounts percent of totalCharges: "200" with totalCharges 2.5 gives 200
            // / 100 * 2.5 = 5.0. A non-numeric amounts keeps the previous chargess value.
            chargess = (Double.parseDouble(amounts) / 100) * totalCharges;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // "##.##" with US symbols drops trailing zeros and keeps at most two decimals, so 5.0
        // shows "Rs. 5" and 12.345 shows "Rs. 12.34" under DecimalFormat's half-even rounding.
        DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formattedCharges = format.format(chargess);
        cmReq.setText("Rs. " + formattedCharges);
        loanfee.setText("Rs. " + model.getFeeResellerTotal());
        repayDate.setText(Date);
        // The progress dialog is still up from the eligibility request that led here, so it is
        // closed as this dialog opens.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {
                dgBalance.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                loadam.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                loanReq.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                cmReq.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                loanfee.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                repayDate.setTextDirection(TextView.TEXT_DIRECTION_RTL);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialogtwo.show();
    }

     /**
      * Result dialog after a successful AvailOffer. It shows wallet balance, available amount,
      * loan amount, fee and due date, and reuses chargess from the earlier showDialogKunda as the
      * commission.
      */
     private void showDialogKundaAvail(CommonModel model) {
        Dialog dialogloadAvail = new Dialog(this);
        dialogloadAvail.setContentView(R.layout.dialog_kunnda_avail);
        dialogloadAvail.setCancelable(false);
        dialogloadAvail.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView dgBalance = dialogloadAvail.findViewById(R.id.dgBalance);
        TextView loadam = dialogloadAvail.findViewById(R.id.loadam);
        TextView loanReq = dialogloadAvail.findViewById(R.id.loanReq);
        TextView cmReq = dialogloadAvail.findViewById(R.id.cmReq);
        TextView loanfee = dialogloadAvail.findViewById(R.id.loanfee);
        TextView repayDate = dialogloadAvail.findViewById(R.id.repayDate);
        TextView btnComplete = dialogloadAvail.findViewById(R.id.btnComplete);
         TextView btnskip = dialogloadAvail.findViewById(R.id.btnskip);
        ImageView cross = dialogloadAvail.findViewById(R.id.btncross);
        TextView charges = dialogloadAvail.findViewById(R.id.charges);


        linearSSs = dialogloadAvail.findViewById(R.id.linearSSs);
        LinearLayout share = dialogloadAvail.findViewById(R.id.share);
        LinearLayout whatsapp = dialogloadAvail.findViewById(R.id.whatsapp);
        TextView eload = dialogloadAvail.findViewById(R.id.tveload);
        TextView commission = dialogloadAvail.findViewById(R.id.tvcommission);

        eload.setText(String.valueOf(amounts));
        DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formattedCharges = format.format(chargess);
        commission.setText("Rs. " + formattedCharges);
        whatsapp.setOnClickListener(view -> {
            // "loan" makes sendWhatsApp capture linearSSs from this dialog rather than the load
            // receipt.
            sendWhatsApp(formatPhone(nums), "loan");
        });

        String dateTime = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", current_date_time());
        // The customer number is rewritten to the 92... form the same way as on the load receipt
        // before the chooser opens.
        share.setOnClickListener(view -> {
            String contact_number = formatPhone(nums);
            contact_number = contact_number.replace("+", "");
            contact_number = contact_number.replace(" ", "");
            if (String.valueOf(contact_number.charAt(0)).equals("0")) {
                contact_number = "92" + contact_number.substring(1);
            } else if (String.valueOf(contact_number.charAt(0)).equals("3")) {
                contact_number = "92" + contact_number;
            }
            Share(contact_number, String.valueOf(amounts), dateTime, "");
        });

        charges.setText("Rs. " + model.getLoanfeesposttax());
        String Date = model.getLoanDueDate();
        CheckBox checkBox = dialogloadAvail.findViewById(R.id.checkbox);
         checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                checked = true;
            } else {
                checked = true;
            }
        });
        btnComplete.setOnClickListener(view -> dialogloadAvail.dismiss());
        btnskip.setOnClickListener(view -> dialogloadAvail.dismiss());
        // The cross finishes the activity, while Complete and Skip only close this dialog.
        cross.setOnClickListener(view -> finish());

        dgBalance.setText("Rs. " + String.valueOf(model.getWalletBalance()));
        loadam.setText("Rs. " + String.valueOf(model.getAvailableforloan()));
        loanReq.setText("Rs. " + model.getLoanAmount());
         loanfee.setText("Rs. " + model.getFeeResellerTotal());
        repayDate.setText(Date);
        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {
                eload.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                commission.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                loanReq.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                loadam.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                charges.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                repayDate.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                dgBalance.setTextDirection(TextView.TEXT_DIRECTION_RTL);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialogloadAvail.show();
    }

    /**
     * Uploads one transaction to trxPath under the business node, then uploads its client's
     * record. Each part marks its local row synced on success. Nothing is sent without a signed-in
     * phone.
     */
    private void syncNewTransactions(String cId, String amount, String subAmount, String trxId,
                                     String trxNotes, String trxPath, String referenceNo,
                                     String createdAt) {
        String dateTime = current_date_time();
        String phone = MyApplication.phone_without_plus;
        if (phone != null && !phone.isEmpty()) {
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference BusinessDb = firebaseDatabase.getReference("Users")
                    .child(MyApplication.phone_without_plus)
                    .child("Business");
            try {
                // Keeps only digits and dots, so "Rs 1,200.50" becomes "1200.50". A null amount
                // throws here, is printed, and the raw values are still sent.
                amount = amount.replaceAll("[^0-9.]", "");
                subAmount = subAmount.replaceAll("[^0-9.]", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, Object> postData = new HashMap<>();
            postData.put("amount", amount);
            postData.put("subamount", subAmount);
            postData.put("date", dateTime);
            postData.put("created_at", createdAt);
            postData.put("updated_at", createdAt);
            postData.put("ref", "EasyLoad");

            String notes = null, imagesArr = null;
            // Notes may carry attached bill paths after the "_bill_" marker
            if (trxNotes != null && !trxNotes.isEmpty()) {
                // "paid cash_bill_a.jpg" gives notes "paid cash" and bill "a.jpg". "_bill_a.jpg"
                // gives no notes and bill "a.jpg". Text without the marker is all notes.
                if (trxNotes.contains("_bill_")) {
                    if (trxNotes.startsWith("_bill_")) {
                        notes = null;
                        imagesArr = trxNotes.replace("_bill_", "");
                    } else {
                        try {
                            String[] strArr = trxNotes.split("_bill_");
                            if (strArr.length > 1) {
                                notes = strArr[0];
                                imagesArr = strArr[1];
                            } else {
                                imagesArr = trxNotes.replace("_bill_", "");
                                notes = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notes = trxNotes;
                            imagesArr = null;
                        }
                    }
                } else {
                    notes = trxNotes;
                    imagesArr = null;
                }
            }
            postData.put("notes", notes);
            postData.put("bill", imagesArr);
            BusinessDb.child(trxPath).updateChildren(postData).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.changeStatusOfTransaction(trxId);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });


            // The client row gives the path and fields for the second upload. It is skipped when
            // the client has no Firebase id or no name.
            Cursor cursor = MyApplication.DA.getClientAndBusinessData(cId);
            if (cursor != null && cursor.moveToFirst()) {
                String trxFbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                if (trxFbId != null && !trxFbId.isEmpty()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    if (name != null && !name.isEmpty()) {
                        String phone2 = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        String cAmount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        String cSubAmount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                        String address_obj = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        String payDate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                        String notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                        String cCreatedAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String cUpdatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                        String storagePath = null;
                        try {
                            storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String address = null;
                        int cType = 0;
                        try {
                            cType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {
                        }

                        // Check phone Split
                        String extractedCountryCode = null, extractedCellNumber = null;
                        try {
                            if (phone2 != null && !phone2.isEmpty()) {
                                // A "code-number" phone such as "+92-3001234567" gives
                                // country_code "92" (non-digits removed) and the cell part through
                                // remove92. Without exactly one dash, formatPhone supplies the
                                // number and no country code is sent. An empty result turns both
                                // into null.
                                String[] phoneNoArr = phone2.split("-");
                                if (phoneNoArr.length == 2) {
                                    extractedCountryCode = phoneNoArr[0].replaceAll("[^0-9]", "");
                                    extractedCellNumber = remove92(phoneNoArr[1]);
                                } else {
                                    extractedCellNumber = formatPhone(phone2);
                                }
                                phone2 = extractedCellNumber;
                                if (phone2.isEmpty()) {
                                    phone2 = null;
                                    extractedCountryCode = null;
                                }
                            } else {
                                phone2 = null;
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        // Get Address from Address Object
                        String house = null, nearBy = null, postalCode = null, city = null, state = null;
                        try {
                            // The status column holds a JSON address unless it contains "you'll",
                            // which marks a balance label instead. flat, landmark, pincode, city
                            // and state are joined with spaces and trimmed, and each empty part
                            // becomes null.
                            if (address_obj != null && !address_obj.isEmpty() &&
                                    !address_obj.toLowerCase().contains("you'll")) {
                                address = address_obj;
                                JSONObject jsonObject = new JSONObject(address_obj);
                                try {
                                    house = jsonObject.getString("flat");
                                    nearBy = jsonObject.getString("landmark");
                                    postalCode = jsonObject.getString("pincode");
                                    city = jsonObject.getString("city");
                                    state = jsonObject.getString("state");
                                    address = (house + " " + nearBy + " " + postalCode
                                            + " " + city
                                            + " " + state).trim();

                                    if (house.isEmpty()) {
                                        house = null;
                                    }
                                    if (nearBy.isEmpty()) {
                                        nearBy = null;
                                    }
                                    if (postalCode.isEmpty()) {
                                        postalCode = null;
                                    }
                                    if (city.isEmpty()) {
                                        city = null;
                                    }
                                    if (state.isEmpty()) {
                                        state = null;
                                    }
                                    if (address.isEmpty()) {
                                        address = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FirebaseDatabase firebaseDatabase2 = FirebaseDatabase.getInstance();
                        DatabaseReference clientDb = firebaseDatabase2.getReference("Users")
                                .child(MyApplication.phone_without_plus)
                                .child("Business");

                        Map<String, Object> postData2 = new HashMap<>();
                        postData2.put("name", name);
                        postData2.put("phone", phone2);
                        postData2.put("amount", cAmount);
                        postData2.put("subamount", cSubAmount);
                        postData2.put("paydate", payDate);
                        postData2.put("address", address);
                        postData2.put("notification", notification);
                        postData2.put("updated_at", cUpdatedAt);
                        postData2.put("created_at", cCreatedAt);
                        postData2.put("type", cType);
                        postData2.put("country_code", extractedCountryCode);
                        postData2.put("sPath", storagePath);
                        postData2.put("house", house);
                        postData2.put("nearby", nearBy);
                        postData2.put("postcode", postalCode);
                        postData2.put("city", city);
                        postData2.put("province", state);

                        clientDb.child(trxFbId).updateChildren(postData2).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                try {
                                    MyApplication.DA.changeStatusOfClient(cId);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * An existing party was picked: paid marks it as an existing client, and fb keeps the client's
     * path for Entry. partyDialog must already exist, since it is dismissed here.
     */
    public void UserSelected(String names, String switchid, String fb, String phones) {
        paid = true;
        unPaid = false;
        this.switchid = switchid;
        this.fb = fb;
        this.names = names;
        this.phones = phones;
        if (partyDialog.isShowing())
            partyDialog.dismiss();
    }

    /**
     * Party picker. It first lists stored parties, and after Add New it lists phone contacts
     * filtered by the same search. Continue creates a new name-only party through save. Each call
     * builds a fresh dialog and resets isAddNewClicked.
     */
    public void partyDialog() {

        // Phone contacts are read once per activity through getPhoneContacts, which receives
        // clientsList, and are reused on later openings.
        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }
        // Case-insensitive name order, so "ali" and "Ali" sort together ahead of "Bilal".
        Collections.sort(phoneList, (first, second) -> first.getName().toLowerCase().
                compareTo(second.getName().toLowerCase()));
        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);
        String value = SharedPreferenceClass.getValue("language", "");

        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(JazzActivity.this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);


        ivClear.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) JazzActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Continue needs a name and either no phone or at least 6 digits: "Ali" with "" or
                // "030012" enables it, and "Ali" with "0300" disables it.
                if (!etSearch.getText().toString().isEmpty()) {
                    if (s.length() == 0 || s.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextWatcher tWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters whichever adapter is current, stored parties or phone contacts, by the
                // typed name.
                partySelectionAdapter.getFilter().filter(s);
                String phoneNo = etNumber.getText().toString();
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    tvAddNew.setText(getString(R.string.add) + " " + "'" + s + "' ");
                    ivClear.setVisibility(View.VISIBLE);
                    if (phoneNo.length() == 0 || phoneNo.length() >= 6) {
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
        etSearch.addTextChangedListener(tWatcher);
        etSearch.setOnFocusChangeListener((view, b) -> {
            if (b) {
                ivClear.setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) JazzActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        // A view holds one click listener, so this one replaces the listener set above. It clears
        // the search, moves focus to the hidden field and hides the keyboard.
        ivClear.setOnClickListener(v -> {
            etSearch.setText("");
            etSearch.clearFocus();
            etInvisible.requestFocus();
            tvAddNew.setText(getString(R.string.add_new_customer));
            ivClear.setVisibility(View.INVISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) JazzActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });

        rlAddNew.setOnClickListener(v -> {
            isAddNewClicked = true; // used to hold for number layout visibility
            rlAddNew.setVisibility(View.GONE);
            rlNumber.setVisibility(View.VISIBLE);

            // Switches the list to phone contacts and re-applies the current search text so the
            // results still match what was typed.
            partySelectionAdapter = new PartySelectionAdapter(JazzActivity.this, phoneList);
            recyclerView.setAdapter(partySelectionAdapter);
            partySelectionAdapter.getFilter().filter(etSearch.getText().toString());
        });

        btnContinue.setOnClickListener(v -> {
            String name = etSearch.getText().toString();
            String phone = etNumber.getText().toString();
            String countryCode = tvCode.getText().toString();
            if (!name.isEmpty()) {
                String phoneNo = "";
                if (!phone.isEmpty()) {
                    // A phone is stored as "code-number" from the selected country code and
                    // remove92's result, the form that syncNewTransactions later splits on "-". If
                    // remove92 gives nothing, the raw phone is kept.
                    String remove92FromPhone = remove92(phone);
                    if (remove92FromPhone != null && !remove92FromPhone.isEmpty()) {
                        phoneNo = countryCode + "-" + remove92FromPhone;
                    } else {
                        phoneNo = phone;
                    }
                }
                // The empty switchid and fb mark a not-yet-stored party. saveClient inserts it
                // only after a successful load.
                save("", 0, name, phoneNo, "");
            } else {
                etSearch.setError("Name required!");
            }
        });

        // The country list is rebuilt if empty. The picker's choice comes back through
        // countrySelected into tvCode and ivFlag.
        rlCountryCode.setOnClickListener(view -> {
            if (countryCodeList.size() == 0) {
                countryCodeList = countryCodeList();
            }
            currencyDialog();
        });
        partyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        partyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        partyDialog.show();
    }

    /**
     * Records a typed party: unPaid marks it as new, and switchid is usually empty so saveClient
     * inserts it later. The easyLoad fragment's views are switched to the unpaid style and show
     * the name, so that fragment must have its views created.
     */
    public void save(String switchid, int type, String name, String phone, String fb) {
        paid = false;
        unPaid = true;
        this.switchid = switchid;
        this.types = type;
        this.names = name;
        this.phones = phone;
        this.fb = fb;
        easyLoad.UserNAme.setText(this.names);
        easyLoad.linearUsers.setVisibility(View.VISIBLE);
        easyLoad.btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
        easyLoad.btn_un_paid.setBackground(getResources().getDrawable(R.drawable.right_orange));
        easyLoad.btn_un_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
        easyLoad.btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
        if (partyDialog.isShowing())
            partyDialog.dismiss();
    }

    /**
     * With a switchid the client exists and the transaction is added directly, using fb as its
     * path. Otherwise a new client is inserted first under business id/Clients/key and uploaded,
     * then the transaction is added with the new row id and path. A missing name, phone or
     * business Firebase id saves nothing.
     */
    public void saveClient(String switchid, int elseContent, String name, String phone, String amount) {
        // Update Client's Balance
        if (switchid != null && !switchid.isEmpty()) {
            goToNextScreen(switchid, elseContent, name, phone, amount, fb);
        } else {
            if (name != null && !name.isEmpty()) {
                String createdAt = current_date_time();
                String phone2 = MyApplication.phone_without_plus;
                if (phone2 != null && !phone2.isEmpty()) {
                    DatabaseAssist DA = MyApplication.DA;
                    String fb_id = DA.getBusinessFbId(MyApplication.business_id);
                    if (fb_id != null && !fb_id.isEmpty()) {
                        String key;
                        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
                        if (isMigrated) {
                            key = newOfflineId();
                        } else {
                            key = FirebaseDatabase.getInstance().getReference("Users").
                                    child(MyApplication.phone_without_plus)
                                    .child("Business").
                                    child(fb_id).child("Clients").push().getKey();
                        }
                        if (key != null && !key.isEmpty()) {
                            String clientPath = fb_id + "/" + "Clients" + "/" + key;
                            long rowId = DA.insertClient(MyApplication.business_id, clientType, name,
                                    clientPath, createdAt, phone, null, key);
                            // insertClient returns -1 on failure, and then no transaction is
                            // created for the load either.
                            if (rowId != -1) {
                                if (clientCount == 0) {
                                    logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                    logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                }
                                sendSingleClientToFirebase(MyApplication.DA, String.valueOf(rowId));
                                goToNextScreen(String.valueOf(rowId), clientType, name, phone, amount,
                                        clientPath);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the load amount into a transaction row and its Firebase path, then calls completeTrx
     * to update the balance and upload. amount must parse as a double or this throws before
     * anything is saved.
     */
    public void Entry(String cId, int elseContent, String name, String phone, String amount,
            String clientPath) {
        String CreatedAt = current_date_time();
        DatabaseAssist DA = MyApplication.DA;
        double nAmount = Double.parseDouble(amount);

        String dTime = String.valueOf(nAmount);
        String dateTime = current_date_time();
        // Despite its name, this measures the timestamp. An empty current_date_time result is
        // replaced with a fresh yyyy-MM-dd HH:mm:ss time.
        int amountLength = dateTime.length();
        if (amountLength < 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date now = new Date();
            dateTime = sdf.format(now);
        }
        String cashOut = "0";
        String cashIn = "0";
        // Positive amounts go to cash in without grouping ("1500.00" becomes "1500"), and a
        // negative amount such as -50 becomes cash out "-50". Zero lands in cash in as "0".
        if (nAmount < 0) {
            String am1 = NumberFormat.getNumberInstance(Locale.US).format(nAmount);
            am1 = am1.replaceAll(",", "");
            cashOut = am1;
        } else {
            String am2 = NumberFormat.getNumberInstance(Locale.US).format(nAmount);
            am2 = am2.replaceAll(",", "");
            if (am2.contains("-")) {
                am2 = am2.replace("-", "");
            }
            cashIn = am2;
        }


        String phone2 = MyApplication.phone_without_plus;
        if (phone2 != null && !phone2.isEmpty()) {
            if (clientPath != null && !clientPath.isEmpty()) {
                String Fb_id;
                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    Fb_id = newOfflineId();
                } else {
                    // The transaction key is pushed under the client path's Transactions node, or
                    // comes from newOfflineId after migration. The final stored path is
                    // clientPath/Transactions/key.
                    Fb_id = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                            .child("Business").child(clientPath).child("Transactions").push().getKey();
                }

                if (Fb_id != null && !Fb_id.isEmpty()) {
                    String transactionFbId = clientPath + "/" + "Transactions" + "/" + Fb_id;
                    String note = "";
                    String imageUnique = "";

                    // Stored with an empty note and image id and type "EasyLoad".
                    // insertTransaction returns -1 on failure, which only shows a toast.
                    long rowId = MyApplication.DA.insertTransaction(cId, cashIn, cashOut, note, dateTime,
                            transactionFbId, "EasyLoad", CreatedAt, null, Fb_id, imageUnique);

                    if (rowId == -1) {
                        Toast.makeText(JazzActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
                    } else {
                        if (clientCount == 0) {
                            logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                            logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                        }

                        completeTrx(cId, String.valueOf(nAmount), cashIn, cashOut,
                                String.valueOf(rowId), note, transactionFbId, CreatedAt, dateTime);
                    }
                }
            }
        }
    }

    /**
     * Opens the package purchase screen with the bundle data as string extras, for example
     * actualPrice 150 is sent as "150". UfonebundleId is always sent empty from here.
     */
    public void nextIntent(int id, String providerName, String bundleName, int actualPrice, String shortDesc,
            String title, int bonus_1, int bonus_2, Bundle_Model model) {
        Intent intent = new Intent(this, BuyPackageActivity.class);
        intent.putExtra("bundleId", String.valueOf(id));
        intent.putExtra("bundlename", providerName);
        intent.putExtra("bundletype", bundleName);
        intent.putExtra("promo1", String.valueOf(bonus_1));
        intent.putExtra("promo2", String.valueOf(bonus_2));
        intent.putExtra("bundlePrice", String.valueOf(actualPrice));
        intent.putExtra("type", title);
        intent.putExtra("UfonebundleId", "");
        startActivity(intent);
    }

    /**
     * Passes the text to the bundles fragment's own filter.
     */
    public void filter(String replace) {
        bundelsActivity.filters(replace);
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's whole UI leaves the screen. With the passcode
     * preference "true", Lock makes onResume consider the lock screen.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String Pref = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerPrint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (Pref.equals("true")) {
                Lock = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the first row's number (data1) and display name from the picked contact. remove92
        // strips the country prefix and a "0" is added, so a result of "3001234567" becomes
        // "03001234567".
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    Uri contactData = data.getData();
                    if (contactData != null) {
                        String name = "";
                        String phoneNumber = null;
                        String[] projection = new String[]{
                                ContactsContract.CommonDataKinds.Phone.NUMBER, // data1
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME // display_name
                        };
                        Cursor c = getContentResolver().query(contactData, projection, null, null, null);
                        if (c != null) {
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                phoneNumber = c.getString(c.getColumnIndexOrThrow("data1"));
                                name = c.getString(c.getColumnIndexOrThrow("display_name"));
                            }
                            c.close();
                        }

                        String phone = remove92(phoneNumber);
                        phone = "0" + phone;
                        // Setting the text fires the number watcher. The check below then enables
                        // the button only for more than 10 characters, for example the 11 of
                        // "03001234567".
                        etnumber.setText(phone);
                        etnumber.setSelection(phone.length());
                        etamount.requestFocus();
                        if (phone.length() > 10) {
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
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Acts only while ZongEasyLoad is set, and clears it. If the result's "keyName" contains
        // "ok" and no user id is stored, the activity finishes.
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String passcode = SharedPreferenceClass.getValue("atUserId", "");
                String ok = data.getStringExtra("keyName");
                if (ZongEasyLoad) {
                    ZongEasyLoad = false;
                    if (ok != null && ok.contains("ok")) {
                        if (passcode == null || passcode.isEmpty()) {
                            finish();
                        }
                    }
                }
            }
        }

    }

    /**
     * Closes the OTP and PIN dialogs. If dialogotp was never created, the NullPointerException is
     * caught and printed and dialogpin is left as it is.
     */
    public void onUpdatepin() {
        try {
            dialogotp.dismiss();
            dialogpin.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * number1 and number2 go straight to setVisibility, so they must be View visibility constants
     * such as View.VISIBLE or View.GONE. Before partyDialog has built the rows, the null access is
     * caught.
     */
    public void holdNumberLayout(int number1, int number2) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(number1);
                rlNumber.setVisibility(number2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives a geocoding result as a Bundle string under
     * "com.eldetec.digikhata.RESULT_DATA_KEY". resultCode 1 means success, and any other code
     * shows that string as a location error.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1) {
                String result = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");

                List<String> strArr = Arrays.asList(result.split(",,"));

                if (strArr.size() > 0) {
                    JSONObject jsonObject = null;
                    try {
                        // The result is parsed as one JSON object. A missing key stops the reads
                        // there and the exception is ignored, so earlier fields keep their new
                        // values.
                        jsonObject = new JSONObject(result);
                        city = jsonObject.getString("city");
                        country = jsonObject.getString("country");
                        region = jsonObject.getString("region");
                        adress = jsonObject.getString("address");
                    } catch (JSONException e) {
                    }

                    // Either fine or coarse permission counts here, unlike getCurrentLocation,
                    // which requires both.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        permission = true;
                    } else {
                        permission = false;
                    }

                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    try {
                        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            } else {
                Toast.makeText(JazzActivity.this, "Location Error:\n" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Posts the loan request for amounts and the current customer number. On code 200 it builds a
     * CommonModel from the reply and shows showDialogKundaAvail. Code 403 goes to otppin, and any
     * other code shows the message. The progress dialog is closed after every outcome.
     */
    public void AvailOffer() {
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);

        // Despite its name, userMobile carries the device IP, with "0" sent when none is known.
        String userMobile = MyApplication.ipAddress;
        if (userMobile == null || userMobile.isEmpty()) {
            userMobile = "0";
        }
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String btnamount = amounts;
        String authToken = SharedPreferenceClass.getValue("atToken", "");
        String apiToken = "Bearer " + authToken;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        StringBuilder stringBuilder = new StringBuilder();
        // Values are appended as plain text, not URL-encoded, so the path and query have to stay
        // in this exact form for the backend.
        stringBuilder.append(Urls.urls).append("api/kunda/loanRequest?walletId=1&transactionAmount=")
                .append(btnamount)
                .append("&description=Loan Request&system=LedgerApp&source=android&latitude=")
                .append(MyApplication.latitude)
                .append("&longitude=")
                .append(MyApplication.longitude)
                .append("&ip=").append(userMobile)
                .append("&device_id=").append(androidId)
                .append("&userId=").append(userID)
                .append("&easyLoadtype=jazz/rechargeJazz")
                .append("&customerNumber=")
                .append(nums).
                append("&requestedAmount=").
                append(amounts);
        String Url = stringBuilder.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url, response -> {
            try {
                JSONObject jsonObject1 = new JSONObject(response);
                int code = jsonObject1.getInt("code");
                String status = jsonObject1.getString("status");
                String message = jsonObject1.getString("message");
                if (code == 200) {
                    // These fields are required: a missing key makes getString throw, the catch
                    // prints it, and no dialog appears. The has() checks below make the other
                    // fields optional with "" as default.
                    JSONObject jsonObject = jsonObject1.getJSONObject("data");
                    double walletBalance = jsonObject.getDouble("walletBalance");
                    String loanAmount = jsonObject.getString("loanamount");
                    String msg = "";
                    String errorNo = "";
                    String currcode = "";
                    String eligibleamount = "";
                    String availableforloan = "";
                    String loantype = "";
                    String loanamount = jsonObject.getString("loanamount");
                    String loanduedate = jsonObject.getString("loanduedate");
                    String loadAmount = jsonObject.getString("loadAmount");
                    String charges = jsonObject.getString("charges");
                    String currencycode = jsonObject.getString("currencycode");
                    String maxconsumerfees = jsonObject.getString("maxconsumerfees");
                    String loanfeespretax = jsonObject.getString("loanfeespretax");
                    String feetaxpercentage = jsonObject.getString("feetaxpercentage");
                    String feetaxamount = jsonObject.getString("feetaxamount");

                    if (jsonObject.has("msg"))
                        msg = jsonObject.getString("msg");
                    if (jsonObject.has("errorNo"))
                        errorNo = jsonObject.getString("errorNo");
                    if (jsonObject.has("currcode"))
                        currcode = jsonObject.getString("currcode");
                    if (jsonObject.has("eligibleamount"))
                        eligibleamount = jsonObject.getString("eligibleamount");
                    if (jsonObject.has("availableforloan"))
                        availableforloan = jsonObject.getString("availableforloan");
                    if (jsonObject.has("loantype"))
                        loantype = jsonObject.getString("loantype");

                        String loanfeesposttax = jsonObject.getString("loanfeesposttax");
                        CommonModel model1 = new CommonModel();
                        model1.setWalletBalance(walletBalance);
                        model1.setLoanAmount(loanAmount);
                        model1.setMsg(msg);
                        model1.setErrorNo(errorNo);
                        model1.setCurrCode(currcode);
                        model1.setEligibleAmount(eligibleamount);
                        model1.setAvailableforloan(availableforloan);
                        model1.setLoantype(loantype);
                        model1.setLoanamount(loanamount);
                        model1.setLoanDueDate(loanduedate);
                        model1.setLoanamountforfeecalculation("");
                        model1.setFeetaxpercentage(feetaxpercentage);
                        model1.setFeetaxamount(feetaxamount);
                        model1.setLoanfeesposttax(loanfeesposttax);
                        KundaList.add(model1);
                        showDialogKundaAvail(model1);

                } else if (code == 403) {
                    otppin(JazzActivity.this, "Kunda");
                } else {
                    dialogerror(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }, error -> {
            try {
                // VolleyError.toString starts with the exception class name, so ServerError and
                // NoConnectionError are told apart by lower-cased substring.
                if (error.toString().toLowerCase().contains("servererror")) {
                    Toast.makeText(JazzActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                    Toast.makeText(JazzActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(JazzActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", apiToken);
                return headers;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A 150-second timeout with a retry count of -1: DefaultRetryPolicy fails on the first
        // timeout rather than resending the request. Caching is off so each call reaches the
        // server.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Commission worked out in showDialogKunda and displayed again in showDialogKundaAvail. It
     * keeps its last value between requests.
     */
    double chargess = 0;
    /**
     * Asks the backend for loan info and picks the next step. A user not yet registered (optin 0)
     * sees the registration dialog if eligible, or an "Insufficient Balance" error otherwise. A
     * registered user sees showDialogKunda. msg is the message to show on other codes.
     */
    public void CheckEligibility(String msg) {
        KundaList.clear();
        String userMobile = MyApplication.ipAddress;
        if (userMobile == null || userMobile.isEmpty()) {
            userMobile = "0";
        }
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String btnamount = amounts;
        String authToken = SharedPreferenceClass.getValue("atToken", "");
        String apiToken = "Bearer " + authToken;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls).append("api/kunda/getLoanInfo?walletId=1&transactionAmount=").append(btnamount)
                .append("&description=Loan Request&system=LedgerApp&source=android&latitude=")
                .append(MyApplication.latitude)
                .append("&longitude=").append(MyApplication.longitude)
                .append("&ip=").append(userMobile)
                .append("&device_id=").append(androidId)
                .append("&userId=").append(userID)
                .append("&loanType=jazz");
        String Url = stringBuilder.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url, response -> {

            try {
                JSONObject jsonObject = new JSONObject(response);
                int scode = jsonObject.getInt("code");
                String message = jsonObject.getString("status");
                // All fields are required. KundaList then holds exactly this one model, which
                // CheckLimitbalanceNonReg reads at index 0.
                if (scode == 200) {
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
                    boolean isEligible = jsonObject1.getBoolean("is_eligible");
                    String dataStatus = jsonObject1.getString("status");
                    int optin = jsonObject1.getInt("optin");

                    CommonModel model1 = new CommonModel();
                    model1.setWalletBalance(walletBalance);
                    model1.setLoanAmount(loanAmount);
                    model1.setTransactionAmount(transactionAmount);
                    model1.setCurrCode(currCode);
                    model1.setAvailableForLoan(availableForLoan);
                    model1.setEligibleAmount(eligibleAmount);
                    model1.setOptInDate(optInDate);
                    model1.setFeeResellerTotal(feeResellerTotal);
                    model1.setMaxConsumerFees(maxConsumerFees);
                    model1.setFixedFeeConsumerReseller(fixedFeeConsumerReseller);
                    model1.setLoanDueDate(loanDueDate);
                    KundaList.add(model1);
                    if (optin == 0) {
                        // "check_kunda_reg" stores whether the user is registered, as seen in this
                        // response.
                        SharedPreferenceClass.setBooleanValue("check_kunda_reg", false);
                        if (isEligible) {
                            CheckLimitbalanceNonReg();
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            dialogerror("Insufficient Balance");
                        }
                    } else {
                        // The progress dialog from the caller stays up until showDialogKunda
                        // closes it.
                        showDialogKunda(model1);
                        SharedPreferenceClass.setBooleanValue("check_kunda_reg", true);
                    }
                } else if (scode == 403) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    otppin(JazzActivity.this, "Kunda");
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The error dialog shows the msg passed in (from the recharge path, the recharge
                    // response's message), or this response's status when that msg is empty.
                    dialogerror(msg.isEmpty() ? message : msg);
                }
            } catch (Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                e.printStackTrace();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(JazzActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(JazzActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JazzActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", apiToken);
                return headers;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Registration dialog for an eligible user who is not yet registered. It shows the eligible
     * amount from the first KundaList model, so CheckEligibility must have filled KundaList first.
     */
    private void CheckLimitbalanceNonReg() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Dialog dialogtwo = new Dialog(this);
        dialogtwo.setContentView(R.layout.dialog_kunnda_eligibility);
        dialogtwo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvamount = dialogtwo.findViewById(R.id.tvamount);
        Button reg = dialogtwo.findViewById(R.id.reg);
        TextView txterms = dialogtwo.findViewById(R.id.txtterms);
        CheckBox checkBox=dialogtwo.findViewById(R.id.checkbox);
        TextView tvVALUE=dialogtwo.findViewById(R.id.txtValue);
        TextView txtinsufficent=dialogtwo.findViewById(R.id.txtinsufficent);
        txtinsufficent.setVisibility(View.VISIBLE);
        String sharedValue = SharedPreferenceClass.getValue("sharedValue", "");
        boolean loanTerms = SharedPreferenceClass.getBooleanValue("loanTerms", false);
        if (loanTerms) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // The terms link appears only when sharedValue is not "0" and the terms are not accepted
        // yet.
        if (!sharedValue.equals("0")) {
            if (!loanTerms) {
                txterms.setVisibility(View.VISIBLE);
            } else {
                txterms.setVisibility(View.GONE);
            }
        } else {
            txterms.setVisibility(View.GONE);
        }
        // Acceptance is stored in preferences, and the register button reads the preference rather
        // than the checkbox.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                SharedPreferenceClass.setBooleanValue("loanTerms", true);
            } else {
                SharedPreferenceClass.setBooleanValue("loanTerms", false);
            }
        });
        // Registration only proceeds once the stored terms flag is true. Otherwise the dialog
        // stays open with a toast.
        reg.setOnClickListener(v -> {
            if (SharedPreferenceClass.getBooleanValue("loanTerms", false)) {
                dialogtwo.dismiss();
                checkUserReg();
            } else {
                Toast.makeText(JazzActivity.this, "Please accept terms & conditions", Toast.LENGTH_SHORT).show();
            }
        });
        String eligibleAmount = KundaList.get(0).getEligibleAmount();
        tvVALUE.setText(getString(R.string.eligib) + " " + eligibleAmount + " " + getString(R.string.amount_airtime_loan));
        dialogtwo.show();
    }

    /**
     * Posts the registration request with the user's phone. On code 200 it calls CheckEligibility
     * again, whose optin value then picks the next dialog. 403 goes to otppin, and other codes
     * show the status text.
     */
    private void checkUserReg() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        String userMobile = MyApplication.ipAddress;
        if (userMobile == null || userMobile.isEmpty()) {
            userMobile = "0";
        }

        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String apiToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Urls.urls).append("api/kunda/loanRegisterRequest?walletId=1&description=Loan Request&system=LedgerApp&source=android&latitude=")
                .append(MyApplication.latitude)
                .append("&longitude=")
                .append(MyApplication.longitude)
                .append("&ip=").append(userMobile)
                .append("&device_id=").append(androidId)
                .append("&userId=").append(userID)
                .append("&userMobile=").
                append(MyApplication.phone_without_plus);
        String Url = stringBuilder.toString();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int scode = jsonObject.getInt("code");
                String message = jsonObject.getString("status");
                if (scode == 200) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // An empty msg makes CheckEligibility fall back to its own status text on
                    // failure.
                    CheckEligibility("");
                } else if (scode == 403) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    otppin(JazzActivity.this, "Kunda");
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    dialogerror(message);
                }
            } catch (Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                e.printStackTrace();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(JazzActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(JazzActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JazzActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", apiToken);
                return headers;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Opens a share chooser with a plain-text message carrying the amount and date text. For
     * example trxAmount "100.00" gives "Apko Rs100.00 ka balance ...".
     */
    private void Share(String smsNumber, String trxAmount, String dateTime, String dTime) {
        try {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            String formattedMessage = "Apko Rs" + trxAmount + " ka balance masool hua hy \n" + dateTime;
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, formattedMessage);
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent shareIntent = Intent.createChooser(whatsappIntent, "Select");
            startActivity(shareIntent);
        } catch (Exception exception) {
            Toast.makeText(this, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the party dialog's country code and flag, so partyDialog must have created tvCode and
     * ivFlag first. Then it closes the picker when one is open.
     */
    public void countrySelected(String code, int image) {
        tvCode.setText(code);
        ivFlag.setImageResource(image);
        if (curDialog != null) {
            curDialog.dismiss();
        }
    }

    /**
     * Each call creates a new picker over countryCodeList. The search box filters the adapter as
     * the user types.
     */
    public void currencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter coutryCodeadapter = new CoutryCodeadapter(this, countryCodeList);
        recyclerView.setAdapter(coutryCodeadapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                coutryCodeadapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    /**
     * Does nothing when the bundles fragment was never created.
     */
    public void GetZongBundle() {
        if (bundelsActivity != null) {
            bundelsActivity.getBundles();
        }
    }

    /**
     * Entry point for a load. It takes the number, amount and the two fields to report errors on,
     * checks connectivity and sign-in, normalises the amount, validates number and amount in
     * order, and opens the confirm dialog. Without a stored user id the activity finishes.
     */
    public void next(String s, String amount, EditText etnumber, EditText etamount) {
        this.etamount = etamount;
        this.etnumber = etnumber;
        this.nums = s;
        this.amount = amount;
        this.amounts = this.amount;
        if (!isOnline()) {
            Toast.makeText(this, "No internet connection found!" +
                    "\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        } else {
            String idd = SharedPreferenceClass.getValue("atUserId", "");
            if (idd != null && !idd.isEmpty()) {
                // An empty amount sets the error here and falls through to the checks below, which
                // reach the empty-amount branch after any number error.
                if (amount.length() > 0) {
                    {
                        // Normalizing the amount through NumberFormat with grouping removed turns
                        // "0100" into "100" and "12.3456" into "12.346". A value such as "."
                        // is rejected with an error on the amount field.
                        String setNoAfterPoint;
                        try {
                            setNoAfterPoint = NumberFormat.getNumberInstance(Locale.US).
                                    format(Double.parseDouble(this.amount)).replace(",", "");
                        } catch (NumberFormatException e) {
                            etamount.requestFocus();
                            etamount.setError("Enter amount");
                            return;
                        }
                        amounts = setNoAfterPoint;
                        etamount.setText(String.valueOf(setNoAfterPoint));
                        etamount.setSelection(setNoAfterPoint.length());
                    }
                } else {
                    etamount.requestFocus();
                    etamount.setError("Enter amount");
                }


                {
                    // The first failing check wins: fewer than 11 characters, then a prefix other
                    // than "03", then an empty amount, then outside 50 to 1000. For example
                    // "03001234567" with "50" or "1000" passes, and "49.99" or "1000.5" fails.
                    if (nums.length() < 11) {
                        etnumber.requestFocus();
                        etnumber.setError("Incorrect Number");
                    } else if (!nums.startsWith("03")) {
                        etnumber.requestFocus();
                        etnumber.setError("Number should be start with 03");
                    } else if (amount.length() == 0) {
                        etamount.requestFocus();
                        etamount.setError("Enter amount");
                    } else if (Double.parseDouble(amounts) < 50) {
                        etamount.requestFocus();
                        etamount.setError("amount should be greater than or equal to 50");
                    } else if (Double.parseDouble(amounts) > 1000) {
                        etamount.requestFocus();
                        etamount.setError("amount should be less than or equal to 1000");
                    } else {
                        if (nums.charAt(0) != '0') {
                            nums = "0" + nums;
                        }
                        dialog = new Dialog(this);
                        dialog.setContentView(R.layout.dialog_confirm_load);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvconfirm = dialog.findViewById(R.id.tvconfirm);
                        TextView tvnumber = dialog.findViewById(R.id.tvnumber);
                        TextView tvcancek = dialog.findViewById(R.id.tvcancek);
                        TextView txteamount = dialog.findViewById(R.id.txteamount);
                        TextView tvnetwork = dialog.findViewById(R.id.tvnetwork);
                        ImageView btncross = dialog.findViewById(R.id.btncross);
                        ImageView ivnetwork = dialog.findViewById(R.id.ivnetwork);
                        try {
                            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                                txteamount.setTextDirection(TextView.TEXT_DIRECTION_RTL);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ivnetwork.setImageResource(R.drawable.jazzname);
                        btncross.setOnClickListener(v -> dialog.dismiss());
                        txteamount.setText("Rs. " + String.valueOf(amounts));
                        tvnumber.setText(nums);
                        // The confirm button disables itself at once to block a second tap. It is
                        // re-enabled only when the connection check fails.
                        tvconfirm.setOnClickListener(v -> {
                            tvconfirm.setEnabled(false);
                            tvconfirm.setClickable(false);
                            Minimize = false;
                            if (!isOnline()) {
                                Toast.makeText(JazzActivity.this, "No internet connection found!" +
                                        "\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                                tvconfirm.setEnabled(true);
                                tvconfirm.setClickable(true);
                            } else {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                telenorEasyLoadApi();
                            }
                        });
                        tvcancek.setOnClickListener(v -> {
                            Minimize = false;
                            dialog.dismiss();
                        });
                        dialog.show();
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Posts the recharge and routes the reply: 200 to the success receipt, 403 to otppin, 550 to
     * the loan eligibility check, anything else to the error dialog. A network error shows the raw
     * error text.
     */
    public void telenorEasyLoadApi() {
        tvconfirm.setEnabled(false);
        tvconfirm.setClickable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        progressDialog.setCancelable(false);
        StringBuilder stringBuilder = new StringBuilder();
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ipAddress = MyApplication.ipAddress;
        {
            // Missing IP and device id are sent as "0", and a missing model as "Empty", so no
            // query value is blank.
            if (ipAddress == null || ipAddress.isEmpty()) {
                ipAddress = "0";
            }
        }
        String deviceId = androidId;
        {
            if (deviceId == null || deviceId.isEmpty()) {
                deviceId = "0";
            }
        }
        String deviceDetail = deviceName;
        {
            if (deviceDetail == null || deviceDetail.isEmpty()) {
                deviceDetail = "Empty";
            }
        }

        stringBuilder.append(Urls.urls).append("api/jazz/rechargeJazz?walletId=1&userId=")
                .append(userId).append("&customerNumber=")
                .append(nums).
                append("&requestedAmount=").
                append(amounts).
                append("&description=EasyLoad Transfer" +
                        "&system=LedgerApp&source=android" +
                        "&longitude=")
                .append(MyApplication.longitude).
                append("&latitude=")
                .append(MyApplication.latitude)
                .append("&ip=").append(ipAddress)
                .append("&device_id=")
                .append(deviceId).
                append("&device_name=")
                .append(deviceDetail);
        String url = stringBuilder.toString();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int scode = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (scode == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String availableCash = jsonObject1.getString("availableCash");
                        // The reply carries a new token that replaces "atToken", so later requests
                        // use the refreshed authorization.
                        SharedPreferenceClass.setValue("atToken", jsonObject1.getString("token"));
                        dialogSuccess(message, availableCash);
                        // Analytics run only after the receipt is built and only for a non-empty
                        // amount. A parse failure here is printed without affecting the load.
                        try {
                            if (amounts != null && !amounts.isEmpty()) {
                                logFirebaseValueEvent("dg_cash_jazz_easyload", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustValueEvent("x0ew4x", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustRealMoneyEvent("77o6w6", MyApplication.phone_without_plus, amounts);
                                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (scode == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(JazzActivity.this, "jazz");
                    } else if (scode == 550) {
                        // The progress dialog is left up, and the eligibility steps close it. The
                        // recharge reply's message becomes CheckEligibility's fallback error text.
                        CheckEligibility(message);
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
                    dialogerror("Something went wrong.");
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(JazzActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Same timeout and no-retry policy as the loan requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1));
        queue.add(stringRequest);
    }


}
