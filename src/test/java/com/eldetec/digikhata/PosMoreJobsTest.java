package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.pos.AddPOSBankActivity;
import com.eldetec.digikhata.activity.pos.BatchReportActivity;
import com.eldetec.digikhata.activity.pos.BatchWiseReportActivity;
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
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.example.l2kernel.Scanner.VoidActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * POS, round 2: a card terminal's sale voided from its receipt, listed with its detail report and previous settlements, a ration-card
 * sale; the POS intro's onboarding; a warehouse added; the POS item list's Next; a POS bank account added from DigiPOS.
 */
public class PosMoreJobsTest extends JobTestBase {

    @Test
    public void cardSaleVoidedFromItsReceiptAfterThePinIsMarkedVoidAndCountedForTheTerminal() throws Exception {
        farmerTerminal("800150400566");
        SharedPreferenceClass.setBooleanValue("softPOS", true);   // its terminal allowed to void
        SharedPreferenceClass.setBooleanValue("canVoid", true);
        cardSaleKept("000012", "123456", "2026-12-14 10:00:00", 500, "Sales", 0);
        Intent fromHistory = new Intent(context(), ReceiptActivity.class).putExtra("isOtherCard", false).putExtra("trxId", "trx-12").putExtra("amount", 500.0)
                .putExtra("cardType", "MC").putExtra("rrn", "400000000012").putExtra("authCode", "123456").putExtra("opType", "1")
                .putExtra("finishDate", "2026-12-14 10:00:00").putExtra("reconciliationStatus", "Not_Settled").putExtra("stan", "000012")
                .putExtra("formatCreditCardNumber", "5419 7500 0000 1234");
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, fromHistory).setup().get();

        receipt.findViewById(R.id.btnRefund).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to void this transaction", ((TextView) confirm.findViewById(R.id.tvMsg)).getText().toString());
        confirm.findViewById(R.id.btnYes).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        for (int key : new int[] {R.id.b1, R.id.b2, R.id.b3, R.id.b4}) pin.findViewById(key).performClick();
        await(() -> Shadows.shadowOf(receipt).peekNextStartedActivityForResult() != null);

        Intent toVoid = Shadows.shadowOf(receipt).getNextStartedActivityForResult().intent;
        assertEquals(VoidActivity.class.getName(), toVoid.getComponent().getClassName());
        assertEquals("5419750000001234", toVoid.getStringExtra("pan"));
        assertEquals("000012", toVoid.getStringExtra("STAN"));
        assertEquals("1", toVoid.getStringExtra("TC"));
        // the void screen answers as it does once the card host returns the sale ("Transaction returned", OK)
        Shadows.shadowOf(receipt).receiveResult(toVoid, Activity.RESULT_OK, new Intent().putExtra("void", "Success"));
        await(receipt::isFinishing);   // the server told, then the receipt closes

        assertEquals(2, SharedPreferenceClass.getIntegerValue("voidNo", 1));
        Object[] terminal = new Object[1];
        FirebaseDatabase.getInstance().getReference("Terminal/6804344").addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { terminal[0] = snapshot.getValue(); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        await(() -> terminal[0] != null);
        assertEquals("{void=500, voidNo=1}", String.valueOf(new java.util.TreeMap<>((java.util.Map<?, ?>) terminal[0])));
        try (Cursor row = db().getReadableDatabase().rawQuery("SELECT trx_type FROM CardTransactions WHERE auth_number = ?", new String[] {"123456"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Void", row.getString(0));
        }
    }

    @Test
    public void farmerTerminalsUnsettledCardSalesAreListedAndTotalledInTheDetailReport() throws Exception {
        farmerTerminal("800150400566");
        cardSaleKept("000012", "123456", "2026-12-14 10:00:00", 500, "Sales", 0);
        cardSaleKept("000013", "123457", "2026-12-14 11:00:00", 250.5, "Sales", 0);
        POSActivity pos = farmerPosTransactionsTab();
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
        farmerTerminal("800150400577");
        cardSaleKept("000012", "123456", "2026-12-14 10:00:00", 250, "Void", 1);   // voided before the batch was settled
        cardSaleKept("000013", "123457", "2026-12-14 11:00:00", 500, "Sales", 1);
        POSActivity pos = farmerPosTransactionsTab();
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

    /** A farmer-card merchant with its terminal, as POSActivity's status check leaves it (each test its own merchant on the shared server). */
    private static void farmerTerminal(String mid) {
        signedInWithBusiness("Shop");
        SharedPreferenceClass.setBooleanValue("isFarmer", true);
        SharedPreferenceClass.setValue("farmerMID", mid);
        SharedPreferenceClass.setValue("farmerTID2", "6804344");
    }

    /** POSActivity's card transactions tab (opening on the sales not yet settled), once it has the terminal's sales. */
    private static POSActivity farmerPosTransactionsTab() {
        POSActivity pos = Robolectric.buildActivity(POSActivity.class).setup().get();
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

    /** A card sale of the terminal as the phone keeps it once the card host approved it. */
    private static void cardSaleKept(String stan, String auth, String at, double amount, String type, int settled) throws Exception {
        db().insertCardTransaction(new JSONObject().put("mid", SharedPreferenceClass.getValue("farmerMID", "")).put("tid", "6804344").put("stan", stan).put("invoice_number", stan)
                .put("rrn", "4000000" + stan).put("auth_number", auth).put("transaction_datetime", at).put("card_scheme", "MC").put("trx_type", type)
                .put("aid", "").put("tc", "").put("app_label", "Mastercard").put("card_number", "5419750000001234").put("expiry_date", "2812")
                .put("amount", amount).put("pos_sn", "").put("version", "").put("batch_no", "1").put("status_code", "00").put("is_settled", settled)
                .put("lat", "0").put("lng", "0"), at);
    }

    @Test
    public void rationCardSaleApprovedByTheCardReaderIsKeptSentToTheTerminalServerAndItsReceiptShown() throws Exception {
        farmerTerminal("800150400588");
        SharedPreferenceClass.setBooleanValue("isRation", true);   // a ration-card merchant, card sales on
        SharedPreferenceClass.setBooleanValue("softPOS", true);
        SharedPreferenceClass.setBooleanValue("autoSettle", false);
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RationCardActivity ration = Robolectric.buildActivity(RationCardActivity.class).setup().get();   // DigiPOSActivity's card choice
        View pad = ration.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RationPaymentFragment).findFirst().get().requireView();
        for (int key : new int[] {R.id.btn1, R.id.btn2, R.id.btn0, R.id.btn00}) pad.findViewById(key).performClick();   // 120.00
        pad.findViewById(R.id.btnContinue).performClick();

        Intent toReader = Shadows.shadowOf(ration).getNextStartedActivityForResult().intent;
        assertEquals(com.example.l2kernel.Scanner.Scanner.class.getName(), toReader.getComponent().getClassName());
        assertEquals("120.00", toReader.getStringExtra("amnt"));
        assertEquals("3", toReader.getStringExtra("isKissan"));
        // the card reader screen answers as it does once the card host approved the sale ("Success", OK)
        JSONObject approved = new JSONObject().put("amount", "120.00").put("cardNumber", "5419750000001234").put("rrn", "400000000021").put("authNumber", "654321")
                .put("transactionType", "Sales").put("cardScheme", "MC").put("stan", "000021").put("merchantId", "800150400588").put("terminalId", "6804344")
                .put("expiryDate", "2812").put("responseCode", "00").put("batchNo", "1").put("invoice", "000021").put("transactionDate", "20261214").put("transactionTime", "120000");
        Shadows.shadowOf(ration).receiveResult(toReader, Activity.RESULT_OK, new Intent().putExtra("result", "Success").putExtra("transactiondata", approved.toString()));
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, ration.findViewById(R.id.rlCardDone).getVisibility());
        assertEquals("PKR.120.00", ((TextView) ration.findViewById(R.id.tvCardAmount)).getText().toString());
        assertEquals(2, SharedPreferenceClass.getIntegerValue("invNo", 1));   // the next sale's invoice number
        await(() -> {
            try {
                return new String(new java.net.URL(System.getProperty("digikhata.server") + "/api/getByMid/transactions?mid=800150400588").openStream().readAllBytes()).contains("\"rrn\":\"400000000021\"");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        try (Cursor row = db().getReadableDatabase().rawQuery("SELECT amount FROM CardTransactions WHERE rrn = ?", new String[] {"400000000021"})) {
            assertTrue(row.moveToFirst());
            assertEquals(120, row.getDouble(0), 0.001);
        }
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
        db().createWarehouseTable();   // as the warehouse sheet, whose edit button opens the screen, leaves the database
        db().insertWarehouse(business, "Main store", "o-wh1", 0, "2026-12-01 10:00:00");
        EditWarehouseActivity warehouses = Robolectric.buildActivity(EditWarehouseActivity.class).setup().get();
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

    /** POSActivity from the dashboard's POS button; it asks the server which POS programmes the shop is in. */
    private static POSActivity pos(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.linearPOS).performClick();
        return next(dashboard, POSActivity.class);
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
        pos(dashboard);
        await(() -> SharedPreferenceClass.getBooleanValue("isKiryanaUser", false));   // the server's answer: a shop of the kiryana programme
        SharedPreferenceClass.setValue("atUserId", "at-7");   // signed in to Digi Cash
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
}
