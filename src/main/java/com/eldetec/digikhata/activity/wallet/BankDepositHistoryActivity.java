package com.eldetec.digikhata.activity.wallet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Adapter.BankDepositHistoryAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.CardsWallaModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's bank deposit requests (made on BankDepositActivity): transaction id, amount, date,
 * status, reason and the receipt picture, which opens full size.
 */
public class BankDepositHistoryActivity extends ParentClass {
    private final ArrayList<CardsWallaModel> list = new ArrayList<>();
    private BankDepositHistoryAdapter adapter;
    private RecyclerView recyclerView;
    private TextView tvNO;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_deposit_history);
        recyclerView = findViewById(R.id.recyclerView);
        tvNO = findViewById(R.id.tvNO);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
        ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int st, int c, int a) { }
            @Override public void afterTextChanged(Editable s) { }
            @Override public void onTextChanged(CharSequence s, int st, int b, int c) { if (adapter != null) adapter.getFilter().filter(s); }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        getTransactionDetails();
    }

    /** Loads the deposit requests; on 403 the wallet sign-in runs again and then calls this back. */
    public void getTransactionDetails() {
        if (!progressDialog.isShowing()) progressDialog.show();
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        StringRequest request = new StringRequest(Request.Method.POST, Urls.urls + "api/collections/bankPaymentRequestHistory",
                response -> {
                    progressDialog.dismiss();
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.optInt("code");
                        if (code == 403) {
                            otppin(this, "getTransactionDetails");
                            return;
                        }
                        list.clear();
                        JSONArray data = json.optJSONArray("data");
                        for (int i = 0; data != null && i < data.length(); i++) {
                            JSONObject o = data.getJSONObject(i);
                            CardsWallaModel m = new CardsWallaModel();
                            m.setDescription(o.optString("transactionID"));
                            m.setSellMaxValue(o.optString("requestedAmount"));
                            m.setDenominations(o.optString("transactionDateTime"));
                            m.setCategory(o.optString("reason"));
                            m.setCode(o.optString("status"));
                            m.setImageUrl(o.optString("receiptLink"));
                            list.add(m);
                        }
                        // read by the wallet screens' bankDeposit(): once the history is checked, a user without deposits goes to a new one
                        SharedPreferenceClass.setBooleanValue("depositHistoryChecked", true);
                        SharedPreferenceClass.setBooleanValue("depositHistory", !list.isEmpty());
                        adapter = new BankDepositHistoryAdapter(this, list);
                        recyclerView.setAdapter(adapter);
                        tvNO.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        if (list.isEmpty()) tvNO.setText(json.optString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    tvNO.setVisibility(View.VISIBLE);
                    tvNO.setText(R.string.something_went_wrong);
                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userMobile", MyApplication.phone_without_plus);
                params.put("device_id", SharedPreferenceClass.getValue("androidId", ""));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }

    /** The receipt picture of a request, full size in a dialog. */
    public void showFullImage(String url) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(this);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        Glide.with(this).load(url).into(image);
        dialog.show();
    }
}
