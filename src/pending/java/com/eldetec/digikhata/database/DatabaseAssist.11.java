package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the ledger tables (clients, businesses, cash register, expenses and images) and builds the
 * display models for lists, including balance text, colours and relative dates.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Builds the bank list for one business. Each row's balance is the sum of its live
     * transactions, and its date line comes from the latest change.
     */
    public ArrayList<ContactsModel> getAllBanks(Context context, String business_id) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<ContactsModel> data = new ArrayList<>();
        // Clients with no live transactions still appear through the LEFT JOIN, with both totals
        // at 0 and tUpdate falling back to the client's own updated_at. Type 2 limits this list to
        // bank entries.
        String query = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM " +
                "Clients LEFT JOIN (select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions" +
                " WHERE isDeleted IS NULL GROUP BY customer_id) " +
                "Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) " +
                "WHERE business_id = ? AND Clients.type = 2 AND Clients.isDeleted IS NULL";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(business_id)});

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DateFormat smallDateFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                DateFormat largeDateFormat = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);
                String todayString = yearFormat.format(new Date());
                // 1000*60*60*24 = 86,400,000 ms, which still fits in an int. "Yesterday" is now
                // minus 24 hours, formatted as a date.
                String yesterdayString = yearFormat.format(new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24)));
                while (cursor.moveToNext()) {
                    ContactsModel model = new ContactsModel();
                    model.setSwitchId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    model.setName(name);
                    model.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String tUpdate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                    // Bank rows carry no initials because an icon chosen by name is shown instead.
                    model.setInitials("");
                    // The context must be a ParentClass, or this cast throws ClassCastException
                    // and the whole list fails.
                    model.setImage(((ParentClass) context).getBankIcon(name));

                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                    // A positive balance (amount 1500, subamount 500 gives 1000) is shown as
                    // "<symbol>1,000" in red. A negative one is shown as its absolute value in
                    // green. The US number format groups thousands with commas.
                    double balance = (amount - subamount);
                    model.setBalance(balance);
                    model.setNumber(phone);

                    if (balance > 0) {
                        model.setShowBalance(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                        model.setBalanceColor(Color.parseColor("#F00000"));
                    } else if (balance < 0) {
                        model.setShowBalance(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                        model.setBalanceColor(Color.parseColor("#009900"));
                    } else {
                        model.setShowBalance(MyApplication.currencySymbol + "0");
                        model.setBalanceColor(Color.parseColor("#009900"));
                    }

                    try {
                        Date d1 = fullDateFormat.parse(updated_at);
                        Date d2 = fullDateFormat.parse(tUpdate);
                        if (d1 != null && d2 != null) {
                            // The later of the client's own change and its transaction change is
                            // shown. On a tie the transaction time wins.
                            if (d1.getTime() > d2.getTime()) {
                                // Today and yesterday are matched on the "yyyy-MM-dd" text inside
                                // the stored string, not by comparing Date values.
                                if (updated_at.contains(todayString)) {
                                    model.setDateTime("Today • " + smallDateFormat.format(d1));
                                } else if (updated_at.contains(yesterdayString)) {
                                    model.setDateTime("Yesterday • " + smallDateFormat.format(d1));
                                } else {
                                    model.setDateTime(largeDateFormat.format(d1));
                                }
                            } else {
                                if (tUpdate.contains(todayString)) {
                                    model.setDateTime("Today • " + smallDateFormat.format(d2));
                                } else if (tUpdate.contains(yesterdayString)) {
                                    model.setDateTime("Yesterday • " + smallDateFormat.format(d2));
                                } else {
                                    model.setDateTime(largeDateFormat.format(d2));
                                }
                            }
                        } else {
                            model.setDateTime(tUpdate);
                        }
                    } catch (Exception e) {
                        model.setDateTime(tUpdate);
                    }

                    model.setExists(true);
                    model.setListType(0);
                    data.add(model);
                }
            }
            cursor.close();
        }

        return data;
    }

    public ArrayList<CommonModel> getAllBusiness() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<CommonModel> dataList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM Business WHERE isDeleted IS NULL", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CommonModel model = new CommonModel();
                model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                String businessId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                model.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                // A business counts as eligible once trxDone is above zero.
                model.setIs_eligible(cursor.getInt(cursor.getColumnIndexOrThrow("trxDone")) > 0);
                // This runs one extra count query per business while the outer cursor is still
                // open.
                int partiesCount = getPartiesCount(businessId);
                model.setItemCount(partiesCount);
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    public ArrayList<CommonModel> getAllBusinessAfterFB() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<CommonModel> dataList = new ArrayList<>();
        // Only id and name are filled in. Currency, item count and eligibility stay at their
        // defaults.
        Cursor cursor = db.rawQuery("SELECT id, name FROM Business WHERE isDeleted IS NULL", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CommonModel model = new CommonModel();
                model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                dataList.add(model);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * The caller owns the returned cursor and must close it. Soft-deleted businesses are included
     * as long as they have an fb_id.
     */
    public Cursor getAllBusinessBackup() {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery("SELECT * FROM Business WHERE fb_id IS NOT NULL", null);
    }

    public ArrayList<CommonModel> getAllBusinessWithSelected() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<CommonModel> dataList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM Business WHERE isDeleted IS NULL", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CommonModel model = new CommonModel();
                model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                String businessId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                model.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                int partiesCount = getPartiesCount(businessId);
                model.setItemCount(partiesCount);

                try {
                    // Reading isDokaan throws if that column is not in the table. Such businesses
                    // are then treated as not eligible rather than failing the list.
                    model.setIs_eligible(cursor.getInt(cursor.getColumnIndexOrThrow("isDokaan")) > 0);
                } catch (Exception e) {
                    model.setIs_eligible(false);
                }

                // Skip the currently selected business
                if (businessId == null || !businessId.equals(MyApplication.business_id)) {
                    dataList.add(model);
                }
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Returns a business's live cash entries in date order, each with its cumulative balance.
     */
    public ArrayList<CashModel> getAllCashEntries(String business_id) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<CashModel> dataList = new ArrayList<>();
        // "isDeleted = 0" does not match rows where isDeleted is NULL, so those rows are left out
        // here. This differs from the Clients and Business queries, which treat NULL as not
        // deleted.
        String query = "SELECT * FROM CashRegister WHERE businessId = ? AND isDeleted = 0 ORDER BY entryDate";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(business_id)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                double totalCashIN = 0.0;
                double totalCashOUT = 0.0;
                while (cursor.moveToNext()) {
                    CashModel model = new CashModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setEntryDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                    model.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                    model.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
                    model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                    double cIN = cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN"));
                    double cOUT = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));
                    totalCashIN += cIN;
                    totalCashOUT += cOUT;
                    model.setCashIN(cIN);
                    model.setCashOUT(cOUT);
                    // The balance is a running total in entryDate order, not this row's own
                    // amount. For IN 100 followed by OUT 30, the rows get -100 and then -70.
                    // Changing the ORDER BY changes every balance after the first row.
                    model.setBalance((totalCashOUT - totalCashIN));
                    dataList.add(model);
                }
            }
            cursor.close();
        }
        return dataList;
    }

    public ArrayList<ImageModel> getAllCashImages() throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<ImageModel> dataList = new ArrayList<>();
        // Rows with a NULL isSynced fail "!= 1" too, so only rows holding some other value are
        // returned.
        Cursor cursor = db.rawQuery("SELECT * FROM CashImages WHERE isSynced != 1", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ImageModel model = new ImageModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setTrxId(cursor.getString(cursor.getColumnIndexOrThrow("trxId")));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    dataList.add(model);
                }
            }
            cursor.close();
        }
        return dataList;
    }

    /**
     * Both NULL and empty fb_id rows are left out. The caller must close the cursor.
     */
    public Cursor getAllCashRegister() {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery("SELECT * FROM CashRegister WHERE fb_id IS NOT NULL AND fb_id != ''", null);
    }

    /**
     * All client types, including soft-deleted ones, are returned. The caller must close the
     * cursor.
     */
    public Cursor getAllClients() {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery("SELECT * FROM Clients WHERE fb_id IS NOT NULL", null);
    }

    /**
     * Builds the customer list for one business. It also normalises phone numbers and derives
     * two-letter initials from the name.
     */
    public ArrayList<ContactsModel> getAllCustomers(String business_id) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<ContactsModel> data = new ArrayList<>();
        String query = "SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull(Transactions.subamount, 0) total_subamount, ifnull(Transactions.updated_at, Clients.updated_at) tUpdate FROM " +
                "Clients LEFT JOIN (select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions" +
                " WHERE isDeleted IS NULL GROUP BY customer_id) " +
                "Transactions ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) " +
                "WHERE business_id = ? AND Clients.type = 0 AND Clients.isDeleted IS NULL";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(business_id)});

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DateFormat smallDateFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                DateFormat largeDateFormat = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);
                String todayString = yearFormat.format(new Date());
                String yesterdayString = yearFormat.format(new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24)));
                while (cursor.moveToNext()) {
                    ContactsModel model = new ContactsModel();
                    model.setSwitchId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    model.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String tUpdate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));

                    // Normalise the phone number to the "92..." country-code form
                    StringBuilder numberString = new StringBuilder();
                    String phoneString;
                    if (phone != null) {
                        // Only digits survive, so "0300-1234567" becomes "03001234567" and then
                        // "923001234567". "3001234567" also becomes "923001234567", and
                        // "00923001234567" loses its leading "00". Numbers of three digits or
                        // fewer are kept as bare digits, and a null phone gives "".
                        numberString.append(phone.replaceAll("[^0-9]", ""));

                        if (!numberString.toString().isEmpty() && numberString.toString().length() > 3) {
                            String firstChar = numberString.substring(0, 1);
                            String firstThree = numberString.substring(0, 3);
                            String firstTwo = numberString.substring(0, 2);

                            if (firstTwo.equals("03")) {
                                phoneString = (new StringBuilder().append("92").append(numberString.substring(1))).toString();
                            } else if (firstTwo.equals("92")) {
                                phoneString = numberString.toString();
                            } else if (firstTwo.equals("00")) {
                                String z = numberString.substring(2);
                                phoneString = "" + z;
                            } else {
                                if (firstChar.equals("3")) {
                                    String z1 = "92" + numberString;
                                    phoneString = "" + z1;
                                } else {
                                    if (firstThree.equals("+92")) {
                                        String z1 = numberString.substring(1);
                                        phoneString = "" + z1;
                                    } else {
                                        phoneString = numberString.toString();
                                    }
                                }
                            }

                        } else {
                            phoneString = numberString.toString();
                        }

                    } else {
                        phoneString = numberString.toString();
                    }

                    try {
                        StringBuilder nameInitials = new StringBuilder();
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        // The name is split on single spaces, so a double space leaves an empty
                        // word. Taking a first character from that word throws, and a space is
                        // appended instead. A null name reaches the outer catch and gives empty
                        // initials.
                        String[] array = name.trim().split(" ");

                        if (array.length > 0) {
                            try {
                                // The initials are the first letter of the first word and of the
                                // last word, so "ali raza khan" gives "AK" and "ali" gives "A".
                                nameInitials.append(array[0], 0, 1);
                            } catch (Exception ignored) {
                                nameInitials.append(" ");
                            }
                        }
                        if (array.length > 1) {
                            try {
                                nameInitials.append(array[array.length - 1], 0, 1);
                            } catch (Exception ignored) {
                                nameInitials.append(" ");
                            }
                        }

                        model.setInitials(nameInitials.toString().toUpperCase());
                    } catch (Exception e) {
                        model.setInitials("");
                    }

                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                    double balance = (amount - subamount);
                    model.setBalance(balance);
                    model.setNumber(phoneString);

                    if (balance > 0) {
                        model.setShowBalance(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                        model.setBalanceColor(Color.parseColor("#F00000"));
                    } else if (balance < 0) {
                        model.setShowBalance(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                        model.setBalanceColor(Color.parseColor("#009900"));
                    } else {
                        model.setShowBalance(MyApplication.currencySymbol + "0");
                        model.setBalanceColor(Color.parseColor("#009900"));
                    }

                    try {
                        Date d1 = fullDateFormat.parse(updated_at);
                        Date d2 = fullDateFormat.parse(tUpdate);
                        if (d1 != null && d2 != null) {
                            if (d1.getTime() > d2.getTime()) {
                                if (updated_at.contains(todayString)) {
                                    model.setDateTime("Today • " + smallDateFormat.format(d1));
                                } else if (updated_at.contains(yesterdayString)) {
                                    model.setDateTime("Yesterday • " + smallDateFormat.format(d1));
                                } else {
                                    model.setDateTime(largeDateFormat.format(d1));
                                }
                            } else {
                                if (tUpdate.contains(todayString)) {
                                    model.setDateTime("Today • " + smallDateFormat.format(d2));
                                } else if (tUpdate.contains(yesterdayString)) {
                                    model.setDateTime("Yesterday • " + smallDateFormat.format(d2));
                                } else {
                                    model.setDateTime(largeDateFormat.format(d2));
                                }
                            }
                        } else {
                            model.setDateTime(tUpdate);
                        }
                    } catch (Exception e) {
                        model.setDateTime(tUpdate);
                    }

                    model.setExists(true);
                    model.setListType(0);

                    if (model.getType() < 1) {
                        data.add(model);
                    }
                }
            }

            cursor.close();
        }

        return data;
    }

    /**
     * The inner join drops transactions whose category is missing, deleted or in another business.
     * The caller must close the cursor.
     */
    public Cursor getAllExpenseDataBG(String businessId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery("SELECT ExpenseTransaction.*, ExpenseCategory.name FROM ExpenseTransaction INNER JOIN ExpenseCategory " +
                "ON ExpenseCategory.id = ExpenseTransaction.eId " +
                "WHERE ExpenseCategory.businessId = ? " +
                "AND ExpenseCategory.isDeleted = 0 AND ExpenseTransaction.isDeleted = 0 ORDER BY entryDate",
                new String[]{String.valueOf(businessId)});
    }

    /**
     * Moves every legacy image fb_id under an "Images" sub-path and marks the row for re-sync.
     */
    public boolean getAllImages() throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        // Rows whose fb_id already contains "Images" are skipped, so running this again never
        // rewrites a path twice. Rows with a NULL fb_id never match NOT LIKE either.
        String query = "SELECT id, fb_id FROM TransactionImages WHERE fb_id NOT LIKE '%" + "Images" + "%'";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    try {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                        if (fb_id != null && !fb_id.isEmpty()) {
                            // The new value is "<old fb_id>/Images/<newOfflineId()>". Clearing
                            // isSynced queues the row for upload again.
                            StringBuilder path = new StringBuilder(fb_id);
                            path.append("/")
                                    .append("Images")
                                    .append("/")
                                    .append(newOfflineId());
                            ContentValues values = new ContentValues();
                            values.put("fb_id", path.toString());
                            // One bad row is logged and skipped, and the rest are still updated.
                            values.put("isSynced", false);
                            db.update("TransactionImages", values, "id=" + id, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();
            // True means only that the query ran; it does not say whether any row was rewritten.
            return true;
        }
        return false;
    }

}
