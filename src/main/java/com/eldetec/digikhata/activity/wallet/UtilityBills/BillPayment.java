/*
 * Shows the user's last paid utility bills in a list and offers a way to add a new bill. onCreate
 * binds the views, creates the empty list and the progress dialog, and wires the add-bill row to
 * open UtilityHome. It then calls getdata, which sends one authenticated GET through the shared
 * Volley queue. The response handler turns each entry of the data array into a BillTypeModel and
 * appends it to the list field. On the first non-empty result it attaches a new
 * billPaymentAdapter; on later results it notifies the existing one. The list and adapter fields
 * are shared between onCreate, getdata and the response callback, so the list must exist before
 * getdata runs.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter.billPaymentAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.BillTypeModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillPayment extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Stays null until a response brings at least one bill, then is reused for every later
     * refresh.
     */
    billPaymentAdapter billTypes;
    LinearLayout linearAddBill;
    ProgressDialog progressDialog;
    /**
     * List that is handed to the adapter; getdata clears and refills this same object on each
     * call.
     */
    ArrayList<BillTypeModel> list;

    /**
     * Shows the progress dialog, clears the list, and queues a GET for the last paid bills; both
     * the success and the error callback dismiss the dialog, so every finished request hides it.
     */
    public void getdata() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.clear();
        // Session values come from shared preferences, with an empty string when a key is absent;
        // the token gets a Bearer prefix for the authorization header.
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // Query values are appended as they are, and walletId is always 1.
        String url = Urls.urls + "api/UBP/getLastPaidBills?" + "userId=" + userId + "&device_id=" + androidId + "&walletId=" + "1";

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url, 
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int responseCode = jsonObject.getInt("code");
                        String status = jsonObject.getString("status");
                        // Only a body code of 200 is parsed; any other code just leads to the
                        // dialog being dismissed, leaving the list cleared.
                        if (responseCode == 200) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // Product details are nested under products, while payment details
                                // sit on the entry itself; a missing key throws JSONException,
                                // which ends parsing before the adapter step below.
                                JSONObject products = json.getJSONObject("products");
                                String id = json.getString("id");
                                String productName = products.getString("productName");
                                String companyCode = products.getString("companyCode");
                                String paidDate = json.getString("paidDate");
                                String paidAmount = json.getString("paidAmount");
                                String lastBillDueDate = json.getString("lastBillDueDate");
                                String referenceNumber = json.getString("referenceNumber");
                                String platform = products.getString("platform");
                                String billingPartnerName = products.getString("billingPartnerName");
                                String billingType = products.getString("billingType");
                                String status1 = products.getString("status");

                                String icon = products.getString("icon");


                                BillTypeModel model = new BillTypeModel();
                                // The entry's id is stored as the category ID.
                                model.setCategoryID(id);
                                model.setProductName(productName);
                                model.setPaidAmount(paidAmount);
                                model.setPaidDate(paidDate);
                                model.setLastBillDueDate(lastBillDueDate);
                                model.setReferenceNumber(referenceNumber);
                                model.setStatus(status1);
                                model.setCompanyCode(companyCode);
                                model.setPlatform(platform);
                                model.setBillingPartnerName(billingPartnerName);
                                model.setBillingType(billingType);
                                model.setIcon(icon);


                                list.add(model);

                            }
                            // An empty data array skips this block, so the adapter is neither
                            // created nor notified.
                            if (list.size() > 0) {
                                // The first non-empty result creates the adapter over this list;
                                // later calls pass nothing new and only notify it of the change.
                                if (billTypes == null) {
                                    billTypes = new billPaymentAdapter(BillPayment.this, list);
                                    recyclerView.setAdapter(billTypes);
                                } else {
                                    billTypes.notifyDataSetChanged();
                                }
                            }


                        } 
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try block, so the dialog is dismissed even when parsing
                    // throws.
                    progressDialog.dismiss();
                },  
                error -> {
                    try {
                        progressDialog.dismiss();
                        // The raw Volley error text is shown to the user.
                        Toast.makeText(BillPayment.this, error.toString(), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", token);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Sets a 150000 ms timeout per attempt; with a negative retry count Volley makes no second
        // attempt after a timeout, so the 1.0 multiplier never takes effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        // Caching is off, so each call goes to the server rather than reusing an earlier response.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        linearAddBill=findViewById(R.id.linearAddBill);
        progressDialog = new ProgressDialog(this);
        // Tapping the add-bill row opens UtilityHome on top of this screen.
        linearAddBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BillPayment.this, UtilityHome.class);
                startActivity(intent);
            }
        });
        // Must be created before getdata, which clears it at once.
        list=new ArrayList<>();
        getdata();
    }
}
