package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Wallet: home (balance, money out refused while KYC is in review), statement, and a bank account's title look-up. */
public class WalletJobsTest extends JobTestBase {

    /** Signed in to the wallet as the wallet sign-in leaves it, with the balance it last read. */
    private static void walletWithAirtime() {
        walletSignedIn();
        SharedPreferenceClass.setValue("airtimebalance", "1250.00");
    }

    @Test
    public void walletHomeShowsTheBalanceAndRefusesMoneyOutWhileKycIsInReview() {
        walletWithAirtime();
        SharedPreferenceClass.setValue("isKycInReview", "inProcess");
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();

        assertTrue(((TextView) home.findViewById(R.id.tvamountwallet)).getText().toString().endsWith("1250.00"));
        assertEquals("Shop", ((TextView) home.findViewById(R.id.txName)).getText().toString());

        home.findViewById(R.id.linearmoneyout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("KYC is in review!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statementOfAWalletWithNoTransactionsSaysSo() {
        walletWithAirtime();
        WalletDetailActivity statement = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();

        await(() -> statement.findViewById(R.id.idPBLoading).getVisibility() == View.GONE);   // the server's walletDetails reply
        assertEquals("0", ((TextView) statement.findViewById(R.id.txEntries)).getText().toString());
        assertEquals(View.VISIBLE, statement.findViewById(R.id.linearNO).getVisibility());
    }

    @Test
    public void moneyOutToANewBankAccountFetchesItsTitle() {
        walletWithAirtime();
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
