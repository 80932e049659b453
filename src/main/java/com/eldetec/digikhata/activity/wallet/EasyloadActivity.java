/*
 * Runs the mobile-load screen. It has two tabs: an EasyLoad fragment that collects a number and an
 * amount, and a bundles fragment; this activity does the network, ledger and dialog work both call
 * into. A load runs next → confirm dialog → telenorEasyLoadApi. On code 200, dialogSuccess sends a
 * receipt message, books the amount as a client transaction (saveClient → Entry → completeTrx) or
 * as cash in (saveCash), and shows a shareable receipt. Code 550 moves to the loan flow:
 * CheckEligibility, then either registration (CheckLimitbalanceNonReg → checkUserReg) or an offer
 * dialog whose Complete button calls AvailOffer. Fields such as nums, amounts, KundaList, chargess
 * and the chosen party carry state between these steps.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.wallet.Interface.DigiCash;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BundelsActivity;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BuyPackageActivity;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.EasyLoad;
import com.eldetec.digikhata.activity.wallet.items.EasyLoadReqjson;
import com.eldetec.digikhata.activity.wallet.items.PkgResponse;
import com.eldetec.digikhata.activity.wallet.items.SendMsgItem;
import com.eldetec.digikhata.activity.wallet.items.SendSmsresponse;
import com.eldetec.digikhata.activity.wallet.items.ServiceGenerator;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.service.AirtimeAdressService;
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
import com.google.gson.JsonObject;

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
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Extends ParentClass and calls its helpers without defining them here: otppin, SendMsg,
 * formatPhone, remove92, current_date_time, newOfflineId, the Firebase sync methods and the event
 * loggers. Most server calls follow one pattern. The URL is built from the base in Urls.urls, with
 * the stored user id, device id, IP and MyApplication coordinates in the query string. The request
 * sends a Bearer token header and branches on the JSON "code": 200 is success and 403 hands over
 * to otppin for PIN entry.
 */
public class EasyloadActivity extends ParentClass {
    ImageButton btnBack, ivcontact;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TrashViewPagerAdapter viewPagerAdapter;
    private ProgressDialog progressDialog;
    private FirebaseAuth mAuth;
    Dialog dialogotp, dialog, dialogs, dialogtwo;
    private ProgressDialog dialogpin;
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 3;
    LinearLayout linearPaid, linearSS, linearSSs;
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<CommonModel> recyclerList;
    private ArrayList<ContactsModel> phoneList;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<CommonModel> KundaList;
    private BundelsActivity bundelsActivity;
    private EasyLoad easyLoad;
    private TextView UserNAme;
    private RelativeLayout linearUsers;
    /**
     * Filled by AddressResultReceiver from the JSON that the address service returns; a reply that
     * fails to parse leaves the earlier values.
     */
    private String city = null, region = null, country = null, adress = null;
    private String lan = "", otp = null, fb = "", num1 = null, num2 = null, num3 = null, num4 = null;
    private String amounts = "";
    /**
     * Set by getCurrentLocation together with MyApplication.latitude/longitude. Of the load
     * requests, only telenorEasyLoadApiRetro reads these instance fields; the Volley requests read
     * the MyApplication copies.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * switchid, names and phones describe the party chosen through save or UserSelected, and
     * saveClient uses them after a load. nums and amount come from next; nums is the recipient
     * number after next has given it a leading 0.
     */
    private String switchid, names, phones, nums, num, amount;
    Dialog curDialog;
    private ArrayList<CurrencyModel> countryCodeList;
    Dialog partyDialog;
    private RelativeLayout rlAddNew, rlNumber, rlOpenBook;
    private EditText etCode, etnumber, etamount;
    private TextView tvAddNew, tvCountryCode;
    private ImageView ivFlag, ivDigiKhata, ivClear;
    private String lat, longi;
    private TextView tvconfirm, tvCode;
    String t_bounas;
    String Telenorcharges;
    /**
     * t_charges and t_bonus are the two stored percentages parsed in onCreate. totalCharges is
     * their sum, the percentage that showDialogKunda applies to the load amount.
     */
    double t_charges, t_bonus, totalCharges;
    private ResultReceiver resultReceiver;
    /**
     * Static, so it outlives this instance. onActivityResult reads and clears it for
     * SECOND_ACTIVITY_REQUEST_CODE.
     */
    public static boolean TelenorEasyLoad;
    private static final int REQUEST_CODE = 200;
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the screenshot URI that sendWhatsApp shares; it is cleared before each add, so it
     * holds at most one entry.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Lock is armed by onTrimMemory when the UI is hidden and a passcode is on. Minimize is set
     * true by onResume and false by the actions that leave the screen on purpose. onResume checks
     * both to decide whether to show the lock screen.
     */
    private boolean Lock = false;
    public boolean Minimize;
    boolean permission = false, gps_enabled;
    boolean network_enabled;
    /**
     * paid is set true by UserSelected and false by save. dialogSuccess decides how to book the
     * load from easyLoad's own flags, not from these.
     */
    boolean paid = false, unPaid = false;
    /**
     * -1 means the count is unknown. The first-client and first-transaction events fire only when
     * it is exactly 0, so a failed count query never fires them.
     */
    private int clientCount = -1;
    private int clientType = 0;
    /**
     * Once true, holdNumberLayout stops toggling the add-new and number rows. partyDialog resets
     * it each time the picker opens.
     */
    private boolean isAddNewClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the two tabs, reads the stored charge percentages, prepares the lists and loads
        // the parties. It must finish before any fragment callback reaches into the fields set
        // here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easyload);
        SharedPreferenceClass.getInstance(getApplicationContext());
        lan = loadLanguage();
        MyApplication.DA = DatabaseAssist.getInstance(this);

        btnBack = findViewById(R.id.btnBack);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        ivcontact = findViewById(R.id.ivcontact);
        linearPaid = findViewById(R.id.linearPaid);
        linearUsers = findViewById(R.id.linearUsers);
        UserNAme = findViewById(R.id.UserNAme);
        ivClear = findViewById(R.id.ivClear);
        // Both fragment instances are kept in fields because later methods reach into them
        // directly: easyLoad's buttons, views and flags in save, UserSelected, next and
        // dialogSuccess, and bundelsActivity in GetTelenorBundle and filter.
        bundelsActivity = new BundelsActivity(this);
        easyLoad = new EasyLoad();
        ArrayList<String> tabNameList = new ArrayList<>(
                Arrays.asList(
                        getString(R.string.easy_load),
                        getString(R.string.mobile_packages)
                ));
        ArrayList<Fragment> fragmentList = new ArrayList<>(Arrays.asList(
                easyLoad,
                bundelsActivity
        ));
        viewPagerAdapter = new TrashViewPagerAdapter(getSupportFragmentManager(), 0, tabNameList, fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // With two pages, an offscreen limit of 2 keeps both fragments and their views alive. Code
        // that touches easyLoad's views therefore still works while the bundles tab is showing.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        SharedPreferenceClass.getInstance(getApplicationContext());
        Telenorcharges = SharedPreferenceClass.getValue("Telenorcharges", "");
        t_bounas = SharedPreferenceClass.getValue("Telenorbounas", "");

        // Both percentages must be present. Each has its "%" sign removed before parsing. Example:
        // "2.5%" and "1%" give t_charges 2.5, t_bonus 1.0 and totalCharges 3.5. If either is
        // missing or fails to parse, totalCharges stays 0 and the commission shown later is 0.
        try {
            if (Telenorcharges != null && !Telenorcharges.isEmpty()) {
                if (t_bounas != null && !t_bounas.isEmpty()) {
                    Telenorcharges = Telenorcharges.replace("%", "");
                    t_bounas = t_bounas.replace("%", "");
                    t_charges = Double.parseDouble(Telenorcharges);
                    t_bonus = Double.parseDouble(t_bounas);
                    totalCharges = t_charges + t_bonus;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressDialog = new ProgressDialog(this);
        mAuth = FirebaseAuth.getInstance();
        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList = new ArrayList<>();
        countryCodeList = new ArrayList<>();
        KundaList = new ArrayList<>();
        // The empty list made above is replaced by the inherited countryCodeList().
        // showCountryPicker reloads it if it is still empty when the picker opens.
        countryCodeList = countryCodeList();

        // Minimize is cleared before finishing so that leaving by the back button is never counted
        // as a trip to the background.
        btnBack.setOnClickListener(v -> {
            Minimize = false;
            finish();
        });


        // Loads the saved parties for the picker and the client count behind the first-client
        // events.
        getData();
    }

    /**
     * Fetches loan info for the current amounts with a GET and routes by the reply. KundaList is
     * cleared first, so after a 200 it holds exactly the one model built here, which
     * CheckLimitbalanceNonReg reads at index 0. Called by telenorEasyLoadApi on code 550, with the
     * server message, and by checkUserReg after registration succeeds.
     */
    public void CheckEligibility(String msg){
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // On the 550 path the progress dialog is already showing from telenorEasyLoadApi. Showing
        // it again keeps that one dialog, and every branch below dismisses it.
        progressDialog.show();
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            // "0" stands in for an unknown IP so the ip parameter is never empty.
            ip = "0";
        }
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String amount = this.amounts;
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ANDROID_ID = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = Build.MODEL;
        // All values go into the query string as they are. walletId is always 1 and loanType is
        // fixed, and the amount is the amounts field that next sets.
        String url = (Urls.urls + "api/kunda/getLoanInfo" + "?walletId=" + 1 + "&transactionAmount=" + amount + "&description=Loan Request&" + "system=DigiKhata&source=android&latitude="
                + MyApplication.latitude + "&" + "longitude=" + MyApplication.longitude + "&ip=" + ip + "&device_id=" + ANDROID_ID + "&userId=" + userID + "&loanType=telenor");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw when "code" or "status" is missing. That lands in
                    // the catch, which only dismisses the progress dialog, so no message is shown.
                    int ApiCode = jsonObject.getInt("code");
                    String ApiStatus = jsonObject.getString("status");
                    if (ApiCode == 200) {

                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                        // Every data key here is read with a throwing getter, so one missing key
                        // skips the whole success branch and only the progress dialog closes.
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
                        String status = jsonObject1.getString("status");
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

                        // optin 0: the user has not opted in. check_kunda_reg is stored false and,
                        // when eligible, the registration dialog opens, otherwise an
                        // insufficient-balance error. Any other optin shows the offer dialog and
                        // stores the flag as true.
                        if (optin == 0) {

                            SharedPreferenceClass.setBooleanValue("check_kunda_reg", false);
                            if (is_eligible) {
                                // CheckLimitbalanceNonReg closes the progress dialog itself before
                                // showing its own dialog.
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

                    } else if (ApiCode == 403) {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // 403 sends the user to PIN entry with the "Kunda" tag instead of showing
                        // an error.
                        EasyloadActivity.this.otppin(EasyloadActivity.this, "Kunda");
                        return;
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // msg comes from the caller. After a load reply with code 550 it is the
                        // server message. After registration it is empty, and the server's status shows.
                        dialogerror(msg.isEmpty() ? ApiStatus : msg);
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
                    // Volley errors are told apart by the class name in their toString text.
                    // ServerError and NoConnectionError each get their own toast; anything else,
                    // timeouts included, gets the generic one.
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(EasyloadActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(EasyloadActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(EasyloadActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // atToken was read when this method ran, so the request uses the token stored at that
            // moment, even if a later reply stores a new one before this request is sent.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", atToken);
                return params;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A 150-second timeout. With a maximum retry count of -1, Volley's DefaultRetryPolicy
        // throws on the first retry attempt, so a timed-out request is reported once and never
        // sent again. setShouldCache(false) keeps replies out of Volley's cache.
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Posts the loan request for amounts to the recipient nums and, on a 200 reply, opens
     * showDialogKundaAvail with the server's loan details. It is reached from the offer dialog's
     * Complete button once terms are accepted. The progress dialog cannot be cancelled and is
     * dismissed after the try block whatever the outcome.
     */
    public void AvailOffer() {
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String amount = this.amounts;
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ANDROID_ID = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = Build.MODEL;
        String url = (Urls.urls + "api/kunda/loanRequest" + "?walletId=" + 1 + "&transactionAmount=" + amount + "&description=Loan Request&" + "system=DigiKhata&source=android&latitude="
                + MyApplication.latitude + "&" + "longitude=" + MyApplication.longitude + "&ip=" + ip + "&device_id=" + ANDROID_ID + "&userId=" + userID
                + "&easyLoadtype=telenorEasyLoadApi&customerNumber=" + nums + "&requestedAmount=" + amounts);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ApiCode = jsonObject.getInt("code");
                    // The status value is only required to exist. message is kept because the
                    // fallback branch shows it.
                    jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (ApiCode == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                        double walletBalance = jsonObject1.getDouble("walletBalance");
                        String loanAmount = jsonObject1.getString("loanamount");
                        // These six keys are optional and become empty strings when absent. The
                        // keys read with a plain getString are required.
                        String msg = jsonObject1.has("msg") ? jsonObject1.getString("msg") : "";
                        String errorNo = jsonObject1.has("errorNo") ? jsonObject1.getString("errorNo") : "";
                        String currCode = jsonObject1.has("currcode") ? jsonObject1.getString("currcode") : "";
                        String eligibleAmount = jsonObject1.has("eligibleamount") ? jsonObject1.getString("eligibleamount") : "";
                        String availableforloan = jsonObject1.has("availableforloan") ? jsonObject1.getString("availableforloan") : "";
                        String loantype = jsonObject1.has("loantype") ? jsonObject1.getString("loantype") : "";
                        String loanamount = jsonObject1.getString("loanamount");
                        String loanDueDate = jsonObject1.getString("loanduedate");
                        // These values are thrown away, but getString still throws when a key is
                        // missing. They work as presence checks: a missing key skips the dialog
                        // and leaves only the progress dismissal below.
                        jsonObject1.getString("loadAmount");
                        jsonObject1.getString("charges");
                        jsonObject1.getString("currencycode");
                        jsonObject1.getString("maxconsumerfees");
                        jsonObject1.getString("loanfeespretax");
                        String feetaxpercentage = jsonObject1.getString("feetaxpercentage");
                        String feetaxamount = jsonObject1.getString("feetaxamount");
                        String loanfeesposttax = jsonObject1.getString("loanfeesposttax");

                        CommonModel commonModel = new CommonModel();
                        commonModel.setWalletBalance(walletBalance);
                        commonModel.setLoanAmount(loanAmount);
                        commonModel.setMsg(msg);
                        commonModel.setErrorNo(errorNo);
                        commonModel.setCurrCode(currCode);
                        commonModel.setEligibleAmount(eligibleAmount);
                        commonModel.setAvailableforloan(availableforloan);
                        commonModel.setLoantype(loantype);
                        commonModel.setLoanamount(loanamount);
                        commonModel.setLoanDueDate(loanDueDate);
                        commonModel.setLoanamountforfeecalculation("");
                        commonModel.setFeetaxpercentage(feetaxpercentage);
                        commonModel.setFeetaxamount(feetaxamount);
                        commonModel.setLoanfeesposttax(loanfeesposttax);

                        KundaList.add(commonModel);
                        showDialogKundaAvail(commonModel);
                    } else if (ApiCode == 403) {
                        // 403 opens PIN entry with the "Kunda" tag; the progress dialog is closed
                        // after the try.
                        EasyloadActivity.this.otppin(EasyloadActivity.this, "Kunda");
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
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(EasyloadActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(EasyloadActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(EasyloadActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                Map<String, String> params = new HashMap<>();
                params.put("authorization", atToken);
                return params;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }


    /**
     * Shows the registration dialog to a user who is eligible but not yet opted in. It reads
     * KundaList.get(0), so it must run only after CheckEligibility has added its model.
     */
    private void CheckLimitbalanceNonReg() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda_eligibility);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvamount = dialog.findViewById(R.id.tvamount);
        Button btn_reg = dialog.findViewById(R.id.reg);
        TextView txtTerms = dialog.findViewById(R.id.txtterms);
        CheckBox checkbox = dialog.findViewById(R.id.checkbox);
        TextView txtValue = dialog.findViewById(R.id.txtValue);
        TextView txtinsufficent = dialog.findViewById(R.id.txtinsufficent);
        txtinsufficent.setVisibility(View.VISIBLE);

        String stValue = SharedPreferenceClass.getValue("sharedValue", "");
        // loanTerms is shared with showDialogKunda, so accepting the terms in either dialog hides
        // the checkbox in the other.
        boolean isTermAccepted = SharedPreferenceClass.getBooleanValue("loanTerms", false);
        if (isTermAccepted) {
            checkbox.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
        }
        // The terms link is hidden when the stored terms value is "0" or when the terms were
        // already accepted.
        if (stValue.equals("0") || isTermAccepted) {
            txtTerms.setVisibility(View.GONE);
        } else {
            txtTerms.setVisibility(View.VISIBLE);
        }
        // The checkbox writes the preference at once. The register button then reads the stored
        // value, not the checkbox state.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceClass.setBooleanValue("loanTerms", true);
                } else {
                    SharedPreferenceClass.setBooleanValue("loanTerms", false);
                }
            }
        });
        btn_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Registration goes ahead only with terms accepted. This dialog closes before
                // checkUserReg shows its progress dialog.
                if (SharedPreferenceClass.getBooleanValue("loanTerms", false)) {
                    dialog.dismiss();
                    checkUserReg();
                } else {
                    Toast.makeText(EasyloadActivity.this, "Please accept terms & conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });

        String eligibleAmount = KundaList.get(0).getEligibleAmount();
        String eligib = getString(R.string.eligib);
        String amount = getString(R.string.amount_airtime_loan);
        // The line joins the eligib text, eligibleAmount and the amount text with single spaces,
        // e.g. "<eligib> 500 <amount text>" for an eligible amount of "500".
        txtValue.setText(eligib + " " + eligibleAmount + " " + amount);

        dialog.show();
    }
    /**
     * Opens the system share chooser with a plain-text message built from amount and datetime. Any
     * exception, such as no app to handle the chooser, is shown as a toast with its message.
     */
    private void Share(String num, String amount, String datetime, String number) {
        try {
            String message = "Apko Rs" + amount + " ka balance masool hua hy " + datetime;
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, message);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(i, "Select"));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Registers the user for loans with a POST that carries their own number
     * (MyApplication.phone_without_plus). On 200 it runs CheckEligibility again with an empty
     * message, so an opted-in user now gets the offer dialog. The data object is read only to
     * require it; if it is missing, control jumps to the catch and only the progress dialog
     * closes.
     */
    private void checkUserReg() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ANDROID_ID = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = Build.MODEL;
        String url = (Urls.urls + "api/kunda/loanRegisterRequest" + "?walletId=" + 1 + "&description=Loan Request&" + "system=DigiKhata&source=android&latitude="
                + MyApplication.latitude + "&" + "longitude=" + MyApplication.longitude + "&ip=" + ip + "&device_id=" + ANDROID_ID + "&userId=" + userID + "&userMobile=" + MyApplication.phone_without_plus);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ApiCode = jsonObject.getInt("code");
                    String ApiStatus = jsonObject.getString("status");
                    if (ApiCode == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        CheckEligibility("");
                    } else if (ApiCode == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // 403 opens PIN entry with the same "Kunda" tag as the other loan calls.
                        EasyloadActivity.this.otppin(EasyloadActivity.this, "Kunda");
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogerror(ApiStatus);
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
                    // Unlike the other requests, any Volley error here is shown as its raw
                    // toString text.
                    Toast.makeText(EasyloadActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", atToken);
                return params;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Finishes a client ledger entry after Entry has inserted the transaction. It reads the
     * client's total from the database, stores it as the client's balance with the bills
     * timestamp, then pushes pending cash-register and transaction rows to Firebase.
     */
    private void completeTrx(String clientId, String amount, String cashIN, String cashOUT,
                             String rowId, String notes, String refPath, String bills, String updated_at) {

        double currentBalance = MyApplication.DA.getTotalBalance(clientId);
        try {
            MyApplication.DA.updateCustomerBalance(clientId, currentBalance, bills);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both sync calls run even when the balance update throws, since that exception is caught
        // above.
        sendCashRegisterToFirebase(MyApplication.DA);
        sendTransactionToFirebase(MyApplication.DA);
    }


    /**
     * Runs after a successful load. It sends the receipt message, books the amount, shows the
     * receipt dialog and clears the inputs. It shows the progress dialog but leaves dismissing it
     * to the caller, which does so right after this returns. amount, from next, and availableCash
     * must both parse as doubles.
     */
    private void dialogSuccess(String msg, String availableCash) {
        // Both amounts are fixed to two decimals with Locale.US, so the separator is always a dot:
        // "150" becomes "150.00" and "1234.5" becomes "1234.50".
        String getAmount = String.format(Locale.US, "%.2f", Double.parseDouble(amount));
        String avilAmount = String.format(Locale.US, "%.2f", Double.parseDouble(availableCash));

        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // The regex drops everything except digits and dots before parsing, and phone numbers
            // go through formatPhone and then Long.parseLong. object receives data only after
            // every field is put, so if any parse throws, SendMsg is given an empty object.
            data.put("curr_bal", Double.parseDouble(avilAmount.replaceAll("[^0-9.]", "")));
            long number = Long.parseLong(formatPhone(nums));
            data.put("load_num", number);
            data.put("amount", Double.parseDouble(getAmount.replaceAll("[^0-9.]", "")));
            data.put("sentTo", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            data.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            data.put("ver", "9.2.0");
            object.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SendMsg(object, "sms/easyload");

        // Booking follows the EasyLoad fragment's toggles. Unpaid mode with unPaid set (save sets
        // it, UserSelected clears it) adds a client transaction through saveClient. Paid mode adds
        // cash in through saveCash. Neither case books nothing.
        if (easyLoad.btnun_paid){
            if (easyLoad.unPaid){
                saveClient(switchid, 0, names, phones, getAmount);
            }
        }else if (easyLoad.btnpaid) {
            saveCash(Double.parseDouble(getAmount));
        }

        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        Dialog dialog = new Dialog(EasyloadActivity.this);
        dialog.setContentView(R.layout.dialog_airtime_success);
        dialog.setCancelable(false);
        TextView tvamount = dialog.findViewById(R.id.tvamount);
        TextView tvnumber = dialog.findViewById(R.id.tvnumber);
        TextView tvdate = dialog.findViewById(R.id.tvdate);
        TextView tvdone = dialog.findViewById(R.id.tvdone);
        TextView tvdigiaccount = dialog.findViewById(R.id.tvdigiaccount);
        TextView txtsms = dialog.findViewById(R.id.txtsms);
        TextView tvNum = dialog.findViewById(R.id.tvsnum);
        TextView txtsecure = dialog.findViewById(R.id.txtsecure);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        TextView tvsnum = dialog.findViewById(R.id.tvsnum);
        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);
        LinearLayout share = dialog.findViewById(R.id.share);
        linearSS = dialog.findViewById(R.id.linearSS);
        ImageView txtnumber = dialog.findViewById(R.id.txtnumber);
        ImageView txtJazz = dialog.findViewById(R.id.txtJazz);
        txtJazz.setVisibility(View.GONE);


        LastDigiTrx();
        // Closing the receipt finishes the activity. Minimize is cleared first so the lock logic
        // does not treat this as going to the background.
        btncross.setOnClickListener(v -> {
            Minimize = false;
            dialog.dismiss();
            finish();
        });

        // Shares a screenshot of linearSS, which was taken from this dialog above, to the number
        // shown in tvnumber.
        whatsapp.setOnClickListener(v -> sendWhatsApp(tvnumber.getText().toString().trim(), "load"));
        String current_date_time = current_date_time();
        // Reformats the current "yyyy-MM-dd HH:mm:ss" time as weekday, day, short month, two-digit
        // year, a bullet and 12-hour time with am/pm.
        String date1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", current_date_time);
        share.setOnClickListener(v -> {
            String num = tvnumber.getText().toString().trim();
            num = num.replace("+", "");
            num = num.replace(" ", "");
            // Example: "0300 1234567" loses its space to become "03001234567", then the leading 0
            // is replaced: "923001234567". A number that starts with 3 gets "92" put in front; any
            // other number is left as it is.
            if (String.valueOf(num.charAt(0)).equals("0")) {
                num = "92" + num.substring(1);
            } else if (String.valueOf(num.charAt(0)).equals("3")) {
                num = "92" + num;
            }
            String amount = tvsnum.getText().toString();
            Share(num, getAmount, date1, amount);
        });
        TextView tvdigiaccounts = dialog.findViewById(R.id.tvdigiaccount);
        // availableCash is formatted again here for display with a "Rs " prefix and two decimals.
        String avail = "Rs ".concat(String.format("%.2f", Double.parseDouble(availableCash)));
        tvamount.setText(" " + this.amount);
        tvnumber.setText(nums);
        txtnumber.setImageResource(R.drawable.telenoeiv);
        tvdate.setText(date1);
        tvdigiaccounts.setText(avail);
        tvsnum.setText(MyApplication.phone_without_plus);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();


        // etamount and etnumber are the fragment's input fields handed over in next. Clearing them
        // readies the screen for another load.
        etamount.setText("");
        etnumber.setText("");
    }

    /**
     * Shows a non-cancelable error dialog with msg, which only the cross closes. After showing it,
     * closes dialogtwo if that is showing; the try also absorbs any failure to show.
     */
    private void dialogerror(String msg) {
        Dialog dialog;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_airtime_error);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tverrorHeading = dialog.findViewById(R.id.tverrrorHeading);
        dialog.setCancelable(false);
        TextView tverrorDiscription = dialog.findViewById(R.id.tverrorDiscription);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        btncross.setOnClickListener(v -> {
            Minimize = false;
            dialog.dismiss();
        });
        tverrorDiscription.setText(msg);
        try {
            dialog.show();
            if (dialogtwo.isShowing()) {
                dialogtwo.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Hands the location and resultReceiver to AirtimeAdressService, whose reply arrives in
     * AddressResultReceiver.onReceiveResult. getCurrentLocation creates resultReceiver before
     * calling this.
     */
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(this, AirtimeAdressService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    /**
     * Gets one location update and starts the address lookup. It needs both fine and coarse
     * location permission; without them it asks for both with request code 1 and returns.
     */
    private void getCurrentLocation() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;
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
            // Updates are requested only when the GPS or network provider is on. Otherwise nothing
            // happens and the coordinates keep their earlier values, which start at 0.0.
            if (gps_enabled || network_enabled) {
                if (resultReceiver == null) {
                    resultReceiver = new AddressResultReceiver(new Handler());
                }
                // High accuracy with a 5 s interval and a 2 s fastest interval. The callback
                // removes itself on its first result, so this yields one location update.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(5000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationServices.getFusedLocationProviderClient(EasyloadActivity.this)
                        .requestLocationUpdates(locationRequest, new LocationCallback() {

                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                LocationServices.getFusedLocationProviderClient(EasyloadActivity.this)
                                        .removeLocationUpdates(this);
                                if (locationResult != null && locationResult.getLocations().size() > 0) {
                                    // The last entry in the batch is the newest. It goes into both
                                    // the instance fields and MyApplication, whose copies the
                                    // request URLs read.
                                    int index = locationResult.getLocations().size() - 1;
                                    latitude = locationResult.getLocations().get(index).getLatitude();
                                    longitude = locationResult.getLocations().get(index).getLongitude();
                                    MyApplication.latitude = locationResult.getLocations().get(index).getLatitude();
                                    MyApplication.longitude = locationResult.getLocations().get(index).getLongitude();
                                    Location location = new Location("providerNA");
                                    location.setLatitude(latitude);
                                    location.setLongitude(longitude);
                                    fetchAddressFromLatLng(location);
                                }
                            }
                        }, Looper.getMainLooper());
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }


    /**
     * Loads the business's parties for the picker and the client count for the first-client and
     * first-transaction events. Each query has its own try, so one failure leaves clientsList as
     * it was, or clientCount at -1, without stopping the other.
     */
    private void getData() {
        try {
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes straight to Entry. clientfirebaseId is the client's Firebase ref path, and Entry
     * builds the transaction path under it.
     */
    private void goToNextScreen(String clientId, int clientType, String clientName, String clientNumber, String
            amount, String clientfirebaseId) {

        Entry(clientId, clientType, clientName, clientNumber, amount, clientfirebaseId);


    }

    /**
     * Compares case-insensitively by lowercasing both names, so "ali" and "Ali" sort together.
     * Both names must be non-null.
     */
    private static int compareContactsByName(ContactsModel obj1, ContactsModel obj2) {
        return obj1.getName().toLowerCase().compareTo(obj2.getName().toLowerCase());
    }

    /**
     * Gaining focus shows the clear icon and asks for the soft keyboard; losing focus changes
     * nothing.
     */
    private void onSearchFocusChanged(ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager).
                        showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the search, moves focus to the hidden etInvisible so the search field loses it,
     * restores the add-new label, and hides the clear icon and the keyboard. Emptying the text
     * also fires the search watcher, which resets the list filter.
     */
    private void clearSearchField(EditText etSearch, EditText etInvisible, TextView tvAddNew,
                                  ImageView ivClear, View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etInvisible.requestFocus();
        tvAddNew.setText(getString(R.string.add_new_customer));
        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).
                    hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the picker to add-new mode. It hides the add row, shows the number row, and swaps
     * the list to phone contacts filtered by the text typed so far. The new adapter replaces
     * partySelectionAdapter, so the search watcher filters contacts from then on, and
     * isAddNewClicked keeps holdNumberLayout from undoing the row change.
     */
    private void onAddNewClicked(RecyclerView recyclerView, EditText etSearch, View dialogView) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);
        partySelectionAdapter.getFilter().filter(etSearch.getText().toString());

    }

    /**
     * A name is required. A non-empty number is stored as "<code>-<phone>", using the code in
     * tvCode and the number after remove92. For example, code "+92" and a number that remove92
     * reduces to "3001234567" give "+92-3001234567". syncNewTransactions later splits on that
     * single dash. The empty switchid passed to save makes saveClient create a new client after
     * the load.
     */
    private void saveNewParty(EditText etSearch, EditText etNumber, View dialogView) {
        String name = etSearch.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String code = tvCode.getText().toString();

        if (name.isEmpty()) {
            etSearch.setError("Name required!");
        } else {
            if (!number.isEmpty()) {
                String phoneOnly = remove92(number);
                if (phoneOnly != null && !phoneOnly.isEmpty()) {
                    number = code + "-" + phoneOnly;
                }
            }
            save("", 0, name, number, "");
        }


    }

    /**
     * Reloads the country list if it is still empty, then opens the picker dialog.
     */
    private void showCountryPicker(View dialogView) {

        if (countryCodeList.size() == 0) {
            countryCodeList = countryCodeList();

        }
        currencyDialog();
    }

    /**
     * Books a paid load as cash in for the current business. It does nothing when the user's
     * number, the business id (empty or "0") or the business's Firebase id is missing. The row key
     * comes from newOfflineId once "isMigrated" is set, otherwise from a Firebase push key, and
     * the ref path is "<businessFbId>/CashRegister/<key>". An insert result of -1 shows a toast;
     * any other result syncs pending cash rows.
     */
    private void saveCash(double amount) {
        String userPhone = MyApplication.phone_without_plus;
        if (userPhone == null || userPhone.isEmpty()) {
            return;
        }
        String businessId = MyApplication.business_id;
        String createdOn = current_date_time();
        DatabaseReference firebaseRef = FirebaseDatabase.getInstance().getReference("Users")
                .child(MyApplication.phone_without_plus).child("Business");
        String businessFbId = null;
        if (businessId != null && !businessId.isEmpty() && !businessId.equals("0")) {
            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                businessFbId = MyApplication.DA.getBusinessFbId(businessId);
                if (businessFbId != null && !businessFbId.isEmpty()) {
                    String rowId = null;
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        rowId = newOfflineId();
                    } else {
                        rowId = firebaseRef.push().getKey();
                    }
                    if (rowId != null && !rowId.isEmpty()) {
                        String refPath = businessFbId + "/CashRegister/" + rowId;
                        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                        String cashIn_toBeSaved = NumberFormat.getNumberInstance(Locale.US).format(amount);
                        cashIn_toBeSaved = cashIn_toBeSaved.replace(",", "");
                        long drawerID = MyApplication.DA.insertCashEntry(businessId, current_date_time(), amount, 0.0, "",
                                refPath, createdOn, "EasyLoad", MyApplication.serverTime, rowId);

                        if (drawerID == -1L) {
                            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                        } else {
                            sendCashRegisterToFirebase(MyApplication.DA);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one cash-register row under firebaseRef/rowKey with updateChildren. Only after the
     * write succeeds does it call changeStatusOfCashRegister for cashRegisterID. It returns at
     * once when the user's number is missing.
     */
    private void sendToFirebase(DatabaseReference firebaseRef, String cashRegisterID, double amountIn,
                                double amountOut, String notes,
                                String billPath, String rowKey, String updatedOn, String refPath) {

        String userNumber = MyApplication.phone_without_plus;
        if (userNumber == null || userNumber.isEmpty()) return;

        // Amounts use US grouping, then the commas are stripped: 1234.5 gives "1,234.5" and then
        // "1234.5". NumberFormat keeps at most three decimals, so 12.3456 becomes "12.346".
        String cashIn_toBeSaved = NumberFormat.getNumberInstance(Locale.US).format(amountIn);
        cashIn_toBeSaved = cashIn_toBeSaved.replace(",", "");
        String cashOut_toBeSaved = NumberFormat.getNumberInstance(Locale.US).format(amountOut);
        cashOut_toBeSaved = cashOut_toBeSaved.replace(",", "");
        HashMap<String, Object> drawerMap = new HashMap<>();
        drawerMap.put("cashIN", cashIn_toBeSaved);
        drawerMap.put("cashOUT", cashOut_toBeSaved);
        drawerMap.put("entryDate", current_date_time());
        drawerMap.put("updated_at", updatedOn);
        drawerMap.put("created_at", updatedOn);

        try {
            // Coordinates are added only when both are non-zero, so a location never set (0.0) is
            // left out of the row.
            if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
                drawerMap.put("lat", MyApplication.latitude);
                drawerMap.put("lng", MyApplication.longitude);
            }
            if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                drawerMap.put("ip", MyApplication.ipAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty strings become nulls, and a null passed to updateChildren removes that child in
        // Firebase. notes, billPath and refPath must be non-null strings.
        if (notes.isEmpty()) {
            drawerMap.put("notes", null);
        } else {
            drawerMap.put("notes", notes);
        }
        if (billPath.isEmpty()) {
            drawerMap.put("bill", null);
        } else {
            drawerMap.put("bill", billPath);
        }
        if (refPath.isEmpty()) {
            drawerMap.put("ref", null);
        } else {
            drawerMap.put("ref", refPath);
        }

        firebaseRef.child(rowKey).updateChildren(drawerMap).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    MyApplication.DA.changeStatusOfCashRegister(cashRegisterID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shares a screenshot of a receipt layout to a chat. drawer "loan" picks linearSSs from the
     * loan dialog and anything else picks linearSS from the success dialog, so the matching dialog
     * must have been built. The image is written as a full-quality JPEG to a fixed file in the
     * external cache, replacing the previous one, and is exposed through the app's FileProvider
     * authority.
     */
    private void sendWhatsApp(String mynum, String drawer) {

        Bitmap bitmap = drawer.equals("loan") ? Screenshot.takeScreenshot(linearSSs)
                : Screenshot.takeScreenshot(linearSS);
        try {
            File file = new File(this.getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();
            Uri imageUri = FileProvider.getUriForFile(
                    this,
                    "com.eldetec.digikhata.fileprovider",
                    file);
            files.add(imageUri);
            mynum = mynum.replace("+", "");
            mynum = mynum.replace(" ", "");
            // Same number rule as the share buttons: a leading 0 becomes "92" and a leading 3 gets
            // "92" in front, e.g. "3001234567" → "923001234567".
            if (String.valueOf(mynum.charAt(0)).equals("0")) {
                mynum = "92" + mynum.substring(1);
            } else if (String.valueOf(mynum.charAt(0)).equals("3")) {
                mynum = "92" + mynum;
            }

            // With both apps installed the user picks one in a bottom sheet; with only one, the
            // image goes straight to it.
            boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                new WhatsAppSelectionToSendImagesBottomSheet(this, files, mynum, "")
                        .show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (isWhatsAppInstalled) {
                shareImageToWhatsapp(mynum, "com.whatsapp");
            } else if (isWhatsAppBusinessInstalled) {
                shareImageToWhatsapp(mynum, "com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * "jid" names the chat by number. files holds the one screenshot URI, and the read grant lets
     * the target app open that FileProvider URI.
     */
    private void shareImageToWhatsapp(String number, String packageName) {
        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
        whatsappIntent.putExtra("jid", number + "@s.whatsapp.net");
        whatsappIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        whatsappIntent.setPackage(packageName);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(whatsappIntent);
    }

    /**
     * Offer dialog for a user who has opted in. It shows wallet balance, load amount, loan amount,
     * commission, fee and due date, with a terms checkbox. Complete calls AvailOffer only when
     * loanTerms is stored as true. It also computes chargess, which showDialogKundaAvail shows
     * later, so this dialog has to run first.
     */
    private void showDialogKunda(CommonModel commonModel) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView dgBalance = dialog.findViewById(R.id.dgBalance);
        TextView tvloadam = dialog.findViewById(R.id.loadam);
        TextView tvloanReq = dialog.findViewById(R.id.loanReq);
        TextView tvcmReq = dialog.findViewById(R.id.cmReq);
        TextView loanfee = dialog.findViewById(R.id.loanfee);
        TextView repayDate = dialog.findViewById(R.id.repayDate);
        TextView btnComplete = dialog.findViewById(R.id.btnComplete);
        TextView txtTerms = dialog.findViewById(R.id.txtterms);


        String stValue = SharedPreferenceClass.getValue("sharedValue", "");

        // Opens the stored terms value in WebLedger as the page URL, titled with the terms string.
        txtTerms.setOnClickListener(v -> {

            Intent intent = new Intent(EasyloadActivity.this, WebLedger.class);
            intent.putExtra("url", stValue);
            intent.putExtra("title", getString(R.string.terms_conditions));
            startActivity(intent);

        });

        LinearLayout terms = dialog.findViewById(R.id.terms);
        boolean checkedTerms = SharedPreferenceClass.getBooleanValue("loanTerms", false);
        // A terms value of "0" hides the terms link and its row. Otherwise the link opens
        // that value in WebLedger.
        if (stValue.equals("0")) {
            txtTerms.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else {
            txtTerms.setVisibility(View.VISIBLE);
            terms.setVisibility(View.VISIBLE);
        }
        TextView btnSkip = dialog.findViewById(R.id.btnskip);
        String loanduedate = commonModel.getLoanDueDate();
        CheckBox checkbox = dialog.findViewById(R.id.checkbox);
        // With terms already accepted, the checkbox and the terms row are hidden and Complete goes
        // straight to the request.
        if (checkedTerms) {
            checked = true;
            checkbox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else {
            checked = false;
            checkbox.setVisibility(View.VISIBLE);
        }

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

                // The stored preference gates the request, not the checkbox state.
                if (SharedPreferenceClass.getBooleanValue("loanTerms", false)) {
                    AvailOffer();
                    dialog.dismiss();
                } else {
                    Toast.makeText(EasyloadActivity.this, "Please accept terms and conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dgBalance.setText("Rs. " + String.valueOf(commonModel.getWalletBalance()));
        String am = String.valueOf(amounts);
        tvloadam.setText("Rs. ".concat(am));
        tvloanReq.setText("Rs. " + commonModel.getLoanAmount());
        try {
            // chargess = amount × totalCharges / 100. For example, amounts "200" with totalCharges
            // 3.5 gives 7.0, shown as "7", and "150" gives 5.25, shown as "5.25". If amounts does
            // not parse, chargess keeps its previous value, 0 at first.
            chargess = (Double.parseDouble(amounts) / 100) * totalCharges;

        } catch (Exception e) {
            e.printStackTrace();
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("##.##", symbols);
        final String chargey1 = df.format(chargess);
        tvcmReq.setText("Rs. " + chargey1);
        loanfee.setText("Rs. " + commonModel.getFeeResellerTotal());
        repayDate.setText(loanduedate);
        try {
            // Right-to-left language codes get right-to-left text on the value fields; other
            // languages keep the layout's default.
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {
                dgBalance.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvloadam.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvloanReq.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvcmReq.setTextDirection(View.TEXT_DIRECTION_RTL);
                loanfee.setTextDirection(View.TEXT_DIRECTION_RTL);
                repayDate.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * Commission set in showDialogKunda and shown again in showDialogKundaAvail; it starts at 0
     * and keeps its last value between dialogs.
     */
    double chargess = 0;
    /**
     * Follows the terms checkbox; the buttons gate on the loanTerms preference instead.
     */
    boolean checked = false;

    /**
     * Result dialog after AvailOffer succeeds. It shows the load amount, the commission from
     * chargess, post-tax loan fees, loan amount and due date. linearSSs is taken from this dialog
     * for the loan screenshot. Complete and skip only close it; the cross finishes the activity.
     */
    private void showDialogKundaAvail(CommonModel commonModel) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda_avail);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView dgBalance = dialog.findViewById(R.id.dgBalance);
        TextView tvloadam = dialog.findViewById(R.id.loadam);
        TextView tvloanReq = dialog.findViewById(R.id.loanReq);
        TextView tvcmReq = dialog.findViewById(R.id.cmReq);
        TextView loanfee = dialog.findViewById(R.id.loanfee);
        TextView repayDate = dialog.findViewById(R.id.repayDate);
        TextView btnComplete = dialog.findViewById(R.id.btnComplete);
        TextView btnSkip = dialog.findViewById(R.id.btnskip);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        TextView chsrges = dialog.findViewById(R.id.charges);
        LinearLayout share = dialog.findViewById(R.id.share);

        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);
        linearSSs = dialog.findViewById(R.id.linearSSs);

        TextView tveload = dialog.findViewById(R.id.tveload);
        TextView tvcommission = dialog.findViewById(R.id.tvcommission);
        tveload.setText(String.valueOf(amounts));

        tvcommission.setText("Rs. " + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(chargess));

        whatsapp.setOnClickListener(v -> {
            // formatPhone shapes the stored recipient, then sendWhatsApp applies the "92" rule to
            // it.
            String num = formatPhone(nums);
            sendWhatsApp(num, "loan");
        });
        String current_date_time = current_date_time();
        String date1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", current_date_time);
        share.setOnClickListener(v -> {
            String num = formatPhone(nums);
            num = num.replace("+", "");
            num = num.replace(" ", "");
            if (String.valueOf(num.charAt(0)).equals("0")) {
                num = "92" + num.substring(1);
            } else if (String.valueOf(num.charAt(0)).equals("3")) {
                num = "92" + num;
            }
            Share(num, String.valueOf(amounts), date1, "");
        });

        // The charges row shows the post-tax loan fees from the loanRequest reply.
        chsrges.setText("Rs. " + commonModel.getLoanfeesposttax());

        String loanduedate = commonModel.getLoanDueDate();
        CheckBox checkbox = dialog.findViewById(R.id.checkbox);

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dgBalance.setText("Rs. " + String.valueOf(commonModel.getWalletBalance()));
        String am = String.valueOf(commonModel.getAvailableforloan());
        // The load-amount row shows the reply's availableforloan value, not amounts.
        tvloadam.setText("Rs. ".concat(am));
        tvloanReq.setText("Rs. " + commonModel.getLoanAmount());
        loanfee.setText("Rs. " + commonModel.getFeeResellerTotal());
        repayDate.setText(loanduedate);
        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {
                dgBalance.setTextDirection(View.TEXT_DIRECTION_RTL);
                tveload.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvcommission.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvloanReq.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvloadam.setTextDirection(View.TEXT_DIRECTION_RTL);
                chsrges.setTextDirection(View.TEXT_DIRECTION_RTL);
                repayDate.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * Called with a new party from saveNewParty, where switchid is empty. It switches the EasyLoad
     * fragment to unpaid mode, keeps the party for dialogSuccess → saveClient, shows the party's
     * name, and closes the picker. partyDialog must exist and easyLoad's views must be created.
     */
    public void save(String switchid, int types, String names, String phones, String fb) {
        paid = false;
        easyLoad.unPaid = true;
        this.switchid = switchid;
        this.types = types;
        this.names = names;
        this.phones = phones;
        this.fb = fb;
        easyLoad.UserNAme.setText(names);
        easyLoad.btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
        easyLoad.btn_un_paid.setBackground(getResources().getDrawable(R.drawable.right_orange));
        easyLoad.btn_un_paid.setTextColor(
                getResources().getColor(R.color.colorPrimary)
        );
        easyLoad.btn_paid.setTextColor(
                getResources().getColor(R.color.BtnNewOrange)
        );
        easyLoad.linearUsers.setVisibility(View.VISIBLE);
        if (partyDialog.isShowing()) {
            partyDialog.dismiss();
        }
    }

    /**
     * An existing clientId goes straight to the ledger entry, using the stored fb as the client's
     * ref path. Otherwise a client is created and then gets the entry. It returns without saving
     * when the name, the user's number, the business's Firebase id or a row key is missing.
     */
    public void saveClient(String clientId, int type, String clientName, String ClientNumber, String
            amount) {
        if (clientId != null && !clientId.isEmpty()) {
            goToNextScreen(clientId, type, clientName, ClientNumber, amount, fb);
            return;
        }
        if (clientName == null || clientName.isEmpty()) {
            return;
        }
        String createdOn = current_date_time();
        String userPhone = MyApplication.phone_without_plus;
        if (userPhone == null || userPhone.isEmpty()) {
            return;
        }
        String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
        if (businessFbId == null || businessFbId.isEmpty()) return;
        DatabaseReference firebaseRef = FirebaseDatabase.getInstance().getReference("Users");
        String rowId = null;
        // With "isMigrated" set, newOfflineId supplies the key. Otherwise Firebase's
        // push().getKey() makes one on the device without a network round trip.
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            rowId = newOfflineId();
        } else {
            rowId = firebaseRef.child(MyApplication.phone_without_plus).child("Business")
                    .child(businessFbId).child("Clients").push().getKey();
        }
        if (rowId == null || rowId.isEmpty()) return;
        String refPath = businessFbId + "/Clients/" + rowId;
        long clientRowId = MyApplication.DA.insertClient(MyApplication.business_id, clientType, clientName,
                refPath, createdOn, ClientNumber, null, rowId);
        // -1 means the insert failed, and no entry is made. On success the new client is synced,
        // and its local row id and ref path drive the transaction.
        if (clientRowId != -1) {
            // clientCount was read in getData before this insert, so 0 here means this is the
            // business's first client.
            if (clientCount == 0) {
                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                logAdjustEvent("boi93t", MyApplication.phone_without_plus);
            }
            sendSingleClientToFirebase(MyApplication.DA, String.valueOf(clientRowId));
            goToNextScreen(String.valueOf(clientRowId), clientType, clientName, ClientNumber, amount, refPath);
        }
    }

    /**
     * Inserts one "EasyLoad" transaction for the client, then updates its balance through
     * completeTrx. amount must parse as a double. It returns without saving when the user's number
     * or clientfirebaseId is missing, or when no row key can be made.
     */
    public void Entry(String clientId, int clientType, String clientName, String ClientNumber, String
            amount, String clientfirebaseId) {
        current_date_time();
        double snum = Double.parseDouble(amount);
        String bills = current_date_time();
        String updatedOn = current_date_time();
        // Falls back to formatting the time here if current_date_time returned an empty string.
        if (updatedOn.length() < 1) {
            updatedOn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        }

        String cashIn = "0", cashOut;
        // A positive amount goes to cashOut: "1500" → "1,500" → "1500", with cashIn "0". A
        // negative amount goes to cashIn with its minus kept: "-20" → "-20", with cashOut "0".
        // -0.0 is not below 0, so it takes the else branch and its "-0" becomes "0".
        if (snum < 0) {
            cashIn = NumberFormat.getNumberInstance(Locale.US).format(snum).replaceAll(",", "");
            cashOut = "0";
        } else {
            cashOut = NumberFormat.getNumberInstance(Locale.US).format(snum).replaceAll(",", "");
            if (cashOut.contains("-")) {
                cashOut = cashOut.replace("-", "");
            }
        }

        String UPI = "EasyLoad";
        String note = "";

        String userPhone = MyApplication.phone_without_plus;
        if (userPhone == null || userPhone.isEmpty()) return;

        DatabaseReference firebaseRef1 = FirebaseDatabase.getInstance().getReference("Users")
                .child(MyApplication.phone_without_plus).child("Business");
        if (clientfirebaseId == null || clientfirebaseId.isEmpty()) return;
        String rowId = null;

        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            rowId = newOfflineId();
        } else {
            rowId = firebaseRef1.child(clientfirebaseId).child("Transactions").push().getKey();
        }
        if (rowId == null || rowId.isEmpty()) return;

        // The path is "<clientfirebaseId>/Transactions/<key>". For a client created in saveClient,
        // clientfirebaseId is "<businessFbId>/Clients/<id>".
        String refPath = clientfirebaseId + "/Transactions/" + rowId;
        long status = MyApplication.DA.insertTransaction(clientId, cashOut, cashIn, note, updatedOn,
                refPath, UPI, bills, MyApplication.serverTime, rowId, "");

        // -1 means the transaction row was not inserted; only the toast shows and the balance is
        // left alone.
        if (status == -1L) {
            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
        } else {

            // Fires the first-transaction events only when clientCount read 0 in getData.
            if (clientCount == 0) {
                logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
            }

            completeTrx(clientId, String.valueOf(snum), cashOut, cashIn, String.valueOf(status), note,
                    refPath, bills, updatedOn);
        }
    }

    /**
     * Pushes one transaction and then its client to Firebase. The transaction map strips amounts
     * to digits and dots, tags ref "EasyLoad", and splits notes on "_bill_" into a note and a bill
     * path. After each write succeeds, the local transaction or client row is passed to its
     * changeStatus method.
     */
    private void syncNewTransactions(String clientId, String cashIn, String rawCashIn, String transactionID,
                                     String notes, String trxKey, String refPath,
                                     String updatedOn) {
        String currentTime = current_date_time();
        String ownerPhone = MyApplication.phone_without_plus;
        if (ownerPhone == null || ownerPhone.isEmpty()) return;
        DatabaseReference firebaseRef = FirebaseDatabase.getInstance().getReference("Users")
                .child(MyApplication.phone_without_plus).child("Business");

        String plainCashIn = cashIn;
        try {
            // Example: "1,500.00" becomes "1500.00". A minus sign is stripped too, so negative
            // amounts go out unsigned.
            plainCashIn = cashIn.replaceAll("[^0-9.]", "");
            rawCashIn = rawCashIn.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, Object> transactionMap = new HashMap<>();
        transactionMap.put("amount", plainCashIn);
        transactionMap.put("subamount", rawCashIn);
        transactionMap.put("date", currentTime);
        transactionMap.put("created_at", updatedOn);
        transactionMap.put("updated_at", updatedOn);
        transactionMap.put("ref", "EasyLoad");
        String billPath = null;
        String billType = null;
        // "_bill_path/x.jpg" gives bill "path/x.jpg" and no note. "milk_bill_path/x.jpg" gives
        // note "milk" and bill "path/x.jpg". "milk_bill_" splits to one part and gives note
        // "milk". "milk" gives note "milk" and no bill.
        if (notes != null && !notes.isEmpty()) {
            billType = notes;
            if (notes.contains("_bill_")) {
                if (notes.startsWith("_bill_")) {
                    billPath = notes.replace("_bill_", "");
                    billType = null;
                } else {
                    try {
                        String[] splitter = notes.split("_bill_");
                        if (splitter.length > 1) {
                            billPath = splitter[1];
                            billType = splitter[0];
                        } else {
                            billType = notes.replace("_bill_", "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        transactionMap.put("notes", billType);
        transactionMap.put("bill", billPath);

        // trxKey is resolved under Users/<phone>/Business. child accepts slash-separated paths, so
        // a ref path such as Entry's "<client>/Transactions/<key>" addresses the transaction node
        // directly.
        firebaseRef.child(trxKey).updateChildren(transactionMap).addOnSuccessListener(
                new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        try {
                            MyApplication.DA.changeStatusOfTransaction(transactionID);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Client data
        Cursor clientData = MyApplication.DA.getClientAndBusinessData(clientId);
        // Only the first row is used. The sync stops quietly when the client has no fb_id or no
        // name.
        if (clientData != null && clientData.moveToFirst()) {
            String firebaseId = clientData.getString(clientData.getColumnIndexOrThrow("fb_id"));
            if (firebaseId == null || firebaseId.isEmpty()) return;
            String clientName = clientData.getString(clientData.getColumnIndexOrThrow("name"));
            if (clientName == null || clientName.isEmpty()) return;
            String clientPhone = clientData.getString(clientData.getColumnIndexOrThrow("phone"));
            String clientAmount = clientData.getString(clientData.getColumnIndexOrThrow("amount"));
            String clientSubAmount = clientData.getString(clientData.getColumnIndexOrThrow("subamount"));
            String clientAddress = clientData.getString(clientData.getColumnIndexOrThrow("status"));
            String payDate = clientData.getString(clientData.getColumnIndexOrThrow("paydate"));
            String notificationToggle = clientData.getString(clientData.getColumnIndexOrThrow("notification"));
            String createdOnData = clientData.getString(clientData.getColumnIndexOrThrow("created_at"));
            String updatedOnData = clientData.getString(clientData.getColumnIndexOrThrow("updated_at"));
            String fileFolderPath = null;
            int clientType = 0;
            try {
                fileFolderPath = clientData.getString(clientData.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                clientType = clientData.getInt(clientData.getColumnIndexOrThrow("type"));
            } catch (Exception e) {

            }

            String clientXtension = null;
            String clientOnlyPhone = null;

            // With exactly one dash, as in "+92-3001234567", the part before it keeps only its
            // digits as the country code and the part after goes through remove92. Without exactly
            // one dash, formatPhone is used and no country code is sent. An empty result sends
            // neither.
            if (clientPhone != null && !clientPhone.isEmpty()) {
                clientOnlyPhone = clientPhone;
                try {
                    String[] splitter = clientPhone.split("-");
                    if (splitter.length == 2) {
                        clientXtension = splitter[0].replaceAll("[^0-9]", "");
                        clientOnlyPhone = remove92(splitter[1]);
                    } else {
                        clientOnlyPhone = formatPhone(clientPhone);
                    }
                    if (clientOnlyPhone.isEmpty()) {
                        clientXtension = null;
                        clientOnlyPhone = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String addressFlat = null, addressLandmark = null, addressPincode = null,
                    addressCity = null, addressRegion = null, actualAddress =
                    null;
            // Status text containing "you'll" is skipped and no address is sent. Other text is
            // parsed as JSON with flat, landmark, pincode, city and state; the parts joined by
            // spaces and trimmed form the address, and empty parts become null. Text that is not
            // such JSON is sent as the address unchanged.
            if (clientAddress != null && !clientAddress.isEmpty()) {
                if (!clientAddress.toLowerCase().contains("you'll")) {
                    try {
                        JSONObject addressObject = new JSONObject(clientAddress);
                        addressFlat = addressObject.getString("flat");
                        addressLandmark = addressObject.getString("landmark");
                        addressPincode = addressObject.getString("pincode");
                        addressCity = addressObject.getString("city");
                        addressRegion = addressObject.getString("state");
                        actualAddress = addressFlat + " " + addressLandmark + " " + addressPincode +
                                " " + addressCity + " " +
                                addressRegion;
                        actualAddress = actualAddress.trim();

                        if (addressFlat.isEmpty()) {
                            addressFlat = null;
                        }
                        if (addressLandmark.isEmpty()) {
                            addressLandmark = null;
                        }
                        if (addressPincode.isEmpty()) {
                            addressPincode = null;
                        }
                        if (addressCity.isEmpty()) {
                            addressCity = null;
                        }
                        if (addressRegion.isEmpty()) {
                            addressRegion = null;
                        }
                        if (actualAddress.isEmpty()) {
                            actualAddress = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        actualAddress = clientAddress;
                    }
                }
            }

            DatabaseReference firebaseReference = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus).child("Business");
            HashMap<String, Object> clientMap = new HashMap<>();
            clientMap.put("name", clientName);
            clientMap.put("phone", clientOnlyPhone);
            clientMap.put("amount", clientAmount);
            clientMap.put("subamount", clientSubAmount);
            clientMap.put("paydate", payDate);
            clientMap.put("address", actualAddress);
            clientMap.put("notification", notificationToggle);
            clientMap.put("updated_at", updatedOnData);
            clientMap.put("created_at", createdOnData);
            clientMap.put("type", clientType);
            clientMap.put("country_code", clientXtension);
            clientMap.put("sPath", fileFolderPath);
            clientMap.put("house", addressFlat);
            clientMap.put("nearby", addressLandmark);
            clientMap.put("postcode", addressPincode);
            clientMap.put("city", addressCity);
            clientMap.put("province", addressRegion);

            // Writes the client map under its fb_id and, after success, passes the local client id
            // to changeStatusOfClient.
            firebaseReference.child(firebaseId).updateChildren(clientMap).addOnSuccessListener(new OnSuccessListener<Void>() {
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

    }

    /**
     * Asks the bundles fragment to load its three lists; it does nothing before that fragment
     * exists.
     */
    public void GetTelenorBundle() {
        if (bundelsActivity != null) {
            bundelsActivity.getBundles();
            bundelsActivity.getBundlesFu();
            bundelsActivity.getBundlesCards();
        }
    }

    /**
     * Opens BuyPackageActivity with the chosen bundle. The numeric id and price are passed as
     * strings.
     */
    public void nextIntent(int bundleId, String bundlename, String
            bundletype, int bundlePrice, String ufoneBundleId, String type) {
        Intent intent = new Intent(EasyloadActivity.this, BuyPackageActivity.class);
        intent.putExtra("bundleId", String.valueOf(bundleId));
        intent.putExtra("bundlename", bundlename);
        intent.putExtra("bundletype", bundletype);
        intent.putExtra("bundlePrice", String.valueOf(bundlePrice));
        intent.putExtra("type", type);
        intent.putExtra("UfonebundleId", "");
        startActivity(intent);
    }

    /**
     * Passes the search text to the bundles fragment's filter.
     */
    public void filter(String text) {
        bundelsActivity.filters(text);
    }

    /**
     * Picking an existing party: sets paid, clears easyLoad.unPaid, keeps the party's details,
     * outlines linearPaid and closes dialogs if it is showing. dialogSuccess adds a client entry
     * only while unPaid is set, so after this a load in paid mode goes to saveCash instead.
     */
    public void UserSelected(String names, String switchid, String fb, String phones) {
        paid = true;
        easyLoad.unPaid = false;
        this.switchid = switchid;
        this.fb = fb;
        this.names = names;
        this.phones = phones;
        easyLoad.btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
        easyLoad.btn_un_paid.setBackground(getResources().getDrawable(R.drawable.right_orange));
        easyLoad.btn_un_paid.setTextColor(
                getResources().getColor(R.color.colorPrimary)
        );
        easyLoad.btn_paid.setTextColor(
                getResources().getColor(R.color.BtnNewOrange)
        );
        linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
    }

    /**
     * Lets the party list switch between the add-new row and the number row until Add New is
     * tapped. The try absorbs calls made before partyDialog has built rlAddNew and rlNumber.
     */
    public void holdNumberLayout(int addNewVisibility, int numberVisibility) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(addNewVisibility);
                rlNumber.setVisibility(numberVisibility);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point from the EasyLoad fragment. It stores the number, the amount and both input
     * fields, then shows the confirm dialog. Without a stored user id the activity just finishes.
     * The dialog stays in the dialog field so telenorEasyLoadApi can close it.
     */
    public void next(String nums, String amount, EditText etnumber, EditText etamount) {
        this.etamount = etamount;
        this.etnumber = etnumber;
        this.nums = nums;
        this.amount = amount;
        amounts = amount;
        if (!isOnline()) {
            Toast.makeText(this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
            return;
        }

        String userId = SharedPreferenceClass.getValue("atUserId", "");
        if (userId == null || userId.isEmpty()) {
            finish();
        } else {
            // A missing leading 0 is added: "3001234567" becomes "03001234567", while
            // "03001234567" is kept.
            if (this.nums.charAt(0) != '0') {
                this.nums = '0' + this.nums;
            }
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_confirm_load);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvconfirm = dialog.findViewById(R.id.tvconfirm);
            TextView tvnumber = dialog.findViewById(R.id.tvnumber);
            TextView tvcancek = dialog.findViewById(R.id.tvcancek);
            TextView tveamount = dialog.findViewById(R.id.txteamount);
            TextView tvnetwork = dialog.findViewById(R.id.tvnetwork);
            ImageView btncross = dialog.findViewById(R.id.btncross);
            ImageView ivNet = dialog.findViewById(R.id.ivnetwork);
            ivNet.setImageResource(R.drawable.telenoeiv);
            try {
                // Re-enables the fragment's Next button now that the confirm dialog is taking
                // over.
                easyLoad.btn_next.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                // Right-to-left language codes flip the amount text.
                if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                    tveamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            btncross.setOnClickListener(v -> dialog.dismiss());
            String am = String.valueOf(amounts);
            tveamount.setText("Rs. ".concat(am));
            tvnumber.setText(this.nums);
            // The confirm button is disabled on the first tap, so a second tap cannot queue a
            // second load. telenorEasyLoadApi turns it back on, and so does a tap while offline.
            tvconfirm.setOnClickListener(v -> {
                tvconfirm.setClickable(false);
                tvconfirm.setEnabled(false);
                Minimize = false;
                if (!isOnline()) {
                    Toast.makeText(EasyloadActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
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

    /**
     * Sends the load as a POST with every parameter in the query string and routes the reply: 200
     * success, 403 PIN entry, 550 loan eligibility with the server message, and anything else an
     * error dialog. The confirm dialog's tvconfirm must already exist, since this method first
     * re-enables it.
     */
    public void telenorEasyLoadApi() {
        tvconfirm.setClickable(true);
        tvconfirm.setEnabled(true);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String deviceID = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = Build.MODEL;
        progressDialog.setCancelable(false);
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        // Placeholders keep device_id and device_name from going out empty: "0" for the id and
        // "Empty" for the name.
        if (deviceID == null || deviceID.isEmpty()) {
            deviceID = "0";
        }
        if (deviceName == null || deviceName.isEmpty()) {
            deviceName = "Empty";
        }
        String url = (Urls.urls + "api/telenorEasyLoadApi" + "?walletId=" + 1 + "&userId=" + userID + "&customerNumber=" + nums + "&requestedAmount=" + amounts + "&description=EasyLoad Transfer&" + "system=DigiKhata&source=android" + "&longitude="
                + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip=" + ip + "&device_id=" + deviceID + "&device_name=" + deviceName);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ApiCode = jsonObject.getInt("code");
                    String ApiStatus = jsonObject.getString("message");
                    if (ApiCode == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String avilAmount = jsonObject1.getString("availableCash");
                        String token = jsonObject1.getString("token");

                        // A 200 reply carries a new token. It replaces the stored atToken before
                        // dialogSuccess runs, so requests built from here on read the new one.
                        SharedPreferenceClass.setValue("atToken", token);
                        dialogSuccess(ApiStatus, avilAmount);

                        try {
                            if (amounts != null && !amounts.isEmpty()) {
                                // Logged only for a non-empty amount. A parse failure skips the
                                // rest of the events but not the cleanup below.
                                logFirebaseValueEvent("dg_cash_telenor_easyload", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustValueEvent("x0ew4x", MyApplication.phone_without_plus, Double.parseDouble(amounts));

                                logAdjustRealMoneyEvent("68e1kv", MyApplication.phone_without_plus, amounts);

                                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        try {
                            easyLoad.btn_next.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (ApiCode == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // 403 opens PIN entry tagged "telenorEasyLoad" instead of an error.
                        EasyloadActivity.this.otppin(EasyloadActivity.this, "telenorEasyLoad");
                        return;
                    } else if (ApiCode == 550) {

                        // On 550 the progress dialog stays up; CheckEligibility reuses it and
                        // dismisses it in each of its branches.
                        CheckEligibility(ApiStatus);
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogerror(ApiStatus);
                        try {
                            easyLoad.btn_next.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(EasyloadActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(EasyloadActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(EasyloadActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                Map<String, String> params = new HashMap<>();
                params.put("authorization", atToken);
                return params;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Same one-attempt policy as the loan requests: a negative retry count means a timed-out
        // load POST is never resent.
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);
    }

    /**
     * Sends the same load as telenorEasyLoadApi but through Retrofit with a JSON body, using the
     * activity's latitude/longitude fields instead of MyApplication's. Reply handling matches
     * except that 550 has no special case and the progress dialog closes at the end of every
     * onResponse.
     */
    public void telenorEasyLoadApiRetro() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String deviceID = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = Build.MODEL;
        progressDialog.setCancelable(false);
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        if (deviceID == null || deviceID.isEmpty()) {
            deviceID = "0";
        }
        if (deviceName == null || deviceName.isEmpty()) {
            deviceName = "Empty";
        }

        EasyLoadReqjson easyLoadReqjson = new EasyLoadReqjson();
        easyLoadReqjson.setCustomerNumber(nums);
        easyLoadReqjson.setWalletId("1");
        easyLoadReqjson.setUserId(userID);
        easyLoadReqjson.setRequestedAmount(amounts);
        easyLoadReqjson.setDescription("EasyLoad Transfer");
        easyLoadReqjson.setSystem("DigiKhata");
        easyLoadReqjson.setSource("android");
        easyLoadReqjson.setLatitude(latitude);
        easyLoadReqjson.setLongitude(longitude);
        easyLoadReqjson.setDevice_name(deviceName);
        easyLoadReqjson.setDevice_id(deviceID);


        DigiCash digiCash = ServiceGenerator.createService(DigiCash.class, atToken);
        Call<PkgResponse> call = digiCash.telenorload(easyLoadReqjson);
        call.enqueue(new Callback<PkgResponse>() {
            @Override
            public void onResponse(Call<PkgResponse> call, retrofit2.Response<PkgResponse> response) {
                if (response.isSuccessful()) {
                    int ApiCode = response.body().getCode();
                    if (ApiCode == 200) {

                        JsonObject jsonObject1 = response.body().getData();
                        String avilAmount = null;
                        try {
                            // The Gson data object is turned into an org.json object through its
                            // string form to read availableCash and the new token.
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonObject1));
                            avilAmount = jsonObject.getString("availableCash");

                            String token = jsonObject.getString("token");

                            SharedPreferenceClass.setValue("atToken", token);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (amounts != null && !amounts.isEmpty()) {
                                logFirebaseValueEvent("dg_cash_telenor_easyload", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustValueEvent("x0ew4x", MyApplication.phone_without_plus, Double.parseDouble(amounts));

                                logAdjustRealMoneyEvent("68e1kv", MyApplication.phone_without_plus, amounts);

                                logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        dialogSuccess(response.body().getMessage(), avilAmount);
                        try {
                            easyLoad.btn_next.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (ApiCode == 403) {

                        // 403 opens PIN entry; the progress dialog is closed after this block.
                        EasyloadActivity.this.otppin(EasyloadActivity.this, "telenorEasyLoad");
                    } else {
                        dialogerror(response.body().getMessage());
                        try {
                            easyLoad.btn_next.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-2xx HTTP reply shows Retrofit's status message in the error dialog.
                    dialogerror(response.message());
                    try {
                        easyLoad.btn_next.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PkgResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(EasyloadActivity.this, "" + t.getMessage().toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Sends a fixed, hard-coded message payload through DigiCash.SendSms with the stored token. A
     * successful reply is read but not acted on; an unsuccessful reply or a failure shows a toast.
     */
    public void semndss() {
        String deviceName = Build.MODEL;
        String ANDROID_ID = SharedPreferenceClass.getValue("androidId", "");
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ip = MyApplication.ipAddress;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isCustomer", "0");
            jsonObject.put("lang", "as");

            jsonObject.put("currency", "Rs");
            jsonObject.put("amount", "99");
            jsonObject.put("isGave", "1");

            jsonObject.put("detail", "Test");
            jsonObject.put("balance", -5543);

            jsonObject.put("bName", "Check");
            jsonObject.put("bNumber", "(03001234567)");
            jsonObject.put("sentTo", "923001234567");
            jsonObject.put("ledger", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DigiCash digiCash = ServiceGenerator.createService(DigiCash.class, atToken);
        SendMsgItem plansRequest = new SendMsgItem();
        plansRequest.setData(jsonObject);

        Call<SendSmsresponse> bundles = digiCash.SendSms(plansRequest);
        bundles.enqueue(new Callback<SendSmsresponse>() {
            @Override
            public void onResponse(Call<SendSmsresponse> call, retrofit2.Response<SendSmsresponse> response) {
                if (response.isSuccessful()) {
                    response.body().getCode();
                } else {
                    Toast.makeText(EasyloadActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendSmsresponse> call, Throwable t) {
                Toast.makeText(EasyloadActivity.this, "" + t.getMessage().toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Receives the address lookup that fetchAddressFromLatLng started. It is created with a
     * Handler on the main looper, so results arrive on the UI thread. Result code 1 carries a JSON
     * string whose city, country, region and address go into the activity's fields, and then the
     * current permission and provider states are recorded. Any other code shows the carried text
     * as a location error.
     */
    public class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1) {
                String d = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                String[] data = d.split(",,");
                if (data.length > 0) {
                    try {
                        // A string that is not this JSON is ignored, and the earlier address
                        // values stay.
                        JSONObject object = new JSONObject(d);
                        city = object.getString("city");
                        country = object.getString("country");
                        region = object.getString("region");
                        adress = object.getString("address");
                    } catch (JSONException e) {
                    }

                    // permission becomes false only when both fine and coarse location are denied;
                    // either grant sets it true.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        permission = false;
                    } else {
                        permission = true;
                    }
                    LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);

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
                Toast.makeText(EasyloadActivity.this, "Location Error:\n" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the full-screen party picker. Phone contacts are loaded once, while phoneList is
     * empty, and sorted by name. The list starts with saved parties and switches to contacts after
     * Add New. Continue creates a new party from the typed name and the optional number.
     */
    public void partyDialog() {
        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }

        Collections.sort(phoneList, EasyloadActivity::compareContactsByName);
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

        SharedPreferenceClass.getValue("language", "");

        // Continue starts disabled and dimmed to alpha 50 of 255.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL,
                false));

        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);
        ivClear.setOnClickListener(v -> {
            final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With a name typed, Continue is enabled when the number is empty or at least 6
                // characters, and disabled for 1 to 5 characters. For example, "" is enabled,
                // "12345" disabled and "123456" enabled.
                if (!etSearch.getText().toString().trim().isEmpty()) {
                    if (s.length() == 0 || s.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else if (s.length() != 0 && s.length() < 6) {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters whichever adapter is current, saved parties or contacts, as the name
                // changes.
                partySelectionAdapter.getFilter().filter(charSequence);
                String number = etNumber.getText().toString().trim();
                int textLength = charSequence.length();

                // An empty name disables Continue. Typing a name enables it only if the number is
                // already valid and never disables it; that case is left to the number watcher.
                if (textLength == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    tvAddNew.setText(getString(R.string.add) + " \'" + charSequence + "' ");
                    ivClear.setVisibility(View.VISIBLE);
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etSearch.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(ivClear, etSearch, view, hasFocus));

        // This replaces the earlier ivClear click listener; a tap also moves focus away and hides
        // the keyboard.
        ivClear.setOnClickListener(view -> clearSearchField(etSearch, etInvisible, tvAddNew, ivClear, view));

        rlAddNew.setOnClickListener(view -> onAddNewClicked(recyclerView, etSearch, view));

        btnContinue.setOnClickListener(view -> saveNewParty(etSearch, etNumber, view));

        rlCountryCode.setOnClickListener(view -> showCountryPicker(view));

        partyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The picker fills the screen, over a transparent window background.
        partyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        partyDialog.show();
    }
    int types;

    /**
     * Puts the chosen dial code and flag into the picker's number row, then closes the country
     * picker. tvCode and ivFlag exist only after partyDialog has run.
     */
    public void countrySelected(String code, int flag) {
        tvCode.setText(code);
        ivFlag.setImageResource(flag);
        if (curDialog != null) {
            curDialog.dismiss();
        }
    }

    /**
     * Shows countryCodeList in a searchable list; each keystroke filters the adapter. curDialog
     * keeps the dialog so countrySelected can close it.
     */
    public void currencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, countryCodeList);

        recyclerView.setAdapter(adapter);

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
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    /**
     * Closes the OTP dialog and then the PIN progress dialog. An exception from the first call
     * skips the second.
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
     * Shows a biometric prompt, and on success closes dialogtwo. If no biometric is enrolled, the
     * "fingerprint" preference is turned off instead of prompting. Among errors, only code 7 shows
     * its message; a failed match does nothing and the prompt stays up for another try.
     */
    public void fingerprintLock() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(EasyloadActivity.this, executor, new
                BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        if (errorCode == 7) {
                            Toast.makeText(EasyloadActivity.this, errString.toString(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        if (dialogtwo.isShowing()) {
                            dialogtwo.dismiss();
                        }
                    }
                });
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("DigiKhata")
                .setDescription(getString(R.string.lockedwallet))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        BiometricManager biometricManager = BiometricManager.from(this);
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            SharedPreferenceClass.setBooleanValue("fingerprint", false);
        } else {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * goBacks closes this screen on return and is reset. Lock trace: after onTrimMemory sets Lock,
     * a resume with Minimize false only sets Minimize true. A resume with Minimize already true
     * and lockCheck clear opens LockScreenActivty, sets lockCheck, and clears Lock and Minimize.
     * Actions that leave on purpose clear Minimize, so returning from them does not lock.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (MyApplication.goBacks) {
            finish();
            MyApplication.goBacks = false;
        }
        if (Lock) {
            if (Minimize && !MyApplication.lockCheck) {
                Intent intent = new Intent(EasyloadActivity.this, LockScreenActivty.class);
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
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen. Lock is armed only when
     * the stored passcode setting is the string "true".
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String status = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            String activate = "true";
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (status.equals(activate)) {
                Lock = true;
            }
        }
    }

    /**
     * Handles two results: a picked contact (REQUEST_CODE) and a returning screen
     * (SECOND_ACTIVITY_REQUEST_CODE).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    Uri contactData = data.getData();
                    if (contactData != null) {
                        String phoneNo = null, name = null;
                        String[] projection = new String[]{Phone.NUMBER, Phone.DISPLAY_NAME};
                        Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                phoneNo = cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER));
                                name = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
                            }
                            cursor.close();
                        }

                        // The picked number goes through remove92 and gets a leading 0. It is put
                        // in the number field with the cursor at the end, and focus moves to the
                        // amount. etnumber and etamount are the fields that next stored.
                        String num = "0" + remove92(phoneNo);
                        etnumber.setText(num);
                        etnumber.setSelection(num.length());
                        etamount.requestFocus();
                    } else {
                        Toast.makeText(EasyloadActivity.this, "Something wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EasyloadActivity.this, "Something wrong!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(EasyloadActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == SECOND_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Acts only when TelenorEasyLoad was set. The flag is cleared, and the activity
            // finishes if the returned keyName contains "ok" while no user id is stored.
            String userId = SharedPreferenceClass.getValue("atUserId", "");
            String key = data.getStringExtra("keyName");
            if (TelenorEasyLoad) {
                TelenorEasyLoad = false;
                if (key != null && key.contains("ok") && (userId == null || userId.isEmpty())) {
                    finish();
                }
            }
        }
    }

    /**
     * 202 is the contacts permission; when granted it opens the contact picker, whose result
     * returns under REQUEST_CODE. 203 opens the party picker whether or not the permission was
     * granted.
     */
    @Override
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 202:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(uri, Phone.CONTENT_TYPE);
                    EasyloadActivity.this.startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(this, "Contacts permission required", Toast.LENGTH_SHORT).show();
                }
                break;
            case 203:
                partyDialog();
                break;
        }
    }
}
