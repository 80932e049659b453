/*
 * Runs the account deletion screen. Ticking a confirmation checkbox starts a 30-second countdown,
 * and the delete button is enabled only when it finishes. Pressing the button either opens the OTP
 * screen or, for users flagged as signed in with Google, starts One Tap sign-in. That result
 * returns through onActivityResult with request code 2 and becomes a Firebase sign-in; if the
 * Firebase uid equals the stored phone number, submitOtp posts the deletion. A successful deletion
 * shows a sheet whose close wipes preferences, app-lock state and local tables, then restarts at
 * the splash screen. googleLogin must run before onActivityResult, because it creates the mAuth
 * and oneTapClient fields that the result handler reads.
 */
package com.eldetec.digikhata.activity.DeleteAccount;

import android.Manifest;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAccountActivity extends ParentClass  {

    boolean Minimize=false;
    String  number="";
    String deviceId="";
    ImageButton back;
    EditText etOtp;
    TextView etForget,tvResendByCall,tvResendSms, tvCountdown;
    LinearLayout lrInfo,lrOtp;
    Button otp;
    ImageView call;
    /**
     * Created in googleLogin and read again in onActivityResult to decode the sign-in result, so
     * they stay null until the delete button has been pressed on the Google path.
     */
    SignInClient oneTapClient;
    BeginSignInRequest signInRequest;
    /**
     * Set in googleLogin; onActivityResult signs in through it and then compares its uid with the
     * stored phone number.
     */
    private FirebaseAuth mAuth;

    /**
     * Null until the checkbox is first ticked; each startTimer call replaces it with a new timer,
     * and unticking cancels the current one.
     */
    CountDownTimer countDownTimer;

    CheckBox checkbox ;
    /**
     * Shared by both network calls; each shows it before sending, and the result branches dismiss
     * it when they show their message.
     */
    ProgressDialog progressDialog;

    String lan="english";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");

        // lrInfo and lrOtp are alternative panels; sendOtpForDeleteAccount hides the info panel
        // and shows the OTP panel once the server confirms an OTP was sent.
        lrInfo=findViewById(R.id.lrInfo);
        lrOtp=findViewById(R.id.lrOtp);
        final LinearLayout wp = findViewById(R.id.linearWhatsApp);
        wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three package names are checked. If the first two are both installed, the user
                // picks one in a bottom sheet; otherwise the first installed one in order is used,
                // and the third is tried only when neither of the first two is present.
                boolean IbAppAvaila = appInstalledOrNot("com.whatsapp");
                boolean buBAppAvaila = appInstalledOrNot("com.whatsapp.w4b");
                boolean gbAppAvaila = appInstalledOrNot("com.gbwhatsapp");

                if (IbAppAvaila && buBAppAvaila) {
                    WhatsAppSelectionBottomSheet whatsAppSelectionBottomSheet = new WhatsAppSelectionBottomSheet(DeleteAccountActivity.this, null, "923000000000", "");
                    whatsAppSelectionBottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                }else if (IbAppAvaila){
                    sendToWhatsApp("com.whatsapp");
                }else if (buBAppAvaila){
                    sendToWhatsApp("com.whatsapp.w4b");
                }else if (gbAppAvaila){
                    sendToWhatsApp("com.gbwhatsapp");
                }else {
                    Toast.makeText(DeleteAccountActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        final LinearLayout share = findViewById(R.id.linearShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL in call() needs CALL_PHONE, so without the permission this tap only
                // requests it with code 2; call() runs from this listener only when the permission
                // is already held.
                if (ContextCompat.checkSelfPermission(DeleteAccountActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DeleteAccountActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    call();
                }
            }
        });

        otp=(Button)findViewById(R.id.otp);
        call=(ImageView) findViewById(R.id.call);
        checkbox=(CheckBox) findViewById(R.id.checkbox);
        etOtp=(EditText)findViewById(R.id.etOtp);
         back=(ImageButton) findViewById(R.id.back);
        etForget=(TextView) findViewById(R.id.etForget);
        tvResendByCall=(TextView) findViewById(R.id.tvResendByCall);
        tvResendSms=(TextView) findViewById(R.id.tvResendSms);
        tvCountdown=(TextView) findViewById(R.id.tvCountdown);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and needs no
                // permission, unlike the call() path.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+923000000000"));
                startActivity(intent);
            }
        });

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking the box starts a fresh 30-second countdown on the delete button.
                // Unchecking cancels it, restores the plain label and disables the button.
                if (isChecked){
                    startTimer();
                }else {
                    countDownTimer.cancel();
                    otp.setText(R.string.delete_account);
                    otp.setEnabled(false);
                }
            }
        });
        // On the OTP path this screen finishes so the OTP screen replaces it; on the Google path
        // it stays open because the sign-in result comes back to onActivityResult here.
        otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getBooleanValue("login_with_google",false)){
                    googleLogin();
                }else {
                    Intent otp = new Intent(DeleteAccountActivity.this, DeleteAccountOtp.class);
                    startActivity(otp);
                    finish();
                }
            }
        });
        tvResendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tvResendByCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvResendSms.setVisibility(View.VISIBLE);
        tvResendByCall.setVisibility(View.VISIBLE);

    }

    /**
     * Chooses between opening the dialer and placing the call directly, based on how many SIM
     * cards TelephonyInfo reports as ready.
     */
    private void call() {
        Minimize=false;
        final TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(DeleteAccountActivity.this);
        boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
        boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
        final Intent intent;
        // With two ready SIMs the dialer lets the user pick one
        if (isSIM1Ready && isSIM2Ready) {
            intent = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // With zero or one ready SIM the call is placed directly, which is why the caller
            // checks CALL_PHONE before reaching this method.
            intent = new Intent(Intent.ACTION_CALL);
        }
        intent.setData(Uri.parse("tel:" + "+923000000000"));
        startActivity(intent);
    }

    /**
     * Builds a One Tap request that offers both saved passwords and Google ID tokens. Filtering by
     * authorized accounts is off, so any Google account on the device is offered, and auto-select
     * is off, so the user has to choose. On success the returned pending intent is launched with
     * request code 2, which onActivityResult matches; on failure a toast is shown, with a shorter
     * text when the error message contains the no-matching-credential phrase.
     */
    private void googleLogin() {
        // Both clients are re-created on every press, and onActivityResult uses these latest
        // instances.
        mAuth = FirebaseAuth.getInstance();
        oneTapClient = Identity.getSignInClient(this);
        signInRequest = BeginSignInRequest.builder()
                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build())
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.server_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .setAutoSelectEnabled(false)
                .build();

        oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(this, new OnSuccessListener<BeginSignInResult>() {
                    @Override
                    public void onSuccess(BeginSignInResult result) {
                        try {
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
                        if (e.getLocalizedMessage().contains("Cannot find a matching credential")) {
                            Toast.makeText(DeleteAccountActivity.this, "No account found on this device!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DeleteAccountActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * ACTION_SENDTO with an smsto URI opens a chat with the fixed number, and setPackage pins the
     * intent to the chosen app so no chooser is shown.
     */
    private void sendToWhatsApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + "923000000000"));
        intent.setPackage(packageName);
        startActivity(intent);
    }

    /**
     * Counts down 30 seconds in 1-second ticks and shows the remaining whole seconds in the delete
     * button's label. At the end it restores the plain label and enables the button at full
     * opacity.
     */
    private void startTimer() {
        // Total time of the countdown in milliseconds
        long timeInMillis = 30000;  // 30 seconds

        tvCountdown.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(timeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update the countdown text in seconds
                otp.setText(getString(R.string.delete_account) + " (" + (millisUntilFinished / 1000) + ") ");
            }

            @Override
            public void onFinish() {
                otp.setText(R.string.delete_account);
                // The button becomes usable only here, so the user must wait out the full
                // countdown after ticking the box.
                otp.setEnabled(true);
                otp.setAlpha(1);
                countDownTimer.cancel();
            }
        }.start();
    }

    /**
     * Posts the deletion request with the Google ID token. All values travel in the URL query, and
     * the login token captured at the start also goes in the Authorization header. A body code of
     * 200 shows the confirmation sheet that wipes local data; a body with another code shows an
     * error sheet or a toast; a Volley error shows a toast.
     */
    private void submitOtp(String googleToken){
        // Read once here, so the header sent later uses the token as it was when this call
        // started.
        String token = MyApplication.loginToken;
        progressDialog.show();
        try
        {
            // Here deviceId comes from the androidId preference with an empty-string default,
            // unlike sendOtpForDeleteAccount, which reads it from the system settings.
            deviceId= SharedPreferenceClass.getValue("androidId","");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Set before the request is queued and set back to false by the non-200 branch, by the
        // Volley error listener and by the confirmation sheet's close.
        MyApplication.accountDeleted = true;

        StringBuilder sb = new StringBuilder();
        sb.append(Urls.baseurlNew);
        sb.append("/otp/deleteAccount?number=");
        // Non-digits are stripped from the number, so "92 300-1234567" becomes "923001234567"; the
        // fb_id value below uses the unstripped string.
        sb.append(MyApplication.phone_without_plus.replaceAll("[^0-9]", ""));
        sb.append("&os=1&deviceId=");
        sb.append(deviceId+"&checkForDevices=false&source=digikhata&os=1&otp=''&token=");
        sb.append(MyApplication.loginToken+"&fb_id="+ MyApplication.phone_without_plus+"&google_token="+googleToken);

        StringRequest request=new StringRequest(Request.Method.POST,
                sb.toString() , response -> {
            // Success is judged by the body's "code" being 200, not by the HTTP status. Volley
            // sends non-2xx statuses to the error listener instead.
            if (DeleteAccountOtp.isCode200(response)){
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    try
                    {
                        // The deletion-request flag is saved before the sheet appears, so it is
                        // already stored even if the sheet is never closed.
                        SharedPreferenceClass.setBooleanValue("accountDeletionRequest",true);
                    }catch (Exception e){e.printStackTrace();}
                    try {
                        progressDialog.dismiss();
                    }catch (Exception e){e.printStackTrace();}

                    // The sheet shows the server's msg text. Its close callback puts the app back
                    // in a logged-out state: it clears the phone and user values, turns off
                    // fingerprint, passcode and quick-entry settings, clears all preferences,
                    // cancels a notification, deletes the local tables and restarts at the splash
                    // screen.
                    DialogFragment errorBottomSheet = new ErrorBottomSheet(DeleteAccountActivity.this,"account deletion request", jsonObject.getString("msg"), new WrongOtpCallBacks() {
                                @Override
                                public void close(int check) {
                                    SharedPreferenceClass.setValue("phone","");

                                    MyApplication.phone_without_plus="";
                                    MyApplication.accountDeleted = false;

                                    SharedPreferenceClass.setBooleanValue("serviceStarted",false);


                                    SharedPreferenceClass.setValue("atUserId","");
                                    SharedPreferenceClass.setValue("digipinvalue","");
                                    SharedPreferenceClass.setBooleanValue("isChecked",false);
                                    SharedPreferenceClass.setBooleanValue("useralready",false);
                                    SharedPreferenceClass.setBooleanValue("digipin",false);
                                    SharedPreferenceClass.setValue("atToken","");
                                    SharedPreferenceClass.setValue("atUserId","");

                                    SharedPreferenceClass.setBooleanValue("checkbtn",false);

                                    EnablePassCodeActivty.getPREF_PassCodeEnabled(DeleteAccountActivity.this);
                                    SharedPreferenceClass.setBooleanValue("fingerprint",false);
                                    EnablePassCodeActivty.setPREF_PassCodeEnabled(DeleteAccountActivity.this,"false");
                                    LockScreenActivty.setPREF_LockedTIME(DeleteAccountActivity.this,"0");
                                    LockScreenActivty.setPREF_Locked(DeleteAccountActivity.this,"unlocked");
                                    SharedPreferenceClass.setBooleanValue("fingerprint",false);
                                    SharedPreferenceClass.setBooleanValue("otpchecks",false);
                                    SharedPreferenceClass.setBooleanValue("quick_entry",false);
                                    SharedPreferenceClass.clearAll();

                                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    // NotificationManager.cancel removes only a notification
                                    // posted with this same id and no tag, so the id must match
                                    // the one used when it was posted.
                                    notificationManager.cancel(112233);
                                    try {
                                        // A failure here is only logged, so the restart below
                                        // still happens.
                                        MyApplication.DA.deleteTables();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    Intent intent = new Intent(DeleteAccountActivity.this, SplashActivity.class);
                                    // NEW_TASK with CLEAR_TASK starts the splash screen on a fresh
                                    // stack, so the app starts over as if logged out.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void retry(int check) {

                                }
                            });
                    // Back presses and taps outside the sheet cannot dismiss it.
                    errorBottomSheet.setCancelable(false);
                    errorBottomSheet.show(getSupportFragmentManager(),"ErrorBottomSheet");

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }else{
                // Any body whose code is not 200 counts as a failed deletion, so the flag goes
                // back to false.
                MyApplication.accountDeleted = false;
                // Only a non-empty body is parsed for its code.
                if (response.length()>0){
                    try{

                        JSONObject jsonObject=new JSONObject(response);
                        // String.valueOf lets the code arrive as either a JSON number or a string;
                        // 409 and "409" both give "409".
                        String code =String.valueOf(  jsonObject.get("code") );

                        String error = null;
                        if(code.equals("409")){

                            try
                            {
                                error = jsonObject.getString("error");
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }


                            // Fall back to "msg" when "error" is missing or too short
                            if(error==null || error.length()<4)
                            {
                                // For example, an error of "n/a" has 3 characters, so msg is read
                                // instead.
                                try
                                {
                                    error = jsonObject.getString("msg");
                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            // If neither key yields text, an empty string is shown rather than
                            // null.
                            if(error==null)
                            {
                                error = "";
                            }

                            progressDialog.dismiss();

                            DialogFragment errorBottomSheet = new ErrorBottomSheet(DeleteAccountActivity.this,error, new WrongOtpCallBacks() {
                                @Override
                                public void close(int check) {
                                    // Closing the 409 sheet leaves the deletion screen.
                                    finish();
                                }
                                @Override
                                public void retry(int check) {

                                }
                            });
                            errorBottomSheet.show(getSupportFragmentManager(),"errorBottomSheet");

                        }else if (code.contains("400")){
                            // This branch is reached for any code whose text contains 400, such as
                            // "400" or "4001".
                            if (progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            // Any body that mentions Incorrect anywhere gets the Incorrect OTP
                            // sheet; every other body in this branch gets a sheet with an empty
                            // message.
                            if (response.contains("Incorrect")){
                                DialogFragment errorBottomSheet = new ErrorBottomSheet(DeleteAccountActivity.this, "Incorrect OTP", new WrongOtpCallBacks() {
                                    @Override
                                    public void close(int check) {

                                    }

                                    @Override
                                    public void retry(int check) {

                                    }
                                });
                                errorBottomSheet.show(getSupportFragmentManager(),"errorBottomSheet");
                            }else {
                                try {
                                    if (progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                DialogFragment errorBottomSheet = new ErrorBottomSheet(DeleteAccountActivity.this,"", new WrongOtpCallBacks() {
                                    @Override
                                    public void close(int check) {

                                    }

                                    @Override
                                    public void retry(int check) {

                                    }
                                });
                                errorBottomSheet.show(getSupportFragmentManager(),"errorBottomSheet");
                            }
                        }else {
                            // Codes other than 409 and those containing 400 end with a generic
                            // toast.
                            if (progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            Toast.makeText(this, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        },error -> {
                    // Timeouts and connection failures also land here; the flag is reset and the
                    // dialog dismissed before the toast shows Volley's message.
                    try {
                        MyApplication.accountDeleted = false;
                        if (progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        Toast.makeText(this,error.getMessage(),Toast.LENGTH_LONG).show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
        })

        {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String,String> headers=new HashMap<String, String>();
                headers.put("Authorization",token);
                return headers;
            }
        };
        // Uses the app-wide queue from VolleySingleton instead of creating a new one.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // The socket timeout is 350,000 ms, which is 350 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(350000, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so no stored response can answer this request.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Asks the server to send an OTP to the stored phone number, using form parameters from
     * getParams. A body containing 200 whose msg contains Successfully switches to the OTP panel
     * and starts the countdown; any other msg shows a toast. A body with code 409 shows the
     * server's error in a sheet, and a Volley error shows a toast.
     */
    private void sendOtpForDeleteAccount() {
        number=MyApplication.phone_without_plus;
        progressDialog.show();
        try
        {
            // Here deviceId is the system ANDROID_ID, read fresh on each call.
            deviceId= Settings.Secure.getString(DeleteAccountActivity.this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        StringRequest request=new StringRequest(Request.Method.POST,
                Urls.baseurlNew + "/otp/OnlySendOTP?",  response -> {
            // This is a substring test on the whole body, so a body containing 200 anywhere takes
            // this branch.
            if (response.contains("200")){
                try
                {
                    JSONObject jsonObject = new JSONObject(response);

                    if(!jsonObject.has("msg"))
                    {
                        return;
                    }

                    boolean otpDeliverySuccess    = jsonObject.getString("msg").contains("Successfully");

                    if(otpDeliverySuccess)
                    {
                        try {
                            if (progressDialog!=null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }catch (Exception e){e.printStackTrace();}

                        lrOtp.setVisibility(View.VISIBLE);
                        lrInfo.setVisibility(View.GONE);
                        etOtp.requestFocus();
                        startTimer();
                    }
                    else
                    {
                        try {
                            if (progressDialog!=null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }catch (Exception e){e.printStackTrace();}
                        Toast.makeText(this, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                    }

                }  catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }else {

                if (response.length()>0){
                    try{

                        JSONObject jsonObject=new JSONObject(response);
                        String code =String.valueOf(  jsonObject.get("code") );
                        if(code.equals("409")){


                            // The progress dialog stays up behind this sheet and is dismissed only
                            // when the sheet is closed.
                            DialogFragment errorBottomSheet = new ErrorBottomSheet(DeleteAccountActivity.this, jsonObject.getString("error"), new WrongOtpCallBacks() {
                                @Override
                                public void close(int check) {
                                    if (progressDialog!=null && progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void retry(int check) {

                                }
                            });
                            errorBottomSheet.show(getSupportFragmentManager(),"errorBottomSheet");

                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

        },error -> {
            try {
                Toast.makeText(this,error.getMessage(),Toast.LENGTH_LONG).show();
            }catch (Exception e){e.printStackTrace();}
        }){
            @Override
            public Map<String, String> getParams() {
                HashMap<String,String> params=new HashMap<String, String>();
                params.put("deviceId", deviceId);
                params.put("os", "1");
                params.put("source", "digidokaan");
                params.put("number", number);

                return params;
            }

        };
        // Creates a new request queue on every call instead of using the shared singleton queue.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(350000, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 matches the startIntentSenderForResult call in googleLogin.
        if (requestCode == 2) {
            try {
                // Throws ApiException when the user cancels or sign-in fails, which sends control
                // to the catch below.
                SignInCredential googleCredential = oneTapClient.getSignInCredentialFromIntent(data);
                String idToken = googleCredential.getGoogleIdToken();
                googleCredential.getId();
                googleCredential.getPassword();
                // A null ID token, as when a saved password is chosen, ends here with no message
                // and no request.
                if (idToken != null) {
                    // The Google ID token is exchanged for a Firebase credential, and the same
                    // token is later passed to submitOtp as google_token.
                    AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
                    mAuth.signInWithCredential(firebaseCredential)
                            .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        // Only the account bound to this phone number may be deleted
                                        if (MyApplication.phone_without_plus.equals(mAuth.getUid())) {
                                            // For example, a uid of "923001234567" must equal
                                            // phone_without_plus character for character before
                                            // the deletion is posted.
                                            submitOtp(idToken);
                                        } else {
                                            Toast.makeText(DeleteAccountActivity.this, "Authentication not good!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // If sign in fails, display a message to the user.
                                        task.getException().getMessage();
                                        task.getException().printStackTrace();
                                        Toast.makeText(DeleteAccountActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            } catch (ApiException e) {
                int statusCode = e.getStatusCode();
                // Network errors and cancellations are told apart from other statuses, but no
                // branch of this catch shows anything to the user.
                if (statusCode != CommonStatusCodes.NETWORK_ERROR && statusCode != CommonStatusCodes.CANCELED) {
                    e.getLocalizedMessage();
                }
            }
        }
    }
}
