package com.eldetec.digikhata.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Read queries over the local SQLite tables. Even pure reads go through getWritableDatabase, which
 * opens the database.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Lists soft-deleted clients of type 1 (isDeleted not null), newest update first. updated_at
     * is taken as the deletion time, and only rows still inside the 14-day window are kept. The
     * business name is stored in status.
     */
    public ArrayList<CommonModel> getDeletedSuppliers() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> clientModelList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT c.id as cId, c.name as cName, c.updated_at as cUpdated_at, b.name as bName FROM Clients c INNER JOIN Business b ON c.business_id = b.id WHERE c.type = 1 AND c.isDeleted IS NOT NULL ORDER BY c.updated_at DESC", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDateString = sdf.format(new Date());
                while (cursor.moveToNext()) {
                    CommonModel clientModel = new CommonModel();
                    String updatedAtDate = cursor.getString(cursor.getColumnIndexOrThrow("cUpdated_at"));
                    if (updatedAtDate != null && !updatedAtDate.isEmpty()) {
                        // Only the text before the first space is parsed, so a trailing time part
                        // is ignored.
                        String[] arrDate = updatedAtDate.split(" ");
                        String createdAt = arrDate[0];
                        try {
                            Date date1 = sdf.parse(createdAt);
                            Date date2 = sdf.parse("2020-07-31");
                            if (date1 != null && date2 != null) {
                                // Rows updated before the fixed cutoff date are never listed,
                                // however recent the cutoff is.
                                if (date1.getTime() >= date2.getTime()) {
                                    // Formatting the current date and parsing it back drops the
                                    // time of day. Both dates then sit at midnight, so the
                                    // difference counts calendar days.
                                    Date currentDate = sdf.parse(currentDateString);
                                    if (currentDate != null) {
                                        long diff = currentDate.getTime() - date1.getTime();
                                        // For example, an update 10 days ago gives 4 remaining
                                        // days. At 14 or more days the count is 0 or less and the
                                        // row is dropped.
                                        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                        // days left of the 14-day window since deletion
                                        days = 14 - days;
                                        if (days > 0) {
                                            String id = cursor.getString(cursor.getColumnIndexOrThrow("cId"));
                                            clientModel.setId(id);
                                            String name = cursor.getString(cursor.getColumnIndexOrThrow("cName"));
                                            clientModel.setName(name);
                                            String bName = cursor.getString(cursor.getColumnIndexOrThrow("bName"));
                                            clientModel.setStatus(bName);
                                            clientModel.setUpdated_at(updatedAtDate);
                                            clientModel.setRemaining_days(days);
                                            clientModelList.add(clientModel);
                                        }
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            cursor.close();
        }
        return clientModelList;
    }

    /**
     * Lists soft-deleted transactions, newest update first, under the same cutoff and 14-day
     * window as getDeletedSuppliers. The client name goes into notification and the business name
     * into status.
     */
    public ArrayList<CommonModel> getDeletedTransactions() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> clientModelList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT t.id as tId, t.amount as tAmount,t.date as eDate, t.subamount as tSubAmount, t.notes as tNotes, t.local_path as tLocal_path, t.storage_path as tStorage_path, t.updated_at as tUpdated_at, c.name as cName, b.name as bName, b.currency as bCurrency FROM Transactions t INNER JOIN Clients c ON t.customer_id = c.id INNER JOIN Business b ON c.business_id = b.id WHERE t.isDeleted IS NOT NULL ORDER BY t.updated_at DESC", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDateString = sdf.format(new Date());
                while (cursor.moveToNext()) {
                    CommonModel clientModel = new CommonModel();
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("tStorage_path"));
                    if (storage_path == null)
                        storage_path = "";
                    // Rows whose storage_path is "pDel" are never listed. A null path is turned
                    // into "" first, so equals cannot throw.
                    if (!storage_path.equals("pDel")) {
                        String updatedAtDate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdated_at"));
                        if (updatedAtDate != null && !updatedAtDate.isEmpty()) {
                            String[] arrDate = updatedAtDate.split(" ");
                            String createdAt = arrDate[0];
                            try {
                                Date date1 = sdf.parse(createdAt);
                                Date date2 = sdf.parse("2020-07-31");
                                if (date1 != null && date2 != null) {
                                    if (date1.getTime() >= date2.getTime()) {
                                        Date currentDate = sdf.parse(currentDateString);
                                        if (currentDate != null) {
                                            long diff = currentDate.getTime() - date1.getTime();
                                            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                            // days left of the 14-day window since deletion
                                            days = 14 - days;
                                            if (days > 0) {
                                                String bCurrency = cursor.getString(cursor.getColumnIndexOrThrow("bCurrency"));
                                                String id = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                                                clientModel.setId(id);
                                                double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("tAmount"));
                                                clientModel.setLong_amount(amount);
                                                double subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("tSubAmount"));
                                                clientModel.setLong_subAmount(subAmount);
                                                String cName = cursor.getString(cursor.getColumnIndexOrThrow("cName"));
                                                clientModel.setNotification(cName);
                                                String bName = cursor.getString(cursor.getColumnIndexOrThrow("bName"));
                                                clientModel.setStatus(bName);
                                                String name = cursor.getString(cursor.getColumnIndexOrThrow("tNotes"));
                                                clientModel.setNotes(name);
                                                String local_path = cursor.getString(cursor.getColumnIndexOrThrow("tLocal_path"));
                                                clientModel.setLocal_path(local_path);
                                                String date = cursor.getString(cursor.getColumnIndexOrThrow("eDate"));
                                                clientModel.setDate(date);
                                                clientModel.setUpdated_at(updatedAtDate);
                                                clientModel.setRemaining_days(days);
                                                // The symbol is the text after the last '-', plus a
                                                // trailing space. For example, "PKR-Rs" gives "Rs "
                                                // and "USD" gives "USD ". A null or empty currency
                                                // gives "Rs ".
                                                if (bCurrency != null && !bCurrency.isEmpty()) {
                                                    String[] arrCurrency = bCurrency.split("-");
                                                    clientModel.setCurrency(arrCurrency[arrCurrency.length - 1] + " ");
                                                } else {
                                                    clientModel.setCurrency("Rs ");
                                                }
                                                clientModelList.add(clientModel);
                                            }
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            cursor.close();
        }
        return clientModelList;
    }

    /**
     * Returns the id of the first row with isDokaan = 1, or "" when there is none.
     */
    public String getDokaanId() {
        SQLiteDatabase db = this.getWritableDatabase();
        final String MY_QUERY = "SELECT id FROM Business WHERE isDokaan = 1";
        Cursor cursor = db.rawQuery(MY_QUERY, null);
        String id = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getString(0);
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Only categories with isDeleted = 0 are returned, oldest update first.
     */
    public ArrayList<ExpenseModel> getExpenseCategories(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ExpenseModel> itemModelList = new ArrayList<>();
        final String MY_QUERY = "SELECT * FROM ExpenseCategory WHERE businessId = ? AND isDeleted = 0 ORDER BY updated_at";
        Cursor cursor = db.rawQuery(MY_QUERY, new String[]{String.valueOf(businessId)});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ExpenseModel itemModel = new ExpenseModel();
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                itemModel.setId(id);
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                itemModel.setName(name);
                String offlineId = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                itemModel.setOfflineId(offlineId);
                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                itemModel.setServerId(serverId);
                String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                itemModel.setCreatedAt(created_at);
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                itemModel.setUpdatedAt(updated_at);
                itemModelList.add(itemModel);
            }
        }
        cursor.close();
        return itemModelList;
    }

    /**
     * The caller owns the returned cursor and must close it. The same holds for every method here
     * that returns a Cursor.
     */
    public Cursor getExpenseEntries(String expenseId) {
        // ExpenseTransaction.local_path is matched against Transactions.fb_id. When no transaction
        // matches, customer_id and tId are null.
        final String MY_QUERY = "SELECT ExpenseTransaction.*, Transactions.customer_id as customer_id, Transactions.id as tId FROM ExpenseTransaction Left JOIN Transactions ON ExpenseTransaction.local_path = Transactions.fb_id WHERE ExpenseTransaction.id = ?";
        return getWritableDatabase().rawQuery(MY_QUERY, new String[]{String.valueOf(expenseId)});
    }

    public Cursor getExpenseFromTrxFbId(String fbId) {
        final String MY_QUERY = "SELECT * FROM ExpenseCategory WHERE offlineId = ?";
        return getWritableDatabase().rawQuery(MY_QUERY, new String[]{String.valueOf(fbId)});
    }

    /**
     * Returns the id of the first category with this serverId, or "" when none matches.
     */
    public String getExpenseId(String serverId) {
        String MY_QUERY = "SELECT id FROM ExpenseCategory WHERE serverId = ?";
        Cursor cursor = this.getWritableDatabase().rawQuery(MY_QUERY, new String[]{String.valueOf(serverId)});
        String id = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getString(0);
            }
            cursor.close();
        }
        return id;
    }

    public Cursor getExpenseIds(String serverId) {
        String MY_QUERY = "SELECT id, offlineId FROM ExpenseCategory WHERE serverId = ?";
        return this.getWritableDatabase().rawQuery(MY_QUERY, new String[]{String.valueOf(serverId)});
    }

    public Cursor getExpenseImagesPaginated(int limit) throws SQLiteException {
        // Selects images still pending upload: not synced, or without a serverId, and whose fb_id
        // contains "Expense". They come oldest id first. tId and sServerId are null when no
        // expense transaction matches.
        final String MY_QUERY = "SELECT TransactionImages.*," +
                " ExpenseTransaction.id as tId, ExpenseTransaction.serverId as sServerId" +
                " FROM TransactionImages" +
                " LEFT JOIN ExpenseTransaction ON ExpenseTransaction.id = TransactionImages.trxId" +
                " WHERE (TransactionImages.isSynced = 0 OR TransactionImages.serverId IS NULL OR TransactionImages.serverId = '')" +
                " AND TransactionImages.fb_id LIKE '%Expense%'" +
                " ORDER BY TransactionImages.id ASC" +
                " LIMIT " + limit;
        return this.getWritableDatabase().rawQuery(MY_QUERY, null);
    }

    /**
     * Returns the offlineId of the first category with this serverId, or "" when none matches.
     */
    public String getExpenseOfflineId(String serverId) {
        String MY_QUERY = "SELECT offlineId FROM ExpenseCategory WHERE serverId = ?";
        Cursor cursor = this.getWritableDatabase().rawQuery(MY_QUERY, new String[]{String.valueOf(serverId)});
        String id = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getString(0);
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Returns every serverId of the business, including deleted categories, read as ints.
     */
    public ArrayList<Integer> getExpenseServerIdList(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Integer> clientModelList = new ArrayList<>();
        final String MY_QUERY = "SELECT serverId FROM ExpenseCategory WHERE businessId = ?";
        Cursor cursor = db.rawQuery(MY_QUERY, new String[]{String.valueOf(businessId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int serverId = cursor.getInt(cursor.getColumnIndexOrThrow("serverId"));
                    clientModelList.add(serverId);
                }
            }
            cursor.close();
        }
        return clientModelList;
    }

    public Cursor getExpenseTrxPaginated(int limit) {
        // The inner join leaves out transactions whose eId has no ExpenseCategory row. The three
        // OR conditions form the whole WHERE clause.
        final String MY_QUERY = "SELECT ExpenseTransaction.*" +
                ", ExpenseCategory.serverId as bServerId" +
                " FROM ExpenseTransaction INNER JOIN ExpenseCategory ON ExpenseTransaction.eId = ExpenseCategory.id" +
                " WHERE ExpenseTransaction.isSynced = 0 OR ExpenseTransaction.serverId IS NULL OR ExpenseTransaction.serverId = ''" +
                " ORDER BY ExpenseTransaction.id ASC LIMIT " + limit;
        return this.getWritableDatabase().rawQuery(MY_QUERY, null);
    }

    public Cursor getExpenses(String bId) {
        // The subquery sums only non-deleted transactions per eId. A category with no such
        // transactions still appears, with 0 totals, and tUpdate falls back to its own updated_at.
        final String MY_QUERY = "SELECT ExpenseCategory.*, ifnull(ExpenseTransaction.amount, 0) total_amount, ifnull(ExpenseTransaction.subamount, 0) total_subamount" +
                ", ifnull(ExpenseTransaction.updated_at, ExpenseCategory.updated_at) tUpdate" +
                " FROM ExpenseCategory" +
                " LEFT JOIN (select eId, MAX(updated_at) AS updated_at, SUM(amount) amount, SUM(subAmount) subamount, isDeleted FROM ExpenseTransaction WHERE isDeleted = 0 GROUP BY eId) ExpenseTransaction" +
                " ON (ExpenseTransaction.eId = ExpenseCategory.id AND ExpenseTransaction.isDeleted = 0)" +
                " WHERE businessId = ? AND ExpenseCategory.isDeleted = 0";
        return getWritableDatabase().rawQuery(MY_QUERY, new String[]{String.valueOf(bId)});
    }

    public ArrayList<CashCategoryModel> getFarmerPOSItemCategories(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashCategoryModel> itemModelList = new ArrayList<>();
        final String MY_QUERY = "SELECT * FROM ItemCategory WHERE businessId = ? ORDER BY name";
        Cursor cursor = db.rawQuery(MY_QUERY, new String[]{String.valueOf(businessId)});

        // The synthetic "All" entry always comes first and starts selected. Its id "0" is the
        // value getFarmerPOSItems treats as "no category filter".
        CashCategoryModel cashCategoryModel = new CashCategoryModel();

        cashCategoryModel.setId("0");
        cashCategoryModel.setOfflineId("0");
        cashCategoryModel.setName("All");
        cashCategoryModel.setSelected(true);
        itemModelList.add(cashCategoryModel);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CashCategoryModel itemModel = new CashCategoryModel();
                String fbId = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                if (fbId == null)
                    fbId = "";
                // Only rows whose offlineId is one of these three fixed values are listed; a null
                // offlineId becomes "" so it is skipped instead of throwing.
                if (fbId.equals("1000000000000000001") || fbId.equals("2000000000000000002") || fbId.equals("3000000000000000003")) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    itemModel.setId(id);
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    itemModel.setName(name);
                    String offlineId = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                    itemModel.setOfflineId(offlineId);
                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    itemModel.setServerId(serverId);
                    itemModelList.add(itemModel);
                }
            }
        }
        cursor.close();
        return itemModelList;
    }

    public ArrayList<ItemModel> getFarmerPOSItems(String businessId, String trxType, String trxAction, String categoryId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> itemModelList = new ArrayList<>();
        String MY_QUERY = "SELECT * FROM Items WHERE bId = ? AND catId != '4000000000000000004' AND Items.isDeleted = 0 AND minPrice > 0 AND maxPrice > 0 ORDER BY sku";
        String[] args = new String[]{String.valueOf(businessId)};
        // Category "0" lists every category except the one fixed catId excluded above. Any other
        // value lists only that category, and the exclusion no longer applies.
        if (!categoryId.equals("0")) {
            MY_QUERY = "SELECT * FROM Items WHERE bId = ? AND catId = ? AND Items.isDeleted = 0 AND minPrice > 0 AND maxPrice > 0 ORDER BY sku";
            args = new String[]{String.valueOf(businessId), categoryId};
        }
        Cursor cursor = db.rawQuery(MY_QUERY, args);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Rows arrive ordered by sku, and only the first row per sku is kept. Which
                // duplicate wins is not fixed by the query, since rows sharing a sku have no
                // further ordering.
                HashSet<String> skuSet = new HashSet<>();
                while (cursor.moveToNext()) {
                    String sku = cursor.getString(cursor.getColumnIndexOrThrow("sku"));
                    if (skuSet.contains(sku))
                        continue;
                    skuSet.add(sku);
                    ItemModel itemModel = new ItemModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    double minPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("minPrice"));
                    double maxPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("maxPrice"));
                    double lowerCap = 0;
                    try {
                        lowerCap = cursor.getDouble(cursor.getColumnIndexOrThrow("lowerCap"));
                    } catch (Exception ignored) {
                    }
                    // A lowerCap below 1, or a missing lowerCap column, falls back to minPrice.
                    // For example, with lowerCap 0.5 and minPrice 40, rates from 40 up to maxPrice
                    // are accepted.
                    if (lowerCap < 1) {
                        lowerCap = minPrice;
                    }
                    itemModel.setId(id);
                    String bId = cursor.getString(cursor.getColumnIndexOrThrow("bId"));
                    itemModel.setbId(bId);
                    itemModel.setName(name);
                    itemModel.setSku(sku);
                    String unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
                    itemModel.setUnit(unit);
                    String costPrice = cursor.getString(cursor.getColumnIndexOrThrow("costPrice"));
                    itemModel.setcPrice(costPrice);
                    double cost = cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice"));
                    itemModel.setCostPrice(cost);
                    String sellingPrice = cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice"));
                    itemModel.setsPrice(sellingPrice);
                    itemModel.setMinPrice(minPrice);
                    itemModel.setMaxPrice(maxPrice);
                    itemModel.setLowerCap(lowerCap);
                    double selling = cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice"));
                    itemModel.setSellingPrice(selling);
                    String fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    itemModel.setFbId(fbId);
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    itemModel.setUpdated_at(updated_at);
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    itemModel.setLocal_path(local_path);
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    itemModel.setStorage_path(storage_path);
                    StringBuilder s = new StringBuilder();
                    // The initial is the first character of the first space-separated word,
                    // upper-cased. An empty or null name throws here and gives "-".
                    try {
                        String[] arrName = name.split(" ");
                        if (arrName.length > 0) {
                            s.append(arrName[0], 0, 1);
                        }
                        itemModel.setInitials(s.toString().toUpperCase());
                    } catch (Exception ignored) {
                        itemModel.setInitials("-");
                    }
                    try {
                        String category = cursor.getString(cursor.getColumnIndexOrThrow("catId"));
                        if (category == null)
                            category = "";
                        itemModel.setCategory(category);
                        String catNamet = getItemCatName(category);
                        itemModel.setCategoryName(catNamet);
                    } catch (Exception ignored) {
                        itemModel.setCategory("");
                        itemModel.setCategoryName("");
                    }
                    try {
                        String barcode = cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
                        if (barcode == null)
                            barcode = "";
                        itemModel.setBarcode(barcode);
                    } catch (Exception ignored) {
                        itemModel.setBarcode("");
                    }
                    itemModel.setsQty("0");
                    itemModel.setQty(0.0);
                    if (trxType.equals("out")) {
                        double rate = cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice"));
                        itemModel.setRate(rate);
                    } else {
                        double rate = cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice"));
                        itemModel.setRate(rate);
                    }
                    // For this sku, maxPrice replaces both the rate and the selling price,
                    // whatever the transaction type.
                    if (sku.equals("DK0000")) {
                        itemModel.setRate(cursor.getDouble(cursor.getColumnIndexOrThrow("maxPrice")));
                        itemModel.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("maxPrice")));
                    }
                    // a rate outside the allowed price range falls back to the minimum price
                    double rate = itemModel.getRate();
                    // For example, with lowerCap 50, maxPrice 100 and a rate of 120, the rate
                    // becomes minPrice. A rate of exactly 50 or 100 is kept.
                    if (!(rate >= lowerCap && rate <= maxPrice)) {
                        itemModel.setRate(minPrice);
                    }
                    // Items already picked in MyApplication.selectedItems are matched by id, and
                    // only the first match is used. The restored rate is applied after the range
                    // check above, so it is never reset to minPrice.
                    if (MyApplication.selectedItems != null) {
                        if (MyApplication.selectedItems.size() > 0) {
                            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                if (MyApplication.selectedItems.get(i).getId().equals(id)) {
                                    itemModel.setSelected(true);
                                    itemModel.setStockId(MyApplication.selectedItems.get(i).getStockId());
                                    itemModel.setStockFbId(MyApplication.selectedItems.get(i).getStockFbId());
                                    itemModel.setSelectedQty(MyApplication.selectedItems.get(i).getSelectedQty());
                                    itemModel.setRate(MyApplication.selectedItems.get(i).getRate());
                                    itemModel.setTotalAmount(MyApplication.selectedItems.get(i).getTotalAmount());
                                    // Quantity is restored only when editing an "out" transaction;
                                    // every other case keeps qty at 0.0.
                                    if (trxType.equals("out")) {
                                        if (trxAction.equals("edit")) {
                                            itemModel.setQty(MyApplication.selectedItems.get(i).getSelectedQty() + 0.0);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    itemModelList.add(itemModel);
                }
            }
            cursor.close();
        }
        return itemModelList;
    }

    public String getFirstAndLastEntry(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Ordering is by the stored text, so first and last are chronological only when entryDate
        // starts with the year.
        final String MY_QUERY = "SELECT entryDate FROM CashRegister WHERE businessId = ? AND isDeleted = 0 ORDER BY entryDate";
        Cursor cursor = db.rawQuery(MY_QUERY, new String[]{String.valueOf(businessId)});
        String dates = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Returns "first,last" using the first 10 characters of each entryDate. A null or
                // shorter value throws here; no rows gives "".
                String firstDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate")).trim().substring(0, 10);
                cursor.moveToLast();
                String lastDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate")).trim().substring(0, 10);
                dates = firstDate.trim() + "," + lastDate.trim();
            }
            cursor.close();
        }
        return dates;
    }

    public Cursor getFirstBusiness() {
        // Returns every business whose isDeleted is null; the query sets no row order.
        final String MY_QUERY = "SELECT * FROM Business Where isDeleted IS NULL";
        return this.getWritableDatabase().rawQuery(MY_QUERY, null);
    }

    public Cursor getFirstBusinessNew() {
        // Returns every business with trxDone = 1; the query sets no row order.
        final String MY_QUERY = "SELECT * FROM Business Where trxDone = 1";
        return this.getWritableDatabase().rawQuery(MY_QUERY, null);
    }
}
