package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.DebitCredit.DebitCard;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.kyc.KycBank;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc;
import com.eldetec.digikhata.activity.wallet.kyc.ShopInfo;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Wallet: money out within the server's limits and with its code, money in by card, and the shop and bank steps of KYC. */
public class WalletKycJobsTest extends JobTestBase {

    @Test
    public void moneyOutKeepsTheServersLimitsAsksForTheCodeThenShowsTheRefusal() {
        walletSignedIn();
        SharedPreferenceClass.setValue("airtimebalance", "1250.00");          // the balance the wallet home last read
        // an installed app is signed (the code-request reads the signature's hash); Robolectric's package has none
        Shadows.shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).signatures = new Signature[] {new Signature("0102")};
        // the wallet's user check (ParentClass.airtimeUseralready) keeps the limits the server sets for this user
        MoneyOut check = Robolectric.buildActivity(MoneyOut.class).get();
        check.airtimeUseralready(check);
        await(() -> SharedPreferenceClass.getIntegerValue("SMSCount", -1) == 0);
        // as BankAccountActivity.BankNext opens it for a saved account
        Intent saved = new Intent(context(), MoneyOut.class).putExtra("oId", 0).putExtra("b_name", "Meezan Bank").putExtra("phone", "03001234567")
                .putExtra("bank_a_title", "Account holder 0123").putExtra("bank_bank_charges", 0.0).putExtra("account_number", "01234567890123")
                .putExtra("iban_number", "").putExtra("logo", "").putExtra("currentbalance", "1250.0").putExtra("charges", 0.0).putExtra("time", 1)
                .putExtra("icon", "").putExtra("bankId", "3").putExtra("from", "moneyOut").putExtra("accountID", "1");
        MoneyOut out = Robolectric.buildActivity(MoneyOut.class, saved).setup().get();
        assertEquals("Enter amount between Rs.100 and Rs.50,000", ((TextView) out.findViewById(R.id.tvAmountLimit)).getText().toString());
        EditText amount = out.findViewById(R.id.etAmount);

        amount.setText("60");
        out.findViewById(R.id.btnamountenext).performClick();
        assertEquals("Amount must be greater than Rs.100", String.valueOf(amount.getError()));

        amount.setText("500");
        out.findViewById(R.id.btnamountenext).performClick();
        assertEquals("Rs. 500", ((TextView) dialogShown().findViewById(R.id.tvAmount)).getText().toString());
        dialogShown().findViewById(R.id.tvReqMPIN).performClick();
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.etsix) != null);   // the code was sent
        Dialog code = dialogShown();
        for (int box : new int[] {R.id.etone, R.id.ettwo, R.id.etthree, R.id.etfour, R.id.etfive, R.id.etsix}) ((EditText) code.findViewById(box)).setText("1");
        assertEquals("Payments are not available here", refusal());
    }

    @Test
    public void moneyInByCardIsConfirmedThenShowsTheServersRefusal() {
        walletSignedIn();
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
        home.findViewById(R.id.linearcashin).performClick();
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        sheetView(home, "BanksbottomSheets").findViewById(R.id.linearDC).performClick();
        DebitCard card = next(home, DebitCard.class);
        ((EditText) card.findViewById(R.id.etAccNumber)).setText("4111111111111111");
        ((EditText) card.findViewById(R.id.etCvv)).setText("123");
        ((EditText) card.findViewById(R.id.etAmount)).setText("500");
        card.findViewById(R.id.etMonth).performClick();                      // the card's expiry, from the date picker
        DatePickerDialog expiry = (DatePickerDialog) dialogShown();
        expiry.updateDate(2030, 4, 1);
        expiry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("05 / 2030", ((TextView) card.findViewById(R.id.etMonth)).getText().toString());

        card.findViewById(R.id.btnamountenext).performClick();
        Dialog confirm = dialogShown();
        assertEquals("**** **** **** 1111", ((TextView) confirm.findViewById(R.id.accNumber)).getText().toString());
        confirm.findViewById(R.id.tvReqMPIN).performClick();
        assertEquals("Payments are not available here", refusal());
    }

    @Test
    public void shopStepOfKycIsSentThenKycShowsTheServersInReviewAndOpensTheBankStep() {
        walletSignedIn();
        ShopInfo shop = Robolectric.buildActivity(ShopInfo.class, new Intent().putExtra("isEdit", true)).setup().get();   // as NewKyc2 opens it
        ((EditText) shop.findViewById(R.id.tvAddress)).setText("Shop 4 Main Market");
        ((EditText) shop.findViewById(R.id.tieDuration)).setText("3");
        ((EditText) shop.findViewById(R.id.etDivision)).setText("Lahore");
        ((EditText) shop.findViewById(R.id.etDistrict)).setText("Lahore");
        ((EditText) shop.findViewById(R.id.etTehsil)).setText("City");
        ((EditText) shop.findViewById(R.id.etUC)).setText("UC 12");

        shop.findViewById(R.id.submit).performClick();
        await(shop::isFinishing);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferenceClass.getBooleanValue("isShopInfoAdded", false));

        ActivityController<NewKyc> status = Robolectric.buildActivity(NewKyc.class).setup();   // as KYCBottomsheet opens it
        NewKyc kyc = status.get();
        await(() -> !SharedPreferenceClass.getValue("isKycInReview", "").isEmpty());   // the server's KYC status
        status.pause().resume();
        assertEquals("In review", ((TextView) kyc.findViewById(R.id.tvKYC)).getText().toString());
        kyc.findViewById(R.id.rvBank).performClick();                       // the bank step opens once the shop is in
        next(kyc, KycBank.class);
    }

    @Test
    public void bankOfKycIsPickedFromTheServersListAndSent() {
        walletSignedIn();
        ActivityController<KycBank> opened = Robolectric.buildActivity(KycBank.class, new Intent().putExtra("show", true).putExtra("edit", true)).setup();
        KycBank bank = opened.get();
        bank.findViewById(R.id.selectBankRv).performClick();
        PayFastBankActivity banks = next(bank, PayFastBankActivity.class);
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickRow(list, "Meezan Bank");
        assertTrue(banks.isFinishing());
        opened.pause().stop().restart().start().resume();
        assertEquals("Meezan Bank", ((TextView) bank.findViewById(R.id.tieBankName)).getText().toString());
        ((EditText) bank.findViewById(R.id.tieAccountNumber)).setText("01234567890123");
        ((EditText) bank.findViewById(R.id.tieAccountTitle)).setText("Shop Owner");

        bank.findViewById(R.id.submit).performClick();
        await(bank::isFinishing);
        assertTrue(SharedPreferenceClass.getBooleanValue("isBankInformation", false));
    }
}
