/*
 * Collects a bill amount, an email and a mobile number, checks the amount against limits kept in
 * shared preferences, and confirms the amount with percentage charges in a dialog. It then POSTs a
 * voucher-creation request and shows the returned voucher number, which the user can copy, share
 * as text or send as a screenshot through WhatsApp. Text watchers copy the inputs into the
 * accAmount, accEmail and accMobile fields, and the next button, dialogMpin, OneBill and
 * dialogSuccess all read those copies. The required order is onViewCreated, then the next button,
 * then dialogMpin's confirm action, then OneBill, whose response leads to dialogSuccess,
 * prompterror or otppin. payFastSlabs starts separately when the view is created and fills list
 * with charge slabs.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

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
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every method assumes the host activity is a ParentClass, because they cast requireActivity() to
 * it for the network check, phone formatting, dates and analytics.
 */
public class OneBillFragment extends Fragment {
    ImageView btn_back, ivClearAccNum, ivClearAmount, ivClearCnic, ivClearEmail, ivClearMobileNum, accImg;
    Button btnnext;
    String lan;
    /**
     * Snapshots of the form fields, taken by the text watchers; the dialogs and the request read
     * these copies, so they hold whatever the most recent watcher callback stored.
     */
    String accNum, accAmount, accMobile, accCnic, accEmail;
    EditText etAccNumber, etAmount, etCnic, etemail, etMobile;
    CheckBox btnpartial;
    ProgressDialog progressDialog;
    ArrayList<bankModel> list;
    ArrayList<bankModel> recyclerlist;
    /**
     * Set to false when the success, error or WhatsApp flows close.
     */
    boolean Minimize;
    Dialog dialogSuccess, dialog, dialogerror;
    LinearLayout linearSS;
    /**
     * Content URIs passed as EXTRA_STREAM to the share intent or the selection bottom sheet;
     * sendWhatsApp clears it and adds one screenshot URI before each send.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    double charges;
    /**
     * partialPayment holds "0" or "1", following the checkbox, and OneBill sends it as the
     * partial_payment query parameter.
     */
    String img, type2, partialPayment;

    ImageButton ibSettings;
    RelativeLayout emails;
    /**
     * Read from preferences; when it is non-empty and has no '0' character, it prefills the email
     * and hides the email row.
     */
    private String email_required;
    /**
     * Limits are kept as strings and parsed with Double.parseDouble at each use; empty preference
     * values fall back to 10000 and 250000 in onViewCreated.
     */
    String oneBill_minLimit, oneBill_maxLimit, oneBill_charges, oneBill_Msg;
    /**
     * Percentage rate applied in dialogMpin; it stays 0 when no charges preference is stored.
     */
    double oneBill_charges_double = 0;

    /**
     * Sends the invoice text as plain text through the system chooser; if starting the activity
     * throws, the exception is shown as a toast instead.
     */
    private void Share(String invoice, String charge, String amount, String customerName) {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, invoice);//String to share
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Select"));
        } catch (Exception e) {
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds the confirmation dialog from the accAmount snapshot, showing the amount, charges and
     * total. accAmount must hold a number here, because the parse on the display line below is
     * unguarded; btnnext's click handler has already parsed it before calling this method.
     */
    private void dialogMpin() {
        Locale locale = Locale.US;

        final Dialog dialogtwo = new Dialog(requireActivity());
        dialogtwo.setContentView(R.layout.dialog_mpin);

        double amount = 0;
        if (accAmount != null && !accAmount.isEmpty())
            amount = Double.parseDouble(accAmount);

        dialogtwo.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The dialog can't be dismissed by back or an outside tap, so it closes only through the
        // cross, cancel or confirm handlers below.
        dialogtwo.setCancelable(false);
        TextView tvAmount2 = (TextView) dialogtwo.findViewById(R.id.tvAmount);
        TextView accNumber = (TextView) dialogtwo.findViewById(R.id.accNumber);

        TextView tvConfirm = (TextView) dialogtwo.findViewById(R.id.tvConfirm);
        TextView txteload = (TextView) dialogtwo.findViewById(R.id.txteload);
        TextView txtenewtwork = (TextView) dialogtwo.findViewById(R.id.txtenewtwork);
        TextView txtphone = (TextView) dialogtwo.findViewById(R.id.txtphone);
        TextView tvReqMPIN = (TextView) dialogtwo.findViewById(R.id.tvReqMPIN);
        TextView txtcharges = (TextView) dialogtwo.findViewById(R.id.txtCharges);
        TextView tvcharges = (TextView) dialogtwo.findViewById(R.id.tvcharges);
        LinearLayout linearCharges = (LinearLayout) dialogtwo.findViewById(R.id.linearCharges);
        LinearLayout equalLayout = (LinearLayout) dialogtwo.findViewById(R.id.linearTotal);
        TextView txtTotal = (TextView) dialogtwo.findViewById(R.id.txtTotal);
        TextView tvtotal = (TextView) dialogtwo.findViewById(R.id.tvtotal);

        // US grouping inserts thousands separators, so an amount of 25000 is shown as "Rs.
        // 25,000".
        tvAmount2.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(locale).format(Double.parseDouble(accAmount))));

        ImageView ivsource = (ImageView) dialogtwo.findViewById(R.id.ivsource);
        ImageView ivsources = (ImageView) dialogtwo.findViewById(R.id.ivsources);
        ImageView btncross = (ImageView) dialogtwo.findViewById(R.id.btncross);
        TextView tvCancel = (TextView) dialogtwo.findViewById(R.id.tvCancel);

        txteload.setText(getString(R.string.amount));
        txtphone.setText(getString(R.string.mobile_number));
        txtphone.setVisibility(View.GONE);

        double chargesLabel = 0;
        double amount2 = Double.parseDouble(accAmount);

        if (amount2 > 0 && oneBill_charges_double > 0) {
            // charges are a percentage of the amount
            chargesLabel = (oneBill_charges_double / 100) * amount2;
            linearCharges.setVisibility(View.VISIBLE);
            equalLayout.setVisibility(View.VISIBLE);
            // Example: a rate of 1.5 and an amount of 20000 give charges of 300, shown as Rs. 300
            // with a total of Rs. 20,300. The default number instance keeps up to three fraction
            // digits.
            String amountResult = "Rs. " + NumberFormat.getNumberInstance(locale).format(Math.abs(chargesLabel));
            String result = "Rs. " + NumberFormat.getNumberInstance(locale).format(Math.abs(amount2 + chargesLabel));
            tvcharges.setText(String.valueOf(amountResult));
            tvtotal.setText(String.valueOf(result));
        } else {
            linearCharges.setVisibility(View.VISIBLE);
            linearCharges.setVisibility(View.VISIBLE);
            String amountResult = "Rs. " + NumberFormat.getNumberInstance(locale).format(Math.abs(0));
            String result = "Rs. " + NumberFormat.getNumberInstance(locale).format(Math.abs(amount2));
            tvcharges.setText(String.valueOf(amountResult));
            tvtotal.setText(String.valueOf(result));
        }

        try {
            // These language codes use right-to-left scripts, so the money fields switch to RTL
            // direction; any exception here only skips the direction change and the dialog still
            // opens.
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {
                tvAmount2.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvcharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvtotal.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Re-enabling btnnext lets the user edit the form and try again after backing out of the
        // confirmation.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnnext.setEnabled(true);
                dialogtwo.dismiss();
            }
        });

        ivsource.setImageResource(R.drawable.ic___bill);
        ivsources.setVisibility(View.GONE);
        ivsource.setVisibility(View.VISIBLE);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnnext.setEnabled(true);
                dialogtwo.dismiss();
            }
        });


        tvReqMPIN.setText(R.string.create_voucher);
        tvReqMPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voucher is requested only when the host reports a connection; otherwise the
                // dialog stays open and a toast is shown.
                if (!((ParentClass) requireActivity()).isOnline()) {
                    Toast.makeText(requireActivity(), "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                } else {
                    dialogtwo.dismiss();
                    // Without a stored user id, the host activity is finished instead of sending
                    // the request.
                    String userId = SharedPreferenceClass.getValue("atUserId", "");
                    if (userId != null && !userId.isEmpty()) {
                        btnnext.setEnabled(true);
                        // OneBill checks the email again before sending anything over the network.
                        OneBill();
                    } else {
                        ((ParentClass) requireActivity()).finish();
                    }
                }
            }
        });
        accNumber.setText(accMobile);

        dialogtwo.show();
    }

    /**
     * Shows the success dialog for the voucher in refID, with dueDate as the expiry line, and
     * builds the message mes that both the share and WhatsApp buttons send. mobileNum comes from
     * accMobile after the host's remove92 and formatPhone calls.
     */
    private void dialogSuccess(String amount, String refID, String expiryDate, String dueDate, String invoiceNumber) {
        String mobileNum = ((ParentClass) requireActivity()).formatPhone(((ParentClass) requireActivity()).remove92(accMobile));
        String mes = "1Bill voucher has been created successfully. Pay this voucher using any Mobile Banking App & select 1Bill\nVoucher number: " + refID + "\nExpiry Date: " + dueDate;
        JSONObject jData = new JSONObject();
        JSONObject jBody1 = new JSONObject();
        // Long.parseLong throws on any non-digit character in the formatted number; the catch only
        // logs it, so the dialog is still built.
        try {
            jBody1.put("load_num", Long.parseLong(mobileNum));
            jBody1.put("datetime", ((ParentClass) requireActivity()).current_date_time());
            jBody1.put("invoice_num", refID);
            jBody1.put("sentTo", Long.parseLong(mobileNum));
            jBody1.put("number", Long.parseLong(MyApplication.phone_without_plus));
            jBody1.put("ver", "9.2.0");
            jData.put("data", jBody1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept in a field so the cross handler can dismiss this instance.
        dialogSuccess = new Dialog(requireActivity());
        dialogSuccess.setContentView(R.layout.dialog_1bill_succcessfully);
        dialogSuccess.setCancelable(false);
        dialogSuccess.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        TextView tvamount = (TextView) dialogSuccess.findViewById(R.id.tvamount);
        TextView tvdigiaccount = (TextView) dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView tvtrx_id = (TextView) dialogSuccess.findViewById(R.id.tvnumber);
        TextView tvdate = (TextView) dialogSuccess.findViewById(R.id.tvdate);
        TextView tvdone = (TextView) dialogSuccess.findViewById(R.id.tvdone);
        TextView digiAccount = (TextView) dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView txtsms = (TextView) dialogSuccess.findViewById(R.id.txtsms);
        TextView tvsnum = (TextView) dialogSuccess.findViewById(R.id.tvsnum);
        TextView accNumber = (TextView) dialogSuccess.findViewById(R.id.tvinvoiceNum);
        TextView accNumbers = (TextView) dialogSuccess.findViewById(R.id.tvinvoiceNum2);
        TextView txtAco = (TextView) dialogSuccess.findViewById(R.id.tvtxt);

        accNumber.setVisibility(View.VISIBLE);
        txtAco.setVisibility(View.VISIBLE);
        accNumbers.setVisibility(View.VISIBLE);
        accNumber.setText(refID);
        ImageView ivdigiCopy = (ImageView) dialogSuccess.findViewById(R.id.ivIbanCopy);
        ivdigiCopy.setVisibility(View.VISIBLE);
        ivdigiCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the voucher number alone, as plain text, not the whole message.
                ClipData clip = ClipData.newPlainText("label", refID);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(requireActivity(), "Copied!", Toast.LENGTH_SHORT).show();
            }
        });
        TextView txtsecure = (TextView) dialogSuccess.findViewById(R.id.txtsecure);
        ImageView btncross = (ImageView) dialogSuccess.findViewById(R.id.btncross);
        TextView mobileNumber = (TextView) dialogSuccess.findViewById(R.id.tvsmsnum);
        LinearLayout btnwhatsapp = (LinearLayout) dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout btnshare = (LinearLayout) dialogSuccess.findViewById(R.id.share);
        LinearLayout linearSteps = (LinearLayout) dialogSuccess.findViewById(R.id.linearsteps);
        linearSteps.setVisibility(View.VISIBLE);
        LinearLayout linear_balance = (LinearLayout) dialogSuccess.findViewById(R.id.linearBalance);
        TextView number = (TextView) dialogSuccess.findViewById(R.id.txtnumber);
        number.setText("1Bill voucher successfully created");
        // linearSS is the region that sendWhatsApp screenshots, so it has to be assigned here
        // before the WhatsApp button can be used.
        linearSS = (LinearLayout) dialogSuccess.findViewById(R.id.linearSS);
        ((ParentClass) requireActivity()).LastDigiTrx();
        // Closing the success dialog sets MyApplication.goBack and finishes the host activity,
        // which ends the whole flow.
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSuccess.dismiss();
                Minimize = false;
                MyApplication.goBack = true;
                ((ParentClass) requireActivity()).finish();
            }
        });

        // Reformats the host's current timestamp from the "yyyy-MM-dd HH:mm:ss" pattern into a
        // weekday, day, month, two-digit year and 12-hour time.
        String current_date = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                "EEE, dd MMM yy \u2022 hh:mm aa", ((ParentClass) requireActivity()).current_date_time());
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares mes, which holds the voucher number and due date, as plain text.
                Share(mes, String.valueOf(expiryDate), current_date, "");
            }
        });
        mobileNumber.setText(" " + mobileNum);
        btnwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a screenshot of linearSS along with mes.
                sendWhatsApp(mobileNum, mes);
            }
        });
        // Uses the accAmount snapshot with US grouping, so 15000 shows as 15,000.
        tvamount.setText(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(accAmount)));
        tvtrx_id.setText(MyApplication.phone_without_plus);
        tvdate.setText("Expiry Date: " + dueDate);
        linear_balance.setVisibility(View.GONE);
        dialogSuccess.show();
    }

    /**
     * Shows the server's message in an error dialog; the transparent window background lets the
     * layout's own shape show through.
     */
    private void prompterror(String message) {
        dialogerror = new Dialog(requireActivity());
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        TextView tvmessage = (TextView) dialogerror.findViewById(R.id.tverrorDiscription);
        TextView tvheading = (TextView) dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView btncross = (ImageView) dialogerror.findViewById(R.id.btncross);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogerror.dismiss();
                Minimize = false;
            }
        });

        tvmessage.setText(message);
        dialogerror.show();
    }

    /**
     * Targets the package in temp with an ACTION_SEND carrying the message text and the URIs in
     * files; the jid extra is built from mobileNo and the suffix, and the callers here pass an
     * empty mobileNo.
     */
    private void sendToWhatsApp(String mobileNo, String message, String temp) {
        Intent share = new Intent(Intent.ACTION_MAIN);
        ViewUtils.putConcatExtra(mobileNo, "@s.whatsapp.net", share, "jid"); // phone number without "+" prefix
        share.putExtra(Intent.EXTRA_TEXT, message);
        // This replaces the ACTION_MAIN action the intent was constructed with, so the intent is
        // delivered as a send.
        share.setAction(Intent.ACTION_SEND);
        share.setPackage(temp);
        share.setType("image/jpeg");
        // The receiving app needs read permission to open the FileProvider URIs in EXTRA_STREAM.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(share);
    }

    /**
     * Screenshots linearSS into a JPEG in the external cache, wraps the file in a FileProvider URI
     * and hands it to whichever WhatsApp variant is installed. linearSS must already be set by
     * dialogSuccess.
     */
    private void sendWhatsApp(String mobileNo, String message) {
        Bitmap screenshot = Screenshot.takeScreenshot(linearSS);
        File imageFile = null;
        try {
            // A fixed file name means each send overwrites the previous screenshot.
            imageFile = new File(requireActivity().getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fos = new FileOutputStream(imageFile);

            // Quality 100 keeps the voucher text sharp in the image.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            Minimize = false;
            // Clearing first means only this screenshot is attached, even after repeated sends.
            files.clear();
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws, and the catch below turns that into a toast.
            Uri auth = FileProvider.getUriForFile(requireActivity(), "com.eldetec.digikhata.fileprovider", imageFile);
            files.add(auth);
            boolean whIsAppInstalledOrNot = ((ParentClass) requireActivity()).appInstalledOrNot("com.whatsapp");
            boolean whatsAppBusinessIsAppInstalledOrNot = ((ParentClass) requireActivity()).appInstalledOrNot("com.whatsapp.w4b");
            boolean gbWhatsAppIsAppInstalledOrNot = ((ParentClass) requireActivity()).appInstalledOrNot("com.gbwhatsapp");
            // When both the standard and business apps are present, the bottom sheet lets the user
            // choose between them; otherwise the order tried is standard, then the third variant,
            // then business.
            if (whIsAppInstalledOrNot && whatsAppBusinessIsAppInstalledOrNot) {
                new WhatsAppSelectionToSendImagesBottomSheet(requireActivity(), files, "", message).show(getParentFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whIsAppInstalledOrNot) {
                sendToWhatsApp("", message, "com.whatsapp");
            } else if (gbWhatsAppIsAppInstalledOrNot) {
                sendToWhatsApp("", message, "com.gbwhatsapp");
            } else if (whatsAppBusinessIsAppInstalledOrNot) {
                sendToWhatsApp("", message, "com.whatsapp.w4b");
            } else
                Toast.makeText(requireActivity(), "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure in writing, sharing or starting the activity is shown as a toast.
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends the voucher-creation request once accEmail matches the platform email pattern; if it
     * doesn't match, the email field gets an error and focus and no request is sent. The response
     * code in the body selects the outcome: 200 shows the voucher, 403 calls the host's otppin,
     * and any other code shows the server message.
     */
    public void OneBill() {
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(accEmail).matches()) {

            // The progress dialog can't be cancelled, so it blocks the form until one of the
            // listeners dismisses it.
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            String androidId = SharedPreferenceClass.getValue("androidId", "");
            // The token is read once here and captured by getHeaders below.
            String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

            // Reduces the current time to "yyyy-MM", which is sent as the billing month.
            String date = ((ParentClass) requireActivity()).dateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());
            String userId = SharedPreferenceClass.getValue("atUserId", "");

            // The request data goes in the query string: the due and expiry periods are fixed at 7
            // days, and partial_payment follows the checkbox.
            String myUrl = Urls.urls + "api/oneBill/createRequest/?customer_email=" + accEmail
                    + "&total_amount=" + accAmount + "&bill_category=Bill&due_in_days=7&expires_in_days=7&description=description&partial_payment=" + partialPayment + "&userId=" + userId +
                    "&walletId=1&source=android&system=digikhata&customer_mobile=" + MyApplication.phone_without_plus + "&billing_month=" + date + "&userMobile=" + MyApplication.phone_without_plus + "&device_id=" + androidId;

            StringRequest stringRequest = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String invoiceNumber = null;
                    String expiredDate = null;
                    String originalDate = null;

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // Outcomes depend on the code field in the JSON body, not on the HTTP
                        // status, which Volley already accepted to reach this listener.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String invoiceKey = data.getString("invoice_key");
                            invoiceNumber = data.getString("invoice_number");
                            String invoiceRefId = data.getString("invoice_ref_id");
                            String billId = data.getString("payment_link");
                            // due_date fills both the expiry and due arguments; the dialog shows
                            // the due one.
                            expiredDate = data.getString("due_date");

                            originalDate = data.getString("due_date");
                            boolean status = data.getBoolean("status");
                            int invoiceId = data.getInt("invoice_id");

                            // invoice_number is the voucher number that is displayed, copied and
                            // shared.
                            dialogSuccess(accAmount, invoiceNumber, expiredDate, originalDate, invoiceNumber);

                            // Each analytics call has its own try, so a failure in one neither
                            // hides the success dialog nor stops the other.
                            try {
                                ((ParentClass) requireActivity()).logAdjustRealMoneyEvent("sox3z4", MyApplication.phone_without_plus, String.valueOf(accAmount));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                if (accAmount != null && !accAmount.isEmpty())
                                    ((ParentClass) requireActivity()).logFirebaseValueEvent("dg_cash_1bill_in", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (code == 403) {
                            ((ParentClass) requireActivity()).otppin(requireActivity(), "");
                        } else
                            prompterror(message);
                    } catch (Exception e) {
                        // A parse failure after a request may have succeeded on the server, so the
                        // toast asks the user to check before retrying.
                        e.printStackTrace();
                        Toast.makeText(progressDialog.getContext(), "Could not confirm whether the voucher was created. Please check before trying again.", Toast.LENGTH_LONG).show();
                    }
                    // This also runs after a parse failure, since the catch above does not rethrow.
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // The try also covers requireActivity(), which throws if the fragment was
                        // detached while the request was in flight.
                        Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Volley calls this when sending, and it adds the bearer token captured above
                    // as the authorization header.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("authorization", token);
                    return headers;
                }
            };

            RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
            // A 200000 ms timeout with zero retries means Volley sends this POST only once.
            int socketTimeout = 200000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            // No caching, so every voucher request reaches the server.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        } else {
            etemail.setError("Enter a Valid Email");
            etemail.requestFocus();
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public OneBillFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_one_bill, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here because OneBill and its listeners use it without a null check.
        progressDialog = new ProgressDialog(requireActivity());

        accImg = view.findViewById(R.id.accImg);
        etCnic = view.findViewById(R.id.etCnic);
        etAmount = view.findViewById(R.id.etAmount);
        ibSettings = (ImageButton) view.findViewById(R.id.ibSettings);
        emails = (RelativeLayout) view.findViewById(R.id.emails);
        btnnext = (Button) view.findViewById(R.id.btnamountenext);
        etAccNumber = view.findViewById(R.id.etAccNumber);
        btn_back = view.findViewById(R.id.btn_back);
        etemail = view.findViewById(R.id.etemail);
        etMobile = view.findViewById(R.id.etMobile);
        btnpartial = view.findViewById(R.id.btnpartial);
        TextView tvNote = view.findViewById(R.id.tvAmountLimit);
        ivClearAccNum = view.findViewById(R.id.ivClearAccNum);
        ivClearAmount = view.findViewById(R.id.ivClearAmount);
        ivClearCnic = view.findViewById(R.id.ivClearCnic);
        ivClearEmail = view.findViewById(R.id.ivClearEmail);
        ivClearMobileNum = view.findViewById(R.id.ivClearMobileNum);
        TextView top = view.findViewById(R.id.top);

        // Each preference read returns "" when the key is missing, and the checks below treat ""
        // as unset.
        email_required = SharedPreferenceClass.getValue("email_required", "");
        oneBill_minLimit = SharedPreferenceClass.getValue("oneBill_minLimit", "");
        oneBill_maxLimit = SharedPreferenceClass.getValue("oneBill_maxLimit", "");
        oneBill_charges = SharedPreferenceClass.getValue("oneBill_charges", "");
        oneBill_Msg = SharedPreferenceClass.getValue("oneBill_Msg", "");

        if (oneBill_minLimit == null || oneBill_minLimit.isEmpty())
            oneBill_minLimit = "10000";

        if (oneBill_maxLimit == null || oneBill_maxLimit.isEmpty())
            oneBill_maxLimit = "250000";

        Locale locale = Locale.US;
        // With the default limits, this reads "Enter amount between Rs.10,000 and Rs.250,000".
        tvNote.setText("Enter amount between Rs." + NumberFormat.getNumberInstance(locale).format(Double.parseDouble(oneBill_minLimit)) + " and Rs." + NumberFormat.getNumberInstance(locale).format(Double.parseDouble(oneBill_maxLimit)));

        // The stored rate must parse as a double; when it is empty it stays 0, and dialogMpin then
        // shows zero charges.
        if (oneBill_charges != null && !oneBill_charges.isEmpty())
            oneBill_charges_double = Double.parseDouble(oneBill_charges);

        if (email_required != null && !email_required.isEmpty() && !email_required.contains("0")) {
            emails.setVisibility(View.GONE);
            etemail.setText(email_required);
        } else
            emails.setVisibility(View.VISIBLE);

        // The response is delivered later on the main thread, after this method returns, so list
        // is already assigned when the slabs are added to it.
        payFastSlabs();

        list = new ArrayList<>();
        recyclerlist = new ArrayList<>();

        // Kept disabled until a text watcher sees the required fields filled.
        btnnext.setEnabled(false);

        // "0" matches the unchecked state of the checkbox until the user toggles it.
        partialPayment = "0";
        btnpartial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    partialPayment = "1";
                else
                    partialPayment = "0";
            }
        });

        // Each clear button empties its own field and hides itself; the field's watcher, if it has
        // one, then updates the snapshots and the button state.
        ivClearAccNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAccNumber.setText("");
                ivClearAccNum.setVisibility(View.GONE);
            }
        });

        ivClearMobileNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMobile.setText("");
                ivClearMobileNum.setVisibility(View.GONE);
            }
        });

        ivClearEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etemail.setText("");
                ivClearEmail.setVisibility(View.GONE);
            }
        });

        ivClearCnic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCnic.setText("");
                ivClearCnic.setVisibility(View.GONE);
            }
        });

        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAmount.setText("");
                ivClearAmount.setVisibility(View.GONE);
            }
        });

        // The amount watcher refreshes only the mobile, amount and email snapshots, and it enables
        // next when the amount and email are both non-empty.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                accMobile = etMobile.getText().toString();
                accAmount = etAmount.getText().toString();
                accEmail = etemail.getText().toString();
                if (accAmount != null && !accAmount.isEmpty()) {
                    ivClearAmount.setVisibility(View.VISIBLE);
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                } else {
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                }

                // toString never returns null, so isEmpty is safe to call on these snapshots.
                if (!accAmount.isEmpty() && !accEmail.isEmpty()) {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);
                } else {
                    btnnext.setEnabled(false);
                    // Alpha 55 of 255 dims the button to show that it is disabled.
                    btnnext.getBackground().setAlpha(55);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Unlike the amount watcher, this one also requires a non-empty mobile number before
        // enabling next.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                accNum = etAccNumber.getText().toString();
                accMobile = etMobile.getText().toString();
                accAmount = etAmount.getText().toString();
                accCnic = etCnic.getText().toString();
                accEmail = etemail.getText().toString();
                if (accMobile != null && !accMobile.isEmpty()) {
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.VISIBLE);
                } else {
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                }

                if (!accAmount.isEmpty() && !accMobile.isEmpty() && !accEmail.isEmpty()) {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);
                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The email watcher enables next only when the amount, mobile and email snapshots are all
        // non-empty.
        etemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                accNum = etAccNumber.getText().toString();
                accMobile = etMobile.getText().toString();
                accEmail = etemail.getText().toString();
                if (accEmail != null && !accEmail.isEmpty()) {
                    ivClearEmail.setVisibility(View.VISIBLE);
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                } else {
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                }

                // the amount may not have been typed yet
                if (accAmount != null && !accAmount.isEmpty() && !accMobile.isEmpty() && !accEmail.isEmpty()) {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);
                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checks the amount against the limits before confirming. With the defaults, 9999 gets the
        // error "…equal to 10000.0", 250001 gets the maximum error, and 50000 opens dialogMpin.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty amount stays 0, which is below any positive minimum, so it triggers the
                // minimum error.
                int amount = 0;
                if (accAmount != null && !accAmount.isEmpty())
                    amount = Integer.parseInt(accAmount);
                if (amount < Double.parseDouble(oneBill_minLimit)) {
                    etAmount.setError("Amount should be greater then or equal to " + Double.parseDouble(oneBill_minLimit));
                    etAmount.requestFocus();
                } else if (amount > Double.parseDouble(oneBill_maxLimit)) {
                    etAmount.setError("Amount should be less then or equal to " + Double.parseDouble(oneBill_maxLimit));
                    etAmount.requestFocus();
                } else {
                    dialogMpin();
                }
            }
        });

        // Focus starts on the amount, the first field the watchers depend on.
        etAmount.requestFocus();
    }

    /**
     * Fetches the charge slabs and appends one bankModel per array element to list, holding its
     * id, label, minimum, maximum and customer charge. Any code other than 200, a parse error or a
     * network error leaves list as it was.
     */
    public void payFastSlabs() {

        String url = Urls.urls + "api/oneBill/payments/payFastSlabs";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // jsonObject is reassigned to the current array element, so the
                            // top-level object isn't used after the array is read.
                            jsonObject = jsonArray.getJSONObject(i);
                            int id = jsonObject.getInt("id");
                            String slabsPayableto1Bill = jsonObject.getString("SlabsPayableto1Bill");
                            double minAmount = jsonObject.getDouble("minAmount");
                            double maxAmount = jsonObject.getDouble("maxAmount");
                            double PayfastShare = jsonObject.getDouble("PayfastShare");
                            double ChargeabletoCustomer = jsonObject.getDouble("ChargeabletoCustomer");
                            bankModel bankModel = new bankModel();
                            bankModel.setId(id);
                            bankModel.setSlabsPayableto1Bill(slabsPayableto1Bill);
                            bankModel.setMinAmount(minAmount);
                            bankModel.setMaxAmount(maxAmount);
                            bankModel.setChargeabletoCustomer(ChargeabletoCustomer);
                            list.add(bankModel);
                        }
                    }

                } catch (Exception exception) {
                    // A missing or mistyped key stops the loop, but the slabs added before it stay
                    // in list.
                    exception.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        // The GET gets a 150000 ms timeout.
        int socketTimeout = 150000;
        // A maximum retry count below zero leaves no retry attempt, so the GET is sent once.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

}
