/*
 * Runs an airtime top-up screen. It validates a number and amount, asks for confirmation, posts
 * the top-up with Volley and shows a receipt. It can also record the amount in the local ledger
 * and sync it to Firebase. When the top-up call answers 550, control moves into a loan flow:
 * CheckEligibility fetches loan info, then a registration dialog (checkUserReg) or an offer dialog
 * (AvailOffer) follows. Fields such as nums, amounts, KundaList and the paid/unpaid flags carry
 * state between these asynchronous callbacks, so their values depend on which callbacks already
 * ran.
 */
package com.eldetec.digikhata.activity.wallet.Zong;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScreenHelpers;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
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

/**
 * Work is split between dialogs built on demand and Volley callbacks that run later on the main
 * thread. A callback reads the shared fields at the moment it fires, not their values when its
 * request was queued, so changing a field between send and reply changes what the callback uses.
 */
public class ZongActivity extends ParentClass {

    /**
     * Holds the "Zongcharges" preference as read in onCreate. The percent sign is stripped there
     * before the text is parsed into z_charges.
     */
    String Telenorcharges;
    /**
     * Static flag read and reset by the SECOND_ACTIVITY_REQUEST_CODE branch of onActivityResult.
     * Because it is static, every instance of this activity shares one value.
     */
    public static boolean ZongEasyLoad;
    /**
     * Cleared by in-app actions that leave or close the screen and set again by onResume. onResume
     * shows the lock screen only when this is still true while Lock is set, so the first return
     * from the app's own picker, share sheet or dialog re-arms it instead of locking.
     */
    public boolean Minimize;
    private Easyload_Contact adapter;
    /**
     * Holds at most one loan-info model: CheckEligibility and AvailOffer each clear it before
     * adding their single model. CheckLimitbalanceNonReg and AvailOffer read element 0.
     */
    private ArrayList<CommonModel> KundaList;
    ImageButton btnBack;
    Animation animShake;
    AllUserCashAdapter cashAdapter;
    /**
     * Raw amount text. The two input watchers refresh it on every edit and next() overwrites it
     * with its argument. dialogSuccess parses it for the receipt and ledger amount, so it must
     * hold a number by then.
     */
    String amount;
    /**
     * Request code for the contact picker, started from ivcontact or after permission request 202
     * is answered. onActivityResult reads the picked number under this code.
     */
    private static final int REQUEST_CODE = 200;
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 5;
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private boolean Lock = false;
    private ViewPager viewPager;
    private TrashViewPagerAdapter viewPagerAdapter;
    private TabLayout tabLayout;
    private ZongBundles bundelsActivity;
    private ZongLoad easyLoad;
    EditText etamount, etnumber, etCode, etCodeotp;
    boolean permission = false;
    String lan = "";
    boolean search = false;
    Dialog dialog, dialogpin, dialogotp;
    private boolean fb_otp = false;
    private boolean resend = false;
    /**
     * Party chosen for an unpaid top-up: switchid is its id (empty for a party typed into the
     * add-new form), names and phones its display data. save() and UserSelected() fill these, and
     * dialogSuccess hands them to saveClient.
     */
    String switchid, names, phones;
    int types;
    /**
     * Path handed to Entry through saveClient as its fbId. save() and UserSelected() set it.
     */
    String fb = "";
    TextView tvconfirm;
    String otp = null;
    Dialog dialogs, dialogtwo, partyDialog;
    /**
     * Normalised amount sent to the servers. next() formats it with US grouping and then strips
     * the commas, so typed "1000" becomes "1,000" and then "1000". CheckEligibility, AvailOffer
     * and telenorEasyLoadApi all send this value.
     */
    String amounts = "", zong_bounas;
    private ArrayList<CommonModel> recyclerList;
    private ArrayList<ContactsModel> phoneList, clientsList;
    Button btn_next, btn_paid, btn_un_paid;
    /**
     * Records which toggle is active. Each toggle's click handler sets one flag and clears the
     * other, and ivClear clears both, so at most one is true. dialogSuccess saves a cash entry for
     * btnpaid and a party entry for btnun_paid.
     */
    boolean btnpaid, btnun_paid;
    private LinearLayout linearContacts;
    LinearLayout linearPaid;
    private RelativeLayout linearUsers, rlNumber;
    private EditText etSearch;
    private EditText etInvisible;
    private ImageView ivClear;
    private TextView UserNAme;
    ImageButton ivcontact;
    private PartySelectionAdapter partySelectionAdapter;
    String num, nums;
    private Dialog countryCodeDialog;
    private TextView tvCountryCode;
    private EditText etNumber;
    private Button btnContinue;
    private ImageView ivDigiKhata;
    private RecyclerView recyclerView;
    private ArrayList<CurrencyModel> countryCodeList;
    /**
     * Sum of z_charges and z_bonus from onCreate, used as a percentage of the load amount. With
     * 1.5 and 1 it is 2.5, so a 500 load gives a commission of 12.5 in showDialogKunda. It stays 0
     * when either preference is missing or fails to parse.
     */
    double totalCharges;
    double z_charges, z_bonus;
    private Dialog settingsDialog;
    String num1 = null, num2 = null, num3 = null, num4 = null;
    /**
     * save() sets unPaid and UserSelected() clears it. dialogSuccess calls saveClient only when
     * both btnun_paid and unPaid are true.
     */
    boolean paid = false, unPaid = false;
    String lat, longi;
    String city = null, region = null, country = null, adress = null;
    private ResultReceiver resultReceiver;
    private ProgressDialog progressDialog;
    private FirebaseAuth mAuth;
    LinearLayout linearSS, linearSSs;
    /**
     * Client count read in onCreate, left at -1 if that read fails. Only a value of 0 makes Entry
     * and saveClient log their first-transaction and first-client events.
     */
    private int clientCount = -1;
    private int clientType = 0;
    double latitude = 0, longitude = 0;
    boolean gps_enabled, network_enabled;
    private RelativeLayout rlOpenBook, rlAddNew;
    private TextView tvAddNew;
    /**
     * Set once the add-new row is tapped in the party dialog and reset each time partyDialog()
     * opens. While it is set, holdNumberLayout leaves the add-new and number rows as they are.
     */
    private boolean isAddNewClicked = false;

    /**
     * Case-insensitive order for Collections.sort in partyDialog: both names are lower-cased
     * first, so "bilal" sorts before "Zain". Every name must be non-null, since getName() is
     * dereferenced directly.
     */
    private static int compareByName(ContactsModel contactsModel1, ContactsModel contactsModel2) {
        return contactsModel1.getName().toLowerCase().compareTo(contactsModel2.getName().toLowerCase());
    }

    /**
     * CheckEligibility shows this when the user has not opted in but is eligible. It dismisses the
     * progress dialog left open by the caller and offers registration. The eligible amount comes
     * from KundaList element 0, so this must run after CheckEligibility has added its model.
     */
    private void CheckLimitbalanceNonReg() {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda_eligibility);
        TextView tvamount = (TextView) ScreenHelpers.sizeAndFindView(dialog, -1, -2, R.id.tvamount);
        Button btnreg = dialog.findViewById(R.id.reg);
        TextView txtterms = dialog.findViewById(R.id.txtterms);
        CheckBox checkbox = dialog.findViewById(R.id.checkbox);
        TextView txtValue = dialog.findViewById(R.id.txtValue);
        TextView txtinse = dialog.findViewById(R.id.txtinsufficent);

        txtinse.setVisibility(View.VISIBLE);

        // sharedValue is also the terms page address opened from showDialogKunda. loanTerms
        // records whether the checkbox was ticked, so a user who accepted once sees no checkbox in
        // this dialog again.
        String shareValue = SharedPreferenceClass.getValue("sharedValue", "");
        boolean termsValue = SharedPreferenceClass.getBooleanValue("loanTerms", false);
        if (termsValue) {
            checkbox.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
        }

        // A shared value of "0" hides the terms link, and so do terms that
        // were already accepted.
        if (shareValue.equals("0") || termsValue) {
            txtterms.setVisibility(View.GONE);
        } else {
            txtterms.setVisibility(View.VISIBLE);
        }
        // Every tick or untick writes loanTerms at once. The register button and later dialogs
        // therefore read the latest choice from preferences rather than from the checkbox.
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

        btnreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the preference instead of the checkbox, so an accepted state, in which the
                // checkbox is hidden, still lets registration go ahead.
                if (SharedPreferenceClass.getBooleanValue("loanTerms", false)) {
                    dialog.dismiss();
                    checkUserReg();
                } else {
                    Toast.makeText(ZongActivity.this, "Please accept terms & conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Element 0 is the model CheckEligibility added just before calling here. With an empty
        // list, get(0) would throw IndexOutOfBoundsException.
        String eligibleamount = KundaList.get(0).getEligibleAmount();

        txtValue.setText(getString(R.string.eligib) + " " + eligibleamount + " " + getString(R.string.amount_airtime_loan));
        dialog.show();
    }

    /**
     * Sends a plain-text receipt through the system chooser. The message is built from
     * remaningBalance and date, e.g. "Apko Rs100.00 ka balance masool hua hy" followed by the date
     * on a new line.
     */
    private void Share(String number, String remaningBalance, String date, String num) {

        try {
            String message = "Apko Rs" + remaningBalance + " ka balance masool hua hy \n" + date;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Any app that accepts text/plain can be picked. A failure to start the chooser
            // becomes a toast with the exception message.
            startActivity(Intent.createChooser(shareIntent, "Select"));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Registers the user for the loan service with a POST whose parameters all travel in the query
     * string. Code 200 re-runs CheckEligibility, 403 hands over to otppin with "Kunda", and any
     * other code shows the server status in the error dialog.
     */
    private void checkUserReg() {


        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);

        String system = "LedgerApp";
        String source = "android";

        String ip = MyApplication.ipAddress;

        // A missing IP is sent as "0" so the ip parameter is not left empty in the URL.
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }

        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        String device_id = SharedPreferenceClass.getValue("androidId", "");
        String device_name = android.os.Build.MODEL;

        // Latitude and longitude are whatever MyApplication holds at this moment: the values from
        // getCurrentLocation's fix, or earlier values if no fix has arrived yet.
        String url = Urls.urls + "api/kunda/loanRegisterRequest?walletId=1" +
                "&description=Loan Request" +
                "&system=" + system +
                "&source=" + source +
                "&latitude=" + MyApplication.latitude +
                "&longitude=" + MyApplication.longitude +
                "&ip=" + ip +
                "&device_id=" + device_id +
                "&userId=" + userId +
                "&userMobile=" + MyApplication.phone_without_plus;

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // getInt and getString throw JSONException when a key is absent or cannot be
                    // converted. The catch below then only dismisses the progress dialog and logs,
                    // so the user gets no message.
                    int code = jsonObject.getInt("code");
                    String status = jsonObject.getString("status");

                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        if (progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        String dueDate = "";
                        // After a successful registration the loan details are fetched again, and
                        // this time they report the user as opted in. The empty text makes an
                        // error there show the server's status instead.
                        CheckEligibility(dueDate);
                    } else if (code == 403) {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(ZongActivity.this, "Kunda");

                    } else {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogerror(status);
                    }

                } catch (final Exception e) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {

                try {

                    // Volley errors are told apart by the text of toString(), which starts with
                    // the exception's class name. ServerError and NoConnectionError each get their
                    // own toast, every other error a generic one, and then the progress dialog is
                    // dismissed.
                    if (error.toString().toLowerCase().contains("servererror")) {

                        Toast.makeText(ZongActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(ZongActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {

                        Toast.makeText(ZongActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                // Each request in this class sends the bearer token under a lower-case
                // authorization header. HTTP header names are case-insensitive, so the casing does
                // not matter to the server.
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Sets an initial timeout of 150000 ms (150 seconds) with Volley's default backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        requestQueue.add(request);


    }

    /**
     * Reads the client's total with getTotalBalance and stores it on the client row, stamped with
     * current_date_time. It then pushes cash-register and transaction rows to Firebase through the
     * two sync helpers.
     */
    private void completeTrx(String clientId, String amount, String cash_in, String cash_out, String id, String trx_type, String storagePath, String current_date_time, String pay_date) {

        double balance = MyApplication.DA.getTotalBalance(clientId);

        try {
            // A failed balance update is only logged, so the two Firebase pushes below still run.
            MyApplication.DA.updateCustomerBalance(clientId, balance, current_date_time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendCashRegisterToFirebase(MyApplication.DA);

        sendTransactionToFirebase(MyApplication.DA);

    }

    /**
     * Runs after a successful top-up. It reports the load to the "sms/easyload" path through
     * SendMsg, records it in the ledger according to the paid/unpaid choice, and shows a receipt
     * whose cross button finishes the activity. Both amounts are fixed to two decimals ("100"
     * becomes "100.00"), and the regex keeps only digits and dots before parsing them back.
     */
    private void dialogSuccess(String success, String digikhatamount) {

        String namount = String.format("%.2f", Double.parseDouble(amount));
        String digiAmount = String.format("%.2f", Double.parseDouble(digikhatamount));

        JSONObject result = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.put("curr_bal", Double.parseDouble(digiAmount.replaceAll("[^0-9.]", "")));                 //current wallet balance available
            data.put("load_num", Long.parseLong(formatPhone(nums)));             //load number
            data.put("amount", Double.parseDouble(namount.replaceAll("[^0-9.]", "")));                      //load amount
            data.put("sentTo", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));          //sentTo number
            data.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));          //account number
            data.put("ver", "9.2.0");                                     //app version name
            // result.put runs last, so any failure above leaves result without a data key. SendMsg
            // is still called with it.
            result.put("data", data);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "sms/easyload";
        SendMsg(result, url);

        // Ledger choice: unpaid with a party picked in the party dialog goes through saveClient,
        // paid goes to the cash register through saveCash, and with neither toggle active nothing
        // is recorded.
        if (btnun_paid) {

            if (unPaid) {
                saveClient(switchid, 0, names, phones, namount);
            }

        } else if (btnpaid) {
            saveCash(Double.parseDouble(namount));
        }

        // This progress dialog stays up until telenorEasyLoadApi dismisses it, right after this
        // method returns.
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);

        final Dialog dialogs = new Dialog(this);

        dialogs.setContentView(R.layout.dialog_airtime_success);
        dialogs.setCancelable(false);
        TextView tvamount = dialogs.findViewById(R.id.tvamount);
        TextView tvphone = (TextView) dialogs.findViewById(R.id.tvnumber);
        TextView tvdate = dialogs.findViewById(R.id.tvdate);
        TextView tvdone = (TextView) dialogs.findViewById(R.id.tvdone);
        TextView digiaccount = dialogs.findViewById(R.id.tvdigiaccount);
        TextView txtsms = dialogs.findViewById(R.id.txtsms);
        TextView tvnum = dialogs.findViewById(R.id.tvsnum);
        TextView txtsecure = dialogs.findViewById(R.id.txtsecure);
        ImageView txtnumber = dialogs.findViewById(R.id.txtnumber);
        ImageView btncross = dialogs.findViewById(R.id.btncross);
        TextView tvdigiaccount1 = dialogs.findViewById(R.id.tvdigiaccount);
        TextView tvsnum = dialogs.findViewById(R.id.tvsnum);
        LinearLayout whatsapp = dialogs.findViewById(R.id.whatsapp);
        LinearLayout share = dialogs.findViewById(R.id.share);
        linearSS = dialogs.findViewById(R.id.linearSS);
        ImageView txtJazz = dialogs.findViewById(R.id.txtJazz);
        txtJazz.setVisibility(View.GONE);
        LastDigiTrx();

        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Minimize = false;

                dialogs.dismiss();
                finish();
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsApp(tvphone.getText().toString().trim(), "load");
            }
        });

        // The stored yyyy-MM-dd HH:mm:ss time is reformatted for display as weekday, day, short
        // month, two-digit year and 12-hour time with AM/PM.
        String inputs = "yyyy-MM-dd HH:mm:ss";

        String input = "EEE, dd MMM yy • hh:mm aa";

        String currentdate = current_date_time();

        String date = dateFormat_month_eng(inputs, input, currentdate);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Normalises to the international form: plus signs and spaces go, a leading 0
                // becomes 92, and a leading 3 gets 92 in front. For example "0300 1234567" and
                // "3001234567" both become "923001234567"; any other first digit is kept as is.
                String number = tvphone.getText().toString().trim().replace("+", "").replace(" ", "");
                if (String.valueOf(number.charAt(0)).equals("0")) {
                    number = "92" + number.substring(1);
                } else if (String.valueOf(number.charAt(0)).equals("3")) {
                    number = "92" + number;
                }

                Share(number, namount, date,tvsnum.getText().toString());

            }
        });

        String amount1 = String.format("%.2f", Double.parseDouble(digikhatamount));

        // tvphone shows "0" + nums because telenorEasyLoadApi dropped the leading zero from nums
        // before sending the request.
        tvamount.setText(" " + amount);
        tvphone.setText("0" + nums);
        txtnumber.setImageResource(R.drawable.zongname);
        tvdate.setText(date);
        tvdigiaccount1.setText("Rs " + amount1);
        tvsnum.setText(MyApplication.phone_without_plus);
        dialogs.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogs.show();
        // Empties the two fields last passed to next(), which etamount and etnumber now point to,
        // once the receipt is showing.
        etamount.setText("");
        etnumber.setText("");

    }

    /**
     * Shows a non-cancelable error dialog with the given text, such as a server status, a server
     * message or "Insufficient Balance". Exceptions from show() or from the dialogtwo check are
     * logged rather than thrown, and focus then goes back to the number field.
     */
    private void dialogerror(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_airtime_error);
        TextView tverrrorHeading = (TextView) ScreenHelpers.sizeAndFindView(dialog, -1, -2, R.id.tverrrorHeading);
        dialog.setCancelable(false);
        TextView tverrorDiscription = dialog.findViewById(R.id.tverrorDiscription);
        ImageView btncross = dialog.findViewById(R.id.btncross);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Minimize = false;

                dialog.dismiss();
            }
        });
        tverrorDiscription.setText(message);

        try {
            dialog.show();
            if (dialogtwo.isShowing()) {
                dialogtwo.dismiss();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        etnumber.requestFocus();
    }

    /**
     * Prompts for a biometric check on the main-thread executor. Success closes dialogtwo and a
     * lockout error shows as a toast. When no biometric is enrolled, it skips the prompt and sets
     * the fingerprint preference to false.
     */
    private void fingerprintLock() {

        Executor executor = ContextCompat.getMainExecutor(this);

        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    Toast.makeText(ZongActivity.this, errString.toString(), Toast.LENGTH_SHORT).show();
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


        BiometricManager biometricManager = BiometricManager.from(this);
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            SharedPreferenceClass.setBooleanValue("fingerprint", false);
        } else {
            biometricPrompt.authenticate(promptInfo);
        }

    }

    /**
     * Takes one location fix. It needs both fine and coarse location permission and at least one
     * enabled provider, otherwise it returns without requesting. The fix is stored in this
     * activity and in MyApplication.latitude/longitude, which every backend URL in this class
     * sends.
     */
    private void getCurrentLocation() {

        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.getApplicationContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            final LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            boolean gpsEnabled = false;
            boolean networkEnabled = false;

            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (gpsEnabled || networkEnabled) {

                LocationRequest locationRequest = new LocationRequest();
                // Requests updates every 5000 ms, at most every 2000 ms, with high-accuracy
                // priority. The callback removes the request after its first delivery.
                locationRequest.setInterval(5000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        super.onLocationResult(locationResult);

                        LocationServices.getFusedLocationProviderClient(ZongActivity.this)
                                .removeLocationUpdates(this);

                        if (locationResult != null && locationResult.getLocations().size() > 0) {

                            // The index comes from ViewUtils.countLocationsMinus(locationResult,
                            // 1) and is used for all four coordinate reads, so the stored latitude
                            // and longitude belong to the same fix.
                            int locationindex0 = ViewUtils.countLocationsMinus(locationResult, 1);

                            latitude = locationResult.getLocations().get(locationindex0).getLatitude();

                            longitude = locationResult.getLocations().get(locationindex0).getLongitude();
                            MyApplication.latitude = locationResult.getLocations().get(locationindex0).getLatitude();
                            MyApplication.longitude = locationResult.getLocations().get(locationindex0).getLongitude();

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
     * Loads every client of the current business into recyclerList as display models. Each row
     * gets an initial letter, a customer or supplier label and colour, and a balance of
     * total_amount minus total_subamount shown without its sign. The cursor is closed after the
     * loop, and a failed query leaves recyclerList as it was.
     */
    private void getUsers() {


        Cursor allClients = null;
        try {
            allClients = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (allClients != null) {

            recyclerList.clear();

            if (allClients.getCount() > 0) {

                while (allClients.moveToNext()) {

                    CommonModel commonModel = new CommonModel();

                    String name = allClients.getString(allClients.getColumnIndexOrThrow("name"));
                    String phone = allClients.getString(allClients.getColumnIndexOrThrow("phone"));
                    String clientId = allClients.getString(allClients.getColumnIndexOrThrow("id"));
                    String fb_id = allClients.getString(allClients.getColumnIndexOrThrow("fb_id"));

                    commonModel.setId(clientId);
                    commonModel.setFb_id(fb_id);

                    commonModel.setName(name);

                    try {
                        String firstTwoLetter = " ";
                        String[] temp = name.trim().split(" ");

                        StringBuilder builder = new StringBuilder();

                        // The initial is the first character of the first word, e.g. "ali khan"
                        // gives "A". An empty or blank name makes append throw, and a null name
                        // throws in the outer try, so either way the initial becomes a space.
                        if (temp.length > 0) {
                            try {
                                builder.append(temp[0], 0, 1);
                            } catch (Exception e) {
                                builder.append(" ");
                            }
                        }

                        firstTwoLetter = builder.toString();

                        commonModel.setFirst(firstTwoLetter.toUpperCase());

                    } catch (Exception e) {
                        commonModel.setFirst(" ");
                    }

                    // A missing or unreadable type column leaves type at 0, which is shown as a
                    // customer.
                    int type = 0;
                    try {
                        type = allClients.getInt(allClients.getColumnIndexOrThrow("type"));
                    } catch (Exception e) {
                    }

                    commonModel.setClientType(type);

                    if (phone == null) {
                        commonModel.setPhone("");
                    } else {
                        commonModel.setPhone(phone);
                    }

                    double tamount = allClients.getDouble(allClients.getColumnIndexOrThrow("total_amount"));
                    double tsubamount = allClients.getDouble(allClients.getColumnIndexOrThrow("total_subamount"));

                    commonModel.setdAmount(tamount);
                    commonModel.setdSubAmount(tsubamount);

                    // Worked example: total_amount 1500 and total_subamount 1000 give 500. That
                    // shows as the currency symbol plus "500" in red, with youwillget for a
                    // customer or advance for a supplier. Swapped amounts give -500, shown as 500
                    // in green with you_ll_give.
                    double total_balance = tamount - tsubamount;

                    if (total_balance > 0) {

                        commonModel.setAmount("1");
                        commonModel.setSubamount(null);

                        commonModel.setLong_balance(total_balance);
                        commonModel.setLong_amount(total_balance);

                        commonModel.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(total_balance));
                        commonModel.setAmountColor(Color.parseColor("#F00000"));

                        if (type == 0) {
                            commonModel.setBalanceStatus(R.string.youwillget);
                        } else {
                            commonModel.setBalanceStatus(R.string.advance);
                        }


                    } else if (total_balance < 0) {

                        commonModel.setAmount(null);
                        commonModel.setSubamount("1");

                        commonModel.setLong_balance(Math.abs(total_balance));
                        commonModel.setLong_subAmount(Math.abs(total_balance));

                        commonModel.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total_balance)));
                        commonModel.setAmountColor(Color.parseColor("#009900"));

                        commonModel.setBalanceStatus(R.string.you_ll_give);

                    } else {

                        commonModel.setAmount(null);
                        commonModel.setSubamount(null);

                        commonModel.setLong_balance(total_balance);

                        commonModel.setShowAmount(MyApplication.currencySymbol + "0");

                        commonModel.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                        commonModel.setBalanceStatus(R.string.empty);

                    }

                    if (type == 0) {
                        commonModel.setStatus(getString(R.string.customer));
                        commonModel.setbColor(Color.parseColor("#E74425"));
                    } else {
                        commonModel.setStatus(getString(R.string.supplier));
                        commonModel.setbColor(Color.parseColor("#ff22ff"));
                    }

                    search = true;

                    // The empty-state check runs before this row is added, so it sees only the
                    // rows added in earlier loop iterations.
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

                    // A new adapter over the shared list is built and attached on each iteration,
                    // so after the loop the view shows every row read.
                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    recyclerView.setAdapter(cashAdapter);

                }


            }

            allClients.close();

        }


    }

    /**
     * Forwards to Entry. The id arrives in Entry's businessId parameter, which Entry passes to
     * insertTransaction and completeTrx as the client id.
     */
    private void goToNextScreen(String id, int type, String name, String phone, String amount, String fb) {

        Entry(id, type, name, phone, amount, fb);

    }

    /**
     * Shows the clear icon and the soft keyboard when the party search field gains focus; losing
     * focus changes nothing. requireNonNull turns a missing input service into an exception, which
     * is logged.
     */
    private void onSearchFocusChanged(ImageView ivClear, EditText etSearch, View v, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                Objects.requireNonNull((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the party search. It empties and unfocuses the field, moves focus to the hidden
     * etInvisible field, restores the add-new label, hides the clear icon and hides the keyboard
     * using that field's window token.
     */
    private void clearSearch(EditText etSearch, EditText etCode, TextView tvAddNew,
                             ImageView ivClear, View v) {

        etSearch.setText("");
        etSearch.clearFocus();
        etCode.requestFocus();

        tvAddNew.setText(getString(R.string.add_new_customer));

        ivClear.setVisibility(View.INVISIBLE);

        try {
            Objects.requireNonNull((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the party dialog into add-new mode. It hides the add-new row, shows the number row
     * and swaps the list to phoneList, with the search text filtering it. Setting isAddNewClicked
     * stops holdNumberLayout from undoing this layout.
     */
    private void showNumberInput(RecyclerView recyclerView, EditText etSearch, View view) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);
        ViewUtils.applyFilterToText(etSearch, partySelectionAdapter.getFilter());
    }

    /**
     * Builds a party from the search text and the optional number and hands it to save(). The
     * number is stored as code, dash, local part, e.g. tvCode "+92" joined to remove92's result.
     * The party is written to the database only later, by saveClient, after a successful unpaid
     * top-up. An empty name sets an error and keeps the dialog open.
     */
    private void addNewParty(EditText etSearch, EditText etNumber, View view) {

        String name = ScreenHelpers.trimmedText(etSearch);
        String number = ScreenHelpers.trimmedText(etNumber);
        // tvCode is bound in partyDialog(), so this only works while that dialog exists.
        String code = tvCode.getText().toString();

        if (!name.isEmpty()) {


            if (!number.isEmpty()) {
                String localNumber = remove92(number);

                if (localNumber != null && !localNumber.isEmpty()) {
                    number = code + "-" + localNumber;
                }
            }

            save("", 0, name, number, "");

        } else {
            etSearch.setError("Name required!");
        }

    }

    /**
     * Rebuilds countryCodeList only when it is empty, then opens the picker.
     */
    private void openCountryPicker(View v) {
        if (countryCodeList.size() == 0) {
            countryCodeList = countryCodeList();
        }
        currencyDialog();
    }

    /**
     * Records a paid top-up as a cash-register entry. It needs the user's phone, a business id
     * that is not empty or "0", and that business's Firebase id, and returns without notice if any
     * is missing. The entry's path is businessFbId/CashRegister/cashId. A row id of -1 shows a
     * toast; otherwise the cash rows are pushed to Firebase.
     */
    private void saveCash(double amount) {

        String phone = MyApplication.phone_without_plus;
        if (phone == null || phone.isEmpty()) {
            return;
        }

        String businessId = MyApplication.business_id;
        String current_date = current_date_time();
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

        if (businessId == null || businessId.isEmpty() || businessId.equals("0")) {
            return;
        } else if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
            return;
        }

        String businessFbId = MyApplication.DA.getBusinessFbId(businessId);

        if (businessFbId == null || businessFbId.isEmpty()) {
            return;
        }

        String cashId;


        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);

        // After migration the id comes from newOfflineId. Before it, push().getKey() generates a
        // Firebase key on the device without writing anything.
        if (isMigrated) {
            cashId = newOfflineId();
        } else {
            cashId = databaseReference.push().getKey();
        }

        if (cashId == null || cashId.isEmpty()) {
            return;
        }

        String storagePath = businessFbId + "/CashRegister/" + cashId;

        String cash_amount, current_time;

        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm:ss", Locale.US);

        current_time = sdfs.format(new Date());

        cash_amount = NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");

        long rowId = MyApplication.DA.insertCashEntry(
                businessId,
                current_date_time(),
                amount,
                0,
                "",
                storagePath,
                current_date,
                "EasyLoad",
                MyApplication.serverTime,
                cashId);

        if (rowId == -1) {
            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
        } else {
            sendCashRegisterToFirebase(MyApplication.DA);
        }

    }

    /**
     * Writes one cash-register record under storagePath with updateChildren. Once the write
     * succeeds, it calls changeStatusOfCashRegister(id) for the local row. Amounts are
     * US-formatted with commas removed: 1234.5 becomes "1234.5", and 12.3456 rounds to "12.346"
     * under the default three fraction digits. created_at and updated_at both get server_time.
     */
    private void sendToFirebase(DatabaseReference databaseReference, String id, double cashIn, double cashOut, String notes, String billImagePath, String storagePath, String server_time, String ref) {

        String phone = MyApplication.phone_without_plus;

        if (phone == null || phone.isEmpty()) {
            return;
        }

        String cashAmount = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
        String cashOutAmount = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");


        Map<String, Object> values = new HashMap<>();
        values.put("cashIN", cashAmount);
        values.put("cashOUT", cashOutAmount);
        values.put("entryDate", current_date_time());
        values.put("updated_at", server_time);
        values.put("created_at", server_time);

        try {
            // Coordinates are written only when both are non-zero, so with no fix yet the record
            // gets no lat or lng keys.
            if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
                values.put("lat", MyApplication.latitude);
                values.put("lng", MyApplication.longitude);
            }


            if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                values.put("ip", MyApplication.ipAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Empty notes, bill and ref become null, and a null value in updateChildren deletes that
        // key instead of storing an empty string. All three must be non-null, since isEmpty() is
        // called on them.
        if (notes.isEmpty()) {
            values.put("notes", null);
        } else {
            values.put("notes", notes);
        }

        if (billImagePath.isEmpty()) {
            values.put("bill", null);
        } else {
            values.put("bill", billImagePath);
        }

        if (ref.isEmpty()) {
            values.put("ref", null);
        } else {
            values.put("ref", ref);
        }

        databaseReference.child(storagePath).updateChildren(values).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {

                try {
                    MyApplication.DA.changeStatusOfCashRegister(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Captures the receipt view as a bitmap (linearSSs for "loan", linearSS otherwise) and writes
     * it as a quality-100 JPEG into the external cache. The file name is fixed, so each share
     * overwrites the previous image. files is cleared first so that only this image is sent.
     */
    private void sendWhatsApp(String num, String type) {
        Bitmap bitmap;
        if (type.equals("loan")) {
            bitmap = Screenshot.takeScreenshot(linearSSs);
        } else {
            bitmap = Screenshot.takeScreenshot(linearSS);
        }

        try {

            File file = new File(getExternalCacheDir(), "logicchip.jpeg");

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();


            Minimize = false;

            files.clear();

            // The image is exposed through a FileProvider content URI. The authority string must
            // match a provider declared for the app, or getUriForFile throws, and the catch shows
            // its message as a toast.
            Uri contentUri = FileProvider.getUriForFile(ZongActivity.this, "com.eldetec.digikhata.fileprovider", file);
            files.add(contentUri);

            // Same number normalisation as the receipt's share button: strip plus signs and
            // spaces, then swap a leading 0 for 92 or put 92 in front of a leading 3. An empty num
            // makes charAt(0) throw into the catch.
            String number = num.replace("+", "").replace(" ", "");
            if (String.valueOf(number.charAt(0)).equals("0")) {
                number = "92" + number.substring(1);
            } else if (String.valueOf(number.charAt(0)).equals("3")) {
                number = "92" + number;
            }

            // Two package names are checked. With both installed, a bottom sheet lets the user
            // choose; with one, the image goes straight to it; with neither, a toast says so.
            boolean whatsapp = appInstalledOrNot("com.whatsapp");

            boolean business = appInstalledOrNot("com.whatsapp.w4b");

            if (whatsapp && business) {
                WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionToSendImagesBottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(this, files, number, "");
                whatsAppSelectionToSendImagesBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whatsapp) {
                shareImageToWhatsapp(number, "com.whatsapp");
            } else if (business) {
                shareImageToWhatsapp(number, "com.whatsapp.w4b");
            } else {
                Toast.makeText(ZongActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(ZongActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a direct share to packageName. It carries the images in files, an extra named jid
     * that ViewUtils.putConcatExtra builds from the number and the suffix, and the smsLink
     * preference as text.
     */
    private void shareImageToWhatsapp(String number, String packageName) {


        String smsLink = SharedPreferenceClass.getValue("smsLink", "https://ledgerapp.example/install");

        Intent shareInt = new Intent(Intent.ACTION_MAIN);
        ViewUtils.putConcatExtra(number, "@s.whatsapp.net", shareInt, "jid");
        shareInt.putExtra(Intent.EXTRA_TEXT, smsLink);
        // setAction replaces the ACTION_MAIN given to the constructor, so the intent goes out as
        // ACTION_SEND_MULTIPLE with files as EXTRA_STREAM. The read-URI flag lets the receiving
        // app open the FileProvider URIs.
        shareInt.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareInt.setPackage(packageName);
        shareInt.setType("image/jpeg");
        shareInt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareInt.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(shareInt);

    }

    /**
     * Loan offer dialog for a user who has opted in. It shows the wallet balance, load amount,
     * loan amount, the commission chargess, the reseller fee and the repayment date from the
     * CheckEligibility model. Complete calls AvailOffer only when the terms are accepted; skip
     * just closes the dialog.
     */
    private void showDialogKunda(CommonModel
                                         commonModel) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda);
        dialog.setCancelable(false);
        TextView dgblance = (TextView) ScreenHelpers.sizeAndFindView(dialog, -1, -2, R.id.dgBalance);
        TextView loadam = dialog.findViewById(R.id.loadam);
        TextView loanreq = dialog.findViewById(R.id.loanReq);
        TextView cmreq = dialog.findViewById(R.id.cmReq);
        TextView loanfee = dialog.findViewById(R.id.loanfee);
        TextView repayDate = dialog.findViewById(R.id.repayDate);
        TextView btncomplete = dialog.findViewById(R.id.btnComplete);
        TextView terms = dialog.findViewById(R.id.txtterms);
        String shareValues = SharedPreferenceClass.getValue("sharedValue", "");
        boolean loanTermsValue = SharedPreferenceClass.getBooleanValue("loanTerms", false);

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ZongActivity.this, WebLedger.class);
                intent.putExtra("url", shareValues);
                intent.putExtra("title", getString(R.string.terms_conditions));
                startActivity(intent);


            }
        });

        // Same rule as in CheckLimitbalanceNonReg: a value of "0" hides the link. The same
        // value is the page the link opens.
        if (shareValues.equals("0")) {
            terms.setVisibility(View.GONE);
        } else {
            terms.setVisibility(View.VISIBLE);
        }

        TextView btnskip = dialog.findViewById(R.id.btnskip);
        String current_date_time = commonModel.getLoanDueDate();
        LinearLayout linearLayout = dialog.findViewById(R.id.terms);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox);
        // checked copies the stored loanTerms value on opening. A user who accepted before can
        // press Complete straight away, and the checkbox and its row stay hidden.
        if (loanTermsValue) {
            checked = true;
            checkBox.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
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
        btncomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checked) {
                    AvailOffer();
                    dialog.dismiss();
                } else {
                    Toast.makeText(ZongActivity.this, "Please accept terms and conditions", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        dgblance.setText("Rs. " + String.valueOf(commonModel.getWalletBalance()));
        loadam.setText("Rs. " + amounts);
        loanreq.setText("Rs. " + commonModel.getLoanAmount());
        // The commission is totalCharges percent of amounts: 500 with totalCharges 2.5 gives (500
        // / 100) * 2.5 = 12.5, shown as "Rs. 12.5". If amounts does not parse, chargess keeps its
        // previous value.
        try {
            double ch = Double.parseDouble(amounts);
            chargess = (ch / 100.0) * totalCharges;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The US symbols force a dot as decimal separator whatever the device locale. ##.## drops
        // trailing zeros, so 12.50 prints as 12.5 and 12.0 as 12.
        cmreq.setText("Rs. " + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(chargess));
        loanfee.setText("Rs. " + commonModel.getFeeResellerTotal());
        repayDate.setText(current_date_time);

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            // Forces right-to-left text direction on these fields when the stored language code is
            // one of these five.
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {

                dgblance.setTextDirection(View.TEXT_DIRECTION_RTL);
                loadam.setTextDirection(View.TEXT_DIRECTION_RTL);
                loanreq.setTextDirection(View.TEXT_DIRECTION_RTL);
                cmreq.setTextDirection(View.TEXT_DIRECTION_RTL);
                loanfee.setTextDirection(View.TEXT_DIRECTION_RTL);
                repayDate.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Receipt for a granted loan. It shows the load amount and the commission from
     * showDialogKunda, the post-tax fee and values from the AvailOffer reply, and offers text or
     * image sharing. Complete and skip close only the dialog; the cross finishes the whole
     * activity.
     */
    private void showDialogKundaAvail(CommonModel commonModel) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kunnda_avail);
        dialog.setCancelable(false);
        TextView dgblance = (TextView) ScreenHelpers.sizeAndFindView(dialog, -1, -2, R.id.dgBalance);
        TextView loadam = dialog.findViewById(R.id.loadam);
        TextView loanreq = dialog.findViewById(R.id.loanReq);
        TextView cmreq = dialog.findViewById(R.id.cmReq);
        TextView loanfee = dialog.findViewById(R.id.loanfee);
        TextView repayDate = dialog.findViewById(R.id.repayDate);
        TextView btncomplete = dialog.findViewById(R.id.btnComplete);
        TextView btnskip = dialog.findViewById(R.id.btnskip);
        ImageView btncross = dialog.findViewById(R.id.btncross);


        TextView txtcharges = dialog.findViewById(R.id.charges);
        // Kept in a field so that sendWhatsApp can screenshot this dialog's layout when called
        // with the "loan" type.
        linearSSs = dialog.findViewById(R.id.linearSSs);
        LinearLayout share = dialog.findViewById(R.id.share);
        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);
        TextView tveload = dialog.findViewById(R.id.tveload);
        TextView tvcommsion = dialog.findViewById(R.id.tvcommission);


        tveload.setText(String.valueOf(amounts));
        tvcommsion.setText("Rs. " + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(chargess));

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsApp(formatPhone(nums), "loan");
            }
        });

        String inputs = "yyyy-MM-dd HH:mm:ss";

        String input = "EEE, dd MMM yy • hh:mm aa";

        String currentdate = current_date_time();

        String date = dateFormat_month_eng(inputs, input, currentdate);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Applies the same 0-to-92 normalisation as the top-up receipt, here to
                // formatPhone(nums).
                String number = formatPhone(nums).replace("+", "").replace(" ", "");
                if (String.valueOf(number.charAt(0)).equals("0")) {
                    number = "92" + number.substring(1);
                } else if (String.valueOf(number.charAt(0)).equals("3")) {
                    number = "92" + number;
                }
                Share(number, String.valueOf(amounts), date, "");
            }
        });

        txtcharges.setText("Rs. " + commonModel.getLoanfeesposttax());

        String current_date_time = commonModel.getLoanDueDate();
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
        btncomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnskip.setOnClickListener(new View.OnClickListener() {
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

        dgblance.setText("Rs. " + String.valueOf(commonModel.getWalletBalance()));
        loadam.setText("Rs. " + commonModel.getAvailableforloan());
        loanreq.setText("Rs. " + commonModel.getLoanAmount());
        loanfee.setText("Rs. " + commonModel.getFeeResellerTotal());
        repayDate.setText(current_date_time);
        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {

                tveload.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvcommsion.setTextDirection(View.TEXT_DIRECTION_RTL);
                loanreq.setTextDirection(View.TEXT_DIRECTION_RTL);
                loadam.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtcharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                repayDate.setTextDirection(View.TEXT_DIRECTION_RTL);
                dgblance.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Pushes one transaction record to the link path under the user's Business node, then pushes
     * the client record for businessId under its fb_id. Each write, on success, calls the matching
     * change-status method for its local row. ref is always stored as "EasyLoad", and notes that
     * hold a bill path are split into notes and bill.
     */
    private void syncNewTransactions(String businessId, String cash_in, String cash_out, String id, String notes, String link, String ref, String server_time) {

        String current_date = current_date_time();

        String phone = MyApplication.phone_without_plus;

        if (phone == null || phone.isEmpty()) {
            return;
        }

        DatabaseReference mainDatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

        String cashIn = cash_in;
        String cashOut = cash_out;

        try {
            // Keeps only digits and dots, so "1,234.5" becomes "1234.5" and "-250" becomes "250".
            // If either argument is null, the exception is logged and the raw values are used.
            cashIn = cash_in.replaceAll("[^0-9.]", "");
            cashOut = cash_out.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> values = new HashMap<>();
        values.put("amount", cashIn);
        values.put("subamount", cashOut);
        values.put("date", current_date);
        values.put("created_at", server_time);
        values.put("updated_at", server_time);
        values.put("ref", "EasyLoad");

        String notesValue = null;
        String billValue = null;


        // Notes examples: "paid_bill_img.jpg" gives notes "paid" and bill "img.jpg";
        // "_bill_img.jpg" gives no notes and bill "img.jpg"; "abc_bill_" splits to one piece
        // (trailing empties are dropped), so notes become "abc" and there is no bill.
        if (notes != null && !notes.isEmpty()) {

            notesValue = notes;

            if (notes.contains("_bill_")) {

                if (notes.startsWith("_bill_")) {
                    notesValue = null;
                    billValue = notes.replace("_bill_", "");
                } else {

                    try {
                        String[] list = notes.split("_bill_");
                        if (list.length > 1) {
                            notesValue = list[0];
                            billValue = list[1];
                        } else {

                            notesValue = notes.replace("_bill_", "");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }

        }

        values.put("notes", notesValue);
        values.put("bill", billValue);

        mainDatabaseReference.child(link).updateChildren(values).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {

                try {
                    MyApplication.DA.changeStatusOfTransaction(id);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // The client record is re-read from the database. With no row, no fb_id or no name, the
        // method returns after the transaction write alone.
        Cursor businessCursor = MyApplication.DA.getClientAndBusinessData(businessId);

        if (businessCursor != null && businessCursor.getCount() > 0) {

            String fb_id = ViewUtils.getCursorString(businessCursor, "fb_id");

            if (fb_id == null || fb_id.isEmpty()) {
                return;
            }

            String name;
            String number;
            String amount;
            String subamount;
            String status;
            String paydate;
            String notification;
            String created_at;
            String updated_at;
            String storagePath = null;
            int type = 0;

            name = businessCursor.getString(businessCursor.getColumnIndexOrThrow("name"));

            if (name == null || name.isEmpty()) {
                return;
            }

            number = businessCursor.getString(businessCursor.getColumnIndexOrThrow("phone"));
            amount = businessCursor.getString(businessCursor.getColumnIndexOrThrow("amount"));
            subamount = businessCursor.getString(businessCursor.getColumnIndexOrThrow("subamount"));
            status = businessCursor.getString(businessCursor.getColumnIndexOrThrow("status"));
            paydate = businessCursor.getString(businessCursor.getColumnIndexOrThrow("paydate"));
            notification = businessCursor.getString(businessCursor.getColumnIndexOrThrow("notification"));
            created_at = businessCursor.getString(businessCursor.getColumnIndexOrThrow("created_at"));
            updated_at = businessCursor.getString(businessCursor.getColumnIndexOrThrow("updated_at"));

            try {
                storagePath = businessCursor.getString(businessCursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                type = businessCursor.getInt(businessCursor.getColumnIndexOrThrow("type"));
            } catch (Exception e) {
            }

            String countryCode = null;

            // A number stored as code-dash-local, such as "+92-3001234567", splits into country
            // code "92" (non-digits removed) and remove92 of the local part. Any other form goes
            // through formatPhone with no country code, and an empty result clears both.
            if (number != null && !number.isEmpty()) {

                try {

                    String[] numbers = number.split("-");

                    if (numbers.length == 2) {

                        countryCode = numbers[0].replaceAll("[^0-9]", "");
                        number = remove92(numbers[1]);

                    } else {
                        number = formatPhone(number);
                    }

                    if (number.isEmpty()) {
                        number = null;
                        countryCode = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                number = null;
            }


            String address = null;
            String flat = null, landmark = null, pincode = null, city = null, state = null;

            // Status text containing "you'll" is not treated as an address. Otherwise it is read
            // as JSON: flat "12", city "Lahore" and empty landmark, pincode and state join to "12
            // Lahore", because trim removes only the outer spaces. Empty parts are then turned
            // into null.
            if (status != null && !status.isEmpty() && !status.toLowerCase().contains("you'll")) {

                try {
                    JSONObject jsonObject = new JSONObject(status);

                    flat = jsonObject.getString("flat");
                    landmark = jsonObject.getString("landmark");
                    pincode = jsonObject.getString("pincode");
                    city = jsonObject.getString("city");
                    state = jsonObject.getString("state");

                    address = flat + " " + landmark + " " + pincode + " " + city + " " + state;

                    address = address.trim();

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

                    if (address.isEmpty()) {
                        address = null;
                    }

                } catch (Exception e) {
                    // A status that is not JSON, or lacks one of the keys, is stored whole as the
                    // address. Parts parsed before the failure keep their values.
                    e.printStackTrace();
                    address = status;
                }


            }

            // Null values in this map remove those keys from the client record in Firebase, so
            // absent address parts are cleared rather than kept.
            DatabaseReference locationDatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

            Map<String, Object> locationValues = new HashMap<>();

            locationValues.put("name", name);
            locationValues.put("phone", number);
            locationValues.put("amount", amount);
            locationValues.put("subamount", subamount);
            locationValues.put("paydate", paydate);
            locationValues.put("address", address);
            locationValues.put("notification", notification);
            locationValues.put("updated_at", updated_at);
            locationValues.put("created_at", created_at);
            locationValues.put("type", type);

            locationValues.put("country_code", countryCode);
            locationValues.put("sPath", storagePath);
            locationValues.put("house", flat);
            locationValues.put("nearby", landmark);
            locationValues.put("postcode", pincode);
            locationValues.put("city", city);
            locationValues.put("province", state);

            locationDatabaseReference.child(fb_id).updateChildren(locationValues).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {

                    try {
                        MyApplication.DA.changeStatusOfClient(businessId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }


    }

    /**
     * Requests the loan that pays for the top-up. It POSTs loanRequest with amounts as both the
     * transaction and the requested amount, and nums as the receiving number. A 200 reply becomes
     * the single KundaList model and opens showDialogKundaAvail; 403 hands over to otppin with
     * "Kunda"; other codes show the server message.
     */
    public void AvailOffer() {

        // The fee is carried over from the loan info that showDialogKunda displayed.
        String feeResellerTotal = KundaList.isEmpty() ? null : KundaList.get(0).getFeeResellerTotal();
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        String system = "LedgerApp";
        String source = "android";
        String IP = MyApplication.ipAddress;
        String requestAmount;

        if (IP == null || IP.isEmpty()) {
            IP = "0";
        }

        requestAmount = amounts;
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String device_id = SharedPreferenceClass.getValue("androidId", "");
        String device_name = android.os.Build.MODEL;

        String url = Urls.urls + "api/kunda/loanRequest?walletId=1" +
                "&transactionAmount=" + requestAmount +
                "&description=Loan Request" +
                "&system=" + system +
                "&source=" + source +
                "&latitude=" + MyApplication.latitude +
                "&longitude=" + MyApplication.longitude +
                "&ip=" + IP +
                "&device_id=" + device_id +
                "&userId=" + userId +
                "&easyLoadtype=zong/zongEasyload" +
                "&customerNumber=" + nums +           //customer loan receiver number
                "&requestedAmount=" + requestAmount;

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.getInt("code");
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    if (code == 200) {

                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        double walletBalance = jsonObject1.getDouble("walletBalance");
                        // Keys read with getString and no has() check are required. A missing one
                        // throws, and the catch only logs, so no dialog opens apart from the
                        // progress one closed below.
                        String loanamount1 = jsonObject1.getString("loanamount");
                        String msg = "";
                        if (jsonObject1.has("msg")) {
                            msg = jsonObject1.getString("msg");
                        }
                        String errorNo = "";
                        if (jsonObject1.has("errorNo")) {
                            errorNo = jsonObject1.getString("errorNo");
                        }
                        String currcode = "";
                        if (jsonObject1.has("currcode")) {
                            currcode = jsonObject1.getString("currcode");
                        }
                        String eligibleamount = "";
                        if (jsonObject1.has("eligibleamount")) {
                            eligibleamount = jsonObject1.getString("eligibleamount");
                        }
                        String availableforloan = "";
                        if (jsonObject1.has("availableforloan")) {
                            availableforloan = jsonObject1.getString("availableforloan");
                        }
                        String loantype = "";
                        if (jsonObject1.has("loantype")) {
                            loantype = jsonObject1.getString("loantype");
                        }
                        String loanamount = jsonObject1.getString("loanamount");
                        String loanduedate = jsonObject1.getString("loanduedate");
                        jsonObject1.getString("loadAmount");
                        String charges = jsonObject1.getString("charges");
                        jsonObject1.getString("currencycode");
                        String maxconsumerfees = jsonObject1.getString("maxconsumerfees");
                        String minconsumerfees = jsonObject1.getString("loanfeespretax");
                        String feetaxpercentage = jsonObject1.getString("feetaxpercentage");
                        String feetaxamount = jsonObject1.getString("feetaxamount");
                        String loanfeesposttax = jsonObject1.getString("loanfeesposttax");

                        CommonModel commonModel = new CommonModel();
                        commonModel.setWalletBalance(walletBalance);
                        commonModel.setLoanAmount(loanamount1);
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
                        commonModel.setFeeResellerTotal(feeResellerTotal);
                        KundaList.add(commonModel);
                        showDialogKundaAvail(commonModel);

                    } else if (code == 403) {
                        otppin(ZongActivity.this, "Kunda");
                    } else {
                        dialogerror(message);
                    }

                } catch (final Exception e) {

                    e.printStackTrace();
                }

                // This dismissal sits outside the try, so it also runs when parsing the reply
                // failed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {

                try {

                    if (error.toString().toLowerCase().contains("servererror")) {

                        Toast.makeText(ZongActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(ZongActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {

                        Toast.makeText(ZongActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                headers.put("authorization", atToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        requestQueue.add(request);


    }

    /**
     * Fetches loan info for amounts with a GET and branches on the reply. Not opted in and
     * eligible opens CheckLimitbalanceNonReg; not opted in and not eligible shows "Insufficient
     * Balance"; opted in opens showDialogKunda. check_kunda_reg stores the opt-in state. It shows
     * no progress dialog of its own, and each branch dismisses the one its caller left open.
     */
    public void CheckEligibility(String msg) {
        KundaList.clear();
        String source = "android";
        String system = "LedgerApp";
        String IP = MyApplication.ipAddress;
        String requestAmount;

        if (IP == null || IP.isEmpty()) {
            IP = "0";
        }

        requestAmount = amounts;
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        String device_id = SharedPreferenceClass.getValue("androidId", "");
        String device_name = android.os.Build.MODEL;

        String url = Urls.urls + "api/kunda/getLoanInfo?walletId=1" +
                "&transactionAmount=" + requestAmount +
                "&description=Loan Request" +
                "&system=" + system +
                "&source=" + source +
                "&latitude=" + MyApplication.latitude +
                "&longitude=" + MyApplication.longitude +
                "&ip=" + IP +
                "&device_id=" + device_id +
                "&userId=" + userId +
                "&loanType=zong";

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.getInt("code");
                    String status = jsonObject.getString("status");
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
                        boolean isEligible = jsonObject1.getBoolean("is_eligible");
                        String sts = jsonObject1.getString("status");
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
                        // An optin of 0 leads to the registration path. Any other value goes
                        // straight to the offer dialog.
                        if (optin == 0) {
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
                            showDialogKunda(commonModel);
                            SharedPreferenceClass.setBooleanValue("check_kunda_reg", true);
                        }
                    } else if (code == 403) {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(ZongActivity.this, "Kunda");

                    } else {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On a non-200 code the text shown is the msg passed in by the caller, or
                        // the server's status when that msg is empty, as from checkUserReg.
                        dialogerror(msg.isEmpty() ? status : msg);

                    }

                } catch (final Exception e) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {

                try {

                    if (error.toString().toLowerCase().contains("servererror")) {

                        Toast.makeText(ZongActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(ZongActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {

                        Toast.makeText(ZongActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                headers.put("authorization", atToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turning the cache off makes every eligibility GET reach the server instead of possibly
        // being answered from Volley's response cache.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Terms acceptance for showDialogKunda's Complete button. showDialogKunda sets it from
     * loanTerms when it opens, and the checkboxes in both loan dialogs write to it.
     */
    boolean checked = false;
    /**
     * Commission last computed in showDialogKunda and shown again in showDialogKundaAvail.
     */
    double chargess = 0;

    /**
     * Records a top-up against a client as a ledger transaction: a positive amount is cash in, a
     * negative one cash out. The row's path nests under fbId, so fbId "B/Clients/C" gives
     * "B/Clients/C/Transactions/T". It returns without notice if there is no user phone, fbId or
     * transaction id, and a row id of -1 shows a toast instead of syncing.
     */
    public void Entry(String businessId, int clientType, String clientName, String clientPhone, String wType, String fbId) {

        current_date_time();

        DatabaseAssist DA = MyApplication.DA;
        double amount2 = Double.parseDouble(wType);
        String pay_date = current_date_time();
        String pay_dateSql = current_date_time();
        // If current_date_time returns an empty string, pay_dateSql falls back to a fresh
        // yyyy-MM-dd HH:mm:ss timestamp in the US locale.
        if (pay_dateSql.length() < 1) {
            pay_dateSql = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        }

        String cash_out = "0";
        String cash_in = "0";
        // Worked numbers: 250 gives cash_in "250"; 1234.5 gives "1234.5" once the grouping comma
        // is removed; -250 gives cash_out "-250", sign kept, with cash_in "0". wType must parse as
        // a double, or parseDouble throws.
        if (amount2 < 0) {
            cash_out = NumberFormat.getNumberInstance(Locale.US).format(amount2).replaceAll(",", "");
            cash_in = "0";
        } else {
            cash_in = NumberFormat.getNumberInstance(Locale.US).format(amount2).replaceAll(",", "");

            if (cash_in.contains("-")) {
                cash_in = cash_in.replace("-", "");
            }
        }

        String phone = MyApplication.phone_without_plus;

        if (phone == null || phone.isEmpty()) {
            return;
        }

        DatabaseReference mainDatabase = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

        if (fbId == null || fbId.isEmpty()) {
            return;
        }

        String trx_fb_id;

        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
        if (isMigrated) {
            trx_fb_id = newOfflineId();
        } else {
            trx_fb_id = mainDatabase.child(fbId).child("Transactions").push().getKey();
        }

        if (trx_fb_id == null || trx_fb_id.isEmpty()) {
            return;
        }

        String storagePath = fbId + "/Transactions/" + trx_fb_id;

        long rowId = MyApplication.DA.insertTransaction(
                businessId,
                cash_in,
                cash_out,
                "",
                pay_dateSql,
                storagePath,
                "EasyLoad",
                pay_date,
                MyApplication.serverTime,
                trx_fb_id, "");

        if (rowId == -1) {
            Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
        } else {

            if (clientCount == 0) {

                logFirebaseEvent("first_trans",MyApplication.phone_without_plus);
                logAdjustEvent("kh4k3q",MyApplication.phone_without_plus);

            }

            // The local row id becomes the id argument of completeTrx, which then refreshes the
            // client's balance and runs the Firebase pushes.
            completeTrx(businessId, String.valueOf(amount2), cash_in, cash_out, String.valueOf(rowId), "", storagePath, pay_date, pay_dateSql);
        }


    }

    public void GetZongBundle() {
        // The null check skips the call until onCreate has created the bundles fragment.
        if (bundelsActivity != null) {
            bundelsActivity.getBundles();
        }
    }

    /**
     * Takes a party picked from the list: stores its id, name, number and url in the shared fields
     * and closes the party dialog. It sets paid and clears unPaid, so dialogSuccess does not pass
     * this party to saveClient.
     */
    public void UserSelected(String names, String id, String url, String number) {
        paid = true;
        unPaid = false;
        switchid = id;
        fb = url;
        this.names = names;
        phones = number;

        if (partyDialog != null && partyDialog.isShowing()) {
            partyDialog.dismiss();
        }
    }

    /**
     * Shows the picked country code and flag in the party dialog's number row and closes the
     * picker if it was opened.
     */
    public void countrySelected(String code, int flag) {
        tvCode.setText(code);
        ivFlag.setImageResource(flag);
        if (curDialog != null) {
            curDialog.dismiss();
        }
    }

    Dialog curDialog;

    /**
     * Opens a searchable country-code picker over countryCodeList, with every keystroke
     * re-filtering the adapter. curDialog is kept in a field so that countrySelected can close it.
     */
    public void currencyDialog() {

        curDialog = new Dialog(ZongActivity.this);
        curDialog.setContentView(R.layout.dialog_currency_picker);

        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        CoutryCodeadapter categoryAdapter = new CoutryCodeadapter(this, countryCodeList);
        recyclerView.setAdapter(categoryAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                categoryAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Window window = curDialog.getWindow();

        ScreenHelpers.setBackgroundColor(window, 0);

        curDialog.show();
    }

    /**
     * Forwards the search text to the bundles fragment. bundelsActivity is created in onCreate, so
     * this must not run before it.
     */
    public void filter(String charText) {
        bundelsActivity.filters(charText);
    }

    /**
     * Receives address lookups. Result code 1 carries a JSON string with city, country, region and
     * address; any other code carries an error text, shown as a toast. Unlike getCurrentLocation,
     * either location permission is enough here for permission to be true.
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

                String[] temp = result.split(",,");

                if (temp.length > 0) {
                    try {
                        // A JSON parse failure is swallowed, leaving city, country, region and
                        // adress as they were.
                        JSONObject jsonObject = new JSONObject(result);
                        city = jsonObject.getString("city");
                        country = jsonObject.getString("country");
                        region = jsonObject.getString("region");
                        adress = jsonObject.getString("address");

                    } catch (JSONException joe) {

                    }

                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        permission = true;
                    } else {
                        permission = false;
                    }
                    LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);

                    try {
                        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else {
                String result = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                Toast.makeText(ZongActivity.this, "Location Error:\n" + result, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Lets a caller show or hide the add-new and number rows of the party dialog, until the user
     * taps add-new. Exceptions, such as those before the dialog has bound these rows, are logged.
     */
    public void holdNumberLayout(int show1, int show2) {

        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(show1);
                rlNumber.setVisibility(show2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Validates a top-up and asks for confirmation. It takes over the two fields it is given,
     * requires a network and a stored user id (finishing the activity otherwise), and then checks
     * the amount, the number length of at least 11, the 03 prefix and the amount range of 50 to
     * 1000. Only when every check passes does it open the confirm dialog, whose confirm button
     * calls telenorEasyLoadApi.
     */
    public void next(String Num, String Amt, EditText et, EditText et2) {
        etamount = et2;
        etnumber = et;
        nums = Num;
        amount = Amt;
        amounts = Amt;

        if (!isOnline()) {
            Toast.makeText(ZongActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        } else {

            String userId = SharedPreferenceClass.getValue("atUserId", "");

            if (userId == null || userId.isEmpty()) {
                finish();
                return;
            }


            if (amount.length() > 0) {

                // Normalises the amount and writes it back into the field: "1000" formats as
                // "1,000" and loses its comma to become "1000", and "50.50" becomes "50.5". Text
                // that does not parse as a number throws here.
                amounts = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amount)).replace(",", "");

                etamount.setText(String.valueOf(amounts));
                etamount.setSelection(amounts.length());

            } else {
                etamount.requestFocus();
                etamount.setError("Enter amount");
            }
            if (nums.length() < 11) {
                etnumber.requestFocus();
                etnumber.setError("Incorrect Number");

            } else {

                if (!nums.startsWith("03")) {
                    etnumber.requestFocus();
                    etnumber.setError("Number should be start with 03");
                } else {
                    if (amount.length() == 0) {
                        etamount.requestFocus();
                        etamount.setError("Enter amount");
                    } else {
                        // Worked bounds: 50 and 1000 pass, while 49.99 and 1000.5 are rejected
                        // with the matching field error.
                        if (Double.parseDouble(amounts) < 50) {
                            etamount.requestFocus();
                            etamount.setError("amount should be greater than or equal to 50");
                        } else if (Double.parseDouble(amounts) > 1000) {
                            etamount.requestFocus();
                            etamount.setError("amount should be less than or equal to 1000");
                        } else {

                            if (nums.charAt(0) != '0') {

                                nums = "0" + nums;
                            }

                            dialog = new Dialog(ZongActivity.this);
                            dialog.setContentView(R.layout.dialog_confirm_load);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            tvconfirm = (TextView) dialog.findViewById(R.id.tvconfirm);
                            TextView tvnumber = (TextView) dialog.findViewById(R.id.tvnumber);
                            TextView tvcancek = (TextView) dialog.findViewById(R.id.tvcancek);
                            TextView txteamount = (TextView) dialog.findViewById(R.id.txteamount);
                            TextView tvnetwork = (TextView) dialog.findViewById(R.id.tvnetwork);
                            ImageView btncross = (ImageView) dialog.findViewById(R.id.btncross);
                            ImageView imwallet = (ImageView) dialog.findViewById(R.id.ivnetwork);

                            try {
                                if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                                    txteamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            imwallet.setImageResource(R.drawable.ic_icon_zong);
                            btncross.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                }
                            });

                            txteamount.setText("Rs. " + amounts);
                            tvnumber.setText(nums);
                            tvconfirm.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onClick(View v) {

                                    // The confirm button is disabled first so that a second tap
                                    // cannot send another top-up. It is re-enabled only when the
                                    // network check fails.
                                    tvconfirm.setEnabled(false);
                                    tvconfirm.setClickable(false);
                                    Minimize = false;

                                    boolean isOnAir = isOnline();
                                    if (!isOnAir) {
                                        Toast.makeText(ZongActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                                        tvconfirm.setEnabled(true);
                                        tvconfirm.setClickable(true);
                                    } else {

                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        telenorEasyLoadApi();

                                    }

                                }
                            });
                            tvcancek.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Minimize = false;
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();


                        }
                    }
                }

            }
        }
    }

    /**
     * Opens BuyPackageActivity for a bundle. Numbers are passed as strings, "type" carries the url
     * argument, and "UfonebundleId" is sent empty.
     */
    public void nextIntent(int bundleId, String bundleName, String bundletype, int bundlePrice, String date, String url, int p1, int p2, Bundle_Model currentModel) {
        Intent intent = new Intent(ZongActivity.this, BuyPackageActivity.class);
        intent.putExtra("bundleId", String.valueOf(bundleId));
        intent.putExtra("bundlename", bundleName);
        intent.putExtra("bundletype", bundletype);
        intent.putExtra("promo1", String.valueOf(p1));
        intent.putExtra("promo2", String.valueOf(p2));
        intent.putExtra("bundlePrice", String.valueOf(bundlePrice));
        intent.putExtra("type", url);
        intent.putExtra("UfonebundleId", "");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked contact is read through its content URI for number and display name. A null
        // intent, null URI or exception gives a toast instead.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            try {


                if (data != null) {
                    Uri uri = data.getData();

                    if (uri != null) {
                        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        String phone = null;
                        String name = null;

                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();

                                int numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                                phone = cursor.getString(numberIndex);
                                name = cursor.getString(nameIndex);
                            }

                            cursor.close();
                        }

                        // The picked number is passed through remove92 and given a leading 0
                        // before it goes into the field. A result longer than 10 characters
                        // enables btn_next at full opacity.
                        String num0 = remove92(phone);
                        phone = "0" + num0;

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
                        Toast.makeText(ZongActivity.this, "Something wrong!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ZongActivity.this, "Something wrong!", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(ZongActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }


        }

        // When ZongEasyLoad is set, it is cleared, and a keyName containing "ok" finishes the
        // activity if no user id is stored.
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            String keycall = SharedPreferenceClass.getValue("atUserId", "");
            String contact = data.getStringExtra("keyName");
            if (ZongEasyLoad) {
                ZongEasyLoad = false;
                if (contact != null) {

                    if (contact.contains("ok")) {

                        if (keycall == null || keycall.isEmpty()) {
                            finish();
                        }

                    }
                }
            }
        }
    }

    /**
     * Wires the screen: views, the preference and database singletons, the two-tab pager, the
     * charge percentages, and listeners for contact picking, the paid/unpaid toggles and input
     * checks. It also reads the client count and the party list and starts a location fix.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zong);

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

        SharedPreferenceClass.getInstance(getApplicationContext());
        // Later methods read MyApplication.DA directly, so it is assigned here before any of them
        // can run.
        MyApplication.DA = DatabaseAssist.getInstance(ZongActivity.this);

        btn_next.setEnabled(false);

        progressDialog = new ProgressDialog(this);

        mAuth = FirebaseAuth.getInstance();

        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList = new ArrayList<>();
        countryCodeList = new ArrayList<>();

        countryCodeList = countryCodeList();

        viewPager = findViewById(R.id.viewPager);

        bundelsActivity = new ZongBundles(this);
        easyLoad = new ZongLoad();

        ArrayList<String> tabTitles = new ArrayList<>();

        tabTitles.add(getString(R.string.easy_load));
        tabTitles.add(getString(R.string.mobile_packages));
        Telenorcharges = SharedPreferenceClass.getValue("Zongcharges", "");
        zong_bounas = SharedPreferenceClass.getValue("Zongbounas", "");

        try {
            // Preferences hold percentages such as "1.5%". The sign is stripped, and totalCharges
            // is set only when both values exist and parse; otherwise it stays 0 and commissions
            // show 0.
            if (Telenorcharges != null && !Telenorcharges.isEmpty() && zong_bounas != null && !zong_bounas.isEmpty()) {
                Telenorcharges = Telenorcharges.replace("%", "");
                zong_bounas = zong_bounas.replace("%", "");

                z_charges = Double.parseDouble(Telenorcharges);
                z_bonus = Double.parseDouble(zong_bounas);
                totalCharges = z_charges + z_bonus;
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }
        // Fragment order matches tabTitles: the easy-load page first, bundles second.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(easyLoad);
        fragments.add(bundelsActivity);

        viewPagerAdapter = new TrashViewPagerAdapter(
                getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT,
                tabTitles,
                fragments
        );

        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive, so save() can reach easyLoad's views whichever tab
        // is showing.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        btn_next.getBackground().setAlpha(50);

        ivcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Minimize = false;

                etnumber.setError(null);

                // With contacts permission granted, the picker opens at once. Without it, a
                // request with code 202 is made, and onRequestPermissionsResult opens the picker
                // if the permission is granted.
                if (ContextCompat.checkSelfPermission(ZongActivity.this, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {

                    Uri contacts = Uri.parse("content://contacts");
                    Intent intents = new Intent(Intent.ACTION_PICK);
                    intents.setDataAndType(contacts, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intents, REQUEST_CODE);

                } else {

                    ActivityCompat.requestPermissions(ZongActivity.this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            202);

                }

            }
        });

        try {
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getCurrentLocation();



        // Paid mode styles the left button as active and hides the selected-party row.
        // dialogSuccess will then record the amount with saveCash.
        btn_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Unpaid mode styles the right button as active and opens the party dialog. dialogSuccess
        // will record the amount against the chosen party.
        btn_un_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_un_paid.setBackground(getResources().getDrawable(R.drawable.right_orange));
                btn_un_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
                btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
                btnpaid = false;
                btnun_paid = true;

                if (ContextCompat.checkSelfPermission(ZongActivity.this, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                } else {

                    // 203 opens the party dialog once the permission result arrives
                    ActivityCompat.requestPermissions(ZongActivity.this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            203);

                }
            }
        });

        linearUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected-party row behaves like tapping unpaid again, which reopens
                // the party dialog.
                btn_un_paid.performClick();
            }
        });


        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both modes and their styling. After this, dialogSuccess records nothing
                // in the ledger.
                btnpaid = false;
                btnun_paid = false;
                btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                linearUsers.setVisibility(View.INVISIBLE);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                finish();
            }
        });

        etnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);

                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
                    btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);

                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
                    btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click only clears Minimize.
                Minimize = false;
            }
        });

        try {
            // clientsList feeds the party dialog and, through getPhoneContacts, phoneList. A
            // failed read leaves the empty list created above.
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 202 re-checks the contacts permission and opens the picker or shows a toast. Code
        // 203 opens the party dialog whether or not the permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 202) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {

                Uri contacts = Uri.parse("content://contacts");
                Intent intents = new Intent(Intent.ACTION_PICK);
                intents.setDataAndType(contacts, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intents, REQUEST_CODE);

            } else {

                Toast.makeText(ZongActivity.this, "Contacts permission required", Toast.LENGTH_SHORT).show();

            }

        } else if (requestCode == 203) {
            partyDialog();
        }

    }

    /**
     * Bound in partyDialog() and written by countrySelected. addNewParty reads tvCode, so the
     * party dialog must have been opened first.
     */
    private TextView tvCode;
    private ImageView ivFlag;

    @Override
    public void onResume() {
        super.onResume();
        // onTrimMemory sets Lock when the UI was hidden with the passcode enabled. With Lock set,
        // the lock screen opens only if Minimize is still true and MyApplication.lockCheck is
        // false. Otherwise Minimize becomes true, so the next resume with Lock set can lock.
        if (Lock) {

            if (Minimize && !MyApplication.lockCheck) {

                Intent intent = new Intent(ZongActivity.this, LockScreenActivty.class);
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

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has left the screen. A passcode
        // preference equal to "true" then sets Lock for onResume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String pass_code = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);

            boolean fingerPrint = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (pass_code.equals("true")) {
                Lock = true;
            }
        }
    }

    //OTP PIN
    public void onUpdatepin() {
        // If dialogotp is null or its dismiss throws, dialogpin is not dismissed, because both
        // calls share one try.
        try {
            dialogotp.dismiss();
            dialogpin.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the full-screen party picker. phoneList is built from clientsList once and then sorted
     * by name, while the list first shows clientsList. Search text filters the current adapter and
     * relabels the add-new row, and Continue hands a new party to addNewParty. The dialog's rows
     * and tvCode/ivFlag are stored in fields for holdNumberLayout, showNumberInput and
     * countrySelected.
     */
    public void partyDialog() {

        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }
        Collections.sort(phoneList, ZongActivity::compareByName);

        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);

        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etCode = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout editTextLayout = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);

        SharedPreferenceClass.getValue("language", "").equals("ur");

        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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

                // Continue needs a name in the search box and a number that is empty or at least 6
                // characters: "12345" keeps it disabled and "123456" enables it.
                boolean search = !StaffBookUtils.isEmpty(etSearch);
                if (search) {
                    int length = s.length();

                    if (length == 0 || length >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                partySelectionAdapter.getFilter().filter(s);

                String num = ScreenHelpers.trimmedText(etNumber);

                // Clearing the search text always disables Continue. Typing a name enables it only
                // when the number field passes the same empty-or-6 rule.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);

                } else {
                    tvAddNew.setText(getString(R.string.add) + " '" + s + "' ");
                    ivClear.setVisibility(View.VISIBLE);

                    if (num.length() == 0 || num.length() >= 6) {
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

        etSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(ivClear, etSearch, v, hasFocus));

        // A view holds one click listener, so this replaces the one set above; the clear icon
        // therefore runs clearSearch.
        ivClear.setOnClickListener(v -> clearSearch(etSearch, etCode, tvAddNew, ivClear, v));

        rlAddNew.setOnClickListener(v -> showNumberInput(recyclerView, etSearch, v));

        btnContinue.setOnClickListener(v -> addNewParty(etSearch, etNumber, v));

        editTextLayout.setOnClickListener(this::openCountryPicker);

        Window window = partyDialog.getWindow();

        ScreenHelpers.setBackgroundColor(window, 0);

        partyDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        partyDialog.show();
    }

    /**
     * Stores a party for an unpaid top-up; addNewParty calls it with an empty id. It sets unPaid,
     * copies the party into the shared fields, shows the name on the easyLoad fragment and styles
     * its unpaid toggle. partyDialog must already exist, since isShowing() is called on it.
     */
    public void save(String id, int type, String name, String phone, String fbId) {

        paid = false;
        unPaid = true;
        switchid = id;
        types = type;
        names = name;
        phones = phone;
        fb = fbId;
        easyLoad.UserNAme.setText(names);
        easyLoad.linearUsers.setVisibility(View.VISIBLE);
        easyLoad.btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
        easyLoad.btn_un_paid.setBackground(getResources().getDrawable(R.drawable.right_orange));
        easyLoad.btn_un_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
        easyLoad.btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));

        if (partyDialog.isShowing()) {
            partyDialog.dismiss();
        }
    }

    /**
     * With a non-empty clientId, this records the transaction for that client right away through
     * Entry. Otherwise it inserts a new client under businessFbId/Clients/fb_id, syncs that client
     * and then records the transaction. It returns without notice when the name, user phone,
     * business Firebase id or new id is missing.
     */
    public void saveClient(String clientId, int type, String name, String phone, String amount) {

        if (clientId != null && !clientId.isEmpty()) {
            goToNextScreen(clientId, type, name, phone, amount, fb);
            return;
        } else if (name == null || name.isEmpty()) {
            return;
        }

        String current_date_time = current_date_time();

        String phone1 = MyApplication.phone_without_plus;

        if (phone1 == null || phone1.isEmpty()) {
            return;
        }

        String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);

        if (businessFbId == null || businessFbId.isEmpty()) {
            return;
        }

        DatabaseReference mainDatabase = FirebaseDatabase.getInstance().getReference("Users");

        String fb_id;

        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
        if (isMigrated) {
            fb_id = newOfflineId();
        } else {
            fb_id = mainDatabase.child(MyApplication.phone_without_plus).child("Business")
                    .child(businessFbId).child("Clients").push().getKey();
        }

        if (fb_id == null || fb_id.isEmpty()) {
            return;
        }

        String storagePath = businessFbId + "/Clients/" + fb_id;

        // The stored type comes from the clientType field, which this class only ever sets to 0,
        // not from the type argument.
        long rowId = MyApplication.DA.insertClient(MyApplication.business_id, clientType, name, storagePath, current_date_time, phone, null, fb_id);

        if (rowId != -1) {

            if (clientCount == 0) {

                logFirebaseEvent("first_client",MyApplication.phone_without_plus);
                logAdjustEvent("boi93t",MyApplication.phone_without_plus);

            }

            sendSingleClientToFirebase(MyApplication.DA, String.valueOf(rowId));
            // The new client's storage path goes where Entry expects an fbId, so the transaction
            // is stored beneath that client's path.
            goToNextScreen(String.valueOf(rowId), clientType, name, phone, amount, storagePath);
        }


    }

    /**
     * Sends the top-up as a POST with every parameter in the query string. Code 200 stores the
     * returned token, shows the receipt and logs value events. Code 403 hands over to otppin with
     * "Zongs", 550 moves into CheckEligibility with the server message, and any other code shows
     * the message in the error dialog.
     */
    public void telenorEasyLoadApi() {

        tvconfirm.setEnabled(false);
        tvconfirm.setClickable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String device_name = Build.MODEL;
        progressDialog.setCancelable(false);
        String system = "LedgerApp";
        String IP = MyApplication.ipAddress;
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        if (IP == null || IP.isEmpty()) {
            IP = "0";
        }

        // Empty device values are sent as "0" or "Empty" so that no parameter is left blank.
        if (androidId == null || androidId.isEmpty()) {
            androidId = "0";
        }

        if (device_name == null || device_name.isEmpty()) {
            device_name = "Empty";
        }

        // The leading zero is dropped from the shared field itself: "03001234567" becomes
        // "3001234567". Later code that shows or reuses nums sees this form.
        if (nums != null && nums.charAt(0) == '0') {
            nums = nums.substring(1);
        }

        String url;

        url = Urls.urls + "api/zong/zongEasyload?walletId=1" +
                "&userId=" + userId +
                "&customerNumber=" + nums +
                "&requestedAmount=" + amounts +
                "&description=EasyLoad Transfer" +
                "&system=" + system +
                "&source=android" +
                "&longitude=" + MyApplication.longitude +
                "&latitude=" + MyApplication.latitude +
                "&ip=" + IP +
                "&device_id=" + androidId +
                "&device_name=" + device_name;


        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");

                    if (code == 200) {

                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                        String digikhatamount = jsonObject1.getString("availableCash");
                        String token = jsonObject1.getString("token");
                        // The reply carries a fresh token, which replaces atToken for all later
                        // requests.
                        SharedPreferenceClass.setValue("atToken",token);
                        dialogSuccess(message, digikhatamount);

                        try {

                            if (amounts != null && !amounts.isEmpty()) {

                                logFirebaseValueEvent("dg_cash_zong_easyload",MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustValueEvent("x0ew4x",MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustRealMoneyEvent("77o6w6",MyApplication.phone_without_plus, amounts);

                                logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk",MyApplication.phone_without_plus);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    } else if (code == 403) {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(ZongActivity.this, "Zongs");

                    } else if (code == 550) {

                        // The progress dialog stays open here; each outcome of CheckEligibility
                        // dismisses it.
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
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // Network failures show the raw VolleyError text and close the progress
                    // dialog.
                    Toast.makeText(ZongActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }

}
