package com.eldetec.digikhata.activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {


    private boolean isPagination;
    String todayDate;
    private DatabaseReference backupRef, serverRef;
    private List<String> logList;

    /**
     * Parses a bulk transaction upload reply on the shared executor, off the caller's thread. The
     * body is a JSON array whose first element carries "code". MyApplication.isInProcess is
     * cleared in every branch before the next request starts.
     */
    private void onTransactionResponse(boolean all, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = response.getJSONObject(0);

                    int code = obj.getInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = obj.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject branchObj = jsonArray.getJSONObject(i);

                            long serverId = branchObj.getLong("serverId");
                            String offlineId = branchObj.getString("offline_id");

                            // Each row has its own try, so one failed local update does not stop
                            // the remaining offline ids from getting their server ids.
                            try {
                                MyApplication.DA.updateTransactionsServerId(offlineId, serverId);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        // While isPagination is set, the next page is sent. After the last page,
                        // cash register upload follows only when "all" is true.
                        if (isPagination)
                            transactionAPI(all);
                        else if (all)
                            cashRegisterAPI(true);

                    } else if (code == 401) {
                        // Code 401 hands off to refreshToken with the step name, which lets that
                        // step be run again.
                        MyApplication.isInProcess = false;
                        refreshToken("transactionAPI", all);

                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "Transactions");
                        sendServerError2("transactionAPI", response.toString());
                        api_logs("/transactions/bulkCreateUpdateTransaction", response.toString());
                        cashRegisterAPI(true);
                    }

                } catch (Exception ex) {
                    MyApplication.isInProcess = false;
                    sendServerError2("transactionAPI", ex.toString());
                    cashRegisterAPI(true);
                }

            }
        });

    }

    /**
     * Runs on the Volley callback. The logging and the cashRegisterAPI(true) hand-off at the end
     * happen for every error type, including after a refreshToken call.
     */
    private void handleTransactionError(boolean all, VolleyError ex) {
        MyApplication.isInProcess = false;
        if (ex instanceof TimeoutError || ex instanceof NoConnectionError) {
            checkNetwork();
        } else if (ex instanceof ClientError) {
            NetworkResponse networkResponse = ex.networkResponse;
            if (networkResponse != null) {
                // The server can put its own code inside a 400 body. A 401 there means the token
                // expired, not that the request was bad.
                if (networkResponse.data != null && networkResponse.statusCode == 400) {
                    String responseData = new String(networkResponse.data); // response string from networkResponse.data
                    try {
                        JSONArray jsonArray = new JSONArray(responseData);
                        JSONObject obj = jsonArray.getJSONObject(0);
                        int code = obj.getInt("code");
                        // The result is discarded, but a missing "message" throws, so refreshToken
                        // is then skipped.
                        obj.getString("message");
                        if (code == 401) {
                            refreshToken("transactionAPI", all);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (ex instanceof AuthFailureError) {
            //Error indicating that there was an Authentication Failure while performing the request
        } else if (ex instanceof ServerError) {
            //Indicates that the server responded with error response
        } else if (ex instanceof NetworkError) {

            //Indicates that there was network error while performing the request
            checkNetwork();
        } else if (ex instanceof ParseError) {
            //Indicates that the server response could not be parsed
        }


        try {
            sendServerError2("transactionAPI", ex.toString());
            api_logs("/transactions/bulkCreateUpdateTransaction", ex.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Moved onto the executor so the next upload is not started from the Volley callback
        // thread.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                cashRegisterAPI(true);
            }
        });

    }

    /**
     * Same flow as onTransactionResponse, but it updates image server ids and chains on to
     * cashImagesAPI.
     */
    private void onTransactionImagesResponse(boolean all, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = response.getJSONObject(0);

                    int code = obj.getInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = obj.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject branchObj = jsonArray.getJSONObject(i);

                            long serverId = branchObj.getLong("serverId");
                            String offlineId = branchObj.getString("offline_id");

                            try {
                                MyApplication.DA.updateTrxImagesServerId(offlineId, serverId);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;
                        if (isPagination)
                            transactionImagesAPI(all);
                        else if (all)
                            cashImagesAPI(true);

                    } else if (code == 401) {
                        MyApplication.isInProcess = false;
                        refreshToken("transactionImagesAPI", all);
                    } else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "TransactionImages");
                        sendServerError2("transactionImagesAPI", response.toString());
                        api_logs("/transactions/createUpdateTransactionImages", response.toString());
                        cashImagesAPI(true);
                    }


                } catch (Exception ex) {
                    MyApplication.isInProcess = false;
                    sendServerError2("transactionImagesAPI", ex.toString());
                    cashImagesAPI(true);
                }

            }
        });

    }

    /**
     * Same handling as handleTransactionError, for the transaction image endpoint. It always
     * continues with cashImagesAPI(true).
     */
    private void handleTransactionImagesError(boolean all, VolleyError ex) {
        MyApplication.isInProcess = false;
        if (ex instanceof TimeoutError || ex instanceof NoConnectionError) {
            checkNetwork();
        } else if (ex instanceof ClientError) {
            NetworkResponse networkResponse = ex.networkResponse;
            if (networkResponse != null) {
                if (networkResponse.data != null && networkResponse.statusCode == 400) {
                    String responseData = new String(networkResponse.data); // response string from networkResponse.data
                    try {
                        JSONArray jsonArray = new JSONArray(responseData);
                        JSONObject obj = jsonArray.getJSONObject(0);
                        int code = obj.getInt("code");
                        obj.getString("message");
                        if (code == 401) {
                            refreshToken("transactionImagesAPI", all);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (ex instanceof AuthFailureError) {
            //Error indicating that there was an Authentication Failure while performing the request
        } else if (ex instanceof ServerError) {
            //Indicates that the server responded with error response
        } else if (ex instanceof NetworkError) {

            //Indicates that there was network error while performing the request
            checkNetwork();
        } else if (ex instanceof ParseError) {
            //Indicates that the server response could not be parsed
        }
        try {
            sendServerError2("transactionImagesAPI", ex.toString());
            api_logs("/transactions/createUpdateTransactionImages", ex.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                cashImagesAPI(true);
            }
        });

    }

    /**
     * These static dispatchers let listener classes outside this activity reach its private
     * handlers.
     */
    public static void dispatchSendOtpError(BackupActivity activity, VolleyError error) {
        activity.onSendOtpError(error);
    }

    public static void dispatchStockError(BackupActivity activity, boolean all, VolleyError error) {
        activity.handleStockError(all, error);
    }

    public static void dispatchRunSendImagesToStorageStep(BackupActivity activity) {
        activity.runSendImagesToStorageStep();
    }

    public static void dispatchTransactionResponse(BackupActivity activity, JSONArray response, boolean all) {
        activity.onTransactionResponse(all, response);
    }

    public static void dispatchExpenseImagesError(BackupActivity activity, boolean all, VolleyError error) {
        activity.handleExpenseImagesError(all, error);
    }

    public static void dispatchProceedSendImagesToStorage(BackupActivity activity) {
        activity.proceedSendImagesToStorage();
    }

    private void openWhatsApp(String number) {
        try {
            String url = "https://wa.me/" + number;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Setting the package limits the view intent to that one app. If the app is missing,
            // startActivity throws and the toast is shown instead.
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {

            Toast.makeText(this, "WhatsApp not installed!", Toast.LENGTH_SHORT).show();
        }
    }

    private void openWhatsAppChooser(String number, String message) {
        try {
            // The message is URL-encoded so spaces and "&" do not break the query.
            String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + Uri.encode(message);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // No package is set here, so the system chooser lets any app that can open the link
            // handle it.
            startActivity(Intent.createChooser(intent, "Open with"));
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp not installed!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void dispatchExpenseTrxError(BackupActivity activity, boolean all, VolleyError error) {
        activity.handleExpenseTrxError(all, error);
    }

    public static void dispatchStaffError(BackupActivity activity, boolean all, VolleyError error) {
        activity.handleStaffError(all, error);
    }

    public static void dispatchResumeSendImagesToStorage(BackupActivity activity) {
        activity.resumeSendImagesToStorage();
    }

    public static void dispatchTransactionError(BackupActivity activity, boolean all, VolleyError error) {
        activity.handleTransactionError(all, error);
    }

    public static void dispatchImageStorageFailure(BackupActivity activity, String name, ArrayList list, Exception error) {
        activity.onImageStorageFailure(name, list, error);
    }

    public static void dispatchTransactionImagesResponse(BackupActivity activity, JSONArray response, boolean all) {
        activity.onTransactionImagesResponse(all, response);
    }

    public static void dispatchImagesStorageFailure(BackupActivity activity, ArrayList list, Exception error) {
        activity.onImagesStorageFailure(list, error);
    }

    /**
     * logList keeps growing for the life of the activity, and the whole list is written each time.
     * setValue replaces what is stored under the node.
     */
    private void sendBackupLogs(String status, JSONObject requestBody, Exception ex) {
        try {
            String androidId = nullStringToEmpty(SharedPreferenceClass.getValue("androidId", ""));
            if (androidId != null) {
                requestBody.put("exception", ex.toString());
                requestBody.put("logDateTime", current_date_time());
                logList.add(requestBody.toString());
                String phone = SharedPreferenceClass.getValue("phone", "");
                // Only digits stay in the key, so "+1 (555) 01" becomes "155501".
                phone = phone.replaceAll("[^0-9]", "");
                backupRef.child(phone).child(androidId).child(status).setValue(logList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "resend" and "send" include the app signature, while "voice" does not. Any type other than
     * "resend" or "voice" falls back to a plain send.
     */
    private void sendOTP(String type) {
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        String signature = appSignatureHashHelper.getAppSignatures().get(0);
        // Every "+" is removed from the signature before it is placed in the query string.
        if (signature.contains("+")) {
            signature = signature.replace("+", "");
        }
        String url;
        if (type.equals("resend")) {
            url = "https://api.ledger.example/api/otp/resend/1?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&os=1&signature=" + signature + "&deviceId=" + androidId;
        } else if (type.equals("voice")) {
            url = "https://api.ledger.example/api/otp/voice?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&os=1&deviceId=" + androidId;
        } else {
            url = "https://api.ledger.example/api/otp/send?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&os=1&signature=" + signature + "&deviceId=" + androidId;
        }

        // The trailing 0 is passed to both the success and the error listener.
        StringRequest logsRequest = new StringRequest(Request.Method.POST, url, new OtpResponseListener(this, type, 0), new VolleyCallback(this, 0));

        int MY_SOCKET_TIMEOUT_MS = 60000;
        RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        // A retry count of -1 leaves DefaultRetryPolicy no attempts beyond the first. A 60-second
        // timeout is reported as an error straight away.
        logsRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off so a repeated OTP request always reaches the server.
        logsRequest.setShouldCache(false);
        requestQueue.add(logsRequest);

    }

    /**
     * Writes nothing unless the "sendBackupLogs" preference is true.
     */
    private void sendServerError2(String type, String response) {
        try {
            boolean isServerError = SharedPreferenceClass.getBooleanValue("sendBackupLogs", false);
            if (isServerError) {
                String androidId = nullStringToEmpty(SharedPreferenceClass.getValue("androidId", ""));

                if (androidId != null) {
                    // Fills the shared phone value from preferences with any leading "+" removed.
                    // It must be non-empty because it is used as a database path key below.
                    if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
                        String number = SharedPreferenceClass.getValue("phone", "");
                        if (number.startsWith("+"))
                            MyApplication.phone_without_plus = number.substring(1);
                        else
                            MyApplication.phone_without_plus = number;
                    }

                    String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                    String message = time + " - " + response;

                    // The path is phone / androidId / todayDate / type, and setValue overwrites
                    // it. Only the latest message per step per day is kept, prefixed with the
                    // time, for example "14:05:09 - {...}".
                    serverRef.child(MyApplication.phone_without_plus).child(androidId).child(todayDate).child(type).setValue(message);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendToWhatsApp(String packageName) {

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:920000000000"));

        // The SENDTO intent goes only to the given package. This method does not catch a failure
        // to start it.
        smsIntent.setPackage(packageName);

        startActivity(smsIntent);

    }

}
