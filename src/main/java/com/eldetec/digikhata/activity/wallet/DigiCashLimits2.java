/*
 * Shows the wallet limit screen: the overall limit, the utilized amount, the remaining amount and
 * a percent-used progress bar, plus labels and rows that depend on the stored account type.
 * onCreate first draws these from values cached in SharedPreferenceClass, so the screen has
 * numbers before any network reply, and then calls loadLimits. loadLimits fetches current figures,
 * writes them back to the same cache keys and redraws the same views. Whether that request
 * succeeds or fails, it then calls Limits, which fetches level details and caches the names and
 * limits of the first two levels under the basic and advance keys. onResume sets the upgrade row's
 * visibility from stored status flags each time the screen comes forward.
 */
package com.eldetec.digikhata.activity.wallet;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.bottomsheet.UpgradeAccountBottomSheet;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DigiCashLimits2 extends AppCompatActivity {
    ImageButton back;
    RelativeLayout rvUpgrade,rvOpenBusiness;
    TextView tvOverAll, tvUtilized,tvRem,accountType,upgrade;
    ProgressBar progressBarLimit;
/**
 * Set by loadLimits from the stored androidId and sent as the device_id query value.
 */
String deviceId;
    /**
     * Builds the screen from cached values. The views must be looked up before the account-type
     * block, because that block writes to upgrade, accountType and rvOpenBusiness.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digi_cash_limits);
        SharedPreferenceClass.getInstance(getApplicationContext());
        back = findViewById(R.id.back);
        tvOverAll = findViewById(R.id.totalLimit);
        tvUtilized = findViewById(R.id.tvUtilized);
        progressBarLimit = findViewById(R.id.progressBarBrown);
        accountType = findViewById(R.id.accountType);
        rvOpenBusiness = findViewById(R.id.rvOpenBusiness);
        upgrade = findViewById(R.id.upgrade);
        tvRem = findViewById(R.id.tvRem);
        // The account type defaults to "M1" when nothing is stored. The comparison below ignores
        // case, so "m1" and "M1" both take the first branch.
        String acc=SharedPreferenceClass.getValue("accountType","M1");

        // M1 shows the "Basic" label and keeps the open-business row. M2 shows "Advanced" and
        // hides that row. Any other type hides the row and leaves the upgrade label as the layout
        // sets it.
        if (acc != null && acc.toLowerCase().equals("m1")) {
            upgrade.setText("Basic");
            accountType.setText(acc);
        } else if (acc.toLowerCase().equals("m2")) {
            rvOpenBusiness.setVisibility(View.GONE);
            upgrade.setText("Advanced");
            accountType.setText(acc);
        } else {
            rvOpenBusiness.setVisibility(View.GONE);

            accountType.setText(acc);
        }
        rvUpgrade = findViewById(R.id.rvUpgrade);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These defaults apply if reading the cache throws. Stored values come back as text, so
        // they are parsed below.
        String OverALLLimit = "25000";
        String UTILIZED = "0";
        try {
            OverALLLimit = SharedPreferenceClass.getValue("newOverAllLimit", "25000");
            UTILIZED = SharedPreferenceClass.getValue("newUtilizedLimit", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Convert the strings to double before performing the subtraction
        double OverAllValue = 0.0;
        double UtilizedValue = 0.0;

        // A value that is not a number leaves its double at 0.0, so an unreadable limit with
        // utilized 5000 gives a remaining amount of -5000.
        try {
            OverAllValue = Double.parseDouble(OverALLLimit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            UtilizedValue = Double.parseDouble(UTILIZED);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Example: an overall limit of 25000 and utilized 5000 give 20000.
        double rem = OverAllValue - UtilizedValue;


        rvUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpgradeAccountBottomSheet bottomSheetFragment = new UpgradeAccountBottomSheet(DigiCashLimits2.this);
                bottomSheetFragment.show(getSupportFragmentManager(), "UpgradeAccountBottomSheet");
            }
        });

        try {
            // The US number format groups thousands with commas and keeps up to three fraction
            // digits, so "25000" shows as "Rs.25,000" and "1234.5" as "Rs.1,234.5". If the text is
            // not numeric, the exception is caught and the view keeps its layout text.
            String formattedValue = "Rs." + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(OverALLLimit));
            tvOverAll.setText(formattedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // rem is already a double. Converting it to text and back gives the same value, so
            // 20000.0 shows as "Rs.20,000".
            String formattedValue = "Rs." + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(String.valueOf(rem)));
            tvRem.setText(formattedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Format utilized limit
            String formattedValue = "Rs." + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(UTILIZED));
            tvUtilized.setText(formattedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // r1 and r2 start at 100 and 1 and keep those values only if parsing fails.
        double val = 0.0;
        int value = 1;
        double r1 = 100;
        double r2 = 1;

        try {
            r1 = Double.parseDouble(OverALLLimit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            r2 = Double.parseDouble(UTILIZED);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The used percentage is truncated, not rounded: utilized 5000 of 25000 gives 20, and 333
        // of 1000 gives 33.3, which is stored as 33. Anything under 1 counts as nothing used, so
        // the bar shows 0.
        if (r2 < 1.0) {
            value = 0;
        } else {
            val = r1;
            value = (int) ((r2 / val) * 100);
        }

        try {
            // value is already an int, so the round trip through text returns it unchanged.
            progressBarLimit.setProgress(Integer.parseInt(String.valueOf(value)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The request runs asynchronously. The cached figures drawn above stay on screen until its
        // reply redraws them.
        loadLimits();
        // This runs after the account-type block, so on create the open-business row ends up
        // visible for every account type, including the types that hid it above.
        rvOpenBusiness.setVisibility(View.VISIBLE);



    }
    /**
     * Requests the current limits for the stored phone number and device, and refreshes the cache
     * and views from a code-200 reply. It then calls Limits on every outcome: after a handled
     * reply, after a reply that fails to parse, and after a network error.
     */
    private void loadLimits() {
        // If no token is stored, the header value is just "Bearer ".
        final String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        deviceId=SharedPreferenceClass.getValue("androidId","");
        String number = SharedPreferenceClass.getValue("phone", "");
        // Keeps only digits, so "+12 345-678" becomes "12345678". A missing phone number stays
        // empty.
        number = number.replaceAll("[^0-9]", "");

        String deviceName = Uri.encode(Build.MODEL);
        // The device name is URL-encoded. The other query values are appended as they are.
        String url = Urls.urls+"api/getLimits?mobile=" + number + "&device_id=" + deviceId + "&device_name=" + deviceName + "&system=DigiDokaan";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without an integer code or a message string throws here and
                            // goes straight to the catch, leaving the views as they were.
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");

                            // Replies with any other code are ignored, apart from the Limits call
                            // that follows.
                            if (code == 200) {
                                JSONObject jsonObjectCustomer = jsonObject.getJSONObject("data");
                                String UTILIZED="0", TOTALLIMITAVAILABLE="0";

                                try{
                                    // The value is read with get and String.valueOf, so either a
                                    // JSON number or a JSON string works. A missing key throws and
                                    // leaves "0".
                                    UTILIZED = String.valueOf(jsonObjectCustomer.get("totalSpentMoney"));
                                }catch (JSONException e){e.printStackTrace();}

                                try{
                                    TOTALLIMITAVAILABLE = String.valueOf(jsonObjectCustomer.get("overAllLimit"));
                                }catch (JSONException e){e.printStackTrace();}

                                try {
                                    // The figures are cached before drawing, so the next onCreate
                                    // starts from them even if the formatting below fails.
                                    SharedPreferenceClass.setValue("newOverAllLimit", TOTALLIMITAVAILABLE);
                                    SharedPreferenceClass.setValue("newUtilizedLimit", UTILIZED);
                                }catch (Exception e){e.printStackTrace();}


                                try {
                                    // Format Over All Limit
                                    String formattedValue = "Rs." + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(TOTALLIMITAVAILABLE));
                                    tvOverAll.setText(formattedValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Format utilized limit
                                    String formattedValue = "Rs." + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(UTILIZED));
                                    tvUtilized.setText(formattedValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Computed from the freshly read texts: 50000 and 12500 give
                                    // "Rs.37,500". If either is not numeric, the remaining view
                                    // keeps its previous text.
                                    double remaining = Double.parseDouble(TOTALLIMITAVAILABLE) - Double.parseDouble(UTILIZED);
                                    tvRem.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(remaining));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                double val = 0.0;
                                int value = 1;
                                double r1 = 100;
                                double r2 = 1;

                                try {
                                    r1 = Double.parseDouble(TOTALLIMITAVAILABLE);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    r2 = Double.parseDouble(UTILIZED);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Same rule as in onCreate: utilized under 1 shows 0, otherwise
                                // the bar gets the truncated percentage of the overall limit.
                                if (r2 < 1.0) {
                                    value = 0;
                                } else {
                                    val = r1;
                                    value = (int) ((r2 / val) * 100);
                                }

                                try {
                                    progressBarLimit.setProgress(Integer.parseInt(String.valueOf(value)));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Called outside the try, so it still runs when a parse failure or a
                        // non-200 code ends the handling early.
                        Limits();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Limits();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> stringStringMap = new HashMap<String, String>();

                // The token was read from the cache when loadLimits started, not when the request
                // is sent.
                stringStringMap.put("authorization", atToken);
                return stringStringMap;
            }

        };
        // Both requests use the app's shared queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A 350000 ms timeout with zero retries and a backoff multiplier of 1.0, so a slow reply
        // is waited on once and never resent. Caching is off, so each call goes to the server.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(350000, 0, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }
    /**
     * Fetches the list of account levels without an authorization header. It caches the name and
     * overall limit of the first two entries under the basic and advance keys and changes no
     * views.
     */
    private void Limits() {
        String url = Urls.urls+"api/KYCDetails";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                JSONArray data = null;
                                try {
                                    data = jsonObject.getJSONArray("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (data != null) {
                                    if (data.length() > 0) {
                                        // Entry 0 is stored as the basic level and entry 1 as the
                                        // advanced level, as the cache keys below show.
                                        JSONObject levelZeroDetail = data.getJSONObject(0);
                                        JSONObject levelOneDetail = data.getJSONObject(1);

                                        // The defaults "M1", "M2" and empty limits stay when a
                                        // field is missing, so the cache is still written.
                                        String levelZeroName = "M1", levelZeroOverAllLimit="";
                                        try {
                                            levelZeroName = levelZeroDetail.getString("name");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            levelZeroOverAllLimit = String.valueOf(levelZeroDetail.get("overAllLimit"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        String levelOneName="M2", levelOneOverAllLimit="";
                                        try {
                                            levelOneName = levelOneDetail.getString("name");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            levelOneOverAllLimit = String.valueOf(levelOneDetail.get("overAllLimit"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        SharedPreferenceClass.setValue("basicAccountName",levelZeroName);
                                        SharedPreferenceClass.setValue("advanceAccountName",levelOneName);
                                        SharedPreferenceClass.setValue("basicLimit",levelZeroOverAllLimit);
                                        SharedPreferenceClass.setValue("advanceLimit",levelOneOverAllLimit);

                                    }

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Errors have no other effect, and the cached level details keep their previous
                // values.
                error.toString();
            }
        }) {


        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A 150000 ms timeout, no retries and no response cache.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Checked again on every resume, so status flags that change while the activity is in the
     * background take effect on return. The flags are tested in order: approved hides the upgrade
     * row; declined shows it; in process hides it and shows the open-business row; any other state
     * shows it.
     */
    @Override
    public void onResume() {
        if (SharedPreferenceClass.getBooleanValue("v2status", false)) {
            rvUpgrade.setVisibility(View.GONE);
        } else {
            if (SharedPreferenceClass.getBooleanValue("v2statusDeclined", false)) {
                rvUpgrade.setVisibility(View.VISIBLE);
            } else {
                if (SharedPreferenceClass.getBooleanValue("v2In-process", false)) {
                    rvUpgrade.setVisibility(View.GONE);
                    rvOpenBusiness.setVisibility(View.VISIBLE);
                } else {
                    boolean addressConfirmation = SharedPreferenceClass.getBooleanValue("addressConfirmation", false);
                    boolean bankStatement = SharedPreferenceClass.getBooleanValue("bankStatement", false);
                    boolean codeImage = SharedPreferenceClass.getBooleanValue("codeImage", false);
                    // Both outcomes show the upgrade row, so the three document flags do not
                    // change what is visible.
                    if (bankStatement && addressConfirmation && codeImage) {

                        rvUpgrade.setVisibility(View.VISIBLE);
                    } else {

                        rvUpgrade.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        super.onResume();
    }
}
