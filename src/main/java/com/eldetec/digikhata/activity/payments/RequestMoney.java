/*
 * Hosts the request-money screen. It shows two tabs, receivables and contacts, in a ViewPager,
 * plus a tile that opens the sent-requests list and an info button that opens a bottom sheet.
 * getReceivedRequests fetches the sent requests, sums their amounts and writes a one-line summary
 * whose wording depends on the language code stored in lan. nextFragment and finishParent let
 * other code switch to the contacts tab or close the screen.
 */
package com.eldetec.digikhata.activity.payments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.bottomsheets.AboutPayemtBottomSheet;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestMoney extends ParentClass {

    ImageButton back;
    ImageButton bankInfo;
    RelativeLayout rv_no;
    TextView tvTotal1;
    /**
     * Created with the activity, so this same instance becomes the second tab.
     */
    ContactsFragments contactsFragments = new ContactsFragments();
    Dialog progressDialog;
    /**
     * Language code returned by loadLanguage, later used to choose the summary wording. It is set
     * in onCreate before any request can read it.
     */
    String lan;

    ViewPager viewPager;
    TabLayout tabLayout;
    ImageButton ibInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan = loadLanguage();

        setContentView(R.layout.activity_request_money);

        // Resize mode lets the window shrink when the keyboard opens, instead of the keyboard
        // covering the tab contents.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvTotal1 = findViewById(R.id.tvTotal1);
        back = findViewById(R.id.back);
        rv_no = findViewById(R.id.rv_no);

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        RelativeLayout rlPending = findViewById(R.id.rlPending);
        progressDialog = progressBarDialog(RequestMoney.this, "Please wait", false, false);
        tabLayout = findViewById(R.id.tabLayout);
        back = findViewById(R.id.back);
        ibInfo = findViewById(R.id.ibInfo);
        viewPager = findViewById(R.id.viewPager);

        // Titles and fragments are matched by index: index 0 is receivables with CustomersFragment
        // and index 1 is contacts with contactsFragments. nextFragment depends on contacts being
        // at index 1.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.receivables));
        titles.add(getString(R.string.contacts));

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CustomersFragment());
        fragments.add(contactsFragments);

        TrashViewPagerAdapter adapter = new TrashViewPagerAdapter(getSupportFragmentManager(), 1, titles, fragments);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        rlPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sent-requests list, which loads its own data from the server.
                Intent pending = new Intent(RequestMoney.this, PendingRequestsActivity.class);
                startActivity(pending);
            }
        });

        ibInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutPayemtBottomSheet about = new AboutPayemtBottomSheet(RequestMoney.this);
                about.show(getSupportFragmentManager(), "AboutPayemtBottomSheet");
            }
        });
    }

    /**
     * Posts the user's number to the same sent-requests endpoint as PendingRequestsActivity, but
     * only counts the records and sums their amounts instead of building a list.
     */
    private void getReceivedRequests() {
        progressDialog.show();
        String URL = "https://ledger.example/api/payment/request/sent?number=" + MyApplication.phone_without_plus;
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // b stays 0 unless the code is 200, so an error reply shows the no-pending
                    // text rather than a toast.
                    int b = 0;
                    double total = 0;
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            double amount = jsonObject1.getDouble("amount");
                            total = total + amount;
                        }
                        b = jsonArray.length();
                    }
                    // Two records of 1500 and 2500.75 give a total of 4000.75, formatted as
                    // 4,000.75. In English the line reads 2 requests of Rs 4,000.75 sent to
                    // parties.
                    if (b > 0) {
                        // Codes ur and sd share the escaped-text wording, which puts the currency
                        // symbol from MyApplication between the count and the amount.
                        if (lan.equals("ur") || lan.equals("sd")) {
                            String req = "";
                            // The two branches differ only in the leading number, which is the
                            // literal 1 when b is 1.
                            if (b > 1) {
                                req = b + " \u0631\u06cc\u06a9\u0648\u06cc\u0633\u0679";
                            } else {
                                req = "1 \u0631\u06cc\u06a9\u0648\u06cc\u0633\u0679";
                            }
                            String finalAmount = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total));
                            tvTotal1.setText(req + MyApplication.currencySymbol + finalAmount + " \u06a9\u06cc \u067e\u0627\u0631\u0679\u06cc\u0632 \u06a9\u0648 \u0628\u06be\u06cc\u062c\u06cc \u06c1\u06cc\u06ba");
                        } else if (lan.equals("as")) {
                            String finalAmount = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total));
                            tvTotal1.setText(b + " requests Rs " + finalAmount + " ki parties ko bheji hein");
                        } else {
                            String finalAmount = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total));
                            tvTotal1.setText(b + " requests of Rs " + finalAmount + " sent to parties");
                        }
                    } else {
                        tvTotal1.setText(R.string.no_pending_collection);
                    }

                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures and timeouts show a fixed message and leave the summary text unchanged.
                Toast.makeText(RequestMoney.this, "Network error!", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Sends the stored auth token as the token header, or an empty value when none is
                // stored.
                params.put("token", SharedPreferenceClass.getValue("authToken", ""));
                return params;
            }
        };

        // Volley.newRequestQueue builds and starts a new queue on every call instead of sharing
        // one.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Allows 150 seconds per attempt.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(150), -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each call reaches the server.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Switches to the contacts tab at index 1 with a smooth scroll.
     */
    public void nextFragment() {
        viewPager.setCurrentItem(1, true);
    }

    /**
     * Public so other code holding this activity can close it.
     */
    public void finishParent() {
        finish();
    }
}
