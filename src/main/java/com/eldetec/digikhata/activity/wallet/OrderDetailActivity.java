/*
 * Loads and shows one order. The id comes from the intent, orderDetail sends an authenticated GET
 * request, and onOrderDetailResponse parses the order totals, customer and billing details and the
 * product list, then fills the views and the product adapter. The main layout is made visible only
 * after a code-200 response has been fully parsed; network errors, parse failures and other codes
 * hide it. A code of 403 hands control to otppin with the tag "order_detail". The non-cancelable
 * progress dialog is shown before the request and dismissed on the success, failure and error
 * paths.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Adapter.OrderDetailAdapter;
import com.eldetec.digikhata.activity.wallet.Models.OrderDetail;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailActivity extends ParentClass {

    private ProgressDialog progressDialog;
    private ImageButton ibBack;
    /**
     * Defaults to 0 when the intent has no orderId, and that 0 is still sent as telemartOrderId.
     */
    private long orderId;
    /**
     * Created once in onCreate and only appended to by onOrderDetailResponse.
     */
    private ArrayList<OrderDetail> arrayList;
    private OrderDetailAdapter adapter;
    private RecyclerView recyclerView;
    private TextView tvOrderId, tvOrderDate, tvTotal, tvDelivery, tvNet, tvName, tvMobile, tvEmail, tvCity, tvAddress,
            tvBillingName, tvBillingMobile, tvBillingEmail, tvBillingCity, tvBillingAddress,tvOrderStatus;
    private LinearLayout linearMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail);

        orderId = getIntent().getLongExtra("orderId", 0);

        // Called with the application context before orderDetail reads atUserId, androidId and
        // atToken from the stored values.
        SharedPreferenceClass.getInstance(getApplicationContext());

        assignValues();
        ibBack = (ImageButton) findViewById(R.id.ibBack);
        tvOrderId = (TextView) findViewById(R.id.tvOrderId);
        tvOrderStatus = (TextView) findViewById(R.id.tvOrderStatus);
        tvOrderDate = (TextView) findViewById(R.id.tvOrderDate);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        tvDelivery = (TextView) findViewById(R.id.tvDelivery);
        tvNet = (TextView) findViewById(R.id.tvNet);
        tvName = (TextView) findViewById(R.id.tvName);
        tvMobile = (TextView) findViewById(R.id.tvMobile);
        tvEmail = (TextView) findViewById(R.id.tvEmail);
        tvCity = (TextView) findViewById(R.id.tvCity);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvBillingName = (TextView) findViewById(R.id.tvBillingName);
        tvBillingMobile = (TextView) findViewById(R.id.tvBillingMobile);
        tvBillingEmail = (TextView) findViewById(R.id.tvBillingEmail);
        tvBillingCity = (TextView) findViewById(R.id.tvBillingCity);
        tvBillingAddress = (TextView) findViewById(R.id.tvBillingAddress);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearMain = (LinearLayout) findViewById(R.id.linearMain);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        ));
        arrayList = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot close it; only the response and error handlers
        // dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        ibBack.setOnClickListener(v -> onBackClick(v));

        // The request starts only after every view field is bound, so both handlers can use them.
        orderDetail();
    }
    private void onBackClick(View view) {
        finish();
    }
    public void orderDetail() {

        progressDialog.show();

        final String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        final String androidId = SharedPreferenceClass.getValue("androidId", "");
        // The stored token is prefixed with "Bearer "; with nothing stored the header value is
        // just "Bearer ".
        final String atToken = "Bearer "+SharedPreferenceClass.getValue("atToken", "");
        // Query values are appended without URL encoding; walletId, system and source are fixed.
        String url = Urls.urls+"api/telemart/getUserSingleOrder?userMobile=" + MyApplication.phone_without_plus
                + "&device_id=" + androidId
                + "&userId=" + atUserId + "&telemartOrderId=" + String.valueOf(orderId)
                + "&walletId=1&system=DigiKhata&source=android";

        // Method references route success and failure to the handlers below, which Volley runs on
        // the main thread, so they can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, this::onOrderDetailResponse, this::onOrderDetailError) {
            // Adds the authorization header each time this request is sent.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", atToken);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int DefaultTimeout = 150000;
        // 150-second timeout with a retry count of -1, so Volley does not retry and the first
        // failure goes to onOrderDetailError.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                DefaultTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // No caching, so reopening the screen fetches the order again.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
    /**
     * Expects a JSON object with code and message; a 200 carries the order in data, whose fields
     * are read with the strict getters, so any missing or mistyped key jumps to the catch and
     * hides the main layout.
     */
    private void onOrderDetailResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            if (code == 200) {
                JSONObject object = jsonObject.getJSONObject("data");

                String id = object.toString();
                // These reads feed no view, but each key must still exist with the right type,
                // otherwise the parse fails and the screen stays hidden.
                object.getInt("id");
                String createdAt = object.getString("created_at");
                String updatedAt = object.getString("updated_at");
                int userId = object.getInt("userId");
                String paymentType = object.getString("paymentType");
                String orderStatus = object.getString("orderStatus");
                orderStatus =nullStringToEmpty(orderStatus);
                double orderPrice = object.getDouble("orderPrice");
                double netAmount = object.getDouble("netAmount");
                double deliveryCharges = object.getDouble("deliveryCharges");

                // The customer and billing objects both need city, name, email, mobile and
                // address.
                JSONObject customerDetails = object.getJSONObject("customerDetails");
                String city = customerDetails.getString("city");
                String name = customerDetails.getString("name");
                String email = customerDetails.getString("email");
                String mobile = customerDetails.getString("mobile");
                String address = customerDetails.getString("address");

                JSONObject billingDetails = object.getJSONObject("billingDetails");
                String bCity = billingDetails.getString("city");
                String bName = billingDetails.getString("name");
                String bEmail = billingDetails.getString("email");
                String bMobile = billingDetails.getString("mobile");
                String bAddress = billingDetails.getString("address");

                JSONArray productArray = object.getJSONArray("productDetails");
                for (int i = 0; i < productArray.length(); i++) {
                    JSONObject product = productArray.getJSONObject(i);

                    // Every product needs an attributes array, which may be empty, plus id, qty,
                    // price, productName, productImage and deliveryCharges.
                    JSONArray attributes = product.getJSONArray("attributes");
                    ArrayList<String> attributeArray = new ArrayList<>();
                    StringBuilder builder1 = new StringBuilder();
                    for (int j = 0; j < attributes.length(); j++) {
                        attributeArray.add(attributes.getString(j));
                        builder1.append(attributes.getString(j)).append(", ");
                    }
                    // ["Red", "XL"] builds "Red, XL, " and ends as "Red, XL"; an empty array
                    // leaves the builder empty and the value "".
                    String attributesValue = "";
                    if (builder1.length() > 0)
                    {
                        // drop the trailing ", "
                        attributesValue = builder1.substring(0, builder1.length() - 2);
                    }

                    OrderDetail orderDetail = new OrderDetail(
                            product.getString("id"),
                            product.getInt("qty"),
                            product.getDouble("price"),
                            product.getString("productName"),
                            product.getString("productImage"),
                            product.getDouble("deliveryCharges"),
                            attributesValue);

                    arrayList.add(orderDetail);
                }

                tvOrderId.setText(String.valueOf(orderId));
                tvOrderStatus.setText(orderStatus);
                tvOrderDate.setText(createdAt);
                // The status is compared case-insensitively and colours the order id, not the
                // status: "CANCEL" gives red, "Done" green, anything else including "" the
                // low_stock colour.
                if(orderStatus.equalsIgnoreCase("cancel")){
                    tvOrderId.setTextColor(getColor(R.color.colorRed));
                } else if(orderStatus.equalsIgnoreCase("done")){
                    tvOrderId.setTextColor(getColor(R.color.colorGreen));
                } else {
                    tvOrderId.setTextColor(getColor(R.color.low_stock));
                }
                // The adapter is created only after all products are parsed, so a failure partway
                // leaves the list without an adapter, though arrayList keeps the products added
                // before it.
                adapter = new OrderDetailAdapter(OrderDetailActivity.this, arrayList);
                recyclerView.setAdapter(adapter);

                // Amounts use US symbols with at most two decimals: 1234.5 shows as "Rs 1,234.5",
                // 1500.0 as "Rs 1,500" and 0.456 as "Rs 0.46".
                tvTotal.setText("Rs " + new DecimalFormat("#,###.##",
                        new DecimalFormatSymbols(Locale.US)).format(orderPrice));
                tvDelivery.setText("Rs " + new DecimalFormat("#,###.##",
                        new DecimalFormatSymbols(Locale.US)).format(deliveryCharges));
                tvNet.setText("Rs " + new DecimalFormat("#,###.##",
                        new DecimalFormatSymbols(Locale.US)).format(netAmount));

                tvName.setText(name);
                tvMobile.setText(mobile);
                tvEmail.setText(email);
                tvCity.setText(city);
                tvAddress.setText(address);

                tvBillingName.setText(bName);
                tvBillingMobile.setText(bMobile);
                tvBillingEmail.setText(bEmail);
                tvBillingCity.setText(bCity);
                tvBillingAddress.setText(bAddress);

                // Shown only here, after every field has been set.
                linearMain.setVisibility(View.VISIBLE);

                progressDialog.dismiss();
            }else if (code==403){
                // This branch calls otppin with the tag "order_detail" and leaves the main layout
                // and the dialog as they are.
                otppin(OrderDetailActivity.this,"order_detail");
            }
            else {
                // Other codes hide the layout and show the server's message in a short toast.
                linearMain.setVisibility(View.GONE);
                progressDialog.dismiss();
                Toast.makeText(OrderDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            linearMain.setVisibility(View.GONE);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    /**
     * Network and server failures hide the layout and close the dialog; no message is shown to the
     * user.
     */
    private void onOrderDetailError(VolleyError error) {
        String ErrorResponse = error.toString();
        linearMain.setVisibility(View.GONE);

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Static entry points of its listeners.
    public static void handleOrderDetailError(OrderDetailActivity activity, VolleyError error) {
        activity.onOrderDetailError(error);
    }
    /**
     * Lets code holding an activity reference feed a response string through the same parsing and
     * view updates as the request listener.
     */
    public static void handleOrderDetailResponse(OrderDetailActivity activity, String response) {
        activity.onOrderDetailResponse(response);
    }
}
