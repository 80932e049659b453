/*
 * Shows the signed-in user's one-bill requests from the wallet API in a RecyclerView, and lets one
 * request be opened as an invoice dialog and shared. onCreate starts getallreq, whose Volley reply
 * fills the shared list, reverses it and binds a new OneBillAdapter. getIndividualRequest fetches
 * one record by invoice key and hands it to showInvoice. showInvoice stores the dialog's capture
 * area in linearSS and the customer's number in Mobile, and sendWhatsApp and Share are reached
 * only from that dialog's buttons, which read those fields. All three requests send the stored
 * access token as a Bearer authorization header and show a non-cancelable progress dialog until
 * the reply or error arrives.
 */
package com.eldetec.digikhata.activity.wallet.oneBill;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that lists the current user's one-bill requests. getallreq and getReqInquiry append to
 * the same list, and showInvoice renders a single record in a dialog.
 */
public class GetAllReq extends ParentClass {

    ImageButton backB;
    RecyclerView reyclerView;
    OneBillAdapter oneBillAdapter;
    /**
     * The list is shared by getallreq and getReqInquiry. Each response
     * appends to it and never clears it, so one entry is added per record in every reply.
     */
    ArrayList<WalletDetailModel> list;
    ProgressDialog progressDialog;
    String lan;
    /**
     * Customer number of the invoice shown most recently, after remove92; the dialog's WhatsApp
     * and share click handlers read it later, when they run.
     */
    String Mobile;
    LinearLayout linearNO;
    /**
     * Capture area of the most recently built invoice dialog; showInvoice assigns it and
     * sendWhatsApp renders it to a bitmap, so it is null until a dialog has been shown.
     */
    RelativeLayout linearSS;
    /**
     * Public flag that sendWhatsApp sets to false just before the share starts.
     */
    public boolean Minimize;
    /**
     * Content URIs attached to a WhatsApp share; sendWhatsApp clears it and then adds the one
     * screenshot URI, so a share never carries images from an earlier one.
     */
    private ArrayList<Uri> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_all_req);
        lan = loadLanguage();
        progressDialog = new ProgressDialog(this);
        reyclerView = findViewById(R.id.reyclerView);
        backB = findViewById(R.id.backB);
        linearNO = findViewById(R.id.linearNO);
        list = new ArrayList<>();

        // The request is asynchronous and Volley delivers its reply on the main thread, so the
        // layout manager set just below is in place before the adapter is attached.
        getallreq();
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        reyclerView.setLayoutManager(layoutManager);

        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fetches all one-bill requests for the stored user id and wallet 1, turns each JSON record
     * into a WalletDetailModel and rebinds the RecyclerView with a fresh adapter.
     */
    private void getallreq() {


        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The token is read once here and captured by getHeaders, so a token written to
        // preferences after this call is not used for this request.
        final String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String user = SharedPreferenceClass.getValue("atUserId", "");

        String url = Urls.urls+"api/oneBill/getAllRequest?walletId=1&userId="+user;


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        try {
                            JSONObject obj = new JSONObject(response);
                            // The body's own code field decides the outcome, not the HTTP status:
                            // 200 loads data, 403 calls otppin with an empty second argument, and
                            // any other code shows the server's message.
                            int code = obj.getInt("code");
                            String message = obj.getString("message");

                            if (code == 200) {

                                JSONArray dataArray = obj.getJSONArray("data");                            //now looping through all the elements of the json array

                                for (int i = 0; i < dataArray.length(); i++) {

                                    //getting the json object of the particular index inside the array
                                    JSONObject dataobj = dataArray.getJSONObject(i);
                                    // getString and getDouble throw on a missing or
                                    // non-convertible field. The exception skips the remaining
                                    // records and the adapter setup, but records already added
                                    // stay in the list, and the progress dialog is still dismissed
                                    // below.
                                    String walletTransactionId = dataobj.getString("walletTransactionId");
                                    String customer_email = dataobj.getString("customer_email");
                                    String customer_mobile = dataobj.getString("customer_mobile");
                                    String bill_category = dataobj.getString("bill_category");
                                    String due_in_days = dataobj.getString("due_in_days");
                                    String billing_month = dataobj.getString("billing_month");
                                    String expires_in_days = dataobj.getString("expires_in_days");
                                    String expiry_date = dataobj.getString("expiry_date");
                                    String due_date = dataobj.getString("due_date");
                                    String payment_link = dataobj.getString("payment_link");
                                    String invoice_ref_id = dataobj.getString("invoice_ref_id");
                                    String invoice_id = dataobj.getString("invoice_id");
                                    String invoice_number = dataobj.getString("invoice_number");
                                    String invoice_key = dataobj.getString("invoice_key");
                                    String status = dataobj.getString("status");
                                    String created_at = dataobj.getString("created_at");
                                    double total_amount = dataobj.getDouble("total_amount");
                                    int partial_payment = dataobj.getInt("partial_payment");


                                    WalletDetailModel heroes = new WalletDetailModel();
                                    heroes.setWalletTransactionId(walletTransactionId);
                                    heroes.setCustomer_email(customer_email);
                                    heroes.setCustomer_mobile(customer_mobile);
                                    heroes.setBill_category(bill_category);
                                    heroes.setDue_in_days(due_in_days);
                                    heroes.setBilling_month(billing_month);
                                    heroes.setExpires_in_days(expires_in_days);
                                    heroes.setExpiry_date(expiry_date);
                                    heroes.setDue_date(due_date);
                                    heroes.setPayment_link(payment_link);
                                    heroes.setInvoice_key(invoice_key);
                                    heroes.setInvoice_ref_id(invoice_ref_id);
                                    heroes.setInvoice_id(invoice_id);
                                    heroes.setInvoice_number(invoice_number);
                                    heroes.setStatus(status);
                                    heroes.setTotal_amount(total_amount);
                                    heroes.setCreated_at(created_at);
                                    heroes.setPartial_payment(partial_payment);
                                    list.add(heroes);

                                }
                                // Reverses the whole shared list, not just this reply: records
                                // arriving as A, B, C are shown as C, B, A.
                                Collections.reverse(list);
                                // A new adapter is built on each successful reply rather than
                                // notifying the old one of changes.
                                oneBillAdapter = new OneBillAdapter(list, GetAllReq.this);
                                reyclerView.setAdapter(oneBillAdapter);

                                // Shows the empty-state layout when the list holds nothing, for
                                // example after a 200 reply with an empty data array.
                                if (list.size() == 0) {
                                    linearNO.setVisibility(View.VISIBLE);
                                } else {
                                    linearNO.setVisibility(View.GONE);
                                }


                            } else if (code == 403) {
                                otppin(GetAllReq.this, "");
                            } else {
                                Toast.makeText(GetAllReq.this, message, Toast.LENGTH_SHORT).show();
                            }
                            // Runs after the branch, so a 403 or an error message also sets the
                            // empty-state view from the list's current size.
                            if (list.size() == 0) {
                                linearNO.setVisibility(View.VISIBLE);
                            } else {
                                linearNO.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sits after the try, so the progress dialog closes even when parsing
                        // throws.
                        progressDialog.dismiss();
                    }
                },


                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        try {
                            // Transport failures such as a timeout, no connection or a non-2xx
                            // HTTP status arrive here and show the VolleyError text.
                            Toast.makeText(GetAllReq.this, error.toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", token);
                return params;
            }

        };



        // The app's shared request queue is built from the application context, so an in-flight
        // request is not tied to this activity's lifetime.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The arguments are timeout, retry count and backoff multiplier: 200000 ms with 0 retries
        // means one attempt that may wait up to 200 seconds, and with no retries the multiplier
        // has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turns off Volley's response cache, so each call goes to the server instead of reusing an
        // earlier reply.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }
    /**
     * Loads one request by its invoice key and opens the invoice dialog for it. The list is left
     * as it is.
     */
    public void getIndividualRequest(String invoice_key) {

        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String token = SharedPreferenceClass.getValue("atToken", "");
        String atToken1 = "Bearer " + token;

        SharedPreferenceClass.getValue("atUserId", "");

        String url = Urls.urls+"api/oneBill/getIndividualRequest?invoice_key="+invoice_key+"&walletId=1";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            String message = obj.getString("message");

                            // Only a 200 reply opens the dialog; other codes, or a missing field,
                            // end with nothing shown except the progress dialog being dismissed.
                            if (code == 200) {

                                JSONObject dataobj = obj.getJSONObject("data");
                                String walletTransactionId = dataobj.getString("walletTransactionId");
                                String customer_email = dataobj.getString("customer_email");
                                String customer_mobile = dataobj.getString("customer_mobile");
                                String bill_category = dataobj.getString("bill_category");
                                String due_in_days = dataobj.getString("due_in_days");
                                String billing_month = dataobj.getString("billing_month");
                                String expires_in_days = dataobj.getString("expires_in_days");
                                String expiry_date = dataobj.getString("expiry_date");
                                String due_date = dataobj.getString("due_date");
                                String payment_link = dataobj.getString("payment_link");
                                String invoice_ref_id = dataobj.getString("invoice_ref_id");
                                String invoice_id = dataobj.getString("invoice_id");
                                String invoice_number = dataobj.getString("invoice_number");
                                String invoice_key = dataobj.getString("invoice_key");
                                String status = dataobj.getString("status");
                                String created_at = dataobj.getString("created_at");
                                double total_amount = dataobj.getDouble("total_amount");
                                int partial_payment = dataobj.getInt("partial_payment");

                                // Fills the same model fields as getallreq, so showInvoice gets
                                // the same shape whichever path produced the record.
                                WalletDetailModel heroes = new WalletDetailModel();
                                heroes.setWalletTransactionId(walletTransactionId);
                                heroes.setCustomer_email(customer_email);
                                heroes.setCustomer_mobile(customer_mobile);
                                heroes.setBill_category(bill_category);
                                heroes.setDue_in_days(due_in_days);
                                heroes.setBilling_month(billing_month);
                                heroes.setExpires_in_days(expires_in_days);
                                heroes.setExpiry_date(expiry_date);
                                heroes.setDue_date(due_date);
                                heroes.setPayment_link(payment_link);
                                heroes.setInvoice_key(invoice_key);
                                heroes.setInvoice_ref_id(invoice_ref_id);
                                heroes.setInvoice_id(invoice_id);
                                heroes.setInvoice_number(invoice_number);
                                heroes.setStatus(status);
                                heroes.setTotal_amount(total_amount);
                                heroes.setCreated_at(created_at);
                                heroes.setPartial_payment(partial_payment);
                                showInvoice(heroes);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                },


                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        try {
                            Toast.makeText(GetAllReq.this, error.toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", atToken1);
                return params;
            }

        };



        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
    /**
     * Builds a dialog from dialog_one_bill for one record and fills in the amount, invoice number,
     * reference id, billing month, expiry date, status and customer number. It also sets linearSS
     * and Mobile, which the WhatsApp and share handlers read, so those handlers always act on the
     * invoice shown last.
     */
    public void showInvoice(WalletDetailModel heroes){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_one_bill);
        // Called after setContentView so the dialog spans the screen width while its height
        // follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txteamount = dialog.findViewById(R.id.txteamount);
        TextView tvnetwork = dialog.findViewById(R.id.tvnetwork);
        TextView txtageDate = dialog.findViewById(R.id.tvnumber);

        TextView txtstatus=dialog.findViewById(R.id.txtstatus);
        TextView tvStatus=dialog.findViewById(R.id.tvStatus);
        TextView tvExpdate=dialog.findViewById(R.id.tvExpdate);
        TextView tvReason=dialog.findViewById(R.id.tvReason);
        TextView txtExpdate=dialog.findViewById(R.id.txtExpdate);
        TextView tvpaid=dialog.findViewById(R.id.tvpaid);
        TextView txtpaid=dialog.findViewById(R.id.txtpaid);

        View view=dialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);
        TextView tvAccBalance=dialog.findViewById(R.id.tvAccBalance);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        ImageView ivnetwork =dialog.findViewById(R.id.ivnetwork);
        LinearLayout lineareAmount=dialog.findViewById(R.id.lineareAmount);
        LinearLayout linearTotalAmount=dialog.findViewById(R.id.linearTotalAmount);
        LinearLayout rlaccbalance =dialog.findViewById(R.id.rlaccbalance);
        LinearLayout lineareReson =dialog.findViewById(R.id.lineareReson);

        TextView txteDetail=dialog.findViewById(R.id.txteDetail);
        linearSS = dialog.findViewById(R.id.rlScreen);
        LinearLayout share =dialog.findViewById(R.id.share);
        LinearLayout linearPaidAmount=dialog.findViewById(R.id.linearPaidAmount);
        LinearLayout whatsapp =dialog.findViewById(R.id.whatsapp);
        TextView tvdate = dialog.findViewById(R.id.tvdate);
        // With the close icon hidden here and tvconfirm hidden below, the dialog closes by back
        // press or by tapping outside, which Dialog allows by default.
        btncross.setVisibility(View.GONE);
        TextView txteload =  dialog.findViewById(R.id.txteload);
        TextView tvcommision = dialog.findViewById(R.id.tvcommision);
        TextView txtcharges = dialog.findViewById(R.id.txtcharges);
        TextView txthcarges = dialog.findViewById(R.id.txthcarges);
        TextView tvconfirm = dialog.findViewById(R.id.tvconfirm);

        // Converts billing_month from the yyyy-MM pattern to MMM yyyy through
        // dateFormat_month_eng; the result is displayed and is also captured for Share.
        String date=dateFormat_month_eng("yyyy-MM","MMM yyyy",heroes.getBilling_month());
        tvdate.setText(date);
        tvExpdate.setText(heroes.getExpiry_date());
        tvconfirm.setVisibility(View.GONE);
        try {
            String lang = SharedPreferenceClass.getValue("language","");
            // These codes are right-to-left languages, so the amount, date, number and detail
            // views are forced to RTL text direction; the try covers the preference read and the
            // view calls.
            if (lang.equals("ur") || lang.equals("ps") || lang.equals("fa")  || lang.equals("sd")  || lang.equals("ar") ) {
                txteamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvdate.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvAccBalance.setTextDirection(View.TEXT_DIRECTION_RTL);
                txthcarges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvnetwork.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtpaid.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtExpdate.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtcharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvExpdate.setTextDirection(View.TEXT_DIRECTION_RTL);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvnetwork.setText(heroes.getInvoice_number());

        // Status is compared in lower case: success is green, pending orange, cancelled and
        // declined red, each with a fixed English label. Any other non-empty value is shown as
        // received in the heading colour; a null or empty status leaves the layout's default text.
        if(heroes.getStatus()!= null && !heroes.getStatus().isEmpty()){
            String status = heroes.getStatus().toLowerCase();
            if(status.equals("success")){
                tvStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                tvStatus.setText("Success");
            }else if (status.equals("pending")){
                tvStatus.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                tvStatus.setText("Pending");
            }else if (status.equals("cancelled")){
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                tvStatus.setText("Cancelled");
            }else if (status.equals("declined")) {
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                tvStatus.setText("Declined");
            }
            else {
                tvStatus.setTextColor(getResources().getColor(R.color.headingTxtColor));
                tvStatus.setText(heroes.getStatus());
            }
        }
        String str=heroes.getCustomer_mobile();
        Mobile=remove92(str);


        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prepends 0, and sendWhatsApp then rewrites a leading 0 to 92, so a Mobile of
                // 312… becomes 0312… here and 92312… before it reaches WhatsApp.
                sendWhatsApp("0"+Mobile);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile2 = formatPhone(Mobile);

                // The formatPhone result is stripped of + and spaces, then a leading 0 is replaced
                // by 92 or a leading 3 gets 92 in front: 0312 345 and 312345 both become 92312345,
                // and any other first digit passes through unchanged. charAt(0) throws on an empty
                // string.
                String mobile4 = mobile2.replace("+", "");

                StringBuilder mobile5 = new StringBuilder(mobile4.replace(" ", ""));

                String mobile6 = String.valueOf(mobile5);

                // normalise to the international form with the 92 country code
                if (String.valueOf(mobile6.charAt(0)).equals("0")) {
                    mobile6 = "92" + mobile6.substring(1);
                } else if (String.valueOf(mobile6.charAt(0)).equals("3")) {
                    mobile6 = "92" + mobile6;
                }

                // Share's second parameter receives the invoice number, which the message text
                // presents as the invoice number to pay against.
                Share(mobile6, heroes.getInvoice_number(), date, "0"+Mobile);

            }
        });

        lineareReson.setVisibility(View.GONE);

        Locale locale = Locale.US;
        NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
        // The US locale fixes a comma for grouping and a dot for decimals whatever the device
        // language, so 12500.5 is shown as 12,500.5.
        String targetAmount = numberFormat.format(heroes.getTotal_amount());

        String aa = "Rs. "+targetAmount;


        txthcarges.setText(heroes.getInvoice_ref_id());

        txteamount.setText(String.valueOf(aa));

        rlaccbalance.setVisibility(View.GONE);
        // The displayed number always starts with 0: 3123 shows as 03123 and 0312 stays as it is;
        // charAt(0) throws if Mobile is empty.
        if (Mobile.charAt(0) == '0') {
            txtageDate.setText(Mobile);
        } else {
            txtageDate.setText("0" + Mobile);
        }


        dialog.show();
    }
    /**
     * Renders the dialog's capture area to a JPEG in the external cache, wraps it in a
     * FileProvider URI and sends it to WhatsApp with the number in 92 form, letting the user
     * choose when both the regular and Business apps are installed.
     */
    private void sendWhatsApp(String mobile) {
        Bitmap b = Screenshot.takeScreenshot(linearSS);
        try {
            // The file name is fixed, so each share overwrites the previous screenshot.
            File imagePath = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fos = new FileOutputStream(imagePath);

            // Quality 100 is the highest JPEG setting; flush and close finish the file before its
            // URI is handed to another app.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Minimize = false;
            files.clear();
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws and the catch shows the message as a toast.
            Uri screenshotUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", imagePath);
            files.add(screenshotUri);
            String mobile2 = mobile.replace("+", "");

            StringBuilder mobileBusinessActive = new StringBuilder(mobile2.replace(" ", ""));

            String mobileBusinessActive2 = String.valueOf(mobileBusinessActive);

            // normalise to the international form with the 92 country code
            if (String.valueOf(mobileBusinessActive2.charAt(0)).equals("0")) {
                mobileBusinessActive2 = "92" + mobileBusinessActive2.substring(1);
            } else if (String.valueOf(mobileBusinessActive2.charAt(0)).equals("3")) {
                mobileBusinessActive2 = "92" + mobileBusinessActive2;
            }

            // If both apps are present, a bottom sheet with the files and number is opened; if
            // exactly one is present, the intent goes straight to it; if neither is, a toast is
            // shown.
            boolean isAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isAppInstalledBusines = appInstalledOrNot("com.whatsapp.w4b");
            if (isAppInstalled && isAppInstalledBusines) {
                WhatsAppSelectionToSendImagesBottomSheet bottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(this, files, mobileBusinessActive2, "");
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");

            } else if (isAppInstalled) {
                shareImageToWhatsapp(mobileBusinessActive2, "com.whatsapp");
            } else if (isAppInstalledBusines) {
                //Business App
                shareImageToWhatsapp(mobileBusinessActive2, "com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure in this method, including one thrown by shareImageToWhatsapp, ends as a
            // toast with the exception message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a share intent aimed at one WhatsApp package that carries the screenshot from files
     * and an invite text with the install link stored in preferences, falling back to a built-in
     * default link.
     */
    private void shareImageToWhatsapp(String mobile, String packageName) {
        String smsLink = SharedPreferenceClass.getValue("smsLink", "https://ledgerly.example/install");
        String mobile2 = "Free Ledgerly App\n" + smsLink;
        Intent whatsAppIntent = new Intent(Intent.ACTION_MAIN);
        String mobileBusinessActive = mobile + "@s.whatsapp.net";
        whatsAppIntent.putExtra("jid", mobileBusinessActive);
        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, mobile2);
        // Replaces the ACTION_MAIN given to the constructor; ACTION_SEND_MULTIPLE is the action
        // that takes a list in EXTRA_STREAM.
        whatsAppIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        whatsAppIntent.setPackage(packageName);
        whatsAppIntent.setType("image/jpeg");
        // Grants the receiving app read access to the FileProvider URIs in files; without it the
        // image cannot be opened.
        whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsAppIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // startActivity throws if the package cannot handle the intent; this method does not catch
        // that, but sendWhatsApp calls it inside its try.
        startActivity(whatsAppIntent);

    }

    /**
     * Sends a plain-text invoice notice through the system chooser, so the user can pick any app,
     * not only WhatsApp. The text combines the 92-prefixed number, the invoice number and
     * current_date_time.
     */
    private void Share(String phoneNumber, String balance, String date, String mobile) {
        try {
            String msg = "1Bill invoice has been created successfully against "+phoneNumber+". Now you can send money using any Mobile Banking application/Net Banking and entering this invoice number "+balance+"" + " Date/Time" + current_date_time();
            Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
            whatsAppIntent.setType("text/plain");
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT,msg );
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(whatsAppIntent,"Select"));

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Asks the server to run an inquiry for one invoice number under the stored user and wallet 1.
     * On a 200 reply it appends a partial model to the shared list without touching the adapter or
     * the empty-state view.
     */
    private void getReqInquiry() {

        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        final String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String user = SharedPreferenceClass.getValue("atUserId", "");

        String url = Urls.urls+"api/oneBill/sendRequestToInquiry?userId="+user+"&walletId=1&invoice_number=02299010000018";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            String message = obj.getString("message");

                            if (code == 200) {

                                // Fields not read here, such as total_amount, invoice_key and
                                // created_at, are left unset on the model.
                                JSONObject dataobj = obj.getJSONObject("data");
                                String customer_email = dataobj.getString("customer_email");
                                String customer_mobile = dataobj.getString("customer_mobile");
                                String expiry_date = dataobj.getString("expiry_date");
                                String due_date = dataobj.getString("due_date");
                                String payment_link = dataobj.getString("payment_link");
                                String invoice_ref_id = dataobj.getString("invoice_ref_id");
                                String invoice_id = dataobj.getString("invoice_id");
                                String invoice_number = dataobj.getString("invoice_number");
                                String status = dataobj.getString("status");

                                WalletDetailModel heroes = new WalletDetailModel();
                                heroes.setCustomer_email(customer_email);
                                heroes.setCustomer_mobile(customer_mobile);
                                heroes.setExpiry_date(expiry_date);
                                heroes.setDue_date(due_date);
                                heroes.setPayment_link(payment_link);
                                heroes.setInvoice_ref_id(invoice_ref_id);
                                heroes.setInvoice_id(invoice_id);
                                heroes.setInvoice_number(invoice_number);
                                heroes.setStatus(status);
                                list.add(heroes);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sits after the try, so the progress dialog closes whether parsing
                        // succeeded or threw.
                        progressDialog.dismiss();
                    }
                },


                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        try {
                            Toast.makeText(GetAllReq.this, error.toString(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", token);
                return params;
            }

        };



        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Same single-attempt policy as getallreq: one try that may wait up to 200 seconds, with
        // caching turned off below.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
}
