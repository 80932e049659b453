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
import com.eldetec.digikhata.receiver.SMSReceiver3;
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

public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener{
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
    private SMSReceiver3 smsReceiver;
    private static int random;
    private boolean stopAutoBackup;
    String todayDate;
    String lan;
    ProgressDialog progressDialog;
    String fullnum;
    private List<String> logList;

    private boolean Minimize = true;
    private boolean Lock = false;
    private boolean isPagination;
    private int total_entries = 0;
    private int uploaded = 0;
    private int completed = 0;
    private int perPage = 500;
    private boolean failed = false;
    private String from = "";
    private boolean resend = false;
    private FirebaseAuth mAuth;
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
                    Intent intent = new Intent(BackupActivity.this,DashBoard2.class);
                    intent.putExtra("from","backup");
                    startActivity(intent);
                    finish();
                }else{
                    failed = false;
                    if(from.equals("auto")){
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

}
