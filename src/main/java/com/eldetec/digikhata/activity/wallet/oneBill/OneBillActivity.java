/*
 * Lets a user raise a 1Bill invoice for an amount within configured limits, then confirm it,
 * create it through a POST, and share the resulting invoice number. onCreate reads limits, the
 * charge percentage and the email setting from SharedPreferenceClass, fetches fee slabs into list,
 * and wires text watchers that keep the acc* strings in sync with the inputs. The next button
 * checks the limits and opens dialogMpin, whose confirm button calls OneBill. On a 200 reply,
 * OneBill opens dialogSuccess, which posts an SMS payload and offers WhatsApp, share and copy
 * actions. The acc* fields are shared state that each of these steps reads.
 */
package com.eldetec.digikhata.activity.wallet.oneBill;

import android.app.ActionBar;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import static java.util.Locale.US;

/**
 * Extends ParentClass, which supplies the helpers called here without a local definition, such as
 * isOnline, loadLanguage, current_date_time, dateFormat, formatPhone, remove92, SendMsg, otppin
 * and the event loggers.
 */
public class OneBillActivity extends ParentClass {
    RelativeLayout emails;
    ImageView accImg, ivClearMobileNum, ivClearCnic, ivClearEmail, ivClearAmount, ivClearAccNum;
    /**
     * Snapshot strings refreshed by the text watchers on each keystroke; dialogMpin, OneBill and
     * dialogSuccess read these rather than the EditTexts. partialPayment holds "0" or "1" and is
     * sent as the partial_payment query value.
     */
    String accMobile, accAmount, accCnic, accNum, accEmail, lan, partialPayment, img;

    LinearLayout linearSS;
    /**
     * Set back to false when the success or error dialog closes and after a WhatsApp screenshot is
     * written; it is not read in this activity.
     */
    boolean Minimize;

    /**
     * Holds the FileProvider URI of the latest screenshot; sendWhatsApp clears and refills it, and
     * shareImageToWhatsapp sends it as EXTRA_STREAM.
     */
    private ArrayList<Uri> files = new ArrayList<>();

    private String email_required;
    /**
     * Written only by calcluatetax from the matching fee slab; the confirmation dialog uses
     * oneBill_charges_double instead.
     */
    double charges;
    /**
     * Fee slabs filled by payFastSlabs; stays empty if the slab request fails or returns a non-200
     * code.
     */
    ArrayList<bankModel> list;
    ArrayList<bankModel> recyclerlist;
    Button btnnext;
    EditText etMobile, etAccNumber, etAmount, etCnic;
    EditText etemail;
    ImageView btn_back;
    CheckBox btnpartial;
    Dialog dialog,dialogSuccess,dialogerror;
    ImageButton ibSettings;
    ProgressDialog progressDialog;
    /**
     * Limits, charge percentage and message read from preferences in onCreate. type2 is the "type"
     * intent extra, which decides where the success dialog's close button goes.
     */
    String oneBill_minLimit,oneBill_maxLimit,oneBill_charges,oneBill_Msg, type2;
    /**
     * Charge percentage parsed from oneBill_charges; it stays 0 when the preference is empty, and
     * the confirmation dialog then shows Rs. 0 charges.
     */
    double oneBill_charges_double = 0;

    /**
     * Sends body as plain text through a system chooser titled "Select". Only body reaches the
     * intent; the other three arguments are not read. A failure to start the chooser is shown as a
     * toast with the exception message.
     */
    private void Share(String body, String credit_amount, String current_date_time, String phone) {
        Intent sharingIntent;
        try {
            sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, "Select"));
        } catch (Exception e) {
            Toast.makeText(OneBillActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans every slab and keeps the ChargeabletoCustomer of the last one whose inclusive min..max
     * range holds the amount. For example, with slabs 0–10000 and 10001–50000, an amount of 20000
     * picks the second slab. If no slab matches, or the list is empty, charges keeps its previous
     * value. An empty accAmount is treated as 0.
     */
    private void calcluatetax() {
        double recAmount = 0;
        if (accAmount != null && !accAmount.isEmpty())
            recAmount = Double.parseDouble(accAmount);
        for (int i = 0; i < list.size(); i++) {
            bankModel m1 = list.get(i);
            double minamount = m1.getMinAmount();
            double maxamount = m1.getMaxAmount();
            // Both bounds are inclusive, so an amount equal to a shared boundary matches both
            // slabs, and the later one wins.
            if (recAmount >= minamount && recAmount <= maxamount) {
                charges = m1.getChargeabletoCustomer();
            }
        }
    }

    /* invoice confirmation dialog */
    private void dialogMpin() {

        // A new confirmation dialog is built on each call; it is not cancelable, so it closes only
        // through cancel, cross, or Generate Invoice.
        Dialog dialogtwo = new Dialog(this);
        dialogtwo.setContentView(R.layout.dialog_mpin);
        double amt = 0;
        if (accAmount != null && !accAmount.isEmpty())
            amt = Double.parseDouble(accAmount);
        dialogtwo.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialogtwo.setCancelable(false);

        final TextView tvAmount = (TextView) dialogtwo.findViewById(R.id.tvAmount);
        final TextView accNumber = (TextView) dialogtwo.findViewById(R.id.accNumber);
        final TextView tvConfirm = (TextView) dialogtwo.findViewById(R.id.tvConfirm);
        final TextView txteload = (TextView) dialogtwo.findViewById(R.id.txteload);
        final TextView txtenewtwork = (TextView) dialogtwo.findViewById(R.id.txtenewtwork);
        final TextView txtphone = (TextView) dialogtwo.findViewById(R.id.txtphone);
        final TextView tvReqMPIN = (TextView) dialogtwo.findViewById(R.id.tvReqMPIN);
        final TextView txtCharges = (TextView) dialogtwo.findViewById(R.id.txtCharges);
        final TextView tvcharges = (TextView) dialogtwo.findViewById(R.id.tvcharges);
        final LinearLayout linearCharges = (LinearLayout) dialogtwo.findViewById(R.id.linearCharges);
        final LinearLayout linearTotal = (LinearLayout) dialogtwo.findViewById(R.id.linearTotal);
        final TextView txtTotal = (TextView) dialogtwo.findViewById(R.id.txtTotal);
        final TextView tvtotal = (TextView) dialogtwo.findViewById(R.id.tvtotal);

        // Relies on accAmount being a non-empty number, which the next button's parse has already
        // ensured. The US number format groups thousands, so 25000 shows as "Rs. 25,000".
        tvAmount.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(US).format(Double.parseDouble(accAmount))));

        final ImageView ivsource = (ImageView) dialogtwo.findViewById(R.id.ivsource);
        ImageView ivsources = (ImageView) dialogtwo.findViewById(R.id.ivsources);
        final ImageView btncross = (ImageView) dialogtwo.findViewById(R.id.btncross);
        final TextView tvCancel = (TextView) dialogtwo.findViewById(R.id.tvCancel);

        txteload.setText(getString(R.string.amount));
        txtphone.setText(getString(R.string.mobile_number));
        txtphone.setVisibility(View.GONE);
        double totalAmount = Double.parseDouble(accAmount);
        double c = 0;
        // Charges are computed only when both the amount and the configured percentage are
        // positive; otherwise the else branch shows Rs. 0 charges and the bare amount as the
        // total.
        if (totalAmount > 0 && oneBill_charges_double > 0) {
            // Charges are a percentage of the amount. For example, a percentage of 1.5 on 20000
            // gives 1.5 / 100 * 20000 = 300, so the total shown is Rs. 20,300.
            c = (oneBill_charges_double / 100 * (totalAmount));
            linearCharges.setVisibility(View.VISIBLE);
            linearTotal.setVisibility(View.VISIBLE);

            String charges = "Rs. " + NumberFormat.getNumberInstance(US).format(Math.abs(c));
            String total = "Rs. " + NumberFormat.getNumberInstance(US).format(Math.abs(totalAmount + c));

            tvcharges.setText(String.valueOf(charges));
            tvtotal.setText(String.valueOf(total));
        } else {
            linearCharges.setVisibility(View.VISIBLE);
            linearTotal.setVisibility(View.VISIBLE);

            String charges = "Rs. " + NumberFormat.getNumberInstance(US).format(Math.abs(0));
            String total = "Rs. " + NumberFormat.getNumberInstance(US).format(Math.abs(totalAmount));

            tvcharges.setText(String.valueOf(charges));
            tvtotal.setText(String.valueOf(total));
        }
        // If lan is null, the first equals call throws and the catch leaves the default text
        // direction; for the listed right-to-left language codes, the three amount views are
        // flipped to RTL.
        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {
                tvAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvcharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvtotal.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the cancel and cross handlers re-enable the next button so the form can be
                // submitted again after backing out.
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

        tvReqMPIN.setText("Generate Invoice");
        tvReqMPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection the dialog stays open and only a toast is shown; the request
                // is attempted only when online.
                if (!isOnline()) {
                    Toast.makeText(OneBillActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                } else {
                    dialogtwo.dismiss();
                    // The stored atUserId acts as a login check: when it is empty the activity
                    // just closes instead of creating an invoice.
                    String atDeviceId = SharedPreferenceClass.getValue("atUserId", "");
                    if (atDeviceId != null && !atDeviceId.isEmpty()) {
                       btnnext.setEnabled(true);
                       OneBill();
                    } else {
                        finish();
                    }
                }
            }
        });
        accNumber.setText(accMobile);

        dialogtwo.show();
    }

    /* invoice confirmation dialog end */

    /* success dialog for one bill */

    private void dialogSuccess(String txttrxid, String txtTrx, String creditAmount, String date, String clientName) {

        // formatPhone and remove92 are inherited helpers; the result is used both as shown text
        // and, further down, parsed as a number, so it must contain digits only for the JSON
        // fields to be set.
        String phone = formatPhone(remove92(accMobile));
        StringBuilder messageString;
        // SMS text carrying the invoice number and the current time; the WhatsApp and share
        // buttons send this same string.
        messageString = new StringBuilder()
                .append("1Bill invoice has been created successfully against ").append(phone).append(". Now you can send money using any Mobile Banking application/Net Banking and entering this invoice number ")
                .append(txtTrx)
                .append("\nDate/Time")
                .append(current_date_time());
        String sms = messageString.toString();

        // Payload for SendMsg with the loaded number, time, invoice number, recipient and the
        // user's own number under a "data" key.
        JSONObject mainObject = new JSONObject();
        JSONObject uniObj = new JSONObject();

        try {
            // Long.parseLong throws on any non-digit character; the catch then skips the remaining
            // puts, including the final put of "data", so SendMsg receives an empty object.
            uniObj.put("load_num", Long.parseLong(phone));
            uniObj.put("datetime", current_date_time());
            uniObj.put("invoice_num", txtTrx);
            uniObj.put("sentTo", Long.parseLong(formatPhone(phone)));
            uniObj.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            uniObj.put("ver", "9.2.0");
            mainObject.put("data", uniObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs before the dialog is built, so the SMS request is queued even if building the
        // success dialog later fails.
        SendMsg(mainObject, "sms/1Bill_invoice");

        // Stored in a field so the cross button's listener can dismiss the same instance.
        dialogSuccess = new Dialog(this);
        dialogSuccess.setContentView(R.layout.dialog_cash_succcessfully);
        dialogSuccess.setCancelable(false);
        dialogSuccess.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        final TextView tvAmount = (TextView) dialogSuccess.findViewById(R.id.tvamount);
        final TextView tvDigiAccount = (TextView) dialogSuccess.findViewById(R.id.tvdigiaccount);
        final TextView tvNumber = (TextView) dialogSuccess.findViewById(R.id.tvnumber);
        final TextView tvDate = (TextView) dialogSuccess.findViewById(R.id.tvdate);
        final TextView tvDone = (TextView) dialogSuccess.findViewById(R.id.tvdone);
        TextView tvDigiAccount2 = (TextView) dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView txtsms = (TextView) dialogSuccess.findViewById(R.id.txtsms);
        TextView tvsnum = (TextView) dialogSuccess.findViewById(R.id.tvsnum);
        final TextView tvinvoiceNum = (TextView) dialogSuccess.findViewById(R.id.tvinvoiceNum);
        final TextView tvinvoiceNum2 = (TextView) dialogSuccess.findViewById(R.id.tvinvoiceNum2);
        final TextView tvtxt = (TextView) dialogSuccess.findViewById(R.id.tvtxt);

        // The invoice number lines, the copy icon and the steps block are hidden in the shared
        // layout by default and are switched on here for 1Bill.
        tvinvoiceNum.setVisibility(View.VISIBLE);
        tvtxt.setVisibility(View.VISIBLE);
        tvinvoiceNum2.setVisibility(View.VISIBLE);

        tvinvoiceNum.setText(txtTrx);
        final ImageView ivIbanCopy = (ImageView) dialogSuccess.findViewById(R.id.ivIbanCopy);
        ivIbanCopy.setVisibility(View.VISIBLE);
        // Copies the trimmed invoice number shown in tvinvoiceNum to the clipboard under the label
        // "label".
        ivIbanCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", tvinvoiceNum.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(OneBillActivity.this, "Copied!", Toast.LENGTH_SHORT).show();

            }
        });

        TextView txtsecure = (TextView) dialogSuccess.findViewById(R.id.txtsecure);
        final ImageView btncross = (ImageView) dialogSuccess.findViewById(R.id.btncross);
        final TextView tvsmsnum = (TextView) dialogSuccess.findViewById(R.id.tvsmsnum);

        final LinearLayout whatsapp = (LinearLayout) dialogSuccess.findViewById(R.id.whatsapp);
        final LinearLayout share = (LinearLayout) dialogSuccess.findViewById(R.id.share);
        LinearLayout linearsteps = (LinearLayout) dialogSuccess.findViewById(R.id.linearsteps);
        linearsteps.setVisibility(View.VISIBLE);
        LinearLayout linearBalance = (LinearLayout) dialogSuccess.findViewById(R.id.linearBalance);
        final TextView txtnumber = (TextView) dialogSuccess.findViewById(R.id.txtnumber);
        txtnumber.setText("1Bill Request has been successfully sent");
        // linearSS must be assigned here, before the WhatsApp button can be tapped, because
        // sendWhatsApp takes its screenshot from this view.
        linearSS = (LinearLayout) dialogSuccess.findViewById(R.id.linearSS);
        // LastDigiTrx is an inherited helper called each time the success dialog opens.
        LastDigiTrx();
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets MyApplication.goBack before finishing so other screens can see that the
                // flow ended here.
                dialogSuccess.dismiss();
                Minimize = false;
                MyApplication.goBack = true;
                dialogSuccess.dismiss();
                // When the activity was opened with type "airtime", closing goes to
                // WalletDetailActivity; otherwise the activity simply finishes and returns to the
                // previous screen.
                if (type2 != null && !type2.isEmpty() && type2.equals("airtime")) {
                    Intent intent = new Intent(OneBillActivity.this, WalletDetailActivity.class);
                    finish();
                    startActivity(intent);
                } else
                    finish();
            }
        });
        // Shows the entered amount, not the total with charges, grouped as US digits without a
        // currency prefix.
        tvAmount.setText(NumberFormat.getNumberInstance(US).format(Double.parseDouble(accAmount)));

        // Reformats the current time from "yyyy-MM-dd HH:mm:ss" into weekday, day, short month and
        // two-digit year, a bullet, and 12-hour time with AM/PM.
        String date_with_days_month_hours = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", current_date_time());
        tvDate.setText(date_with_days_month_hours);
        tvsmsnum.setText(" " + phone);


        tvNumber.setText(MyApplication.phone_without_plus);

        // WhatsApp sends the same SMS text to the loaded number; sendWhatsApp also saves a
        // screenshot of linearSS.
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsApp(phone, sms);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips "+" and spaces, then makes the number international: a leading 0 is
                // replaced by 92, and a leading 3 gets 92 prepended. For example, "0300 1234567"
                // becomes "923001234567", while a number already starting with 92 is left as is.
                String number = phone.replace("+", "")
                        .replace(" ", "");
                if (String.valueOf(number.charAt(0)).equals("0")) {
                    number = "92" + number.substring(1);
                } else if (String.valueOf(number.charAt(0)).equals("3")) {
                    number = "92" + number;
                }
                // The normalised number is passed but Share sends only the message body through
                // the chooser.
                Share(sms, String.valueOf(creditAmount), date_with_days_month_hours, number);
            }
        });
        linearBalance.setVisibility(View.GONE);
        dialogSuccess.show();
    }

    /* success dialog for one bill end */

    private void prompterror(String message) {
        // Reassigns the dialogerror field each time, so the cross button dismisses the most recent
        // error dialog.
        dialogerror = new Dialog(OneBillActivity.this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final TextView tverrorDiscription = (TextView) dialogerror.findViewById(R.id.tverrorDiscription);
        final TextView tverrrorHeading = (TextView) dialogerror.findViewById(R.id.tverrrorHeading);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame; only the description text is set, and the heading keeps its layout value.
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView btncross = (ImageView) dialogerror.findViewById(R.id.btncross);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogerror.dismiss();
                Minimize = false;
            }
        });

        tverrorDiscription.setText(message);
        dialogerror.show();
    }

    /**
     * Sends msg as plain text to the given package with a "jid" extra built from the number plus
     * the WhatsApp suffix. If the package is absent, startActivity throws, and the catch in
     * sendWhatsApp turns that into a toast.
     */
    private void sendToWhatsApp(String number, String msg, String packageName) {

        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
        whatsappIntent.putExtra("jid", number + "@s.whatsapp.net");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg);
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.setPackage(packageName);
        whatsappIntent.setType("text/plain");
        startActivity(whatsappIntent);

    }

    private void sendWhatsApp(String phone, String sms) {
        // The screenshot is taken from linearSS, so dialogSuccess must have assigned it before
        // this runs.
        Bitmap bitmap = Screenshot.takeScreenshot(linearSS);
        try {

            // A single fixed file name in the external cache, so each share overwrites the
            // previous screenshot; JPEG quality 100 keeps it uncompressed in quality terms.
            File file1 = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream outputStream = new FileOutputStream(file1);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Minimize = false;
            // Clearing first keeps files holding exactly one URI, the screenshot just written.
            files.clear();

            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws into the catch toast.
            Uri photoURI = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file1);

            files.add(photoURI);

            // Same normalisation as the share button: a leading 0 becomes 92, and a leading 3 gets
            // 92 in front. An empty phone throws at charAt(0), which the catch reports as a toast.
            phone = phone.replace("+", "").replace(" ", "");

            if (String.valueOf(phone.charAt(0)).equals("0")) {
                phone = "92" + phone.substring(1);
            } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                phone = "92" + phone;
            }

            boolean whatsApp = appInstalledOrNot("com.whatsapp");
            boolean business = appInstalledOrNot("com.whatsapp.w4b");
            boolean gb = appInstalledOrNot("com.gbwhatsapp");

            // With both standard and business WhatsApp installed, the bottom sheet lets the user
            // pick; otherwise the first installed of standard, gb, then business is used directly.
            if (whatsApp && business) {

                WhatsAppSelectionBottomSheet bottomSheet = new WhatsAppSelectionBottomSheet(this, null, phone, sms);
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");

            } else if (whatsApp) {
                sendToWhatsApp(phone, sms, "com.whatsapp");
            } else if (gb) {
                sendToWhatsApp(phone, sms, "com.gbwhatsapp");
            } else if (business) {
                sendToWhatsApp(phone, sms,"com.whatsapp.w4b");
            } else {
                // Shown only when none of the three packages is installed.
                Toast.makeText(OneBillActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(OneBillActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the screenshot list in files as a JPEG share to the given package, with read
     * permission granted on the URIs so the receiving app can open them. The text is the "smsLink"
     * preference value rather than the invoice message.
     */
    private void shareImageToWhatsapp(String myNum, String packageName) {

        String minWhatsAppAppVersion = SharedPreferenceClass.getValue("smsLink", "https://app.example/install");


        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
        whatsappIntent.putExtra("jid", myNum + "@s.whatsapp.net");

        whatsappIntent.putExtra(Intent.EXTRA_TEXT, minWhatsAppAppVersion);

        // SEND_MULTIPLE is used because the URIs go in as a parcelable ArrayList under
        // EXTRA_STREAM.
        whatsappIntent.setAction(Intent.ACTION_SEND_MULTIPLE);

        whatsappIntent.setPackage(packageName);

        whatsappIntent.setType("image/jpeg");

        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

        startActivity(whatsappIntent);

    }

    /* one bill api call */

    public void OneBill() {
        // The email is validated only at submit time; an invalid address puts an error on the
        // email field and sends nothing. A null accEmail would throw here, but the next button is
        // enabled only after a watcher has filled it.
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(accEmail).matches()) {
            // The progress dialog is not cancelable, so it stays until a response or error
            // listener dismisses it.
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            String androidDeviceId = SharedPreferenceClass.getValue("androidId", "");
            String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
            // Reduces the current time to a year-month string used as billing_month.
            String billing_month = dateFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM", current_date_time());
            String userId = SharedPreferenceClass.getValue("atUserId", "");
            // Every parameter goes in the query string and the POST body is empty. Due and expiry
            // days (7), description and walletId are fixed values; partial_payment follows the checkbox.
            String URL = Urls.urls + "api/oneBill/createRequest/?customer_email=" + accEmail + "&total_amount=" + accAmount + "&bill_category=Bill&due_in_days=7&expires_in_days=7&description=description&partial_payment=" + partialPayment + "&userId=" + userId + "&walletId=1&source=android&system=digikhata&customer_mobile=" + MyApplication.phone_without_plus + "&billing_month=" + billing_month + "&userMobile=" + MyApplication.phone_without_plus + "&device_id=" + androidDeviceId;
            // Volley delivers both listeners on the main thread, so they can touch views and
            // dialogs directly.
            StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        JSONObject jsonObject1 = new JSONObject(response);
                        // The app-level code in the JSON body drives the outcome, not the HTTP
                        // status; a body that is not JSON, or that lacks code or message, lands in
                        // the catch.
                        int responseCode = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        switch (responseCode) {

                            case 200:

                                // Every key read here must be present. A missing one throws, the
                                // catch shows a toast, and no success dialog is shown, though the
                                // progress dialog still closes.
                                JSONObject object = jsonObject1.getJSONObject("data");
                                String invoiceKey = object.getString("invoice_key");
                                String invoiceNumber = object.getString("invoice_number");
                                String invoiceId = object.getString("invoice_ref_id");
                                String paymentLink = object.getString("payment_link");
                                String duaData = object.getString("due_date");
                                String creditamount = object.getString("due_date");
                                boolean status = object.getBoolean("status");
                                int invoiceRefId = object.getInt("invoice_id");
                                // Argument order matters here: the first parameter receives
                                // accAmount, the second (shown and copied) receives the invoice
                                // number, and both date-style parameters receive due_date.
                                dialogSuccess(accAmount,
                                        invoiceNumber,
                                        duaData, creditamount, invoiceNumber
                                );

                                try {
                                    // Analytics calls are wrapped separately so that a logging
                                    // failure cannot undo or hide the success dialog already
                                    // shown.
                                    logAdjustRealMoneyEvent("sox3z4", MyApplication.phone_without_plus, String.valueOf(accAmount));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (accAmount != null && !accAmount.isEmpty()) {
                                        logFirebaseValueEvent(
                                                "dg_cash_1bill_in",
                                                MyApplication.phone_without_plus,
                                                Double.parseDouble(accAmount)
                                        );
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;
                            // A 403 code is handed to the inherited otppin helper instead of the
                            // error dialog.
                            case 403:
                                otppin(OneBillActivity.this, "");
                                break;
                            // Any other code shows the server's message in the error dialog.
                            default:
                                prompterror(message);
                                break;
                        }

                    } catch (Exception e) {
                        // Reaching here after a 200 may mean the invoice exists but its data could
                        // not be read, hence the long toast asking the user to check first.
                        e.printStackTrace();
                        Toast.makeText(OneBillActivity.this, "Could not confirm whether the voucher was created. Please check before trying again.", Toast.LENGTH_LONG).show();
                    }
                    // Runs after the switch and after the catch, so the progress dialog closes on
                    // every parsed or unparsed response.
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport failures and HTTP error statuses come here; the VolleyError text
                    // is shown as a toast and the progress dialog is closed.
                    try {
                        Toast.makeText(OneBillActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The only header is the bearer token read from the "atToken" preference when
                    // OneBill was called.
                    Map<String, String> params = new HashMap<>();
                    params.put("authorization", token);
                    return params;
                }
            };

            RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // Timeout of 200000 ms with 0 retries, so a slow server gets one long wait and the
            // POST is never resent by Volley.
            request.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1));
            request.setShouldCache(false);
            queue.add(request);
        } else {
            // No network call happens on this path, and the progress dialog is never shown.
            etemail.setError("Enter a Valid Email");
            etemail.requestFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code is read before the layout is set; dialogMpin later uses it to choose
        // text direction.
        lan = loadLanguage();
        setContentView(R.layout.activity_one_bill);

        progressDialog = new ProgressDialog(OneBillActivity.this);

        accImg = (ImageView) findViewById(R.id.accImg);
        etCnic = (EditText) findViewById(R.id.etCnic);
        etAmount = (EditText) findViewById(R.id.etAmount);
        ibSettings = (ImageButton) findViewById(R.id.ibSettings);

        emails = (RelativeLayout) findViewById(R.id.emails);

        btnnext = (Button) findViewById(R.id.btnamountenext);
        etAccNumber = (EditText) findViewById(R.id.etAccNumber);
        btn_back = (ImageView) findViewById(R.id.btn_back);

        etemail = (EditText) findViewById(R.id.etemail);
        etMobile = (EditText) findViewById(R.id.etMobile);
        btnpartial = (CheckBox) findViewById(R.id.btnpartial);
        TextView tvAmountLimit = (TextView) findViewById(R.id.tvAmountLimit);
        ivClearAccNum = (ImageView) findViewById(R.id.ivClearAccNum);
        ivClearAmount = (ImageView) findViewById(R.id.ivClearAmount);
        ivClearCnic = (ImageView) findViewById(R.id.ivClearCnic);
        ivClearEmail = (ImageView) findViewById(R.id.ivClearEmail);
        ivClearMobileNum = (ImageView) findViewById(R.id.ivClearMobileNum);

        final TextView tvTop = (TextView) findViewById(R.id.top);
        // Each preference falls back to an empty string; the limit checks below replace empty
        // limits with defaults.
        email_required = SharedPreferenceClass.getValue("email_required", "");
        oneBill_minLimit = SharedPreferenceClass.getValue("oneBill_minLimit", "");
        oneBill_maxLimit = SharedPreferenceClass.getValue("oneBill_maxLimit", "");
        oneBill_charges = SharedPreferenceClass.getValue("oneBill_charges", "");
        oneBill_Msg = SharedPreferenceClass.getValue("oneBill_Msg", "");
        // Default limits are 10000 and 250000 when the preferences are unset; the next button and
        // the hint both use these.
        if (oneBill_minLimit == null || oneBill_minLimit.isEmpty()) {
            oneBill_minLimit = "10000";
        }
        if (oneBill_maxLimit == null || oneBill_maxLimit.isEmpty()) {
            oneBill_maxLimit = "250000";
        }

        // With the defaults this reads "Enter amount between Rs.10,000 and Rs.250,000". A
        // non-numeric limit preference would throw here.
        tvAmountLimit.setText(
                "Enter amount between " +
                        "Rs." + NumberFormat.getNumberInstance(US).format(Double.parseDouble(oneBill_minLimit)) +
                        " and Rs." + NumberFormat.getNumberInstance(US).format(Double.parseDouble(oneBill_maxLimit))
        );

        // Parsed once here; dialogMpin reads only the parsed value.
        if (oneBill_charges != null && !oneBill_charges.isEmpty()) {
            oneBill_charges_double = Double.parseDouble(oneBill_charges);
        }

        // The email field is shown when the preference is empty or contains a "0". Any other value
        // hides the field and prefills it, for example an address without the digit 0.
        if (email_required == null || email_required.isEmpty() || email_required.contains("0")) {
            emails.setVisibility(View.VISIBLE);
        } else {
            emails.setVisibility(View.GONE);
            etemail.setText(email_required);
        }
        // The slab response arrives later on the main thread, after onCreate has returned, so list
        // is already created by the time it is appended to.
        payFastSlabs();

        // Null when the extra is absent; the success dialog's close handler checks for null before
        // comparing.
        type2 = getIntent().getStringExtra("type");

        list = new ArrayList<>();
        recyclerlist = new ArrayList<>();
        // The button starts disabled and is enabled only by the watchers once the required fields
        // are filled.
        btnnext.setEnabled(false);
        // Default is no partial payment; the checkbox listener switches it between "1" and "0".
        partialPayment = "0";
        btnpartial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedBtn) {
                if (checkedBtn) {
                    partialPayment = "1";
                } else {
                    partialPayment = "0";
                }
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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

        // Each watcher re-reads all inputs into the acc* fields, shows only the clear icon of the
        // field being edited, and toggles the next button. This amount watcher requires only
        // amount and email.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshing every snapshot here means accMobile and accEmail are current even if
                // those fields were filled before any watcher fired, such as the prefilled email.
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();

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
                // A disabled button is faded to alpha 55 out of 255, and an enabled one is fully
                // opaque.
                if (accAmount.isEmpty() || accEmail.isEmpty()) {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                } else {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Also refreshes accNum and accCnic, and requires amount, mobile and email all to be
        // non-empty before enabling next.
        etMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCnic = etCnic.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();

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
                // The watcher that fired last decides the button state, so editing the amount
                // field alone can enable the button without a mobile number.
                if (accAmount.isEmpty() || accMobile.isEmpty() || accEmail.isEmpty()) {

                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                } else {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Opens an informational dialog from the dialog_onebill_use layout whose only action is
        // the OK text that closes it.
        ibSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(OneBillActivity.this);
                dialog.setContentView(R.layout.dialog_onebill_use);
                dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                final TextView txtOk = (TextView) dialog.findViewById(R.id.txtok);
                final TextView tone = (TextView) dialog.findViewById(R.id.tone);
                final TextView ttwo = (TextView) dialog.findViewById(R.id.ttwo);
                final TextView tthree = (TextView) dialog.findViewById(R.id.tthree);
                final TextView tfour = (TextView) dialog.findViewById(R.id.tfour);
                final TextView tfive = (TextView) dialog.findViewById(R.id.tfive);
                final TextView tsix = (TextView) dialog.findViewById(R.id.tsix);

                txtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        // Added after the prefill in the email branch above, so that setText does not trigger this
        // watcher.
        etemail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();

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
                // Same rule as the mobile watcher: amount, mobile and email must all be present.
                if (accAmount.isEmpty() || accMobile.isEmpty() || accEmail.isEmpty()) {

                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                } else {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Validates the amount against the limits and opens the confirmation dialog; it does not
        // disable itself, and the dialog's buttons re-enable it.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double checkAmount = 0;
                if (accAmount != null && !accAmount.isEmpty())
                    checkAmount = Integer.parseInt(accAmount);
                // Limits are inclusive. For example, with the defaults, 9999 is rejected, 10000
                // and 250000 pass, and 250001 is rejected. The error text prints the limit as a
                // double, such as 10000.0.
                if (checkAmount < Double.parseDouble(oneBill_minLimit)) {
                    etAmount.setError("Amount should be greater then or equal to " + Double.parseDouble(oneBill_minLimit));
                    etAmount.requestFocus();
                } else if (checkAmount > Double.parseDouble(oneBill_maxLimit)) {
                    etAmount.setError("Amount should be less then or equal to " + Double.parseDouble(oneBill_maxLimit));
                    etAmount.requestFocus();
                } else {
                    // Only an amount within range reaches the confirmation dialog.
                    dialogMpin();
                }
            }
        });
    }

    /**
     * GET request that loads the fee slabs; a failure leaves list unchanged and shows nothing to
     * the user.
     */
    public void payFastSlabs() {
        String URL = Urls.urls + "api/oneBill/payments/payFastSlabs";
        StringRequest request = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    int responseCode = jsonObject1.getInt("code");
                    String message = jsonObject1.getString("message");
                    // Only a 200 app code adds slabs; other codes are ignored silently.
                    if (responseCode == 200) {
                        JSONArray Array = jsonObject1.getJSONArray("data");
                        // Every item needs all the listed keys; the first missing one throws,
                        // stops the loop, and keeps only the slabs added before it.
                        for (int i = 0; i < Array.length(); i++) {

                            JSONObject obj = Array.getJSONObject(i);

                            int id = obj.getInt("id");
                            String SlabsPayableto1Bill = obj.getString("SlabsPayableto1Bill");
                            double minAmount = obj.getDouble("minAmount");
                            double maxAmount = obj.getDouble("maxAmount");
                            double PayfastShare = obj.getDouble("PayfastShare");
                            double ChargeabletoCustomer = obj.getDouble("ChargeabletoCustomer");
                            bankModel m1 = new bankModel();
                            m1.setId(id);
                            m1.setSlabsPayableto1Bill(SlabsPayableto1Bill);
                            m1.setMinAmount(minAmount);
                            m1.setMaxAmount(maxAmount);
                            m1.setChargeabletoCustomer(ChargeabletoCustomer);
                            // Slabs are appended, so calling this twice would put each slab in the
                            // list twice.
                            list.add(m1);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            // Network errors are swallowed; the form still works, with list left empty.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Timeout is 15 * 10000 = 150000 ms; with a retry count of -1, Volley's retry check fails
        // after the first attempt, so the request is sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(15 * 10000, -1, 1));
        request.setShouldCache(false);
        queue.add(request);
    }

}
