package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * This base activity is not declared in the manifest itself, so the lint check for unregistered
 * activities is suppressed.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * Uploads pending cash register rows. Each row's state (no fb_id, deleted, not edited, edited)
     * picks its write, and the local status changes only after that write succeeds.
     */
    public void sendCashRegisterToFirebase(DatabaseAssist DA) {
        // Migrated users sync through cashRegisterAPI on the shared executor. The direct database
        // path below runs only when not reverted and isAuthRequired is not "2".
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    cashRegisterAPI(false);
                }
            });
        } else if (!SharedPreferenceClass.getBooleanValue("isReverted", false) && !SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")) {

            try {
                String ph = MyApplication.phone_without_plus;
                // Without a phone number there is no user node to write under, so nothing is sent,
                // including images.
                if (ph != null && !ph.isEmpty()) {

                    Cursor c = DA.getCashRegister();

                    if (c.getCount() > 0) {
                        double cashIn, cashOut;
                        String entryDate, details, bill, serverTime, fbDocumentId,
                                doc_id;
                        String created_at, updated_at, refPath, noticeFor, pst;
                        String ai_invoice_id;
                        boolean isEdited;
                        boolean isDeleted;
                        Task<Void> task = null;
                        String cashInStr, cashOutStr;
                        // All records live under Users/<phone>/Business. Each record's node path
                        // below this is built from fId or read from fb_id.
                        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                        while (c.moveToNext()) {

                            String id = c.getString(c.getColumnIndexOrThrow("id"));
                            cashIn = c.getDouble(c.getColumnIndexOrThrow("cashIN"));
                            cashOut = c.getDouble(c.getColumnIndexOrThrow("cashOUT"));
                            entryDate = c.getString(c.getColumnIndexOrThrow("entryDate"));
                            details = c.getString(c.getColumnIndexOrThrow("details"));
                            fbDocumentId = c.getString(c.getColumnIndexOrThrow("fb_id"));
                            isEdited = c.getInt(c.getColumnIndexOrThrow("isEdited")) > 0;
                            isDeleted = c.getInt(c.getColumnIndexOrThrow("isDeleted")) > 0;
                            created_at = c.getString(c.getColumnIndexOrThrow("created_at"));
                            updated_at = c.getString(c.getColumnIndexOrThrow("updated_at"));
                            refPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                            noticeFor = c.getString(c.getColumnIndexOrThrow("storage_path"));

                            // An empty local path is sent as null. In updateChildren a null value
                            // removes the child, so "ref" disappears instead of being stored as
                            // "".
                            if (refPath != null && refPath.isEmpty()) {
                                refPath = null;
                            }


                            // Locale.US keeps '.' as the decimal separator whatever the device
                            // locale, and stripping the grouping commas leaves a plain number
                            // string. At most three decimals survive: 1234567.891 gives
                            // "1234567.891", 1234.5678 gives "1234.568", 100.0 gives "100".
                            cashInStr = NumberFormat.getNumberInstance(Locale.US).format(cashIn).replace(",", "");
                            cashOutStr = NumberFormat.getNumberInstance(Locale.US).format(cashOut).replace(",", "");

                            // details may carry a bill reference after the "_bill_" marker
                            String notesArray[];
                            if (details != null && !details.isEmpty()) {
                                if (details.contains("_bill_")) {
                                    // Given "_bill_123", the whole string becomes bill "123" and
                                    // notes is cleared.
                                    if (details.startsWith("_bill_")) {
                                        bill = details.replace("_bill_", "");
                                        details = null;
                                    } else {

                                        try {
                                            // Given "note_bill_123", notes becomes "note" and bill
                                            // becomes "123". Given "note_bill_", split drops the
                                            // trailing empty piece, so notes becomes "note" and
                                            // bill stays null. Only the first two pieces are used.
                                            notesArray = details.split("_bill_");
                                            if (notesArray.length > 1) {
                                                details = notesArray[0];
                                                bill = notesArray[1];
                                            } else {
                                                details = details.replace("_bill_", "");
                                                bill = null;
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            bill = null;
                                        }
                                    }
                                } else {
                                    bill = null;
                                }
                            } else {
                                bill = null;
                                details = null;
                            }

                            // The serverTime column may be absent from this cursor.
                            // getColumnIndexOrThrow then throws, and pst stays null.
                            pst = null;
                            try {
                                pst = c.getString(c.getColumnIndexOrThrow("serverTime"));
                            } catch (Exception e1) {
                            }

                            // An absent invId column is sent as "" instead of aborting the row.
                            try {
                                ai_invoice_id = c.getString(c.getColumnIndexOrThrow("invId"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                ai_invoice_id = "";
                            }

                            // fb_id holds a path under Business such as
                            // "<fId>/CashRegister/<key>". child() follows the slashes to reach the
                            // nested node.
                            if (fbDocumentId != null && !fbDocumentId.isEmpty()) {
                                if (isDeleted) {
                                    HashMap<String, Object> deleteMap = new HashMap<>();
                                    deleteMap.put("cashIN", cashInStr);
                                    deleteMap.put("cashOUT", cashOutStr);
                                    deleteMap.put("entryDate", entryDate);
                                    deleteMap.put("notes", details);
                                    deleteMap.put("bill", bill);
                                    deleteMap.put("ref", refPath);
                                    deleteMap.put("created_at", created_at);
                                    deleteMap.put("updated_at", updated_at);
                                    deleteMap.put("ai_invoice_id", ai_invoice_id);
                                    if (!"pDel".equals(noticeFor)) {
                                        // A null value removes any earlier "pDel" flag. This keeps
                                        // a soft delete apart from one whose storage_path is
                                        // "pDel", which sets both flags.
                                        deleteMap.put("pDel", null);
                                        deleteMap.put("deleted", Boolean.TRUE);
                                    } else {
                                        deleteMap.put("deleted", Boolean.TRUE);
                                        deleteMap.put("pDel", Boolean.TRUE);
                                    }

                                    // pst_sync is added only when a server time is known, so an
                                    // older remote value is not removed.
                                    serverTime = MyApplication.serverTime;
                                    if (serverTime != null && !serverTime.isEmpty()) {
                                        deleteMap.put("pst_sync", MyApplication.serverTime);
                                    }

                                    // The local row is marked only when the write succeeds. On
                                    // failure it stays pending and is retried on the next call.
                                    // The continue keeps a deleted row from also being sent as an
                                    // edit.
                                    userRef.child(fbDocumentId).updateChildren(deleteMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            DA.registerDeleteStatus(id);
                                        }
                                    });
                                    continue;
                                }


                                // This row already exists remotely and is not edited, so the full
                                // record is rewritten with location and device metadata. Because
                                // updateChildren only touches the listed keys, any remote
                                // "deleted" or "pDel" flag is kept.
                                if (!isEdited) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("cashIN", cashInStr);
                                    map.put("cashOUT", cashOutStr);
                                    map.put("entryDate", entryDate);
                                    map.put("notes", details);
                                    map.put("bill", bill);
                                    map.put("ref", refPath);
                                    map.put("created_at", created_at);
                                    map.put("updated_at", updated_at);
                                    map.put("pst", pst);
                                    map.put("ai_invoice_id", ai_invoice_id);
                                    try {
                                        serverTime = MyApplication.serverTime;
                                        if (serverTime != null && !serverTime.isEmpty()) {
                                            map.put("pst_sync", MyApplication.serverTime);
                                        }
                                        // Coordinates are sent only when both are non-zero, so an
                                        // unset location writes nothing.
                                        if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                            map.put("lat", MyApplication.latitude);
                                            map.put("lng", MyApplication.longitude);
                                        }
                                        if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                                            map.put("ip", MyApplication.ipAddress);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A null androidId is written as null, which removes any
                                    // stored "deviceId".
                                    String appId = SharedPreferenceClass.getValue("androidId", null);
                                    map.put("app", MyApplication.app_version);
                                    map.put("deviceId", appId);
                                    map.put("platform", "1");

                                    userRef.child(fbDocumentId).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            try {
                                                DA.changeStatusOfCashRegister(id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    continue;
                                }

                                // An edited row that already exists remotely clears "deleted" and
                                // "pDel" by writing null. This undoes an earlier remote delete,
                                // and location and device fields are left as they were.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("cashIN", cashInStr);
                                map.put("cashOUT", cashOutStr);
                                map.put("entryDate", entryDate);
                                map.put("notes", details);
                                map.put("bill", bill);
                                map.put("deleted", null);
                                map.put("pDel", null);
                                map.put("ref", refPath);
                                map.put("created_at", created_at);
                                map.put("updated_at", updated_at);
                                map.put("ai_invoice_id", ai_invoice_id);
                                serverTime = MyApplication.serverTime;
                                if (serverTime != null && !serverTime.isEmpty()) {
                                    map.put("pst_sync", MyApplication.serverTime);
                                }

                                userRef.child(fbDocumentId).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        try {
                                            DA.changeStatusOfCashRegister(id);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // This row has never been uploaded. The key comes from push() on
                                // the client without any write. It is saved locally as
                                // "<fId>/CashRegister/<key>" before the upload, so if the write
                                // fails, the next pass sends this row through the fb_id branch
                                // instead of pushing a second node.
                                String fId = c.getString(c.getColumnIndexOrThrow("fId"));
                                if (fId != null && !fId.isEmpty()) {
                                    doc_id = userRef.child(fId).child("CashRegister").push().getKey();
                                    // A null or empty key would build a bad path, so the row is
                                    // left for the next pass.
                                    if (doc_id == null) {
                                        continue;
                                    }
                                    if (doc_id.isEmpty()) {
                                        continue;
                                    }
                                    fbDocumentId = fId + "/CashRegister/" + doc_id;
                                    DA.insert_fb_key_of_register(id, fbDocumentId);
                                } else {
                                    // Rows with no fId cannot be placed under a parent node. They
                                    // are skipped and stay pending.
                                    continue;
                                }

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("cashIN", cashInStr);
                                map.put("cashOUT", cashOutStr);
                                map.put("entryDate", entryDate);
                                map.put("notes", details);
                                map.put("bill", bill);
                                map.put("ref", refPath);
                                map.put("created_at", created_at);
                                map.put("updated_at", updated_at);
                                map.put("pst", pst);
                                map.put("ai_invoice_id", ai_invoice_id);
                                // A row deleted locally before its first upload is still created
                                // remotely, carrying the deleted flag.
                                if (isDeleted) {
                                    map.put("deleted", Boolean.TRUE);
                                }

                                try {
                                    serverTime = MyApplication.serverTime;
                                    if (serverTime != null && !serverTime.isEmpty()) {
                                        map.put("pst_sync", MyApplication.serverTime);
                                    }
                                    if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                        map.put("lat", MyApplication.latitude);
                                        map.put("lng", MyApplication.longitude);
                                    }
                                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                                        map.put("ip", MyApplication.ipAddress);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                String appId = SharedPreferenceClass.getValue("androidId", null);
                                map.put("app", MyApplication.app_version);
                                map.put("deviceId", appId);
                                map.put("platform", "1");

                                task = userRef.child(fId).child("CashRegister").child(doc_id).updateChildren(map);
                                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        try {
                                            DA.changeStatusOfCashRegister(id);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    // This runs after every row's write has been queued, not after they finish,
                    // and it runs even when the cursor is empty. It is skipped only when there is
                    // no phone number or an exception occurs first.
                    saveTransactionImagesToFirebaseStorage(DA);

                }
            } catch (Exception e) {
                // An exception here stops the remaining rows. Writes already queued still complete
                // and mark their rows.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads pending client accounts with the same state rules as the cash register, under
     * "<fId>/Accounts". Unlike the cash register, this is not gated on the migration flags.
     */
    public void sendClientAccountsToFirebase(DatabaseAssist DA) {
        try {
            String ph = MyApplication.phone_without_plus;
            if (ph != null && !ph.isEmpty()) {

                Cursor c = DA.getClientAccounts();

                if (c.getCount() > 0) {
                    String bankName, bankShortName, accountNumber, fbDocumentId, doc_id;
                    String created_at, updated_at;
                    boolean isEdited, isDeleted;
                    Task<Void> userDocument = null;
                    DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(
                            MyApplication.phone_without_plus).child("Business");
                    while (c.moveToNext()) {

                        String id = c.getString(c.getColumnIndexOrThrow("id"));
                        bankName = c.getString(c.getColumnIndexOrThrow("bankName"));
                        bankShortName = c.getString(c.getColumnIndexOrThrow("bankShortName"));
                        accountNumber = c.getString(c.getColumnIndexOrThrow("accountNumber"));
                        fbDocumentId = c.getString(c.getColumnIndexOrThrow("fb_id"));
                        isDeleted = c.getInt(c.getColumnIndexOrThrow("isDeleted")) > 0;
                        isEdited = c.getInt(c.getColumnIndexOrThrow("isEdited")) > 0;
                        created_at = c.getString(c.getColumnIndexOrThrow("created_at"));
                        updated_at = c.getString(c.getColumnIndexOrThrow("updated_at"));

                        // A new account's key is stored locally before the write, so a failed
                        // upload is retried as an existing record instead of being pushed again.
                        if (fbDocumentId == null || fbDocumentId.isEmpty()) {
                            String fId = c.getString(c.getColumnIndexOrThrow("fId"));
                            if (fId != null && !fId.isEmpty()) {
                                doc_id = userRef.child(fId).child("Accounts").push().getKey();

                                if (doc_id == null) {
                                    continue;
                                }

                                if (doc_id.isEmpty()) {
                                    continue;
                                }
                                fbDocumentId = fId + "/Accounts/" + doc_id;
                                DA.insert_fb_key_of_client_account(id, fbDocumentId);
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("bankName", bankName);
                                map.put("bankShortName", bankShortName);
                                map.put("accountNumber", accountNumber);
                                map.put("created_at", created_at);
                                map.put("updated_at", updated_at);
                                // An account deleted before its first upload is created remotely
                                // with the deleted flag set.
                                if (isDeleted) {
                                    map.put("deleted", Boolean.TRUE);
                                }

                                String appId = SharedPreferenceClass.getValue("androidId", null);
                                map.put("app", MyApplication.app_version);
                                map.put("deviceId", appId);
                                map.put("platform", "1");

                                userRef.child(fbDocumentId).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        try {
                                            DA.changeStatusOfClientAccounts(id);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } else {
                                continue;
                            }
                        } else {
                            // The delete write omits device metadata, and
                            // clientAccountsDeleteStatus runs only after success.
                            if (isDeleted) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("bankName", bankName);
                                map.put("bankShortName", bankShortName);
                                map.put("accountNumber", accountNumber);
                                map.put("deleted", Boolean.TRUE);
                                map.put("created_at", created_at);
                                map.put("updated_at", updated_at);
                                userDocument = userRef.child(fbDocumentId).updateChildren(map);

                                userDocument.addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        DA.clientAccountsDeleteStatus(id);
                                    }
                                });
                                continue;
                            }

                            // When not edited, the record is rewritten with device metadata and
                            // any remote "deleted" flag is kept.
                            if (!isEdited) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("bankName", bankName);
                                map.put("bankShortName", bankShortName);
                                map.put("accountNumber", accountNumber);
                                map.put("created_at", created_at);
                                map.put("updated_at", updated_at);

                                String appId = SharedPreferenceClass.getValue("androidId", null);
                                map.put("app", MyApplication.app_version);
                                map.put("deviceId", appId);
                                map.put("platform", "1");

                                userDocument = userRef.child(fbDocumentId).updateChildren(map);

                                userDocument.addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        try {
                                            DA.changeStatusOfClientAccounts(id);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                continue;
                            }

                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("bankName", bankName);
                            map.put("bankShortName", bankShortName);
                            map.put("accountNumber", accountNumber);
                            // An edit writes null to "deleted", removing it and restoring an
                            // account that was deleted remotely.
                            map.put("deleted", null);
                            map.put("created_at", created_at);
                            map.put("updated_at", updated_at);

                            userDocument = userRef.child(fbDocumentId).updateChildren(map);

                            userDocument.addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    try {
                                        DA.changeStatusOfClientAccounts(id);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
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
