/*
 * Shows the payment requests the current user has sent, loaded from the server when the screen is
 * created. onCreate binds the views and builds the empty list, the progress dialog and the
 * listeners, then calls getSentRequests. That method posts the user's number with a stored token
 * header, turns each returned record into a PaymentModel and hands the filled list to a fresh
 * SentRequestAdapter. The list, the running total and the adapter are shared between the response
 * callback and the search box, which filters through whichever adapter is current.
 */
package com.eldetec.digikhata.activity.payments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ClickDispatcher;
import com.eldetec.digikhata.adapter.SentRequestAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class PendingRequestsActivity extends ParentClass {
    /**
     * Running sum of the amounts parsed in getSentRequests. It starts at 0.0 and each parsed
     * amount is added to it.
     */
    Double total = 0.0;
    private ImageButton back;
    private RecyclerView recyclerView;
    private Dialog progressDialog;
    /**
     * Backing list for the adapter. It is emptied whenever a response arrives and refilled in
     * server order when the code is 200.
     */
    private ArrayList<PaymentModel> arrayList;
    /**
     * Null until the first response with code 200 builds it, which is why the search watcher
     * checks it before filtering.
     */
    private SentRequestAdapter adapter;
    EditText etSearch;
    ImageView ivClear;
    TextView tvPaymentRequest;
    TextView tvTotalAmount;

    /**
     * Shows the progress dialog, then queues a POST whose query carries the user's number without
     * the plus sign. Volley delivers the callbacks on the main thread, so they update views
     * directly.
     */
    private void getSentRequests() {
        progressDialog.show();
        String URL = "https://ledger.example/api/payment/request/sent?number=" + MyApplication.phone_without_plus;
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    // Emptied before the code is checked, so a non-200 reply also leaves the list
                    // empty.
                    arrayList.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Day label of the previous record, which decides whether the next record gets
                    // a header. Only the neighbour is compared, so records on days A, A, B, A get
                    // headers A, empty, B, A.
                    String date_time = "";
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String to = jsonObject1.getString("to");
                            String amount = jsonObject1.getString("amount");
                            String req_id = jsonObject1.getString("req_id");
                            String account = jsonObject1.getString("account");
                            String senderName = jsonObject1.getString("senderName");
                            String receiverName = jsonObject1.getString("receiverName");
                            String bank_name = jsonObject1.getString("bank_name");
                            String bank_short_name = jsonObject1.getString("bank_short_name");
                            String comment = jsonObject1.getString("comment");
                            String time = jsonObject1.getString("time");
                            jsonObject1.getString("status");
                            // The amount is read twice: as text for display and as a double for
                            // the total. A value that is not numeric throws here and jumps to the
                            // outer catch, so no adapter is set for this response.
                            double amount_Double = jsonObject1.getDouble("amount");
                            total = total + amount_Double;

                            PaymentModel model = new PaymentModel();
                            model.setTo(to);
                            model.setAmount(amount);
                            model.setAccountNUmber(account);
                            model.setBankName(bank_name);
                            model.setBankShortName(bank_short_name);
                            model.setComment(comment);
                            model.setReqId(req_id);
                            model.setSenderName(senderName);
                            model.setReceiverName(receiverName);
                            model.setDateForCount(time);
                            // Only the first request of each day carries the date header
                            String newtime = String.valueOf(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", time));
                            if (!date_time.equals(newtime)) {
                                model.setDate_time(newtime);
                                date_time = newtime;
                            } else {
                                model.setDate_time("");
                            }
                            // Initials from the first and last word of the receiver's name
                            String char_initials = "";
                            try {
                                // The receiver name alpha beta gamma splits into three words and
                                // gives AG. A single word, alpha, gives A.
                                char_initials = receiverName.trim();

                                String[] initials = char_initials.split(" ");

                                char_initials = "";
                                // An empty or all-space name splits into one empty word, so
                                // substring throws and the initials become a single space.
                                if (initials.length > 0) {
                                    try {
                                        char_initials = initials[0].substring(0, 1);
                                    } catch (Exception e) {
                                        char_initials = char_initials + " ";
                                    }
                                }
                                if (initials.length > 1) {
                                    try {
                                        // Taking the last element rather than index 1 skips middle
                                        // names. Doubled spaces create empty words in between but
                                        // leave the first and last word unchanged.
                                        char_initials = char_initials + initials[initials.length - 1].substring(0, 1);
                                    } catch (Exception e) {
                                        char_initials = char_initials + " ";
                                    }
                                }
                                model.setInitials(char_initials.toUpperCase());
                            } catch (Exception e) {
                                // Any other failure still leaves the model with a one-space
                                // placeholder rather than no initials.
                                model.setInitials(" ");
                            }

                            arrayList.add(model);
                        }
                        // The summary texts are set only when at least one record came back. With
                        // an empty array they keep whatever the layout or an earlier load put
                        // there.
                        if (jsonArray.length() > 0) {
                            double intAmount = Math.abs(total);
                            // Locale.US keeps comma grouping and a dot for decimals whatever the
                            // device language, so a total of 12345.5 shows as 12,345.5. Math.abs
                            // drops any minus sign.
                            String finalAmount = NumberFormat.getNumberInstance(Locale.US).format(intAmount);
                            tvTotalAmount.setText(finalAmount);
                            // The count is the size of arrayList, formatted with the pattern # so
                            // 3 shows as 3, and placed between the total and reqs strings.
                            tvPaymentRequest.setText(getString(R.string.total) + " " + new DecimalFormat("#").format(arrayList.size())+" "+getString(R.string.reqs));
                        }
                        // Each successful response replaces the adapter. Search text typed earlier
                        // is not applied to the new list until the text changes again.
                        adapter = new SentRequestAdapter(PendingRequestsActivity.this, arrayList);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // On a non-200 code the server's error field is shown in a toast. If that
                        // field is missing, getString throws and the outer catch only prints the
                        // trace.
                        String text = jsonObject.getString("error");
                        Toast.makeText(PendingRequestsActivity.this, text, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the dialog closes even when parsing throws.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Timeouts and HTTP failures end here with a fixed message and the dialog
                    // closed. The list and totals stay as they were.
                    Toast.makeText(PendingRequestsActivity.this, "Network error!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The auth token stored in shared preferences is sent as the token header. If no
                // token is stored, an empty value is sent.
                params.put("token", SharedPreferenceClass.getValue("authToken", ""));
                return params;
            }
        };
        // The app's one request queue is shared by every call.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Each attempt gets thirty seconds and there are zero retries, so a slow server reaches
        // the error listener after one try instead of receiving the POST twice.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so every visit reloads the list from the server.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Static forwarder that calls closeScreen on the given activity. The view is ignored and the
     * activity simply finishes.
     */
    public static void forwardCloseScreen(PendingRequestsActivity activity, View view) {
        activity.closeScreen(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_requests);

        loadLanguage();

        // Stores this screen's database helper in the shared MyApplication.DA field.
        MyApplication.DA = DatabaseAssist.getInstance(PendingRequestsActivity.this);

        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);

        tvPaymentRequest = findViewById(R.id.tvPaymentRequest);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);

        // Called before getSentRequests, whose header reads the stored token through this same
        // class.
        SharedPreferenceClass.getInstance(getApplicationContext());

        recyclerView = findViewById(R.id.recyclerView);
        back = findViewById(R.id.back);

        // Must exist before getSentRequests runs, because the response callback clears and fills
        // this list.
        arrayList = new ArrayList<>();

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(PendingRequestsActivity.this, RecyclerView.VERTICAL, false));

        progressDialog = progressBarDialog(PendingRequestsActivity.this, "Please wait", false, false);

        // Clicks on the back button go to a ClickDispatcher built with this activity and action
        // 10.
        back.setOnClickListener(new ClickDispatcher(this, 10));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
                // Before the first successful load there is no adapter, so text typed until then
                // filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                // Shown on every change, even when the text becomes empty.
                ivClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which filters with empty text and makes
                // the icon visible. Hiding the icon on the next line must come after this call, or
                // the icon would stay visible.
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                // Hides the keyboard and drops focus from the search field.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.clearFocus();
            }
        });

        // Runs last, once the list, the dialog, the views and the watcher are all set up.
        getSentRequests();
    }
}
