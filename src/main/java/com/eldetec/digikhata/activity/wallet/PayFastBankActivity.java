/*
 * Shows a searchable list of banks loaded from the server and passes the chosen bank on to the
 * next step. onCreate reads the launch extras, sets up the views and search box, creates the
 * shared bank list, then calls Banks(). Banks() posts a Volley request and fills the list and
 * adapter from the JSON reply. Typing in the search box filters through that adapter once it
 * exists. closeShet acts on a picked bank: in KYC mode it stores the bank name in KycBank's static
 * field and closes; otherwise it opens AddAccount with the bank details and the staff payment
 * extras this screen received.
 */
package com.eldetec.digikhata.activity.wallet;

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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Adapter.BanksAdapter;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.kyc.KycBank;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayFastBankActivity extends ParentClass {
    RecyclerView recyclerView;
    BanksAdapter banksAdapter;
    /**
     * Public and static, so other classes can read the loaded banks. It is recreated in each
     * onCreate and cleared at the start of each Banks() call.
     */
    public static ArrayList<bankModel> ListBanks;
    ProgressDialog progressDialog;
    EditText etSearch;
    ImageView ivClear;
    ImageButton back;
    String from, lan = "";
    /**
     * These are read from the launch intent in onCreate and forwarded unchanged to AddAccount in
     * closeShet.
     */
    String staffId = null, staffAmount = "", staffPaymentDate = "", staffDetail = "", StafffbId, type;
    boolean staffPayment = false;
    /**
     * True only when the screen is launched with from equal to "kycBanks". It narrows the list in
     * Banks() and makes closeShet return a name instead of opening AddAccount.
     */
    boolean isKyc = false;
    @Override
    public void Banks() {
        // This needs ListBanks to exist already, so onCreate creates it before calling this
        // method.
        ListBanks.clear();
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String token = SharedPreferenceClass.getValue("integrityToken", "");
        // The phone number, the stored integrity token and the device IP all go in the query
        // string. The POST sends no body.
        String bankApi = Urls.urls + "api/bank/list?phone=" + MyApplication.phone_without_plus + "&intToken=" + token + "&source=Android&ip=" + MyApplication.ipAddress + "&bank_source=finja&walletId=1";
        StringRequest request = new StringRequest(Request.Method.POST, bankApi, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String message = object.getString("message");
                    // Any other code skips the loop. The adapter below is still built, so the list
                    // shows empty.
                    if (code == 200) {
                        JSONObject dataObject = object.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("data");
                        String b_name, b_logo, bank_id, code_bank, digit;
                        int transfer_time;
                        double bank_payfast_charges, bank_charges;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject bankObj = jsonArray.getJSONObject(i);

                            b_name = nullStringToEmpty(bankObj.getString("bank_name"));
                            b_logo = bankObj.getString("icon");
                            bank_id = bankObj.getString("bank_id");
                            transfer_time = bankObj.getInt("transfer_time");
                            bank_charges = bankObj.getDouble("bank_charges");
                            bank_payfast_charges = bankObj.getDouble("bank_charges");
                            code_bank = bankObj.getString("code");
                            digit = bankObj.getString("bank_hint");
                            if (isKyc) {
                                // In KYC mode, banks with id 140, 142 or 143 are left out. Every
                                // other bank is added exactly as in the else branch.
                                if (!bank_id.equals("140") && !bank_id.equals("142") && !bank_id.equals("143")) {
                                    bankModel model1 = new bankModel();
                                    model1.setLogo(b_logo);
                                    model1.setBankId(bank_id);
                                    model1.setName(b_name);
                                    model1.setBank_charges(bank_charges);
                                    model1.setTransfer_time(transfer_time);
                                    model1.setCode(code_bank);
                                    model1.setDigits(digit);
                                    ListBanks.add(model1);
                                }
                            } else {
                                bankModel model = new bankModel();
                                model.setLogo(b_logo);
                                model.setBankId(bank_id);
                                model.setName(b_name);
                                model.setBank_charges(bank_charges);
                                model.setTransfer_time(transfer_time);
                                model.setCode(code_bank);
                                model.setDigits(digit);
                                ListBanks.add(model);
                            }
                            if(i==0){
                                if (type != null && !type.isEmpty()) {
                                    if (type.equals("AddBankAccount")) {

                                    }
                                }
                            }
                        }
                    }
                    // Each reply builds a new adapter, and the new one starts unfiltered. Text
                    // already in the search box is not applied until it changes again.
                    banksAdapter = new BanksAdapter(PayFastBankActivity.this, ListBanks);
                    recyclerView.setAdapter(banksAdapter);
                    progressDialog.dismiss();

                } catch (Exception e) {
                    // A missing key or malformed JSON ends up here. The dialog is dismissed, but
                    // no adapter is set and the user sees no message.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                try {
                    // Shows Volley's error text in a long toast.
                    Toast.makeText(PayFastBankActivity.this, error.toString(), Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 150000 ms gives each attempt a 150 second timeout. With a retry count of -1, the first
        // failure goes straight to the error listener.
        int socketTime = 150000;
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        RetryPolicy policy = new DefaultRetryPolicy(socketTime, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan = loadLanguage();

        setContentView(R.layout.activity_pay_fast_bank);

        recyclerView = findViewById(R.id.recyclerView);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        back = findViewById(R.id.back);

        // from decides isKyc below and is also forwarded to AddAccount.
        from = getIntent().getStringExtra("from");

        staffId = getIntent().getStringExtra("staffId");
        staffAmount = getIntent().getStringExtra("staffAmount");
        staffDetail = getIntent().getStringExtra("staffDetail");
        staffPaymentDate = getIntent().getStringExtra("staffPaymentDate");
        StafffbId = getIntent().getStringExtra("StafffbId");
        type = getIntent().getStringExtra("type");

        // This defaults to false when the caller does not set it.
        staffPayment = getIntent().getBooleanExtra("staffPayment", false);
        if (from != null && from.equals("kycBanks")) {
            isKyc = true;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ListBanks = new ArrayList<>();

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(PayFastBankActivity.this, LinearLayoutManager.VERTICAL, false));
        progressDialog = new ProgressDialog(PayFastBankActivity.this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter stays null until the first successful reply, so typing before then
                // only toggles the clear icon.
                if (banksAdapter != null) {
                    banksAdapter.getFilter().filter(charSequence);
                }
                if (charSequence.length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") below fires onTextChanged with a length of 0, which sets the icon to
                // INVISIBLE. The GONE set here is therefore replaced straight away.
                ivClear.setVisibility(View.GONE);
                etSearch.setText("");
            }
        });
        // This is called last so the views, the list and the dialog all exist before the request
        // starts.
        Banks();
    }

    /**
     * Handles a picked bank in one of two ways. In KYC mode it writes the name back and closes.
     * Otherwise it opens AddAccount with the bank data and every staff payment extra this screen
     * received.
     */
    public void closeShet(String banklogo,
                          String b_name,
                          String bankId,
                          double charges,
                          int time,
                          String digits,
                          bankModel model) {

        if (isKyc) {
            try {
                // If the bank id is "20", or the name contains "mobilink" in any letter case, a
                // fixed label is stored instead of the bank's own name.
                if (bankId.equals("20") || b_name.toLowerCase().contains("mobilink")) {
                    KycBank.bankName = "Jazz Cash";

                } else {
                    KycBank.bankName = b_name;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returns to the launching screen, which can then read KycBank.bankName.
            finish();

        } else {
            Intent intent = new Intent(PayFastBankActivity.this, AddAccount.class);
            intent.putExtra("banklogo", banklogo);
            intent.putExtra("b_name", b_name);
            // The id and the bank code are taken from model, not from the bankId parameter.
            intent.putExtra("bankId", model.getBankId());
            intent.putExtra("digits", digits);
            intent.putExtra("charges", charges);
            intent.putExtra("time", time);
            intent.putExtra("bank_code", model.getCode());

            intent.putExtra("staffPayment", staffPayment);
            intent.putExtra("type", "airtime");
            intent.putExtra("from", from);

            // This puts the same key a second time, so it replaces "airtime". AddAccount receives
            // the type this screen was started with.
            intent.putExtra("type", type);
            intent.putExtra("staffAmount", staffAmount);
            intent.putExtra("staffId", staffId);
            intent.putExtra("staffPaymentDate", staffPaymentDate);
            intent.putExtra("staffDetail", staffDetail);
            intent.putExtra("StafffbId", StafffbId);


            // finish only schedules the close, so startActivity below still runs, and this screen
            // drops off the back stack.
            finish();

            startActivity(intent);
        }
    }
}
