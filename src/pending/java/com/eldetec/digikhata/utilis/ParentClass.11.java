package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.wallet.Urls;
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

/**
 * Base activity that other screens extend for backup sync. The lint check for an unregistered
 * Activity subclass is suppressed.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private boolean isPagination = false, stopAutoBackup = false;

    private List<String> logList;

    /**
     * Sends one page of Business rows to the bulk create/update endpoint and stores the server ids
     * that come back. With backup set, clientAPI(true) follows on an empty page, a failed request,
     * or the final page.
     */
    public void businessAPI(final boolean backup) {

        // The method runs only when maintenance is off and no other sync has set isInProcess.
        if (MyApplication.apiMaintenance == false && MyApplication.isInProcess == false) {

            stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);

            Cursor cursor = MyApplication.DA.getBusinessPaginated(MyApplication.perPageCount);

            if (cursor.getCount() > 0) {

                // A fresh log list is created for each page, and it is sent only after the last
                // page.
                logList = new ArrayList<>();

                // A full page means more rows may remain. The success handler reads this flag
                // after the request returns.
                isPagination = cursor.getCount() == MyApplication.perPageCount;

                JSONArray array = new JSONArray();
                String offlineId, id, serverId, name, phone, city, address,
                        image_url, email, currency, tagline, type, typeValue, addressLine, adminArea, featureName, createdAt, updatedAt,
                        fb_id, local_path, subAdminArea, countryName, serverTime, owner_name,
                        catValue = "", category, cat, subLocality, gender, string_customer_gave, string_customer_got, fullAddress = "", string_supplier_purchase,
                        string_supplier_payment, string_bank_in, string_bank_out, lat = "", lng = "", locality;
                int is_deleted, isDokaan = 0;

                String androidId = SharedPreferenceClass.getValue("androidId", "");

                assignPhone();

                StorageReference sr = FirebaseStorage.getInstance().getReference()
                        .child("Images").child(MyApplication.phone_without_plus).child("Business");


                while (cursor.moveToNext()) {

                    offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                    // offline ids must be numeric; replace empty or alphanumeric ones
                    if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                        String offlineIdLocal = newOfflineId();

                        // The new id is used only when the update changed a row. Otherwise the old
                        // value is sent, so the payload still matches the stored row.
                        if (MyApplication.DA.updateOfflineId("Business", id, offlineIdLocal) > 0) {
                            offlineId = offlineIdLocal;
                        }
                    }

                    serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));

                    if (phone != null && !phone.isEmpty()) {
                        // Only digits are kept, so "+12 (34) 56" becomes "123456".
                        phone = phone.replaceAll("[^0-9]","");
                    }

                    fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
                    address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                    tagline = cursor.getString(cursor.getColumnIndexOrThrow("tagline"));
                    email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
                    is_deleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                    createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    // These fields are set only inside try blocks, so they are reset for every
                    // row. Without the reset, a row lacking one of these columns would carry the
                    // previous row's value.
                    local_path = null;
                    image_url = null;
                    currency = null;
                    type = null;
                    typeValue = null;
                    category = null;
                    cat = null;
                    catValue = null;
                    gender = null;
                    serverTime = null;
                    isDokaan = 0;
                    owner_name = null;

                    // getColumnIndexOrThrow throws for a column the table lacks. These optional
                    // columns are read inside try blocks so the row is still sent, with defaults.
                    try {

                        local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        image_url = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        currency = cursor.getString(cursor.getColumnIndexOrThrow("currency"));
                        type = cursor.getString(cursor.getColumnIndexOrThrow("type"));

                        if (type != null && !type.isEmpty()) {

                            String[] arrayOfType = type.split("-");

                            if (arrayOfType.length >= 2) {

                                // substring(2) assumes a one-character prefix before the dash and
                                // keeps any later dashes, so "1-Grocery-Retail" gives type "1" and
                                // typeValue "Grocery-Retail".
                                typeValue = type.substring(2).trim();

                                type = arrayOfType[0].trim();
                            }
                        }

                        category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                        if (category != null && !category.isEmpty()) {

                            String[] arrayOfTagline = category.split("-");

                            if (arrayOfTagline.length >= 2) {

                                cat = arrayOfTagline[0].trim();

                                // substring(4) assumes a three-character prefix before the dash,
                                // so "123-Food" gives cat "123" and catValue "Food". A category
                                // with no dash is sent whole as cat, with catValue empty.
                                catValue = category.substring(4).trim();
                            } else {
                                cat = category;
                            }
                        }

                        if (currency != null && !currency.isEmpty()) {
                            // The rupee sign is sent as the letters "Rs".
                            currency = currency.replace("₨", "Rs");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        gender = cursor.getString(cursor.getColumnIndexOrThrow("gender"));
                        owner_name = cursor.getString(cursor.getColumnIndexOrThrow("owner_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The address parts get the same per-row reset, so a row without a usable
                    // fullAddress sends empty strings instead of the prior row's address.
                    addressLine = "";
                    adminArea = "";
                    featureName = "";
                    subAdminArea = "";
                    countryName = "";
                    locality = "";
                    subLocality = "";
                    lat = "";
                    lng = "";

                    try {
                        fullAddress = cursor.getString(cursor.getColumnIndexOrThrow("fullAddress"));

                        // A value containing "null" anywhere, in any letter case, is skipped whole
                        // and not parsed.
                        if (fullAddress != null && !fullAddress.isEmpty() && !fullAddress.toLowerCase().contains("null")) {
                            JSONObject jsonObject = new JSONObject(fullAddress);

                            if (jsonObject.has("addressLine")) {
                                addressLine = jsonObject.getString("addressLine");
                            }

                            if (jsonObject.has("adminArea")) {
                                adminArea = jsonObject.getString("adminArea");
                            }

                            if (jsonObject.has("featureName")) {
                                featureName = jsonObject.getString("featureName");
                            }

                            if (jsonObject.has("subAdminArea")) {
                                subAdminArea = jsonObject.getString("subAdminArea");
                            }

                            if (jsonObject.has("countryName")) {
                                countryName = jsonObject.getString("countryName");
                            }

                            if (jsonObject.has("locality")) {
                                locality = jsonObject.getString("locality");
                            }

                            if (jsonObject.has("subLocality")) {
                                subLocality = jsonObject.getString("subLocality");
                            }

                            if (jsonObject.has("lat")) {
                                lat = jsonObject.getString("lat");
                            }

                            if (jsonObject.has("lng")) {
                                lng = jsonObject.getString("lng");
                            }

                        }
                    } catch (JSONException e) {
                        // keep the address parts read so far
                    } catch (Exception e) {
                        // keep the address parts read so far
                    }


                    try {
                        serverTime = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception e) {
                    }

                    try {
                        isDokaan = cursor.getInt(cursor.getColumnIndexOrThrow("isDokaan"));
                    } catch (Exception e) {
                    }

                    // A local_path of "deleted" marks an image for removal from storage.
                    // Otherwise, a local file with no storage_path yet is uploaded once. Both run
                    // asynchronously, so this pass still sends the storage_path read from the
                    // cursor, and a newly uploaded URL reaches the server only on a later sync.
                    if (local_path != null && !local_path.isEmpty()) {

                        if (local_path.equals("deleted")) {

                            if (image_url != null && !image_url.isEmpty()) {
                                // Create a reference to the file to delete
                                StorageReference desertRef = sr
                                        .child(fb_id + ".jpg");

                                // Delete the file
                                String finalId = id;
                                // The listener captures finalId, an effectively final copy of this
                                // row's id, because id is reassigned on every pass of the loop.
                                // The local image paths are cleared only after the remote delete
                                // succeeds.
                                desertRef.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // File deleted successfully
                                        try {
                                            MyApplication.DA.updateBusinessImagePaths(finalId);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        } else if (image_url == null || image_url.isEmpty()) {

                            String localPath = local_path;

                            Uri uri = Uri.parse(localPath);
                            // The object path is Images/<phone_without_plus>/Business/<fb_id>.jpg,
                            // the same name the delete branch removes.
                            String filePath = fb_id + ".jpg";

                            StorageReference strRef = sr.child(filePath);

                            // This copy is needed because fb_id changes on each loop pass while
                            // the upload callbacks run later.
                            String finalFb_id1 = fb_id;
                            strRef.putFile(uri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                    strRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                        @Override
                                        public void onSuccess(Uri uri) {

                                            String image_path = uri.toString();

                                            try {
                                                // The download URL is stored against fb_id, so the
                                                // next pass finds storage_path set and does not
                                                // upload the file again.
                                                MyApplication.DA.insertBusinessStoragePath(finalFb_id1, image_path);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }
                            });

                        }
                    }


                    if (createdAt != null) {
                        // A 19-character value, the length of yyyy-MM-dd HH:mm:ss, is sent
                        // unchanged. Any other length goes through correctDates.
                        if (createdAt.length() != 19) {
                            createdAt = correctDates(createdAt);
                        }
                    }

                    if (updatedAt != null) {
                        if (updatedAt.length() != 19) {
                            updatedAt = correctDates(updatedAt);
                        }
                    }


                    string_customer_gave = "";
                    string_customer_got = "";
                    string_supplier_purchase = "";
                    string_supplier_payment = "";
                    string_bank_in = "";
                    string_bank_out = "";

                    try {
                        // Formatting in Locale.US and then stripping the grouping commas gives
                        // plain decimal text with at most three fraction digits. For example,
                        // 1234567.8915 becomes "1234567.892" and 1.0E7 becomes "10000000" rather
                        // than scientific notation. If a column is missing, it and every amount
                        // after it stay "".
                        string_customer_gave = NumberFormat.getNumberInstance(Locale.US).format(cursor.getDouble(cursor.getColumnIndexOrThrow("customer_gave"))).replace(",", "");
                        string_customer_got = NumberFormat.getNumberInstance(Locale.US).format(cursor.getDouble(cursor.getColumnIndexOrThrow("customer_got"))).replace(",", "");
                        string_supplier_purchase = NumberFormat.getNumberInstance(Locale.US).format(cursor.getDouble(cursor.getColumnIndexOrThrow("supplier_purchase"))).replace(",", "");
                        string_supplier_payment = NumberFormat.getNumberInstance(Locale.US).format(cursor.getDouble(cursor.getColumnIndexOrThrow("supplier_payment"))).replace(",", "");
                        string_bank_in = NumberFormat.getNumberInstance(Locale.US).format(cursor.getDouble(cursor.getColumnIndexOrThrow("bank_in"))).replace(",", "");
                        string_bank_out = NumberFormat.getNumberInstance(Locale.US).format(cursor.getDouble(cursor.getColumnIndexOrThrow("bank_out"))).replace(",", "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    JSONObject bObj = new JSONObject();
                    try {
                        bObj.put("user_id", SharedPreferenceClass.getValue("LoginId", ""));
                        bObj.put("offline_id", offlineId);
                        bObj.put("serverId", nullToEmpty(serverId));
                        bObj.put("name", nullToEmpty(name));
                        bObj.put("owner", nullToEmpty(owner_name));
                        bObj.put("phone", nullToEmpty(phone));
                        bObj.put("gender", nullToEmpty(gender));
                        bObj.put("email", nullToEmpty(email));
                        bObj.put("address", nullToEmpty(address));
                        bObj.put("city", nullToEmpty(city));
                        bObj.put("currency", nullToEmpty(currency));
                        bObj.put("category", nullToEmpty(tagline));
                        bObj.put("cat", nullToEmpty(cat));
                        bObj.put("catValue", nullToEmpty(catValue));
                        bObj.put("type", nullToEmpty(type));
                        bObj.put("typeValue", nullToEmpty(typeValue));
                        bObj.put("address_line", nullToEmpty(addressLine));
                        bObj.put("admin_area", nullToEmpty(adminArea));
                        bObj.put("feature_name", nullToEmpty(featureName));
                        bObj.put("sub_admin_area", nullToEmpty(subAdminArea));
                        bObj.put("country_name", nullToEmpty(countryName));

                        bObj.put("locality", nullToEmpty(locality));
                        bObj.put("sub_locality", nullToEmpty(subLocality));
                        bObj.put("lat", nullToEmpty(lat));
                        bObj.put("lng", nullToEmpty(lng));
                        bObj.put("sPath", nullToEmpty(image_url));
                        bObj.put("created_at", nullToEmpty(createdAt));
                        bObj.put("updated_at", nullToEmpty(updatedAt));
                        bObj.put("pst", nullToEmpty(serverTime));
                        bObj.put("app", MyApplication.app_version);
                        bObj.put("platform", "1");
                        bObj.put("device_id", nullToEmpty(androidId));

                        // Any positive isDeleted value is sent as 1.
                        if (is_deleted > 0) {
                            bObj.put("deleted", 1);
                        } else {
                            bObj.put("deleted", 0);
                        }

                        bObj.put("pDel", 0);
                        bObj.put("fb_key", getFbKey(fb_id));
                        bObj.put("customer_gave", string_customer_gave);
                        bObj.put("customer_got", string_customer_got);
                        bObj.put("supplier_purchase", string_supplier_purchase);
                        bObj.put("supplier_payment", string_supplier_payment);
                        bObj.put("bank_in", string_bank_in);
                        bObj.put("bank_out", string_bank_out);
                        bObj.put("is_dokaan", isDokaan);

                        array.put(bObj);
                    } catch (Exception e) {
                        // A row whose object cannot be built is logged and left out of this page.
                        sendBackupLogs("business", bObj, e);
                    }

                }

                if (array.length() > 0) {

                    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,
                            Urls.backupUrl + "/business/bulkCreateUpdateBusiness", array,
                            new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray response) {
                                    try {

                                        // The reply is an array whose first element holds the
                                        // result object. An empty reply yields "" here and ends in
                                        // the JSONException branch.
                                        JSONObject jsonObject = new JSONObject(response.optString(0));

                                        if (jsonObject.optInt("success") == 1) {

                                            JSONObject jsonUpdated = jsonObject.getJSONObject("data");

                                            if (jsonUpdated.has("isUpdated")) {

                                                JSONArray updatedArray = jsonUpdated.getJSONArray("isUpdated");

                                                if (updatedArray.length() > 0) {

                                                    JSONObject updatedObject;

                                                    for (int i = 0; i < updatedArray.length(); i++) {

                                                        updatedObject = updatedArray.getJSONObject(i);

                                                        if (updatedObject != null) {

                                                            String offlineId = updatedObject.getString("offline_id");
                                                            String serverId = updatedObject.getString("serverId");

                                                            // Each returned offline_id is written back with its
                                                            // serverId, linking the local Business row to the
                                                            // server record.
                                                            MyApplication.DA.updateServerId("Business", offlineId, serverId);

                                                        }
                                                    }
                                                }
                                            }

                                            if (isPagination) {
                                                businessAPI(backup);
                                            } else {

                                                if (logList != null) {
                                                    sendLogs("Business", logList);
                                                }

                                                MyApplication.isInProcess = false;

                                                if (backup) {
                                                    clientAPI(true);
                                                }
                                            }

                                        } else {
                                            // Every end of the chain clears isInProcess and,
                                            // during a full backup, moves on to clientAPI. A
                                            // failed business sync therefore does not stop the
                                            // later steps.
                                            MyApplication.isInProcess = false;

                                            if (backup) {
                                                clientAPI(true);
                                            }
                                        }

                                    } catch (JSONException e1) {
                                        MyApplication.isInProcess = false;

                                        if (backup) {
                                            clientAPI(true);
                                        }
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MyApplication.isInProcess = false;

                            if (backup) {
                                clientAPI(true);
                            }

                        }
                    }) {
                        @Override
                        public Map<String, String> getHeaders() {
                            Map<String, String> params = new HashMap<>();
                            // Volley asks for headers when the request runs, so the token current
                            // at that moment is used.
                            params.put("Authorization", "Bearer " + MyApplication.loginToken);
                            return params;
                        }
                    };

                    RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                    jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(jsonArrayRequest);

                    // The flag is set after enqueuing. The guard at the top of businessAPI then
                    // skips new calls until one of the listeners clears it.
                    MyApplication.isInProcess = true;

                } else {
                    if (backup) {
                        clientAPI(true);
                    }
                }

            } else {
                if (backup) {
                    clientAPI(true);
                }
            }
        }
    }

    public void calenderLanguage() {

        // When no language has been stored, an empty string is passed to setLocale.
        String language = SharedPreferenceClass.getValue("language", "");

        setLocale(language);

    }


}
