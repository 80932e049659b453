package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.StaffBook.LedgerHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DatabaseAssist extends SQLiteOpenHelper {

    public String getBusinessData() {
        String data = "";
        SQLiteDatabase db = getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM BCARDS", null);
        // The last row is used when several exist, and column index 1 is read by position. The
        // result is an empty string when the table is empty.
        if (res.getCount() != 0) {
            res.moveToLast();
            data = res.getString(1);
        }
        res.close();
        return data;
    }

    //BUSINESS

    public Cursor getBusiness() throws SQLiteDatabaseLockedException {
        // Only rows whose isSynced is NULL are returned. The caller owns the cursor and must close
        // it.
        Cursor b = getWritableDatabase().rawQuery("SELECT * FROM Business WHERE isSynced IS NULL", null);
        return b;
    }

    public String getBusinessFbId(String bId) {
        String bfbid = "";
        SQLiteDatabase db = getWritableDatabase();
        Cursor b = db.rawQuery("SELECT fb_id FROM Business WHERE id = ?", new String[]{String.valueOf(bId)});
        if(b != null) {
            // Returns an empty string when no business has this id.
            if (b.getCount() > 0) {
                b.moveToFirst();
                bfbid = b.getString(0);
            }
            b.close();
        }
        return bfbid;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getBusinessForBackup() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor b = db.rawQuery("SELECT * FROM Business", null);
        return b;
    }

    public String getBusinessAddress(String bId) {
        // Returns an empty string when no business has this id.
        String address = "";
        SQLiteDatabase db = getWritableDatabase();
        Cursor b = db.rawQuery("SELECT address FROM Business WHERE id = ?", new String[]{String.valueOf(bId)});
        if (b != null) {
            if (b.getCount() > 0) {
                address = ViewUtils.getCursorString(b, "address");
            }
            b.close();
        }
        return address;
    }

    public Cursor getBusinessDetails(String bId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery("SELECT * FROM Business WHERE id = ?", new String[]{String.valueOf(bId)});
    }

    // False when the business exists but any of its card fields is missing
    public boolean getBusinessCardDetails(String bId) throws SQLiteException {
        // The result stays true when no business row matches. A null or an empty value both count
        // as missing.
        boolean complete = true;
        SQLiteDatabase db = getWritableDatabase();
        Cursor b = db.rawQuery("SELECT * FROM Business WHERE id = ?", new String[]{String.valueOf(bId)});
        if (b != null) {
            if (b.getCount() > 0) {
                String phone = ViewUtils.getCursorString(b, "phone");
                String email = b.getString(b.getColumnIndexOrThrow("email"));
                String ownerName = b.getString(b.getColumnIndexOrThrow("owner_name"));
                String address = b.getString(b.getColumnIndexOrThrow("address"));
                String city = b.getString(b.getColumnIndexOrThrow("city"));
                String category = b.getString(b.getColumnIndexOrThrow("category"));
                String type = b.getString(b.getColumnIndexOrThrow("type"));
                if (phone == null || phone.isEmpty() || email == null || email.isEmpty() || ownerName == null
                        || ownerName.isEmpty() || address == null || address.isEmpty() || city == null
                        || city.isEmpty() || category == null || category.isEmpty() || type == null
                        || type.isEmpty()) {
                    complete = false;
                }
            }
            b.close();
        }
        return complete;
    }


    //CLIENTS

    public String getBankName(String bId) {
        // Returns the phone column of the matching Clients row, or null when there is none.
        String bankName = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT phone FROM Clients WHERE id = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
        if (c != null) {
            if (c.getCount() > 0)
                bankName = ViewUtils.getCursorString(c, "phone");
            c.close();
        }
        return bankName;
    }

    public String getBankLocalId(String serverId) {
        // Returns an empty string when no client has this serverId.
        String bLid = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT id FROM CLients WHERE serverId = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(serverId)});
        if (c != null) {
            if (c.getCount() > 0)
                bLid = ViewUtils.getCursorString(c, "id");
            c.close();
        }
        return bLid;
    }

    public Cursor getBankBal(String bId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // Each client's transactions are netted first as SUM(amount) minus SUM(subamount), then
        // summed across clients of type 2. The INNER JOIN skips clients with no live transactions,
        // and ifnull turns the empty case into 0. For example, 500 in and 200 out gives 300.
        String selectQuery = "SELECT ifnull(SUM(Transactions.amt), 0) balance FROM Clients INNER JOIN (" +
                "select customer_id, (SUM(amount) - SUM(subamount)) amt, isDeleted FROM Transactions" +
                " WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions" +
                ".customer_id = Clients.id AND Transactions.isDeleted IS NULL)" +
                " WHERE business_id = ? AND type = 2" +
                " AND Clients.isDeleted IS NULL";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
        return c;
    }
    public Cursor getBankBalDate(String bId, String start, String end) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT ifnull(SUM(Transactions.amt), 0) balance FROM Clients INNER JOIN (" +
                "select customer_id, (SUM(amount) - SUM(subamount)) amt, isDeleted FROM Transactions" +
                " WHERE date >= ? AND date <= ? AND isDeleted IS NULL GROUP BY customer_id) Transactions" +
                " ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL)" +
                " WHERE business_id = ? AND type = 2" +
                " AND Clients.isDeleted IS NULL";
        // Arguments follow the placeholder order: start, end, then business id. The time suffixes
        // widen the range to cover both whole days. This works only while Transactions.date is
        // stored as text that sorts in that date-time format.
        Cursor c = db.rawQuery(selectQuery, new String[]{start + " 00:00:00", end + " 23:59:59", String.valueOf(bId)});
        return c;
    }



    public Cursor getBanks(String bId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // The LEFT JOIN keeps clients with no live transactions. Their totals come back as 0, and
        // tUpdate falls back to the client's own updated_at. Otherwise tUpdate is the latest
        // transaction's updated_at.
        String selectQuery = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate" +
                " FROM Clients LEFT JOIN (" +
                "select customer_id, MAX(updated_at) AS updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions" +
                " WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions" +
                ".customer_id = Clients.id AND Transactions.isDeleted IS NULL)" +
                " WHERE business_id = ? AND type = 2" +
                " AND Clients.isDeleted IS NULL";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
        return c;
    }

    public String getBankServerId(String bId) {
        // Returns an empty string when no client has this id.
        String bankName = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT serverId FROM CLients WHERE id = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
        if (c != null) {
            if (c.getCount() > 0)
                bankName = ViewUtils.getCursorString(c, "serverId");
            c.close();
        }
        return bankName;
    }

    //CLIENT_LEDGER

    public Cursor getBankImagePath(String bId) {
        SQLiteDatabase db = getWritableDatabase();
        // This reads the Banks table by id. The caller closes the cursor.
        String selectQuery = "SELECT fbId, local_path, storage_path FROM Banks" +
                " WHERE id = ?";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
    }
    public Cursor getBankAccountLedgerBG(String bankId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows are ordered by date so a caller can build running totals in order. The caller
        // closes the cursor.
        String selectQuery = "SELECT Transactions.*, Clients.business_id, Clients.name, Clients.phone, Clients.paydate" +
                " FROM Transactions INNER JOIN Clients ON Clients.id=Transactions.customer_id" +
                " WHERE customer_id = ? AND Transactions.isDeleted IS NULL ORDER BY date";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(bankId)});
    }

    public ArrayList<CommonModel> getBankAccountLedger(String bankId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> transactions = new ArrayList<>();
        String selectQuery = "SELECT Transactions.*, Clients.business_id, Clients.name, Clients.phone, Clients.paydate" +
                " FROM Transactions INNER JOIN Clients ON Clients.id=Transactions.customer_id" +
                " WHERE customer_id = ? AND Transactions.isDeleted IS NULL ORDER BY date";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bankId)});
        if(c.getCount() > 0) {
            // Business images are fetched once per call and matched against every transaction row
            // below.
            ArrayList<String> business_images = MyApplication.DA.getBusinessImages(getBusinessFbId(MyApplication.business_id));
            // prevSum runs as subamount minus amount, the opposite sign of getBankReportData. Rows
            // are in date order, so each total covers every earlier row. For rows (amount 100, sub
            // 0) then (amount 0, sub 40), the long amount is 100 then 100, the long subamount 0
            // then 40, and prevSum -100 then -60.
            double prevSum, prevSumSb = prevSum = 0;
            double total_amount = 0;
            while (c.moveToNext()) {
                CommonModel bm = new CommonModel();
                bm.setId(c.getString(c.getColumnIndexOrThrow("id")));
                bm.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                bm.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
                bm.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
                bm.setName(c.getString(c.getColumnIndexOrThrow("name")));
                bm.setCurrency(c.getString(c.getColumnIndexOrThrow("phone")));
                bm.setLocal_path(c.getString(c.getColumnIndexOrThrow("local_path")));
                bm.setStorage_path(c.getString(c.getColumnIndexOrThrow("storage_path")));
                bm.setImageCount(c.getInt(c.getColumnIndexOrThrow("imagesCount")));
                double amount = c.getDouble(c.getColumnIndexOrThrow("amount")), subAmount;
                subAmount = LedgerHelper.loadAmounts(c, "subamount", bm, amount);
                total_amount += amount;
                prevSumSb += subAmount;
                bm.setLong_amount(total_amount);
                bm.setLong_subAmount(prevSumSb);
                prevSum = prevSum - amount + subAmount;
                bm.setTotal_after_each_transaction(prevSum);
                bm.setLong_balance(0);
                // An image count of 1 is forced when any business image name contains this row's
                // fbId or, failing that, its non-empty local_path. A null fbId makes contains
                // throw, which the catch absorbs, leaving the count read from imagesCount.
                try {
                    String fbId = c.getString(c.getColumnIndexOrThrow("fbId"));
                    String path = c.getString(c.getColumnIndexOrThrow("local_path"));
                    if (path == null) path = "";
                    for (String single : business_images) {
                        if (single.contains(fbId)) {
                            bm.setImageCount(1);
                            break;
                        } else if (!path.isEmpty()) {
                            if (single.contains(path)) {
                                bm.setImageCount(1);
                                break;
                            }
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
                String notes = c.getString(c.getColumnIndexOrThrow("notes"));
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        if (notes.startsWith("_bill_")) {
                            LedgerHelper.setNotesAndBill(bm, "", notes, "_bill_", "");
                        } else {
                            try {
                                // split drops trailing empty strings, so "abc_bill_" yields one
                                // element and takes the else branch, giving notes "abc" and an
                                // empty bill. "paid_bill_12" gives notes "paid" and bill "12".
                                // With a third part, as in "a_bill_b_bill_c", only the first two
                                // pieces are kept.
                                String[] NoteAndBill = notes.split("_bill_");
                                if (NoteAndBill.length > 1) {
                                    bm.setNotes(NoteAndBill[0]);
                                    bm.setBill(NoteAndBill[1]);
                                } else {
                                    bm.setNotes(notes.replace("_bill_", ""));
                                    bm.setBill("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        bm.setNotes(notes);
                        bm.setBill("");
                    }
                } else {
                    bm.setNotes("");
                    bm.setBill("");
                }
                // Only a path containing "Transactions" gets an owner name. Null and empty paths
                // skip the lookup.
                String path = c.getString(c.getColumnIndexOrThrow("local_path"));
                if(path != null && !path.isEmpty()){
                    try {
                        if (path.contains("Transactions")) {
                            // The part of the path before "/Transactions/" is taken as the
                            // client's fb id for the owner lookup. A path that holds
                            // "Transactions" without the slashes gives the whole path back.
                            String clientFbid = path.split("/Transactions/")[0];
                            bm.setOwner(MyApplication.DA.getClientNameFromTrxFbId(clientFbid));
                        }
                    }catch (Exception e){e.printStackTrace();}
                }
                transactions.add(bm);
            }
        }
        c.close();
        return transactions;
    }
    public ArrayList<CommonModel> getBankReportData(String bankId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CommonModel> transactions = new ArrayList<>();
        String selectQuery = "SELECT Transactions.*, Clients.name, Clients.phone" +
                " FROM Transactions INNER JOIN Clients ON Clients.id=Transactions.customer_id" +
                " WHERE customer_id = ? AND Transactions.isDeleted IS NULL ORDER BY date";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bankId)});
        if(c.getCount() > 0) {
            double prevSum = 0;
            while (c.moveToNext()) {
                CommonModel bm = new CommonModel();
                bm.setId(c.getString(c.getColumnIndexOrThrow("id")));
                bm.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                bm.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
                bm.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
                bm.setName(c.getString(c.getColumnIndexOrThrow("name")));
                bm.setLocal_path(c.getString(c.getColumnIndexOrThrow("local_path")));
                double amount = c.getDouble(c.getColumnIndexOrThrow("amount"));
                double subAmount = LedgerHelper.loadAmounts(c, "subamount", bm, amount);
                // The running balance here is amount minus subamount, the reverse of
                // getBankAccountLedger. For rows (100, 0) then (0, 40), it gives 100 then 60.
                prevSum = prevSum + amount - subAmount;
                bm.setTotal_after_each_transaction(prevSum);
                String notes = c.getString(c.getColumnIndexOrThrow("notes"));
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        if (notes.startsWith("_bill_")) {
                            LedgerHelper.setNotesAndBill(bm, "", notes, "_bill_", "");
                        } else {
                            try {
                                String[] NoteAndBill = notes.split("_bill_");
                                if (NoteAndBill.length > 1) {
                                    bm.setNotes(NoteAndBill[0]);
                                    bm.setBill(NoteAndBill[1]);
                                } else {
                                    bm.setNotes(notes.replace("_bill_", ""));
                                    bm.setBill("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        bm.setNotes(notes);
                        bm.setBill("");
                    }
                } else {
                    bm.setNotes("");
                    bm.setBill("");
                }
                String showAmount;
                // A row with amount exactly 0 shows its subamount instead. The US number format
                // groups with commas, which are then stripped, so 1234.5 prints as "1234.5". At
                // most three decimals are kept, so 1.23456 shows as "1.235".
                if (amount == 0) showAmount = NumberFormat.getNumberInstance(Locale.US).format(subAmount);
                else showAmount = NumberFormat.getNumberInstance(Locale.US).format(amount);
                showAmount = showAmount.replace(",","");
                bm.setShowAmount(showAmount);
                transactions.add(bm);
            }
        }
        c.close();
        return transactions;
    }
    public Cursor getBankReportDataBG(String bankId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT Transactions.*, Clients.name, Clients.phone" +
                " FROM Transactions INNER JOIN Clients ON Clients.id=Transactions.customer_id" +
                " WHERE customer_id = ? AND Transactions.isDeleted IS NULL ORDER BY date";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(bankId)});
    }

    public String getBankId(String businessId, String bankName, String bankNumber){
        String bankFbId = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller must make sure a matching live row exists. With none, moveToFirst fails and
        // reading the id column throws. With duplicates, the first row's id is returned.
        String selectQuery = "SELECT id FROM Clients WHERE name = ? AND phone =? AND business_id =? AND isDeleted IS NULL";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bankName), String.valueOf(bankNumber), String.valueOf(businessId)});
        c.moveToFirst();
        bankFbId = c.getString(c.getColumnIndexOrThrow("id"));
        c.close();
        return bankFbId;
    }

    public Cursor getBankEntryDetails(String tId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The business name and phone are aliased to bName and bPhone so they do not collide with
        // Clients.name and Clients.phone in the result row.
        String selectQuery = "Select Transactions.*, Clients.notification" +
                " as notification, Clients.name, Clients.phone, Clients.status, " +
                "Business.name as bName, Business.phone as bPhone" +
                " from Transactions inner join Business on Business.id=Clients.business_id" +
                " inner join Clients on Clients.id=Transactions.customer_id" +
                " where Transactions.id=?";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(tId)});
    }


    //BILLS

    public int getBillNumber(String bId) throws SQLiteException {
        int number = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // The next regular bill number is the highest non-POS bill plus one, for example 41
        // becomes 42. It is 1 when the business has none. NULL status is listed on its own because
        // "status != 'pos'" is not true for NULL in SQL. POS bills use a separate series in
        // getBillNumberPOS.
        String selectQuery = "SELECT bill FROM Invoice WHERE bId = ? AND (status IS NULL OR status = '' OR status != 'pos') ORDER BY bill DESC LIMIT 1";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
        if(cursor!= null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                number = cursor.getInt(cursor.getColumnIndexOrThrow("bill"));
            }
            // The increment sits outside the count check, so an empty result still yields 1. Only
            // a null cursor leaves 0.
            number += 1;
            cursor.close();
        }
        return number;
    }
    public int getBillNumberPOS(String bId) throws SQLiteException {
        int number = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // POS bills are numbered apart from regular ones. The result is 1 when none exist.
        String selectQuery = "SELECT bill FROM Invoice WHERE bId = ? AND status = 'pos' ORDER BY bill DESC LIMIT 1";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
        if(cursor!= null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                number = cursor.getInt(cursor.getColumnIndexOrThrow("bill"));
            }
            number += 1;
            cursor.close();
        }
        return number;
    }

    public ArrayList<ItemModel> getBills(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<ItemModel> bills = new ArrayList<>();
        // Unlike getBillsBG, this query has no status filter, so POS bills are listed too. Invoice
        // rows use isDeleted = 0 for live rows, while Transactions uses isDeleted IS NULL.
        String selectQuery = "SELECT * FROM Invoice" +
                " WHERE bId = ? AND Invoice.isDeleted = 0";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
        if(cursor != null)
        {
            if(cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                        ItemModel item = new ItemModel();
                        item.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        item.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        String fbid = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                        String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                        item.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                        item.setEntryDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                        item.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                        item.setBill(cursor.getString(cursor.getColumnIndexOrThrow("bill")));
                        String bHeading = cursor.getString(cursor.getColumnIndexOrThrow("pdfHeading"));
                        // The bill heading is set only when non-empty, so an empty column keeps
                        // the model's own default.
                        if(bHeading != null && bHeading.length() > 0) item.setBillHeading(bHeading);
                        try {
                        if(path != null && !path.isEmpty()) {
                                // For paths under Transactions, items are counted by the bill's
                                // fbId. Otherwise they are counted by the path itself. Any failure
                                // leaves the item count unset rather than dropping the bill.
                                if(path.contains("Transactions")) {
                                        try {
                                                String clientFbid = path.split("/Transactions/")[0];
                                                String clientnamewithid = getClientNameFromTrxFbId(clientFbid);
                                                item.setName(clientnamewithid);
                                        }catch (Exception e){e.printStackTrace();}
                                        item.setItemCount(MyApplication.DA.getItemsCount(fbid));
                                }else{
                                        item.setItemCount(MyApplication.DA.getItemsCount(path));
                                }
                        }
                        }catch (Exception e){e.printStackTrace();}
                        // A null details column is turned into an empty string so readers never
                        // receive null here.
                        if(details==null) item.setDetails("");
                        item.setInitials("");
                        bills.add(item);
                }
            }
            cursor.close();
        }
        return bills;
    }

    public Cursor getBillFromFbId(String fbId){
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM Invoice WHERE fbId = ?";
        Cursor i = db.rawQuery(selectQuery, new String[]{String.valueOf(fbId)});
        return i;
    }

    public Cursor getBillsBG(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // POS bills are excluded here. They are read by getBillsPOS instead.
        String selectQuery = "SELECT * FROM Invoice WHERE bId = ? AND (status IS NULL OR status = '' OR status != 'pos') AND Invoice.isDeleted = 0";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
    }

    public Cursor getBillsPOS(String bId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM Invoice WHERE bId = ? AND status = 'pos' AND Invoice.isDeleted = 0";
        return db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
    }


    //BANKS

    public ArrayList<ItemModel> getBanksWithFbId(String bankFbId){
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<ItemModel> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM Banks WHERE fbId = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bankFbId)});
        if (c != null) {
            if(c.getCount() > 0) {
                while (c.moveToNext()) {
                    ItemModel bankModel = new ItemModel();
                    bankModel.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    bankModel.setbId(c.getString(c.getColumnIndexOrThrow("bId")));
                    bankModel.setName(c.getString(c.getColumnIndexOrThrow("name")));
                    bankModel.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    bankModel.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                    bankModel.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
                    // Bank columns are carried in reused ItemModel fields: title goes into sQty,
                    // account into unit, and storage_path into details.
                    bankModel.setsQty(c.getString(c.getColumnIndexOrThrow("title")));
                    bankModel.setUnit(c.getString(c.getColumnIndexOrThrow("account")));
                    bankModel.setDetails(c.getString(c.getColumnIndexOrThrow("storage_path")));
                    list.add(bankModel);
                }
            }
            c.close();
        }
        return list;
    }

    public Cursor getBanksData(String bId) throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        // The LEFT JOIN keeps banks with no live entries, with zero totals. The Banks tables mark
        // live rows with isDeleted = 0, not NULL.
        String selectQuery = "SELECT Banks.*, ifnull(BanksTransactions.amount, 0) total_amount, ifnull(BanksTransactions.subamount, 0) total_subamount, ifnull(BanksTransactions.updated_at, Banks.updated_at) tUpdate" +
                " FROM Banks LEFT JOIN (" +
                "select bankId, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM BanksTransactions" +
                " WHERE isDeleted = 0 GROUP BY bankId) BanksTransactions ON (BanksTransactions" +
                ".bankId = Banks.id AND BanksTransactions.isDeleted = 0)" +
                " WHERE bId = ? AND Banks.isDeleted = 0";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bId)});
        return c;
    }

    public Cursor getBankTransactions() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only entries with isSynced = 0 are returned. The LEFT JOIN keeps entries whose bank row
        // is gone, and item_fbId is null for those.
        String selectQuery = "SELECT BanksTransactions.*, Banks.fbId as item_fbId" +
                " FROM BanksTransactions LEFT JOIN Banks ON " +
                "Banks.id = BanksTransactions.bankId " +
                " WHERE BanksTransactions.isSynced = 0";
        return db.rawQuery(selectQuery, null);
    }

    public double getBankBalanceTillEntry(String itemId, String entryDate){
        SQLiteDatabase db = getWritableDatabase();
        String selectQuer = "SELECT ifnull(SUM(amount), 0) amount, " +
                "ifnull(SUM(subamount), 0) subamount FROM BanksTransactions" +
                " Where bankId=? AND isDeleted = 0 AND entryDate <= ? Group by bankId";
        // entryDate is compared as text and includes entries on the given date. The result is
        // amount minus subamount, for example 1000 minus 250 gives 750. With no live entries,
        // GROUP BY returns no row and the result stays 0.
        Cursor c = db.rawQuery(selectQuer, new String[]{String.valueOf(itemId), String.valueOf(entryDate)});
        double banks = 0;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            double amt = c.getDouble(c.getColumnIndexOrThrow("amount"));
            double subAmt = c.getDouble(c.getColumnIndexOrThrow("subamount"));
            banks = amt - subAmt;
            c.close();
        }
        return banks;
    }

    public String getBankFbId(String bankId) {
        // Returns an empty string when no bank has this id.
        String bfbId = "";
        SQLiteDatabase db = getWritableDatabase();
        String selectQuery = "SELECT fbId FROM Banks WHERE id = ?";
        Cursor b = db.rawQuery(selectQuery, new String[]{String.valueOf(bankId)});
        if (b != null) {
            if (b.getCount() > 0) {
                b.moveToFirst();
                bfbId = b.getString(0);
            }
            b.close();
        }
        return bfbId;
    }
}
