/*
 * Voucher screen that lists product categories from the CardWalla endpoint, with a search box that
 * filters the list and an incentive-campaign card for vouchers. onCreate binds the views, tints
 * the progress bar and, only when isOnline reports a connection, starts getdata and promotions in
 * parallel; when offline it only shows the empty state linearNO. getdata fills list and creates
 * the VouchersAdapter on the first non-empty result, and the search watcher filters that adapter
 * once it exists. Unexpected server codes go to errorDialog and a 403 goes to otppin. An empty
 * list, parse failures and network errors show linearNO.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eldetec.digikhata.activity.pos.DialogActionListener;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.VouchersAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.CardsWallaModel;
import com.eldetec.digikhata.activity.wallet.WalletReportFilters;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.ProgressBarAnimation;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VouchersActivity extends ParentClass {
    /**
     * Adapter over list, whose getFilter the search box uses; it stays null until the first
     * non-empty getdata response.
     */
    VouchersAdapter billTypes;
    RecyclerView recyclerView;
    TextView tvBonus, dates, tvAcheived, tvProgress, tvDesc;
    ArrayList<CardsWallaModel> list;
    ProgressDialog progressDialog;
    LinearProgressIndicator linearProgressIndicator;
    /**
     * linearNO is the empty or error state. It is shown when offline, on an empty list or on a
     * failed load, and nothing in this class hides it again.
     */
    LinearLayout linearReport, linearNO;
    TextView tvTarget;
    LinearLayout TargetLinear;
    EditText etSearch;


    // discriptionMsg ErrorDialog method
    private void errorDialog(String discriptionMsg) {
        // Builds a new dialog on each call to show discriptionMsg. Because it is not cancelable,
        // back presses and outside touches do not close it; the cross button, wired through
        // DialogActionListener, is the way out offered here.
        final Dialog errorDialog = new Dialog(this);
        errorDialog.setContentView(R.layout.dialog_airtime_error);
        TextView message = errorDialog.findViewById(R.id.tverrorDiscription);
        ImageView dismissButton = errorDialog.findViewById(R.id.btncross);
        message.setText(discriptionMsg);
        dismissButton.setOnClickListener(new DialogActionListener(errorDialog, 19));
        errorDialog.setCancelable(false);
        // The window is full width and as tall as its content, and its transparent background lets
        // the layout's own background show instead of the default dialog frame.
        errorDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        errorDialog.show();
    }

    /**
     * Static and takes the Dialog explicitly, so it can be called without an activity instance; it
     * forwards to dismissErrorDialog, which dismisses that dialog.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dismissErrorDialog(dialog, view);
    }
    private static void dismissErrorDialog(Dialog errorDialog, View view) {
        errorDialog.dismiss();
    }

    /**
     * Requests the incentive campaigns and, when the vouchers campaign is flagged visible, fills
     * the card with the message, percentage, formatted amounts and date range.
     */
    private void promotions() {
        final String atuser = SharedPreferenceClass.getValue("atToken", "");
        final String auth = "Bearer " + atuser;
        final String deviceId = SharedPreferenceClass.getValue("androidId", "");
        final String model = Build.MODEL;
        final String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        // Same endpoint and query as the bill screen's campaign call; here only the vouchers key
        // of data is read.
        String url = Urls.urls + "api/getIncentiveCampaigns?device_id=" + deviceId + "&walletId=1&userId=" + atUserId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String message = obj.getString("message");

                    // Non-200 codes, a missing vouchers object or key, and amounts that cannot be
                    // read as numbers all end quietly: getJSONObject, getString and getDouble
                    // throw, and the catch only logs.
                    if (code == 200) {
                        JSONObject data = obj.getJSONObject("data");
                        JSONObject vouchers = data.getJSONObject("vouchers");
                        String camVisible = vouchers.getString("campaignVisible");
                        if (camVisible.equals("visible")) {
                            String msg = vouchers.getString("msg");
                            // Amounts are read as doubles here, unlike the string reads on the
                            // bill screen; a value that cannot be coerced to a double throws.
                            double target = vouchers.getDouble("target");
                            double targetSold = vouchers.getDouble("targetSold");
                            double bonus = vouchers.getDouble("bonus");
                            String campaignStartDate = vouchers.getString("campaignStartDate");
                            String campaignEndDate = vouchers.getString("campaignEndDate");
                            // Reformats each server timestamp from the yyyy-MM-dd HH:mm:ss pattern
                            // into a MMM dd label through the inherited dateFormat_month_eng.
                            String camEndDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "MMM dd", campaignEndDate);
                            String camStrtDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "MMM dd", campaignStartDate);
                            // An empty msg leaves tvDesc showing whatever it already had.
                            if (msg != null && !msg.isEmpty()) {
                                tvDesc.setText(msg);
                            }

                            // For example, targetSold 5000 and target 20000 give 25.0, shown as 25
                            // % and used as the animation's end value. Double division does not
                            // throw on a zero target, and if both values are 0 the NaN result
                            // rounds to 0, shown as 0 %.
                            double dividedValue = (targetSold / target) * 100;
                            String str = String.valueOf(dividedValue);
                            tvProgress.setText(Math.round(dividedValue) + " %");

                            ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 0,
                                    Math.round(dividedValue));
                            anim.setDuration(1000);
                            linearProgressIndicator.startAnimation(anim);

                            // Uses US grouping: 12500.0 is shown as Rs.12,500 and 12500.5 as
                            // Rs.12,500.5.
                            tvAcheived.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(targetSold));
                            tvTarget.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(target));
                            dates.setText(camStrtDate + " - " + camEndDate);
                            tvBonus.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(bonus));
                            TargetLinear.setVisibility(View.VISIBLE);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored; the card is optional, and nothing else waits for this
            // response.
            @Override
            public void onErrorResponse(VolleyError error) {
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
        // The timeout is 150 s, and a max retry count of -1 means no retry follows a failure. The
        // cache is turned off below, so each call goes to the network.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the voucher categories: it shows the progress dialog, clears list, then requests the
     * category list. Each response path either fills list and the adapter or shows linearNO,
     * except 403, and the dialog is dismissed on every response and error path.
     */
    public void getdata() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.clear();
        final String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        final String deviceId = SharedPreferenceClass.getValue("androidId", "");
        final String atuser = SharedPreferenceClass.getValue("atToken", "");
        final String auth = "Bearer " + atuser;
        // The query includes getType=category; only name and icon are read from each returned
        // entry.
        String url = Urls.urls + "api/CardWalla/getProductList?userId=" + atUserId + "&device_id=" + deviceId + "&getType=category";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String status = obj.getString("status");
                    if (code == 200) {

                        JSONArray data = obj.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            // A missing name or icon throws, and the catch turns this into the
                            // empty state; entries added before the failure stay in list.
                            String cat = jsonObject.getString("name");
                            String icon = jsonObject.getString("icon");

                            CardsWallaModel model = new CardsWallaModel();
                            model.setCategory(cat);
                            model.setImageUrl(icon);
                            list.add(model);
                        }

                        // The adapter is created once, on the first non-empty result, and later
                        // loads only notify it. An empty array shows linearNO instead.
                        if (list.size() > 0) {
                            if (billTypes == null) {
                                billTypes = new VouchersAdapter(VouchersActivity.this, list);
                                recyclerView.setAdapter(billTypes);
                            } else {
                                billTypes.notifyDataSetChanged();
                            }
                        } else {
                            linearNO.setVisibility(View.VISIBLE);
                        }

                    } else if (code == 403) {
                        // A 403 is handed to the inherited otppin with the voucher_list tag;
                        // linearNO is not shown in this case.
                        otppin(VouchersActivity.this, "voucher_list");
                    } else {
                        // Any other code shows the empty state and puts the server's status string
                        // in the error dialog.
                        linearNO.setVisibility(View.VISIBLE);
                        errorDialog(status);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    linearNO.setVisibility(View.VISIBLE);
                }
                // Placed after the try/catch so every response path, including parse failures,
                // closes the dialog.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failure or timeout: shows the empty state, closes the dialog and shows
                // Volley's error text as a long toast.
                try {
                    linearNO.setVisibility(View.VISIBLE);
                    String er = error.toString();
                    progressDialog.dismiss();
                    Toast.makeText(VouchersActivity.this, error.toString(), Toast.LENGTH_LONG).show();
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
     * Binds the views and listeners, then loads data only when online.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);
        // Obtained with the application context before getdata and promotions read values through
        // SharedPreferenceClass.getValue.
        SharedPreferenceClass.getInstance(getApplicationContext());
        recyclerView = findViewById(R.id.recycler_view);
        tvBonus = findViewById(R.id.tvBonus);
        dates = findViewById(R.id.dates);
        linearProgressIndicator = findViewById(R.id.linearProgressIndicator);
        tvTarget = findViewById(R.id.tvTarget);
        tvAcheived = findViewById(R.id.tvAcheived);
        TargetLinear = findViewById(R.id.TargetLinear);
        linearReport = findViewById(R.id.linearReport);
        tvProgress = findViewById(R.id.tvProgress);
        linearNO = findViewById(R.id.linearNO);
        etSearch = findViewById(R.id.etSearch);
        tvDesc = findViewById(R.id.tvDesc);
        progressDialog = new ProgressDialog(VouchersActivity.this);
        ImageButton btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Created before any request is sent, because getdata clears it first.
        list = new ArrayList<>();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, but only once the adapter exists. Text typed before
                // the first successful load is not applied when the adapter is created.
                if (billTypes != null) {
                    billTypes.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tints the progress drawable with a fixed colour; SRC_IN keeps the drawable's shape and
        // replaces its colour.
        linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);

        // Opens the report filters with the type extra set to CardWalla.
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VouchersActivity.this, WalletReportFilters.class);
                i.putExtra("type", "CardWalla");

                startActivity(i);
            }
        });


        // isOnline comes from ParentClass. When it returns false, no request is sent and only the
        // empty state is shown.
        if (isOnline()) {
            getdata();
            promotions();
        } else {
            linearNO.setVisibility(View.VISIBLE);
        }

    }
}
