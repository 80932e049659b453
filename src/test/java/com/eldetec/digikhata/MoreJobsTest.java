package com.eldetec.digikhata;

import android.database.DatabaseUtils;
import java.util.List;
import java.util.Collections;
import java.util.ArrayList;
import com.eldetec.digikhata.activity.notifications.fragment.EntryNotification;
import com.eldetec.digikhata.activity.notifications.bottomsheet.EntryConfirmation;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import android.content.Intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.StaffBook.Fragment.StaffHomeFragment;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.UsersActivity;
import com.eldetec.digikhata.activity.bankbook.BankAccountReportActivity;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.business.AddBusinessActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The More screen: the business's name and currency, another business, language, signing out. */
public class MoreJobsTest extends JobTestBase {
    @Test
    public void pickedCurrencyBecomesTheBusinessCurrency() {
        String business = signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);

        more.findViewById(R.id.btncurrency).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        ((EditText) picker.findViewById(R.id.etSearch)).setText("Euro");
        await(() -> list.getAdapter().getItemCount() == 1);   // the filter runs on its own thread
        clickRow(list, "Euro");

        assertEquals("Euro", ((TextView) more.findViewById(R.id.tvCurrency)).getText().toString());
        assertEquals("€ ", MyApplication.currencySymbol);
        try (Cursor row = db().getBusinessDetails(business)) {
            row.moveToFirst();
            assertEquals("Euro-€", row.getString(row.getColumnIndexOrThrow("currency")));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void currencyRowTouchedOnAPhonesScreenOpensTheCurrencyChoice() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(dashboard.findViewById(R.id.linearMore), "More");
        MoreActivity more = next(dashboard, MoreActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        onScreen(more.findViewById(R.id.linearHome), "Home");   // the bar, below the column
        View row = more.findViewById(R.id.btncurrency);
        ((ScrollView) row.getParent().getParent()).scrollTo(0, row.getTop());   // the column scrolled down to the row
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        touch(row, "Currency");
        Shadows.shadowOf(Looper.getMainLooper()).idle();   // the click the touch posts
        RecyclerView list = dialogShown().findViewById(R.id.recyclerView);
        TextView name = list.getChildAt(0).findViewById(R.id.tvName);   // the picker's first row, as it opens
        onScreen(name, "Pakistan Rupee");
        assertEquals("one line", 1, name.getLayout().getLineCount());   // the whole name, not cut to "Pa"
        assertTrue(name.getLayout().getLineWidth(0) + " in " + name.getWidth(), name.getLayout().getLineWidth(0) <= name.getWidth());
        assertTrue(rows(list), rows(list).contains("Pakistan Rupee"));
    }

    @Test
    public void logoutForgetsTheAccountAndStartsOver() {
        signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);

        more.findViewById(R.id.btnlogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        assertEquals(SplashActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferenceClass.getValue("phone", ""));
        assertEquals("", MyApplication.business_id);
    }

    private static android.view.View editSheet(MoreActivity more) {
        more.findViewById(R.id.ivedit).performClick();
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) more.getSupportFragmentManager().findFragmentByTag("BussniesEditBottomseet")).requireView();
    }

    @Test
    public void renamedBusinessIsKeptAndShown() {
        String business = signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);

        android.view.View sheet = editSheet(more);
        ((EditText) sheet.findViewById(R.id.eName)).setText("Store");
        sheet.findViewById(R.id.btnSave).performClick();

        assertEquals("Store", ((TextView) more.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Store", db().getAllBusiness().get(0).getName());
        assertEquals(business, db().getAllBusiness().get(0).getId());
    }

    @Test
    public void editSheetStillCreatesABusinessAfterThePhoneIsTurned() {
        signedInWithBusiness("Shop");
        ActivityController<MoreActivity> more = Robolectric.buildActivity(MoreActivity.class).setup();
        editSheet(more.get());

        more.recreate();   // turned: the screen and its open sheet are made again
        ShadowLooper.idleMainLooper();
        ((DialogFragment) more.get().getSupportFragmentManager().findFragmentByTag("BussniesEditBottomseet")).requireView()
                .findViewById(R.id.btnCreateBussnies).performClick();

        assertEquals(AddBusinessActivity.class.getName(), shadowOf(more.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBusinessIsAddedAndBecomesCurrent() {
        String first = signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        editSheet(more).findViewById(R.id.btnCreateBussnies).performClick();
        AddBusinessActivity add = next(more, AddBusinessActivity.class);

        ((EditText) add.findViewById(R.id.eName)).setText("Store");
        ((EditText) add.findViewById(R.id.etOwnerName)).setText("Owner");
        add.findViewById(R.id.btnSave).performClick();

        assertEquals(2, db().getAllBusiness().size());
        String second = SharedPreferenceClass.getValue("business_id", "");
        assertNotEquals(first, second);
        assertEquals(second, MyApplication.business_id);
        assertEquals("Store", SharedPreferenceClass.getValue("username", ""));
    }

    @Test
    public void newBusinessTypeIsKeptWhenThePhoneIsTurnedWithItsSheetOpen() {
        signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        editSheet(more).findViewById(R.id.btnCreateBussnies).performClick();
        ActivityController<AddBusinessActivity> add = Robolectric.buildActivity(AddBusinessActivity.class, shadowOf(more).getNextStartedActivity()).setup();
        ((EditText) add.get().findViewById(R.id.eName)).setText("Store");
        add.get().findViewById(R.id.btnSave).performClick();   // the type, category and address sheet opens
        ShadowLooper.idleMainLooper();
        String store = SharedPreferenceClass.getValue("business_id", "");

        add.recreate();   // turned: the screen and its open sheet are made again
        ShadowLooper.idleMainLooper();
        View sheet = ((DialogFragment) add.get().getSupportFragmentManager().findFragmentByTag("TypeCatBottomSheet")).requireView();
        sheet.findViewById(R.id.linearRetail).performClick();
        sheet.findViewById(R.id.btnType).performClick();

        try (Cursor row = db().getBusinessDetails(store)) {
            row.moveToFirst();
            assertEquals("4", row.getString(row.getColumnIndexOrThrow("type")));
        }
    }

    @Test
    public void languageChangeRestartsTheAppInIt() {
        signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);

        more.findViewById(R.id.changeLan).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) more.getSupportFragmentManager().findFragmentByTag("LanguageBottomSheet")).requireView().findViewById(R.id.btnUrdu).performClick();

        assertEquals("ur", SharedPreferenceClass.getValue("language", ""));
        assertEquals(SplashActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void usersOpenedFromMoreCloseWithBack() {
        signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);

        more.findViewById(R.id.btnUsers).performClick();
        UsersActivity users = next(more, UsersActivity.class);
        users.onBackPressed();   // the phone's Back
        assertTrue(users.isFinishing());

        more.findViewById(R.id.btnUsers).performClick();
        users = next(more, UsersActivity.class);
        users.findViewById(R.id.btnBack).performClick();   // the screen's own back button
        assertTrue(users.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bankReportSearchFindsAnEntryByItsNote() {
        BankLedgerActivity ledger = BooksJobsTest.bankAddedFromTheDashboard();
        BooksJobsTest.bankEntry(ledger, R.id.linearGave, "2000");   // a withdrawal, no note
        ledger.findViewById(R.id.linearGot).performClick();   // a deposit with its note
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);
        BooksJobsTest.keypad(trx, "9000");
        ((EditText) trx.findViewById(R.id.edtDetail)).setText("May salary");
        trx.findViewById(R.id.btnsave).performClick();
        ledger.findViewById(R.id.linearReport).performClick();
        BankAccountReportActivity report = next(ledger, BankAccountReportActivity.class);

        ((EditText) report.findViewById(R.id.etSearch)).setText("salary");
        RecyclerView list = report.findViewById(R.id.recycler_view);
        await(() -> items(list) == 1);   // the filter runs on its own thread
        assertTrue(rows(list), rows(list).contains("May salary"));
        assertEquals("Rs 9,000", text(report, R.id.tvBalance));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void overtimeHoursTypedWithAPointKeepTheWholeNumber() {
        StaffHome home = BooksJobsTest.staffPresentToday().get();
        RecyclerView list = BooksJobsTest.page(home, StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView);
        rows(list);
        list.getChildAt(0).findViewById(R.id.givegot).performClick();
        View overtime = BooksJobsTest.sheet(home, "OverTimeBottomSheet").requireView();
        overtime.findViewById(R.id.linearOverTimeButton).performClick();

        EditText hours = overtime.findViewById(R.id.etHour);
        hours.requestFocus();
        for (int key : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {   // "1.5" on the keyboard
            hours.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            hours.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("15", hours.getText().toString());   // the point refused, the whole number kept
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bankReportsThisMonthFilterNamesItsPeriodAndIsCheckedWhenReopened() {
        BankLedgerActivity ledger = BooksJobsTest.bankAddedFromTheDashboard();
        ledger.findViewById(R.id.linearReport).performClick();
        BankAccountReportActivity report = next(ledger, BankAccountReportActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        View box = report.findViewById(R.id.rlSpinner);
        Rect shown = new Rect();
        box.getGlobalVisibleRect(shown);
        touchAt(box.getRootView(), shown.exactCenterX(), shown.top + 4);   // a finger near the period box's top, where no label is
        sheetView(report, "ReportsFiltersBottomSheet").findViewById(R.id.rlThisMonth).performClick();

        assertEquals(report.getString(R.string.this_month), text(report, R.id.tvSpinner));
        report.findViewById(R.id.rlSpinner).performClick();
        assertTrue(((CompoundButton) sheetView(report, "ReportsFiltersBottomSheet").findViewById(R.id.rbThisMonth)).isChecked());
    }

    /** The period sheet open on the bank report when the phone turns: it is made again, All checked, and the report stays open. */
    @Test
    public void bankReportPeriodSheetComesBackAfterThePhoneIsTurned() {
        BankLedgerActivity ledger = BooksJobsTest.bankAddedFromTheDashboard();
        ledger.findViewById(R.id.linearReport).performClick();
        ActivityController<BankAccountReportActivity> report = LedgerJobsTest.opened(ledger, BankAccountReportActivity.class);
        report.get().findViewById(R.id.rlSpinner).performClick();
        sheetView(report.get(), "ReportsFiltersBottomSheet");

        report.recreate();   // turned
        assertTrue(((CompoundButton) sheetView(report.get(), "ReportsFiltersBottomSheet").findViewById(R.id.rbAll)).isChecked());
    }

    /** A deposit saved unpaid, then edited to Paid: its new cash entry is money out of the till, as when saved Paid at once. */
    @Test
    public void bankDepositEditedToPaidIsCashOutOfTheRegister() {
        BankTransactionDetailActivity detail = BooksJobsTest.depositFromTillOpened(BooksJobsTest.bankAddedFromTheDashboard(), false);

        detail.findViewById(R.id.linearEdit).performClick();
        BankTransactionActivity edit = next(detail, BankTransactionActivity.class);
        edit.findViewById(R.id.btnPaid).performClick();
        edit.findViewById(R.id.btnsave).performClick();

        String bankTrx = db().getReadableDatabase().compileStatement("SELECT fb_id FROM Transactions").simpleQueryForString();
        assertEquals(400.0, single("SELECT cashOUT - cashIN FROM CashRegister WHERE local_path = ?", bankTrx), 0);
    }

    /** A deposit paid from the till, then edited onto an existing customer: the customer gets the entry and the till's entry goes. */
    @Test
    public void paidBankDepositMovedOntoAnExistingCustomerLeavesTheTill() {
        BankLedgerActivity ledger = BooksJobsTest.bankAddedFromTheDashboard();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        BooksJobsTest.page(dashboard, CustomerFragment.class).requireView().findViewById(R.id.linearAddCustomer).performClick();
        String ali = LedgerJobsTest.added(next(dashboard, AddClientActivity.class), "Ali", "03001112223");
        BankTransactionDetailActivity detail = BooksJobsTest.depositFromTillOpened(ledger, true);
        detail.findViewById(R.id.linearEdit).performClick();
        BankTransactionActivity edit = next(detail, BankTransactionActivity.class);

        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        edit.findViewById(R.id.rlClient).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Ali");
        edit.findViewById(R.id.btnsave).performClick();

        assertEquals(400.0, single("SELECT SUM(amount + subamount) FROM Transactions WHERE customer_id = ? AND isDeleted IS NULL", ali), 0);
        assertEquals(0.0, single("SELECT COUNT(*) FROM CashRegister WHERE isDeleted IS NOT 1"), 0);
    }

    /**
     * A notification's entry opened on a new customer's ledger, the phone turned while its confirmation shows: the user
     * adds it from the confirmation on the screen (each one shown, top first), and the ledger gets the entry once.
     */
    @Test
    public void notificationsEntryConfirmedAfterThePhoneTurnsIsAddedOnce() {
        signedInWithBusiness("Shop");
        CollectionsJobsTest.kashifsEntryArrives();
        Intent tapped = new Intent(context(), NotificationsActivity.class).putExtra("from", "notification");
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class, tapped).setup().get();
        ((TabLayout) notifications.findViewById(R.id.tabLayout)).getTabAt(0).select();
        RecyclerView list = LedgerJobsTest.shown(notifications, EntryNotification.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        rows(list);
        list.getChildAt(0).findViewById(R.id.linearEdit).performClick();   // add it to a ledger
        ShadowLooper.idleMainLooper();
        DialogFragment pick = (DialogFragment) notifications.getSupportFragmentManager().findFragmentByTag("SelectandAddbottomsheet");
        pick.requireView().findViewById(R.id.linearAddCustomer).performClick();
        ActivityController<CustomerLedgerActivity> ledger = LedgerJobsTest.opened(notifications, CustomerLedgerActivity.class);
        ShadowLooper.idleMainLooper();

        ledger.recreate();   // the phone turned
        ShadowLooper.idleMainLooper();
        List<androidx.fragment.app.Fragment> sheets = new ArrayList<>(ledger.get().getSupportFragmentManager().getFragments());
        Collections.reverse(sheets);
        for (androidx.fragment.app.Fragment sheet : sheets) {
            if (!(sheet instanceof EntryConfirmation) || ((DialogFragment) sheet).getDialog() == null || !((DialogFragment) sheet).getDialog().isShowing()) continue;
            sheet.requireView().findViewById(R.id.tvadd).performClick();
            ShadowLooper.idleMainLooper();
        }

        String kashif = ledger.get().getIntent().getStringExtra("cId");
        assertEquals(-250.0, db().getTotalBalance(kashif), 0.001);
        assertEquals(1.0, single("SELECT COUNT(*) FROM Transactions WHERE customer_id = ?", kashif), 0);
    }

    /** The recycle bin turned with the phone: its pages come back, and the customer picked on the shown page is restored. */
    @Test
    public void customerRestoredFromTheRecycleBinAfterThePhoneIsTurned() {
        String ali = LedgerJobsTest.customer(signedInWithBusiness("Shop"), "Ali", "");
        LedgerJobsTest.entry(ali, "500", "0");
        com.eldetec.digikhata.activity.customer.CustomerLedgerActivity ledger = LedgerJobsTest.ledger(ali, "Ali", "").get();
        ledger.findViewById(R.id.linearClick).performClick();
        com.eldetec.digikhata.activity.customer.CustomerProfileActivity profile = next(ledger, com.eldetec.digikhata.activity.customer.CustomerProfileActivity.class);
        profile.findViewById(R.id.linearDelete).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("DeleteCustomer")).requireView().findViewById(R.id.Yes).performClick();

        ActivityController<com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity> bin =
                Robolectric.buildActivity(com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity.class).setup();   // as More opens it
        bin.recreate();   // turned
        ShadowLooper.idleMainLooper();
        ((TabLayout) bin.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView clients = LedgerJobsTest.shown(bin.get(), com.eldetec.digikhata.activity.recyclebin.fragment.ClientsFragment.class).requireView().findViewById(R.id.recyclerView);
        LedgerJobsTest.longPress(clients, "Ali");
        bin.get().findViewById(R.id.btnRestore).performClick();

        await(() -> DatabaseUtils.queryNumEntries(db().getReadableDatabase(), "Clients", "isDeleted IS NULL") == 1);   // restored off a 500 ms timer
        assertEquals(500.0, db().getTotalBalance(ali), 0.001);
    }
}
