package com.eldetec.digikhata.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import com.eldetec.digikhata.activity.StaffBook.ModelHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * SQLite helper for the app's local database.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Builds stock movement rows for business bId, oldest entryDate first, with two running totals
     * carried across rows. With "low", only rows whose item qty is below 6 are kept; any other
     * value keeps all rows. lowOrAll must not be null, since equals is called on it.
     */
    public ArrayList<CommonModel> getAllItemsData(String bId,String lowOrAll) throws SQLiteException {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ArrayList<CommonModel> data = new ArrayList<>();
        double balance = 0, subBalance = 0;
        String rowSelectQuery = "SELECT ItemsDetail.*, Items.bId, Items.name, Items.unit, Items.qty FROM ItemsDetail INNER JOIN Items ON Items.id = ItemsDetail.ItemId WHERE Items.bId = ? AND Items.isDeleted = 0 AND ItemsDetail.isDeleted = 0 ORDER BY entryDate";
        Cursor cursor = sqLiteDatabase.rawQuery(rowSelectQuery, new String[]{String.valueOf(bId)});
        // The count check only skips the loop. The cursor is closed either way once no exception
        // has been thrown.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CommonModel itemModel = new CommonModel();
                itemModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                itemModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                itemModel.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("stockOUT")));
                itemModel.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("stockIN")));
                itemModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                itemModel.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                itemModel.setBusiness_id(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                itemModel.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));

                itemModel.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                itemModel.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice")));
                itemModel.setImageCount(0);


                itemModel.setLong_amount(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                itemModel.setLong_subAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("subamount")));

                double outAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                double inAmount = ModelHelper.loadAmounts(cursor, "stockIN", itemModel, outAmount);


                // A row with stockOUT above zero takes its value from amount and lowers balance;
                // any other row takes subamount and raises it. For example, out 2 with amount 200
                // and then in 5 with subamount 500 gives balances of -200 and 300.
                if (outAmount > 0) {
                    balance = balance - cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    itemModel.setItemAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                } else {
                    balance = balance + cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                    itemModel.setItemAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("subamount")));
                }

                // The filter on lowOrAll runs only after this row has been added to both running
                // totals, so rows left out of a "low" list still count towards the balances of
                // later rows.
                subBalance = subBalance - outAmount + inAmount;
                itemModel.setTotal_after_each_transaction(subBalance);
                itemModel.setLong_balance(balance);


                String notesDetails = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                if (notesDetails != null && !notesDetails.isEmpty()){
                    // details holds the notes and the bill reference joined by "_bill_". For
                    // example, "paid_bill_x.jpg" gives notes "paid" and bill "x.jpg". "paid_bill_"
                    // splits to a single piece, because split drops trailing empty strings, so it
                    // takes the else branch. A third piece after a second separator is ignored.
                    if (notesDetails.contains("_bill_")) {
                        if (notesDetails.startsWith("_bill_")){
                            ModelHelper.setNotesAndBill(itemModel, "", notesDetails, "_bill_", "");
                        }else {
                            try {
                                String[] noteArray =notesDetails.split("_bill_");
                                if (noteArray.length > 1) {
                                    itemModel.setNotes(noteArray[0]);
                                    itemModel.setBill(noteArray[1]);
                                } else {
                                    itemModel.setNotes(notesDetails.replace("_bill_", ""));
                                    itemModel.setBill("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        itemModel.setNotes(notesDetails);
                        itemModel.setBill("");
                    }
                }else{
                    itemModel.setNotes("");
                    itemModel.setBill("");
                }

                double totalQty = cursor.getDouble(cursor.getColumnIndexOrThrow("qty"));
                if (lowOrAll.equals("low")) {
                    // qty is the item's total from Items, not the quantity on this row, so every
                    // detail row of a low item is kept. An item at qty 5 passes and one at qty 6
                    // does not.
                    if (totalQty < 6) {
                        data.add(itemModel);
                    }
                }else{
                    data.add(itemModel);

                }
            }
        }
        cursor.close();
        return data;
    }

    /**
     * Runs the same query as getAllItemsData but returns the open cursor, so the caller must close
     * it.
     */
    public Cursor getAllItemsDataBG(String bId,String lowOrAll) throws SQLiteException {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String rowSelectQuery = "SELECT ItemsDetail.*, Items.bId, Items.name, Items.unit, Items.qty FROM ItemsDetail INNER JOIN Items ON Items.id = ItemsDetail.ItemId WHERE Items.bId = ? AND Items.isDeleted = 0 AND ItemsDetail.isDeleted = 0 ORDER BY entryDate";
        return sqLiteDatabase.rawQuery(rowSelectQuery, new String[]{String.valueOf(bId)});
    }

    /**
     * Returns every UserUpdate row with only its id and phone filled in. It returns an empty list
     * when the table is empty.
     */
    public ArrayList<CommonModel> getAllNumbers(){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ArrayList<CommonModel> data = new ArrayList<>();
        String rowSelectQuery = "SELECT * FROM UserUpdate";
        Cursor cursor = sqLiteDatabase.rawQuery(rowSelectQuery, null);
        if(cursor.getCount() > 0){
            while (cursor.moveToNext()){
                CommonModel contactsModel = new CommonModel();
                contactsModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                contactsModel.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                data.add(contactsModel);
            }
        }
        cursor.close();
        return data;
    }

    @SuppressLint("Range")
    public ArrayList<com.eldetec.digikhata.model.ContactsModel> getAllParties(String id){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ArrayList<com.eldetec.digikhata.model.ContactsModel> data = new ArrayList<>();
        // The LEFT JOIN with ifnull keeps clients that have no transactions, giving them totals of
        // 0 and their own updated_at as tUpdate.
        String rowSelectQuery = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients LEFT JOIN (select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND Clients.isDeleted IS NULL";
        Cursor cursor = sqLiteDatabase.rawQuery(rowSelectQuery, new String[]{String.valueOf(id)});
        // An empty result skips the date setup and returns an empty list.
        if(cursor != null){
            if(cursor.getCount() > 0){
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat fm = new SimpleDateFormat("hh:mm aa", Locale.US);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat_Others = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US); //Sat, 02 Nov 21 • 05:38 PM
                String todayDate = androidx.recyclerview.widget.a_2.m(currentDate);
                // One day is 1000*60*60*24 = 86,400,000 ms, which still fits in an int before
                // widening to long.
                long dateTimeInMillis = (1000*60*60*24);
                String yesterDayDate = currentDate.format(new Date((System.currentTimeMillis() - dateTimeInMillis)));
                while (cursor.moveToNext()){
                    com.eldetec.digikhata.model.ContactsModel contactsModel = new com.eldetec.digikhata.model.ContactsModel();
                    contactsModel.setSwitchId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    contactsModel.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                    contactsModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    contactsModel.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    String number = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String tUpdated = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));

                    // Normalise the phone number to digits with the 92 country prefix
                    if (number != null){
                        number = number.replaceAll("[^0-9]", "");
                        // Numbers of 3 digits or fewer are kept as they are. For example, "0092
                        // 300..." loses its leading 00 and becomes "92300...", while "300..."
                        // gains a 92 prefix.
                        if (!number.isEmpty() && number.length() > 3){
                            String firstOneIndex = number.substring(0,1);
                            String firstThreeIndex = number.substring(0,3);
                            String firstTwoIndex = number.substring(0,2);
                            if (firstTwoIndex.equals("03")){
                                number = ViewUtils.appendSubstring(number, 1, new StringBuilder("92"));
                            }else if (firstTwoIndex.equals("92")){

                            }else if (firstTwoIndex.equals("00")){
                                number = number.substring(2);
                            }else {
                                if(firstOneIndex.equals("3")){
                                    number = "92"+ number;
                                }else if(firstThreeIndex.equals("+92")){
                                    number = number.substring(1);
                                }
                            }
                        }
                    }else{
                        number = "";
                    }

                    // The initials are the first letter of the first word plus that of the last
                    // word, upper-cased: "ali raza khan" gives "AK". An empty name makes append
                    // throw, which adds " ". A null name throws on trim and leaves the initials
                    // empty.
                    try {
                        String[] strings = cursor.getString(cursor.getColumnIndexOrThrow("name")).trim().split(" ");
                        StringBuilder initials = new StringBuilder();
                        try {
                            if (strings.length > 0){
                                initials.append(strings[0], 0, 1);
                            }
                        }catch (Exception e){
                            initials.append(" ");
                        }
                        try {
                            if (strings.length > 1){
                                initials.append(strings[strings.length - 1], 0, 1);
                            }
                        }catch (Exception e){
                            initials.append(" ");
                        }
                        contactsModel.setInitials(initials.toString().toUpperCase());
                    } catch (Exception exception) {
                        contactsModel.setInitials("");
                    }

                    // A positive balance shows in red and a negative one in green as its absolute
                    // value. For example, 1500 - 500 shows the currency symbol followed by
                    // "1,000". US grouping is used whatever the device locale.
                    double balance = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount")) - cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    contactsModel.setBalance(balance);
                    contactsModel.setNumber(number);
                    if (balance > 0) {
                        contactsModel.setShowBalance(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(balance));
                        contactsModel.setBalanceColor(Color.parseColor("#F00000"));
                    } else if (balance < 0) {
                        contactsModel.setShowBalance(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                        contactsModel.setBalanceColor(Color.parseColor("#009900"));
                    } else {
                        contactsModel.setShowBalance(MyApplication.currencySymbol+"0");
                        contactsModel.setBalanceColor(Color.parseColor("#009900"));
                    }

                    // The later of the client's updated_at and the transaction time tUpdate is
                    // shown, and a tie goes to tUpdate. Today and Yesterday are matched as a
                    // yyyy-MM-dd substring of the stored text, not by comparing parsed dates.
                    String showDate = "dd MMM";
                    try {
                        Date updateDate = sdf.parse(updated_at);
                        Date transactionDate = sdf.parse(tUpdated);
                        if(updateDate != null && transactionDate != null){
                            if(updateDate.getTime() > transactionDate.getTime()){
                                if(updated_at.contains(todayDate)){
                                    showDate = "Today • ";
                                    showDate = showDate + fm.format(updateDate);
                                    contactsModel.setDateTime(showDate);
                                }else if(updated_at.contains(yesterDayDate)){
                                    showDate = "Yesterday • ";
                                    showDate = showDate + fm.format(updateDate);
                                    contactsModel.setDateTime(showDate);
                                }else{
                                    contactsModel.setDateTime(dateFormat_Others.format(updateDate));
                                }
                            }else{
                                if (tUpdated.contains(todayDate)){
                                    showDate = "Today • "+fm.format(transactionDate);
                                }else if(tUpdated.contains(yesterDayDate)){
                                    showDate = "Yesterday • "+fm.format(transactionDate);
                                }else{
                                    showDate = dateFormat_Others.format(transactionDate);
                                }
                                contactsModel.setDateTime(showDate);
                            }
                        }else{
                            contactsModel.setDateTime(tUpdated);
                        }
                    } catch (Exception exception) {
                        contactsModel.setDateTime(tUpdated);
                    }

                    contactsModel.setExists(true);
                    contactsModel.setListType(0);
                    // Only rows with type below 2 are returned, so type 2 rows never appear in
                    // this list.
                    if(contactsModel.getType() < 2) {
                        data.add(contactsModel);
                    }
                }
            }
            cursor.close();
        }
        return data;
    }

    @SuppressLint("Range")
    public ArrayList<com.eldetec.digikhata.model.ContactsModel> getAllPartiesAndBanks(Context context, String id, int bankId){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ArrayList<com.eldetec.digikhata.model.ContactsModel> data = new ArrayList<>();
        String rowSelectQuery = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM Clients LEFT JOIN (select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) WHERE business_id = ? AND Clients.isDeleted IS NULL";
        Cursor cursor = sqLiteDatabase.rawQuery(rowSelectQuery, new String[]{String.valueOf(id)});
        if(cursor != null){
            if(cursor.getCount() > 0){
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat fm = new SimpleDateFormat("hh:mm aa", Locale.US);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat_Others = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US); //Sat, 02 Nov 21 • 05:38 PM
                String todayDate = androidx.recyclerview.widget.a_2.m(currentDate);
                long dateTimeInMillis = (1000*60*60*24);
                String yesterDayDate = currentDate.format(new Date((System.currentTimeMillis() - dateTimeInMillis)));
                while (cursor.moveToNext()){
                    com.eldetec.digikhata.model.ContactsModel contactsModel = new com.eldetec.digikhata.model.ContactsModel();
                    contactsModel.setSwitchId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    int bankIdToCompare = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    contactsModel.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    contactsModel.setName(name);
                    contactsModel.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    String number = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String tUpdated = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));

                    // name is read once and reused here. If it is null, trim throws and the
                    // initials become empty. The bank branch below then calls getBankIcon and
                    // split with that null name.
                    try {
                        String[] strings = name.trim().split(" ");
                        StringBuilder initials = new StringBuilder();
                        try {
                            if (strings.length > 0){
                                initials.append(strings[0], 0, 1);
                            }
                        }catch (Exception e){
                            initials.append(" ");
                        }
                        try {
                            if (strings.length > 1){
                                initials.append(strings[strings.length - 1], 0, 1);
                            }
                        }catch (Exception e){
                            initials.append(" ");
                        }
                        contactsModel.setInitials(initials.toString().toUpperCase());
                    } catch (Exception exception) {
                        contactsModel.setInitials("");
                    }
                    double balance = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount")) - cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    contactsModel.setBalance(balance);
                    if (balance > 0) {
                        contactsModel.setShowBalance(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(balance));
                        contactsModel.setBalanceColor(Color.parseColor("#F00000"));
                    } else if (balance < 0) {
                        contactsModel.setShowBalance(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                        contactsModel.setBalanceColor(Color.parseColor("#009900"));
                    } else {
                        contactsModel.setShowBalance(MyApplication.currencySymbol+"0");
                        contactsModel.setBalanceColor(Color.parseColor("#009900"));
                    }

                    String showDate = "dd MMM";
                    try {
                        Date updateDate = sdf.parse(updated_at);
                        Date transactionDate = sdf.parse(tUpdated);
                        if(updateDate != null && transactionDate != null){
                            if(updateDate.getTime() > transactionDate.getTime()){
                                if(updated_at.contains(todayDate)){
                                    showDate = "Today • ";
                                    showDate = showDate + fm.format(updateDate);
                                    contactsModel.setDateTime(showDate);
                                }else if(updated_at.contains(yesterDayDate)){
                                    showDate = "Yesterday • ";
                                    showDate = showDate + fm.format(updateDate);
                                    contactsModel.setDateTime(showDate);
                                }else{
                                    contactsModel.setDateTime(dateFormat_Others.format(updateDate));
                                }
                            }else{
                                if (tUpdated.contains(todayDate)){
                                    showDate = "Today • "+fm.format(transactionDate);
                                }else if(tUpdated.contains(yesterDayDate)){
                                    showDate = "Yesterday • "+fm.format(transactionDate);
                                }else{
                                    showDate = dateFormat_Others.format(transactionDate);
                                }
                                contactsModel.setDateTime(showDate);
                            }
                        }else{
                            contactsModel.setDateTime(tUpdated);
                        }
                    } catch (Exception exception) {
                        contactsModel.setDateTime(tUpdated);
                    }
                    contactsModel.setExists(true);
                    contactsModel.setListType(0);
                    // For type 2, the initials are the text inside the last parenthesis plus " -
                    // ": "Some Bank (SB)" gives "SB - ". A name without parentheses gives the
                    // whole name. The phone is not normalised, so it may still be null.
                    if (type == 2){
                        contactsModel.setImage(((ParentClass)context).getBankIcon(name));
                        try {
                            String[] bnkNm = name.trim().split("\\(");
                            if (bnkNm.length > 0){
                                contactsModel.setInitials(bnkNm[bnkNm.length - 1].replace(")","")+" - ");
                            }
                        }catch (Exception exp){
                            contactsModel.setInitials(name+" - ");
                        }
                    }else{
                        // Normalise the phone number to digits with the 92 country prefix
                        if (number != null){
                            number = number.replaceAll("[^0-9]", "");
                            if (!number.isEmpty() && number.length() > 3){
                                String firstOneIndex = number.substring(0,1);
                                String firstThreeIndex = number.substring(0,3);
                                String firstTwoIndex = number.substring(0,2);
                                if (firstTwoIndex.equals("03")){
                                    number = ViewUtils.appendSubstring(number, 1, new StringBuilder("92"));
                                }else if (firstTwoIndex.equals("92")){

                                }else if (firstTwoIndex.equals("00")){
                                    number = number.substring(2);
                                }else {
                                    if(firstOneIndex.equals("3")){
                                        number = "92"+ number;
                                    }else if(firstThreeIndex.equals("+92")){
                                        number = number.substring(1);
                                    }
                                }
                            }
                        }else{
                            number = "";
                        }
                    }
                    contactsModel.setNumber(number);

                    // id is read with getInt, so the comparison is numeric. Every other row is
                    // kept.
                    if (bankId != bankIdToCompare){
                        data.add(contactsModel);
                    }
                }
            }
            cursor.close();
        }
        return data;
    }


}
