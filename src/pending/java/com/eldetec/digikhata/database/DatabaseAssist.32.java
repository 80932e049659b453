package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;

import kotlin.sequences.a_2;
import org.json.JSONObject;

/**
 * Each method asks the helper for the writable database per call and never closes it.
 * SQLiteOpenHelper caches that open connection. Every insert method returns the new row id, or -1
 * when SQLite rejects the row. The update methods return the count of rows changed.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Despite its name, this updates an existing Business row by id. It returns 0 when no row has
     * that id.
     */
    public int insertBusinessCategory(String id, String cat, String date) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("category", cat, "updated_at", date);
        String where = a_2.l(cv, "isEdited", Boolean.TRUE, "isSynced", "id=?").toString();
        // String.valueOf(id) turns a null id into the text "null", which matches no numeric id, so
        // nothing is updated.
        return db.update("Business", cv, where, new String[]{String.valueOf(id)});
    }

    /**
     * Rows from the API are stored with isSynced true and with both serverId and offlineId, so
     * later lookups by either id can find them.
     */
    public long insertBusinessFromAPI(int uid, String name, String phone, String address, String currency, String sPath, String type,
                                      String category, String fbId, String cDate, String uDate, String city, String gender,
                                      String oName, String email, String serverId, String offlineID, boolean isDeleted,
                                      String fullAddress) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        a_2.o(uid, cv, "user_id", "name", name);
        cv.put("phone", phone);
        cv.put("address", address);
        cv.put("type", type);
        cv.put("category", category);
        cv.put("currency", currency);
        cv.put("storage_path", sPath);
        cv.put("fb_id", fbId);
        cv.put("isSynced", true);
        cv.put("created_at", cDate);
        cv.put("updated_at", uDate);
        cv.put("city", city);
        cv.put("gender", gender);
        cv.put("owner_name", oName);
        cv.put("email", email);
        cv.put("offlineId", offlineID);
        cv.put("fullAddress", fullAddress);
        cv.put("serverId", serverId);

        if (isDeleted) {
            cv.put("isDeleted", Boolean.TRUE);
        } else {
            // An explicit NULL is stored when not deleted. This overrides any column default,
            // unlike insertBusinessFromFB, which leaves the column unset.
            cv.putNull("isDeleted");
        }

        return db.insert("Business", null, cv);
    }

    /**
     * The row id from insert is dropped, so a failed insert (-1) goes unseen by the caller.
     */
    public void insertBusinessFromFB(int uid, String name, String phone, String address, String currency, String sPath, String type, String category, String fbID, String cDate, String uDate, boolean isDeleted, String city, String gender, String oName, String email) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        a_2.o(uid, cv, "user_id", "name", name);
        cv.put("phone", phone);
        cv.put("address", address);
        cv.put("type", type);
        cv.put("category", category);
        cv.put("currency", currency);
        cv.put("storage_path", sPath);
        cv.put("fb_id", fbID);
        cv.put("isSynced", true);
        cv.put("created_at", cDate);
        cv.put("updated_at", uDate);
        cv.put("city", city);
        cv.put("gender", gender);
        cv.put("owner_name", oName);
        cv.put("email", email);

        // Only a deleted business sets the column. Otherwise isDeleted is left out and the table
        // default applies.
        if (isDeleted) {
            cv.put("isDeleted", Boolean.TRUE);
        }

        db.insert("Business", null, cv);
    }

    /**
     * Unlike the API variant, no serverId or offlineId is written, and isDeleted is always left to
     * the column default.
     */
    public long insertBusinessFrom_Firebase(int uid, String name, String phone, String address, String currency, String sPath, String type, String category, String fbID, String cDate, String uDate, String city, String gender, String oName, String email, String fullAddress) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        a_2.o(uid, cv, "user_id", "name", name);
        cv.put("phone", phone);
        cv.put("address", address);
        cv.put("type", type);
        cv.put("category", category);
        cv.put("currency", currency);
        cv.put("storage_path", sPath);
        cv.put("fb_id", fbID);
        cv.put("isSynced", true);
        cv.put("created_at", cDate);
        cv.put("updated_at", uDate);
        cv.put("city", city);
        cv.put("gender", gender);
        cv.put("owner_name", oName);
        cv.put("email", email);
        cv.put("fullAddress", fullAddress);

        return db.insert("Business", null, cv);
    }

    public int insertBusinessStoragePath(String fbId, String sPath) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("storage_path", sPath);
        // Changing the storage path clears isSynced, so this row no longer carries the synced flag
        // that the remote-data inserts set.
        cv.putNull("isSynced");
        String where = "fb_id=?";

        // fbId is typed as String, so String.valueOf takes the Object overload: a null fbId
        // becomes the text "null" and never matches a row whose fb_id is SQL NULL.
        return db.update("Business", cv, where, new String[]{String.valueOf(fbId)});
    }

    /**
     * This follows the same pattern as insertBusinessCategory but writes the type column. Zero
     * rows changed means the id was not found.
     */
    public int insertBusinessType(String id, String type, String date) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("type", type, "updated_at", date);
        String where = a_2.l(cv, "isEdited", Boolean.TRUE, "isSynced", "id=?").toString();
        return db.update("Business", cv, where, new String[]{String.valueOf(id)});
    }

    /**
     * Any missing key or wrong JSON type throws, the catch swallows it and the method returns -1
     * with no row written. A failed open of the database ends the same way, so callers cannot tell
     * a bad payload from a failed insert.
     */
    public long insertCardTransaction(JSONObject RCOBJ, String serverTime) {
        SQLiteDatabase db;
        try {
            db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("mid", RCOBJ.getString("mid"));
            cv.put("tid", RCOBJ.getString("tid"));
            cv.put("stan", RCOBJ.getString("stan"));
            cv.put("invoice_number", RCOBJ.getString("invoice_number"));
            cv.put("rrn", RCOBJ.getString("rrn"));
            cv.put("auth_number", RCOBJ.getString("auth_number"));
            cv.put("transaction_datetime", RCOBJ.getString("transaction_datetime"));
            cv.put("card_scheme", RCOBJ.getString("card_scheme"));
            cv.put("trx_type", RCOBJ.getString("trx_type"));
            cv.put("aid", RCOBJ.getString("aid"));
            cv.put("tc", RCOBJ.getString("tc"));
            cv.put("app_label", RCOBJ.getString("app_label"));
            cv.put("card_number", RCOBJ.getString("card_number"));
            cv.put("expiry_date", RCOBJ.getString("expiry_date"));
            // The amount is stored as a REAL value, so the SQLite affinity of the column decides
            // how it is kept.
            cv.put("amount", RCOBJ.getDouble("amount"));
            cv.put("pos_sn", RCOBJ.getString("pos_sn"));
            cv.put("version", RCOBJ.getString("version"));
            cv.put("batch_no", RCOBJ.getString("batch_no"));
            cv.put("status_code", RCOBJ.getString("status_code"));
            // getInt also accepts a numeric string such as "1". A fractional number is cut toward
            // zero, for example 1.9 becomes 1.
            cv.put("is_settled", RCOBJ.getInt("is_settled"));
            cv.put("lat", RCOBJ.getString("lat"));
            cv.put("lng", RCOBJ.getString("lng"));

            // Both timestamps take the server time passed in, not the time from the JSON payload.
            cv.put("created_at", serverTime);
            cv.put("updated_at", serverTime);

            return db.insert("CardTransactions", null, cv);
        } catch (Exception ex) {
            ex.toString();
        }

        return -1;
    }

    public long insertCashCat(String cashCat, String id, int pos, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = a_2.f("name", cashCat);
        a_2.o(pos, cv, "position", "offlineId", id);
        cv.put("created_at", date);
        cv.put("updated_at", date);

        return db.insert("CashCategory", null, cv);
    }

    public long insertCashCatFromAPI(String name, String cDate, String uDate, String serverId, String iId, int cPos) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = a_2.f("name", name);
        a_2.o(cPos, cv, "position", "offlineId", iId);
        cv.put("created_at", cDate);
        cv.put("updated_at", uDate);
        cv.put("isSynced", true);
        cv.put("serverId", serverId);
        return db.insert("CashCategory", null, cv);
    }

    /**
     * Predefined categories are written as already synced, although they are created on the
     * device.
     */
    public long insertCashCatPreDefined(String name, String offlineid, int pos, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("name", name, "offlineId", offlineid);
        a_2.o(pos, cv, "position", "created_at", date);
        cv.put("updated_at", date);
        cv.put("isSynced", true);
        return db.insert("CashCategory", null, cv);
    }

    /**
     * Remote cash entries are written as synced and keep serverId and offlineId together, so both
     * ids match one local row.
     */
    public long insertCashEntriesFromAPI(String bId, String eDate, double cIn, double cOut, String details, String fbId, String cDate, String uDate, String lPath, String sPath, boolean isDeleted, String serverId, String offId, int count, String invID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("businessId", bId, "entryDate", eDate);
        cv.put("cashIN", cIn);
        cv.put("cashOUT", cOut);
        cv.put("details", details);
        cv.put("fb_id", fbId);
        a_2.p(cv, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");
        cv.put("created_at", cDate);
        cv.put("updated_at", uDate);
        cv.put("serverId", serverId);
        cv.put("offlineId", offId);
        cv.put("local_path", lPath);
        a_2.q(cv, "storage_path", sPath, count, "imagesCount");
        cv.put("invId", invID);

        return db.insert("CashRegister", null, cv);
    }

    public long insertCashEntriesFromFirebase(String bId, String eDate, double cIn, double cOut, String details, String fbID, String sPath, String time, String lPath, boolean isDeleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("businessId", bId, "entryDate", eDate);
        cv.put("cashIN", cIn);
        cv.put("cashOUT", cOut);
        cv.put("details", details);
        cv.put("fb_id", fbID);
        a_2.p(cv, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");
        cv.put("created_at", sPath);
        cv.put("updated_at", time);
        cv.put("local_path", lPath);
        return db.insert("CashRegister", null, cv);
    }

    /**
     * isSynced is not set, so a locally created entry keeps the column default, while the API and
     * Firebase inserts write true.
     */
    public long insertCashEntry(String bId, String eDate, double cashIN, double cashOUT, String details, String fbId, String dateNow2, String localPath, String serverTime, String offlineId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("businessId", bId, "offlineId", offlineId);
        cv.put("entryDate", eDate);
        cv.put("cashIN", cashIN);
        cv.put("cashOUT", cashOUT);
        cv.put("details", details);
        cv.put("fb_id", fbId);
        cv.put("serverTime", serverTime);
        cv.put("created_at", dateNow2);
        cv.put("updated_at", dateNow2);
        cv.put("local_path", localPath);
        return db.insert("CashRegister", null, cv);
    }

    /**
     * A locally added image records its local_path and leaves isSynced unset. The Firebase variant
     * instead records storage_path and sets isSynced explicitly.
     */
    public long insertCashImages(int id, String sPath, String fbId, String now) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        a_2.o(id, cv, "trxId", "local_path", sPath);
        cv.put("fb_id", fbId);
        cv.put("created_at", now);
        cv.put("updated_at", now);
        return db.insert("CashImages", null, cv);
    }

    /**
     * isSynced comes from the caller here, so an image can arrive from Firebase still marked as
     * not synced.
     */
    public void insertCashImagesFromFirebase(int id, String sPath, String fbId, boolean isSynced, String now) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        a_2.o(id, cv, "trxId", "storage_path", sPath);
        cv.put("fb_id", fbId);
        cv.put("isSynced", Boolean.valueOf(isSynced));
        cv.put("created_at", now);
        cv.put("updated_at", now);
        db.insert("CashImages", null, cv);
    }

    public long insertClient(String bId, int type, String name, String fbId, String uDate, String phone, String serverTime, String iId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("business_id", bId, "offlineId", iId);
        a_2.o(type, cv, "type", "name", name);
        cv.put("phone", phone);
        // paydate starts as an empty string, not NULL. Checks for "no reminder date" on rows from
        // here must test for empty text.
        cv.put("paydate", "");
        cv.put("fb_id", fbId);
        cv.put("serverTime", serverTime);
        cv.put("updated_at", uDate);
        cv.put("created_at", uDate);
        // activityDate runs before the insert, so it still runs when the insert then fails and
        // returns -1.
        activityDate(uDate);
        return db.insert("Clients", null, cv);
    }

    /**
     * updated_at comes from the caller while created_at takes serverTime, so the two can differ
     * for the same row.
     */
    public long insertClientAccountsFromFirebase(String clientId, String bankName, String bankSN, String accountNumber, String fbId, String updatedAt, String serverTime) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("clientId", clientId, "bankName", bankName);
        cv.put("bankShortName", bankSN);
        cv.put("accountNumber", accountNumber);
        cv.put("fb_id", fbId);
        cv.put("isSynced", true);
        cv.put("updated_at", updatedAt);
        cv.put("created_at", serverTime);

        return db.insert("ClientAccounts", null, cv);
    }

    /**
     * The return value of update is dropped. A fbId with no matching client changes nothing and
     * reports nothing.
     */
    public void insertClientStoragePath(String fbId, String sPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = a_2.f("storage_path", sPath);
        String where = "fb_id=?";
        db.update("Clients", cv, where, new String[]{String.valueOf(fbId)});
    }

    /**
     * Amount columns arrive as strings and are stored as given, with no parsing here. credit_limit
     * is the only numeric money value.
     */
    public long insertClientsFromAPI(int bId, int cType, String cName, String cNo, String cNOther, String cCnic, String cStatus, String cAmount, String cSubAmount, String cRemindDate, String cNote, String cFBId, String cPath, String cCreateDate, String cUpdateDate, String serverId, String offlineId, boolean isDeleted, int payStatus, double creditLimit, String paymentMode, String saleManId, int isArchived) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("business_id", bId);
        cv.put("type", cType);
        cv.put("name", cName);
        cv.put("phone", cNo);
        cv.put("phone2", cNOther);
        cv.put("cnic", cCnic);
        cv.put("amount", cAmount);
        cv.put("subamount", cSubAmount);
        cv.put("status", cStatus);
        cv.put("paydate", cRemindDate);
        cv.put("notification", cNote);
        cv.put("fb_id", cFBId);
        cv.put("storage_path", cPath);
        cv.put("isSynced", Boolean.TRUE);

        // An explicit NULL is written when the client is not deleted, so a default on isDeleted
        // never applies to API rows.
        if (isDeleted) {
            cv.put("isDeleted", Boolean.TRUE);
        } else {
            cv.putNull("isDeleted");
        }
        cv.put("created_at", cCreateDate);
        cv.put("updated_at", cUpdateDate);
        cv.put("serverId", serverId);
        cv.put("offlineId", offlineId);
        cv.put("credit_limit", creditLimit);
        cv.put("payment_mode", paymentMode);
        a_2.q(cv, "sale_man_id", saleManId, isArchived, "isArchived");

        return db.insert("Clients", null, cv);
    }

    public long insertClientsFrom_Firebase(int bId, int cType, String cName, String cNo, String cNOther, String cCnic, String cStatus, String cAmount, String cSubAmount, String cRemindDate, String cNote, String cFBId, String cPath, String cCreateDate, String cUpdateDate, int isArchived) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("business_id", bId);
        cv.put("type", cType);
        a_2.o(isArchived, cv, "isArchived", "name", cName);
        cv.put("phone", cNo);
        cv.put("phone2", cNOther);
        cv.put("cnic", cCnic);
        cv.put("amount", cAmount);
        cv.put("subamount", cSubAmount);
        cv.put("status", cStatus);
        cv.put("paydate", cRemindDate);
        cv.put("notification", cNote);
        cv.put("fb_id", cFBId);
        cv.put("storage_path", cPath);
        cv.put("isSynced", Boolean.TRUE);
        cv.put("created_at", cCreateDate);
        cv.put("updated_at", cUpdateDate);

        return db.insert("Clients", null, cv);
    }

    /**
     * Deleted businesses are still inserted as full rows with isDeleted true. Queries for live
     * data must filter on that column.
     */
    public long insertDeletedBusiness(int uid, String name, String phone, String address, String currency, String sPath, String type, String category, String fbID, String cDate, String uDate, String city, String gender, String oName, String email, String fullAddress) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        a_2.o(uid, cv, "user_id", "name", name);
        cv.put("phone", phone);
        cv.put("address", address);
        cv.put("type", type);
        cv.put("category", category);
        cv.put("currency", currency);
        cv.put("storage_path", sPath);
        cv.put("fb_id", fbID);
        cv.put("isSynced", true);
        cv.put("isDeleted", true);
        cv.put("created_at", cDate);
        cv.put("updated_at", uDate);
        cv.put("city", city);
        cv.put("gender", gender);
        cv.put("owner_name", oName);
        cv.put("email", email);
        cv.put("fullAddress", fullAddress);

        return db.insert("Business", null, cv);
    }

    /**
     * This is a soft delete: the client row is kept with isDeleted and isSynced both true.
     */
    public long insertDeletedClients(int bId, int cType, String cName, String cNo, String cNOther, String cCnic, String cStatus, String cAmount, String cSubAmount, String cRemindDate, String cNote, String cFBId, String cPath, String cCreateDate, String cUpdateDate, int isArchived) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("business_id", bId);
        cv.put("type", cType);
        a_2.o(isArchived, cv, "isArchived", "name", cName);
        cv.put("phone", cNo);
        cv.put("phone2", cNOther);
        cv.put("cnic", cCnic);
        cv.put("amount", cAmount);
        cv.put("subamount", cSubAmount);
        cv.put("status", cStatus);
        cv.put("paydate", cRemindDate);
        cv.put("notification", cNote);
        cv.put("fb_id", cFBId);
        cv.put("storage_path", cPath);
        cv.put("isSynced", Boolean.TRUE);
        cv.put("isDeleted", Boolean.TRUE);
        cv.put("created_at", cCreateDate);
        cv.put("updated_at", cUpdateDate);

        return db.insert("Clients", null, cv);
    }

    /**
     * This matches insertDeletedClients but writes no isArchived value, so that column keeps its
     * default.
     */
    public long insertDeletedClientsAPI(int bId, int cType, String cName, String cNo, String cNOther, String cCnic, String cStatus, String cAmount, String cSubAmount, String cRemindDate, String cNote, String cFBId, String cPath, String cCreateDate, String cUpdateDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("business_id", bId);
        cv.put("type", cType);
        cv.put("name", cName);
        cv.put("phone", cNo);
        cv.put("phone2", cNOther);
        cv.put("cnic", cCnic);
        cv.put("amount", cAmount);
        cv.put("subamount", cSubAmount);
        cv.put("status", cStatus);
        cv.put("paydate", cRemindDate);
        cv.put("notification", cNote);
        cv.put("fb_id", cFBId);
        cv.put("storage_path", cPath);
        cv.put("isSynced", Boolean.TRUE);
        cv.put("isDeleted", Boolean.TRUE);
        cv.put("created_at", cCreateDate);
        cv.put("updated_at", cUpdateDate);

        return db.insert("Clients", null, cv);
    }

    /**
     * The transaction is kept as a row flagged isDeleted, with both local_path and storage_path,
     * so its attachments stay linked.
     */
    public long insertDeletedTransaction(int cId, String trAmount, String trSubamount, String trNotes, String cDate, String fbID, String sPath, String cCreateDate, String cUpdateDate, int sms, String lPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        a_2.o(cId, cv, "customer_id", "amount", trAmount);
        cv.put("subamount", trSubamount);
        cv.put("notes", trNotes);
        cv.put("date", cDate);
        a_2.q(cv, "fb_id", fbID, sms, "sms");
        cv.put("storage_path", sPath);
        cv.put("isSynced", Boolean.TRUE);
        cv.put("isDeleted", Boolean.TRUE);
        cv.put("created_at", cCreateDate);
        cv.put("updated_at", cUpdateDate);
        cv.put("local_path", lPath);

        return db.insert("Transactions", null, cv);
    }

    public long insertDeletedTransactionAPI(int cId, String trAmount, String trSubamount, String trNotes, String cDate, String fbID, String cStoragePath, String cCreateDate, String cUpdateDate, int sMS, String lPath, String iId, String sId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        a_2.o(cId, cv, "customer_id", "amount", trAmount);
        cv.put("subamount", trSubamount);
        cv.put("notes", trNotes);
        cv.put("date", cDate);
        a_2.q(cv, "fb_id", fbID, sMS, "sms");
        cv.put("storage_path", cStoragePath);
        cv.put("isSynced", Boolean.TRUE);
        cv.put("isDeleted", Boolean.TRUE);
        cv.put("created_at", cCreateDate);
        cv.put("updated_at", cUpdateDate);
        cv.put("local_path", lPath);
        cv.put("serverId", iId);
        cv.put("offlineId", iId);

        return db.insert("Transactions", null, cv);
    }

    /**
     * New shop-type businesses start with currency fixed to "Pakistan Rupee-Rs" and every setup
     * step flag set to false.
     */
    public long insertDokaanBusiness(String name, String phone, String ownerName, String category, String email, String date, String fbId) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        a_2.o(1, cv, "user_id", "offlineId", fbId);
        cv.put("name", name);
        cv.put("phone", phone);
        cv.put("owner_name", ownerName);
        cv.put("category", category);
        cv.put("email", email);
        cv.put("fb_id", fbId);
        cv.put("currency", "Pakistan Rupee-Rs");
        cv.put("isDokaan", Boolean.TRUE);
        cv.put("created_at", date);
        cv.put("updated_at", date);
        // The six *Done flags start false. Any step not listed here keeps its column default.
        cv.put("trxDone", false);
        cv.put("cashDone", false);
        cv.put("billDone", false);
        cv.put("itemDone", false);
        cv.put("staffDone", false);
        cv.put("expenseDone", false);

        return db.insert("Business", null, cv);
    }

    /**
     * Items use the column names bId and fbId, not the business_id and fb_id used by the Business
     * and Clients tables.
     */
    public long insertDokaanItemsFromAPI(int bId, String name, String unit, String cost, String sell, String fbId, String storagePath, String cDate, String uDate, String id, String offlineId, String catId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        a_2.o(bId, cv, "bId", "name", name);
        cv.put("unit", unit);
        cv.put("costPrice", cost);
        cv.put("sellingPrice", sell);
        cv.put("fbId", fbId);
        cv.put("storage_path", storagePath);
        cv.put("created_at", cDate);
        cv.put("updated_at", uDate);
        cv.put("isSynced", true);
        cv.put("serverId", id);
        cv.put("offlineId", offlineId);
        cv.put("catId", catId);
        return db.insert("Items", null, cv);
    }

    /**
     * Notification rows get only created_at. updated_at is never set here, and the row id is
     * dropped.
     */
    public void insertDummy(String entryDate, String name, String cPhone, String amount, String balance, String currency, String details, String dateNow) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("entryDate", entryDate, "cName", name);
        cv.put("cPhone", cPhone);
        cv.put("amount", amount);
        cv.put("balance", balance);
        cv.put("currency", currency);
        cv.put("details", details);
        cv.put("created_at", dateNow);
        db.insert("Notifications", null, cv);
    }

    /**
     * Expense categories carry an offlineId but no isSynced, so the column default marks their
     * sync state.
     */
    public long insertExpense(String bId, String name, String iId, String time) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("businessId", bId, "name", name);
        cv.put("offlineId", iId);
        cv.put("created_at", time);
        cv.put("updated_at", time);

        return db.insert("ExpenseCategory", null, cv);
    }

    /**
     * The expense total and sub-amount are stored as REAL values, while bill holds the storage
     * path passed in as sPath.
     */
    public long insertExpenseEntry(String bId, String id, String entryDate, double subamount, double amount, String note, String sPath, String time, String timeNow, String localPath, String cDate, String offlineId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("bId", bId, "eId", id);
        cv.put("offlineId", offlineId);
        cv.put("entryDate", entryDate);
        cv.put("subAmount", subamount);
        cv.put("amount", amount);
        cv.put("details", note);
        cv.put("bill", sPath);
        cv.put("fbId", time);
        cv.put("serverTime", cDate);
        cv.put("created_at", timeNow);
        cv.put("updated_at", timeNow);
        cv.put("local_path", localPath);
        return db.insert("ExpenseTransaction", null, cv);
    }
}
