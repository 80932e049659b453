package com.eldetec.digikhata.database;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinNewActivity;
import com.eldetec.digikhata.model.CommonModel;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helper over the app's SQLite store. The method here reads the soft-deleted rows that the recycle
 * bin lists.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Builds one list of recently deleted records from seven tables, in this fixed order:
     * Business, Clients, Transactions, CashRegister, Items, ItemsDetail, Invoice. Each group is
     * ordered by updated_at descending, but the list as a whole is never re-sorted, so a caller
     * that wants a single timeline must sort on clientDate itself. A row is kept only when its
     * updated_at date is on or after a per-table cutoff date and fewer than 14 calendar days have
     * passed since then. Returns an empty list, not null, when nothing qualifies. A row whose
     * updated_at cannot be parsed is skipped, and the other rows are still returned. con supplies
     * strings and colours, and it must be a RecycleBinNewActivity whenever a deleted client of
     * type 2 qualifies.
     */
    public ArrayList<CommonModel>getDeletedData(Context con){
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<CommonModel> values = new ArrayList<>();
        //Business
        Cursor cursor = db.rawQuery("SELECT * FROM Business WHERE isDeleted IS NOT NULL ORDER BY updated_at DESC",null);
        // Full timestamp format used only for clientDate. An updated_at with no time part still
        // passes the date checks below, but it makes this parse throw. That row is then dropped
        // through the ParseException catch, even though its fields were already being filled.
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The Business, Clients and Transactions queries treat any non-null isDeleted, including
        // 0, as deleted. The CashRegister, Items, ItemsDetail and Invoice queries require
        // isDeleted = 1.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Today is formatted once per table and then reparsed, so both ends of the day
                // difference are local midnights in the default time zone. A run that crosses
                // midnight can give later tables a different "today" than earlier ones.
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDate = format1.format(System.currentTimeMillis());
                while (cursor.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    if (date != null && !date.isEmpty()){
                        // Keeps only the date part of "yyyy-MM-dd HH:mm:ss", so the time of
                        // deletion never changes the day count. An empty string was already
                        // excluded above, so this split always has an element 0.
                        String firstDate = date.split(" ")[0];
                        try {
                            Date date1 = format1.parse(firstDate);
                            // Rows whose updated_at date falls before this fixed date are never
                            // listed. Business, Clients and Transactions share this cutoff.
                            // CashRegister, Items, ItemsDetail and Invoice use a later one.
                            Date date2 = format1.parse("2020-07-31");
                            if (date1 != null && date2 != null){
                                if (date1.getTime() >= date2.getTime()){
                                    Date date3 = format1.parse(currentDate);
                                    if (date3 != null){
                                        //get diff in mills
                                        long diff = date3.getTime() - date1.getTime();
                                        //convert diff from mills to days
                                        long days = 14 - TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                        // days is 14 minus the whole days elapsed. For example, a
                                        // row updated four days before today gives 14 - 4 = 10, a
                                        // row updated today gives 14, and one updated 14 days ago
                                        // gives 0 and is left out. A future updated_at gives a
                                        // negative difference, so days exceeds 14 and the row is
                                        // still listed. Across a daylight-saving start, the
                                        // midnight-to-midnight gap is an hour short of whole days.
                                        // The truncating conversion then counts one day fewer, so
                                        // that row gets one extra remaining day.
                                        if (days > 0) {
                                            model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                                            model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                                            model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                                            model.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("tagline")));
                                            model.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("address")));
                                            model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                                            model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                                            model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                                            model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                                            model.setUpdated_at(date);
                                            model.setClientDate(format2.parse(date));
                                            model.setRemaining_days(days);
                                            model.setStatus("Business Deleted");
                                            model.setIsDeleted("business");
                                            model.setImageCount(R.drawable.ic_business_del);
                                            // type is stored as "name-value". A split into exactly
                                            // two parts gives type and value, so "a-b" gives "a"
                                            // and "b". No hyphen, or more than one, keeps the
                                            // whole string with a null value. A trailing hyphen as
                                            // in "a-" is dropped by split, so the whole "a-" is
                                            // kept. A null column throws inside the try and leaves
                                            // both fields null.
                                            try {
                                                String oldType ;
                                                oldType = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                                                String[] type = oldType.split("-");
                                                if(type.length == 2){
                                                    model.setType(type[0]);
                                                    model.setTypeValue(type[1]);
                                                }else {
                                                  model.setType(oldType);
                                                  model.setTypeValue(null);
                                                }
                                            } catch (Exception e) {
                                                model.setType(null);
                                                model.setTypeValue(null);
                                            }
                                            // Same two-part rule for the category column, which
                                            // feeds cat and catValue. The tagline column, not this
                                            // one, goes into setCategory.
                                            try {
                                                String oldType;
                                                oldType = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                                                String[] type = oldType.split("-");
                                                if(type.length == 2){
                                                    model.setCat(type[0]);
                                                    model.setCatValue(type[1]);
                                                }else {
                                                    model.setCat(oldType);
                                                    model.setCatValue(null);
                                                }
                                            } catch (Exception e) {
                                                model.setCat(null);
                                                model.setCatValue(null);
                                            }
                                            values.add(model);
                                        }
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            cursor.close();
        }
        //clients
        Cursor cursor2 = db.rawQuery("SELECT c.id as cId, c.name as cName, c.Phone as cPhone, c.type as cType, c.updated_at as cUpdated_at, b.name as bName FROM Clients c INNER JOIN Business b ON c.business_id = b.id WHERE c.isDeleted IS NOT NULL ORDER BY c.updated_at DESC",null);
        // Clients are listed only while their business row exists, because of the inner join. In
        // these models, name holds the business name and notification holds the client name.
        if (cursor2 != null) {
            if (cursor2.getCount() > 0) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDate = format1.format(System.currentTimeMillis());
                while (cursor2.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String date = cursor2.getString(cursor2.getColumnIndexOrThrow("cUpdated_at"));
                    if (date != null && !date.isEmpty()) {
                        String firstDate = date.split(" ")[0];
                        try {
                            Date date1 = format1.parse(firstDate);
                            Date date2 = format1.parse("2020-07-31");
                            if (date1 != null && date2 != null){
                                if (date1.getTime() >= date2.getTime()){
                                    Date date3 = format1.parse(currentDate);
                                    if (date3 != null){
                                        //get diff in mills
                                        long diff = date3.getTime() - date1.getTime();
                                        //convert diff from mills to days
                                        long days = 14 - TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                        if (days > 0) {
                                            model.setId(cursor2.getString(cursor2.getColumnIndexOrThrow("cId")));
                                            String clientName = cursor2.getString(cursor2.getColumnIndexOrThrow("cName"));
                                            model.setNotification(clientName);
                                            model.setName(cursor2.getString(cursor2.getColumnIndexOrThrow("bName")));
                                            model.setPhone(cursor2.getString(cursor2.getColumnIndexOrThrow("cPhone")));
                                            model.setUpdated_at(date);
                                            model.setClientDate(format2.parse(date));
                                            model.setRemaining_days(days);
                                            model.setIsDeleted("party");
                                            int type = cursor2.getInt(cursor2.getColumnIndexOrThrow("cType"));
                                            // Client type 0, 1 or 2 picks the status and colour.
                                            // Any other value leaves both unset, but the row is
                                            // still added with that clientType.
                                            if(type == 0){
                                                model.setStatus("Customer Deleted");
                                                model.setbColor(con.getColor(R.color.BtnNewOrange));
                                            }else if(type == 1){
                                                model.setStatus("Supplier Deleted");
                                                model.setbColor(con.getColor(R.color.colorGreen));
                                            }else if(type == 2){
                                                model.setStatus("Bank Deleted");
                                                // This cast requires con to be a
                                                // RecycleBinNewActivity. Any other Context throws
                                                // ClassCastException, which no catch here handles,
                                                // so the whole call ends without returning a list.
                                                model.setImageResource(((RecycleBinNewActivity)con).getBankIcon(clientName));
                                                model.setbColor(con.getColor(R.color.colorGreen));
                                            }
                                            model.setClientType(type);
                                            try {
                                                // Initials are the first letter of the first word
                                                // and the first letter of the last word, upper-cased
                                                // in the default locale. "blue river" gives "BR",
                                                // and a single word gives one letter. Repeated
                                                // spaces leave empty middle entries but do not
                                                // change the last word.
                                                String[] split = clientName.trim().split(" ");
                                                StringBuilder first = new StringBuilder();
                                                if (split.length > 0) {
                                                    try {
                                                        // An empty or all-space name trims and splits to one
                                                        // empty string. Taking its first character throws,
                                                        // so a space is used instead. A null name fails at
                                                        // trim, and the outer catch sets "-".
                                                        first.append(split[0], 0, 1);
                                                    } catch (Exception e) {
                                                        first.append(" ");
                                                    }
                                                }
                                                if (split.length > 1) {
                                                    try {
                                                        first.append(split[split.length - 1], 0, 1);
                                                    } catch (Exception e) {
                                                        first.append(" ");
                                                    }
                                                }
                                                model.setFirst(first.toString().toUpperCase());
                                            } catch (Exception e) {
                                                model.setFirst("-");
                                            }
                                            values.add(model);
                                        }
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            cursor2.close();
        }
        //entries
        Cursor cursor3 = db.rawQuery("SELECT t.id as tId, t.amount as tAmount,t.date as eDate, t.subamount as tSubAmount, t.notes as tNotes, t.local_path as tLocal_path, t.storage_path as tStorage_path, t.updated_at as tUpdated_at, c.name as cName, c.Phone as cPhone, c.type as cType, b.name as bName, b.currency as bCurrency FROM Transactions t INNER JOIN Clients c ON t.customer_id = c.id INNER JOIN Business b ON c.business_id = b.id WHERE t.isDeleted IS NOT NULL ORDER BY t.updated_at DESC",null);
        // Entries are listed only while both their client and that client's business exist. A
        // storage_path of "pDel" excludes the row here and also in CashRegister, ItemsDetail and
        // Invoice. A null path counts as not "pDel". Items are not filtered this way.
        if (cursor3 != null) {
            if (cursor3.getCount() > 0) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDate = format1.format(System.currentTimeMillis());
                while (cursor3.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String storagePath = cursor3.getString(cursor3.getColumnIndexOrThrow("tStorage_path"));
                    if (storagePath == null) {
                        storagePath = "";
                    }
                    // The model is created before this check, but it is added only if the row
                    // passes every test below.
                    if (!storagePath.equals("pDel")) {
                        String date = cursor3.getString(cursor3.getColumnIndexOrThrow("tUpdated_at"));
                        if (date != null && !date.isEmpty()) {
                            String firstDate = date.split(" ")[0];
                            try {
                                Date date1 = format1.parse(firstDate);
                                Date date2 = format1.parse("2020-07-31");
                                if (date1 != null && date2 != null){
                                    if (date1.getTime() >= date2.getTime()){
                                        Date date3 = format1.parse(currentDate);
                                        if (date3 != null){
                                            //get diff in mills
                                            long diff = date3.getTime() - date1.getTime();
                                            //convert diff from mills to days
                                            long days = 14 - TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                            if (days > 0) {
                                                String currency = cursor3.getString(cursor3.getColumnIndexOrThrow("bCurrency"));
                                                model.setId(cursor3.getString(cursor3.getColumnIndexOrThrow("tId")));
                                                model.setLong_amount(cursor3.getDouble(cursor3.getColumnIndexOrThrow("tAmount")));
                                                model.setLong_subAmount(cursor3.getDouble(cursor3.getColumnIndexOrThrow("tSubAmount")));
                                                model.setNotification(cursor3.getString(cursor3.getColumnIndexOrThrow("cName")));
                                                model.setPhone(cursor3.getString(cursor3.getColumnIndexOrThrow("cPhone")));
                                                model.setName(cursor3.getString(cursor3.getColumnIndexOrThrow("bName")));
                                                model.setNotes(cursor3.getString(cursor3.getColumnIndexOrThrow("tNotes")));
                                                model.setLocal_path(cursor3.getString(cursor3.getColumnIndexOrThrow("tLocal_path")));
                                                model.setDate(cursor3.getString(cursor3.getColumnIndexOrThrow("eDate")));
                                                model.setUpdated_at(date);
                                                model.setClientDate(format2.parse(date));
                                                model.setRemaining_days(days);
                                                model.setStatus("Entry Deleted");
                                                model.setIsDeleted("entry");
                                                model.setImageCount(R.drawable.ic_entry_del);
                                                double amount = cursor3.getDouble(cursor3.getColumnIndexOrThrow("tAmount"));
                                                int type = cursor3.getInt(cursor3.getColumnIndexOrThrow("cType"));
                                                if(type == 0){
                                                    // The label depends on the client type and the sign
                                                    // of tAmount. A positive amount gives you gave,
                                                    // payment or out for types 0, 1 and 2. Zero or
                                                    // negative gives you got, purchase or in. Any other
                                                    // type leaves address unset.
                                                    if(amount > 0){
                                                        model.setAddress(con.getString(R.string.you_gave_small));
                                                    }else{
                                                        model.setAddress(con.getString(R.string.you_got_small));
                                                    }
                                                }else if(type == 1){
                                                    if(amount > 0){
                                                        model.setAddress(con.getString(R.string.payment_caps));
                                                    }else{
                                                        model.setAddress(con.getString(R.string.purchase_small));
                                                    }
                                                }else if(type == 2){
                                                    if(amount > 0){
                                                        model.setAddress(con.getString(R.string.out));
                                                    }else{
                                                        model.setAddress(con.getString(R.string.in));
                                                    }
                                                }
                                                if (currency != null && !currency.isEmpty()) {
                                                    String[] split = currency.split("-");
                                                    model.setCurrency(split[split.length - 1].replace("\u20A8", "Rs") + " ");
                                                }else {
                                                    model.setCurrency("Rs ");
                                                }
                                                values.add(model);
                                            }
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            cursor3.close();
        }
        //cash
        Cursor cursor8 = db.rawQuery("SELECT c.*, b.name as bName, b.currency as bCurrency FROM CashRegister c INNER JOIN Business b ON c.businessId = b.id WHERE c.isDeleted = 1 ORDER BY c.updated_at DESC",null);
        // cashOUT goes into long_amount and cashIN into long_subAmount. The business name fills
        // both notification and name, and the entry's own fb_id is kept.
        if (cursor8 != null) {
            if (cursor8.getCount() > 0) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDate = format1.format(System.currentTimeMillis());
                while (cursor8.moveToNext()) {
                    String storagePath = cursor8.getString(cursor8.getColumnIndexOrThrow("storage_path"));
                    if (storagePath == null) {
                        storagePath = "";
                    }
                    if (!storagePath.equals("pDel")) {
                        CommonModel model = new CommonModel();
                        String date = cursor8.getString(cursor8.getColumnIndexOrThrow("updated_at"));
                        if (date != null && !date.isEmpty()) {
                            String firstDate = date.split(" ")[0];
                            try {
                                Date date1 = format1.parse(firstDate);
                                // CashRegister, Items, ItemsDetail and Invoice share this later
                                // cutoff.
                                Date date2 = format1.parse("2022-07-28");
                                if (date1 != null && date2 != null){
                                    if (date1.getTime() >= date2.getTime()){
                                        Date date3 = format1.parse(currentDate);
                                        if (date3 != null){
                                            //get diff in mills
                                            long diff = date3.getTime() - date1.getTime();
                                            //convert diff from mills to days
                                            long days = 14 - TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                            if (days > 0) {
                                                model.setId(cursor8.getString(cursor8.getColumnIndexOrThrow("id")));
                                                model.setLong_amount(cursor8.getDouble(cursor8.getColumnIndexOrThrow("cashOUT")));
                                                model.setLong_subAmount(cursor8.getDouble(cursor8.getColumnIndexOrThrow("cashIN")));
                                                model.setNotification(cursor8.getString(cursor8.getColumnIndexOrThrow("bName")));
                                                model.setName(cursor8.getString(cursor8.getColumnIndexOrThrow("bName")));
                                                model.setNotes(cursor8.getString(cursor8.getColumnIndexOrThrow("details")));
                                                model.setLocal_path(cursor8.getString(cursor8.getColumnIndexOrThrow("local_path")));
                                                model.setDate(cursor8.getString(cursor8.getColumnIndexOrThrow("entryDate")));
                                                model.setFb_id(cursor8.getString(cursor8.getColumnIndexOrThrow("fb_id")));
                                                model.setUpdated_at(date);
                                                model.setClientDate(format2.parse(date));
                                                model.setRemaining_days(days);
                                                model.setStatus("Cash Entry Deleted");
                                                model.setIsDeleted("cash");
                                                model.setImageCount(R.drawable.ic_entry_del);
                                                // A positive cashOUT labels the row cash out.
                                                // Anything else is cash in, including a row where
                                                // both amounts are zero.
                                                double amount = cursor8.getDouble(cursor8.getColumnIndexOrThrow("cashOUT"));
                                                if(amount > 0){
                                                    model.setAddress(con.getString(R.string.cash_out));
                                                }else{
                                                    model.setAddress(con.getString(R.string.cash_in));
                                                }
                                                String currency = cursor8.getString(cursor8.getColumnIndexOrThrow("bCurrency"));
                                                if (currency != null && !currency.isEmpty()) {
                                                    String[] split = currency.split("-");
                                                    model.setCurrency(split[split.length - 1].replace("\u20A8", "Rs") + " ");
                                                }else {
                                                    model.setCurrency("Rs ");
                                                }
                                                values.add(model);
                                            }
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            cursor8.close();
        }

        //items
        Cursor cursor9 = db.rawQuery("SELECT i.*, b.name as bName, b.currency as bCurrency FROM Items i INNER JOIN Business b ON i.bId = b.id WHERE i.isDeleted = 1 ORDER BY i.updated_at DESC",null);
        // Item rows carry no storage_path check and no amounts. The item name feeds notification
        // and the initials, and the business name feeds name.
        if (cursor9 != null) {
            if (cursor9.getCount() > 0) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDate = format1.format(System.currentTimeMillis());
                while (cursor9.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String date = cursor9.getString(cursor9.getColumnIndexOrThrow("updated_at"));
                    if (date != null && !date.isEmpty()) {
                        String firstDate = date.split(" ")[0];
                        try {
                            Date date1 = format1.parse(firstDate);
                            Date date2 = format1.parse("2022-07-28");
                            if (date1 != null && date2 != null){
                                if (date1.getTime() >= date2.getTime()){
                                    Date date3 = format1.parse(currentDate);
                                    if (date3 != null){
                                        //get diff in mills
                                        long diff = date3.getTime() - date1.getTime();
                                        //convert diff from mills to days
                                        long days = 14 - TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                        if (days > 0) {
                                            model.setId(cursor9.getString(cursor9.getColumnIndexOrThrow("id")));
                                            model.setNotification(cursor9.getString(cursor9.getColumnIndexOrThrow("name")));
                                            model.setName(cursor9.getString(cursor9.getColumnIndexOrThrow("bName")));
                                            model.setUpdated_at(date);
                                            model.setClientDate(format2.parse(date));
                                            model.setRemaining_days(days);
                                            model.setIsDeleted("item");
                                            model.setStatus("Item Deleted");
                                            model.setbColor(con.getColor(R.color.gary));
                                            try {
                                                // Same initials rule as for clients. A null item
                                                // name fails at trim and gives "-".
                                                String[] split = cursor9.getString(cursor9.getColumnIndexOrThrow("name")).trim().split(" ");
                                                StringBuilder first = new StringBuilder();
                                                if (split.length > 0) {
                                                    try {
                                                        first.append(split[0], 0, 1);
                                                    } catch (Exception e) {
                                                        first.append(" ");
                                                    }
                                                }
                                                if (split.length > 1) {
                                                    try {
                                                        first.append(split[split.length - 1], 0, 1);
                                                    } catch (Exception e) {
                                                        first.append(" ");
                                                    }
                                                }
                                                model.setFirst(first.toString().toUpperCase());
                                            } catch (Exception e) {
                                                model.setFirst("-");
                                            }
                                            values.add(model);
                                        }
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            cursor9.close();
        }

        //item detail
        Cursor cursor10 = db.rawQuery("SELECT t.*, c.name as cName, b.name as bName, b.currency as bCurrency FROM ItemsDetail t INNER JOIN Items c ON t.itemId = c.id INNER JOIN Business b ON c.bId = b.id WHERE t.isDeleted = 1 ORDER BY t.updated_at DESC",null);
        // Stock entries are listed only while their item and that item's business exist. The
        // item's name goes into notification. stockOUT and stockIN map like cashOUT and cashIN.
        if (cursor10 != null) {
            if (cursor10.getCount() > 0) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDate = format1.format(System.currentTimeMillis());
                while (cursor10.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String storagePath = cursor10.getString(cursor10.getColumnIndexOrThrow("storage_path"));
                    if (storagePath == null) {
                        storagePath = "";
                    }
                    if (!storagePath.equals("pDel")) {
                        String date = cursor10.getString(cursor10.getColumnIndexOrThrow("updated_at"));
                        if (date != null && !date.isEmpty()) {
                            String firstDate = date.split(" ")[0];
                            try {
                                Date date1 = format1.parse(firstDate);
                                Date date2 = format1.parse("2022-07-28");
                                if (date1 != null && date2 != null){
                                    if (date1.getTime() >= date2.getTime()){
                                        Date date3 = format1.parse(currentDate);
                                        if (date3 != null){
                                            //get diff in mills
                                            long diff = date3.getTime() - date1.getTime();
                                            //convert diff from mills to days
                                            long days = 14 - TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                            if (days > 0) {
                                                model.setId(cursor10.getString(cursor10.getColumnIndexOrThrow("id")));
                                                model.setLong_amount(cursor10.getDouble(cursor10.getColumnIndexOrThrow("stockOUT")));
                                                model.setLong_subAmount(cursor10.getDouble(cursor10.getColumnIndexOrThrow("stockIN")));
                                                model.setNotification(cursor10.getString(cursor10.getColumnIndexOrThrow("cName")));
                                                model.setName(cursor10.getString(cursor10.getColumnIndexOrThrow("bName")));
                                                model.setNotes(cursor10.getString(cursor10.getColumnIndexOrThrow("details")));
                                                model.setLocal_path(cursor10.getString(cursor10.getColumnIndexOrThrow("local_path")));
                                                model.setDate(cursor10.getString(cursor10.getColumnIndexOrThrow("entryDate")));
                                                model.setUpdated_at(date);
                                                model.setClientDate(format2.parse(date));
                                                model.setRemaining_days(days);
                                                model.setStatus("Stock Entry Deleted");
                                                model.setIsDeleted("stock");
                                                model.setImageCount(R.drawable.ic_entry_del);
                                                double amount = cursor10.getDouble(cursor10.getColumnIndexOrThrow("stockOUT"));
                                                // A positive stockOUT labels the row stock out.
                                                // Anything else is stock in.
                                                if(amount > 0){
                                                    model.setAddress(con.getString(R.string.stock_out));
                                                }else{
                                                    model.setAddress(con.getString(R.string.stock_in));
                                                }
                                                String currency = cursor10.getString(cursor10.getColumnIndexOrThrow("bCurrency"));
                                                if (currency != null && !currency.isEmpty()) {
                                                    String[] split = currency.split("-");
                                                    model.setCurrency(split[split.length - 1].replace("\u20A8", "Rs") + " ");
                                                }else {
                                                    model.setCurrency("Rs ");
                                                }
                                                values.add(model);
                                            }
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            cursor10.close();
        }

        //bills
        Cursor cursor11 = db.rawQuery("SELECT c.*, b.name as bName, b.currency as bCurrency FROM Invoice c INNER JOIN Business b ON c.bId = b.id WHERE c.isDeleted = 1 ORDER BY c.updated_at DESC",null);
        // Invoices read their id from the fbId column, where Business and CashRegister use fb_id.
        // Every invoice row gets the same sale label, whatever its amounts.
        if (cursor11 != null) {
            if (cursor11.getCount() > 0) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String currentDate = format1.format(System.currentTimeMillis());
                while (cursor11.moveToNext()) {
                    String storagePath = cursor11.getString(cursor11.getColumnIndexOrThrow("storage_path"));
                    if (storagePath == null) {
                        storagePath = "";
                    }
                    if (!storagePath.equals("pDel")) {
                        CommonModel model = new CommonModel();
                        String date = cursor11.getString(cursor11.getColumnIndexOrThrow("updated_at"));
                        if (date != null && !date.isEmpty()) {
                            String firstDate = date.split(" ")[0];
                            try {
                                Date date1 = format1.parse(firstDate);
                                Date date2 = format1.parse("2022-07-28");
                                if (date1 != null && date2 != null){
                                    if (date1.getTime() >= date2.getTime()){
                                        Date date3 = format1.parse(currentDate);
                                        if (date3 != null){
                                            //get diff in mills
                                            long diff = date3.getTime() - date1.getTime();
                                            //convert diff from mills to days
                                            long days = 14 - TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                            if (days > 0) {
                                                model.setId(cursor11.getString(cursor11.getColumnIndexOrThrow("id")));
                                                model.setLong_amount(cursor11.getDouble(cursor11.getColumnIndexOrThrow("amount")));
                                                model.setLong_subAmount(cursor11.getDouble(cursor11.getColumnIndexOrThrow("subamount")));
                                                // The notification is the bill_no string, a space,
                                                // then the bill column. Because this is string
                                                // concatenation, a null bill shows as the text
                                                // "null".
                                                model.setNotification(con.getString(R.string.bill_no)+" "+cursor11.getString(cursor11.getColumnIndexOrThrow("bill")));
                                                model.setName(cursor11.getString(cursor11.getColumnIndexOrThrow("bName")));
                                                model.setNotes(cursor11.getString(cursor11.getColumnIndexOrThrow("details")));
                                                model.setLocal_path(cursor11.getString(cursor11.getColumnIndexOrThrow("local_path")));
                                                model.setDate(cursor11.getString(cursor11.getColumnIndexOrThrow("entryDate")));
                                                model.setFb_id(cursor11.getString(cursor11.getColumnIndexOrThrow("fbId")));
                                                model.setUpdated_at(date);
                                                model.setClientDate(format2.parse(date));
                                                model.setRemaining_days(days);
                                                model.setStatus("Bill Deleted");
                                                model.setIsDeleted("bill");
                                                model.setAddress(con.getString(R.string.sale));
                                                model.setImageCount(R.drawable.ic_invoice);
                                                String currency = cursor11.getString(cursor11.getColumnIndexOrThrow("bCurrency"));
                                                if (currency != null && !currency.isEmpty()) {
                                                    String[] split = currency.split("-");
                                                    model.setCurrency(split[split.length - 1].replace("\u20A8", "Rs") + " ");
                                                }else {
                                                    model.setCurrency("Rs ");
                                                }
                                                values.add(model);
                                            }
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            cursor11.close();
        }
        return values;
    }

}
