package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.pos.DialogActionListener;
import com.eldetec.digikhata.activity.supplier.MultiActionClickListener;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Models.PayableModel;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Base activity that builds the shared invoice and receipt dialogs. The lint suppression silences
 * the warning that this activity has no manifest entry.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * Share text for the dialogs' share buttons. It is a field, so a click reads whatever the most
     * recent dialog call assigned, not a per-dialog copy.
     */
    private String msg = null;
    boolean dismiss = false;

    /**
     * Shows a load or commission receipt. transactionId must be non-empty because its first
     * character is read. network picks the logo, the title and the share text.
     */
    public void showDialogswithoutcomiision(String date, String network, double accbalance, String sNumber, double tAmount, String transactionId, Context context, double comtion, String image, String from) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dilog_invoice_commision);
        // The dialog must have a window, otherwise requireNonNull throws. The width fills the
        // screen and the height wraps the content.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtAmount = dialog.findViewById(R.id.txteamount);
        TextView txtOpearatorName = dialog.findViewById(R.id.tvnetwork);
        txtOpearatorName.setVisibility(View.GONE);
        TextView tvNumber = dialog.findViewById(R.id.tvnumber);
        TextView txtAccountBalance = dialog.findViewById(R.id.tvAccBalance);
        ImageView ivcross = dialog.findViewById(R.id.btncross);
        ImageView imgv_networkLogO = dialog.findViewById(R.id.ivnetwork);
        LinearLayout linearAmount = dialog.findViewById(R.id.lineareAmount);
        TextView lblTitle = dialog.findViewById(R.id.txteDetail);
        TextView lblBalanceType = dialog.findViewById(R.id.tvdate);
        // Close and OK are hidden, so their dismiss listeners below only run if the views are made
        // visible. Otherwise the dialog closes through the share paths or the system back and
        // outside touches.
        ivcross.setVisibility(View.GONE);
        TextView lbl_availablebalance = dialog.findViewById(R.id.txteload);
        TextView lbl_balance = dialog.findViewById(R.id.tvcommision);
        TextView lblOk = dialog.findViewById(R.id.tvconfirm);
        lblBalanceType.setText(date);
        lblOk.setVisibility(View.GONE);
        RelativeLayout rlScreen = dialog.findViewById(R.id.rlScreen);
        LinearLayout share = dialog.findViewById(R.id.share);
        LinearLayout whatsApp = dialog.findViewById(R.id.whatsapp);
        whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap bitmap = Screenshot.takeScreenshot(rlScreen);
                    // The file name is the same on every share, so each screenshot overwrites the
                    // previous one in the external cache.
                    File picture = new File(context.getExternalCacheDir(), "logicchip.jpeg");
                    {
                        FileOutputStream fileOutputStream = new FileOutputStream(picture);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    // Turns a local number into international form. For example, "03001234567"
                    // becomes "923001234567" and "3001234567" becomes "923001234567"; any other
                    // first digit is left as is.
                    String phone = "5555555".replace("+", "").replace(" ", "");
                    if (phone != null && String.valueOf(phone.charAt(0)).equals("0")) {
                        phone = "92" + phone.substring(1);
                    } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                        phone = "92".concat(phone);
                    }
                    // Recycled only after compress has written the JPEG, so the bitmap must not be
                    // used after this line.
                    bitmap.recycle();
                    boolean isWhatsAppInstalled = isInstalled(context, "com.whatsapp");
                    boolean isWhatsAppBusinessInstalled = isInstalled(context, "com.whatsapp.w4b");
                    String message = "Free Ledger App\n"
                            + "https://ledger-app.example/wapp";

                    // With both apps installed the user picks one. CustomerLedgerActivity shows
                    // its own picker; other contexts use this activity's fragment manager. The
                    // dialog stays open only in the not-installed case.
                    if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                        // ✅ Both installed: open bottom sheet
                        if (context instanceof CustomerLedgerActivity) {
                            ((CustomerLedgerActivity) context).showWhatsAppSelection(picture, phone, message);
                        } else {
                            WhatsAppSelectionBottomSheet bottomSheet =
                                    new WhatsAppSelectionBottomSheet(context, picture, phone, message);
                            bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                        }
                        dialog.dismiss();
                    } else if (isWhatsAppInstalled) {
                        // ✅ Send directly with WhatsApp
                        sendToWhatsApps(context, picture, phone, message, "com.whatsapp");
                        dialog.dismiss();
                    } else if (isWhatsAppBusinessInstalled) {
                        // ✅ Send directly with WhatsApp Business
                        sendToWhatsApps(context, picture, phone, message, "com.whatsapp.w4b");
                        dialog.dismiss();
                    } else {
                        // ❌ Neither installed
                        Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure from the screenshot, the file write or charAt ends here, and no
                    // share is attempted.
                    ViewUtils.handleException(e, context, 0);
                }
            }
        });
        try {
            // The language code comes from preferences. Only these five codes switch the amount,
            // date and balance text to right-to-left. A failure is just logged so the dialog still
            // shows.
            String currentLanguage = SharedPreferenceClass.getValue("language", "");
            // Handle RTL languages: Urdu, Pashto, Persian, Sindhi, Arabic
            if (currentLanguage.equals("ur") || currentLanguage.equals("ps") || currentLanguage.equals("fa") || currentLanguage.equals("sd") || currentLanguage.equals("ar")) {
                txtAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                lblBalanceType.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtAccountBalance.setTextDirection(View.TEXT_DIRECTION_RTL);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        lblOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Locale.US fixes comma grouping and a dot decimal whatever the device locale: 12500.5
        // gives "Rs. 12,500.5".
        String txtCommision = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(comtion);
        String mAmount = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(tAmount);
        lbl_balance.setText(String.valueOf(txtCommision));
        txtAmount.setText(String.valueOf(mAmount));
        // "JazzCash" must be tested before "Jazz", since contains("Jazz") also matches it.
        // JazzCash and EasyPaisa set no msg, so the field keeps its earlier value or null.
        if (network.contains("JazzCash")) {
            imgv_networkLogO.setImageResource(R.drawable.ic_jazzzz);
        } else if (network.contains("Zong")) {
            msg = "Your Zong Easyload commission is ";
            imgv_networkLogO.setImageResource(R.drawable.ic_icon_zong);
        } else if (network.contains("Jazz")) {
            msg = "Your Jazz Easyload commission is ";
            imgv_networkLogO.setImageResource(R.drawable.jazzname);
        } else if (network.contains("Telenor")) {
            msg = "Your Telenor Easyload commission is ";
            imgv_networkLogO.setImageResource(R.drawable.ic_telenor_home);
        } else if (network.contains("EasyPaisa")) {
            imgv_networkLogO.setImageResource(R.drawable.ic_easypaisa);
        } else if (network.contains("UfoneEasyLoad")) {
            msg = "Your Ufone Easyload commission is ";
            imgv_networkLogO.setImageResource(R.drawable.ic_ufone_6355);
        } else {
            // Any network not matched above loads the logo from image, for example "UfoneBundle"
            // and "CashOutRequest".
            Glide.with(context).load(image).into(imgv_networkLogO);
        }
        // These exact-name checks run after the logo chain so they override msg. "TelenorBundle"
        // first gets the Telenor logo and Easyload text, then the bundle text replaces it.
        if (network.equals("CashOutRequest")) {
            lblTitle.setText(R.string.cash_out_req);
            lbl_availablebalance.setText(R.string.cash_out_am);
            msg = "Your Money Out request has been successfully submitted ";
        }
        if (network.equals("TelenorBundle") || network.equals("UfoneBundle")) {
            lblTitle.setText(R.string.cash_out_req);
            lbl_availablebalance.setText(R.string.bundle_c);
            msg = "Your bundle commission is ";
        }

        // A leading zero is added when missing: "3001234567" shows as "03001234567".
        String mobNo = transactionId;
        if (mobNo.charAt(0) == ('0')) {
            tvNumber.setText(mobNo);
        } else {
            tvNumber.setText("0".concat(mobNo));
        }
        String formattedAmount = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(accbalance);
        txtAccountBalance.setText(String.valueOf(formattedAmount));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = "";
                // The amount here is the raw double, so 100 reads "Rs.100.0", unlike the formatted
                // dialog text.
                String message = msg + " " + "Rs." + tAmount + " Date/Time " + date;
                Share(message, subject, date, "", rlScreen, context);
            }
        });
        dialog.show();
    }

    /**
     * Shows a money-in or payment receipt for responseDTO. context must be a ParentClass, because
     * it is cast for date formatting.
     */
    public void showInvoice(Context context, PayableModel responseDTO, String sNumber, String tranType) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_cashout_req);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtAmount = dialog.findViewById(R.id.txteamount);
        TextView txtOpearatorName = dialog.findViewById(R.id.tvnetwork);
        TextView tvNumber = dialog.findViewById(R.id.tvnumber);
        TextView txtStatus = dialog.findViewById(R.id.txtstatus);
        TextView tvStatus = dialog.findViewById(R.id.tvStatus);
        TextView tvReason = dialog.findViewById(R.id.tvReason);

        View view = dialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);
        TextView txtAccountBalance = dialog.findViewById(R.id.tvAccBalance);
        ImageView ivcross = dialog.findViewById(R.id.btncross);
        ImageView imgv_networkLogO = dialog.findViewById(R.id.ivnetwork);
        LinearLayout linearAmount = dialog.findViewById(R.id.lineareAmount);
        LinearLayout linearTotalAmount = dialog.findViewById(R.id.linearTotalAmount);
        LinearLayout rlAccBalance = dialog.findViewById(R.id.rlaccbalance);
        LinearLayout lineareReson = dialog.findViewById(R.id.lineareReson);


        TextView lblTitle = dialog.findViewById(R.id.txteDetail);
        RelativeLayout rlScreen = dialog.findViewById(R.id.rlScreen);
        LinearLayout share = dialog.findViewById(R.id.share);
        LinearLayout whatsApp = dialog.findViewById(R.id.whatsapp);


        TextView lblBalanceType = dialog.findViewById(R.id.tvdate);
        ivcross.setVisibility(View.GONE);
        TextView lbl_availablebalance = dialog.findViewById(R.id.txteload);
        TextView lbl_balance = dialog.findViewById(R.id.tvcommision);
        TextView txtFee = dialog.findViewById(R.id.txtcharges);
        TextView tvFee = dialog.findViewById(R.id.txthcarges);
        TextView lblOk = dialog.findViewById(R.id.tvconfirm);
        // Converts the completion time from "yyyy-MM-dd HH:mm:ss" into a short weekday, day, month
        // and 12-hour time display.
        lblBalanceType.setText(((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", responseDTO.getRequestCompletedDate()));
        lblOk.setVisibility(View.GONE);


        try {
            String currentLanguage = SharedPreferenceClass.getValue("language", "");
            // Handle RTL languages: Urdu, Pashto, Persian, Sindhi, Arabic
            if (currentLanguage.equals("ur") || currentLanguage.equals("ps") || currentLanguage.equals("fa") || currentLanguage.equals("sd") || currentLanguage.equals("ar")) {
                txtAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                lblBalanceType.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtAccountBalance.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvFee.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtOpearatorName.setTextDirection(View.TEXT_DIRECTION_RTL);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        lblOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap bitmap = Screenshot.takeScreenshot(rlScreen);
                    File picture = new File(context.getExternalCacheDir(), "logicchip.jpeg");
                    {
                        FileOutputStream fileOutputStream = new FileOutputStream(picture);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    String phone = "5555555".replace("+", "").replace(" ", "");
                    if (phone != null && String.valueOf(phone.charAt(0)).equals("0")) {
                        phone = "92" + phone.substring(1);
                    } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                        phone = "92".concat(phone);
                    }
                    bitmap.recycle();
                    boolean isWhatsAppInstalled = isInstalled(context, "com.whatsapp");
                    boolean isWhatsAppBusinessInstalled = isInstalled(context, "com.whatsapp.w4b");
                    String message = "Free Ledger App\n"
                            + "https://ledger-app.example/wapp";
                    if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) {
                        // ✅ Both installed: open bottom sheet
                        if (context instanceof CustomerLedgerActivity) {
                            ((CustomerLedgerActivity) context).showWhatsAppSelection(picture, phone, message);
                        } else {
                            WhatsAppSelectionBottomSheet bottomSheet =
                                    new WhatsAppSelectionBottomSheet(context, picture, phone, message);
                            bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                        }
                        dialog.dismiss();
                    } else if (isWhatsAppInstalled) {
                        // ✅ Send directly with WhatsApp
                        sendToWhatsApps(context, picture, phone, message, "com.whatsapp");
                        dialog.dismiss();
                    } else if (isWhatsAppBusinessInstalled) {
                        // ✅ Send directly with WhatsApp Business
                        sendToWhatsApps(context, picture, phone, message, "com.whatsapp.w4b");
                        dialog.dismiss();
                    } else {
                        // ❌ Neither installed
                        Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    ViewUtils.handleException(e, context, 0);
                }
            }
        });

        txtOpearatorName.setText(responseDTO.getTransactionAccountTitle());
        // A null or empty status leaves tvStatus untouched. The match ignores case, but the
        // original text is what gets shown.
        if (responseDTO.getStatus() != null && !responseDTO.getStatus().isEmpty()) {

            String status = responseDTO.getStatus().toLowerCase();

            // success is green, pending is orange, cancelled and declined are red, and any other
            // value uses the heading color.
            if (status.equals("success")) {

                ViewUtils.setTextColor(context, R.color.colorGreen, tvStatus);

            } else if (status.equals("pending")) {

                ViewUtils.setTextColor(context, R.color.BtnNewOrange, tvStatus);

            } else if (status.equals("cancelled")) {

                ViewUtils.setTextColor(context, R.color.colorRed, tvStatus);

            } else if (status.equals("declined")) {

                ViewUtils.setTextColor(context, R.color.colorRed, tvStatus);

            } else {

                ViewUtils.setTextColor(context, R.color.headingTxtColor, tvStatus);
            }
            tvStatus.setText(responseDTO.getStatus());
        }
        lineareReson.setVisibility(View.GONE);
        // The requested amount is the headline figure, and the paid amount fills the fee row.
        String formattedAmount = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(responseDTO.getRequestedAmount());
        String formattedfee = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(responseDTO.getPaidAmount());
        txtAmount.setText(String.valueOf(formattedAmount));
        rlAccBalance.setVisibility(View.GONE);
        // tranType "1" is money in and "2" is payment. Any other value keeps the layout defaults,
        // with the total row visible and the fee row unset.
        if (tranType != null && tranType.equals("1")) {

            linearTotalAmount.setVisibility(View.GONE);
            txtFee.setText(R.string.money_amount);
            tvFee.setText(formattedfee);
            lblTitle.setText(R.string.money_in);
            lbl_availablebalance.setText(R.string.send_money_);
        } else if (tranType != null && tranType.equals("2")) {
            linearTotalAmount.setVisibility(View.GONE);
            txtFee.setText(R.string.paid_Am);
            tvFee.setText(formattedfee);
            lblTitle.setText(R.string.payment_details);
            lbl_availablebalance.setText(R.string.send_money_);


        }

        // The result must be non-empty, because its first character is read.
        String xxMobNo = remove92(sNumber);

        if (xxMobNo.charAt(0) == ('0')) {

            tvNumber.setText(xxMobNo);

        } else {
            tvNumber.setText("0".concat(xxMobNo));
        }

        // For other tranType values msg is not assigned, so sharing reuses the text from an
        // earlier dialog.
        if (tranType != null && tranType.equals("1")) {
            msg = "Payment Receive";
        } else if (tranType != null && tranType.equals("2")) {
            msg = "Payment send";
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = msg;
                // The share time is the moment of sharing, not the request completion date.
                Share(message, "", current_date_time(), "", rlScreen, context);
            }
        });
        dialog.show();
    }

    public void showPopUp(Context activity, String msg) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_subscription);
        ImageView ivClose = dialog.findViewById(R.id.ivDismiss);
        Button btnSubscription = dialog.findViewById(R.id.btnSubscribe);
        ivClose.setOnClickListener(new DialogActionListener(dialog, 24));
        btnSubscription.setOnClickListener(new MultiActionClickListener(this, activity, 12));
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
