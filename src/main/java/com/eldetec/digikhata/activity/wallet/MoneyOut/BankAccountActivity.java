/*
 * Shows the user's registered payout bank accounts and sends them on to add, edit, delete or send
 * money to one. Every time the screen resumes, getRegisterBanks clears arrayList and posts an
 * authorised request built from the stored user and device ids. It parses each returned account
 * into a bankModel and binds a fresh GetBanksAdapter, and the empty-state panel and the add button
 * follow the list size. BankNext and BankPopUp take one account's values and start MoneyOut or
 * AddAccount, or call deleteBank, which reloads the list once the server confirms. Two balances
 * are kept: one from the launching intent for MoneyOut and AddAccount, and one from preferences
 * for PayFastBankActivity.
 */
package com.eldetec.digikhata.activity.wallet.MoneyOut;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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
import com.eldetec.digikhata.activity.wallet.Adapter.GetBanksAdapter;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankAccountActivity extends ParentClass {
    ImageView btn_back;
    GetBanksAdapter getBanksAdapter;
    /**
     * Holds the accounts from the latest load. It is cleared at the start of every load and handed
     * to each new adapter, so its size drives both the empty panel and the add button.
     */
    private ArrayList<bankModel> arrayList;
    RecyclerView recycler_view;
    LinearLayout linearNo;
    ProgressDialog progressDialog;
    /**
     * Balance string from the launching intent's "balance" extra, forwarded as "currentbalance" to
     * MoneyOut and AddAccount. If the extra is absent it stays null, and String.valueOf then turns
     * it into the text "null".
     */
    String totalbalancee;
    Button btnSave;
    /**
     * Balance read from the "airtimebalance" preference, only here in onCreate, and passed only to
     * PayFastBankActivity. A later change to that preference is not picked up while this screen
     * instance lives.
     */
    String balance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account2);
        // Created once and reused by every load in getRegisterBanks, which sets its message and
        // shows it again each time.
        progressDialog = new ProgressDialog(this);

        totalbalancee = getIntent().getStringExtra("balance");
        arrayList = new ArrayList<bankModel>();

        recycler_view = findViewById(R.id.recycler_view);
        linearNo = findViewById(R.id.linearNo);
        btn_back = findViewById(R.id.btn_back);
        btnSave = findViewById(R.id.btnSave);

        balance = SharedPreferenceClass.getValue("airtimebalance", "");
        recycler_view.setLayoutManager(new WrapContentLinearLayoutManager(getApplicationContext()));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The add button opens PayFastBankActivity. When the user comes back, onResume reloads the
        // list, so an account added there shows up here.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BankAccountActivity.this, PayFastBankActivity.class);
                intent.putExtra("currentbalance", balance);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the KYC bottom sheet when the stored cnic_status contains "blocked" or "n/a" as a
     * substring, e.g. "account blocked". Any other value, including the empty default, shows
     * nothing.
     */
    public void CheckKYCs() {
        String ms = SharedPreferenceClass.getValue("cnic_status", "");

        if (ms != null && (ms.contains("blocked") || ms.contains("n/a"))) {
            KYCBottomsheet frag = new KYCBottomsheet(this);
            frag.show(getSupportFragmentManager(), "KYCbottom");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getRegisterBanks();
    }

    @Override
    public void getRegisterBanks() {
        progressDialog.setMessage(getString(R.string.please_wait));

        progressDialog.show();

        arrayList.clear();


        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");

        StringBuilder fetch_url = new StringBuilder();
        // The query carries the stored user id, a fixed wallet id of 1 and the stored Android id.
        fetch_url.append(Urls.urls).append("api/bankDetails/getActiveBankAccountDetails?&userId=").append(atUserId).append("&walletId=1").append("&device_id=").append(deviceId);
        String url = fetch_url.toString();

        String auth_token = SharedPreferenceClass.getValue("atToken", "");
        // Sent as the authorization header of this request by getHeaders below.
        String authtoken = "Bearer " + auth_token;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any JSON error here jumps to the catch. The rest of the list is then not
                    // built.
                    JSONObject jsonObject = new JSONObject(response);
                    // The code field in the JSON body, not the HTTP status, picks the branch: 200
                    // builds the list, 403 goes to the PIN step, and any other code leaves the
                    // list empty.
                    int code = jsonObject.getInt("code");

                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");


                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // bankName, id, accountTitle, status, accountNumber, bankId,
                            // cnicNumber and is_active are required. If one is missing, getString
                            // or getInt throws and parsing stops at that account.
                            String bankName = object.getString("bankName");
                            int id = object.getInt("id");
                            String accountTitle = object.getString("accountTitle");
                            String status = object.getString("status");
                            // Optional keys fall back to defaults when absent: empty strings for
                            // text fields, 0 for the numeric ones and null for the icon.
                            String ibanNumber = "";
                            if (object.has("iban_number")) {
                                ibanNumber = object.getString("iban_number");
                            }
                            String accountNumber = object.getString("accountNumber");
                            String phone = "";
                            if (object.has("phone")) {
                                phone = object.getString("phone");
                            }
                            String created_at = "";
                            if (object.has("created_at")) {
                                created_at = object.getString("created_at");
                            }
                            String updated_at = "";
                            if (object.has("updated_at")) {
                                updated_at = object.getString("updated_at");
                            }

                            String BankId = object.getString("bankId");
                            String cnic = object.getString("cnicNumber");
                            String isactive = object.getString("is_active");

                            double bank_charges = 0;
                            if (object.has("bank_charges")) {
                                bank_charges = object.getDouble("bank_charges");
                            }
                            int transfer_time = 0;
                            if (object.has("transfer_days")) {
                                transfer_time = object.getInt("transfer_days");
                            }
                            int outletId = 0;
                            if (object.has("outlet_id")) {
                                outletId = object.getInt("outlet_id");
                            }
                            int is_verified = 0;
                            if (object.has("is_verified")) {
                                is_verified = object.getInt("is_verified");
                            }
                            int is_banned = 0;
                            if (object.has("is_banned")) {
                                is_banned = object.getInt("is_banned");
                            }
                            String icon;
                            if (object.has("bank_icon")) {
                                icon = object.getString("bank_icon");
                            } else {
                                icon = null;
                            }
                            String reason="";
                            if (object.has("reason")) {
                                reason = object.getString("reason");
                            }


                            bankModel bankModel = new bankModel();
                            bankModel.setBankName(bankName);
                            bankModel.setId(id);
                            bankModel.setAccount_title(accountTitle);
                            bankModel.setStatus(status);
                            bankModel.setIban_number(ibanNumber);
                            bankModel.setAccount_number(accountNumber);
                            bankModel.setPhone(phone);
                            bankModel.setCreated_at(created_at);
                            bankModel.setUpdated_at(updated_at);
                            bankModel.setOutletId(outletId);
                            bankModel.setIs_verified(is_verified);
                            bankModel.setIs_banned(is_banned);
                            bankModel.setBankId(BankId);
                            bankModel.setBank_charges(bank_charges);
                            bankModel.setTransfer_time(transfer_time);
                            bankModel.setIcon(icon);
                            bankModel.setCnicNumber(cnic);
                            bankModel.setIs_active(isactive);
                            bankModel.setReason(reason);

                            // Accounts are appended in server order. If the third of five fails to
                            // parse, the first two stay in arrayList for the catch block below to
                            // count.
                            arrayList.add(bankModel);

                        }

                        // Each successful load creates a new adapter in "other" mode instead of
                        // refreshing the previous one.
                        getBanksAdapter = new GetBanksAdapter(arrayList, BankAccountActivity.this, "other");
                        recycler_view.setAdapter(getBanksAdapter);

                        if (arrayList.size() == 0) {
                            linearNo.setVisibility(View.VISIBLE);
                        } else {
                            linearNo.setVisibility(View.GONE);
                        }
                        // hide the add button once five accounts are registered
                        if (arrayList.size() >= 5) {
                            btnSave.setVisibility(View.GONE);
                        } else {
                            btnSave.setVisibility(View.VISIBLE);

                        }
                    } else if(code==403)
                    {
                        // A 403 calls otppin from ParentClass with the tag "bankAccount". No list
                        // is built, so the check below shows the empty panel.
                        otppin(BankAccountActivity.this,"bankAccount");
                    }

                    // Repeated after the branch so that non-200 replies, 403 included, also update
                    // the empty panel. The list was cleared before the request, so for those
                    // replies it is empty here.
                    if (arrayList.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                    }
                    // The dialog is dismissed only after the views are updated. Any exception
                    // before this point skips it, and the catch block dismisses it instead.
                    progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    // After a parse failure, the adapter from an earlier load, if any, is told to
                    // redraw, because arrayList was cleared and may be partly refilled. Before the
                    // first successful load the adapter is null, so this is skipped.
                    if (getBanksAdapter != null) {
                        getBanksAdapter.notifyDataSetChanged();
                    }
                    if (arrayList.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                    }
                    progressDialog.dismiss();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (arrayList.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                    }
                    progressDialog.dismiss();
                    Toast.makeText(BankAccountActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("authorization", authtoken);
                return map;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Sets a 150000 ms timeout. With a negative retry count, Volley gives up after the first
        // failed attempt rather than retrying.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        // Caching is turned off, so every resume gets fresh data from the server.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Starts MoneyOut for one chosen account by copying its values into extras. The balance comes
     * from the launching intent, and the icon and account id are read from bankModel.
     */
    public void BankNext(
            int outletId,
            String b_name,
            String phone,
            String bank_a_title,
            String user_name,
            double bank_bank_charges,
            String account_number,
            String iban_number,
            ImageButton bank_options,
            String bankId,
            double charges,
            int time,
            String status,
            String logo,
            bankModel bankModel,
            String from) {
        Intent intent = new Intent(BankAccountActivity.this, MoneyOut.class);
        // MoneyOut receives the outlet id under the key "oId", so the keys here must match what
        // that screen reads.
        intent.putExtra("oId", outletId);
        intent.putExtra("b_name", b_name);
        intent.putExtra("phone", phone);
        intent.putExtra("bank_a_title", bank_a_title);
        intent.putExtra("bank_bank_charges", bank_bank_charges);
        intent.putExtra("account_number", account_number);
        intent.putExtra("iban_number", iban_number);
        intent.putExtra("logo", logo);
        intent.putExtra("currentbalance", String.valueOf(totalbalancee));
        intent.putExtra("charges", charges);
        intent.putExtra("time", time);
        intent.putExtra("icon", bankModel.getIcon());
        intent.putExtra("bankId", bankId);
        intent.putExtra("from", from);
        intent.putExtra("accountID", bankModel.getAccountID());
        startActivity(intent);
    }

    /**
     * Shows a menu anchored to the row's options button. "send" opens AddAccount prefilled with
     * this account and passes its id as requestID, and "delete" calls deleteBank. Returning true
     * marks the click as handled, and other items return false.
     */
    public void BankPopUp(int outletId, String b_name, String phone, String bank_a_title, String user_name, double bank_bank_charges, String account_number, String iban_number, ImageButton bank_options, String bankId, double charges, int time, bankModel bankModel) {
        PopupMenu popupMenu = new PopupMenu(BankAccountActivity.this, bank_options);
        popupMenu.inflate(R.menu.product_item_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.send: {
                        Intent intent = new Intent(BankAccountActivity.this, AddAccount.class);
                        intent.putExtra("oId", outletId);
                        // The bank name and account title are read from bankModel, not from the
                        // b_name and bank_a_title arguments.
                        intent.putExtra("b_name", bankModel.getBankName());
                        intent.putExtra("phone", phone);
                        intent.putExtra("bank_a_title", bankModel.getAccount_title());
                        intent.putExtra("bank_bank_charges", bank_bank_charges);
                        intent.putExtra("account_number", account_number);
                        intent.putExtra("iban_number", iban_number);
                        intent.putExtra("currentbalance", String.valueOf(totalbalancee));
                        intent.putExtra("charges", charges);
                        intent.putExtra("time", time);
                        intent.putExtra("bankId", bankId);
                        intent.putExtra("banklogo", bankModel.getIcon());
                        intent.putExtra("requestID", bankModel.getId());
                        startActivity(intent);
                        return true;
                    }
                    case R.id.delete: {
                        deleteBank(outletId, bankModel);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();

    }

    /**
     * Posts a delete for the account identified by its id, bank id and account number, together
     * with the stored user id. No wait dialog is shown. On code 200 the list reloads and a toast
     * confirms; other codes and parse errors end with only a logged stack trace or nothing.
     */
    public void deleteBank(int outletId, bankModel bankModel) {
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");

        StringBuilder fetch_url = new StringBuilder();
        fetch_url.append(Urls.urls).append("api/bankDetails/deleteBankAccount?").
                append("id=").append(bankModel.getId()).append("&").
                append("userId=").append(atUserId).append("&").
                append("walletId=1&").
                append("bankId=").append(bankModel.getBankId()).
                append("&accountNumber=").append(bankModel.getAccount_number());

        String url = fetch_url.toString();

        String auth_token = SharedPreferenceClass.getValue("atToken", "");
        String authtoken = "Bearer " + auth_token;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // The reload clears the list and fetches it again, so the deleted row
                        // disappears only once the server's list no longer contains it.
                        getRegisterBanks();
                        Toast.makeText(BankAccountActivity.this, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Shows Volley's error text as it is, unlike the generic message used when
                    // loading.
                    Toast.makeText(BankAccountActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("authorization", authtoken);
                return map;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Same single-attempt, 150000 ms policy as the list load.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
}
