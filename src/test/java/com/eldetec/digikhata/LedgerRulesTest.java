package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import com.eldetec.digikhata.model.CommonModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

/** The rules the ledger screens rest on, through DatabaseAssist as the screens call it. */
public class LedgerRulesTest extends JobTestBase {
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A customer of the business with one entry on each side: gave 500, got 200. */
    private String[] customerWithEntries(String business) {
        String client = String.valueOf(db().insertClient(business, 0, "Ali", "fb-ali", now(), "03001112223"));
        String gave = String.valueOf(db().insertTransaction(client, "500", "0", "milk", "2026-12-01", "fb-t1", "", now(), null, "o1", null));
        String got = String.valueOf(db().insertTransaction(client, "0", "200", "cash", "2026-12-02", "fb-t2", "", now(), null, "o2", null));
        return new String[]{client, gave, got};
    }

    @Test
    public void freshInstallCreatesTheTablesTheScreensQuery() {
        List<String> tables = new ArrayList<>();
        try (Cursor c = db().getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        for (String t : new String[]{"Business", "Clients", "Transactions", "TransactionImages", "Items", "ItemsDetail", "ExpenseTransaction", "Zakat"}) {
            assertTrue(t + " missing from " + tables, tables.contains(t));
        }
    }

    @Test
    public void customerBalanceIsWhatWasGivenLessWhatWasGot() {
        String business = signedInWithBusiness("Shop");
        String client = customerWithEntries(business)[0];

        assertEquals(300.0, db().getTotalBalance(client), 0.001);
        try (Cursor list = db().getCustomersData(business)) {
            assertEquals(1, list.getCount());
            list.moveToFirst();
            assertEquals(500.0, list.getDouble(list.getColumnIndexOrThrow("total_amount")), 0.001);
            assertEquals(200.0, list.getDouble(list.getColumnIndexOrThrow("total_subamount")), 0.001);
        }
    }

    @Test
    public void deletedEntryLeavesTheBalanceAndLandsInTheRecycleBin() {
        String business = signedInWithBusiness("Shop");
        String[] ids = customerWithEntries(business);

        assertEquals(1, db().deleteTransactionStatus(ids[2], now()));

        assertEquals(500.0, db().getTotalBalance(ids[0]), 0.001);
        ArrayList<CommonModel> bin = db().getDeletedTransactions();
        assertEquals(1, bin.size());
        assertEquals(ids[2], bin.get(0).getId());
        assertEquals("Ali", bin.get(0).getNotification());
        assertEquals(200.0, bin.get(0).getLong_subAmount(), 0.001);
    }

    @Test
    public void backupPagesGiveEachUnsyncedRowOnce() {
        String business = signedInWithBusiness("Shop");
        String[] ids = customerWithEntries(business);
        String third = String.valueOf(db().insertTransaction(ids[0], "50", "0", "", "2026-12-03", "fb-t3", "", now(), null, "o3", null));

        List<String> sent = new ArrayList<>();
        try (Cursor page = db().getTransactionsPaginated(2)) {
            assertEquals(2, page.getCount());
            while (page.moveToNext()) {
                sent.add(page.getString(page.getColumnIndexOrThrow("id")));
                String offlineId = page.getString(page.getColumnIndexOrThrow("offlineId"));
                db().updateServerId("Transactions", offlineId, "9" + offlineId.substring(1));
            }
        }
        try (Cursor page = db().getTransactionsPaginated(2)) {
            while (page.moveToNext()) sent.add(page.getString(page.getColumnIndexOrThrow("id")));
        }
        assertEquals(List.of(ids[1], ids[2], third), sent);
    }
}
