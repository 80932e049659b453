package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.MigrationModel;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.sequences.a_2;

public class DatabaseAssist extends SQLiteOpenHelper {

    public ArrayList<MigrationModel> getTransactionsIds(String businessId) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<MigrationModel> transactions = new ArrayList<>();

        // The INNER JOIN drops transactions whose customer_id matches no client. Only rows that
        // have no serverId yet, either NULL or empty, are returned.
        String sql = "SELECT Transactions.id, Transactions.fb_id FROM Transactions " +
                    "INNER JOIN Clients ON Transactions.customer_id = Clients.id " +
                    "WHERE Clients.business_id = ? AND (Transactions.serverId IS NULL OR Transactions.serverId = '')";
        // String.valueOf turns a null id into the text "null" instead of passing a null bind
        // argument, which rawQuery rejects.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(businessId)});

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MigrationModel transaction = new MigrationModel();
                    transaction.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    transaction.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));

                    transactions.add(transaction);
                }
            }
            cursor.close();
        }

        return transactions;
    }

    /**
     * The LEFT JOIN keeps transactions whose client row is missing. For those rows client_fbId and
     * cServerId come back NULL.
     */
    public Cursor getTransactionsPaginated(int limit) {
        // The statement ends with "LIMIT " and no number, so it is only valid SQL once the limit
        // value is appended right after it.
        String rawSql = "SELECT Transactions.*, Clients.fb_id as client_fbId, Clients.serverId as cServerId FROM Transactions LEFT JOIN Clients ON " +
                "Clients.id = Transactions.customer_id " +
                " WHERE Transactions.isSynced IS NULL OR Transactions.serverId IS NULL OR Transactions.serverId = '' ORDER BY Transactions.id ASC LIMIT ";
        return a_2.g(rawSql, limit, getWritableDatabase(), null);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getTrxImageId(String path){
        SQLiteDatabase db = getWritableDatabase();

        String sql = "SELECT * FROM TransactionImages WHERE " +
                "local_path LIKE ? OR " +
                "storage_path LIKE ?";
        // Matches the path anywhere inside local_path or storage_path. Any % or _ inside the path
        // also acts as a LIKE wildcard.
        String pattern = "%" + path + "%";
        Cursor cursor = db.rawQuery(sql, new String[]{pattern, pattern});

        return cursor;
    }

    public ArrayList<ImageModel> getTrxImages(String fbId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<ImageModel> images = new ArrayList<>();

        String sql = "SELECT * FROM TransactionImages WHERE fb_id LIKE ?";
        // This is a prefix match, so "abc" also matches "abcd". A null fbId becomes the pattern
        // "null%".
        Cursor cursor = db.rawQuery(sql, new String[]{fbId + "%"});

        if(cursor != null){
            if(cursor.getCount()>0){
                while (cursor.moveToNext()){
                    ImageModel imageModel = new ImageModel();
                    imageModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    imageModel.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));

                    images.add(imageModel);
                }
            }

            cursor.close();
        }

        return images;
    }

    /**
     * Returns an empty list or a list with exactly one image, however many rows share the
     * offlineId.
     */
    public ArrayList<ImageModel> getTrxImagesAPI(String offlineId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<ImageModel> images = new ArrayList<>();

        String sql = "SELECT id FROM TransactionImages WHERE " +
                "offlineId = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(offlineId)});

        if(cursor != null){
            if(cursor.getCount()>0){
                // only the first matching image is read
                cursor.moveToFirst();
                ImageModel imageModel = new ImageModel();
                imageModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));

                images.add(imageModel);
            }

            cursor.close();
        }

        return images;
    }

    public ArrayList<CommonModel> getTrxOfBank(String bankId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();

        ArrayList<CommonModel> transactions = new ArrayList<>();
        // Rows without an fbId are skipped.
        String sql = "SELECT * FROM BanksTransactions WHERE bankId" +
                " = ? AND fbId IS NOT NULL";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(bankId)});

        if(cursor.getCount() > 0){
            while (cursor.moveToNext()){
                CommonModel trxAchieve = new CommonModel();
                trxAchieve.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                trxAchieve.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                trxAchieve.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                trxAchieve.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                trxAchieve.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                trxAchieve.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));
                trxAchieve.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                trxAchieve.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                trxAchieve.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));

                String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                // Null and empty notes both come out as "", so callers never see null notes.
                if(notes != null && !notes.isEmpty()){
                    trxAchieve.setNotes(notes);
                }else{
                    trxAchieve.setNotes("");
                }

                transactions.add(trxAchieve);
            }
        }
        cursor.close();
        return transactions;
    }

    /**
     * A matching client must exist. With no match the cursor is empty and getString throws. With
     * several matches only the first row's type is returned.
     */
    public String getTypeOfClient(String businessId, String phone) {
        SQLiteDatabase db = this.getWritableDatabase();
        String columnName = "type";

        String query = "SELECT "+ columnName +" FROM Clients"
                +" WHERE "
                + "phone =? "
                +"AND business_id =? "
                + "AND isDeleted IS NULL";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(phone), String.valueOf(businessId)});
        cursor.moveToFirst();
        String result = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        cursor.close();
        return result;
    }

    public ArrayList<CashCategoryModel> getWarehouse(String businessId){
        SQLiteDatabase db = getWritableDatabase();

        ArrayList<CashCategoryModel> warehouses = new ArrayList<>();
        // Highest position first, so the warehouse added most recently through
        // getWarehousePosition comes first.
        String sql = "SELECT * FROM Warehouse Where businessId = ? ORDER BY position DESC";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(businessId)});

        if(cursor.getCount() > 0){
            while (cursor.moveToNext()){
                CashCategoryModel category = new CashCategoryModel();
                category.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                category.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                category.setOfflineId(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                category.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("serverId")));
                warehouses.add(category);
            }
        }
        cursor.close();
        return warehouses;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getWarehouseDetail(String offlineId) {
        String sql = "SELECT * FROM Warehouse WHERE " +
                "offlineId = ?";
        Cursor cursor = getWritableDatabase().rawQuery(sql, new String[]{String.valueOf(offlineId)});
        return cursor;
    }

    public int getWarehousePosition(){
        int p = 0;
        // MAX over an empty table still yields one row holding NULL, so this count check never
        // fails. The maximum covers warehouses of every business.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT MAX(position) as maxPos FROM Warehouse", null);
        if(cursor.getCount() > 0){
            p = a_2.b(cursor, "maxPos");
        }
        cursor.close();
        // The next position is one past the highest. For example, positions 1, 2 and 5 give 6.
        p++;
        return p;
    }

    public ArrayList<ItemModel> getZeroStockItems(String businessId){
        SQLiteDatabase db = getWritableDatabase();

        ArrayList<ItemModel> itemsInstance = new ArrayList<>();

        // The subquery drops deleted detail rows before summing. The LEFT JOIN keeps items that
        // have no details, and ifnull turns their missing sums into 0 instead of NULL.
        String sql = "SELECT Items.*, ifnull(ItemsDetail.stockOUT, 0) total_amount, ifnull(ItemsDetail.stockIN, 0) total_subamount, " +
                "ifnull(ItemsDetail.totalAmount, 0) totalAmount, " +
                "ifnull(ItemsDetail.updated_at, Items.updated_at) tUpdate " +
                "FROM Items LEFT JOIN " +
                "(select itemId, updated_at, SUM(stockOUT) stockOUT, SUM(stockIN) stockIN, SUM(amount) totalAmount, isDeleted " +
                "FROM ItemsDetail WHERE ItemsDetail.isDeleted = 0 " +
                "GROUP BY itemId) ItemsDetail " +
                "ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) " +
                "WHERE bId = ? AND Items.isDeleted = 0";

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(businessId)});

        if (cursor != null) {
            if (cursor.getCount()>0) {
                while(cursor.moveToNext()){
                    ItemModel item = new ItemModel();

                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    item.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    item.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                    item.setName(name);
                    item.setUnit(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                    item.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                    // The same column is read twice, once as text for setcPrice and once as a
                    // number for setCostPrice. A NULL price reads as 0.0 in the number form.
                    item.setCostPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                    item.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                    item.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
                    item.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    item.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                    item.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue")));

                    // The name must be non-null and must not start with a space. Otherwise the
                    // first split word is empty and taking its first character throws.
                    String[] words = name.split(" ");
                    StringBuilder sb = new StringBuilder();
                    if (words.length > 0) {
                        sb.append(words[0], 0, 1);
                    }
                    item.setInitials(sb.toString().toUpperCase());

                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    // Stock on hand is stock in minus stock out, despite the column aliases:
                    // total_subamount holds SUM(stockIN) and total_amount holds SUM(stockOUT). For
                    // example, 10 in and 12 out gives -2.
                    double quantity = subAmount - amount;

                    // The display text is the magnitude only, so -2 and 2 both show "2". The
                    // signed value goes to setQty. Locale.US fixes the grouping and decimal marks,
                    // so 1234.5 becomes "1,234.5" on any device.
                    item.setsQty(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(quantity)));
                    item.setQty(quantity);

                    // Anything below one unit counts as zero stock, including negatives like -2
                    // and fractions like 0.5. Items with no live ItemsDetail rows get 0 from
                    // ifnull and are included too.
                    if(quantity < 1.0d){
                        itemsInstance.add(item);
                    }
                }
            }
            cursor.close();
        }
        return itemsInstance;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getdate(String phone) {
        String sql = "SELECT paydate  FROM USERS WHERE phone = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(phone)});
        return cursor;
    }

    /**
     * This has the same lookup rules as getTypeOfClient: a match is required and only the first
     * matching row is used.
     */
    public String getid(String businessId, String phone) {
        SQLiteDatabase db = this.getWritableDatabase();
        String columnName = "id";

        String query = "SELECT "+ columnName +" FROM Clients"
                +" WHERE "
                + "phone =? "
                +"AND business_id =? "
                + "AND isDeleted IS NULL";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(phone), String.valueOf(businessId)});
        cursor.moveToFirst();
        String result = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        cursor.close();
        return result;
    }

    /**
     * Returns the number of Attendance rows updated, so 0 means no row has this id. Booleans are
     * stored as 1 and 0.
     */
    public long halfLeave(String id, String updated_at, String totalSalary, double inTime, double outTime, String working_hour){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        /* attendance is half, so isPaid is false */
        values.put("isPaid", false);
        values.put("isHalf", true); // making attendance to half
        values.put("inTime", inTime);
        values.put("working_hour", working_hour);
        values.put("outTime", outTime);
        values.put("updated_at", updated_at);

        /* making all field to zero because it is half attendance */
        values.put("overtime_salary", "0");
        values.put("overtime_hour", "0");
        values.put("late_fine", "0");
        values.put("late_time", "0");
        // A half day is neither present nor absent, so both flags are cleared.
        values.put("isPresent", false);
        values.put("isAbsent", false);
        values.put("updated_at", updated_at);
        // Marking the row unsynced lets the next sync pass send the changed attendance.
        values.put("isSynced", false);

        /* updating total salary */
        values.put("totalSalary", totalSalary);
        values.put("todaysalary", "0");
        values.toString();
        // The id must not be null, because the where argument is bound directly.
        long result = db.update("Attendance", values, "id=?", new String[]{id});
        return result;
    }

    /**
     * Returns the new row id, or -1 if the insert fails. Rows arriving from outside are stored as
     * already synced.
     */
    public long insertAttandanceFromAPI(String bId, String staffId, String salary, String totalSalary, String workingHour,
                                        String overtimeHour, String entryDate, boolean isAbsent, boolean isPresent, boolean isPaid, String fbId,
                                        String createdAt, String serverTime, String lateFine, String overtime_salary, String late_time, boolean isDeleted) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bId", bId, "staffId", staffId);
        values.put("todaysalary", salary);
        values.put("totalSalary", totalSalary);
        values.put("working_hour", workingHour);
        values.put("overtime_hour", overtimeHour);
        values.put("fbId", fbId);
        values.put("updated_at", serverTime);
        values.put("entryDate", entryDate);
        values.put("created_at", createdAt);
        values.put("isAbsent", isAbsent);
        values.put("isPresent", isPresent);
        values.put("isPaid", isPaid);
        values.put("overtime_salary", overtime_salary);
        values.put("late_fine", lateFine);
        values.put("late_time", late_time);
        a_2.p(values, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");
        long row = db.insert("Attendance", null, values);
        return row;
    }

    /**
     * This stores the same columns as insertAttandanceFromAPI, with the remote id in fbId and
     * updatedAt in updated_at.
     */
    public long insertAttandanceFromFirebase(String bId, String staffId, String salary, String totalSalary, String workingHour, String overtimeHour, String entryDate, boolean isAbsent, boolean isPresent, boolean isPaid, String id, String timestamp, String updatedAt, String lateFine, String overtime_salary, String late_time, boolean isDeleted) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bId", bId, "staffId", staffId);
        values.put("todaysalary", salary);
        values.put("totalSalary", totalSalary);
        values.put("working_hour", workingHour);
        values.put("overtime_hour", overtimeHour);
        values.put("fbId", id);
        values.put("updated_at", updatedAt);
        values.put("entryDate", entryDate);
        values.put("created_at", timestamp);
        values.put("isAbsent", isAbsent);
        values.put("isPresent", isPresent);
        values.put("isPaid", isPaid);
        values.put("overtime_salary", overtime_salary);
        values.put("late_fine", lateFine);
        values.put("late_time", late_time);
        a_2.p(values, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");
        long row = db.insert("Attendance", null, values);
        return row;
    }

    /**
     * Unlike the two methods above, this one also stores serverId, offlineId, the half-day flag
     * and the in and out times.
     */
    public long insertAttendanceFromAPI(String bId,String staffId, String salary, String totalSalary, String workingHour, String overtimeHour, String entryDate, boolean isAbsent, boolean isPresent, boolean isPaid,String id,String timestamp,String serverTime,String lateFine,String overtime_salary, String late_time, boolean isDeleted, String serverId, String offlineId, boolean isHalf, String inTime, String outTime) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("bId", bId, "staffId", staffId);
        values.put("todaysalary", salary);
        values.put("totalSalary", totalSalary);
        values.put("working_hour", workingHour);
        values.put("overtime_hour", overtimeHour);
        values.put("fbId", id);
        values.put("updated_at", serverTime);
        values.put("entryDate", entryDate);
        values.put("created_at", timestamp);
        values.put("isAbsent", isAbsent);
        values.put("isPresent", isPresent);
        values.put("isPaid", isPaid);
        values.put("overtime_salary", overtime_salary);
        values.put("late_fine", lateFine);
        values.put("late_time", late_time);
        a_2.p(values, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");
        values.put("serverId", serverId);
        values.put("offlineId", offlineId);
        values.put("isHalf", isHalf);
        values.put("inTime", inTime);
        values.put("outTime", outTime);

        return db.insert("Attendance", null, values);
    }

    /**
     * The bank is stored as a Clients row, with an empty paydate and identical created_at and
     * updated_at.
     */
    public long insertBank(String businessId, int cId, String name, String id, String timestamp, String phone, String notification, String servertime, String offlineId){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("business_id", businessId, "offlineId", offlineId);

        a_2.o(cId, values, "type", "name", name);
        values.put("notification", notification);
        values.put("phone", phone);
        values.put("paydate", "");
        values.put("fb_id", id);
        values.put("serverTime", servertime);
        values.put("updated_at", timestamp);
        values.put("created_at", timestamp);
        // This runs before the insert, so it runs even when the insert fails.
        activityDate(timestamp);

        long rowAffected = db.insert("Clients", null, values);
        return rowAffected;
    }

    public long insertBankAccount(String bankId, String bankName, String shortName, String accountNo, String fbId, String timestamp) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("clientId", bankId, "bankName", bankName);
        values.put("bankShortName", shortName);
        values.put("accountNumber", accountNo);
        values.put("fb_id", fbId);
        values.put("updated_at", timestamp);
        values.put("created_at", timestamp);

        long rowAffected = db.insert("ClientAccounts", null, values);
        return rowAffected;
    }

    public void insertBankStoragePath(String fbId, String storagePath){
        ContentValues values = a_2.f("storage_path", storagePath);
        String whereClause = "fbId=?";
        // This updates every Banks row with this fbId, and the affected count is discarded.
        getWritableDatabase().update("Banks", values, whereClause, new String[]{fbId});
    }

    /**
     * This is a local entry. Unlike insertBanksTrxFromFirebase it stores serverTime and has no
     * isSynced or isDeleted values.
     */
    public long insertBankTransaction(String bankId, String amount, String subamount, String notes, String entryDate, String fbId, String path, String timestamp, String serverTime, String source) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bankId", bankId, "amount", amount);
        values.put("subamount", subamount);
        values.put("notes", notes);
        values.put("entryDate", entryDate);
        values.put("fbId", fbId);
        values.put("local_path", path);
        values.put("serverTime", serverTime);
        values.put("source", source);
        values.put("created_at", timestamp);
        values.put("updated_at", timestamp);

        // Returns the new row id, or -1 if the insert fails.
        long rowAffected = db.insert("BanksTransactions", null, values);
        return rowAffected;
    }

    public long insertBanksFromFirebase(int b_id, String name, String accountNo, String accountTitle, String fb_id, String storagePath, String created_at, String updated_at, boolean isDeleted) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        a_2.o(b_id, values, "bId", "name", name);
        values.put("account", accountNo);
        values.put("title", accountTitle);
        values.put("fbId", fb_id);
        values.put("storage_path", storagePath);
        values.put("created_at", created_at);
        values.put("updated_at", updated_at);

        // passing isSynced isDeleted
        a_2.p(values, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");

        long rowAffected = db.insert("Banks", null, values);
        return rowAffected;
    }

    public long insertBanksTrxFromFirebase(String bankId, String amount, String subamount, String notes, String entryDate, String fbId, String timestamp, String updatedAt,  String local_path, String source, boolean isDeleted) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bankId", bankId, "amount", amount);
        values.put("subamount", subamount);
        values.put("notes", notes);
        values.put("source", source);
        values.put("entryDate", entryDate);
        values.put("fbId", fbId);
        values.put("created_at", timestamp);
        values.put("updated_at", updatedAt);
        values.put("local_path", local_path);
        a_2.p(values, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");
        long rowAffected = db.insert("BanksTransactions", null, values);
        return rowAffected;
    }

    public long insertBillEntriesFromFirebase(String businessId, String date, String bill, double amount, String details, String fbId, String timestamp, String updatedAt, String local_path, boolean isDeleted, String status) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bId", businessId, "entryDate", date);
        values.put("bill", bill);
        values.put("amount", amount);
        values.put("details", details);
        values.put("fbId", fbId);
        a_2.p(values, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");
        values.put("created_at", timestamp);
        values.put("updated_at", updatedAt);
        values.put("local_path", local_path);
        values.put("status", status);
        long rowAffected = db.insert("Invoice", null, values);
        return rowAffected;
    }

    /**
     * created_at and updated_at both take the same timestamp.
     */
    public long insertBusiness(String bName, String id, String timestamp){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        a_2.o(1, values, "user_id", "name", bName);
        values.put("fb_id", id);
        values.put("created_at", timestamp);
        values.put("updated_at", timestamp);

        long rowAffected = db.insert("Business", null, values);
        return rowAffected;
    }

    /**
     * Returns how many Business rows were updated, so 0 means bId matched none.
     */
    public int insertBusinessAddress(String bId, String address, String city, String updatedAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("address", address, "city", city);
        values.put("updated_at", updatedAt);
        a_2.l(values, "isEdited", Boolean.TRUE, "isSynced", "id='");
        String whereClause = "id=?";

        int rowAffected = db.update("Business", values, whereClause, new String[]{bId});
        return rowAffected;
    }

    /**
     * This is the same update as insertBusinessAddress, plus fullAddress.
     */
    public int insertBusinessAddressWithFull(String bId, String address, String city, String updatedAt, String fullAddress) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("address", address, "city", city);
        values.put("updated_at", updatedAt);
        values.put("fullAddress", fullAddress);
        a_2.l(values, "isEdited", Boolean.TRUE, "isSynced", "id='");
        String whereClause = "id=?";

        int rowAffected = db.update("Business", values, whereClause, new String[]{bId});
        return rowAffected;
    }

    public long insertBusinessBalancesAPI(int userId, String name, String phone, String address, String currency, String storagePath, String type, String category, String id, String timestamp, String updatedAt, String city, String gender, String ownerName, String email, String serverId, String offlineId, boolean isDeleted, double gave, double got, double purchase, double payment, double bankIn, double bankOut, String fullAddress,boolean isDokaan) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        a_2.o(userId, values, "user_id", "name", name);
        values.put("phone", phone);
        values.put("address", address);
        values.put("type", type);
        values.put("category", category);
        values.put("currency", currency);
        values.put("storage_path", storagePath);
        values.put("fb_id", id);
        a_2.p(values, "isSynced", Boolean.TRUE, isDokaan, "isDokaan");
        values.put("created_at", timestamp);
        values.put("updated_at", updatedAt);
        values.put("city", city);
        values.put("gender", gender);
        values.put("owner_name", ownerName);
        values.put("email", email);
        values.put("offlineId", offlineId);
        values.put("serverId", serverId);
        values.put("fullAddress", fullAddress);

        // A live business is stored as NULL here, not 0. Readers must test IS NULL to find live
        // rows.
        if(isDeleted){
            values.put("isDeleted", true);
        }else{
            values.putNull("isDeleted");
        }

        // The opening balances are stored as numbers exactly as they were received.
        values.put("customer_gave", gave);
        values.put("customer_got", got);
        values.put("supplier_purchase", purchase);
        values.put("supplier_payment", payment);
        values.put("bank_in", bankIn);
        values.put("bank_out", bankOut);

        // Every per-area done flag starts false for a newly inserted business.
        values.put("trxDone", false);
        values.put("cashDone", false);
        values.put("billDone", false);
        values.put("itemDone", false);
        values.put("staffDone", false);
        values.put("expenseDone", false);

        // Returns the new row id, or -1 if the insert fails.
        long rowAffected = db.insert("Business", null, values);
        return rowAffected;
    }
}
