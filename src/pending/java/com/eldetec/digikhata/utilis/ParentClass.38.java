package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * This lint suppression covers an activity class that is used as a base class and not declared on
 * its own.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * These fields are rewritten on every call, so they only hold the most recent voucher's
     * message.
     */
    private String msg = null;
    private String msg2 = null;


    /**
     * Builds and shows a transaction voucher dialog. Labels, visible rows and the share message
     * are chosen from serviceName, transactionName, money_calc and the wallet detail's refund and
     * money-in status. walletDetail must not be null.
     */
    public void showVoucherDialogs(String date, String serviceName, double totalbalance, String phone, double pAmt, String phoneNumber, Context context, double pCAmt, double balance, String transactionName, String bundlePrice, int money_calc, String BName, WalletDetailModel walletDetail) {


        // All spaces are removed so that a name like "Telenor Easy Load" still matches the
        // space-free tokens such as "TelenorEasyLoad" tested below. The later "CashOutRequest"
        // check also sees the stripped value.
        if (serviceName != null && !serviceName.isEmpty() && serviceName.contains(" ")) {
            serviceName = serviceName.replaceAll(" ", "");
        }
        String finalTransactionName = serviceName;

        // The dialog is built on the passed context, which must be an Activity for the dialog
        // window to be shown.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_voucher);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView txtEamount = (TextView) dialog.findViewById(R.id.txteamount);
        TextView TxtTotalAcc = (TextView) dialog.findViewById(R.id.tvAccBalance);
        ImageView btn_cross = (ImageView) dialog.findViewById(R.id.btncross);
        TextView tvCommision = (TextView) dialog.findViewById(R.id.tvcommision);
        TextView txt_confirm = (TextView) dialog.findViewById(R.id.tvconfirm);
        TextView TxtTAccB = (TextView) dialog.findViewById(R.id.tv_total_AccBalance);
        TextView tvStatus = (TextView) dialog.findViewById(R.id.txtstatus);
        TextView txt_status = (TextView) dialog.findViewById(R.id.tvStatus);
        LinearLayout linearStatus = (LinearLayout) dialog.findViewById(R.id.linearStatus);
        LinearLayout linearTid = (LinearLayout) dialog.findViewById(R.id.linearTID);
        TextView txtDate = (TextView) dialog.findViewById(R.id.tvdate);
        TextView txtTID = (TextView) dialog.findViewById(R.id.txtTID);
        TextView tvTID = (TextView) dialog.findViewById(R.id.tvTID);
        ImageView ivIcon = (ImageView) dialog.findViewById(R.id.ivIcon);
        TextView tvService = (TextView) dialog.findViewById(R.id.tvService);
        TextView tvPin = (TextView) dialog.findViewById(R.id.tvPin);
        TextView tvnumber = (TextView) dialog.findViewById(R.id.tvnumber);
        LinearLayout rltotalaccbalance = (LinearLayout) dialog.findViewById(R.id.rltotalaccbalance);
        RelativeLayout rlecommision = (RelativeLayout) dialog.findViewById(R.id.rlecommision);
        TextView txteDetail = (TextView) dialog.findViewById(R.id.txteDetail);
        TextView txt_eload = (TextView) dialog.findViewById(R.id.txteload);
        TextView txtBName = (TextView) dialog.findViewById(R.id.txtBName);
        TextView txtCommiReverse = (TextView) dialog.findViewById(R.id.tvreverse);
        TextView tvCrossCenter = (TextView) dialog.findViewById(R.id.cc);
        TextView tvCharges = (TextView) dialog.findViewById(R.id.tvCharges);
        TextView txteCharges = (TextView) dialog.findViewById(R.id.txteCharges);
        TextView tvTotal = (TextView) dialog.findViewById(R.id.tvotal);
        TextView tvExpiresDate = (TextView) dialog.findViewById(R.id.tvExpiry);
        TextView tvTotalEload = (TextView) dialog.findViewById(R.id.txteTotal);
        RelativeLayout rlScreen = (RelativeLayout) dialog.findViewById(R.id.rlScreen);
        LinearLayout share = (LinearLayout) dialog.findViewById(R.id.share);
        LinearLayout linearTotal = (LinearLayout) dialog.findViewById(R.id.linearTotal);
        LinearLayout linearBundle = (LinearLayout) dialog.findViewById(R.id.linearBundle);
        LinearLayout linearCharges = (LinearLayout) dialog.findViewById(R.id.linearCharges);
        LinearLayout linearphone = (LinearLayout) dialog.findViewById(R.id.linearphone);
        LinearLayout whatsapp = (LinearLayout) dialog.findViewById(R.id.whatsapp);
        TextView txtphone = (TextView) dialog.findViewById(R.id.txtphone);

        txt_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        btn_cross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });


        // The commission row appears only for a positive pCAmt; zero or negative amounts hide it.
        if (pCAmt <= 0) {
            rltotalaccbalance.setVisibility(View.GONE);
            rlecommision.setVisibility(View.GONE);
        } else {
            rltotalaccbalance.setVisibility(View.GONE);
            rlecommision.setVisibility(View.VISIBLE);
        }
        // An empty value or the literal text "null" counts as having no card transaction ID, and
        // the ID row is hidden.
        if (walletDetail.getCardTransactionId() != null && !walletDetail.getCardTransactionId().isEmpty() && !walletDetail.getCardTransactionId().equals("null")) {
            linearTid.setVisibility(View.VISIBLE);
            tvTID.setText(walletDetail.getCardTransactionId());
        } else {
            linearTid.setVisibility(View.GONE);

        }
        try {
            String lang = SharedPreferenceClass.getValue("language", "");

            // These language codes switch the voucher's text views to right-to-left. Any exception
            // in the lookup leaves the default direction.
            if (lang.equals("ur") || lang.equals("ps") || lang.equals("fa") || lang.equals("sd") || lang.equals("ar")) {

                txtEamount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvService.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtDate.setTextDirection(View.TEXT_DIRECTION_RTL);
                TxtTAccB.setTextDirection(View.TEXT_DIRECTION_RTL);
                TxtTotalAcc.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvCrossCenter.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtBName.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvCharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                txt_status.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTotal.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtTID.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTID.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        tvService.setText(walletDetail.getTransaction_name());

        String email = walletDetail.getCardEmail();
        tvnumber.setText(email);

        String cardPin = walletDetail.getCardPin();
        tvPin.setText(cardPin);
        try {

            // This converts a "yyyy-MM-dd" expiry into "MMM, dd yyyy" with English month names. If
            // parsing fails, the raw expiry string is shown as received.
            String cardExpiry = dateFormat_month_eng("yyyy-MM-dd", "MMM, dd yyyy", walletDetail.getCardExpiry());
            tvExpiresDate.setText(cardExpiry);
        } catch (Exception e) {
            tvExpiresDate.setText(walletDetail.getCardExpiry());

        }


        Glide.with(context).load(walletDetail.getIcon()).into(ivIcon);

        // US formatting keeps a comma for grouping and a dot for decimals whatever the device
        // locale. For example, 1234.5 becomes "Rs. 1,234.5".
        Locale locale = Locale.US;
        String formatted_pCAmt = "Rs. " + NumberFormat.getNumberInstance(locale).format(pCAmt);
        String formatted_pAmt = "Rs. " + NumberFormat.getNumberInstance(locale).format(pAmt);
        String formatted_balance = "Rs. " + NumberFormat.getNumberInstance(locale).format(balance);

        if ((finalTransactionName != null && finalTransactionName.contains("TelenorEasyLoad")) || (finalTransactionName != null && (finalTransactionName.contains("ZongEasyLoad") || finalTransactionName.contains("UfoneEasyLoad") || finalTransactionName.contains("JazzEasyLoad")))) {

            txteDetail.setText(R.string.invoice);
            txt_eload.setText(R.string.easy_load_amount);

            linearBundle.setVisibility(View.GONE);
            linearStatus.setVisibility(View.GONE);
            // msg2 becomes the share message only through msg below. Branches that never assign it
            // leave the value from an earlier call or null.
            msg2 = "Easyload has been successfully transferred number (" + phoneNumber + ") Amount Rs." + formatted_pAmt;


        } else if (finalTransactionName != null && (finalTransactionName.contains("TelenorBundle") || finalTransactionName.contains("ZongBundle") || finalTransactionName.contains("UfoneBundle") || finalTransactionName.contains("JazzBundles"))) {

            txteDetail.setText(BName);
            txt_eload.setText(R.string.bundle_price);

            linearStatus.setVisibility(View.GONE);

            msg2 = "Bundle has been successfully activate on this  number (" + phoneNumber + ") Amount Rs." + formatted_pAmt;

        } else if (finalTransactionName != null && (finalTransactionName.contains("LoanFee"))) {
            txteDetail.setText(R.string.invoice);
            txt_eload.setText(R.string.loan_feess);
            linearStatus.setVisibility(View.GONE);
            msg2 = formatted_pAmt + " has been credited in your Paywise account for as Easyload Advance.";


        } else if (finalTransactionName != null && finalTransactionName.contains("AirTimeLoanReceived")) {
            txteDetail.setText(R.string.invoice);
            txt_eload.setText(R.string.Airtimeloanteceived);
            linearStatus.setVisibility(View.GONE);
            msg2 = formatted_pAmt + " has been credited in your Paywise account for as Easyload Advance.";

        } else if (finalTransactionName != null && finalTransactionName.toLowerCase().contains("loanreturn")) {
            txteDetail.setText(R.string.invoice);
            txt_eload.setText(R.string.airtime_return_amount);
            linearStatus.setVisibility(View.GONE);
            msg2 = formatted_pAmt + " has been deducted from your Paywise Account for as Easyload Advance return.";

        }
        // transactionName is a separate argument from serviceName and must not be null. Its
        // branches run after the service-name block, so they can overwrite the labels and msg2 set
        // there.
        if (transactionName.contains("Commission")) {


            linearBundle.setVisibility(View.GONE);

            txteDetail.setText(R.string.invoice);

            if (finalTransactionName != null && (finalTransactionName.contains("TelenorBundle") || finalTransactionName.contains("ZongBundle") || finalTransactionName.contains("UfoneBundle") || finalTransactionName.contains("JazzBundle"))) {
                txt_eload.setText(R.string.bundle_c);
                linearBundle.setVisibility(View.VISIBLE);
            } else {
                txt_eload.setText(R.string.easy_load_commission);
            }
            // Whatever the bundle check above chose, the bundle and status rows end hidden for
            // commission entries until the BName check further down.
            linearBundle.setVisibility(View.GONE);
            linearStatus.setVisibility(View.GONE);
        } else {

            if (transactionName.contains("Money")) {
                // money_calc equal to 1 takes priority over every service-name match for money
                // entries.
                if (money_calc == 1) {

                    txteDetail.setText(R.string.money_in);
                    txt_eload.setText(R.string.money_amount);
                    txtphone.setText("Payer Account Number");
                    msg2 = "Rs." + formatted_pAmt + " has been successfully transfered in your Paywise account";
                    linearStatus.setVisibility(View.VISIBLE);

                } else if ((finalTransactionName != null && finalTransactionName.contains("TelenorEasyLoad")) || (finalTransactionName != null && (finalTransactionName.contains("ZongEasyLoad") || finalTransactionName.contains("UfoneEasyLoad") || finalTransactionName.contains("JazzEasyLoad")))) {

                    txteDetail.setText(R.string.easy_load_details);
                    txt_eload.setText(R.string.easy_load_amount);

                    linearBundle.setVisibility(View.GONE);
                    linearStatus.setVisibility(View.GONE);
                } else if (finalTransactionName != null && finalTransactionName.contains("TelenorBundle")) {

                    txteDetail.setText(BName);
                    linearBundle.setVisibility(View.VISIBLE);
                    txt_eload.setText("Bundle Price");
                    linearStatus.setVisibility(View.GONE);

                } else if (finalTransactionName != null && finalTransactionName.contains("UfoneBundle")) {


                    txteDetail.setText(BName);
                    linearBundle.setVisibility(View.VISIBLE);
                    txt_eload.setText("Bundle Price");
                    linearStatus.setVisibility(View.GONE);

                } else if (finalTransactionName != null && finalTransactionName.contains("ZongBundle")) {


                    txteDetail.setText(BName);
                    linearBundle.setVisibility(View.VISIBLE);
                    txt_eload.setText("Bundle Price");
                    linearStatus.setVisibility(View.GONE);

                } else if (finalTransactionName != null && finalTransactionName.contains("JazzBundle")) {


                    txteDetail.setText(BName);
                    linearBundle.setVisibility(View.VISIBLE);
                    txt_eload.setText("Bundle Price");
                    linearStatus.setVisibility(View.GONE);

                } else if (finalTransactionName != null && finalTransactionName.contains("AirTimeLoanRequest")) {
                    txteDetail.setText(R.string.invoice);
                    txt_eload.setText("Easyload Advance Amount");
                    linearStatus.setVisibility(View.GONE);
                    msg2 = formatted_pAmt + " has been credited in your Paywise account for as Easyload Advance.";

                } else {
                    linearBundle.setVisibility(View.GONE);
                    txteDetail.setText(R.string.money_in);
                    txt_eload.setText(R.string.money_amount);
                    txtCommiReverse.setVisibility(View.VISIBLE);
                    linearStatus.setVisibility(View.VISIBLE);
                    // getCharged() is formatted the same way as the amounts, so the zero test
                    // below compares against the US-formatted text.
                    String charge = "Rs. " + NumberFormat.getNumberInstance(locale).format(walletDetail.getCharged());

                    // Locale.US formats a zero charge as "Rs. 0", so a zero charge hides both the
                    // charges row and the total row.
                    if (charge.equals("null") || charge.equals("Rs. 0")) {
                        txtCommiReverse.setVisibility(View.VISIBLE);
                        linearCharges.setVisibility(View.GONE);
                        linearTotal.setVisibility(View.GONE);

                        linearStatus.setVisibility(View.VISIBLE);
                    } else {


                        linearTotal.setVisibility(View.VISIBLE);
                        tvCharges.setText(charge);
                        linearCharges.setVisibility(View.VISIBLE);
                        // The total is the charge plus the amount. For example, a charge of 15 and
                        // an amount of 100 show "Rs. 115".
                        double totalChar = walletDetail.getCharged() + pAmt;

                        String format = "Rs. " + NumberFormat.getNumberInstance(locale).format(totalChar);
                        tvTotal.setText(String.valueOf(format));
                    }
                    // Refer-and-earn rewards hide the phone row and the reversal link, and
                    // override the labels set just above.
                    if (finalTransactionName != null && finalTransactionName.contains("ReferAndEarn")) {
                        txteDetail.setText("Refer and Earn Reward");
                        txt_eload.setText(R.string.money_amount);
                        linearphone.setVisibility(View.GONE);

                        txtCommiReverse.setVisibility(View.GONE);
                        linearStatus.setVisibility(View.GONE);

                    } else {
                        linearphone.setVisibility(View.VISIBLE);

                    }


                    msg2 = "" + formatted_pAmt + " has been successfully transfered in your Paywise account";

                }
            } else if (transactionName.contains("Refund")) {
                msg2 = "Rs." + formatted_pAmt + " has been successfully refund in your Paywise account";
            }


        }
        // The literal text "null" counts as no bundle name. This block runs after the type
        // branches, so it decides the final visibility of the bundle row.
        if (BName != null && !BName.isEmpty()) {

            if (BName.equals("null")) {
                linearBundle.setVisibility(View.GONE);
            } else {
                linearBundle.setVisibility(View.VISIBLE);
            }
            txtBName.setText(BName);
        } else {
            linearBundle.setVisibility(View.GONE);
        }


        // The voucher is closed first so the reversal alert is not stacked on top of it.
        txtCommiReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                showalert(context, walletDetail);
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    final Bitmap bitmap = Screenshot.takeScreenshot(rlScreen);

                    // The screenshot always goes to the same file name in the external cache, so
                    // each share overwrites the previous image.
                    File file2 = new File(context.getExternalCacheDir(), "logicchip.jpeg");
                    FileOutputStream fOut = new FileOutputStream(file2);

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                    fOut.flush();
                    fOut.close();

                    String phones = "5555555".replace("+", "").replace(" ", "");

                    // The first character decides the prefix: "0312…" becomes "92312…" and "312…"
                    // becomes "92312…". Other values pass through unchanged. charAt(0) throws on
                    // an empty string, and the catch below reports that as a toast.
                    if (phones != null && (String.valueOf(phones.charAt(0)).equals("0"))) {
                        phones = "92" + phones.substring(1);
                    } else if ((String.valueOf(phones.charAt(0)).equals("3"))) {
                        phones = "92".concat(phones);
                    }

                    // Recycling is possible here because the JPEG file, not the bitmap, is what
                    // gets shared.
                    bitmap.recycle();


                    boolean isAppInstalled = isInstalled(context, "com.whatsapp");
                    boolean iswappbInstalled = isInstalled(context, "com.whatsapp.w4b");


                    // When both WhatsApp packages are installed the user picks one.
                    // CustomerLedgerActivity hosts its own picker; any other context uses this
                    // activity's fragment manager.
                    if (isAppInstalled && iswappbInstalled) {
                        // show bottom sheet
                        // Check if context is CustomerLedgerActivity
                        if (context instanceof CustomerLedgerActivity) {
                            ((CustomerLedgerActivity) context).showWhatsAppSelection(file2, phones, "Free Ledgerly App\nhttps://ledgerly.example/wapp");
                        } else {
                            WhatsAppSelectionBottomSheet bottomSheet = new WhatsAppSelectionBottomSheet(context, file2, phones, "Free Ledgerly App\nhttps://ledgerly.example/wapp");
                            bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                        }
                        dialog.dismiss();
                    } else if (isAppInstalled) {
                        sendToWhatsApps(context, file2, phones, "Free Ledgerly App\nhttps://ledgerly.example/wapp", "com.whatsapp");
                        dialog.dismiss();
                    } else if (iswappbInstalled) {
                        sendToWhatsApps(context, file2, phones, "Free Ledgerly App\nhttps://ledgerly.example/wapp", "com.whatsapp.w4b");
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    ViewUtils.showExceptionToast(e, context, 0);
                }

            }
        });

        // When no branch above set msg2, it is still null, and string concatenation turns it into
        // the four-letter text "null" rather than an empty string.
        msg = "" + msg2;

        tvCommision.setText(String.valueOf(formatted_pCAmt));

        txtEamount.setText(String.valueOf(formatted_pAmt));


        TxtTotalAcc.setText(String.valueOf(formatted_balance));
        TxtTAccB.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(locale).format(totalbalance)));
        txtDate.setText(date);


        // This runs after msg was built from msg2, so a cash-out request always replaces that
        // message.
        if ("CashOutRequest".equals(serviceName)) {
            txteDetail.setText(R.string.cash_out_details);
            txt_eload.setText(R.string.cash_out_am);

            msg = "Your Money Request has been successfully submitted";
        }

        remove92(phoneNumber);
        walletDetail.getAccount_number();


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shared text carries the card email, PIN and transaction ID. Expiry is read
                // from the view, so it uses the reformatted date when parsing succeeded.
                String shareSub1 = "You have been successfully purchased " + walletDetail.getTransaction_name() + " voucher.\n" + "Email: " + walletDetail.getCardEmail() + "\n" +
                        "PIN: " + walletDetail.getCardPin() + "\n" + "Transaction ID: " + walletDetail.getCardTransactionId() + "\n" + "Expiry Date: " + tvExpiresDate.getText().toString();

                Share(shareSub1, "", date, "", rlScreen, context);
            }

        });
        // This visibility is only a starting point; the money-in status checks and the
        // transaction-type checks below can override it.
        if (walletDetail.getRefundStatus() == 1) {
            linearStatus.setVisibility(View.GONE);
            txt_status.setText(R.string.refundeds);
            txtCommiReverse.setVisibility(View.VISIBLE);
        } else {
            txtCommiReverse.setVisibility(View.GONE);
            linearStatus.setVisibility(View.VISIBLE);

            txt_status.setText(R.string.refundeds);
        }
        // getMoney_in_status() must not be null here, because it is dereferenced before any of the
        // later null checks. A refund status of 0 with a "null" status text hides the reversal
        // link. A refund status of 1 with "success" shows the refunded status row.
        if (walletDetail.getMoney_in_status().contains("null") && walletDetail.getRefundStatus() == 0) {
            txtCommiReverse.setVisibility(View.GONE);

        } else if ((walletDetail.getMoney_in_status() != null && walletDetail.getMoney_in_status().contains("success")) && !walletDetail.getMoney_in_status().contains("null") && (walletDetail.getRefundStatus() == 1)) {
            linearStatus.setVisibility(View.VISIBLE);

            txt_status.setText(R.string.refundeds);
            txtCommiReverse.setVisibility(View.GONE);
            txtCommiReverse.setText(walletDetail.getMoney_in_status());
        } else if ((walletDetail.getMoney_in_status() != null && walletDetail.getMoney_in_status().contains("expired")) && !walletDetail.getMoney_in_status().contains("null") && (walletDetail.getRefundStatus() == 1)) {
            txtCommiReverse.setVisibility(View.GONE);
        }
        // This runs after all the branches above, so the status row ends up hidden for every type
        // except CashInRefund, which shows it again below.
        linearStatus.setVisibility(View.GONE);


        // getTransactionType() must not be null here; only the subscription branch checks it.
        if (walletDetail.getTransactionType().equals("CashInRefund")) {
            linearStatus.setVisibility(View.VISIBLE);
            txtCommiReverse.setVisibility(View.GONE);

            if (walletDetail.getMoney_in_status() != null && !walletDetail.getMoney_in_status().isEmpty() && !walletDetail.getMoney_in_status().contains("null")) {

                txt_status.setText(R.string.refundeds);
                txteDetail.setText(R.string.refundeds);

            } else {
                txt_status.setText(R.string.refundeds);
                txteDetail.setText(R.string.refundeds);
            }
        } else if (walletDetail.getTransactionType() != null && !walletDetail.getTransactionType().isEmpty() && walletDetail.getTransactionType().toLowerCase().contains("subscription")) {
            txt_eload.setText("Subscription Amount");
        }


        dialog.show();
    }


    boolean dismiss = false;



}
