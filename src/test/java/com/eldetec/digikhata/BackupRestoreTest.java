package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Backup from the backup screen, then a fresh install signed in to the same account gets the ledger back. */
public class BackupRestoreTest extends JobTestBase {
    @Test
    public void backedUpLedgerComesBackOnAFreshInstall() {
        String business = signedInWithBusiness("Shop");
        SharedPreferenceClass.setBooleanValue("isMigrated", true);   // the account syncs with the backup server
        MyApplication.isMigrated = true;
        String ali = String.valueOf(db().insertClient(business, 0, "Ali", "fb-ali", "2026-12-01 10:00:00", "03001112223"));
        db().insertTransaction(ali, "500", "0", "milk", "2026-12-01", "fb-t1", "", "2026-12-01 10:00:00", null, "", null);
        db().insertTransaction(ali, "0", "200", "cash", "2026-12-02", "fb-t2", "", "2026-12-02 10:00:00", null, "", null);
        String rice = String.valueOf(db().insertItem(Integer.parseInt(business), "Rice", "kg", 0, 30, 50, "fb-i", "2026-12-01 10:00:00", null, "", 0, "", ""));
        db().insertStock(rice, "10", "0", "30", "0", "300", "bought", "2026-12-01", "fb-s", "2026-12-01 10:00:00", "", "stock", null, "");

        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class, new Intent().putExtra("from", "more")).setup().get();
        TextView status = backup.findViewById(R.id.tv_status);
        assertEquals("Not backup", status.getText().toString());   // the screen shows what is not yet backed up
        backup.findViewById(R.id.btnBackup).performClick();
        await(() -> !SharedPreferenceClass.getValue("timeBackup", "").isEmpty());   // steps run on executorService + Volley
        assertEquals("Backup", status.getText().toString());

        // fresh install: no database, no settings; then the sign-in leaves the account's number and server token
        db().close();
        context().deleteDatabase("Hisabkitab.db");
        MyApplication.DA = null;
        MyApplication.business_id = "";
        SharedPreferenceClass.clearAll();
        SharedPreferenceClass.setValue("language", "en");
        SharedPreferenceClass.setValue("phone", PHONE);
        SharedPreferenceClass.setValue("LoginToken", "token-1");
        SharedPreferenceClass.setValue("LoginId", "1");

        Robolectric.buildActivity(DashboardActivity.class).setup();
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
