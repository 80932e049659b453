/*
 * Buys a mobile bundle for a phone number that is typed or picked from contacts. When the server
 * answers code 550, it moves into a loan eligibility and offer flow. onCreate reads the bundle
 * from the launching Intent. Next opens the Mpin confirmation dialog, and its confirm button sends
 * the purchase with the Volley POST method chosen by type. The JSON code then picks the route: 200
 * shows dialogSuccess, 403 calls otppin, and 550 computes the operator charge and calls
 * CheckEligibility. CheckEligibility leads either to CheckLimitbalanceNonReg and checkUserReg, or
 * to showDialogKunda, AvailOffer and showDialogKundaAvail. The operator flags, totalCharges,
 * chargess and KundaList carry state between those steps, and each request reads the bearer token
 * from the "atToken" preference when it is built.
 */
package com.eldetec.digikhata.activity.wallet.TelenorBunddels;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Interface.DigiCash;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.items.EasyLoad;
import com.eldetec.digikhata.activity.wallet.items.PkgResponse;
import com.eldetec.digikhata.activity.wallet.items.ServiceGenerator;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Methods called here but not defined in this class are inherited through ParentClass. These
 * include loadLanguage, isOnline, otppin, SendMsg, LastDigiTrx, formatPhone, appInstalledOrNot,
 * the date helpers, and the log and mixpanel calls. This class only calls them.
 */
public class BuyPackageActivity extends ParentClass {
    TextView tvamount,tvBName,tvTotal,ttoal;
    EditText etMobile;
    ImageView ivnetwork,ivClearNum;
    Button btn_next;
    ProgressDialog progressDialog;
    Dialog dialog;
    /**
     * bName, bPrice, id and type come from the launching Intent in onCreate. bPrice is rewritten
     * there to two decimals and is later parsed by every request, dialog and charge calculation.
     * type picks the operator logo and the purchase method.
     */
    String bName, bPrice,id,type;
    String lan;
    ImageButton btnBack, ivcontact;
    /**
     * Minimize is set to false by the contact, confirm, cancel, close, error and share handlers.
     */
    boolean Minimize = false;
     /**
      * The fix written by getCurrentLocation; both stay 0.0 until the first location result
      * arrives. The Retrofit bodies read these fields, while the Volley URLs read
      * MyApplication.latitude and longitude, which the same callback sets.
      */
     double  longitude = 0.0,latitude = 0.0;
    /**
     * Whole-rupee amount sent to the server. Each request method recomputes it by casting the
     * parsed bPrice to int, which truncates: "150.00" gives 150 and "99.99" gives 99.
     */
    int price;
    /**
     * Operator name sent as loanType by CheckEligibility and set again in AvailOffer. It comes
     * from the operator flags and keeps its previous value, initially empty, when no flag is true.
     */
    String pkgType="";
     /**
      * Trimmed text of etMobile, refreshed by the text watcher on every edit. Next can only be
      * enabled after the watcher has run, so it is non-null by the time any purchase method reads
      * it.
      */
     String mobile;
    /**
     * Holds the model parsed from the last eligibility or loan response. CheckEligibility and
     * AvailOffer clear it before their request, and CheckLimitbalanceNonReg reads element 0.
     */
    private  ArrayList<CommonModel> KundaList;

    /**
     * Per-operator percentage pairs: each *charges and *_bounas string is loaded from preferences
     * in onCreate and may carry a "%" sign. A pair is parsed into its doubles only when that
     * operator's purchase returns code 550, and only if both strings are non-empty.
     */
    String ufonecharges;
    double u_charges;
    double u_bonus;
    String u_bounas;
    String pro1;
    String pro2;

    String Telenorcharges;
    double t_charges;
    double t_bonus;
    String t_bounas;
    /**
     * Intent extra sent as UfonebundleID by buyPkgUfone and by AvailOffer's loan request.
     */
    String UfonebundleId;

    String jazzcharges;
    double j_charges;
    double j_bonus;
    String j_bounas;
    /**
     * Ties the contact picker launched by ivcontact and onRequestPermissionsResult to the branch
     * in onActivityResult.
     */
    private static final int REQUEST_CODE = 200;

    String zongcharges;
    double z_chatges;
    double z_bonus;
    String z_bounas;
    /**
     * Sum of the charge and bonus percentages of the operator whose purchase hit code 550; for
     * example "2%" and "1%" give 3.0. It keeps its last value, initially 0.0, when either string
     * is empty or fails to parse.
     */
    double totalCharges;
    /**
     * Computed in showDialogKunda as bPrice / 100 * totalCharges and shown again by
     * showDialogKundaAvail. It is therefore only set once showDialogKunda has run, which
     * AvailOffer's path always does first.
     */
    double chargess = 0.0;

    /**
     * Content URIs handed to the share intents. sendWhatsApp clears it and adds exactly one
     * screenshot URI before each share, and the bottom sheet or shareImageToWhatsapp sends its
     * contents.
     */
    private ArrayList<Uri> files = new ArrayList<>();

    DigiCash apiInterface;

    /**
     * Record which operator's purchase reached code 550. CheckEligibility and AvailOffer test them
     * in the order zong, ufone, telenor, jazz, and the first true one decides. checked mirrors the
     * "loanTerms" preference inside showDialogKunda.
     */
    boolean telenor = false;
    boolean zong = false;
    boolean ufone = false;
    boolean jazz = false;
    boolean checked = false;

    /**
     * Screenshot roots. linearSS is bound in dialogSuccess and linearSSs in showDialogKundaAvail,
     * so sendWhatsApp can only capture a dialog that has already been built.
     */
    LinearLayout linearSS,linearSSs;


    @Override
    public void onActivityResult(int reqCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Other request codes, and picks that return without RESULT_OK, fall through without
        // touching the field.
        if (reqCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            try {
                if (data != null){
                    Uri contactData = data.getData();
                    if (contactData != null) {
                        // The query asks only for the number and display name columns of the
                        // picked row.
                        Cursor cur = this.getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
                        String number = null;
                        String name = null;
                        if (cur != null) {
                            // An empty cursor leaves number null, and that null is passed on to
                            // remove92 as is.
                            if (cur.getCount() > 0)
                            {
                                cur.moveToFirst();
                                number = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                name = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            }
                            cur.close();
                        }
                        number = remove92(number);
                        // Prefixes "0" to whatever remove92 returned. The result is what the text
                        // watcher and the "03" check in the Next handler later see.
                        String num = "0" + number;
                        etMobile.setText(num);
                        // Puts the cursor after the last digit so further typing appends.
                        etMobile.setSelection(num.length());
                        etMobile.requestFocus();
                        // More than 10 characters enables Next, so an 11-character entry such as
                        // "03" plus nine digits qualifies and a 10-character one does not. setText
                        // above has already run the text watcher, which swaps the drawable; this
                        // block then sets that background's alpha to 255 (opaque) or 50 (faded).
                        if (num != null && num != "" && num.length() > 10) {
                            btn_next.setEnabled(true);
                                btn_next.getBackground().setAlpha(255);
                        }else{
                            btn_next.setEnabled(false);
                                btn_next.getBackground().setAlpha(50);
                        }

                    } else {
                        Toast.makeText(this, "Something wrong!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "Something wrong!", Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e){}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_package);

        // Shows the keyboard on entry and resizes the layout around it, keeping the number field
        // and Next above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        lan = loadLanguage();

        // getStringExtra returns null for an absent extra. bPrice and bName are guarded below; id
        // is appended to the URLs as given, where a null becomes the text "null".
        bName = getIntent().getStringExtra("bundlename");
        bPrice = getIntent().getStringExtra("bundlePrice");
        id = getIntent().getStringExtra("bundleId");
        type = getIntent().getStringExtra("type");
        // pro1 and pro2 are replaced with "0" when null or empty before any request that builds
        // them into a URL or body. The replacement is written back to the fields.
        pro1 = getIntent().getStringExtra("promo1");
        pro2 = getIntent().getStringExtra("promo2");
        UfonebundleId = getIntent().getStringExtra("UfonebundleId");

        progressDialog = new ProgressDialog(this);
        // One progress dialog is shared by every request in this class. It is non-cancelable, so
        // the user can't close it while a request runs; each response path dismisses it.
        progressDialog.setCancelable(false);

        tvamount = findViewById(R.id.tvamount);

        tvBName = findViewById(R.id.tvnumber);
        tvTotal = findViewById(R.id.tvamounts);

        etMobile = findViewById(R.id.etMobile);
        ivnetwork = findViewById(R.id.ivnetwork);
        btn_next = findViewById(R.id.btn_next);
        ivcontact = findViewById(R.id.ivcontact);
        btnBack = findViewById(R.id.btnBack);

        ivClearNum = findViewById(R.id.ivClearNum);

        // Starts disabled; the watcher enables it once the number is longer than 10 characters.
        btn_next.setEnabled(false);
        KundaList = new ArrayList<>();

        // Asks for one location fix now, so the coordinates may be ready before a purchase URL is
        // built.
        getCurrentLocation();

        btn_next.setBackground(getResources().getDrawable(R.drawable.filter_gray));

        // bPrice is overwritten with the formatted form, so every later parse and display sees two
        // decimals. US symbols keep the decimal point a "." that Double.parseDouble accepts. For
        // example, "150" becomes "150.00" and "0.5" becomes "0.50".
        if (!(bPrice == null || bPrice.isEmpty())) {
            DecimalFormat formatter = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            String amount = formatter.format(Double.parseDouble(bPrice));
            bPrice = amount;
            tvamount.setText(amount);
            tvTotal.setText("Rs. "+bPrice);
        }
        if (!(bName == null || bName.isEmpty())) {
            tvBName.setText(bName);
        }
        // type "telenor", "ufone" and "jazz" pick their own logos; any other value, null included,
        // falls to the last logo. Mpin and dialogSuccess repeat the same rule, and the confirm
        // dispatch follows it too.
        if(type != null && type.equals("telenor"))
        {
            ivnetwork.setImageResource(R.drawable.ic_telenor_home);
        }
        else{
            if(type != null && type.equals("ufone"))
            {
                ivnetwork.setImageResource(R.drawable.ic_ufone_6355);
            }
            else {
                if(type != null && type.equals("jazz"))
                {
                    ivnetwork.setImageResource(R.drawable.jazzname);
                }
                else {
                    ivnetwork.setImageResource(R.drawable.zongname);
                }
            }
        }

        // Bonus and charge percentages per operator, defaulting to empty strings. An empty value
        // makes the matching 550 branch skip the charge calculation and leave totalCharges
        // unchanged.
        t_bounas = SharedPreferenceClass.getValue("Telenorbounas", "");
        u_bounas = SharedPreferenceClass.getValue("Ufonebounas", "");
        z_bounas = SharedPreferenceClass.getValue("Zongbounas", "");
        j_bounas = SharedPreferenceClass.getValue("Jazzbounas", "");

        Telenorcharges = SharedPreferenceClass.getValue("Telenorcharges", "");
        zongcharges = SharedPreferenceClass.getValue("Zongcharges", "");
        ufonecharges = SharedPreferenceClass.getValue("Ufonecharges", "");
        jazzcharges = SharedPreferenceClass.getValue("Jazzcharges", "");

        // Clearing the text also fires the watcher, which sets the same icon visibility and
        // disables Next.
        ivClearNum.setOnClickListener(v -> {
            ivClearNum.setVisibility(View.GONE);
            etMobile.setText("");
            ivcontact.setVisibility(View.VISIBLE);
        });

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads from the view rather than s and trims it; this is the value every later
                // method uses as the customer number.
                mobile = etMobile.getText().toString().trim();
                // The contact icon shows only while the field is empty, and the clear icon only
                // while it is not.
                if (!mobile.isEmpty()) {
                    ivcontact.setVisibility(View.GONE);
                    ivClearNum.setVisibility(View.VISIBLE);
                } else {
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                }

                // Enabled above 10 characters, so "03" plus nine digits (11 characters) turns Next
                // on with the active drawable, and anything shorter keeps it on the gray one.
                if (mobile != null && !mobile.isEmpty() && mobile.length()>10) {

                    btn_next.setEnabled(true);
                    btn_next.setBackground(getResources().getDrawable(R.drawable.btn_get_pin));
                } else {
                    btn_next.setEnabled(false);
                    btn_next.setBackground(getResources().getDrawable(R.drawable.filter_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switches text direction to RTL for "ur", "ps", "fa" and "sd". lan is compared directly,
        // so a null language throws and is caught below with no change.
        try {

            TextView txtphone = (TextView) findViewById(R.id.txtphone);
            TextView tvamountss = (TextView) findViewById(R.id.tvamounts);

            if(lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")){

                tvBName.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvamountss.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Opens the phone-number picker when READ_CONTACTS is granted; otherwise it requests the
        // permission with code 202, and onRequestPermissionsResult repeats the launch.
        ivcontact.setOnClickListener(view -> {
            Minimize = false;
            etMobile.setError(null);

            if (ContextCompat.checkSelfPermission(BuyPackageActivity.this,
                    Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {

                Uri uri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, REQUEST_CODE);
            }
            else {
                ActivityCompat.requestPermissions(BuyPackageActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
            }
        });

        // Next checks connectivity, then disables itself to block repeat taps. For a number
        // starting with "03" it opens the confirmation dialog half a second later. Any other
        // prefix puts an error on the field and leaves Next disabled until the text changes again.
        btn_next.setOnClickListener(view -> {
            if (isOnline()) {

                btn_next.setEnabled(false);

                // An empty mobile skips everything and Next stays disabled; it can't be empty here
                // in practice, since the watcher only enables Next above 10 characters.
                if (!mobile.isEmpty()) {
                    if (!mobile.startsWith("03")) {
                        etMobile.requestFocus();
                        etMobile.setError("Number should be start with 03");
                    } else {
                        // Handler() with no Looper binds to the current thread, the main thread in
                        // a click handler, so Mpin runs on it 500 ms later.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run() {
                                Mpin();
                            }
                        }, 500);
                    }
                }
            }
            else {
                Toast.makeText(this, "Please Connect to Internet!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 202){

            if (ContextCompat.checkSelfPermission(BuyPackageActivity.this,
                    Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                Uri uri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, REQUEST_CODE);
            }else {
                Toast.makeText(this, "Contact  permission required", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds and shows the confirmation dialog with the bundle name, whole-rupee price, number and
     * operator logo; confirm routes to the purchase method for type. Every dismissal, by confirm,
     * cancel or the cross, runs the listener that re-enables Next and the confirm button.
     */
    private void Mpin() {

        // Truncates for display, so bPrice "149.50" is shown as "Rs. 149".
        if (!(bPrice == null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        dialog = new Dialog(BuyPackageActivity.this);
        dialog.setContentView(R.layout.dialog_confirm_load);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView iv_cross = dialog.findViewById(R.id.btncross);
        TextView tvconfirm = dialog.findViewById(R.id.tvconfirm);
        TextView txtconfirm = dialog.findViewById(R.id.txtconfirm);
        TextView txteamount = dialog.findViewById(R.id.txteamount);
        TextView tvnumber = dialog.findViewById(R.id.tvnumber);
        TextView tvcancek = dialog.findViewById(R.id.tvcancek);
        TextView tvnetwork = dialog.findViewById(R.id.tvnetwork);
        TextView txteload = dialog.findViewById(R.id.txteload);
        ImageView ivnetwork = dialog.findViewById(R.id.ivnetwork);

        txteload.setText(getString(R.string.bundle_price));
        txtconfirm.setText(bName);

        try {

            // Same RTL language list as onCreate, applied only to the amount line.
            if(lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")){

                txteamount.setTextDirection(View.TEXT_DIRECTION_RTL);

            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

        if(type != null && type.equals("telenor"))
        {
            ivnetwork.setImageResource(R.drawable.telenoeiv);
        }
        else if(type != null && type.equals("ufone"))
        {
            ivnetwork.setImageResource(R.drawable.ic_ufone_6355);
        }
        else if(type != null && type.equals("jazz"))
        {
            ivnetwork.setImageResource(R.drawable.jazzname);
        }
        else {
            ivnetwork.setImageResource(R.drawable.zongname);
        }

        iv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txteamount.setText("Rs. " +String.valueOf(price));
        tvnumber.setText(mobile);

        tvconfirm.setOnClickListener(view -> {

            Minimize = false;
            // Confirm disables itself first, so a second tap can't start a second purchase before
            // the dialog closes.
            tvconfirm.setEnabled(false);
            tvconfirm.setClickable(false);

            // Dismissing here fires the dismiss listener, which re-enables Next while the request
            // runs behind the non-cancelable progress dialog.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (!isOnline()) {
                Toast.makeText(this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
            } else {
                // "telenor" goes to buyPkg, "ufone" to buyPkgUfone and "jazz" to buyjazzPkg;
                // anything else, null included, goes to buyPkgZong.
                if(type != null && type.equals("telenor"))
                {
                    buyPkg();
                }
                else
                {
                    if(type != null && type.equals("ufone"))
                    {
                        buyPkgUfone();
                    }
                    else {
                        if(type != null && type.equals("jazz"))
                        {
                            buyjazzPkg();
                        }
                        else {
                            buyPkgZong();
                        }

                    }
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

        // Set on the main thread right after show(), before any tap can close the dialog, so every
        // dismissal reaches it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                btn_next.setEnabled(true);
                tvconfirm.setEnabled(true);
                tvconfirm.setClickable(true);
            }
        });
    }

    /**
     * Sends the purchase for type "telenor" as a Volley POST. Every parameter is in the query
     * string and the bearer token is in the authorization header. It branches on the JSON "code":
     * 200 is success, 550 computes the charge and calls CheckEligibility, 403 calls otppin with
     * "BuyPkg", and any other code shows the error dialog.
     */
    public void buyPkg()
    {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        // The "androidId" preference is sent as device_id; an empty value is sent as "0", and so
        // is an empty ip below.
        String imei = SharedPreferenceClass.getValue("androidId", "");;

        String deviceName = android.os.Build.MODEL;
        progressDialog.setCancelable(false);
        String userId = SharedPreferenceClass.getValue("atUserId", "");

        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");

        // The token is read now, at send time, so a token replaced by an earlier success response
        // is the one used.
        String mToken = "Bearer " + TOKEN;

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        String deviceId = imei;
        if(deviceId == null || deviceId.isEmpty()){
            deviceId = "0";
        }
        String datetime = deviceName;
        if(datetime == null || datetime.isEmpty()){
            datetime = "0";
        }

        // Recomputes the whole-rupee field from bPrice, so "150.00" is sent as
        // requestedAmount=150.
        if(!(bPrice== null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        StringBuilder builders = new StringBuilder();
        // This endpoint receives mobile with its leading 0, while the ufone, zong and jazz URLs
        // drop it. The coordinates come from MyApplication, not the activity fields.
        builders.append(Urls.urls).append("api/telenorRechargeBundle?walletId=1&userId=").append(userId).append("&customerNumber=").append(mobile).append("&requestedAmount=")
                .append(price).append("&description=EasyLoad Transfer&system=DigiKhata&source=android&longitude=").append(MyApplication.longitude).append("&latitude=").append(MyApplication.latitude)
                .append("&ip=").append(ip).append("&device_id=").append(deviceId).append("&bundleID=").append(id).toString();
        String url2 = builders.toString();

        StringRequest request = new StringRequest(Request.Method.POST, url2, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply that isn't JSON, or lacks code or message, throws into the outer
                    // catch, which only dismisses the progress dialog.
                    JSONObject jsonObject1 = new JSONObject(response);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if(code==200) {
                        // Success needs data.availableCash and data.token. The new token replaces
                        // "atToken" before dialogSuccess, so later requests send it.
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");

                        String availableCash = jsonObject.getString("availableCash");

                        String userToken = jsonObject.getString("token");
                        SharedPreferenceClass.setValue("atToken", userToken);

                        // dialogSuccess shows the progress dialog again itself; the dismiss
                        // further down closes it after the receipt dialog is built.
                        dialogSuccess(message, availableCash);
                        btn_next.setEnabled(true);

                        // The logging calls sit in their own try, so a failure there can't skip
                        // the progress dismissal below.
                        try {
                            if(bPrice == null || bPrice.isEmpty()) {
                            }
                            else {
                                logFirebaseValueEvent("dg_cash_telenor_bundle",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustValueEvent("x0ew4x",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustRealMoneyEvent("3xhptg",MyApplication.phone_without_plus,String.valueOf(bPrice));
                                logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                            }

                            mixpanel("TelenoBundle","btn_confirm_clicked_bundle");
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                    else {
                        // Code 550: both percentage strings lose their "%" and are summed, so "2%"
                        // and "0.5%" give totalCharges 2.5. The stripped strings are stored back,
                        // so a later 550 parses them again without change. The progress dialog
                        // stays up because CheckEligibility shows it again.
                        if(code == 550){

                            try {
                                if(Telenorcharges == null || Telenorcharges.isEmpty()) {
                                }
                                else {
                                    if(t_bounas == null || t_bounas.isEmpty()) {

                                    }
                                    else {
                                        Telenorcharges = Telenorcharges.replace("%","");
                                        t_bounas = t_bounas.replace("%","");

                                        t_charges = Double.parseDouble(Telenorcharges);
                                        t_bonus = Double.parseDouble(t_bounas);
                                        totalCharges = t_charges + t_bonus;
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            // Marks this operator for CheckEligibility and AvailOffer; jazz is
                            // left as it is.
                            telenor = true;
                            zong = false;
                            ufone = false;

                            CheckEligibility(message);
                        }
                        else if(code == 403){
                            // Code 403: Next is re-enabled, otppin is called with "BuyPkg", and
                            // the progress dialog is closed.
                            btn_next.setEnabled(true);

                            otppin(BuyPackageActivity.this,"BuyPkg");
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        else{
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            dialogerror(message);
                            btn_next.setEnabled(true);
                        }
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
                // Network failures and the 150-second timeout land here: Next is re-enabled and
                // the VolleyError text is shown in a toast.
                try {
                    btn_next.setEnabled(true);
                    Toast.makeText(BuyPackageActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", mToken);
                return headers;
            }
        };
        // A new RequestQueue is created per request. The policy sets a 150000 ms (150 s) timeout,
        // and with a negative retry count Volley has no retry left, so a timed-out purchase is not
        // resent.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Shows the receipt after a successful purchase. It formats the price and new balance, posts a
     * payload through SendMsg to "sms/easyload", calls LastDigiTrx, and fills
     * dialog_bundle_success, whose close button also finishes the activity. The caller dismisses
     * the progress dialog this method shows.
     */
    private void dialogSuccess(String message, String finalamount) {
        btn_next.setEnabled(true);
        MyApplication.goBacks = true;

        // Both values are fixed to two decimals with US symbols: bPrice "150.00" stays "150.00"
        // and finalamount "1234.5" becomes "1234.50". A null or non-numeric finalamount throws out
        // of this method into the caller's catch.
        String formattedNumber = String.format(Locale.US, "%.2f", Double.parseDouble(bPrice));
        String curr_bal = String.format(Locale.US, "%.2f", Double.parseDouble(finalamount));

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            // The regex keeps only digits and dots before parsing back to numbers. Long.parseLong
            // drops mobile's leading zero, so "03" plus nine digits becomes a 10-digit number
            // starting with 3. If any parse fails, jsonObject has no data entry and SendMsg still
            // runs with it.
            jsonObject1.put("curr_bal", Double.parseDouble(curr_bal.replaceAll("[^0-9.]","")));
            jsonObject1.put("load_num", Long.parseLong(mobile));
            jsonObject1.put("amount", Double.parseDouble(formattedNumber.replaceAll("[^0-9.]","")));
            jsonObject1.put("sentTo", Long.parseLong(MyApplication.phone_without_plus));
            jsonObject1.put("number", Long.parseLong(MyApplication.phone_without_plus));
            jsonObject1.put("ver", "9.2.0");

            jsonObject.put("data", jsonObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMsg(jsonObject, "sms/easyload");

        // The progress dialog is shown again after SendMsg; the caller closes it right after this
        // method returns.
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        Dialog dialogAirtime = new Dialog(BuyPackageActivity.this);
        dialogAirtime.setContentView(R.layout.dialog_bundle_success);
        // Non-cancelable: only the cross leaves this dialog, and it also finishes the activity.
        dialogAirtime.setCancelable(false);

        TextView tvamount = dialogAirtime.findViewById(R.id.tvamount);
        TextView tvnumber = dialogAirtime.findViewById(R.id.tvnumber);
        TextView tvdate = dialogAirtime.findViewById(R.id.tvdate);
        TextView tvdone = dialogAirtime.findViewById(R.id.tvdone);
        TextView tvdigiaccount = dialogAirtime.findViewById(R.id.tvdigiaccount);
        TextView txtsms = dialogAirtime.findViewById(R.id.txtsms);
        TextView tvsnum = dialogAirtime.findViewById(R.id.tvsnum);
        TextView txtsecure = dialogAirtime.findViewById(R.id.txtsecure);
        ImageView iv_cross = dialogAirtime.findViewById(R.id.btncross);
        TextView snum = dialogAirtime.findViewById(R.id.tvsnum);
        LinearLayout whatsapp = dialogAirtime.findViewById(R.id.whatsapp);
        LinearLayout shares = dialogAirtime.findViewById(R.id.share);
        TextView txtpkg = dialogAirtime.findViewById(R.id.txtpkg);
        TextView tvPkg = dialogAirtime.findViewById(R.id.tvPkg);
        ImageView txtnumber = dialogAirtime.findViewById(R.id.txtnumber);
        // Bound here so the image share button below captures this receipt's layout.
        linearSS = dialogAirtime.findViewById(R.id.linearSS);

        LastDigiTrx();

        if(type != null && type.equals("telenor"))
        {
            txtnumber.setImageResource(R.drawable.telenoeiv);
        }
        else
        {
            if(type != null && type.equals("ufone"))
            {
                txtnumber.setImageResource(R.drawable.ic_ufone_6355);
            }
            else {
                if(type != null && type.equals("jazz"))
                {
                    txtnumber.setImageResource(R.drawable.jazzname);
                }
                else {
                    txtnumber.setImageResource(R.drawable.zongname);
                }
            }
        }

        iv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Minimize = false;
                dialogAirtime.dismiss();
                finish();
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsApp(mobile,"bundele");
            }
        });

        // The current time from current_date_time is handed to dateFormat_month_eng with the input
        // pattern and the weekday, two-digit-year, 12-hour output pattern; the result is used by
        // the date line and by Share.
        String dates = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa",current_date_time());
        shares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts to international form: a leading 0 becomes 92, and a leading 3 gets 92
                // prefixed. For example "03" plus nine digits becomes "923" plus the same nine
                // digits.
                String smsNumber = mobile.replace("+", "").replace(" ", "");
                if (BusinessUtils.isCharAtEqual(smsNumber, 0, "0")) {
                    smsNumber = "92" + smsNumber.substring(1);
                } else if (BusinessUtils.isCharAtEqual(smsNumber, 0, "3")) {
                    smsNumber = "92" + smsNumber;
                }
                Share(smsNumber,formattedNumber,dates,tvsnum.getText().toString());
            }
        });

        tvPkg.setText(bName);
        tvnumber.setText(mobile);
        tvdigiaccount = dialogAirtime.findViewById(R.id.tvdigiaccount);

        try{

            if(lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")){

                TextView txtdnumber = (TextView) dialogAirtime.findViewById(R.id.tvnumber);

                tvdate.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvnumber.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtdnumber.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvPkg.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The balance line comes from finalamount, and the amount line from bPrice formatted with
        // US symbols as in onCreate.
        String finalcash = "Rs " +String.format("%.2f", Double.parseDouble(finalamount));
        tvamount.setText("Rs " + new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(bPrice)));
        tvnumber.setText(mobile);
        tvdate.setText(dates);
        tvdigiaccount.setText(finalcash);
        // Shows the user's own number from MyApplication, the same value used as sentTo in the
        // payload.
        snum.setText(MyApplication.phone_without_plus);

        dialogAirtime.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogAirtime.show();
    }

    /**
     * Captures linearSSs when bundle is "loan" and linearSS otherwise, and writes the bitmap as a
     * JPEG at quality 100 to the external cache. It wraps the file in a FileProvider URI and sends
     * it to the messaging app that is installed. Any exception on the way becomes a toast with its
     * message.
     */
    private void sendWhatsApp(String phoneNumber, String bundle) {

        Bitmap b;
        if(bundle.equals("loan")) {
            b = Screenshot.takeScreenshot(linearSSs);
        }
        else {
            b = Screenshot.takeScreenshot(linearSS);
        }
        // A fixed file name, so each share overwrites the previous screenshot.
        File file = new File(this.getExternalCacheDir(),"logicchip.jpeg");
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();
            // getUriForFile needs a FileProvider declared with this authority that covers the
            // external cache; otherwise it throws, and the catch turns that into a toast.
            Uri bmpUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(bmpUri);

            // The same 0-to-92 and 3-to-92 rule as dialogSuccess. An empty number makes charAt(0)
            // throw, which the catch shows as a toast.
            String smsNumber = phoneNumber.replace("+","").replace(" ","");
            if(String.valueOf(smsNumber.charAt(0)).equals("0")){
                smsNumber = "92"+smsNumber.substring(1);
            } else if(String.valueOf(smsNumber.charAt(0)).equals("3")){
                smsNumber = "92"+smsNumber;
            }

            boolean isWhatsApp = appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppWB = appInstalledOrNot("com.whatsapp.w4b");
            // With both packages installed, the user picks one in the bottom sheet; with just one
            // installed, that package is targeted directly.
            if(isWhatsApp && isWhatsAppWB) {
                WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionBottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(BuyPackageActivity.this, files, smsNumber, "");
                whatsAppSelectionBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            }
            else {
                if (isWhatsApp) {
                    shareImageToWhatsapp(smsNumber, "com.whatsapp");
                } else if (isWhatsAppWB) {
                    shareImageToWhatsapp(smsNumber, "com.whatsapp.w4b");
                } else {
                    Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends every URI in files to packageName with ACTION_SEND_MULTIPLE. The "jid" extra is built
     * from the 92-prefixed number to name the chat. The read-URI grant lets the target app open
     * the FileProvider file.
     */
    private void shareImageToWhatsapp(String smsNumber, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("jid", smsNumber + "@s.whatsapp.net"); //phone number without "+" prefix
        // Replaces the ACTION_MAIN given to the constructor, so only ACTION_SEND_MULTIPLE is sent.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(packageName);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // startActivity throws when the package has no matching activity; the caller's catch shows
        // that as a toast.
        startActivity(intent);
    }

    /**
     * Opens the system chooser with plain text. The text is a sentence built from etMobile's
     * current text, curBal, bName and date, followed on a new line by the "smsLink" preference.
     * Any exception becomes a toast.
     */
    private void Share(String numb, String curBal, String date, String tvsnum) {

        try {
            String msg;
            String number = etMobile.getText().toString().trim();

            msg = "Ap kay number " + number + "py " + curBal + " amount ka Package (" + bName + ") activate kr dia gya hy \n" + date;

            msg = msg +"\n"+ SharedPreferenceClass.getValue("smsLink", "https://app.example/install");

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, msg);

            // The grant flag is added even though this intent carries only text and no URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent,"Select"));

        }catch (Exception e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows message in a non-cancelable error dialog with a transparent window background; only
     * the cross closes it. Next is re-enabled first, so the user can retry the purchase.
     */
    private void dialogerror(String message) {
        Dialog dialogerror = new Dialog(BuyPackageActivity.this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tverrrorHeading = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.setCancelable(false);
        TextView tverrorDiscription = dialogerror.findViewById(R.id.tverrorDiscription);
        ImageView iv_cross = dialogerror.findViewById(R.id.btncross);
        btn_next.setEnabled(true);

        Window window = dialogerror.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        iv_cross.setOnClickListener(view -> {
            Minimize = false;
            dialogerror.dismiss();
        });
        tverrorDiscription.setText(message);
        // Any exception from show() is caught and printed instead of reaching the response
        // handler.
        try {

            dialogerror.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests high-accuracy fused location when both location permissions are already granted and
     * the GPS or network provider is on. Otherwise it does nothing and the coordinates stay 0.0.
     * This method never asks for the permissions itself.
     */
    private void getCurrentLocation() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = false;
            boolean isNetworkEnabled = false;
            try {
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isGPSEnabled || isNetworkEnabled) {

                // Updates every 5 s, and no faster than every 2 s; the callback removes itself on
                // the first result, so only one fix is used.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(5000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // Removing the callback before reading the result makes this a one-shot
                        // request even if more results were queued.
                        LocationServices.getFusedLocationProviderClient(BuyPackageActivity.this).removeLocationUpdates(this);
                        if (locationResult != null && locationResult.getLocations().size() > 0) {

                            // The chosen entry, at the index ViewUtils.countLocationsMinus
                            // returns, is copied both into the activity fields and into the
                            // MyApplication statics that the URL builders read.
                            int latestLocationIndex = ViewUtils.countLocationsMinus(locationResult,1);
                            latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                            longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                            MyApplication.latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                            MyApplication.longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();

                            Location location1 = new Location("providerNA");
                            location1.setLatitude(latitude);
                            location1.setLongitude(longitude);

                        }
                    }
                }, Looper.getMainLooper());

            }
        }
    }

    /**
     * Retrofit version of the purchase. It sends an EasyLoad body through DigiCash.createPost,
     * using a service from ServiceGenerator that carries the bearer token. On HTTP success it
     * branches on the body's code: 200 shows the receipt, 403 calls otppin with an empty tag, and
     * other codes show the error dialog plus a toast. It has no 550 branch.
     */
    private void loginRetrofit2Api() {

        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String androidID = SharedPreferenceClass.getValue("androidId", "");
        String macAddress = android.os.Build.MODEL;

        progressDialog.setCancelable(false);
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String mToken = "";

        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");

        mToken = "Bearer " + TOKEN;

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        String deviceId = androidID;
        if(deviceId == null || deviceId.isEmpty()){
            deviceId = "0";
        }
        String datetime = macAddress;
        if(datetime == null || datetime.isEmpty()){
            datetime = "0";
        }

        if(!(bPrice == null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        // The body carries the whole-rupee price and the activity's own latitude and longitude
        // fields, not the MyApplication ones the Volley URLs use.
        EasyLoad tokenModel = new EasyLoad();
        tokenModel.setUserId(userId);
        tokenModel.setWalletId("1");
        tokenModel.setCustomerNumber(mobile);
        tokenModel.setRequestedAmount(price);
        tokenModel.setSource("android");
        tokenModel.setBundleID(id);
        tokenModel.setDevice_id(deviceId);
        tokenModel.setLongitude(longitude);
        tokenModel.setLatitude(latitude);
        tokenModel.setSystem("DigiKhata");
        tokenModel.setDescription("Bunddle Subscription");
        tokenModel.setIp(ip);

        DigiCash apiInterface = ServiceGenerator.createService(DigiCash.class, mToken);
        Call<PkgResponse> call = apiInterface.createPost(tokenModel);

        call.enqueue(new Callback<PkgResponse>() {
            @Override
            public void onResponse(Call<PkgResponse> call, Response<PkgResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {

                        JsonObject data = response.body().getData();
                        String finalcash = null;
                        try {
                            // The Gson JsonObject is turned into org.json through its string form.
                            // If that fails, finalcash stays null and the stored token is not
                            // replaced.
                            JSONObject jsonObject = new JSONObject(String.valueOf(data));
                            finalcash = jsonObject.getString("availableCash");
                            SharedPreferenceClass.setValue("atToken", jsonObject.getString("token"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        dialogSuccess(response.body().getMessage(), finalcash);
                        btn_next.setEnabled(true);

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (response.body().getCode() == 403) {

                        btn_next.setEnabled(true);

                        otppin(BuyPackageActivity.this,"");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    } else {
                        btn_next.setEnabled(true);
                        dialogerror(response.body().getMessage());
                        Toast.makeText(BuyPackageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    // A non-2xx HTTP status only shows the toast "error".
                    Toast.makeText(BuyPackageActivity.this, "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PkgResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(BuyPackageActivity.this, t.getMessage().toString() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as buyPkg for type "ufone". It uses the "ufone/bundlesSubscription" endpoint,
     * sends the number without its leading zero, and adds UfonebundleID. On 550 it sets ufone and
     * clears telenor and zong; a 403 passes "BuyPkgZong" to otppin.
     */
    public void buyPkgUfone()
    {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String imei = SharedPreferenceClass.getValue("androidId", "");;

        String deviceName = android.os.Build.MODEL;
        progressDialog.setCancelable(false);
        String userId = SharedPreferenceClass.getValue("atUserId", "");

        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");

        String mToken = "Bearer " + TOKEN;

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        String deviceId = imei;
        if(deviceId == null || deviceId.isEmpty()){
            deviceId = "0";
        }
        String datetime = deviceName;
        if(datetime == null || datetime.isEmpty()){
            datetime = "0";
        }

        if(!(bPrice== null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        // The "0" defaults are written back to the fields, so a later AvailOffer sends "0" as
        // well.
        if(pro1 == null || pro1.isEmpty()){
            pro1 = "0";
        }
        if(pro2 == null || pro2.isEmpty()){
            pro2 = "0";
        }

        // the leading zero is dropped only for the request, not from the stored number
        String customerNumber = mobile;
        if(mobile != null && mobile.charAt(0)=='0') {
            customerNumber = mobile.substring(1);
        }

        StringBuilder builders = new StringBuilder();
        // For example "03" plus nine digits is sent as customerNumber "3" plus nine digits, while
        // the confirmation and receipt still show the 0.
        builders.append(Urls.urls).append("api/ufone/bundlesSubscription?walletId=1&userId=").append(userId).append("&customerNumber=").append(customerNumber).append("&requestedAmount=")
                .append(price).append("&description=Bunddle Subscription&system=DigiKhata&source=android&longitude=").append(MyApplication.longitude).append("&latitude=").append(MyApplication.latitude)
                .append("&ip=").append(ip).append("&device_id=").append(deviceId).append("&bundleID=").append(id).append("&UfonebundleID=").append(UfonebundleId).toString();
        String url2 = builders.toString();

        StringRequest request = new StringRequest(Request.Method.POST, url2, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if(code==200) {
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");

                        String availableCash = jsonObject.getString("availableCash");

                        String userToken = jsonObject.getString("token");
                        SharedPreferenceClass.setValue("atToken", userToken);

                        dialogSuccess(message, availableCash);
                        btn_next.setEnabled(true);

                        try {
                            if(bPrice == null || bPrice.isEmpty()) {
                            }
                            else {
                                logFirebaseValueEvent("dg_cash_ufone_bundle",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustValueEvent("x0ew4x",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustRealMoneyEvent("e183c9",MyApplication.phone_without_plus,String.valueOf(bPrice));
                                logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                            }

                            mixpanel("UfoneBundle","btn_confirm_clicked_bundle");
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                    else {
                        if(code == 550){
                            try {
                                if(ufonecharges == null || ufonecharges.isEmpty()) {

                                }
                                else {
                                    if(u_bounas == null || u_bounas.isEmpty()) {

                                    }
                                    else {
                                        // Same stripping and summing as buyPkg, using the ufone
                                        // pair: "3%" and "1%" give totalCharges 4.0.
                                        ufonecharges = ufonecharges.replace("%","");
                                        u_bounas = u_bounas.replace("%","");

                                        u_charges = Double.parseDouble(ufonecharges);
                                        u_bonus = Double.parseDouble(u_bounas);
                                        totalCharges = u_charges + u_bonus;
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            telenor = false;
                            zong = false;
                            ufone = true;

                            CheckEligibility(message);
                        }
                        else{
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // The progress dialog was already dismissed just above; dismissing a
                            // dialog that isn't showing has no effect.
                            if(code == 403){
                                progressDialog.dismiss();
                                btn_next.setEnabled(true);
                                otppin(BuyPackageActivity.this,"BuyPkgZong");
                            }
                            else{
                                dialogerror(message);
                                btn_next.setEnabled(true);
                            }
                        }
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
                    btn_next.setEnabled(true);
                    Toast.makeText(BuyPackageActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", mToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Same flow as buyPkgUfone for every type not routed elsewhere. It uses the
     * "zong/bundlesSubscription" endpoint and adds promoID1 and promoID2. On 550 it sets zong and
     * clears telenor and ufone; a 403 passes "BuyPkgZong" to otppin.
     */
    public void buyPkgZong()
    {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String imei = SharedPreferenceClass.getValue("androidId", "");;

        String deviceName = android.os.Build.MODEL;
        progressDialog.setCancelable(false);
        String userId = SharedPreferenceClass.getValue("atUserId", "");

        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");

        String mToken = "Bearer " + TOKEN;

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        String deviceId = imei;
        if(deviceId == null || deviceId.isEmpty()){
            deviceId = "0";
        }
        String datetime = deviceName;
        if(datetime == null || datetime.isEmpty()){
            datetime = "0";
        }

        if(!(bPrice== null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        if(pro1 == null || pro1.isEmpty()){
            pro1 = "0";
        }
        if(pro2 == null || pro2.isEmpty()){
            pro2 = "0";
        }

        // the leading zero is dropped only for the request, not from the stored number
        String customerNumber = mobile;
        if(mobile != null && mobile.charAt(0)=='0') {
            customerNumber = mobile.substring(1);
        }

        StringBuilder builders = new StringBuilder();
        // The number goes without its leading zero, and the promo IDs are "0" when the Intent gave
        // none.
        builders.append(Urls.urls).append("api/zong/bundlesSubscription?walletId=1&userId=").append(userId).append("&customerNumber=").append(customerNumber).append("&requestedAmount=")
                .append(price).append("&description=Bunddle Subscription&system=DigiKhata&source=android&longitude=").append(MyApplication.longitude).append("&latitude=").append(MyApplication.latitude)
                .append("&ip=").append(ip).append("&device_id=").append(deviceId).append("&bundleID=").append(id).append("&promoID1=").append(pro1).append("&promoID2=").append(pro2).toString();
        String url2 = builders.toString();

        StringRequest request = new StringRequest(Request.Method.POST, url2, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if(code==200) {
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");

                        String availableCash = jsonObject.getString("availableCash");

                        String userToken = jsonObject.getString("token");
                        SharedPreferenceClass.setValue("atToken", userToken);

                        dialogSuccess(message, availableCash);
                        btn_next.setEnabled(true);

                        try {
                            if(bPrice == null || bPrice.isEmpty()) {
                            }
                            else {
                                logFirebaseValueEvent("dg_cash_Zong_bundle",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustValueEvent("x0ew4x",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustRealMoneyEvent("s0jy65",MyApplication.phone_without_plus,String.valueOf(bPrice));
                                logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                            }

                            mixpanel("ZongBundle","btn_confirm_clicked_bundle");
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                    else {
                        if(code == 550){
                            try {
                                if(zongcharges == null || zongcharges.isEmpty()) {

                                }
                                else {
                                    if(z_bounas == null || z_bounas.isEmpty()) {

                                    }
                                    else {
                                        // Same stripping and summing as buyPkg, using the zong
                                        // pair.
                                        zongcharges = zongcharges.replace("%","");
                                        z_bounas = z_bounas.replace("%","");

                                        z_chatges = Double.parseDouble(zongcharges);
                                        z_bonus = Double.parseDouble(z_bounas);
                                        totalCharges = z_chatges + z_bonus;
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            telenor = false;
                            zong = true;
                            ufone = false;

                            CheckEligibility(message);
                        }
                        else{
                            if(code == 403){
                                btn_next.setEnabled(true);

                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                otppin(BuyPackageActivity.this,"BuyPkgZong");
                            }
                            else{
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                dialogerror(message);
                                btn_next.setEnabled(true);;
                            }
                        }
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
                    btn_next.setEnabled(true);
                    Toast.makeText(BuyPackageActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", mToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Same flow for type "jazz" through the "jazz/jazzBundlesApi" endpoint, whose bundle parameter
     * is spelled "bundleId". On 550 it sets jazz and clears the other three flags; a 403 passes
     * "BuyPkgZong" to otppin.
     */
    public void buyjazzPkg()
    {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String imei = SharedPreferenceClass.getValue("androidId", "");;

        String deviceName = android.os.Build.MODEL;
        progressDialog.setCancelable(false);
        String userId = SharedPreferenceClass.getValue("atUserId", "");

        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");

        String mToken = "Bearer " + TOKEN;

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        String deviceId = imei;
        if(deviceId == null || deviceId.isEmpty()){
            deviceId = "0";
        }
        String datetime = deviceName;
        if(datetime == null || datetime.isEmpty()){
            datetime = "0";
        }

        if(!(bPrice== null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        if(pro1 == null || pro1.isEmpty()){
            pro1 = "0";
        }
        if(pro2 == null || pro2.isEmpty()){
            pro2 = "0";
        }

        // the leading zero is dropped only for the request, not from the stored number
        String customerNumber = mobile;
        if(mobile != null && mobile.charAt(0)=='0') {
            customerNumber = mobile.substring(1);
        }

        StringBuilder builders = new StringBuilder();
        // The number goes without its leading zero; the promo fields defaulted above are not part
        // of this URL.
        builders.append(Urls.urls).append("api/jazz/jazzBundlesApi?walletId=1&userId=").append(userId).append("&customerNumber=").append(customerNumber).append("&requestedAmount=")
                .append(price).append("&description=EasyLoad Transfer&system=DigiKhata&source=android&longitude=").append(MyApplication.longitude).append("&latitude=").append(MyApplication.latitude)
                .append("&ip=").append(ip).append("&device_id=").append(deviceId).append("&bundleId=").append(id).toString();
        String url2 = builders.toString();

        StringRequest request = new StringRequest(Request.Method.POST, url2, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if(code==200) {
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");

                        String availableCash = jsonObject.getString("availableCash");

                        String userToken = jsonObject.getString("token");
                        SharedPreferenceClass.setValue("atToken", userToken);

                        dialogSuccess(message, availableCash);
                        btn_next.setEnabled(true);

                        try {
                            if(bPrice == null || bPrice.isEmpty()) {
                            }
                            else {
                                logFirebaseValueEvent("dg_cash_jazz_bundle",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustValueEvent("x0ew4x",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustRealMoneyEvent("e183c9",MyApplication.phone_without_plus,String.valueOf(bPrice));
                                logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                            }

                            mixpanel("JazzBundle","btn_confirm_clicked_bundle");
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                    else {
                        if(code == 550){
                            try {
                                if(jazzcharges == null || jazzcharges.isEmpty()) {

                                }
                                else {
                                    if(j_bounas == null || j_bounas.isEmpty()) {

                                    }
                                    else {
                                        // Same stripping and summing as buyPkg, using the jazz
                                        // pair.
                                        jazzcharges = jazzcharges.replace("%","");
                                        j_bounas = j_bounas.replace("%","");

                                        j_charges = Double.parseDouble(jazzcharges);
                                        j_bonus = Double.parseDouble(j_bounas);
                                        totalCharges = j_charges + j_bonus;
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            telenor = false;
                            zong = false;
                            ufone = false;
                            jazz = true;

                            CheckEligibility(message);
                        }
                        else{
                            if(code == 403){
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                btn_next.setEnabled(true);
                                otppin(BuyPackageActivity.this,"BuyPkgZong");
                            }
                            else{
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                dialogerror(message);
                                btn_next.setEnabled(true);
                            }
                        }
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
                    btn_next.setEnabled(true);
                    Toast.makeText(BuyPackageActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", mToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Runs after a 550 reply and asks getLoanInfo about a loan for the truncated price and
     * pkgType. If optin is 0, it records check_kunda_reg false and goes to CheckLimitbalanceNonReg
     * when eligible, or to "Insufficient Balance" when not. Any other optin shows showDialogKunda
     * and records true. It reuses the progress dialog its callers left showing.
     */
    public void CheckEligibility(String message)
    {
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String imei = SharedPreferenceClass.getValue("androidId", "");;

        String deviceName = android.os.Build.MODEL;
        String userId = SharedPreferenceClass.getValue("atUserId", "");

        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");

        String mToken = "Bearer " + TOKEN;

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        // A local whole-rupee price with the same truncation as the field, sent as
        // transactionAmount.
        int price = (int) Double.parseDouble(bPrice);

        // The first true flag wins in this order. If none is true, pkgType keeps its previous
        // value.
        if(zong){
            pkgType = "zong";
        }
        else if(ufone){
            pkgType = "ufone";
        }
        else if(telenor){
            pkgType = "telenor";
        }
        else if(jazz){
            pkgType = "jazz";
        }

        StringBuilder builders = new StringBuilder();
        // A GET with caching turned off below, so each eligibility check reaches the server
        // instead of reusing a stored reply.
        builders.append(Urls.urls).append("api/kunda/getLoanInfo?walletId=1&transactionAmount=").append(price).append("&description=Loan Request&system=DigiKhata&source=android&latitude=").
                append(MyApplication.latitude).append("&longitude=").append(MyApplication.longitude).append("&ip=").append(ip).append("&device_id=").append(imei)
                .append("&userId=").append(userId).append("&loanType=").append(pkgType).toString();
        String url2 = builders.toString();

        StringRequest request = new StringRequest(Request.Method.GET, url2, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String status = jsonObject.getString("status");
                    // Every key read here with getString, getDouble, getBoolean or getInt must be
                    // present. A missing one throws into the catch, which only dismisses the
                    // progress dialog, so no dialog follows.
                    if(code==200){

                        JSONObject data = jsonObject.getJSONObject("data");
                        double walletBalanceonDialod = data.getDouble("walletBalance");
                        String loanAmount = data.getString("loanAmount");
                        String transAmount = data.getString("transactionAmount");
                        String currencycode = data.getString("currCode");
                        String avialbleforloan = data.getString("availableForLoan");
                        String eligibleamount = data.getString("eligibleAmount");
                        String optInDate = data.getString("optInDate");
                        String feeReseller = data.getString("feeResellerTotal");
                        String maxcondumerfees = data.getString("maxConsumerFees");
                        String fixedfeecon_res = data.getString("fixedFeeConsumerReseller");
                        String loanDueDate = data.getString("loanDueDate");

                        boolean is_eligible = data.getBoolean("is_eligible");
                        String status1 = data.getString("status");
                        int optin = data.getInt("optin");

                        CommonModel model = new CommonModel();
                        model.setWalletBalance(walletBalanceonDialod);
                        model.setLoanAmount(loanAmount);
                        model.setTransactionAmount(transAmount);
                        model.setCurrCode(currencycode);
                        model.setAvailableForLoan(avialbleforloan);
                        model.setEligibleAmount(eligibleamount);
                        model.setOptInDate(optInDate);
                        model.setFeeResellerTotal(feeReseller);
                        model.setMaxConsumerFees(maxcondumerfees);
                        model.setFixedFeeConsumerReseller(fixedfeecon_res);
                        model.setLoanDueDate(loanDueDate);

                        // Stored so CheckLimitbalanceNonReg can read eligibleAmount from element
                        // 0; the list was cleared at the start of this method.
                        KundaList.add(model);

                        // optin 0 stores check_kunda_reg false before choosing between the
                        // eligibility dialog and the balance error; any other value stores true
                        // after opening the offer dialog.
                        if(optin==0){
                            SharedPreferenceClass.setBooleanValue("check_kunda_reg",false);
                            if(is_eligible) {

                                CheckLimitbalanceNonReg();
                            }
                            else {

                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                dialogerror("Insufficient Balance");
                            }
                        }
                        else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            showDialogKunda(model);

                            SharedPreferenceClass.setBooleanValue("check_kunda_reg",true);
                        }
                    }
                   else if(code == 403){

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(BuyPackageActivity.this,"Kunda");

                    }
                    else {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // message is this method's parameter, the text the caller passed in: the
                        // purchase reply's message, or an empty string when checkUserReg calls it.
                        dialogerror(message);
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
                // On a network error only a toast and the progress dismissal happen; the user
                // stays on the purchase screen.
                try {
                    Toast.makeText(BuyPackageActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", mToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Retrofit version of the "telenor" purchase with the same body and branches as
     * loginRetrofit2Api. It calls the log and mixpanel calls before dialogSuccess builds the
     * receipt.
     */
    public void buyPkgTelenorRet()
    {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String imei = SharedPreferenceClass.getValue("androidId", "");;

        String deviceName = android.os.Build.MODEL;
        progressDialog.setCancelable(false);
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String mToken="";

        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");

        mToken = "Bearer " + TOKEN;

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        String deviceId = imei;
        if(deviceId == null || deviceId.isEmpty()){
            deviceId = "0";
        }
        String datetime = deviceName;
        if(datetime == null || datetime.isEmpty()){
            datetime = "0";
        }

        if(!(bPrice== null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        EasyLoad tokenModel = new EasyLoad();
        tokenModel.setUserId(userId);
        tokenModel.setWalletId("1");
        tokenModel.setCustomerNumber(mobile);
        tokenModel.setRequestedAmount(price);
        tokenModel.setSource("android");
        tokenModel.setBundleID(id);
        tokenModel.setDevice_id(deviceId);
        tokenModel.setLongitude(longitude);
        tokenModel.setLatitude(latitude);
        tokenModel.setSystem("DigiKhata");
        tokenModel.setDescription("Bunddle Subscription");
        tokenModel.setIp(ip);

        DigiCash apiInterface = ServiceGenerator.createService(DigiCash.class, mToken);
        Call<PkgResponse> call = apiInterface.createPost(tokenModel);

        call.enqueue(new Callback<PkgResponse>() {
            @Override
            public void onResponse(Call<PkgResponse> call, Response<PkgResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {

                        JsonObject data = response.body().getData();
                        String finalcash = null;
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(data));
                            finalcash = jsonObject.getString("availableCash");
                            SharedPreferenceClass.setValue("atToken", jsonObject.getString("token"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Logging runs before the receipt here; a failure in it is caught and
                        // printed, and the receipt still follows.
                        try {
                            if(bPrice == null || bPrice.isEmpty()) {
                            }
                            else {
                                logFirebaseValueEvent("dg_cash_telenor_bundle",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustValueEvent("x0ew4x",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustRealMoneyEvent("3xhptg",MyApplication.phone_without_plus,String.valueOf(bPrice));
                                logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                            }

                            mixpanel("TelenoBundle","btn_confirm_clicked_bundle");
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        dialogSuccess(response.body().getMessage(), finalcash);
                        btn_next.setEnabled(true);

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (response.body().getCode() == 403) {

                        btn_next.setEnabled(true);

                        otppin(BuyPackageActivity.this,"");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    } else {
                        btn_next.setEnabled(true);
                        dialogerror(response.body().getMessage());
                        Toast.makeText(BuyPackageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    Toast.makeText(BuyPackageActivity.this, "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PkgResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(BuyPackageActivity.this, t.getMessage().toString() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Retrofit version for the zong path through DigiCash.createZong, adding both promo IDs to the
     * body. The customer number in the body is the mobile field as typed. The branches match
     * loginRetrofit2Api.
     */
    public void buyPkgZongRet()
    {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String imei = SharedPreferenceClass.getValue("androidId", "");;

        String deviceName = android.os.Build.MODEL;
        progressDialog.setCancelable(false);
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String mToken="";

        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");

        mToken = "Bearer " + TOKEN;

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        String deviceId = imei;
        if(deviceId == null || deviceId.isEmpty()){
            deviceId = "0";
        }
        String datetime = deviceName;
        if(datetime == null || datetime.isEmpty()){
            datetime = "0";
        }

        if(!(bPrice== null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        if(pro1 == null || pro1.isEmpty()){
            pro1 = "0";
        }
        if(pro2 == null || pro2.isEmpty()){
            pro2 = "0";
        }

        if(mobile != null && mobile.charAt(0)=='0') {
            mobile.substring(1);
        }

        EasyLoad tokenModel = new EasyLoad();
        tokenModel.setUserId(userId);
        tokenModel.setWalletId("1");
        tokenModel.setCustomerNumber(mobile);
        tokenModel.setRequestedAmount(price);
        tokenModel.setSource("android");
        tokenModel.setBundleID(id);
        tokenModel.setDevice_id(deviceId);
        tokenModel.setLongitude(longitude);
        tokenModel.setLatitude(latitude);
        tokenModel.setSystem("DigiKhata");
        tokenModel.setDescription("Bunddle Subscription");
        tokenModel.setIp(ip);
        tokenModel.setPromoID1(pro1);
        tokenModel.setPromoID2(pro2);

        DigiCash apiInterface = ServiceGenerator.createService(DigiCash.class, mToken);
        // The call uses createZong instead of createPost, with the same EasyLoad body type.
        Call<PkgResponse> call = apiInterface.createZong(tokenModel);

        call.enqueue(new Callback<PkgResponse>() {
            @Override
            public void onResponse(Call<PkgResponse> call, Response<PkgResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {

                        JsonObject data = response.body().getData();
                        String finalcash = null;
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(data));
                            finalcash = jsonObject.getString("availableCash");
                            SharedPreferenceClass.setValue("atToken", jsonObject.getString("token"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        try {
                            if(bPrice == null || bPrice.isEmpty()) {
                            }
                            else {
                                logFirebaseValueEvent("dg_cash_Zong_bundle",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustValueEvent("x0ew4x",MyApplication.phone_without_plus,Double.parseDouble(bPrice));
                                logAdjustRealMoneyEvent("s0jy65",MyApplication.phone_without_plus,String.valueOf(bPrice));
                                logFirebaseEvent("trx_users",MyApplication.phone_without_plus);
                                logAdjustEvent("uveavk",MyApplication.phone_without_plus);
                            }

                            mixpanel("ZonBundle","btn_confirm_clicked_bundle");
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        dialogSuccess(response.body().getMessage(), finalcash);
                        btn_next.setEnabled(true);

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (response.body().getCode() == 403) {

                        btn_next.setEnabled(true);

                        otppin(BuyPackageActivity.this,"");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    } else {
                        btn_next.setEnabled(true);
                        dialogerror(response.body().getMessage());
                        Toast.makeText(BuyPackageActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    Toast.makeText(BuyPackageActivity.this, "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PkgResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(BuyPackageActivity.this, t.getMessage().toString() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Offer dialog for a user whose eligibility reply had optin other than 0. It shows the wallet
     * balance, bundle price, loan amount, charge, reseller fee and due date. The complete button
     * needs accepted terms and then calls AvailOffer; skip only closes the non-cancelable dialog.
     */
    private void showDialogKunda(CommonModel model){

        Dialog dialog = new Dialog(BuyPackageActivity.this);
        dialog.setContentView(R.layout.dialog_kunnda);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txt_balance = dialog.findViewById(R.id.dgBalance);
        TextView txt_loadAmount = dialog.findViewById(R.id.loadam);
        TextView txt_loanAmount = dialog.findViewById(R.id.loanReq);
        TextView txt_comamount = dialog.findViewById(R.id.cmReq);
        TextView txt_loanfees = dialog.findViewById(R.id.loanfee);
        TextView txt_duedate = dialog.findViewById(R.id.repayDate);
        TextView btn_complete = dialog.findViewById(R.id.btnComplete);
        TextView txtterms = dialog.findViewById(R.id.txtterms);

        TextView txteloand = dialog.findViewById(R.id.t4);

        txteloand.setText(R.string.bundle_price);

        String sharedValue = SharedPreferenceClass.getValue("sharedValue","");
        // Loads the saved acceptance. Once the terms were accepted, the checkbox and terms text
        // are hidden so the user isn't asked again.
        checked = SharedPreferenceClass.getBooleanValue("loanTerms",false);
        // The terms text is hidden whenever the sharedValue pref is "0".
        if(sharedValue.equals("0")){

            txtterms.setVisibility(View.GONE);

        }else{

            txtterms.setVisibility(View.VISIBLE);
        }

        TextView txt_skip = dialog.findViewById(R.id.btnskip);
        String loanDueDate = model.getLoanDueDate();
        CheckBox checkbox = dialog.findViewById(R.id.checkbox);

        if(checked){
            checked = true;
            checkbox.setVisibility(View.GONE);
            txtterms.setVisibility(View.GONE);
        }else{
            checked = false;
            checkbox.setVisibility(View.VISIBLE);
        }

        // Each toggle writes "loanTerms" immediately, so the choice persists even if the user then
        // skips.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                checked = true;
                SharedPreferenceClass.setBooleanValue("loanTerms",true);

            } else {
                checked = false;
                SharedPreferenceClass.setBooleanValue("loanTerms",false);
            }
        });

        btn_complete.setOnClickListener(view -> {

            // Reads the preference again instead of trusting the field, so the saved acceptance
            // decides.
            checked = SharedPreferenceClass.getBooleanValue("loanTerms",false);
            if(checked) {
                AvailOffer();
                dialog.dismiss();
            }
            else {
                Toast.makeText(this, "Please accept terms and conditions", Toast.LENGTH_SHORT).show();
            }
        });

        txt_skip.setOnClickListener(view -> {dialog.dismiss();});

        // String.valueOf on a double prints Java's default form, so 1500.5 shows as "Rs. 1500.5"
        // and 2000.0 as "Rs. 2000.0".
        txt_balance.setText("Rs. "+String.valueOf(model.getWalletBalance()));

        txt_loadAmount.setText("Rs. "+bPrice);

        txt_loanAmount.setText("Rs. "+model.getLoanAmount());
        try {
            // For example, bPrice "200.00" with totalCharges 3.0 gives 200 / 100 * 3 = 6.0, and
            // "150.00" with 2.5 gives 3.75. The result stays in the field for
            // showDialogKundaAvail. A parse failure keeps the previous chargess, initially 0.0.
            chargess = Double.parseDouble(bPrice) / 100 * totalCharges;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // "##.##" drops trailing zeros and rounds half-even to two places: 6.0 shows as "6", 3.75
        // as "3.75" and 3.756 as "3.76".
        txt_comamount.setText("Rs. "+ new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(chargess));
        txt_loanfees.setText("Rs. "+model.getFeeResellerTotal());
        txt_duedate.setText(loanDueDate);

        try{

            // The RTL check here also includes "ar", which the onCreate and Mpin checks do not.
            if(lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")){

                txt_balance.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_loadAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_loanAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_comamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_loanfees.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_duedate.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

        dialog.show();

    }

    /**
     * Shows the loanRequest result from AvailOffer: balance, available-for-loan, loan amount,
     * post-tax fee, reseller fee and due date, plus the bundle price and chargess. It offers an
     * image share of linearSSs and a text share. The cross finishes the activity; complete and
     * skip only close the dialog.
     */
    private void showDialogKundaAvail(CommonModel model){

        Dialog dialog = new Dialog(BuyPackageActivity.this);
        dialog.setContentView(R.layout.dialog_kunnda_avail);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txt_balance = dialog.findViewById(R.id.dgBalance);
        TextView txt_loadAmount = dialog.findViewById(R.id.loadam);
        TextView txt_loanAmount = dialog.findViewById(R.id.loanReq);
        TextView txt_comamount = dialog.findViewById(R.id.cmReq);
        TextView txt_loanfees = dialog.findViewById(R.id.loanfee);
        TextView txt_duedate = dialog.findViewById(R.id.repayDate);
        TextView btn_complete = dialog.findViewById(R.id.btnComplete);
        TextView txt_skip = dialog.findViewById(R.id.btnskip);
        ImageView iv_cross = dialog.findViewById(R.id.btncross);

        TextView txtcahges = dialog.findViewById(R.id.charges);
        // The post-tax fee string from the loan response, shown as received.
        txtcahges.setText("Rs. "+ String.valueOf(model.getLoanfeesposttax()));

        LinearLayout share = dialog.findViewById(R.id.share);
        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);

        TextView txteloand = dialog.findViewById(R.id.t2);

        txteloand.setText(R.string.bundle_price);

        // Bound here so sendWhatsApp with "loan" captures this dialog's layout.
        linearSSs = dialog.findViewById(R.id.linearSSs);

        TextView tveload = dialog.findViewById(R.id.tveload);
        TextView tvcommission = dialog.findViewById(R.id.tvcommission);

        tveload.setText("Rs. "+bPrice);
        // The same "##.##" format as showDialogKunda, so both dialogs show the same commission
        // text.
        tvcommission.setText("Rs. "+ new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(chargess));

        // formatPhone's result goes to sendWhatsApp, which applies the 92-prefix rule itself.
        whatsapp.setOnClickListener(view -> {
            String smsNumber = formatPhone(mobile);
            sendWhatsApp(smsNumber,"loan");

        });

        String dates = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa",current_date_time());
        // formatPhone, then the same 0-to-92 and 3-to-92 rule as dialogSuccess. Share gets bPrice
        // as the amount and an empty tvsnum.
        share.setOnClickListener(view -> {
            String smsNumber = formatPhone(mobile);
            smsNumber = smsNumber.replace("+", "").replace(" ", "");
            if (BusinessUtils.isCharAtEqual(smsNumber, 0, "0")) {
                smsNumber = "92" + smsNumber.substring(1);
            } else if (BusinessUtils.isCharAtEqual(smsNumber, 0, "3")) {
                smsNumber = "92" + smsNumber;
            }
            Share(smsNumber,String.valueOf(bPrice),dates,"");

        });

        String loanDueDate = model.getLoanDueDate();
        CheckBox checkbox = dialog.findViewById(R.id.checkbox);

        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checked = true;
            } else {
                checked = true;
            }
        });

        btn_complete.setOnClickListener(view -> dialog.dismiss());

        txt_skip.setOnClickListener(view -> {dialog.dismiss();});

        iv_cross.setOnClickListener(view -> finish());

        txt_balance.setText("Rs. "+String.valueOf(model.getWalletBalance()));

        // In this dialog the load-amount line shows the response's available-for-loan value, not
        // bPrice.
        txt_loadAmount.setText("Rs. "+ String.valueOf(model.getAvailableforloan()));

        txt_loanAmount.setText("Rs. "+model.getLoanAmount());

        txt_loanfees.setText("Rs. "+model.getFeeResellerTotal());
        txt_duedate.setText(loanDueDate);

        try{

            if(lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")){

                tveload.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvcommission.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_loanAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_loadAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtcahges.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_duedate.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_balance.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * Eligibility dialog shown when the user's optin is 0 and the reply says eligible. It shows
     * eligibleAmount from KundaList element 0, which CheckEligibility set just before, and a
     * register button. That button needs accepted terms, then closes the dialog and calls
     * checkUserReg.
     */
    private void CheckLimitbalanceNonReg(){
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        };

        Dialog dialog = new Dialog(BuyPackageActivity.this);
        dialog.setContentView(R.layout.dialog_kunnda_eligibility);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvamount = dialog.findViewById(R.id.tvamount);
        Button reg = dialog.findViewById(R.id.reg);
        TextView txtterms = dialog.findViewById(R.id.txtterms);
        CheckBox checkbox = dialog.findViewById(R.id.checkbox);
        TextView txtValue = dialog.findViewById(R.id.txtValue);
        TextView txtinsufficent = dialog.findViewById(R.id.txtinsufficent);
        txtinsufficent.setVisibility(View.VISIBLE);

        LinearLayout terms = dialog.findViewById(R.id.terms);

        String sharedValue = SharedPreferenceClass.getValue("sharedValue","");
        boolean accept = SharedPreferenceClass.getBooleanValue("loanTerms",false);
        // Once the terms were accepted earlier, the whole terms row and its checkbox are hidden.
        if(accept){
            checkbox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        }else{
            checkbox.setVisibility(View.VISIBLE);
        }
        // A "0" in the sharedValue preference hides the terms text, the same rule as
        // showDialogKunda.
        if(sharedValue.equals("0")){

            txtterms.setVisibility(View.GONE);

        }else{

            txtterms.setVisibility(View.VISIBLE);
        }

        // Each toggle writes the preference at once; the register button reads it back rather than
        // the checkbox state.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SharedPreferenceClass.setBooleanValue("loanTerms",true);

            } else {
                SharedPreferenceClass.setBooleanValue("loanTerms",false);
            }
        });
        // Read once when the dialog is built. It relies on CheckEligibility having added its
        // model, since get(0) on an empty list throws.
        String elibleamount = KundaList.get(0).getEligibleAmount();
        reg.setOnClickListener(view -> {
            if(SharedPreferenceClass.getBooleanValue("loanTerms",false)) {
                dialog.dismiss();
                checkUserReg();
            }
            else {
                Toast.makeText(this, "Please accept terms & conditions", Toast.LENGTH_SHORT).show();
            }
        });

        // The eligible amount is placed between two string resources, with single spaces on each
        // side.
        txtValue.setText(getString(R.string.eligib)+" "+elibleamount+" "+getString(R.string.amount_airtime_loan));

        dialog.show();
    }

    /**
     * POSTs loanRegisterRequest with the user's own number from MyApplication. On 200 it runs
     * CheckEligibility again with an empty message, so the registration state is fetched again and
     * the matching dialog follows. A 403 calls otppin with "Kunda"; any other code shows the
     * response's status text in the error dialog.
     */
    private void checkUserReg(){

        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String TOKEN = "";
        TOKEN = SharedPreferenceClass.getValue("atToken", "");
        String mToken = "Bearer " + TOKEN;
        String androidId = SharedPreferenceClass.getValue("androidId","");
        String model = android.os.Build.MODEL;
        StringBuilder builders = new StringBuilder();
        builders.append(Urls.urls).append("api/kunda/loanRegisterRequest?walletId=1&description=Loan Request&system=DigiKhata&source=android&latitude=").append(MyApplication.latitude).append("&longitude=").append(MyApplication.longitude).append("&ip=").
                append(ip).append("&device_id=").append(androidId).append("&userId=").append(userId).append("&userMobile=").append(MyApplication.phone_without_plus).toString();
        String url2 =builders.toString();
        StringRequest request = new StringRequest(Request.Method.POST, url2, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    int code = jsonObject1.getInt("code");
                    String status =  jsonObject1.getString("status");
                    if (code == 200) {
                        // data must be a JSON object, otherwise the catch only closes the progress
                        // dialog; its contents are not used.
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The progress dialog is dismissed first; CheckEligibility shows it again
                        // for its own request.
                        CheckEligibility("");
                    }
                    else if(code == 403){

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(BuyPackageActivity.this,"Kunda");

                    }
                    else {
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
                    Toast.makeText(BuyPackageActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", mToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Requests the loan through loanRequest, giving the server the purchase endpoint for the
     * current operator and the bundle parameters it needs. A 200 reply is parsed into a
     * CommonModel and shown by showDialogKundaAvail; 403 calls otppin with "Kunda"; other codes
     * show the reply's message.
     */
    public void AvailOffer()
    {
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String ip = MyApplication.ipAddress;
        if(ip == null || ip.isEmpty()){
            ip = "0";
        }

        String userId = SharedPreferenceClass.getValue("atUserId", "");

        if(!(bPrice== null || bPrice.isEmpty())) {
            price = (int) Double.parseDouble(bPrice);
        }

        // The same truncation as price; both values go in the URL, as transactionAmount and
        // requestedAmount.
        int requested_amount = (int) Double.parseDouble(bPrice);
        String TOKEN = SharedPreferenceClass.getValue("atToken", "");

        String mToken = "Bearer " + TOKEN;

        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = android.os.Build.MODEL;

        String easyloadType = null;
        // Maps the first true flag to the purchase path sent as easyLoadtype. If no flag is set,
        // easyloadType stays null and StringBuilder writes the text "null".
        if (zong) {
            pkgType = "zong";
            easyloadType = "zong/bundlesSubscription";

        }
        else if (ufone) {
            pkgType = "ufone";
            easyloadType = "ufone/bundlesSubscription";

        }
        else if(telenor){
            pkgType = "telenor";
            easyloadType = "telenorRechargeBundle";
        }
        else if(jazz){
            pkgType = "jazz";
            easyloadType = "jazz/jazzBundlesApi";
        }

        if(pro1 == null || pro1.isEmpty()){
            pro1 = "0";
        }
        if(pro2 == null || pro2.isEmpty()){
            pro2 = "0";
        }

        StringBuilder builders = new StringBuilder();
        // This URL carries mobile with its leading 0, plus both promo IDs and UfonebundleID,
        // whichever operator is selected.
        builders.append(Urls.urls).append("api/kunda/loanRequest?walletId=1&transactionAmount=").append(requested_amount).
                append("&description=Loan Request&system=DigiKhata&source=android&latitude=").append(MyApplication.latitude)
                .append("&longitude=").append(MyApplication.longitude)
                .append("&ip=").append(ip).append("&device_id=").append(androidId)
                .append("&userId=").append(userId).append("&easyLoadtype=").append(easyloadType)
                .append("&customerNumber=").append(mobile).append("&requestedAmount=").append(price)
                .append("&bundleID=").append(id).append("&promoID1=").append(pro1).append("&promoID2=").append(pro2)
                .append("&UfonebundleID=").append(UfonebundleId).toString();
        String url2 = builders.toString();
        StringRequest request = new StringRequest(Request.Method.POST, url2, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    int code = jsonObject1.getInt("code");
                    String status = jsonObject1.getString("status");
                    String message = jsonObject1.getString("message");
                    if (code == 200) {
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");
                        double walletBalance = jsonObject.getDouble("walletBalance");
                        String loanAmount = jsonObject.getString("loanamount");
                        String msg = "";
                        // Optional keys are checked with has() and default to empty strings. Every
                        // key read with getString or getDouble without that check must be present,
                        // or the JSONException skips the dialog.
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        String errorNo = "";
                        if (jsonObject.has("errorNo")) {
                            errorNo = jsonObject.getString("errorNo");
                        }
                        String currcode = "";
                        if (jsonObject.has("currcode")) {
                            currcode = jsonObject.getString("currcode");
                        }
                        String eligibleamount = "";
                        if (jsonObject.has("eligibleamount")) {
                            eligibleamount = jsonObject.getString("eligibleamount");
                        }
                        String availableforloan = "";
                        if (jsonObject.has("availableforloan")) {
                            availableforloan = jsonObject.getString("availableforloan");
                        }
                        String loantype = "";
                        if (jsonObject.has("loantype")) {
                            loantype = jsonObject.getString("loantype");
                        }

                        String loan_amount = jsonObject.getString("loanamount");
                        String loanduedate = jsonObject.getString("loanduedate");
                        String loadamount = jsonObject.getString("loadAmount");
                        String charges = jsonObject.getString("charges");
                        String currencycode = jsonObject.getString("currencycode");
                        String maxconsumerfees = jsonObject.getString("maxconsumerfees");
                        String feeamountpretax = jsonObject.getString("loanfeespretax");
                        String feetaxpercentage = jsonObject.getString("feetaxpercentage");
                        String feetaxamount = jsonObject.getString("feetaxamount");
                        String loanfeestaxpost = jsonObject.getString("loanfeesposttax");

                        CommonModel  modee = new CommonModel();
                        modee.setWalletBalance(walletBalance);
                        modee.setLoanAmount(loanAmount);
                        modee.setMsg(msg);
                        modee.setErrorNo(errorNo);
                        modee.setCurrCode(currcode);
                        modee.setEligibleAmount(eligibleamount);
                        modee.setAvailableforloan(availableforloan);
                        modee.setLoantype(loantype);
                        modee.setLoanamount(loan_amount);
                        modee.setLoanDueDate(loanduedate);
                        // The fee-calculation amount is stored as an empty string; the values
                        // filled above come straight from the response.
                        modee.setLoanamountforfeecalculation("");
                        modee.setFeetaxpercentage(feetaxpercentage);
                        modee.setFeetaxamount(feetaxamount);
                        modee.setLoanfeesposttax(loanfeestaxpost);
                        KundaList.add(modee);

                        showDialogKundaAvail(modee);

                    }
                    else if(code == 403){

                        // Unlike the success path, the 403 and error branches rely on the
                        // dismissal after the try to close the progress dialog.
                        otppin(BuyPackageActivity.this,"Kunda");

                    }

                    else {

                        dialogerror(message);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every response outcome, parse failures included, so the progress
                // dialog never outlives a reply.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(BuyPackageActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    // On a network error the progress dialog is dismissed and the VolleyError text
                    // is shown; the offer dialog is already closed.
                    progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", mToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off for the loan request as well, so a repeated offer is always sent to the
        // server.
        request.setShouldCache(false);
        queue.add(request);
    }
}
