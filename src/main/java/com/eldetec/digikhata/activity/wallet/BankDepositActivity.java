/*
 * Lets a user add money to their wallet by bank transfer. It shows the receiving bank details from
 * shared preferences and collects an amount, a transaction ID and a receipt photo, then posts them
 * as one multipart request. The receipt bitmap is state shared across the class: it is set only in
 * onActivityResult after the camera, gallery or CameraX screen returns, and it gates the submit
 * button, fills the upload and feeds the WhatsApp image share. After the amount passes the stored
 * limits, bankPaymentRequest sends the request, and the static onBankPaymentResponse and
 * onBankPaymentError hand the reply to instance handlers that show a result dialog. The Minimize
 * and Lock flags decide whether coming back to this screen opens the lock screen.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.CardsWallaModel;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BankDepositActivity extends ParentClass {
    private ProgressDialog progressDialog;
    private ImageView ivAccCopy, ivIbanCopy;
    private EditText etTrxId, etAmount;
    private RelativeLayout rlImage;
    private ImageView ivCamera, ivImage;
    private Button btnSubmit;
    private LinearLayout linearWhatsApp, linearShare;
    /**
     * Receipt image. It is null until a picture loads in onActivityResult. The submit enable
     * checks, the upload body in getByteData and the WhatsApp image share all read it.
     */
    private Bitmap bitmap;
    private TextView txtAmount, tvMin, tvBank, tvBranch, tvCode, tvTitle, tvAcc, tvIban, tvHeading;
    private ArrayList<CardsWallaModel> list;
    /**
     * Minimize is cleared before leaving for the camera, gallery, permission prompt, dialer or
     * WhatsApp, so the next onResume skips the lock screen once and sets it back to true. Lock is
     * set by onTrimMemory and cleared only after the lock screen is launched.
     */
    private Boolean Minimize = true, Lock = false;
    /**
     * Deposit limits read from preferences. A value of 0 means no limit, and the range check on
     * submit applies only when both limits are above 0.
     */
    private double minAmount = 0, maxAmount = 0;

    private static final int PERMISSION_ALL = 1;
    /**
     * Both permissions must be granted before the photo dialog opens. Request code PERMISSION_ALL
     * ties the grant callback back to this set.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_bank_deposit);

        // Runs before any static SharedPreferenceClass.getValue read below; its return value is
        // not kept.
        SharedPreferenceClass.getInstance(getApplicationContext());
        ImageButton btnBack = findViewById(R.id.btnBack);
        ivAccCopy = findViewById(R.id.ivAccCopy);
        ivIbanCopy = findViewById(R.id.ivIbanCopy);
        tvAcc = findViewById(R.id.tvAcc);
        tvIban = findViewById(R.id.tvIban);
        tvHeading = findViewById(R.id.tvHeading);
        etTrxId = findViewById(R.id.etTrxId);
        etAmount = findViewById(R.id.etAmount);
        rlImage = findViewById(R.id.rlImage);
        ivCamera = findViewById(R.id.ivCamera);
        btnSubmit = findViewById(R.id.btnSubmit);
        ivImage = findViewById(R.id.ivImage);
        linearWhatsApp = findViewById(R.id.linearWhatsApp);
        linearShare = findViewById(R.id.linearShare);
        txtAmount = findViewById(R.id.txtAmount);
        tvMin = findViewById(R.id.tvMin);

        tvBank = findViewById(R.id.tvBank);
        tvBranch = findViewById(R.id.tvBranch);
        tvCode = findViewById(R.id.tvCode);
        tvTitle = findViewById(R.id.tvTitle);

        progressDialog = new ProgressDialog(BankDepositActivity.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        list = new ArrayList<>();

        // Submit starts disabled and dimmed to alpha 50 of 255. The text watchers and
        // onActivityResult restore full alpha only when the amount, the transaction ID and the
        // receipt are all present.
        btnSubmit.setEnabled(false);
        btnSubmit.getBackground().setAlpha(50);

        // Highlight the last word of the heading
        String s = getString(R.string.money_in_via_bank_transfer_for_free);
        Spannable word = new SpannableString(s);
        // Colors the last four characters. For a 20-character string the span covers indices 16 to
        // 20. The string needs at least four characters, or setSpan throws.
        word.setSpan(new ForegroundColorSpan(getColor(R.color.colorGreen)), s.length() - 4, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeading.setText(word, TextView.BufferType.SPANNABLE);

        // Bank details come from preferences under the bd_ keys; a missing key shows empty text.
        tvBank.setText(SharedPreferenceClass.getValue("bd_bank", ""));
        tvBranch.setText(SharedPreferenceClass.getValue("bd_branch", ""));
        tvCode.setText(SharedPreferenceClass.getValue("bd_code", ""));
        tvTitle.setText(SharedPreferenceClass.getValue("bd_title", ""));
        tvAcc.setText(SharedPreferenceClass.getValue("bd_account", ""));
        tvIban.setText(SharedPreferenceClass.getValue("bd_iban", ""));

        try {
            // Limits are stored as strings. If either one fails to parse, both fall back to 0,
            // which turns off range checks and hides both limit labels.
            minAmount = Double.parseDouble(SharedPreferenceClass.getValue("bank_deposit_minAmt", "0"));
            maxAmount = Double.parseDouble(SharedPreferenceClass.getValue("bank_deposit_maxAmt", "0"));
        } catch (Exception e) {
            minAmount = 0;
            maxAmount = 0;
        }

        // The range text needs both limits, while the minimum label below needs only minAmount.
        if (minAmount > 0 && maxAmount > 0) {
            txtAmount.setText(minMaxAmount(minAmount, maxAmount));
            txtAmount.setVisibility(View.VISIBLE);
        } else {
            txtAmount.setVisibility(View.GONE);
        }

        if (minAmount > 0) {
            // Passes a US number format, minAmount and a prefix made of the resource string plus
            // Rs to BusinessUtils, which writes the result into tvMin.
            BusinessUtils.setFormattedTextView(
                    NumberFormat.getNumberInstance(Locale.US),
                    minAmount,
                    new StringBuilder(getString(R.string.minimum_recharge_amount_limit_is_rs_50) + " Rs "),
                    tvMin
            );
            tvMin.setVisibility(View.VISIBLE);
        } else {
            tvMin.setVisibility(View.GONE);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without camera and storage permission, the dialog opens later from
                // onRequestPermissionsResult once access is granted. Minimize is cleared in both
                // branches because the system prompt or the picker takes over the screen.
                if (!hasPermissions(BankDepositActivity.this, PERMISSIONS)) {
                    Minimize = false;
                    ActivityCompat.requestPermissions(BankDepositActivity.this, PERMISSIONS, PERMISSION_ALL);
                } else {
                    Minimize = false;
                    photoDialog(BankDepositActivity.this);
                }
            }
        });

        ivAccCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the trimmed text as displayed, which is the bd_account preference value.
                clipboard.setPrimaryClip(ClipData.newPlainText("label", tvAcc.getText().toString().trim()));
                Toast.makeText(BankDepositActivity.this, "Account No. copied!", Toast.LENGTH_SHORT).show();
            }
        });

        ivIbanCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("label", tvIban.getText().toString().trim()));
                Toast.makeText(BankDepositActivity.this, "IBAN copied!", Toast.LENGTH_SHORT).show();
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the new amount before trimming, so spaces alone enable the
                // button. The click handler trims again and rejects that case.
                if (charSequence.length() > 0 && etTrxId.getText().toString().trim().length() > 0 && bitmap != null) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.getBackground().setAlpha(255);
                } else {
                    btnSubmit.setEnabled(false);
                    btnSubmit.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etTrxId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the amount watcher with the roles swapped. Both watchers must stay
                // in step with the enable checks in onActivityResult.
                if (charSequence.length() > 0 && etAmount.getText().toString().trim().length() > 0 && bitmap != null) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.getBackground().setAlpha(255);
                } else {
                    btnSubmit.setEnabled(false);
                    btnSubmit.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amt = etAmount.getText().toString().trim();
                String trId = etTrxId.getText().toString().trim();

                // Each missing input gets its own error, so the user sees every gap at once, and
                // nothing is sent.
                if (amt.isEmpty() || trId.isEmpty() || bitmap == null) {
                    if (amt.isEmpty()) {
                        etAmount.setError("Enter Amount!");
                    }

                    if (trId.isEmpty()) {
                        etTrxId.setError("Enter Transaction ID!");
                    }

                    if (bitmap == null) {
                        Toast.makeText(BankDepositActivity.this, "Attach receipt image!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An amount that does not parse becomes 0 and is rejected below, like a zero
                    // or negative amount.
                    double d;
                    try {
                        d = Double.parseDouble(amt);
                    } catch (NumberFormatException e) {
                        d = 0;
                    }
                    if (d > 0) {
                        if (minAmount > 0 && maxAmount > 0) {
                            // The bounds are inclusive. With limits of 500 and 50000, an entry of
                            // 499 is rejected, while 500 and 50000 are sent.
                            if (d < minAmount || d > maxAmount) {
                                etAmount.setError("Enter a valid amount!");
                            } else {
                                bankPaymentRequest();
                            }
                        } else {
                            bankPaymentRequest();
                        }
                    } else {
                        etAmount.setError("Enter a valid amount!");
                    }
                }
            }
        });

        linearWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a receipt attached, the image is shared. Without one, only a chat to the
                // fixed number is opened.
                if (bitmap != null) {
                    sendWhatsApp();
                } else {
                    boolean whatsappInstalled = appInstalledOrNot("com.whatsapp");
                    boolean w4b_whatsappInstalled = appInstalledOrNot("com.whatsapp.w4b");
                    boolean gbWhatsappInstalled = appInstalledOrNot("com.gbwhatsapp");

                    // When both WhatsApp and the business app are installed, the bottom sheet lets
                    // the user pick, and it gets null because there is no file. Otherwise the
                    // first installed package is used, in the order WhatsApp, business app,
                    // gbwhatsapp.
                    if (whatsappInstalled && w4b_whatsappInstalled) {
                        new WhatsAppSelectionBottomSheet(BankDepositActivity.this, null, "920000000000", "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                    } else if (whatsappInstalled) {
                        sendToWhatsApp("com.whatsapp");
                    } else if (w4b_whatsappInstalled) {
                        sendToWhatsApp("com.whatsapp.w4b");
                    } else if (gbWhatsappInstalled) {
                        sendToWhatsApp("com.gbwhatsapp");
                    } else {
                        Toast.makeText(BankDepositActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CALL_PHONE is needed because call may use ACTION_CALL. Request code 2 routes the
                // grant back to onRequestPermissionsResult.
                int result = ContextCompat.checkSelfPermission(BankDepositActivity.this, Manifest.permission.CALL_PHONE);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BankDepositActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    call();
                }
            }
        });
    }

    private void call() {
        Minimize = false;
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        boolean sim1Ready = telephonyInfo.isSIM1Ready();
        boolean sim2Ready = telephonyInfo.isSIM2Ready();
        Intent myIntent;
        // With two ready SIMs, the dialer opens so the user picks the SIM. Otherwise ACTION_CALL
        // places the call at once, which requires CALL_PHONE.
        if (sim1Ready && sim2Ready) {
            myIntent = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            myIntent = new Intent(Intent.ACTION_CALL);
        }

        myIntent.setData(Uri.parse("tel:+920000000000"));
        startActivity(myIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ALL) {
            // Rechecks the live permission state instead of grantResults. Any permission in
            // PERMISSIONS still missing counts as a refusal.
            if (!hasPermissions(BankDepositActivity.this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                Minimize = false;
                photoDialog(BankDepositActivity.this);
            }
        } else if (requestCode == 2) {
            int result = ContextCompat.checkSelfPermission(BankDepositActivity.this, Manifest.permission.CALL_PHONE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "You need to allow call permissions", Toast.LENGTH_LONG).show();
            } else {
                call();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes: 0 returns from the camera with the photo path in
        // MyApplication.cameraPhotoPath, 1 from a gallery pick with the URI in data, and 2 from
        // CameraX with a URI string in the keyName extra.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    // If the camera left no path, the CameraX screen starts instead with code 2,
                    // and its result lands in case 2 below.
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        File imgFile = new File(MyApplication.cameraPhotoPath);
                        Uri uri = Uri.fromFile(imgFile);
                        Bitmap bit = null;
                        try {
                            bit = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (bit != null) {
                            try {
                                // If scaleDown throws, the exception is only logged and bitmap
                                // keeps its previous value.
                                bitmap = scaleDown(bit, 1024, uri, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (bitmap != null) {
                                ivImage.setImageBitmap(bitmap);
                                ivCamera.setVisibility(View.GONE);
                                ivImage.setVisibility(View.VISIBLE);

                                // This only enables the button. If a field is empty, the button
                                // stays as the watchers left it.
                                if (etAmount.getText().toString().trim().length() > 0 && etTrxId.getText().toString().trim().length() > 0) {
                                    btnSubmit.setEnabled(true);
                                    btnSubmit.getBackground().setAlpha(255);
                                }
                            }
                        }
                    } else {
                        startActivityForResult(new Intent(BankDepositActivity.this, CameraX.class), 2);
                    }
                }
                break;

            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    Uri tempUri = data.getData();
                    Bitmap bit = null;
                    if (tempUri != null) {
                        try {
                            bit = MediaStore.Images.Media.getBitmap(getContentResolver(), tempUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (bit != null) {
                        try {
                            // scaleDown gets a URI built from getRealPathFromURI of the picked
                            // URI, not the content URI itself.
                            bitmap = scaleDown(bit, 1024, Uri.parse(getRealPathFromURI(tempUri)), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (bitmap != null) {
                            ivImage.setImageBitmap(bitmap);
                            ivCamera.setVisibility(View.GONE);
                            ivImage.setVisibility(View.VISIBLE);

                            if (etAmount.getText().toString().trim().length() > 0 && etTrxId.getText().toString().trim().length() > 0) {
                                btnSubmit.setEnabled(true);
                                btnSubmit.getBackground().setAlpha(255);
                            }
                        }
                    }
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = Uri.parse(data.getStringExtra("keyName"));
                    Minimize = false;

                    Bitmap bit = null;
                    if (uri != null) {
                        try {
                            bit = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (bit != null) {
                        try {
                            bitmap = scaleDown(bit, 1024, Uri.parse(getRealPathFromURI(uri)), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (bitmap != null) {
                            ivImage.setImageBitmap(bitmap);
                            ivCamera.setVisibility(View.GONE);
                            ivImage.setVisibility(View.VISIBLE);

                            if (etAmount.getText().toString().trim().length() > 0 && etTrxId.getText().toString().trim().length() > 0) {
                                btnSubmit.setEnabled(true);
                                btnSubmit.getBackground().setAlpha(255);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lock means the UI was hidden while a passcode or fingerprint was set. A cleared Minimize
        // marks a return from an app launched here: it is set back to true, and Lock stays armed
        // for the next time the user leaves.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "AddNewBusiness");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    // Arm the lock screen when the UI goes to the background and a passcode or fingerprint is set
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String EnablePassCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean ENABLED_FINGERPRINT = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode setting is stored as the string true; any other value counts as off.
            if (EnablePassCode.equals("true") || ENABLED_FINGERPRINT) {
                Lock = true;
            }
        }
    }

    public void bankPaymentRequest() {
        // Shown only if it is not already visible; both response handlers dismiss it.
        if (!progressDialog.isShowing())
            progressDialog.show();

        // The device ID and bearer token are read once, here, and captured for getParams and
        // getHeaders.
        final String deviceId = SharedPreferenceClass.getValue("androidId", "");
        final String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        // The same listener class is passed as both the success listener and the error listener.
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                Urls.urls + "api/collections/bankPaymentRequest",
                new BankDepositResponseListener(this),
                new BankDepositResponseListener(this)
        ) {
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                // The receipt goes under receiptLink as PNG bytes. Its file name joins the phone
                // number without plus and the current millisecond time with an underscore.
                params.put("receiptLink", new DataPart(MyApplication.phone_without_plus + "_" + imagename + ".png", getFileDataFromDrawable(bitmap)));
                return params;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userMobile", MyApplication.phone_without_plus);
                params.put("device_id", deviceId);
                // accountNumber is always sent as 0.
                params.put("accountNumber", "0");
                // The transaction ID and amount are read from the fields when Volley builds the
                // body, not when submit was pressed.
                params.put("transactionID", etTrxId.getText().toString().trim());
                params.put("system", "digikhata");
                params.put("source", "android");
                params.put("transactionDateTime", current_date_time());
                params.put("requestedAmount", etAmount.getText().toString().trim());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", atToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A 150 second timeout with backoff multiplier 1. With a negative retry count, Volley
        // makes no retry after the first attempt.
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, 1f);
        volleyMultipartRequest.setRetryPolicy(policy);
        volleyMultipartRequest.setShouldCache(false);
        requestQueue.add(volleyMultipartRequest);
    }

    /**
     * Static entry point that forwards a success reply to the given activity instance.
     */
    public static void onBankPaymentResponse(BankDepositActivity bankDepositActivity, NetworkResponse response) {
        bankDepositActivity.handleBankPaymentResponse(response);
    }

    /**
     * Static entry point that forwards a Volley error to the given activity instance.
     */
    public static void onBankPaymentError(BankDepositActivity bankDepositActivity, VolleyError error) {
        bankDepositActivity.handleBankPaymentError(error);
    }

    /**
     * Expects a JSON body with an integer code and a string message. A non-JSON body or a missing
     * key throws JSONException and shows the generic error.
     */
    private void handleBankPaymentResponse(NetworkResponse response) {
        try {
            progressDialog.dismiss();
            String json = new String(response.data);
            JSONObject jsonObject = new JSONObject(json);
            json = jsonObject.toString();

            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            // Code 200 sets depositHistory in preferences and shows the success dialog. Code 403
            // hands off to otppin with this method's name. Any other code shows the server's
            // message as an error.
            if (code == 200) {
                SharedPreferenceClass.setBooleanValue("depositHistory", true);
                dialogError(message, true);
            } else if (code == 403) {
                otppin(this, "bankPaymentRequest");
            } else {
                dialogError(message, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dialogError("Something went wrong!", false);
        }
    }

    private void handleBankPaymentError(VolleyError error) {
        // Dismisses the progress dialog before showing the generic error, whatever kind of failure
        // Volley reported.
        progressDialog.dismiss();
        dialogError("Something went wrong!", false);
        String json = error.toString();
    }

    private byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG ignores the quality value of 100, so the upload is lossless and can be large for
        // camera photos.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    private void dialogError(String string, boolean isSuccess) {
        Dialog dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);

        // Width and transparent background are set on the window after setContentView, so the
        // dialog spans the screen width.
        dialogerror.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView status = dialogerror.findViewById(R.id.ivIcon);
        TextView Heading = dialogerror.findViewById(R.id.tverrrorHeading);

        dialogerror.setCancelable(false);
        TextView erroMessage = dialogerror.findViewById(R.id.tverrorDiscription);
        ImageView okclose = dialogerror.findViewById(R.id.btncross);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Only success changes the icon and heading; failures keep the layout's default icon and
        // heading.
        if (isSuccess) {
            status.setImageResource(R.drawable.ic_tick);
            Heading.setText(R.string.success);
        }

        okclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not cancelable, so this close button is the only way to dismiss
                // it.
                dialogerror.dismiss();

                // On success the history screen opens and this one finishes, so back does not
                // return to the filled form.
                if (isSuccess) {
                    Intent intent = new Intent(BankDepositActivity.this, BankDepositHistoryActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        erroMessage.setText(string);
        // Any exception from show is caught and logged instead of reaching the caller.
        try {
            dialogerror.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendToWhatsApp(String pkg) {
        // Opens a chat with the fixed number in the given package through an smsto URI; no file is
        // attached.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        String contact = "920000000000";
        intent.setData(Uri.parse("smsto:" + contact));
        intent.setPackage(pkg);
        startActivity(intent);
    }

    private void sendWhatsApp() {
        try {
            // The same cache file is overwritten on every share, written as a JPEG at quality 100.
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

            Minimize = false;

            boolean whatsappInstalled = appInstalledOrNot("com.whatsapp");
            boolean w4b_whatsappInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean gbWhatsappInstalled = appInstalledOrNot("com.gbwhatsapp");

            // The order here is WhatsApp, gbwhatsapp, then the business app, which differs from
            // the text-only path, where the business app comes before gbwhatsapp.
            if (whatsappInstalled && w4b_whatsappInstalled) {
                new WhatsAppSelectionBottomSheet(this, file, "920000000000", "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whatsappInstalled) {
                shareImageToWhatsapp("920000000000", "com.whatsapp", file);
            } else if (gbWhatsappInstalled) {
                shareImageToWhatsapp("920000000000", "com.gbwhatsapp", file);
            } else if (w4b_whatsappInstalled) {
                shareImageToWhatsapp("920000000000", "com.whatsapp.w4b", file);
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImageToWhatsapp(String phoneNumber, String pkg, File file) {
        // The authority must match a FileProvider declared for the app. The content URI plus the
        // read grant below lets the target app open a file in this app's external cache.
        Uri contentUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
        String smsNumber = phoneNumber + "@s.whatsapp.net";
        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
        sendIntent.putExtra("jid", smsNumber);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setPackage(pkg);
        sendIntent.setType("image/jpeg");
        startActivity(sendIntent);
    }
}
