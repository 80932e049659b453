package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Base activity that syncs the device registration and local stock rows to the Firebase
 * "Users/<phone>" tree.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {


    /**
     * Never reset here, so it keeps growing across repeated sendToken calls on the same instance.
     */
    int Devicecount = 0;

    /**
     * Reads the Devices node once. Entries matching this device's stored androidId get digiCash
     * "1". With no Devices node at all, this device is pushed as the first entry. updated_at is
     * written in both cases.
     */
    public void sendToken() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        DatabaseReference dr = db.getReference("Users")
                .child(MyApplication.phone_without_plus)
                .child("Devices");
        dr.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String currentTime = current_date_time();
                if (snapshot.exists()) {
                    String id = SharedPreferenceClass.getValue("androidId", "");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

                    HashMap<String, Object> dateMap = new HashMap<>();
                    dateMap.put("digiCash", "1");

                    for (DataSnapshot d : snapshot.getChildren()) {
                        // Children without a deviceId are neither updated nor counted. hasChild
                        // also makes the getValue call below non-null.
                        if (d.hasChild("deviceId")) {
                            if (d.child("deviceId").getValue().toString().equals(id)) {
                                String key = d.getKey();
                                dr.child(key).updateChildren(dateMap);
                            } else {
                                Devicecount++;
                            }
                        }
                    }
                } else {
                    HashMap<String, Object> map = deviceInfo();
                    dr.push().setValue(map);
                }
                // Timestamp is taken when the snapshot arrives, not when the write lands.
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("updated_at").setValue(currentTime);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Migrated users sync through stockAPI on the background executor. Everyone else writes
     * straight to Firebase below, on the calling thread.
     */
    public void sendStockToFirebase(DatabaseAssist DA) {
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    stockAPI(false);
                }
            });
        } else {
            try {
                // Direct sync is skipped when the account is reverted or isAuthRequired is "2".
                if (!SharedPreferenceClass.getBooleanValue("isReverted", false)
                        && !SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")) {
                    String su = MyApplication.phone_without_plus;
                    if (su != null && !su.isEmpty()) {
                        Cursor res = DA.getStock();
                        if (res.getCount() > 0) {
                            // Stock entries live under Users/<phone>/Business/<item
                            // fbId>/Stock/<key>.
                            DatabaseReference dr = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                            while (res.moveToNext()) {
                                int _id = res.getColumnIndexOrThrow("id");
                                String id = res.getString(_id);
                                double stockin  = res.getDouble(res.getColumnIndexOrThrow("stockIN"));
                                double stockout  = res.getDouble(res.getColumnIndexOrThrow("stockOUT"));
                                double amount = res.getDouble(res.getColumnIndexOrThrow("amount"));
                                double subamount = res.getDouble(res.getColumnIndexOrThrow("subamount"));
                                String details = res.getString(res.getColumnIndexOrThrow("details"));
                                double unitPrice = res.getDouble(res.getColumnIndexOrThrow("unitPrice"));
                                String date = res.getString(res.getColumnIndexOrThrow("entryDate"));
                                String source = res.getString(res.getColumnIndexOrThrow("source"));
                                String fbId = res.getString(res.getColumnIndexOrThrow("fbId"));
                                boolean isDeleted = res.getInt(res.getColumnIndexOrThrow("isDeleted")) > 0;
                                boolean isEdited = res.getInt(res.getColumnIndexOrThrow("isEdited")) > 0;
                                String created_at = res.getString(res.getColumnIndexOrThrow("created_at"));
                                String updated_at = res.getString(res.getColumnIndexOrThrow("updated_at"));
                                String pst = null;
                                String aiInvoiceId="";
                                String localPath =null, storagePath = "";
                                // Older tables may lack these columns. getColumnIndexOrThrow then
                                // throws and the defaults stay: a null ref and an empty
                                // storagePath. If only storage_path is missing, localPath is still
                                // kept.
                                try {
                                    localPath = res.getString(res.getColumnIndexOrThrow("local_path"));
                                    storagePath = res.getString(res.getColumnIndexOrThrow("storage_path"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Locale.US keeps "." as the decimal separator, and the comma
                                // strip removes grouping. At most three fraction digits survive:
                                // 1234.5678 becomes "1234.568" and 10.0 becomes "10".
                                String stockINAmount = NumberFormat.getNumberInstance(Locale.US).format(stockin).replace(",", "");
                                String stockOUTAmount = NumberFormat.getNumberInstance(Locale.US).format(stockout).replace(",", "");
                                String amountReceived = NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");
                                String amountSub = NumberFormat.getNumberInstance(Locale.US).format(subamount).replace(",", "");
                                String unitPriceStr = NumberFormat.getNumberInstance(Locale.US).format(unitPrice).replace(",", "");
                                // Both stay null when details is null or empty, because the
                                // unbraced null check guards the whole split below.
                                String transactionId = null;
                                String note = null;
                                // details holds "<note>_bill_<bill id>"
                                if (details!=null && !details.isEmpty())
                                if (details.contains("_bill_")) {
                                    // "_bill_42" gives no note and bill "42". Every "_bill_"
                                    // occurrence is removed, not just the prefix.
                                    if (details.startsWith("_bill_")) {
                                        note = null;
                                        transactionId = details.replace("_bill_", "");
                                    } else {
                                        try {
                                            // split drops trailing empty strings. "milk_bill_"
                                            // yields one part, so note is "milk" and bill stays
                                            // null. With "a_bill_b_bill_c" the bill is "b" and "c"
                                            // is lost.
                                            String[] parts = details.split("_bill_");
                                            if (parts.length > 1) {
                                                note = parts[0];
                                                transactionId = parts[1];
                                            } else {
                                                note = details.replace("_bill_", "");
                                                transactionId = null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            note = details;
                                            transactionId = null;
                                        }
                                    }
                                } else {
                                    note = details;
                                }
                                try {
                                    pst = res.getString(res.getColumnIndexOrThrow("serverTime"));
                                } catch (Exception ignored) {
                                }
                                try {
                                    aiInvoiceId = res.getString(res.getColumnIndexOrThrow("invId"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                HashMap<String, Object> credit_data = new HashMap<>();
                                credit_data.put("amount", amountReceived);
                                credit_data.put("subamount", amountSub);
                                credit_data.put("stockIN", stockINAmount);
                                credit_data.put("stockOUT", stockOUTAmount);
                                credit_data.put("notes", note);
                                credit_data.put("unitPrice", unitPriceStr);
                                credit_data.put("bill", transactionId);
                                credit_data.put("date", date);
                                credit_data.put("ref", localPath);
                                credit_data.put("source", source);
                                credit_data.put("created_at", created_at);
                                credit_data.put("updated_at", updated_at);
                                credit_data.put("ai_invoice_id", aiInvoiceId);
                                // pst_sync is omitted entirely when the app has no server time
                                // yet.
                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty())
                                    credit_data.put("pst_sync", MyApplication.serverTime);
                                // A non-empty fbId means the record already exists remotely, so it
                                // is updated in place rather than created.
                                if (fbId != null && !fbId.isEmpty()) {
                                    if (isDeleted) {
                                        // storage_path "pDel" flags a permanent delete. Otherwise
                                        // pDel is set to null, which updateChildren treats as
                                        // removing that child.
                                        if (storagePath != null && storagePath.equals("pDel")) {
                                            credit_data.put("deleted", true);
                                            credit_data.put("pDel", true);
                                        }
                                        else {
                                            credit_data.put("pDel",null);
                                            credit_data.put("deleted", true);
                                        }

                                        // Local status changes only after Firebase confirms the
                                        // write. An unconfirmed row stays pending and is sent
                                        // again on the next sync.
                                        dr.child(fbId).updateChildren(credit_data).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                try {
                                                    DA.stockDeleteStatus(id);
                                                } catch (SQLiteDatabaseLockedException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });


                                    } else if (isEdited) {
                                        // Nulls remove any earlier delete flags, so an edited row
                                        // reappears as live.
                                        credit_data.put("deleted", null);
                                        credit_data.put("pDel", null);
                                        dr.child(fbId).updateChildren(credit_data).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                try {
                                                    DA.changeStatusOfStock(id);
                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }
                                            }
                                        });

                                    } else {
                                        try {
                                            // 0.0 is treated as "no location". Both coordinates
                                            // must be non-zero or neither is sent.
                                            if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                                credit_data.put("lat", MyApplication.latitude);
                                                credit_data.put("lng", MyApplication.longitude);
                                            }
                                            if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty())
                                                credit_data.put("ip", MyApplication.ipAddress);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // May be null if no androidId was ever stored. The
                                        // deviceId child is then removed rather than set.
                                        String androidId = SharedPreferenceClass.getValue("androidId", null);
                                        credit_data.put("app", MyApplication.app_version);
                                        credit_data.put("deviceId", androidId);
                                        credit_data.put("platform", "1");
                                        credit_data.put("pst", pst);


                                        dr.child(fbId).updateChildren(credit_data).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                try {
                                                    DA.changeStatusOfStock(id);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // Rows without an item fbId are skipped and stay pending,
                                    // because the stock entry has no parent item to hang under.
                                    String item_fbId = res.getString(res.getColumnIndexOrThrow("item_fbId"));
                                    if (item_fbId != null && !item_fbId.isEmpty()) {
                                        // push().getKey() generates the key locally without a
                                        // network round-trip, so the path is known before any
                                        // write.
                                        String key = dr.child(item_fbId).child("Stock").push().getKey();

                                        if (key != null && !key.isEmpty()) {
                                            String stockKey = item_fbId + "/Stock/" + key;
                                            // The remote path is recorded locally before the write
                                            // is sent, even if that write later fails.
                                            DA.insert_fb_key_of_stock(id, stockKey);
                                            if (isDeleted)
                                                credit_data.put("deleted", true);
                                            try {
                                                if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                                    credit_data.put("lat", MyApplication.latitude);
                                                    credit_data.put("lng", MyApplication.longitude);
                                                }
                                                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty())
                                                    credit_data.put("ip", MyApplication.ipAddress);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            String androidId = SharedPreferenceClass.getValue("androidId", null);
                                            credit_data.put("app", MyApplication.app_version);
                                            credit_data.put("deviceId", androidId);
                                            credit_data.put("platform", "1");
                                            credit_data.put("pst", pst);
                                            // Written with updateChildren at a fresh key, so this
                                            // creates the entry.
                                            dr.child(stockKey).updateChildren(credit_data).addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    try {
                                                        DA.changeStatusOfStock(id);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }

                        // Runs whenever the phone check passes, even when the stock cursor had no
                        // rows. It does not wait for the stock writes above, which complete
                        // asynchronously.
                        saveTransactionImagesToFirebaseStorage(DA);
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a missing required column, ends the sync for all
                // remaining rows in this pass.
                e.printStackTrace();

            }
        }
    }


}
