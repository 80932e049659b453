package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.StaffBook;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Returns the total number of rows still waiting to sync across all synced tables. Business,
     * Clients and Transactions count isSynced IS NULL, while the others count isSynced = 0, so a
     * NULL flag in those other tables is not counted. With isSyncTable, rows with no serverId also
     * count, except in CashCategory and TransactionImages.
     */
    public int getCountOfNotSynced(boolean isSyncTable) {
        int cc = 0;
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            Cursor cursor;
            if (isSyncTable)
                cursor = database.rawQuery("SELECT (SELECT COUNT(id) FROM Business WHERE isSynced IS NULL OR serverId IS NULL OR serverId = '') AS business_synced,(SELECT COUNT(id) FROM Clients WHERE isSynced IS NULL OR serverId IS NULL OR serverId = '') AS clients_synced,(SELECT COUNT(id) FROM Transactions WHERE isSynced IS NULL OR serverId IS NULL OR serverId = '') AS transactions_synced,(SELECT COUNT(id) FROM CashRegister WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS cash_synced,(SELECT COUNT(id) FROM CashCategory WHERE isSynced = 0) AS cash_category_synced,(SELECT COUNT(id) FROM Items WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS items_synced,(SELECT COUNT(id) FROM ItemCategory WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS item_category_synced,(SELECT COUNT(id) FROM ItemsDetail WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS stock_synced,(SELECT COUNT(id) FROM Invoice WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS bill_synced,(SELECT COUNT(id) FROM ExpenseCategory WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS expense_category_synced,(SELECT COUNT(id) FROM ExpenseTransaction WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS expense_trx_synced,(SELECT COUNT(id) FROM Staff WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS staff_synced,(SELECT COUNT(id) FROM Attendance WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS attendance_synced,(SELECT COUNT(id) FROM Salary WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS salary_synced,(SELECT COUNT(id) FROM TransactionImages WHERE isSynced = 0) AS images_synced", null);

            else
                cursor = database.rawQuery("SELECT (SELECT COUNT(id) FROM Business WHERE isSynced IS NULL) AS business_synced," +
                        "(SELECT COUNT(id) FROM Clients WHERE isSynced IS NULL) AS clients_synced," +
                        "(SELECT COUNT(id) FROM Transactions WHERE isSynced IS NULL) AS transactions_synced," +
                        "(SELECT COUNT(id) FROM CashRegister WHERE isSynced = 0) AS cash_synced," +
                        "(SELECT COUNT(id) FROM CashCategory WHERE isSynced = 0) AS cash_category_synced," +
                        "(SELECT COUNT(id) FROM Items WHERE isSynced = 0) AS items_synced," +
                        "(SELECT COUNT(id) FROM ItemCategory WHERE isSynced = 0) AS item_category_synced," +
                        "(SELECT COUNT(id) FROM ItemsDetail WHERE isSynced = 0) AS stock_synced," +
                        "(SELECT COUNT(id) FROM Invoice WHERE isSynced = 0) AS bill_synced," +
                        "(SELECT COUNT(id) FROM ExpenseCategory WHERE isSynced = 0) AS expense_category_synced," +
                        "(SELECT COUNT(id) FROM ExpenseTransaction WHERE isSynced = 0) AS expense_trx_synced," +
                        "(SELECT COUNT(id) FROM Staff WHERE isSynced = 0) AS staff_synced," +
                        "(SELECT COUNT(id) FROM Attendance WHERE isSynced = 0) AS attendance_synced," +
                        "(SELECT COUNT(id) FROM Salary WHERE isSynced = 0) AS salary_synced," +
                        "(SELECT COUNT(id) FROM TransactionImages WHERE isSynced = 0) AS images_synced", null);

            // The query is all scalar subqueries, so it gives exactly one row. COUNT is never
            // NULL, so each getInt is a plain number.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    cc = cursor.getInt(cursor.getColumnIndexOrThrow("business_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("clients_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("transactions_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("cash_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("cash_category_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("items_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("item_category_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("stock_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("bill_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("expense_category_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("expense_trx_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("staff_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("attendance_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("salary_synced"));
                    cc = cc + cursor.getInt(cursor.getColumnIndexOrThrow("images_synced"));
                }
                cursor.close();
            }
            return cc;
        } catch (Exception e) {
            // fall back to the simpler count when the combined query fails
            return getCountOfNot(isSyncTable);
        }
    }

    /**
     * True when any transaction's created_at starts with datePattern. A "%" or "_" inside
     * datePattern acts as a LIKE wildcard.
     */
    public boolean getCountOfTodayEntries(String datePattern) {
        String query = "SELECT id FROM Transactions WHERE created_at LIKE ?";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{datePattern + "%"});
        boolean flag = false;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                flag = true;
            }
            cursor.close();

        }
        return flag;
    }

    /**
     * Transactions are counted only when linked to a customer id above zero. The other three
     * tables count every row, deleted or not.
     */
    public int getCountOfTransactions() {
        int cc = 0;
        final String query = "SELECT " +
                "(SELECT count(*) from Transactions WHERE customer_id > 0) " +
                "+(SELECT count(*) from CashRegister) " +
                "+(SELECT count(*) from ItemsDetail) " +
                "+(SELECT count(*) from Invoice) AS trxCount;";
        final SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cc = cursor.getInt(cursor.getColumnIndexOrThrow("trxCount"));
            }
            cursor.close();
        }
        return cc;
    }

    /**
     * IS 1 matches only an exact 1. NULL and 0 rows are excluded.
     */
    public int getCountTrans() {
        int cc = 0;
        final String query = "SELECT id FROM Transactions WHERE isSynced IS 1";
        final SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cc = cursor.getCount();
            }
            cursor.close();
        }
        return cc;
    }

    /**
     * Rows are read in turn. Until a Pakistan row is seen, the first other non-empty country ends
     * the scan and is returned. Once Pakistan is seen, the break never fires again, so the last
     * parsed row's country stands.
     */
    public String getCountryOfBusiness() {
        String country = "";
        String pk = "";
        final String query = "SELECT fullAddress FROM Business";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String address = cursor.getString(cursor.getColumnIndexOrThrow("fullAddress"));
                    // Any address containing "null" in any case is skipped whole, even valid JSON
                    // where only one field is null.
                    if (address != null && !address.isEmpty() && !address.toLowerCase().contains("null")) {
                        try {
                            JSONObject object = new JSONObject(address);
                            if (object.has("countryName")) {
                                country = object.getString("countryName").trim();
                                if (country.equalsIgnoreCase("Pakistan")) {
                                    pk = "Pakistan";
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure clears any country taken from an earlier row.
                            country = "";
                        }
                        if (!country.isEmpty() && !pk.equalsIgnoreCase("Pakistan")) {
                            break;
                        }
                    }
                }
                // A Pakistan row was seen, but a later row left country empty (for example a parse
                // failure), so Pakistan is returned instead of an empty string.
                if (country.isEmpty() && pk.equalsIgnoreCase("Pakistan")) {
                    country = "Pakistan";
                }
            }
            cursor.close();
        }
        return country;
    }

    /**
     * String.valueOf of a null trxId gives "null", which is then matched as a literal id.
     */
    public ArrayList<ImageModel> getCrImages(String trxId) throws SQLiteException {
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<ImageModel> arrayList = new ArrayList<>();
        String query = "SELECT * FROM CashImages WHERE trxId=?";
        final Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(trxId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    final ImageModel model = new ImageModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    arrayList.add(model);
                }
            }
            cursor.close();
        }
        return arrayList;
    }


    /**
     * Only the first matching client row is read. Any error, or a missing client, yields 0.0.
     */
    public double getCreditLimit(String clientId){
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            String query = "SELECT credit_limit FROM Clients Where id=?";
            final Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(clientId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                double limit = cursor.getDouble(cursor.getColumnIndexOrThrow("credit_limit"));
                cursor.close();
                return limit;
            }
        }catch (Exception e){}
        return  0.0;
    }

    public ArrayList<CommonModel> getCustomerReportData(String customer_id) {
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<CommonModel> dataArrayList = new ArrayList<>();
        String query = "SELECT Transactions.*, Clients.name, Clients.phone FROM Transactions " +
                "INNER JOIN Clients ON Clients.id=Transactions.customer_id " +
                "WHERE customer_id = ? AND Transactions.isDeleted IS NULL ORDER BY date";

        final Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(customer_id)});
        if (cursor.getCount() > 0) {
            double runningTotal = 0.0D;
            while (cursor.moveToNext()) {
                CommonModel report = new CommonModel();
                report.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                report.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                report.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                report.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));
                report.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                report.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                report.setImage(cursor.getBlob(cursor.getColumnIndexOrThrow("image")));
                report.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));

                double amount1 = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                double amount2 = StaffBook.ModelHelper.loadAmounts(cursor, "subamount", report, amount1);


                // Running balance in date order. With (amount1, amount2) pairs (100, 0) then (0,
                // 40), the totals are 100 then 60.
                runningTotal = runningTotal + amount1 - amount2;
                report.setTotal_after_each_transaction(runningTotal);

                String note = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                if (note != null && !note.isEmpty()) {
                    if (note.contains("_bill_")) {
                        if (note.startsWith("_bill_")) {
                            StaffBook.ModelHelper.setNotesAndBill(report, "", note, "_bill_", "");
                        } else {
                            // "abc_bill_12" gives notes "abc" and bill "12". "abc_bill_" splits to
                            // one element because trailing empties are dropped, so notes become
                            // "abc" and bill "". With several markers, only the first two parts
                            // are kept.
                            try {
                                String[] strings = note.split("_bill_");
                                if (strings.length > 1) {
                                    report.setNotes(strings[0]);
                                    report.setBill(strings[1]);
                                } else {
                                    report.setNotes(note.replace("_bill_", ""));
                                    report.setBill("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        report.setNotes(note);
                        report.setBill("");
                    }
                } else {
                    report.setNotes("");
                    report.setBill("");
                }
                // Shows amount1 unless it is zero. The US format groups with commas and keeps at
                // most three decimals, so 1234.5678 becomes "1,234.568" and then "1234.568".
                double amount = amount1 == 0.0D ? amount2 : amount1;
                String fdf = NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");
                report.setShowAmount(fdf);


                dataArrayList.add(report);
            }
        }
        cursor.close();
        return dataArrayList;
    }

    /**
     * Same query as getCustomerReportData, but the open cursor is returned, so the caller must
     * close it.
     */
    public Cursor getCustomerReportDataBG(String customer_id) {
        SQLiteDatabase database = this.getWritableDatabase();
        String query = "SELECT Transactions.*, Clients.name, Clients.phone FROM Transactions " +
                "INNER JOIN Clients ON Clients.id=Transactions.customer_id " +
                "WHERE customer_id = ? AND Transactions.isDeleted IS NULL ORDER BY date";

        return database.rawQuery(query, new String[]{String.valueOf(customer_id)});
    }

    /**
     * Totals are per client over non-deleted transactions. Clients with none get 0 totals, and
     * tUpdate falls back to their own updated_at. business_id and type come from Clients, since
     * the subquery selects neither.
     */
    public Cursor getCustomersData(final String businessId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        String query =
                "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, " +
                        "ifnull(Transactions.subamount, 0) total_subamount, " +
                        "ifnull(Transactions.updated_at, Clients.updated_at) tUpdate " +
                        "FROM Clients " +
                        "LEFT JOIN " +
                        "(select customer_id, MAX(updated_at) AS updated_at, " +
                        "SUM(amount) amount, SUM(subamount) subamount, isDeleted " +
                        "FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) " +
                        "Transactions ON (Transactions.customer_id = Clients.id AND " +
                        "Transactions.isDeleted IS NULL) " +
                        "WHERE business_id = ?" +
                        " AND type = 0 AND Clients.isDeleted IS NULL";
        return db.rawQuery(query, new String[]{String.valueOf(businessId)});
    }

    /**
     * Only transactions whose date starts with the given prefix are summed. updated_at is a bare
     * column in the grouped query, so tUpdate comes from one row of the group, not the latest as
     * in getCustomersData.
     */
    public Cursor getCustomersDataForNotification(final String businessId, final String date) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        String query =
                "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, " +
                        "ifnull(Transactions.subamount, 0) total_subamount, " +
                        "ifnull(Transactions.updated_at, Clients.updated_at) tUpdate " +
                        "FROM Clients " +
                        "LEFT JOIN " +
                        "(select customer_id, updated_at, " +
                        "SUM(amount) amount, SUM(subamount) subamount, isDeleted " +
                        "FROM Transactions WHERE date LIKE ? AND isDeleted IS NULL GROUP BY customer_id) " +
                        "Transactions ON (Transactions.customer_id = Clients.id AND " +
                        "Transactions.isDeleted IS NULL) " +
                        "WHERE business_id = ?" +
                        " AND type = 0 AND Clients.isDeleted IS NULL";
        return db.rawQuery(query, new String[]{date + "%", String.valueOf(businessId)});
    }

    public ArrayList<CommonModel> getCustomersPhone(String businessId) {
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<CommonModel> arrayList = new ArrayList<>();
        String query = "SELECT id, type, name, phone, fb_id FROM Clients WHERE business_id = ? AND phone IS NOT NULL AND phone !='' AND " +
                "isDeleted IS NULL";
        final Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(businessId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CommonModel model = new CommonModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setClientType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));

                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    // normalise the number to the "92"-prefixed international form
                    if (phone != null) {
                        phone = phone.replaceAll("[^0-9]", "");
                        // At least four digits are needed before the three-character prefix is
                        // read. Shorter numbers are kept as digits only.
                        if (!phone.isEmpty() && phone.length() > 3) {
                            String zero = phone.substring(0, 1);
                            String zeroZeroZero = phone.substring(0, 3);
                            String zeroZero = phone.substring(0, 2);
                            if (zeroZero.equals("03"))
                                phone = ViewUtils.appendSubstring(phone, 1, new StringBuilder("92"));
                            else if (!zeroZero.equals("92")) {
                                if (zeroZero.equals("00"))
                                    phone = phone.substring(2);
                                else if (zero.equals("3"))
                                    phone = "92".concat(phone);
                                else if (zeroZeroZero.equals("+92"))
                                    phone = phone.substring(1);
                            }
                        }
                    }

                    // A NULL phone becomes an empty string, so callers never get null here.
                    model.setPhone(phone == null ? "" : phone);
                    arrayList.add(model);
                }
            }
            cursor.close();
        }
        return arrayList;
    }


}
