package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.bottomSheets.SwitchCustomerBottomSheet;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Base activity for screens that show these dialogs and sheets. The lint suppression covers this
 * class not being declared in the manifest itself.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * This is an instance field, so its value outlives one dialog. A cancelled or unrecognised
     * status leaves whatever an earlier call set, or null, and the share text is built from it.
     */
    private String msg = null;
    boolean dismiss = false;

    public void showCashOutInvoice(String datetime, String staffName, double balance, String method, double amount, String fromNumber, Context context, double fee, String logo, String status, String reasonText, double transactionFee, String makePayType, String transactionId, String otpId, WalletDetailModel model) {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_cashout_req);
        // Called after setContentView so the dialog spans the full width instead of wrapping its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvamount = dialog.findViewById(R.id.txteamount);
        TextView tvnetwork = dialog.findViewById(R.id.tvnetwork);
        TextView tvnumber = dialog.findViewById(R.id.tvnumber);
        TextView txtStatus = dialog.findViewById(R.id.txtstatus);
        LinearLayout lineareCharges = dialog.findViewById(R.id.lineareCharges);
        TextView tvStatus = dialog.findViewById(R.id.tvStatus);
        TextView tvReason = dialog.findViewById(R.id.tvReason);
        TextView txtcharges = dialog.findViewById(R.id.txtcharges);
        TextView txthcarges = dialog.findViewById(R.id.txthcarges);
        TextView txtTotal = dialog.findViewById(R.id.txtTotal);
        TextView tvTotal = dialog.findViewById(R.id.tvtotal);
        TextView tvReqId = dialog.findViewById(R.id.tvReqID);
        TextView txtReqID = dialog.findViewById(R.id.txtReqID);
        TextView txtaccount_number = dialog.findViewById(R.id.txtAccNum);
        TextView txtaccount_number_val = dialog.findViewById(R.id.tvAccnum);
        TextView txt_total_account_balacne = dialog.findViewById(R.id.tvAccBalance);
        ImageView cross = dialog.findViewById(R.id.btncross);
        ImageView icon = dialog.findViewById(R.id.ivnetwork);
        LinearLayout lineareAmount = dialog.findViewById(R.id.lineareAmount);
        LinearLayout linearrnumber = dialog.findViewById(R.id.linearphone);
        LinearLayout transId = dialog.findViewById(R.id.lineareTransId);
        LinearLayout reason = dialog.findViewById(R.id.lineareReson);
        LinearLayout reqId = dialog.findViewById(R.id.lineareReqID);
        RelativeLayout rlScreen = dialog.findViewById(R.id.rlScreen);
        LinearLayout share = dialog.findViewById(R.id.share);
        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);
        LinearLayout accountnumberhide = dialog.findViewById(R.id.linearAccNum);
        TextView txeDetail = dialog.findViewById(R.id.txteDetail);
        TextView tvdate = dialog.findViewById(R.id.tvdate);
        cross.setVisibility(View.GONE);
        TextView txeeload = dialog.findViewById(R.id.txteload);
        TextView tvcommision = dialog.findViewById(R.id.tvcommision);
        TextView txtTransID = dialog.findViewById(R.id.txtTransID);
        TextView txtconfirm = dialog.findViewById(R.id.tvconfirm);
        TextView tvTransID = dialog.findViewById(R.id.tvTransID);
        // The literal string "null" counts as missing, just like null or empty.
        if (model.getDebitTransactionID() != null && !model.getDebitTransactionID().isEmpty() && !model.getDebitTransactionID().equals("null")) {
            transId.setVisibility(View.VISIBLE);
            tvTransID.setText(model.getDebitTransactionID());
        } else {
            transId.setVisibility(View.GONE);
        }
        tvdate.setText(datetime);

        // Hide the confirm button
        txtconfirm.setVisibility(View.GONE);

        // Set right-to-left text direction for:
        // 1. Urdu
        // 2. Arabic
        // 3. Pashto
        // 4. Persian/Farsi
        // 5. Sindhi
        try {
            String lang = SharedPreferenceClass.getValue("language", "");

            if (lang.equals("ur") || lang.equals("ps") || lang.equals("fa") || lang.equals("sd") || lang.equals("ar")) {
                tvamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvdate.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtTransID.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_total_account_balacne.setTextDirection(View.TEXT_DIRECTION_RTL);
                txthcarges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTotal.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvnetwork.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtReqID.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtaccount_number.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtaccount_number_val.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            if (lang.equals("ur")) {
                TextView tvConfirmTransaction = dialog.findViewById(R.id.txtconfirm);
                TextView tvNetwork = dialog.findViewById(R.id.txtenewtwork);
                TextView tvNUmber = dialog.findViewById(R.id.txtphone);
                TextView tvDate = dialog.findViewById(R.id.txtdate);
                TextView tvTotalAcc = dialog.findViewById(R.id.txt_total_balacne);
                TextView tvCommission = dialog.findViewById(R.id.txtcommission);
                TextView tvTotalCharges = dialog.findViewById(R.id.txtinc);
                TextView txtbalacne = dialog.findViewById(R.id.txtbalacne);
                TextView tvDone = dialog.findViewById(R.id.tvdone);
                TextView tvShareTxt = dialog.findViewById(R.id.tvshare);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Bitmap aBitmap = Screenshot.takeScreenshot(rlScreen);
                    // Fixed file name in the external cache, so each share overwrites the previous
                    // screenshot.
                    File file = new File(context.getExternalCacheDir(), "shared_invoice.jpeg");
                    FileOutputStream fOut = new FileOutputStream(file);
                    // The bitmap is written out before it is recycled below, because the file is
                    // what gets shared.
                    aBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    String mobile = "5555555";
                    // Strips "+" and spaces, then makes the number start with "92". A leading 0 is
                    // replaced, for example "0312..." becomes "92312...". A leading 3 gets "92"
                    // prepended. Any other start is kept as is. An empty number throws at
                    // charAt(0) and ends in the catch below.
                    String toNumber = mobile.replace("+", "").replace(" ", "");
                    if (toNumber != null) {
                        if (String.valueOf(toNumber.charAt(0)).equals("0")) {
                            toNumber = "92" + toNumber.substring(1);
                        } else if (String.valueOf(toNumber.charAt(0)).equals("3")) {
                            toNumber = "92" + toNumber;
                        }
                    }
                    aBitmap.recycle();
                    boolean isWpInstalled = isInstalled(context, "com.whatsapp");
                    boolean isBusinessWpInstalled = isInstalled(context, "com.whatsapp.w4b");
// If both WhatsApp are installed on the device
// Open WhatsAppSelectionBottomSheet

                    if (isWpInstalled && isBusinessWpInstalled) {
                        // When the host is a CustomerLedgerActivity, that activity shows the
                        // selection itself. Otherwise the sheet is shown on this activity's
                        // fragment manager.
                        if (context instanceof CustomerLedgerActivity) {
                            ((CustomerLedgerActivity) context).showWhatsAppSelection(
                                    file,
                                    toNumber,
                                    "Free Ledger App\n" +
                                            "https://ledger-app.example/wapp"
                            );
                        } else {
                            WhatsAppSelectionBottomSheet selectionSheet
                                    = new WhatsAppSelectionBottomSheet(
                                    context,
                                    file,
                                    toNumber,
                                    "Free Ledger App\n" +
                                            "https://ledger-app.example/wapp"
                            );
                            selectionSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                        }
                        // The dialog is dismissed only once a share path has started. If neither
                        // app is installed, it stays open behind the toast.
                        dialog.dismiss();
                    } else if (isWpInstalled) {
                        sendToWhatsApps(context, file, toNumber, "Free Ledger App\nhttps://ledger-app.example/wapp", "com.whatsapp");
                        dialog.dismiss();
                    } else if (isBusinessWpInstalled) {
                        sendToWhatsApps(context, file, toNumber, "Free Ledger App\nhttps://ledger-app.example/wapp", "com.whatsapp.w4b");
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure from the screenshot, file write or share lands here as a toast
                    // rather than a crash.
                    ViewUtils.showExceptionToast(e, context, 0);
                }
            }
        });
        txtconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvnetwork.setText(staffName);
        if (status != null && !status.isEmpty()) {
            tvStatus.setText(status);
        }
        if (reasonText != null && !reasonText.isEmpty() && !reasonText.equals("null")) {
            reason.setVisibility(View.VISIBLE);
            tvReason.setText(reasonText);
        } else {
            reason.setVisibility(View.GONE);
        }
        // Locale.US keeps "." as the decimal separator whatever the device locale, for example
        // 12.5 gives "Rs. 12.50".
        String commision = "Rs. " + String.format(Locale.US, "%.2f", fee);
        String finalamont = "Rs. " + String.format(Locale.US, "%.2f", amount);
        String charges = "Rs. " + String.format(Locale.US, "%.2f", transactionFee);
        // The headline amount is net of the transaction fee. With amount 1000 and transactionFee
        // 25, this shows "Rs. 975.00" while the total row shows "Rs. 1000.00".
        String finalAmountToRemove = "Rs. " + String.format(Locale.US, "%.2f", amount - transactionFee);
        txthcarges.setText(charges);
        tvTotal.setText(finalamont);
        tvcommision.setText(String.valueOf(commision));
        tvamount.setText(String.valueOf(finalAmountToRemove));
        // "JazzCash" must be tested before "Jazz", because contains("Jazz") also matches JazzCash
        // names. Names matching none of these fall back to loading the logo URL.
        if (staffName.contains("JazzCash")) {
            icon.setImageResource(R.drawable.ic_jazzzz);
        } else if (staffName.contains("Zong")) {
            icon.setImageResource(R.drawable.ic_icon_zong);
        } else if (staffName.contains("Jazz")) {
            icon.setImageResource(R.drawable.jazzname);
        } else if (staffName.contains("Telenor")) {
            icon.setImageResource(R.drawable.ic_telenor_home);
        } else if (staffName.contains("EasyPaisa")) {
            icon.setImageResource(R.drawable.ic_easypaisa);
        } else {
            Glide.with(context).load(logo).into(icon);
        }
        txeDetail.setText(R.string.moneey_req_detail);
        txeeload.setText(R.string.cash_out_amou);
        String accountNumber = model.getAccount_number();
        if (accountNumber != null && !accountNumber.isEmpty()) {
            accountnumberhide.setVisibility(View.VISIBLE);
            txtaccount_number_val.setText(accountNumber);
        } else {
            accountnumberhide.setVisibility(View.GONE);
        }
        String ss = remove92(fromNumber);
        // The number is always displayed starting with 0; one is prepended when remove92 does not
        // return it with a leading 0.
        if (ss.charAt(0) == '0') {
            tvnumber.setText(ss);
        } else {
            tvnumber.setText("0" + ss);
        }
        // The request ID row applies only when makePayType is "0". With no usable ID it shows "-"
        // and keeps the layout's visibility.
        if (makePayType != null && makePayType.equals("0")) {
            if (transactionId != null && !transactionId.isEmpty() && !transactionId.equals("null")) {
                tvReqId.setText(transactionId);
                reqId.setVisibility(View.VISIBLE);
            } else {
                tvReqId.setText("-");
            }
        } else {
            reqId.setVisibility(View.GONE);
        }

        // "##.00" always prints two decimals but no leading zero for values below 1. For example
        // 1234.5 gives "1234.50" and 0.5 gives ".50".
        DecimalFormat decimalFormat = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US));
        txt_total_account_balacne.setText(String.valueOf("Rs. " + decimalFormat.format(balance)));

        if (status != null && !status.isEmpty()) {
            // Any non-empty status hides the phone row, even an unrecognised one.
            linearrnumber.setVisibility(View.GONE);
            // Matching ignores case. "pending" is checked before the broader contains("process")
            // test. Any other status containing "process" shows as In-process.
            String lowercaseStatus = status.toLowerCase();
            if (lowercaseStatus.equals("success")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                tvStatus.setText("Success");
                msg = "Your Amount has been successfully Transferred.";
            } else if (lowercaseStatus.equals("pending")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                tvStatus.setText("Pending");
                msg = "Your Money Out request is pending it will take Upto 24 working hours to be processed";
            } else if (lowercaseStatus.contains("process")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                tvStatus.setText("In-process");
                msg = "Your Money Out request is In-process it will take Upto 24 working hours to be processed.";
            } else if (lowercaseStatus.equals("cancelled")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                tvStatus.setText("Cancelled");
            } else if (lowercaseStatus.equals("declined")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                tvStatus.setText("Declined");
                msg = "Your Money Out request is declined due to " + model.getRefund_reason();
            } else {
                // Unrecognised statuses keep the server text set above, in the neutral heading
                // colour.
                ViewUtils.setTextColorFromResource(context, R.color.headingTxtColor, tvStatus);
            }
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amounts here are raw doubles, so 1000.0 reads "Rs. 1000.0", unlike the
                // two-decimal values in the dialog.
                String msgToShare = msg + " your transaction ID is " + model.getCashOutRequestId() +
                        " Money Out Amount: Rs. " + amount + ", Charges: Rs." + transactionFee + " Date/Time " + datetime;
                Share(msgToShare, model.getAccount_number(), datetime, "", rlScreen, context);
            }
        });
        dialog.show();
    }


    public void showChangeBottomSheet(Context context, int backgroundColor, String name, String number, String balance, String date, String logoUrl) {
        SwitchCustomerBottomSheet customerBottomSheet = new SwitchCustomerBottomSheet(context, backgroundColor, name, number, balance, date, logoUrl);
        // show() commits a fragment transaction, so this must run before the activity saves its
        // state.
        customerBottomSheet.show(getSupportFragmentManager(), "SwitchCustomerBottomSheet");
    }

    public void showDeleteYesNo(Context context, String message, DialogInterface.OnClickListener yesListener) {
        new AlertDialog.Builder(context)

                .setMessage(message)
                .setPositiveButton(R.string.yes, yesListener)
                .setNegativeButton(R.string.no, null)
                .create()
                .show();
    }

}
