package com.eldetec.digikhata.activity;

import android.database.Cursor;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
 * Backup uploader for local invoices, invoice images and item categories. Each call sends one page
 * of rows as a JSON array. With isBulk set, a step that has nothing to send moves on: item
 * categories go to invoices, invoices to expense categories, and invoice images to expense images.
 * Once a request is queued, none of these methods calls the next step; they only set
 * MyApplication.isInProcess.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    /**
     * True when the last page read was full, so more rows may remain. Every method that gets a
     * non-empty cursor overwrites it.
     */
    private boolean isPagination;
    private List<String> logList;
    /**
     * Page size for every query here. A page of exactly 500 rows sets isPagination even when no
     * rows are left.
     */
    private int perPage = 500;


    @Override
    public void invoiceAPI(boolean isBulk) {
        Cursor cursor = MyApplication.DA.getInvoicesPaginated(perPage);

        if (cursor.getCount() > 0) {

            logList = new ArrayList<>();
            // For example, 500 rows gives true and 499 gives false.
            isPagination = cursor.getCount() == perPage;

            JSONArray jsonArray = new JSONArray();

            String platform = "1";
            String app = MyApplication.app_version;
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            String ip_address = MyApplication.ipAddress;

            while (cursor.moveToNext()) {

                String bId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
                // Rows without a business server id are skipped, not sent.
                if (bId == null || bId.isEmpty())
                    continue;
                int bServerId = Integer.parseInt(bId);

                String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                // Empty offline ids or ones containing letters are replaced by a new one
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newId = newOfflineId();
                    int res = MyApplication.DA.updateOfflineId("Invoice", id, newId);
                    if (res > 0)
                        offlineId = newId;
                }

                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));

                double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                String notes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                String date = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                String entryFrom = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                int deleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
                String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                String bill = cursor.getString(cursor.getColumnIndexOrThrow("bill"));
                // Both paths are read in one try, so if local_path is missing, storage_path stays
                // null too. getColumnIndexOrThrow throws on an absent column.
                String ref = null, sPath = null;
                try {
                    ref = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each amount falls back to 0.0 when its column is absent.
                double tax = 0.0, advance = 0.0, discount = 0.0;
                try {
                    tax = cursor.getDouble(cursor.getColumnIndexOrThrow("tax"));
                } catch (Exception e) {
                }
                try {
                    advance = cursor.getDouble(cursor.getColumnIndexOrThrow("advance"));
                } catch (Exception e) {
                }
                try {
                    discount = cursor.getDouble(cursor.getColumnIndexOrThrow("discount"));
                } catch (Exception e) {
                }
                // Makes the later sPath.equals("pDel") safe.
                if (sPath == null)
                    sPath = "";

                // A bill number may be stored in the notes after "_bill_"
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        if (!notes.startsWith("_bill_")) {
                            try {
                                String[] strings = notes.split("_bill_");
                                if (strings.length > 1) {
                                    notes = strings[0];
                                    bill = strings[1];
                                } else {
                                    notes = notes.replace("_bill_", "");
                                    if (bill != null && bill.equals("0"))
                                        bill = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            bill = notes.replace("_bill_", "");
                            notes = null;
                        }
                    }
                } else {
                    // Empty or null notes are sent as "", and a bill of "0" is cleared.
                    if (bill != null && bill.equals("0"))
                        bill = null;
                    notes = null;
                }

                // Stays null when the column is absent, and is sent as "".
                String pst = null;
                try {
                    pst = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                } catch (Exception e) {
                }

                // Both default to 0 when their column is absent.
                int is_paid = 0;
                int payment_mode = 0;
                try {
                    is_paid = cursor.getInt(cursor.getColumnIndexOrThrow("is_paid"));
                } catch (Exception e) {
                }
                try {
                    payment_mode = cursor.getInt(cursor.getColumnIndexOrThrow("payment_mode"));
                } catch (Exception e) {
                }

                // Only non-null values whose length is not 19 go through correctDates. Null dates
                // pass through and are sent as "".
                if (date != null && date.length() != 19)
                    date = correctDates(date);
                if (created_at != null && created_at.length() != 19)
                    created_at = correctDates(created_at);
                if (updated_at != null && updated_at.length() != 19)
                    updated_at = correctDates(updated_at);

                // These flags are read without a try, so a missing pdf column throws out of the
                // method. Each flag is reduced to 0 or 1.
                String pdfColor = cursor.getString(cursor.getColumnIndexOrThrow("pdfColor"));
                String pdfHeading = cursor.getString(cursor.getColumnIndexOrThrow("pdfHeading"));
                int pdfName = cursor.getInt(cursor.getColumnIndexOrThrow("pdfName")) > 0 ? 1 : 0;
                int pdfLogo = cursor.getInt(cursor.getColumnIndexOrThrow("pdfLogo")) > 0 ? 1 : 0;
                int pdfPhone = cursor.getInt(cursor.getColumnIndexOrThrow("pdfPhone")) > 0 ? 1 : 0;
                int pdfNotes = cursor.getInt(cursor.getColumnIndexOrThrow("pdfNotes")) > 0 ? 1 : 0;
                int pdfAddress = cursor.getInt(cursor.getColumnIndexOrThrow("pdfAddress")) > 0 ? 1 : 0;
                int pdfImages = cursor.getInt(cursor.getColumnIndexOrThrow("pdfImages")) > 0 ? 1 : 0;
                int pdfSignature = cursor.getInt(cursor.getColumnIndexOrThrow("pdfSignature")) > 0 ? 1 : 0;
                // Defaults to "" only when the column is absent. A null stored value is later
                // turned into "" by nullToEmpty.
                String invId = "";
                try {
                    invId = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If any put fails, the partly built object is logged and this row is left out of
                // the batch. The loop goes on.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("business_id", bServerId);
                    jsonObject.put("offline_id", offlineId);
                    jsonObject.put("serverId", nullToEmpty(serverId));
                    jsonObject.put("amount", amount);
                    jsonObject.put("date", nullToEmpty(date));
                    jsonObject.put("notes", nullToEmpty(notes));
                    jsonObject.put("bill", nullToEmpty(bill));
                    jsonObject.put("ref", nullToEmpty(ref));
                    jsonObject.put("created_at", nullToEmpty(created_at));
                    jsonObject.put("updated_at", nullToEmpty(updated_at));
                    jsonObject.put("pst", nullToEmpty(pst));
                    jsonObject.put("ai_invoice_id", nullToEmpty(invId));
                    jsonObject.put("app", app);
                    jsonObject.put("platform", platform);
                    jsonObject.put("device_id", nullToEmpty(androidId));

                    // storage_path "pDel" forces both deleted and pDel to 1, whatever isDeleted
                    // holds.
                    if (sPath.equals("pDel")) {
                        jsonObject.put("deleted", 1);
                        jsonObject.put("pDel", 1);
                    } else {
                        jsonObject.put("pDel", 0);
                        if (deleted != 0) {
                            jsonObject.put("deleted", 1);
                        } else {
                            jsonObject.put("deleted", 0);
                        }
                    }

                    // Coordinates are sent only when both are non-zero. Otherwise both are empty
                    // strings, even when just one of them is zero.
                    if (MyApplication.latitude!=0.0 && MyApplication.longitude!=0.0){
                        jsonObject.put("lat",MyApplication.latitude);
                        jsonObject.put("lng",MyApplication.longitude);
                    } else {
                        jsonObject.put("lat","");
                        jsonObject.put("lng","");
                    }

                    // The check uses the value captured before the loop, but the value sent is
                    // read again from MyApplication.ipAddress.
                    if (ip_address == null || ip_address.isEmpty())
                        jsonObject.put("ip", "");
                    else
                        jsonObject.put("ip", MyApplication.ipAddress);

                    // Sent for every row. Only getFbKey decides its value.
                    jsonObject.put("fb_key", getFbKey(fb_id));

                    jsonObject.put("pdfColor", nullToEmpty(pdfColor));
                    jsonObject.put("pdfHeading", nullToEmpty(pdfHeading));
                    if (pdfName != 0)
                        jsonObject.put("pdfName", 1);
                    else
                        jsonObject.put("pdfName", 0);
                    if (pdfLogo != 0)
                        jsonObject.put("pdfLogo", 1);
                    else
                        jsonObject.put("pdfLogo", 0);
                    if (pdfPhone != 0)
                        jsonObject.put("pdfPhone", 1);
                    else
                        jsonObject.put("pdfPhone", 0);
                    if (pdfNotes != 0)
                        jsonObject.put("pdfNotes", 1);
                    else
                        jsonObject.put("pdfNotes", 0);
                    if (pdfAddress != 0)
                        jsonObject.put("pdfAddress", 1);
                    else
                        jsonObject.put("pdfAddress", 0);
                    if (pdfImages != 0)
                        jsonObject.put("pdfImages", 1);
                    else
                        jsonObject.put("pdfImages", 0);
                    if (pdfSignature != 0)
                        jsonObject.put("pdfSignature", 1);
                    else
                        jsonObject.put("pdfSignature", 0);

                    jsonObject.put("tax", tax);
                    jsonObject.put("advance", advance);
                    jsonObject.put("discount", discount);

                    jsonObject.put("is_paid", is_paid);
                    jsonObject.put("payment_mode", payment_mode);
                    jsonObject.put("entry_from", nullStringToEmpty(entryFrom));

                    jsonArray.put(jsonObject);

                } catch (Exception e) {
                    sendBackupLogs("invoice", jsonObject, e);
                }

            }

            // No request is made when every row was skipped or failed to build.
            if (jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/invoices/bulkCreateUpdateInvoice";

                JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(
                        Request.Method.POST,
                        url,
                        jsonArray,
                        response -> {
                        },
                        error -> {
                        }) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        // The token is read when Volley asks for headers, so the value current at
                        // send time is used.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                // Access the RequestQueue through your singleton class.
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // Timeout and retry count come from MyApplication. Backoff uses Volley's default
                // multiplier.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(jsonObjectRequest);
                // Marks a backup upload as running. Nothing in this method sets it back.
                MyApplication.isInProcess = true;
            } else {

                // Every row was skipped or failed, so with isBulk the chain goes on to expense
                // categories.
                if (isBulk)
                    expenseCategoryAPI(true);
            }
        } else {

            // The page was empty, so with isBulk the chain goes on to expense categories.
            if (isBulk)
                expenseCategoryAPI(true);
        }

    }

    @Override
    public void invoiceImagesAPI(boolean isBulk) {
        Cursor cursor = MyApplication.DA.getInvoiceImagesPaginate(perPage);
        if (cursor.getCount() > 0) {

            logList = new ArrayList<>();
            isPagination = cursor.getCount() == perPage;

            JSONArray jsonArray = new JSONArray();

            while (cursor.moveToNext()) {
                // offId is the local row key that the delete and offline id update use.
                String offId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String trxId = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
                String tId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                // Images without a transaction are removed locally
                if (trxId == null || trxId.isEmpty() || tId == null || tId.isEmpty()) {
                    MyApplication.DA.deleteTrxImage(offId);
                    continue;
                }
                String iId = cursor.getString(cursor.getColumnIndexOrThrow("iServerId"));
                // Rows whose invoice has no server id yet stay in place and are not sent.
                if (iId == null || iId.isEmpty())
                    continue;
                int iServerId = Integer.parseInt(iId);
                String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                // Same offline id rule as invoices, applied to the TransactionImages table.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newId = newOfflineId();
                    int res = MyApplication.DA.updateOfflineId("TransactionImages", offId, newId);
                    if (res > 0) {
                        offlineId = newId;
                    }
                }

                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                String sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                String fbid = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

                // Rows without a storage path are skipped. Their offline id may already have been
                // rewritten above.
                if (sPath == null || sPath.isEmpty())
                    continue;

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("invoice_id", iServerId);
                    jsonObject.put("offline_id", offlineId);
                    jsonObject.put("serverId", nullToEmpty(serverId));
                    jsonObject.put("sPath", nullToEmpty(sPath));

                    // A local_path of "deleted" is the only signal for a deleted image.
                    if (localPath != null && localPath.equals("deleted")) {
                        jsonObject.put("deleted", 1);
                    } else {
                        jsonObject.put("deleted", 0);
                    }

                    jsonObject.put("fb_key", getFbKey(fbid));

                    // is_audio is set only for .wav or .m4a paths. For other files the key is left
                    // out rather than sent as 0.
                    if (sPath.contains(".wav") || sPath.contains(".m4a")) {
                        jsonObject.put("is_audio", 1);
                    }

                    jsonArray.put(jsonObject);

                } catch (Exception e) {
                    sendBackupLogs("invoiceImages", jsonObject, e);
                }

            }

            if (jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/invoices/createUpdateInvoiceImages";

                JsonArrayRequest arrayRequest = new JsonArrayRequest(
                        Request.Method.POST,
                        url,
                        jsonArray,
                        response -> {
                        }, error -> {
                        }) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                // Access the RequestQueue through your singleton class.
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                arrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(arrayRequest);
                MyApplication.isInProcess = true;
            } else {
                // Every row was skipped or failed, so with isBulk the chain goes on to expense
                // images.
                if (isBulk)
                    expenseImagesAPI(true);
            }
        } else {
            // The page was empty, so with isBulk the chain goes on to expense images.
            if (isBulk)
                expenseImagesAPI(true);
        }
    }

    @Override
    public void itemCategoryAPI(boolean isBulk) {
        // The outer try catches anything, such as a non-numeric bServerId or a missing column. Any
        // failure then calls invoiceAPI(true), even when isBulk is false.
        try {
            Cursor cursor = MyApplication.DA.getNotSyncedItemCategoryPaginated(perPage);
            if (cursor.getCount() > 0) {

                logList = new ArrayList<>();
                isPagination = cursor.getCount() == perPage;

                JSONArray jsonArray = new JSONArray();

                String platform = "1";
                String app = MyApplication.app_version;
                String androidId = SharedPreferenceClass.getValue("androidId", "");

                while (cursor.moveToNext()) {

                    String bId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
                    if (bId == null || bId.isEmpty())
                        continue;
                    int bServerId = Integer.parseInt(bId);

                    String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    // Same offline id rule as invoices, applied to the ItemCategory table.
                    if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                        String newId = newOfflineId();
                        int res = MyApplication.DA.updateOfflineId("ItemCategory", id, newId);
                        if (res > 0)
                            offlineId = newId;
                    }

                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));

                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    int deleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                    // Null dates are left as they are and later sent as "".
                    if (created_at != null && created_at.length() != 19)
                        created_at = correctDates(created_at);
                    if (updated_at != null && updated_at.length() != 19)
                        updated_at = correctDates(updated_at);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("business_id", bServerId);
                        jsonObject.put("offline_id", offlineId);
                        jsonObject.put("serverId", nullToEmpty(serverId));
                        jsonObject.put("name", nullToEmpty(name));
                        jsonObject.put("created_at", nullToEmpty(created_at));
                        jsonObject.put("updated_at", nullToEmpty(updated_at));
                        jsonObject.put("app", app);
                        jsonObject.put("platform", platform);
                        jsonObject.put("device_id", nullToEmpty(androidId));

                        // position, os and pDel are fixed for every category row. Deletion is
                        // carried only by isDeleted.
                        jsonObject.put("position", 0);
                        jsonObject.put("os", 1);
                        jsonObject.put("pDel", 0);

                        if (deleted != 0) {
                            jsonObject.put("deleted", 1);
                        } else {
                            jsonObject.put("deleted", 0);
                        }

                        if (MyApplication.latitude!=0.0 && MyApplication.longitude!=0.0){
                            jsonObject.put("lat",MyApplication.latitude);
                            jsonObject.put("lng",MyApplication.longitude);
                        } else {
                            jsonObject.put("lat","");
                            jsonObject.put("lng","");
                        }

                        // Read again for each row inside the loop.
                        String ip_address = MyApplication.ipAddress;

                        if (ip_address == null || ip_address.isEmpty())
                            jsonObject.put("ip", "");
                        else
                            jsonObject.put("ip", MyApplication.ipAddress);

                        jsonArray.put(jsonObject);

                    } catch (Exception e) {
                        sendBackupLogs("itemCat", jsonObject, e);
                    }

                }

                if (jsonArray.length() > 0) {
                    String url = Urls.backupUrl + "/categories/bulkCreateUpdateCategories";

                    JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(
                            Request.Method.POST,
                            url,
                            jsonArray,
                            response -> {
                            },
                            error -> {
                            }) {
                        /**
                         * Passing some request headers
                         */
                        @Override
                        public Map<String, String> getHeaders() {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                            return headers;
                        }
                    };

                    // Access the RequestQueue through your singleton class.
                    RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                            MyApplication.initialTimeoutMs,
                            MyApplication.maxNumRetries,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(jsonObjectRequest);
                    MyApplication.isInProcess = true;
                } else {
                    // Nothing was sent, so with isBulk invoices are uploaded next.
                    if (isBulk)
                        invoiceAPI(true);
                }
            } else {
                if (isBulk)
                    invoiceAPI(true);
            }
        } catch (Exception e) {
            // On any failure move on to the invoices
            invoiceAPI(true);
        }

    }


}
