/*
 * Shows the user's saved utility-bill consumers and an optional sales-incentive panel, and lets
 * the user search, add, edit or delete consumers. onCreate wires the views and starts two
 * independent GET requests: getdata fills the consumer list and promotions fills the target panel.
 * list and consumerNumbersList are filled together by getdata and trimmed together by
 * deleteConsumer, so the same index points at the same consumer in both. The adapter's popup calls
 * back into showMenu, which either opens the edit screen or calls deleteConsumer. A server code of
 * 403 from either consumer request hands control to otppin, and other non-200 codes open
 * errorDialog.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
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
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.ConsumerListAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.ConsumerModel;
import com.eldetec.digikhata.activity.wallet.WalletReportFilters;
import com.eldetec.digikhata.utilis.MyApplication;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All network calls go through the shared Volley queue, and their listeners update views directly,
 * relying on Volley delivering responses on the main thread.
 */
public class UBPActivity extends ParentClass {

    RecyclerView recyclerView;
    /**
     * Stays null until getdata first gets a non-empty list, so every use before that point has to
     * check for null.
     */
    ConsumerListAdapter consumerListAdapter;
    TextView tvBonus,dates;
    LinearProgressIndicator linearProgressIndicator;
    TextView tvTarget, tvAcheived;
    LinearLayout TargetLinear;
    LinearLayout linearReport;
    TextView tvProgress;
    private EditText etHidden;
    private EditText etSearch;
    private ImageView ivSearch;
    private ImageView ivClear;
    RelativeLayout rlAddNew;
    TextView tvDesc;
    /**
     * Rows shown by the adapter; getdata clears and refills this same instance, so the adapter
     * keeps its reference across reloads.
     */
    ArrayList<ConsumerModel> list;
    ProgressDialog progressDialog;
    private LinearLayout linearNO;
    /**
     * Consumer numbers in the same order as list; it is rebuilt on every successful getdata and is
     * sent to BillCats when adding a new consumer.
     */
    private ArrayList<String> consumerNumbersList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_home);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvBonus = findViewById(R.id.tvBonus);
        dates = findViewById(R.id.dates);
        linearProgressIndicator = findViewById(R.id.linearProgressIndicator);
        tvTarget = findViewById(R.id.tvTarget);
        tvAcheived = findViewById(R.id.tvAcheived);
        TargetLinear = findViewById(R.id.TargetLinear);
        linearReport = findViewById(R.id.linearReport);
        tvProgress = findViewById(R.id.tvProgress);
        etHidden = findViewById(R.id.etHidden);
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);
        ivClear = findViewById(R.id.ivClear);
        rlAddNew = findViewById(R.id.rlAddNew);
        tvDesc = findViewById(R.id.tvDesc);
        linearNO = findViewById(R.id.linearNO);
        // A single dialog is reused by getdata and deleteConsumer, and each shows and dismisses it
        // around its own request.
        progressDialog = new ProgressDialog(this);
        ImageButton btnBack = findViewById(R.id.btnBack);
        // Cleared here so onResume reloads only when the flag is set again after this screen was
        // created.
        MyApplication.goBack = false;
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the numbers already saved along with from=list to the category screen.
                Intent i = new Intent(UBPActivity.this, BillCats.class);
                i.putStringArrayListExtra("consumerNumbersList", consumerNumbersList);
                i.putExtra("from","list");
                startActivity(i);
            }
        });


        list = new ArrayList<>();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (consumerListAdapter != null) {
                    // Forwards each keystroke to the adapter's filter; the null check skips
                    // filtering while the first load is still running or when it returned no rows.
                    consumerListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search field has to be made focusable first, or requestFocus cannot move
                // focus to it and the keyboard will not open.
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                // requireNonNull turns a missing input service into a NullPointerException, which
                // is caught and printed so the click fails quietly.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text fires onTextChanged, which clears the adapter filter and shows
                // every row again.
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
            }
        });

        // SRC_IN paints the progress drawable in the fixed colour and keeps the drawable's own
        // alpha.
        linearProgressIndicator.getProgressDrawable().setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);

        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report filter screen is opened with type "Utility Bill" so that it reports
                // on this category.
                Intent i = new Intent(UBPActivity.this, WalletReportFilters.class);
                i.putExtra("type", "Utility Bill");
                startActivity(i);
            }
        });

        // Both loads start together and finish in any order, because they touch different views.
        getdata();
        promotions();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before the reload so that later resumes do not fetch the list again.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            getdata();
        }
    }

    /**
     * Fetches the incentive campaign and fills the target panel; any failure, whether a network
     * error, a non-200 code or a parse exception, leaves the panel as it is.
     */
    private void promotions() {
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String andriodId = SharedPreferenceClass.getValue("androidId", "");
        String m= android.os.Build.MODEL;
        // Holds the stored user id, which is sent as the userId parameter, while walletId is sent
        // as the fixed value 1.
        String walletId=SharedPreferenceClass.getValue("atUserId", "");
        String url = Urls.urls + "api/getIncentiveCampaigns?device_id="+andriodId+"&walletId=1&userId="+walletId;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String str;
                try {
                    JSONObject jsonArray = new JSONObject(response);
                    int code = jsonArray.getInt("code");
                    String message = jsonArray.getString("message");
                    // Only data.Bills is read from the campaign data.
                    if (code == 200) {
                        JSONObject data=jsonArray.getJSONObject("data");
                        JSONObject Bills=data.getJSONObject("Bills");
                        String campaignVisible=  Bills.getString("campaignVisible");
                        // The panel is made visible only when campaignVisible is exactly
                        // "visible"; any other value leaves it untouched.
                        if (campaignVisible.equals("visible")){
                            String msg=Bills.getString("msg");
                            double target=Bills.getDouble("target");
                            double targetSold=Bills.getDouble("targetSold");
                            double bonus=Bills.getDouble("bonus");
                            String campaignStartDate=Bills.getString("campaignStartDate");
                            String campaignEndDate=Bills.getString("campaignEndDate");
                            // The server's yyyy-MM-dd HH:mm:ss timestamps are reshaped to MMM dd
                            // for the date range label.
                            String date_month_end = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "MMM dd", campaignEndDate);
                            String date_month_Start = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "MMM dd", campaignStartDate);

                            // The empty statement on the null-or-empty branch keeps the
                            // description text from the layout, and a non-empty msg replaces it.
                            if (msg == null || msg.isEmpty());
                            else tvDesc.setText(msg);
                            // Percent sold; for example, a targetSold of 7500 against a target of
                            // 10000 gives 75.0, shown as "75 %", and the bar animates from 0 to 75
                            // over one second.
                            double d = (targetSold / target) * 100;
                            str = String.valueOf(d);
                            tvProgress.setText(Math.round(d)+" %");
                            ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 0, Math.round(d));
                            anim.setDuration(1000);
                            linearProgressIndicator.startAnimation(anim);
                            // NumberFormat with Locale.US groups digits with commas, so 12500.5
                            // becomes "Rs.12,500.5".
                            tvAcheived.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(targetSold));
                            tvTarget.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(target));
                            dates.setText(date_month_Start+" - "+date_month_end);
                            tvBonus.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(bonus));
                            TargetLinear.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing key, are swallowed here, so a partly read
                    // campaign can leave some fields filled.
                    String ex = e.toString();
                }
            }
        }, new Response.ErrorListener() {
            // Network failures are ignored for this optional panel.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", atToken);
                return headers;
            }
        };
        // Every request goes through the app's shared queue.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // With a 150-second timeout and -1 retries, DefaultRetryPolicy makes exactly one attempt
        // and raises the error on the first failure.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Opens the per-row popup; id and position name the row to delete, and consumer supplies the
     * values handed to the edit screen.
     */
    public void showMenu(View v, String id, int position, ConsumerModel consumer) {
        try {
            PopupMenu popup = new PopupMenu(UBPActivity.this, v);

            //adding click listener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    // The edit screen receives the consumer's fields as string extras, with id
                    // turned into a string, plus from=edit to mark an update rather than a new
                    // entry.
                    if (itemId == R.id.edit) {
                        Intent i = new Intent(UBPActivity.this, PayBillName.class);
                        i.putExtra("product", consumer.getProductName());
                        i.putExtra("id", "" + consumer.getId());
                        i.putExtra("icons", consumer.getCompany_icon());
                        i.putExtra("CustomerName", consumer.getConsumerName());
                        i.putExtra("nickName", consumer.getNickName());
                        i.putExtra("CustomerMobile", consumer.getCustomerMobile());
                        i.putExtra("ConsumerNo", consumer.getConsumerNumber());
                        i.putExtra("from","edit");
                        startActivity(i);
                        return true;
                    } else if (itemId == R.id.delete) {
                        // position indexes list and consumerNumbersList, which deleteConsumer
                        // trims once the server confirms the delete.
                        deleteConsumer(id, position);
                        return true;
                    } else {
                        // Returning false for any other item reports it as unhandled.
                        return false;
                    }
                }
            });
            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.ubp_menu, popup.getMenu());
            //displaying the popup
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a POST that deletes one consumer on the server, and on success removes index position
     * from the local lists instead of reloading.
     */
    public void deleteConsumer(String id, int position) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // Every parameter travels in the query string, and the POST sends no body.
        String url = Urls.urls + "api/UBP/deleteConsumer?userId=" + userId + "&device_id=" + androidId + "&consumerId=" + id;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    int code;
                    try {
                        //converting response to json object
                        JSONObject obj = new JSONObject(response);
                        code = obj.getInt("code");
                        String result = obj.getString("message");
                        // The dialog is dismissed before the branches below, so the error dialog
                        // and the OTP flow open over a clear screen.
                        progressDialog.dismiss();
                        if (code == 200) {
                            Toast.makeText(UBPActivity.this, "Deleted successfully.", Toast.LENGTH_SHORT).show();
                            // The same index is removed from both parallel lists so they stay
                            // aligned; for example, deleting position 2 of 5 leaves 4 entries in
                            // each.
                            list.remove(position);
                            consumerNumbersList.remove(position);
                            consumerListAdapter.notifyDataSetChanged();
                            // The stored ubp_consumer count follows the new size, and reaching
                            // zero shows the empty-state view.
                            if (list.size() == 0) {
                                SharedPreferenceClass.setIntegerValue("ubp_consumer", 0);
                                linearNO.setVisibility(View.VISIBLE);
                            } else
                                SharedPreferenceClass.setIntegerValue("ubp_consumer", list.size());
                        } else if (code != 403) {
                            // Any code other than 200 or 403 shows the server's message.
                            errorDialog(result);
                        } else {
                            // Code 403 hands control to otppin with the consumer_list tag, and the
                            // list stays as it was.
                            otppin(UBPActivity.this, "consumer_list");
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }, error -> {
            // Transport errors show Volley's error text in a toast rather than the error dialog
            // used for server codes.
            try {
                error.toString();
                progressDialog.dismiss();
                Toast.makeText(UBPActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        // Same single-attempt policy as the other requests, so a delete is never sent twice by
        // Volley.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Reloads the full consumer list from the server and rebuilds the adapter; it runs on create
     * and again on resume when MyApplication.goBack is set.
     */
    public void getdata() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // A fresh layout manager is set on every call, and a new adapter replaces the old one only
        // when rows arrive.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(UBPActivity.this, LinearLayoutManager.VERTICAL, false));
        // Clearing and notifying first removes stale rows while the request is in flight.
        list.clear();
        if (consumerListAdapter != null) {
            consumerListAdapter.notifyDataSetChanged();
        }
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // The base address comes from Urls, with the user and device ids added as query
        // parameters.
        String url = Urls.urls + "api/UBP/getConsumerLists?userId=" + userId + "&device_id=" + androidId;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String result = obj.getString("message");
                    // Only code 200 carries the data array; 403 goes to otppin and every other
                    // code shows the message.
                    if (code == 200) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        // Recreated for each successful load, so numbers from an earlier load are
                        // discarded.
                        consumerNumbersList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject objects = jsonArray.getJSONObject(i);
                            int id = objects.getInt("id");
                            // getString and getInt throw when a key is absent, and the exception
                            // ends the loop in the catch below without setting up an adapter.
                            String userMobile = nullStringToEmpty(objects.getString("userMobile"));
                            String consumerName = nullStringToEmpty(objects.getString("consumerName"));
                            String nickName = nullStringToEmpty(objects.getString("nickName"));
                            String consumerNumber = nullStringToEmpty(objects.getString("consumerNumber"));
                            String customerMobile = nullStringToEmpty(objects.getString("customerMobile"));
                            int companyID = objects.getInt("companyID");
                            String company_icon = nullStringToEmpty(objects.getString("icon"));
                            int productID = objects.getInt("productID");
                            String paidDate = nullStringToEmpty(objects.getString("paidDate"));
                            String productName = nullStringToEmpty(objects.getString("productName"));
                            String dueDate = nullStringToEmpty(objects.getString("dueDate"));
                            String lastUpdateDate = nullStringToEmpty(objects.getString("lastUpdateDate"));
                            double paidAmount = objects.getDouble("paidAmount");
                            double payableAmount = objects.getDouble("payableAmount");
                            String status = nullStringToEmpty(objects.getString("status"));
                            String shortName = nullStringToEmpty(objects.getString("shortName"));
                            // filters is read from the nested products object and stored with
                            // setFirst.
                            JSONObject products = objects.getJSONObject("products");
                            String filters = nullStringToEmpty(products.getString("filters"));

                            ConsumerModel consumerModel = new ConsumerModel();
                            consumerModel.setId(id);
                            consumerModel.setUserMobile(userMobile);
                            consumerModel.setConsumerName(consumerName);
                            consumerModel.setConsumerNumber(consumerNumber);
                            consumerModel.setCustomerMobile(customerMobile);
                            consumerModel.setCompanyID(companyID);
                            consumerModel.setCompany_icon(company_icon);
                            consumerModel.setProductID(productID);
                            // Paid dates are reshaped to a day-month-year form; due and
                            // last-update dates use a short form with the time after a bullet
                            // separator.
                            consumerModel.setPaidDate(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", paidDate));
                            consumerModel.setDueDate(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy \u2022 hh:mm aa", dueDate));
                            consumerModel.setLastUpdateDate(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy \u2022 hh:mm aa", lastUpdateDate));
                            consumerModel.setPaidAmount(paidAmount);
                            consumerModel.setPayableAmount(payableAmount);
                            consumerModel.setProductName(productName);
                            consumerModel.setStatus(status);
                            consumerModel.setShortName(shortName);
                            consumerModel.setNickName(nickName);
                            consumerModel.setFirst(filters);
                            list.add(consumerModel);
                            // Added in the same iteration as the model, so both lists keep one
                            // index per consumer.
                            consumerNumbersList.add(consumerNumber);
                        }
                        // ubp_consumer stores the consumer count, or 0 when empty, and the
                        // empty-state view is toggled to match.
                        if (list.size() > 0) {
                            SharedPreferenceClass.setIntegerValue("ubp_consumer", list.size());
                            // A new adapter holds the same list instance that deleteConsumer later
                            // trims.
                            consumerListAdapter = new ConsumerListAdapter(UBPActivity.this, list);
                            recyclerView.setAdapter(consumerListAdapter);
                            linearNO.setVisibility(View.GONE);
                        } else {
                            SharedPreferenceClass.setIntegerValue("ubp_consumer", 0);
                            linearNO.setVisibility(View.VISIBLE);
                        }
                    } else if (code == 403) {
                        // Same 403 handling as in deleteConsumer, using the consumer_list tag.
                        otppin(UBPActivity.this, "consumer_list");
                    } else {
                        errorDialog(result);

                    }
                } catch (Exception e) {
                    // Parse failures are swallowed, but the dismiss call after the try still
                    // closes the progress dialog.
                    String ex = e.toString();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Volley errors, such as timeouts or HTTP failures, show their text in the
                    // error dialog.
                    progressDialog.dismiss();
                    String ress = error.toString();
                    errorDialog(ress);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", atToken);
                return headers;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Shows msg in a custom full-width dialog that can be closed only with its cross image.
     */
    private void errorDialog(String msg) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_airtime_error);
        TextView errorDiscription = dialog.findViewById(R.id.tverrorDiscription);
        ImageView icontinue = dialog.findViewById(R.id.btncross);
        errorDiscription.setText(msg);
        icontinue.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Not cancelable, so the back key and taps outside do not close it.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }


    // Static entry points of UtilityBillClickListener: the work of the search and clear clicks above.
    public static void focusSearch(UBPActivity activity, View view) {
        // Does the same focus steps as the ivSearch click, but checks the input service for null
        // instead of catching the exception.
        activity.etSearch.setFocusable(true);
        activity.etSearch.setFocusableInTouchMode(true);
        activity.etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(activity.etSearch, 0);
    }
    public static void clearSearch(UBPActivity activity, View view) {
        // Clearing the text resets the adapter filter through the TextWatcher, just as the ivClear
        // click does.
        activity.etSearch.setText("");
        activity.ivClear.setVisibility(View.GONE);
    }
}
