package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.PaymentModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private List<String> logList;
    private boolean isPagination = false;
    private boolean stopAutoBackup = false;

    // <----------------------------- Online Backup APIs of Item Categories starts here ----------------------------->

    public void itemCategoryAPI(final boolean hasInvoice)
    {
        // Only one backup batch may be in flight at a time; while isInProcess is set, or during
        // maintenance, this call does nothing and does not chain to the next stage.
        if(MyApplication.apiMaintenance || MyApplication.isInProcess){
            return;
        }

        try
        {
            // Refreshed from preferences on every run, so a change takes effect on the next batch.
            stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
            Cursor cursor = MyApplication.DA.getNotSyncedItemCategoryPaginated(MyApplication.perPageCount);

            if(cursor.getCount()<=0)
            {
                if(hasInvoice){
                    invoiceAPI(true);
                }
                return;
            }

            logList = new ArrayList<>();
            // A full page means more unsynced rows may remain after this batch; a short page means
            // this is the last one.
            isPagination = cursor.getCount() == MyApplication.perPageCount;
            JSONArray categoryArray = new JSONArray();
            String androidId = SharedPreferenceClass.getValue("androidId", "");

            while (cursor.moveToNext()) {

                String bServerId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
                // Rows whose business has no server id yet are skipped and are not sent in this
                // batch.
                if(bServerId == null || bServerId.isEmpty()){
                    continue;
                }

                // A non-numeric id throws here; the outer catch then runs invoiceAPI(true) even
                // when hasInvoice is false.
                int businessId = Integer.parseInt(bServerId);

                String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                String categoryId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                // An offline id that is empty or contains any letter is replaced. The new id is
                // used only if the database update changed at least one row, so the payload always
                // matches what is stored.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newId = newOfflineId();
                    if (MyApplication.DA.updateOfflineId("ItemCategory", categoryId, newId) > 0) {
                        offlineId = newId;
                    }
                }
                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                // Any positive flag is sent as 1, so the server only ever sees 0 or 1.
                int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
                String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                String updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                // Any timestamp whose length is not exactly 19 characters is passed through
                // correctDates; a null one is left alone and sent as an empty string.
                if(createdAt!=null && createdAt.length()!=19){
                    createdAt = correctDates(createdAt);
                }
                if(updatedAt!=null && updatedAt.length()!=19){
                    updatedAt = correctDates(updatedAt);
                }

                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put("business_id", businessId);
                    jsonObject.put("offline_id", offlineId);
                    jsonObject.put("serverId", nullToEmpty(serverId));
                    jsonObject.put("name", nullToEmpty(name));
                    jsonObject.put("created_at", nullToEmpty(createdAt));
                    jsonObject.put("updated_at", nullToEmpty(updatedAt));
                    jsonObject.put("app", MyApplication.app_version);
                    jsonObject.put("platform", "1");
                    jsonObject.put("device_id", nullToEmpty(androidId));
                    jsonObject.put("position", 0);
                    jsonObject.put("os", 1);
                    jsonObject.put("pDel", 0);

                    if(isDeleted==1) {
                        jsonObject.put("deleted", 1);
                    }
                    else {
                        jsonObject.put("deleted", 0);
                    }

                    // Coordinates are sent only when both are non-zero; otherwise both go out as
                    // empty strings, so a point lying exactly on the equator or the prime meridian
                    // counts as unknown.
                    if(MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                        jsonObject.put("lat", MyApplication.latitude);
                        jsonObject.put("lng", MyApplication.longitude);
                    }
                    else {
                        jsonObject.put("lat", "");
                        jsonObject.put("lng", "");
                    }

                    String ipAddress = MyApplication.ipAddress;
                    if(ipAddress != null && !ipAddress.isEmpty()) {
                        jsonObject.put("ip", ipAddress);
                    }
                    else {
                        jsonObject.put("ip", "");
                    }

                    categoryArray.put(jsonObject);

                }

                catch (Exception ex) {
                    // A row whose JSON fails to build is logged and left out; the remaining rows
                    // are still sent.
                    sendBackupLogs("itemCat", jsonObject, ex);
                }
            }

            if (categoryArray.length() > 0) {

                String url = "/categories/bulkCreateUpdateCategories";
                // The same listener class handles success and error, told apart by the code passed
                // in: 0 and 1 here, 11 and 12 for items.
                Request<JSONArray> request = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + url, categoryArray,
                        new BackupResponseListener(this, hasInvoice, 0),
                        new BackupResponseListener(this, hasInvoice, 1)) {

                    @Override
                    public Map<String, String> getHeaders() {

                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // Volley adds timeout × multiplier to the timeout on each retry, so 1.0f doubles
                // it: with a 10000 ms start, the retries wait 20000 ms and then 40000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                requestQueue.add(request);
                // Set only after the request is queued, so an empty batch never blocks later
                // calls.
                MyApplication.isInProcess = true;
            }
            else if(hasInvoice){
                invoiceAPI(true);
            }
        }
        catch (Exception ex)
        {
            // On any failure, move on to the invoice backup
            invoiceAPI(true);
        }
    }

    // <----------------------------- Online Backup APIs of Item Categories ends here ----------------------------->

    // <----------------------------- Online Backup APIs of Items starts here ----------------------------->

    public void itemsAPI(final boolean hasInvoice)
    {
        if(MyApplication.apiMaintenance || MyApplication.isInProcess){
            return;
        }

        // Unlike itemCategoryAPI, this method has no outer catch, so a cursor or parse failure
        // reaches the caller and the chain does not continue.
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        Cursor cursor = MyApplication.DA.getNotSyncedItemsPaginated(MyApplication.perPageCount);

        if(cursor.getCount()<=0)
        {
            if(hasInvoice){
                stockAPI(true);
            }
            return;
        }

        logList = new ArrayList<>();
        isPagination = cursor.getCount() == MyApplication.perPageCount;
        String bServerId,offlineId, name,unit, serverId,local_path,storage_path,serverTime,createdAt,updatedAt,catId,barcode,sku;
        double qty, lowStock, costPrice, sellingPrice;
        int isDeleted,businessId;
        JSONArray inventoryArray = new JSONArray();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        // assignPhone() runs before the storage path below is built from
        // MyApplication.phone_without_plus.
        assignPhone();
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // All item images and thumbnails live under Images/<phone>/Items.
        final StorageReference storageRef = storage.getReference().child("Images").child(MyApplication.phone_without_plus).child("Items");

        while (cursor.moveToNext()) {

            bServerId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
            if(bServerId == null || bServerId.isEmpty()){
                continue;
            }

            businessId = Integer.parseInt(bServerId);

            offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
            final String itemId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                String newId = newOfflineId();
                if (MyApplication.DA.updateOfflineId("Items", itemId, newId) > 0) {
                    offlineId = newId;
                }
            }
            serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
            final String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
            name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
            qty = cursor.getDouble(cursor.getColumnIndexOrThrow("qty"));
            lowStock = cursor.getDouble(cursor.getColumnIndexOrThrow("lowStock"));
            costPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice"));
            sellingPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice"));
            isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
            createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
            updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
            local_path = null;
            storage_path = null;
            serverTime = null;
            try
            {
                // getColumnIndexOrThrow throws when a column is absent, so on older tables both
                // paths stay null and no image work is done.
                local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }

            try
            {
                serverTime = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
            }
            catch(Exception ex){}

            if(local_path!=null && !local_path.isEmpty())
            {
                // "deleted" marks an image the user removed; the uploaded copy and its thumbnail
                // are deleted from storage.
                if(local_path.equals("deleted"))
                {
                    if(storage_path!=null && !storage_path.isEmpty())
                    {
                        // split takes a regex, so the dot matches any character. For example,
                        // "abcdefghijklmIMG1.jpg?x" becomes "abcdefghijklmIMG1", then "IMG1" after
                        // dropping 13 characters, then "IMG1.jpg"; the thumb is "IMG1_thumb.jpg".
                        String img_name = storage_path.split(".jpg")[0];
                        img_name=img_name.substring(13);
                        img_name=img_name+".jpg";
                        String img_name_thumb = img_name.replace(".jpg", "_thumb.jpg");
                        // The local paths are updated only after the main image delete succeeds.
                        // The thumbnail delete is not awaited, and this row's JSON is built before
                        // either finishes, so it still carries the old storage path.
                        storageRef.child(img_name).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                MyApplication.DA.updateItemImagePaths(itemId);
                            }
                        });
                        storageRef.child(img_name_thumb).delete();
                    }
                }
                else
                {
                    if(storage_path==null || storage_path.isEmpty())
                    {
                        // Image not uploaded already

                        Uri file = Uri.parse(local_path);
                        // Assumes local_path is longer than 17 characters; the stored file name is
                        // everything after the first 17.
                        String d_name = local_path.substring(17);
                        // Upload and URL lookup are asynchronous. The download URL is saved by
                        // fbId afterwards, and this batch sends an empty sPath for the item.
                        storageRef.child(d_name).putFile(file).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot snapshot) {

                                storageRef.child(d_name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {

                                        MyApplication.DA.insertItemStoragePath(fb_id, uri.toString());
                                    }
                                });
                            }
                        });

                        // Thumbnails are uploaded only below API 30. The thumb path drops the last
                        // 17 characters of local_path, then appends "Thumbnails/" and d_name.
                        if (Build.VERSION.SDK_INT < 30) {
                            Uri thumb = Uri.parse(local_path.substring(0,local_path.length() - 17)+"Thumbnails/"+d_name);
                            StorageReference riversRef = storageRef.child(d_name.replace(".jpg", "_thumb.jpg"));
                            riversRef.putFile(thumb);
                        }
                    }
                }
            }

            if(createdAt!=null && createdAt.length()!=19){
                createdAt = correctDates(createdAt);
            }
            if(updatedAt!=null && updatedAt.length()!=19){
                updatedAt = correctDates(updatedAt);
            }
            // Older tables may lack these columns; missing ones are sent as empty strings, and
            // nullStringToEmpty covers null values.
            try
            {
                catId = cursor.getString(cursor.getColumnIndexOrThrow("catId"));
            }
            catch(Exception ex) {
                catId = "";
            }
            try
            {
                barcode = cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
            }
            catch(Exception ex) {
                barcode = "";
            }
            try
            {
                sku = cursor.getString(cursor.getColumnIndexOrThrow("sku"));
            }
            catch(Exception ex) {
                sku = "";
            }

            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("business_id", businessId);
                jsonObject.put("offline_id", offlineId);
                jsonObject.put("serverId", nullToEmpty(serverId));
                jsonObject.put("name", nullToEmpty(name));
                jsonObject.put("unit", nullToEmpty(unit));
                jsonObject.put("qty", qty);
                jsonObject.put("lowStock", lowStock);
                jsonObject.put("costPrice", costPrice);
                jsonObject.put("sellingPrice", sellingPrice);
                jsonObject.put("sPath", nullToEmpty(storage_path));
                jsonObject.put("created_at", nullToEmpty(createdAt));
                jsonObject.put("updated_at", nullToEmpty(updatedAt));
                jsonObject.put("pst", nullToEmpty(serverTime));
                jsonObject.put("app", MyApplication.app_version);
                jsonObject.put("platform", "1");
                jsonObject.put("device_id", nullToEmpty(androidId));

                if(isDeleted==1) {
                    jsonObject.put("deleted", 1);
                }
                else {
                    jsonObject.put("deleted", 0);
                }
                jsonObject.put("pDel", 0);

                jsonObject.put("fb_key", getFbKey(fb_id));

                jsonObject.put("cat_id", nullStringToEmpty(catId));
                jsonObject.put("barcode", nullStringToEmpty(barcode));
                jsonObject.put("sku", nullStringToEmpty(sku));

                inventoryArray.put(jsonObject);

            }

            catch (Exception ex) {
                sendBackupLogs("inventory", jsonObject, ex);
            }
        }

        if (inventoryArray.length() > 0) {

            String url = "/inventory/bulkCreateUpdateInventory";
            Request<JSONArray> request = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + url, inventoryArray,
                    new BackupResponseListener(this, hasInvoice, 11),
                    new BackupResponseListener(this, hasInvoice, 12)) {

                @Override
                public Map<String, String> getHeaders() {

                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            requestQueue.add(request);
            MyApplication.isInProcess = true;
        }
        else if(hasInvoice){
            stockAPI(true);
        }
    }

    // <----------------------------- Online Backup APIs of Items ends here ----------------------------->

    public void linkAccount(Context context, PaymentModel paymentModel){
        // All fields go in the query string, each Uri.encode'd so spaces, & and = in names or
        // titles do not split parameters.
        String url = "https://ledger.example/api/accounts/link?" +
                "AccountNumber="+Uri.encode(paymentModel.getAccountNUmber()) +
                "&BankTitle=" + Uri.encode(paymentModel.getBankName()) +
                "&BankShortName=" + Uri.encode(paymentModel.getBankShortName()) +
                "&number=" + Uri.encode(paymentModel.getFrom()) +
                "&nickname=" + Uri.encode(paymentModel.getNickName());
        // Result codes 0 and 1 let the listeners tell success from error.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new PaymentModelListener(this, paymentModel, context, 0),
                new ContextResponseListener(this, context, 1)){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String,String> headers = new HashMap<>();
                // Sent as a plain "token" header, unlike the Bearer header used by backups; it is
                // empty when no auth token is stored.
                headers.put("token", SharedPreferenceClass.getValue("authToken", ""));
                return headers;
            }
        };

        // A fresh queue is created on each call instead of using VolleySingleton.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                1.0f));
        // Responses are not stored in Volley's cache, so a repeated link always reaches the
        // server.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    public String loadLanguage(){
        SharedPreferenceClass.getInstance(getApplicationContext());
        String lang = SharedPreferenceClass.getValue("language", "");
        setLocale(lang);
        return lang;
    }

    public boolean lockWeb(){
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Farmer and livestock users, and users with isLimitOff, are never locked. Otherwise the
        // app locks once the stored endDate, or the built-in default when none is stored, is at or
        // before now.
        if(SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)){
            return false;
        }
        if(SharedPreferenceClass.getBooleanValue("isLimitOff", false)){
            return false;
        }else if(SharedPreferenceClass.getLongValue("endDate", 1610218800000L) <= System.currentTimeMillis()){
            return true;
        }
        return false;
    }

    //<--------------------------- Google Analytics Tracking Cod starts here ---------------------->
    public void logFirebaseEvent(String eventName, String title){
        String value = SharedPreferenceClass.getValue("uuid", "");
        // A missing uuid is generated and stored, but this call still sends the empty value read
        // above; only later events carry the new id.
        if(value == null || value.isEmpty()){
            SharedPreferenceClass.setValue("uuid", UUID.randomUUID().toString());
        }
        Bundle bundle = new Bundle();
        bundle.putString("number", value);
        bundle.putString("date_time", current_date_time());

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setUserId(value);
        mFirebaseAnalytics.logEvent(eventName, bundle);

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent(eventName,bundle);

        mixpanel("", eventName);
    }

    public void logFirebaseValueEvent(String eventName, String title, double value){
        String uuid = SharedPreferenceClass.getValue("uuid", "");
        if(uuid == null || uuid.isEmpty()){
            SharedPreferenceClass.setValue("uuid", UUID.randomUUID().toString());
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        // Currency is always PKR, whatever the value.
        bundle.putString("currency", "PKR");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setUserId(uuid);
        mFirebaseAnalytics.logEvent(eventName, bundle);

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle bundle2 = new Bundle();
        bundle2.putString("number", uuid);
        bundle2.putDouble("value", value);
        bundle2.putString("date_time", current_date_time());
        logger.logEvent(eventName,bundle2);

        mixpanel("", eventName);
    }

    public void logPaymentsEvent(String eventName, String from, String phone, String amount){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("number", from);
        bundle.putString("epNumber", phone);
        bundle.putString("amount", amount);

        bundle.putString("date_time", current_date_time());
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public void logPaymentsLoginEvent(String eventName, String from, String phone){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("number", from);
        bundle.putString("epNumber", phone);

        bundle.putString("date_time", current_date_time());
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public void logAdjustEvent(String eventName, String event_token){
        // These three methods only make sure a uuid is stored, and only when adjustStatus is set;
        // the event arguments are not sent anywhere.
        boolean adjustStatus = SharedPreferenceClass.getBooleanValue("adjustStatus", false);
        if(adjustStatus){
            String value = SharedPreferenceClass.getValue("uuid", "");
            if(value == null || value.isEmpty()){
                SharedPreferenceClass.setValue("uuid", UUID.randomUUID().toString());
            }
        }
    }

    public void logAdjustValueEvent(String eventName, String title, double value){
        boolean adjustStatus = SharedPreferenceClass.getBooleanValue("adjustStatus", false);
        if(adjustStatus){
            String uuid = SharedPreferenceClass.getValue("uuid", "");
            if(uuid == null || uuid.isEmpty()){
                SharedPreferenceClass.setValue("uuid", UUID.randomUUID().toString());
            }
        }
    }

    public void logAdjustRealMoneyEvent(String eventName, String title, String message){
        boolean adjustStatus = SharedPreferenceClass.getBooleanValue("adjustStatus", false);
        if(adjustStatus){
            String value = SharedPreferenceClass.getValue("uuid", "");
            if(value == null || value.isEmpty()){
                SharedPreferenceClass.setValue("uuid", UUID.randomUUID().toString());
            }
        }
    }
}
