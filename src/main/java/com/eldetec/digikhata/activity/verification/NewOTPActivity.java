package com.eldetec.digikhata.activity.verification;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DeleteAccount.OtpEditorListener;
import com.eldetec.digikhata.activity.DeleteAccount.OtpKeyListener;
import com.eldetec.digikhata.activity.business.CreateFirstBusinessActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.LanguageBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sign-in by phone number: the number is sent to the OTP server, the six OTP boxes are checked
 * against it, and the account node in Firebase decides between a new user (business setup) and a
 * returning one (its businesses are restored, then the dashboard restores the rest; an account on
 * the server, userMigrated, has the dashboard restore all of it). With "from" = "sub_user" it
 * verifies a sub-user's number and adds it on the server; "verify"/"change_pin" re-verify the
 * signed-in number for the devices screen.
 */
public class NewOTPActivity extends ParentClass {

    public String entered_number = "";
    public boolean isCountDownload = true;
    public ProgressDialog progressDialog;
    /** Region of the selected country code, e.g. "PK"; used to validate the typed number. */
    public String shortnames = "PK";
    private String from = "";

    private EditText etNumber;
    private TextView tvcode, tvCodeSentTo, tvCountdown;
    private View rlnumberotp, rlOTP, linearResend;
    private final EditText[] boxes = new EditText[6];
    private final RelativeLayout[] boxBgs = new RelativeLayout[6];
    private CountDownTimer timer;
    private static final int RC_GOOGLE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_new_otp);
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);
        from = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);

        etNumber = findViewById(R.id.etNumber);
        tvcode = findViewById(R.id.tvcode);
        tvCodeSentTo = findViewById(R.id.tvCodeSentTo);
        tvCountdown = findViewById(R.id.tvCountdown);
        rlnumberotp = findViewById(R.id.rlnumberotp);
        rlOTP = findViewById(R.id.rlOTP);
        linearResend = findViewById(R.id.linearResend);
        int[] ids = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6};
        int[] bgs = {R.id.rvBg1, R.id.rvBg2, R.id.rvBg3, R.id.rvBg4, R.id.rvBg5, R.id.rvBg6};
        for (int i = 0; i < 6; i++) {
            boxes[i] = findViewById(ids[i]);
            boxBgs[i] = findViewById(bgs[i]);
        }
        for (int i = 0; i < 6; i++) {
            final int index = i;
            EditText previous = boxes[Math.max(0, i - 1)];
            boxes[i].setOnKeyListener(new OtpKeyListener(this, boxes[i], boxBgs[i], boxBgs[Math.max(0, i - 1)], 1));
            boxes[i].setOnEditorActionListener(new OtpEditorListener(this, boxes[i], previous, 1));
            boxes[i].addTextChangedListener(new android.text.TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
                public void onTextChanged(CharSequence s, int a, int b, int c) { }
                public void afterTextChanged(android.text.Editable s) {
                    if (s.length() == 1) {
                        boxBgs[index].setBackgroundColor(Color.parseColor("#E74425"));
                        if (index < 5) boxes[index + 1].requestFocus(); else verifyOtp();
                    }
                }
            });
        }

        findViewById(R.id.btnNext).setOnClickListener(new NewOTPClickRouter(this, 0));
        findViewById(R.id.ibBack).setOnClickListener(new NewOTPClickRouter(this, 1));
        findViewById(R.id.btnResendCode).setOnClickListener(new NewOTPClickRouter(this, 2));
        findViewById(R.id.btnResendCall).setOnClickListener(new NewOTPClickRouter(this, 3));
        findViewById(R.id.selectlang).setOnClickListener(new NewOTPClickRouter(this, 4));
        findViewById(R.id.btnEditNumber).setOnClickListener(new NewOTPClickRouter(this, 5));
        findViewById(R.id.btnGoogle).setOnClickListener(v -> googleLogin());

        if (from.equals("verify") || from.equals("change_pin")) {
            etNumber.setText(remove92(SharedPreferenceClass.getValue("phone", "")));
        }
    }

    // ---- called by the country list, the language sheet and the $28/$41 listeners ----

    public void currencySelected(String countryName, String countryCode, String shortName, int flagId) {
        tvcode.setText(countryCode);
        shortnames = shortName;
        ImageView flag = findViewById(R.id.ivflag);
        flag.setImageResource(flagId);
    }

    public void onChange(String language) {
        saveLanguage(language);
        recreate();
    }

    /**
     * A new account: its first business is set up next. Its books start on the server (the
     * dashboard then marks the account userMigrated, which a later sign-in reads).
     */
    public void goToUserNameActivity() {
        SharedPreferenceClass.setBooleanValue("isMigrated", MyApplication.isMigrated = true);
        open(CreateFirstBusinessActivity.class);
    }

    /** Signed in: this phone joins the account's devices, then the next screen opens. */
    private void open(Class<?> next) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        registerDevice();
        Intent intent = new Intent(this, next);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A returning account: its businesses are taken from the account node. */
    public void loadData(DataSnapshot snapshot, DatabaseReference reference) {
        if (snapshot.exists()) {
            new SaveData(snapshot).execute();
        } else {
            goToUserNameActivity();
        }
    }

    /** Adds this phone to Users/<phone>/Devices (the list DevicesActivity shows) unless it is there, as the wallet sign-in's sendToken adds it. */
    private void registerDevice() {
        DatabaseReference devices = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Devices");
        devices.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot d : snapshot.getChildren()) {
                    if (text(d, "deviceId").equals(SharedPreferenceClass.getValue("androidId", ""))) return;
                }
                devices.push().setValue(deviceInfo());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** Copies the account's businesses from its Firebase node into the local database. */
    public class SaveData extends AsyncTask<Void, Void, Integer> {
        private final DataSnapshot snapshot;

        public SaveData(DataSnapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            SharedPreferenceClass.setValue("phone", entered_number);
            // An account the dashboard moved to the server gets its businesses, clients and entries
            // back from there (the dashboard's restore); -1 sends it to the dashboard.
            boolean migrated = "1".equals(text(snapshot, "userMigrated"));
            SharedPreferenceClass.setBooleanValue("isMigrated", MyApplication.isMigrated = migrated);
            if (migrated) return -1;
            int count = 0;
            for (DataSnapshot b : snapshot.child("Business").getChildren()) {
                long id = MyApplication.DA.insertBusinessFrom_Firebase(MyApplication.user_id, text(b, "name"), text(b, "phone"),
                        text(b, "address"), text(b, "currency"), text(b, "storage_path"), text(b, "type"), text(b, "category"),
                        b.getKey(), text(b, "created_at"), text(b, "updated_at"), text(b, "city"), text(b, "gender"),
                        text(b, "owner"), text(b, "email"), text(b, "fullAddress"));
                if (id > 0 && count++ == 0) {
                    SharedPreferenceClass.setValue("business_id", String.valueOf(id));
                    SharedPreferenceClass.setValue("username", text(b, "name"));
                    MyApplication.business_id = String.valueOf(id);
                }
            }
            return count;
        }

        @Override
        protected void onPostExecute(Integer count) {
            if (count == 0) goToUserNameActivity();
            else open(DashboardActivity.class);
        }
    }

    private static String text(DataSnapshot s, String key) {
        Object v = s.child(key).getValue();
        return v == null ? "" : v.toString();
    }

    // ---- Google sign-in and the phone-number hint ----

    private void googleLogin() {
        BeginSignInRequest request = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.server_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .build();
        Identity.getSignInClient(this).beginSignIn(request)
                .addOnSuccessListener(this, result -> {
                    try {
                        startIntentSenderForResult(result.getPendingIntent().getIntentSender(), RC_GOOGLE, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        Toast.makeText(this, "Google sign-in failed", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(this, e -> Toast.makeText(this, "Google sign-in failed", Toast.LENGTH_SHORT).show());
    }

    /** 120: the number picked in the phone-number hint; RC_GOOGLE: the Google account picked. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 120) {
                etNumber.setText(remove92(Identity.getSignInClient(this).getPhoneNumberFromIntent(data)));
            } else if (requestCode == RC_GOOGLE) {
                SignInCredential credential = Identity.getSignInClient(this).getSignInCredentialFromIntent(data);
                SharedPreferenceClass.setValue("googleEmail", credential.getId());
                SharedPreferenceClass.setBooleanValue("login_with_google", true);
                Toast.makeText(this, credential.getId(), Toast.LENGTH_SHORT).show();
            }
        } catch (ApiException e) {
            if (requestCode == RC_GOOGLE) Toast.makeText(this, "Google sign-in failed", Toast.LENGTH_SHORT).show();
        }
    }

    // ---- OTP requests ----

    private String number() {
        return entered_number.replaceAll("[^0-9]", "");
    }

    private void post(String url, NewOTPResponseRouter router) {
        StringRequest request = new StringRequest(Request.Method.POST, url, router, router);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        request.setShouldCache(false);
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }

    private void sendOtp(boolean call) {
        String typed = etNumber.getText().toString().trim();
        if (typed.isEmpty()) {
            etNumber.setError("Required!");
            return;
        }
        if (typed.charAt(0) == '0') typed = typed.substring(1);
        String phone = tvcode.getText().toString().replace("+", "") + typed;
        phoneValidation(phone, shortnames);
        if (!(MyApplication.isValid && MyApplication.ispossible)) {
            Toast.makeText(this, "Invalid Number", Toast.LENGTH_SHORT).show();
            return;
        }
        entered_number = "+" + phone;
        progressDialog.show();
        String device = SharedPreferenceClass.getValue("androidId", "");
        String path = call ? "/otp/voiceOTP" : "/otp/OnlySendOTP";
        post(Urls.baseurlNew + path + "?number=" + number() + "&os=1&deviceId=" + device + "&source=digikhata",
                new NewOTPResponseRouter(this, call ? "call" : "sms", 1));
    }

    private void verifyOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : boxes) otp.append(box.getText().toString().trim());
        if (otp.length() != 6) return;
        progressDialog.show();
        String device = SharedPreferenceClass.getValue("androidId", "");
        post(Urls.baseurlNew + "/otp/verifyOTP?number=" + number() + "&otp=" + otp + "&os=1&deviceId=" + device,
                new NewOTPResponseRouter(this, otp.toString(), from.equals("sub_user") ? 4 : 3));
    }

    private JSONObject ok(String response) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            if (object.optInt("code") == 200) return object;
            Toast.makeText(this, object.optString("msg", "Something went wrong"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
        return null;
    }

    private void onOtpSent(String response) {
        if (ok(response) == null) return;
        rlnumberotp.setVisibility(View.GONE);
        rlOTP.setVisibility(View.VISIBLE);
        tvCodeSentTo.setText(entered_number);
        linearResend.setVisibility(View.GONE);
        boxes[0].requestFocus();
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long ms) { tvCountdown.setText(String.valueOf(ms / 1000)); }
            public void onFinish() { linearResend.setVisibility(View.VISIBLE); }
        }.start();
    }

    private void onVerified(String response) {
        JSONObject object = ok(response);
        if (object == null) {
            for (EditText box : boxes) box.setText("");
            boxes[0].requestFocus();
            return;
        }
        try {
            JSONObject data = object.getJSONObject("data");
            MyApplication.loginToken = data.getString("token");
            SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
            SharedPreferenceClass.setValue("LoginId", data.getString("serverId"));
            keepWalletSession(data);   // the phone's wallet session, as airtimeLoginagain keeps it
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (from.equals("verify") || from.equals("change_pin")) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        MyApplication.phone_without_plus = number();
        SharedPreferenceClass.setValue("phone", entered_number);
        progressDialog.show();
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
        reference.addListenerForSingleValueEvent(new LoginAccountListener(this, reference));
    }

    /** The verified number is added on the server as a sub-user of this account, with no permission yet (the users list assigns them). */
    private void onSubUserVerified(String response) {
        if (ok(response) == null) return;
        JSONObject user = new JSONObject();
        try {
            user.put("sub_user_phone", number()).put("permissions", new JSONArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog.show();
        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().add(new JsonObjectRequest(Request.Method.POST, Urls.stageUrl + "/permission/assignPermissionToUser", user, added -> {
            if (ok(added.toString()) == null) return;
            Intent result = new Intent();
            result.putExtra("number", entered_number);
            setResult(RESULT_OK, result);
            finish();
        }, error -> onFailed("sub_user", error)) {
            @Override
            public java.util.Map<String, String> getHeaders() {
                return java.util.Collections.singletonMap("Authorization", "Bearer " + MyApplication.loginToken);
            }
        });
    }

    private void onFailed(String tag, VolleyError error) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        sendServerError("otp " + tag, String.valueOf(error));
        Toast.makeText(this, "Something went wrong please try again later", Toast.LENGTH_LONG).show();
    }

    // ---- static relays of NewOTPClickRouter, NewOTPResponseRouter and the shared OTP listeners ----

    public static void forwardOnCreate0(NewOTPActivity a, View v) { a.sendOtp(false); }
    public static void onViewClicked(NewOTPActivity a, View v) { a.finish(); }
    public static void forwardOnCreate2(NewOTPActivity a, View v) { a.sendOtp(false); }
    public static void handleOnCreateClick(NewOTPActivity a, View v) { a.sendOtp(true); }

    public static void forwardOnCreate4(NewOTPActivity a, View v) {
        new LanguageBottomSheet(a, "otp").show(a.getSupportFragmentManager(), "LanguageBottomSheet");
    }

    public static void forwardOnCreate5(NewOTPActivity a, View v) {
        if (a.timer != null) a.timer.cancel();
        a.rlOTP.setVisibility(View.GONE);
        a.rlnumberotp.setVisibility(View.VISIBLE);
    }

    public static void forwardSendOtp(NewOTPActivity a, String tag, String response) { a.onOtpSent(response); }
    public static void handleOTPResponse(NewOTPActivity a, String tag, String response) { a.onVerified(response); }
    public static void handleSubUserOTPResponse(NewOTPActivity a, String tag, String response) { a.onSubUserVerified(response); }
    public static void dispatchResetPIN(NewOTPActivity a, String tag, String response) {
        if (a.ok(response) != null) Toast.makeText(a, "PIN reset", Toast.LENGTH_SHORT).show();
    }
    public static void forwardSetupPassword(NewOTPActivity a, String tag, String response) {
        if (a.ok(response) != null) SharedPreferenceClass.setBooleanValue("isPinSet", true);
    }
    public static void forwardUserById(NewOTPActivity a, String tag, String response) { a.ok(response); }
    public static void dispatchGetLink(NewOTPActivity a, String tag, String response) { a.ok(response); }
    public static void forwardDevicesByUserId36(NewOTPActivity a, String tag, String response) { a.ok(response); }
    /** Clients and transactions of a returning account are restored by the dashboard. */
    public static void onClientsPageResponse(NewOTPActivity a, String tag, String response) { a.ok(response); }
    public static void forwardClientPagination30(NewOTPActivity a, String tag, String response) { a.ok(response); }
    public static void forwardTransactions(NewOTPActivity a, String tag, JSONArray response) { }
    public static void dispatchTransactionsPaginated(NewOTPActivity a, String tag, JSONArray response) { }
    public static void handlePaginatedTransactionsError(NewOTPActivity a, String tag, VolleyError e) { a.onFailed(tag, e); }
    public static void handleUserByIdError(NewOTPActivity a, String tag, VolleyError e) { a.onFailed(tag, e); }
    public static void onTransactionsError(NewOTPActivity a, String tag, VolleyError e) { a.onFailed(tag, e); }
    public static void onClientsPageError(NewOTPActivity a, String tag, VolleyError e) { a.onFailed(tag, e); }
    public static void forwardDevicesError37(NewOTPActivity a, String tag, VolleyError e) { a.onFailed(tag, e); }
    public static void forwardClientPagination31(NewOTPActivity a, String tag, VolleyError e) { a.onFailed(tag, e); }

    public static void forwardTokenRefresh(NewOTPActivity a, String api, String value, String response) {
        try {
            JSONObject object = new JSONArray(response).getJSONObject(0);
            if (object.getInt("code") == 200) {
                MyApplication.loginToken = object.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
            }
        } catch (Exception e) {
            a.sendServerError("refreshToken", e.toString());
        }
    }

    /** Backspace in an empty box clears it and moves back to the previous one. */
    public static boolean onOtpKey(NewOTPActivity a, EditText box, RelativeLayout current, RelativeLayout previous, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && box.getText().toString().isEmpty()) {
            current.setBackgroundColor(Color.parseColor("#c9c9c9"));
            previous.setBackgroundColor(Color.parseColor("#c9c9c9"));
            for (int i = 1; i < 6; i++) {
                if (a.boxes[i] == box) {
                    a.boxes[i - 1].setText("");
                    a.boxes[i - 1].requestFocus();
                }
            }
            return true;
        }
        return false;
    }

    /** The keyboard's done action submits the code. */
    public static boolean onOtpEditorAction(NewOTPActivity a, EditText box, EditText previous, TextView v, int actionId, KeyEvent event) {
        a.verifyOtp();
        return false;
    }

    public static void onOtpTaskComplete(NewOTPActivity a, Task task) {
        if (!task.isSuccessful()) a.sendServerError("smsRetriever", String.valueOf(task.getException()));
    }

    /** The phone-number hint picker: the chosen number comes back in onActivityResult. */
    public static void dispatchPhoneNumberAuto(NewOTPActivity a, PendingIntent intent) {
        try {
            a.startIntentSenderForResult(intent.getIntentSender(), 120, null, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void forwardSendOtpDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
