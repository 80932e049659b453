package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.RequestQueue;
import com.eldetec.digikhata.activity.BuyActivity;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.SubscriptionNewActivity;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.referrals.InvitesActivity;
import com.eldetec.digikhata.activity.referrals.ReferEarnActivity;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.MoneyInBanksActivity;
import com.eldetec.digikhata.activity.wallet.NewEasyLoadActivity;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.TelemartActivity;
import com.eldetec.digikhata.activity.wallet.TelemartReportActivity;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BundelsActivity;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BuyPackageActivity;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.EasyLoad;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneLoad;
import com.eldetec.digikhata.activity.wallet.UtilityBills.CardWallaHome;
import com.eldetec.digikhata.activity.wallet.UtilityBills.CardsBuyActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.VouchersActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongLoad;
import com.eldetec.digikhata.activity.wallet.oneBill.OneBillFragment;
import com.eldetec.digikhata.activity.wallet.oneBill.OneBillHomeActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Airtime and bundles, 1Bill, the shop, subscriptions and SMS credit, invites: the jobs PaymentsJobsTest and WalletMoreJobsTest leave. */
public class PaymentsMoreJobsTest extends JobTestBase {

    /** What the Firebase stand-in holds at the path. */
    private static Object firebase(String path) {
        Object[] kept = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                kept[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        await(() -> kept[0] != null);
        return kept[0];
    }

    @Test
    public void ufoneTopUpIsConfirmedThenTakenOffTheBalance() {
        NewEasyLoadActivity hub = topUpsWith1000();
        hub.findViewById(R.id.linear_ufone).performClick();
        UfoneActivity ufone = next(hub, UfoneActivity.class);
        UfoneLoad load = null;
        for (Fragment f : ufone.getSupportFragmentManager().getFragments()) if (f instanceof UfoneLoad) load = (UfoneLoad) f;
        ((EditText) load.getView().findViewById(R.id.etNumber)).setText("03331234567");
        ((EditText) load.getView().findViewById(R.id.etamount)).setText("100");

        load.getView().findViewById(R.id.btn_next).performClick();
        Dialog confirm = dialogShown();
        assertEquals("03331234567", ((TextView) confirm.findViewById(R.id.tvnumber)).getText().toString());
        assertEquals("Rs. 100", ((TextView) confirm.findViewById(R.id.txteamount)).getText().toString());
        confirm.findViewById(R.id.tvconfirm).performClick();

        assertEquals("Rs 900.00", ((TextView) receipt().findViewById(R.id.tvdigiaccount)).getText().toString());   // the balance left
        walletHome("900.00");
    }

    @Test
    public void topUpWithOnlyAPointForAmountAsksForTheAmount() {   // on Ufone's and on Zong's load screen
        NewEasyLoadActivity hub = topUpsWith1000();
        hub.findViewById(R.id.linear_ufone).performClick();
        UfoneActivity ufone = next(hub, UfoneActivity.class);
        hub.findViewById(R.id.linear_zong).performClick();
        ZongActivity zong = next(hub, ZongActivity.class);
        Fragment[] loads = new Fragment[2];
        for (Fragment f : ufone.getSupportFragmentManager().getFragments()) if (f instanceof UfoneLoad) loads[0] = f;
        for (Fragment f : zong.getSupportFragmentManager().getFragments()) if (f instanceof ZongLoad) loads[1] = f;
        String[] numbers = {"03331234567", "03131234567"};
        for (int i = 0; i < 2; i++) {
            ((EditText) loads[i].getView().findViewById(R.id.etNumber)).setText(numbers[i]);
            EditText amount = loads[i].getView().findViewById(R.id.etamount);
            amount.setText(".");
            loads[i].getView().findViewById(R.id.btn_next).performClick();
            assertEquals(numbers[i], "Enter amount", String.valueOf(amount.getError()));
        }
        assertNull(dialogShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void telenorPackagesStayListedWhenTheFrequentlyUsedAnswerComesAfterThem() throws InterruptedException {
        NewEasyLoadActivity hub = topUpsWith1000();
        hub.findViewById(R.id.linear_telenor).performClick();
        EasyloadActivity telenor;
        synchronized (localServer) {   // the server answers once the screen has sent both of its requests
            telenor = next(hub, EasyloadActivity.class);
        }
        // the two answers, held on the main looper as they come (the test runs no task meanwhile); the frequently-used
        // one (its listener made in getBundlesFu) is put after the packages' one
        android.os.MessageQueue queue = Looper.getMainLooper().getQueue();
        Message packages = null, used = null;
        for (long end = System.currentTimeMillis() + 20000; (packages == null || used == null) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            synchronized (queue) {
                for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                    if (m.getCallback() == null || !m.getCallback().getClass().getName().endsWith("ResponseDeliveryRunnable")) continue;
                    java.lang.reflect.Method made = ReflectionHelpers.getField(ReflectionHelpers.getField(m.getCallback(), "mRequest"), "mListener").getClass().getEnclosingMethod();
                    if (made != null && made.getName().equals("getBundles")) packages = m;
                    if (made != null && made.getName().equals("getBundlesFu")) used = m;
                }
            }
        }
        android.os.Handler delivery = used.getTarget();
        Runnable usedAnswer = used.getCallback();
        delivery.removeCallbacks(usedAnswer);
        delivery.post(usedAnswer);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View page = null;
        for (Fragment f : telenor.getSupportFragmentManager().getFragments()) if (f instanceof BundelsActivity) page = f.getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(rows(list), rows(list).contains("Weekly Mix"));   // shown, not hidden behind the empty page
        assertEquals(View.GONE, page.findViewById(R.id.linearNO).getVisibility());
    }

    /** Signed in with Rs 1000 in the wallet, payments approved, and the top-ups opened from the wallet home (which keeps the operators' settings). */
    private static NewEasyLoadActivity topUpsWith1000() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 1000);
        localServer.paymentsApproved = true;
        PaymentDashboardActivity home = walletHome("1000.00");
        home.findViewById(R.id.linearload).performClick();
        return next(home, NewEasyLoadActivity.class);
    }

    @Test
    public void telenorTopUpAboveTheOperatorsLeastIsConfirmedThenTakenOffTheBalance() {
        NewEasyLoadActivity hub = topUpsWith1000();
        hub.findViewById(R.id.linear_telenor).performClick();
        EasyloadActivity telenor = next(hub, EasyloadActivity.class);
        EasyLoad load = null;
        for (Fragment f : telenor.getSupportFragmentManager().getFragments()) if (f instanceof EasyLoad) load = (EasyLoad) f;
        ((EditText) load.getView().findViewById(R.id.etNumber)).setText("03451234567");
        EditText amount = load.getView().findViewById(R.id.etamount);
        amount.setText("50");                                             // below the operator's least top-up
        load.getView().findViewById(R.id.btn_next).performClick();
        assertEquals("Amount must be greater than or equal to 60", String.valueOf(amount.getError()));
        assertNull(dialogShown());

        amount.setText("150");
        load.getView().findViewById(R.id.btn_next).performClick();
        Dialog confirm = dialogShown();
        assertEquals("03451234567", ((TextView) confirm.findViewById(R.id.tvnumber)).getText().toString());
        assertEquals("Rs. 150", ((TextView) confirm.findViewById(R.id.txteamount)).getText().toString());
        confirm.findViewById(R.id.tvconfirm).performClick();

        assertEquals("Rs 850.00", ((TextView) receipt().findViewById(R.id.tvdigiaccount)).getText().toString());
    }

    @Test
    public void telenorTopUpPaidInCashWithTheAppInFrenchIsConfirmedThenTakenOffTheBalance() {
        NewEasyLoadActivity hub = topUpsWith1000();
        appInFrench();   // the app in French writes "150,00"

        hub.findViewById(R.id.linear_telenor).performClick();
        EasyloadActivity telenor = next(hub, EasyloadActivity.class);
        EasyLoad load = null;
        for (Fragment f : telenor.getSupportFragmentManager().getFragments()) if (f instanceof EasyLoad) load = (EasyLoad) f;
        ((EditText) load.getView().findViewById(R.id.etNumber)).setText("03451234567");
        ((EditText) load.getView().findViewById(R.id.etamount)).setText("150");
        load.getView().findViewById(R.id.btn_paid).performClick();     // the customer paid in cash
        load.getView().findViewById(R.id.btn_next).performClick();
        dialogShown().findViewById(R.id.tvconfirm).performClick();

        assertEquals("Rs 850,00", ((TextView) receipt().findViewById(R.id.tvdigiaccount)).getText().toString());
    }

    @Test
    public void inviteToAContactIsRecordedAndSharedFromThePhone() {
        signedInWithBusiness("Shop");
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(LedgerMoreJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();
        refer.findViewById(R.id.btnInvite).performClick();
        InvitesActivity invites = next(refer, InvitesActivity.class);
        View zara = row(invites.findViewById(R.id.recyclerView), "Zara Khan");
        assertTrue(screen(zara), screen(zara).contains("+923007654321"));

        zara.findViewById(R.id.btnInvite).performClick();
        await(() -> Shadows.shadowOf(invites).peekNextStartedActivity() != null);
        Intent share = Shadows.shadowOf(invites).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(db().isInviteExists("923007654321"));
        String kept = String.valueOf(firebase("Users/923001234567/Invites"));
        assertTrue(kept, kept.contains("phone=923007654321") && kept.contains("status=1"));
    }

    @Test
    public void shopOpensTheStoreForThisWalletAndItsReportShowsNoOrdersYet() {
        signedIn();
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
        home.findViewById(R.id.btnTelemart).performClick();
        TelemartActivity shop = next(home, TelemartActivity.class);
        String store = Shadows.shadowOf((WebView) shop.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(store, store.contains("userMobile=923001234567") && store.endsWith("&token=" + SharedPreferenceClass.getValue("atToken", "")));

        shop.findViewById(R.id.ibInfo).performClick();
        TelemartReportActivity report = next(shop, TelemartReportActivity.class);
        await(() -> ((TextView) report.findViewById(R.id.tvTotal)).length() > 0);   // the orders have come (linearNO shows from the start)
        assertEquals(View.VISIBLE, report.findViewById(R.id.linearNO).getVisibility());
        assertEquals("Rs 0", ((TextView) report.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals(View.GONE, report.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void oneBillVoucherIsConfirmedThenCreatedForTheCustomerToPay() {
        signedIn();
        localServer.paymentsApproved = true;
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
        home.findViewById(R.id.linearcashin).performClick();
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        sheetView(home, "BanksbottomSheets").findViewById(R.id.linearOneBill).performClick();
        OneBillHomeActivity oneBill = next(home, OneBillHomeActivity.class);
        ShadowLooper.idleMainLooper();
        View form = oneBill.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OneBillFragment).findFirst().get().getView();
        ((EditText) form.findViewById(R.id.etemail)).setText("ali@shop.pk");
        ((EditText) form.findViewById(R.id.etMobile)).setText("03001112222");
        ((EditText) form.findViewById(R.id.etAmount)).setText("15000");

        form.findViewById(R.id.btnamountenext).performClick();
        Dialog confirm = dialogShown();
        assertEquals("Rs. 15,000", ((TextView) confirm.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("03001112222", ((TextView) confirm.findViewById(R.id.accNumber)).getText().toString());
        confirm.findViewById(R.id.tvReqMPIN).performClick();

        assertTrue(((TextView) receipt().findViewById(R.id.tvinvoiceNum)).getText().toString().matches("1B\\d+"));   // the voucher to pay at a bank
    }

    @Test
    public void newUserSeesPlansThatBillingCannotSellAndStartsTheFreeTrialFromTheSheet() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View offer = sheetView(dashboard, "SubscriptionBottomSheet");                 // no plan kept for this user
        assertEquals("Redeem Now", ((TextView) offer.findViewById(R.id.tvExpires)).getText().toString());

        offer.findViewById(R.id.btn_next).performClick();
        SubscriptionNewActivity plans = next(dashboard, SubscriptionNewActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, plans.findViewById(R.id.linearBar).getVisibility());   // Play Billing answers with no plans to sell
        assertEquals(View.GONE, plans.findViewById(R.id.recyclerview).getVisibility());
        assertFalse(plans.findViewById(R.id.btnSubscribe).isEnabled());

        offer.findViewById(R.id.btn_nextFreeTrial).performClick();
        await(() -> ((TextView) dashboard.findViewById(R.id.tvExpires)).getText().toString().startsWith("Expiry: "));
        assertEquals("free_trial", SharedPreferenceClass.getValue("productId", ""));
        assertEquals("free_trial", firebase("Users/923001234567/Subscription/android/productId"));
    }

    @Test
    public void smsPlanPaidFromAirtimeBalanceIsBoughtAndTakenOffTheBalance() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 1000);                      // enough airtime to pay for a plan
        localServer.paymentsApproved = true;
        walletHome("1000.00");
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        collections.findViewById(R.id.linearBuy).performClick();
        BuyActivity buy = next(collections, BuyActivity.class);
        RecyclerView plans = buy.findViewById(R.id.recyclerView);
        await(() -> plans.getAdapter() != null);
        assertTrue(screen(row(plans, "500")).contains("Rs 300 /-"));

        buy.findViewById(R.id.btnBuy).performClick();
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.tvBal) != null);
        assertEquals("Rs 700", ((TextView) dialogShown().findViewById(R.id.tvBal)).getText().toString());
        assertTrue(SharedPreferenceClass.getBooleanValue("isSubscribed", false));
        walletHome("700.00");
    }

    @Test
    public void telenorBundleBoughtForANumberIsConfirmedThenTakenOffTheBalance() {
        NewEasyLoadActivity hub = topUpsWith1000();
        hub.findViewById(R.id.linear_telenor).performClick();
        EasyloadActivity telenor = next(hub, EasyloadActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment f : telenor.getSupportFragmentManager().getFragments()) {
                if (f instanceof BundelsActivity && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler_view);
            }
            return list[0] != null && items(list[0]) == 2;
        });
        row(list[0], "Weekly Mix").findViewById(R.id.btnbuy).performClick();
        BuyPackageActivity buy = next(telenor, BuyPackageActivity.class);
        ((EditText) buy.findViewById(R.id.etMobile)).setText("03451234567");

        buy.findViewById(R.id.btn_next).performClick();
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.tvconfirm) != null);
        Dialog confirm = dialogShown();
        assertEquals("Weekly Mix", ((TextView) confirm.findViewById(R.id.txtconfirm)).getText().toString());
        assertEquals("Rs. 300", ((TextView) confirm.findViewById(R.id.txteamount)).getText().toString());
        confirm.findViewById(R.id.tvconfirm).performClick();

        assertEquals("Rs 700.00", ((TextView) receipt().findViewById(R.id.tvdigiaccount)).getText().toString());   // the balance left
        walletHome("700.00");
    }

    @Test
    public void smsPlanDearerThanTheAirtimeBalanceIsOfferedToBePaidFromABank() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 100);                       // less than the plan's Rs 300
        walletHome("100.00");
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        await(() -> buy.findViewById(R.id.btnBuy).isEnabled());

        buy.findViewById(R.id.btnBuy).performClick();
        View banks = sheetView(buy, "BanksBottomSheet");
        assertEquals("Buy 500 SMS", ((TextView) banks.findViewById(R.id.top)).getText().toString());
        assertEquals(View.GONE, banks.findViewById(R.id.linearOneBill).getVisibility());
    }

    @Test
    public void smsPlanPaidFromJazzCashIsBoughtWithTheMoneyPaidIn() {
        signedIn();
        localServer.paymentsApproved = true;
        walletHome("0.00");
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        await(() -> buy.findViewById(R.id.btnBuy).isEnabled());
        buy.findViewById(R.id.btnBuy).performClick();
        sheetView(buy, "BanksBottomSheet").findViewById(R.id.rLjazz).performClick();
        AddAccountNumberActivity in = next(buy, AddAccountNumberActivity.class);   // the plan's price stands as the amount
        ((EditText) in.findViewById(R.id.etOwnerNumber)).setText("03001112222");
        ((EditText) in.findViewById(R.id.etcnic)).setText("3520212345671");
        in.findViewById(R.id.btnamountenext).performClick();
        boolean[] activated = {false};
        VolleySingleton.getInstance(context()).getRequestQueue().addRequestEventListener((request, event) ->
                activated[0] |= event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains("/activateSubscriptionUpdate"));
        dialogShown().findViewById(R.id.tvReqMPIN).performClick();

        await(() -> activated[0]);
        walletHome("0.00");                                                       // Rs 300 in, the plan's Rs 300 out
    }

    @Test
    public void smsPlanPaidFromABankAccountCanGoOnOnceItsAccountAndCnicAreTyped() {
        signedIn();
        walletHome("0.00");
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        await(() -> buy.findViewById(R.id.btnBuy).isEnabled());
        buy.findViewById(R.id.btnBuy).performClick();
        sheetView(buy, "BanksBottomSheet").findViewById(R.id.linearBanks).performClick();
        MoneyInBanksActivity banks = next(buy, MoneyInBanksActivity.class);
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        await(() -> items(list) > 0);
        clickRow(list, "Meezan Bank");
        PayFastTrans in = next(banks, PayFastTrans.class);                          // the plan's price stands as the amount
        ((EditText) in.findViewById(R.id.etAccNumber)).setText("01234567890123");
        ((EditText) in.findViewById(R.id.etCnic)).setText("3520212345671");
        assertTrue(in.findViewById(R.id.btnamountenext).isEnabled());
    }

    @Test
    public void contactWhoAlreadyUsesTheAppIsNotInvited() {
        signedInWithBusiness("Shop");
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(LedgerMoreJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        FirebaseDatabase.getInstance().getReference("Users/923211112223/Devices/d1/token").setValue("fcm-token-1");   // Usman's phone runs the app
        InvitesActivity invites = Robolectric.buildActivity(InvitesActivity.class).setup().get();
        row(invites.findViewById(R.id.recyclerView), "Usman").findViewById(R.id.btnInvite).performClick();

        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.btnYes) != null);
        assertNull(Shadows.shadowOf(invites).getNextStartedActivity());
        assertFalse(db().isInviteExists("923211112223"));
    }

    @Test
    public void voucherBoughtFromTheVouchersTileShowsItsPinAndTakesItsPriceOffTheBalance() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 1000);
        localServer.paymentsApproved = true;
        PaymentDashboardActivity home = walletHome("1000.00");
        home.findViewById(R.id.linearVouchers).performClick();
        VouchersActivity vouchers = next(home, VouchersActivity.class);
        RecyclerView categories = vouchers.findViewById(R.id.recycler_view);
        await(() -> items(categories) > 0);
        clickRow(categories, "Games");
        CardWallaHome games = next(vouchers, CardWallaHome.class);
        RecyclerView products = games.findViewById(R.id.recycler_view);
        await(() -> items(products) > 0);
        row(products, "Game Credits 500").findViewById(R.id.btnBuy).performClick();
        CardsBuyActivity buy = next(games, CardsBuyActivity.class);
        ((EditText) buy.findViewById(R.id.edEmail)).setText("ali@shop.pk");   // the amount stands at the voucher's price

        buy.findViewById(R.id.btn_next).performClick();
        Dialog confirm = dialogShown();
        assertEquals("Rs. 500", ((TextView) confirm.findViewById(R.id.txteamount)).getText().toString());
        confirm.findViewById(R.id.tvconfirm).performClick();

        String pin = ((TextView) receipt().findViewById(R.id.tvPin)).getText().toString();
        assertTrue(pin, pin.matches("\\d{16}"));
        walletHome("500.00");
    }

    @Test
    public void voucherSoldForCashWithTheAppInFrenchShowsItsPinAndEntersTheCash() {
        signedInWithBusiness("Shop");
        next(appInFrench(), SplashActivity.class);   // the app restarts in French
        localServer.moneyIn(PHONE.substring(1), 1000);
        localServer.paymentsApproved = true;
        VouchersActivity vouchers = Robolectric.buildActivity(VouchersActivity.class).setup().get();
        RecyclerView categories = vouchers.findViewById(R.id.recycler_view);
        await(() -> items(categories) > 0);
        clickRow(categories, "Games");
        CardWallaHome games = next(vouchers, CardWallaHome.class);
        RecyclerView products = games.findViewById(R.id.recycler_view);
        await(() -> items(products) > 0);
        row(products, "Game Credits 500").findViewById(R.id.btnBuy).performClick();
        CardsBuyActivity buy = next(games, CardsBuyActivity.class);
        ((EditText) buy.findViewById(R.id.edEmail)).setText("ali@shop.pk");
        buy.findViewById(R.id.btn_paid).performClick();   // the customer paid in cash

        buy.findViewById(R.id.btn_next).performClick();
        dialogShown().findViewById(R.id.tvconfirm).performClick();

        String pin = ((TextView) receipt().findViewById(R.id.tvPin)).getText().toString();
        assertTrue(pin, pin.matches("\\d{16}"));
        assertEquals(500.0, single("SELECT cashIN FROM CashRegister"), 0);
    }

    /** The phone's contacts, one number kept with dashes between its groups. */
    public static class DashedContacts extends LedgerMoreJobsTest.Contacts {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            c.addRow(projection[0].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? new Object[]{"0300-765-4321", "Zara Khan"} : new Object[]{"Zara Khan", "0300-765-4321"});
            return c;
        }
    }

    @Test
    public void inviteToAContactSavedWithDashesIsRecordedUnderItsDigits() {
        signedInWithBusiness("Shop");
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(DashedContacts.class, ContactsContract.AUTHORITY);
        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();
        refer.findViewById(R.id.btnInvite).performClick();
        InvitesActivity invites = next(refer, InvitesActivity.class);

        row(invites.findViewById(R.id.recyclerView), "Zara Khan").findViewById(R.id.btnInvite).performClick();
        await(() -> Shadows.shadowOf(invites).peekNextStartedActivity() != null);

        assertTrue(db().isInviteExists("923007654321"));
        String kept = String.valueOf(firebase("Users/923001234567/Invites"));
        assertTrue(kept, kept.contains("phone=923007654321"));
    }

    /** The phone's contacts, one name saved with a space before it. */
    public static class SpacedNameContacts extends LedgerMoreJobsTest.Contacts {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            c.addRow(projection[0].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? new Object[]{"0333 4445556", " Bilal"} : new Object[]{" Bilal", "0333 4445556"});
            return c;
        }
    }

    @Test
    public void contactWhoseNameStartsWithASpaceIsListedToInvite() {
        signedInWithBusiness("Shop");
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(SpacedNameContacts.class, ContactsContract.AUTHORITY);
        InvitesActivity invites = Robolectric.buildActivity(InvitesActivity.class).setup().get();

        View bilal = row(invites.findViewById(R.id.recyclerView), "Bilal");
        assertTrue(screen(bilal), screen(bilal).contains("+923334445556"));
    }
}
