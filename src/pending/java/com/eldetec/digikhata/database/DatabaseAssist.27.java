package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

// Query methods that read sales, items and client transactions from the local database
// and build their model objects.
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Builds one JSON object per card transaction row, newest first. A row whose
     * transaction_datetime is null or not in "yyyy-MM-dd HH:mm:ss" form throws inside the try, and
     * that whole row is left out of the array.
     */
    public JSONArray getSales() {
        SQLiteDatabase db = getWritableDatabase();
        JSONArray jsonArray = new JSONArray();
        String q = "SELECT * FROM CardTransactions ORDER BY transaction_datetime DESC";
        Cursor c = db.rawQuery(q,null);
        if(c!=null){
            if(c.getCount()>0){
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                while (c.moveToNext()){
                    try{
                        JSONObject jsonObject = new JSONObject();

                        String transaction_datetime = c.getString(c.getColumnIndexOrThrow("transaction_datetime"));
                        Date date = dateFormat.parse(transaction_datetime);
                        // keyId is the row time in epoch milliseconds, read in the device time
                        // zone. For example, two rows with the same datetime get the same keyId.
                        long keyId = date.getTime();

                        jsonObject.put("keyId", String.valueOf(keyId));
                        jsonObject.put("mid", c.getString(c.getColumnIndexOrThrow("mid")));
                        jsonObject.put("tid", c.getString(c.getColumnIndexOrThrow("tid")));
                        jsonObject.put("stan", c.getString(c.getColumnIndexOrThrow("stan")));
                        jsonObject.put("invoice_number", c.getString(c.getColumnIndexOrThrow("invoice_number")));
                        jsonObject.put("rrn", c.getString(c.getColumnIndexOrThrow("rrn")));
                        jsonObject.put("auth_number", c.getString(c.getColumnIndexOrThrow("auth_number")));
                        jsonObject.put("transaction_datetime", c.getString(c.getColumnIndexOrThrow("transaction_datetime")));
                        jsonObject.put("card_scheme", c.getString(c.getColumnIndexOrThrow("card_scheme")));
                        jsonObject.put("trx_type", c.getString(c.getColumnIndexOrThrow("trx_type")));
                        jsonObject.put("aid", c.getString(c.getColumnIndexOrThrow("aid")));
                        jsonObject.put("tc", c.getString(c.getColumnIndexOrThrow("tc")));
                        jsonObject.put("app_label", c.getString(c.getColumnIndexOrThrow("app_label")));
                        jsonObject.put("card_number", c.getString(c.getColumnIndexOrThrow("card_number")));
                        jsonObject.put("expiry_date", c.getString(c.getColumnIndexOrThrow("expiry_date")));
                        jsonObject.put("amount", c.getString(c.getColumnIndexOrThrow("amount")));
                        jsonObject.put("pos_sn", c.getString(c.getColumnIndexOrThrow("pos_sn")));
                        jsonObject.put("version", c.getString(c.getColumnIndexOrThrow("version")));
                        jsonObject.put("batch_no", c.getString(c.getColumnIndexOrThrow("batch_no")));
                        jsonObject.put("status_code", c.getString(c.getColumnIndexOrThrow("status_code")));
                        // is_settled is the only field stored as a number. All other fields go in
                        // as strings, or as null when the column is null.
                        jsonObject.put("is_settled", c.getInt(c.getColumnIndexOrThrow("is_settled")));
                        jsonObject.put("lat", c.getString(c.getColumnIndexOrThrow("lat")));
                        jsonObject.put("lng", c.getString(c.getColumnIndexOrThrow("lng")));
                        jsonObject.put("created_at", c.getString(c.getColumnIndexOrThrow("created_at")));
                        jsonObject.put("updated_at", c.getString(c.getColumnIndexOrThrow("updated_at")));


                        jsonArray.put(jsonObject);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            c.close();
        }

        return jsonArray;
    }

    /**
     * Loads the detail lines whose ItemsDetail.local_path equals transaction_id and that are not
     * deleted. The left join keeps a line even when its Items row is missing, so name, unit and
     * prices can be null.
     */
    public ArrayList<ItemModel> getSelectedItems(String transaction_id) throws SQLiteException {
        SQLiteDatabase myDB = getWritableDatabase();
        ArrayList<ItemModel> itemList = new ArrayList<>();
        // Items.fbId is aliased to itemFbId so that "fbId" and "id" below still read the
        // ItemsDetail columns (the stock entry). Both tables also give a column named local_path
        // and one named storage_path.
        String query = "Select ItemsDetail.*, Items.bId, Items.name, Items.costPrice, Items.sellingPrice, Items.unit," +
                " Items.local_path, Items.storage_path, Items.fbId as itemFbId from ItemsDetail left join Items on" +
                " ItemsDetail.itemId=Items.id where ItemsDetail.local_path=? AND ItemsDetail.isDeleted = 0";

        Cursor c = myDB.rawQuery(query, new String[]{String.valueOf(transaction_id)});
        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {

                    ItemModel item = new ItemModel();
                    String name = c.getString(c.getColumnIndexOrThrow("name"));
                    item.setId(c.getString(c.getColumnIndexOrThrow("itemId")));
                    item.setbId(c.getString(c.getColumnIndexOrThrow("bId")));
                    item.setName(name);
                    item.setUnit(c.getString(c.getColumnIndexOrThrow("unit")));
                    item.setcPrice(c.getString(c.getColumnIndexOrThrow("costPrice")));
                    item.setCostPrice(c.getDouble(c.getColumnIndexOrThrow("costPrice")));
                    item.setsPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
                    item.setSellingPrice(c.getDouble(c.getColumnIndexOrThrow("sellingPrice")));
                    item.setFbId(c.getString(c.getColumnIndexOrThrow("itemFbId")));
                    item.setStockFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    item.setStockId(c.getString(c.getColumnIndexOrThrow("id")));
                    item.setRate(c.getDouble(c.getColumnIndexOrThrow("unitPrice")));
                    item.setLocal_path(c.getString(c.getColumnIndexOrThrow("local_path")));
                    item.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));

                    String initials = "";
                    try{
                        // A null name throws here, as does an empty name or one starting with a
                        // space (keywords[0] is ""). In each case the initials fall back to "-".
                        String[] keywords = name.split(" ");
                        StringBuilder sb = new StringBuilder();
                        if (keywords.length > 0) {
                            sb.append(keywords[0], 0, 1);
                        }
                        initials = sb.toString().toUpperCase();
                        item.setInitials(initials);
                    }catch (Exception e){
                        item.setInitials("-");
                    }

                    double stockOut = c.getDouble(c.getColumnIndexOrThrow("stockOUT"));
                    double stockIn = c.getDouble(c.getColumnIndexOrThrow("stockIN"));
                    // The sum keeps its sign, and only sQty drops it. For example, stockIN 0 and
                    // stockOUT -2.5 give Qty -2.5 and sQty "2.5".
                    double Qty = (stockIn + stockOut);

                    double amount = c.getDouble(c.getColumnIndexOrThrow("amount"));
                    double subAmount = c.getDouble(c.getColumnIndexOrThrow("subamount"));

                    // A zero or negative amount falls back to subamount as the line total.
                    if(amount>0){
                        item.setTotalAmount(amount);
                    }else{
                        item.setTotalAmount(subAmount);
                    }

                    item.setStockIN(stockIn);
                    item.setStockOUT(stockOut);

                    // US grouping, with at most three fraction digits. For example, 1234.5678 is
                    // shown as "1,234.568".
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                    String sQty = formatter.format(Math.abs(Qty));
                    item.setsQty(sQty);
                    item.setQty(Qty);
                    item.setSelectedQty(Qty);

                    // Lines loaded here are already part of the transaction, so they start marked
                    // as selected and as previous.
                    item.setSelected(true);
                    item.setPrevious(true);

                    itemList.add(item);

                }
            }
            c.close();
        }

        return itemList;
    }

    /**
     * Unlike getSelectedItems, the inner join drops detail lines whose item row no longer exists.
     * Only the name, the unit and the unsigned quantity text are filled.
     */
    public ArrayList<ItemModel> getSelectedItemsForPDF(String transaction_id) throws SQLiteException {
        SQLiteDatabase myDB = getWritableDatabase();

        ArrayList<ItemModel> itemList = new ArrayList<>();

        String query = "Select ItemsDetail.stockOUT, ItemsDetail.stockIN, Items.name, Items.unit from ItemsDetail inner join Items on" +
                " ItemsDetail.itemId=Items.id where ItemsDetail.local_path=? AND ItemsDetail.isDeleted = 0";

        Cursor c = myDB.rawQuery(query, new String[]{String.valueOf(transaction_id)});
        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {

                    ItemModel item = new ItemModel();
                    String name = c.getString(c.getColumnIndexOrThrow("name"));
                    item.setName(name);
                    item.setUnit(c.getString(c.getColumnIndexOrThrow("unit")));

                    double stockOut = c.getDouble(c.getColumnIndexOrThrow("stockOUT"));
                    double stockIn = c.getDouble(c.getColumnIndexOrThrow("stockIN"));
                    double Qty = (stockIn + stockOut);

                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                    String sQty = formatter.format(Math.abs(Qty));
                    item.setsQty(sQty);

                    itemList.add(item);

                }
            }
            c.close();
        }

        return itemList;
    }

    /**
     * The table name is joined into the SQL text because it cannot be a bound parameter, so
     * tableName must be a known table name. The method returns "" when no row matches, and only
     * the first row's serverId is read.
     */
    public String getServerId(String tableName, String id) {
        String serverId = "";
        SQLiteDatabase myDB= getWritableDatabase();
        String query = "SELECT serverId FROM "+tableName+" WHERE id = ?";
        Cursor c = myDB.rawQuery(query,new String[]{String.valueOf(id)});
        if(c!=null){
            if(c.getCount()>0){
                c.moveToFirst();
                serverId = c.getString(0);
            }
            c.close();
        }
        return serverId;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getSingleBank(String id) throws SQLiteException {
        SQLiteDatabase myDB= getWritableDatabase();
        String query = "SELECT * FROM Clients WHERE id = ?";
        return myDB.rawQuery(query,new String[]{String.valueOf(id)});
    }

    public Cursor getSingleCashEntries(String id) {
        SQLiteDatabase myDB= getWritableDatabase();
        // The aliases keep the joined Transactions id and customer_id from clashing with
        // CashRegister's own columns. Both are null when no transaction matches.
        String query = "SELECT CashRegister.*, Transactions.customer_id as coustmer_id, Transactions.id as tId " +
                "FROM CashRegister Left JOIN Transactions ON CashRegister.local_path = Transactions.fb_id " +
                "WHERE CashRegister.id = ?";
        return myDB.rawQuery(query,new String[]{String.valueOf(id)});
    }

    /**
     * Rows are sorted by date so the running totals build up in order. Transactions without a
     * matching client are dropped by the inner join. Only an isDeleted that IS NULL counts as
     * live, so a stored 0 is excluded too.
     */
    public ArrayList<CommonModel> getSingleClientDataForPagination(String membid,int startFrom)
            throws SQLiteException {
        SQLiteDatabase myDB= getWritableDatabase();
        ArrayList<CommonModel> dbList = new ArrayList<>();

        // An image is counted if it has a local path that is neither empty nor 'deleted', or if it
        // has a non-empty storage path. ifnull turns "no images" into 0.
        String query = "SELECT Transactions.*, Clients.business_id, Clients.name, " +
                "Clients.phone, " +
                "Clients.paydate, " +
                "ifnull(TransactionImages.imageCount, 0) imageCount " +
                "FROM Transactions " +
                "LEFT JOIN (SELECT trxId, COUNT(id) as imageCount " +
                "FROM TransactionImages " +
                "WHERE (local_path IS NOT NULL AND local_path!='' AND local_path!='deleted') " +
                "OR (storage_path IS NOT NULL AND storage_path!='') " +
                "GROUP BY trxId) TransactionImages " +
                "ON Transactions.id=TransactionImages.trxId " +
                "INNER JOIN Clients ON Clients.id=Transactions.customer_id " +
                "WHERE customer_id = ? " +
                "AND Transactions.isDeleted IS NULL " +
                " ORDER BY date";
        Cursor c = myDB.rawQuery(query, new String[]{String.valueOf(membid)});
        // The cursor is used without a null check.
        if(c.getCount()>0) {
            double long_amout = 0;
            double long_subAmount = 0;
            double total_net = 0;
            while (c.moveToNext()) {
                CommonModel dbModel = new CommonModel();
                String transactionId = c.getString(c.getColumnIndexOrThrow("id"));
                dbModel.setId(transactionId);
                dbModel.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                dbModel.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
                dbModel.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
                dbModel.setName(c.getString(c.getColumnIndexOrThrow("name")));
                dbModel.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
                dbModel.setBusiness_id(c.getString(c.getColumnIndexOrThrow("business_id")));
                dbModel.setPaydate(c.getString(c.getColumnIndexOrThrow("paydate")));
                dbModel.setImage(c.getBlob(c.getColumnIndexOrThrow("image")));
                dbModel.setLocal_path(c.getString(c.getColumnIndexOrThrow("local_path")));
                dbModel.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));
                int imageCount = c.getInt(c.getColumnIndexOrThrow("imageCount"));
                dbModel.setImageCount(imageCount);

                // Running totals over the rows so far. For example, amounts 100 then 0 with
                // subamounts 0 then 40 give total_net 100, then 60.
                double amout = c.getDouble(c.getColumnIndexOrThrow("amount"));
                double subamout = ViewUtils.loadAmounts(c,"subamount", dbModel, amout);

                long_amout = long_amout + amout;
                long_subAmount = long_subAmount + subamout;
                dbModel.setLong_amount(long_amout);
                dbModel.setLong_subAmount(long_subAmount);

                total_net = total_net + amout - subamout;
                dbModel.setTotal_after_each_transaction(total_net);

                // A failure while loading the image list leaves imageList unset, and the row is
                // still added.
                try{
                    if(imageCount>0) {
                        ArrayList<String> imageList = MyApplication.DA.getTransactionImages(transactionId);
                        dbModel.setImageList(imageList);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

                String notes = c.getString(c.getColumnIndexOrThrow("notes"));
                if (notes != null && !notes.isEmpty()) {
                    // notes stores "note_bill_bill". For example, "milk_bill_12" gives notes
                    // "milk" and bill "12". "milk_bill_" splits to one part, because trailing
                    // empties are dropped, so it gives notes "milk" and bill "". For
                    // "a_bill_b_bill_c" only "b" is kept as the bill.
                    if (notes.contains("_bill_")) {
                        if (notes.startsWith("_bill_")) {
                            ViewUtils.setNotesAndBill(dbModel, "", notes, "_bill_", "");
                        } else {
                            try {
                                String[] arrOfStr = notes.split("_bill_");
                                if (arrOfStr.length > 1) {
                                    dbModel.setNotes(arrOfStr[0]);
                                    dbModel.setBill(arrOfStr[1]);
                                } else {
                                    dbModel.setNotes(notes.replace("_bill_", ""));
                                    dbModel.setBill("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        dbModel.setNotes(notes);
                        dbModel.setBill("");
                    }
                } else {
                    dbModel.setNotes("");
                    dbModel.setBill("");
                }
                dbList.add(dbModel);
            }
        }

        c.close();
        return dbList;

    }

    /**
     * Same rows and running totals as getSingleClientDataForPagination. Here the image flag and
     * the item count come from the business image list and the stock detail lines instead of
     * TransactionImages.
     */
    public ArrayList<CommonModel> getSingleCustomerData(String membid)
            throws SQLiteException {
        SQLiteDatabase myDB= getWritableDatabase();
        ArrayList<CommonModel> dbList = new ArrayList<>();

        String query = "SELECT Transactions.*, Clients.business_id, Clients.name, Clients.phone, " +
                "Clients.paydate " +
                "FROM Transactions " +
                "INNER JOIN Clients ON Clients.id=Transactions.customer_id " +
                "WHERE customer_id = ? " +
                "AND Transactions.isDeleted IS NULL " +
                "ORDER BY date";

        Cursor c = myDB.rawQuery(query, new String[]{String.valueOf(membid)});
        if(c.getCount()>0) {

            // Loaded once before the loop, and each row is matched against it.
            ArrayList<String> images_list = MyApplication.DA.getBusinessImages(getBusinessFbId(MyApplication.business_id));

            double long_amout = 0;
            double long_subAmount = 0;
            double total_net = 0;
            while (c.moveToNext()) {
                CommonModel dbModel = new CommonModel();
                String transactionId = c.getString(c.getColumnIndexOrThrow("id"));
                String local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
                String fb_id = c.getString(c.getColumnIndexOrThrow("fb_id"));
                dbModel.setId(transactionId);
                dbModel.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                dbModel.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
                dbModel.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
                dbModel.setName(c.getString(c.getColumnIndexOrThrow("name")));
                dbModel.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
                dbModel.setBusiness_id(c.getString(c.getColumnIndexOrThrow("business_id")));
                dbModel.setPaydate(c.getString(c.getColumnIndexOrThrow("paydate")));
                dbModel.setImage(c.getBlob(c.getColumnIndexOrThrow("image")));
                dbModel.setLocal_path(local_path);
                dbModel.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));
                // This starting count from the imagesCount column is replaced by 1 below when any
                // business image path holds this row's fb_id or local_path.
                dbModel.setImageCount(c.getInt(c.getColumnIndexOrThrow("imagesCount")));

                double amout = c.getDouble(c.getColumnIndexOrThrow("amount"));
                double subamout = ViewUtils.loadAmounts(c,"subamount", dbModel, amout);

                long_amout = long_amout + amout;
                long_subAmount = long_subAmount + subamout;
                dbModel.setLong_amount(long_amout);
                dbModel.setLong_subAmount(long_subAmount);

                total_net = total_net + amout - subamout;
                dbModel.setTotal_after_each_transaction(total_net);

                // This is set to "" before both the image check and the item check. An empty
                // local_path is skipped because contains("") is true for every path.
                if(local_path==null){
                    local_path = "";
                }

                try{
                    for(String image:images_list){
                        // A null fb_id throws here. The catch then ends the scan with the count
                        // left as it was.
                        if(image.contains(fb_id)){
                            dbModel.setImageCount(1);
                            break;
                        }else if(!local_path.isEmpty() && image.contains(local_path)){
                            dbModel.setImageCount(1);
                            break;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{
                    if(!local_path.isEmpty()){

                        // Stock entries look up their detail lines by fb_id, and all other entries
                        // look them up by local_path. With an empty local_path the item count is
                        // not set.
                        if(local_path.contains("Stock")){
                            dbModel.setItemCount(MyApplication.DA.getItemsCount(fb_id));
                        }else{
                            dbModel.setItemCount(MyApplication.DA.getItemsCount(local_path));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                String notes = c.getString(c.getColumnIndexOrThrow("notes"));
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        if (notes.startsWith("_bill_")) {
                            ViewUtils.setNotesAndBill(dbModel, "", notes, "_bill_", "");
                        } else {
                            try {
                                String[] arrOfStr = notes.split("_bill_");
                                if (arrOfStr.length > 1) {
                                    dbModel.setNotes(arrOfStr[0]);
                                    dbModel.setBill(arrOfStr[1]);
                                } else {
                                    dbModel.setNotes(notes.replace("_bill_", ""));
                                    dbModel.setBill("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        dbModel.setNotes(notes);
                        dbModel.setBill("");
                    }
                } else {
                    dbModel.setNotes("");
                    dbModel.setBill("");
                }
                dbList.add(dbModel);
            }
        }

        c.close();
        return dbList;

    }

    /**
     * Same query as getSingleCustomerData, returned as a raw cursor that the caller must close.
     */
    public Cursor getSingleCustomerDataBG(String membid) throws SQLiteException {
        SQLiteDatabase myDB= getWritableDatabase();
        String query = "SELECT Transactions.*, Clients.business_id, Clients.name, Clients.phone, " +
                "Clients.paydate " +
                "FROM Transactions " +
                "INNER JOIN Clients ON Clients.id=Transactions.customer_id " +
                "WHERE customer_id = ? " +
                "AND Transactions.isDeleted IS NULL " +
                "ORDER BY date";
        return myDB.rawQuery(query, new String[]{String.valueOf(membid)});
    }

    public Cursor getSingleExpenseDataBG(String id) throws SQLiteException {
        SQLiteDatabase myDB= getWritableDatabase();
        // Expense rows mark live entries with isDeleted = 0, whereas Transactions uses IS NULL.
        String query = "SELECT * FROM ExpenseTransaction WHERE eId = ? AND isDeleted = 0 ORDER " +
                "BY entryDate";
        return myDB.rawQuery(query, new String[]{String.valueOf(id)});
    }

    public Cursor getSingleItem(String id) throws SQLiteException {
        SQLiteDatabase myDB= getWritableDatabase();
        String query = "SELECT * FROM Items WHERE id = ?";
        return myDB.rawQuery(query, new String[]{String.valueOf(id)});
    }

}
