package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.model.CommonModel;
import java.util.ArrayList;

/**
 * Sync flags follow two conventions by table. Business, Clients and Transactions mark "not synced"
 * and "not deleted" with NULL, while CashRegister, Items, ItemsDetail, Invoice, Staff, Attendance,
 * Salary, Banks and BanksTransactions use false. Each write below keeps its table's convention;
 * remainingQty, for one, counts ItemsDetail rows only when isDeleted = 0, so NULL there would drop
 * them.
 */
public class DatabaseAssist extends SQLiteOpenHelper
{
    //........................................................T R A N S A C T I O N.........................................

    // PERMANENT TRANSACTION DELETE
    public int permanentDeleteTrx(String fb_id, String updatedAt) throws SQLiteDatabaseLockedException
    {
        // Soft delete: the row stays, marked with storage_path "pDel" and isDeleted, and isSynced
        // is cleared so the deletion is uploaded. Rows are matched on local_path against fb_id.
        // Returns the number of rows changed, 0 when none match.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("storage_path","pDel");
        values.putNull("isSynced");
        values.putNull("isEdited");
        values.put("isDeleted", true);
        values.put("updated_at", updatedAt);
        return db.update("Transactions", values, "local_path=?", new String[]{fb_id});
    }

    // PERMANENT TRANSACTION DELETE IN SERVER
    public void permanentUpdateDeletedTransaction(String fb_id) throws SQLiteDatabaseLockedException
    {
        // Matched on fb_id, and isSynced is set true here, where permanentDeleteTrx clears it.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("storage_path","pDel");
        values.put("isSynced", true);
        values.put("isDeleted", true);
        values.put("isEdited", "");
        db.update("Transactions", values, "fb_id=?", new String[]{fb_id});
    }

    //........................................................UPDATE FB_ID........................................................

    public void reRefClientsItems()
    {
        // For every live transaction whose local_path names a linked record, writes the
        // transaction's fb_id into that record's local_path. The record is found by matching its
        // fb_id (fbId in Invoice and ItemsDetail) against the transaction's local_path.
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT Transactions.fb_id, Transactions.local_path FROM Transactions INNER JOIN Business ON Business.id=Clients.business_id INNER JOIN Clients ON Clients.id=Transactions.customer_id WHERE Transactions.isDeleted IS NULL AND (Transactions.local_path IS NOT NULL OR Transactions.local_path !='')";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null)
        {
            cursor.getCount();
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

                    // Null and empty paths are skipped here, since the query also returns rows
                    // whose local_path is empty.
                    if (local_path != null)
                    {
                        if (!local_path.isEmpty())
                        {
                            // The first word that matches picks the table, so a path holding both
                            // "Invoice" and "Stock" goes to Invoice, and a path with none of the
                            // four words is left alone. A path containing "Transactions" updates
                            // Clients.
                            if(local_path.contains("CashRegister"))
                            {
                                ContentValues values = new ContentValues();
                                values.put("local_path", fb_id);
                                db.update("CashRegister", values, "fb_id=?", new String[]{local_path});
                            }
                            else if(local_path.contains("Invoice"))
                            {
                                ContentValues values = new ContentValues();
                                values.put("local_path", fb_id);
                                db.update("Invoice", values, "fbId=?", new String[]{local_path});
                            }
                            else if(local_path.contains("Stock"))
                            {
                                ContentValues values = new ContentValues();
                                values.put("local_path", fb_id);
                                db.update("ItemsDetail", values, "fbId=?", new String[]{local_path});
                            }
                            else if(local_path.contains("Transactions"))
                            {
                                ContentValues values = new ContentValues();
                                values.put("local_path", fb_id);
                                db.update("Clients", values, "fb_id=?", new String[]{local_path});
                            }
                        }
                    }
                }
            }
            cursor.close();
        }
    }

    // MARK CASH REGISTER ENTRY AS DELETED AND SYNCED
    public void registerDeleteStatus(String id)
    {
        // Matched on local id. The entry is recorded as deleted and already synced.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", true);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        db.update("CashRegister", values, "id=?", new String[]{id});
    }

    /**
     * Returns only businesses that have an fb_id, and an empty list when none do. The "tagline"
     * column feeds setCategory, while "category" feeds setCat below.
     */
    public ArrayList<CommonModel> selectAll_Business()
    {
        ArrayList<CommonModel> models = new ArrayList<>();
        SQLiteDatabase db = DatabaseAssist.this.getWritableDatabase();
        String query = "SELECT * FROM Business WHERE fb_id IS NOT NULL";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0)
        {
            while (cursor.moveToNext())
            {
                CommonModel model = new CommonModel();
                model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                model.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow("user_id")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                model.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
                model.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("address")));
                model.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                model.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("tagline")));
                model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));

                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent
                // from the table, so each optional column falls back to null instead of failing
                // the whole read.
                try
                {
                    model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                }
                catch (Exception e)
                {
                    model.setStorage_path(null);
                }

                try
                {
                    model.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                }
                catch (Exception e)
                {
                    model.setCurrency(null);
                }

                try
                {
                    model.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                }
                catch (Exception e)
                {
                    model.setGender(null);
                }

                try
                {
                    model.setOwner(cursor.getString(cursor.getColumnIndexOrThrow("owner_name")));
                }
                catch (Exception e)
                {
                    model.setOwner(null);
                }

                // type is stored as "name-value" and split only when there are exactly two parts.
                // "Retail-5" gives "Retail" and "5", "A-B-C" keeps the whole string with an empty
                // value, and a null or absent column gives two empty strings.
                try
                {
                    String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    String[] string = type.split("-");
                    if (string.length == 2)
                    {
                        model.setType(string[0]);
                        model.setTypeValue(string[1]);
                    }
                    else
                    {
                        model.setType(type);
                        model.setTypeValue("");
                    }
                }
                catch (Exception ee)
                {
                    model.setType("");
                    model.setTypeValue("");
                }

                // Same split rule as type.
                try
                {
                    String category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                    String[] string = category.split("-");
                    if (string.length == 2)
                    {
                        model.setCat(string[0]);
                        model.setCatValue(string[1]);
                    }
                    else
                    {
                        model.setCat(category);
                        model.setCatValue("");
                    }
                }
                catch (Exception ee)
                {
                    model.setCat("");
                    model.setCatValue("");
                }

                models.add(model);
            }
        }
        cursor.close();
        return models;
    }

    // SAVE NOTIFICATION STATUS
    public void saveNotificationStatus(String id, String notification)
    {
        // Clearing isSynced and setting isEdited queues the client for upload; matched on local
        // id.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("notification", notification);
        values.putNull("isSynced");
        values.put("isEdited", true);
        db.update("Clients", values, "id= ?", new String[]{id});
    }

    // SAVE NOTIFICATION STATUS
    public void saveNotificationStatusAndNumber(String id,String phone, String notification)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("phone", phone);
        values.put("notification", notification);
        values.putNull("isSynced");
        values.put("isEdited", true);
        db.update("Clients", values, "id= ?", new String[]{id});
    }

    // SAVE NOTIFICATION STATUS
    public long saveMarketingNotificationStatus(String id)
    {
        // Only isSeen changes and sync flags are left alone. Returns the number of rows updated.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSeen", true);
        return db.update("Notifications", values, "id= ?", new String[]{id});
    }


    public void salaryColServerId() throws SQLiteException
    {
        SQLiteDatabase db = getWritableDatabase();
        // ADD COLUMN throws SQLiteException when the column already exists, so callers have to
        // catch it.
        String query = "ALTER TABLE Salary ADD COLUMN serverId INTEGER";
        db.execSQL(query);
    }

    public void salaryServerIdCol() throws SQLiteException
    {
        SQLiteDatabase db = getWritableDatabase();
        // The two statements run separately. If the first fails, serverId is not attempted; if
        // only the second fails, offlineId stays added.
        String query = "ALTER TABLE Salary ADD COLUMN offlineId TEXT";
        db.execSQL(query);
        String query2 = "ALTER TABLE Salary ADD COLUMN serverId INTEGER";
        db.execSQL(query2);
    }

    public double remainingQty(String item_id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        double detailsQty = 0;
        double stockIN = 0;
        double stockOUT = 0;

        // An aggregate always returns one row, so the branch below always runs. Only rows with
        // isDeleted = 0 are counted, since NULL does not equal 0. Example: stockIN 10 and 5 with
        // stockOUT 3 gives 12. The result is negative when more went out than in.
        String selectQuery = "SELECT SUM(stockIN) stockIN, SUM(stockOUT) stockOUT FROM ItemsDetail WHERE itemId = ? AND ItemsDetail.isDeleted = 0";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{item_id});
        if (cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            stockOUT = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
            stockIN = cursor.getDouble(cursor.getColumnIndexOrThrow("stockIN"));
            detailsQty = stockIN - stockOUT;
        }
        cursor.close();
        return detailsQty;
    }

    public int removeClientSalesman(String client_id, String updated_at)
    {
        // Detaches the salesman from one client and queues the client for upload. Returns the row
        // count, 0 for an unknown id.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);
        values.put("isEdited", true);
        values.putNull("sale_man_id");
        values.putNull("isSynced");
        String deleteCondition = "id=?";
        return db.update("Clients", values, deleteCondition, new String[]{client_id});
    }

    public void removeSync()
    {
        // Marks every row of these tables as unsynced so all of them are uploaded again, with NULL
        // or false per table as noted on the class. The updates run one by one outside a
        // transaction, so a failure part way leaves the earlier tables already reset.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.putNull("isSynced");
        db.update("Business", values, null, null);

        ContentValues values2 = new ContentValues();
        values2.putNull("isSynced");
        db.update("Clients", values2, null, null);

        ContentValues values3 = new ContentValues();
        values3.putNull("isSynced");
        db.update("Transactions", values3, null, null);

        ContentValues values4 = new ContentValues();
        values4.put("isSynced", false);
        db.update("CashRegister", values4, null, null);

        ContentValues values5 = new ContentValues();
        values5.put("isSynced", false);
        db.update("Items", values5, null, null);

        ContentValues values6 = new ContentValues();
        values6.put("isSynced", false);
        db.update("ItemsDetail", values6, null, null);

        ContentValues values7 = new ContentValues();
        values7.put("isSynced", false);
        db.update("Invoice", values7, null, null);

        ContentValues values8 = new ContentValues();
        values8.put("isSynced", false);
        db.update("Staff", values8, null, null);

        ContentValues values9 = new ContentValues();
        values9.put("isSynced", false);
        db.update("Attendance", values9, null, null);

        ContentValues values10 = new ContentValues();
        values10.put("isSynced", false);
        db.update("Salary", values10, null, null);
    }

    public void resolveAllOfflineIdDuplicates()
    {
        // Repairs transactions that share an offlineId. The grouping below ignores deleted rows,
        // and "newer" means the higher local id.
        SQLiteDatabase db = getWritableDatabase();
        // find all offline ids that appear more than once
        Cursor dupes = db.rawQuery(
                "SELECT offlineId FROM Transactions " +
                        "WHERE offlineId IS NOT NULL AND isDeleted IS NULL " +
                        "GROUP BY offlineId HAVING COUNT(*) > 1", null);

        while (dupes.moveToNext()) {
            String offlineId = dupes.getString(0);
            // get the rows with this offlineId, newest first
            Cursor rows = db.rawQuery(
                    "SELECT id, offlineId, local_path FROM Transactions " +
                            "WHERE offlineId = ? ORDER BY id DESC",
                    new String[]{offlineId});

            // Only pairs are repaired; an offlineId shared by three or more rows is left as it is.
            // This lookup does not filter isDeleted, so a deleted row with the same offlineId
            // counts toward the two, and a live pair plus one deleted row is skipped.
            if (rows.getCount() == 2) {
                rows.moveToFirst();
                int newerId     = rows.getInt(0);
                String newerOid = rows.getString(1);
                if (newerOid == null) newerOid = "";

                rows.moveToNext();
                int olderId      = rows.getInt(0);
                String olderPath = rows.getString(2);
                if (olderPath == null) olderPath = "";

                // extract the UUID from the older row's path
                int slash = olderPath.lastIndexOf("/");
                // Takes the text after the last slash, or the whole path when it has none.
                String realUuid = (slash != -1) ? olderPath.substring(slash + 1) : olderPath;

                // if newer row's offlineId IS that same UUID, it's the duplicate to fix
                if (newerOid.equals(realUuid)) {
                    // Reached only when the newer row's offlineId equals the last path segment of
                    // the older row's local_path. Example: older local_path "T/abc" and newer
                    // offlineId "abc" give the newer row a fresh offlineId X and the older row the
                    // path "T/X". A path with no slash keeps its value, and only the offlineId
                    // changes.
                    String freshUuid = newOfflineId2();

                    // fix newer row
                    ContentValues fix1 = new ContentValues();
                    fix1.put("offlineId", freshUuid);
                    // Both rows get isSynced cleared so each is uploaded again with its new value.
                    fix1.putNull("isSynced");
                    db.update("Transactions", fix1, "id = ?", new String[]{String.valueOf(newerId)});

                    // build fixed path
                    String fixedPath = olderPath;
                    if (slash != -1) {
                        fixedPath = olderPath.substring(0, slash + 1) + freshUuid;
                    }

                    // fix older row's local_path
                    ContentValues fix2 = new ContentValues();
                    fix2.put("local_path", fixedPath);
                    fix2.putNull("isSynced");
                    db.update("Transactions", fix2, "id = ?",
                            new String[]{String.valueOf(olderId)});
                }
            }
            rows.close();
        }
        dupes.close();
    }

    public int restoreBusiness(String id)
    {
        // Business uses NULL: clearing isDeleted restores the row and clearing isSynced queues the
        // change for upload.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("isSynced");
        values.putNull("isDeleted");
        values.put("isEdited", true);
        return db.update("Business", values, "id=?", new String[]{id});
    }

    /*---------------- C L I E N T ----------------*/

    public int restoreClient(String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("isSynced");
        values.putNull("isDeleted");
        values.put("isEdited", true);
        return db.update("Clients", values, "id=?", new String[]{id});
    }


    /*---------------- I T E M ----------------*/

    public int restoreItem(String id)
    {
        // Items use false, not NULL, for the same flags.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isDeleted", false);
        values.put("isEdited", true);
        return db.update("Items", values, "id=?", new String[]{id});
    }
    /*---------------- B I L L   E N T R Y ----------------*/

    public int restoreBillEntry(String id, String localPath, String storagePath)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        int count;
        {
            ContentValues values = new ContentValues();
            values.put("isSynced", false);
            values.put("isEdited", true);
            values.put("isDeleted", false);
            values.put("storage_path", "");
            count = db.update("Invoice", values, "id=?", new String[]{id});
        }

        // Linked records are restored only when the invoice row itself changed. storagePath names
        // the record the bill was deleted with, and the first matching word picks it:
        // "Transactions" is tested before "CashRegister", and only the plural "Invoices" matches
        // the last branch.
        if (count > 0)
        {
            if (storagePath != null && !storagePath.isEmpty())
            {
                if (storagePath.contains("Transactions"))
                {
                    ContentValues values = new ContentValues();
                    values.putNull("isSynced");
                    values.putNull("isDeleted");
                    values.putNull("storage_path");
                    values.put("isEdited", true);
                    // The transaction is found by fb_id equal to storagePath, and its stock
                    // details by local_path equal to localPath.
                    db.update("Transactions", values, "fb_id=?", new String[]{storagePath});

                    ContentValues dates = new ContentValues();
                    dates.put("isSynced", false);
                    dates.put("isEdited", true);
                    dates.put("isDeleted", false);
                    dates.put("storage_path", "");
                    db.update("ItemsDetail", dates, "local_path=?", new String[]{localPath});
                }
                else if (storagePath.contains("CashRegister"))
                {
                    ContentValues values = new ContentValues();
                    values.put("isSynced", false);
                    values.put("isEdited", true);
                    values.put("isDeleted", false);
                    values.put("storage_path", "");
                    db.update("CashRegister", values, "fb_id=?", new String[]{storagePath});
                }
                else if (storagePath.contains("Invoices"))
                {
                    ContentValues dates = new ContentValues();
                    dates.put("isSynced", false);
                    dates.put("isEdited", true);
                    dates.put("isDeleted", false);
                    dates.put("storage_path", "");
                    db.update("ItemsDetail", dates, "local_path=?", new String[]{storagePath});
                }
            }
        }

        return count;
    }

    /*---------------- C A S H  I N ----------------*/

    public int restoreCash(String id)
    {
        // Matched on fb_id, not on the local id used by restoreCashEntry.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isDeleted", false);
        values.put("isEdited", true);
        return db.update("CashRegister", values, "fb_id=?", new String[]{id});
    }

    public int restoreCashEntry(String id, String localPath, String storagePath)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isEdited", true);
        values.put("isDeleted", false);
        values.put("storage_path", "");
        int count = db.update("CashRegister", values, "id=?", new String[]{id});

        // Cascades only when the cash entry was restored. In the Transactions branch the
        // transaction is found by local_path = localPath, whereas restoreBillEntry uses fb_id.
        if (count > 0)
        {
            if (storagePath != null && !storagePath.isEmpty())
            {
                if (storagePath.contains("Transactions"))
                {
                    ContentValues trx = new ContentValues();
                    trx.putNull("isSynced");
                    trx.putNull("isDeleted");
                    trx.putNull("storage_path");
                    trx.put("isEdited", true);
                    db.update("Transactions", trx, "local_path=?", new String[]{localPath});

                    ContentValues itemsDate = new ContentValues();
                    itemsDate.put("isSynced", false);
                    itemsDate.put("isEdited", true);
                    itemsDate.put("isDeleted", false);
                    itemsDate.put("storage_path", "");
                    db.update("ItemsDetail", itemsDate, "local_path=?", new String[]{localPath});
                }
                else if (storagePath.contains("CashRegister"))
                {
                    ContentValues itemsDate = new ContentValues();
                    itemsDate.put("isSynced", false);
                    itemsDate.put("isEdited", true);
                    itemsDate.put("isDeleted", false);
                    itemsDate.put("storage_path", "");
                    db.update("ItemsDetail", itemsDate, "local_path=?", new String[]{storagePath});
                }
            }
        }
        return count;
    }

    /*-------------------B A N K--------------------*/

    public int restoreBank(String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isDeleted", false);
        values.put("isEdited", true);
        return db.update("Banks", values, "id=?", new String[]{id});
    }

    public int restoreBankTrx(String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isDeleted", false);
        values.put("isEdited", true);
        return db.update("BanksTransactions", values, "id=?", new String[]{id});
    }

    /*-----------------------S T O C K  E N T R Y--------------------*/

    public int restoreStockEntry(String id, String storagePath)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        int count;
        {
            ContentValues values = new ContentValues();
            values.put("isSynced", false);
            values.put("isEdited", true);
            values.put("isDeleted", false);
            values.put("storage_path", "");
            count = db.update("ItemsDetail", values, "id=?", new String[]{id});
        }

        // Only a Transactions parent is restored; any other storagePath restores just the stock
        // row.
        if (count > 0)
        {
            if (storagePath != null && !storagePath.isEmpty())
            {
                if (storagePath.contains("Transactions"))
                {
                    ContentValues trx = new ContentValues();
                    trx.putNull("isSynced");
                    trx.putNull("isDeleted");
                    trx.putNull("storage_path");
                    trx.put("isEdited", true);
                    db.update("Transactions", trx, "fb_id=?", new String[]{storagePath});
                }
            }
        }
        return count;
    }

    /*-------------------T R A N S A C T I O N--------------------*/

    public int restoreTransaction(String id, String storagePath)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("isSynced");
        values.putNull("isDeleted");
        values.putNull("storage_path");
        values.put("isEdited", true);
        int count = db.update("Transactions", values, "id=?", new String[]{id});
        // Nothing else is restored when the id matches no transaction. The same values, with NULL
        // flags, are reused below for related transactions.
        if (count > 0)
        {
            if (storagePath != null && !storagePath.isEmpty())
            {
                if (storagePath.contains("CashRegister"))
                {
                    // Other transactions sharing this local_path are restored too; id!=? skips the
                    // row already updated.
                    db.update("Transactions", values, "local_path=? AND id!=?", new String[]{storagePath, id});

                    ContentValues dates = new ContentValues();
                    dates.put("isSynced", false);
                    dates.put("isEdited", true);
                    dates.put("isDeleted", false);
                    dates.put("storage_path", "");
                    db.update("CashRegister", dates, "fb_id=?", new String[]{storagePath});

                    ContentValues itemsDate = new ContentValues();
                    itemsDate.put("isSynced", false);
                    itemsDate.put("isEdited", true);
                    itemsDate.put("isDeleted", false);
                    itemsDate.put("storage_path", "");
                    db.update("ItemsDetail", itemsDate, "local_path=?", new String[]{storagePath});
                }
                else if (storagePath.contains("Invoices"))
                {
                    ContentValues dates = new ContentValues();
                    dates.put("isSynced", false);
                    dates.put("isEdited", true);
                    dates.put("isDeleted", false);
                    dates.put("storage_path", "");
                    db.update("Invoice", dates, "fbId=?", new String[]{storagePath});

                    ContentValues itemsDate = new ContentValues();
                    itemsDate.put("isSynced", false);
                    itemsDate.put("isEdited", true);
                    itemsDate.put("isDeleted", false);
                    itemsDate.put("storage_path", "");
                    db.update("ItemsDetail", itemsDate, "local_path=?", new String[]{storagePath});
                }
                else if (storagePath.contains("Stock"))
                {
                    ContentValues dates = new ContentValues();
                    dates.put("isSynced", false);
                    dates.put("isEdited", true);
                    dates.put("isDeleted", false);
                    dates.put("storage_path", "");
                    db.update("ItemsDetail", dates, "fbId=?", new String[]{storagePath});
                }
                else if (storagePath.contains("Transactions"))
                {
                    ContentValues dates = new ContentValues();
                    dates.put("isSynced", false);
                    dates.put("isEdited", true);
                    dates.put("isDeleted", false);
                    dates.put("storage_path", "");
                    db.update("ItemsDetail", dates, "local_path=?", new String[]{storagePath});

                    // Restores the parent transaction by fb_id, then the other transactions that
                    // share its local_path.
                    db.update("Transactions", values, "fb_id=?", new String[]{storagePath});

                    db.update("Transactions", values, "local_path=? AND id!=?", new String[]{storagePath, id});
                }
            }
        }
        return count;
    }
}
