package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.pos.AddPOSBankActivity;
import com.eldetec.digikhata.activity.pos.BatchReportActivity;
import com.eldetec.digikhata.activity.pos.BatchWiseReportActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.DetailReportActivity;
import com.eldetec.digikhata.activity.pos.EditWarehouseActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.pos.POSBankActivity;
import com.eldetec.digikhata.activity.pos.POSFragment;
import com.eldetec.digikhata.activity.pos.POSIntroActivity;
import com.eldetec.digikhata.activity.pos.RationCardActivity;
import com.eldetec.digikhata.activity.pos.RationPaymentFragment;
import com.eldetec.digikhata.activity.pos.ReceiptActivity;
import com.eldetec.digikhata.activity.pos.fragment.TrxHistoryFragment;
import com.eldetec.digikhata.localserver.StandInCard;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.example.l2kernel.Scanner.PinVerification;
import com.example.l2kernel.Scanner.Scanner;
import com.example.l2kernel.Scanner.VoidActivity;
import com.example.l2kernel.record.MessageClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * POS, round 2: a card terminal's sale voided from its receipt, listed with its detail report and previous settlements, a ration-card
 * sale approved or declined by the card host; the POS intro's onboarding; a warehouse added; the POS item list's Next; a POS bank
 * account added from DigiPOS; a card receipt, and a cart's card sale, shared as a picture.
 */
public class PosMoreJobsTest extends JobTestBase {

    @Test
    @Config(shadows = CardOnReader.class)
    public void cardSaleVoidedFromItsReceiptAfterThePinIsMarkedVoidAndCountedForTheTerminal() throws Exception {
        RationCardActivity ration = rationCardSale("800150400566001", new int[] {R.id.btn5, R.id.btn0, R.id.btn0, R.id.btn00});   // 500.00
        cardReaderAnswer(ration, RATION_CARD);
        loginPinSet(new Intent(context(), DevicesActivity.class), "1234");   // the login PIN that the void asks for, set on the devices screen
        com.google.android.material.tabs.TabLayout tabs = ration.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();   // the terminal's transactions
        await(() -> ration.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrxHistoryFragment && f.getView() != null));
        RecyclerView list = ration.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TrxHistoryFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        clickRow(list, "500.00");
        ReceiptActivity receipt = next(ration, ReceiptActivity.class);

        assertEquals(View.VISIBLE, receipt.findViewById(R.id.btnRefund).getVisibility());   // the server lets this terminal void
        receipt.findViewById(R.id.btnRefund).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to void this transaction", ((TextView) confirm.findViewById(R.id.tvMsg)).getText().toString());
        confirm.findViewById(R.id.btnYes).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        for (int key : new int[] {R.id.b1, R.id.b2, R.id.b3, R.id.b4}) pin.findViewById(key).performClick();
        await(() -> Shadows.shadowOf(receipt).peekNextStartedActivityForResult() != null   // the PIN's answer (a Volley reply) starts the void; the list holds every earlier start too
                && Shadows.shadowOf(receipt).peekNextStartedActivityForResult().intent.getComponent().getClassName().equals(VoidActivity.class.getName()));
        Intent toVoid = Shadows.shadowOf(receipt).getNextStartedActivityForResult().intent;
        VoidActivity voiding = Robolectric.buildActivity(VoidActivity.class, toVoid).setup().get();   // it finds the sale kept and asks the card host
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Transaction returned", String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(receipt).receiveResult(toVoid, Shadows.shadowOf(voiding).getResultCode(), Shadows.shadowOf(voiding).getResultIntent());
        await(receipt::isFinishing);   // the server told, then the receipt closes

        assertEquals(2, SharedPreferenceClass.getIntegerValue("voidNo", 1));
        Object[] terminal = new Object[1];
        FirebaseDatabase.getInstance().getReference("Terminal/68043440").addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { terminal[0] = snapshot.getValue(); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        await(() -> terminal[0] != null && ((java.util.Map<?, ?>) terminal[0]).containsKey("void"));
        assertEquals("500", String.valueOf(((java.util.Map<?, ?>) terminal[0]).get("void")));
        assertEquals("1", String.valueOf(((java.util.Map<?, ?>) terminal[0]).get("voidNo")));
        try (Cursor row = db().getReadableDatabase().rawQuery("SELECT trx_type FROM CardTransactions WHERE rrn = ?", new String[] {"043440000001"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Void", row.getString(0));
        }
        backToTab(tabs, 1);   // back to the terminal's transactions, which read the server's again
        View history = LedgerJobsTest.shown(ration, TrxHistoryFragment.class).requireView();
        RecyclerView again = history.findViewById(R.id.recyclerView);
        await(() -> history.findViewById(R.id.tvNo).getVisibility() == View.VISIBLE);   // no sale left
        history.findViewById(R.id.tvRefund).performClick();   // the voids
        await(() -> again.getVisibility() == View.VISIBLE && items(again) == 1);
        clickRow(again, "500.00");
        ReceiptActivity voided = next(ration, ReceiptActivity.class);
        assertEquals("VOID", text(voided, R.id.tvTrxType));
        assertEquals(View.GONE, voided.findViewById(R.id.btnRefund).getVisibility());
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void cardSaleVoidWhileTheCardHostCannotBeReachedShowsTheFailureAndKeepsTheSale() throws Exception {
        RationCardActivity ration = rationCardSale("800150400622001", new int[] {R.id.btn5, R.id.btn0, R.id.btn0, R.id.btn00});
        cardReaderAnswer(ration, RATION_CARD);
        loginPinSet(new Intent(context(), DevicesActivity.class), "1234");
        com.google.android.material.tabs.TabLayout tabs = ration.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        await(() -> ration.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrxHistoryFragment && f.getView() != null));
        RecyclerView list = ration.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TrxHistoryFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        clickRow(list, "500.00");
        ReceiptActivity receipt = next(ration, ReceiptActivity.class);
        receipt.findViewById(R.id.btnRefund).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        for (int key : new int[] {R.id.b1, R.id.b2, R.id.b3, R.id.b4}) pin.findViewById(key).performClick();
        await(() -> Shadows.shadowOf(receipt).peekNextStartedActivityForResult() != null
                && Shadows.shadowOf(receipt).peekNextStartedActivityForResult().intent.getComponent().getClassName().equals(VoidActivity.class.getName()));
        int closed;
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closed = gone.getLocalPort();
        }
        com.example.l2kernel.util.ISOConfig.INSTANCE.setPort(closed);   // the card host out of reach (the phone offline)

        Robolectric.buildActivity(VoidActivity.class, Shadows.shadowOf(receipt).getNextStartedActivityForResult().intent).setup();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Transaction return Failed", String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        try (Cursor row = db().getReadableDatabase().rawQuery("SELECT trx_type FROM CardTransactions WHERE rrn = ?", new String[] {"043440000001"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Sales", row.getString(0));
        }
    }

    @Test
    public void farmerTerminalsUnsettledCardSalesAreListedAndTotalledInTheDetailReport() throws Exception {
        DashboardActivity dashboard = farmerTerminal("800150400566");
        cardSaleKept("800150400566", "000012", "123456", "2026-12-14 10:00:00", 500, "Sales", 0);
        cardSaleKept("800150400566", "000013", "123457", "2026-12-14 11:00:00", 250.5, "Sales", 0);
        POSActivity pos = farmerPosTransactionsTab(dashboard);
        View history = history(pos);
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        history.findViewById(R.id.btnSettlement).performClick();   // detail report
        DetailReportActivity report = next(pos, DetailReportActivity.class);

        assertEquals("PKR.750.50", ((TextView) report.findViewById(R.id.tvCardAmount)).getText().toString());
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(screen(report), screen(report).contains("MID: 800150400566") && screen(report).contains("Batch No: 001"));
    }

    @Test
    public void previousSettlementsGroupASettledBatchWithItsVoidAndItsReportTotalsIt() throws Exception {
        DashboardActivity dashboard = farmerTerminal("800150400577");
        cardSaleKept("800150400577", "000012", "123456", "2026-12-14 10:00:00", 250, "Void", 1);   // voided before the batch was settled
        cardSaleKept("800150400577", "000013", "123457", "2026-12-14 11:00:00", 500, "Sales", 1);
        POSActivity pos = farmerPosTransactionsTab(dashboard);
        View history = history(pos);

        history.findViewById(R.id.tvSettled).performClick();
        await(() -> history.findViewById(R.id.btnSettlement).getVisibility() == View.VISIBLE);
        history.findViewById(R.id.btnSettlement).performClick();   // previous settlements
        BatchReportActivity batches = next(pos, BatchReportActivity.class);
        RecyclerView rows = batches.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        clickRow(rows, "Batch No. 001");
        String batch = screen(rows);
        assertTrue(batch, batch.contains("Sale (2)") && batch.contains("PKR 750.00") && batch.contains("Void (1)") && batch.contains("PKR 250.00") && batch.contains("PKR 500.00"));
        BatchWiseReportActivity report = next(batches, BatchWiseReportActivity.class);

        assertEquals("500.00 PKR", ((TextView) report.findViewById(R.id.tvCardAmount)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.tvVoidCount)).getText().toString());
    }

    /** A farmer-card merchant with its terminal, enrolled on the server (each test its own merchant on the shared server); POS opened once. */
    private static DashboardActivity farmerTerminal(String mid) {
        signedInWithBusiness("Shop");
        return posMerchant(1, "isFarmer", "yes", "mid", mid, "tid2", "68043440");
    }

    /** POS opened again, with the farmer's card transactions tab (opening on the sales not yet settled), once it has the terminal's sales. */
    private static POSActivity farmerPosTransactionsTab(DashboardActivity dashboard) {
        POSActivity pos = pos(dashboard);
        com.google.android.material.tabs.TabLayout tabs = pos.findViewById(R.id.tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        await(() -> pos.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrxHistoryFragment && f.getView() != null));
        RecyclerView list = history(pos).findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
        return pos;
    }

    private static View history(POSActivity pos) {
        return pos.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TrxHistoryFragment).findFirst().get().requireView();
    }

    /** A card sale of the merchant's terminal as the terminal server keeps it (the terminal sent it there once the card host approved it). */
    private static void cardSaleKept(String mid, String stan, String auth, String at, Object amount, String type, int settled) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("digikhata.server") + "/api/store/transactions").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(new JSONObject().put("mid", mid).put("tid", "68043440").put("stan", stan).put("invoice_number", stan).put("rrn", "4000000" + stan)
                .put("auth_number", auth).put("transaction_datetime", at).put("card_scheme", "MC").put("trx_type", type).put("aid", "").put("tc", "").put("app_label", "Mastercard")
                .put("card_number", "5419750000001234").put("expiry_date", "2812").put("amount", amount).put("pos_sn", "").put("version", "").put("batch_no", "1")
                .put("status_code", "00").put("is_settled", settled).put("lat", "0").put("lng", "0").toString().getBytes());
        assertEquals(200, post.getResponseCode());
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void rationCardSaleApprovedByTheCardReaderIsKeptSentToTheTerminalServerAndItsReceiptShown() throws Exception {
        RationCardActivity ration = rationCardSale("800150400588001", new int[] {R.id.btn1, R.id.btn2, R.id.btn0, R.id.btn00});   // 120.00

        assertEquals("Success: transaction completed successfully!", cardReaderAnswer(ration, RATION_CARD));
        assertEquals(View.VISIBLE, ration.findViewById(R.id.rlCardDone).getVisibility());
        assertEquals("PKR.120.00", ((TextView) ration.findViewById(R.id.tvCardAmount)).getText().toString());
        String rrn = "043440000001";   // the card host's, from the terminal id and the STAN (the invoice number)
        assertTrue(screen(ration), screen(ration).contains(rrn));
        assertEquals(2, SharedPreferenceClass.getIntegerValue("invNo", 1));   // the next sale's invoice number
        await(() -> {
            try {
                return new String(new java.net.URL(System.getProperty("digikhata.server") + "/api/getByMid/transactions?mid=800150400588001").openStream().readAllBytes()).contains("\"rrn\":\"" + rrn + "\"");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        try (Cursor row = db().getReadableDatabase().rawQuery("SELECT amount, stan FROM CardTransactions WHERE rrn = ?", new String[] {rrn})) {
            assertTrue(row.moveToFirst());
            assertEquals(120, row.getDouble(0), 0.001);
            assertEquals("000001", row.getString(1));
        }
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void rationCardSaleDeclinedByTheCardHostShowsItsCodeAndIsKeptAsDeclinedWithNoReceipt() throws Exception {
        RationCardActivity ration = rationCardSale("800150400599001", new int[] {R.id.btn1, R.id.btn2, R.id.btn0, R.id.btn00});
        cardHost.decline("05");   // do not honour

        assertEquals("Failed: Transaction Failed [05]", cardReaderAnswer(ration, RATION_CARD));
        assertEquals("", ((TextView) ration.findViewById(R.id.tvCardAmount)).getText().toString());
        assertEquals(1, SharedPreferenceClass.getIntegerValue("invNo", 1));   // the invoice number not used up
        try (Cursor row = db().getReadableDatabase().rawQuery("SELECT status_code, auth_number FROM CardTransactions WHERE mid = ?", new String[] {"800150400599001"})) {
            assertTrue(row.moveToFirst());
            assertEquals("05", row.getString(0));
            assertEquals("", row.getString(1));
        }
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void rationCardWhoseNumberHoldsTheRecordListsTagByteIsReadAndApproved() throws Exception {
        RationCardActivity ration = rationCardSale("800150400622001", new int[] {R.id.btn1, R.id.btn2, R.id.btn0, R.id.btn00});

        // 0x94 (the tag of the records to read) in the card number, after the card's own record list
        StandInCard card = new StandInCard(StandInCard.MASTERCARD, "5287165700009438", "2812");
        assertEquals("Success: transaction completed successfully!", cardReaderAnswer(ration, card));
    }

    @Test
    @Config(shadows = CardOnReader.class)
    public void visaCardTappedOnTheRationCardReaderIsNotAllowed() throws Exception {
        RationCardActivity ration = rationCardSale("800150400611001", new int[] {R.id.btn1, R.id.btn2, R.id.btn0, R.id.btn00});

        assertEquals("Failed: Card Not Allowed", cardReaderAnswer(ration, new StandInCard(StandInCard.VISA, "4761739001010010", "2812")));
        assertEquals("", ((TextView) ration.findViewById(R.id.tvCardAmount)).getText().toString());
    }

    /** A phone without NFC: the farmer card's number and expiry keyed in on the card reader, then its PIN; the approved sale is kept without the PIN block. */
    @Test
    public void keyedCardSaleOnAPhoneWithoutNfcIsApprovedAndKeptWithoutItsPinBlock() {
        CartNewActivity cart = PosJobsTest.cartWith(2);
        posMerchant(2, "isFarmer", "yes", "mid", "800150400511001", "tid2", "68043440");
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf((android.location.LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        sheetView(cart, "POSPaymentBottomSheet").findViewById(R.id.linearCard).performClick();
        sheetView(cart, "POSPaymentBottomSheet").findViewById(R.id.btnPay).performClick();
        Scanner reader = Robolectric.buildActivity(Scanner.class, Shadows.shadowOf(cart).getNextStartedActivityForResult().intent).setup().get();
        Dialog form = ShadowDialog.getLatestDialog();   // manual key entry, as the phone has no NFC
        ((EditText) form.findViewById(R.id.cardNumber)).setText("5419754700001234");
        ((EditText) form.findViewById(R.id.MMdate)).setText("12");
        ((EditText) form.findViewById(R.id.YYdate)).setText("28");
        form.findViewById(R.id.btnSubmit).performClick();
        Intent toPin = Shadows.shadowOf(reader).getNextStartedActivityForResult().intent;
        PinVerification pin = Robolectric.buildActivity(PinVerification.class, toPin).setup().get();
        for (int key : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4}) pin.findViewById(key).performClick();
        Shadows.shadowOf(reader).receiveResult(toPin, Shadows.shadowOf(pin).getResultCode(), Shadows.shadowOf(pin).getResultIntent());
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        assertEquals("Success", String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        androidx.sqlite.db.SupportSQLiteDatabase kept = MessageClient.INSTANCE.getDatabase(context()).getOpenHelper().getReadableDatabase();
        await(() -> { try (Cursor c = kept.query("SELECT id FROM messages")) { return c.getCount() == 1; } });
        try (Cursor row = kept.query("SELECT * FROM messages")) {
            assertTrue(row.moveToFirst());
            assertEquals("5419754700001234", row.getString(row.getColumnIndexOrThrow("pan")));   // kept for the sale's void
            for (int i = 0; i < row.getColumnCount(); i++) assertFalse(row.getColumnName(i), String.valueOf(row.getString(i)).contains("0412A3AB8FFFFEDC"));   // the PIN block of 1234
        }
    }

    /** A ration card the card reader allows (its bin is the ration cards'): a Mastercard. */
    private static final StandInCard RATION_CARD = new StandInCard(StandInCard.MASTERCARD, "5287165700001234", "2812");

    /**
     * A ration-card merchant's ration screen (DigiPOS, which reads App/softPOS, then its card choice), the amount keyed in and continued:
     * the card reader opens.
     */
    private static RationCardActivity rationCardSale(String mid, int[] amountKeys) {
        nfcOn();   // the phone's NFC, on before the app starts
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = posMerchant(1, "isDigiPOS", "yes", "is_ration", "yes", "mid", mid, "tid2", "68043440", "authenticationToken", "merchant-token");
        dashboard.findViewById(R.id.linearDigiPOS).performClick();
        DigiPOSActivity digiPos = next(dashboard, DigiPOSActivity.class);
        sheetView(digiPos, "CaardSelectionBottomSheet").findViewById(R.id.linearCamera).performClick();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RationCardActivity ration = next(digiPos, RationCardActivity.class);
        View pad = ration.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RationPaymentFragment).findFirst().get().requireView();
        for (int key : amountKeys) pad.findViewById(key).performClick();
        pad.findViewById(R.id.btnContinue).performClick();
        return ration;
    }

    @Test
    public void posIntroForAMerchantWithoutKycOffersTheOnboardingAndStartsIt() {
        signedInWithBusiness("Shop");
        POSIntroActivity intro = Robolectric.buildActivity(POSIntroActivity.class).setup().get();   // POSActivity, for a shop without POS
        await(() -> screen(intro).contains("Before we turn on digipos"));   // the server has no KYC of this user

        assertTrue(screen(intro), screen(intro).contains("Start onboarding"));
        intro.findViewById(R.id.btnStartOnboarding).performClick();
        Intent started = Shadows.shadowOf(intro).getNextStartedActivity();
        assertEquals(com.eldetec.digikhata.activity.wallet.kyc.NewKyc.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void warehouseAddedOnTheWarehousesScreenIsSavedAndListed() {
        String business = signedInWithBusiness("Shop");
        // Main store added from a stock entry's warehouse sheet, whose edit button then opens the warehouses screen
        StockInOutActivity entry = InventoryJobsTest.stockEntry(InventoryJobsTest.addItem("Sugar", "", "150", "100"), "green");
        entry.findViewById(R.id.rlCat).performClick();
        sheetView(entry, "WarehouseBottomSheet").findViewById(R.id.linearAdd).performClick();
        View first = sheetView(entry, "AddWareHouseBottomSheet");
        ((EditText) first.findViewById(R.id.eName)).setText("Main store");
        first.findViewById(R.id.btnSave).performClick();
        entry.findViewById(R.id.rlCat).performClick();
        sheetView(entry, "WarehouseBottomSheet").findViewById(R.id.linearEdit).performClick();
        EditWarehouseActivity warehouses = next(entry, EditWarehouseActivity.class);
        RecyclerView list = warehouses.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        warehouses.findViewById(R.id.linearCreate).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = warehouses.getSupportFragmentManager().findFragmentByTag("AddWareHouseBottomSheet").requireView();
        ((EditText) sheet.findViewById(R.id.eName)).setText("Back store");
        sheet.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("New Warehouse Added!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, db().getWarehouse(business).size());
        laidOut(list);
        assertTrue(screen(list), screen(list).contains("Main store\n") && screen(list).contains("Back store\n"));
    }

    private static DashboardActivity dashboard() {
        signedInWithBusiness("Shop");
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @Test
    public void posItemListsNextIsOffWhileNothingIsPicked() {
        POSActivity pos = pos(dashboard());
        View list = pos.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof POSFragment).findFirst().get().requireView();
        await(() -> list.findViewById(R.id.linearProgress2).getVisibility() == View.GONE);   // the shop's items loaded
        assertEquals("0", ((TextView) list.findViewById(R.id.tvCount)).getText().toString());
        assertFalse(list.findViewById(R.id.btnNext).isEnabled());
        assertEquals(80, list.findViewById(R.id.btnNext).getBackground().getAlpha());   // dimmed
    }

    @Test
    public void posBankAccountAddedFromDigiPosIsCheckedWithTheBankSavedAndClosesBothScreens() {
        DashboardActivity dashboard = dashboard();
        pos(dashboard);   // the server's answer: a shop of the kiryana programme
        dashboard.findViewById(R.id.linearDigiPOS).performClick();
        DigiPOSActivity digiPos = next(dashboard, DigiPOSActivity.class);
        assertEquals(View.VISIBLE, digiPos.findViewById(R.id.linearAdd).getVisibility());
        digiPos.findViewById(R.id.linearAdd).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.android.controller.ActivityController<POSBankActivity> introScreen =
                Robolectric.buildActivity(POSBankActivity.class, Shadows.shadowOf(digiPos).getNextStartedActivity()).setup();
        POSBankActivity intro = introScreen.get();
        intro.findViewById(R.id.submit).performClick();
        AddPOSBankActivity add = next(intro, AddPOSBankActivity.class);

        ((EditText) add.findViewById(R.id.tieAccountNumber)).setText("6020123456789");
        ((EditText) add.findViewById(R.id.tieAccountTitle)).setText("Shop Owner");
        add.findViewById(R.id.submit).performClick();
        await(add::isFinishing);

        assertEquals("Account holder 6789", SharedPreferenceClass.getValue("kiryanaAccountTitle", ""));   // the title the bank gave
        assertEquals("6020123456789", SharedPreferenceClass.getValue("kiryanaAccountNumber", ""));
        assertTrue(SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false));
        introScreen.pause().resume();   // back on the screen that opened it, which then closes too
        assertTrue(intro.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cardReceiptsShareSendsAPictureOfTheReceipt() throws Exception {
        DashboardActivity dashboard = farmerTerminal("800150400533");
        cardSaleKept("800150400533", "000012", "123456", "2026-12-14 10:00:00", 500, "Sales", 0);
        POSActivity pos = farmerPosTransactionsTab(dashboard);
        clickRow(history(pos).findViewById(R.id.recyclerView), "PKR 500.00");
        ReceiptActivity receipt = next(pos, ReceiptActivity.class);
        android.content.pm.PackageInfo whatsApp = new android.content.pm.PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        Shadows.shadowOf(receipt.getPackageManager()).installPackage(whatsApp);   // the phone has WhatsApp
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        touch(receipt.findViewById(R.id.linearShare), "Share");
        ShadowLooper.idleMainLooper();   // the click the touch posts

        Intent shared = Shadows.shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE + " com.whatsapp image/jpeg", shared.getAction() + " " + shared.getPackage() + " " + shared.getType());
        android.net.Uri image = shared.<android.net.Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(image.toString(), image.toString().endsWith("/card_receipt.jpeg"));
        assertTrue(android.graphics.BitmapFactory.decodeFile(new java.io.File(receipt.getExternalCacheDir(), "card_receipt.jpeg").getPath()).getHeight() > 0);   // the receipt, drawn
    }

    /** A farmer-card terminal's cart paid by card (Tea, 150): the sale's Share sends a picture of its receipt. */
    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = CardOnReader.class)
    public void cartCardSalesShareSendsAPictureOfTheReceipt() {
        nfcOn();   // the phone's NFC, on before the app starts
        CartNewActivity cart = PosJobsTest.cartWith(1);
        assertEquals("Success: transaction completed successfully!", PosJobsTest.paidByFarmerCard(cart));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // laid out

        touch(cart.findViewById(R.id.linearShare), "Share");
        ShadowLooper.idleMainLooper();   // the click the touch posts

        Intent chooser = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(String.valueOf(chooser), Intent.ACTION_CHOOSER, chooser == null ? null : chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/jpeg", shared.getAction() + " " + shared.getType());
        assertTrue(String.valueOf(shared.getExtras()), String.valueOf(shared.getExtras().get(Intent.EXTRA_STREAM)).endsWith("/pos_receipt.jpeg"));
        assertTrue(android.graphics.BitmapFactory.decodeFile(new java.io.File(cart.getExternalCacheDir(), "pos_receipt.jpeg").getPath()).getHeight() > 0);   // the receipt, drawn
    }

    @Test
    public void warehouseBeingAddedOnAStockEntryIsSavedAfterThePhoneIsTurned() {
        String business = signedInWithBusiness("Shop");
        com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity ledger = InventoryJobsTest.itemLedger(InventoryJobsTest.addItem("Sugar", "", "150", "100"));
        ledger.findViewById(R.id.linearGot).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.android.controller.ActivityController<StockInOutActivity> entry =
                Robolectric.buildActivity(StockInOutActivity.class, Shadows.shadowOf(ledger).getNextStartedActivity()).setup();
        entry.get().findViewById(R.id.rlCat).performClick();
        sheetView(entry.get(), "WarehouseBottomSheet").findViewById(R.id.linearAdd).performClick();

        org.robolectric.RuntimeEnvironment.setQualifiers("+land");   // the phone turned with the sheet open
        entry.configurationChange();
        View sheet = sheetView(entry.get(), "AddWareHouseBottomSheet");
        ((EditText) sheet.findViewById(R.id.eName)).setText("Main store");
        sheet.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, db().getWarehouse(business).size());
    }

    @Test
    public void farmerTerminalsSaleKeptWithoutAnAmountStillLetsItsSalesBeListed() throws Exception {
        DashboardActivity dashboard = farmerTerminal("800150400555");
        cardSaleKept("800150400555", "000012", "123456", "2026-12-14 10:00:00", 500, "Sales", 0);
        cardSaleKept("800150400555", "000013", "123457", "2026-12-14 11:00:00", "", "Sales", 0);   // the newest, kept with an empty amount
        POSActivity pos = farmerPosTransactionsTab(dashboard);

        assertEquals(2, ((RecyclerView) history(pos).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
