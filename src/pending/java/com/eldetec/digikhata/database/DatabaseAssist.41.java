package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import kotlin.sequences.a_2;

/**
 * Helper for the local SQLite database; its update methods write values to the tables
 * and mark rows as synced, edited or deleted.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Stores the server id on the row found by offlineId and marks it synced. Returns the rows
     * changed, which is 0 when no row has that offlineId.
     */
    public int updateItemsServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        String where = a_2.v(values, "isEdited", Boolean.FALSE, "offlineId=", "?").toString();
        return db.update("Items", values, where, new String[]{offlineId});
    }

    /**
     * Writes the item fields and the caller's isDeleted value, and sets isSynced to false so the
     * row reads as unsynced. item_id is bound as its decimal string.
     */
    public int updateKissanItem(int item_id, String item_name, String item_unit, String storage_path, String minPrice, String maxPrice, String lowerCap, String catID, boolean isDeleted) throws SQLiteException{
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String whereClause = "id=?";
        ContentValues contentValues = ViewUtils.createContentValues("name", item_name, "unit", item_unit);
        contentValues.put("minPrice", minPrice);
        contentValues.put("maxPrice", maxPrice);
        contentValues.put("lowerCap", lowerCap);
        contentValues.put("catId", catID);
        contentValues.put("storage_path", storage_path);
        contentValues.put("isSynced", false);
        contentValues.put("isDeleted", isDeleted);
        return sqLiteDatabase.update("Items", contentValues, whereClause, new String[]{String.valueOf(item_id)});
    }

    /**
     * Changes only local_path of the Transactions row; no sync flag is touched.
     */
    public void updateLocalPath(String id, String newpath){
        SQLiteDatabase database = this.getWritableDatabase();
        String whereClause = "id=?";
        database.update("Transactions", a_2.f("local_path", newpath), whereClause, new String[]{id});
    }

    public void updateNotifications(){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSeen", true);
        // Booleans put into ContentValues are stored as 1 or 0, so this matches rows written with
        // false. Rows whose isSeen is NULL are not matched and stay unseen.
        String where = "isSeen=0";
        db.update("Notifications", values, where, null);
    }

    /**
     * Clears serverId and offlineId in every row of ten tables and returns the total rows changed
     * across all of them. For example, 3 Business rows plus 40 Transactions rows gives 43. Each
     * update commits on its own, so an exception in a later table leaves the earlier tables
     * already cleared.
     */
    public int updateNull() throws SQLiteException{
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        int count = 0;
        contentValues.putNull("serverId");
        contentValues.putNull("offlineId");
        count +=sqLiteDatabase.update("Business", contentValues, null, null);
        count +=sqLiteDatabase.update("Clients", contentValues, null, null);
        count +=sqLiteDatabase.update("Transactions", contentValues, null, null);
        count +=sqLiteDatabase.update("CashRegister", contentValues, null, null);
        count +=sqLiteDatabase.update("Items", contentValues, null, null);
        count +=sqLiteDatabase.update("ItemsDetail", contentValues, null, null);
        count +=sqLiteDatabase.update("Invoice", contentValues, null, null);
        count +=sqLiteDatabase.update("Staff", contentValues, null, null);
        count +=sqLiteDatabase.update("Attendance", contentValues, null, null);
        count +=sqLiteDatabase.update("Salary", contentValues, null, null);
        return count;

    }

    /**
     * Changes every UserUpdate row holding oldNumber, so duplicates are all updated. Returns 0
     * when none match.
     */
    public long updateNumber(String oldNumber, String newNumber){
        SQLiteDatabase database = this.getWritableDatabase();
        String table = "UserUpdate";
        ContentValues contentValues = a_2.f("phone", newNumber);
        String whereClause = "phone=?";
        return database.update(table, contentValues, whereClause, new String[]{oldNumber});
    }

    /**
     * The table name goes into the SQL text as is, not as a bound argument, so callers must pass
     * one of the fixed table names. Returns 0 if no row has that id.
     */
    public int updateOfflineId(String table, String id, String offlineId) throws SQLiteException{
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = a_2.f("offlineId", offlineId);
        String whereClause = "id=?";
        return database.update(table, contentValues, whereClause, new String[]{id});
    }

    /**
     * Writes owner name, gender and update time to the Business row with this id and returns the
     * rows changed.
     */
    public int updateOwnerName(String id, String ownerName, String gender, String updatedAt) throws SQLiteException{
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("owner_name", ownerName, "gender", gender);
        contentValues.put("updated_at", updatedAt);
        String whereClause = android.support.v4.media.a_2.t(a_2.l(contentValues, "isEdited", Boolean.TRUE, "isSynced", "id="), "?", "");
        return sqLiteDatabase.update("Business", contentValues, whereClause, new String[]{id});
    }

    public int updatePdfInvoiceColor(String fb_id, String color) {
        String where;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = a_2.f("pdfColor", color);
        where = a_2.v(contentValues, "isSynced", Boolean.FALSE, "id=", "?").toString();
        return sqLiteDatabase.update("Invoice", contentValues, where, new String[]{fb_id});
    }

    /**
     * Writes the invoice PDF display options and sets isSynced to false. The boolean options are
     * stored as 1 or 0.
     */
    public int updatePdfInvoiceData(int id, String pdfType, String pdfHeading, boolean pdfName, boolean pdfLogo, boolean pdfAddress, boolean pdfPhone, boolean pdfNotes, boolean pdfSignature, boolean pdfImages) {
        String whereClause;
        ContentValues values;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        values = a_2.f("pdfHeading", pdfHeading);
        values.put("pdfName", pdfName);
        values.put("pdfLogo", pdfLogo);
        values.put("pdfPhone", pdfPhone);
        values.put("pdfNotes", pdfNotes);
        values.put("pdfAddress", pdfAddress);
        values.put("pdfImages", pdfImages);
        values.put("pdfSignature", pdfSignature);
        values.put("isSynced", false);
        whereClause = "id=?";
        return sqLiteDatabase.update("Invoice", values, whereClause, new String[]{String.valueOf(id)});
    }

    /**
     * Keyed on the fbId column, not id. Marks the invoice as deleted, synced and unedited, and
     * writes the "pDel" marker into storage_path in place of any stored path.
     */
    public void updatePermanentDeleteBillEntry(String id) throws SQLiteException{
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String whereClause = "fbId=?";
        ContentValues contentValues = a_2.f("storage_path", "pDel");
        contentValues.put("isSynced", true);
        contentValues.put("isEdited", false);
        contentValues.put("isDeleted", true);
        sqLiteDatabase.update("Invoice", contentValues, whereClause, new String[]{id});
    }

    /**
     * Applies the same deleted, synced and unedited marking to a cash entry, but this table is
     * keyed on fb_id.
     */
    public void updatePermanentDeleteCashEntry(String id) throws SQLiteDatabaseLockedException{
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String whereClause = "fb_id=?";
        ContentValues contentValues = a_2.f("storage_path", "pDel");
        contentValues.put("isSynced", true);
        contentValues.put("isEdited", false);
        contentValues.put("isDeleted", true);
        sqLiteDatabase.update("CashRegister", contentValues, whereClause, new String[]{id});
    }

    /**
     * Marks the salary row synced and stamps updated_at. isEdited is left as it was, unlike
     * updateStaff, which also clears it.
     */
    public long updateSalary(String id, String dateTime){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("updated_at", dateTime);
        return db.update("Salary", values, "id=?", new String[]{id});
    }

    /**
     * Local edit of a salary payment that sets isEdited. The row is keyed on the fbId column
     * rather than id.
     */
    public int updateSalaryCash(String fb_id, String amount, String details, String payDate, String updateDate){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("amount", amount, "details", details);
        contentValues.put("paymentDate", payDate);
        contentValues.put("updated_at", updateDate);
        contentValues.put("isEdited", true);
        return sqLiteDatabase.update("Salary", contentValues, a_2.v(contentValues, "isSynced", Boolean.FALSE, "fbId=", "?").toString(), new String[]{fb_id});
    }

    /**
     * Overwrites the salary row with server values and marks it synced and unedited. isDeleted is
     * stored as given, so false is written as 0.
     */
    public int updateSalaryFromAPI(String id, String amount, String details, String paymentDate, String createdAt, String updatedAt, String localPath, String storagePath, boolean isDeleted, String ref) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("paymentDate", paymentDate, "amount", amount);
        contentValues.put("details", details);
        contentValues.put("updated_at", updatedAt);
        contentValues.put("created_at", createdAt);
        contentValues.put("isSynced", true);
        contentValues.put("isEdited", false);
        contentValues.put("isDeleted", isDeleted);
        contentValues.put("ref", ref);
        return sqLiteDatabase.update("Salary", contentValues, "id=?", new String[]{id});
    }

    /**
     * Copies the given values into the salary row and marks it synced; isEdited is not set here.
     */
    public long updateSalaryFromFirebase(String id, String amount, String details, String paymentDate, String createdAt, String updatedAt){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("paymentDate", paymentDate, "amount", amount);
        values.put("details", details);
        values.put("updated_at", updatedAt);
        values.put("created_at", createdAt);
        values.put("isSynced", true);
        String where = a_2.v(values, "isEdited", Boolean.FALSE, "id=", "?").toString();
        return db.update("Salary", values, where, new String[]{id});
    }

    //update serverId
    public int updateSalaryServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        String where = a_2.v(values, "isEdited", Boolean.FALSE, "offlineId=", "?").toString();
        return db.update("Salary", values, where, new String[]{offlineId});
    }

    //update isSynced to true.
    public long updateSalaryStatus(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String where = a_2.v(values, "isSynced", Boolean.TRUE, "id=", "?").toString();
        return db.update("Salary", values, where, new String[]{id});
    }

    /**
     * tableName is placed into the SQL text unbound, so it must be one of the fixed table names.
     * Returns 0 when no row has that offlineId.
     */
    public int updateServerId(String offlineId, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", 404);
        String where = a_2.v(values, "isSynced", Boolean.TRUE, "offlineId=", "?").toString();
        return db.update(tableName, values, where, new String[]{offlineId});
    }

    /**
     * Returns the number of rows settled, or -1 if opening the database or the update throws. In
     * that case the exception is only printed.
     */
    public int updateSettlement(String batch, String dateTime) {
        try{
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_settled", 1);
            contentValues.put("updated_at", dateTime);
            // Only unsettled sales with status code '00' in the given batch are settled. Running
            // this twice for one batch therefore changes 0 rows the second time.
            String whereClause = "batch_no = ? AND is_settled = 0 AND trx_type = 'Sales' AND status_code = '00'";
            return database.update("CardTransactions", contentValues, whereClause, new String[]{batch});
        } catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Marks the staff row synced and unedited and stamps updated_at. The fb_id argument is matched
     * against the id column.
     */
    public long updateStaff(String fb_id, String dateTime){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isEdited", false);
        values.put("updated_at", dateTime);
        String where = "id=?";
        return db.update("Staff", values, where, new String[]{fb_id});
    }

    //update serverId
    public int updateStaffServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        String where = a_2.v(values, "isEdited", Boolean.FALSE, "offlineId=", "?").toString();
        return db.update("Staff", values, where, new String[]{offlineId});
    }

    //update isSynced to true.
    public long updateStaffStatus(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String where = a_2.v(values, "isSynced", Boolean.TRUE, "id=", "?").toString();
        return db.update("Staff", values, where, new String[]{id});
    }

    /**
     * Marks the attendance row synced and returns the rows changed, 0 for an unknown id.
     */
    public long updateStatusAttendance(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        return db.update("Attendance", values, a_2.v(values, "isEdited", Boolean.FALSE, "id=", "?").toString(), new String[]{id});
    }

    /**
     * Marks the salary row synced and returns the rows changed, 0 for an unknown id.
     */
    public long updateStatusSalary(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        return db.update("Salary", values, a_2.v(values, "isEdited", Boolean.FALSE, "id=", "?").toString(), new String[]{id});
    }

    //update isSynced to true.
    public long updateStatusStaff(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        String where = a_2.v(values, "isEdited", Boolean.FALSE, "id=", "?").toString();
        return db.update("Staff", values, where, new String[]{id});
    }

    /**
     * Marks every row in the listed tables as unsynced. The first eight tables store the flag as
     * 0. Business, Clients and Transactions get NULL for both isSynced and isEdited instead, which
     * is the NULL-for-false form this class uses for those tables.
     */
    public void updateStatuses(){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSynced", false);
        sqLiteDatabase.update("CashRegister", contentValues, null, null);
        sqLiteDatabase.update("Items", contentValues, null, null);
        sqLiteDatabase.update("ItemsDetail", contentValues, null, null);
        sqLiteDatabase.update("Invoice", contentValues, null, null);
        sqLiteDatabase.update("Staff", contentValues, null, null);
        sqLiteDatabase.update("Attendance", contentValues, null, null);
        sqLiteDatabase.update("Salary", contentValues, null, null);
        sqLiteDatabase.update("TransactionImages", contentValues, null, null);
        contentValues.clear();
        contentValues.putNull("isSynced");
        contentValues.putNull("isEdited");
        sqLiteDatabase.update("Business", contentValues, null, null);
        sqLiteDatabase.update("Clients", contentValues, null, null);
        sqLiteDatabase.update("Transactions", contentValues, null, null);
    }

    /**
     * Local stock edit that marks the row edited and unsynced. local_path is written as passed, so
     * an empty string is stored as is, unlike updateStockFromAPI.
     */
    public int updateStock(String fb_id, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String date, String updateDate, String localPath, String storagePath){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String whereClause = "id=?";
        ContentValues values = ViewUtils.createContentValues("stockIN", stockIn, "stockOUT", stockOut);
        values.put("details", details);
        values.put("unitPrice", unitPrice);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("entryDate", date);
        values.put("updated_at", updateDate);
        values.put("isEdited", true);
        values.put("isSynced", false);
        values.put("local_path", localPath);
        return sqLiteDatabase.update("ItemsDetail", values, whereClause, new String[]{fb_id});
    }

    /**
     * Server values overwrite the row and mark it synced and unedited. The serverId argument is
     * matched against the id column. A null or empty localPath is stored as NULL, never as an
     * empty string.
     */
    public int updateStockFromAPI(String serverId, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String date, String createdAt, String updatedAt, String localPath, String storagePath, String source, String ref, boolean isDeleted, int count) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("stockIN", stockIn, "stockOUT", stockOut);
        contentValues.put("details", details);
        contentValues.put("unitPrice", unitPrice);
        contentValues.put("amount", amount);
        contentValues.put("subamount", subamount);
        contentValues.put("entryDate", date);
        contentValues.put("updated_at", updatedAt);
        contentValues.put("created_at", createdAt);
        contentValues.put("isEdited", false);
        contentValues.put("isSynced", true);
        contentValues.put("isDeleted", isDeleted);
        contentValues.put("imagesCount", count);
        if (localPath == null || localPath.isEmpty()) {
            contentValues.putNull("local_path");
        } else {
            contentValues.put("local_path", localPath);
        }
        // storagePath must be non-null here. Unlike localPath, a null value throws
        // NullPointerException before the update runs.
        if (storagePath.isEmpty()) {
            contentValues.putNull("storage_path");
        } else {
            contentValues.put("storage_path", storagePath);
        }
        return sqLiteDatabase.update("ItemsDetail", contentValues, "id=?", new String[]{serverId});
    }

    /**
     * Marks the row edited and unsynced. local_path is written as passed, with no conversion of
     * empty strings to NULL.
     */
    public int updateStockFromCash(String fb_id, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String date, String updateDate, String localPath){
        SQLiteDatabase database = this.getWritableDatabase();
        String whereClause = "id=?";
        ContentValues values = ViewUtils.createContentValues("stockIN", stockIn, "stockOUT", stockOut);
        values.put("unitPrice", unitPrice);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("details", details);
        values.put("entryDate", date);
        values.put("updated_at", updateDate);
        values.put("isEdited", true);
        values.put("isSynced", false);
        values.put("local_path", localPath);
        return database.update("ItemsDetail", values, whereClause, new String[]{fb_id});
    }

    /**
     * The given values overwrite the row and mark it synced and unedited. An empty or null
     * localPath becomes NULL.
     */
    public int updateStockFromFirebase(String fb_id, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String date, String createdAt, String updatedAt, String localPath){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String whereClause = "id=?";
        ContentValues values = ViewUtils.createContentValues("stockIN", stockIn, "stockOUT", stockOut);
        values.put("details", details);
        values.put("unitPrice", unitPrice);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("entryDate", date);
        values.put("updated_at", updatedAt);
        values.put("created_at", createdAt);
        values.put("isEdited", false);
        values.put("isSynced", true);
        if (localPath == null || localPath.isEmpty()){
            values.putNull("local_path");
        }
        else {
            values.put("local_path", localPath);
        }
        return sqLiteDatabase.update("ItemsDetail", values, whereClause, new String[]{fb_id});
    }

    /**
     * Marks the row edited and unsynced and leaves local_path untouched.
     */
    public int updateStockFromLedger(String fb_id, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String date, String updateDate){
        SQLiteDatabase database = this.getWritableDatabase();
        String whereClause = "id=?";
        ContentValues values = ViewUtils.createContentValues("stockIN", stockIn, "stockOUT", stockOut);
        values.put("unitPrice", unitPrice);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("details", details);
        values.put("entryDate", date);
        values.put("updated_at", updateDate);
        values.put("isEdited", true);
        values.put("isSynced", false);
        return database.update("ItemsDetail", values, whereClause, new String[]{fb_id});
    }

    /**
     * A null or empty path clears local_path to NULL. source is written only when non-empty, so an
     * existing source is otherwise kept.
     */
    public void updateStockLocalPath(String fb_id, String path, String source, String updateDate){
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        if (path == null || path.isEmpty()){
            values.putNull("local_path");
        }
        else {
            values.put("local_path", path);
        }
        if (source != null && !source.isEmpty()){
            values.put("source", source);
        }
        values.put("updated_at", updateDate);
        values.put("isEdited", true);
        database.update("ItemsDetail", values, a_2.v(values, "isSynced", Boolean.FALSE, "id=", "?").toString(), new String[]{fb_id});
    }

    /**
     * Writes stockValue and the qty column and marks the row edited and unsynced. Nothing is
     * returned, so an id with no row goes unnoticed.
     */
    public void updateStockValue(String fb_id, double stockValue, double adv_tax_diff){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("stockValue", stockValue);
        values.put("qty", adv_tax_diff);
        values.put("isEdited", true);
        values.put("isSynced", false);
        sqLiteDatabase.update("Items", values, "id=?", new String[]{fb_id});
    }

    /**
     * Same as updateStockValue, but it also stamps updated_at and returns the rows changed.
     */
    public int updateStockValueWithTime(String fb_id, double stockValue, double adv_tax_diff, String updateDate){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("stockValue", stockValue);
        contentValues.put("qty", adv_tax_diff);
        contentValues.put("updated_at", updateDate);
        contentValues.put("isEdited", true);
        contentValues.put("isSynced", false);
        return sqLiteDatabase.update("Items", contentValues, "id=?", new String[]{fb_id});
    }

    //mark invoices that have tax or advance as not synced
    public int updateTaxAdvStatus(){
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        // A NULL tax or advance never compares greater than 0. A row is picked only if at least
        // one of the two holds a positive number.
        String where = "tax > 0 OR advance > 0";
        return database.update("Invoice", values, where, null);
    }

    /**
     * Overwrites the transaction fields from the arguments but leaves isSynced and isEdited
     * unchanged. An empty or null localPath is stored as NULL.
     */
    public void updateTransaction(String fb_id, String amount, String subAmount, String storagePath, String localPath, String notes, String date, int sms, String createdAt, String updatedAt){
        SQLiteDatabase database = getWritableDatabase();
        String whereClause = "id=?";
        ContentValues values = ViewUtils.createContentValues("amount", amount, "subamount", subAmount);
        values.put("notes", notes);
        a_2.q(values, "date", date, sms, "sms");
        values.put("created_at", createdAt);
        values.put("updated_at", updatedAt);
        if (localPath == null || localPath.isEmpty()) {
            values.putNull("local_path");
        }
        else {
            values.put("local_path", localPath);
        }
        database.update("Transactions", values, whereClause, new String[]{fb_id});
    }

    public int updateTransactionFromAPI(String fb_id, String amount, String subAmount, String storagePath, String localPath, String notes, String date, int sms, String createdAt, String updatedAt, String source, String ref, boolean isDeleted, int count) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("amount", amount, "subamount", subAmount);
        values.put("notes", notes);
        a_2.q(values, "date", date, sms, "sms");
        values.put("imagesCount", count);
        // storagePath must be non-null; an empty one is stored as NULL.
        if (storagePath.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", storagePath);
        }
        values.put("created_at", createdAt);
        values.put("updated_at", updatedAt);

        if (localPath == null || localPath.isEmpty()) {
            values.putNull("local_path");
        } else {
            values.put("local_path", localPath);
        }
        // A row that is not deleted gets NULL in isDeleted rather than false. This is the same
        // NULL-for-false form that updateStatuses gives Transactions.
        if (isDeleted) {
            values.put("isDeleted", true);
        } else {
            values.putNull("isDeleted");
        }

        return sqLiteDatabase.update("Transactions", values, android.support.v4.media.a_2.t(a_2.l(values, "isSynced", Boolean.TRUE, "isEdited", "id="), "?", ""), new String[]{fb_id});
    }

    /**
     * A new local image replaces the remote one. storage_path and image are cleared so the row no
     * longer refers to the uploaded copy. isSynced is set to NULL, the form updateStatuses uses
     * for unsynced Transactions rows.
     */
    public void updateTransactionImage(String fbId, String path){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String whereClause = "id=?";
        ContentValues contentValues = a_2.f("local_path", path);
        contentValues.put("isEdited", true);
        contentValues.putNull("isSynced");
        contentValues.putNull("storage_path");
        contentValues.putNull("image");
        sqLiteDatabase.update("Transactions", contentValues, whereClause, new String[]{fbId});
    }

    /**
     * Writes the "deleted" marker into local_path of the image row instead of removing the row.
     */
    public void updateTransactionImagesDelete(String fb_id) throws SQLiteException {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = a_2.f("local_path", "deleted");
        database.update("TransactionImages", values, a_2.v(values, "isSynced", Boolean.FALSE, "id=", "?").toString(), new String[]{fb_id});
    }

    /**
     * A null or empty path leaves the row unchanged, although the database is still opened first.
     */
    public void updateTransactionImagesLocalPath(String id, String path) throws SQLiteException {
        SQLiteDatabase database = this.getWritableDatabase();
        String whereClause = "id=?";
        ContentValues contentValues = new ContentValues();
        if (path == null || path.isEmpty()) {
            return;
        }
        contentValues.put("local_path", path);
        database.update("TransactionImages", contentValues, whereClause, new String[]{id});
    }

    /**
     * isSynced is stored here as 1 or 0, not in the NULL form used for Transactions rows.
     */
    public void updateTransactionImagesStatus(String id, boolean isSynced) throws SQLiteException{
        SQLiteDatabase database = this.getWritableDatabase();
        String whereClause = "id=?";
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSynced", isSynced);
        database.update("TransactionImages", contentValues, whereClause, new String[]{id});
    }

    /**
     * storage_path is written as passed, with no empty-to-NULL conversion.
     */
    public void updateTransactionImagesStoragePath(String id, String path) throws SQLiteException {
        SQLiteDatabase database = this.getWritableDatabase();
        String whereClause = "id=?";
        ContentValues contentValues = a_2.f("storage_path", path);
        database.update("TransactionImages", contentValues, whereClause, new String[]{id});
    }

    /**
     * A null or empty path is stored as NULL rather than an empty string.
     */
    public void updateTransactionLocalPath(String fb_id, String path, String updateDate){
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        if (path == null || path.isEmpty()){
            values.putNull("local_path");
        }
        else {
            values.put("local_path", path);
        }
        values.put("updated_at", updateDate);
        database.update("Transactions", values, android.support.v4.media.a_2.t(a_2.l(values, "isEdited", Boolean.TRUE, "isSynced", "id="), "?", ""), new String[]{fb_id});
    }

}
