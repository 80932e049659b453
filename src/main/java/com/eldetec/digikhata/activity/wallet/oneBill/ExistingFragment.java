/*
 * Lists the user's 1Bill requests from the wallet API in a RecyclerView, newest first, and shows a
 * detail dialog for one request fetched again by its invoice key. Both network calls are Volley
 * POSTs that carry a bearer token from shared preferences, make a single attempt and wait up to
 * 200 seconds; a 403 on the list call is passed to the host activity. The detail and success
 * dialogs can save a view as a JPEG in the external cache and hand it to WhatsApp or WhatsApp
 * Business through a FileProvider URI, or share plain text through the system chooser. The files
 * list is shared state: sendWhatsApp fills it and shareImageToWhatsapp reads it, so they must run
 * in that order. The host activity must be a ParentClass, because several methods cast
 * requireActivity() to it.
 */
package com.eldetec.digikhata.activity.wallet.oneBill;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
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

public class ExistingFragment extends Fragment {
    RecyclerView reyclerView;
    /**
     * Content URIs of the image being sent. sendWhatsApp clears and refills it on each send, so it
     * holds at most the one current screenshot.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    OneBillAdapter oneBillAdapter;
    /**
     * Backing list for the adapter. onViewCreated replaces it and getallreq fills it from the
     * server response.
     */
    ArrayList<WalletDetailModel> list;
    ImageButton backB;
    LinearLayout linearProgress, linearSS, linearNO;
    /**
     * Created in onViewCreated. getIndividualRequest calls show() on it, so that method must not
     * run before the view exists.
     */
    private ProgressDialog progressDialog;
    /**
     * Mobile is set by showInvoice. The dialog's click listeners read this field when they are
     * clicked, so they see the value from the most recent showInvoice call.
     */
    String Mobile, lan;
    /**
     * dialogSuccess is kept in a field so the cross button's listener can dismiss the
     * non-cancelable success dialog.
     */
    Dialog dialog,dialogSuccess;
    /**
     * sendWhatsApp sets this to false each time it prepares an image.
     */
    public boolean Minimize;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_existing,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here so that getIndividualRequest, which only shows and dismisses it, always has
        // an instance.
        progressDialog = new ProgressDialog(requireActivity());

        reyclerView = view.findViewById(R.id.reyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        linearProgress = view.findViewById(R.id.linearProgress);
        // A new list on each view creation means a recreated view does not add the server entries
        // on top of the old ones.
        list = new ArrayList<>();
        // The request runs asynchronously and its listener posts back on the main thread, so the
        // layout manager set on the next line is in place before the adapter is attached.
        getallreq();
        reyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity()));

    }
    /**
     * Only the first argument goes into the shared text. With the ones here, dialogSuccess shares
     * the voucher SMS and showInvoice shares the normalised customer number. The chooser is titled
     * "Select", and any exception from starting it is shown as a toast.
     */
    private void Share(String amount, String type, String date, String number) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, amount);

        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(share, "Select"));
        } catch (Exception e) {
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the inline progress bar, posts for all requests of wallet 1 for the stored user id,
     * and turns each JSON entry into a WalletDetailModel. It then attaches a new OneBillAdapter
     * and switches the empty-state view. Every outcome (success, parse failure, network error)
     * hides the progress bar again.
     */
    private void getallreq() {
        linearProgress.setVisibility(View.VISIBLE);
        // If no token is stored, the header is just "Bearer " followed by the empty default.
        String enccc = "Bearer "+SharedPreferenceClass.getValue("atToken", "");
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        // The wallet id is fixed at 1, and the user id is appended to the query string without URL
        // encoding.
        String urlllll = Urls.urls + "api/oneBill/getAllRequest?walletId=1&userId="+userID;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlllll,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // A response without an integer "code" throws here. The catch below
                            // then skips every later step except hiding the progress bar.
                            int code = jsonObject1.getInt("code");
                            String message = jsonObject1.getString("message");

                            if (code == 200) {

                                JSONArray jsonArray = jsonObject1.getJSONArray("data");

                                int i =0;
                                // Each field is read with a strict getter, so a missing key or a
                                // non-numeric total_amount or partial_payment throws and stops the
                                // loop. Entries added before that stay in the list, but no adapter
                                // is attached for this response.
                                while (i< jsonArray.length()) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);


                                    String id = jsonObject.getString("walletTransactionId");
                                    String customer_email = jsonObject.getString("customer_email");

                                    String customer_mobile = jsonObject.getString("customer_mobile");
                                    String bill_category = jsonObject.getString("bill_category");
                                    String due_in_days = jsonObject.getString("due_in_days");
                                    String billing_month = jsonObject.getString("billing_month");
                                    String expires_in_days = jsonObject.getString("expires_in_days");
                                    String expiry_date = jsonObject.getString("expiry_date");
                                    String due_date = jsonObject.getString("due_date");
                                    String payment_link = jsonObject.getString("payment_link");
                                    String invoice_ref_id = jsonObject.getString("invoice_ref_id");
                                    String invoice_id = jsonObject.getString("invoice_id");
                                    String invoice_number = jsonObject.getString("invoice_number");
                                    String invoice_key = jsonObject.getString("invoice_key");
                                    String status = jsonObject.getString("status");
                                    String created_at = jsonObject.getString("created_at");
                                    double total_amount = jsonObject.getDouble("total_amount");
                                    int partial_payment = jsonObject.getInt("partial_payment");


                                    WalletDetailModel walletDetailModel = new WalletDetailModel();

                                    walletDetailModel.setWalletTransactionId(id);
                                    walletDetailModel.setCustomer_email(customer_email);
                                    walletDetailModel.setCustomer_mobile(customer_mobile);
                                    walletDetailModel.setBill_category(bill_category);
                                    walletDetailModel.setDue_in_days(due_in_days);
                                    walletDetailModel.setBilling_month(billing_month);
                                    walletDetailModel.setExpires_in_days(expires_in_days);
                                    walletDetailModel.setExpiry_date(expiry_date);
                                    walletDetailModel.setDue_date(due_date);
                                    walletDetailModel.setPayment_link(payment_link);
                                    walletDetailModel.setInvoice_key(invoice_key);
                                    walletDetailModel.setInvoice_ref_id(invoice_ref_id);
                                    walletDetailModel.setInvoice_id(invoice_id);
                                    walletDetailModel.setInvoice_number(invoice_number);
                                    walletDetailModel.setStatus(status);
                                    walletDetailModel.setTotal_amount(total_amount);
                                    walletDetailModel.setCreated_at(created_at);
                                    walletDetailModel.setPartial_payment(partial_payment);

                                    list.add(walletDetailModel);

                                    i++;
                                }
                                // Reverses the server's order for display, so a response of A, B,
                                // C appears as C, B, A.
                                Collections.reverse(list);
                                oneBillAdapter = new OneBillAdapter(list,requireActivity(),ExistingFragment.this);
                                reyclerView.setAdapter(oneBillAdapter);
                                // Shows the empty-state layout only when the response held no
                                // entries.
                                if (list.size() == 0) {
                                    linearNO.setVisibility(View.VISIBLE);
                                } else {
                                    linearNO.setVisibility(View.GONE);
                                }
                            } else if (code == 403) {
                                ((ParentClass)requireActivity()).otppin(requireActivity(), "");
                            }
                            // Runs for every parsed code, not only 200. A 403 or any other code
                            // with nothing loaded therefore shows the empty-state view.
                            if (list.size() == 0) {
                                linearNO.setVisibility(View.VISIBLE);
                            } else {
                                linearNO.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after both a normal parse and a caught exception, so the
                        // progress bar never stays visible after a response arrives.
                        linearProgress.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // On a network or HTTP error the empty-state view is shown whatever the list
                    // already holds.
                    linearNO.setVisibility(View.VISIBLE);
                    linearProgress.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> param = new HashMap<String, String>();
                param.put("authorization", enccc);
                return param;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        // A 200000 ms timeout with zero retries means exactly one attempt. The backoff multiplier
        // has no effect because no retry happens.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each call goes to the server instead of reusing an earlier response.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }
    /**
     * Sends a JPEG screenshot of screen (the dialog whose WhatsApp button was tapped) plus msg to
     * WhatsApp.
     */
    private void sendWhatsApp(View screen, String number, String msg) {

        // Renders the given view into a bitmap. The image is whatever the dialog shows at the
        // moment of the tap.
        Bitmap bitmap = Screenshot.takeScreenshot(screen);

        try {
            // The file name is fixed, so each send overwrites the previous screenshot in the
            // external cache directory.
            File file = new File(requireActivity().getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            // JPEG quality 100 is the highest setting. The stream is flushed and closed before the
            // file is turned into a URI, so the receiving app reads the complete image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            // Cleared before adding so that only the screenshot just written is attached, never
            // one from an earlier send.
            files.clear();
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws and the catch below shows it as a toast.
            Uri uri = FileProvider.getUriForFile(requireActivity(), "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);

            boolean isWhatsAppInstalled = ((ParentClass) requireActivity()).appInstalledOrNot("com.whatsapp");
            boolean isSB = ((ParentClass) requireActivity()).appInstalledOrNot("com.whatsapp.w4b");
            // When both apps are installed, the bottom sheet receives the same files list and
            // message and lets the user pick an app. Otherwise the one installed app is targeted
            // directly, and with neither installed a toast is shown.
            if (isWhatsAppInstalled && isSB) {
                // Both WhatsApp and WA Business are installed
                // Show bottom sheet to switch between both
                new WhatsAppSelectionToSendImagesBottomSheet(requireActivity(), files, "", msg)
                        .show(getParentFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else {
                if (isWhatsAppInstalled) {
                    // WhatsApp is installed
                    shareImageToWhatsapp("", "com.whatsapp", msg);
                } else if (isSB) {
                    // WA Business is installed
                    shareImageToWhatsapp("", "com.whatsapp.w4b", msg);
                } else {
                    // Show toast that none of WhatsApp accounts installed
                    Toast.makeText(requireActivity(), "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Catches failures from writing the file, building the URI or starting the share
            // activity, including those thrown inside shareImageToWhatsapp.
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Builds a multi-image send Intent aimed at one package (com.whatsapp or com.whatsapp.w4b) and
     * starts it with the shared files list. Every call here passes an empty number.
     */
    private void shareImageToWhatsapp(String number, String app, String msg) {
        Intent whatsapp = new Intent(Intent.ACTION_MAIN);
        // ViewUtils.putConcatExtra receives the number, the "@s.whatsapp.net" suffix and the key
        // "jid" for this Intent.
        ViewUtils.putConcatExtra(number, "@s.whatsapp.net", whatsapp, "jid");
        whatsapp.putExtra(Intent.EXTRA_TEXT, msg);
        // The Intent was created with ACTION_MAIN. It is switched to ACTION_SEND_MULTIPLE, the
        // action that carries a list of streams in EXTRA_STREAM.
        whatsapp.setAction(Intent.ACTION_SEND_MULTIPLE);
        whatsapp.setPackage(app);
        whatsapp.setType("image/jpeg");
        // Grants the target app read access to the FileProvider content URIs in EXTRA_STREAM.
        // Without it the app could not open the image.
        whatsapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsapp.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // Not wrapped in its own try. Its only caller invokes it inside a try, so a missing target
        // activity ends up as a toast there.
        startActivity(whatsapp);
    }

    /**
     * Shows a non-cancelable dialog for a created voucher. availableCash is displayed and copied
     * as the voucher number, invoiceId is shown as the expiry date, and amount is formatted as the
     * headline figure. The dialog's WhatsApp and share buttons send the same SMS-style text.
     */
    public void dialogSuccess(String amount, String availableCash, String creditAmount, String invoiceId) {

        // Message sent by both the WhatsApp and share buttons. It is built once, so every later
        // tap sends the same text.
        String  sms = "1Bill voucher has been created successfully. Pay this " +
                "voucher using any Mobile Banking App & select 1Bill\n" +
                "Voucher number: " + availableCash + "\n" +
                "Expiry Date: " + invoiceId;


        // Builds a JSON payload with the voucher number, the current date-time and the phone
        // number. Any exception while building it is printed, and the dialog setup continues.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("load_num",Long.parseLong(""));
            jsonObject1.put("datetime",((ParentClass)requireActivity()).current_date_time());
            jsonObject1.put("invoice_num",availableCash);
            jsonObject1.put("sentTo",Long.parseLong(""));
            jsonObject1.put("number",Long.parseLong(MyApplication.phone_without_plus));
            jsonObject1.put("ver","9.2.0");


            jsonObject.put("data",jsonObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogSuccess = new Dialog(requireActivity());
        dialogSuccess.setContentView(R.layout.dialog_1bill_succcessfully);
        // Back and outside taps do not close the dialog, so the cross button is the only way out.
        dialogSuccess.setCancelable(false);
        // Stretches the dialog to full screen width, with height following its content.
        dialogSuccess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvamount = dialogSuccess.findViewById(R.id.tvamount);
        TextView tvdigiaccount = dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView tvnumber = dialogSuccess.findViewById(R.id.tvnumber);
        TextView tvDate = dialogSuccess.findViewById(R.id.tvdate);
        TextView tvdone = dialogSuccess.findViewById(R.id.tvdone);
        TextView tvPayment = dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView txtSMS = dialogSuccess.findViewById(R.id.txtsms);
        TextView tvsnum = dialogSuccess.findViewById(R.id.tvsnum);
        TextView invoiceNum = dialogSuccess.findViewById(R.id.tvinvoiceNum);
        TextView invoiceNum1 = dialogSuccess.findViewById(R.id.tvinvoiceNum2);
        TextView tvText = dialogSuccess.findViewById(R.id.tvtxt);

        invoiceNum.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.VISIBLE);
        invoiceNum1.setVisibility(View.VISIBLE);

        // The voucher number appears here, and the copy button below places the same value on the
        // clipboard.
        invoiceNum.setText(availableCash);

        ImageView ibanCopy = dialogSuccess.findViewById(R.id.ivIbanCopy);
        ibanCopy.setVisibility(View.VISIBLE);
        ibanCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("label", availableCash);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(requireActivity(), "Copied!", Toast.LENGTH_SHORT).show();
            }
        });

        TextView tvsecure = dialogSuccess.findViewById(R.id.txtsecure);
        ImageView btnCross = dialogSuccess.findViewById(R.id.btncross);
        TextView tvsmsnum = dialogSuccess.findViewById(R.id.tvsmsnum);
        LinearLayout layoutwhatsapp = dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout layoutshare = dialogSuccess.findViewById(R.id.share);
        LinearLayout linearSteps = dialogSuccess.findViewById(R.id.linearsteps);
        linearSteps.setVisibility(View.VISIBLE);
        LinearLayout linearBalance = dialogSuccess.findViewById(R.id.linearBalance);
        TextView txtNumber = dialogSuccess.findViewById(R.id.txtnumber);
        txtNumber.setText("1Bill voucher successfully created");
        // Stored in a field because the WhatsApp listener below captures this section of the
        // dialog as the shared image.
        linearSS = dialogSuccess.findViewById(R.id.linearSS);

        ((ParentClass) requireActivity()).LastDigiTrx();
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSuccess.dismiss();
            }
        });

        Locale usLocale = Locale.US;
        // amount must parse as a double or this throws, and the dialog is not shown. US grouping
        // gives "12500" as "12,500" and "1234.5" as "1,234.5".
        String sdata = NumberFormat.getNumberInstance(usLocale).format(Double.parseDouble(amount));
        // Amount
        tvamount.setText(sdata);

        tvnumber.setText(MyApplication.phone_without_plus);


        // Reformats the current date-time into a form like "Mon, 05 Jan 24 • 03:30 PM" and passes
        // it to Share as its date argument.
        String date = ((ParentClass)requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE" + ", " + "dd" + ' ' + "MMM" + " " + "yy" + " • " + "hh:mm" + ' ' + "aa",((ParentClass)requireActivity()).current_date_time());
        tvDate.setText("Expiry Date: " + invoiceId);

        tvsmsnum.setText(" ");

        layoutwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures linearSS, not the whole dialog, and sends it with the voucher SMS as
                // the accompanying text.
                sendWhatsApp(linearSS, "", sms);
            }
        });


        layoutshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Share(sms, String.valueOf(creditAmount), date, "");
            }
        });



        // The balance section is hidden before the dialog is shown.
        linearBalance.setVisibility(View.GONE);
        dialogSuccess.show();

    }

    /**
     * Shows a blocking progress dialog and posts for one request by its invoice key in wallet 1.
     * On code 200 it builds a WalletDetailModel from "data" and opens showInvoice. It is public
     * and takes only the key.
     */
    public void getIndividualRequest(String invoice_key) {

        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        progressDialog.setCancelable(false);
        progressDialog.show();
        String enccc = "Bearer "+SharedPreferenceClass.getValue("atToken", "");
        String userID = SharedPreferenceClass.getValue("atUserId", "");
        // The key goes into the query string without URL encoding.
        String urlllll = Urls.urls + "api/oneBill/getIndividualRequest?invoice_key="+invoice_key+"&walletId=1";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlllll,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            int code = jsonObject1.getInt("code");
                            String message = jsonObject1.getString("message");

                            // Only code 200 opens the detail dialog. Any other code just closes
                            // the progress dialog, with no message to the user.
                            if (code == 200) {

                                JSONObject jsonObject = jsonObject1.getJSONObject("data");


                                        // Same strict field mapping as in getallreq. A missing key
                                        // or a non-numeric amount throws, so no dialog is shown
                                        // and only the progress dialog is dismissed.
                                        String id = jsonObject.getString("walletTransactionId");
                                        String customer_email = jsonObject.getString("customer_email");

                                        String customer_mobile = jsonObject.getString("customer_mobile");
                                        String bill_category = jsonObject.getString("bill_category");
                                        String due_in_days = jsonObject.getString("due_in_days");
                                        String billing_month = jsonObject.getString("billing_month");
                                        String expires_in_days = jsonObject.getString("expires_in_days");
                                        String expiry_date = jsonObject.getString("expiry_date");
                                        String due_date = jsonObject.getString("due_date");
                                        String payment_link = jsonObject.getString("payment_link");
                                        String invoice_ref_id = jsonObject.getString("invoice_ref_id");
                                        String invoice_id = jsonObject.getString("invoice_id");
                                        String invoice_number = jsonObject.getString("invoice_number");
                                        String invoice_key = jsonObject.getString("invoice_key");
                                        String status = jsonObject.getString("status");
                                        String created_at = jsonObject.getString("created_at");
                                        double total_amount = jsonObject.getDouble("total_amount");
                                        int partial_payment = jsonObject.getInt("partial_payment");


                                        WalletDetailModel walletDetailModel = new WalletDetailModel();

                                        walletDetailModel.setWalletTransactionId(id);
                                        walletDetailModel.setCustomer_email(customer_email);
                                        walletDetailModel.setCustomer_mobile(customer_mobile);
                                        walletDetailModel.setBill_category(bill_category);
                                        walletDetailModel.setDue_in_days(due_in_days);
                                        walletDetailModel.setBilling_month(billing_month);
                                        walletDetailModel.setExpires_in_days(expires_in_days);
                                        walletDetailModel.setExpiry_date(expiry_date);
                                        walletDetailModel.setDue_date(due_date);
                                        walletDetailModel.setPayment_link(payment_link);
                                        walletDetailModel.setInvoice_key(invoice_key);
                                        walletDetailModel.setInvoice_ref_id(invoice_ref_id);
                                        walletDetailModel.setInvoice_id(invoice_id);
                                        walletDetailModel.setInvoice_number(invoice_number);
                                        walletDetailModel.setStatus(status);
                                        walletDetailModel.setTotal_amount(total_amount);
                                        walletDetailModel.setCreated_at(created_at);
                                        walletDetailModel.setPartial_payment(partial_payment);

                                        showInvoice(walletDetailModel);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after a 200, another code or a parse failure, so the non-cancelable
                        // progress dialog is always released once a response arrives.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Shows the Volley error's string form as a long toast. The try keeps a
                    // failure here from escaping the callback, for example requireActivity()
                    // throwing when the fragment is no longer attached.
                    Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> param = new HashMap<String, String>();
                param.put("authorization", enccc);
                return param;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    /**
     * Fills a detail dialog from one model: billing month, expiry date, invoice number and
     * reference, status, total amount and customer number. It wires WhatsApp and share actions
     * that use the customer number stored in the Mobile field.
     */
    public void showInvoice(WalletDetailModel walletDetailModel){

        Dialog dialog=new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_one_bill);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        TextView txteAmount = dialog.findViewById(R.id.txteamount);
        TextView tvNetwork = dialog.findViewById(R.id.tvnetwork);
        TextView tvNum = dialog.findViewById(R.id.tvnumber);
        TextView txtStatus = dialog.findViewById(R.id.txtstatus);
        TextView tvStatus = dialog.findViewById(R.id.tvStatus);
        TextView tvExpDate = dialog.findViewById(R.id.tvExpdate);
        TextView tvReason = dialog.findViewById(R.id.tvReason);
        TextView txtExpDate = dialog.findViewById(R.id.txtExpdate);
        TextView tvpaid = dialog.findViewById(R.id.tvpaid);
        TextView txtpaid = dialog.findViewById(R.id.txtpaid);
        View view = dialog.findViewById(R.id.view);
        // Hides the separator view for this layout.
        view.setVisibility(View.GONE);
        TextView tvAccBalance = dialog.findViewById(R.id.tvAccBalance);
        ImageView btnCross = dialog.findViewById(R.id.btncross);
        ImageView ivNetwork = dialog.findViewById(R.id.ivnetwork);
        LinearLayout linearAmount = dialog.findViewById(R.id.lineareAmount);
        LinearLayout linearTotal = dialog.findViewById(R.id.linearTotalAmount);
        LinearLayout linearAcc = dialog.findViewById(R.id.rlaccbalance);
        LinearLayout linearReason = dialog.findViewById(R.id.lineareReson);
        TextView txteDetail = dialog.findViewById(R.id.txteDetail);
        LinearLayout share = dialog.findViewById(R.id.share);
        LinearLayout linearPaidAmount = dialog.findViewById(R.id.linearPaidAmount);
        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);
        TextView tvDate = dialog.findViewById(R.id.tvdate);

        // With the cross hidden and the dialog still cancelable by default, back or an outside tap
        // is the way to close it.
        btnCross.setVisibility(View.GONE);

        TextView txtEload = dialog.findViewById(R.id.txteload);
        TextView tvCommision = dialog.findViewById(R.id.tvcommision);
        TextView txtCharges = dialog.findViewById(R.id.txtcharges);
        TextView txthCharges = dialog.findViewById(R.id.txthcarges);
        TextView tvConfirm = dialog.findViewById(R.id.tvconfirm);

        // Converts billing_month from "yyyy-MM" into an abbreviated month name followed by the
        // four-digit year.
        String date = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM", "MMM yyyy", walletDetailModel.getBilling_month());
        tvDate.setText(date);

        tvExpDate.setText(walletDetailModel.getExpiry_date());

        // The confirm button is hidden, so its dismiss listener below only matters if the button
        // is shown again.
        tvConfirm.setVisibility(View.GONE);
        try {
            String language = SharedPreferenceClass.getValue("language", "");
            // For the stored right-to-left language codes (ur, ps, fa, sd, ar), only these fields
            // are flipped to RTL direction. Any other or empty code keeps the layout default.
            if(language.equals("ur") || language.equals("ps") || language.equals("fa") || language.equals("sd") || language.equals("ar")) {
                txteAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvDate.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvAccBalance.setTextDirection(View.TEXT_DIRECTION_RTL);
                txthCharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvNetwork.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtpaid.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtExpDate.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtCharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvExpDate.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvNetwork.setText(walletDetailModel.getInvoice_number());

        // The status is compared in lowercase, so "SUCCESS" and "Success" both match. An unknown
        // value is shown as received in the heading colour, and a null or empty status leaves
        // tvStatus as the layout set it.
        String status = null;
        if (walletDetailModel.getStatus() != null && !walletDetailModel.getStatus().isEmpty()) {
            status = walletDetailModel.getStatus().toLowerCase();
            if (status.equals("success")) {
                tvStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                tvStatus.setText("Success");
            } else if (status.equals("pending")) {
                tvStatus.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                tvStatus.setText("Pending");
            } else if (status.equals("cancelled")) {
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                tvStatus.setText("Cancelled");
            } else if (status.equals("declined")) {
                tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                tvStatus.setText("Declined");
            } else {
                tvStatus.setTextColor(getResources().getColor(R.color.headingTxtColor));
                tvStatus.setText(walletDetailModel.getStatus());
            }
        }

        // The customer mobile is passed through ParentClass.remove92 before display and sharing.
        Mobile = walletDetailModel.getCustomer_mobile();
        Mobile = ((ParentClass)requireActivity()).remove92(Mobile);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the rlScreen section of this dialog and sends it with an empty message,
                // so only the image goes out.
                sendWhatsApp(dialog.findViewById(R.id.rlScreen), "0"+Mobile, "");

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strips "+" and spaces from the formatted number, then gives it a 92 prefix. A
                // leading 0 is replaced, so "03001234567" becomes "923001234567", and a leading 3
                // gets 92 added in front, so "3001234567" becomes "923001234567". Any other first
                // digit is left as it is.
                String num1 = ((ParentClass) requireActivity()).formatPhone(Mobile);
                num1 = num1.replace("+", "");
                num1 = num1.replace(" ", "");
                // Normalise to the 92 country prefix
                if (BusinessUtils.isCharAtEqual(num1, 0, "0")) {
                    num1 = "92" + num1.substring(1);
                } else if (BusinessUtils.isCharAtEqual(num1, 0, "3")) {
                    num1 = "92".concat(num1);
                }

                // The normalised number num1 is the first argument, so it is the text that Share
                // sends.
                Share(num1,String.valueOf(walletDetailModel.getTotal_amount()),walletDetailModel.getExpiry_date(),"0"+Mobile);
            }
        });


        linearReason.setVisibility(View.GONE);

        // Prefixes "Rs. " to the US-grouped total, so 1500.0 is shown as "Rs. 1,500" and 1234.56
        // as "Rs. 1,234.56".
        String totalAmount = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(walletDetailModel.getTotal_amount());
        txthCharges.setText(walletDetailModel.getInvoice_ref_id());

        txteAmount.setText(String.valueOf(totalAmount));

        linearAcc.setVisibility(View.GONE);


        // Shows the number with one leading 0. "3001234567" is displayed as "03001234567", and a
        // number that already starts with 0 is displayed unchanged.
        if (Mobile.charAt(0) == '0') {
            tvNum.setText(Mobile);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("0");
            stringBuilder.append(Mobile);
            tvNum.setText(stringBuilder);
        }

        // The dialog is shown only after all views and listeners are set.
        dialog.show();

    }
}
