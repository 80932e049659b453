package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.business.BusinessSuppliersActivity;
import com.eldetec.digikhata.activity.customer.AddCustomerActivity;
import com.eldetec.digikhata.activity.home.ArchivedActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.home.fragments.SupplierFragment;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.customer.CustomerUpdateActivity;
import com.eldetec.digikhata.activity.customer.CustomerReportActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity;
import com.eldetec.digikhata.activity.recyclebin.fragment.TransactionsFragment;
import com.eldetec.digikhata.activity.supplier.AddSupplierActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierProfileActivity;
import com.eldetec.digikhata.activity.supplier.SupplierUpdateActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Customers and suppliers, their ledgers and report, an entry's edit and delete, and the recycle bin. */
public class LedgerJobsTest extends JobTestBase {
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    /** The dashboard, as the app opens it for the signed-in account. */
    static DashboardActivity dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** A customer of the current business (the one signedInWithBusiness made), added from the dashboard's add button; returns its id. */
    static String customer(String business, String name, String phone) {
        DashboardActivity dashboard = dashboard();
        shown(dashboard, AllFragment.class).requireView().findViewById(R.id.linearAddCustomer).performClick();
        return added(next(dashboard, AddClientActivity.class), name, phone);
    }

    /** A supplier added from the dashboard's Suppliers tab; returns its id. */
    static String supplier(String name, String phone) {
        DashboardActivity dashboard = dashboard();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shown(dashboard, SupplierFragment.class).requireView().findViewById(R.id.linearAddSupplier).performClick();
        return added(next(dashboard, AddClientActivity.class), name, phone);
    }

    /** On the add screen: the name typed, the number under "Add new" if there is one, Continue; the id of the ledger it opens. */
    static String added(AddClientActivity add, String name, String phone) {
        while (shadowOf(add).getNextStartedActivity() != null) ;   // the system's prompt for the contacts permission, left unanswered
        ((EditText) add.findViewById(R.id.etSearch)).setText(name);
        if (!phone.isEmpty()) {
            add.findViewById(R.id.rlAddNew).performClick();
            ((EditText) add.findViewById(R.id.etNumber)).setText(phone);
        }
        add.findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(add).getNextStartedActivity().getStringExtra("cId");
    }

    /** An entry of today on the party's ledger, opened as the dashboard's row opens it: gave or got keyed in; returns its id. */
    static String entry(String client, String gave, String got) {
        return entry(client, gave, got, null);
    }

    /** An entry dated on the given day, picked on the entry screen's date picker. */
    static String entry(String client, String gave, String got, LocalDate on) {
        boolean supplier = DatabaseUtils.longForQuery(db().getReadableDatabase(), "SELECT type FROM Clients WHERE id = ?", new String[]{client}) == 1;
        String phone = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT IFNULL(phone, '') FROM Clients WHERE id = ?", new String[]{client});
        Intent fromRow = new Intent().putExtra("cId", client).putExtra("name", db().getClientName(client)).putExtra("phone", phone);
        FragmentActivity ledger = supplier ? Robolectric.buildActivity(SupplierLedgerActivity.class, fromRow).setup().get()
                : ledger(client, db().getClientName(client), phone).get();
        ledger.findViewById(gave.equals("0") ? R.id.linearGot : R.id.linearGave).performClick();
        ShadowLooper.idleMainLooper();
        if (!supplier) {
            ((DialogFragment) ledger.getSupportFragmentManager().findFragmentByTag("transactionTypeSelectBottomSheet")).requireView().findViewById(R.id.lrManual).performClick();
        }
        AddEditTransactionActivity entry = next(ledger, AddEditTransactionActivity.class);
        if (on != null) {
            entry.findViewById(R.id.linearDate).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(on.getYear(), on.getMonthValue() - 1, on.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        keyIn(entry, gave.equals("0") ? got : gave);
        return DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT MAX(id) FROM Transactions WHERE customer_id = ?", new String[]{client});
    }

    /** The ledger as AddCustomerActivity and the home lists open it, its first load done. */
    static ActivityController<CustomerLedgerActivity> ledger(String id, String name, String phone) {
        Intent intent = new Intent(context(), CustomerLedgerActivity.class).putExtra("name", name).putExtra("phone", phone).putExtra("cId", id);
        ActivityController<CustomerLedgerActivity> ledger = Robolectric.buildActivity(CustomerLedgerActivity.class, intent).setup();
        await(() -> ledger.get().findViewById(R.id.linearProgress).getVisibility() != View.VISIBLE);   // read on the executorService
        return ledger;
    }

    /** The activity the given one started last, as a controller (to bring the first one back after). */
    static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps the amount on the entry screen's keypad, then Save. */
    static AddEditTransactionActivity keyIn(AddEditTransactionActivity entry, String amount) {
        for (char digit : amount.toCharArray()) entry.findViewById(KEYS[digit - '0']).performClick();
        entry.findViewById(R.id.btnsave).performClick();
        ShadowLooper.idleMainLooper();
        return entry;
    }

    /** "You gave" or "You got" on the customer ledger, "Manual entry" on the sheet it shows, then the amount. */
    static void enter(CustomerLedgerActivity ledger, int side, String amount) {
        keyIn(entryScreen(ledger, side), amount);
    }

    /** The entry screen that "You gave" or "You got" on the customer ledger opens, through "Manual entry" on the sheet it shows. */
    static AddEditTransactionActivity entryScreen(CustomerLedgerActivity ledger, int side) {
        ledger.findViewById(side).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) ledger.getSupportFragmentManager().findFragmentByTag("transactionTypeSelectBottomSheet");
        sheet.requireView().findViewById(R.id.lrManual).performClick();
        return next(ledger, AddEditTransactionActivity.class);
    }

    static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Presses and holds the row that shows the text (RecyclerViewSelectListener's long press starts selection). */
    static void longPress(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!screen(row).contains(text)) continue;
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));   // let go without a tap
            return;
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The search typed (one row shown), that row long-pressed and deleted with the selection bar's Delete, touched: the list shown
     * empties, the bar and "Deleting..." close, the screen's deleting thread ends; then the search is erased.
     */
    static void deletedWhileSearched(Activity screen, RecyclerView list, String typed, String row) {
        EditText search = screen.findViewById(R.id.etSearch);
        search.setText(typed);
        await(() -> items(list) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        longPress(list, row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(screen.findViewById(R.id.btnRestore), screen.getString(R.string.delete));

        await(() -> items(list) == 0);
        assertNull(dialogShown());   // "Deleting..." closed
        assertEquals(View.GONE, screen.findViewById(R.id.rl_selection).getVisibility());
        // the screen's deleting thread pauses after the last row, then hands the books to the sync: it ends within the test
        await(() -> Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream).noneMatch(f -> f.getClassName().startsWith(screen.getClass().getName() + "$")));
        search.setText("");
    }

    @Test
    public void customerAddedByHandIsSavedAndItsLedgerOpens() {
        signedInWithBusiness("Shop");
        AddCustomerActivity add = Robolectric.buildActivity(AddCustomerActivity.class, new Intent(context(), AddCustomerActivity.class).putExtra("cName", "")).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText("Ali");
        add.findViewById(R.id.btnsave).performClick();

        CustomerLedgerActivity ledger = next(add, CustomerLedgerActivity.class);
        assertEquals("Ali", db().getClientName(ledger.getIntent().getStringExtra("cId")));
        assertEquals(1, db().getCountOfClients());
        assertTrue(screen(ledger).contains("Ali"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void ledgerEntriesGivenAndGotShowTheBalance() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        ActivityController<CustomerLedgerActivity> ledger = ledger(ali, "Ali", "");

        enter(ledger.get(), R.id.linearGave, "500");
        enter(ledger.get(), R.id.linearGot, "200");
        ledger.pause().resume();   // back on the ledger after each entry screen closes

        TextView balance = ledger.get().findViewById(R.id.txtAmount);
        await(() -> balance.getText().toString().equals("Rs 300"));
        assertEquals(300.0, db().getTotalBalance(ali), 0.001);
    }

    @Test
    public void customerWhoOwesCanBeSentAMoneyRequestFromTheLedger() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");   // the account's number is +92...
        ActivityController<CustomerLedgerActivity> ledger = ledger(ali, "Ali", "");
        enter(ledger.get(), R.id.linearGave, "500");
        ledger.pause().resume();

        TextView balance = ledger.get().findViewById(R.id.txtAmount);
        await(() -> balance.getText().toString().equals("Rs 500"));
        assertEquals(View.VISIBLE, ledger.get().findViewById(R.id.linearSendReq).getVisibility());
        assertEquals(View.GONE, ledger.get().findViewById(R.id.linearSendMoney).getVisibility());
        ledger.get().findViewById(R.id.linearSendReq).performClick();
        next(ledger.get(), PaymentDashboardActivity.class);   // no wallet yet: the wallet's home opens
    }

    @Test
    public void entryWithoutAnAmountIsRefused() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        Intent fromLedger = new Intent(context(), AddEditTransactionActivity.class).putExtra("phone", "").putExtra("name", "Ali").putExtra("cId", ali)
                .putExtra("tId", "").putExtra("from", "0").putExtra("type", "new").putExtra("color", "red").putExtra("entryCount", 0);
        AddEditTransactionActivity entry = keyIn(Robolectric.buildActivity(AddEditTransactionActivity.class, fromLedger).setup().get(), "");

        assertEquals("Amount must be greater than 0", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
        assertEquals(0, DatabaseUtils.queryNumEntries(db().getReadableDatabase(), "Transactions"));
    }

    @Test
    public void entryScreenOpenedFromTheLedgerClosesWithBack() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        AddEditTransactionActivity entry = entryScreen(ledger(ali, "Ali", "").get(), R.id.linearGave);

        entry.onBackPressed();   // the phone's Back, nothing keyed in
        assertTrue(entry.isFinishing());
    }

    @Test
    public void customerReportTotalsWhatWasGivenAndGot() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        entry(ali, "500", "0");
        entry(ali, "0", "200");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "").get();

        ledger.findViewById(R.id.linearReport).performClick();
        CustomerReportActivity report = next(ledger, CustomerReportActivity.class);

        TextView gave = report.findViewById(R.id.repoggave);
        await(() -> gave.getText().toString().equals("Rs 500"));
        assertEquals("Rs 200", ((TextView) report.findViewById(R.id.repoggot)).getText().toString());
        assertEquals("Rs 300", ((TextView) report.findViewById(R.id.tvBalance)).getText().toString());
    }

    @Test
    public void supplierAddedByHandGetsItsOwnLedgerAndBalance() {
        signedInWithBusiness("Shop");
        AddSupplierActivity add = Robolectric.buildActivity(AddSupplierActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText("Hamid");
        add.findViewById(R.id.btnsave).performClick();
        ActivityController<SupplierLedgerActivity> ledger = opened(add, SupplierLedgerActivity.class);
        String id = ledger.get().getIntent().getStringExtra("cId");
        try (Cursor c = db().getReadableDatabase().rawQuery("SELECT type FROM Clients WHERE id = ?", new String[]{id})) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }

        ledger.get().findViewById(R.id.linearGave).performClick();
        keyIn(next(ledger.get(), AddEditTransactionActivity.class), "500");
        ledger.pause().resume();

        TextView total = ledger.get().findViewById(R.id.tvTotal);
        await(() -> total.getText().toString().endsWith("500"));   // read on the executorService
        assertEquals("Rs 500", total.getText().toString());
        assertEquals(ledger.get().getString(R.string.gave12), ((TextView) ledger.get().findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void suppliersReportBackOnAllShowsEachEntrysBalanceSinceTheFirst() {
        signedInWithBusiness("Shop");
        String hamid = supplier("Hamid", "");
        entry(hamid, "500", "0", LocalDate.now().minusMonths(2).withDayOfMonth(15));
        entry(hamid, "100", "0", LocalDate.now().minusMonths(1).withDayOfMonth(15));

        // the Suppliers tab's report button
        BusinessSuppliersActivity report = Robolectric.buildActivity(BusinessSuppliersActivity.class).setup().get();
        RecyclerView list = report.findViewById(R.id.recycler_view);
        await(() -> items(list) == 2);   // loaded on MyApplication.executorService
        Spinner period = report.findViewById(R.id.reportSpinner);
        period.setSelection(3);   // "Last month": the 100 alone
        ShadowLooper.idleMainLooper();
        period.setSelection(1);   // "All" again
        ShadowLooper.idleMainLooper();

        laidOut(list);   // newest first
        assertEquals("Rs 600", ((TextView) list.getChildAt(0).findViewById(R.id.tvBalance)).getText().toString());
    }

    @Test
    public void editedEntryChangesTheBalance() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        String gave = entry(ali, "500", "0");
        entry(ali, "0", "200");
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", gave).putExtra("from", "0");   // as ClientTransactionAdapter opens it
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup().get();

        detail.findViewById(R.id.linearEdit).performClick();
        AddEditTransactionActivity edit = next(detail, AddEditTransactionActivity.class);
        edit.findViewById(R.id.btn_clear).performClick();
        keyIn(edit, "400");

        assertEquals(200.0, db().getTotalBalance(ali), 0.001);
        assertEquals(2, DatabaseUtils.queryNumEntries(db().getReadableDatabase(), "Transactions"));
    }

    /** An entry saved Paid on Ali's ledger, then edited onto the existing customer Bilal: Bilal's ledger gets it and the till's entry goes. */
    @Test
    public void paidEntryEditedOntoAnExistingCustomerMovesToTheirLedger() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        String bilal = customer("Shop", "Bilal", "");
        AddEditTransactionActivity entry = entryScreen(ledger(ali, "Ali", "").get(), R.id.linearGave);
        entry.findViewById(R.id.btnPaid).performClick();
        keyIn(entry, "500");
        String paid = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT MAX(id) FROM Transactions WHERE customer_id = ?", new String[]{ali});
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", paid).putExtra("from", "0");
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup().get();

        detail.findViewById(R.id.linearEdit).performClick();
        AddEditTransactionActivity edit = next(detail, AddEditTransactionActivity.class);
        edit.findViewById(R.id.btnUnPaid).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Bilal");
        edit.findViewById(R.id.btnsave).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(500.0, single("SELECT SUM(amount + subamount) FROM Transactions WHERE customer_id = ? AND isDeleted IS NULL", bilal), 0);
        assertEquals(0.0, single("SELECT COUNT(*) FROM CashRegister WHERE isDeleted IS NOT 1"), 0);
    }

    /** The entry screen as a read invoice opens it from the ledger, its date day first: the entry is saved on that day. */
    @Test
    public void entryFromAReadInvoiceIsSavedOnTheInvoicesDate() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        Intent fromInvoice = new Intent(context(), AddEditTransactionActivity.class).putExtra("phone", "").putExtra("name", "Ali").putExtra("cId", ali)
                .putExtra("tId", "").putExtra("from", "0").putExtra("type", "new").putExtra("color", "red").putExtra("fromAi", "true")
                .putExtra("TotalPrice", "380").putExtra("InvoiceDate", "05-12-2026").putExtra("billNo", "17").putParcelableArrayListExtra("itemsList", new java.util.ArrayList<>());
        AddEditTransactionActivity entry = Robolectric.buildActivity(AddEditTransactionActivity.class, fromInvoice).setup().get();
        entry.findViewById(R.id.btnsave).performClick();
        ShadowLooper.idleMainLooper();

        String saved = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT date FROM Transactions WHERE customer_id = ?", new String[]{ali});
        assertTrue(saved, saved.matches("2026-12-05 \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void deletedEntryLeavesTheBalanceAndIsRestoredFromTheRecycleBin() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        entry(ali, "500", "0");
        String got = entry(ali, "0", "200");
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", got).putExtra("from", "0");
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup().get();

        detail.findViewById(R.id.linearDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(500.0, db().getTotalBalance(ali), 0.001);

        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();   // as MoreActivity opens it
        ((TabLayout) bin.findViewById(R.id.tabLayout)).getTabAt(3).select();
        RecyclerView entries = shown(bin, TransactionsFragment.class).requireView().findViewById(R.id.recyclerView);
        longPress(entries, "Ali");
        bin.findViewById(R.id.btnRestore).performClick();

        await(() -> db().getDeletedTransactions().isEmpty());   // restored one by one off a 500 ms timer
        assertEquals(300.0, db().getTotalBalance(ali), 0.001);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void supplierAddressWithACityPickedFromItsRowIsKept() {
        signedInWithBusiness("Shop");
        String hamid = supplier("Hamid", "");
        Intent fromBill = new Intent(context(), SupplierProfileActivity.class).putExtra("phone", "").putExtra("name", "Hamid").putExtra("cId", hamid);   // as a purchase bill's party row opens it
        SupplierProfileActivity profile = Robolectric.buildActivity(SupplierProfileActivity.class, fromBill).setup().get();
        profile.findViewById(R.id.rlAddress).performClick();
        SupplierUpdateActivity update = next(profile, SupplierUpdateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out

        touch(update.findViewById(R.id.etcity), "");
        shadowOf(Looper.getMainLooper()).idle();   // the click the touch posts: the city list
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Lahore");
        update.findViewById(R.id.btnSave).performClick();

        String address = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT status FROM Clients WHERE id = ?", new String[]{hamid});
        assertTrue(address, address.contains("\"city\":\"Lahore\""));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void customersNameEditorShowsTheNameFieldAlone() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "").get();
        ledger.findViewById(R.id.linearClick).performClick();
        CustomerProfileActivity profile = next(ledger, CustomerProfileActivity.class);
        await(() -> text(profile, R.id.tvName).equals("Ali"));
        profile.findViewById(R.id.rlName).performClick();
        CustomerUpdateActivity update = next(profile, CustomerUpdateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out

        onScreen(update.findViewById(R.id.editText1), "Ali");
        for (int other : new int[] {R.id.editText, R.id.etCnic, R.id.etCreditLimit, R.id.etBuilding, R.id.etlandmark, R.id.etpincode, R.id.etcity}) {
            assertFalse(update.getResources().getResourceEntryName(other), update.findViewById(other).isShown());
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void archivedScreenOpensWithoutTheSelectionsArchiveAndClear() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = dashboard();
        shown(dashboard, AllFragment.class).requireView().findViewById(R.id.linearArchived).performClick();
        ArchivedActivity archived = next(dashboard, ArchivedActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out

        assertFalse(archived.findViewById(R.id.ibArchived).isShown());
        assertFalse(archived.findViewById(R.id.ibClearSelection).isShown());
    }

    @Test
    public void suppliersSecondNumberEmptiedAndSavedIsRemoved() {
        signedInWithBusiness("Shop");
        String hamid = supplier("Hamid", "03001231231");
        Intent fromBill = new Intent(context(), SupplierProfileActivity.class).putExtra("phone", "03001231231").putExtra("name", "Hamid").putExtra("cId", hamid);   // as a purchase bill's party row opens it
        ActivityController<SupplierProfileActivity> profile = Robolectric.buildActivity(SupplierProfileActivity.class, fromBill).setup();
        profile.get().findViewById(R.id.rlPhone2).performClick();
        SupplierUpdateActivity update = next(profile.get(), SupplierUpdateActivity.class);
        ((EditText) update.findViewById(R.id.editText)).setText("3214445556");
        update.findViewById(R.id.btnSave).performClick();
        assertEquals("92-3214445556", db().getClientPhone2(hamid));

        profile.pause().resume();   // back on the profile, which shows the second number
        profile.get().findViewById(R.id.rlPhone2).performClick();
        update = next(profile.get(), SupplierUpdateActivity.class);
        ((EditText) update.findViewById(R.id.editText)).setText("");
        update.findViewById(R.id.btnSave).performClick();

        assertTrue(update.isFinishing());
        assertNull(db().getClientPhone2(hamid));
    }
}
