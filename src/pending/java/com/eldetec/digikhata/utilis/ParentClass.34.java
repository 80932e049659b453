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
import com.eldetec.digikhata.activity.StaffBook.FormatUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Base activity meant to be extended rather than launched. The Registered lint warning about a
 * missing manifest entry is suppressed.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    private String msg = null;
    private String msg2 = null;
    boolean dismiss = false;
     /**
      * Builds and shows the bill detail dialog for one wallet transaction. icon, type,
      * walletDetailModel, its transaction type and its money-in status must not be null. Row
      * visibility is decided in several passes that overwrite each other, so later blocks win. The
      * dialog is shown only after all of them have run.
      */
     public void showBillDialogs(String datetime,String icon, double balance, String wallet, double load, String phoneno, Context context, double qt5, double total_accountbal,
                                 String  type, String statusMsg, int signal, String network_operator, WalletDetailModel walletDetailModel) {

        // Spaces are stripped so labels such as "Jazz Bundles" match the run-together keys below,
        // here "JazzBundles". A null or empty icon is kept as it is.
        String finalNetwork_operator=icon;
        if(icon!=null && !icon.isEmpty() && icon.contains(" "))
           finalNetwork_operator=icon.replaceAll(" ","");

        final Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_bills);
        // Set after the content view so the dialog spans the full screen width and grows only to
        // the height of its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvamnt = (TextView) dialog.findViewById(R.id.txteamount);
        TextView tvacc = (TextView) dialog.findViewById(R.id.tvAccBalance);
        ImageView btncross = (ImageView) dialog.findViewById(R.id.btncross);
        TextView tvcommision = (TextView) dialog.findViewById(R.id.tvcommision);
        TextView tvconfirm = (TextView) dialog.findViewById(R.id.tvconfirm);
        TextView tv_total_AccBalance = (TextView) dialog.findViewById(R.id.tv_total_AccBalance);

        TextView tvStatus = (TextView) dialog.findViewById(R.id.txtstatus);
        TextView tvstatuss = (TextView) dialog.findViewById(R.id.tvStatus);
        LinearLayout linearStatus = (LinearLayout) dialog.findViewById(R.id.linearStatus);
        LinearLayout linearTID = (LinearLayout) dialog.findViewById(R.id.linearTID);

        TextView tvdate = (TextView) dialog.findViewById(R.id.tvdate);
        TextView txtTID = (TextView) dialog.findViewById(R.id.txtTID);
        TextView tvTID = (TextView) dialog.findViewById(R.id.tvTID);
        ImageView ivIcon = (ImageView) dialog.findViewById(R.id.ivIcon);
        TextView tvCompanyName = (TextView) dialog.findViewById(R.id.tvService);

        TextView tvPin = (TextView) dialog.findViewById(R.id.tvPin);
        TextView tvnumber = (TextView) dialog.findViewById(R.id.tvnumber);
        LinearLayout rltotalaccbalance = (LinearLayout) dialog.findViewById(R.id.rltotalaccbalance);
        RelativeLayout rlecommision = (RelativeLayout) dialog.findViewById(R.id.rlecommision);
        TextView txteDetail = (TextView) dialog.findViewById(R.id.txteDetail);
        TextView txteload = (TextView) dialog.findViewById(R.id.txteload);
        TextView txtBName = (TextView) dialog.findViewById(R.id.txtBName);
        TextView tvreverse = (TextView) dialog.findViewById(R.id.tvreverse);
        TextView cc = (TextView) dialog.findViewById(R.id.cc);

        TextView tvCharges = (TextView) dialog.findViewById(R.id.tvCharges);
        TextView txteCharges = (TextView) dialog.findViewById(R.id.txteCharges);
        TextView tvotal = (TextView) dialog.findViewById(R.id.tvotal);
        TextView tvExpiry = (TextView) dialog.findViewById(R.id.tvExpiry);
        TextView txteTotal = (TextView) dialog.findViewById(R.id.txteTotal);
        RelativeLayout rlScreen = (RelativeLayout) dialog.findViewById(R.id.rlScreen);
        LinearLayout share = (LinearLayout) dialog.findViewById(R.id.share);
        LinearLayout linearTotal = (LinearLayout) dialog.findViewById(R.id.linearTotal);
        LinearLayout linearBundle = (LinearLayout) dialog.findViewById(R.id.linearBundle);
        LinearLayout linearCharges = (LinearLayout) dialog.findViewById(R.id.linearCharges);
        LinearLayout linearphone = (LinearLayout) dialog.findViewById(R.id.linearphone);

        LinearLayout whatsapp = (LinearLayout) dialog.findViewById(R.id.whatsapp);
        TextView txtphone = (TextView) dialog.findViewById(R.id.txtphone);


        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The total-balance row is hidden either way. Only the commission row depends on qt5 being
        // positive.
        if (qt5 <= 0) {
            rltotalaccbalance.setVisibility(View.GONE);
            rlecommision.setVisibility(View.GONE);

        } else {
            rltotalaccbalance.setVisibility(View.GONE);
            rlecommision.setVisibility(View.VISIBLE);

        }

        // The literal text "null" is treated like a missing stan, as are null and an empty string.
        if (walletDetailModel.getBillStan() != null && !walletDetailModel.getBillStan().isEmpty() && !walletDetailModel.getBillStan().equals("null")){
        linearTID.setVisibility(View.VISIBLE);
        tvTID.setText(walletDetailModel.getBillStan());
        }else {
            linearTID.setVisibility(View.GONE);
        }
        try {

            String language = SharedPreferenceClass.getValue("language", "");
            // Right-to-left languages get RTL text direction on the value fields. Any other or
            // unset language keeps the default direction.
            if (language.equals("ur") || language.equals("ps") || language.equals("fa") || language.equals("sd") || language.equals("ar")) {
                tvamnt.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvCompanyName.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvdate.setTextDirection(View.TEXT_DIRECTION_RTL);
                tv_total_AccBalance.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvacc.setTextDirection(View.TEXT_DIRECTION_RTL);
                cc.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtBName.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvCharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvstatuss.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvotal.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtTID.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTID.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCompanyName.setText(walletDetailModel.getCompanyName());
        tvnumber.setText(walletDetailModel.getCardEmail());
        tvPin.setText(walletDetailModel.getBillConsumerNUmber());
        try {
            // If reformatting throws, the expiry is shown exactly as received.
            tvExpiry.setText(dateFormat_month_eng("yyyy-MM-dd","MMM, dd yyyy",walletDetailModel.getCardExpiry()));
        }catch (Exception e){
            tvExpiry.setText(walletDetailModel.getCardExpiry());
        }

        Glide.with(context).load(walletDetailModel.getIcon()).into(ivIcon);

        String Ncm = FormatUtils.formatLocalNumber(Locale.US, qt5,new StringBuilder("Rs. "));

        String Ntotal = FormatUtils.formatLocalNumber(Locale.US, load,new StringBuilder("Rs. "));
        String accBalance = FormatUtils.formatLocalNumber(Locale.US, total_accountbal,new StringBuilder("Rs. "));

            // Because && binds tighter than ||, this reads as: icon contains TelenorEasyLoad, or
            // icon contains one of the other easyload keys. Both halves check for null first.
            if (finalNetwork_operator != null && (finalNetwork_operator.contains("TelenorEasyLoad")) || (finalNetwork_operator != null && (finalNetwork_operator.contains("ZongEasyLoad") ||
                    finalNetwork_operator.contains("UfoneEasyLoad") || finalNetwork_operator.contains("JazzEasyLoad")))) {
                txteDetail.setText(R.string.invoice);
                txteload.setText(R.string.easy_load_amount);
                linearBundle.setVisibility(View.GONE);
                linearStatus.setVisibility(View.GONE);
                msg2 = "Easyload has been successfully transferred number (" + phoneno + ") Amount Rs." + Ntotal;

            } else if (finalNetwork_operator != null && (finalNetwork_operator.contains("TelenorBundle") ||
                    finalNetwork_operator.contains("ZongBundle") || finalNetwork_operator.contains("UfoneBundle")
                    || finalNetwork_operator.contains("JazzBundles"))) {
                txteDetail.setText(network_operator);
                txteload.setText(R.string.bundle_price);
                linearStatus.setVisibility(View.GONE);
                msg2 = "Bundle has been successfully activate on this  number (" + phoneno + ") Amount Rs." + Ntotal;

            } else if (finalNetwork_operator != null && (finalNetwork_operator.contains("LoanFee"))) {
                txteDetail.setText(R.string.invoice);
                txteload.setText(R.string.loan_feess);
                linearStatus.setVisibility(View.GONE);
                msg2 = Ntotal + " has been credited in your DigiCash account for as Easyload Advance.";
            }
            else if (finalNetwork_operator != null && (finalNetwork_operator.contains("AirTimeLoanReceived"))) {
                txteDetail.setText(R.string.invoice);
                txteload.setText(R.string.Airtimeloanteceived);
                linearStatus.setVisibility(View.GONE);
                msg2 = Ntotal + " has been credited in your DigiCash account for as Easyload Advance.";
            }
            else if (finalNetwork_operator != null &&  finalNetwork_operator.toLowerCase().contains("loanreturn")) {
                txteDetail.setText(R.string.invoice);
                txteload.setText(R.string.airtime_return_amount);
                linearStatus.setVisibility(View.GONE);
                msg2 = Ntotal + " has been deducted from your DigiCash Account for as Easyload Advance return.";
            }

            // type must not be null. A Commission type hides the bundle and status rows here,
            // although the label still tells bundle commission from easyload commission. The
            // network_operator check further down may show the bundle row again.
            if (type.contains("Commission")) {

                linearBundle.setVisibility(View.GONE);
                txteDetail.setText(R.string.invoice);
                // contains("JazzBundle") also matches "JazzBundles".
                if (finalNetwork_operator != null && (finalNetwork_operator.contains("TelenorBundle") ||
                        finalNetwork_operator.contains("ZongBundle") || finalNetwork_operator.contains("UfoneBundle")
                        || finalNetwork_operator.contains("JazzBundle"))) {
                    txteload.setText(R.string.bundle_c);
                    linearBundle.setVisibility(View.VISIBLE);
                } else {
                    txteload.setText(R.string.easy_load_commission);
                }

                linearBundle.setVisibility(View.GONE);
                linearStatus.setVisibility(View.GONE);

            } else if (type.contains("Money")) {
                // signal 1 means money in and takes priority over every operator match below.
                if (signal == 1) {
                    txteDetail.setText(R.string.money_in);
                    txteload.setText(R.string.money_amount);
                    txtphone.setText("Payer Account Number");
                    msg2 = "Rs." + Ntotal + " has been successfully transfered in your DigiCash account";
                    linearStatus.setVisibility(View.VISIBLE);
                }else if (finalNetwork_operator != null && (finalNetwork_operator.contains("TelenorEasyLoad")) || (finalNetwork_operator != null && (finalNetwork_operator.contains("ZongEasyLoad") ||
                        finalNetwork_operator.contains("UfoneEasyLoad") || finalNetwork_operator.contains("JazzEasyLoad")))) {
                    txteDetail.setText(R.string.easy_load_details);
                    txteload.setText(R.string.easy_load_amount);
                    linearBundle.setVisibility(View.GONE);
                    linearStatus.setVisibility(View.GONE);

                }
                else if (finalNetwork_operator != null && finalNetwork_operator.contains("TelenorBundle")) {
                    txteDetail.setText(network_operator);
                    linearBundle.setVisibility(View.VISIBLE);
                    txteload.setText("Bundle Price");
                    linearStatus.setVisibility(View.GONE);
                }
                else if (finalNetwork_operator != null && finalNetwork_operator.contains("UfoneBundle")) {
                    txteDetail.setText(network_operator);
                    linearBundle.setVisibility(View.VISIBLE);
                    txteload.setText("Bundle Price");
                    linearStatus.setVisibility(View.GONE);
                } else if (finalNetwork_operator != null && finalNetwork_operator.contains("ZongBundle")) {
                    txteDetail.setText(network_operator);
                    linearBundle.setVisibility(View.VISIBLE);
                    txteload.setText("Bundle Price");
                    linearStatus.setVisibility(View.GONE);
                }else if (finalNetwork_operator != null && finalNetwork_operator.contains("JazzBundle")) {
                    txteDetail.setText(network_operator);
                    linearBundle.setVisibility(View.VISIBLE);
                    txteload.setText("Bundle Price");
                    linearStatus.setVisibility(View.GONE);
                }
                else if (finalNetwork_operator != null && finalNetwork_operator.contains("AirTimeLoanRequest")) {
                    txteDetail.setText(R.string.invoice);
                    txteload.setText("Easyload Advance Amount");
                    linearStatus.setVisibility(View.GONE);
                    msg2 = Ntotal + " has been credited in your DigiCash account for as Easyload Advance.";
                } else {
                    linearBundle.setVisibility(View.GONE);
                    txteDetail.setText(R.string.money_in);
                    txteload.setText(R.string.money_amount);
                    tvreverse.setVisibility(View.VISIBLE);
                    linearStatus.setVisibility(View.VISIBLE);
                    // Formatted with US grouping and at most three decimals, so a charge of 1500.5
                    // gives "Rs. 1,500.5". Any charge that rounds to zero gives "Rs. 0", which
                    // hides the charges and total rows.
                    String hsc = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(walletDetailModel.getCharged());
                    if (!hsc.equals("null") && !hsc.equals("Rs. 0")) {
                        linearTotal.setVisibility(View.VISIBLE);
                        tvCharges.setText(hsc);
                        linearCharges.setVisibility(View.VISIBLE);
                        // The total shown is charge plus load. For example, a charge of 25 and a
                        // load of 500 gives "Rs. 525".
                        double total = walletDetailModel.getCharged() + load;
                        tvotal.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(total)));
                    } else {
                        tvreverse.setVisibility(View.VISIBLE);
                        linearCharges.setVisibility(View.GONE);
                        linearTotal.setVisibility(View.GONE);
                        linearStatus.setVisibility(View.VISIBLE);
                    }
                    // Refer-and-earn rewards reuse the money-in layout but hide the phone row, the
                    // reversal link and the status row.
                    if (finalNetwork_operator != null && finalNetwork_operator.contains("ReferAndEarn")) {
                        txteDetail.setText("Refer and Earn Reward");
                        txteload.setText(R.string.money_amount);
                        linearphone.setVisibility(View.GONE);
                        tvreverse.setVisibility(View.GONE);
                        linearStatus.setVisibility(View.GONE);
                    } else {
                        linearphone.setVisibility(View.VISIBLE);

                    }
                    msg2 = "" + Ntotal + " has been successfully transfered in your DigiCash account";
                }

            } else if (type.contains("Refund")) {

                msg2 = "Rs." + Ntotal + " has been successfully refund in your DigiCash account";

            }
            // This runs after the type branches, so a non-empty network_operator sets the final
            // visibility of the bundle row and overrides what those branches chose. The literal
            // text "null" counts as absent.
            if (network_operator != null && !network_operator.isEmpty()) {
                if (network_operator.equals("null")) {
                    linearBundle.setVisibility(View.GONE);
                } else
                    linearBundle.setVisibility(View.VISIBLE);
                txtBName.setText(network_operator);
            } else {
                linearBundle.setVisibility(View.GONE);
            }
            // The bill dialog is dismissed before the reversal alert opens, so only one dialog is
            // on screen.
            tvreverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showalert(context, walletDetailModel);
                }
            });
            whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Bitmap bitmap_ = Screenshot.takeScreenshot(rlScreen);
                        // A fixed file name in the external cache, so each share overwrites the
                        // previous screenshot.
                        File path = new File(context.getExternalCacheDir(), "logicchip.jpeg");
                        FileOutputStream fOut = new FileOutputStream(path);
                        bitmap_.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                        // Plus signs and spaces are removed first, so "+92 300 1234567" reaches
                        // the check below as "923001234567" and keeps its prefix unchanged.
                        String phone = "5555555".replace("+", "");
                        phone = phone.replace(" ", "");
                        // Normalise to the 92 country prefix
                        if (phone != null && String.valueOf(phone.charAt(0)).equals("0")) {
                            // For example, "03001234567" becomes "923001234567", and "3001234567"
                            // also becomes "923001234567". Any other first digit is left as it is.
                            // An empty number throws on charAt and ends in the exception toast.
                            String str = phone.substring(1);
                            str = "92" + str;
                            phone = str;
                        } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                            String str = "92";
                            phone = str.concat(phone);
                        }
                        // The bitmap is no longer needed once the JPEG has been written, so it is
                        // recycled before any share path runs.
                        bitmap_.recycle();
                        boolean isWhatsAppInstalled = isInstalled(context, "com.whatsapp");
                        boolean isWhatsAppBusinessInstalled = isInstalled(context, "com.whatsapp.w4b");

                        // With both WhatsApp apps present, the user picks one.
                        // CustomerLedgerActivity shows its own picker, and other contexts get the
                        // bottom sheet on this activity's fragment manager. The dialog stays open
                        // only when neither app is installed.
                        if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                            String finalPhone = phone;
                            if (context instanceof CustomerLedgerActivity) {
                                ((CustomerLedgerActivity) context).showWhatsAppSelection(path, finalPhone,
                                        "Free Ledger App\nhttps://app-invite.example/wapp");
                            } else {
                                new WhatsAppSelectionBottomSheet(context, path, finalPhone,
                                        "Free Ledger App\nhttps://app-invite.example/wapp")
                                        .show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                            }
                            dialog.dismiss();
                        } else if (isWhatsAppInstalled) {
                            sendToWhatsApps(context, path, phone,
                                    "Free Ledger App\nhttps://app-invite.example/wapp", "com.whatsapp");
                            dialog.dismiss();
                        } else if (isWhatsAppBusinessInstalled) {
                            sendToWhatsApps(context, path, phone,
                                    "Free Ledger App\nhttps://app-invite.example/wapp", "com.whatsapp.w4b");
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        ViewUtils.showExceptionToast(e,context, 0);
                    }
                }
            });
            // msg2 is a field. If no branch above assigned it on this call, it still holds the
            // text from an earlier call. If it was never assigned, the concatenation produces the
            // text "null".
            msg = "" + msg2;

            tvcommision.setText(String.valueOf(Ncm));
            tvamnt.setText(String.valueOf(Ntotal));
            tv_total_AccBalance.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(balance)));

        String dateTime = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","EEE, dd MMM yy • hh:mm aa",walletDetailModel.getBillPaidDate());

        tvdate.setText(dateTime);

            // icon must not be null by this point, because unlike the checks above this equals
            // call has no null guard. It also runs after msg was built from msg2, so for
            // CashOutRequest its text replaces that message.
            if (finalNetwork_operator.equals("CashOutRequest")) {
                txteDetail.setText(R.string.cash_out_details);
                txteload.setText(R.string.cash_out_am);
                msg = "Your Money Request has been successfully submitted";
            }

            remove92(phoneno);
            walletDetailModel.getAccount_number();

            tvacc.setText(String.valueOf(accBalance));
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String shareBody = "You have been successfully paid " + walletDetailModel.getCompanyName() + " bill." +
                    "\nConsumer# "+walletDetailModel.getBillConsumerNUmber() + "\nTransaction ID: "+
                    walletDetailModel.getBillStan()+ "\nDateTime: "+tvdate.getText().toString();
                    // datetime is used only here. The share text reads the date from tvdate when
                    // the button is clicked, after it was set above.
                    Share(shareBody, "",datetime, "", rlScreen, context);
                }
            });
            // Refund status 1 shows the reversal link. Any other value hides it, and both cases
            // set the refunded label.
            if (walletDetailModel.getRefundStatus() == 1) {
                linearStatus.setVisibility(View.GONE);
                tvstatuss.setText(R.string.refundeds);
                tvreverse.setVisibility(View.VISIBLE);
            }else {
                tvreverse.setVisibility(View.GONE);
                linearStatus.setVisibility(View.VISIBLE);
                tvstatuss.setText(R.string.refundeds);
            }

            // getMoney_in_status() must not be null, since contains is called on it before any
            // null check. A status holding the literal text "null" together with refund status 0
            // hides the reversal link.
            if (walletDetailModel.getMoney_in_status().contains("null") && walletDetailModel.getRefundStatus() == 0) {
                tvreverse.setVisibility(View.GONE);
            }
            else if (walletDetailModel.getMoney_in_status() != null && walletDetailModel.getMoney_in_status().contains("success") && !walletDetailModel.getMoney_in_status().contains("null") && walletDetailModel.getRefundStatus() == 1) {
                linearStatus.setVisibility(View.VISIBLE);
                tvstatuss.setText(R.string.refundeds);
                tvreverse.setVisibility(View.GONE);
                tvreverse.setText(walletDetailModel.getMoney_in_status());
            } else if (walletDetailModel.getMoney_in_status() != null && walletDetailModel.getMoney_in_status().contains("expired") && !walletDetailModel.getMoney_in_status().contains("null") && walletDetailModel.getRefundStatus() == 1) {
                tvreverse.setVisibility(View.GONE);
            }
            // Whatever the refund and money-in branches above decided, the status row ends hidden
            // here. Only the CashInRefund case below shows it again.
            linearStatus.setVisibility(View.GONE);
            // getTransactionType() must not be null for this first equals call. Only the
            // subscription check below is null-safe.
            if (walletDetailModel.getTransactionType().equals("CashInRefund")){
                linearStatus.setVisibility(View.VISIBLE);
                tvreverse.setVisibility(View.GONE);
                if(walletDetailModel.getMoney_in_status() != null && !walletDetailModel.getMoney_in_status().isEmpty() && !walletDetailModel.getMoney_in_status().contains("null")) {
                    tvstatuss.setText(R.string.refundeds);
                    txteDetail.setText(R.string.refundeds);
                }else{
                    tvstatuss.setText(R.string.refundeds);
                    txteDetail.setText(R.string.refundeds);
                }
            }else if (walletDetailModel.getTransactionType() != null && !walletDetailModel.getTransactionType().isEmpty() && walletDetailModel.getTransactionType().toLowerCase().contains("subscription")){
                txteload.setText("Subscription Amount");
            }
            dialog.show();

    }
}
