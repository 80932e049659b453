package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Build;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * Uploads pending local transactions under Users/<phone>/Business. Once migrated, it hands off
     * to transactionAPI(false) on the shared executor, and neither the cursor sync nor the image
     * upload runs.
     */
    public void sendTransactionToFirebase(final DatabaseAssist DA){

        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    transactionAPI(false);
                }
            });


        } else {
            try {

                // Nothing is uploaded, not even images, for a reverted account or when
                // isAuthRequired is "2".
                if (SharedPreferenceClass.getBooleanValue("isReverted", false) || SharedPreferenceClass.getValue("isAuthRequired","").equals("2")) return;

                // The phone number is the Users child key, so without it there is no target node.
                if(MyApplication.phone_without_plus==null || MyApplication.phone_without_plus.isEmpty()) return;

                Cursor cursor = DA.getTransactions();
                if (cursor.getCount() > 0) {

                    DatabaseReference refTrs= FirebaseDatabase.getInstance().getReference("Users").
                            child(MyApplication.phone_without_plus).child("Business");

                    while(cursor.moveToNext()) {
                        final String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        String amount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        String subAmount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                        String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                        String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                        final String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                        // Any non-zero value counts as set.
                        boolean isTrsDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0;
                        boolean isTrsEdited = cursor.getInt(cursor.getColumnIndexOrThrow("isEdited")) > 0;
                        String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                        String storagePath = "";
                        String localpath = null;
                        try {
                            localpath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                            storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));

                            // A local path is kept as "ref" only if it contains one of these
                            // markers. Any other path becomes null, and a null value in
                            // updateChildren removes the "ref" child rather than storing it.
                            if (localpath != null && !(localpath.contains("CashRegister") || localpath.contains("Online") ||
                                    localpath.contains("AUTO") || localpath.contains("Clients")
                                    || localpath.contains("Stock") || localpath.contains("Invoice")
                                    || localpath.contains("Transaction") || localpath.contains("Installment")
                                    || localpath.contains("EasyLoad"))) {

                                localpath = null;
                            }
                            // Normalised to "" so the equals("pDel") check below cannot throw. If
                            // the local_path column is missing, the exception skips this and
                            // storagePath stays "".
                            if (storagePath == null) storagePath = "";

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // -1 is sent when the sms column is absent.
                        int sms = -1;
                        try {
                            sms = cursor.getInt(cursor.getColumnIndexOrThrow("sms"));
                        } catch (Exception ignore) {
                        }

                        String notes2 = null;
                        String bill = null;
                        if (notes != null && !notes.isEmpty()) {

                            // Splits notes on the "_bill_" marker. For example, "rent_bill_123"
                            // gives notes "rent" and bill "123", and "_bill_123" gives bill "123"
                            // with null notes. "rent_bill_" splits to one piece because trailing
                            // empties are dropped, so notes become "rent". In "a_bill_b_bill_c",
                            // only "a" and "b" are kept.
                            if (notes.contains("_bill_")){

                                if (notes.startsWith("_bill_")) {
                                    bill = notes.replace("_bill_", "");
                                } else {

                                    try {
                                        String[] split = notes.split("_bill_");
                                        if (split.length > 1) {
                                            notes2 = split[0];
                                            bill = split[1];
                                        } else {
                                            notes2 = notes.replace("_bill_", "");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else notes2 = notes;
                        }


                        String serverTime = null;
                        try {
                            serverTime = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                        } catch (Exception ignore) {}

                        String ai_invoice_id = null;
                        try {
                            ai_invoice_id = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
                        } catch (Exception ignore) {}

                        String stId = "";
                        try {
                            stId = cursor.getString(cursor.getColumnIndexOrThrow("stId"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A non-empty fb_id may hold a slash path such as client/Transactions/key,
                        // and child() resolves it to the nested node under refTrs.
                        if (fb_id!=null && !fb_id.isEmpty()) {

                            // A deleted row is written in full with deleted=true, and its image is
                            // removed by the null. Only this branch reports back through
                            // transactionDeleteStatus.
                            if (isTrsDeleted) {

                                Map<String, Object> trsMap = new HashMap<>();
                                trsMap.put("amount", amount);
                                trsMap.put("subamount", subAmount);
                                trsMap.put("notes", notes2);
                                trsMap.put("bill", bill);
                                trsMap.put("date", date);
                                trsMap.put("image", null);
                                trsMap.put("sms", sms);
                                trsMap.put("ref", localpath);
                                trsMap.put("created_at", created_at);
                                trsMap.put("updated_at", updated_at);
                                trsMap.put("ai_invoice_id", ai_invoice_id);
                                trsMap.put("stId", stId);

                                // a storage path of "pDel" also marks the transaction as permanently deleted
                                if (!storagePath.equals("pDel")) {
                                    // A null value removes pDel remotely, so a soft delete clears
                                    // any earlier permanent flag.
                                    trsMap.put("pDel", null);
                                    trsMap.put("deleted", true);

                                } else{
                                    trsMap.put("deleted", true);
                                    trsMap.put("pDel", true);
                                }

                                // pst_sync is only written when a server time is known. Otherwise
                                // the key is left untouched on the server.
                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty())
                                    trsMap.put("pst_sync", MyApplication.serverTime);

                                refTrs.child(fb_id).updateChildren(trsMap)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                try {
                                                    // Runs only after the server accepts the write. On
                                                    // failure, no local status is changed.
                                                    DA.transactionDeleteStatus(id);
                                                } catch (SQLiteDatabaseLockedException ex){
                                                    ex.printStackTrace();
                                                }
                                            }
                                        });

                                // Skips the edited and new-record branches, which would otherwise
                                // clear the deleted flag again.
                                continue;
                            }


                            Map<String, Object> trsMap = new HashMap<>();


                            // An unedited row with a key sends pst, location, ip and device
                            // fields. The edited branch sends none of these.
                            if (!isTrsEdited) {

                                trsMap.put("amount", amount);
                                trsMap.put("subamount", subAmount);
                                trsMap.put("notes", notes2);
                                trsMap.put("bill", bill);
                                trsMap.put("date", date);
                                trsMap.put("sms", sms);
                                trsMap.put("ref", localpath);
                                trsMap.put("created_at", created_at);
                                trsMap.put("updated_at", updated_at);
                                trsMap.put("pst", serverTime);
                                trsMap.put("ai_invoice_id", ai_invoice_id);
                                trsMap.put("stId", stId);

                                try {
                                    if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty())
                                        trsMap.put("pst_sync", MyApplication.serverTime);

                                    // Both coordinates must be non-zero, so 0.0 counts as having
                                    // no fix.
                                    if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                        trsMap.put("lat", MyApplication.latitude);
                                        trsMap.put("lng", MyApplication.longitude);
                                    }

                                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty())
                                        trsMap.put("ip", MyApplication.ipAddress);

                                } catch (Exception ex){
                                    ex.printStackTrace();
                                }

                                // If no androidId is stored, the null removes deviceId from the
                                // node instead of writing it.
                                String android_id = SharedPreferenceClass.getValue("androidId", null);
                                trsMap.put("app", MyApplication.app_version);
                                trsMap.put("deviceId", android_id);
                                trsMap.put("platform", "1");

                                refTrs.child(fb_id).updateChildren(trsMap)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                try {
                                                    DA.changeStatusOfTransaction(id);
                                                } catch (Exception ex){
                                                    ex.printStackTrace();
                                                }
                                            }
                                        });


                            } else {

                                trsMap.put("amount", amount);
                                trsMap.put("subamount", subAmount);
                                trsMap.put("notes", notes2);
                                trsMap.put("bill", bill);
                                trsMap.put("date", date);
                                trsMap.put("image", null);
                                // Nulls here delete deleted, pDel and image remotely, so an edit
                                // always leaves the record undeleted on the server.
                                trsMap.put("deleted", null);
                                trsMap.put("pDel", null);
                                trsMap.put("sms", sms);
                                trsMap.put("ref", localpath);
                                trsMap.put("updated_at", updated_at);
                                trsMap.put("created_at", created_at);
                                trsMap.put("ai_invoice_id", ai_invoice_id);
                                trsMap.put("stId", stId);

                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty())
                                    trsMap.put("pst_sync", MyApplication.serverTime);


                                refTrs.child(fb_id).updateChildren(trsMap)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {

                                                try {
                                                    DA.changeStatusOfTransaction(id);
                                                } catch (Exception ex){
                                                    ex.printStackTrace();
                                                }
                                            }
                                        });
                            }


                        } else { //fb id is null

                            // With no fb_id, the node is created under the client's Transactions.
                            // Rows without a client_fbId are skipped and stay unsent.
                            String client_id = cursor.getString(cursor.getColumnIndexOrThrow("client_fbId"));

                            if (client_id!=null && !client_id.isEmpty()) {

                                // push().getKey() generates the key on the device without a
                                // network round trip.
                                String key = refTrs.child(client_id).child("Transactions").push().getKey();

                                if (key!=null && !key.isEmpty()) {
                                    String ref = client_id + "/Transactions/" + key;
                                    // The path is handed to DA before the write starts. It has the
                                    // same client/Transactions/key form that the fb_id branch
                                    // appends to refTrs.
                                    DA.insert_fb_key_of_transaction(id, ref);

                                    Map<String, Object> trsMap = new HashMap<>();
                                    trsMap.put("amount", amount);
                                    trsMap.put("subamount", subAmount);
                                    trsMap.put("notes", notes2);
                                    trsMap.put("bill", bill);
                                    trsMap.put("date", date);
                                    trsMap.put("sms", sms);
                                    trsMap.put("ref", localpath);
                                    trsMap.put("created_at", created_at);
                                    trsMap.put("updated_at", updated_at);
                                    trsMap.put("pst", serverTime);
                                    trsMap.put("ai_invoice_id", ai_invoice_id);
                                    trsMap.put("stId", stId);

                                    // A row deleted before it was ever uploaded is still created,
                                    // carrying deleted=true. Its success callback uses
                                    // changeStatusOfTransaction, not transactionDeleteStatus.
                                    if (isTrsDeleted)
                                        trsMap.put("deleted", true);

                                    try {
                                        if (MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                            trsMap.put("pst_sync", MyApplication.serverTime);

                                        if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                            trsMap.put("lat", MyApplication.latitude);
                                            trsMap.put("lng", MyApplication.longitude);
                                        }

                                        if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty())
                                            trsMap.put("ip", MyApplication.ipAddress);

                                    } catch (Exception ex){
                                        ex.printStackTrace();
                                    }

                                    String android_id = SharedPreferenceClass.getValue("androidId", null);
                                    trsMap.put("app", MyApplication.app_version);
                                    trsMap.put("deviceId", android_id);
                                    trsMap.put("platform", "1");

                                    // Callbacks only run on success. They fire asynchronously,
                                    // after the loop has moved on to later rows.
                                    refTrs.child(ref).updateChildren(trsMap)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    try {
                                                        DA.changeStatusOfTransaction(id);
                                                    } catch (Exception ex){
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    }

                }

                // Runs even when the cursor has no rows. It is skipped when an exception escapes
                // the loop or an early return is taken.
                saveTransactionImagesToFirebaseStorage(DA);

            }catch (Exception e){
                // Any uncaught exception ends the loop for the remaining rows. Writes already
                // started still complete.
                e.printStackTrace();
            }
        }
    }








    /**
     * Sets the process default locale and updates this activity's resources. updateConfiguration
     * runs on every API level, so the new locale applies below N as well.
     */
    public void setLocale2(String code, String country) {
        Locale locale = new Locale(code, country);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {

            configuration.setLocale(locale);
            createConfigurationContext(configuration);
        }
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
