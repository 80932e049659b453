/*
 * Shows a sales-incentive campaign screen. On creation it binds the views, then fetches the user's
 * campaign with one authorized GET through a shared Volley queue. The response handler parses
 * target, sold amount, bonus and end date, writes them into text views and a progress bar, counts
 * the days left, and passes target and sold amount to the bar chart builder. A modal progress
 * dialog is shown before the request and dismissed on both the success and error paths. Views must
 * be bound before the request is queued, since only the callbacks fill them.
 */
package com.eldetec.digikhata.activity.wallet.Promotions;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Promotions extends ParentClass {

    TextView tvDone, tvTarget, tvhead, tvstatus, tvDate, tvRs;
    BarChart barChart;
    ImageView btn_back;
    private ProgressBar progressBar;
    ProgressDialog progressDialog;
    /**
     * Campaign end time in epoch milliseconds, kept as a field, so it stays 0 or its earlier value
     * when the end date comes back empty.
     */
    long miliSecsDate;

    /**
     * Turns off value labels on the bars; form size and value text size are set but only matter if
     * the legend or values are drawn.
     */
    private void initBarDataSet(BarDataSet barDataSet) {
        barDataSet.setFormSize(15f);
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextSize(12f);


    }

    /**
     * Builds a four-bar chart: the target first, the sold amount second, then two zero-height bars
     * at x 103 and 104. The y-axis runs from 0 to the larger value plus headroom picked from the
     * target's range.
     */
    private void showBarChart(double value1, double value2) {
        ArrayList<String> stringList = new ArrayList<>();
        ArrayList<BarEntry> dataSet = new ArrayList<>();

        //data values [ {x-axis value,y-axis value} ]
        float maxValue = (float) Math.max(value1, value2);
        dataSet.add(new BarEntry(101, (float) value1));
        dataSet.add(new BarEntry(102, (float) value2));
        dataSet.add(new BarEntry(103, 0));
        dataSet.add(new BarEntry(104, 0));

        BarDataSet barDataSet = new BarDataSet(dataSet, "");

        // The chart cycles these two colors over entries by index, so the target bar is red, the
        // sold bar green, and the two empty bars repeat red then green.
        barDataSet.setColors(new int[]{ContextCompat.getColor(this, R.color.colorRed), ContextCompat.getColor(this, R.color.colorGreen)});


        XAxis xAxis = barChart.getXAxis();
        xAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
        // Axis line and labels are hidden; the x values 101 to 104 only fix bar order and spacing.
        xAxis.setEnabled(false);
        YAxis yAxis = barChart.getAxisLeft();
        barChart.getAxisRight().setEnabled(false);

        // headroom added above the target value on the y axis
        double ynumexact;

        // The headroom brackets test value1 only, and values between brackets fall through to
        // 5000: a target of 750 gets 2000, while exactly 500, 2000 or 60000 get 5000.
        if (value1 < 100) {
            ynumexact = 100;
        } else if (value1 < 500) {
            ynumexact = 1000;
        } else if (value1 > 500 & value1 < 1000) {
            ynumexact = 2000;
        } else if (value1 > 3000 & value1 < 5100) {
            ynumexact = 2000;
        } else if (value1 > 10000 & value1 < 50000) {
            ynumexact = 20000;
        } else {
            ynumexact = 5000;
        }
        yAxis.setAxisMinimum(0f); // adding origin
        // Ten labels over the range; with target 750 and sold 900 the top is 900 + 2000 = 2900.
        yAxis.setLabelCount(10);
        // The axis top follows the larger of the target (value1) and the sold amount.
        yAxis.setAxisMaximum(maxValue + (float) ynumexact); //setting max of y axis


        initBarDataSet(barDataSet);
        BarData barData = new BarData(barDataSet);

        Description description = new Description();
        description.setEnabled(false);
        barData.setDrawValues(false);

        barChart.getLegend().setEnabled(false);

        barChart.setDescription(description);
        barChart.setData(barData);
        // Forces a redraw so the new data appears.
        barChart.invalidate();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);

        // Created before promotions() runs, because it shows the dialog at once and both callbacks
        // dismiss it.
        progressDialog = new ProgressDialog(this);
        progressBar = findViewById(R.id.progressBar);

        assignValues();


        barChart = findViewById(R.id.barChart_view);

        tvDone = findViewById(R.id.tvDone);
        tvTarget = findViewById(R.id.tvTarget);
        tvstatus = findViewById(R.id.tvstatus);
        tvhead = findViewById(R.id.tvhead);
        tvRs = findViewById(R.id.tvRs);

        tvDate = findViewById(R.id.tvDate);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called last, after every view the response handler writes to has been found.
        promotions();
    }

    /**
     * Sends one GET with device id, a fixed walletId of 1 and the user id in the query string;
     * results arrive asynchronously on the listeners below.
     */
    public void promotions() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        // Read once here and captured by the header override below, so the request carries the
        // token stored at call time.
        final String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        final String android_id = SharedPreferenceClass.getValue("androidId", "");
        final String ModelDevice = android.os.Build.MODEL;
        final String userId = SharedPreferenceClass.getValue("atUserId", "");
        String URL_DATA = Urls.urls + "api/getIncentiveCampaigns?device_id=" + android_id + "&walletId=1&userId=" + userId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_DATA, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String error = jsonObject.getString("message");

                    // Any other code leaves the screen unchanged; the dialog is still dismissed
                    // after the try block.
                    if (code == 200) {
                        JSONObject jsonObj = jsonObject.getJSONObject("data");
                        JSONObject registerationObj = jsonObj.getJSONObject("incentiveCampaigns");

                        // Each field is read with getString, so a missing key throws a
                        // JSONException and skips all view updates that follow.
                        String target = registerationObj.getString("target");
                        String targetSold = registerationObj.getString("targetSold");
                        String bonus = registerationObj.getString("bonus");
                        String campaignStartDate = registerationObj.getString("campaignStartDate");
                        String campaignEndDate = registerationObj.getString("campaignEndDate");
                        String campaignName = registerationObj.getString("campaignName");
                        String campaignTitle = registerationObj.getString("campaign_title");
                        String campaignDescription = registerationObj.getString("campaign_description");
                        String campaignButtonText = registerationObj.getString("campaign_buttonText");
                        String airTimeSaleMax = registerationObj.getString("airTimeSaleMax");
                        String airTimeSaleMin = registerationObj.getString("airTimeSaleMin");
                        String campaignStatus = registerationObj.getString("campaignStatus");
                        String campaignVisible = registerationObj.getString("campaignVisible");
                        String currentSoldAirTime = registerationObj.getString("currentSoldAirTime");

                        String enddate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", campaignEndDate);
                        String curenttime = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", current_date_time());

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                        // When the end date is empty, miliSecsDate keeps its earlier value.
                        if (enddate != null && !enddate.isEmpty()) {
                             miliSecsDate = milliseconds(enddate);
                        }

                        // toDays truncates toward zero: 36 hours left gives 1, shown as 2 after
                        // the +1 below.
                        long days = TimeUnit.MILLISECONDS.toDays(miliSecsDate - System.currentTimeMillis());

                        double target1 = 0;
                        // Parsed as doubles so decimal amounts are accepted; a non-numeric string
                        // throws NumberFormatException, which the catch below handles.
                        if (target != null && !target.isEmpty()) {
                           target1 = Double.parseDouble(target);
                        }

                        double targetSold1 = 0;

                        if (targetSold != null && !targetSold.isEmpty()) {
                            targetSold1 = Double.parseDouble(targetSold);
                        }


                        tvDone.setText("Rs. "+targetSold);
                        tvTarget.setText("Rs. "+target);


                        // The progress bar takes ints, so amounts are truncated: a target of
                        // 1500.75 becomes a max of 1500.
                        progressBar.setMax((int) target1);
                        progressBar.setProgress((int) targetSold1);
                        tvhead.setText("Rs. "+target + " ka EasLoad ka bechay\n" + "aur jeetain bonus" );
                        tvRs.setText("Rs. "+bonus );
                        tvstatus.setText("Rs. "+target);
                        tvDate.setText(String.valueOf(days+1));

                        showBarChart(target1, targetSold1);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the catch so the dialog closes whether parsing succeeded or threw.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Matches on the error's toString, which begins with the Volley error class
                    // name, so ServerError and NoConnectionError get their own messages and every
                    // other error shares the generic one.
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(Promotions.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(Promotions.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(Promotions.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ) {
            // Adds the bearer token captured above as the authorization header on each send.
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", token);
                return headers;
            }
        };

        // Shared queue obtained with the application context.
        RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;//150 seconds
        // A 150-second timeout with a retry count of -1: Volley's retry check fails on the first
        // timeout, so the request is not resent and the backoff multiplier has no effect.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        // Caching is off, so each screen open fetches fresh campaign figures.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }



}
