package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.pos.POSFragment;
import com.eldetec.digikhata.activity.pos.TransactionsFragment;
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.utilis.HtmlViewBottomSheet;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.POSPaymentActivity;
import com.eldetec.digikhata.activity.pos.QRReceiptActivity;
import com.eldetec.digikhata.activity.pos.ReceiptActivity;
import com.eldetec.digikhata.localserver.StandInCard;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** POS: a sale through the cart saved as a POS bill; an empty cart; the Bluetooth printer picker. */
public class PosJobsTest extends JobTestBase {

    /**
     * Tea (10 in stock, sale 150) added on the stock book, POS opened from the dashboard, Tea added on its item list and its plus
     * tapped up to the quantity, and the other items named (already on the stock book) added once, then Next: the cart. The shop
     * signs in first unless it is signed in already (a DigiPOS merchant).
     */
    static CartNewActivity cartWith(int qty, String... others) {
        if (MyApplication.business_id.isEmpty()) signedInWithBusiness("Shop");
        InventoryJobsTest.addItem("Tea", "10", "150", "100");
        return cart(qty, others).get();
    }

    /** The same with Tea already on the stock book; the cart as a controller (to bring it back after another screen). */
    static ActivityController<CartNewActivity> cart(int qty, String... others) {
        POSActivity pos = pos(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        View sale = sale(pos);
        androidx.recyclerview.widget.RecyclerView items = sale.findViewById(R.id.recyclerView);
        row(items, "Tea").findViewById(R.id.btnAdd).performClick();
        for (int i = 1; i < qty; i++) row(items, "Tea").findViewById(R.id.ibPlus).performClick();
        for (String other : others) row(items, other).findViewById(R.id.btnAdd).performClick();
        sale.findViewById(R.id.btnNext).performClick();
        return LedgerJobsTest.opened(pos, CartNewActivity.class);
    }

    /** POS's Sale tab, the shop's items loaded and POS's downloads done. */
    private static View sale(POSActivity pos) {
        View sale = pos.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof POSFragment).findFirst().get().requireView();
        await(() -> sale.findViewById(R.id.linearProgress2).getVisibility() == View.GONE && pos.findViewById(R.id.linearProgress).getVisibility() == View.GONE);
        return sale;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void twoItemsPickedOnAPhonesScreenAndNextTouchedOpenTheCartWithThem() {
        signedInWithBusiness("Shop");
        InventoryJobsTest.addItem("Tea", "10", "150", "100");
        InventoryJobsTest.addItem("Sugar", "10", "120", "100");
        POSActivity pos = pos(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        View sale = sale(pos);
        androidx.recyclerview.widget.RecyclerView items = sale.findViewById(R.id.recyclerView);
        row(items, "Tea").findViewById(R.id.btnAdd).performClick();
        row(items, "Sugar").findViewById(R.id.btnAdd).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out

        touch(sale.findViewById(R.id.btnNext), "Next");

        String cart = rows(next(pos, CartNewActivity.class).findViewById(R.id.recyclerView));
        assertTrue(cart, cart.contains("Tea") && cart.contains("Sugar"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void discountsSixthKeyTakesOffThePercentageItShows() {
        CartNewActivity cart = cartWith(2);   // 300.00
        cart.findViewById(R.id.rlDiscount).performClick();
        android.app.Dialog discount = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView sixth = discount.findViewById(R.id.btn20);
        sixth.performClick();
        discount.findViewById(R.id.btnDone).performClick();

        assertEquals(String.format("%.2f", 300 * Double.parseDouble(sixth.getText().toString()) / 100), text(cart, R.id.tvDiscount));
    }

    /** Pay on the cart, the cash received the net amount, paid. */
    static void paidInCash(CartNewActivity cart) {
        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet");
        sheet.requireView().findViewById(R.id.linearEqual).performClick();   // cash received = the net amount
        sheet.requireView().findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cashSaleOfTheCartIsSavedAsAPosBillAndItsTotalShown() {
        CartNewActivity cart = cartWith(2);
        assertTrue(((TextView) cart.findViewById(R.id.tvAmount)).getText().toString().endsWith("300.00"));

        paidInCash(cart);

        try (Cursor bill = db().getReadableDatabase().rawQuery("SELECT amount, status, bill FROM Invoice WHERE bId = ?", new String[]{MyApplication.business_id})) {
            assertTrue(bill.moveToFirst());
            assertEquals(300, bill.getDouble(0), 0.001);
            assertEquals("pos", bill.getString(1));
            assertEquals(1, bill.getInt(2));
            assertEquals(1, bill.getCount());
        }
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rlDone).getVisibility());
        assertTrue(((TextView) cart.findViewById(R.id.tvTotal1)).getText().toString().endsWith("300.00"));
    }

    @Test
    public void noteAddedToATypedFractionIsTakenWhenTheAppIsInFrench() {
        signedInWithBusiness("Shop");
        appInFrench();
        CartNewActivity cart = cartWith(2);   // 300.00, the app now in French (a comma for the decimal point)

        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet").requireView();
        for (int key : new int[]{R.id.tv1, R.id.tvDot, R.id.tv5, R.id.tv500}) sheet.findViewById(key).performClick();   // 1.5 typed, then the 500 note

        assertEquals("501.5", ((TextView) sheet.findViewById(R.id.tvValue)).getText().toString());
        sheet.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(300, single("SELECT amount FROM Invoice WHERE bId = ?", MyApplication.business_id), 0.001);
    }

    /** Pay on the cart, the payment sheet's way (linearUnpaid, linearOnline) with its customer or bank picked from its list, Done. */
    static void paidBy(CartNewActivity cart, int way, String party) {
        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet").requireView();
        sheet.findViewById(way).performClick();
        if (party != null) clickRow(sheet.findViewById(R.id.recyclerView), party);
        sheet.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void paymentSheetOpenWhileThePhoneTurnsClosesAndTheCartIsThenPaidInFull() {
        signedInWithBusiness("Shop");
        InventoryJobsTest.addItem("Tea", "10", "150", "100");
        ActivityController<CartNewActivity> cart = cart(2);   // 300
        cart.get().findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        cart.recreate();   // the phone turned with the sheet open
        ShadowLooper.idleMainLooper();

        assertNull(cart.get().getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet"));   // not left taking a payment without its bill
        paidInCash(cart.get());
        assertEquals(300, single("SELECT amount FROM Invoice WHERE bId = ?", MyApplication.business_id), 0.001);
    }

    @Test
    public void unpaidSaleToACustomerOpensFromTheBillBookWithItsCustomerAndEditsAsUnpaid() {
        signedInWithBusiness("Shop");
        LedgerJobsTest.customer(MyApplication.business_id, "Ali", "");
        paidBy(cartWith(2), R.id.linearUnpaid, "Ali");

        InvoiceActivity book = BooksJobsTest.tile(R.id.linearBill, InvoiceActivity.class).get();
        androidx.recyclerview.widget.RecyclerView bills = book.findViewById(R.id.recyclerView);
        await(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 1);
        clickRow(bills, "Rs 300");
        InvoiceDetailActivity detail = next(book, InvoiceDetailActivity.class);
        assertEquals("Ali", text(detail, R.id.cusName));
        detail.findViewById(R.id.linearEdit).performClick();
        InvoiceInOutActivity edit = next(detail, InvoiceInOutActivity.class);
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.rbUnpaid)).isChecked());
        assertEquals("Ali", text(edit, R.id.tvParty));
    }

    @Test
    public void flatDiscountOfAPosSaleShowsOnTheBillBooksEditToTwoDecimals() {
        CartNewActivity cart = cartWith(2);   // 300
        cart.findViewById(R.id.rlDiscount).performClick();
        android.app.Dialog discount = ShadowDialog.getLatestDialog();
        discount.findViewById(R.id.btnAmount).performClick();
        ((EditText) discount.findViewById(R.id.etValue)).setText("50");   // Rs 50 off: 16.666 %
        discount.findViewById(R.id.btnDone).performClick();
        paidInCash(cart);

        InvoiceActivity book = BooksJobsTest.tile(R.id.linearBill, InvoiceActivity.class).get();
        RecyclerView bills = book.findViewById(R.id.recyclerView);
        await(() -> items(bills) == 1);
        clickRow(bills, "Rs 300");
        InvoiceDetailActivity detail = next(book, InvoiceDetailActivity.class);
        detail.findViewById(R.id.linearEdit).performClick();
        assertEquals("16.67", ((EditText) next(detail, InvoiceInOutActivity.class).findViewById(R.id.edtDisc)).getText().toString());
    }

    /** POS opened from the dashboard, its Bills tab's list. */
    static RecyclerView posBills() {
        POSActivity pos = pos(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        ((TabLayout) pos.findViewById(R.id.tabLayout)).getTabAt(1).select();
        return BooksJobsTest.page(pos, TransactionsFragment.class).requireView().findViewById(R.id.recyclerView);
    }

    /** POS's Bills tab, the bill's row (found by its text) and its sheet, opened from the bill's Share. */
    static HtmlViewBottomSheet billSheet(String row) {
        RecyclerView bills = posBills();
        POSActivity pos = (POSActivity) bills.getContext();
        await(() -> rows(bills).contains(row));
        clickRow(bills, row);
        InvoiceDetailActivity detail = next(pos, InvoiceDetailActivity.class);
        detail.findViewById(R.id.linearShare).performClick();
        return next(detail, HtmlViewBottomSheet.class);
    }

    @Test
    public void bankAddedFromThePaymentSheetIsListedOnComingBackAndItsOnlineSaleShowsOnItsLedger() {
        signedInWithBusiness("Shop");
        InventoryJobsTest.addItem("Tea", "10", "150", "100");
        ActivityController<CartNewActivity> cart = cart(2);   // 300, and the shop has no bank
        paidBy(cart.get(), R.id.linearOnline, null);   // "Add bank"
        AddBankActivity add = next(cart.get(), AddBankActivity.class);
        ((EditText) add.findViewById(R.id.name)).setText("Meezan Bank");
        ((EditText) add.findViewById(R.id.etAccount)).setText("01234567");
        ((EditText) add.findViewById(R.id.etTitle)).setText("Shop");
        add.findViewById(R.id.btnsave).performClick();
        BankLedgerActivity ledger = next(add, BankLedgerActivity.class);
        cart.pause().resume();   // back on the cart

        paidBy(cart.get(), R.id.linearOnline, "01234567");

        assertEquals(View.VISIBLE, cart.get().findViewById(R.id.rlDone).getVisibility());
        BankLedgerActivity shown = Robolectric.buildActivity(BankLedgerActivity.class, ledger.getIntent()).setup().get();
        await(() -> text(shown, R.id.tvStock).equals("300"));   // read on MyApplication.executorService
    }

    @Test
    public void cashAndUnpaidSalesDeletedFromTheirSheetsTakeTheirCashAndCustomerEntriesWithThem() {
        signedInWithBusiness("Shop");
        String zara = LedgerJobsTest.customer(MyApplication.business_id, "Zara", "");
        paidInCash(cartWith(2));   // Rs 300 in cash
        paidBy(cart(1).get(), R.id.linearUnpaid, "Zara");   // Rs 150 due from Zara

        for (String bill : new String[]{"Rs 300", "Rs 150"}) {
            billSheet(bill).findViewById(R.id.ibDeleteEntry).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        }

        CashRegisterActivity register = BooksJobsTest.tile(R.id.linearCashRegister, CashRegisterActivity.class).get();
        await(() -> text(register, R.id.tvInTotal).equals("Rs 0"));
        TextView balance = LedgerJobsTest.ledger(zara, "Zara", "").get().findViewById(R.id.txtAmount);
        await(() -> balance.getText().toString().equals("Rs 0"));
    }

    @Test
    public void unpaidSaleEditedFromItsSheetShowsItsCustomerKeepsItsNumberAndDateAndReplacesItsCredit() {
        signedInWithBusiness("Shop");
        String zara = LedgerJobsTest.customer(MyApplication.business_id, "Zara", "");
        paidBy(cartWith(1), R.id.linearUnpaid, "Zara");   // Bill #1, Rs 150 due from Zara

        HtmlViewBottomSheet sheet = billSheet("Rs 150");
        sheet.findViewById(R.id.ibEdit).performClick();
        CartNewActivity edit = next(sheet, CartNewActivity.class);
        assertEquals("Zara", text(edit, R.id.tvParty));
        row(edit.findViewById(R.id.recyclerView), "Tea").findViewById(R.id.ibPlus).performClick();   // Rs 300
        paidBy(edit, R.id.linearUnpaid, null);

        RecyclerView bills = posBills();
        await(() -> rows(bills).contains("Rs 300"));
        assertEquals(1, items(bills));
        assertEquals("1", ((TextView) row(bills, "Rs 300").findViewById(R.id.tvBill)).getText().toString());
        assertTrue(rows(bills), rows(bills).contains(" • "));   // dated with its time
        TextView balance = LedgerJobsTest.ledger(zara, "Zara", "").get().findViewById(R.id.txtAmount);
        await(() -> balance.getText().toString().equals("Rs 300"));
    }

    @Test
    public void emptyCartCannotBePaid() {
        CartNewActivity cart = cartWith(1);
        row(cart.findViewById(R.id.recyclerView), "Tea").findViewById(R.id.ibMinus).performClick();   // taken out of the cart
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvNoItem).getVisibility());

        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet"));
        try (Cursor bills = db().getReadableDatabase().rawQuery("SELECT id FROM Invoice", null)) {
            assertEquals(0, bills.getCount());
        }
    }

    /** "Printer 58" paired with the phone, and the printer picker opened as a receipt's printer settings open it. */
    private static MainActivity printerPicker() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB");
        Shadows.shadowOf(printer).setName("Printer 58");
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(printer));
        Intent fromReceipt = new Intent(context(), MainActivity.class).putExtra("mode", "settings").putExtra("print_string", "");
        return Robolectric.buildActivity(MainActivity.class, fromReceipt).setup().get();
    }

    @Test
    public void printerPickerListsPairedDevicesAndSavesTheOneTapped() {
        signedInWithBusiness("Shop");
        MainActivity picker = printerPicker();

        ListView list = picker.findViewById(R.id.listViewDevices);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Printer 58\n00:11:22:33:AA:BB", String.valueOf(list.getAdapter().getItem(0)));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        await(picker::isFinishing);   // connected on MyApplication.executorService

        assertEquals("00:11:22:33:AA:BB", SharedPreferenceClass.getValue("printer_mac_address", ""));
        assertEquals("Printer 58", SharedPreferenceClass.getValue("printer_name", ""));
    }

    /** Print tapped with the saved printer: what reached it once the link is closed. */
    private static String printed(Runnable tapPrint) throws IOException {
        ShadowBluetoothDevice.reset();   // each connection gets a new link, as on a phone
        BluetoothSocket link = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB").createRfcommSocketToServiceRecord(UUID.randomUUID());
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        Shadows.shadowOf(link).setOutputStream(new PipedOutputStream() {
            @Override public void write(byte[] b, int off, int len) { paper.write(b, off, len); }
        });
        tapPrint.run();
        await(() -> paper.size() > 0 && !link.isConnected());
        return paper.toString();
    }

    @Test
    public void receiptsAndBillPrintedToThePickedPrinterReachItAndTheLinkIsClosed() throws IOException {
        signedInWithBusiness("Shop");
        paidInCash(cartWith(2));   // Rs 300 in cash
        MainActivity picker = printerPicker();
        ListView list = picker.findViewById(R.id.listViewDevices);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        await(picker::isFinishing);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        // the card and QR receipts opened as the transaction history opens them
        String card = printed(() -> Robolectric.buildActivity(ReceiptActivity.class, new Intent(context(), ReceiptActivity.class).putExtra("isOtherCard", true).putExtra("trxId", "trx-41")
                .putExtra("amount", 250.0).putExtra("cardType", "VC").putExtra("rrn", "400000000041").putExtra("stan", "000041")
                .putExtra("opType", "PURCHASE").putExtra("formatCreditCardNumber", "4761 73** **** 0010")).setup().get().findViewById(R.id.linearPrint).performClick());
        String qr = printed(() -> Robolectric.buildActivity(QRReceiptActivity.class, new Intent(context(), QRReceiptActivity.class).putExtra("trxId", "trx-42")
                .putExtra("amount", 120.0).putExtra("fee", 0.0).putExtra("finishDate", "14/12/2026 10:00 AM")).setup().get().findViewById(R.id.linearPrint).performClick());
        String bill = printed(() -> {
            HtmlViewBottomSheet sheet = billSheet("Rs 300");
            sheet.findViewById(R.id.linear58mm).performClick();
            sheet.findViewById(R.id.ibPrint).performClick();
        });

        assertTrue(card, card.contains("PKR.250.00"));
        assertTrue(qr, qr.contains("Ref: trx-42"));
        assertTrue(bill, bill.contains("300"));
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void cardSaleOfTheCartIsPaidByTheTappedCardAndSavedAsACardBill() {
        CartNewActivity cart = cardPaymentOfTheCart(2);

        tapCard(new StandInCard(StandInCard.VISA, "4761739001010010", "2812"));
        View result = sdkResult(cart);
        assertTrue(screen(result), screen(result).contains("Approved"));
        result.findViewById(com.ralvatro.paymentcard.R.id.btn_close).performClick();   // the user closes the SDK's result
        ShadowLooper.idleMainLooper();

        String receipt = screen(cart);
        assertTrue(receipt, receipt.contains("0010") && receipt.contains("PKR.300.00") && receipt.contains("VISA CREDIT"));
        assertTrue(receipt, receipt.matches("(?s).*RRN: \\d{12}.*"));
        try (Cursor bill = db().getReadableDatabase().rawQuery("SELECT amount, status, payment_mode FROM Invoice WHERE bId = ?", new String[]{MyApplication.business_id})) {
            assertTrue(bill.moveToFirst());
            assertEquals(300, bill.getDouble(0), 0.001);
            assertEquals("pos", bill.getString(1));
            assertEquals(3, bill.getInt(2));   // paid by card
        }
    }

    /** The cart paid by card on a farmer-card merchant's terminal (location granted), a Mastercard held to the phone: the reader's answer. */
    static String paidByFarmerCard(CartNewActivity cart) {
        posMerchant(2, "isFarmer", "yes", "mid", "800150400511001", "tid2", "68043440");   // a farmer-card merchant's terminal
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet");
        sheet.requireView().findViewById(R.id.linearCard).performClick();
        sheet.requireView().findViewById(R.id.btnPay).performClick();
        return cardReaderAnswer(cart, new StandInCard(StandInCard.MASTERCARD, "5287165700001234", "2812"));
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void cardSaleOfACardTerminalsCartIsReadByTheCardReaderApprovedByTheCardHostAndSavedAsACardBill() {
        nfcOn();   // the phone's NFC, on before the app starts
        CartNewActivity cart = cartWith(2);

        assertEquals("Success: transaction completed successfully!", paidByFarmerCard(cart));
        String receipt = screen(cart);
        assertTrue(receipt, receipt.contains("RRN: 043440000001") && receipt.contains("TID: 68043440"));
        assertTrue(receipt, receipt.matches("(?s).*Date/Time: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M\n.*"));   // the sale's date and time
        assertTrue(receipt, receipt.contains("5287 1657 xxxx 1234") && !receipt.contains("5287165700001234"));   // the card number masked
        try (Cursor bill = db().getReadableDatabase().rawQuery("SELECT amount, payment_mode FROM Invoice WHERE bId = ?", new String[]{MyApplication.business_id})) {
            assertTrue(bill.moveToFirst());
            assertEquals(300, bill.getDouble(0), 0.001);
            assertEquals(3, bill.getInt(1));   // paid by card
        }
        assertEquals(2, SharedPreferenceClass.getIntegerValue("invNo", 1));
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void cardDeclinedByTheProcessorLeavesTheCartUnpaid() {
        CartNewActivity cart = cardPaymentOfTheCart(1);
        localServer.processorResponseCode = "0051";   // insufficient funds
        try {
            tapCard(new StandInCard());
            View result = sdkResult(cart);
            assertTrue(screen(result), screen(result).contains("Declined"));
            result.findViewById(com.ralvatro.paymentcard.R.id.btn_close).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            localServer.processorResponseCode = "0000";
        }

        assertEquals(View.GONE, cart.findViewById(R.id.rlCardDone).getVisibility());
        try (Cursor bills = db().getReadableDatabase().rawQuery("SELECT id FROM Invoice", null)) {
            assertEquals(0, bills.getCount());
        }
    }

    /** The card sheet opened while the processor is out of service shows its error; Retry, once it is back, waits for the card. */
    @Test
    @Config(shadows = CardOnReader.class)
    public void cardSheetsRetryAfterTheProcessorWasOutOfServiceWaitsForTheCard() {
        digiPosWithSdkStarted();
        CartNewActivity cart = cartWith(1);
        localServer.down = true;
        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet");
        sheet.requireView().findViewById(R.id.linearCard).performClick();
        sheet.requireView().findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        Fragment cardSheet = cart.getSupportFragmentManager().findFragmentByTag(com.ralvatro.paymentcard.ui.ScanCardDialog.class.getName());
        await(() -> screen(cardSheet.requireView()).contains("Service Unavailable"));
        localServer.down = false;

        cardSheet.requireView().findViewById(com.ralvatro.paymentcard.R.id.btnRetry).performClick();
        await(() -> Shadows.shadowOf(NfcAdapter.getDefaultAdapter(context())).isInReaderMode());
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void cardSaleIsRefundedFromItsReceiptOnTheTappedCard() throws IOException {
        digiPosWithSdkStarted();
        Intent fromHistory = new Intent(context(), ReceiptActivity.class).putExtra("isOtherCard", true).putExtra("trxId", "trx-41")
                .putExtra("amount", 250.0).putExtra("cardType", "VC").putExtra("rrn", "400000000041").putExtra("stan", "000041")
                .putExtra("opType", "PURCHASE").putExtra("formatCreditCardNumber", "4761 73** **** 0010");
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, fromHistory).setup().get();

        receipt.findViewById(R.id.btnRefund).performClick();
        await(() -> Shadows.shadowOf(NfcAdapter.getDefaultAdapter(context())).isInReaderMode());
        tapCard(new StandInCard());
        View result = sdkResult(receipt);
        assertTrue(screen(result), screen(result).contains("Approved"));
        result.findViewById(com.ralvatro.paymentcard.R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(receipt.isFinishing());
        String kept = new String(new java.net.URL(System.getProperty("digikhata.server") + "/ISOGateway/transactions").openStream().readAllBytes());
        assertTrue(kept, kept.matches("(?s).*\\{[^}]*\"amount\":\"250.00\"[^}]*\"operationType\":\"REFUND\".*"));
    }

    /** A sale on DigiPOS's keypad, paid by the tapped card; the receipt shows once the server has the sale. */
    private static void keypadSale(DigiPOSActivity digiPos, int... keys) {
        View pad = digiPos.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.eldetec.digikhata.activity.pos.POSPaymentFragment)
                .findFirst().get().requireView();
        for (int key : keys) pad.findViewById(key).performClick();
        pad.findViewById(R.id.btnContinue).performClick();
        await(() -> Shadows.shadowOf(NfcAdapter.getDefaultAdapter(context())).isInReaderMode());
        tapCard(new StandInCard(StandInCard.VISA, "4761739001010010", "2812"));
        sdkResult(digiPos).findViewById(com.ralvatro.paymentcard.R.id.btn_close).performClick();
        await(() -> digiPos.findViewById(R.id.rlCardDone).getVisibility() == View.VISIBLE);
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void khataPosCardSalesOnDigiPosAreDatedListedInTheHistoryAndTransactionsTabAndCountedInTheReport() throws InterruptedException {
        // a farmer-card merchant whose DigiPOS card sales go to its khata
        DigiPOSActivity digiPos = digiPosWithSdkStarted(3, "isFarmer", "yes", "mid", "800150400522001", "tid2", "68043440", "DigiPosTranasction", "yes", "authenticationToken", "merchant-token");
        keypadSale(digiPos, R.id.btn2, R.id.btn5, R.id.btn0, R.id.btn00);   // 250.00
        assertTrue(screen(digiPos), screen(digiPos).matches("(?s).*Date/Time: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M\n.*"));
        nextSale(digiPos);
        keypadSale(digiPos, R.id.btn1, R.id.btn0, R.id.btn0, R.id.btn00);   // 100.00

        digiPos.findViewById(R.id.ibHistory).performClick();
        com.eldetec.digikhata.activity.pos.AllTransactionsActivity history = next(digiPos, com.eldetec.digikhata.activity.pos.AllTransactionsActivity.class);
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.recyclerView);
        await(() -> items(list) > 0);
        assertEquals(2, list.getAdapter().getItemCount());   // the server's copy and the phone's of each sale are one
        assertFalse(screen(laidOut(list)), screen(list).contains("1969"));   // each listed with its date
        clickRow(list, "PKR 250.00");
        ReceiptActivity receipt = next(history, ReceiptActivity.class);
        assertTrue(screen(receipt), screen(receipt).contains("0010") && screen(receipt).contains("PKR.250.00") && screen(receipt).contains("PAYMENT"));

        androidx.recyclerview.widget.RecyclerView tab = transactionsTab(digiPos).findViewById(R.id.recyclerView);   // the sales not settled yet
        await(() -> items(tab) == 2);
        assertTrue(rows(tab), rows(tab).contains("PKR 250.00") && rows(tab).contains("PKR 100.00"));
        androidx.recyclerview.widget.RecyclerView report = reportTab(digiPos).findViewById(R.id.recyclerView);
        await(() -> items(report) == 1);
        assertTrue(rows(report), rows(report).contains("Sale (2)") && rows(report).contains("PKR 350.00"));
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void khataPosRefundIsCountedInTheReportAndItsSettledSalesOpenTheirBatchReport() throws Exception {
        DigiPOSActivity digiPos = digiPosWithSdkStarted(3, "isFarmer", "yes", "mid", "800150400544001", "tid2", "68043441", "DigiPosTranasction", "yes", "authenticationToken", "khata-token");
        keypadSale(digiPos, R.id.btn1, R.id.btn8, R.id.btn4, R.id.btn5, R.id.btn5, R.id.btn0);   // 1,845.50
        nextSale(digiPos);
        keypadSale(digiPos, R.id.btn6, R.id.btn1, R.id.btn2, R.id.btn2, R.id.btn5);   // 612.25
        androidx.recyclerview.widget.RecyclerView tab = transactionsTab(digiPos).findViewById(R.id.recyclerView);
        await(() -> items(tab) == 2);
        clickRow(tab, "PKR 612.25");
        ReceiptActivity receipt = next(digiPos, ReceiptActivity.class);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));   // the SDK takes its next call 5 s on
        receipt.findViewById(R.id.btnRefund).performClick();   // the SDK asks for the sale's RRN, typed from the receipt
        ShadowLooper.idleMainLooper();
        View rrnPad = receipt.getSupportFragmentManager().findFragmentByTag(com.ralvatro.paymentcard.ui.NumberInputDialog.class.getName()).requireView();
        for (char d : text(receipt, R.id.tvRRN).replaceAll("\\D", "").toCharArray()) rrnPad.findViewById(receipt.getResources().getIdentifier("btn" + d, "id", receipt.getPackageName())).performClick();
        touch(rrnPad.findViewById(com.ralvatro.paymentcard.R.id.btnSubmit), "OK");   // the pad's sheet, which does not drag, shows it
        await(() -> Shadows.shadowOf(NfcAdapter.getDefaultAdapter(context())).isInReaderMode());
        tapCard(new StandInCard(StandInCard.VISA, "4761739001010010", "2812"));
        sdkResult(receipt).findViewById(com.ralvatro.paymentcard.R.id.btn_close).performClick();   // approved

        androidx.recyclerview.widget.RecyclerView report = reportTab(digiPos).findViewById(R.id.recyclerView);
        await(() -> rows(report).contains("Refund (1)"));

        long settle = System.currentTimeMillis();   // the phone's clock at the settle
        String batch = settledBatches(digiPos);
        java.text.SimpleDateFormat shown = new java.text.SimpleDateFormat("dd/MM/yyyy hh:mm aa", java.util.Locale.US);
        shown.setTimeZone(java.util.TimeZone.getTimeZone("GMT+05:00"));   // the report shows Pakistan's time, on any machine's zone
        long at = shown.parse(batch.replaceAll("(?s).*Batch No\\. 001\n([^\n]*)\n.*", "$1")).getTime();
        assertTrue(batch, batch.contains("Batch No. 001") && batch.contains("PKR 2,457.75") && Math.abs(at - settle) < 60_000);
    }

    @Test
    public void settlementReconcilesTheTerminalsCardSalesWithTheProcessor() {
        digiPosWithSdkStarted();
        POSPaymentActivity pos = Robolectric.buildActivity(POSPaymentActivity.class).setup().get();   // DigiPOSActivity's payment button
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));

        pos.findViewById(R.id.btnCardDone).performClick();   // settle
        await(() -> "Reconciled".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void digiPosCardSalesAreListedWithTheirDatesThenSettledAndTheirBatchReportOpens() {
        DigiPOSActivity digiPos = digiPosWithSdkStarted();   // a DigiPOS-only merchant
        keypadSale(digiPos, R.id.btn2, R.id.btn5, R.id.btn0, R.id.btn00);   // 250.00
        digiPos.findViewById(R.id.btnCardDone).performClick();   // the next sale
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));   // the SDK takes its next call 5 s on
        keypadSale(digiPos, R.id.btn1, R.id.btn0, R.id.btn0, R.id.btn00);   // 100.00
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(new Date());

        View tab = transactionsTab(digiPos);   // opening on the sales not settled yet
        androidx.recyclerview.widget.RecyclerView list = tab.findViewById(R.id.recyclerView);
        await(() -> items(list) == 2);
        String unsettled = rows(list);
        assertTrue(unsettled, unsettled.contains("PKR 250.00") && unsettled.contains("PKR 100.00") && unsettled.split(today, -1).length == 3);

        String batch = settledBatches(digiPos);
        assertTrue(batch, batch.matches("(?s).*Batch No\\. 001\n\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M\n.*") && batch.contains("Sale (2)") && batch.contains("PKR 350.00"));
    }

    /**
     * Settles on DigiPOS's payment screen (its done button); then the Transactions tab has none left to settle and its settled
     * filter lists the two sales; its previous settlements open the batch report, whose rows are given.
     */
    private static String settledBatches(DigiPOSActivity digiPos) {
        digiPos.findViewById(R.id.ibPayment).performClick();
        POSPaymentActivity pos = next(digiPos, POSPaymentActivity.class);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        pos.findViewById(R.id.btnCardDone).performClick();
        await(() -> "Reconciled".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        View settled = transactionsTab(digiPos);
        await(() -> settled.findViewById(R.id.tvNo).getVisibility() == View.VISIBLE);
        settled.findViewById(R.id.tvSettled).performClick();
        await(() -> settled.findViewById(R.id.btnSettlement).getVisibility() == View.VISIBLE);
        assertEquals(2, items(settled.findViewById(R.id.recyclerView)));
        settled.findViewById(R.id.btnSettlement).performClick();
        com.eldetec.digikhata.activity.pos.BatchReportActivity batches = next(digiPos, com.eldetec.digikhata.activity.pos.BatchReportActivity.class);
        return rows(batches.findViewById(R.id.recyclerView));
    }

    /** DigiPOS's Transactions tab, brought to the front from its POS tab (it reads the terminal's history as it does). */
    private static View transactionsTab(DigiPOSActivity digiPos) {
        backToTab(digiPos.findViewById(R.id.tabLayout), 1);
        return LedgerJobsTest.shown(digiPos, com.eldetec.digikhata.activity.pos.fragment.DigiPOSTrxHistoryFragment.class).requireView();
    }

    /**
     * Card done, for the next sale: the SDK takes its next call 5 s on, and the processor's clock, which dates the sales to the
     * second, moves on too.
     */
    private static void nextSale(DigiPOSActivity digiPos) throws InterruptedException {
        digiPos.findViewById(R.id.btnCardDone).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Thread.sleep(1000);
    }

    /** DigiPOS's Report tab, brought to the front. */
    private static View reportTab(DigiPOSActivity digiPos) {
        backToTab(digiPos.findViewById(R.id.tabLayout), 2);
        return LedgerJobsTest.shown(digiPos, com.eldetec.digikhata.activity.pos.fragment.TrxSummaryFragment.class).requireView();
    }

    @Test
    public void qrTabShowsTheMerchantsPaymentQrFromTheServerReadyToShare() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = posMerchant(3, "isFarmer", "yes", "mid", "800150400533001", "tid2", "68043440", "isQr", "yes");   // a farmer-card merchant taking QR payments
        dashboard.findViewById(R.id.linearDigiPOS).performClick();
        DigiPOSActivity digiPos = next(dashboard, DigiPOSActivity.class);

        View tab = LedgerJobsTest.shown(digiPos, com.eldetec.digikhata.activity.pos.QRPaymentFragment.class).requireView();
        await(() -> tab.findViewById(R.id.btnShare).getVisibility() == View.VISIBLE);   // shown once the QR decodes
        assertEquals(200, ((android.widget.ImageView) tab.findViewById(R.id.ivQR)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void farmersPriceOfOnlyAPointIsRefusedWithTheDialogKeptOpen() {
        signedInWithBusiness("Shop");
        // the farmer card's product catalogue, as the server keeps it
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("KissanCardProducts").setValue(Map.of("seeds", Map.of("name", "Seeds", "id", "11",
                "Inventory", Map.of("wheat", Map.of("name", "Wheat seed", "unit", "kg", "sku", "WS1", "minPrice", "100", "maxPrice", "200", "lowerCap", "90")))));
        POSActivity pos = pos(posMerchant(1, "isFarmer", "yes", "mid", "800150400555001", "tid2", "68043440"));   // a farmer-card merchant
        RecyclerView items = sale(pos).findViewById(R.id.recyclerView);
        await(() -> items(items) > 0);
        row(items, "Wheat seed").findViewById(R.id.ivPic).performClick();   // a farmer sets an item's price on its picture
        android.app.Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.etPrice)).setText(".");

        price.findViewById(R.id.btnDelete).performClick();

        assertTrue(price.isShowing());
        assertEquals("Enter price", String.valueOf(((EditText) price.findViewById(R.id.etPrice)).getError()));
    }

    /**
     * The card SDK is a singleton that takes one call at a time and frees itself 5 s on through the main looper; Robolectric keeps
     * it for the next test, as it keeps all classes, so each test ends with those 5 s passed.
     */
    @org.junit.After
    public void sdkFreeForTheNextCall() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    /** A DigiPOS merchant's cart (the SDK started as DigiPOSActivity starts it), its card option taken and paid: the SDK waits for a card. */
    private CartNewActivity cardPaymentOfTheCart(int qty) {
        digiPosWithSdkStarted();
        CartNewActivity cart = cartWith(qty);

        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet");
        sheet.requireView().findViewById(R.id.linearCard).performClick();
        sheet.requireView().findViewById(R.id.btnPay).performClick();
        await(() -> Shadows.shadowOf(NfcAdapter.getDefaultAdapter(context())).isInReaderMode());
        return cart;
    }

    /** A DigiPOS merchant, with its card SDK token. */
    private static DigiPOSActivity digiPosWithSdkStarted() {
        return digiPosWithSdkStarted(1, "isDigiPOS", "yes", "authenticationToken", "merchant-token");
    }

    /**
     * A merchant of the server's card programmes (see posMerchant) on a phone with NFC on and location granted, signed in, POS opened;
     * DigiPOSActivity opened from the dashboard, which reads App/softPOS and starts the card SDK.
     */
    private static DigiPOSActivity digiPosWithSdkStarted(int posOpened, String... status) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        nfcOn();
        Shadows.shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // a phone has an ANDROID_ID and an AndroidKeyStore; Robolectric has neither; and a phone's VM is named Dalvik, by which the
        // SDK's JWT library picks Android's Base64 (on this JVM it would take javax.xml.bind, which neither has)
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("io.jsonwebtoken.impl.TextCodec", true, PosJobsTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        android.provider.Settings.Secure.putString(context().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4086");
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new PhoneKeyStore());
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = posMerchant(posOpened, status);
        // a call the SDK's chain made after the last test ended holds its one-call lock for up to 5 s
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        dashboard.findViewById(R.id.linearDigiPOS).performClick();
        DigiPOSActivity digiPos = next(dashboard, DigiPOSActivity.class);
        await(() -> SharedPreferenceClass.getBooleanValue("sdkInitialized", false));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));   // the SDK takes its next call 5 s on
        return digiPos;
    }

    /** The SDK's result sheet, once the processor has answered. */
    private static View sdkResult(androidx.fragment.app.FragmentActivity cart) {
        java.util.function.Supplier<java.util.Optional<Fragment>> sheet = () -> cart.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ralvatro.paymentcard.ui.TxnDetailDialog && f.getView() != null).findFirst();
        await(() -> {
            cart.getSupportFragmentManager().getFragments().forEach(f -> endAnimations(f.getView()));
            return sheet.get().isPresent();
        });
        return sheet.get().get().requireView();
    }

    /**
     * Robolectric leaves a dialog's window GONE, so the SDK's Lottie animations (their ends move the SDK on) wait to be shown; a
     * phone plays them through: here each loaded one is ended.
     */
    private static void endAnimations(View v) {
        if (v instanceof com.airbnb.lottie.LottieAnimationView && ((com.airbnb.lottie.LottieAnimationView) v).getComposition() != null
                && ((com.airbnb.lottie.LottieAnimationView) v).getProgress() < 1) {
            ((com.airbnb.lottie.LottieAnimationView) v).setProgress(1);
            ((com.airbnb.lottie.LottieDrawable) ((com.airbnb.lottie.LottieAnimationView) v).getDrawable()).endAnimation();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) endAnimations(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    /** The card held to the phone: the reader gets its tag, and the IsoDep of it reaches the card. */
    private static void tapCard(StandInCard card) {
        Shadows.shadowOf(NfcAdapter.getDefaultAdapter(context())).dispatchTagDiscovered(held(card));
    }

    /** A phone's AndroidKeyStore (Robolectric has none): AES keys kept by alias for this JVM. */
    static final class PhoneKeyStore extends Provider {
        static final Map<String, Key> KEYS = new HashMap<>();

        PhoneKeyStore() {
            super("AndroidKeyStore", "1", "keys of this test JVM");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object p) {
                    return new Store();
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object p) {
                    return new Generator();
                }
            });
        }

        static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public java.security.KeyStore.Entry engineGetEntry(String alias, java.security.KeyStore.ProtectionParameter p) {
                return KEYS.containsKey(alias) ? new java.security.KeyStore.SecretKeyEntry((SecretKey) KEYS.get(alias)) : null;
            }
            @Override public java.security.cert.Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public java.security.cert.Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return new Date(); }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, java.security.cert.Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(java.security.cert.Certificate cert) { return null; }
            @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
            @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
        }

        static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(SecureRandom random) { }
            @Override protected void engineInit(int keysize, SecureRandom random) { }
            @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                alias = ((android.security.keystore.KeyGenParameterSpec) params).getKeystoreAlias();
            }
            @Override protected SecretKey engineGenerateKey() {
                byte[] key = new byte[16];
                new SecureRandom().nextBytes(key);
                SecretKey k = new SecretKeySpec(key, "AES");
                KEYS.put(alias, k);
                return k;
            }
        }
    }

    @Test
    public void khataPosHistoryListsItsSalesWhenTheServerKeptOneWithoutAnAmount() throws Exception {
        DigiPOSActivity digiPos = digiPosWithSdkStarted(3, "isFarmer", "yes", "mid", "800150400577001", "tid2", "68043440", "DigiPosTranasction", "yes", "authenticationToken", "khata-token");
        digiPosSaleKept("400000000051", "2026-12-14 10:00:00", "250.00");
        digiPosSaleKept("400000000052", "2026-12-14 11:00:00", "");   // kept with an empty amount

        digiPos.findViewById(R.id.ibHistory).performClick();
        com.eldetec.digikhata.activity.pos.AllTransactionsActivity history = next(digiPos, com.eldetec.digikhata.activity.pos.AllTransactionsActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        await(() -> items(list) > 0);

        assertEquals(1, items(list));
        assertTrue(rows(list), rows(list).contains("PKR 250.00"));
    }

    /** A card sale of the merchant's, as the server keeps what a phone reports of its DigiPOS sales. */
    private static void digiPosSaleKept(String rrn, String at, String amount) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("digikhata.server") + "/api/purchases/digiPosTransaction").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(new org.json.JSONObject().put("userMobile", PHONE.substring(1)).put("mid", "800150400577001").put("tid", "68043440").put("stan", rrn.substring(6))
                .put("rrn", rrn).put("auth_number", rrn.substring(6)).put("transaction_datetime", at).put("trx_type", "PAYMENT").put("card_scheme", "VISA")
                .put("card_number", "476173******0010").put("amount", amount).put("batch_no", "").put("status_code", "00").put("is_settled", 0).toString().getBytes());
        assertEquals(200, post.getResponseCode());
    }
}
