package com.eldetec.digikhata.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.Task;

/**
 * Adds balance ("airtime") to the wallet from a bank: shows the balance, opens the bank sheet and,
 * for the bank picked, the bank payment screen with any pending money request's details.
 */
public class BuyAirtimeActivity extends ParentClass {

    public boolean Minimize = true;
    private BanksBottom bankbottomSheet;
    private String reqMobile, reqAmount, reqId, reqFromName, userMobile, cid;
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alliedpaymentdashboard);
        findViewById(R.id.ibBack).setOnClickListener(view -> finish());
        findViewById(R.id.linearcashin).setOnClickListener(view -> OpenBanks("airtime", "", "", "", 0, "", "", ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        Minimize = true;
        TextView tvamountwallet = findViewById(R.id.tvamountwallet);
        tvamountwallet.setText(MyApplication.currencySymbol + " " + SharedPreferenceClass.getValue("airtimebalance", "0"));
    }

    /** Keeps the request's fields for closeShet and shows the bank sheet. */
    public void OpenBanks(String from, String amount, String mobile, String id, int status, String req_from_name, String userMobile, String cid) {
        if (!isOnline()) {
            Toast.makeText(this, "Please Connect Internet!", Toast.LENGTH_SHORT).show();
            return;
        }
        this.reqAmount = amount;
        this.reqMobile = mobile;
        this.reqId = id;
        this.status = status;
        this.reqFromName = req_from_name;
        this.userMobile = userMobile;
        this.cid = cid;
        bankbottomSheet = new BanksBottom(this, from);
        bankbottomSheet.show(getSupportFragmentManager(), "BanksbottomSheets");
    }

    private static String or(String value, String fallback) {
        return value != null && !value.isEmpty() ? value : fallback;
    }

    public void closeShet(String logo, String bankName, String bankCode, double bankCharges, int time, String digits) {
        if (bankbottomSheet != null) bankbottomSheet.dismiss();
        Intent intent = new Intent(this, PayFastTrans.class);
        intent.putExtra("banklogo", logo);
        intent.putExtra("bankname", bankName);
        intent.putExtra("bankCode", bankCode);
        intent.putExtra("digits", digits);
        intent.putExtra("type", "airtime");
        intent.putExtra("reqMobileNum", or(reqMobile, "0"));
        intent.putExtra("reqAmount", or(reqAmount, "0"));
        intent.putExtra("reqId", or(reqId, "0"));
        intent.putExtra("req_from_name", or(reqFromName, "null"));
        intent.putExtra("userMobile", or(userMobile, "null"));
        intent.putExtra("cid", or(cid, "null"));
        intent.putExtra("Id", String.valueOf(status));
        finish();
        startActivity(intent);
    }

    public static void onAirtimeTaskComplete(BuyAirtimeActivity activity, Task task) {
        if (!task.isSuccessful() && task.getException() != null)
            task.getException().printStackTrace();
    }

    public static void forwardSendOtpError(VolleyError error) {
        if (error != null) error.printStackTrace();
    }
}
