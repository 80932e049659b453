/*
 * Loads the payment requests addressed to this user's phone from the wallet API and shows the
 * pending ones in a searchable list. onCreateView binds the views, shows a progress dialog and
 * calls getData, whose Volley listeners parse the reply into PayableModel objects, set a new
 * adapter and close the dialog. The search box's watcher filters that adapter once it exists.
 * showBottomSheet opens a RequestBottomSheet for one request; when the request's mobile does not
 * format to a phone number, it first asks the user for one and saves it.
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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.AddCustomerActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Adapter.ReciveReqAdapter;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Models.PayableModel;
import com.eldetec.digikhata.activity.wallet.Urls;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows payment requests sent to this user's phone number that are still pending. It also offers
 * search over the list and a shortcut to add a contact. Both getData and onCreateView use the
 * context field, which the one-argument constructor sets, or onAttach when it is still unset.
 */
public class PayableFragment extends Fragment {

    RecyclerView recyclerView;
    View view;
    ProgressDialog progressDialog;
    /**
     * Must be non-null before onCreateView, which uses it for the ProgressDialog and the request
     * queue. onAttach runs before onCreateView and fills it in when no constructor set it.
     */
    Context context;
    /**
     * Stays null until the first successful reply, so the search watcher checks it before
     * filtering.
     */
    private ReciveReqAdapter requestAdapter;
    /**
     * Replaced with an empty list in each onCreateView before getData runs, so one reply's pending
     * entries are added to a fresh list.
     */
    ArrayList<PayableModel> list;
    LinearLayout linearNO;
    TextView tvContacts;
    RelativeLayout rlAddContact, searchRv;
    private EditText etSearch;
    private ImageView ibClear;
    private ArrayList<CommonModel> arrayList = new ArrayList<>();
    String lan = "";

    private void getData() {
        // The stored access token is sent as a bearer value in the authorization header built in
        // getHeaders below.
        String utoken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String userId = SharedPreferenceClass.getValue("atUserId", "");

        final String phone = MyApplication.phone_without_plus;
        // All parameters travel in the query string and the POST carries no body; walletId is
        // fixed at 1 and the receiving mobile is the phone without its plus sign.
        String url = Urls.urls + "api/getSenderRequest?" + "userId=" + userId + "&walletId=1&receivedMobile=" + phone;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            String message = obj.getString("message");
                            // Only code 200 fills the list; 403 starts the PIN flow and any other
                            // code just shows the server's message.
                            if (code == 200) {
                                JSONObject obj2 = obj.getJSONObject("data");
                                // The requests sit in the "requestToPayId" array inside the "data"
                                // object, not at the top level.
                                JSONArray jsonArray = obj2.getJSONArray("requestToPayId");
                                // Each key is read with a getter that throws if it is missing or
                                // the wrong type, so one malformed entry ends the loop in the
                                // catch below, and the adapter is never set for that reply.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    int id = jsonObject.getInt("id");
                                    String requestID = jsonObject.getString("requestID");
                                    int walletId = jsonObject.getInt("walletId");
                                    // This int comes from the JSON entry and is a separate
                                    // variable from the stored user id used in the URL.
                                    int userId = jsonObject.getInt("userId");
                                    String userMobile = jsonObject.getString("userMobile");
                                    String req_to_userMobile = jsonObject.getString("req_to_userMobile");
                                    double requestedAmount = jsonObject.getDouble("requestedAmount");
                                    double charges = jsonObject.getDouble("charges");
                                    int value = jsonObject.getInt("value");
                                    String Requested_Date = jsonObject.getString("requested_Date");
                                    String requestCompletedDate = jsonObject.getString("requestCompletedDate");

                                    String transactionType = jsonObject.getString("transactionType");
                                    String transactionAccountTitle = jsonObject.getString("transactionAccountTitle");
                                    String transactionAccountNumber = jsonObject.getString("transactionAccountNumber");
                                    String status = jsonObject.getString("status");
                                    String expiryDate = jsonObject.getString("expiryDate");
                                    String req_from_userName = jsonObject.getString("req_from_userName");
                                    String client_id = jsonObject.getString("client_id");
                                    int companyTransactionId = jsonObject.getInt("companyTransactionId");
                                    int userWalletTransactionId = jsonObject.getInt("userWalletTransactionId");
                                    int expiryInDays = jsonObject.getInt("expiryInDays");

                                    // The comparison is exact and case-sensitive, so only entries
                                    // whose status is exactly "pending" are kept; all fields are
                                    // still parsed for every entry first.
                                    if (status.equals("pending")) {
                                        PayableModel alertModel = new PayableModel();
                                        alertModel.setId(id);
                                        alertModel.setCharges(charges);
                                        alertModel.setRequestID(requestID);
                                        alertModel.setWalletId(walletId);
                                        alertModel.setUserId(userId);
                                        alertModel.setUserMobile(userMobile);
                                        alertModel.setReq_to_userMobile(req_to_userMobile);
                                        alertModel.setRequestedAmount(requestedAmount);
                                        alertModel.setValue(value);
                                        alertModel.setRequested_Date(Requested_Date);
                                        alertModel.setRequestCompletedDate(requestCompletedDate);
                                        alertModel.setTransactionType(transactionType);
                                        alertModel.setTransactionAccountTitle(transactionAccountTitle);
                                        alertModel.setTransactionAccountNumber(transactionAccountNumber);
                                        alertModel.setStatus(status);
                                        alertModel.setExpiryDate(expiryDate);
                                        alertModel.setCompanyTransactionId(companyTransactionId);
                                        alertModel.setUserWalletTransactionId(userWalletTransactionId);
                                        alertModel.setExpiryInDays(expiryInDays);
                                        alertModel.setReq_from_userName(req_from_userName);
                                        alertModel.setcId(client_id);
                                        list.add(alertModel);
                                    }
                                }
                                // A new adapter is built over the filled list and replaces any
                                // earlier one, which is what the search watcher then filters.
                                requestAdapter = new ReciveReqAdapter(context, list);
                                recyclerView.setAdapter(requestAdapter);

                                // The server message is shown on success too, not only on failure.
                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                            } else if (code == 403) {
                                ((ParentClass) context).otppin(context, "ReqMoney");
                            } else {
                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs after success, after a non-200 code and after a parse exception, so
                        // the dialog shown in onCreateView is closed in each of those cases.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try
                {
                    // Network failures, timeouts and HTTP error statuses end up here, and the
                    // error's text is shown to the user.
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                    // Checked before dismissing so an already closed dialog is left alone.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        })
        {
            // Volley calls this when it sends the request; the header map holds only the
            // authorization value captured above.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", utoken);
                return headers;
            }
        };

        // The app's shared request queue on the application context, so the queue does not
        // hold the fragment.
        RequestQueue requestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        // Timeout is 150000 ms, that is 150 seconds. With a negative retry count, Volley's
        // DefaultRetryPolicy has no attempt left after the first timeout, so the request is not
        // retried.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each time the view is created the list is fetched again.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    public PayableFragment() {
        // Required empty public constructor
    }

    /**
     * This is the only constructor that stores a context. Fragments made with the empty
     * constructor take the context from onAttach.
     */
    public PayableFragment(Context context) {
        // Because onAttach only fills the field when it is null, a context given here is kept even
        // after the fragment is attached.
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a constructor-supplied context and otherwise uses the one passed on attach.
        if (this.context == null) {
            this.context = context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_payable, container, false);

        list = new ArrayList<>();
        rlAddContact = view.findViewById(R.id.rlAddContact);

        progressDialog = new ProgressDialog(context);
        // Sets the shared static holder from the activity; showBottomSheet later uses that same
        // holder to save a phone number.
        MyApplication.DA = DatabaseAssist.getInstance(requireActivity());

        linearNO = view.findViewById(R.id.linearNO);
        tvContacts = view.findViewById(R.id.tvContacts);
        etSearch = view.findViewById(R.id.etSearch);
        ibClear = view.findViewById(R.id.ivClear);
        searchRv = view.findViewById(R.id.searchRv);
        recyclerView = view.findViewById(R.id.recyclerView);

        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity is finished right after the new screen starts.
                Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                intent.putExtra("cName", "");
                intent.putExtra("from", "payment");
                startActivity(intent);
                // The add-contact screen gets an empty name and "payment" as its origin.
                requireActivity().finish();
            }
        });

        lan = SharedPreferenceClass.getValue("language", "");

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity()));

        // Shown before the request starts and closed only by the response or error listener.
        progressDialog.show();
        getData();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the reply arrives does not filter anything, because the adapter is
                // still null.
                if (requestAdapter != null) {
                    requestAdapter.getFilter().filter(s);
                }
                // The clear icon is visible only while the box holds text; for example, deleting
                // the last character gives length 0 and hides it.
                if (s.length() == 0) {
                    ibClear.setVisibility(View.INVISIBLE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires onTextChanged with length 0, which resets the
                // adapter filter and hides the icon.
                etSearch.setText("");
                ibClear.setVisibility(View.INVISIBLE);
            }
        });
        return view;
    }

    public void showBottomSheet(PayableModel payableModel) {

        // Needs the host activity to be a ParentClass. A null or empty result from formatPhone
        // sends the flow to the phone-entry dialog instead of opening the sheet at once.
        String str = ((ParentClass) requireActivity()).formatPhone(payableModel.getReq_to_userMobile());
        if (str != null && !str.isEmpty()) {
            PaymentModel paymentModel = new PaymentModel();
            // The request's numeric id is passed as the customer id, and the requested mobile is
            // used as both name and phone.
            paymentModel.setcId(String.valueOf(payableModel.getId()));
            paymentModel.setcName(payableModel.getReq_to_userMobile());
            paymentModel.setcPhone(payableModel.getReq_to_userMobile());
            // The amount is the double turned into text, so 500 becomes "500.0".
            paymentModel.setAmount(String.valueOf(payableModel.getRequestedAmount()));
            RequestBottomSheet requestBottomSheet = new RequestBottomSheet(requireActivity(), paymentModel);
            requestBottomSheet.show(getChildFragmentManager(), "RequestBottomSheet");
        } else {
            // Dialog asking for a phone number; saving it also opens the same bottom sheet with
            // the new number.
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_phone);
            TextView txtEnter = dialog.findViewById(R.id.txtEnter);
            TextView tvcode = dialog.findViewById(R.id.tvcode);
            EditText etNumber = dialog.findViewById(R.id.etNumber);
            TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSave = dialog.findViewById(R.id.btnSave);

            btnCancel.setOnClickListener(view12 -> dialog.dismiss());

            btnSave.setOnClickListener(view13 -> {
                String no = etNumber.getText().toString();
                // The code shown next to the field is joined in front of the typed number, and
                // that combined string is used only in the check below.
                String str1 = ViewUtils.getTrimmedText(tvcode);
                String str2 = str1 + no;
                // The error appears only when the typed number is empty or shorter than 11
                // characters and the joined string does not start with "03". For example,
                // "03001234567" (11 characters) passes at once, while a 10-character entry passes
                // only if code plus number starts with "03".
                if (no.isEmpty() || no.length() < 11) {
                    if (!str2.startsWith("03")) {
                        layout_etNumber.setError("Required!");
                        return;
                    }
                }
                // Only the typed number is saved, without the code, under the request's id; a
                // positive result counts as saved.
                long r = MyApplication.DA.updateClientPhone(String.valueOf(payableModel.getId()), no);
                if (r > 0) {
                    // The in-memory model is updated too, so the sheet's name field shows the new
                    // number.
                    payableModel.setReq_to_userMobile(no);
                    PaymentModel paymentModel = new PaymentModel();
                    paymentModel.setcId(String.valueOf(payableModel.getId()));
                    paymentModel.setcName(payableModel.getReq_to_userMobile());
                    paymentModel.setcPhone(no);
                    paymentModel.setAmount(String.valueOf(payableModel.getRequestedAmount()));
                    RequestBottomSheet requestBottomSheet = new RequestBottomSheet(requireActivity(), paymentModel);
                    requestBottomSheet.show(getChildFragmentManager(), "RequestBottomSheet");
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Phone number not saved!", Toast.LENGTH_SHORT).show();
                }
            });
            Window window = dialog.getWindow();
            // Makes the window background transparent so only the layout's own shapes are drawn
            // around the dialog.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

}
