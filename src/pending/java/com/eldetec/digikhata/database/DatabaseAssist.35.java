package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAssist extends SQLiteOpenHelper {

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE HISABKITABACCOUNT(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name VARCHAR ," +
                "cName VARCHAR," +
                "amount VARCHAR," +
                "date  Date," +
                "phone VARCHAR," +
                "total VARCHAR," +
                "details VARCHAR," +
                "subamount VARCHAR," +
                "plus DOUBLE ," +
                "minus DOUBLE ," +
                "photo BLOB ," +
                "dateTime default  current_timestamp, " +
                "Khata VARCHAR)");
        db.execSQL("CREATE TABLE USERS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name VARCHAR, " +
                "cName VARCHAR," +
                "phone VACHAR," +
                "amount VARCHAR," +
                "subamount VARCHAR," +
                "date VARCHAR ," +
                "status VARCHAR," +
                "first VARCHAR," +
                "Zero VARCHAR," +

                "paydate VARCHAR," +
                "plus Double," +
                "minus Double," +
                "dateTime default current_timestamp," +
                "notification VARCHAR," +
                "Khata VARCHAR)");

        db.execSQL("CREATE TABLE BCARDS (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "bName VARCHAR, " +
                "name VARCHAR," +
                "phone VACHAR," +
                "email VARCHAR," +
                "tagline VARCHAR," +
                "address VARCHAR )");

        db.execSQL("CREATE TABLE UserUpdate (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "phone VARCHAR," +
                "otp VARCHAR," +
                "token VARCHAR," +
                "fb_id VARCHAR," +
                "isSynced BOOLEAN, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        db.execSQL("CREATE TABLE Business (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +

                "user_id integer," +
                "name VARCHAR ," +
                "phone VARCHAR," +
                "gender TEXT default ''," +
                "owner_name TEXT, " +

                "currency TEXT DEFAULT 'Pakistan Rupee-Rs', " +
                "email VARCHAR," +
                "type TEXT DEFAULT ''," +
                "category TEXT DEFAULT ''," +
                "fullAddress TEXT DEFAULT ''," +
                "address VARCHAR," +
                "city VARCHAR," +
                "fb_id VARCHAR, " +
                "offlineId TEXT, " +
                "serverId INTEGER," +
                "isSynced BOOLEAN," +
                "isDeleted BOOLEAN," +
                "isEdited BOOLEAN," +
                "tagline VARCHAR," +
                "local_path VARCHAR," +
                "storage_path VARCHAR," +
                "serverTime TEXT, " +

                "customer_gave INTEGER DEFAULT 0, " +
                "customer_got INTEGER DEFAULT 0, " +
                "supplier_purchase INTEGER DEFAULT 0, " +
                "supplier_payment INTEGER DEFAULT 0, " +
                "bank_in INTEGER DEFAULT 0, " +
                "bank_out INTEGER DEFAULT 0, " +

                "trxDone BOOLEAN DEFAULT 1, " +
                "cashDone BOOLEAN DEFAULT 1, " +
                "billDone BOOLEAN DEFAULT 1, " +
                "itemDone BOOLEAN DEFAULT 1, " +
                "staffDone BOOLEAN DEFAULT 1, " +
                "expenseDone BOOLEAN DEFAULT 1, " +
                "isDokaan BOOLEAN DEFAULT 0, " +

                "created_at default  current_timestamp," +
                "updated_at default current_timestamp )");

        db.execSQL("CREATE TABLE Transactions (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "customer_id integer," +
                "amount VARCHAR ," +
                "subamount VARCHAR," +
                "image BLOB," +
                "notes VARCHAR," +
                "date dateTime," +
                "sms INTEGER DEFAULT -1," +
                "fb_id VARCHAR," +
                "isSynced BOOLEAN," +
                "isDeleted BOOLEAN," +
                "isEdited BOOLEAN," +
                "local_path VARCHAR," +
                "storage_path VARCHAR," +
                "serverTime TEXT, " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "invId TEXT, " +
                "stId TEXT, " +
                "imagesCount INTEGER DEFAULT -1, " +
                "created_at default  current_timestamp," +
                "updated_at default current_timestamp )");

        db.execSQL("CREATE TABLE Clients (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "business_id integer, " +
                "type INTEGER DEFAULT 0," +
                "name VARCHAR ," +
                "phone VARCHAR, " +
                "phone2 TEXT, " +
                "cnic TEXT, " +
                "amount VARCHAR ," +
                "subamount VARCHAR," +
                "status VARCHAR, " +
                "paydate dateTime," +
                "fb_id VARCHAR, " +
                "credit_limit REAL DEFAULT 0, " +
                "payment_mode TEXT, " +
                "sale_man_id TEXT," +
                "isSynced BOOLEAN," +
                "isDeleted BOOLEAN," +
                "isEdited BOOLEAN ," +
                "notification VARCHAR, " +
                "manual_sms BOOLEAN DEFAULT 1, " +
                "isArchived BOOLEAN DEFAULT 0, " +
                "offlineId TEXT, " +
                "serverId INTEGER," +
                "local_path VARCHAR," +
                "storage_path VARCHAR," +
                "serverTime TEXT, " +
                "pinned BOOLEAN DEFAULT 0," +
                "created_at default  current_timestamp," +
                "updated_at default current_timestamp )");
        db.execSQL("CREATE TABLE CashRegister (" +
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
                "invId TEXT, " +
                "imagesCount INTEGER DEFAULT -1, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL)");
        db.execSQL("CREATE TABLE Notifications (" +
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

        db.execSQL("CREATE TABLE TransactionImages (" +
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
        db.execSQL("CREATE TABLE Invites (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "phone TEXT NOT NULL, " +
                "status INTEGER DEFAULT 0, " +
                "fbId TEXT NOT NULL DEFAULT '', " +
                "created_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");
        db.execSQL("CREATE TABLE CashImages (" +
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

        db.execSQL("CREATE TABLE ClientAccounts (" +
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

        db.execSQL("CREATE TABLE Items (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "name TEXT, " +
                "unit TEXT, " +
                "sku TEXT, " +
                "catId TEXT, " +
                "barcode TEXT, " +
                "qty REAL DEFAULT 0, " +
                "lowStock REAL DEFAULT 5, " +
                "costPrice REAL DEFAULT 0, " +
                "sellingPrice REAL DEFAULT 0, " +
                "minPrice REAL DEFAULT 0, " +
                "maxPrice REAL DEFAULT 0, " +
                "lowerCap REAL DEFAULT 0, " +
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

        db.execSQL("CREATE TABLE ItemsDetail (" +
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
                "warehouse_id TEXT, " +
                "local_path TEXT, " +
                "storage_path TEXT, " +
                "fbId TEXT, " +
                "invId TEXT, " +
                "imagesCount INTEGER DEFAULT -1, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        db.execSQL("CREATE TABLE Invoice (" +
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
                "is_paid BOOLEAN DEFAULT 0, " +
                "payment_mode INTEGER DEFAULT 0, " +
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
                "invId TEXT, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        db.execSQL("CREATE TABLE Staff (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL, " +
                "joiningDate TEXT NOT NULL, " +
                " name TEXT, " +
                "number TEXT, " +
                "time_period TEXT, " +
                "salary REAL DEFAULT 0, " +
                "overtime_salary REAL DEFAULT 0,"+
                "storage_path TEXT,"+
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
                "cnic TEXT DEFAULT '', " +
                "remarks TEXT DEFAULT '', " +
                "attendanceDone BOOLEAN DEFAULT 1, " +
                "salaryDone BOOLEAN DEFAULT 1, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        db.execSQL("CREATE TABLE Attendance (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "staffId INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL," +
                "todaysalary REAL DEFAULT 0," +
                " overtime_salary REAL DEFAULT 0,"+
                "storage_path TEXT,"+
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
                "isHalf BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0," +
                "serverTime TEXT," +
                "inTime TEXT,"+
                "outTime TEXT, "+
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        db.execSQL("CREATE TABLE Salary (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bId INTEGER NOT NULL, " +
                "staffId INTEGER NOT NULL, " +
                "entryDate TEXT NOT NULL, " +
                "paymentDate TEXT NOT NULL, " +
                "amount REAL DEFAULT 0, " +
                "fbId TEXT, " +
                "details TEXT, " +
                "ref TEXT, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isAdvance BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0," +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        db.execSQL("CREATE TABLE CashCategory (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "position INTEGER DEFAULT 0, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL)");

        db.execSQL("CREATE TABLE ItemCategory (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "businessId INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL)");

        db.execSQL("CREATE TABLE ExpenseCategory (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "businessId INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL)");

        db.execSQL("CREATE TABLE ExpenseTransaction (" +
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
                "imagesCount INTEGER DEFAULT -1, "+
                "isSynced BOOLEAN DEFAULT 0, " +
                "isEdited BOOLEAN DEFAULT 0, " +
                "isDeleted BOOLEAN DEFAULT 0, " +
                "serverTime TEXT, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL, " +
                "offlineId TEXT, " +
                "serverId INTEGER)");

        db.execSQL("CREATE TABLE CardTransactions (" +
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
                "lng TEXT, "+
                "is_settled BOOLEAN DEFAULT 0, " +
                "isSynced BOOLEAN DEFAULT 0, " +
                "created_at TEXT NOT NULL, " +
                "updated_at TEXT NOT NULL)");
    }

    public int pDeleteBusiness(String localId, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        String update = "id='" + localId + "'";
        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);
        return db.update("Business", values, update, null);
    }

    public int pDeleteClient(String localId, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        String update = "id='" + localId + "'";
        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);
        return db.update("Clients", values, update, null);
    }

    public int pDeleteExpenseEntry(String localId, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        String update = "id='" + localId + "'";
        ContentValues values = new ContentValues();
        values.put("storage_path", "pDel");
        values.put("isSynced", false);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        values.put("updated_at", updated_at);
        return db.update("ExpenseTransaction", values, update, null);
    }

    public int pDeleteItem(String localId, String updated_at) {
        SQLiteDatabase db = this.getWritableDatabase();
        String update = "id='" + localId + "'";
        ContentValues values = new ContentValues();
        values.put("updated_at", updated_at);
        return db.update("Items", values, update, null);
    }

    public int pendingAddress() throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT count(id) as total FROM " + "Addresses" + " WHERE " + "address_line" + " IS NOT NULL AND " + "address_line" + " != '' AND " + "created_at != 'done'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
        }
        cursor.close();
        return count;
    }

    public int permanentDeleteBill(String id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        values.put("storage_path", "pDel");
        String where = "id='" + id + "'";
        return db.update("Invoice", values, where, null);
    }

    public int permanentDeleteBothTransactionStatusFromCash(String trxId, String updated_at) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = (new StringBuilder("local_path='")).append(trxId).append("'").toString();
        ContentValues values = new ContentValues();
        values.put("storage_path", "pDel");
        values.putNull("local_path");
        values.putNull("isSynced");
        values.putNull("isEdited");
        values.put("isDeleted", true);
        values.put("updated_at", updated_at);
        return db.update("Transactions", values, selectQuery, null);
    }

    public int permanentDeleteCashEntry(String id, String updated_at) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("storage_path", "pDel");
        values.put("isSynced", false);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        values.put("updated_at", updated_at);
        String where = "id='" + id + "'";
        return db.update("CashRegister", values, where, null);
    }

    public int permanentDeleteStock(String id) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        values.put("storage_path", "pDel");
        String where = "id='" + id + "'";
        return db.update("ItemsDetail", values, where, null);
    }

    public int permanentDeleteStockStatus(String id, String updated_at) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isSynced", false);
        values.put("isEdited", false);
        values.put("isDeleted", true);
        values.put("storage_path", "pDel");
        values.put("updated_at", updated_at);
        String where = "id='" + id + "'";
        return db.update("ItemsDetail", values, where, null);
    }

    public int permanentDeleteTransaction(String trxId) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        String strFilter = "id='" + trxId + "'";
        ContentValues values = new ContentValues();
        values.put("storage_path", "pDel");
        values.putNull("local_path");
        values.putNull("isSynced");
        values.putNull("isEdited");
        values.put("isDeleted", true);
        return db.update("Transactions", values, strFilter, null);
    }

    public int permanentDeleteTransactionStatus(String trxId, String updated_at) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = (new StringBuilder("id='")).append(trxId).append("'").toString();
        ContentValues values = new ContentValues();
        values.put("storage_path", "pDel");
        values.putNull("local_path");
        values.putNull("isSynced");
        values.putNull("isEdited");
        values.put("isDeleted", true);
        values.put("updated_at", updated_at);
        return db.update("Transactions", values, selectQuery, null);
    }

    public int permanentDeleteTransactionStatusFromCah(String trxId, String updated_at) throws SQLiteDatabaseLockedException {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = (new StringBuilder("fb_id='")).append(trxId).append("'").toString();
        ContentValues values = new ContentValues();
        values.put("storage_path", "pDel");
        values.putNull("local_path");
        values.putNull("isSynced");
        values.putNull("isEdited");
        values.put("isDeleted", true);
        values.put("updated_at", updated_at);
        return db.update("Transactions", values, selectQuery, null);
    }

}
