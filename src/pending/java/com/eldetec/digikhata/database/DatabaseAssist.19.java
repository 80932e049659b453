package com.eldetec.digikhata.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import org.json.JSONObject;

/**
 * Helper whose count methods each run one query of scalar subqueries over the sync-tracked tables
 * and fold the per-table pairs into one synced count and one row total.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    // Returns "synced/total" over all synced tables, or null if the counts could not be read.
    public String getDataCount(boolean isFromDevice) {
        // Stays null only if the cursor is null or has no row. Every other path either sets it or
        // returns the fallback's result.
        String countData = null;
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            Cursor cursor = null;

            if (isFromDevice) {
                // Device mode counts a row as synced only when it also has a non-empty serverId.
                // Business, Clients and Transactions accept any non-NULL isSynced, including 0.
                // CashCategory and TransactionImages check only isSynced = 1 because their
                // subqueries test no serverId.
                cursor = sqLiteDatabase.rawQuery("SELECT " +
                        "(SELECT COUNT(id) FROM Business) AS business_not_synced, " +
                        "(SELECT COUNT(id) FROM Business WHERE isSynced IS NOT NULL AND serverId IS NOT NULL AND serverId != '') AS business_synced," +

                        "(SELECT COUNT(id) FROM Clients) AS clients_not_synced, " +
                        "(SELECT COUNT(id) FROM Clients WHERE isSynced IS NOT NULL AND serverId IS NOT NULL AND serverId != '') AS clients_synced," +

                        "(SELECT COUNT(id) FROM Transactions) AS transactions_not_synced, " +
                        "(SELECT COUNT(id) FROM Transactions WHERE isSynced IS NOT NULL AND serverId IS NOT NULL AND serverId != '') AS transactions_synced," +

                        "(SELECT COUNT(id) FROM CashRegister) AS cash_not_synced, " +
                        "(SELECT COUNT(id) FROM CashRegister WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS cash_synced," +

                        "(SELECT COUNT(id) FROM CashCategory) AS cash_category_not_synced, " +
                        "(SELECT COUNT(id) FROM CashCategory WHERE isSynced = 1) AS cash_category_synced," +

                        "(SELECT COUNT(id) FROM Items) AS items_not_synced, " +
                        "(SELECT COUNT(id) FROM Items WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS items_synced," +

                        "(SELECT COUNT(id) FROM ItemCategory) AS item_category_not_synced, " +
                        "(SELECT COUNT(id) FROM ItemCategory WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS item_category_synced," +

                        "(SELECT COUNT(id) FROM ItemsDetail) AS stock_not_synced, " +
                        "(SELECT COUNT(id) FROM ItemsDetail WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS stock_synced," +

                        "(SELECT COUNT(id) FROM Invoice) AS bill_not_synced, " +
                        "(SELECT COUNT(id) FROM Invoice WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS bill_synced," +

                        "(SELECT COUNT(id) FROM ExpenseCategory) AS expense_category_not_synced, " +
                        "(SELECT COUNT(id) FROM ExpenseCategory WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS expense_category_synced," +

                        "(SELECT COUNT(id) FROM ExpenseTransaction) AS expense_trx_not_synced, " +
                        "(SELECT COUNT(id) FROM ExpenseTransaction WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS expense_trx_synced," +

                        "(SELECT COUNT(id) FROM Staff) AS staff_not_synced, " +
                        "(SELECT COUNT(id) FROM Staff WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS staff_synced," +

                        "(SELECT COUNT(id) FROM Attendance) AS attendance_not_synced, " +
                        "(SELECT COUNT(id) FROM Attendance WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS attendance_synced," +

                        "(SELECT COUNT(id) FROM Salary) AS salary_not_synced, " +
                        "(SELECT COUNT(id) FROM Salary WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS salary_synced," +

                        "(SELECT COUNT(id) FROM TransactionImages) AS images_not_synced, " +
                        "(SELECT COUNT(id) FROM TransactionImages WHERE isSynced = 1) AS images_synced", null);

            } else {
                // Non-device mode ignores serverId entirely. Business, Clients and Transactions
                // count any non-NULL isSynced, and the other tables need isSynced = 1, so this
                // numerator can be larger than the device-mode one over the same data.
                cursor = sqLiteDatabase.rawQuery("SELECT " +
                        "(SELECT COUNT(id) FROM Business) AS business_not_synced, " +
                        "(SELECT COUNT(id) FROM Business WHERE isSynced IS NOT NULL) AS business_synced," +

                        "(SELECT COUNT(id) FROM Clients) AS clients_not_synced, " +
                        "(SELECT COUNT(id) FROM Clients WHERE isSynced IS NOT NULL) AS clients_synced," +

                        "(SELECT COUNT(id) FROM Transactions) AS transactions_not_synced, " +
                        "(SELECT COUNT(id) FROM Transactions WHERE isSynced IS NOT NULL) AS transactions_synced," +

                        "(SELECT COUNT(id) FROM CashRegister) AS cash_not_synced, " +
                        "(SELECT COUNT(id) FROM CashRegister WHERE isSynced = 1) AS cash_synced," +

                        "(SELECT COUNT(id) FROM CashCategory) AS cash_category_not_synced, " +
                        "(SELECT COUNT(id) FROM CashCategory WHERE isSynced = 1) AS cash_category_synced," +

                        "(SELECT COUNT(id) FROM Items) AS items_not_synced, " +
                        "(SELECT COUNT(id) FROM Items WHERE isSynced = 1) AS items_synced," +

                        "(SELECT COUNT(id) FROM ItemCategory) AS item_category_not_synced, " +
                        "(SELECT COUNT(id) FROM ItemCategory WHERE isSynced = 1) AS item_category_synced," +

                        "(SELECT COUNT(id) FROM ItemsDetail) AS stock_not_synced, " +
                        "(SELECT COUNT(id) FROM ItemsDetail WHERE isSynced = 1) AS stock_synced," +

                        "(SELECT COUNT(id) FROM Invoice) AS bill_not_synced, " +
                        "(SELECT COUNT(id) FROM Invoice WHERE isSynced = 1) AS bill_synced," +

                        "(SELECT COUNT(id) FROM ExpenseCategory) AS expense_category_not_synced, " +
                        "(SELECT COUNT(id) FROM ExpenseCategory WHERE isSynced = 1) AS expense_category_synced," +

                        "(SELECT COUNT(id) FROM ExpenseTransaction) AS expense_trx_not_synced, " +
                        "(SELECT COUNT(id) FROM ExpenseTransaction WHERE isSynced = 1) AS expense_trx_synced," +

                        "(SELECT COUNT(id) FROM Staff) AS staff_not_synced, " +
                        "(SELECT COUNT(id) FROM Staff WHERE isSynced = 1) AS staff_synced," +

                        "(SELECT COUNT(id) FROM Attendance) AS attendance_not_synced, " +
                        "(SELECT COUNT(id) FROM Attendance WHERE isSynced = 1) AS attendance_synced," +

                        "(SELECT COUNT(id) FROM Salary) AS salary_not_synced, " +
                        "(SELECT COUNT(id) FROM Salary WHERE isSynced = 1) AS salary_synced," +

                        "(SELECT COUNT(id) FROM TransactionImages) AS images_not_synced, " +
                        "(SELECT COUNT(id) FROM TransactionImages WHERE isSynced = 1) AS images_synced", null);
            }

            if (cursor != null) {
                // A SELECT made only of scalar subqueries with no FROM yields exactly one row, so
                // this holds whenever the query runs. COUNT returns 0 rather than NULL for an
                // empty table.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int totalCount = 0;
                    int totalSyncCount = 0;

                    // Every "_not_synced" column is COUNT(id) over the whole table, so totalCount
                    // is the total row count and not the unsynced count. Each alias read here must
                    // match one in both query strings above, or getColumnIndexOrThrow throws and
                    // the fallback runs.
                    int columnIndex = cursor.getColumnIndexOrThrow("business_not_synced");
                    totalCount = cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("business_synced");
                    totalSyncCount = cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("clients_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("clients_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("transactions_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("transactions_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("cash_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("cash_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("cash_category_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("cash_category_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("items_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("items_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("item_category_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("item_category_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("stock_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("stock_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("bill_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("bill_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("expense_category_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("expense_category_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("expense_trx_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("expense_trx_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("staff_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("staff_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("attendance_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("attendance_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("salary_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("salary_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    columnIndex = cursor.getColumnIndexOrThrow("images_not_synced");
                    totalCount += cursor.getInt(columnIndex);
                    columnIndex = cursor.getColumnIndexOrThrow("images_synced");
                    totalSyncCount += cursor.getInt(columnIndex);

                    // For example, Business with 3 rows (2 synced) plus Clients with 5 rows (5
                    // synced) and every other table empty gives "7/8".
                    countData = totalSyncCount + "/" + totalCount;
                }
                // Closed whether or not a row was read. If a getColumnIndexOrThrow call above
                // throws first, control jumps to the catch and this line is not reached.
                cursor.close();
            }

        } catch (Exception e) {
            // Any exception in the block above, including a query naming a table this database
            // lacks, lands here, and the count is redone without CashCategory, ItemCategory,
            // ExpenseCategory and ExpenseTransaction. The string can then show a smaller total
            // than a successful call. getDataCountOld has no catch of its own, so a failure there
            // leaves this method as an exception.
            return getDataCountOld(isFromDevice);
        }
        return countData;
    }

    /**
     * Builds the sync report object: user id, device id, total rows and rows with a serverId. It
     * covers fewer tables than getDataCount: no CashCategory, ItemCategory, ExpenseCategory or
     * ExpenseTransaction. Exceptions from opening the database or running the query propagate to
     * the caller.
     */
    public JSONObject getDataCountMigrated() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor;
        JSONObject jsonObject = new JSONObject();

        // Synced here means serverId IS NOT NULL only. An empty-string serverId counts as synced,
        // unlike in getDataCount's device mode, and isSynced is not consulted.
        cursor = sqLiteDatabase.rawQuery("SELECT " +
                "(SELECT COUNT(id) FROM Business) AS business_not_synced, " +
                "(SELECT COUNT(id) FROM Business WHERE serverId IS NOT NULL) AS business_synced," +

                "(SELECT COUNT(id) FROM Clients) AS clients_not_synced, " +
                "(SELECT COUNT(id) FROM Clients WHERE serverId IS NOT NULL) AS clients_synced," +

                "(SELECT COUNT(id) FROM Transactions) AS transactions_not_synced, " +
                "(SELECT COUNT(id) FROM Transactions WHERE serverId IS NOT NULL) AS transactions_synced," +

                "(SELECT COUNT(id) FROM CashRegister) AS cash_not_synced, " +
                "(SELECT COUNT(id) FROM CashRegister WHERE serverId IS NOT NULL) AS cash_synced," +

                "(SELECT COUNT(id) FROM Items) AS items_not_synced, " +
                "(SELECT COUNT(id) FROM Items WHERE serverId IS NOT NULL) AS items_synced," +

                "(SELECT COUNT(id) FROM ItemsDetail) AS stock_not_synced, " +
                "(SELECT COUNT(id) FROM ItemsDetail WHERE serverId IS NOT NULL) AS stock_synced," +

                "(SELECT COUNT(id) FROM Invoice) AS bill_not_synced, " +
                "(SELECT COUNT(id) FROM Invoice WHERE serverId IS NOT NULL) AS bill_synced," +

                "(SELECT COUNT(id) FROM Staff) AS staff_not_synced, " +
                "(SELECT COUNT(id) FROM Staff WHERE serverId IS NOT NULL) AS staff_synced," +

                "(SELECT COUNT(id) FROM Attendance) AS attendance_not_synced, " +
                "(SELECT COUNT(id) FROM Attendance WHERE serverId IS NOT NULL) AS attendance_synced," +

                "(SELECT COUNT(id) FROM Salary) AS salary_not_synced, " +
                "(SELECT COUNT(id) FROM Salary WHERE serverId IS NOT NULL) AS salary_synced," +

                "(SELECT COUNT(id) FROM TransactionImages) AS images_not_synced, " +
                "(SELECT COUNT(id) FROM TransactionImages WHERE serverId IS NOT NULL) AS images_synced", null);

        // Same one-row guarantee as in getDataCount, since the query is aggregate subqueries with
        // no FROM.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int totalCount = 0;
                int totalSyncCount = 0;

                int columnIndex = cursor.getColumnIndexOrThrow("business_not_synced");
                totalCount = cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("business_synced");
                totalSyncCount = cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("clients_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("clients_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("transactions_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("transactions_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("cash_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("cash_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("items_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("items_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("stock_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("stock_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("bill_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("bill_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("staff_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("staff_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("attendance_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("attendance_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("salary_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("salary_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("images_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("images_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                // The four puts run in order inside one try. If the stored LoginId is not an
                // integer, parseInt throws first and none of the keys are added. If only
                // deviceServerId is bad, the object holds user_id alone. A missing preference
                // falls back to "0" and is sent as 0.
                try {
                    jsonObject.put("user_id", Integer.parseInt(SharedPreferenceClass.getValue("LoginId", "0")));
                    jsonObject.put("device_id", Integer.parseInt(SharedPreferenceClass.getValue("deviceServerId", "0")));
                    jsonObject.put("total_transactions", totalCount);
                    jsonObject.put("total_sync_transactions", totalSyncCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        // Empty when the cursor is null or has no row, so callers must not assume the keys exist.
        return jsonObject;
    }

    /**
     * Same result format as getDataCount, over the smaller table set listed in
     * getDataCountMigrated. It uses the same per-table synced conditions as getDataCount for the
     * tables it shares. It has no exception handling, so a missing table or column surfaces to the
     * caller.
     */
    public String getDataCountOld(boolean isFromDevice) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = null;
        String countData = null;

        if (isFromDevice) {
            // Device mode: serverId must be non-NULL and non-empty for every table except
            // TransactionImages, which checks only isSynced = 1.
            cursor = sqLiteDatabase.rawQuery("SELECT " +
                    "(SELECT COUNT(id) FROM Business) AS business_not_synced, " +
                    "(SELECT COUNT(id) FROM Business WHERE isSynced IS NOT NULL AND serverId IS NOT NULL AND serverId != '') AS business_synced," +

                    "(SELECT COUNT(id) FROM Clients) AS clients_not_synced, " +
                    "(SELECT COUNT(id) FROM Clients WHERE isSynced IS NOT NULL AND serverId IS NOT NULL AND serverId != '') AS clients_synced," +

                    "(SELECT COUNT(id) FROM Transactions) AS transactions_not_synced, " +
                    "(SELECT COUNT(id) FROM Transactions WHERE isSynced IS NOT NULL AND serverId IS NOT NULL AND serverId != '') AS transactions_synced," +

                    "(SELECT COUNT(id) FROM CashRegister) AS cash_not_synced, " +
                    "(SELECT COUNT(id) FROM CashRegister WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS cash_synced," +

                    "(SELECT COUNT(id) FROM Items) AS items_not_synced, " +
                    "(SELECT COUNT(id) FROM Items WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS items_synced," +

                    "(SELECT COUNT(id) FROM ItemsDetail) AS stock_not_synced, " +
                    "(SELECT COUNT(id) FROM ItemsDetail WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS stock_synced," +

                    "(SELECT COUNT(id) FROM Invoice) AS bill_not_synced, " +
                    "(SELECT COUNT(id) FROM Invoice WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS bill_synced," +

                    "(SELECT COUNT(id) FROM Staff) AS staff_not_synced, " +
                    "(SELECT COUNT(id) FROM Staff WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS staff_synced," +

                    "(SELECT COUNT(id) FROM Attendance) AS attendance_not_synced, " +
                    "(SELECT COUNT(id) FROM Attendance WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS attendance_synced," +

                    "(SELECT COUNT(id) FROM Salary) AS salary_not_synced, " +
                    "(SELECT COUNT(id) FROM Salary WHERE isSynced = 1 AND serverId IS NOT NULL AND serverId != '') AS salary_synced," +

                    "(SELECT COUNT(id) FROM TransactionImages) AS images_not_synced, " +
                    "(SELECT COUNT(id) FROM TransactionImages WHERE isSynced = 1) AS images_synced", null);

        } else {
            // Non-device mode: Business, Clients and Transactions accept any non-NULL isSynced,
            // while the rest require isSynced = 1.
            cursor = sqLiteDatabase.rawQuery("SELECT " +
                    "(SELECT COUNT(id) FROM Business) AS business_not_synced, " +
                    "(SELECT COUNT(id) FROM Business WHERE isSynced IS NOT NULL) AS business_synced," +

                    "(SELECT COUNT(id) FROM Clients) AS clients_not_synced, " +
                    "(SELECT COUNT(id) FROM Clients WHERE isSynced IS NOT NULL) AS clients_synced," +

                    "(SELECT COUNT(id) FROM Transactions) AS transactions_not_synced, " +
                    "(SELECT COUNT(id) FROM Transactions WHERE isSynced IS NOT NULL) AS transactions_synced," +

                    "(SELECT COUNT(id) FROM CashRegister) AS cash_not_synced, " +
                    "(SELECT COUNT(id) FROM CashRegister WHERE isSynced = 1) AS cash_synced," +

                    "(SELECT COUNT(id) FROM Items) AS items_not_synced, " +
                    "(SELECT COUNT(id) FROM Items WHERE isSynced = 1) AS items_synced," +

                    "(SELECT COUNT(id) FROM ItemsDetail) AS stock_not_synced, " +
                    "(SELECT COUNT(id) FROM ItemsDetail WHERE isSynced = 1) AS stock_synced," +

                    "(SELECT COUNT(id) FROM Invoice) AS bill_not_synced, " +
                    "(SELECT COUNT(id) FROM Invoice WHERE isSynced = 1) AS bill_synced," +

                    "(SELECT COUNT(id) FROM Staff) AS staff_not_synced, " +
                    "(SELECT COUNT(id) FROM Staff WHERE isSynced = 1) AS staff_synced," +

                    "(SELECT COUNT(id) FROM Attendance) AS attendance_not_synced, " +
                    "(SELECT COUNT(id) FROM Attendance WHERE isSynced = 1) AS attendance_synced," +

                    "(SELECT COUNT(id) FROM Salary) AS salary_not_synced, " +
                    "(SELECT COUNT(id) FROM Salary WHERE isSynced = 1) AS salary_synced," +

                    "(SELECT COUNT(id) FROM TransactionImages) AS images_not_synced, " +
                    "(SELECT COUNT(id) FROM TransactionImages WHERE isSynced = 1) AS images_synced", null);
        }

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int totalCount = 0;
                int totalSyncCount = 0;

                // These aliases must match both query strings above. Totals are summed as int,
                // with the "_not_synced" columns again holding full table counts.
                int columnIndex = cursor.getColumnIndexOrThrow("business_not_synced");
                totalCount = cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("business_synced");
                totalSyncCount = cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("clients_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("clients_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("transactions_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("transactions_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("cash_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("cash_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("items_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("items_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("stock_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("stock_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("bill_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("bill_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("staff_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("staff_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("attendance_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("attendance_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("salary_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("salary_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndexOrThrow("images_not_synced");
                totalCount += cursor.getInt(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow("images_synced");
                totalSyncCount += cursor.getInt(columnIndex);

                countData = totalSyncCount + "/" + totalCount;
            }
            cursor.close();
        }

        // Null only when the cursor is null or empty. For example, 4 rows in total with 1 synced
        // gives "1/4".
        return countData;
    }

    /**
     * Returns false only when a row with this id exists and the named column reads as 0 or less. A
     * missing row, a positive value, or any exception leaves the result true. tableName and
     * columnName must name an existing table and column, or rawQuery throws and true is returned.
     */
    public boolean getDataDownloadStatus(String tableName, String columnName, String id) {
        // Starts as true so that the "not found" and error paths both report the data as
        // downloaded.
        boolean downloaded = true;
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            // Table and column names cannot be bound; the id value is passed as a bound argument.
            String countQuery = "SELECT " + columnName + " FROM " + tableName + " WHERE id = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{id});

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    // Reads the single selected column as an int. Only its sign matters below: 0
                    // or negative means not downloaded.
                    int updateValue = cursor.getInt(0);

                    if (updateValue <= 0) {
                        downloaded = false;
                    }
                }
                // Closed on the normal path, including when no row matched. If getInt throws,
                // control goes straight to the catch below.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return downloaded;
    }
}
