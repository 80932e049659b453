/*
 * Drives one utility-bill screen that, depending on the "from" intent extra, registers a consumer,
 * edits a saved one, or runs a bill inquiry and then a payment against the wallet server. onCreate
 * copies the intent extras into fields and wires the buttons. BillPayment (the inquiry) fills the
 * bill views and updates AmountWithinDueDate and billerID, which payNow later sends to the
 * payment-execution endpoint. Each server call is a Volley POST with query-string parameters and a
 * bearer header built from shared preferences, queued on the shared request queue. A successful
 * payment opens a receipt dialog that can be shared as text or captured as a JPEG and sent to a
 * messaging app.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.pos.CallbackDispatcher;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Activity whose fields hold both the bill values and the views; intent extras seed the values,
 * and network responses and dialogs later read and overwrite them.
 */
public class PayBillName extends ParentClass {
    TextView CatDue, tvname, tvTitle, tvNumber, CatN, amount, tvCat, tvCName, tvCNumber, tvAmountDue, tvAmountBefore,
            tvBillMonth, tvnetwork, tvDueDate, txtTop;
    EditText etName, etOwnerNumber;
    Button btnamountenext, PayNow, btnOK;
    Dialog dialogSuccess;
    ProgressDialog progressDialog;
    RelativeLayout linearConsumerNum;
    LinearLayout linearConsumerNum2, linearBilling;
    ScrollView rlPay;
    ImageView ivIcon, logo;
    /**
     * Bill and consumer values start from intent extras. Of these, only AmountWithinDueDate is
     * overwritten by the inquiry response, because BillPayment declares locals with the other
     * names.
     */
    String ConsumerNo, CustomerName, nickName, referenceNumber, name, catId, icons, DueDate,
            AmountWithinDueDate, AmountAfterDueDate, BillStatusReturned, BillingMonth, productID, catName, from, id;
    /**
     * payable decides whether the number flow shows the Pay button; Minimize is cleared in
     * sendWhatsApp and when the receipt is closed.
     */
    boolean Minimize, payable;
    /**
     * Content URIs handed to the share targets; sendWhatsApp clears the list and adds one image
     * before any share path reads it.
     */
    private final ArrayList<Uri> files = new ArrayList<>();
     /**
      * Receipt area captured as the screenshot. It is assigned only when dialogSuccess builds the
      * receipt, so sendWhatsApp depends on that having happened first.
      */
     LinearLayout linearSS;
     /**
      * Sent with the payment; it is 0 when the extra is absent and is replaced by the billerID
      * from a successful inquiry.
      */
     int billerID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bill_name);
        // The preference helper is initialised with the application context before any getValue
        // call made by the network methods.
        SharedPreferenceClass.getInstance(getApplicationContext());
        tvname = findViewById(R.id.name);
        etName = findViewById(R.id.etName);
        etOwnerNumber = findViewById(R.id.etOwnerNumber);
        btnamountenext = findViewById(R.id.btnamountenext);
        linearConsumerNum2 = findViewById(R.id.linearConsumerNum2);
        amount = findViewById(R.id.amount);
        CatN = findViewById(R.id.CatN);
        tvDueDate = findViewById(R.id.DueDate);
        tvCName = findViewById(R.id.tvCName);
        tvCNumber = findViewById(R.id.tvCNumber);
        tvAmountDue = findViewById(R.id.tvAmountDue);
        tvAmountBefore = findViewById(R.id.tvAmountBefore);
        tvBillMonth = findViewById(R.id.tvBillMonth);
        linearBilling = findViewById(R.id.linearBilling);
        rlPay = findViewById(R.id.rlPay);
        PayNow = findViewById(R.id.PayNow);
        btnOK = findViewById(R.id.btnOK);
        tvnetwork = findViewById(R.id.tvnetwork);
        logo = findViewById(R.id.logo);
        tvCat = findViewById(R.id.tvCat);
        ivIcon = findViewById(R.id.ivIcon);
        CatDue = findViewById(R.id.CatDue);
        txtTop = findViewById(R.id.txtTop);
        tvTitle = findViewById(R.id.tvTitle);
        tvNumber = findViewById(R.id.tvNumber);
        ImageButton btnBack = findViewById(R.id.btnBack);
        linearConsumerNum = findViewById(R.id.linearConsumerNum);
        progressDialog = new ProgressDialog(this);

        // Continue starts disabled at alpha 50 of 255, about a fifth opaque, until the nickname
        // watcher enables it.
        btnamountenext.setEnabled(false);
        btnamountenext.getBackground().setAlpha(50);

        // Extras are read once here, and string extras that were not supplied come back as null.
        // "from" in particular must be present, because several branches call equals on it.
        name = getIntent().getStringExtra("product");
        catId = getIntent().getStringExtra("catId");
        catName = getIntent().getStringExtra("catName");
        productID = getIntent().getStringExtra("proId");
        icons = getIntent().getStringExtra("icons");
        AmountWithinDueDate = getIntent().getStringExtra("AmountWithinDueDate");
        CustomerName = getIntent().getStringExtra("CustomerName");
        nickName = getIntent().getStringExtra("nickName");
        ConsumerNo = getIntent().getStringExtra("ConsumerNo");
        BillingMonth = getIntent().getStringExtra("BillingMonth");
        AmountAfterDueDate = getIntent().getStringExtra("AmountAfterDueDate");
        BillStatusReturned = getIntent().getStringExtra("BillStatusReturned");
        DueDate = getIntent().getStringExtra("DueDate");
        payable = getIntent().getBooleanExtra("payable", false);
        // from selects the mode: "edit", "number", "list", or any other value, which falls back to
        // a bill inquiry when Continue is pressed.
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        billerID = getIntent().getIntExtra("billerID", 0);

        tvname.setText(name);
        etOwnerNumber.setText(ConsumerNo);
        tvTitle.setText(CustomerName);
        tvNumber.setText(ConsumerNo);
        etName.setText(nickName);

        // Edit mode only relabels the screen here; the save itself happens through editConsumer
        // when Continue is pressed.
        if (from.equals("edit")) {
            txtTop.setText("Edit Bill");
            btnamountenext.setText(getString(R.string.save));
        }

        PayNow.setOnClickListener(v -> payNow());
        btnOK.setOnClickListener(v -> finish());
        btnBack.setOnClickListener(v -> finish());

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Enables Continue once the nickname has three or more characters: "Ali" enables it,
            // while "Al" does not. Nothing here disables it again, so the click handler still
            // checks for empty text.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String etName1 = etName.getText().toString();
                if (!etName1.isEmpty()) {
                    if (etName1.length() > 2) {
                        btnamountenext.setEnabled(true);
                        btnamountenext.getBackground().setAlpha(255);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Continue dispatches on the mode. An empty nickname only sets a field error and sends no
        // request.
        btnamountenext.setOnClickListener(v -> {
            String etName1 = etName.getText().toString();
            if (etName1.isEmpty()) {
                etName.setError("Required!");
            } else {
                // In number mode the bill details arrived as extras. The consumer is registered in
                // the background, and the bill view is filled from the fields without an inquiry.
                if (from.equals("number")) {
                    try {
                        // Hides the keyboard before the layout switch; a missing input service is
                        // caught and only logged.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm).hideSoftInputFromWindow(etName.getWindowToken(), 0);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // addConsumer runs asynchronously and shows no progress, and the view switch
                    // below does not wait for its response.
                    addConsumer();
                    linearConsumerNum.setVisibility(View.GONE);
                    rlPay.setVisibility(View.VISIBLE);
                    CatN.setText(name);
                    amount.setText("Rs " + AmountWithinDueDate);

                    // The server-supplied name is used when present; only when it is null or empty
                    // does the typed nickname stand in.
                    if (CustomerName != null && !CustomerName.isEmpty()) {
                        tvCName.setText(CustomerName);
                    } else {
                        tvCName.setText(etName1);
                    }
                    tvCNumber.setText(ConsumerNo);
                    // dateFormat_month_eng receives the input pattern first and the display
                    // pattern second. The billing month and the due date use different input
                    // patterns.
                    tvBillMonth.setText(dateFormat_month_eng("yy-MM", "MMM, yyyy", BillingMonth));
                    tvAmountBefore.setText("Rs " + AmountWithinDueDate);
                    tvAmountDue.setText("Rs " + AmountAfterDueDate);
                    tvnetwork.setText(BillStatusReturned);
                    tvDueDate.setText("Due Date - " + dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", DueDate));
                    // A non-payable bill hides the amount, the due date and the Pay button, shows
                    // OK to close the screen, and keeps the status text. A payable bill hides the
                    // status instead.
                    if (!payable) {
                        amount.setVisibility(View.GONE);
                        tvDueDate.setVisibility(View.GONE);
                        PayNow.setVisibility(View.GONE);
                        btnOK.setVisibility(View.VISIBLE);
                        // Only the number flow sets goBack at this point; the matching branch in
                        // the inquiry response does not.
                        MyApplication.goBack = true;
                        // The status is matched case-insensitively. "Bill Already Paid!" turns
                        // green, and other statuses keep the default colour.
                        if (BillStatusReturned.equalsIgnoreCase("Bill Already Paid!")) {
                            tvnetwork.setTextColor(getResources().getColor(R.color.colorGreen));
                        } else if (BillStatusReturned.equalsIgnoreCase("Due Date Passed!")) {
                        }
                    } else {
                        tvnetwork.setVisibility(View.GONE);
                    }

                } else if (from.equals("edit")) {
                    editConsumer(id);
                } else {
                    BillPayment();
                }
            }
        });
        // The category name and icon come from extras; Glide loads the same icon URL into both the
        // header logo and the bill card.
        tvCat.setText(catName);
        Glide.with(PayBillName.this).load(icons).into(logo);
        Glide.with(PayBillName.this).load(icons).into(ivIcon);

        // Focuses the nickname and asks for the soft keyboard so typing can start at once.
        etName.requestFocus();
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).showSoftInput(etName, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // List mode skips the consumer-number step and starts the inquiry as soon as the screen is
        // created.
        if (from.equals("list")) {
            linearConsumerNum.setVisibility(View.GONE);
            BillPayment();
        }
    }

    /**
     * Shares a plain-text receipt through the system chooser. name is the product field, and sDate
     * arrives already reformatted by dialogSuccess. Any exception is shown as a toast.
     */
    private void Share(String ConsumerNo, String CustomerName, String tranID, String sDate) {

        try {
            String shareBody = "You have been successfully paid " + name + " bill." + "\n" +
                    "Consumer Number: " + ConsumerNo +
                    "\n" +
                    "Name: " + CustomerName +
                    "\n" +
                    "Transaction ID: " + tranID +
                    "\n" +
                    "DateTime: " + sDate;
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, "Select"));
        } catch (Exception e) {
            Toast.makeText(PayBillName.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Executes payment for the bill on screen. It relies on AmountWithinDueDate and billerID set
     * by the intent or a prior inquiry, and reads the reference number from the consumer-number
     * field at call time.
     */
    private void payNow() {
        referenceNumber = etOwnerNumber.getText().toString();
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String devID = SharedPreferenceClass.getValue("androidId", "");
        String accessKey = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // Thousands separators are stripped before the amount goes into the URL, so "1,250.00"
        // becomes "1250.00". The field itself is overwritten, so later uses see the stripped
        // value.
        AmountWithinDueDate = AmountWithinDueDate.replaceAll(",", "");
        // The integrity token from preferences is sent with payment execution only, not with the
        // inquiry.
        String Token = SharedPreferenceClass.getValue("integrityToken", "");

        // The entered reference number is URL-encoded, so the server receives exactly the text of
        // the field.
        String URL = Urls.urls + "api/UBP/billPaymentExecution?userId=" + userID +
                "&device_id=" + devID +
                "&intToken=" + Token +
                "&categoryID=" + catId +
                "&productID=" + productID +
                "&referenceNumber=" + enc(referenceNumber) +
                "&walletId=1" +
                "&amount=" + AmountWithinDueDate +
                "&billerID=" + billerID +
                "&system=DigiKhata&source=android&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude;

        // Volley delivers both listeners on the main thread, so they can update views directly.
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw if a key is missing or not convertible. The catch
                    // below swallows that, so a malformed response shows nothing but still closes
                    // the progress dialog.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("message");

                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String consumerNumber = jsonObject1.getString("ConsumerNo");
                        String date = jsonObject1.getString("date");
                        double amount = jsonObject1.getDouble("paidAmount");
                        String stan = jsonObject1.getString("stan");
                        // The receipt uses the name currently shown in tvCName, not a name from
                        // the response.
                        dialogSuccess(consumerNumber, tvCName.getText().toString().trim(), stan, date, amount);
                    } else if (code == 403) {

                    } else {
                        // Any code other than 200 or 403 shows the server message in the error
                        // dialog; 403 only closes the progress dialog.
                        dialogerror(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try, so the progress dialog closes on success, on known error
                // codes and on parse failures alike.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    String s = error.toString();
                    progressDialog.dismiss();
                    // Transport failures such as a timeout, no connection or an HTTP error status
                    // are shown as the raw VolleyError text.
                    Toast.makeText(PayBillName.this, error.toString(), Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", accessKey);

                return params;
            }
        };
        // Every request goes through the app's shared request queue.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150000 ms gives a 150-second socket timeout. With maxNumRetries of -1, Volley's
        // DefaultRetryPolicy has no attempt left after the first failure, so the request is never
        // retried.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Responses are never served from Volley's cache, so each call reaches the server.
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Static, so it needs no activity instance. On code 200 it sets goBack and records in
     * preferences that a consumer has been added; parse errors are only logged.
     */
    private static void handleAddConsumerResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                MyApplication.goBack = true;
                SharedPreferenceClass.setIntegerValue("ubp_consumer", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleAddConsumerError(VolleyError error) {
    }

    /**
     * Public static entry points through which code outside the activity can pass an add-consumer
     * response or error to the private handlers.
     */
    public static void parseAddConsumerResponse(String response) {
        handleAddConsumerResponse(response);
    }

    public static void onAddConsumerError(VolleyError error) {
        handleAddConsumerError(error);
    }

    /**
     * Captures the receipt layout as a bitmap, writes it to the external cache as a full-quality
     * JPEG, and shares it through a FileProvider content URI. Every call overwrites the same cache
     * file, and any exception, including a failed write, ends as a toast.
     */
    private void sendWhatsApp(String accountNo, String string) {
        Bitmap bitmap;
        // Only the string "loan" skips the screenshot. The receipt's button passes an empty
        // string, so it takes the screenshot path.
        if (string.equals("loan")) {
            bitmap = null;
        } else {
            bitmap = Screenshot.takeScreenshot(linearSS);
        }
        try {
            File file1 = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fout;
            fout = new FileOutputStream(file1);
            // compressing to jpeg
            // with 100% quality
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            // Flushing and closing complete the file before its URI is handed to another app.
            fout.flush();
            fout.close();

            Minimize = false;
            // create a Uri from the Bitmap file
            files.clear();
            // The authority must match the provider declared for the app. getUriForFile throws if
            // the file lies outside the provider's configured paths, and the catch reports that as
            // a toast.
            Uri bmpUri = FileProvider.getUriForFile(
                    Objects.requireNonNull(this),
                    "com.eldetec.digikhata.fileprovider", file1);
            files.add(bmpUri);
            // With both app packages installed, the user picks one in a bottom sheet. With exactly
            // one, the image goes straight to it; with neither, a toast says so.
            boolean WhatsApp = appInstalledOrNot("com.whatsapp");
            boolean WhatsAppBusiness = appInstalledOrNot("com.whatsapp.w4b");
            if (WhatsApp && WhatsAppBusiness) {
                new WhatsAppSelectionToSendImagesBottomSheet(this, files, "", "")
                        .show(getSupportFragmentManager(),
                                "WhatsAppSelectionBottomSheet");
            } else if (WhatsApp) {
                shareImageToWhatsapp("", "com.whatsapp");
            } else if (WhatsAppBusiness) {
                shareImageToWhatsapp("", "com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an explicit send intent for the given package, carrying the images in files plus an
     * install link read from preferences. The later setAction replaces ACTION_MAIN, and callers
     * here pass an empty phone number into the jid extra.
     */
    private void shareImageToWhatsapp(String phoneNumber, String app) {
        String link = SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String fullNumber = phoneNumber + "@s.whatsapp.net";
        intent.putExtra("jid", fullNumber);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE); //Add action
        intent.setPackage(app); //Set package
        intent.setType("image/jpeg"); //Set MIME type
        // Grants the receiving app temporary read access to the content URIs; without it, that app
        // could not open the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files); //Add the extra
        startActivity(intent);
    }

    /**
     * Builds and shows the receipt dialog, which cannot be cancelled. Only the cross button closes
     * it, and that also finishes the activity and sets goBack.
     */
    private void dialogSuccess(String ConsumerNo, String CustomerName, String tranID, String sDate, double amount) {
        dialogSuccess = new Dialog(this);
        dialogSuccess.setContentView(R.layout.dialog_ubp_success);
        dialogSuccess.setCancelable(false);
        dialogSuccess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvamount = dialogSuccess.findViewById(R.id.tvamount);
        // The paid amount is passed to ViewUtils together with Locale.US for display.
        ViewUtils.setFormattedNumber(Locale.US, amount, tvamount);
        TextView tvdate = dialogSuccess.findViewById(R.id.tvdate);
        LinearLayout linearTID = dialogSuccess.findViewById(R.id.linearTID);
        TextView txtTID = dialogSuccess.findViewById(R.id.txtTID);
        txtTID.setText(tranID);

        TextView tvBillName = dialogSuccess.findViewById(R.id.tvBillName);
        tvBillName.setText(name);
        TextView tvConsumerNumber = dialogSuccess.findViewById(R.id.tvConsumerNumber);
        tvConsumerNumber.setText(ConsumerNo);
        TextView tvConsumerName = dialogSuccess.findViewById(R.id.tvConsumerName);
        tvConsumerName.setText(CustomerName);
        TextView tvTransId = dialogSuccess.findViewById(R.id.tvTransId);
        tvTransId.setText(tranID);

        TextView tvId = dialogSuccess.findViewById(R.id.tvId);
        TextView tvTID = dialogSuccess.findViewById(R.id.tvTID);
        LinearLayout linearID = dialogSuccess.findViewById(R.id.linearID);
        // The transaction-ID row is hidden when the stan is null or empty.
        if (tranID == null || tranID.isEmpty()) {
            linearID.setVisibility(View.GONE);
        } else {
            linearID.setVisibility(View.VISIBLE);
            tvId.setText(tranID);
        }
        ImageView ivIcon = dialogSuccess.findViewById(R.id.ivIcon);
        Glide.with(PayBillName.this).load(icons).into(ivIcon);
        ImageView btncross = dialogSuccess.findViewById(R.id.btncross);
        // Stored in the field so that a later sendWhatsApp call can screenshot the receipt
        // contents.
        linearSS = dialogSuccess.findViewById(R.id.linearSS);


        LinearLayout LinearBalance = dialogSuccess.findViewById(R.id.linearBalance);
        LinearLayout whatsapp = dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout share = dialogSuccess.findViewById(R.id.share);

        LinearLayout linearAdd = dialogSuccess.findViewById(R.id.linearAdd);

        // sDate is reformatted once into sDate1, which both the dialog text and the shared message
        // use; the output pattern puts a bullet between date and time.
        String sDate1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", sDate);
        LinearBalance.setVisibility(View.GONE);
        LinearBalance.setVisibility(View.GONE);

        // Closing the receipt also ends the activity, so the user returns to the previous screen
        // rather than to the bill view.
        btncross.setOnClickListener(view1 -> {
            dialogSuccess.dismiss();
            Minimize = false;
            MyApplication.goBack = true;
            dialogSuccess.dismiss();
            finish();
        });

        whatsapp.setOnClickListener(view1 ->
                sendWhatsApp("", "")
        );

        // The share text uses this dialog's parameter values, not the activity fields of the same
        // names.
        share.setOnClickListener(view1 ->
                Share(ConsumerNo, CustomerName, tranID, sDate1)
        );
        tvdate.setText(sDate1);

        dialogSuccess.show();
    }

    /**
     * Shows an error dialog with a transparent window background that cannot be cancelled; only
     * its cross dismisses it. The message is set before show, so it appears on the first draw.
     */
    private void dialogerror(String error) {
        Dialog dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        TextView tverrrorHeading = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.setCancelable(false);

        dialogerror.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tverrorDiscription = dialogerror.findViewById(R.id.tverrorDiscription);
        ImageView btncross = dialogerror.findViewById(R.id.btncross);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        btncross.setOnClickListener(view1 -> {
            dialogerror.dismiss();
        });

        tverrorDiscription.setText(error);
        // An exception from show(), such as when the activity window is already gone, is printed
        // instead of propagating.
        try {
            dialogerror.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void diloagSucess() {

    }

    /**
     * URL-encodes in UTF-8 form style, so "12 34/5" becomes "12+34%2F5", and a null becomes the
     * text "null" through String.valueOf. UTF-8 is always supported, so the fallback exists only
     * for the checked exception.
     */
    private static String enc(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Inquires about the bill for the reference number in the consumer field. On code 200 it
     * switches to the bill view, fills it, and stores the AmountWithinDueDate and billerID that
     * payNow sends next.
     */
    public void BillPayment() {
        referenceNumber = etOwnerNumber.getText().toString();
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String devID = SharedPreferenceClass.getValue("androidId", "");
        String accessKey = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String URL = Urls.urls + "api/UBP/billInquiry?userId=" + userID +
                "&device_id=" + devID + "&categoryID=" + catId +
                "&productID=" + productID +
                "&referenceNumber=" + enc(referenceNumber) + "&walletId=1" +
                "&longitude=" + MyApplication.longitude +
                "&latitude=" + MyApplication.latitude;

        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("message");
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // These locals shadow the fields of the same names, so the ConsumerNo,
                        // CustomerName, BillingMonth, DueDate and payable fields keep their intent
                        // values.
                        String ConsumerNo = data.getString("ConsumerNo");
                        String CustomerName = data.getString("CustomerName");
                        String BillStatus = data.getString("BillStatus");
                        String BillStatusReturned = data.getString("BillStatusReturned");
                        String BillingMonth = data.getString("BillingMonth");
                        AmountWithinDueDate = data.getString("AmountWithinDueDate");
                        String DueDate = data.getString("DueDate");
                        String AmountAfterDueDate = data.getString("AmountAfterDueDate");
                        String RRN = data.getString("RRN");
                        // getInt throws if billerID is missing or not numeric. The view switch
                        // below is then skipped, while the amount field has already been updated.
                        billerID = data.getInt("billerID");
                        boolean payable = data.getBoolean("payable");
                        linearConsumerNum.setVisibility(View.GONE);
                        rlPay.setVisibility(View.VISIBLE);
                        CatN.setText(name);
                        amount.setText("Rs " + AmountWithinDueDate);
                        // As in the number flow, the typed nickname stands in only when the server
                        // returns no name.
                        if (CustomerName != null && !CustomerName.isEmpty()) {
                            tvCName.setText(CustomerName);
                        } else {
                            tvCName.setText(etName.getText().toString().trim());
                        }
                        tvCNumber.setText(ConsumerNo);
                        tvBillMonth.setText(dateFormat_month_eng("yy-MM", "MMM, yyyy", BillingMonth));
                        tvAmountBefore.setText("Rs " + AmountWithinDueDate);
                        tvAmountDue.setText("Rs " + AmountAfterDueDate);
                        tvnetwork.setText(BillStatusReturned);
                        tvDueDate.setText("Due Date - " + dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", DueDate));
                        // Mirrors the number-flow visibility rules, but without setting goBack.
                        if (!payable) {
                            amount.setVisibility(View.GONE);
                            tvDueDate.setVisibility(View.GONE);
                            PayNow.setVisibility(View.GONE);
                            btnOK.setVisibility(View.VISIBLE);
                            if (BillStatusReturned.equalsIgnoreCase("Bill Already Paid!")) {
                                tvnetwork.setTextColor(getResources().getColor(R.color.colorGreen));
                            } else if (BillStatusReturned.equalsIgnoreCase("Due Date Passed!")) {
                            }
                        } else {
                            tvnetwork.setVisibility(View.GONE);
                        }
                    } else if (code == 403) {

                    } else {
                        dialogerror(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a transport failure only the progress dialog closes. No message is shown, and
                // the entry view stays visible.
                try {
                    String s = error.toString();
                    progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", accessKey);

                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Registers the consumer under the typed nickname without showing progress; its response goes
     * to the CallbackDispatcher listeners rather than to code in this method.
     */
    public void addConsumer() {
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String devID = SharedPreferenceClass.getValue("androidId", "");
        String accessKey = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // The category id is sent as companyID here, while the inquiry and payment send it as
        // categoryID; customerMobile is sent empty.
        String URL = Urls.urls + "api/UBP/addConsumer?userId=" + userID +
                "&device_id=" + devID +
                "&companyID=" + catId +
                "&productID=" + productID +
                "&consumerName=" + enc(CustomerName) +
                "&nickName=" + enc(etName.getText().toString().trim()) +
                "&customerMobile=" + "" +
                "&consumerNumber=" + ConsumerNo;

        // The success and error listeners are CallbackDispatcher objects constructed with 5 and 6
        // instead of inline callbacks.
        StringRequest RetroGift1 = new StringRequest(Request.Method.POST, URL, new CallbackDispatcher(5),
                new CallbackDispatcher(6)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", accessKey);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        RetroGift1.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RetroGift1.setShouldCache(false);
        queue.add(RetroGift1);
    }

    /**
     * Saves the edited nickname for the consumer identified by consumerID, the id extra. On
     * success it toasts, sets goBack and closes the screen.
     */
    public void editConsumer(String consumerID) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        String devID = SharedPreferenceClass.getValue("androidId", "");
        String accessKey = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // customerMobile comes from MyApplication here, whereas addConsumer sends it empty.
        String URL = Urls.urls + "api/UBP/editConsumer?userId=" + userID +
                "&device_id=" + devID +
                "&consumerID=" + consumerID +
                "&consumerNumber=" + ConsumerNo +
                "&consumerName=" + enc(CustomerName) +
                "&nickName=" + enc(etName.getText().toString().trim()) +
                "&customerMobile=" + MyApplication.phone_without_plus;
        StringRequest RetroGift1 = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("message");

                    // Each branch dismisses the progress dialog itself, because no shared
                    // dismissal follows the try.
                    if (code == 200) {
                        progressDialog.dismiss();
                        Toast.makeText(PayBillName.this, "Saved successfully.", Toast.LENGTH_SHORT).show();
                        MyApplication.goBack = true;
                        finish();
                    } else if (code == 403) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        dialogerror(msg);
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed gets the same generic message as a
                    // transport failure.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    dialogerror("Something went wrong.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures close the progress dialog and show a generic message; the edit
                // screen stays open so the save can be tried again.
                try {
                    String s = error.toString();
                    progressDialog.dismiss();
                    dialogerror("Something went wrong.");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("authorization", accessKey);

                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        RetroGift1.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RetroGift1.setShouldCache(false);
        queue.add(RetroGift1);
    }
}
