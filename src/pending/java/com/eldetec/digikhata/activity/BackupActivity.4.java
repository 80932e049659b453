package com.eldetec.digikhata.activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pushes local records to the server one table at a time, each step chaining to the next, and runs
 * the OTP send flow for this screen. Step order: salary leads to transaction images, staff to
 * attendance, stock to item category, stock images to invoice images.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {
    private boolean isPagination;
    LinearLayout linearResend;
    ProgressDialog progressDialog;
    // number of images of the current batch whose upload or delete has finished
    private int uploaded = 0;
    private boolean resend = false;

    // stores the server ids of the synced salaries, then continues with the next page or the next step
    private void onSalaryApiResponse(boolean all, JSONArray response) {
        // Runs on the executor so the database updates stay off the thread that delivered the
        // response.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first element of the response array carries the code and the data.
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject item = jsonArray.getJSONObject(index);
                            long serverId = item.getLong("serverId");
                            String offlineId = item.getString("offline_id");
                            // Each row is updated on its own, so one bad offline id does not stop
                            // the rest of the page.
                            try {
                                MyApplication.DA.updateSalaryServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The busy flag is cleared on every path before anything further is
                        // chained.
                        MyApplication.isInProcess = false;
                        // While more pages remain, the same API is called again with the same
                        // flag. With all false, the chain ends after the last page.
                        if (BackupActivity.this.isPagination) {
                            BackupActivity.this.salaryAPI(all);
                        } else if (all) {
                            BackupActivity.this.transactionImagesAPI(true);
                        }
                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        // On an expired token the step is retried through refreshToken under its
                        // name, and the chain does not advance here.
                        BackupActivity.this.refreshToken("salaryAPI", all);
                    } else {
                        MyApplication.isInProcess = false;
                        // The offline ids in the failure body are handled against the Salary table
                        // before logging. The chain then still moves on.
                        BackupActivity.this.extractOfflineId(response.toString(), "Salary");
                        BackupActivity.this.sendServerError2("salaryAPI", response.toString());
                        BackupActivity.this.api_logs("/salary/bulkCreateUpdateSalary", response.toString());
                        BackupActivity.this.transactionImagesAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    BackupActivity.this.sendServerError2("salaryAPI", e.toString());
                    BackupActivity.this.transactionImagesAPI(true);
                }
            }
        });
    }

    /**
     * Clears the busy flag, reacts to the error kind, logs it, and then always continues with the
     * transaction images step.
     */
    private void onSalaryApiError(boolean all, VolleyError error) {
        MyApplication.isInProcess = false;
        if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)) {
            // Volley's ClientError is a subclass of ServerError, so this test has to come before
            // the ServerError exclusion below, or 4xx responses would never reach it.
            // NoConnectionError likewise extends NetworkError and is already caught by the outer
            // test.
            if (error instanceof ClientError) {
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null && networkResponse.statusCode == 400) {
                        String body = new String(data);
                        try {
                            JSONObject jsonObject = new JSONArray(body).getJSONObject(0);
                            int code = jsonObject.getInt("code");
                            // A body without a "message" key throws here and skips the token
                            // refresh. The step still advances at the end of the handler.
                            jsonObject.getString("message");
                            if (code == 401) {
                                // The refresh runs alongside the chain, because the transaction
                                // images step is queued below either way.
                                refreshToken("salaryAPI", all);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (!(error instanceof AuthFailureError) && !(error instanceof ServerError)) {
                if (error instanceof NetworkError) {
                    checkNetwork();
                } else {
                    boolean isParseError = error instanceof ParseError;
                }
            }
        } else {
            // Timeouts and lost connections only trigger a network check. They are not retried
            // here.
            checkNetwork();
        }
        try {
            sendServerError2("salaryAPI", error.toString());
            api_logs("/salary/bulkCreateUpdateSalary", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The next step runs on the executor whatever the error was.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                BackupActivity.this.transactionImagesAPI(true);
            }
        });
    }

    /**
     * Each resume method starts another transaction images pass. They differ only in which
     * callback queued them.
     */
    private void resumeAfterChildUrlSaved() {
        transactionImagesAPI(true);
    }

    private void onChildImageUrlReceived(String imageId, ArrayList list, Uri uri) {
        uploaded++;
        String url = uri.toString();
        try {
            MyApplication.DA.updateTransactionImagesStoragePath(imageId, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The counter also counts failed uploads and failed URL lookups, so the batch ends once
        // every image has reported once, whether it succeeded or not. With a list of 3, the pass
        // resumes on the third callback.
        if (uploaded >= list.size()) {
            MyApplication.isInProcess = false;
            // Firebase task listeners run on the main thread by default, so the next pass is
            // handed to the executor instead of running database work here.
            MyApplication.executorService.execute(this::resumeAfterChildUrlSaved);
        }
    }

    private void resumeAfterChildUrlFailed() {
        transactionImagesAPI(true);
    }

    private void onChildImageUrlFailed(ArrayList list, Exception e) {
        // A failed URL lookup still counts toward the batch, so the pass is never left waiting.
        // The image keeps the storage path it had.
        if (++uploaded >= list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterChildUrlFailed);
        }
    }

    private void onChildImageUploaded(StorageReference reference, String childName, String imageId, ArrayList list,
            UploadTask.TaskSnapshot snapshot) {
        // The file was uploaded under childName, so the download URL is read from that child, not
        // from the parent reference.
        reference.child(childName).getDownloadUrl().addOnSuccessListener(uri -> onChildImageUrlReceived(imageId, list, uri))
                .addOnFailureListener(e -> onChildImageUrlFailed(list, e));
    }

    private void resumeAfterChildUploadFailed() {
        transactionImagesAPI(true);
    }

    private void onChildImageUploadFailed(ArrayList list, Exception e) {
        // A failed upload counts toward the batch like a finished one.
        if (++uploaded >= list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterChildUploadFailed);
        }
    }

    private void resumeAfterDirectUrlSaved() {
        transactionImagesAPI(true);
    }

    private void onDirectImageUrlReceived(String imageId, ArrayList list, Uri uri) {
        uploaded++;
        String url = uri.toString();
        try {
            MyApplication.DA.updateTransactionImagesStoragePath(imageId, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This variant resumes only when the count equals the list size exactly. The child-path
        // callbacks also accept a larger count.
        if (uploaded == list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterDirectUrlSaved);
        }
    }

    private void resumeAfterDirectUrlFailed() {
        transactionImagesAPI(true);
    }

    private void onDirectImageUrlFailed(ArrayList list, Exception e) {
        if (++uploaded == list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterDirectUrlFailed);
        }
    }

    private void onDirectImageUploaded(StorageReference reference, String imageId, ArrayList list,
            UploadTask.TaskSnapshot snapshot) {
        // Here the file sits at the reference itself, so its own download URL is read.
        reference.getDownloadUrl().addOnSuccessListener(uri -> onDirectImageUrlReceived(imageId, list, uri))
                .addOnFailureListener(e -> onDirectImageUrlFailed(list, e));
    }

    private void resumeAfterDirectUploadFailed() {
        transactionImagesAPI(true);
    }

    private void onDirectImageUploadFailed(ArrayList list, Exception e) {
        if (++uploaded >= list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterDirectUploadFailed);
        }
    }

    private void resumeAfterNamedChildUrlSaved() {
        transactionImagesAPI(true);
    }

    private void onNamedChildImageUrlReceived(String imageId, ArrayList list, Uri uri) {
        uploaded++;
        String url = uri.toString();
        try {
            MyApplication.DA.updateTransactionImagesStoragePath(imageId, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resumes only when the count equals the list size exactly, as in the direct-upload
        // callback.
        if (uploaded == list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterNamedChildUrlSaved);
        }
    }

    private void resumeAfterNamedChildUrlFailed() {
        transactionImagesAPI(true);
    }

    private void onNamedChildImageUrlFailed(ArrayList list, Exception e) {
        if (++uploaded == list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterNamedChildUrlFailed);
        }
    }

    private void onNamedChildImageUploaded(StorageReference reference, String childName, String imageId, ArrayList list,
            UploadTask.TaskSnapshot snapshot) {
        reference.child(childName).getDownloadUrl().addOnSuccessListener(uri -> onNamedChildImageUrlReceived(imageId, list, uri))
                .addOnFailureListener(e -> onNamedChildImageUrlFailed(list, e));
    }

    private void resumeAfterNamedChildUploadFailed() {
        transactionImagesAPI(true);
    }

    private void onNamedChildImageUploadFailed(ArrayList list, Exception e) {
        if (++uploaded >= list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterNamedChildUploadFailed);
        }
    }

    private void resumeImageSync() {
        transactionImagesAPI(true);
    }

    private void resumeAfterImageDeleted() {
        transactionImagesAPI(true);
    }

    private void onStoredImageDeleted(String imageId, ArrayList list, Void result) {
        try {
            MyApplication.DA.deleteTrxImage(imageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local row is removed only after storage reports the delete as done.
        if (++uploaded >= list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterImageDeleted);
        }
    }

    private void resumeAfterImageDeleteFailed() {
        transactionImagesAPI(true);
    }

    // a file that no longer exists in storage is removed locally as well
    private void onStoredImageDeleteFailed(String imageId, ArrayList list, Exception e) {
        // Only a "not exist" failure removes the local row. Any other failure keeps it, and it
        // still counts toward the batch.
        if (e.getMessage() != null && e.getMessage().contains("not exist")) {
            try {
                MyApplication.DA.deleteTrxImage(imageId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (++uploaded >= list.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(this::resumeAfterImageDeleteFailed);
        }
    }

    /**
     * Handles the OTP send reply. A "send" type also opens the OTP screen. The progress dialog is
     * dismissed on every parsed code.
     */
    private void onSendOtpResponse(String type, String response) {
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            if (code == 200) {
                String message = object.getString("msg");
                if (type.equals("send")) {
                    showotp("lock");
                }
                startTimer();
                // Every type except "voice" starts listening for the SMS code.
                if (!type.equals("voice")) {
                    startSMSListener();
                }
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, message, 1).show();
                progressDialog.dismiss();
            } else if (code == 409) {
                // Any non-200 code clears the resend flag. 409 and other codes show the server's
                // "error" text the same way.
                if (resend) {
                    resend = false;
                }
                Toast.makeText(this, object.getString("error"), 1).show();
                progressDialog.dismiss();
            } else {
                if (resend) {
                    resend = false;
                }
                Toast.makeText(this, object.getString("error"), 1).show();
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSendOtpError(VolleyError error) {
        try {
            if (resend) {
                resend = false;
                // 0 is View.VISIBLE, so the resend control shows again after a failed resend.
                linearResend.setVisibility(0);
            }
            Toast.makeText(this, error.toString(), 1).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // stores the server ids of the synced staff, then continues with the next page or the next step
    private void onStaffApiResponse(boolean all, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject item = jsonArray.getJSONObject(index);
                            long serverId = item.getLong("serverId");
                            String offlineId = item.getString("offline_id");
                            try {
                                MyApplication.DA.updateStaffServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        if (BackupActivity.this.isPagination) {
                            BackupActivity.this.staffAPI(all);
                        } else if (all) {
                            // After the last page, the chain moves on to attendance.
                            BackupActivity.this.attendanceAPI(true);
                        }
                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        BackupActivity.this.refreshToken("staffAPI", all);
                    } else {
                        MyApplication.isInProcess = false;
                        // The offline ids in the failure body are handled against the Staff table.
                        // The chain still moves on to attendance.
                        BackupActivity.this.extractOfflineId(response.toString(), "Staff");
                        BackupActivity.this.sendServerError2("staffAPI", response.toString());
                        BackupActivity.this.api_logs("/staff/bulkCreateUpdateStaff", response.toString());
                        BackupActivity.this.attendanceAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    BackupActivity.this.sendServerError2("staffAPI", e.toString());
                    BackupActivity.this.attendanceAPI(true);
                }
            }
        });
    }

    /**
     * Same error handling as the salary step, but every error leads on to attendance instead.
     */
    private void onStaffApiError(boolean all, VolleyError error) {
        MyApplication.isInProcess = false;
        if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)) {
            // ClientError must be tested before the ServerError exclusion, since it is a subclass
            // of it.
            if (error instanceof ClientError) {
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null && networkResponse.statusCode == 400) {
                        String body = new String(data);
                        try {
                            JSONObject jsonObject = new JSONArray(body).getJSONObject(0);
                            int code = jsonObject.getInt("code");
                            jsonObject.getString("message");
                            if (code == 401) {
                                refreshToken("staffAPI", all);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (!(error instanceof AuthFailureError) && !(error instanceof ServerError)) {
                if (error instanceof NetworkError) {
                    checkNetwork();
                } else {
                    boolean isParseError = error instanceof ParseError;
                }
            }
        } else {
            checkNetwork();
        }
        try {
            sendServerError2("staffAPI", error.toString());
            api_logs("/staff/bulkCreateUpdateStaff", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                BackupActivity.this.attendanceAPI(true);
            }
        });
    }

    // stores the server ids of the synced stock items, then continues with the next page or the next step
    private void onStockApiResponse(boolean all, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject item = jsonArray.getJSONObject(index);
                            long serverId = item.getLong("serverId");
                            String offlineId = item.getString("offline_id");
                            try {
                                MyApplication.DA.updateItemsDetailServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        if (BackupActivity.this.isPagination) {
                            BackupActivity.this.stockAPI(all);
                        } else if (all) {
                            // After the last page, the chain moves on to item categories.
                            BackupActivity.this.itemCategoryAPI(true);
                        }
                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        BackupActivity.this.refreshToken("stockAPI", all);
                    } else {
                        MyApplication.isInProcess = false;
                        // The offline ids in the failure body are handled against the ItemsDetail
                        // table. The chain still moves on to item categories.
                        BackupActivity.this.extractOfflineId(response.toString(), "ItemsDetail");
                        BackupActivity.this.sendServerError2("stockAPI", response.toString());
                        BackupActivity.this.api_logs("/stock/bulkCreateUpdateStock", response.toString());
                        BackupActivity.this.itemCategoryAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    BackupActivity.this.sendServerError2("stockAPI", e.toString());
                    BackupActivity.this.itemCategoryAPI(true);
                }
            }
        });
    }

    /**
     * Same error handling as the salary step, but every error leads on to item categories instead.
     */
    private void onStockApiError(boolean all, VolleyError error) {
        MyApplication.isInProcess = false;
        if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)) {
            // ClientError must be tested before the ServerError exclusion, since it is a subclass
            // of it.
            if (error instanceof ClientError) {
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null && networkResponse.statusCode == 400) {
                        String body = new String(data);
                        try {
                            JSONObject jsonObject = new JSONArray(body).getJSONObject(0);
                            int code = jsonObject.getInt("code");
                            jsonObject.getString("message");
                            if (code == 401) {
                                refreshToken("stockAPI", all);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (!(error instanceof AuthFailureError) && !(error instanceof ServerError)) {
                if (error instanceof NetworkError) {
                    checkNetwork();
                } else {
                    boolean isParseError = error instanceof ParseError;
                }
            }
        } else {
            checkNetwork();
        }
        try {
            sendServerError2("stockAPI", error.toString());
            api_logs("/stock/bulkCreateUpdateStock", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                BackupActivity.this.itemCategoryAPI(true);
            }
        });
    }

    // stores the server ids of the synced stock images, then continues with the next page or the next step
    private void onStockImagesApiResponse(boolean all, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject item = jsonArray.getJSONObject(index);
                            long serverId = item.getLong("serverId");
                            String offlineId = item.getString("offline_id");
                            try {
                                // Stock image ids are stored through the transaction images table.
                                MyApplication.DA.updateTrxImagesServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        if (BackupActivity.this.isPagination) {
                            BackupActivity.this.stockImagesAPI(all);
                        } else if (all) {
                            // After the last page, the chain moves on to invoice images.
                            BackupActivity.this.invoiceImagesAPI(true);
                        }
                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        BackupActivity.this.refreshToken("stockImagesAPI", all);
                    } else {
                        MyApplication.isInProcess = false;
                        // The offline ids in the failure body are handled against the
                        // TransactionImages table. The chain still moves on to invoice images.
                        BackupActivity.this.extractOfflineId(response.toString(), "TransactionImages");
                        BackupActivity.this.sendServerError2("stockImagesAPI", response.toString());
                        BackupActivity.this.api_logs("/stock/createUpdateStockImages", response.toString());
                        BackupActivity.this.invoiceImagesAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    BackupActivity.this.sendServerError2("stockImagesAPI", e.toString());
                    BackupActivity.this.invoiceImagesAPI(true);
                }
            }
        });
    }

    /**
     * Same error handling as the salary step, but every error leads on to invoice images instead.
     */
    private void onStockImagesApiError(boolean all, VolleyError error) {
        MyApplication.isInProcess = false;
        if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)) {
            // ClientError must be tested before the ServerError exclusion, since it is a subclass
            // of it.
            if (error instanceof ClientError) {
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null && networkResponse.statusCode == 400) {
                        String body = new String(data);
                        try {
                            JSONObject jsonObject = new JSONArray(body).getJSONObject(0);
                            int code = jsonObject.getInt("code");
                            jsonObject.getString("message");
                            if (code == 401) {
                                refreshToken("stockImagesAPI", all);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (!(error instanceof AuthFailureError) && !(error instanceof ServerError)) {
                if (error instanceof NetworkError) {
                    checkNetwork();
                } else {
                    boolean isParseError = error instanceof ParseError;
                }
            }
        } else {
            checkNetwork();
        }
        try {
            sendServerError2("stockImagesAPI", error.toString());
            api_logs("/stock/createUpdateStockImages", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                BackupActivity.this.invoiceImagesAPI(true);
            }
        });
    }
}
