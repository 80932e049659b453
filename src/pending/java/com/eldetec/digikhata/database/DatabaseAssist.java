package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import java.util.Random;

/**
 * Helper over the single file Hisabkitab.db at schema version 1. The shared instance lives in
 * MyApplication.DA. Every write below is an in-place UPDATE or INSERT, and deletes only set flags,
 * so rows are never removed.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    public DatabaseAssist(Context context) {
        // Renaming the file makes SQLite open a new, empty database. Existing data stays behind in
        // the old file.
        super(context, "Hisabkitab.db", null, 1);
    }

    /**
     * Copies each HISABKITABACCOUNT row into Transactions once for every Clients row whose phone
     * is exactly equal. No match inserts nothing, and three clients sharing a phone give three
     * inserts. Nothing marks a source row as copied, so each call inserts again.
     */
    private void doUpdationthree() {
        ContentValues contentValues;
        SQLiteDatabase db = getWritableDatabase();
        Cursor EntrologinDetails = db.rawQuery("SELECT * FROM HISABKITABACCOUNT", null);

        // An empty HISABKITABACCOUNT table skips the loop and only closes the cursor.
        if (EntrologinDetails.getCount() > 0) {
            while (EntrologinDetails.moveToNext()) {
                String phone = EntrologinDetails.getString(EntrologinDetails.getColumnIndexOrThrow("phone"));
                long plus = EntrologinDetails.getLong(EntrologinDetails.getColumnIndexOrThrow("plus"));
                long minus = EntrologinDetails.getLong(EntrologinDetails.getColumnIndexOrThrow("minus"));
                String date = EntrologinDetails.getString(EntrologinDetails.getColumnIndexOrThrow("date"));
                String details = EntrologinDetails.getString(EntrologinDetails.getColumnIndexOrThrow("details"));
                byte[] image = EntrologinDetails.getBlob(EntrologinDetails.getColumnIndexOrThrow("photo"));


                // Clients is queried again for each source row, so each pass sees clients as they
                // are at that moment.
                Cursor GetUser = db.rawQuery("SELECT * FROM Clients ", null);
                // move(0) leaves the cursor before the first row, so moveToNext still starts at
                // row one.
                GetUser.move(0);
                while (GetUser.moveToNext()) {
                    String s = GetUser.getString(GetUser.getColumnIndexOrThrow("phone"));
                    // Plain string equality with no trimming or formatting. "0300 1" and "03001"
                    // do not match.
                    if (s.equals(phone)) {
                        // Transactions.customer_id holds Clients.id, which links each copied entry
                        // to its client.
                        String customer_id = GetUser.getString(GetUser.getColumnIndexOrThrow("id"));
                        contentValues = new ContentValues();
                        contentValues.put("customer_id", customer_id);
                        // The long amounts are stored as decimal text in the VARCHAR columns. For
                        // example, plus 1500 and minus 0 become "1500" and "0".
                        contentValues.put("amount", String.valueOf(plus));
                        contentValues.put("subamount", String.valueOf(minus));
                        contentValues.put("image", image);
                        contentValues.put("notes", details);
                        contentValues.put("date", date);
                        db.insert("Transactions", null, contentValues);
                    }
                }
                // Closed on every outer pass, so each per-row cursor is released before the next
                // one opens.
                GetUser.close();
            }
        }
        EntrologinDetails.close();
    }

    /**
     * Synchronized, so two threads cannot each build an instance. Only the first caller's context
     * is used, and only its application context, so no Activity is kept alive by the singleton.
     */
    public static synchronized DatabaseAssist getInstance(Context ctx) {
        if (MyApplication.DA == null) {
            MyApplication.DA = new DatabaseAssist(ctx.getApplicationContext());
        }
        return MyApplication.DA;
    }

    /**
     * The result is the current millisecond time followed by six digits. nextInt(999999) gives
     * 0..999998, and values under 100000 get 100000 added. So 42 becomes "100042" and 523456
     * stays, which means the suffix is always six digits in 100000..999998.
     */
    private String newOfflineId() {
        Random random = new Random();
        int number = random.nextInt(999999);
        String time = String.valueOf(System.currentTimeMillis());
        if (number < 100000) number = 100000 + number;
        return time + number;
    }

    /**
     * Writes the late fine onto one Attendance row. The todaySalary argument goes under
     * totalSalary. isSynced is reset to false so the row counts as changed again.
     */
    public long AddLateFine(String id, String lateTime, String lateMoney, String totalsalary, String updated_at, String todaySalary) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("totalSalary", todaySalary, "late_fine", lateMoney);
        values.put("late_time", lateTime);
        values.put("updated_at", updated_at);
        String where = "id=?";
        values.put("isSynced", (Boolean) false);


        // Returns the number of rows changed: 1 for a matching id, 0 when no row has that id.
        return db.update("Attendance", values, where, new String[]{String.valueOf(id)});
    }

    /**
     * Same shape as AddLateFine, but for overtime. totalSalary again takes the todaySalary
     * argument, and isSynced is reset to false.
     */
    public long AddOvertime(String id, String overtimetime, String overtimeSalary, String totalsalary, String updated_at, String todaySalary) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("totalSalary", todaySalary, "overtime_salary", overtimeSalary);
        values.put("overtime_hour", overtimetime);
        values.put("updated_at", updated_at);
        values.put("isSynced", (Boolean) false);

        String where = "id=?";
        return db.update("Attendance", values, where, new String[]{String.valueOf(id)});
    }


    /**
     * Recomputes one Attendance row from a status code: "a", "p", "c", or anything else including
     * null. The row updated is the one whose id equals transaction_id.
     */
    public long AttandanceUpdate(String Attandance_id, String totalsalary, String overtime, String WorkingHr, String isPaid, String updated_at, String dailySalary, String sms, String status,String transaction_id, double InTime, double OutTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = ViewUtils.createContentValues("working_hour", WorkingHr, "updated_at", updated_at);

        // The null check comes first because status may be null. A null status falls through to
        // the final else branch.
        if (status != null && status.equals("a")) {
            values.put("isAbsent", true);
            values.put("isPresent", false);
            values.put("isPaid", false);
            values.put("isHalf", false);
            // SQLite column names ignore case, so "todaySalary" writes the schema's todaysalary
            // column. Text "0" put into the REAL columns is stored as the number 0 through column
            // affinity.
            values.put("todaySalary", "0");
            values.put("totalSalary", "0");
            values.put("late_fine", "0");
            values.put("late_time", "0");
            values.put("overtime_salary", "0");
            values.put("overtime_hour", "0");
            values.putNull("inTime");
            values.putNull("outTime");
            values.put("outTime", OutTime);
        } else if (status != null && status.equals("p")) {
            values.put("isPresent", true);
            values.put("isAbsent", false);
            values.put("isPaid", false);
            values.put("isHalf", false);
            values.put("totalSalary", totalsalary);
            values.put("inTime", InTime);
            values.put("outTime", OutTime);
            values.put("todaySalary", dailySalary);

        } else if (status != null && status.equals("c")) {
            values.put("isPresent", false);
            values.put("isAbsent", false);
            values.put("isPaid", false);
            values.put("isHalf", false);
            values.put("totalSalary", "0");
            values.put("todaySalary", "0");
            values.putNull("inTime");
            values.putNull("outTime");
        } else {
            values.put("isPresent", false);
            values.put("isAbsent", false);
            values.put("isPaid", false);
            values.put("isHalf", false);
            values.put("totalSalary", "0");
            values.put("todaySalary", "0");
            values.put("late_fine", "0");
            values.put("late_time", "0");
            values.put("overtime_salary", "0");
            values.put("overtime_hour", "0");
            values.putNull("inTime");
            values.putNull("outTime");
        }
        // Set after the branches so every status ends with isSynced false, isDeleted false and
        // isEdited true. isPaid is false in every branch.
        values.put("isSynced", (Boolean) false);
        values.put("isDeleted", (Boolean) false);
        String where = "id=?";
        values.put("isEdited", (Boolean) true);

        return db.update("Attendance", values, where, new String[]{String.valueOf(transaction_id)});

    }

    /**
     * Every CREATE uses IF NOT EXISTS, so repeat calls keep existing tables and their rows. For
     * the same reason, changing a column list here never alters a table that already exists.
     */
    public void ChangeVersion(String s, String newVersion) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS UserUpdate (id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,phone VARCHAR" +
                ",otp VARCHAR" +
                ",token VARCHAR" +
                ",fb_id VARCHAR" +
                ",isSynced BOOLEAN" +
                ", offlineId TEXT" +
                ", serverId INTEGER" +
                ")");
        // Older tables such as this one fill created_at and updated_at from current_timestamp when
        // an insert leaves them out.
        database.execSQL("CREATE TABLE IF NOT EXISTS Business (id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,user_id integer" +
                ",name VARCHAR " +
                ",phone VARCHAR" +
                ",gender TEXT default ''" +
                ",owner_name TEXT" +
                ", currency TEXT DEFAULT 'Pakistan Rupee-Rs'" +
                ",fullAddress TEXT DEFAULT ''" +
                ", email VARCHAR" +
                ",type TEXT DEFAULT ''" +
                ",category TEXT DEFAULT ''" +
                ",address VARCHAR" +
                ",city VARCHAR" +
                ",fb_id VARCHAR" +
                ", offlineId TEXT" +
                ", serverId INTEGER" +
                ",isSynced BOOLEAN" +
                ",isDeleted BOOLEAN" +
                ",isEdited BOOLEAN" +
                ",tagline VARCHAR" +
                ",local_path VARCHAR" +
                ",storage_path VARCHAR" +
                ",serverTime TEXT" +
                ",created_at default  current_timestamp" +
                ",updated_at default current_timestamp " +
                ")");
        // amount and subamount are VARCHAR, so amounts here are compared and stored as text, not
        // numbers.
        database.execSQL("CREATE TABLE IF NOT EXISTS Transactions (id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,customer_id integer" +
                ",amount VARCHAR " +
                ",subamount VARCHAR" +
                ",image BLOB" +
                ",notes VARCHAR" +
                ",date dateTime" +
                ",sms INTEGER DEFAULT -1" +
                ",fb_id VARCHAR" +
                ",isSynced BOOLEAN" +
                ",isDeleted BOOLEAN" +
                ",isEdited BOOLEAN" +
                ",local_path VARCHAR" +
                ",storage_path VARCHAR" +
                ",serverTime TEXT" +
                ", offlineId TEXT" +
                ", serverId INTEGER" +
                ", imagesCount INTEGER DEFAULT -1" +
                ", created_at default  current_timestamp" +
                ",updated_at default current_timestamp " +
                ")");
        // phone is the key doUpdationthree matches on when linking old account rows to a client.
        database.execSQL("CREATE TABLE IF NOT EXISTS Clients (id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,business_id integer" +
                ", type INTEGER DEFAULT 0" +
                ",name VARCHAR " +
                ",phone VARCHAR" +
                ", phone2 TEXT" +
                ", cnic TEXT" +
                ", amount VARCHAR " +
                ",subamount VARCHAR" +
                ",status VARCHAR" +
                ", paydate dateTime" +
                ",fb_id VARCHAR" +
                ",isSynced BOOLEAN" +
                ",isDeleted BOOLEAN" +
                ",isEdited BOOLEAN " +
                ",notification VARCHAR" +
                ", offlineId TEXT" +
                ", serverId INTEGER" +
                ",local_path VARCHAR" +
                ",storage_path VARCHAR" +
                ",serverTime TEXT" +
                ",created_at default  current_timestamp" +
                ",updated_at default current_timestamp " +
                ")");
        // created_at and updated_at are NOT NULL with no default here and in the tables after it,
        // so every insert must supply both or it fails.
        database.execSQL("CREATE TABLE IF NOT EXISTS CashRegister (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "businessId INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL, " +
                "cashIN REAL NOT NULL DEFAULT 0, " +
                "cashOUT REAL NOT NULL DEFAULT 0, " +
                "details TEXT NOT NULL DEFAULT '', " +
                "customerId INTEGER, " +
                "local_path TEXT NOT NULL DEFAULT '', " +
                "storage_path TEXT NOT NULL DEFAULT '', " +
                "fb_id TEXT NOT NULL DEFAULT '', " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "imagesCount INTEGER DEFAULT -1, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL)");

        // ── Notifications ─────────────────────────────────────────────
        database.execSQL("CREATE TABLE IF NOT EXISTS Notifications (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "entryDate TEXT NOT NULL, " +
                "cName TEXT NOT NULL, " +
                "cPhone TEXT NOT NULL DEFAULT '', " +
                "amount TEXT NOT NULL DEFAULT '', " +
                "balance TEXT NOT NULL DEFAULT '', " +
                "currency TEXT DEFAULT 'Rs', " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "details TEXT NOT NULL DEFAULT '', " +
                "ledgerLink TEXT DEFAULT NULL, " +
                "isSeen BOOLEAN DEFAULT 0, " +
                "isPost BOOLEAN DEFAULT 0, " +
                "type BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL)");

        // ── Transaction Images ────────────────────────────────────────
        database.execSQL("CREATE TABLE IF NOT EXISTS TransactionImages (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "trxId INTEGER NOT NULL, " +
                "local_path TEXT DEFAULT '', " +
                "storage_path TEXT DEFAULT '', " +
                "fb_id TEXT DEFAULT '', " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        // status, fbId and the timestamps follow the same pattern as the tables above. name and
        // phone must be given on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS Invites (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "phone TEXT NOT NULL, " +
                "status INTEGER DEFAULT 0, " +
                "fbId TEXT NOT NULL DEFAULT '', " +
                "created_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");
        // Same columns as TransactionImages. trxId here refers to a cash entry instead of a
        // Transactions row.
        database.execSQL("CREATE TABLE IF NOT EXISTS CashImages (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "trxId INTEGER NOT NULL, " +
                "local_path TEXT DEFAULT '', " +
                "storage_path TEXT DEFAULT '', " +
                "fb_id TEXT DEFAULT '', " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        // clientId is required. The account rows for a client are tied to it only through this
        // column.
        database.execSQL("CREATE TABLE IF NOT EXISTS ClientAccounts (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "clientId INTEGER NOT NULL, " +
                "accountHolderName TEXT, " +
                "bankName TEXT, " +
                "bankShortName TEXT, " +
                "accountNumber TEXT, " +
                "fb_id TEXT, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "isDefault BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");
        // ── Inventory : Items ─────────────────────────────────────────
        database.execSQL("CREATE TABLE IF NOT EXISTS Items (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "name TEXT, " +
                "unit TEXT, " +
                "qty REAL DEFAULT 0, " +
                "costPrice REAL DEFAULT 0, " +
                "sellingPrice REAL DEFAULT 0, " +
                "stockValue REAL DEFAULT 0, " +
                "fbId TEXT, " +
                "local_path TEXT, " +
                "storage_path TEXT, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");
        // ── Inventory : ItemsDetail ───────────────────────────────────
        database.execSQL("CREATE TABLE IF NOT EXISTS ItemsDetail (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "itemId INTEGER NOT NULL, " +
                "bill TEXT DEFAULT '', " +
                "entryDate TEXT NOT NULL, " +
                "stockIN REAL DEFAULT 0, " +
                "stockOUT REAL DEFAULT 0, " +
                "amount REAL DEFAULT 0, " +
                "subamount REAL DEFAULT 0, " +
                "unitPrice REAL DEFAULT 0, " +
                "details TEXT, " +
                "source TEXT, " +
                "local_path TEXT, " +
                "storage_path TEXT, " +
                "fbId TEXT, " +
                "imagesCount INTEGER DEFAULT -1, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");
        // bill is an INTEGER and required here, while ItemsDetail keeps bill as TEXT with an empty
        // default.
        database.execSQL("CREATE TABLE IF NOT EXISTS Invoice (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "cId INTEGER, " +
                "bill INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL, " +
                "amount REAL DEFAULT 0, " +
                "subamount REAL DEFAULT 0, " +
                "details TEXT, " +
                "status TEXT, " +
                "local_path TEXT, " +
                "storage_path TEXT, " +
                "fbId TEXT, " +
                "imagesCount INTEGER DEFAULT -1, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0," +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        // ── Staff ─────────────────────────────────────────────────────
        database.execSQL("CREATE TABLE IF NOT EXISTS Staff (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL, " +
                "joiningDate TEXT NOT NULL, " +
                " name TEXT, " +
                "number TEXT, " +
                "time_period TEXT, " +
                "salary REAL DEFAULT 0, " +
                "overtime_salary REAL DEFAULT 0,"+
                "storage_path TEXT," +
                "working_hour TEXT,"+
                "overtime_hour TEXT, "+
                "fbId TEXT, " +
                "accId TEXT, " +
                "bankName TEXT, " +
                "accNumber TEXT, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0," +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        // ── Attendance ────────────────────────────────────────────────
        database.execSQL("CREATE TABLE IF NOT EXISTS Attendance (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "staffId INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL," +
                "todaysalary REAL DEFAULT 0, " +
                "overtime_salary REAL DEFAULT 0,"+
                "storage_path TEXT," +
                "working_hour TEXT,"+
                "overtime_hour TEXT,"+
                "late_time TEXT,"+
                "late_fine REAL DEFAULT 0,"+
                "totalSalary REAL DEFAULT 0, " +
                "fbId TEXT, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isPresent BOOLEAN DEFAULT 0, " +
                "isPaid BOOLEAN DEFAULT 0, " +
                "isAbsent BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0," +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        // ── Salary Payments ───────────────────────────────────────────
        database.execSQL("CREATE TABLE IF NOT EXISTS Salary (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "staffId INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL, " +
                "paymentDate TEXT NOT NULL, " +
                "amount REAL DEFAULT 0, " +
                "fbId TEXT, " +
                "details TEXT, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isAdvance BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0," +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        // Runs only after every table above exists, so it can read or write any of them.
        doUpdation(s, newVersion);

    }

    /**
     * Flags a Business row as deleted with isSynced true and isEdited NULL. The row stays in the
     * table.
     */
    public void DELETEALLFROMFIREBASE(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.putNull("isEdited");
        values.put("isSynced", (Boolean) true);
        values.put("isDeleted", (Boolean) true);
        String where = "id=?";
        db.update("Business", values, where, new String[]{String.valueOf(id)});
    }

    /**
     * Same flags as DELETEALLFROMFIREBASE, applied to a Clients row. The client's Transactions
     * rows are not changed.
     */
    public void DELETEUser(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.putNull("isEdited");
        values.put("isSynced", (Boolean) true);
        values.put("isDeleted", (Boolean) true);
        String where = "id=?";
        db.update("Clients", values, where, new String[]{String.valueOf(id)});
    }

    /**
     * Sets only isPost. The Notifications schema has no isDeleted column, and the row is kept.
     */
    public long DeleteMarketingNotification(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isPost", true);
        return db.update("Notifications", values,
                "id= ?", new String[]{String.valueOf(id)});


    }


    /**
     * Attandance_id is matched against Salary.id. Unlike the Business and Clients deletes,
     * isSynced is set to false here.
     */
    public long DeleteSalary(String Attandance_id, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);
        values.put("isSynced", (Boolean) false);
        values.put("isDeleted", (Boolean) true);
        values.put("isEdited", (Boolean) false);
        String where = "id=?";
        return db.update("Salary", values, where, new String[]{String.valueOf(Attandance_id)});
    }

    /**
     * Only the Staff row is flagged. Attendance and Salary rows for this staff member are left
     * unchanged, and updated_at is not touched.
     */
    public long DeleteStaff(String Staff_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isDeleted", (Boolean) true);
        values.put("isSynced", (Boolean) false);
        values.put("isEdited", (Boolean) false);
        String where = "id=?";
        return db.update("Staff", values, where, new String[]{String.valueOf(Staff_id)});
    }


}
