package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;

import kotlin.sequences.a_2;

/**
 * Writes single rows into the app's local SQLite tables. Every method here opens the writable
 * database on each call, and getWritableDatabase can throw SQLiteException when the database
 * cannot be opened. insert returns the new row id, or -1 when the row could not be written. update
 * returns the number of rows changed, which is 0 when the where clause matches nothing. Boolean
 * values put into ContentValues are stored by SQLite as 1 or 0.
 */
public class DatabaseAssist extends SQLiteOpenHelper
{

//<editor-fold desc="Method : insert trx from api">
    public long insertExpenseEntryAPI(String bId, String cId, String entryDate, double subAmount, double amount,
                                      String details, String imageName,
                                      String id, String created_at,
                                      String updated_at, String local_path,
                                      String category, String pet, int imagesCount ) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bId", bId, "eId", cId);
        values.put("offlineId", category);
        values.put("serverId", pet);
        values.put("entryDate", entryDate);
        values.put("subAmount", subAmount);
        values.put("amount", amount);
        values.put("details",details);
        values.put("bill", imageName);
        values.put("fbId",id);
        values.put("created_at",created_at);
        values.put("updated_at",updated_at);
        // puts the string under the first key and the int under the last key
        a_2.q(values, "local_path", local_path, imagesCount, "imagesCount");
        // Entries inserted here are always flagged isSynced. category and pet are stored as
        // offlineId and serverId.
        values.put("isSynced", true);


        return db.insert("ExpenseTransaction", null, values);
    }

//</editor-fold>

//<editor-fold desc="Method : insert expense category from api">
    public long insertExpenseFromAPI(String bId, String name,
                                     String created_at, String updated_at,
                                     String fbId, String offLineId) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("businessId", bId, "name", name);
        values.put("offlineId", offLineId);
        values.put("created_at",created_at);
        values.put("updated_at",updated_at);
        // Categories inserted here are always flagged isSynced, and fbId is stored as serverId.
        values.put("isSynced", true);
        values.put("serverId", fbId);

        return db.insert("ExpenseCategory", null, values);
    }
    //</editor-fold>

    //<editor-fold desc="Method : insert id">
    public int insertIds(String table, String offLineId, String offLine, String fbId) throws SQLiteException {

        ContentValues values = ViewUtils.createContentValues("offlineId", offLine, "serverId", fbId );
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on the column id, not on offlineId. The offLineId argument carries that row key,
        // while offLine is the value stored into offlineId. A null key is turned into the text
        // "null" by String.valueOf rather than bound as SQL NULL. The returned count tells whether
        // any row was changed.
        int status = db.update(table, values, "id=?", new String[]{String.valueOf(offLineId)});

        return status;
    }
    //</editor-fold>

//<editor-fold desc="Method : insert id">
    public int insertIdsWithImages(String table, String offLineId, String offLine, String fbId,int imagesCount) throws SQLiteException {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("offlineId", offLine, "serverId", fbId );
        values.put("imagesCount",imagesCount);
        // Same match as insertIds, but imagesCount is overwritten in the same update. The three
        // columns therefore change together in one statement.
        int status = db.update(table, values, "id=?", new String[]{String.valueOf(offLineId)});

        return status;
    }
    //</editor-fold>
    
    //<editor-fold desc="Method : insert images from api">
    public long insertImagesFromAPI(int id,String sPath,
                                    String fbId, boolean isSynced, String created_at,
                                    String offId, String serverId) throws SQLiteException {

        ContentValues values = new ContentValues();
        // puts the int under the first key and the string under the second key
        a_2.o(id, values, "trxId", "serverId", serverId);
        values.put("offlineId", offId);
        values.put("storage_path",sPath);
        values.put("fb_id",fbId);
        values.put("isSynced",isSynced);
        values.put("created_at", created_at);
        // updated_at takes the same created_at value, so a new image row starts with equal
        // timestamps. isSynced follows the argument rather than being forced to true.
        values.put("updated_at", created_at);
        SQLiteDatabase db = this.getWritableDatabase();

        return db.insert("TransactionImages", null, values);
    }
    //</editor-fold>

 //<editor-fold desc="Method : insert into invites">
    public long insertInvites(String bId, String cId, int imageName,
                              String details, String created_at) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", bId, "phone", cId);
        a_2.o(
                imageName, values, "status", "fbId", details);
        values.put("created_at", created_at);

        // Invites written by this method carry no offlineId or serverId. insertInvitesFromAPI adds
        // both.
        return db.insert("Invites", null, values);
    }
    //</editor-fold>

 //<editor-fold desc="Method : insert into invites">
    public long insertInvitesFromAPI(String bId, String cId, int imageName,
                                     String details, String created_at,
                                     String offlineId, String serverId ) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("name", bId, "phone", cId);
        a_2.o(
                imageName, values, "status", "fbId", details);
        values.put("created_at", created_at);
        values.put("offlineId",offlineId);
        values.put("serverId",serverId);

        return db.insert("Invites", null, values);
    }
    //</editor-fold>

//<editor-fold desc="Method : insert into invoice">
    public long insertInvoice(String bId, String cId,int imageName,
                              String amount, String details,
                              String status,String entryDate,
                              String fbId,String created_at,String local_path,
                              String serverTime, String offId) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bId", bId, "cId", cId);
        a_2.q(values, "offlineId", offId, imageName, "bill");
        values.put("amount",amount);
        values.put("details",details);
        values.put("entryDate",entryDate);
        values.put("status",status);
        values.put("fbId",fbId);
        values.put("serverTime",serverTime);
        values.put("created_at",created_at);
        // updated_at starts equal to created_at. No isSynced is written, so the column keeps the
        // table's default.
        values.put("updated_at",created_at);
        values.put("local_path",local_path);


        return db.insert("Invoice", null, values);
    }
    //</editor-fold>

//<editor-fold desc="Method : insert into invoice Detail">
    public long insertInvoiceDetail(String bId, String cId, String checkValue,
                              String details, String pet, String pat,
                              String unit,double amount,
                              double lowstock, double sellingCost,
                              double total, String costPrice,
                              String fbId,String created_at) {


        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("itemId", bId, "invoiceId", cId);
        values.put("trxId",checkValue);
        values.put("cashId",details);
        values.put("stockId",pet);
        values.put("itemName",pat);
        values.put("unit",unit);
        values.put("qty",amount);
        values.put("costPrice",lowstock);
        values.put("sellingPrice",sellingCost);
        values.put("amount",total);
        values.put("invoiceSource",costPrice);
        values.put("fbId",fbId);
        values.put("created_at",created_at);
        // updated_at starts equal to created_at on every new InvoiceDetail row.
        values.put("updated_at",created_at);


        return db.insert("InvoiceDetail", null, values);
    }
    //</editor-fold>


//<editor-fold desc="Method : insert from API">
    public long insertInvoiceFromAPI(String bId, int imageName,
                                     String details, String status,
                                     String amount,String entryDate,
                                     String fbId,String created_at,String serverTime,
                                     String local_path, boolean isSync,String serverId,
                                     String offlineId, int imagesCount, String petR, String pat,int name,int logo, int pt,
                                     int cnic, int pdrId, int settings, int images) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = a_2.f("bId", bId);
        a_2.o(
                imageName, cv, "bill", "amount", details);
        cv.put("details",status);
        cv.put("entryDate",amount);
        cv.put("fbId",entryDate);
        cv.put("created_at",fbId);
        cv.put("updated_at",created_at);
        cv.put("local_path",serverTime);
        cv.put("storage_path",local_path);
        // puts the Boolean under the first key and the boolean under the last key
        a_2.p(cv, "isSynced", true, isSync, "isDeleted");
        cv.put("serverId",serverId);
        a_2.q(cv, "offlineId", offlineId, imagesCount, "imagesCount");
        cv.put("pdfColor",petR);
        a_2.q(cv, "pdfHeading", pat, name, "pdfName");
        cv.put("pdfLogo",logo);
        cv.put("pdfPhone",cnic);
        cv.put("pdfNotes",pdrId);
        cv.put("pdfAddress",pt);
        cv.put("pdfImages",images);
        cv.put("pdfSignature",settings);

        return db.insert("Invoice", null, cv);
    }
    //</editor-fold>


//<editor-fold desc="Method : insertInvoiceFromAPI_New ">
    public long insertInvoiceFromAPI_New(String bId, int imageName,
                                         String details, String status,
                                         String amount, String entryDate,
                                         String fbId, String created_at, String serverTime,
                                         String local_path, boolean isSync, String serverId,
                                         String offlineId, int imagesCount, String petR, String pat, int name, int logo, int pt,
                                         int cnic, int pdrId, int settings, int images, double tax, double advance,
                                         double discount, int payment_mode, String outletId, String invoiceId) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = a_2.f("bId", bId);
        a_2.o(
                imageName, cv, "bill", "amount", details);
        cv.put("details", status);
        cv.put("entryDate", amount);
        cv.put("fbId", entryDate);
        cv.put("created_at", fbId);
        cv.put("updated_at", created_at);
        cv.put("local_path", serverTime);
        cv.put("storage_path", local_path);
        a_2.p(cv, "isSynced", true, isSync, "isDeleted");
        cv.put("serverId", serverId);
        a_2.q(cv, "offlineId", offlineId, imagesCount, "imagesCount");
        cv.put("pdfColor", petR);
        a_2.q(cv, "pdfHeading", pat, name, "pdfName");
        cv.put("pdfLogo", logo);
        cv.put("pdfPhone", cnic);
        cv.put("pdfNotes", pdrId);
        cv.put("pdfAddress", pt);
        cv.put("pdfImages", images);
        cv.put("pdfSignature", settings);
        // Beyond the columns written by insertInvoiceFromAPI, this variant adds tax, advance,
        // discount, payment_mode, status and invId.
        cv.put("tax",tax);
        cv.put("advance",advance);
        cv.put("discount",discount);
        cv.put("payment_mode",payment_mode);
        cv.put("status",outletId);
        cv.put("invId",invoiceId);


        return db.insert("Invoice", null, cv);
    }
    //</editor-fold>


//<editor-fold desc="Method : insertInvoiceFromFirebase ">
    public long insertInvoiceFromFirebase(String bId, int imageName,
                                     String details, String status,
                                     String amount,String entryDate,
                                     String fbId,String created_at,String serverTime,
                                     boolean isSync,String invoiceId ) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = a_2.f("bId", bId);
        a_2.o(
                imageName, cv, "bill", "amount", details);
        cv.put("details",status);
        cv.put("entryDate",amount);
        cv.put("fbId",entryDate);
        cv.put("created_at",fbId);
        cv.put("updated_at",created_at);
        cv.put("local_path",serverTime);
        // isSynced is always true, and isDeleted copies isSync. Unlike the API variants, no
        // serverId, offlineId or pdf columns are written here.
        a_2.p(cv, "isSynced", true, isSync, "isDeleted");
        cv.put("status",invoiceId);

        return db.insert("Invoice", null, cv);
    }
//</editor-fold>

 //<editor-fold desc="Method : insertItem">
    public long insertItem(int bid, String name,
                           String unit, int qty,
                           double costPrice,double sellingPrice,
                           String fbId, String created_at,
                           String serverTime,String offlineId,
                           double lowStock, String catId, String barcode) throws SQLiteException{

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        // No isSynced or isDeleted is written, unlike the Firebase and API item inserts, so those
        // columns keep the table's default.
        a_2.o(bid, values, "bId", "offlineId", offlineId);
        values.put("name",name);
        a_2.q(values, "unit", unit, qty, "qty");
        values.put("lowStock",lowStock);
        values.put("costPrice",costPrice);
        values.put("sellingPrice",sellingPrice);
        values.put("fbId",fbId);
        values.put("serverTime",serverTime);
        values.put("created_at",created_at);
        values.put("updated_at",created_at);
        values.put("catId",catId);
        values.put("barcode",barcode);

        return db.insert("Items", null, values);
    }
    //</editor-fold>

 //<editor-fold desc="Method : insertItemsFromFirebase">
    public long insertItemsFromFirebase(int bid, String name,
                                       String unit, String  qty,
                                       String costPrice,String sellingPrice,
                                       String fbId, String serverTime,
                                       String created_at, String updated_at,
                                       boolean isSync,
                                       double lowStock, String catId, String barcode) throws SQLiteException{

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        a_2.o(bid, values, "bId", "name", name);
        values.put("unit",unit);
        values.put("qty",qty);
        values.put("lowStock",lowStock);
        values.put("costPrice",costPrice);
        values.put("sellingPrice",sellingPrice);
        values.put("fbId",fbId);
        values.put("storage_path",serverTime);
        values.put("created_at",created_at);
        values.put("updated_at",updated_at);
        // Rows written here are always marked synced. isDeleted copies isSync.
        a_2.p(values, "isSynced", true, isSync, "isDeleted");
        values.put("catId",catId);
        values.put("barcode",barcode);


        return db.insert("Items", null, values);
    }
    //</editor-fold>


 //<editor-fold desc="Method : insertItemsFromAPI">
    public long insertItemsFromAPI(int bid, String name,
                                   String unit, String qty,
                                   String costPrice,String sellingPrice,
                                   String fbId, String serverTime,
                                   String created_at, String updated_at,
                                   boolean is_deleted, String fireBaseID, String offlineId, double lowStock ,
                                   String category_id, String barcode,String sku) throws SQLiteException{

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        a_2.o(bid, values, "bId", "name", name);
        values.put("unit",unit);
        values.put("qty",qty);
        values.put("lowStock",lowStock);
        values.put("costPrice",costPrice);
        values.put("sellingPrice",sellingPrice);
        values.put("fbId",fbId);
        values.put("storage_path",serverTime);
        values.put("created_at",created_at);
        values.put("updated_at",updated_at);
        // Rows written here are always marked synced. isDeleted copies is_deleted. This variant
        // also stores serverId, offlineId and sku, which insertItemsFromFirebase does not.
        a_2.p(values, "isSynced", true, is_deleted, "isDeleted");
        values.put("serverId",fireBaseID);
        values.put("offlineId",offlineId);
        values.put("catId",category_id);
        values.put("barcode",barcode);
        values.put("sku",sku);


        return db.insert("Items", null, values);
    }
    //</editor-fold>

 //<editor-fold desc="Method : insertKissanItem">
    public long insertKissanItem(int bid, String name,
                                 String unit, String sku,
                                 String storagePath, String minPrice,
                                 String maxPrice, String lowerCap,
                                 String fbId, String created_at,
                                 String offlineId,String catId) throws SQLiteException{

        SQLiteDatabase db =getWritableDatabase();

        ContentValues values = new ContentValues();
        a_2.o(bid, values, "bId", "offlineId", offlineId);
        values.put("name",name);
        values.put("unit",unit);
        values.put("sku",sku);
        values.put("minPrice",minPrice);
        values.put("maxPrice",maxPrice);
        values.put("lowerCap",lowerCap);
        values.put("fbId",fbId);
        values.put("created_at",created_at);
        // updated_at starts equal to created_at. No cost or selling price is written by this
        // insert.
        values.put("updated_at",created_at);
        values.put("catId",catId);
        values.put("storage_path",storagePath);


        return db.insert("Items", null, values);
    }
    //</editor-fold>

//<editor-fold desc="Method : insertItemFromCatalogue">
    public long insertItemFromCatalogue(int bid, String name,
                                        String unit, int qty, double costPrice,
                                        double sellingPrice,String fbid,
                                        String created_at, String path)throws SQLiteException {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("bId",bid);
        // offlineId comes from newOfflineId here instead of from the caller, unlike the other
        // Items inserts.
        values.put("offlineId", newOfflineId());
        values.put("name",name);
        a_2.q(values, "unit", unit, qty, "qty");
        values.put("costPrice",costPrice);
        values.put("sellingPrice",sellingPrice);
        values.put("fbId",fbid);
        values.put("storage_path",path);
        values.put("created_at",created_at);
        values.put("updated_at",created_at);
        return db.insert("Items", null, values);
    }
    //</editor-fold>

//<editor-fold desc="Method : insertItemStoragePath">
    public void insertItemStoragePath(String fbId, String storagePath) {

        // Every Items row whose fbId equals the argument gets the new storage_path. The
        // changed-row count is discarded, so an fbId with no match passes without any signal.
        getWritableDatabase()
                .update("Items", a_2.f("storage_path", storagePath), "fbId=?", new String[]{String.valueOf(fbId)});
    }
    //</editor-fold>

    //<editor-fold desc="Method : insertItemCat">
    public long insertItemCat(String bId, String catName, String offlineId, String created_at) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("businessId", bId, "name", catName);
        values.put("offlineId",offlineId);
        values.put("created_at",created_at);
        // updated_at starts equal to created_at. No isSynced or serverId is written here.
        values.put("updated_at",created_at);
        return db.insert("ItemCategory", null, values);
    }
    //</editor-fold>

  //<editor-fold desc="Method : insertItemCat">
    public long insertItemCatFromAPI(String bId, String catName, String created_at, String updated_at,
                                     String catId, String offlineId) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("businessId", bId, "name", catName);
        values.put("offlineId",offlineId);
        values.put("created_at",created_at);
        values.put("updated_at",updated_at);
        // isSynced is always true here, and serverId comes from catId. insertItemCat writes
        // neither column.
        values.put("isSynced",true);
        values.put("serverId",catId);

        return db.insert("ItemCategory", null, values);
    }
    //</editor-fold>

//<editor-fold desc="Method : insertMarketingNotification">
    public void insertMarketingNotification(String image, String bname,
                                        String bcode, String taxValue,
                                        String labourValue, String Percentage,
                                        String isTax, String created_at) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("entryDate", image, "cName", bname);
        values.put("cPhone",bcode);
        values.put("amount",taxValue);
        values.put("balance",labourValue);
        values.put("currency",Percentage);
        values.put("details",isTax);
        values.put("created_at",created_at);
        values.put("type",true);
         // Only this method sets type to true; insertNotifications leaves type out. The insert
         // result is dropped, so a failed write (-1) is not reported.
         db.insert("Notifications", null, values);
    }
    //</editor-fold>


//<editor-fold desc="Method : insertNotifications">
    public void insertNotifications(String image, String bname,
                                        String bcode, String taxValue,
                                        String labourValue, String Percentage,
                                        String isTax, String created_at, String path) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = ViewUtils.createContentValues("entryDate", image, "cName", bname);
        values.put("cPhone",bcode);
        values.put("amount",taxValue);
        values.put("balance",labourValue);
        values.put("currency",Percentage);
        values.put("details",isTax);
        values.put("created_at",created_at);
        values.put("ledgerLink",path);


         // The insert result is dropped here too. ledgerLink is written only by this variant.
         db.insert("Notifications", null, values);
    }
    //</editor-fold>


//<editor-fold desc="Method :inserPaths ">
    public void insertPaths(String key,String strPath, String local_path) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // image is cleared to NULL in the same update that sets storage_path and local_path. Every
        // Transactions row with this fb_id is changed, and the row count is not returned.
        values.putNull("image");
        values.put("storage_path", strPath);
        values.put("local_path", local_path);
        db.update("Transactions", values, "fb_id=?", new String[]{String.valueOf(key)});

    }
    //</editor-fold>


//<editor-fold desc="Method: To insert into salary">
    public long insertSalary(String bId, String amount,
                        String details, String paymentDate,
                        String entryDate, String staffId,
                        String fbId ,String time,String offlineId,String ref) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("bId", bId, "offlineId", offlineId);
        cv.put("staffId",staffId);
        cv.put("entryDate",entryDate);
        cv.put("paymentDate",paymentDate);
        cv.put("amount",amount);
        cv.put("fbId",fbId);
        cv.put("ref",ref);
        cv.put("details",details);
        cv.put("serverTime",time);
        // Both created_at and updated_at take entryDate. The time argument goes only to
        // serverTime.
        cv.put("created_at",entryDate);
        cv.put("updated_at",entryDate);
        // activityDate runs before the insert and is not undone if insert returns -1.
        activityDate(entryDate);


        return db.insert("Salary", null, cv);
    }
    //</editor-fold>

//<editor-fold desc="Method: To insert into salary">
    public long insertSalaryFromPayment(String bId, String amount,
                                        String details, String paymentDate,
                                        String entryDate, String staffId,
                                        String fbId ,String time,boolean isAdvance) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("bId", bId, "staffId", staffId);
        cv.put("entryDate",entryDate);
        cv.put("paymentDate",paymentDate);
        cv.put("amount",amount);
        cv.put("fbId",fbId);
        cv.put("details",details);
        cv.put("serverTime",time);
        cv.put("created_at",entryDate);
        cv.put("updated_at",entryDate);
        // This path writes isAdvance but no offlineId or ref.
        cv.put("isAdvance",isAdvance);

        return db.insert("Salary", null, cv);
    }
    //</editor-fold>


 //<editor-fold desc="Method: To insert salary from firebase">
    public long insertSalaryFromFirebase(String bId, String staffId,
                                         String amount, String paymentDate,
                                         String details, String fbId,
                                         String created_at, String updated_at,
                                         boolean isDeleted, boolean isAdvance)throws SQLiteException {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("bId", bId, "staffId", staffId);
        // entryDate is filled from paymentDate, so both columns hold the same date on rows written
        // here.
        cv.put("entryDate",paymentDate);
        cv.put("paymentDate",paymentDate);
        cv.put("details",details);
        cv.put("amount",amount);
        cv.put("fbId",fbId);
        cv.put("updated_at",updated_at);
        cv.put("created_at",created_at);
        cv.put("isAdvance",isAdvance);
        // isSynced is always written as true. isDeleted copies the flag passed in.
        a_2.p(cv, "isSynced", true, isDeleted, "isDeleted");

        return db.insert("Salary", null, cv);
    }
    //</editor-fold>

 //<editor-fold desc="Method: To insert salary from api">
    public long insertSalaryFromAPI(String bId, String staffId,
                                    String amount, String paymentDate,
                                    String details, String fbId,
                                    String created_at, String updated_at,
                                    boolean isDeleted, String fireBaseId,
                                    String offlineId, boolean isAdvance,String ref)throws SQLiteException {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("bId", bId, "staffId", staffId);
        // As in insertSalaryFromFirebase, entryDate and paymentDate both take paymentDate.
        cv.put("entryDate",paymentDate);
        cv.put("paymentDate",paymentDate);
        cv.put("details",details);
        cv.put("amount",amount);
        cv.put("fbId",fbId);
        cv.put("updated_at",updated_at);
        cv.put("created_at",created_at);
        cv.put("isAdvance",isAdvance);
        // isSynced is always true here, and isDeleted follows the argument. offlineId and serverId
        // are stored alongside, unlike in insertSalaryFromFirebase.
        a_2.p(cv, "isSynced", true, isDeleted, "isDeleted");
        cv.put("offlineId",offlineId);
        cv.put("serverId",fireBaseId);
        cv.put("ref",ref);
        return db.insert("Salary", null, cv);
    }
    //</editor-fold>

//<editor-fold desc="Method: To insert salary from cash">
    public long insertSalaryFromCash(String bId, String amount,
                                     String details, String paymentDate,
                                     String entryDate, String staffId,
                                     String fbId, String ref, String serverTime,
                                     String puller) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = ViewUtils.createContentValues("bId", bId, "offlineId", puller);
        cv.put("staffId",staffId);
        cv.put("entryDate",entryDate);
        cv.put("paymentDate",paymentDate);
        cv.put("amount",amount);
        cv.put("fbId",fbId);
        cv.put("ref",ref);
        cv.put("details",details);
        cv.put("serverTime",serverTime);
        cv.put("created_at",entryDate);
        cv.put("updated_at",entryDate);
        // As in insertSalary, activityDate is called before the insert and regardless of its
        // result.
        activityDate(entryDate);

        return db.insert("Salary", null, cv);
    }
    //</editor-fold>


//<editor-fold desc="Method to insert Staff">
    public long insertStaff(String bId, String amount, String details,
                       String tax, String labor, String discount,
                       String createdAt, String subAmount,
                       String fbId, String time, String entryDate,
                       String offLineId, String cnic) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bId", bId, "offlineId", offLineId);
        values.put("joiningDate",discount);
        values.put("name",amount);
        values.put("number",details);
        values.put("salary",tax);
        values.put("working_hour",labor);
        values.put("time_period",subAmount);
        values.put("fbId",fbId);
        values.put("serverTime",time);
        values.put("updated_at",createdAt);
        values.put("entryDate",entryDate);
        values.put("created_at",createdAt);
        values.put("cnic",cnic);

        // activityDate receives createdAt, not entryDate. It runs before the insert, whatever the
        // insert returns.
        activityDate(createdAt);

        return db.insert("Staff", null, values);
    }
    //</editor-fold>

//<editor-fold desc="Method to insert Attendance">
    public long insertStaffAttandance(String bId, String totalSalary,
                                      String amount,
                                      String hours, String workingHour, String staffId,
                                      String entryDate,String createdAt,
                                      String fbId, String time, String status,
                                      String todaySalary, String offLineId, double inTime,
                                      double outTime) {

        // Writes one Attendance row. inTime and outTime are stored only for status "p", so for
        // example inTime 9.0 and outTime 17.5 are kept as given. Every other status writes both
        // columns as NULL, and the two double arguments are ignored.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("bId", bId, "offlineId", offLineId);
        values.put("staffId",staffId);
        values.put("todaysalary",todaySalary);
        values.put("totalSalary",totalSalary);
        values.put("working_hour",workingHour);
        // overtime_hour starts as "0" for every status. Only the addOverTime branch replaces it
        // with hours, since a later put of the same key overwrites the earlier one.
        values.put("overtime_hour","0");
        values.put("fbId",fbId);
        values.put("serverTime",time);
        values.put("updated_at",createdAt);
        values.put("entryDate",entryDate);
        values.put("created_at",createdAt);

        // Exactly one branch runs, tested in this order: exact "a", exact "p", exact
        // "addOverTime", exact "addLate", then substring "isPaid", then substring "isHalf". equals
        // and contains are case-sensitive, so "A" or "P" fall through to the final else. A status
        // holding both markers, such as "isPaid,isHalf", takes the paid branch because it is
        // tested first.
        if (status!=null&&status.equals("a")){

            values.put("isAbsent",true);
            values.put("isPresent",false);
            values.put("isPaid",false);
            // The absent branch sets all four flags explicitly, so only isAbsent is true.
            values.put("isHalf",false);
            values.putNull("inTime");
            values.putNull("outTime");
        }
        else if (status!=null&&status.equals("p")){

            values.put("isPresent",true);
            values.put("isAbsent",false);
            values.put("isPaid",false);
            values.put("isHalf",false);
            // Only the present branch stores the caller's times.
            values.put("inTime",inTime);
            values.put("outTime",outTime);

        }
        else if (status!=null&&status.equals("addOverTime")){
            // The overtime and late branches write none of isPresent, isAbsent, isPaid or isHalf,
            // so those columns take whatever the table gives a missing column. late_fine and
            // late_time are set to "0" here, so an overtime row carries no fine values from this
            // call.
            values.put("late_fine","0");
            values.put("late_time","0");
            values.put("overtime_salary",amount);
            values.put("overtime_hour",hours);
            values.putNull("inTime");
            values.putNull("outTime");

        }
        else if(status!=null&&status.equals("addLate")){
            // This mirrors the overtime branch. The fine and late time come from amount and hours,
            // and both overtime columns are written as "0".
            values.put("late_fine",amount);
            values.put("late_time",hours);
            values.put("overtime_salary","0");
            values.put("overtime_hour","0");
            values.putNull("inTime");
            values.putNull("outTime");
        }
        else if(status!=null&&status.contains("isPaid")){
            // Any status containing "isPaid" lands here, whatever else it contains, provided it
            // did not exactly equal one of the four earlier values.
            values.put("isPaid",true);
            values.put("isPresent",false);
            values.put("isAbsent",false);
            values.put("isHalf",false);
            values.putNull("inTime");
            values.putNull("outTime");
        }
        else if(status!=null&&status.contains("isHalf")){
            values.put("isPaid",false);
            values.put("isHalf",true);
            values.put("isPresent",false);
            values.put("isAbsent",false);
            values.putNull("inTime");
            values.putNull("outTime");
        }
        else{
            // This branch is reached for a null, unknown or differently cased status. Unlike the
            // other flag branches, it does not write isPaid.
            values.put("isPresent",false);
            values.put("isAbsent",false);
            values.put("isHalf",false);
            values.putNull("inTime");
            values.putNull("outTime");
        }


        return db.insert("Attendance", null, values);

    }
    //</editor-fold>


}
