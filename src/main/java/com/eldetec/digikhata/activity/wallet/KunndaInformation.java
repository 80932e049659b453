/*
 * Shows an information screen for an advance loan service: a scrolling menu of tiles, and a single
 * detail panel that each tile fills with its own fixed heading, text and image when tapped. On
 * creation it also fetches FAQ sections from the server with an authorised GET request, turns each
 * section into a CommonModel and lists them in a RecyclerView through LoanInfoAdapter. The tile
 * handlers share the view fields and one slideUp animation. walletDetails needs lan, list,
 * progressDialog and the layout manager to be set up first in onCreate. A progress dialog that
 * cannot be cancelled stays up from the request until a success or error callback dismisses it.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Adapter.LoanInfoAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Gets loadLanguage and otppin from ParentClass, and shows the server's FAQ data and the built-in
 * tile texts on one screen.
 */
public class KunndaInformation extends ParentClass {
    /**
     * Menu tiles inside scrollmain, plus linearloan2, the one detail panel that every tile reuses
     * by swapping its text and image.
     */
    RelativeLayout linearAirtimeloan,linearProfiles,linearReportMain,linearloan2,linearbackupMain,linearNonPayment,linearInterest,linearRepayment,linearloanlimits;
    TextView txtHeading,txtDetails;
    ImageView iv2;
    ImageButton ibBack;
    ScrollView scrollmain;
    /**
     * Language code read once in onCreate; walletDetails maps it to the language query value.
     */
    String  lan;
    RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    /**
     * Entries from the latest fetch; walletDetails clears it first, and each adapter it creates is
     * given this same instance.
     */
    private ArrayList<CommonModel> list;
    /**
     * One Animation instance shared by the opening slide of scrollmain and by every detail panel
     * reveal.
     */
    Animation slideUp;

    /**
     * Back leaves the whole activity, even while a detail panel is showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kunnda_information);
        // Must be set before walletDetails runs at the end of onCreate, because the language
        // mapping calls equals on it.
        lan = loadLanguage();
        // list and progressDialog are created before walletDetails, which clears the one and shows
        // the other straight away.
        list = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        linearAirtimeloan= findViewById(R.id.linearAirtimeloan);
        linearloan2= findViewById(R.id.linearloan2);
        recyclerView= findViewById(R.id.recylcerview);
        scrollmain= findViewById(R.id.scrollmain);
        iv2= findViewById(R.id.iv2);
        linearProfiles= findViewById(R.id.linearProfiles);
        txtHeading= findViewById(R.id.txtHeading);
        linearbackupMain= findViewById(R.id.linearbackupMain);
        txtDetails= findViewById(R.id.txtDetails);
        linearReportMain= findViewById(R.id.linearReportMain);
        linearloanlimits= findViewById(R.id.linearloanlimits);
        linearRepayment= findViewById(R.id.linearRepayment);
        linearNonPayment= findViewById(R.id.linearNonPayment);
        linearInterest= findViewById(R.id.linearInterest);
        ibBack= findViewById(R.id.ibBack);

        // Loaded once here so that every tile handler below can reuse it; starting it on
        // scrollmain slides the menu in as the screen opens.
        slideUp = AnimationUtils.loadAnimation(this,R.anim.slide_up);
        scrollmain.startAnimation(slideUp);

        // Each tile handler sets the heading and text first, then uses the tile's visibility to
        // choose between opening the detail panel over the hidden menu and restoring the menu.
        linearAirtimeloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHeading.setText("What is Easyload Advance?");
                txtDetails.setText("Easyload Advance service is Provided to retailers so that they continue business operations even when their Account balance is nil/low.\n" +
                        "Retailer can get Loan amount with minimum interest rate with easy payback options");
                if (linearAirtimeloan.getVisibility()==View.VISIBLE){
                    linearloan2.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.GONE);
                    linearloan2.startAnimation(slideUp);
                    iv2.setImageResource(R.drawable.ic_what_is_airtime_loan);
                }else {
                    linearloan2.setVisibility(View.GONE);
                    // Unlike the handlers from linearReportMain onward, this restore path also
                    // makes the tile itself visible again.
                    linearAirtimeloan.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same panel pattern, with the benefits text and image.
        linearProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHeading.setText("Key Benefits");
                txtDetails.setText("Uninterrupted Business Operations\n" +
                        "Serve More Customers\n" +
                        "Manage your daily float\n" +
                        "Instant Loan Access\n" +
                        "Easy payback options");
                if (linearProfiles.getVisibility()==View.VISIBLE){
                    linearloan2.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.GONE);
                    linearloan2.startAnimation(slideUp);
                    iv2.setImageResource(R.drawable.ic_benifits);
                }else {
                    linearloan2.setVisibility(View.GONE);
                    linearProfiles.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.VISIBLE);

                }
            }
        });

        // Same panel pattern, with the eligibility text and image.
        linearReportMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHeading.setText("Eligibility Criteria");
                txtDetails.setText("Retailer should register to Easyload Advance service");
                if (linearReportMain.getVisibility()==View.VISIBLE){
                    linearloan2.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.GONE);
                    linearloan2.startAnimation(slideUp);
                    iv2.setImageResource(R.drawable.ic_eligibility);
                }else {
                    linearloan2.setVisibility(View.GONE);
                    scrollmain.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same panel pattern, with the utility text and the loan utility image.
        linearbackupMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHeading.setText("Easyload Advance Utility");
                txtDetails.setText("Easyload Advance service shall only work on Airtime\n" +
                        "Transactions and it cannot be used for any other service available in the application.\n" +
                        "Advance loan cannot be converted into cash, loan amount will be credited in the form of DigiCash only and retailer cannot money out that amount");

                if (linearbackupMain.getVisibility()==View.VISIBLE){
                    linearloan2.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.GONE);
                    linearloan2.startAnimation(slideUp);
                    iv2.setImageResource(R.drawable.ic_loan_utility);
                }else {
                    linearloan2.setVisibility(View.GONE);
                    scrollmain.setVisibility(View.VISIBLE);
                }
            }
        });

        // Fills the panel with the same heading, text and image as the utility tile above.
        linearloanlimits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHeading.setText("Easyload Advance Utility");
                txtDetails.setText("Easyload Advance service shall only work on Airtime\n" +
                        "Transactions and it cannot be used for any other service available in the application.\n" +
                        "Advance loan cannot be converted into cash, loan amount will be credited in the form of DigiCash only and retailer cannot money out that amount");

                if (linearloanlimits.getVisibility()==View.VISIBLE){
                    linearloan2.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.GONE);
                    linearloan2.startAnimation(slideUp);
                    iv2.setImageResource(R.drawable.ic_loan_utility);
                }else {
                    linearloan2.setVisibility(View.GONE);
                    scrollmain.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same panel pattern, with the repayment text and image.
        linearRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHeading.setText("Repayment");
                txtDetails.setText("Repayment duration is next day noon time from the date loan is availed.\n" +
                        "Public holidays and Friday does not include");
                if (linearRepayment.getVisibility()==View.VISIBLE){
                    linearloan2.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.GONE);
                    linearloan2.startAnimation(slideUp);
                    iv2.setImageResource(R.drawable.ic_re_payment);
                }else {
                    linearloan2.setVisibility(View.GONE);
                    scrollmain.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same panel pattern, with the fee text and the interest image.
        linearInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHeading.setText("Fee & Charges");
                txtDetails.setText("Loan fee shall be the half of one particular transaction\n" +
                        "Late charges % will be charged over and above the regular interest rate\n" +
                        "if repayment is over due to Late fee shall be 0.1% of the principle loan amount ");
                if (linearInterest.getVisibility()==View.VISIBLE){
                    linearloan2.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.GONE);
                    linearloan2.startAnimation(slideUp);
                    iv2.setImageResource(R.drawable.ic_interest);
                }else {
                    linearloan2.setVisibility(View.GONE);
                    scrollmain.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same panel pattern, with the blocking text and image.
        linearNonPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtHeading.setText("Non-Payment & Blocking");
                txtDetails.setText("In case of non-payment, retailer DigiCash shall be blocked\n" +
                        "Retailer shall not be able to use any of these service except Money In");

                if (linearNonPayment.getVisibility()==View.VISIBLE){
                    linearloan2.setVisibility(View.VISIBLE);
                    scrollmain.setVisibility(View.GONE);
                    linearloan2.startAnimation(slideUp);
                    iv2.setImageResource(R.drawable.ic_blocked);
                }else {
                    linearloan2.setVisibility(View.GONE);
                    scrollmain.setVisibility(View.VISIBLE);
                }
            }
        });

        // Vertical and not reversed; it is set before walletDetails, so the adapter attached later
        // in the callback already has a layout manager.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        walletDetails();
        // The header back button closes the activity directly.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Sends the FAQ request and returns at once; the list is rebuilt, and the dialog dismissed, in
     * the Volley callbacks.
     */
    public void walletDetails() {
        // Cleared before the request so that a repeated call does not append to earlier entries,
        // which an existing adapter still holds.
        list.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        // Not cancelable, so the user cannot dismiss it while the request runs; only the callbacks
        // close it.
        progressDialog.setCancelable(false);
        // Built once and captured as final, so getHeaders sends this exact value.
        final String atToken = "Bearer "+ SharedPreferenceClass.getValue("atToken", "");
        String androidId =SharedPreferenceClass.getValue("androidId", "");
        String deviceModel = android.os.Build.MODEL;
        String language;
        // Maps the stored code to the query value: for example "as" gives language=roman, and any
        // code other than "en" or "as" gives urdu.
        if (lan.equals("en")){
            language=null;
        }else if (lan.equals("as")){
            language="roman";
        }else {
            language="urdu";
        }
        String urls= Urls.urls + "api/userFaqs?language=" + language ;

        StringRequest str = new StringRequest(Request.Method.GET, urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject mainjson = new JSONObject(response);
                    // getInt and getString throw if code or message is missing, which sends
                    // control to the catch with an empty list.
                    int code = mainjson.getInt("code");
                    String message = mainjson.getString("message");

                    if (code == 200) {
                        JSONObject data = mainjson.getJSONObject("data");
                        // Keys are read as "section1" to "sectionN", where N is the number of keys
                        // in data, so the server must number them from 1 with no gaps. Any missing
                        // key throws, and the catch below then shows the entries added so far.
                        for (int i = 0; i < data.length(); i++) {
                            // For example, with keys section1, section2 and section4,
                            // data.length() is 3: two entries are added, then the lookup of
                            // section3 throws.
                            JSONObject section = data.getJSONObject("section" + (i + 1));
                            String img_url = section.getString("img_url");
                            String heading = section.getString("heading");
                            String detail = section.getString("detail");

                            // The model's setters are reused as slots: image URL in address,
                            // heading in name and detail in phone.
                            CommonModel bean = new CommonModel();
                            bean.setAddress(img_url);
                            bean.setName(heading);
                            bean.setPhone(detail);

                            list.add(bean);
                        }
                        String size = String.valueOf(list.size());
                        // The list is hidden when the server sent no sections, so an empty data
                        // object leaves no blank list area.
                        if(list.size() <= 0)
                            recyclerView.setVisibility(View.GONE);
                        else
                            recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is built for each successful response over the shared
                        // list.
                        LoanInfoAdapter adapter = new LoanInfoAdapter(list,KunndaInformation.this);
                        recyclerView.setAdapter(adapter);

                    }else if (code == 403) {
                        // A 403 is passed to otppin with the "wd" tag; in this branch the list is
                        // left untouched and no toast appears.
                        otppin(KunndaInformation.this,"wd");
                    }
                    else {

                        // list was cleared when the request started, and only the 200 branch fills
                        // it, so here it is empty and the list is hidden before the server's
                        // message is shown.
                        if(list.size() <= 0)
                            recyclerView.setVisibility(View.GONE);
                        else
                            recyclerView.setVisibility(View.VISIBLE);

                        Toast.makeText(KunndaInformation.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    // Whatever was parsed before the failure is still shown; in the section3 case
                    // above, two rows appear together with the toast.
                    e.printStackTrace();
                    recyclerView.setVisibility(list.size() <= 0 ? View.GONE : View.VISIBLE);
                    recyclerView.setAdapter(new LoanInfoAdapter(list,KunndaInformation.this));
                    Toast.makeText(KunndaInformation.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the normal path and the catch, so the dialog closes even when
                // parsing fails.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // The error type is found by matching the lowercased error text, which
                    // includes the Volley class name; a timeout or any other type falls through to
                    // the generic message.
                    String str = error.toString().toLowerCase();
                    if (str.contains("servererror")) {
                        Toast.makeText(KunndaInformation.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (str.contains("noconnectionerror")) {
                        Toast.makeText(KunndaInformation.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(KunndaInformation.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                    // Dismissed after the toast, inside the try, so that an exception here is only
                    // logged.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }){
            // Sends only the bearer token; no other headers are added.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("authorization", atToken);
                return map;
            }
        };
        // The request goes on the shared queue that VolleySingleton builds from the application
        // context.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Allows 150000 ms, that is 150 seconds, per attempt, with backoff 1.0; a negative retry
        // count leaves no retry, so a timeout goes straight to the error listener.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(150000, -1, 1.0f);
        str.setRetryPolicy(retryPolicy);
        // Caching is off, so each call reaches the server rather than replaying a stored response.
        str.setShouldCache(false);
        requestQueue.add(str);
    }
}
