/*
 * Loads the user's active marketing campaigns from the backend and lists them vertically. onCreate
 * binds the views and creates the empty list, then calls Marketingadds if the device is online.
 * Marketingadds clears the list and sends an authorized GET. Its listener turns each entry of
 * data.campaignDetails into a WalletDetailModel, attaches a fresh PromptAdapter and switches the
 * empty-state view. PromptNext opens PromptActivity for one chosen campaign and passes its fields
 * as intent extras. The list, the RecyclerView and linearNo are used by both onCreate and the
 * asynchronous callbacks, so they must exist before the request is sent.
 */
package com.eldetec.digikhata.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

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
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.bottomsheet.PromptAdapter;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromptVertical extends ParentClass {
    String lan;
    PromptAdapter promptAdapter;
    RecyclerView promRecycler;
    /**
     * Backing list for the adapter; created in onCreate, cleared at the start of every load, and
     * filled only by the success branch of the response listener.
     */
    ArrayList<WalletDetailModel> Promlist;
    ImageView btn_back;
    LinearLayout linearNo;

    public void Marketingadds() {
        // Cleared before the request is queued, so entries from an earlier load do not carry over
        // into this one.
        Promlist.clear();
        // Despite the variable name, this is the request URL: a fixed walletId of 1, the stored
        // atUserId and the phone number without its plus sign, concatenated without URL encoding.
        String authorization = Urls.urls + "api/campaign/getActiveCampaign?walletId=1&userId=" + SharedPreferenceClass.getValue("atUserId", "") + "&userMobile=" + MyApplication.phone_without_plus;
        final String finalAuthorization = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, authorization, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    // Only code 200 fills the list; 403 hands control to otppin, and any other
                    // code just updates the empty state.
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if (code == 200) {
                        JSONObject dataObject = jsonObject1.getJSONObject("data");
                        JSONArray array = dataObject.getJSONArray("campaignDetails");
                        // Every key read with getString, getInt or getLong here is required. If
                        // one entry lacks it, a JSONException ends the loop, and models already
                        // added stay in the list. The catch below then skips attaching the adapter
                        // and updating the empty state.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String campaignName = jsonObject.getString("campaignName");
                            String title = jsonObject.getString("title");
                            String description = jsonObject.getString("description");
                            String userVolume = jsonObject.getString("userVolume");
                            String status = jsonObject.getString("status");
                            int walletId = jsonObject.getInt("walletId");
                            String campaignEndDate = jsonObject.getString("campaignEndDate");
                            String campaignStartDate = jsonObject.getString("campaignStartDate");
                            long voucherPrice = jsonObject.getLong("voucherPrice");
                            String assignedToUsers = jsonObject.getString("assignedToUsers");
                            long userTimeLimitInDays = jsonObject.getLong("userTimeLimitInDays");
                            long usedPerUser = jsonObject.getLong("usedPerUser");
                            String ActionUrl = jsonObject.getString("actionUrl");

                            // insideImage is optional and defaults to an empty string; it is
                            // stored as the model's actionUrl2, which PromptNext later sends as
                            // the actionurl2 extra.
                            String insideImage = "";
                            if (jsonObject.has("insideImage")) {
                                insideImage = jsonObject.getString("insideImage");
                            }

                            String ActionScreen = jsonObject.getString("ActionScreen");
                            String ActionTitle = jsonObject.getString("ActionTitle");
                            // A missing campaignId becomes 0 instead of throwing.
                            int campaignId = jsonObject.has("campaignId") ? jsonObject.getInt("campaignId") : 0;
                            String ActionButtonText = jsonObject.getString("ActionButtonText");

                            WalletDetailModel model = new WalletDetailModel();
                            model.setActionUrl(ActionUrl);
                            model.setActionScreen(ActionScreen);
                            model.setActionTitle(ActionTitle);
                            model.setCampaignName(campaignName);
                            model.setUsedPerUser(usedPerUser);
                            model.setUserTimeLimitInDays(userTimeLimitInDays);
                            model.setAssignedToUsers(assignedToUsers);
                            model.setVoucherPrice(voucherPrice);
                            model.setTitle(title);
                            model.setDescription(description);
                            model.setUserVolume(userVolume);
                            model.setCampaignStartDate(campaignStartDate);
                            model.setCampaignEndDate(campaignEndDate);
                            model.setStatus(status);
                            model.setActionUrl2(insideImage);
                            model.setActionButtonText(ActionButtonText);
                            model.setCampaignId(campaignId);
                            model.setWalletId(walletId);


                            Promlist.add(model);
                        }

                        // A new adapter is built for each successful load and set after the loop,
                        // so the RecyclerView receives the complete list in one step.
                        promptAdapter = new PromptAdapter(Promlist, PromptVertical.this);
                        promRecycler.setAdapter(promptAdapter);

                        if (Promlist.size() == 0) {
                            linearNo.setVisibility(View.VISIBLE);
                        } else {
                            linearNo.setVisibility(View.GONE);
                        }


                    } else if (code == 403) {
                        // Nothing is parsed on 403; after the empty-state update, otppin is called
                        // with this activity and the "prompt" tag.
                        if (Promlist.size() == 0) {
                            linearNo.setVisibility(View.VISIBLE);
                        } else {
                            linearNo.setVisibility(View.GONE);
                        }
                        otppin(PromptVertical.this, "prompt");
                    } else {
                        if (Promlist.size() == 0) {
                            linearNo.setVisibility(View.VISIBLE);
                        } else {
                            linearNo.setVisibility(View.GONE);
                        }
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the empty-state view follows the current list size,
                // and a short toast reports the failure.
                if (Promlist.size() == 0) {
                    linearNo.setVisibility(View.VISIBLE);
                } else {
                    linearNo.setVisibility(View.GONE);
                }
                Toast.makeText(PromptVertical.this, "Unable to load campaigns", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends the Bearer token read from the atToken preference in an authorization
                // header with the request.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", finalAuthorization);
                return headers;
            }
        };
        RequestQueue requestQueue3 = VolleySingleton.getInstance(PromptVertical.this.getApplicationContext()).getRequestQueue();
        int socketTimeout1 = 150000;
        // The timeout is 150000 ms, or 150 seconds. DefaultRetryPolicy allows a retry only while
        // its failure count, raised on each failure, stays at or below the maximum, and a maximum
        // of -1 fails that check at once. A timeout therefore reaches the error listener without a
        // second attempt.
        RetryPolicy policy1 = new DefaultRetryPolicy(socketTimeout1, -1, 1.0f);
        stringRequest.setRetryPolicy(policy1);
        // Caching is off, so each load asks the server for the current campaign list.
        stringRequest.setShouldCache(false);
        requestQueue3.add(stringRequest);
    }


    /**
     * Logs the dg_cash_promotion_clicked event with the phone number. It then starts
     * PromptActivity with the campaign's actionUrl2, button text, actionUrl, title and id under
     * the keys actionurl2, actionButton, actionurl, txtTop and cid.
     */
    public void PromptNext(WalletDetailModel model) {
        logFirebaseEvent("dg_cash_promotion_clicked",
                MyApplication.phone_without_plus);
        Intent prompt = new Intent(this, PromptActivity.class);
        prompt.putExtra("actionurl2", model.getActionUrl2());
        prompt.putExtra("actionButton", model.getActionButtonText());
        prompt.putExtra("actionurl", model.getActionUrl());
        prompt.putExtra("txtTop", model.getTitle());
        prompt.putExtra("cid", model.getCampaignId());
        startActivity(prompt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lan = loadLanguage();

        setContentView(R.layout.activity_prompt_vertical);
        promRecycler = (RecyclerView) findViewById(R.id.recycler_view);
        btn_back = findViewById(R.id.btn_back);
        linearNo = findViewById(R.id.linearNo);
        // The list and the layout manager are in place before Marketingadds runs, because its
        // callbacks add to Promlist and set the adapter on promRecycler.
        Promlist = new ArrayList<>();
        promRecycler.setLayoutManager(new WrapContentLinearLayoutManager(PromptVertical.this, RecyclerView.VERTICAL, false));

        // When offline, no request is sent and only a toast is shown; linearNo keeps the
        // visibility the layout gives it.
        if (isOnline()) {
            Marketingadds();
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
