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
 * Write helpers for the local SQLite store. Every method opens the writable database and changes
 * rows by key. Methods that return an int or long give the number of rows changed, and 0 means no
 * row matched. A boolean true is stored as 1.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Marks every row of these tables as needing upload again; there is no WHERE clause, so all
     * rows change. Business, Clients and Transactions mark not synced with NULL, while the other
     * tables use 0, so any query for pending rows must match the form its own table uses. Each
     * update runs on its own, so if one throws, the tables before it stay reset.
     */
    public void updateAllTablesStatus() throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.putNull("isSynced");
        db.update("Business", cv, null, null);
        db.update("Clients", cv, null, null);
        db.update("Transactions", cv, null, null);
        ContentValues cv2 = new ContentValues();
        cv2.put("isSynced", Integer.valueOf(0));
        db.update("CashRegister", cv2, null, null);
        db.update("TransactionImages", cv2, null, null);
        db.update("CashImages", cv2, null, null);
        db.update("ClientAccounts", cv2, null, null);
        db.update("Items", cv2, null, null);
        db.update("ItemsDetail", cv2, null, null);
        db.update("Invoice", cv2, null, null);
        db.update("Staff", cv2, null, null);
        db.update("Attendance", cv2, null, null);
        db.update("Salary", cv2, null, null);
    }

    /**
     * Despite its name, lastId is stored in updated_at. The return value is the number of rows
     * changed, which is 0 when no row has attId.
     */
    public long updateAttendance(String attId, String lastId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("updated_at", lastId);
        return db.update("Attendance", values, "id=?", new String[]{attId});
    }

    /**
     * Marks the row as edited locally and pending upload. lastId is stored in updated_at.
     */
    public long updateAttendanceEdit(String attId, String lastId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", Boolean.valueOf(false));
        values.put("isDeleted", Boolean.valueOf(false));
        values.put("isEdited", true);
        values.put("updated_at", lastId);
        return db.update("Attendance", values, "id=?", new String[]{attId});
    }

    /**
     * The server copy replaces the local attendance values, and the row is left marked as synced.
     */
    public int updateAttendanceFromAPI(String attId, boolean isPresent, boolean isAbsent, boolean isPaid, String workingHour, String totalSalary, String yourSalary, String lateFine, String lateTime, String overtimeSalary, String overtimeHour, String entryDate, String createdAt, String updatedAt, String serverId, String offlineId, boolean isDeleted, boolean isHalf, String inTime, String outTime) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isPresent", Boolean.valueOf(isPresent));
        values.put("isAbsent", Boolean.valueOf(isAbsent));
        values.put("isPaid", Boolean.valueOf(isPaid));
        values.put("working_hour", workingHour);
        values.put("totalSalary", totalSalary);
        values.put("todaySalary", yourSalary);
        values.put("late_fine", lateFine);
        values.put("late_time", lateTime);
        values.put("overtime_salary", overtimeSalary);
        values.put("overtime_hour", overtimeHour);
        values.put("entryDate", entryDate);
        values.put("updated_at", updatedAt);
        values.put("created_at", createdAt);
        values.put("isSynced", true);
        a_2.p(values, "isEdited", Boolean.FALSE, isDeleted, "isDeleted");
        values.put("isHalf", Boolean.valueOf(isHalf));
        values.put("inTime", inTime);
        values.put("outTime", outTime);
        return db.update("Attendance", values, "id=?", new String[]{attId});
    }


    /**
     * Same as updateAttendanceFromAPI, but isDeleted, isHalf, inTime and outTime keep their local
     * values.
     */
    public int updateAttendanceFromFirebase(String attId, boolean isPresent, boolean isAbsent, boolean isPaid, String workingHour, String totalSalary, String yourSalary, String lateFine, String lateTime, String overtimeSalary, String overtimeHour, String entryDate, String createdAt, String updatedAt) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isPresent", Boolean.valueOf(isPresent));
        values.put("isAbsent", Boolean.valueOf(isAbsent));
        values.put("isPaid", Boolean.valueOf(isPaid));
        values.put("working_hour", workingHour);
        values.put("totalSalary", totalSalary);
        values.put("todaySalary", yourSalary);
        values.put("late_fine", lateFine);
        values.put("late_time", lateTime);
        values.put("overtime_salary", overtimeSalary);
        values.put("overtime_hour", overtimeHour);
        values.put("entryDate", entryDate);
        values.put("updated_at", updatedAt);
        values.put("created_at", createdAt);
        values.put("isSynced", true);
        a_2.v(values, "isEdited", Boolean.valueOf(false), "id='", attId);
        return db.update("Attendance", values, "id=?", new String[]{attId});
    }

    /**
     * Rows are matched by offlineId, not id. Every row with that offlineId gets the same serverId
     * and is marked synced.
     */
    public int updateAttendanceServerId(String offlineId, long serverId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", Long.valueOf(serverId));
        values.put("isSynced", true);
        a_2.v(values, "isEdited", Boolean.valueOf(false), "offlineId='", offlineId);
        return db.update("Attendance", values, "offlineId=?", new String[]{offlineId});
    }

    public long updateAttendanceStatus(String attId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        a_2.v(values, "isSynced", true, "id='", attId);
        return db.update("Attendance", values, "id=?", new String[]{attId});
    }

    public int updateBank(String bankid, String bankName, String accountNumber, String updated_at) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", bankName, "account", accountNumber);
        values.put("updated_at", updated_at);
        values.put("isEdited", true);
        a_2.v(values, "isSynced", false, "id = '", bankid);
        return db.update("Banks", values, "id = ?", new String[]{bankid});
    }

    /**
     * Marks the bank as edited and not synced. Unlike updateBank, it returns no row count.
     */
    public void updateBankDate(String trId, String updated_at) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = a_2.f("updated_at", updated_at);
        values.put("isSynced", Boolean.valueOf(false));
        values.put("isEdited", true);
        db.update("Banks", values, "id=?", new String[]{trId});
    }

    /**
     * This writes bank fields into the Clients table, keyed by the client's id, not into Banks.
     */
    public int updateBankDetails(String bankid, String bankName, String accadd, String accountNumber) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bankName", bankName, "accNumber", accountNumber);
        values.put("bankShortName", accadd);
        a_2.l(values, "isEdited", true, "isSynced", "id=");
        return db.update("Clients", values, "id=?", new String[]{bankid});
    }

    /**
     * Stored as synced and not edited, since these values come from the remote copy.
     */
    public int updateBankFromFirebase(String bankId, String bankName, String accountNumber, String title, String created_at, String updatedAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", bankName, "account", accountNumber);
        values.put("title", title);
        values.put("created_at", created_at);
        values.put("updated_at", updatedAt);
        values.put("isEdited", false);
        a_2.v(values, "isSynced", true, "id = '", bankId);
        return db.update("Banks", values, "id = ?", new String[]{bankId});
    }

    public void updateBankImage(String bankId, String path) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = a_2.f("local_path", path);
        values.put("isEdited", true);
        a_2.l(values, "isSynced", false, "storage_path", "id=");
        db.update("Banks", values, "id=?", new String[]{bankId});
    }

    /**
     * Both image paths are cleared, but the sync flags are left as they are.
     * updateBusinessImagePaths also resets isSynced.
     */
    public void updateBankImagePaths(String bankId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("local_path");
        values.putNull("storage_path");
        db.update("Banks", values, "id=?", new String[]{bankId});
    }

    /**
     * Only local_path changes. The sync flags stay as they are, so this alone does not queue an
     * upload.
     */
    public void updateBankLocalPath(String bankId, String path) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = a_2.f("local_path", path);
        db.update("Banks", values, "id=?", new String[]{bankId});
    }

    /**
     * local_path is always cleared here. path must not be null, because isEmpty is called on it;
     * an empty path stores NULL instead of "".
     */
    public void updateBankStoragePath(String bankId, String path) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("local_path");
        if (path.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", path);
        }
        db.update("Banks", values, "id=?", new String[]{bankId});
    }

    /**
     * date is stored in subamount, title in entryDate, and created_at in updated_at. The row is
     * marked edited and not synced.
     */
    public int updateBankTrx(String bankTrXId, String amount, String date, String notes, String title, String created_at, String localPath) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("amount", amount, "subamount", date);
        values.put("notes", notes);
        values.put("entryDate", title);
        values.put("updated_at", created_at);
        values.put("isEdited", true);
        values.put("isSynced", false);
        values.put("local_path", localPath);
        return db.update("BanksTransactions", values, "id=?", new String[]{bankTrXId});
    }

    /**
     * Data coming from Firebase is stored as already synced and not edited, so it is not uploaded
     * again.
     */
    public int updateBankTrxFromFirebase(String bankTrXId, String strCost, String strDateTimeEntry, String strNotes, String strTitle, String strCreatedAt, String strUpdatedAt, String strLocalPath) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("notes", strNotes, "amount", strCost);
        values.put("subamount", strDateTimeEntry);
        values.put("entryDate", strTitle);
        values.put("updated_at", strUpdatedAt);
        values.put("created_at", strCreatedAt);
        values.put("isEdited", false);
        values.put("isSynced", true);
        // A null or empty path both give NULL, so the column never holds "".
        if (strLocalPath == null || strLocalPath.isEmpty()) {
            values.putNull("local_path");
        } else {
            values.put("local_path", strLocalPath);
        }
        return db.update("BanksTransactions", values, "id=?", new String[]{bankTrXId});
    }

    public int updateBillEntryFromAPI(String billId, String cost, String bill, String notes, String created_at, String dateTimeEntry, String localPath, String storagePath, String serverId, String offlineId, boolean isDeleted, int totalImages, double tax, double advance, double discount, int paymentMode, String status) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("amount", cost, "details", bill);
        values.put("entryDate", notes);
        values.put("created_at", created_at);
        a_2.q(values, "updated_at", dateTimeEntry, totalImages, "imagesCount");
        // A null path stays null and an empty path becomes NULL, so "" and null both end as NULL,
        // while "a.jpg" is stored as given.
        values.put("local_path", (localPath == null || !localPath.isEmpty()) ? localPath : null);
        values.put("isDeleted", Boolean.valueOf(isDeleted));
        // storagePath must not be null, because isEmpty is called on it; an empty string is stored
        // as NULL, not as "".
        if (storagePath.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", storagePath);
        }
        values.put("isEdited", false);
        values.put("isSynced", true);
        values.put("tax", Double.valueOf(tax));
        values.put("advance", Double.valueOf(advance));
        values.put("discount", Double.valueOf(discount));
        values.put("payment_mode", Integer.valueOf(paymentMode));
        values.put("status", status);
        return db.update("Invoice", values, "id=?", new String[]{billId});
    }

    /**
     * Only data columns change here; isSynced and isEdited keep their old values. notes2 goes to
     * created_at and created_at goes to updated_at.
     */
    public void updateBillEntryWithFirebase(String invoiceid, String bill, String cost, String notes, String title, String notes2, String created_at, String localPath, String status) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("amount", cost, "bill", bill);
        values.put("details", notes);
        values.put("entryDate", title);
        values.put("created_at", notes2);
        values.put("updated_at", created_at);
        values.put("local_path", (localPath == null || !localPath.isEmpty()) ? localPath : null);
        values.put("status", status);
        db.update("Invoice", values, "id=?", new String[]{invoiceid});
    }

    public void updateBusiness(String businId, String name, String phone, String address, String currency, String clientStatus, String type, String category, String created_at, String updated_at, String city, String url3, String txt3, String url1) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", name, "phone", phone);
        values.put("address", address);
        values.put("type", type);
        values.put("category", category);
        values.put("currency", currency);
        values.put("created_at", created_at);
        values.put("updated_at", updated_at);
        values.put("city", city);
        values.put("gender", url3);
        values.put("owner_name", txt3);
        values.put("email", url1);
        // clientStatus is what goes into storage_path. It must not be null, and an empty value
        // stores NULL.
        if (clientStatus.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", clientStatus);
        }
        db.update("Business", values, "id=?", new String[]{businId});
    }


    public int updateBusinessAddress(String busId, String address, String city, String updateAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("address", address, "city", city);
        values.put("updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    public int updateBusinessCategory(String busId, String category, String updateAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("category", category, "updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    public int updateBusinessCurrency(String busId, String currency, String updateAt) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("currency", currency, "updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    public int updateBusinessEmail(String busId, String email, String updateAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("email", email, "updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    public int updateBusinessFromAPI(String businId, String name, String phone, String address, String currency, String isSync, String type, String category, String created_at, String updated_at, String city, String url, String txt, String url1, String busId, String compId, boolean isDeleted, String fullAddr) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", name, "phone", phone);
        values.put("address", address);
        values.put("type", type);
        values.put("category", category);
        values.put("currency", currency);
        values.put("created_at", created_at);
        values.put("updated_at", updated_at);
        values.put("city", city);
        values.put("gender", url);
        values.put("owner_name", txt);
        values.put("fullAddress", fullAddr);
        values.put("email", url1);
        // isSync is the value stored in storage_path. It must not be null, and an empty value
        // stores NULL.
        if (isSync.isEmpty()) {
            values.putNull("storage_path");
        } else {
            values.put("storage_path", isSync);
        }
        // In Business a row that is not deleted holds NULL in isDeleted, not 0, so it matches the
        // NULL convention used for isSynced on this table.
        if (isDeleted) {
            values.put("isDeleted", true);
        } else {
            values.putNull("isDeleted");
        }
        a_2.l(values, "isSynced", true, "isEdited", "id='");
        return db.update("Business", values, "id=?", new String[]{businId});
    }

    /**
     * A new local image clears storage_path, because the uploaded copy no longer matches
     * local_path. isSynced becomes NULL, which marks the Business row as not synced.
     */
    public int updateBusinessImage(String busId, String path) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = a_2.f("local_path", path);
        values.put("isEdited", true);
        values.putNull("isSynced");
        values.putNull("storage_path");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    /**
     * Clearing both paths also sets isSynced to NULL, so the Business row is uploaded again.
     */
    public void updateBusinessImagePaths(String busId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("local_path");
        values.putNull("storage_path");
        values.putNull("isSynced");
        db.update("Business", values, "id=?", new String[]{busId});
    }

    /**
     * Only local_path changes. The sync flags stay as they are.
     */
    public void updateBusinessLocalPath(String busId, String path) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = a_2.f("local_path", path);
        db.update("Business", values, "id=?", new String[]{busId});
    }

    public int updateBusinessName(String busId, String name, String updateAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", name, "updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    /**
     * name overwrites the business name column, and url3 is what goes into owner_name.
     */
    public int updateBusinessOwnerName(String busId, String name, String url3, String updateAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", name, "owner_name", url3);
        values.put("updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    public int updateBusinessPhone(String busId, String phone, String updateAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("phone", phone, "updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    public int updateBusinessProfile(String busId, String businessName, String name, String gender, String mobile, String currency, String updateAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", businessName, "owner_name", name);
        values.put("phone", mobile);
        values.put("gender", gender);
        values.put("currency", currency);
        values.put("updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    public int updateBusinessServerId(String offlineId, long serverId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", Long.valueOf(serverId));
        a_2.l(values, "isSynced", true, "isEdited", "offlineId='");
        return db.update("Business", values, "offlineId=?", new String[]{offlineId});
    }

    /**
     * For false, both flags are stored as NULL rather than 0, keeping the NULL convention of the
     * Business table; true is stored as 1. fb_id is overwritten with busiId on every call.
     */
    public void updateBusinessSyncStatus(String busIdString, String busiId, boolean synced, boolean isEdited) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = a_2.f("fb_id", busiId);
        if (!synced) {
            values.putNull("isSynced");
        } else {
            values.put("isSynced", true);
        }
        if (!isEdited) {
            values.putNull("isEdited");
        } else {
            values.put("isEdited", true);
        }
        db.update("Business", values, "id=?", new String[]{busIdString});
    }

    /**
     * Same flag rules as updateBusinessSyncStatus, but fb_id is left alone and isDeleted is always
     * cleared to NULL.
     */
    public void updateBusinessSyncStatusOnEdit(String id, boolean swSales, boolean isEdited) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        if (!swSales) {
            values.putNull("isSynced");
        } else {
            values.put("isSynced", true);
        }
        if (!isEdited) {
            values.putNull("isEdited");
        } else {
            values.put("isEdited", true);
        }
        values.putNull("isDeleted");
        db.update("Business", values, "id=?", new String[]{id});
    }

    /**
     * The two column names are pasted into the SQL text, so they must be fixed Business column
     * names; only the id is bound as an argument. The column named by isSynchedField holds the out
     * total as a double, not a sync flag.
     */
    public void updateBusinessTotal(String businesID, String totalSalesField, String isSynchedField, double totalIn, double totalout) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT " + totalSalesField + ", " + isSynchedField + " FROM Business Where id=?", new String[]{businesID});
        if (cursor!=null && cursor.getCount()>0) {
            double totalSales = androidx.recyclerview.widget.a_2.a(cursor, totalSalesField);
            double isSynched = cursor.getDouble(cursor.getColumnIndexOrThrow(isSynchedField));
            // The row is written only when a total really changed, because writing also sets
            // isSynced to NULL and would queue the row for upload again. The comparison is exact:
            // 250.0 against a stored 250.0 writes nothing.
            if (totalIn != totalSales || totalout != isSynched) {
                ContentValues values = new ContentValues();
                values.put(totalSalesField, Double.valueOf(totalIn));
                values.put(isSynchedField, Double.valueOf(totalout));
                values.putNull("isSynced");
                db.update("Business", values, "id=?", new String[]{businesID});
            }
            cursor.close();
        }
    }

    public int updateBusinessType(String busId, String type, String updateAt) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("type", type, "updated_at", updateAt);
        a_2.l(values, "isEdited", true, "isSynced", "id='");
        return db.update("Business", values, "id=?", new String[]{busId});
    }

    /**
     * The CashRegister row is found by fb_id, not id. notes goes into entryDate and trTitle into
     * details. The row is marked edited, not deleted and not synced, so it will be uploaded again.
     */
    public int updateCAshFromTranEntry(String trFbId, double consCost, double panCost, String notes, String trTitle, String trDateTimeEntry) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("cashIN", Double.valueOf(consCost));
        values.put("cashOUT", Double.valueOf(panCost));
        values.put("entryDate", notes);
        values.put("details", trTitle);
        values.put("isSynced", Boolean.valueOf(false));
        values.put("isEdited", true);
        values.put("isDeleted", Boolean.valueOf(false));
        values.put("updated_at", trDateTimeEntry);
        return db.update("CashRegister", values, "fb_id=?", new String[]{trFbId});
    }

    /**
     * Stores the new credit limit on the client row given by clientid.
     */
    public int updateCL(String clientid, double cl) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("credit_limit", Double.valueOf(cl));
        a_2.l(values, "isEdited", true, "isSynced", "id=");
        return db.update("Clients", values, "id=?", new String[]{clientid});
    }

    /**
     * Marks the category as not synced, but isEdited is not set here.
     */
    public int updateCashCat(String id, String name, String updatedAt) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = a_2.f("name", name);
        values.put("isSynced", Boolean.valueOf(false));
        values.put("updated_at", updatedAt);
        return db.update("CashCategory", values, "id= ?", new String[]{id});
    }


}
