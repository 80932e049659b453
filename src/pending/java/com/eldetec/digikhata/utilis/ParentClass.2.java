package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.referrals.NoInternetBottomSheet;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.PaymentModel;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lint is silenced for an activity missing from the manifest. Screens share these dialogs,
 * requests and dispatch helpers through this class.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    boolean dismiss = false;
    private NoInternetBottomSheet noInternetBottomSheet;
    private Dialog progressDialog;
    Button b0;
    Button b1;
    Dialog dialogtwo;
    Button linearFingerprint;
    LinearLayout linearSS;

    /**
     * Asks the server to reverse a cash-in for walletDetailModel. Code 200 shows the success
     * dialog, 403 goes to otppin, and any other code shows the server message in an error dialog.
     */
    private void ReverseAPI(Context ctx, WalletDetailModel walletDetailModel) {
        ProgressDialog progress = new ProgressDialog(ctx);
        progress.setMessage(getString(R.string.please_wait));
        progress.setCancelable(false);
        progress.show();

        String token = SharedPreferenceClass.getValue("atToken", "");
        String token2 = "Bearer " + token;
        String device_id = SharedPreferenceClass.getValue("androidId", "");
        String modelName = Build.MODEL;
        String atId = SharedPreferenceClass.getValue("atUserId", "");
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        // Every field travels in the query string and the POST body stays empty. walletId is
        // always 1, and ip is "0" when no address is known.
        String MainURL = Urls.urls + "api/refund/reversalOFCashIn?userId=" + atId + "&transactionAmount=" + walletDetailModel.getTransactionAmount() + "&description=Loan Refund Request" + "&system=" + "LedgerApp" + "&source=" + "android" + "&latitude=" + MyApplication.latitude + "&longitude=" + MyApplication.longitude + "&ip=" + ip + "&device_id=" + device_id + "&device_name=" + modelName + "&walletId=" + "1" + "&transactionId=" + walletDetailModel.getTransactionId() + "&transactionType=" + walletDetailModel.getCashInTransactionType() + "&transactionName=" + walletDetailModel.getTransactionName() + "&reason=Refund Request";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MainURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            // "message" is read before the code is checked, so a reply lacking it
                            // throws and shows no dialog, even for code 200.
                            String error = obj.getString("message");
                            if (code == 200) {
                                // The result is discarded, but getJSONObject throws when "data" is
                                // absent or not an object. A 200 reply without it then shows no
                                // success dialog and falls into the catch.
                                obj.getJSONObject("data");
                                dialogSuccess(walletDetailModel, ctx);
                            } else if (code == 403) {
                                otppin(ctx, "");
                            } else {
                                dialogerror(error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This sits after the try/catch so the progress dialog closes even when
                        // the body is not JSON or lacks the expected keys.
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            Toast.makeText(ParentClass.this, error.toString(), Toast.LENGTH_LONG).show();
                            progress.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", token2);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        int socketTimeout = 150000;
        // With at most -1 retries Volley never resends, so this money-moving POST goes out exactly
        // once. The 150000 ms timeout gives it up to 150 seconds before the error listener runs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Static forwarders take the target instance first and call its handler, letting standalone
     * listener classes reach instance methods.
     */
    public static void dispatchInvoiceApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onInvoiceApiError(z, volleyError);
    }

    public static void dispatchFirstTransactionImageSaved(DatabaseAssist databaseAssist, String str, Void unused) {
        onFirstTransactionImageSaved(databaseAssist, str, unused);
    }

    /**
     * Shares s as plain text through the chooser. Failures are shown through ViewUtils.showError.
     */
    private void Share(String s, String s1, String s2, String s3, RelativeLayout view, Context mContext) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, s);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(i, "Select"));
        } catch (Exception e) {
            ViewUtils.showError(e, mContext, 0);
        }
    }

    /**
     * For example amount "500" produces "Apko Rs500 Refund kar d gai hai.", sent through the
     * system chooser.
     */
    private void Shares(String mobileNumber, String amount, String DateTime, String TransactionId) {
        try {

            String uriText = "Apko Rs" + amount + " Refund kar d gai hai.";

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, uriText);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sendIntent, "Select"));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Argument order differs from the handler: the boolean moves ahead of the array.
     */
    public static void dispatchStaffApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onStaffApiResponse(z, jSONArray);
    }

    public static void dispatchLinkAccountResponse(ParentClass parentClass, PaymentModel paymentModel, Context context, String str) {
        parentClass.onLinkAccountResponse(paymentModel, context, str);
    }

    public static void dispatchFourthTransactionImageSaved(DatabaseAssist databaseAssist, String str, Void unused) {
        onFourthTransactionImageSaved(databaseAssist, str, unused);
    }

    public static void dispatchCashImagesApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onCashImagesApiError(z, volleyError);
    }

    public static void dispatchImagesUploaded(ParentClass parentClass) {
        parentClass.onImagesUploaded();
    }

    public static void dispatchSecondTransactionImageSaved(DatabaseAssist databaseAssist, String str, Void unused) {
        onSecondTransactionImageSaved(databaseAssist, str, unused);
    }

    public static void dispatchImageUrlReceived(ParentClass parentClass, String str, ArrayList arrayList, Uri uri) {
        parentClass.onImageUrlReceived(str, arrayList, uri);
    }

    public static void dispatchExpenseTrxApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onExpenseTrxApiError(z, volleyError);
    }

    public static void dispatchExpenseImagesApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onExpenseImagesApiError(z, volleyError);
    }

    public static void dispatchPopUpClick(Dialog dialog, View view) {
        onPopUpClick(dialog, view);
    }

    public static void dispatchRefreshTokenError(ParentClass parentClass, VolleyError volleyError) {
        parentClass.onRefreshTokenError(volleyError);
    }

    public static void dispatchCustomDialogClick(Boolean bool, OnDialogButtonClickListener onDialogButtonClickListener, Dialog dialog, Context context, View view) {
        onCustomDialogClick(bool, onDialogButtonClickListener, dialog, context, view);
    }

    public static void dispatchBusinessApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onBusinessApiError(z, volleyError);
    }

    public static void dispatchExpenseCategoryApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onExpenseCategoryApiResponse(z, jSONArray);
    }

    public static void dispatchAttendanceApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onAttendanceApiResponse(z, jSONArray);
    }

    public static void dispatchThirdTransactionImageSaved(DatabaseAssist databaseAssist, String str, Void unused) {
        onThirdTransactionImageSaved(databaseAssist, str, unused);
    }

    public static void dispatchStockImagesApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onStockImagesApiError(z, volleyError);
    }

    public static void dispatchCashImagesApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onCashImagesApiResponse(z, jSONArray);
    }

    public static void dispatchImageBatchUploadFailed(ParentClass parentClass, ArrayList arrayList, Exception exc) {
        parentClass.onImageBatchUploadFailed(arrayList, exc);
    }

    public static void dispatchTransactionApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onTransactionApiResponse(z, jSONArray);
    }

    /**
     * AsyncTask.execute runs the runnable off the main thread on the shared serial executor, so it
     * waits behind any other queued AsyncTask work.
     */
    private void checkNetwork() {
        AsyncTask.execute(new ParentRunnable(this, 2));
    }

    /**
     * Sends a wallet-to-CNIC transfer for trxData. The progress dialog is kept in the
     * progressDialog field, so a second call replaces the reference the first call's callback
     * dismisses.
     */
    private void cnicPayment(Context context, PaymentModel trxData) {
        progressDialog = progressBarDialog(context, "Please wait", false, false);
        progressDialog.show();

        String url = "https://payments.example/" + "api/easypaisa/" + "ma2cnic/transfer?" + "Amount=" + trxData.getAmount() + "&MSISDN=" + SharedPreferenceClass.getValue("User", "") + "&ReceiverMSISDN=" + trxData.getTo() + "&ReceiverCNIC=" + trxData.getAccountNUmber() + "&to=" + trxData.getTo() + "&from=" + trxData.getFrom() + "&req_id=" + trxData.getReqId() + "&inq_id=" + trxData.getInquiryId() + "&hash=" + SharedPreferenceClass.getValue("hash", "") + "&cName=" + trxData.getcName() + "&bName=" + trxData.getSenderName() + "&bNumber=" + trxData.getBusNumber();

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                // On success the server's TransactionReference becomes the trx id and
                // TransactionPurpose becomes the comment before the receipt dialog opens.
                if (obj.getInt("code") == 200) {
                    String sender = SharedPreferenceClass.getValue("User", "");
                    logPaymentsEvent("ep_cnic_pmt", trxData.getFrom(), sender, trxData.getAmount());

                    JSONObject data = obj.getJSONObject("data");
                    String msg = data.getString("msg");
                    String txId = data.getString("TransactionReference");
                    String purpose = data.getString("TransactionPurpose");

                    trxData.setComment(purpose);
                    trxData.setTrxId(txId);
                    paymentSuccessDialog(context, trxData, txId, SharedPreferenceClass.getValue("User", ""), trxData.getcName(), trxData.getAccountNUmber(), trxData.getAmount(), String.valueOf(trxData.getTax()), String.valueOf(trxData.getFee()), trxData.getComment());
                } else {
                    // Failures carry their text under "error", unlike the reversal call's
                    // "message". A reply without it throws and no prompt is shown.
                    String error = obj.getString("error");
                    promptPaymentDialog(context, trxData, "09", error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether parsing succeeded or not. Network failures are handled by
            // CnicInquiryErrorListener instead.
            progressDialog.dismiss();
        }, new CnicInquiryErrorListener(this, context, 2)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("token", SharedPreferenceClass.getValue("authToken", ""));
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // One attempt only, with a 150 second timeout, the same as the reversal request.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private File createImageFile() throws IOException {
        String imageFileName = ViewUtils.buildFileName(new StringBuilder("JPEG_"), "_");
        // getExternalFilesDir returns null when external storage is unavailable. createTempFile
        // then falls back to the default temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The path is kept in MyApplication so the camera result can find the file after the
        // activity returns.
        MyApplication.cameraPhotoPath = image.getAbsolutePath();
        return image;
    }

    public static void dispatchTransactionImagesApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onTransactionImagesApiError(z, volleyError);
    }

    public static void dispatchStaffApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onStaffApiError(z, volleyError);
    }

    /**
     * Shows the refund receipt. The message names JazzCash or EasyPaisa when the transaction name
     * contains it, and Bank otherwise.
     */
    private void dialogSuccess(WalletDetailModel walletDetailModel, Context ctx) {
        Dialog dialogAirtime = new Dialog(this);
        dialogAirtime.setContentView(R.layout.dialog_airtime_success);
        dialogAirtime.setCancelable(false);
        TextView tvAmount = dialogAirtime.findViewById(R.id.tvamount);
        TextView tvphone = dialogAirtime.findViewById(R.id.tvnumber);
        LinearLayout linear = dialogAirtime.findViewById(R.id.lieanbb);
        linear.setVisibility(View.GONE);
        TextView thesaction = dialogAirtime.findViewById(R.id.tvdate);
        TextView tvdone = dialogAirtime.findViewById(R.id.tvdone);
        TextView tv = dialogAirtime.findViewById(R.id.tvdigiaccount);
        TextView txtSms = dialogAirtime.findViewById(R.id.txtsms);
        TextView tvSnum = dialogAirtime.findViewById(R.id.tvsnum);
        TextView txtSecure = dialogAirtime.findViewById(R.id.txtsecure);
        ImageView btnCross = dialogAirtime.findViewById(R.id.btncross);
        TextView phone = dialogAirtime.findViewById(R.id.tvsnum);
        LinearLayout whatsapps = dialogAirtime.findViewById(R.id.whatsapp);
        LinearLayout share = dialogAirtime.findViewById(R.id.share);
        linearSS = dialogAirtime.findViewById(R.id.linearSS);
        TextView easy = dialogAirtime.findViewById(R.id.txteasyload);
        String senderName = walletDetailModel.getTransaction_name();
        if (senderName.contains("JazzCash")) {
            easy.setText("Refund request has been successfully Completed, amount should now be reflected in your JazzCash account۔");
        } else if (senderName.contains("EasyPaisa")) {
            easy.setText("Refund request has been successfully Completed, amount should now be reflected in your EasyPaisa account۔");
        } else {
            easy.setText("Refund request has been successfully Completed, amount should now be reflected in your Bank account۔");
        }
        ImageView btnSnum = dialogAirtime.findViewById(R.id.txtnumber);
        LastDigiTrx();
        btnCross.setOnClickListener(view1 -> {
            try {
                // ctx is expected to be a WalletDetailActivity so its data reloads. Any other
                // context throws, the exception is ignored, and the dialog still closes.
                WalletDetailActivity walletDetailActivity = (WalletDetailActivity) ctx;
                walletDetailActivity.onResume();
            } catch (Exception ignored) {
            }
            dialogAirtime.dismiss();
        });
        whatsapps.setOnClickListener(view12 -> sendWhatsApps(tvphone.getText().toString().trim()));
        // The timestamp is taken once, when the dialog is built. The date row and any later share
        // use this same value.
        String thisDateTime = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", current_date_time());
        share.setOnClickListener(view12 -> {
            // Strips "+" and spaces, then turns a local number into 92-prefixed form. For example
            // "0300 1234567" becomes "923001234567", "3001234567" becomes "923001234567", and "+92
            // 300 1234567" stays "923001234567".
            String ss = tvphone.getText().toString().trim().replace("+", "").replace(" ", "");
            if (BusinessUtils.startsWith(ss, 0, "0")) {
                ss = 92 + ss.substring(1);
            } else if (BusinessUtils.startsWith(ss, 0, "3")) {
                ss = 92 + ss;
            }
            Shares(ss, String.valueOf(walletDetailModel.getValue()), thisDateTime, "");

        });
        TextView tv1 = dialogAirtime.findViewById(R.id.tvdigiaccount);
        // String.format uses the default locale, so 12500 gives "12500.00" here but may use a
        // decimal comma elsewhere. The amount field below always uses US grouping, giving
        // "12,500".
        String fixno = String.format("%.2f", (double) walletDetailModel.getValue());
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        tvAmount.setText(nf.format(walletDetailModel.getValue()));
        // Wallet transfers show the mobile number, and everything else shows the account number.
        // Share and WhatsApp read this same field.
        if (walletDetailModel.getTransactionName().contains("EasyPaisa") || walletDetailModel.getTransactionName().contains("JazzCash")) {
            tvphone.setText(walletDetailModel.getMobile_number());
        } else {
            tvphone.setText(walletDetailModel.getAccount_number());
        }
        thesaction.setText(thisDateTime);
        tv1.setText(fixno);
        phone.setText(MyApplication.phone_without_plus);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialogAirtime.getWindow().setLayout(-1, -2);
        dialogAirtime.show();
    }

    private void dialogerror(String error) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_airtime_error);
        dialog.getWindow().setLayout(-1, -2);
        TextView tvHeading = dialog.findViewById(R.id.tverrrorHeading);
        dialog.setCancelable(false);
        TextView tverror = dialog.findViewById(R.id.tverrorDiscription);
        ImageView btnCross = dialog.findViewById(R.id.btncross);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btnCross.setOnClickListener(view -> dialog.dismiss());
        tverror.setText(error);
        // The error dialog is shown first, so it still appears if closing dialogtwo throws.
        try {
            dialog.show();
            if (dialogtwo.isShowing()) {
                dialogtwo.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispatchItemCategoryApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onItemCategoryApiError(z, volleyError);
    }

    public static void dispatchTransactionApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onTransactionApiError(z, volleyError);
    }

    public static void dispatchBusinessApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onBusinessApiResponse(z, jSONArray);
    }

    public static void dispatchAttendanceApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onAttendanceApiError(z, volleyError);
    }

    private void fingerprintLock(Context context, String cName, String accNo) {
        Executor executor = ContextCompat.getMainExecutor(this);
        final BiometricPrompt biometricPrompt = new BiometricPrompt(ParentClass.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only lockout produces a message. Other errors, including cancel, close the
                // prompt silently.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    Toast.makeText(context, errString.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Login continues only from this callback. A failed attempt keeps the prompt open.
                airtimeLoginagain(context,"",accNo);
            }
        });
        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.digikhata_locked))
                .setDescription(getString(R.string.use_fingerprint))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        BiometricManager biometricManager = BiometricManager.from(context);
        // With no biometrics enrolled, the stored "fingerprint" flag is cleared and login proceeds
        // without a prompt. Any other result goes to the prompt, which reports problems through
        // onAuthenticationError.
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            SharedPreferenceClass.setBooleanValue("fingerprint", false);
            airtimeLoginagain(context,"","");
        } else {
            biometricPrompt.authenticate(promptInfo);
        }
        // linearFingerprint must already be bound before this runs. The button repeats the
        // enrollment check so the user can retry after dismissing the prompt.
        linearFingerprint.setOnClickListener(view -> {
            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                SharedPreferenceClass.setBooleanValue("fingerprint", false);
                airtimeLoginagain(context,"",accNo);
            } else {
                biometricPrompt.authenticate(promptInfo);
            }
        });
    }

    public static void dispatchStockImagesApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onStockImagesApiResponse(z, jSONArray);
    }

    public static void dispatchItemsApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onItemsApiResponse(z, jSONArray);
    }

    /**
     * Returns the last "/" segment only if it contains a letter, otherwise "". For example
     * "a/b/img7" gives "img7", "a/b/12345" gives "", "abc/" gives "abc" because split drops
     * trailing empties, and "/" gives "" through the caught index error. Null or empty input gives
     * "".
     */
    private String getFbKey(String str) {
        StringBuilder str2 = new StringBuilder();
        if (str != null && !str.isEmpty()) {
            try {
                String[] split = str.split("/");
                String str3 = split[split.length - 1];
                if (str3.matches(".*[a-zA-Z]+.*")) {
                    str2.append(str3);
                }
            } catch (Exception ignored) {
            }
        }
        return str2.toString();
    }

    public static void dispatchExpenseCategoryApiDone(ParentClass parentClass) {
        parentClass.onExpenseCategoryApiDone();
    }

    public static void dispatchInvoiceImagesApiError(ParentClass parentClass, boolean z, VolleyError volleyError) {
        parentClass.onInvoiceImagesApiError(z, volleyError);
    }

    /**
     * Receives the close and edit buttons of the custom dialog routed through
     * dispatchCustomDialogClick.
     */
    public interface OnDialogButtonClickListener {
        void onCloseClicked();

        void onEditClicked();
    }








    /**
     * A null context, a null array or an empty list all count as granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // the first missing permission decides; only WRITE_EXTERNAL_STORAGE on API 33+ counts as granted
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        return true;
    }


    private void hideNoInternetBottomSheet() {
        // The visibility check avoids dismissing a sheet that was never shown or is already gone.
        if (noInternetBottomSheet != null && noInternetBottomSheet.isVisible()) {
            noInternetBottomSheet.dismiss();
        }
    }

    public static void dispatchImageUploadFailed(ParentClass parentClass, String str, ArrayList arrayList, Exception exc) {
        parentClass.onImageUploadFailed(str, arrayList, exc);
    }

    public static void dispatchDevicesApiResponse(ParentClass parentClass, JSONArray jSONArray, boolean z) {
        parentClass.onDevicesApiResponse(z, jSONArray);
    }
}
