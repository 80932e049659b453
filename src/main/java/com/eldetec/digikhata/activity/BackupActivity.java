package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.bottomsheets.NoInternetPaymentsBottomSheet;
import com.eldetec.digikhata.receiver.BackupSMSReceiver;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import es.dmoble.toasty.Toasty;
import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;

public class BackupActivity extends ParentClass implements BackupSMSReceiver.OTPReceiveListener{
    // Google sign-in
    SignInClient oneTapClient;
    BeginSignInRequest signInRequest;
    TextView tvCount;
    TextView tvCountdown;
    TextView tvResend;
    TextView tv_status;
    TextView backupTime;
    Button btnBackup;
    LinearLayout linearCount,linearsend,btnResendCode,linearResend;
    private LinearLayout linearShare;
    private LinearLayout linearWhatsApp;
    private ImageButton ibInfo;
    RelativeLayout rlmain;
    ProgressBar progressbar;
    /**
     * One field is shared by the OTP, migration and backup timers. Starting one replaces the
     * reference, and the polling timers restart themselves through this field, so that only
     * restarts the same timer if no other timer was started in between.
     */
    CountDownTimer countDownTimer;
    Dialog dialogalreadypin;
    Dialog dialogotp;
    EditText etCodeotp;
    EditText etone;
    EditText ettwo;
    EditText etthree;
    EditText etfour;
    EditText etfive;
    EditText etsix;
    private BackupSMSReceiver smsReceiver;
    /**
     * Static, so the value is shared by every instance of this activity; a resend resets it to 0.
     */
    private static int random;
    private boolean stopAutoBackup;
    String todayDate;
    String lan;
    ProgressDialog progressDialog;
    String fullnum;
	// INSTANCE FIELDS
    private List<String> logList;

    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * While true, a successful (code 200) response calls the same step again instead of moving on.
     * It is only read here, so whatever sets it decides when a step's pages end.
     *
     * True when the last page read was full, so more rows may remain. Every method that gets a
     * non-empty cursor overwrites it.
     */
    private boolean isPagination;
    /**
     * This is only increased by the business uploads shown here, one for each row that reaches
     * updateChildren.
     *
     * Counts the cash-register writes issued. It is raised before each updateChildren call, never
     * in a callback.
     *
     * Incremented once for every record write that is sent, just before the write starts.
     */
    // Backup State
    private int total_entries = 0;
    // number of images of the current batch whose upload or delete has finished
    private int uploaded = 0;
    /**
     * Counts successful client pages only; no other step increments it, and it is written from
     * executor threads.
     *
     * Raised in both the success and failure callbacks. When it equals total_entries, every issued
     * write has answered, but not every write has succeeded.
     *
     * Incremented once per write callback, on success or failure alike, so it equals total_entries
     * only after every queued write has answered.
     */
    private int completed = 0;
    /**
     * Page size for every query here. A page of exactly 500 rows sets isPagination even when no
     * rows are left.
     *
     * Page size for the salary and staff queries; a page of exactly this many rows sets
     * isPagination.
     */
    private int perPage = 500;
    private boolean failed = false;
    // Outcome of the last business page: true when the server answered, false on a request error.
    private boolean success;
    // Message 6 sends the next page of transaction images.
    private final Handler backupHandler = new Handler(android.os.Looper.getMainLooper(), msg -> {
        if (msg.what == 6) {
            transactionImagesAPI(true);
        }
        return true;
    });
    private String from = "";
    private boolean resend = false;
    private FirebaseAuth mAuth;
    /**
     * num1 to num6 hold the single digit from each box; fullnum is their concatenation up to the
     * box last filled.
     */
    String num1 = null;
    String num2 = null;
    String num3 = null;
    String num4 = null;
    String num5 = null;
    String num6 = null;

    private DatabaseReference serverRef,backupRef;
    private NoInternetPaymentsBottomSheet noInternetPaymentsBottomSheet;

    // log user backup failures
    private void backupFailed(Exception e){
        try{
            String value = current_date_time() +" - " + e.toString();
            FirebaseDatabase database =  FirebaseDatabase.getInstance();
            DatabaseReference f_index = database.getReference("FB_Error_Logs").child(MyApplication.phone_without_plus).child("backup");
            f_index.setValue(value);
        }catch (Exception er){
            er.printStackTrace();
        }

        // The flag stays set until backupStatus clears it, so backupSuccess will not report
        // success for this run even if later steps finish.
        failed = true;
        // Only when every counted step has reported is the final failure status shown. Otherwise
        // the progress dialog is just closed and the counters are left as they are.
        if(completed == total_entries){
            total_entries = 0;
            completed = 0;
            backupStatus();
        }else{
            //backup failed
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Runs on the UI thread because callers reach it from executor and Volley callbacks. On
     * success it opens DashBoard2 tagged "backup" and finishes this screen. On failure it clears
     * the flag so the next attempt starts clean, and for an "auto" run it sets stopAutoBackup back
     * to false.
     */
    private void backupStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
                if(!failed){
                    Toasty.success(BackupActivity.this, getResources().getString(R.string.toast_backup),Toasty.LENGTH_SHORT).show();
                    Intent intent = new Intent(BackupActivity.this, DashboardActivity.class);
                    intent.putExtra("from","backup");
                    startActivity(intent);
                    finish();
                }else{
                    failed = false;
                    if("auto".equals(from)){
                        stopAutoBackup = false;
                    }
                    Toasty.error(BackupActivity.this, getResources().getString(R.string.toast_backup_fail), Toasty.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Success is recorded only if nothing failed and completed equals total_entries. The
     * "timeBackup" preference is written before the status is shown.
     */
    private void backupSuccess(){
        if(!failed && completed == total_entries){
            total_entries = 0;
            completed = 0;
            SharedPreferenceClass.setValue("timeBackup",current_date_time());
            backupStatus();
        }
    }

    /**
     * Returns the last path segment only if it contains a letter, otherwise "". For example,
     * "users/42/-Nab1" gives "-Nab1" and "users/42/1001" gives "". A path made only of slashes
     * splits to an empty array; the exception is swallowed and "" is returned.
     */
    private String getFbKey(String path) {
        String firebaseKey = "";
        try {
            if (path != null && !path.isEmpty()) {
                String[] splitPath = path.split("/");
                String possibleKey = splitPath[splitPath.length - 1];
                if(possibleKey.matches(".*[a-zA-Z]+.*")) {
                    firebaseKey = possibleKey;
                }
            }
        } catch (Exception ignored) {}
        return firebaseKey;
    }

    /**
     * Minimize is cleared before leaving the app for the dialer or call screen.
     */
    private void call(){
        Minimize = false;
        Intent callIntent;
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
        boolean isSIM2Ready = telephonyInfo.isSIM2Ready();

        // With both SIMs ready, ACTION_DIAL lets the user pick the SIM. With one SIM, ACTION_CALL
        // dials directly, which needs the CALL_PHONE permission.
        if(isSIM1Ready&&isSIM2Ready){
            //2 sim
            callIntent = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else{
            callIntent = new Intent(Intent.ACTION_CALL);
        }

        callIntent.setData(Uri.parse("tel:+920000000000"));
        startActivity(callIntent);
    }

    private void getLink(String otp) {
        // The receiver is unregistered once and nulled, so a second OTP delivery or a later call
        // cannot unregister it again.
        if(smsReceiver != null){
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }

        // If the dialog cannot be shown, the error is only printed and the request is still sent.
        try {
            progressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

        String deviceID = SharedPreferenceClass.getValue("androidId","");
        // Only digits of the phone number are sent as uid; "+92 300-1234567" becomes
        // "923001234567".
        String url = "https://ledger-app.example/api/jwt/token?uid="+MyApplication.phone_without_plus.replaceAll("[^0-9]","")+"&otp="+otp+"&deviceId="+deviceID;
        Request<String> stringRequest = new StringRequest(Request.Method.POST,url,new BackupVolleyListener(this,2),new BackupVolleyListener(this,3));
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // Uses a 60 s timeout. A negative retry count means Volley gives up after the first
        // attempt with no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,-1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    private void checkNetwork() {
        // Runs on AsyncTask's shared background executor, off the calling thread.
        AsyncTask.execute(new BackupRunnable(this,1));
    }

    private void infoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_backup);

        TextView btnClose = dialog.findViewById(R.id.btnYes);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        // The transparent window background lets the layout's own shape show. requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Parsing and database writes run on the shared executor, not the Volley callback thread. Only
     * the first element of the response array is read. Unlike the business handler, a 200 here
     * does not add to completed.
     */
    private void handleAttendanceResponse(final boolean sync, final JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject temp = response.getJSONObject(0);
                    int code = temp.getInt("code");
                    if(code == 200){
                        JSONArray data = temp.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject obj = data.getJSONObject(i);
                            long serverId = obj.getLong("serverId");
                            String offline_id = obj.getString("offline_id");

                            // A failed id update skips only that row; the remaining rows are still
                            // mapped.
                            try {
                                MyApplication.DA.updateAttendanceServerId(offline_id,serverId);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // isInProcess is cleared before the next request is started from this
                        // thread.
                        MyApplication.isInProcess = false;

                        // While more pages remain, attendance is requested again. The chain moves
                        // to salary only when sync is true.
                        if(isPagination){
                            attendanceAPI(sync);
                        }else {
                           if(sync) {
                               salaryAPI(true);
                           }
                        }
                    } else if (code == 401) {
                        //refresh token
                        MyApplication.isInProcess = false;
                        refreshToken("attendanceAPI",sync);
                    }else{ //failed
                        //go to salary
                        MyApplication.isInProcess = false;

                        // Any other code is logged, and the chain still moves on to salary, so one
                        // failing stage does not stop the later ones.
                        extractOfflineId(response.toString(),"Attendance");
                        sendServerError2("attendanceAPI",response.toString());
                        api_logs("/attendance/bulkCreateUpdateAttendance",response.toString());
                        salaryAPI(true);
                    }

                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("attendanceAPI",e.toString());
                    //go to salary
                    salaryAPI(true);
                }
            }
        });

    }

    /**
     * TimeoutError and NoConnectionError are tested first. NoConnectionError is a NetworkError, so
     * the later NetworkError branch catches the remaining network failures. A 400 ClientError
     * whose body holds code 401 triggers a token refresh.
     */
    private void handleAttendanceError(final boolean sync, VolleyError error) {
        MyApplication.isInProcess = false;
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();
        }else if(error instanceof ClientError){
            NetworkResponse networkResponse = error.networkResponse;

            if (networkResponse != null && networkResponse.data != null && networkResponse.statusCode == 400) {
                String jsonError = new String(networkResponse.data);
                try {
                    JSONArray jsonArray = new JSONArray(jsonError);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code==401){
                        refreshToken("attendanceAPI",sync);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof NetworkError) {
            checkNetwork();
        } else if (error instanceof ParseError) {

        }

        try{
            sendServerError2("attendanceAPI",error.toString());
            api_logs("/attendance/bulkCreateUpdateAttendance",error.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        // Salary is started in every case, including after a token refresh has been requested.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Attendance API failed so handle it and move to next
                salaryAPI(true);
            }
        });
    }

    /**
     * Mirrors handleAttendanceError, except the next stage is clientAPI.
     */
    private void handleBusinessError(final boolean sync,  VolleyError error) {
        MyApplication.isInProcess = false;
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            checkNetwork();
        }else if(error instanceof ClientError){
            NetworkResponse networkResponse = error.networkResponse;

            if (networkResponse != null && networkResponse.data != null && networkResponse.statusCode == 400) {
                String jsonError = new String(networkResponse.data);
                try {
                    JSONArray jsonArray = new JSONArray(jsonError);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");

                    if (code==401){
                        refreshToken("businessAPI",sync);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof NetworkError) {
            checkNetwork();
        } else if (error instanceof ParseError) {

        }

        try{
            sendServerError2("businessAPI",error.toString());
            api_logs("/business/bulkCreateUpdateBusiness",error.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                clientAPI(true);
                // Business API failed so handle it and move to next
            }
        });
    }

    /**
     * Parsing runs on the shared executor. Each 200 page adds one to completed before its ids are
     * mapped, which backupSuccess compares against total_entries.
     */
    private void handleBusinessResponse(final boolean sync,  JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject temp = response.getJSONObject(0);
                    int code = temp.getInt("code");
                    if(code == 200){

                        completed +=1;
                        JSONArray data = temp.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject obj = data.getJSONObject(i);
                            long serverId = obj.getLong("serverId");
                            String offline_id = obj.getString("offline_id");

                            try {
                                MyApplication.DA.updateBusinessServerId(offline_id,serverId);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        MyApplication.isInProcess = false;

                        // While more pages remain, business is requested again. The chain moves to
                        // clients only when sync is true.
                        if(isPagination){
                            businessAPI(sync);
                        }else {
                            //go to next
                            if(sync) {
                                clientAPI(true);
                            }
                        }
                    } else if (code == 401) {
                        //refresh token
                        MyApplication.isInProcess = false;
                        refreshToken("businessAPI",sync);
                    }else{ //failed
                        //go to next
                        MyApplication.isInProcess = false;
                        sendServerError2("businessAPI",response.toString());
                        api_logs("/business/bulkCreateUpdateBusiness",response.toString());
                        // A non-200, non-401 code is logged, and clients are still uploaded.
                        clientAPI(true);
                    }

                } catch (Exception e) {
                    MyApplication.isInProcess = false;
                    sendServerError2("businessAPI",e.toString());
                    //go to next
                    clientAPI(true);
                }
            }
        });
    }


    /*
     * Runs the backup upload as a chain of steps, each queued on MyApplication.executorService.
     * Clients lead to transactions. Cash registers lead to cash categories and then items. Cash images
     * lead to stock images. Expense categories lead to expense transactions and then staff. Expense
     * images lead to sendImagesToStorage. Every outcome of a step, success or failure, ends by
     * starting the next step, so one failing step does not stop the rest of the backup.
     */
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
     * Queues the response with BackupExpenseResponseRunnable under selector 0;
     * runExpenseTrxResponse uses selector 1.
     */
    private void runExpenseCategoryResponse(boolean onload, JSONArray response) {
        MyApplication.executorService.execute(new BackupExpenseResponseRunnable(this, 0, response, onload));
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
        MyApplication.executorService.execute(new BackupExpenseResponseRunnable(this, 1, response, onload));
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

    /*
     * Drives the backup sync. Each API step chains to the next one, and a 401 from any step triggers a
     * token refresh followed by a retry of that step.
     *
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

    /*
     * Pushes local records to the server one table at a time, each step chaining to the next, and runs
     * the OTP send flow for this screen. Step order: salary leads to transaction images, staff to
     * attendance, stock to item category, stock images to invoice images.
     */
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
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } else if (code == 409) {
                // Any non-200 code clears the resend flag. 409 and other codes show the server's
                // "error" text the same way.
                if (resend) {
                    resend = false;
                }
                Toast.makeText(this, object.getString("error"), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } else {
                if (resend) {
                    resend = false;
                }
                Toast.makeText(this, object.getString("error"), Toast.LENGTH_LONG).show();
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
                linearResend.setVisibility(View.VISIBLE);
            }
            Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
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

    public static void handleStockError(BackupActivity activity, boolean all, VolleyError error) {
        activity.onStockApiError(all, error);
    }

    public static void runImageUploadCallback(BackupActivity activity) {
        activity.resumeImageSync();
    }

    public static void onTransactionResponse(BackupActivity activity, JSONArray response, boolean all) {
        activity.onTransactionResponse(all, response);
    }

    public static void handleExpenseImagesError(BackupActivity activity, boolean all, VolleyError error) {
        activity.handleExpenseImagesError(all, error);
    }

    public static void invokeSendImagesToStorageFinish(BackupActivity activity) {
        activity.resumeImageSync();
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

    public static void handleExpenseTrxError(BackupActivity activity, boolean all, VolleyError error) {
        activity.onExpenseTrxAPIError(all, error);
    }

    public static void handleStaffError(BackupActivity activity, boolean all, VolleyError error) {
        activity.onStaffApiError(all, error);
    }

    public static void onImageStorageRetry(BackupActivity activity) {
        activity.resumeImageSync();
    }

    public static void handleTransactionError(BackupActivity activity, boolean all, VolleyError error) {
        activity.handleTransactionError(all, error);
    }

    public static void handleImageUploadFailure(BackupActivity activity, String name, ArrayList list, Exception error) {
        activity.onStoredImageDeleteFailed(name, list, error);
    }

    public static void onTransactionImagesResponse(BackupActivity activity, JSONArray response, boolean all) {
        activity.onTransactionImagesResponse(all, response);
    }

    public static void handleImageListError(BackupActivity activity, ArrayList list, Exception error) {
        activity.onChildImageUploadFailed(list, error);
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


    /*
     * Activity that shows a six-box one-time code dialog and receives codes through
     * BackupSMSReceiver.OTPReceiveListener.
     *
     * Builds and shows the code dialog: six single-digit boxes with auto-advance and back-delete,
     * terms acceptance, resend and send buttons. The otpNumber argument is not read here.
     */
    private void showotp(String otpNumber) {

        dialogotp = new Dialog(BackupActivity.this);
        dialogotp.setContentView(R.layout.dialog_verify_otp);
        // Back and outside touches cannot close the dialog; only btnBack, which keeps the
        // activity, and btnCross, which also finishes it, do.
        dialogotp.setCancelable(false);
        dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialogotp.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        etCodeotp = dialogotp.findViewById(R.id.etotp);
        ImageView btnCross = dialogotp.findViewById(R.id.btncross);
        linearsend = dialogotp.findViewById(R.id.linearsend);
        ImageButton btnBack = dialogotp.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Going back closes only the dialog and stops listening for the SMS; the
                    // activity stays open.
                    if (smsReceiver != null) {
                        unregisterReceiver(smsReceiver);
                        smsReceiver = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogotp.dismiss();
            }
        });
        tvCountdown = dialogotp.findViewById(R.id.tvCountdown);
        progressbar = dialogotp.findViewById(R.id.progressotp);
        btnResendCode = dialogotp.findViewById(R.id.btnResendCode);
        TextView txtOtp = dialogotp.findViewById(R.id.txtotp);
        CheckBox checkBox = dialogotp.findViewById(R.id.checkbox);
        LinearLayout terms = dialogotp.findViewById(R.id.terms);
        TextView txtTerms = dialogotp.findViewById(R.id.txtterms);
        LinearLayout btnResendCall = dialogotp.findViewById(R.id.btnResendCall);

        etone = dialogotp.findViewById(R.id.etone);
        ettwo = dialogotp.findViewById(R.id.ettwo);
        etthree = dialogotp.findViewById(R.id.etthree);
        etfour = dialogotp.findViewById(R.id.etfour);
        etfive = dialogotp.findViewById(R.id.etfive);
        etsix = dialogotp.findViewById(R.id.etsix);
        TextView txtNum = dialogotp.findViewById(R.id.txtnum);
        Button btnSendOtp = dialogotp.findViewById(R.id.btnsendotp);
        rlmain = dialogotp.findViewById(R.id.rlmain);
        LinearLayout linearDes = dialogotp.findViewById(R.id.linearDes);
        RelativeLayout otplayout = dialogotp.findViewById(R.id.otplayout);
        // A timer is started only when none exists yet, so showing the dialog again does not start
        // a second countdown.
        if (countDownTimer == null) {
            startTimer();
        }
        etone.requestFocus();
        // The phone number is appended after a space to the string.
        txtNum.setText(getString(R.string.please_verify) + " " + MyApplication.phone_without_plus);
        txtTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minimize is cleared whenever the user leaves through a deliberate action: the
                // terms link, the cross button or a resend.
                Minimize = false;
                Intent iww = new Intent();
                iww.setAction(Intent.ACTION_VIEW);
                iww.addCategory(Intent.CATEGORY_BROWSABLE);
                iww.setData(Uri.parse("https://ledger-app.example/e-load/tnc"));
                startActivity(iww);
            }
        });
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly one character means a digit was typed, so focus moves to the next box.
                if (editable.toString().length() == 1) {
                    ettwo.requestFocus();
                    num1 = etone.getText().toString();
                    // fullnum always holds the digits from box one up to the box just filled, e.g.
                    // "4", "7", "1" in the first three boxes give "471".
                    fullnum = num1;
                }
                if (editable.toString().length() > 1) {
                    // Replacing the text re-enters this watcher with one character, so that pass
                    // records the digit and moves focus on; pasting "58" leaves "5" here.
                    etone.setText(String.valueOf(editable.charAt(0)));
                    etone.setSelection(1);
                }
            }
        });
        ettwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    etthree.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    fullnum = num1 + num2;
                }
                if (editable.toString().length() > 1) {
                    ettwo.setText(String.valueOf(editable.charAt(0)));
                    ettwo.setSelection(1);
                }
            }
        });

        etthree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    etfour.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    fullnum = num1 + num2 + num3;
                }
                if (editable.toString().length() > 1) {
                    etthree.setText(String.valueOf(editable.charAt(0)));
                    etthree.setSelection(1);
                }
            }
        });
        etfour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    etfive.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    fullnum = num1 + num2 + num3 + num4;
                }
                if (editable.toString().length() > 1) {
                    etfour.setText(String.valueOf(editable.charAt(0)));
                    etfour.setSelection(1);
                }
            }
        });
        etfive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    // The fifth digit moves focus to the last box, whose watcher triggers
                    // verification.
                    etsix.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    num5 = etfive.getText().toString();
                    fullnum = num1 + num2 + num3 + num4 + num5;

                }
                if (editable.toString().length() > 1) {
                    etfive.setText(String.valueOf(editable.charAt(0)));
                    etfive.setSelection(1);
                }
            }
        });
        etsix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the last box has a digit, the SMS receiver is dropped before verifying;
                // unregisterReceiver throws if the receiver is not registered, hence the catch,
                // and nulling it stops later handlers from unregistering it twice.
                if (editable.length() == 1) {
                    try {
                        if (smsReceiver != null) {
                            unregisterReceiver(smsReceiver);
                            smsReceiver = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    num5 = etfive.getText().toString();
                    num6 = etsix.getText().toString();
                    // Rebuilt from all six boxes rather than appended, so a digit corrected in an
                    // earlier box is picked up here.
                    fullnum = num1 + num2 + num3 + num4 + num5 + num6;
                    // Each box holds at most one character, so a length of 6 means every box is
                    // filled; an empty earlier box yields a shorter string and nothing is
                    // verified.
                    if (fullnum.length() == 6) {

                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // requireNonNull turns a missing input service into a
                            // NullPointerException, which is caught so verification still runs
                            // with the keyboard left open.
                            Objects.requireNonNull(imm).hideSoftInputFromWindow(etsix.getWindowToken(), 0);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        verifyByJazz(fullnum);
                    }

                }
                if (editable.toString().length() > 1) {
                    etsix.setText(String.valueOf(editable.charAt(0)));
                    etsix.setSelection(1);
                }

            }
        });
        ettwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an empty box moves focus back one box and consumes the key; on a
                // non-empty box it returns false so the normal delete runs.
                if (ettwo.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etone != null)
                        etone.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etthree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etthree.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (ettwo != null)
                        ettwo.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etfour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etfour.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etthree != null)
                        etthree.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etfive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etfive.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etfour != null)
                        etfour.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etsix.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (etsix.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {

                    if (etfive != null)
                        etfive.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Terms accepted earlier are remembered under "isChecked"; the box is then pre-checked and
        // both it and the terms row are hidden.
        if (SharedPreferenceClass.getBooleanValue("isChecked", false)) {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else {
            checkBox.setChecked(false);

        }

        etCodeotp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The saved "isChecked" value follows the checkbox: true when checked, false when
                // unchecked.
                if (isChecked) {
                    if (checkBox.isChecked()) {
                        SharedPreferenceClass.setBooleanValue("isChecked", true);
                    } else {
                        checkBox.requestFocus();

                    }
                } else {
                    SharedPreferenceClass.setBooleanValue("isChecked", false);
                }

            }
        });

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                dialogotp.dismiss();
                // The cross closes both the dialog and this activity.
                finish();
            }
        });
        btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                try {
                    if (smsReceiver != null) {
                        unregisterReceiver(smsReceiver);
                        smsReceiver = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The boxes and random are reset before a new code is requested, so digits from
                // the old code are not mixed with the new one.
                random = 0;
                // Clearing the boxes fires their watchers with length 0, which neither move focus
                // nor change num1 to num6 or fullnum.
                etone.setText("");
                ettwo.setText("");
                etthree.setText("");
                etfour.setText("");
                etfive.setText("");
                etsix.setText("");
                // The resend button stays hidden after a resend request.
                btnResendCode.setVisibility(View.GONE);
                etCodeotp.setText("");
                // Without a connection only a toast is shown, no code is requested and the running
                // timer is left alone.
                if (internet_connection()) {
                    sendOTP("resend");
                    // The running countdown is cancelled only after the resend request is made.
                    if (countDownTimer != null)
                        countDownTimer.cancel();

                } else {
                    Toast.makeText(BackupActivity.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnResendCall.setVisibility(View.GONE);

        btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a number starting with "92" requests a code, drops any old SMS receiver and
                // raises the keyboard; any other number just switches to the code boxes.
                if (MyApplication.phone_without_plus.startsWith("92")) {
                    try {
                        if (smsReceiver != null) {
                            unregisterReceiver(smsReceiver);
                            smsReceiver = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendOTP("send");
                    linearDes.setVisibility(View.GONE);
                    otplayout.setVisibility(View.VISIBLE);
                    etone.requestFocus();
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Focus is requested on the first box before the keyboard is shown, so typing
                    // starts there.
                    imm.showSoftInput(etone, InputMethodManager.SHOW_IMPLICIT);
                    dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                } else {
                    linearDes.setVisibility(View.GONE);
                    otplayout.setVisibility(View.VISIBLE);
                }

            }
        });
        // This later call replaces the WRAP_CONTENT height set earlier, so the dialog fills the
        // screen; the transparent background lets the layout's own background show.
        dialogotp.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogotp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogotp.show();
    }


    /*
     * Backup screen. It implements BackupSMSReceiver.OTPReceiveListener so the receiver registered
     * in startSMSListener can deliver the OTP back to this activity.
     *
     * Shows a 30 s countdown with 1 s ticks. The resend controls stay hidden until onFinish
     * restores them.
     */
    private void startTimer() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        tvCountdown.setVisibility(View.VISIBLE);
        btnResendCode.setVisibility(View.GONE);
        linearsend.setVisibility(View.GONE);

        countDownTimer = new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are shown as millisUntilFinished / 1000 with integer division. For
                // example, 29500 ms displays 29.
                if (lan.equals("ur")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
                } else if (lan.equals("as")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " seconds mein code dobara bhejein");
                } else if (lan.equals("sd")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u067b\u064a\u06be\u0631 \u0645\u0648\u06aa\u0644\u064a\u0648 ");
                } else if (lan.equals("ps")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u062f\u0648\u064a\u0645 \u0681\u0644\u064a \u0648\u0644\u06d0\u0696\u0626 ");
                } else if (lan.equals("fa")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0641\u0631\u0633\u062a\u0627\u062f \u062f\u0648\u06cc \u0628\u0627\u0631 ");
                } else {
                    tvCountdown.setText("Resend code in " + (millisUntilFinished / 1000) + " seconds");
                }
            }

            @Override
            public void onFinish() {
                // At the end the countdown and spinner are hidden and resend and send become
                // available again.
                tvCountdown.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.VISIBLE);
                linearsend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void startSMSListener() {
        try {
            // The receiver is created and registered only once per activity instance, so repeated
            // calls don't register duplicates. The SMS retriever itself is restarted on every
            // call.
            if (smsReceiver == null) {
                smsReceiver = new BackupSMSReceiver();
                smsReceiver.setOTPListener(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
                // On Android 14 and above, registration goes through a separate helper instead of
                // registerReceiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    androidx.core.view.accessibility.VibrationAndReceiverHelper.registerExportedReceiver(this, smsReceiver, intentFilter);
                } else {
                    registerReceiver(smsReceiver, intentFilter);
                }
            }
            SmsRetrieverClient client = SmsRetriever.getClient(this);
            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(unused -> {
            });
            task.addOnFailureListener(e -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startMigrationTimer() {

        // Polls every 10 s while another device's migration is running, with no upper limit.
        // businessAPI runs only once MyApplication.multiDeviceInProcess is false.
        countDownTimer = new CountDownTimer(10000L, 1000L) {

            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {
                // The same timer object is restarted, which produces another 10 s wait.
                if (MyApplication.multiDeviceInProcess) {
                    countDownTimer.start();
                } else {
                    if (!MyApplication.apiMaintenance) {
                        MyApplication.executorService.execute(() -> {
                            businessAPI(true);
                        });
                    } else {
                        // During API maintenance the wait ends with a "Try again later!" message
                        // and no backup is run.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        Toast.makeText(BackupActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }.start();
    }

    private void startBackupTimer() {

        // Same polling pattern as the migration timer, but it waits 3 s per round on
        // MyApplication.isInProcess.
        countDownTimer = new CountDownTimer(3000L, 1000L) {

            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {
                if (MyApplication.isInProcess) {
                    countDownTimer.start();
                } else {

                    if (!MyApplication.apiMaintenance) {
                        MyApplication.executorService.execute(() -> {
                            businessAPI(true);
                        });
                    } else {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        Toast.makeText(BackupActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }.start();

    }

    private void startBackup(boolean mobileKb) {
        // Runs 2000 ms later on the looper of the calling thread, so this must be called from a
        // thread that has a Looper, such as the main thread.
        new Handler().postDelayed(() -> {
            if (!SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                // A missing "isAuthenticated" key counts as true, so the sync path is the default.
                // Google one-tap and OTP are used only when the flag is explicitly false.
                if (SharedPreferenceClass.getBooleanValue("isAuthenticated", true))
                    syncBusiness();
                else if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                    try {
                        oneTapClient = Identity.getSignInClient(BackupActivity.this);
                        signInRequest = BeginSignInRequest.builder()
                                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                                        .setSupported(true)
                                        .build())
                                .setGoogleIdTokenRequestOptions(
                                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                                .setSupported(true)
                                                // Your server's client ID, not your Android client ID.
                                                .setServerClientId(getString(R.string.server_client_id))
                                                // Only show accounts previously used to sign in.
                                                .setFilterByAuthorizedAccounts(true)
                                                .build())
                                .setAutoSelectEnabled(false)
                                .build();
                        oneTapClient.beginSignIn(signInRequest)
                                .addOnSuccessListener(this, new OnSuccessListener<BeginSignInResult>() {
                                    @Override
                                    public void onSuccess(BeginSignInResult result) {
                                        try {
                                            // The progress dialog is dismissed before the sign-in
                                            // UI opens. The result comes back with request code 2.
                                            progressDialog.dismiss();
                                            startIntentSenderForResult(
                                                    result.getPendingIntent().getIntentSender(), 2,
                                                    null, 0, 0, 0);
                                        } catch (IntentSender.SendIntentException e) {
                                            e.getLocalizedMessage();
                                        }
                                    }
                                })
                                .addOnFailureListener(this, new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        progressDialog.dismiss();
                                        // This failure text is treated as "no saved account". Any
                                        // other failure shows its own message.
                                        if (Objects.requireNonNull(e.getLocalizedMessage()).contains("Cannot find a matching credential")) {
                                            Toast.makeText(BackupActivity.this, "No account found on this device!", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(BackupActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        e.toString();
                    }
                } else sendOTP("send");
            } else {
                //isMigrated
                if (!MyApplication.apiMaintenance) {
                    // businessAPI runs on the executor, off the main thread. If another operation
                    // is in progress, the error is reported and the 3 s backup timer polls until
                    // it ends.
                    if (!MyApplication.isInProcess) {
                        MyApplication.executorService.execute(() -> {
                            // Bogus entries are deleted only for the mobileKb path with the
                            // preference set. A failure is logged and businessAPI still runs.
                            if (mobileKb && SharedPreferenceClass.getBooleanValue("deleteBogusEntries", false)) {
                                try {
                                    MyApplication.DA.deleteBogusEntries();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            businessAPI(true);
                        });
                    } else {
                        sendServerError2("Backup", "isInProcess");
                        startBackupTimer();
                    }
                } else {
                    // Under maintenance the backup is reported and abandoned instead of polled.
                    sendServerError2("Backup", "apiMaintenance");
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    Toast.makeText(BackupActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
                }
            }
        }, 2000);

    }

    private void storeBusinessImages(String path, String uriString) {
        // Stored at Images/<phone>/Business/<name>.
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("Images")
                .child(MyApplication.phone_without_plus).child("Business");
        Uri uri = Uri.parse(uriString);
        Bitmap bitmap;
        try {
            // An unreadable URI leaves bitmap null, and the whole upload is skipped.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 keeps full JPEG quality at the cost of upload size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bytes = stream.toByteArray();
            // The JPEG bytes are already copied into the array, so the bitmap can be recycled. It
            // must not be used after this line.
            bitmap.recycle();
            String name = android.support.v4.media.StringJoins.concat(path, ".jpg");
            // The download URL is requested only after the upload succeeds. The database and the
            // local DA record are updated only when that URL arrives, so any failed step leaves
            // both unchanged with no retry here.
            storageReference.child(name).putBytes(bytes).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                    storageReference.child(name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri downloadUri) {
                            String downloadUrl = downloadUri.toString();
                            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                                    .child("Business").child(path).child("sPath").setValue(downloadUrl);
                            MyApplication.DA.insertBusinessStoragePath(path, downloadUrl);
                        }
                    });
                }
            });
        }
    }

    private void storeClientImages(String path, String uriString) {
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("Images")
                .child(MyApplication.phone_without_plus).child("Clients");
        Uri uri = Uri.parse(uriString);
        Bitmap thumbnail = null;
        Bitmap image;
        try {
            image = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            image = null;
        }
        if (image != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bytes = stream.toByteArray();
            image.recycle();
            String imageName = androidx.camera.core.processing.util.SubstringHelpers.lastChars(uriString, 17);
            storageReference.child(imageName).putBytes(bytes).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                    storageReference.child(imageName).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri downloadUri) {
                            String downloadUrl = downloadUri.toString();
                            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                                    .child("Business").child(path).child("sPath").setValue(downloadUrl);
                            MyApplication.DA.insertClientStoragePath(path, downloadUrl);
                        }
                    });
                }
            });
            // Upload the matching thumbnail as well
            Uri thumbnailUri = Uri.parse(uriString.substring(0, uriString.length() - 17) + "Thumbnails/" + imageName);
            try {
                // A missing thumbnail only logs and leaves thumbnail null, so the thumbnail upload
                // is skipped.
                thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), thumbnailUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (thumbnail != null) {
                ByteArrayOutputStream thumbnailStream = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, thumbnailStream);
                byte[] thumbnailBytes = thumbnailStream.toByteArray();
                thumbnail.recycle();
                // The thumbnail upload has no follow-up step: nothing is written to the database
                // or to DA for it.
                storageReference.child(androidx.camera.core.processing.util.SubstringHelpers.withoutLastChars(imageName, 4, 0) + "_thumb.jpg")
                        .putBytes(thumbnailBytes).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                    }
                });
            }
        }
    }

    private void storeImages(String path, String uriString) {
        String phoneWithoutPlus = MyApplication.phone_without_plus;
        // Nothing is uploaded unless a phone number is set and the device is online. The phone
        // number is also the top-level key in both Storage and the database.
        if (phoneWithoutPlus != null && !phoneWithoutPlus.isEmpty() && isOnline()) {
            StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("Images")
                    .child(MyApplication.phone_without_plus).child("Transactions");
            Uri uri = Uri.parse(uriString);
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] bytes = stream.toByteArray();
                bitmap.recycle();
                // Only the last "/" segment of path names the file. For example, "a/b/c" yields
                // "c" before ".jpg" is added. The full path is still used for the database key.
                String[] parts = path.split("/");
                String name = android.support.v4.media.StringJoins.appendToString(new StringBuilder(), parts[parts.length - 1], ".jpg");
                storageReference.child(name).putBytes(bytes).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                        storageReference.child(name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri downloadUri) {
                                String downloadUrl = downloadUri.toString();
                                HashMap<String, Object> map = new HashMap<>();
                                // In Realtime Database updateChildren, a null value deletes that
                                // child. This single update removes "image" and sets "sPath"
                                // together.
                                map.put("image", null);
                                map.put("sPath", downloadUrl);
                                FirebaseDatabase.getInstance().getReference("Users")
                                        .child(MyApplication.phone_without_plus).child("Business").child(path)
                                        .updateChildren(map);
                                MyApplication.DA.insertStoragePath(path, downloadUrl);
                            }
                        });
                    }
                });
            }
        }
    }


    // Uploads the local business rows to the Business and B_Details nodes, then continues with the clients.
    private void syncBusiness() {
        // The cursor query and the loop run on the shared executor; Firebase success and failure
        // listeners added without an executor are called on the main thread.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                String phone_without_plus = MyApplication.phone_without_plus;
                // Nothing is synced, not even the clients, while the phone number is null or
                // empty.
                if (phone_without_plus != null && !phone_without_plus.isEmpty()) {
                    // Get Business table for current user.
                    Cursor businessCursor = MyApplication.DA.getBusiness();
                    // With no business rows, no Firebase reference is created and the flow goes
                    // straight to the clients.
                    if (businessCursor.getCount() > 0) {
                        DatabaseReference referenceBusinessTable = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                        DatabaseReference referenceBDetailsTable = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("B_Details");
                        while (businessCursor.moveToNext()) {
                            String id = businessCursor.getString(businessCursor.getColumnIndexOrThrow("id"));
                            String name = businessCursor.getString(businessCursor.getColumnIndexOrThrow("name"));
                            String phone = businessCursor.getString(businessCursor.getColumnIndexOrThrow("phone"));
                            // Remove all non-numeric characters, which might exists in the phone number.
                            if (phone != null && !phone.isEmpty()) {
                                // Null or empty phone values are passed through unchanged.
                                phone = phone.replaceAll("[^0-9]", "");
                            }
                            String city = businessCursor.getString(businessCursor.getColumnIndexOrThrow("city"));
                            String address = businessCursor.getString(businessCursor.getColumnIndexOrThrow("address"));
                            String tagline = businessCursor.getString(businessCursor.getColumnIndexOrThrow("tagline"));
                            String email = businessCursor.getString(businessCursor.getColumnIndexOrThrow("email"));
                            String fb_id = businessCursor.getString(businessCursor.getColumnIndexOrThrow("fb_id"));
                            // Any positive flag is treated as 1 and any other value as 0.
                            int isEdited = businessCursor.getInt(businessCursor.getColumnIndexOrThrow("isEdited")) > 0 ? 1 : 0;
                            int isDeleted = businessCursor.getInt(businessCursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
                            String created_at = businessCursor.getString(businessCursor.getColumnIndexOrThrow("created_at"));
                            String updated_at = businessCursor.getString(businessCursor.getColumnIndexOrThrow("updated_at"));
                            String local_path=null , storage_path=null, currency=null,type=null,cat=null,typeValue=null,catValue=null;
                            //These columns may be missing, so they are read inside a try..catch block.
                            try{
                                local_path=businessCursor.getString(businessCursor.getColumnIndexOrThrow("local_path"));
                                storage_path=businessCursor.getString(businessCursor.getColumnIndexOrThrow("storage_path"));
                                currency=businessCursor.getString(businessCursor.getColumnIndexOrThrow("currency"));
                                type=businessCursor.getString(businessCursor.getColumnIndexOrThrow("type"));
                                if(type!=null && !type.isEmpty()){
                                    String[] split_business_type = type.split("-");
                                    if(split_business_type.length>=2){
                                        String raw_type = type;
                                        type=split_business_type[0].trim();
                                        // typeValue is cut at a fixed offset of 2 characters, not
                                        // at the dash, so it only matches the text after the dash
                                        // when the part before it is one character. For example,
                                        // "1-Retail" gives type "1" and typeValue "Retail".
                                        typeValue=raw_type.substring(2).trim();
                                    }
                                }
                                cat=businessCursor.getString(businessCursor.getColumnIndexOrThrow("category"));
                                if(cat!=null && !cat.isEmpty()){
                                    String[] split_business_category = cat.split("-");
                                    if(split_business_category.length>=2){
                                        String raw_cat = cat;
                                        cat=split_business_category[0].trim();
                                        // catValue is cut at a fixed offset of 4 characters, so
                                        // "123-Food" gives cat "123" and catValue "Food". A
                                        // shorter value such as "a-b" throws here after cat is
                                        // already set, and the catch below leaves catValue null.
                                        catValue=raw_cat.substring(4).trim();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            String gender=null,bOwner=null;
                            try{
                                gender = businessCursor.getString(businessCursor.getColumnIndexOrThrow("gender"));
                                bOwner = businessCursor.getString(businessCursor.getColumnIndexOrThrow("owner_name"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            String pst=null;
                            //The 'serverTime' column may be missing, so it is read inside a try-catch block.
                            try{
                                pst = businessCursor.getString(businessCursor.getColumnIndexOrThrow("serverTime"));
                            }catch (Exception e){}

                            if (fb_id != null && !fb_id.isEmpty()) {
                                // Deletion takes priority over an edit, so a row that is both
                                // deleted and edited is sent as deleted.
                                if(isDeleted!=0){ //If business is deleted on local device.
                                    Map<String, Object> updateBusinessDetails = new HashMap<>();
                                    updateBusinessDetails.put("name", name);
                                    updateBusinessDetails.put("phone", phone);
                                    updateBusinessDetails.put("gender", gender);
                                    updateBusinessDetails.put("owner", bOwner);
                                    updateBusinessDetails.put("category", tagline);
                                    updateBusinessDetails.put("city", city);
                                    updateBusinessDetails.put("address", address);
                                    updateBusinessDetails.put("email", email);
                                    updateBusinessDetails.put("deleted", true);
                                    // In updateChildren a null value removes that child, so any
                                    // earlier "restored" flag is cleared when the business is
                                    // marked deleted.
                                    updateBusinessDetails.put("restored", null);
                                    updateBusinessDetails.put("currency", currency);
                                    updateBusinessDetails.put("sPath", storage_path);
                                    updateBusinessDetails.put("created_at", created_at);
                                    updateBusinessDetails.put("updated_at", updated_at);
                                    updateBusinessDetails.put("type", type);
                                    updateBusinessDetails.put("typeValue", typeValue);
                                    updateBusinessDetails.put("cat", cat);
                                    updateBusinessDetails.put("catValue", catValue);

                                    // pst_sync is only sent when a server time is known; otherwise
                                    // the existing remote value is left as it is, because
                                    // updateChildren only touches the keys in the map.
                                    if(MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                        updateBusinessDetails.put("pst_sync",MyApplication.serverTime);

                                    // total_entries counts uploads started and completed counts
                                    // uploads that reached either callback; both are bumped on the
                                    // failure path too.
                                    total_entries++;
                                    referenceBusinessTable.child(fb_id).updateChildren(updateBusinessDetails)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    completed++;
                                                    // This runs only after the server has accepted the
                                                    // deleted state.
                                                    MyApplication.DA.DELETEALLFROMFIREBASE(id);
                                                    // B_Details is written only after the Business write
                                                    // succeeded. The result of this write is not
                                                    // observed and not counted.
                                                    referenceBDetailsTable.child(fb_id).updateChildren(updateBusinessDetails); //Mirror the details to the B_Details node.
                                                    backupSuccess();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    completed++;
                                                    backupFailed(e);
                                                }
                                            });
                                }
                                else if(isEdited!=0){
                                        // Update the business details for current user on Firebase db.
                                    Map<String, Object> updateBusinessDetails = new HashMap<>();
                                    updateBusinessDetails.put("name", name);
                                    updateBusinessDetails.put("phone", phone);
                                    updateBusinessDetails.put("gender", gender);
                                    updateBusinessDetails.put("owner", bOwner);
                                    updateBusinessDetails.put("category", tagline);
                                    updateBusinessDetails.put("city", city);
                                    updateBusinessDetails.put("address", address);
                                    updateBusinessDetails.put("email", email);
                                    // Null removes the "deleted" child, so an edited row is shown
                                    // as not deleted on the server.
                                    updateBusinessDetails.put("deleted",null);
                                    updateBusinessDetails.put("currency", currency);
                                    updateBusinessDetails.put("sPath", storage_path);
                                    updateBusinessDetails.put("updated_at", updated_at);
                                    updateBusinessDetails.put("created_at", created_at);
                                    updateBusinessDetails.put("type", type);
                                    updateBusinessDetails.put("typeValue", typeValue);
                                    updateBusinessDetails.put("cat", cat);
                                    updateBusinessDetails.put("catValue", catValue);

                                    if(MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                        updateBusinessDetails.put("pst_sync",MyApplication.serverTime);

                                    total_entries++;
                                    referenceBusinessTable.child(fb_id).updateChildren(updateBusinessDetails)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    completed++;
                                                    // The edit flag is updated only after a successful
                                                    // write, so a failed write leaves the row to be sent
                                                    // again.
                                                    MyApplication.DA.updateBusinessSyncStatusOnEdit(id, true, false);
                                                    referenceBDetailsTable.child(fb_id).updateChildren(updateBusinessDetails); //Mirror the details to the B_Details node.
                                                    backupSuccess();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    completed++;
                                                    backupFailed(e);
                                                }
                                            });
                                        // This image handling runs as soon as the upload is
                                        // started, without waiting for it to succeed, and it is
                                        // not counted in total_entries.
                                        if(local_path!=null && !local_path.isEmpty()){
                                            // "deleted" in local_path marks an image removed on
                                            // the device. The remote sPath and the stored file
                                            // under Images/<phone>/Business/<fb_id>.jpg are only
                                            // cleared when a storage path was recorded.
                                            if(local_path.equals("deleted")){ //If the image is deleted locally, clear its storage path too.
                                                if(storage_path!=null && !storage_path.isEmpty()){
                                                    referenceBusinessTable.child(fb_id).child("sPath").setValue(null);
                                                    String StorageRef = "Images/"+ MyApplication.phone_without_plus+"/Business/"+fb_id+".jpg";
                                                    updateBusinessImagePath(StorageRef,id);
                                                }
                                            }
                                            else if(storage_path==null || storage_path.isEmpty()){
                                                // This starts right away, alongside the details
                                                // update above, and does not wait for it to finish.
                                                storeBusinessImages(fb_id,local_path);
                                            }
                                        }
                                }
                                //If business is neither deleted nor edited.
                                else{
                                    // Unchanged rows send pst but neither "deleted" nor "sPath",
                                    // so those remote values are kept as they are.
                                    Map<String, Object> updateBusinessDetails = new HashMap<>();
                                    updateBusinessDetails.put("name", name);
                                    updateBusinessDetails.put("phone", phone);
                                    updateBusinessDetails.put("gender", gender);
                                    updateBusinessDetails.put("owner", bOwner);
                                    updateBusinessDetails.put("category", tagline);
                                    updateBusinessDetails.put("city", city);
                                    updateBusinessDetails.put("email", email);
                                    updateBusinessDetails.put("address", address);
                                    updateBusinessDetails.put("currency", currency);
                                    updateBusinessDetails.put("created_at", created_at);
                                    updateBusinessDetails.put("updated_at", updated_at);
                                    updateBusinessDetails.put("type", type);
                                    updateBusinessDetails.put("typeValue", typeValue);
                                    updateBusinessDetails.put("cat", cat);
                                    updateBusinessDetails.put("catValue", catValue);
                                    updateBusinessDetails.put("pst", pst); //server time stamp stored in the local row.

                                    if(MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                        updateBusinessDetails.put("pst_sync",MyApplication.serverTime);

                                    total_entries++;
                                    // A final copy is needed for the success listener because
                                    // local_path is reassigned above.
                                    String local_path_final = local_path;
                                    referenceBusinessTable.child(fb_id).updateChildren(updateBusinessDetails)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    completed++;
                                                    // The row is marked as synced only after the server
                                                    // has accepted it; a failure leaves it unchanged.
                                                    MyApplication.DA.updateBusinessSyncStatus(id, fb_id, true, false);
                                                    referenceBDetailsTable.child(fb_id).updateChildren(updateBusinessDetails); //Mirror the details to the B_Details node.

                                                    if (local_path_final != null && !local_path_final.isEmpty()) {
                                                        // Images of a row are uploaded only after its
                                                        // details are stored.
                                                        storeBusinessImages(fb_id, local_path_final);
                                                    }
                                                    backupSuccess();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    completed++;
                                                    backupFailed(e);
                                                }
                                            });
                                }
                            }
                            //If fb_id doesn't exists in the table.
                            else{

                                // local_path is reassigned inside the try block, so it is not
                                // effectively final and cannot be captured by the listener; this
                                // copy can.
                                String local_path_final = local_path;
                                // Generate the push key for the new business.
                                String pushKey = referenceBusinessTable.push().getKey();
                                // Store the business details on firebase.
                                if (pushKey != null && !pushKey.isEmpty()) {
                                    // Save the new key locally before uploading.
                                    MyApplication.DA.updateBusinessSyncStatus(id, pushKey, false,true);

                                    Map<String, Object> businessDetails = new HashMap<>();
                                    businessDetails.put("name", name);
                                    businessDetails.put("phone", phone);
                                    businessDetails.put("gender", gender);
                                    businessDetails.put("owner", bOwner);
                                    businessDetails.put("category", tagline);
                                    businessDetails.put("city", city);
                                    businessDetails.put("email", email);
                                    businessDetails.put("address", address);
                                    businessDetails.put("currency", currency);
                                    businessDetails.put("created_at", created_at);
                                    businessDetails.put("updated_at", updated_at);
                                    businessDetails.put("type", type);
                                    businessDetails.put("typeValue", typeValue);
                                    businessDetails.put("cat", cat);
                                    businessDetails.put("catValue", catValue);
                                    businessDetails.put("pst", pst); //server time stamp stored in the local row.

                                    if(MyApplication.serverTime!=null && !MyApplication.serverTime.isEmpty())
                                        businessDetails.put("pst_sync",MyApplication.serverTime);

                                    // For a new row that is not deleted, the "deleted" key is left
                                    // out entirely rather than set to false.
                                    if(isDeleted!=0) //If business is deleted on local device but not yet uploaded.
                                        businessDetails.put("deleted",true);

                                    total_entries++;
                                    referenceBusinessTable.child(pushKey).updateChildren(businessDetails)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    completed++;
                                                    MyApplication.DA.updateBusinessSyncStatus(id, pushKey, true, false); //Mark the business as synced.
                                                    referenceBDetailsTable.child(pushKey).updateChildren(businessDetails); //Mirror the details to the B_Details node.

                                                    if (local_path_final != null && !local_path_final.isEmpty()) {
                                                        // The image is stored under the new push key, which
                                                        // is the same key used for the details.
                                                        storeBusinessImages(pushKey, local_path_final);
                                                    }
                                                    backupSuccess();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    completed++;
                                                    backupFailed(e);
                                                }
                                            });
                                }
                            }
                        }
                    }
                    // Continue with the clients.
                    syncClients();
                }
            }
        });
    }


    /*
     * Activity that uploads local records to the Firebase Realtime Database, one path per user under
     * "Users/<phone>/Business".
     */
    // Syncs the local cash register entries to Firebase, then starts the remaining backup steps.
    private void syncCashRegister(){
        // All writes below are asynchronous. The method returns, and the later backup steps start,
        // before any callback has run.
        try {
            Cursor cursor = MyApplication.DA.getCashRegister();
            if (cursor.getCount()>0){
                DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                while (cursor.moveToNext()){
                    final String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    double cashIN = cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN"));
                    double cashOUT = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));
                    String entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                    String fId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    boolean isEdited = cursor.getInt(cursor.getColumnIndexOrThrow("isEdited")) > 0;
                    boolean isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0;
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String ref = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    // An empty local_path becomes null. A null value in updateChildren deletes the
                    // "ref" key on the server instead of storing "".
                    if (ref != null){
                        if (ref.isEmpty()){
                            ref = null;
                        }
                    }

                    //notes check
                    String bill;
                    // Splits stored details into note text and a bill part at the "_bill_" marker.
                    // "rent_bill_12" gives notes "rent" and bill "12". "_bill_12" gives bill "12"
                    // and no notes.
                    if (notes != null){
                        if (!notes.isEmpty()){
                            if (notes.contains("_bill_")){
                                if (notes.startsWith("_bill_")){
                                    bill = notes.replace("_bill_","");
                                    notes = null;
                                } else {
                                    try {
                                        // String.split drops trailing empty parts. "rent_bill_"
                                        // gives a one-element array, so the note is kept and bill
                                        // is null. With more than one marker, only the first two
                                        // parts are used.
                                        String[] array = notes.split("_bill_");
                                        if (array.length>1){
                                            notes = array[0];
                                            bill = array[1];
                                        } else {
                                            notes = notes.replace("_bill_","");
                                            bill = null;
                                        }
                                    } catch (Exception e){
                                        e.printStackTrace();
                                        bill = null;
                                    }
                                }
                            } else {
                                bill = null;
                            }
                        } else {
                            notes = null;
                            bill = null;
                        }
                    } else {
                        notes = null;
                        bill = null;
                    }

                    //get server Time
                    String pst = null;
                        // The serverTime column may not exist. The error is ignored and pst stays
                        // null, so the "pst" key is removed where it is sent.
                        try{
                            pst = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                        } catch (Exception e){

                        }
                    String invId;
                    // A missing invId column falls back to "", not null. ai_invoice_id is then
                    // written as an empty string rather than removed.
                    try{
                        invId = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
                    } catch (Exception e){
                        e.printStackTrace();
                        invId = "";
                    }

                    // The US locale fixes "." as the decimal separator. Grouping commas are then
                    // removed, and the default format keeps at most three decimals: 1234.5678
                    // becomes "1234.568" and 1000.0 becomes "1000". Amounts are stored as strings.
                    String CASH_IN = NumberFormat.getNumberInstance(Locale.US).format(cashIN).replace(",","");
                    String CASH_OUT = NumberFormat.getNumberInstance(Locale.US).format(cashOUT).replace(",","");
                    // A non-empty fb_id is the entry's existing path relative to myRef, for
                    // example "<fId>/CashRegister/<key>". Firebase child() accepts such a
                    // slash-separated path.
                    if (fId != null && !fId.isEmpty()){
                        if (isDeleted){
                            Map<String,Object> productMap = new HashMap<>();
                            productMap.put("cashIN",CASH_IN);
                            productMap.put("cashOUT",CASH_OUT);
                            productMap.put("entryDate",entryDate);
                            productMap.put("notes",notes);
                            productMap.put("bill",bill);
                            productMap.put("created_at",created_at);
                            productMap.put("updated_at",updated_at);
                            productMap.put("ai_invoice_id",invId);
                            productMap.put("ref",ref);
                            // pDel is set to true only when storage_path is "pDel". For any other
                            // deleted entry the pDel key is removed, while deleted is always true.
                            if (storage_path.equals("pDel")){
                                productMap.put("deleted",true);
                                productMap.put("pDel",true);
                            } else {
                                productMap.put("pDel",null); //null value removes pDel node.
                                productMap.put("deleted",true);
                            }

                            //add pst server Time
                            if (MyApplication.serverTime != null){
                                if (!MyApplication.serverTime.isEmpty()){
                                    productMap.put("pst_sync",MyApplication.serverTime);
                                }
                            }

                            //fb insert
                            total_entries++;
                            // The local delete status is updated only after the server confirms. A
                            // failure leaves the local row unchanged.
                            myRef.child(fId).updateChildren(productMap)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            completed++;
                                            MyApplication.DA.registerDeleteStatus(id);
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            completed++;
                                            backupFailed(e);
                                        }
                                    });

                        } else if (isEdited){
                            Map<String,Object> productMap = new HashMap<>();
                            productMap.put("cashIN",CASH_IN);
                            productMap.put("cashOUT",CASH_OUT);
                            productMap.put("entryDate",entryDate);
                            productMap.put("deleted",null);
                            productMap.put("pDel",null); //delete key
                            productMap.put("ref",ref);
                            productMap.put("notes",notes);
                            productMap.put("bill",bill);
                            productMap.put("ai_invoice_id",invId);
                            productMap.put("created_at",created_at);
                            productMap.put("updated_at",updated_at);

                            //add pst server Time
                            if (MyApplication.serverTime != null){
                                if (!MyApplication.serverTime.isEmpty()){
                                    productMap.put("pst_sync",MyApplication.serverTime);
                                }
                            }


                            //fb insert
                            total_entries++;
                            myRef.child(fId).updateChildren(productMap)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            completed++;
                                            try {
                                                MyApplication.DA.changeStatusOfCashRegister(id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            completed++;
                                            backupFailed(e);
                                        }
                                    });

                        } else {
                            Map<String,Object> productMap = new HashMap<>();
                            productMap.put("cashIN",CASH_IN);
                            productMap.put("cashOUT",CASH_OUT);
                            productMap.put("entryDate",entryDate);
                            productMap.put("notes",notes);
                            productMap.put("bill",bill);
                            productMap.put("ref",ref);
                            productMap.put("ai_invoice_id",invId);
                            productMap.put("created_at",created_at);
                            productMap.put("updated_at",updated_at);
                            productMap.put("pst",pst);
                            //add pst server Time
                            try{
                                if (MyApplication.serverTime != null){
                                    if (!MyApplication.serverTime.isEmpty()){
                                        productMap.put("pst_sync",MyApplication.serverTime);
                                    }
                                }
                                // Zero is read as "no location". Both coordinates must be non-zero
                                // for either one to be sent.
                                if (MyApplication.latitude != 0 && MyApplication.longitude != 0){
                                    productMap.put("lat",MyApplication.latitude);
                                    productMap.put("lng",MyApplication.longitude);
                                }
                                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()){
                                    productMap.put("ip",MyApplication.ipAddress);
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }


                            //fb insert
                            total_entries++;
                            myRef.child(fId).updateChildren(productMap)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            completed++;
                                            try {
                                                MyApplication.DA.changeStatusOfCashRegister(id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            completed++;
                                            backupFailed(e);
                                        }
                                    });
                        }

                    } else {
                        // Without an fb_id, the parent key comes from the separate "fId" column.
                        // If that column is null or empty, the row is skipped and nothing is
                        // counted for it.
                        String upper_fId = cursor.getString(cursor.getColumnIndexOrThrow("fId"));
                        if (upper_fId != null){

                            if (!upper_fId.isEmpty()){
                                // push() generates a unique key on the device without a network
                                // round trip.
                                String key = myRef.child(upper_fId).child("CashRegister").push().getKey();
                                if (key != null){
                                    if (!key.isEmpty()){

                                        //insert fb key into local
                                        String fbkey = upper_fId+"/CashRegister/"+key;
                                        // The generated path is given to the local store before
                                        // the write is issued, so it is recorded even if the write
                                        // then fails.
                                        MyApplication.DA.insert_fb_key_of_register(id,fbkey);

                                        //update data
                                        Map<String,Object> productMap = new HashMap<>();
                                        productMap.put("cashIN",CASH_IN);
                                        productMap.put("cashOUT",CASH_OUT);
                                        productMap.put("entryDate",entryDate);
                                        productMap.put("notes",notes);
                                        productMap.put("bill",bill);
                                        productMap.put("ref",ref);
                                        productMap.put("ai_invoice_id",invId);
                                        productMap.put("created_at",created_at);
                                        productMap.put("updated_at",updated_at);
                                        productMap.put("pst",pst);
                                        // An entry that is new to the server and already deleted
                                        // is still uploaded, carrying the same deleted/pDel flags
                                        // as the update path.
                                        if (isDeleted){
                                            if (storage_path.equals("pDel")){
                                                productMap.put("deleted",true);
                                                productMap.put("pDel",true);
                                            } else {
                                                productMap.put("pDel",null); //null value removes pDel node.
                                                productMap.put("deleted",true);
                                            }
                                        }

                                        //add pst server Time
                                        try{
                                            if (MyApplication.serverTime != null){
                                                if (!MyApplication.serverTime.isEmpty()){
                                                    productMap.put("pst_sync",MyApplication.serverTime);
                                                }
                                            }
                                            if (MyApplication.latitude != 0 && MyApplication.longitude != 0){
                                                productMap.put("lat",MyApplication.latitude);
                                                productMap.put("lng",MyApplication.longitude);
                                            }
                                            if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()){
                                                productMap.put("ip",MyApplication.ipAddress);
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }


                                        //fb insert
                                        total_entries++;
                                        myRef.child(upper_fId).child("CashRegister").child(key).updateChildren(productMap)
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void unused) {
                                                        completed++;
                                                        try {
                                                            MyApplication.DA.changeStatusOfCashRegister(id);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                })
                                                .addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        completed++;
                                                        backupFailed(e);
                                                    }
                                                });

                                    }
                                }

                            }
                        }
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // When isReverted is set, it is cleared for the duration of the uploads. After a 30000 ms
        // (30 s) delay it is set back to true and backupStatus runs.
        if (SharedPreferenceClass.getBooleanValue("isReverted",false)){
            SharedPreferenceClass.setBooleanValue("isReverted",false);
            sendItemsToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
            sendInvoiceToFirebase(MyApplication.DA);
            sendStafftoFirebase(MyApplication.DA);
            sendAttendancetoFirebase(MyApplication.DA);
            sendSalarytoFirebase(MyApplication.DA);
            saveTransactionImagesToFirebaseStorage(MyApplication.DA);
            // new Handler() without arguments binds to the calling thread's Looper. Posting
            // through runOnUiThread makes the delayed task run on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferenceClass.setBooleanValue("isReverted",true);
                            backupStatus();
                        }
                    },30000);
                }
            });
        } else {
            sendItemsToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
            sendInvoiceToFirebase(MyApplication.DA);
            sendStafftoFirebase(MyApplication.DA);
            sendAttendancetoFirebase(MyApplication.DA);
            sendSalarytoFirebase(MyApplication.DA);
            saveTransactionImagesToFirebaseStorage(MyApplication.DA);
            // This runs right away, while the writes started above may still be pending.
            backupStatus();
        }
    }


    /*
     * Activity that pushes locally stored records to Firebase; the two counters below track one backup
     * run.
     *
     * Sends every client row with a business id to Users/<phone_without_plus>/Business, choosing
     * create, soft delete, edit or plain resend from the row's fb_id and flags, then moves on to
     * transactions.
     */
    private void syncClients() {
        Cursor clients_cursor = MyApplication.DA.getClients();
        // With no client rows nothing is written, but transaction sync still runs below.
        if (clients_cursor.getCount() > 0) {
            // Every fb_id stored locally is a path relative to this node, so ref.child(fb_id)
            // reaches the client record.
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("Users")
                    .child(MyApplication.phone_without_plus).child("Business");
            while (clients_cursor.moveToNext()) {

                // Rows without an fId are skipped entirely and are never counted in total_entries.
                String business_id = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("fId"));
                if (business_id != null && !business_id.isEmpty()) {
                    // business id ok //
                    String id = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("id"));

                    String name = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("name"));
                    String phoneRaw = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("phone"));

                    String country_code = null;
                    String phone = null;

                    if (phoneRaw == null || phoneRaw.isEmpty()) {
                        // ✅ KEEP NULL – do NOT parse
                        country_code = null;
                        phone = null;
                    } else {
                        // Only an exact two-part split gives a country code, e.g. "+92-3001234567"
                        // gives "92" plus remove92("3001234567"). Java drops trailing empty
                        // strings, so "0300-" splits into one part and, like a number with no dash
                        // or with two dashes, goes to formatPhone with country_code left null.
                        String[] phoneParts = phoneRaw.split("-");

                        if (phoneParts.length == 2) {
                            country_code = phoneParts[0].replaceAll("[^0-9]", "");
                            phone = remove92(phoneParts[1]);
                        } else {
                            // fallback (no "-" separator)
                            phone = formatPhone(phoneRaw);
                        }

                        // safety
                        if (phone.isEmpty()) {
                            phone = null;
                            country_code = null;
                        }
                    }
                    // The raw, unparsed phone value; it is written as "account" for type 2 only.
                    String account = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("phone"));
                    String amount_str = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("amount"));
                    String subamount_str = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("subamount"));
                    String paydate_str = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("paydate"));
                    // For type 2 this value is written as "title", for other types as
                    // "notification".
                    String note = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("notification"));
                    // The status column carries the address as JSON. An empty value, or any text
                    // containing "you'll" in any case, is treated as no address.
                    String address = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("status"));
                    String fb_id = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("fb_id"));

                    String house = null, landmark = null, postcode = null, city = null, province = null;
                    if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                        try {
                            // A missing key makes getString throw. Parts read before the failure
                            // stay set, and address keeps the raw column text.
                            JSONObject json_obj = new JSONObject(address);
                            house = json_obj.getString("flat");
                            landmark = json_obj.getString("landmark");
                            postcode = json_obj.getString("pincode");
                            city = json_obj.getString("city");
                            province = json_obj.getString("state");
                            // Parts are joined before empty ones become null, so empty parts leave
                            // extra spaces and trim only clears the ends. Example: flat "",
                            // landmark "", pincode "", city "X", state "" gives "   X " and then
                            // "X".
                            address = house + " " + landmark + " " + postcode + " " + city + " " + province;
                            address = address.trim();
                            if (house.isEmpty()) {
                                house = null;
                            }
                            if (landmark.isEmpty()) {
                                landmark = null;
                            }
                            if (postcode.isEmpty()) {
                                postcode = null;
                            }
                            if (city.isEmpty()) {
                                city = null;
                            }
                            if (province.isEmpty()) {
                                province = null;
                            }
                            if (address.isEmpty()) {
                                address = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        address = null;
                    }

                    // Any positive value counts as set; 0 counts as clear.
                    int isDeleted = clients_cursor.getInt(clients_cursor.getColumnIndexOrThrow("isDeleted"));
                    boolean deleted = true;
                    if (isDeleted > 0) {
                        deleted = true;
                    } else {
                        deleted = false;
                    }
                    int isEdited = clients_cursor.getInt(clients_cursor.getColumnIndexOrThrow("isEdited"));
                    boolean edited = true;
                    if (isEdited > 0) {
                        edited = true;
                    } else {
                        edited = false;
                    }
                    // getColumnIndexOrThrow throws when a column is absent, so optional columns
                    // fall back to null, or to 0 for the int columns.
                    String server_time = null;
                    try {
                        server_time = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception ignored) {
                    }

                    String created_at = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("updated_at"));

                    String local_path = null;
                    String s_path = null;
                    // If storage_path is absent but local_path is present, local_path keeps its
                    // value and s_path stays null.
                    try {
                        local_path = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("local_path"));
                        s_path = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("storage_path"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int type = 0;
                    try {
                        type = clients_cursor.getInt(clients_cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception ignored) {
                    }

                    int isArchived = 0;
                    try {
                        isArchived = clients_cursor.getInt(clients_cursor.getColumnIndexOrThrow("isArchived"));
                    } catch (Exception ignored) {
                    }

                    // ✅ Parse phone2 (alt phone) and read CNIC; CNIC stays null if anything here fails
                    String phone2 = null;
                    String country_code2 = null;
                    String cnic = null;
                    try {
                        // If anything after this read throws, phone2 may still hold the raw column
                        // value.
                        phone2 = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("phone2"));
                        if (phone2 != null && !phone2.isEmpty()) {
                            String[] parts2 = phone2.split("-");
                            if (parts2.length == 2) {
                                country_code2 = parts2[0].replaceAll("[^0-9]", "");
                                phone2 = remove92(parts2[1]);
                            } else {
                                phone2 = formatPhone(phone2);
                            }
                            if (phone2.isEmpty()) { phone2 = null; country_code2 = null; }
                        } else {
                            phone2 = null;
                        }
                        cnic = clients_cursor.getString(clients_cursor.getColumnIndexOrThrow("cnic"));
                    } catch (Exception e) { e.printStackTrace(); }

                    // No fb_id yet means the client has never been written to Firebase.
                    if (fb_id == null || fb_id.isEmpty()) {
                        // user will be added for first time in FB
                        String key = ref.child(business_id).child("Clients").push().getKey();
                        if (key != null && !key.isEmpty()) {
                            // For business "B1" and key "K", this gives "B1/Clients/K", which sits
                            // under ref.
                            String fb_idr = business_id + "/Clients/" + key;
                            // The new path is recorded for the row before the write is sent.
                            MyApplication.DA.updateClientsSync(id, fb_idr, false, true);
                            // Anonymous listeners can capture only effectively final locals, and
                            // several of these are reassigned above, so these copies hold their
                            // current values.
                            String final_updated_at = updated_at;
                            String final_created_at = created_at;
                            String finalFb_idr = fb_idr;
                            String finalCountry_code = country_code;
                            String finalPhone = phone;
                            String finalAccount = account;
                            String finalServer_time = server_time;
                            int finalType = type;
                            int finalIsArchived = isArchived;
                            String finalS_path = s_path;
                            String finalHouse = house;
                            String finalLandmark = landmark;
                            String finalPostcode = postcode;
                            String finalCity = city;
                            String finalProvince = province;
                            String finalAmount_str = amount_str;
                            String finalSubamount_str = subamount_str;
                            String finalPaydate_str = paydate_str;
                            String finalNote = note;
                            String finalLocal_path = local_path;
                            String finalAddress = address;
                            String finalPhone2 = phone2;
                            String finalCountry_code2 = country_code2;
                            String finalCnic = cnic;

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("name", name);
                            map.put("type", finalType);
                            map.put("isArchived", finalIsArchived);
                            map.put("amount", finalAmount_str);
                            map.put("subamount", finalSubamount_str);
                            map.put("address", finalAddress);
                            map.put("created_at", final_created_at);
                            map.put("updated_at", final_updated_at);
                            // Type 2 records carry only account and title besides the shared
                            // fields. Every other type carries phone, address parts, alternate
                            // phone and CNIC.
                            if (finalType == 2) {
                                map.put("account", finalAccount);
                                map.put("title", finalNote);
                            } else {
                                map.put("phone", finalPhone);
                                map.put("country_code", finalCountry_code);
                                map.put("paydate", finalPaydate_str);
                                map.put("notification", finalNote);
                                map.put("sPath", finalS_path);
                                map.put("house", finalHouse);
                                map.put("nearby", finalLandmark);
                                map.put("postcode", finalPostcode);
                                map.put("city", finalCity);
                                map.put("province", finalProvince);
                                map.put("phone2", finalPhone2);
                                map.put("code2", finalCountry_code2);
                                map.put("cnic", finalCnic);
                            }
                            // In this branch "deleted" is written only when set, and it is never
                            // cleared.
                            if (deleted) {
                                map.put("deleted", true);
                            }
                            // Device and version fields are sent only on create and on plain
                            // resend, never on the delete or edit writes.
                            String androidId = SharedPreferenceClass.getValue("androidId", null);
                            map.put("app", MyApplication.app_version);
                            map.put("deviceId", androidId);
                            map.put("platform", "1");
                            // A null row serverTime removes "pst", because updateChildren deletes
                            // keys whose value is null.
                            map.put("pst", finalServer_time);
                            // Without a global server time, "pst_sync" is left out and any
                            // existing server value stays unchanged.
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                map.put("pst_sync", MyApplication.serverTime);
                            }
                            total_entries += 1;
                            // Listeners added without an executor run on the main thread, so the
                            // counters are only changed there.
                            ref.child(fb_idr).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    completed += 1;
                                    MyApplication.DA.updateClientsSync(id, finalFb_idr, true, false);
                                    if (finalLocal_path != null && !finalLocal_path.isEmpty()) {
                                        // The image upload starts only after the record write
                                        // succeeds, under the newly created path.
                                        storeClientImages(finalFb_idr, finalLocal_path);
                                    }
                                    backupSuccess();
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    completed += 1;
                                    backupFailed(e);
                                }
                            });
                        }
                    } else {
                        // fb id not null
                        if (deleted) {
                            // A deleted client with an fb_id is soft-deleted on the server. The
                            // record keeps its data with deleted = true.
                            String finalCountry_code1 = country_code;
                            String finalPhone1 = phone;
                            String finalAccount1 = account;
                            int finalType1 = type;
                            int finalIsArchived1 = isArchived;
                            String finalS_path1 = s_path;
                            String finalHouse1 = house;
                            String finalLandmark1 = landmark;
                            String finalPostcode1 = postcode;
                            String finalCity1 = city;
                            String finalProvince1 = province;
                            String finalAmount_str1 = amount_str;
                            String finalSubamount_str1 = subamount_str;
                            String finalPaydate_str1 = paydate_str;
                            String finalNote1 = note;
                            String finalUpdated_at1 = updated_at;
                            String finalCreated_at1 = created_at;
                            String finalAddress1 = address;
                            String finalPhone21 = phone2;
                            String finalCountry_code21 = country_code2;
                            String finalCnic1 = cnic;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("name", name);
                            map.put("type", finalType1);
                            map.put("isArchived", finalIsArchived1);
                            map.put("amount", finalAmount_str1);
                            map.put("subamount", finalSubamount_str1);
                            map.put("address", finalAddress1);
                            map.put("deleted", true);

                            map.put("created_at", finalCreated_at1);
                            map.put("updated_at", finalUpdated_at1);
                            if (finalType1 == 2) {
                                map.put("account", finalAccount1);
                                map.put("title", finalNote1);
                            } else {
                                map.put("phone", finalPhone1);
                                map.put("country_code", finalCountry_code1);
                                map.put("paydate", finalPaydate_str1);
                                map.put("notification", finalNote1);
                                map.put("sPath", finalS_path1);
                                map.put("house", finalHouse1);
                                map.put("nearby", finalLandmark1);
                                map.put("postcode", finalPostcode1);
                                map.put("city", finalCity1);
                                map.put("province", finalProvince1);
                                map.put("phone2", finalPhone21);
                                map.put("code2", finalCountry_code21);
                                map.put("cnic", finalCnic1);
                            }
                            if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                map.put("pst_sync", MyApplication.serverTime);
                            }
                            total_entries += 1;
                            ref.child(fb_id).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    completed += 1;
                                    // The local row is removed only after the server accepts the
                                    // write. If the write fails, the row stays and is sent again
                                    // on the next run.
                                    MyApplication.DA.DELETEUser(id);
                                    backupSuccess();
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    completed += 1;
                                    backupFailed(e);
                                }
                            });

                        } else {
                            if (edited) {
                                String finalCountry_code2 = country_code;
                                String finalPhone2 = phone;
                                String finalAccount2 = account;
                                int finalType2 = type;
                                int finalIsArchived2 = isArchived;
                                String finalS_path3 = s_path;
                                String finalHouse2 = house;
                                String finalLandmark3 = landmark;
                                String finalPostcode2 = postcode;
                                String finalCity2 = city;
                                String finalProvince2 = province;
                                String finalAmount_str2 = amount_str;
                                String finalSubamount_str2 = subamount_str;
                                String finalPaydate_str2 = paydate_str;
                                String finalNote2 = note;
                                String finalUpdated_at2 = updated_at;
                                String finalAddress2 = address;
                                String finalCreated_at2 = created_at;
                                String finalPhone22 = phone2;
                                String finalCountry_code22 = country_code2;
                                String finalCnic2 = cnic;

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("type", finalType2);
                                map.put("isArchived", finalIsArchived2);
                                map.put("amount", finalAmount_str2);
                                map.put("subamount", finalSubamount_str2);
                                map.put("address", finalAddress2);
                                // A null value removes "deleted" on the server, so editing a
                                // client clears an earlier soft delete.
                                map.put("deleted", null);
                                map.put("created_at", finalCreated_at2);
                                map.put("updated_at", finalUpdated_at2);
                                if (finalType2 == 2) {
                                    map.put("account", finalAccount2);
                                    map.put("title", finalNote2);
                                } else {
                                    map.put("phone", finalPhone2);
                                    map.put("country_code", finalCountry_code2);
                                    map.put("paydate", finalPaydate_str2);
                                    map.put("notification", finalNote2);
                                    map.put("sPath", finalS_path3);
                                    map.put("house", finalHouse2);
                                    map.put("nearby", finalLandmark3);
                                    map.put("postcode", finalPostcode2);
                                    map.put("city", finalCity2);
                                    map.put("province", finalProvince2);
                                    map.put("phone2", finalPhone22);
                                    map.put("code2", finalCountry_code22);
                                    map.put("cnic", finalCnic2);
                                }
                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                    map.put("pst_sync", MyApplication.serverTime);
                                }
                                total_entries += 1;
                                ref.child(fb_id).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {
                                        completed += 1;
                                        // Unlike create and resend, success here goes through the
                                        // edit-specific status update.
                                        MyApplication.DA.updateClientsSyncStatusOnEdit(id, true, false);
                                        backupSuccess();
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        completed += 1;
                                        backupFailed(e);
                                    }
                                });
                                // This image handling starts right away, without waiting for the
                                // record write above to finish.
                                if (local_path != null && !local_path.isEmpty()) {
                                    // The literal "deleted" in local_path marks a removed image
                                    // rather than a file path.
                                    if (local_path.equals("deleted")) {
                                        // image is deleted
                                        if (s_path != null && !s_path.isEmpty()) {
                                            // already uploaded
                                            ref.child(fb_id).child("sPath").setValue(null);
                                            // This keeps the last 13 characters of the name before
                                            // ".jpg"; e.g. "a/b/ABCDEFGHIJKLM.jpg" gives
                                            // "ABCDEFGHIJKLM". It then rebuilds the storage and
                                            // thumbnail paths from that name.
                                            String image_name = s_path.split(".jpg")[0];
                                            int length = image_name.length();
                                            image_name = image_name.substring(length - 13);
                                            String local_path_final = "Images/" + MyApplication.phone_without_plus + "/Clients/" + image_name + ".jpg";
                                            String local_path_thumb = "Images/" + MyApplication.phone_without_plus + "/Clients/" + image_name + "_thumb.jpg";
                                            updateClientImagePath(id, local_path_final, local_path_thumb);
                                        }
                                    } else {
                                        // An image that already has a storage path is not uploaded
                                        // again.
                                        if (s_path == null || s_path.isEmpty()) {
                                            // not uploaded now upload
                                            storeClientImages(fb_id, local_path);
                                        }
                                    }
                                }
                            } else {
                                // The row has an fb_id but is neither deleted nor edited, so the
                                // full record is sent again under the existing path.
                                String finalCountry_code3 = country_code;
                                String finalPhone3 = phone;
                                String finalAccount3 = account;
                                int finalType3 = type;
                                int finalIsArchived3 = isArchived;
                                String finalS_path6 = s_path;
                                String finalHouse3 = house;
                                String finalLandmark6 = landmark;
                                String finalPostcode3 = postcode;
                                String finalCity3 = city;
                                String finalProvince3 = province;
                                String finalAmount_str3 = amount_str;
                                String finalSubamount_str3 = subamount_str;
                                String finalPaydate_str3 = paydate_str;
                                String finalNote3 = note;
                                String finalUpdated_at3 = updated_at;
                                String finalAddress3 = address;
                                String finalCreated_at3 = created_at;
                                String finalLocal_path5 = local_path;
                                String finalPhone23 = phone2;
                                String finalCountry_code23 = country_code2;
                                String finalCnic3 = cnic;

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("type", finalType3);
                                map.put("isArchived", finalIsArchived3);
                                map.put("amount", finalAmount_str3);
                                map.put("subamount", finalSubamount_str3);
                                map.put("address", finalAddress3);
                                map.put("created_at", finalCreated_at3);
                                map.put("updated_at", finalUpdated_at3);
                                if (finalType3 == 2) {
                                    map.put("account", finalAccount3);
                                    map.put("title", finalNote3);
                                } else {
                                    map.put("phone", finalPhone3);
                                    map.put("country_code", finalCountry_code3);
                                    map.put("paydate", finalPaydate_str3);
                                    map.put("notification", finalNote3);
                                    map.put("sPath", finalS_path6);
                                    map.put("house", finalHouse3);
                                    map.put("nearby", finalLandmark6);
                                    map.put("postcode", finalPostcode3);
                                    map.put("city", finalCity3);
                                    map.put("province", finalProvince3);
                                    map.put("phone2", finalPhone23);
                                    map.put("code2", finalCountry_code23);
                                    map.put("cnic", finalCnic3);
                                }
                                String androidId = SharedPreferenceClass.getValue("androidId", null);
                                map.put("app", MyApplication.app_version);
                                map.put("deviceId", androidId);
                                map.put("platform", "1");
                                map.put("pst", server_time);
                                if (MyApplication.serverTime != null && !MyApplication.serverTime.isEmpty()) {
                                    map.put("pst_sync", MyApplication.serverTime);
                                }
                                total_entries += 1;
                                ref.child(fb_id).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {
                                        completed += 1;
                                        // On success the existing fb_id is kept and the row is
                                        // marked synced.
                                        MyApplication.DA.updateClientsSync(id, fb_id, true, false);
                                        // Here the upload depends only on local_path, not on
                                        // s_path, so an image is sent even if it was uploaded
                                        // before.
                                        if (finalLocal_path5 != null && !finalLocal_path5.isEmpty()) {
                                            storeClientImages(fb_id, finalLocal_path5);
                                        }
                                        backupSuccess();
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        completed += 1;
                                        backupFailed(e);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
        // This runs as soon as the client writes have been queued, not after they finish.
        syncTransactions();
    }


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
    public static void invokeSendImagesToStorageRetry(BackupActivity activity) {
        activity.resumeImageSync();
    }

    public static void invokeStockImagesAPIError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onStockImagesApiError(z, e1);
    }

    public static void invokeSalaryAPIError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onSalaryApiError(z, e1);
    }

    public static void invokeInvoiceAPIError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onInvoiceAPIError(z, e1);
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

    public static void invokeGetLinkError(BackupActivity activity, VolleyError e1) {
        activity.onGetLinkError(e1);
    }

    public static void onImagesUploadFinished(BackupActivity activity) {
        activity.continueToSendImages();
    }

    private void verifyByJazz(String text) {
        try {
            getLink(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void invokeCheckNetwork(BackupActivity activity) {
        activity.resumeImageSync();
    }

    public static void runBackupTask1(BackupActivity activity) {
        activity.handleCheckHost();
    }

    /**
     * The parameter order here is (array, z), the reverse of the callback's (z, array).
     */
    public static void invokeExpenseImagesAPISuccess(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleExpenseImagesResponse(z, array);
    }

    public static void onBackupRequest11Response(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleClientResponse(z, array);
    }

    public static void invokeGetLinkSuccess(BackupActivity activity, String s) {
        activity.onGetLinkResponse(s);
    }

    public static void dispatchSendOtpResult(BackupActivity activity, String s, String s1) {
        activity.onSendOtpResponse(s, s1);
    }

    public static void invokeCashRegisterAPIError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.handleCashRegisterError(z, e1);
    }

    public static void invokeTransactionImagesAPIError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.handleTransactionImagesError(z, e1);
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

    @Override
    public void businessAPI(final boolean end) {

        // Counters are reset per page. Only one request is sent per page, so completed reaches
        // total_entries after that single response.
        total_entries = 0;
        completed = 0;
        // The next page is fetched by the same query with no offset. Paging forward therefore
        // depends on the rows sent here no longer being returned once their responses are applied.
        Cursor businessRecord = MyApplication.DA.getBusinessPaginated(perPage);
        if(businessRecord.getCount()>0){

            String urlValue = Urls.backupUrl + "/business/bulkCreateUpdateBusiness";

            logList = new ArrayList<>();
            // A full page (exactly perPage rows, 500) marks this run as paginated, so the next
            // page is requested once this one finishes. A final page of exactly 500 rows costs one
            // extra call, which finds no rows and falls through to the end branch.
            isPagination = businessRecord.getCount() == perPage;
            JSONArray epJsonArray = new JSONArray();
            String androidId = SharedPreferenceClass.getValue("androidId","");

            // Firebase storage folder for business images
            StorageReference storageReference = FirebaseStorage.getInstance().getReference().
                    child("Images").
                    child(MyApplication.phone_without_plus).
                    child("Business");

            while (businessRecord.moveToNext()) {

                int col = -1;
                String offlineId =  "";
                String serverId =  "";

                String created_at =  "";
                String updated_at =  "";

                String pst = null;
                String name =  "";
                String city =  "";
                String email =  "";
                String fullAddress =  "";
                String address =  "";
                String phone =  "";
                String tagline =  "";
                String category =  "";
                String type =  "";

                String catValue = null;
                String typeValue = null;

                String currency =  "";
                String owner_name =  "";
                String gender =  "";
                String localPath = "";
                String storagePath = "";
                int isDeleted = 0;
                int isDokaan = 0;

                String countryName = "";
                String featureName = "";
                String adminArea = "";
                String locality = "";
                String subLocality = "";
                String subAdminArea = "";
                String lat = "";
                String lng = "";
                String addressLine = "";

                String customerGave =  "", customerGot =  "";
                String supplierPurchase =  "", supplierPayment =  "";
                String bankIn =  "", bankOut =  "";

                //business Ids
                col = businessRecord.getColumnIndexOrThrow("offlineId");
                offlineId = nullToEmpty(businessRecord.getString(col));
                String id = businessRecord.getString(businessRecord.getColumnIndexOrThrow("id"));
                // An offline id containing any ASCII letter, or an empty one, is replaced with a
                // fresh id. For example "abc123" gets a new id, while "173045" is kept.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String oldOfflineId = offlineId;
                    offlineId = newOfflineId();
                    // keep the old id when the new one could not be stored
                    if (MyApplication.DA.updateOfflineId("Business", id, offlineId) <= 0){
                        offlineId = oldOfflineId;
                    }
                }
                serverId = businessRecord.getString(businessRecord.getColumnIndexOrThrow("serverId"));

                //business basic
                col = businessRecord.getColumnIndexOrThrow("name");
                name = businessRecord.getString(col);
                col = businessRecord.getColumnIndexOrThrow("phone");
                phone = businessRecord.getString(col) != null ? businessRecord.getString(col) : "";

                if(!phone.isEmpty()){
                    // Everything except digits is removed. For example "+1 (555) 010-0199" becomes
                    // "15550100199".
                    phone = phone.replaceAll("[^0-9]","");
                }

                String fb_id = businessRecord.getString(businessRecord.getColumnIndexOrThrow("fb_id"));

                col = businessRecord.getColumnIndexOrThrow("city");
                city = businessRecord.getString(col);

                col = businessRecord.getColumnIndexOrThrow("address");
                address = businessRecord.getString(col);
                col = businessRecord.getColumnIndexOrThrow("tagline");
                tagline = businessRecord.getString(col);
                col = businessRecord.getColumnIndexOrThrow("email");
                email = businessRecord.getString(col);

                // Any positive stored value is sent as deleted = 1.
                isDeleted = businessRecord.getInt(businessRecord.getColumnIndexOrThrow("isDeleted")) > 0? 1:0;

                col = businessRecord.getColumnIndexOrThrow("created_at");
                created_at = businessRecord.getString(col);
                col = businessRecord.getColumnIndexOrThrow("updated_at");
                updated_at = businessRecord.getString(col);

                //business paths, currency, type and category
                try {
                    col = businessRecord.getColumnIndexOrThrow("local_path");
                    localPath = businessRecord.getString(col);

                    col = businessRecord.getColumnIndexOrThrow("storage_path");
                    storagePath = businessRecord.getString(col);

                    col = businessRecord.getColumnIndexOrThrow("currency");
                    currency = businessRecord.getString(col);

                    col = businessRecord.getColumnIndexOrThrow("type");
                    String typeStr = businessRecord.getString(col);
                    if (typeStr != null && !typeStr.isEmpty()){
                        String [] typeArr = typeStr.split("-");
                        if (typeArr.length >=2){
                            type = typeArr[0].trim();
                            // This takes everything after the first two characters, so it assumes
                            // a one-character code before the dash. For example "A-Retail" gives
                            // type "A" and typeValue "Retail".
                            typeValue = typeStr.substring(2).trim();
                        }else {
                            type = typeStr;
                        }
                    }

                    col = businessRecord.getColumnIndexOrThrow("category");
                    String categoryStr = businessRecord.getString(col);
                    if (categoryStr != null && !categoryStr.isEmpty()){
                        String [] categoryArr = categoryStr.split("-");
                        if (categoryArr.length >= 2){
                            category = categoryArr[0].trim();
                            // This takes everything after the first four characters. For example
                            // "12 - Food" gives category "12", and substring(4) is " Food",
                            // trimmed to "Food". A code of a different width shifts that cut.
                            catValue = categoryStr.substring(4).trim();
                        }else {
                            category = categoryStr;
                        }
                    }

                    // The rupee sign is replaced by the ASCII "Rs" before sending. A null or empty
                    // currency is sent as "".
                    currency = currency == null || currency.isEmpty() ? "" :
                            currency.replace("₨","Rs");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //business owner
                try {
                    col = businessRecord.getColumnIndexOrThrow("gender");
                    gender = businessRecord.getString(col);
                    col = businessRecord.getColumnIndexOrThrow("owner_name");
                    owner_name = businessRecord.getString(col);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //serverTime
                try {col = businessRecord.getColumnIndexOrThrow("serverTime");pst = businessRecord.getString(col);} catch (Exception e) {}

                //isDokaan
                try {col = businessRecord.getColumnIndexOrThrow("isDokaan");isDokaan = businessRecord.getInt(col);} catch (Exception e) {}

                // FullAddress
                try {
                    col = businessRecord.getColumnIndexOrThrow("fullAddress");
                    fullAddress = businessRecord.getString(col);

                    // A stored value containing "null" anywhere, in any case, is skipped rather
                    // than parsed. Any parse failure leaves all address parts as "".
                    if(fullAddress != null && !fullAddress.isEmpty() && !fullAddress.toLowerCase().contains("null")){
                        JSONObject localObject = new JSONObject(fullAddress);
                        addressLine = localObject.has("addressLine") ? localObject.getString("addressLine") : "";
                        adminArea = localObject.has("adminArea") ? localObject.getString("adminArea") : "";
                        featureName = localObject.has("featureName") ? localObject.getString("featureName") : "";
                        subAdminArea = localObject.has("subAdminArea") ? localObject.getString("subAdminArea") : "";
                        countryName = localObject.has("countryName") ? localObject.getString("countryName") : "";
                        locality = localObject.has("locality") ? localObject.getString("locality") : "";
                        subLocality = localObject.has("subLocality") ? localObject.getString("subLocality") : "";
                        lat = localObject.has("lat") ? localObject.getString("lat") : "";
                        lng = localObject.has("lng") ? localObject.getString("lng") : "";
                    }
                } catch (JSONException e) {
                } catch (Exception e) {}

                // Image sync runs asynchronously and independently of the backup request. The
                // sPath sent below is the value read before any upload completes.
                if(((localPath != null && !localPath.isEmpty()))){
                    if(localPath.equals("deleted")){
                        if(storagePath != null && !storagePath.isEmpty()){
                            // Remote photos are always named fb_id + ".jpg" inside the
                            // Images/<phone>/Business folder.
                            StorageReference businessPhotoRef = storageReference.child(fb_id + ".jpg");
                            businessPhotoRef.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    try {
                                        // Local image paths are cleared only after the remote
                                        // delete succeeds. After a failed delete, the "deleted"
                                        // marker stays and the delete is retried on the next
                                        // backup.
                                        MyApplication.DA.updateBusinessImagePaths(id);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }});
                        }
                    }else if(storagePath == null || storagePath.isEmpty()){

                        Uri file = Uri.parse(localPath);
                        String imgFile = fb_id + ".jpg";
                        StorageReference businessPhotoRef = storageReference.child(imgFile);

                        businessPhotoRef.putFile(file).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                storageReference.child(imgFile).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        try {
                                            // The download URL is stored only after both the
                                            // upload and the URL lookup succeed. If either fails,
                                            // storage_path stays empty and the upload is retried
                                            // next time.
                                            MyApplication.DA.insertBusinessStoragePath(fb_id,uri.toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }

                // Dates that are not exactly 19 characters long are passed through correctDates.
                // Null dates are left null and sent as "".
                if(created_at != null){
                    if(created_at.length() != 19){
                        created_at = correctDates(created_at);
                    }
                }
                if(updated_at != null){
                    if(updated_at.length() != 19){
                        updated_at = correctDates(updated_at);
                    }
                }

                //business Amounts
                try {
                    col = businessRecord.getColumnIndexOrThrow("customer_gave");
                    // The US locale fixes "." as the decimal mark, and the grouping commas are
                    // then stripped. For example 1234567.891 becomes "1,234,567.891" and then
                    // "1234567.891". The default instance keeps at most three fraction digits, so
                    // 12.34567 is sent as "12.346".
                    customerGave =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(col)).replace(",","");
                    col = businessRecord.getColumnIndexOrThrow("customer_got");
                    customerGot =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(col)).replace(",","");

                    col = businessRecord.getColumnIndexOrThrow("supplier_purchase");
                    supplierPurchase =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(col)).replace(",","");
                    col = businessRecord.getColumnIndexOrThrow("supplier_payment");
                    supplierPayment =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(col)).replace(",","");

                    bankIn =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(businessRecord.getColumnIndexOrThrow("bank_in"))).replace(",","");
                    bankOut =  NumberFormat.getNumberInstance(Locale.US).format(businessRecord.getDouble(businessRecord.getColumnIndexOrThrow("bank_out"))).replace(",","");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JSONObject epJsonObject = new JSONObject();

                try {
                    epJsonObject.put("user_id",SharedPreferenceClass.getValue("LoginId",""));
                    epJsonObject.put("offline_id",offlineId);
                    epJsonObject.put("serverId",nullToEmpty(serverId));
                    epJsonObject.put("name",nullToEmpty(name));
                    epJsonObject.put("owner",nullToEmpty(owner_name));
                    epJsonObject.put("phone",nullToEmpty(phone));
                    epJsonObject.put("gender",nullToEmpty(gender));
                    epJsonObject.put("email",nullToEmpty(email));
                    epJsonObject.put("address",nullToEmpty(address));
                    epJsonObject.put("city",nullToEmpty(city));
                    epJsonObject.put("currency",nullToEmpty(currency));
                    // The "category" key carries the tagline, while "cat" carries the parsed
                    // category code.
                    epJsonObject.put("category",nullToEmpty(tagline));
                    epJsonObject.put("cat",nullToEmpty(category));
                    epJsonObject.put("catValue",nullToEmpty(catValue));
                    epJsonObject.put("type",nullToEmpty(type));
                    epJsonObject.put("typeValue",nullToEmpty(typeValue));
                    epJsonObject.put("sPath",nullToEmpty(storagePath));
                    epJsonObject.put("created_at",nullToEmpty(created_at));
                    epJsonObject.put("updated_at",nullToEmpty(updated_at));
                    epJsonObject.put("pst",nullToEmpty(pst));
                    epJsonObject.put("address_line",addressLine);
                    epJsonObject.put("admin_area",adminArea);
                    epJsonObject.put("feature_name",featureName);
                    epJsonObject.put("sub_admin_area",subAdminArea);
                    epJsonObject.put("country_name",countryName);
                    epJsonObject.put("locality",locality);
                    epJsonObject.put("sub_locality",subLocality);
                    epJsonObject.put("lat",lat);
                    epJsonObject.put("lng",lng);
                    epJsonObject.put("app",MyApplication.app_version);
                    epJsonObject.put("platform","1");
                    epJsonObject.put("device_id",nullToEmpty(androidId));
                    if (isDeleted!=0){
                        epJsonObject.put("deleted", 1);
                    }else {
                        epJsonObject.put("deleted", 0);
                    }
                    epJsonObject.put("pDel", 0);
                    epJsonObject.put("fb_key",getFbKey(fb_id));

                    epJsonObject.put("customer_gave",customerGave);
                    epJsonObject.put("customer_got",customerGot);
                    epJsonObject.put("supplier_purchase",supplierPurchase);
                    epJsonObject.put("supplier_payment",supplierPayment);
                    epJsonObject.put("bank_in",bankIn);
                    epJsonObject.put("bank_out",bankOut);

                    epJsonObject.put("is_dokaan",isDokaan);

                    epJsonArray.put(epJsonObject);

                } catch (Exception e) {
                    // A row whose JSON could not be built is logged and left out of the batch. The
                    // other rows are still sent.
                    sendBackupLogs("business",epJsonObject,e);
                }
            }

            // If every row failed to build, nothing is sent. The chain then only continues when
            // end is true.
            if(epJsonArray.length() > 0){

                total_entries = total_entries+1;

                JsonArrayRequest putRequest = new JsonArrayRequest(Request.Method.POST, urlValue, epJsonArray,
                        new BackupResponseListener(this, end, 0), new BackupResponseListener(this, end, 1)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<String, String>();
                        // The token is read when Volley builds the request, so a token refreshed
                        // before the request is sent is the one used.
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }
                };
                RequestQueue mRequestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

                // The timeout and retry count come from MyApplication. The backoff multiplier is
                // Volley's default.
                putRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                mRequestQueue.add(putRequest);

                // The in-process flag is set only when a request was actually queued.
                MyApplication.isInProcess = true;
            }else {
                // With no rows left to send, the backup only continues to clientAPI when end is
                // true, as it is when this call came from a previous page.
                if(end){
                    clientAPI(true);
                }
            }
        }else {
            if(end){
                clientAPI(true);
            }
        }
    }

    @Override
    public void cashCategoryAPI(boolean fromUpload) {
        try {
            Cursor cashCategoryCursor = MyApplication.DA.getCashCategoryPaginated(perPage);
            // An empty page continues the chain to itemsAPI only during an upload run.
            if (cashCategoryCursor.getCount() <= 0) {
                if (fromUpload) {
                    itemsAPI(true);
                }
                return;
            }
            logList = new ArrayList<>();
            // True only when the page came back full, for example 500 rows for a perPage of 500. A
            // shorter page such as 499 rows leaves it false.
            isPagination = cashCategoryCursor.getCount() == perPage;

            JSONArray cashCategoryArray = new JSONArray();

            // The device id is read once per batch and reused for every row.
            String android_id = SharedPreferenceClass.getValue("androidId", "");
            // A failure while reading a row aborts the batch and moves on to the items
            while (cashCategoryCursor.moveToNext()) {
                String offlineId = nullToEmpty(cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "offlineId")));
                String cashCategoryId = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "id"));

                // An offline id that is empty or contains any letter gets a fresh id. The new id
                // is used only if the database update changed a row, so the payload always matches
                // what is stored.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newOfflineId = newOfflineId();
                    int check = MyApplication.DA.updateOfflineId("CashCategory", cashCategoryId, newOfflineId);
                    if (check > 0) {
                        offlineId = newOfflineId;
                    }
                }
                String serverId = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "serverId"));
                String catName = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "name"));
                int catPosition = cashCategoryCursor.getInt(cashCategoryCursor.getColumnIndexOrThrow(
                        "position"));
                int catDeleted = cashCategoryCursor.getInt(cashCategoryCursor.getColumnIndexOrThrow(
                        "isDeleted"));
                String catCreatedAt = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "created_at"));
                String catUpdatedAt = cashCategoryCursor.getString(cashCategoryCursor.getColumnIndexOrThrow(
                        "updated_at"));

                // Only non-null values whose length is not 19 characters are passed to
                // correctDates. A null value becomes an empty string in the payload.
                if (catCreatedAt != null && catCreatedAt.length() != 19) {
                    catCreatedAt = correctDates(catCreatedAt);
                }
                if (catUpdatedAt != null && catUpdatedAt.length() != 19) {
                    catUpdatedAt = correctDates(catUpdatedAt);
                }

                JSONObject obj = new JSONObject();
                try {
                    obj.put("user_id", SharedPreferenceClass.getValue("LoginId", ""));
                    obj.put("offline_id", offlineId);
                    obj.put("serverId", nullToEmpty(serverId));
                    obj.put("name", nullToEmpty(catName));
                    obj.put("created_at", nullToEmpty(catCreatedAt));
                    obj.put("updated_at", nullToEmpty(catUpdatedAt));
                    obj.put("app", MyApplication.app_version);
                    obj.put("platform", "1");
                    obj.put("device_id", nullToEmpty(android_id));
                    obj.put("position", catPosition);
                    obj.put("os", 1);

                    obj.put("pDel", 0);
                    if (catDeleted > 0) {
                        obj.put("deleted", 1);
                    } else {
                        obj.put("deleted", 0);
                    }

                    // A zero in either coordinate counts as no location, and both are sent as
                    // empty strings.
                    if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                        obj.put("lat", MyApplication.latitude);
                        obj.put("lng", MyApplication.longitude);
                    } else {
                        obj.put("lat", "");
                        obj.put("lng", "");
                    }
                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                        obj.put("ip", MyApplication.ipAddress);
                    } else {
                        obj.put("ip", "");
                    }

                    cashCategoryArray.put(obj);
                } catch (Exception e) {
                    // A row that fails to serialize is logged and left out. The rest of the batch
                    // is still sent.
                    sendBackupLogs("cashCat", obj, e);
                }
            }
            JsonArrayRequest jsonArrayRequest;
            // If no row made it into the array, no request is sent and no next step is started,
            // whatever fromUpload is.
            if (cashCategoryArray.length() > 0) {
                // Volley calls the first listener on a response and the second on an error. Both
                // carry fromUpload.
                jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/cashRegisterCategories/bulkCreateUpdateCashRegisterCategories",
                        cashCategoryArray,
                        new BackupResponseListener(this, fromUpload, 18),
                        new BackupResponseListener(this, fromUpload, 19)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The token is read each time headers are built, so a retry uses the token
                        // current at that moment.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext())
                        .getRequestQueue();
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonArrayRequest);
                // This flag is set only after a request has actually been queued.
                MyApplication.isInProcess = true;
            }
        } catch (Exception e) {
            // The fallback calls itemsAPI(true) even when fromUpload is false.
            itemsAPI(true);
        }
    }

    @Override
    public void cashImagesAPI(boolean fromUpload) {
        Cursor cashImagesCursor = MyApplication.DA.getCashImagesPaginated(perPage);
        if (cashImagesCursor.getCount() > 0) {
            logList = new ArrayList<>();
            isPagination = cashImagesCursor.getCount() == perPage;
            JSONArray cashImagesArray = new JSONArray();
            JSONObject obj;
            while (cashImagesCursor.moveToNext()) {
                obj = null;
                String tId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("id"));
                String trxId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("trxId"));
                String trxTId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("tId"));
                // Image rows missing trxId or tId are deleted locally and never uploaded.
                if (trxId == null || trxId.isEmpty() || trxTId == null || trxTId.isEmpty()) {
                    MyApplication.DA.deleteTrxImage(tId);
                    continue;
                }
                String cServerId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("cServerId"));
                // Rows whose cash entry has no server id yet are left in place and not sent in
                // this batch.
                if (cServerId == null || cServerId.isEmpty()) {
                    continue;
                }
                // cServerId must be numeric here. A non-numeric value throws
                // NumberFormatException, which this method does not catch.
                int cashServerId = Integer.parseInt(cServerId);
                String offlineId = nullToEmpty(cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow(
                        "offlineId")));
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newOfflineId = newOfflineId();
                    int check = MyApplication.DA.updateOfflineId("TransactionImages", tId, newOfflineId);
                    if (check > 0) {
                        offlineId = newOfflineId;
                    }
                }
                String serverId = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("serverId"));
                String localPath = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("local_path"));
                String storagePath = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("storage_path"));
                String fb_id = cashImagesCursor.getString(cashImagesCursor.getColumnIndexOrThrow("fb_id"));
                // Rows without a storage path are skipped only after their offline id may already
                // have been rewritten above.
                if (storagePath == null || storagePath.isEmpty()) {
                    continue;
                }
                obj = new JSONObject();
                try {
                    obj.put("cash_register_id", cashServerId);
                    obj.put("offline_id", offlineId);
                    obj.put("serverId", nullToEmpty(serverId));
                    obj.put("sPath", nullToEmpty(storagePath));
                    // A local_path of "deleted" marks the image as deleted on the server.
                    if (localPath != null && localPath.equals("deleted")) {
                        obj.put("deleted", 1);
                    } else {
                        obj.put("deleted", 0);
                    }
                    obj.put("fb_key", getFbKey(fb_id));
                    // is_audio is added only for paths containing ".wav" or ".m4a". For other
                    // paths the key is omitted rather than set to 0.
                    if (storagePath.contains(".wav") || storagePath.contains(".m4a")) {
                        obj.put("is_audio", 1);
                    }
                    cashImagesArray.put(obj);
                } catch (Exception e) {
                    sendBackupLogs("cashImages", obj, e);
                }
            }
            JsonArrayRequest jsonArrayRequest;
            if (cashImagesArray.length() > 0) {
                jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/cash-register/createUpdateCashRegisterImages",
                        cashImagesArray,
                        new BackupResponseListener(this, fromUpload, 2),
                        new BackupResponseListener(this, fromUpload, 3)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext())
                        .getRequestQueue();
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonArrayRequest);
                MyApplication.isInProcess = true;
            } else if (fromUpload) {
                stockImagesAPI(true);
            }
        } else if (fromUpload) {
            // An empty page in an upload run moves on to stock images.
            stockImagesAPI(true);
        }
    }

    @Override
    public void cashRegisterAPI(boolean fromUpload) {
        Cursor cashRegisterCursor = MyApplication.DA.getCashRegisterPaginated(perPage);
        if (cashRegisterCursor.getCount() > 0) {
            logList = new ArrayList<>();
            isPagination = cashRegisterCursor.getCount() == perPage;
            JSONArray cashRegisterArray = new JSONArray();
            JSONObject obj;

            String android_id = SharedPreferenceClass.getValue("androidId", "");
            while (cashRegisterCursor.moveToNext()) {
                obj = null;
                String businessServerId = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "bServerId"));
                // Entries whose business has no server id yet are left in place and not sent in
                // this batch.
                if (businessServerId == null || businessServerId.isEmpty()) {
                    continue;
                }
                // bServerId must be numeric. A non-numeric value throws NumberFormatException,
                // which this method does not catch.
                int businessId = Integer.parseInt(businessServerId);
                String offlineId = nullToEmpty(cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "offlineId")));
                String cashId = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "id"));

                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newOfflineId = newOfflineId();
                    int check = MyApplication.DA.updateOfflineId("CashRegister", cashId, newOfflineId);
                    if (check > 0) {
                        offlineId = newOfflineId;
                    }
                }
                String serverId = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "serverId"));
                double cashIn = cashRegisterCursor.getDouble(cashRegisterCursor.getColumnIndexOrThrow(
                        "cashIN"));
                double cashOut = cashRegisterCursor.getDouble(cashRegisterCursor.getColumnIndexOrThrow(
                        "cashOUT"));
                String entryDate = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "entryDate"));
                String details = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "details"));
                String fb_id = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "fb_id"));
                int trxDeleted = cashRegisterCursor.getInt(cashRegisterCursor.getColumnIndexOrThrow(
                        "isDeleted"));
                String trxCreatedAt = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "created_at"));
                String trxUpdatedAt = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "updated_at"));
                String trxLocalPath = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "local_path"));
                String trxStoragePath = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                        "storage_path"));
                // An empty local path is turned into null, which is still sent as an empty "ref".
                if (trxLocalPath != null && trxLocalPath.isEmpty()) {
                    trxLocalPath = null;
                }
                if (trxStoragePath == null) {
                    trxStoragePath = "";
                }

                // "%,.0f" rounds to a whole number using HALF_UP and adds grouping commas, which
                // are then stripped. For example, 1234.5 becomes "1,235" and then "1235". Any
                // fraction is lost in the upload.
                String cashInString = String.format(Locale.US, "%,.0f", cashIn).replace(",", "");
                String cashOutString = String.format(Locale.US, "%,.0f", cashOut).replace(",", "");

                // The details column may carry a bill number after a "_bill_" marker
                String billNumber = null;
                if (details != null && !details.isEmpty()) {
                    // Examples: "_bill_42" gives bill "42" and null notes. "rent_bill_42" gives
                    // notes "rent" and bill "42". "rent_bill_" splits into one part, so notes
                    // become "rent" and the bill stays null.
                    if (details.contains("_bill_")) {
                        if (details.startsWith("_bill_")) {
                            billNumber = details.replace("_bill_", "");
                            details = null;
                        } else {
                            try {
                                String[] split = details.split("_bill_");
                                if (split.length > 1) {
                                    details = split[0];
                                    billNumber = split[1];
                                } else {
                                    details = details.replace("_bill_", "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    details = null;
                }
                String pst = null;
                String categoryId = null;
                // A missing serverTime column is ignored without logging, and pst is then sent as
                // an empty string.
                try {
                    pst = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                            "serverTime"));
                } catch (Exception e) {
                }
                try {
                    categoryId = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                            "catId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (entryDate != null && entryDate.length() != 19) {
                    entryDate = correctDates(entryDate);
                }
                if (trxCreatedAt != null && trxCreatedAt.length() != 19) {
                    trxCreatedAt = correctDates(trxCreatedAt);
                }
                if (trxUpdatedAt != null && trxUpdatedAt.length() != 19) {
                    trxUpdatedAt = correctDates(trxUpdatedAt);
                }

                // getString can still return null here, and nullToEmpty below turns that into an
                // empty string.
                String ai_invoice_id = "";
                try {
                    ai_invoice_id = cashRegisterCursor.getString(cashRegisterCursor.getColumnIndexOrThrow(
                            "invId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                obj = new JSONObject();
                try {
                    obj.put("business_id", businessId);
                    obj.put("offline_id", offlineId);
                    obj.put("serverId", nullToEmpty(serverId));
                    obj.put("cashIN", nullToEmpty(cashInString));
                    obj.put("cashOUT", nullToEmpty(cashOutString));
                    obj.put("entryDate", nullToEmpty(entryDate));
                    obj.put("notes", nullToEmpty(details));
                    obj.put("bill", nullToEmpty(billNumber));
                    obj.put("ref", nullToEmpty(trxLocalPath));
                    obj.put("created_at", nullToEmpty(trxCreatedAt));
                    obj.put("updated_at", nullToEmpty(trxUpdatedAt));
                    obj.put("pst", nullToEmpty(pst));
                    obj.put("cash_category_id", nullToEmpty(categoryId));
                    obj.put("ai_invoice_id", nullToEmpty(ai_invoice_id));

                    obj.put("app", MyApplication.app_version);
                    obj.put("platform", "1");
                    obj.put("device_id", nullToEmpty(android_id));

                    // A storage_path of "pDel" sends both deleted and pDel as 1, whatever
                    // isDeleted holds.
                    if (trxStoragePath.equals("pDel")) {
                        obj.put("deleted", 1);
                        obj.put("pDel", 1);
                    } else {
                        obj.put("pDel", 0);
                        if (trxDeleted > 0) {
                            obj.put("deleted", 1);
                        } else {
                            obj.put("deleted", 0);
                        }
                    }

                    if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0) {
                        obj.put("lat", MyApplication.latitude);
                        obj.put("lng", MyApplication.longitude);
                    } else {
                        obj.put("lat", "");
                        obj.put("lng", "");
                    }
                    if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                        obj.put("ip", MyApplication.ipAddress);
                    } else {
                        obj.put("ip", "");
                    }

                    obj.put("fb_key", getFbKey(fb_id));

                    cashRegisterArray.put(obj);
                } catch (Exception e) {
                    sendBackupLogs("cash", obj, e);
                }
            }
            JsonArrayRequest jsonArrayRequest;
            if (cashRegisterArray.length() > 0) {
                jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/cash-register/bulkCreateUpdateCashRegister",
                        cashRegisterArray,
                        new BackupResponseListener(this, fromUpload, 4),
                        new BackupResponseListener(this, fromUpload, 5)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext())
                        .getRequestQueue();
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonArrayRequest);
                MyApplication.isInProcess = true;
            } else if (fromUpload) {
                cashCategoryAPI(true);
            }
        } else if (fromUpload) {
            // An empty page in an upload run continues with cash categories, which in turn lead on
            // to items.
            cashCategoryAPI(true);
        }
    }


    /*
     * Backup screen that uploads local client rows and their images to the server in pages, then
     * chains to the transaction backup.
     *
     * Sends one page of at most perPage clients as a single bulk POST. When bool is true and there
     * is nothing to send, the chain moves straight on to transactionAPI.
     */
    @Override
    public void clientAPI(boolean bool) {

        // get records from database;
        Cursor cursor = MyApplication.DA.getClientsPaginated(perPage);
        if(cursor.getCount()>0){
            logList = new ArrayList<>();
            // A full page means more rows may remain, so the next page is still needed.
            if(cursor.getCount() == perPage){
                isPagination = true;
            }
            else{
                isPagination = false;
            }
        }
        else{
            // With no rows left, the chain continues to transactions only when bool is true.
            if(bool){
                transactionAPI(bool);
            }

            return;
        }
        JSONArray jArr = new JSONArray();
        String androidId = SharedPreferenceClass.getValue("androidId","");
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // Client images live under Images/<phone without plus>/Clients in Firebase Storage.
        StorageReference storageRef = storage.getReference().child("Images").child(MyApplication.phone_without_plus).child("Clients");
        while(cursor.moveToNext()){
            String bServerId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
            // Rows without a business server id are skipped entirely and never sent.
            if(bServerId != null && !bServerId.isEmpty()) {
                int b_serverid = Integer.parseInt(bServerId);
                String offline_id = cursor.getString(cursor.getColumnIndexOrThrow("offlineId"));
                offline_id = nullToEmpty(offline_id);
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                // An empty offline id, or one containing letters, gets a fresh id. If the database
                // update changes no row, the stored value is re-read and sent instead.
                if(offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()){
                    offline_id = newOfflineId();
                    if(MyApplication.DA.updateOfflineId("Clients", id, offline_id) <= 0){
                        offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    }
                }
                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("phone"));

                String amount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                String subamount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                String address = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String notifications = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                int pinned = cursor.getInt(cursor.getColumnIndexOrThrow("pinned"));
                // Flags are normalised to 0 or 1, so any positive value counts as set.
                if(pinned > 0){
                    pinned = 1;
                }
                else{
                    pinned = 0;
                }
                int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                if(isDeleted > 0){
                    isDeleted = 1;
                }
                else{
                    isDeleted = 0;
                }
                String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                String local_path = null;
                String storage_path = null;
                // getColumnIndexOrThrow throws when a column is absent, so optional columns keep
                // their defaults on older tables.
                try{
                    local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                int c_type = 0;
                try{
                    c_type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                }catch(Exception ex){
                }
                int arch = 0;
                try{
                    arch = cursor.getInt(cursor.getColumnIndexOrThrow("isArchived"));
                }catch(Exception ex){
                }
                String country_code = null;
                if(phone != null && !phone.isEmpty()){
                    // A "code-number" value splits in two, e.g. "+92-3001234567" gives
                    // country_code "92". Any other shape goes whole through formatPhone.
                    String[] phones = phone.split("-");
                    if(phones.length == 2){
                        country_code = phones[0].replaceAll("[^0-9]", "");
                        phone = remove92(phones[1]);
                    }
                    else{
                        phone = formatPhone(phone);
                    }
                    // Phone and code are dropped together, so a country code is never sent without
                    // a number.
                    if(phone.isEmpty()){
                        phone = null;
                        country_code = null;
                    }
                }
                else{
                    phone = null;
                }
                String flat = null;
                String landmark = null;
                String pincode = null;
                String city = null;
                String state = null;
                // the address column holds either a JSON object of address parts or placeholder text
                if(address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                    try {
                        // If parsing fails or a key is missing, address keeps the raw column text
                        // and parts already read stay as read.
                        JSONObject obj = new JSONObject(address);
                        flat = obj.getString("flat");
                        landmark = obj.getString("landmark");
                        pincode = obj.getString("pincode");
                        city = obj.getString("city");
                        state = obj.getString("state");
                        // Parts are joined before empties become null. With flat "12", city
                        // "Lahore" and the rest empty, the result is "12   Lahore".
                        address = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                        address = address.trim();
                        if(flat.isEmpty()){
                            flat = null;
                        }
                        if(landmark.isEmpty()){
                            landmark = null;
                        }
                        if(pincode.isEmpty()){
                            pincode = null;
                        }
                        if(city.isEmpty()){
                            city = null;
                        }
                        if(state.isEmpty()){
                            state = null;
                        }
                        if(address.isEmpty()){
                            address = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else{
                    address = null;
                }
                String pst = null;
                try{
                    pst = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                }catch(Exception ex){
                }
                String p_phne = null;
                String ct_cde = null;
                String cnic_p = null;
                try{
                    p_phne = cursor.getString(cursor.getColumnIndexOrThrow("phone2"));
                    if(p_phne != null && !p_phne.isEmpty()){
                        String[] phones = p_phne.split("-");
                        if(phones.length == 2){
                            ct_cde = phones[0].replaceAll("[^0-9]", "");
                            p_phne = remove92(phones[1]);
                        }
                        else{
                            p_phne = formatPhone(p_phne);
                        }
                        if(p_phne.isEmpty()){
                            p_phne = null;
                            ct_cde = null;
                        }
                    }
                    else{
                        p_phne = null;
                    }
                    cnic_p = cursor.getString(cursor.getColumnIndexOrThrow("cnic"));
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
                if(local_path != null && !local_path.isEmpty()){
                    // The "deleted" marker removes the remote image. Local path columns are
                    // cleared only after the main image delete succeeds, and the thumbnail delete
                    // result is ignored.
                    if(local_path.equals("deleted")){
                        if(storage_path != null && !storage_path.isEmpty()){
                            // This expects at least 13 characters before ".jpg". For example,
                            // ".../1234567890123.jpg" gives "1234567890123.jpg" and
                            // "1234567890123_thumb.jpg".
                            String temp = storage_path.split(".jpg")[0];
                            temp = temp.substring(temp.length()-13);
                            String img_name = temp + ".jpg";
                            String th_name = temp + "_thumb.jpg";
                            storageRef.child(img_name).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    MyApplication.DA.updateClientsImagePaths(id);
                                }
                            });
                            storageRef.child(th_name).delete();
                        }
                    }
                    else if(storage_path == null || storage_path.isEmpty()){
                        Uri file = Uri.parse(local_path);
                        // The last 17 characters are the 13-character name plus ".jpg", the same
                        // name the delete branch rebuilds.
                        String img_name = local_path.substring(local_path.length()-17);
                        // The upload is not awaited, so this request still sends an empty sPath.
                        // The storage path is saved by fb_id only after the upload and the URL
                        // lookup both succeed.
                        StorageTask uploadTask = storageRef.child(img_name).putFile(file).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                storageRef.child(img_name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        MyApplication.DA.insertClientStoragePath(fb_id, uri.toString());
                                    }
                                });
                            }
                        });
                        // thumbnails are uploaded only below API 30
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                            // The thumbnail sits in a "Thumbnails/" folder beside the image, e.g.
                            // ".../pics/1234567890123.jpg" gives
                            // ".../pics/Thumbnails/1234567890123.jpg".
                            int pos = local_path.length() - 17;
                            String thum = local_path.substring(0, pos) + "Thumbnails/" + img_name;
                            file = Uri.parse(thum);
                            storageRef.child(img_name.replace(".jpg", "_thumb.jpg")).putFile(file);
                        }
                    }
                }
                // Only dates that are not exactly 19 characters long pass through correctDates;
                // 19-character values go out unchanged.
                if(created_at != null && created_at.length() != 19)created_at = correctDates(created_at);
                if(updated_at != null && updated_at.length() != 19)updated_at = correctDates(updated_at);
                double climit = 0;
                try{
                    climit = cursor.getDouble(cursor.getColumnIndexOrThrow("credit_limit"));
                }catch(Exception ex){
                }
                String pmode = "";
                try{
                    pmode = cursor.getString(cursor.getColumnIndexOrThrow("payment_mode"));
                }catch(Exception ex){
                }
                String sman ="";
                try{
                    sman = cursor.getString(cursor.getColumnIndexOrThrow("sale_man_id"));
                }catch(Exception ex){
                }
            JSONObject obj = new JSONObject();
            try{
                obj.put("business_id", b_serverid);
                obj.put("offline_id", offline_id);
                obj.put("serverId", nullToEmpty(serverId));
                obj.put("name", nullToEmpty(name));
                obj.put("type", c_type);
                obj.put("is_archived", arch);
                // Everything except digits and dots is stripped, so "Rs 1,250.50" becomes
                // "1250.50" and "-300" becomes "300".
                amount = nullToEmpty(amount).replaceAll("[^0-9.]","");
                obj.put("amount", amount);
                subamount = nullToEmpty(subamount).replaceAll("[^0-9.]","");
                obj.put("subamount", subamount);
                obj.put("created_at", nullToEmpty(created_at));
                obj.put("updated_at", nullToEmpty(updated_at));
                obj.put("pst", nullToEmpty(pst));
                obj.put("sPath", nullToEmpty(storage_path));
                // Type 2 rows send the phone column as account and the notification column as
                // title, with every contact field blank.
                if(c_type == 2){
                    obj.put("account", title);
                    obj.put("title", notifications);
                    obj.put("address", "");
                    obj.put("phone", "");
                    obj.put("country_code", "");
                    obj.put("paydate", "");
                    obj.put("notifications", "");
                    obj.put("house", "");
                    obj.put("nearby", "");
                    obj.put("postcode", "");
                    obj.put("city", "");
                    obj.put("province", "");
                    obj.put("phone2", "");
                    obj.put("code2", "");
                    obj.put("cnic", "");
                }
                else{
                    // org.json drops a key whose value is null, so missing contact parts are left
                    // out of the payload rather than sent empty.
                    obj.put("address", address);
                    obj.put("phone", phone);
                    obj.put("country_code", country_code);
                    obj.put("paydate", paydate);
                    obj.put("notifications", notifications);
                    obj.put("house", flat);
                    obj.put("nearby", landmark);
                    obj.put("postcode", pincode);
                    obj.put("city", city);
                    obj.put("province", state);
                    obj.put("phone2", p_phne);
                    obj.put("code2", ct_cde);
                    obj.put("cnic", cnic_p);
                    obj.put("account", "");
                    obj.put("title", "");
                }
                obj.put("app", MyApplication.app_version);
                obj.put("platform", "1");
                obj.put("device_id", nullToEmpty(androidId));
                if(pinned != 0){
                    obj.put("pinned", 1);
                }
                else{
                    obj.put("pinned", 0);
                }
                if(isDeleted!=0){
                    obj.put("deleted", 1);
                }
                else{
                    obj.put("deleted", 0);
                }
                obj.put("pDel", 0);
                obj.put("fb_key", getFbKey(fb_id));
                obj.put("credit_limit", climit);
                obj.put("payment_mode", nullStringToEmpty(pmode));
                obj.put("sale_man_id", nullStringToEmpty(sman));
                jArr.put(obj);
            }catch (Exception ex) {
                sendBackupLogs("client", obj, ex);
            }
            }
        }
        if(jArr.length() > 0){
            // total_entries counts bulk requests sent. One listener class handles both outcomes,
            // told apart by 20 and 21.
            total_entries++;
            JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/clients/bulkCreateUpdateClient",jArr, new BackupResponseListener(this, bool, 20), new BackupResponseListener(this, bool, 21)) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Bearer "+ MyApplication.loginToken);
                    return headers;
                }
            };
            VolleySingleton volleySingleton = VolleySingleton.getInstance(getApplicationContext());
            RequestQueue requestQueue = volleySingleton.getRequestQueue();
            // A backoff multiplier of 1.0 keeps the same timeout on every retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            requestQueue.add(stringRequest);
            MyApplication.isInProcess = true;
        }
        else if(bool){
            transactionAPI(bool);
        }
    }


    /*
     * Uploads unsynced local expense data in pages. In backup-all mode each method hands off to the
     * next step when it has nothing to send or fails: categories go to expense transactions, expense
     * transactions go to staff, and expense images go to storage upload.
     */
	
	@Override
	public void expenseCategoryAPI(boolean isFromBackupAll) {
		try {
			Cursor categoryCursor = MyApplication.DA.getNotSyncedExpenseCategoryPaginated(perPage);
			if (categoryCursor.getCount() > 0) {
				logList = new ArrayList<>();
				// A full page means more rows may remain. For example, 500 rows gives true and 499
				// gives false.
				isPagination = categoryCursor.getCount() == perPage;
				JSONArray jsonArray = new JSONArray();
				String androidId = SharedPreferenceClass.getValue("androidId", "");
				while (categoryCursor.moveToNext()) {
					try {
						String colBusinessId = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("bServerId"));
						// A row without a business server id has no business_id to send, so it is
						// skipped and stays unsynced.
						if (colBusinessId == null || colBusinessId.isEmpty()) {
							continue;
						}
						// A non-numeric id throws here and is caught by the row-level catch below,
						// which drops the whole batch.
						int businessId = Integer.parseInt(colBusinessId);
						String offlineId = nullToEmpty(categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("offlineId")));
						String col_id = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("id"));
						// Offline ids that are empty or contain letters are replaced by a fresh one
						if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
							String nOfflineId = newOfflineId();
							int updateCount = MyApplication.DA.updateOfflineId("ExpenseCategory", col_id, nOfflineId);
							// The new id is used only if the local row was actually updated, so
							// the JSON and the stored row keep the same offline id.
							if (updateCount > 0) {
								offlineId = nOfflineId;
							}
						}
						String serverId = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("serverId"));
						String name = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("name"));
						int isDeletedInt = categoryCursor.getInt(categoryCursor.getColumnIndexOrThrow("isDeleted"));
						boolean isDeleted = isDeletedInt > 0;
						String created_at = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("created_at"));
						String updated_at = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("updated_at"));
						
						// Timestamps that are exactly 19 characters long are sent as stored. Any
						// other length goes through correctDates first.
						if (created_at != null && created_at.length() != 19) {
							created_at = correctDates(created_at);
						}
						if (updated_at != null && updated_at.length() != 19) {
							updated_at = correctDates(updated_at);
						}
						
						JSONObject trxJson = new JSONObject();
						try {
							trxJson.put("business_id", businessId);
							trxJson.put("offline_id", offlineId);
							trxJson.put("serverId", nullToEmpty(serverId));
							trxJson.put("name", nullToEmpty(name));
							trxJson.put("created_at", nullToEmpty(created_at));
							trxJson.put("updated_at", nullToEmpty(updated_at));
							trxJson.put("app", MyApplication.app_version);
							trxJson.put("platform", "1");
							trxJson.put("device_id", nullToEmpty(androidId));
							trxJson.put("position", 0);
							trxJson.put("os", 1);
							trxJson.put("pDel", 0);
							if (isDeleted) {
								trxJson.put("deleted", 1);
							} else {
								trxJson.put("deleted", 0);
							}
							// A zero in either coordinate counts as no location, and both are sent
							// as empty strings.
							if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
								trxJson.put("lat", MyApplication.latitude);
								trxJson.put("lng", MyApplication.longitude);
							} else {
								trxJson.put("lat", "");
								trxJson.put("lng", "");
							}
							String ipAddress = MyApplication.ipAddress;
							if (ipAddress != null && !ipAddress.isEmpty()) {
								trxJson.put("ip", MyApplication.ipAddress);
							} else {
								trxJson.put("ip", "");
							}
							// A row is added only after every field is put. A row that fails is
							// logged and left out, and the rest of the batch still goes.
							jsonArray.put(trxJson);
						} catch (Exception e) {
							sendBackupLogs("expenseCat", trxJson, e);
						}
					} catch (Exception e) {
						expenseTrxAPI(true);
						return;
					}
				}
				if (jsonArray.length() > 0) {
					// Volley calls the first listener with the response and the second on error.
					// Each one carries its own number.
					JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/expenses/bulkCreateUpdateExpenses",
							jsonArray, new BackupResponseListener(this, isFromBackupAll, 28), new BackupResponseListener(this, isFromBackupAll, 29)) {
						@Override
						public Map<String, String> getHeaders() {
							Map<String, String> headers = new HashMap<>();
							headers.put("Authorization", "Bearer " + MyApplication.loginToken);
							return headers;
						}
					};
					RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
					jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					requestQueue.add(jsonArrayRequest);
					// The chain continues from the response listeners, not from here.
					MyApplication.isInProcess = true;
				} else {
					// With nothing to send, the chain advances only in backup-all mode.
					if (isFromBackupAll) {
						expenseTrxAPI(true);
					}
				}
			} else {
				if (isFromBackupAll) {
					expenseTrxAPI(true);
				}
			}
		} catch (Exception e) {
			expenseTrxAPI(true);
		}
	}
	
	@Override
	public void expenseImagesAPI(boolean isFromBackupAll) {
		try {
			Cursor listImages = MyApplication.DA.getExpenseImagesPaginated(perPage);
			if (listImages.getCount() > 0) {
				logList = new ArrayList<>();
				isPagination = listImages.getCount() == perPage;
				JSONArray jsonArray = new JSONArray();
				while (listImages.moveToNext()) {
					String col_id = listImages.getString(listImages.getColumnIndexOrThrow("id"));
					String col_trx_id = listImages.getString(listImages.getColumnIndexOrThrow("trxId"));
					String col_Trx_t_id = listImages.getString(listImages.getColumnIndexOrThrow("tId"));
					// An image without both a transaction id and a tId is deleted locally instead
					// of being sent.
					if (col_trx_id != null && !col_trx_id.isEmpty() && col_Trx_t_id != null && !col_Trx_t_id.isEmpty()) {
						String col_trx_server_id = listImages.getString(listImages.getColumnIndexOrThrow("sServerId"));
						// An image whose transaction has no server id yet is skipped but kept.
						if (col_trx_server_id != null && !col_trx_server_id.isEmpty()) {
							int int_col_trx_server_id = Integer.parseInt(col_trx_server_id);
							String offlineId = nullToEmpty(listImages.getString(listImages.getColumnIndexOrThrow("offlineId")));
							if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
								String nOfflineId = newOfflineId();
								int updateCount = MyApplication.DA.updateOfflineId("TransactionImages", col_id, nOfflineId);
								if (updateCount > 0) {
									offlineId = nOfflineId;
								}
							}
							String serverId = listImages.getString(listImages.getColumnIndexOrThrow("serverId"));
							String col_local_path = listImages.getString(listImages.getColumnIndexOrThrow("local_path"));
							String col_sPath = listImages.getString(listImages.getColumnIndexOrThrow("storage_path"));
							String col_fb_id = listImages.getString(listImages.getColumnIndexOrThrow("fb_id"));
							// An image with no storage path is not sent.
							if (col_sPath != null && !col_sPath.isEmpty()) {
								
								JSONObject trxJson = new JSONObject();
								try {
									trxJson.put("expense_ledger_id", int_col_trx_server_id);
									trxJson.put("offline_id", offlineId);
									trxJson.put("serverId", nullToEmpty(serverId));
									trxJson.put("sPath", nullToEmpty(col_sPath));
									// A local_path of "deleted" is how this table marks a removed
									// image.
									if (col_local_path != null && col_local_path.equals("deleted")) {
										trxJson.put("deleted", 1);
									} else {
										trxJson.put("deleted", 0);
									}
									String fb_id = getFbKey(col_fb_id);
									trxJson.put("fb_key", fb_id);
									// is_audio is put only for .wav or .m4a paths. For other paths
									// the key is absent, not 0.
									if (col_sPath.contains(".wav") || col_sPath.contains(".m4a")) {
										trxJson.put("is_audio", 1);
									}
									jsonArray.put(trxJson);
								} catch (Exception e) {
									sendBackupLogs("expenseImages", trxJson, e);
								}
							}
						}
					} else {
						MyApplication.DA.deleteTrxImage(col_id);
					}
				}
				if (jsonArray.length() > 0) {
					JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/expenses-ledger/createUpdateExpensesLedgerImages",
							jsonArray, new BackupResponseListener2(this, isFromBackupAll, 6), new BackupResponseListener2(this, isFromBackupAll, 7)) {
						@Override
						public Map<String, String> getHeaders() {
							Map<String, String> headers = new HashMap<>();
							headers.put("Authorization", "Bearer " + MyApplication.loginToken);
							return headers;
						}
					};
					RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
					jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					requestQueue.add(jsonArrayRequest);
					MyApplication.isInProcess = true;
				} else {
					if (isFromBackupAll) {
						sendImagesToStorage(true);
					}
				}
			} else {
				if (isFromBackupAll) {
					sendImagesToStorage(true);
				}
			}
		} catch (Exception e) {
			backupStatus();
		}
	}
	
	@Override
	public void expenseTrxAPI(boolean isFromBackupAll) {
		try {
			Cursor cashCursor = MyApplication.DA.getExpenseTrxPaginated(perPage);
			if (cashCursor.getCount() > 0) {
				logList = new ArrayList<>();
				isPagination = cashCursor.getCount() == perPage;
				JSONArray jsonArray = new JSONArray();
				String androidId = SharedPreferenceClass.getValue("androidId", "");
				while (cashCursor.moveToNext()) {
					try {
						String colBusinessId = cashCursor.getString(cashCursor.getColumnIndexOrThrow("bServerId"));
						if (colBusinessId == null || colBusinessId.isEmpty()) {
							continue;
						}
						int businessId = Integer.parseInt(colBusinessId);
						String offlineId = nullToEmpty(cashCursor.getString(cashCursor.getColumnIndexOrThrow("offlineId")));
						String col_id = cashCursor.getString(cashCursor.getColumnIndexOrThrow("id"));
						if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
							String nOfflineId = newOfflineId();
							int updateCount = MyApplication.DA.updateOfflineId("ExpenseTransaction", col_id, nOfflineId);
							if (updateCount > 0) {
								offlineId = nOfflineId;
							}
						}
						String serverId = cashCursor.getString(cashCursor.getColumnIndexOrThrow("serverId"));
						double subAmountFetched = cashCursor.getDouble(cashCursor.getColumnIndexOrThrow("subAmount"));
						double amountFetched = cashCursor.getDouble(cashCursor.getColumnIndexOrThrow("amount"));
						String col_entryDate = cashCursor.getString(cashCursor.getColumnIndexOrThrow("entryDate"));
						String col_details = cashCursor.getString(cashCursor.getColumnIndexOrThrow("details"));
						int isDeletedInt = cashCursor.getInt(cashCursor.getColumnIndexOrThrow("isDeleted"));
						boolean isDeleted = isDeletedInt > 0;
						String created_at = cashCursor.getString(cashCursor.getColumnIndexOrThrow("created_at"));
						String updated_at = cashCursor.getString(cashCursor.getColumnIndexOrThrow("updated_at"));
						String col_local_path = cashCursor.getString(cashCursor.getColumnIndexOrThrow("local_path"));
						String col_sPath = cashCursor.getString(cashCursor.getColumnIndexOrThrow("storage_path"));
						String col_bill = cashCursor.getString(cashCursor.getColumnIndexOrThrow("bill"));
						
						// An empty local path is treated the same as a missing one.
						if (col_local_path != null && col_local_path.isEmpty()) {
							col_local_path = null;
						}
						// This makes storage_path non-null, so the "pDel" check below cannot
						// throw.
						if (col_sPath == null) {
							col_sPath = "";
						}
						// US grouping is stripped so the server gets a plain decimal. For example,
						// 1234.5 becomes "1,234.5" and then "1234.5". The default number format
						// keeps at most three fraction digits, so 12.34567 is sent as "12.346".
						String subAmount = NumberFormat.getNumberInstance(Locale.US).format(subAmountFetched);
						subAmount = subAmount.replace(",", "");
						String amount = NumberFormat.getNumberInstance(Locale.US).format(amountFetched);
						amount = amount.replace(",", "");
						
						if (col_entryDate != null && col_entryDate.length() != 19) {
							col_entryDate = correctDates(col_entryDate);
						}
						if (created_at != null && created_at.length() != 19) {
							created_at = correctDates(created_at);
						}
						if (updated_at != null && updated_at.length() != 19) {
							updated_at = correctDates(updated_at);
						}
						
						JSONObject trxJson = new JSONObject();
						try {
							// expense_id carries the business server id read from bServerId.
							trxJson.put("expense_id", businessId);
							trxJson.put("offline_id", offlineId);
							trxJson.put("serverId", nullToEmpty(serverId));
							trxJson.put("sub_amount", nullToEmpty(subAmount));
							trxJson.put("amount", nullToEmpty(amount));
							trxJson.put("entry_date", nullToEmpty(col_entryDate));
							trxJson.put("details", nullToEmpty(col_details));
							trxJson.put("bill", nullToEmpty(col_bill));
							trxJson.put("ref", nullToEmpty(col_local_path));
							trxJson.put("created_at", nullToEmpty(created_at));
							trxJson.put("updated_at", nullToEmpty(updated_at));
							trxJson.put("app", MyApplication.app_version);
							trxJson.put("platform", "1");
							trxJson.put("device_id", nullToEmpty(androidId));
							// A storage_path of "pDel" marks the row deleted whatever isDeleted
							// holds.
							if (col_sPath.equals("pDel")) {
								trxJson.put("deleted", 1);
								trxJson.put("pDel", 1);
							} else {
								trxJson.put("pDel", 0);
								if (isDeleted) {
									trxJson.put("deleted", 1);
								} else {
									trxJson.put("deleted", 0);
								}
							}
							if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
								trxJson.put("lat", MyApplication.latitude);
								trxJson.put("lng", MyApplication.longitude);
							} else {
								trxJson.put("lat", "");
								trxJson.put("lng", "");
							}
							String ipAddress = MyApplication.ipAddress;
							if (ipAddress != null && !ipAddress.isEmpty()) {
								trxJson.put("ip", MyApplication.ipAddress);
							} else {
								trxJson.put("ip", "");
							}
							jsonArray.put(trxJson);
						} catch (Exception e) {
							sendBackupLogs("cash", trxJson, e);
						}
					} catch (Exception e) {
						staffAPI(true);
						return;
					}
				}
				if (jsonArray.length() > 0) {
					JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/expenses-ledger/bulkCreateUpdateExpensesLedger",
							jsonArray, new BackupResponseListener(this, isFromBackupAll, 14), new BackupResponseListener(this, isFromBackupAll, 15)) {
						@Override
						public Map<String, String> getHeaders() {
							Map<String, String> headers = new HashMap<>();
							headers.put("Authorization", "Bearer " + MyApplication.loginToken);
							return headers;
						}
					};
					RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
					jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					requestQueue.add(jsonArrayRequest);
					MyApplication.isInProcess = true;
				} else {
					if (isFromBackupAll) {
						staffAPI(true);
					}
				}
			} else {
				if (isFromBackupAll) {
					staffAPI(true);
				}
			}
		} catch (Exception e) {
			// Any failure outside the loop always moves on to staff.
			staffAPI(true);
		}
	}
	

    /*
     * Backup uploader for local invoices, invoice images and item categories. Each call sends one page
     * of rows as a JSON array. With isBulk set, a step that has nothing to send moves on: item
     * categories go to invoices, invoices to expense categories, and invoice images to expense images.
     * Once a request is queued, none of these methods calls the next step; they only set
     * MyApplication.isInProcess.
     */
    @Override
    public void invoiceAPI(boolean isBulk) {
        Cursor cursor = MyApplication.DA.getInvoicesPaginated(perPage);

        if (cursor.getCount() > 0) {

            logList = new ArrayList<>();
            // For example, 500 rows gives true and 499 gives false.
            isPagination = cursor.getCount() == perPage;

            JSONArray jsonArray = new JSONArray();

            String platform = "1";
            String app = MyApplication.app_version;
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            String ip_address = MyApplication.ipAddress;

            while (cursor.moveToNext()) {

                String bId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
                // Rows without a business server id are skipped, not sent.
                if (bId == null || bId.isEmpty())
                    continue;
                int bServerId = Integer.parseInt(bId);

                String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                // Empty offline ids or ones containing letters are replaced by a new one
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newId = newOfflineId();
                    int res = MyApplication.DA.updateOfflineId("Invoice", id, newId);
                    if (res > 0)
                        offlineId = newId;
                }

                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));

                double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                String notes = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                String date = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                String entryFrom = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                int deleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
                String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                String bill = cursor.getString(cursor.getColumnIndexOrThrow("bill"));
                // Both paths are read in one try, so if local_path is missing, storage_path stays
                // null too. getColumnIndexOrThrow throws on an absent column.
                String ref = null, sPath = null;
                try {
                    ref = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each amount falls back to 0.0 when its column is absent.
                double tax = 0.0, advance = 0.0, discount = 0.0;
                try {
                    tax = cursor.getDouble(cursor.getColumnIndexOrThrow("tax"));
                } catch (Exception e) {
                }
                try {
                    advance = cursor.getDouble(cursor.getColumnIndexOrThrow("advance"));
                } catch (Exception e) {
                }
                try {
                    discount = cursor.getDouble(cursor.getColumnIndexOrThrow("discount"));
                } catch (Exception e) {
                }
                // Makes the later sPath.equals("pDel") safe.
                if (sPath == null)
                    sPath = "";

                // A bill number may be stored in the notes after "_bill_"
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        if (!notes.startsWith("_bill_")) {
                            try {
                                String[] strings = notes.split("_bill_");
                                if (strings.length > 1) {
                                    notes = strings[0];
                                    bill = strings[1];
                                } else {
                                    notes = notes.replace("_bill_", "");
                                    if (bill != null && bill.equals("0"))
                                        bill = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            bill = notes.replace("_bill_", "");
                            notes = null;
                        }
                    }
                } else {
                    // Empty or null notes are sent as "", and a bill of "0" is cleared.
                    if (bill != null && bill.equals("0"))
                        bill = null;
                    notes = null;
                }

                // Stays null when the column is absent, and is sent as "".
                String pst = null;
                try {
                    pst = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                } catch (Exception e) {
                }

                // Both default to 0 when their column is absent.
                int is_paid = 0;
                int payment_mode = 0;
                try {
                    is_paid = cursor.getInt(cursor.getColumnIndexOrThrow("is_paid"));
                } catch (Exception e) {
                }
                try {
                    payment_mode = cursor.getInt(cursor.getColumnIndexOrThrow("payment_mode"));
                } catch (Exception e) {
                }

                // Only non-null values whose length is not 19 go through correctDates. Null dates
                // pass through and are sent as "".
                if (date != null && date.length() != 19)
                    date = correctDates(date);
                if (created_at != null && created_at.length() != 19)
                    created_at = correctDates(created_at);
                if (updated_at != null && updated_at.length() != 19)
                    updated_at = correctDates(updated_at);

                // These flags are read without a try, so a missing pdf column throws out of the
                // method. Each flag is reduced to 0 or 1.
                String pdfColor = cursor.getString(cursor.getColumnIndexOrThrow("pdfColor"));
                String pdfHeading = cursor.getString(cursor.getColumnIndexOrThrow("pdfHeading"));
                int pdfName = cursor.getInt(cursor.getColumnIndexOrThrow("pdfName")) > 0 ? 1 : 0;
                int pdfLogo = cursor.getInt(cursor.getColumnIndexOrThrow("pdfLogo")) > 0 ? 1 : 0;
                int pdfPhone = cursor.getInt(cursor.getColumnIndexOrThrow("pdfPhone")) > 0 ? 1 : 0;
                int pdfNotes = cursor.getInt(cursor.getColumnIndexOrThrow("pdfNotes")) > 0 ? 1 : 0;
                int pdfAddress = cursor.getInt(cursor.getColumnIndexOrThrow("pdfAddress")) > 0 ? 1 : 0;
                int pdfImages = cursor.getInt(cursor.getColumnIndexOrThrow("pdfImages")) > 0 ? 1 : 0;
                int pdfSignature = cursor.getInt(cursor.getColumnIndexOrThrow("pdfSignature")) > 0 ? 1 : 0;
                // Defaults to "" only when the column is absent. A null stored value is later
                // turned into "" by nullToEmpty.
                String invId = "";
                try {
                    invId = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If any put fails, the partly built object is logged and this row is left out of
                // the batch. The loop goes on.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("business_id", bServerId);
                    jsonObject.put("offline_id", offlineId);
                    jsonObject.put("serverId", nullToEmpty(serverId));
                    jsonObject.put("amount", amount);
                    jsonObject.put("date", nullToEmpty(date));
                    jsonObject.put("notes", nullToEmpty(notes));
                    jsonObject.put("bill", nullToEmpty(bill));
                    jsonObject.put("ref", nullToEmpty(ref));
                    jsonObject.put("created_at", nullToEmpty(created_at));
                    jsonObject.put("updated_at", nullToEmpty(updated_at));
                    jsonObject.put("pst", nullToEmpty(pst));
                    jsonObject.put("ai_invoice_id", nullToEmpty(invId));
                    jsonObject.put("app", app);
                    jsonObject.put("platform", platform);
                    jsonObject.put("device_id", nullToEmpty(androidId));

                    // storage_path "pDel" forces both deleted and pDel to 1, whatever isDeleted
                    // holds.
                    if (sPath.equals("pDel")) {
                        jsonObject.put("deleted", 1);
                        jsonObject.put("pDel", 1);
                    } else {
                        jsonObject.put("pDel", 0);
                        if (deleted != 0) {
                            jsonObject.put("deleted", 1);
                        } else {
                            jsonObject.put("deleted", 0);
                        }
                    }

                    // Coordinates are sent only when both are non-zero. Otherwise both are empty
                    // strings, even when just one of them is zero.
                    if (MyApplication.latitude!=0.0 && MyApplication.longitude!=0.0){
                        jsonObject.put("lat",MyApplication.latitude);
                        jsonObject.put("lng",MyApplication.longitude);
                    } else {
                        jsonObject.put("lat","");
                        jsonObject.put("lng","");
                    }

                    // The check uses the value captured before the loop, but the value sent is
                    // read again from MyApplication.ipAddress.
                    if (ip_address == null || ip_address.isEmpty())
                        jsonObject.put("ip", "");
                    else
                        jsonObject.put("ip", MyApplication.ipAddress);

                    // Sent for every row. Only getFbKey decides its value.
                    jsonObject.put("fb_key", getFbKey(fb_id));

                    jsonObject.put("pdfColor", nullToEmpty(pdfColor));
                    jsonObject.put("pdfHeading", nullToEmpty(pdfHeading));
                    if (pdfName != 0)
                        jsonObject.put("pdfName", 1);
                    else
                        jsonObject.put("pdfName", 0);
                    if (pdfLogo != 0)
                        jsonObject.put("pdfLogo", 1);
                    else
                        jsonObject.put("pdfLogo", 0);
                    if (pdfPhone != 0)
                        jsonObject.put("pdfPhone", 1);
                    else
                        jsonObject.put("pdfPhone", 0);
                    if (pdfNotes != 0)
                        jsonObject.put("pdfNotes", 1);
                    else
                        jsonObject.put("pdfNotes", 0);
                    if (pdfAddress != 0)
                        jsonObject.put("pdfAddress", 1);
                    else
                        jsonObject.put("pdfAddress", 0);
                    if (pdfImages != 0)
                        jsonObject.put("pdfImages", 1);
                    else
                        jsonObject.put("pdfImages", 0);
                    if (pdfSignature != 0)
                        jsonObject.put("pdfSignature", 1);
                    else
                        jsonObject.put("pdfSignature", 0);

                    jsonObject.put("tax", tax);
                    jsonObject.put("advance", advance);
                    jsonObject.put("discount", discount);

                    jsonObject.put("is_paid", is_paid);
                    jsonObject.put("payment_mode", payment_mode);
                    jsonObject.put("entry_from", nullStringToEmpty(entryFrom));

                    jsonArray.put(jsonObject);

                } catch (Exception e) {
                    sendBackupLogs("invoice", jsonObject, e);
                }

            }

            // No request is made when every row was skipped or failed to build.
            if (jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/invoices/bulkCreateUpdateInvoice";

                JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(
                        Request.Method.POST,
                        url,
                        jsonArray,
                        new BackupResponseListener2(this, isBulk, 2), new BackupResponseListener2(this, isBulk, 3)) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        // The token is read when Volley asks for headers, so the value current at
                        // send time is used.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                // Access the RequestQueue through your singleton class.
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // Timeout and retry count come from MyApplication. Backoff uses Volley's default
                // multiplier.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(jsonObjectRequest);
                // Marks a backup upload as running. Nothing in this method sets it back.
                MyApplication.isInProcess = true;
            } else {

                // Every row was skipped or failed, so with isBulk the chain goes on to expense
                // categories.
                if (isBulk)
                    expenseCategoryAPI(true);
            }
        } else {

            // The page was empty, so with isBulk the chain goes on to expense categories.
            if (isBulk)
                expenseCategoryAPI(true);
        }

    }

    @Override
    public void invoiceImagesAPI(boolean isBulk) {
        Cursor cursor = MyApplication.DA.getInvoiceImagesPaginate(perPage);
        if (cursor.getCount() > 0) {

            logList = new ArrayList<>();
            isPagination = cursor.getCount() == perPage;

            JSONArray jsonArray = new JSONArray();

            while (cursor.moveToNext()) {
                // offId is the local row key that the delete and offline id update use.
                String offId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String trxId = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
                String tId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                // Images without a transaction are removed locally
                if (trxId == null || trxId.isEmpty() || tId == null || tId.isEmpty()) {
                    MyApplication.DA.deleteTrxImage(offId);
                    continue;
                }
                String iId = cursor.getString(cursor.getColumnIndexOrThrow("iServerId"));
                // Rows whose invoice has no server id yet stay in place and are not sent.
                if (iId == null || iId.isEmpty())
                    continue;
                int iServerId = Integer.parseInt(iId);
                String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                // Same offline id rule as invoices, applied to the TransactionImages table.
                if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                    String newId = newOfflineId();
                    int res = MyApplication.DA.updateOfflineId("TransactionImages", offId, newId);
                    if (res > 0) {
                        offlineId = newId;
                    }
                }

                String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                String sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                String fbid = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

                // Rows without a storage path are skipped. Their offline id may already have been
                // rewritten above.
                if (sPath == null || sPath.isEmpty())
                    continue;

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("invoice_id", iServerId);
                    jsonObject.put("offline_id", offlineId);
                    jsonObject.put("serverId", nullToEmpty(serverId));
                    jsonObject.put("sPath", nullToEmpty(sPath));

                    // A local_path of "deleted" is the only signal for a deleted image.
                    if (localPath != null && localPath.equals("deleted")) {
                        jsonObject.put("deleted", 1);
                    } else {
                        jsonObject.put("deleted", 0);
                    }

                    jsonObject.put("fb_key", getFbKey(fbid));

                    // is_audio is set only for .wav or .m4a paths. For other files the key is left
                    // out rather than sent as 0.
                    if (sPath.contains(".wav") || sPath.contains(".m4a")) {
                        jsonObject.put("is_audio", 1);
                    }

                    jsonArray.put(jsonObject);

                } catch (Exception e) {
                    sendBackupLogs("invoiceImages", jsonObject, e);
                }

            }

            if (jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/invoices/createUpdateInvoiceImages";

                JsonArrayRequest arrayRequest = new JsonArrayRequest(
                        Request.Method.POST,
                        url,
                        jsonArray,
                        new BackupResponseListener2(this, isBulk, 0), new BackupResponseListener2(this, isBulk, 1)) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                // Access the RequestQueue through your singleton class.
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                arrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(arrayRequest);
                MyApplication.isInProcess = true;
            } else {
                // Every row was skipped or failed, so with isBulk the chain goes on to expense
                // images.
                if (isBulk)
                    expenseImagesAPI(true);
            }
        } else {
            // The page was empty, so with isBulk the chain goes on to expense images.
            if (isBulk)
                expenseImagesAPI(true);
        }
    }

    @Override
    public void itemCategoryAPI(boolean isBulk) {
        // The outer try catches anything, such as a non-numeric bServerId or a missing column. Any
        // failure then calls invoiceAPI(true), even when isBulk is false.
        try {
            Cursor cursor = MyApplication.DA.getNotSyncedItemCategoryPaginated(perPage);
            if (cursor.getCount() > 0) {

                logList = new ArrayList<>();
                isPagination = cursor.getCount() == perPage;

                JSONArray jsonArray = new JSONArray();

                String platform = "1";
                String app = MyApplication.app_version;
                String androidId = SharedPreferenceClass.getValue("androidId", "");

                while (cursor.moveToNext()) {

                    String bId = cursor.getString(cursor.getColumnIndexOrThrow("bServerId"));
                    if (bId == null || bId.isEmpty())
                        continue;
                    int bServerId = Integer.parseInt(bId);

                    String offlineId = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    // Same offline id rule as invoices, applied to the ItemCategory table.
                    if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
                        String newId = newOfflineId();
                        int res = MyApplication.DA.updateOfflineId("ItemCategory", id, newId);
                        if (res > 0)
                            offlineId = newId;
                    }

                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));

                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    int deleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")) > 0 ? 1 : 0;
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                    // Null dates are left as they are and later sent as "".
                    if (created_at != null && created_at.length() != 19)
                        created_at = correctDates(created_at);
                    if (updated_at != null && updated_at.length() != 19)
                        updated_at = correctDates(updated_at);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("business_id", bServerId);
                        jsonObject.put("offline_id", offlineId);
                        jsonObject.put("serverId", nullToEmpty(serverId));
                        jsonObject.put("name", nullToEmpty(name));
                        jsonObject.put("created_at", nullToEmpty(created_at));
                        jsonObject.put("updated_at", nullToEmpty(updated_at));
                        jsonObject.put("app", app);
                        jsonObject.put("platform", platform);
                        jsonObject.put("device_id", nullToEmpty(androidId));

                        // position, os and pDel are fixed for every category row. Deletion is
                        // carried only by isDeleted.
                        jsonObject.put("position", 0);
                        jsonObject.put("os", 1);
                        jsonObject.put("pDel", 0);

                        if (deleted != 0) {
                            jsonObject.put("deleted", 1);
                        } else {
                            jsonObject.put("deleted", 0);
                        }

                        if (MyApplication.latitude!=0.0 && MyApplication.longitude!=0.0){
                            jsonObject.put("lat",MyApplication.latitude);
                            jsonObject.put("lng",MyApplication.longitude);
                        } else {
                            jsonObject.put("lat","");
                            jsonObject.put("lng","");
                        }

                        // Read again for each row inside the loop.
                        String ip_address = MyApplication.ipAddress;

                        if (ip_address == null || ip_address.isEmpty())
                            jsonObject.put("ip", "");
                        else
                            jsonObject.put("ip", MyApplication.ipAddress);

                        jsonArray.put(jsonObject);

                    } catch (Exception e) {
                        sendBackupLogs("itemCat", jsonObject, e);
                    }

                }

                if (jsonArray.length() > 0) {
                    String url = Urls.backupUrl + "/categories/bulkCreateUpdateCategories";

                    JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(
                            Request.Method.POST,
                            url,
                            jsonArray,
                            new BackupResponseListener(this, isBulk, 6), new BackupResponseListener(this, isBulk, 7)) {
                        /**
                         * Passing some request headers
                         */
                        @Override
                        public Map<String, String> getHeaders() {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                            return headers;
                        }
                    };

                    // Access the RequestQueue through your singleton class.
                    RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                            MyApplication.initialTimeoutMs,
                            MyApplication.maxNumRetries,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(jsonObjectRequest);
                    MyApplication.isInProcess = true;
                } else {
                    // Nothing was sent, so with isBulk invoices are uploaded next.
                    if (isBulk)
                        invoiceAPI(true);
                }
            } else {
                if (isBulk)
                    invoiceAPI(true);
            }
        } catch (Exception e) {
            // On any failure move on to the invoices
            invoiceAPI(true);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                try {
                    SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
                    String idToken = credential.getGoogleIdToken();
                    if (idToken != null) {
                        // Guards against showing the dialog a second time if it is already up.
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
                        mAuth.signInWithCredential(firebaseCredential)
                                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        if (task.isSuccessful()) {
                                            syncBusiness();
                                        } else {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            task.getException().getMessage();
                                            task.getException().printStackTrace();
                                            Toast.makeText(BackupActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                } catch (ApiException ignored) {
                    switch (ignored.getStatusCode()) {
                        case CommonStatusCodes.CANCELED:
                            // The user canceled the sign-in
                            break;
                        case CommonStatusCodes.NETWORK_ERROR:
                            // The user's network was interrupted, potentially transient
                            break;
                        default:
                            ignored.getLocalizedMessage();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void itemsAPI(boolean b) {

        Cursor items = MyApplication.DA.getNotSyncedItemsPaginated(perPage);

        if (items.getCount() > 0) {

            logList = new ArrayList<>();

            // A full page means more unsynced rows may remain. For example, with perPage 500, a
            // cursor of 500 rows sets this true and one of 320 rows sets it false. Skipped rows
            // still count toward the page size.
            isPagination = items.getCount() == perPage;

            JSONArray jsonArray = new JSONArray();

            String androidId = SharedPreferenceClass
                    .getValue("androidId", "");

            StorageReference storageReference = FirebaseStorage.getInstance()
                    .getReference().child("Images")
                    .child(MyApplication.phone_without_plus).child("Items");

            while (items.moveToNext()) {

                String bServerId = items.getString(items.getColumnIndexOrThrow("bServerId"));

                // Rows without a business server id are left out of the payload, because
                // business_id must parse as an int.
                if (bServerId != null && !bServerId.isEmpty()) {

                    int business_id = Integer.parseInt(bServerId);

                    String offline_id = nullToEmpty(items.getString(items.getColumnIndexOrThrow("offlineId")));

                    String id = items.getString(items.getColumnIndexOrThrow("id"));

                    // An offline id that is empty or contains any letter is replaced with a new
                    // one. If the database update touches no row, the old value is kept so the
                    // payload still matches the stored row.
                    if (offline_id.isEmpty() || offline_id.matches(".*[a-zA-Z]+.*")) {
                        String newOfflineId = newOfflineId();
                        int result = MyApplication.DA.updateOfflineId("Items", id, newOfflineId);
                        offline_id = result > 0 ? newOfflineId : offline_id;
                    }

                    String serverId = items.getString(items.getColumnIndexOrThrow("serverId"));

                    String name = items.getString(items.getColumnIndexOrThrow("name"));

                    String unit = items.getString(items.getColumnIndexOrThrow("unit"));

                    double qty = items.getDouble(items.getColumnIndexOrThrow("qty"));

                    double lowStock = items.getDouble(items.getColumnIndexOrThrow("lowStock"));

                    double costPrice = items.getDouble(items.getColumnIndexOrThrow("costPrice"));

                    double sellingPrice = items.getDouble(items.getColumnIndexOrThrow("sellingPrice"));

                    String fb_id = items.getString(items.getColumnIndexOrThrow("fbId"));

                    boolean isDeleted = items.getInt(items.getColumnIndexOrThrow("isDeleted")) > 0;

                    String created_at = items.getString(items.getColumnIndexOrThrow("created_at"));

                    String updated_at = items.getString(items.getColumnIndexOrThrow("updated_at"));

                    String localPath = null;

                    String storagePath = null;

                    // These columns may be absent from the cursor. In that case
                    // getColumnIndexOrThrow throws and the values stay null. The same pattern
                    // applies to serverTime, catId, barcode and sku.
                    try {

                        localPath = items.getString(items.getColumnIndexOrThrow("local_path"));

                        storagePath = items.getString(items.getColumnIndexOrThrow("storage_path"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String serverTime = null;

                    try {

                        serverTime = items.getString(items.getColumnIndexOrThrow("serverTime"));

                    } catch (Exception ignored) {

                    }

                    if (localPath != null && !localPath.isEmpty()) {

                        // The "deleted" marker removes the remote image and its thumbnail. Local
                        // paths are cleared only when the main image delete succeeds. The
                        // thumbnail delete result is not checked.
                        if (localPath.equals("deleted")) {

                            if (storagePath != null && !storagePath.isEmpty()) {

                                // Keeps the text before the first ".jpg" match, then its last 13
                                // characters, to rebuild the remote image and thumbnail names.
                                // That prefix must be at least 13 characters long, or substring
                                // throws.
                                String sImagePath = storagePath.split(".jpg")[0];

                                // keep the trailing 13-character image id
                                sImagePath = sImagePath.substring(sImagePath.length() - 13);

                                String sImageName = sImagePath + ".jpg";

                                String sThumbName = sImagePath + "_thumb.jpg";

                                String finalId = id;
                                storageReference.child(sImageName).delete()
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                MyApplication.DA.updateItemImagePaths(finalId);
                                            }
                                        });

                                storageReference.child(sThumbName).delete();

                            }

                        } else {

                            // An empty storage path means the image has not been uploaded yet. The
                            // path is written only after both the upload and the download-URL
                            // lookup succeed, so a run before then uploads the image again.
                            if (storagePath == null || storagePath.isEmpty()) {

                                Uri file = Uri.parse(localPath);

                                // image file name is the trailing 17 characters of the local path
                                String img_name = localPath.substring(localPath.length() - 17);

                                String finalFb_id = fb_id;
                                storageReference.child(img_name)
                                        .putFile(file)
                                        .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                            @Override
                                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                                storageReference.child(img_name).getDownloadUrl()
                                                        .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                                            @Override
                                                            public void onSuccess(Uri uri) {

                                                                MyApplication.DA.insertItemStoragePath(finalFb_id, uri.toString());
                                                            }
                                                        });
                                            }
                                        });

                                // Thumbnails are uploaded only below API 30. On newer versions
                                // only the full image goes up.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                                    // Cuts the 17-character file name off the local path to reach
                                    // its folder. For example, "/x/Images/IMG_123456789.jpg" gives
                                    // a thumbnail path of
                                    // "/x/Images/Thumbnails/IMG_123456789.jpg".
                                    int index = localPath.length() - 17;

                                    String sub = localPath.substring(0, index) + "Thumbnails/" + img_name;

                                    Uri thumbFile = Uri.parse(sub);

                                    storageReference.child(img_name.replace(".jpg", "_thumb.jpg"))
                                            .putFile(thumbFile);

                                }

                            }

                        }
                    }

                    // Dates are expected in the 19-character form yyyy-MM-dd HH:mm:ss. Any other
                    // length is passed through correctDates first.
                    if (created_at != null && created_at.length() != 19) {
                        created_at = correctDates(created_at);
                    }

                    if (updated_at != null && updated_at.length() != 19) {
                        updated_at = correctDates(updated_at);
                    }

                    // The default of "" covers a missing column. A present column holding null
                    // still yields null, which is why nullStringToEmpty is applied when building
                    // the JSON.
                    String catId = "";
                    try {
                        catId = items.getString(items.getColumnIndexOrThrow("catId"));
                    } catch (Exception ignored) {
                    }

                    String barcode = "";
                    try {
                        barcode = items.getString(items.getColumnIndexOrThrow("barcode"));
                    } catch (Exception ignored) {
                    }

                    String sku = "";
                    try {
                        sku = items.getString(items.getColumnIndexOrThrow("sku"));
                    } catch (Exception ignored) {
                    }

                    JSONObject jObject = new JSONObject();
                    try {
                        jObject.put("business_id", business_id);
                        jObject.put("offline_id", offline_id);
                        jObject.put("serverId", nullToEmpty(serverId));
                        jObject.put("name", nullToEmpty(name));
                        jObject.put("unit", nullToEmpty(unit));
                        jObject.put("qty", qty);
                        jObject.put("lowStock", lowStock);
                        jObject.put("costPrice", costPrice);
                        jObject.put("sellingPrice", sellingPrice);
                        jObject.put("sPath", nullToEmpty(storagePath));
                        jObject.put("created_at", nullToEmpty(created_at));
                        jObject.put("updated_at", nullToEmpty(updated_at));
                        jObject.put("pst", nullToEmpty(serverTime));

                        jObject.put("app", MyApplication.app_version);
                        jObject.put("platform", "1");
                        jObject.put("device_id", nullToEmpty(androidId));

                        // Deletion is sent as the integer 1 or 0. pDel is always 0.
                        if (isDeleted) {
                            jObject.put("deleted", 1);
                        } else {
                            jObject.put("deleted", 0);
                        }
                        jObject.put("pDel", 0);

                        jObject.put("fb_key", getFbKey(fb_id));
                        jObject.put("cat_id", nullStringToEmpty(catId));
                        jObject.put("barcode", nullStringToEmpty(barcode));
                        jObject.put("sku", nullStringToEmpty(sku));

                        jsonArray.put(jObject);
                    } catch (Exception e) {
                        sendBackupLogs("inventory", jObject, e);
                    }
                }
            }

            // The array can be empty even when the cursor had rows, since every row may have
            // lacked bServerId. The chain then continues straight to stockAPI.
            if (jsonArray.length() > 0) {

                String url = Urls.backupUrl + "/inventory"
                        + "/bulkCreateUpdateInventory";
                jsonArray.toString();
                Request<JSONArray> request = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                        new BackupResponseListener(this, b, 12), new BackupResponseListener(this, b, 13)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<>();
                        // The token is read when the request is sent, not when it is built.
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // A backoff multiplier of 1.0 keeps every retry on the same initial timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries, 1.0F));
                requestQueue.add(request);

                // This flag is set after the request is queued. Volley delivers responses on the
                // main thread, so the callbacks that clear it at 371 and 377 always run after this
                // method returns and cannot be overwritten by this line.
                MyApplication.isInProcess = true;

            } else {
                if (b) {
                    stockAPI(true);
                }
            }
        } else {

            if (b) {
                stockAPI(true);
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (dialogotp != null && dialogotp.isShowing()) {
            dialogotp.dismiss();
        } else {
            if (from != null) {
                if (from.equals("notification")) {
                    startActivity(new Intent(BackupActivity.this, DashboardActivity.class));
                }
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lan = loadLanguage();

        setContentView(com.eldetec.digikhata.R.layout.activity_backup);

        assignValues();

        // May be null. Every later check on it tests for null first.
        from = getIntent().getStringExtra("from");

        // Must be assigned before any handler or migration call below reads MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // Urls.backupUrl is static, so this value also applies to other code reading it after this
        // screen opens.
        Urls.backupUrl = SharedPreferenceClass.getValue("backupUrl", "https://api.ledger-backup.example/api/v1");
        stopAutoBackup = SharedPreferenceClass.getBooleanValue("stopAutoBackup", false);
        perPage = SharedPreferenceClass.getIntegerValue("page_count", 500);
        // A stored page size of zero or less falls back to 500.
        perPage = perPage > 0 ? perPage : 500;
        isPagination = false;

        btnBackup = findViewById(com.eldetec.digikhata.R.id.btnBackup);
        tv_status = findViewById(com.eldetec.digikhata.R.id.tv_status);
        backupTime = findViewById(com.eldetec.digikhata.R.id.Bot);
        ibInfo = findViewById(com.eldetec.digikhata.R.id.ibInfo);
        linearWhatsApp = findViewById(com.eldetec.digikhata.R.id.linearWhatsApp);
        linearShare = findViewById(com.eldetec.digikhata.R.id.linearShare);
        tvCount = findViewById(com.eldetec.digikhata.R.id.tvCount);
        linearCount = findViewById(com.eldetec.digikhata.R.id.linearCount);

        TextView tvPhone = findViewById(com.eldetec.digikhata.R.id.tvPhone);

        String phone = "0" + remove92(SharedPreferenceClass.getValue("phone",""));

        tvPhone.setText(phone);

        progressDialog = new ProgressDialog(BackupActivity.this);
        progressDialog.setTitle(getString(com.eldetec.digikhata.R.string.backup_progress));
        progressDialog.setMessage(getString(com.eldetec.digikhata.R.string.please_wait));
        // Only code can dismiss this dialog, so each request path must close it itself.
        progressDialog.setCancelable(false);

        logList = new ArrayList<>();

        mAuth = FirebaseAuth.getInstance();

        serverRef = FirebaseDatabase.getInstance().getReference("Server_Error_Logs");
        backupRef = FirebaseDatabase.getInstance().getReference("Backup_Logs");

        SimpleDateFormat simpleDateFormat;
        // Locale.US keeps the digits ASCII regardless of the device locale.
        simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
        todayDate = simpleDateFormat.format(new Date());

        btnBackup.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View push) {

                        // Runs before the online check, so it happens even when no backup starts.
                        MyApplication.DA.updateDummyTransaction();

                        try {
                            MyApplication.DA.deleteSelectiveImages();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isOnline()) {
                            progressDialog.show();

                            // When enabled, the raw database file is uploaded before the backup.
                            // An upload failure calls startBackup(false), while success or an
                            // exception thrown while starting the upload calls startBackup(true).
                            boolean getDBFile = SharedPreferenceClass.getBooleanValue("get_db_file", false);

                            if (getDBFile) {
                                try {
                                    File fileFromAppStorage = getDatabasePath("Hisabkitab.db");

                                    // Upload the database file to cloud storage
                                    String Name = SharedPreferenceClass.getValue("androidId", "");

                                    StorageReference storageReference = FirebaseStorage.getInstance()
                                            .getReference().child("Data")
                                            .child(MyApplication.phone_without_plus);

                                    storageReference.child(Name + "-dk.db").putFile(Uri.fromFile(fileFromAppStorage))
                                            .addOnFailureListener(e -> {
                                                // If something goes wrong .
                                                startBackup(false);
                                            })
                                            .addOnSuccessListener(taskSnapshot -> {

                                                // If the DB file uploaded successfully,

                                                startBackup(true);

                                            });
                                } catch (Exception e) {

                                    startBackup(true);

                                }
                            } else {

                                startBackup(true);

                            }
                        } else {

                            noInternetPaymentsBottomSheet = new NoInternetPaymentsBottomSheet(BackupActivity.this);
                            noInternetPaymentsBottomSheet.show(getSupportFragmentManager(), "NoInternetPaymentsBottomSheet");

                        }
                    }
                });

        ImageButton back = findViewById(com.eldetec.digikhata.R.id.back);

        String backupTimeStored = SharedPreferenceClass.getValue("timeBackup", "");

        // The stored time must be in yyyy-MM-dd HH:mm:ss to be reformatted for display.
        if (!backupTimeStored.isEmpty()) {
            backupTime.setText(dateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm aa MMM dd, yyyy", backupTimeStored));
        } else {
            backupTime.setText(getString(com.eldetec.digikhata.R.string.NoBackupFound));
        }

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View push) {

                        if (from != null) {
                            if (from.equals("notification")) {
                                Intent dashboard = new Intent(BackupActivity.this, DashboardActivity.class);
                                startActivity(dashboard);
                            }
                        }
                        finish();
                    }
                });

        ibInfo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View push) {
                        infoDialog();
                    }
                });

        runOnUiThread(new BackupStatusUpdate(this));

        // Lookup failures here are caught so the rest of onCreate still runs.
        try {
            if (isOnline()) {
                new GetServerTime().execute();
                // A coordinate of exactly 0.0 is treated as not yet known.
                if (MyApplication.latitude == 0.0 || MyApplication.longitude == 0.0) {
                    getCurrentLatLng();
                }
                String ipAddress = MyApplication.ipAddress;
                if (ipAddress == null || ipAddress.isEmpty()) {
                    new GetPublicIP().execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opening from "home" starts the backup at once through the same click handler and skips
        // the migration check.
        if (from != null && from.equals("home")) {
            btnBackup.performClick();
        } else {

            // Database migration

            boolean migrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);

            // Migration runs only while isMigrated is false and the device is online. When offline
            // it is tried again on a later open.
            if (!migrated) {

                if (isOnline()) {

                    sendBusinessToFirebase(MyApplication.DA);
                    sendClientToFirebase(MyApplication.DA);
                    sendTransactionToFirebase(MyApplication.DA);
                    sendCashRegisterToFirebase(MyApplication.DA);
                    sendItemsToFirebase(MyApplication.DA);
                    sendStockToFirebase(MyApplication.DA);
                    sendInvoiceToFirebase(MyApplication.DA);
                    sendStafftoFirebase(MyApplication.DA);
                    sendAttendancetoFirebase(MyApplication.DA);
                    sendSalarytoFirebase(MyApplication.DA);

                }

            }
        }

        linearWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsApp("920000000000", "");
            }
        });

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 here does not collide with sign-in, because permission results
                // arrive in onRequestPermissionsResult, not onActivityResult.
                if (ContextCompat.checkSelfPermission(BackupActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BackupActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    call();
                }
            }
        });

        // The banner loads only when checkAdsCriteria allows it.
        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(com.eldetec.digikhata.R.id.adContainer);
            String backupBannerId = getString(com.eldetec.digikhata.R.string.backup_banner_ad);
            AdManager.loadBannerAd(this, adContainer, backupBannerId);
        }

    }

    /*
     * Backs up salary, staff and transaction image records to the server and to
     * Firebase storage, and handles one-time-password entry and lock handling.
     */
    @Override
    public void onOTPReceived(String messageText) {
        if(messageText.length()>=6){
            // Expects a colon followed by at least six characters after trimming; only the first
            // six characters after the first colon are used as the code.
            String text = messageText.split(":")[1].trim().substring(0, 6);
            for(int i =0; i<text.length(); i++) {
                int ip = Character.digit(text.charAt(i),10);
                // Each digit goes into the first box that is still empty, so digits typed before
                // the SMS arrived shift the rest along, and digits left over once all six boxes
                // are set are dropped.
                if(num1==null){
                    num1 = String.valueOf(ip);
                    etone.append(num1);
                }else if(num2==null){
                    num2 = String.valueOf(ip);
                    ettwo.append(num2);
                }else if(num3==null){
                    num3 = String.valueOf(ip);
                    etthree.append(num3);
                }else if(num4==null){
                    num4 = String.valueOf(ip);
                    etfour.append(num4);
                }else if(num5==null){
                    num5 = String.valueOf(ip);
                    etfive.append(num5);
                }else if(num6==null){
                    num6 = String.valueOf(ip);
                    etsix.append(num6);
                }

            }
        }
        // Unregisters after the first message whether or not it held a code, so only one SMS is
        // ever handled per registration.
        if(smsReceiver!=null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }
    @Override
    public void onResume() {

        super.onResume();
        MyApplication.screen  = "backup";
        if(Lock){
            if(Minimize){
                Intent i = new Intent(BackupActivity.this, LockScreenActivty.class);
                i.putExtra("call", "Backup");
                startActivity(i);
                Lock = false;
            }else{
                Minimize = true;
            }

        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The lock is only armed when the whole UI goes to the background and a passcode or
        // fingerprint lock is enabled; onResume then shows the lock screen.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String str = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerPerferencne = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if( str.equals("true")|| fingerPerferencne){
                Lock = true;

            }
        }

    }

    @Override
    public void refreshToken(final String type, final boolean isDesktop){
        String URL = Urls.baseUrl + "/auth/refreshToken";
        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new RefreshTokenListener(this, type, isDesktop, 0), new BackupErrorListener(this, 1))
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A backoff multiplier of 1 keeps the same timeout on every retry instead of growing it.
        request.setRetryPolicy(new DefaultRetryPolicy(
                MyApplication.initialTimeoutMs,
                MyApplication.maxNumRetries,
                1f));
        // Turns off Volley's response cache so the token response is never served from a cached
        // earlier reply.
        request.setShouldCache(false);
        requestQueue.add(request);

    }

    @Override
    public void salaryAPI(boolean isDesktop){
        Cursor cursorSalary = MyApplication.DA.getSalaryPaginated(perPage);

        if(cursorSalary.getCount()>0) {

            logList = new ArrayList<String>();
            isPagination = false;
            // A full page of exactly perPage rows means more rows may remain, so isPagination
            // marks that another page is needed.
            if(cursorSalary.getCount()==perPage) {
                isPagination = true;
            }

            JSONArray rootArraySalary = new JSONArray();

            String EDID = SharedPreferenceClass.getValue("androidId", "");
            while (cursorSalary.moveToNext()){
                JSONObject objectSalary = new JSONObject();
                String sServerId = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("sServerId"));

                    // Rows whose staff has no server id yet are skipped, since the server row
                    // cannot be linked to a staff member.
                    if(sServerId==null || sServerId.isEmpty()){
                        continue;
                    }

                    int staffId;
                    // sServerId must be numeric; this parse is outside the try below, so a
                    // non-numeric value ends the whole batch instead of skipping one row.
                    staffId = Integer.parseInt(sServerId);


                    String offlineId = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("offlineId"));
                    offlineId=nullToEmpty(offlineId);
                    String identity=cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("id"));
                    // Offline ids that are empty or hold letters are replaced with a new id. The
                    // new id is sent only if the Salary row was actually updated, so the payload
                    // never carries an id the local table lacks.
                    if(offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()){
                        String tempId = newOfflineId();

                        int res = MyApplication.DA.updateOfflineId("Salary",identity, tempId);
                        if(res>0){
                            offlineId = tempId;
                        }
                    }
                    String serverId = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("serverId"));
                    String updated_at = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("updated_at"));
                    double amount = cursorSalary.getDouble(cursorSalary.getColumnIndexOrThrow("amount"));
                    String fbId = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("fbId"));
                    String paymentDate= cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("paymentDate"));
                    String details= cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("details"));
                    String created_at= cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("created_at"));
                    boolean isAdvance = cursorSalary.getInt(cursorSalary.getColumnIndexOrThrow("isAdvance"))>0;
                    boolean isDel = cursorSalary.getInt(cursorSalary.getColumnIndexOrThrow("isDeleted"))>0;
                    String ref = "";
                    // The form yyyy-MM-dd HH:mm:ss has 19 characters, so only timestamps of any
                    // other length go through correctDates.
                    if(created_at!=null && created_at.length()!=19){ created_at= correctDates(created_at); }
                    if(updated_at!=null && updated_at.length()!=19){ updated_at= correctDates(updated_at); }
                    // getColumnIndexOrThrow throws if the cursor has no ref column, so such rows
                    // are sent with an empty ref.
                    try {
                        ref = cursorSalary.getString(cursorSalary.getColumnIndexOrThrow("ref"));
                    }catch (Exception e){
                        ref = "";
                    }
                    try {
                        objectSalary.put("staff_id", staffId);
                        objectSalary.put("offline_id", offlineId);
                        objectSalary.put("serverId", nullToEmpty(serverId));
                        objectSalary.put("amount", amount);
                        objectSalary.put("paymentDate", nullToEmpty(paymentDate));
                        objectSalary.put("details", nullToEmpty(details));
                        objectSalary.put("created_at", nullToEmpty(created_at));
                        objectSalary.put("updated_at", nullToEmpty(updated_at));
                        objectSalary.put("app", MyApplication.app_version);
                        objectSalary.put("platform", "1");
                        objectSalary.put("device_id", nullToEmpty(EDID));

                        if(isDel){
                            objectSalary.put("deleted", 1);
                        }else{
                            objectSalary.put("deleted", 0);
                        }
                        objectSalary.put("pDel", 0);
                        if(isAdvance){
                            objectSalary.put("isAdvance", 1);
                        }else{
                            objectSalary.put("isAdvance", 0);
                        }
                        objectSalary.put("fb_key", getFbKey(fbId));
                        objectSalary.put("ref", ref);
                        rootArraySalary.put(objectSalary);
                    }catch (Exception exception) {
                        sendBackupLogs("salary", objectSalary, exception);
                    }
                }


            if(rootArraySalary.length()>0) {

                String URL = Urls.backupUrl + "/salary/bulkCreateUpdateSalary";
                JsonArrayRequest arrayRequest = new JsonArrayRequest(com.android.volley.Request.Method.POST, URL,
                        rootArraySalary, new BackupResponseListener(this, isDesktop, 26), new BackupResponseListener(this, isDesktop, 27)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                arrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        1f));
                queue.add(arrayRequest);
                // Marks a backup as running until the response listener handles the result.
                MyApplication.isInProcess = true;
            }else{
                // When every row was skipped, the desktop flow moves straight on to transaction
                // images; the non-desktop flow stops here.
                if(isDesktop) {
                    transactionImagesAPI(true);
                }
            }
        }else{
            if(isDesktop) {
                transactionImagesAPI(true);
            }
        }
    }

    @Override
    public void sendImagesToStorage(boolean isDesktop){
        ArrayList<ImageModel> imageModels = MyApplication.DA.getAllTransactionImages();
        if(imageModels.size()>0){
            // Counts records finished in this run; the batch is complete once it reaches
            // imageModels.size().
            uploaded=0;
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageReference = storage.getReference().child("Images").child(MyApplication.phone_without_plus).child("Transactions");
            StorageReference storageVoiceReference = FirebaseStorage.getInstance().getReference("Voices/"+MyApplication.phone_without_plus);

            for (int i=0; i<imageModels.size(); i++) {
                ImageModel model = imageModels.get(i);
                String id = model.getId();
                String localPath = model.getLocal_path();
                String storagePath = model.getStorage_path();

                // Records with no storage path are new: an existing local file is uploaded, and a
                // local path of "deleted" means the record is only removed locally. Records that
                // have a storage path and are not deleted are left untouched.
                if(storagePath==null || storagePath.isEmpty()){
                    if(localPath!=null&& !localPath.isEmpty()&& !localPath.equals("deleted")){
                        try {
                            if (localPath.endsWith(".pdf")) {
                                // The file name is the part after "/DigiKhata/", with %20 turned
                                // back into spaces; for example ".../DigiKhata/My%20Bill.pdf"
                                // gives "My Bill.pdf".
                                String[] stor = localPath.split("/DigiKhata/");
                                String name = stor[stor.length - 1];
                                String filename = stor[stor.length - 1].replaceAll("%20", " ");
                                File file = new File(URI.create(localPath).getPath());
                                if (file.exists()) {
                                    Uri path = Uri.parse(localPath);
                                    MyApplication.isInProcess = true;

                                    storageReference.child(filename).putFile(path)
                                            .addOnSuccessListener(new ImageUploadSuccessListener(this, storageReference, filename, id, imageModels, 0))
                                            .addOnFailureListener(new BackupTaskFailureListener(this, imageModels, 2));
                                } else {
                                    // The local file is gone, so the record is removed rather than
                                    // uploaded.
                                    MyApplication.DA.deleteTrxImage(id);
                                }
                            } else {
                                if(localPath.contains(".wav")||localPath.contains(".m4a")) {
                                    File file = new File(URI.create(localPath).getPath());
                                    if (file.exists()) {
                                        Uri path = Uri.parse(localPath);
                                        path.toString();
                                        path.getLastPathSegment();
                                        MyApplication.isInProcess = true;
                                        // Voice files keep their last path segment as the name and
                                        // go under Voices/<phone>, apart from the Transactions
                                        // folder.
                                        StorageReference voiceReference = storageVoiceReference.child(path.getLastPathSegment());
                                        voiceReference.putFile(path)
                                                .addOnSuccessListener(new VoiceUploadSuccessListener(this, voiceReference, id, imageModels, 0))
                                                .addOnFailureListener(new BackupTaskFailureListener(this, imageModels, 3));

                                    } else {
                                        MyApplication.DA.deleteTrxImage(id);
                                    }
                                }else {

                                    String filename;
                                    // The name is the last 13 characters before ".jpg"; for
                                    // example ".../IMG_1234567890123.jpg" gives
                                    // "1234567890123.jpg". Paths shorter than 13 characters before
                                    // ".jpg" throw and are caught below.
                                    String stor = localPath.split(".jpg")[0];
                                    stor = stor.substring(stor.length() - 13);
                                    filename = stor + ".jpg";
                                    // Spaces become %20 first because URI.create throws on a raw
                                    // space.
                                    File file = new File(URI.create(localPath.replace(" ", "%20")).getPath());
                                    if (file.exists()) {
                                        Uri path = Uri.parse(localPath);
                                        MyApplication.isInProcess = true;

                                        storageReference.child(filename).putFile(path)
                                                .addOnSuccessListener(new ImageUploadSuccessListener(this, storageReference, filename, id, imageModels, 1))
                                                .addOnFailureListener(new BackupTaskFailureListener(this, imageModels, 4));
                                    } else {
                                        MyApplication.DA.deleteTrxImage(id);
                                    }

                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }else if(localPath!=null&&localPath.equals("deleted")){
                        try {
                            MyApplication.DA.deleteTrxImage(id);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Records deleted locally count as handled, so a batch made only of such
                        // records still reaches the completion check below.
                        uploaded++;

                        // Only when every record in the list has been handled is the running flag
                        // cleared and the follow-up step run on the executor.
                        if(uploaded>=imageModels.size()) {

                            MyApplication.isInProcess = false;
                            MyApplication.executorService.execute(new BackupRunnable(this, 9));
                        }
                    }

                }else if(localPath!=null&&localPath.equals("deleted")){

                    String filename;
                    if (storagePath.contains(".pdf")) {
                        // The storage path is URL-encoded, so "/" appears as "%2F" and splitting
                        // on "2F" leaves the file name last. For example
                        // "...Transactions%2F1234567890123.jpg?..." gives "1234567890123.jpg".
                        String stor[] = storagePath.split(".pdf")[0].split("2F");
                        stor[stor.length - 1] = stor[stor.length - 1].replaceAll("%20", " ");
                        filename = stor[stor.length - 1] + ".pdf";
                    } else {
                        String stor[] = storagePath.split(".jpg")[0].split("2F");
                        filename = stor[stor.length - 1] + ".jpg";
                    }

                    StorageReference deletedReference = FirebaseStorage.getInstance().getReference().child("Images/" + MyApplication.phone_without_plus + "/Transactions/" + filename);
                    // Checks the remote file still exists before acting on the deleted record; the
                    // listeners receive the record id and the full list.
                    deletedReference.delete().addOnSuccessListener(new BackupSuccessListener(this, id, imageModels, 2))
                            .addOnFailureListener(new UploadFailureListener(this, id, imageModels, 0));
                }
            }

        }else{
            // With no image records there is nothing to upload, so the backup status is reported
            // straight away.
            runOnUiThread(new BackupStatusUpdate(this));
        }

    }

    @Override
    public void staffAPI(boolean isDesktop){
        Cursor cursorStaff = MyApplication.DA.getStaffPaginated(perPage);

        if(cursorStaff.getCount()>0){

            logList = new ArrayList<String>();
            isPagination = false;
            // As for salaries, a full page means another page may follow.
            if(cursorStaff.getCount()==perPage) {
                isPagination = true;
            }

            JSONArray rootArrayStaff = new JSONArray();

            String EDID = SharedPreferenceClass.getValue("androidId", "");
            while(cursorStaff.moveToNext()) {
                JSONObject objectStaff = new JSONObject();
                String bServerId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("bServerId"));
                // Staff rows whose business has no server id are skipped; a non-numeric id throws
                // from parseInt outside the try.
                if(bServerId==null || bServerId.isEmpty()){
                    continue;
                }
                int business_id=Integer.parseInt(bServerId);
                String offlineId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("offlineId"));
                offlineId=nullToEmpty(offlineId);
                String identity=cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("id"));
                // Empty or letter-holding offline ids are replaced in the Staff table, and the new
                // id is used only if that update changed a row.
                if(offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()){
                    String tempId = newOfflineId();

                    int res = MyApplication.DA.updateOfflineId("Staff",identity, tempId);
                    if(res>0){
                        offlineId = tempId;
                    }
                }
                String serverId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("serverId"));
                String entryDate = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("entryDate"));
                String name = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("name"));
                String phone = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("number"));
                String cnic = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("cnic"));
                String remarks = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("remarks"));
                String salary = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("salary"));
                String workinghour = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("working_hour"));
                String time_period = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("time_period"));
                String joiningDate = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("joiningDate"));
                String fbId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("fbId"));
                String accId = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("accId"));
                String bankName = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("bankName"));
                String accNumber = cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("accNumber"));
                String created_at= cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("created_at"));
                String updated_at= cursorStaff.getString(cursorStaff.getColumnIndexOrThrow("updated_at"));
                boolean isDel = cursorStaff.getInt(cursorStaff.getColumnIndexOrThrow("isDeleted"))>0;

                // Timestamps that are not 19 characters long are normalised before they are sent.
                if(created_at!=null && created_at.length()!=19){ created_at= correctDates(created_at); }
                if(updated_at!=null && updated_at.length()!=19){ updated_at= correctDates(updated_at); }

                try {
                    objectStaff.put("business_id", business_id);
                    objectStaff.put("offline_id", offlineId);
                    objectStaff.put("serverId", nullToEmpty(serverId));
                    objectStaff.put("name", nullToEmpty(name));
                    objectStaff.put("phone", nullToEmpty(phone));
                    objectStaff.put("cnic", nullToEmpty(cnic));
                    objectStaff.put("remarks", nullToEmpty(remarks));
                    objectStaff.put("salary", nullToEmpty(salary));
                    objectStaff.put("workinghour", nullToEmpty(workinghour));
                    objectStaff.put("joiningDate", nullToEmpty(joiningDate));
                    // The local time_period column is sent under the key "type".
                    objectStaff.put("type", nullToEmpty(time_period));
                    objectStaff.put("entryDate", nullToEmpty(entryDate));
                    objectStaff.put("accId", nullToEmpty(accId));
                    objectStaff.put("bankName", nullToEmpty(bankName));
                    objectStaff.put("accNumber", nullToEmpty(accNumber));
                    objectStaff.put("created_at", nullToEmpty(created_at));
                    objectStaff.put("updated_at", nullToEmpty(updated_at));
                    objectStaff.put("app", MyApplication.app_version);
                    objectStaff.put("platform", "1");
                    objectStaff.put("device_id", nullToEmpty(EDID));
                    if(isDel){
                        objectStaff.put("deleted", 1);
                    }else{
                        objectStaff.put("deleted", 0);
                    }
                    // pDel is always sent as 0; deletion is carried by "deleted" alone.
                    objectStaff.put("pDel", 0);
                    objectStaff.put("fb_key", getFbKey(fbId));
                    rootArrayStaff.put(objectStaff);
                }catch (Exception ex){
                    // A failing row is logged and left out; the rest of the page is still sent.
                    sendBackupLogs("staff", objectStaff, ex);
                }

                }


            if(rootArrayStaff.length()>0) {

                String URL = Urls.backupUrl + "/staff/bulkCreateUpdateStaff";
                JsonArrayRequest arrayRequest = new JsonArrayRequest(com.android.volley.Request.Method.POST, URL,
                        rootArrayStaff, new BackupResponseListener(this, isDesktop, 10), new BackupResponseListener(this, isDesktop, 11)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                arrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApplication.initialTimeoutMs,
                        MyApplication.maxNumRetries,
                        1f));
                queue.add(arrayRequest);
                // Set only after the request is queued; the response listeners handle the rest of
                // the flow.
                MyApplication.isInProcess = true;
            }else{
                // When every row was skipped, the desktop flow goes on to attendance instead of
                // waiting for a response.
                if(isDesktop) {
                    attendanceAPI(isDesktop);
                }
            }
        }else{
            if(isDesktop) {
                attendanceAPI(isDesktop);
            }
        }
    }


    /*
     * Uploads local stock entries, stock images and transactions to the backup server in pages of
     * perPage rows. Each method can chain to the next page or to the next kind of data. The shared
     * isPagination field decides which of the two follows.
     *
     * Sends one page of stock entries. The parent needs an iServerId, and the server ids that come
     * back are stored in ItemsDetail. With next set, it ends by starting itemCategoryAPI.
     */
    @Override
    public void stockAPI(final boolean next) {
        // Only the page size is passed, with no offset. Each follow-up call runs the same query
        // and moves on only if rows already sent are no longer returned.
        Cursor cursor = MyApplication.DA.getStockPaginated(perPage);
        if(cursor.getCount() > 0) {
            logList = new ArrayList<String>();
            // A page of exactly 500 rows means more may remain, so the response handler fetches
            // again; 499 or fewer marks the last page. The field is read later in the response
            // callback, so no other page may be built before that response arrives.
            isPagination = (cursor.getCount() == perPage);
            JSONArray jsonArray = new JSONArray();
            String deviceID = SharedPreferenceClass.getValue("androidId", "");
            while (cursor.moveToNext()) {
                String inventory_id_ = cursor.getString(cursor.getColumnIndexOrThrow("iServerId"));
                // Rows whose item has no iServerId are not sent on this page.
                if(inventory_id_ != null && !inventory_id_.isEmpty()) {
                    // A non-numeric iServerId throws NumberFormatException here, outside any
                    // catch, ending the whole method.
                    int inventory_id = Integer.parseInt(inventory_id_);

                    String offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    // An offline id that is empty or contains any letter is replaced and written
                    // back to ItemsDetail before sending.
                    if (offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()) {
                        offline_id = newOfflineId();
                        int affacted = MyApplication.DA.updateOfflineId("ItemsDetail", id, offline_id);
                        // If no row was updated, the stored value is sent instead, so the payload
                        // never carries an id the table lacks.
                        if (affacted <= 0) {
                            offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                        }
                    }
                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    double stockIN = cursor.getDouble(cursor.getColumnIndexOrThrow("stockIN"));
                    double stockOUT = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                    Double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    Double subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                    String note = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                    Double unitPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice"));
                    String entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                    String source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
                    String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                    // Any positive flag is sent as 1.
                    isDeleted = isDeleted > 0 ? 1 : 0;
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String local_path = null, ServerSPath = "", server_time = null;
                    // A missing column is logged and skipped, leaving ServerSPath as "". A null
                    // value becomes "" below, so the pDel check never sees null.
                    try{
                        local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        ServerSPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    ServerSPath = ServerSPath == null ? "" : ServerSPath;
                    // the note may carry a bill reference after the "_bill_" marker
                    String bill = null;
                    if (note != null && !note.isEmpty()) {
                        if (note.contains("_bill_")) {
                            // replace removes every marker: "_bill_42" gives bill "42" and no
                            // note, "_bill_4_bill_2" gives bill "42".
                            if (note.startsWith("_bill_")) {
                                bill = note.replace("_bill_", "");
                                note = null;
                            } else {
                                try {
                                    // "paid_bill_42" gives note "paid" and bill "42". "paid_bill_"
                                    // splits into one part, since trailing empty strings are
                                    // dropped, so the note is "paid" with no bill.
                                    // "a_bill_b_bill_c" keeps only "a" and "b".
                                    String[] infoSplit = note.split("_bill_");
                                    if (infoSplit.length > 1) {
                                        note = infoSplit[0];
                                        bill = infoSplit[1];
                                    } else {
                                        note = note.replace("_bill_", "");
                                        bill = null;
                                    }
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                            }
                        }
                    }


                    try {
                        server_time = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception e) { }

                    // Only values whose length is not 19 go through correctDates. Null is left as
                    // is and sent as "".
                    if (entryDate != null && entryDate.length() != 19) {
                        entryDate = correctDates(entryDate);
                    }
                    if (created_at != null && created_at.length() != 19) {
                        created_at = correctDates(created_at);
                    }
                    if (updated_at != null && updated_at.length() != 19) {
                        updated_at = correctDates(updated_at);
                    }

                    // org.json rejects NaN in put, which would throw below and drop the whole row
                    // into the catch, so NaN values become 0.0 first.
                    if (amount.isNaN()) {
                        amount = 0.0;
                    }
                    if (subamount.isNaN()) {
                        subamount = 0.0;
                    }
                    if (unitPrice.isNaN()) {
                        unitPrice = 0.0;
                    }

                    JSONObject jObject = new JSONObject();
                    try {
                        jObject.put("inventory_id", inventory_id);
                        jObject.put("offline_id", offline_id);
                        jObject.put("serverId", nullToEmpty(serverId));
                        jObject.put("amount", amount);
                        jObject.put("subamount", subamount);
                        jObject.put("stockIN", stockIN);
                        jObject.put("stockOUT", stockOUT);
                        jObject.put("unitPrice", unitPrice);
                        jObject.put("date", nullToEmpty(entryDate));
                        jObject.put("notes", nullToEmpty(note));
                        jObject.put("bill", nullToEmpty(bill));
                        jObject.put("ref", nullToEmpty(local_path));
                        jObject.put("source", nullToEmpty(source));
                        jObject.put("created_at", nullToEmpty(created_at));
                        jObject.put("updated_at", nullToEmpty(updated_at));
                        jObject.put("pst", nullToEmpty(server_time));
                        jObject.put("app", MyApplication.app_version);
                        jObject.put("platform", "1");
                        jObject.put("device_id", nullToEmpty(deviceID));
                        // "pDel" in the storage path marks a permanently deleted entry
                        if (ServerSPath.equals("pDel")) {
                            // pDel overrides isDeleted, so deleted is 1 whatever the flag holds.
                            jObject.put("deleted", 1);
                            jObject.put("pDel", 1);
                        } else {
                            jObject.put("pDel", 0);
                            if (isDeleted != 0) {
                                jObject.put("deleted", 1);
                            } else {
                                jObject.put("deleted", 0);
                            }
                        }
                        // If either coordinate is exactly 0, both are sent as empty strings.
                        if(MyApplication.latitude != 0 && MyApplication.longitude != 0){
                            jObject.put("lat", MyApplication.latitude);
                            jObject.put("lng", MyApplication.longitude);
                        }else{
                            jObject.put("lat", "");
                            jObject.put("lng", "");
                        }
                        if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                            jObject.put("ip", MyApplication.ipAddress);
                        }else{
                            jObject.put("ip", "");
                        }
                        jObject.put("fb_key", getFbKey(fb_id));
                        jsonArray.put(jObject);
                    } catch (Exception e) {
                        // A row that fails to serialize is logged and left out; the rest of the
                        // page is still sent.
                        sendBackupLogs("stock", jObject, e);
                    }
                }
            }
            // When every row on the page was skipped, no request is sent and the chain moves
            // straight to item categories, even if the page was full.
            if(jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/stock/bulkCreateUpdateStock";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                    new BackupResponseListener(this, next, 8), new BackupResponseListener(this, next, 9)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<>();
                        // Volley asks for headers when it performs the request, so the token
                        // current at send time is used, also on each retry.
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                // With DEFAULT_BACKOFF_MULT of 1, each retry's timeout grows by its own size: an
                // initial 10000 ms becomes 20000 ms on the first retry.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                // Set only when a request was queued; nothing here clears it.
                MyApplication.isInProcess = true;
            }else{
                if (next) {
                    itemCategoryAPI(true);
                }
            }
        }else{
            // With next false and no rows, nothing happens, and dataUpdationCompleteProcess is not
            // called either.
            if (next) {
                itemCategoryAPI(true);
            }
        }
    }

    /**
     * Sends one page of stock images and stores the returned server ids in TransactionImages. With
     * next set, it ends by starting invoiceImagesAPI.
     */
    @Override
    public void stockImagesAPI(final boolean next) {
        Cursor cursor = MyApplication.DA.getStockImagesPaginated(perPage);
        if(cursor.getCount() > 0) {
            logList = new ArrayList<String>();
            isPagination = (cursor.getCount() == perPage);
            JSONArray jsonArray = new JSONArray();
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String trx_id = cursor.getString(cursor.getColumnIndexOrThrow("trxId"));
                String stock_id = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
                // images without a transaction or stock reference are orphaned
                if(trx_id == null || trx_id.isEmpty() || stock_id == null || stock_id.isEmpty()) {
                    // The image row is deleted locally, not just skipped, when either reference is
                    // missing or empty.
                    MyApplication.DA.deleteTrxImage(id);
                    continue;
                }
                String sServerId = cursor.getString(cursor.getColumnIndexOrThrow("sServerId"));
                // Images whose stock has no sServerId are kept locally but not sent on this page.
                if(sServerId != null && !sServerId.isEmpty()) {
                    // Parsed sServerId, sent as stock_id. A non-numeric value throws outside any
                    // catch and ends the method.
                    int stock_offlineId_ = Integer.parseInt(sServerId);

                    String offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    if (offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()) {
                        offline_id = newOfflineId();
                        int affacted = MyApplication.DA.updateOfflineId("TransactionImages", id, offline_id);
                        if (affacted <= 0) {
                            offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                        }
                    }

                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

                    // This check comes after the offline id may already have been replaced and
                    // saved, so a row skipped here can still get a new id.
                    if (storage_path == null || storage_path.isEmpty()) {
                        continue;
                    }

                    JSONObject jObject = new JSONObject();
                    try {
                        jObject.put("stock_id", stock_offlineId_);
                        jObject.put("offline_id", offline_id);
                        jObject.put("serverId", nullToEmpty(serverId));
                        jObject.put("sPath", nullToEmpty(storage_path));
                        // A local path of exactly "deleted" marks the image as removed.
                        if (local_path != null && local_path.equals("deleted")) {
                            jObject.put("deleted", 1);
                        } else {
                            jObject.put("deleted", 0);
                        }
                        jObject.put("fb_key", getFbKey(fb_id));
                        // Audio is recognised by ".wav" or ".m4a" anywhere in the path. Other
                        // files get no is_audio key at all.
                        if (storage_path.contains(".wav") || storage_path.contains(".m4a")) {
                            jObject.put("is_audio", 1);
                        }

                        jsonArray.put(jObject);
                    } catch (Exception e) {
                        sendBackupLogs("stockImages", jObject, e);
                    }
                }
            }
            // If every row was skipped or deleted, the chain moves straight to invoice images.
            if (jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/stock/createUpdateStockImages";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                    new BackupResponseListener(this, next, 22), new BackupResponseListener(this, next, 23)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                MyApplication.isInProcess = true;
            }else{
                if (next) {
                    invoiceImagesAPI(true);
                }
            }
        }else{
            if (next) {
                invoiceImagesAPI(true);
            }
        }
    }

    /**
     * Sends one page of transactions. The client needs a cServerId, and the server ids that come
     * back are stored in Transactions. With next set, it ends by starting cashRegisterAPI.
     */
    @Override
    public void transactionAPI(final boolean next) {
        Cursor cursor = MyApplication.DA.getTransactionsPaginated(perPage);
        if(cursor.getCount() > 0) {
            logList = new ArrayList<String>();
            // Same rule as for stock: exactly 500 rows triggers another page before cash register
            // entries.
            isPagination = (cursor.getCount() == perPage);
            JSONArray jsonArray = new JSONArray();
            String deviceID = SharedPreferenceClass.getValue("androidId", "");
            while (cursor.moveToNext()) {
                String client_id_ = cursor.getString(cursor.getColumnIndexOrThrow("cServerId"));
                if(client_id_ != null && !client_id_.isEmpty()) {
                    // A non-numeric cServerId throws here, outside any catch, ending the method.
                    int client_id = Integer.parseInt(client_id_);

                    String offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    if (offline_id.matches(".*[a-zA-Z]+.*") || offline_id.isEmpty()) {
                        offline_id = newOfflineId();
                        int affacted = MyApplication.DA.updateOfflineId("Transactions", id, offline_id);
                        if (affacted <= 0) {
                            offline_id = nullToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("offlineId")));
                        }
                    }

                    String serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
                    // Everything but digits and dots is stripped, so "-1,250.50" becomes "1250.50"
                    // and the sign is lost. A null column throws NullPointerException outside any
                    // catch.
                    String amount = cursor.getString(cursor.getColumnIndexOrThrow("amount")).replaceAll("[^0-9.]", "");
                    String subamount = cursor.getString(cursor.getColumnIndexOrThrow("subamount")).replaceAll("[^0-9.]", "");
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                    int isDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted"));
                    isDeleted = isDeleted > 0 ? 1 : 0;
                    String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String local_path = null, ServerSPath = "", server_time = null;
                    // If the storage_path column is missing, the exception skips the tag filter,
                    // so local_path is sent unfiltered and ServerSPath stays "".
                    try{
                        local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        ServerSPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        // only known source tags are sent as the reference
                        if(local_path != null && !local_path.contains("CashRegister") && !local_path.contains("Online") && !local_path.contains("AUTO") && !local_path.contains("Clients") && !local_path.contains("Stock") && !local_path.contains("Invoice") && !local_path.contains("Transaction") && !local_path.contains("Installment") && !local_path.contains("EasyLoad")){
                            local_path = null;
                        }
                        ServerSPath = ServerSPath == null ? "" : ServerSPath;
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // -1 is sent when the sms column is absent; a NULL value reads as 0.
                    int smsNum = -1;
                    try {
                        smsNum = cursor.getInt(cursor.getColumnIndexOrThrow("sms"));
                    } catch (Exception e) {}

                    // the notes may carry a bill reference after the "_bill_" marker
                    String bill = null;
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            if(notes.startsWith("_bill_")){
                                bill = notes.replace("_bill_", "");
                                notes = null;
                            }else {
                                try {
                                    String[] infoSplit = notes.split("_bill_");
                                    if (infoSplit.length > 1) {
                                        notes = infoSplit[0];
                                        bill = infoSplit[1];
                                    } else {
                                        notes = notes.replace("_bill_", "");
                                        bill = null;
                                    }
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                            }
                        }
                    }
                    // serverTime is optional; without it pst is sent as "".
                    try {
                        server_time = cursor.getString(cursor.getColumnIndexOrThrow("serverTime"));
                    } catch (Exception e) {
                    }

                    if (date != null && date.length() != 19) {
                        date = correctDates(date);
                    }
                    if (created_at != null && created_at.length() != 19) {
                        created_at = correctDates(created_at);
                    }
                    if (updated_at != null && updated_at.length() != 19) {
                        updated_at = correctDates(updated_at);
                    }

                    String ai_invoice_id = "", stmt_id = "";
                    // invId and stId are optional columns. A missing one keeps "", and a null
                    // value is sent as "".
                    try {
                        ai_invoice_id = cursor.getString(cursor.getColumnIndexOrThrow("invId"));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    try {
                        stmt_id = cursor.getString(cursor.getColumnIndexOrThrow("stId"));
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    JSONObject jObject = new JSONObject();
                    try {
                        jObject.put("client_id", client_id);
                        jObject.put("offline_id", offline_id);
                        jObject.put("serverId", nullToEmpty(serverId));
                        jObject.put("amount", nullToEmpty(amount));
                        jObject.put("subamount", nullToEmpty(subamount));
                        jObject.put("date", nullToEmpty(date));
                        jObject.put("notes", nullToEmpty(notes));
                        jObject.put("bill", nullToEmpty(bill));
                        jObject.put("ref", nullToEmpty(local_path));
                        jObject.put("sms", smsNum);
                        jObject.put("created_at", nullToEmpty(created_at));
                        jObject.put("updated_at", nullToEmpty(updated_at));
                        jObject.put("pst", nullToEmpty(server_time));
                        jObject.put("ai_invoice_id", nullToEmpty(ai_invoice_id));
                        jObject.put("bank_statement_transactions_id", nullToEmpty(stmt_id));
                        jObject.put("app", MyApplication.app_version);
                        jObject.put("platform", "1");
                        jObject.put("device_id", nullToEmpty(deviceID));
                        // "pDel" in the storage path marks a permanently deleted entry
                        if (ServerSPath.equals("pDel")) {
                            jObject.put("deleted", 1);
                            jObject.put("pDel", 1);
                        } else {
                            jObject.put("pDel", 0);
                            if (isDeleted != 0) {
                                jObject.put("deleted", 1);
                            } else {
                                jObject.put("deleted", 0);
                            }
                        }
                        if(MyApplication.latitude != 0 && MyApplication.longitude != 0){
                            jObject.put("lat", MyApplication.latitude);
                            jObject.put("lng", MyApplication.longitude);
                        }else{
                            jObject.put("lat", "");
                            jObject.put("lng", "");
                        }
                        if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()) {
                            jObject.put("ip", MyApplication.ipAddress);
                        }else{
                            jObject.put("ip", "");
                        }
                        jObject.put("fb_key", getFbKey(fb_id));

                        jsonArray.put(jObject);
                    } catch (Exception e) {
                        sendBackupLogs("transaction", jObject, e);
                    }
                }
            }
            // An all-skipped page sends nothing and goes on to cash register entries even if it
            // was full.
            if(jsonArray.length() > 0) {
                String url = Urls.backupUrl + "/transactions/bulkCreateUpdateTransaction";
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                    new BackupResponseListener2(this, next, 4), new BackupResponseListener2(this, next, 5)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return params;
                    }

                };
                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                MyApplication.isInProcess = true;
            }else{
                if (next) {
                    cashRegisterAPI(true);
                }
            }
        }else{
            if (next) {
                cashRegisterAPI(true);
            }
        }
    }


	@Override
	public void transactionImagesAPI(final boolean isCashFlow) {
		Cursor transactionImagesPaginated = MyApplication.DA.getTransactionImagesPaginated(perPage);
		if (transactionImagesPaginated.getCount() > 0) {
			logList = new ArrayList<>();
			// A page holding exactly perPage rows (500) may have more behind it, so the callbacks
			// go back to backupHandler instead of moving on to cash images.
			isPagination = transactionImagesPaginated.getCount() == perPage;

			JSONArray transactionImages = new JSONArray();
			while (transactionImagesPaginated.moveToNext()) {
				String id = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("id"));
				String trxId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("trxId"));
				String tId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("tId"));
				if (trxId == null || trxId.isEmpty() || tId == null || tId.isEmpty()) {
					// images without a parent transaction are dropped locally
					MyApplication.DA.deleteTrxImage(id);
					continue;
				}
				String tServerId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("tServerId"));
				// Images whose transaction has no server id yet are left out of this batch.
				if (tServerId == null || tServerId.isEmpty()) {
					continue;
				}
				final int tServerIdValue = Integer.parseInt(tServerId);
				String offlineId = nullToEmpty(transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("offlineId")));
				// Offline ids that are empty or contain letters get a fresh id. The old one is
				// kept if the update changed no row, so the id sent always matches the stored one.
				if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
					String newId = newOfflineId();
					int updateOfflineIdCnt = MyApplication.DA.updateOfflineId("TransactionImages", id, newId);
					if (updateOfflineIdCnt > 0) {
						offlineId = newId;
					}
				}
				String serverId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("serverId"));
				String localPath = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("local_path"));
				String storagePath = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("storage_path"));
				String fbId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("fb_id"));

				// Only images with a storage path are sent.
				if (storagePath == null || storagePath.isEmpty()) {
					continue;
				}

				JSONObject object = new JSONObject();
				try {
					object.put("transaction_id", tServerIdValue);
					object.put("offline_id", offlineId);
					object.put("serverId", nullToEmpty(serverId));
					object.put("sPath", nullToEmpty(storagePath));
					// A local path of "deleted" is sent as a deletion flag.
					if(localPath != null && localPath.equals("deleted")) {
						object.put("deleted", 1);
					} else {
						object.put("deleted", 0);
					}
					object.put("fb_key", getFbKey(fbId));
					// Audio is recognised by the extension appearing anywhere in the path.
					if(storagePath.contains(".wav") || storagePath.contains(".m4a")) {
						object.put("is_audio", 1);
					}
					transactionImages.put(object);
				} catch (Exception e) {
					// A row that fails to serialise is logged and skipped; the rest of the batch
					// is still sent.
					sendBackupLogs("trxImages", object, e);
				}
			}
			// With nothing to send, no request is made and the cash flow step starts at once.
			if (transactionImages.length() > 0) {
				JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/transactions/createUpdateTransactionImages", transactionImages,
						new Response.Listener<JSONArray>() {
							@Override
							public void onResponse(JSONArray jsonArray) {
								MyApplication.isInProcess = false;
								if (!logList.isEmpty()) {
									sendLog(logList, null);
								}
								if (jsonArray != null && jsonArray.length() > 0) {
									for (int i = 0; i < jsonArray.length(); i++) {
										try {
											JSONObject jsonObject = jsonArray.getJSONObject(i);
											// optString returns an empty string, never null, so
											// only the empty check filters.
											if (jsonObject.optString("serverId") != null && !jsonObject.optString("serverId").isEmpty()) {
												// The server's answer is matched to the local image
												// by offline_id, so it must be the id stored at the
												// step above.
												MyApplication.DA.updateTransactionImageServerId(
														jsonObject.optString("offline_id"), jsonObject.optString("serverId"));
											}
										} catch (Exception e) {
											sendBackupLogs("trxImages_onResp", jsonArray.optJSONObject(i), e);
										}
									}
								}
								if (isPagination) {
									backupHandler.sendEmptyMessage(6);
								} else {
									if (isCashFlow) {
										cashImagesAPI(true);
									}
								}
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Errors clear the flag and continue exactly like a success.
						MyApplication.isInProcess = false;
						if (!logList.isEmpty()) {
							sendLog(logList, null);
						}
						if (isPagination) {
							backupHandler.sendEmptyMessage(6);
						} else {
							if (isCashFlow) {
								cashImagesAPI(true);
							}
						}
					}
				}) {
					@Override
					public Map<String, String> getHeaders() {
						Map<String, String> headers = new HashMap<String, String>();
						headers.put("Authorization", "Bearer " + MyApplication.loginToken);
						return headers;
					}
				};
				RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
				// A backoff multiplier of 1.0 keeps the same timeout on every retry.
				jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
					MyApplication.maxNumRetries, 1.0f));
				queue.add(jsonObjReq);

				MyApplication.isInProcess = true;
			} else {
				if (isCashFlow) {
					cashImagesAPI(true);
				}
			}
		} else {
			if (isCashFlow) {
				cashImagesAPI(true);
			}
		}
	}

	public static void onUpdateSuccess(Void v) {
	}

	public static void onTaskFailure(Exception v) {
	}

	@Override
	public void onOTPTimeOut() {

	}

	@Override
	public void onOTPReceivedError(String errMessage) {

	}

    /**
     * Writes the collected logList under Backup_Logs/<phone digits>/<androidId>/<status>, the node
     * sendBackupLogs writes to ("logs" when status is null).
     */
    private void sendLog(List<String> logs, String status) {
        try {
            String androidId = nullStringToEmpty(SharedPreferenceClass.getValue("androidId", ""));
            String phone = SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "");
            backupRef.child(phone).child(androidId).child(status == null ? "logs" : status).setValue(logs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points of BackupResponseListener, BackupResponseListener2, BackupRunnable,
    // BackupExpenseResponseRunnable, BackupSuccessListener, BackupTaskFailureListener,
    // BackupUploadSuccessListener, BackupVolleyListener, PurchaseResponseListener and
    // ConfigFetchContinuation.
    public static void onBackupRequest1Response(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleBusinessResponse(z, array);
    }

    public static void onBackupRequest1Error(BackupActivity activity, boolean z, VolleyError e1) {
        activity.handleBusinessError(z, e1);
    }

    public static void onBackupRequest2Response(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleCashImagesResponse(z, array);
    }

    public static void onBackupRequest2Error(BackupActivity activity, boolean z, VolleyError e1) {
        activity.handleCashImagesError(z, e1);
    }

    public static void invokeCashRegisterAPISuccess(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleCashRegisterResponse(z, array);
    }

    public static void onBackupRequest4Response(BackupActivity activity, JSONArray array, boolean z) {
        activity.onItemCategoryAPIResponse(z, array);
    }

    public static void onBackupRequest4Error(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onItemCategoryAPIError(z, e1);
    }

    public static void handleStockResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.onStockApiResponse(z, array);
    }

    public static void handleStaffResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.onStaffApiResponse(z, array);
    }

    public static void onBackupRequest7Response(BackupActivity activity, JSONArray array, boolean z) {
        activity.onItemsAPIResponse(z, array);
    }

    public static void onBackupRequest7Error(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onItemsAPIError(z, e1);
    }

    public static void handleExpenseTrxResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.runExpenseTrxResponse(z, array);
    }

    public static void onBackupRequest9Response(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleAttendanceResponse(z, array);
    }

    public static void onBackupRequest9Error(BackupActivity activity, boolean z, VolleyError e1) {
        activity.handleAttendanceError(z, e1);
    }

    public static void invokeClientAPISuccess(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleCashCategoryResponse(z, array);
    }

    public static void invokeClientAPIError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.handleCashCategoryError(z, e1);
    }

    public static void onBackupRequest11Error(BackupActivity activity, boolean z, VolleyError e1) {
        activity.handleClientError(z, e1);
    }

    public static void onStockImagesResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.onStockImagesApiResponse(z, array);
    }

    public static void onSalaryResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.onSalaryApiResponse(z, array);
    }

    public static void onBackupRequest15Response(BackupActivity activity, JSONArray array, boolean z) {
        activity.runExpenseCategoryResponse(z, array);
    }

    public static void onBackupRequest15Error(BackupActivity activity, boolean z, VolleyError e1) {
        activity.handleExpenseCategoryError(z, e1);
    }

    public static void invokeBackupAPISuccess(BackupActivity activity, JSONArray array, boolean z) {
        activity.onInvoiceImagesAPIResponse(z, array);
    }

    public static void invokeBackupAPIError(BackupActivity activity, boolean z, VolleyError e1) {
        activity.onInvoiceImagesAPIError(z, e1);
    }

    public static void invokeInvoiceAPISuccess(BackupActivity activity, JSONArray array, boolean z) {
        activity.onInvoiceAPIResponse(z, array);
    }

    public static void processExpenseCategoryResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleExpenseCategoryResponse(array, z);
    }

    public static void processExpenseTrxResponse(BackupActivity activity, JSONArray array, boolean z) {
        activity.handleExpenseTrxResponse(array, z);
    }

    public static void runBackupTask4(BackupActivity activity) {
        activity.continueToExpenseTrx();
    }

    public static void runBackupTask0(BackupActivity activity) {
        activity.resumeAfterChildUrlSaved();
    }

    public static void runBackupTask2(BackupActivity activity) {
        activity.resumeAfterChildUrlFailed();
    }

    public static void runBackupTask3(BackupActivity activity) {
        activity.resumeAfterChildUploadFailed();
    }

    public static void runBackupTask5(BackupActivity activity) {
        activity.resumeAfterDirectUrlSaved();
    }

    public static void runBackupTask7(BackupActivity activity) {
        activity.resumeAfterDirectUrlFailed();
    }

    public static void runBackupTask8(BackupActivity activity) {
        activity.resumeAfterDirectUploadFailed();
    }

    public static void runBackupTask10(BackupActivity activity) {
        activity.resumeAfterNamedChildUrlSaved();
    }

    public static void runBackupTask12(BackupActivity activity) {
        activity.resumeAfterNamedChildUploadFailed();
    }

    public static void onStorageUriSuccess0(BackupActivity activity, String name, ArrayList list, Uri uri) {
        activity.onChildImageUrlReceived(name, list, uri);
    }

    public static void onStorageUriSuccess1(BackupActivity activity, String name, ArrayList list, Uri uri) {
        activity.onDirectImageUrlReceived(name, list, uri);
    }

    public static void onStorageUriSuccess3(BackupActivity activity, String name, ArrayList list, Uri uri) {
        activity.onNamedChildImageUrlReceived(name, list, uri);
    }

    public static void onStorageTaskSuccess(BackupActivity activity, String name, ArrayList list, Void v) {
        activity.onStoredImageDeleted(name, list, v);
    }

    public static void onStorageFailure0(BackupActivity activity, ArrayList list, Exception e) {
        activity.onChildImageUrlFailed(list, e);
    }

    public static void onStorageFailure1(BackupActivity activity, ArrayList list, Exception e) {
        activity.onDirectImageUrlFailed(list, e);
    }

    public static void onStorageFailure3(BackupActivity activity, ArrayList list, Exception e) {
        activity.onDirectImageUploadFailed(list, e);
    }

    public static void onStorageFailure4(BackupActivity activity, ArrayList list, Exception e) {
        activity.onNamedChildImageUploadFailed(list, e);
    }

    public static void onStorageFailure5(BackupActivity activity, ArrayList list, Exception e) {
        activity.onNamedChildImageUrlFailed(list, e);
    }

    public static void onFileUploadSuccess(BackupActivity activity, StorageReference reference, String childName,
            String imageId, ArrayList list, UploadTask.TaskSnapshot snapshot) {
        activity.onChildImageUploaded(reference, childName, imageId, list, snapshot);
    }

    public static void onBackupUploadSuccess(BackupActivity activity, StorageReference reference, String childName,
            String imageId, ArrayList list, UploadTask.TaskSnapshot snapshot) {
        activity.onNamedChildImageUploaded(reference, childName, imageId, list, snapshot);
    }

    public static void onImageUploadSuccess(BackupActivity activity, StorageReference reference, String imageId,
            ArrayList list, UploadTask.TaskSnapshot snapshot) {
        activity.onDirectImageUploaded(reference, imageId, list, snapshot);
    }

    public static void handleOtpError(BackupActivity activity, VolleyError error) {
        activity.onSendOtpError(error);
    }

    public static void handleRequestError(BackupActivity activity, VolleyError error) {
        activity.onGetLinkError(error);
    }

    public static void invokeSendOTP(BackupActivity activity, String type, String response) {
        activity.onSendOtpResponse(type, response);
    }

    public static void onStringResponse(BackupActivity activity, String api, boolean runFurther, String response) {
        activity.onRefreshTokenResponse(api, runFurther, response);
    }

    // Static entry point of BackupErrorListener.
    public static void relayRefreshTokenError(BackupActivity activity, VolleyError error) {
        activity.onRefreshTokenError(error);
    }
}
