package com.eldetec.digikhata.activity.bankbook;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ClickDispatcher;
import com.eldetec.digikhata.activity.bankbook.adapter.BankStatementListAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.Statement;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Displays a list of statements for a specific bank account.
 * Fetches data from the API and shows it in a recycler view.
 */
public class BankStatementListActivity extends ParentClass {

    // Holds the bank ID for which we are fetching statements
    private String bankId;

    // The recycler view that will display all the statements
    private RecyclerView recyclerView;

    // The adapter that populates the recycler view with statement data
    private BankStatementListAdapter adapter;

    // Text view that shows when there is no data
    private TextView tvNO;

    // Progress bar that shows while loading data
    private LinearLayout linearProgress;

    // List that holds all the statement models from the API
    private ArrayList<Statement> arrayList;

    /**
     * Fetches bank statements from the API using the selected bank ID.
     * Shows progress bar while loading and hides recycler view.
     */
    private void getTransactions() {
        assignValues();
        linearProgress.setVisibility(View.VISIBLE);   // show loading animation
        recyclerView.setVisibility(View.GONE);        // hide list until data is ready

        // Build the API url using base url plus endpoint and bank id
        String url = Urls.baseUrl + "/bank-statement/getBankStatementByBankId/" + bankId;

        // Create a volley string request to get statement data from server
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new BankStatementListResponseListener(this,0), new BankStatementListResponseListener(this,1)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                // Attach Bearer token to authorize the request
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        // Add the request to the volley queue
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1.0f));
        stringRequest.setShouldCache(false);             // disable caching
        requestQueue.add(stringRequest);
    }

    /**
     * Handles success result from auto token refresh during data loading.
     * Saves the new token and retries fetching statements.
     */
    private void onTokenRefreshResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Save new token to shared preferences
                MyApplication.loginToken = jsonObject.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                // Retry fetching now that we have a valid token
                getTransactions();
            } else {
                Toast.makeText(BankStatementListActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                linearProgress.setVisibility(View.GONE);
                tvNO.setVisibility(View.VISIBLE);   // show "no transactions" message
            }
        } catch (Exception e) {
            linearProgress.setVisibility(View.GONE);
            tvNO.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a request fails. Shows a general error and the empty state.
     */
    private void onTransactionsError(VolleyError error) {
        Toast.makeText(BankStatementListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        linearProgress.setVisibility(View.GONE);
        tvNO.setVisibility(View.VISIBLE);      // show empty state text
    }

    /**
     * Parses the response containing list of bank statements from server.
     * Converts JSON data into statement model objects and fills the list.
     */
    private void onStatementsResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Get the array of statements from the response
                JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArrayData.length(); i++) {
                    JSONObject jsonObject1 = jsonArrayData.getJSONObject(i);

                    // Create a new Statement object and fill all fields from JSON
                    Statement modal = new Statement();
                    modal.setId(jsonObject1.getInt("id"));
                    modal.setUser_id(nullStringToEmpty(jsonObject1.getString("user_id")));
                    modal.setBusiness_id(nullStringToEmpty(jsonObject1.getString("business_id")));
                    modal.setInvoice_url(nullStringToEmpty(jsonObject1.getString("invoice_url")));
                    modal.setBank_name(nullStringToEmpty(jsonObject1.getString("bank_name")));
                    modal.setName(nullStringToEmpty(jsonObject1.getString("name")));
                    modal.setAccount_no(nullStringToEmpty(jsonObject1.getString("account_no")));
                    modal.setFrom_date(nullStringToEmpty(jsonObject1.getString("from_date")));
                    modal.setTo_date(nullStringToEmpty(jsonObject1.getString("to_date")));
                    modal.setTotal_balance(nullStringToEmpty(jsonObject1.getString("total_balance")));
                    modal.setMin_balance(nullStringToEmpty(jsonObject1.getString("min_balance")));
                    modal.setMax_balance(nullStringToEmpty(jsonObject1.getString("max_balance")));
                    modal.setTotal_credit(nullStringToEmpty(jsonObject1.getString("total_credit")));
                    modal.setTotal_debit(nullStringToEmpty(jsonObject1.getString("total_debit")));
                    modal.setIncome_to_spend_ratio(nullStringToEmpty(jsonObject1.getString("income_to_spend_ratio")));
                    modal.setClosing_balance(nullStringToEmpty(jsonObject1.getString("closing_balance")));
                    modal.setApp(nullStringToEmpty(jsonObject1.getString("app")));
                    modal.setDevice_id(nullStringToEmpty(jsonObject1.getString("device_id")));
                    modal.setPlatform(nullStringToEmpty(jsonObject1.getString("platform")));
                    modal.setDeleted(nullStringToEmpty(jsonObject1.getString("deleted")));
                    modal.setpDel(nullStringToEmpty(jsonObject1.getString("pDel")));
                    modal.setIs_active(nullStringToEmpty(jsonObject1.getString("is_active")));
                    modal.setStatus(nullStringToEmpty(jsonObject1.getString("status")));
                    modal.setTotal_credit_entries(nullStringToEmpty(jsonObject1.getString("total_credit_entries")));
                    modal.setTotal_debit_entries(nullStringToEmpty(jsonObject1.getString("total_debit_entries")));
                    modal.setDate(nullStringToEmpty(jsonObject1.getString("date")));
                    modal.setCreated_at(nullStringToEmpty(jsonObject1.getString("created_at")));
                    modal.setUpdated_at(nullStringToEmpty(jsonObject1.getString("updated_at")));
                    modal.setBank_id(nullStringToEmpty(jsonObject1.getString("bank_id")));
                    modal.setTotal_entries(nullStringToEmpty(jsonObject1.getString("total_entries")));
                    arrayList.add(modal);        // add the prepared model to list
                }

            } else if (code == 401) {
                // If token expired, refresh token first then retry later
                StringRequest postRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                        new BankStatementListResponseListener(this, 2), new BankStatementListResponseListener(this, 3)) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }
                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                postRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                postRequest.setShouldCache(false);
                requestQueue.add(postRequest);
                return;
            } else {
                Toast.makeText(BankStatementListActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                linearProgress.setVisibility(View.GONE);
                tvNO.setVisibility(View.VISIBLE);
            }
            // If list is not empty, show data in recycler view
            if (!arrayList.isEmpty()) {
                Collections.reverse(arrayList);          // reverse the list order
                adapter = new BankStatementListAdapter(this, arrayList);
                recyclerView.setAdapter(adapter);
                linearProgress.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                linearProgress.setVisibility(View.GONE);          // no data case
                tvNO.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            linearProgress.setVisibility(View.GONE);
            tvNO.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a request fails.
     * Shows general error and hides loader.
     */
    private void onRefreshTokenError(VolleyError error) {
        Toast.makeText(BankStatementListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        linearProgress.setVisibility(View.GONE);
        tvNO.setVisibility(View.VISIBLE);
    }

    /**
     * Back button click. Closes current screen and returns to previous one.
     */
    private void onBackClicked(View view) {
        finish();
    }

    // Static entry points used by the listener classes
    public static void handleTokenRefreshResponse(BankStatementListActivity activity, String response) {
        activity.onTokenRefreshResponse(response);
    }

    public static void handleStatementsResponse(BankStatementListActivity activity, String response) {
        activity.onStatementsResponse(response);
    }

    public static void handleBackClick(BankStatementListActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void handleTransactionsError(BankStatementListActivity activity, VolleyError error) {
        activity.onTransactionsError(error);
    }

    public static void handleRefreshTokenError(BankStatementListActivity activity, VolleyError error) {
        activity.onRefreshTokenError(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_statement_list);

        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // Get bank id passed from previous screen
        bankId = getIntent().getStringExtra("bankId");

        // Connect UI elements from layout to java variables
        ImageButton ibBack = findViewById(R.id.ibBack);
        tvNO = findViewById(R.id.tvNO);
        recyclerView = findViewById(R.id.recyclerView);
        linearProgress = findViewById(R.id.linearProgress);

        // Setup recycler view with a custom layout manager
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Initialize the list that will store statement models
        arrayList = new ArrayList<>();

        // Set click listener for back button
        ibBack.setOnClickListener( new ClickDispatcher(this, 7));

        // Load all statements for this bank from the API
        getTransactions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If changes were made elsewhere, close this screen and go back
        if (MyApplication.isChanged) {
            finish();
        }
    }

    // Static entry points of BankStatementListResponseListener, ClickDispatcher.
    public static void onBackClicked(BankStatementListActivity target, View view) {
        target.onBackClicked(view);
    }

    public static void onRefreshTokenError(BankStatementListActivity target, VolleyError error) {
        target.onRefreshTokenError(error);
    }

    public static void onStatementsResponse(BankStatementListActivity target, String response) {
        target.onStatementsResponse(response);
    }

    public static void onTokenRefreshResponse(BankStatementListActivity target, String response) {
        target.onTokenRefreshResponse(response);
    }

    public static void onTransactionsError(BankStatementListActivity target, VolleyError error) {
        target.onTransactionsError(error);
    }
}
