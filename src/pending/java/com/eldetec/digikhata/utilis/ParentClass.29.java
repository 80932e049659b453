package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * Pushes every row from getInvoices to Users/<phone>/Business. Once migrated, it hands off to
     * invoiceAPI(false) on the shared executor and never touches Firebase. It also returns early
     * when reverted, when isAuthRequired is "2", or when there is no phone number. Any exception
     * reaching the outer catch stops the remaining rows and also skips the image upload at the
     * end.
     */
    public void sendInvoiceToFirebase(DatabaseAssist DA) {
        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            MyApplication.executorService.execute(() -> invoiceAPI(false));
            return;
        }
        try {

            if (SharedPreferenceClass.getBooleanValue("isReverted", false) || SharedPreferenceClass.getValue("isAuthRequired", "").equals("2"))
                return;
            String refPath;
            String pushedKey;

            String phone = MyApplication.phone_without_plus;
            if (phone == null || phone.isEmpty()) return;

            Cursor invoiceCursor = DA.getInvoices();
            if (invoiceCursor.getCount() > 0) {
                DatabaseReference invoiceRef = FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business");
                while (invoiceCursor.moveToNext()) {

                    String id = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("id"));
                    double amount = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("amount"));
                    String details = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("details"));
                    String date = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("entryDate"));
                    String fbId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("fbId"));
                    int isDeleted = invoiceCursor.getInt(invoiceCursor.getColumnIndexOrThrow("isDeleted"));
                    int isEdited = invoiceCursor.getInt(invoiceCursor.getColumnIndexOrThrow("isEdited"));
                    String created_at = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("updated_at"));
                    String entry_from = emptyStringToNull(invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("status")));
                    String billToPass = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("bill"));
                    // The local_path and storage_path columns may be missing
                    String invoice_ref_path = null;
                    String storage_path = "";
                    // If local_path is missing, the exception fires before storage_path is read,
                    // so storage_path stays "". If only storage_path is missing, the ref is still
                    // taken from local_path.
                    try {
                        invoice_ref_path = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("local_path"));
                        storage_path = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("storage_path"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // details can carry a bill number after the "_bill_" marker. "rice_bill_42"
                    // becomes notes "rice" and bill "42". "_bill_42" becomes bill "42" with no
                    // notes. Only the first two pieces of the split are used.
                    if (details != null && !details.isEmpty()) {
                        if (details.contains("_bill_")) {
                            if (!details.startsWith("_bill_")) {
                                try {
                                    String[] billExtracted = details.split("_bill_");
                                    if (billExtracted.length > 1) {
                                        details = billExtracted[0];
                                        billToPass = billExtracted[1];
                                    } else {
                                        details = details.replace("_bill_", "");
                                        if (billToPass != null && billToPass.equals("0"))
                                            billToPass = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                billToPass = details.replace("_bill_", "");
                                details = null;
                            }
                        }
                    } else {
                        if (billToPass != null && billToPass.equals("0")) billToPass = null;
                        details = null;
                    }

                    String serverTime = null;
                    // Rows without a serverTime column leave pst as null.
                    try {
                        serverTime = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception ignored) {
                    }
                    // fetch aiId
                    String aiId = "";
                    // Without an invId column, ai_invoice_id is sent as "".
                    try {
                        aiId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("invId"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The amount is formatted in US style with grouping commas removed and at most
                    // three fraction digits, for example 1234.5678 becomes "1,234.568" and then
                    // "1234.568".
                    String amt = NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", "");
                    HashMap<String, Object> dataToSend = new HashMap<>();
                    dataToSend.put("amount", amt);
                    dataToSend.put("notes", details);
                    dataToSend.put("bill", billToPass);
                    dataToSend.put("date", date);
                    dataToSend.put("entry_from", entry_from);
                    dataToSend.put("ref", invoice_ref_path);
                    dataToSend.put("created_at", created_at);
                    dataToSend.put("updated_at", updated_at);
                    dataToSend.put("ai_invoice_id", aiId);

                    // pst_sync is added only once the app holds a non-empty server time.
                    if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                        dataToSend.put("pst_sync", MyApplication.serverTime);
                    }

                    if (fbId != null && !fbId.isEmpty()) {
                        // Rows with an fbId update their existing node. Not-deleted, not-edited
                        // rows also get device, location and pst fields. Deleted rows are marked
                        // on the server instead.
                        if (isDeleted <= 0) {
                            if (isEdited > 0) {
                                // A null value in updateChildren deletes that child, so an edit
                                // clears any earlier deleted and pDel flags on the server.
                                dataToSend.put("deleted", null);
                                dataToSend.put("pDel", null);
                                invoiceRef.child(fbId).updateChildren(dataToSend)
                                        .addOnSuccessListener(unused -> {
                                            try {
                                                DA.changeStatusOfInvoice(id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });
                            } else {

                                try {
                                    // A coordinate of 0.0 is treated as unknown, and location is
                                    // sent only when both values are non-zero.
                                    if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                        dataToSend.put("lat", MyApplication.latitude);
                                        dataToSend.put("lng", MyApplication.longitude);
                                    }

                                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                                        dataToSend.put("ip", MyApplication.ipAddress);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                String androidId = SharedPreferenceClass.getValue("androidId", null);
                                dataToSend.put("app", MyApplication.app_version);
                                dataToSend.put("deviceId", androidId);
                                dataToSend.put("platform", "1");
                                // A null serverTime removes any stored pst, because updateChildren
                                // deletes keys mapped to null.
                                dataToSend.put("pst", serverTime);

                                invoiceRef.child(fbId).updateChildren(dataToSend)
                                        .addOnSuccessListener(unused -> {
                                            try {
                                                DA.changeStatusOfInvoice(id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                        } else {

                            // pDel is set only when storage_path holds exactly "pDel". Otherwise
                            // pDel is removed and only deleted is set.
                            if (storage_path != null && storage_path.equals("pDel")) {
                                dataToSend.put("deleted", true);
                                dataToSend.put("pDel", true);
                            } else {
                                dataToSend.put("pDel", null);
                                dataToSend.put("deleted", true);
                            }
                            invoiceRef.child(fbId).updateChildren(dataToSend)
                                    .addOnSuccessListener(unused -> {
                                        try {
                                            // Only SQLiteDatabaseLockedException is caught here.
                                            // Any other exception from invoiceDeleteStatus is not
                                            // handled inside this listener.
                                            DA.invoiceDeleteStatus(id);
                                        } catch (SQLiteDatabaseLockedException e) {
                                            e.printStackTrace();
                                        }
                                    });
                        }
                    } else {
                        // Rows with neither fbId nor fId are skipped entirely.
                        String fId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("fId"));
                        if (fId != null && !fId.isEmpty()) {

                            // push().getKey() makes the key on the device without writing
                            // anything. The node is created only by the updateChildren call below.
                            pushedKey = invoiceRef.child(fId).child("Invoices").push().getKey();
                            if (pushedKey != null && !pushedKey.isEmpty()) {
                                refPath = fId + "/Invoices/" + pushedKey;
                                // The new path is stored locally before the write is sent, whether
                                // or not the write succeeds.
                                DA.insert_fb_key_of_stock(id, refPath);
                                if (isDeleted > 0) dataToSend.put("deleted", true);
                                try {
                                    if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                        dataToSend.put("lat", MyApplication.latitude);
                                        dataToSend.put("lng", MyApplication.longitude);
                                    }

                                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                                        dataToSend.put("ip", MyApplication.ipAddress);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String androidId = SharedPreferenceClass.getValue("androidId", null);
                                dataToSend.put("app", MyApplication.app_version);
                                dataToSend.put("deviceId", androidId);
                                dataToSend.put("platform", "1");
                                dataToSend.put("pst", serverTime);
                                // child() accepts the slash-separated path, so this writes to
                                // Business/<fId>/Invoices/<key>.
                                invoiceRef.child(refPath).updateChildren(dataToSend)
                                        .addOnSuccessListener(aVoid -> {
                                            try {
                                                DA.changeStatusOfInvoice(id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                        }
                    }
                }

            }
            // Runs even when there are no invoices, but only if no exception was thrown above.
            saveTransactionImagesToFirebaseStorage(DA);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Writes every unsynced item category to Business/<fId>/ItemCategory/<offlineId>, under the
     * same reverted, auth and phone checks as invoices.
     */
    public void sendItemCategoryToFirebase(DatabaseAssist DA) {
        try {
            if (!SharedPreferenceClass.getBooleanValue("isReverted", false) && !SharedPreferenceClass.getValue("isAuthRequired", "").equals("2")) {
                String offlineId;
                String phone = MyApplication.phone_without_plus;
                if (phone == null || phone.isEmpty()) return;

                Cursor categoryCursor = DA.getNotSyncedItemCategory();
                if (categoryCursor.getCount() > 0) {
                    DatabaseReference firebaseRef = FirebaseDatabase.getInstance().getReference("Users")
                            .child(MyApplication.phone_without_plus).child("Business");
                    while (categoryCursor.moveToNext()) {
                        String fbId = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("fId"));
                        // A category without fId has no parent node to go under, so it is skipped.
                        if (fbId == null || fbId.isEmpty()) continue;

                        offlineId = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("offlineId"));
                        String category_id = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("id"));

                        offlineId = nullToEmpty(offlineId);
                        // An offline id that is empty or contains letters is replaced by a new id.
                        // The new id is used only if the local update changed at least one row;
                        // otherwise the old value stays.
                        if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                            String newId = this.newOfflineId();
                            if (DA.updateOfflineId("ItemCategory", category_id, newId) > 0)
                                offlineId = newId;
                        }

                        String category = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("name"));
                        int isDeleted = categoryCursor.getInt(categoryCursor.getColumnIndexOrThrow("isDeleted"));
                        String created_at = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("created_at"));
                        String updated_at = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("updated_at"));
                        // Timestamps whose length is not 19 characters go through correctDates.
                        // Null timestamps are sent as null.
                        if (created_at != null && created_at.length() != 19) created_at = correctDates(created_at);
                        if (updated_at != null && updated_at.length() != 19) updated_at = correctDates(updated_at);
                        int finalIsDeleted = isDeleted;

                        HashMap<String, Object> data = new HashMap<>();
                        data.put("offline_id", offlineId);
                        data.put("name", emptyStringToNull(category));

                        data.put("created_at", emptyStringToNull(created_at));
                        data.put("updated_at", emptyStringToNull(updated_at));

                        if (finalIsDeleted > 0) {
                            data.put("deleted", true);
                        } else data.put("deleted", null);

                        String androidId = SharedPreferenceClass.getValue("androidId", null);
                        data.put("app", MyApplication.app_version);
                        data.put("deviceId", androidId);
                        data.put("platform", "1");
                        firebaseRef.child(fbId + "/ItemCategory/" + offlineId).updateChildren(data)
                                .addOnSuccessListener(new StoragePathUpdateListener(DA, category_id, 0));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
