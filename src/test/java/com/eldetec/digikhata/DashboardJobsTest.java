package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.activity.business.AddBusinessActivity;
import com.eldetec.digikhata.activity.business.BusinessActivity;
import com.eldetec.digikhata.activity.business.BusinessReportActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.home.fragments.BankFragment;
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment;
import com.eldetec.digikhata.activity.home.fragments.SupplierFragment;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Dashboard tabs and search, business switch and business report, on one business with two customers. */
public class DashboardJobsTest extends JobTestBase {
    private String business;

    private void twoCustomers() {
        business = signedInWithBusiness("Shop");
        String ali = LedgerJobsTest.customer(business, "Ali", "03001112223"), bilal = LedgerJobsTest.customer(business, "Bilal", "03004445556");
        LedgerJobsTest.entry(ali, "500", "0");
        LedgerJobsTest.entry(ali, "0", "200");
        LedgerJobsTest.entry(bilal, "100", "0");
    }

    /** A second business saved on the add-business screen (the business sheet's create), which makes it current. */
    static void addedBusiness(String name) {
        AddBusinessActivity add = Robolectric.buildActivity(AddBusinessActivity.class, new Intent().putExtra("userType", "existing")).setup().get();
        ((EditText) add.findViewById(R.id.eName)).setText(name);
        add.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void customersTabListsTheBusinessCustomersAndSearchNarrowsThem() {
        twoCustomers();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        assertEquals("Customers", String.valueOf(tabs.getTabAt(1).getText()));
        TextView allGet = await(dashboard, AllFragment.class).requireView().findViewById(R.id.tvRed);
        await(() -> allGet.getText().toString().equals("Rs 400"));   // the All tab's total to get: 300 from Ali, 100 from Bilal

        tabs.getTabAt(1).select();
        CustomerFragment customers = (CustomerFragment) await(dashboard, CustomerFragment.class);
        RecyclerView list = customers.requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 2);   // loaded on MyApplication.executorService
        await(() -> ((TextView) customers.requireView().findViewById(R.id.tvRed)).getText().toString().equals("Rs 400"));   // to get
        assertEquals("Rs 0", ((TextView) customers.requireView().findViewById(R.id.tvGreen)).getText().toString());   // to give
        ((EditText) customers.requireView().findViewById(R.id.etSearch)).setText("Ali");
        await(() -> list.getAdapter().getItemCount() == 1);                                // Filter works on its own thread

        assertEquals("Shop", ((TextView) dashboard.findViewById(R.id.tvBusinessName)).getText().toString());
    }

    @Test
    public void allAndCustomersTabsPutAwayTheirLoadingRowOnceListed() {
        twoCustomers();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View all = await(dashboard, AllFragment.class).requireView();
        await(() -> ((TextView) all.findViewById(R.id.tvRed)).getText().toString().equals("Rs 400"));   // listed
        assertEquals(View.GONE, all.findViewById(R.id.linearProgress).getVisibility());

        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View customers = await(dashboard, CustomerFragment.class).requireView();
        RecyclerView list = customers.findViewById(R.id.recyclerView);
        await(() -> items(list) == 2);
        assertEquals(View.GONE, customers.findViewById(R.id.linearProgress).getVisibility());
    }

    @Test
    public void tabsListTheirRowsAgainAfterAnotherTab() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        tabs.getTabAt(3).select();
        await(dashboard, BankFragment.class).requireView().findViewById(R.id.linearAddSupplier).performClick();
        AddBankActivity add = next(dashboard, AddBankActivity.class);
        ((EditText) add.findViewById(R.id.name)).setText("Meezan Bank");
        ((EditText) add.findViewById(R.id.etAccount)).setText("01234567");
        add.findViewById(R.id.btnsave).performClick();
        backToTab(tabs, 3);   // by way of All
        RecyclerView banks = await(dashboard, BankFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> rows(banks).contains("MB01234567"));   // the row shows the initials and account

        tabs.getTabAt(1).select();
        await(dashboard, CustomerFragment.class).requireView().findViewById(R.id.linearAddCustomer).performClick();
        LedgerJobsTest.added(next(dashboard, AddClientActivity.class), "Ali", "03001112223");
        tabs.getTabAt(2).select();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tabs.getTabAt(1).select();
        RecyclerView customers = await(dashboard, CustomerFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> rows(customers).contains("Ali"));
    }

    @Test
    public void banksFilterSheetOpenWhileThePhoneTurnsLeavesTheBanksTabWorking() {
        signedInWithBusiness("Shop");
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(3).select();
        await(controller.get(), BankFragment.class).requireView().findViewById(R.id.ibFilters).performClick();
        ShadowLooper.idleMainLooper();

        controller.recreate();   // the phone turned: the screen and its open sheet made again
        ShadowLooper.idleMainLooper();

        BankFragment banks = (BankFragment) await(controller.get(), BankFragment.class);
        banks.requireView().findViewById(R.id.ibFilters).performClick();   // the sheet opens again, with the tab's choices
        ShadowLooper.idleMainLooper();
        View sheet = ((androidx.fragment.app.DialogFragment) banks.getChildFragmentManager().findFragmentByTag("BanksFiltersBottomSheet")).requireView();
        assertTrue(((android.widget.CompoundButton) sheet.findViewById(R.id.rbRecent)).isChecked());
    }

    @Test
    public void allFilterSheetOpenWhileThePhoneTurnsLeavesTheAllTabWorking() {
        filterSheetOpenWhileThePhoneTurns(0, AllFragment.class, "AllFiltersBottomSheet");
    }

    @Test
    public void customersFilterSheetOpenWhileThePhoneTurnsLeavesTheCustomersTabWorking() {
        filterSheetOpenWhileThePhoneTurns(1, CustomerFragment.class, "CustomerFiltersBottomSheet");
    }

    @Test
    public void suppliersFilterSheetOpenWhileThePhoneTurnsLeavesTheSuppliersTabWorking() {
        filterSheetOpenWhileThePhoneTurns(2, SupplierFragment.class, "SupplierFiltersBottomSheet");
    }

    /** The tab's filter sheet is open while the phone turns; the tab's sheet then opens again with its choices. */
    private void filterSheetOpenWhileThePhoneTurns(int tab, Class<? extends Fragment> type, String tag) {
        signedInWithBusiness("Shop");
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(tab).select();
        await(controller.get(), type).requireView().findViewById(R.id.ibFilters).performClick();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        Fragment fragment = await(controller.get(), type);
        fragment.requireView().findViewById(R.id.ibFilters).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ((androidx.fragment.app.DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)).requireView();
        assertTrue(((android.widget.CompoundButton) sheet.findViewById(R.id.rbRecent)).isChecked());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cashRegisterTileTouchedOnAPhonesScreenOpensTheRegisterWhoseCashInOpensTheEntry() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View tile = await(dashboard, AllFragment.class).requireView().findViewById(R.id.linearCashRegister);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        onScreen(dashboard.findViewById(R.id.linearMore), "More");

        touch(tile, "Cash register");
        CashRegisterActivity register = next(dashboard, CashRegisterActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(register.findViewById(R.id.linearIN), "Cash in");
        BooksJobsTest.sheet(register, "transactionTypeSelectBottomSheet").requireView().findViewById(R.id.lrManual).performClick();
        assertEquals("green", next(register, CashInOutActivity.class).getIntent().getStringExtra("color"));   // a cash-in entry
    }

    private static Fragment await(DashboardActivity dashboard, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        JobTestBase.await(() -> {
            for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void choosingAnotherBusinessMakesItCurrent() {
        String other = signedInWithBusiness("Shop");
        addedBusiness("Store");   // Store is current now
        BusinessActivity businesses = Robolectric.buildActivity(BusinessActivity.class).setup().get();

        clickRow(businesses.findViewById(R.id.recycler_view), "Shop");

        assertEquals(other, SharedPreferenceClass.getValue("business_id", ""));
        assertEquals("Shop", SharedPreferenceClass.getValue("username", ""));
        assertEquals(other, MyApplication.business_id);
        assertTrue(businesses.isFinishing());
    }

    @Test
    public void businessTappedInTheDashboardsSheetBecomesCurrent() {
        String other = signedInWithBusiness("Shop");
        addedBusiness("Store");   // Store is current now
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        dashboard.findViewById(R.id.tvBusinessName).performClick();   // the business name opens the business sheet
        clickRow(sheetView(dashboard, "BusinessBottomSheet").findViewById(R.id.recycler_view), "Shop");
        ShadowLooper.idleMainLooper();

        assertEquals(other, SharedPreferenceClass.getValue("business_id", ""));
        assertEquals(other, MyApplication.business_id);
        assertEquals("Shop", ((TextView) dashboard.findViewById(R.id.tvBusinessName)).getText().toString());
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("BusinessBottomSheet") == null);
    }

    @Test
    public void businessDeletedFromItsRowMenuInTheDashboardsSheet() {
        signedInWithBusiness("Shop");
        addedBusiness("Store");   // Store becomes current
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.tvBusinessName).performClick();

        row(sheetView(dashboard, "BusinessBottomSheet").findViewById(R.id.recycler_view), "Shop").findViewById(R.id.iv_edited).performClick();   // the row's menu
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) if (String.valueOf(menu.getItemAtPosition(i)).equals("Delete")) menu.performItemClick(null, i, i);
        ((EditText) dialogShown().findViewById(R.id.etName)).setText("Shop");   // the name typed to confirm
        dialogShown().findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Store", db().getAllBusiness().stream().map(b -> b.getName()).collect(java.util.stream.Collectors.joining(",")));
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("BusinessBottomSheet") == null);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void businessDeleteDialogOnAPhonesScreenNamesTheBusinessBetweenSpaces() {
        signedInWithBusiness("Karachi Kiryana");
        addedBusiness("Store");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(dashboard.findViewById(R.id.tvBusinessName), "Store");

        row(sheetView(dashboard, "BusinessBottomSheet").findViewById(R.id.recycler_view), "Karachi Kiryana").findViewById(R.id.iv_edited).performClick();
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) if (String.valueOf(menu.getItemAtPosition(i)).equals("Delete")) menu.performItemClick(null, i, i);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View dialog = dialogShown().getWindow().getDecorView();
        assertEquals("You are going to delete 'Karachi Kiryana'. You will lose all of its data.", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals("To delete 'Karachi Kiryana', type its name and press Delete.", ((TextView) dialog.findViewById(R.id.tv_b)).getText().toString());
        assertEquals("Type 'Karachi Kiryana'", ((EditText) dialog.findViewById(R.id.etName)).getHint().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void dashboardTabsOnAPhonesScreenShowWholeWords() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = null;
            for (int c = 0; c < tabs.getTabAt(i).view.getChildCount(); c++) if (tabs.getTabAt(i).view.getChildAt(c) instanceof TextView) label = (TextView) tabs.getTabAt(i).view.getChildAt(c);
            onScreen(label, String.valueOf(tabs.getTabAt(i).getText()));
            assertEquals(label.getText() + " on one line", 1, label.getLineCount());
        }
    }

    @Test
    public void businessReportTotalsTheCustomersEntriesAndNarrowsToLastMonth() {
        String ali = LedgerJobsTest.customer(signedInWithBusiness("Shop"), "Ali", "03001112223");
        LedgerJobsTest.entry(ali, "500", "0", LocalDate.now().minusMonths(1).withDayOfMonth(15));   // dated on the entry screen's calendar
        LedgerJobsTest.entry(ali, "0", "200");

        // the Customers tab's report button
        BusinessReportActivity report = Robolectric.buildActivity(BusinessReportActivity.class, new Intent().putExtra("Clinet", 0)).setup().get();
        TextView gave = report.findViewById(R.id.repoggave), got = report.findViewById(R.id.repoggot), balance = report.findViewById(R.id.tvBalance);
        await(() -> got.getText().toString().equals("Rs 200"));   // loaded on MyApplication.executorService
        assertEquals("Rs 500", gave.getText().toString());
        assertEquals("Rs 300", balance.getText().toString());

        ((Spinner) report.findViewById(R.id.reportSpinner)).setSelection(3);   // "Last month"
        ShadowLooper.idleMainLooper();

        assertEquals("Rs 500", gave.getText().toString());
        assertEquals("Rs 0", got.getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.repoName)).getText().toString());
        assertEquals("Last month", ((TextView) report.findViewById(R.id.tvSpinner)).getText().toString());
    }

    @Test
    public void businessReportBackOnAllShowsEachEntrysBalanceSinceTheFirst() {
        String ali = LedgerJobsTest.customer(signedInWithBusiness("Shop"), "Ali", "03001112223");
        LedgerJobsTest.entry(ali, "500", "0", LocalDate.now().minusMonths(2).withDayOfMonth(15));
        LedgerJobsTest.entry(ali, "100", "0", LocalDate.now().minusMonths(1).withDayOfMonth(15));

        BusinessReportActivity report = Robolectric.buildActivity(BusinessReportActivity.class, new Intent().putExtra("Clinet", 0)).setup().get();
        TextView gave = report.findViewById(R.id.repoggave);
        await(() -> gave.getText().toString().equals("Rs 600"));
        Spinner period = report.findViewById(R.id.reportSpinner);
        period.setSelection(3);   // "Last month": the 100 alone
        ShadowLooper.idleMainLooper();
        period.setSelection(1);   // "All" again
        ShadowLooper.idleMainLooper();

        assertEquals("Rs 600", gave.getText().toString());
        RecyclerView list = laidOut(report.findViewById(R.id.recycler_view));   // newest first
        assertEquals("Rs 600", ((TextView) list.getChildAt(0).findViewById(R.id.tvBalance)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void customersRowOnAPhonesScreenSaysYouWillGet() {
        String asif = LedgerJobsTest.customer(signedInWithBusiness("Shop"), "Asif Khan", "03001112223");
        LedgerJobsTest.entry(asif, "500", "0");   // You gave 500
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        RecyclerView customers = await(dashboard, CustomerFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(customers) == 1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out

        onScreen(customers.getChildAt(0), "Asif Khan");
        assertEquals("You will get", ((TextView) customers.getChildAt(0).findViewById(R.id.givegot)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void entrysTopLineOnAPhonesScreenReadsAsASentenceAboveTheAmount() {
        String asif = LedgerJobsTest.customer(signedInWithBusiness("Shop"), "Asif Khan", "03001112223");
        AddEditTransactionActivity entry = LedgerJobsTest.entryScreen(LedgerJobsTest.ledger(asif, "Asif Khan", "03001112223").get(), R.id.linearGot);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(entry.findViewById(R.id.btn_2), "2");
        touch(entry.findViewById(R.id.btn_5), "5");
        touch(entry.findViewById(R.id.btn_0), "0");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        TextView top = entry.findViewById(R.id.txtHead);
        onScreen(top, "You got Rs 250 from Asif Khan");   // in sight while typing, no scroll
        assertEquals("You got Rs 250 from Asif Khan", top.getText().toString());
        int[] head = new int[2], amount = new int[2];
        top.getLocationOnScreen(head);
        entry.findViewById(R.id.edtAmount).getLocationOnScreen(amount);
        assertTrue(head[1] + " above " + amount[1], head[1] < amount[1]);
    }
}
