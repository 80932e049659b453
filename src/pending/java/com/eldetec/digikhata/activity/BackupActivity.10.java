package com.eldetec.digikhata.activity;
import android.database.Cursor;

import androidx.annotation.NonNull;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Activity that pushes locally stored records to Firebase; the two counters below track one backup
 * run.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    /**
     * Incremented once for every record write that is sent, just before the write starts.
     */
    private int total_entries = 0;
    /**
     * Incremented once per write callback, on success or failure alike, so it equals total_entries
     * only after every queued write has answered.
     */
    private int completed = 0;

    /**
     * Sends every client row with a business id to Users/<phone_without_plus>/Business, choosing
     * create, soft delete, edit or plain resend from the row's fb_id and flags, then moves on to
     * transactions.
     */
    private void syncClients() {
        Cursor clients_cursor = MyApplication.DA.getClients();
        // With no client rows nothing is written, but transaction sync still runs below.
        if (clients_cursor.getCount() > 0) {
            // Every fb_id stored locally is a path relative to this node, so ref.child(fb_id)
            // reaches the client record.
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("Users")
                    .child(MyApplication.phone_without_plus).child("Business");
            while (clients_cursor.moveToNext()) {

                // Rows without an fId are skipped entirely and are never counted in total_entries.
                String business_id = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("fId"));
                if (business_id != null && !business_id.isEmpty()) {
                    // business id ok //
                    String id = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("id"));

                    String name = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("name"));
                    String phoneRaw = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("phone"));

                    String country_code = null;
                    String phone = null;

                    if (phoneRaw == null || phoneRaw.isEmpty()) {
                        // ✅ KEEP NULL – do NOT parse
                        country_code = null;
                        phone = null;
                    } else {
                        // Only an exact two-part split gives a country code, e.g. "+92-3001234567"
                        // gives "92" plus remove92("3001234567"). Java drops trailing empty
                        // strings, so "0300-" splits into one part and, like a number with no dash
                        // or with two dashes, goes to formatPhone with country_code left null.
                        String[] phoneParts = phoneRaw.split("-");

                        if (phoneParts.length == 2) {
                            country_code = phoneParts[0].replaceAll("[^0-9]", "");
                            phone = remove92(phoneParts[1]);
                        } else {
                            // fallback (no "-" separator)
                            phone = formatPhone(phoneRaw);
                        }

                        // safety
                        if (phone.isEmpty()) {
                            phone = null;
                            country_code = null;
                        }
                    }
                    // The raw, unparsed phone value; it is written as "account" for type 2 only.
                    String account = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("phone"));
                    String amount_str = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("amount"));
                    String subamount_str = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("subamount"));
                    String paydate_str = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("paydate"));
                    // For type 2 this value is written as "title", for other types as
                    // "notification".
                    String note = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("notification"));
                    // The status column carries the address as JSON. An empty value, or any text
                    // containing "you'll" in any case, is treated as no address.
                    String address = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("status"));
                    String fb_id = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("fb_id"));

                    String house = null, landmark = null, postcode = null, city = null, province = null;
                    if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                        try {
                            // A missing key makes getString throw. Parts read before the failure
                            // stay set, and address keeps the raw column text.
                            JSONObject json_obj = new JSONObject(address);
                            house = json_obj.getString("flat");
                            landmark = json_obj.getString("landmark");
                            postcode = json_obj.getString("pincode");
                            city = json_obj.getString("city");
                            province = json_obj.getString("state");
                            // Parts are joined before empty ones become null, so empty parts leave
                            // extra spaces and trim only clears the ends. Example: flat "",
                            // landmark "", pincode "", city "X", state "" gives "   X " and then
                            // "X".
                            address = house + " " + landmark + " " + postcode + " " + city + " " + province;
                            address = address.trim();
                            if (house.isEmpty()) {
                                house = null;
                            }
                            if (landmark.isEmpty()) {
                                landmark = null;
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
                            e.printStackTrace();
                        }

                    } else {
                        address = null;
                    }

                    // Any positive value counts as set; 0 counts as clear.
                    int isDeleted = clients_cursor.getInt(clients_cursor.getColumnIndexOrThrow("isDeleted"));
                    boolean deleted = true;
                    if (isDeleted > 0) {
                        deleted = true;
                    } else {
                        deleted = false;
                    }
                    int isEdited = clients_cursor.getInt(clients_cursor.getColumnIndexOrThrow("isEdited"));
                    boolean edited = true;
                    if (isEdited > 0) {
                        edited = true;
                    } else {
                        edited = false;
                    }
                    // getColumnIndexOrThrow throws when a column is absent, so optional columns
                    // fall back to null, or to 0 for the int columns.
                    String server_time = null;
                    try {
                        server_time = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception ignored) {
                    }

                    String created_at = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("updated_at"));

                    String local_path = null;
                    String s_path = null;
                    // If storage_path is absent but local_path is present, local_path keeps its
                    // value and s_path stays null.
                    try {
                        local_path = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("local_path"));
                        s_path = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("storage_path"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int type = 0;
                    try {
                        type = clients_cursor.getInt(clients_cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception ignored) {
                    }

                    int isArchived = 0;
                    try {
                        isArchived = clients_cursor.getInt(clients_cursor.getColumnIndexOrThrow("isArchived"));
                    } catch (Exception ignored) {
                    }

                    // ✅ Parse phone2 (alt phone) and read CNIC; CNIC stays null if anything here fails
                    String phone2 = null;
                    String country_code2 = null;
                    String cnic = null;
                    try {
                        // If anything after this read throws, phone2 may still hold the raw column
                        // value.
                        phone2 = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("phone2"));
                        if (phone2 != null && !phone2.isEmpty()) {
                            String[] parts2 = phone2.split("-");
                            if (parts2.length == 2) {
                                country_code2 = parts2[0].replaceAll("[^0-9]", "");
                                phone2 = remove92(parts2[1]);
                            } else {
                                phone2 = formatPhone(phone2);
                            }
                            if (phone2.isEmpty()) { phone2 = null; country_code2 = null; }
                        } else {
                            phone2 = null;
                        }
                        cnic = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("cnic"));
                    } catch (Exception e) { e.printStackTrace(); }

                    // No fb_id yet means the client has never been written to Firebase.
                    if (fb_id == null || fb_id.isEmpty()) {
                        // user will be added for first time in FB
                        String key = ref.child(business_id).child("Clients").push().getKey();
                        if (key != null && !key.isEmpty()) {
                            // For business "B1" and key "K", this gives "B1/Clients/K", which sits
                            // under ref.
                            String fb_idr = business_id + "/Clients/" + key;
                            // The new path is recorded for the row before the write is sent.
                            MyApplication.DA.updateClientsSync(id, fb_idr, false, true);
                            // Anonymous listeners can capture only effectively final locals, and
                            // several of these are reassigned above, so these copies hold their
                            // current values.
                            String final_updated_at = updated_at;
                            String final_created_at = created_at;
                            String finalFb_idr = fb_idr;
                            String finalCountry_code = country_code;
                            String finalPhone = phone;
                            String finalAccount = account;
                            String finalServer_time = server_time;
                            int finalType = type;
                            int finalIsArchived = isArchived;
                            String finalS_path = s_path;
                            String finalHouse = house;
                            String finalLandmark = landmark;
                            String finalPostcode = postcode;
                            String finalCity = city;
                            String finalProvince = province;
                            String finalAmount_str = amount_str;
                            String finalSubamount_str = subamount_str;
                            String finalPaydate_str = paydate_str;
                            String finalNote = note;
                            String finalLocal_path = local_path;
                            String finalAddress = address;
                            String finalPhone2 = phone2;
                            String finalCountry_code2 = country_code2;
                            String finalCnic = cnic;

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("name", name);
                            map.put("type", finalType);
                            map.put("isArchived", finalIsArchived);
                            map.put("amount", finalAmount_str);
                            map.put("subamount", finalSubamount_str);
                            map.put("address", finalAddress);
                            map.put("created_at", final_created_at);
                            map.put("updated_at", final_updated_at);
                            // Type 2 records carry only account and title besides the shared
                            // fields. Every other type carries phone, address parts, alternate
                            // phone and CNIC.
                            if (finalType == 2) {
                                map.put("account", finalAccount);
                                map.put("title", finalNote);
                            } else {
                                map.put("phone", finalPhone);
                                map.put("country_code", finalCountry_code);
                                map.put("paydate", finalPaydate_str);
                                map.put("notification", finalNote);
                                map.put("sPath", finalS_path);
                                map.put("house", finalHouse);
                                map.put("nearby", finalLandmark);
                                map.put("postcode", finalPostcode);
                                map.put("city", finalCity);
                                map.put("province", finalProvince);
                                map.put("phone2", finalPhone2);
                                map.put("code2", finalCountry_code2);
                                map.put("cnic", finalCnic);
                            }
                            // In this branch "deleted" is written only when set, and it is never
                            // cleared.
                            if (deleted) {
                                map.put("deleted", true);
                            }
                            // Device and version fields are sent only on create and on plain
                            // resend, never on the delete or edit writes.
                            String androidId = SharedPreferenceClass.getValue("androidId", null);
                            map.put("app", MyApplication.app_version);
                            map.put("deviceId", androidId);
                            map.put("platform", "1");
                            // A null row serverTime removes "pst", because updateChildren deletes
                            // keys whose value is null.
                            map.put("pst", finalServer_time);
                            // Without a global server time, "pst_sync" is left out and any
                            // existing server value stays unchanged.
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                map.put("pst_sync", MyApplication.serverTime);
                            }
                            total_entries += 1;
                            // Listeners added without an executor run on the main thread, so the
                            // counters are only changed there.
                            ref.child(fb_idr).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    completed += 1;
                                    MyApplication.DA.updateClientsSync(id, finalFb_idr, true, false);
                                    if (finalLocal_path != null && !finalLocal_path.isEmpty()) {
                                        // The image upload starts only after the record write
                                        // succeeds, under the newly created path.
                                        storeClientImages(finalFb_idr, finalLocal_path);
                                    }
                                    backupSuccess();
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    completed += 1;
                                    backupFailed(e);
                                }
                            });
                        }
                    } else {
                        // fb id not null
                        if (deleted) {
                            // A deleted client with an fb_id is soft-deleted on the server. The
                            // record keeps its data with deleted = true.
                            String finalCountry_code1 = country_code;
                            String finalPhone1 = phone;
                            String finalAccount1 = account;
                            int finalType1 = type;
                            int finalIsArchived1 = isArchived;
                            String finalS_path1 = s_path;
                            String finalHouse1 = house;
                            String finalLandmark1 = landmark;
                            String finalPostcode1 = postcode;
                            String finalCity1 = city;
                            String finalProvince1 = province;
                            String finalAmount_str1 = amount_str;
                            String finalSubamount_str1 = subamount_str;
                            String finalPaydate_str1 = paydate_str;
                            String finalNote1 = note;
                            String finalUpdated_at1 = updated_at;
                            String finalCreated_at1 = created_at;
                            String finalAddress1 = address;
                            String finalPhone21 = phone2;
                            String finalCountry_code21 = country_code2;
                            String finalCnic1 = cnic;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("name", name);
                            map.put("type", finalType1);
                            map.put("isArchived", finalIsArchived1);
                            map.put("amount", finalAmount_str1);
                            map.put("subamount", finalSubamount_str1);
                            map.put("address", finalAddress1);
                            map.put("deleted", true);

                            map.put("created_at", finalCreated_at1);
                            map.put("updated_at", finalUpdated_at1);
                            if (finalType1 == 2) {
                                map.put("account", finalAccount1);
                                map.put("title", finalNote1);
                            } else {
                                map.put("phone", finalPhone1);
                                map.put("country_code", finalCountry_code1);
                                map.put("paydate", finalPaydate_str1);
                                map.put("notification", finalNote1);
                                map.put("sPath", finalS_path1);
                                map.put("house", finalHouse1);
                                map.put("nearby", finalLandmark1);
                                map.put("postcode", finalPostcode1);
                                map.put("city", finalCity1);
                                map.put("province", finalProvince1);
                                map.put("phone2", finalPhone21);
                                map.put("code2", finalCountry_code21);
                                map.put("cnic", finalCnic1);
                            }
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                map.put("pst_sync", MyApplication.serverTime);
                            }
                            total_entries += 1;
                            ref.child(fb_id).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    completed += 1;
                                    // The local row is removed only after the server accepts the
                                    // write. If the write fails, the row stays and is sent again
                                    // on the next run.
                                    MyApplication.DA.DELETEUser(id);
                                    backupSuccess();
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    completed += 1;
                                    backupFailed(e);
                                }
                            });

                        } else {
                            if (edited) {
                                String finalCountry_code2 = country_code;
                                String finalPhone2 = phone;
                                String finalAccount2 = account;
                                int finalType2 = type;
                                int finalIsArchived2 = isArchived;
                                String finalS_path3 = s_path;
                                String finalHouse2 = house;
                                String finalLandmark3 = landmark;
                                String finalPostcode2 = postcode;
                                String finalCity2 = city;
                                String finalProvince2 = province;
                                String finalAmount_str2 = amount_str;
                                String finalSubamount_str2 = subamount_str;
                                String finalPaydate_str2 = paydate_str;
                                String finalNote2 = note;
                                String finalUpdated_at2 = updated_at;
                                String finalAddress2 = address;
                                String finalCreated_at2 = created_at;
                                String finalPhone22 = phone2;
                                String finalCountry_code22 = country_code2;
                                String finalCnic2 = cnic;

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("type", finalType2);
                                map.put("isArchived", finalIsArchived2);
                                map.put("amount", finalAmount_str2);
                                map.put("subamount", finalSubamount_str2);
                                map.put("address", finalAddress2);
                                // A null value removes "deleted" on the server, so editing a
                                // client clears an earlier soft delete.
                                map.put("deleted", null);
                                map.put("created_at", finalCreated_at2);
                                map.put("updated_at", finalUpdated_at2);
                                if (finalType2 == 2) {
                                    map.put("account", finalAccount2);
                                    map.put("title", finalNote2);
                                } else {
                                    map.put("phone", finalPhone2);
                                    map.put("country_code", finalCountry_code2);
                                    map.put("paydate", finalPaydate_str2);
                                    map.put("notification", finalNote2);
                                    map.put("sPath", finalS_path3);
                                    map.put("house", finalHouse2);
                                    map.put("nearby", finalLandmark3);
                                    map.put("postcode", finalPostcode2);
                                    map.put("city", finalCity2);
                                    map.put("province", finalProvince2);
                                    map.put("phone2", finalPhone22);
                                    map.put("code2", finalCountry_code22);
                                    map.put("cnic", finalCnic2);
                                }
                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                    map.put("pst_sync", MyApplication.serverTime);
                                }
                                total_entries += 1;
                                ref.child(fb_id).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {
                                        completed += 1;
                                        // Unlike create and resend, success here goes through the
                                        // edit-specific status update.
                                        MyApplication.DA.updateClientsSyncStatusOnEdit(id, true, false);
                                        backupSuccess();
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        completed += 1;
                                        backupFailed(e);
                                    }
                                });
                                // This image handling starts right away, without waiting for the
                                // record write above to finish.
                                if (local_path != null && !local_path.isEmpty()) {
                                    // The literal "deleted" in local_path marks a removed image
                                    // rather than a file path.
                                    if (local_path.equals("deleted")) {
                                        // image is deleted
                                        if (s_path != null && !s_path.isEmpty()) {
                                            // already uploaded
                                            ref.child(fb_id).child("sPath").setValue(null);
                                            // This keeps the last 13 characters of the name before
                                            // ".jpg"; e.g. "a/b/ABCDEFGHIJKLM.jpg" gives
                                            // "ABCDEFGHIJKLM". It then rebuilds the storage and
                                            // thumbnail paths from that name.
                                            String image_name = s_path.split(".jpg")[0];
                                            int length = image_name.length();
                                            image_name = image_name.substring(length - 13);
                                            String local_path_final = "Images/" + MyApplication.phone_without_plus + "/Clients/" + image_name + ".jpg";
                                            String local_path_thumb = "Images/" + MyApplication.phone_without_plus + "/Clients/" + image_name + "_thumb.jpg";
                                            updateClientImagePath(id, local_path_final, local_path_thumb);
                                        }
                                    } else {
                                        // An image that already has a storage path is not uploaded
                                        // again.
                                        if (s_path == null || s_path.isEmpty()) {
                                            // not uploaded now upload
                                            storeClientImages(fb_id, local_path);
                                        }
                                    }
                                }
                            } else {
                                // The row has an fb_id but is neither deleted nor edited, so the
                                // full record is sent again under the existing path.
                                String finalCountry_code3 = country_code;
                                String finalPhone3 = phone;
                                String finalAccount3 = account;
                                int finalType3 = type;
                                int finalIsArchived3 = isArchived;
                                String finalS_path6 = s_path;
                                String finalHouse3 = house;
                                String finalLandmark6 = landmark;
                                String finalPostcode3 = postcode;
                                String finalCity3 = city;
                                String finalProvince3 = province;
                                String finalAmount_str3 = amount_str;
                                String finalSubamount_str3 = subamount_str;
                                String finalPaydate_str3 = paydate_str;
                                String finalNote3 = note;
                                String finalUpdated_at3 = updated_at;
                                String finalAddress3 = address;
                                String finalCreated_at3 = created_at;
                                String finalLocal_path5 = local_path;
                                String finalPhone23 = phone2;
                                String finalCountry_code23 = country_code2;
                                String finalCnic3 = cnic;

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("type", finalType3);
                                map.put("isArchived", finalIsArchived3);
                                map.put("amount", finalAmount_str3);
                                map.put("subamount", finalSubamount_str3);
                                map.put("address", finalAddress3);
                                map.put("created_at", finalCreated_at3);
                                map.put("updated_at", finalUpdated_at3);
                                if (finalType3 == 2) {
                                    map.put("account", finalAccount3);
                                    map.put("title", finalNote3);
                                } else {
                                    map.put("phone", finalPhone3);
                                    map.put("country_code", finalCountry_code3);
                                    map.put("paydate", finalPaydate_str3);
                                    map.put("notification", finalNote3);
                                    map.put("sPath", finalS_path6);
                                    map.put("house", finalHouse3);
                                    map.put("nearby", finalLandmark6);
                                    map.put("postcode", finalPostcode3);
                                    map.put("city", finalCity3);
                                    map.put("province", finalProvince3);
                                    map.put("phone2", finalPhone23);
                                    map.put("code2", finalCountry_code23);
                                    map.put("cnic", finalCnic3);
                                }
                                String androidId = SharedPreferenceClass.getValue("androidId", null);
                                map.put("app", MyApplication.app_version);
                                map.put("deviceId", androidId);
                                map.put("platform", "1");
                                map.put("pst", server_time);
                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                    map.put("pst_sync", MyApplication.serverTime);
                                }
                                total_entries += 1;
                                ref.child(fb_id).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {
                                        completed += 1;
                                        // On success the existing fb_id is kept and the row is
                                        // marked synced.
                                        MyApplication.DA.updateClientsSync(id, fb_id, true, false);
                                        // Here the upload depends only on local_path, not on
                                        // s_path, so an image is sent even if it was uploaded
                                        // before.
                                        if (finalLocal_path5 != null && !finalLocal_path5.isEmpty()) {
                                            storeClientImages(fb_id, finalLocal_path5);
                                        }
                                        backupSuccess();
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        completed += 1;
                                        backupFailed(e);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
        // This runs as soon as the client writes have been queued, not after they finish.
        syncTransactions();
    }

}
