package com.eldetec.digikhata.activity.supplier;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.bottomsheets.StorageTaskSuccessDispatcher;
import com.eldetec.digikhata.activity.StaffBook.Fragment.FocusChangeDispatcher;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.bottomsheet.GetBanks;
import com.eldetec.digikhata.adapter.SuppliersTransactionAdapter;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.GpsUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.location.LocationServices;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Ledger of one supplier: its entries, the balance, "you gave" / "you got" entry buttons, search,
 * a money request and wallet payment to the supplier. Twin of CustomerLedgerActivity.
 * Extras: cId (client id), name, phone.
 */
public class SupplierLedgerActivity extends ParentClass {

    public boolean Minimize = true;
    public boolean Lock = false;

    private String sId = "", name = "", cPhone = "";
    private String formatted_balance = "0";
    private int entryCount = 0;
    private static String screen = "";

    private final ArrayList<CommonModel> recyclerList = new ArrayList<>();
    private SuppliersTransactionAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout linearNO;
    private TextView tvTotal, tvStatus, txtname, txtnumber, txEntries;
    private EditText etSearch, etHidden;
    private ImageView ivClear;
    private ProgressDialog progressDialog;
    GetBanks getBanks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_ledger);
        Intent intent = getIntent();
        sId = intent.getStringExtra("cId") == null ? "" : intent.getStringExtra("cId");
        name = intent.getStringExtra("name") == null ? "" : intent.getStringExtra("name");
        cPhone = intent.getStringExtra("phone") == null ? "" : intent.getStringExtra("phone");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        recyclerView = findViewById(R.id.recyclerView);
        linearNO = findViewById(R.id.linearNO);
        tvTotal = findViewById(R.id.tvTotal);
        tvStatus = findViewById(R.id.tvStatus);
        txtname = findViewById(R.id.txtname);
        txtnumber = findViewById(R.id.txtnumber);
        txEntries = findViewById(R.id.txEntries);
        etSearch = findViewById(R.id.etSearch);
        etHidden = findViewById(R.id.etHidden);
        ivClear = findViewById(R.id.ivClear);
        txtname.setText(name);
        txtnumber.setText(cPhone);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new SuppliersTransactionAdapter(this, recyclerList);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.linearGave).setOnClickListener(new SupplierLedgerClickListener(this, 0));
        findViewById(R.id.linearGot).setOnClickListener(new SupplierLedgerClickListener(this, 1));
        findViewById(R.id.linearSendReq).setOnClickListener(view -> supplierRequest());
        findViewById(R.id.linearSendMoney).setOnClickListener(view -> {
            CommonModel model = new CommonModel();
            model.setId(sId);
            model.setName(name);
            model.setPhone(cPhone);
            SendMoney(model);
        });
        findViewById(R.id.linearReport).setOnClickListener(view -> {
            Intent report = new Intent(this, SupplierReportActivity.class);
            report.putExtra("name", name);
            report.putExtra("phone", cPhone);
            report.putExtra("cId", sId);
            Minimize = false;
            startActivity(report);
        });
        findViewById(R.id.call).setOnClickListener(view -> {
            if (!cPhone.isEmpty()) {
                Minimize = false;
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cPhone)));
            }
        });
        ivClear.setOnClickListener(view -> resetSearch());
        etSearch.setOnFocusChangeListener(new FocusChangeDispatcher(this, 21));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Minimize = true;
        loadEntries();
    }

    /** Reads the supplier's entries off the main thread and shows them with the balance. */
    private void loadEntries() {
        MyApplication.executorService.execute(() -> {
            ArrayList<CommonModel> entries = MyApplication.DA.getSingleCustomerData(sId);
            runOnUiThread(() -> {
                recyclerList.clear();
                if (entries != null) recyclerList.addAll(entries);
                entryCount = recyclerList.size();
                adapter.notifyDataSetChanged();
                Nodata(recyclerList.isEmpty() ? 0 : 1);
                setTotal();
            });
        });
    }

    private void setTotal() {
        double total = 0;
        for (CommonModel model : recyclerList) {
            total += parse(model.getAmount()) - parse(model.getSubamount());
        }
        formatted_balance = String.format(Locale.US, "%.0f", Math.abs(total));
        tvTotal.setText(MyApplication.currencySymbol + formatted_balance);
        tvStatus.setText(total > 0 ? getString(R.string.gave12) : getString(R.string.got12));
        txEntries.setText(String.valueOf(entryCount));
    }

    private static double parse(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void openEntry(String color) {
        Intent intent = new Intent(this, AddEditTransactionActivity.class);
        intent.putExtra("phone", cPhone);
        intent.putExtra("name", name);
        intent.putExtra("cId", sId);
        intent.putExtra("tId", "");
        intent.putExtra("from", "1");
        intent.putExtra("type", "new");
        intent.putExtra("color", color);
        intent.putExtra("entryCount", entryCount);
        Minimize = false;
        startActivity(intent);
    }

    public static void onLedgerPrimaryClick(SupplierLedgerActivity activity, View view) {
        activity.openEntry("red");
    }

    public static void onLedgerSecondaryClick(SupplierLedgerActivity activity, View view) {
        activity.openEntry("green");
    }

    public static void onLedgerDialogClick(SupplierLedgerActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)), 201);
    }

    public static void onDialogCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /** The GPS prompt's answer is not used: the action is retried on the next tap. */
    public static void onGpsStatus(boolean enabled) {
    }

    public static void onLocationReceived(SupplierLedgerActivity activity, String screen, Location location) {
        if (location != null) {
            MyApplication.latitude = location.getLatitude();
            MyApplication.longitude = location.getLongitude();
            activity.performAction(screen);
        } else {
            Toast.makeText(activity, "Location not available, try again", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onSearchFocusChanged(SupplierLedgerActivity activity, View view, boolean hasFocus) {
        activity.ivClear.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    private void resetSearch() {
        etSearch.setText("");
        etSearch.clearFocus();
        etHidden.requestFocus();
        ivClear.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
    }

    private void getLocation(String getScreen) {
        screen = getScreen;
        if (MyApplication.longitude != 0 && MyApplication.latitude != 0) {
            performAction(getScreen);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean on = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            if (!on) {
                new GpsUtils(this).turnGPSOn(new GpsStatusListener());
            } else {
                LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                        .addOnSuccessListener(this, new StorageTaskSuccessDispatcher(this, getScreen, 19));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation(screen);
        }
    }

    private void performAction(String getScreen) {
        if ("send_money".equals(getScreen)) {
            getBanks = new GetBanks(this, MyApplication.getbanksList);
            getBanks.show(getSupportFragmentManager(), "GetBanksbottomSheet");
        }
    }

    public void SendMoney(CommonModel clientModel) {
        if (!isOnline()) {
            Toast.makeText(this, "Please Connect Internet!", Toast.LENGTH_SHORT).show();
            return;
        }
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        if (atUserId == null || atUserId.isEmpty()) {
            Toast.makeText(this, "Sign in first", Toast.LENGTH_SHORT).show();
        } else if (SharedPreferenceClass.getBooleanValue("isKycDone", false)) {
            getLocation("send_money");
        } else {
            Toast.makeText(this, "KYC required", Toast.LENGTH_SHORT).show();
        }
    }

    public void Nodata(int qwe) {
        linearNO.setVisibility(qwe == 0 ? View.VISIBLE : View.GONE);
    }

    public void currencySelected(String name, String code, String shortname, int flag) {
        Toast.makeText(this, shortname + " " + code, Toast.LENGTH_SHORT).show();
    }

    /** Opens the money request sheet for the supplier's balance. */
    public void supplierRequest() {
        if (cPhone == null || cPhone.isEmpty()) {
            Toast.makeText(this, "Add a phone number first", Toast.LENGTH_SHORT).show();
            return;
        }
        PaymentModel model = new PaymentModel();
        model.setcId(sId);
        model.setcName(name);
        model.setcPhone(cPhone);
        model.setAmount(formatted_balance);
        RequestBottomSheet bottomSheet = new RequestBottomSheet(this, model);
        bottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
    }

    /** Sends a request-to-pay for the amount to the given number through the wallet server. */
    public void sendReq(String getMax, String test, String phone, String Name, String paydate, String imgPath, String type, String whatsappNumber, PaymentModel model) {
        String umax = getMax == null ? "" : getMax.replace("-", "");
        int amount = umax.isEmpty() ? 0 : (int) Double.parseDouble(umax);
        String phones = remove92(test);
        if (phones != null && !phones.isEmpty()) phones = "0" + phones;
        phones = formatPhone(phones);
        String refID = "0".equals(type) ? MyApplication.DA.getClientFbId(imgPath) : imgPath;
        if (refID == null || refID.isEmpty()) refID = "Empty";
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String userName = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
        String url = Urls.urls + "api/requestToPay?walletId=1&userId=" + atUserId + "&userMobile=" + MyApplication.phone_without_plus
                + "&req_to_userMobile=" + phones + "&req_to_userName=" + Uri.encode(userName) + "&req_from_userName=" + Uri.encode(Name)
                + "&client_id=" + refID + "&requestedAmount=" + amount + "&description=Name Requested To Pay&system=LedgerApp&source=android";
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            progressDialog.dismiss();
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getInt("code") == 200) {
                    JSONObject data = obj.getJSONObject("data");
                    SharedPreferenceClass.setValue("atToken", data.getString("token"));
                    String payLink = data.getString("requestToPayUrl");
                    if ("whatsapp".equals(whatsappNumber)) requestMoney(this, model, payLink);
                    Toast.makeText(this, "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(this, "Some thing went wrong", Toast.LENGTH_LONG).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", atToken);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        request.setShouldCache(false);
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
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

    /** Popup on a saved bank: "send" opens AddAccount filled from the model. */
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

    /** Adds a bank for paying the supplier (needs a wallet sign-in). */
    public void AddBank(String from, String type) {
        String uId = SharedPreferenceClass.getValue("atUserId", "");
        if (uId == null || uId.isEmpty()) {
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
}
