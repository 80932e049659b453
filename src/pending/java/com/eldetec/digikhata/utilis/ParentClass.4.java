package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.model.PaymentModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity holding the shared sync and payment callbacks; the lint check is suppressed
 * because this class is meant to be extended rather than launched, so it needs no manifest entry
 * of its own.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * Read by every bulk-sync success path. When true, the same API is called again with the same
     * isMore so the next page goes out before the chain moves on; when false, the chain advances
     * to the next step.
     */
    private boolean isPagination = false;
    /**
     * Shared by the CNIC and EP payment handlers. It must be created before any of them run,
     * because each one dismisses it.
     */
    private Dialog progressDialog;

    private void handleClientResponse(boolean isMore, JSONArray jsonArray) {

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {


                try {

                    JSONObject resObj = jsonArray.getJSONObject(0);

                    int code = resObj.getInt("code");

                    // The server wraps its reply in an array, and only element 0 is read. An empty
                    // array throws here and falls into the outer catch, which still advances the
                    // chain when isMore is set.
                    if (code == 200) {
                        JSONArray dataArray = resObj.getJSONArray("data");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);

                            long serverId = dataObj.getLong("serverId");
                            String offlineId = dataObj.getString("offline_id");
                            // Each row is updated in its own try so that one bad offline_id does
                            // not stop the rest. For example, {serverId: 42, offline_id: "a1"}
                            // becomes updateClientsServerId("a1", 42).
                            try {
                                MyApplication.DA.updateClientsServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The flag is cleared on every branch before any follow-up call, so the
                        // flag no longer reports this request as running when the next request is
                        // sent.
                        MyApplication.isInProcess = false;
                        if (isPagination) {
                            clientAPI(isMore);
                        } else if (isMore) {
                            transactionAPI(true);
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("clientAPI", isMore);
                    } else {
                        MyApplication.isInProcess = false;
                        // On any other code, the rows reported in the body are handed to
                        // extractOfflineId under the "Clients" table name. The failure is also
                        // logged, and the chain still moves on to transactions.
                        extractOfflineId(jsonArray.toString(), "Clients");
                        sendServerError("clientAPI", jsonArray.toString());
                        api_logs("/clients/bulkCreateUpdateClient", jsonArray.toString());
                        if (isMore) {
                            transactionAPI(true);
                        }

                    }

                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("clientAPI", e.toString());
                    if (isMore) {
                        transactionAPI(true);
                    }
                }

            }
        });


    }

    /**
     * Runs on the calling thread. Only the hop to transactionAPI is posted to the executor, and
     * only when isMore is set.
     */
    private void handleClientError(boolean isMore, VolleyError error) {
        MyApplication.isInProcess = false;
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();

        } else if (error instanceof ClientError) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // A 400 body is parsed as the same array shape as a success reply. A code of 401
                // inside that body is treated as an expired token.
                if (networkResponse.statusCode == 400) {
                    String errorStr = new String(networkResponse.data);
                    try {

                        JSONArray errorObjArr = new JSONArray(errorStr);
                        JSONObject errorObj = errorObjArr.getJSONObject(0);
                        int code = errorObj.getInt("code");
                        String errorMsg = errorObj.getString("message");
                        if (code == 401) {
                            // Even after a refresh is requested, execution falls through to the
                            // logging and the isMore hop below, so the next step can start while
                            // the refresh is still pending.
                            refreshToken("clientAPI", isMore);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (error instanceof ServerError || error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        } else if (error instanceof NetworkError) {
            checkNetwork();
        }


        try {
            sendServerError("clientAPI", error.toString());
            api_logs("/clients/bulkCreateUpdateClient", error.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isMore) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    transactionAPI(true);
                }
            });

        }

    }

    /**
     * The CNIC reply is a single JSON object, not an array. The progress dialog is dismissed after
     * the try, so it closes whether parsing succeeds or throws.
     */
    private void handleCnicInquiryResponse(PaymentModel model, Context context, String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            int code = jObj.getInt("code");
            if (code == 200) {

                // Payment types containing "inquiry" get no dialog on success; only the dismiss
                // below runs for them.
                if (!model.getPaymentType().contains("inquiry")) {
                    JSONObject dataObj = jObj.getJSONObject("data");
                    String TransactionReference = dataObj.getString("TransactionReference");
                    String TransactionPurpose = dataObj.getString("TransactionPurpose");
                    String Tax = dataObj.getString("Tax");
                    String Fee = dataObj.getString("Fee");
                    model.setInquiryId(TransactionReference);
                    model.setReceiverName("CNIC");
                    // Tax and Fee arrive as strings. A non-numeric value throws, which skips the
                    // dialog, but the model may already hold the inquiry id, receiver name and tax
                    // set before the failure.
                    model.setTax(Double.parseDouble(Tax));
                    model.setFee(Double.parseDouble(Fee));
                    model.setComment(TransactionPurpose);

                    // The raw Tax and Fee strings are passed on for display, while the model keeps
                    // their parsed doubles.
                    promptInquiryDialog(context, model, TransactionReference, SharedPreferenceClass.getValue("User", ""), "CNIC", model.getAccountNUmber(), model.getAmount(), Tax, Fee, model.getComment());
                }
            } else {
                String message = jObj.getString("error");
                // On 401 or 403, lastLogin is overwritten with a fixed constant before
                // paymentInitiate is retried with the same model and context.
                if (code == 401 || code == 403) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    SharedPreferenceClass.setLongValue("lastLogin", 1623978000000L);
                    paymentInitiate(context, model);
                } else {
                    // Every other non-200 code goes to the payment dialog together with the
                    // server's error text.
                    promptPaymentDialog(context, model, "09", message);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog.dismiss();
    }

    private void handleCnicInquiryError(Context context, VolleyError error) {
        // The toast and the dismiss share one try, so a failing toast also skips the dismiss.
        try {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleCnicPaymentError(Context context, VolleyError error) {
        try {
            Toast.makeText(context, "Network error!", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the client handler, this runs on the calling thread, and it clears isInProcess before
     * parsing anything.
     */
    private void handleDevicesResponse(boolean isMore, JSONArray jsonArray) {
        try {

            MyApplication.isInProcess = false;

            JSONObject resObj = jsonArray.getJSONObject(0);

            int code = resObj.getInt("code");
            String message = resObj.getString("message");

            if (code == 200) {
                JSONArray dataArr = resObj.getJSONArray("data");

                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject dataObj = dataArr.getJSONObject(i);

                    // Each row overwrites the same preference, so with several rows only the last
                    // serverId is kept.
                    long serverId = dataObj.getLong("serverId");

                    SharedPreferenceClass.setValue("deviceServerId", String.valueOf(serverId));


                }

                // Devices is followed by userAPI, and the success, other-code and exception paths
                // all advance the same way when isMore is set.
                if (isMore) {
                    userAPI(true);
                }


            } else if (code == 401) {
                // On 401 the devices chain waits for refreshToken, which is given the same API
                // name and isMore.
                refreshToken("devicesAPI", isMore);
            } else {
                sendServerError("devicesAPI", jsonArray.toString());
                api_logs("/device/bulkCreateUpdateDevice", jsonArray.toString());

                if (isMore) {
                    userAPI(true);
                }
            }

        } catch (Exception e) {
            sendServerError("devicesAPI", e.toString());
            if (isMore) {
                userAPI(true);
            }
        }
    }

    private void handleDevicesError(boolean isMore, VolleyError error) {
        MyApplication.isInProcess = false;

        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();
        } else if (error instanceof ClientError) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                if (networkResponse.statusCode == 400) {
                    String errorStr = new String(networkResponse.data);
                    try {


                        JSONArray errorObjArr = new JSONArray(errorStr);
                        JSONObject errorObj = errorObjArr.getJSONObject(0);
                        int code = errorObj.getInt("code");
                        String errorMsg = errorObj.getString("message");
                        if (code == 401) {
                            refreshToken("devicesAPI", isMore);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (error instanceof ServerError || error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        } else if (error instanceof NetworkError) {
            checkNetwork();
        }


        try {
            sendServerError("devicesAPI", error.toString());
            api_logs("/device/bulkCreateUpdateDevice", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // userAPI is called directly on this thread, not posted to the executor as the client
        // error path does.
        if (isMore) {
            userAPI(true);
        }

    }

    private void handleEpRegistrationError(Context context, VolleyError error) {
        try {
            Toast.makeText(context, "Network error!", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on whichever thread calls it; onExpenseCategoryResponse is the wrapper that moves it
     * onto the executor.
     */
    private void handleExpenseCategoryResponse(JSONArray jsonArray, boolean isMore) {
        try {
            JSONObject resObj = jsonArray.getJSONObject(0);

            int code = resObj.getInt("code");

            if (code == 200) {
                JSONArray dataArray = resObj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.getJSONObject(i);

                    long serverId = dataObj.getLong("serverId");
                    String offlineId = dataObj.getString("offline_id");
                    try {
                        MyApplication.DA.updateExpenseCategoryServerId(offlineId, serverId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                MyApplication.isInProcess = false;
                // Chain position is invoice, then expense category, then expense transaction, then
                // staff.
                if (isPagination) {
                    expenseCategoryAPI(isMore);
                } else if (isMore) {
                    expenseTrxAPI(true);
                }

            } else if (code == 401) {
                MyApplication.isInProcess = false;
                refreshToken("expenseCategoryAPI", isMore);
            } else {
                MyApplication.isInProcess = false;
                extractOfflineId(jsonArray.toString(), "ExpenseCategory");
                sendServerError("expenseCategoryAPI", jsonArray.toString());
                // On other codes and on exceptions, expenseTrxAPI(true) runs whatever isMore was,
                // unlike the client and invoice handlers, which check isMore first.
                expenseTrxAPI(true);
            }

        } catch (Exception e) {
            MyApplication.isInProcess = false;
            sendServerError("expenseCategoryAPI", e.toString());
            expenseTrxAPI(true);
        }
    }

    // Handles the expense category response off the main thread.
    private void onExpenseCategoryResponse(boolean isMore, JSONArray jsonArray) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                handleExpenseCategoryResponse(jsonArray, isMore);
            }
        });
    }

    private void runExpenseTrxAfterCategory() {
        expenseTrxAPI(true);
    }

    private void handleExpenseCategoryError(boolean isMore, VolleyError error) {
        MyApplication.isInProcess = false;
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();

        } else if (error instanceof ClientError) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                if (networkResponse.statusCode == 400) {
                    String errorStr = new String(networkResponse.data);
                    try {

                        JSONArray errorObjArr = new JSONArray(errorStr);
                        JSONObject errorObj = errorObjArr.getJSONObject(0);
                        int code = errorObj.getInt("code");
                        String errorMsg = errorObj.getString("message");
                        if (code == 401) {
                            refreshToken("expenseCategoryAPI", isMore);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (error instanceof ServerError || error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        } else if (error instanceof NetworkError) {
            checkNetwork();
        }

        try {
            sendServerError("expenseCategoryAPI", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The hop to expense transactions is posted unconditionally, regardless of isMore, and
        // after any refresh requested above.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                runExpenseTrxAfterCategory();
            }
        });

    }

    /**
     * Parsing runs on the executor. Invoice images and expense images both write into the
     * transaction-images table through updateTrxImagesServerId.
     */
    private void handleExpenseImagesResponse(boolean isMore, JSONArray jsonArray) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                try {

                    JSONObject resObj = jsonArray.getJSONObject(0);

                    int code = resObj.getInt("code");


                    if (code == 200) {
                        JSONArray dataArray = resObj.getJSONArray("data");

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
                        // Chain position is invoice images, then expense images, then sending
                        // images to storage.
                        if (isPagination) {
                            expenseImagesAPI(isMore);

                        } else if (isMore) {
                            sendImagesToStorage(true);
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("expenseImagesAPI", isMore);
                    } else {
                        MyApplication.isInProcess = false;
                        // Reported rows are passed to extractOfflineId under "TransactionImages",
                        // the same table name the invoice-images handler uses.
                        extractOfflineId(jsonArray.toString(), "TransactionImages");
                        sendServerError("expenseImagesAPI", jsonArray.toString());
                        // sendImagesToStorage(true) runs without checking isMore, both here and in
                        // the catch below.
                        sendImagesToStorage(true);
                    }


                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("expenseImagesAPI", e.toString());
                    sendImagesToStorage(true);
                }
            }
        });
    }

    private void runImageStorageAfterExpenseImages() {
        sendImagesToStorage(true);
    }

    private void handleExpenseImagesError(boolean isMore, VolleyError error) {
        MyApplication.isInProcess = false;
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();

        } else if (error instanceof ClientError) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                if (networkResponse.statusCode == 400) {
                    String errorStr = new String(networkResponse.data);
                    try {

                        JSONArray errorObjArr = new JSONArray(errorStr);
                        JSONObject errorObj = errorObjArr.getJSONObject(0);
                        int code = errorObj.getInt("code");
                        String errorMsg = errorObj.getString("message");
                        if (code == 401) {
                            refreshToken("expenseImagesAPI", isMore);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (error instanceof ServerError || error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        } else if (error instanceof NetworkError) {
            checkNetwork();
        }

        try {
            sendServerError("expenseImagesAPI", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The storage step is posted unconditionally, so it runs even when isMore is false.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                runImageStorageAfterExpenseImages();
            }
        });


    }

    private void handleExpenseTrxResponse(JSONArray jsonArray, boolean isMore) {
        try {
            JSONObject resObj = jsonArray.getJSONObject(0);

            int code = resObj.getInt("code");

            if (code == 200) {
                JSONArray dataArray = resObj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.getJSONObject(i);

                    long serverId = dataObj.getLong("serverId");
                    String offlineId = dataObj.getString("offline_id");
                    try {
                        MyApplication.DA.updateExpenseTrxServerId(offlineId, serverId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                MyApplication.isInProcess = false;
                // After the last expense-transaction page, the chain goes on to staffAPI.
                if (isPagination) {
                    expenseTrxAPI(isMore);
                } else if (isMore) {
                    staffAPI(true);
                }

            } else if (code == 401) {
                MyApplication.isInProcess = false;
                refreshToken("expenseTrxAPI", isMore);
            } else {
                MyApplication.isInProcess = false;
                extractOfflineId(jsonArray.toString(), "ExpenseTransaction");
                sendServerError("expenseTrxAPI", jsonArray.toString());
                // The staff step runs regardless of isMore on other codes and on exceptions.
                staffAPI(true);
            }

        } catch (Exception e) {
            MyApplication.isInProcess = false;
            sendServerError("expenseTrxAPI", e.toString());
            staffAPI(true);
        }
    }

    // Handles the expense transaction response off the main thread.
    private void onExpenseTrxResponse(boolean isMore, JSONArray jsonArray) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                handleExpenseTrxResponse(jsonArray, isMore);
            }
        });
    }

    private void runStaffAfterExpenseTrx() {
        staffAPI(true);
    }

    private void handleExpenseTrxError(boolean isMore, VolleyError error) {
        MyApplication.isInProcess = false;
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();

        } else if (error instanceof ClientError) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                if (networkResponse.statusCode == 400) {
                    String errorStr = new String(networkResponse.data);
                    try {

                        JSONArray errorObjArr = new JSONArray(errorStr);
                        JSONObject errorObj = errorObjArr.getJSONObject(0);
                        int code = errorObj.getInt("code");
                        String errorMsg = errorObj.getString("message");
                        if (code == 401) {
                            refreshToken("expenseTrxAPI", isMore);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (error instanceof ServerError || error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        } else if (error instanceof NetworkError) {
            checkNetwork();
        }

        try {
            sendServerError("expenseTrxAPI", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted unconditionally. It runs after logging, even when a token refresh was requested
        // above.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                runStaffAfterExpenseTrx();
            }
        });


    }

    /**
     * Parsing runs on the executor. The success path advances to expense categories only when
     * isMore is set and pagination is off.
     */
    private void handleInvoiceResponse(boolean isMore, JSONArray jsonArray) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject resObj = jsonArray.getJSONObject(0);

                    int code = resObj.getInt("code");

                    if (code == 200) {
                        JSONArray dataArray = resObj.getJSONArray("data");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);

                            long serverId = dataObj.getLong("serverId");
                            String offlineId = dataObj.getString("offline_id");
                            try {
                                MyApplication.DA.updateInvoiceServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        if (isPagination) {
                            invoiceAPI(isMore);
                        } else if (isMore) {
                            expenseCategoryAPI(true);
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("invoiceAPI", isMore);
                    } else {
                        MyApplication.isInProcess = false;
                        // Reported rows are passed to extractOfflineId under "Invoice", then
                        // logged against the bulk invoice endpoint before the chain continues.
                        extractOfflineId(jsonArray.toString(), "Invoice");
                        sendServerError("invoiceAPI", jsonArray.toString());
                        api_logs("/invoices/bulkCreateUpdateInvoice", jsonArray.toString());
                        if (isMore) {
                            expenseCategoryAPI(true);
                        }

                    }

                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("invoiceAPI", e.toString());
                    if (isMore) {
                        expenseCategoryAPI(true);
                    }
                }

            }
        });


    }

    private void handleInvoiceError(boolean isMore, VolleyError error) {
        MyApplication.isInProcess = false;
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();

        } else if (error instanceof ClientError) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                if (networkResponse.statusCode == 400) {
                    String errorStr = new String(networkResponse.data);
                    try {

                        JSONArray errorObjArr = new JSONArray(errorStr);
                        JSONObject errorObj = errorObjArr.getJSONObject(0);
                        int code = errorObj.getInt("code");
                        String errorMsg = errorObj.getString("message");
                        if (code == 401) {
                            refreshToken("invoiceAPI", isMore);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (error instanceof ServerError || error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        } else if (error instanceof NetworkError) {
            checkNetwork();
        }

        try {
            sendServerError("invoiceAPI", error.toString());
            api_logs("/invoices/bulkCreateUpdateInvoice", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the expense handlers, the hop to expense categories happens only when isMore is
        // set.
        if (isMore) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    expenseCategoryAPI(true);
                }
            });

        }

    }

    /**
     * Parsing runs on the executor. Rows are written through updateTrxImagesServerId, the same
     * call expense images use.
     */
    private void handleInvoiceImagesResponse(boolean isMore, JSONArray jsonArray) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject resObj = jsonArray.getJSONObject(0);

                    int code = resObj.getInt("code");

                    if (code == 200) {
                        JSONArray dataArray = resObj.getJSONArray("data");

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
                        if (isPagination) {
                            invoiceImagesAPI(isMore);
                        } else if (isMore) {
                            expenseImagesAPI(true);
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("invoiceImagesAPI", isMore);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(jsonArray.toString(), "TransactionImages");
                        sendServerError("invoiceImagesAPI", jsonArray.toString());
                        api_logs("/invoices/createUpdateInvoiceImages", jsonArray.toString());
                        // Moving on to expense images depends on isMore here, whereas the
                        // expense-images handler advances to storage unconditionally.
                        if (isMore) {
                            expenseImagesAPI(true);
                        }

                    }

                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("invoiceImagesAPI", e.toString());
                    if (isMore) {
                        expenseImagesAPI(true);
                    }
                }

            }
        });


    }

}
