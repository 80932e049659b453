/*
 * Fetches the user's store orders from the backend when the screen opens and lists them with a
 * running total. onCreate binds the views, sets up the search handlers and calls telemartReport,
 * which queues an authorized GET. onTelemartReportResponse parses each order into an Order, adds
 * its netAmount to total, shows the formatted sum and attaches a TelemartAdapter;
 * onTelemartReportError shows the empty state. Text typed in the search box goes to the adapter's
 * filter once the adapter exists. The non-cancelable progress dialog is shown by telemartReport
 * and dismissed only by the response and error handlers.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Adapter.TelemartAdapter;
import com.eldetec.digikhata.activity.wallet.Models.Order;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelemartReportActivity extends ParentClass {

    private ImageButton ibBack;
    private EditText etSearch;
    private ImageView ivClear, ivSearch;
    private LinearLayout linearStart, linearEnd;
    private TextView tvStart, tvEnd, tvTotal;
    private RecyclerView recyclerView;
    private LinearLayout linearNO;
    private ProgressDialog progressDialog;
    /**
     * Filled only by onTelemartReportResponse; the adapter is built on this same list.
     */
    private ArrayList<Order> orderList;
    /**
     * Running sum of netAmount. It is only ever added to, so it covers every order parsed since
     * the activity was created.
     */
    private double total = 0;
    private TelemartAdapter adapter;

    private void goBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_telemart_report);
        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();

        ibBack = findViewById(R.id.ibBack);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        linearStart = findViewById(R.id.linearStart);
        linearEnd = findViewById(R.id.linearEnd);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvTotal = findViewById(R.id.tvTotal);
        recyclerView = findViewById(R.id.recyclerView);
        linearNO = findViewById(R.id.linearNO);
        ivSearch = findViewById(R.id.ivSearch);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back or an outside tap cannot close it; it stays until a handler
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        orderList = new ArrayList<>();
        recyclerView.setLayoutManager
                (new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // These method references bind to the private instance handlers; the static two-argument
        // methods at the end take different parameters and are not chosen here.
        ibBack.setOnClickListener(this::goBack);
        ivClear.setOnClickListener(this::clearSearch);
        etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        ivSearch.setOnClickListener(this::showSearchKeyboard);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text entered before the response has created the adapter is not sent to any
                // filter.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loads once, after every view and the list exist, because the response handler uses them.
        telemartReport();
    }

    private void clearSearch(View view) {
        // Emptying the text fires onTextChanged, so the adapter filter runs again with an empty
        // query.
        etSearch.setText("");
        etSearch.clearFocus();
        // The clear icon is hidden only here; losing focus in other ways leaves it visible.
        ivClear.setVisibility(View.GONE);

        try {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // requireNonNull turns a missing input service into a NullPointerException, which the
            // catch logs.
            Objects.requireNonNull(imm).hideSoftInputFromWindow
                    (etSearch.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showSearchKeyboard(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Gaining focus fires onSearchFocusChanged, which shows the clear icon.
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch,
                    0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    public void telemartReport() {
        progressDialog.show();

        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        final String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        // The phone number, device id and user id come from stored values, with fixed walletId=1,
        // system=LedgerApp and source=android; values are not URL encoded.
        String url = Urls.urls + "api/telemart/getAllOrder?userMobile=" +
                MyApplication.phone_without_plus +
                "&device_id=" +
                deviceId +
                "&userId=" +
                userId +
                "&walletId=1&system=LedgerApp&source=android";

        StringRequest request = new StringRequest(Request.Method.GET, url,
                this::onTelemartReportResponse,
                this::onTelemartReportError) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;
        // 150-second timeout; a maximum retry count of -1 fails Volley's retry check after the
        // first failure, so there is no second attempt.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1f);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private void onTelemartReportResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            if (code == 200) {

                // In the 200 case data must be an array, and every field read below is required.
                // One incomplete entry throws and sends control to the catch, leaving earlier
                // orders in orderList and their amounts in total.
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject dataObject = dataArray.getJSONObject(i);
                    String json = dataObject.toString();

                    int id = dataObject.getInt("id");
                    String createdAt = dataObject.getString("created_at");
                    String updatedAt = dataObject.getString("updated_at");
                    int userId = dataObject.getInt("userId");
                    String orderId = dataObject.getString("orderId");
                    long telemartOrderId = dataObject.getLong("telemartOrderId");
                    String paymentType = dataObject.getString("paymentType");
                    String customerDetails = dataObject.getString("customerDetails");
                    String productDetails = dataObject.getString("productDetails");
                    String billingDetails = dataObject.getString("billingDetails");
                    String orderStatus = dataObject.getString("orderStatus");
                    double netAmount = dataObject.getDouble("netAmount");
                    double deliveryCharges = dataObject.getDouble("deliveryCharges");
                    // deliveryCharges is stored in the Order but not added to the total; only
                    // netAmount is summed.
                    total += netAmount;

                    Order order = new Order(id, createdAt, updatedAt, userId, String.valueOf(telemartOrderId),
                            telemartOrderId, paymentType, customerDetails, productDetails,
                            billingDetails, orderStatus, netAmount, deliveryCharges);
                    orderList.add(order);
                }
                // Groups thousands with commas and keeps at most two decimals with US symbols. For
                // example, 12345.678 gives "12,345.68" and 1500.0 gives "1,500", shown as "Rs
                // 12,345.68".
                DecimalFormat decimalFormat = new DecimalFormat
                        ("#,###.##", new DecimalFormatSymbols(Locale.US));
                // The local string shadows the field, hence this.total.
                String total = "Rs " + decimalFormat.format(this.total);
                tvTotal.setText(total);

                adapter = new TelemartAdapter(orderList, this);
                recyclerView.setAdapter(adapter);

                // An empty data array still attaches the adapter but shows linearNO instead of the
                // list.
                if (!orderList.isEmpty()) {
                    linearNO.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    linearNO.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                progressDialog.dismiss();
            } else if (code == 403) {
                // On 403 the list is not touched, and otppin is called with this activity and the
                // "telemart_report" tag.
                otppin(this, "telemart_report");
            } else {
                linearNO.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressDialog.dismiss();
                // Any other code shows the server's message as a toast.
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Parse errors, including a missing field, show the empty state; isShowing guards the
            // dismiss.
            e.printStackTrace();
            linearNO.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void onTelemartReportError(VolleyError error) {
        error.toString();
        // A network or HTTP failure shows the empty state without any message.
        linearNO.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Static entry points of its listeners.
    public static void goBack(TelemartReportActivity activity, View view) {
        // Each of these forwards to the instance handler of the same name on the given activity.
        activity.goBack(view);
    }
    public static void clearSearch(TelemartReportActivity activity, View view) {
        activity.clearSearch(view);
    }
    public static void showSearchKeyboard(TelemartReportActivity activity, View view) {
        activity.showSearchKeyboard(view);
    }
    public static void onTelemartReportError(TelemartReportActivity activity, VolleyError error) {
        activity.onTelemartReportError(error);
    }
    public static void onTelemartReportResponse(TelemartReportActivity activity, String response) {
        activity.onTelemartReportResponse(response);
    }
}
