/*
 * Lists the marketing notifications stored by the database helper and opens the app screen a
 * notification's keyword points to. onCreate creates the helper, the views and two empty lists.
 * Every onResume reloads the rows from the database, switches between the list and the empty-state
 * layout, and has loadData rebuild the display rows and attach a new MarketingAdapter. Deleting a
 * row writes to the database and then reruns onResume to refresh the list. nextIntent records the
 * notification as seen and then picks a destination by matching substrings in its keyword.
 */
package com.eldetec.digikhata.activity.wallet.Promotions;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.applock.AppLockActivity;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.howtoUse.FAQsActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.activity.referrals.ReferEarnActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.NewEasyLoadActivity;
import com.eldetec.digikhata.activity.wallet.PromptVertical;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class PromNotificationActivity extends ParentClass {

    /**
     * The display copy built by loadData and given to MarketingAdapter. It is cleared and refilled
     * in place on every reload, so it must exist before onResume first runs.
     */
    private ArrayList<CommonModel> arrayList;
    ImageView btn_back;
    RecyclerView recyclerView;
    LinearLayout linearNO;

    MarketingAdapter adapter;
    /**
     * Read from preferences once in onCreate. It decides where the scoreboard keyword leads and is
     * not refreshed on later resumes.
     */
    boolean campaignActive;

    /**
     * The rows exactly as the database helper returns them. onResume replaces this list each time.
     */
    private ArrayList<CommonModel> fullList;
    String from;

    /**
     * A result above -1 counts as a successful delete. The toast is shown and onResume is rerun so
     * the list is reloaded from the database.
     */
    public void dltData(String clientNm, String dataId) {
        long val = MyApplication.DA.DeleteMarketingNotification(dataId);
        if (val > -1) {
            Toast.makeText(this, "Deleted!", Toast.LENGTH_SHORT).show();
            onResume();
        }

    }

    /**
     * Copies each database row into a new CommonModel with extra display fields: bankName and
     * notification get the full created_at, first gets the initials, and created_at is kept only
     * on the first row of each day. When fullList is empty, no adapter is set; onResume has
     * already hidden the RecyclerView in that case.
     */
    public void loadData() {

        arrayList.clear();
        if (fullList.size() > 0) {
            String last_date = "";
            for (int i = 0; i < fullList.size(); i++) {
                CommonModel md = new CommonModel();
                md.setBankName(fullList.get(i).getCreated_at());
                // The first ten characters of created_at act as the day key, so created_at must be
                // at least ten characters long. A shorter value throws out of loadData, since this
                // line is outside any try block.
                String date = fullList.get(i).getCreated_at().substring(0, 10);
                String f = "";

                md.setId(fullList.get(i).getId());
                md.setDate(fullList.get(i).getDate());
                md.setName(fullList.get(i).getName());
                md.setPhone(fullList.get(i).getPhone());
                md.setNotes(fullList.get(i).getNotes());
                md.setCurrency(fullList.get(i).getCurrency());
                md.setTypeValue(fullList.get(i).getTypeValue());
                md.setIsSeen(fullList.get(i).getIsSeen());

                try {
                    // Builds initials from the first letter of the first word and the first letter
                    // of the last word. For example, "alpha beta gamma" gives AG, and a single
                    // word "alpha" gives A. An empty word, such as one produced by a leading
                    // space, makes that append fail and adds a space instead. A null name fails
                    // the outer try and sets first to a single space.
                    String[] strParts = fullList.get(i).getName().split(" ");
                    StringBuilder nameBuilder = new StringBuilder();

                    if (strParts.length > 0)
                        try {
                            nameBuilder.append(strParts[0], 0, 1);
                        } catch (Exception e) {
                            nameBuilder.append(" ");
                        }
                    if (strParts.length > 1)
                        try {
                            nameBuilder.append(strParts[strParts.length - 1], 0, 1);
                        } catch (Exception e) {
                            nameBuilder.append(" ");
                        }
                    md.setFirst(nameBuilder.toString().toUpperCase());
                } catch (Exception ignored) {
                    md.setFirst(" ");
                }

                // Only the first row of each run of consecutive rows with the same day keeps
                // created_at; the others get an empty string, which lets the list show one day
                // heading per group. For example, rows on days A, A, B get created_at, empty,
                // created_at. The grouping depends on the order the database returns.
                if (!last_date.equals(date)) {
                    md.setCreated_at(fullList.get(i).getCreated_at());
                    last_date = date;
                } else {
                    md.setCreated_at(f);
                }
                md.setNotification(fullList.get(i).getCreated_at());
                arrayList.add(md);
            }
            // A new adapter is built on every reload, so any filter applied to the previous
            // adapter is dropped.
            adapter = new MarketingAdapter(this, arrayList);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Opens the screen named by a notification's keyword. The keyword is lowercased and tested
     * with contains against each branch in order, and the first match wins. A keyword that matches
     * none of the branches, or a null keyword, opens nothing.
     */
    public void nextIntent(String valueOf, String id) {

        // The seen status is saved before the keyword is checked, so it is recorded even when no
        // screen opens. The returned value is not checked.
        long val = MyApplication.DA.saveMarketingNotificationStatus(id);

        String atUserId = SharedPreferenceClass.getValue("atUserId", "");

        if (valueOf != null) {

            if (valueOf.toLowerCase().contains("digicash") || valueOf.toLowerCase().contains("airitme")) {
                Intent in = new Intent(this, PaymentDashboardActivity.class);
                startActivity(in);
            } else if (valueOf.toLowerCase().contains("addcustomer")) {
                Intent atomicIntro = new Intent(this, AddClientActivity.class);
                atomicIntro.putExtra("cType", 0);
                startActivity(atomicIntro);

            } else if (valueOf.toLowerCase().contains("addsupplier")) {
                Intent atomicIntro = new Intent(this, AddClientActivity.class);
                atomicIntro.putExtra("cType", 1);
                startActivity(atomicIntro);

            } else if (valueOf.toLowerCase().contains("businesscard")) {
                Intent businessCardIntro = new Intent(this, BusinessCardsActivity.class);
                businessCardIntro.putExtra("bId", MyApplication.business_id);
                businessCardIntro.putExtra("type", "Dash");
                startActivity(businessCardIntro);
            } else if (valueOf.toLowerCase().contains("cashregister")) {
                Intent cashRegIntro = new Intent(this, CashRegisterActivity.class);
                cashRegIntro.putExtra("bId", MyApplication.business_id);
                startActivity(cashRegIntro);

            } else if (valueOf.toLowerCase().contains("more")) {
                Intent in = new Intent(this, MoreActivity.class);
                startActivity(in);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (valueOf.toLowerCase().contains("promotions")) {
                Intent in = new Intent(this, PromptVertical.class);
                startActivity(in);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (valueOf.toLowerCase().contains("billbook")) {
                Intent in = new Intent(this, InvoiceActivity.class);
                in.putExtra("bId", MyApplication.business_id);
                startActivity(in);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (valueOf.toLowerCase().contains("stockbook")) {
                Intent in = new Intent(this, StockManagementActivity.class);
                startActivity(in);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (valueOf.toLowerCase().contains("collections")) {
                Intent in = new Intent(this, CollectionsActivity.class);
                in.putExtra("bId", MyApplication.business_id);
                startActivity(in);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (valueOf.toLowerCase().contains("recyclebin")) {
                Intent in = new Intent(this, RecycleBinNewActivity.class);
                startActivity(in);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (valueOf.toLowerCase().contains("requestmoney")) {

                // The money and top-up branches share one gate: the passcode preference must
                // contain "true" and atUserId must be non-empty. Otherwise they fall back to
                // PaymentDashboardActivity.
                String isPassCodeSet = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
                String userId = SharedPreferenceClass.getValue("atUserId", "");

                if (isPassCodeSet.contains("true") && userId != null && !userId.isEmpty()) {
                    logFirebaseEvent("dg_cash_details_screen", MyApplication.phone_without_plus);
                    Intent in = new Intent(this, ReqMoneyHome.class);
                    in.putExtra("type", "0");
                    startActivity(in);
                } else {
                    Intent in = new Intent(this, PaymentDashboardActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            } else if (valueOf.toLowerCase().contains("applock")) {

                BiometricManager biometricManager = BiometricManager.from(this);

                // In androidx BiometricManager, 0 is BIOMETRIC_SUCCESS and 11 is
                // BIOMETRIC_ERROR_NONE_ENROLLED. Either result opens the app lock screen; any
                // other result goes to passcode setup.
                if (biometricManager.canAuthenticate() == 0 || biometricManager.canAuthenticate() == 11) {
                    Intent in = new Intent(this, AppLockActivity.class);
                    startActivity(in);
                } else {
                    startActivity(new Intent(this, EnablePassCodeActivty.class));
                }
            } else if (valueOf.toLowerCase().contains("referearn")) {
                Intent in = new Intent(this, ReferEarnActivity.class);
                startActivity(in);
            } else if (valueOf.toLowerCase().contains("notifications")) {

                try {

                    // The notifications table is created before the screen opens. If that raises
                    // an SQLiteException, its message is shown as a toast and no screen opens.
                    MyApplication.DA.createNotificationsTable();
                    Intent in = new Intent(this, NotificationsActivity.class);
                    startActivity(in);

                } catch (SQLiteException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else if (valueOf.toLowerCase().contains("termsconditions")) {
                try {
                    // WebLedger receives the page address and title as extras. Any exception while
                    // starting it is ignored, so the tap does nothing.
                    Intent intent = new Intent(this, WebLedger.class);
                    intent.putExtra("url", "https://app.example/terms-of-services");
                    intent.putExtra("title", "Terms & Conditions");
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            } else if (valueOf.toLowerCase().contains("privacypolicy")) {

                try {
                    Intent intent = new Intent(this, WebLedger.class);
                    intent.putExtra("url", "https://app.example/privacy");
                    intent.putExtra("title", "Privacy Policy");
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            } else if (valueOf.toLowerCase().contains("choosenetwork")) {


                // Uses the same passcode and user gate as requestmoney, leading to the network
                // chooser or falling back to the payment dashboard.
                String isPassCodeSet = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
                String userId = SharedPreferenceClass.getValue("atUserId", "");
                if (isPassCodeSet.contains("true") && userId != null && !userId.isEmpty()) {

                    Intent in = new Intent(this, NewEasyLoadActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Intent in = new Intent(this, PaymentDashboardActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            } else if (valueOf.toLowerCase().contains("telenor")) {

                String isPassCodeSet = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
                String userId = SharedPreferenceClass.getValue("atUserId", "");
                if (isPassCodeSet.contains("true") && userId != null && !userId.isEmpty()) {

                    Intent in = new Intent(this, EasyloadActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Intent in = new Intent(this, PaymentDashboardActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }


            } else if (valueOf.toLowerCase().contains("zong")) {

                String isPassCodeSet = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
                String userId = SharedPreferenceClass.getValue("atUserId", "");
                if (isPassCodeSet.contains("true") && userId != null && !userId.isEmpty()) {

                    Intent in = new Intent(this, ZongActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Intent in = new Intent(this, PaymentDashboardActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            } else if (valueOf.toLowerCase().contains("ufone")) {

                String isPassCodeSet = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
                String userId = SharedPreferenceClass.getValue("atUserId", "");
                if (isPassCodeSet.contains("true") && userId != null && !userId.isEmpty()) {

                    Intent in = new Intent(this, UfoneActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Intent in = new Intent(this, PaymentDashboardActivity.class);
                    startActivity(in);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            } else if (valueOf.toLowerCase().contains("businessdetail")) {
                // Opens the same business card screen as the businesscard branch, but with type
                // More instead of Dash.
                Intent businessCardIntro = new Intent(this, BusinessCardsActivity.class);
                businessCardIntro.putExtra("bId", MyApplication.business_id);
                businessCardIntro.putExtra("type", "More");
                startActivity(businessCardIntro);

            } else if (valueOf.toLowerCase().contains("scoreboard")) {
                // Uses the campaignActive value read in onCreate. With no active campaign, the
                // keyword falls back to the payment dashboard.
                if (campaignActive) {
                    Intent in = new Intent(this, Promotions.class);
                    startActivity(in);
                } else {
                    Intent in = new Intent(this, PaymentDashboardActivity.class);
                    startActivity(in);
                }
            } else if (valueOf.toLowerCase().contains("faqs")) {
                Intent in = new Intent(this, FAQsActivity.class);
                startActivity(in);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (valueOf.toLowerCase().contains("backupinformation")) {
                Intent in = new Intent(this, BackupActivity.class);
                startActivity(in);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }


        }
    }


    /**
     * Sets up the views and the empty lists. The rows themselves are loaded later in onResume,
     * which runs after onCreate and again each time the screen returns to the foreground.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prom_notification);
        // The shared static helper is replaced on every create. MarketingAdapter, dltData and
        // nextIntent all read it through MyApplication.DA.
        MyApplication.DA = new DatabaseAssist(getApplicationContext());
        assignValues();
        campaignActive = SharedPreferenceClass.getBooleanValue("campaignActive", false);
        recyclerView = findViewById(R.id.recyclerView);
        linearNO = findViewById(R.id.linearNO);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both lists must exist before onResume calls loadData, which clears arrayList and reads
        // fullList.
        fullList = new ArrayList<>();
        arrayList = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }


    /**
     * Reloading here, rather than only in onCreate, picks up rows deleted through dltData and seen
     * states changed on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        fullList = MyApplication.DA.getMarketingNotifications();

        // The empty-state layout and the list are shown one at a time, depending on whether the
        // database returned any rows.
        if (fullList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            linearNO.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        loadData();
    }

}
