package com.eldetec.digikhata;

import static com.eldetec.digikhata.LedgerJobsTest.customer;
import static com.eldetec.digikhata.LedgerJobsTest.entry;
import static com.eldetec.digikhata.LedgerJobsTest.ledger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.activity.collections.ReminderHistoryActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.customer.CustomerReportActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The customer ledger's report PDF and share, an entry shared as an image, its web link, and the reminders list's filters. */
@Config(shadows = PrintingWebView.class)
public class LedgerShareJobsTest extends JobTestBase {

    private static String aliOwes300() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "03001112223");
        entry(ali, "500", "0");
        entry(ali, "0", "200");
        return ali;
    }

    private static void whatsAppInstalled() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(context().getPackageManager()).installPackage(whatsApp);
    }

    @Test
    public void customerReportPdfIsSharedOnWhatsAppWithTheTotals() throws Exception {
        String ali = aliOwes300();
        whatsAppInstalled();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "+92-3001112223").get();
        ledger.findViewById(R.id.linearReport).performClick();
        CustomerReportActivity report = next(ledger, CustomerReportActivity.class);
        TextView balance = report.findViewById(R.id.tvBalance);
        await(() -> balance.getText().toString().equals("Rs 300"));   // read on the executorService

        report.findViewById(R.id.linearShare).performClick();
        await(() -> shadowOf(report).peekNextStartedActivity() != null);
        Intent shared = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " com.whatsapp application/pdf", shared.getAction() + " " + shared.getPackage() + " " + shared.getType());
        String pdf = PrintingWebView.pdfWritten(report.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Customer_Ledger_Report_");
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Ali") && pdf.contains("500") && pdf.contains("200") && pdf.contains("300"));
    }

    @Test
    public void entryIsSharedOnWhatsAppAsAnImageOfItsCard() throws Exception {
        String gave = entry(customer(signedInWithBusiness("Shop"), "Ali", "03001112223"), "500", "0");
        whatsAppInstalled();
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", gave).putExtra("from", "0");   // as ClientTransactionAdapter opens it
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup().get();

        detail.findViewById(R.id.linearWhatsApp).performClick();

        Intent shared = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE + " com.whatsapp image/jpeg", shared.getAction() + " " + shared.getPackage() + " " + shared.getType());
        assertEquals("923001112223@s.whatsapp.net", shared.getStringExtra("jid"));
        Uri image = shared.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(image.toString(), image.toString().endsWith("/logicchip.jpeg"));
        assertTrue(BitmapFactory.decodeFile(new File(detail.getExternalCacheDir(), "logicchip.jpeg").getPath()).getHeight() > 0);   // the entry's card, drawn from the scroll view
    }

    @Test
    public void smsReminderCarriesTheCustomersWebLedgerLink() throws Exception {
        String ali = aliOwes300();   // a new account: its books are kept on the server
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "+92-3001112223").get();
        ledger.findViewById(R.id.linearClick).performClick();
        next(ledger, CustomerProfileActivity.class).findViewById(R.id.switchLedger).performClick();   // the web ledger turned on for Ali
        DashboardActivity dashboard = LedgerJobsTest.dashboard();
        dashboard.findViewById(R.id.rlBackup).performClick();
        next(dashboard, BackupActivity.class).findViewById(R.id.btnBackup).performClick();
        await(() -> !SharedPreferenceClass.getValue("timeBackup", "").isEmpty());   // the server's ids come back with the backup
        CustomerLedgerActivity reopened = ledger(ali, "Ali", "+92-3001112223").get();

        reopened.findViewById(R.id.linearSms).performClick();
        await(() -> shadowOf(reopened).peekNextStartedActivity() != null);
        Intent sms = shadowOf(reopened).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        String link = body.substring(body.lastIndexOf("/ledger/") + 8);
        assertTrue(body, body.contains("300") && body.contains("See details\n"));
        assertEquals(PHONE.substring(1) + "/" + serverId("business", "Shop") + "/" + serverId("clients", "Ali"), new String(Base64.decode(link, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    /** The id the server keeps the named record of the kind under. */
    private static String serverId(String kind, String name) throws Exception {
        for (JsonElement r : JsonParser.parseString(CollectionsJobsTest.serverHolds(kind)).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data")) {
            if (r.getAsJsonObject().get("name").getAsString().equals(name)) return r.getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError("the server keeps no " + name);
    }

    @Test
    public void reminderTabsSplitCustomersByTheirPayDates() throws Exception {
        CollectionsJobsTest.restoredAccount(new String[]{"Ali", "923001112223", "0", LocalDate.now().minusDays(1).toString(), "100"},
                new String[]{"Bilal", "923004445556", "0", LocalDate.now().toString(), "100"}, new String[]{"Omar", "923007778889", "0", "", "100"});
        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();   // as the reminder notification opens it
        RecyclerView list = reminders.findViewById(R.id.recyclerView);
        await(() -> items(list) == 3);

        reminders.findViewById(R.id.tvPending).performClick();
        await(() -> names(list).equals("Ali"));
        reminders.findViewById(R.id.tvToday).performClick();
        await(() -> names(list).equals("Bilal"));
        reminders.findViewById(R.id.tvNo).performClick();
        await(() -> names(list).equals("Omar"));
    }

    @Test
    public void smsHistoryListsThePlanAndEachReminderWithTheSmsLeft() {
        String shop = signedInWithBusiness("Shop");
        entry(customer(shop, "Ali", "03005556667"), "500", "0");
        entry(customer(shop, "Bilal", "03004445556"), "300", "0");
        CollectionsJobsTest.smsPlanBought();
        ReminderActivity reminders = CollectionsJobsTest.bulkSmsSent("Ali", "Bilal");
        await(() -> reminders.getSupportFragmentManager().findFragmentByTag("BulkReminderSuccessBottomSheet") != null);
        ((DialogFragment) reminders.getSupportFragmentManager().findFragmentByTag("BulkReminderSuccessBottomSheet")).requireView().findViewById(R.id.tvHistory).performClick();
        ReminderHistoryActivity history = next(reminders, ReminderHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);

        await(() -> items(list) == 3);   // newest first, each with the SMS left after it
        String shown = rows(list);
        assertTrue(shown, shown.matches("(?s)Balance: 498\nSent\n03004445556\n-1\n.*Balance: 499\nSent\n03005556667\n-1\n.*Balance: 500\nBought\n03001234567\n\\+500\n.*"));
        history.findViewById(R.id.tvPending).performClick();   // the reminders tab
        await(() -> items(list) == 2);
        history.findViewById(R.id.ivSearch).performClick();
        ((EditText) history.findViewById(R.id.etSearch)).setText("0300555");
        await(() -> items(list) == 1 && rows(list).contains("03005556667"));
        LedgerJobsTest.dashboard();   // its start asks the wallet's account check
        await(() -> SharedPreferenceClass.getIntegerValue("SMSCount", 0) == 498);
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (String line : rows(list).split("\n")) if (line.trim().matches("Ali|Bilal|Omar")) names.append(names.length() > 0 ? "," : "").append(line.trim());
        return names.toString();
    }

    /** Delete customer, from the profile: the sheet's question and what it does stand above its No and Yes. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void deleteCustomerSheetAsksAboveItsAnswers() {
        CustomerLedgerActivity ledger = ledger(customer(signedInWithBusiness("Shop"), "Ali", ""), "Ali", "").get();
        ledger.findViewById(R.id.linearClick).performClick();
        CustomerProfileActivity profile = next(ledger, CustomerProfileActivity.class);
        touch(profile.findViewById(R.id.linearDelete), "Delete");
        View sheet = sheetView(profile, "DeleteCustomer");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the sheet laid out
        View said = sheet.findViewById(R.id.txtCall), yes = sheet.findViewById(R.id.Yes);
        onScreen(sheet.findViewById(R.id.tvName), "Are you sure you want to delete this Customer");
        onScreen(said, "Deleting Customer may change your balance.");
        int[] saidAt = new int[2], noAt = new int[2], yesAt = new int[2];
        said.getLocationInWindow(saidAt);
        sheet.findViewById(R.id.No).getLocationInWindow(noAt);
        yes.getLocationInWindow(yesAt);
        assertTrue(saidAt[1] + said.getHeight() + " above " + noAt[1] + ", " + yesAt[1], saidAt[1] + said.getHeight() <= Math.min(noAt[1], yesAt[1]));
        touch(yes, "Yes");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(profile.isFinishing());
    }

    /** Delete customer's sheet, open when the phone is turned, still asks about the customer, and its Yes deletes him. */
    @Test
    public void deleteCustomerSheetStillDeletesAfterThePhoneIsTurned() {
        CustomerLedgerActivity ledger = ledger(customer(signedInWithBusiness("Shop"), "Ali", ""), "Ali", "").get();
        ledger.findViewById(R.id.linearClick).performClick();
        ActivityController<CustomerProfileActivity> profile = LedgerJobsTest.opened(ledger, CustomerProfileActivity.class);
        profile.get().findViewById(R.id.linearDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        profile.recreate();   // turned
        View sheet = sheetView(profile.get(), "DeleteCustomer");
        assertEquals("Are you sure you want to delete this Customer", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
        sheet.findViewById(R.id.Yes).performClick();
        assertTrue(profile.get().isFinishing());
    }

    @Test
    public void whatsAppReminderSheetClosesItselfWhenThePhoneIsTurned() {
        ActivityController<CustomerLedgerActivity> ledger = ledger(aliOwes300(), "Ali", "+92-3001112223");
        ledger.get().findViewById(R.id.linearWhatsApp).performClick();
        await(() -> ledger.get().getSupportFragmentManager().findFragmentByTag("WhatsAppBottomSheet") != null);
        CollectionsJobsTest.sheetClosesWhenTurned(ledger, "WhatsAppBottomSheet");
    }
}
