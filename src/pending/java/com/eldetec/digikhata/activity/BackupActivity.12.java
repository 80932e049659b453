package com.eldetec.digikhata.activity;

import android.database.Cursor;
import android.net.Uri;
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackupActivity extends ParentClass
        implements SMSReceiver3.OTPReceiveListener {

    // Backup State
    private int total_entries = 0;
    private int completed = 0;
    private int perPage = 500;
    private boolean isPagination;
    private List<String> logList;

    @Override
    public void businessAPI(final boolean end) {

        // Counters are reset per page. Only one request is sent per page, so completed reaches
        // total_entries after that single response.
        total_entries = 0;
        completed = 0;
        // The next page is fetched by the same query with no offset. Paging forward therefore
        // depends on the rows sent here no longer being returned once their responses are applied.
        Cursor businessRecord = MyApplication.DA.getBusinessPaginated(perPage);
        if(businessRecord.getCount()>0){

            String urlValue = Urls.backupUrl + "/business/bulkCreateUpdateBusiness";

            logList = new ArrayList<>();
            // A full page (exactly perPage rows, 500) marks this run as paginated, so the next
            // page is requested once this one finishes. A final page of exactly 500 rows costs one
            // extra call, which finds no rows and falls through to the end branch.
            isPagination = businessRecord.getCount() == perPage;
            JSONArray epJsonArray = new JSONArray();
            String androidId = SharedPreferenceClass.getValue("androidId","");

            // Firebase storage folder for business images
            StorageReference storageReference = FirebaseStorage.getInstance().getReference().
                    child("Images").
                    child(MyApplication.phone_without_plus).
                    child("Business");

            while (businessRecord.moveToNext()) {

                int col = -1;
                String offlineId =  "";
                String serverId =  "";

                String created_at =  "";
                String updated_at =  "";

                String pst = null;
                String name =  "";
                String city =  "";
                String email =  "";
                String fullAddress =  "";
                String address =  "";
                String phone =  "";
                String tagline =  "";
                String category =  "";
                String type =  "";

                String catValue = null;
                String typeValue = null;

                String currency =  "";
                String owner_name =  "";
                String gender =  "";
                String localPath = "";
                String storagePath = "";
                int isDeleted = 0;
                int isDokaan = 0;

                String countryName = "";
                String featureName = "";
                String adminArea = "";
                String locality = "";
                String subLocality = "";
                String subAdminArea = "";
                String lat = "";
                String lng = "";
                String addressLine = "";

                String customerGave =  "", customerGot =  "";
                String supplierPurchase =  "", supplierPayment =  "";
                String bankIn =  "", bankOut =  "";

                //business Ids
                col = businessRecord.getColumnIndexOrThrow("offlineId");
                offlineId = nullToEmpty(businessRecord.getString(col));
                String id = businessRecord.getString(businessRecord.getColumnIndexOrThrow("id"));
                // An offline id containing any ASCII letter, or an empty one, is replaced with a
                // fresh id. For example "abc123" gets a new id, while "173045" is kept.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String oldOfflineId = offlineId;
                    offlineId = newOfflineId();
                    // keep the old id when the new one could not be stored
                    if (MyApplication.DA.updateOfflineId("Business", id, offlineId) <= 0){
                        offlineId = oldOfflineId;
                    }
                }
                serverId = businessRecord.getString(businessRecord.getColumnIndexOrThrow("serverId"));

                //business basic
                col = businessRecord.getColumnIndexOrThrow("name");
                name = businessRecord.getString(col);
                col = businessRecord.getColumnIndexOrThrow("phone");
                phone = businessRecord.getString(col) != null ? businessRecord.getString(col) : "";

                if(!phone.isEmpty()){
                    // Everything except digits is removed. For example "+1 (555) 010-0199" becomes
                    // "15550100199".
                    phone = phone.replaceAll("[^0-9]","");
                }

                String fb_id = businessRecord.getString(businessRecord.getColumnIndexOrThrow("fb_id"));

                col = businessRecord.getColumnIndexOrThrow("city");
                city = businessRecord.getString(col);

                col = businessRecord.getColumnIndexOrThrow("address");
                address = businessRecord.getString(col);
                col = businessRecord.getColumnIndexOrThrow("tagline");
                tagline = businessRecord.getString(col);
                col = businessRecord.getColumnIndexOrThrow("email");
                email = businessRecord.getString(col);

                // Any positive stored value is sent as deleted = 1.
                isDeleted = businessRecord.getInt(businessRecord.getColumnIndexOrThrow("isDeleted")) > 0? 1:0;

                col = businessRecord.getColumnIndexOrThrow("created_at");
                created_at = businessRecord.getString(col);
                col = businessRecord.getColumnIndexOrThrow("updated_at");
                updated_at = businessRecord.getString(col);

                //business paths, currency, type and category
                try {
                    col = businessRecord.getColumnIndexOrThrow("local_path");
                    localPath = businessRecord.getString(col);

                    col = businessRecord.getColumnIndexOrThrow("storage_path");
                    storagePath = businessRecord.getString(col);

                    col = businessRecord.getColumnIndexOrThrow("currency");
                    currency = businessRecord.getString(col);

                    col = businessRecord.getColumnIndexOrThrow("type");
                    String typeStr = businessRecord.getString(col);
                    if (typeStr != null && !typeStr.isEmpty()){
                        String [] typeArr = typeStr.split("-");
                        if (typeArr.length >=2){
                            type = typeArr[0].trim();
                            // This takes everything after the first two characters, so it assumes
                            // a one-character code before the dash. For example "A-Retail" gives
                            // type "A" and typeValue "Retail".
                            typeValue = typeStr.substring(2).trim();
                        }else {
                            type = typeStr;
                        }
                    }

                    col = businessRecord.getColumnIndexOrThrow("category");
                    String categoryStr = businessRecord.getString(col);
                    if (categoryStr != null && !categoryStr.isEmpty()){
                        String [] categoryArr = categoryStr.split("-");
                        if (categoryArr.length >= 2){
                            category = categoryArr[0].trim();
                            // This takes everything after the first four characters. For example
                            // "12 - Food" gives category "12", and substring(4) is " Food",
                            // trimmed to "Food". A code of a different width shifts that cut.
                            catValue = categoryStr.substring(4).trim();
                        }else {
                            category = categoryStr;
                        }
                    }

                    // The rupee sign is replaced by the ASCII "Rs" before sending. A null or empty
                    // currency is sent as "".
                    currency = currency == null || currency.isEmpty() ? "" :
                            currency.replace("₨","Rs");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //business owner
                try {
                    col = businessRecord.getColumnIndexOrThrow("gender");
                    gender = businessRecord.getString(col);
                    col = businessRecord.getColumnIndexOrThrow("owner_name");
                    owner_name = businessRecord.getString(col);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //serverTime
                try {col = businessRecord.getColumnIndexOrThrow("serverTime");pst = businessRecord.getString(col);} catch (Exception e) {}

                //isDokaan
                try {col = businessRecord.getColumnIndexOrThrow("isDokaan");isDokaan = businessRecord.getInt(col);} catch (Exception e) {}

                // FullAddress
                try {
                    col = businessRecord.getColumnIndexOrThrow("fullAddress");
                    fullAddress = businessRecord.getString(col);

                    // A stored value containing "null" anywhere, in any case, is skipped rather
                    // than parsed. Any parse failure leaves all address parts as "".
                    if(fullAddress != null && !fullAddress.isEmpty() && !fullAddress.toLowerCase().contains("null")){
                        JSONObject localObject = new JSONObject(fullAddress);
                        addressLine = localObject.has("addressLine") ? localObject.getString("addressLine") : "";
                        adminArea = localObject.has("adminArea") ? localObject.getString("adminArea") : "";
                        featureName = localObject.has("featureName") ? localObject.getString("featureName") : "";
                        subAdminArea = localObject.has("subAdminArea") ? localObject.getString("subAdminArea") : "";
                        countryName = localObject.has("countryName") ? localObject.getString("countryName") : "";
                        locality = localObject.has("locality") ? localObject.getString("locality") : "";
                        subLocality = localObject.has("subLocality") ? localObject.getString("subLocality") : "";
                        lat = localObject.has("lat") ? localObject.getString("lat") : "";
                        lng = localObject.has("lng") ? localObject.getString("lng") : "";
                    }
                } catch (JSONException e) {
                } catch (Exception e) {}

                // Image sync runs asynchronously and independently of the backup request. The
                // sPath sent below is the value read before any upload completes.
                if(((localPath != null && !localPath.isEmpty()))){
                    if(localPath.equals("deleted")){
                        if(storagePath != null && !storagePath.isEmpty()){
                            // Remote photos are always named fb_id + ".jpg" inside the
                            // Images/<phone>/Business folder.
                            StorageReference businessPhotoRef = storageReference.child(fb_id + ".jpg");
                            businessPhotoRef.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    try {
                                        // Local image paths are cleared only after the remote
                                        // delete succeeds. After a failed delete, the "deleted"
                                        // marker stays and the delete is retried on the next
                                        // backup.
                                        MyApplication.DA.updateBusinessImagePaths(id);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }});
                        }
                    }else if(storagePath == null || storagePath.isEmpty()){

                        Uri file = Uri.parse(localPath);
                        String imgFile = fb_id + ".jpg";
                        StorageReference businessPhotoRef = storageReference.child(imgFile);

                        businessPhotoRef.putFile(file).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                storageReference.child(imgFile).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        try {
                                            // The download URL is stored only after both the
                                            // upload and the URL lookup succeed. If either fails,
                                            // storage_path stays empty and the upload is retried
                                            // next time.
                                            MyApplication.DA.insertBusinessStoragePath(fb_id,uri.toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }

                // Dates that are not exactly 19 characters long are passed through correctDates.
                // Null dates are left null and sent as "".
                if(created_at != null){
                    if(created_at.length() != 19){
                        created_at = correctDates(created_at);
                    }
                }
                if(updated_at != null){
                    if(updated_at.length() != 19){
                        updated_at = correctDates(updated_at);
                    }
                }

                //business Amounts
                try {
                    col = businessRecord.getColumnIndexOrThrow("customer_gave");
                    // The US locale fixes "." as the decimal mark, and the grouping commas are
                    // then stripped. For example 1234567.891 becomes "1,234,567.891" and then
                    // "1234567.891". The default instance keeps at most three fraction digits, so
                    // 12.34567 is sent as "12.346".
                    customerGave =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(col)).replace(",","");
                    col = businessRecord.getColumnIndexOrThrow("customer_got");
                    customerGot =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(col)).replace(",","");

                    col = businessRecord.getColumnIndexOrThrow("supplier_purchase");
                    supplierPurchase =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(col)).replace(",","");
                    col = businessRecord.getColumnIndexOrThrow("supplier_payment");
                    supplierPayment =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(col)).replace(",","");

                    bankIn =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(businessRecord.getColumnIndexOrThrow("bank_in"))).replace(",","");
                    bankOut =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(businessRecord.getColumnIndexOrThrow("bank_out"))).replace(",","");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JSONObject epJsonObject = new JSONObject();

                try {
                    epJsonObject.put("user_id",SharedPreferenceClass.getValue("LoginId",""));
                    epJsonObject.put("offline_id",offlineId);
                    epJsonObject.put("serverId",nullToEmpty(serverId));
                    epJsonObject.put("name",nullToEmpty(name));
                    epJsonObject.put("owner",nullToEmpty(owner_name));
                    epJsonObject.put("phone",nullToEmpty(phone));
                    epJsonObject.put("gender",nullToEmpty(gender));
                    epJsonObject.put("email",nullToEmpty(email));
                    epJsonObject.put("address",nullToEmpty(address));
                    epJsonObject.put("city",nullToEmpty(city));
                    epJsonObject.put("currency",nullToEmpty(currency));
                    // The "category" key carries the tagline, while "cat" carries the parsed
                    // category code.
                    epJsonObject.put("category",nullToEmpty(tagline));
                    epJsonObject.put("cat",nullToEmpty(category));
                    epJsonObject.put("catValue",nullToEmpty(catValue));
                    epJsonObject.put("type",nullToEmpty(type));
                    epJsonObject.put("typeValue",nullToEmpty(typeValue));
                    epJsonObject.put("sPath",nullToEmpty(storagePath));
                    epJsonObject.put("created_at",nullToEmpty(created_at));
                    epJsonObject.put("updated_at",nullToEmpty(updated_at));
                    epJsonObject.put("pst",nullToEmpty(pst));
                    epJsonObject.put("address_line",addressLine);
                    epJsonObject.put("admin_area",adminArea);
                    epJsonObject.put("feature_name",featureName);
                    epJsonObject.put("sub_admin_area",subAdminArea);
                    epJsonObject.put("country_name",countryName);
                    epJsonObject.put("locality",locality);
                    epJsonObject.put("sub_locality",subLocality);
                    epJsonObject.put("lat",lat);
                    epJsonObject.put("lng",lng);
                    epJsonObject.put("app",MyApplication.app_version);
                    epJsonObject.put("platform","1");
                    epJsonObject.put("device_id",nullToEmpty(androidId));
                    if (isDeleted!=0){
                        epJsonObject.put("deleted", 1);
                    }else {
                        epJsonObject.put("deleted", 0);
                    }
                    epJsonObject.put("pDel", 0);
                    epJsonObject.put("fb_key",getFbKey(fb_id));

                    epJsonObject.put("customer_gave",customerGave);
                    epJsonObject.put("customer_got",customerGot);
                    epJsonObject.put("supplier_purchase",supplierPurchase);
                    epJsonObject.put("supplier_payment",supplierPayment);
                    epJsonObject.put("bank_in",bankIn);
                    epJsonObject.put("bank_out",bankOut);

                    epJsonObject.put("is_dokaan",isDokaan);

                    epJsonArray.put(epJsonObject);

                } catch (Exception e) {
                    // A row whose JSON could not be built is logged and left out of the batch. The
                    // other rows are still sent.
                    sendBackupLogs("business",epJsonObject,e);
                }
            }

            // If every row failed to build, nothing is sent. The chain then only continues when
            // end is true.
            if(epJsonArray.length() > 0){

                total_entries = total_entries+1;

                JsonArrayRequest putRequest = new JsonArrayRequest(Request.Method.POST, urlValue, epJsonArray,
                        new Response.Listener<JSONArray>()
                        {
                            @Override
                            public void onResponse(JSONArray response)
                            {

                                JSONObject localObject = return_with_save_log("biz",response);

                                boolean status = false;
                                JSONArray data = null;

                                try {
                                    status = localObject.getBoolean("status");
                                    data = localObject.getJSONArray("data");
                                } catch (Exception e) {
                                }

                                // A response without a true "status" is skipped entirely. So are a
                                // missing "data" array and an unparsable body; none of these
                                // change local rows.
                                if (status){
                                    try {
                                        for(int i=0; i<data.length(); i++){
                                            try {
                                                JSONObject statusObject = data.getJSONObject(i);

                                                String ofl_id = statusObject.has("offline_id") ? statusObject.getString("offline_id") : "";
                                                String statusValue = statusObject.has("status") ? statusObject.getString("status") : "";

                                                // Result entries without an offline_id are ignored.
                                                if(ofl_id.equals("")){
                                                }else {
                                                    if(!statusValue.equals("")){
                                                        // A "deleted" result removes the local business. Any
                                                        // other non-empty status is written as the sync
                                                        // marker on the business and on its Ledger and
                                                        // PartyLedger rows.
                                                        if(statusValue.equals("deleted")){
                                                            //delete from local DB
                                                            try {MyApplication.DA.deleteBusiness(ofl_id);} catch (Exception e) {}
                                                        }else {
                                                            //update serverId
                                                            try {
                                                                String fb_id = MyApplication.DA.getCheckBusinessOfflineId("fb_id",ofl_id);
                                                                String updatedId = MyApplication.DA.getCheckBusinessOfflineId("updated_at",ofl_id);

                                                                if(fb_id != null && !fb_id.isEmpty()){
                                                                    // Ledger rows are looked up by fb_id and by the
                                                                    // business's updated_at. An empty result skips that
                                                                    // table.
                                                                    String fb_ledger = MyApplication.DA.getLedgerBusinessTime("fb_id",updatedId,"Ledger",fb_id);
                                                                    String pb_ledger = MyApplication.DA.getLedgerBusinessTime("fb_id",updatedId,"PartyLedger",fb_id);

                                                                    if(MyApplication.DA.updateBusinessSync(statusValue,ofl_id,"Business",0)>0){}
                                                                    if(!fb_ledger.isEmpty()){if(MyApplication.DA.updateBusinessSync(statusValue,fb_ledger,"Ledger",0)>0){}}
                                                                    if(!pb_ledger.isEmpty()){if(MyApplication.DA.updateBusinessSync(statusValue,pb_ledger,"PartyLedger",0)>0){}}
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {}
                                }

                                // Both the success and error paths advance the chain, so a failed
                                // page never stalls the backup. A full page loops back for the
                                // next page; otherwise the backup moves on to ledgers.
                                success = true;
                                completed = completed + 1;
                                if(isPagination && completed==total_entries){
                                    // Passing true lets the next call go on to clientAPI when it
                                    // finds nothing left.
                                    businessAPI(true);
                                }else {
                                    ledgerAPI(isPagination);
                                }
                            }
                        }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is logged after the chain has advanced. A logging failure is
                        // swallowed and cannot block the next step.
                        success = false;
                        completed = completed + 1;
                        if(isPagination && completed==total_entries){
                            businessAPI(true);
                        }else {
                            ledgerAPI(isPagination);
                        }

                        try {
                            // logList is recreated for every page, so it only holds entries from
                            // the current page.
                            logList.add("biz");
                            MyApplication.DA.addErrorLog("biz","ledger backup",epJsonArray,error,logList);
                        } catch (Exception e) {}

                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<String, String>();
                        // The token is read when Volley builds the request, so a token refreshed
                        // before the request is sent is the one used.
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }
                };
                RequestQueue mRequestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

                // The timeout and retry count come from MyApplication. The backoff multiplier is
                // Volley's default.
                putRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                mRequestQueue.add(putRequest);

                // The in-process flag is set only when a request was actually queued.
                MyApplication.isInProcess = true;
            }else {
                // With no rows left to send, the backup only continues to clientAPI when end is
                // true, as it is when this call came from a previous page.
                if(end){
                    clientAPI(true);
                }
            }
        }else {
            if(end){
                clientAPI(true);
            }
        }
    }
}
