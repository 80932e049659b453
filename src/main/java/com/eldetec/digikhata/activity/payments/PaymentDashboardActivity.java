package com.eldetec.digikhata.activity.payments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher;
import com.eldetec.digikhata.activity.business.bottomsheet.BusinessBottomSheet;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.wallet.BankDepositActivity;
import com.eldetec.digikhata.activity.wallet.BankDepositHistoryActivity;
import com.eldetec.digikhata.activity.wallet.KYCActivity;
import com.eldetec.digikhata.activity.wallet.LoanActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.NewEasyLoadActivity;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.TelemartActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.UtilityBills.UBPActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.VouchersActivity;
import com.eldetec.digikhata.activity.wallet.WalletReportActivity;
import com.eldetec.digikhata.activity.wallet.bottomsheet.AddBankAccount;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.activity.wallet.bottomsheet.GetBanks;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.activity.wallet.bottomsheet.MoneyInBttomSheet;
import com.eldetec.digikhata.activity.payments.bottomsheets.PayemtLinkBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Wallet home: the wallet balance and account, money in/out, mobile load, bills, vouchers, money
 * requests, reports, loan and shop tiles, and the main bottom bar. Sheets opened here call back into
 * the public methods below (bank pick, add bank, deposit, OTP, KYC, devices).
 */
public class PaymentDashboardActivity extends ParentClass {

    public boolean Minimize = true;
    private static String pendingScreen = "";

    private TextView tvamountwallet, tvAccNumber, txName;
    GetBanks getBanks;
    BanksBottom bankbottomSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alliedpaymentdashboard);
        tvamountwallet = findViewById(R.id.tvamountwallet);
        tvAccNumber = findViewById(R.id.tvAccNumber);
        txName = findViewById(R.id.txName);

        findViewById(R.id.ibBack).setOnClickListener(new DashboardClickListener(this, 0));
        findViewById(R.id.linearcashin).setOnClickListener(new DashboardClickListener(this, 1));
        findViewById(R.id.linearmoneyout).setOnClickListener(new DashboardClickListener(this, 2));
        findViewById(R.id.ibMenu).setOnClickListener(new DashboardClickListener(this, 3));
        findViewById(R.id.ibSettings).setOnClickListener(view -> new PayemtLinkBottomSheet(this).show(getSupportFragmentManager(), "PayemtLinkBottomSheet"));
        findViewById(R.id.devices).setOnClickListener(view -> openDevices());
        findViewById(R.id.linearload).setOnClickListener(view -> open(NewEasyLoadActivity.class));
        findViewById(R.id.linearBills).setOnClickListener(view -> open(UBPActivity.class));
        findViewById(R.id.linearVouchers).setOnClickListener(view -> open(VouchersActivity.class));
        findViewById(R.id.linearRequest).setOnClickListener(view -> open(ReqMoneyHome.class));
        findViewById(R.id.linearreport).setOnClickListener(view -> open(WalletReportActivity.class));
        findViewById(R.id.linearloan).setOnClickListener(view -> open(LoanActivity.class));
        findViewById(R.id.btnTelemart).setOnClickListener(view -> open(TelemartActivity.class));
        findViewById(R.id.linearHome).setOnClickListener(view -> { open(DashboardActivity.class); finish(); });
        findViewById(R.id.linearPOS).setOnClickListener(view -> { open(POSActivity.class); finish(); });
        findViewById(R.id.linearMore).setOnClickListener(view -> { open(MoreActivity.class); finish(); });
        // the wallet's sign-in (its PIN pad), which then reads the balance again
        findViewById(R.id.SignIn).setOnClickListener(view -> otppin(this, "balance"));
        findViewById(R.id.tvReSignIn).setOnClickListener(view -> otppin(this, "balance"));
        requestIntegrityToken();
        operatorSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        Minimize = true;
        txName.setText(SharedPreferenceClass.getValue("username", ""));
        tvAccNumber.setText(MyApplication.phone_without_plus);
        tvamountwallet.setText(MyApplication.currencySymbol + " " + SharedPreferenceClass.getValue("airtimebalance", "0"));
        walletBalance();
    }

    private void open(Class<?> screen) {
        Minimize = false;
        startActivity(new Intent(this, screen));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private boolean signedIn() {
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        return atUserId != null && !atUserId.isEmpty();
    }

    // ---- click relays of DashboardClickListener

    public static void forwardOnCreateClick(PaymentDashboardActivity activity, View view) {
        activity.finish();
    }

    /** Money in: the sheet of ways to add balance. */
    public static void handleCreateClick(PaymentDashboardActivity activity, View view) {
        if (!activity.signedIn()) {
            Toast.makeText(activity, "Sign in to your Digi Cash Account", Toast.LENGTH_SHORT).show();
            return;
        }
        new MoneyInBttomSheet().show(activity.getSupportFragmentManager(), "MoneyInBttomSheet");
    }

    /** Money out: pick a saved bank (location is needed first) or add one. */
    public static void onCreateButtonClick(PaymentDashboardActivity activity, View view) {
        if (!activity.signedIn()) {
            Toast.makeText(activity, "Sign in to your Digi Cash Account", Toast.LENGTH_SHORT).show();
        } else if (!SharedPreferenceClass.getBooleanValue("isKycDone", false)) {
            activity.CheckKYCs();
        } else {
            activity.getLocation(MyApplication.getbanksList != null && !MyApplication.getbanksList.isEmpty() ? "send_money" : "send_money_add_bank");
        }
    }

    public static void openBusinessSheetClick(PaymentDashboardActivity activity, View view) {
        new BusinessBottomSheet(activity).show(activity.getSupportFragmentManager(), "BusinessBottomSheet");
    }

    // ---- location

    private void getLocation(String screen) {
        pendingScreen = screen;
        if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
            performAction(screen);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(this, new StorageTaskSuccessDispatcher(this, screen, 18));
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

    public static void handleLocationResult(PaymentDashboardActivity activity, String screen, Location location) {
        if (location != null) {
            MyApplication.latitude = location.getLatitude();
            MyApplication.longitude = location.getLongitude();
            activity.performAction(screen);
        } else {
            Toast.makeText(activity, "Location not available, try again", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleLocationPermissionClick(PaymentDashboardActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    }

    public static void onLocationPermissionAllow(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onLocationPermissionDeny(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // ---- Play Integrity, Google sign-in, OTP

    private void requestIntegrityToken() {
        try {
            String nonce = Base64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            IntegrityManagerFactory.create(this)
                    .requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
                    .addOnCompleteListener(new DashboardCompleteListener(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onIntegrityTokenComplete(PaymentDashboardActivity activity, Task task) {
        if (task.isSuccessful() && task.getResult() instanceof IntegrityTokenResponse) {
            SharedPreferenceClass.setValue("integrityToken", ((IntegrityTokenResponse) task.getResult()).token());
            SharedPreferenceClass.setLongValue("lastTokenTime", System.currentTimeMillis());
        }
    }

    public static void handleSignInComplete(PaymentDashboardActivity activity, Task task) {
        if (task.isSuccessful() && task.getResult() instanceof GoogleSignInAccount) {
            String email = ((GoogleSignInAccount) task.getResult()).getEmail();
            SharedPreferenceClass.setValue("email", email == null ? "" : email);
            activity.walletBalance();
        } else {
            Toast.makeText(activity, "Sign in failed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends an OTP to the user's own number; type "lock" comes from the app-lock sheet. */
    public void sendOTP(String type, String action) {
        String number = formatPhone(MyApplication.phone_without_plus).replaceAll("[^0-9]", "");
        String url = Urls.baseurlNew + "/otp/OnlySendOTP?number=" + number + "&os=1&deviceId="
                + SharedPreferenceClass.getValue("androidId", "") + "&checkForDevices=false&source=digikhata";
        DashboardResponseListener listener = new DashboardResponseListener(this, number);
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, listener);
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
    }

    public static void forwardSendOtp(PaymentDashboardActivity activity, String number, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optInt("code") == 200 || object.optBoolean("success")) {
                Toast.makeText(activity, "Code sent to " + number, Toast.LENGTH_SHORT).show();
                com.google.android.gms.auth.api.phone.SmsRetriever.getClient(activity).startSmsRetriever()
                        .addOnSuccessListener(new DashboardSuccessListener(0))
                        .addOnFailureListener(new com.eldetec.digikhata.activity.inventory.FailureReportListener(1));
            } else {
                Toast.makeText(activity, object.optString("message", "Could not send code"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Could not send code", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleSendOtpResult(PaymentDashboardActivity activity, String number, VolleyError error) {
        Toast.makeText(activity, "Some thing went wrong", Toast.LENGTH_SHORT).show();
    }

    public static void forwardStartSmsListener(Void unused) {
    }

    public static void handleSmsListenerFailure(Exception exc) {
        exc.printStackTrace();
    }

    // ---- wallet data

    /** Reads the wallet balance and stores it as "airtimebalance" for the other wallet screens. */
    public void walletBalance() {
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        if (userId == null || userId.isEmpty()) return;
        String bearer = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/report/walletDetails?mobile=" + MyApplication.phone_without_plus + "&walletId=1&userId=" + userId + "&page=1";
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getInt("code") == 200) {
                    JSONObject data = object.getJSONObject("data");
                    double balance = data.has("balance") ? data.getDouble("balance")
                            : data.getJSONArray("data").length() > 0 ? data.getJSONArray("data").getJSONObject(0).getDouble("totalBalance") : 0;
                    SharedPreferenceClass.setValue("airtimebalance", String.format(Locale.US, "%.2f", balance));
                    tvamountwallet.setText(MyApplication.currencySymbol + " " + SharedPreferenceClass.getValue("airtimebalance", "0"));
                } else if (object.getInt("code") == 401) {
                    airtimeLoginagain(this, MyApplication.phone_without_plus, "balance");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Toast.makeText(this, "Some thing went wrong", Toast.LENGTH_SHORT).show()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", bearer);
                return headers;
            }
        };
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
    }

    /**
     * The airtime operators' settings, kept for the top-up screens under the operator's name: status ("1" on, else "Coming soon"),
     * bounas, charges, bundle_off (packages tab), MinAmount and MaxAmount.
     */
    private void operatorSettings() {
        if (!signedIn()) return;
        String bearer = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/getOperatorSettings?walletId=1&userId=" + SharedPreferenceClass.getValue("atUserId", "");
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray operators = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < operators.length(); i++) {
                    JSONObject operator = operators.getJSONObject(i);
                    for (String key : new String[]{"status", "bounas", "charges", "bundle_off", "MinAmount", "MaxAmount"})
                        SharedPreferenceClass.setValue(operator.getString("name") + key, operator.optString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> { }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", bearer);
                return headers;
            }
        };
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
    }

    /** CNIC card step of KYC: the KYC screen. */
    public void sendcard() {
        open(KYCActivity.class);
    }

    public void linkUser(String accountNumber) {
        SharedPreferenceClass.setValue("epAccount", accountNumber);
        Toast.makeText(this, "Account linked", Toast.LENGTH_SHORT).show();
        onResume();
    }

    public void openDevices() {
        open(DevicesActivity.class);
    }

    public void KYCProfile() {
        open(KYCActivity.class);
    }

    public void BanksAcocunt() {
        Minimize = false;
        startActivity(new Intent(this, com.eldetec.digikhata.activity.wallet.MoneyOut.BankAccountActivity.class)
                .putExtra("balance", SharedPreferenceClass.getValue("airtimebalance", "0")));
    }

    /** KYC state check: in review and rejected only inform, otherwise the KYC sheet opens. */
    public void CheckKYCs() {
        String status = SharedPreferenceClass.getValue("isKycInReview", "");
        if (status.equalsIgnoreCase("inProcess")) {
            Toast.makeText(this, "KYC is in review!", Toast.LENGTH_SHORT).show();
        } else if (status.equalsIgnoreCase("cancelled")) {
            Toast.makeText(this, "KYC rejected!", Toast.LENGTH_SHORT).show();
        } else {
            new KYCBottomsheet(this).show(getSupportFragmentManager(), "KYCBottom");
        }
    }

    public void finishActivitys() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    public void showDialogSlab() {
        new AlertDialog.Builder(this)
                .setTitle("Charges")
                .setMessage("Charges depend on the amount and the bank; they are shown before you confirm.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Bank deposit: history first until seen, then a new deposit or the history as chosen. */
    public void bankDeposit() {
        String cnic = SharedPreferenceClass.getValue("cnic_status", "");
        if (cnic.contains("n/a") || cnic.contains("blocked")) {
            new KYCBottomsheet(this).show(getSupportFragmentManager(), "KYCBottom");
        } else if (cnic.contains("pending")) {
            Toast.makeText(this, "Customer Verification in review", Toast.LENGTH_SHORT).show();
        } else if (SharedPreferenceClass.getBooleanValue("depositHistoryChecked", false)
                && !SharedPreferenceClass.getBooleanValue("depositHistory", false)) {
            open(BankDepositActivity.class);
        } else {
            open(BankDepositHistoryActivity.class);
        }
    }

    public void OpenBanks(String from) {
        if (!isOnline()) {
            Toast.makeText(this, "Please Connect Internet!", Toast.LENGTH_SHORT).show();
            return;
        }
        bankbottomSheet = new BanksBottom(this, from);
        bankbottomSheet.show(getSupportFragmentManager(), "BanksbottomSheets");
    }

    /** A bank picked in the money-in sheet: pay in from it. */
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

    public void AddBank(String from, String type) {
        if (!signedIn()) {
            Toast.makeText(this, "Sign in first", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, PayFastBankActivity.class);
        intent.putExtra("currentbalance", SharedPreferenceClass.getValue("airtimebalance", ""));
        intent.putExtra("from", from);
        intent.putExtra("type", type);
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
