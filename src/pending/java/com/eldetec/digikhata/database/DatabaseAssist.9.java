package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Delete helpers for the local SQLite store. Most methods soft-delete: the row stays, isDeleted is
 * set and updated_at is stamped, and each returns the number of rows the update touched. A few
 * remove rows outright.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Removes every Items row of the business outright. Its ItemsDetail rows stay until
     * deleteBogusEntries drops them as orphans.
     */
    public void deleteDokaanData(String bid) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM Items WHERE bId = ?", new Object[]{bid});
    }

    /**
     * Soft-deletes the other copies of an entry. A row matches when its local_path or its fb_id
     * equals isId, and the row whose id is docId is never touched.
     */
    public int deleteCashDoubleEntry(String docId, String isId, String updatedDate) throws SQLiteDatabaseLockedException{
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("storage_path", "pDel");
        cv.putNull("isSynced");
        cv.putNull("isEdited");
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        db.update("Transactions", cv, "local_path=? AND id!=?", new String[]{isId, docId});
        // Only this second update's count is returned, so rows matched by local_path above are not
        // counted.
        return db.update("Transactions", cv, "fb_id=? AND id!=?", new String[]{isId, docId});
    }

    public void createNotificationsTable () throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // IF NOT EXISTS leaves an existing table and its rows unchanged on repeated calls. Editing
        // this column list does not alter a table that already exists on a device.
        db.execSQL("CREATE TABLE IF NOT EXISTS Notifications (id INTEGER PRIMARY KEY AUTOINCREMENT, entryDate TEXT NOT NULL, cName TEXT NOT NULL, cPhone TEXT NOT NULL DEFAULT '', amount TEXT NOT NULL DEFAULT '', balance TEXT NOT NULL DEFAULT '', currency TEXT DEFAULT 'Rs', offlineId TEXT, serverId INTEGER, details TEXT NOT NULL DEFAULT '', ledgerLink TEXT DEFAULT NULL, isSeen BOOLEAN DEFAULT 0, isPost BOOLEAN DEFAULT 0, type BOOLEAN DEFAULT 0, created_at TEXT NOT NULL)");
    }

    public void createSalaryTable () throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS Salary (id INTEGER PRIMARY KEY AUTOINCREMENT, bId INTEGER NOT NULL, staffId INTEGER NOT NULL, entryDate TEXT NOT NULL, paymentDate TEXT NOT NULL, amount REAL DEFAULT 0, fbId TEXT, details TEXT, isSynced BOOLEAN DEFAULT 0, isEdited BOOLEAN DEFAULT 0, isAdvance BOOLEAN DEFAULT 0, isDeleted BOOLEAN DEFAULT 0,serverTime TEXT, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, offlineId TEXT, serverId INTEGER)");
    }

    public void createStaffTable () throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS Staff (id INTEGER PRIMARY KEY AUTOINCREMENT, bId INTEGER NOT NULL, entryDate TEXT NOT NULL, joiningDate TEXT NOT NULL,  name TEXT, number TEXT, time_period TEXT, salary REAL DEFAULT 0, overtime_salary REAL DEFAULT 0,storage_path TEXT,working_hour TEXT,overtime_hour TEXT, fbId TEXT, accId TEXT, bankName TEXT, accNumber TEXT, isSynced BOOLEAN DEFAULT 0, isEdited BOOLEAN DEFAULT 0, isDeleted BOOLEAN DEFAULT 0,serverTime TEXT, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, offlineId TEXT, serverId INTEGER)");
    }

    public void createTransactionImagesTable () throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS TransactionImages (id INTEGER PRIMARY KEY AUTOINCREMENT, trxId INTEGER NOT NULL, local_path TEXT DEFAULT '', storage_path TEXT DEFAULT '', fb_id TEXT DEFAULT '', isSynced BOOLEAN DEFAULT 0, created_at TEXT NOT NULL, updated_at TEXT NOT NULL, offlineId TEXT, serverId INTEGER)");
    }

    public void createWarehouseTable () throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS Warehouse (id INTEGER PRIMARY KEY AUTOINCREMENT, businessId INTEGER NOT NULL, name TEXT NOT NULL, offlineId TEXT, serverId INTEGER, position INTEGER DEFAULT 0, isSynced BOOLEAN DEFAULT 0, isEdited BOOLEAN DEFAULT 0, isDeleted BOOLEAN DEFAULT 0, created_at TEXT NOT NULL, updated_at TEXT NOT NULL)");
    }

    /**
     * Keeps one Invoice per fbId and hard-deletes the rest. The result reads "Bill deleted/count",
     * where count includes the rows kept.
     */
    public String deleteDuplicateBill() {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        int deletedCount = 0;
        // A lone row is both the max and min id of its group, so both halves of the union drop it.
        // In a group of two or more, every row is either not the max or not the min, so the whole
        // group comes back. Sorting by imagesCount descending puts the copy with the most images
        // first. For ids 3, 5 and 8 with imagesCount 0, 2 and 1, the order is 5, 8, 3. Row 5 is
        // kept and 8 and 3 are deleted, giving "Bill 2/3".
        Cursor cursor = db.rawQuery("Select id, imagesCount, fbId from (Select id, imagesCount, fbId from Invoice where id not in (select max(id) from Invoice group by fbId) union Select id, imagesCount, fbId from Invoice where id not in (select min(id) from Invoice group by fbId)) order by fbId, imagesCount Desc;", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                count = cursor.getCount();
                String fbId = "";
                // rows are grouped by fbId; every row after the first of a group is a duplicate
                while (cursor.moveToNext()) {
                    String currentId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    if (currentId.equals(fbId)) {
                    deletedCount = deletedCount + db.delete("Invoice", "id=?", new String[]{cursor.getString(cursor.getColumnIndexOrThrow("id"))});
                    } else {
                        fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    }
                }
            }
            cursor.close();
        }
        return "Bill " + deletedCount + "/" + count;
    }

    /**
     * Matches a single Invoice by id. deleteBillFromTrans matches by fbId and can update several
     * rows.
     */
    public int deleteBill(String id, String updatedDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", false);
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        return db.update("Invoice", cv, "id=?", new String[]{id});
    }

    public int deleteBillFromTrans(String fId, String updatedDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", false);
        cv.put("isDeleted", true);
        cv.put("storage_path", "pDel");
        cv.put("updated_at", updatedDate);
        return db.update("Invoice", cv, "fbId=?", new String[]{fId});
    }

    /**
     * A non-empty imgPath sets local_path to "deleted" and flags the row as edited. A null or
     * empty imgPath clears local_path and storage_path. Both cases update only the Business row
     * with this id.
     */
    public void deleteBusinessGalleryPath(String businessId, String imgPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        if (imgPath != null && !imgPath.isEmpty()) {
            cv.put("local_path", "deleted");
            cv.put("isEdited", true);
            cv.putNull("isSynced");
        } else {
            cv.putNull("local_path");
            cv.putNull("storage_path");
        }
        db.update("Business", cv, "id=?", new String[]{businessId});
    }

    public int deleteBusiness(String businessId, String updatedDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.putNull("isSynced");
        cv.putNull("isEdited");
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        return db.update("Business", cv, "id=?", new String[]{businessId});
    }

    /**
     * Same rules as deleteBusinessGalleryPath, applied to the Clients row whose id is businessId.
     */
    public void deleteClientGalleryPath(String businessId, String imgPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        if (imgPath != null && !imgPath.isEmpty()) {
            cv.put("local_path", "deleted");
            cv.put("isEdited", true);
            cv.putNull("isSynced");
        } else {
            cv.putNull("local_path");
            cv.putNull("storage_path");
        }
        db.update("Clients", cv, "id=?", new String[]{businessId});
    }

    /**
     * Unlike the other soft deletes, this one sets isEdited to true.
     */
    public int deleteClientAccount(String id, String updatedDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", true);
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        return db.update("ClientAccounts", cv, "id=?", new String[]{id});
    }

    /**
     * Changes only isDeleted and updated_at, so the sync flags keep their current values.
     */
    public int deleteClientAccountFromFB(String id, String updatedDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        return db.update("ClientAccounts", cv, "id=?", new String[]{id});
    }

    public int deleteClient(String id, String updatedDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.putNull("isSynced");
        cv.putNull("isEdited");
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        return db.update("Clients", cv, "id=?", new String[]{id});
    }

    public void deleteAllImages() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM TransactionImages");
    }

    /**
     * Hard delete, unlike the soft-deleting methods for Transactions.
     */
    public int deleteAutoEntry(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("Transactions", "id=?", new String[]{id});
    }
    /**
     * Empties the rows but keeps the tables. The statements run outside a transaction, so if one
     * throws, the tables before it are already empty. Notifications, Warehouse, Banks and
     * BanksTransactions are not cleared here.
     */
    public void deleteData() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM UserUpdate");
        db.execSQL("DELETE FROM Business");
        db.execSQL("DELETE FROM Clients");
        db.execSQL("DELETE FROM Transactions");
        db.execSQL("DELETE FROM CashRegister");
        db.execSQL("DELETE FROM TransactionImages");
        db.execSQL("DELETE FROM Invites");
        db.execSQL("DELETE FROM CashImages");
        db.execSQL("DELETE FROM ClientAccounts");
        db.execSQL("DELETE FROM Items");
        db.execSQL("DELETE FROM ItemsDetail");
        db.execSQL("DELETE FROM Invoice");

        db.execSQL("DELETE FROM Staff");
        db.execSQL("DELETE FROM Attendance");
        db.execSQL("DELETE FROM Salary");
        db.execSQL("DELETE FROM CashCategory");
        db.execSQL("DELETE FROM ExpenseCategory");
        db.execSQL("DELETE FROM ExpenseTransaction");
        db.execSQL("DELETE FROM CardTransactions");
    }

    public void deleteCashTrxImage(String id) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("CashImages", "id=?", new String[]{id});
    }

    /**
     * With a non-empty imgPath the row is kept and marked "deleted" in local_path. Otherwise it is
     * removed. Either way the affected row count is returned.
     */
    public int deleteCashImagesPath(String id, String imgPath) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        if (imgPath != null && !imgPath.isEmpty()) {
            cv.put("local_path", "deleted");
            cv.put("isSynced", false);
            return db.update("CashImages", cv, "id=?", new String[]{id});
        }
        return db.delete("CashImages", "id=?", new String[]{id});
    }

    public void deleteCashCatData() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM CashCategory");
    }

    /**
     * Same rules as the other gallery-path methods, except isSynced is set to false rather than
     * null.
     */
    public void deleteBankGalleryPath(String id, String imgPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        if (imgPath != null && !imgPath.isEmpty()) {
            cv.put("local_path", "deleted");
            cv.put("isEdited", true);
            cv.put("isSynced", false);
        } else {
            cv.putNull("local_path");
            cv.putNull("storage_path");
        }
        db.update("Banks", cv, "id=?", new String[]{id});
    }

    /**
     * Hard-deletes rows whose parent row is missing or whose parent key is null. Order matters:
     * parents are pruned before their children. Clients go before Transactions, Items before
     * ItemsDetail, and Staff before Attendance and Salary, so one call also removes the children
     * of parents deleted earlier in the same call.
     */
    public boolean deleteBogusEntries() {
        SQLiteDatabase db = this.getWritableDatabase();
        String id = "";
        Cursor cursor;
        boolean result = false;
        // Each step has its own try, so a failure in one step does not stop the later steps.
        try {
            cursor = db.rawQuery("SELECT c.id FROM Clients c LEFT JOIN Business b ON c.business_id = b.id WHERE c.business_id IS NULL OR b.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("Clients", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
            // result becomes true only here, and later steps can only set it back to false. It
            // ends true only when every step ran without an exception.
            result = true;
        } catch (Exception e) {
        }

        try {
            cursor = db.rawQuery("SELECT t.id FROM Transactions t LEFT JOIN Clients c ON t.customer_id = c.id WHERE t.customer_id IS NULL OR c.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("Transactions", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            result = false;
        }

        try {
            cursor = db.rawQuery("SELECT c.id FROM CashRegister c LEFT JOIN Business b ON c.businessId = b.id WHERE c.businessId IS NULL OR b.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("CashRegister", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            result = false;
        }

        try {
            cursor = db.rawQuery("SELECT i.id FROM Items i LEFT JOIN Business b ON i.bId = b.id WHERE i.bId IS NULL OR b.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("Items", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            result = false;
        }

        try {
            cursor = db.rawQuery("SELECT i.id FROM ItemsDetail i LEFT JOIN Items b ON i.itemId = b.id WHERE i.itemId IS NULL OR b.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("ItemsDetail", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            result = false;
        }

        try {
            cursor = db.rawQuery("SELECT i.id FROM Invoice i LEFT JOIN Business b ON i.bId = b.id WHERE i.bId IS NULL OR b.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("Invoice", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            result = false;
        }

        try {
            cursor = db.rawQuery("SELECT s.id FROM Staff s LEFT JOIN Business b ON s.bId = b.id WHERE s.bId IS NULL OR b.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("Staff", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            result = false;
        }

        try {
            cursor = db.rawQuery("SELECT a.id FROM Attendance a LEFT JOIN Staff s ON a.staffId = s.id WHERE a.staffId IS NULL OR s.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("Attendance", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            result = false;
        }

        try {
            cursor = db.rawQuery("SELECT a.id FROM Salary a LEFT JOIN Staff s ON a.staffId = s.id WHERE a.staffId IS NULL OR s.id IS NULL", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        db.delete("Salary", "id=?", new String[]{id});
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public int deleteBank(String id, String updatedDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", false);
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        return db.update("Banks", cv, "id=?", new String[]{id});
    }

    public int deleteBankTransactionStatus(String id, String updatedDate) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", false);
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        return db.update("BanksTransactions", cv, "id=?", new String[]{id});
    }

    /**
     * Matches by fbId, so every BanksTransactions row sharing it is marked.
     */
    public int deleteBankTrxFromTrans(String fbId, String updatedDate){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", false);
        cv.put("isDeleted", true);
        cv.put("storage_path", "pDel");
        cv.put("updated_at", updatedDate);
        return db.update("BanksTransactions", cv, "fbId=?", new String[]{fbId});
    }

    public int deleteCashEntry(String id, String updatedDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", false);
        cv.put("isDeleted", true);
        cv.put("updated_at", updatedDate);
        return db.update("CashRegister", cv, "id=?", new String[]{id});
    }

    /**
     * Matches CashRegister rows by fb_id and can mark several.
     */
    public int deleteCashEntryFromTrans(String tId, String updatedDate){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", false);
        cv.put("isDeleted", true);
        cv.put("storage_path", "pDel");
        cv.put("updated_at", updatedDate);
        return db.update("CashRegister", cv, "fb_id=?", new String[]{tId});
    }

    /**
     * Same as deleteCashEntryFromTrans, but also empties local_path.
     */
    public int deleteCashEntryFromInvoice(String id, String updatedDate){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", false);
        cv.put("isEdited", false);
        cv.put("isDeleted", true);
        cv.put("storage_path", "pDel");
        cv.put("local_path", "");
        cv.put("updated_at", updatedDate);
        return db.update("CashRegister", cv, "fb_id=?", new String[]{id});
    }

    /**
     * Soft-deletes the Transactions and CashRegister rows whose local_path equals id. local_path
     * is then emptied, the same column the match used. Transactions rows get null sync flags,
     * while CashRegister rows get false.
     */
    public int deleteCashAndPartyEntryFromInvoice(String id, String updatedDate){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.putNull("isSynced");
        cv.putNull("isEdited");
        cv.put("isDeleted", true);
        cv.put("storage_path", "pDel");
        cv.put("local_path", "");
        cv.put("updated_at", updatedDate);
        db.update("Transactions", cv, "local_path=?", new String[]{id});

        ContentValues cv1 = new ContentValues();
        cv1.put("isSynced", false);
        cv1.put("isEdited", false);
        cv1.put("isDeleted", true);
        cv1.put("storage_path", "pDel");
        cv1.put("local_path", "");
        cv1.put("updated_at", updatedDate);
        // Only the CashRegister count is returned, so the Transactions rows updated above are not
        // counted.
        return db.update("CashRegister", cv1, "local_path=?", new String[]{id});
    }

}
