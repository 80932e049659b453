package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.model.Address;
import com.eldetec.digikhata.model.CommonModel;
import java.util.ArrayList;

/**
 * SQLite helper for the ledger tables. Most "delete" methods only flag rows (isDeleted, cleared
 * paths, "pDel"), so the rows survive locally. Only the methods that call delete() or run DELETE
 * statements remove rows.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    public String deleteDuplicateCash(){
        int a=0,b=0;
        SQLiteDatabase database=getWritableDatabase();

        // The union returns every row whose fb_id occurs more than once: each row in such a group
        // is either not the max id or not the min id. A single-row group is both max and min, so
        // it never appears. For example, fb_id X with ids 4, 7, 9 gives three rows, and fb_id Y
        // with only id 5 gives none. Ordering by imagesCount descending puts the row with the most
        // images first in each group.
        String query="Select id, imagesCount, fb_id from (Select id, imagesCount, fb_id from CashRegister" +
                " where id not in " +
                "(select max(id) from CashRegister group by fb_id) union " +
                "Select id, imagesCount, fb_id from CashRegister where id not in " +
                "(select min(id) from CashRegister group by fb_id)) " +
                "order by fb_id, imagesCount Desc;";

        Cursor cursor=database.rawQuery(query,null);

        if(cursor!=null){
            if(cursor.getCount()>0){

                b=cursor.getCount();

                String store = "";
                // The first row of each fb_id group is kept and every later row is deleted. With X
                // above this deletes two rows and returns "Cash 2/3". If rows tie on imagesCount,
                // which one survives is not fixed by the query.
                while(cursor.moveToNext()){
                    String fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    if(fbId.equals(store)){

                        a=a+database.delete("CashRegister", "id=?", new String[]{cursor.getString(cursor.getColumnIndexOrThrow("id"))});
                    }else{
                        store = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    }

                }
            }
            cursor.close();
        }


        // a counts rows actually deleted and b counts every row in a duplicate group, including
        // the ones kept.
        return "Cash "+a+"/"+b;
    }

    public String deleteDuplicateTrx(){
        int a=0,b=0;
        SQLiteDatabase database=getWritableDatabase();

        // Same duplicate selection as deleteDuplicateCash, applied to Transactions.
        String query="Select id, imagesCount, fb_id from (Select id, imagesCount, fb_id from Transactions" +
                " where id not in " +
                "(select max(id) from Transactions group by fb_id) union " +
                "Select id, imagesCount, fb_id from Transactions where id not in " +
                "(select min(id) from Transactions group by fb_id)) " +
                "order by fb_id, imagesCount Desc;";

        Cursor cursor=database.rawQuery(query,null);

        if(cursor!=null){
            if(cursor.getCount()>0){

                b=cursor.getCount();

                String store = "";
                while(cursor.moveToNext()){
                    String fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    if(fbId.equals(store)){

                        a=a+database.delete("Transactions", "id=?", new String[]{cursor.getString(cursor.getColumnIndexOrThrow("id"))});
                    }else{
                        store = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    }

                }
            }
            cursor.close();
        }


        return "Trx "+a+"/"+b;
    }

    public String deleteDuplicateStock(){
        int a=0,b=0;
        SQLiteDatabase database=getWritableDatabase();

        // ItemsDetail keys duplicates on the fbId column rather than fb_id.
        String query="Select id, imagesCount, fbId from (Select id, imagesCount, fbId from ItemsDetail" +
                " where id not in " +
                "(select max(id) from ItemsDetail group by fbId) union " +
                "Select id, imagesCount, fbId from ItemsDetail where id not in " +
                "(select min(id) from ItemsDetail group by fbId)) " +
                "order by fbId, imagesCount Desc;";

        Cursor cursor=database.rawQuery(query,null);

        if(cursor!=null){
            if(cursor.getCount()>0){

                b=cursor.getCount();

                String store = "";
                while(cursor.moveToNext()){
                    String fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    if(fbId.equals(store)){

                        a=a+database.delete("ItemsDetail", "id=?", new String[]{cursor.getString(cursor.getColumnIndexOrThrow("id"))});
                    }else{
                        store = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    }

                }
            }
            cursor.close();
        }


        return "Stock "+a+"/"+b;
    }


    /**
     * Soft delete marked as already synced, unlike deleteTransactionStatus, which clears isSynced.
     */
    public void deleteTransaction(String id){
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.putNull("isEdited");
        contentValues.put("isSynced", true);
        contentValues.put("isDeleted", true);
        database.update("Transactions", contentValues, "id=?", new String[]{id});


    }

    /**
     * Removes image rows flagged by deleteTransactionImagesPath, plus rows with neither a storage
     * nor a local path. Rows whose paths are NULL rather than empty do not match the second
     * condition.
     */
    public void deleteSelectiveImages(){
        SQLiteDatabase database=getWritableDatabase();
        database.delete("TransactionImages", "local_path = 'deleted'", null);
        database.delete("TransactionImages", "storage_path = '' AND local_path = ''", null);
    }

    /**
     * Soft delete with isSynced cleared to NULL. Returns the number of rows flagged, 0 when the id
     * is unknown.
     */
    public int deleteTransactionStatus(String id, String updatedAt) throws SQLiteDatabaseLockedException{
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.putNull("isSynced");
        contentValues.putNull("isEdited");
        contentValues.put("isDeleted", true);
        contentValues.put("updated_at", updatedAt);
        return database.update("Transactions", contentValues, "id=?", new String[]{id});
    }

    /**
     * Flags every transaction with this local_path, not just one.
     */
    public int deleteTransactionWithPath(String path, String updatedAt) throws SQLiteDatabaseLockedException{
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.putNull("isSynced");
        contentValues.putNull("isEdited");
        contentValues.put("isDeleted", true);
        contentValues.put("updated_at", updatedAt);
        return database.update("Transactions", contentValues, "local_path=?", new String[]{path});
    }

    public void deleteTrxImage(String imageId) throws SQLiteException{
        SQLiteDatabase database=getWritableDatabase();
        database.delete("TransactionImages", "id"+"=?", new String[]{imageId});

    }

    public int deleteTransactionImagesPath(String id, String path) throws SQLiteException{
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();

        // A non-empty path keeps the row, marked "deleted" and unsynced. deleteSelectiveImages
        // later removes such rows. Without a path the row is removed straight away.
        if(path!=null && !path.isEmpty()){
            contentValues.put("local_path", "deleted");


            StringBuilder builder=new StringBuilder();
            builder.append("id");
            builder.append("=?");

            contentValues.put("isSynced", false);
            return database.update("TransactionImages", contentValues, builder.toString(), new String[]{id});
        }else{

            StringBuilder builder=new StringBuilder();
            builder.append("id");
            builder.append("=?");

            return database.delete("TransactionImages", builder.toString(), new String[]{id});
        }

    }

    /**
     * Flags every other transaction that shares this local_path, leaving the row with the given id
     * untouched. local_path is nulled at the same time, so the flagged rows no longer match a
     * repeat call.
     */
    public int deleteTrxDoubleEntry(String id, String localPath, String updatedAt) throws SQLiteDatabaseLockedException{
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("storage_path", "pDel");
        contentValues.putNull("local_path");
        contentValues.putNull("isSynced");
        contentValues.putNull("isEdited");
        contentValues.put("isDeleted", true);
        contentValues.put("updated_at", updatedAt);

        StringBuilder builder=new StringBuilder();
        builder.append("local_path");
        builder.append("=?");

        builder.append(" AND ");

        builder.append("id");
        builder.append("!=?");


        return database.update("Transactions", contentValues, builder.toString(), new String[]{localPath, id});

    }

    public int deleteInvites(String id){
        SQLiteDatabase database=getWritableDatabase();
        StringBuilder builder=new StringBuilder();
        builder.append("id");
        builder.append("=?");
        return database.delete("Invites",
                builder.toString(), new String[]{id});
    }

    public int deleteNotification(String phone) throws SQLiteException{
        SQLiteDatabase database=getWritableDatabase();
        StringBuilder builder=new StringBuilder();
        builder.append("cPhone");
        builder.append("=?");
        return database.delete("Notifications",
                builder.toString(), new String[]{phone});
    }


    /**
     * Matches on fbId only.
     */
    public int deleteExpenseEntry(String wId, String fbId, String updatedAt) throws SQLiteDatabaseLockedException{
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("storage_path", "pDel");
        contentValues.put("isSynced", false);
        contentValues.put("isEdited", false);
        contentValues.put("isDeleted", true);
        contentValues.put("updated_at", updatedAt);
        StringBuilder builder=new StringBuilder();
        builder.append("fbId");
        builder.append("=?");
        return database.update("ExpenseTransaction", contentValues, builder.toString(), new String[]{fbId});
    }

    public int deleteItem(String id, String updatedAt){
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("isSynced", false);
        contentValues.put("isEdited", false);
        contentValues.put("isDeleted", true);
        contentValues.put("updated_at", updatedAt);
        StringBuilder builder=new StringBuilder();
        builder.append("id");
        builder.append("=?");
        return database.update("Items", contentValues, builder.toString(), new String[]{id});
    }

    /**
     * Items use isSynced false here, whereas deleteGalleryPath uses NULL for Transactions. Code
     * testing for one value will not match the other.
     */
    public void deleteItemGalleryPath(String id, String localPath){
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        if(localPath!=null && !localPath.isEmpty()){
            contentValues.put("local_path", "deleted");
            contentValues.put("isEdited", true);
            contentValues.put("isSynced", false);
        }else{

            contentValues.putNull("local_path");
            contentValues.putNull("storage_path");
        }

        database.update("Items", contentValues,
                "id=?", new String[]{id});
    }

    public int deleteStockStatus(String id, String updatedAt) throws SQLiteDatabaseLockedException{
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("isSynced", false);
        contentValues.put("isEdited", false);

        contentValues.put("isDeleted", true);
        contentValues.put("updated_at", updatedAt);

        StringBuilder builder=new StringBuilder();
        builder.append("id");
        builder.append("=?");

        return database.update("ItemsDetail", contentValues, builder.toString(), new String[]{id});
    }

    /**
     * Same keep-and-flag or delete rule as deleteTransactionImagesPath, for StockImages.
     */
    public int deleteStockImagesPath(String id, String path) throws SQLiteException{
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();

        if(path!=null && !path.isEmpty()){
            contentValues.put("local_path", "deleted");


            StringBuilder builder=new StringBuilder();
            builder.append("id");
            builder.append("=?");

            contentValues.put("isSynced", false);
            return database.update("StockImages", contentValues, builder.toString(), new String[]{id});
        }else{

            StringBuilder builder=new StringBuilder();
            builder.append("id");
            builder.append("=?");

            return database.delete("StockImages", builder.toString(), new String[]{id});
        }

    }

    public void deleteStockImage(String id) throws SQLiteException{
        SQLiteDatabase database=getWritableDatabase();
        StringBuilder builder=new StringBuilder();
        builder.append("id");
        builder.append("=?");

        database.delete("StockImages",builder.toString(), new String[]{id});
    }

    public int deleteExpense(String id, String updatedAt){
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("isSynced", false);
        contentValues.put("isEdited", false);
        contentValues.put("isDeleted", true);
        contentValues.put("updated_at", updatedAt);
        StringBuilder builder=new StringBuilder();
        builder.append("id");
        builder.append("=?");
        return database.update("ExpenseCategory", contentValues, builder.toString(), new String[]{id});
    }

    public int deleteSalaryFromCash(String ref, String updatedAt){
        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        // ref is both the match column and cleared by the update, so the salary is unlinked from
        // the cash entry, and a second call with the same ref matches nothing.
        contentValues.putNull("ref");
        contentValues.put("isSynced", false);
        contentValues.put("isEdited", false);
        contentValues.put("isDeleted", true);
        contentValues.put("updated_at", updatedAt);
        StringBuilder builder=new StringBuilder();
        builder.append("ref");
        builder.append("=?");
        return database.update("Salary", contentValues, builder.toString(), new String[]{ref});
    }

    public void deleteExpenseData(String businessId) throws SQLiteException {
        SQLiteDatabase database = getWritableDatabase();
        String query = "DELETE FROM ExpenseCategory WHERE businessId = ?";
        database.execSQL(query, new Object[]{businessId});
    }

    public void deleteExpenseTrxData(String businessId) throws SQLiteException {
        SQLiteDatabase database = getWritableDatabase();
        // ExpenseTransaction holds the business id in bId, not businessId.
        String query = "DELETE FROM ExpenseTransaction WHERE bId = ?";
        database.execSQL(query, new Object[]{businessId});
    }

    public void deleteItemCatData(String businessId) throws SQLiteException {
        SQLiteDatabase database = getWritableDatabase();
        String query = "DELETE FROM ItemCategory WHERE businessId = ?";
        database.execSQL(query, new Object[]{businessId});
    }

    /**
     * Empties the tables but keeps the schema. The statements run one by one without a
     * transaction, so a failure partway leaves the earlier tables already emptied.
     */
    public void deleteTables() throws SQLiteException {
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL("DELETE FROM UserUpdate");
        database.execSQL("DELETE FROM Business");
        database.execSQL("DELETE FROM Clients");
        database.execSQL("DELETE FROM Transactions");
        database.execSQL("DELETE FROM CashRegister");
        database.execSQL("DELETE FROM Notifications");
        database.execSQL("DELETE FROM TransactionImages");
        database.execSQL("DELETE FROM Invites");
        database.execSQL("DELETE FROM CashImages");
        database.execSQL("DELETE FROM ClientAccounts");
        database.execSQL("DELETE FROM Items");
        database.execSQL("DELETE FROM ItemsDetail");
        database.execSQL("DELETE FROM Invoice");
        database.execSQL("DELETE FROM Staff");
        database.execSQL("DELETE FROM Attendance");
        database.execSQL("DELETE FROM Salary");
        database.execSQL("DELETE FROM CashCategory");
        database.execSQL("DELETE FROM ExpenseCategory");
        database.execSQL("DELETE FROM ExpenseTransaction");
        database.execSQL("DELETE FROM CardTransactions");
    }

    /**
     * Clears UserUpdate and inserts one row for this phone, then points every Business row at the
     * new id. It returns "" when the insert fails or when no Business row exists. In the second
     * case UserUpdate has still been replaced.
     */
    public String deleteUserTable(String customerNo){

        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.delete("UserUpdate", null, null);

        ContentValues values = new ContentValues();
        values.put("phone", customerNo);
        long id = sqLiteDatabase.insert("UserUpdate", null, values);
        if(id!=-1){
            ContentValues contentValues=new ContentValues();

            contentValues.put("user_id", (int) id);
            int c = sqLiteDatabase.update("Business", contentValues,
                    null, null);
            if(c>0){
                return String.valueOf(id);
            }else{
                return "";
            }
        }

        return "";
    }

    public long deleteuser(int id)
    {
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        // id is an int, so the concatenated clause can hold only a number.
        return sqLiteDatabase.delete("UserUpdate","id='"+id+"'", null);
    }

    /**
     * Non-empty local path: the image is flagged "deleted" and edited, with isSynced cleared to
     * NULL. Otherwise both paths are cleared. image is nulled in either case.
     */
    public void deleteGalleryPath(String id, String localPath){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        if(localPath!=null && !localPath.isEmpty()){
            contentValues.put("local_path", "deleted");
            contentValues.put("isEdited", true);
            contentValues.putNull("isSynced");

        }else{

            contentValues.putNull("local_path");
            contentValues.putNull("storage_path");
        }

        contentValues.putNull("image");
        sqLiteDatabase.update("Transactions", contentValues,
                "id=?", new String[]{id});

    }

    // Copies rows of the old USERS table into Clients under business 1
    public void doSecond(){
        SQLiteDatabase db=getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM USERS",null);
        String name,phone,amount,subAmount,date,status,payDate,notification;
        if(cursor.getCount()>0){

            while(cursor.moveToNext()){
                name = cursor.getString(cursor.getColumnIndexOrThrow("cName"));
                phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                amount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                subAmount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                payDate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                notification = cursor.getString(cursor.getColumnIndexOrThrow("notifications"));

                // A missing notification is stored as a single space, not NULL.
                if(notification == null){
                    notification = " ";
                }


                ContentValues values=new ContentValues();
                values.put("business_id", 1);
                values.put("name", name);
                values.put("phone", phone);
                values.put("amount", amount);
                values.put("subamount", subAmount);

                values.put("status", status);
                values.put("paydate", payDate);
                values.put("notification", notification);

                // The old table has one date column, so it becomes both created_at and updated_at.
                values.put("created_at", date);
                values.put("updated_at", date);
                db.insert("Clients", null, values);

            }
            cursor.close();
        }

        doUpdationthree();

    }





    /**
     * Inserts the business with user_id 1. doSecond then files the copied clients under
     * business_id 1, so they belong to this business only when it is stored with id 1.
     */
    public void doUpdation(String customerNo, String name){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("phone", customerNo);
        sqLiteDatabase.insert("UserUpdate", null, values);


        ContentValues contentValues=new ContentValues();

        contentValues.put("user_id", 1);
        contentValues.put("name", name);
        contentValues.put("phone", customerNo);

        sqLiteDatabase.insert("Business", null, contentValues);

        doSecond();


    }


    public ArrayList<CommonModel> getActiveBusiness() {
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<CommonModel> list = new ArrayList<>();
        CommonModel temp;

        // The active business is the one owning the most recently updated client. updated_at is
        // compared as stored, so this is only chronological if the stored format sorts that way.
        String sqlQuery = "SELECT c.business_id, c.updated_at, b.fb_id as bFbId, b.serverId as bServerId " +
                "FROM Clients c INNER JOIN Business b ON c.business_id = b.id " +
                "ORDER BY c.updated_at DESC LIMIT 1";

        Cursor cursor = database.rawQuery(sqlQuery, null);


        if(cursor.getCount() > 0){
            cursor.moveToFirst();

            temp = new CommonModel();
            temp.setId(cursor.getString(cursor.getColumnIndexOrThrow("business_id")));
            temp.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("bFbId")));
            temp.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("bServerId")));

            list.add(temp);
        }else{
            // Used only when the join finds nothing, so a business that has no clients can still
            // be returned. The result list holds at most one entry.
            String query = "SELECT id, updated_at, fb_id, serverId FROM " +
                    "Business ORDER BY updated_at DESC LIMIT 1";

            Cursor cursor1 = database.rawQuery(query, null);

            if(cursor1.getCount() > 0){
                cursor1.moveToFirst();
                temp = new CommonModel();
                temp.setId(cursor1.getString(cursor1.getColumnIndexOrThrow("id")));
                temp.setFb_id(cursor1.getString(cursor1.getColumnIndexOrThrow("fb_id")));
                temp.setServerId(cursor1.getString(cursor1.getColumnIndexOrThrow("serverId")));

                list.add(temp);
            }

            cursor1.close();

        }

        cursor.close();

        return list;
    }

    public ArrayList<Address> getAddressPaginated(int limit) throws SQLiteDatabaseLockedException {
        SQLiteDatabase database=getWritableDatabase();
        ArrayList<Address> list = new ArrayList<>();
        // Rows with a NULL created_at are left out too, because "NULL != 'done'" is not true in
        // SQL. There is no offset, so repeated calls return the same first rows until their
        // created_at becomes 'done'. A negative limit means no limit in SQLite.
        String sqlQuery = "SELECT id, address_line FROM Addresses WHERE address_line IS NOT NULL AND address_line != '' AND created_at != 'done' ORDER BY id ASC LIMIT " + limit;
        Address temp;

        Cursor cursor = database.rawQuery(sqlQuery, null);

        if(cursor.getCount() > 0){
            while(cursor.moveToNext()){
                temp = new Address();
                temp.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                temp.setAddressLine(cursor.getString(cursor.getColumnIndexOrThrow("address_line")));

                list.add(temp);
            }
        }

        cursor.close();

        return list;
    }
}
