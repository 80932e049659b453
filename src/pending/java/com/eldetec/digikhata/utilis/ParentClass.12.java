package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.ConfigFetchContinuation;
import com.eldetec.digikhata.activity.wallet.Urls;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private boolean isPagination = false;
    private List<String> logList;

    private boolean stopAutoBackup = false;



    /**
     * Uploads one page of cash categories. With isAutoBackup, an empty or unsendable page moves on
     * to itemsAPI.
     */
    public void cashCategoryAPI(boolean isAutoBackup) {
        // Nothing is sent while the API is in maintenance or another batch is pending. In that
        // case the auto-backup chain is not advanced either.
        if(MyApplication.apiMaintenance || MyApplication.isInProcess){
            return;
        }
        try{
            stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
            Cursor cursor = MyApplication.DA.getCashCategoryPaginated(MyApplication.perPageCount);
            if(cursor.getCount() == 0){
                if(isAutoBackup){
                    itemsAPI(true);
                }
                return;
            }

            logList = new ArrayList<>();
            // This is true only when the page came back full, i.e. exactly perPageCount rows.
            isPagination = cursor.getCount() == MyApplication.perPageCount;

            JSONArray dataArray = new JSONArray();
            String device_id = SharedPreferenceClass.getValue("androidId", "");
            while (cursor.moveToNext()) {
                String id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                String sId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                // An offline id that is empty or contains any letter is replaced by a fresh one.
                // The new id is sent only if the database row was updated, so the payload keeps
                // matching the stored row.
                if (id.matches(".*[a-zA-Z]+.*") || id.isEmpty()) {
                    String newId = newOfflineId();
                    //update newOffline Id against current OfflineId
                    int updateID = MyApplication.DA.updateOfflineId("CashCategory", sId, newId);
                    if(updateID > 0){
                        id = newId;
                    }

                }
                String sid = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));

                int isDelete = 0;
                if(cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0){
                    isDelete = 1;
                }

                String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                // A timestamp that is not exactly 19 characters long goes through correctDates. A
                // null value is left for nullToEmpty.
                if(created_at != null && created_at.length() != 19){
                    created_at = correctDates(created_at);
                }
                if(updated_at != null && updated_at.length() != 19){
                    updated_at = correctDates(updated_at);
                }

                JSONObject data = new JSONObject();
                try {
                    data.put("user_id", SharedPreferenceClass.getValue("LoginId", ""));
                    data.put("offline_id", id);
                    data.put("serverId", nullToEmpty(sid));
                    data.put("name", nullToEmpty(name));
                    data.put("created_at", nullToEmpty(created_at));
                    data.put("updated_at", nullToEmpty(updated_at));
                    data.put("app", MyApplication.app_version);
                    data.put("platform", "1");
                    data.put("device_id", nullToEmpty(device_id));
                    data.put("position", position);
                    data.put("os", 1);
                    data.put("pDel", 0);
                    if (isDelete != 0) {
                        data.put("deleted", 1);
                    } else {
                        data.put("deleted", 0);
                    }
                    // Both coordinates must be non-zero to be sent. Otherwise lat and lng go out
                    // as empty strings.
                    if(MyApplication.latitude != 0 && MyApplication.longitude != 0){
                        data.put("lat", MyApplication.latitude);
                        data.put("lng", MyApplication.longitude);
                    } else {
                        data.put("lat", "");
                        data.put("lng", "");
                    }
                    if(MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()){
                        data.put("ip",MyApplication.ipAddress);
                    } else {
                        data.put("ip", "");
                    }

                    dataArray.put(data);
                } catch (Exception e) {
                    // A row that fails to serialize is logged and left out, and the rest of the
                    // batch is still sent.
                    sendBackupLogs("cashCat", data , e);
                }
            }

            // If every row was skipped, no request is made and auto backup moves straight on.
            if(dataArray.length() > 0){
                String url = Urls.backupUrl + "/cashRegisterCategories/bulkCreateUpdateCashRegisterCategories";

                JsonArrayRequest CartItemArray = new JsonArrayRequest(com.android.volley.Request.Method.POST, url, dataArray,
                        new BackupResponseListener(this, isAutoBackup, 6), new ConfigFetchContinuation(this, dataArray, isAutoBackup, 1)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }

                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // Each retry resends the whole batch with the shared timeout and retry count.
                CartItemArray.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(CartItemArray);
                // This is set only after the request is queued. While it is true, every upload
                // method here returns at its first check, so only one batch is in flight.
                MyApplication.isInProcess = true;
            } else {
                if(isAutoBackup){
                    itemsAPI(true);
                }
            }


        } catch (Exception e){
            if(isAutoBackup){
                itemsAPI(true);
            }
        }
    }

    /**
     * Uploads one page of cash images. With isAutoBackup, an empty or unsendable page moves on to
     * stockImagesAPI.
     */
    public void cashImagesAPI(boolean isAutoBackup) {

        if (MyApplication.apiMaintenance || MyApplication.isInProcess) {
            return;
        }
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        Cursor cursor = MyApplication.DA.getCashImagesPaginated(MyApplication.perPageCount);
        if (cursor.getCount() == 0) {
            if(isAutoBackup){
                stockImagesAPI(true);
            }
            return;
        }

        logList = new ArrayList<>();
        isPagination = cursor.getCount() == MyApplication.perPageCount;

        String device_id = SharedPreferenceClass.getValue("androidId", "");
        JSONArray dataArray = new JSONArray();
        JSONObject data = null;
        while (cursor.moveToNext()) {
            String imgOfflineId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            String trxId = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
            String tId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
            // An image with no transaction link is deleted locally and never uploaded.
            if (trxId == null || trxId.isEmpty() || tId == null || tId.isEmpty()) {
                // image no longer linked to a transaction
                MyApplication.DA.deleteTrxImage(imgOfflineId);
                continue;
            }
            String bServer = cursor.getString(cursor.getColumnIndexOrThrow("cServerId"));
            // Images whose cash entry has no server id yet are skipped. A non-empty value must be
            // numeric, since parseInt throws on anything else.
            if (bServer == null || bServer.isEmpty()) {
                continue;
            }

            int bzServerId = Integer.parseInt(bServer);
            String id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
            if (id.matches(".*[a-zA-Z]+.*") || id.isEmpty()) {
                String newId = newOfflineId();
                //update newOffline Id against current OfflineId
                int updateID = MyApplication.DA.updateOfflineId("TransactionImages", imgOfflineId, newId);
                if(updateID > 0){
                    id = newId;
                }

            }
            String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
            String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
            String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
            // Only images that already have a storage path are sent. Others are skipped without
            // being deleted.
            if (storage_path != null && !storage_path.isEmpty()) {
                data = new JSONObject();
                try {
                    data.put("cash_register_id", bzServerId);
                    data.put("offline_id", id);
                    data.put("serverId", nullToEmpty(serverId));
                    data.put("sPath", nullToEmpty(storage_path));
                    // A local_path of exactly "deleted" marks the image as deleted on the server.
                    if (local_path != null && local_path.equals("deleted")) {
                        data.put("deleted", 1);
                    } else {
                        data.put("deleted", 0);
                    }
                    data.put("app", MyApplication.app_version);
                    data.put("platform", "1");
                    data.put("device_id", nullToEmpty(device_id));

                    data.put("fb_key", getFbKey(fb_id));
                    // Audio is recognised only by ".wav" or ".m4a" appearing anywhere in the path,
                    // and is_audio is omitted otherwise.
                    if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                        data.put("is_audio", 1);
                    }
                    dataArray.put(data);
                } catch (Exception e) {
                    sendBackupLogs("cashImages", data , e);
                }

            }

        }

        if (dataArray.length() > 0) {
            String url = Urls.backupUrl + "/cash-register/createUpdateCashRegisterImages";
            JsonArrayRequest CartItemArray = new JsonArrayRequest(Request.Method.POST, url, dataArray,
                    new BackupRequestCallback(this, isAutoBackup, 6),
                    new BackupRequestCallback(this, isAutoBackup, 7)) {

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }

            };

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            CartItemArray.setRetryPolicy(new DefaultRetryPolicy(
                    MyApplication.initialTimeoutMs,
                    MyApplication.maxNumRetries,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(CartItemArray);
            MyApplication.isInProcess = true;
        } else {
            if(isAutoBackup){
                stockImagesAPI(true);
            }
        }
    }

    /**
     * Uploads one page of cash entries. With isAutoBackup, an empty or unsendable page moves on to
     * cashCategoryAPI.
     */
    public void cashRegisterAPI(boolean isAutoBackup) {
        if (MyApplication.apiMaintenance || MyApplication.isInProcess) {
            return;
        }
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        Cursor cursor = MyApplication.DA.getCashRegisterPaginated(MyApplication.perPageCount);
        if (cursor.getCount() == 0) {
            if(isAutoBackup){
                cashCategoryAPI(true);
            }
            return;
        }
        logList = new ArrayList<>();
        isPagination = cursor.getCount() == MyApplication.perPageCount;
        JSONArray dataArray = new JSONArray();
        JSONObject data = null;
        String device_id = SharedPreferenceClass.getValue("androidId", "");
        while (cursor.moveToNext()) {
            String bServer = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
            // Entries whose business has no server id yet are skipped. A non-empty value must be
            // numeric for parseInt.
            if (bServer == null || bServer.isEmpty()) {
                continue;
            }

            int bzServerId = Integer.parseInt(bServer);
            String id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
            String sId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            if (id.matches(".*[a-zA-Z]+.*") || id.isEmpty()) {
                String newId = newOfflineId();
                //update newOffline Id against current OfflineId
                int updateID = MyApplication.DA.updateOfflineId("CashRegister", sId, newId);
                if(updateID > 0){
                    id = newId;
                }

            }

            String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
            double cashIn = cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN"));
            double cashOut = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));
            String date = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
            String cNotes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
            String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
            int isDelete = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
            // An empty string means not deleted, and "1" means isDeleted was greater than zero.
            String deleteOrNot = "";
            if (isDelete > 0) {
                deleteOrNot = "1";
            }

            String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
            String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
            // The local_path column is sent as "ref", and the storage_path column is only tested
            // for "pDel". An empty local_path becomes null, which nullToEmpty still sends as "".
            String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
            String pdf_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            if(storage_path != null && storage_path.isEmpty()){
                storage_path = null;
            }
            if(pdf_path == null){
                pdf_path = "";
            }
            String bill = null;
            // "%.0f" rounds half-up to a whole number, so 1234.5 becomes "1235" and 99.4 becomes
            // "99". With Locale.US and no grouping flag no comma is produced, so the replace only
            // guards.
            String cashIN = String.format(Locale.US, "%.0f", cashIn).replace(",", "");
            String cashOUT = String.format(Locale.US, "%.0f", cashOut).replace(",", "");

            // notes may carry a bill reference after the "_bill_" marker
            if (cNotes != null && !cNotes.isEmpty()) {
                // Notes carry an optional bill after the "_bill_" marker. "_bill_INV7" gives bill
                // "INV7" and no notes, and "rent_bill_INV7" gives notes "rent" and bill "INV7".
                if (cNotes.contains("_bill_")) {
                    if (cNotes.startsWith("_bill_")) {
                        // replace strips every marker, so "_bill_A_bill_B" becomes the bill "AB".
                        bill =  cNotes.replace("_bill_", "");
                        cNotes = null;
                    } else {
                        try {
                            // split drops trailing empty parts, so "rent_bill_" gives one part and
                            // falls to the else branch as notes "rent". With "rent_bill_A_bill_B"
                            // only "A" is kept as the bill, and "B" is lost.
                            String[] splitString = cNotes.split("_bill_");
                            if (splitString.length > 1) {
                                cNotes = splitString[0];
                                bill = splitString[1];
                            } else {
                                cNotes = cNotes.replace("_bill_", "");
                            }

                        } catch (Exception e ){
                            e.printStackTrace();
                        }

                    }
                }

            } else {
                cNotes = null;
            }


            String serverTime = null;
            // A missing column leaves serverTime null, and "pst" is then sent as "".
            try {
                serverTime = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
            } catch ( Exception e ){
                // column may be missing; serverTime stays null
            }
            if(date != null && date.length() != 19){
                date = correctDates(date);
            }

            if(created_at != null && created_at.length() != 19){
                created_at = correctDates(created_at);
            }

            if(updated_at != null && updated_at.length() != 19){
                updated_at = correctDates(updated_at);
            }
            String catId = null;
            try {
                catId = cursor.getString(cursor.getColumnIndexOrThrow("catId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getString may still return null here, and nullToEmpty turns that into "".
            String invId ="";
            try {
                invId = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            data = new JSONObject();
            try {
                data.put("business_id", bzServerId);
                data.put("offline_id", id);
                data.put("serverId", nullToEmpty(serverId));
                data.put("cashIN", nullToEmpty(cashIN));
                data.put("cashOUT", nullToEmpty(cashOUT));
                data.put("entryDate", nullToEmpty(date));
                data.put("notes", nullToEmpty(cNotes));
                data.put("bill", nullToEmpty(bill));
                data.put("ref", nullToEmpty(storage_path));
                data.put("created_at", nullToEmpty(created_at));
                data.put("updated_at", nullToEmpty(updated_at));
                data.put("pst", nullToEmpty(serverTime));
                data.put("cash_category_id", nullToEmpty(catId));
                data.put("ai_invoice_id", nullToEmpty(invId));
                data.put("app", MyApplication.app_version);
                data.put("platform", "1");
                data.put("device_id", nullToEmpty(device_id));
                // A "pDel" value in the storage_path column overrides isDeleted and sends both
                // deleted=1 and pDel=1.
                if (pdf_path.equals("pDel")) {
                    data.put("deleted", 1);
                    data.put("pDel", 1);
                } else {
                    data.put("pDel", 0);
                    if (deleteOrNot != null && !deleteOrNot.isEmpty()) {
                        data.put("deleted", 1);
                    } else {
                        data.put("deleted", 0);
                    }
                }

                if(MyApplication.latitude != 0 && MyApplication.longitude != 0){
                    data.put("lat", MyApplication.latitude);
                    data.put("lng", MyApplication.longitude);
                } else {
                    data.put("lat", "");
                    data.put("lng", "");
                }
                if(MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()){
                    data.put("ip",MyApplication.ipAddress);
                } else {
                    data.put("ip", "");
                }
                data.put("fb_key", getFbKey(fb_id));
                dataArray.put(data);
            } catch (Exception e) {
               sendBackupLogs("cash", data , e);
            }

        }

        if (dataArray.length() > 0) {
            String url = Urls.backupUrl + "/cash-register/bulkCreateUpdateCashRegister";
            JsonArrayRequest CartItemArray = new JsonArrayRequest(Request.Method.POST, url, dataArray,
                    new BackupResponseListener(this, isAutoBackup, 14),
                    new BackupResponseListener(this, isAutoBackup, 15)) {

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }

            };

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            CartItemArray.setRetryPolicy(new DefaultRetryPolicy(
                    MyApplication.initialTimeoutMs,
                    MyApplication.maxNumRetries,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(CartItemArray);
            MyApplication.isInProcess = true;
        } else {
            if(isAutoBackup){
                cashCategoryAPI(true);
            }
        }

    }

    /**
     * Ads are shown only when online, the user is neither farmer nor livestock, showAds is on,
     * endDate is not in the future, and isAdsSubscription is on.
     */
    public boolean checkAdsCriteria() {
        if(!isOnline()){
            return false;
        }
        SharedPreferenceClass.getInstance(getApplicationContext());
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            return false;
        } else if (!SharedPreferenceClass.getBooleanValue("showAds", false)) {
            return false;
        } else if (SharedPreferenceClass.getLongValue("endDate", 1610218800000L) > System.currentTimeMillis()) {
            return false;
        } else if (!SharedPreferenceClass.getBooleanValue("isAdsSubscription", false)) {
            return false;
        }

        return true;
    }




}
