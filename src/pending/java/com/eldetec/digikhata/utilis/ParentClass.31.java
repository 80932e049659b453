package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Base activity that pushes locally stored clients and staff to the Firebase Realtime Database.
 * The lint suppression covers the warning about an activity absent from the manifest.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * Writes each client row returned for fbIdFilter to
     * Users/<phone_without_plus>/Business/<fb_id>. Rows flagged deleted, edited or neither each
     * build their own map. A local flag is cleared only inside a success listener. A failed write
     * leaves the row flagged, so the next call sends it again.
     */
    public void sendSingleClientToFirebase(DatabaseAssist DA, String fbIdFilter) {
        if(SharedPreferenceClass.getBooleanValue("isMigrated", false)){
            // After migration, DA and fbIdFilter are ignored and clientAPI(false) runs on the
            // shared executor. This method returns before that work finishes.
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    clientAPI(false);
                }
            });
        }else {

            // The phone number is a path segment. Without it, nothing is sent and the cursor is
            // not read.
            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                Cursor cursor = DA.getClientData(fbIdFilter);

                if (cursor != null && cursor.getCount() > 0) {

                    DatabaseReference databaseReference = FirebaseDatabase.getInstance()
                            .getReference("Users")
                            .child(MyApplication.phone_without_plus)
                            .child("Business");

                    while (cursor.moveToNext()) {

                        int s_id = cursor.getColumnIndexOrThrow("id");
                        String id = cursor.getString(s_id);

                        int s_name = cursor.getColumnIndexOrThrow("name");
                        String name = cursor.getString(s_name);

                        int s_phone = cursor.getColumnIndexOrThrow("phone");
                        String phone = cursor.getString(s_phone);

                        // Type 2 rows send this same phone column unsplit as "account". The
                        // normalised raw_phone below goes only to other types.
                        String account = cursor.getString(cursor.getColumnIndexOrThrow("phone"));

                        int s_amount = cursor.getColumnIndexOrThrow("amount");
                        String amount = cursor.getString(s_amount);

                        final String subamount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));

                        int s_paydate = cursor.getColumnIndexOrThrow("paydate");
                        String paydate = cursor.getString(s_paydate);

                        // The status column carries the address text, parsed as JSON further down.
                        int s_adress = cursor.getColumnIndexOrThrow("status");
                        String address = cursor.getString(s_adress);

                        int s_notification = cursor.getColumnIndexOrThrow("notification");
                        String notification = cursor.getString(s_notification);

                        int s_fbid = cursor.getColumnIndexOrThrow("fb_id");
                        String fb_id = cursor.getString(s_fbid);

                        int del = cursor.getColumnIndexOrThrow("isDeleted");
                        final boolean inStatusDeleted = cursor.getInt(del) > 0;

                        int edi = cursor.getColumnIndexOrThrow("isEdited");
                        boolean isEdit = (cursor.getInt(edi) > 0);

                        String s_createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String s_updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                        String s_LocalPath = null;
                        String s_StoragePath = null;

                        int type = 0;

                        // Both paths share one try. If local_path is missing, storage_path stays
                        // null as well. If only storage_path is missing, local_path keeps its
                        // value.
                        try {
                            s_LocalPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                            s_StoragePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {
                            // column may be missing; keep default type
                        }

                        String raw_phone = phone;
                        String code = null;

                        if (raw_phone != null && !raw_phone.isEmpty()) {
                            // Only a value with exactly one dash is read as "code-number". For
                            // example, "+44-7700" gives code "44", and the part after the dash
                            // goes through remove92. With no dash or several dashes, the whole
                            // value goes through formatPhone and code stays null.
                            String[] phones = raw_phone.split("-");
                            if (phones.length == 2) {
                                code = phones[0].replaceAll("[^0-9]", "");
                                raw_phone = remove92(phones[1]);

                            } else {
                                raw_phone = formatPhone(raw_phone);
                            }

                            // An empty number clears the code too, so a country code is never sent
                            // without a number.
                            if (raw_phone.isEmpty()) {
                                raw_phone = null;
                                code = null;
                            }
                        } else {
                            raw_phone = null;
                            code = null;
                        }

                        String house = null;
                        String nearby = null;
                        String postcode = null;
                        String city = null;
                        String province = null;

                        // the status column holds the address as JSON
                        if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                            try {
                                JSONObject jsonObject = new JSONObject(address);

                                // getString throws on a missing key, and the catch below does not
                                // undo earlier steps. Fields read before the missing key keep
                                // their values, even empty ones, and address stays the raw JSON
                                // text.
                                house = jsonObject.getString("flat");
                                nearby = jsonObject.getString("landmark");
                                postcode = jsonObject.getString("pincode");
                                city = jsonObject.getString("city");
                                province = jsonObject.getString("state");

                                // Parts are joined with single spaces and only the ends are
                                // trimmed, so empty middle parts leave double spaces. With only
                                // city "Lahore" filled in, the result is "   Lahore " and trims to
                                // "Lahore". With every part empty, it trims to "" and becomes null
                                // below.
                                address = house + " " + nearby + " " + postcode + " " + city + " " + province;
                                address = address.trim();

                                // Empty parts become null. updateChildren removes a child whose
                                // value is null, so the key disappears instead of holding "".
                                if(house.isEmpty()){
                                    house = null;
                                }

                                if(nearby.isEmpty()){
                                    nearby = null;
                                }

                                if(postcode.isEmpty()){
                                    postcode = null;
                                }

                                if(city.isEmpty()){
                                    city = null;
                                }

                                if(province.isEmpty()){
                                    province = null;
                                }

                                if(address.isEmpty()){
                                    address = null;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            address = null;
                        }

                        String server_time = null;

                        // serverTime is optional. It is sent only by the new-record branch, as
                        // "pst".
                        try{
                            server_time = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                        }catch (Exception e){
                            // column may be missing
                        }

                        String phone2 = null;
                        String code2 = null;
                        String cnic = null;

                        // phone2 and cnic share one try, so a missing phone2 column also leaves
                        // cnic null. phone2 follows the same split rules as phone above.
                        try {
                            phone2 = cursor.getString(cursor.getColumnIndexOrThrow("phone2"));

                            if(phone2 != null && !phone2.isEmpty()){

                                String[] phones = phone2.split("-");

                                if (phones.length == 2) {
                                    code2 = phones[0].replaceAll("[^0-9]", "");
                                    phone2 = remove92(phones[1]);

                                } else {
                                    phone2 = formatPhone(phone2);
                                }

                                if (phone2.isEmpty()) {
                                    phone2 = null;
                                    code2 = null;
                                }
                            }else{
                                phone2 = null;
                                code2 = null;
                            }

                            cnic = cursor.getString(cursor.getColumnIndexOrThrow("cnic"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A row without fb_id has no remote key and is skipped in every branch.
                        if (fb_id != null && !fb_id.isEmpty()) {

                            // Deleted takes priority over edited. A row flagged both is sent only
                            // as a delete.
                            if (inStatusDeleted) {

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("type", type);
                                map.put("amount", amount);
                                map.put("subamount", subamount);
                                map.put("address", address);
                                // The node is kept and marked deleted, not removed. The other
                                // fields are still rewritten.
                                map.put("deleted", true);
                                map.put("created_at", s_createdAt);
                                map.put("updated_at", s_updatedAt);


                                // updateChildren only touches the listed keys. For type 2, any
                                // phone or address keys already on the node stay as they were.
                                if(type == 2){
                                    map.put("account", account);
                                    map.put("title", notification);
                                }else {
                                    map.put("phone", raw_phone);
                                    map.put("country_code", code);
                                    map.put("paydate", paydate);
                                    map.put("notification", notification);
                                    map.put("sPath", s_StoragePath);  //useful for deleting image if client is deleted
                                    map.put("house", house);
                                    map.put("nearby", nearby);
                                    map.put("postcode", postcode);
                                    map.put("city", city);
                                    map.put("province", province);
                                    map.put("phone2", phone2);
                                    map.put("code2", code2);
                                    map.put("cnic", cnic);
                                }

                                // pst_sync is written only when a server time is known. Otherwise
                                // the remote value keeps whatever it had.
                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()){
                                    map.put("pst_sync", MyApplication.serverTime);
                                }


                                databaseReference.child(fb_id).updateChildren(map)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                // The local flag is cleared by the local row id, not
                                                // by fb_id.
                                                DA.clientDeleteStatus(id);

                                            }
                                        });


                            } else if (isEdit) {

                                String finalStorage_path = s_StoragePath;
                                String finalLocal_path = s_LocalPath;

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("type", type);
                                map.put("amount", amount);
                                map.put("subamount", subamount);
                                map.put("address", address);
                                // A null value removes any earlier "deleted" mark from the node.
                                map.put("deleted", null);
                                map.put("created_at", s_createdAt);
                                map.put("updated_at", s_updatedAt);

                                if(type == 2){
                                    map.put("account", account);
                                    map.put("title", notification);
                                }else {
                                    map.put("phone", raw_phone);
                                    map.put("country_code", code);
                                    map.put("paydate", paydate);
                                    map.put("notification", notification);
                                    map.put("sPath", s_StoragePath);
                                    map.put("house", house);
                                    map.put("nearby", nearby);
                                    map.put("postcode", postcode);
                                    map.put("city", city);
                                    map.put("province", province);
                                    map.put("phone2", phone2);
                                    map.put("code2", code2);
                                    map.put("cnic", cnic);
                                }


                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()){
                                    map.put("pst_sync", MyApplication.serverTime);
                                }


                                databaseReference.child(fb_id).updateChildren(map)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                try{
                                                    // A failure here is caught so it does not escape the
                                                    // listener.
                                                    DA.changeStatusOfClient(id);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }
                                        });

                                //if local path is set
                                if (finalLocal_path != null && !finalLocal_path.isEmpty()) {

                                    //if localpath is deleted then delete image from Firebase Storage
                                    if (finalLocal_path.equals("deleted")) {

                                        //delete image from Firebase Storage
                                        if (finalStorage_path != null && !finalStorage_path.isEmpty()){

                                            // This write is issued after the map above has set
                                            // sPath, so the node ends without sPath. That happens
                                            // whether or not the file deletes below succeed.
                                            databaseReference.child(fb_id).child("sPath").setValue(null);

                                            // split takes a regex, so the dot in ".jpg" matches
                                            // any character. Then the last 13 characters are kept.
                                            // For "…/Clients/1234567890123.jpg?x", this yields
                                            // "1234567890123". Fewer than 13 characters before the
                                            // match throws StringIndexOutOfBoundsException, which
                                            // nothing here catches, and that ends the loop.
                                            finalStorage_path = finalStorage_path.split(".jpg")[0];

                                            //get last 13 char of storage path
                                            finalStorage_path = finalStorage_path.substring(finalStorage_path.length()-13);

                                            // The file name is rebuilt under
                                            // Images/<phone_without_plus>/Clients/. The stored URL
                                            // is not used directly.
                                            StorageReference storageReference = FirebaseStorage.getInstance().getReference()
                                                    .child("Images/"+MyApplication.phone_without_plus+"/Clients/"+finalStorage_path+".jpg");

                                            storageReference.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {

                                                    // Local image paths are reset only after the
                                                    // full-size image is deleted. The thumbnail delete
                                                    // below has no listener, so its result is ignored.
                                                    DA.updateClientsImagePaths(id);

                                                }
                                            });

                                            StorageReference storageReference_thumb = FirebaseStorage.getInstance().getReference()
                                                    .child("Images/"+MyApplication.phone_without_plus+"/Clients/"+ finalStorage_path +"_thumb.jpg");

                                            storageReference_thumb.delete();
                                        }

                                    } else {

                                        //upload only if there is no stored image yet
                                        if (finalStorage_path == null || finalStorage_path.isEmpty()) {

                                            //upload image to Firebase Storage
                                            saveClientImageToFirebaseStorage(DA, fb_id, finalLocal_path);

                                        }
                                    }

                                }

                            } else {

                                // Unlike the edit branch, a new record uploads its image only
                                // after the database write succeeds.
                                String finalLocal_path = s_LocalPath;

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("type", type);
                                map.put("amount", amount);
                                map.put("subamount", subamount);
                                map.put("address", address);
                                map.put("created_at", s_createdAt);
                                map.put("updated_at", s_updatedAt);

                                if(type == 2){
                                    map.put("account", account);
                                    map.put("title", notification);
                                }else {
                                    map.put("phone", raw_phone);
                                    map.put("country_code", code);
                                    map.put("paydate", paydate);
                                    map.put("notification", notification);
                                    map.put("sPath", s_StoragePath);
                                    map.put("house", house);
                                    map.put("nearby", nearby);
                                    map.put("postcode", postcode);
                                    map.put("city", city);
                                    map.put("province", province);
                                    map.put("phone2", phone2);
                                    map.put("code2", code2);
                                    map.put("cnic", cnic);
                                }

                                // If no androidId was ever stored, deviceId is null and the key is
                                // removed from the node.
                                String androidId = SharedPreferenceClass.getValue("androidId", null);

                                map.put("app", MyApplication.app_version);
                                map.put("deviceId", androidId);
                                map.put("platform", "1");


                                // A missing serverTime column makes this null, which removes "pst"
                                // from the node.
                                map.put("pst", server_time);

                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()){
                                    map.put("pst_sync", MyApplication.serverTime);
                                }


                                String finalFb_id = fb_id;

                                databaseReference.child(fb_id).updateChildren(map)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                try{
                                                    // Caught so that a local status failure still lets
                                                    // the image upload run.
                                                    DA.changeStatusOfClient(id);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                if (finalLocal_path != null && !finalLocal_path.isEmpty()) {

                                                    //upload image to firebase storage
                                                    saveClientImageToFirebaseStorage(DA, finalFb_id, finalLocal_path);

                                                }

                                            }
                                        });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Staff counterpart of the client sync, writing under
     * Users/<phone_without_plus>/Business/<fbId>. The whole non-migrated path is in one try. Any
     * exception, such as a null cursor, a missing column or a null phone, ends the remaining rows
     * without a write.
     */
    public void sendStafftoFirebase(DatabaseAssist databaseAssist) {
        // After migration, databaseAssist is ignored and staffAPI(false) runs on the shared
        // executor.
        if(SharedPreferenceClass.getBooleanValue("isMigrated", false)){
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    staffAPI(false);
                }
            });
        }else {
            try {

                // When reverted, or when isAuthRequired is "2", no staff row is sent.
                if(SharedPreferenceClass.getBooleanValue("isReverted", false) || SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")){
                    return;
                }

                Cursor cursor = databaseAssist.getStaff();

                // A null cursor throws here and is swallowed by the outer catch.
                if (cursor.getCount() > 0) {
                    DatabaseReference staffRef = FirebaseDatabase.getInstance().getReference()
                            .child("Users")
                            .child(MyApplication.phone_without_plus)
                            .child("Business");

                    StaffModel staffModel = new StaffModel();

                    while (cursor.moveToNext()) {
                        int s_id = cursor.getColumnIndexOrThrow("id");
                        final String id = cursor.getString(s_id);

                        int s_entryDate = cursor.getColumnIndexOrThrow("entryDate");
                        String entryDate = cursor.getString(s_entryDate);

                        int s_name = cursor.getColumnIndexOrThrow("name");
                        String name = cursor.getString(s_name);

                        int s_number = cursor.getColumnIndexOrThrow("number");
                        String phone = cursor.getString(s_number);

                        int s_cnic = cursor.getColumnIndexOrThrow("cnic");
                        String cnic = cursor.getString(s_cnic);

                        int s_remarks = cursor.getColumnIndexOrThrow("remarks");
                        String remarks = cursor.getString(s_remarks);

                        int s_salary = cursor.getColumnIndexOrThrow("salary");
                        String salary = cursor.getString(s_salary);

                        int s_working_hour = cursor.getColumnIndexOrThrow("working_hour");
                        String working_hour = cursor.getString(s_working_hour);

                        int s_time_period = cursor.getColumnIndexOrThrow("time_period");
                        String time_period = cursor.getString(s_time_period);

                        int s_joiningDate = cursor.getColumnIndexOrThrow("joiningDate");
                        String joiningDate = cursor.getString(s_joiningDate);

                        int s_accId = cursor.getColumnIndexOrThrow("accId");
                        String accId = cursor.getString(s_accId);

                        int s_bankName = cursor.getColumnIndexOrThrow("bankName");
                        String bankName = cursor.getString(s_bankName);

                        int s_accNumber = cursor.getColumnIndexOrThrow("accNumber");
                        String accNumber = cursor.getString(s_accNumber);

                        String s_fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));

                        String s_createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String s_updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                        int del = cursor.getColumnIndexOrThrow("isDeleted");
                        final boolean inStatusDeleted = cursor.getInt(del) > 0;

                        int edi = cursor.getColumnIndexOrThrow("isEdited");
                        boolean isEdit = (cursor.getInt(edi) > 0);

                        String server_time = null;

                        try{
                            server_time = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                        }catch (Exception e){
                            // column may be missing
                        }

                        // Rows without fbId have no remote key and are skipped.
                        if (s_fb_id != null && !s_fb_id.isEmpty()) {

                            // Deleted takes priority over edited, as in the client sync.
                            if (inStatusDeleted) {

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("salary", salary);
                                map.put("workinghour", working_hour);
                                map.put("joiningDate", joiningDate);
                                // Remote keys differ from the column names: time_period is sent as
                                // "type", and working_hour as "workinghour".
                                map.put("type", time_period);

                                map.put("entryDate", entryDate);
                                map.put("updated_at", s_updatedAt);

                                map.put("accId", accId);
                                map.put("bankName", bankName);
                                map.put("accNumber", accNumber);
                                map.put("cnic", cnic);
                                map.put("remarks", remarks);

                                map.put("created_at", s_createdAt);
                                // Soft delete: the node stays and is marked deleted.
                                map.put("deleted", true);

                                // Phone is sent only when non-empty. A phone cleared locally
                                // leaves the old remote value in place, because updateChildren
                                // does not touch keys it is not given.
                                if (phone != null && !phone.isEmpty()) {
                                    map.put("phone", phone);
                                }

                                staffRef.child(s_fb_id).updateChildren(map)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                // Deleted and new rows clear their flag with
                                                // updateStaffStatus. Edited rows use
                                                // updateStatusStaff.
                                                databaseAssist.updateStaffStatus(id);

                                            }
                                        });

                            } else if (isEdit) {

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("salary", salary);
                                map.put("workinghour", working_hour);
                                map.put("joiningDate", joiningDate);
                                map.put("type", time_period);
                                map.put("entryDate", entryDate);

                                map.put("accId", accId);
                                map.put("bankName", bankName);
                                map.put("accNumber", accNumber);
                                map.put("cnic", cnic);
                                map.put("remarks", remarks);

                                map.put("updated_at", s_updatedAt);
                                map.put("created_at", s_createdAt);

                                // A null value removes any earlier "deleted" mark from the node.
                                map.put("deleted", null);

                                if (phone != null && !phone.isEmpty()) {
                                    map.put("phone", phone);
                                }

                                staffRef.child(s_fb_id).updateChildren(map)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                databaseAssist.updateStatusStaff(id);

                                            }
                                        });
                            } else {

                                // New rows send neither "deleted" nor a server time, so any
                                // existing values for those keys stay unchanged.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("salary", salary);
                                map.put("workinghour", working_hour);
                                map.put("joiningDate", joiningDate);
                                map.put("type", time_period);

                                map.put("accId", accId);
                                map.put("bankName", bankName);
                                map.put("accNumber", accNumber);
                                map.put("cnic", cnic);
                                map.put("remarks", remarks);

                                map.put("entryDate", entryDate);
                                map.put("updated_at", s_updatedAt);
                                map.put("created_at", s_createdAt);

                                if (phone != null && !phone.isEmpty()) {
                                    map.put("phone", phone);
                                }

                                staffRef.child(s_fb_id).updateChildren(map)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                databaseAssist.updateStaffStatus(id);

                                            }
                                        });
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
