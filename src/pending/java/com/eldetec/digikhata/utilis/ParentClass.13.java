package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    private List<String> logList;
    private Dialog progressDialog;
    private boolean isPagination = false;
    private boolean stopAutoBackup = false;

    public void checkPG(Context context) {

        // Both gateways count as active unless a successful response marks them "in-active". A
        // failed request or a code other than 200 leaves both true.
        SharedPreferenceClass.setBooleanValue("checkeasyPaisa", true);
        SharedPreferenceClass.setBooleanValue("checkjazzcash", true);

        String url = Urls.urls + "api/getActivePG";

        Request<String> getPgApi_id = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int Code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("message");
                    if (Code == 200) {

                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            String name = jsonObject1.getString("name");
                            String status = jsonObject1.getString("status");
                            // Names are matched by substring, so any name containing "EasyPaisa"
                            // or "JazzCash" counts.
                            if (name != null && name.contains("EasyPaisa") && status.equals("in-active")) {
                                SharedPreferenceClass.setBooleanValue("checkeasyPaisa", false);
                            }

                            if (name != null && name.contains("JazzCash") && status.equals("in-active")) {
                                SharedPreferenceClass.setBooleanValue("checkjazzcash", false);
                            }

                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue PgQueue = Volley.newRequestQueue(getApplicationContext());
        // The timeout is 100 * 1500 = 150000 ms. A negative retry count gives no retries in
        // Volley, the same as 0.
        getPgApi_id.setRetryPolicy(new DefaultRetryPolicy(100 * 1500, -1, 1));
        getPgApi_id.setShouldCache(false);
        PgQueue.add(getPgApi_id);

        String atUserId_ = SharedPreferenceClass.getValue("atUserId", "");
        // Subscriptions are fetched only for a stored, non-empty atUserId.
        if (atUserId_ != null && !atUserId_.isEmpty()) {
            String android_id = SharedPreferenceClass.getValue("androidId", "");
            final String atToken_ = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
            // walletId is fixed at 1 and type at sms-subscriptions.
            String url2 = Urls.urls + "api/subscriptions/getSubscriptions?userId=" + atUserId_ + "&walletId=" + 1 + "&device_id=" + android_id + "&type=sms-subscriptions";

            Request<String> subscription_Req = new StringRequest(Request.Method.GET, url2, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {


                    try {

                        JSONObject jsonObject3 = new JSONObject(response);
                        int Ccode = jsonObject3.getInt("code");

                        if (Ccode == 200) {
                            JSONArray jsonArray = jsonObject3.getJSONArray("data");


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                boolean activateStatus = jsonObject.getBoolean("activateStatus");
                                int remainingDays = jsonObject.getInt("remainingDays");

                                // Each entry overwrites the same keys, so the last entry wins. An
                                // empty array leaves the earlier values in place.
                                SharedPreferenceClass.setBooleanValue("isSubscribed", activateStatus);
                                SharedPreferenceClass.setIntegerValue("remainingDays", remainingDays);


                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {


                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params_ = new HashMap<>();
                    // HTTP header names are case-insensitive, so lowercase "authorization" works
                    // like "Authorization".
                    params_.put("authorization", atToken_);
                    return params_;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            subscription_Req.setRetryPolicy(new DefaultRetryPolicy(100 * 1500, 0, 1));
            subscription_Req.setShouldCache(false);
            requestQueue.add(subscription_Req);
        }


    }

    public void clientAPI(boolean proceedToTransaction) {

        // No backup starts during maintenance or while one is already queued. transactionAPI is
        // not called here either, even when proceedToTransaction is true.
        if (MyApplication.apiMaintenance || MyApplication.isInProcess) {
            return;
        }

        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        Cursor cursor = MyApplication.DA.getClientsPaginated(MyApplication.perPageCount);

        if (cursor.getCount() > 0) {

            logList = new ArrayList<>();
            // A full page means more unsent rows may remain after this batch.
            isPagination = cursor.getCount() == MyApplication.perPageCount;

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            String device_id = SharedPreferenceClass.getValue("androidId", "");
            assignPhone();
            StorageReference ref = FirebaseStorage.getInstance().getReference()
                    .child("Images")
                    .child(MyApplication.phone_without_plus)
                    .child("Clients");
            while (cursor.moveToNext()) {


                jsonObject = new JSONObject();
                String bServerId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));

                // Rows whose business has no server id yet are left out of the batch.
                if (bServerId == null || bServerId.isEmpty()) {
                    continue;
                }

                // bServerId must be numeric here; parseInt throws on any other text and is not
                // caught.
                int businessId = Integer.parseInt(bServerId);
                String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                String RowId = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                // An offline id that is empty or holds any ASCII letter is replaced, and the new
                // id is sent only if it was stored.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {

                    String newId = newOfflineId();

                    // keep the old id when the new one could not be stored
                    int rows = MyApplication.DA.updateOfflineId("Clients", RowId, newId);
                    if (rows > 0) {
                        offlineId = newId;
                    }
                }

                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                // account reads the same phone column as phone, unformatted; it is sent only for
                // type 2 rows.
                String account = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                String amount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                String subAmount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                String payDate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                String intermediateAdd = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                int pinned = cursor.getInt(cursor.getColumnIndexOrThrow("pinned"));
                int deleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                String updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                String localPath = null;
                String storagePath = null;
                int type = 0;
                int isArchived = 0;
                String arrangedPhone = null;
                String countryCode = null;
                String arrangedPhone2 = null;
                String countryCode2 = null;
                String serverTime = null;
                String cnic = null;


                // These columns may be absent. getColumnIndexOrThrow then throws, and the null or
                // 0 defaults above are sent.
                try {
                    localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                } catch (Exception e) {
                }

                try {
                    isArchived = cursor.getInt(cursor.getColumnIndexOrThrow("isArchived"));
                } catch (Exception e) {
                }

                if (phone != null && !phone.isEmpty()) {

                    // Exactly one dash gives country code digits plus the number, e.g.
                    // "+92-3001234567" gives code "92". With no dash or several dashes,
                    // formatPhone handles the whole value and the country code stays null.
                    String[] splitPhone = phone.split("-");

                    if (splitPhone.length == 2) {

                        countryCode = splitPhone[0].replaceAll("[^0-9]", "");  // just to make sure only digits remain
                        arrangedPhone = remove92(splitPhone[1]);
                    } else {

                        arrangedPhone = formatPhone(phone);
                    }

                    // An empty formatted number clears the country code too, so neither is sent
                    // alone.
                    if (arrangedPhone.isEmpty()) {

                        arrangedPhone = null;
                        countryCode = null;
                    }
                }

                String house = null;
                String nearby = null;
                String postcode = null;
                String city = null;
                String province = null;
                String address = null;

                // Status text containing "you'll" in any letter case is not read as an address,
                // and address stays null.
                if (intermediateAdd != null && !intermediateAdd.isEmpty() && !intermediateAdd.toLowerCase().contains("you'll")) {

                    try {
                        JSONObject addressJsonObject = new JSONObject(intermediateAdd);
                        // getString throws when any key is missing. The catch then sends the raw
                        // text as address, and any parts parsed before the missing key are kept.
                        house = addressJsonObject.getString("flat");
                        nearby = addressJsonObject.getString("landmark");
                        postcode = addressJsonObject.getString("pincode");
                        city = addressJsonObject.getString("city");
                        province = addressJsonObject.getString("state");

                        // Parts are joined before empty ones become null and trim only cuts the
                        // ends, so flat "12", landmark "", pincode "500" gives "12  500 ..." with
                        // a double space inside.
                        address = house + " " + nearby + " " + postcode + " " + city + " " + province;
                        address = address.trim();

                        if (house.isEmpty()) {
                            house = null;
                        }
                        if (nearby.isEmpty()) {
                            nearby = null;
                        }
                        if (postcode.isEmpty()) {
                            postcode = null;
                        }
                        if (city.isEmpty()) {
                            city = null;
                        }
                        if (province.isEmpty()) {
                            province = null;
                        }
                        if (address.isEmpty()) {
                            address = null;
                        }
                    } catch (Exception e) {
                        // unparsable address: send the stored text as it is
                        address = intermediateAdd;
                        e.printStackTrace();
                    }
                }

                try {
                    serverTime = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                } catch (Exception e) {
                }

                // phone2 and cnic share one try, so when the phone2 column is missing, cnic is
                // never read and is sent as "".
                try {

                    String phone2 = cursor.getString(cursor.getColumnIndexOrThrow("phone2"));
                    // A null or empty phone2 passes through unchanged and later becomes "".
                    arrangedPhone2 = phone2;
                    if (phone2 != null && !phone2.isEmpty()) {

                        String[] splitPhone2 = phone2.split("-");
                        if (splitPhone2.length == 2) {

                            countryCode2 = splitPhone2[0].replaceAll("[^0-9]", "");
                            arrangedPhone2 = remove92(splitPhone2[1]);
                        } else {

                            arrangedPhone2 = formatPhone(phone2);
                        }

                        if (arrangedPhone2.isEmpty()) {

                            arrangedPhone2 = null;
                            countryCode2 = null;
                        }
                    }

                    cnic = cursor.getString(cursor.getColumnIndexOrThrow("cnic"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (localPath != null && !localPath.isEmpty()) {

                    if (localPath.equals("deleted")) {

                        if (storagePath != null && !storagePath.isEmpty()) {

                            // The base name is the 13 characters before the first ".jpg" in
                            // storagePath, so a path ending "/1234567890123.jpg" gives
                            // "1234567890123.jpg" and "1234567890123_thumb.jpg". split takes a
                            // regex, so "." matches any character. substring throws when fewer
                            // than 13 characters come before ".jpg".
                            String imageName = (storagePath.split(".jpg")[0]);
                            imageName = imageName.substring(imageName.length() - 13);
                            final String img_name = imageName + ".jpg";
                            final String thumb_img_name = imageName + "_thumb.jpg";

                            ref.child(img_name).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    // The local image paths are cleared only after the main image
                                    // is deleted; the result of the thumbnail delete is never
                                    // checked.
                                    MyApplication.DA.updateClientsImagePaths(RowId);
                                }
                            });
                            ref.child(thumb_img_name).delete();
                        }
                    } else if (storagePath == null || storagePath.isEmpty()) {

                        Uri imgUri = Uri.parse(localPath);
                        // The storage name is the last 17 characters of localPath, the length of a
                        // 13-character base plus ".jpg". The download URL is stored later, keyed
                        // by fb_id, so this batch still sends an empty sPath for the row.
                        final String img_name = localPath.substring(localPath.length() - 17);

                        final StorageReference finalRef = ref;
                        final String finalFb_id = fb_id;
                        ref.child(img_name).putFile(imgUri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                finalRef.child(img_name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {

                                        MyApplication.DA.insertClientStoragePath(finalFb_id, uri.toString());
                                    }
                                });
                            }
                        });
                        // Thumbnails are uploaded only below Android 11. They are expected in a
                        // "Thumbnails/" folder beside the image, e.g. ".../Pics/1234567890123.jpg"
                        // gives ".../Pics/Thumbnails/1234567890123.jpg".
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                            String thumbFolder = localPath.substring(0, localPath.length() - 17) + "Thumbnails/";
                            Uri thumbImgUri = Uri.parse(thumbFolder + img_name);
                            ref.child(img_name.replace(".jpg", "_thumb.jpg")).putFile(thumbImgUri);
                        }
                    }
                }

                // Timestamps that are not exactly 19 characters, the length of "yyyy-MM-dd
                // HH:mm:ss", go through correctDates.
                if (createdAt != null && createdAt.length() != 19) {

                    createdAt = correctDates(createdAt);
                }

                if (updatedAt != null && updatedAt.length() != 19) {

                    updatedAt = correctDates(updatedAt);
                }

                double creditLimit = 0;
                try {
                    creditLimit = cursor.getDouble(cursor.getColumnIndexOrThrow("credit_limit"));
                } catch (Exception e) {
                }

                // The default is "" when the column is absent; a present NULL column gives null,
                // which nullStringToEmpty handles.
                String paymentMode = "";
                try {
                    paymentMode = cursor.getString(cursor.getColumnIndexOrThrow("payment_mode"));
                } catch (Exception e) {
                }

                String saleManId = "";
                try {
                    saleManId = cursor.getString(cursor.getColumnIndexOrThrow("sale_man_id"));
                } catch (Exception e) {
                }

                try {

                    jsonObject.put("business_id", businessId);
                    jsonObject.put("offline_id", offlineId);

                    jsonObject.put("serverId", nullToEmpty(serverId));
                    jsonObject.put("name", nullToEmpty(name));

                    jsonObject.put("type", type);
                    jsonObject.put("is_archived", isArchived);

                    // Only the first "Rs" plus any one character is cut, then everything except
                    // digits and dots is stripped. "Rs.1,250.50" becomes "1250.50", and "-500"
                    // becomes "500", so the sign is lost.
                    jsonObject.put("amount", nullToEmpty(amount).replaceFirst("Rs.", "").replaceAll("[^0-9.]", ""));
                    jsonObject.put("subamount", nullToEmpty(subAmount).replaceFirst("Rs.", "").replaceAll("[^0-9.]", ""));

                    jsonObject.put("created_at", nullToEmpty(createdAt));
                    jsonObject.put("updated_at", nullToEmpty(updatedAt));
                    jsonObject.put("pst", nullToEmpty(serverTime));

                    jsonObject.put("sPath", nullToEmpty(storagePath));

                    // Type 2 rows send account and title and blank all contact and address fields;
                    // other rows do the reverse. Every key is always present.
                    if (type == 2) {

                        jsonObject.put("account", account);
                        jsonObject.put("title", notification);

                        jsonObject.put("address", "");
                        jsonObject.put("phone", "");
                        jsonObject.put("country_code", "");
                        jsonObject.put("paydate", "");
                        jsonObject.put("notifications", "");
                        jsonObject.put("house", "");
                        jsonObject.put("nearby", "");
                        jsonObject.put("postcode", "");
                        jsonObject.put("city", "");
                        jsonObject.put("province", "");
                        jsonObject.put("phone2", "");
                        jsonObject.put("code2", "");
                        jsonObject.put("cnic", "");
                    } else {

                        jsonObject.put("address", nullToEmpty(address));
                        jsonObject.put("phone", nullToEmpty(arrangedPhone));
                        jsonObject.put("country_code", nullToEmpty(countryCode));
                        jsonObject.put("paydate", nullToEmpty(payDate));
                        jsonObject.put("notifications", nullToEmpty(notification));
                        jsonObject.put("house", nullToEmpty(house));
                        jsonObject.put("nearby", nullToEmpty(nearby));
                        jsonObject.put("postcode", nullToEmpty(postcode));
                        jsonObject.put("city", nullToEmpty(city));
                        jsonObject.put("province", nullToEmpty(province));
                        jsonObject.put("phone2", nullToEmpty(arrangedPhone2));
                        jsonObject.put("code2", nullToEmpty(countryCode2));
                        jsonObject.put("cnic", nullToEmpty(cnic));

                        jsonObject.put("account", "");
                        jsonObject.put("title", "");
                    }

                    jsonObject.put("app", MyApplication.app_version);
                    jsonObject.put("platform", "1");
                    jsonObject.put("device_id", nullToEmpty(device_id));

                    // pinned and deleted are sent as 0 or 1 whatever the stored count.
                    if (pinned > 0) {
                        jsonObject.put("pinned", 1);
                    } else {
                        jsonObject.put("pinned", 0);
                    }

                    if (deleted > 0) {
                        jsonObject.put("deleted", 1);
                    } else {
                        jsonObject.put("deleted", 0);
                    }

                    jsonObject.put("pDel", 0);
                    jsonObject.put("fb_key", getFbKey(fb_id));

                    jsonObject.put("credit_limit", creditLimit);
                    jsonObject.put("payment_mode", nullStringToEmpty(paymentMode));
                    jsonObject.put("sale_man_id", nullStringToEmpty(saleManId));

                    jsonArray.put(jsonObject);
                } catch (Exception e) {
                    // A row that fails to serialize is logged and left out of the batch; the other
                    // rows are still sent.
                    sendBackupLogs("client", jsonObject, e);
                }
            }

            if (jsonArray.length() > 0) {

                // Success and failure both go to BackupResponseHandler, told apart by the codes 9
                // and 10.
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/clients/bulkCreateUpdateClient", jsonArray,
                        new BackupResponseHandler(this, proceedToTransaction, 9),
                        new BackupResponseHandler(this, proceedToTransaction, 10)) {

                    @Override
                    public Map<String, String> getHeaders() {

                        Map<String, String> params = new HashMap<>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }
                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // The timeout and retry count come from app-wide settings, unlike the fixed
                // policies elsewhere in this class.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1));
                requestQueue.add(request);

                // This flag is set only after the request is queued; it is what the guard at the
                // top checks.
                MyApplication.isInProcess = true;
            } else {

                // When every row was skipped, the flow moves straight on to transactions, as it
                // does for an empty page.
                if (proceedToTransaction) {
                    transactionAPI(true);
                }
            }
        } else {

            if (proceedToTransaction) {
                transactionAPI(true);
            }
        }
    }

    public void cnicInquiry(Context context, PaymentModel mm) {

        // The dialog is shown before the request is queued, so it is up for the whole call.
        progressDialog = ParentClass.this.progressBarDialog(context, "Please wait", false, false);
        progressDialog.show();

        String urls = "https://ledger.example/api/easypaisa/ma2cnic/inquiry?Amount=" +
                mm.getAmount() +
                "&MSISDN=" +
                SharedPreferenceClass.getValue("User", "") +
                "&ReceiverMSISDN=" +
                mm.getTo() +
                "&ReceiverCNIC=" +
                mm.getAccountNUmber() + "&to=" +
                mm.getTo() +
                "&from=" +
                mm.getFrom() +
                "&req_id=" +
                mm.getReqId() +
                "&hash=" +
                SharedPreferenceClass.getValue("hash", "") +
                "&notes=" +
                mm.getNotes() +
                "&cName=" +
                mm.getcName() + "&bName=" +
                mm.getSenderName() + "&bNumber=" +
                mm.getBusNumber();

        Request<String> request = new StringRequest(Request.Method.POST, urls,
                new CnicInquiryListener(ParentClass.this, mm, context, 1),
                new CnicInquiryErrorListener(ParentClass.this, context, 3)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                String d = SharedPreferenceClass.getValue("authToken", "");
                // This call authenticates with the "token" header from authToken, not with a
                // Bearer value.
                params.put("token", d);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        request.setRetryPolicy(new DefaultRetryPolicy(100 * 1500, -1, 1));
        request.setShouldCache(false);
        queue.add(request);
    }
}
