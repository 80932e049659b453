package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.service.MyFirebaseMessagingService;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.messaging.RemoteMessage;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Wallet: home (balance, KYC asked before money out, the wallet's own sign-in with the login PIN), statement, and a bank account's title look-up. */
public class WalletJobsTest extends JobTestBase {

    @Test
    public void walletHomeShowsTheServersBalanceAndAsksForKycBeforeMoneyOut() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 1250);                       // paid in at a bank
        PaymentDashboardActivity home = walletHome("1250.00");
        assertEquals("Shop", ((TextView) home.findViewById(R.id.txName)).getText().toString());

        home.findViewById(R.id.linearmoneyout).performClick();               // KYC not approved yet
        assertTrue(sheetView(home, "KYCBottom").isShown());
    }

    @Test
    public void walletSignInFromItsHomeTakesTheLoginPinSetOnTheDevicesScreenThenShowsTheBalance() {
        signedInWithBusiness("Shop");
        localServer.moneyIn(PHONE.substring(1), 300);
        localServer.walletRevoked.add(PHONE.substring(1));                  // this phone's wallet access revoked from another phone
        DashboardActivity dashboard = next(launch(), DashboardActivity.class);
        await(() -> SharedPreferenceClass.getValue("atUserId", "").isEmpty());   // the dashboard's check of the wallet user
        loginPinSet(devicesFromMore(dashboard), "2580");                    // More -> devices: the login PIN 2580 set

        dashboard.findViewById(R.id.linearPay).performClick();
        PaymentDashboardActivity home = next(dashboard, PaymentDashboardActivity.class);
        home.findViewById(R.id.linearcashin).performClick();
        assertEquals("Sign in to your Digi Cash Account", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.SignIn).performClick();
        Dialog pin = dialogShown();
        TextView balance = home.findViewById(R.id.tvamountwallet);

        for (int key : new int[] {R.id.b1, R.id.b4, R.id.b7, R.id.b9}) pin.findViewById(key).performClick();   // a wrong PIN
        await(() -> "Wrong PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pin.isShowing());
        assertTrue(SharedPreferenceClass.getValue("atUserId", "").isEmpty());
        assertFalse(balance.getText().toString().endsWith(" 300.00"));

        for (int key : new int[] {R.id.b2, R.id.b5, R.id.b8, R.id.b0}) pin.findViewById(key).performClick();
        await(() -> balance.getText().toString().endsWith(" 300.00"));
        home.findViewById(R.id.linearcashin).performClick();
        assertTrue(sheetView(home, "MoneyInBttomSheet").isShown());
    }

    @Test
    public void statementOfAWalletWithNoTransactionsSaysSo() {
        signedIn();
        WalletDetailActivity statement = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();

        await(() -> statement.findViewById(R.id.idPBLoading).getVisibility() == View.GONE);   // the server's walletDetails reply
        assertEquals("0", ((TextView) statement.findViewById(R.id.txEntries)).getText().toString());
        assertEquals(View.VISIBLE, statement.findViewById(R.id.linearNO).getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void statementRowTouchedOpensThatRowsReceipt() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 3600);
        localServer.moneyIn(PHONE.substring(1), 1340);                       // the newer, on top: its balance after is 4,940
        // a paid request's push, as FCM delivers it; its notification touched opens the statement
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("ledger@fcm.example")
                .addData("type", "requested_payment_received").addData("cName", "Kashif").addData("cPhone", "923004445556").addData("amount", "1340").addData("cid", "Empty").build());
        Notification pushed = Shadows.shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        WalletDetailActivity statement = Robolectric.buildActivity(WalletDetailActivity.class, Shadows.shadowOf(pushed.contentIntent).getSavedIntent()).setup().visible().get();
        RecyclerView lines = statement.findViewById(R.id.reyclerView);
        await(() -> items(lines) == 2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(lines.getChildAt(0), "1,340");   // a finger on the row
        await(() -> dialogShown() != null);
        assertEquals("Rs. 1,340", ((TextView) dialogShown().findViewById(R.id.txteamount)).getText().toString());
    }

    @Test
    public void moneyOutToANewBankAccountFetchesItsTitle() {
        signedIn();
        // as PayFastBankActivity opens it for the bank picked from the server's bank list
        Intent picked = new Intent(context(), AddAccount.class).putExtra("banklogo", "").putExtra("b_name", "Meezan Bank").putExtra("bankId", "3")
                .putExtra("digits", "Account number (14 digits)").putExtra("charges", 0.0).putExtra("time", 1).putExtra("bank_code", "3")
                .putExtra("staffPayment", false).putExtra("type", "airtime").putExtra("from", "moneyOut");
        AddAccount add = Robolectric.buildActivity(AddAccount.class, picked).setup().get();
        EditText number = add.findViewById(R.id.etAccNumber);

        number.setText("");
        add.findViewById(R.id.btnamountenext).performClick();
        assertEquals("Enter Account Number", String.valueOf(number.getError()));

        number.setText("01234567890123");
        add.findViewById(R.id.btnamountenext).performClick();
        TextView title = add.findViewById(R.id.ettitle);
        await(() -> title.getText().toString().startsWith("Account holder"));
        assertTrue(title.getText().toString().matches("Account holder \\d{4}"));
    }
}
