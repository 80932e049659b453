package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Each method takes the helper's cached writable handle and does not close it, since
 * SQLiteOpenHelper owns it. Methods that return a value return the number of rows the update
 * changed, so 0 means no row matched the key. Ids passed as null are bound through String.valueOf
 * as the text "null", so they match only a row whose key is that text. Booleans put into
 * ContentValues are stored by SQLite as 1 or 0. Clients rows mark pending sync with a NULL
 * isSynced, while CashRegister, CashCategory and CashImages rows use false.
 */
public class DatabaseAssist extends SQLiteOpenHelper {


    /**
     * Matched by offlineId, and serverId is written alongside. The row ends up synced and not
     * edited.
     */
    public long updateCashCatFromAPI(String name, String created_at, String updated_at,
                                     String serverId, String offline_id, int position) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("position", position);
        values.put("offlineId", offline_id);

        values.put("created_at", created_at);
        values.put("updated_at", updated_at);
        values.put("isSynced", true);
        values.put("isEdited", false);

        values.put("serverId", serverId);

        // Which row to update, based on the ID
        return db.update("CashCategory", values, "offlineId=?", new String[]{String.valueOf(offline_id)});
    }

    public int updateCashCatStatus(String id, String updated_at, boolean isSynced) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);
        values.put("isSynced", isSynced);

        // Which row to update, based on the ID
        return db.update("CashCategory", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateCashCategoryServerId(String offline_id, long serverId) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        values.put("isEdited", false);

        // Which row to update, based on the ID

        return db.update("CashCategory", values, "offlineId=?", new String[]{String.valueOf(offline_id)});
    }

    /**
     * Keyed by fb_id, while updateCashEntryWithUser uses id. Callers must pass the matching key.
     */
    public int updateCashEntry(String id, double cashIN, double cashOUT, String details, String entryDate, String updated_at) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("cashIN", cashIN);
        values.put("cashOUT", cashOUT);
        values.put("details", details);
        values.put("isSynced", false);
        values.put("isEdited", true);
        values.put("isDeleted", false);
        values.put("entryDate", entryDate);
        values.put("updated_at", updated_at);
        // Which row to update, based on the ID
        return db.update("CashRegister", values, "fb_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Server data is always stored as synced and not edited. A null local_path is stored as an
     * empty string, never as NULL.
     */
    public int updateCashEntryFromAPI(String id, double cashIN, double cashOUT, String entryDate, String details,
                                      String created_at, String updated_at, String local_path, String storage_path,
                                      String isSynced, String isEdited, boolean isDeleted, int imagesCount) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("cashIN", cashIN);
        values.put("cashOUT", cashOUT);
        values.put("entryDate", entryDate);
        values.put("details", details);

        values.put("created_at", created_at);
        values.put("updated_at", updated_at);
        if (local_path == null) {
            values.put("local_path", "");
        } else {
            values.put("local_path", local_path);
        }
        values.put("storage_path", storage_path);
        values.put("isDeleted", isDeleted);
        values.put("imagesCount", imagesCount);

        values.put("isEdited", false);
        values.put("isSynced", true);

        // Which row to update, based on the ID
        return db.update("CashRegister", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Changes only content and timestamp columns; the sync flags are left as they were.
     */
    public void updateCashEntryWithFirebase(String id, double cashIN, double cashOUT, String entryDate, String details,
                                            String created_at, String updated_at, String local_path) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("cashIN", cashIN);
        values.put("cashOUT", cashOUT);
        values.put("entryDate", entryDate);
        values.put("details", details);

        values.put("created_at", created_at);
        values.put("updated_at", updated_at);
        if (local_path == null) {
            values.put("local_path", "");
        } else {
            values.put("local_path", local_path);
        }

        // Which row to update, based on the ID

        db.update("CashRegister", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateCashEntryWithUser(String id, double cashIN, double cashOUT, String entryDate, String details,
                                       String updated_at, String local_path, String catId) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("cashIN", cashIN);
        values.put("cashOUT", cashOUT);
        values.put("details", details);
        values.put("entryDate", entryDate);
        values.put("isSynced", false);
        values.put("isEdited", true);
        values.put("isDeleted", false);
        values.put("updated_at", updated_at);
        values.put("local_path", local_path);
        values.put("catId", catId);

        // Which row to update, based on the ID

        return db.update("CashRegister", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Writes into the Transactions table, keyed by fb_id: cashIN goes to amount and cashOUT to
     * subamount, and both are stored as the given text.
     */
    public int updateCashFromInvoice(String id, String cashIN, String cashOUT, String details, String entryDate, String updated_at) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("amount", cashIN);
        values.put("subamount", cashOUT);

        values.put("notes", details);
        values.put("date", entryDate);
        values.put("updated_at", updated_at);
        values.put("isEdited", true);
        values.putNull("isSynced");
        // Which row to update, based on the ID

        return db.update("Transactions", values, "fb_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * The row is kept; local_path holds the marker "deleted", and isSynced false flags the row as
     * pending.
     */
    public void updateCashImagesDelete(String id) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("local_path", "deleted");
        values.put("isSynced", false);

        // Which row to update, based on the ID
        db.update("CashImages", values, "id=?", new String[]{String.valueOf(id)});

    }

    /**
     * A null or empty path leaves the row untouched, and no update is issued.
     */
    public void updateCashImagesLocalPath(String id, String localPath) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        if (localPath != null && !localPath.isEmpty()) {

            values.put("local_path", localPath);

            // Which row to update, based on the ID
            db.update("CashImages", values, "id=?", new String[]{String.valueOf(id)});
        }
    }

    public void updateCashImagesStatus(String id, boolean isSynced) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", isSynced);
        // Which row to update, based on the ID
        db.update("CashImages", values, "id=?", new String[]{String.valueOf(id)});

    }

    public void updateCashImagesStoragePath(String id, String storagePath) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("storage_path", storagePath);

        // Which row to update, based on the ID
        db.update("CashImages", values, "id=?", new String[]{String.valueOf(id)});
    }

    public void updateCashLocalPath(String id, String localPath, String updated_at) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        if (localPath == null) {
            values.put("local_path", "");
        } else {
            values.put("local_path", localPath);
        }
        values.put("updated_at", updated_at);

        values.put("isEdited", true);
        values.put("isSynced", false);
        // Which row to update, based on the ID
        db.update("CashRegister", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Same as updateCashLocalPath but matched by fb_id. A null path is stored as an empty string.
     */
    public void updateCashPath(String fbId, String localPath, String updated_at) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        if (localPath == null) {
            values.put("local_path", "");
        } else {
            values.put("local_path", localPath);
        }
        values.put("updated_at", updated_at);

        values.put("isEdited", true);
        values.put("isSynced", false);
        // Which row to update, based on the ID
        db.update("CashRegister", values, "fb_id=?", new String[]{String.valueOf(fbId)});
    }

    /**
     * Unlike the CashCategory version, isEdited is cleared to NULL here rather than set to false.
     */
    public int updateCashRegisterServerId(String offline_id, long serverId) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        values.putNull("isEdited");
        return db.update("CashRegister", values, "offlineId=?", new String[]{String.valueOf(offline_id)});
    }

    /**
     * SQLiteDatabaseLockedException is unchecked, so this throws clause does not force callers to
     * catch it.
     */
    public int updateClient(String id, String name, String phone, String status, String notification,
                            String updated_at) throws SQLiteDatabaseLockedException {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("phone", phone);
        values.put("status", status);
        values.put("notification", notification);
        values.put("isEdited", true);
        values.put("updated_at", updated_at);
        values.putNull("isSynced");
        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateClientAddress(String id, String status) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("status", status);
        values.put("isEdited", true);
        values.putNull("isSynced");
        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateClientAndStaff(String id, String staffId, String promiseDate,
                                    String promiseAmount, String updatedAt, String followDate,
                                    String followMessage) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sale_man_id", staffId);
        values.put("isEdited", true);
        values.putNull("isSynced");
        values.put("updated_at", updatedAt);

        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateClientCnic(String id, String cnic) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("cnic", cnic);
        values.put("isEdited", true);
        values.putNull("isSynced");

        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Only updated_at changes; the sync flags are left as they are.
     */
    public int updateClientDate(String id, String updated_at) throws SQLiteDatabaseLockedException {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);

        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * A new local image clears storage_path, so the row no longer refers to the previously stored
     * copy until a new storage path is set.
     */
    public void updateClientImage(String id, String imgPath) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("local_path", imgPath);
        values.put("isEdited", true);
        values.putNull("isSynced");
        values.putNull("storage_path");
        // Which row to update, based on the ID
        db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Does not touch isEdited or isSynced, so this change alone does not mark the client for sync.
     */
    public int updateClientManualSms(String id, boolean sendSms) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("manual_sms", sendSms);
        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateClientMessage(String id, String message, String updated_at) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("notification", message);
        values.put("updated_at", updated_at);
        values.put("isEdited", true);
        values.putNull("isSynced");
        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});

    }

    public int updateClientName(String id, String name) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("name", name);
        values.put("isEdited", true);
        values.putNull("isSynced");
        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateClientNotification(String id, String notification) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("notification", notification);
        values.put("isEdited", true);
        values.putNull("isSynced");
        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Sets every client to edited and unsynced as well, so the return value is the total client
     * row count.
     */
    public int updateClientNotificationToNull() {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.putNull("notification");
        values.putNull("isSynced");
        values.put("isEdited", true);
        // Applies to every client row
        return db.update("Clients", values, null, null);
    }

    public int updateClientPaymentMode(String id, String payment_mode, String updatedAt) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("payment_mode", payment_mode);
        values.put("isEdited", true);
        values.putNull("isSynced");
        values.put("updated_at", updatedAt);

        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateClientPhone(String id, String phone) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("phone", phone);
        values.put("isEdited", true);
        values.putNull("isSynced");
        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateClientPhone2(String id, String phone2) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("phone2", phone2);
        values.put("isEdited", true);
        values.putNull("isSynced");
        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * storagePath must not be null. An empty value clears storage_path. local_path is always
     * cleared, so the row then refers only to the stored copy, if there is one.
     */
    public void updateClientStoragePath(String id, String storagePath) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("local_path");

        if (storagePath.isEmpty()) {
            values.putNull("storage_path");
        } else
            values.put("storage_path", storagePath);

        // Which row to update, based on the ID
        db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Changing the client type also resets paydate to an empty string.
     */
    public int updateClientType(String id, int type, String updated_at) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("updated_at", updated_at);
        values.put("paydate", "");
        values.put("isEdited", true);
        values.putNull("isSynced");

        // Which row to update, based on the ID

        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }


    /**
     * amount and subamount must not be null, because isEmpty is called on them. An empty string is
     * stored as NULL.
     */
    public void updateClients(String clients_id, int type, String clientName, String phone,
                              String phone2, String cnic, String status, String amount,
                              String subamount, String paydate, String notification, String created_at,
                              String updated_at, int isArchived) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("isArchived", isArchived);
        values.put("name", clientName);
        values.put("phone", phone);
        values.put("phone2", phone2);
        values.put("cnic", cnic);
        values.put("status", status);
        values.put("notification", notification);
        values.put("created_at", created_at);
        values.put("updated_at", updated_at);

        if (amount.isEmpty()) {
            values.putNull("amount");
        } else
            values.put("amount", amount);

        if (subamount.isEmpty()) {
            values.putNull("subamount");
        } else {
            values.put("subamount", subamount);
        }

        // paydate is written only while the global MyApplication.isDateChanged flag is false at
        // call time. Otherwise the stored paydate is kept.
        if(!MyApplication.isDateChanged){
            values.put("paydate", paydate);
        }

        // Which row to update, based on the ID
        db.update("Clients", values, "id=?", new String[]{String.valueOf(clients_id)});
    }

    /**
     * Applies a server copy of a client and leaves the row synced with a NULL isEdited.
     * storage_path must not be null. local_path is always cleared, so any local image reference is
     * dropped.
     */
    public int updateClientsFromAPI(String id, int type, String clientName, String phone, String phone2,
                                    String cnic, String status, String paydate, String notification,
                                    String created_at, String updated_at, String storage_path,
                                    String isSynced, String isEdited, boolean isDeleted,
                                    double creditLimit, String payment_mode, String sale_man_id, int isArchived) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", clientName);
        values.put("phone", phone);
        values.put("phone2", phone2);
        values.put("cnic", cnic);
        values.put("status", status);
        values.put("notification", notification);
        values.put("created_at", created_at);
        values.put("updated_at", updated_at);

        // A false isDeleted is stored as NULL rather than 0, matching how this table stores false
        // flags.
        if (isDeleted) {
            values.put("isDeleted", true);
        } else
            values.putNull("isDeleted");

        values.putNull("local_path");

        if (storage_path.isEmpty()) {
            values.putNull("storage_path");
        } else
            values.put("storage_path", storage_path);

        values.put("isSynced", true);
        values.putNull("isEdited");

        // The same isDateChanged rule as in updateClients applies, so server data does not
        // overwrite a changed paydate.
        if(!MyApplication.isDateChanged){
            values.put("paydate", paydate);
        }

        values.put("credit_limit", creditLimit);
        values.put("payment_mode", payment_mode);
        values.put("sale_man_id", sale_man_id);
        values.put("isArchived", isArchived);

        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    public void updateClientsImagePaths(String clientId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("local_path");
        values.putNull("storage_path");

        // Which row to update, based on the ID
        db.update("Clients", values, "id=?", new String[]{String.valueOf(clientId)});
    }

    /**
     * Leaves storage_path and the sync flags unchanged.
     */
    public void updateClientsLocalPath(String id, String localPath) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("local_path", localPath);

        // Which row to update, based on the ID
        db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Links the server id to the client row created offline, which is matched by offlineId, and
     * marks it synced.
     */
    public int updateClientsServerId(String offline_id, long serverId) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", true);
        values.putNull("isEdited");
        return db.update("Clients", values, "offlineId=?", new String[]{String.valueOf(offline_id)});
    }

    /**
     * For both flags, false is written as NULL and true as 1, keeping the Clients convention.
     */
    public void updateClientsSync(String id, String firebase_id, boolean isSynced, boolean isEdited) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fb_id", firebase_id);
        if (!isSynced) {
            values.putNull("isSynced");
        } else {
            values.put("isSynced", true);
        }
        if (!isEdited) {
            values.putNull("isEdited");
        } else {
            values.put("isEdited", true);
        }
        // Which row to update, based on the ID
        db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Always clears isDeleted as well, so an edited client is no longer marked deleted.
     */
    public void updateClientsSyncStatusOnEdit(String id, boolean isSynced, boolean isEdited) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        if (!isSynced) {
            values.putNull("isSynced");
        } else {
            values.put("isSynced", true);
        }
        if (!isEdited) {
            values.putNull("isEdited");
        } else {
            values.put("isEdited", true);
        }
        // This runs regardless of the two flags passed in.
        values.putNull("isDeleted");
        // Which row to update, based on the ID
        db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Writes the cnic argument into ClientAccounts.accountNumber, not into Clients.
     */
    public int updateCnic(String id, String cnic, String updated_at) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("accountNumber", cnic);
        values.put("isSynced", false);
        values.put("isEdited", true);

        values.put("updated_at", updated_at);
        // Which row to update, based on the ID
        return db.update("ClientAccounts", values, "id=?", new String[]{String.valueOf(id)});
    }

    public int updateCninc(String id, String cninc) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("cnic", cninc);
        values.put("isEdited", true);
        values.putNull("isSynced");

        // Which row to update, based on the ID
        return db.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Stores the balance as formatted text in one of two columns: a positive amount goes to amount
     * and a negative one to subamount, and the other column is cleared. Locale.US fixes '.' as the
     * decimal mark and ',' for grouping whatever the device locale is. For example, 1234.5 becomes
     * "Rs.1,234.50" in amount, and -250 becomes "Rs.-250.00" in subamount, because the minus sign
     * is kept after the prefix.
     */
    public void updateCustomerBalance(String id, double amount, String updated_at) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        // Zero and NaN both fail the two comparisons and fall through to the final branch, which
        // clears both columns.
        if (amount > 0) {
            StringBuilder result1 = new StringBuilder();
            result1.append("Rs.");
            DecimalFormat decimalFormat1 = new DecimalFormat("###,###,###,###,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat1.applyPattern("###,###,###,###,##0.00");
            // DecimalFormat rounds to two places with its default half-even mode.
            result1.append(decimalFormat1.format(amount));
            values.put("amount", result1.toString());
            values.putNull("subamount");
        } else if (amount < 0) {
            StringBuilder result1 = new StringBuilder();
            result1.append("Rs.");
            NumberFormat decimalFormat = NumberFormat.getNumberInstance(Locale.US);
            // apply pattern
            ((DecimalFormat) decimalFormat).applyPattern("###,###,###,###,##0.00");
            result1.append(decimalFormat.format(amount));
            values.putNull("amount");
            values.put("subamount", result1.toString());
            // A debt or zero balance also resets paydate to an empty string. A positive balance
            // leaves paydate as it is.
            values.put("paydate", "");
        } else {
            values.putNull("amount");
            values.putNull("subamount");
            values.put("paydate", "");
        }

        values.put("updated_at", updated_at);
        // Any balance change marks the client as edited and not yet synced.
        values.putNull("isSynced");
        values.put("isEdited", true);

        db.update("Clients", values,
                "id=?", new String[]{String.valueOf(id)});
    }


    /**
     * tableName and columnName go into the SQL as identifiers, not bound values, so they must name
     * an existing table and column or the update throws SQLiteException.
     */
    public long updateDataDownloadStatus(String tableName, String columnName, String id) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(columnName, true);

        // Which row to update, based on the ID
        return db.update(tableName, values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Marks the row deleted and synced in one step, keyed by fbId rather than id. The same pattern
     * is used for Banks, BanksTransactions and Invoice below.
     */
    public void updateDeletedAttendance(String fbId) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("isSynced", true);
        values.put("isDeleted", true);
        values.put("isEdited", false);
        db.update("Attendance", values, "fbId=?", new String[]{String.valueOf(fbId)});
    }

    /**
     * Keyed by id, unlike updateDeletedAttendance, which matches fbId.
     */
    public int updateDeletedAttendanceFromAPI(String id, boolean isDeleted) throws SQLiteDatabaseLockedException {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("isDeleted", isDeleted);
        values.put("isEdited", false);
        values.put("isSynced", true);
        // Which row to update, based on the ID
        return db.update("Attendance", values, "id=?", new String[]{String.valueOf(id)});
    }

    public void updateDeletedBank(String fbId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("isSynced", true);
        values.put("isDeleted", true);
        values.put("isEdited", false);
        db.update("Banks", values, "fbId=?", new String[]{String.valueOf(fbId)});
    }

    public void updateDeletedBankTrx(String fbId) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("isSynced", true);
        values.put("isDeleted", true);
        values.put("isEdited", false);
        db.update("BanksTransactions", values, "fbId=?", new String[]{String.valueOf(fbId)});
    }

    public void updateDeletedBillEntry(String fbId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("isSynced", true);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        db.update("Invoice", values, "fbId=?", new String[]{String.valueOf(fbId)});
    }



}
