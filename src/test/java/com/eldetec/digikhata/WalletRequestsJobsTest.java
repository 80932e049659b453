package com.eldetec.digikhata;

import org.robolectric.android.controller.ActivityController;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.payments.ContactsFragments;
import android.provider.ContactsContract;
import android.content.pm.PackageManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.BankDepositActivity;
import com.eldetec.digikhata.activity.wallet.BankDepositHistoryActivity;
import com.eldetec.digikhata.activity.wallet.LoanActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.BankAccountActivity;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Fragment.RequestFragment;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SeeOldActivities;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SendMoneyActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.UBPActivity;
import com.eldetec.digikhata.activity.wallet.WalletReportActivity;
import com.eldetec.digikhata.activity.wallet.WalletReportFilters;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Wallet: money requests (sent, and received to pay), a bank deposit after its history, the wallet report, the loan screen. */
public class WalletRequestsJobsTest extends JobTestBase {

    private static PaymentDashboardActivity home() {
        return Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
    }

    @Test
    public void moneyRequestedFromACustomerWhoOwesIsSentAndListedAmongOldRequests() {
        signedIn();
        LedgerJobsTest.entry(LedgerJobsTest.customer(SharedPreferenceClass.getValue("business_id", ""), "Ali Raza", "03001112223"), "1500", "0");
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearRequest).performClick();
        ReqMoneyHome req = next(home, ReqMoneyHome.class);
        RequestFragment customers = null;
        for (Fragment f : req.getSupportFragmentManager().getFragments()) if (f instanceof RequestFragment) customers = (RequestFragment) f;
        RecyclerView list = customers.getView().findViewById(R.id.recyclerView);
        String rows = rows(list);
        assertTrue(rows, rows.contains("Ali Raza") && rows.contains("1,500"));
        list.getChildAt(0).findViewById(R.id.rlAmount).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ((DialogFragment) customers.getChildFragmentManager().findFragmentByTag("RequestBottomSheet")).getDialog().getWindow().getDecorView();
        EditText amount = sheet.findViewById(R.id.edAmount);

        amount.setText("50");
        sheet.findViewById(R.id.linearShare).performClick();
        assertEquals("Amount must be greater than or equal to 100", ShadowToast.getTextOfLatestToast());

        amount.setText("1500");
        sheet.findViewById(R.id.linearShare).performClick();
        await(() -> "Request Sent Successfully".equals(ShadowToast.getTextOfLatestToast()));

        req.findViewById(R.id.rlOld2).performClick();
        SeeOldActivities old = next(req, SeeOldActivities.class);
        RecyclerView sent = old.findViewById(R.id.recyclerView);
        await(() -> sent.getAdapter() != null);
        String shown = rows(sent);
        assertTrue(shown, shown.contains("Ali Raza") && shown.contains("Rs. 1500.00") && shown.contains("+923001112223"));
    }

    @Test
    public void pendingRequestAskedAgainFromOldRequestsNamesTheCustomer() {
        signedIn();
        LedgerJobsTest.entry(LedgerJobsTest.customer(SharedPreferenceClass.getValue("business_id", ""), "Ali Raza", "03001112223"), "1500", "0");
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearRequest).performClick();
        ReqMoneyHome req = next(home, ReqMoneyHome.class);
        RequestFragment customers = null;
        for (Fragment f : req.getSupportFragmentManager().getFragments()) if (f instanceof RequestFragment) customers = (RequestFragment) f;
        RecyclerView list = customers.getView().findViewById(R.id.recyclerView);
        rows(list);
        list.getChildAt(0).findViewById(R.id.rlAmount).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ((DialogFragment) customers.getChildFragmentManager().findFragmentByTag("RequestBottomSheet")).getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.edAmount)).setText("1500");
        sheet.findViewById(R.id.linearShare).performClick();
        await(() -> "Request Sent Successfully".equals(ShadowToast.getTextOfLatestToast()));

        req.findViewById(R.id.rlOld2).performClick();
        SeeOldActivities old = next(req, SeeOldActivities.class);
        RecyclerView sent = old.findViewById(R.id.recyclerView);
        await(() -> sent.getAdapter() != null);
        clickRow(sent, "Ali Raza");   // the pending request, asked again
        ShadowLooper.idleMainLooper();
        View again = ((DialogFragment) old.getSupportFragmentManager().findFragmentByTag("RequestBottomSheet")).getDialog().getWindow().getDecorView();
        assertEquals("Ali Raza", ((TextView) again.findViewById(R.id.txtUserName)).getText().toString());
    }

    @Test
    public void requestFromAnotherWalletUserIsListedToPayFromABank() throws Exception {
        signedIn();
        // another wallet user's app asks this one to pay Rs 700, as ReqMoneyHome.sendReqs posts it
        HttpURLConnection other = (HttpURLConnection) new URL(System.getProperty("digikhata.server") + "/api/requestToPay?walletId=1&userId=9"
                + "&userMobile=923331112222&req_to_userMobile=923001234567&req_to_userName=Bilal%20Store&req_from_userName=Shop&client_id=c9&requestedAmount=700").openConnection();
        other.setRequestMethod("POST");
        assertEquals(200, other.getResponseCode());
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearRequest).performClick();
        ReqMoneyHome req = next(home, ReqMoneyHome.class);

        req.findViewById(R.id.rlOld).performClick();
        SendMoneyActivity toPay = next(req, SendMoneyActivity.class);
        RecyclerView list = toPay.findViewById(R.id.recyclerView);
        await(() -> items(list) > 0);
        String shown = rows(list);
        assertTrue(shown, shown.contains("Bilal Store") && shown.contains("Rs. 700.00") && shown.contains("+923331112222"));
        clickRow(list, "Bilal Store");
        ShadowLooper.idleMainLooper();
        assertTrue(toPay.getSupportFragmentManager().findFragmentByTag("BanksSheet").isVisible());   // the ways to pay it
    }

    @Test
    public void bankDepositWithItsReceiptIsSentAfterTheEmptyHistoryWasShownAndThenListed() throws Exception {
        signedIn();
        localServer.paymentsApproved = true;
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a phone's camera app (Robolectric's package manager holds none)
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        Shadows.shadowOf(context().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(context().getPackageManager()).addIntentFilterForActivity(camera, capture);
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearcashin).performClick();
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        sheetView(home, "BanksbottomSheets").findViewById(R.id.linearBankDeposit).performClick();
        BankDepositHistoryActivity history = next(home, BankDepositHistoryActivity.class);   // the first time, the history
        TextView none = history.findViewById(R.id.tvNO);
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No deposits yet", none.getText().toString());

        home.findViewById(R.id.linearcashin).performClick();                                   // then, with none, a new deposit
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        sheetView(home, "BanksbottomSheets").findViewById(R.id.linearBankDeposit).performClick();
        BankDepositActivity deposit = next(home, BankDepositActivity.class);
        ((EditText) deposit.findViewById(R.id.etAmount)).setText("2500");
        ((EditText) deposit.findViewById(R.id.etTrxId)).setText("TRX123");
        deposit.findViewById(R.id.rlImage).performClick();                                     // the receipt, by the camera app
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        ShadowActivity.IntentForResult shot = Shadows.shadowOf(deposit).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(MyApplication.cameraPhotoPath)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(deposit).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());

        deposit.findViewById(R.id.btnSubmit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tverrorDiscription) != null);
        assertEquals("Deposit request received", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tverrorDiscription)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btncross).performClick();
        BankDepositHistoryActivity listed = next(deposit, BankDepositHistoryActivity.class);   // the request, pending the wallet's check
        RecyclerView requests = listed.findViewById(R.id.recyclerView);
        await(() -> items(requests) == 1);
        String shown = rows(requests);
        assertTrue(shown, shown.contains("TRX123") && shown.contains("2500"));
    }

    @Test
    public void walletReportOfAnEmptyStatementHasNothingToExport() {
        signedIn();
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearreport).performClick();
        WalletReportActivity report = next(home, WalletReportActivity.class);
        TextView balance = report.findViewById(R.id.txtnetbalance);
        await(() -> balance.getText().length() > 0);                                         // the server's walletDetails reply
        assertEquals("Rs 0", balance.getText().toString());
        assertEquals("Rs 0", ((TextView) report.findViewById(R.id.tvTotal)).getText().toString());   // this month's commission
        assertEquals(View.VISIBLE, report.findViewById(R.id.linearNO).getVisibility());

        report.findViewById(R.id.linearGot).performClick();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletReportSearchTypedAfterASpaceStillFindsTheStatementsLines() throws Exception {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 500);
        localServer.moneyIn(PHONE.substring(1), 700);
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearreport).performClick();
        WalletReportActivity report = next(home, WalletReportActivity.class);
        RecyclerView lines = report.findViewById(R.id.reyclerView);
        await(() -> items(lines) == 2);

        EditText search = report.findViewById(R.id.etSearch);
        search.setText(" ");                                                                 // a space typed first, then the word
        Thread.sleep(300);                                                                   // filtered off the main thread
        ShadowLooper.idleMainLooper();
        search.setText(" bank");
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(rows(lines), items(lines) == 2 && rows(lines).contains("500") && rows(lines).contains("700"));
    }

    @Test
    public void walletReportRangeWidenedAgainShowsTheLinesItNowCovers() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 500);
        localServer.moneyIn(PHONE.substring(1), 700);
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearreport).performClick();
        WalletReportActivity report = next(home, WalletReportActivity.class);
        RecyclerView lines = report.findViewById(R.id.reyclerView);
        await(() -> items(lines) == 2);
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);

        pickDate(report, R.id.linearStart, yesterday);                                       // yesterday only: no line
        pickDate(report, R.id.linearEnd, yesterday);
        assertEquals("0", text(report, R.id.repoName));
        pickDate(report, R.id.linearEnd, today);                                             // widened to today: both lines
        assertEquals("2", text(report, R.id.repoName));
        assertTrue(rows(lines), rows(lines).contains("500") && rows(lines).contains("700"));
    }

    @Test
    public void walletReportFilterSheetOpenWhileThePhoneTurnsStillMarksTheChosenFilter() {
        signedIn();
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearreport).performClick();
        ActivityController<WalletReportActivity> report = LedgerJobsTest.opened(home, WalletReportActivity.class);
        report.get().findViewById(R.id.ibFilters).performClick();
        sheetView(report.get(), "Report").findViewById(R.id.rlMoneyIn).performClick();   // money in
        report.get().findViewById(R.id.ibFilters).performClick();
        ShadowLooper.idleMainLooper();

        report.recreate();   // the phone turned: the screen and its open sheet made again
        View sheet = sheetView(report.get(), "Report");
        assertEquals(android.graphics.Color.parseColor("#e74425"), ((TextView) sheet.findViewById(R.id.tvThisMonth)).getCurrentTextColor());   // money in, in orange
    }

    /** The report's start or end date, picked on its date picker. */
    private static void pickDate(Activity report, int field, LocalDate day) {
        report.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();   // the click the dialog posts
    }

    @Test
    public void billsReportIsTheWalletStatementFilteredToBills() {
        signedIn();
        UBPActivity bills = Robolectric.buildActivity(UBPActivity.class).setup().get();
        bills.findViewById(R.id.linearReport).performClick();
        WalletReportFilters report = next(bills, WalletReportFilters.class);
        assertEquals("Bills report", ((TextView) report.findViewById(R.id.topName)).getText().toString());

        TextView balance = report.findViewById(R.id.txtnetbalance);
        await(() -> balance.getText().length() > 0);                                         // walletDetails, filtered to "Utility Bill"
        assertEquals("Rs 0", balance.getText().toString());
        assertEquals(View.VISIBLE, report.findViewById(R.id.linearNO).getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void billsReportAsksForThePinWhenTheAppComesBack() {
        signedIn();
        LedgerMoreJobsTest.pinSet();
        UBPActivity bills = Robolectric.buildActivity(UBPActivity.class).setup().get();
        bills.findViewById(R.id.linearReport).performClick();
        ActivityController<WalletReportFilters> report = LedgerJobsTest.opened(bills, WalletReportFilters.class);
        TextView balance = report.get().findViewById(R.id.txtnetbalance);
        await(() -> balance.getText().length() > 0);

        assertNotNull("the bills report open again without the PIN", LedgerMoreJobsTest.lockOnReturn(report));
    }

    @Test
    public void loanScreenShowsTheInformationToAUserTheLenderFindsNotEligible() {
        signedIn();
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearloan).performClick();
        LoanActivity loan = next(home, LoanActivity.class);

        await(() -> loan.findViewById(R.id.scrollmain).getVisibility() == View.GONE);    // the getLoanInfo reply
        assertEquals(View.VISIBLE, loan.findViewById(R.id.scrolinfo).getVisibility());
        loan.findViewById(R.id.linearCheckLimits).performClick();
        assertEquals("Please Register First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void paymentLinkSheetsAddBankOpensTheWalletsBankAccounts() {
        signedIn();
        PaymentDashboardActivity home = home();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(home.findViewById(R.id.ibSettings), "");
        View sheet = sheetView(home, "PayemtLinkBottomSheet");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(sheet.findViewById(R.id.addbank), "Add bank");
        BankAccountActivity banks = next(home, BankAccountActivity.class);   // the wallet's bank accounts
        RecyclerView accounts = banks.findViewById(R.id.recycler_view);
        await(() -> accounts.getAdapter() != null);   // the server's list of the user's accounts: none yet
        assertEquals(View.VISIBLE, banks.findViewById(R.id.linearNo).getVisibility());
        touch(banks.findViewById(R.id.btnSave), "Add bank");
        next(banks, PayFastBankActivity.class);   // the screen that adds one
    }

    @Test
    public void contactsTabAsksForTheContactsAndListsThemOnceAllowed() {
        signedIn();
        Robolectric.setupContentProvider(LedgerMoreJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        PaymentDashboardActivity home = home();
        home.findViewById(R.id.linearRequest).performClick();
        ReqMoneyHome req = next(home, ReqMoneyHome.class);
        ContactsFragments contacts = null;
        for (Fragment f : req.getSupportFragmentManager().getFragments()) if (f instanceof ContactsFragments) contacts = (ContactsFragments) f;
        RecyclerView list = contacts.requireView().findViewById(R.id.recyclerView);

        contacts.requireView().findViewById(R.id.rlOpenBook).performClick();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(req).getLastRequestedPermission();   // the system's prompt
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);    // Allow
        req.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> items(list) == 2);
        assertTrue(rows(list), rows(list).contains("Zara Khan") && rows(list).contains("Usman"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void paymentLinkSheetStillOpensTheDevicesAfterThePhoneIsTurned() {
        signedIn();
        ActivityController<PaymentDashboardActivity> home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(home.get().findViewById(R.id.ibSettings), "");
        sheetView(home.get(), "PayemtLinkBottomSheet");

        home.recreate();                                                    // turned: the screen and its open sheet are made again
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(sheetView(home.get(), "PayemtLinkBottomSheet").findViewById(R.id.rlDevices), "Devices");
        next(home.get(), DevicesActivity.class);
    }
}
