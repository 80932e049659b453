package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.CategoriesActivity;
import com.eldetec.digikhata.activity.inventory.EditItemActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.activity.inventory.ProductsActivity;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.inventory.StockValueActivity;
import com.eldetec.digikhata.activity.inventory.ThemesAndPrint;
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment;
import com.eldetec.digikhata.activity.inventory.fragments.LowStockFragment;
import com.eldetec.digikhata.utilis.HtmlViewBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Items, stock in and out, the low-stock list and a sale bill, through the inventory screens. */
public class InventoryJobsTest extends JobTestBase {
    /**
     * An item added from the stock book's create button, in pieces, with its opening quantity, sale and cost price (its low-stock
     * limit left at 5); returns its id. The stock book, opened first, restores the business's items.
     */
    static String addItem(String name, String qty, String sale, String cost) {
        return addItem(Robolectric.buildActivity(StockManagementActivity.class).setup().get(), name, qty, sale, cost);
    }

    /** An item added from the given stock book's create button (see above); returns its id. */
    static String addItem(StockManagementActivity stock, String name, String qty, String sale, String cost) {
        stock.findViewById(R.id.btnCreate).performClick();
        AddNewItemActivity add = next(stock, AddNewItemActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText(name);
        add.findViewById(R.id.rlUnit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("UnitBottomSheet")).requireView().findViewById(R.id.rlPcs).performClick();
        ((EditText) add.findViewById(R.id.etQty)).setText(qty);
        ((EditText) add.findViewById(R.id.etSellingPrice)).setText(sale);
        ((EditText) add.findViewById(R.id.etCostPrice)).setText(cost);
        add.findViewById(R.id.btnSave).performClick();
        return String.valueOf((long) single("SELECT id FROM Items WHERE name = ?", name));
    }

    /** The item Sugar (pcs, cost 100, sale 150, low-stock limit 5) added to a new business. */
    private static String sugar() {
        signedInWithBusiness("Shop");
        return addItem("Sugar", "", "150", "100");
    }

    /** The item's ledger, opened with its id as the all-items list opens it. */
    static SingleItemLedgerActivity itemLedger(String item) {
        return Robolectric.buildActivity(SingleItemLedgerActivity.class,
                new Intent(context(), SingleItemLedgerActivity.class).putExtra("itemId", item)).setup().get();
    }

    /** The stock entry screen of the item ledger's in (green) or out (red) button. */
    static StockInOutActivity stockEntry(String item, String color) {
        SingleItemLedgerActivity ledger = itemLedger(item);
        ledger.findViewById(color.equals("green") ? R.id.linearGot : R.id.linearGave).performClick();
        return next(ledger, StockInOutActivity.class);
    }

    /** A stock entry from the item ledger's in (green) or out (red) button: the rate and quantity typed, saved. */
    static StockInOutActivity stock(String item, String color, String rate, String qty) {
        StockInOutActivity entry = stockEntry(item, color);
        ((EditText) entry.findViewById(R.id.edtAmount)).setText(rate);
        ((EditText) entry.findViewById(R.id.edtQty)).setText(qty);
        entry.findViewById(R.id.btnsave).performClick();
        return entry;
    }

    @Test
    public void stockEntryOfNoQuantityIsRefused() {
        String item = sugar();
        StockInOutActivity entry = stock(item, "green", "100", "0");

        assertEquals("Qty must be greater than 0", String.valueOf(((EditText) entry.findViewById(R.id.edtQty)).getError()));
        assertEquals(0.0, single("SELECT COUNT(*) FROM ItemsDetail"), 0);
    }

    @Test
    public void itemStockedInAndOutDropsIntoTheLowStockList() {
        String item = sugar();
        stock(item, "green", "100", "10");
        stock(item, "red", "150", "7");

        assertEquals(3.0, db().getItems(MyApplication.business_id, "").get(0).getQty(), 0);
        // an item above its limit stays off the list
        stock(addItem("Rice", "", "150", "100"), "green", "100", "6");
        StockManagementActivity again = Robolectric.buildActivity(StockManagementActivity.class).setup().get();
        LowStockFragment low = BooksJobsTest.page(again, LowStockFragment.class);
        // the pager resumes only the page on show (FragmentStateAdapter): the user taps the Low stock tab to load it
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        RecyclerView list = low.requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);   // read on MyApplication.executorService
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void itemAddedThroughTheStockScreenOnAPhonesScreenShowsInItsListWhoseRowOpensItsLedger() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View tile = BooksJobsTest.page(dashboard, AllFragment.class).requireView().findViewById(R.id.linearEarnMoney);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(tile, "Stock");
        ShadowLooper.idleMainLooper();
        ActivityController<StockManagementActivity> opened = Robolectric.buildActivity(StockManagementActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        StockManagementActivity stock = opened.get();

        String item = addItem(stock, "Sugar", "", "150", "100");
        opened.pause().resume();   // back from the item's screen
        RecyclerView list = BooksJobsTest.page(stock, AllItemsFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(stock.findViewById(R.id.viewPager), 600);   // the screen scrolled up to the list
        touch(list.getChildAt(0), "Sugar");

        assertEquals(item, next(stock, SingleItemLedgerActivity.class).getIntent().getStringExtra("itemId"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void unitFieldTouchedOnAPhonesScreenOpensTheUnitSheetAndTheItemIsListedInTheUnitPicked() {
        signedInWithBusiness("Shop");
        ActivityController<StockManagementActivity> opened = Robolectric.buildActivity(StockManagementActivity.class).setup();
        StockManagementActivity stock = opened.get();
        stock.findViewById(R.id.btnCreate).performClick();
        AddNewItemActivity add = next(stock, AddNewItemActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText("Rice");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        drag(add.findViewById(R.id.etName), 600);   // the screen scrolled up to the Unit row
        touch(add.findViewById(R.id.etUnit), "");
        sheetView(add, "UnitBottomSheet").findViewById(R.id.rlKg).performClick();
        add.findViewById(R.id.btnSave).performClick();

        opened.pause().resume();   // back from the item's screen
        RecyclerView list = BooksJobsTest.page(stock, AllItemsFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        String row = rows(list);
        assertTrue(row, row.contains("Rice\n") && row.contains("Kilogram kg"));
    }

    @Test
    public void newItemWithALoneDotAsItsLowStockLimitIsRefusedWithTheFieldsError() {
        signedInWithBusiness("Shop");
        StockManagementActivity stock = Robolectric.buildActivity(StockManagementActivity.class).setup().get();
        stock.findViewById(R.id.btnCreate).performClick();
        AddNewItemActivity add = next(stock, AddNewItemActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText("Sugar");
        add.findViewById(R.id.rlUnit).performClick();
        sheetView(add, "UnitBottomSheet").findViewById(R.id.rlPcs).performClick();
        ((EditText) add.findViewById(R.id.etLowStock)).setText(".");
        add.findViewById(R.id.btnSave).performClick();

        assertEquals("Enter a valid limit!", String.valueOf(((EditText) add.findViewById(R.id.etLowStock)).getError()));
        assertEquals(0.0, single("SELECT COUNT(*) FROM Items"), 0);
    }

    /** A sale bill of 2 Sugar at 150 made from the bill book's "create bill", to the customer named if any, saved with the given payment row. */
    private static void saleBill(int payment, String customer) {
        saleBill(payment, customer, null);
    }

    /** The sale bill above, with the note typed if any. */
    private static void saleBill(int payment, String customer, String note) {
        stock(sugar(), "green", "100", "10");
        if (customer != null) LedgerJobsTest.customer(MyApplication.business_id, customer, "");

        InvoiceActivity bills = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        bills.findViewById(R.id.linearCreate).performClick();
        Intent create = shadowOf(bills).getNextStartedActivity();
        ActivityController<InvoiceInOutActivity> controller = Robolectric.buildActivity(InvoiceInOutActivity.class, create).setup();
        InvoiceInOutActivity bill = controller.get();
        bill.findViewById(R.id.rlItems).performClick();
        picked(next(bill, SelectItemsActivity.class), "Sugar", "2");   // at its sale price, 150
        controller.pause().resume();

        assertEquals("300", ((TextView) bill.findViewById(R.id.edtAmount)).getText().toString());
        if (customer != null) {
            bill.findViewById(R.id.tvParty).performClick();   // the contacts permission asked, and refused
            bill.onRequestPermissionsResult(shadowOf(bill).getLastRequestedPermission().requestCode, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
            clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), customer);
        }
        if (note != null) ((EditText) bill.findViewById(R.id.edtDetail)).setText(note);
        bill.findViewById(payment).performClick();
        bill.findViewById(R.id.btnsave).performClick();
    }

    /**
     * A customer's bill edited in the bill book (one more Sugar) and saved: its row still names the customer, and the customer's
     * ledger, opened next, lists the new amount.
     */
    @Test
    public void customersBillEditedInTheBillBookKeepsItsCustomerAndHisLedgerOpensNextWithTheNewAmount() {
        saleBill(R.id.linearUnpaid, "Imran");
        InvoiceActivity book = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        clickRow(list, "Rs 300");
        ActivityController<InvoiceDetailActivity> detail = LedgerJobsTest.opened(book, InvoiceDetailActivity.class);
        detail.get().findViewById(R.id.linearEdit).performClick();
        ActivityController<InvoiceInOutActivity> edit = LedgerJobsTest.opened(detail.get(), InvoiceInOutActivity.class);
        detail.pause();
        edit.get().findViewById(R.id.rlItems).performClick();
        SelectItemsActivity picker = next(edit.get(), SelectItemsActivity.class);   // Sugar already picked: its quantity typed again
        View sugar = row(picker.findViewById(R.id.recyclerView), "Sugar");
        sugar.findViewById(R.id.vQty).performClick();
        ((EditText) sugar.findViewById(R.id.etQty)).setText("3");
        picker.findViewById(R.id.btnNext).performClick();
        edit.pause().resume();
        edit.get().findViewById(R.id.linearUnpaid).performClick();
        edit.get().findViewById(R.id.btnsave).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));   // the saved mark, then the edit closes
        assertTrue(edit.get().isFinishing());
        detail.resume();   // back on the screen the edit was opened from

        InvoiceActivity after = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView bills = after.findViewById(R.id.recyclerView);
        await(() -> rows(bills).contains("Rs 450"));
        assertTrue(rows(bills), rows(bills).contains("Imran"));
        String imran = String.valueOf((long) single("SELECT id FROM Clients WHERE name = ?", "Imran"));
        CustomerLedgerActivity ledger = LedgerJobsTest.ledger(imran, "Imran", "").get();
        assertFalse(ledger.isFinishing());
        assertEquals("Rs 450", text(ledger, R.id.txtAmount));
    }

    /** On a phone's screen a new bill's Save follows its keys, in sight with them, as on cash in. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void newBillsSaveStandsWithItsKeysOnAPhonesScreen() {
        signedInWithBusiness("Shop");
        InvoiceActivity bills = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        bills.findViewById(R.id.linearCreate).performClick();
        InvoiceInOutActivity bill = next(bills, InvoiceInOutActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        onScreen(bill.findViewById(R.id.btn_0), "0");
        onScreen(bill.findViewById(R.id.btnsave), "Save");
    }

    @Test
    public void saleBillWithAnItemIsSavedAtItsTotalAndListedInTheBillBook() {
        saleBill(R.id.linearUnpaid, null);

        assertEquals(300.0, single("SELECT amount FROM Invoice"), 0);
        assertEquals(8.0, db().getItems(MyApplication.business_id, "").get(0).getQty(), 0);
        InvoiceActivity book = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        TextView total = book.findViewById(R.id.tvTotalPurchase);
        await(() -> total.getText().toString().equals("Rs 300"));   // read on MyApplication.executorService
    }

    /** The saved bill, opened from its row in the bill book. */
    private static InvoiceDetailActivity openSavedBill() {
        saleBill(R.id.linearUnpaid, null);
        InvoiceActivity book = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, "Rs 300");
        return next(book, InvoiceDetailActivity.class);
    }

    @Test
    public void billPaidInCashIsBookedAsCashIn() {
        saleBill(R.id.linearCash, null);

        assertEquals(300.0, single("SELECT cashIN FROM CashRegister"), 0);
    }

    @Test
    public void billOpenedFromTheBillBookShowsItsItemsAndTotal() {
        InvoiceDetailActivity detail = openSavedBill();

        String shown = screen(detail);
        assertTrue(shown, shown.contains("Sugar\n2\n150\n300\n") && shown.contains("Bill # 1"));
        assertEquals("Rs 300", ((TextView) detail.findViewById(R.id.tvTotal)).getText().toString());
    }

    /** A sale made on the item's ledger, its bill opened from the entry's detail: one item row, also on coming back to it. */
    @Test
    public void stockSalesBillShowsItsItemOnceOnComingBack() {
        String item = sugar();
        stock(item, "green", "100", "10");
        stock(item, "red", "150", "3");
        SingleItemLedgerActivity ledger = itemLedger(item);
        RecyclerView list = ledger.findViewById(R.id.recycler_view);
        await(() -> items(list) == 2);   // read on MyApplication.executorService
        clickRow(list, "300");   // the sale of 3
        ItemStockDetailActivity entry = next(ledger, ItemStockDetailActivity.class);
        entry.findViewById(R.id.linearInvoice).performClick();
        ActivityController<InvoiceDetailActivity> bill = LedgerJobsTest.opened(entry, InvoiceDetailActivity.class);
        bill.pause().resume();   // back from another screen

        RecyclerView items = bill.get().findViewById(R.id.recyclerView);
        assertEquals(rows(items), 1, items(items));
    }

    @Test
    public void deletedBillLeavesTheBookAndPutsItsItemsBackInStock() {
        InvoiceDetailActivity detail = openSavedBill();
        detail.findViewById(R.id.linearDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        assertTrue(detail.isFinishing());
        assertEquals(10.0, db().getItems(MyApplication.business_id, "").get(0).getQty(), 0);
        InvoiceActivity book = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        TextView total = book.findViewById(R.id.tvTotalPurchase);
        await(() -> total.getText().toString().equals("Rs 0"));   // read on MyApplication.executorService
    }

    @Test
    public void itemEditedFromItsLedgerIsSavedAndShownThere() {
        String item = sugar();
        // the all-items list opens an item's ledger with its id; the ledger's header opens the edit screen
        ActivityController<SingleItemLedgerActivity> ledger = Robolectric.buildActivity(SingleItemLedgerActivity.class,
                new Intent(context(), SingleItemLedgerActivity.class).putExtra("itemId", item)).setup();
        ledger.get().findViewById(R.id.linearClick).performClick();
        EditItemActivity edit = next(ledger.get(), EditItemActivity.class);
        EditText name = edit.findViewById(R.id.etName);
        assertEquals("Sugar", name.getText().toString());
        name.setText("Brown Sugar");
        ((EditText) edit.findViewById(R.id.etSellingPrice)).setText("175");
        edit.findViewById(R.id.btnSave).performClick();

        assertTrue(edit.isFinishing());
        assertEquals(175.0, single("SELECT sellingPrice FROM Items WHERE name = ?", "Brown Sugar"), 0);
        ledger.pause().resume();
        assertTrue(screen(ledger.get()).contains("Brown Sugar"));
    }

    @Test
    public void itemEditedWithoutRetypingItsQuantityKeepsTheStockInHand() {
        String item = sugar();
        stock(item, "green", "100", "10");
        SingleItemLedgerActivity ledger = itemLedger(item);
        ledger.findViewById(R.id.linearClick).performClick();
        EditItemActivity edit = next(ledger, EditItemActivity.class);
        ((EditText) edit.findViewById(R.id.etSellingPrice)).setText("95");
        edit.findViewById(R.id.btnSave).performClick();

        assertEquals(10.0, single("SELECT qty FROM Items WHERE id = ?", item), 0);
    }

    @Test
    public void itemEditedWithALoneDotAsItsLowStockLimitIsRefusedWithTheFieldsError() {
        String item = sugar();
        SingleItemLedgerActivity ledger = itemLedger(item);
        ledger.findViewById(R.id.linearClick).performClick();
        EditItemActivity edit = next(ledger, EditItemActivity.class);
        ((EditText) edit.findViewById(R.id.etLowStock)).setText(".");
        edit.findViewById(R.id.btnSave).performClick();

        assertEquals("Enter a valid limit!", String.valueOf(((EditText) edit.findViewById(R.id.etLowStock)).getError()));
        assertEquals(5.0, single("SELECT lowStock FROM Items WHERE id = ?", item), 0);
    }

    /** The saved bill's preview, opened from its detail screen. */
    private static HtmlViewBottomSheet previewOfSavedBill() {
        InvoiceDetailActivity detail = openSavedBill();
        detail.findViewById(R.id.linearShare).performClick();
        return next(detail, HtmlViewBottomSheet.class);
    }

    @Test
    public void billPreviewShowsTheBillsItemsAndTotal() {
        HtmlViewBottomSheet preview = previewOfSavedBill();

        String page = shadowOf((WebView) preview.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>|\\s+", " ");
        assertTrue(page, page.replaceAll(" +", " ").contains("Sugar 2 150 300 Total Rs 300"));
    }

    @Test
    public void billHeadingSetInThemesIsKeptForTheBill() {
        HtmlViewBottomSheet preview = previewOfSavedBill();
        preview.findViewById(R.id.ibSettings).performClick();
        ThemesAndPrint themes = next(preview, ThemesAndPrint.class);
        themes.findViewById(R.id.rlHeader).performClick();
        ((EditText) themes.findViewById(R.id.etHeader)).setText("Quotation");
        themes.findViewById(R.id.ibBack).performClick();

        assertTrue(themes.isFinishing());
        InvoiceActivity book = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(screen(laidOut(list)).contains("Quotation#"));   // the bill's row in the book, headed "Bill#" before
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void billHeaderSetInThemesShowsOnThePreviewsPageOnComingBack() {
        InvoiceDetailActivity detail = openSavedBill();
        detail.findViewById(R.id.linearShare).performClick();
        ShadowLooper.idleMainLooper();
        ActivityController<HtmlViewBottomSheet> opened = Robolectric.buildActivity(HtmlViewBottomSheet.class, shadowOf(detail).getNextStartedActivity()).setup();
        HtmlViewBottomSheet preview = opened.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out, the template list with its rows
        preview.findViewById(R.id.linearPremium).performClick();   // the templates that print the header
        preview.findViewById(R.id.ibSettings).performClick();
        ThemesAndPrint themes = next(preview, ThemesAndPrint.class);
        themes.findViewById(R.id.rlHeader).performClick();
        ((EditText) themes.findViewById(R.id.etHeader)).setText("Estimate");
        themes.findViewById(R.id.ibBack).performClick();
        opened.pause().resume();   // back from Themes and print

        WebView page = preview.findViewById(R.id.webview);
        assertNull(((RecyclerView) preview.findViewById(R.id.rcv)).findContainingItemView(page));   // the page, not a template row
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Estimate"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void themesHeaderSwitchTouchedShowsTheHeaderFieldAndStaysOnWhenReopened() {
        InvoiceDetailActivity detail = openSavedBill();
        detail.findViewById(R.id.ibSet).performClick();
        ThemesAndPrint themes = next(detail, ThemesAndPrint.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        drag((View) themes.findViewById(R.id.rlHeader).getParent(), 1500);   // the screen scrolled up to the Header row
        touch(themes.findViewById(R.id.switchHeader), "");   // the switch itself, not its row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, themes.findViewById(R.id.rlHeafingEt).getVisibility());   // the row's code ran
        themes.findViewById(R.id.ibBack).performClick();

        detail.findViewById(R.id.ibSet).performClick();
        ThemesAndPrint reopened = next(detail, ThemesAndPrint.class);
        assertTrue(((CompoundButton) reopened.findViewById(R.id.switchHeader)).isChecked());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.rlHeafingEt).getVisibility());
    }

    @Test
    public void stockEntryIntoANewWarehouseIsKeptUnderIt() {
        String item = sugar();
        Intent fromLedger = new Intent(context(), StockInOutActivity.class).putExtra("name", "Sugar").putExtra("itemId", item)
                .putExtra("tId", "").putExtra("type", "new").putExtra("color", "green");
        StockInOutActivity entry = Robolectric.buildActivity(StockInOutActivity.class, fromLedger).setup().get();
        entry.findViewById(R.id.rlCat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) entry.getSupportFragmentManager().findFragmentByTag("WarehouseBottomSheet")).requireView().findViewById(R.id.linearAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View add = ((DialogFragment) entry.getSupportFragmentManager().findFragmentByTag("AddWareHouseBottomSheet")).requireView();
        ((EditText) add.findViewById(R.id.eName)).setText("Back room");
        add.findViewById(R.id.btnSave).performClick();
        ((EditText) entry.findViewById(R.id.edtAmount)).setText("100");
        ((EditText) entry.findViewById(R.id.edtQty)).setText("4");
        entry.findViewById(R.id.btnsave).performClick();

        // the entry, opened again from its detail screen's edit, still shows its warehouse
        String row = String.valueOf((long) single("SELECT id FROM ItemsDetail WHERE stockIN = 4"));
        StockInOutActivity again = Robolectric.buildActivity(StockInOutActivity.class, new Intent(fromLedger).putExtra("tId", row).putExtra("type", "edit")).setup().get();
        assertEquals("Back room", ((TextView) again.findViewById(R.id.tvCat)).getText().toString());
    }

    /** The warehouse sheet open on a stock entry when the phone turns: it comes back, and its add opens the new warehouse form. */
    @Test
    public void warehouseSheetOpenWhenTheScreenIsMadeAgainStillOpensItsAdd() {
        Intent fromLedger = new Intent(context(), StockInOutActivity.class).putExtra("name", "Sugar").putExtra("itemId", sugar())
                .putExtra("tId", "").putExtra("type", "new").putExtra("color", "green");
        ActivityController<StockInOutActivity> entry = Robolectric.buildActivity(StockInOutActivity.class, fromLedger).setup();
        entry.get().findViewById(R.id.rlCat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        entry.recreate();

        ((DialogFragment) entry.get().getSupportFragmentManager().findFragmentByTag("WarehouseBottomSheet")).requireView().findViewById(R.id.linearAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(entry.get().getSupportFragmentManager().findFragmentByTag("AddWareHouseBottomSheet"));
    }

    /** The new item's category sheet, open when the phone is turned, comes back and gives the item the row picked. */
    @Test
    public void itemCategorySheetComesBackAfterThePhoneIsTurned() {
        signedInWithBusiness("Shop");
        StockManagementActivity stock = Robolectric.buildActivity(StockManagementActivity.class).setup().get();
        stock.findViewById(R.id.btnCreate).performClick();
        AddNewItemActivity add = BooksJobsTest.turnedWithSheetOpen(LedgerJobsTest.opened(stock, AddNewItemActivity.class), R.id.rlCat, "ItemCatBottomSheet");
        tapInRow(((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("ItemCatBottomSheet")).requireView().findViewById(R.id.recyclerView), "Food", R.id.linearLayout);
        assertEquals("Food", text(add, R.id.tvCat));
    }

    /** On the item picker: the item tapped, its quantity typed in its row, and Next (the picker hands the items back and closes). */
    static void picked(SelectItemsActivity picker, String name, String qty) {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        row(list, name).findViewById(R.id.linearName).performClick();
        View row = row(list, name);
        row.findViewById(R.id.vQty).performClick();
        ((EditText) row.findViewById(R.id.etQty)).setText(qty);
        picker.findViewById(R.id.btnNext).performClick();
    }

    /** Taps the given button in the list's row that shows the text. */
    private static void tapInRow(RecyclerView list, String text, int button) {
        row(list, text).findViewById(button).performClick();
    }

    @Test
    public void productPickedFromTheCatalogueBecomesAnItem() throws Exception {
        signedInWithBusiness("Shop");
        // the online shop's catalogue holds a grocery product (category 101)
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("digikhata.server") + "/api/seller/products").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write("{\"name\":\"Basmati rice\",\"category\":\"101\",\"subcategory\":\"Rice\",\"price\":\"250\",\"image\":\"\",\"offline_id\":\"inv-catalogue-1\"}".getBytes());
        assertEquals(200, post.getResponseCode());

        AddNewItemActivity add = Robolectric.buildActivity(AddNewItemActivity.class).setup().get();
        add.findViewById(R.id.rlCatalogue).performClick();
        CategoriesActivity categories = next(add, CategoriesActivity.class);
        tapInRow(categories.findViewById(R.id.recyclerView), "Kiryana store", R.id.rlClick);
        ProductsActivity products = next(categories, ProductsActivity.class);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        await(() -> items(list) > 0);   // the server's answer, by Volley
        tapInRow(list, "Basmati rice", R.id.rlClick);
        products.findViewById(R.id.btnNext).performClick();

        await(products::isFinishing);
        assertEquals(250.0, single("SELECT sellingPrice FROM Items WHERE name = ?", "Basmati rice"), 0);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void catalogueCategoriesAskForThePinOnEveryReturnToTheApp() {
        signedInWithBusiness("Shop");
        LedgerMoreJobsTest.pinSet();
        AddNewItemActivity add = Robolectric.buildActivity(AddNewItemActivity.class).setup().get();
        add.findViewById(R.id.rlCatalogue).performClick();
        ActivityController<CategoriesActivity> categories = LedgerJobsTest.opened(add, CategoriesActivity.class);

        LedgerMoreJobsTest.asksForThePinOnEachReturn(categories);
    }

    @Test
    public void stockValueIsTheQuantityInHandAtCost() {
        String item = sugar();
        stock(item, "green", "100", "10");
        stock(item, "red", "150", "3");
        StockManagementActivity stock = Robolectric.buildActivity(StockManagementActivity.class).setup().get();
        stock.findViewById(R.id.linearValuation).performClick();
        StockValueActivity value = next(stock, StockValueActivity.class);

        TextView total = value.findViewById(R.id.tvBalance);
        await(() -> total.getText().toString().equals("Rs 700"));   // 7 in hand at cost 100, read on MyApplication.executorService
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void stockEntrySearchedLongPressedInTheItemsLedgerAndDeletedLeavesTheOther() {
        String item = sugar();
        StockInOutActivity in = stockEntry(item, "green");   // the older, below the other in the whole list
        ((EditText) in.findViewById(R.id.edtAmount)).setText("100");
        ((EditText) in.findViewById(R.id.edtQty)).setText("10");
        ((EditText) in.findViewById(R.id.edtDetail)).setText("Haji");
        in.findViewById(R.id.btnsave).performClick();
        stock(item, "red", "150", "3");
        SingleItemLedgerActivity ledger = itemLedger(item);
        RecyclerView list = ledger.findViewById(R.id.recycler_view);
        await(() -> items(list) == 2);   // read on MyApplication.executorService
        LedgerJobsTest.deletedWhileSearched(ledger, list, "Haji", "1,000");   // the stock in

        await(() -> single("SELECT COUNT(*) FROM ItemsDetail WHERE isDeleted = 0") == 1);
        await(() -> items(list) == 1);
        String left = rows(list);   // the stock out of 3, valued at the average cost of the stock in left (none now)
        assertTrue(left, left.startsWith("3\n") && left.contains("\n0\n") && !left.contains("1,000"));
    }

    /** A stock entry kept with a PDF bill and then two photos; the first photo tapped on its detail opens the viewer at that photo. */
    @Test
    public void stockEntryPhotoAfterAPdfOpensFullScreenAtThatPhoto() throws Exception {
        String item = sugar();
        java.io.File pdf = new java.io.File(context().getFilesDir(), "bill.pdf"), first = new java.io.File(context().getFilesDir(), "first.jpg"),
                second = new java.io.File(context().getFilesDir(), "second.jpg");   // files on the phone
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n".getBytes());
        for (java.io.File photo : new java.io.File[]{first, second}) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StockInOutActivity entry = stockEntry(item, "green");
        entry.findViewById(R.id.picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearPDF).performClick();
        Intent pick = shadowOf(entry).getNextStartedActivityForResult().intent;
        shadowOf(entry).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pdf)));   // the PDF picked
        entry.findViewById(R.id.picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery).performClick();
        pick = shadowOf(entry).getNextStartedActivityForResult().intent;
        Intent photos = new Intent();
        android.content.ClipData both = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(first));
        both.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(second)));
        photos.setClipData(both);
        shadowOf(entry).receiveResult(pick, android.app.Activity.RESULT_OK, photos);   // then both photos
        ((EditText) entry.findViewById(R.id.edtAmount)).setText("100");
        ((EditText) entry.findViewById(R.id.edtQty)).setText("10");
        entry.findViewById(R.id.btnsave).performClick();

        SingleItemLedgerActivity ledger = itemLedger(item);
        RecyclerView list = ledger.findViewById(R.id.recycler_view);
        await(() -> items(list) == 1);   // read on MyApplication.executorService
        clickRow(list, "1,000");
        ItemStockDetailActivity detail = next(ledger, ItemStockDetailActivity.class);
        RecyclerView attachments = detail.findViewById(R.id.attachmentRecycler);
        await(() -> attachments.getAdapter().getItemCount() == 3);   // the PDF and both photos
        attachments.scrollToPosition(1);   // swiped along to the first photo
        laidOut(attachments).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();

        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, viewer.getParcelableArrayListExtra("imgArray").size());   // the two photos, in order
        assertEquals(0, viewer.getIntExtra("position", -1));   // at the first
    }

    /** A customer picked for a new stock entry and cleared again before the save: the entry is kept, and no party is booked for it. */
    @Test
    public void stockEntrysCustomerClearedBeforeTheSaveBooksNothingToACustomer() {
        String item = sugar();
        LedgerJobsTest.customer(MyApplication.business_id, "Imran", "");
        StockInOutActivity entry = stockEntry(item, "green");
        entry.findViewById(R.id.rlParty).performClick();   // the contacts permission asked, and refused
        entry.onRequestPermissionsResult(shadowOf(entry).getLastRequestedPermission().requestCode, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Imran");
        entry.findViewById(R.id.ivClear).performClick();
        ((EditText) entry.findViewById(R.id.edtAmount)).setText("100");
        ((EditText) entry.findViewById(R.id.edtQty)).setText("10");
        entry.findViewById(R.id.btnsave).performClick();

        assertEquals(1.0, single("SELECT COUNT(*) FROM ItemsDetail"), 0);
        assertEquals(0.0, single("SELECT COUNT(*) FROM Transactions"), 0);
    }

    /** A returning account's stock book, whose first sync of the items fails with the servers out of service: its error shows, and the screen is not left covered. */
    @Test
    public void stockBooksFirstSyncThatFailsShowsItsErrorAndLeavesTheScreenUncovered() throws Exception {
        CollectionsJobsTest.restoredAccount();
        localServer.down = true;
        StockManagementActivity stock = Robolectric.buildActivity(StockManagementActivity.class).setup().get();

        await(() -> stock.getSupportFragmentManager().findFragmentByTag("DataErrorBottomSheet") != null);
        assertEquals(View.GONE, stock.findViewById(R.id.vLayer).getVisibility());
    }

    /** The bill book searched while it lists a bill with no party: a number no bill holds empties the list, the bill's own finds it. */
    @Test
    public void billBookSearchFindsABillWithoutAParty() {
        saleBill(R.id.linearUnpaid, null);
        InvoiceActivity book = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        EditText search = book.findViewById(R.id.etSearch);

        search.setText("7");
        await(() -> items(list) == 0);   // the filter runs on its own thread
        search.setText("1");
        await(() -> items(list) == 1);
        assertTrue(rows(list), rows(list).contains("Rs 300"));
    }

    /** The low-stock list's sort sheet open when the phone turns (the screen made again): it comes back and still sorts. */
    @Test
    public void lowStockSortSheetOpenWhenTheScreenIsMadeAgainStillSortsTheList() {
        String sugar = sugar();
        stock(sugar, "green", "100", "3");
        stock(addItem("Rice", "", "90", "80"), "green", "80", "2");
        ActivityController<StockManagementActivity> opened = Robolectric.buildActivity(StockManagementActivity.class).setup();
        ((TabLayout) opened.get().findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        LowStockFragment low = BooksJobsTest.page(opened.get(), LowStockFragment.class);
        await(() -> items(low.requireView().findViewById(R.id.recyclerView)) == 2);
        low.requireView().findViewById(R.id.ibFilters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        opened.recreate();

        LowStockFragment again = BooksJobsTest.page(opened.get(), LowStockFragment.class);
        RecyclerView list = again.requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 2);
        View sheet = ((DialogFragment) again.getChildFragmentManager().findFragmentByTag("LowItemsSortingBottomSheet")).requireView();
        sheet.findViewById(R.id.rlZ_A).performClick();
        sheet.findViewById(R.id.btnResult).performClick();
        String shown = rows(list);
        assertTrue(shown, shown.indexOf("Sugar") >= 0 && shown.indexOf("Sugar") < shown.indexOf("Rice"));
    }

    /** The all-items list's sort sheet open when the phone turns: it comes back and still sorts the list. */
    @Test
    public void allItemsSortSheetOpenWhenTheScreenIsMadeAgainStillSortsTheList() {
        sugar();
        addItem("Rice", "", "90", "80");
        ActivityController<StockManagementActivity> opened = Robolectric.buildActivity(StockManagementActivity.class).setup();
        AllItemsFragment all = BooksJobsTest.page(opened.get(), AllItemsFragment.class);
        await(() -> items(all.requireView().findViewById(R.id.recyclerView)) == 2);
        all.requireView().findViewById(R.id.ibFilters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        opened.recreate();

        AllItemsFragment again = BooksJobsTest.page(opened.get(), AllItemsFragment.class);
        RecyclerView list = again.requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 2);
        View sheet = ((DialogFragment) again.getChildFragmentManager().findFragmentByTag("AllItemsSortingBottomSheet")).requireView();
        sheet.findViewById(R.id.rlZ_A).performClick();
        sheet.findViewById(R.id.btnResult).performClick();
        await(() -> rows(list).indexOf("Sugar") >= 0 && rows(list).indexOf("Sugar") < rows(list).indexOf("Rice"));
    }

    /** The bill book's sort sheet open, a row picked, when the phone turns: it comes back with that row, and its result shows the bills. */
    @Test
    public void billBookSortSheetOpenWhenTheScreenIsMadeAgainKeepsItsPickAndShowsTheBills() {
        saleBill(R.id.linearUnpaid, null);
        ActivityController<InvoiceActivity> book = BooksJobsTest.tile(R.id.linearBill, InvoiceActivity.class);
        book.get().findViewById(R.id.ibFilters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) book.get().getSupportFragmentManager().findFragmentByTag("InvoiceSortingBottomSheet")).requireView().findViewById(R.id.rlZ_A).performClick();
        book.recreate();

        DialogFragment sheet = (DialogFragment) book.get().getSupportFragmentManager().findFragmentByTag("InvoiceSortingBottomSheet");
        assertTrue(((CompoundButton) sheet.requireView().findViewById(R.id.rbZ_A)).isChecked());
        sheet.requireView().findViewById(R.id.btnResult).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(book.get().getSupportFragmentManager().findFragmentByTag("InvoiceSortingBottomSheet"));
        RecyclerView list = book.get().findViewById(R.id.recyclerView);
        await(() -> rows(list).contains("Rs 300"));
    }

    /** A bill saved with a note, opened from the bill book to edit: its header shows the bill's number alone. */
    @Test
    public void billWithANoteOpenedToEditShowsItsNumberAloneInItsHeader() {
        saleBill(R.id.linearUnpaid, null, "Rent");
        InvoiceActivity book = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        clickRow(list, "Rs 300");
        InvoiceDetailActivity detail = next(book, InvoiceDetailActivity.class);
        detail.findViewById(R.id.linearEdit).performClick();
        InvoiceInOutActivity edit = next(detail, InvoiceInOutActivity.class);

        assertEquals("Rent", text(edit, R.id.edtDetail));
        assertEquals("Bill #1", text(edit, R.id.txtHead));
    }
}
