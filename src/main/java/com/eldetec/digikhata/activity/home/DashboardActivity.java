package com.eldetec.digikhata.activity.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.business.AddBusinessActivity;
import com.eldetec.digikhata.activity.business.bottomsheet.BusinessBottomSheet;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.home.fragments.BankFragment;
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment;
import com.eldetec.digikhata.activity.home.fragments.SupplierFragment;
import com.eldetec.digikhata.activity.howtoUse.FAQsActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.pos.POSIntroActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.bottomsheet.AddBankAccount;
import com.eldetec.digikhata.activity.wallet.bottomsheet.GetBanks;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.bottomSheets.GoogleSigninBottomSheet;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.bottomSheets.SubscriptionBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CitiesModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.FormError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Home screen: the All / Customers / Suppliers / Banks tabs, the bottom bar (Home, POS, Pay, More),
 * the selection bar of the tab lists, and the restore of a synced account (businesses, then their
 * clients, then the clients' transactions) page by page from the sync server. The static relay
 * methods are the targets of the Dashboard* dispatcher classes of this package.
 */
public class DashboardActivity extends ParentClass {

    /** Cities and provinces read by the address screens; filled by {@link fetch}. */
    public static ArrayList<CitiesModel> Citylist = new ArrayList<>();
    public static ArrayList<CitiesModel> provicelist = new ArrayList<>();

    // lock when activity goes to background; cleared by screens started from here for a result
    public boolean Minimize = true;
    private boolean Lock = false;

    public ArrayList<CommonModel> clientArrayList = new ArrayList<>();
    public BillingClient billingClient;
    public SubscriptionBottomSheet subscriptionBottomSheet;
    private BusinessBottomSheet businessBottomSheet;
    private GetBanks getBanks;
    private GoogleSigninBottomSheet googleSheet;
    private SignInClient oneTapClient;
    private static final int RC_GOOGLE = 7;

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment selectedFragment;
    private RelativeLayout rlTop, rlSelection;
    private TextView tvBusinessName, tvSelectCount, tvPlan, tvExpires;
    private ImageView ibPin, ibUnpin, ibArchived;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_main2);
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);
        MyApplication.business_id = SharedPreferenceClass.getValue("business_id", "");
        MyApplication.loginToken = SharedPreferenceClass.getValue("LoginToken", "");
        MyApplication.screen = "dashboard";

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        rlTop = findViewById(R.id.rlTop);
        rlSelection = findViewById(R.id.rlSelection);
        tvBusinessName = findViewById(R.id.tvBusinessName);
        tvSelectCount = findViewById(R.id.tvSelectCount);
        tvPlan = findViewById(R.id.tvPlan);
        tvExpires = findViewById(R.id.tvExpires);
        ibPin = findViewById(R.id.ibPin);
        ibUnpin = findViewById(R.id.ibUnpin);
        ibArchived = findViewById(R.id.ibArchived);
        tvBusinessName.setText(SharedPreferenceClass.getValue("username", ""));

        fragments.add(new AllFragment());
        fragments.add(new CustomerFragment());
        fragments.add(new SupplierFragment());
        fragments.add(new BankFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("All");
        titles.add("Customers");
        titles.add("Suppliers");
        titles.add("Banks");
        viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        viewPager.setOffscreenPageLimit(3);
        new TabLayoutMediator(tabLayout, viewPager, new DashboardCallbacks(titles)).attach();

        findViewById(R.id.linearHome).setOnClickListener(new DashboardViewClickDispatch(this, 10));
        findViewById(R.id.linearPOS).setOnClickListener(new DashboardViewClickDispatch(this, 0));
        findViewById(R.id.linearDigiPOS).setOnClickListener(new DashboardViewClickDispatch(this, 1));
        findViewById(R.id.linearPay).setOnClickListener(new DashboardViewClickDispatch(this, 2));
        findViewById(R.id.linearMore).setOnClickListener(new DashboardViewClickDispatch(this, 3));
        findViewById(R.id.rlCollections).setOnClickListener(new DashboardViewClickDispatch(this, 4));
        findViewById(R.id.rlNotif).setOnClickListener(new DashboardViewClickDispatch(this, 5));
        findViewById(R.id.rlBackup).setOnClickListener(new DashboardViewClickDispatch(this, 6));
        tvBusinessName.setOnClickListener(new DashboardViewClickDispatch(this, 7));
        ibPin.setOnClickListener(new DashboardViewClickDispatch(this, 8));
        ibUnpin.setOnClickListener(new DashboardViewClickDispatch(this, 9));
        ibArchived.setOnClickListener(new DashboardViewClickDispatch(this, 13));
        findViewById(R.id.ibClearSelection).setOnClickListener(v -> removeSelection());
        findViewById(R.id.ibFaq).setOnClickListener(new DashboardViewClickDispatch(this, 14));

        // A synced account whose data is not on this phone yet is restored once.
        if (!MyApplication.loginToken.isEmpty() && !SharedPreferenceClass.getBooleanValue("restoreDone", false)
                && !SharedPreferenceClass.getValue("LoginId", "").isEmpty()) {
            restoreBusinesses();
        }
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            DatabaseReference users = FirebaseDatabase.getInstance().getReference("Users");
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)
                    && !SharedPreferenceClass.getValue("wasAt", "").equals("FullyCompleted")) {
                users.child(MyApplication.phone_without_plus).child("userMigrated")
                        .addListenerForSingleValueEvent(new UserStatusUpdateListener(this, "1", users));
            }
            users.child(MyApplication.phone_without_plus).child("Subscription").child("android")
                    .addListenerForSingleValueEvent(new DashboardActivity$170(this));
            // the wallet's user of this phone and device (its answer, here, refreshes the devices' date)
            airtimeUseralready(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "dashboard";
        tvBusinessName.setText(SharedPreferenceClass.getValue("username", ""));
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "Dashboard");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN && (EnablePassCodeActivty.getPREF_PassCodeEnabled(this).equals("true")
                || SharedPreferenceClass.getBooleanValue("fingerprint", false))) {
            Lock = true;
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("Do you want to exit?").create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (d, w) -> relayExitDialogYes(this, dialog, null));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (d, w) -> relayExitDialogNo(dialog, null));
        dialog.show();
    }

    // ---- members called by the tab fragments, adapters and bottom sheets ----

    public void goToTheScreen(String screen) {
        Minimize = false;
        Class<?> target;
        switch (screen) {
            case "bills": target = InvoiceActivity.class; break;
            case "cash": target = CashRegisterActivity.class; break;
            case "expense": target = ExpenseActivity.class; break;
            case "staff": target = StaffHome.class; break;
            case "stock": target = StockManagementActivity.class; break;
            default: return;
        }
        startActivity(new Intent(this, target));
    }

    /**
     * count rows are selected in fragment. topVisibility and selectionVisibility are View
     * visibilities for the title bar and the selection bar; pin and unpin show when there are
     * unpinned and pinned rows among the selected.
     */
    public void setSelectedCount(int count, Fragment fragment, int topVisibility, int selectionVisibility, int unpinnedCount, int pinnedCount) {
        selectedFragment = fragment;
        rlTop.setVisibility(topVisibility);
        rlSelection.setVisibility(selectionVisibility);
        tvSelectCount.setText(String.valueOf(count));
        ibPin.setVisibility(unpinnedCount > 0 ? View.VISIBLE : View.GONE);
        ibUnpin.setVisibility(pinnedCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void removeSelection() {
        rlSelection.setVisibility(View.GONE);
        rlTop.setVisibility(View.VISIBLE);
        Fragment f = selectedFragment;
        if (f instanceof AllFragment) ((AllFragment) f).resetPendingSelection();
        else if (f instanceof CustomerFragment) ((CustomerFragment) f).resetPendingSelection();
        else if (f instanceof SupplierFragment) ((SupplierFragment) f).resetPendingSelection();
        else if (f instanceof BankFragment) ((BankFragment) f).resetPendingSelection();
    }

    private void pinSelected(boolean pin) {
        Fragment f = selectedFragment;
        if (f instanceof AllFragment) ((AllFragment) f).pinCustomer(pin);
        else if (f instanceof CustomerFragment) ((CustomerFragment) f).pinCustomer(pin);
        else if (f instanceof SupplierFragment) ((SupplierFragment) f).pinCustomer(pin);
        else if (f instanceof BankFragment) ((BankFragment) f).pinCustomer(pin);
    }

    private void archiveSelected() {
        Fragment f = selectedFragment;
        if (f instanceof AllFragment) ((AllFragment) f).archiveCustomer(true);
        else if (f instanceof CustomerFragment) ((CustomerFragment) f).archiveCustomer(true);
        else if (f instanceof SupplierFragment) ((SupplierFragment) f).archiveSupplier(true);
        else if (f instanceof BankFragment) ((BankFragment) f).archiveBank(true);
    }

    private Fragment currentFragment() {
        return fragments.get(viewPager.getCurrentItem());
    }

    public void loadFiltersData(String filter, String sorting) {
        Fragment f = currentFragment();
        if (f instanceof AllFragment) ((AllFragment) f).loadAllFiltersData(filter, sorting);
        else if (f instanceof CustomerFragment) ((CustomerFragment) f).loadCustomerFiltersData(filter, sorting);
        else if (f instanceof SupplierFragment) ((SupplierFragment) f).loadSupplierFiltersData(filter, sorting);
        else if (f instanceof BankFragment) ((BankFragment) f).loadSupplierFiltersData(filter, sorting);
    }

    public void calculateCustomers() {
        Fragment f = currentFragment();
        if (f instanceof CustomerFragment) ((CustomerFragment) f).calculateCustomersSearchBalances();
        else if (f instanceof AllFragment) ((AllFragment) f).calculateAllSearchBalances();
    }

    public void calculateSuppliers() {
        Fragment f = currentFragment();
        if (f instanceof SupplierFragment) ((SupplierFragment) f).calculateSuppliersSearchBalances();
        else if (f instanceof BankFragment) ((BankFragment) f).calculateSuppliersSearchBalances();
    }

    public void showKYC() {
        new KYCBottomsheet(this).show(getSupportFragmentManager(), "KYCBottom");
    }

    public void showPOSIntro() {
        View proceed = new Button(this);
        proceed.setOnClickListener(new DashboardViewClickDispatch(this, 11));
        new AlertDialog.Builder(this).setMessage("Accept card and QR payments on your phone")
                .setPositiveButton(android.R.string.ok, (d, w) -> onPosIntroViewClick(this, proceed))
                .setNegativeButton("Skip", (d, w) -> onPosIntroSkipClick(this, proceed)).show();
    }

    public void showCompletion(String text) {
        tvPlan.setVisibility(View.VISIBLE);
        tvExpires.setVisibility(View.VISIBLE);
        tvExpires.setText(text);
    }

    /** Opens the subscription sheet unless the account is exempt or it was turned off. */
    public void showBottomSheet() {
        if (SharedPreferenceClass.getValue("isPK", "").equals("1") || isFinishing()) {
            return;
        }
        if (subscriptionBottomSheet == null) {
            subscriptionBottomSheet = new SubscriptionBottomSheet(this);
        }
        if (!subscriptionBottomSheet.isAdded()) {
            subscriptionBottomSheet.show(getSupportFragmentManager(), "SubscriptionBottomSheet");
        }
    }

    /** Asks a subscribed user without a linked Google account to link one. */
    public void showGoogleBottomSheet() {
        if (SharedPreferenceClass.getValue("googleEmail", "").isEmpty() && !isFinishing()) {
            googleSheet = new GoogleSigninBottomSheet(this);
            googleSheet.show(getSupportFragmentManager(), "GoogleSigninBottomSheet");
        }
    }

    /** Links a Google account (one-tap sign-in); the result comes back in onActivityResult. */
    public void googleLogin() {
        Minimize = false;
        oneTapClient = Identity.getSignInClient(this);
        BeginSignInRequest request = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.server_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .build();
        oneTapClient.beginSignIn(request)
                .addOnSuccessListener(this, result -> {
                    try {
                        startIntentSenderForResult(result.getPendingIntent().getIntentSender(), RC_GOOGLE, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        googleFailed(e.getMessage());
                    }
                })
                .addOnFailureListener(this, e -> googleFailed(e.getLocalizedMessage()));
    }

    private void googleFailed(String message) {
        if (googleSheet != null && googleSheet.isAdded()) googleSheet.dismiss();
        Toast.makeText(this, message == null ? "Google sign-in failed" : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_GOOGLE) return;
        try {
            SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
            SharedPreferenceClass.setValue("googleEmail", credential.getId());
            SharedPreferenceClass.setBooleanValue("login_with_google", true);
            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("email", credential.getId());
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).updateChildren(map);
            }
            if (googleSheet != null && googleSheet.isAdded()) googleSheet.dismiss();
        } catch (ApiException e) {
            googleFailed(e.getMessage());
        }
    }

    public void saveGender(String gender) {
        SharedPreferenceClass.setValue("gender", gender);
        HashMap<String, Object> map = new HashMap<>();
        map.put("gender", gender);
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).updateChildren(map);
        }
    }

    // ---- business sheets ----

    public void dismisShet() {
        try {
            if (businessBottomSheet != null) businessBottomSheet.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvBusinessName.setText(SharedPreferenceClass.getValue("username", ""));
        for (Fragment f : fragments) {
            if (f.isAdded()) f.onResume();
        }
    }

    public void addbusniesss() {
        Minimize = false;
        Intent intent = new Intent(this, AddBusinessActivity.class);
        intent.putExtra("userType", "existing");
        startActivity(intent);
    }

    public void EditBussniesName(String name) {
        if (name.isEmpty()) return;
        int rows = MyApplication.DA.updateBusinessName(MyApplication.business_id, name, current_date_time());
        if (rows > 0) {
            SharedPreferenceClass.setValue("username", name);
            tvBusinessName.setText(name);
            sendBusinessToFirebase(MyApplication.DA);
        }
    }

    /** Called after the device list was refreshed: keeps the count shown by the devices screen. */
    public void CountDevices() {
        SharedPreferenceClass.setValue("device_activity_date", current_date_time());
    }

    /** Log line of the account migration, kept under Logs/<phone>/Migration in Firebase. */
    public void migLogs(String text) {
        Log.d("migration", text);
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            FirebaseDatabase.getInstance().getReference("Logs").child(MyApplication.phone_without_plus)
                    .child("Migration").push().setValue(current_date_time() + " " + text);
        }
    }

    public void sendServerError2(String node, String error) {
        sendServerError(node, error);
    }

    // ---- wallet actions of the list rows ----

    private boolean signedInToWallet() {
        return !SharedPreferenceClass.getValue("atUserId", "").isEmpty();
    }

    public void SendMoney(CommonModel model) {
        if (!isOnline()) {
            Toast.makeText(this, "Please Connect Internet!", Toast.LENGTH_SHORT).show();
            return;
        }
        Minimize = false;
        if (signedInToWallet() && EnablePassCodeActivty.getPREF_PassCodeEnabled(this).contains("true")) {
            if (MyApplication.getbanksList != null && !MyApplication.getbanksList.isEmpty()) {
                getBanks = new GetBanks(this, MyApplication.getbanksList);
                getBanks.show(getSupportFragmentManager(), "GetBanksbottomSheet");
            } else {
                new AddBankAccount(this).show(getSupportFragmentManager(), "AddBankAccount");
            }
        } else {
            startActivity(new Intent(this, PaymentDashboardActivity.class));
        }
    }

    public void SendReq(CommonModel model) {
        if (!isOnline()) {
            Toast.makeText(this, "Please Connect internet!", Toast.LENGTH_SHORT).show();
        } else if (!signedInToWallet()) {
            startActivity(new Intent(this, PaymentDashboardActivity.class));
        } else if (model.getPhone() == null || model.getPhone().isEmpty()) {
            Toast.makeText(this, "Please Add Phone Number", Toast.LENGTH_SHORT).show();
        } else {
            PaymentModel paymentModel = new PaymentModel();
            paymentModel.setcId(model.getId());
            paymentModel.setcName(model.getName());
            paymentModel.setcPhone(model.getPhone());
            paymentModel.setAmount(model.getShowAmount());
            new RequestBottomSheet(this, paymentModel).show(getSupportFragmentManager(), "RequestBottomSheet");
        }
    }

    /** Sends a payment request to a customer's wallet number (api/requestToPay). */
    public void sendReqs(String amount, String mobile, String clientId, String clientName, String type, String fbId, String accType, String via, PaymentModel model) {
        String phone = remove92(mobile);
        phone = formatPhone(phone.isEmpty() ? phone : "0" + phone);
        String url = Urls.urls + "api/requestToPay?walletId=1&userId=" + SharedPreferenceClass.getValue("atUserId", "")
                + "&userMobile=" + MyApplication.phone_without_plus + "&req_to_userMobile=" + phone
                + "&amount=" + amount.replace("-", "") + "&client_id=" + clientId + "&via=" + via;
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject object = new JSONObject(response);
                Toast.makeText(this, object.optString("message", object.optString("msg")), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Toast.makeText(this, "Some thing went wrong", Toast.LENGTH_SHORT).show()) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", "Bearer " + SharedPreferenceClass.getValue("atToken", ""));
                return params;
            }
        };
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }

    public void AddBank(String from, String type) {
        if (!signedInToWallet()) {
            Toast.makeText(this, "Sign in first", Toast.LENGTH_SHORT).show();
            return;
        }
        Minimize = false;
        Intent intent = new Intent(this, PayFastBankActivity.class);
        intent.putExtra("currentbalance", SharedPreferenceClass.getValue("airtimebalance", ""));
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void MoneyOut(String from) {
        try {
            if (getBanks != null) getBanks.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Minimize = false;
        Intent intent = new Intent(this, PayFastBankActivity.class);
        intent.putExtra("currentbalance", SharedPreferenceClass.getValue("airtimebalance", ""));
        intent.putExtra("from", from);
        startActivity(intent);
    }

    public void BankNext(int oId, String bankName, String phone, String accountTitle, String chargesText, double bankCharges, String accountNumber, String ibanNumber, ImageButton button, String bankId, double charges, int time, String from, bankModel model, String requestId) {
        Intent intent = new Intent(this, com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut.class);
        intent.putExtra("oId", oId);
        intent.putExtra("b_name", bankName);
        intent.putExtra("phone", phone);
        intent.putExtra("bank_a_title", accountTitle);
        intent.putExtra("bank_bank_charges", bankCharges);
        intent.putExtra("account_number", accountNumber);
        intent.putExtra("iban_number", ibanNumber);
        intent.putExtra("currentbalance", SharedPreferenceClass.getValue("airtimebalance", ""));
        intent.putExtra("charges", charges);
        intent.putExtra("time", time);
        intent.putExtra("icon", model.getIcon());
        intent.putExtra("accountID", model.getAccountID());
        intent.putExtra("bankId", bankId);
        intent.putExtra("from", requestId);
        if (getBanks != null) getBanks.dismiss();
        Minimize = false;
        startActivity(intent);
    }

    public void BankPopUp(int oId, String bankName, String phone, String accountTitle, String chargesText, double bankCharges, String accountNumber, String ibanNumber, ImageButton button, String bankId, double charges, int time, bankModel model) {
        PopupMenu popupMenu = new PopupMenu(this, button);
        popupMenu.inflate(R.menu.product_item_menu);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() != R.id.send) return false;
            Intent intent = new Intent(this, AddAccount.class);
            intent.putExtra("oId", oId);
            intent.putExtra("b_name", model.getBankName());
            intent.putExtra("phone", phone);
            intent.putExtra("bank_a_title", model.getAccount_title());
            intent.putExtra("bank_bank_charges", bankCharges);
            intent.putExtra("account_number", accountNumber);
            intent.putExtra("iban_number", ibanNumber);
            intent.putExtra("charges", charges);
            intent.putExtra("time", time);
            intent.putExtra("bankId", bankId);
            intent.putExtra("banklogo", model.getIcon());
            if (getBanks != null) getBanks.dismiss();
            Minimize = false;
            startActivity(intent);
            return true;
        });
        popupMenu.show();
    }

    /** The payment bank sheet asks for the wallet number: that is the payment dashboard's sign-in. */
    public void DialogNumber() {
        Minimize = false;
        startActivity(new Intent(this, PaymentDashboardActivity.class));
    }

    // ---- restore of a synced account ----

    private String bearer() {
        return "Bearer " + MyApplication.loginToken;
    }

    private void queue(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
        request.setShouldCache(false);
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }

    private void getString(String url, com.android.volley.Response.Listener<String> ok, com.android.volley.Response.ErrorListener err) {
        queue(new StringRequest(Request.Method.GET, url, ok, err) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> h = new HashMap<>();
                h.put("Authorization", bearer());
                return h;
            }
        });
    }

    private void restoreBusinesses() {
        migLogs("restore started");
        DashboardVolleyDispatch d = new DashboardVolleyDispatch(this, 0);
        getString(Urls.baseUrl2 + "/business/getBusinessPaginatedByUserId/" + SharedPreferenceClass.getValue("LoginId", ""),
                d, new DashboardVolleyDispatch(this, 1));
    }

    /** Set by page() when the server refused the token; the call is then repeated after the refresh. */
    private boolean tokenRefused;

    /** [{"code":..,"data":{"data":[..],"next_page_url":..}}] -> the page object, or null if code != 200. */
    private JSONObject page(String label, String response) {
        tokenRefused = false;
        try {
            JSONObject obj = new JSONArray(response).getJSONObject(0);
            int code = obj.getInt("code");
            if (code == 200) return obj.getJSONObject("data");
            tokenRefused = code == 401;
            if (code == 401) tokenRefresh(label, "");
            else if (code != 404) api_logs(label, response);
        } catch (Exception e) {
            sendServerError2(label, e.toString());
        }
        return null;
    }

    private static String next(JSONObject page) {
        String url = page.optString("next_page_url", "");
        return url.isEmpty() || url.equalsIgnoreCase("null") ? null : url;
    }

    private void onBusinessPage(String response) {
        JSONObject page = page("businessByUser", response);
        if (tokenRefused) return;
        try {
            if (page != null) {
                JSONArray rows = page.getJSONArray("data");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject b = rows.getJSONObject(i);
                    try (android.database.Cursor own = MyApplication.DA.getBusinessIdFbId(b.optString("id"))) {
                        if (own.getCount() > 0) continue;   // the phone's own business, which its upload gave this server id
                    }
                    MyApplication.DA.insertBusinessBalancesAPI(MyApplication.user_id, b.optString("name"), b.optString("phone"),
                            b.optString("address"), b.optString("currency"), b.optString("sPath"), b.optString("type"),
                            b.optString("category"), b.optString("fb_key"), b.optString("created_at"), b.optString("updated_at"),
                            b.optString("city"), b.optString("gender"), b.optString("owner"), b.optString("email"),
                            b.optString("id"), b.optString("offline_id"), b.optInt("is_deleted", 0) == 1,
                            b.optDouble("customer_gave", 0), b.optDouble("customer_got", 0), b.optDouble("supplier_purchase", 0),
                            b.optDouble("supplier_payment", 0), b.optDouble("bank_in", 0), b.optDouble("bank_out", 0),
                            b.optString("address_line"), b.optInt("is_dokaan", 0) == 1);
                }
                String nextUrl = next(page);
                if (nextUrl != null) {
                    getString(nextUrl, new DashboardVolleyDispatch(this, 10), new DashboardVolleyDispatch(this, 11));
                    return;
                }
            }
        } catch (Exception e) {
            sendServerError2("businessByUser", e.toString());
        }
        ArrayList<CommonModel> businesses = MyApplication.DA.getAllBusiness();
        if (!businesses.isEmpty() && SharedPreferenceClass.getValue("business_id", "").isEmpty()) {
            SharedPreferenceClass.setValue("business_id", businesses.get(0).getId());
            SharedPreferenceClass.setValue("username", businesses.get(0).getName());
            MyApplication.business_id = businesses.get(0).getId();
        }
        pendingBusinesses.clear();
        for (CommonModel b : businesses) pendingBusinesses.add(b.getId());
        restoreNextBusiness();
    }

    private final ArrayList<String> pendingBusinesses = new ArrayList<>();
    private String restoringBusiness = "";

    private void restoreNextBusiness() {
        if (pendingBusinesses.isEmpty()) {
            restoreTransactions();
            return;
        }
        restoringBusiness = pendingBusinesses.remove(0);
        String serverId = MyApplication.DA.getBusinessServerId(restoringBusiness);
        if (serverId == null || serverId.isEmpty()) {
            restoreNextBusiness();
            return;
        }
        getString(Urls.baseUrl2 + "/clients/getClientsPaginatedByBusinessId/" + serverId,
                new DashboardStringVolleyDispatch(this, restoringBusiness, 14), new DashboardStringVolleyDispatch(this, restoringBusiness, 15));
    }

    private void onClientPage(String businessId, String response) {
        JSONObject page = page("clientsByBusiness", response);
        if (tokenRefused) return;
        try {
            if (page != null) {
                JSONArray rows = page.getJSONArray("data");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject c = rows.getJSONObject(i);
                    // A bank (type 2) is backed up with its account number and title as account and title.
                    boolean bank = c.optInt("type", 0) == 2;
                    String phone = c.optString(bank ? "account" : "phone");
                    if (!c.optString("country_code").isEmpty() && !phone.isEmpty()) phone = "+" + c.optString("country_code") + "-" + phone;
                    // A client's path is <business fb_id>/Clients/<key>, as the app makes it; without fb_key, the offline id is the key.
                    String key = c.optString("fb_key").isEmpty() ? c.optString("offline_id") : c.optString("fb_key");
                    MyApplication.DA.insertClientsFromAPI(Integer.parseInt(businessId), c.optInt("type", 0), c.optString("name"),
                            phone, "", c.optString("cnic"), c.optString("address"), c.optString("amount"), c.optString("subamount"),
                            c.optString("paydate"), c.optString(bank ? "title" : "notifications"), MyApplication.DA.getBusinessFbId(businessId) + "/Clients/" + key, c.optString("sPath"),
                            c.optString("created_at"), c.optString("updated_at"), c.optString("id"), c.optString("offline_id"),
                            c.optInt("is_deleted", 0) == 1, 0, c.optDouble("credit_limit", 0), c.optString("payment_mode"),
                            c.optString("sale_man_id"), c.optInt("is_archived", 0));
                }
                String nextUrl = next(page);
                if (nextUrl != null) {
                    getString(nextUrl, new DashboardStringVolleyDispatch(this, businessId, 12), new DashboardStringVolleyDispatch(this, businessId, 13));
                    return;
                }
            }
        } catch (Exception e) {
            sendServerError2("clientsByBusiness", e.toString());
        }
        restoreNextBusiness();
    }

    /** Transactions of every restored client, by the clients' server ids, page by page. */
    private void restoreTransactions() {
        JSONArray ids = new JSONArray();
        android.database.Cursor cursor = MyApplication.DA.getAllClients();
        while (cursor.moveToNext()) {
            String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
            if (serverId != null && !serverId.isEmpty()) ids.put(serverId);
        }
        cursor.close();
        if (ids.length() == 0) {
            restoreFinished();
            return;
        }
        requestTransactions(Urls.baseUrl2 + "/transactions/getTransactionsPaginatedByMultipleClientId/" + SharedPreferenceClass.getValue("LoginId", ""), ids, 0);
    }

    private JSONArray transactionClientIds;

    private void requestTransactions(String url, JSONArray ids, int opcode) {
        transactionClientIds = ids;
        JSONArray body = new JSONArray();
        try {
            body.put(new JSONObject().put("client_id", ids));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DashboardStringVolleyDispatch listener = new DashboardStringVolleyDispatch(this, url, opcode);
        queue(new JsonArrayRequest(Request.Method.POST, url, body, listener, new DashboardStringVolleyDispatch(this, url, opcode + 1)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> h = new HashMap<>();
                h.put("Authorization", bearer());
                return h;
            }
        });
    }

    private void onTransactionPage(JSONArray response) {
        try {
            JSONObject obj = response.getJSONObject(0);
            if (obj.getInt("code") == 200) {
                JSONObject page = obj.getJSONObject("data");
                JSONArray rows = page.getJSONArray("data");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject t = rows.getJSONObject(i);
                    String clientId = localClientId(t.optString("client_id"));
                    if (clientId == null || clientId.isEmpty()) continue;
                    // An entry's path is <client fb_id>/Transactions/<key>; without fb_key, the offline id is the key.
                    String key = t.optString("fb_key").isEmpty() ? t.optString("offline_id") : t.optString("fb_key");
                    MyApplication.DA.insertTransactionFromAPI(Integer.parseInt(clientId), t.optString("amount"), t.optString("subamount"),
                            t.optString("notes"), t.optString("date"), MyApplication.DA.getClientFbId(clientId) + "/Transactions/" + key, t.optString("sPath"),
                            t.optString("created_at"), t.optString("updated_at"), t.optInt("sms", 0), "", t.optString("id"),
                            t.optString("offline_id"), t.optInt("is_deleted", 0) == 1, 0, t.optString("ai_invoice_id"),
                            t.optString("bank_statement_transactions_id"));
                }
                String nextUrl = next(page);
                if (nextUrl != null) {
                    requestTransactions(nextUrl, transactionClientIds, 6);
                    return;
                }
            } else if (obj.getInt("code") == 401) {
                tokenRefresh("transactions", "");
                return;
            }
        } catch (Exception e) {
            sendServerError2("transactionsByClient", e.toString());
        }
        restoreFinished();
    }

    private String localClientId(String serverId) {
        android.database.Cursor c = MyApplication.DA.getReadableDatabase().rawQuery("SELECT id FROM Clients WHERE serverId = ?", new String[]{serverId});
        String id = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return id;
    }

    private void restoreFinished() {
        SharedPreferenceClass.setBooleanValue("restoreDone", true);
        migLogs("restore finished");
        tvBusinessName.setText(SharedPreferenceClass.getValue("username", ""));
        for (Fragment f : fragments) {
            if (f.isAdded()) f.onResume();
        }
    }

    private void restoreFailed(String label, VolleyError error) {
        sendServerError2(label, String.valueOf(error));
        api_logs(label, String.valueOf(error));
    }

    /** Pages of a kind this screen does not keep itself (stock, staff, cash book...): their screens restore them when opened. */
    private void otherPage(String label, Object response) {
        migLogs(label + " page handed to its screen");
    }

    /** Renews the sign-in token, then repeats the call that was refused. */
    public void tokenRefresh(String api, String value) {
        String url = Urls.baseUrl + "/auth/refreshToken";
        queue(new StringRequest(Request.Method.POST, url, new DashboardResponseDispatch(2, api, this, value), new DashboardVolleyDispatch(this, 18)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> h = new HashMap<>();
                h.put("Authorization", bearer());
                return h;
            }
        });
    }

    private boolean storeToken(String response) {
        try {
            JSONObject obj = new JSONArray(response).getJSONObject(0);
            if (obj.getInt("code") == 200) {
                MyApplication.loginToken = obj.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                return true;
            }
        } catch (Exception e) {
            sendServerError2("refreshToken", e.toString());
        }
        return false;
    }

    private void retryAfterRefresh(String api, String value) {
        switch (api) {
            case "businessByUser": restoreBusinesses(); break;
            case "clientsByBusiness": pendingBusinesses.add(0, restoringBusiness); restoreNextBusiness(); break;
            case "transactions": restoreTransactions(); break;
            case "updateUserStatus":
                DatabaseReference users = FirebaseDatabase.getInstance().getReference("Users");
                users.child(MyApplication.phone_without_plus).child("userMigrated")
                        .addListenerForSingleValueEvent(new UserStatusUpdateListener(this, value, users));
                break;
            default: break;
        }
    }

    // ---- static relays of the dispatcher classes ----

    public static void relayOnCreateTabSelected(ArrayList titles, TabLayout.Tab tab, int position) {
        tab.setText(String.valueOf(titles.get(position)));
    }

    public static void relayOnCreateClick(DashboardActivity a, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(a, POSActivity.class));
    }

    public static void relayOnCreateClick1(DashboardActivity a, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(a, DigiPOSActivity.class));
    }

    public static void relayOnCreateClick3(DashboardActivity a, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(a, PaymentDashboardActivity.class));
    }

    public static void relayOnCreateClick4(DashboardActivity a, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(a, MoreActivity.class));
    }

    public static void relayOnCreateClick5(DashboardActivity a, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(a, CollectionsActivity.class));
    }

    public static void relayOnCreateClick6(DashboardActivity a, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(a, NotificationsActivity.class));
    }

    public static void relayOnCreateClick8(DashboardActivity a, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(a, BackupActivity.class));
    }

    public static void relayOnCreateClick9(DashboardActivity a, View v) {
        a.businessBottomSheet = new BusinessBottomSheet(a);
        a.businessBottomSheet.show(a.getSupportFragmentManager(), "BusinessBottomSheet");
    }

    public static void relayOnCreateClick10(DashboardActivity a, View v) {
        a.pinSelected(true);
    }

    public static void relayOnCreateClick11(DashboardActivity a, View v) {
        a.pinSelected(false);
    }

    public static void relayOnCreateClick0(DashboardActivity a, View v) {
        a.viewPager.setCurrentItem(0);
    }

    public static void onPosIntroViewClick(DashboardActivity a, View v) {
        SharedPreferenceClass.setBooleanValue("posIntroShown", true);
        a.Minimize = false;
        a.startActivity(new Intent(a, POSIntroActivity.class));
    }

    public static void onPosIntroSkipClick(DashboardActivity a, View v) {
        SharedPreferenceClass.setBooleanValue("posIntroShown", true);
    }

    public static void relayPosIntroDialogClick(DashboardActivity a, View v) {
        a.archiveSelected();
    }

    public static void relayPosIntroDialogClick2(DashboardActivity a, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(a, FAQsActivity.class));
    }

    /** The intro's "I agree" box enables and disables its proceed button. */
    public static void relayPosIntroDialogOk(Button proceed, View v) {
        proceed.setEnabled(true);
    }

    public static void relayPosIntroDialogDismiss(Button proceed, View v) {
        proceed.setEnabled(false);
    }

    public static void relayExitDialogYes(DashboardActivity a, Dialog d, View v) {
        d.dismiss();
        a.finishAffinity();
    }

    public static void relayExitDialogNo(Dialog d, View v) {
        d.dismiss();
    }

    public static void relayCallDialogYes(DashboardActivity a, Dialog d, View v) {
        d.dismiss();
        a.startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + SharedPreferenceClass.getValue("helpline", ""))));
    }

    public static void relayCallDialogDismiss(Dialog d, View v) {
        d.dismiss();
    }

    public static void relayPermissionDialogClick(DashboardActivity a, Dialog d, View v) {
        d.dismiss();
        androidx.core.app.ActivityCompat.requestPermissions(a, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
    }

    public static void callDialogLocationPermission(Dialog d, View v) {
        d.dismiss();
    }

    public static void relayLocationPermissionDialog(Dialog d, View v) {
        d.dismiss();
    }

    public static void relayPosActivatedDialogClick(DashboardActivity a, Dialog d, View v) {
        d.dismiss();
        a.Minimize = false;
        a.startActivity(new Intent(a, DigiPOSActivity.class));
    }

    public static void relayPosActivatedDialogNo(Dialog d, View v) {
        d.dismiss();
    }

    public static void relayRequestConsentForm(FormError error) {
        if (error != null) Log.w("consent", error.getMessage());
    }

    public static void relayConsentFormError(FormError error) {
        if (error != null) Log.w("consent", error.getMessage());
    }

    public static void relayLocationPermission(boolean gpsOn) {
        SharedPreferenceClass.setBooleanValue("gpsOn", gpsOn);
    }

    public static void relayLocation(DashboardActivity a, String from, Location location) {
        if (location != null) {
            MyApplication.latitude = location.getLatitude();
            MyApplication.longitude = location.getLongitude();
        }
    }

    /** Campaign dialog: the button runs the campaign's action. */
    public static void relayShowCampaignDialogClick(DashboardActivity a, Runnable action, View v) {
        action.run();
    }

    public static void relayCampaignClick(DashboardActivity a, String link, View v) {
        a.Minimize = false;
        a.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)));
    }

    public static void relayBankCampaign(DashboardActivity a) {
        a.viewPager.setCurrentItem(3);
    }

    public static void relayHandleNfcCampaign(DashboardActivity a) {
        a.Minimize = false;
        a.startActivity(new Intent(a, DigiPOSActivity.class));
    }

    public static void relayHandleKycCampaign(DashboardActivity a) {
        a.showKYC();
    }

    public static void relayDashboardRunnable(DashboardActivity a) {
        a.removeSelection();
    }

    public static void relayDoOnResumeOne(DashboardActivity a) {
        a.tvBusinessName.setText(SharedPreferenceClass.getValue("username", ""));
    }

    public static void relayDoOnResumeTwo(DashboardActivity a) {
        if (!SharedPreferenceClass.getBooleanValue("posIntroShown", false)) a.showPOSIntro();
    }

    public static void relayDoOnResumeThree(DashboardActivity a) {
        a.getRegisterBanks();
    }

    public static void relayDoOnResumeVoid(DashboardActivity a, Void v) {
        SharedPreferenceClass.setValue("device_activity_date", a.current_date_time());
    }

    public static void relayUserData(String key, DatabaseReference ref, Void v) {
        ref.child(key).child("updated_at").setValue(System.currentTimeMillis());
    }

    public static void relayDeleteFirebaseSuccess(DashboardActivity a, DatabaseReference ref, Void v) {
        a.migLogs("firebase data removed - " + ref.getKey());
    }

    public static void forwardDelFbResult(DashboardActivity a, Void v) {
        a.migLogs("firebase data removed");
    }

    public static void relayRegisteredUserTracking(String response) {
        Log.d("tracking", response);
    }

    public static void onRegisteredUserTrackingError(VolleyError error) {
        Log.w("tracking", String.valueOf(error));
    }

    public static void relayKiryanaUserError(VolleyError error) {
        Log.w("kiryana", String.valueOf(error));
    }

    public static void relayFarmerStatusError(VolleyError error) {
        Log.w("farmer", String.valueOf(error));
    }

    public static void relayPosBankError(VolleyError error) {
        Log.w("posBank", String.valueOf(error));
    }

    public static void relayKiryanaUserResponse(DashboardActivity a, String response) {
        a.migLogs("kiryana - " + response);
    }

    public static void relayUserTrackingResponse(DashboardActivity a, String response) {
        a.migLogs("tracking - " + response);
    }

    public static void relayMailLink(DashboardActivity a, String response) {
        a.migLogs("mail link - " + response);
    }

    public static void relayMigrationOtp(DashboardActivity a, String response) {
        a.migLogs("migration otp - " + response);
    }

    public static void relayMigrationOtpError(DashboardActivity a, VolleyError error) {
        a.restoreFailed("migrationOtp", error);
    }

    public static void runDelFbResponse(DashboardActivity a, String response) {
        a.migLogs("delFB - " + response);
    }

    public static void runDelFbError(DashboardActivity a, VolleyError error) {
        a.restoreFailed("delFB", error);
    }

    public static void relayDelFB(DashboardActivity a, String response) {
        a.migLogs("delFB - " + response);
    }

    public static void relayDelFBWithAPI(DashboardActivity a, String response) {
        a.migLogs("delFBWithAPI - " + response);
    }

    public static void relayDelFBError(DashboardActivity a, VolleyError error) {
        a.restoreFailed("delFB", error);
    }

    public static void onDelFBErrorTwentyThree(DashboardActivity a, VolleyError error) {
        a.restoreFailed("delFB", error);
    }

    public static void onDelFBErrorTwentyFive(DashboardActivity a, VolleyError error) {
        a.restoreFailed("delFBWithAPI", error);
    }

    public static void runTokenRefreshResponse(DashboardActivity a, String response) {
        a.storeToken(response);
    }

    public static void runTokenRefreshError(DashboardActivity a, VolleyError error) {
        a.restoreFailed("refreshToken", error);
    }

    public static void onTokenRefreshResponse(DashboardActivity a, String api, String value, String response) {
        if (a.storeToken(response)) a.retryAfterRefresh(api, value);
    }

    // restore: businesses and clients
    public static void callBusinessClientsByUser(DashboardActivity a, String response) { a.onBusinessPage(response); }
    public static void relayBusinessClientsLimited(DashboardActivity a, String response) { a.onBusinessPage(response); }
    public static void relayBusinessClientsError(DashboardActivity a, VolleyError e) { a.restoreFailed("businessByUser", e); }
    public static void relayBusinessClientsLimitedError(DashboardActivity a, VolleyError e) { relayBusinessClientsError(a, e); }
    public static void relayClientPage(DashboardActivity a, String businessId, String response) { a.onClientPage(businessId, response); }
    public static void relayClientPageLimited(DashboardActivity a, String businessId, String response) { a.onClientPage(businessId, response); }
    public static void relayClientPaginationResponse(DashboardActivity a, String businessId, String response) { a.onClientPage(businessId, response); }
    public static void relayClientLimitedData(DashboardActivity a, String businessId, String response) { a.onClientPage(businessId, response); }
    public static void relayClientPageError(DashboardActivity a, String businessId, VolleyError e) { a.restoreFailed("clientsByBusiness", e); a.restoreNextBusiness(); }
    public static void relayClientPageError2(DashboardActivity a, String businessId, VolleyError e) { relayClientPageError(a, businessId, e); }
    public static void relayClientLimitedError(DashboardActivity a, String businessId, VolleyError e) { relayClientPageError(a, businessId, e); }
    public static void relayClientLimitedDataError(DashboardActivity a, String businessId, VolleyError e) { relayClientPageError(a, businessId, e); }

    // restore: transactions
    public static void relayTransactionsPage(DashboardActivity a, String url, JSONArray response) { a.onTransactionPage(response); }
    public static void relayTransactionsLimitedPageSuccess(DashboardActivity a, String url, JSONArray response) { a.onTransactionPage(response); }
    public static void relayTransactionsLimitedData(DashboardActivity a, String url, JSONArray response) { a.onTransactionPage(response); }
    public static void relayTransactionsByClient(DashboardActivity a, String url, JSONArray response) { a.onTransactionPage(response); }
    public static void forwardTransactions(DashboardActivity a, String url, JSONArray response) { a.onTransactionPage(response); }
    public static void relayTransactionsPageError(DashboardActivity a, String url, VolleyError e) { a.restoreFailed("transactions", e); a.restoreFinished(); }
    public static void relayTransactionsLimitedPageError(DashboardActivity a, String url, VolleyError e) { relayTransactionsPageError(a, url, e); }
    public static void relayTransactionsLimitedError(DashboardActivity a, String url, VolleyError e) { relayTransactionsPageError(a, url, e); }
    public static void onTransactionsByClientError(DashboardActivity a, String url, VolleyError e) { relayTransactionsPageError(a, url, e); }
    public static void forwardTransactionsError(DashboardActivity a, String url, VolleyError e) { relayTransactionsPageError(a, url, e); }

    // pages of the other synced kinds (restored by their own screens)
    public static void relayDataDownloadSuccess(DashboardActivity a, String r) { a.otherPage("data", r); }
    public static void relayDataDownloadError(DashboardActivity a, VolleyError e) { a.restoreFailed("data", e); }
    public static void relayStockImagesLimited(DashboardActivity a, String r) { a.otherPage("stockImages", r); }
    public static void relayStockImagesLimitedError(DashboardActivity a, VolleyError e) { a.restoreFailed("stockImages", e); }
    public static void relayStockImagesLimitedPage(DashboardActivity a, String v, String r) { a.otherPage("stockImages", r); }
    public static void relayStockImagesLimitedPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("stockImages", e); }
    public static void relayTransactionImagesLimited(DashboardActivity a, String r) { a.otherPage("transactionImages", r); }
    public static void relayTransactionImagesLimitedError(DashboardActivity a, VolleyError e) { a.restoreFailed("transactionImages", e); }
    public static void relayTransactionImagesLimitedPage(DashboardActivity a, String v, String r) { a.otherPage("transactionImages", r); }
    public static void relayTransactionImagesLimitedPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("transactionImages", e); }
    public static void relayInvoiceImagesLimited(DashboardActivity a, String r) { a.otherPage("invoiceImages", r); }
    public static void relayInvoiceImagesLimitedError(DashboardActivity a, VolleyError e) { a.restoreFailed("invoiceImages", e); }
    public static void relayInvoiceImagesPage(DashboardActivity a, String v, String r) { a.otherPage("invoiceImages", r); }
    public static void relayInvoiceImagesError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("invoiceImages", e); }
    public static void relayCashRegisterImagesLimited(DashboardActivity a, String r) { a.otherPage("cashImages", r); }
    public static void relayCashRegisterImagesLimitedError(DashboardActivity a, VolleyError e) { a.restoreFailed("cashImages", e); }
    public static void relayCashImagesLimitedPage(DashboardActivity a, String v, String r) { a.otherPage("cashImages", r); }
    public static void relayCashRegisterImagesLimitedPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("cashImages", e); }
    public static void onCashCategoryPaginatedByBusinessIdResponse(DashboardActivity a, String r) { a.otherPage("cashCategory", r); }
    public static void relayCashCategoryError(DashboardActivity a, VolleyError e) { a.restoreFailed("cashCategory", e); }
    public static void relayCashRegisterPage(DashboardActivity a, String v, String r) { a.otherPage("cashRegister", r); }
    public static void relayCashRegisterPageSuccess(DashboardActivity a, String v, String r) { a.otherPage("cashRegister", r); }
    public static void runCashRegisterPagination(DashboardActivity a, String v, String r) { a.otherPage("cashRegister", r); }
    public static void relayCashRegisterLimitedDataSuccess(DashboardActivity a, String v, String r) { a.otherPage("cashRegister", r); }
    public static void relayCashRegisterPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("cashRegister", e); }
    public static void relayCashRegisterPageError2(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("cashRegister", e); }
    public static void runCashRegisterPaginationError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("cashRegister", e); }
    public static void relayCashRegisterLimitedDataError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("cashRegister", e); }
    public static void relayItemCategoryPage(DashboardActivity a, String v, String r) { a.otherPage("itemCategory", r); }
    public static void relayItemCategoryError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("itemCategory", e); }
    public static void relayInventoryPage(DashboardActivity a, String v, String r) { a.otherPage("inventory", r); }
    public static void relayInventoryPage2(DashboardActivity a, String v, String r) { a.otherPage("inventory", r); }
    public static void relayInventoryLimitedPage(DashboardActivity a, String v, String r) { a.otherPage("inventory", r); }
    public static void relayInventoryLimitedData(DashboardActivity a, String v, String r) { a.otherPage("inventory", r); }
    public static void relayInventoryPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("inventory", e); }
    public static void relayInventoryPageError2(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("inventory", e); }
    public static void relayInventoryLimitedPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("inventory", e); }
    public static void relayInventoryLimitedError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("inventory", e); }
    public static void relayStockPage(DashboardActivity a, String v, JSONArray r) { a.otherPage("stock", r); }
    public static void relayStockLimitedResponse(DashboardActivity a, String v, JSONArray r) { a.otherPage("stock", r); }
    public static void relayStockMultipleInventoryLimitedPage(DashboardActivity a, String v, JSONArray r) { a.otherPage("stock", r); }
    public static void relayStockPaginationError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("stock", e); }
    public static void relayStockLimitedPaginationError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("stock", e); }
    public static void callStockPaginatedByMultipleInventoryIdLimitedDataError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("stock", e); }
    public static void relayInvoicesPaginationResponse(DashboardActivity a, String v, String r) { a.otherPage("invoices", r); }
    public static void relayInvoicesLimitedResponse(DashboardActivity a, String v, String r) { a.otherPage("invoices", r); }
    public static void onInvoicesPaginatedByBusinessIdResponse(DashboardActivity a, String v, String r) { a.otherPage("invoices", r); }
    public static void relayInvoicesPaginationError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("invoices", e); }
    public static void relayInvoicesLimitedPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("invoices", e); }
    public static void onInvoicesPaginatedByBusinessIdError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("invoices", e); }
    public static void forwardStaffPage(DashboardActivity a, String v, String r) { a.otherPage("staff", r); }
    public static void relayStaffPageLimited(DashboardActivity a, String v, String r) { a.otherPage("staff", r); }
    public static void relayStaffLimitedData(DashboardActivity a, String v, String r) { a.otherPage("staff", r); }
    public static void onStaffPaginatedByBusinessIdPaginationResponse(DashboardActivity a, String v, String r) { a.otherPage("staff", r); }
    public static void relayStaffPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("staff", e); }
    public static void relayStaffPageError2(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("staff", e); }
    public static void onStaffPaginatedByBusinessIdPaginationError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("staff", e); }
    public static void onStaffPaginatedByBusinessIdLimitedDataError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("staff", e); }
    public static void relayAttendanceResponse(DashboardActivity a, String v, String r) { a.otherPage("attendance", r); }
    public static void relayAttendancePage(DashboardActivity a, String v, String r) { a.otherPage("attendance", r); }
    public static void relayAttendancePage2(DashboardActivity a, String v, String r) { a.otherPage("attendance", r); }
    public static void relayAttendanceLimitedData(DashboardActivity a, String v, String r) { a.otherPage("attendance", r); }
    public static void relayAttendancePageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("attendance", e); }
    public static void relayAttendancePageError2(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("attendance", e); }
    public static void relayAttendanceLimitedPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("attendance", e); }
    public static void relayAttendanceLimitedDataError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("attendance", e); }
    public static void runSalaryPagination(DashboardActivity a, String v, String r) { a.otherPage("salary", r); }
    public static void onSalaryPaginationResponse(DashboardActivity a, String v, String r) { a.otherPage("salary", r); }
    public static void runSalaryLimitedData(DashboardActivity a, String v, String r) { a.otherPage("salary", r); }
    public static void relaySalaryLimitedData(DashboardActivity a, String v, String r) { a.otherPage("salary", r); }
    public static void relaySalaryByStaff(DashboardActivity a, String v, String r) { a.otherPage("salary", r); }
    public static void runSalaryPaginationError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("salary", e); }
    public static void relaySalaryPaginationError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("salary", e); }
    public static void relaySalaryPageError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("salary", e); }
    public static void relaySalaryLimitedError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("salary", e); }
    public static void relaySalaryByStaffError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("salary", e); }
    public static void relayDevicesResponse(DashboardActivity a, String v, String r) { a.CountDevices(); }
    public static void relayDevicesError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed("devices", e); }
    public static void relayFetchData(DashboardActivity a, String v, String r) { a.otherPage(v, r); }
    public static void relayFetchDataError(DashboardActivity a, String v, VolleyError e) { a.restoreFailed(v, e); }
}
