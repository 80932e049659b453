/*
 * Lists the banks a user can register a payout account with, lets the user narrow the list by
 * typing, and opens AddAccount for the chosen bank. onCreate wires up the views and calls Banks,
 * which clears the static ListBanks, posts an authorised request, turns each returned bank into a
 * bankModel and binds a new BanksAdapter. Text typed in the search box goes to the adapter's
 * filter. closeShet carries a chosen bank's logo, name, id, digit count, charges and time to
 * AddAccount and closes this screen.
 */
package com.eldetec.digikhata.activity.wallet.MoneyOut;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.eldetec.digikhata.activity.wallet.Adapter.BanksAdapter;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BanksActivity extends ParentClass {
    /**
     * Static, so the list is shared across instances and reachable from other classes. onCreate
     * replaces it with a new empty list each time this screen is created.
     */
    public static ArrayList<bankModel> ListBanks;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    BanksAdapter banksAdapter;
    EditText etSearch;
    ImageView ivClear;
    ImageButton back;
    String lan="";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        lan = loadLanguage();
        setContentView(R.layout.activity_pay_fast_bank);
        recyclerView = findViewById(R.id.recyclerView);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListBanks = new ArrayList<bankModel>();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        progressDialog = new ProgressDialog(this);;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (banksAdapter != null) {
                    banksAdapter.getFilter().filter(charSequence);
                }
                // Empty text hides the clear icon but keeps its space (INVISIBLE).
                if(charSequence.length()==0)
                    ivClear.setVisibility(View.INVISIBLE);
                else
                    ivClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets GONE, but setText("") then fires onTextChanged with empty text. That
                // switches the icon to INVISIBLE and runs the filter with empty text.
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");
            }
        });
        Banks();
    }


    @Override
    public void Banks()
    {
        ListBanks.clear();

        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        String deviceId = SharedPreferenceClass.getValue("androidId","");
        String atUserId = SharedPreferenceClass.getValue("atUserId","");

        StringBuilder fetch_url = new StringBuilder();
        fetch_url.append(Urls.urls).append("api/p2p/getBankList?&userId=")
                .append(atUserId).append("&walletId=1").append("&device_id=").append(deviceId);
        String url = fetch_url.toString();

        String auth_token = SharedPreferenceClass.getValue("atToken","");
        String authtoken = "Bearer "+auth_token;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // Banks sit under data.Banks here, an object wrapping the array, rather
                        // than in a plain array under data.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray jsonArray= dataObject.getJSONArray("Banks");
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String name = object.getString("BankName");
                            String short_name = object.getString("BankShortName");
                            // allow_digits is required and must be an integer. It is stored both
                            // as a number through setAllowDigit and as its decimal text through
                            // setDigits, e.g. 24 and "24".
                            int allow_digits = object.getInt("allow_digits");
                            String icon = object.getString("bank_icon");
                            String title = object.getString("BankTitle");

                            bankModel bankModel = new bankModel();
                            bankModel.setLogo(icon);
                            bankModel.setCode(short_name);
                            bankModel.setAllowDigit(allow_digits);
                            bankModel.setName(title);
                            // The response carries no charge or timing, so every bank is given
                            // charges of 0 and a transfer time of 3.
                            bankModel.setBank_charges(0);
                            bankModel.setTransfer_time(3);
                            bankModel.setDigits(String.valueOf(allow_digits));
                            ListBanks.add(bankModel);
                        }
                    }

                    // Runs for any code, so a non-200 reply binds an adapter over an empty list
                    // and closes the dialog without a message.
                    banksAdapter = new BanksAdapter(BanksActivity.this,ListBanks);
                    recyclerView.setAdapter(banksAdapter);
                    progressDialog.dismiss();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    // A parse failure shows the exception text. Banks parsed before the failure
                    // stay in ListBanks, but this call binds no adapter to them.
                    Toast.makeText(BanksActivity.this,e.toString(),Toast.LENGTH_LONG).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    progressDialog.dismiss();
                    Toast.makeText(BanksActivity.this,error.toString(),Toast.LENGTH_LONG).show();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> map= new HashMap<>();
                map.put("authorization",authtoken);
                return map;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Sets a 150000 ms timeout with a negative retry count, so a failed attempt is not
        // retried.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000,
                -1, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Opens AddAccount for a picked bank with the type "airtime". finish only queues this screen's
     * close, so startActivity still runs, and pressing back from AddAccount skips this list.
     */
    public void closeShet(String url, String b_name, String bankId, double charges, int aLong, String allow_digits) {
        Intent intent = new Intent(BanksActivity.this, AddAccount.class);
        intent.putExtra("banklogo",url);
        intent.putExtra("b_name",b_name);
        intent.putExtra("bankId",bankId);
        intent.putExtra("digits",allow_digits);
        intent.putExtra("charges",charges);
        intent.putExtra("time",aLong);
        intent.putExtra("type","airtime");
        finish();
        startActivity(intent);

    }
}
