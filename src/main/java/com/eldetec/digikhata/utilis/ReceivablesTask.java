/*
 * Counts, on a background thread, the clients of one business whose outstanding balance is
 * positive and whose pay date is today. One SQL query totals each client's non-deleted
 * transactions, and the loop then checks each total and date in Java. The count is the task
 * result.
 */
package com.eldetec.digikhata.utilis;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReceivablesTask extends AsyncTask<String, Void, Integer> {
    private SQLiteDatabase db;
    private SimpleDateFormat sdf;

    public ReceivablesTask(SQLiteDatabase db) {
        this.db = db;
        // Locale.US fixes ASCII digits, so today's formatted date matches only paydate values
        // stored in the same zero-padded form.
        this.sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @Override
    public void onPostExecute(Integer result) {
    }

    @Override
    public Integer doInBackground(String... strings) {
        int receivableDueTodayCount = 0;
        // The business id must be the first argument; running the task with none throws
        // ArrayIndexOutOfBoundsException.
        String businessId = strings[0];

        // SQL query to fetch client details and calculate receivable amounts
        String sql = "SELECT Clients.paydate, " +
                "COALESCE(Transactions.amount, 0) AS total_amount, " +
                "COALESCE(Transactions.subamount, 0) AS total_subamount " +
                "FROM Clients " +
                "LEFT JOIN (SELECT customer_id, SUM(amount) AS amount, SUM(subamount) AS subamount FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON Transactions.customer_id = Clients.id " +
                "WHERE Clients.business_id = ? " +
                "AND Clients.paydate IS NOT NULL " +
                "AND Clients.paydate != '' " +
                "AND Clients.isDeleted IS NULL";
        Cursor cursor = db.rawQuery(sql, new String[]{businessId});
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // Computed once before the loop, so every row is compared against the same day
                // even if the loop runs past midnight.
                String todayDate = sdf.format(new Date());
                while (cursor.moveToNext()) {
                    double totalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double totalSubAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    String payDate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));

                    // Example: amounts summing to 500 and subamounts to 200 leave 300, which
                    // counts. A client with no transactions gets 0 from COALESCE and is skipped;
                    // trim() tolerates spaces around the stored date.
                    double receivableAmount = totalAmount - totalSubAmount;
                    if (receivableAmount > 0 && payDate.trim().equals(todayDate)) {
                        receivableDueTodayCount++;
                    }
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        // Post result to the main thread
        return receivableDueTodayCount;
    }
}
