package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.MigrationModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.sequences.a_2;

public class DatabaseAssist extends SQLiteOpenHelper {


    // Items
    public ArrayList<ItemModel> getItems(String bId, String text) {
        // Builds one ItemModel per non-deleted item of business bId. Stock is the sum of stockIN
        // minus the sum of stockOUT over that item's non-deleted ItemsDetail rows.
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> modelObj = new ArrayList<>();
        Cursor cursor;
        // The LEFT JOIN keeps items that have no detail rows, and ifnull turns their missing sums
        // into 0. Note the aliases: total_amount holds the stockOUT sum and total_subamount holds
        // the stockIN sum.
        cursor = db.rawQuery("SELECT Items.*, ifnull(ItemsDetail.stockOUT, 0) total_amount, ifnull(ItemsDetail.stockIN, 0) total_subamount, ifnull(ItemsDetail.totalAmount, 0) totalAmount, ifnull(ItemsDetail.totalSubAmount, 0) totalSubAmount, ifnull(ItemsDetail.updated_at, Items.updated_at) tUpdate FROM Items LEFT JOIN (select itemId, updated_at, SUM(stockOUT) stockOUT, SUM(stockIN) stockIN, SUM(amount) totalAmount, SUM(subamount) totalSubAmount, isDeleted FROM ItemsDetail WHERE ItemsDetail.isDeleted = 0 GROUP BY itemId) ItemsDetail ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) WHERE bId = ? AND Items.isDeleted = 0",
                new String[]{bId});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ItemModel cM = new ItemModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    cM.setId(id);
                    cM.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                    cM.setName(name);
                    cM.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                    cM.setCostPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                    cM.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                    cM.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
                    cM.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    cM.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                    cM.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue")));

                    try {
                        // Initials are the upper-cased first character of the first
                        // space-separated word. An empty name, a name starting with a space, or a
                        // null name makes append or split throw, and the initials fall back to
                        // "-".
                        String[] names = name.split(" ");
                        StringBuilder dummyName = new StringBuilder();
                        if (names.length > 0)
                            dummyName.append(names[0], 0, 1);
                        cM.setInitials(dummyName.toString().toUpperCase());
                    } catch (Exception z) {
                        cM.setInitials("-");
                    }

                    double oldStockOut = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double oldStockIn = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                    // Example: 50 in and 20 out gives 30. The result goes negative when more went
                    // out than came in.
                    double finalStock = oldStockIn - oldStockOut;

                    // With Locale.US grouping, 1234.5 is shown as "1,234.5" whatever the device
                    // locale.
                    cM.setsQty(NumberFormat.getNumberInstance(Locale.US).format(finalStock));
                    cM.setQty(finalStock);
                    String unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
                    // A null unit is stored as an empty string, so the model never holds null
                    // here.
                    if (unit != null)
                        cM.setUnit(unit);
                    else
                        cM.setUnit("");
                    modelObj.add(cM);
                }
            }
            cursor.close();
        }
        return modelObj;
    }

    /**
     * Same query as getItems, but MAX(updated_at) makes tUpdate the latest detail change of each
     * item. The caller owns the returned cursor and must close it.
     */
    public Cursor getItemsBG(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Items.*, ifnull(ItemsDetail.stockOUT, 0) total_amount, ifnull(ItemsDetail.stockIN, 0) total_subamount, ifnull(ItemsDetail.totalAmount, 0) totalAmount, ifnull(ItemsDetail.totalSubAmount, 0) totalSubAmount, ifnull(ItemsDetail.updated_at, Items.updated_at) tUpdate FROM Items LEFT JOIN (select itemId, MAX(updated_at) AS updated_at, SUM(stockOUT) stockOUT, SUM(stockIN) stockIN, SUM(amount) totalAmount, SUM(subamount) totalSubAmount, isDeleted FROM ItemsDetail WHERE ItemsDetail.isDeleted = 0 GROUP BY itemId) ItemsDetail ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) WHERE bId = ? AND Items.isDeleted = 0",
                new String[]{bId});
    }

    /**
     * Counts non-deleted detail rows that share this local_path. Returns 0 when there are none.
     */
    public int getItemsCount(String localPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select id FROM ItemsDetail WHERE ItemsDetail.local_path=? AND ItemsDetail.isDeleted = 0", new String[]{localPath});
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }


    /**
     * Rows with a null local_path are excluded. Ordering by path places equal paths next to each
     * other.
     */
    public ArrayList<String> getItemsCountList(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<String> modelObj = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT ItemsDetail.local_path localPath FROM ItemsDetail INNER JOIN Items ON ItemsDetail.itemId = Items.id WHERE Items.bId=? AND ItemsDetail.isDeleted = 0 AND ItemsDetail.local_path IS NOT NULL ORDER BY ItemsDetail.local_path",
                new String[]{bId});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    modelObj.add(cursor.getString(cursor.getColumnIndexOrThrow("localPath")));
                }
            }
            cursor.close();
        }
        return modelObj;
    }


    /**
     * Returns the id and fbId pair of each row the query matches, as MigrationModel objects.
     */
    public ArrayList<MigrationModel> getItemsIds(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> modelObj = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT id, fbId FROM Items WHERE bId = ? AND serverId IS NULL OR serverId = ''", new String[]{bId});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MigrationModel gM = new MigrationModel();
                    gM.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    gM.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    modelObj.add(gM);
                }
            }
            cursor.close();
        }
        return modelObj;
    }


    /**
     * Items are ordered by name. The caller must close the returned cursor.
     */
    public Cursor getItemsRateDataBG(String bId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM Items WHERE bId = ? AND isDeleted = 0 ORDER BY name", new String[]{bId});
    }

    /**
     * Builds a running ledger for one item in entryDate order. Every non-deleted row feeds the
     * balance and quantity totals, even when it is left out of the returned list.
     */
    public ArrayList<CommonModel> getItemsReport(String id) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> modelObj = new ArrayList<>();
        Cursor entryCursor = db.rawQuery("SELECT ItemsDetail.*, Items.bId, Items.name, Items.unit, Items.qty FROM ItemsDetail INNER JOIN Items ON Items.id = ItemsDetail.ItemId WHERE itemId = ? AND ItemsDetail.isDeleted = 0 ORDER BY entryDate", new String[]{id});
        double balanceAmount = 0;
        double quantity = 0;
        String oldLocalPath = "";
        if (entryCursor.getCount() > 0) {
            while (entryCursor.moveToNext()) {
                CommonModel gM = new CommonModel();
                gM.setId(entryCursor.getString(entryCursor.getColumnIndexOrThrow("id")));
                gM.setDate(entryCursor.getString(entryCursor.getColumnIndexOrThrow("entryDate")));
                gM.setAmount(entryCursor.getString(entryCursor.getColumnIndexOrThrow("stockOUT")));
                gM.setSubamount(entryCursor.getString(entryCursor.getColumnIndexOrThrow("stockIN")));
                gM.setName(entryCursor.getString(entryCursor.getColumnIndexOrThrow("name")));
                gM.setCurrency(entryCursor.getString(entryCursor.getColumnIndexOrThrow("unit")));
                gM.setBusiness_id(entryCursor.getString(entryCursor.getColumnIndexOrThrow("bId")));
                gM.setLocal_path(entryCursor.getString(entryCursor.getColumnIndexOrThrow("local_path")));
                gM.setStorage_path(entryCursor.getString(entryCursor.getColumnIndexOrThrow("storage_path")));
                gM.setUnitPrice(entryCursor.getDouble(entryCursor.getColumnIndexOrThrow("unitPrice")));
                gM.setImageCount(0);

                gM.setLong_amount(entryCursor.getDouble(entryCursor.getColumnIndexOrThrow("amount")));
                gM.setLong_subAmount(entryCursor.getDouble(entryCursor.getColumnIndexOrThrow("subamount")));

                double stockOUT = entryCursor.getDouble(entryCursor.getColumnIndexOrThrow("stockOUT"));
                // stockIN comes from ViewUtils.loadAmounts, which also receives gM and this row's
                // stockOUT.
                double stockIN = ViewUtils.loadAmounts(entryCursor, "stockIN", gM, stockOUT);
                // A row with stockOUT above 0 subtracts its amount from the balance. Any other row
                // adds its subamount.
                if (stockOUT > 0) {
                    balanceAmount = balanceAmount - entryCursor.getDouble(entryCursor.getColumnIndexOrThrow("amount"));
                    gM.setItemAmount(entryCursor.getDouble(entryCursor.getColumnIndexOrThrow("amount")));
                } else {
                    balanceAmount = balanceAmount + entryCursor.getDouble(entryCursor.getColumnIndexOrThrow("subamount"));
                    gM.setItemAmount(entryCursor.getDouble(entryCursor.getColumnIndexOrThrow("subamount")));
                }
                // Example: in 10, then out 4, then in 2 gives 10, 6 and 8 after each row.
                quantity = quantity-stockOUT+stockIN;
                gM.setTotal_after_each_transaction(quantity);
                gM.setLong_balance(balanceAmount);
                String whole_Notes = entryCursor.getString(entryCursor.getColumnIndexOrThrow("details"));
                if (whole_Notes != null && !whole_Notes.isEmpty()) {
                    // For "abc_bill_xyz", notes become "abc" and bill "xyz". For "abc_bill_",
                    // split drops the trailing empty part, so notes are "abc" and bill is "".
                    if (whole_Notes.contains("_bill_")) {
                        if (whole_Notes.startsWith("_bill_")) {
                            ViewUtils.setNotesAndBill(gM, "", whole_Notes, "_bill_", "");
                        } else {
                            try {
                                String[] arr = whole_Notes.split("_bill_");
                                if (arr.length > 1) {
                                    gM.setNotes(arr[0]);
                                    gM.setBill(arr[1]);
                                } else {
                                    gM.setNotes(whole_Notes.replace("_bill_", ""));
                                    gM.setBill("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        gM.setNotes(whole_Notes);
                        gM.setBill("");
                    }
                } else {
                    gM.setNotes("");
                    gM.setBill("");
                }
                // Owner name is looked up from the transaction id at the start of local_path
                String local_path = entryCursor.getString(entryCursor.getColumnIndexOrThrow("local_path"));
                if (local_path != null && !local_path.isEmpty()) {
                    // A row whose local_path equals the previous row's is not added to the list.
                    // Only consecutive rows are compared, and the rows are ordered by date, not by
                    // path.
                    if (local_path.equals(oldLocalPath)) {
                    } else {
                        try {
                            if (local_path.contains("Transactions")) {
                                // The part before "/Transactions/" is passed to
                                // getClientNameFromTrxFbId. If the lookup throws, the owner stays
                                // unset but the row is still added.
                                String[] local_path_arr = local_path.split("/Transactions/");
                                gM.setOwner(getClientNameFromTrxFbId(local_path_arr[0]));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        modelObj.add(gM);
                    }
                    oldLocalPath = local_path;
                } else {
                    modelObj.add(gM);
                }
            }
        }
        entryCursor.close();
        return modelObj;
    }

    /**
     * Cursor form of getItemsReport with the same rows and order. The caller must close it.
     */
    public Cursor getItemsReportBG(String id) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT ItemsDetail.*, Items.bId, Items.name, Items.unit, Items.qty FROM ItemsDetail INNER JOIN Items ON Items.id = ItemsDetail.ItemId WHERE itemId = ? AND ItemsDetail.isDeleted = 0 ORDER BY entryDate", new String[]{id});
    }

    /**
     * Returns serverId for every item of the business, deleted ones included.
     */
    public ArrayList<Integer> getItemsServerIdList(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Integer> modelObj = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT serverId FROM Items WHERE bId = ?", new String[]{bId});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    modelObj.add(cursor.getInt(cursor.getColumnIndexOrThrow("serverId")));
                }
            }
            cursor.close();
        }
        return modelObj;
    }

    public ArrayList<Integer> getItemsServerIdListIds(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Integer> modelObj = new ArrayList<>();
        // Only items whose serverId is neither null nor an empty string are returned.
        Cursor cursor = db.rawQuery("SELECT serverId FROM Items WHERE bId = ? AND serverId IS NOT NULL AND serverId !=''", new String[]{bId});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    modelObj.add(cursor.getInt(cursor.getColumnIndexOrThrow("serverId")));
                }
            }
            cursor.close();
        }
        return modelObj;
    }

    /**
     * Like getItems, but also merges the selection state kept in MyApplication.selectedItems.
     * inOut must not be null.
     */
    public ArrayList<ItemModel> getItemsWithSelected(String bId, String inOut, String mode) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> modelObj = new ArrayList<>();
        Cursor cursor;
        cursor = db.rawQuery("SELECT Items.*, ifnull(ItemsDetail.stockOUT, 0) total_amount, ifnull(ItemsDetail.stockIN, 0) total_subamount, ifnull(ItemsDetail.totalAmount, 0) totalAmount, ifnull(ItemsDetail.totalSubAmount, 0) totalSubAmount, ifnull(ItemsDetail.updated_at, Items.updated_at) tUpdate FROM Items LEFT JOIN (select itemId, updated_at, SUM(stockOUT) stockOUT, SUM(stockIN) stockIN, SUM(amount) totalAmount, SUM(subamount) totalSubAmount, isDeleted FROM ItemsDetail WHERE ItemsDetail.isDeleted = 0 GROUP BY itemId) ItemsDetail ON (ItemsDetail.itemId = Items.id AND ItemsDetail.isDeleted = 0) WHERE bId = ? AND Items.isDeleted = 0",
                new String[]{bId});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ItemModel cM = new ItemModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    cM.setId(id);
                    cM.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                    cM.setName(name);
                    cM.setUnit(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                    cM.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
                    cM.setCostPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                    cM.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
                    cM.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
                    cM.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    cM.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                    cM.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    cM.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));

                    try {
                        String[] names = name.split(" ");
                        StringBuilder dummyName = new StringBuilder();
                        if (names.length > 0)
                            dummyName.append(names[0], 0, 1);
                        cM.setInitials(dummyName.toString().toUpperCase());
                    } catch (Exception z) {
                        cM.setInitials("-");
                    }

                    double oldStockOut = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double oldStockIn = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                    double finalStock = oldStockIn - oldStockOut;

                    // The display quantity is the absolute value rounded to three decimals, so
                    // -2.5 shows as "2.5" and 1234.56789 as "1,234.568". The sign survives only in
                    // qty.
                    cM.setsQty(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(String.format(Locale.US, "%.3f", Math.abs(finalStock)))));
                    cM.setQty(finalStock);
                    // For "out" the rate defaults to sellingPrice, otherwise to costPrice. A
                    // matching selected item overrides it below.
                    if (inOut.equals("out"))
                        cM.setRate(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
                    else
                        cM.setRate(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));

                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                            // Only the first selected entry with this id is applied.
                            if (MyApplication.selectedItems.get(i).getId().equals(id)) {
                                cM.setSelected(true);
                                cM.setStockId(MyApplication.selectedItems.get(i).getStockId());
                                cM.setStockFbId(MyApplication.selectedItems.get(i).getStockFbId());
                                cM.setSelectedQty(MyApplication.selectedItems.get(i).getSelectedQty());
                                cM.setRate(MyApplication.selectedItems.get(i).getRate());
                                cM.setTotalAmount(MyApplication.selectedItems.get(i).getTotalAmount());
                                // When editing an "out" entry, the entry's own selected quantity
                                // is added back to the stock. Example: stock 5 after an entry that
                                // took 3 shows 8.
                                if (inOut.equals("out") && mode.equals("edit")) {
                                    cM.setQty(MyApplication.selectedItems.get(i).getSelectedQty() + finalStock);
                                }
                                break;
                            }

                        }
                    }

                    modelObj.add(cM);
                }
            }
            cursor.close();
        }
        return modelObj;
    }


    // Get Limit
    public int getLimitCount(String TABLE_NAME) {
        // The table must have an id column. COUNT never yields null, so the count read below is
        // the row count.
        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;
        Cursor cursor = db.rawQuery("SELECT ifnull(COUNT(id), 0) count FROM " + TABLE_NAME, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                count = a_2.b(cursor, "count");
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Index 0 always starts as a selected "All" entry with id and offlineId "0".
     */
    public ArrayList<CashCategoryModel> getLivestockCategories(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashCategoryModel> modelObj = new ArrayList<>();
        Cursor cursor;
        cursor = db.rawQuery("SELECT * FROM ItemCategory WHERE businessId = ? ORDER BY name", new String[]{businessId});
        CashCategoryModel tempModelObj = new CashCategoryModel();
        tempModelObj.setId("0");
        tempModelObj.setOfflineId("0");
        tempModelObj.setName("All");
        tempModelObj.setSelected(true);
        modelObj.add(tempModelObj);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CashCategoryModel cM = new CashCategoryModel();
                String offline_Id = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                // A null offlineId is treated as an empty string, so such rows never pass the
                // filter below.
                if (offline_Id == null) {
                    offline_Id = "";
                }
                // Only rows whose offlineId equals this exact string are added to the list.
                if (offline_Id.equals("4000000000000000004")){
                    cM.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    cM.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    cM.setOfflineId(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    cM.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("serverId")));
                    modelObj.add(cM);
                }
            }
        }
        cursor.close();
        // If exactly one category matched, "All" is removed and only that category is returned. If
        // none matched, only "All" is returned.
        if (modelObj.size() == 2)
            modelObj.remove(0);
        return modelObj;
    }
}
