package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.inventory.fragments.LowStockFragment;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Items, stock in and out, the low-stock list and a sale bill, through the inventory screens. */
public class InventoryJobsTest extends JobTestBase {
    private static String business() {
        String id = signedInWithBusiness("Shop");
        db().updateDataDownloadStatus("Business", "itemDone", id);
        return id;
    }

    private static double single(String sql, String... args) {
        try (Cursor c = db().getReadableDatabase().rawQuery(sql, args)) {
            assertTrue(sql, c.moveToFirst());
            return c.getDouble(0);
        }
    }

    /** A stock entry as the item ledger's in (green) and out (red) buttons open it. */
    private static StockInOutActivity stock(String item, String color, String rate, String qty) {
        Intent fromLedger = new Intent(context(), StockInOutActivity.class).putExtra("name", "Sugar").putExtra("itemId", item)
                .putExtra("tId", "").putExtra("type", "new").putExtra("color", color).putExtra("rate", rate);
        StockInOutActivity entry = Robolectric.buildActivity(StockInOutActivity.class, fromLedger).setup().get();
        ((EditText) entry.findViewById(R.id.edtAmount)).setText(rate);
        ((EditText) entry.findViewById(R.id.edtQty)).setText(qty);
        entry.findViewById(R.id.btnsave).performClick();
        return entry;
    }

    @Test
    public void stockEntryOfNoQuantityIsRefused() {
        business();
        String item = String.valueOf(db().insertItem(Integer.parseInt(MyApplication.business_id), "Sugar", "pcs", 0, 100, 150,
                "fb-Shop/Inventory/i1", "2026-12-01 10:00:00", "", "i1", 5, null, ""));
        StockInOutActivity entry = stock(item, "green", "100", "0");

        assertEquals("Qty must be greater than 0", String.valueOf(((EditText) entry.findViewById(R.id.edtQty)).getError()));
        assertEquals(0.0, single("SELECT COUNT(*) FROM ItemsDetail"), 0);
    }

    @Test
    public void itemStockedInAndOutDropsIntoTheLowStockList() {
        business();
        StockManagementActivity stock = Robolectric.buildActivity(StockManagementActivity.class).setup().get();
        stock.findViewById(R.id.btnCreate).performClick();
        AddNewItemActivity add = next(stock, AddNewItemActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText("Sugar");
        add.findViewById(R.id.rlUnit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("UnitBottomSheet")).requireView().findViewById(R.id.rlPcs).performClick();
        ((EditText) add.findViewById(R.id.etLowStock)).setText("5");
        ((EditText) add.findViewById(R.id.etSellingPrice)).setText("150");
        ((EditText) add.findViewById(R.id.etCostPrice)).setText("100");
        add.findViewById(R.id.btnSave).performClick();
        String item = String.valueOf((long) single("SELECT id FROM Items WHERE name = ?", "Sugar"));

        stock(item, "green", "100", "10");
        stock(item, "red", "150", "7");

        assertEquals(3.0, db().getItems(MyApplication.business_id, "").get(0).getQty(), 0);
        StockManagementActivity again = Robolectric.buildActivity(StockManagementActivity.class).setup().get();
        LowStockFragment low = BooksJobsTest.page(again, LowStockFragment.class);
        RecyclerView list = low.requireView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);   // read on MyApplication.executorService
    }

    @Test
    public void saleBillWithAnItemIsSavedAtItsTotalAndListedInTheBillBook() {
        business();
        String item = String.valueOf(db().insertItem(Integer.parseInt(MyApplication.business_id), "Sugar", "pcs", 0, 100, 150,
                "fb-Shop/Inventory/i1", "2026-12-01 10:00:00", "", "i1", 5, null, ""));
        db().insertStock(item, "10", "0", "100", "0", "1000", "", "2026-12-01 10:00:00", "fb-Shop/Inventory/i1/Stock/s1", "2026-12-01 10:00:00", "", "", "", "s1");

        InvoiceActivity bills = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        bills.findViewById(R.id.linearCreate).performClick();
        Intent create = shadowOf(bills).getNextStartedActivity();
        ActivityController<InvoiceInOutActivity> controller = Robolectric.buildActivity(InvoiceInOutActivity.class, create).setup();
        InvoiceInOutActivity bill = controller.get();
        // the item picker (rlItems) hands back 2 Sugar at 150 as it leaves them, and the bill screen resumes
        ItemModel sugar = db().getItemsWithSelected(MyApplication.business_id, "out", "new").get(0);
        sugar.setSelected(true);
        sugar.setSelectedQty(2);
        sugar.setRate(150);
        sugar.setTotalAmount(300);
        MyApplication.selectedItems = new ArrayList<>(java.util.List.of(sugar));
        MyApplication.totalSelectedAmount = 300;
        controller.pause().resume();

        assertEquals("300", ((TextView) bill.findViewById(R.id.edtAmount)).getText().toString());
        ((RadioButton) bill.findViewById(R.id.rbUnpaid)).setChecked(true);
        bill.findViewById(R.id.btnsave).performClick();

        assertEquals(300.0, single("SELECT amount FROM Invoice"), 0);
        assertEquals(8.0, db().getItems(MyApplication.business_id, "").get(0).getQty(), 0);
        InvoiceActivity book = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        TextView total = book.findViewById(R.id.tvTotalPurchase);
        await(() -> total.getText().toString().equals("Rs 300"));   // read on MyApplication.executorService
    }
}
