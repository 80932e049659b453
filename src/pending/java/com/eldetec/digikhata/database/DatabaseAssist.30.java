package com.eldetec.digikhata.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import java.util.ArrayList;

/**
 * Methods that return a Cursor leave closing it to the caller. Those that build lists or totals
 * close their own cursor before returning.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    public ArrayList<ImageModel> getStockImages(String trxId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // As in getTransactionImages, rows with a NULL local_path are excluded by this condition,
        // not by the Java check below.
        String query = "SELECT * FROM StockImages WHERE trxId=? AND local_path != 'deleted'";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(trxId)});
        ArrayList<ImageModel> modelArrayList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    // A row is skipped only when both paths are null or empty. One usable path is
                    // enough to return the image.
                    if ((localPath == null || localPath.isEmpty()) && (storagePath == null || storagePath.isEmpty())) {
                        continue;
                    }
                    ImageModel model = new ImageModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    modelArrayList.add(model);
                }
            }
            cursor.close();
        }
        return modelArrayList;
    }

    public Cursor getStockImagesPaginated(int limit) throws SQLiteException {
        // Stock images are kept in TransactionImages, told apart by their fb_id
        String query = "SELECT TransactionImages.*, ItemsDetail.id as tId, ItemsDetail.serverId as sServerId FROM TransactionImages LEFT JOIN ItemsDetail ON ItemsDetail.id = TransactionImages.trxId " +
                "WHERE (TransactionImages.isSynced = 0 OR TransactionImages.serverId IS NULL OR TransactionImages.serverId = '') AND TransactionImages.fb_id LIKE '%Stock%' ORDER BY TransactionImages.id ASC LIMIT " + limit;

        return this.getWritableDatabase().rawQuery(query, null);
    }


    public ArrayList<CommonModel> getStockOfAPI(String fbId) throws SQLiteException {
    SQLiteDatabase db = this.getWritableDatabase();
    String query = "SELECT * FROM ItemsDetail WHERE fbId = ?";
    Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(fbId)});
    ArrayList<CommonModel> modelArrayList = new ArrayList<>();
    // Only the first matching row is returned, even when several rows share this fbId.
    if (cursor.getCount() > 0) {
        cursor.moveToFirst();
        CommonModel model = new CommonModel();
        model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
        model.setStockOUT(cursor.getString(cursor.getColumnIndexOrThrow("stockOUT")));
        model.setStockIN(cursor.getString(cursor.getColumnIndexOrThrow("stockIN")));
        model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
        model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
        model.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice")));
        model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
        model.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));
        model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
        model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
        model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
        model.setImageCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));
        String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
        if (details != null && !details.isEmpty())
            model.setNotes(details);
        else
            model.setNotes("");
        modelArrayList.add(model);
    }
    cursor.close();
    return modelArrayList;
}

    public ArrayList<CommonModel> getStockOfItem(String id) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // Every row for the item with a non-null fbId is returned. imagesCount is not read here,
        // unlike the single-row lookups.
        String query = "SELECT * FROM ItemsDetail WHERE itemId = ? AND fbId IS NOT NULL";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        ArrayList<CommonModel> stockList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CommonModel model = new CommonModel();
                model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                model.setStockOUT(cursor.getString(cursor.getColumnIndexOrThrow("stockOUT")));
                model.setStockIN(cursor.getString(cursor.getColumnIndexOrThrow("stockIN")));
                model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                model.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice")));
                model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                model.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));
                model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));

                String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                if (details != null && !details.isEmpty())
                    model.setNotes(details);
                else
                    model.setNotes("");
                stockList.add(model);
            }
        }
        cursor.close();
        return stockList;
    }

    public ArrayList<CommonModel> getStockOfItemAPI(String offlineId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM ItemsDetail WHERE offlineId = ? AND fbId IS NOT NULL";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(offlineId)});
        ArrayList<CommonModel> modelArrayList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            // The same holds here: at most one row is returned per offlineId.
            cursor.moveToFirst();
            CommonModel model = new CommonModel();
            model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
            model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
            model.setStockOUT(cursor.getString(cursor.getColumnIndexOrThrow("stockOUT")));
            model.setStockIN(cursor.getString(cursor.getColumnIndexOrThrow("stockIN")));
            model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
            model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
            model.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice")));
            model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
            model.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));
            model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
            model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
            model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
            model.setImageCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));
            String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
            if (details != null && !details.isEmpty())
                model.setNotes(details);
            else
                model.setNotes("");
            modelArrayList.add(model);
        }
        cursor.close();
        return modelArrayList;
    }

    public Cursor getStockPaginated(int limit) {
        String query = "SELECT ItemsDetail.*, Items.fbId as item_fbId, Items.serverId as iServerId FROM ItemsDetail " +
                "LEFT JOIN Items ON Items.id = ItemsDetail.itemId " +
                " WHERE ItemsDetail.isSynced = 0 OR ItemsDetail.serverId IS NULL OR ItemsDetail.serverId = '' ORDER BY ItemsDetail.id ASC LIMIT " + limit;
        return this.getWritableDatabase().rawQuery(query, null);
    }

    public double getStockValue(String bid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;
        double stockVal = 0;
        String query = "";
        // The subquery nets SUM(stockIN) - SUM(stockOUT) per itemId over live detail rows. The
        // INNER JOIN then drops items that have no live detail rows at all, so they never reach
        // the loop.
        query = "SELECT costPrice, ifnull(ItemsDetail.stock, 0) stock FROM Items " +
                "INNER JOIN (select itemId, updated_at, (SUM(stockIN)-SUM(stockOUT)) stock, isDeleted FROM ItemsDetail WHERE ItemsDetail.isDeleted = 0 GROUP BY itemId ) " +
                "ItemsDetail ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) WHERE bId = ? AND Items.isDeleted = 0";
        cursor = db.rawQuery(query, new String[]{String.valueOf(bid)});

        // The cost price is read as text and parsed here. A null, blank or non-numeric costPrice
        // throws inside the try and counts as 0, so that item adds nothing and the total is not
        // aborted. For example, stock 5 with costPrice "12.5" adds 62.5.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ItemModel model = new ItemModel();
                    double stock = cursor.getDouble(cursor.getColumnIndexOrThrow("stock"));
                    // Items with no stock in hand add nothing to the value
                    if (stock > 0) {
                        double price = 0;
                        try {
                            price = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                        } catch (Exception e) {
                            price = 0;
                        }

                        stockVal += (price * stock);
                    }
                }
            }
            cursor.close();
        }

        return stockVal;
    }
    public Cursor getStockValueDataBG(String bid) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();

        // This uses SUM(stockIN - stockOUT) per row, unlike the SUM(stockIN) - SUM(stockOUT) used
        // in getStockValue. A detail row whose stockIN or stockOUT is NULL therefore adds nothing
        // here. Negative quantities are also kept and multiplied, where getStockValue skips them.
        String query = "SELECT i.id, i.name, i.unit, i.costPrice, " +
                "IFNULL(SUM(d.stockIN - d.stockOUT), 0) AS qtyInHand, " +
                "(IFNULL(SUM(d.stockIN - d.stockOUT), 0) * i.costPrice) AS stockValue " +
                "FROM Items i " +
                "LEFT JOIN ItemsDetail d ON i.id = d.itemId " +
                "WHERE i.bId = ? " +
                "AND i.isDeleted = 0 " +
                "AND (d.isDeleted = 0 OR d.id IS NULL) " +
                "GROUP BY i.id";

        return db.rawQuery(query, new String[]{String.valueOf(bid)});
    }

    public double getStockValueDates(String bid, String date1, String date2) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;
        double stockVal = 0;
        String query = "";
        // Stock here is the net movement of entries dated inside the range, not the quantity on
        // hand. An item with no entries in the range drops out through the INNER JOIN.
        query = "SELECT costPrice, ifnull(ItemsDetail.stock, 0) stock FROM Items " +
                "INNER JOIN (select itemId, updated_at, (SUM(stockIN)-SUM(stockOUT)) stock, isDeleted FROM ItemsDetail WHERE entryDate >= ? AND entryDate <= ? AND ItemsDetail.isDeleted = 0 GROUP BY itemId ) " +
                "ItemsDetail ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) WHERE bId = ? AND Items.isDeleted = 0";

        // The suffixes widen date1 and date2 to cover the whole first and last day, both
        // inclusive. The bounds are compared as text, so entryDate must be stored in a form whose
        // text order follows time.
        cursor = db.rawQuery(query, new String[]{date1 + " 00:00:00", date2 + " 23:59:59", String.valueOf(bid)});



        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ItemModel model = new ItemModel();
                    double stock = cursor.getDouble(cursor.getColumnIndexOrThrow("stock"));
                    if (stock > 0) {
                        double price = 0;
                        try {
                            price = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                        } catch (Exception e) {
                            price = 0;
                        }

                        stockVal += (price * stock);
                    }
                }
            }
            cursor.close();
        }

        return stockVal;
    }


    public Cursor getSuppliers(String bid) throws SQLiteException {
        String query = "SELECT ifnull(SUM(Transactions.amt), 0) balance FROM Clients " +
                "INNER JOIN (select customer_id, (SUM(amount)-SUM(subamount)) amt, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) " +
                "Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND type = 1 AND Clients.isDeleted IS NULL";
        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(bid)});
    }

    public Cursor getSuppliersData(String bid) throws SQLiteException {
        // The LEFT JOIN lists suppliers with no live transactions as well, with totals of 0. For
        // them, tUpdate falls back to the client's own updated_at.
        String query = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients " +
                "LEFT JOIN (select customer_id, MAX(updated_at) AS updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions " +
                "WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ?" +
                " AND type = 1 AND Clients.isDeleted IS NULL";
        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(bid)});
    }

    public Cursor getSuppliersDate(String bid, String date1, String date2) throws SQLiteException {
        // Transactions use isDeleted IS NULL for live rows, while the item, expense and salary
        // tables use isDeleted = 0. Only clients with type = 1 are counted.
        String query = "SELECT ifnull(SUM(Transactions.amt), 0) balance FROM Clients " +
                "INNER JOIN (select customer_id, (SUM(amount)-SUM(subamount)) amt, isDeleted FROM Transactions WHERE date >= ? AND date <= ? AND isDeleted IS NULL GROUP BY customer_id) " +
                "Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND type = 1 AND Clients.isDeleted IS NULL";
        // The binding order must follow the placeholder order: the two subquery dates come first
        // and business_id comes last.
        return this.getWritableDatabase().rawQuery(query, new String[]{date1 + " 00:00:00", date2 + " 23:59:59", String.valueOf(bid)});
    }

    public Cursor getSurveyOfSelectedBusiness(String businessId) throws SQLiteException {
        String query = "SELECT id, fb_id, type, category, address, city, name, owner_name,fullAddress, phone " +
                "FROM Business WHERE id = ?";
        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(businessId)});
    }


    public int getTableCount() throws SQLiteException {
        // The count omits the internal android_metadata and sqlite_sequence tables. COUNT always
        // returns one row, so reading column 0 after moveToFirst is valid.
        String query = "SELECT count (*) as count FROM sqlite_master WHERE type='table' and name!='android_metadata' and name!='sqlite_sequence'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int tableCount = 0;
        cursor.moveToFirst();
        tableCount = cursor.getInt(0);
        cursor.close();
        return tableCount;
    }

    public double getTotalBalance(String id) {
        // An aggregate without GROUP BY always yields exactly one row, so an unknown customer
        // gives 0. The balance is amount minus subamount, so 500 and 200 give 300.
        String query = "SELECT ifnull(SUM(amount), 0) amount, ifnull(SUM(subamount), 0) subamount FROM Transactions Where customer_id=? AND isDeleted IS NULL";
        Cursor cursor = this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(id)});
        double balanceAmount = 0.0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            double total = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
            double subTotal = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
            balanceAmount = total - subTotal;
            cursor.close();
        }

        return balanceAmount;
    }

    public Cursor getTotalExpense(String bid){
        String query = "SELECT ifnull(SUM(amount), 0) expense FROM ExpenseTransaction WHERE bId = ? AND isDeleted = 0";
        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(bid)});
    }

    public Cursor getTotalExpenseDates(String bid, String date1, String date2) {
        String query = "SELECT ifnull(SUM(amount), 0) expense FROM ExpenseTransaction WHERE bId = ? AND entryDate >= ? AND entryDate <= ? AND isDeleted = 0";
        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(bid), date1 + " 00:00:00", date2 + " 23:59:59"});
    }


    public Cursor getTotalSalaries(String bid){
        String query = "SELECT ifnull(SUM(Salary.amount), 0) salary FROM Salary INNER JOIN Staff ON Staff.id = Salary.staffId WHERE Staff.bId = ? AND Staff.isDeleted = 0 AND Salary.isDeleted = 0";
        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(bid)});
    }

    public Cursor getTotalSalariesDates(String bid, String date1, String date2){
        // date1 and date2 are bound to paymentDate exactly as passed, with no time-of-day suffix
        // added, and both bounds are inclusive.
        String query = "SELECT ifnull(SUM(Salary.amount), 0) salary FROM Salary INNER JOIN Staff ON Staff.id = Salary.staffId WHERE Staff.bId = ? AND Staff.isDeleted = 0 AND paymentDate >= ? AND paymentDate <= ? AND Salary.isDeleted = 0";
        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(bid), String.valueOf(date1), String.valueOf(date2)});
    }

    public Cursor getTotalSalePurchase(String bid) {
        // amount sums into sale and subamount into purchase.
        String query = "SELECT ifnull(SUM(ItemsDetail.amount), 0) sale, ifnull(SUM(ItemsDetail.subamount), 0) purchase FROM ItemsDetail " +
                "INNER JOIN Items ON Items.id = ItemsDetail.ItemId WHERE Items.bId = ? AND Items.isDeleted = 0 AND ItemsDetail.isDeleted = 0";

        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(bid)});
    }

    public Cursor getTotalSalePurchaseDates(String bid, String date1, String date2) {
        String query = "SELECT ifnull(SUM(ItemsDetail.amount), 0) sale, ifnull(SUM(ItemsDetail.subamount), 0) purchase FROM ItemsDetail " +
                "INNER JOIN Items ON Items.id = ItemsDetail.ItemId WHERE Items.bId = ? AND Items.isDeleted = 0 AND entryDate >= ? AND entryDate <= ? AND ItemsDetail.isDeleted = 0";

        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(bid), date1 + " 00:00:00", date2 + " 23:59:59"});
    }

    public int getTotalTranscount() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // This counts every row, including ones flagged deleted or already synced.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT id FROM Transactions ", null);
        int total = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                total = cursor.getCount();
            }

            cursor.close();
        }
        return total;
    }

    public int getTransCount(String firstDate, String secondDate) {
        // This is a prefix match on either value, not a range. The count covers rows whose
        // created_at starts with firstDate or with secondDate. A '%' or '_' inside the arguments
        // also acts as a wildcard.
        String query = "SELECT id FROM Transactions WHERE created_at LIKE ? OR created_at LIKE ?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{firstDate + "%", secondDate + "%"});
        int total = 0;
        if (cursor != null) {

            total = cursor.getCount();
            cursor.close();
        }
        return total;
    }
    public Cursor getTransactionIdFbId(String serverId) {
        String query = "SELECT id, fb_id FROM Transactions WHERE serverId = ?";
        return this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(serverId)});
    }

    public ArrayList<ImageModel> getTransactionImages(String trxId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // In SQLite, "local_path != 'deleted'" is not true for a NULL local_path. Rows with no
        // local path are therefore dropped here even when storage_path is set.
        String query = "SELECT * FROM TransactionImages WHERE trxId=? AND local_path != 'deleted'";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(trxId)});
        ArrayList<ImageModel> modelArrayList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    if ((localPath == null || localPath.isEmpty()) && (storagePath == null || storagePath.isEmpty())) {
                        continue;
                    }
                    ImageModel model = new ImageModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    modelArrayList.add(model);
                }
            }
            cursor.close();
        }
        return modelArrayList;
    }

    public Cursor getTransactionImagesPaginated(int limit) throws SQLiteException {
        String query = "SELECT TransactionImages.*, Transactions.id as tId, Transactions.serverId as tServerId FROM TransactionImages " +
                "LEFT JOIN Transactions ON Transactions.id = TransactionImages.trxId " +
                "WHERE (TransactionImages.isSynced = 0 OR TransactionImages.serverId IS NULL OR TransactionImages.serverId = '') AND TransactionImages.fb_id LIKE '%Transactions%' ORDER BY TransactionImages.id ASC LIMIT " + limit;
        return this.getWritableDatabase().rawQuery(query, null);
    }

    public Cursor getTransactions() {

        return this.getWritableDatabase().rawQuery("SELECT Transactions.*, Clients.fb_id as client_fbId FROM Transactions LEFT JOIN Clients " +
                "ON Clients.id = Transactions.customer_id  WHERE Transactions.isSynced IS NULL ORDER BY customer_id", null);
    }
    public Cursor getTransactionsAPI() {

        return this.getWritableDatabase().rawQuery("SELECT Transactions.*, Clients.fb_id as client_fbId, Clients.serverId as cServerId FROM Transactions LEFT JOIN Clients " +
                "ON Clients.id = Transactions.customer_id  WHERE Transactions.isSynced IS NULL ORDER BY customer_id", null);
    }


    public Cursor getTransactionsForBackup() {
        // The backup covers every transaction, whatever its sync or delete state.
        return this.getWritableDatabase().rawQuery("SELECT Transactions.*, Clients.fb_id as client_fbId " +
                "FROM Transactions " +
                "LEFT JOIN Clients ON Clients.id = Transactions.customer_id ORDER BY customer_id", null);
    }
}
