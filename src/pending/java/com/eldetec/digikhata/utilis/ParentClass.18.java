package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.PaymentModel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity providing shared network, time and navigation helpers to the screens that extend
 * it.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private Dialog progressDialog;
    private PaymentModel model;
    int time = 120000;
    boolean dismiss = false;

    public void getRegisterBanks(){
        // The shared list is replaced before the request is sent, so readers see an empty list
        // until the response arrives. After a network error, a non-200 code or a parse failure it
        // stays empty or only partly filled.
        MyApplication.getbanksList = new ArrayList<>();

        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String url = Urls.urls + "api/bankDetails/getActiveBankAccountDetails?&userId=" + encodeParam(userId) + "&walletId=1&device_id=" + encodeParam(deviceId);

        String authToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        // Every parameter travels in the query string. The POST sends no body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");

                            if (code == 200) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject object = data.getJSONObject(i);
                                    int id = object.getInt("id");
                                    String bankName = object.getString("bankName");
                                    String accountTitle = object.getString("accountTitle");
                                    String status = object.getString("status");
                                    // Optional fields fall back to an empty string or 0 when
                                    // absent. The icon is the exception and stays null.
                                    String iban_number = "";
                                    if (object.has("iban_number")) {
                                        iban_number = object.getString("iban_number");
                                    }
                                    String accountNumber = object.getString("accountNumber");
                                    String phone = "";
                                    if (object.has("phone")) {
                                        phone = object.getString("phone");
                                    }
                                    String created_at = "";
                                    if (object.has("created_at")) {
                                        created_at = object.getString("created_at");
                                    }
                                    String updated_at = "";
                                    if (object.has("updated_at")) {
                                        updated_at = object.getString("updated_at");
                                    }

                                    String bankId = object.getString("bankId");
                                    String cnic = object.getString("cnicNumber");
                                    String is_active = object.getString("is_active");

                                    double bankCharges = 0.0;
                                    if (object.has("bank_charges")) {
                                        bankCharges = object.getDouble("bank_charges");
                                    }
                                    int timeTransfer = 0;
                                    if (object.has("transfer_days")) {
                                        timeTransfer = object.getInt("transfer_days");
                                    }
                                    int outletid = 0;
                                    if (object.has("outlet_id")) {
                                        outletid = object.getInt("outlet_id");
                                    }
                                    int verified = 0;
                                    if (object.has("is_verified")) {
                                        verified = object.getInt("is_verified");
                                    }
                                    int isBanned = 0;
                                    if (object.has("is_banned")) {
                                        isBanned = object.getInt("is_banned");
                                    }
                                    String icon = null;
                                    if (object.has("bank_icon")) {
                                        icon = object.getString("bank_icon");
                                    }

                                    String reason = "";
                                    if (object.has("reason")) {
                                        reason = object.getString("reason");
                                    }

                                    String accID = "";
                                        if (object.has("accountID")) {
                                            accID = object.getString("accountID");
                                        }

                                    bankModel detail = new bankModel();
                                    detail.setBankName(bankName);
                                    detail.setId(id);
                                    detail.setAccount_title(accountTitle);
                                    detail.setStatus(status);
                                    detail.setIban_number(iban_number);
                                    detail.setAccount_number(accountNumber);
                                    detail.setPhone(phone);
                                    detail.setCreated_at(created_at);
                                    detail.setUpdated_at(updated_at);
                                    detail.setOutletId(outletid);
                                    detail.setIs_verified(verified);
                                    detail.setIs_banned(isBanned);

                                    detail.setBankId(bankId);
                                    detail.setBank_charges(bankCharges);
                                    detail.setTransfer_time(timeTransfer);
                                    detail.setIcon(icon);
                                    detail.setCnicNumber(cnic);

                                    detail.setIs_active(is_active);
                                    detail.setReason(reason);
                                    detail.setAccountID(accID);

                                    MyApplication.getbanksList.add(detail);
                                }
                            }else if (code == 403){
                                // Retry once after an unauthorized response
                                if (MyApplication.isUnauth) {
                                    // Clearing the flag before the second call limits this to one
                                    // repeat per time the flag is set. The repeat clears the list
                                    // again.
                                    MyApplication.isUnauth = false;
                                    getRegisterBanks();
                                }
                            }
                        }catch (Exception e) {
                            // A missing required key (id, bankName, accountTitle, status,
                            // accountNumber, bankId, cnicNumber, is_active) throws here. Entries
                            // added before the bad one stay in the list.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("authorization", authToken);
                return params;
            }
        };

        // Each call creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // A negative retry count means Volley makes one attempt with no retry, so a single request
        // can wait up to 150 s before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Both times pass through the same second-precision format in the device time zone. A start of
     * 10:00:00 with the clock at 10:02:30 on the same day gives 150000. A future start gives a
     * negative value. Only a parse failure is caught, and it returns 0, the same as "just now".
     */
    public long getTimeDifferenceInMilliSeconds(String startTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentTime = format.format(new Date());
        long timeDiff = 0;

        try {
            Date d1 = format.parse(startTime);
            Date d2 = format.parse(currentTime);
            if (d1 != null && d2 != null) {
                long diff = d2.getTime() - d1.getTime();
                timeDiff = diff;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeDiff;
    }

    /**
     * Same parsing as the millisecond version. TimeUnit conversion truncates toward zero, e.g.
     * 150000 ms gives 150 s.
     */
    public long getTimeDifferenceInSeconds(String startTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentTime = format.format(new Date());
        long timeDiff = 0;

        try {
            Date d1 = format.parse(startTime);
            Date d2 = format.parse(currentTime);
            if (d1 != null && d2 != null) {
                long diff = d2.getTime() - d1.getTime();
                timeDiff = TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeDiff;
    }

    /**
     * The context is used only to build the Intent. The activity is started from this activity,
     * and a null model throws on getcId.
     */
    public void goToBankAccountScreen(Context context, PaymentModel model, String paymentType) {
        Intent intent = new Intent(context, com.eldetec.digikhata.activity.payments.BankAccountActivity.class);
        intent.putExtra("cId", model.getcId());
        intent.putExtra("anonymous", "no");
        intent.putExtra("pType", paymentType);
        startActivity(intent);
    }

    public void ibftInquiry(Context context, PaymentModel model) {
        // The dialog is kept in a field so both response listeners can dismiss it.
        progressDialog = progressBarDialog(context, "Please wait", false, false);
        progressDialog.show();

        // All user and model values go through encodeParam, so a null field is sent as "null"
        // instead of being left out.
        String url = "https://payments-host.example/api/easypaisa/ibft/inquiry?" + "AccountNumber=" + encodeParam(model.getAccountNUmber()) + "&BankTitle=" + encodeParam(model.getBankName())
                + "&BankShortName=" + encodeParam(model.getBankShortName())
                + "&MSISDN=" + encodeParam(SharedPreferenceClass.getValue("User", "")) + "&ReceiverMSISDN=" + encodeParam(model.getTo())
                + "&TransactionPurpose=" + encodeParam(model.getComment()) + "&Amount=" + encodeParam(model.getAmount()) + "&to=" + encodeParam(model.getTo()) + "&from=" +
                encodeParam(model.getFrom()) + "&req_id=" + encodeParam(model.getReqId()) + "&hash=" + encodeParam(SharedPreferenceClass.getValue("hash", "")) + "&notes=" + encodeParam(model.getNotes())
                + "&cName=" + encodeParam(model.getcName()) + "&bName=" + encodeParam(model.getSenderName()) + "&bNumber=" + encodeParam(model.getBusNumber());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");

                            if (code == 200) {
                                // A payment type containing "inquiry" only verifies the account. A
                                // readable Name is required before accountSaved runs, and only a
                                // BankAccountActivity context is notified.
                                if (model.getPaymentType().contains("inquiry")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    String name = jsonObject1.getString("Name");

                                    if (context instanceof com.eldetec.digikhata.activity.payments.BankAccountActivity) {
                                        ((com.eldetec.digikhata.activity.payments.BankAccountActivity) context).accountSaved();
                                    }

                                } else {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    String transactionRef = jsonObject1.getString("TransactionReference");
                                    String transactionPurpose = jsonObject1.getString("TransactionPurpose");
                                    String name = jsonObject1.getString("Name");
                                    String tax = jsonObject1.getString("Tax");
                                    String fee = jsonObject1.getString("Fee");
                                    String branch = jsonObject1.getString("Branch");
                                    String username = jsonObject1.getString("Username");
                                    String receiverIban = jsonObject1.getString("ReceiverIBAN");

                                    model.setInquiryId(transactionRef);
                                    model.setBranch(branch);
                                    model.setUsername(username);
                                    model.setReceiverName(name);
                                    // A non-numeric Tax or Fee throws NumberFormatException into
                                    // the outer catch. The inquiry id, branch, username and
                                    // receiver name have already been set on the model by then,
                                    // and no dialog is shown.
                                    model.setTax(Double.parseDouble(tax));
                                    model.setFee(Double.parseDouble(fee));

                                    String mb = SharedPreferenceClass.getValue("User", "");
                                    promptInquiryDialog(context, model, transactionRef, mb, name, model.getAccountNUmber(),
                                            model.getAmount(), tax, fee, model.getComment());
                                }
                            } else {
                                // Non-200 responses must carry an "error" key. Without it the
                                // catch swallows the exception and the user sees nothing except
                                // the progress dialog closing.
                                String err = jsonObject.getString("error");
                                if (code == 401 || code == 403) {
                                    Toast.makeText(context, err, Toast.LENGTH_LONG).show();
                                    // Reset the stored last login time before initiating the payment again
                                    SharedPreferenceClass.setLongValue("lastLogin", 1623978000000L);
                                    // The error toast is shown first, then the payment flow
                                    // restarts with the same model.
                                    paymentInitiate(context, model);
                                } else {
                                    promptPaymentDialog(context, model, "09", err);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog is closed after the try/catch, so it also closes when parsing
                        // fails.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            Toast.makeText(context, "Network error!", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // This endpoint uses a "token" header from "authToken", not the Bearer
                // "authorization" header built from "atToken" for the bank list.
                String authToken = SharedPreferenceClass.getValue("authToken", "");
                Map<String, String> params = new HashMap<>();
                params.put("token", authToken);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Same policy as the bank list request: one attempt, 150 s timeout, no retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * String.valueOf turns a null value into the text "null", which is then sent as is. Uri.encode
     * percent-encodes reserved characters, so "a&b c" becomes "a%26b%20c" and cannot break the
     * query string.
     */
    private static String encodeParam(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    public boolean internet_connection() { // Checks whether the mobile or wifi network is connected
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null) {
            NetworkInfo mobileInfo = cm.getNetworkInfo(0);
            // Only mobile and wifi are checked, so a device connected only by another network type
            // reports false.
            NetworkInfo wifiInfo = cm.getNetworkInfo(1);
            return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                    || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
        }
        else
        {
            // Without a connectivity service the device is treated as offline.
            return false;
        }
    }

}
