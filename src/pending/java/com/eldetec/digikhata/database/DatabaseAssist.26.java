package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.MigrationModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class DatabaseAssist extends SQLiteOpenHelper {

    public ArrayList<CashCategoryModel> getPOSItemCategories(String business_id) {
        SQLiteDatabase dbh = getWritableDatabase();
        ArrayList<CashCategoryModel> itemCategoryModels = new ArrayList<>();

        Cursor cursor = dbh.rawQuery(
                "SELECT * FROM ItemCategory WHERE businessId = ? ORDER BY name",
                new String[]{String.valueOf(business_id)}
        );


        // Leading "All" entry, selected by default
        CashCategoryModel cashCategoryModel = new CashCategoryModel();
        // getPOSItems treats id "0" as "no category filter".
        cashCategoryModel.setId("0");
        cashCategoryModel.setOfflineId("0");
        cashCategoryModel.setName("All");
        cashCategoryModel.setSelected(true);
        itemCategoryModels.add(cashCategoryModel);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {


                CashCategoryModel itemCategoryModel = new CashCategoryModel();
                itemCategoryModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                itemCategoryModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                itemCategoryModel.setOfflineId(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                itemCategoryModel.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("serverId")));

                itemCategoryModels.add(itemCategoryModel);
            }
        }
        cursor.close();
        CashCategoryModel cashCategoryModel2 = new CashCategoryModel();
        // A trailing id "-1" entry with an empty name always follows the real categories, even
        // when there are none.
        cashCategoryModel2.setId("-1");
        cashCategoryModel2.setName("");
        cashCategoryModel2.setOfflineId("");
        cashCategoryModel2.setSelected(false);
        itemCategoryModels.add(cashCategoryModel2);
        return itemCategoryModels;
    }

    public ArrayList<ItemModel> getPOSItems(String business_id, String action, String mode, String item_category_id) {
        SQLiteDatabase dbh = getWritableDatabase();
        ArrayList<ItemModel> itemModels = new ArrayList<>();
        // The aliases are crossed: total_amount holds summed stockOUT and total_subamount holds
        // summed stockIN. ifnull turns items with no live ItemsDetail rows into 0 stock instead of
        // dropping or nulling them.
        String query = "SELECT Items.*, ifnull(ItemsDetail.stockOUT, 0) total_amount, ifnull(ItemsDetail.stockIN, 0) total_subamount, ifnull(ItemsDetail.totalAmount, 0) totalAmount, ifnull(ItemsDetail.totalSubAmount, 0) totalSubAmount, ifnull(ItemsDetail.updated_at, Items.updated_at) tUpdate FROM Items LEFT JOIN (SELECT itemId, warehouse_id, updated_at, SUM(stockOUT) stockOUT, SUM(stockIN) stockIN, SUM(amount) totalAmount, SUM(subamount) totalSubAmount, isDeleted FROM ItemsDetail WHERE ItemsDetail.isDeleted = 0 GROUP BY itemId) ItemsDetail ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) WHERE bId = ?";
        String[] args = {String.valueOf(business_id)};

        // The "0" id of the leading "All" category means no category filter. A null category id
        // throws here.
        if (!item_category_id.equals("0")) {
            query += " AND catId = ?";
            // The arguments must follow the placeholder order: business id, then category id.
            args = new String[]{String.valueOf(business_id), item_category_id};
        }
        // The deleted-item filter is appended after the optional category clause so both variants
        // share it.
        String select = query + " AND Items.isDeleted = 0";

        Cursor cursor = dbh.rawQuery(select, args);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {


                    ItemModel itemModel = new ItemModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    itemModel.setId(id);
                    itemModel.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                    itemModel.setName(name);
                    itemModel.setUnit(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                    itemModel.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                    itemModel.setCostPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                    itemModel.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                    itemModel.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
                    itemModel.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    itemModel.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                    itemModel.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    itemModel.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    try {
                        // "".split(" ") yields [""], so an empty name throws inside append. That
                        // exception and a null name both fall back to "-".
                        String[] names = name.split(" ");
                        StringBuilder initials = new StringBuilder();
                        if (names.length > 0) {
                            initials.append(names[0], 0, 1);
                        }
                        itemModel.setInitials(initials.toString().toUpperCase());
                    } catch (Exception e) {

                        itemModel.setInitials("-");
                    }

                    try {
                        String category = cursor.getString(cursor.getColumnIndexOrThrow("catId"));
                        if (category == null) {
                            category = "";
                        }
                        itemModel.setCategory(category);
                    } catch (Exception e) {
                        itemModel.setCategory("");
                    }

                    try {
                        String barcode = cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
                        if (barcode == null) {
                            barcode = "";
                        }
                        itemModel.setBarcode(barcode);
                    } catch (Exception e) {
                        itemModel.setBarcode("");
                    }

                    double stockOUT = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double stockIN = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    // Stock on hand is IN minus OUT. For example, 10 in and 12.5 out gives -2.5,
                    // and it is stored signed in qty.
                    double quantity = stockIN - stockOUT;
                    // The display text drops the sign, rounds to 3 decimals and adds US grouping,
                    // so -1234.56789 shows as "1,234.568". Only setQty keeps the sign.
                    itemModel.setsQty(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(String.format(Locale.US, "%.3f", Math.abs(quantity)))));
                    itemModel.setQty(quantity);

                    // "out" prices at the selling price and any other action at the cost price. A
                    // null action throws.
                    if (action.equals("out")) {
                        itemModel.setRate(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
                    } else {
                        itemModel.setRate(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                    }

                    //Selected Item, Qty, Stock, Update
                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                            if (MyApplication.selectedItems.get(i).getId().equals(id)) {
                                itemModel.setSelected(true);
                                itemModel.setStockId(MyApplication.selectedItems.get(i).getStockId());
                                itemModel.setStockFbId(MyApplication.selectedItems.get(i).getStockFbId());
                                itemModel.setSelectedQty(MyApplication.selectedItems.get(i).getSelectedQty());

                                // The rate and total from the current selection replace the
                                // price-based rate set above.
                                itemModel.setRate(MyApplication.selectedItems.get(i).getRate());
                                itemModel.setTotalAmount(MyApplication.selectedItems.get(i).getTotalAmount());
                                if (action.equals("out")) {
                                    if (mode.equals("edit")) {
                                        // When editing an outgoing entry, the quantity already
                                        // taken by this entry is added back. For example, 5 on
                                        // hand with 2 selected makes 7 available to re-pick.
                                        itemModel.setQty(MyApplication.selectedItems.get(i).getSelectedQty() + quantity);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    itemModels.add(itemModel);
                }
            }
            cursor.close();
        }


        // This single id "-1" entry with barcode "add_new" always follows the real items.
        ItemModel itemModel = new ItemModel();
        itemModel.setId("-1");
        itemModel.setName("");
        itemModel.setBarcode("add_new");
        itemModels.add(itemModel);

        // Pad the list with placeholder entries up to 20
        int required = 20 - itemModels.size();
        // For example, 5 items plus the add entry leave 14 id "-2" placeholders. With 19 or more
        // items nothing is added.
        if (required > 0) {
            for (int i = 0; i < required; i++) {
                ItemModel itemModel2 = new ItemModel();
                itemModel2.setId("-2");
                itemModel2.setName("");
                itemModel2.setBarcode("add_new");
                itemModels.add(itemModel2);
            }
        }

        return itemModels;
    }


    public int getPartiesCount(String business_id) {
        SQLiteDatabase dbh = getWritableDatabase();
        // For Clients, a NULL isDeleted means live, unlike ItemsDetail and Items, which use 0.
        Cursor cursor = dbh.rawQuery(
                "SELECT COUNT(id) as count FROM Clients WHERE business_id = ? AND isDeleted IS NULL",
                new String[]{String.valueOf(business_id)}
        );

        int parties_count = 0;
        // COUNT always returns one row, so this is 0 only when no live clients match.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            parties_count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
        }
        cursor.close();

        return parties_count;
    }

    public int getPartyLimitCount(int type) {
        SQLiteDatabase dbh = getWritableDatabase();
        // This count spans every business and includes deleted clients.
        Cursor cursor = dbh.rawQuery("SELECT ifnull(COUNT(id), 0) count FROM Clients WHERE type = " + type, null);
        int count = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
            }
            cursor.close();
        }
        return count;
    }

    public String getPhone() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from UserUpdate WHERE " +
                "isSynced IS NULL", null);
        String phone = "";
        // Returns "" when there is no unsynced UserUpdate row.
        if (cursor.getCount() > 0) {
            phone = ViewUtils.getCursorString(cursor, "phone");
        }
        cursor.close();
        return phone;
    }

    public Cursor getReceivable(String businessId) throws SQLiteException {
        SQLiteDatabase dbh = this.getWritableDatabase();
        // Net balance is amount minus subamount per customer, summed over live type 0 clients of
        // the business. Negative balances lower the total. The caller owns and must close the
        // cursor.
        String select_str = "SELECT ifnull(SUM(Transactions.amt), 0) receivable FROM Clients INNER JOIN (select customer_id, (SUM(amount) - SUM(subamount)) amt, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND type = 0 AND Clients.isDeleted IS NULL";
        return dbh.rawQuery(select_str, new String[]{String.valueOf(businessId)});
    }

    public Cursor getReceivableDate(String businessId, String mStart, String mEnd) throws SQLiteException {
        SQLiteDatabase dbh = getWritableDatabase();
        String select_str = "SELECT ifnull(SUM(Transactions.amt), 0) receivable FROM Clients INNER JOIN (select customer_id, (SUM(amount) - SUM(subamount)) amt, isDeleted FROM Transactions WHERE date >= ? AND date <= ? AND isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND type = 0 AND Clients.isDeleted IS NULL";
        // The bounds are widened to whole days and compared as text, inclusive at both ends.
        // Stored dates must use the same format, and the arguments follow the order start, end,
        // business id.
        return dbh.rawQuery(select_str, new String[]{mStart + " 00:00:00", mEnd + " 23:59:59", String.valueOf(businessId)});
    }

    public int getReceivables(String businessId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // The INNER JOIN leaves out clients without transactions. paydate != '' also drops NULL
        // paydates, because a NULL comparison is never true.
        String select_str = "SELECT Clients.paydate, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount FROM Clients INNER JOIN (select customer_id, SUM(amount) amount, SUM(subamount) subamount from Transactions WHERE isDeleted IS NULL Group by customer_id) Transactions ON Transactions.customer_id = Clients.id WHERE business_id= ? AND Clients.paydate!='' AND Clients.isDeleted IS NULL";
        int receivable_count = 0;
        Cursor cursor = db.rawQuery(select_str, new String[]{String.valueOf(businessId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Today is formatted as yyyy-MM-dd in the device's time zone and compared as text
                // with the trimmed paydate.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                while (cursor.moveToNext()) {
                    double sumAmt = 0f;
                    sumAmt += cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    sumAmt -= cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                    // Only clients still owing something (amount above subamount) and due today
                    // are counted.
                    if (sumAmt > 0.0f) {
                        String date = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                        if (date != null && !date.isEmpty() && date.trim().equals(currentDate)) {
                            receivable_count++;
                        }
                    }
                }
            }
            cursor.close();
        }
        return receivable_count;
    }

    public long getRecentTrxDate() {

        SQLiteDatabase db = this.getWritableDatabase();
        // This is the fallback when no table yields a parsable timestamp or the query itself
        // fails.
        long last_sync = System.currentTimeMillis();

        try {
            ArrayList<Date> mDates = new ArrayList<>();

            // Each subquery takes one table's newest updated_at by text order, which matches time
            // order only for the yyyy-MM-dd HH:mm:ss form parsed below.
            Cursor mCursor = db.rawQuery("SELECT "
                            + "(SELECT updated_at FROM Business ORDER BY updated_at DESC LIMIT 1) AS business_synced,"
                            + "(SELECT updated_at FROM Clients ORDER BY updated_at DESC LIMIT 1) AS clients_synced,"
                            + "(SELECT updated_at FROM Transactions ORDER BY updated_at DESC LIMIT 1) AS transactions_synced,"
                            + "(SELECT updated_at FROM CashRegister ORDER BY updated_at DESC LIMIT 1) AS cash_synced,"
                            + "(SELECT updated_at FROM Items ORDER BY updated_at DESC LIMIT 1) AS items_synced,"
                            + "(SELECT updated_at FROM ItemsDetail ORDER BY updated_at DESC LIMIT 1) AS stock_synced,"
                            + "(SELECT updated_at FROM Invoice ORDER BY updated_at DESC LIMIT 1) AS bill_synced,"
                            + "(SELECT updated_at FROM Staff ORDER BY updated_at DESC LIMIT 1) AS staff_synced,"
                            + "(SELECT updated_at FROM Attendance ORDER BY updated_at DESC LIMIT 1) AS attendance_synced,"
                            + "(SELECT updated_at FROM Salary ORDER BY updated_at DESC LIMIT 1) AS salary_synced",
                    null);
            if (mCursor != null) {
                if (mCursor.getCount() > 0) {
                    mCursor.moveToFirst();
                    Date mDate;
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

                    // Each column is parsed on its own, so an empty table (NULL) or a malformed
                    // value skips just that table.
                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("business_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("clients_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("transactions_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("cash_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("items_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("stock_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("bill_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("staff_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("attendance_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    try {
                        mDate = dateFormat.parse(mCursor.getString(mCursor.getColumnIndexOrThrow("salary_synced")));
                        mDates.add(mDate);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    mDates.toString();
                    if (mDates.size() > 0) {
                        if (mDates.size() > 1) {
                            // Sorting in reverse puts the latest timestamp first. Parsing uses the
                            // device's default time zone.
                            Collections.sort(mDates, Collections.reverseOrder());
                            mDates.toString();
                        }
                        last_sync = mDates.get(0).getTime();
                    }
                }
                mCursor.close();
            }
        } catch (Exception e) {
            e.toString();
        }
        return last_sync;
    }

    public Cursor getReminderNotify(String selDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The LEFT JOIN keeps due clients with no transactions at 0 totals, and tUpdate then falls
        // back to the client's own updated_at. The match covers all businesses and needs an exact
        // paydate.
        String select_str = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients LEFT JOIN (select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE type = 0 AND Clients.isDeleted IS NULL AND paydate = ?";
        return db.rawQuery(select_str, new String[]{String.valueOf(selDate)});
    }

    public Cursor getSalary() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only rows with isSynced = 0 match; rows with a NULL isSynced are not returned.
        String query = "SELECT * FROM Salary WHERE Salary.isSynced = 0";
        return db.rawQuery(query, null);
    }

    public Cursor getSalaryAPI() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The INNER JOIN skips salaries whose staff row is missing. sServerId is the staff
        // member's server id, not the salary's.
        String query = "SELECT Salary.*, Staff.serverId as sServerId FROM Salary INNER JOIN Staff ON Salary.staffId = Staff.id WHERE Salary.isSynced = 0";
        return db.rawQuery(query, null);
    }

    public ArrayList<MigrationModel> getSalaryIds(String staff_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> basicModels = new ArrayList<>();

        // Both NULL and '' count as "no server id yet".
        String select = "SELECT id, fbId FROM Salary WHERE staffId = ? AND (serverId IS NULL OR serverId = '')";
        Cursor cursor = db.rawQuery(select, new String[]{String.valueOf(staff_id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    MigrationModel servicesModel = new MigrationModel();
                    servicesModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    servicesModel.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    basicModels.add(servicesModel);
                }

            }
            cursor.close();
        }

        return basicModels;
    }

    public Cursor getSalaryPaginated(int limit) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Unlike getSalaryAPI, this also takes rows marked synced that still lack a serverId.
        // Ordering by id keeps batches stable. With no offset, the next batch only moves on once
        // earlier rows are synced and given a serverId.
        String query = "SELECT Salary.*, Staff.serverId as sServerId FROM Salary INNER JOIN Staff ON Salary.staffId = Staff.id WHERE Salary.isSynced = 0 OR Salary.serverId IS NULL OR Salary.serverId = '' ORDER BY Salary.id ASC LIMIT " + limit;
        return db.rawQuery(query, null);
    }
}
