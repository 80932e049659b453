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
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    private int perPage = 500;
    private boolean isPagination;
    private List<String> logList;

    @Override
    public void cashCategoryAPI(boolean fromUpload) {
        try {
            Cursor cashCategoryCursor = MyApplication.DA.getCashCategoryPaginated(perPage);
            // An empty page continues the chain to itemsAPI only during an upload run.
            if (cashCategoryCursor.getCount() <= 0) {
                if (fromUpload) {
                    itemsAPI(true);
                }
                return;
            }
            logList = new ArrayList<>();
            // True only when the page came back full, for example 500 rows for a perPage of 500. A
            // shorter page such as 499 rows leaves it false.
            isPagination = cashCategoryCursor.getCount() == perPage;

            JSONArray cashCategoryArray = new JSONArray();

            // The device id is read once per batch and reused for every row.
            String android_id = SharedPreferenceClass.getValue("androidId", "");
            // A failure while reading a row aborts the batch and moves on to the items
            while (cashCategoryCursor.moveToNext()) {
                String offlineId = nullToEmpty(cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "offlineId")));
                String cashCategoryId = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "id"));

                // An offline id that is empty or contains any letter gets a fresh id. The new id
                // is used only if the database update changed a row, so the payload always matches
                // what is stored.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newOfflineId = newOfflineId();
                    int check = MyApplication.DA.updateOfflineId("CashCategory", cashCategoryId, newOfflineId);
                    if (check > 0) {
                        offlineId = newOfflineId;
                    }
                }
                String serverId = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "serverId"));
                String catName = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "name"));
                int catPosition = cashCategoryCursor.getInt(cashCategoryCursor.getColumnIndexOrThrow(
                        "position"));
                int catDeleted = cashCategoryCursor.getInt(cashCategoryCursor.getColumnIndexOrThrow(
                        "isDeleted"));
                String catCreatedAt = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "created_at"));
                String catUpdatedAt = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "updated_at"));

                // Only non-null values whose length is not 19 characters are passed to
                // correctDates. A null value becomes an empty string in the payload.
                if (catCreatedAt != null && catCreatedAt.length() != 19) {
                    catCreatedAt = correctDates(catCreatedAt);
                }
                if (catUpdatedAt != null && catUpdatedAt.length() != 19) {
                    catUpdatedAt = correctDates(catUpdatedAt);
                }

                JSONObject obj = new JSONObject();
                try {
                    obj.put("user_id", SharedPreferenceClass.getValue("LoginId", ""));
                    obj.put("offline_id", offlineId);
                    obj.put("serverId", nullToEmpty(serverId));
                    obj.put("name", nullToEmpty(catName));
                    obj.put("created_at", nullToEmpty(catCreatedAt));
                    obj.put("updated_at", nullToEmpty(catUpdatedAt));
                    obj.put("app", MyApplication.app_version);
                    obj.put("platform", "1");
                    obj.put("device_id", nullToEmpty(android_id));
                    obj.put("position", catPosition);
                    obj.put("os", 1);

                    obj.put("pDel", 0);
                    if (catDeleted > 0) {
                        obj.put("deleted", 1);
                    } else {
                        obj.put("deleted", 0);
                    }

                    // A zero in either coordinate counts as no location, and both are sent as
                    // empty strings.
                    if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                        obj.put("lat", MyApplication.latitude);
                        obj.put("lng", MyApplication.longitude);
                    } else {
                        obj.put("lat", "");
                        obj.put("lng", "");
                    }
                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                        obj.put("ip", MyApplication.ipAddress);
                    } else {
                        obj.put("ip", "");
                    }

                    cashCategoryArray.put(obj);
                } catch (Exception e) {
                    // A row that fails to serialize is logged and left out. The rest of the batch
                    // is still sent.
                    sendBackupLogs("cashCat", obj, e);
                }
            }
            JsonArrayRequest jsonArrayRequest;
            // If no row made it into the array, no request is sent and no next step is started,
            // whatever fromUpload is.
            if (cashCategoryArray.length() > 0) {
                // Volley calls the first listener on a response and the second on an error. Both
                // carry fromUpload.
                jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/cashRegisterCategories/bulkCreateUpdateCashRegisterCategories",
                        cashCategoryArray,
                        new BackupResponseListener(this, fromUpload, 18),
                        new BackupResponseListener(this, fromUpload, 19)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The token is read each time headers are built, so a retry uses the token
                        // current at that moment.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext())
                        .getRequestQueue();
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonArrayRequest);
                // This flag is set only after a request has actually been queued.
                MyApplication.isInProcess = true;
            }
        } catch (Exception e) {
            // The fallback calls itemsAPI(true) even when fromUpload is false.
            itemsAPI(true);
        }
    }

    @Override
    public void cashImagesAPI(boolean fromUpload) {
        Cursor cashImagesCursor = MyApplication.DA.getCashImagesPaginated(perPage);
        if (cashImagesCursor.getCount() > 0) {
            logList = new ArrayList<>();
            isPagination = cashImagesCursor.getCount() == perPage;
            JSONArray cashImagesArray = new JSONArray();
            JSONObject obj;
            while (cashImagesCursor.moveToNext()) {
                obj = null;
                String tId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("id"));
                String trxId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("trxId"));
                String trxTId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("tId"));
                // Image rows missing trxId or tId are deleted locally and never uploaded.
                if (trxId == null || trxId.isEmpty() || trxTId == null || trxTId.isEmpty()) {
                    MyApplication.DA.deleteTrxImage(tId);
                    continue;
                }
                String cServerId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("cServerId"));
                // Rows whose cash entry has no server id yet are left in place and not sent in
                // this batch.
                if (cServerId == null || cServerId.isEmpty()) {
                    continue;
                }
                // cServerId must be numeric here. A non-numeric value throws
                // NumberFormatException, which this method does not catch.
                int cashServerId = Integer.parseInt(cServerId);
                String offlineId = nullToEmpty(cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow(
                        "offlineId")));
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newOfflineId = newOfflineId();
                    int check = MyApplication.DA.updateOfflineId("TransactionImages", tId, newOfflineId);
                    if (check > 0) {
                        offlineId = newOfflineId;
                    }
                }
                String serverId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("serverId"));
                String localPath = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("local_path"));
                String storagePath = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("storage_path"));
                String fb_id = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("fb_id"));
                // Rows without a storage path are skipped only after their offline id may already
                // have been rewritten above.
                if (storagePath == null || storagePath.isEmpty()) {
                    continue;
                }
                obj = new JSONObject();
                try {
                    obj.put("cash_register_id", cashServerId);
                    obj.put("offline_id", offlineId);
                    obj.put("serverId", nullToEmpty(serverId));
                    obj.put("sPath", nullToEmpty(storagePath));
                    // A local_path of "deleted" marks the image as deleted on the server.
                    if (localPath != null && localPath.equals("deleted")) {
                        obj.put("deleted", 1);
                    } else {
                        obj.put("deleted", 0);
                    }
                    obj.put("fb_key", getFbKey(fb_id));
                    // is_audio is added only for paths containing ".wav" or ".m4a". For other
                    // paths the key is omitted rather than set to 0.
                    if (storagePath.contains(".wav") || storagePath.contains(".m4a")) {
                        obj.put("is_audio", 1);
                    }
                    cashImagesArray.put(obj);
                } catch (Exception e) {
                    sendBackupLogs("cashImages", obj, e);
                }
            }
            JsonArrayRequest jsonArrayRequest;
            if (cashImagesArray.length() > 0) {
                jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/cash-register/createUpdateCashRegisterImages",
                        cashImagesArray,
                        new BackupResponseListener(this, fromUpload, 2),
                        new BackupResponseListener(this, fromUpload, 3)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext())
                        .getRequestQueue();
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonArrayRequest);
                MyApplication.isInProcess = true;
            } else if (fromUpload) {
                stockImagesAPI(true);
            }
        } else if (fromUpload) {
            // An empty page in an upload run moves on to stock images.
            stockImagesAPI(true);
        }
    }

    @Override
    public void cashRegisterAPI(boolean fromUpload) {
        Cursor cashRegisterCursor = MyApplication.DA.getCashRegisterPaginated(perPage);
        if (cashRegisterCursor.getCount() > 0) {
            logList = new ArrayList<>();
            isPagination = cashRegisterCursor.getCount() == perPage;
            JSONArray cashRegisterArray = new JSONArray();
            JSONObject obj;

            String android_id = SharedPreferenceClass.getValue("androidId", "");
            while (cashRegisterCursor.moveToNext()) {
                obj = null;
                String businessServerId = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "bServerId"));
                // Entries whose business has no server id yet are left in place and not sent in
                // this batch.
                if (businessServerId == null || businessServerId.isEmpty()) {
                    continue;
                }
                // bServerId must be numeric. A non-numeric value throws NumberFormatException,
                // which this method does not catch.
                int businessId = Integer.parseInt(businessServerId);
                String offlineId = nullToEmpty(cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "offlineId")));
                String cashId = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "id"));

                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newOfflineId = newOfflineId();
                    int check = MyApplication.DA.updateOfflineId("CashRegister", cashId, newOfflineId);
                    if (check > 0) {
                        offlineId = newOfflineId;
                    }
                }
                String serverId = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "serverId"));
                double cashIn = cashRegisterCursor.getDouble(cashRegisterCursor.getColumnIndexOrThrow(
                        "cashIN"));
                double cashOut = cashRegisterCursor.getDouble(cashRegisterCursor.getColumnIndexOrThrow(
                        "cashOUT"));
                String entryDate = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "entryDate"));
                String details = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "details"));
                String fb_id = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "fb_id"));
                int trxDeleted = cashRegisterCursor.getInt(cashRegisterCursor.getColumnIndexOrThrow(
                        "isDeleted"));
                String trxCreatedAt = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "created_at"));
                String trxUpdatedAt = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "updated_at"));
                String trxLocalPath = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "local_path"));
                String trxStoragePath = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "storage_path"));
                // An empty local path is turned into null, which is still sent as an empty "ref".
                if (trxLocalPath != null && trxLocalPath.isEmpty()) {
                    trxLocalPath = null;
                }
                if (trxStoragePath == null) {
                    trxStoragePath = "";
                }

                // "%,.0f" rounds to a whole number using HALF_UP and adds grouping commas, which
                // are then stripped. For example, 1234.5 becomes "1,235" and then "1235". Any
                // fraction is lost in the upload.
                String cashInString = String.format(Locale.US, "%,.0f", cashIn).replace(",", "");
                String cashOutString = String.format(Locale.US, "%,.0f", cashOut).replace(",", "");

                // The details column may carry a bill number after a "_bill_" marker
                String billNumber = null;
                if (details != null && !details.isEmpty()) {
                    // Examples: "_bill_42" gives bill "42" and null notes. "rent_bill_42" gives
                    // notes "rent" and bill "42". "rent_bill_" splits into one part, so notes
                    // become "rent" and the bill stays null.
                    if (details.contains("_bill_")) {
                        if (details.startsWith("_bill_")) {
                            billNumber = details.replace("_bill_", "");
                            details = null;
                        } else {
                            try {
                                String[] split = details.split("_bill_");
                                if (split.length > 1) {
                                    details = split[0];
                                    billNumber = split[1];
                                } else {
                                    details = details.replace("_bill_", "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    details = null;
                }
                String pst = null;
                String categoryId = null;
                // A missing serverTime column is ignored without logging, and pst is then sent as
                // an empty string.
                try {
                    pst = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                            "serverTime"));
                } catch (Exception e) {
                }
                try {
                    categoryId = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                            "catId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (entryDate != null && entryDate.length() != 19) {
                    entryDate = correctDates(entryDate);
                }
                if (trxCreatedAt != null && trxCreatedAt.length() != 19) {
                    trxCreatedAt = correctDates(trxCreatedAt);
                }
                if (trxUpdatedAt != null && trxUpdatedAt.length() != 19) {
                    trxUpdatedAt = correctDates(trxUpdatedAt);
                }

                // getString can still return null here, and nullToEmpty below turns that into an
                // empty string.
                String ai_invoice_id = "";
                try {
                    ai_invoice_id = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                            "invId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                obj = new JSONObject();
                try {
                    obj.put("business_id", businessId);
                    obj.put("offline_id", offlineId);
                    obj.put("serverId", nullToEmpty(serverId));
                    obj.put("cashIN", nullToEmpty(cashInString));
                    obj.put("cashOUT", nullToEmpty(cashOutString));
                    obj.put("entryDate", nullToEmpty(entryDate));
                    obj.put("notes", nullToEmpty(details));
                    obj.put("bill", nullToEmpty(billNumber));
                    obj.put("ref", nullToEmpty(trxLocalPath));
                    obj.put("created_at", nullToEmpty(trxCreatedAt));
                    obj.put("updated_at", nullToEmpty(trxUpdatedAt));
                    obj.put("pst", nullToEmpty(pst));
                    obj.put("cash_category_id", nullToEmpty(categoryId));
                    obj.put("ai_invoice_id", nullToEmpty(ai_invoice_id));

                    obj.put("app", MyApplication.app_version);
                    obj.put("platform", "1");
                    obj.put("device_id", nullToEmpty(android_id));

                    // A storage_path of "pDel" sends both deleted and pDel as 1, whatever
                    // isDeleted holds.
                    if (trxStoragePath.equals("pDel")) {
                        obj.put("deleted", 1);
                        obj.put("pDel", 1);
                    } else {
                        obj.put("pDel", 0);
                        if (trxDeleted > 0) {
                            obj.put("deleted", 1);
                        } else {
                            obj.put("deleted", 0);
                        }
                    }

                    if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                        obj.put("lat", MyApplication.latitude);
                        obj.put("lng", MyApplication.longitude);
                    } else {
                        obj.put("lat", "");
                        obj.put("lng", "");
                    }
                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                        obj.put("ip", MyApplication.ipAddress);
                    } else {
                        obj.put("ip", "");
                    }

                    obj.put("fb_key", getFbKey(fb_id));

                    cashRegisterArray.put(obj);
                } catch (Exception e) {
                    sendBackupLogs("cash", obj, e);
                }
            }
            JsonArrayRequest jsonArrayRequest;
            if (cashRegisterArray.length() > 0) {
                jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/cash-register/bulkCreateUpdateCashRegister",
                        cashRegisterArray,
                        new BackupResponseListener(this, fromUpload, 4),
                        new BackupResponseListener(this, fromUpload, 5)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext())
                        .getRequestQueue();
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonArrayRequest);
                MyApplication.isInProcess = true;
            } else if (fromUpload) {
                cashCategoryAPI(true);
            }
        } else if (fromUpload) {
            // An empty page in an upload run continues with cash categories, which in turn lead on
            // to items.
            cashCategoryAPI(true);
        }
    }

}
