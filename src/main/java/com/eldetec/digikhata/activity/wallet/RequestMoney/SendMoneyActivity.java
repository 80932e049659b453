/*
 * Loads the payment requests tied to the signed-in user from the wallet server, lists them with a
 * total requested amount and a total paid amount, and lets the user narrow them by status or
 * search text and go on to pay one through a bank choice screen. getData fills list, sums both
 * totals, reverses the order and hands the list to the adapter. filterData stores a status in
 * filters and calls filters(), which rebuilds filterlist from list and recomputes the totals from
 * the kept rows. OpenBanks saves the chosen request's details in fields that closeShet later reads
 * to start PayFastTrans, so OpenBanks has to run first for those extras to carry real values.
 */
package com.eldetec.digikhata.activity.wallet.RequestMoney;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.customer.AddCustomerActivity;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Adapter.ReciveReqAdapter;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Models.PayableModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksbttomSheet;
import com.eldetec.digikhata.activity.wallet.bottomsheet.SendMoneyFilter;
import com.eldetec.digikhata.adapter.RequestAdapter;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the UI callbacks, the network callback and the methods
 * that the bottom sheets and adapter call back into, so each of them sees the values left by the
 * last one that ran.
 */
public class SendMoneyActivity extends ParentClass {

    ImageButton btnback;
    RecyclerView recyclerView;
    ReciveReqAdapter reciveReqAdapter;
    RelativeLayout searchRv;
    TextView tvContacts, tvreqAmount, tvPaidAmount;
    private EditText etSearch;
    BanksBottom bankbottomSheet;
    private ImageView ibClear;
    private RequestAdapter requestAdapter;
    private ArrayList<CommonModel> arrayList = new ArrayList<>();
    RelativeLayout rlAddContact, rlinfo;
    ProgressDialog progressDialog;
    LinearLayout linearNO;
    String lan = "";
    /**
     * Running sums behind the two "Rs." labels; getData and filters() both reset them to zero
     * before adding.
     */
    double totalReqAmount, paidAmounts;
    ImageButton ibFilters;
    int amounts = 0;
    /**
     * list holds every parsed request in reversed server order; filterlist is the status subset
     * that filters() builds from it.
     */
    ArrayList<PayableModel> list, filterlist;
    /**
     * Current status filter; getData shows everything on first load, which matches "all", and
     * filterData sets it to "", "all", "success" or "pending".
     */
    String filters = "all";
    /**
     * Reset for each parsed entry so an entry without the key gets null instead of the URL of the
     * entry before it.
     */
    String requestToPayUrl = null;
    /**
     * These fields are written by OpenBanks (reqID by Recive) and read by closeShet when it builds
     * the PayFastTrans intent.
     */
    String cid, UserMobile;
    String type, reqID, reqAmount, reqMobile, req_from_name, reqId, phones;
    int id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan = loadLanguage();
        setContentView(R.layout.activity_send_money2);
        rlAddContact = findViewById(R.id.rlAddContact);
        // Sets the shared database helper that showBottomSheet later uses through MyApplication.DA
        // to save a client's phone number.
        MyApplication.DA = DatabaseAssist.getInstance(SendMoneyActivity.this);
        progressDialog = new ProgressDialog(SendMoneyActivity.this);
        // Back presses cannot dismiss the loading dialog, so it stays up until one of getData's
        // callbacks dismisses it.
        progressDialog.setCancelable(false);
        list = new ArrayList<>();
        filterlist = new ArrayList<>();
        linearNO = findViewById(R.id.linearNO);
        tvContacts = findViewById(R.id.tvContacts);
        rlinfo = findViewById(R.id.rlinfo);
        etSearch = findViewById(R.id.etSearch);
        ibClear = findViewById(R.id.ivClear);
        searchRv = findViewById(R.id.searchRv);
        ibFilters = findViewById(R.id.ibFilters);
        btnback = findViewById(R.id.btnBack);
        tvreqAmount = findViewById(R.id.tvRs);
        tvPaidAmount = findViewById(R.id.tvTotal);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a contact opens AddCustomerActivity with an empty name and "payment" as
                // its source. This screen then finishes, so it is not on the back stack behind it.
                Intent intent = new Intent(SendMoneyActivity.this, AddCustomerActivity.class);
                intent.putExtra("cName", "");
                intent.putExtra("from", "payment");
                startActivity(intent);
                finish();

            }
        });
        // This read from preferences replaces the value that loadLanguage() returned earlier in
        // onCreate.
        lan = SharedPreferenceClass.getValue("language", "");
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        assignValues();
        // Starts the server fetch. The list, totals and adapter are filled only when the response
        // arrives.
        getData();
        ibFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter sheet gets this activity and the current filter value, so it opens on
                // the status that is already active.
                SendMoneyFilter sendMoneyFilter = new SendMoneyFilter(SendMoneyActivity.this, filters);
                sendMoneyFilter.show(getSupportFragmentManager(), "SendMoneyFilter");
            }
        });
        rlinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info dialog shows a fixed layout. Only the OK text gets a listener, and it
                // just dismisses the dialog.
                final Dialog dialog = new Dialog(SendMoneyActivity.this);
                dialog.setContentView(R.layout.dialog_revice_money);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView txtok = dialog.findViewById(R.id.txtok);
                TextView tone = dialog.findViewById(R.id.tone);
                TextView ttwo = dialog.findViewById(R.id.ttwo);
                TextView tthree = dialog.findViewById(R.id.tthree);
                TextView tfour = dialog.findViewById(R.id.tfour);
                TextView tfive = dialog.findViewById(R.id.tfive);
                TextView tsix = dialog.findViewById(R.id.tsix);

                txtok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // The adapter is null until getData's response creates it, so text typed before
                // then filters nothing. After that the search runs on whichever adapter is
                // current, which filters() replaces each time it runs.
                if (reciveReqAdapter != null)
                    reciveReqAdapter.getFilter().filter(s);

                // The clear button is shown only while the box holds text.
                if (s.length() == 0)
                    ibClear.setVisibility(View.INVISIBLE);
                else
                    ibClear.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which clears the adapter filter and
                // hides the button as well.
                etSearch.setText("");

                ibClear.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Walks list and keeps the rows that match filters, adding each kept row to both totals. For
     * example, with rows pending 500 paid 0, success 1000 paid 1000, and pending 250 paid 100,
     * "pending" keeps two rows and gives 750 / 100, "success" gives 1000 / 1000, and "all" gives
     * 1750 / 1100. Any other value keeps no rows and shows Rs. 0.
     */
    private void filters() {
        filterlist.clear();
        totalReqAmount = 0;
        paidAmounts = 0;
        for (int i = 0; i < list.size(); i++) {

            PayableModel mo = list.get(i);

            int id = mo.getId();
            double charges = mo.getCharges();
            String requestID = mo.getRequestID();
            int walletId = mo.getWalletId();
            int userId = mo.getUserId();
            String userMobile = mo.getUserMobile();
            String req_to_userMobile = mo.getReq_to_userMobile();
            double requestedAmount = mo.getRequestedAmount();
            int value = mo.getValue();
            String requested_date = mo.getRequested_Date();
            String requestCompletedDate = mo.getRequestCompletedDate();
            String transactionType = mo.getTransactionType();
            String transactionAccountTitle = mo.getTransactionAccountTitle();
            String transactionAccountNumber = mo.getTransactionAccountNumber();
            String status = mo.getStatus();
            String expiryDate = mo.getExpiryDate();
            int companyTransactionId = mo.getCompanyTransactionId();
            int userWalletTransactionId = mo.getUserWalletTransactionId();
            String req_to_userName = mo.getReq_to_userName();
            int expiryInDays = mo.getExpiryInDays();
            int paid_amount = mo.getPaidAmount();
            String req_from_userName = mo.getReq_from_userName();
            String cid = mo.getcId();

            // A row counts only when its status string equals the filter exactly, so a row with a
            // null status appears only under "all".
            if (filters != null && filters.equals("pending")) {

                if (status != null && status.equals("pending")) {
                    totalReqAmount = totalReqAmount + mo.getRequestedAmount();
                    paidAmounts = paidAmounts + mo.getPaidAmount();

                    filterlist.add(mo);
                }
            } else if (filters != null && filters.equals("success")) {
                if (status != null && status.equals("success")) {
                    totalReqAmount = totalReqAmount + mo.getRequestedAmount();
                    paidAmounts = paidAmounts + mo.getPaidAmount();

                    filterlist.add(mo);
                }
            } else if (filters != null && filters.equals("all")) {
                totalReqAmount = totalReqAmount + mo.getRequestedAmount();
                paidAmounts = paidAmounts + mo.getPaidAmount();

                filterlist.add(mo);
            }
        }
        // The US number format adds grouping commas and drops trailing zero fractions. For
        // example, 1750.0 shows as "1,750" and 1750.5 as "1,750.5".
        NumberFormat anotherFormat = NumberFormat.getNumberInstance(Locale.US);
        String reqamnt = anotherFormat.format(totalReqAmount);
        String paidamt = anotherFormat.format(paidAmounts);
        tvreqAmount.setText("Rs. " + String.valueOf(reqamnt));
        tvPaidAmount.setText("Rs. " + String.valueOf(paidamt));

        // A new adapter is built over filterlist each time, so any search text is not applied to
        // it until the text changes again. The empty-state view keeps whatever getData last set.
        reciveReqAdapter = new ReciveReqAdapter(SendMoneyActivity.this, filterlist);
        recyclerView.setAdapter(reciveReqAdapter);
    }

    public void OpenDebit(String title, String accountNum, String accountTitle, String reqID, int reqAmounts, String logo, String code, String type) {
    }

    /**
     * Only when isOnline() returns true are the request details stored in fields and the bank
     * sheet shown. closeShet reads those fields later, after a bank is chosen.
     */
    public void OpenBanks(String bankType, String reqAmount, String reqMobile, String reqId, int Id, String req_from_name, String UserMobile, String cid) {
        if (isOnline()) {
            this.reqAmount = reqAmount;
            this.reqMobile = reqMobile;
            this.reqId = reqId;
            this.id = Id;
            this.UserMobile = UserMobile;
            this.cid = cid;
            this.req_from_name = req_from_name;

            if (bankType != null && !bankType.isEmpty() && bankType.equals("airtime")) {
                bankbottomSheet = new BanksBottom(SendMoneyActivity.this, bankType);
                bankbottomSheet.show(getSupportFragmentManager(), "BanksbottomSheets");

            } else {
                bankbottomSheet = new BanksBottom(SendMoneyActivity.this, bankType);
                bankbottomSheet.show(getSupportFragmentManager(), "BanksbottomSheets");
            }
        } else {
            // When offline nothing is stored, so fields from any earlier call stay as they were.
            Toast.makeText(this, "Please Unable Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the bank sheet for receiving, with the request's account details. The requestID goes
     * into reqID, which is a separate field from the reqId that OpenBanks sets and closeShet
     * forwards.
     */
    public void Recive(String reqAmount, String logo, int userId, String requestID, String transactionType, String transactionAccountTitle, String transactionAccountNumber) {
        BanksbttomSheet banksbttomSheet = new BanksbttomSheet(SendMoneyActivity.this, requestID, userId, reqAmount, logo, transactionType, transactionAccountTitle, transactionAccountNumber);
        this.reqID = requestID;
        banksbttomSheet.show(getSupportFragmentManager(), "BanksSheet");

    }

    /**
     * Builds the PayFastTrans intent from the three string arguments given by the bank sheet, plus
     * the request fields stored by OpenBanks. The first argument is sent as "banklogo", and the
     * amount extra comes from this.reqAmount, not from that argument.
     */
    public void closeShet(String reqAmount, String info, String code, double amounts, int Id) {

        // If OpenBanks never ran, bankbottomSheet is null. The NullPointerException is caught, so
        // navigation still goes ahead.
        try {
            bankbottomSheet.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intents = new Intent(SendMoneyActivity.this, PayFastTrans.class);
        intents.putExtra("banklogo", reqAmount);
        intents.putExtra("bankname", info);
        intents.putExtra("bankCode", code);
        // The type extra is always "airtime" here, whatever bankType OpenBanks was given.
        intents.putExtra("type", "airtime");
        // Each extra always gets a string. A null or empty mobile, amount or request id becomes
        // "0", and a null or empty name, user mobile or client id becomes the text "null". For
        // example, a reqMobile of "" is sent as "0".
        if (reqMobile != null && !reqMobile.isEmpty()) {
            intents.putExtra("reqMobileNum", reqMobile);
        } else {
            intents.putExtra("reqMobileNum", "0");
        }
        if (this.reqAmount != null && !this.reqAmount.isEmpty()) {
            intents.putExtra("reqAmount", this.reqAmount);
        } else {
            intents.putExtra("reqAmount", "0");
        }
        if (reqId != null && !reqId.isEmpty()) {

            intents.putExtra("reqId", reqId);
        } else {
            intents.putExtra("reqId", "0");
        }
        if (req_from_name != null && !req_from_name.isEmpty()) {
            intents.putExtra("req_from_name", req_from_name);
        } else {
            intents.putExtra("req_from_name", "null");
        }
        if (UserMobile != null && !UserMobile.isEmpty()) {
            intents.putExtra("userMobile", UserMobile);
        } else {
            intents.putExtra("userMobile", "null");
        }
        if (cid != null && !cid.isEmpty()) {
            intents.putExtra("cid", cid);

        } else {
            intents.putExtra("cid", "null");
        }
        // id is an int field, so without an earlier OpenBanks call it is 0 and is sent as "0".
        intents.putExtra("Id", String.valueOf(id));
        // finish() comes before startActivity, so pressing back from PayFastTrans does not return
        // to this screen.
        finish();
        startActivity(intents);
    }

    /**
     * filters is cleared first. Only "all", "success" or "pending" are stored, and only they
     * rebuild the list. Any other value leaves filters as "" and leaves the list and totals as
     * they were.
     */
    public void filterData(String filter) {
        filters = "";
        if (filter != null && !filter.isEmpty() && filter.equals("all")) {
            filters = filter;
            filters();
        } else if (filter != null && !filter.isEmpty() && filter.equals("success")) {
            filters = filter;
            filters();
        } else if (filter != null && !filter.isEmpty() && filter.equals("pending")) {
            filters = filter;
            filters();
        }
    }

    /**
     * Posts to the server and parses every entry into a PayableModel appended to list. It sums
     * both totals, shows or hides the empty state, reverses the list and attaches a new adapter.
     * list is not cleared here, so each parsed entry is added to whatever it already holds.
     */
    public void getData() {

        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        // The totals restart at zero so they cover only the entries parsed by this call.
        totalReqAmount = 0;
        paidAmounts = 0;
        // The stored access token is sent as a Bearer value in the authorization header that
        // getHeaders adds below.
        final String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        // All parameters go in the query string even though the method is POST. walletId is fixed
        // at 1, and the mobile number comes from MyApplication.phone_without_plus.
        String url = Urls.urls + "api/getSenderRequest?userId=" + atUserId + "&walletId=1&receivedMobile=" + MyApplication.phone_without_plus;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object = new JSONObject(response);
                            // code and message are both read before the code is checked. A missing
                            // message throws and takes the catch path even on a 200 response.
                            int code = object.getInt("code");
                            String message = object.getString("message");
                            // 200 means the entries are under data.requestToPayId, 403 hands off
                            // to otppin with "SendMoney", and any other code shows the server's
                            // message as a toast.
                            if (code == 200) {
                                JSONObject data = object.getJSONObject("data");
                                JSONArray reqToPayId = data.getJSONArray("requestToPayId");
                                for (int i = 0; i < reqToPayId.length(); i++) {
                                    JSONObject jsonObject = reqToPayId.getJSONObject(i);
                                    // Every key except requestToPayUrl is required; getInt,
                                    // getDouble and getString throw on a missing key. getString
                                    // turns a JSON null into the text "null".
                                    int id = jsonObject.getInt("id");
                                    String requestID = jsonObject.getString("requestID");
                                    int walletId = jsonObject.getInt("walletId");
                                    int userId = jsonObject.getInt("userId");
                                    String userMobile = jsonObject.getString("userMobile");
                                    String req_to_userMobile = jsonObject.getString("req_to_userMobile");
                                    double requestedAmount = jsonObject.getDouble("requestedAmount");
                                    double charges = jsonObject.getDouble("charges");
                                    int value = jsonObject.getInt("value");
                                    String requested_date = jsonObject.getString("requested_Date");
                                    String requestCompletedDate = jsonObject.getString("requestCompletedDate");
                                    String transactionType = jsonObject.getString("transactionType");
                                    String transactionAccountTitle = jsonObject.getString("transactionAccountTitle");
                                    String transactionAccountNumber = jsonObject.getString("transactionAccountNumber");
                                    String status = jsonObject.getString("status");
                                    String expiryDate = jsonObject.getString("expiryDate");
                                    String req_to_userName = jsonObject.getString("req_to_userName");
                                    String req_from_userName = jsonObject.getString("req_from_userName");
                                    String cid = jsonObject.getString("client_id");


                                    requestToPayUrl = null;
                                    if (jsonObject.has("requestToPayUrl")) {
                                        requestToPayUrl = jsonObject.getString("requestToPayUrl");
                                    }
                                    int companyTransactionId = jsonObject.getInt("companyTransactionId");
                                    // paidAmount is read as an int, so a fractional amount loses
                                    // its fraction. For example, 150.75 is stored as 150 and added
                                    // to the paid total as 150.
                                    int paid_amount = jsonObject.getInt("paidAmount");
                                    int userWalletTransactionId = jsonObject.getInt("userWalletTransactionId");
                                    int expiryInDays = jsonObject.getInt("expiryInDays");

                                    PayableModel model = new PayableModel();
                                    model.setId(id);
                                    model.setCharges(charges);
                                    model.setRequestID(requestID);
                                    model.setWalletId(walletId);
                                    model.setUserId(userId);
                                    model.setUserMobile(userMobile);
                                    model.setReq_to_userMobile(req_to_userMobile);
                                    model.setRequestedAmount(requestedAmount);
                                    model.setValue(value);
                                    model.setRequested_Date(requested_date);
                                    model.setRequestCompletedDate(requestCompletedDate);
                                    model.setTransactionType(transactionType);
                                    model.setTransactionAccountTitle(transactionAccountTitle);
                                    model.setTransactionAccountNumber(transactionAccountNumber);
                                    model.setStatus(status);
                                    model.setExpiryDate(expiryDate);
                                    model.setCompanyTransactionId(companyTransactionId);
                                    model.setUserWalletTransactionId(userWalletTransactionId);
                                    model.setReq_to_userName(req_to_userName);
                                    model.setExpiryInDays(expiryInDays);
                                    model.setPaidAmount(paid_amount);
                                    model.setReq_from_userName(req_from_userName);
                                    model.setcId(cid);
                                    model.setRequestToPayUrl(requestToPayUrl);


                                    // These totals cover all entries, so they match what filters()
                                    // gives for "all".
                                    totalReqAmount = totalReqAmount + requestedAmount;
                                    paidAmounts = paidAmounts + paid_amount;

                                    list.add(model);


                                }
                                // The empty-state view replaces the list only when no entry was
                                // parsed.
                                if (list.size() == 0) {
                                    linearNO.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    linearNO.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                NumberFormat anotherFormat = NumberFormat.getNumberInstance(Locale.US);
                                String reqamnt = anotherFormat.format(totalReqAmount);
                                String paidamt = anotherFormat.format(paidAmounts);
                                tvreqAmount.setText("Rs. " + reqamnt);
                                tvPaidAmount.setText("Rs. " + paidamt);

                                // The reversal happens after the totals are summed, so it changes
                                // only the display order. For example, server order A, B, C shows
                                // as C, B, A. The adapter gets list itself, so filters() later
                                // reads rows in this reversed order.
                                Collections.reverse(list);

                                reciveReqAdapter = new ReciveReqAdapter(SendMoneyActivity.this, list);
                                recyclerView.setAdapter(reciveReqAdapter);

                            } else if (code == 403) {
                                otppin(SendMoneyActivity.this, "SendMoney");
                            } else {
                                Toast.makeText(SendMoneyActivity.this, "" + message, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // A missing key or a non-numeric value makes the JSON getters throw,
                            // which ends the loop early. Items parsed before that point stay in
                            // list, and the empty state, totals and adapter are set from them.
                            e.printStackTrace();
                            Toast.makeText(SendMoneyActivity.this, "Some thing went wrong", Toast.LENGTH_SHORT).show();
                            NumberFormat anotherFormat = NumberFormat.getNumberInstance(Locale.US);
                            tvreqAmount.setText("Rs. " + anotherFormat.format(totalReqAmount));
                            tvPaidAmount.setText("Rs. " + anotherFormat.format(paidAmounts));
                            Collections.reverse(list);
                            reciveReqAdapter = new ReciveReqAdapter(SendMoneyActivity.this, list);
                            recyclerView.setAdapter(reciveReqAdapter);
                            if (list.size() == 0) {
                                linearNO.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                linearNO.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }

                        // Dismissed after both the parsed and the caught path. The error listener
                        // dismisses separately for network failures.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the list and totals stay unchanged. Only a toast
                // appears and the loading dialog is closed.
                try {

                    Toast.makeText(SendMoneyActivity.this, "Some thing went wrong", Toast.LENGTH_LONG).show();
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
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150000 ms per attempt. With a retry count of -1 no retry is allowed, so the request is
        // tried once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Responses are not cached, so each call reads fresh data from the server.
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);

    }

    /**
     * If formatPhone gives a non-empty number for the request's mobile, the request sheet opens
     * straight away. Otherwise a dialog asks for a number first. The model stores the request id
     * as cId and the raw mobile as both name and phone. The amount is String.valueOf of a double,
     * so 500 becomes "500.0".
     */
    public void showBottomSheet(PayableModel data) {
        String phone = formatPhone(data.getReq_to_userMobile());
        if (phone != null && !phone.isEmpty()) {
            PaymentModel model = new PaymentModel();
            model.setcId(String.valueOf(data.getId()));
            model.setcName(data.getReq_to_userMobile());
            model.setcPhone(data.getReq_to_userMobile());
            model.setAmount(String.valueOf(data.getRequestedAmount()));

            RequestBottomSheet bottomSheet = new RequestBottomSheet(SendMoneyActivity.this, model);
            bottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");

        } else {
            Dialog dialog = new Dialog(SendMoneyActivity.this);
            dialog.setContentView(R.layout.dialog_phone);
            TextView txtEnter = (TextView) dialog.findViewById(R.id.txtEnter);
            final EditText etNumber = (EditText) dialog.findViewById(R.id.etNumber);
            final TextInputLayout layout_etNumber = (TextInputLayout) dialog.findViewById(R.id.layout_etNumber);
            Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
            Button saveButton = (Button) dialog.findViewById(R.id.btnSave);
            try {
                String lan = SharedPreferenceClass.getValue("language", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String number = etNumber.getText().toString().trim();
                    // The trimmed input must be at least 5 characters. For example, "1234" shows
                    // the error and keeps the dialog open.
                    if (!number.isEmpty() && number.length() >= 5) {
                        // The number is stored against the request's client id. The sheet
                        // opens only if at least one row was updated, and the in-memory model is
                        // changed only in that case too.
                        int noOfRows = MyApplication.DA.updateClientPhone(data.getcId(), number);
                        if (noOfRows > 0) {
                            // The row's model now holds the typed number, so a later tap on the
                            // same row goes straight to the sheet if formatPhone accepts it.
                            data.setReq_to_userMobile(number);
                            PaymentModel model = new PaymentModel();
                            model.setcId(String.valueOf(data.getId()));
                            // The name is read after the update, so it equals the typed number.
                            model.setcName(data.getReq_to_userMobile());
                            model.setcPhone(number);
                            model.setAmount(String.valueOf(data.getRequestedAmount()));

                            RequestBottomSheet bottomSheet = new RequestBottomSheet(SendMoneyActivity.this, model);
                            bottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
                            dialog.dismiss();
                        } else {
                            Toast.makeText(SendMoneyActivity.this, "Phone number not saved!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        layout_etNumber.setError("Required!");
                    }
                }
            });

            Window window = dialog.getWindow();
            // Throws if the dialog has no window. The transparent background then removes the
            // default dialog frame around the layout.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }
}
