package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.MigrationModel;
import java.util.ArrayList;

// SQLite helper of the app. These queries read image, invoice and item rows.
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * This returns an empty list when nothing matches. Audio rows (.wav, .m4a) are never included.
     */
    public ArrayList<ImageModel> getImages(String trxIds1, String trxIds2 ) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ImageModel> imageModels = new ArrayList<>();
        ArrayList<String> storagePathList = new ArrayList<>();
        String query = "SELECT * FROM TransactionImages WHERE (fb_id LIKE ? OR fb_id LIKE ?) AND local_path != 'deleted'";
        // Both ids are used as prefixes, so '%' or '_' inside them also act as wildcards. A null
        // id becomes the text "null%".
        Cursor cursor = db.rawQuery(query, new String[]{trxIds1 + "%", trxIds2 + "%"});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                String storage_path;
                while (cursor.moveToNext()) {
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    if(local_path == null) local_path = "";
                    if(storage_path == null) storage_path = "";
                    // A row with neither path set is dropped. When storage_path is set, it decides
                    // the type and local_path is not inspected.
                    if(!local_path.isEmpty() || !storage_path.isEmpty()){
                        if(!storage_path.isEmpty()){
                            // The storage_path checks are case-sensitive, while the local_path
                            // checks below lower-case first. A ".PDF" storage path falls through
                            // to the image branch.
                            if(storage_path.contains(".pdf")){
                                // The file name is the last "2F" piece before ".pdf", with only
                                // "%20" decoded; e.g. "Invoices%2Fb1%2Fmy%20bill.pdf?alt=media"
                                // gives "my bill.pdf". The split takes a regular expression, where
                                // the dot matches any character.
                                String[] path = storage_path.split(".pdf");
                                String[] pdfSplit = path[0].split("2F");
                                String fileName = pdfSplit[pdfSplit.length - 1];
                                fileName += ".pdf";
                                fileName = fileName.replace("%20", " ");

                                ImageModel imageModel = new ImageModel();
                                imageModel.setId(id);
                                imageModel.setFileType("pdf");
                                imageModel.setPdfUir(null);
                                imageModel.setFileName(fileName);
                                imageModel.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                                imageModel.setLocal_path(local_path);
                                imageModel.setStorage_path(storage_path);
                                imageModel.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                                imageModels.add(imageModel);
                            }
                            else if (storage_path.contains(".wav")||storage_path.contains(".m4a")){
                                /* audio files are skipped */
                            }
                            else {
                                // Images are deduplicated on the text before ".jpg". A later row
                                // with the same prefix is deleted from the database while the list
                                // is still being read, so calling this method changes the table.
                                String[] storageList = storage_path.split(".jpg");
                                if(!storagePathList.contains(storageList[0])){
                                    storagePathList.add(storageList[0]);

                                    ImageModel imageModel = new ImageModel();
                                    imageModel.setId(id);
                                    imageModel.setFileType("image");
                                    imageModel.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                                    imageModel.setLocal_path(local_path);
                                    imageModel.setStorage_path(storage_path);
                                    imageModel.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                                    imageModels.add(imageModel);
                                }
                                else {
                                    /*delete duplicate row from database*/
                                    try {
                                        deleteTrxImage(id);
                                    }
                                    catch (Exception e){
                                        // A failed delete is only printed. The duplicate is still
                                        // left out of the result.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        else if(local_path.toLowerCase().contains(".pdf")){
                            // The name is the text after the last "/DigiKhata/", or the whole path
                            // when that folder is absent. The pdf Uri is built only from
                            // local_path; remote pdfs get a null Uri.
                            String[] path = local_path.split("/DigiKhata/");
                            String fileName = path[path.length - 1];
                            fileName = fileName.replaceAll("%20", " ");

                            ImageModel imageModel = new ImageModel();
                            imageModel.setId(id);
                            imageModel.setFileType("pdf");
                            imageModel.setPdfUir(Uri.parse(local_path));
                            imageModel.setFileName(fileName);
                            imageModel.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                            imageModel.setLocal_path(local_path);
                            imageModel.setStorage_path(storage_path);
                            imageModel.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                            imageModels.add(imageModel);
                        }
                        else if (local_path.toLowerCase().contains(".wav")||local_path.toLowerCase().contains(".m4a")){
                            /* audio files are skipped */
                        }
                        else {
                            ImageModel imageModel = new ImageModel();
                            imageModel.setId(id);
                            imageModel.setFileType("image");
                            imageModel.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                            imageModel.setLocal_path(local_path);
                            imageModel.setStorage_path(storage_path);
                            imageModel.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                            imageModels.add(imageModel);
                        }
                    }

                }
            }
            // The cursor is closed only after every row, including any deletes, has been handled.
            cursor.close();
        }
        return imageModels;
    }

    public int getImagesCount(String trxIds1, String trxIds2) throws SQLiteException  {
        SQLiteDatabase db = this.getWritableDatabase();
        // This counts every row the query matches, including audio and the duplicates that
        // getImages drops. It can be larger than getImages(...).size().
        String query = "SELECT * FROM TransactionImages WHERE (fb_id LIKE ? OR fb_id LIKE ?) AND local_path != 'deleted'";
        Cursor cursor = db.rawQuery(query, new String[]{trxIds1 + "%", trxIds2 + "%"});
        if (cursor != null)
            return cursor.getCount();
        else {
            return 0;
        }
    }

    /**
     * The business id is matched anywhere inside fb_id, not only as a prefix.
     */
    public ArrayList<MigrationModel> getImagesIds(String business_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> models = new ArrayList<>();
        String query = "SELECT id, fb_id FROM TransactionImages WHERE fb_id LIKE ? AND serverId IS NULL OR serverId = ''";
        Cursor cursor = db.rawQuery(query, new String[]{"%" + business_id + "%"});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MigrationModel model = new MigrationModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    models.add(model);
                }
            }
            cursor.close();
        }
        return models;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getInvites(){
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM Invites";
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }

    /**
     * The caller owns the returned cursor and must close it; it holds zero or more rows.
     */
    public Cursor getInvoiceDetail(String invoiceId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // The LEFT JOIN keeps the invoice when no transaction has fb_id equal to its local_path;
        // tId and customer_id are then null. If several transactions share that fb_id, the invoice
        // repeats once per match.
        String query = "Select Invoice.*, " +
                "Transactions.id as tId, " +
                "Transactions.customer_id customer_id from Invoice left join Transactions" +
                " on Invoice.local_path=Transactions.fb_id where Invoice.id=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(invoiceId)});
        return cursor;
    }

    /**
     * This returns null when no invoice has this fbId.
     */
    public String getInvoiceId(String fbid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT id FROM Invoice WHERE fbId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(fbid)});
        String list = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                list = ViewUtils.getCursorString(cursor, "id");
            }
            cursor.close();
        }

        return list;
    }

    /**
     * The caller closes the cursor. It is empty when no invoice has this serverId.
     */
    public Cursor getInvoiceIdFbId(String serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT id, fbId FROM Invoice WHERE serverId = ?";
        return db.rawQuery(query, new String[]{String.valueOf(serverId)});
    }

    /**
     * Each model carries the row id and its fbId, read into fb_id.
     */
    public ArrayList<MigrationModel> getInvoiceIds(String business_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> models = new ArrayList<>();
        String query = "SELECT id, fbId FROM Invoice WHERE bId = ? AND serverId IS NULL OR serverId = ''";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(business_id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MigrationModel model = new MigrationModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    models.add(model);
                }
            }
            cursor.close();
        }
        return models;
    }

    public Cursor getInvoiceImages() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // The INNER JOIN drops images whose trxId matches no Invoice row. Only rows whose fb_id
        // contains "Invoices" are considered.
        String query = "SELECT TransactionImages.*, Invoice.serverId as iServerId FROM TransactionImages" +
                " INNER JOIN Invoice ON Invoice.id = TransactionImages.trxId " +
                "WHERE TransactionImages.isSynced = 0 AND " +
                "TransactionImages.fb_id LIKE '%Invoices%'";
        return db.rawQuery(query, null);
    }

    public Cursor getInvoiceImagesPaginate(int skipValue) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // The LEFT JOIN keeps images whose trxId has no Invoice row; tId and iServerId are null
        // for them.
        String query = "SELECT TransactionImages.*, Invoice.id as tId, Invoice.serverId as iServerId FROM TransactionImages" +
                " LEFT JOIN Invoice ON Invoice.id = TransactionImages.trxId " +
                "WHERE (TransactionImages.isSynced = 0 OR TransactionImages.serverId IS NULL OR " +
                "TransactionImages.serverId = '') AND TransactionImages.fb_id LIKE '%Invoices%' ORDER BY " +
                "TransactionImages.id ASC LIMIT " + String.valueOf(skipValue);
        return db.rawQuery(query, null);
    }


    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getInvoices() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Invoices whose bId has no Business row are left out by the INNER JOIN.
        String selectQuery = "SELECT Invoice.*, Business.fb_id as fId FROM " +
                "Invoice INNER JOIN Business ON Invoice.bId = Business.id WHERE Invoice.isSynced = 0";
        Cursor cursor = db.rawQuery(selectQuery, null);

        return cursor;
    }

    public Cursor getInvoicesAPI() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same rows as getInvoices, plus the business serverId as bServerId.
        String selectQuery = "SELECT Invoice.*, Business.fb_id as fId, Business.serverId as bServerId FROM " +
                "Invoice INNER JOIN Business ON Invoice.bId = Business.id WHERE Invoice.isSynced = 0";
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getInvoicesPaginated(int skipValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        // This selects rows that are unsynced or have no serverId, ordered by id and capped at
        // skipValue rows with no offset.
        String selectQuery = "SELECT Invoice.*" +
                ", Business.fb_id as fId, Business.serverId as bServerId FROM Invoice INNER JOIN "
                + "Business ON Invoice.bId = Business.id WHERE Invoice.isSynced = 0 OR "
                + "Invoice.serverId IS NULL OR Invoice.serverId = '' ORDER BY Invoice.id ASC LIMIT "+String.valueOf(skipValue);
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }

    /**
     * This returns "" rather than null when no category has this offlineId.
     */
    public String getItemCatId(String offlineId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT id FROM ItemCategory WHERE offlineId = ?";
        Cursor getCat = db.rawQuery(sql, new String[]{String.valueOf(offlineId)});
        String itemCat = "";
        if(getCat.getCount()>0){
            itemCat = ViewUtils.getCursorString(getCat, "id");
        }
        getCat.close();
        return itemCat;
    }

    /**
     * This returns "" when no category matches, the same as getItemCatId.
     */
    public String getItemCatName(String offlineId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT name FROM ItemCategory WHERE offlineId = ?";
        Cursor getCat = db.rawQuery(sql, new String[]{String.valueOf(offlineId)});
        String itemCat = "";
        if(getCat.getCount()>0){
            itemCat = ViewUtils.getCursorString(getCat, "name");
        }
        getCat.close();
        return itemCat;
    }

    /**
     * This returns an empty list when the business has no categories.
     */
    public ArrayList<CashCategoryModel> getItemCategories(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashCategoryModel> list = new ArrayList<>();
        // Rows are sorted by name before filtering, so the list keeps that order.
        String query = "SELECT * FROM ItemCategory WHERE businessId = ? ORDER BY name";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(businessId)});

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                //exclude categories with offlineId: 1000000000000000001, 2000000000000000002, 3000000000000000003, 4000000000000000004
                String offlineId = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                // The four listed offlineIds are never returned. A null offlineId makes this
                // switch throw NullPointerException.
                switch (offlineId){
                    case "1000000000000000001":
                    case "2000000000000000002":
                    case "3000000000000000003":
                    case "4000000000000000004":
                        break;

                    default:
                        CashCategoryModel categoryModel = new CashCategoryModel();
                        categoryModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        categoryModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        categoryModel.setOfflineId(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                        categoryModel.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("serverId")));
                        list.add(categoryModel);
                }
            }
        }
        cursor.close();
        return list;
    }

    public ArrayList<ItemModel> getItemDaAPI(String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> list = new ArrayList<>();
        String query = "SELECT * FROM Items WHERE fbId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(fb_id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Only the first matching row is read, even when several items share the fbId.
                // Unlike getItemDataAPI, lowStock, category and barcode are not set.
                ItemModel itemReport = new ItemModel();
                itemReport.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                itemReport.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                itemReport.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                itemReport.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                itemReport.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                itemReport.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                itemReport.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                itemReport.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                itemReport.setsQty(cursor.getString(cursor.getColumnIndexOrThrow("qty")));
                itemReport.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue")));
                itemReport.setUnit(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                itemReport.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                list.add(itemReport);
            }
            cursor.close();
        }
        return list;
    }

    public ArrayList<ItemModel> getItemDataAPI(String offlineId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> list = new ArrayList<>();
        String query = "SELECT * FROM Items WHERE offlineId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(offlineId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Only the first row for the offlineId is returned, so the list holds at most one
                // item.
                cursor.moveToFirst();
                ItemModel itemReport = new ItemModel();
                itemReport.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                itemReport.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                itemReport.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                itemReport.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                itemReport.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                itemReport.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                itemReport.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                itemReport.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                itemReport.setsQty(cursor.getString(cursor.getColumnIndexOrThrow("qty")));
                itemReport.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue")));
                itemReport.setUnit(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                itemReport.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                itemReport.setLowStock(cursor.getDouble(cursor.getColumnIndexOrThrow("lowStock")));
                String category;
                // A null catId becomes "". A missing column makes getColumnIndexOrThrow throw
                // IllegalArgumentException, which is caught, and the category is also set to "".
                try {
                    category = cursor.getString(cursor.getColumnIndexOrThrow("catId"));
                    if (category == null) category = "";
                    itemReport.setCategory(category);
                } catch (Exception e) {
                    itemReport.setCategory("");
                }

                String barcode;
                // Same rule as catId: a null or absent barcode column yields "".
                try {
                    barcode = cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
                    if (barcode == null) barcode = "";
                    itemReport.setBarcode(barcode);
                } catch (Exception e) {
                    itemReport.setBarcode("");
                }
                list.add(itemReport);
            }
            cursor.close();
        }
        return list;
    }

    public ArrayList<ItemModel> getItemDataWithFbId(String fbId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> list = new ArrayList<>();
        String query = "SELECT * FROM Items WHERE fbId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(fbId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Every row with this fbId is returned, with the same null and missing-column
                // handling for catId and barcode as getItemDataAPI.
                while (cursor.moveToNext()) {
                    ItemModel itemReport = new ItemModel();
                    itemReport.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    itemReport.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                    itemReport.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    itemReport.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                    itemReport.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                    itemReport.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    itemReport.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                    itemReport.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                    itemReport.setsQty(cursor.getString(cursor.getColumnIndexOrThrow("qty")));
                    itemReport.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue")));
                    itemReport.setUnit(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                    itemReport.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    itemReport.setLowStock(cursor.getDouble(cursor.getColumnIndexOrThrow("lowStock")));
                    String category;
                    try {
                        category = cursor.getString(cursor.getColumnIndexOrThrow("catId"));
                        if (category == null) category = "";
                        itemReport.setCategory(category);
                    } catch (Exception e) {
                        itemReport.setCategory("");
                    }

                    String barcode;
                    try {
                        barcode = cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
                        if (barcode == null) barcode = "";
                        itemReport.setBarcode(barcode);
                    } catch (Exception e) {
                        itemReport.setBarcode("");
                    }
                    list.add(itemReport);
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getItemDetail(String itemDetailId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "Select ItemsDetail.*, " +
                "Items.name, " +
                "Items.unit, " +
                "Business.name as bName, " +
                "Business.phone as bPhone" +
                " from ItemsDetail inner join Business" +
                " on Business.id=Items.bId" +
                " inner join Items" +
                " on Items.id=ItemsDetail.itemId" +
                " where ItemsDetail.id=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(itemDetailId)});
        return cursor;
    }

    /**
     * This returns "" when the item is absent; column 0 is fbId, the only selected column.
     */
    public String getItemFbId(String item_id){
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT fbId FROM Items WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(item_id)});
        String itemName = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                itemName = cursor.getString(0);
            }
            cursor.close();
        }
        return itemName;
    }

    /**
     * The caller closes the cursor. It is empty when no item has this serverId.
     */
    public Cursor getItemIdFbId(String serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT id, fbId FROM Items WHERE serverId = ?";
        return db.rawQuery(query, new String[]{String.valueOf(serverId)});
    }

    /**
     * The caller closes the cursor. It holds at most the rows for this id, with fbId and both
     * paths.
     */
    public Cursor getItemImagePath(String itemId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT fbId, local_path, storage_path FROM Items WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(itemId)});
        return cursor;
    }

    /**
     * This returns null when no item has this id. It opens the readable database, unlike most
     * methods here.
     */
    public String getItemName(String itemId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT name FROM Items WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(itemId)});
        String itemName = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                itemName = ViewUtils.getCursorString(cursor, "name");
            }
            cursor.close();
        }
        return itemName;
    }

    /**
     * This returns null when no item has this id.
     */
    public String getItemUnit(String itemId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT unit FROM Items WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(itemId)});
        String unit = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                unit = ViewUtils.getCursorString(cursor, "unit");
            }
            cursor.close();
        }
        return unit;
    }
}
