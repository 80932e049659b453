package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.StaffBook.AddStaff;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.StaffBook.Fragment.StaffHomeFragment;
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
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
    private static void keypad(Activity screen, String amount) {
        for (char c : amount.toCharArray()) screen.findViewById(KEYS[c - '0']).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static DialogFragment sheet(FragmentActivity host, String tag) {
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

    @Test
    public void bankTransactionShowsInTheBankLedgerBalance() {
        business();
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText("Meezan Bank");
        ((EditText) add.findViewById(R.id.etAccount)).setText("01234567");
        ((EditText) add.findViewById(R.id.etTitle)).setText("Shop");
        add.findViewById(R.id.btnsave).performClick();
        BankLedgerActivity ledger = next(add, BankLedgerActivity.class);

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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (screen(row).contains(text)) {
                row.findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
