package com.eldetec.digikhata.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backup screen that uploads local client rows and their images to the server in pages, then
 * chains to the transaction backup.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {
    private boolean isPagination;
    private int total_entries = 0;
    private int perPage = 500;
    private List<String> logList;


    /**
     * Sends one page of at most perPage clients as a single bulk POST. When bool is true and there
     * is nothing to send, the chain moves straight on to transactionAPI.
     */
    @Override
    public void clientAPI(boolean bool) {

        // get records from database;
        Cursor cursor = MyApplication.DA.getClientsPaginated(perPage);
        if(cursor.getCount()>0){
            logList = new ArrayList<>();
            // A full page means more rows may remain, so the next page is still needed.
            if(cursor.getCount() == perPage){
                isPagination = true;
            }
            else{
                isPagination = false;
            }
        }
        else{
            // With no rows left, the chain continues to transactions only when bool is true.
            if(bool){
                transactionAPI(bool);
            }

            return;
        }
        JSONArray jArr = new JSONArray();
        String androidId = SharedPreferenceClass.getValue("androidId","");
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // Client images live under Images/<phone without plus>/Clients in Firebase Storage.
        StorageReference storageRef = storage.getReference().child("Images").child(MyApplication.phone_without_plus).child("Clients");
        while(cursor.moveToNext()){
            String bServerId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
            // Rows without a business server id are skipped entirely and never sent.
            if(bServerId != null && !bServerId.isEmpty()) {
                int b_serverid = Integer.parseInt(bServerId);
                String offline_id = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                offline_id = nullToEmpty(offline_id);
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                // An empty offline id, or one containing letters, gets a fresh id. If the database
                // update changes no row, the stored value is re-read and sent instead.
                if(offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()){
                    offline_id = newOfflineId();
                    if(MyApplication.DA.updateOfflineId("Clients", id, offline_id) <= 0){
                        offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    }
                }
                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("phone"));

                String amount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                String subamount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                String address = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String notifications = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                int pinned = cursor.getInt(cursor.getColumnIndexOrThrow("pinned"));
                // Flags are normalised to 0 or 1, so any positive value counts as set.
                if(pinned > 0){
                    pinned = 1;
                }
                else{
                    pinned = 0;
                }
                int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                if(isDeleted > 0){
                    isDeleted = 1;
                }
                else{
                    isDeleted = 0;
                }
                String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                String local_path = null;
                String storage_path = null;
                // getColumnIndexOrThrow throws when a column is absent, so optional columns keep
                // their defaults on older tables.
                try{
                    local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                int c_type = 0;
                try{
                    c_type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                }catch(Exception ex){
                }
                int arch = 0;
                try{
                    arch = cursor.getInt(cursor.getColumnIndexOrThrow("isArchived"));
                }catch(Exception ex){
                }
                String country_code = null;
                if(phone != null && !phone.isEmpty()){
                    // A "code-number" value splits in two, e.g. "+92-3001234567" gives
                    // country_code "92". Any other shape goes whole through formatPhone.
                    String[] phones = phone.split("-");
                    if(phones.length == 2){
                        country_code = phones[0].replaceAll("[^0-9]", "");
                        phone = remove92(phones[1]);
                    }
                    else{
                        phone = formatPhone(phone);
                    }
                    // Phone and code are dropped together, so a country code is never sent without
                    // a number.
                    if(phone.isEmpty()){
                        phone = null;
                        country_code = null;
                    }
                }
                else{
                    phone = null;
                }
                String flat = null;
                String landmark = null;
                String pincode = null;
                String city = null;
                String state = null;
                // the address column holds either a JSON object of address parts or placeholder text
                if(address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                    try {
                        // If parsing fails or a key is missing, address keeps the raw column text
                        // and parts already read stay as read.
                        JSONObject obj = new JSONObject(address);
                        flat = obj.getString("flat");
                        landmark = obj.getString("landmark");
                        pincode = obj.getString("pincode");
                        city = obj.getString("city");
                        state = obj.getString("state");
                        // Parts are joined before empties become null. With flat "12", city
                        // "Lahore" and the rest empty, the result is "12   Lahore".
                        address = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                        address = address.trim();
                        if(flat.isEmpty()){
                            flat = null;
                        }
                        if(landmark.isEmpty()){
                            landmark = null;
                        }
                        if(pincode.isEmpty()){
                            pincode = null;
                        }
                        if(city.isEmpty()){
                            city = null;
                        }
                        if(state.isEmpty()){
                            state = null;
                        }
                        if(address.isEmpty()){
                            address = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else{
                    address = null;
                }
                String pst = null;
                try{
                    pst = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                }catch(Exception ex){
                }
                String p_phne = null;
                String ct_cde = null;
                String cnic_p = null;
                try{
                    p_phne = cursor.getString(cursor.getColumnIndexOrThrow("phone2"));
                    if(p_phne != null && !p_phne.isEmpty()){
                        String[] phones = p_phne.split("-");
                        if(phones.length == 2){
                            ct_cde = phones[0].replaceAll("[^0-9]", "");
                            p_phne = remove92(phones[1]);
                        }
                        else{
                            p_phne = formatPhone(p_phne);
                        }
                        if(p_phne.isEmpty()){
                            p_phne = null;
                            ct_cde = null;
                        }
                    }
                    else{
                        p_phne = null;
                    }
                    cnic_p = cursor.getString(cursor.getColumnIndexOrThrow("cnic"));
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
                if(local_path != null && !local_path.isEmpty()){
                    // The "deleted" marker removes the remote image. Local path columns are
                    // cleared only after the main image delete succeeds, and the thumbnail delete
                    // result is ignored.
                    if(local_path.equals("deleted")){
                        if(storage_path != null && !storage_path.isEmpty()){
                            // This expects at least 13 characters before ".jpg". For example,
                            // ".../1234567890123.jpg" gives "1234567890123.jpg" and
                            // "1234567890123_thumb.jpg".
                            String temp = storage_path.split(".jpg")[0];
                            temp = temp.substring(temp.length()-13);
                            String img_name = temp + ".jpg";
                            String th_name = temp + "_thumb.jpg";
                            storageRef.child(img_name).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    MyApplication.DA.updateClientsImagePaths(id);
                                }
                            });
                            storageRef.child(th_name).delete();
                        }
                    }
                    else if(storage_path == null || storage_path.isEmpty()){
                        Uri file = Uri.parse(local_path);
                        // The last 17 characters are the 13-character name plus ".jpg", the same
                        // name the delete branch rebuilds.
                        String img_name = local_path.substring(local_path.length()-17);
                        // The upload is not awaited, so this request still sends an empty sPath.
                        // The storage path is saved by fb_id only after the upload and the URL
                        // lookup both succeed.
                        StorageTask uploadTask = storageRef.child(img_name).putFile(file).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                storageRef.child(img_name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        MyApplication.DA.insertClientStoragePath(fb_id, uri.toString());
                                    }
                                });
                            }
                        });
                        // thumbnails are uploaded only below API 30
                        if(Build.VERSION.SDK_INT < 30){
                            // The thumbnail sits in a "Thumbnails/" folder beside the image, e.g.
                            // ".../pics/1234567890123.jpg" gives
                            // ".../pics/Thumbnails/1234567890123.jpg".
                            int pos = local_path.length() - 17;
                            String thum = local_path.substring(0, pos) + "Thumbnails/" + img_name;
                            file = Uri.parse(thum);
                            storageRef.child(img_name.replace(".jpg", "_thumb.jpg")).putFile(file);
                        }
                    }
                }
                // Only dates that are not exactly 19 characters long pass through correctDates;
                // 19-character values go out unchanged.
                if(created_at != null && created_at.length() != 19)created_at = correctDates(created_at);
                if(updated_at != null && updated_at.length() != 19)updated_at = correctDates(updated_at);
                double climit = 0;
                try{
                    climit = cursor.getDouble(cursor.getColumnIndexOrThrow("credit_limit"));
                }catch(Exception ex){
                }
                String pmode = "";
                try{
                    pmode = cursor.getString(cursor.getColumnIndexOrThrow("payment_mode"));
                }catch(Exception ex){
                }
                String sman ="";
                try{
                    sman = cursor.getString(cursor.getColumnIndexOrThrow("sale_man_id"));
                }catch(Exception ex){
                }
            JSONObject obj = new JSONObject();
            try{
                obj.put("business_id", b_serverid);
                obj.put("offline_id", offline_id);
                obj.put("serverId", nullToEmpty(serverId));
                obj.put("name", nullToEmpty(name));
                obj.put("type", c_type);
                obj.put("is_archived", arch);
                // Everything except digits and dots is stripped, so "Rs 1,250.50" becomes
                // "1250.50" and "-300" becomes "300".
                amount = nullToEmpty(amount).replaceAll("[^0-9.]","");
                obj.put("amount", amount);
                subamount = nullToEmpty(subamount).replaceAll("[^0-9.]","");
                obj.put("subamount", subamount);
                obj.put("created_at", nullToEmpty(created_at));
                obj.put("updated_at", nullToEmpty(updated_at));
                obj.put("pst", nullToEmpty(pst));
                obj.put("sPath", nullToEmpty(storage_path));
                // Type 2 rows send the phone column as account and the notification column as
                // title, with every contact field blank.
                if(c_type == 2){
                    obj.put("account", title);
                    obj.put("title", notifications);
                    obj.put("address", "");
                    obj.put("phone", "");
                    obj.put("country_code", "");
                    obj.put("paydate", "");
                    obj.put("notifications", "");
                    obj.put("house", "");
                    obj.put("nearby", "");
                    obj.put("postcode", "");
                    obj.put("city", "");
                    obj.put("province", "");
                    obj.put("phone2", "");
                    obj.put("code2", "");
                    obj.put("cnic", "");
                }
                else{
                    // org.json drops a key whose value is null, so missing contact parts are left
                    // out of the payload rather than sent empty.
                    obj.put("address", address);
                    obj.put("phone", phone);
                    obj.put("country_code", country_code);
                    obj.put("paydate", paydate);
                    obj.put("notifications", notifications);
                    obj.put("house", flat);
                    obj.put("nearby", landmark);
                    obj.put("postcode", pincode);
                    obj.put("city", city);
                    obj.put("province", state);
                    obj.put("phone2", p_phne);
                    obj.put("code2", ct_cde);
                    obj.put("cnic", cnic_p);
                    obj.put("account", "");
                    obj.put("title", "");
                }
                obj.put("app", MyApplication.app_version);
                obj.put("platform", "1");
                obj.put("device_id", nullToEmpty(androidId));
                if(pinned != 0){
                    obj.put("pinned", 1);
                }
                else{
                    obj.put("pinned", 0);
                }
                if(isDeleted!=0){
                    obj.put("deleted", 1);
                }
                else{
                    obj.put("deleted", 0);
                }
                obj.put("pDel", 0);
                obj.put("fb_key", getFbKey(fb_id));
                obj.put("credit_limit", climit);
                obj.put("payment_mode", nullStringToEmpty(pmode));
                obj.put("sale_man_id", nullStringToEmpty(sman));
                jArr.put(obj);
            }catch (Exception ex) {
                sendBackupLogs("client", obj, ex);
            }
            }
        }
        if(jArr.length() > 0){
            // total_entries counts bulk requests sent. One listener class handles both outcomes,
            // told apart by 20 and 21.
            total_entries++;
            JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/clients/bulkCreateUpdateClient",jArr, new BackupResponseListener(this, bool, 20), new BackupResponseListener(this, bool, 21)) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Bearer "+ MyApplication.loginToken);
                    return headers;
                }
            };
            VolleySingleton volleySingleton = VolleySingleton.getInstance(getApplicationContext());
            RequestQueue requestQueue = volleySingleton.getRequestQueue();
            // A backoff multiplier of 1.0 keeps the same timeout on every retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            requestQueue.add(stringRequest);
            MyApplication.isInProcess = true;
        }
        else if(bool){
            transactionAPI(bool);
        }
    }

}
