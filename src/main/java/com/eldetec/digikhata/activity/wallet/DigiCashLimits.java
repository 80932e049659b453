/*
 * Shows the user's spending limits: overall limit, amount used, amount remaining, a usage progress
 * bar, and the account tier with an upgrade option. onCreate first draws these from values cached
 * in SharedPreferenceClass. loadLimits then requests api/getLimits, caches and redraws the new
 * figures, and on success or failure calls Limits. Limits fetches the tier names and limits from
 * api/KYCDetails into preferences. onResume derives the account type from stored status flags,
 * writes it back for the M1 and M2 cases, and sets the upgrade row, pending banner and tier label.
 * The view fields are filled in onCreate and read by the network callbacks and onResume, so
 * onCreate must run first.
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
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DigiCashLimits extends ParentClass {

    ImageButton back;
    TextView tvUtilized, tvOverAll,accountType,upgrade,tvRem;
    RelativeLayout rvOpenBusiness;
    RelativeLayout digiCashUpgradePending,rvUpgrade;
    ProgressBar progressBarLimit;
    /**
     * Set in loadLimits from the stored androidId and sent as the device_id query parameter.
     */
    String deviceId;

    // Fetches the account tier names and limits and stores them in preferences.
    private void Limits(){

        String url = Urls.urls +"api/KYCDetails";
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt throws when code is missing or not numeric; the outer catch then
                    // skips storing anything.
                    int code = object.getInt("code");
                    if (code==200){
                        JSONArray jsonArray = null;
                        try {
                            // A missing data array is logged and leaves jsonArray null, so nothing
                            // is stored and earlier preference values stay.
                            jsonArray = object.getJSONArray("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonArray!=null && jsonArray.length()>0) {

                            JSONObject jsonObject0 = jsonArray.getJSONObject(0);
                            // A response with only one tier gets an empty object here. Reading
                            // name and overAllLimit from it then throws and is caught, so
                            // advanceAccountName stays M2 and advanceLimit stays empty.
                            JSONObject jsonObject1 = jsonArray.length() > 1 ? jsonArray.getJSONObject(1) : new JSONObject();

                            // Fallback tier names used when the first or second entry has no name
                            // key.
                            String basicAccountName = "M1";
                            String advanceAccountName = "M2";

                            try {
                                basicAccountName = jsonObject0.getString("name");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String basicLimit = "";

                            try {
                                // String.valueOf over get stores the limit as text whether the
                                // JSON holds a number or a string, e.g. 25000 becomes "25000".
                                basicLimit = String.valueOf(jsonObject0.get("overAllLimit"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                advanceAccountName = jsonObject1.getString("name");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String advanceLimit = "";

                            try {
                                advanceLimit = String.valueOf(jsonObject1.get("overAllLimit"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The four values are written only when data held at least one entry;
                            // each write uses whichever value or fallback was reached above.
                            SharedPreferenceClass.setValue("basicAccountName", basicAccountName);
                            SharedPreferenceClass.setValue("advanceAccountName", advanceAccountName);
                            SharedPreferenceClass.setValue("basicLimit", basicLimit);
                            SharedPreferenceClass.setValue("advanceLimit", advanceLimit);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {
                // A failed request changes nothing, so the stored tier values from the last
                // successful call remain.
                e.toString();

            }
        }) {

        };
        RequestQueue rQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The arguments are a 150000 ms timeout, zero retries and the default backoff multiplier,
        // so one slow or failed attempt ends the request.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Cache disabled so every call goes to the network instead of returning a stored Volley
        // response.
        jsonObjReq.setShouldCache(false);
        rQueue.add(jsonObjReq);
    }

    // Loads the user's overall and utilized limits, then refreshes the tier details.
    private void loadLimits(){

        // Built once and captured by getHeaders below; with no stored token the header is just
        // "Bearer ".
        final String auth = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        deviceId = SharedPreferenceClass.getValue("androidId", "");
        String mobile = SharedPreferenceClass.getValue("phone", "");
        // Keeps only digits, e.g. "+1 (555) 010-0000" becomes "15550100000", so the mobile needs
        // no URL encoding while device id and name are encoded.
        String result = mobile.replaceAll("[^0-9]", "");
        String deviceName = Build.MODEL;


        String url = Urls.urls + "api/getLimits?mobile="+result+"&device_id="+Uri.encode(deviceId)+"&device_name="+Uri.encode(deviceName)+"&system=DigiDokaan";

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // getString throws when message is absent, which sends control to the outer
                    // catch and skips every update below, though Limits is still called.
                    String message = object.getString("message");
                    if (code==200){
                        // A missing data object also throws into the outer catch.
                        JSONObject object1 = object.getJSONObject("data");

                        // Defaults of "0" stand when either key is missing from data.
                        String totalSpentMoney = "0";
                        String overAllLimit = "0";

                        try {
                            totalSpentMoney = String.valueOf(object1.get("totalSpentMoney"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            overAllLimit = String.valueOf(object1.get("overAllLimit"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try{
                            // Cached so the next onCreate can draw these figures before the
                            // network answers.
                            SharedPreferenceClass.setValue("newOverAllLimit", overAllLimit);
                            SharedPreferenceClass.setValue("newUtilizedLimit", totalSpentMoney);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{
                            double overAllValue = Double.parseDouble(overAllLimit);

                            Locale en = new Locale("en","US");
                            NumberFormat usFormat = NumberFormat.getNumberInstance(en);
                            // US grouping with up to three fraction digits, e.g. 25000 becomes
                            // "25,000" and 25000.5 becomes "25,000.5".
                            String amountTypedAsString = usFormat.format(overAllValue);
                            String newOverAllValue = "Rs." + amountTypedAsString;
                            tvOverAll.setText(newOverAllValue);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{
                            double utilizedValue = Double.parseDouble(totalSpentMoney);

                            Locale en = new Locale("en","US");
                            NumberFormat usFormat = NumberFormat.getNumberInstance(en);
                            String amountTypedAsString = usFormat.format(utilizedValue);
                            String newUsedValue = "Rs." + amountTypedAsString;
                            tvUtilized.setText(newUsedValue);
                            // Remaining is overall minus utilized, e.g. 25000 − 4000 shows
                            // Rs.21,000. If overAllLimit does not parse, tvUtilized is already set
                            // but tvRem keeps its earlier text.
                            tvRem.setText("Rs." + usFormat.format(Double.parseDouble(overAllLimit) - utilizedValue));

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Separate parse for the progress bar, falling back to 100 overall and 1
                        // utilized when a value is not numeric.
                        double overAllValue;
                        try {
                            overAllValue = Double.parseDouble(overAllLimit);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            overAllValue = 100;
                        }

                        double utilizedValue;
                        try {
                            utilizedValue = Double.parseDouble(totalSpentMoney);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            utilizedValue = 1;
                        }

                        int progress;
                        // Usage below 1 shows an empty bar. Otherwise the bar shows the truncated
                        // percentage, e.g. 4000 / 25000 × 100 = 16. An overall of 0 with usage of
                        // at least 1 gives infinity, which the int cast turns into
                        // Integer.MAX_VALUE.
                        if (utilizedValue<1){
                            progress = 0;
                        }else {
                            progress = (int) ((utilizedValue/overAllValue)*100);
                        }

                        try {
                            progressBarLimit.setProgress(Integer.parseInt(String.valueOf(progress)));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after a successful or failed parse, and the error listener does the same,
                // so the tier refresh follows every outcome of this request.
                Limits();

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Limits();
            }
        }) {

            // Sends the bearer token under the authorization header on this request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", auth);
                return params;
            }
        };

        //Adding request to request queue
        RequestQueue rQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 350000 ms timeout with zero retries.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                350000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjReq.setShouldCache(false);
        rQueue.add(jsonObjReq);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digi_cash_limits);

        // Preferences are initialised here before any getValue call below.
        SharedPreferenceClass.getInstance(getApplicationContext());
        back = findViewById(R.id.back);
        tvOverAll = findViewById(R.id.totalLimit);
        tvUtilized = findViewById(R.id.tvUtilized);
        progressBarLimit = findViewById(R.id.progressBarBrown);
        accountType = findViewById(R.id.accountType);
        rvOpenBusiness = findViewById(R.id.rvOpenBusiness);
        digiCashUpgradePending = findViewById(R.id.digiCashUpgradePending);
        upgrade = findViewById(R.id.upgrade);
        tvRem = findViewById(R.id.tvRem);
        rvUpgrade = findViewById(R.id.rvUpgrade);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Defaults of 25000 overall and 0 used apply when nothing has been cached yet.
        String overAllLimit = "25000", utilizedLimit = "0";

        try{
            overAllLimit = SharedPreferenceClass.getValue("newOverAllLimit", "25000");
            utilizedLimit = SharedPreferenceClass.getValue("newUtilizedLimit", "0");

        }catch (Exception e){
            e.printStackTrace();
        }
        double totalRem;
        double overAllValue;
        double utilizedValue;

        try {
            // For the remaining figure, an unparsable value counts as 0.
            overAllValue = Double.parseDouble(overAllLimit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            overAllValue = 0;
        }

        try {
            utilizedValue = Double.parseDouble(utilizedLimit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            utilizedValue = 0;
        }

        // With the defaults this is 25000 − 0 = 25000.
        totalRem = (overAllValue - utilizedValue);

        rvUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom sheet is given this activity and shown under a fixed tag.
                UpgradeAccountBottomSheet upgradeAccountBottomSheet = new UpgradeAccountBottomSheet(DigiCashLimits.this);
                upgradeAccountBottomSheet.show(getSupportFragmentManager(), "UpgradeAccountBottomSheet");
            }
        });

        try{
            Locale en = new Locale("en","US");
            NumberFormat usFormat = NumberFormat.getNumberInstance(en);
            // The cached string is parsed again here; if it is not numeric the exception is caught
            // and the view keeps its layout text.
            String amountTypedAsString = usFormat.format(Double.parseDouble(overAllLimit));
            String newOverAllValue = "Rs." + amountTypedAsString;
            tvOverAll.setText(newOverAllValue);

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            Locale en = new Locale("en","US");
            NumberFormat usFormat = NumberFormat.getNumberInstance(en);
            String amountTypedAsString = usFormat.format(totalRem);
            String remValueStr = "Rs." + amountTypedAsString;
            tvRem.setText(remValueStr);

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            Locale en = new Locale("en","US");
            NumberFormat usFormat = NumberFormat.getNumberInstance(en);
            String amountTypedAsString = usFormat.format(Double.parseDouble(utilizedLimit));
            String newUsedValue = "Rs." + amountTypedAsString;
            tvUtilized.setText(newUsedValue);

        }catch (Exception e){
            e.printStackTrace();
        }

        double overAllNum, utilized;

        // Same 100 and 1 fallbacks and the same percentage rule as in loadLimits, applied to the
        // cached values.
        try {
            overAllNum = Double.parseDouble(overAllLimit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            overAllNum = 100;
        }

        try {
            utilized = Double.parseDouble(utilizedLimit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            utilized = 1;
        }

        int progress;
        if (utilized<1){
            progress = 0;
        }else {
            progress = (int) ((utilized/overAllNum)*100);
        }

        try {
            progressBarLimit.setProgress(Integer.parseInt(String.valueOf(progress)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Started after the cached values are drawn, so the screen shows figures at once and the
        // response overwrites them.
        loadLimits();
        rvOpenBusiness.setVisibility(View.VISIBLE);

    }
    @Override
    public void onResume() {

        // v2status takes precedence over every other flag: the account is M2, and both the upgrade
        // row and the pending banner are hidden.
        boolean isAccountUpgrade = SharedPreferenceClass.getBooleanValue("v2status", false);

        if (isAccountUpgrade) {
            rvUpgrade.setVisibility(View.GONE);
            digiCashUpgradePending.setVisibility(View.GONE);
            accountType.setText("M2");
            SharedPreferenceClass.setValue("accountType", "M2");

        }  else {

            // Only checked when v2status is false. A declined upgrade shows M1, hides the pending
            // banner and lets account_upgrade decide whether the upgrade row appears.
            boolean isAccountUpgradeDeclined = SharedPreferenceClass.getBooleanValue("v2statusDeclined", false);

            if (isAccountUpgradeDeclined) {

                boolean isAccountUpgradeVisible = SharedPreferenceClass.getBooleanValue("account_upgrade", false);

                if (isAccountUpgradeVisible) {
                    rvUpgrade.setVisibility(View.VISIBLE);
                } else {
                    rvUpgrade.setVisibility(View.GONE);
                }
                accountType.setText("M1");
                digiCashUpgradePending.setVisibility(View.GONE);
                SharedPreferenceClass.setValue("accountType", "M1");

            } else {

                // An upgrade in process shows M1 with the pending banner and hides the upgrade
                // row.
                boolean isAccountUpgradeInProgress = SharedPreferenceClass.getBooleanValue("v2In-process", false);

                if (isAccountUpgradeInProgress) {
                    rvUpgrade.setVisibility(View.GONE);
                    rvOpenBusiness.setVisibility( View.VISIBLE);
                    accountType.setText("M1");
                    digiCashUpgradePending.setVisibility(View.VISIBLE);
                    SharedPreferenceClass.setValue( "accountType", "M1");

                } else {

                    // In this branch the three document flags are read, but in either outcome
                    // rvUpgrade follows account_upgrade, and neither accountType nor the pending
                    // banner is changed.
                    boolean addressConfirmation = SharedPreferenceClass.getBooleanValue("addressConfirmation", false);
                    boolean bankStatement = SharedPreferenceClass.getBooleanValue("bankStatement", false);
                    boolean codeImage = SharedPreferenceClass.getBooleanValue("codeImage", false);

                    if (bankStatement && addressConfirmation && codeImage) {

                        boolean isAccountUpgradeVisible = SharedPreferenceClass.getBooleanValue("account_upgrade", false);

                        if (isAccountUpgradeVisible) {
                            rvUpgrade.setVisibility(View.VISIBLE);
                        } else {
                            rvUpgrade.setVisibility(View.GONE);
                        }

                    } else {

                        boolean isAccountUpgradeVisible = SharedPreferenceClass.getBooleanValue("account_upgrade", false);

                        if (isAccountUpgradeVisible) {
                            rvUpgrade.setVisibility(View.VISIBLE);

                        } else {
                            rvUpgrade.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }

        // Read back after the branches above, so the last branch uses the previously stored type
        // or the M1 default. The match ignores case: m1 shows Basic, m2 shows Advanced, and any
        // other value only sets the account type text.
        String accountTypeAvailable = SharedPreferenceClass.getValue("accountType", "M1");
        if (accountTypeAvailable!=null && accountTypeAvailable.toLowerCase().equals("m1")){
            upgrade.setText("Basic");
            accountType.setText(accountTypeAvailable);
        }else if (accountTypeAvailable.toLowerCase().equals("m2")){
            upgrade.setText("Advanced");
            accountType.setText(accountTypeAvailable);
        }else {
            accountType.setText(accountTypeAvailable);
        }

        super.onResume();
    }
}
