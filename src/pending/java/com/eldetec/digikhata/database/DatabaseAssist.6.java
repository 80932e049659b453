package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.model.CashModel;
import java.util.ArrayList;

public class DatabaseAssist extends SQLiteOpenHelper {

    // CALCULATING THE STOCK OF AN ITEM
    public double calculateStock(String itemId) throws SQLiteException {
        // SUM rows are grouped per itemId, so an item with no rows where isDeleted = 0 yields no
        // row and the stock stays 0. A NULL sum reads as 0.0. Example: stockIN rows 10 and 5 with
        // a stockOUT of 3 give 12.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT SUM(stockIN) stockIN, SUM(stockOUT) stockOUT FROM ItemsDetail" +
                " WHERE itemId = ? AND isDeleted = 0 GROUP BY itemId", new String[]{String.valueOf(itemId)});
        double stockTotal = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            double stockOUT = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
            double stockIn = cursor.getDouble(cursor.getColumnIndexOrThrow("stockIN"));
            stockTotal = stockIn - stockOUT;
        }
        cursor.close();
        return stockTotal;
    }

    // CHECKING CASH CATEGORY EXISTENCE
    public boolean cashCategoryExists(String id) {
        // Matches on offlineId, not on id. Any number of matching rows counts as existing.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT id FROM CashCategory WHERE offlineId = ?", new String[]{String.valueOf(id)});
        boolean categoryExists = false;
        if (cursor != null) {
            if (cursor.getCount() > 0)
                categoryExists = true;
            cursor.close();
        }
        return categoryExists;
    }

    // ADDING COLUMN TO CASH REGISTER BOOK
    public void cashRegisterColServerId() throws SQLiteException {
        // ALTER TABLE throws SQLiteException if serverId already exists; the exception reaches the
        // caller.
        getWritableDatabase().execSQL("ALTER TABLE CashRegister ADD COLUMN serverId INTEGER");
    }

    // ADDING COLUMNS IN CASH REGISTER TABLE
    public void cashRegisterServerIdCol() throws SQLiteException {
        SQLiteDatabase database = getWritableDatabase();
        // The two statements run without a shared transaction, so if serverId already exists,
        // offlineId stays added when the second statement throws.
        database.execSQL("ALTER TABLE CashRegister ADD COLUMN offlineId TEXT");
        database.execSQL("ALTER TABLE CashRegister ADD COLUMN serverId INTEGER");
    }

    // CASH REGISTER WITH FB_ID
    public ArrayList<CashModel> cashRegisterWithFB_ID(String id) {
        SQLiteDatabase dataBase = getWritableDatabase();
        ArrayList<CashModel> cashModelList = new ArrayList<>();
        // String.valueOf turns a null id into the text "null", so a null argument searches for
        // that literal rather than failing.
        Cursor cursor = dataBase.rawQuery("SELECT * FROM CashRegister WHERE fb_id = ?", new String[]{String.valueOf(id)});
        if (cursor != null) {
            // Only the first matching row is read, so the list holds at most one model and is
            // empty when nothing matches. imagesCount is not read here.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                CashModel cashModel = new CashModel();
                cashModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                cashModel.setBusinessId(cursor.getString(cursor.getColumnIndexOrThrow("businessId")));
                cashModel.setCashIN(cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN")));
                cashModel.setCashOUT(cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT")));
                cashModel.setEntryDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                cashModel.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                cashModel.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                cashModel.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                cashModel.setLocalPath(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                cashModelList.add(cashModel);
            }
            cursor.close();
        }
        return cashModelList;
    }

    // CASH REGISTER WITH SERVER ID
    public ArrayList<CashModel> cashRegisterWithServerId(String id) {
        SQLiteDatabase dataBase = getWritableDatabase();
        ArrayList<CashModel> modelList = new ArrayList<>();
        // Despite the method name, rows are matched on offlineId.
        Cursor cursor = dataBase.rawQuery("SELECT * FROM CashRegister WHERE offlineId = ?", new String[]{String.valueOf(id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                CashModel cashModel = new CashModel();
                cashModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                cashModel.setBusinessId(cursor.getString(cursor.getColumnIndexOrThrow("businessId")));
                cashModel.setCashIN(cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN")));
                cashModel.setCashOUT(cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT")));
                cashModel.setEntryDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                cashModel.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                cashModel.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                cashModel.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                cashModel.setLocalPath(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                // getColumnIndexOrThrow throws IllegalArgumentException if the table has no
                // imagesCount column.
                cashModel.setImagesCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));
                modelList.add(cashModel);
            }
            cursor.close();
        }
        return modelList;
    }

    // UPDATING DELETE STATUS OF BILL ENTRIES
    public void changeDeleteStatusOfBillEntry(String id) throws SQLiteException {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // A Boolean is stored as the integer 0, unlike Business, Clients and Transactions, which
        // store NULL. A test like isDeleted = 0 matches only the 0 form.
        cv.put("isDeleted", false);
        database.update("Invoice", cv, "fbId=?", new String[]{String.valueOf(id)});
    }

    // UPDATING DELETE STATUS OF BUSINESSES
    public void changeDeleteStatusOfBusiness(String id) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // NULL is not equal to 0 in SQL, so these rows fail any isDeleted = 0 filter.
        cv.putNull("isDeleted");
        db.update("Business", cv, "fb_id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING DELETE STATUS OF CASH ENTRY.
    public void changeDeleteStatusOfCashEntry(String fbId) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isDeleted", false);
        db.update("CashRegister", cv, "fb_id=?", new String[]{String.valueOf(fbId)});
    }

    // UPDATING DELETE STATUS OF CLIENTS.
    public void changeDeleteStatusOfClient(String fbId) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.putNull("isDeleted");
        db.update("Clients", cv, "fb_id=?", new String[]{String.valueOf(fbId)});
    }

    // UPDATING DELETE STATUS OF TRANSACTIONS
    public void changeDeleteStatusOfTransaction(String fbId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.putNull("isDeleted");
        db.update("Transactions", cv, "fb_id=?", new String[]{String.valueOf(fbId)});
    }

    // UPDATING PINNED STATE OF CLIENT
    public int changePinned(boolean pinned, String id) {
        SQLiteDatabase dataBase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("pinned", pinned);
        // Returns the number of rows changed, which is 0 when no client has this id.
        return dataBase.update("Clients", cv, "id= ?", new String[]{String.valueOf(id)});
    }

    // MARKING ROWS WITHOUT SERVER ID IN ALL TABLES AS UNSYNCED AND OFFLINE
    public int changeRemainingStatus() throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // The first three tables get NULL for isSynced, and the rest below get 0. Every matched
        // row gets the literal offlineId "offline".
        cv.putNull("isSynced");
        cv.put("offlineId", "offline");
        int rowsAffected = 0;
        // Rows count as unsent when serverId is NULL or an empty string. The total adds up the
        // changed rows of all eleven tables.
        rowsAffected += db.update("Business", cv, "serverId IS NULL OR serverId = ''", null);
        rowsAffected += db.update("Clients", cv, "serverId IS NULL OR serverId = ''", null);
        rowsAffected += db.update("Transactions", cv, "serverId IS NULL OR serverId = ''", null);
        // No transaction wraps these updates, so a missing table or column throws partway and
        // leaves the earlier tables already changed.
        ContentValues cv2 = new ContentValues();
        cv2.put("isSynced", false);
        cv2.put("offlineId", "offline");
        rowsAffected += db.update("CashRegister", cv2, "serverId IS NULL OR serverId = ''", null);
        rowsAffected += db.update("Items", cv2, "serverId IS NULL OR serverId = ''", null);
        rowsAffected += db.update("ItemsDetail", cv2, "serverId IS NULL OR serverId = ''", null);
        rowsAffected += db.update("Invoice", cv2, "serverId IS NULL OR serverId = ''", null);
        // Employee records
        rowsAffected += db.update("Staff", cv2, "serverId IS NULL OR serverId = ''", null);
        rowsAffected += db.update("Attendance", cv2, "serverId IS NULL OR serverId = ''", null);
        rowsAffected += db.update("Salary", cv2, "serverId IS NULL OR serverId = ''", null);
        rowsAffected += db.update("TransactionImages", cv2, "serverId IS NULL OR serverId = ''", null);
        return rowsAffected;
    }

    // MARKING ROWS WITH FB_ID AS UNSYNCED AND EDITED
    public void changeStatus() throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.putNull("isSynced");
        cv.put("isEdited", true);
        // Applies to every row that has an fb_id, whatever its current state, and puts isEdited at
        // 1.
        db.update("Business", cv, "fb_id IS NOT NULL", null);
        db.update("Clients", cv, "fb_id IS NOT NULL", null);
        db.update("Transactions", cv, "fb_id IS NOT NULL", null);
    }

    // UPDATING STATUS OF BANK.
    public void changeStatusOfBank(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase dataBase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Marks one row, found by its local id, as synced and no longer edited. The same pair of
        // values is written by every changeStatusOf method below.
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        dataBase.update("Banks", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING STATUS OF BANK TRANSACTION.
    public void changeStatusOfBanksTransactions(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase dataBase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        dataBase.update("BanksTransactions", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING SYNC AND EDIT STATE OF BUSINESS
    public void changeStatusOfBusiness(String id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        db.update("Business", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING SYNC STATE OF CASH REGISTER
    public void changeStatusOfCashRegister(String id) throws SQLiteException {
        SQLiteDatabase dataBase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        dataBase.update("CashRegister", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING STATUS OF CLIENT.
    public void changeStatusOfClient(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        db.update("Clients", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING STATUS OF CLIENT ACCOUNTS.
    public void changeStatusOfClientAccounts(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase dataBase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        dataBase.update("ClientAccounts", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING STATUS OF INVOICE.
    public void changeStatusOfInvoice(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase dataBase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        dataBase.update("Invoice", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING STATUS OF ITEM.
    public void changeStatusOfItem(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase dataBase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        dataBase.update("Items", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING STATUS OF ITEM CATEGORY
    public void changeStatusOfItemCategory(String id) {
        SQLiteDatabase dataBase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        dataBase.update("ItemCategory", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING STATUS OF ITEM STOCK.
    public void changeStatusOfStock(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        db.update("ItemsDetail", cv, "id=?", new String[]{String.valueOf(id)});
    }

    // UPDATING STATUS OF A TRANSACTION
    public void changeStatusOfTransaction(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isSynced", true);
        cv.put("isEdited", false);
        db.update("Transactions", cv, "id=?", new String[]{String.valueOf(id)});
    }
}
