package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;

import kotlin.sequences.a_2;

/**
 * Update helpers for the local tables. Local edits set isEdited = true and isSynced = false so the
 * row is picked up for upload. Updates that come from the server set isEdited = false and isSynced
 * = true. Methods that return int report how many rows matched, so 0 means no row had that key.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    public int updateItem(String id, String name, String unit, int qty, double costPrice, double sellingPrice, String updatedAt,
                          double lowStock, String catId, String barCode) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("unit", unit);
        values.put("qty", qty);
        values.put("lowStock", lowStock);
        values.put("costPrice", costPrice);
        values.put("sellingPrice", sellingPrice);
        values.put("updated_at", updatedAt);
        values.put("isEdited", true);
        values.put("isSynced", false);
        values.put("catId", catId);
        values.put("barcode", barCode);
        return db.update("Items", values, "id = ?", new String[]{id});
    }

    /**
     * Overwrites the row with the server's copy and marks it clean. local_path is always cleared,
     * so any image path kept only on the device is dropped here. qty and the prices arrive as
     * strings, and the type they are stored as depends on the column's affinity.
     */
    public int updateItemFromAPI(String id, String name, String unit, String qty, String costPrice, String sellingPrice, String createdate,
                                 String updateDate, String storageUrl, String localPath, String syncUp,
                                 boolean isDeleted, double lowStock, String catId, String barCode, String sku) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("unit", unit);
        values.put("qty", qty);
        values.put("lowStock", lowStock);
        values.put("costPrice", costPrice);
        values.put("sellingPrice", sellingPrice);
        values.put("created_at", createdate);
        values.put("updated_at", updateDate);
        values.put("isEdited", false);
        values.put("isSynced", true);
        values.put("isDeleted", isDeleted);
        values.putNull("local_path");
        // storageUrl must not be null. An empty value is written as NULL.
        if (storageUrl.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", storageUrl);
        }
        values.put("catId", catId);
        values.put("barcode", barCode);
        values.put("sku", sku);
        return db.update("Items", values, "id = ?", new String[]{id});
    }

    /**
     * Unlike updateItemFromAPI, this leaves isDeleted, sku, local_path and storage_path as they
     * are.
     */
    public int updateItemFromFirebase(String id, String name, String unit, String qty, String costPrice, String sellingPrice, String createdate,
                                      String updateDate, double lowStock, String catId, String barCode) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("unit", unit);
        values.put("qty", qty);
        values.put("lowStock", lowStock);
        values.put("costPrice", costPrice);
        values.put("sellingPrice", sellingPrice);
        values.put("created_at", createdate);
        values.put("updated_at", updateDate);
        values.put("isEdited", false);
        values.put("isSynced", true);
        values.put("catId", catId);
        values.put("barcode", barCode);
        return db.update("Items", values, "id = ?", new String[]{id});
    }

    /**
     * Changes only the selling price and marks the item as edited and not yet synced.
     */
    public int updateItemPrice(String id, double price) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sellingPrice", price);
        values.put("isEdited", true);
        values.put("isSynced", false);
        return db.update("Items", values, "id = ?", new String[]{id});
    }

    public void updateItemImage(String id, String local_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("local_path", local_path);
        values.put("isEdited", true);
        db.update("Items", values,
                a_2.l(values, "isSynced", Boolean.FALSE, "storage_path", "id=").append("?").toString(), new String[]{id});
    }

    /**
     * Changes only the path. The sync flags are left alone, so this change alone does not queue
     * the item for upload.
     */
    public void updateItemLocalPath(String id, String local_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("local_path", local_path);
        db.update("Items", values, "id=?", new String[]{id});
    }

    /**
     * Clears both image paths on the item without touching the sync flags.
     */
    public void updateItemImagePaths(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("local_path");
        values.putNull("storage_path");
        db.update("Items", values, "id=?", new String[]{id});
    }

    /**
     * After an upload, the local copy path is dropped and the remote path is kept. An empty URL
     * clears storage_path as well, and storageUrl must not be null.
     */
    public void updateItemStoragePath(String id, String storageUrl) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("local_path");
        if (storageUrl.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", storageUrl);
        }
        db.update("Items", values, "id=?", new String[]{id});
    }

    /**
     * Server-id updates match on offlineId, not id, because they attach the id the server assigned
     * to a row created on the device.
     */
    public int updateItemsDetailServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        values.put("isEdited", false);
        return db.update("ItemsDetail", values, "offlineId=?", new String[]{offlineId});
    }

    public int updateItemCategoryServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        values.put("isEdited", false);
        return db.update("ItemCategory", values, "offlineId=?", new String[]{offlineId});
    }

    /**
     * table is used directly as the table name, so it must exist and have an offlineId column.
     * Only isSynced is changed, and isEdited is left as it was.
     */
    public int updateIsSynced(String offlineId, String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        return db.update(table, values, "offlineId=?", new String[]{offlineId});
    }

    /**
     * serverId is stored from a String here, unlike the long used by the other server-id methods.
     * The declared return type is long, but the value is the update's row count.
     */
    public long updateItemCatFromAPI(String name, String created_at, String updated_at, String serverId, String offlineId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("created_at", created_at);
        values.put("updated_at", updated_at);
        values.put("isSynced", true);
        values.put("isEdited", false);
        values.put("serverId", serverId);
        return db.update("ItemCategory", values, "offlineId=?", new String[]{offlineId});
    }

    /**
     * Lowers imagesCount by one for the row whose id is clientID, in the table named by tableName,
     * and never below zero. The return value has two meanings: the number of rows updated when a
     * decrement happened, or else the count that was read (0 when the row is missing). For
     * example, a stored count of 3 becomes 2 and the call returns 1, while a stored count of 0 is
     * left alone and 0 is returned.
     */
    public int updateImageCount(String clientID, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // tableName is concatenated into the SQL rather than bound, so it must be the exact name
        // of a table that has id and imagesCount columns.
        Cursor cursorCount = db.rawQuery("SELECT imagesCount FROM "
                + tableName + " WHERE id = ?", new String[]{clientID});
        int imageCount = 0;
        if (cursorCount != null) {
            if (cursorCount.getCount() > 0) {
                imageCount = a_2.b(cursorCount, "imagesCount");
                if (imageCount > 0) {
                    // The cursor is closed before the update and on every other path through the
                    // method, so no branch leaves it open.
                    cursorCount.close();
                    ContentValues values = new ContentValues();
                    values.put("imagesCount", imageCount - 1);
                    return db.update(tableName, values, "id=?", new String[]{clientID});
                }
            }
            cursorCount.close();
        }
        return imageCount;
    }

    /**
     * Same read-then-write as updateImageCount, except a positive count is reset to 0 instead of
     * being lowered by one. It returns the number of rows updated in that case, or else the count
     * that was read.
     */
    public int updateImageCountZero(String clientID, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorCount = db.rawQuery("SELECT imagesCount FROM "
                + tableName + " WHERE id = ?", new String[]{clientID});
        int imageCount = 0;
        if (cursorCount != null) {
            if (cursorCount.getCount() > 0) {
                imageCount = a_2.b(cursorCount, "imagesCount");
                if (imageCount > 0) {
                    cursorCount.close();
                    ContentValues values = new ContentValues();
                    values.put("imagesCount", 0);
                    return db.update(tableName, values, "id=?", new String[]{clientID});
                }
            }
            cursorCount.close();
        }
        return imageCount;
    }

    /**
     * Saves a local edit of an invoice and marks it for upload. local_path is written exactly as
     * passed.
     */
    public int updateInvoice(String id, String cId, String amount, String details, String date, String entryDate,
                             String updatedAt, String localPath, double tax, double advance, double discount,
                             boolean isPaid, int paymentMode) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("cId", cId);
        values.put("amount", amount);
        values.put("details", details);
        values.put("entryDate", entryDate);
        values.put("updated_at", updatedAt);
        values.put("local_path", localPath);
        values.put("isSynced", false);
        values.put("isEdited", true);
        values.put("tax", tax);
        values.put("advance", advance);
        values.put("discount", discount);
        values.put("is_paid", isPaid);
        values.put("payment_mode", paymentMode);
        return db.update("Invoice", values, "id=?", new String[]{id});
    }

    /**
     * Matches on fbId, not id. A null or empty path is written as NULL.
     */
    public void updateInvoicePath(String id, String local_path, String updateDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (local_path != null && !local_path.isEmpty())
            values.put("local_path", local_path);
        else
            values.putNull("local_path");
        values.put("updated_at", updateDate);
        values.put("isEdited", true);
        values.put("isSynced", false);
        db.update("Invoice", values, "fbId=?", new String[]{id});
    }

    public int updateInvoiceServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        values.put("isEdited", false);
        return db.update("Invoice", values, "offlineId=?", new String[]{offlineId});
    }

    /**
     * Deleted-flag updates from the device match on the server key column, whose name varies by
     * table: fb_id for Transactions, CashRegister, Business and Clients, and fbId for Salary,
     * Items, Staff, ItemsDetail and Invoice. The matching FromAPI methods match on the local id
     * instead.
     */
    public void updateDeletedTransaction(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        Boolean isTrue = Boolean.TRUE;
        values.put("isSynced", isTrue);
        db.update("Transactions", values,
                a_2.l(values, "isDeleted", isTrue, "isEdited", "fb_id=").append("?").toString(), new String[]{id});
    }

    /**
     * A row that is not deleted gets NULL in isDeleted instead of false, and isEdited is always
     * set to NULL. Queries that test these columns for 0 or false will not match NULL, so they
     * must also treat NULL as not set. fbId and genId are not used; the row is matched on id.
     */
    public int updateDeletedTransactionFromAPI(String id, String fbId, String genId, boolean isDeleted,
                                               String storageUrl) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        if (isDeleted)
            values.put("isDeleted", true);
        else
            values.putNull("isDeleted");
        // storageUrl must not be null, because isEmpty is called on it. An empty URL is stored as
        // NULL, not as an empty string.
        if (storageUrl.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", storageUrl);
        }
        values.putNull("isEdited");
        return db.update("Transactions", values, "id=?", new String[]{id});
    }

    public void updateImagePaths(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("image");
        values.putNull("local_path");
        values.putNull("storage_path");
        db.update("Transactions", values, "id=?", new String[]{id});
    }

    /**
     * Marks every Clients row with business_id 0 and every Transactions row with customer_id 0 as
     * synced. The 0 is written into the SQL text, so no arguments are bound.
     */
    public void updateDummyTransaction() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        db.update("Clients", values, "business_id = " + 0, null);
        db.update("Transactions", values, "customer_id = " + 0, null);
    }

    public void updateDeletedCashEntry(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        db.update("CashRegister", values, "fb_id=?", new String[]{id});
    }

    /**
     * storageUrl is written as given, so an empty string is stored as an empty string, not as
     * NULL. fbId and genId are not used.
     */
    public int updateDeletedCashEntryFromAPI(String id, String fbId, String genId, boolean isDeleted,
                                             String storageUrl) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isEdited", false);
        values.put("isDeleted", isDeleted);
        values.put("storage_path", storageUrl);
        return db.update("CashRegister", values, "id=?", new String[]{id});
    }

    public void updateDeletedSalary(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isDeleted", true);
        values.put("isEdited", false);
        db.update("Salary", values, "fbId=?", new String[]{id});
    }

    public int updateDeletedSalaryFromAPI(String id, boolean isDeleted) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isDeleted", isDeleted);
        values.put("isEdited", false);
        values.put("isSynced", true);
        return db.update("Salary", values, "id=?", new String[]{id});
    }

    public void updateDeletedBusiness(String id) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        Boolean isTrue = Boolean.TRUE;
        values.put("isSynced", isTrue);
        db.update("Business", values,
                a_2.l(values, "isDeleted", isTrue, "isEdited", "fb_id=").append("?").toString(), new String[]{id});
    }

    /**
     * Uses the same NULL convention as updateDeletedTransactionFromAPI: a row that is not deleted
     * gets NULL in isDeleted, and isEdited is set to NULL.
     */
    public int updateDeletedBusinessFromAPI(String id, String fbId, String genId, boolean isDeleted) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        if (isDeleted) {
            values.put("isDeleted", true);
        } else {
            values.putNull("isDeleted");
        }
        values.putNull("isEdited");
        return db.update("Business", values, "id=?", new String[]{id});
    }

    public void updateDeletedItem(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isDeleted", true);
        values.put("isEdited", false);
        db.update("Items", values, "fbId=?", new String[]{id});
    }

    public int updateDeletedItemFromAPI(String id, String fbId, String genId, boolean isDeleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isDeleted", isDeleted);
        values.put("isEdited", false);
        return db.update("Items", values, "id=?", new String[]{id});
    }

    public void updateDeletedClient(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        Boolean isTrue = Boolean.TRUE;
        values.put("isSynced", isTrue);
        db.update("Clients", values,
                a_2.l(values, "isDeleted", isTrue, "isEdited", "fb_id=").append("?").toString(), new String[]{id});
    }

    /**
     * Uses the same NULL convention for Clients: a row that is not deleted gets NULL in isDeleted,
     * and isEdited is set to NULL.
     */
    public int updateDeletedClientFromAPI(String id, String fbId, String genId, boolean isDeleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        if (isDeleted) {
            values.put("isDeleted", true);
        } else {
            values.putNull("isDeleted");
        }
        values.putNull("isEdited");
        return db.update("Clients", values, "id=?", new String[]{id});
    }

    public void updateDeletedStaff(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isDeleted", true);
        values.put("isEdited", false);
        db.update("Staff", values, "fbId=?", new String[]{id});
    }

    public int updateDeletedStaffFromAPI(String id, String fbId, String genId, boolean isDeleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isDeleted", isDeleted);
        values.put("isEdited", false);
        values.put("isSynced", true);
        return db.update("Staff", values, "id=?", new String[]{id});
    }

    public void updateDeletedStock(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isDeleted", true);
        values.put("isEdited", false);
        db.update("ItemsDetail", values, "fbId=?", new String[]{id});
    }

    /**
     * storageUrl must not be null, and an empty value is stored as NULL.
     */
    public int updateDeletedStockFromAPI(String id, String fbId, String genId, String storageUrl,
                                         boolean isDeleted) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isDeleted", isDeleted);
        values.put("isEdited", false);
        if (storageUrl.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", storageUrl);
        }
        return db.update("ItemsDetail", values, "id=?", new String[]{id});
    }

    /**
     * Applies the server's delete state to an Invoice row by its local id. storageUrl must not be
     * null, and an empty value is stored as NULL.
     */
    public int updateDeletedBillEntryFromAPI(String id, String fbId, String genId, String storageUrl,
                                             boolean isDeleted) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isDeleted", isDeleted);
        if (storageUrl.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", storageUrl);
        }
        values.put("isEdited", false);
        values.put("isSynced", true);
        return db.update("Invoice", values, "id=?", new String[]{id});
    }

    /**
     * Changes only the status. Sync flags are not touched.
     */
    public int updateInvites(String id, int status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        return db.update("Invites", values, "id=?", new String[]{id});

    }

    /**
     * Sets isPost on one notification. No sync flags are changed.
     */
    public void updateIspost(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isPost", true);
        db.update("Notifications", values, "id=?", new String[]{id});
    }

    public int updateDokaanBusiness(String Id, String businessName, String phone, String fullName, String
            category, String email) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", businessName, "phone", phone);
        values.put("owner_name", fullName);
        values.put("category", category);
        values.put("email", email);
        return db.update("Business", values, "id=?", new String[]{Id});
    }

    /**
     * Sets isSynced to false but leaves isEdited unchanged, unlike the item and invoice edits. The
     * same holds for the two ItemCategory methods below.
     */
    public int updateExpense(String catId, String updatedName, String updatedAt) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", updatedName);
        values.put("isSynced", false);
        values.put("updated_at", updatedAt);
        return db.update("ExpenseCategory", values, "id= ?", new String[]{catId});
    }

    public int updateItemCat(String catId, String updatedName, String updatedAt) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", updatedName);
        values.put("isSynced", false);
        values.put("updated_at", updatedAt);
        return db.update("ItemCategory", values, "id= ?", new String[]{catId});
    }

    public int updateItemCatFarmer(String id, String updatedName, String updatedAt) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", updatedName);
        values.put("isSynced", false);
        values.put("updated_at", updatedAt);
        return db.update("ItemCategory", values, "id= ?", new String[]{id});
    }

    /**
     * Writing isDeleted = false means saving an edit also restores an entry that was marked
     * deleted.
     */
    public int updateExpenseEntryWithUser(String Id, double amountReceived, double
            TotalExpenseEntryAmount, String date, String note, String updatedAt, String localPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subAmount", amountReceived);
        values.put("amount", TotalExpenseEntryAmount);
        values.put("details", note);
        values.put("entryDate", date);
        values.put("isSynced", false);
        values.put("isEdited", true);
        values.put("isDeleted", false);
        values.put("updated_at", updatedAt);
        values.put("local_path", localPath);
        return db.update("ExpenseTransaction", values, "id=?", new String[]{Id});
    }

    public int updateExpenseCategoryServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        values.put("isEdited", false);
        return db.update("ExpenseCategory", values, "offlineId=?", new String[]{offlineId});
    }

    public int updateExpenseTrxServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        return db.update("ExpenseTransaction", values,
                a_2.l(values, "isSynced", Boolean.TRUE, "isEdited", "offlineId=").append("?").toString(),
                new String[]{offlineId});
    }
}
