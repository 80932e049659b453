package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.referrals.NoInternetBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    Dialog dialogtwo;
    String LockState;
    boolean fingerprint;
    EditText edPassword;
    private Dialog dialog;
    String num;
    private WebView webView;
    private LinearLayout linearNickName;
    //Enterpin unlock
    Button b0, b9, b8, b7, b6, b5, b4, b3, b2,
            b1;
    View vClick;
    TextView Wrong;
    ImageView ivSecure, ivFinger;
    Animation animShake;
    String DESTINATION, otp;
    RelativeLayout bottom;
    TextView box1, box2, box3, box4, txtLocked, topq;
    LinearLayout linearSS, reset;
    GridLayout rv;
    RelativeLayout rv1, rlBoxes;
    Button linearFingerprint, bx;
    String num1 = null;
    String num2 = null;
    String num3 = null;
    String num4 = null;
    int Devicecount = 0;
    private Context mContext;
    private String msg = null;
    private String msg2 = null;
    private LinearLayout linearProgress;

    private List<String> logList;

    private boolean isPagination = false;
    private ProgressBar progressBar;
    private SimpleDateFormat sdf;
    private DatabaseReference backupRef;
    private DatabaseReference serverRef;
    private String todayDate;
    private boolean stopAutoBackup = false;
    private int successCount = 0;
    private int uploaded = 0;

    private Dialog progressDialog, pdfProgress;
    private PaymentModel model;
    Dialog dialogtwos;
    /**
     * Receives one login result from the payment web page. It unregisters itself on the first
     * delivery, so it must be registered again before each login attempt. mContext must hold the
     * context it was registered on.
     */
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            mContext.unregisterReceiver(this);

            String result = intent.getStringExtra("action");
            // A missing or empty "action" extra is dropped silently and the dialog stays open.
            if (result == null || result.isEmpty()) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(result);
                String rescode = jsonObject.getString("ResponseCode");
                String restxt = jsonObject.getString("ResponseMessage");

                // ResponseCode "0" is the only success code. 401 and 403 keep the dialog open for
                // another try, and every other code closes it.
                if (rescode.equals("0")) {
                    String user = jsonObject.getString("User");
                    String msisdn = jsonObject.getString("Timestamp");
                    // User and timestamp are joined by "~" and the encrypted result is stored as
                    // "hash" next to both parts. E2EPayment later sends User and hash together.
                    String s=user + "~" + msisdn;

                    logPaymentsLoginEvent( "ep_login",  model.getFrom(),  user);

                    String v= encryptString(s);

                    SharedPreferenceClass.setValue("User", user);
                    SharedPreferenceClass.setValue("Timestamp", msisdn);
                    SharedPreferenceClass.setValue("hash", v);

                    long timestamp = 0;
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        Date lastLogin = inputFormat.parse(msisdn);
                        if (lastLogin != null) {
                            // Adds five hours (18,000,000 ms) to the parsed time. A Timestamp of
                            // 10:00:00 is stored as the epoch millis of 15:00:00 that day.
                            timestamp = lastLogin.getTime() + 3600000L * 5;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the Timestamp does not parse, lastLogin is stored as 0.
                    SharedPreferenceClass.setLongValue("lastLogin", timestamp);

                    // link, change and add must match exactly. e2e, ibft and cnic only need to be
                    // contained, and are checked in this order. A type matching none of them does
                    // nothing and leaves the dialog open.
                    if (model.getPaymentType().equals("link")) {
                        model.setAccountNUmber(user);

                        linkAccount(mContext,model);

                    } else if (model.getPaymentType().equals("change")) {

                        // change and add only swap the web page for the nickname entry, and the
                        // dialog stays open.
                        model.setAccountNUmber(user);
                        linearNickName.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);

                    } else if (model.getPaymentType().equals("add")) {

                        model.setAccountNUmber(user);
                        linearNickName.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);

                    } else if(model.getPaymentType().contains("e2e")){

                        E2EInquiry(mContext,model);
                        dialog.dismiss();
                    }
                    else if(model.getPaymentType().contains("ibft")){

                        ibftInquiry(mContext,model);
                        dialog.dismiss();
                    }
                    else if(model.getPaymentType().contains("cnic")){
                        cnicInquiry(mContext,model);
                        dialog.dismiss();
                    }

                } else if (rescode.equals("401") || rescode.equals("403")) {
                    // Reloading the page lets the user retry without closing the dialog.
                    webView.reload();
                    Toast.makeText(context, "Invalid User or Pin", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, restxt, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

            } catch (Exception e) {
                // A malformed reply or a missing field lands here and closes the dialog.
                ViewUtils.showExceptionToast(e, context, 0);
                dialog.dismiss();
            }
        }
    };

    private ArrayList<Uri> files = new ArrayList();
    //Enterpin
    String name= "";
    String EnterdNumber="";
    String screen_name="";

    /**
     * Failed PIN attempts. InitiateLock holds this at 3 while the keypad is locked.
     */
    int attempts=0;
    Boolean Locked=false;

    /**
     * Lock length in ms. 120000 is two minutes, the value onFinish restores.
     */
    int time=120000;

    boolean dismiss=false;

    private NoInternetBottomSheet noInternetBottomSheet;

    public interface OnDialogButtonClickListener {
        void onEditClicked();
        void onCloseClicked();
    }

    /**
     * Like myReceiver, this handles a single broadcast and unregisters itself first.
     */
    private BroadcastReceiver PdfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            unregisterReceiver(this);

            String status = intent.getStringExtra("pdf_status");
            if(status==null || status.isEmpty()){
                return;
            }

            // Any status other than "success" is treated as a failure and its "msg" extra is
            // shown.
            if (status.equals("success")) {

                String filePath = intent.getStringExtra("pdf_file_path");
                String fileName = intent.getStringExtra("pdf_file_name");

                if(pdfProgress.isShowing()){
                    pdfProgress.dismiss();
                }

                // The file is rebuilt from the directory and name extras, so both must be present.
                File file = new File(filePath,fileName);
                previewPdf(getApplicationContext(),file);

            } else {
                if(pdfProgress.isShowing()){
                    pdfProgress.dismiss();
                }
                String message = intent.getStringExtra("msg");
                Toast.makeText(ParentClass.this,message,Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Drives the four-box PIN entry. Each digit fills the next box, and the fourth digit disables
     * the keypad and submits the PIN through airtimeLoginagain.
     */
    private void CheckLength(Context context,String label,String name){
        // Length above 3 means the fourth digit. Nothing in this method turns the keys back on.
        if(EnterdNumber.length() > 3){ // for limiting the digits
            rv.setEnabled(false);
            b1.setEnabled(false);
            b2.setEnabled(false);
            b3.setEnabled(false);
            b4.setEnabled(false);
            b5.setEnabled(false);
            b6.setEnabled(false);
            b7.setEnabled(false);
            b8.setEnabled(false);
            b9.setEnabled(false);
            b0.setEnabled(false);
            airtimeLoginagain(context,EnterdNumber,name);
            edPassword.setText(EnterdNumber.toString());
            box4.setBackground(getResources().getDrawable(R.drawable.whiteedge));

        }
        if(EnterdNumber.length() == 1){
            edPassword.setText(EnterdNumber.toString());
            box1.setBackground(getResources().getDrawable(R.drawable.whiteedge));

        }
        if(EnterdNumber.length() == 2){
            edPassword.setText(EnterdNumber.toString());
            box2.setBackground(getResources().getDrawable(R.drawable.whiteedge));

        }
        if(EnterdNumber.length() == 3){
            edPassword.setText(EnterdNumber.toString());
            box3.setBackground(getResources().getDrawable(R.drawable.whiteedge));

        }
    }

    private void E2EPayment(Context context, PaymentModel model) {
        progressDialog = progressBarDialog(context, "Please wait", false, false);
        progressDialog.show();

        // Every query value goes through encodeQueryValue, so a null model field is sent as the
        // text "null" and the parameter is never dropped.
        String url = "https://ledger.example/api/easypaisa/p2p/transfer?amount=" + encodeQueryValue(model.getAmount()) + "&to="
                + encodeQueryValue(model.getTo()) + "&from=" + encodeQueryValue(model.getFrom()) + "&req_id=" + encodeQueryValue(model.getReqId()) + "&inq_id="
                + encodeQueryValue(model.getInquiryId()) + "&MSISDN=" + encodeQueryValue(SharedPreferenceClass.getValue("User", "")) + "&ReceiverMSISDN="
                + encodeQueryValue(model.getAccountNUmber()) + "&hash=" + encodeQueryValue(SharedPreferenceClass.getValue("hash", "")) + "&cName="
                + encodeQueryValue(model.getcName()) + "&bName=" + encodeQueryValue(model.getSenderName()) + "&bNumber=" + encodeQueryValue(model.getBusNumber());

        Request<String> request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Only the JSON field "code" equal to 200 counts as success. An HTTP success
                // status alone does not.
                if (jsonObject.getInt("code") == 200) {
                    String user = SharedPreferenceClass.getValue("User", "");
                    // A non-empty request id marks this as paying a payment request, which is
                    // logged under its own event name.
                    if (model.getReqId() != null && !model.getReqId().isEmpty()) {
                        logPaymentsEvent("ep_pmt_req_success", model.getFrom(), user, model.getAmount());
                    } else {
                        logPaymentsEvent("ep_ep_pmt", model.getFrom(), user, model.getAmount());
                    }
                    // Missing data, msg, TransactionReference or TransactionPurpose throws and is
                    // only printed, so no success dialog appears. The progress dialog still closes
                    // below.
                    JSONObject data = jsonObject.getJSONObject("data");
                    // the response has to carry a message
                    data.getString("msg");
                    String transactionReference = data.getString("TransactionReference");
                    String transactionPurpose = data.getString("TransactionPurpose");
                    model.setComment(transactionPurpose);
                    model.setTrxId(transactionReference);
                    paymentSuccessDialog(context, model, transactionReference,
                            SharedPreferenceClass.getValue("User", ""), model.getcName(), model.getAccountNUmber(),
                            model.getAmount(), String.valueOf(model.getTax()), String.valueOf(model.getFee()),
                            model.getComment());
                } else {
                    String error = jsonObject.getString("error");
                    // The server's error text is shown with the "09" code.
                    promptPaymentDialog(context, model, "09", error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sits after the try so the progress dialog closes both on success and on a parse
            // failure.
            progressDialog.dismiss();
        }, error -> {
            try {
                Toast.makeText(context, "Network error!", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("token", SharedPreferenceClass.getValue("authToken", ""));
                return headers;
            }
        };

        // A new request queue is created for every payment.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // 150 s timeout and a negative retry count, so Volley never resends. One tap posts the
        // transfer at most once.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * String.valueOf turns null into "null" before percent-encoding. For example, "a b&c" becomes
     * "a%20b%26c".
     */
    private static String encodeQueryValue(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    // this is lock function :
    private void InitiateLock() {

        // Locks the keypad for time ms. It dims and disables every key, updates the message once
        // per second, and restores everything when the countdown ends.
        rv.setAlpha(0.5f);
        rv1.setAlpha(0.5f);
        bx.setAlpha(0.5f);
        rv.setEnabled(false);
        rv.setEnabled(false);

        b1.setEnabled(false);
        b2.setEnabled(false);
        b3.setEnabled(false);
        b4.setEnabled(false);
        b5.setEnabled(false);
        b6.setEnabled(false);
        b7.setEnabled(false);
        b8.setEnabled(false);
        b9.setEnabled(false);
        b0.setEnabled(false);


        // attempts is held at 3 for the whole lock and reset to 0 when the lock ends.
        attempts=3;


        new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {

                // Remaining time is shown as minutes:seconds without zero padding. 95000 ms shows
                // "1:35" and 65000 ms shows "1:5".
                Wrong.setText(getResources().getString(R.string.DigiKhataislocked)+" "+
                        millisUntilFinished / 60000 + ":" +
                        ((millisUntilFinished % 60000) / 1000)+" "+ getResources().getString(R.string.empty));

                // Set on every tick, so Locked is true for the whole countdown.
                Locked =true;

            }

            public void onFinish() {

                rv.setEnabled(true);

                // LockState must be non-null here. When it is not "true", the last countdown text
                // stays on screen.
                if (LockState.equals("true") && fingerprint) {
                    Wrong.setText(R.string.enter_finger_print);
                } else if (LockState.equals("true")) {
                    Wrong.setText(R.string.EnterDigiKhataPIN);
                }
                Locked =false;
                attempts=0;
                // Restores the two-minute length for the next lock.
                time=2*60*1000;//2 minutes lock

                rv.setEnabled(true);
                b1.setEnabled(true);
                b2.setEnabled(true);
                b3.setEnabled(true);
                b4.setEnabled(true);
                b5.setEnabled(true);
                b6.setEnabled(true);
                b7.setEnabled(true);
                b8.setEnabled(true);
                b9.setEnabled(true);
                b0.setEnabled(true);

                bx.setAlpha(1f);
                rv.setAlpha(1f);
                rv1.setAlpha(1f);
            }
        }.start();
    }

    /**
     * Static entry points that each forward to the matching handle method. Most take (array, all)
     * and pass (all, array), but onExpenseTrxResponse passes (array, all), so argument order must
     * match each handler.
     */
    public static void onApiLogsError(VolleyError error){
        handleApiLogsError(error);
    }

    public static void onRetriedImageUploadDone(ParentClass parentClass){
        parentClass.handleRetriedImageUploadDone();
    }

    public static void onImageUrlReady(ParentClass parentClass, String folder, ArrayList images, Uri uri){
        parentClass.handleImageUrlReady(folder, images, uri);
    }

    public static void onImageRecordDone(ParentClass parentClass){
        parentClass.handleImageRecordDone();
    }

    public static void onExpenseTrxSaved(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleExpenseTrxSaved(all, array);
    }

    public static void onCashCategoryError(ParentClass parentClass, JSONArray array, boolean all, VolleyError error){
        parentClass.handleCashCategoryError(array, all, error);
    }

    public static void onEpRegistrationError(ParentClass parentClass, Context context, VolleyError error){
        parentClass.handleEpRegistrationError(context, error);
    }

    public static void onPopUpClick(ParentClass parentClass,Context context,View view){
        parentClass.handlePopUpClick(context,view);
    }

    public static void onTransactionImageUploadError(DatabaseAssist databaseAssist, String id, Exception exception){
        handleTransactionImageUploadError(databaseAssist,id,exception);
    }

    public static void onCustomDialogButtonClick(OnDialogButtonClickListener customDialogListener, Dialog dialog, View view){
        handleCustomDialogButtonClick(customDialogListener,dialog,view);
    }

    public static void onUserError(ParentClass parentClass, VolleyError error){
        parentClass.handleUserError(error);
    }

    public static void onSalaryResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleSalaryResponse(all, array);
    }

    public static void onItemCategoryResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleItemCategoryResponse(all, array);
    }

    public static void onCnicInquiryError(ParentClass parentClass, Context context, VolleyError error){
        parentClass.handleCnicInquiryError(context, error);
    }

    public static void onSingleImageUploadDone(ParentClass parentClass){
        parentClass.handleSingleImageUploadDone();
    }

    public static void onTransactionImageUrl(DatabaseAssist databaseAssist, String id, DatabaseReference reference, String imageName, Uri uri){
        handleTransactionImageUrl(databaseAssist, id, reference, imageName, uri);
    }

    public static void onCashCategoryResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleCashCategoryResponse(all, array);
    }

    public static void onInvoiceImagesResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleInvoiceImagesResponse(all, array);
    }

    public static void onImageRecordSaved(ParentClass parentClass, String folder, ArrayList images, Void v){
        parentClass.handleImageRecordSaved(folder, images, v);
    }

    public static void onExpenseTrxResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleExpenseTrxResponse(array, all);
    }

    public static void onTransactionImagesSaved(DatabaseAssist databaseAssist, String id, Void v){
        handleTransactionImagesSaved(databaseAssist, id, v);
    }

    public static void onExpenseImagesResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleExpenseImagesResponse(all, array);
    }

    public static void onTransactionImagesResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleTransactionImagesResponse(all, array);
    }

    public static void onImageUploadFailure(ParentClass parentClass, ArrayList images, Exception exception){
        parentClass.handleImageUploadFailure(images, exception);
    }

    public static void onUserResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleUserResponse(all, array);
    }

    public static void onImageUrlRequested(ParentClass parentClass){
        parentClass.handleImageUrlRequested();
    }

    public static void onImageUploadSuccess(ParentClass parentClass, StorageReference reference, String folder, String fileName, ArrayList images,
            UploadTask.TaskSnapshot snapshot){
        parentClass.handleImageUploadSuccess(reference, folder, fileName, images, snapshot);
    }

    public static void onDevicesError(ParentClass parentClass, boolean all, VolleyError error){
        parentClass.handleDevicesError(all, error);
    }

    public static void onExpenseImagesDone(ParentClass parentClass){
        parentClass.handleExpenseImagesDone();
    }

    public static void onImageUrlDone(ParentClass parentClass){
        parentClass.handleImageUrlDone();
    }

    public static void onRetriedImageUploadSuccess(ParentClass parentClass, StorageReference reference, String folder, String fileName, ArrayList images,
            UploadTask.TaskSnapshot snapshot){
        parentClass.handleRetriedImageUploadSuccess(reference, folder, fileName, images, snapshot);
    }

    public static void onSingleImageUploadSuccess(ParentClass parentClass, StorageReference reference, String folder, ArrayList images,
            UploadTask.TaskSnapshot snapshot){
        parentClass.handleSingleImageUploadSuccess(reference, folder, images, snapshot);
    }

    public static void onClientResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleClientResponse(all, array);
    }

    public static void onNetworkCheck(ParentClass parentClass){
        parentClass.handleNetworkCheck();
    }

    public static void onStockResponse(ParentClass parentClass, JSONArray array, boolean all){
        parentClass.handleStockResponse(all, array);
    }

    public static void onStockError(ParentClass parentClass, boolean all, VolleyError error){
        parentClass.handleStockError(all, error);
    }

}
