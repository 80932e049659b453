package com.eldetec.digikhata.activity;
import android.database.Cursor;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Activity that uploads local records to the Firebase Realtime Database, one path per user under
 * "Users/<phone>/Business".
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    /**
     * Counts the cash-register writes issued. It is raised before each updateChildren call, never
     * in a callback.
     */
    private int total_entries = 0;
    /**
     * Raised in both the success and failure callbacks. When it equals total_entries, every issued
     * write has answered, but not every write has succeeded.
     */
    private int completed = 0;

    // Syncs the local cash register entries to Firebase, then starts the remaining backup steps.
    private void syncCashRegister(){
        // All writes below are asynchronous. The method returns, and the later backup steps start,
        // before any callback has run.
        try {
            Cursor cursor = MyApplication.DA.getCashRegister();
            if (cursor.getCount()>0){
                DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                while (cursor.moveToNext()){
                    final String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    double cashIN = cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN"));
                    double cashOUT = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));
                    String entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                    String fId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    boolean isEdited = cursor.getInt(cursor.getColumnIndexOrThrow("isEdited")) > 0;
                    boolean isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0;
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String ref = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    // An empty local_path becomes null. A null value in updateChildren deletes the
                    // "ref" key on the server instead of storing "".
                    if (ref != null){
                        if (ref.isEmpty()){
                            ref = null;
                        }
                    }

                    //notes check
                    String bill;
                    // Splits stored details into note text and a bill part at the "_bill_" marker.
                    // "rent_bill_12" gives notes "rent" and bill "12". "_bill_12" gives bill "12"
                    // and no notes.
                    if (notes != null){
                        if (!notes.isEmpty()){
                            if (notes.contains("_bill_")){
                                if (notes.startsWith("_bill_")){
                                    bill = notes.replace("_bill_","");
                                    notes = null;
                                } else {
                                    try {
                                        // String.split drops trailing empty parts. "rent_bill_"
                                        // gives a one-element array, so the note is kept and bill
                                        // is null. With more than one marker, only the first two
                                        // parts are used.
                                        String[] array = notes.split("_bill_");
                                        if (array.length>1){
                                            notes = array[0];
                                            bill = array[1];
                                        } else {
                                            notes = notes.replace("_bill_","");
                                            bill = null;
                                        }
                                    } catch (Exception e){
                                        e.printStackTrace();
                                        bill = null;
                                    }
                                }
                            } else {
                                bill = null;
                            }
                        } else {
                            notes = null;
                            bill = null;
                        }
                    } else {
                        notes = null;
                        bill = null;
                    }

                    //get server Time
                    String pst = null;
                        // The serverTime column may not exist. The error is ignored and pst stays
                        // null, so the "pst" key is removed where it is sent.
                        try{
                            pst = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                        } catch (Exception e){

                        }
                    String invId;
                    // A missing invId column falls back to "", not null. ai_invoice_id is then
                    // written as an empty string rather than removed.
                    try{
                        invId = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
                    } catch (Exception e){
                        e.printStackTrace();
                        invId = "";
                    }

                    // The US locale fixes "." as the decimal separator. Grouping commas are then
                    // removed, and the default format keeps at most three decimals: 1234.5678
                    // becomes "1234.568" and 1000.0 becomes "1000". Amounts are stored as strings.
                    String CASH_IN = NumberFormat.getNumberInstance(Locale.US).format(cashIN).replace(",","");
                    String CASH_OUT = NumberFormat.getNumberInstance(Locale.US).format(cashOUT).replace(",","");
                    // A non-empty fb_id is the entry's existing path relative to myRef, for
                    // example "<fId>/CashRegister/<key>". Firebase child() accepts such a
                    // slash-separated path.
                    if (fId != null && !fId.isEmpty()){
                        if (isDeleted){
                            Map<String,Object> productMap = new HashMap<>();
                            productMap.put("cashIN",CASH_IN);
                            productMap.put("cashOUT",CASH_OUT);
                            productMap.put("entryDate",entryDate);
                            productMap.put("notes",notes);
                            productMap.put("bill",bill);
                            productMap.put("created_at",created_at);
                            productMap.put("updated_at",updated_at);
                            productMap.put("ai_invoice_id",invId);
                            productMap.put("ref",ref);
                            // pDel is set to true only when storage_path is "pDel". For any other
                            // deleted entry the pDel key is removed, while deleted is always true.
                            if (storage_path.equals("pDel")){
                                productMap.put("deleted",true);
                                productMap.put("pDel",true);
                            } else {
                                productMap.put("pDel",null); //null value removes pDel node.
                                productMap.put("deleted",true);
                            }

                            //add pst server Time
                            if (MyApplication.serverTime != null){
                                if (!MyApplication.serverTime.isEmpty()){
                                    productMap.put("pst_sync",MyApplication.serverTime);
                                }
                            }

                            //fb insert
                            total_entries++;
                            // The local delete status is updated only after the server confirms. A
                            // failure leaves the local row unchanged.
                            myRef.child(fId).updateChildren(productMap)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            completed++;
                                            MyApplication.DA.registerDeleteStatus(id);
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            completed++;
                                            backupFailed(e);
                                        }
                                    });

                        } else if (isEdited){
                            Map<String,Object> productMap = new HashMap<>();
                            productMap.put("cashIN",CASH_IN);
                            productMap.put("cashOUT",CASH_OUT);
                            productMap.put("entryDate",entryDate);
                            productMap.put("deleted",null);
                            productMap.put("pDel",null); //delete key
                            productMap.put("ref",ref);
                            productMap.put("notes",notes);
                            productMap.put("bill",bill);
                            productMap.put("ai_invoice_id",invId);
                            productMap.put("created_at",created_at);
                            productMap.put("updated_at",updated_at);

                            //add pst server Time
                            if (MyApplication.serverTime != null){
                                if (!MyApplication.serverTime.isEmpty()){
                                    productMap.put("pst_sync",MyApplication.serverTime);
                                }
                            }


                            //fb insert
                            total_entries++;
                            myRef.child(fId).updateChildren(productMap)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            completed++;
                                            try {
                                                MyApplication.DA.changeStatusOfCashRegister(id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            completed++;
                                            backupFailed(e);
                                        }
                                    });

                        } else {
                            Map<String,Object> productMap = new HashMap<>();
                            productMap.put("cashIN",CASH_IN);
                            productMap.put("cashOUT",CASH_OUT);
                            productMap.put("entryDate",entryDate);
                            productMap.put("notes",notes);
                            productMap.put("bill",bill);
                            productMap.put("ref",ref);
                            productMap.put("ai_invoice_id",invId);
                            productMap.put("created_at",created_at);
                            productMap.put("updated_at",updated_at);
                            productMap.put("pst",pst);
                            //add pst server Time
                            try{
                                if (MyApplication.serverTime != null){
                                    if (!MyApplication.serverTime.isEmpty()){
                                        productMap.put("pst_sync",MyApplication.serverTime);
                                    }
                                }
                                // Zero is read as "no location". Both coordinates must be non-zero
                                // for either one to be sent.
                                if (MyApplication.latitude != 0 && MyApplication.longitude != 0){
                                    productMap.put("lat",MyApplication.latitude);
                                    productMap.put("lng",MyApplication.longitude);
                                }
                                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()){
                                    productMap.put("ip",MyApplication.ipAddress);
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }


                            //fb insert
                            total_entries++;
                            myRef.child(fId).updateChildren(productMap)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            completed++;
                                            try {
                                                MyApplication.DA.changeStatusOfCashRegister(id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            completed++;
                                            backupFailed(e);
                                        }
                                    });
                        }

                    } else {
                        // Without an fb_id, the parent key comes from the separate "fId" column.
                        // If that column is null or empty, the row is skipped and nothing is
                        // counted for it.
                        String upper_fId = cursor.getString(cursor.getColumnIndexOrThrow("fId"));
                        if (upper_fId != null){

                            if (!upper_fId.isEmpty()){
                                // push() generates a unique key on the device without a network
                                // round trip.
                                String key = myRef.child(upper_fId).child("CashRegister").push().getKey();
                                if (key != null){
                                    if (!key.isEmpty()){

                                        //insert fb key into local
                                        String fbkey = upper_fId+"/CashRegister/"+key;
                                        // The generated path is given to the local store before
                                        // the write is issued, so it is recorded even if the write
                                        // then fails.
                                        MyApplication.DA.insert_fb_key_of_register(id,fbkey);

                                        //update data
                                        Map<String,Object> productMap = new HashMap<>();
                                        productMap.put("cashIN",CASH_IN);
                                        productMap.put("cashOUT",CASH_OUT);
                                        productMap.put("entryDate",entryDate);
                                        productMap.put("notes",notes);
                                        productMap.put("bill",bill);
                                        productMap.put("ref",ref);
                                        productMap.put("ai_invoice_id",invId);
                                        productMap.put("created_at",created_at);
                                        productMap.put("updated_at",updated_at);
                                        productMap.put("pst",pst);
                                        // An entry that is new to the server and already deleted
                                        // is still uploaded, carrying the same deleted/pDel flags
                                        // as the update path.
                                        if (isDeleted){
                                            if (storage_path.equals("pDel")){
                                                productMap.put("deleted",true);
                                                productMap.put("pDel",true);
                                            } else {
                                                productMap.put("pDel",null); //null value removes pDel node.
                                                productMap.put("deleted",true);
                                            }
                                        }

                                        //add pst server Time
                                        try{
                                            if (MyApplication.serverTime != null){
                                                if (!MyApplication.serverTime.isEmpty()){
                                                    productMap.put("pst_sync",MyApplication.serverTime);
                                                }
                                            }
                                            if (MyApplication.latitude != 0 && MyApplication.longitude != 0){
                                                productMap.put("lat",MyApplication.latitude);
                                                productMap.put("lng",MyApplication.longitude);
                                            }
                                            if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()){
                                                productMap.put("ip",MyApplication.ipAddress);
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }


                                        //fb insert
                                        total_entries++;
                                        myRef.child(upper_fId).child("CashRegister").child(key).updateChildren(productMap)
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void unused) {
                                                        completed++;
                                                        try {
                                                            MyApplication.DA.changeStatusOfCashRegister(id);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                })
                                                .addOnFailureListener(new OnFailureListener() {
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
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // When isReverted is set, it is cleared for the duration of the uploads. After a 30000 ms
        // (30 s) delay it is set back to true and backupStatus runs.
        if (SharedPreferenceClass.getBooleanValue("isReverted",false)){
            SharedPreferenceClass.setBooleanValue("isReverted",false);
            sendItemsToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
            sendInvoiceToFirebase(MyApplication.DA);
            sendStafftoFirebase(MyApplication.DA);
            sendAttendancetoFirebase(MyApplication.DA);
            sendSalarytoFirebase(MyApplication.DA);
            saveTransactionImagesToFirebaseStorage(MyApplication.DA);
            // new Handler() without arguments binds to the calling thread's Looper. Posting
            // through runOnUiThread makes the delayed task run on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferenceClass.setBooleanValue("isReverted",true);
                            backupStatus();
                        }
                    },30000);
                }
            });
        } else {
            sendItemsToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
            sendInvoiceToFirebase(MyApplication.DA);
            sendStafftoFirebase(MyApplication.DA);
            sendAttendancetoFirebase(MyApplication.DA);
            sendSalarytoFirebase(MyApplication.DA);
            saveTransactionImagesToFirebaseStorage(MyApplication.DA);
            // This runs right away, while the writes started above may still be pending.
            backupStatus();
        }
    }

}
