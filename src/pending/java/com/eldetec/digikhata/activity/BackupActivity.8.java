package com.eldetec.digikhata.activity;
import android.database.Cursor;

import androidx.annotation.NonNull;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.HashMap;
import java.util.Map;

public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    /**
     * This is only increased by the business uploads shown here, one for each row that reaches
     * updateChildren.
     */
    private int total_entries=0;
    private int completed=0;


    // Uploads the local business rows to the Business and B_Details nodes, then continues with the clients.
    private void syncBusiness() {
        // The cursor query and the loop run on the shared executor; Firebase success and failure
        // listeners added without an executor are called on the main thread.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                String phone_without_plus = MyApplication.phone_without_plus;
                // Nothing is synced, not even the clients, while the phone number is null or
                // empty.
                if (phone_without_plus != null && !phone_without_plus.isEmpty()) {
                    // Get Business table for current user.
                    Cursor businessCursor = MyApplication.DA.getBusiness();
                    // With no business rows, no Firebase reference is created and the flow goes
                    // straight to the clients.
                    if (businessCursor.getCount() > 0) {
                        DatabaseReference referenceBusinessTable = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                        DatabaseReference referenceBDetailsTable = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("B_Details");
                        while (businessCursor.moveToNext()) {
                            String id = businessCursor.getString(businessCursor.getColumnIndexOrThrow("id"));
                            String name = businessCursor.getString(businessCursor.getColumnIndexOrThrow("name"));
                            String phone = businessCursor.getString(businessCursor.getColumnIndexOrThrow("phone"));
                            // Remove all non-numeric characters, which might exists in the phone number.
                            if (phone != null && !phone.isEmpty()) {
                                // Null or empty phone values are passed through unchanged.
                                phone = phone.replaceAll("[^0-9]", "");
                            }
                            String city = businessCursor.getString(businessCursor.getColumnIndexOrThrow("city"));
                            String address = businessCursor.getString(businessCursor.getColumnIndexOrThrow("address"));
                            String tagline = businessCursor.getString(businessCursor.getColumnIndexOrThrow("tagline"));
                            String email = businessCursor.getString(businessCursor.getColumnIndexOrThrow("email"));
                            String fb_id = businessCursor.getString(businessCursor.getColumnIndexOrThrow("fb_id"));
                            // Any positive flag is treated as 1 and any other value as 0.
                            int isEdited = businessCursor.getInt(businessCursor.getColumnIndexOrThrow("isEdited")) > 0 ? 1 : 0;
                            int isDeleted = businessCursor.getInt(businessCursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
                            String created_at = businessCursor.getString(businessCursor.getColumnIndexOrThrow("created_at"));
                            String updated_at = businessCursor.getString(businessCursor.getColumnIndexOrThrow("updated_at"));
                            String local_path=null , storage_path=null, currency=null,type=null,cat=null,typeValue=null,catValue=null;
                            //These columns may be missing, so they are read inside a try..catch block.
                            try{
                                local_path=businessCursor.getString(businessCursor.getColumnIndexOrThrow("local_path"));
                                storage_path=businessCursor.getString(businessCursor.getColumnIndexOrThrow("storage_path"));
                                currency=businessCursor.getString(businessCursor.getColumnIndexOrThrow("currency"));
                                type=businessCursor.getString(businessCursor.getColumnIndexOrThrow("type"));
                                if(type!=null && !type.isEmpty()){
                                    String[] split_business_type = type.split("-");
                                    if(split_business_type.length>=2){
                                        String raw_type = type;
                                        type=split_business_type[0].trim();
                                        // typeValue is cut at a fixed offset of 2 characters, not
                                        // at the dash, so it only matches the text after the dash
                                        // when the part before it is one character. For example,
                                        // "1-Retail" gives type "1" and typeValue "Retail".
                                        typeValue=raw_type.substring(2).trim();
                                    }
                                }
                                cat=businessCursor.getString(businessCursor.getColumnIndexOrThrow("category"));
                                if(cat!=null && !cat.isEmpty()){
                                    String[] split_business_category = cat.split("-");
                                    if(split_business_category.length>=2){
                                        String raw_cat = cat;
                                        cat=split_business_category[0].trim();
                                        // catValue is cut at a fixed offset of 4 characters, so
                                        // "123-Food" gives cat "123" and catValue "Food". A
                                        // shorter value such as "a-b" throws here after cat is
                                        // already set, and the catch below leaves catValue null.
                                        catValue=raw_cat.substring(4).trim();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            String gender=null,bOwner=null;
                            try{
                                gender = businessCursor.getString(businessCursor.getColumnIndexOrThrow("gender"));
                                bOwner = businessCursor.getString(businessCursor.getColumnIndexOrThrow("owner_name"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            String pst=null;
                            //The 'serverTime' column may be missing, so it is read inside a try-catch block.
                            try{
                                pst = businessCursor.getString(businessCursor.getColumnIndexOrThrow("serverTime"));
                            }catch (Exception e){}

                            if (fb_id != null && !fb_id.isEmpty()) {
                                // Deletion takes priority over an edit, so a row that is both
                                // deleted and edited is sent as deleted.
                                if(isDeleted!=0){ //If business is deleted on local device.
                                    Map<String, Object> updateBusinessDetails = new HashMap<>();
                                    updateBusinessDetails.put("name", name);
                                    updateBusinessDetails.put("phone", phone);
                                    updateBusinessDetails.put("gender", gender);
                                    updateBusinessDetails.put("owner", bOwner);
                                    updateBusinessDetails.put("category", tagline);
                                    updateBusinessDetails.put("city", city);
                                    updateBusinessDetails.put("address", address);
                                    updateBusinessDetails.put("email", email);
                                    updateBusinessDetails.put("deleted", true);
                                    // In updateChildren a null value removes that child, so any
                                    // earlier "restored" flag is cleared when the business is
                                    // marked deleted.
                                    updateBusinessDetails.put("restored", null);
                                    updateBusinessDetails.put("currency", currency);
                                    updateBusinessDetails.put("sPath", storage_path);
                                    updateBusinessDetails.put("created_at", created_at);
                                    updateBusinessDetails.put("updated_at", updated_at);
                                    updateBusinessDetails.put("type", type);
                                    updateBusinessDetails.put("typeValue", typeValue);
                                    updateBusinessDetails.put("cat", cat);
                                    updateBusinessDetails.put("catValue", catValue);

                                    // pst_sync is only sent when a server time is known; otherwise
                                    // the existing remote value is left as it is, because
                                    // updateChildren only touches the keys in the map.
                                    if(MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                        updateBusinessDetails.put("pst_sync",MyApplication.serverTime);

                                    // total_entries counts uploads started and completed counts
                                    // uploads that reached either callback; both are bumped on the
                                    // failure path too.
                                    total_entries++;
                                    referenceBusinessTable.child(fb_id).updateChildren(updateBusinessDetails)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    completed++;
                                                    // This runs only after the server has accepted the
                                                    // deleted state.
                                                    MyApplication.DA.DELETEALLFROMFIREBASE(id);
                                                    // B_Details is written only after the Business write
                                                    // succeeded. The result of this write is not
                                                    // observed and not counted.
                                                    referenceBDetailsTable.child(fb_id).updateChildren(updateBusinessDetails); //Mirror the details to the B_Details node.
                                                    backupSuccess();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    completed++;
                                                    backupFailed(e);
                                                }
                                            });
                                }
                                else if(isEdited!=0){
                                        // Update the business details for current user on Firebase db.
                                    Map<String, Object> updateBusinessDetails = new HashMap<>();
                                    updateBusinessDetails.put("name", name);
                                    updateBusinessDetails.put("phone", phone);
                                    updateBusinessDetails.put("gender", gender);
                                    updateBusinessDetails.put("owner", bOwner);
                                    updateBusinessDetails.put("category", tagline);
                                    updateBusinessDetails.put("city", city);
                                    updateBusinessDetails.put("address", address);
                                    updateBusinessDetails.put("email", email);
                                    // Null removes the "deleted" child, so an edited row is shown
                                    // as not deleted on the server.
                                    updateBusinessDetails.put("deleted",null);
                                    updateBusinessDetails.put("currency", currency);
                                    updateBusinessDetails.put("sPath", storage_path);
                                    updateBusinessDetails.put("updated_at", updated_at);
                                    updateBusinessDetails.put("created_at", created_at);
                                    updateBusinessDetails.put("type", type);
                                    updateBusinessDetails.put("typeValue", typeValue);
                                    updateBusinessDetails.put("cat", cat);
                                    updateBusinessDetails.put("catValue", catValue);

                                    if(MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                        updateBusinessDetails.put("pst_sync",MyApplication.serverTime);

                                    total_entries++;
                                    referenceBusinessTable.child(fb_id).updateChildren(updateBusinessDetails)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    completed++;
                                                    // The edit flag is updated only after a successful
                                                    // write, so a failed write leaves the row to be sent
                                                    // again.
                                                    MyApplication.DA.updateBusinessSyncStatusOnEdit(id, true, false);
                                                    referenceBDetailsTable.child(fb_id).updateChildren(updateBusinessDetails); //Mirror the details to the B_Details node.
                                                    backupSuccess();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    completed++;
                                                    backupFailed(e);
                                                }
                                            });
                                        // This image handling runs as soon as the upload is
                                        // started, without waiting for it to succeed, and it is
                                        // not counted in total_entries.
                                        if(local_path!=null && !local_path.isEmpty()){
                                            // "deleted" in local_path marks an image removed on
                                            // the device. The remote sPath and the stored file
                                            // under Images/<phone>/Business/<fb_id>.jpg are only
                                            // cleared when a storage path was recorded.
                                            if(local_path.equals("deleted")){ //If the image is deleted locally, clear its storage path too.
                                                if(storage_path!=null && !storage_path.isEmpty()){
                                                    referenceBusinessTable.child(fb_id).child("sPath").setValue(null);
                                                    String StorageRef = "Images/"+ MyApplication.phone_without_plus+"/Business/"+fb_id+".jpg";
                                                    updateBusinessImagePath(StorageRef,id);
                                                }
                                            }
                                            else if(storage_path==null || storage_path.isEmpty()){
                                                // This starts right away, alongside the details
                                                // update above, and does not wait for it to finish.
                                                storeBusinessImages(fb_id,local_path);
                                            }
                                        }
                                }
                                //If business is neither deleted nor edited.
                                else{
                                    // Unchanged rows send pst but neither "deleted" nor "sPath",
                                    // so those remote values are kept as they are.
                                    Map<String, Object> updateBusinessDetails = new HashMap<>();
                                    updateBusinessDetails.put("name", name);
                                    updateBusinessDetails.put("phone", phone);
                                    updateBusinessDetails.put("gender", gender);
                                    updateBusinessDetails.put("owner", bOwner);
                                    updateBusinessDetails.put("category", tagline);
                                    updateBusinessDetails.put("city", city);
                                    updateBusinessDetails.put("email", email);
                                    updateBusinessDetails.put("address", address);
                                    updateBusinessDetails.put("currency", currency);
                                    updateBusinessDetails.put("created_at", created_at);
                                    updateBusinessDetails.put("updated_at", updated_at);
                                    updateBusinessDetails.put("type", type);
                                    updateBusinessDetails.put("typeValue", typeValue);
                                    updateBusinessDetails.put("cat", cat);
                                    updateBusinessDetails.put("catValue", catValue);
                                    updateBusinessDetails.put("pst", pst); //server time stamp stored in the local row.

                                    if(MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                        updateBusinessDetails.put("pst_sync",MyApplication.serverTime);

                                    total_entries++;
                                    // A final copy is needed for the success listener because
                                    // local_path is reassigned above.
                                    String local_path_final = local_path;
                                    referenceBusinessTable.child(fb_id).updateChildren(updateBusinessDetails)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    completed++;
                                                    // The row is marked as synced only after the server
                                                    // has accepted it; a failure leaves it unchanged.
                                                    MyApplication.DA.updateBusinessSyncStatus(id, fb_id, true, false);
                                                    referenceBDetailsTable.child(fb_id).updateChildren(updateBusinessDetails); //Mirror the details to the B_Details node.

                                                    if (local_path_final != null && !local_path_final.isEmpty()) {
                                                        // Images of a row are uploaded only after its
                                                        // details are stored.
                                                        storeBusinessImages(fb_id, local_path_final);
                                                    }
                                                    backupSuccess();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    completed++;
                                                    backupFailed(e);
                                                }
                                            });
                                }
                            }
                            //If fb_id doesn't exists in the table.
                            else{

                                // local_path is reassigned inside the try block, so it is not
                                // effectively final and cannot be captured by the listener; this
                                // copy can.
                                String local_path_final = local_path;
                                // Generate the push key for the new business.
                                String pushKey = referenceBusinessTable.push().getKey();
                                // Store the business details on firebase.
                                if (pushKey != null && !pushKey.isEmpty()) {
                                    // Save the new key locally before uploading.
                                    MyApplication.DA.updateBusinessSyncStatus(id, pushKey, false,true);

                                    Map<String, Object> businessDetails = new HashMap<>();
                                    businessDetails.put("name", name);
                                    businessDetails.put("phone", phone);
                                    businessDetails.put("gender", gender);
                                    businessDetails.put("owner", bOwner);
                                    businessDetails.put("category", tagline);
                                    businessDetails.put("city", city);
                                    businessDetails.put("email", email);
                                    businessDetails.put("address", address);
                                    businessDetails.put("currency", currency);
                                    businessDetails.put("created_at", created_at);
                                    businessDetails.put("updated_at", updated_at);
                                    businessDetails.put("type", type);
                                    businessDetails.put("typeValue", typeValue);
                                    businessDetails.put("cat", cat);
                                    businessDetails.put("catValue", catValue);
                                    businessDetails.put("pst", pst); //server time stamp stored in the local row.

                                    if(MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                        businessDetails.put("pst_sync",MyApplication.serverTime);

                                    // For a new row that is not deleted, the "deleted" key is left
                                    // out entirely rather than set to false.
                                    if(isDeleted!=0) //If business is deleted on local device but not yet uploaded.
                                        businessDetails.put("deleted",true);

                                    total_entries++;
                                    referenceBusinessTable.child(pushKey).updateChildren(businessDetails)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    completed++;
                                                    MyApplication.DA.updateBusinessSyncStatus(id, pushKey, true, false); //Mark the business as synced.
                                                    referenceBDetailsTable.child(pushKey).updateChildren(businessDetails); //Mirror the details to the B_Details node.

                                                    if (local_path_final != null && !local_path_final.isEmpty()) {
                                                        // The image is stored under the new push key, which
                                                        // is the same key used for the details.
                                                        storeBusinessImages(pushKey, local_path_final);
                                                    }
                                                    backupSuccess();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    completed++;
                                                    backupFailed(e);
                                                }
                                            });
                                }
                            }
                        }
                    }
                    // Continue with the clients.
                    syncClients();
                }
            }
        });
    }

}
