package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.databinding.ActivityPayBillBinding;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * First step of paying a bill of a company: the consumer number (typed or scanned), then the bill
 * inquiry; the bill found opens on PayBillName (from "number"), which saves the consumer and pays.
 * Extras: product, catId, catName, proId, icons, consumerNumbersList (numbers already saved);
 * "screen" "directInquiry" with ConsumerNo (and CustomerName, nickName) makes the inquiry at once.
 */
public class PayBill extends ParentClass {
    private ActivityPayBillBinding b;
    private ProgressDialog progressDialog;
    private String product, catId, catName, proId, icons, nickName;
    private ArrayList<String> saved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityPayBillBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Intent in = getIntent();
        product = in.getStringExtra("product");
        catId = in.getStringExtra("catId");
        catName = in.getStringExtra("catName");
        proId = in.getStringExtra("proId");
        icons = in.getStringExtra("icons");
        nickName = in.getStringExtra("nickName");
        saved = in.getStringArrayListExtra("consumerNumbersList");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        b.name.setText(product);
        b.tvCat.setText(catName);
        Glide.with(this).load(icons).into(b.logo);
        Glide.with(this).load(icons).into(b.ivIcon);
        b.rlPay.setVisibility(View.GONE);
        b.btnBack.setOnClickListener(v -> finish());
        b.ivClearNum.setOnClickListener(v -> b.etOwnerNumber.setText(""));
        b.ivScan.setOnClickListener(v -> scan());
        b.btnamountenext.setOnClickListener(v -> next());
        if ("directInquiry".equals(in.getStringExtra("screen"))) {
            b.etOwnerNumber.setText(in.getStringExtra("ConsumerNo"));
            inquiry(in.getStringExtra("ConsumerNo"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String code = SharedPreferenceClass.getValue("barcodeData", "");
        if (!code.isEmpty()) {
            b.etOwnerNumber.setText(code);
            SharedPreferenceClass.setValue("barcodeData", "");
        }
    }

    private void scan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, BarcodeActivity.class).putExtra("from", "bill")
                    .putExtra("catName", catName).putExtra("product", product));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 201);
        }
    }

    private void next() {
        String number = b.etOwnerNumber.getText().toString().trim();
        if (number.isEmpty()) {
            b.etOwnerNumber.setError("Required!");
        } else if (saved != null && saved.contains(number)) {
            Toast.makeText(this, "This consumer number is already added.", Toast.LENGTH_SHORT).show();
        } else {
            inquiry(number);
        }
    }

    /** api/UBP/billInquiry; a bill found goes to PayBillName with its details. */
    private void inquiry(String number) {
        progressDialog.show();
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/UBP/billInquiry?userId=" + SharedPreferenceClass.getValue("atUserId", "")
                + "&device_id=" + SharedPreferenceClass.getValue("androidId", "") + "&categoryID=" + catId
                + "&productID=" + proId + "&referenceNumber=" + Uri.encode(number) + "&walletId=1"
                + "&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            progressDialog.dismiss();
            try {
                JSONObject json = new JSONObject(response);
                int code = json.getInt("code");
                if (code == 200) {
                    JSONObject d = json.getJSONObject("data");
                    Intent intent = new Intent(this, PayBillName.class);
                    intent.putExtra("from", "number");
                    intent.putExtra("product", product);
                    intent.putExtra("catId", catId);
                    intent.putExtra("catName", catName);
                    intent.putExtra("proId", proId);
                    intent.putExtra("icons", icons);
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("ConsumerNo", d.optString("ConsumerNo", number));
                    intent.putExtra("CustomerName", d.optString("CustomerName"));
                    intent.putExtra("BillingMonth", d.optString("BillingMonth"));
                    intent.putExtra("AmountWithinDueDate", d.optString("AmountWithinDueDate"));
                    intent.putExtra("AmountAfterDueDate", d.optString("AmountAfterDueDate"));
                    intent.putExtra("BillStatusReturned", d.optString("BillStatusReturned"));
                    intent.putExtra("DueDate", d.optString("DueDate"));
                    intent.putExtra("payable", d.optBoolean("payable"));
                    intent.putExtra("billerID", d.optInt("billerID"));
                    startActivity(intent);
                    finish();
                } else if (code == 403) {
                    otppin(this, "billInquiry");
                } else {
                    Toast.makeText(this, json.optString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1f));
        request.setShouldCache(false);
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) scan();
    }
}
