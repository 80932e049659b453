package com.eldetec.digikhata.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.Arrays;

/**
 * SQLiteOpenHelper for the app database. The method below adds missing columns with ALTER TABLE
 * ADD COLUMN, so rows already stored are kept and nothing is dropped or recreated.
 */
public class DatabaseAssist extends SQLiteOpenHelper {



    /**
     * Checks each table for the columns it should have and adds any that are missing.
     * Returns true only if no column had to be added and no check failed.
     */
    public boolean checkAndAlterTables() throws SQLiteException {
        // This call is outside every try block. A database that cannot be opened throws
        // SQLiteException to the caller instead of returning false. ALTER TABLE also needs this
        // writable handle.
        final SQLiteDatabase db = this.getWritableDatabase();

        // Each block below can only lower this flag and nothing sets it back to true. One table
        // that needed a column, or one failing block, makes the whole result false even if every
        // other table is current.
        boolean uptoDate=true;

        // Each table has its own try block, so a failure here skips only the rest of this table
        // and the later tables are still checked. A missing table makes rawQuery throw "no such
        // table", which lands in the catch as false; the table is not created.
        try {
            //check and alter business table
            Cursor cursor = db.rawQuery("SELECT * FROM Business LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                // List.contains is an exact, case-sensitive match, while SQLite treats column
                // names case-insensitively. A column stored under different casing counts as
                // missing here, and its ALTER fails as a duplicate column and goes to the catch.
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean serverTimeExists = Arrays.asList(columns).contains("serverTime");
                boolean ownerNameExists = Arrays.asList(columns).contains("owner_name");
                boolean genderExists = Arrays.asList(columns).contains("gender");
                boolean categoryExists = Arrays.asList(columns).contains("category");
                boolean typeExists = Arrays.asList(columns).contains("type");
                boolean currencyExists = Arrays.asList(columns).contains("currency");
                boolean storagePathExists = Arrays.asList(columns).contains("storage_path");
                boolean localPathExists = Arrays.asList(columns).contains("local_path");
                boolean customerGaveExists = Arrays.asList(columns).contains("customer_gave");
                boolean customerGotExists = Arrays.asList(columns).contains("customer_got");
                boolean supplierPurchaseExists = Arrays.asList(columns).contains("supplier_purchase");
                boolean supplierPaymentExists = Arrays.asList(columns).contains("supplier_payment");
                boolean bankInExists = Arrays.asList(columns).contains("bank_in");
                boolean bankOutExists = Arrays.asList(columns).contains("bank_out");
                boolean trxDoneExists = Arrays.asList(columns).contains("trxDone");
                boolean cashDoneExists = Arrays.asList(columns).contains("cashDone");
                boolean billDoneExists = Arrays.asList(columns).contains("billDone");
                boolean itemDoneExists = Arrays.asList(columns).contains("itemDone");
                boolean staffDoneExists = Arrays.asList(columns).contains("staffDone");
                boolean fullAddressExists = Arrays.asList(columns).contains("fullAddress");
                boolean expenseDoneExists = Arrays.asList(columns).contains("expenseDone");
                boolean isDokaanExists = Arrays.asList(columns).contains("isDokaan");

                // The ALTER statements are not wrapped in a transaction, so each one takes effect
                // on its own. If one throws, the columns added before it stay, and the ones after
                // it in this block wait for the next call. That call re-reads the column list and
                // adds only what is still missing, so running the method repeatedly is harmless.
                if (!offlineIdExists) {
                    uptoDate = false;
                    // With no DEFAULT, rows that existed before this column was added read NULL in
                    // it.
                    db.execSQL("ALTER TABLE Business ADD COLUMN offlineId TEXT");
                }
                if (!fullAddressExists) {
                    uptoDate = false;
                    // A DEFAULT fills rows that already exist and any later insert that leaves the
                    // column out. Here both read an empty string, not NULL.
                    db.execSQL("ALTER TABLE Business ADD COLUMN fullAddress TEXT DEFAULT ''");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    // ADD COLUMN appends at the end of the table. Column positions therefore
                    // depend on which columns were missing and on the order of these checks, and
                    // only lookup by name gives the same result on every database.
                    db.execSQL("ALTER TABLE Business ADD COLUMN serverId INTEGER");
                }
                if (!serverTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN serverTime TEXT");
                }
                if (!ownerNameExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN owner_name TEXT DEFAULT ''");
                }
                if (!genderExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN gender TEXT DEFAULT ''");
                }
                if (!categoryExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN category TEXT DEFAULT ''");
                }
                if (!typeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN type TEXT DEFAULT ''");
                }
                if (!currencyExists) {
                    uptoDate = false;
                    // Existing Business rows take this literal as their currency when the column
                    // is added.
                    db.execSQL("ALTER TABLE Business ADD COLUMN currency TEXT DEFAULT 'Pakistan Rupee-Rs'");
                }
                if (!storagePathExists) {
                    uptoDate = false;
                    // DEFAULT NULL gives the same result as leaving the default out; existing rows
                    // read NULL.
                    db.execSQL("ALTER TABLE Business ADD COLUMN storage_path TEXT DEFAULT NULL");
                }
                if (!localPathExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN local_path TEXT DEFAULT NULL");
                }
                if (!customerGaveExists) {
                    uptoDate = false;
                    // Existing rows read 0 in this column and in the five INTEGER columns added
                    // after it.
                    db.execSQL("ALTER TABLE Business ADD COLUMN customer_gave INTEGER DEFAULT 0");
                }
                if (!customerGotExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN customer_got INTEGER DEFAULT 0");
                }
                if (!supplierPurchaseExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN supplier_purchase INTEGER DEFAULT 0");
                }
                if (!supplierPaymentExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN supplier_payment INTEGER DEFAULT 0");
                }
                if (!bankInExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN bank_in INTEGER DEFAULT 0");
                }
                if (!bankOutExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN bank_out INTEGER DEFAULT 0");
                }
                if (!trxDoneExists) {
                    uptoDate = false;
                    // SQLite gives a BOOLEAN declaration numeric affinity and stores 0 or 1.
                    // Existing businesses get 1 in each of these Done columns.
                    db.execSQL("ALTER TABLE Business ADD COLUMN trxDone BOOLEAN DEFAULT 1");
                }
                if (!cashDoneExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN cashDone BOOLEAN DEFAULT 1");
                }
                if (!billDoneExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN billDone BOOLEAN DEFAULT 1");
                }
                if (!itemDoneExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN itemDone BOOLEAN DEFAULT 1");
                }
                if (!staffDoneExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN staffDone BOOLEAN DEFAULT 1");
                }
                if (!expenseDoneExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Business ADD COLUMN expenseDone BOOLEAN DEFAULT 1");
                }
                if (!isDokaanExists) {
                    uptoDate = false;
                    // Unlike the Done flags above, this flag starts at 0 for existing rows.
                    db.execSQL("ALTER TABLE Business ADD COLUMN isDokaan BOOLEAN DEFAULT 0");
                }

                cursor.close();
            }
        } catch (Exception e) {
            // Every exception from this block is caught here, so the declared SQLiteException can
            // only come from opening the database. A false result cannot tell an added column from
            // a failed check.
            uptoDate = false;
        }

        try {
            //check and alter Clients table
            Cursor cursor = db.rawQuery("SELECT * FROM Clients LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean smsExists = Arrays.asList(columns).contains("manual_sms");
                boolean typeExists = Arrays.asList(columns).contains("type");
                boolean phone2Exists = Arrays.asList(columns).contains("phone2");
                boolean cnicExists = Arrays.asList(columns).contains("cnic");
                boolean serverTimeExists = Arrays.asList(columns).contains("serverTime");
                boolean storagePathExists = Arrays.asList(columns).contains("storage_path");
                boolean localPathExists = Arrays.asList(columns).contains("local_path");
                boolean pinnedExists = Arrays.asList(columns).contains("pinned");
                boolean limitExists = Arrays.asList(columns).contains("credit_limit");
                boolean modeExists = Arrays.asList(columns).contains("payment_mode");
                boolean saleManIdExists = Arrays.asList(columns).contains("sale_man_id");
                boolean isArchivedExists = Arrays.asList(columns).contains("isArchived");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN serverId INTEGER");
                }
                if (!smsExists) {
                    uptoDate = false;
                    // Existing clients start with manual_sms set to 1.
                    db.execSQL("ALTER TABLE Clients ADD COLUMN manual_sms BOOLEAN DEFAULT 1");
                }
                if (!typeExists) {
                    uptoDate = false;
                    // The column named type is declared INTEGER here, TEXT in Business and BOOLEAN
                    // in Notifications. Each table keeps its own declared type, so values do not
                    // carry the same meaning or storage class across tables.
                    db.execSQL("ALTER TABLE Clients ADD COLUMN type INTEGER DEFAULT 0");
                }
                if (!phone2Exists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN phone2 TEXT");
                }
                if (!cnicExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN cnic TEXT");
                }
                if (!serverTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN serverTime TEXT");
                }
                if (!storagePathExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN storage_path TEXT");
                }
                if (!localPathExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN local_path TEXT");
                }
                if (!pinnedExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN pinned BOOLEAN DEFAULT 0");
                }
                if (!limitExists) {
                    uptoDate = false;
                    // Existing clients get a credit limit of 0.
                    db.execSQL("ALTER TABLE Clients ADD COLUMN credit_limit REAL DEFAULT 0");
                }
                if (!modeExists) {
                    uptoDate = false;
                    // payment_mode is TEXT in Clients but INTEGER in Invoice.
                    db.execSQL("ALTER TABLE Clients ADD COLUMN payment_mode TEXT");
                }
                if (!saleManIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Clients ADD COLUMN sale_man_id TEXT");
                }
                if (!isArchivedExists) {
                    uptoDate = false;
                    // Existing clients start with isArchived at 0.
                    db.execSQL("ALTER TABLE Clients ADD COLUMN isArchived BOOLEAN DEFAULT 0");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter Transactions table
            Cursor cursor = db.rawQuery("SELECT * FROM Transactions LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean imagesCountExists = Arrays.asList(columns).contains("imagesCount");
                boolean serverTimeExists = Arrays.asList(columns).contains("serverTime");
                boolean smsExists = Arrays.asList(columns).contains("sms");
                boolean storagePathExists = Arrays.asList(columns).contains("storage_path");
                boolean localPathExists = Arrays.asList(columns).contains("local_path");
                boolean reRefExists = Arrays.asList(columns).contains("reRef");
                boolean invIdExists = Arrays.asList(columns).contains("invId");
                boolean stIdExists = Arrays.asList(columns).contains("stId");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN serverId INTEGER");
                }
                if (!imagesCountExists) {
                    uptoDate = false;
                    // Existing rows read -1 rather than 0, so a row from before this column can be
                    // told apart from a real count of zero.
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN imagesCount INTEGER DEFAULT -1");
                }
                if (!serverTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN serverTime TEXT");
                }
                if (!smsExists) {
                    uptoDate = false;
                    // As with imagesCount, existing rows read -1 here, which is different from 0.
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN sms INTEGER DEFAULT -1");
                }
                if (!storagePathExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN storage_path TEXT");
                }
                if (!localPathExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN local_path TEXT");
                }
                if (!reRefExists) {
                    uptoDate = false;
                    // Existing transactions read 0 in reRef.
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN reRef BOOLEAN DEFAULT 0");
                }
                if (!invIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN invId TEXT");
                }
                if (!stIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Transactions ADD COLUMN stId TEXT");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter cashRegister table
            Cursor cursor = db.rawQuery("SELECT * FROM CashRegister LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean imagesCountExists = Arrays.asList(columns).contains("imagesCount");
                boolean serverTimeExists = Arrays.asList(columns).contains("serverTime");
                // This checks reRef, the same name used in Transactions, ItemsDetail and Invoice.
                boolean refExists = Arrays.asList(columns).contains("reRef");
                boolean catExists = Arrays.asList(columns).contains("catId");
                boolean invIdExists = Arrays.asList(columns).contains("invId");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE CashRegister ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE CashRegister ADD COLUMN serverId INTEGER");
                }
                if (!imagesCountExists) {
                    uptoDate = false;
                    // Existing cash register rows read -1 here.
                    db.execSQL("ALTER TABLE CashRegister ADD COLUMN imagesCount INTEGER DEFAULT -1");
                }
                if (!serverTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE CashRegister ADD COLUMN serverTime TEXT");
                }
                if (!refExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE CashRegister ADD COLUMN reRef BOOLEAN DEFAULT 0");
                }
                if (!catExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE CashRegister ADD COLUMN catId TEXT");
                }
                if (!invIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE CashRegister ADD COLUMN invId TEXT");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter Items table
            Cursor cursor = db.rawQuery("SELECT * FROM Items LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean serverTimeExists = Arrays.asList(columns).contains("serverTime");
                boolean lowStockExists = Arrays.asList(columns).contains("lowStock");
                boolean catIdExists = Arrays.asList(columns).contains("catId");
                boolean barcodeExists = Arrays.asList(columns).contains("barcode");
                boolean skuExists = Arrays.asList(columns).contains("sku");
                boolean minPriceExists = Arrays.asList(columns).contains("minPrice");
                boolean maxPriceExists = Arrays.asList(columns).contains("maxPrice");
                boolean lowerCapExists = Arrays.asList(columns).contains("lowerCap");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Items ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Items ADD COLUMN serverId INTEGER");
                }
                if (!serverTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Items ADD COLUMN serverTime TEXT");
                }
                if (!lowStockExists) {
                    uptoDate = false;
                    // Existing items, and later inserts that omit lowStock, read 5.
                    db.execSQL("ALTER TABLE Items ADD COLUMN lowStock REAL DEFAULT 5");
                }
                if (!catIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Items ADD COLUMN catId TEXT");
                }
                if (!barcodeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Items ADD COLUMN barcode TEXT");
                }
                if (!skuExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Items ADD COLUMN sku TEXT");
                }
                if (!minPriceExists) {
                    uptoDate = false;
                    // minPrice, maxPrice and lowerCap each start at 0 for existing items.
                    db.execSQL("ALTER TABLE Items ADD COLUMN minPrice REAL DEFAULT 0");
                }
                if (!maxPriceExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Items ADD COLUMN maxPrice REAL DEFAULT 0");
                }
                if (!lowerCapExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Items ADD COLUMN lowerCap REAL DEFAULT 0");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter ItemsDetail table
            Cursor cursor = db.rawQuery("SELECT * FROM ItemsDetail LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean imagesCountExists = Arrays.asList(columns).contains("imagesCount");
                boolean serverTimeExists = Arrays.asList(columns).contains("serverTime");
                boolean refExists = Arrays.asList(columns).contains("reRef");
                // In this block the flag named catExists holds the warehouse_id check.
                boolean catExists = Arrays.asList(columns).contains("warehouse_id");
                boolean invIdExists = Arrays.asList(columns).contains("invId");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN serverId INTEGER");
                }
                if (!imagesCountExists) {
                    uptoDate = false;
                    // Existing ItemsDetail rows read -1 here.
                    db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN imagesCount INTEGER DEFAULT -1");
                }
                if (!serverTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN serverTime TEXT");
                }
                if (!refExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN reRef BOOLEAN DEFAULT 0");
                }
                if (!catExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN warehouse_id TEXT");
                }
                if (!invIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE ItemsDetail ADD COLUMN invId TEXT");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter Invoice table
            Cursor cursor = db.rawQuery("SELECT * FROM Invoice LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean imagesCountExists = Arrays.asList(columns).contains("imagesCount");
                boolean serverTimeExists = Arrays.asList(columns).contains("serverTime");
                boolean refExists = Arrays.asList(columns).contains("reRef");
                boolean headingExists = Arrays.asList(columns).contains("pdfHeading");
                boolean nameExists = Arrays.asList(columns).contains("pdfName");
                boolean logoExists = Arrays.asList(columns).contains("pdfLogo");
                boolean addressExists = Arrays.asList(columns).contains("pdfAddress");
                boolean phoneExists = Arrays.asList(columns).contains("pdfPhone");
                boolean notesExists = Arrays.asList(columns).contains("pdfNotes");
                boolean signExists = Arrays.asList(columns).contains("pdfSignature");
                boolean imagesExists = Arrays.asList(columns).contains("pdfImages");
                boolean colorExists = Arrays.asList(columns).contains("pdfColor");
                boolean taxExists = Arrays.asList(columns).contains("tax");
                boolean advanceExists = Arrays.asList(columns).contains("advance");
                boolean discountExists = Arrays.asList(columns).contains("discount");
                boolean modeExists = Arrays.asList(columns).contains("payment_mode");
                boolean isPaidExists = Arrays.asList(columns).contains("is_paid");
                boolean invIdExists = Arrays.asList(columns).contains("invId");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN serverId INTEGER");
                }
                if (!imagesCountExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN imagesCount INTEGER DEFAULT -1");
                }
                if (!serverTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN serverTime TEXT");
                }
                if (!refExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN reRef BOOLEAN DEFAULT 0");
                }
                if (!colorExists) {
                    uptoDate = false;
                    // Existing invoices take this hex color string as their pdfColor.
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfColor TEXT DEFAULT '#E74425'");
                }
                if (!headingExists) {
                    uptoDate = false;
                    // Existing invoices get the heading text 'Bill'.
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfHeading TEXT DEFAULT 'Bill'");
                }
                if (!nameExists) {
                    uptoDate = false;
                    // pdfName through pdfImages are INTEGER columns, and existing invoices get 1
                    // in each.
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfName INTEGER DEFAULT 1");
                }
                if (!logoExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfLogo INTEGER DEFAULT 1");
                }
                if (!addressExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfAddress INTEGER DEFAULT 1");
                }
                if (!phoneExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfPhone INTEGER DEFAULT 1");
                }
                if (!notesExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfNotes INTEGER DEFAULT 1");
                }
                if (!signExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfSignature INTEGER DEFAULT 1");
                }
                if (!imagesExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN pdfImages INTEGER DEFAULT 1");
                }
                if (!taxExists) {
                    uptoDate = false;
                    // tax, advance and discount are REAL columns that start at 0 for existing
                    // invoices.
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN tax REAL DEFAULT 0");
                }
                if (!advanceExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN advance REAL DEFAULT 0");
                }
                if (!discountExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN discount REAL DEFAULT 0");
                }
                if (!modeExists) {
                    uptoDate = false;
                    // payment_mode is declared INTEGER here, unlike the TEXT column of the same
                    // name in Clients.
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN payment_mode INTEGER DEFAULT 0");
                }
                if (!isPaidExists) {
                    uptoDate = false;
                    // Existing invoices read is_paid as 0.
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN is_paid BOOLEAN DEFAULT 0");
                }
                if (!invIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Invoice ADD COLUMN invId TEXT");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter Staff table
            Cursor cursor = db.rawQuery("SELECT * FROM Staff LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean accIdExists = Arrays.asList(columns).contains("accId");
                boolean bankNameExists = Arrays.asList(columns).contains("bankName");
                boolean accNumberExists = Arrays.asList(columns).contains("accNumber");
                boolean attendanceDoneExists = Arrays.asList(columns).contains("attendanceDone");
                boolean salaryDoneExists = Arrays.asList(columns).contains("salaryDone");
                boolean cnicExists = Arrays.asList(columns).contains("cnic");
                boolean remarksExists = Arrays.asList(columns).contains("remarks");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Staff ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Staff ADD COLUMN serverId INTEGER");
                }
                if (!accIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Staff ADD COLUMN accId TEXT");
                }
                if (!bankNameExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Staff ADD COLUMN bankName TEXT");
                }
                if (!accNumberExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Staff ADD COLUMN accNumber TEXT");
                }
                if (!attendanceDoneExists) {
                    uptoDate = false;
                    // Existing staff rows get 1 in attendanceDone and salaryDone.
                    db.execSQL("ALTER TABLE Staff ADD COLUMN attendanceDone BOOLEAN DEFAULT 1");
                }
                if (!salaryDoneExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Staff ADD COLUMN salaryDone BOOLEAN DEFAULT 1");
                }
                if (!cnicExists) {
                    uptoDate = false;
                    // Existing staff rows read an empty string, not NULL, in cnic and remarks.
                    db.execSQL("ALTER TABLE Staff ADD COLUMN cnic TEXT DEFAULT ''");
                }
                if (!remarksExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Staff ADD COLUMN remarks TEXT DEFAULT ''");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter Attendance table
            Cursor cursor = db.rawQuery("SELECT * FROM Attendance LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean isHalfExists = Arrays.asList(columns).contains("isHalf");
                boolean inTimeExists = Arrays.asList(columns).contains("inTime");
                boolean outTimeExists = Arrays.asList(columns).contains("outTime");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Attendance ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Attendance ADD COLUMN serverId INTEGER");
                }
                if (!isHalfExists) {
                    uptoDate = false;
                    // Existing attendance rows read isHalf as 0. inTime and outTime have no
                    // default, so they read NULL.
                    db.execSQL("ALTER TABLE Attendance ADD COLUMN isHalf BOOLEAN DEFAULT 0");
                }
                if (!inTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Attendance ADD COLUMN inTime TEXT");
                }
                if (!outTimeExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Attendance ADD COLUMN outTime TEXT");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter Salary table
            Cursor cursor = db.rawQuery("SELECT * FROM Salary LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                // Salary is checked for a column named ref, not the reRef used by the other
                // tables.
                boolean refExists = Arrays.asList(columns).contains("ref");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Salary ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Salary ADD COLUMN serverId INTEGER");
                }
                if (!refExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Salary ADD COLUMN ref TEXT");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter TransactionImages table
            Cursor cursor = db.rawQuery("SELECT * FROM TransactionImages LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE TransactionImages ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE TransactionImages ADD COLUMN serverId INTEGER");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }

        try {
            //check and alter Notifications table
            Cursor cursor = db.rawQuery("SELECT * FROM Notifications LIMIT 1", null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                boolean offlineIdExists = Arrays.asList(columns).contains("offlineId");
                boolean serverIdExists = Arrays.asList(columns).contains("serverId");
                boolean postExists = Arrays.asList(columns).contains("isPost");
                boolean linkExists = Arrays.asList(columns).contains("ledgerLink");
                boolean typeExists = Arrays.asList(columns).contains("type");

                if (!offlineIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Notifications ADD COLUMN offlineId TEXT");
                }
                if (!serverIdExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Notifications ADD COLUMN serverId INTEGER");
                }
                if (!postExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Notifications ADD COLUMN isPost BOOLEAN DEFAULT 0");
                }
                if (!linkExists) {
                    uptoDate = false;
                    db.execSQL("ALTER TABLE Notifications ADD COLUMN ledgerLink TEXT");
                }
                if (!typeExists) {
                    uptoDate = false;
                    // In Notifications, type is declared BOOLEAN and starts at 0 for existing
                    // rows.
                    db.execSQL("ALTER TABLE Notifications ADD COLUMN type BOOLEAN DEFAULT 0");
                }
                cursor.close();
            }
        } catch (Exception e) {
            uptoDate = false;
        }
        // Reached after every block has run, whatever failed before.
        return uptoDate;
    }

}
