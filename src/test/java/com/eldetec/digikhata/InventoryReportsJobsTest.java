package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.inventory.BusinessItemsReportActivity;
import com.eldetec.digikhata.activity.inventory.ItemLedgerReportActivity;
import com.eldetec.digikhata.activity.inventory.RateListActivity;
import com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The stock reports as the items list and an item's ledger open them (ItemReportActivity and ReportActivity are left
 * out: nothing in the app starts them), and AI entry: an invoice photo or a voice note read by the server stand-in.
 */
public class InventoryReportsJobsTest extends JobTestBase {
    /** Sugar (cost 100, sale 150) with 10 stocked in at 100 and 3 sold at 150; Rice (sale 90) with no stock. */
    private static String sugarStockedAndSold() {
        signedInWithBusiness("Shop");
        String sugar = InventoryJobsTest.addItem("Sugar", "", "150", "100");
        InventoryJobsTest.addItem("Rice", "", "90", "80");
        InventoryJobsTest.stock(sugar, "green", "100", "10");
        InventoryJobsTest.stock(sugar, "red", "150", "3");
        return sugar;
    }

    private static AllItemsFragment itemsList() {
        StockManagementActivity stock = Robolectric.buildActivity(StockManagementActivity.class).setup().get();
        return BooksJobsTest.page(stock, AllItemsFragment.class);
    }

    @Test
    public void stockReportFromTheItemsListTotalsItsEntries() {
        sugarStockedAndSold();
        AllItemsFragment items = itemsList();
        items.requireView().findViewById(R.id.linearReport).performClick();
        BusinessItemsReportActivity report = next(items.requireActivity(), BusinessItemsReportActivity.class);

        TextView entries = report.findViewById(R.id.repoName);
        await(() -> entries.getText().toString().equals("2"));
        assertEquals("7", ((TextView) report.findViewById(R.id.repoggot)).getText().toString());         // 10 in, 3 out
        assertEquals("Rs 550", ((TextView) report.findViewById(R.id.repoggave)).getText().toString());   // 1000 in, 450 out
    }

    /** The stock report narrowed to this month: each row still shows the stock in hand after it (10, then 7), not money. */
    @Test
    public void stockReportOfThisMonthShowsTheStockInHandAfterEachEntry() {
        sugarStockedAndSold();
        AllItemsFragment items = itemsList();
        items.requireView().findViewById(R.id.linearReport).performClick();
        BusinessItemsReportActivity report = next(items.requireActivity(), BusinessItemsReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("2"));
        report.findViewById(R.id.rlSpinner).performClick();
        sheetView(report, "ReportsFiltersBottomSheet").findViewById(R.id.rlThisMonth).performClick();

        RecyclerView list = report.findViewById(R.id.recycler_view);
        assertEquals("10", ((TextView) row(list, "1,000").findViewById(R.id.tvBalance)).getText().toString());   // 10 in at 100
        assertEquals("7", ((TextView) row(list, "450").findViewById(R.id.tvBalance)).getText().toString());      // 3 sold at 150
    }

    @Test
    public void stockInAndOutReportsListOnlyTheirOwnEntries() {
        sugarStockedAndSold();
        AllItemsFragment items = itemsList();
        items.requireView().findViewById(R.id.linearInReport).performClick();
        BusinessItemsReportActivity in = next(items.requireActivity(), BusinessItemsReportActivity.class);
        items.requireView().findViewById(R.id.linearOutReport).performClick();
        BusinessItemsReportActivity out = next(items.requireActivity(), BusinessItemsReportActivity.class);

        TextView inEntries = in.findViewById(R.id.repoName), outEntries = out.findViewById(R.id.repoName);
        await(() -> inEntries.getText().toString().equals("1") && outEntries.getText().toString().equals("1"));
        assertEquals("Rs 1,000", ((TextView) in.findViewById(R.id.repoggave)).getText().toString());
        assertEquals("Rs 450", ((TextView) out.findViewById(R.id.repoggave)).getText().toString());
    }

    /**
     * Cash in from an invoice listing Rice and Tea at no quantity; the stock report searched for Sugar, then for Tea: Tea's row,
     * drawn where a Sugar row was, shows 0 and no tag, not Sugar's quantity.
     */
    @Test
    public void stockReportRowOfNoQuantityKeepsNothingOfTheRowDrawnThereBefore() throws Exception {
        sugarStockedAndSold();
        InventoryJobsTest.addItem("Tea", "", "80", "60");
        cashInFromInvoicePhoto("#17\nRice,1,90\nTea,0,80").findViewById(R.id.btnSave).performClick();

        AllItemsFragment items = itemsList();
        items.requireView().findViewById(R.id.linearReport).performClick();
        BusinessItemsReportActivity report = next(items.requireActivity(), BusinessItemsReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("4"));
        RecyclerView list = report.findViewById(R.id.recycler_view);
        EditText search = report.findViewById(R.id.etSearch);
        search.setText("sugar");
        await(() -> items(list) == 2);
        laidOut(list);   // the two Sugar rows drawn
        search.setText("tea");   // Rice's row (its note names Tea) and Tea's
        await(() -> items(list) == 2 && rows(list).contains("Rice"));
        View tea = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals("Tea")) tea = list.getChildAt(i);
        assertEquals("0", ((TextView) tea.findViewById(R.id.tr_got)).getText().toString());
        assertEquals(View.GONE, tea.findViewById(R.id.tvCash).getVisibility());
    }

    @Test
    public void itemLedgerReportShowsTheItemsEntriesAndBalance() {
        String sugar = sugarStockedAndSold();
        SingleItemLedgerActivity ledger = InventoryJobsTest.itemLedger(sugar);
        ledger.findViewById(R.id.linearReport).performClick();
        ItemLedgerReportActivity report = next(ledger, ItemLedgerReportActivity.class);

        TextView entries = report.findViewById(R.id.repoName);
        await(() -> entries.getText().toString().equals("2"));
        assertEquals("7", ((TextView) report.findViewById(R.id.repoggot)).getText().toString());
        assertEquals("Rs 550", ((TextView) report.findViewById(R.id.repoggave)).getText().toString());
    }

    /** The item's ledger report narrowed to this month: each row still shows the stock in hand after it (10, then 7), not money. */
    @Test
    public void itemLedgerReportOfThisMonthShowsTheStockInHandAfterEachEntry() {
        String sugar = sugarStockedAndSold();
        SingleItemLedgerActivity ledger = InventoryJobsTest.itemLedger(sugar);
        ledger.findViewById(R.id.linearReport).performClick();
        ItemLedgerReportActivity report = next(ledger, ItemLedgerReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("2"));
        report.findViewById(R.id.rlSpinner).performClick();
        sheetView(report, "ReportsFiltersBottomSheet").findViewById(R.id.rlThisMonth).performClick();

        RecyclerView list = report.findViewById(R.id.recycler_view);
        assertEquals("10", ((TextView) row(list, "1,000").findViewById(R.id.tvBalance)).getText().toString());   // 10 in at 100
        assertEquals("7", ((TextView) row(list, "450").findViewById(R.id.tvBalance)).getText().toString());      // 3 sold at 150
    }

    /** The item's ledger report saved as a PDF twice: the second lists the entries in the same order as the first. */
    @Test
    @Config(shadows = PrintingWebView.class)
    public void itemLedgerReportSavedTwiceKeepsItsEntriesInOrder() throws Exception {
        String sugar = sugarStockedAndSold();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SingleItemLedgerActivity ledger = InventoryJobsTest.itemLedger(sugar);
        ledger.findViewById(R.id.linearReport).performClick();
        ItemLedgerReportActivity report = next(ledger, ItemLedgerReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("2"));

        for (int saved = 1; saved <= 2; saved++) {
            report.findViewById(R.id.linearReport).performClick();
            await(() -> {
                Intent opened = shadowOf(report).getNextStartedActivity();
                return opened != null && "application/pdf".equals(opened.getType());   // opened in a PDF viewer
            });
        }
        File[] pdfs = report.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles((dir, name) -> name.startsWith("Item_Report_"));
        java.util.Arrays.sort(pdfs);
        assertEquals(2, pdfs.length);
        for (File pdf : pdfs) {
            String text = new String(java.nio.file.Files.readAllBytes(pdf.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            int stocked = text.indexOf("Sugar 10 100 1,000"), sold = text.indexOf("Sugar 3 150 450");
            assertTrue(text, stocked >= 0 && stocked < sold);   // the rows as entered: 10 in at 100, then 3 sold at 150
        }
    }

    /** The item's ledger report searched for a bill number kept in capitals, typed in small letters: that entry is listed. */
    @Test
    public void itemLedgerReportSearchFindsABillKeptInCapitals() {
        signedInWithBusiness("Shop");
        String sugar = InventoryJobsTest.addItem("Sugar", "", "150", "100");
        Activity in = InventoryJobsTest.stockEntry(sugar, "green");
        ((EditText) in.findViewById(R.id.edtAmount)).setText("100");
        ((EditText) in.findViewById(R.id.edtQty)).setText("10");
        ((EditText) in.findViewById(R.id.edtBill)).setText("INV7");
        in.findViewById(R.id.btnsave).performClick();
        InventoryJobsTest.stock(sugar, "red", "150", "3");
        SingleItemLedgerActivity ledger = InventoryJobsTest.itemLedger(sugar);
        ledger.findViewById(R.id.linearReport).performClick();
        ItemLedgerReportActivity report = next(ledger, ItemLedgerReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("2"));

        ((EditText) report.findViewById(R.id.etSearch)).setText("inv7");
        RecyclerView list = report.findViewById(R.id.recycler_view);
        await(() -> items(list) == 1);
        assertTrue(rows(list), rows(list).contains("1,000"));   // the stock in of 10 at 100
    }

    @Test
    public void rateListShowsEveryItemAtItsSalePrice() {
        sugarStockedAndSold();
        AllItemsFragment items = itemsList();
        items.requireView().findViewById(R.id.tvRateList).performClick();
        RateListActivity rates = next(items.requireActivity(), RateListActivity.class);

        RecyclerView list = rates.findViewById(R.id.recycler_view);
        await(() -> items(list) == 2);
        laidOut(list);
        assertEquals("90\nRice\n150\nSugar\n", screen(list));   // each row: sale price, name; by name
    }

    /** A photo (of an invoice, a bank statement) whose QR code carries its lines (what the server stand-in can read of a photo). */
    static File photoWithQr(String lines) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(lines, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) photo.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        File file = new File(context().getExternalFilesDir(null), "bill.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Cash in from the cash register by an invoice photo: the entry screen the server's reading of the photo opens. */
    static CashInOutActivity cashInFromInvoicePhoto(String lines) throws Exception {
        File photo = photoWithQr(lines);
        CashRegisterActivity register = Robolectric.buildActivity(CashRegisterActivity.class).setup().get();
        register.findViewById(R.id.linearIN).performClick();
        BooksJobsTest.sheet(register, "transactionTypeSelectBottomSheet").requireView().findViewById(R.id.lrInvoice).performClick();
        BooksJobsTest.sheet(register, "invoiceBottomSheet").requireView().findViewById(R.id.lrGallery).performClick();
        // the gallery hands back the chosen photo
        Intent pick = shadowOf(register).getNextStartedActivity();
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> shadowOf(register).peekNextStartedActivity() != null);   // storage, the OCR route, then the AI-invoice record
        return next(register, CashInOutActivity.class);
    }

    @Test
    public void invoicePhotoReadByTheServerFillsTheCashEntry() throws Exception {
        signedInWithBusiness("Shop");
        CashInOutActivity entry = cashInFromInvoicePhoto("#17\nSugar,2,150\nTea,1,80");
        assertEquals("380", ((EditText) entry.findViewById(R.id.edtAmount)).getText().toString());
        assertEquals("17", ((EditText) entry.findViewById(R.id.edtBill)).getText().toString());
        assertEquals("*Entry Made From Invoice*\nItems:\nSugar 150.0 *2.0 =300.0\nTea 80.0 *1.0 =80.0\nTotal Amount 380",
                ((EditText) entry.findViewById(R.id.edtDetail)).getText().toString());
        entry.findViewById(R.id.btnSave).performClick();
        try (Cursor kept = db().getReadableDatabase().rawQuery("SELECT cashIN FROM CashRegister", null)) {
            assertTrue(kept.moveToFirst());
            assertEquals(380.0, kept.getDouble(0), 0);
        }
    }

    @Test
    public void voiceNoteRecordedForCashOutFillsTheEntryWithTheNoteAttached() {
        signedInWithBusiness("Shop");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CashRegisterActivity register = Robolectric.buildActivity(CashRegisterActivity.class).setup().get();
        register.findViewById(R.id.linearOUT).performClick();
        BooksJobsTest.sheet(register, "transactionTypeSelectBottomSheet").requireView().findViewById(R.id.lrVoice).performClick();
        View voice = BooksJobsTest.sheet(register, "voiceBottmSheet").requireView();
        voice.findViewById(R.id.CVstartRecording).performClick();
        voice.findViewById(R.id.StopButton).performClick();

        await(() -> shadowOf(register).peekNextStartedActivity() != null);   // storage, the speech route, then the AI-invoice record
        CashInOutActivity entry = next(register, CashInOutActivity.class);
        String detail = ((EditText) entry.findViewById(R.id.edtDetail)).getText().toString();
        assertTrue(detail, detail.startsWith("*Entry Made From Voice Note*\nItems:\nvoice_"));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.playerLayout).getVisibility());
    }

    @Test
    public void invoiceItemsAddedToStockKeepTheirNamesAfterTheListScrolls() throws Exception {
        signedInWithBusiness("Shop");
        InventoryJobsTest.addItem("Rice", "", "90", "80");
        StringBuilder lines = new StringBuilder("#9");
        for (int i = 1; i <= 10; i++) lines.append("\nItem").append(i).append(",1,").append(10 + i);
        File photo = photoWithQr(lines.toString());
        AllItemsFragment items = itemsList();
        items.requireView().findViewById(R.id.linearAddItem).performClick();
        childSheet(items, "stockTransactionTypeBottomSheet").requireView().findViewById(R.id.lrInvoice).performClick();
        childSheet(items, "invoiceBottomSheet").requireView().findViewById(R.id.lrGallery).performClick();
        Intent pick = shadowOf(items.requireActivity()).getNextStartedActivity();
        shadowOf(items.requireActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        await(() -> childSheet(items, "addMissingItems") != null);   // storage, the OCR route, then the AI-invoice record
        View sheet = childSheet(items, "addMissingItems").requireView();
        RecyclerView list = sheet.findViewById(R.id.itemRecyclerView);
        for (int i = 0; i < 12; i++) drag(list, 200);   // scrolled down the list: rows scrolled off show the items below
        sheet.findViewById(R.id.addButton).performClick();
        StringBuilder names = new StringBuilder();
        try (Cursor kept = db().getReadableDatabase().rawQuery("SELECT name FROM Items WHERE name <> 'Rice' ORDER BY id", null)) {
            while (kept.moveToNext()) names.append(kept.getString(0)).append(' ');
        }
        assertEquals("Item1 Item2 Item3 Item4 Item5 Item6 Item7 Item8 Item9 Item10 ", names.toString());
    }

    private static androidx.fragment.app.DialogFragment childSheet(AllItemsFragment on, String tag) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (androidx.fragment.app.DialogFragment) on.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** A new business's first items, from an invoice photo: the add sheet opens, and the items added show in the list. */
    @Test
    public void invoiceScannedBeforeAnyItemIsKeptAddsItsItemsToTheList() throws Exception {
        signedInWithBusiness("Shop");
        File photo = photoWithQr("#5\nSugar,2,150\nTea,1,80");
        AllItemsFragment all = itemsList();
        all.requireView().findViewById(R.id.linearAddItem).performClick();
        childSheet(all, "stockTransactionTypeBottomSheet").requireView().findViewById(R.id.lrInvoice).performClick();
        childSheet(all, "invoiceBottomSheet").requireView().findViewById(R.id.lrGallery).performClick();
        Intent pick = shadowOf(all.requireActivity()).getNextStartedActivity();
        shadowOf(all.requireActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        await(() -> childSheet(all, "addMissingItems") != null);   // storage, the OCR route, then the AI-invoice record
        childSheet(all, "addMissingItems").requireView().findViewById(R.id.addButton).performClick();
        RecyclerView list = all.requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 2);
        String shown = rows(list);
        assertTrue(shown, shown.contains("Sugar") && shown.contains("Tea"));
    }
}
