package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailAdapter;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.bottomsheet.AddBankAccount;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.activity.wallet.bottomsheet.GetBanks;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Wallet statement: the wallet's transactions page by page with the balance, and money in / money
 * out from here (opened from notifications and the money-in screens; extra "from").
 */
public class WalletDetailActivity extends ParentClass {

    public boolean Minimize = true;
    private static String pendingScreen = "";
    private final ArrayList<WalletDetailModel> list = new ArrayList<>();
    private WalletDetailAdapter adapter;
    private LinearLayout linearNO;
    private ProgressBar idPBLoading;
    private TextView tvtoalam, txEntries;
    private int page = 1, lastPage = 1;
    private boolean isLoading = false;
    GetBanks getBanks;
    BanksBottom bankbottomSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        linearNO = findViewById(R.id.linearNO);
        idPBLoading = findViewById(R.id.idPBLoading);
        tvtoalam = findViewById(R.id.tvtoalam);
        txEntries = findViewById(R.id.txEntries);
        RecyclerView recyclerView = findViewById(R.id.reyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new WalletDetailAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!isLoading && page <= lastPage && manager.findLastVisibleItemPosition() >= list.size() - 1)
                    walletDetails();
            }
        });
        findViewById(R.id.ibBack).setOnClickListener(view -> finish());
        findViewById(R.id.linearGot).setOnClickListener(view -> OpenBanks(""));
        findViewById(R.id.linearmoneyout).setOnClickListener(view -> moneyOutClicked());
        findViewById(R.id.reportButton).setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(this, WalletReportActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Minimize = true;
        page = 1;
        lastPage = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        walletDetails();
    }

    /** Loads the next page of the wallet statement. */
    public void walletDetails() {
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        if (userId == null || userId.isEmpty()) {
            linearNO.setVisibility(View.VISIBLE);
            return;
        }
        isLoading = true;
        idPBLoading.setVisibility(View.VISIBLE);
        String bearer = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/report/walletDetails?mobile=" + MyApplication.phone_without_plus
                + "&device_id=" + SharedPreferenceClass.getValue("androidId", "") + "&walletId=1&userId=" + userId + "&page=" + page;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            idPBLoading.setVisibility(View.GONE);
            isLoading = false;
            try {
                JSONObject object = new JSONObject(response);
                int code = object.getInt("code");
                if (code == 200) {
                    JSONObject data = object.getJSONObject("data");
                    lastPage = data.optInt("last_page", 1);
                    JSONArray array = data.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = array.getJSONObject(i);
                        WalletDetailModel model = new WalletDetailModel();
                        model.setDate(row.optString("date"));
                        model.setValue(row.optDouble("value", 0));
                        model.setType(row.optString("type"));
                        model.setTransactionType(row.optString("transactionType"));
                        model.setMobile_number(row.optString("mobile_number"));
                        model.setCurrent_balance(row.optDouble("current_balance", 0));
                        model.setTransaction_name(row.optString("transaction_name"));
                        model.setTotal_balance(row.optDouble("totalBalance", 0));
                        model.setIcon(row.optString("icon"));
                        model.setTransactionId(row.optString("transactionId"));
                        model.setAccount_number(row.optString("account_number"));
                        // what the row's receipt reads, as the wallet report fills it from the same reply
                        model.setCommission(row.optBoolean("commission"));
                        model.setCommissionValue(row.optDouble("commissionValue", 0));
                        model.setCashOt(row.optBoolean("cashOut"));
                        model.setCashOut_status(row.optString("cashOut_status"));
                        model.setCashOutRequestId(row.optString("cashOutRequestId"));
                        model.setRefund(row.optBoolean("refund_transaction"));
                        model.setRefund_reason(row.optString("refund_reason"));
                        model.setRefundStatus(row.optInt("refundStatus"));
                        model.setMoney_in_status(row.optString("reverseRefundStatus"));
                        model.setRequestToPay(row.optInt("requestToPay"));
                        model.setBundleName(row.optString("bundleName"));
                        model.setReferenceNumber(row.optString("referenceNumber"));
                        model.setDebitTransactionID(row.optString("debitTransactionID"));
                        model.setCashInTransactionType(row.optString("CashInTransactionType"));
                        model.setTransactionAmount(row.optString("transactionAmount"));
                        model.setTransactionName(row.optString("transactionName"));
                        model.setCardNumber(row.optString("card_number"));
                        model.setCardTransactionId(row.optString("CardTransactionId"));
                        model.setCardPin(row.optString("CardPin"));
                        model.setCardEmail(row.optString("CardEmail"));
                        model.setCardExpiry(row.optString("CardExpiry"));
                        model.setBillConsumerNUmber(row.optString("billConsumerNUmber"));
                        model.setBillPaidDate(row.optString("billPaidDate"));
                        model.setBillStan(row.optString("billStan"));
                        model.setCompanyName(row.optString("CompanyName"));
                        list.add(model);
                    }
                    if (page == 1 && !list.isEmpty()) {
                        SharedPreferenceClass.setValue("airtimebalance", String.valueOf(list.get(0).getTotal_balance()));
                        tvtoalam.setText(MyApplication.currencySymbol + " " + list.get(0).getTotal_balance());
                    }
                    page++;
                    adapter.notifyDataSetChanged();
                    txEntries.setText(String.valueOf(list.size()));
                } else if (code == 401) {
                    airtimeLoginagain(this, MyApplication.phone_without_plus, "wd");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            linearNO.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> {
            isLoading = false;
            idPBLoading.setVisibility(View.GONE);
            Toast.makeText(this, "Some thing went wrong", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", bearer);
                return headers;
            }
        };
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
    }

    private void moneyOutClicked() {
        if (!SharedPreferenceClass.getBooleanValue("isKycDone", false)) {
            new KYCBottomsheet(this).show(getSupportFragmentManager(), "KYCBottom");
        } else {
            getLocation(MyApplication.getbanksList != null && !MyApplication.getbanksList.isEmpty() ? "send_money" : "send_money_add_bank");
        }
    }

    private void getLocation(String screen) {
        pendingScreen = screen;
        if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
            performAction(screen);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(this, new StorageTaskSuccessDispatcher(this, screen, 23));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            getLocation(pendingScreen);
    }

    private void performAction(String screen) {
        if ("send_money".equals(screen)) {
            getBanks = new GetBanks(this, MyApplication.getbanksList);
            getBanks.show(getSupportFragmentManager(), "GetBanksbottomSheet");
        } else if ("send_money_add_bank".equals(screen)) {
            new AddBankAccount(this).show(getSupportFragmentManager(), "AddBankAccount");
        }
    }

    public static void onLocationFetched(WalletDetailActivity activity, String screen, Location location) {
        if (location != null) {
            MyApplication.latitude = location.getLatitude();
            MyApplication.longitude = location.getLongitude();
            activity.performAction(screen);
        }
    }

    /** The GPS prompt's answer is not used. */
    public static void ignoreLocationResult(boolean enabled) {
    }

    public static void dismissOnClose(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissOnCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onWalletDialogClick(WalletDetailActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void onWalletTaskComplete(WalletDetailActivity activity, Task task) {
        if (!task.isSuccessful() && task.getException() != null)
            task.getException().printStackTrace();
    }

    public void sendOTP(String walletId, String walletType) {
        String number = formatPhone(MyApplication.phone_without_plus).replaceAll("[^0-9]", "");
        String url = Urls.baseurlNew + "/otp/OnlySendOTP?number=" + number + "&os=1&deviceId="
                + SharedPreferenceClass.getValue("androidId", "") + "&checkForDevices=false&source=digikhata";
        VolleyCallback callback = new VolleyCallback(this, walletId, walletType);
        VolleySingleton.getInstance(this).getRequestQueue().add(new StringRequest(Request.Method.POST, url, callback, callback));
    }

    public static void onSendOtpResponse(WalletDetailActivity activity, String walletId, String walletType, String response) {
        try {
            JSONObject object = new JSONObject(response);
            Toast.makeText(activity, object.optInt("code") == 200 ? "Code sent" : object.optString("message", "Could not send code"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "Could not send code", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onSendOtpError(WalletDetailActivity activity, String walletId, String walletType, VolleyError error) {
        Toast.makeText(activity, "Some thing went wrong", Toast.LENGTH_SHORT).show();
    }

    public void bankDeposit() {
        Minimize = false;
        startActivity(new Intent(this, SharedPreferenceClass.getBooleanValue("depositHistoryChecked", false)
                && !SharedPreferenceClass.getBooleanValue("depositHistory", false) ? BankDepositActivity.class : BankDepositHistoryActivity.class));
    }

    public void OpenBanks(String from) {
        bankbottomSheet = new BanksBottom(this, from);
        bankbottomSheet.show(getSupportFragmentManager(), "BanksbottomSheets");
    }

    public void closeShet(String logo, String bankName, String bankCode, String digits) {
        if (bankbottomSheet != null) bankbottomSheet.dismiss();
        Intent intent = new Intent(this, PayFastTrans.class);
        intent.putExtra("banklogo", logo);
        intent.putExtra("bankname", bankName);
        intent.putExtra("bankCode", bankCode);
        intent.putExtra("digits", digits);
        intent.putExtra("type", "airtime");
        intent.putExtra("reqMobileNum", "0");
        intent.putExtra("reqAmount", "0");
        intent.putExtra("reqId", "0");
        intent.putExtra("req_from_name", "null");
        intent.putExtra("userMobile", "null");
        intent.putExtra("cid", "null");
        intent.putExtra("Id", "0");
        Minimize = false;
        startActivity(intent);
    }

    public void AddBank() {
        Intent intent = new Intent(this, PayFastBankActivity.class);
        intent.putExtra("currentbalance", SharedPreferenceClass.getValue("airtimebalance", ""));
        intent.putExtra("from", "AddBankAccount");
        Minimize = false;
        startActivity(intent);
    }

    public void MoneyOut(String from) {
        if (getBanks != null) getBanks.dismiss();
        Intent intent = new Intent(this, PayFastBankActivity.class);
        intent.putExtra("currentbalance", SharedPreferenceClass.getValue("airtimebalance", ""));
        intent.putExtra("from", from);
        Minimize = false;
        startActivity(intent);
    }

    public void BankNext(int oId, String b_name, String phone, String bank_a_title, String bank_bank_charges, double amount, String account_number, String iban_number, ImageButton imgbtnmoney, String bankid, double charges, int time, String from, bankModel model, String requestId) {
        Intent intent = new Intent(this, MoneyOut.class);
        intent.putExtra("oId", oId);
        intent.putExtra("b_name", b_name);
        intent.putExtra("phone", phone);
        intent.putExtra("bank_a_title", bank_a_title);
        intent.putExtra("bank_bank_charges", amount);
        intent.putExtra("account_number", account_number);
        intent.putExtra("iban_number", iban_number);
        intent.putExtra("currentbalance", SharedPreferenceClass.getValue("airtimebalance", ""));
        intent.putExtra("charges", charges);
        intent.putExtra("time", time);
        intent.putExtra("icon", model.getIcon());
        intent.putExtra("accountID", model.getAccountID());
        intent.putExtra("bankId", bankid);
        intent.putExtra("from", requestId);
        if (getBanks != null) getBanks.dismiss();
        Minimize = false;
        startActivity(intent);
    }

    public void BankPopUp(int outletId, String bankName, String phone, String accountTitle, String chargesText, double bank_charges, String account_number, String iban_number, ImageButton button, String bankId, double charges, int time, bankModel model) {
        PopupMenu popup = new PopupMenu(this, button);
        popup.inflate(R.menu.product_item_menu);
        popup.setOnMenuItemClickListener((MenuItem item) -> {
            if (item.getItemId() != R.id.send) return false;
            Intent intent = new Intent(this, AddAccount.class);
            intent.putExtra("oId", outletId);
            intent.putExtra("b_name", model.getBankName());
            intent.putExtra("phone", phone);
            intent.putExtra("bank_a_title", model.getAccount_title());
            intent.putExtra("bank_bank_charges", bank_charges);
            intent.putExtra("account_number", account_number);
            intent.putExtra("iban_number", iban_number);
            intent.putExtra("charges", charges);
            intent.putExtra("time", time);
            intent.putExtra("bankId", bankId);
            intent.putExtra("banklogo", model.getIcon());
            intent.putExtra("requestID", model.getId());
            if (getBanks != null) getBanks.dismiss();
            startActivity(intent);
            return true;
        });
        popup.show();
    }
}
