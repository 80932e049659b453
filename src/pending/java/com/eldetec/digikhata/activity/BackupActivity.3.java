package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Drives the backup sync. Each API step chains to the next one, and a 401 from any step triggers a
 * token refresh followed by a retry of that step.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener{
    Dialog dialogotp;
    private boolean isPagination;
    private FirebaseAuth mAuth;
    ProgressDialog progressDialog;

    /**
     * Adapter so the next step can be passed to the executor as a method reference. It always runs
     * with runFurther set to true.
     */
    private void runStaffAPI() {
        staffAPI(true);
    }

    private void onExpenseTrxAPIError(boolean runFurther, VolleyError volleyError) {
        // The busy flag is cleared before any retry or next step starts, so those calls are not
        // blocked by this finished request.
        MyApplication.isInProcess = false;

        // Detect the error type and handle it as expenseTrxAPI
        if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
            checkNetwork();
        } else if (volleyError instanceof ClientError) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                byte[] body = networkResponse.data;
                // Only a 400 carrying a body is inspected. The server puts its own code, 401 for
                // an expired token, in the first element of a JSON array.
                if (body != null && networkResponse.statusCode == 400) {
                    // The body is decoded with the platform default charset.
                    String errorMsg = new String(body);
                    try {
                        JSONArray array = new JSONArray(errorMsg);
                        JSONObject overview = array.getJSONObject(0);
                        // If "code" is missing or the body is not a JSON array, the exception is
                        // swallowed and no token refresh happens.
                        int code = overview.getInt("code");
                        String msg = overview.getString("message");
                        if (code == 401) {
                            refreshToken("expenseTrxAPI", runFurther);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (volleyError instanceof AuthFailureError) {
            // No extra handling
        } else if (volleyError instanceof ServerError) {
            // No extra handling
        } else if (volleyError instanceof NetworkError) {
            checkNetwork();
        } else if (volleyError instanceof ParseError) {
            // No extra handling
        }

        // Reporting is wrapped so that a failure while logging cannot stop the chain from
        // continuing.
        try {
            sendServerError2("expenseTrxAPI", volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Continue with the staff sync
        MyApplication.executorService.execute(this::runStaffAPI);
    }

    /**
     * This is the completion of the custom-token sign-in. The OTP dialog is closed only on
     * success, and the progress dialog only on failure.
     */
    private void onSignInComplete(Task task) {
        if (task.isSuccessful()) {
            // The dialog is checked first so that dismissing it twice does not fail.
            if (dialogotp.isShowing()) dialogotp.dismiss();
            syncBusiness();
            // 172800000 ms is 48 h (48 × 60 × 60 × 1000). The value saved is an absolute expiry
            // moment, "now + 48 h", not a duration, so readers must compare it against the current
            // time.
            long numDaysInMillis48H = System.currentTimeMillis() + 172800000L;
            SharedPreferenceClass.setLongValue("authenticateTime", numDaysInMillis48H);
        } else {
            Toast.makeText(this, "Authentication failed!", Toast.LENGTH_SHORT).show();
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    /**
     * "msg" carries the custom auth token when code is 200, and the error text to show otherwise.
     */
    private void onGetLinkResponse(String response) {
        try {
            JSONObject jsonObject1 = new JSONObject(response);
            // If "code" is absent it stays 0, which takes the failure branch. The toast may then
            // show an empty string.
            int code = 0;
            String authToken = "";
            if (jsonObject1.has("code")) {
                code = jsonObject1.getInt("code");
            }
            if (jsonObject1.has("msg")) {
                authToken = jsonObject1.getString("msg");
            }

            if (code == 200) {
                // Successful response code, proceed with authentication
                String finalAuthToken = authToken;
                mAuth.signInWithCustomToken(finalAuthToken)
                        .addOnCompleteListener(this, this::onSignInComplete);
            } else {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                Toast.makeText(this, authToken, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Malformed JSON lands here, so the progress dialog never stays up after a bad reply.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            Toast.makeText(this, "Authentication failed!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failure of the link request only ends the progress UI. Nothing is retried.
     */
    private void onGetLinkError(VolleyError volleyError) {
        try {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            Toast.makeText(this, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the server ids back to locally created invoices, then moves on. It loops over pages
     * while isPagination is set; otherwise it continues to expense categories, but only when
     * runFurther is true.
     */
    private void onInvoiceAPIResponse(boolean runFurther, JSONArray response) {
        // The database writes and the next request run on the shared executor, not on the thread
        // that delivered this response.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject1 = response.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    if (code == 200) {
                        JSONArray dataArray = jsonObject1.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);
                            long serverId = dataObj.getLong("serverId");
                            String offlineId = dataObj.getString("offline_id");
                            // Each record is updated in its own try, so one bad row does not stop
                            // the rest of the id mapping.
                            try {
                                MyApplication.DA.updateInvoiceServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The flag is cleared before the next call, which is issued from this same
                        // worker thread.
                        MyApplication.isInProcess = false;
                        // isPagination is a field, and the call below reads it again. It must
                        // reflect the page just sent, or this either loops or stops early.
                        if (isPagination){
                            invoiceAPI(runFurther);
                        }else {
                            if (runFurther) expenseCategoryAPI(true);
                        }
                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("invoiceAPI", runFurther);
                    } else {
                        // data has error
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "Invoice");
                        sendServerError2("invoiceAPI", response.toString());
                        api_logs("/invoices/bulkCreateUpdateInvoice", response.toString());
                        // On a server-side data error the chain continues with runFurther forced
                        // to true, even if the caller passed false.
                        expenseCategoryAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("invoiceAPI", e.toString());
                    // A parse failure of the reply is treated like a data error: it is reported
                    // and the chain continues.
                    expenseCategoryAPI(true);
                }
            }
        });
    }

    /**
     * Same error policy as the expense handler. After reporting, it always continues with expense
     * categories, with runFurther forced to true.
     */
    private void onInvoiceAPIError(boolean runFurther, VolleyError volleyError) {
        MyApplication.isInProcess = false;
        if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
            // Handle network errors
            checkNetwork();
        } else if (volleyError instanceof ClientError) {
            // Handle client errors
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                byte[] body = networkResponse.data;
                if (body != null) {
                    if (networkResponse.statusCode == 400) {
                        // Handle specific error codes
                        String errorMsg = new String(body);
                        try {
                            JSONArray array = new JSONArray(errorMsg);
                            JSONObject overview = array.getJSONObject(0);
                            int code = overview.getInt("code");
                            String msg = overview.getString("message");
                            if (code == 401) {
                                refreshToken("invoiceAPI", runFurther);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (volleyError instanceof AuthFailureError) {
            // No extra handling
        } else if (volleyError instanceof ServerError) {
            // No extra handling
        } else if (volleyError instanceof NetworkError) {
            // Handle network errors
            checkNetwork();
        } else if (volleyError instanceof ParseError) {
            // No extra handling
        }
        try {
            sendServerError2("invoiceAPI", volleyError.toString());
            api_logs("/invoices/bulkCreateUpdateInvoice", volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The next step runs on the executor, keeping the request chain off the error callback's
        // thread.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                expenseCategoryAPI(true);
            }
        });
    }

    /**
     * Invoice images map to "TransactionImages" records. When not paginating, the chain continues
     * to expense images if runFurther is true.
     */
    private void onInvoiceImagesAPIResponse(boolean runFurther, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject1 = response.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    if (code == 200) {
                        JSONArray dataArray = jsonObject1.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);
                            long serverId = dataObj.getLong("serverId");
                            String offlineId = dataObj.getString("offline_id");
                            try {
                                MyApplication.DA.updateTrxImagesServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        if (isPagination){
                            invoiceImagesAPI(runFurther);
                        }else {
                            if (runFurther) expenseImagesAPI(true);
                        }
                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("invoiceImagesAPI", runFurther);
                    } else {
                        // data has error
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "TransactionImages");
                        sendServerError2("invoiceImagesAPI", response.toString());
                        api_logs("/invoices/createUpdateInvoiceImages", response.toString());
                        // On a data error the chain still continues to expense images, with
                        // runFurther forced to true.
                        expenseImagesAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("invoiceImagesAPI", e.toString());
                    expenseImagesAPI(true);
                }
            }
        });
    }

    /**
     * After any error type, the chain always continues with expense images.
     */
    private void onInvoiceImagesAPIError(boolean runFurther, VolleyError volleyError) {
        MyApplication.isInProcess = false;
        if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
            // Handle network errors
            checkNetwork();
        } else if (volleyError instanceof ClientError) {
            // Handle client errors
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                byte[] body = networkResponse.data;
                if (body != null) {
                    if (networkResponse.statusCode == 400) {
                        // Handle specific error codes
                        String errorMsg = new String(body);
                        try {
                            JSONArray array = new JSONArray(errorMsg);
                            JSONObject overview = array.getJSONObject(0);
                            int code = overview.getInt("code");
                            String msg = overview.getString("message");
                            if (code == 401) {
                                refreshToken("invoiceImagesAPI", runFurther);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (volleyError instanceof AuthFailureError) {
            // No extra handling
        } else if (volleyError instanceof ServerError) {
            // No extra handling
        } else if (volleyError instanceof NetworkError) {
            // Handle network errors
            checkNetwork();
        } else if (volleyError instanceof ParseError) {
            // No extra handling
        }
        try {
            sendServerError2("invoiceImagesAPI", volleyError.toString());
            api_logs("/invoices/createUpdateInvoiceImages", volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                expenseImagesAPI(true);
            }
        });
    }

    /**
     * Item categories come before invoices in the chain. A paginated reply re-sends this step
     * before moving on.
     */
    private void onItemCategoryAPIResponse(boolean runFurther, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject1 = response.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    if (code == 200) {
                        JSONArray dataArray = jsonObject1.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);
                            long serverId = dataObj.getLong("serverId");
                            String offlineId = dataObj.getString("offline_id");
                            try {
                                MyApplication.DA.updateItemCategoryServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        if(isPagination){
                            itemCategoryAPI(runFurther);
                        }else {
                            if (runFurther) invoiceAPI(true);
                        }
                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("itemCategoryAPI", runFurther);
                    } else {
                        // data has error
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "ItemCategory");
                        sendServerError2("itemCategoryAPI", response.toString());
                        api_logs("/categories/bulkCreateUpdateCategories", response.toString());
                        // On a data error the chain continues to invoices with runFurther true,
                        // whatever was passed in.
                        invoiceAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("itemCategoryAPI", e.toString());
                    invoiceAPI(true);
                }
            }
        });
    }

    /**
     * After any error type, the chain always continues with invoices.
     */
    private void onItemCategoryAPIError(boolean runFurther, VolleyError volleyError) {
        MyApplication.isInProcess = false;
        if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
            // Handle network errors
            checkNetwork();
        } else if (volleyError instanceof ClientError) {
            // Handle client errors
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                byte[] body = networkResponse.data;
                if (body != null) {
                    if (networkResponse.statusCode == 400) {
                        // Handle specific error codes
                        String errorMsg = new String(body);
                        try {
                            JSONArray array = new JSONArray(errorMsg);
                            JSONObject overview = array.getJSONObject(0);
                            int code = overview.getInt("code");
                            String msg = overview.getString("message");
                            if (code == 401) {
                                refreshToken("itemCategoryAPI", runFurther);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (volleyError instanceof AuthFailureError) {
            // No extra handling
        } else if (volleyError instanceof ServerError) {
            // No extra handling
        } else if (volleyError instanceof NetworkError) {
            // Handle network errors
            checkNetwork();
        } else if (volleyError instanceof ParseError) {
            // No extra handling
        }
        try {
            sendServerError2("itemCategoryAPI", volleyError.toString());
            api_logs("/categories/bulkCreateUpdateCategories", volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                invoiceAPI(true);
            }
        });
    }

    /**
     * Items come before stock in the chain. The server ids are written back per offline_id.
     */
    private void onItemsAPIResponse(boolean runFurther, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject1 = response.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    if (code == 200) {
                        JSONArray dataArray = jsonObject1.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);
                            long serverId = dataObj.getLong("serverId");
                            String offlineId = dataObj.getString("offline_id");
                            try {
                                MyApplication.DA.updateItemsServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        if(isPagination){
                            itemsAPI(runFurther);
                        }else {
                            if (runFurther) stockAPI(true);
                        }
                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("itemsAPI", runFurther);
                    } else {
                        // data has error
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "Items");
                        sendServerError2("itemsAPI", response.toString());
                        api_logs("/inventory/bulkCreateUpdateInventory", response.toString());
                        // On a data error the chain continues to stock with runFurther true.
                        stockAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("itemsAPI", e.toString());
                    stockAPI(true);
                }
            }
        });
    }

    /**
     * After any error type, the chain always continues with stock.
     */
    private void onItemsAPIError(boolean runFurther, VolleyError volleyError) {
        MyApplication.isInProcess = false;
        if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
            // Handle network errors
            checkNetwork();
        } else if (volleyError instanceof ClientError) {
            // Handle client errors
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                byte[] body = networkResponse.data;
                if (body != null) {
                    if (networkResponse.statusCode == 400) {
                        // Handle specific error codes
                        String errorMsg = new String(body);
                        try {
                            JSONArray array = new JSONArray(errorMsg);
                            JSONObject overview = array.getJSONObject(0);
                            int code = overview.getInt("code");
                            String msg = overview.getString("message");
                            if (code == 401) {
                                refreshToken("itemsAPI", runFurther);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (volleyError instanceof AuthFailureError) {
            // No extra handling
        } else if (volleyError instanceof ServerError) {
            // No extra handling
        } else if (volleyError instanceof NetworkError) {
            // Handle network errors
            checkNetwork();
        } else if (volleyError instanceof ParseError) {
            // No extra handling
        }
        try {
            sendServerError2("itemsAPI", volleyError.toString());
            api_logs("/inventory/bulkCreateUpdateInventory", volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                stockAPI(true);
            }
        });
    }

    private void onRefreshTokenResponse(String api, boolean runFurther, String response) {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject overview = array.getJSONObject(0);
            int code = overview.getInt("code");
            if (code == 200) {
                //Refresh Token Successful
                MyApplication.loginToken = overview.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                // A null or empty api only stores the new token, with no retry. The retry goes
                // through the executor so the sync call does not run on the thread that delivered
                // this response.
                if (api != null && !api.isEmpty()) {
                    // Retry the call that failed with an expired token
                    MyApplication.executorService.execute(() -> {
                        // Each case label must match exactly the name string a caller passes to
                        // refreshToken. A name missing here saves the new token but retries
                        // nothing, and the sync chain stops at that step.
                        switch (api) {
                            case "itemCategoryAPI":
                                itemCategoryAPI(runFurther);
                                break;
                            case "invoiceAPI":
                                invoiceAPI(runFurther);
                                break;
                            case "itemsAPI":
                                itemsAPI(runFurther);
                                break;
                            case "invoiceImagesAPI":
                                invoiceImagesAPI(runFurther);
                                break;
                            case "cashCategoryAPI":
                                cashCategoryAPI(runFurther);
                                break;
                            case "cashRegisterAPI":
                                cashRegisterAPI(runFurther);
                                break;
                            case "attendanceAPI":
                                attendanceAPI(runFurther);
                                break;
                            case "clientAPI":
                                clientAPI(runFurther);
                                break;
                            case "cashImagesAPI":
                                cashImagesAPI(runFurther);
                                break;
                            case "expenseImagesAPI":
                                expenseImagesAPI(runFurther);
                                break;
                            case "transactionAPI":
                                transactionAPI(runFurther);
                                break;
                            case "businessAPI":
                                businessAPI(runFurther);
                                break;
                            case "salaryAPI":
                                salaryAPI(runFurther);
                                break;
                            case "stockImagesAPI":
                                stockImagesAPI(runFurther);
                                break;
                            case "expenseCategoryAPI":
                                expenseCategoryAPI(runFurther);
                                break;
                            case "staffAPI":
                                staffAPI(runFurther);
                                break;
                            case "expenseTrxAPI":
                                expenseTrxAPI(runFurther);
                                break;
                            case "stockAPI":
                                stockAPI(runFurther);
                                break;
                            case "transactionImagesAPI":
                                transactionImagesAPI(runFurther);
                                break;
                        }
                    });
                }
            } else {
                sendServerError2("refreshToken", response);
                api_logs("/auth/refreshToken", response);
                // When the refresh fails, the step that hit 401 is never retried. The chain ends
                // here and only the backup status is reported.
                backupStatus();
            }
        } catch (Exception e) {
            sendServerError2("refreshToken", e.toString());
            backupStatus();
        }
    }

    /**
     * The refresh error is reported before the status update. Each step is guarded separately, so
     * a logging failure still reaches backupStatus.
     */
    private void onRefreshTokenError(VolleyError volleyError) {
        try {
            sendServerError2("refreshToken", volleyError.toString());
            api_logs("/auth/refreshToken", volleyError.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A transport failure on refresh ends the chain the same way as a non-200 reply.
        backupStatus();
    }
}
