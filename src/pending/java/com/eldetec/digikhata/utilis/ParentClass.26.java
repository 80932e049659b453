package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity that carries the business sync so subclasses can trigger it with their
 * DatabaseAssist.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * Sends every local business row to Users/<phone>/Business and mirrors the same map into
     * B_Details. Rows with an fb_id are updated, and rows without one get a new pushed key. Called
     * on the caller's thread unless the user is migrated.
     */
    public void sendBusinessToFirebase(DatabaseAssist db) {

        // Migrated users go through businessAPI on the shared executor, and the Firebase path
        // below is not used at all.
        if(SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });
        } else{
        try {
        // Sync is skipped entirely after a revert or when isAuthRequired is "2".
        if (SharedPreferenceClass.getBooleanValue("isReverted", false) || SharedPreferenceClass.getValue("isAuthRequired","").equals("2")) {
            return;
        }
        // The phone is a path segment of every reference below, so nothing is sent without it.
        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty())
            return;
        Cursor businessCursor = db.getBusiness();
        // An empty cursor means nothing is written.
        if (businessCursor.getCount() > 0) {
            // businessRef points to node Business
            DatabaseReference businessRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

            // allBusinessRef points to node B_Details
            DatabaseReference allBusinessRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("B_Details");
                while (businessCursor.moveToNext()) {
                    // local business id
                    String id = businessCursor.getString(businessCursor.getColumnIndexOrThrow("id"));
                    String name = businessCursor.getString(businessCursor.getColumnIndexOrThrow("name"));
                    String phone = businessCursor.getString(businessCursor.getColumnIndexOrThrow("phone"));
                    if (phone != null && !phone.isEmpty()) {
                        // Keeps digits only, e.g. "+1 (555) 010-2" becomes "15550102".
                        phone = phone.replaceAll("[^0-9]", "");
                    }
                    String cityString = businessCursor.getString(businessCursor.getColumnIndexOrThrow("city"));
                    String addressString = businessCursor.getString(businessCursor.getColumnIndexOrThrow("address"));
                    String categoryString = businessCursor.getString(businessCursor.getColumnIndexOrThrow("tagline"));
                    String emailString = businessCursor.getString(businessCursor.getColumnIndexOrThrow("email"));
                    String businessFbId = businessCursor.getString(businessCursor.getColumnIndexOrThrow("fb_id"));
                    // edited rows are pushed as updates
                    boolean isEdited = businessCursor.getInt(businessCursor.getColumnIndexOrThrow("isEdited")) > 0;
                    // deleted rows are pushed with the deleted flag
                    boolean isDeleted = businessCursor.getInt(businessCursor.getColumnIndexOrThrow("isDeleted")) > 0;
                    String createdAt = businessCursor.getString(businessCursor.getColumnIndexOrThrow("created_at"));
                    String updatedAt = businessCursor.getString(businessCursor.getColumnIndexOrThrow("updated_at"));
                    String addressLine = null, adminArea = null, featureName = null, subAdminArea = null, countryName = null, locality = null, subLocality = null, lat = null, lng = null;
                    // any failure other than malformed JSON skips the remaining optional columns
                    boolean addressParsed = true;
                    try {
                        String fullAddress = businessCursor.getString(businessCursor.getColumnIndexOrThrow("fullAddress"));
                        // Any fullAddress containing "null" anywhere, in any case, is skipped
                        // completely, and every address field stays null.
                        if (fullAddress != null && !fullAddress.isEmpty() && !fullAddress.toLowerCase().contains("null")) {
                            JSONObject jsonObject = new JSONObject(fullAddress);
                            if (jsonObject.has("addressLine"))
                                addressLine = jsonObject.getString("addressLine");
                            if (jsonObject.has("adminArea"))
                                adminArea = jsonObject.getString("adminArea");
                            if (jsonObject.has("featureName"))
                                featureName = jsonObject.getString("featureName");
                            if (jsonObject.has("subAdminArea"))
                                subAdminArea = jsonObject.getString("subAdminArea");
                            if (jsonObject.has("countryName"))
                                countryName = jsonObject.getString("countryName");
                            if (jsonObject.has("locality"))
                                locality = jsonObject.getString("locality");
                            if (jsonObject.has("subLocality"))
                                subLocality = jsonObject.getString("subLocality");
                            if (jsonObject.has("lat"))
                                lat = jsonObject.getString("lat");
                            if (jsonObject.has("lng"))
                                lng = jsonObject.getString("lng");
                        }
                    } catch (JSONException e) {
                        // malformed address JSON: keep the fields read so far
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A non-JSON failure also skips local_path through category below, so
                        // those stay null for this row.
                        addressParsed = false;
                    }

                    String localPath=null, storagePath=null, currency=null, category=null, categoryValue=null, type=null, typeValue=null, gender=null, ownerName=null, serverTime = null;
                    if (addressParsed) {
                        try {
                            localPath = businessCursor.getString(businessCursor.getColumnIndexOrThrow("local_path"));
                            storagePath = businessCursor.getString(businessCursor.getColumnIndexOrThrow("storage_path"));
                            currency = businessCursor.getString(businessCursor.getColumnIndexOrThrow("currency"));
                            String typeString = businessCursor.getString(businessCursor.getColumnIndexOrThrow("type"));
                            if (typeString != null && !typeString.isEmpty()) {
                                String[] parts = typeString.split("-");
                                if (parts.length >= 2) {
                                    type = parts[0].trim(); // Extract and trim the type
                                    // typeValue is taken from character index 2 of the raw string,
                                    // not from parts[1]. So "1-Retail" gives type "1" and
                                    // typeValue "Retail". With a longer prefix, the dash and part
                                    // of the text end up in typeValue.
                                    typeValue = typeString.substring(2).trim(); // Extract everything after the first 2 characters
                                } else {
                                    type = typeString; // Fewer than two parts, use typeString directly
                                }
                            }
                            category = businessCursor.getString(businessCursor.getColumnIndexOrThrow("category"));
                            if (category != null && !category.isEmpty()) {
                                String[] parts = category.split("-");
                                if (parts.length >= 2) {
                                    // The raw value must be kept because category is overwritten
                                    // with the prefix on the next line.
                                    String rawCategory = category;
                                    category = parts[0].trim(); // Extract and trim the category
                                    // substring(4) skips the first four characters of the raw
                                    // string, so "101-Grocery" gives cat "101" and catValue
                                    // "Grocery". A string with a dash but shorter than four
                                    // characters, such as "1-a", throws here after category has
                                    // already been cut to "1". The catch below then leaves
                                    // catValue null.
                                    categoryValue = rawCategory.substring(4).trim(); // Extract everything after the first 4 characters
                                }else {
                                    categoryValue = null;
                                }
                            } else {
                                category = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Gender and owner are read whether or not the address parsed, so only a
                    // missing column leaves them null.
                    try {
                        gender = businessCursor.getString(businessCursor.getColumnIndexOrThrow("gender"));
                        ownerName = businessCursor.getString(businessCursor.getColumnIndexOrThrow("owner_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        serverTime = businessCursor.getString(businessCursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception ex) {
                    }

                    if (businessFbId != null && !businessFbId.isEmpty()) {
                        // Deleted takes precedence over edited when both flags are set.
                        if (isDeleted) {
                            HashMap<String, Object> updateData = new HashMap<>();
                            updateData.put("name", name);
                            updateData.put("phone", phone);
                            updateData.put("gender", gender);
                            updateData.put("owner", ownerName);
                            updateData.put("category", categoryString);
                            updateData.put("city", cityString);
                            updateData.put("address", addressString);
                            updateData.put("email", emailString);
                            updateData.put("deleted", true);
                            // In updateChildren a null value removes that child. Writing null for
                            // "restored" here, or for "deleted" in the edited branch, clears any
                            // earlier flag on the node.
                            updateData.put("restored", null);
                            updateData.put("currency", currency);
                            updateData.put("sPath", storagePath);
                            updateData.put("created_at", createdAt);
                            updateData.put("updated_at", updatedAt);
                            // Address fields that were never parsed are null, so this update
                            // removes any address_line, lat, lng and similar children already
                            // stored for this business.
                            updateData.put("address_line", addressLine);
                            updateData.put("admin_area", adminArea);
                            updateData.put("feature_name", featureName);
                            updateData.put("sub_admin_area", subAdminArea);
                            updateData.put("country_name", countryName);
                            updateData.put("locality", locality);
                            updateData.put("sub_locality", subLocality);
                            updateData.put("lat", lat);
                            updateData.put("lng", lng);
                            updateData.put("type", type);
                            updateData.put("typeValue", typeValue);
                            updateData.put("cat", category);
                            updateData.put("catValue", categoryValue);
                            // pst_sync is written only when a server time is known; otherwise the
                            // stored value is left untouched.
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                updateData.put("pst_sync", MyApplication.serverTime);
                            }
                            String finalBusinessFbId2 = businessFbId;
                            // The local delete status and the B_Details mirror are changed only
                            // after the Business write succeeds. On failure nothing local changes.
                            businessRef.child(businessFbId).updateChildren(updateData).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    db.businessDeleteStatus(id);
                                    allBusinessRef.child(finalBusinessFbId2).updateChildren(updateData);
                                }
                            });
                        } else if (isEdited) {
                            HashMap<String, Object> updateData = new HashMap<>();
                            updateData.put("name", name);
                            updateData.put("phone", phone);
                            updateData.put("gender", gender);
                            updateData.put("owner", ownerName);
                            updateData.put("category", categoryString);
                            updateData.put("city", cityString);
                            updateData.put("address", addressString);
                            updateData.put("email", emailString);
                            updateData.put("deleted", null);
                            updateData.put("restored", null);
                            updateData.put("currency", currency);
                            updateData.put("sPath", storagePath);
                            updateData.put("updated_at", updatedAt);
                            updateData.put("created_at", createdAt);
                            updateData.put("address_line", addressLine);
                            updateData.put("admin_area", adminArea);
                            updateData.put("feature_name", featureName);
                            updateData.put("sub_admin_area", subAdminArea);
                            updateData.put("country_name", countryName);
                            updateData.put("locality", locality);
                            updateData.put("sub_locality", subLocality);
                            updateData.put("lat", lat);
                            updateData.put("lng", lng);
                            updateData.put("type", type);
                            updateData.put("typeValue", typeValue);
                            updateData.put("cat", category);
                            updateData.put("catValue", categoryValue);
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                updateData.put("pst_sync", MyApplication.serverTime);
                            }
                            String finalBusinessFbId1 = businessFbId;
                            String finalLocalPath = localPath;

                            String finalStoragePath = storagePath;
                            businessRef.child(finalBusinessFbId1).updateChildren(updateData).addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            allBusinessRef.child(finalBusinessFbId1).updateChildren(updateData);
                                            db.changeStatusOfBusiness(id);
                                        }
                                    });
                            // Image handling runs straight away and does not wait for the update
                            // above to succeed.
                            if(finalLocalPath != null && !finalLocalPath.isEmpty()) {
                                // A local_path of "deleted" marks a removed image. The remote
                                // sPath is cleared in both nodes and the stored file is deleted,
                                // but only when a storage path was recorded.
                                if (!finalLocalPath.equals("deleted")) {
                                    // Upload only when no storage path is recorded yet, so an
                                    // image that was already uploaded is not sent again.
                                    if (finalStoragePath == null || finalStoragePath.isEmpty()) {
                                        saveBusinessImageToFirebaseStorage(db, finalBusinessFbId1, finalLocalPath);
                                    }
                                }else {
                                    if (finalStoragePath != null && !finalStoragePath.isEmpty()) {
                                        businessRef.child(finalBusinessFbId1).child("sPath").setValue(null);
                                        allBusinessRef.child(finalBusinessFbId1).child("sPath").setValue(null);
                                        // Example: phone "923001234567" and key "k1" give
                                        // "Images/923001234567/Business/k1.jpg".
                                        String path = "Images/" + MyApplication.phone_without_plus + "/Business/" + finalBusinessFbId1 + ".jpg";
                                        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(path);
                                        storageReference.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                // Local image paths are reset only once the storage
                                                // delete succeeds.
                                                db.updateBusinessImagePaths(id);
                                            }
                                        });
                                    }
                                }
                            }
                        } else {
                            // Rows that are already synced and neither edited nor deleted are
                            // rewritten with device and app fields. This map has no deleted,
                            // restored or sPath key, so those children are left as they are.
                            HashMap<String, Object> updateData = new HashMap<>();
                            updateData.put("name", name);
                            updateData.put("phone", phone);
                            updateData.put("gender", gender);
                            updateData.put("owner", ownerName);
                            updateData.put("category", categoryString);
                            updateData.put("city", cityString);
                            updateData.put("address", addressString);
                            updateData.put("email", emailString);
                            updateData.put("address_line", addressLine);
                            updateData.put("admin_area", adminArea);
                            updateData.put("feature_name", featureName);
                            updateData.put("sub_admin_area", subAdminArea);
                            updateData.put("country_name", countryName);
                            updateData.put("locality", locality);
                            updateData.put("sub_locality", subLocality);
                            updateData.put("lat", lat);
                            updateData.put("lng", lng);
                            updateData.put("currency", currency);
                            updateData.put("created_at", createdAt);
                            updateData.put("updated_at", updatedAt);
                            updateData.put("type", type);
                            updateData.put("typeValue", typeValue);
                            updateData.put("cat", category);
                            updateData.put("catValue", categoryValue);
                            String deviceId = SharedPreferenceClass.getValue("androidId", null);
                            updateData.put("app", MyApplication.app_version);
                            updateData.put("deviceId", deviceId);
                            updateData.put("platform", "1");
                            // pst comes from the optional serverTime column and is null, so
                            // removed, when that column is absent.
                            updateData.put("pst", serverTime);
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                updateData.put("pst_sync", MyApplication.serverTime);
                            }
                            String finalBusinessFbId = businessFbId;
                            String finalBusinessFbId1 = finalBusinessFbId;
                            String finalLocalPath = localPath;
                            businessRef.child(finalBusinessFbId1).updateChildren(updateData).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    db.changeStatusOfBusiness(id);
                                    allBusinessRef.child(finalBusinessFbId1).updateChildren(updateData);
                                    if(finalLocalPath!=null && !finalLocalPath.isEmpty())
                                        saveBusinessImageToFirebaseStorage(db, finalBusinessFbId1, finalLocalPath);
                                }
                            });
                        }

                    } else {
                        // push() makes the key on the device, so this works offline. A null or
                        // empty key skips the row without a write.
                        businessFbId = businessRef.push().getKey();
                        if (businessFbId != null && !businessFbId.isEmpty()) {
                            String finalId = id;
                            String finalFirebaseBusinessId = businessFbId;
                            // The pushed key is stored locally before the remote write. If the
                            // write fails, a later run finds fb_id set and takes the update
                            // branches instead of pushing a second key.
                            db.insert_fb_key_of_business(finalId, finalFirebaseBusinessId);
                            HashMap<String, Object> updateData = new HashMap<>();
                            updateData.put("name", name);
                            updateData.put("phone", phone);
                            updateData.put("gender", gender);
                            updateData.put("owner", ownerName);
                            updateData.put("category", categoryString);
                            updateData.put("city", cityString);
                            updateData.put("address", addressString);
                            updateData.put("email", emailString);
                            updateData.put("currency", currency);
                            updateData.put("created_at", createdAt);
                            updateData.put("updated_at", updatedAt);
                            updateData.put("type", type);
                            updateData.put("typeValue", typeValue);
                            updateData.put("cat", category);
                            updateData.put("catValue", categoryValue);
                            // A row deleted before it ever reached the server is still created
                            // remotely, carrying the deleted flag.
                            if(isDeleted) {
                                updateData.put("deleted", true);
                            }
                            String deviceId = SharedPreferenceClass.getValue("androidId", null);
                            updateData.put("app", MyApplication.app_version);
                            updateData.put("deviceId", deviceId);
                            updateData.put("platform", "1");
                            updateData.put("pst", serverTime);
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                updateData.put("pst_sync", MyApplication.serverTime);
                            }
                            String finalLocalPath = localPath;
                            String finalBusinessId = id;
                            String finalFirebaseBusinessId1 = businessFbId;

                            businessRef.child(finalFirebaseBusinessId)
                                    .updateChildren(updateData)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            db.changeStatusOfBusiness(finalBusinessId);
                                            allBusinessRef.child(finalFirebaseBusinessId1).updateChildren(updateData);
                                            if (finalLocalPath != null && !finalLocalPath.isEmpty()) {
                                                saveBusinessImageToFirebaseStorage(db, finalFirebaseBusinessId1, finalLocalPath);
                                            }
                                        }
                                    });
                        }
                    }
                }
        }
        } catch (Exception e) {
            // Any exception not caught per row stops the loop, so the remaining rows wait for the
            // next call.
            e.printStackTrace();
        }
        }
    }

}
