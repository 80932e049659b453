/*
 * Shows the account's phone number in local form in a bottom sheet, with a button that calls
 * sendOTP("lock", "send") on the host, PaymentDashboardActivity or WalletDetailActivity. Pressing
 * that button sets the dismissed flag before closing the sheet. Closing it any other way reaches
 * onDismiss with the flag still false, which finishes the host activity.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SendOTPBottom extends BottomSheetDialogFragment {
    View view;
    Button btnsendotp;
    String lan;
    ImageView btncross;
    /**
     * onDismiss finishes the host only while this is false, and it sets the flag itself so that
     * step runs once.
     */
    private boolean dismissed = false;


    public SendOTPBottom() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        lan = SharedPreferenceClass.getValue("language", "");
        view = inflater.inflate(R.layout.fragment_send_o_t_p_bottom, container, false);
        btnsendotp = (Button) view.findViewById(R.id.btnsendotp);
        btncross = (ImageView) view.findViewById(R.id.btncross);
        TextView tebteasyload2 = (TextView) view.findViewById(R.id.txteasyload2);
        TextView teasyload = (TextView) view.findViewById(R.id.txteasyload);
        teasyload.setText(R.string.dg_acc_sec);
        // Builds the local number from the stored one. For example, "923001234567" becomes
        // "3001234567" in remove92, and the leading 0 gives "03001234567".
        String phoneNo = "0" + remove92(MyApplication.phone_without_plus);
        tebteasyload2.setText(getString(R.string.access_your_digi)+" "+phoneNo+" "+getString(R.string.to_identity));
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnsendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raised before dismiss so that onDismiss leaves the host running. Any host that
                // is not a PaymentDashboardActivity is cast to WalletDetailActivity.
                dismissed = true;
                SendOTPBottom.this.dismiss();
                if (requireActivity() instanceof PaymentDashboardActivity) {
                    ((PaymentDashboardActivity) requireActivity()).sendOTP("lock", "send");
                } else {
                    ((WalletDetailActivity) requireActivity()).sendOTP("lock", "send");
                }
            }
        });

        return view;

    }

    /**
     * The context argument is not stored, so this behaves like the no-arg constructor.
     */
    public SendOTPBottom(Context context) {

    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Errors here, such as requireActivity throwing when the fragment is no longer attached,
        // are caught and printed. Only PaymentDashboardActivity gets the fade-out transition. A
        // WalletDetailActivity is finished plainly, and other host types are left open.
        try {
            if (!dismissed) {
                dismissed = true;
                if (requireActivity() instanceof PaymentDashboardActivity) {
                    requireActivity().finish();
                    requireActivity().overridePendingTransition(0, android.R.anim.fade_out);
                } else if (requireActivity() instanceof WalletDetailActivity) {
                    requireActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reduces a number to its form without country code or leading zero. After non-digits are
     * removed, a number longer than three digits that starts with 03 loses the 0, and one that
     * starts with 00 loses both zeros. A leading 92 is then removed, so "0092300..." becomes
     * "92300..." and then "300...". Null or empty input is returned unchanged.
     */
    public String remove92(String contact) {
        if (contact != null && !contact.isEmpty()) {
            // Trim and keep only the digits
            contact = contact.trim().replaceAll("[^0-9]", "");
            // The length check keeps substring(0, 3) in range.
            if (!contact.isEmpty() && contact.length() > 3) {
                String sub = contact.substring(0, 1);
                String sub3 = contact.substring(0, 3);
                String sub2 = contact.substring(0, 2);
                if (sub2.equals("03")) {
                    contact = contact.substring(1);
                } else if (sub2.equals("00")) {
                    contact = contact.substring(2);
                } else if (!sub.equals("3") && sub3.equals("+92")) {
                    contact = contact.substring(1);
                }
            }
            if (contact.startsWith("92")) {
                contact = contact.replaceFirst("92", "");
            }
        }

        return contact;
    }
}
