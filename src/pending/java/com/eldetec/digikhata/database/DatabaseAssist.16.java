package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.MigrationModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DatabaseAssist extends SQLiteOpenHelper {
    /**
     * Returns how many businesses have gender 'female', not a flag.
     */
    public int getBusinessGender() throws SQLiteException {
        int val = 0;
        String query = "SELECT * FROM Business WHERE " + "gender = 'female'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            val = cursor.getCount();
            cursor.close();
        }
        return val;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getBusinessIdFbId(String sId) {
        String query = "SELECT id, fb_id FROM Business WHERE " + "serverId" + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, new String[]{String.valueOf(sId)});
    }

    public ArrayList<MigrationModel> getBusinessIds() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> ar = new ArrayList<>();
        // Businesses with no server id yet; getBusinessIdsList selects exactly the complementary
        // rows.
        String query = "SELECT id, fb_id FROM Business WHERE " + "serverId IS NULL OR serverId = ''";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MigrationModel model = new MigrationModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    ar.add(model);
                }
            }
            cursor.close();
        }
        return ar;
    }

    public ArrayList<MigrationModel> getBusinessIdsList() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> ar = new ArrayList<>();
        String query = "SELECT id, fb_id, serverId FROM Business WHERE " + "serverId IS NOT NULL AND serverId != ''";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MigrationModel model = new MigrationModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    model.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("serverId")));
                    ar.add(model);
                }
            }
            cursor.close();
        }
        return ar;
    }

    public ArrayList<String> getBusinessImages(String id) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<String> ar = new ArrayList<>();
        // Prefix match on the business id, so "_" or "%" inside id act as LIKE wildcards. Rows
        // whose local_path is the literal 'deleted' are left out, and DISTINCT collapses repeated
        // fb_ids.
        String query = "SELECT DISTINCT fb_id FROM " + "TransactionImages" + " WHERE " +
                "local_path" + " != 'deleted' AND fb_id LIKE ?";
        Cursor cursor = db.rawQuery(query, new String[]{id + "%"});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ar.add(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                }
            }
            cursor.close();
        }
        return ar;
    }

    public String getBusinessLogo(String tId) {
        // Stays "" when no business has this id.
        String logo = "";
        String query = "SELECT storage_path FROM Business WHERE " + "id" + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(tId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                logo = ViewUtils.getCursorString(cursor, "storage_path");
            }
            cursor.close();
        }
        return logo;
    }

    public ArrayList<MigrationModel> getBusinessM(String tId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> ar = new ArrayList<>();
        String query = "SELECT id, fb_id, serverId FROM Business WHERE " + "id" + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(tId)});
        // Returns at most one model, taken from the first matching row. The list is empty when the
        // id is unknown.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            MigrationModel model = new MigrationModel();
            model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
            model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
            model.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("serverId")));
            ar.add(model);
        }
        cursor.close();
        return ar;
    }

    /**
     * Picks rows not yet synced or without a server id, oldest id first, at most limit rows. The
     * caller must close the cursor.
     */
    public Cursor getBusinessPaginated(int limit) throws SQLiteDatabaseLockedException {
        String query = ("SELECT * FROM Business WHERE isSynced IS NULL OR serverId IS NULL " +
                "OR serverId = '' ORDER BY id ASC" + " LIMIT " + limit);
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, null);
    }

    public String getBusinessPhone(String id) {
        String phone = "";
        String query = "SELECT phone FROM Business WHERE " + "id" + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                phone = ViewUtils.getCursorString(cursor, "phone");
            }
            cursor.close();
        }
        return phone;
    }

    public String getBusinessServerId(String id) {
        String serverId = "";
        String query = "SELECT serverId FROM Business WHERE " + "id" + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Column 0 is serverId, the only column selected. Returns "" when no row matches
                // and the stored value when one does, which may be null.
                cursor.moveToFirst();
                serverId = cursor.getString(0);
            }
            cursor.close();
        }
        return serverId;
    }

    public Cursor getCash(String businessId) {
        // The balance here is in minus out, the opposite sign of the balances built in the entry
        // lists. ifnull turns the NULL sum of no rows into 0.
        String query = "SELECT ifnull((SUM(cashIN) - SUM(cashOUT)), 0) balance FROM CashRegister WHERE " + "businessId" + " = ? AND " + "isDeleted" + " = 0";
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, new String[]{String.valueOf(businessId)});
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getCashCat(String id) {
        String query = "SELECT * FROM CashCategory WHERE " + "offlineId" + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, new String[]{String.valueOf(id)});
    }

    public String getCashCatName(String id) {
        String name = "";
        String query = "SELECT name FROM CashCategory WHERE " + "offlineId" + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.getCount() > 0) {
            name = ViewUtils.getCursorString(cursor, "name");
        }

        cursor.close();
        return name;
    }

    /**
     * Returns one past the highest position, so a maximum of 4 gives 5. MAX always yields a single
     * row, even on an empty table.
     */
    public int getCashCatPosition() {
        String query = "SELECT MAX(position) as maxPos" + " FROM CashCategory";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int pos = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            pos = cursor.getInt(cursor.getColumnIndexOrThrow("maxPos"));
        }
        cursor.close();
        return pos + 1;
    }

    public ArrayList<CashCategoryModel> getCashCategories() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashCategoryModel> ar = new ArrayList<>();
        String query = "SELECT * FROM CashCategory ORDER BY position DESC";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CashCategoryModel model = new CashCategoryModel();
                model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                model.setOfflineId(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                model.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("serverId")));
                ar.add(model);
            }
        }
        cursor.close();
        return ar;
    }

    public ArrayList<CashCategoryModel> getCashCategoriesForFilters(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashCategoryModel> ar = new ArrayList<>();
        String query = "SELECT DISTINCT T1." + "catId" + ", " + "T2.name" + " FROM " +
                "CashRegister" + " T1 INNER JOIN " + "CashCategory" + " T2 ON " + "T1.catId" + " = " +
                "T2." + "offlineId" + " WHERE " + "T1.businessId" + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(businessId)});
        // The "All" entry, whose empty offlineId means no category filter, is added first and only
        // when this business has at least one categorised entry. Otherwise the list is empty.
        if (cursor.getCount() > 0) {
            CashCategoryModel model = new CashCategoryModel();
            model.setName("All");
            model.setOfflineId("");
            ar.add(model);

            while (cursor.moveToNext()) {
                CashCategoryModel model1 = new CashCategoryModel();
                model1.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                model1.setOfflineId(cursor.getString(cursor.getColumnIndexOrThrow("catId")));
                ar.add(model1);
            }
        }
        cursor.close();
        return ar;
    }

    /**
     * Picks unsynced categories, oldest id first, at most limit rows. The caller must close the
     * cursor.
     */
    public Cursor getCashCategoryPaginated(int limit) {
        String query = "SELECT * FROM " + "CashCategory" + " WHERE " + "isSynced" + " = 0 ORDER BY " +
                "id" + " ASC LIMIT " + limit;
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, null);
    }

    public int getCashCount(String dateSlashed, String dateHyphened) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Matches created_at stored with either date separator. It counts rows from every
        // business, with no businessId filter.
        String query = "SELECT id FROM " + "CashRegister" + " WHERE " + "created_at" + " LIKE ? OR " +
                "created_at" + " LIKE ?";
        int i = 0;
        Cursor cursor = db.rawQuery(query, new String[]{dateSlashed + "%", dateHyphened + "%"});
        if (cursor != null) {
            i = cursor.getCount();
            cursor.close();
        }
        return i;
    }

    /**
     * No ifnull here, so both sums come back NULL when no row matches. The caller must close the
     * cursor.
     */
    public Cursor getCashDataForNotification(String businessId, String date) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT SUM(cashIN) total_in, SUM(cashOUT) total_out FROM " + "CashRegister" +
                " WHERE " + "businessId" + " = ? AND " + "isDeleted" + " = 0 AND " +
                "entryDate" + " LIKE ?";


        return db.rawQuery(query, new String[]{String.valueOf(businessId), date + "%"});
    }

    public Cursor getCashDate(String businessId, String start, String end) {
        // Appending the times makes both ends inclusive whole days. This relies on entryDate text
        // sorting in date order, as "yyyy-MM-dd HH:mm:ss" does. ifnull turns the NULL sum of an
        // empty range into 0.
        String query = "SELECT ifnull((SUM(cashIN) - SUM(cashOUT)), 0) balance FROM " + "CashRegister" + " WHERE " + "businessId" + " = ? AND " + "isDeleted" + " = 0 AND " + "entryDate" + " >= ? AND " + "entryDate" + " <= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, new String[]{String.valueOf(businessId), start + " 00:00:00", end + " 23:59:59"});
    }

    public ArrayList<CashModel> getCashEntries(String businessId, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashModel> ar = new ArrayList<>();
        String query = "SELECT * FROM CashRegister WHERE businessId = ?" + " AND" +
                " isDeleted = 0 AND entryDate LIKE ? ORDER BY entryDate DESC";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(businessId), date + "%"});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                DateFormat df1 = new SimpleDateFormat("hh:mm aa", Locale.US);
                double cashIN_total = 0, cashOUT_total = 0;
                String entry_date;
                double cashIn, cashOut;

                // Because rows come newest first, each model's totals cover itself and every newer
                // row of the prefix. The balance is out minus in.
                while (cursor.moveToNext()) {
                    CashModel model = new CashModel();
                    entry_date = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                    cashIn = cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN"));
                    cashOut = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));

                    cashIN_total += cashIn;
                    cashOUT_total += cashOut;
                    model.setTotalCashIN(cashIN_total);
                    model.setTotalCashOUT(cashOUT_total);
                    model.setBalance(cashOUT_total - cashIN_total);

                    // The date must be at least 10 characters long or substring throws. Rows that
                    // fail the check still count toward the totals but are not returned.
                    if (entry_date.contains(date.substring(0, 10))) {
                        model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        model.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                        model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                        if (cashIn > 0)
                            model.setFormattedCashIN(NumberFormat.getNumberInstance(Locale.US).format(cashIn));
                        else model.setFormattedCashIN("");

                        if (cashOut > 0)
                            model.setFormattedCashOUT(NumberFormat.getNumberInstance(Locale.US).format(cashOut));
                        else model.setFormattedCashOUT("");

                        // Turns "yyyy-MM-dd HH:mm:ss" into a 12-hour time, for example "...
                        // 14:05:00" into "02:05 PM". If the value does not parse, the raw string
                        // is shown.
                        try {
                            Date date2 = df.parse(entry_date);
                            if (date2 != null)
                                entry_date = df1.format(date2);
                        } catch (ParseException ignored) {
                        }
                        model.setEntryDate(entry_date);
                        ar.add(model);
                    }
                }
            }
            cursor.close();
        }

        return ar;
    }

    public String getCashId(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns null, not "", when no row has this fb_id.
        String cashId = null;
        String query = "SELECT id FROM " + "CashRegister" + " WHERE " + "fb_id" + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cashId = ViewUtils.getCursorString(cursor, "id");
            }
            cursor.close();
        }
        return cashId;
    }

    public ArrayList<MigrationModel> getCashIds(String bFbId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> ar = new ArrayList<>();
        String query = "SELECT id, fb_id FROM " + "CashRegister" + " WHERE " + "businessId" + " = ?" +
                " AND " + "serverId IS NULL OR serverId = ''";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bFbId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MigrationModel model = new MigrationModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    ar.add(model);
                }
            }
            cursor.close();
        }
        return ar;
    }

    /**
     * Substring match on either path; the same id is bound to both placeholders.
     */
    public Cursor getCashImageId(String id) {
        String query = "SELECT * FROM " + "CashImages" + " WHERE " + "local_path" + " LIKE ? OR " +
                "storage_path" + " LIKE ?";
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, new String[]{"%" + id + "%", "%" + id + "%"});
    }

    public ArrayList<ImageModel> getCashImages(String id) throws SQLiteException {
        String query = "SELECT * FROM " + "CashImages" + " WHERE " + "trxId" + " = ? AND " +
                "local_path" + " != 'deleted'";
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ImageModel> ar = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                String local_path, storage_path;
                while (cursor.moveToNext()) {
                    local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));

                    // Rows where both paths are null or empty are skipped, so every returned image
                    // has somewhere to load from.
                    if ((local_path != null && !local_path.isEmpty()) || (storage_path != null && !storage_path.isEmpty())) {
                        ImageModel model = new ImageModel();
                        model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        model.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                        model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                        model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                        model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                        ar.add(model);
                    }
                }
            }
            cursor.close();
        }
        return ar;
    }

    /**
     * The LEFT JOIN keeps images whose trxId has no CashRegister row; tId and cServerId are NULL
     * for them. The LIKE keeps only images whose fb_id contains "CashRegister". The caller must
     * close the cursor.
     */
    public Cursor getCashImagesPaginated(int limit) throws SQLiteException {
        String query = "SELECT " + "TransactionImages" + ".*, " + "CashRegister" + ".id as tId, " +
                "CashRegister.serverId as cServerId" + " FROM " + "TransactionImages" + " LEFT JOIN "
                + "CashRegister" + " ON " + "CashRegister" + "." + "id" + " = " + "TransactionImages" +
                "." + "trxId" + " WHERE (" + "TransactionImages" + "." + "isSynced" + " = 0 OR " +
                "TransactionImages.serverId IS NULL OR TransactionImages.serverId = '') AND " +
                "TransactionImages.fb_id LIKE '%" + "CashRegister" + "%' ORDER BY " +
                "TransactionImages.id ASC LIMIT " + limit;
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, null);
    }

    /**
     * The inner join drops cash entries whose businessId has no Business row. The caller must
     * close the cursor.
     */
    public Cursor getCashRegister() {
        String query = "SELECT CashRegister.*, Business.fb_id as fId FROM CashRegister INNER JOIN " +
                "Business ON CashRegister.businessId = Business.id WHERE " + "CashRegister" + "." +
                "isSynced" + " = 0";
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, null);
    }

    /**
     * Same rows as getCashRegister, plus the business server id. The caller must close the cursor.
     */
    public Cursor getCashRegisterAPI() {
        String query = "SELECT CashRegister.*, Business.fb_id as fId, Business.serverId as " +
                "bServerId FROM CashRegister INNER JOIN Business ON CashRegister.businessId = " +
                "Business.id WHERE " + "CashRegister" + "." + "isSynced" + " = 0";
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, null);
    }

    public ArrayList<CashModel> getCashRegisterEntries(String businessId, String date) {
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<CashModel> ar = new ArrayList<>();
        String query = "SELECT * FROM CashRegister WHERE businessId = ?" + " AND" +
                " CashRegister.isDeleted = 0 AND entryDate LIKE ? /*AND Transactions" +
                ".isDeleted IS NULL*/ ORDER BY entryDate ASC;";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(businessId), date + "%"});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                DateFormat df1 = new SimpleDateFormat("hh:mm aa", Locale.US);
                double cashIN_total = 0, cashOUT_total = 0;
                String entry_date, fb_id, local_path;
                double cashIn, cashOut;

                // The image list is fetched for MyApplication.business_id, not for the businessId
                // argument. It holds fb_ids that start with that business's fb_id.
                ArrayList<String> list = MyApplication.DA.getBusinessImages(
                        getBusinessFbId(MyApplication.business_id));
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date d;
                String yesterday = "";
                try {
                    d = format1.parse(date);
                    // Steps back one day by subtracting 86,400,000 ms (1000*60*60*24) from
                    // midnight of the parsed date. If the date does not parse, yesterday stays
                    // empty and the cutoff passed on is just " 23:59:59".
                    Date yesterdayDate = new Date(d.getTime() - (1000 * 60 * 60 * 24));
                    yesterday = format1.format(yesterdayDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                yesterday += " 23:59:59";
                // running balance starts from the closing balance of the previous day
                double balanceTillDate = MyApplication.DA.getBalanceTillDate(businessId, yesterday);
                // Rows arrive in ascending entryDate order, so the totals and balances on each
                // model include every earlier row of the same date prefix.
                while (cursor.moveToNext()) {
                    CashModel model = new CashModel();
                    entry_date = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                    cashIn = cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN"));
                    cashOut = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));
                    model.setCashIN(cashIn);
                    model.setCashOUT(cashOut);

                    cashIN_total += cashIn;
                    cashOUT_total += cashOut;
                    model.setTotalCashIN(cashIN_total);
                    model.setTotalCashOUT(cashOUT_total);

                    // Each row moves the running balance by out minus in, starting from the
                    // closing balance of the previous day. With an opening 50, a row of in 100
                    // then a row of out 30 give balances -50 and -20. The daily balance uses the
                    // same sign but starts from zero, giving -100 and -70.
                    balanceTillDate += (cashOut - cashIn);
                    model.setBalance(balanceTillDate);
                    model.setDailyBalance(cashOUT_total - cashIN_total);

                    // The date must be at least 10 characters long or substring throws. Only rows
                    // whose entryDate holds the first 10 characters are filled in and returned;
                    // the other rows still add to the totals.
                    if (entry_date.contains(date.substring(0, 10))) {
                        model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        model.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                        model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                        local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                        model.setName("");
                        if (cashIn > 0)
                            model.setFormattedCashIN(NumberFormat.getNumberInstance(Locale.US)
                                    .format(cashIn));
                        else model.setFormattedCashIN("");

                        if (cashOut > 0)
                            model.setFormattedCashOUT(NumberFormat.getNumberInstance(Locale.US)
                                    .format(cashOut));
                        else model.setFormattedCashOUT("");

                        try {
                            Date date2 = df.parse(entry_date);
                            if (date2 != null)
                                entry_date = df1.format(date2);
                        } catch (ParseException ignored) {
                        }
                        model.setEntryDate(entry_date);

                        model.setImagesCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));

                        model.setLocalPath(local_path);
                        // Set to "" only after it is stored on the model, so the model keeps a
                        // null path while the later isEmpty checks cannot throw.
                        if (local_path == null) local_path = "";
                        // an entry counts as having an image if any stored image id matches its id or local path
                        try {
                            // A plain substring test: matching either the entry's fb_id or a
                            // non-empty local path sets the count to 1. A null fb_id makes
                            // contains throw; the catch below swallows it, and the count stays at
                            // the value read from imagesCount.
                            for (String l : list) {
                                if (l.contains(fb_id)) {
                                    model.setImagesCount(1);
                                    break;
                                } else if (!local_path.isEmpty() && l.contains(local_path)) {
                                    model.setImagesCount(1);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                        if (details != null && !details.isEmpty()) {
                            // Splits details on the "_bill_" marker: "rent_bill_B12" gives details
                            // "rent" and bill "B12", and "_bill_B12" gives empty details and bill
                            // "B12". For "rent_bill_" split drops the trailing empty piece, so the
                            // array has one element and the bill is "". With "a_bill_b_bill_c"
                            // only "a" and "b" are kept.
                            if (details.contains("_bill_")) {
                                if (details.startsWith("_bill_")) {
                                    model.setDetails("");
                                    model.setBill(details.replace("_bill_", ""));
                                } else {
                                    try {
                                        String[] arr = details.split("_bill_");
                                        if (arr.length > 1) {
                                            model.setDetails(arr[0]);
                                            model.setBill(arr[1]);
                                        } else {
                                            model.setDetails(details.replace("_bill_", ""));
                                            model.setBill("");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                model.setDetails(details);
                                model.setBill("");
                            }
                        } else {
                            model.setDetails("");
                            model.setBill("");
                        }

                        try {
                            // local_path decides what the item count is keyed on. With
                            // "Transactions", the part before "/Transactions/" looks up the client
                            // name: "X/Transactions/Y" gives "X". Paths with "Transactions" or
                            // "Stock" count items by fb_id, and any other path is passed on as the
                            // key.
                            if (!local_path.isEmpty()) {
                                if (local_path.contains("Transactions")) {
                                    try {
                                        model.setName(MyApplication.DA.getClientNameFromTrxFbId(
                                                local_path.split("/Transactions/")[0]));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    model.setItemCount(MyApplication.DA.getItemsCount(fb_id));
                                } else if (local_path.contains("Stock")) {
                                    model.setItemCount(MyApplication.DA.getItemsCount(fb_id));
                                } else model.setItemCount(MyApplication.DA.getItemsCount(local_path));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ar.add(model);
                    }
                }
            }
            cursor.close();
        }
        return ar;
    }

}
