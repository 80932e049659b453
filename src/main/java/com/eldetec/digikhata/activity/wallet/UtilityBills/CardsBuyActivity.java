/*
 * Runs a screen for buying one voucher product, whose code, description, service name, price
 * range, currency and image arrive as intent extras in onCreate. The user types an email and an
 * amount; the two text watchers enable Next, and next() validates the values and opens a
 * confirmation dialog. Confirming calls buyVoucher, which posts the purchase, and on a 200 reply
 * dialogSuccess shows the PIN, expiry and transaction ID. dialogSuccess then optionally records
 * the sale locally, either as a cash entry through saveCash or as a party transaction through
 * saveClient, Entry and completeTrx. Fields such as nums, amount, amounts, btnpaid, btnun_paid,
 * unPaid, switchid, names, phones and fb carry state between these steps, so save() must run
 * before a purchase if it is to be booked against a party.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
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
import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Calls such as isOnline, otppin, remove92, current_date_time, newOfflineId, SendMsg and the
 * sendXToFirebase methods are not declared here, so they come from ParentClass or one of its
 * ancestors.
 */
public class CardsBuyActivity extends ParentClass {

    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Cleared to false before the contact picker, the confirmation, the cancel and the share
     * steps.
     */
    public boolean Minimize;
    /**
     * Tracks which toggle is selected. After a successful purchase, dialogSuccess reads these to
     * choose between a party transaction (btnun_paid) and a cash entry (btnpaid). When ivClear
     * resets both to false, nothing is recorded.
     */
    public boolean btnpaid,btnun_paid;
    Dialog curDialog,partyDialog, dialogs, dialog;
    /**
     * nums holds the text of edEmail, not a phone number. It is set by the watchers and by next(),
     * and it is sent as the email parameter. amount and amounts hold the amount with commas
     * removed. switchid, names, phones and fb hold the party chosen through save(), and fb doubles
     * as the client url for an existing party.
     */
    String nums, phones, names, switchid, amount, imageUrl = "", fb = "",
            minAmount, maxAmount, num, amounts = "",
            lat, lan, longi,  city = null, region = null, country = null, adress = null;
    int minAm, maxAm, types;
    double latitude = 0.0, longitude = 0.0;
    private ResultReceiver resultReceiver;
    /**
     * save() sets unPaid to true. dialogSuccess requires both btnun_paid and unPaid before it
     * calls saveClient, so choosing the unpaid toggle without picking a party records nothing.
     */
    boolean paid = false;
    public boolean unPaid = false;
    EditText etnumber, etamount, edEmail;
    public Button btn_next, btn_paid, btn_un_paid;
    AllUserCashAdapter cashAdapter;
    LinearLayout  linearPaid, linearSS;
    ImageView ivIcon,  ivClearAmount, ivClearNum;
    TextView txtTop;
    ImageButton  btnBack, ivcontact;
    private RelativeLayout linearUsers, rlAddNew;
    private TextView UserNAme;
    private ImageView  ivClear;
    /**
     * Request code of the contact picker started from ivcontact and matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 200;
    TextView txtmin_amount;
    private ProgressDialog progressDialog;
    private ArrayList<CommonModel> recyclerList;
    private ArrayList<ContactsModel> phoneList, clientsList;
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<CurrencyModel> countryCodeList;
    private TextView tvAddNew, tvCountryCode;
    private RelativeLayout rlNumber, rlOpenBook;
    /**
     * The first_client and first_trans events are logged only when clientCount equals 0.
     * clientType is the type passed to insertClient and goToNextScreen for parties created here.
     */
    private int clientCount = -1, clientType = 0;
    /**
     * Set by showAddNewPartyNumber and reset by each partyDialog call. While it is true,
     * holdNumberLayout leaves the add-new and number rows as they are.
     */
    private boolean isAddNewClicked = false;
    private ImageView ivFlag, ivDigiKhata;
    private TextView tvCode;
    /**
     * Filled from the intent extras in onCreate. productCode and serviceName go into the purchase
     * request. sellMaxValue pre-fills the amount and, with sellCurrencyCode, is what the success
     * dialog shows as the amount.
     */
    private String productCode = "", description = "", serviceName = "", sellMinValue = "", sellMaxValue = "", sellCurrencyCode = "";

    /**
     * Handles only the contact-picker result. It reads the first row's number, prepends "0" to the
     * value returned by remove92, and puts the result in etnumber.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    Uri uri = data.getData();
                    String num = null;
                    if (uri != null) {
                        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                        // The picked contact's URI is queried for its number and display name. The
                        // display name is read but its value is not kept.
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                num = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // A missing column makes getColumnIndexOrThrow throw. The outer
                                // catch then shows the exception message.
                                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            }
                            cursor.close();
                        }
                        // If remove92 returns "3001234567", num becomes "03001234567", which is 11
                        // characters, so the check below enables Next.
                        num = remove92(num);
                        num = "0" + num;
                        etnumber.setText(num);
                        etnumber.setSelection(num.length());
                        // Focus moves to the amount field, the next input expected after the
                        // number.
                        etamount.requestFocus();
                        // Next is enabled only above 10 characters. A 10-character result such as
                        // "0300123456" leaves it disabled, drawn at alpha 50 of 255.
                        if (num.length() > 10) {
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
    }

    public void next(String nums, String amount) {
        this.nums = nums;
        // Commas are removed before the checks, so "1,500" is stored and validated as "1500".
        this.amount = amount.replace(",", "");
        if (!isOnline()) {
            Toast.makeText(this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        } else {
            String userId = SharedPreferenceClass.getValue("atUserId", "");
            if (userId == null || userId.isEmpty()) {
                finish();
            } else if (!(this.nums.length() >= 5)) {
                edEmail.requestFocus();
                edEmail.setError("Incorrect email");
            } else if (!this.nums.contains("@")) {
                edEmail.requestFocus();
                edEmail.setError("Enter a valid email");
            } else if (this.amount.length() == 0) {
                etamount.requestFocus();
                etamount.setError("Enter amount");
            } else {
                next(nums, amount, edEmail, etamount);
            }
        }
    }

    /**
     * Repeats the same checks and on success builds the confirmation dialog. Errors go on the
     * activity's edEmail and etamount fields rather than on the two field parameters. amounts
     * keeps the comma-free amount that the request and the dialog use.
     */
    public void next(String nums, String amount, EditText emailField, EditText amountField) {
        this.nums = nums;
        this.amount = amount.replace(",", "");
        this.amounts = amount.replace(",", "");
        if (!isOnline()) {
            Toast.makeText(this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        } else {
            String userId = SharedPreferenceClass.getValue("atUserId", "");
            if (userId == null || userId.isEmpty()) {
                finish();
            } else if (!(this.nums.length() >= 5)) {
                edEmail.requestFocus();
                edEmail.setError("Incorrect email");
            } else if (!this.nums.contains("@")) {
                edEmail.requestFocus();
                edEmail.setError("Enter a valid email");
            } else if (this.amount.length() == 0) {
                etamount.requestFocus();
                etamount.setError("Enter amount");
            } else {
                dialog = new Dialog(CardsBuyActivity.this);
                dialog.setContentView(R.layout.dialog_confirm_voucher);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tvconfirm = dialog.findViewById(R.id.tvconfirm);
                TextView txtConfirm = dialog.findViewById(R.id.txtconfirm);
                TextView tvNumber = dialog.findViewById(R.id.tvnumber);
                TextView tvCancel = dialog.findViewById(R.id.tvcancek);
                TextView txtEAmount = dialog.findViewById(R.id.txteamount);
                TextView tvNetwork = dialog.findViewById(R.id.tvnetwork);
                ImageView ivCross = dialog.findViewById(R.id.btncross);
                ImageView ivNetwork = dialog.findViewById(R.id.ivnetwork);
                try {
                    // lan is read from preferences in onCreate. Any exception here is caught and
                    // only printed, so the amount keeps its default direction. For the four listed
                    // language codes, the amount text is forced right-to-left.
                    if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                        txtEAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Glide.with(this).load(imageUrl).into(ivNetwork);
                ivCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                txtConfirm.setText(description);
                // For example, amounts "1500" is shown as "Rs. 1,500" and "1234.5678" as "Rs.
                // 1,234.568", because the US number format uses grouping and keeps up to three
                // fraction digits.
                txtEAmount.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amounts)));
                tvNumber.setText(this.nums);
                tvconfirm.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        // Confirm disables itself first so that a second tap cannot start a second
                        // purchase. It is enabled again only when the connectivity check fails.
                        tvconfirm.setEnabled(false);
                        tvconfirm.setClickable(false);
                        Minimize = false;
                        if (!isOnline()) {
                            Toast.makeText(CardsBuyActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                            tvconfirm.setEnabled(true);
                            tvconfirm.setClickable(true);
                        } else {
                            // The dialog is closed before buyVoucher shows its progress dialog, so
                            // the two are never on screen together.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            buyVoucher();
                        }

                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Minimize = false;
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Recomputes the client's total balance and stores it with updatedAt. Only clientId and
     * updatedAt are used from the parameters. The two send calls after it run even if the balance
     * update throws, because that exception is only printed.
     */
    private void completeTrx(String clientId, String tvEntryAmount, String cashIn, String cashOut, String entryId, String comment, String entryUrl, String updatedAt, String createdAt) {
        double balance = MyApplication.DA.getTotalBalance(clientId);
        try {
            MyApplication.DA.updateCustomerBalance(clientId, balance, updatedAt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendCashRegisterToFirebase(MyApplication.DA);
        sendTransactionToFirebase(MyApplication.DA);
    }

    /**
     * Sends one POST for the purchase, with every value in the query string and a bearer token in
     * the header. The response code decides the outcome: 200 opens the success flow, 403 opens the
     * PIN prompt from otppin, 550 only closes the progress dialog, and any other code shows the
     * server message in dialogerror. A JSON failure or a network error closes the progress dialog.
     */
    public void buyVoucher() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String AndroidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = android.os.Build.MODEL;
        // Set as not cancelable so the user cannot dismiss the wait while the single purchase
        // attempt is in flight.
        progressDialog.setCancelable(false);
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
        }
        // An empty stored device ID is sent as "0", so device_id always has a value.
        if (AndroidId == null || AndroidId.isEmpty()) {
            AndroidId = "0";
        }
        if (deviceName == null || deviceName.isEmpty()) {
        }
        String intToken = SharedPreferenceClass.getValue("integrityToken", "");
        // requestedAmount is the comma-free amounts set in next, email is nums, and the location
        // comes from MyApplication rather than from the latitude and longitude fields of this
        // class.
        String url = Urls.urls + "api/CardWalla/purchaseProduct?walletId=1&userId=" + atUserId + "&productCode=" + productCode + "&intToken=" + intToken + "&requestedAmount=" + amounts + "&description=Porduct Coupen Purchase&system=DigiKhata&source=android&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&device_id=" + AndroidId + "&serviceName=" + serviceName + "&email=" + nums;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    // getInt throws if "code" is absent or not numeric. The catch below then only
                    // closes the progress dialog.
                    int code = res.getInt("code");
                    String message = res.getString("message");
                    if (code == 200) {
                        JSONObject jsonObject = res.getJSONObject("data");
                        // getString throws JSONException when a key is missing. All five keys must
                        // be present, or the catch below runs, no success dialog is shown and the
                        // progress dialog is closed.
                        String serialNumber = jsonObject.getString("SerialNumber");
                        String Expiry = jsonObject.getString("ExpiryDate");
                        String TransactionRef = jsonObject.getString("TransactionRef");
                        String PIN = jsonObject.getString("PIN");
                        String TransactionID = jsonObject.getString("TransactionID");
                        // The success dialog is opened before the progress dialog is dismissed.
                        // dialogSuccess also starts the local recording.
                        dialogSuccess(PIN,Expiry,TransactionID);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (code == 403) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        otppin(CardsBuyActivity.this, "cardwalla");
                    } else if (code != 550) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogerror(message);

                    } else if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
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
                // Network or HTTP failures show the VolleyError text as a long toast. Any
                // exception while doing so is printed.
                try {
                    Toast.makeText(CardsBuyActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // Sends the stored token as "Bearer <token>" in the authorization header. The token is
            // built once, when buyVoucher starts.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", atToken);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The timeout is 150000 ms, which is 150 seconds.
        int socketTimeout = 150000;
        // With a max retry count of -1, DefaultRetryPolicy allows no retry, so the purchase
        // request is sent exactly once even after a timeout.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
    /**
     * Reads the product extras, binds the views and wires every listener. It also loads
     * clientsList, the parties offered by the unpaid dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_buy);
        productCode = getIntent().getStringExtra("code");
        description = getIntent().getStringExtra("description");
        serviceName = getIntent().getStringExtra("serviceName");
        sellMinValue = getIntent().getStringExtra("sellMinValue");
        sellMaxValue = getIntent().getStringExtra("sellMaxValue");
        sellCurrencyCode = getIntent().getStringExtra("sellCurrencyCode");
        imageUrl = getIntent().getStringExtra("imageUrl");
        btn_next = findViewById(R.id.btn_next);
        etnumber = findViewById(R.id.etNumber);
        edEmail = findViewById(R.id.edEmail);
        etamount = findViewById(R.id.etamount);
        btnBack = findViewById(R.id.btnBack);
        ivClearAmount = findViewById(R.id.ivClearAmount);
        ivcontact = findViewById(R.id.ivcontact);
        btn_un_paid = findViewById(R.id.btn_un_paid);
        btn_paid = findViewById(R.id.btn_paid);
        linearPaid = findViewById(R.id.linearPaid);
        linearUsers = findViewById(R.id.linearUsers);
        UserNAme = findViewById(R.id.UserNAme);
        ivClear = findViewById(R.id.ivClear);
        ivClearNum = findViewById(R.id.ivClearNum);
        txtmin_amount = findViewById(R.id.txtmin_amount);
        ivIcon = findViewById(R.id.ivIcon);
        txtTop = findViewById(R.id.txtTop);

        // The amount is pre-filled before the watchers are attached, so this setText does not
        // enable Next. Next stays disabled until the email or amount field is edited.
        etamount.setText(sellMaxValue);
        lan = SharedPreferenceClass.getValue("language", "");
        btn_next.setEnabled(false);

        progressDialog = new ProgressDialog(this);
        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList = new ArrayList<>();
        txtTop.setText(description);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etamount.setText("");
                ivClearAmount.setVisibility(View.GONE);
            }
        });

        // Alpha 50 of 255 draws Next faded to match its disabled state. The watchers switch it
        // between 50 and 255.
        btn_next.getBackground().setAlpha(50);

        // Opens the phone contact picker. Its result fills etnumber in onActivityResult.
        ivcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                etnumber.setError(null);
                // The contact picker needs READ_CONTACTS. Without it, permission is requested with
                // code 203. When that is granted, onRequestPermissionsResult opens the
                // picker.
                int result = ContextCompat.checkSelfPermission(CardsBuyActivity.this, android.Manifest.permission.READ_CONTACTS);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ActivityCompat.requestPermissions(CardsBuyActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS},
                            203);
                }

            }
        });

        // Selects the paid style and hides the party row. After a successful purchase,
        // dialogSuccess then records a cash entry.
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

        // Selects the unpaid style and opens the party dialog. Without READ_CONTACTS, it requests
        // that permission with code 202, and onRequestPermissionsResult opens the dialog once it
        // is granted.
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
                int result = ContextCompat.checkSelfPermission(CardsBuyActivity.this, android.Manifest.permission.READ_CONTACTS);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    partyDialog();
                } else {
                    ActivityCompat.requestPermissions(CardsBuyActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS},
                            202);
                }
            }
        });

        ivClearNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClearNum.setVisibility(View.GONE);
                etnumber.setText("");
                ivcontact.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the chosen-party row runs the unpaid button again, which reopens the party
        // dialog so another party can be picked.
        linearUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_un_paid.performClick();
            }
        });

        // Clears both toggles and hides the party row, so a following purchase records neither a
        // cash entry nor a party transaction.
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

        etnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Editing the amount re-evaluates Next with the same rule as the email watcher, so a
        // change in either field updates the button.
        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nums = androidx.recyclerview.widget.ScreenHelpers.trimmedText(edEmail);
                amount = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etamount);
                if (nums.length() >= 5 && !amount.isEmpty()) {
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

        // Same enable rule as the amount watcher, triggered by email edits.
        edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nums = androidx.recyclerview.widget.ScreenHelpers.trimmedText(edEmail);
                amount = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etamount);
                if (nums.length() >= 5 && !amount.isEmpty()) {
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

        // Passes the current email and amount text to next(), which checks connectivity again
        // before validating.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOnline()) {
                    Minimize = false;
                    String num = androidx.recyclerview.widget.ScreenHelpers.trimmedText(edEmail);
                    String amnt = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etamount);
                    next(num, amnt);
                } else {
                    Toast.makeText(CardsBuyActivity.this, "Please check internet connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // If getAllParties throws, clientsList stays the empty list created above, and the party
        // dialog starts with no entries.
        try {
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the product image from the intent, with a placeholder drawable until it loads.
        Glide.with(CardsBuyActivity.this).load(imageUrl).
                placeholder(R.drawable.baseline_image_24).into(ivIcon);
    }

    /**
     * Request code 202 comes from the unpaid button and 203 from the contact icon. The current
     * permission state is checked instead of grantResults.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards to the parent before the request code is checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 202) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                partyDialog();
            else {
                Toast.makeText(this, "Contact permission required", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 203) {
            // Clicking the contact icon again now finds the permission granted and opens the
            // picker.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                ivcontact.performClick();
        }
    }

    /**
     * Builds and shows the full-screen party picker. It lists clientsList at first, and
     * showAddNewPartyNumber switches it to phone contacts. Typing in the search field filters the
     * list and relabels the add-new row. Continue is enabled only with a non-empty search and a
     * number that is empty or at least 6 characters, and it passes the name and number to
     * saveNewParty.
     */
    public void partyDialog() {
        // Phone contacts are loaded only while phoneList is empty, so later openings reuse the
        // first list. The list is re-sorted by lowercase name each time.
        if (phoneList.size() == 0)
            phoneList = getPhoneContacts(clientsList);
        Collections.sort(phoneList, CardsBuyActivity::compareContactsByName);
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
        SharedPreferenceClass.getValue("language", "").equals("ur");
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A new adapter is created on each opening, so any filter from an earlier opening is not
        // carried over.
        partySelectionAdapter = new PartySelectionAdapter(CardsBuyActivity.this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the current adapter, either parties or phone contacts.
                partySelectionAdapter.getFilter().filter(s);
                String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
                // An empty search restores the default label and disables Continue. When the
                // search is non-empty and the number has 1 to 5 characters, neither branch changes
                // the button, so it keeps its earlier state.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.ScreenHelpers.showAppended(new StringBuilder().append(getString(R.string.add)).append(" '").append(s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    if ((number.length() == 0) || (number.length() >= 6)) {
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
        etSearch.setOnFocusChangeListener((view, hasFocus) -> onPartySearchFocusChanged(ivClear, etSearch, view, hasFocus));

        ivClear.setOnClickListener(view -> resetPartyAddNew(etSearch, etInvisible, tvAddNew, ivClear, view));

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Number edits act only when the search field is not blank. For example, "12345"
                // disables Continue, while "" or "123456" enables it.
                if (!com.eldetec.digikhata.activity.StaffBook.TextFieldUtils.isBlank(etSearch)) {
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

        // Switches the list to phone contacts and shows the number entry row.
        rlAddNew.setOnClickListener(view -> showAddNewPartyNumber(recyclerView, etSearch, view));

        btnContinue.setOnClickListener(view -> saveNewParty(etSearch, etNumber, view));

        // Opens the country code picker. The code chosen there is read from tvCode in
        // saveNewParty.
        rlCountryCode.setOnClickListener(this::openCountryCodePicker);

        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        partyDialog.show();
    }

    /**
     * Stores the chosen party and marks the purchase as unpaid, restyles the toggles with unpaid
     * selected, and closes the party dialog. saveNewParty passes an empty clientId, which later
     * makes saveClient create a new client.
     */
    public void save(String clientId, int isCustomer, String name, String number, String note) {
        paid = false;
        unPaid = true;
        this.switchid = clientId;
        this.types = isCustomer;
        this.names = name;
        this.phones = number;
        this.fb = note;
        UserNAme.setText(name);
        linearUsers.setVisibility(View.VISIBLE);
        btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
        btn_un_paid.setBackground(getResources().getDrawable(R.drawable.right_orange));
        btn_un_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
        btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));

        if (partyDialog.isShowing()) partyDialog.dismiss();
    }

    /**
     * Books the sale against a party. A non-empty clientId goes straight to goToNextScreen, with
     * fb as its url. Otherwise a new client is created first, which needs a name, the user's phone
     * and the business's Firebase id. If any of these, or the key, is missing, the method returns
     * without recording anything.
     */
    public void saveClient(String clientId, int isCustomer, String name, String number, String amount) {
        if (clientId != null && !clientId.isEmpty()) {
            goToNextScreen(clientId, isCustomer, name, number, amount, fb);
        } else if (name != null && !name.isEmpty()) {
            String createdAt = current_date_time();
            String phoneNo = MyApplication.phone_without_plus;
            if (phoneNo != null && !phoneNo.isEmpty()) {
                String businessId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (businessId != null && !businessId.isEmpty()) {
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users");
                    String key;
                    // Migrated users get a key from newOfflineId. Others get a push key under
                    // Users/<phone>/Business/<businessId>/Clients.
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                        key = newOfflineId();
                    } else {
                        key = databaseReference.child(MyApplication.phone_without_plus).child("Business").child(businessId)
                                .child("Clients").push().getKey();
                    }
                    if (key != null && !key.isEmpty()) {
                        // The client url is built from businessId, "/Clients/" and key. Entry
                        // later extends it with "/Transactions/" and a new key.
                        String url = android.support.v4.media.StringJoins.concat(businessId, "/Clients/", key);
                        long insertedId = MyApplication.DA.insertClient(MyApplication.business_id, clientType, name, url,
                                createdAt, number, null, key);
                        // A result of -1 from insertClient ends the chain here, so no transaction
                        // is written.
                        if (insertedId != -1L) {
                            // The first-client events are logged only when clientCount is 0.
                            if (clientCount == 0) {
                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                            }
                            sendSingleClientToFirebase(MyApplication.DA, String.valueOf(insertedId));
                            goToNextScreen(String.valueOf(insertedId), clientType, name, number, amount, url);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after a 200 reply. It sends a voucher message payload, records the sale according to
     * the toggles, and shows a non-cancelable dialog with the PIN, expiry and transaction ID. It
     * also clears the amount and number fields.
     */
    private void dialogSuccess(String pin ,String expiry,String tranID ) {
        // amount is the comma-free text from next. For example, "1500" becomes "1500.00" and
        // "99.999" becomes "100.00". A non-numeric amount makes parseDouble throw out of this
        // method.
        String formattedAmount = String.format(Locale.US, "%.2f", Double.parseDouble(amount));
        JSONObject mainJsonObject = new JSONObject();
        JSONObject dataJsonObject = new JSONObject();
        try {
            dataJsonObject.put("amount", Double.parseDouble(formattedAmount.replaceAll("[^0-9.]", "")));
            dataJsonObject.put("sentTo", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            dataJsonObject.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            dataJsonObject.put("ver", "9.2.0");
            mainJsonObject.put("data", dataJsonObject);
            // load_num is added after data is placed in mainJsonObject. The same object is
            // referenced, so it is still sent. If formatPhone's result is not numeric, parseLong
            // throws, the exception is printed and load_num is missing while the earlier keys
            // remain.
            dataJsonObject.put("load_num", Long.parseLong(formatPhone(this.nums)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SendMsg(mainJsonObject, "sms/vouchers");
        // The unpaid path needs both the toggle and a party chosen through save(). The paid path
        // needs only btnpaid. With neither set, nothing is recorded.
        if (btnun_paid) {
            if (unPaid) {
                saveClient(switchid, 0, names, phones, formattedAmount);
            }
        } else {
            if (btnpaid) {
                saveCash(Double.parseDouble(formattedAmount));
            }
        }
        Dialog dialogAirtime = new Dialog(this);
        dialogAirtime.setContentView(R.layout.card_wala_success);
        dialogAirtime.setCancelable(false);
        TextView tvphone = dialogAirtime.findViewById(R.id.tvnumber);
        TextView tvDate = dialogAirtime.findViewById(R.id.tvdate);
        TextView tvDone = dialogAirtime.findViewById(R.id.tvdone);
        TextView tvDigi = dialogAirtime.findViewById(R.id.tvdigiaccount);
        TextView txtSms = dialogAirtime.findViewById(R.id.txtsms);
        TextView tvSnum = dialogAirtime.findViewById(R.id.tvsnum);
        TextView txtSecure = dialogAirtime.findViewById(R.id.txtsecure);
        ImageView btncross = dialogAirtime.findViewById(R.id.btncross);
        tvSnum = dialogAirtime.findViewById(R.id.tvsnum);
        LinearLayout whatsapp = dialogAirtime.findViewById(R.id.whatsapp);
        LinearLayout share = dialogAirtime.findViewById(R.id.share);
        linearSS = dialogAirtime.findViewById(R.id.linearSS);
        ImageView ivIcon=dialogAirtime.findViewById(R.id.ivIcon);
        LastDigiTrx();
        TextView tvAmount = dialogAirtime.findViewById(R.id.tvamount);
        TextView txtNumber = dialogAirtime.findViewById(R.id.txtnumber);
        TextView tvEmail=dialogAirtime.findViewById(R.id.tvEmail);
        TextView tvPin=dialogAirtime.findViewById(R.id.tvPin);
        TextView tvExpiry=dialogAirtime.findViewById(R.id.tvExpire);
        TextView tvTrans=dialogAirtime.findViewById(R.id.tvTrans);
        // The amount row shows the product's currency code and sellMaxValue from the intent, not
        // the amount typed by the user.
        tvAmount.setText( sellCurrencyCode+ " " + sellMaxValue);
        androidx.recyclerview.widget.ScreenHelpers.showAppended(new StringBuilder("You have Successfully Purchased "), description, txtNumber);
        tvEmail.setText(this.nums);
        tvPin.setText(pin);
        try {
            // Reformats the expiry from yyyy-MM-dd to "MMM, dd yyyy". Any exception keeps the raw
            // expiry text.
            tvExpiry.setText(dateFormat_month_eng("yyyy-MM-dd", "MMM, dd yyyy", expiry));
        } catch (Exception e) {
            tvExpiry.setText(expiry);
        }
        tvTrans.setText(tranID);
        // The dialog is not cancelable, so the cross is the way out. It also finishes the
        // activity.
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAirtime.dismiss();
                finish();
            }
        });
        Glide.with(CardsBuyActivity.this).load(imageUrl).
                placeholder(R.drawable.baseline_image_24).into(ivIcon);

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes status "load", so sendWhatsApp takes a screenshot of linearSS.
                sendWhatsApp(tvphone.getText().toString().trim(), "load");
            }
        });
        String date_time = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", current_date_time());
        // Shares the PIN, the transaction ID and the expiry as displayed, after the formatting
        // above.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Share(pin,tranID,tvExpiry.getText().toString());
            }
        });

        dialogAirtime.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogAirtime.show();
        // Clearing the amount fires its watcher, which disables Next again.
        etamount.setText("");
        etnumber.setText("");
    }

    /**
     * Shows the server's message in a non-cancelable, transparent-background dialog that closes
     * only through its cross. A failing show() is caught and printed.
     */
    private void dialogerror(String msg) {
        Dialog dialogerror = new Dialog(CardsBuyActivity.this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.setCancelable(false);
        TextView errorHeading = (TextView) androidx.recyclerview.widget.ScreenHelpers.sizeAndFindView(dialogerror, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.id.tverrrorHeading);
        TextView discp = dialogerror.findViewById(R.id.tverrorDiscription);
        ImageView cros = dialogerror.findViewById(R.id.btncross);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                dialogerror.dismiss();
            }
        });
        discp.setText(msg);
        try {
            dialogerror.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        etnumber.requestFocus();
    }

    /**
     * Builds a plain-text summary from description, the email in nums, the PIN, the transaction ID
     * and the expiry, and opens the system chooser. Failures are shown as a toast.
     */
    private void Share(String pin,String tranID,String expiry) {
        try {
            String msg="You have been successfully purchased "+ description+" voucher.\nEmail: "+ nums+"\nPIN: "+pin+"\nTransaction ID: "+tranID+"\nExpiry Date: "+expiry;
            Intent shareapp = new Intent(Intent.ACTION_SEND);
            shareapp.setType("text/plain");
            shareapp.putExtra(Intent.EXTRA_TEXT, msg);
            shareapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareapp, "Select"));
        } catch (Exception e) {
            Toast.makeText(CardsBuyActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Passes every argument through to Entry unchanged.
     */
    private void goToNextScreen(String clientId, int isCustomer, String name, String number, String amount, String fb) {
        Entry(clientId, isCustomer, name, number, amount, fb);
    }

    /**
     * Compares lowercased names, so "ali" and "Ali" are equal and case does not affect the order.
     */
    private static int compareContactsByName(ContactsModel model1, ContactsModel model2) {
        return model1.getName().toLowerCase().compareTo(model2.getName().toLowerCase());
    }

    /**
     * On focus, shows the clear icon and asks for the soft keyboard. Losing focus changes nothing.
     */
    private void onPartySearchFocusChanged(ImageView ivClear, EditText etSearch, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Focus moves to the invisible field so that its window token can be used to hide the keyboard
     * after the search is cleared.
     */
    private void resetPartyAddNew(EditText etSearch, EditText etInvisible, TextView tvAddNew, ImageView ivClear, View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etInvisible.requestFocus();
        tvAddNew.setText(getString(R.string.add_new_customer));
        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etInvisible.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list with phone contacts and re-applies the current search text as a filter. It
     * sets isAddNewClicked so that holdNumberLayout no longer toggles the rows.
     */
    private void showAddNewPartyNumber(RecyclerView rvParties, EditText etSearch, View view) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        partySelectionAdapter = new PartySelectionAdapter(CardsBuyActivity.this, phoneList);
        rvParties.setAdapter(partySelectionAdapter);
        ViewUtils.applyFilterToText(etSearch, partySelectionAdapter.getFilter());
    }

    /**
     * Requires a name. A non-empty number is rewritten as the chosen country code, a dash and the
     * part returned by remove92, and an empty number is kept empty. The party is stored through
     * save() with an empty clientId.
     */
    private void saveNewParty(EditText etSearch, EditText etNumber, View view) {

        String name = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etSearch);
        String num = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
        String code = tvCode.getText().toString();
        if (name.isEmpty()) {
            etSearch.setError("Name required!");
        } else {
            if (!num.isEmpty()) {
                String localNum = remove92(num);
                if (localNum != null && !localNum.isEmpty()) {
                    num = android.support.v4.media.StringJoins.concat(code, "-", localNum);
                }
            }
            save("", 0, name, num, "");
        }


    }

    /**
     * Builds the country code list only on first use, then opens the picker.
     */
    private void openCountryCodePicker(View view) {
        if (countryCodeList == null || countryCodeList.size() == 0)
            countryCodeList = countryCodeList();
        currencyDialog();
    }

    /**
     * Records the purchase amount as a cash entry with source "EasyLoad". It needs the user's
     * phone, a business id that is neither empty nor "0", and that business's Firebase id. If any
     * is missing, the method returns silently.
     */
    private void saveCash(double amount) {
        String phone = MyApplication.phone_without_plus;
        if (phone == null || phone.isEmpty()) {

        } else {
            String id = MyApplication.business_id;
            String image_url = current_date_time();
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
            if (id == null || id.isEmpty() || id.equals("0")) {

            } else {
                String phoneNo = MyApplication.phone_without_plus;
                if (phoneNo == null || phoneNo.isEmpty()) {

                } else {
                    String businessId = MyApplication.DA.getBusinessFbId(id);
                    if (businessId == null || businessId.isEmpty()) {

                    } else {
                        // Migrated users get a key from newOfflineId. Others get a push key under
                        // Users/<phone>/Business.
                        String key = SharedPreferenceClass.getBooleanValue("isMigrated", false) ? newOfflineId() : databaseReference.push().getKey();
                        if (key == null || key.isEmpty()) {

                        } else {
                            String url = android.support.v4.media.StringJoins.concat(businessId, "/CashRegister/", key);
                            String currentDateTime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                            NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");

                            // amount is paired with 0.0. image_url holds the current date-time
                            // string, not an image.
                            long idd = MyApplication.DA.insertCashEntry(id, current_date_time(), amount, 0.0, "", url, image_url, "EasyLoad", MyApplication.serverTime, key);
                            // Cash-register sync runs only when insertCashEntry does not return
                            // -1. A -1 result shows a toast instead.
                            if (idd == -1) {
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
     * Saves a screenshot of the success layout as a JPEG in the external cache and shares it
     * through a FileProvider URI. Any failure along the way is shown as a toast with the exception
     * message.
     */
    private void sendWhatsApp(String num, String status) {
        Bitmap bitmap = status.equals("loan") ? null : Screenshot.takeScreenshot(linearSS);

        try {
            File file = new File(this.getExternalCacheDir(), "logicchip" + ".jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize=false;
            // files is cleared first, so each share carries exactly the one new image.
            files.clear();

            Uri contentUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(contentUri);
            // Normalizes the number for the messaging app. For example, "0300 1234567" becomes
            // "03001234567" and then "923001234567", and "3001234567" becomes "923001234567".
            num = num.replace("+", "").replace(" ", "");
            if (num.startsWith("0"))
                num = "92" + num.substring(1);
            else if (num.startsWith("3"))
                num = "92" + num;

            boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsappBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
            // With both app packages installed, a bottom sheet lets the user choose one. With only
            // one installed, it is used directly, and with neither installed a toast is shown.
            if (isWhatsappInstalled && isWhatsappBusinessInstalled) {
                new WhatsAppSelectionToSendImagesBottomSheet(this, files, num, "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (isWhatsappInstalled)
                shareImageToWhatsapp(num, "com.whatsapp");
            else if (isWhatsappBusinessInstalled)
                shareImageToWhatsapp(num, "com.whatsapp.w4b");
            else
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the image list with ACTION_SEND_MULTIPLE to the given package, addressed through the
     * jid extra. The text is the smsLink preference or its default, and read access is granted on
     * the image URIs.
     */
    private void shareImageToWhatsapp(String num, String whatsapp) {
        String message = SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("jid", num + "@s.whatsapp.net");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(whatsapp);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(intent);
    }

    /**
     * Shared by sendWhatsApp, which fills it, and by the share intent or bottom sheet that reads
     * it.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    /**
     * Writes one transaction for the party under url + "/Transactions/" + key. The amount is split
     * into cashIn and cashOut strings, and completeTrx then updates the balance and syncs.
     */
    public void Entry(String id, int dueId, String name, String num, String entryAmount, String url) {
        String date_time = current_date_time();
        DatabaseAssist DA = MyApplication.DA;
        double amt = Double.parseDouble(entryAmount);
        String image_url = current_date_time();
        String imageSize = String.valueOf(amt);
        String date = current_date_time();
        // Falls back to formatting the current time directly if current_date_time returns an empty
        // string.
        if (date.length() < 1)
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String cashIn;
        String cashOut = "0";
        // For example, 1500.5 becomes cashIn "1500.5" with cashOut "0", and -200 becomes cashOut
        // "-200" with cashIn "0". The US format keeps at most three fraction digits, so 12.3456 is
        // stored as "12.346".
        if (amt < 0) {
            cashIn = "0";
            cashOut = NumberFormat.getNumberInstance(Locale.US).format(amt).replaceAll(",", "");
        } else {
            cashIn = NumberFormat.getNumberInstance(Locale.US).format(amt).replaceAll(",", "");
            // For -0.0, the test amt < 0 is false and the format gives "-0", so the minus sign is
            // stripped here and cashIn becomes "0".
            if (cashIn.contains("-"))
                cashIn = cashIn.replace("-", "");
        }
        String phoneNo = MyApplication.phone_without_plus;
        if (phoneNo == null || phoneNo.isEmpty()) {

        } else {
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
            // Without a client url, the method returns and nothing is written.
            if (url == null || url.isEmpty()) {
                return;
            } else {
                String key;
                // Migrated users get a key from newOfflineId. Others get a key from newPushKey,
                // which is given the business reference, the url and "Transactions".
                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    key = newOfflineId();
                } else {
                    key = androidx.recyclerview.widget.ScreenHelpers.newPushKey(databaseReference, url, "Transactions");
                }
                if (key == null || key.isEmpty()) {
                    return;
                } else {
                    url = android.support.v4.media.StringJoins.concat(url, "/Transactions/", key);
                    long idd = MyApplication.DA.insertTransaction(id, cashIn, cashOut, "", date, url, "EasyLoad", image_url, MyApplication.serverTime, key, "");
                    // A -1 result from insertTransaction shows a toast and skips the balance
                    // update and sync.
                    if (idd == -1) {
                        Toast.makeText(CardsBuyActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
                    } else {
                        // The first-transaction events are logged only when clientCount is 0.
                        if (clientCount == 0) {
                            logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                            logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                        }
                        completeTrx(id, String.valueOf(amt), cashIn, cashOut, String.valueOf(idd), "", url, image_url, date);
                    }
                }
            }
        }
    }

    /**
     * Takes View visibility constants for the add-new and number rows and applies them only until
     * add-new is clicked. Before partyDialog has run, both rows are null, and the exception is
     * caught and printed.
     */
    public void holdNumberLayout(int addNew, int number) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(addNew);
                rlNumber.setVisibility(number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a searchable list over countryCodeList, with each keystroke filtering the adapter.
     * openCountryCodePicker fills the list before calling this.
     */
    public void currencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, countryCodeList);
        recyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable et) {
            }
        });
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(curDialog.getWindow(), 0);
        curDialog.show();
    }
}
