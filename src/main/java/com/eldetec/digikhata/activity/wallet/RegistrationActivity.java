/*
 * Lists the other devices recorded as active under the signed-in phone number in Firebase Realtime
 * Database and lets the user revoke them after confirming a one-time code. detectDevices fills
 * fullList from the Devices node and hands it to the adapter. The revoke button opens the code
 * dialog built by showotp, which first asks the app's server to send a code and switches to
 * Firebase phone auth when the server answers 205 or the request fails. The fb_otp flag,
 * mVerificationId, positionfinal and revokeType carry state between the dialog, the network
 * callbacks and the final revoke step. Once a code is accepted, revokeAllDevice walks fullList one
 * device at a time, or revokeDevice clears a single entry.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DataHelper;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.LogoutsmsReciver;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Helpers such as loadLanguage, isOnline, formatPhone, internet_connection, mixpanel and
 * dateFormat_month_eng are called here without being defined in this class, so they come from
 * ParentClass or its ancestors.
 */
public class RegistrationActivity extends ParentClass {

    private RecyclerView recyclerView;
    /**
     * Created in detectDevices over fullList; removals from fullList are announced with
     * notifyItemRemoved so the view stays in step with the list.
     */
    private DevicesListAdapter adapter;
    private int totalDevices = 0;
    /**
     * One non-cancelable spinner shared by loading, code sending, verification and revoking; each
     * flow shows it, and its message is switched between please_wait and sending_code as the flow
     * changes.
     */
    private ProgressDialog progressDialog;
    /**
     * fullList backs the adapter and is the list the revoke methods read and shrink; list receives
     * the same DeviceModel objects while loading.
     */
    private ArrayList<DeviceModel> list, fullList;
    boolean permission = false;
    String lan ="";
    LinearLayout noData;
    LinearLayout linearTop;
    Button btnRevoke;
    String amounts="", type2;
    TextView tvCountdown, tvDate;
    ProgressBar progressbar;
    /**
     * Details of this device's own record, copied from its Firebase node in detectDevices; brand
     * and date_time are the ones put on screen.
     */
    String number, date_time, brand, os_ver, model, token, manufacturer;
    private LogoutsmsReciver smsReceiver;
    ImageView btnResendCode;
    LinearLayout linearsend;
    RelativeLayout rlTxt;
    TextView tvName,tvResend;
    /**
     * The one resend countdown; startTimer cancels any earlier one before replacing it, and the
     * close button and a failed Firebase verification also cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * Set by showotp and read by invokeSignInResult to choose between revoking all devices and one
     * device on the Firebase path.
     */
    private String revokeType;

    private static int random;
    TextView txtacc_num;
    /**
     * Set in onTrimMemory when the passcode lock is enabled and the UI is hidden; onResume
     * consumes it.
     */
    private boolean Lock = false;
    /**
     * Must be true, along with Lock, for onResume to open the lock screen; this class only ever
     * clears it.
     */
    public boolean Minimize;

    /**
     * Six single-digit boxes plus etCodeotp, a single field that also triggers verification at six
     * characters; all are rebound each time showotp builds a new dialog.
     */
    EditText etone, ettwo, etthree, etfour, etfive, etsix, etCodeotp;
    /**
     * True once code delivery has fallen back to Firebase phone auth; it picks verifyFirebaseCode
     * over verifyByJazz when a full code is entered and is cleared after a successful sign-in.
     */
    boolean fb_otp;
    /**
     * Id delivered in onCodeSent, needed by invokeVerifyFirebaseCode to build a credential from a
     * typed code.
     */
    private String mVerificationId;
    private FirebaseAuth mAuth;
    RelativeLayout rlmain;
    Animation animShake;
    Dialog dialogotp, dialogtwo;
    /**
     * Index into fullList chosen in showotp; both verification paths pass it on once the code is
     * accepted.
     */
    int positionfinal=0;
    /**
     * Created once in onCreate and passed to the Firebase verifyPhoneNumber call made in
     * sendByFireBase.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Per-box digits and their concatenation; the box watchers refresh them from the boxes, and
     * the auto-fill in onVerificationCompleted only writes boxes whose field is still null.
     */
    String num1 = null, num2 = null, num3 = null, num4 = null, num5 = null, num6 = null, fullnum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        lan = loadLanguage();
        ImageButton ibBack = findViewById(R.id.ibBack);
        recyclerView = findViewById(R.id.recyclerView);
        noData = findViewById(R.id.noData);
        btnRevoke = findViewById(R.id.btnRevoke);
        linearTop = findViewById(R.id.linearTop);
        tvName = findViewById(R.id.tvName);
        tvDate = findViewById(R.id.tvDate);
        rlTxt = findViewById(R.id.rlTxt);
        Minimize = false;
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        fullList = new ArrayList<>();
        list = new ArrayList<>();

        // Firebase auth instance used both to start phone verification and to sign in with the
        // resulting credential.
        mAuth = FirebaseAuth.getInstance();
        mixpanel("DeviceRevoke", "devices_revoke_screen");

        // Firebase phone-auth callbacks; they only come into play after the server path has handed
        // delivery over to Firebase.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                // If dialogotp is still null or already gone, the exception is caught and only
                // logged.
                try{
                    if (dialogotp.isShowing()){
                        dialogotp.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getSmsCode is null when Firebase verified the number without an SMS; then the
                // credential is signed in directly in the else branch.
                String code = credential.getSmsCode();
                if (code != null) {
                    // Only the first six characters are spread over the boxes.
                    String digits = code.trim().substring(0, 6);
                    boolean sixthFilled = false;
                    // Each digit goes into the first box whose num field is still null; appending
                    // to a box fires its watcher, which moves focus on and rebuilds fullnum.
                    for (int i = 0; i < digits.length(); i++) {
                        int digit = Character.digit(digits.charAt(i), 10);
                        if (num1 == null) {
                            num1 = String.valueOf(digit);
                            etone.append(num1);
                        } else if (num2 == null) {
                            num2 = String.valueOf(digit);
                            ettwo.append(num2);
                        } else if (num3 == null) {
                            num3 = String.valueOf(digit);
                            etthree.append(num3);
                        } else if (num4 == null) {
                            num4 = String.valueOf(digit);
                            etfour.append(num4);
                        } else if (num5 == null) {
                            num5 = String.valueOf(digit);
                            etfive.append(num5);
                        } else if (num6 == null) {
                            num6 = String.valueOf(digit);
                            // Filling the sixth box fires etsix's watcher, which concatenates the
                            // six boxes and, with fb_otp already true on this path, calls
                            // verifyFirebaseCode itself.
                            sixthFilled = true;
                            etsix.append(num6);
                        }
                    }
                    // Verify here only when the sixth box was not filled above, so the same code
                    // is not submitted twice; for example if all six num fields were already set,
                    // nothing is appended and this call submits the SMS code.
                    if (!sixthFilled) {
                        verifyFirebaseCode(code);
                    }
                } else {
                    signInWithPhoneAuthCredential(credential);
                }
            }

            @Override
            public void onVerificationFailed(@NonNull FirebaseException e) {
                // Stops the ticking label; CountDownTimer does not call onFinish after cancel.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                Toast.makeText(RegistrationActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                // The SMS verification Code has been sent to the provided phone number, we
                // now need to ask the user to enter the Code.
                // Save the verification ID so we can use it later
                mVerificationId = verificationId;
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Starts the same 30-second resend countdown the server path starts on a 200
                // reply.
                startTimer();
                Toast.makeText(RegistrationActivity.this, "OTP sent.", Toast.LENGTH_LONG).show();
            }
        };

        // Built before detectDevices runs, since loading is the first flow that shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));

        ibBack.setOnClickListener(view -> {
            // Cleared before finishing, as the other exits of this screen also do.
            Minimize = false;
            RegistrationActivity.this.finish();
        });

        // Revoke-all entry point: it needs at least one other active device and a stored atUserId;
        // otherwise it shows a toast or finishes the screen.
        btnRevoke.setOnClickListener(view -> {
            if (fullList.size() > 0) {
                totalDevices = fullList.size();
                // Shown briefly; showotp dismisses it before opening the code dialog.
                progressDialog.show();

                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                if (atUserId != null && !atUserId.isEmpty()) {
                    // Position 0 with type "all" makes an accepted code start revokeAllDevice at
                    // the head of fullList.
                    showotp(0, "all");
                } else
                    RegistrationActivity.this.finish();
            } else {
                Toast.makeText(this, "No other device register", Toast.LENGTH_SHORT).show();
            }
        });
        // Loads the device list once per creation of the activity.
        detectDevices();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Revokes the devices in fullList one at a time: each call revokes the current head on the
     * server, sets its digiCash to "0" in Firebase, removes it from fullList and the adapter, then
     * calls itself with 1. The guard ends the chain: with two devices, call(0) removes one,
     * call(1) passes as 1 <= 1 and removes the last, and call(1) on the empty list fails 1 <= 0
     * and finishes the activity. A failure stops the chain with the remaining devices still
     * listed.
     */
    public void revokeAllDevice(int currentPosition) {
        if (currentPosition <= fullList.size()) {
            // Always index 0, since each success removes the head; currentPosition only feeds the
            // guard above.
            DeviceModel model = fullList.get(0);

            String deviceId = SharedPreferenceClass.getValue("androidId", "");
            String manufacturer = Build.MODEL;

            String userId = SharedPreferenceClass.getValue("atUserId", "");
            // Bearer token for the authorization header built in getHeaders below.
            String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

            // The device id from the model goes in the query together with the stored user id.
            String url = Urls.urls + "api/accessRevoked?userId=" + userId + "&device_id=" + model.getDeviceId();
            Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // On 200 the Firebase flag is cleared next; getJSONObject throws when data
                        // is missing, which sends control to the catch below and drops the
                        // spinner.
                        if (code == 200) {
                            jsonObject.getJSONObject("data");
                            // Writes the same digiCash flag revokeDevice writes, under this
                            // device's Firebase key.
                            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Devices")
                                    .child(model.getFbId()).child("digiCash").setValue("0").addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(@NonNull Void aVoid) {
                                    // The head is removed before recursing so the next call sees
                                    // the following device at index 0.
                                    fullList.remove(0);
                                    adapter.notifyItemRemoved(0);
                                    revokeAllDevice(1);
                                }
                            }).addOnFailureListener(e -> {
                                progressDialog.dismiss();
                                Toast.makeText(RegistrationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            });
                        } else if (code == 403) {
                            // A 403 reply is handed to airtimeLoginagain with "all" for both
                            // arguments.
                            airtimeLoginagain(RegistrationActivity.this, "all", "all");
                        } else {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    try {
                        progressDialog.dismiss();
                        Toast.makeText(RegistrationActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }) {
                // Volley asks for headers when it sends the request, so the token captured above
                // goes out with it.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("authorization", token);
                    return params;
                }
            };
            // Shared Volley queue from VolleySingleton, built on the application context.
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // 150000 ms is 150 seconds per attempt; with a negative retry count DefaultRetryPolicy
            // allows no retry, so the request is tried once.
            int socketTimeout = 150000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
            request.setRetryPolicy(policy);
            // No cache, so each revoke reaches the server.
            request.setShouldCache(false);
            requestQueue.add(request);
        } else {
            // Reached when the chain has removed the last device: the user is told and the screen
            // closes.
            progressDialog.dismiss();
            Toast.makeText(this, " device revoked successfully", Toast.LENGTH_SHORT).show();
            Minimize = false;
            finish();
        }
    }

    /**
     * Revokes one device only in Firebase, by setting its digiCash to "0"; detectDevices lists
     * only children whose digiCash is "1", so the device no longer appears on the next load.
     * position must be a valid index into fullList.
     */
    public void revokeDevice(int position) {
        progressDialog.show();
        DeviceModel model = fullList.get(position);
        FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Devices")
                .child(model.getFbId()).child("digiCash").setValue("0").addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(@NonNull Void aVoid) {
                Toast.makeText(RegistrationActivity.this, "Revoked Successfully", Toast.LENGTH_SHORT).show();
                // The same index is removed from the list and announced to the adapter, keeping
                // the two in step.
                fullList.remove(position);
                adapter.notifyItemRemoved(position);
                progressDialog.dismiss();
            }
        }).addOnFailureListener(e -> {
            progressDialog.dismiss();
            Toast.makeText(RegistrationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Builds and shows the code dialog for revoking fullList entry currentPosition, or every entry
     * when type holds "all", and at once requests a code with sendOTP("send"). Position and type
     * are saved in fields for the Firebase path, while the watchers below capture type directly
     * for the server path. Without a stored atUserId the activity finishes instead.
     */
    public void showotp(int currentPosition, final String type) {
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        if (atUserId != null && !atUserId.isEmpty()) {
            positionfinal = currentPosition;
            revokeType = type;
            // The spinner from the revoke button is dropped here; sendOTP shows it again with its
            // own message.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A new dialog is made on each call, so the view fields below always point at the
            // latest one.
            dialogotp = new Dialog(this);
            dialogotp.setContentView(R.layout.dialog_digiotp);
            dialogotp.setCancelable(false);
            // Full width, height wrapped to the content.
            dialogotp.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            etCodeotp = dialogotp.findViewById(R.id.etotp);
            ImageView btncross = dialogotp.findViewById(R.id.btncross);
            ImageView ivcall = dialogotp.findViewById(R.id.ivcall);

            tvCountdown = dialogotp.findViewById(R.id.tvCountdown);
            progressbar = dialogotp.findViewById(R.id.progressotp);
            btnResendCode = dialogotp.findViewById(R.id.btnResendCode);
            linearsend = dialogotp.findViewById(R.id.linearsend);
            TextView txtotp = dialogotp.findViewById(R.id.txtotp);
            CheckBox checkbox = dialogotp.findViewById(R.id.checkbox);
            LinearLayout terms = dialogotp.findViewById(R.id.terms);
            TextView txtterms = dialogotp.findViewById(R.id.txtterms);

            // Opens the keyboard with the dialog so the first box can take input at once.
            dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            etone = dialogotp.findViewById(R.id.etone);
            ettwo = dialogotp.findViewById(R.id.ettwo);
            etthree = dialogotp.findViewById(R.id.etthree);
            etfour = dialogotp.findViewById(R.id.etfour);
            etfive = dialogotp.findViewById(R.id.etfive);
            etsix = dialogotp.findViewById(R.id.etsix);

            LinearLayout linearDes = dialogotp.findViewById(R.id.linearDes);
            RelativeLayout otplayout = dialogotp.findViewById(R.id.otplayout);
            // Only the six-box layout is shown; the description block is hidden.
            linearDes.setVisibility(View.GONE);
            otplayout.setVisibility(View.VISIBLE);

            // Shake played on rlmain when a code is rejected.
            animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
            rlmain = dialogotp.findViewById(R.id.rlmain);
            TextView txtnum = dialogotp.findViewById(R.id.txtnum);
            etone.requestFocus();
            txtnum.setText(getString(R.string.please_verify) + " " + MyApplication.phone_without_plus);

            txtterms.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://ledger-app.example/e-load/tnc"));
                startActivity(intent);
            });

            // Box watchers: a box that reaches one character moves focus to the next and rebuilds
            // fullnum from the boxes up to it, e.g. typing 4 in box three with 1 and 2 before it
            // gives fullnum "124".
            etone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Also runs on the re-entry caused by setText below, which leaves exactly one
                    // character, so pasting "78" keeps "7" and still moves focus to the second
                    // box.
                    if (s.toString().length() == 1) {
                        ettwo.requestFocus();
                        num1 = etone.getText().toString();
                        fullnum = num1;
                    }
                    if (s.toString().length() > 1) // Keep a single character in the box.
                    {
                        // Keep only the first character.
                        etone.setText(String.valueOf(s.charAt(0)));

                        // Move the cursor of the EditText to the last.
                        etone.setSelection(1);
                    }

                }
            });

            // Same pattern as the first box, rebuilding fullnum from boxes one and two.
            ettwo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 1) {
                        etthree.requestFocus();
                        num1 = etone.getText().toString();
                        num2 = ettwo.getText().toString();
                        fullnum = num1 + num2;
                    }
                    if (s.toString().length() > 1) // Keep a single character in the box.
                    {
                        // Keep only the first character.
                        ettwo.setText(String.valueOf(s.charAt(0)));
                        // Move the cursor of the EditText to the last.
                        ettwo.setSelection(1);
                    }
                }
            });
            // Same pattern, rebuilding fullnum from the first three boxes.
            etthree.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 1) {
                        etfour.requestFocus();
                        num1 = etone.getText().toString();
                        num2 = ettwo.getText().toString();
                        num3 = etthree.getText().toString();
                        fullnum = num1 + num2 + num3;
                    }
                    if (s.toString().length() > 1) // Keep a single character in the box.
                    {
                        etthree.setText(String.valueOf(s.charAt(0)));
                        etthree.setSelection(1);
                    }
                }
            });
            // Same pattern, rebuilding fullnum from the first four boxes.
            etfour.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 1) {
                        etfive.requestFocus();
                        num1 = etone.getText().toString();
                        num2 = ettwo.getText().toString();
                        num3 = etthree.getText().toString();
                        num4 = etfour.getText().toString();
                        fullnum = num1 + num2 + num3 + num4;
                    }
                    if (s.toString().length() > 1) // Keep a single character in the box.
                    {
                        etfour.setText(String.valueOf(s.charAt(0)));
                        etfour.setSelection(1);
                    }
                }
            });
            // Same pattern, rebuilding fullnum from the first five boxes and moving focus to the
            // last one.
            etfive.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 1) {
                        etsix.requestFocus();
                        num1 = etone.getText().toString();
                        num2 = ettwo.getText().toString();
                        num3 = etthree.getText().toString();
                        num4 = etfour.getText().toString();
                        num5 = etfive.getText().toString();
                        fullnum = num1 + num2 + num3 + num4 + num5;
                    }
                    if (s.toString().length() > 1) // Keep a single character in the box.
                    {
                        // Keep only the first character.
                        etfive.setText(String.valueOf(s.charAt(0)));
                        etfive.setSelection(1);
                    }
                }
            });
            // The last box is where a code typed digit by digit is submitted.
            etsix.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // All six boxes are read again rather than trusting the earlier fields, since
                    // any box may have been edited since.
                    if (s.length() == 1) {
                        num1 = etone.getText().toString();
                        num2 = ettwo.getText().toString();
                        num3 = etthree.getText().toString();
                        num4 = etfour.getText().toString();
                        num5 = etfive.getText().toString();
                        num6 = etsix.getText().toString();
                        fullnum = num1 + num2 + num3 + num4 + num5 + num6;
                        // Submits only when each box holds one character: with "12345" in the
                        // first five boxes and 6 typed here fullnum is "123456"; with box three
                        // empty it is "12456", length 5, and nothing is sent.
                        if (fullnum.length() == 6) {
                            // fb_otp picks the verifier: Firebase once delivery fell back to it,
                            // otherwise the server's verify endpoint with this dialog's type.
                            if (fb_otp) {
                                verifyFirebaseCode(fullnum);
                            } else {
                                verifyByJazz(fullnum, type);
                            }
                        }
                    }

                    if (s.toString().length() > 1) // Keep a single character in the box.
                    {
                        // Keep only the first character.
                        etsix.setText(String.valueOf(s.charAt(0)));
                        etsix.setSelection(1);
                    }
                }

            });

            // Backspace on an empty box moves focus to the previous one and consumes the key; in a
            // non-empty box the key is left to the EditText to delete the digit.
            ettwo.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (ettwo.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                        if (etone != null)
                            etone.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            etthree.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (etthree.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                        if (ettwo != null)
                            ettwo.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            etfour.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (etfour.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                        if (etthree != null)
                            etthree.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            etfive.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (etfive.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                        if (etfour != null)
                            etfour.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            etsix.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (etsix.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                        if (etfive != null)
                            etfive.requestFocus();
                        return true;
                    }
                    return false;
                }
            });

            // The stored isChecked flag decides the checkbox state; when set, the checkbox is
            // hidden and shown checked.
            if (SharedPreferenceClass.getBooleanValue("isChecked", false)) {
                checkbox.setChecked(true);
                checkbox.setVisibility(View.GONE);
                terms.setVisibility(View.GONE);
            } else {
                checkbox.setChecked(false);
            }
            // The terms row is hidden in both cases.
            terms.setVisibility(View.GONE);
            // Single-field entry: six characters in etCodeotp are submitted through the same
            // fb_otp choice as the last box.
            etCodeotp.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String otp = etCodeotp.getText().toString();
                    if (otp.length() == 6) {
                        if (fb_otp) {
                            verifyFirebaseCode(otp);
                        } else {
                            verifyByJazz(otp, type);
                        }
                    }
                }
            });
            // Asks for the code by voice call through the voice endpoint.
            ivcall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendOTP("voice");
                }
            });
            // Keeps the isChecked preference: unchecking clears it, and checking stores it only
            // when etCodeotp already holds six characters.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    String otp = etCodeotp.getText().toString();
                    if (b) {
                        if (otp.length() == 6) {
                            if (checkbox.isChecked()) {
                                SharedPreferenceClass.setBooleanValue("isChecked", true);
                                String otp2 = etCodeotp.getText().toString();

                            } else {
                                checkbox.requestFocus();
                            }
                        }
                    } else {
                        SharedPreferenceClass.setBooleanValue("isChecked", false);
                    }
                }
            });

            // Closing also cancels the countdown; the try catches the case where no timer has been
            // started yet.
            btncross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogotp.dismiss();
                    try {
                        countDownTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Resend hides the button, clears the single field and sends through the resend
            // endpoint only when internet_connection reports a connection.
            btnResendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    random = 0;
                    btnResendCode.setVisibility(View.GONE);
                    etCodeotp.setText("");
                    if (internet_connection()) {
                        sendOTP("resend");
                    } else {
                        Toast.makeText(RegistrationActivity.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // The dialog's views must be bound before sendOTP: a 200 reply calls startTimer, which
            // writes to tvCountdown and linearsend.
            dialogotp.show();
            sendOTP("send");
        } else {
            finish();
        }
    }

    /**
     * Opens the lock screen when Lock and Minimize are both set and MyApplication.lockCheck is
     * false, setting lockCheck first so the same check fails while it stays true; in the other
     * cases with Lock set, only Minimize is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Lock) {
            if (Minimize && !MyApplication.lockCheck) {
                Intent in = new Intent(this, LockScreenActivty.class);
                in.putExtra("call", "other");
                MyApplication.lockCheck = true;
                startActivity(in);
                Lock = false;
                Minimize = false;
            } else
                Minimize = false;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen; if the passcode
        // preference is the string "true", Lock is set for onResume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String lock = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (lock.equals("true")) {
                Lock = true;
            }
        }
    }

    /**
     * Reads the Devices node under the user's phone once and sorts its children: the node whose
     * deviceId equals this device's androidId fills the header, and other nodes with digiCash "1"
     * become DeviceModel entries in fullList. Afterwards it shows or hides the revoke button and
     * installs a new adapter over fullList. Nothing is done when isOnline reports no connection;
     * with no Devices node only the spinner is dismissed.
     */
    private void detectDevices() {
        if (isOnline()) {
            progressDialog.show();
            FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus).child("Devices").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    current_date_time();
                    if (snapshot.exists()) {
                        String androidID = SharedPreferenceClass.getValue("androidId", "");
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        deviceInfo();
                        list.clear();
                        String mydevice;
                        for (DataSnapshot child : snapshot.getChildren()) {
                            // Children without a deviceId are skipped.
                            if (child.hasChild("deviceId")) {
                                mydevice = DataHelper.getSnapshotValue(child, "deviceId");
                                if (mydevice.equals(androidID)) {
                                    // digiCash "1" marks an active device; both revoke paths write
                                    // "0".
                                    if (child.hasChild("digiCash")
                                            && child.child("digiCash").getValue().toString().equals("1")) {
                                        if (child.hasChild("brand")) {
                                            brand = DataHelper.getSnapshotValue(child, "brand");
                                        }
                                        if (child.hasChild("date_time")) {
                                            date_time = DataHelper.getSnapshotValue(child, "date_time");
                                        }
                                        if (child.hasChild("manufacturer")) {
                                            manufacturer = DataHelper.getSnapshotValue(child, "manufacturer");
                                        }
                                        if (child.hasChild("model")) {
                                            model = DataHelper.getSnapshotValue(child, "model");
                                        }
                                        if (child.hasChild("os_ver")) {
                                            os_ver = DataHelper.getSnapshotValue(child, "os_ver");
                                        }
                                        if (child.hasChild("token")) {
                                            token = DataHelper.getSnapshotValue(child, "token");
                                        }
                                        rlTxt.setVisibility(View.VISIBLE);
                                        tvName.setText(brand);
                                        // Reformats the stored timestamp from yyyy-MM-dd HH:mm:ss
                                        // into weekday, day, month, two-digit year and 12-hour
                                        // time for display.
                                        String dueDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", date_time);
                                        tvDate.setText(dueDate);
                                    }
                                } else {
                                    if (child.hasChild("digiCash")
                                            && child.child("digiCash").getValue().toString().equals("1")) {
                                        // The Firebase key is kept as fbId so the revoke methods
                                        // can reach this node again; deviceId is what
                                        // revokeAllDevice sends to the server.
                                        DeviceModel model = new DeviceModel();
                                        model.setFbId(child.getKey());
                                        model.setDeviceId(mydevice);

                                        if (child.hasChild("brand")) {
                                            model.setBrand(child.child("brand").getValue().toString());
                                        }
                                        if (child.hasChild("date_time")) {
                                            model.setDate_time(child.child("date_time").getValue().toString());
                                        }
                                        if (child.hasChild("manufacturer")) {
                                            model.setManufacturer(child.child("manufacturer").getValue().toString());
                                        }
                                        if (child.hasChild("model")) {
                                            model.setModel(child.child("model").getValue().toString());
                                        }
                                        if (child.hasChild("os_ver")) {
                                            // os_ver is parsed into an int for the model.
                                            model.setOs_ver(Integer.parseInt(child.child("os_ver").getValue().toString()));
                                        }
                                        if (child.hasChild("token")) {
                                            model.setToken(child.child("token").getValue().toString());
                                        }
                                        fullList.add(model);
                                        list.add(model);
                                    }
                                }
                            }
                        }

                        // The revoke button appears only when another active device exists.
                        if (fullList.size() == 0) {
                            btnRevoke.setVisibility(View.GONE);
                        } else {
                            btnRevoke.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            linearTop.setVisibility(View.VISIBLE);
                            rlTxt.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is built over fullList on each load.
                        adapter = new DevicesListAdapter(RegistrationActivity.this, fullList, new ArrayList<>(), false);
                        recyclerView.setAdapter(adapter);
                        totalDevices = fullList.size();
                    }
                    // Dismissed whether or not the node existed.
                    progressDialog.dismiss();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    progressDialog.dismiss();
                    Toast.makeText(RegistrationActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Asks the app's server to deliver a code: "resend" and "voice" pick their own endpoints and
     * any other type uses the send endpoint. The number goes through formatPhone and then loses
     * every non-digit, so "12 34-56" becomes "123456". The reply goes to invokeSendOtpResponse and
     * a failure to sendOtpError, and either may switch delivery to Firebase.
     */
    private void sendOTP(String type) {
        String phone = formatPhone(MyApplication.phone_without_plus);
        progressDialog.setMessage(getString(R.string.sending_code));
        progressDialog.show();

        final String androidId = SharedPreferenceClass.getValue("androidId", "");
        AppSignatureHashHelper helper = new AppSignatureHashHelper(this);
        // First app signature hash; any plus sign is removed before it goes into the query, so
        // "ab+c" becomes "abc".
        String signature = helper.getAppSignatures().get(0);
        if (signature.contains("+")) {
            signature = signature.replace("+", "");
        }
        String url;
        if (type.equals("resend")) {
            url = "https://ledger-app.example/api/otp/resend/1?number=" + phone.replaceAll("[^0-9]", "") + "&os=1&signature=" + signature + "&deviceId=" + androidId;
        } else if (type.equals("voice")) {
            // The voice endpoint takes no signature.
            url = "https://ledger-app.example/api/otp/voice?number=" + phone.replaceAll("[^0-9]", "") + "&os=1&deviceId=" + androidId;
        } else {
            url = "https://ledger-app.example/api/otp/send?number=" + phone.replaceAll("[^0-9]", "") + "&os=1&signature=" + signature + "&deviceId=" + androidId;
        }
        Request<String> request = new StringRequest(Request.Method.POST, url, this::invokeSendOtpResponse, this::sendOtpError);
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 60 seconds per attempt and no retry, as in the other requests here.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1.0f);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Handles the server's send reply: 200 starts the countdown and shows msg; 205 switches
     * delivery to Firebase; 409 shows the error text. Any other code, or a body that fails to
     * parse, only drops the spinner.
     */
    private void invokeSendOtpResponse(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                String message = jsonObject.getString("msg");
                String sent_otp = jsonObject.getString("otp");
                // The otp value must parse as an int; otherwise the catch below dismisses the
                // spinner without starting the countdown.
                random = Integer.parseInt(sent_otp);
                startTimer();
                Toast.makeText(RegistrationActivity.this, message, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } else if (code == 205) {
                // fb_otp is set before Firebase delivery starts, since the last box's watcher and
                // onVerificationCompleted read it to pick verifyFirebaseCode.
                fb_otp = true;
                sendByFireBase();
            } else if (code == 409) {
                String error = jsonObject.getString("error");
                Toast.makeText(RegistrationActivity.this, error, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * A network failure of the send request falls back to Firebase delivery in the same way as a
     * 205 reply.
     */
    private void sendOtpError(VolleyError error){
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            fb_otp = true;
            sendByFireBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs the typed code with the verification id from onCodeSent; signInWithPhoneAuthCredential
     * then checks it with Firebase.
     */
    private void invokeVerifyFirebaseCode(String code){
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
        signInWithPhoneAuthCredential(credential);
    }

    /**
     * Shows the spinner if it is not up, then waits 2000 ms on a Handler tied to the calling
     * thread's looper before building the credential; the callers here run on the UI thread, so
     * the delayed work runs there too.
     */
    private void verifyFirebaseCode(final String code) {
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Handler().postDelayed(() -> invokeVerifyFirebaseCode(code), 2000);
    }

    /**
     * Starts Firebase phone verification with a 60-second timeout, reporting to mCallbacks. The
     * number is put in international form with a leading plus when missing, so "15550100" becomes
     * "+15550100".
     */
    private void sendByFireBase() {
        String phone = MyApplication.phone_without_plus;
        if (!phone.contains("+")) {
            phone = "+".concat(phone);
        }
        // Keeps the spinner from the server attempt if it is still up, otherwise shows it again
        // with the sending message.
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.sending_code));
            progressDialog.show();
        }
        PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(phone)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build());

    }

    /**
     * The sign-in result goes to invokeSignInResult; a successful sign-in is what lets the revoke
     * proceed.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> invokeSignInResult(task));
    }

    /**
     * On success, fb_otp is cleared and the saved revokeType and positionfinal pick
     * revokeAllDevice or revokeDevice. On failure the dialog shakes, the phone vibrates for 500 ms
     * and Firebase's error text is shown.
     */
    private void invokeSignInResult(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Sign in succeeded, revoke the selected device(s)
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            fb_otp = false;
            if (revokeType != null && revokeType.contains("all")) {
                revokeAllDevice(positionfinal);
            } else {
                revokeDevice(positionfinal);
            }

        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            rlmain.startAnimation(animShake);
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (v != null) {
                // VibrationEffect exists from API 26 (O); older versions use the millisecond
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(500);
                }
            }
            Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads code and msg, each optional, with 0 and an empty string as defaults, so a body without
     * code is handled as a rejection. On 200 it revokes using the dialog's type and positionfinal,
     * then closes the code dialog; the spinner shown by verifyByJazz is still up and is left to
     * the revoke methods to dismiss. Other codes shake, vibrate and show msg.
     */
    private void invokeVerifyJazzResponse(String otp, String type, String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = "";
            int code = 0;
            if (jsonObject.has("code")) {
                code = jsonObject.getInt("code");
            }
            if (jsonObject.has("msg")) {
                msg = jsonObject.getString("msg");
            }
            if (code == 200) {
                try {
                    // The code must parse as an int before any revoke runs; a
                    // NumberFormatException skips the revoke and leaves the dialog open.
                    Integer.parseInt(otp);
                    if (type != null && type.contains("all")) {
                        revokeAllDevice(positionfinal);
                    } else {
                        revokeDevice(positionfinal);
                    }
                    if (dialogotp.isShowing()){
                        dialogotp.dismiss();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                rlmain.startAnimation(animShake);
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (v != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(500);
                    }
                }
                Toast.makeText(RegistrationActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A body that is not JSON lands here, and the parse message is shown.
            e.printStackTrace();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(RegistrationActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A failed verify request only drops the spinner, leaving the dialog open for another try.
     */
    private void invokeVerifyJazzError(VolleyError error){
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the code with the digit-only number and the device id to the server's verify endpoint;
     * the reply goes to invokeVerifyJazzResponse together with otp and type.
     */
    private void verifyByJazz(String otp, String type) {
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        try {
            final String androidId = SharedPreferenceClass.getValue("androidId", "");
            String url = "https://ledger-app.example/api/otp/verify?uid=" + formatPhone(MyApplication.phone_without_plus).replaceAll("[^0-9]", "") + "&otp=" + otp + "&deviceId=" + androidId;
            Request<String> stringRequest = new StringRequest(Request.Method.POST, url,
                    response -> invokeVerifyJazzResponse(otp, type, response),
                    this::invokeVerifyJazzError);
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // 60 seconds and a single attempt.
            RetryPolicy policy = new DefaultRetryPolicy(60000, -1, 1.0f);
            stringRequest.setRetryPolicy(policy);
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the 30-second resend countdown at 1-second ticks inside the code dialog, so showotp
     * must have bound tvCountdown and linearsend first. The resend row is hidden until the timer
     * finishes and then swapped back in.
     */
    private void startTimer() {
        tvCountdown.setVisibility(View.VISIBLE);
        linearsend.setVisibility(View.GONE);
        // Cancelling the previous timer keeps two countdowns from writing to the same label after
        // a resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Label text follows the language loaded in onCreate; the seconds come from
                // integer division, so 29999 ms remaining shows 29.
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
                    // Any other language code gets the English sentence.
                    tvCountdown.setText("Resend code in " + (millisUntilFinished / 1000) + " seconds");
                }

            }

            @Override
            public void onFinish() {
                tvCountdown.setVisibility(View.GONE);
                linearsend.setVisibility(View.VISIBLE);
                countDownTimer.cancel();
            }

        }.start();
    }

    // Static entry points of its listeners.
    public static void invokeSendOtpError(RegistrationActivity activity, VolleyError error) {
        // Forwards to the private send-failure handler, which falls back to Firebase delivery.
        activity.sendOtpError(error);
    }
    public static void invokeVerifyJazzError(RegistrationActivity activity, VolleyError error) {
        // Forwards to the private verify-failure handler, which only dismisses the spinner.
        activity.invokeVerifyJazzError(error);
    }
    public static void invokeSendOtpResponse(RegistrationActivity activity, String result) {
        // Forwards a raw send reply body to the private handler that parses its code.
        activity.invokeSendOtpResponse(result);
    }
}
