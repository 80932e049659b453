package com.eldetec.digikhata.activity;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {
    private int total_entries = 0;
    private int completed = 0;
    private boolean isPagination;
    private List<String> logList;

    private int perPage = 500;

    /**
     * Uploads every local transaction to Firebase. A row without an fb_id gets a new key under its
     * client. A row with an fb_id is sent as a deletion, an edit or a plain re-upload, in that
     * order of precedence. Each write updates the local row only after it succeeds.
     */
    private void syncTransactions() {
        Cursor mCursor = MyApplication.DA.getTransactions();
        if (mCursor.getCount() > 0) {
            // All writes in this pass go under Users/<phone>/Business, keyed by the phone number
            // without the plus sign.
            final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
            while (mCursor.moveToNext()) {
                final String id = mCursor.getString(mCursor.getColumnIndexOrThrow("id"));
                String amount = mCursor.getString(mCursor.getColumnIndexOrThrow("amount"));
                String subamount = mCursor.getString(mCursor.getColumnIndexOrThrow("subamount"));
                String notes = mCursor.getString(mCursor.getColumnIndexOrThrow("notes"));
                String date = mCursor.getString(mCursor.getColumnIndexOrThrow("date"));
                String fb_id = mCursor.getString(mCursor.getColumnIndexOrThrow("fb_id"));
                boolean isDeleted = mCursor.getInt(mCursor.getColumnIndexOrThrow("isDeleted")) > 0;
                boolean isEdited = mCursor.getInt(mCursor.getColumnIndexOrThrow("isEdited")) > 0;
                String created_at = mCursor.getString(mCursor.getColumnIndexOrThrow("created_at"));
                String updated_at = mCursor.getString(mCursor.getColumnIndexOrThrow("updated_at"));
                String imagePath = null;
                String storage_path = "";
                // If the local_path or storage_path column is missing, the exception is swallowed.
                // imagePath then stays null and storage_path stays "".
                try {
                    imagePath = mCursor.getString(mCursor.getColumnIndexOrThrow("local_path"));
                    storage_path = mCursor.getString(mCursor.getColumnIndexOrThrow("storage_path"));
                    // The image reference is kept only when local_path contains one of these three
                    // markers. Any other path is sent as a null ref.
                    if (imagePath != null && (imagePath.contains("CashRegister") || imagePath.contains("Online") || imagePath.contains("AUTO"))) {

                    } else {
                        imagePath = null;
                    }
                    // storage_path is never null past this point, so the equals("pDel") checks
                    // below cannot throw.
                    if (storage_path == null) {
                        storage_path = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // -1 is what gets sent when the row has no sms column.
                int sms = -1;
                try {
                    sms = mCursor.getInt(mCursor.getColumnIndexOrThrow("sms"));
                } catch (Exception e) {
                }
                String bill = null;
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        if (notes.startsWith("_bill_")) {
                            // This replace removes every "_bill_", not just the leading one.
                            // "_bill_B7" gives bill "B7" and sends notes as null.
                            bill = notes.replace("_bill_", "");
                            notes = null;
                        } else {
                            try {
                                // split drops trailing empty strings. "milk_bill_B7" gives notes
                                // "milk" and bill "B7". "milk_bill_" gives one element, so bill
                                // stays null and notes becomes "milk". Only the text between the
                                // first and second marker becomes the bill.
                                String[] note_bill = notes.split("_bill_");
                                if (note_bill.length > 1) {
                                    bill = note_bill[1];
                                    notes = note_bill[0];
                                } else {
                                    bill = null;
                                    notes = notes.replace("_bill_", "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                bill = null;
                            }
                        }
                    }
                } else {
                    notes = null;
                }
                String serverTime = null;
                try {
                    serverTime = mCursor.getString(mCursor.getColumnIndexOrThrow("serverTime"));
                } catch (Exception e) {

                }
                String invId = "";
                try {
                    invId = mCursor.getString(mCursor.getColumnIndexOrThrow("invId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String stId = "";
                try {
                    stId = mCursor.getString(mCursor.getColumnIndexOrThrow("stId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Rows with neither an fb_id nor a client_fbId are skipped and not counted.
                if (fb_id == null || fb_id.isEmpty()) {
                    String client_fbId = mCursor.getString(mCursor.getColumnIndexOrThrow("client_fbId"));
                    if (client_fbId != null && !client_fbId.isEmpty()) {
                        DatabaseReference ref = databaseReference.child(client_fbId).child("Transactions");
                        String transKey = ref.push().getKey();
                        if (transKey != null && !transKey.isEmpty()) {
                            // The stored id is a path relative to Business, not a bare key. For
                            // example, client "c1" and key "-Nx" give "c1/Transactions/-Nx". This
                            // is why the branches below can write with
                            // databaseReference.child(fb_id).
                            final String currentFbId = client_fbId + "/Transactions/" + transKey;
                            // The local row is tagged with the new path before anything is sent.
                            // push().getKey() only creates the id on the device, and the write
                            // happens later in updateChildren. If the row is read again before the
                            // write lands, it already carries an fb_id and goes down the update
                            // path.
                            MyApplication.DA.updateTransactionSync(id, currentFbId, false, true);
                            final Map<String, Object> updatedUserData = new HashMap<>();
                            updatedUserData.put("amount", amount);
                            updatedUserData.put("subamount", subamount);
                            updatedUserData.put("sms", sms);
                            updatedUserData.put("notes", notes);
                            updatedUserData.put("date", date);
                            updatedUserData.put("ref", imagePath);
                            updatedUserData.put("bill", bill);
                            updatedUserData.put("created_at", created_at);
                            updatedUserData.put("updated_at", updated_at);
                            updatedUserData.put("pst", serverTime);
                            updatedUserData.put("ai_invoice_id", invId);
                            updatedUserData.put("stId", stId);
                            // A row deleted before it was ever uploaded is still pushed, carrying
                            // the deleted flag. pDel is true only when storage_path is exactly
                            // "pDel". Otherwise it is set to null, which removes any existing pDel
                            // child.
                            if (isDeleted) {
                                if (storage_path.equals("pDel")) {
                                    updatedUserData.put("deleted", true);
                                    updatedUserData.put("pDel", true);
                                } else {
                                    updatedUserData.put("pDel", null);
                                    updatedUserData.put("deleted", true);
                                }
                            }
                            try {
                                String pst_sync = MyApplication.serverTime;
                                if (pst_sync != null && !pst_sync.isEmpty()) {
                                    updatedUserData.put("pst_sync", MyApplication.serverTime);
                                }
                                // A coordinate of exactly 0.0 counts as unknown. Location is added
                                // only when both values are non-zero.
                                if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                    updatedUserData.put("lat", MyApplication.latitude);
                                    updatedUserData.put("lng", MyApplication.longitude);
                                }

                                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                                    updatedUserData.put("ip", MyApplication.ipAddress);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The counter goes up before the write is issued. Both listeners
                            // increment completed, so every counted write is matched exactly once,
                            // whether it succeeds or fails.
                            total_entries++;
                            databaseReference.child(client_fbId).child("Transactions").child(transKey).updateChildren(updatedUserData).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    // Write was successful!
                                    completed++;
                                    MyApplication.DA.updateTransactionSync(id, currentFbId, true, false);
                                    backupSuccess();
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // Write failed
                                    completed++;
                                    backupFailed(e);

                                }
                            });
                        }
                    }
                } else {
                    // Unlike the other branches, deletions carry no pst, location or ip fields.
                    if (isDeleted) {
                        Map<String, Object> updatedUserData = new HashMap<>();
                        updatedUserData.put("amount", amount);
                        updatedUserData.put("subamount", subamount);
                        updatedUserData.put("notes", notes);
                        updatedUserData.put("date", date);
                        // In updateChildren a null value deletes that child. This clears any image
                        // node on the server.
                        updatedUserData.put("image", null);
                        updatedUserData.put("pDel", null);
                        updatedUserData.put("ref", imagePath);
                        updatedUserData.put("sms", sms);
                        updatedUserData.put("created_at", created_at);
                        updatedUserData.put("updated_at", updated_at);
                        updatedUserData.put("bill", bill);
                        updatedUserData.put("ai_invoice_id", invId);
                        updatedUserData.put("stId", stId);
                        if (storage_path.equals("pDel")) {
                            updatedUserData.put("deleted", true);
                            updatedUserData.put("pDel", true);
                        } else {
                            updatedUserData.put("pDel", null);
                            updatedUserData.put("deleted", true);
                        }
                        String pst_sync = MyApplication.serverTime;
                        if (pst_sync != null && !pst_sync.isEmpty()) {
                            updatedUserData.put("pst_sync", MyApplication.serverTime);
                        }
                        total_entries++;
                        databaseReference.child(fb_id).updateChildren(updatedUserData).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Write was successful!
                                completed++;
                                // The local row is removed only after the server accepts the
                                // deleted flag. If the write fails, the row stays, and a later
                                // pass sends it again through this branch.
                                MyApplication.DA.deleteTransaction(id);
                                backupSuccess();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Write failed
                                completed++;
                                backupFailed(e);

                            }
                        });
                    } else if (isEdited) {
                        Map<String, Object> updatedUserData = new HashMap<>();
                        updatedUserData.put("amount", amount);
                        updatedUserData.put("subamount", subamount);
                        updatedUserData.put("notes", notes);
                        updatedUserData.put("bill", bill);
                        updatedUserData.put("date", date);
                        updatedUserData.put("image", null);
                        // A null here removes an earlier deleted flag, so an edited row is shown
                        // as live again.
                        updatedUserData.put("deleted", null);
                        updatedUserData.put("ref", imagePath);
                        updatedUserData.put("sms", sms);
                        updatedUserData.put("updated_at", updated_at);
                        updatedUserData.put("created_at", created_at);
                        updatedUserData.put("ai_invoice_id", invId);
                        updatedUserData.put("stId", stId);
                        String pst_sync = MyApplication.serverTime;
                        if (pst_sync != null && !pst_sync.isEmpty()) {
                            updatedUserData.put("pst_sync", MyApplication.serverTime);
                        }
                        total_entries++;
                        databaseReference.child(fb_id).updateChildren(updatedUserData).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Write was successful!
                                completed++;
                                MyApplication.DA.updateTransactionSyncStatusOnEdit(id, true, false);
                                backupSuccess();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Write failed
                                completed++;
                                backupFailed(e);

                            }
                        });

                    } else {
                        Map<String, Object> updatedUserData = new HashMap<>();
                        updatedUserData.put("amount", amount);
                        updatedUserData.put("subamount", subamount);
                        updatedUserData.put("sms", sms);
                        updatedUserData.put("notes", notes);
                        updatedUserData.put("date", date);
                        updatedUserData.put("ref", imagePath);
                        updatedUserData.put("bill", bill);
                        updatedUserData.put("created_at", created_at);
                        updatedUserData.put("updated_at", updated_at);
                        updatedUserData.put("pst", serverTime);
                        updatedUserData.put("ai_invoice_id", invId);
                        updatedUserData.put("stId", stId);
                        try {
                            String pst_sync = MyApplication.serverTime;
                            if (pst_sync != null && !pst_sync.isEmpty()) {
                                updatedUserData.put("pst_sync", MyApplication.serverTime);
                            }
                            if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                                updatedUserData.put("lat", MyApplication.latitude);
                                updatedUserData.put("lng", MyApplication.longitude);
                            }

                            if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                                updatedUserData.put("ip", MyApplication.ipAddress);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        total_entries++;
                        databaseReference.child(fb_id).updateChildren(updatedUserData).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Write was successful!
                                completed++;
                                // A re-uploaded row keeps its existing fb_id and is only marked as
                                // synced.
                                MyApplication.DA.updateTransactionSync(id, fb_id, true, false);
                                backupSuccess();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Write failed
                                completed++;
                                backupFailed(e);

                            }
                        });
                    }
                }
            }
        }
        // This runs as soon as the loop has queued its writes. The Firebase callbacks above may
        // still be pending when the cash register sync starts.
        syncCashRegister();
    }

    // Static entry points through which the shared listener classes reach the private callbacks.
    public static void dispatchSendImagesToStorageSecondCallback(BackupActivity activity) {
        activity.sendImagesToStorageSecondCallback();
    }

    public static void dispatchStockImagesApiError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onStockImagesApiError(z, e1);
    }

    public static void dispatchSalaryApiError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onSalaryApiError(z, e1);
    }

    public static void dispatchInvoiceApiError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onInvoiceApiError(z, e1);
    }

    private void updateBusinessImagePath(String path, final String image_id) {
        // The download URL itself is unused. A successful lookup is taken as proof that the file
        // exists in Storage before the local path flag is updated. On failure the local record is
        // left unchanged.
        FirebaseStorage.getInstance().getReference().child(path).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                MyApplication.DA.updateBusinessImagePaths(image_id);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    private void updateClientImagePath(final String dbName, String path, String delimage) {
        FirebaseStorage.getInstance().getReference().child(path).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                MyApplication.DA.updateClientsImagePaths(dbName);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
        // This delete is issued straight away. It does not wait for the lookup above and does not
        // depend on its result.
        StorageReference storageReference = FirebaseStorage.getInstance().getReference();
        storageReference.child(delimage).delete();
    }

    private void updateImagePath(String path, final String image_id) {
        FirebaseStorage.getInstance().getReference().child(path).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                MyApplication.DA.updateImagePaths(image_id);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    public static void dispatchGetLinkError(BackupActivity activity, VolleyError e1) {
        activity.onGetLinkError(e1);
    }

    public static void dispatchSendImagesToStorageThirdCallback(BackupActivity activity) {
        activity.sendImagesToStorageThirdCallback();
    }

    private void verifyByJazz(String text) {
        try {
            getLink(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispatchSendImagesToStorageFirstCallback(BackupActivity activity) {
        activity.sendImagesToStorageFirstCallback();
    }

    public static void dispatchCheckNetworkCallback(BackupActivity activity) {
        activity.checkNetworkCallback();
    }

    /**
     * The parameter order here is (array, z), the reverse of the callback's (z, array).
     */
    public static void dispatchExpenseImagesApiResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.onExpenseImagesApiResponse(z, array);
    }

    public static void dispatchClientApiResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.onClientApiResponse(z, array);
    }

    public static void dispatchGetLinkResponse(BackupActivity activity, String s) {
        activity.onGetLinkResponse(s);
    }

    public static void dispatchSendOtpResult(BackupActivity activity, String s, String s1) {
        activity.onSendOtpResult(s, s1);
    }

    public static void dispatchCashRegisterApiError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onCashRegisterApiError(z, e1);
    }

    public static void dispatchTransactionImagesApiError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onTransactionImagesApiError(z, e1);
    }

    /**
     * Sends one page of up to perPage attendance rows in a single bulk POST. It can then move on
     * to salaryAPI when callSalary is set.
     */
    @Override
    public void attendanceAPI(boolean callSalary) {


        Cursor mCursor = MyApplication.DA.getAttendancePaginated(perPage);
        if (mCursor.getCount() > 0) {
            logList = new ArrayList<>();
            // A full page means more rows may remain. For example, 500 rows set isPagination to
            // true, while 499 rows set it to false.
            isPagination = (mCursor.getCount() == perPage);
            JSONArray parameters = new JSONArray();
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            while (mCursor.moveToNext()) {
                String serverId = mCursor.getString(mCursor.getColumnIndexOrThrow("sServerId"));
                // Staff with no server id are left out of the batch entirely.
                if (serverId == null || serverId.isEmpty()) {
                    continue;
                }
                // sServerId must be numeric. parseInt sits outside any try, so a non-numeric value
                // throws out of this method.
                int staff_id = Integer.parseInt(serverId);
                String offline_id = nullToEmpty(mCursor.getString(mCursor.getColumnIndexOrThrow("offlineId")));
                String mainId = mCursor.getString(mCursor.getColumnIndexOrThrow("id"));
                // An offline id containing letters, or an empty one, is replaced with a new one.
                // For example, "a12" is replaced and "1712" is kept. The new id is adopted only if
                // the database update touched a row, so the id sent always matches the stored one.
                if (offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()) {
                    String newId = newOfflineId();
                    int totalRows = MyApplication.DA.updateOfflineId("Attendance", mainId, newId);
                    if (totalRows > 0) {
                        offline_id = newId;
                    }
                }
                String server_id = mCursor.getString(mCursor.getColumnIndexOrThrow("serverId"));
                String entryDate = mCursor.getString(mCursor.getColumnIndexOrThrow("entryDate"));

                Double todaySalary = mCursor.getDouble(mCursor.getColumnIndexOrThrow("todaysalary"));
                Double totalSalary = mCursor.getDouble(mCursor.getColumnIndexOrThrow("totalSalary"));
                String workingHour = mCursor.getString(mCursor.getColumnIndexOrThrow("working_hour"));
                String overtimeHour = mCursor.getString(mCursor.getColumnIndexOrThrow("overtime_hour"));
                Double overtimeSalary = mCursor.getDouble(mCursor.getColumnIndexOrThrow("overtime_salary"));
                Double late_fine = mCursor.getDouble(mCursor.getColumnIndexOrThrow("late_fine"));
                String late_time = mCursor.getString(mCursor.getColumnIndexOrThrow("late_time"));
                String fb_id = mCursor.getString(mCursor.getColumnIndexOrThrow("fbId"));
                int isAbsent = mCursor.getInt(mCursor.getColumnIndexOrThrow("isAbsent"));
                int isPresent = mCursor.getInt(mCursor.getColumnIndexOrThrow("isPresent"));
                int isPaid = mCursor.getInt(mCursor.getColumnIndexOrThrow("isPaid"));
                String created_at = mCursor.getString(mCursor.getColumnIndexOrThrow("created_at"));
                String updated_at = mCursor.getString(mCursor.getColumnIndexOrThrow("updated_at"));
                int isDeleted = mCursor.getInt(mCursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
                // Timestamps whose length is anything other than 19 go through correctDates. A
                // null value is left alone and sent as "" by nullToEmpty.
                if (created_at != null && created_at.length() != 19) {
                    created_at = correctDates(created_at);
                }
                if (updated_at != null && updated_at.length() != 19) {
                    updated_at = correctDates(updated_at);
                }

                // JSONObject.put rejects NaN with a JSONException, which would drop the whole row
                // in the catch below. Each NaN amount is therefore sent as 0.0 instead.
                if (Double.isNaN(todaySalary))
                    todaySalary = 0.0;
                if (Double.isNaN(totalSalary))
                    totalSalary = 0.0;
                if (Double.isNaN(overtimeSalary))
                    overtimeSalary = 0.0;
                if (Double.isNaN(late_fine))
                    late_fine = 0.0;

                // The columns read in this block may be absent. In that case the row is sent with
                // isHalf 0 and empty in and out times.
                int isHalf = 0;
                try {
                    isHalf = mCursor.getInt(mCursor.getColumnIndexOrThrow("isHalf"));
                } catch (Exception e) {

                }
                String in_time = "";
                try {
                    in_time = mCursor.getString(mCursor.getColumnIndexOrThrow("inTime"));
                } catch (Exception e) {

                }
                String out_time = "";
                try {
                    out_time = mCursor.getString(mCursor.getColumnIndexOrThrow("outTime"));
                } catch (Exception e) {

                }

                JSONObject attendance = new JSONObject();
                try {
                    attendance.put("staff_id", staff_id);
                    attendance.put("offline_id", offline_id);
                    attendance.put("serverId", nullToEmpty(server_id));
                    attendance.put("isAbsent", isAbsent);
                    attendance.put("isPresent", isPresent);
                    attendance.put("isPaid", isPaid);
                    attendance.put("totalSalary", totalSalary);
                    attendance.put("todaySalary", todaySalary);
                    attendance.put("late_fine", late_fine);
                    attendance.put("late_time", nullToEmpty(late_time));
                    attendance.put("overtime_salary", overtimeSalary);
                    attendance.put("overtime_hour", nullToEmpty(overtimeHour));
                    attendance.put("workingHour", nullToEmpty(workingHour));
                    attendance.put("entryDate", nullToEmpty(entryDate));
                    attendance.put("created_at", nullToEmpty(created_at));
                    attendance.put("updated_at", nullToEmpty(updated_at));
                    attendance.put("app", MyApplication.app_version);
                    attendance.put("platform", "1");
                    attendance.put("device_id", nullToEmpty(androidId));
                    // Any non-zero isDeleted was already reduced to 1 above, so the server only
                    // ever sees 0 or 1.
                    if (isDeleted != 0) {
                        attendance.put("deleted", 1);
                    } else {
                        attendance.put("deleted", 0);
                    }
                    // pDel is always sent as 0 for attendance.
                    attendance.put("pDel", 0);
                    attendance.put("fb_key", getFbKey(fb_id));
                    attendance.put("isHalf", isHalf);
                    // getString can return null even when the column exists, so the raw times are
                    // normalised again here.
                    attendance.put("in_time", nullStringToEmpty(in_time));
                    attendance.put("out_time", nullStringToEmpty(out_time));
                    parameters.put(attendance);
                } catch (Exception e) {
                    sendBackupLogs("attendance", attendance, e);
                }
            }

            // If every row was skipped, no request is made and the salary step runs at once.
            // Otherwise callSalary is handed to both listeners, and salaryAPI is not called from
            // here.
            if (parameters.length() > 0) {
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/attendance/bulkCreateUpdateAttendance", parameters, new BackupResponseListener(this, callSalary, 16), new BackupResponseListener(this, callSalary, 17)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<>();
                        // The login token is attached to every attempt, including retries.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                int socketTimeout = MyApplication.initialTimeoutMs;
                // Volley's DefaultRetryPolicy adds timeout × multiplier after each failed attempt,
                // so a multiplier of 1 doubles the wait on every retry. For example, starting at
                // 10 s, the attempts wait 10, 20 and then 40 s.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, MyApplication.maxNumRetries, 1f);
                request.setRetryPolicy(policy);
                requestQueue.add(request);
                MyApplication.isInProcess = true;
            } else {
                if (callSalary)
                    salaryAPI(true);
            }
        } else {
            if (callSalary)
                salaryAPI(true);
        }
    }
}
