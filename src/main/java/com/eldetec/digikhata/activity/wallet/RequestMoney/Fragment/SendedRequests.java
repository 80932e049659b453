/*
 * Loads and lists the money requests sent by the signed-in user, and opens a request sheet for one
 * of them. On view creation, getData sends an authorised POST and turns each returned JSON item
 * into a PayableModel. It then reverses the list and hands it to SendedReqAdapter, switching
 * between the list, an empty-state view and a retry view while a progress dialog is up. A search
 * box filters through the adapter, which exists only after a successful load. showBottomSheet
 * takes a chosen request and opens RequestBottomSheet, first asking for and saving a phone number
 * when the host's formatPhone returns none. getData depends on list, context and progressDialog,
 * which onCreateView creates before its first call.
 */
package com.eldetec.digikhata.activity.wallet.RequestMoney.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.eldetec.digikhata.activity.wallet.RequestMoney.Adapter.SendedReqAdapter;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Models.PayableModel;
import com.eldetec.digikhata.activity.wallet.Urls;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host activity must be a ParentClass, since both the 403 branch of getData and
 * showBottomSheet cast to it.
 */
public class SendedRequests extends Fragment {
    RecyclerView recyclerView;
    Context context;
    View view;
    SendedReqAdapter reciveReqAdapter;
    /**
     * Recreated empty by onCreateView; getData only appends to it and never clears it, so each
     * call adds its items after those already there.
     */
    ArrayList<PayableModel> list;
    RelativeLayout searchRv, rlAddContact;
    TextView tvContacts;
    LinearLayout linearNO, tryagain;
    ProgressDialog progressDialog;
    private ArrayList<CommonModel> arrayList = new ArrayList<>();
    private RequestAdapter requestAdapter;
    private EditText etSearch;
    private ImageView ibClear;
    /**
     * Overwritten for every item parsed, so after a load it holds the value of the last item read.
     */
    String requestToPayUrl;
    String lan = "";

    /**
     * Sets context. With the no-argument constructor, onCreateView sets it to the host activity
     * before getData, onCreateView and the response handlers use it.
     */
    public SendedRequests(Context context) {
        this.context = context;
    }

    /**
     * Android uses this constructor when it re-creates the fragment, which leaves context null
     * until onCreateView fills it.
     */
    public SendedRequests() {
    }

    /**
     * Builds the URL from Urls.urls with the stored user id and a fixed wallet id, for example
     * "…api/getSenderRequest?userId=42&walletId=1". It sends that as a POST with no body and an
     * authorization header, shows the progress dialog, and lets the listeners fill the list and
     * set the views.
     */
    private void getData() {
        // When no atToken is stored, the header value is just "Bearer " with nothing after it.
        final String token = new StringBuilder().append("Bearer ").append(SharedPreferenceClass.getValue("atToken", "")).toString();
        final String userid = SharedPreferenceClass.getValue("atUserId", "");
        // Every call asks for wallet 1; nothing here changes this value.
        String walletId = "1";
        String wallet_Url = "?userId=";
        String walletId_Url = "&walletId=";

        String url = Urls.urls + "api/getSenderRequest" + wallet_Url + userid + walletId_Url + walletId;

        final String URL = url;
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // Volley sends only 2xx HTTP replies to this listener, so the 200 and
                            // 403 branches read the "code" field in the JSON body, not the HTTP
                            // status.
                            JSONObject obj = new JSONObject(response);
                            int error_code = obj.getInt("code");
                            String message = obj.getString("message");
                            if (error_code == 200) {
                                JSONObject jsonObject = obj.getJSONObject("data");
                                // A missing "data" object or "requestToPayId" array throws, and
                                // the catch below then sets only visibility.
                                JSONArray requestArray = jsonObject.getJSONArray("requestToPayId");

                                for (int i = 0; i < requestArray.length(); i++) {

                                    JSONObject subObj = requestArray.getJSONObject(i);
                                    // Every getX throws if its key is missing or can't be
                                    // converted. One incomplete item therefore stops the loop;
                                    // items added before it stay in list, but no adapter is set
                                    // for them.
                                    int id = subObj.getInt("id");
                                    String requestID = subObj.getString("requestID");
                                    int walletId = subObj.getInt("walletId");
                                    int userId = subObj.getInt("userId");
                                    String userMobile = subObj.getString("userMobile");
                                    String req_to_userMobile = subObj.getString("req_to_userMobile");
                                    double requestedAmount = subObj.getDouble("requestedAmount");
                                    double charges = subObj.getDouble("charges");
                                    int value = subObj.getInt("value");
                                    String requested_date = subObj.getString("requested_Date");
                                    String req_completed_date = subObj.getString("requestCompletedDate");
                                    String transactionType = subObj.getString("transactionType");
                                    String transactionAccountTitle = subObj.getString("transactionAccountTitle");
                                    String transactionAccountNumber = subObj.getString("transactionAccountNumber");
                                    String status = subObj.getString("status");
                                    String expiryDate = subObj.getString("expiryDate");
                                    String ReqToName = subObj.getString("req_to_userName");
                                    String ReqFromName = subObj.getString("req_from_userName");

                                    int companyTransactionId = subObj.getInt("companyTransactionId");
                                    // getInt truncates a fractional JSON number, so a paidAmount
                                    // of 12.5 is stored as 12.
                                    int paidAmount = subObj.getInt("paidAmount");
                                    int userWalletTransactionId = subObj.getInt("userWalletTransactionId");
                                    int expiryInDays = subObj.getInt("expiryInDays");
                                    String client_id = subObj.getString("client_id");

                                    // When an item has no requestToPayUrl, this field is cleared
                                    // so no earlier value is stored on the model below.
                                    if (subObj.has("requestToPayUrl")) {
                                        requestToPayUrl = subObj.getString("requestToPayUrl");
                                    } else {
                                        requestToPayUrl = null;
                                    }

                                    PayableModel payableModel = new PayableModel();
                                    payableModel.setId(id);
                                    payableModel.setCharges(charges);
                                    payableModel.setRequestID(requestID);
                                    payableModel.setWalletId(walletId);
                                    payableModel.setUserId(userId);
                                    payableModel.setUserMobile(userMobile);
                                    payableModel.setReq_to_userMobile(req_to_userMobile);
                                    payableModel.setRequestedAmount(requestedAmount);
                                    payableModel.setValue(value);
                                    payableModel.setRequested_Date(requested_date);
                                    payableModel.setRequestCompletedDate(req_completed_date);
                                    payableModel.setTransactionType(transactionType);
                                    payableModel.setTransactionAccountTitle(transactionAccountTitle);
                                    payableModel.setTransactionAccountNumber(transactionAccountNumber);
                                    payableModel.setStatus(status);
                                    payableModel.setReq_to_userName(ReqToName);
                                    payableModel.setExpiryDate(expiryDate);

                                    payableModel.setCompanyTransactionId(companyTransactionId);
                                    payableModel.setUserWalletTransactionId(userWalletTransactionId);
                                    payableModel.setExpiryInDays(expiryInDays);
                                    payableModel.setPaidAmount(paidAmount);
                                    payableModel.setcId(client_id);
                                    payableModel.setReq_from_userName(ReqFromName);

                                    payableModel.setRequestToPayUrl(requestToPayUrl);
                                    list.add(payableModel);
                                }
                                // The emptiness check counts every item in list, including those
                                // appended by earlier calls.
                                if (list.size() == 0) {
                                    linearNO.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    tryagain.setVisibility(View.GONE);
                                } else {
                                    linearNO.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    tryagain.setVisibility(View.GONE);

                                }
                                // Reverses in place, so the server's last item shows first: [A, B,
                                // C] displays as C, B, A.
                                Collections.reverse(list);
                                // A new adapter is built on each successful load. Any search text
                                // already typed isn't applied to it until the text changes again.
                                reciveReqAdapter = new SendedReqAdapter(context, list);
                                recyclerView.setAdapter(reciveReqAdapter);
                            } else if (error_code == 403) {
                                ((ParentClass) context).otppin(context, "ReqMoney");
                                // After code 403, the host's otppin has run with the tag
                                // "ReqMoney". Showing the retry view lets a tap call getData
                                // again.
                                tryagain.setVisibility(View.VISIBLE);
                            } else {
                                // Other codes keep the current views and show the server's message
                                // as a toast.
                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Reached when parsing fails. Visibility follows the items already in
                            // list, and the adapter from any earlier load stays in place.
                            if (list.size() == 0) {
                                linearNO.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                linearNO.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Reached after every branch, including the catch, so the dialog shown
                        // before enqueueing is closed once the reply is handled.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handles network errors, timeouts and non-2xx statuses. The try keeps a failing
                // toast or dismiss from escaping the listener.
                try {
                    Toast.makeText(context, "" + error.toString(), Toast.LENGTH_LONG).show();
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

                // HTTP header names are case-insensitive, so the lower-case "authorization" key is
                // read as the Authorization header.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", token);

                return headers;
            }
        };
        // The app's shared queue on the application context.
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        // Sets a 150000 ms (150 s) first timeout with a backoff of 1.0. Volley resends only while
        // the attempt count stays at or below the maximum, and 1 is already above -1, so a timeout
        // fails the request with no resend.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        // Keeps the reply out of Volley's cache, so each call reaches the server.
        stringRequest.setShouldCache(false);
        // Shown before enqueueing, so the dialog is already up when any listener runs and
        // dismisses it.
        progressDialog.show();
        requestQueue.add(stringRequest);
    }

    /**
     * The order matters: list, context, the progress dialog and the RecyclerView's layout manager
     * must all exist before the first getData call, since getData and its listeners use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_sended_requests, container, false);

        list = new ArrayList<>();
        lan = SharedPreferenceClass.getValue("language", "");
        rlAddContact = view.findViewById(R.id.rlAddContact);
        // Falls back to the host activity when the no-argument constructor was used.
        if (context == null) context = requireActivity();
        progressDialog = new ProgressDialog(context);
        // Set here because showBottomSheet reads MyApplication.DA later; this must run before any
        // request is chosen.
        MyApplication.DA = DatabaseAssist.getInstance(requireActivity());
        linearNO = view.findViewById(R.id.linearNO);

        tvContacts = view.findViewById(R.id.tvContacts);
        etSearch = view.findViewById(R.id.etSearch);
        ibClear = view.findViewById(R.id.ivClear);
        searchRv = view.findViewById(R.id.searchRv);
        tryagain = view.findViewById(R.id.tryagain);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressDialog.setMessage(getString(R.string.please_wait));

        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddCustomerActivity with an empty cName and from set to "payment", then
                // finishes the host so Back doesn't return to it.
                Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                intent.putExtra("cName", "");
                intent.putExtra("from", "payment");
                startActivity(intent);
                requireActivity().finish();
            }
        });
        lan = SharedPreferenceClass.getValue("language", "");
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity()));

        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls getData again and hides the retry view; new items are appended to list as
                // it stands.
                getData();
                tryagain.setVisibility(View.GONE);
            }
        });
        getData();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first successful load there is no adapter, so typed text filters
                // nothing.
                if (reciveReqAdapter != null) {
                    reciveReqAdapter.getFilter().filter(s);
                }
                // The clear button is shown only while the box holds text.
                if (s.length() == 0) {
                    ibClear.setVisibility(View.INVISIBLE); //Clear Button
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which resets the filter with an empty
                // query and hides the button.
                etSearch.setText("");
                ibClear.setVisibility(View.INVISIBLE);
            }
        });
        return view;
    }
     /**
      * Passes the request's mobile through the host's formatPhone. If the result is null or empty,
      * a dialog asks for a number and saves it before the sheet opens; otherwise the sheet opens
      * at once. In both paths the sheet's client name is set to the mobile number.
      */
     public void showBottomSheet(PayableModel payableModel) {
        String phone = ((ParentClass) requireActivity()).formatPhone(payableModel.getReq_to_userMobile());
        if (phone == null || phone.isEmpty()) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_phone);
            final TextView txtEnter = dialog.findViewById(R.id.txtEnter);
            final EditText etNumber = dialog.findViewById(R.id.etNumber);
            final TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);
            final Button btnCancel = dialog.findViewById(R.id.btnCancel);
            final Button btnSave = dialog.findViewById(R.id.btnSave);

            String language = "";
            try {
                language = SharedPreferenceClass.getValue("language", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = etNumber.getText().toString().trim();
                    // Requires at least five characters after trimming, so "1234" is rejected and
                    // "12345" accepted.
                    if (phone.isEmpty() || phone.length() < 5) {
                        layout_etNumber.setError("Required!");
                        return;
                    }

                    // The request's client_id is the client's Firebase id; its local id is the
                    // client key. The sheet opens only if at least one row was updated.
                    String clientId = MyApplication.DA.getClientId(payableModel.getcId());
                    int i = MyApplication.DA.updateClientPhone(clientId, phone);
                    if (i > 0) {
                        // The model's mobile is replaced with the typed number, so the client name
                        // set next is that number too.
                        payableModel.setReq_to_userMobile(phone);
                        PaymentModel paymentModel = new PaymentModel();
                        paymentModel.setcId(clientId);
                        paymentModel.setcName(payableModel.getReq_to_userMobile());
                        paymentModel.setcPhone(phone);
                        // String.valueOf on the double amount gives text such as "500.0" for 500.
                        paymentModel.setAmount(String.valueOf(payableModel.getRequestedAmount()));

                        RequestBottomSheet requestBottomSheet = new RequestBottomSheet(requireActivity(), paymentModel);
                        // Uses the child fragment manager, so the sheet is tied to this fragment
                        // rather than the activity.
                        requestBottomSheet.show(getChildFragmentManager(), "RequestBottomSheet");
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Phone number not saved!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            Window window = dialog.getWindow();
            // A transparent window background lets the dialog layout's own background show.
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else {
            PaymentModel paymentModel = new PaymentModel();
            // This path stores the request's raw mobile as the phone, not the formatPhone result,
            // and looks up the client id the same way as the save path.
            paymentModel.setcId(MyApplication.DA.getClientId(payableModel.getcId()));
            paymentModel.setcName(payableModel.getReq_to_userMobile());
            paymentModel.setcPhone(payableModel.getReq_to_userMobile());
            paymentModel.setAmount(String.valueOf(payableModel.getRequestedAmount()));

            RequestBottomSheet requestBottomSheet = new RequestBottomSheet(requireActivity(), paymentModel);
            requestBottomSheet.show(getChildFragmentManager(), "RequestBottomSheet");
        }
    }
}
