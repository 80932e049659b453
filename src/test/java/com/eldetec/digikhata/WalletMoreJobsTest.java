package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.applock.CreatePassCodeCustomKeyActivty;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.referrals.InvitesActivity;
import com.eldetec.digikhata.activity.referrals.ReferEarnActivity;
import com.eldetec.digikhata.activity.referrals.fragments.PendingInvitesFragment;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.MoneyInBanksActivity;
import com.eldetec.digikhata.activity.wallet.NewEasyLoadActivity;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivityLoad;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCats;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCompany;
import com.eldetec.digikhata.activity.wallet.UtilityBills.PayBill;
import com.eldetec.digikhata.activity.wallet.UtilityBills.PayBillName;
import com.eldetec.digikhata.activity.wallet.UtilityBills.UBPActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongLoad;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Wallet and payments: money in, airtime top-up, a utility bill, a referral that earns its reward. */
public class WalletMoreJobsTest extends JobTestBase {

    /** Rs 500 asked from a JazzCash account, from the wallet home's money-in sheet, and confirmed. */
    private static void moneyInFromJazzCash() {
        PaymentDashboardActivity home = walletHome("0.00");
        home.findViewById(R.id.linearcashin).performClick();
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        sheetView(home, "BanksbottomSheets").findViewById(R.id.rLjazz).performClick();
        AddAccountNumberActivity in = next(home, AddAccountNumberActivity.class);
        ((EditText) in.findViewById(R.id.etOwnerNumber)).setText("03001112222");
        ((EditText) in.findViewById(R.id.etcnic)).setText("3520212345671");
        ((EditText) in.findViewById(R.id.etamount)).setText("500");
        in.findViewById(R.id.btnamountenext).performClick();
        Dialog confirm = dialogShown();
        assertEquals("03001112222", ((TextView) confirm.findViewById(R.id.accNumber)).getText().toString());
        assertEquals("Rs. 500", ((TextView) confirm.findViewById(R.id.tvtotal)).getText().toString());
        confirm.findViewById(R.id.tvReqMPIN).performClick();
    }

    @Test
    public void moneyInFromJazzCashShowsTheTotalThenIsAddedToTheBalance() {
        signedIn();
        localServer.paymentsApproved = true;
        moneyInFromJazzCash();
        assertEquals("Rs 500.00", ((TextView) receipt().findViewById(R.id.tvdigiaccount)).getText().toString());   // the balance now
        walletHome("500.00");
    }

    @Test
    public void moneyInThePaymentServiceDeclinesShowsItsReasonAndLeavesTheBalance() {
        signedIn();
        moneyInFromJazzCash();
        assertEquals("Payments are not available here", refusal());
        walletHome("0.00");
    }

    @Test
    public void zongTopUpIsConfirmedThenTakenOffTheBalance() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 1000);
        localServer.paymentsApproved = true;
        PaymentDashboardActivity home = walletHome("1000.00");
        home.findViewById(R.id.linearload).performClick();
        NewEasyLoadActivity hub = next(home, NewEasyLoadActivity.class);      // Zong on, with the commission the wallet home kept
        hub.findViewById(R.id.linear_zong).performClick();
        ZongActivity zong = next(hub, ZongActivity.class);
        ZongLoad load = null;
        for (Fragment f : zong.getSupportFragmentManager().getFragments()) if (f instanceof ZongLoad) load = (ZongLoad) f;
        ((EditText) load.getView().findViewById(R.id.etNumber)).setText("03111234567");
        ((EditText) load.getView().findViewById(R.id.etamount)).setText("100");

        load.getView().findViewById(R.id.btn_next).performClick();
        Dialog confirm = dialogShown();
        assertEquals("03111234567", ((TextView) confirm.findViewById(R.id.tvnumber)).getText().toString());
        assertEquals("Rs. 100", ((TextView) confirm.findViewById(R.id.txteamount)).getText().toString());
        confirm.findViewById(R.id.tvconfirm).performClick();

        assertEquals("Rs 900.00", ((TextView) receipt().findViewById(R.id.tvdigiaccount)).getText().toString());   // the balance left
        walletHome("900.00");
    }

    @Test
    public void zongTopUpNumberPickedFromContactsOnceAllowedFillsTheNumber() {
        signedIn();
        Robolectric.setupContentProvider(LedgerMoreJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        PaymentDashboardActivity home = walletHome("0.00");
        home.findViewById(R.id.linearload).performClick();
        NewEasyLoadActivity hub = next(home, NewEasyLoadActivity.class);
        hub.findViewById(R.id.linear_zong).performClick();
        ZongActivity zong = next(hub, ZongActivity.class);
        ZongLoad load = null;
        for (Fragment f : zong.getSupportFragmentManager().getFragments()) if (f instanceof ZongLoad) load = (ZongLoad) f;

        load.getView().findViewById(R.id.ivcontact).performClick();                          // no contacts permission yet: the system asks
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);   // and the user allows it
        zong.onRequestPermissionsResult(Shadows.shadowOf(zong).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(zong).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Shadows.shadowOf(zong).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + ContactsContract.AUTHORITY + "/data/1")));   // Zara Khan picked

        assertEquals("03007654321", ((EditText) load.getView().findViewById(R.id.etNumber)).getText().toString());
    }

    /** The statement that the receipt's cross opened: its row that shows the word touched, that row's receipt; returns the amount it shows. */
    private static String statementReceiptOfNewRow(android.app.Activity paidFrom, String word) {
        WalletDetailActivity statement = next(paidFrom, WalletDetailActivity.class);
        RecyclerView lines = statement.findViewById(R.id.reyclerView);
        await(() -> items(lines) > 0);
        clickRow(lines, word);
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.txteamount) != null);
        return ((TextView) dialogShown().findViewById(R.id.txteamount)).getText().toString();
    }

    @Test
    public void moneyInFromABankAccountIsValidatedTakesTheCodeAndItsStatementRowOpensItsReceipt() {
        signedIn();
        localServer.paymentsApproved = true;
        PaymentDashboardActivity home = walletHome("0.00");
        home.findViewById(R.id.linearcashin).performClick();
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        sheetView(home, "BanksbottomSheets").findViewById(R.id.linearBanks).performClick();
        MoneyInBanksActivity banks = next(home, MoneyInBanksActivity.class);
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        await(() -> items(list) > 0);
        clickRow(list, "Meezan Bank");
        PayFastTrans in = next(banks, PayFastTrans.class);
        ((EditText) in.findViewById(R.id.etAccNumber)).setText("01234567890123");
        ((EditText) in.findViewById(R.id.etCnic)).setText("3520212345671");
        ((EditText) in.findViewById(R.id.etAmount)).setText("750");
        in.findViewById(R.id.btnamountenext).performClick();
        dialogShown().findViewById(R.id.tvconfirm).performClick();
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.etsix) != null);   // the customer validated, the code sent
        Dialog code = dialogShown();
        for (int box : new int[] {R.id.etone, R.id.ettwo, R.id.etthree, R.id.etfour, R.id.etfive, R.id.etsix}) ((EditText) code.findViewById(box)).setText("1");

        receipt().findViewById(R.id.btncross).performClick();
        assertEquals("Rs. 750", statementReceiptOfNewRow(in, "750"));
    }

    @Test
    public void ufoneWithItsPackagesOffTopsUpOnItsLoadScreenWithTheAppLockPinAndReachesTheStatement() {
        signedIn();
        CreatePassCodeCustomKeyActivty lock = next(Robolectric.setupActivity(EnablePassCodeActivty.class), CreatePassCodeCustomKeyActivty.class);
        for (int key : new int[] {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b1, R.id.b2, R.id.b3, R.id.b4}) lock.findViewById(key).performClick();   // the app-lock PIN 1234, twice
        localServer.moneyIn(PHONE.substring(1), 1000);
        localServer.paymentsApproved = true;
        localServer.packagesOff.add("Ufone");
        PaymentDashboardActivity home = walletHome("1000.00");
        home.findViewById(R.id.linearload).performClick();
        NewEasyLoadActivity hub = next(home, NewEasyLoadActivity.class);
        hub.findViewById(R.id.linear_ufone).performClick();
        UfoneActivityLoad load = next(hub, UfoneActivityLoad.class);
        assertEquals("Minimum recharge amount limit is Rs. 60", text(load, R.id.txtmin_amount));   // the server's minimum alone
        ((EditText) load.findViewById(R.id.etNumber)).setText("03331234567");
        ((EditText) load.findViewById(R.id.etamount)).setText("100");
        load.findViewById(R.id.btn_next).performClick();
        dialogShown().findViewById(R.id.tvconfirm).performClick();
        Dialog pin = dialogShown();
        int[] boxes = {R.id.etone, R.id.ettwo, R.id.etthree, R.id.etfour};
        for (int i = 0; i < boxes.length; i++) ((EditText) pin.findViewById(boxes[i])).setText(String.valueOf(i + 1));   // the app-lock PIN

        Dialog receipt = receipt();
        assertEquals("Rs 900.00", ((TextView) receipt.findViewById(R.id.tvdigiaccount)).getText().toString());   // the balance left
        receipt.findViewById(R.id.btncross).performClick();
        assertEquals("Rs. 100", statementReceiptOfNewRow(load, "Ufone"));
    }

    @Test
    public void billLookedUpByConsumerNumberIsSavedShownPaidAndItsReceiptShown() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 5000);
        localServer.paymentsApproved = true;
        PayBillName bill = billToPay(Robolectric.buildActivity(UBPActivity.class).setup().get(), "Gas");
        String shown = screen(bill);
        assertTrue(shown, shown.contains("Consumer 1234") && shown.contains("Gas Company"));
        String amount = ((TextView) bill.findViewById(R.id.amount)).getText().toString();
        assertTrue(amount, amount.matches("Rs \\d+"));

        bill.findViewById(R.id.PayNow).performClick();
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.tvConsumerNumber) != null);   // the receipt
        assertEquals("12345678901234", ((TextView) dialogShown().findViewById(R.id.tvConsumerNumber)).getText().toString());
        walletHome(String.format(java.util.Locale.US, "%.2f", 5000.0 - Integer.parseInt(amount.substring(3))));

        UBPActivity again = Robolectric.buildActivity(UBPActivity.class).setup().get();   // the bill was kept for next time
        RecyclerView saved = again.findViewById(R.id.recycler_view);
        await(() -> items(saved) == 1);
        clickRow(saved, "12345678901234");
    }

    @Test
    public void billsNicknameWithAnAmpersandIsSavedWhole() {
        signedIn();
        billToPay(Robolectric.buildActivity(UBPActivity.class).setup().get(), "Gas", "Gas & Water");
        await(() -> MyApplication.goBack);   // the server kept the bill

        UBPActivity bills = Robolectric.buildActivity(UBPActivity.class).setup().get();
        RecyclerView saved = bills.findViewById(R.id.recycler_view);
        await(() -> items(saved) == 1);
        row(saved, "12345678901234").findViewById(R.id.ivMenu).performClick();   // the row's menu
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) if (String.valueOf(menu.getItemAtPosition(i)).equals("Edit")) menu.performItemClick(null, i, i);
        assertEquals("Gas & Water", text(next(bills, PayBillName.class), R.id.etName));
    }

    private static PayBillName billToPay(UBPActivity bills, String category) {
        return billToPay(bills, category, "Home bill");
    }

    /** From the bills screen, a new bill of the category's company: its consumer number looked up, the bill named and shown to pay. */
    private static PayBillName billToPay(UBPActivity bills, String category, String nickName) {
        bills.findViewById(R.id.rlAddNew).performClick();
        BillCats cats = next(bills, BillCats.class);
        RecyclerView grid = cats.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter() != null);
        clickRow(grid, category);
        BillCompany companies = next(cats, BillCompany.class);
        RecyclerView list = companies.findViewById(R.id.recycler_view);
        await(() -> items(list) > 0);
        clickRow(list, category + " Company");
        PayBill number = next(companies, PayBill.class);
        ((EditText) number.findViewById(R.id.etOwnerNumber)).setText("12345678901234");
        number.findViewById(R.id.btnamountenext).performClick();
        await(() -> Shadows.shadowOf(number).peekNextStartedActivity() != null   // the bill inquiry's answer (a Volley reply), not the sign-in's dashboard left started
                && Shadows.shadowOf(number).peekNextStartedActivity().getComponent().getClassName().equals(PayBillName.class.getName()));

        PayBillName bill = next(number, PayBillName.class);
        ((EditText) bill.findViewById(R.id.etName)).setText(nickName);
        bill.findViewById(R.id.btnamountenext).performClick();
        return bill;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void refusedBillPaymentsErrorClosesWhenItsCrossIsTouched() {
        signedIn();
        PaymentDashboardActivity home = walletHome("0.00");
        home.findViewById(R.id.linearBills).performClick();
        PayBillName bill = billToPay(next(home, UBPActivity.class), "Electricity");

        bill.findViewById(R.id.PayNow).performClick();
        assertEquals("Payments are not available here", refusal());
        Dialog error = dialogShown();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        ImageView cross = error.findViewById(R.id.btncross);
        assertNotNull(cross.getDrawable());
        touch(cross, "");   // an image: no word to show
        Shadows.shadowOf(Looper.getMainLooper()).idle();   // the click the touch posts
        assertFalse(error.isShowing());
    }

    @Test
    public void friendWhoInstalledAndPaidTurnsTheirInviteCollectable() {
        signedInWithBusiness("Shop");
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);   // Zara Khan, one of the phone's contacts
        Robolectric.setupContentProvider(LedgerMoreJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();
        refer.findViewById(R.id.btnInvite).performClick();
        InvitesActivity invites = next(refer, InvitesActivity.class);
        row(invites.findViewById(R.id.recyclerView), "Zara Khan").findViewById(R.id.btnInvite).performClick();
        await(() -> Shadows.shadowOf(invites).peekNextStartedActivity() != null);   // invited, and the share sheet open
        DatabaseReference users = FirebaseDatabase.getInstance().getReference("Users");
        users.child("923007654321/Devices/d1/token").setValue("fcm-token-1");   // the friend's app, and a payment made with it
        users.child("923007654321/isTransaction").setValue(true);

        refer = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();
        RecyclerView pending = refer.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PendingInvitesFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        Object[] kept = new Object[1];
        users.child("923001234567/Invites").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                kept[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        View[] row = new View[1];
        await(() -> {                                                        // the friend checked, the list shown again
            laidOut(pending);
            row[0] = pending.getChildAt(0);
            return row[0] != null && row[0].findViewById(R.id.rlCollect).getVisibility() == View.VISIBLE && String.valueOf(kept[0]).contains("status=3");
        });
        assertEquals("Zara Khan (923007654321)", ((TextView) row[0].findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, row[0].findViewById(R.id.rlRemind).getVisibility());
    }
}
