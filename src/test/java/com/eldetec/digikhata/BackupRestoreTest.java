package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.business.CreateFirstBusinessActivity;
import com.eldetec.digikhata.activity.business.NewCatTypeActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Backup from the backup screen, then a fresh install signed in to the same account gets the ledger back; a new account's
 * books reach the server as they are saved.
 */
public class BackupRestoreTest extends JobTestBase {
    /** A new account signed in with the number typed, its first business "Shop" saved. */
    private static CreateFirstBusinessActivity firstBusiness(String typed) {
        CreateFirstBusinessActivity first = next(otpSignIn(typed), CreateFirstBusinessActivity.class);
        ((EditText) first.findViewById(R.id.etOwnerName)).setText("Owner");
        first.findViewById(R.id.btnOwner).performClick();
        ((EditText) first.findViewById(R.id.eName)).setText("Shop");
        first.findViewById(R.id.btnSave).performClick();
        return first;
    }

    @Test
    public void backedUpLedgerComesBackOnAFreshInstall() throws Exception {
        CreateFirstBusinessActivity first = firstBusiness("03005550101");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();   // as the setup's start button opens it
        AddClientActivity add = Robolectric.buildActivity(AddClientActivity.class, new Intent().putExtra("cType", 0)).setup().get();   // the Customers tab's add button
        ((EditText) add.findViewById(R.id.etSearch)).setText("Ali");
        add.findViewById(R.id.btnContinue).performClick();
        CustomerLedgerActivity ledger = next(add, CustomerLedgerActivity.class);
        LedgerJobsTest.enter(ledger, R.id.linearGave, "500");
        LedgerJobsTest.enter(ledger, R.id.linearGot, "200");

        dashboard.findViewById(R.id.rlBackup).performClick();
        BackupActivity backup = next(dashboard, BackupActivity.class);
        TextView status = backup.findViewById(R.id.tv_status);
        assertEquals("Not backup", status.getText().toString());   // the screen shows what is not yet backed up
        backup.findViewById(R.id.btnBackup).performClick();
        await(() -> !SharedPreferenceClass.getValue("timeBackup", "").isEmpty());   // steps run on executorService + Volley
        assertEquals("Backup", status.getText().toString());

        // the app's data wiped (a fresh install), then the same number signs in again
        db().close();
        context().deleteDatabase("Hisabkitab.db");
        SharedPreferenceClass.clearAll();
        freshInstall();
        next(otpSignIn("03005550101"), DashboardActivity.class);
        await(() -> SharedPreferenceClass.getBooleanValue("restoreDone", false));

        assertEquals("Shop", SharedPreferenceClass.getValue("username", ""));
        try (Cursor customers = db().getCustomersData(SharedPreferenceClass.getValue("business_id", ""))) {
            assertEquals(1, customers.getCount());
            customers.moveToFirst();
            assertEquals("Ali", customers.getString(customers.getColumnIndexOrThrow("name")));
            assertEquals(500.0, customers.getDouble(customers.getColumnIndexOrThrow("total_amount")), 0.001);
            assertEquals(200.0, customers.getDouble(customers.getColumnIndexOrThrow("total_subamount")), 0.001);
        }
    }

    @Test
    public void newAccountsBooksReachTheServerAsTheyAreSaved() throws Exception {
        NewCatTypeActivity setup = next(firstBusiness("03001234567"), NewCatTypeActivity.class);
        setup.findViewById(R.id.rlProgress).performClick();   // the setup's owner name
        setup.findViewById(R.id.rlProgress).performClick();   // and business name, saved and sent to the server
        String shop = SharedPreferenceClass.getValue("business_id", "");
        await(() -> String.valueOf(db().getBusinessServerId(shop)).matches("[1-9]\\d*"));   // the id the server gave it
        DashboardActivity dashboard = next(launch(), DashboardActivity.class);   // the app opened again
        await(() -> SharedPreferenceClass.getBooleanValue("restoreDone", false) && !MyApplication.isInProcess);   // its first restore
        dashboard.findViewById(R.id.tvBusinessName).performClick();   // the business sheet: the current business above the others
        android.view.View sheet = sheetView(dashboard, "BusinessBottomSheet");
        assertEquals("Shop", ((TextView) sheet.findViewById(R.id.txt)).getText().toString());
        assertEquals(0, items(sheet.findViewById(R.id.recycler_view)));
        String serverId = db().getBusinessServerId(shop);

        String ali = LedgerJobsTest.customer(shop, "Ali", "");
        String gave = LedgerJobsTest.entry(ali, "500", "0");   // Backup not pressed
        await(() -> !MyApplication.isInProcess && String.valueOf(db().getServerId("Transactions", gave)).matches("[1-9]\\d*"));
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent().putExtra("tId", gave).putExtra("from", "0")).setup().get();   // as the ledger's row opens it
        assertEquals("Entry is backed up", ((TextView) detail.findViewById(R.id.tvBackup)).getText().toString());
        String clients = onServer("/clients/getClientsPaginatedByBusinessId/" + serverId);
        assertTrue(clients, clients.contains("\"name\":\"Ali\""));
        String entries = onServer("/transactions/getTransactionsPaginatedByClientId/" + db().getServerId("Clients", ali));
        assertTrue(entries, entries.contains("\"amount\":\"500"));
    }

    /** What the server stand-in gives the account (its token) on a route the app reads its books back from. */
    private static String onServer(String path) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(Urls.baseUrl2 + path).openConnection();
        get.setRequestProperty("Authorization", "Bearer " + MyApplication.loginToken);
        try (InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
