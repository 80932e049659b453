package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ReportModel;
import com.eldetec.digikhata.utilis.MyApplication;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Client queries for a business. Clients or transactions whose isDeleted is not NULL are always
 * left out, and balances come from per-customer sums of Transactions.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    public Cursor GetHomeData(String businessId) throws SQLiteException {
        // The LEFT JOIN keeps clients that have no transactions. ifnull gives them zero totals and
        // uses the client's own updated_at as tUpdate. MAX(updated_at) makes tUpdate the latest
        // transaction time. The caller must close the returned cursor.
        return getWritableDatabase()
                .rawQuery("SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients LEFT JOIN (select customer_id, MAX(updated_at) AS updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND Clients.isDeleted IS NULL",
                        new String[]{String.valueOf(businessId)});
    }

    /**
     * Builds one display row per client, each with a balance label, colour, date text and
     * thumbnail path. The list is empty when the cursor is null or has no rows.
     */
    public ArrayList<CommonModel> GetDashboardRecent(String businessId, boolean isPremium) {
        SQLiteDatabase db = getWritableDatabase();
        CommonModel model;
        String largePath;
        String smallPath;
        ArrayList<CommonModel> localModelList = new ArrayList<>();

        Cursor cursor = db.rawQuery(
                "SELECT Clients.id, Clients.name, Clients.phone, Clients.status, Clients.paydate, Clients.local_path, Clients.storage_path, Clients.updated_at, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients LEFT JOIN (select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND Clients.isDeleted IS NULL",
                new String[]{String.valueOf(businessId)}
        );

        if (cursor == null) {
            return localModelList;
        }

        if (cursor.getCount() > 0) {
            // The formats are built per call, because SimpleDateFormat holds parse state.
            // "yyyy-MM-dd HH:mm:ss" must match the stored timestamp text.
            final SimpleDateFormat dbDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US);
            final SimpleDateFormat todayDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.US);
            final SimpleDateFormat todayTimeFormat = new SimpleDateFormat(
                    "hh:mm aa", Locale.US);
            final SimpleDateFormat createdAtFormat = new SimpleDateFormat(
                    "EEE, dd MMM yy \u2022 hh:mm aa", Locale.US);

            String today = androidx.recyclerview.widget.a_2.m(todayDateFormat);
            // One day is 24*60*60*1000 = 86,400,000 ms, which still fits in an int. Subtracting it
            // from now gives yesterday's calendar date.
            String yesterday = todayDateFormat.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));

            while (cursor.moveToNext()) {
                model = new CommonModel();

                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                String tUpdate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String hiddenName = cursor.getString(cursor.getColumnIndexOrThrow("name"));

                model.setId(name);
                model.setName(hiddenName);

                if (phone == null)
                    model.setPhone("");
                else
                    model.setPhone(phone);

                // A status containing "you'll", in any case, is treated as no address.
                if (status == null || status.toLowerCase().contains("you'll"))
                    model.setAddress("");
                else
                    model.setAddress(status);

                if (paydate == null)
                    model.setPaydate("");
                else
                    model.setPaydate(paydate);

                // The balance is the sum of amount minus the sum of subamount. For example 500 and
                // 200 give 300, which is shown red as "you will get". A negative balance is shown
                // green as "you will give", using its absolute value. Exactly zero counts as
                // settled.
                double totalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount")) -
                        cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                if (totalAmount > 0) {
                    // In this list, amount and subamount only carry the marker "1" on the side
                    // that holds the balance. The figure itself goes into long_balance and
                    // showAmount. NumberFormat with Locale.US groups thousands and keeps at most
                    // three decimals, so 1234.5678 is shown as "1,234.568".
                    model.setAmount("1");
                    model.setSubamount(null);
                    model.setLong_balance(totalAmount);
                    model.setLong_amount(totalAmount);
                    model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAmount));
                    model.setAmountColor(Color.parseColor("#F00000"));
                    model.setBalanceStatus(R.string.youwillget);
                }
                else if (totalAmount < 0) {
                    model.setAmount(null);
                    model.setSubamount("1");
                    model.setLong_balance(Math.abs(totalAmount));
                    model.setLong_subAmount(Math.abs(totalAmount));
                    model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAmount)));
                    model.setAmountColor(Color.parseColor("#009900"));
                    model.setBalanceStatus(R.string.youwillgive);
                }
                else {
                    model.setAmount(null);
                    model.setSubamount(null);
                    model.setLong_balance(totalAmount);
                    model.setShowAmount(MyApplication.currencySymbol + "0");
                    model.setAmountColor(Color.parseColor("#9494b8"));
                    model.setBalanceStatus(R.string.setteled);
                }

                // The later of the client's own updated_at and tUpdate is shown. When the two are
                // equal, tUpdate wins. A null or unparsable string makes parse throw, and the
                // catch then shows the raw tUpdate.
                try {
                    Date time1 = dbDateFormat.parse(updated_at);
                    Date time2 = dbDateFormat.parse(tUpdate);

                    if (time1 == null || time2 == null) {
                        model.setCreated_at(tUpdate);
                    }
                    else if (time1.getTime() > time2.getTime()) {
                        model.setClientDate(time1);

                        // "Today" and "Yesterday" are found by matching the raw stored text
                        // against "yyyy-MM-dd". This only works while stored values begin with
                        // that date layout.
                        if (updated_at.contains(today)) {
                            model.setCreated_at("Today \u2022 " + todayTimeFormat.format(time1));
                        }
                        else if (updated_at.contains(yesterday)) {
                            model.setCreated_at("Yesterday \u2022 " + todayTimeFormat.format(time1));
                        }
                        else {
                            model.setCreated_at(createdAtFormat.format(time1));
                        }
                    }
                    else {
                        model.setClientDate(time2);

                        if (tUpdate.contains(today)) {
                            model.setCreated_at("Today \u2022 " + todayTimeFormat.format(time2));
                        }
                        else if (tUpdate.contains(yesterday)) {
                            model.setCreated_at("Yesterday \u2022 " + todayTimeFormat.format(time2));
                        }
                        else {
                            model.setCreated_at(createdAtFormat.format(time2));
                        }
                    }
                }
                catch (Exception e) {
                    model.setCreated_at(tUpdate);
                }

                try {
                    largePath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                }
                catch (Exception e) {
                    largePath = null;
                }
                try {
                    smallPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                }
                catch (Exception e) {
                    smallPath = null;
                }

                // A local_path of "deleted" is treated like no local image. Only the storage path
                // is then considered.
                if (largePath != null && !largePath.isEmpty() && !largePath.equals("deleted")) {
                    if (isPremium) {
                        // For premium users, a Thumbnails/ path built from local_path is used only
                        // if that file exists on disk. Otherwise the remote thumbnail of
                        // storage_path is used, or both paths become null.
                        String localImage = androidx.camera.core.processing.util.a_2.h(largePath, 17);
                        String tempPath = androidx.camera.core.processing.util.a_2.i(largePath, 17, 0) + "Thumbnails/" + localImage;

                        try {
                            // URI.create throws on text that is not a valid URI. The catch then
                            // falls back to the storage thumbnail, the same as a missing file.
                            File f = new File(URI.create(tempPath).getPath());
                            if (f.exists()) {
                                model.setLocal_path(tempPath);
                                model.setStorage_path(null);
                            }
                            else {
                                if (smallPath != null && !smallPath.isEmpty()) {
                                    // The stored image path is cut at ".jpg" and "_thumb.jpg" is
                                    // put back in, so any suffix is kept. For example
                                    // "img/a1.jpg?x=1" becomes "img/a1_thumb.jpg?x=1".
                                    String[] tempLocal = smallPath.split(".jpg");
                                    model.setStorage_path(tempLocal[0] + "_thumb.jpg" + tempLocal[tempLocal.length - 1]);
                                    model.setLocal_path(null);
                                }
                                else {
                                    model.setLocal_path(null);
                                    model.setStorage_path(null);
                                }
                            }
                        } catch (Exception e) {
                            if (smallPath != null && !smallPath.isEmpty()) {
                                String[] tempLocal = smallPath.split(".jpg");
                                model.setStorage_path(tempLocal[0] + "_thumb.jpg" + tempLocal[tempLocal.length - 1]);
                                model.setLocal_path(null);
                            } else {
                                model.setLocal_path(null);
                                model.setStorage_path(null);
                            }
                        }
                    }
                    else {
                        if (smallPath != null && !smallPath.isEmpty()) {
                            String[] tempLocal = smallPath.split(".jpg");
                            model.setStorage_path(tempLocal[0] + "_thumb.jpg" + tempLocal[tempLocal.length - 1]);
                            model.setLocal_path(null);
                        }
                        else {
                            model.setLocal_path(null);
                            model.setStorage_path(null);
                        }
                    }
                }
                else {
                    if (smallPath != null && !smallPath.isEmpty()) {
                        String[] tempLocal = smallPath.split(".jpg");
                        String s_path = tempLocal[0] + "_thumb.jpg" + tempLocal[tempLocal.length - 1];

                        if (isPremium) {
                            // When there is no usable local path, premium users still get a lookup
                            // in the fixed Thumbnails folder, with a name derived from the storage
                            // path before ".jpg". URI.getPath decodes %20 to a space, so the
                            // folder on disk is "Digi Khata".
                            String localImage = androidx.camera.core.processing.util.a_2.h(tempLocal[0], 13);
                            String tempPath = "file:///storage/emulated/0/Digi%20Khata/Thumbnails/" + localImage + ".jpg";

                            try {
                                File f = new File(URI.create(tempPath).getPath());
                                if (f.exists()) {
                                    model.setLocal_path(tempPath);
                                    model.setStorage_path(null);
                                }
                                else {
                                    model.setStorage_path(s_path);
                                    model.setLocal_path(null);
                                }
                            } catch (Exception e) {
                                model.setStorage_path(s_path);
                                model.setLocal_path(null);
                            }
                        }
                        else {
                            model.setStorage_path(s_path);
                            model.setLocal_path(null);
                        }
                    }
                    else {
                        model.setLocal_path(null);
                        model.setStorage_path(null);
                    }
                }

                localModelList.add(model);
            }
        }

        cursor.close();

        return localModelList;
    }

    /**
     * This is the same per-client balance query, narrowed to one client type. The caller closes
     * the cursor.
     */
    public Cursor GetCustomerData(String businessId, String type) throws SQLiteException {
        return getWritableDatabase()
                .rawQuery("SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients LEFT JOIN (select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND type=? AND Clients.isDeleted IS NULL",
                        new String[]{String.valueOf(businessId), String.valueOf(type)});
    }

    public String GetCustomerCount(String businessId, String type) throws SQLiteException {
        Cursor cursor = getWritableDatabase().rawQuery("SELECT COUNT(id) FROM Clients " +
                " WHERE business_id = ? AND type=? AND Clients.isDeleted IS NULL",
                new String[]{String.valueOf(businessId), String.valueOf(type)});

        String customer_count = "0";

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                double ctotal_purchase = androidx.recyclerview.widget.a_2.a(cursor, "total_purchase");
                String tempcount = NumberFormat.getNumberInstance(Locale.US).format(ctotal_purchase);
                customer_count = tempcount;
            }

            cursor.close();
        }

        return customer_count;
    }

    /**
     * Only archived clients (isArchived = 1) are returned. A type of -1 means all types, and any
     * other value filters on that type. The caller closes the cursor.
     */
    public Cursor GetArchivedData(String businessId, int type) throws SQLiteException {
        String sql;
        SQLiteDatabase db = getWritableDatabase();

        if (type == -1) {
            sql = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate" +
                    " FROM Clients LEFT JOIN (select customer_id, MAX(updated_at) AS updated_at, SUM(amount) amount," +
                    " SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = " +
                    "Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND Clients.isDeleted IS NULL AND Clients.isArchived = 1";
        }
        else {
            sql = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate" +
                    " FROM Clients LEFT JOIN (select customer_id, MAX(updated_at) AS updated_at, SUM(amount) amount," +
                    " SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = " +
                    "Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND type = " + type + " AND Clients.isDeleted IS NULL AND Clients.isArchived = 1";
        }

        return db.rawQuery(sql, new String[]{String.valueOf(businessId)});
    }

    /**
     * Clients come out by tUpdate ascending, so the least recently active come first. A client
     * without transactions sorts by its own updated_at.
     */
    public ArrayList<CommonModel> GetDashbordOldest(String businessId) {
        SQLiteDatabase db = getWritableDatabase();

        ArrayList<CommonModel> localModelList = new ArrayList<>();

        Cursor cursor = db.rawQuery(
                "SELECT Clients.id, Clients.name, Clients.phone, Clients.status, Clients.local_path, Clients.storage_path, ifnull(Transactions.amount, 0) total_amount," +
                        " ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients " +
                        "LEFT JOIN (SELECT customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted" +
                        " FROM Transactions WHERE isDeleted IS NULL Group by customer_id Order by updated_at) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL)" +
                        " WHERE business_id = ? AND Clients.isDeleted IS NULL Group By Clients.id ORDER BY tUpdate",
                new String[]{String.valueOf(businessId)});

        if (cursor != null) {

            if (cursor.getCount() > 0) {
                CommonModel model;
                String name;
                String hiddenName;
                String phone;
                String status;

                while (cursor.moveToNext()) {
                    model = new CommonModel();
                    phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    name = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    hiddenName = cursor.getString(cursor.getColumnIndexOrThrow("name"));

                    model.setId(name);
                    model.setName(hiddenName);
                    model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("tUpdate")));

                    if (phone == null)
                        model.setPhone("");
                    else
                        model.setPhone(phone);

                    if (status == null || status.toLowerCase().contains("you'll"))
                        model.setAddress("");
                    else
                        model.setAddress(status);

                    double totamount = (double) cursor.getLong(cursor.getColumnIndexOrThrow("total_amount")) - cursor.getLong(cursor.getColumnIndexOrThrow("total_subamount"));

                    if (totamount > 0) {
                        // Here amount and subamount hold the formatted text with the currency
                        // symbol, and the other side is null. long_balance is never negative.
                        model.setAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totamount));
                        model.setSubamount(null);
                        model.setLong_balance(totamount);
                    }
                    else if (totamount < 0) {
                        // The currency symbol is already in the builder before the negative
                        // balance is appended.
                        StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
                        String formatted = ViewUtils.appendAbsFormatted(totamount, NumberFormat.getNumberInstance(Locale.US), builder);
                        model.setAmount(null);
                        model.setSubamount(formatted);
                        model.setLong_balance(Math.abs(totamount));
                    } else {
                        model.setAmount(null);
                        model.setSubamount(null);
                        model.setLong_balance(totamount);
                    }

                    try {
                        model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    }
                    catch (Exception e) {
                        model.setLocal_path(null);
                    }

                    try {
                        model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    }
                    catch (Exception e) {
                        model.setStorage_path(null);
                    }


                    localModelList.add(model);
                }
            }

            cursor.close();
        }

        return localModelList;
    }

    /**
     * Every non-deleted transaction of the business's non-deleted clients is listed, oldest date
     * first, each with running totals.
     */
    public ArrayList<ReportModel> GetAllTransactionsForAll(String businessId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<ReportModel> models = new ArrayList<>();

        db.beginTransaction();

        Cursor cs = db.rawQuery("SELECT Transactions.id, Transactions.date, Transactions.local_path,Transactions.notes, Transactions.amount, " +
                "Transactions.subamount, Clients.name FROM Transactions INNER JOIN Clients ON " +
                "Clients.id = Transactions.customer_id WHERE Clients.business_id = ? " +
                " AND Clients.isDeleted IS NULL AND Transactions.isDeleted IS NULL ORDER BY date",
                new String[]{String.valueOf(businessId)});

        try {

            if (cs.getCount() > 0) {

                // Totals build up in date order, and each row stores the totals up to and
                // including itself. For example rows (100, 0), (0, 40) and (50, 0) give the
                // running balances 100, 60 and 110.
                double total_amount = 0, total_subamount = 0, total_after_each_transaction = 0;

                while (cs.moveToNext()) {

                    ReportModel model = new ReportModel();
                    model.setId(cs.getString(cs.getColumnIndexOrThrow("id")));
                    model.setDate(cs.getString(cs.getColumnIndexOrThrow("date")));
                    model.setName(cs.getString(cs.getColumnIndexOrThrow("name")));

                    double amount = cs.getDouble(cs.getColumnIndexOrThrow("amount"));
                    double subamount = cs.getDouble(cs.getColumnIndexOrThrow("subamount"));
                    model.setLocal_path(cs.getString(cs.getColumnIndexOrThrow("local_path")));

                    total_amount += amount;
                    total_subamount += subamount;

                    model.setLong_amount(amount);
                    model.setLong_subAmount(subamount);

                    model.setFormatted_amount(NumberFormat.getNumberInstance(Locale.US).format(amount));
                    model.setFormatted_subAmount(NumberFormat.getNumberInstance(Locale.US).format(subamount));

                    model.setTotal_amount(total_amount);
                    model.setTotal_subAmount(total_subamount);

                    total_after_each_transaction = total_after_each_transaction + amount - subamount;
                    model.setTotal_after_each_transaction(total_after_each_transaction);

                    // The search text is the amount, or the subamount when the amount is zero,
                    // with the grouping commas removed. For example 12,500 becomes "12500".
                    double spanea = amount;
                    String tempsearchamount;
                    if (spanea == 0.0) {
                        tempsearchamount = NumberFormat.getNumberInstance(Locale.US).format(subamount).replace(",", "");
                    } else {
                        tempsearchamount = NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");
                    }

                    model.setSearchAmount(tempsearchamount);

                    String strnote = cs.getString(cs.getColumnIndexOrThrow("notes"));

                    // A note may carry a bill after the "_bill_" marker. "paid cash_bill_img.jpg"
                    // gives the note "paid cash" and the bill "img.jpg". A note that starts with
                    // the marker becomes a bill only, with an empty note.
                    if (strnote != null && !strnote.isEmpty()) {
                        if (strnote.contains("_bill_")) {
                            if (strnote.startsWith("_bill_")) {
                                model.setNotes("");
                                model.setBill(strnote.replace("_bill_", ""));
                            } else {
                                try {
                                    String[] arrTem = strnote.split("_bill_");
                                    // split drops trailing empty parts, so "abc_bill_" yields one
                                    // element. That gives the note "abc" and an empty bill. Any
                                    // text after a second marker is not used.
                                    if (arrTem.length > 1) {
                                        model.setNotes(arrTem[0]);
                                        model.setBill(arrTem[1]);
                                    } else {
                                        model.setNotes(strnote.replace("_bill_", ""));
                                        model.setBill("");
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            model.setNotes(strnote);
                            model.setBill("");
                        }
                    } else {
                        model.setNotes("");
                        model.setBill("");
                    }


                    models.add(model);
                }

            }

            // This line is only reached when every row was read. Any exception is printed and the
            // rows collected so far are still returned. Nothing is written, so the transaction
            // only groups the read.
            db.setTransactionSuccessful();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }

        cs.close();

        return models;
    }
}
