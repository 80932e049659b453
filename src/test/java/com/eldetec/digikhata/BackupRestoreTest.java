package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.StaffHomeFragment;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.business.CreateFirstBusinessActivity;
import com.eldetec.digikhata.activity.business.NewCatTypeActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.BankFragment;
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.pos.TransactionsFragment;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Backup from the backup screen, then a fresh install signed in to the same account gets the ledger back; a new account's
 * books reach the server as they are saved.
 */
public class BackupRestoreTest extends JobTestBase {
    /** A new account signed in with the number typed, its first business "Shop" saved. */
    private static CreateFirstBusinessActivity firstBusiness(String typed) {
        CreateFirstBusinessActivity first = next(otpSignIn(typed), CreateFirstBusinessActivity.class);
        ((EditText) first.findViewById(R.id.etOwnerName)).setText("Owner");
        first.findViewById(R.id.btnOwner).performClick();
        ((EditText) first.findViewById(R.id.eName)).setText("Shop");
        first.findViewById(R.id.btnSave).performClick();
        return first;
    }

    @Test
    public void backedUpLedgerComesBackOnAFreshInstall() throws Exception {
        CreateFirstBusinessActivity first = firstBusiness("03005550101");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();   // as the setup's start button opens it
        AddClientActivity add = Robolectric.buildActivity(AddClientActivity.class, new Intent().putExtra("cType", 0)).setup().get();   // the Customers tab's add button
        ((EditText) add.findViewById(R.id.etSearch)).setText("Ali");
        add.findViewById(R.id.btnContinue).performClick();
        CustomerLedgerActivity ledger = next(add, CustomerLedgerActivity.class);
        LedgerJobsTest.enter(ledger, R.id.linearGave, "500");
        LedgerJobsTest.enter(ledger, R.id.linearGot, "200");

        dashboard.findViewById(R.id.rlBackup).performClick();
        BackupActivity backup = next(dashboard, BackupActivity.class);
        TextView status = backup.findViewById(R.id.tv_status);
        assertEquals("Not backup", status.getText().toString());   // the screen shows what is not yet backed up
        backup.findViewById(R.id.btnBackup).performClick();
        await(() -> !SharedPreferenceClass.getValue("timeBackup", "").isEmpty());   // steps run on executorService + Volley
        assertEquals("Backup", status.getText().toString());

        signedInAgainOnAFreshInstall("03005550101");

        assertEquals("Shop", SharedPreferenceClass.getValue("username", ""));
        try (Cursor customers = db().getCustomersData(SharedPreferenceClass.getValue("business_id", ""))) {
            assertEquals(1, customers.getCount());
            customers.moveToFirst();
            assertEquals("Ali", customers.getString(customers.getColumnIndexOrThrow("name")));
            assertEquals(500.0, customers.getDouble(customers.getColumnIndexOrThrow("total_amount")), 0.001);
            assertEquals(200.0, customers.getDouble(customers.getColumnIndexOrThrow("total_subamount")), 0.001);
        }
    }

    @Test
    public void ledgerComesBackOnTheNextStartWhenTheServerWasDownAtTheFirstRestore() throws Exception {
        String ali = LedgerJobsTest.customer(signedInWithBusiness("Shop"), "Ali", "");
        LedgerJobsTest.entry(ali, "500", "0");
        backedUp();
        db().close();   // the app's data wiped (a fresh install), then the same number signs in again
        context().deleteDatabase("Hisabkitab.db");
        SharedPreferenceClass.clearAll();
        freshInstall();
        com.eldetec.digikhata.activity.verification.NewOTPActivity otp = otpSignIn("03001234567");
        localServer.down = true;   // the server out of service as the dashboard first opens
        next(otp, DashboardActivity.class);
        await(() -> localServer.refused.stream().anyMatch(path -> path.contains("getBusinessPaginatedByUserId")));
        long answered = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > answered);   // the refusal handed to the dashboard
        localServer.down = false;

        CreateFirstBusinessActivity first = next(launch(), CreateFirstBusinessActivity.class);   // the app opened again later: no business here yet
        ((EditText) first.findViewById(R.id.etOwnerName)).setText("Owner");
        first.findViewById(R.id.btnOwner).performClick();
        ((EditText) first.findViewById(R.id.eName)).setText("Store");
        first.findViewById(R.id.btnSave).performClick();
        next(launch(), DashboardActivity.class);
        await(() -> SharedPreferenceClass.getBooleanValue("restoreDone", false));
        assertEquals(500, DatabaseUtils.longForQuery(db().getReadableDatabase(),   // the backed-up ledger is back
                "SELECT SUM(Transactions.amount) FROM Transactions JOIN Clients ON Transactions.customer_id = Clients.id WHERE Clients.name = 'Ali'", null));
    }

    /** The app's data wiped (a fresh install), then the same number signs in again: the dashboard, once its restore is done. */
    private void signedInAgainOnAFreshInstall(String typed) throws Exception {
        db().close();
        context().deleteDatabase("Hisabkitab.db");
        SharedPreferenceClass.clearAll();
        freshInstall();
        next(otpSignIn(typed), DashboardActivity.class);
        await(() -> SharedPreferenceClass.getBooleanValue("restoreDone", false));
    }

    /** Backup touched on the dashboard's backup screen, and done. */
    private static void backedUp() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.rlBackup).performClick();
        next(dashboard, BackupActivity.class).findViewById(R.id.btnBackup).performClick();
        await(() -> !SharedPreferenceClass.getValue("timeBackup", "").isEmpty());
    }

    /**
     * The cash register, an expense account, an item's stock and a staff member's pay, saved through their screens and synced; on a
     * fresh install each book, opened from its dashboard tile, downloads its entries with their amounts.
     */
    @Test
    public void booksComeBackWithTheirAmountsAsTheirTilesFirstOpenThem() throws Exception {
        BooksJobsTest.staffPresentAndPaidInAdvance();   // Bilal, paid 5,000, in the account's first business
        CashRegisterActivity register = BooksJobsTest.tile(R.id.linearCashRegister, CashRegisterActivity.class).get();
        BooksJobsTest.cashEntry(register, R.id.linearIN, "4750", "");
        BooksJobsTest.cashEntry(register, R.id.linearOUT, "1280", "");
        BooksJobsTest.expensePaid(BooksJobsTest.expenseEntry(BooksJobsTest.tile(R.id.linearExpense, ExpenseActivity.class).get(), "Shop Rent"), "3600", "");
        String sugar = InventoryJobsTest.addItem(BooksJobsTest.tile(R.id.linearEarnMoney, StockManagementActivity.class).get(), "Sugar", "", "250", "190");
        InventoryJobsTest.stock(sugar, "green", "190", "40");
        backedUp();
        signedInAgainOnAFreshInstall("03001234567");

        CashRegisterActivity cash = BooksJobsTest.tile(R.id.linearCashRegister, CashRegisterActivity.class).get();
        await(() -> text(cash, R.id.tvInTotal).equals("Rs 4,750"));
        assertEquals("Rs 1,280", text(cash, R.id.tvOutTotal));
        ExpenseActivity expenses = BooksJobsTest.tile(R.id.linearExpense, ExpenseActivity.class).get();
        await(() -> text(expenses, R.id.tvTotalPurchase).equals("3,600"));
        StockManagementActivity stock = BooksJobsTest.tile(R.id.linearEarnMoney, StockManagementActivity.class).get();
        await(() -> stock.findViewById(R.id.linearProgress).getVisibility() == View.GONE);   // its items, then their stock
        clickRow(BooksJobsTest.page(stock, AllItemsFragment.class).requireView().findViewById(R.id.recyclerView), "Sugar");
        SingleItemLedgerActivity ledger = next(stock, SingleItemLedgerActivity.class);
        await(() -> screen(ledger).contains("Rs 190\n") && screen(ledger).contains("40 (pcs)"));   // read on MyApplication.executorService
        StaffHome staff = BooksJobsTest.tile(R.id.linearstaff, StaffHome.class).get();
        await(() -> items(BooksJobsTest.page(staff, StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView)) == 1);
        PaymentFragment paid = BooksJobsTest.page(BooksJobsTest.staffLedger(staff).get(), PaymentFragment.class);
        await(() -> ((TextView) paid.requireView().findViewById(R.id.tvGreen)).getText().toString().equals("Rs 5,000"));
        for (FragmentActivity book : new FragmentActivity[] {cash, expenses, stock, staff}) assertNull(book.getSupportFragmentManager().findFragmentByTag("DataErrorBottomSheet"));
    }

    /** On a fresh install, the expense book's first download failing (the server out of reach): its error sheet shows, and the screen is not left covered. */
    @Test
    public void expensesFirstDownloadFailingLeavesTheScreenUncovered() throws Exception {
        signedInWithBusiness("Shop");
        backedUp();
        signedInAgainOnAFreshInstall("03001234567");
        localServer.stop();
        ExpenseActivity expenses = BooksJobsTest.tile(R.id.linearExpense, ExpenseActivity.class).get();
        await(() -> expenses.getSupportFragmentManager().findFragmentByTag("DataErrorBottomSheet") != null);
        assertEquals(View.GONE, expenses.findViewById(R.id.vLayer).getVisibility());
    }

    /** A bill of 2,600 saved unpaid in the bill book (from its dashboard tile) and backed up; then the app's data wiped and the same number signed in again. */
    private void billSavedThenSignedInAgainOnAFreshInstall() throws Exception {
        signedInWithBusiness("Shop");
        InvoiceActivity bills = BooksJobsTest.tile(R.id.linearBill, InvoiceActivity.class).get();
        bills.findViewById(R.id.linearCreate).performClick();
        InvoiceInOutActivity bill = next(bills, InvoiceInOutActivity.class);
        BooksJobsTest.keypad(bill, "2600");
        bill.findViewById(R.id.linearUnpaid).performClick();
        bill.findViewById(R.id.btnsave).performClick();
        backedUp();
        signedInAgainOnAFreshInstall("03001234567");
    }

    @Test
    public void billComesBackInTheBillBookWithItsNumberAndAmount() throws Exception {
        billSavedThenSignedInAgainOnAFreshInstall();

        InvoiceActivity book = BooksJobsTest.tile(R.id.linearBill, InvoiceActivity.class).get();
        await(() -> text(book, R.id.tvTotalPurchase).equals("Rs 2,600"));   // downloaded, then read on MyApplication.executorService
        String row = rows(book.findViewById(R.id.recyclerView));
        assertTrue(row, row.startsWith("Bill#\n1\n") && row.contains("Rs 2,600"));
    }

    private NetworkInfo online;

    /** The same, then the bill book opened from its tile with the phone offline: its error sheet shows. */
    private ActivityController<InvoiceActivity> billBookOpenedOffline() throws Exception {
        billSavedThenSignedInAgainOnAFreshInstall();
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return BooksJobsTest.tile(R.id.linearBill, InvoiceActivity.class);
    }

    /** The phone back online, then Try again on the book's error sheet, which checks the network a second later. */
    private void triedAgainOnline(InvoiceActivity book) {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online);
        sheetView(book, "DataErrorBottomSheet").findViewById(R.id.btnAddYourBankAccount).performClick();
        await(() -> text(book, R.id.tvTotalPurchase).equals("Rs 2,600"));
    }

    @Test
    public void billBookFirstOpenedOfflineDownloadsItsBillsOnTryAgain() throws Exception {
        triedAgainOnline(billBookOpenedOffline().get());
    }

    @Test
    public void billBookTurnedWhileOfflineLeavesOneErrorSheetWhoseTryAgainDownloadsItsBills() throws Exception {
        ActivityController<InvoiceActivity> book = billBookOpenedOffline();
        book.recreate();   // the phone turned with the sheet open

        triedAgainOnline(book.get());
        assertNull(book.get().getSupportFragmentManager().findFragmentByTag("DataErrorBottomSheet"));   // no blank sheet left over
    }

    @Test
    public void bankComesBackOnTheBanksTabWithItsAccountNumber() throws Exception {
        BooksJobsTest.bankAddedFromTheDashboard();   // Meezan Bank, account 01234567
        backedUp();
        signedInAgainOnAFreshInstall("03001234567");

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(3).select();
        RecyclerView banks = BooksJobsTest.page(dashboard, BankFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(banks) == 1);
        assertTrue(rows(banks), rows(banks).contains("01234567"));
    }

    /** A bank with a deposit of 15,000 and a customer owing 2,400 backed up; on the new phone each takes a new entry. */
    @Test
    public void restoredCustomerAndBankSaveNewEntriesIntoTheirBalances() throws Exception {
        BooksJobsTest.bankEntry(BooksJobsTest.bankAddedFromTheDashboard(), R.id.linearGot, "15000");   // Meezan Bank
        LedgerJobsTest.entry(LedgerJobsTest.customer(MyApplication.business_id, "Bilal", ""), "2400", "0");
        backedUp();
        signedInAgainOnAFreshInstall("03001234567");

        LedgerJobsTest.entry(DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT id FROM Clients WHERE name = 'Bilal'", null), "500", "0");   // You gave
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        View customers = BooksJobsTest.page(dashboard, CustomerFragment.class).requireView();
        await(() -> ((TextView) customers.findViewById(R.id.tvRed)).getText().toString().equals("Rs 2,900"));
        tabs.getTabAt(3).select();
        RecyclerView banks = BooksJobsTest.page(dashboard, BankFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(banks) == 1);
        clickRow(banks, "01234567");   // Meezan Bank's account
        BankLedgerActivity meezan = next(dashboard, BankLedgerActivity.class);
        BooksJobsTest.bankEntry(meezan, R.id.linearGot, "3000");   // a deposit
        BankLedgerActivity balance = Robolectric.buildActivity(BankLedgerActivity.class, meezan.getIntent()).setup().get();
        await(() -> text(balance, R.id.tvStock).equals("18,000"));
    }

    /** A POS bill backed up; on the new phone, POS opened on its Sale tab, its first sale is the next bill. */
    @Test
    public void posSaleOnANewPhoneIsNumberedAfterTheRestoredBills() throws Exception {
        PosJobsTest.paidInCash(PosJobsTest.cartWith(2));   // bill 1
        backedUp();
        signedInAgainOnAFreshInstall("03001234567");

        PosJobsTest.paidInCash(PosJobsTest.cart(1).get());

        assertEquals("1,2", DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT GROUP_CONCAT(bill) FROM (SELECT bill FROM Invoice ORDER BY bill)", null));
    }

    @Test
    public void posBillComesBackOnPosTransactionsTab() throws Exception {
        PosJobsTest.paidInCash(PosJobsTest.cartWith(2));   // Tea, 300
        backedUp();
        signedInAgainOnAFreshInstall("03001234567");

        POSActivity pos = pos(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        await(() -> db().getDataDownloadStatus("Business", "itemDone", MyApplication.business_id));   // its Sale tab's items downloaded first
        ((TabLayout) pos.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View bills = BooksJobsTest.page(pos, TransactionsFragment.class).requireView();
        await(() -> ((TextView) bills.findViewById(R.id.tvTotalPurchase)).getText().toString().equals("Rs 300"));
    }

    @Test
    public void discountedPosSaleComesBackWithItsItemsPaidMarkerAndTotal() throws Exception {
        signedInWithBusiness("Shop");
        InventoryJobsTest.addItem("Sugar", "10", "120", "100");
        CartNewActivity cart = PosJobsTest.cartWith(2, "Sugar");   // Tea 2 x 150, Sugar 120: 420
        cart.findViewById(R.id.rlDiscount).performClick();
        android.app.Dialog discount = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        discount.findViewById(R.id.btn10).performClick();   // 10 %: 42 off, 378
        discount.findViewById(R.id.btnDone).performClick();
        PosJobsTest.paidInCash(cart);
        backedUp();
        signedInAgainOnAFreshInstall("03001234567");

        POSActivity pos = pos(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        await(() -> db().getDataDownloadStatus("Business", "itemDone", MyApplication.business_id));
        ((TabLayout) pos.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView bills = BooksJobsTest.page(pos, TransactionsFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> rows(bills).contains("2 Items"));
        assertTrue(rows(bills), rows(bills).contains("Rs 378"));
        assertEquals(View.VISIBLE, row(bills, "2 Items").findViewById(R.id.tvPaid).getVisibility());
        clickRow(bills, "2 Items");
        InvoiceDetailActivity detail = next(pos, InvoiceDetailActivity.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("Tea\n2\n150\n") && shown.contains("Sugar\n1\n120\n"));
        assertEquals("Rs 378", text(detail, R.id.totalamount));
        RecyclerView book = BooksJobsTest.tile(R.id.linearBill, InvoiceActivity.class).get().findViewById(R.id.recyclerView);
        await(() -> rows(book).contains("2 Items"));   // the bill book too counts the items of a bill paid in cash
    }

    @Test
    public void newAccountsBooksReachTheServerAsTheyAreSaved() throws Exception {
        NewCatTypeActivity setup = next(firstBusiness("03001234567"), NewCatTypeActivity.class);
        setup.findViewById(R.id.rlProgress).performClick();   // the setup's owner name
        setup.findViewById(R.id.rlProgress).performClick();   // and business name, saved and sent to the server
        String shop = SharedPreferenceClass.getValue("business_id", "");
        await(() -> String.valueOf(db().getBusinessServerId(shop)).matches("[1-9]\\d*"));   // the id the server gave it
        DashboardActivity dashboard = next(launch(), DashboardActivity.class);   // the app opened again
        await(() -> SharedPreferenceClass.getBooleanValue("restoreDone", false) && !MyApplication.isInProcess);   // its first restore
        dashboard.findViewById(R.id.tvBusinessName).performClick();   // the business sheet: the current business above the others
        android.view.View sheet = sheetView(dashboard, "BusinessBottomSheet");
        assertEquals("Shop", ((TextView) sheet.findViewById(R.id.txt)).getText().toString());
        assertEquals(0, items(sheet.findViewById(R.id.recycler_view)));
        String serverId = db().getBusinessServerId(shop);

        String ali = LedgerJobsTest.customer(shop, "Ali", "");
        String gave = LedgerJobsTest.entry(ali, "500", "0");   // Backup not pressed
        await(() -> !MyApplication.isInProcess && String.valueOf(db().getServerId("Transactions", gave)).matches("[1-9]\\d*"));
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent().putExtra("tId", gave).putExtra("from", "0")).setup().get();   // as the ledger's row opens it
        assertEquals("Entry is backed up", ((TextView) detail.findViewById(R.id.tvBackup)).getText().toString());
        String clients = onServer("/clients/getClientsPaginatedByBusinessId/" + serverId);
        assertTrue(clients, clients.contains("\"name\":\"Ali\""));
        String entries = onServer("/transactions/getTransactionsPaginatedByClientId/" + db().getServerId("Clients", ali));
        assertTrue(entries, entries.contains("\"amount\":\"500"));
    }

    /** What the server stand-in gives the account (its token) on a route the app reads its books back from. */
    private static String onServer(String path) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(Urls.baseUrl2 + path).openConnection();
        get.setRequestProperty("Authorization", "Bearer " + MyApplication.loginToken);
        try (InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
