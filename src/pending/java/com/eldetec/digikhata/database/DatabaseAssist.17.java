package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.MigrationModel;
import java.util.ArrayList;

/**
 * Methods that return a Cursor leave closing it to the caller. Methods that return values close
 * their own cursor before returning.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * String.valueOf on a null id binds the text "null", not SQL NULL. The entryDate prefix works
     * as in getCashReport. The block comment inside the string is part of the SQL text and has no
     * effect.
     */
    public Cursor getCashRegisterEntriesBG(String businessId,
                                           String entryDate
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM CashRegister" +
                " WHERE businessId = ?"
                + " AND CashRegister.isDeleted = 0"
                + " AND entryDate LIKE ?"
                + " /*AND Transactions.isDeleted IS NULL*/"
                + " ORDER BY entryDate ASC;",
                new String[]{String.valueOf(businessId), entryDate + "%"});
    }

    public Cursor getCashRegisterIdFbId(String serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT id, fb_id FROM CashRegister" +
                " WHERE serverId = ?", new String[]{String.valueOf(serverId)});
    }

    /**
     * The argument is used as the LIMIT row count, not as a skip count. Each call starts again
     * from the lowest unsynced id. A CashRegister row is picked when isSynced is 0 or it has no
     * server id. A row with isSynced NULL and a server id is not picked, since NULL = 0 is not
     * true. The INNER JOIN leaves out entries whose business row is missing.
     */
    public Cursor getCashRegisterPaginated(int offset) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Business columns are aliased to fId and bServerId because CashRegister.* already has its
        // own fb_id and serverId columns.
        return db.rawQuery("SELECT CashRegister.*, Business.fb_id as fId, "
                + "Business.serverId as bServerId"
                + " FROM CashRegister"
                + " INNER JOIN Business ON CashRegister.businessId = Business.id"
                + " WHERE CashRegister.isSynced = 0 OR CashRegister.serverId IS NULL OR CashRegister.serverId = ''"
                + " ORDER BY CashRegister.id ASC"
                + " LIMIT " + offset, null);
    }

    /**
     * Each row's model carries running totals up to and including that row, not the row's own
     * amounts. For example, rows (in 100, out 0) then (in 0, out 40) give models (IN 100, OUT 0,
     * balance -100) and (IN 100, OUT 40, balance -60). So the last element holds the day's totals.
     */
    public ArrayList<CashModel> getCashReport(String businessId,
            String entryDate) {
        double totalCashIN = 0.0;
        double totalCashOUT = 0.0;
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashModel> cashList = new ArrayList<>();
        // entryDate is matched as a text prefix, so a shorter value widens the range. An empty
        // entryDate becomes "%", which matches every non-null entryDate.
        Cursor cursor_cashregister = db.rawQuery("SELECT * FROM CashRegister"
                + " WHERE businessId = ?" +
                                                 " AND isDeleted = 0" +
                                                 " AND entryDate LIKE ? ORDER BY " +
                                                 "entryDate",
                new String[]{String.valueOf(businessId), entryDate + "%"});
        if (cursor_cashregister != null) {
            if (cursor_cashregister.getCount() > 0) {
                while (cursor_cashregister.moveToNext()) {
                    CashModel cashModel = new CashModel();
                    double cashIn = cursor_cashregister.getDouble(cursor_cashregister.getColumnIndexOrThrow(
                            "cashIN"));
                    double cashOut = cursor_cashregister.getDouble(
                            cursor_cashregister.getColumnIndexOrThrow("cashOUT"));
                    totalCashIN += cashIn;
                    totalCashOUT += cashOut;
                    cashModel.setTotalCashIN(totalCashIN);
                    cashModel.setTotalCashOUT(totalCashOUT);
                    // Balance is out minus in, the reverse sign of a usual cash-in balance, and
                    // the same as in getCashReportFiltered.
                    cashModel.setBalance(totalCashOUT - totalCashIN);
                    cashList.add(cashModel);
                }
            }
            cursor_cashregister.close();
        }
        return cashList;
    }

    /**
     * Returns at most one model, with the summed totals for the filters. The list is empty when
     * both sums are zero. filterType and categoryId must be non-null because isEmpty is called on
     * them; an empty string means "no filter".
     */
    public ArrayList<CashModel> getCashReportFiltered(String businessId,
            String entryDate, String filterType, String categoryId) {
        double totalCashIN = 0.0;
        double totalCashOUT = 0.0;
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<CashModel> cashList = new ArrayList<>();
        ArrayList<String> queryArgs = new ArrayList<>();
        // An aggregate without GROUP BY always yields exactly one row. ifnull turns the SUM of no
        // rows into 0 rather than NULL.
        String query = "SELECT ifnull(SUM(cashOUT), 0) totalCashOUT, ifnull(SUM(" +
                "cashIN), 0) totalCashIN" + " FROM CashRegister"
                + " WHERE businessId = ?";
        // Placeholders are bound in the order added: businessId, then categoryId if present, then
        // the entryDate pattern. Any new condition with a "?" must be appended at the matching
        // point in both the query and queryArgs.
        queryArgs.add(String.valueOf(businessId));
        if (!filterType.isEmpty() && !categoryId.isEmpty()) {
            // Only "out" and "in" add a cash condition. Any other non-empty filterType adds
            // nothing here, but still lets the category filter apply.
            if (filterType.equals("out")) {
                query += " AND cashOUT > 0";
            } else if (filterType.equals("in")) {
                query += " AND cashIN > 0";
            }
            query += " AND catId = ?";
            queryArgs.add(categoryId);
        } else if (!filterType.isEmpty()) {
            if (filterType.equals("out")) {
                query += " AND cashOUT > 0";
            } else if (filterType.equals("in")) {
                query += " AND cashIN > 0";
            }
        } else if (!categoryId.isEmpty()) {
            query += " AND catId = ?";
            queryArgs.add(categoryId);
        }
        // Appended after the optional filters so the entryDate pattern stays the last bound
        // argument.
        query += " AND isDeleted = 0" +
                " AND entryDate LIKE ? ORDER BY " +
                "entryDate";
        queryArgs.add(entryDate + "%");

        Cursor cursor_cashregister = db.rawQuery(query,
                queryArgs.toArray(new String[0]));
        if (cursor_cashregister != null) {
            if (cursor_cashregister.getCount() > 0) {
                cursor_cashregister.moveToFirst();
                CashModel cashModel = new CashModel();
                double cashIn = cursor_cashregister.getDouble(
                        cursor_cashregister.getColumnIndexOrThrow("totalCashIN"));
                double cashOut = cursor_cashregister.getDouble(
                        cursor_cashregister.getColumnIndexOrThrow("totalCashOUT"));
                // A result whose both sums are zero is dropped, so callers get an empty list
                // instead of a zero-filled model. For example, IN 250 and OUT 100 give one model
                // with balance -150.
                if (cashIn > 0 || cashOut > 0) {
                    totalCashIN = cashIn;
                    totalCashOUT = cashOut;
                    cashModel.setTotalCashIN(totalCashIN);
                    cashModel.setTotalCashOUT(totalCashOUT);
                    cashModel.setBalance(totalCashOUT - totalCashIN);
                    cashList.add(cashModel);
                }

            }
            cursor_cashregister.close();
        }
        return cashList;
    }

    /**
     * Client accounts use isSynced = 0 as the pending marker, not NULL.
     */
    public Cursor getClientAccounts() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT ClientAccounts.*, Clients.fb_id as fId"
                + " FROM ClientAccounts"
                + " INNER JOIN Clients ON ClientAccounts."
                + "clientId = Clients.id"
                + " WHERE ClientAccounts.isSynced=0", null);
    }

    /**
     * Business columns get "b" aliases so they do not collide with the same-named Clients columns
     * such as name and phone in the result. tagline is read back under the name bCategory.
     */
    public Cursor getClientAndBusinessData(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Clients.*, Business.name" +
                        " as bName, Business.fb_id as bFb_id, Business" +
                        ".phone as bPhone, Business.address as bAddress, Business.tagline as bCategory, Business.created_at as bCreated_at, Business.updated_at as bUpdated_at" +
                        " FROM Clients" +
                        " INNER JOIN Business ON Clients.business_id" +
                        " = Business.id" +
                        " WHERE Clients.id = ?",
                new String[]{String.valueOf(clientId)});
    }

    /**
     * Account rows mark deletion with isDeleted = 0 for live rows, while Clients uses isDeleted IS
     * NULL.
     */
    public Cursor getClientBank(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM ClientAccounts WHERE " +
                "clientId = ? AND isDeleted=0", new String[]{String.valueOf(clientId)});
    }

    public Cursor getClientCNIC(String clientId, String bankName) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM ClientAccounts WHERE " +
                "clientId = ? AND bankName = ?" +
                " AND isDeleted=0", new String[]{String.valueOf(clientId), String.valueOf(bankName)});
    }

    public Cursor getClientData(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM Clients WHERE "
                + "id = ?", new String[]{String.valueOf(clientId)});
    }

    /**
     * The one argument is compared against both fb_id and local_path, so a transaction found
     * through either column is returned. More than one row can match.
     */
    public Cursor getClientDataFromId(String trxId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Client id and fb_id are aliased to clientId and clientFbId because Transactions.*
        // already has id and fb_id columns.
        return db.rawQuery("SELECT Transactions.*, Clients" +
                ".id clientId, Clients.name, Clients." +
                "phone, Clients.fb_id clientFbId, Clients."
                + "type, Clients.isDeleted" +
                " FROM Transactions" +
                " INNER JOIN Clients ON Transactions."
                + "customer_id = Clients.id" +
                " WHERE Transactions.fb_id = ? OR " +
                "Transactions.local_path = ?",
                new String[]{String.valueOf(trxId), String.valueOf(trxId)});
    }

    /**
     * Runs the same query as getClientDataFromId.
     */
    public Cursor getClientDataFromLocalPath(String trxId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Transactions.*, Clients" +
                ".id clientId, Clients.name, Clients." +
                "phone, Clients.fb_id clientFbId, Clients."
                + "type, Clients.isDeleted" +
                " FROM Transactions" +
                " INNER JOIN Clients ON Transactions."
                + "customer_id = Clients.id" +
                " WHERE Transactions.fb_id = ? OR " +
                "Transactions.local_path = ?",
                new String[]{String.valueOf(trxId), String.valueOf(trxId)});
    }

    /**
     * Returns "" when no client has this id.
     */
    public String getClientFbId(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT fb_id FROM " +
                "Clients WHERE id = ?", new String[]{String.valueOf(clientId)});
        String fbId = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                fbId = cursor.getString(0);
            }
            cursor.close();
        }
        return fbId;
    }

    public Cursor getClientFromTrxFbId(String clientFbId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM Clients WHERE fb_id = ?", new String[]{String.valueOf(clientFbId)});
    }

    public String getClientId(String clientFbId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT id FROM Clients" +
                " WHERE fb_id = ?", new String[]{String.valueOf(clientFbId)});
        String clientId = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                clientId = cursor.getString(0);
            }
            cursor.close();
        }
        return clientId;
    }

    public String getClientIdFromTrx(String trxId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT customer_id FROM " +
                "Transactions WHERE id = ?", new String[]{String.valueOf(trxId)});
        String clientId = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                clientId = cursor.getString(0);
            }
            cursor.close();
        }
        return clientId;
    }

    public Cursor getClientImagePath(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT fb_id, local_path, " +
                "storage_path FROM Clients"
                + " WHERE id = ?", new String[]{String.valueOf(clientId)});
    }

    /**
     * Returns null when no client has this id, unlike getClientNameFromTrxFbId, which returns "".
     */
    public String getClientName(String clientId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String clientName = null;
        Cursor cursor = db.rawQuery("SELECT name FROM Clients WHERE " +
                "id = ?", new String[]{String.valueOf(clientId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                clientName = ViewUtils.getCursorString(cursor, "name");
            }
            cursor.close();
        }

        return clientName;
    }

    public String getClientNameFromTrxFbId(String clientId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT name FROM Clients WHERE " +
                "fb_id = ?", new String[]{String.valueOf(clientId)});
        String clientName = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                clientName = ViewUtils.getCursorString(cursor, "name");
            }
            cursor.close();
        }

        return clientName;
    }

    /**
     * Always returns a model. Name, id and phone stay "" when no client has this fb_id.
     */
    public CommonModel getClientNameFromTrxFbIdNew(String clientId) {
        CommonModel commonModel = new CommonModel();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Clients WHERE " +
                "fb_id = ?", new String[]{String.valueOf(clientId)});
        String clientName = "";
        String clientId_db = "";
        String clientPhone = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                clientName = ViewUtils.getCursorString(cursor, "name");
                clientId_db = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                clientPhone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
            }
            cursor.close();
        }

        commonModel.setName(clientName);
        commonModel.setId(clientId_db);
        commonModel.setPhone(clientPhone);
        return commonModel;

    }

    /**
     * Returns null when no client matches. The same holds for getClientPhone2.
     */
    public String getClientPhone(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String clientPhone = null;
        Cursor cursor = db.rawQuery("SELECT phone FROM Clients WHERE " +
                "id = ?", new String[]{String.valueOf(clientId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                clientPhone = ViewUtils.getCursorString(cursor, "phone");
            }
            cursor.close();
        }

        return clientPhone;
    }

    public String getClientPhone2(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String clientPhone = null;
        Cursor cursor = db.rawQuery("SELECT phone2 FROM Clients WHERE " +
                "id = ?", new String[]{String.valueOf(clientId)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                clientPhone = ViewUtils.getCursorString(cursor, "phone2");
            }
            cursor.close();
        }
        return clientPhone;
    }

    /**
     * table is pasted into the SQL text rather than bound, so it must name an existing table with
     * id and serverId columns.
     */
    public ArrayList<Integer> getClientServerId(String table,
            String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Integer> serverIdList = new ArrayList<>();
        Cursor cursorclients = db.rawQuery("SELECT serverId FROM " + table +
                " WHERE id = ?", new String[]{String.valueOf(clientId)});
        if (cursorclients != null) {
            if (cursorclients.getCount() > 0) {
                while (cursorclients.moveToNext()) {
                    serverIdList.add(cursorclients.getInt(
                            cursorclients.getColumnIndexOrThrow("serverId")));
                }
            }
            cursorclients.close();
        }
        return serverIdList;
    }

    public ArrayList<Integer> getClientServerIdList(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Integer> serverIdList = new ArrayList<>();
        Cursor cursorclients = db.rawQuery(
                "SELECT serverId FROM Clients WHERE business_id" +
                        " = ?", new String[]{String.valueOf(businessId)});
        if (cursorclients != null) {
            if (cursorclients.getCount() > 0) {
                while (cursorclients.moveToNext()) {
                    serverIdList.add(cursorclients.getInt(
                            cursorclients.getColumnIndexOrThrow("serverId")));
                }
            }
            cursorclients.close();
        }
        return serverIdList;
    }

    /**
     * Skips clients without a server id, so every returned entry comes from a stored serverId.
     */
    public ArrayList<Integer> getClientServerIdListIds(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Integer> serverIdList = new ArrayList<>();
        Cursor cursorclients = db.rawQuery(
                "SELECT serverId FROM Clients WHERE business_id" +
                        " = ?" + " AND serverId IS NOT NULL" +
                        " AND serverId !=''", new String[]{String.valueOf(businessId)});
        if (cursorclients != null) {
            if (cursorclients.getCount() > 0) {
                while (cursorclients.moveToNext()) {
                    serverIdList.add(cursorclients.getInt(
                            cursorclients.getColumnIndexOrThrow("serverId")));
                }
            }
            cursorclients.close();
        }
        return serverIdList;
    }

    /**
     * Returns "" when no client matches.
     */
    public String getClientType(String clientId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String type = "";
        Cursor cursor_allclients = db.rawQuery("SELECT type FROM Clients WHERE id = ?", new String[]{String.valueOf(clientId)});
        if (cursor_allclients != null) {
            if (cursor_allclients.getCount() > 0) {
                type = ViewUtils.getCursorString(cursor_allclients, "type");
            }
            cursor_allclients.close();
        }
        return type;
    }

    /**
     * Picks clients with isSynced NULL only. A client with isSynced set but no server id is not
     * included; getClientsPaginated does include it.
     */
    public Cursor getClients() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Clients.*, Business.fb_id as fId"
                + " FROM Clients"
                + " INNER JOIN Business ON Clients.business_id = Business.id"
                + " WHERE Clients.isSynced IS NULL", null);
    }

    /**
     * Same rows as getClients, plus the business server id as bServerId.
     */
    public Cursor getClientsAPI() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Clients.*, Business.fb_id as fId, "
                + "Business.serverId as bServerId"
                + " FROM Clients"
                + " INNER JOIN Business ON Clients.business_id = Business.id"
                + " WHERE Clients.isSynced IS NULL", null);
    }

    /**
     * A query to fetch all the
     * 1) clients
     * that belongs to businesses.
     **/
    public Cursor getClientsForBackup() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Clients.*, Business.fb_id as fId"
                + " FROM Clients"
                + " INNER JOIN Business ON Clients.business_id = Business.id"
                + " ORDER BY business_id", null);
    }

    public Cursor getClientsIdFbId(String serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT id, fb_id FROM Clients" +
                " WHERE serverId = ?", new String[]{String.valueOf(serverId)});
    }

    /**
     * Lists clients of the business that have not yet received a server id, returning their local
     * id and fb_id.
     */
    public ArrayList<MigrationModel> getClientsIds(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<MigrationModel> clientIdList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT id, fb_id FROM " +
                "Clients WHERE business_id = ?" +
                " AND (serverId IS NULL OR serverId = '')", new String[]{String.valueOf(businessId)});
        if(cursor != null){
            if(cursor.getCount() > 0){
                while (cursor.moveToNext()) {
                    MigrationModel model = new MigrationModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    clientIdList.add(model);
                }
            }
            cursor.close();
        }

        return clientIdList;
    }

    public Cursor getClientsOfBusiness(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The LEFT JOIN keeps clients with no transactions, whose totals become 0 through ifnull.
        // Only transactions with isDeleted NULL are summed. The subquery groups by customer_id, so
        // each client appears once.
        return db.rawQuery("SELECT Clients.*, ifnull(Transactions.amount, 0) total_amount, ifnull("
                + "Transactions.subamount, 0) total_subamount"
                + " FROM Clients LEFT JOIN (select customer_id, SUM(amount) amount, SUM(subamount) subamount from Transactions"
                + " WHERE isDeleted IS NULL Group by customer_id) "
                + "Transactions ON Transactions.customer_id = Clients.id"
                + " WHERE business_id= ?"
                + " AND Clients.isDeleted IS NULL"
                + " ORDER BY Clients.updated_at", new String[]{String.valueOf(businessId)});
    }

    /**
     * Same LIMIT use as getCashRegisterPaginated. Here, though, unsynced clients are marked by
     * isSynced IS NULL rather than 0.
     */
    public Cursor getClientsPaginated(int offset) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Clients.*, Business.fb_id as fId, "
                + "Business.serverId as bServerId"
                + " FROM Clients"
                + " INNER JOIN Business ON Clients.business_id = Business.id"
                + " WHERE Clients.isSynced IS NULL OR Clients.serverId IS NULL OR Clients.serverId = ''"
                + " ORDER BY Clients.id ASC"
                + " LIMIT " + offset, null);
    }

    public Cursor getClientsPaymentMode() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT id, fb_id, payment_mode FROM Clients"
                + " WHERE (payment_mode IS NOT NULL OR payment_mode !='') AND isDeleted IS NULL", null);
    }

    /**
     * Same totals as getClientsOfBusiness. The INNER JOIN on Business drops clients whose business
     * row is missing. In ascending order SQLite places a NULL paydate first.
     */
    public Cursor getCollectionsOfBusiness(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Clients.*, Business.phone as bPhone, ifnull(Transactions.amount, 0) total_amount, ifnull("
                + "Transactions.subamount, 0) total_subamount"
                + " FROM Clients LEFT JOIN (select customer_id, SUM(amount) amount, SUM(subamount) subamount from Transactions"
                + " WHERE isDeleted IS NULL Group by customer_id) "
                + "Transactions ON Transactions.customer_id = Clients.id"
                +" INNER JOIN Business ON Business.id = Clients.business_id"
                + " WHERE business_id= ?"
                + " AND Clients.isDeleted IS NULL"
                + " ORDER BY paydate", new String[]{String.valueOf(businessId)});
    }

    /**
     * COUNT always yields one row, so this returns 0 for a business with no banks.
     */
    public int getCountOfBusinessBanks(String businessId) {
        SQLiteDatabase db = this.getWritableDatabase();
        int clientCount = 0;
        Cursor cursor_allclients = db.rawQuery("SELECT COUNT(id) clientCount FROM Banks WHERE bId =?", new String[]{String.valueOf(businessId)});
        if (cursor_allclients != null) {
            if (cursor_allclients.getCount() > 0) {
                cursor_allclients.moveToFirst();
                clientCount = cursor_allclients.getInt(cursor_allclients.getColumnIndexOrThrow("clientCount"));
            }
            cursor_allclients.close();
        }

        return clientCount;
    }

    /**
     * A clientType of "2" counts clients of every type; any other value counts only that type.
     * clientType must be non-null.
     */
    public int getCountOfBusinessClient(String businessId, String clientType) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor_allclients;
        int clientCount = 0;
        if (clientType.equals("2")) {
            cursor_allclients = db.rawQuery("SELECT COUNT(id) clientCount FROM Clients WHERE business_id =?", new String[]{String.valueOf(businessId)});
        } else {
            cursor_allclients = db.rawQuery("SELECT COUNT(id) clientCount FROM Clients WHERE business_id =? AND type =?", new String[]{String.valueOf(businessId), clientType});
        }
        if (cursor_allclients != null) {
            if (cursor_allclients.getCount() > 0) {
                cursor_allclients.moveToFirst();
                clientCount = cursor_allclients.getInt(cursor_allclients.getColumnIndexOrThrow("clientCount"));
            }
            cursor_allclients.close();
        }

        return clientCount;
    }

    // Get count of the client
    public int getCountOfClients() {
        SQLiteDatabase db = this.getWritableDatabase();
        int clientCount = 0;
        // business_id > 0 leaves out clients not attached to a business.
        Cursor cursor_clients = db.rawQuery("SELECT COUNT(id) clientCount FROM Clients WHERE business_id > 0", null);
        if (cursor_clients != null) {
            if (cursor_clients.getCount() > 0) {
                cursor_clients.moveToFirst();
                clientCount = cursor_clients.getInt(cursor_clients.getColumnIndexOrThrow("clientCount"));
            }
            cursor_clients.close();
        }
        return clientCount;
    }

    /**
     * Sums pending rows over all synced tables into one number. Business, Clients and Transactions
     * mark pending rows with isSynced NULL; the other tables use 0. With serverId true, rows
     * lacking a server id are counted too, each row still only once thanks to the OR.
     * TransactionImages is counted by isSynced alone in both modes. Returns 0 if no cursor comes
     * back.
     */
    public int getCountOfNot(boolean serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;
        int clientCount = 0;
        if (serverId) {
            cursor = db.rawQuery("SELECT (SELECT COUNT(id) FROM " +
                    "Business WHERE isSynced IS NULL OR serverId IS NULL OR serverId = '') AS business_synced," +
                    "(SELECT COUNT(id) FROM Clients WHERE isSynced IS NULL OR serverId IS NULL OR serverId = '') AS clients_synced," +
                    "(SELECT COUNT(id) FROM Transactions WHERE isSynced IS NULL OR serverId IS NULL OR serverId = '') AS transactions_synced," +
                    "(SELECT COUNT(id) FROM CashRegister WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS cash_synced," +
                    "(SELECT COUNT(id) FROM Items WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS items_synced," +
                    "(SELECT COUNT(id) FROM ItemsDetail WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS stock_synced," +
                    "(SELECT COUNT(id) FROM Invoice WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS bill_synced," +
                    "(SELECT COUNT(id) FROM Staff WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS staff_synced," +
                    "(SELECT COUNT(id) FROM Attendance WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS attendance_synced," +
                    "(SELECT COUNT(id) FROM Salary WHERE isSynced = 0 OR serverId IS NULL OR serverId = '') AS salary_synced," +
                    "(SELECT COUNT(id) FROM TransactionImages WHERE isSynced = 0) AS images_synced", null);
        } else {
            cursor = db.rawQuery("SELECT (SELECT COUNT(id) FROM " +
                    "Business WHERE isSynced IS NULL) AS business_synced," +
                    "(SELECT COUNT(id) FROM Clients WHERE isSynced IS NULL) AS clients_synced," +
                    "(SELECT COUNT(id) FROM Transactions WHERE isSynced IS NULL) AS transactions_synced," +
                    "(SELECT COUNT(id) FROM CashRegister WHERE isSynced = 0) AS cash_synced," +
                    "(SELECT COUNT(id) FROM Items WHERE isSynced = 0) AS items_synced," +
                    "(SELECT COUNT(id) FROM ItemsDetail WHERE isSynced = 0) AS stock_synced," +
                    "(SELECT COUNT(id) FROM Invoice WHERE isSynced = 0) AS bill_synced," +
                    "(SELECT COUNT(id) FROM Staff WHERE isSynced = 0) AS staff_synced," +
                    "(SELECT COUNT(id) FROM Attendance WHERE isSynced = 0) AS attendance_synced," +
                    "(SELECT COUNT(id) FROM Salary WHERE isSynced = 0) AS salary_synced," +
                    "(SELECT COUNT(id) FROM TransactionImages WHERE isSynced = 0) AS images_synced", null);
        }
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("business_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("clients_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("transactions_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("cash_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("items_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("stock_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("bill_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("staff_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("attendance_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("salary_synced"));
                clientCount += cursor.getInt(cursor.getColumnIndexOrThrow("images_synced"));
            }
            cursor.close();
        }
        return clientCount;
    }

}
