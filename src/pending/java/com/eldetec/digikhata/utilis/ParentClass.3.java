package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.model.PaymentModel;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    private Dialog progressDialog;
    private boolean isPagination = false;
    boolean dismiss = false;
    /**
     * Sends an IBFT transfer as a POST with every parameter in the query string and shows a
     * progress dialog until a reply or error arrives. On code 200 it shows the success dialog with
     * the server's transaction reference. A null getter value is sent as the text "null", because
     * String.valueOf turns a null object into that text.
     */
    private void ibftPayment(final Context context, PaymentModel model) {
        progressDialog = progressBarDialog(context, "Please wait", false, false);
        progressDialog.show();
        // Query values are percent-encoded so that free text cannot alter other parameters
        String url = "https://ledger.example/api/easypaisa/ibft/transfer?" +
                "AccountNumber=" + Uri.encode(String.valueOf(model.getAccountNUmber())) +
                "&BankTitle=" + Uri.encode(String.valueOf(model.getBankName())) +
                "&BankShortName=" + Uri.encode(String.valueOf(model.getBankShortName())) +
                "&MSISDN=" + Uri.encode(String.valueOf(SharedPreferenceClass.getValue("User", ""))) +
                "&ReceiverMSISDN=" + Uri.encode(String.valueOf(model.getTo())) +
                "&TransactionPurpose=" + Uri.encode(String.valueOf(model.getComment())) +
                "&Amount=" + Uri.encode(String.valueOf(model.getAmount())) +
                "&to=" + Uri.encode(String.valueOf(model.getTo())) +
                "&from=" + Uri.encode(String.valueOf(model.getFrom())) +
                "&req_id=" + Uri.encode(String.valueOf(model.getReqId())) +
                "&inq_id=" + Uri.encode(String.valueOf(model.getInquiryId())) +
                "&hash=" + Uri.encode(String.valueOf(SharedPreferenceClass.getValue("hash", ""))) +
                "&SenderName=" + Uri.encode(String.valueOf(model.getReceiverName())) +
                "&Branch=" + Uri.encode(String.valueOf(model.getBranch())) +
                "&Username=" + Uri.encode(String.valueOf(model.getUsername())) +
                "&ReciverIBAN=" +
                "&cName=" + Uri.encode(String.valueOf(model.getcName())) +
                "&bName=" + Uri.encode(String.valueOf(model.getSenderName())) +
                "&bNumber=" + Uri.encode(String.valueOf(model.getBusNumber()));


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("code");
                    if (status == 200) {
                        String user = SharedPreferenceClass.getValue("User", "");
                        String pmtEvent = "ep_ibft_pmt";
                        // The event is logged as soon as the code is 200, before "data" is read. A
                        // reply without data, msg, TransactionReference or TransactionPurpose
                        // throws after logging, and no success dialog appears.
                        logPaymentsEvent(pmtEvent, model.getFrom(), user, model.getAmount());
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String msg = jsonObject1.getString("msg");
                        String trxNumber = jsonObject1.getString("TransactionReference");
                        String purpose = jsonObject1.getString("TransactionPurpose");
                        // The comment and trxId are overwritten with the server's values before
                        // the dialog, so the dialog shows what the server returned.
                        model.setComment(purpose);
                        model.setTrxId(trxNumber);
                        paymentSuccessDialog(context, model, trxNumber, SharedPreferenceClass.getValue("User", ""), model.getcName(), model.getAccountNUmber(), model.getAmount(), String.valueOf(model.getTax()), String.valueOf(model.getFee()), model.getComment());
                    } else {
                        String msg = jsonObject.getString("error");
                        // Any code other than 200 goes to promptPaymentDialog with the server's
                        // error text. A reply without an "error" key throws here, and no dialog is
                        // shown.
                        promptPaymentDialog(context, model, "09", msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits after the catch so the dialog closes whether parsing succeeded or
                // threw.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Nothing is retried. The user sees a toast and must start the payment again.
                    Toast.makeText(context, "Network error!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // With no authToken stored, the header is sent with an empty value.
                params.put("token", SharedPreferenceClass.getValue("authToken", ""));

                return params;
            }
        };
        // The queue is built from the application context, not from the context passed in.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Zero retries means Volley never resends this POST after the 30000 ms timeout, so one
        // call submits the transfer at most once from this client. A timeout goes to the error
        // listener instead.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off so that each transfer reaches the server rather than being answered from
        // a stored response.
        stringRequest.setShouldCache(false);
        //add string request to request queue
        requestQueue.add(stringRequest);
    }


    /**
     * Returns true only when the package is found. NameNotFoundException maps to false, and any
     * other exception propagates.
     */
    private boolean isInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean appInstalled = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
            return appInstalled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return appInstalled;
        }
    }

    /**
     * Maps each returned offline_id to its serverId, then either pages again or hands the sync on
     * to salary. Every path clears isInProcess, and every path except 401 lets the sync move on.
     */
    private void handleAttendanceResponse(boolean isSync, JSONArray jsonArray) {
        // Volley delivers callbacks on the main thread, so the id updates and the follow-on calls
        // run on MyApplication.executorService instead.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                try {

                    // An empty array makes getJSONObject(0) throw. The catch below still reports
                    // the error and advances the sync.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    int status = jsonObject1.getInt("code");
                    if (status == 200) {
                        JSONArray msg = jsonObject1.getJSONArray("data");
                        while (i < msg.length()) {
                            JSONObject object = msg.getJSONObject(i);
                            // getLong and getString sit outside the inner try. A row missing
                            // serverId or offline_id ends the loop, leaves later rows unmapped and
                            // jumps to the outer catch.
                            long serverId = object.getLong("serverId");
                            String offline_id = object.getString("offline_id");
                            try {
                                // A failing update for one row is only printed, and the loop goes
                                // on with the next row.
                                MyApplication.DA.updateAttendanceServerId(offline_id, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            i++;
                        }

                        // isInProcess is cleared on every exit path before any further call is
                        // made.
                        MyApplication.isInProcess = false;
                        // While isPagination is true, the same endpoint is called again and the
                        // chain advances only once it is false.
                        if (isPagination) {
                            attendanceAPI(isSync);
                        } else if (isSync) {
                            salaryAPI(true);
                        }
                    } else if (status == 401) {
                        MyApplication.isInProcess = false;
                        // The chain does not advance on 401. refreshToken receives the API name
                        // and isSync.
                        refreshToken("attendanceAPI", isSync);
                    } else {
                        MyApplication.isInProcess = false;

                        // Other codes are reported but the sync still moves on, so one failing
                        // endpoint does not stop the rest.
                        extractOfflineId(jsonArray.toString(), "Attendance");
                        sendServerError("attendanceAPI", jsonArray.toString());
                        api_logs("/attendance/bulkCreateUpdateAttendance", jsonArray.toString());
                         if (isSync) {
                            salaryAPI(true);
                        }
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("attendanceAPI", e.toString());

                    if (isSync) {

                        salaryAPI(true);
                    }
                }
            }
        });




    }

    /**
     * Clears isInProcess, reacts to the Volley error type and reports the error. When syncing, it
     * then advances to salary whatever the error was.
     */
    private void handleAttendanceError(boolean isSync, VolleyError error) {
        MyApplication.isInProcess = false;
        // Order matters: in Volley, NoConnectionError is a subclass of NetworkError and
        // ClientError a subclass of ServerError. The broader branches must therefore come after
        // these.
        if (error instanceof TimeoutError  || error instanceof NoConnectionError) {
            // Handle connection error
            checkNetwork();
        } else if (error instanceof ClientError) {
            // Handle client error, such as a 4xx status code
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                byte[] responseData = networkResponse.data;
                if (responseData != null && statusCode == 400) {
                    // The response data contains the error message
                    String errorMessage = new String(responseData);
                    try {
                        JSONArray jsonArray1 = new JSONArray(errorMessage);
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                        // A 400 body can carry code 401 in its first element, and that triggers a
                        // token refresh. getString("message") throws when the key is missing, so
                        // such a body skips the refresh even with code 401.
                        int status = jsonObject1.getInt("code");
                        jsonObject1.getString("message");
                        if (status == 401) {
                            refreshToken("attendanceAPI", isSync);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }  else if (error instanceof AuthFailureError) {
            // Authentication errors are only logged below
        } else if (error instanceof ServerError) {
            // Server errors (5xx) are only logged below
        } else if (error instanceof NetworkError) {
            // Handle network error, such as a DNS resolution error
            checkNetwork();
        } else if (error instanceof ParseError) {
            // Parse errors are only logged below
        }

        // Log the failure
        String path = "/attendance/bulkCreateUpdateAttendance";
        String res = "";
        try {
            // A null error fails every instanceof check and throws here. The catch lets the sync
            // step below still run.
            res = error.toString();
            sendServerError("attendanceAPI", res);
            api_logs(path, res);
        } catch (Exception e) {
            e.printStackTrace();
        }

         // This callback runs on the main thread, so the next sync step is handed to the executor.
         if (isSync) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    salaryAPI(true);
                }
            });
        }

    }

    /**
     * Same flow as the attendance handler. Business ids are mapped, and the sync then moves on to
     * clients.
     */
    private void handleBusinessResponse(boolean isSync, JSONArray jsonArray) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                try {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    int status = jsonObject1.getInt("code");
                    if (status == 200) {
                        JSONArray msg = jsonObject1.getJSONArray("data");
                        while (i < msg.length()) {
                            JSONObject object = msg.getJSONObject(i);
                            long serverId = object.getLong("serverId");
                            String offlineId = object.getString("offline_id");
                            try {
                                MyApplication.DA.updateBusinessServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            i++;
                        }

                        MyApplication.isInProcess = false;
                        if (isPagination) {
                            businessAPI(isSync);
                        } else if (isSync) {
                            clientAPI(true);
                        }
                    } else if (status == 401) {
                        MyApplication.isInProcess = false;
                        // The chain does not advance on 401.
                        refreshToken("businessAPI", isSync);
                    } else {
                        MyApplication.isInProcess = false;

                        sendServerError("businessAPI", jsonArray.toString());
                        api_logs("/business/bulkCreateUpdateBusiness", jsonArray.toString());
                        if (isSync) {
                            clientAPI(true);
                        }
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("businessAPI", e.toString());

                    if (isSync) {
                        clientAPI(true);
                    }
                }
            }
        });




    }

    /**
     * Same branches as handleAttendanceError. When syncing, it advances to clients after
     * reporting.
     */
    private void handleBusinessError(boolean isSync, VolleyError error) {
        MyApplication.isInProcess = false;
        // Subclass checks must stay ahead of NetworkError and ServerError.
        if (error instanceof TimeoutError  || error instanceof NoConnectionError) {
            // Handle connection error
            checkNetwork();
        } else if (error instanceof ClientError) {
            // Handle client error, such as a 4xx status code
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                byte[] responseData = networkResponse.data;
                if (responseData != null && statusCode == 400) {
                    // The response data contains the error message
                    String errorMessage = new String(responseData);
                    try {
                        JSONArray jsonArray1 = new JSONArray(errorMessage);
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                        // Code 401 inside a 400 body triggers a refresh only when "message" is
                        // also present.
                        int status = jsonObject1.getInt("code");
                        jsonObject1.getString("message");
                        if (status == 401) {
                            refreshToken("businessAPI", isSync);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }  else if (error instanceof AuthFailureError) {
            // Authentication errors are only logged below
        } else if (error instanceof ServerError) {
            // Server errors (5xx) are only logged below
        } else if (error instanceof NetworkError) {
            // Handle network error, such as a DNS resolution error
            checkNetwork();
        } else if (error instanceof ParseError) {
            // Parse errors are only logged below
        }

        // Log the failure
        String path = "/business/bulkCreateUpdateBusiness";
        String res = "";
        try {
            res = error.toString();
            sendServerError("businessAPI", res);
            api_logs(path, res);
        } catch (Exception e) {
            e.printStackTrace();
        }

         if (isSync) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    clientAPI(true);
                }
            });
        }

    }

    /**
     * Maps cash category ids and then moves on to items.
     */
    private void handleCashCategoryResponse(boolean isSync, JSONArray jsonArray) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                try {

                    String mainLog = jsonArray.toString();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    int status = jsonObject1.getInt("code");
                    if (status == 200) {
                        JSONArray msg = jsonObject1.getJSONArray("data");
                        while (i < msg.length()) {
                            JSONObject object = msg.getJSONObject(i);
                            long serverId = object.getLong("serverId");
                            String offlineId = object.getString("offline_id");
                            try {
                                MyApplication.DA.updateCashCategoryServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            i++;
                        }

                        MyApplication.isInProcess = false;
                        if (isPagination) {
                            cashCategoryAPI(isSync);
                        } else if (isSync) {
                            itemsAPI(true);
                        }
                    } else if (status == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("cashCategoryAPI", isSync);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(jsonArray.toString(), "CashCategory");
                        sendServerError("cashCategoryAPI", jsonArray.toString());
                        api_logs("/cashRegisterCategories/bulkCreateUpdateCashRegisterCategories", jsonArray.toString());
                        // Unlike the 200 branch, this path and the catch below call itemsAPI even
                        // when isSync is false.
                        itemsAPI(true);
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("cashCategoryAPI", e.toString());

                    itemsAPI(true);
                }
            }
        });



    }

    /**
     * jsonArray must not be null, because toString is called on it first.
     */
    private void handleCashCategoryError(JSONArray jsonArray, boolean isSync, VolleyError error) {
        String mainLog = jsonArray.toString();
        MyApplication.isInProcess = false;
        // Subclass checks must stay ahead of NetworkError and ServerError.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            // Handle connection error
            checkNetwork();
        } else if (error instanceof ClientError) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                byte[] responseData = networkResponse.data;
                if (responseData != null && statusCode == 400) {
                    // The response data contains the error message
                    String errorMessage = new String(responseData);
                    try {
                        JSONArray jsonArray1 = new JSONArray(errorMessage);
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                        int status = jsonObject1.getInt("code");
                        jsonObject1.getString("message");
                        if (status == 401) {
                            refreshToken("cashCategoryAPI", isSync);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {
            // Authentication errors are only logged below
        } else if (error instanceof ServerError) {
            // Server errors (5xx) are only logged below
        } else if (error instanceof NetworkError) {
            // Handle network error, such as a DNS resolution error
            checkNetwork();
        } else if (error instanceof ParseError) {
            // Parse errors are only logged below
        }

        // Log the failure
        String path = "/cashRegisterCategories/bulkCreateUpdateCashRegisterCategories";
        String res = "";
        try {
            res = error.toString();
            sendServerError("cashCategoryAPI", res);
            api_logs(path, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other error handlers, the items step starts here regardless of isSync.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                itemsAPI(true);
            }
        });

    }

    /**
     * Maps transaction image ids and, when syncing, moves on to stock images.
     */
    private void handleCashImagesResponse(boolean isSync, JSONArray jsonArray) {

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                try {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    int status = jsonObject1.getInt("code");
                    if (status == 200) {
                        JSONArray msg = jsonObject1.getJSONArray("data");
                        while (i < msg.length()) {
                            JSONObject object = msg.getJSONObject(i);
                            long serverId = object.getLong("serverId");
                            String offlineId = object.getString("offline_id");
                            try {
                                MyApplication.DA.updateTrxImagesServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            i++;
                        }

                        MyApplication.isInProcess = false;
                        if (isPagination) {
                            cashImagesAPI(isSync);
                        } else if (isSync) {
                            stockImagesAPI(true);
                        }
                    } else if (status == 401) {
                        MyApplication.isInProcess = false;
                        // The chain does not advance on 401.
                        refreshToken("cashImagesAPI", isSync);
                    } else {
                        MyApplication.isInProcess = false;

                        extractOfflineId(jsonArray.toString(), "TransactionImages");
                        sendServerError("cashImagesAPI", jsonArray.toString());
                        api_logs("/cash-register/createUpdateCashRegisterImages", jsonArray.toString());
                        if (isSync) {

                            stockImagesAPI(true);
                        }
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("cashImagesAPI", e.toString());

                    if (isSync) {

                        stockImagesAPI(true);
                    }
                }
            }
        });


    }

    /**
     * Same branches as the other error handlers. When syncing, it advances to stock images.
     */
    private void handleCashImagesError(boolean isSync, VolleyError error) {
        MyApplication.isInProcess = false;
        // Subclass checks must stay ahead of NetworkError and ServerError.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            // Handle connection error
            checkNetwork();
        } else if (error instanceof ClientError) {
            // Handle client error, such as a 4xx status code
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                byte[] responseData = networkResponse.data;
                if (responseData != null && statusCode == 400) {
                    // The response data contains the error message
                    String errorMessage = new String(responseData);
                    try {
                        JSONArray jsonArray1 = new JSONArray(errorMessage);
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                        int status = jsonObject1.getInt("code");
                        jsonObject1.getString("message");
                        if (status == 401) {
                            refreshToken("cashImagesAPI", isSync);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {
            // Authentication errors are only logged below
        } else if (error instanceof ServerError) {
            // Server errors (5xx) are only logged below
        } else if (error instanceof NetworkError) {
            // Handle network error, such as a DNS resolution error
            checkNetwork();
        } else if (error instanceof ParseError) {
            // Parse errors are only logged below
        }

        // Log the failure
        String path = "/cash-register/createUpdateCashRegisterImages";
        String res = "";
        try {
            res = error.toString();
            sendServerError("cashImagesAPI", res);
            api_logs(path, res);
        } catch (Exception e) {
            e.printStackTrace();
        }

         if (isSync) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    stockImagesAPI(true);
                }
            });
        }     }

    /**
     * Maps cash register ids and, when syncing, moves on to cash categories, which in turn lead to
     * items.
     */
    private void handleCashRegisterResponse(boolean isSync, JSONArray jsonArray) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                try {

                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    int status = jsonObject1.getInt("code");
                    if (status == 200) {
                        JSONArray msg = jsonObject1.getJSONArray("data");
                        while (i < msg.length()) {
                            JSONObject object = msg.getJSONObject(i);
                            long serverId = object.getLong("serverId");
                            String offlineId = object.getString("offline_id");
                            try {
                                MyApplication.DA.updateCashRegisterServerId(offlineId, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            i++;
                        }

                        MyApplication.isInProcess = false;
                        if (isPagination) {
                            cashRegisterAPI(isSync);
                        } else if (isSync) {
                            cashCategoryAPI(true);
                        }
                    } else if (status == 401) {
                        MyApplication.isInProcess = false;
                        // The chain does not advance on 401.
                        refreshToken("cashRegisterAPI", isSync);
                    } else {
                        MyApplication.isInProcess = false;

                        extractOfflineId(jsonArray.toString(), "CashRegister");
                        sendServerError("cashRegisterAPI", jsonArray.toString());
                        api_logs("/cash-register/bulkCreateUpdateCashRegister", jsonArray.toString());
                        if (isSync) {
                            cashCategoryAPI(true);
                        }
                    }
                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError("cashRegisterAPI", e.toString());

                    if (isSync) {

                        cashCategoryAPI(true);
                    }
                }
            }
        });





    }

    /**
     * Same branches as the other error handlers. When syncing, it advances to cash categories.
     */
    private void handleCashRegisterError(boolean isSync, VolleyError error) {
        MyApplication.isInProcess = false;
        // Subclass checks must stay ahead of NetworkError and ServerError.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            // Handle connection error
            checkNetwork();
        } else if (error instanceof ClientError) {
            // Handle client error, such as a 4xx status code
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                byte[] responseData = networkResponse.data;
                if (responseData != null && statusCode == 400) {
                    // The response data contains the error message
                    String errorMessage = new String(responseData);
                    try {
                        JSONArray jsonArray1 = new JSONArray(errorMessage);
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                        int status = jsonObject1.getInt("code");
                        jsonObject1.getString("message");
                        if (status == 401) {
                            refreshToken("cashRegisterAPI", isSync);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {
            // Authentication errors are only logged below
        } else if (error instanceof ServerError) {
            // Server errors (5xx) are only logged below
        } else if (error instanceof NetworkError) {
            // Handle network error, such as a DNS resolution error
            checkNetwork();
        } else if (error instanceof ParseError) {
            // Parse errors are only logged below
        }

        // Log the failure
        String path = "/cash-register/bulkCreateUpdateCashRegister";
        String res = "";
        try {
            res = error.toString();
            sendServerError("cashRegisterAPI", res);
            api_logs(path, res);
        } catch (Exception e) {
            e.printStackTrace();
        }

         if (isSync) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    cashCategoryAPI(true);
                }
            });
        }    }





    /**
     * InetAddress.getByName does a blocking DNS lookup, which throws NetworkOnMainThreadException
     * on Android's main thread. That exception is caught and reported like any other, so either
     * the resolved address or the exception text is sent.
     */
    private void checkHostReachability() {
        try {
            InetAddress ipAddr = InetAddress.getByName("api.ledger.example");
            String ipAddress = ipAddr.getHostAddress();
            sendServerError("checkHost", ipAddress);

        } catch (Exception e) {
            sendServerError("checkHost", e.toString());

        }
    }


}
