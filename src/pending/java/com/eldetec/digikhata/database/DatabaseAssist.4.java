package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLiteOpenHelper caches the opened database, so repeated getWritableDatabase calls in these
 * methods reuse one connection.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Each ALTER TABLE throws SQLiteException with "duplicate column name" if the column already
     * exists, and the statements after it do not run. Columns added before the failure stay,
     * because each execSQL commits on its own outside a transaction.
     */
    public void addColumns() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Transactions ADD COLUMN local_path VARCHAR DEFAULT NULL");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN storage_path VARCHAR DEFAULT NULL");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN sms INTEGER DEFAULT -1");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Transactions ADD COLUMN serverId INTEGER");
    }

    public void addColumnsOfBusiness() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Business ADD COLUMN local_path VARCHAR DEFAULT NULL");
        db.execSQL("ALTER TABLE Business ADD COLUMN storage_path VARCHAR DEFAULT NULL");
        db.execSQL("ALTER TABLE Business ADD COLUMN currency TEXT DEFAULT 'Pakistan Rupee-Rs'");
        db.execSQL("ALTER TABLE Business ADD COLUMN type TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN category TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN gender TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN owner_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverId INTEGER");
    }

    public void addColumnsOfClients() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Clients ADD COLUMN local_path VARCHAR DEFAULT NULL");
        db.execSQL("ALTER TABLE Clients ADD COLUMN storage_path VARCHAR DEFAULT NULL");
        db.execSQL("ALTER TABLE Clients ADD COLUMN type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Clients ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN phone2 TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN cnic TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN serverId INTEGER");
        db.execSQL("ALTER TABLE Clients ADD COLUMN manual_sms BOOLEAN DEFAULT 1");
    }

    /**
     * Marks the Attendance row whose id equals staff_id as a half, unpaid leave. It zeroes
     * overtime, late fine and the day's salary and stores payment as totalSalary. It returns the
     * number of rows changed, so 0 means no row had that id.
     */
    public long HalfLeave(String staff_id, String date, String payment) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isPaid", false);
        contentValues.put("isHalf", true);
        contentValues.put("updated_at", date);

        contentValues.put("overtime_salary", "0");
        contentValues.put("overtime_hour", "0");
        contentValues.put("late_fine", "0");
        contentValues.put("late_time", "0");
        contentValues.put("isPresent", false);
        contentValues.put("isAbsent", false);
        contentValues.put("updated_at", date);
        contentValues.put("isSynced", false);
        contentValues.put("totalSalary", payment);
        contentValues.put("todaysalary", "0");
        // isSynced false flags the row for the next upload.
        return db.update("Attendance", contentValues, "id=?", new String[]{String.valueOf(staff_id)});
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails; it does not throw.
     */
    public long InsertPaidLeave(String staff_id, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isPaid", true);
        contentValues.put("updated_at", date);

        contentValues.put("overtime_salary", "0");
        contentValues.put("overtime_hour", "0");
        contentValues.put("late_fine", "0");
        contentValues.put("late_time", "0");
        contentValues.put("isPresent", false);
        contentValues.put("isAbsent", false);
        contentValues.put("updated_at", date);
        return db.insert("Attendance", null, contentValues);
    }


    /**
     * Same reset as HalfLeave, but flags the day as a full paid leave (isPaid true, isHalf false).
     */
    public long PaidLeave(String staff_id, String date, String payment) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isPaid", true);
        contentValues.put("isHalf", false);
        contentValues.put("updated_at", date);

        contentValues.put("overtime_salary", "0");
        contentValues.put("overtime_hour", "0");
        contentValues.put("late_fine", "0");
        contentValues.put("late_time", "0");
        contentValues.put("isPresent", false);
        contentValues.put("isAbsent", false);
        contentValues.put("updated_at", date);
        contentValues.put("isSynced", false);
        contentValues.put("totalSalary", payment);
        contentValues.put("todaysalary", "0");
        return db.update("Attendance", contentValues, "id=?", new String[]{String.valueOf(staff_id)});
    }


    /**
     * reason picks what is cleared: late fine only, overtime only, in/out times plus overtime, or,
     * for any other value, both late fine and overtime. Every branch writes the passed totals.
     */
    public long RemoveOverTime(String staff_id, String date, String reason, String payment, String total_salary) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        if (reason.equals("deletelatefine")) {
            contentValues.put("late_fine", "0");
            contentValues.put("late_time", "0");
            contentValues.put("totalSalary", total_salary);
            // SQLite column names are case-insensitive, so "todaySalary" here and "todaysalary" in
            // HalfLeave and PaidLeave write the same column.
            contentValues.put("todaySalary", payment);
        } else if (reason.equals("deleteOverTime")) {
            contentValues.put("overtime_salary", "0");
            contentValues.put("overtime_hour", "0");
            contentValues.put("totalSalary", total_salary);
            contentValues.put("todaySalary", payment);
        } else if (reason.equals("deleteimgHalf")) {
            // putNull writes SQL NULL, so the row no longer has punch times rather than holding
            // empty strings.
            contentValues.putNull("inTime");
            contentValues.putNull("outTime");
            contentValues.put("overtime_salary", "0");
            contentValues.put("overtime_hour", "0");
            contentValues.put("totalSalary", total_salary);
            contentValues.put("todaySalary", payment);
        } else {
            contentValues.put("late_fine", "0");
            contentValues.put("late_time", "0");
            contentValues.put("overtime_salary", "0");
            contentValues.put("overtime_hour", "0");
            contentValues.put("totalSalary", total_salary);
            contentValues.put("todaySalary", payment);
        }
        // For every reason the day leaves paid or half leave and is queued for sync again.
        contentValues.put("isPaid", false);
        contentValues.put("isHalf", false);
        contentValues.put("updated_at", date);
        contentValues.put("isSynced", false);
        return db.update("Attendance", contentValues, "id=?", new String[]{String.valueOf(staff_id)});
    }


    /**
     * Local edit: isEdited true and isSynced false mark the staff row for upload, and isDeleted
     * false restores it if it had been soft-deleted.
     */
    public long UpdateStaff(String name, String num, String salary, String working_hour, String late, String date, String time_period, String staff_id, String cnic, String remarks) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("name", name, "number", num);
        contentValues.put("salary", salary);
        contentValues.put("working_hour", working_hour);
        contentValues.put("time_period", time_period);
        contentValues.put("cnic", cnic);
        contentValues.put("remarks", remarks);
        contentValues.put("updated_at", date);
        contentValues.put("isSynced", false);
        contentValues.put("isEdited", true);
        contentValues.put("isDeleted", false);
        return db.update("Staff", contentValues, "id=?", new String[]{String.valueOf(staff_id)});
    }

    /**
     * Bank details edit; the same flags as UpdateStaff queue the row for upload.
     */
    public long UpdateStaffBank(String staff_id, String accId, String accName, String accNum, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("accId", accId, "bankName", accName);
        contentValues.put("accNumber", accNum);
        contentValues.put("updated_at", updated_at);
        contentValues.put("isSynced", false);
        contentValues.put("isEdited", true);
        contentValues.put("isDeleted", false);
        return db.update("Staff", contentValues, "id=?", new String[]{String.valueOf(staff_id)});
    }

    /**
     * Applies server data: the row is marked synced and not locally edited, so it is not uploaded
     * back. isDeleted takes the emailBackup value.
     */
    public int UpdateStaffFromAPI(String fbId, String name, String number, String salary, String working_hour, String overTime, String time_period, String created_at, String updated_at, String accId, String accName, boolean emailBackup, String cnic, String remarks) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("name", name, "number", number);
        contentValues.put("salary", salary);
        contentValues.put("working_hour", working_hour);
        contentValues.put("time_period", time_period);
        contentValues.put("created_at", created_at);
        contentValues.put("updated_at", updated_at);
        contentValues.put("isSynced", true);
        contentValues.put("isEdited", false);
        contentValues.put("isDeleted", emailBackup);
        contentValues.put("cnic", cnic);
        contentValues.put("remarks", remarks);
        // Rows are matched on id, using the value passed as fbId.
        return db.update("Staff", contentValues, "id=?", new String[]{String.valueOf(fbId)});
    }

    /**
     * Like UpdateStaffFromAPI but leaves isDeleted as it is.
     */
    public int UpdateStaffFromFirebase(String fbId, String name, String number, String salary, String working_hour, String overTime, String time_period, String created_at, String updated_at, String cnic, String remarks) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("name", name, "number", number);
        contentValues.put("salary", salary);
        contentValues.put("working_hour", working_hour);
        contentValues.put("time_period", time_period);
        contentValues.put("created_at", created_at);
        contentValues.put("updated_at", updated_at);
        contentValues.put("isSynced", true);
        contentValues.put("isEdited", false);
        contentValues.put("cnic", cnic);
        contentValues.put("remarks", remarks);
        return db.update("Staff", contentValues, "id=?", new String[]{String.valueOf(fbId)});
    }

    /**
     * Adds the same Clients columns as the tail of addColumnsOfClients. On a table that already
     * has phone2, the first statement throws and none of the rest are applied.
     */
    public void addColumnsOfClientsCnic() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Clients ADD COLUMN phone2 TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN cnic TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN serverId INTEGER");
        db.execSQL("ALTER TABLE Clients ADD COLUMN manual_sms BOOLEAN DEFAULT 1");
    }

    /**
     * Each of these partial column sets ends at the same columns as addColumnsOfClients, so
     * whichever one runs, the table ends with the full set, unless a column in it already exists.
     */
    public void addColumnOfClientsType() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Clients ADD COLUMN type INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE Clients ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN phone2 TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN cnic TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Clients ADD COLUMN serverId INTEGER");
        db.execSQL("ALTER TABLE Clients ADD COLUMN manual_sms BOOLEAN DEFAULT 1");
    }

    public void addColumnsOfBusinessOwnerName() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Business ADD COLUMN gender TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN owner_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverId INTEGER");
    }

    public void addColumnsOfBusinessServerTime() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Business ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Business ADD COLUMN serverId INTEGER");
    }

    public void addColumnsOfCashRegisterServerTime() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE CashRegister ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE CashRegister ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE CashRegister ADD COLUMN serverId INTEGER");
    }

    public void addColumnsOfBillBookServerTime() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE Invoice ADD COLUMN serverTime TEXT");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN offlineId TEXT");
        db.execSQL("ALTER TABLE Invoice ADD COLUMN serverId INTEGER");
    }

    /**
     * The insert result is dropped, so a failed insert (-1) goes unnoticed by callers.
     */
    public void addBuisnessCard(String bName, String tag_line, String name, String phone, String email, String address) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = ViewUtils.createContentValues("bName", bName, "name", name);
        contentValues.put("address", address);
        contentValues.put("tagline", tag_line);
        contentValues.put("phone", phone);
        contentValues.put("email", email);
        db.insert("BCARDS", null, contentValues);

    }

    // Salary payments of one staff member in the given month; each entry's time_period holds
    // the running total of the amounts up to and including that payment.
    public ArrayList<StaffModel> GetPayment(String business_id, String staff_id, String month_dates) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<StaffModel> mylist = new ArrayList<>();
        // month_dates is used as a LIKE prefix, so a year-month prefix matches every paymentDate
        // in that month. A % or _ inside it also acts as a wildcard.
        Cursor cur = db.rawQuery("SELECT * FROM Salary  WHERE bId = ? AND staffId = ? AND paymentDate LIKE ?   AND isDeleted = 0 ORDER BY entryDate", new String[]{String.valueOf(business_id), String.valueOf(staff_id), month_dates + "%"});
        if (cur != null) {
            if (cur.getCount() > 0) {
                double total = 0;
                while (cur.moveToNext()) {
                    StaffModel obj = new StaffModel();
                    obj.setId(cur.getString(cur.getColumnIndexOrThrow("id")));
                    obj.setPid(cur.getString(cur.getColumnIndexOrThrow("id")));
                    obj.setEntryDate(cur.getString(cur.getColumnIndexOrThrow("entryDate")));
                    obj.setPentryDate(cur.getString(cur.getColumnIndexOrThrow("entryDate")));
                    obj.setUpdated_at(cur.getString(cur.getColumnIndexOrThrow("updated_at")));
                    obj.setUpdated_at(cur.getString(cur.getColumnIndexOrThrow("updated_at")));
                    obj.setAmount(cur.getString(cur.getColumnIndexOrThrow("amount")));
                    obj.setpAmount(cur.getString(cur.getColumnIndexOrThrow("amount")));
                    obj.setFbId(cur.getString(cur.getColumnIndexOrThrow("fbId")));
                    obj.setPfbId(cur.getString(cur.getColumnIndexOrThrow("fbId")));
                    obj.setPaymentDate(cur.getString(cur.getColumnIndexOrThrow("paymentDate")));
                    obj.setPpaymentDate(cur.getString(cur.getColumnIndexOrThrow("paymentDate")));
                    obj.setIsAdvance(cur.getInt(cur.getColumnIndexOrThrow("isAdvance")));
                    obj.setDetails(cur.getString(cur.getColumnIndexOrThrow("details")));
                    obj.setPdetails(cur.getString(cur.getColumnIndexOrThrow("details")));
                    obj.setIsAdvance(cur.getInt(cur.getColumnIndexOrThrow("isAdvance")));
                    obj.setRef(cur.getString(cur.getColumnIndexOrThrow("ref")));
                    // Double.parseDouble throws NumberFormatException on a non-numeric amount and
                    // NullPointerException on a NULL one. Both abort the read with the cursor left
                    // open.
                    total = total + Double.parseDouble(cur.getString(cur.getColumnIndexOrThrow("amount")));
                    // Rows come in entryDate order, so with amounts 100 and 250 the entries carry
                    // "100.0" and then "350.0".
                    obj.setTime_period(String.valueOf(total));
                    mylist.add(obj);
                }
                String count = String.valueOf(mylist.size());

            }
            cur.close();
        }
        return mylist;
    }

    /**
     * Sum of all undeleted payments dated before month_dates; 0 when none.
     */
    public double GetPaymentstillDate(String business_id, String staff_id, String month_dates) {
        SQLiteDatabase db = this.getWritableDatabase();
        // paymentDate < ? compares text, so it gives "before that date" only while both sides
        // share the same fixed-width, year-first format.
        Cursor cur = db.rawQuery("SELECT * FROM Salary  WHERE bId = ? AND staffId = ? AND paymentDate < ?   AND isDeleted = 0 ORDER BY entryDate", new String[]{String.valueOf(business_id), String.valueOf(staff_id), String.valueOf(month_dates)});
        double total = 0;
        if (cur != null) {
            if (cur.getCount() > 0) {

                while (cur.moveToNext()) {
                    total = total + Double.parseDouble(cur.getString(cur.getColumnIndexOrThrow("amount")));
                }

            }
            cur.close();
        }
        return total;
    }

    /**
     * Same month filter as GetPayment, returning only the sum as text: "350.0" for 100 and 250,
     * "0.0" when nothing matches.
     */
    public String GetPayments(String business_id, String staff_id, String month_dates) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("SELECT * FROM Salary  WHERE bId = ? AND staffId = ? AND paymentDate LIKE ?   AND isDeleted = 0 ORDER BY entryDate", new String[]{String.valueOf(business_id), String.valueOf(staff_id), month_dates + "%"});
        double total = 0;
        if (cur != null) {
            if (cur.getCount() > 0) {

                while (cur.moveToNext()) {
                    total = total + Double.parseDouble(cur.getString(cur.getColumnIndexOrThrow("amount")));
                }

            }
            cur.close();
        }
        return String.valueOf(total);
    }

    // Returns the payment made on the given date as JSON (last row, with the summed amount),
    // or an empty payment for that date when there is none.
    public String GetPaymentDates(String business_id, String staff_id, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<StaffModel> mylist = new ArrayList<>();
        // Exact date match, unlike the prefix match in GetPayment.
        Cursor cur = db.rawQuery("SELECT * FROM Salary  WHERE bId = ? AND staffId = ? AND paymentDate = ?   AND isDeleted = 0 ORDER BY entryDate", new String[]{String.valueOf(business_id), String.valueOf(staff_id), String.valueOf(date)});
        String salary_data = null;
        if (cur != null) {
            if (cur.getCount() > 0) {
                double total = 0;
                while (cur.moveToNext()) {
                    StaffModel obj = new StaffModel();
                    String Pid = cur.getString(cur.getColumnIndexOrThrow("id"));
                    String PentryDate = cur.getString(cur.getColumnIndexOrThrow("entryDate"));
                    String PupdateDate = cur.getString(cur.getColumnIndexOrThrow("updated_at"));
                    String PfbId = cur.getString(cur.getColumnIndexOrThrow("fbId"));
                    String PpaymentDate = cur.getString(cur.getColumnIndexOrThrow("paymentDate"));
                    String Pdetails = cur.getString(cur.getColumnIndexOrThrow("details"));
                    total = total + Double.parseDouble(cur.getString(cur.getColumnIndexOrThrow("amount")));
                    obj.setTime_period(String.valueOf(total));
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // trim throws NullPointerException if the id column is NULL.
                        jsonObject.put("Pid", Pid.trim());
                        jsonObject.put("PentryDate", PentryDate);
                        jsonObject.put("PpaymentDate", PpaymentDate);
                        jsonObject.put("PfbId", PfbId);
                        jsonObject.put("Pdetails", Pdetails);
                        jsonObject.put("pAmount", String.valueOf(total));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    salary_data = jsonObject.toString();

                }
                String count = String.valueOf(mylist.size());
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Putting a null value removes the key in org.json, so the empty-payment JSON
                    // has no Pid or PfbId keys at all, not keys with null values.
                    jsonObject.put("Pid", null);
                    jsonObject.put("PentryDate", date);
                    jsonObject.put("PpaymentDate", date);
                    jsonObject.put("PfbId", null);
                    jsonObject.put("Pdetails", "");
                    jsonObject.put("pAmount", String.valueOf(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                salary_data = jsonObject.toString();
            }
            cur.close();
        }
        // null only when rawQuery returned no cursor; otherwise always a JSON string.
        return salary_data;
    }

    /**
     * business_id is compared against clientId. Returns an empty string when no undeleted account
     * has this bank name and number.
     */
    public String accountExists(String business_id, String accName, String accNum) {
        SQLiteDatabase db = this.getWritableDatabase();
        String mylist = "";
        Cursor cur = db.rawQuery("SELECT id FROM ClientAccounts WHERE clientId = ? AND bankName = ? AND accountNumber = ? AND isDeleted = 0", new String[]{String.valueOf(business_id), String.valueOf(accName), String.valueOf(accNum)});
        if (cur != null) {
            if (cur.getCount() > 0) {
                mylist = ViewUtils.getCursorString(cur, "id");
            }
            cur.close();
        }
        return mylist;
    }

    public long addAddresses(int userId, String phone, String address) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("address_line", address);
        contentValues.put("user_id", userId);
        contentValues.put("phone", phone);
        return db.insert("Addresses", null, contentValues);
    }

    public int SavePayDate(String pay_date, String business_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("paydate", pay_date);
        // isSynced is set to SQL NULL, not 0. A filter such as isSynced = 0 does not match NULL,
        // so this row is only found by isSynced IS NULL or a test that treats NULL as unsynced.
        contentValues.putNull("isSynced");
        contentValues.put("isEdited", true);
        // Local device time in a fixed-width, year-first format. Locale.US keeps the digits ASCII,
        // so these strings sort and compare in time order.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        contentValues.put("updated_at", date);
        // The flag is raised before the update and stays raised even when no Clients row matches
        // business_id.
        MyApplication.isDateChanged = true;
        return db.update("Clients", contentValues, "id= ?", new String[]{String.valueOf(business_id)});
    }

    /**
     * Marks one Zakat row as uploaded; an unknown id changes nothing.
     */
    public void ZakatSyncStatus(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSynced", true);
        db.update("Zakat", contentValues, "id=?", new String[]{String.valueOf(id)});
    }
}
