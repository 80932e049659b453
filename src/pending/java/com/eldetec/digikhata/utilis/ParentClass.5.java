package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity holding the sync response and error handlers. Each one clears
 * MyApplication.isInProcess before moving to the next step: itemCategory to invoice, items to
 * stock, salary to transactionImages, invoiceImages to expenseImages.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * When true, the response handlers request the same API again instead of advancing the chain.
     */
    private boolean isPagination = false;
    /**
     * Counts the images of the current batch that have finished, whether they succeeded or failed.
     */
    private int uploaded = 0;
    private Context mContext;
    private Dialog dialog;

    /**
     * The in-process flag is cleared first so that a token retry or the next chain step can start.
     */
    private void onInvoiceImagesError(boolean all, VolleyError error) {
        MyApplication.isInProcess = false;


        // Connectivity errors only trigger a network check and are not retried here.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();
        } else if (error instanceof ClientError) {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;

                // The bytes are decoded with the platform default charset.
                final String responseBody = new String(error.networkResponse.data);
                // Only HTTP 400 is parsed. An expired token shows up as code 401 inside the first
                // object of a JSON array body, not as the HTTP status, so the status and the body
                // code are checked separately.
                if (statusCode == 400) {
                    try {

                        JSONArray array = new JSONArray(responseBody);
                        JSONObject errorObj = array.getJSONObject(0);

                        int responseCode = errorObj.getInt("code");
                        // The message is read and then discarded, but getString throws when the
                        // key is missing, so a 400 body without "message" never triggers a token
                        // refresh even when its code is 401.
                        errorObj.getString("message");

                        if (responseCode == 401) {
                            refreshToken("invoiceImagesAPI", all);
                        }
                    } catch (Exception e) {
                        // Parse failures are only printed; reporting and chain continuation below
                        // still run.
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof NetworkError) {
            checkNetwork();
        } else if (error instanceof ParseError) {
        }


        // Reporting is guarded so that a failure while logging cannot stop the chain step below.
        try {
            sendServerError("invoiceImagesAPI", error.toString());
            api_logs("/invoices/createUpdateInvoiceImages", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The next step is scheduled even when a 401 inside a 400 body has already asked
        // refreshToken to retry this API, so with all set to true the retried call and
        // expenseImagesAPI can both run.
        if (all) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    expenseImagesAPI(true);
                }
            });
        }

    }

    /**
     * Volley hands back the response here, and the DB writes run on the executor. The first object
     * of the array carries the code, and each data entry maps an offline_id to a serverId.
     */
    private void onItemCategoryResponse(boolean all, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject object = response.getJSONObject(0);
                    int code = object.getInt("code");


                    if (code == 200) {

                        JSONArray dataArray = object.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {

                            JSONObject localObject = dataArray.getJSONObject(i);
                            long id = localObject.getLong("serverId");
                            String offline_id = localObject.getString("offline_id");

                            // A failed row update is printed and the loop goes on, so one bad row
                            // does not block the others or the next sync step.
                            try {
                                MyApplication.DA.updateItemCategoryServerId(offline_id, id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // The flag is cleared only after every row has been written, so the next
                        // request cannot start halfway through the updates.
                        MyApplication.isInProcess = false;

                        // Pagination takes precedence. The same API is called again with the same
                        // flag, and the chain moves on only once isPagination is false.
                        if (isPagination) {
                            itemCategoryAPI(all);
                        } else if (all) {
                            invoiceAPI(true);
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("itemCategoryAPI", all);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "ItemCategory");
                        sendServerError("itemCategoryAPI", response.toString());
                        api_logs("/categories/bulkCreateUpdateCategories", response.toString());

                        // Here and in the catch and error paths the chain goes on to
                        // invoiceAPI(true) even when all is false. Items and salary, by contrast,
                        // only advance when all is true.
                        invoiceAPI(true);
                    }

                } catch (Exception e) {
                    // getJSONObject(0) throws on an empty array, so an empty response lands here
                    // and is treated like a malformed one.
                    MyApplication.isInProcess = false;
                    sendServerError("itemCategoryAPI", e.toString());
                    invoiceAPI(true);
                }
            }
        });
    }

    /**
     * Unlike the items and salary handlers, this one always schedules invoiceAPI(true), whatever
     * the value of all.
     */
    private void onItemCategoryError(boolean all, VolleyError error) {
        MyApplication.isInProcess = false;


        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();
        } else if (error instanceof ClientError) {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;

                final String responseBody = new String(error.networkResponse.data);
                if (statusCode == 400) {
                    try {

                        JSONArray array = new JSONArray(responseBody);
                        JSONObject errorObj = array.getJSONObject(0);

                        int responseCode = errorObj.getInt("code");
                        errorObj.getString("message");

                        if (responseCode == 401) {
                            refreshToken("itemCategoryAPI", all);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof NetworkError) {
            checkNetwork();
        } else if (error instanceof ParseError) {
        }


        try {
            sendServerError("itemCategoryAPI", error.toString());
            api_logs("/categories/bulkCreateUpdateCategories", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The next step runs on the executor rather than on the thread that delivered the error.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                invoiceAPI(true);
            }
        });

    }

    /**
     * After a successful pass of items the chain moves to stockAPI. Every non-paginated path
     * advances only when all is true.
     */
    private void onItemsResponse(boolean all, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject object = response.getJSONObject(0);
                    int code = object.getInt("code");


                    if (code == 200) {

                        JSONArray dataArray = object.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {

                            JSONObject localObject = dataArray.getJSONObject(i);
                            long id = localObject.getLong("serverId");
                            String offline_id = localObject.getString("offline_id");

                            try {
                                MyApplication.DA.updateItemsServerId(offline_id, id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        MyApplication.isInProcess = false;

                        if (isPagination) {
                            itemsAPI(all);
                        } else if (all) {
                            stockAPI(true);
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("itemsAPI", all);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "Items");
                        sendServerError("itemsAPI", response.toString());
                        api_logs("/inventory/bulkCreateUpdateInventory", response.toString());
                        if (all) {
                            stockAPI(true);
                        }
                    }

                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("itemsAPI", e.toString());
                    if (all) {
                        stockAPI(true);
                    }
                }
            }
        });
    }

    private void onItemsError(boolean all, VolleyError error) {
        MyApplication.isInProcess = false;


        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();
        } else if (error instanceof ClientError) {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;

                final String responseBody = new String(error.networkResponse.data);
                if (statusCode == 400) {
                    try {

                        JSONArray array = new JSONArray(responseBody);
                        JSONObject errorObj = array.getJSONObject(0);

                        int responseCode = errorObj.getInt("code");
                        errorObj.getString("message");

                        if (responseCode == 401) {
                            refreshToken("itemsAPI", all);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof NetworkError) {
            checkNetwork();
        } else if (error instanceof ParseError) {
        }


        try {
            sendServerError("itemsAPI", error.toString());
            api_logs("/inventory/bulkCreateUpdateInventory", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (all) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    stockAPI(true);
                }
            });
        }
    }

    private void onLinkAccountResponse(PaymentModel pm, Context context, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                logPaymentsLoginEvent(
                        "ep_link",
                        pm.getFrom(),
                        pm.getAccountNUmber());

                // A missing "data" or "msg" throws after the account number has been logged but
                // before it is saved. The dialog then stays open, because the catch block does not
                // dismiss it.
                JSONObject dataObject = jsonObject.getJSONObject("data");
                dataObject.getString("msg");
                SharedPreferenceClass.setValue("epAccount", pm.getAccountNUmber());
                // Which screen gets notified depends on the type of the passed context. Any other
                // context gets no callback, but the account is still saved.
                if (context instanceof PaymentDashboardActivity) {
                    ((PaymentDashboardActivity) mContext).linkUser(pm.getAccountNUmber());
                } else if (context instanceof CustomerLedgerActivity) {
                    ((CustomerLedgerActivity) mContext).customerRequest();
                } else if (context instanceof SupplierLedgerActivity) {
                    ((SupplierLedgerActivity) mContext).supplierRequest();
                }
                dialog.dismiss();
            } else {
                // If the body has no "error" key, getString throws before the dialog is dismissed.
                promptPaymentDialog(context, pm, "09", jsonObject.getString("error"));
                dialog.dismiss();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Any failure gives the same generic toast; the error itself is not reported.
     */
    private void onLinkAccountError(Context context, VolleyError error) {
        try {
            Toast.makeText(context, "Network error!", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null state is treated like a connected one and hides the sheet.
     */
    private void onNetworkStateChanged(Boolean isConnected) {
        if (isConnected != null) {
            if (!isConnected) {
                showNoInternetBottomSheet();
            } else {
                hideNoInternetBottomSheet();
            }
        } else {
            hideNoInternetBottomSheet();
        }
    }

    /**
     * A refreshed token is stored in memory and in preferences before anything is retried. A null
     * or empty apiCall means refresh only. The retry runs on the executor with the caller's
     * original flag, and a name with no case below is dropped without notice, so every new sync
     * API needs its own case.
     */
    private void onRefreshTokenResponse(String apiCall, boolean b, String result) {
        try {

            JSONArray array = new JSONArray(result);
            JSONObject object = array.getJSONObject(0);
            int code = object.getInt("code");

            if (code == 200) {
                MyApplication.loginToken = object.getString("token");
                // The null-to-empty conversion is done before saving, so preferences and memory
                // hold the same value.
                MyApplication.loginToken = nullStringToEmpty(MyApplication.loginToken);
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);

                if (apiCall == null || apiCall.isEmpty()) {
                    return;
                }
                // Retry the call that failed because of the expired token
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        switch (apiCall) {
                            case "userAPI":
                                userAPI(b);
                                break;

                            case "devicesAPI":
                                devicesAPI(b);
                                break;

                            case "cashRegisterAPI":
                                cashRegisterAPI(b);
                                break;

                            case "expenseCategoryAPI":
                                expenseCategoryAPI(b);
                                break;

                            case "expenseTrxAPI":
                                expenseTrxAPI(b);
                                break;

                            case "cashImagesAPI":
                                cashImagesAPI(b);
                                break;

                            case "cashCategoryAPI":
                                cashCategoryAPI(b);
                                break;


                            case "businessAPI":
                                businessAPI(b);
                                break;

                            case "staffAPI":
                                staffAPI(b);
                                break;

                            case "transactionAPI":
                                transactionAPI(b);
                                break;

                            case "attendanceAPI":
                                attendanceAPI(b);
                                break;

                            case "salaryAPI":
                                salaryAPI(b);
                                break;

                            case "clientAPI":
                                clientAPI(b);
                                break;
                            case "invoiceAPI":
                                invoiceAPI(b);
                                break;
                            case "transactionImagesAPI":
                                transactionImagesAPI(b);
                                break;

                            case "stockImagesAPI":
                                stockImagesAPI(b);
                                break;

                            case "itemCategoryAPI":
                                itemCategoryAPI(b);
                                break;

                            case "stockAPI":
                                stockAPI(b);
                                break;

                            case "expenseImagesAPI":
                                expenseImagesAPI(b);
                                break;

                            case "itemsAPI":
                                itemsAPI(b);
                                break;

                            case "invoiceImagesAPI":
                                invoiceImagesAPI(b);
                                break;
                        }
                    }
                });

            } else {
                // A non-200 refresh only reports the failure. The token stays as it was and
                // nothing is retried, so a chain that stopped on a 401 response path does not
                // continue from here.
                sendServerError("refreshToken", result);
                api_logs("/auth/refreshToken", result);

            }
        } catch (Exception ex) {
            sendServerError("refreshToken", ex.toString());
        }
    }

    private void onRefreshTokenError(VolleyError error) {
        try {

            sendServerError("refreshToken", error.toString());
            api_logs("/auth/refreshToken", error.toString());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After salary the chain moves to transactionImagesAPI. Every non-paginated path advances only
     * when all is true.
     */
    private void onSalaryResponse(boolean all, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject object = response.getJSONObject(0);
                    int code = object.getInt("code");


                    if (code == 200) {

                        JSONArray dataArray = object.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {

                            JSONObject localObject = dataArray.getJSONObject(i);
                            long id = localObject.getLong("serverId");
                            String offline_id = localObject.getString("offline_id");

                            try {
                                MyApplication.DA.updateSalaryServerId(offline_id, id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        MyApplication.isInProcess = false;

                        if (isPagination) {
                            salaryAPI(all);
                        } else if (all) {
                            transactionImagesAPI(true);
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("salaryAPI", all);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "Salary");
                        sendServerError("salaryAPI", response.toString());
                        api_logs("/salary/bulkCreateUpdateSalary", response.toString());
                        if (all) {
                            transactionImagesAPI(true);
                        }
                    }

                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("salaryAPI", e.toString());
                    if (all) {
                        transactionImagesAPI(true);
                    }
                }
            }
        });
    }

    private void onSalaryError(boolean all, VolleyError error) {
        MyApplication.isInProcess = false;


        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();
        } else if (error instanceof ClientError) {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;

                final String responseBody = new String(error.networkResponse.data);
                if (statusCode == 400) {
                    try {

                        JSONArray array = new JSONArray(responseBody);
                        JSONObject errorObj = array.getJSONObject(0);

                        int responseCode = errorObj.getInt("code");
                        errorObj.getString("message");

                        if (responseCode == 401) {
                            refreshToken("salaryAPI", all);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof NetworkError) {
            checkNetwork();
        } else if (error instanceof ParseError) {
        }


        try {
            sendServerError("salaryAPI", error.toString());
            api_logs("/salary/bulkCreateUpdateSalary", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (all) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    transactionImagesAPI(true);
                }
            });
        }

    }

    /**
     * This is a listener body. Exceptions are printed rather than rethrown, so a DB failure cannot
     * escape into the task callback.
     */
    private static void markTrxImageUploaded(DatabaseAssist da, String offlineId, Void ignored) {
        try {
            da.updateTransactionImagesStatus(offlineId, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The local path is saved before the remote write. A failed local update is printed and does
     * not stop the remote sPath write, whose success listener finishes the row.
     */
    private static void saveTrxImageStoragePath(DatabaseAssist da, String offlineId,
                                                DatabaseReference storageRef, String key, Uri uri) {
        String imagePath = uri.toString();
        try {
            da.updateTransactionImagesStoragePath(offlineId, imagePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        storageRef.child(key).child("sPath").setValue(imagePath)
                .addOnSuccessListener(new StoragePathUpdateListener(da, offlineId, 5));
    }

    private static void deleteTrxImageOnNotFound(DatabaseAssist da, String offlineId,
                                                 Exception ex) {
        // Only failures whose message contains "not exist" remove the local row. Other failures
        // leave it in place for a later pass. The message is null-checked because exceptions may
        // carry none.
        if (ex.getMessage() != null && ex.getMessage().contains("not exist")) {
            try {
                da.deleteTrxImage(offlineId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void markTrxImageUploadedAfterDelete(DatabaseAssist da, String offlineId, Void ignored) {
        try {
            da.updateTransactionImagesStatus(offlineId, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void markTrxImageUploadedAfterPath(DatabaseAssist da, String offlineId, Void ignored) {
        try {
            da.updateTransactionImagesStatus(offlineId, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void onTransactionImageUploadSuccess(StorageReference mountainsRef, String splitName,
                                                        DatabaseAssist da, String offlineId, DatabaseReference transactionImagesRef,
                                                        String key, UploadTask.TaskSnapshot snapshot) {
        // The URL is resolved for the splitName child of mountainsRef, which must match the name
        // used for the upload.
        mountainsRef.child(splitName).getDownloadUrl()
                .addOnSuccessListener(new ImageUrlListener(da, offlineId, transactionImagesRef, key, 1));
    }

    private static void markTrxImageUploadedAfterSave(DatabaseAssist da, String offlineId, Void ignored) {
        try {
            da.updateTransactionImagesStatus(offlineId, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void saveTrxImageStoragePathAlt(DatabaseAssist da, String offlineId,
                                                   DatabaseReference storageRef, String key, Uri uri) {
        String imagePath = uri.toString();
        try {
            da.updateTransactionImagesStoragePath(offlineId, imagePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        storageRef.child(key).child("sPath").setValue(imagePath)
                .addOnSuccessListener(new StoragePathUpdateListener(da, offlineId, 4));
    }

    private static void onTrxImageUploadSuccessB(StorageReference mountainsRef,
                                                 DatabaseAssist da, String offlineId, DatabaseReference transactionImagesRef,
                                                 String key, UploadTask.TaskSnapshot snapshot) {
        // The download URL is asked of mountainsRef itself, so that reference must already point
        // at the uploaded file. The splitName variants resolve a child instead.
        mountainsRef.getDownloadUrl()
                .addOnSuccessListener(new ImageUrlListener(da, offlineId, transactionImagesRef, key, 0));
    }

    private static void markTrxImageUploadedAfterUrl(DatabaseAssist da, String offlineId, Void ignored) {
        try {
            da.updateTransactionImagesStatus(offlineId, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void saveTrxImageStoragePathSecond(DatabaseAssist da, String offlineId,
                                                      DatabaseReference storageRef, String key, Uri uri) {
        String imagePath = uri.toString();
        try {
            da.updateTransactionImagesStoragePath(offlineId, imagePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        storageRef.child(key).child("sPath").setValue(imagePath)
                .addOnSuccessListener(new StoragePathUpdateListener(da, offlineId, 6));
    }

    private static void onTrxImageUploadSuccessC(StorageReference mountainsRef, String splitName,
                                                 DatabaseAssist da, String offlineId, DatabaseReference transactionImagesRef,
                                                 String key, UploadTask.TaskSnapshot snapshot) {
        mountainsRef.child(splitName).getDownloadUrl()
                .addOnSuccessListener(new ImageUrlListener(da, offlineId, transactionImagesRef, key, 2));
    }

    /**
     * The local row is removed only after the remote operation has succeeded.
     */
    private static void deleteTrxImageOnSuccess(DatabaseAssist da, String offlineId, Void ignored) {
        try {
            da.deleteTrxImage(offlineId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This restarts the whole transaction image pass with all set to true.
     */
    private void retryTransactionImages() {
        this.transactionImagesAPI(true);
    }

    /**
     * The uploaded counter grows once per image, whether it succeeded or failed, and it must be
     * zero when a batch starts. With 3 ids the third callback ends the batch; any later callback
     * also passes the >= test and schedules the next step again.
     */
    private void onImageUploadedUri(String offlineId, ArrayList completedIds, Uri uri) {
        uploaded++;
        String imagePath = uri.toString();
        try {
            MyApplication.DA.updateTransactionImagesStoragePath(offlineId, imagePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Once every image of the batch has been handled, continue with the next sync step
        if (uploaded >= completedIds.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(
                    new ParentRunnable(this, 7));
        }
    }

    private void retryTransactionImagesFromUrl() {
        this.transactionImagesAPI(true);
    }

    private void onImageUploadFailed(ArrayList completedIds, Exception ex) {
        uploaded++;
        if (uploaded >= completedIds.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(
                    new ParentRunnable(this, 10));
        }
    }

    /**
     * Upload success alone does not finish an image. Its outcome is decided by the download URL
     * lookup that follows.
     */
    private void onImageUploadSuccess(StorageReference storageReference, String splitName,
                                      String offlineId, ArrayList completedIds, UploadTask.TaskSnapshot snapshot) {
        storageReference.child(splitName).getDownloadUrl()
                .addOnSuccessListener(new ParentSuccessListener(this, offlineId, completedIds, 3))
                .addOnFailureListener(new DeleteFailureListener(this, completedIds, 5));
    }

    private void retryTransactionImagesFromError() {
        this.transactionImagesAPI(true);
    }

}
