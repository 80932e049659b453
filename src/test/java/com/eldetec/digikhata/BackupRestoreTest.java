package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.business.CreateFirstBusinessActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Backup from the backup screen, then a fresh install signed in to the same account gets the ledger back. */
public class BackupRestoreTest extends JobTestBase {
    @Test
    public void backedUpLedgerComesBackOnAFreshInstall() throws Exception {
        CreateFirstBusinessActivity first = next(otpSignIn("03005550101"), CreateFirstBusinessActivity.class);   // a new account
        ((EditText) first.findViewById(R.id.etOwnerName)).setText("Owner");
        first.findViewById(R.id.btnOwner).performClick();
        ((EditText) first.findViewById(R.id.eName)).setText("Shop");
        first.findViewById(R.id.btnSave).performClick();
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
}
