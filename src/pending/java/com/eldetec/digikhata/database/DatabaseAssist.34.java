package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import java.util.Random;

import kotlin.sequences.a_2;

/**
 * Inserts here return the new row id, or -1 when SQLite rejects the row. Deletions are soft: a row
 * counts as live only while isDeleted is NULL.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Stores a staff row received from the API with isSynced true and attendanceDone false. bId is
     * stored as its decimal text.
     */
    public long insertStaffFromAPI(int bId, String name, String number, String doj, String timePeriod, String entryDate, String fbId, String createdAt, String updatedAt, boolean isDeleted, String salary, String working_hour, String serverId, String offlineId, String accId, String bankName, String accNumber, String cnic, String remarks) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("bId", String.valueOf(bId));
        values.put("name", name);
        values.put("number", number);
        values.put("joiningDate", doj);
        values.put("time_period", timePeriod);
        values.put("entryDate", entryDate);
        values.put("fbId", fbId);
        values.put("created_at", createdAt);
        values.put("updated_at", updatedAt);
        values.put("salary", salary);
        values.put("accId", accId);
        values.put("bankName", bankName);
        values.put("accNumber", accNumber);
        values.put("cnic", cnic);
        values.put("remarks", remarks);
        values.put("isSynced", true);
        values.put("attendanceDone", false);
        a_2.p(values, "salaryDone", false, isDeleted, "isDeleted");
        values.put("working_hour", working_hour);
        values.put("serverId", serverId);
        values.put("offlineId", offlineId);

        return db.insert("Staff", null, values);
    }

    /**
     * Unlike the API variant, this sets no serverId, offlineId, attendanceDone or salaryDone.
     * Those columns take their default or NULL.
     */
    public long insertStaffFromFirebase(int bId, String name, String number, String doj, String timePeriod, String entryDate, String fbId, String createdAt, String updatedAt, boolean isDeleted, String salary, String working_hour, String accId, String bankName, String accNumber, String cnic, String remarks) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("bId", String.valueOf(bId));
        values.put("name", name);
        values.put("number", number);
        values.put("joiningDate", doj);
        values.put("time_period", timePeriod);
        values.put("entryDate", entryDate);
        values.put("fbId", fbId);
        values.put("created_at", createdAt);
        values.put("updated_at", updatedAt);
        values.put("salary", salary);
        values.put("accId", accId);
        values.put("bankName", bankName);
        values.put("accNumber", accNumber);
        a_2.p(values, "isSynced", true, isDeleted, "isDeleted");
        values.put("working_hour", working_hour);
        values.put("cnic", cnic);
        values.put("remarks", remarks);

        return db.insert("Staff", null, values);
    }

    /**
     * offlineId comes from the caller. updated_at starts equal to created_at.
     */
    public long insertStock(String itemId, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String entryDate, String fbId, String createdAt, String localPath, String source, String serverTime, String offlineId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("itemId", itemId, "offlineId", offlineId);
        values.put("stockIN", stockIn);
        values.put("stockOUT", stockOut);
        values.put("unitPrice", unitPrice);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("details", details);
        values.put("source", source);
        values.put("entryDate", entryDate);
        values.put("fbId", fbId);
        values.put("serverTime", serverTime);
        values.put("created_at", createdAt);
        values.put("updated_at", createdAt);
        values.put("local_path", localPath);

        return db.insert("ItemsDetail", null, values);
    }

    /**
     * Same columns as insertStock, plus the bill reference. The offlineId is generated here by
     * newOfflineId() rather than passed in.
     */
    public long insertStock2(String itemId, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String entryDate, String fbId, String createdAt, String localPath, String source, String refBill, String serverTime) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("itemId", itemId);
        values.put("offlineId", newOfflineId());
        values.put("stockIN", stockIn);
        values.put("stockOUT", stockOut);
        values.put("unitPrice", unitPrice);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("details", details);
        values.put("source", source);
        values.put("entryDate", entryDate);
        values.put("fbId", fbId);
        values.put("serverTime", serverTime);
        values.put("created_at", createdAt);
        values.put("updated_at", createdAt);
        values.put("local_path", localPath);
        values.put("bill", refBill);

        return db.insert("ItemsDetail", null, values);
    }

    /**
     * Also stores storage_path, serverId and imagesCount, and keeps the caller's updated_at
     * instead of copying created_at.
     */
    public long insertStockFromAPI(String itemId, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String entryDate, String fbId, String createdAt, String updatedAt, String localPath, String storage_path, String source, boolean isDeleted, String serverId, String offlineId, int imagesCount) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("itemId", itemId, "stockIN", stockIn);
        values.put("stockOUT", stockOut);
        values.put("unitPrice", unitPrice);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("details", details);
        values.put("source", source);
        values.put("entryDate", entryDate);
        values.put("fbId", fbId);
        values.put("created_at", createdAt);
        values.put("updated_at", updatedAt);
        values.put("local_path", localPath);
        values.put("storage_path", storage_path);
        a_2.p(values, "isSynced", true, isDeleted, "isDeleted");
        values.put("serverId", serverId);
        a_2.q(values, "offlineId", offlineId, imagesCount, "imagesCount");

        return db.insert("ItemsDetail", null, values);
    }

    /**
     * Has no serverId, offlineId or imagesCount, so those stay at their column defaults.
     */
    public long insertStockFromFirebase(String itemId, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String entryDate, String fbId, String createdAt, String updatedAt, String localPath, String source, boolean isDeleted) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("itemId", itemId, "stockIN", stockIn);
        values.put("stockOUT", stockOut);
        values.put("unitPrice", unitPrice);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("details", details);
        values.put("source", source);
        values.put("entryDate", entryDate);
        values.put("fbId", fbId);
        values.put("created_at", createdAt);
        values.put("updated_at", updatedAt);
        values.put("local_path", localPath);
        a_2.p(values, "isSynced", true, isDeleted, "isDeleted");

        return db.insert("ItemsDetail", null, values);
    }

    /**
     * updated_at starts equal to created_at.
     */
    public long insertStockImages(int trxId, String localPath, String fb_id, String created_at) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("trxId", trxId);
        values.put("local_path", localPath);
        values.put("fb_id", fb_id);
        values.put("created_at", created_at);
        values.put("updated_at", created_at);

        return db.insert("StockImages", null, values);
    }

    /**
     * Writes storage_path into Transactions, not a stock table. Every row with this fb_id is
     * updated, and none when the key is unknown.
     */
    public void insertStoragePath(String fb_id, String storage_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = a_2.f("storage_path", storage_path);
        db.update("Transactions", values, "fb_id=?", new String[]{fb_id});
    }

    /**
     * sms is passed as 0 here, while the API variant passes the caller's value. updated_at starts
     * equal to created_at.
     */
    public long insertTransaction(String customer_id, String amount, String subamount, String notes, String date, String fb_id, String localPath, String created_at, String server_time, String offlineId, String invId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("customer_id", customer_id, "offlineId", offlineId);
        values.put("amount", amount);
        values.put("subamount", subamount);
        values.put("notes", notes);
        a_2.q(values, "date", date, 0, "sms");
        values.put("fb_id", fb_id);
        values.put("local_path", localPath);
        values.put("serverTime", server_time);
        values.put("created_at", created_at);
        values.put("updated_at", created_at);
        values.put("invId", invId);

        return db.insert("Transactions", null, values);
    }

    /**
     * Rows from the API are stored with isSynced true and the server's own created_at and
     * updated_at.
     */
    public long insertTransactionFromAPI(int customer_id, String amount, String subamount, String notes, String date, String fb_id, String storage_path, String created_at, String updated_at, int sms, String localPath, String serverId, String offlineId, boolean isDeleted, int imagesCount, String inv_id, String stid) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        a_2.o(customer_id, values, "customer_id", "amount", amount);
        values.put("subamount", subamount);
        values.put("notes", notes);
        a_2.q(values, "date", date, sms, "sms");
        values.put("fb_id", fb_id);
        values.put("storage_path", storage_path);
        values.put("isSynced", true);
        // a row that is not deleted keeps isDeleted NULL, which the queries test for
        if (isDeleted)
            values.put("isDeleted", true);
        else
            values.putNull("isDeleted");
        values.put("created_at", created_at);
        values.put("updated_at", updated_at);
        values.put("serverId", serverId);
        values.put("offlineId", offlineId);
        a_2.q(values, "local_path", localPath, imagesCount, "imagesCount");
        values.put("invId", inv_id);
        values.put("stId", stid);

        return db.insert("Transactions", null, values);
    }

    /**
     * Sets neither isDeleted nor serverId nor offlineId, so the row is live and has no server
     * link.
     */
    public long insertTransactionFrom_Firebase(int customer_id, String amount, String subamount, String notes, String date, String fb_id, String storage_path, String created_at, String updated_at, int sms, String localPath) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        a_2.o(customer_id, values, "customer_id", "amount", amount);
        values.put("subamount", subamount);
        values.put("notes", notes);
        a_2.q(values, "date", date, sms, "sms");
        values.put("fb_id", fb_id);
        values.put("storage_path", storage_path);
        values.put("isSynced", true);
        values.put("created_at", created_at);
        values.put("updated_at", updated_at);
        values.put("local_path", localPath);

        return db.insert("Transactions", null, values);
    }

    /**
     * updated_at starts equal to created_at.
     */
    public long insertTransactionImages(int trxId, String localPath, String fb_id, String created_at, String offlineId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        a_2.o(trxId, values, "trxId", "offlineId", offlineId);
        values.put("local_path", localPath);
        values.put("fb_id", fb_id);
        values.put("created_at", created_at);
        values.put("updated_at", created_at);

        return db.insert("TransactionImages", null, values);
    }

    /**
     * The row id from insert is dropped, so callers cannot tell whether the row was stored.
     */
    public void insertTransactionImagesFromFirebase(int trxId, String storage_path, String fb_id, boolean isSynced, String created_at) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        a_2.o(trxId, values, "trxId", "storage_path", storage_path);
        values.put("fb_id", fb_id);
        values.put("isSynced", isSynced);
        values.put("created_at", created_at);
        values.put("updated_at", created_at);

        db.insert("TransactionImages", null, values);
    }

    /**
     * Updates every Transactions row with this fb_id. An unknown key changes nothing.
     */
    public void insertTransactionStoragePath(String fb_id, String storage_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = a_2.f("storage_path", storage_path);
        db.update("Transactions", values, "fb_id=?", new String[]{fb_id});
    }

    /**
     * Inserts a UserUpdate row for the phone and then reads an id back by phone. Returns 0 when
     * the lookup finds no row. If the phone was already stored, the lookup sees more than one row.
     */
    public int insertUserFrom_Firebase(String userNum, boolean isSynced) {
        int userId = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("phone", userNum);
        values.put("isSynced", isSynced);

        // The insert result is not checked, so a failed insert still reaches the lookup, which may
        // then find an older row with the same phone.
        db.insert("UserUpdate", null, values);
        Cursor c = db.rawQuery("SELECT id FROM UserUpdate where phone=?", new String[]{String.valueOf(userNum)});
        if (c.getCount() > 0) {
            userId = a_2.b(c, "id");
        }
        c.close();

        return userId;
    }

    /**
     * The offlineId comes from the caller. updated_at starts equal to created_at.
     */
    public long insertWarehouse(String businessId, String name, String offlineId, int position, String created_at) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("businessId", businessId, "name", name);
        a_2.o(position, values, "position", "offlineId", offlineId);
        values.put("created_at", created_at);
        values.put("updated_at", created_at);

        return db.insert("Warehouse", null, values);
    }

    /**
     * updated_at starts equal to createdAt. Amounts are stored as the given text.
     */
    public long insertZaakat(String zid, String cashin, String goldSilver, String valueTradeStock, String loans, String taxes, String details, String zentryDate, String fbId, String createdAt, String localPath, String source, String totalzaakat) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("zId", zid, "cashin", cashin);
        values.put("gold_silver", goldSilver);
        values.put("value_trade_stock", valueTradeStock);
        values.put("loans", loans);
        values.put("taxes", taxes);
        values.put("totalzaakat", totalzaakat);
        values.put("details", details);
        values.put("source", source);
        values.put("zentryDate", zentryDate);
        values.put("fbId", fbId);
        values.put("created_at", createdAt);
        values.put("updated_at", createdAt);
        values.put("local_path", localPath);

        return db.insert("Zakat", null, values);
    }

    /**
     * Stores the remote key and sets isEdited for the Business row with this id.
     */
    public void insert_fb_key_of_business(String id, String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("fb_id", fb_id);
        values.put("isEdited", Boolean.TRUE);
        db.update("Business", values, "id=?", new String[]{id});
    }

    public void insert_fb_key_of_client(String id, String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("fb_id", fb_id);
        values.put("isEdited", Boolean.TRUE);
        db.update("Clients", values, "id=?", new String[]{id});
    }

    public void insert_fb_key_of_client_account(String id, String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("fb_id", fb_id);
        values.put("isEdited", Boolean.TRUE);
        db.update("ClientAccounts", values, "id=?", new String[]{id});
    }

    /**
     * Items and ItemsDetail keep the remote key in fbId, while the other tables use fb_id.
     */
    public void insert_fb_key_of_item(String id, String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("fbId", fb_id);
        values.put("isEdited", Boolean.TRUE);
        db.update("Items", values, "id=?", new String[]{id});
    }

    public void insert_fb_key_of_register(String id, String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("fb_id", fb_id);
        values.put("isEdited", Boolean.TRUE);
        db.update("CashRegister", values, "id=?", new String[]{id});
    }

    public void insert_fb_key_of_stock(String id, String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("fbId", fb_id);
        values.put("isEdited", Boolean.TRUE);
        db.update("ItemsDetail", values, "id=?", new String[]{id});
    }

    public void insert_fb_key_of_transaction(String id, String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = a_2.f("fb_id", fb_id);
        values.put("isEdited", Boolean.TRUE);
        db.update("Transactions", values, "id=?", new String[]{id});
    }

    /**
     * ADD COLUMN throws SQLiteException when the column already exists. This method and
     * invitesServerIdCol both add serverId, so only one of them can succeed on a given database.
     */
    public void invitesColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Invites ADD COLUMN serverId INTEGER");
    }

    /**
     * Adds both columns in order. If offlineId already exists, the first statement throws and
     * serverId is not added either.
     */
    public void invitesServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Invites ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Invites ADD COLUMN serverId INTEGER");
    }

    /**
     * Adds the same serverId column as invoiceServerIdCol, so running both on one database throws
     * on the second.
     */
    public void invoiceColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Invoice ADD COLUMN serverId INTEGER");
    }

    /**
     * Soft delete: the row stays in Invoice with isDeleted set, isEdited cleared and isSynced set.
     * Lookups here that filter on isDeleted IS NULL skip it. An unknown id updates nothing.
     */
    public void invoiceDeleteStatus(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("isEdited", false);
        values.put("isSynced", true);
        values.put("isDeleted", true);
        String where = "id=?";
        db.update("Invoice", values, where, new String[]{id});
    }

    /**
     * The two ALTERs are separate statements. A failure on the second leaves offlineId added
     * without serverId.
     */
    public void invoiceServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Invoice ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN serverId INTEGER");
    }

    /**
     * The arguments bind in order to business_id, name and phone. Only rows with isDeleted NULL
     * count.
     */
    public boolean isBankExists(String business_id, String number, String type) {
        boolean flag = false;
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT id FROM Clients WHERE " +
                "business_id = ? AND " +
                "name = ? AND " +
                "phone = ? AND " +
                "isDeleted IS NULL";

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(business_id), String.valueOf(number), String.valueOf(type)});

        if (c != null) {
            if (c.getCount() > 0) {
                flag = true;
            }
            c.close();
        }
        return flag;
    }

    /**
     * The phone is trimmed before comparison, so stored values with surrounding spaces do not
     * match. A null phone throws NullPointerException.
     */
    public boolean isInviteExists(String phone) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean flag = false;

        String selectQuery = "SELECT id FROM Invites WHERE phone = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{phone.trim()});
        if (c != null) {
            if (c.getCount() > 0)
                flag = true;
            c.close();
        }

        return flag;
    }

    /**
     * String.valueOf turns a null number into the text "null", which is then searched for
     * literally.
     */
    public boolean isNumberAdded(String number) {
        boolean flag = false;
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT id FROM UserUpdate WHERE phone = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(number)});
        if (c.getCount() > 0) {
            flag = true;
        }
        c.close();
        return flag;
    }

    /**
     * Returns the id of the first ItemCategory row matching both business and offlineId, or -1.
     * Soft-deleted rows are not excluded.
     */
    public long itemCatExists(String bId, String offlineId) {
        long itemCatId = -1;

        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT id FROM ItemCategory WHERE " +
                "businessId = ?" + " AND " +
                "offlineId = ?";

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bId), String.valueOf(offlineId)});

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                itemCatId = c.getLong(c.getColumnIndexOrThrow("id"));
            }
            c.close();
        }
        return itemCatId;
    }

    /**
     * Matches offlineId across all businesses and includes soft-deleted rows.
     */
    public boolean itemCategoryExists(String offline_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean exists = false;

        String selectQuery = "SELECT id FROM ItemCategory WHERE offlineId = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(offline_id)});
        if (c != null) {
            if (c.getCount() > 0)
                exists = true;
            c.close();
        }

        return exists;
    }

    /**
     * Returns the first Items id for this business and sku, or -1. Deleted items are included.
     */
    public long itemExists(String bId, String sku) {
        long stockID = -1;
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT id" +
                " FROM Items" +
                " WHERE bId = ?" +
                " AND sku = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bId), String.valueOf(sku)});
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                stockID = c.getLong(c.getColumnIndexOrThrow("id"));
            }
            c.close();
        }
        return stockID;
    }

    /**
     * Adds the same serverId column as itemsServerIdCol, so only one of the two can run on a
     * database.
     */
    public void itemsColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Items ADD COLUMN serverId INTEGER");
    }

    /**
     * Same soft delete for Items: the row remains, flagged deleted and synced, and an unknown id
     * changes nothing.
     */
    public void itemsDeleteStatus(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("isEdited", false);
        values.put("isSynced", true);
        values.put("isDeleted", true);
        String where = "id=?";
        db.update("Items", values, where, new String[]{id});
    }

    /**
     * If offlineId already exists, the first statement throws before serverId is added.
     */
    public void itemsServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Items ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Items ADD COLUMN serverId INTEGER");
    }

    /**
     * Returns an open cursor over every BCARDS row. The caller owns it and must close it.
     */
    public Cursor loadBuisnessData() {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM BCARDS ";
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Returns the id of the first live transaction of this customer whose date starts with the
     * given text and whose amount and subamount both equal the given values. Returns an empty
     * string when nothing matches or the cursor is null.
     */
    public String matchBankTrx(String customerId, String date, double amount, double subAmount) {
        String trx = "";
        SQLiteDatabase db = this.getWritableDatabase();

        StringBuilder query = new StringBuilder();
        query.append("SELECT * FROM Transactions WHERE ");
        query.append("customer_id = ?");
        query.append(" AND ");
        query.append("isDeleted IS NULL");
        query.append(" AND ");
        // The trailing % makes the date a prefix, so a shorter date string matches every stored
        // date that begins with it. An empty date matches every non-null date.
        query.append("date LIKE ?");

        Cursor cur = db.rawQuery(query.toString(), new String[]{String.valueOf(customerId), date + "%"});
        if (cur != null) {
            if ((cur.getCount() > 0)) {
                int count = cur.getCount();
                while (cur.moveToNext()) {
                    double trx_amount = cur.getDouble(cur.getColumnIndexOrThrow("amount"));
                    double trx_subamount = cur.getDouble(cur.getColumnIndexOrThrow("subamount"));

                    // Amounts are compared as doubles with ==, so the stored value must read back
                    // as exactly the same double. 10.1 matches 10.10, but not 10.100001.
                    if (trx_amount == amount && trx_subamount == subAmount) {
                        trx = cur.getString(cur.getColumnIndexOrThrow("id"));
                        break;
                    }
                }
            }
            cur.close();
        }
        return trx;
    }

    /**
     * Builds an id from the current time in milliseconds followed by a six-digit random suffix. A
     * 13-digit clock value therefore gives a 19-character string.
     */
    public String newOfflineId2() {
        Random rand = new Random();
        // nextInt(999999) returns 0 to 999998. After the adjustment below the suffix lies in
        // 100000..999998, so 42 becomes 100042. Suffixes 100000..199999 are twice as likely as the
        // rest. Two calls in the same millisecond can still draw the same suffix.
        int offline_id = rand.nextInt(999999);
        // keep the random suffix at six digits
        if (offline_id < 100000) {
            offline_id += 100000;
        }
        return String.valueOf(System.currentTimeMillis()) + offline_id;
    }

    public long newUser(String user_number) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("phone", user_number);

        return db.insert("UserUpdate", null, values);
    }

    /**
     * The argument is compared with the cPhone column. Returns the first matching id, or -1.
     */
    public long notificationExists(String client_id) {
        long nId = -1;
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT id FROM Notifications WHERE cPhone = ?";

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(client_id)});

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                nId = c.getLong(c.getColumnIndexOrThrow("id"));
            }
            c.close();
        }
        return nId;
    }

}
