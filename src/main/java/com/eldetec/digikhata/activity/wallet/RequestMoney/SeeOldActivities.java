/*
 * Shows the money requests the signed-in user has sent, as loaded from the wallet server, with
 * running totals of requested and paid amounts, a status filter, a text search, and a way to send
 * a payment reminder for one request. onCreate binds the views and calls getData, which posts to
 * the server, parses each row into a PayableModel appended to list, writes the totals and installs
 * a SendedReqAdapter over list. filterData and filters rebuild filterlist and the totals from list
 * for one status and swap in a new adapter. sendReq builds the reminder text and JSON payload for
 * one row and hands them to showBottomSheet, which opens RequestBottomSheet or first asks for a
 * phone number.
 */
package com.eldetec.digikhata.activity.wallet.RequestMoney;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.customer.AddCustomerActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Adapter.SendedReqAdapter;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Models.PayableModel;
import com.eldetec.digikhata.activity.wallet.Urls;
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
 * Shared state lives in fields: list is every loaded row, filterlist is the current status subset,
 * filters is the chosen status, and the two totals back the header labels; all of them are
 * rewritten from the Volley callbacks and click handlers.
 */
public class SeeOldActivities extends ParentClass {

    ImageButton ibFilters;
    LinearLayout linearNO;
    private RequestAdapter requestAdapter;
    String phones;
    TextView tvContacts, tvreqAmount, tvPaidAmount;

    SendedReqAdapter reciveReqAdapter;

    private EditText etSearch;
    private ImageView ibClear;

    /**
     * Sum of requestedAmount over the rows last counted, shown in tvreqAmount; reset by getData
     * and filters before each recount.
     */
    double totalReqAmount;
    double paidAmounts;

    /**
     * Rows of list whose status matches filters, in list's order; recreated in onCreate and
     * cleared on every filters() call.
     */
    ArrayList<PayableModel> filterlist;
    ProgressDialog progressDialog;
    ArrayList<PayableModel> list;
    /**
     * Scratch value reused across rows inside getData's parse loop; it is copied into each
     * PayableModel, which is where it is read later.
     */
    String requestToPayUrl;
    RelativeLayout rlAddContact;
    private ArrayList<CommonModel> arrayList = new ArrayList<>();
    RelativeLayout searchRv;
    ImageButton btnBack;
    RecyclerView recyclerView;
    String lan = "";
    /**
     * Whole-rupee amount set by sendReq; if the value passed there is null or empty, the amount
     * from the previous call is kept.
     */
    int amounts = 0;
    LinearLayout tryagain;
    /**
     * Current status filter, "all", "success" or "pending"; it is passed to SendMoneyFilter so
     * that sheet opens with the current choice.
     */
    String filters = "all";

    /**
     * Rebuilds filterlist and the totals from list for the status in filters. For example, with
     * rows pending 500 (paid 200) and success 1000 (paid 1000), "pending" shows Rs. 500 and Rs.
     * 200, while "all" shows Rs. 1,500 and Rs. 1,200. Any other value of filters leaves filterlist
     * empty and both totals at zero.
     */
    private void filters() {
        filterlist.clear();
        totalReqAmount = 0;
        paidAmounts = 0;
        for (int i = 0; i < list.size(); i++) {

            PayableModel paymentModel = list.get(i);

            int id = paymentModel.getId();
            double charges = paymentModel.getCharges();
            String requestID = paymentModel.getRequestID();
            int walletId = paymentModel.getWalletId();
            int userId = paymentModel.getUserId();
            String userMobile = paymentModel.getUserMobile();
            String req_to_userMobile = paymentModel.getReq_to_userMobile();
            double requestedAmount = paymentModel.getRequestedAmount();
            int value = paymentModel.getValue();
            String requested_date = paymentModel.getRequested_Date();
            String requestCompletedDate = paymentModel.getRequestCompletedDate();
            String transactionType = paymentModel.getTransactionType();
            String transactionAccountTitle = paymentModel.getTransactionAccountTitle();
            String transactionAccountNumber = paymentModel.getTransactionAccountNumber();
            String status = paymentModel.getStatus();
            String expiryDate = paymentModel.getExpiryDate();
            int companyTransactionId = paymentModel.getCompanyTransactionId();
            int userWalletTransactionId = paymentModel.getUserWalletTransactionId();
            String req_to_userName = paymentModel.getReq_to_userName();
            int expiryInDays = paymentModel.getExpiryInDays();
            int paidAmount = paymentModel.getPaidAmount();
            String req_from_userName = paymentModel.getReq_from_userName();
            String cId = paymentModel.getcId();

            // Status is compared exactly, so a row whose status differs in case or spelling is
            // kept only under "all".
            if (filters != null && filters.equals("pending")) {
                if (status != null && status.equals("pending")) {
                    totalReqAmount += paymentModel.getRequestedAmount();
                    paidAmounts += paymentModel.getPaidAmount();
                    filterlist.add(paymentModel);
                }
            } else if (filters != null && filters.equals("success")) {
                if (status != null && status.equals("success")) {
                    totalReqAmount += paymentModel.getRequestedAmount();
                    paidAmounts += paymentModel.getPaidAmount();
                    filterlist.add(paymentModel);
                }
            } else if (filters != null && filters.equals("all")) {
                totalReqAmount += paymentModel.getRequestedAmount();
                paidAmounts += paymentModel.getPaidAmount();
                filterlist.add(paymentModel);
            }

        }
        // The US number format adds grouping and drops a zero fraction, so 1500.0 becomes "1,500"
        // and 1234.5 becomes "1,234.5".
        String bal1 = NumberFormat.getNumberInstance(Locale.US).format(totalReqAmount);
        String bal2 = NumberFormat.getNumberInstance(Locale.US).format(paidAmounts);
        tvreqAmount.setText("Rs. " + bal1);
        tvPaidAmount.setText("Rs. " + bal2);
        // A new adapter is installed on every call, so the search box's adapter filter state does
        // not carry over to it.
        reciveReqAdapter = new SendedReqAdapter(SeeOldActivities.this, filterlist);
        recyclerView.setAdapter(reciveReqAdapter);
    }

    /**
     * Accepts only "all", "success" or "pending"; filters is set to "" first, so any other value,
     * or null, leaves filters empty and changes nothing on screen until a valid value arrives.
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
     * Fetches the user's sent requests. Rows are appended to list, which is created once in
     * onCreate and not cleared here, and the totals are reset and then summed over the rows of
     * this response only. The result is handled on the main thread by the Volley listeners below.
     */
    public void getData() {
        // A new dialog replaces the one made in onCreate, so the listeners below dismiss this one.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.please_wait));
        totalReqAmount = 0;
        paidAmounts = 0;
        // The stored token is sent as a bearer authorization header by getHeaders below; an empty
        // stored value still sends "Bearer ".
        final String requestBody = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        final String userId = SharedPreferenceClass.getValue("atUserId", "");
        // The user id and a fixed wallet id of 1 travel in the query string; the POST itself
        // carries no body.
        String url = Urls.urls + "api/getSenderRequest?userId=" + userId + "&walletId=1";
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A missing key or wrong type in any row throws and jumps to the catch below.
                    // Totals and adapter then stay as they were, and no row of that load is added
                    // to list.
                    JSONObject jsonObject = new JSONObject(response);
                    int codes = jsonObject.getInt("code");
                    String msg = jsonObject.getString("message");
                    // The server's own code field decides the branch, not the HTTP status: 200
                    // loads rows, 403 hands over to otppin and shows the retry view, and any other
                    // code shows the server's message.
                    if (codes == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("requestToPayId");
                        // Rows are gathered in a local list first, so a parse failure midway adds
                        // none of this response's rows to list.
                        ArrayList<PayableModel> rows = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            int id = object.getInt("id");
                            String requestID = object.getString("requestID");
                            int walletId = object.getInt("walletId");
                            int userId = object.getInt("userId");
                            String userMobile = object.getString("userMobile");
                            String req_to_userMobile = object.getString("req_to_userMobile");
                            double requestedAmount = object.getDouble("requestedAmount");
                            double charges = object.getDouble("charges");
                            int value = object.getInt("value");
                            String requested_date = object.getString("requested_Date");
                            String requestCompletedDate = object.getString("requestCompletedDate");
                            String transactionType = object.getString("transactionType");
                            String transactionAccountTitle = object.getString("transactionAccountTitle");
                            String transactionAccountNumber = object.getString("transactionAccountNumber");
                            String status = object.getString("status");
                            String expiryDate = object.getString("expiryDate");
                            String req_to_userName = object.getString("req_to_userName");
                            String req_from_userName = object.getString("req_from_userName");
                            int companyTransactionId = object.getInt("companyTransactionId");
                            int paidAmount = object.getInt("paidAmount");
                            int userWalletTransactionId = object.getInt("userWalletTransactionId");
                            int expiryInDays = object.getInt("expiryInDays");
                            String cId = object.getString("client_id");

                            // requestToPayUrl is a field; it is reset so a row without this key
                            // has none.
                            requestToPayUrl = null;
                            if (object.has("requestToPayUrl")) {
                                requestToPayUrl = object.getString("requestToPayUrl");
                            }

                            PayableModel paymentModel = new PayableModel();
                            paymentModel.setId(id);
                            paymentModel.setCharges(charges);
                            paymentModel.setRequestID(requestID);
                            paymentModel.setWalletId(walletId);
                            paymentModel.setUserId(userId);
                            paymentModel.setUserMobile(userMobile);
                            paymentModel.setReq_to_userMobile(req_to_userMobile);
                            paymentModel.setRequestedAmount(requestedAmount);
                            paymentModel.setValue(value);
                            paymentModel.setRequested_Date(requested_date);
                            paymentModel.setRequestCompletedDate(requestCompletedDate);
                            paymentModel.setTransactionType(transactionType);
                            paymentModel.setTransactionAccountTitle(transactionAccountTitle);
                            paymentModel.setTransactionAccountNumber(transactionAccountNumber);
                            paymentModel.setStatus(status);
                            paymentModel.setReq_to_userName(req_to_userName);
                            paymentModel.setExpiryDate(expiryDate);
                            paymentModel.setCompanyTransactionId(companyTransactionId);
                            paymentModel.setUserWalletTransactionId(userWalletTransactionId);
                            paymentModel.setExpiryInDays(expiryInDays);
                            paymentModel.setPaidAmount(paidAmount);
                            paymentModel.setcId(cId);
                            paymentModel.setReq_from_userName(req_from_userName);
                            paymentModel.setRequestToPayUrl(requestToPayUrl);
                            // paidAmount is read as an int, so the paid total only sums whole
                            // numbers while requestedAmount keeps its fraction.
                            totalReqAmount += requestedAmount;
                            paidAmounts += paidAmount;
                            rows.add(paymentModel);

                        }
                        // The empty or list views are chosen from list's total size, so earlier
                        // rows still count when this response has none.
                        list.addAll(rows);
                        if (list.size() == 0) {
                            linearNO.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            tryagain.setVisibility(View.GONE);
                        } else {
                            linearNO.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            tryagain.setVisibility(View.GONE);
                        }
                        // Reverses the whole of list in place after it has been extended, so the
                        // adapter and later filters() calls see the reversed order.
                        Collections.reverse(list);

                        String bal1 = NumberFormat.getNumberInstance(Locale.US).format(totalReqAmount);
                        String bal2 = NumberFormat.getNumberInstance(Locale.US).format(paidAmounts);
                        tvreqAmount.setText("Rs. " + bal1);
                        tvPaidAmount.setText("Rs. " + bal2);
                        reciveReqAdapter = new SendedReqAdapter(SeeOldActivities.this, list);
                        recyclerView.setAdapter(reciveReqAdapter);
                    } else if (codes == 403) {
                        otppin(SeeOldActivities.this, "seeOldMoney");
                        tryagain.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(SeeOldActivities.this, "" + msg, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Toast.makeText(SeeOldActivities.this, e.toString(), Toast.LENGTH_LONG).show();

                    if (list.size() == 0) {
                        linearNO.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    } else {
                        linearNO.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // The dialog is closed on every path through onResponse, including the catch
                // above.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(SeeOldActivities.this, error.toString(), Toast.LENGTH_LONG).show();
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the authorization header is sent; Volley adds no default headers through
                // this override.
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", requestBody);
                return params;
            }
        };
        // creating request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // add your request to the RequestQueue
        sr.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The policy above waits 150 seconds per attempt, and its negative retry count means a
        // timed-out attempt is not retried. Caching is off, so each call reaches the server.
        sr.setShouldCache(false);
        requestQueue.add(sr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_old_activities);

        // list and filterlist must exist before getData's response or any filter call arrives.
        list = new ArrayList<>();
        lan = SharedPreferenceClass.getValue("language", "");
        rlAddContact = findViewById(R.id.rlAddContact);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Sets the shared database helper that sendReq and the phone dialog in showBottomSheet
        // use.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        linearNO = findViewById(R.id.linearNO);
        tvContacts = findViewById(R.id.tvContacts);
        etSearch = findViewById(R.id.etSearch);
        ibClear = findViewById(R.id.ivClear);
        searchRv = findViewById(R.id.searchRv);
        tryagain = findViewById(R.id.tryagain);
        ibFilters = findViewById(R.id.ibFilters);
        tvreqAmount = findViewById(R.id.tvRs);
        tvPaidAmount = findViewById(R.id.tvTotal);

        filterlist = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SeeOldActivities.this, AddCustomerActivity.class);
                i.putExtra("cName", "");
                i.putExtra("from", "payment");
                startActivity(i);
                finish();
            }
        });

        lan = SharedPreferenceClass.getValue("language", "");
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));


        // Retry reloads from the server and hides itself; the server branch for code 403 shows it
        // again.
        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
                tryagain.setVisibility(View.GONE);
            }
        });

        // The request is only queued here; its response arrives later, after the listeners below
        // are set.
        getData();

        ibFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current filters value is handed to the sheet so it can show the active
                // choice.
                new SendMoneyFilter(SeeOldActivities.this, filters)
                        .show(getSupportFragmentManager(), "SendMoneyFilter");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Search text goes to the filter of whichever adapter is current; before the first
                // load completes there is none and the text only toggles the clear button.
                if (reciveReqAdapter != null) {
                    reciveReqAdapter.getFilter().filter(charSequence);
                }
                if (charSequence.length() == 0) {
                    ibClear.setVisibility(View.INVISIBLE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Clearing the text fires onTextChanged with an empty sequence, which passes the empty
        // text to the adapter's filter and hides the button.
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ibClear.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Posts jsonObject to the messaging endpoint plus mUrl. Because a body is given and no method
     * is passed, Volley's JsonObjectRequest sends a POST. The reply's code field decides the
     * toast: 200 means sent, and anything else means an error.
     */
    public void sendMessage(JSONObject jsonObject, String mUrl) {
        progressDialog.show();
        String thisUrl = "https://sms-api.ledger.example/api/" + mUrl;
        // The dialog is dismissed on both success and network error; a reply without a code field
        // throws inside the try after the dismiss, so only the toast is skipped.
        JsonObjectRequest postRequests = new JsonObjectRequest(thisUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    progressDialog.dismiss();
                    int codes = jsonObject.getInt("code");
                    if (codes == 200) {
                        Toast.makeText(SeeOldActivities.this, "Request sent.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SeeOldActivities.this, "Request error!", Toast.LENGTH_SHORT).show();
                    }
                    String json = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(SeeOldActivities.this, "error!", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Each attempt waits 30 seconds, and the negative retry count means a failed attempt is
        // not retried.
        postRequests.setRetryPolicy(new DefaultRetryPolicy(30000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequests);
    }

    /**
     * Builds the reminder for one request row w1 and opens the send sheet. value is the amount
     * text, number the recipient's phone, and id and fbId a client id and flag. The parameters
     * not, days and img are not read here.
     */
    public void sendReq(String value, String number, String not, String days, String img, String id, String fbId, PayableModel w1) {
        // Minus signs are dropped, so "-250.75" becomes "250.75"; it is then truncated to 250 when
        // it is parsed below.
        if (value != null && value.contains("-")) {
            value = value.replace("-", "");
        }
        // The result of remove92 gets a "0" in front unless it is null or empty.
        phones = remove92(number);
        if (phones != null && !phones.isEmpty()) {
            phones = "0" + phones;
        }
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String devices = Build.MODEL;

        SharedPreferenceClass.getValue("atUserId", "");
        SharedPreferenceClass.getValue("atToken", "");

        String ipAddress = MyApplication.ipAddress;

        if (ipAddress != null && !ipAddress.isEmpty()) {
        }
        if (androidId != null && !androidId.isEmpty()) {
        }
        if (devices != null && !devices.isEmpty()) {
        }
        // Double.parseDouble then a cast truncates toward zero, so "99.9" gives 99.
        if (value != null && !value.isEmpty()) {
            amounts = (int) Double.parseDouble(value);
        }

        if (fbId != null && fbId.equals("0")) {
            MyApplication.DA.getClientFbId(id);
        }

        phones = formatPhone(phones);
        // The link is requestToPayUrl followed by requestID when the row has a URL; otherwise a
        // fixed payment page is used with no request id.
        String trID = w1.getRequestToPayUrl();
        if (w1.getRequestToPayUrl() != null && !w1.getRequestToPayUrl().isEmpty()) {
            trID = w1.getRequestToPayUrl() + w1.getRequestID();
        } else {
            trID = "https://pay.ledger.example/payment";
        }
        SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
        // The message embeds the whole-rupee amount, the link, the stored username and the user's
        // own number, where the first "92" becomes "0", so a number starting 92300 starts 0300.
        String txt = "Dear Sir/Madam,\nAp ki taraf Rs " + String.valueOf(amounts) + " ki payment pending hai.\n"
                + "Click here: " + trID + "\nAp ke tawon ka shukriya. " + SharedPreferenceClass.getValue("username", "") +
                "(" + MyApplication.phone_without_plus.replaceFirst("92", "0") + ")\n\nAgr ye link clickable nahi hai tu please iss contact ko save kr ke dobara koshish krein.";
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        // "data" is added to the outer object last, so if any put or Long.parseLong below throws,
        // the payload stays an empty object and is still passed on.
        try {
            jsonObject2.put("url", trID);
            jsonObject2.put("amount", (double) amounts);
            jsonObject2.put("user_name", SharedPreferenceClass.getValue("username", ""));
            // The phone numbers are sent as longs; a leading zero from formatPhone is lost, since
            // Long.parseLong keeps only the value.
            jsonObject2.put("user_phone", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            jsonObject2.put("sentTo", Long.parseLong(formatPhone(phones)));
            jsonObject2.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            jsonObject2.put("ver", "9.2.0");
            jsonObject.put("data", jsonObject2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The phone passed on is formatted again, and the constant "1" is passed as val.
        showBottomSheet(w1, formatPhone(phones), txt, "1", jsonObject, trID);
    }

    /**
     * Opens RequestBottomSheet with the message and payload when the row's recipient number
     * formats to something non-empty. Otherwise it asks for a number, stores it, and opens the
     * sheet without message or payload.
     */
    public void showBottomSheet(PayableModel model, String phone, String txt, String val, JSONObject jsonObject, String trID) {

        // The decision uses the model's own recipient number, not the phone argument.
        String formatPhone = formatPhone(model.getReq_to_userMobile());
        if (formatPhone != null && !formatPhone.isEmpty()) {
            PaymentModel paymentModel = new PaymentModel();
            paymentModel.setcId(String.valueOf(model.getId()));
            paymentModel.setcName(model.getReq_from_userName());
            paymentModel.setcPhone(model.getReq_to_userMobile());
            paymentModel.setReqPAyUrl(trID);
            paymentModel.setAmount(String.valueOf(model.getRequestedAmount()));
            RequestBottomSheet requestBottomSheet = new RequestBottomSheet(SeeOldActivities.this, paymentModel, phone, txt, jsonObject);
            requestBottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
        } else {
            Dialog dialog = new Dialog(SeeOldActivities.this);
            dialog.setContentView(R.layout.dialog_phone);
            TextView txtEnter = dialog.findViewById(R.id.txtEnter);
            EditText etNumber = dialog.findViewById(R.id.etNumber);
            TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSave = dialog.findViewById(R.id.btnSave);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String n = etNumber.getText().toString();
                    // A number needs at least five characters; anything shorter only sets an error
                    // on the input layout and keeps the dialog open.
                    if (n != null && !n.isEmpty() && n.length() >= 5) {
                        // The update is keyed by the row's cId, while the sheet's PaymentModel
                        // uses the row's numeric id; a return of zero rows means nothing was saved
                        // and the dialog stays open.
                        int i = MyApplication.DA.updateClientPhone(model.getcId(), n);

                        if (i > 0) {
                            // The new number is also written into the row model, so a later call
                            // for the same row takes the first branch.
                            model.setReq_to_userMobile(n);
                            PaymentModel paymentModel = new PaymentModel();
                            paymentModel.setcId(String.valueOf(model.getId()));
                            paymentModel.setcName(model.getReq_from_userName());
                            paymentModel.setcPhone(n);
                            paymentModel.setReqPAyUrl(trID);
                            paymentModel.setAmount(String.valueOf(model.getRequestedAmount()));
                            // This sheet uses the two-argument constructor, so the reminder text
                            // and JSON built in sendReq are not passed along on this path.
                            RequestBottomSheet requestBottomSheet = new RequestBottomSheet(SeeOldActivities.this, paymentModel);
                            requestBottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
                            dialog.dismiss();
                        } else {
                            Toast.makeText(SeeOldActivities.this, "Phone number not saved!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        layout_etNumber.setError("Required!");
                    }
                }
            });
            // requireNonNull throws if the dialog has no window; the transparent background lets
            // the layout's own shape show.
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }

    }


}
