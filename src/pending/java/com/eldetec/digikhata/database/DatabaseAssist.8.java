package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.model.CommonModel;
import java.util.ArrayList;

public class DatabaseAssist extends SQLiteOpenHelper {



    /**
     * Returns one StaffModel per non-deleted Salary row that matches the business, staff member
     * and payment date exactly.
     */
    public ArrayList<StaffModel> checkPaymentDetailPayment(String bId, String staffId, String pDate) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        Cursor cursor = null;
        ArrayList<StaffModel> array_list = new ArrayList<>();
        // Rows come back oldest entryDate first, so each row's running total covers itself and
        // every earlier row of the same payment date. Only rows with isDeleted = 0 count; a NULL
        // isDeleted is left out. No match gives an empty list.
        cursor = sqldb.rawQuery("SELECT * FROM Salary  WHERE bId = ? AND staffId = ? AND paymentDate = ?   AND isDeleted = 0 ORDER BY entryDate",
                new String[]{String.valueOf(bId), String.valueOf(staffId), String.valueOf(pDate)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // running total of the amounts is stored in time_period
                double sum = 0.0;
                while (cursor.moveToNext()) {
                    StaffModel tempRec = new StaffModel();
                    tempRec.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    tempRec.setEntryDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                    tempRec.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
                    tempRec.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                    tempRec.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
                    tempRec.setPaymentDate(cursor.getString(cursor.getColumnIndexOrThrow("paymentDate")));
                    tempRec.setIsAdvance(cursor.getInt(cursor.getColumnIndexOrThrow("isAdvance")));
                    tempRec.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("details")));
                    // Amounts 100 and 50.5 give time_period "100.0" then "150.5". The amount
                    // column must hold numeric text: a NULL throws NullPointerException and
                    // non-numeric text throws NumberFormatException, which ends the loop before
                    // the cursor is closed.
                    sum += Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                    tempRec.setTime_period(String.valueOf(sum));
                    array_list.add(tempRec);
                }
                String totalrec = String.valueOf(array_list.size());
            }
            cursor.close();
        }
        return array_list;
    }

    /**
     * True when at least one Clients row in the business has exactly this phone. The phone is
     * trimmed and must not be null. Rows whose isDeleted is NULL are the only ones counted, so a
     * client marked by clientDeleteStatus drops out, and so does one with isDeleted = 0.
     */
    public boolean checkuser(String bId, String phone) {
        String query = "SELECT id FROM Clients WHERE business_id = ? AND phone = ? AND isDeleted IS NULL";

        boolean flag = false;
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bId), phone.trim()});
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
            if (count > 0) flag = true;
            else flag = false;
        }
        return flag;
    }

    /**
     * Soft delete: the row stays in ClientAccounts with the flags changed. An unknown id updates
     * zero rows and raises nothing.
     */
    public void clientAccountsDeleteStatus(String id) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isEdited", false);
        values.put("isSynced", true);
        values.put("isDeleted", true);
        // isEdited is written as false here, while clientDeleteStatus writes NULL; code testing
        // isEdited IS NULL treats the two tables differently.
        sqldb.update("ClientAccounts", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * True only when the client row exists and its business row has a NULL isDeleted. The client's
     * own isDeleted is not checked, so a soft-deleted client of a live business still gives true.
     */
    public boolean clientBusinessExists(String id) {
        String query = "SELECT business_id FROM Clients c INNER JOIN Business b ON c.business_id = b.id WHERE c.id = ? AND b.isDeleted IS NULL";
        boolean flag = false;
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
            if (count > 0) flag = true;
        }
        return flag;
    }

    /**
     * Only the first matching row is read, so the list holds zero or one element however many rows
     * share the fb_id.
     */
    public ArrayList<CommonModel> clientDataWithFB_ID(String fbId) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        Cursor cursor = null;
        ArrayList<CommonModel> list = new ArrayList<>();
        String queryStr = "SELECT * FROM Clients WHERE fb_id = ?";

        cursor = sqldb.rawQuery(queryStr, new String[]{String.valueOf(fbId)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            CommonModel obj = new CommonModel();

            obj.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
            obj.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            obj.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
            obj.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
            obj.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));

            obj.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("status")));
            obj.setPaydate(cursor.getString(cursor.getColumnIndexOrThrow("paydate")));

            obj.setNotification(cursor.getString(cursor.getColumnIndexOrThrow("notification")));
            // Fb_id is taken from the argument, not the column: the part after the last "/".
            // "a/b/c" gives "c"; a value with no "/" is kept whole. A value ending in "/" such as
            // "a/b/" gives "b", since split drops trailing empty strings.
            String split[] = fbId.split("/");
            obj.setFb_id(split[split.length - 1]);
            obj.setCreated_at(cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
            obj.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));

            // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent from
            // the Clients schema, so each optional column falls back to a default instead of
            // failing the whole read.
            try
            {
                obj.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
            } catch (Exception ex) {
                obj.setStorage_path(null);
            }

            try
            {
                obj.setClientType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            } catch (Exception ex) {
                obj.setClientType(0);
            }

            try
            {
                obj.setIsArchived(cursor.getInt(cursor.getColumnIndexOrThrow("isArchived")));
            } catch (Exception ex) {
                obj.setIsArchived(0);
            }

            try
            {
                obj.setPhone2(cursor.getString(cursor.getColumnIndexOrThrow("phone2")));
            } catch (Exception ex) {
                obj.setPhone2(null);
            }

            try
            {
                obj.setCnic(cursor.getString(cursor.getColumnIndexOrThrow("cnic")));
            } catch (Exception ex) {
                obj.setCnic(null);
            }

            list.add(obj);
        }
        cursor.close();
        return list;
    }

    /**
     * Soft delete of a client; isDeleted becomes 1, which is what removes it from the "isDeleted
     * IS NULL" filters in checkuser and clientExists. An unknown id updates nothing.
     */
    public void clientDeleteStatus(String id) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.putNull("isEdited");
        values.put("isSynced", true);
        values.put("isDeleted", true);
        sqldb.update("Clients", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Matches phone as a substring: "1234" finds a stored "03001234567", so several clients can
     * match and only one id comes back. The phone is not trimmed, and a "%" or "_" inside it acts
     * as a LIKE wildcard. No match returns an empty string, never null.
     */
    public String clientExists(String businessId, String phone) {
        String query = "SELECT id FROM Clients WHERE business_id = ? AND phone LIKE ? AND isDeleted IS NULL";

        String id = "";
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(businessId), "%" + phone + "%"});
        if (cursor != null) {
            count = cursor.getCount();
            if (count > 0) id = ViewUtils.getCursorString(cursor, "id");

            cursor.close();
        }
        return id;
    }

    /**
     * Adding a column that already exists throws SQLiteException, so this must run only on a
     * Clients table without manual_sms. The default 1 is also given to every existing row.
     */
    public void clientsColManualSms() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        sqldb.execSQL("ALTER TABLE Clients ADD COLUMN manual_sms BOOLEAN DEFAULT 1");


    }

    /**
     * Run instead of clientsColManualSms, not after it. If serverId already exists it throws
     * before manual_sms is added; if only manual_sms exists, serverId is added and then the second
     * statement throws.
     */
    public void clientsColServerId() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        sqldb.execSQL("ALTER TABLE Clients ADD COLUMN serverId INTEGER");
        sqldb.execSQL("ALTER TABLE Clients ADD COLUMN manual_sms BOOLEAN DEFAULT 1");


    }

    /**
     * Each statement commits on its own, so a failure part way through leaves the earlier columns
     * in place. A retry then fails on the first column that now exists. It must only be used on a
     * table that has none of the three columns.
     */
    public void clientsServerIdCol() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        sqldb.execSQL("ALTER TABLE Clients ADD COLUMN offlineId TEXT");
        sqldb.execSQL("ALTER TABLE Clients ADD COLUMN serverId INTEGER");
        sqldb.execSQL("ALTER TABLE Clients ADD COLUMN manual_sms BOOLEAN DEFAULT 1");

    }

    public int columnCountOfAttendance() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Attendance)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }

        return columnCount;
    }

    public int columnCountOfBusiness() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Business)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    /**
     * Unlike most of these counters it declares no SQLiteException, but the unchecked exception
     * can still come out of rawQuery.
     */
    public int columnCountOfCashRegister()  {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(CashRegister)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    public int columnCountOfClients() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Clients)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    public int columnCountOfInvites() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Invites)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    public int columnCountOfInvoice() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Invoice)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    public int columnCountOfItems() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Items)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    public int columnCountOfNotifications() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Notifications)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    public int columnCountOfSalary() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Salary)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    public int columnCountOfStaff() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Staff)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    /**
     * Counts the ItemsDetail table, which is the stock table created by createItemDetailTable.
     */
    public int columnCountOfStock() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(ItemsDetail)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    public int columnCountOfTransactions() {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(Transactions)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    /**
     * Counts TransactionImages, a table none of the create methods here builds, so 0 is possible.
     */
    public int columnCountOfTrxImages() throws SQLiteException {
        SQLiteDatabase db = this.getWritableDatabase();
        int columnCount = 0;
        Cursor cursor = db.rawQuery("pragma table_info(TransactionImages)", null);
        if (cursor != null) {
            columnCount = cursor.getCount();
            cursor.close();
        }
        return columnCount;
    }

    /**
     * IF NOT EXISTS makes this a no-op when Attendance already exists, even if its columns differ;
     * older tables need ALTER TABLE to gain new columns. created_at and updated_at are NOT NULL
     * with no default, so every insert must supply them.
     */
    public void createAttandanceTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        String createTableQuery = "CREATE TABLE IF NOT EXISTS Attendance (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "staffId INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL," +
                "todaysalary REAL DEFAULT 0, " +
                "overtime_salary REAL DEFAULT 0," +
                "storage_path TEXT," +
                "working_hour TEXT," +
                "overtime_hour TEXT," +
                "late_time TEXT," +
                "late_fine REAL DEFAULT 0," +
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
                "serverId INTEGER" +
                ")";

        // Here isDeleted defaults to 0, so queries on these tables filter with "= 0". Clients is
        // filtered with "IS NULL", and the two styles are not interchangeable.
        sqldb.execSQL(createTableQuery);

    }

    /**
     * BOOLEAN has no storage type of its own in SQLite; the flags hold integers, with 0 and 1 as
     * written by ContentValues for false and true.
     */
    public void createCardTransactionsTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        String createTableQuery = "CREATE TABLE IF NOT EXISTS CardTransactions (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "mid TEXT, " +
                "tid TEXT, " +
                "stan TEXT, " +
                "invoice_number TEXT, " +
                "rrn TEXT, " +
                "auth_number TEXT, " +
                "transaction_datetime TEXT, " +
                "card_scheme TEXT, " +
                "trx_type TEXT, " +
                "aid TEXT, " +
                "tc TEXT, " +
                "app_label TEXT, " +
                "card_number TEXT, " +
                "expiry_date TEXT, " +
                "amount TEXT, " +
                "pos_sn TEXT, " +
                "version TEXT, " +
                "batch_no TEXT, " +
                "status_code TEXT, " +
                "lat TEXT, " +
                "lng TEXT, " +
                "is_settled BOOLEAN DEFAULT 0, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL" +
                ")";

        sqldb.execSQL(createTableQuery);

    }

    public void createCashCategoryTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String createTableQuery = "CREATE TABLE IF NOT EXISTS CashCategory (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "position INTEGER DEFAULT 0, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL" +
                ")";

        sqldb.execSQL(createTableQuery);
    }

    public void createCashImagesTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String createTableQuery = "CREATE TABLE IF NOT EXISTS CashImages (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "trxId INTEGER NOT NULL, " +
                "local_path TEXT DEFAULT '', " +
                "storage_path TEXT DEFAULT '', " +
                "fb_id TEXT DEFAULT '', " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER" +
                ")";

        sqldb.execSQL(createTableQuery);
    }

    /**
     * These text columns are NOT NULL DEFAULT '': leaving them out of an insert stores '', but
     * putting an explicit null fails the constraint.
     */
    public void createCashRegisterTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String createTableQuery = "CREATE TABLE IF NOT EXISTS CashRegister (" +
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
                "updated_at TEXT NOT NULL" +
                ")";
        sqldb.execSQL(createTableQuery);
    }

    /**
     * AUTOINCREMENT keeps ids from being reused after deletes. Rows are only soft-deleted here, so
     * ids stay referenced through clientId.
     */
    public void createClientAccountsTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String createTableQuery = "CREATE TABLE IF NOT EXISTS ClientAccounts (" +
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
                "serverId INTEGER" +
                ")";
        sqldb.execSQL(createTableQuery);
    }

    public void createExpenseCategoryTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();


        String createTableQuery = "CREATE TABLE IF NOT EXISTS ExpenseCategory (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "businessId INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL" +
                ")";
        sqldb.execSQL(createTableQuery);

    }

    public void createExpenseTrxTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        String createTableQuery = "CREATE TABLE IF NOT EXISTS ExpenseTransaction (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "eId INTEGER, " +
                "bill TEXT, " +
                "entryDate TEXT NOT NULL, " +
                "amount REAL DEFAULT 0, " +
                "subAmount REAL DEFAULT 0, " +
                "details TEXT, " +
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
                "serverId INTEGER" +
                ")";
        sqldb.execSQL(createTableQuery);

    }

    /**
     * Invites has no updated_at and no isSynced, isEdited or isDeleted flags, unlike the other
     * tables, so code that filters on those columns cannot be used on it.
     */
    public void createInvitesTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        String createTableQuery = "CREATE TABLE IF NOT EXISTS Invites (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "phone TEXT NOT NULL, " +
                "status INTEGER DEFAULT 0, " +
                "fbId TEXT NOT NULL DEFAULT '', " +
                "created_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER" +
                ")";

        sqldb.execSQL(createTableQuery);

    }

    public void createInvoiceTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        // bill is NOT NULL INTEGER here, while ExpenseTransaction and ItemsDetail keep bill as
        // TEXT; an insert without it fails.
        String createTableQuery = "CREATE TABLE IF NOT EXISTS Invoice (" +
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
                "tax REAL DEFAULT 0, " +
                "advance REAL DEFAULT 0, " +
                "discount REAL DEFAULT 0, " +
                "imagesCount INTEGER DEFAULT -1, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0," +
                "serverTime TEXT, " +
                "pdfColor TEXT DEFAULT '#E74425', " +
                "pdfHeading TEXT DEFAULT 'Bill', " +
                "pdfName INTEGER DEFAULT 1, " +
                "pdfLogo INTEGER DEFAULT 1, " +
                "pdfAddress INTEGER DEFAULT 1, " +
                "pdfPhone INTEGER DEFAULT 1, " +
                "pdfNotes INTEGER DEFAULT 1, " +
                "pdfSignature INTEGER DEFAULT 1, " +
                "pdfImages INTEGER DEFAULT 1, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER" +
                ")";

        sqldb.execSQL(createTableQuery);

    }

    public void createItemCategoryTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        String createTableQuery = "CREATE TABLE IF NOT EXISTS ItemCategory (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "businessId INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL" +
                ")";

        sqldb.execSQL(createTableQuery);

    }

    public void createItemDetailTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        // Stock movements for an item; itemId is required. bill defaults to '', so it is '' rather
        // than NULL when it is omitted.
        String createTableQuery = "CREATE TABLE IF NOT EXISTS ItemsDetail (" +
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
                "serverId INTEGER" +
                ")";

        sqldb.execSQL(createTableQuery);

    }
    /**
     * Items keeps qty and stockValue as stored columns. Nothing in this class recomputes them from
     * the stockIN and stockOUT rows in ItemsDetail.
     */
    public void createItemsTable() throws SQLiteException {
        SQLiteDatabase sqldb = this.getWritableDatabase();

        String createTableQuery = "CREATE TABLE IF NOT EXISTS Items (" +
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
                "serverId INTEGER" +
                ")";

        sqldb.execSQL(createTableQuery);

    }
}
