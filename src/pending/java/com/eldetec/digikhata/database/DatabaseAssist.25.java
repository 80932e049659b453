package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Query helpers over the app's local SQLite tables. Methods that return a Cursor leave closing it
 * to the caller; list-building methods close their own cursors.
 */
public class DatabaseAssist extends SQLiteOpenHelper
{

    public JSONArray getLocalSales() {
        SQLiteDatabase db = this.getWritableDatabase();

        JSONArray saleArray = new JSONArray();
        // Only rows with status code '00' are exported, newest first.
        Cursor cursor = db.rawQuery("SELECT * FROM CardTransactions WHERE status_code = '00' ORDER BY transaction_datetime DESC", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    try {
                        JSONObject object = new JSONObject();
                        // These three fields are always sent as empty strings, whatever the stored
                        // row holds.
                        object.put("id", "");
                        object.put("settlement_datetime", "");
                        object.put("void_datetime", "");
                        object.put("mid", cursor.getString(cursor.getColumnIndexOrThrow("mid")));
                        object.put("tid", cursor.getString(cursor.getColumnIndexOrThrow("tid")));
                        object.put("stan", cursor.getString(cursor.getColumnIndexOrThrow("stan")));
                        object.put("invoice_number", cursor.getString(cursor.getColumnIndexOrThrow("invoice_number")));
                        object.put("rrn", cursor.getString(cursor.getColumnIndexOrThrow("rrn")));
                        object.put("auth_number", cursor.getString(cursor.getColumnIndexOrThrow("auth_number")));
                        object.put("transaction_datetime", cursor.getString(cursor.getColumnIndexOrThrow("transaction_datetime")));
                        object.put("card_scheme", cursor.getString(cursor.getColumnIndexOrThrow("card_scheme")));
                        object.put("trx_type", cursor.getString(cursor.getColumnIndexOrThrow("trx_type")));
                        object.put("aid", cursor.getString(cursor.getColumnIndexOrThrow("aid")));
                        object.put("tc", cursor.getString(cursor.getColumnIndexOrThrow("tc")));
                        object.put("app_label", cursor.getString(cursor.getColumnIndexOrThrow("app_label")));
                        object.put("card_number", cursor.getString(cursor.getColumnIndexOrThrow("card_number")));
                        object.put("expiry_date", cursor.getString(cursor.getColumnIndexOrThrow("expiry_date")));
                        object.put("amount", cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                        object.put("pos_sn", cursor.getString(cursor.getColumnIndexOrThrow("pos_sn")));
                        object.put("version", cursor.getString(cursor.getColumnIndexOrThrow("version")));
                        object.put("batch_no", cursor.getString(cursor.getColumnIndexOrThrow("batch_no")));
                        object.put("status_code", cursor.getString(cursor.getColumnIndexOrThrow("status_code")));
                        object.put("is_settled", cursor.getInt(cursor.getColumnIndexOrThrow("is_settled")));
                        //<-------- Location Identifiers
                        object.put("lat", cursor.getString(cursor.getColumnIndexOrThrow("lat")));
                        object.put("lng", cursor.getString(cursor.getColumnIndexOrThrow("lng")));
                        //<-------- Location Identifiers
                        //<-------- Timestamps
                        object.put("created_at", cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                        object.put("updated_at", cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                        //<-------- Timestamps
                        // Saving data to array
                        saleArray.put(object);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
            cursor.close();
        }
        return saleArray;
    }

    public ArrayList<ItemModel> getLowStockItems(String bId){

        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> modelArrayList = new ArrayList<>();
        // Only non-deleted detail rows feed the sums, and an item is kept even with no detail rows
        // because of the LEFT JOIN.
        Cursor cursor = db.rawQuery("SELECT Items.*, ifnull(ItemsDetail.stockOUT, 0) total_amount, ifnull(ItemsDetail.stockIN, 0) total_subamount, ifnull(ItemsDetail.totalAmount, 0) totalAmount, ifnull(ItemsDetail.updated_at, Items.updated_at) tUpdate FROM Items LEFT JOIN (select itemId, updated_at, SUM(stockOUT) stockOUT, SUM(stockIN) stockIN, SUM(amount) totalAmount, isDeleted FROM ItemsDetail WHERE ItemsDetail.isDeleted = 0 GROUP BY itemId) ItemsDetail ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) WHERE bId = ? AND Items.isDeleted = 0", new String[]{String.valueOf(bId)});
        if (cursor != null) {
            if(cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    ItemModel model = new ItemModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                    model.setName(name);
                    model.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                    model.setCostPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                    model.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                    model.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
                    model.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                    // stockValue must be a column of Items, since getColumnIndexOrThrow fails the
                    // whole call if it is absent.
                    model.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue")));

                    try {
                        // The initial is the first character of the first space-separated word. A
                        // null name, an empty name or one starting with a space throws here and
                        // falls back to "-".
                        String[] split = name.split(" ");
                        StringBuilder to = new StringBuilder();
                        if (split.length > 0) {
                            to.append(split[0], 0, 1);
                        }
                        model.setInitials(to.toString().toUpperCase());
                    } catch (Exception ignore) {
                        model.setInitials("-");
                    }


                    double stockOut = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    // Net stock is total stock in minus total stock out, e.g. 50 in and 35 out
                    // give 15. Items with no live detail rows get 0 from ifnull.
                    double stockIn = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount")) - stockOut;
                    // The US locale fixes grouping and decimal marks, e.g. 1234.5 shows as
                    // "1,234.5" whatever the device locale.
                    model.setsQty(NumberFormat.getNumberInstance(Locale.US).format(stockIn));
                    model.setQty(stockIn);
                    String unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
                    if (unit != null) {
                        model.setUnit(unit);
                    }else {
                        model.setUnit("");
                    }
                    // Equality counts as low, so with lowStock 15 and net 15 the item is listed.
                    if(stockIn <= cursor.getDouble(cursor.getColumnIndexOrThrow("lowStock"))){
                        modelArrayList.add(model);
                    }
                }
            }
            cursor.close();
        }
        return modelArrayList;
    }

    public Cursor getLowStockItemsBG(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns every live item of the business with no lowStock filter; the caller must apply
        // the threshold and close the cursor. MAX(updated_at) makes tUpdate the latest detail
        // change.
        return db.rawQuery("SELECT Items.*, ifnull(ItemsDetail.stockOUT, 0) total_amount, ifnull(ItemsDetail.stockIN, 0) total_subamount, ifnull(ItemsDetail.totalAmount, 0) totalAmount, ifnull(ItemsDetail.updated_at, Items.updated_at) tUpdate FROM Items LEFT JOIN (select itemId, MAX(updated_at) AS updated_at, SUM(stockOUT) stockOUT, SUM(stockIN) stockIN, SUM(amount) totalAmount, isDeleted FROM ItemsDetail WHERE ItemsDetail.isDeleted = 0 GROUP BY itemId) ItemsDetail ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) WHERE bId = ? AND Items.isDeleted = 0", new String[]{String.valueOf(bId)});
    }

    public boolean getManualSmsClient(String cId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // An unknown client counts as manual; only a found row with manual_sms of 0 or less turns
        // it off.
        boolean isManual = true;
        Cursor cursor = db.rawQuery("SELECT manual_sms FROM Clients WHERE id = ?", new String[]{String.valueOf(cId)});
        if (cursor != null) {
            if(cursor.getCount() > 0){
                cursor.moveToFirst();
                if(cursor.getInt(cursor.getColumnIndexOrThrow("manual_sms")) > 0){
                    isManual = true;
                }else {
                    isManual = false;
                }
            }
            cursor.close();
        }
        return isManual;
    }

    public ArrayList<CommonModel> getMarketingNotifications() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> commonModelList = new ArrayList<>();
        // In SQL a NULL cName or NULL isPost fails these != tests, so such rows are left out along
        // with 'dummy' ones.
        Cursor cursor = db.rawQuery("SELECT * FROM Notifications WHERE type = 1 AND cName != 'dummy' AND isPost != 1 ORDER BY created_at DESC", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CommonModel model = new CommonModel();
                    // created_at feeds both the creation time and the notification text of the
                    // model.
                    String notification = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("cName")));
                    model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("cPhone")));
                    model.setLong_amount(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                    model.setShowAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                    model.setLong_balance(cursor.getDouble(cursor.getColumnIndexOrThrow("balance")));
                    model.setNotes(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                    model.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                    model.setTypeValue(cursor.getString(cursor.getColumnIndexOrThrow("isPost")));
                    model.setIsSeen(cursor.getInt(cursor.getColumnIndexOrThrow("isSeen")));
                    model.setCreated_at(notification);
                    model.setNotification(notification);

                    // A NULL details column is shown as an empty note, not null.
                    if(cursor.getString(cursor.getColumnIndexOrThrow("details")) == null)
                    {
                        model.setNotes("");
                    }
                    try{
                        // Read inside try so a failure on ledgerLink leaves the path unset but
                        // still keeps the notification.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("ledgerLink"));

                        model.setStorage_path(path);
                    }catch (Exception ignored){ignored.printStackTrace();}
                    commonModelList.add(model);
                }
            }
            cursor.close();
        }
        return commonModelList;
    }

    public String getNameOfBank(String mainId, String phone) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller must ensure a matching live client exists, since the first row is read
        // without checking that one was found.
        Cursor cursor = db.rawQuery("SELECT name FROM Clients WHERE phone = ? AND bId = ? AND isDeleted = 0", new String[]{String.valueOf(phone), String.valueOf(mainId)});
        cursor.moveToFirst();
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        cursor.close();
        return name;
    }

    public String getNameOfClient(String mainId, String phone) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Unlike getNameOfBank, this matches on business_id and treats only NULL isDeleted as
        // live. A matching row must exist.
        Cursor cursor = db.rawQuery("SELECT name FROM Clients WHERE phone = ? AND business_id = ? AND isDeleted IS NULL", new String[]{String.valueOf(phone), String.valueOf(mainId)});
        cursor.moveToFirst();
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        cursor.close();
        return name;
    }

    /**
     * Joins the newest positive, non-deleted bill from Invoice for this business with the newest
     * one from ItemsDetail, so invoices and item sales continue one shared bill sequence.
     */
    public String getNextBillNumber(String bId) {
        String query = "SELECT bill as invoiceBill From Invoice WHERE Invoice.bId = ? AND Invoice.amount > 0 AND Invoice.isDeleted = 0 ORDER BY Invoice.created_at DESC LIMIT 1" +
                " UNION " +
                "SELECT bill as itemBill From ItemsDetail WHERE ItemsDetail.amount > 0 AND isDeleted = 0 ORDER BY ItemsDetail.created_at DESC LIMIT 1";

        String nextBillNumber = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                String invoice = cursor.getString(cursor.getColumnIndexOrThrow("invoiceBill"));
                String item = cursor.getString(cursor.getColumnIndexOrThrow("itemBill"));
                long invoiceBill = 0, itemBill = 0;
                if (!invoice.isEmpty()) {
                    invoiceBill = Long.parseLong(invoice);
                }
                if (!item.isEmpty()) {
                    itemBill = Long.parseLong(item);
                }

                // The next number is one past the larger of the two, e.g. invoice 41 and item 39
                // give "42"; an empty bill string counts as 0.
                if (invoiceBill > itemBill) {
                    nextBillNumber = String.valueOf(invoiceBill + 1);
                } else {
                    nextBillNumber = String.valueOf(itemBill + 1);
                }
            } else {
                nextBillNumber = "1";
            }
            cursor.close();
        }

        return nextBillNumber;
    }

    public int getNonSyncTrans()
    {
        int sCount = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // Only NULL isSynced counts as unsynced here; a row with isSynced = 0 is not counted.
        Cursor cursor = db.rawQuery("SELECT id FROM Transactions WHERE isSynced IS NULL", null);
        if (cursor != null) {
            if(cursor.getCount() > 0){
                sCount = cursor.getCount();
            }
            cursor.close();
        }

        return sCount;
    }

    public Cursor getNotSyncedBanks() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // The inner join drops banks whose business row is missing. The caller owns and must close
        // the returned cursor.
        return db.rawQuery("SELECT Banks.*, Business.fb_id as fId FROM Banks INNER JOIN Business ON Banks.bId = Business.id WHERE Banks.isSynced = 0", null);
    }

    /**
     * Same page rule as the item query: a category leaves the result only once isSynced is
     * non-zero and serverId is non-empty.
     */
    public Cursor getNotSyncedExpenseCategoryPaginated(int limit) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT ExpenseCategory.*, Business.fb_id as fId, Business.serverId as bServerId FROM " +
                "ExpenseCategory INNER JOIN Business ON ExpenseCategory.businessId = Business.id WHERE ExpenseCategory.isSynced = 0 OR " +
                "ExpenseCategory.serverId IS NULL OR ExpenseCategory.serverId = '' ORDER BY ExpenseCategory.id ASC LIMIT "+limit+"", null);
    }

    /**
     * Unlike the paginated variant, this selects only isSynced = 0, so a synced row with an empty
     * serverId is not returned.
     */
    public Cursor getNotSyncedItemCategory() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT ItemCategory.*, Business.fb_id as fId, Business.serverId as bServerId FROM " +
                "ItemCategory INNER JOIN Business ON ItemCategory.businessId = Business.id WHERE ItemCategory.isSynced = 0", null);
    }

    /**
     * Same page rule as the item query: a category leaves the result only once isSynced is
     * non-zero and serverId is non-empty.
     */
    public Cursor getNotSyncedItemCategoryPaginated(int limit) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT ItemCategory.*, Business.fb_id as fId, Business.serverId as bServerId FROM " +
                "ItemCategory INNER JOIN Business ON ItemCategory.businessId = Business.id WHERE ItemCategory.isSynced = 0 OR " +
                "ItemCategory.serverId IS NULL OR ItemCategory.serverId = '' ORDER BY ItemCategory.id ASC LIMIT "+limit+"", null);
    }

    public Cursor getNotSyncedItems() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Items.*, Business.fb_id as fId FROM " +
                "Items INNER JOIN Business ON Items.bId = Business.id WHERE Items.isSynced = 0", null);
    }

    public Cursor getNotSyncedItemsAPI() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same rows as getNotSyncedItems, with the business serverId added as bServerId.
        return db.rawQuery("SELECT Items.*, Business.fb_id as fId, Business.serverId as bServerId FROM " +
                "Items INNER JOIN Business ON Items.bId = Business.id WHERE Items.isSynced = 0", null);
    }

    /**
     * A row stays in this page until it is both marked synced and given a non-empty serverId, so
     * callers must set both or the same rows come back on every call. ORDER BY id keeps pages
     * stable, and a negative limit means no upper bound in SQLite.
     */
    public Cursor getNotSyncedItemsPaginated(int limit) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Items.*, Business.fb_id as fId, Business.serverId as bServerId FROM " +
                "Items INNER JOIN Business ON Items.bId = Business.id WHERE Items.isSynced = 0 OR Items.serverId IS NULL OR " +
                "Items.serverId = '' ORDER BY Items.id ASC LIMIT "+limit+"", null);
    }

    public Cursor getNotification(String datee) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The inner join means a client with no non-deleted transactions is not returned. paydate
        // must equal datee exactly as text.
        return db.rawQuery("SELECT Clients.*, Business.name as bName, Business.phone as bPhone, Business.currency as bCurrency, " +
                "ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount " +
                "FROM Clients INNER JOIN (select customer_id, SUM(amount) amount, " +
                "SUM(subamount) subamount FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON " +
                "Transactions.customer_id = Clients.id INNER JOIN Business ON Business.id = Clients.business_id " +
                "WHERE paydate = ? AND Clients.isDeleted IS NULL", new String[]{String.valueOf(datee)});
    }

    public ArrayList<CommonModel> getNotifications(int type) {

        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> commonModelList = new ArrayList<>();
        // type is concatenated as an int, so only numeric values reach the SQL. Rows with a NULL
        // cName are excluded as well as 'dummy'.
        Cursor cursor = db.rawQuery("SELECT * FROM Notifications WHERE isPost="+type+" AND cName != 'dummy'AND type == 0 ORDER BY created_at DESC", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String notification = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("cName")));
                    model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("cPhone")));
                    model.setLong_amount(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                    model.setShowAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                    model.setLong_balance(cursor.getDouble(cursor.getColumnIndexOrThrow("balance")));
                    model.setNotes(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                    model.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                    model.setTypeValue(cursor.getString(cursor.getColumnIndexOrThrow("isPost")));
                    model.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                    model.setCreated_at(notification);
                    model.setNotification(notification);

                    if(cursor.getString(cursor.getColumnIndexOrThrow("details")) == null)
                    {
                        model.setNotes("");
                    }
                    try{
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("ledgerLink"));

                        model.setStorage_path(path);
                    }catch (Exception ignored){ignored.printStackTrace();}
                    commonModelList.add(model);
                }
            }
            cursor.close();
        }
        return commonModelList;
    }

    public int getNotificationsCount() {

        int sCount = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows with a NULL cName are not counted, because the != test is not true for NULL.
        Cursor cursor = db.rawQuery("SELECT * FROM Notifications Where isSeen = 0  AND cName != 'dummy'", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                sCount = cursor.getCount();
            }
            cursor.close();
        }
        return sCount;
    }

    public String getNotifyState(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT notification FROM Clients WHERE id = ?", new String[]{String.valueOf(clientId)});
        String offlineId = "";
        if (cursor != null) {
            if(cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Returns "" when the client is absent.
                offlineId = cursor.getString(0);
            }
            cursor.close();
        }

        return offlineId;
    }

    public String getOfflineId(String tableName, String docId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Table names cannot be bound as ? parameters, so tableName goes straight into the SQL and
        // must be a known table that has an offlineId column.
        Cursor cursor = db.rawQuery("SELECT offlineId FROM "+tableName+" WHERE id = ?", new String[]{String.valueOf(docId)});
        String offlineId = "";
        if (cursor != null) {
            if(cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Returns "" when no row matches; a NULL offlineId is returned as null.
                offlineId = cursor.getString(0);
            }
            cursor.close();
        }

        return offlineId;
    }

    public ArrayList<CommonModel> getOldestBusiness() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> commonModelList = new ArrayList<>();
        // The list holds at most one element and is empty when there is no business. created_at is
        // sorted as stored, so "oldest" relies on a format that sorts in time order.
        Cursor cursor = db.rawQuery("SELECT created_at, updated_at FROM Business ORDER BY created_at ASC LIMIT 1", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                CommonModel model = new CommonModel();
                model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                commonModelList.add(model);
            }
            cursor.close();
        }
        return commonModelList;
    }

    public ArrayList<CashCategoryModel> getPOSCategories(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<CashCategoryModel> expenseCategoryModelArrayList = new ArrayList<>();

        // No ORDER BY, so the category order is whatever SQLite returns.
        Cursor cursor = db.rawQuery("SELECT * FROM ItemCategory WHERE businessId = ?", new String[]{String.valueOf(businessId)});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                CashCategoryModel expenseCategoryModel = new CashCategoryModel();
                expenseCategoryModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                expenseCategoryModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                expenseCategoryModel.setOfflineId(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                expenseCategoryModel.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("serverId")));
                expenseCategoryModelArrayList.add(expenseCategoryModel);
            }
        }
        cursor.close();
        return expenseCategoryModelArrayList;
    }
}
