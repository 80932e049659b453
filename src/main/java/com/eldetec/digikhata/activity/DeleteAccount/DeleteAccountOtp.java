/*
 * Deletes the signed-in account after the user confirms a one-time code typed into six
 * single-character boxes. Opening the screen requests a code by SMS; after each successful send, a
 * 30-second countdown hides the resend-by-SMS and resend-by-call options until it finishes. The
 * six boxes pass focus and highlight to each other through shared text, key and editor-action
 * listeners, and typing into the last box joins all six and posts them with the login token to the
 * delete endpoint. A success reply shows a sheet whose close wipes stored preferences, the local
 * tables and a notification, then restarts the app at the splash screen.
 */
package com.eldetec.digikhata.activity.DeleteAccount;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares the otp string, the progress dialog and the countdown timer across the entry boxes and
 * the three network calls, all of which run on the main thread through Volley callbacks.
 */
public class DeleteAccountOtp extends ParentClass {

    ImageButton back1;
    TextView tvResendSMS, tvResendCall, title, tvCount;
    TextView btnResendCall, btnResendCode;
    EditText et1, et2, et3, et4, et5, et6;
    /**
     * Rebuilt from all six boxes only when the last box gets a character, and read again by
     * submitOtp's body parameters when Volley sends the request.
     */
    String otp = "";
    LinearLayout lrOtpNotReceived;
    RelativeLayout rv1, rv2, rv3, rv4, rv5, rv6;
    /**
     * Both come from MyApplication.phone_without_plus in onCreate; number is passed to submitOtp
     * and displaynum only feeds the title.
     */
    String number = "", displaynum = "";
    /**
     * Stays null until the first successful send or call request reaches startTimer, which is why
     * resendSms wraps cancel in a try.
     */
    CountDownTimer countDownTimer;
    /**
     * One dialog is shown by every request and dismissed by whichever callback ends it; isShowing
     * checks keep a second dismiss from running.
     */
    ProgressDialog progressDialog;
    WrongOtpBottomSheet wrongOtpBottomSheet;
    String firstauthToken,digiCashToken;
    TextView callAvailable;
    private int backspaceCount = 0;
    /**
     * lan starts as "en", which selects the last branch of the countdown text; deviceId is
     * rewritten by resendCall and submitOtp before they build their URLs.
     */
    String lan = "en",deviceId = "";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account_otp);
        // Removes the status bar so the code screen fills the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        back1 = findViewById(R.id.back1);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        // Back returns to DeleteAccountActivity and finishes this screen, so only one of the two
        // stays on the stack.
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DeleteAccountOtp.this,DeleteAccountActivity.class);
                startActivity(i);
                finish();
            }
        });
        et1 = findViewById(R.id.tv1);
        et2 = findViewById(R.id.tv2);
        et3 = findViewById(R.id.tv3);
        et4 = findViewById(R.id.tv4);
        et5 = findViewById(R.id.tv5);
        et6 = findViewById(R.id.tv6);
        rv1 = findViewById(R.id.rvBg1);
        rv2 = findViewById(R.id.rvBg2);
        rv3 = findViewById(R.id.rvBg3);
        rv4 = findViewById(R.id.rvBg4);
        rv5 = findViewById(R.id.rvBg5);
        rv6 = findViewById(R.id.rvBg6);
        lrOtpNotReceived = findViewById(R.id.lrOtpNotReceived);
        tvCount = findViewById(R.id.timer);
        btnResendCall = (TextView) findViewById(R.id.tvResendCall);
        btnResendCode = (TextView) findViewById(R.id.resendSMS);
        tvResendSMS = findViewById(R.id.resendSMS);
        tvResendCall = findViewById(R.id.tvResendCall);
        title = findViewById(R.id.title);
        // The stored phone number may include formatting; each URL later strips it to digits,
        // while the body parameters send it as stored.
        number = MyApplication.phone_without_plus;
        displaynum = MyApplication.phone_without_plus;

        // The title is set only when the number is non-empty, so a blank number leaves the
        // layout's own text.
        if (null != displaynum && displaynum.length() > 0) {
            title.setText("We've sent it to +" + displaynum);
        }

        // Arguments are current box, next box, previous box, then the current, previous and next
        // backgrounds; the first box names itself as previous and the last names itself as next,
        // so neither end points outside the six.
        setupTextWatcher(et1, et2, et1, rv1, rv1, rv2);
        setupTextWatcher(et2, et3, et1, rv2, rv1, rv3);
        setupTextWatcher(et3, et4, et2, rv3, rv2, rv4);
        setupTextWatcher(et4, et5, et3, rv4, rv3, rv5);
        setupTextWatcher(et5, et6, et4, rv5, rv4, rv6);
        // Passing et6 as both current and next is the condition the text watcher tests to decide
        // that the code is complete and must be submitted.
        setupTextWatcher(et6, et6, et5, rv6, rv5, rv6);

        //for resend click we will call this method
        btnResendCode.setOnClickListener(view -> {
            resendSms();
        });

        btnResendCall.setOnClickListener(view -> {
            resendCall();
        });

        // A code is requested as soon as the screen opens, so the user does not have to press
        // resend first.
        sendOTP();
    }

    /**
     * Attaches three listeners to one box: a text watcher that moves focus forward and may submit,
     * a key listener for backspace, and an editor-action listener for the keyboard's done and
     * previous actions.
     */
    private void setupTextWatcher(final EditText currentEditText, final EditText nextEditText, final EditText previousEditText, final RelativeLayout rvCurrent, final RelativeLayout rvPrevious, final RelativeLayout rvNext) {
        currentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text, as after a backspace clears a box, changes nothing here; the key
                // listener handles that case.
                if (charSequence != null && charSequence.length() > 0) {
                    if (charSequence.length() == 1) {
                        // For a single character, otp briefly holds only that digit; it is
                        // replaced by the joined code when the last box fills.
                        otp = charSequence.toString();
                        try {
                            // Focus moves on before any colour change, so a failure while painting
                            // still leaves the cursor in the next box.
                            nextEditText.requestFocus();
                            if (rvPrevious != null) {
                                rvPrevious.setBackgroundColor(Color.parseColor("#c9c9c9"));
                            }
                            rvCurrent.setBackgroundColor(Color.parseColor("#c9c9c9"));
                            try {
                                // The last box has no box after it, so it never gives the #e74425
                                // highlight away; earlier boxes pass it to the next background.
                                if (currentEditText != et6) {
                                    rvNext.setBackgroundColor(Color.parseColor("#e74425"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only the et6 watcher meets both tests, so the code is submitted once per
                        // character typed into the last box; a box left empty adds nothing to the
                        // joined string, so typing 1,2,3,4,5,6 gives "123456".
                        if (currentEditText == et6 && nextEditText == et6) {
                            otp = et1.getText().toString();
                            otp = otp + et2.getText().toString();
                            otp = otp + et3.getText().toString();
                            otp = otp + et4.getText().toString();
                            otp = otp + et5.getText().toString();
                            otp = otp + et6.getText().toString();
                            submitOtp(number, otp);
                        }
                    } else {
                        otp = charSequence.toString() + otp;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Background change logic for each box
        currentEditText.setOnKeyListener((v, keyCode, event) -> onBackspaceKey(DeleteAccountOtp.this,currentEditText, rvCurrent, rvPrevious, v, keyCode, event));
        // Both listeners go through the static forwarders below, which call the matching instance
        // handler on this activity.
        currentEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(DeleteAccountOtp.this,currentEditText, previousEditText, v, actionId, event));
    }

    /**
     * Forwards a key event to handleBackspaceKey on the given activity and returns its result,
     * which tells the view whether the key was consumed.
     */
    public static boolean onBackspaceKey(DeleteAccountOtp context, EditText currentEditText, RelativeLayout rvCurrent, RelativeLayout rvPrevious, View v, int keyCode, KeyEvent event) {
        return context.handleBackspaceKey(currentEditText, rvCurrent, rvPrevious, v, keyCode, event);
    }

    /**
     * Forwards an editor action to handleEditorAction on the given activity and returns its
     * result.
     */
    public static boolean onEditorAction(DeleteAccountOtp context,EditText currentEditText, EditText previousEditText, TextView v, int actionId, KeyEvent event) {
        return context.handleEditorAction(currentEditText, previousEditText, v, actionId, event);
    }

    /**
     * Returns true only for a delete press on an empty box, so a box that still holds a digit lets
     * the EditText remove that digit itself.
     */
    private boolean handleBackspaceKey(EditText currentEditText, RelativeLayout rvCurrent, RelativeLayout rvPrevious, View v, int keyCode, KeyEvent event) {
        // Only the key-down half counts; without this, the key-up of the same press would move
        // focus back a second time.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentEditText.getText().toString().isEmpty()) {
                backspaceCount = 2;
                backspaceCount = 0;
                // Focus and text are cleared before the highlight moves, so the emptied box ends
                // up with the #c9c9c9 background.
                currentEditText.clearFocus();
                currentEditText.setText("");
        
                // Hide the color of the current box
                try {
                    rvCurrent.setBackgroundColor(Color.parseColor("#c9c9c9"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        
                // Reset the color of the previous box
                if (rvPrevious != null) {
                    try {
                        rvPrevious.setBackgroundColor(Color.parseColor("#c9c9c9"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        
                // The box to the left is found by layout position rather than by previousEditText;
                // the highlight is still painted on rvPrevious.
                View preView = currentEditText.focusSearch(View.FOCUS_LEFT);
                if (preView != null) {
                    preView.requestFocus();
                    rvPrevious.setBackgroundColor(Color.parseColor("#e74425"));
                } else {
                    // When nothing lies to the left, the cursor returns to the first box, which is
                    // also emptied and highlighted.
                    et1.requestFocus();
                    et1.setText("");
                    rv1.setBackgroundColor(Color.parseColor("#e74425"));
                }
                // Consuming the event keeps the EditText from processing the same delete again.
                return true;
            } else {
                backspaceCount = 0;
            }
        }
        // Other keys and non-empty boxes fall through, so normal typing and single deletes work
        // unchanged.
        return false;
    }

    /**
     * The done action moves focus to the previous box and consumes the action; the previous action
     * empties and focuses the previous box but returns false, leaving the keyboard's default
     * handling in place.
     */
    private boolean handleEditorAction(EditText currentEditText, EditText previousEditText, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            currentEditText.clearFocus();
            if (previousEditText != null) {
                previousEditText.requestFocus();
            }
            return true;
        } else if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            // The previous box is cleared before it takes focus, so the user retypes that digit.
            try {
                currentEditText.clearFocus();
                if (previousEditText != null) {
                    previousEditText.setText("");
                    previousEditText.requestFocus();
                } else {
                    et1.setText("");
                    et1.requestFocus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Asks the server to read the code out by voice call, then handles the reply exactly as
     * sendOTP does.
     */
    private void resendCall() {
        String loginToken = MyApplication.loginToken;
        progressDialog.show();
        try {
            // Unlike sendOTP and submitOtp, this call takes the device id from the system
            // ANDROID_ID setting and stores it in the deviceId field used by getParams.
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The number is reduced to digits before going into the query string, so "12 34-56" is
        // sent as "123456"; the same values are also sent as form parameters.
        String url = Urls.baseurlNew+"/otp/voiceOTP?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&os=1&deviceId=" + deviceId + "&checkForDevices=false&source=digikhata&os=1";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before the body is inspected, so every reply ends the
                // wait whatever it contains.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.length() > 0) {
                    // This checks the raw text for the substring 200 before parsing, so any body
                    // containing 200 takes this branch and is judged by its msg field.
                    if (response.contains("200")) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("msg")) {
                                // Only a msg containing "Successfully" starts the countdown and
                                // puts the cursor in the first box; any other msg shows a generic
                                // toast.
                                if (object.getString("msg").contains("Successfully")) {
                                    try {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    startTimer();
                                    et1.requestFocus();
                                } else {
                                    try {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(DeleteAccountOtp.this, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if(response.length() > 0){
                        try {
                            JSONObject object = new JSONObject(response);
                            String msg = "";
                            // String.valueOf turns a numeric or string code into the same text, so
                            // both 409 and "409" match; a missing code throws and ends in the
                            // catch below.
                            if (String.valueOf(object.get("code")).equals("409")) {
                                msg = object.getString("error");
                                ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(DeleteAccountOtp.this,msg,new WrongOtpCallBacks(){
                                    @Override
                                    public void retry(int type) {

                                    }

                                    @Override
                                    public void close(int t) {
                                        if(progressDialog.isShowing()){
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                                // Any other code in this branch shows nothing.
                                errorBottomSheet.show(getSupportFragmentManager(),"errorBottomSheet");
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and timeout failures end the wait and show Volley's message in a toast.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(DeleteAccountOtp.this, error.getMessage(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("deviceId", (deviceId));
                params.put("os", "1");
                params.put("source", "digiKhata");
                params.put("number", MyApplication.phone_without_plus);
                return params;
            }

        };

        // One shared request queue serves every call.
        RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
        // A 350-second timeout with a retry count of -1 leaves no retry attempt, since Volley
        // retries only while its attempt count is at most that number.
        request.setRetryPolicy(new DefaultRetryPolicy(350000, -1, 1));
        // Caching is off so a resent request always reaches the server.
        request.setShouldCache(false);
        queue.add(request);
    }

    //called when the otp was not received: cancels the timer and sends it again
    private void resendSms() {
        // Stopping the running countdown first keeps two timers from writing to tvCount; the try
        // covers the null timer before any send has succeeded.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendOTP();
    }

    //first time we will call send otp
    private void sendOTP() {
        DatabaseAssist dbassist = MyApplication.DA;
        progressDialog.show();
        // This local shadows the deviceId field, so sendOTP leaves the field unchanged.
        String deviceId = "";
        try {
            // The id is read from stored preferences under "androidId", with "" when the key is
            // absent.
            deviceId = SharedPreferenceClass.getValue("androidId", "");
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = Urls.baseurlNew+"/otp/OnlySendOTP?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&os=1&deviceId=" + deviceId + "&checkForDevices=false&source=digikhata&os=1";
        // The anonymous request class can only capture an effectively final local, and deviceId is
        // reassigned inside the try, so a final copy is taken.
        String finalDeviceId = deviceId;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.length() > 0) {
                    // Same substring test as resendCall: a body containing 200 is judged by its
                    // msg field, and anything else goes to the 409 check below.
                    if (response.contains("200")) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("msg")) {
                                if (object.getString("msg").contains("Successfully")) {
                                    try {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    startTimer();
                                    et1.requestFocus();
                                } else {
                                    try {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(DeleteAccountOtp.this, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if(response.length() > 0){
                        try {
                            JSONObject object = new JSONObject(response);
                            String msg = "";
                            if (String.valueOf(object.get("code")).equals("409")) {
                                msg = object.getString("error");
                                ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(DeleteAccountOtp.this,msg,new WrongOtpCallBacks(){
                                    @Override
                                    public void retry(int type) {

                                    }

                                    @Override
                                    public void close(int t) {
                                        if(progressDialog.isShowing()){
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                                errorBottomSheet.show(getSupportFragmentManager(),"errorBottomSheet");
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(DeleteAccountOtp.this, error.getMessage(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Uses the captured copy, so the body carries the same id as the query string.
                params.put("deviceId", (finalDeviceId));
                params.put("os", "1");
                params.put("source", "digiKhata");
                params.put("number", MyApplication.phone_without_plus);
                return params;
            }

        };

        RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
        // Same policy as the other requests: 350-second timeout and no retry.
        request.setRetryPolicy(new DefaultRetryPolicy(350000, -1, 1));
        request.setShouldCache(false);
        queue.add(request);
    }

    //sends the entered otp to confirm the account deletion
    private void submitOtp(String number, String otp) {
        // Read once here; getParams and getHeaders use this captured value, while the URL reads
        // MyApplication.loginToken again when it is built.
        String loginToken = MyApplication.loginToken;
        progressDialog.show();
        try {
            deviceId = SharedPreferenceClass.getValue("androidId", "");
        }catch (Exception e){
            e.printStackTrace();
        }
        // The flag is raised before the request is sent and lowered again on any non-200 reply or
        // network error, so it stays true only while a delete is pending or after one succeeds.
        MyApplication.accountDeleted = true;
        // The URL carries the otp parameter, while the form body reads the otp field when Volley
        // sends it; both also carry the phone number and token.
        String url = Urls.baseurlNew+"/otp/deleteAccount?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&os=1&deviceId=" + deviceId + "&checkForDevices=false&source=digikhata&os=1&otp=" + otp + "&token=" + MyApplication.loginToken;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success is decided by the parsed code field through isCode200, unlike the
                // substring test used for sending.
                if (isCode200(response)) {
                    JSONObject object = null;
                    try {
                        // A reply that passes isCode200 is valid JSON, since isCode200 returns
                        // false on a parse failure.
                        object = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    try{
                        // Records the request before the sheet appears, so it is stored even if
                        // the user never closes the sheet.
                        SharedPreferenceClass.setBooleanValue("accountDeletionRequest",true);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        progressDialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        // The sheet shows the server's msg and cannot be dismissed by tapping
                        // outside; its close callback is the only path to the wipe below.
                        DialogFragment alertDialog = new ErrorBottomSheet(DeleteAccountOtp.this, "account deletion request", object.getString("msg"), new WrongOtpCallBacks() {
                            @Override
                            public void retry(int type) {

                            }

                            @Override
                            public void close(int t) {
                                // Stored identity, PIN, passcode, lock and feature flags are reset
                                // one by one, and clearAll then empties the preference store;
                                // MyApplication.phone_without_plus is cleared too, so nothing
                                // reads the old number afterwards.
                                SharedPreferenceClass.setValue("phone","");
                                MyApplication.phone_without_plus = "";
                                MyApplication.accountDeleted = false;
                                SharedPreferenceClass.setBooleanValue("serviceStarted", false);
                                SharedPreferenceClass.setValue("atUserId", "");
                                SharedPreferenceClass.setValue("digipinvalue", "");
                                SharedPreferenceClass.setBooleanValue("isChecked", false);
                                SharedPreferenceClass.setBooleanValue("useralready", false);
                                SharedPreferenceClass.setBooleanValue("digipin", false);
                                SharedPreferenceClass.setValue("atToken", "");
                                SharedPreferenceClass.setValue("atUserId", "");
                                SharedPreferenceClass.setBooleanValue("checkbtn", false);
                                EnablePassCodeActivty.getPREF_PassCodeEnabled(DeleteAccountOtp.this);
                                SharedPreferenceClass.setBooleanValue("fingerprint", false);
                                EnablePassCodeActivty.setPREF_PassCodeEnabled(DeleteAccountOtp.this, "false");
                                LockScreenActivty.setPREF_LockedTIME(DeleteAccountOtp.this, "0");
                                LockScreenActivty.setPREF_Locked(DeleteAccountOtp.this, "unlocked");
                                SharedPreferenceClass.setBooleanValue("fingerprint", false);
                                SharedPreferenceClass.setBooleanValue("otpchecks", false);
                                SharedPreferenceClass.setBooleanValue("quick_entry", false);
                                SharedPreferenceClass.clearAll();
                                String ns = Context.NOTIFICATION_SERVICE;
                                NotificationManager nMgr = (NotificationManager) DeleteAccountOtp.this.getSystemService(ns);
                                // Removes the notification that was posted with this id.
                                nMgr.cancel(112233);
                                try {
                                    DatabaseAssist dbAssist = MyApplication.DA;
                                    // Local tables are dropped after preferences, and a failure
                                    // here is only logged, so the restart still happens.
                                    dbAssist.deleteTables();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Clear-task with new-task starts the splash screen as the only
                                // activity, so back cannot return to any screen of the deleted
                                // account.
                                Intent intent = new Intent(DeleteAccountOtp.this, SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        });
                        alertDialog.setCancelable(false);
                        alertDialog.show(getSupportFragmentManager(), "ErrorBottomSheet");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any body whose code is not 200 counts as not deleted.
                    MyApplication.accountDeleted = false;
                    // An empty body changes nothing beyond the reset flag, and the progress dialog
                    // stays up.
                    if (response.length() > 0) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            String msg = "";
                            // A 409 takes its text from "error" and shows it with a sheet that
                            // finishes this screen on close. A code containing "400" shows the
                            // incorrect-OTP or a blank sheet and keeps the screen open. Any other
                            // code shows a toast and returns.
                            if (String.valueOf(object.get("code")).equals("409") ) {
                                try {
                                    msg = object.getString("error");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if((!String.valueOf(object.get("code")).contains("400"))){
                                // The dialog is dismissed before the toast so the message is not
                                // hidden behind it.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(DeleteAccountOtp.this, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
                                return;
                            }else{
                                try {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The raw body is searched for "Incorrect": when found, the sheet
                                // reads "Incorrect OTP", otherwise it is blank; in both cases
                                // closing leaves the boxes in place for another try.
                                if(response.contains("Incorrect")){
                                    ErrorBottomSheet wrongOtpBottomSheet = new ErrorBottomSheet(DeleteAccountOtp.this, "Incorrect OTP", new WrongOtpCallBacks() {
                                        @Override
                                        public void retry(int type) {

                                        }

                                        @Override
                                        public void close(int t) {

                                        }
                                    });
                                    wrongOtpBottomSheet.show(getSupportFragmentManager(), "errorBottomSheet");
                                }else{
                                    ErrorBottomSheet wrongOtpBottomSheet = new ErrorBottomSheet(DeleteAccountOtp.this, "", new WrongOtpCallBacks() {
                                        @Override
                                        public void retry(int type) {

                                        }

                                        @Override
                                        public void close(int t) {

                                        }
                                    });
                                    wrongOtpBottomSheet.show(getSupportFragmentManager(), "errorBottomSheet");
                                }
                                // Returning here skips the 409 sheet below, which would finish the
                                // screen.
                                return;
                            }
                            // Text shorter than four characters, such as "" when error is absent
                            // or empty, is replaced by the reply's msg; an "error" of "Bad" would
                            // also be replaced.
                            if (msg.length() < 4) {
                                try {
                                    msg = object.getString("msg");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            String finalMsg = msg;
                            // The dialog is dismissed directly, because this path is reached only
                            // after a 409 and the dialog has not been dismissed yet.
                            progressDialog.dismiss();
                            ErrorBottomSheet wrongOtpBottomSheet = new ErrorBottomSheet(DeleteAccountOtp.this, finalMsg, new WrongOtpCallBacks() {
                                @Override
                                public void retry(int type) {

                                }

                                @Override
                                public void close(int t) {
                                    // Closing the 409 sheet finishes this screen, returning to
                                    // whatever activity is below it.
                                    finish();
                                }
                            });
                            wrongOtpBottomSheet.show(getSupportFragmentManager(), "errorBottomSheet");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A network or timeout failure also lowers the pending-delete flag before the
                    // toast.
                    MyApplication.accountDeleted = false;
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(DeleteAccountOtp.this, error.getMessage(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley sends these as the form body; because they are read at send time, the otp
                // entry holds whatever the field contains then.
                Map<String, String> params = new HashMap<String, String>();
                params.put("deviceId", (deviceId));
                params.put("os", "1");
                params.put("otp", (DeleteAccountOtp.this.otp));
                params.put("source", "digiKhata");
                params.put("token", loginToken);
                params.put("number", number);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // The login token is sent as the raw Authorization header value, with no scheme
                // prefix added here.
                headers.put("Authorization", loginToken);
                return headers;
            }

        };

        // Same queue and policy as the send calls: 350-second timeout, no retry and no cache.
        RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(350000, -1, 1));
        request.setShouldCache(false);
        queue.add(request);

    }

    //for resend otp with call back timer
    private void startTimer() {
        // The resend options are hidden and the countdown text shown while the 30 seconds run, so
        // no second request can be started from them.
        lrOtpNotReceived.setVisibility(View.GONE);
        btnResendCode.setVisibility(View.GONE);
        btnResendCall.setVisibility(View.GONE);
        tvCount.setVisibility(View.VISIBLE);
        et1.requestFocus();
        // Thirty seconds at one-second ticks; at 12,400 ms remaining the label shows 12, because
        // integer division drops the fraction.
        countDownTimer = new CountDownTimer(30000, 1000) {
            // Each tick rewrites tvCount, so the text always matches the last tick received.
            public void onTick(long millisUntilFinished) {
                // Only "ur" selects the hard-coded text; "as" and any other value use the same
                // resource string followed by the seconds.
                if(lan.equals(("ur"))){
                    tvCount.setText(millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
                }else if (lan.equals(("as"))){
                    tvCount.setText(getString(R.string.ResendCdeAfter) + " " + millisUntilFinished / 1000 + " seconds");
                } else{
                    tvCount.setText(getString(R.string.ResendCdeAfter) + " " + millisUntilFinished / 1000 + " seconds");
                }
            }

            // When the time runs out the resend row and both buttons come back and the count is
            // hidden, undoing the first lines of startTimer.
            public void onFinish() {
                lrOtpNotReceived.setVisibility(View.VISIBLE);
                btnResendCode.setVisibility(View.VISIBLE);
                btnResendCall.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Returns true only when the body parses as a JSON object whose code reads "200"; optString
     * turns a numeric 200 into "200" and a missing code into "", and an unparseable body gives
     * false.
     */
    static boolean isCode200(String response) {
        try {
            return new JSONObject(response).optString("code").equals("200");
        } catch (JSONException e) {
            return false;
        }
    }

}
