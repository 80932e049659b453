package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.StaffBook.AddStaff;
import com.eldetec.digikhata.activity.StaffBook.Fragment.AttandanceFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentReport;
import com.eldetec.digikhata.activity.StaffBook.Fragment.StaffHomeFragment;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.StaffBook.SinglePaymentReport;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.StaffBook.StaffProfile;
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.activity.bankbook.BankAccountReportActivity;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BankStatementActivity;
import com.eldetec.digikhata.activity.bankbook.BankStatementIntroActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.bankbook.EditBankActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.cashRegister.EditCashCatActivity;
import com.eldetec.digikhata.activity.cashRegister.EntryDetailActivity;
import com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.expense.ExpenseDetailActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseReportActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.BankFragment;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cash register, expenses, bank book and staff book of one business, entered through their screens. */
public class BooksJobsTest extends JobTestBase {
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    /** Signed in with a business whose books were already downloaded (the flags each book sets after its first download). */
    private static String business() {
        String id = signedInWithBusiness("Shop");
        for (String book : new String[]{"cashDone", "expenseDone", "staffDone", "itemDone"}) db().updateDataDownloadStatus("Business", book, id);
        return id;
    }

    /** Types the amount on the screen's calculator keypad. */
    static void keypad(Activity screen, String amount) {
        for (char c : amount.toCharArray()) screen.findViewById(KEYS[c - '0']).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static DialogFragment sheet(FragmentActivity host, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static double single(String sql, String... args) {
        try (Cursor c = db().getReadableDatabase().rawQuery(sql, args)) {
            assertTrue(sql, c.moveToFirst());
            return c.getDouble(0);
        }
    }

    /** Cash in or out from the register's button: manual entry, the amount, save. */
    private static CashInOutActivity cashEntry(CashRegisterActivity register, int button, String amount) {
        register.findViewById(button).performClick();
        sheet(register, "transactionTypeSelectBottomSheet").requireView().findViewById(R.id.lrManual).performClick();
        CashInOutActivity entry = next(register, CashInOutActivity.class);
        keypad(entry, amount);
        entry.findViewById(R.id.btnSave).performClick();
        return entry;
    }

    @Test
    public void cashInAndOutMakeTheDaysBalance() {
        business();
        CashRegisterActivity register = Robolectric.buildActivity(CashRegisterActivity.class).setup().get();
        cashEntry(register, R.id.linearIN, "500");
        cashEntry(register, R.id.linearOUT, "200");

        CashRegisterActivity today = Robolectric.buildActivity(CashRegisterActivity.class).setup().get();
        await(() -> text(today, R.id.tvInTotal).equals("Rs 500"));   // read on MyApplication.executorService
        assertEquals("Rs 200", text(today, R.id.tvOutTotal));
        assertEquals("Rs 300", text(today, R.id.tvTodayBalance));
    }

    @Test
    public void earlierDaysCountInTheRunningBalanceButNotInTheDaysTotals() {
        String business = business();
        String yesterday = LocalDate.now().minusDays(1) + " 10:00:00", today = LocalDate.now() + " 09:00:00";
        db().insertCashEntry(business, yesterday, 1000, 0, "", "fb-Shop/CashRegister/c1", yesterday, "", "", "c1");
        db().insertCashEntry(business, today, 0, 300, "", "fb-Shop/CashRegister/c2", today, "", "", "c2");

        CashRegisterActivity register = Robolectric.buildActivity(CashRegisterActivity.class).setup().get();
        await(() -> text(register, R.id.tvOutTotal).equals("Rs 300"));
        assertEquals("Rs 0", text(register, R.id.tvInTotal));
        assertEquals("Rs 300", text(register, R.id.tvTodayBalance));
        assertEquals("Rs 700", text(register, R.id.tvBalance));   // 1000 in yesterday, 300 out today
    }

    @Test
    public void cashEntryWithoutAnAmountIsRefused() {
        business();
        CashRegisterActivity register = Robolectric.buildActivity(CashRegisterActivity.class).setup().get();
        CashInOutActivity entry = cashEntry(register, R.id.linearIN, "");

        assertEquals("Amount must be greater than 0", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, single("SELECT COUNT(*) FROM CashRegister"), 0);
        assertFalse(entry.isFinishing());
    }

    @Test
    public void expenseAccountTotalsItsEntries() {
        String business = business();
        ExpenseActivity expenses = Robolectric.buildActivity(ExpenseActivity.class).setup().get();
        expenses.findViewById(R.id.linearCreate).performClick();
        View add = sheet(expenses, "AddExpenseBottomSheet").requireView();
        ((EditText) add.findViewById(R.id.eName)).setText("Rent");
        add.findViewById(R.id.btnSave).performClick();
        String account = String.valueOf((long) single("SELECT id FROM ExpenseCategory WHERE name = ?", "Rent"));

        // the account's ledger opens the entry screen so
        Intent entryFromLedger = new Intent(context(), ExpenseTrxActivity.class).putExtra("bId", business).putExtra("eId", "")
                .putExtra("exId", account).putExtra("name", "Rent").putExtra("type", "new").putExtra("color", "red");
        ExpenseTrxActivity entry = Robolectric.buildActivity(ExpenseTrxActivity.class, entryFromLedger).setup().get();
        keypad(entry, "250");
        entry.findViewById(R.id.btnSave).performClick();

        ExpenseActivity again = Robolectric.buildActivity(ExpenseActivity.class).setup().get();
        await(() -> text(again, R.id.tvTotalPurchase).equals("250"));   // read on MyApplication.executorService
    }

    /** Meezan Bank added from the dashboard's Banks tab; its ledger, which the add opens. */
    static BankLedgerActivity bankAddedFromTheDashboard() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(3).select();
        page(dashboard, BankFragment.class).requireView().findViewById(R.id.linearAddSupplier).performClick();
        AddBankActivity add = next(dashboard, AddBankActivity.class);
        ((EditText) add.findViewById(R.id.name)).setText("Meezan Bank");
        ((EditText) add.findViewById(R.id.etAccount)).setText("01234567");
        ((EditText) add.findViewById(R.id.etTitle)).setText("Shop");
        add.findViewById(R.id.btnsave).performClick();
        return next(add, BankLedgerActivity.class);
    }

    @Test
    public void bankTransactionShowsInTheBankLedgerBalance() {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        ledger.findViewById(R.id.linearGot).performClick();
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);
        keypad(trx, "700");
        trx.findViewById(R.id.btnsave).performClick();

        Intent reopen = new Intent(context(), BankLedgerActivity.class).putExtra("bankId", ledger.getIntent().getStringExtra("bankId"));
        BankLedgerActivity balance = Robolectric.buildActivity(BankLedgerActivity.class, reopen).setup().get();
        await(() -> text(balance, R.id.tvStock).equals("700"));   // read on MyApplication.executorService
        assertEquals(700.0, single("SELECT amount FROM Transactions WHERE customer_id = ?", ledger.getIntent().getStringExtra("bankId")), 0);
    }

    @Test
    public void staffMarkedPresentAndPaid() {
        business();
        Intent fromContacts = new Intent(context(), AddStaff.class).putExtra("name", "Bilal").putExtra("number", "03001112223");
        AddStaff add = Robolectric.buildActivity(AddStaff.class, fromContacts).setup().get();
        ((EditText) add.findViewById(R.id.etsSallery)).setText("30000");
        ((EditText) add.findViewById(R.id.etsWorkingHour)).setText("8");
        add.findViewById(R.id.btnadd).performClick();
        String staff = String.valueOf((long) single("SELECT id FROM Staff WHERE name = ?", "Bilal"));

        StaffHome home = Robolectric.buildActivity(StaffHome.class).setup().get();
        StaffHomeFragment today = page(home, StaffHomeFragment.class);
        clickInRow(today.requireView().findViewById(R.id.recyclerView), "Bilal", R.id.present);
        assertEquals(1.0, single("SELECT COUNT(*) FROM Attendance WHERE staffId = ? AND isPresent = 1", staff), 0);

        // the payment report's "give payment" opens GivePayments so
        Intent pay = new Intent(context(), GivePayments.class).putExtra("id", staff).putExtra("fbId", db().getStaffFbId(staff))
                .putExtra("salary", "30000").putExtra("from", "add");
        GivePayments payment = Robolectric.buildActivity(GivePayments.class, pay).setup().get();
        ((EditText) payment.findViewById(R.id.etAmount)).setText("5000");
        payment.findViewById(R.id.addcash).performClick();
        assertEquals(5000.0, single("SELECT amount FROM Salary WHERE staffId = ?", staff), 0);
    }

    /** Today's register with one cash-in entry, its row tapped. */
    private static EntryDetailActivity cashEntryDetail() {
        String business = business(), now = LocalDate.now() + " 09:00:00";
        db().insertCashEntry(business, now, 500, 0, "Sale", "fb-Shop/CashRegister/c1", now, "", "", "c1");
        CashRegisterActivity register = Robolectric.buildActivity(CashRegisterActivity.class).setup().get();
        RecyclerView list = register.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        clickRow(list, "Sale");
        return next(register, EntryDetailActivity.class);
    }

    @Test
    public void cashEntryDetailEditsTheAmount() {
        EntryDetailActivity detail = cashEntryDetail();
        assertEquals("Rs 500", text(detail, R.id.tvAmount));
        assertEquals("Sale", text(detail, R.id.tvDetails));

        detail.findViewById(R.id.linearEdit).performClick();
        CashInOutActivity edit = next(detail, CashInOutActivity.class);
        edit.findViewById(R.id.btn_AllClear).performClick();
        keypad(edit, "650");
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals(650.0, single("SELECT cashIN FROM CashRegister WHERE offlineId = 'c1'"), 0);
    }

    @Test
    public void cashEntryDeletedFromItsDetail() {
        EntryDetailActivity detail = cashEntryDetail();
        detail.findViewById(R.id.linearDelete).performClick();
        detail.findViewById(R.id.btnConfirm).performClick();

        assertEquals("Entry deleted!", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(1.0, single("SELECT isDeleted FROM CashRegister WHERE offlineId = 'c1'"), 0);
    }

    @Test
    public void expenseEntryDetailFromItsLedgerAndDeleted() {
        String business = business(), now = LocalDate.now() + " 09:00:00";
        String account = String.valueOf(db().insertExpense(business, "Rent", "x1", now));
        db().insertExpenseEntry(business, account, now, 0, 1200, "May rent", "", "fb-Shop/Expense/x1/Entries/e1", now, "", now, "e1");

        // the accounts list opens the ledger so (ExpenseAdapter)
        Intent ledgerIntent = new Intent(context(), ExpenseLedgerActivity.class).putExtra("eId", account).putExtra("name", "Rent");
        ExpenseLedgerActivity ledger = Robolectric.buildActivity(ExpenseLedgerActivity.class, ledgerIntent).setup().get();
        RecyclerView list = ledger.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        clickRow(list, "May rent");
        ExpenseDetailActivity detail = next(ledger, ExpenseDetailActivity.class);
        assertEquals("Rs 1,200", text(detail, R.id.tvAmount));
        assertEquals("May rent", text(detail, R.id.tvDetails));

        detail.findViewById(R.id.linearDelete).performClick();
        detail.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Entry deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals(1.0, single("SELECT isDeleted FROM ExpenseTransaction WHERE offlineId = 'e1'"), 0);
    }

    @Test
    public void expenseReportTotalsEveryAccount() {
        String business = business(), now = LocalDate.now() + " 09:00:00";
        String rent = String.valueOf(db().insertExpense(business, "Rent", "x1", now)), food = String.valueOf(db().insertExpense(business, "Food", "x2", now));
        db().insertExpenseEntry(business, rent, now, 0, 300, "", "", "fb-Shop/Expense/x1/Entries/e1", now, "", now, "e1");
        db().insertExpenseEntry(business, food, now, 0, 200, "", "", "fb-Shop/Expense/x2/Entries/e2", now, "", now, "e2");
        ExpenseActivity expenses = Robolectric.buildActivity(ExpenseActivity.class).setup().get();
        expenses.findViewById(R.id.rlReport).performClick();
        ExpenseReportActivity report = next(expenses, ExpenseReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("2"));   // entries counted
        assertEquals("Rs 500", text(report, R.id.repoggave));   // spent in all
    }

    /** A bank added to the book, its ledger open. */
    private static BankLedgerActivity bankLedger() {
        String business = business(), now = LocalDate.now() + " 09:00:00";
        String bank = String.valueOf(db().insertBank(business, 2, "Meezan Bank", "fb-Shop/Clients/b1", now, "01234567", "Shop", "", "b1"));
        Intent open = new Intent(context(), BankLedgerActivity.class).putExtra("bankId", bank).putExtra("image", R.drawable.meezan);
        return Robolectric.buildActivity(BankLedgerActivity.class, open).setup().get();
    }

    @Test
    public void bankAccountNumberEditedFromItsLedger() {
        BankLedgerActivity ledger = bankLedger();
        ledger.findViewById(R.id.linearClick).performClick();
        EditBankActivity edit = next(ledger, EditBankActivity.class);
        assertEquals("01234567", ((EditText) edit.findViewById(R.id.etUnit)).getText().toString());

        ((EditText) edit.findViewById(R.id.etUnit)).setText("09876543");
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals("updated", ShadowToast.getTextOfLatestToast());
        assertEquals(9876543.0, single("SELECT phone FROM Clients WHERE offlineId = 'b1'"), 0);
        assertEquals(1.0, single("SELECT COUNT(*) FROM Clients WHERE offlineId = 'b1' AND name = 'Meezan Bank'"), 0);
    }

    @Test
    public void bankAccountReportTotalsTheBanksEntries() {
        BankLedgerActivity ledger = bankLedger();
        String bank = ledger.getIntent().getStringExtra("bankId"), now = LocalDate.now() + " 09:00:00";
        db().insertTransaction(bank, "700", "0", "deposit", now, "fb-Shop/Clients/b1/Transactions/t1", "", now, "", "t1", "");
        db().insertTransaction(bank, "0", "200", "withdrawal", now, "fb-Shop/Clients/b1/Transactions/t2", "", now, "", "t2", "");
        ledger.findViewById(R.id.linearReport).performClick();
        BankAccountReportActivity report = next(ledger, BankAccountReportActivity.class);
        assertEquals(R.drawable.meezan, shadowOf(((ImageView) report.findViewById(R.id.ivThumb)).getDrawable()).getCreatedFromResId());
        assertEquals("Rs 700", text(report, R.id.repoggot));
        assertEquals("Rs 200", text(report, R.id.repoggave));
        assertEquals("Rs 500", text(report, R.id.tvBalance));
    }

    @Test
    @Config(shadows = DecodingMediaStore.class)
    public void bankStatementPhotoIsReadIntoRowsAddedToTheBankBook() throws Exception {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        ledger.findViewById(R.id.fab_ai).performClick();
        BankStatementIntroActivity intro = next(ledger, BankStatementIntroActivity.class);
        shadowOf(intro.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        intro.findViewById(R.id.btnSave).performClick();
        sheet(intro, "BankStatementBottomSheet").requireView().findViewById(R.id.linearGallery).performClick();

        // the gallery hands back a photo of the statement: money in on the 1st, out on the 2nd
        File photo = InventoryReportsJobsTest.photoWithQr("2026-12-01,Salary,5000\n2026-12-02,Shop rent,-1200");
        shadowOf(intro).receiveResult(shadowOf(intro).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // uploaded, read by the statement reader and saved: the saved statement opens with its rows
        await(() -> shadowOf(intro).peekNextStartedActivity() != null);
        BankStatementActivity statement = next(intro, BankStatementActivity.class);
        await(() -> text(statement, R.id.tvTotalTrx).equals("2"));
        assertTrue(screen(statement), screen(laidOut(statement.findViewById(R.id.recyclerView))).contains("Shop rent"));

        statement.findViewById(R.id.btnSave).performClick();   // every row starts selected
        assertTrue(statement.isFinishing());
        try (Cursor rows = db().getReadableDatabase().rawQuery("SELECT amount, subamount, date FROM Transactions WHERE customer_id = ? ORDER BY date",
                new String[]{ledger.getIntent().getStringExtra("bankId")})) {
            assertTrue(rows.moveToFirst());
            assertEquals("5000 0 2026-12-01", rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
            assertTrue(rows.moveToNext());
            assertEquals("0 1200 2026-12-02", rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
        }
    }

    @Test
    public void bankDepositPaidFromCashIsCashOutOfTheRegister() {
        BankLedgerActivity ledger = bankLedger();
        ledger.findViewById(R.id.linearGot).performClick();
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);
        trx.findViewById(R.id.btnPaid).performClick();
        keypad(trx, "400");
        trx.findViewById(R.id.btnsave).performClick();

        String bankTrx = db().getReadableDatabase().compileStatement("SELECT fb_id FROM Transactions").simpleQueryForString();
        assertEquals(400.0, single("SELECT cashOUT - cashIN FROM CashRegister WHERE local_path = ?", bankTrx), 0);
    }

    @Test
    public void bankEntryDeletedFromItsDetailTakesItsCashEntryAlong() {
        BankLedgerActivity ledger = bankLedger();
        String bank = ledger.getIntent().getStringExtra("bankId"), business = MyApplication.business_id, now = LocalDate.now() + " 09:00:00";
        db().insertTransaction(bank, "400", "0", "from till", now, "fb-Shop/Clients/b1/Transactions/t1", "fb-Shop/CashRegister/t1", now, "", "t1", "");
        db().insertCashEntry(business, now, 0, 400, "from till", "fb-Shop/CashRegister/t1", now, "fb-Shop/Clients/b1/Transactions/t1", "", "t1");
        Intent reopen = new Intent(context(), BankLedgerActivity.class).putExtra("bankId", bank);
        BankLedgerActivity withEntry = Robolectric.buildActivity(BankLedgerActivity.class, reopen).setup().get();
        RecyclerView list = withEntry.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        clickRow(list, "from till");
        BankTransactionDetailActivity detail = next(withEntry, BankTransactionDetailActivity.class);

        detail.findViewById(R.id.linearDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(1.0, single("SELECT isDeleted FROM Transactions WHERE offlineId = 't1'"), 0);
        assertEquals(1.0, single("SELECT isDeleted FROM CashRegister WHERE offlineId = 't1'"), 0);
    }

    /** Staff on 30,000 a month, present today (a day's pay of 1,000) and paid 5,000 in advance; the staff book open. */
    private static StaffHome staffPresentAndPaidInAdvance() {
        String business = business(), today = LocalDate.now().toString(), now = today + " 09:00:00";
        String staff = String.valueOf(db().insertStaff(business, "Bilal", "03001112223", "30000", "8", now, today, "Monthly", "fb-Shop/StaffBook/s1", "", today, "s1", ""));
        db().updateDataDownloadStatus("Staff", "attendanceDone", staff);
        db().updateDataDownloadStatus("Staff", "salaryDone", staff);
        db().insertStaffAttandance(business, "1000", "0", "0", "8", staff, today, now, "fb-Shop/StaffBook/s1/Attendance/a1", "", "p", "1000", "a1", 9, 17);
        db().insertSalary(business, "5000", "Advance", today, now, staff, "fb-Shop/StaffBook/s1/Salary/p1", "", "p1", "");
        return Robolectric.buildActivity(StaffHome.class).setup().get();
    }

    /** The staff member's ledger, opened from the staff book's row. */
    private static ActivityController<StaffLedger> staffLedger() {
        StaffHome home = staffPresentAndPaidInAdvance();
        clickRow(page(home, StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView), "Bilal");
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(StaffLedger.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    @Test
    public void staffLedgerAndItsSalaryReportShowTheMonth() {
        StaffLedger ledger = staffLedger().get();
        AttandanceFragment attendance = page(ledger, AttandanceFragment.class);
        PaymentFragment payments = page(ledger, PaymentFragment.class);
        assertEquals("1", ((TextView) attendance.requireView().findViewById(R.id.tvGreen)).getText().toString());   // days present
        assertEquals("Rs 5,000", ((TextView) payments.requireView().findViewById(R.id.tvGreen)).getText().toString());   // paid this month

        payments.requireView().findViewById(R.id.linearReport).performClick();
        SinglePaymentReport report = next(ledger, SinglePaymentReport.class);
        await(() -> text(report, R.id.tvGreen).equals("Rs 1,000"));   // earned
        assertEquals("Rs 5,000", text(report, R.id.tvRed));   // paid
        assertEquals("Rs 4,000", text(report, R.id.txt));
        assertEquals("Advance", text(report, R.id.tvDue));
    }

    @Test
    public void staffSalaryChangedFromTheProfile() {
        ActivityController<StaffLedger> ledger = staffLedger();
        shadowOf(ledger.get()).clickMenuItem(R.id.setting);
        StaffProfile profile = next(ledger.get(), StaffProfile.class);
        assertEquals("30000", text(profile, R.id.etSalary));
        ((EditText) profile.findViewById(R.id.etSalary)).setText("36000");
        profile.findViewById(R.id.save).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(36000.0, single("SELECT salary FROM Staff WHERE name = 'Bilal'"), 0);
        ledger.pause().resume();   // back on the ledger, which closes to the staff book
        assertTrue(ledger.get().isFinishing());
    }

    @Test
    public void staffPaymentReportNetsTheMonthsPayAgainstPayments() {
        StaffHome home = staffPresentAndPaidInAdvance();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        PaymentReport report = page(home, PaymentReport.class);
        await(report::isResumed);   // the tab loads its month when shown
        String row = screen(laidOut(report.requireView().findViewById(R.id.recyclerView)));
        assertTrue(row, row.contains("Bilal\n") && row.contains("Rs 1,000\nRs 5,000\n"));   // earned, paid
        assertTrue(((TextView) report.requireView().findViewById(R.id.tvGreen)).getText().toString().endsWith(" 4,000"));   // 5,000 paid - 1,000 earned
    }

    @Test
    public void olderEntriesReportCarriesTheBalanceToToday() {
        RecyclerView days = BooksMoreJobsTest.olderEntries().findViewById(R.id.recyclerView);
        // newest day first: 1000 in on the 1st, 300 out today
        assertEquals("Rs 700", ((TextView) laidOut(days).getChildAt(0).findViewById(R.id.tvBalance)).getText().toString());
    }

    @Test
    public void cashEntryFiledUnderAChosenCategory() {
        business();
        CashRegisterActivity register = Robolectric.buildActivity(CashRegisterActivity.class).setup().get();
        register.findViewById(R.id.linearIN).performClick();
        sheet(register, "transactionTypeSelectBottomSheet").requireView().findViewById(R.id.lrManual).performClick();
        CashInOutActivity entry = next(register, CashInOutActivity.class);
        entry.findViewById(R.id.rlCat).performClick();
        clickInRow(sheet(entry, "CashCatBottomSheet").requireView().findViewById(R.id.recyclerView), "rent", R.id.linearLayout);
        assertEquals("rent", text(entry, R.id.tvCat));
        keypad(entry, "200");
        entry.findViewById(R.id.btnSave).performClick();
        assertEquals(1.0, single("SELECT COUNT(*) FROM CashRegister JOIN CashCategory ON CashRegister.catId = CashCategory.offlineId WHERE CashCategory.name = 'rent'"), 0);
    }

    @Test
    public void expenseEntryTakesACategoryFromTheSheet() {
        String business = business();
        String account = String.valueOf(db().insertExpense(business, "Rent", "x1", LocalDate.now() + " 09:00:00"));
        Intent entryFromLedger = new Intent(context(), ExpenseTrxActivity.class).putExtra("bId", business).putExtra("eId", "")
                .putExtra("exId", account).putExtra("name", "Rent").putExtra("type", "new").putExtra("color", "red");
        ExpenseTrxActivity entry = Robolectric.buildActivity(ExpenseTrxActivity.class, entryFromLedger).setup().get();
        entry.findViewById(R.id.rlCat).performClick();
        clickInRow(sheet(entry, "CashCatBottomSheet").requireView().findViewById(R.id.recyclerView), "food", R.id.linearLayout);
        assertEquals("food", text(entry, R.id.tvCat));

        entry.findViewById(R.id.rlCat).performClick();
        sheet(entry, "CashCatBottomSheet").requireView().findViewById(R.id.linearAdd).performClick();
        View add = sheet(entry, "AddCashCatBottomSheet").requireView();
        ((EditText) add.findViewById(R.id.eName)).setText("Fuel");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("Fuel", text(entry, R.id.tvCat));
        assertEquals(1.0, single("SELECT COUNT(*) FROM CashCategory WHERE name = 'Fuel'"), 0);
    }

    @Test
    public void categoryAddedInTheEditorIsListed() {
        business();
        EditCashCatActivity editor = Robolectric.buildActivity(EditCashCatActivity.class).setup().get();
        editor.findViewById(R.id.linearCreate).performClick();
        View add = sheet(editor, "AddCashCatBottomSheet").requireView();
        ((EditText) add.findViewById(R.id.eName)).setText("Fuel");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("New Category Added!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(laidOut(editor.findViewById(R.id.recycler_view))).contains("Fuel"));
    }

    /** The tab's fragment once the ViewPager2 has made its view. */
    static <F extends Fragment> F page(FragmentActivity host, Class<F> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static void clickInRow(RecyclerView list, String text, int button) {
        row(list, text).findViewById(button).performClick();
    }

    /**
     * Host stand-in: a phone's MediaStore decodes the photo chosen; under Robolectric's (legacy) graphics the decoder behind it gives a
     * blank 100x100 bitmap, while BitmapFactory keeps the photo's pixels, so this decodes with BitmapFactory.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
