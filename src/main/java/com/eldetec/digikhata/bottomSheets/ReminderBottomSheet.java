/*
 * Offers three ways to remind a customer about a balance: a phone call, an SMS or the WhatsApp
 * sheet. Each needs the customer's phone. When the model has none, a dialog asks for it, passes it
 * to MyApplication.DA.updateClientPhone, stores it on the model and then continues with the action
 * that was tapped. The header text is picked from the language code read once in the constructor.
 */
package com.eldetec.digikhata.bottomSheets;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class ReminderBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set only by the two-argument constructor; it is used for the permission check, the phone
     * dialog, the toast and the WhatsApp sheet.
     */
    private Context context;
    private CommonModel model;
    /**
     * Read once, when the sheet is constructed, so a language change applies only to sheets
     * created afterwards.
     */
    private String language;

    /**
     * Used when the system recreates the fragment. That leaves model and context null, and
     * onCreateView then closes the sheet.
     */
    public ReminderBottomSheet() {
    }

    public ReminderBottomSheet(Context context, CommonModel model) {
        this.context = context;
        this.model = model;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no customer to show,
        // so it is closed instead.
        if (model == null) {
            dismiss();
            return null;
        }

        View v = inflater.inflate(R.layout.reminder_bottom_sheet, container, false);

        TextView tvName = v.findViewById(R.id.tvName);
        TextView tvAmount = v.findViewById(R.id.tvAmount);
        RelativeLayout rlCall = v.findViewById(R.id.rlCall);
        RelativeLayout rlMessage = v.findViewById(R.id.rlMessage);
        RelativeLayout rlWhatsApp = v.findViewById(R.id.rlWhatsApp);

        // Only these six codes get their own fixed text. For five of them the name goes first and
        // the fixed text follows, and any other code, including an empty one, falls through to the
        // English prefix.
        if (language.equals("ur")) {
            tvName.setText(" " + model.getName()
                    + " \u06a9\u0648 \u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
        } else if (language.equals("fa")) {
            tvName.setText(" " + model.getName()
                    + " \u0627\u0631\u0633\u0627\u0644 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0628\u0647 ");
        } else if (language.equals("ar")) {
            tvName.setText(" " + model.getName()
                    + " \u062a\u0639\u064a\u064a\u0646 \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0644 ");
        } else if (language.equals("ps")) {
            tvName.setText(" " + model.getName()
                    + " \u062a\u0647 \u064a\u0627\u062f\u0648\u0646\u0647 \u0648\u0644\u06d0\u0696\u0626 ");
        } else if (language.equals("sd")) {
            tvName.setText(" " + model.getName()
                    + " \u062c\u064a \u064a\u0627\u062f\u06af\u064a\u0631\u064a \u06aa\u0631\u0627\u064a\u0648 ");
        } else if (language.equals("as")) {
            // This text uses Latin letters, so left-to-right direction is forced here.
            tvName.setText(model.getName() + " ko reminder bhejein");
            tvName.setTextDirection(View.TEXT_DIRECTION_LTR);
        } else {
            BusinessUtils.setConcatenatedText("Send Reminder to ", model.getName(), tvName);
        }
        // The amount is shown exactly as the model holds it, with no formatting.
        tvAmount.setText(model.getAmount());

        rlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CALL_PHONE is not yet granted, this tap only requests it with request code
                // 1. The call starts on a later tap once it is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    checkPhone();
                }
            }
        });

        rlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = model.getPhone();
                // A null or empty phone opens the phone dialog. The sheet stays open behind it
                // until a number is saved.
                if (phone == null || phone.isEmpty()) {
                    showPhoneDialog("message");
                } else {
                    message(phone);
                    dismiss();
                }
            }
        });

        rlWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = model.getPhone();
                if (phone == null || phone.isEmpty()) {
                    showPhoneDialog("whatsApp");
                } else {
                    whatsApp(phone);
                    dismiss();
                }
            }
        });

        return v;
    }

    /**
     * Called only after CALL_PHONE has been granted. That grant matters because call can start the
     * call directly.
     */
    private void checkPhone() {
        String phone = model.getPhone();
        if (phone == null || phone.isEmpty()) {
            showPhoneDialog("call");
        } else {
            call(phone);
            dismiss();
        }
    }

    /**
     * The action text must be "call", "message" or "whatsApp". Another value still saves the
     * number and closes both dialogs, but starts nothing.
     */
    private void showPhoneDialog(String action) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_phone);
        EditText etNumber = dialog.findViewById(R.id.etNumber);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = etNumber.getText().toString().trim();
                if (number.isEmpty()) {
                    // An empty or all-space entry keeps the dialog open and shows the error under
                    // the field.
                    layout_etNumber.setError("Required!");
                } else {
                    // The flow continues only when updateClientPhone returns more than zero.
                    // Otherwise the dialog stays open and a toast reports that the number was not
                    // saved.
                    if (MyApplication.DA.updateClientPhone(model.getId(), number) > 0) {
                        // The number is set before the action runs, because whatsApp passes the
                        // model on to the next sheet and later taps read the phone from the model.
                        model.setPhone(number);
                        // Continue with the action that asked for the number
                        switch (action) {
                            case "call":
                                call(number);
                                break;
                            case "message":
                                message(number);
                                break;
                            case "whatsApp":
                                whatsApp(number);
                                break;
                        }
                        dialog.dismiss();
                        dismiss();
                    } else {
                        Toast.makeText(context, "Phone number not saved!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        Window window = dialog.getWindow();
        // The transparent background lets the layout's own shape show in place of the default
        // dialog frame.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Opens an SMS app addressed to the number. The body holds the reminder line, the sender's
     * saved username, the customer name, the balance and a fixed English closing line.
     */
    private void message(String phone) {
        Intent sms = new Intent(Intent.ACTION_SENDTO);
        sms.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sms.setData(Uri.parse("smsto:" + phone));
        sms.putExtra("sms_body", getString(R.string.smsPaymentReminder) + "\n\n" +
                getString(R.string.smsFrom) + " " + SharedPreferenceClass.getValue("username", "") + "\n" +
                getString(R.string.smsTo) + " " + model.getName() + "\n" +
                getString(R.string.Bbalance) + " " + model.getAmount() + "\n\n" +
                "is due today. Please make your payment as soon as possible");
        startActivity(sms);
    }

    /**
     * The WhatsApp sheet gets the whole model, whose phone is already set, and local path is
     * cleared before it is shown.
     */
    private void whatsApp(String number) {
        model.setLocal_path("");
        WhatsAppBottomSheet sheet = new WhatsAppBottomSheet(context, model);
        // It is shown on the parent manager, so it stays up after this sheet is dismissed right
        // after the call returns.
        sheet.show(getParentFragmentManager(), "WhatsAppBottomSheet");
    }

    /**
     * Picks the call intent based on which SIMs TelephonyInfo reports as ready.
     */
    private void call(String phone) {
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(requireActivity());
        boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
        boolean isSIM2Ready = telephonyInfo.isSIM2Ready();

        // With two SIMs ready, let the dialer choose the SIM
        Intent i;
        // When only one SIM is ready, or none, the ACTION_CALL branch runs and calls the number at
        // once. It relies on the CALL_PHONE check made before checkPhone.
        if (isSIM1Ready && isSIM2Ready) {
            i = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            i = new Intent(Intent.ACTION_CALL);
        }

        i.setData(Uri.parse("tel:" + phone));
        startActivity(i);
    }

}
