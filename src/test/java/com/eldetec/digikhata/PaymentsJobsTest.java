package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.eldetec.digikhata.activity.SubscriptionNewActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.payments.BankAccountActivity;
import com.eldetec.digikhata.activity.payments.ContactsFragments;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.payments.RequestMoney;
import com.eldetec.digikhata.activity.wallet.NewEasyLoadActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzBundles;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzLoad;
import com.eldetec.digikhata.service.MyFirebaseMessagingService;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Payments: the subscription screen without a paid plan, the mobile bundle list, a customer's bank account. */
public class PaymentsJobsTest extends JobTestBase {

    @Test
    public void endedPlanShowsExpiredAndNoCurrentPlan() {
        Map<String, Object> plan = new HashMap<>();   // the account's plan on the server, bought on another phone, ended yesterday
        plan.put("productId", "sub_1month");
        plan.put("endDate", String.valueOf(System.currentTimeMillis() - 24L * 3600 * 1000));
        FirebaseDatabase.getInstance().getReference("Users/923001234567/Subscription/android").updateChildren(plan);
        signedInWithBusiness("Shop");   // the dashboard reads the account's plan
        SubscriptionNewActivity plans = Robolectric.buildActivity(SubscriptionNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Expired!", ((TextView) plans.findViewById(R.id.tvEnds)).getText().toString());
        assertEquals(View.VISIBLE, plans.findViewById(R.id.tvExpired).getVisibility());
        assertEquals(View.GONE, plans.findViewById(R.id.rlActivePlan).getVisibility());
        assertFalse(screen(plans).contains("CURRENT PLAN"));
        assertFalse(screen(plans).contains("successfully"));
    }

    @Test
    public void jazzPackagesTabListsTheServersBundles() {
        signedIn();
        PaymentDashboardActivity home = walletHome("0.00");                 // it keeps the operators' settings: Jazz on, with its packages tab
        home.findViewById(R.id.linearload).performClick();
        NewEasyLoadActivity hub = next(home, NewEasyLoadActivity.class);
        hub.findViewById(R.id.linear_jazz).performClick();
        JazzActivity jazz = next(hub, JazzActivity.class);

        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment f : jazz.getSupportFragmentManager().getFragments()) {
                if (f instanceof JazzBundles && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler_view);
            }
            return list[0] != null && items(list[0]) == 2;
        });
        laidOut(list[0]);
        String rows = screen(list[0]);
        assertTrue(rows, rows.contains("Daily Data") && rows.contains("Weekly Mix"));
    }

    @Test
    public void jazzPackagesAllChipListsEveryBundleAgain() {
        signedIn();
        PaymentDashboardActivity home = walletHome("0.00");
        home.findViewById(R.id.linearload).performClick();
        NewEasyLoadActivity hub = next(home, NewEasyLoadActivity.class);
        hub.findViewById(R.id.linear_jazz).performClick();
        JazzActivity jazz = next(hub, JazzActivity.class);

        View[] page = new View[1];
        await(() -> {
            for (Fragment f : jazz.getSupportFragmentManager().getFragments()) {
                if (f instanceof JazzBundles && f.getView() != null) page[0] = f.getView();
            }
            return page[0] != null && items(page[0].findViewById(R.id.recycler_view)) == 2;
        });
        page[0].findViewById(R.id.tvFreq).performClick();                 // no frequently used bundles yet
        page[0].findViewById(R.id.tvAll).performClick();
        RecyclerView list = laidOut(page[0].findViewById(R.id.recycler_view));
        String rows = screen(list);
        assertTrue(rows, rows.contains("Daily Data") && rows.contains("Weekly Mix"));
    }

    @Test
    public void jazzUnpaidTappedBeforeContactsAreAllowedOpensThePartyListOnceAllowed() {
        signedIn();
        PaymentDashboardActivity home = walletHome("0.00");
        home.findViewById(R.id.linearload).performClick();
        NewEasyLoadActivity hub = next(home, NewEasyLoadActivity.class);
        hub.findViewById(R.id.linear_jazz).performClick();
        JazzActivity jazz = next(hub, JazzActivity.class);
        JazzLoad load = null;
        for (Fragment f : jazz.getSupportFragmentManager().getFragments()) if (f instanceof JazzLoad) load = (JazzLoad) f;

        load.getView().findViewById(R.id.btn_un_paid).performClick();     // asks for the contacts
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        jazz.onRequestPermissionsResult(Shadows.shadowOf(jazz).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(dialogShown() != null && dialogShown().findViewById(R.id.rlAddNew) != null);   // the party list, not the phone's contact picker
    }

    @Test
    public void customersBankAccountIsPickedFromTheServersBanksAndGoesOnToTheEasypaisaSignIn() {
        String ali = LedgerJobsTest.customer(signedInWithBusiness("Shop"), "Ali", "03001112222");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");   // the phone's messaging token, as FCM hands it over
        CustomerLedgerActivity ledger = LedgerJobsTest.ledger(ali, "Ali", "03001112222").get();
        ledger.findViewById(R.id.linearClick).performClick();
        CustomerProfileActivity profile = next(ledger, CustomerProfileActivity.class);
        profile.findViewById(R.id.rlBank).performClick();
        BankAccountActivity bank = next(profile, BankAccountActivity.class);
        Spinner banks = bank.findViewById(R.id.spinner);
        await(() -> banks.getAdapter() != null);                            // the server's bank list
        int meezan = 0;
        while (!"Meezan Bank(MEZN)".equals(banks.getAdapter().getItem(meezan))) meezan++;
        banks.setSelection(meezan);
        ShadowLooper.idleMainLooper();
        assertEquals("Meezan Bank", text(bank, R.id.tvSpinner));
        ((EditText) bank.findViewById(R.id.etAccountNumber)).setText("01234567890123");

        bank.findViewById(R.id.btnSave).performClick();
        assertNotEquals("Enter all details!", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.webView));   // the provider's sign-in page, before the account's title is looked up
    }

    @Test
    public void requestMoneysContactsTabShowsTheContacts() {
        signedIn();
        RequestMoney request = Robolectric.buildActivity(RequestMoney.class).setup().get();
        TabLayout.Tab contacts = ((TabLayout) request.findViewById(R.id.tabLayout)).getTabAt(1);
        assertEquals("Contacts", contacts.getText().toString());
        contacts.select();
        ShadowLooper.idleMainLooper();
        ViewPager pager = request.findViewById(R.id.viewPager);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof ContactsFragments);   // the page under the tab
    }
}
