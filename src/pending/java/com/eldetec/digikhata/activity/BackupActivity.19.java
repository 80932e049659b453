package com.eldetec.digikhata.activity;
import android.database.Cursor;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads local stock entries, stock images and transactions to the backup server in pages of
 * perPage rows. Each method can chain to the next page or to the next kind of data. The shared
 * isPagination field decides which of the two follows.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    private int perPage = 500;
    private boolean isPagination;

    private List<String> logList;

    /**
     * Sends one page of stock entries. The parent needs an iServerId, and the server ids that come
     * back are stored in ItemsDetail. With next set, it ends by starting itemCategoryAPI.
     */
    @Override
    public void stockAPI(final boolean next) {
        // Only the page size is passed, with no offset. Each follow-up call runs the same query
        // and moves on only if rows already sent are no longer returned.
        Cursor cursor = MyApplication.DA.getStockPaginated(perPage);
        if(cursor.getCount() > 0) {
            logList = new ArrayList<String>();
            // A page of exactly 500 rows means more may remain, so the response handler fetches
            // again; 499 or fewer marks the last page. The field is read later in the response
            // callback, so no other page may be built before that response arrives.
            isPagination = (cursor.getCount() == perPage);
            JSONArray jsonArray = new JSONArray();
            String deviceID = SharedPreferenceClass.getValue("androidId", "");
            while (cursor.moveToNext()) {
                String inventory_id_ = cursor.getString(cursor.getColumnIndexOrThrow("iServerId"));
                // Rows whose item has no iServerId are not sent on this page.
                if(inventory_id_ != null && !inventory_id_.isEmpty()) {
                    // A non-numeric iServerId throws NumberFormatException here, outside any
                    // catch, ending the whole method.
                    int inventory_id = Integer.parseInt(inventory_id_);

                    String offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    // An offline id that is empty or contains any letter is replaced and written
                    // back to ItemsDetail before sending.
                    if (offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()) {
                        offline_id = newOfflineId();
                        int affacted = MyApplication.DA.updateOfflineId("ItemsDetail", id, offline_id);
                        // If no row was updated, the stored value is sent instead, so the payload
                        // never carries an id the table lacks.
                        if (affacted <= 0) {
                            offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                        }
                    }
                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    double stockIN = cursor.getDouble(cursor.getColumnIndexOrThrow("stockIN"));
                    double stockOUT = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                    Double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    Double subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                    String note = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                    Double unitPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice"));
                    String entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                    String source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
                    String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                    // Any positive flag is sent as 1.
                    isDeleted = isDeleted > 0 ? 1 : 0;
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String local_path = null, ServerSPath = "", server_time = null;
                    // A missing column is logged and skipped, leaving ServerSPath as "". A null
                    // value becomes "" below, so the pDel check never sees null.
                    try{
                        local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        ServerSPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    ServerSPath = ServerSPath == null ? "" : ServerSPath;
                    // the note may carry a bill reference after the "_bill_" marker
                    String bill = null;
                    if (note != null && !note.isEmpty()) {
                        if (note.contains("_bill_")) {
                            // replace removes every marker: "_bill_42" gives bill "42" and no
                            // note, "_bill_4_bill_2" gives bill "42".
                            if (note.startsWith("_bill_")) {
                                bill = note.replace("_bill_", "");
                                note = null;
                            } else {
                                try {
                                    // "paid_bill_42" gives note "paid" and bill "42". "paid_bill_"
                                    // splits into one part, since trailing empty strings are
                                    // dropped, so the note is "paid" with no bill.
                                    // "a_bill_b_bill_c" keeps only "a" and "b".
                                    String[] infoSplit = note.split("_bill_");
                                    if (infoSplit.length > 1) {
                                        note = infoSplit[0];
                                        bill = infoSplit[1];
                                    } else {
                                        note = note.replace("_bill_", "");
                                        bill = null;
                                    }
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                            }
                        }
                    }


                    try {
                        server_time = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception e) { }

                    // Only values whose length is not 19 go through correctDates. Null is left as
                    // is and sent as "".
                    if (entryDate != null && entryDate.length() != 19) {
                        entryDate = correctDates(entryDate);
                    }
                    if (created_at != null && created_at.length() != 19) {
                        created_at = correctDates(created_at);
                    }
                    if (updated_at != null && updated_at.length() != 19) {
                        updated_at = correctDates(updated_at);
                    }

                    // org.json rejects NaN in put, which would throw below and drop the whole row
                    // into the catch, so NaN values become 0.0 first.
                    if (amount.isNaN()) {
                        amount = 0.0;
                    }
                    if (subamount.isNaN()) {
                        subamount = 0.0;
                    }
                    if (unitPrice.isNaN()) {
                        unitPrice = 0.0;
                    }

                    JSONObject jObject = new JSONObject();
                    try {
                        jObject.put("inventory_id", inventory_id);
                        jObject.put("offline_id", offline_id);
                        jObject.put("serverId", nullToEmpty(serverId));
                        jObject.put("amount", amount);
                        jObject.put("subamount", subamount);
                        jObject.put("stockIN", stockIN);
                        jObject.put("stockOUT", stockOUT);
                        jObject.put("unitPrice", unitPrice);
                        jObject.put("date", nullToEmpty(entryDate));
                        jObject.put("notes", nullToEmpty(note));
                        jObject.put("bill", nullToEmpty(bill));
                        jObject.put("ref", nullToEmpty(local_path));
                        jObject.put("source", nullToEmpty(source));
                        jObject.put("created_at", nullToEmpty(created_at));
                        jObject.put("updated_at", nullToEmpty(updated_at));
                        jObject.put("pst", nullToEmpty(server_time));
                        jObject.put("app", MyApplication.app_version);
                        jObject.put("platform", "1");
                        jObject.put("device_id", nullToEmpty(deviceID));
                        // "pDel" in the storage path marks a permanently deleted entry
                        if (ServerSPath.equals("pDel")) {
                            // pDel overrides isDeleted, so deleted is 1 whatever the flag holds.
                            jObject.put("deleted", 1);
                            jObject.put("pDel", 1);
                        } else {
                            jObject.put("pDel", 0);
                            if (isDeleted != 0) {
                                jObject.put("deleted", 1);
                            } else {
                                jObject.put("deleted", 0);
                            }
                        }
                        // If either coordinate is exactly 0, both are sent as empty strings.
                        if(MyApplication.latitude != 0 && MyApplication.longitude != 0){
                            jObject.put("lat", MyApplication.latitude);
                            jObject.put("lng", MyApplication.longitude);
                        }else{
                            jObject.put("lat", "");
                            jObject.put("lng", "");
                        }
                        if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                            jObject.put("ip", MyApplication.ipAddress);
                        }else{
                            jObject.put("ip", "");
                        }
                        jObject.put("fb_key", getFbKey(fb_id));
                        jsonArray.put(jObject);
                    } catch (Exception e) {
                        // A row that fails to serialize is logged and left out; the rest of the
                        // page is still sent.
                        sendBackupLogs("stock", jObject, e);
                    }
                }
            }
            // When every row on the page was skipped, no request is sent and the chain moves
            // straight to item categories, even if the page was full.
            if(jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/stock/bulkCreateUpdateStock";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                JSONObject responseObject = new JSONObject(response.toString());
                                if (responseObject.getBoolean("error")) {
                                    if (MyApplication.continue_sync) {
                                        stopSyncIfError(responseObject.getString("message"));
                                    }
                                } else {
                                    JSONArray arrayData = responseObject.getJSONArray("data");
                                    saveOfflineIdToDb("ItemsDetail", "id", "serverId", arrayData);
                                }
                                // With next set, a full page repeats this upload and a short one
                                // hands over to item categories. Without it, one page is sent and
                                // the run ends. The chain still advances after an error reply;
                                // only the server ids are not saved then.
                                if (next) {
                                    if(isPagination) {
                                        stockAPI(true);
                                    }else {
                                        itemCategoryAPI(true);
                                    }
                                } else {
                                    dataUpdationCompleteProcess();
                                }
                            } catch (Exception e) {
                                sendBackupLogs("stock", new JSONObject(), e);
                                if (MyApplication.continue_sync) {
                                    stopSyncIfError(e.getMessage());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network or HTTP failure ends the chain here: no further page or
                            // step is started, and it is reported only while continue_sync is set.
                            if (MyApplication.continue_sync) {
                                stopSyncIfError(error.getMessage());
                            }
                        }
                    }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<>();
                        // Volley asks for headers when it performs the request, so the token
                        // current at send time is used, also on each retry.
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // With DEFAULT_BACKOFF_MULT of 1, each retry's timeout grows by its own size: an
                // initial 10000 ms becomes 20000 ms on the first retry.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                // Set only when a request was queued; nothing here clears it.
                MyApplication.isInProcess = true;
            }else{
                if (next) {
                    itemCategoryAPI(true);
                }
            }
        }else{
            // With next false and no rows, nothing happens, and dataUpdationCompleteProcess is not
            // called either.
            if (next) {
                itemCategoryAPI(true);
            }
        }
    }

    /**
     * Sends one page of stock images and stores the returned server ids in TransactionImages. With
     * next set, it ends by starting invoiceImagesAPI.
     */
    @Override
    public void stockImagesAPI(final boolean next) {
        Cursor cursor = MyApplication.DA.getStockImagesPaginated(perPage);
        if(cursor.getCount() > 0) {
            logList = new ArrayList<String>();
            isPagination = (cursor.getCount() == perPage);
            JSONArray jsonArray = new JSONArray();
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String trx_id = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
                String stock_id = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                // images without a transaction or stock reference are orphaned
                if(trx_id == null || trx_id.isEmpty() || stock_id == null || stock_id.isEmpty()) {
                    // The image row is deleted locally, not just skipped, when either reference is
                    // missing or empty.
                    MyApplication.DA.deleteTrxImage(id);
                    continue;
                }
                String sServerId = cursor.getString(cursor.getColumnIndexOrThrow("sServerId"));
                // Images whose stock has no sServerId are kept locally but not sent on this page.
                if(sServerId != null && !sServerId.isEmpty()) {
                    // Parsed sServerId, sent as stock_id. A non-numeric value throws outside any
                    // catch and ends the method.
                    int stock_offlineId_ = Integer.parseInt(sServerId);

                    String offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    if (offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()) {
                        offline_id = newOfflineId();
                        int affacted = MyApplication.DA.updateOfflineId("TransactionImages", id, offline_id);
                        if (affacted <= 0) {
                            offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                        }
                    }

                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

                    // This check comes after the offline id may already have been replaced and
                    // saved, so a row skipped here can still get a new id.
                    if (storage_path == null || storage_path.isEmpty()) {
                        continue;
                    }

                    JSONObject jObject = new JSONObject();
                    try {
                        jObject.put("stock_id", stock_offlineId_);
                        jObject.put("offline_id", offline_id);
                        jObject.put("serverId", nullToEmpty(serverId));
                        jObject.put("sPath", nullToEmpty(storage_path));
                        // A local path of exactly "deleted" marks the image as removed.
                        if (local_path != null && local_path.equals("deleted")) {
                            jObject.put("deleted", 1);
                        } else {
                            jObject.put("deleted", 0);
                        }
                        jObject.put("fb_key", getFbKey(fb_id));
                        // Audio is recognised by ".wav" or ".m4a" anywhere in the path. Other
                        // files get no is_audio key at all.
                        if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                            jObject.put("is_audio", 1);
                        }

                        jsonArray.put(jObject);
                    } catch (Exception e) {
                        sendBackupLogs("stockImages", jObject, e);
                    }
                }
            }
            // If every row was skipped or deleted, the chain moves straight to invoice images.
            if (jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/stock/createUpdateStockImages";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                JSONObject responseObject = new JSONObject(response.toString());
                                if (responseObject.getBoolean("error")) {
                                    if (MyApplication.continue_sync) {
                                        stopSyncIfError(responseObject.getString("message"));
                                    }
                                } else {
                                    JSONArray arrayData = responseObject.getJSONArray("data");
                                    saveOfflineIdToDb("TransactionImages", "id", "serverId", arrayData);
                                }
                                // A full page repeats this upload; a short one hands over to
                                // invoice images.
                                if (next) {
                                    if (isPagination) {
                                        stockImagesAPI(true);
                                    } else {
                                        invoiceImagesAPI(true);
                                    }
                                } else {
                                    dataUpdationCompleteProcess();
                                }
                            } catch (Exception e) {
                                sendBackupLogs("stockImages", new JSONObject(), e);
                                if (MyApplication.continue_sync) {
                                    stopSyncIfError(e.getMessage());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request stops the chain here; invoice images are not started.
                        if (MyApplication.continue_sync) {
                            stopSyncIfError(error.getMessage());
                        }
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                MyApplication.isInProcess = true;
            }else{
                if (next) {
                    invoiceImagesAPI(true);
                }
            }
        }else{
            if (next) {
                invoiceImagesAPI(true);
            }
        }
    }

    /**
     * Sends one page of transactions. The client needs a cServerId, and the server ids that come
     * back are stored in Transactions. With next set, it ends by starting cashRegisterAPI.
     */
    @Override
    public void transactionAPI(final boolean next) {
        Cursor cursor = MyApplication.DA.getTransactionsPaginated(perPage);
        if(cursor.getCount() > 0) {
            logList = new ArrayList<String>();
            // Same rule as for stock: exactly 500 rows triggers another page before cash register
            // entries.
            isPagination = (cursor.getCount() == perPage);
            JSONArray jsonArray = new JSONArray();
            String deviceID = SharedPreferenceClass.getValue("androidId", "");
            while (cursor.moveToNext()) {
                String client_id_ = cursor.getString(cursor.getColumnIndexOrThrow("cServerId"));
                if(client_id_ != null && !client_id_.isEmpty()) {
                    // A non-numeric cServerId throws here, outside any catch, ending the method.
                    int client_id = Integer.parseInt(client_id_);

                    String offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    if (offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()) {
                        offline_id = newOfflineId();
                        int affacted = MyApplication.DA.updateOfflineId("Transactions", id, offline_id);
                        if (affacted <= 0) {
                            offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                        }
                    }

                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    // Everything but digits and dots is stripped, so "-1,250.50" becomes "1250.50"
                    // and the sign is lost. A null column throws NullPointerException outside any
                    // catch.
                    String amount = cursor.getString(cursor.getColumnIndexOrThrow("amount")).replaceAll("[^0-9.]", "");
                    String subamount = cursor.getString(cursor.getColumnIndexOrThrow("subamount")).replaceAll("[^0-9.]", "");
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                    isDeleted = isDeleted > 0 ? 1 : 0;
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String local_path = null, ServerSPath = "", server_time = null;
                    // If the storage_path column is missing, the exception skips the tag filter,
                    // so local_path is sent unfiltered and ServerSPath stays "".
                    try{
                        local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        ServerSPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        // only known source tags are sent as the reference
                        if(local_path != null && !local_path.contains("CashRegister") && !local_path.contains("Online") && !local_path.contains("AUTO") && !local_path.contains("Clients") && !local_path.contains("Stock") && !local_path.contains("Invoice") && !local_path.contains("Transaction") && !local_path.contains("Installment") && !local_path.contains("EasyLoad")){
                            local_path = null;
                        }
                        ServerSPath = ServerSPath == null ? "" : ServerSPath;
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // -1 is sent when the sms column is absent; a NULL value reads as 0.
                    int smsNum = -1;
                    try {
                        smsNum = cursor.getInt(cursor.getColumnIndexOrThrow("sms"));
                    } catch (Exception e) {}

                    // the notes may carry a bill reference after the "_bill_" marker
                    String bill = null;
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            if(notes.startsWith("_bill_")){
                                bill = notes.replace("_bill_", "");
                                notes = null;
                            }else {
                                try {
                                    String[] infoSplit = notes.split("_bill_");
                                    if (infoSplit.length > 1) {
                                        notes = infoSplit[0];
                                        bill = infoSplit[1];
                                    } else {
                                        notes = notes.replace("_bill_", "");
                                        bill = null;
                                    }
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                            }
                        }
                    }
                    // serverTime is optional; without it pst is sent as "".
                    try {
                        server_time = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception e) {
                    }

                    if (date != null && date.length() != 19) {
                        date = correctDates(date);
                    }
                    if (created_at != null && created_at.length() != 19) {
                        created_at = correctDates(created_at);
                    }
                    if (updated_at != null && updated_at.length() != 19) {
                        updated_at = correctDates(updated_at);
                    }

                    String ai_invoice_id = "", stmt_id = "";
                    // invId and stId are optional columns. A missing one keeps "", and a null
                    // value is sent as "".
                    try {
                        ai_invoice_id = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    try {
                        stmt_id = cursor.getString(cursor.getColumnIndexOrThrow("stId"));
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    JSONObject jObject = new JSONObject();
                    try {
                        jObject.put("client_id", client_id);
                        jObject.put("offline_id", offline_id);
                        jObject.put("serverId", nullToEmpty(serverId));
                        jObject.put("amount", nullToEmpty(amount));
                        jObject.put("subamount", nullToEmpty(subamount));
                        jObject.put("date", nullToEmpty(date));
                        jObject.put("notes", nullToEmpty(notes));
                        jObject.put("bill", nullToEmpty(bill));
                        jObject.put("ref", nullToEmpty(local_path));
                        jObject.put("sms", smsNum);
                        jObject.put("created_at", nullToEmpty(created_at));
                        jObject.put("updated_at", nullToEmpty(updated_at));
                        jObject.put("pst", nullToEmpty(server_time));
                        jObject.put("ai_invoice_id", nullToEmpty(ai_invoice_id));
                        jObject.put("bank_statement_transactions_id", nullToEmpty(stmt_id));
                        jObject.put("app", MyApplication.app_version);
                        jObject.put("platform", "1");
                        jObject.put("device_id", nullToEmpty(deviceID));
                        // "pDel" in the storage path marks a permanently deleted entry
                        if (ServerSPath.equals("pDel")) {
                            jObject.put("deleted", 1);
                            jObject.put("pDel", 1);
                        } else {
                            jObject.put("pDel", 0);
                            if (isDeleted != 0) {
                                jObject.put("deleted", 1);
                            } else {
                                jObject.put("deleted", 0);
                            }
                        }
                        if(MyApplication.latitude != 0 && MyApplication.longitude != 0){
                            jObject.put("lat", MyApplication.latitude);
                            jObject.put("lng", MyApplication.longitude);
                        }else{
                            jObject.put("lat", "");
                            jObject.put("lng", "");
                        }
                        if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                            jObject.put("ip", MyApplication.ipAddress);
                        }else{
                            jObject.put("ip", "");
                        }
                        jObject.put("fb_key", getFbKey(fb_id));

                        jsonArray.put(jObject);
                    } catch (Exception e) {
                        sendBackupLogs("transaction", jObject, e);
                    }
                }
            }
            // An all-skipped page sends nothing and goes on to cash register entries even if it
            // was full.
            if(jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/transactions/bulkCreateUpdateTransaction";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                JSONObject responseObject = new JSONObject(response.toString());
                                if (responseObject.getBoolean("error")) {
                                    if (MyApplication.continue_sync) {
                                        stopSyncIfError(responseObject.getString("message"));
                                    }
                                } else {
                                    JSONArray arrayData = responseObject.getJSONArray("data");
                                    saveOfflineIdToDb("Transactions", "id", "serverId", arrayData);
                                }
                                // A full page repeats this upload; a short one hands over to cash
                                // register entries.
                                if (next) {
                                    if(isPagination) {
                                        transactionAPI(true);
                                    }else {
                                        cashRegisterAPI(true);
                                    }
                                } else {
                                    dataUpdationCompleteProcess();
                                }
                            } catch (Exception e) {
                                sendBackupLogs("transaction", new JSONObject(), e);
                                if (MyApplication.continue_sync) {
                                    stopSyncIfError(e.getMessage());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request stops the chain; cash register entries are not
                            // started.
                            if (MyApplication.continue_sync) {
                                stopSyncIfError(error.getMessage());
                            }
                        }
                    }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                MyApplication.isInProcess = true;
            }else{
                if (next) {
                    cashRegisterAPI(true);
                }
            }
        }else{
            if (next) {
                cashRegisterAPI(true);
            }
        }
    }

}
