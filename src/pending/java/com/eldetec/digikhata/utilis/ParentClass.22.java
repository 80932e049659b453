package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Base activity that other screens extend to share the PIN keypad dialog, the payment session
 * check and the PDF and phone helpers. It is not registered in the manifest itself, hence the lint
 * suppression.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    boolean fingerprint;
    Dialog dialogtwos;
    TextView topq, txtLocked, Wrong;
    /**
     * Lock duration in milliseconds: 120000 is two minutes. It is replaced by the stored lock time
     * when the keypad opens while already locked.
     */
    int time = 120000;
    /**
     * While true, the digit buttons ignore presses.
     */
    Boolean Locked = false;
    ImageView ivFinger, ivSecure;
    Button b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, bx, linearFingerprint;
    LinearLayout reset;
    String LockState;
    /**
     * Digits typed so far on the keypad. The digit handlers keep it at four characters or fewer.
     */
    String EnterdNumber = "";
    RelativeLayout rlBoxes, rv1, bottom;
    GridLayout rv;
    /**
     * When false, dismissing the keypad while it was opened from PaymentDashboardActivity also
     * finishes that activity.
     */
    boolean dismiss = false;
    private ProgressBar progressBar;
    EditText edPassword;
    View vClick;


    TextView box1, box2, box3, box4;
    Animation animShake;

    // Shows the full-screen PIN keypad dialog used to refresh the session or confirm a void
    public void otppin(final Context context, final String type) {

        // A new dialog is built only when none is showing, so repeated calls while the keypad is
        // visible do nothing.
        if (dialogtwos == null || (!dialogtwos.isShowing())) {
            dialogtwos = new Dialog(context);
            dialogtwos.setContentView(R.layout.dialog_airtime_otp22);
            topq = dialogtwos.findViewById(R.id.topq);
            bottom = dialogtwos.findViewById(R.id.bottom);
            txtLocked = dialogtwos.findViewById(R.id.txtLocked);
            progressBar = dialogtwos.findViewById(R.id.progressBar);
            rlBoxes = dialogtwos.findViewById(R.id.rlBoxes);
            reset = dialogtwos.findViewById(R.id.Reset);

            ivFinger = dialogtwos.findViewById(R.id.ivFinger);
            ivSecure = dialogtwos.findViewById(R.id.ivSecure);
            Wrong = dialogtwos.findViewById(R.id.wrong);
            vClick = dialogtwos.findViewById(R.id.vClick);
            linearFingerprint = dialogtwos.findViewById(R.id.linearFingerprint);
            MyApplication.lockCheck = true;
            LockState = EnablePassCodeActivty.getPREF_PassCodeEnabled(context);
            fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The stored pass-code flag is a string compared with "true". INVISIBLE hides the
            // fingerprint button but keeps its space in the layout.
            if (LockState.equals("true")) {
                Wrong.setText(R.string.EnterDigiKhataPIN);
                linearFingerprint.setVisibility(View.INVISIBLE);
            }

            // A null type is allowed and gets the session-timeout text. Only "VoidTrx" switches to
            // the void wording.
            if (type != null && type.equals("VoidTrx")) {
                txtLocked.setText("To VOID this transaction\nPlease enter your DigiKhata Login PIN");
            } else {
                txtLocked.setText((getText(R.string.your_session_has_time_out) + "\n" + getString(R.string.to_refresh_the_session_enter_your_digikhata_pin)));
            }
            animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
            box1 = dialogtwos.findViewById(R.id.one);
            box2 = dialogtwos.findViewById(R.id.two);
            box3 = dialogtwos.findViewById(R.id.three);
            box4 = dialogtwos.findViewById(R.id.four);
            //Linking buttons
            b1 = dialogtwos.findViewById(R.id.b1);
            b2 = dialogtwos.findViewById(R.id.b2);
            bx = dialogtwos.findViewById(R.id.bX);
            b3 = dialogtwos.findViewById(R.id.b3);
            b4 = dialogtwos.findViewById(R.id.b4);
            b5 = dialogtwos.findViewById(R.id.b5);
            b6 = dialogtwos.findViewById(R.id.b6);
            b7 = dialogtwos.findViewById(R.id.b7);
            rv1 = dialogtwos.findViewById(R.id.rv1);
            b8 = dialogtwos.findViewById(R.id.b8);
            b9 = dialogtwos.findViewById(R.id.b9);
            b0 = dialogtwos.findViewById(R.id.b0);
            rv = dialogtwos.findViewById(R.id.rv);

            // If a lock was persisted, the remaining time is restored from its stored string
            // before InitiateLock runs. parseInt throws NumberFormatException on a non-numeric
            // value.
            if (LockScreenActivty.getPREF_Locked(context).equals("locked")) {
                Wrong.setVisibility(View.VISIBLE);
                time = Integer.parseInt(LockScreenActivty.getPREF_LockedTIME(context));
                InitiateLock();

            }

            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, DevicesActivity.class);
                    intent.putExtra("from", "change_pin");
                    startActivity(intent);
                }
            });
            // Backspace greys out the box of the last digit first, then trims the string. For
            // example, with "123" box3 is cleared and "12" remains. Doing these in the other order
            // would clear the wrong box.
            bx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EnterdNumber.length() == 1) {
                        box1.setBackground(getResources()
                                .getDrawable(R.drawable.gray_edit_border2));

                    }
                    if (EnterdNumber.length() == 2) {
                        box2.setBackground(getResources()
                                .getDrawable(R.drawable.gray_edit_border2));

                    }
                    if (EnterdNumber.length() == 3) {
                        box3.setBackground(getResources()
                                .getDrawable(R.drawable.gray_edit_border2));

                    }
                    if (EnterdNumber.length() == 4) {
                        box4.setBackground(getResources()
                                .getDrawable(R.drawable.gray_edit_border2));

                    }

                    // Guards the empty case, so backspace with no digits is a no-op.
                    if (EnterdNumber.length() > 0)
                        EnterdNumber = EnterdNumber.substring(0, EnterdNumber.length() - 1);
                }
            });


            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A digit is taken only while fewer than four are entered and the keypad is
                    // not locked. CheckLength runs after every accepted digit.
                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "1";

                        CheckLength(context, "", type);

                    }
                }
            });

            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "2";
                        CheckLength(context, "", type);
                    }
                }
            });

            b3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "3";
                        CheckLength(context, "", type);
                    }
                }
            });

            b4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "4";
                        CheckLength(context, "", type);
                    }
                }
            });

            b5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "5";
                        CheckLength(context, "", type);
                    }
                }
            });

            b6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "6";
                        CheckLength(context, "", type);
                    }
                }
            });
            b7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "7";
                        CheckLength(context, "", type);
                    }
                }
            });
            b8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "8";
                        CheckLength(context, "", type);
                    }
                }
            });

            b9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "9";
                        CheckLength(context, "", type);
                    }
                }

            });

            b0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EnterdNumber.length() < 4 && !Locked) {
                        EnterdNumber = EnterdNumber + "0";
                        CheckLength(context, "", type);
                    }
                }
            });

            edPassword = dialogtwos.findViewById(R.id.Passcode);
            edPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String str = s.toString();

                    // Any change in the passcode field re-enables all ten digit buttons.
                    b1.setEnabled(true);
                    b2.setEnabled(true);
                    b3.setEnabled(true);
                    b4.setEnabled(true);
                    b5.setEnabled(true);
                    b6.setEnabled(true);
                    b7.setEnabled(true);
                    b8.setEnabled(true);
                    b9.setEnabled(true);
                    b0.setEnabled(true);

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Full-screen size and a transparent window background let the dialog layout draw over
            // the whole activity.
            dialogtwos.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogtwos.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogtwos.show();
            // The listener is attached after show(). It still covers every later dismissal of this
            // dialog.
            dialogtwos.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (context instanceof PaymentDashboardActivity) {
                        if (!dismiss)
                            ((PaymentDashboardActivity) context).finish();
                    }
                }
            });
        }

    }

    public void paymentInitiate(Context mContext, PaymentModel model) {

        // Times are epoch milliseconds. A missing lastLogin falls back to a fixed past timestamp,
        // so that case goes to the login prompt.
        long loginTime = SharedPreferenceClass.getLongValue("lastLogin", 1623978000000L);
        long diff = System.currentTimeMillis() - loginTime;
        // The session counts as fresh only when the last login is 0 to 10 minutes old (600000 ms).
        // Requiring diff > 0 sends a last-login time in the future to the login prompt. For
        // example, a login 5 minutes ago gives diff 300000, and the inquiry runs.
        if (diff > 0 && diff < 10 * 60 * 1000) {//10 min
            // Payment types are matched by substring in this order, and the first match wins. A
            // type containing none of them does nothing.
            if (model.getPaymentType().contains("e2e")) {
                E2EInquiry(mContext, model);
            } else if (model.getPaymentType().contains("ibft")) {
                ibftInquiry(mContext, model);
            } else if (model.getPaymentType().contains("cnic")) {
                cnicInquiry(mContext, model);
            }
        } else {
            String fcmToken = SharedPreferenceClass.getValue("fcmToken", "");
            // With no stored FCM token, nothing happens: no inquiry and no login prompt.
            if (!fcmToken.isEmpty()) {
                model.setFcmToken(fcmToken);

                promptLoginDialog(mContext, model);
            }
        }
    }

    public String pdfHeaderFooter(String paperSize) {
        String logo = "";
        String name = SharedPreferenceClass.getValue("username", "");
        String phone = SharedPreferenceClass.getValue("phone", "");
        // The number is derived by stripping non-digits and then turning a leading 92 into 0. For
        // example, "+92 300-1234567" becomes "923001234567" and then "03001234567". replaceFirst
        // hits the prefix because startsWith has just matched it. The personal phone is used when
        // the business phone is null or empty.
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // Prefer the business phone, keep digits only and turn the 92 country code into a local 0
        String number = (businessPhone != null && !businessPhone.isEmpty() ? businessPhone : phone)
                .replaceAll("[^0-9]", "");
        if (number.startsWith("92")) {
            number = number.replaceFirst("92", "0");
        }
        // Any failure loading the logo is ignored, leaving logo empty so the bundled image is
        // used.
        try {
            logo = MyApplication.DA.getBusinessLogo(MyApplication.business_id);
        } catch (Exception e) {
        }

        String app;

        // "ur" builds the right-to-left layout with name and number in a single span and Urdu
        // footer text. Any other value gives the English layout with name and number in separate
        // paragraphs.
        if (paperSize.equals("ur")) {
            String header = "<div class='header' >" +
                    "    <div style='color: white; padding: 10px; background: #e74425; font-size: 20px;'>" +
                    "        <span style='word-break: break-word; margin-top: 3px;  font-weight:600 !important;'>" + name + " " + number + " </span>" +
                    "        <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "'>";

            // The remote logo is used only when it is non-empty and the device is online.
            // Otherwise the bundled image/logo.png is referenced.
            app = (logo != null && !logo.isEmpty() && isOnline()
                    ? header + "<img src='" + logo + "' style='width: 55px; height: 55px; border-radius: 50%;'>"
                    : header + "            <img src='image/logo.png' style='width: 100px;'>") +
                    "        </a>" +
                    "    </div>" +
                    "</div>" +
                    "<div class='footer' style='margin-top: 10px' >" +
                    "    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>" +
                    "        <p style='float: right;  margin: 0px; margin-top: -4px;  font-weight:600 !important;'> ڈیجی کھاتہ استعمال کرنا شروع کریں <a href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "' class='install-btn' style=''>انسٹال</a></p>" +
                    "        <a class='call-btn'  href='tel:+923000000000' style=' font-weight:600 !important;'>  +92 300 000 0000 : ہیلپ<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>" +
                    "    </div>" +
                    "</div>";
        } else {
            String header = "<div class='header' >" +
                    "    <div style='color: white; padding: 10px; background: #e74425; font-size: 20px;'>" +
                    "        <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "'>";

            app = (logo != null && !logo.isEmpty() && isOnline()
                    ? header + "<img src='" + logo + "' style='width: 55px; height: 55px; float: right; border-radius: 50%;'>"
                    : header + "            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>") +
                    "        </a>" +
                    "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap'>" + name + "</p><p style='margin: 0px !important; font-size: 12px;'>" + number + "</p>" +
                    "    </div>" +
                    "</div>" +
                    "<div class='footer' style='margin-top: 10px' >" +
                    "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                    "        <a class='call-btn'  style='float: right;  margin-top: 20px;' href='tel:+923000000000'><span><img src='image/phone_call.png' alt=''></span> Help: +92 300 000 0000</a>" +
                    "        <p>Start Using Digikhata Now <a href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "' class='install-btn'>INSTALL</a></p>" +
                    "    </div>" +
                    "</div>";
        }

        return app;
    }


    /**
     * Returns the header cell for the serial-number column. It is right-aligned for "ur" and
     * left-aligned and styled otherwise.
     */
    public String pdfSerial(String paperSize) {
        String Serial = "";
        if (paperSize.equals("ur")) {
            Serial = "                    <th style='width: 6%; text-align: right; '>#</th>";
        } else {
            Serial = "                    <th style='width: 6%; text-align: left;padding: 10px !important;            " +
                    "background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>#" +
                    "                    </th>";
        }
        return Serial;
    }

    /**
     * Writes its results to MyApplication.isValid and MyApplication.ispossible instead of
     * returning them. Callers read those fields afterwards.
     */
    public void phoneValidation(String phoneNumber, String region) {
        try {
            if (phoneNumber.contains("+")) {
                phoneNumber = phoneNumber.replace("+", "");
            }
            // A null region is treated as PK.
            if (region == null) {
                region = "PK";
            }
            // For PK, fewer than 11 digits after removing '+' is rejected without calling the
            // library.
            if (region.equals("PK") && phoneNumber.length() < 11) {
                MyApplication.isValid = false;
                MyApplication.ispossible = false;

            } else if (region.equals("PK") && phoneNumber.charAt(2) != '3') {
                MyApplication.isValid = false;
                MyApplication.ispossible = false;
            } else {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber phoneProto = null;
                try {
                    phoneProto = phoneUtil.parse(phoneNumber, region);
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }
                // On this branch isValid is always true. Only ispossible comes from the
                // phone-number library.
                Boolean isValid = true;

                Boolean ispossible = phoneUtil.isPossibleNumber(phoneProto);
                MyApplication.isValid = isValid;
                MyApplication.ispossible = ispossible;
            }
        } catch (Exception e) {
            MyApplication.isValid = false;
            MyApplication.ispossible = false;
        }
    }

}
