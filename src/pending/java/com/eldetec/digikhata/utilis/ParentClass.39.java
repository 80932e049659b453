package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.wallet.Urls;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lint flags activities absent from the manifest. This base class carries the paged backup
 * uploaders, and each one sends at most one page of rows per call.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private List<String> logList;
    private boolean isPagination = false;
    private boolean stopAutoBackup = false;

    public void staffAPI(boolean callMe) {
        // No request is built while maintenance is flagged or another backup request is
        // outstanding.
        if(MyApplication.apiMaintenance)
            return;
        if(MyApplication.isInProcess) {
            return;
        }
        // Re-read from preferences on every call, so a changed setting applies to the next page.
        stopAutoBackup =  SharedPreferenceClass.getBooleanValue("stopAutoBackup",false);
        Cursor mCursor = MyApplication.DA.getStaffPaginated(MyApplication.perPageCount);

        if(mCursor.getCount() > 0){
            logList = new ArrayList<>();
            // The page counts as full only when exactly perPageCount rows came back. With
            // perPageCount 50, 50 rows gives true and 30 gives false. The count includes rows
            // skipped below.
            isPagination = mCursor.getCount() == MyApplication.perPageCount;

            JSONArray dataList  = new JSONArray();
            // A missing androidId is sent as an empty device_id.
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            while (mCursor.moveToNext()){

                String bServerId = mCursor.getString(mCursor.getColumnIndexOrThrow("bServerId"));
                if(bServerId == null || bServerId.isEmpty())
                    continue;

                // bServerId must be a decimal integer, because parseInt runs outside the per-row
                // try.
                int bId = Integer.parseInt(bServerId);
                String offlineId = nullToEmpty(mCursor.getString(mCursor.getColumnIndexOrThrow("offlineId")));
                String id = mCursor.getString(mCursor.getColumnIndexOrThrow("id"));

                //if offlineId has characters or is empty we generate a new one and store it locally
                if(offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String tmpId = newOfflineId();
                    int upd = MyApplication.DA.updateOfflineId("Staff", id, tmpId);
                    if(upd > 0) {
                        offlineId = tmpId;
                    }
                }

                String serverId = mCursor.getString(mCursor.getColumnIndexOrThrow("serverId"));
                String receiveTime = mCursor.getString(mCursor.getColumnIndexOrThrow("entryDate"));
                String name = mCursor.getString(mCursor.getColumnIndexOrThrow("name"));
                String phone = mCursor.getString(mCursor.getColumnIndexOrThrow("number"));
                String cnic = mCursor.getString(mCursor.getColumnIndexOrThrow("cnic"));
                String remarks = mCursor.getString(mCursor.getColumnIndexOrThrow("remarks"));
                String salary = mCursor.getString(mCursor.getColumnIndexOrThrow("salary"));
                String working_hour = mCursor.getString(mCursor.getColumnIndexOrThrow("working_hour"));
                String type = mCursor.getString(mCursor.getColumnIndexOrThrow("time_period"));
                String joiningDate = mCursor.getString(mCursor.getColumnIndexOrThrow("joiningDate"));
                String fbId = mCursor.getString(mCursor.getColumnIndexOrThrow("fbId"));
                String accID = mCursor.getString(mCursor.getColumnIndexOrThrow("accId"));
                String bankName = mCursor.getString(mCursor.getColumnIndexOrThrow("bankName"));
                String accNum = mCursor.getString(mCursor.getColumnIndexOrThrow("accNumber"));
                String createdAt = mCursor.getString(mCursor.getColumnIndexOrThrow("created_at"));
                String updatedAt = mCursor.getString(mCursor.getColumnIndexOrThrow("updated_at"));

                // Any positive isDeleted becomes 1, so 2 is sent as 1, and 0 or a negative value
                // is sent as 0.
                int deleted = mCursor.getInt(mCursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;

                // if string has invalid date or time then we correct it
                if(createdAt != null && createdAt.length() != 19){
                    createdAt = correctDates(createdAt);
                }
                if(updatedAt != null && updatedAt.length() != 19){
                    updatedAt = correctDates(updatedAt);
                }

                JSONObject catObject = new JSONObject();
                try {
                    catObject.put("business_id", bId);
                    catObject.put("offline_id", offlineId);
                    catObject.put("serverId",  nullToEmpty(serverId));
                    catObject.put("name", nullToEmpty(name));
                    catObject.put("phone", nullToEmpty(phone));
                    catObject.put("cnic", nullToEmpty(cnic));
                    catObject.put("remarks", nullToEmpty(remarks));
                    catObject.put("salary", nullToEmpty(salary));
                    catObject.put("workinghour", nullToEmpty(working_hour));
                    catObject.put("joiningDate", nullToEmpty(joiningDate));
                    catObject.put("type", nullToEmpty(type));
                    catObject.put("entryDate", nullToEmpty(receiveTime));
                    catObject.put("accId", nullToEmpty(accID));
                    catObject.put("bankName", nullToEmpty(bankName));
                    catObject.put("accNumber", nullToEmpty(accNum));
                    catObject.put("created_at", nullToEmpty(createdAt));
                    catObject.put("updated_at", nullToEmpty(updatedAt));
                    catObject.put("app", MyApplication.app_version);
                    catObject.put("platform", "1");
                    catObject.put("device_id", nullToEmpty(androidId));

                    if (deleted != 0) {
                        catObject.put("deleted", 1);
                    } else {
                        catObject.put("deleted", 0);
                    }

                    // staff records are never sent as permanently deleted
                    catObject.put("pDel", 0);

                    String fb_key = getFbKey(fbId);
                    catObject.put("fb_key", fb_key);

                    dataList.put(catObject);

                }catch (Exception ee){
                    sendBackupLogs("staff",catObject, ee);
                }
            }
            if(dataList.length() > 0) {

                String req = Urls.backupUrl + "/staff/bulkCreateUpdateStaff";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, req, dataList,
                        new BackupResponseListener(this, callMe, 22), new BackupResponseListener(this, callMe, 23)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The token is read when Volley asks for headers, not when the request
                        // object is built.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // DefaultRetryPolicy grows the timeout by timeout times the multiplier on each
                // retry. The default multiplier is 1, so 10000 ms becomes 20000 and then 40000.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
                // Set only after a request is queued. While it stays set, every entry point
                // returns at its isInProcess check.
                MyApplication.isInProcess = true;
            }else{
                if (callMe) {
                    attendanceAPI(true);
                }
            }
        }else{
            if (callMe) {
                attendanceAPI(true);
            }
        }
    }

    public void stockAPI(boolean callMe) {
        if(MyApplication.apiMaintenance)
            return;
        if(MyApplication.isInProcess) {
            return;
        }
        stopAutoBackup =  SharedPreferenceClass.getBooleanValue("stopAutoBackup",false);
        Cursor mCursor = MyApplication.DA.getStockPaginated(MyApplication.perPageCount);

        if(mCursor.getCount() > 0){
            logList = new ArrayList<>();
            isPagination = mCursor.getCount() == MyApplication.perPageCount;

            JSONArray dataList  = new JSONArray();
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            while (mCursor.moveToNext()){

                String iServerId = mCursor.getString(mCursor.getColumnIndexOrThrow("iServerId"));
                if(iServerId == null || iServerId.isEmpty())
                    continue;

                // iServerId must be a decimal integer, because parseInt runs outside the per-row
                // try.
                int itemId = Integer.parseInt(iServerId);
                String offlineId = nullToEmpty(mCursor.getString(mCursor.getColumnIndexOrThrow("offlineId")));
                String id = mCursor.getString(mCursor.getColumnIndexOrThrow("id"));

                //if offlineId has characters or is empty we generate a new one and store it locally
                if(offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String tmpId = newOfflineId();
                    int upd = MyApplication.DA.updateOfflineId("ItemsDetail", id, tmpId);
                    if(upd > 0) {
                        offlineId = tmpId;
                    }
                }

                String serverId = mCursor.getString(mCursor.getColumnIndexOrThrow("serverId"));
                double stockIn = mCursor.getDouble(mCursor.getColumnIndexOrThrow("stockIN"));
                double stockOut = mCursor.getDouble(mCursor.getColumnIndexOrThrow("stockOUT"));
                Double amount = mCursor.getDouble(mCursor.getColumnIndexOrThrow("amount"));
                Double subamount = mCursor.getDouble(mCursor.getColumnIndexOrThrow("subamount"));
                String notes = mCursor.getString(mCursor.getColumnIndexOrThrow("details"));
                Double unitPrice = mCursor.getDouble(mCursor.getColumnIndexOrThrow("unitPrice"));
                String entryDate = mCursor.getString(mCursor.getColumnIndexOrThrow("entryDate"));
                String source = mCursor.getString(mCursor.getColumnIndexOrThrow("source"));
                String fbId = mCursor.getString(mCursor.getColumnIndexOrThrow("fbId"));
                String createdAt = mCursor.getString(mCursor.getColumnIndexOrThrow("created_at"));
                String updatedAt = mCursor.getString(mCursor.getColumnIndexOrThrow("updated_at"));
                int deleted = mCursor.getInt(mCursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;

                String local_path = null;
                String storage_path = "";
                // If either column is missing, getColumnIndexOrThrow throws here. local_path then
                // stays null and storage_path stays "", which sends an empty ref and no pDel
                // marker.
                try {
                    local_path = mCursor.getString(mCursor.getColumnIndexOrThrow("local_path"));
                    storage_path = mCursor.getString(mCursor.getColumnIndexOrThrow("storage_path"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(storage_path == null)
                    storage_path = "";

                // if string has invalid date or time then we correct it
                if(entryDate != null && entryDate.length() != 19){
                    entryDate = correctDates(entryDate);
                }
                if(createdAt != null && createdAt.length() != 19){
                    createdAt = correctDates(createdAt);
                }
                if(updatedAt != null && updatedAt.length() != 19){
                    updatedAt = correctDates(updatedAt);
                }

                // notes may carry an invoice id after the "_bill_" marker
                String invoiceId = null;
                if(notes != null && !notes.isEmpty()){
                    if(notes.contains("_bill_")) {
                        // A leading marker removes every "_bill_" occurrence, so "_bill_1_bill_2"
                        // yields bill "12".
                        if (notes.startsWith("_bill_")) {
                            invoiceId = notes.replace("_bill_", "");
                            notes = null;
                        } else {
                            try {
                                String[] stringParts = notes.split("_bill_");
                                if (stringParts.length > 1) {
                                    invoiceId = stringParts[1];
                                    notes = stringParts[0];
                                } else {
                                    notes = notes.replace("_bill_", "");
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Empty notes become null, so they go out as "" just like missing ones.
                    notes = null;
                }

                String receiveTime = null;
                // A missing serverTime column leaves receiveTime null, and pst is sent as "".
                try {
                    receiveTime = mCursor.getString(mCursor.getColumnIndexOrThrow("serverTime"));
                }catch (Exception ee){
                }

                // replace NaN amounts with 0
                if(amount.isNaN()) amount = 0d;
                if(subamount.isNaN()) subamount = 0d;
                if(unitPrice.isNaN()) unitPrice = 0d;

                JSONObject catObject = new JSONObject();
                try {
                    catObject.put("inventory_id", itemId);
                    catObject.put("offline_id", offlineId);
                    catObject.put("serverId", nullToEmpty(serverId));
                    catObject.put("amount", amount);
                    catObject.put("subamount", subamount);
                    catObject.put("stockIN", stockIn);
                    catObject.put("stockOUT", stockOut);
                    catObject.put("unitPrice", unitPrice);
                    catObject.put("date", nullToEmpty(entryDate));
                    catObject.put("notes", nullToEmpty(notes));
                    catObject.put("bill", nullToEmpty(invoiceId));
                    catObject.put("ref", nullToEmpty(local_path));
                    catObject.put("source", nullToEmpty(source));
                    catObject.put("created_at", nullToEmpty(createdAt));
                    catObject.put("updated_at", nullToEmpty(updatedAt));
                    catObject.put("pst", nullToEmpty(receiveTime));
                    catObject.put("app", MyApplication.app_version);
                    catObject.put("platform", "1");
                    catObject.put("device_id", nullToEmpty(androidId));

                    // "pDel" in storage_path marks a permanently deleted entry
                    if(storage_path.equals("pDel")) {
                        catObject.put("deleted", 1);
                        catObject.put("pDel", 1);
                    } else {
                        catObject.put("pDel", 0);
                        if (deleted != 0) {
                            catObject.put("deleted", 1);
                        } else {
                            catObject.put("deleted", 0);
                        }
                    }

                    // Location is sent only when both coordinates are non-zero. Otherwise lat and
                    // lng are empty strings, so a point with one zero coordinate counts as absent.
                    if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
                        catObject.put("lat", MyApplication.latitude);
                        catObject.put("lng", MyApplication.longitude);
                    } else {
                        catObject.put("lat", "");
                        catObject.put("lng", "");
                    }
                    String ipAddress = MyApplication.ipAddress;
                    if (ipAddress != null && !ipAddress.isEmpty()) {
                        catObject.put("ip", MyApplication.ipAddress);
                    } else {
                        catObject.put("ip", "");
                    }

                    String fb_key = getFbKey(fbId);
                    catObject.put("fb_key", fb_key);

                    dataList.put(catObject);

                }catch (Exception ee){
                    sendBackupLogs("stock",catObject, ee);
                }
            }
            if(dataList.length() > 0) {

                String req = Urls.backupUrl + "/stock/bulkCreateUpdateStock";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, req, dataList,
                        new BackupResponseListener(this, callMe, 18), new BackupResponseListener(this, callMe, 19)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
                MyApplication.isInProcess = true;

            }else {
                if (callMe) {
                    itemCategoryAPI(true);
                }
            }
        }else {
            if (callMe) {
                itemCategoryAPI(true);
            }
        }
    }

    public void stockImagesAPI(boolean callMe) {
        if(MyApplication.apiMaintenance)
            return;
        if(MyApplication.isInProcess) {
            return;
        }

        stopAutoBackup =  SharedPreferenceClass.getBooleanValue("stopAutoBackup",false);
        Cursor mCursor = MyApplication.DA.getStockImagesPaginated(MyApplication.perPageCount);

        if(mCursor.getCount() > 0){
            logList = new ArrayList<>();
            isPagination = mCursor.getCount() == MyApplication.perPageCount;

            String androidId = SharedPreferenceClass.getValue("androidId", "");
            JSONArray dataList = new JSONArray();
            while (mCursor.moveToNext()){

                String id = mCursor.getString(mCursor.getColumnIndexOrThrow("id"));
                String trxId = mCursor.getString(mCursor.getColumnIndexOrThrow("trxId"));
                String tId = mCursor.getString(mCursor.getColumnIndexOrThrow("tId"));
                // images without a transaction are removed
                if(trxId == null || trxId.isEmpty() || tId == null || tId.isEmpty()){
                    MyApplication.DA.deleteTrxImage(id);
                    continue;
                }

                String tServerId = mCursor.getString(mCursor.getColumnIndexOrThrow("sServerId"));
                if(tServerId == null || tServerId.isEmpty())
                    continue;

                // The value from column sServerId must be a decimal integer, because parseInt runs
                // outside the per-row try.
                int transId = Integer.parseInt(tServerId);
                String offlineId = nullToEmpty(mCursor.getString(mCursor.getColumnIndexOrThrow("offlineId")));
                //if offlineId has characters or is empty we generate a new one and store it locally
                if(offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String tmpId = newOfflineId();
                    int upd = MyApplication.DA.updateOfflineId("TransactionImages", id, tmpId);
                    if(upd > 0) {
                        offlineId = tmpId;
                    }
                }

                String serverId = mCursor.getString(mCursor.getColumnIndexOrThrow("serverId"));
                // The local_path column carries the deletion state for images; only the exact text
                // "deleted" sends deleted = 1.
                String deleted = mCursor.getString(mCursor.getColumnIndexOrThrow("local_path"));
                String sPath = mCursor.getString(mCursor.getColumnIndexOrThrow("storage_path"));
                String fbId = mCursor.getString(mCursor.getColumnIndexOrThrow("fb_id"));

                // This skip comes after the offlineId rewrite, so a row without a storage path may
                // still have had its offlineId replaced locally.
                if(sPath == null || sPath.isEmpty())
                    continue;

                JSONObject catObject = new JSONObject();
                try {
                    catObject.put("stock_id", transId);
                    catObject.put("offline_id", offlineId);
                    catObject.put("serverId", nullToEmpty(serverId));
                    catObject.put("sPath", nullToEmpty(sPath));

                    if(deleted != null && deleted.equals("deleted"))
                        catObject.put("deleted", 1);
                    else
                        catObject.put("deleted", 0);

                    catObject.put("app", MyApplication.app_version);
                    catObject.put("platform", "1");
                    catObject.put("device_id", nullToEmpty(androidId));

                    String fb_key = getFbKey(fbId);
                    catObject.put("fb_key", fb_key);

                    // is_audio is added only for paths containing ".wav" or ".m4a". Other rows
                    // omit the key instead of sending 0.
                    if(sPath.contains(".wav") || sPath.contains(".m4a")) {
                        catObject.put("is_audio", 1);
                    }

                    dataList.put(catObject);
                } catch (Exception e) {
                    sendBackupLogs("stockImages",catObject, e);
                }
            }

            if(dataList.length() > 0) {
                String req = Urls.backupUrl + "/stock/createUpdateStockImages";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, req, dataList,
                        new BackupResponseListener(this, callMe, 28), new BackupResponseListener(this, callMe, 29)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
                MyApplication.isInProcess = true;

            }else {
                if (callMe) {
                    invoiceImagesAPI(true);
                }
            }
        }else {
            if (callMe) {
                invoiceImagesAPI(true);
            }
        }
    }

}
