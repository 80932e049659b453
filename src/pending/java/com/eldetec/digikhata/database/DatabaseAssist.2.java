package com.eldetec.digikhata.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.model.ReportModel;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads ledger rows by joining Transactions to Clients for one business. The list methods build
 * ReportModel rows with running totals. The BG methods return the raw cursor instead.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Returns the rows of type 0 clients in date order. An empty result gives an empty list, never
     * null. Rows of deleted clients or deleted transactions are left out.
     */
    public ArrayList<ReportModel> GetAllTransactions(String business_id) throws SQLiteException {

        SQLiteDatabase database = getWritableDatabase();

        ArrayList<ReportModel> models = new ArrayList<>();
        database.beginTransaction();
        // ORDER BY date is what makes the running totals below chronological. Removing it would
        // make every per-row balance depend on whatever order SQLite happens to return.
        Cursor cursor = database.rawQuery("SELECT Transactions.id, Transactions.date, Transactions.local_path,Transactions.notes, Transactions.amount, Transactions.subamount, Clients.name FROM Transactions INNER JOIN Clients ON Clients.id = Transactions.customer_id WHERE Clients.business_id = ? AND Clients.type = 0 AND Clients.isDeleted IS NULL AND Transactions.isDeleted IS NULL ORDER BY date", new String[]{String.valueOf(business_id)});
        try {
            if (cursor.getCount() > 0) {
                double total_amount = 0, total_subAmount = 0, after_each_transactions = 0, amount, subAmount;
                while (cursor.moveToNext()) {

                    ReportModel model = new ReportModel();

                    // Each column appears once in the select list, so the unqualified names
                    // resolve. Adding another column named id or name would make these lookups
                    // ambiguous.
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));

                    total_amount += amount;
                    total_subAmount += subAmount;

                    model.setLong_amount(amount);
                    model.setLong_subAmount(subAmount);

                    model.setFormatted_amount(NumberFormat.getNumberInstance(Locale.US).format(amount));
                    model.setFormatted_subAmount(NumberFormat.getNumberInstance(Locale.US).format(subAmount));

                    // These are cumulative to this row, not grand totals. Only the last row in the
                    // list carries the full sums.
                    model.setTotal_amount(total_amount);
                    model.setTotal_subAmount(total_subAmount);

                    // Running balance: amount adds and subamount subtracts. For example, (100, 30)
                    // then (0, 50) gives 70 and then 20.
                    after_each_transactions = (after_each_transactions + amount) - subAmount;
                    model.setTotal_after_each_transaction(after_each_transactions);

                    // NumberFormat rounds to at most three decimals and groups with commas.
                    // Stripping the commas turns 1234.5678 into "1234.568". If both values are 0,
                    // the search text is "0".
                    if (amount == 0) { // search by the subamount when there is no amount
                        model.setSearchAmount(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(subAmount)).replace(",", ""));
                    } else {
                        model.setSearchAmount(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(amount)).replace(",", ""));
                    }

                    // notes may carry a bill after a "_bill_" marker
                    String notes = (cursor.getString(cursor.getColumnIndexOrThrow("notes")));
                    if (notes == null || notes.isEmpty()) {
                        model.setNotes("");
                        model.setBill("");
                    } else if (!notes.contains("_bill_")) {
                        model.setNotes(notes);
                        model.setBill("");
                    } else if (notes.startsWith("_bill_")) {
                        model.setNotes("");
                        model.setBill(notes.replace("_bill_", ""));
                    } else {
                        try {
                            // The marker has no regex metacharacters, so split matches it
                            // literally. Trailing empty parts are dropped, so "abc_bill_" yields
                            // one part.
                            String[] note = notes.split("_bill_");
                            if (note.length > 1) {
                                // For "a_bill_b_bill_c" only "a" and "b" are kept, and the text
                                // after the second marker is lost.
                                model.setNotes(note[0]);
                                model.setBill(note[1]);
                            } else {
                                // Reached when the marker is at the end. For "abc_bill_" the note
                                // becomes "abc" and the bill is empty.
                                model.setNotes(notes.replace("_bill_", ""));
                                model.setBill("");
                            }
                        } catch (Exception e) {
                            // If parsing fails, notes and bill keep whatever defaults ReportModel
                            // has.
                            e.printStackTrace();
                        }
                    }

                    models.add(model);
                }

            }//if cursor>0 ends
            // The transaction wraps reads only. If an exception is caught, this is skipped and the
            // rows built so far are still returned.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        cursor.close();

        return models;
    }

    /**
     * type 2 selects every client type. Any other value, including 1, selects only type 0. The
     * caller owns the open cursor and must close it.
     */
    public Cursor GetAllTransactionsBG(String business_id, int type) throws SQLiteException {

        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = null;
        if (type == 2) {
            // This select also returns Clients.phone and Clients.type, so callers can tell mixed
            // rows apart.
            cursor = database.rawQuery("SELECT Transactions.id, Transactions.date, Transactions.local_path,Transactions.notes, Transactions.amount, Transactions.subamount, Clients.name, Clients.phone, Clients.type FROM Transactions INNER JOIN Clients ON Clients.id = Transactions.customer_id WHERE Clients.business_id = ?  AND Clients.isDeleted IS NULL AND Transactions.isDeleted IS NULL ORDER BY date", new String[]{String.valueOf(business_id)});
        } else {
            cursor = database.rawQuery("SELECT Transactions.id, Transactions.date, Transactions.local_path,Transactions.notes, Transactions.amount, Transactions.subamount, Clients.name, Clients.phone, Clients.type FROM Transactions INNER JOIN Clients ON Clients.id = Transactions.customer_id WHERE Clients.business_id = ? AND Clients.type = 0 AND Clients.isDeleted IS NULL AND Transactions.isDeleted IS NULL ORDER BY date", new String[]{String.valueOf(business_id)});
        }
        return cursor;
    }

    /**
     * Same as GetAllTransactions but for type 1 clients. Running totals restart at zero and cover
     * only these rows.
     */
    public ArrayList<ReportModel> GetAllSuppliersTrx(String business_id) throws SQLiteException {

        SQLiteDatabase database = getWritableDatabase();

        ArrayList<ReportModel> models = new ArrayList<>();
        database.beginTransaction();
        Cursor cursor = database.rawQuery("SELECT Transactions.id, Transactions.date, Transactions.local_path, Transactions.notes, Transactions.amount, Transactions.subamount, Clients.name FROM Transactions INNER JOIN Clients ON Clients.id = Transactions.customer_id WHERE Clients.business_id = ? AND Clients.type = 1 AND Clients.isDeleted IS NULL AND Transactions.isDeleted IS NULL ORDER BY date", new String[]{String.valueOf(business_id)});
        try {
            if (cursor.getCount() > 0) {
                double total_amount = 0, total_subAmount = 0, after_each_transactions = 0, amount, subAmount;
                while (cursor.moveToNext()) {

                    ReportModel model = new ReportModel();

                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));

                    total_amount += amount;
                    total_subAmount += subAmount;

                    model.setLong_amount(amount);
                    model.setLong_subAmount(subAmount);

                    model.setFormatted_amount(NumberFormat.getNumberInstance(Locale.US).format(amount));
                    model.setFormatted_subAmount(NumberFormat.getNumberInstance(Locale.US).format(subAmount));

                    model.setTotal_amount(total_amount);
                    model.setTotal_subAmount(total_subAmount);

                    after_each_transactions = (after_each_transactions + amount) - subAmount;
                    model.setTotal_after_each_transaction(after_each_transactions);

                    if (amount == 0) { // search by the subamount when there is no amount
                        model.setSearchAmount(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(subAmount)).replace(",", ""));
                    } else {
                        model.setSearchAmount(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(amount)).replace(",", ""));
                    }

                    // notes may carry a bill after a "_bill_" marker
                    String notes = (cursor.getString(cursor.getColumnIndexOrThrow("notes")));
                    if (notes == null || notes.isEmpty()) {
                        model.setNotes("");
                        model.setBill("");
                    } else if (!notes.contains("_bill_")) {
                        model.setNotes(notes);
                        model.setBill("");
                    } else if (notes.startsWith("_bill_")) {
                        model.setNotes("");
                        model.setBill(notes.replace("_bill_", ""));
                    } else {
                        try {
                            String[] note = notes.split("_bill_");
                            if (note.length > 1) {
                                model.setNotes(note[0]);
                                model.setBill(note[1]);
                            } else {
                                model.setNotes(notes.replace("_bill_", ""));
                                model.setBill("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    models.add(model);
                }

            }//if cursor>0 ends
            // As in the other list methods, this is skipped on a caught exception, and the partial
            // list is returned.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        cursor.close();

        return models;
    }

    /**
     * The caller owns the returned cursor and must close it. Unlike the bank and general BG
     * queries, this select has no phone column.
     */
    public Cursor GetAllSuppliersTrxBG(String business_id) throws SQLiteException {

        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT Transactions.id, Transactions.date, Transactions.local_path, Transactions.notes, Transactions.amount, Transactions.subamount, Clients.name FROM Transactions INNER JOIN Clients ON Clients.id = Transactions.customer_id WHERE Clients.business_id = ? AND Clients.type = 1 AND Clients.isDeleted IS NULL AND Transactions.isDeleted IS NULL ORDER BY date", new String[]{String.valueOf(business_id)});

        return cursor;
    }

    /**
     * Same as GetAllTransactions but for type 2 clients. Balances accumulate only across these
     * rows, in date order.
     */
    public ArrayList<ReportModel> GetAllBanksTransactions(String business_id) throws SQLiteException {

        SQLiteDatabase database = getWritableDatabase();

        ArrayList<ReportModel> models = new ArrayList<>();
        database.beginTransaction();
        Cursor cursor = database.rawQuery("SELECT Transactions.id, Transactions.date, Transactions.local_path, Transactions.notes, Transactions.amount, Transactions.subamount, Clients.name FROM Transactions INNER JOIN Clients ON Clients.id = Transactions.customer_id WHERE Clients.business_id = ? AND Clients.type = 2 AND Clients.isDeleted IS NULL AND Transactions.isDeleted IS NULL ORDER BY date", new String[]{String.valueOf(business_id)});
        try {
            if (cursor.getCount() > 0) {
                double total_amount = 0, total_subAmount = 0, after_each_transactions = 0, amount, subAmount;
                while (cursor.moveToNext()) {

                    ReportModel model = new ReportModel();

                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));

                    total_amount += amount;
                    total_subAmount += subAmount;

                    model.setLong_amount(amount);
                    model.setLong_subAmount(subAmount);

                    model.setFormatted_amount(NumberFormat.getNumberInstance(Locale.US).format(amount));
                    model.setFormatted_subAmount(NumberFormat.getNumberInstance(Locale.US).format(subAmount));

                    model.setTotal_amount(total_amount);
                    model.setTotal_subAmount(total_subAmount);

                    after_each_transactions = (after_each_transactions + amount) - subAmount;
                    model.setTotal_after_each_transaction(after_each_transactions);

                    if (amount == 0) { // search by the subamount when there is no amount
                        model.setSearchAmount(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(subAmount)).replace(",", ""));
                    } else {
                        model.setSearchAmount(String.valueOf(NumberFormat.getNumberInstance(Locale.US).format(amount)).replace(",", ""));
                    }

                    // notes may carry a bill after a "_bill_" marker
                    String notes = (cursor.getString(cursor.getColumnIndexOrThrow("notes")));
                    if (notes == null || notes.isEmpty()) {
                        model.setNotes("");
                        model.setBill("");
                    } else if (!notes.contains("_bill_")) {
                        model.setNotes(notes);
                        model.setBill("");
                    } else if (notes.startsWith("_bill_")) {
                        model.setNotes("");
                        model.setBill(notes.replace("_bill_", ""));
                    } else {
                        try {
                            String[] note = notes.split("_bill_");
                            if (note.length > 1) {
                                model.setNotes(note[0]);
                                model.setBill(note[1]);
                            } else {
                                model.setNotes(notes.replace("_bill_", ""));
                                model.setBill("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    models.add(model);
                }

            }//if cursor>0 ends
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        cursor.close();

        return models;
    }

    /**
     * The caller owns the returned cursor and must close it. The select includes Clients.phone but
     * not Clients.type.
     */
    public Cursor GetAllBanksTransactionsBG(String business_id) throws SQLiteException {

        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.rawQuery("SELECT Transactions.id, Transactions.date, Transactions.local_path, Transactions.notes, Transactions.amount, Transactions.subamount, Clients.name, Clients.phone FROM Transactions INNER JOIN Clients ON Clients.id = Transactions.customer_id WHERE Clients.business_id = ? AND Clients.type = 2 AND Clients.isDeleted IS NULL AND Transactions.isDeleted IS NULL ORDER BY date", new String[]{String.valueOf(business_id)});
        return cursor;
    }

    /**
     * One row per non-deleted client of the business, ordered by name, with the summed amount and
     * subamount of its non-deleted transactions. The caller must close the cursor.
     */
    public Cursor GetAllClientsData(String business_id) throws SQLiteException {

        SQLiteDatabase database = getWritableDatabase();

        // LEFT JOIN keeps clients that have no transactions. For them, ifnull gives totals of 0,
        // and tUpdate falls back to the client's own updated_at.
        Cursor cursor = database.rawQuery("SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients LEFT JOIN (select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND Clients.isDeleted IS NULL ORDER BY Clients.name", new String[]{String.valueOf(business_id)});

        return cursor;
    }

}
