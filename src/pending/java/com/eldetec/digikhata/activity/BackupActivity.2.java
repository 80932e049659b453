package com.eldetec.digikhata.activity;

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
import java.net.InetAddress;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the backup upload as a chain of steps, each queued on MyApplication.executorService.
 * Clients lead to transactions. Cash registers lead to cash categories and then items. Cash images
 * lead to stock images. Expense categories lead to expense transactions and then staff. Expense
 * images lead to sendImagesToStorage. Every outcome of a step, success or failure, ends by
 * starting the next step, so one failing step does not stop the rest of the backup.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    /**
     * While true, a successful (code 200) response calls the same step again instead of moving on.
     * It is only read here, so whatever sets it decides when a step's pages end.
     */
    private boolean isPagination = false;
    /**
     * Counts successful client pages only; no other step increments it, and it is written from
     * executor threads.
     */
    private int completed = 0;

    /* Start - Clients Begin */
    private void handleClientError(boolean onLoad, VolleyError errows) {
        // Clears the busy flag first, then classifies the failure and reports it. It always moves
        // on to transactionAPI(true), whatever onLoad was.
        MyApplication.isInProcess = false;
        if (errows instanceof TimeoutError || errows instanceof NoConnectionError) {
            checkNetwork();
        } else if (errows instanceof ClientError) {
            NetworkResponse networkResponse = errows.networkResponse;
            // The server can wrap an expired-token result inside an HTTP 400 body, as code 401 in
            // element 0 of a JSON array. Only that case refreshes the token. The refresh does not
            // stop the chain: the report and the move to the next step below still run.
            if (networkResponse != null && networkResponse.data != null && networkResponse.statusCode == 400) {
                // Decoded with the platform default charset.
                String responseBody = new String(networkResponse.data);
                try {
                    JSONArray jsonObject = new JSONArray(responseBody);
                    JSONObject jsonObject1 = jsonObject.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if (code == 401) {
                        refreshToken("clientAPI", onLoad);
                    }
                } catch (Exception e) {
                    // An unparseable body is only printed; the failure is still reported below.
                    e.printStackTrace();
                }
            }
        } else if (errows instanceof NetworkError || errows instanceof AuthFailureError || errows instanceof ServerError) {
            if (errows instanceof NetworkError) {
                checkNetwork();
            }

        } else if (errows instanceof ParseError) {
            //parse failed
        }

        // Reporting is wrapped so that a failure while logging cannot stop the chain from
        // advancing.
        try {
            sendServerError2("clientAPI", errows.toString());
            api_logs("/clients/bulkCreateUpdateClient", errows.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Queued on the executor rather than called inline, so the next request is issued off the
        // thread that delivered this error.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                transactionAPI(true);
            }
        });
    }

    /**
     * Expects a JSON array whose element 0 carries "code" and, on 200, a "data" array of
     * {serverId, offline_id} pairs. An empty array or a missing key throws, which lands in the
     * catch and advances like any other failure.
     */
    private void handleClientResponse(boolean onLoad, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        // Counted once per page, before the rows are applied.
                        completed += 1;
                        JSONArray array = jsonObject.getJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            long serverId = json.getLong("serverId");
                            String offlineId = json.getString("offline_id");

                            // A row that fails is printed and skipped, so the remaining rows of
                            // the page are still applied.
                            try {
                                MyApplication.DA.updateClientsServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Every branch clears the flag before the next call, so no outcome leaves
                        // it set.
                        MyApplication.isInProcess = false;

                        if (isPagination) {
                            clientAPI(onLoad);
                        } else {
                            // Without onLoad, the last page ends the chain here. The failure
                            // branches below advance regardless of onLoad.
                            if (onLoad) {
                                transactionAPI(true);
                            }
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        // Nothing here advances the chain; refreshToken receives the step name and
                        // onLoad.
                        refreshToken("clientAPI", onLoad);
                    } else {
                        MyApplication.isInProcess = false;
                        // For any other code, the raw response goes to extractOfflineId under the
                        // "Clients" label. It is then reported and logged, and the chain moves on
                        // to transactions.
                        extractOfflineId(response.toString(), "Clients");
                        sendServerError2("clientAPI", response.toString());
                        api_logs("/clients/bulkCreateUpdateClient", response.toString());
                        transactionAPI(true);
                    }
                } catch (Exception e) {
                    // Parse errors on the response end up here. They are reported and the chain
                    // still advances to transactionAPI(true).
                    MyApplication.isInProcess = false;
                    sendServerError2("clientAPI", e.toString());
                    transactionAPI(true);
                }
            }
        });
    }

    /* End - Clients Begin */

    /* Start - Host Check */
    // Reports the resolved address of the API host, or the lookup failure.
    private void handleCheckHost() {
        try {
            // This is a blocking DNS lookup. Any failure, including one caused by calling it on
            // the main thread, is reported in place of the address.
            InetAddress inetAddress = InetAddress.getByName("backend.example");
            String ipAddress = inetAddress.getHostAddress();
            sendServerError2("checkHost", ipAddress);
        } catch (Exception e) {
            sendServerError2("checkHost", e.toString());
        }
    }

    /* End - Host Check */

    /* Start - Cash-Register Begin */
    private void handleCashRegisterError(boolean onLoad, VolleyError errows) {
        // Same handling as the client error path, but the next step is cashCategoryAPI(true).
        MyApplication.isInProcess = false;
        if (errows instanceof TimeoutError || errows instanceof NoConnectionError) {
            checkNetwork();
        } else if (errows instanceof ClientError) {
            NetworkResponse networkResponse = errows.networkResponse;
            if (networkResponse != null && networkResponse.data != null && networkResponse.statusCode == 400) {
                String responseBody = new String(networkResponse.data);
                try {
                    JSONArray jsonObject = new JSONArray(responseBody);
                    JSONObject jsonObject1 = jsonObject.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if (code == 401) {
                        refreshToken("cashRegisterAPI", onLoad);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (errows instanceof NetworkError || errows instanceof AuthFailureError || errows instanceof ServerError) {
            if (errows instanceof NetworkError) {
                checkNetwork();
            }

        } else if (errows instanceof ParseError) {
            //parse failed
        }

        try {
            sendServerError2("cashRegisterAPI", errows.toString());
            api_logs("/cash-register/bulkCreateUpdateCashRegister", errows.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                cashCategoryAPI(true);
            }
        });
    }

    /**
     * Same response contract as clients. Rows update cash-register server ids, and the chain
     * continues to cashCategoryAPI. No page counter is kept here.
     */
    private void handleCashRegisterResponse(boolean onLoad, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        JSONArray array = jsonObject.getJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            long serverId = json.getLong("serverId");
                            String offlineId = json.getString("offline_id");

                            try {
                                MyApplication.DA.updateCashRegisterServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        MyApplication.isInProcess = false;

                        if (isPagination) {
                            cashRegisterAPI(onLoad);
                        } else {
                            if (onLoad) {
                                cashCategoryAPI(true);
                            }
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("cashRegisterAPI", onLoad);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "CashRegister");
                        sendServerError2("cashRegisterAPI", response.toString());
                        api_logs("/cash-register/bulkCreateUpdateCashRegister", response.toString());
                        cashCategoryAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("cashRegisterAPI", e.toString());
                    cashCategoryAPI(true);
                }
            }
        });
    }

    /* End - Cash-Register Begin */

    /* Start - Cash-Category Begin */
    private void handleCashCategoryError(boolean onLoad, VolleyError errows) {
        // Same handling as the other error paths; the next step is itemsAPI(true).
        MyApplication.isInProcess = false;
        // Both operands are evaluated, which gives the same result as || for these instanceof
        // checks.
        if (errows instanceof TimeoutError | errows instanceof NoConnectionError) {
            checkNetwork();
        } else if (errows instanceof ClientError) {
            NetworkResponse networkResponse = errows.networkResponse;
            if (networkResponse != null && networkResponse.data != null && networkResponse.statusCode == 400) {
                String responseBody = new String(networkResponse.data);
                try {
                    JSONArray jsonObject = new JSONArray(responseBody);
                    JSONObject jsonObject1 = jsonObject.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if (code == 401) {
                        refreshToken("cashCategoryAPI", onLoad);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (errows instanceof NetworkError || errows instanceof AuthFailureError || errows instanceof ServerError) {
            if (errows instanceof NetworkError) {
                checkNetwork();
            }

        } else if (errows instanceof ParseError) {

        }

        try {
            sendServerError2("cashCategoryAPI", errows.toString());
            api_logs("/cashRegisterCategories/bulkCreateUpdateCashRegisterCategories", errows.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                itemsAPI(true);
            }
        });
    }

    /**
     * Cash-category rows are applied here. After the last page, or on any failure, the chain moves
     * on to itemsAPI.
     */
    private void handleCashCategoryResponse(boolean onLoad, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        JSONArray array = jsonObject.getJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            long serverId = json.getLong("serverId");
                            String offlineId = json.getString("offline_id");

                            try {
                                MyApplication.DA.updateCashCategoryServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        MyApplication.isInProcess = false;

                        if (isPagination) {
                            cashCategoryAPI(onLoad);
                        } else {
                            if (onLoad) {
                                itemsAPI(true);
                            }
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("cashCategoryAPI", onLoad);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "CashCategory");
                        sendServerError2("cashCategoryAPI", response.toString());
                        api_logs("/cashRegisterCategories/bulkCreateUpdateCashRegisterCategories", response.toString());
                        itemsAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("cashCategoryAPI", e.toString());
                    itemsAPI(true);
                }
            }
        });
    }

    /* End - Cash-Category */

    /* Start - Cash Images Begin */
    private void handleCashImagesError(boolean onload, VolleyError errows) {
        // After any cash-image failure, the next step is stockImagesAPI(true).
        MyApplication.isInProcess = false;
        if (errows instanceof TimeoutError || errows instanceof NoConnectionError) {
            checkNetwork();
        } else if (errows instanceof ClientError) {
            NetworkResponse networkResponse = errows.networkResponse;
            if (networkResponse != null && networkResponse.data != null && networkResponse.statusCode == 400) {
                String responseBody = new String(networkResponse.data);
                try {
                    JSONArray jsonObject = new JSONArray(responseBody);
                    JSONObject jsonObject1 = jsonObject.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if (code == 401) {
                        refreshToken("cashImagesAPI", onload);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (errows instanceof NetworkError || errows instanceof AuthFailureError || errows instanceof ServerError) {
            if (errows instanceof NetworkError) {
                checkNetwork();
            }

        } else if (errows instanceof ParseError) {
            //parse failed
        }

        try {
            sendServerError2("cashImagesAPI", errows.toString());
            api_logs("/cash-register/createUpdateCashRegisterImages", errows.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                stockImagesAPI(true);
            }
        });
    }

    /**
     * Cash images use the same updateTrxImagesServerId call and "TransactionImages" label as
     * expense images.
     */
    private void handleCashImagesResponse(boolean onload, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        JSONArray array = jsonObject.getJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            long serverId = json.getLong("serverId");
                            String offlineId = json.getString("offline_id");

                            try {
                                MyApplication.DA.updateTrxImagesServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        MyApplication.isInProcess = false;

                        if (isPagination) {
                            cashImagesAPI(onload);
                        } else {
                            if (onload) {
                                stockImagesAPI(true);
                            }
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("cashImagesAPI", onload);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "TransactionImages");
                        sendServerError2("cashImagesAPI", response.toString());
                        api_logs("/cash-register/createUpdateCashRegisterImages", response.toString());
                        stockImagesAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("cashImagesAPI", e.toString());
                    stockImagesAPI(true);
                }
            }
        });
    }

    /* End - Cash Images */

    /* Start - Expense Category */
    private void handleExpenseCategoryError(boolean onLoad, VolleyError errows) {
        // Reports through sendServerError2 only; unlike most steps, no api_logs entry is written.
        // The next step is queued through BackupRunnable with selector 4.
        MyApplication.isInProcess = false;
        if (errows instanceof TimeoutError || errows instanceof NoConnectionError) {
            checkNetwork();
        } else if (errows instanceof ClientError) {
            NetworkResponse networkResponse = errows.networkResponse;
            if (networkResponse != null && networkResponse.data != null && networkResponse.statusCode == 400) {
                String responseBody = new String(networkResponse.data);
                try {
                    JSONArray jsonObject = new JSONArray(responseBody);
                    JSONObject jsonObject1 = jsonObject.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if (code == 401) {
                        refreshToken("expenseCategoryAPI", onLoad);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (errows instanceof NetworkError || errows instanceof AuthFailureError || errows instanceof ServerError) {
            if (errows instanceof NetworkError) {
                checkNetwork();
            }

        } else if (errows instanceof ParseError) {
            //parse failed
        }

        try {
            sendServerError2("expenseCategoryAPI", errows.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.executorService.execute(new BackupRunnable(this, 4));
    }

    /**
     * Runs on the caller's thread; runExpenseCategoryResponse is what puts it on the executor.
     */
    private void handleExpenseCategoryResponse(JSONArray response, boolean onLoad) {
        try {
            JSONObject jsonObject = response.getJSONObject(0);
            int code = jsonObject.getInt("code");

            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    long serverId = json.getLong("serverId");
                    String offlineId = json.getString("offline_id");

                    try {
                        MyApplication.DA.updateExpenseCategoryServerId(offlineId, serverId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                MyApplication.isInProcess = false;

                if (isPagination) {
                    expenseCategoryAPI(onLoad);
                } else {
                    if (onLoad) {
                        expenseTrxAPI(true);
                    }
                }

            } else if (code == 401) {
                MyApplication.isInProcess = false;
                refreshToken("expenseCategoryAPI", onLoad);
            } else {
                MyApplication.isInProcess = false;
                extractOfflineId(response.toString(), "ExpenseCategory");
                sendServerError2("expenseCategoryAPI", response.toString());
                // Skips the onLoad check: a rejected page still moves on to expense transactions.
                continueToExpenseTrx();
            }
        } catch (Exception e) {
            MyApplication.isInProcess = false;
            sendServerError2("expenseCategoryAPI", e.toString());
            continueToExpenseTrx();
        }
    }

    /**
     * Queues the response with BackupRunnable2 under selector 0; runExpenseTrxResponse uses
     * selector 1.
     */
    private void runExpenseCategoryResponse(boolean onload, JSONArray response) {
        MyApplication.executorService.execute(new BackupRunnable2(this, 0, response, onload));
    }

    private void continueToExpenseTrx() {
        expenseTrxAPI(true);
    }

    /* End - Expense Category */

    /* Start - Expense Transactions */
    private void handleExpenseTrxResponse(JSONArray response, boolean onLoad) {
        // Same contract as the expense-category handler, and it also runs on the caller's thread.
        // The chain continues to staffAPI. A rejected page or parse error moves on even when
        // onLoad is false.
        try {

            JSONObject jsonObject = response.getJSONObject(0);
            int code = jsonObject.getInt("code");

            if (code == 200) {
                JSONArray array = jsonObject.getJSONArray("data");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    long serverId = json.getLong("serverId");
                    String offlineId = json.getString("offline_id");

                    try {
                        MyApplication.DA.updateExpenseTrxServerId(offlineId, serverId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                MyApplication.isInProcess = false;

                if (isPagination) {
                    expenseTrxAPI(onLoad);
                } else {
                    if (onLoad) {
                        staffAPI(true);
                    }
                }

            } else if (code == 401) {
                MyApplication.isInProcess = false;
                refreshToken("expenseTrxAPI", onLoad);
            } else {
                MyApplication.isInProcess = false;
                extractOfflineId(response.toString(), "ExpenseTransaction");
                sendServerError2("expenseTrxAPI", response.toString());
                continueToStaff();
            }
        } catch (Exception e) {
            MyApplication.isInProcess = false;
            sendServerError2("expenseTrxAPI", e.toString());
            continueToStaff();
        }
    }

    private void runExpenseTrxResponse(boolean onload, JSONArray response) {
        MyApplication.executorService.execute(new BackupRunnable2(this, 1, response, onload));
    }

    private void continueToStaff() {
        staffAPI(true);
    }

    /* End - Expense Transactions */

    /* Start - Expense Images */
    private void handleExpenseImagesError(boolean onload, VolleyError errows) {
        // The next step is queued through BackupRunnable with selector 14; no api_logs entry is
        // written.
        MyApplication.isInProcess = false;
        if (errows instanceof TimeoutError || errows instanceof NoConnectionError) {
            checkNetwork();
        } else if (errows instanceof ClientError) {
            NetworkResponse networkResponse = errows.networkResponse;
            if (networkResponse != null && networkResponse.data != null && networkResponse.statusCode == 400) {
                String responseBody = new String(networkResponse.data);
                try {
                    JSONArray jsonObject = new JSONArray(responseBody);
                    JSONObject jsonObject1 = jsonObject.getJSONObject(0);
                    int code = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    if (code == 401) {
                        refreshToken("expenseImagesAPI", onload);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (errows instanceof NetworkError || errows instanceof AuthFailureError || errows instanceof ServerError) {
            if (errows instanceof NetworkError) {
                checkNetwork();
            }

        } else if (errows instanceof ParseError) {
            //parse failed
        }

        try {
            sendServerError2("expenseImagesAPI", errows.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApplication.executorService.execute(new BackupRunnable(this, 14));
    }

    /**
     * Expense-image rows use the same updateTrxImagesServerId call as cash images. After the last
     * page, or on any failure, the chain moves on to sendImagesToStorage(true).
     */
    private void handleExpenseImagesResponse(boolean onload, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = response.getJSONObject(0);
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        JSONArray array = jsonObject.getJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            long serverId = json.getLong("serverId");
                            String offlineId = json.getString("offline_id");

                            try {
                                MyApplication.DA.updateTrxImagesServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        MyApplication.isInProcess = false;

                        if (isPagination) {
                            expenseImagesAPI(onload);
                        } else {
                            if (onload) {
                                sendImagesToStorage(true);
                            }
                        }

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("expenseImagesAPI", onload);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "TransactionImages");
                        sendServerError2("expenseImagesAPI", response.toString());
                        sendImagesToStorage(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("expenseImagesAPI", e.toString());
                    sendImagesToStorage(true);
                }
            }
        });
    }

    /**
     * Makes the same call that the success, failure and catch branches above make directly.
     */
    private void continueToSendImages() {
        sendImagesToStorage(true);
    }
    /* End - Expense Images */
}
