package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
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
 * Base activity that builds and shows the transaction receipt dialog, including sharing it as an
 * image or text.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * msg is the text shared from the dialog and msg2 is the product message it is built from.
     * Both are fields, so they outlive a single call.
     */
    private String msg = null, msg2 = null;


    boolean dismiss = false;

    /**
     * Fills the receipt dialog from a wallet transaction. The product label in amount and the type
     * string pick the labels, icons and share message. Later blocks deliberately override earlier
     * ones, so the order of the steps decides what is shown.
     */
    @SuppressLint("SetTextI18n")
    public void showDialogs(final String date, String amount, final double acc_balance, String tid, final double value, final String mobileNumber, final Context context, double e_comm_total, double e_acc_balance, String type, final String account_number, final int moneyIn, String group_number, final WalletDetailModel model) {
        model.getType();

        // Spaces are removed so spaced labels still match the joined keys tested below, e.g. "Zong
        // Easy Load" becomes "ZongEasyLoad".
        String cusModified = amount;
        if (amount != null && !amount.isEmpty()) {

            if (amount.contains(" ")) {
                cusModified = amount.replaceAll(" ", "");
            }
        }

        final Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_invoice_airtime);
        // The layout is set after setContentView so the dialog spans the full screen width and
        // fits its content height.
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int heigth = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, heigth);

        final TextView txtamont = dialog.findViewById(R.id.txteamount);

        final TextView tvnetwork = dialog.findViewById(R.id.tvnetwork);

        final TextView tvnumber = dialog.findViewById(R.id.tvnumber);
        final TextView tvaccbalnace = dialog.findViewById(R.id.tvAccBalance);
        ImageView btncross = dialog.findViewById(R.id.btncross);

        final TextView tvecommision = dialog.findViewById(R.id.tvcommision);
        TextView btnok = dialog.findViewById(R.id.tvconfirm);

        final TextView tvtotalaccbal = dialog.findViewById(R.id.tv_total_AccBalance);
        final TextView txtStatus = dialog.findViewById(R.id.txtstatus);
        final TextView tvstatus = dialog.findViewById(R.id.tvStatus);
        final LinearLayout linearStatus = dialog.findViewById(R.id.linearStatus);
        final LinearLayout linearTid = dialog.findViewById(R.id.linearTID);
        final TextView tvdate = dialog.findViewById(R.id.tvdate);
        final TextView txtTID = dialog.findViewById(R.id.txtTID);
        final TextView tvTID = dialog.findViewById(R.id.tvTID);
        final LinearLayout rl_accbal = dialog.findViewById(R.id.rltotalaccbalance);
        final RelativeLayout rl_ecom = dialog.findViewById(R.id.rlecommision);
        final ImageView ivnet = dialog.findViewById(R.id.ivnetwork);
        final ImageView ivnet2 = dialog.findViewById(R.id.ivnetwork2);


        ivnet2.setVisibility(View.GONE);
        ivnet.setVisibility(View.VISIBLE);

        final TextView txtedetial = dialog.findViewById(R.id.txteDetail);
        final TextView txteamtl = dialog.findViewById(R.id.txteload);
        final TextView txtenetworl = dialog.findViewById(R.id.txtenewtwork);
        final TextView txtebname = dialog.findViewById(R.id.txtBName);

        TextView tvreverse = dialog.findViewById(R.id.tvreverse);

        TextView tvcc = dialog.findViewById(R.id.cc);

        final TextView txtCharges = dialog.findViewById(R.id.tvCharges);
        final TextView tveCharges = dialog.findViewById(R.id.txteCharges);

        final TextView txttotal = dialog.findViewById(R.id.tvotal);
        TextView tvStatus2 = dialog.findViewById(R.id.tvStatus2);

        TextView txteTotal = dialog.findViewById(R.id.txteTotal);


        final RelativeLayout rlScreen;

        rlScreen = dialog.findViewById(R.id.rlScreen);
        LinearLayout share = dialog.findViewById(R.id.share);


        final LinearLayout linearTotal = dialog.findViewById(R.id.linearTotal);
        final LinearLayout linearBundle = dialog.findViewById(R.id.linearBundle);


        final LinearLayout linearCharges = dialog.findViewById(R.id.linearCharges);

        final LinearLayout linearNetwork = dialog.findViewById(R.id.linearetwork);

        final LinearLayout linearPhone = dialog.findViewById(R.id.linearphone);


        LinearLayout whatsapp = dialog.findViewById(R.id.whatsapp);

        final TextView txtPhone = dialog.findViewById(R.id.txtphone);

        tvnetwork.setVisibility(View.GONE);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // A commission of zero or less hides the commission row as well.
        if (e_comm_total <= 0) {
            rl_accbal.setVisibility(View.GONE);

            rl_ecom.setVisibility(View.GONE);
        } else {
            rl_accbal.setVisibility(View.GONE);
        }
        // The literal text "null" is treated the same as a missing reference number and hides the
        // row.
        if (model.getReferenceNumber() != null && !model.getReferenceNumber().isEmpty() && !model.getReferenceNumber().equals("null")) {
            linearTid.setVisibility(View.VISIBLE);
            tvTID.setText(model.getReferenceNumber());

        } else {
            linearTid.setVisibility(View.GONE);
        }

        // Errors reading the language preference are only logged, so the dialog still opens with
        // default text direction.
        try {

            String lang = SharedPreferenceClass.getValue("language", "");

            // Right-to-left languages
            if (lang.equals("ur") || lang.equals("ps") || lang.equals("fa") || lang.equals("sd") || lang.equals("ar")) {

                txtamont.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvdate.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvtotalaccbal.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvaccbalnace.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvcc.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtebname.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtCharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvstatus.setTextDirection(View.TEXT_DIRECTION_RTL);
                txttotal.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtTID.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTID.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Locale.US fixes comma grouping and a dot decimal regardless of device language, e.g.
        // 1234.5 becomes "Rs. 1,234.5".
        final String comission = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(e_comm_total);

        final String str_amount = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(value);

        final String acc_bal = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(e_acc_balance);


        if ((cusModified != null && cusModified.contains("TelenorEasyLoad"))||(cusModified != null && (cusModified.contains("ZongEasyLoad") || cusModified.contains("UfoneEasyLoad") || cusModified.contains("JazzEasyLoad")))) {
            txtedetial.setText(R.string.easy_load_details);
            txteamtl.setText(R.string.easy_load_amount);
            txtenetworl.setText(R.string.network);
            linearBundle.setVisibility(View.GONE);
            linearStatus.setVisibility(View.GONE);

            msg2 = "Easyload has been successfully transferred number (" + mobileNumber + ") Amount Rs." + str_amount;
        }

    else if ((cusModified != null && cusModified.contains("TelenorBundle")) || (cusModified != null && (cusModified.contains("ZongBundle") || cusModified.contains("UfoneBundle") || cusModified.contains("JazzBundle")))) {

            txtedetial.setText(group_number);
        txteamtl.setText(R.string.bundle_price);
        txtenetworl.setText(R.string.network);
        linearStatus.setVisibility(View.GONE);

        msg2 = "Bundle has been successfully activate on this  number (" + mobileNumber + ") Amount Rs." + str_amount;

    } else if (cusModified != null && cusModified.contains("LoanFee")) {

            txtedetial.setText(R.string.invoice);

            txteamtl.setText(R.string.loan_feess);
        txtenetworl.setText(R.string.network);
        linearStatus.setVisibility(View.GONE);

        msg2 = str_amount + " has been credited in your DigiCash account for as Easyload Advance.";

        } else if (cusModified != null && cusModified.contains("AirTimeLoanReceived")) {

            txtedetial.setText(R.string.invoice);

            txteamtl.setText(R.string.Airtimeloanteceived);
            linearStatus.setVisibility(View.GONE);

            msg2 = str_amount + " has been credited in your DigiCash account for as Easyload Advance.";
        }
        else if(cusModified != null && cusModified.toLowerCase().contains("loanreturn")){

            txtedetial.setText(R.string.invoice);
            txteamtl.setText(R.string.airtime_return_amount);
            txtenetworl.setText(R.string.network);
            linearStatus.setVisibility(View.GONE);
            msg2 = str_amount + " has been deducted from your DigiCash Account for as Easyload Advance return.";

        }

        // This block runs after the product block above and overwrites its labels, so the
        // transaction type wins over the product label. type must not be null. Commission is
        // tested before the POS and money checks.
        if (type.contains("Commission")) {
            linearBundle.setVisibility(View.GONE);
            txtedetial.setText(R.string.easy_load_details);
            if (cusModified != null && (cusModified.contains("TelenorBundle") || cusModified.contains("ZongBundle") || cusModified.contains("UfoneBundle") || cusModified.contains("JazzBundle"))) {
                txtedetial.setText(group_number);
                txteamtl.setText(R.string.bundle_c);
            } else {
                txteamtl.setText(R.string.easy_load_commission);
            }

            txtenetworl.setText(R.string.network);
            linearBundle.setVisibility(View.GONE);
            linearStatus.setVisibility(View.GONE);
        } else if (model.getTransactionType().toLowerCase().contains("pos")) {
            linearBundle.setVisibility(View.GONE);
            txtedetial.setText(model.getTransactionType());
            txteamtl.setText(R.string.money_amount);
            txtenetworl.setText(R.string.pay_gate);
            tvreverse.setVisibility(View.VISIBLE);
            linearStatus.setVisibility(View.VISIBLE);

            String c = NumberFormat.getNumberInstance(Locale.US).format(model.getCharged());

        } else if (type.contains("Money")) {
            // moneyIn of 1 means money received; any other value goes through the outgoing product
            // checks.
            if (moneyIn == 1) {
                txtedetial.setText(R.string.money_in);
                txteamtl.setText(R.string.money_amount);
                txtenetworl.setText(R.string.pay_gate);
                txtPhone.setText("Payer Account Number");
                msg2 = "Rs." + str_amount + " has been successfully transfered in your DigiCash account";
                linearStatus.setVisibility(View.GONE);
                txtenetworl.setVisibility(View.GONE);

            } else {
                if (cusModified != null && (cusModified.contains("TelenorEasyLoad") || cusModified.contains("ZongEasyLoad") || cusModified.contains("UfoneEasyLoad") || cusModified.contains("JazzEasyLoad"))) {
                    txtedetial.setText(R.string.easy_load_details);
                    txteamtl.setText(R.string.easy_load_amount);
                    txtenetworl.setText(R.string.pay_gate);
                    linearBundle.setVisibility(View.GONE);
                    linearStatus.setVisibility(View.GONE);
                } else if (cusModified != null && cusModified.contains("TelenorBundle")) {
                    txtedetial.setText(group_number);
                    txteamtl.setText("Bundle Price");
                    txtenetworl.setText(R.string.pay_gate);
                    linearStatus.setVisibility(View.GONE);
                } else if (cusModified != null && cusModified.contains("UfoneBundle")) {
                    txtedetial.setText(group_number);
                    txteamtl.setText("Bundle Price");
                    txtenetworl.setText(R.string.pay_gate);
                    linearStatus.setVisibility(View.GONE);
                } else if (cusModified != null && cusModified.contains("ZongBundle")) {
                    txtedetial.setText(group_number);
                    txteamtl.setText("Bundle Price");
                    txtenetworl.setText(R.string.pay_gate);
                    linearStatus.setVisibility(View.GONE);
                } else if (cusModified != null && cusModified.contains("JazzBundle")) {
                    txtedetial.setText(group_number);
                    txteamtl.setText("Bundle Price");
                    txtenetworl.setText(R.string.pay_gate);
                    linearStatus.setVisibility(View.GONE);
                } else if (cusModified != null && cusModified.contains("AirTimeLoanRequest")) {
                    txtedetial.setText(R.string.invoice);
                    txteamtl.setText("Easyload Advance Amount");
                    txtenetworl.setText(R.string.network);
                    linearStatus.setVisibility(View.GONE);
                    msg2 = str_amount + " has been credited in your DigiCash account for as Easyload Advance.";
                } else {
                    linearBundle.setVisibility(View.GONE);
                    txtedetial.setText(R.string.money_in);
                    txteamtl.setText(R.string.money_amount);
                    txtenetworl.setText(R.string.pay_gate);
                    tvreverse.setVisibility(View.VISIBLE);
                    linearStatus.setVisibility(View.VISIBLE);
                    String c = NumberFormat.getNumberInstance(Locale.US).format(model.getCharged());
                    String chr = "Rs. " + c;

                    // A zero charge is detected on the formatted text. The formatter keeps at most
                    // three decimals, so a charge of 0.0004 also formats as "0" and is treated as
                    // no charge.
                    if (chr.equals("null") || chr.equals("Rs. 0")) {
                        tvreverse.setVisibility(View.VISIBLE);
                        linearCharges.setVisibility(View.GONE);
                        linearTotal.setVisibility(View.GONE);
                        linearStatus.setVisibility(View.VISIBLE);
                    } else {
                        linearTotal.setVisibility(View.VISIBLE);
                        txtCharges.setText(chr);
                        linearCharges.setVisibility(View.VISIBLE);
                        // Total shown is charge plus transaction value, e.g. 20 + 1000 gives "Rs.
                        // 1,020".
                        double total = model.getCharged() + value;
                        String totalAmount = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(total);
                        txttotal.setText(String.valueOf(totalAmount));
                    }

                    // Checked after the charges block so the refer reward hides the network,
                    // phone, reverse and status rows regardless of the charge.
                    if (cusModified != null && cusModified.contains("ReferAndEarn")) {
                        txtedetial.setText("Refer and Earn Reward");
                        txteamtl.setText(R.string.money_amount);
                        linearNetwork.setVisibility(View.GONE);
                        linearPhone.setVisibility(View.GONE);
                        tvreverse.setVisibility(View.GONE);
                        linearStatus.setVisibility(View.GONE);
                    }
                    msg2 = "" + str_amount + " has been successfully transfered in your DigiCash account";
                }
            }
        } else if (type.contains("Refund")) {
            if (model.isRefund()) {
                tvStatus2.setText("Refund!");
                tvStatus2.setTextColor(getColor(R.color.colorRed));
                if (cusModified.contains("Bundle")) {
                    txtedetial.setText(group_number);
                }
                txteamtl.setText(R.string.refund_amount);
                txtenetworl.setText(R.string.network);
                msg2 = "Rs." + str_amount + " has been successfully refund in your DigiCash account";
            }
        }

        // When group_number is the text "null", the bundle row is hidden but its text is still
        // set.
        if (group_number != null && !group_number.isEmpty()) {
            if (group_number.equals("null")) {
                linearBundle.setVisibility(View.GONE);
            }
            txtebname.setText(group_number);
        } else {
            linearBundle.setVisibility(View.GONE);
        }

        final Dialog finalDialog1 = dialog;
        tvreverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalDialog1.isShowing()) {
                    finalDialog1.dismiss();
                }
                showalert(context, model);

            }
        });
        final Dialog finalDialog = dialog;

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The screenshot overwrites one fixed file in the external cache on every
                    // share. JPEG quality 100 keeps the receipt text sharp.
                    Bitmap bitmap = Screenshot.takeScreenshot(rlScreen);
                    File file = new File(context.getExternalCacheDir(), "logicchip.jpeg");
                    FileOutputStream fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    String mobileNumber;

                    mobileNumber = "5555555";

                    mobileNumber = mobileNumber.replace("+", "");
                    mobileNumber = mobileNumber.replace(" ", "");

                    // Converts a local number to international form for the share target:
                    // "03001234567" becomes "923001234567" and "3001234567" becomes
                    // "923001234567". An empty string throws on charAt and ends in the toast from
                    // the catch below.
                    if (mobileNumber != null && String.valueOf(mobileNumber.charAt(0)).equals("0")) {
                        String ph = "92";
                        ph += mobileNumber.substring(1);
                        mobileNumber = ph;

                    } else if (String.valueOf(mobileNumber.charAt(0)).equals("3")) {
                        mobileNumber = "92".concat(mobileNumber);
                    }
                    // The bitmap is recycled only after it has been written to the file, so it
                    // must not be used after this line.
                    bitmap.recycle();

                    boolean isWaInstalled = isInstalled(context, "com.whatsapp");
                    boolean isWaBusinessInstalled = isInstalled(context, "com.whatsapp.w4b");

                    // With both apps present the user picks one; the ledger activity has its own
                    // picker, every other context gets the bottom sheet. The dialog stays open
                    // when neither app is installed.
                    if (isWaInstalled && isWaBusinessInstalled) {
                        if (context instanceof CustomerLedgerActivity) {
                            ((CustomerLedgerActivity) context).showWhatsAppSelection(file, mobileNumber, "Free Ledgerly App\nhttps://app.example/wapp");
                        } else {
                            WhatsAppSelectionBottomSheet bottomSheet = new WhatsAppSelectionBottomSheet(context, file, mobileNumber, "Free Ledgerly App\nhttps://app.example/wapp");
                            bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                        }
                        finalDialog.dismiss();
                    } else if (isWaInstalled) {
                        sendToWhatsApps(context, file, mobileNumber, "Free Ledgerly App\nhttps://app.example/wapp", "com.whatsapp");
                        finalDialog.dismiss();
                    } else if (isWaBusinessInstalled) {
                        sendToWhatsApps(context, file, mobileNumber, "Free Ledgerly App\nhttps://app.example/wapp", "com.whatsapp.w4b");
                        finalDialog.dismiss();
                    } else {
                        Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    ViewUtils.showExceptionToast(e, context, Toast.LENGTH_SHORT);
                }

            }

        });


        // msg2 is a field that nothing resets, so when no branch above assigns it, it keeps the
        // text from an earlier call on this activity; on the first call the concatenation yields
        // the text "null".
        msg = "" + msg2;
        tvecommision.setText(String.valueOf(comission));
        txtamont.setText(String.valueOf(str_amount));
        tvtotalaccbal.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(acc_balance)));
        tvdate.setText(date);

        ivnet.setVisibility(View.VISIBLE);
        ivnet2.setVisibility(View.GONE);
        // Order matters: the first label tested contains a later carrier label as a substring, so
        // it must be checked first or it would get the carrier icon and prefix. From here on
        // cusModified is dereferenced without a null check, so amount must not be null.
        if (cusModified.contains("JazzCash")) {
            ivnet.setImageResource(R.drawable.jazzcash);
        } else if (cusModified.contains("(OneBill)")) {
            ivnet.setImageResource(R.drawable.ic___bill);
        } else if (cusModified.contains("Zong")) {

            msg = "Zong" + msg2;
            ivnet.setImageResource(R.drawable.ic_icon_zong);
        } else if (cusModified.contains("Jazz")) {

            msg = "Jazz" + msg2;
            ivnet.setImageResource(R.drawable.jazzname);
            tvnetwork.setVisibility(View.GONE);
        } else if (cusModified.contains("Telenor")) {
            msg = "Telenor" + msg2;

            ivnet.setImageResource(R.drawable.telenoeiv);
        } else if (cusModified.contains("EasyPaisa")) {
            ivnet.setImageResource(R.drawable.easypaisa);
        } else if (cusModified.contains("Ufone")) {
            msg = "Ufone" + msg2;
            ivnet.setImageResource(R.drawable.ic_ufone_6355);
        } else if (cusModified.contains("Card Payment")) {
            ivnet.setImageResource(R.drawable.visa_master);
        } else if (cusModified.contains("VISA")) {
            ivnet.setImageResource(R.drawable.ic_visa);
        } else {

            if (model.getIcon() != null && !model.getIcon().isEmpty() && !model.getIcon().contains("null")) {

                Glide.with(context)
                        .load(model.getIcon())
                        .into(ivnet);
            } else {
                linearNetwork.setVisibility(View.GONE);
            }
        }


        // Exact match on the space-stripped label, so "Cash Out Request" also matches. This
        // overrides the message chosen above.
        if (cusModified.equals("CashOutRequest")) {

            txtedetial.setText(R.string.cash_out_details);
            txteamtl.setText(R.string.cash_out_am);
            msg = "Your Money Request has been successfully submitted";

        }
        // The display number comes from the original mobileNumber argument, not from the number
        // built inside the WhatsApp click handler.
        String phoneNumber = remove92(mobileNumber);
        String walletAccountNumber = model.getAccount_number();


        if (cusModified.contains("Card Payment")) {
            if (model.getCardNumber() != null && !model.getCardNumber().isEmpty()) {
                tvnumber.setText("**** **** **** " + model.getCardNumber());
                txtPhone.setText(getString(R.string.card_number));
                String m = model.getCardNumber();


            }
        } else if (cusModified.contains("JazzCash")) {

            // The number is shown in local form with a leading zero, e.g. "3001234567" becomes
            // "03001234567". phoneNumber must be non-empty.
            if(phoneNumber.charAt(0) == '0'){
                tvnumber.setText(phoneNumber);
            }else {
                tvnumber.setText("0".concat(phoneNumber));
            }
        } else if (cusModified.contains("EasyPaisa")) {


            if(phoneNumber.charAt(0) == '0'){
                tvnumber.setText(phoneNumber);
            }else {
                tvnumber.setText("0".concat(phoneNumber));
            }

        }
        else if(cusModified.contains("ReferAndEarn")){

            if(phoneNumber.charAt(0) == '0'){
                tvnumber.setText(phoneNumber);
            }else {
                tvnumber.setText("0".concat(phoneNumber));
            }
        }
        else if (cusModified.contains("TelenorEasyLoad") || cusModified.contains("ZongEasyLoad") || cusModified.contains("UfoneEasyLoad") || cusModified.contains("JazzEasyLoad")) {

            if(phoneNumber.charAt(0) == '0'){
                tvnumber.setText(phoneNumber);
            }else{
                tvnumber.setText("0".concat(phoneNumber));
            }
        } else if (cusModified.contains("TelenorBundle") || cusModified.contains("ZongBundle") || cusModified.contains("UfoneBundle") || cusModified.contains("JazzBundle")) {

            if(phoneNumber.charAt(0) == '0'){
                tvnumber.setText(phoneNumber);
            }else{
                tvnumber.setText("0".concat(phoneNumber));
            }

        } else {
            // walletAccountNumber must not be null. The literal text "null" is treated as no
            // account number, and the phone number is shown instead.
            if (!walletAccountNumber.isEmpty() && !walletAccountNumber.equals("null")) {
                tvnumber.setText(walletAccountNumber);
                txtPhone.setText(getString(R.string.account_number));
            } else {
                if(phoneNumber.charAt(0) == '0'){
                    tvnumber.setText(phoneNumber);
                }else {
                    tvnumber.setText("0".concat(phoneNumber));
                }

            }
        }
        tvaccbalnace.setText(String.valueOf(acc_bal));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msg is read when the button is clicked, not when the listener is built, so the
                // value assigned last in this method (including the transfer texts below) is the
                // one shared.
                String shareMsg = msg + " Date/Time " + date;
                Share(shareMsg, "", date, "", rlScreen, context);
            }
        });

        // A refund status of 1 shows the reverse action. The money-in status checks below can
        // still hide it again.
        if (model.getRefundStatus() == 1) {
            linearStatus.setVisibility(View.GONE);
            tvstatus.setText(R.string.refundeds);
            tvreverse.setVisibility(View.VISIBLE);
        } else {
            tvreverse.setVisibility(View.GONE);
            linearStatus.setVisibility(View.VISIBLE);
            tvstatus.setText(R.string.refundeds);
        }
        // A transfer replaces the network icon with a text label and the message with sender or
        // recipient details.
        if (cusModified.contains("DigiCashTransfer")) {

            txteamtl.setText(getText(R.string.cash_out_amou));
            txtenetworl.setText(getString(R.string.bank_name));
            ivnet.setVisibility(View.GONE);
            ivnet2.setVisibility(View.GONE);
            tvnetwork.setVisibility(View.VISIBLE);
            tvnetwork.setText(getText(R.string.digicash));
            txtPhone.setText(R.string.reci_Number);

            msg = "Rs. " + model.getValue() + " Amount has been successfully transferred to recipient " + model.getMobile_number() + " Digi Cash Account";
        }
        // Runs after the block above for any non-debit transfer and overrides its labels and
        // message, so a credit shows the received wording.
        if (cusModified.contains("DigiCashTransfer") && !model.getType().equals("debit")) {

            txteamtl.setText(getText(R.string.money_in));
            txtenetworl.setText(getString(R.string.bank_name));
            ivnet.setVisibility(View.GONE);
            ivnet2.setVisibility(View.GONE);
            tvnetwork.setVisibility(View.VISIBLE);
            tvnetwork.setText(getText(R.string.digicash));
            txtPhone.setText(R.string.send_m_num);

            msg = "Rs. " + model.getValue() + " Amount has been successfully Received from " + model.getMobile_number() + " Digi Cash Account";
        }

        // Money-in status must not be null. It is compared by substring, so the text "null" means
        // no status.
        if (model.getMoney_in_status().contains("null") && model.getRefundStatus() == 0) {
            tvreverse.setVisibility(View.GONE);
        } else if (model.getMoney_in_status() != null && model.getMoney_in_status().contains("success") && !model.getMoney_in_status().contains("null") && model.getRefundStatus() == 1) {
            linearStatus.setVisibility(View.VISIBLE);
            tvstatus.setText(R.string.refundeds);
            tvreverse.setVisibility(View.GONE);
            tvreverse.setText(model.getMoney_in_status());
        } else if (model.getMoney_in_status() != null && model.getMoney_in_status().contains("expired") && !model.getMoney_in_status().contains("null") && model.getRefundStatus() == 1) {
            tvreverse.setVisibility(View.GONE);
        }

        // This unconditionally hides the status row, overriding every visibility choice made above
        // it; only the CashInRefund branch shows it again, so earlier setVisibility calls on
        // linearStatus have no visible effect.
        linearStatus.setVisibility(View.GONE);
        // Exact match on transactionType. For cash-in refunds the status and detail text are the
        // same whether or not a money-in status exists.
        if (model.getTransactionType().equals("CashInRefund")) {
            linearStatus.setVisibility(View.VISIBLE);
            txtenetworl.setText(getString(R.string.pay_gate));
            tvreverse.setVisibility(View.GONE);

            if (model.getMoney_in_status() != null && !model.getMoney_in_status().isEmpty() && !model.getMoney_in_status().contains("null")) {

                tvstatus.setText(R.string.refundeds);
                txtedetial.setText(R.string.refundeds);

            } else {
                tvstatus.setText(R.string.refundeds);
                txtedetial.setText(R.string.refundeds);
            }
        } else if (model.getTransactionType() != null && !model.getTransactionType().isEmpty() && model.getTransactionType().toLowerCase().contains("subscription")) {
            txteamtl.setText("Subscription Amount");
        }

        // Shown last so every label and visibility is final before the dialog appears.
        dialog.show();
    }

}
