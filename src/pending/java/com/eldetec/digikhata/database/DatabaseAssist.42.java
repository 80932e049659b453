package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.util.ArrayList;

import kotlin.sequences.a_2;
import org.json.JSONObject;

// Database helper that writes and reads transactions, invoices, salaries, cash entries, stock,
// images and staff records.
public class DatabaseAssist extends SQLiteOpenHelper {

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateTransactionPath(String fbId, String local_path, String updatedAt) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // An empty path is stored as NULL, so local_path never holds an empty string.
        if (local_path != null && !local_path.isEmpty()) values.put("local_path", local_path);
        else values.putNull("local_path");

        values.put("updated_at", updatedAt);
        String clause = a_2.l(values, "isEdited", Boolean.TRUE, "isSynced", "fb_id=?").toString();
        db.update("Transactions", values, clause, new String[]{String.valueOf(fbId)});
    }

    /**
     * A false flag is written as NULL rather than 0, so queries for unsynced or unedited rows have
     * to test IS NULL.
     */
    public void updateTransactionSync(String id, String fb_id, boolean isSynced, boolean isEdited) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = a_2.f("fb_id", fb_id);
        if (!isSynced) values.putNull("isSynced");
        else values.put("isSynced", true);
        if (!isEdited) values.putNull("isEdited");
        else values.put("isEdited", true);
        db.update("Transactions", values, "id=?", new String[]{String.valueOf(id)});
    }

    public void updateTransactionSyncStatusOnEdit(String fb_id, boolean isSynced, boolean isEdited) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (!isSynced) values.putNull("isSynced");
        else values.put("isSynced", true);
        if (!isEdited) values.putNull("isEdited");
        else values.put("isEdited", true);
        values.putNull("isDeleted");
        String clause = "id=?";
        // The fb_id argument is matched against the id column.
        db.update("Transactions", values, clause, new String[]{String.valueOf(fb_id)});
    }

    /**
     * Returns the number of rows changed, 0 when no row has this offlineId.
     */
    public int updateTransactionsServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        String clause = a_2.l(values, "isSynced", Boolean.TRUE, "isEdited", "offlineId=?").toString();
        return db.update("Transactions", values, clause, new String[]{String.valueOf(offlineId)});
    }

    public int updateTrx(String id, String cash_in, String cash_out, String details, String delievery_date, String updatedAt, String local_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        int res;
        ContentValues cv = ViewUtils.createContentValues("amount", cash_in, "subamount", cash_out);
        cv.put("notes", details);
        cv.put("date", delievery_date);
        cv.put("updated_at", updatedAt);
        // Marks the row edited and clears isSynced so it is picked up again for upload. local_path
        // is written even when null.
        cv.put("isEdited", true);
        cv.putNull("isSynced");
        cv.put("local_path", local_path);
        String clause = "id=?";
        res = db.update("Transactions", cv, clause, new String[]{String.valueOf(id)});
        return res;
    }

    public int updateTrxCash(String fb_id, String cash_in, String cash_out,
                             String details, String delievery_date, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        int res;

        ContentValues cv = ViewUtils.createContentValues("amount", cash_in, "subamount", cash_out);
        cv.put("notes", details);
        cv.put("date", delievery_date);
        cv.put("updated_at", updated_at);
        String clause = a_2.l(cv, "isEdited", Boolean.TRUE, "isSynced", "fb_id=?").toString();
        res = db.update("Transactions", cv, clause, new String[]{String.valueOf(fb_id)});

        return res;
    }

    public int updateTrxDoubleEntry(String id, String cash_in, String cash_out, String details, String delievery_date, String updated_at, String local_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        int res;
        ContentValues cv = ViewUtils.createContentValues("amount", cash_in, "subamount", cash_out);
        cv.put("notes", details);
        cv.put("date", delievery_date);
        cv.put("updated_at", updated_at);

        // Updates every other row that shares this local_path, which keeps both sides of a double
        // entry in step while leaving the row with this id unchanged.
        String clause = a_2.l(cv, "isEdited", Boolean.TRUE, "isSynced", "local_path=? AND id!=?").toString();
        res = db.update("Transactions", cv, clause, new String[]{String.valueOf(local_path), String.valueOf(id)});
        return res;
    }

    /**
     * Image rows store isSynced as 1 here, matching the "= 0" test used to find pending images.
     */
    public int updateTrxImagesServerId(String offlineId, long serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serverId", serverId);
        values.put("isSynced", Boolean.TRUE);
        String clause = "offlineId=?";
        return db.update("TransactionImages", values, clause, new String[]{String.valueOf(offlineId)});
    }

    public void updateTrxSMS(String id, int sms) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sms", sms);
        String clause = a_2.l(values, "isEdited", Boolean.TRUE, "isSynced", "id=?").toString();
        db.update("Transactions", values, clause, new String[]{String.valueOf(id)});
    }

    /**
     * The updated_at argument is matched against transaction_datetime, and created_at becomes the
     * row's updated_at. Returns the number of rows changed, 0 when nothing matched, or -1 on any
     * exception.
     */
    public int updateVoid(String updated_at, String auth_number, String created_at) {
        int id;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("trx_type", "Void");
            values.put("updated_at", created_at);
            String clause = "transaction_datetime = ? AND auth_number = ?";
            id = db.update("CardTransactions", values, clause,
                    new String[]{String.valueOf(updated_at), String.valueOf(auth_number)});
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            id = -1;
            return id;
        }
    }

    public int updateWarehouse(String id, String token, String updatedAt) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = a_2.f("name", token);
        // false is stored as 0 here, unlike the NULL used for Transactions flags.
        values.put("isSynced", false);
        values.put("updated_at", updatedAt);
        return db.update("Warehouse", values, "id= ?", new String[]{String.valueOf(id)});
    }

    public ArrayList<ItemModel> getInvoices(String business_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> invoices = new ArrayList<>();

        // A NULL isDeleted never equals 0, so only invoices whose flag is stored as 0 are listed;
        // newest updates come first.
        Cursor c = db.rawQuery("SELECT Invoice.*, Clients.name customer_name FROM Invoice LEFT JOIN Clients ON Invoice.cId = Clients.id WHERE bId = ?"
                + " AND Invoice.isDeleted = 0 ORDER BY Invoice.updated_at DESC", new String[]{String.valueOf(business_id)});
        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    ItemModel invoice = new ItemModel();

                    String customer_name = c.getString(c.getColumnIndexOrThrow("customer_name"));

                    invoice.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    invoice.setbId(c.getString(c.getColumnIndexOrThrow("bId")));
                    invoice.setName(customer_name);
                    invoice.setDetails(c.getString(c.getColumnIndexOrThrow("details")));
                    invoice.setcPrice(c.getString(c.getColumnIndexOrThrow("amount")));
                    invoice.setCostPrice(c.getDouble(c.getColumnIndexOrThrow("amount")));
                    invoice.setTotalAmount(c.getDouble(c.getColumnIndexOrThrow("amount")));
                    invoice.setsPrice(c.getString(c.getColumnIndexOrThrow("subamount")));
                    invoice.setSellingPrice(c.getDouble(c.getColumnIndexOrThrow("subamount")));
                    invoice.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    invoice.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));

                    // A failure here is swallowed so the invoice is still listed, just without an
                    // item count.
                    try {
                        String local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
                        String fbId = c.getString(c.getColumnIndexOrThrow("fbId"));
                        if (local_path != null && !local_path.isEmpty()) {
                            // A local_path naming "Transactions" means items are counted by the
                            // invoice's fbId; any other non-empty path is itself the key.
                            if (local_path.contains("Transactions"))
                                invoice.setItemCount(MyApplication.DA.getItemsCount(fbId));
                            else
                                invoice.setItemCount(MyApplication.DA.getItemsCount(local_path));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    invoice.setInitials("");
                    invoices.add(invoice);
                }
            }
            c.close();
        }
        return invoices;
    }

    public Cursor getNotification() {
        SQLiteDatabase db = this.getWritableDatabase();
        StringBuilder query = new StringBuilder("SELECT Clients.*, Business.name as bName, Business.phone as bPhone");
        query.append(", Business.currency as bCurrency, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount FROM Clients INNER JOIN");
        // Sums per customer skip soft-deleted transactions. The INNER JOIN drops clients with no
        // live transactions.
        query.append(" (select customer_id, SUM(amount) amount, SUM(subamount) subamount FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions");
        // paydate must be an empty string; a NULL paydate does not match.
        query.append(" ON Transactions.customer_id = Clients.id INNER JOIN Business ON Business.id = Clients.business_id WHERE paydate = '' AND Clients.isDeleted IS NULL");
        // The caller owns the returned cursor and must close it.
        return db.rawQuery(query.toString(), null);
    }

    public long insertBusiness(int user_id, String name, String owner_name, String gender, String fb_id, String created_at, String currency, String serverTime, String offlineId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        a_2.o(user_id, values, "user_id", "offlineId", offlineId);
        values.put("name", name);
        values.put("owner_name", owner_name);
        values.put("gender", gender);
        values.put("fb_id", fb_id);
        values.put("currency", currency);
        values.put("serverTime", serverTime);

        // created_at seeds both timestamps so a new business starts unedited.
        values.put("created_at", created_at);
        values.put("updated_at", created_at);
        // itemDone is only written for farmer or livestock accounts; other businesses leave the
        // column unset.
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            values.put("itemDone", false);
        }

        return db.insert("Business", null, values);
    }

    /**
     * Inserts a new Salary row rather than changing one. Returns the new row id, or -1 if the
     * insert fails.
     */
    public long updateSalary(String serverTime, String cash_in, String details,
                             String delevery_date, String updated_at, String created_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("paymentDate", delevery_date, "amount", cash_in);
        cv.put("details", details);
        // The created_at argument is kept as ref, while updated_at fills both timestamp columns.
        cv.put("ref", created_at);
        cv.put("updated_at", updated_at);
        cv.put("created_at", updated_at);
        cv.put("isAdvance", true);
        cv.put("isSynced", false);
        cv.put("isDeleted", false);
        cv.put("isEdited", true);
        activityDate(updated_at);
        return db.insert("Salary", null, cv);
    }

    public String getBankId(String fbId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String bankId = null;
        // Returns null when no transaction has this fb_id.
        Cursor c = db.rawQuery("SELECT customer_id FROM Transactions WHERE fb_id = ?", new String[]{String.valueOf(fbId)});
        if (c != null) {
            if (c.getCount() > 0) {
                bankId = ViewUtils.getCursorString(c, "customer_id");
            }
            c.close();
        }
        return bankId;
    }

    /**
     * Soft delete: the row stays with isDeleted set, and isSynced false so the deletion is
     * uploaded.
     */
    public int deleteExpenseEntry(String ID, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isEdited", false);
        values.put("isDeleted", true);

        values.put("updated_at", updated_at);

        return db.update("ExpenseTransaction", values, "id=?", new String[]{String.valueOf(ID)});
    }

    public long insertCashEntry(String business_id, String entry_date, double cash_in, double cash_out,
                                String details, String fb_id, String created_at, String updated_at,
                                String serverTime, String offlineId, String catId, String invId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("businessId", business_id, "offlineId", offlineId);
        cv.put("entryDate", entry_date);
        cv.put("cashIN", cash_in);
        cv.put("cashOUT", cash_out);
        cv.put("details", details);
        cv.put("fb_id", fb_id);
        cv.put("serverTime", serverTime);

        // updated_at starts equal to created_at, and the updated_at argument is stored in
        // local_path instead.
        cv.put("created_at", created_at);
        cv.put("updated_at", created_at);
        cv.put("local_path", updated_at);
        cv.put("catId", catId);
        cv.put("invId", invId);
        return db.insert("CashRegister", null, cv);
    }

    /**
     * The row is kept and flagged, not removed. The "pDel" storage_path is what separates this
     * from an ordinary deleted flag.
     */
    public int permanentDeleteCashEntry(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        values.put("storage_path", "pDel");

        return db.update("CashRegister", values, "id=?", new String[]{String.valueOf(Id)});
    }

    public long insertStock(String itemId, String stockIn, String stockOut, String unitPrice, String amount, String subamount, String details, String entryDate, String fb_id, String created_at, String local_path, String source, String serverTime, String offlineId, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("itemId", itemId, "offlineId", offlineId);
        cv.put("stockIN", stockIn);
        cv.put("stockOUT", stockOut);
        cv.put("unitPrice", unitPrice);
        cv.put("amount", amount);
        cv.put("subamount", subamount);
        cv.put("details", details);
        cv.put("source", source);
        cv.put("entryDate", entryDate);
        cv.put("fbId", fb_id);
        cv.put("serverTime", serverTime);
        // updated_at starts equal to created_at; the updated_at argument is not written.
        cv.put("created_at", created_at);
        cv.put("updated_at", created_at);
        cv.put("local_path", local_path);
        return db.insert("ItemsDetail", null, cv);
    }

    public double calculateStockValue(String itemId) throws SQLiteException {
        return 0.0;
    }

    /**
     * isSynced is cleared and isEdited set so the currency change is uploaded again.
     */
    public int updateBusinessCurrency(String id, String symbol) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("currency", symbol);
        values.putNull("isSynced");

        values.put("isEdited", Boolean.TRUE);
        String clause = "id=?";
        return db.update("Business", values, clause, new String[]{String.valueOf(id)});
    }

    /**
     * Only unsynced images whose fb_id names CashRegister; the join drops images whose parent
     * entry no longer exists. The caller closes the cursor.
     */
    public Cursor getCashImages() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT TransactionImages.*, CashRegister.serverId as cServerId FROM TransactionImages INNER JOIN CashRegister ON CashRegister.id = TransactionImages.trxId WHERE TransactionImages.isSynced = 0 AND TransactionImages.fb_id LIKE '%CashRegister%'", null);
    }

    /**
     * Only unsynced images whose fb_id names Stock, joined to ItemsDetail for the parent's server
     * id. The caller closes the cursor.
     */
    public Cursor getStockImages() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT TransactionImages.*, ItemsDetail.serverId as sServerId FROM TransactionImages INNER JOIN ItemsDetail ON ItemsDetail.id = TransactionImages.trxId WHERE TransactionImages.isSynced = 0 AND TransactionImages.fb_id LIKE '%Stock%'", null);
    }

    /**
     * Only unsynced images whose fb_id names Transactions, joined for the parent's server id. The
     * caller closes the cursor.
     */
    public Cursor getTransactionImages() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT TransactionImages.*, Transactions.serverId as tServerId FROM TransactionImages INNER JOIN Transactions ON Transactions.id = TransactionImages.trxId WHERE TransactionImages.isSynced = 0 AND TransactionImages.fb_id LIKE '%Transactions%'", null);
    }

    public long insertInvoice(String b_id, String c_id, int offlineId,
                              String amount, String details, String status, String entry_date,
                              String fb_id, String created_at, String local_path, String serverTime,
                              String offLId, double tax_paid, double advance_taken,
                              double offerAmount, boolean isPaidFull, int paymentMode, String invId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("bId", b_id, "cId", c_id);
        a_2.q(cv, "offlineId", offLId, offlineId, "bill");
        cv.put("amount", amount);
        cv.put("details", details);
        cv.put("entryDate", entry_date);
        cv.put("status", status);
        cv.put("fbId", fb_id);
        cv.put("serverTime", serverTime);

        // created_at seeds both timestamps for a new invoice.
        cv.put("created_at", created_at);
        cv.put("updated_at", created_at);
        cv.put("local_path", local_path);

        cv.put("tax", tax_paid);
        cv.put("advance", advance_taken);
        cv.put("discount", offerAmount);
        cv.put("is_paid", isPaidFull);
        a_2.q(cv, "invId", invId, paymentMode, "payment_mode");
        return db.insert("Invoice", null, cv);
    }

    public long insertTransaction(String customer_id, String amount, String subamount, String note,
                                  String date, String fb_id, String local_path, String created_at,
                                  String serverTime, String offlineId, String invId, String stId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("customer_id", customer_id, "offlineId", offlineId);

        cv.put("amount", amount);
        cv.put("subamount", subamount);
        cv.put("notes", note);
        a_2.q(cv, "date", date, 0, "sms");
        cv.put("fb_id", fb_id);
        cv.put("local_path", local_path);
        cv.put("serverTime", serverTime);

        // created_at seeds both timestamps for a new transaction.
        cv.put("created_at", created_at);
        cv.put("updated_at", created_at);

        cv.put("invId", invId);
        cv.put("stId", stId);

        return db.insert("Transactions", null, cv);
    }

    public Cursor getStaffAPI() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Unsynced staff together with their business's server id; staff whose business row is
        // missing are left out by the INNER JOIN.
        StringBuilder query = new StringBuilder("SELECT Staff.*, Business.serverId as bServerId FROM Staff");
        query.append(" INNER JOIN Business ON Staff.bId = Business.id WHERE Staff.isSynced = 0");
        return db.rawQuery(query.toString(), null);
    }

    /**
     * Rows from the server keep the server's updated_at, not a local time.
     */
    public long insertCashEntriesFromAPI(String businessId, String entryDate, double cashIn,
                                         double cashOut, String details, String fbId,
                                         String createdAt, String updatedAt, String images,
                                         String serverTime, boolean isDeleted, String serverId,
                                         String offlineId, int imagesCount, String catId, String invId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("businessId", businessId, "entryDate", entryDate);
        cv.put("cashIN", cashIn);
        cv.put("cashOUT", cashOut);
        cv.put("details", details);
        cv.put("fb_id", fbId);
        a_2.p(cv, "isSynced", Boolean.TRUE, isDeleted, "isDeleted");

        cv.put("created_at", createdAt);
        cv.put("updated_at", updatedAt);

        cv.put("serverId", serverId);
        cv.put("offlineId", offlineId);
        cv.put("local_path", images);
        a_2.q(cv, "storage_path", serverTime, imagesCount, "imagesCount");

        cv.put("catId", catId);
        cv.put("invId", invId);
        return db.insert("CashRegister", null, cv);
    }

    /**
     * The caller closes the cursor.
     */
    public Cursor getStaff() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM Staff WHERE Staff.isSynced = 0", null);
    }

    public ArrayList<ContactsModel> getAllStaff(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ContactsModel> staff = new ArrayList<>();

        // A NULL isDeleted never equals 0, so only rows whose flag is stored as 0 are listed.
        Cursor c = db.rawQuery("SELECT * FROM Staff WHERE bId = ? AND isDeleted = 0", new String[]{String.valueOf(bId)});
        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    ContactsModel staffMember = new ContactsModel();
                    staffMember.setSwitchId(c.getString(c.getColumnIndexOrThrow("id")));
                    staffMember.setName(c.getString(c.getColumnIndexOrThrow("name")));
                    staffMember.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    staffMember.setShowBalance(c.getString(c.getColumnIndexOrThrow("offlineId")));
                    String mobileNumber = c.getString(c.getColumnIndexOrThrow("number"));
                    if (mobileNumber != null) {
                        // Normalize the number to the 92-prefixed international form
                        mobileNumber = mobileNumber.replaceAll("[^0-9]", "");
                        if (!mobileNumber.isEmpty() && mobileNumber.length() > 3) {
                            // A 3-digit number reaches none of these substring calls, so numbers
                            // of 3 or fewer digits are kept exactly as stripped.
                            String firstChar = mobileNumber.substring(0, 1);
                            String firstThreeChars = mobileNumber.substring(0, 3);
                            String firstTwoChars = mobileNumber.substring(0, 2);
                            if (firstTwoChars.equals("03"))
                                mobileNumber = ViewUtils.appendSubstring(mobileNumber, 1, new StringBuilder("92"));
                            else if (!firstTwoChars.equals("92")) {
                                // A leading "00" is dropped, e.g. "0092 300 1234567" becomes
                                // "923001234567".
                                if (firstTwoChars.equals("00")) {
                                    mobileNumber = mobileNumber.substring(2);
                                } else if (firstChar.equals("3")) {
                                    // A bare local number with no leading zero gets the prefix,
                                    // e.g. "3001234567" becomes "923001234567".
                                    mobileNumber = "92".concat(mobileNumber);
                                } else if (firstThreeChars.equals("+92")) {
                                    mobileNumber = mobileNumber.substring(1);
                                }
                            }
                        }
                    } else mobileNumber = "";

                    // The outer catch covers a NULL name, where trim() throws, and leaves initials
                    // empty.
                    try {
                        String clientName = c.getString(c.getColumnIndexOrThrow("name")).trim();
                        String[] nameSplits = clientName.split(" ");
                        StringBuilder initials = new StringBuilder();
                        // First letter of the first word plus first letter of the last word, e.g.
                        // "ali raza khan" gives "AK" and "ali" gives "A".
                        if (nameSplits.length > 0) {
                            try {
                                // split(" ") yields empty words for runs of spaces or an empty
                                // name; taking a character from an empty word throws, so a space
                                // stands in.
                                initials.append(nameSplits[0], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }

                        if (nameSplits.length > 1) {
                            try {
                                initials.append(nameSplits[nameSplits.length - 1], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }
                        staffMember.setInitials(initials.toString().toUpperCase());
                    } catch (Exception e) {
                        staffMember.setInitials("");
                    }

                    staffMember.setNumber(mobileNumber);
                    staffMember.setExists(true);
                    staffMember.setType(0);
                    staff.add(staffMember);
                }
            }
            c.close();
        }
        return staff;
    }

    /**
     * The caller closes the cursor, which is empty when no staff row has this id.
     */
    public Cursor getSingleStaff(String client_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Staff WHERE id = ?", new String[]{String.valueOf(client_id)});
        return c;
    }

    private void activityDate(String created_at) {
    }

    public void addDataFromJson(
            JSONObject mainJsonObject) {
    }
}
