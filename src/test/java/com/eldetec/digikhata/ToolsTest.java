package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.AccountingActivity;
import com.eldetec.digikhata.activity.ProfitAndLossActivity;
import com.eldetec.digikhata.activity.ZakatCalculator.ZakatActivity;
import com.eldetec.digikhata.activity.business.CalculatorActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Calculator, zakat and profit and loss, each from its screen with a signed-in business. */
public class ToolsTest extends JobTestBase {
    @Test
    public void calculatorAddsWhatIsKeyedIn() {
        signedInWithBusiness("Shop");
        CalculatorActivity calc = Robolectric.setupActivity(CalculatorActivity.class);

        for (int key : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_plus, R.id.btn_3}) calc.findViewById(key).performClick();

        assertEquals("12+3", ((TextView) calc.findViewById(R.id.tv_history)).getText().toString());
        assertEquals("15", ((TextView) calc.findViewById(R.id.tv_result)).getText().toString());
    }

    /** Cash of 10,000 and a loan of 2,000 typed on the Zakat screen, and the result asked for. */
    private static ZakatActivity zakatOnCashLessLoan() {
        signedInWithBusiness("Shop");
        ZakatActivity zakat = Robolectric.setupActivity(ZakatActivity.class);
        ((EditText) zakat.findViewById(R.id.etCashIn)).setText("10000");
        zakat.findViewById(R.id.btnext).performClick();
        ((EditText) zakat.findViewById(R.id.etloan)).setText("2000");
        zakat.findViewById(R.id.btnext).performClick();
        return zakat;
    }

    @Test
    public void zakatIsTwoAndAHalfPercentOfAssetsLessDebts() {
        zakatOnCashLessLoan();

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Rs. 200", ((TextView) result.findViewById(R.id.tvZakat)).getText().toString());
        assertEquals("8,000", ((TextView) result.findViewById(R.id.tvZakatApplicable)).getText().toString());
        try (Cursor kept = db().getReadableDatabase().rawQuery("SELECT totalzaakat FROM Zakat", null)) {
            kept.moveToFirst();
            assertEquals("200", kept.getString(0));
        }
    }

    @Test
    public void zakatRecalculatedWithLoanClearedStoresNoOldLoan() {
        ZakatActivity zakat = zakatOnCashLessLoan();
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) zakat.findViewById(R.id.etloan)).setText("");
        zakat.findViewById(R.id.btnext).performClick();

        assertEquals("Rs. 250", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvZakat)).getText().toString());
        try (Cursor kept = db().getReadableDatabase().rawQuery("SELECT loans, totalzaakat FROM Zakat ORDER BY rowid", null)) {
            kept.moveToLast();
            assertEquals("250", kept.getString(1));
            assertNotEquals("2,000", kept.getString(0));
        }
    }

    @Test
    public void zakatAsksForANumberWhenCashIsOnlyAPoint() {
        signedInWithBusiness("Shop");
        ZakatActivity zakat = Robolectric.setupActivity(ZakatActivity.class);

        ((EditText) zakat.findViewById(R.id.etCashIn)).setText(".");
        zakat.findViewById(R.id.btnext).performClick();

        assertEquals("Enter a valid number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, zakat.findViewById(R.id.stepone).getVisibility());
    }

    @Test
    public void profitAndLossNetsSalesLessPurchasesAndExpenses() {
        signedInWithBusiness("Shop");
        String item = InventoryJobsTest.addItem("Rice", "", "50", "30");
        InventoryJobsTest.stock(item, "green", "30", "10");
        InventoryJobsTest.stock(item, "red", "50", "10");
        rentPaid("50");

        ProfitAndLossActivity pnl = Robolectric.setupActivity(ProfitAndLossActivity.class);
        TextView net = pnl.findViewById(R.id.tvNet);
        await(() -> net.getText().length() > 0);   // totals are summed on MyApplication.executorService

        assertEquals("Rs 500", ((TextView) pnl.findViewById(R.id.tvSale)).getText().toString());
        assertEquals("Rs 300", ((TextView) pnl.findViewById(R.id.tvPurchase)).getText().toString());
        assertEquals("Rs 50", ((TextView) pnl.findViewById(R.id.tvExpense)).getText().toString());
        assertEquals("Rs 150", net.getText().toString());
    }

    /** The expense account Rent made on the expense book, and an entry of the amount from its ledger. */
    private static void rentPaid(String amount) {
        ExpenseActivity expenses = Robolectric.buildActivity(ExpenseActivity.class).setup().get();
        expenses.findViewById(R.id.linearCreate).performClick();
        View add = BooksJobsTest.sheet(expenses, "AddExpenseBottomSheet").requireView();
        ((EditText) add.findViewById(R.id.eName)).setText("Rent");
        add.findViewById(R.id.btnSave).performClick();
        RecyclerView accounts = expenses.findViewById(R.id.recyclerView);
        await(() -> items(accounts) == 1);   // read on MyApplication.executorService
        clickRow(accounts, "Rent");
        ExpenseLedgerActivity ledger = next(expenses, ExpenseLedgerActivity.class);
        ledger.findViewById(R.id.linearGave).performClick();
        ExpenseTrxActivity entry = next(ledger, ExpenseTrxActivity.class);
        BooksJobsTest.keypad(entry, amount);
        entry.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void accountingSumsReceivablesAndStockIntoAssets() {
        String business = signedInWithBusiness("Shop");
        String ali = LedgerJobsTest.customer(business, "Ali", "03001112223");
        LedgerJobsTest.entry(ali, "500", "0");
        LedgerJobsTest.entry(ali, "0", "200");
        String item = InventoryJobsTest.addItem("Rice", "", "50", "30");
        InventoryJobsTest.stock(item, "green", "30", "10");
        InventoryJobsTest.stock(item, "red", "50", "4");

        AccountingActivity accounting = Robolectric.setupActivity(AccountingActivity.class);   // More > Accounting
        TextView net = accounting.findViewById(R.id.tvNet);
        await(() -> net.getText().length() > 0);   // totals are read on MyApplication.executorService

        assertEquals("Rs 300", ((TextView) accounting.findViewById(R.id.tvReceive)).getText().toString());
        assertEquals("Rs 180", ((TextView) accounting.findViewById(R.id.tvInventory)).getText().toString());   // 6 kg left at cost 30
        assertEquals("Rs 100", ((TextView) accounting.findViewById(R.id.tvIncome)).getText().toString());      // sale 200 less purchase 300
        assertEquals("Rs 480", ((TextView) accounting.findViewById(R.id.tvAssets)).getText().toString());
        assertEquals("Rs 480", net.getText().toString());
    }
}
