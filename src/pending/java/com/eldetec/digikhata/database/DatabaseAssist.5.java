package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.CommonModel;
import java.util.ArrayList;

/**
 * Also holds the one-off schema upgrade steps. Each add-column method must run only while all of
 * its columns are still missing. SQLite rejects a duplicate column name, so execSQL then throws
 * SQLiteException.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /* Database Consistency Related Methods*/

    public void addCurrencyColumnsOfBusiness() {
        // Each ALTER below commits on its own, with no transaction around them. If a later
        // statement throws, the columns added before it stay. Running this method again then fails
        // on the first column.
        SQLiteDatabase db = this.getWritableDatabase();

        // Existing Business rows take this default currency, and rows inserted without a currency
        // get it too.
        db.execSQL("ALTER TABLE Business ADD COLUMN currency TEXT DEFAULT 'Pakistan Rupee-Rs'");
        db.execSQL("ALTER TABLE Business ADD COLUMN type TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN category TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN gender TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN owner_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverId INTEGER");
    }

    /**
     * Throws on the first column that already exists. Any column after that one is not added in
     * that call.
     */
    public void addColumnsOfClientsServerTime() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Clients ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN phone2 TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN cnic TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN serverId INTEGER");
        // Clients rows that already exist read manual_sms as 1 after this runs.
        db.execSQL("ALTER TABLE Clients ADD COLUMN manual_sms BOOLEAN DEFAULT 1");
    }

    public void addColumnsOfItemsServerTime() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Items ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Items ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Items ADD COLUMN serverId INTEGER");
    }

    public void addColumnsOfStockServerTime() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN serverId INTEGER");
    }

    public void addColumnsOfStaff() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Staff ADD COLUMN accId TEXT");
        db.execSQL("ALTER TABLE Staff ADD COLUMN bankName TEXT");
        db.execSQL("ALTER TABLE Staff ADD COLUMN accNumber TEXT");
        db.execSQL("ALTER TABLE Staff ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Staff ADD COLUMN serverId INTEGER");
    }

    public void addColumnsOfNotificationsType() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Notifications ADD COLUMN type BOOLEAN DEFAULT 0");
    }

    /**
     * This also adds "type", so it fails at that line if addColumnsOfNotificationsType already
     * ran. In that case ledgerLink has already been added.
     */
    public void addLedgerLinkColumnsOfNotifications() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Notifications ADD COLUMN ledgerLink TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE Notifications ADD COLUMN type BOOLEAN DEFAULT 0");
    }

    /**
     * This overlaps the two Notifications methods above. After either of them has run, only the
     * statements before the first existing column take effect.
     */
    public void addisPostColumns() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Notifications ADD COLUMN isPost BOOLEAN DEFAULT 0");
        db.execSQL("ALTER TABLE Notifications ADD COLUMN ledgerLink TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE Notifications ADD COLUMN type BOOLEAN DEFAULT 0");
    }

    //--- Clients CRUD

    public Cursor anyoneExist(String pho) {
        // Matches on a substring of the phone. An empty pho matches every client with a non-null
        // phone, and % or _ inside pho act as LIKE wildcards. Rows whose isDeleted holds any
        // value, including false, are left out. The caller owns the cursor and must close it.
        SQLiteDatabase db = this.getWritableDatabase();


        Cursor cursor = db.rawQuery("SELECT * FROM Clients WHERE phone LIKE ? AND " +
                "isDeleted IS NULL", new String[]{"%" + pho + "%"});
        return cursor;
    }

    /**
     * Same substring match as anyoneExist, but limited to one business. The caller must close the
     * returned cursor.
     */
    public Cursor businessClientsExist(String buss_id, String pho) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM Clients WHERE business_id = ?" +
                " AND phone LIKE ? AND isDeleted IS NULL",
                new String[]{String.valueOf(buss_id), "%" + pho + "%"});
        return cursor;
    }

    /**
     * Inserts a placeholder client with business_id "0", already marked as synced. It writes to
     * whatever rows its column names match, with no duplicate check, so each call adds another
     * row.
     */
    public void addDummyCustomer(String serverTime) {
        SQLiteDatabase writableDatabase = this.getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("business_id", "0", "name", "dummy");
        values.put("phone", "");
        values.put("paydate", "");
        values.put("isSynced", true);
        values.put("updated_at", serverTime);
        values.put("created_at", serverTime);

        writableDatabase.insert("Clients", null, values);
    }

    /**
     * Placeholder transaction for customer_id 0, with zero amounts, already marked as synced. Each
     * call inserts a new row.
     */
    public void addDummyTransaction(String serverTime) {
        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("customer_id", 0);
        cv.put("amount", "0");
        cv.put("subamount", "0");
        cv.put("date", serverTime);
        cv.put("isSynced", true);
        cv.put("created_at", serverTime);
        cv.put("updated_at", serverTime);
        writableDatabase.insert("Transactions", null, cv);
    }

    /**
     * Keeps one user row. It inserts when UserUpdate is empty, and otherwise it rewrites only the
     * row whose id is 1.
     */
    public void addUser_and_business(String phone, String businessName) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor userCursor = db.rawQuery("SELECT * FROM UserUpdate", null);
        ContentValues userValues = new ContentValues();
        userValues.put("phone", phone);
        if (userCursor.getCount() == 0) {
            db.insert("UserUpdate", null, userValues);
        } else {
            db.update("UserUpdate", userValues, "id='1'", null);
        }
        userCursor.close();

        ContentValues businessValues = new ContentValues();
        // user_id is fixed at 1, matching the single user row kept above.
        businessValues.put("user_id", 1);
        businessValues.put("name", businessName);
        Cursor businessCursor = db.rawQuery("SELECT * FROM Business", null);
        // With two or more Business rows, nothing is inserted or updated.
        if (businessCursor.getCount() == 0) {
            db.insert("Business", null, businessValues);
        } else if (businessCursor.getCount() == 1) {
            // Only fill in the name of the single existing business when it has none yet
            String businessId = ViewUtils.readFirstString(businessCursor, "id");
            String name = businessCursor.getString(businessCursor.getColumnIndexOrThrow("name"));
            if ((name == null || name.isEmpty()) && businessId != null && !businessId.isEmpty()) {
                db.update("Business", businessValues, "id=".concat(businessId), null);
            }
        }
        businessCursor.close();
    }

    /**
     * Returns at most one model, built from the first matching row. If nothing matches, it returns
     * an empty list.
     */
    public ArrayList<CommonModel> businessDataWithFB_ID(String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> list = new ArrayList<>();

        Cursor mCursor = db.rawQuery("SELECT * FROM Business WHERE fb_id = ?", new String[]{String.valueOf(fb_id)});
        if (mCursor != null) {
            int count = mCursor.getCount();
            if (count > 0) {
                mCursor.moveToFirst();

                CommonModel model = new CommonModel();
                model.setId(mCursor.getString(mCursor.getColumnIndexOrThrow("id")));
                model.setUser_id(mCursor.getString(mCursor.getColumnIndexOrThrow("user_id")));
                model.setName(mCursor.getString(mCursor.getColumnIndexOrThrow("name")));
                model.setPhone(mCursor.getString(mCursor.getColumnIndexOrThrow("phone")));
                model.setCity(mCursor.getString(mCursor.getColumnIndexOrThrow("city")));
                model.setAddress(mCursor.getString(mCursor.getColumnIndexOrThrow("address")));
                model.setEmail(mCursor.getString(mCursor.getColumnIndexOrThrow("email")));
                // The tagline column is stored as the model's category. The "category" column is
                // read separately, into cat, below.
                model.setCategory(mCursor.getString(mCursor.getColumnIndexOrThrow("tagline")));
                model.setCreated_at(mCursor.getString(mCursor.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(mCursor.getString(mCursor.getColumnIndexOrThrow("updated_at")));

                // getColumnIndexOrThrow throws when the column is absent. The catch then sets a
                // fallback value, so a table without the column still yields a model.
                try {
                    model.setStorage_path(mCursor.getString(mCursor.getColumnIndexOrThrow("storage_path")));
                } catch (Exception e) {
                    model.setStorage_path(null);
                }

                // "a-b" splits into type "a" and value "b". "a" or "a-b-c" is kept whole as the
                // type, with an empty value. "a-" splits to just ["a"], because split drops
                // trailing empty strings, so the type stays "a-". A null type throws here, and
                // both fields are set to "".
                try {
                    String type = mCursor.getString(mCursor.getColumnIndexOrThrow("type"));
                    String[] parts = type.split("-");
                    if (parts.length == 2) {
                        model.setType(parts[0]);
                        model.setTypeValue(parts[1]);
                    } else {
                        model.setType(type);
                        model.setTypeValue("");
                    }
                } catch (Exception e) {
                    model.setType("");
                    model.setTypeValue("");
                }

                // Same split rule as type. For example, "x-y" gives cat "x" and catValue "y", and
                // null gives two empty strings.
                try {
                    String category = mCursor.getString(mCursor.getColumnIndexOrThrow("category"));
                    String[] parts = category.split("-");
                    if (parts.length == 2) {
                        model.setCat(parts[0]);
                        model.setCatValue(parts[1]);
                    } else {
                        model.setCat(category);
                        model.setCatValue("");
                    }
                } catch (Exception e) {
                    model.setCat("");
                    model.setCatValue("");
                }

                try {
                    model.setGender(mCursor.getString(mCursor.getColumnIndexOrThrow("gender")));
                } catch (Exception e) {
                    model.setGender(null);
                }

                try {
                    model.setOwner(mCursor.getString(mCursor.getColumnIndexOrThrow("owner_name")));
                } catch (Exception e) {
                    model.setOwner(null);
                }

                list.add(model);
            }
            mCursor.close();
        }

        return list;
    }

    /**
     * This looks the row up by offlineId, despite the method name. The mapping is the same as
     * businessDataWithFB_ID, and it returns at most one element.
     */
    public ArrayList<CommonModel> businessDataWithServerId(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> list = new ArrayList<>();

        Cursor mCursor = db.rawQuery("SELECT * FROM Business WHERE offlineId = ?", new String[]{String.valueOf(id)});
        if (mCursor != null) {
            int count = mCursor.getCount();
            if (count > 0) {
                mCursor.moveToFirst();

                CommonModel model = new CommonModel();
                model.setId(mCursor.getString(mCursor.getColumnIndexOrThrow("id")));
                model.setUser_id(mCursor.getString(mCursor.getColumnIndexOrThrow("user_id")));
                model.setName(mCursor.getString(mCursor.getColumnIndexOrThrow("name")));
                model.setPhone(mCursor.getString(mCursor.getColumnIndexOrThrow("phone")));
                model.setCity(mCursor.getString(mCursor.getColumnIndexOrThrow("city")));
                model.setAddress(mCursor.getString(mCursor.getColumnIndexOrThrow("address")));
                model.setEmail(mCursor.getString(mCursor.getColumnIndexOrThrow("email")));
                model.setCategory(mCursor.getString(mCursor.getColumnIndexOrThrow("tagline")));
                model.setCreated_at(mCursor.getString(mCursor.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(mCursor.getString(mCursor.getColumnIndexOrThrow("updated_at")));

                try {
                    model.setStorage_path(mCursor.getString(mCursor.getColumnIndexOrThrow("storage_path")));
                } catch (Exception e) {
                    model.setStorage_path(null);
                }

                try {
                    String type = mCursor.getString(mCursor.getColumnIndexOrThrow("type"));
                    String[] parts = type.split("-");
                    if (parts.length == 2) {
                        model.setType(parts[0]);
                        model.setTypeValue(parts[1]);
                    } else {
                        model.setType(type);
                        model.setTypeValue("");
                    }
                } catch (Exception e) {
                    model.setType("");
                    model.setTypeValue("");
                }

                try {
                    String category = mCursor.getString(mCursor.getColumnIndexOrThrow("category"));
                    String[] parts = category.split("-");
                    if (parts.length == 2) {
                        model.setCat(parts[0]);
                        model.setCatValue(parts[1]);
                    } else {
                        model.setCat(category);
                        model.setCatValue("");
                    }
                } catch (Exception e) {
                    model.setCat("");
                    model.setCatValue("");
                }

                try {
                    model.setGender(mCursor.getString(mCursor.getColumnIndexOrThrow("gender")));
                } catch (Exception e) {
                    model.setGender(null);
                }

                try {
                    model.setOwner(mCursor.getString(mCursor.getColumnIndexOrThrow("owner_name")));
                } catch (Exception e) {
                    model.setOwner(null);
                }

                list.add(model);
            }
            mCursor.close();
        }

        return list;
    }


    /**
     * Returns at most one invoice, matched by offlineId. The "subamount" column becomes cash in
     * and "amount" becomes cash out.
     */
    public ArrayList<CashModel> billBookWithServerId(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashModel> list = new ArrayList<>();

        Cursor mCursor = db.rawQuery("SELECT * FROM Invoice WHERE offlineId = ?", new String[]{String.valueOf(id)});
        if (mCursor != null) {
            int count = mCursor.getCount();
            if (count > 0) {
                mCursor.moveToFirst();

                CashModel model = new CashModel();
                model.setId(mCursor.getString(mCursor.getColumnIndexOrThrow("id")));
                model.setBusinessId(mCursor.getString(mCursor.getColumnIndexOrThrow("bId")));
                model.setCashIN(mCursor.getDouble(mCursor.getColumnIndexOrThrow("subamount")));
                model.setCashOUT(mCursor.getDouble(mCursor.getColumnIndexOrThrow("amount")));
                model.setEntryDate(mCursor.getString(mCursor.getColumnIndexOrThrow("entryDate")));
                model.setDetails(mCursor.getString(mCursor.getColumnIndexOrThrow("details")));
                model.setCreated_at(mCursor.getString(mCursor.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(mCursor.getString(mCursor.getColumnIndexOrThrow("updated_at")));
                model.setLocalPath(mCursor.getString(mCursor.getColumnIndexOrThrow("local_path")));
                model.setBill(mCursor.getString(mCursor.getColumnIndexOrThrow("bill")));
                model.setImagesCount(mCursor.getInt(mCursor.getColumnIndexOrThrow("imagesCount")));
                model.setStatus(mCursor.getString(mCursor.getColumnIndexOrThrow("status")));

                // tax, advance, discount and payment_mode fall back to 0 when the column is
                // absent.
                try {
                    model.setTax(mCursor.getDouble(mCursor.getColumnIndexOrThrow("tax")));
                } catch (Exception e) {
                    model.setTax(0.0);
                }

                try {
                    model.setAdvance(mCursor.getDouble(mCursor.getColumnIndexOrThrow("advance")));
                } catch (Exception e) {
                    model.setAdvance(0.0);
                }

                try {
                    model.setDiscount(mCursor.getDouble(mCursor.getColumnIndexOrThrow("discount")));
                } catch (Exception e) {
                    model.setDiscount(0.0);
                }

                try {
                    model.setPayment_mode(mCursor.getInt(mCursor.getColumnIndexOrThrow("payment_mode")));
                } catch (Exception e) {
                    model.setPayment_mode(0);
                }

                list.add(model);
            }
            mCursor.close();
        }

        return list;
    }

    /**
     * Matches on fbId. Unlike billBookWithServerId, this leaves imagesCount, tax, advance,
     * discount and payment_mode unset on the model.
     */
    public ArrayList<CashModel> billBookWithFB_ID(String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashModel> list = new ArrayList<>();

        Cursor mCursor = db.rawQuery("SELECT * FROM Invoice WHERE fbId = ?", new String[]{String.valueOf(fb_id)});
        if (mCursor != null) {
            int count = mCursor.getCount();
            if (count > 0) {
                mCursor.moveToFirst();

                CashModel model = new CashModel();
                model.setId(mCursor.getString(mCursor.getColumnIndexOrThrow("id")));
                model.setBusinessId(mCursor.getString(mCursor.getColumnIndexOrThrow("bId")));
                model.setCashIN(mCursor.getDouble(mCursor.getColumnIndexOrThrow("subamount")));
                model.setCashOUT(mCursor.getDouble(mCursor.getColumnIndexOrThrow("amount")));
                model.setEntryDate(mCursor.getString(mCursor.getColumnIndexOrThrow("entryDate")));
                model.setDetails(mCursor.getString(mCursor.getColumnIndexOrThrow("details")));
                model.setCreated_at(mCursor.getString(mCursor.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(mCursor.getString(mCursor.getColumnIndexOrThrow("updated_at")));
                model.setLocalPath(mCursor.getString(mCursor.getColumnIndexOrThrow("local_path")));
                model.setBill(mCursor.getString(mCursor.getColumnIndexOrThrow("bill")));
                model.setStatus(mCursor.getString(mCursor.getColumnIndexOrThrow("status")));

                list.add(model);
            }
            mCursor.close();
        }

        return list;
    }

    //--- Bank Transactions CRUD

    public void bankTrxDeleteStatus(String id) throws SQLiteException {
        // Soft delete. The row stays, flagged as deleted and as already synced, with no pending
        // edit. The update touches no row if the id is not found.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("isEdited", false);
        cv.put("isSynced", true);
        cv.put("isDeleted", true);
        db.update("BanksTransactions", cv, "id=?", new String[]{String.valueOf(id)});

    }

    //--- Bank Accounts CRUD

    public void bankDeleteStatus(String b_id) {
        // Soft delete for a bank account, with the same flags as bankTrxDeleteStatus.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("isEdited", false);
        cv.put("isSynced", true);
        cv.put("isDeleted", true);
        db.update("Banks", cv, "id=?", new String[]{String.valueOf(b_id)});
    }

    //--- Business CRUD

    public void businessDeleteStatus(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        // Here isEdited is cleared to NULL, while the bank delete methods store false.
        cv.putNull("isEdited");
        cv.put("isSynced", true);
        cv.put("isDeleted", true);
        db.update("Business", cv, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Same duplicate-column rule as the other add-column methods. If offlineId exists, serverId is
     * not added by this call.
     */
    public void businessServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Business ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverId INTEGER");
    }

    public void businessColOfflineId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Business ADD COLUMN offlineId TEXT");
    }

    public void businessColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Business ADD COLUMN serverId INTEGER");
    }


    public void attendanceServerIdCol() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Attendance ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Attendance ADD COLUMN serverId INTEGER");
    }

    /**
     * Use this alone when offlineId already exists on Attendance.
     */
    public void attendanceColServerId() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Attendance ADD COLUMN serverId INTEGER");
    }

    public void addServerTimeColumns() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Transactions ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN serverId INTEGER");
    }

    /**
     * Repeats the tail of addCurrencyColumnsOfBusiness without the currency column. It fails at
     * the first column that either method has already added.
     */
    public void addTypeCategoryOfBusiness() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Business ADD COLUMN type TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN category TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN gender TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN owner_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverId INTEGER");
    }


    /**
     * This adds sms, with a default of -1 for existing rows, and then the same three columns as
     * addServerTimeColumns. Running both throws at the first column they share.
     */
    public void addSmsColumns() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Transactions ADD COLUMN sms INTEGER DEFAULT -1");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN serverId INTEGER");
    }


    /**
     * Returns the number of Attendance rows updated, which is 0 when no row has that id. The
     * column argument is the row id.
     */
    public long addInTIme(String column, long inTime, String serverTime, String updatedAt, String totalSalary, String wrkHrs) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("inTime", inTime);
        cv.put("working_hour", wrkHrs);
        cv.put("totalSalary", totalSalary);
        cv.put("updated_at", updatedAt);
        // Clears isSynced so that the changed attendance row counts as not yet synced.
        cv.put("isSynced", false);

        long a = db.update("Attendance", cv, "id=?", new String[]{String.valueOf(column)});
        return a;

    }

    /**
     * Mirrors addInTIme for the out time, and also marks the row as not synced.
     */
    public long addOutTime(String column, long outTime, String serverTime, String updatedAt, String totalSalary, String wrkHrs) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("outTime", outTime);
        cv.put("working_hour", wrkHrs);
        cv.put("totalSalary", totalSalary);
        cv.put("updated_at", updatedAt);
        cv.put("isSynced", false);

        long a = db.update("Attendance", cv, "id=?", new String[]{String.valueOf(column)});
        return a;

    }

}
