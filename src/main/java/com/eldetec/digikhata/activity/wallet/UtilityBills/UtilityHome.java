/*
 * Screen that lists utility-bill categories fetched from the server, with an incentive-campaign
 * progress card. onCreate binds the views, wires the back, add-new and report buttons, then sends
 * two independent GET requests: getdata fills list and the RecyclerView adapter, and promotions
 * fills the target card. Both requests read the user id, device id and bearer token through
 * SharedPreferenceClass and go through the VolleySingleton queue with caching off and no retries,
 * so their responses can arrive in either order. The progress dialog covers only getdata, and the
 * campaign card is made visible only when the response flags the campaign as visible.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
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
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.BillTypes;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.BillTypeModel;
import com.eldetec.digikhata.activity.wallet.WalletReportFilters;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.ProgressBarAnimation;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilityHome extends ParentClass {
    /**
     * Adapter over list; it is created on the first non-empty getdata response and reused on later
     * loads.
     */
    BillTypes billTypes;
    RecyclerView recyclerView;
    /**
     * Cleared at the start of each getdata and refilled from the response; it is the list handed
     * to the BillTypes adapter.
     */
    ArrayList<BillTypeModel> list;
    ProgressDialog progressDialog;
    RelativeLayout rlAddNew;
    LinearLayout linearReport;
    TextView dates;
    LinearProgressIndicator linearProgressIndicator;
    TextView tvTarget, tvAcheived, tvBonus;
    /**
     * Campaign card container; promotions sets it VISIBLE only when the campaign is flagged
     * visible.
     */
    LinearLayout TargetLinear;


    /**
     * Requests the incentive campaigns for this user and device. If the Bills campaign is flagged
     * visible, it fills the card with the achieved amount, target, bonus, date range and an
     * animated progress bar.
     */
    private void promotions() {
        final String atuser = SharedPreferenceClass.getValue("atToken", "");
        final String auth = "Bearer " + atuser;
        final String deviceId = SharedPreferenceClass.getValue("androidId", "");
        final String model = Build.MODEL;
        final String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        // walletId is fixed at 1 in this query; VouchersActivity calls the same endpoint but reads
        // a different key of data.
        String url = Urls.urls + "api/getIncentiveCampaigns?device_id=" + deviceId + "&walletId=1&userId=" + atUserId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String message = obj.getString("message");

                    // Any code other than 200 is ignored. A missing Bills object or
                    // campaignVisible key makes getJSONObject or getString throw, and the catch
                    // below swallows the exception.
                    if (code == 200) {
                        JSONObject data = obj.getJSONObject("data");
                        JSONObject vouchers = data.getJSONObject("Bills");
                        String camVisible = vouchers.getString("campaignVisible");
                        // Only the exact string visible shows the card; the match is
                        // case-sensitive.
                        if (camVisible.equals("visible")) {
                            String target = vouchers.getString("target");
                            String targetSold = vouchers.getString("targetSold");
                            String bonus = vouchers.getString("bonus");
                            String campaignStartDate = vouchers.getString("campaignStartDate");
                            String campaignEndDate = vouchers.getString("campaignEndDate");
                            // target and targetSold arrive as strings. An empty value counts as 0,
                            // while a non-numeric one throws NumberFormatException and the catch
                            // ends the update.
                            double targ = 0;
                            if (target != null && !target.isEmpty()) {
                                targ = Double.parseDouble(target);
                            }
                            double targsold = 0;
                            if (targetSold != null && !targetSold.isEmpty()) {
                                targsold = Double.parseDouble(targetSold);
                            }
                            // Percentage achieved: for example, target 5000 and targetSold 1250
                            // give (1250 / 5000) * 100 = 25.0. Double division does not throw on a
                            // zero target; if both values are 0 the result is NaN, which
                            // Math.round turns into 0.
                            double dividedValue = (targsold / targ) * 100;
                            String str = String.valueOf(dividedValue);

                            // Animates the indicator from 0 up to the rounded percentage over 1000
                            // ms instead of setting the value directly.
                            ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 0,
                                    Math.round(dividedValue));
                            anim.setDuration(1000);
                            linearProgressIndicator.startAnimation(anim);

                            // The server strings are shown as they arrive behind the Rs. prefix,
                            // with no number formatting.
                            tvAcheived.setText("Rs. " + targetSold);
                            tvTarget.setText("Rs. " + target);
                            dates.setText(campaignStartDate + " - " + campaignEndDate);
                            tvBonus.setText("Rs. " + bonus);
                            TargetLinear.setVisibility(View.VISIBLE);
                        }


                    }
                } catch (Exception e) {
                    // The exception string is built and discarded, so any failure here leaves the
                    // card as it was.
                    e.toString();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored; nothing else on this screen waits for this response.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Sends the bearer token read above as the authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", auth);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The timeout is 150000 ms. A max retry count of -1 means Volley does not retry after the
        // first failure.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turns off Volley's response cache so each call goes to the network.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Reloads the bill categories: it shows the progress dialog, clears list, then requests the
     * consumer list and rebuilds list from the response. progressDialog, recyclerView and list
     * must already be set, and onCreate does this before calling it.
     */
    public void getdata() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // A new layout manager is set on every call, before the response arrives.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Cleared before the request so that a reload replaces the entries instead of appending to
        // them.
        list.clear();
        final String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        final String deviceId = SharedPreferenceClass.getValue("androidId", "");
        final String atuser = SharedPreferenceClass.getValue("atToken", "");
        final String auth = "Bearer " + atuser;
        String url = Urls.urls + "api/UBP/getConsumerLists?userId=" + atUserId + "&device_id=" + deviceId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String status = obj.getString("status");
                    // Only code 200 is handled; any other code leaves list empty, and the dialog
                    // simply closes.
                    if (code == 200) {

                        JSONArray data = obj.getJSONArray("data");
                        // Each entry must carry id, categoryName, status and icons. A missing key
                        // throws, and the catch ends the loop. Entries already added stay in list,
                        // but the adapter step below is skipped.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String categoryName = jsonObject.getString("categoryName");
                            String status1 = jsonObject.getString("status");
                            String icons = jsonObject.getString("icons");

                            BillTypeModel model = new BillTypeModel();
                            model.setId(id);
                            model.setIcons(icons);
                            model.setStatus(status1);
                            model.setCategoryName(categoryName);
                            list.add(model);
                        }

                        // The adapter is created only once, on the first non-empty response; later
                        // loads reuse it and only notify it of the change. An empty data array
                        // leaves the adapter untouched.
                        if (list.size() > 0) {
                            if (billTypes == null) {
                                billTypes = new BillTypes(UtilityHome.this, list);
                                recyclerView.setAdapter(billTypes);
                            } else {
                                billTypes.notifyDataSetChanged();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog closes on success, on non-200 codes and
                // on parse failures alike.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures and timeouts after the single 150 s attempt: it closes
                // the dialog and shows Volley's error text as a long toast.
                try {
                    progressDialog.dismiss();
                    Toast.makeText(UtilityHome.this, error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", auth);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Binds the views and the three buttons, then starts both requests. list must be created
     * before getdata runs, because getdata clears it and fills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_home);
        recyclerView = findViewById(R.id.recycler_view);
        tvBonus = findViewById(R.id.tvBonus);
        dates = findViewById(R.id.dates);
        linearProgressIndicator = findViewById(R.id.linearProgressIndicator);
        tvTarget = findViewById(R.id.tvTarget);
        tvAcheived = findViewById(R.id.tvAcheived);
        TargetLinear = findViewById(R.id.TargetLinear);
        linearReport = findViewById(R.id.linearReport);
        rlAddNew = findViewById(R.id.rlAddNew);
        progressDialog = new ProgressDialog(UtilityHome.this);
        ImageButton btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens BillCompany with the category id 13 passed as the catId extra.
        rlAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(UtilityHome.this, BillCompany.class);
                i.putExtra("catId", "13");

                startActivity(i);
            }
        });


        // Opens the report filters with the type extra set to utility bills.
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(UtilityHome.this, WalletReportFilters.class);
                i.putExtra("type", "utility bills");

                startActivity(i);
            }
        });


        list = new ArrayList<>();

        // The two requests run in parallel, and neither depends on the other's result.
        getdata();
        promotions();
    }
}
