package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.sequences.a_2;

/**
 * Every method opens the database with getWritableDatabase, including the read-only queries. Query
 * methods close their cursor before returning, except singleTradeNew, which hands its cursor to
 * the caller.
 */
public class DatabaseAssist extends SQLiteOpenHelper
{

    /**
     * Returns every client of the business that has an fb_id, or an empty list when none match.
     * The required columns use getColumnIndexOrThrow, so a table missing any of them throws
     * IllegalArgumentException out of this method.
     */
    public ArrayList<CommonModel> selectBusinessClients(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Clients WHERE business_id = ? AND fb_id IS NOT NULL", new String[]{businessId});
        ArrayList<CommonModel> arrayList = new ArrayList<>();
        if (c.getCount()>0) {
            while(c.moveToNext()) {
                CommonModel model = new CommonModel();
                model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                model.setName(c.getString(c.getColumnIndexOrThrow("name")));
                model.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
                model.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
                model.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
                // The status column is read into the model's address field, so callers get status
                // through getAddress here.
                model.setAddress(c.getString(c.getColumnIndexOrThrow("status")));
                model.setPaydate(c.getString(c.getColumnIndexOrThrow("paydate")));
                model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
                model.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                // The optional columns sit in try blocks because getColumnIndexOrThrow throws when
                // a column is absent. When that happens, storage path falls back to null, type to
                // 0 and isArchived to 0.
                try {
                    model.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));
                } catch (Exception e) {
                    model.setStorage_path(null);
                }
                try {
                    model.setClientType(c.getInt(c.getColumnIndexOrThrow("type")));
                } catch (Exception e) {
                    model.setClientType(0);
                }
                try{
                    model.setIsArchived(c.getInt(c.getColumnIndexOrThrow("isArchived")));
                }catch (Exception e){
                    model.setIsArchived(0);
                }
                arrayList.add(model);
            }
        }
        c.close();
        return arrayList;
    }

    /**
     * Looks a client up by offlineId. The list holds at most one model, built from the first
     * matching row, even if several rows share the offlineId.
     */
    public ArrayList<CommonModel> selectBusinessClientsAPI(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Clients WHERE offlineId = ?", new String[]{id});
        ArrayList<CommonModel> arrayList = new ArrayList<>();
        if (c.getCount()>0) {
            c.moveToFirst();
                CommonModel model = new CommonModel();
                model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                model.setName(c.getString(c.getColumnIndexOrThrow("name")));
                model.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
                model.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
                model.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
                model.setAddress(c.getString(c.getColumnIndexOrThrow("status")));
                model.setPaydate(c.getString(c.getColumnIndexOrThrow("paydate")));
                model.setNotification(c.getString(c.getColumnIndexOrThrow("notification")));
                model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
                model.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                try {
                    model.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));
                } catch (Exception e) {
                    model.setStorage_path(null);
                }
                try {
                    model.setClientType(c.getInt(c.getColumnIndexOrThrow("type")));
                } catch (Exception e) {
                    model.setClientType(0);
                }
                try{
                    model.setIsArchived(c.getInt(c.getColumnIndexOrThrow("isArchived")));
                }catch (Exception e){
                    model.setIsArchived(0);
                }
                try{
                    // When these columns are absent, the credit limit defaults to 0.0 and the text
                    // fields to "". That differs from storage_path, which defaults to null.
                    model.setCreditLimit(c.getDouble(c.getColumnIndexOrThrow("credit_limit")));
                }catch (Exception e){
                    model.setCreditLimit(0.0);
                }
                try{
                    model.setPaymentMode(c.getString(c.getColumnIndexOrThrow("payment_mode")));
                }catch (Exception e){
                    model.setPaymentMode("");
                }
                try{
                    model.setSalesManId(c.getString(c.getColumnIndexOrThrow("sale_man_id")));
                }catch (Exception e){
                    model.setSalesManId("");
                }
                try{
                    model.setPhone2(c.getString(c.getColumnIndexOrThrow("phone2")));
                }catch (Exception e){
                    model.setPhone2("");
                }
                try{
                    model.setCnic(c.getString(c.getColumnIndexOrThrow("cnic")));
                }catch (Exception e){
                    model.setCnic("");
                }
                arrayList.add(model);
        }
        c.close();
        return arrayList;
    }

    /**
     * Looks up by fb_id and keeps only the first matching row, so the list has zero or one
     * entries.
     */
    public ArrayList<CommonModel> selectClientTransactionAPI(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Transactions WHERE fb_id = ?", new String[]{id});
        ArrayList<CommonModel> arrayList = new ArrayList<>();
        if (c.getCount()>0) {
            c.moveToFirst();
            CommonModel model = new CommonModel();
            model.setId(c.getString(c.getColumnIndexOrThrow("id")));
            model.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
            model.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
            model.setNotes(c.getString(c.getColumnIndexOrThrow("notes")));
            model.setDate(c.getString(c.getColumnIndexOrThrow("date")));
            model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
            model.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
            model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
            try {
                model.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));
            } catch (Exception e) {
                model.setStorage_path(null);
            }
            try{
                // The sms column is read into the amount colour. A value of -1 means the column
                // could not be read, which keeps it apart from any stored 0 or 1.
                model.setAmountColor(c.getInt(c.getColumnIndexOrThrow("sms")));
            }catch (Exception e){
                model.setAmountColor(-1);
            }
            try{
                model.setImageCount(c.getInt(c.getColumnIndexOrThrow("imagesCount")));
            }catch (Exception e){
                model.setImageCount(-1);
            }
            arrayList.add(model);
        }
        c.close();
        return arrayList;
    }

    /**
     * Returns all synced transactions of one customer. The int id is concatenated into the SQL
     * instead of bound. This reader skips imagesCount, so image count stays at whatever
     * CommonModel starts with.
     */
    public ArrayList<CommonModel> selectClientsTransaction(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Transactions WHERE customer_id = "+id+" AND fb_id IS NOT NULL", null);
        ArrayList<CommonModel> arrayList = new ArrayList<>();
        if (c.getCount()>0) {
        while(c.moveToNext()) {
            CommonModel model = new CommonModel();
            model.setId(c.getString(c.getColumnIndexOrThrow("id")));
            model.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
            model.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
            model.setNotes(c.getString(c.getColumnIndexOrThrow("notes")));
            model.setDate(c.getString(c.getColumnIndexOrThrow("date")));
            model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
            model.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
            model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
            try {
                model.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));
            } catch (Exception e) {
                model.setStorage_path(null);
            }
            try{
                model.setAmountColor(c.getInt(c.getColumnIndexOrThrow("sms")));
            }catch (Exception e){
                model.setAmountColor(-1);
            }
            arrayList.add(model);
        }
        }
        c.close();
        return arrayList;
    }

    /**
     * Same mapping as selectClientTransactionAPI, but matched on offlineId. Only the first row is
     * kept.
     */
    public ArrayList<CommonModel> selectClientsTransactionAPI(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Transactions WHERE offlineId = ?", new String[]{id});
        ArrayList<CommonModel> arrayList = new ArrayList<>();
        if (c.getCount()>0) {
            c.moveToFirst();
            CommonModel model = new CommonModel();
            model.setId(c.getString(c.getColumnIndexOrThrow("id")));
            model.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
            model.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
            model.setNotes(c.getString(c.getColumnIndexOrThrow("notes")));
            model.setDate(c.getString(c.getColumnIndexOrThrow("date")));
            model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
            model.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
            model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
            try {
                model.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));
            } catch (Exception e) {
                model.setStorage_path(null);
            }
            try{
                model.setAmountColor(c.getInt(c.getColumnIndexOrThrow("sms")));
            }catch (Exception e){
                model.setAmountColor(-1);
            }
            try {
                model.setImageCount(c.getInt(c.getColumnIndexOrThrow("imagesCount")));
            }catch (Exception e){
                model.setImageCount(-1);
            }
            arrayList.add(model);
        }
        c.close();
        return arrayList;
    }

    /**
     * Returns the number of rows changed, which is 0 when no client has this id. The row is
     * flagged as edited and its isSynced is set to NULL. ContentValues stores the booleans as 1
     * and 0.
     */
    public int setArchived(boolean value, String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isArchived", value);
        values.putNull("isSynced");
        values.put("isEdited", true);
        return db.update("Clients", values, "id= ?", new String[]{id});
    }
    /**
     * The caller owns the returned cursor and must close it. Business name and phone are aliased
     * to bName and bPhone so they do not collide with the client's name and phone in the result.
     */
    public Cursor singleTradeNew(String id){
       SQLiteDatabase db = this.getWritableDatabase();
       return db.rawQuery("Select Transactions.*, Clients.notification as notification, Clients.name, Clients.phone, Clients.type, Clients.status, Business.name as bName, Business.phone as bPhone from Transactions inner join Business on Business.id=Clients.business_id inner join Clients on Clients.id=Transactions.customer_id where Transactions.id=?",new String[]{id});
    }
    /**
     * These column-adding methods fail with SQLiteException when the column already exists. The
     * methods that add two columns are not wrapped in a transaction. If offlineId is added but
     * serverId then fails, offlineId stays in place.
     */
    public void staffColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Staff ADD COLUMN serverId INTEGER");
    }
    public void staffServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Staff ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Staff ADD COLUMN serverId INTEGER");
    }
    public void stockColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN serverId INTEGER");
    }

    /**
     * This is a soft delete: the row stays in ItemsDetail with isDeleted and isSynced set to true
     * and isEdited set to false.
     */
    public void stockDeleteStatus(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isEdited", false);
        cv.put("isSynced",true);
        cv.put("isDeleted",true);
        db.update("ItemsDetail", cv, "id=?", new String[]{id});
    }

    public void stockServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN serverId INTEGER");
    }

    /**
     * Sums amount for clients of type 2 of one business, counting only transactions whose date
     * starts with the given prefix; date + "%" turns it into a LIKE prefix match. An aggregate
     * without GROUP BY always yields exactly one row, so "0" is returned only when the cursor is
     * null.
     */
    public String totalBankInOfMonth(String id, String date) throws SQLiteException {
        String total = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT SUM(ifnull(Transactions.purchase, 0)) total_purchase FROM Clients LEFT JOIN(SELECT customer_id, isDeleted, SUM(amount) purchase FROM Transactions WHERE isDeleted IS NULL AND date LIKE ? GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND Clients.type = 2 AND Clients.isDeleted IS NULL", new String[]{date + "%", id});
        if(c!=null){
            if (c.getCount() > 0) {
                double total1 = androidx.recyclerview.widget.a_2.a(c, "total_purchase");
                // The US number format uses comma grouping and at most three fraction digits. For
                // example, 1234.5678 becomes "1,234.568" and 12345.0 becomes "12,345".
                total = NumberFormat.getNumberInstance(Locale.US).format(total1);
            }
            c.close();
        }
        return total;
    }

    /**
     * Same query shape as totalBankInOfMonth, but it sums subamount and covers clients of type 1.
     */
    public String totalPurchaseOfMonth(String id, String date) throws SQLiteException {
        String total = "0";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT SUM(ifnull(Transactions.purchase, 0)) total_purchase FROM Clients LEFT JOIN(SELECT customer_id, isDeleted, SUM(subamount) purchase FROM Transactions WHERE isDeleted IS NULL AND date LIKE ? GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND Clients.type = 1 AND Clients.isDeleted IS NULL", new String[]{date + "%", id});
        if(c!=null){
            if (c.getCount() > 0) {
                double total1 = androidx.recyclerview.widget.a_2.a(c, "total_purchase");
                total = NumberFormat.getNumberInstance(Locale.US).format(total1);
            }
            c.close();
        }
        return total;
    }

    // "B" when the transaction's business is deleted, "C" when its client is deleted, both may apply
    public String transactionClientBusinessExists(String id){
        // The result is "" when neither the business nor the client is deleted, or when no
        // transaction has this id. Both checks run on every call, so the order of the letters
        // depends on the order of the queries.
        String exists = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT customer_id FROM Transactions t INNER JOIN Clients c ON t.customer_id = c.id INNER JOIN Business b ON c.business_id = b.id WHERE t.id = ? AND b.isDeleted IS NOT NULL", new String[]{id});
        if(c!=null){
            if(c.getCount()>0){
                exists = "B";
            }
            c.close();
        }
        c = db.rawQuery("SELECT customer_id FROM Transactions t INNER JOIN Clients c ON t.customer_id = c.id WHERE t.id = ? AND c.isDeleted IS NOT NULL", new String[]{id});
        if(c!=null){
            if(c.getCount()>0){
                exists = android.support.v4.media.a_2.C(exists, "C");
            }
            c.close();
        }
        return exists;
    }

    /**
     * Unlike stockDeleteStatus, this sets isEdited to NULL rather than false. Code that tests
     * isEdited = 0 will not match these rows.
     */
    public void transactionDeleteStatus(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.putNull("isEdited");
        cv.put("isSynced",true);
        cv.put("isDeleted",true);
        db.update("Transactions", cv, "id=?", new String[]{id});
    }
    public void transactionImagesColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE TransactionImages ADD COLUMN serverId INTEGER");
    }
    public void transactionImagesServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE TransactionImages ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE TransactionImages ADD COLUMN serverId INTEGER");
    }
    public void transactionsColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Transactions ADD COLUMN serverId INTEGER");
    }

    public void transactionsServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Transactions ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN serverId INTEGER");
    }

    /**
     * Copies image rows from CashImages into TransactionImages. In SQL, a NULL local_path makes
     * the != 'deleted' test NULL, so rows with a NULL local_path are skipped even if they have a
     * storage_path.
     */
    public boolean transferCashImages() throws SQLiteException {
        SQLiteDatabase SQL = this.getWritableDatabase();
        Cursor cursor = SQL.rawQuery("SELECT * FROM CashImages WHERE local_path != 'deleted'",null);
        if(cursor!=null){
            if(cursor.getCount()>0){
                while (cursor.moveToNext()){
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    // A row is copied only if it has a non-empty local or storage path.
                    if((local_path!=null && !local_path.isEmpty()) || (storage_path!=null && !storage_path.isEmpty())){
                        String trxId = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
                        String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                        boolean isSynced = (cursor.getInt(cursor.getColumnIndexOrThrow("isSynced"))>0);
                        String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                        ContentValues values = ViewUtils.createContentValues(
                                "trxId", trxId,
                                "local_path", local_path);
                        values.put("storage_path",storage_path);
                        values.put("fb_id",fb_id);
                        values.put("isSynced",isSynced);
                        values.put("created_at",created_at);
                        values.put("updated_at",updated_at);
                        // A failed insert is logged and the loop goes on, so one bad row does not
                        // stop the rest.
                        try {
                            SQL.insert("TransactionImages", null, values);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            cursor.close();
            // Returns true whenever the query produced a cursor, even if no row was copied.
            return true;
        }
        return false;
    }

    /**
     * Moves image paths stored on Transactions rows into TransactionImages, keyed by the
     * transaction id. Returns true when the query found any candidate rows, even if every one was
     * then skipped.
     */
    public boolean transferImagesPathToNewTable() throws SQLiteException {
        SQLiteDatabase SQL = this.getWritableDatabase();
        Cursor cursor = SQL.rawQuery("SELECT id, local_path, storage_path, fb_id, created_at FROM Transactions WHERE (local_path IS NOT NULL AND local_path!='') OR (storage_path IS NOT NULL AND storage_path!='')",null);
        boolean transferred = false;
        if(cursor!=null){
            if(cursor.getCount()>0){
                while (cursor.moveToNext()){
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    // Null paths become "" so the isEmpty and contains checks below cannot throw.
                    if(local_path==null){
                        local_path = "";
                    }
                    if(storage_path==null){
                        storage_path = "";
                    }
                    if(!local_path.isEmpty() || !storage_path.isEmpty()){
                        // Case-sensitive substring checks. Local paths containing any of these
                        // names are left out of the transfer.
                        if(!local_path.contains("Transactions") && !local_path.contains("CashRegister") && !local_path.contains("Stock") && !local_path.contains("Invoice") && !local_path.contains("Online") && !local_path.contains("AUTO") && !local_path.contains("EasyLoad") && !local_path.contains("Installment")){
                            if(fb_id!=null && !fb_id.isEmpty()) {
                                // split drops trailing empty strings. For example, "a/b/c" gives
                                // last segment "c", and "a/b/" gives "b".
                                String[] fbSlitted = fb_id.split("/");
                                fb_id = android.support.v4.media.a_2.y(fb_id, "/Images/").append(fbSlitted[fbSlitted.length - 1]).toString();

                                ContentValues values = new ContentValues();
                                a_2.o(id, values, "trxId", "local_path", local_path);
                                values.put("storage_path", storage_path);
                                values.put("fb_id", fb_id);
                                values.put("created_at", created_at);
                                // updated_at is set from created_at, because the source row
                                // supplies no separate update time.
                                values.put("updated_at", created_at);
                                // No try block here, so an insert error does not skip the
                                // remaining rows the way the cash-image copy does.
                                SQL.insert("TransactionImages", null, values);
                            }
                        }
                    }
                }
                transferred = true;
            }
            cursor.close();
        }
        return transferred;
    }

    /**
     * Updates a Salary row. Notes go into details and date into paymentDate. The row is flagged as
     * edited, not synced and not deleted. Returns the number of rows updated.
     */
    public long update(String id, String amount, String notes, String date, String updatedAt){
        SQLiteDatabase SQL = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues(
                "paymentDate", date,
                "amount", amount);
        values.put("details", notes);
        values.put("updated_at", updatedAt);
        values.put("isSynced", false);
        values.put("isDeleted", false);
        values.put("isEdited", true);
        return SQL.update("Salary", values, "id=?", new String[]{id});
    }

    public int updateAddresses(int id,String lat,String lng){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("lat", lat, "lng", lng);
        cv.put("created_at", "done");
        // created_at is overwritten with the literal "done" rather than a time, so readers of this
        // column must accept that value. Returns the number of rows changed.
        return db.update("Addresses", cv, "id="+id, null);
    }
}
