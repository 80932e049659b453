/*
 * Shows payment-link settings in a bottom sheet: a switch for the payLink preference, plus rows
 * that hand off to the hosting PaymentDashboardActivity for devices, KYC and bank accounts.
 * Preference values are read once in the constructor, except that the pay row reads cnic_status
 * again on each tap. Turning payment links on or off needs a verified CNIC status and a non-empty
 * atUserId. Otherwise the user sees a message or is sent to the KYC check.
 */
package com.eldetec.digikhata.activity.payments.bottomsheets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.oneBill.GetAllReq;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PayemtLinkBottomSheet extends BottomSheetDialogFragment {
    LinearLayout kycmain, addbank, Bill;
    RelativeLayout rlKYC, rlDevices;

    Context context;
    String language,cnic_status,one_bill_active,atUserId;
    public PayemtLinkBottomSheet() {
        // Required empty public constructor
    }

    /**
     * Takes a snapshot of language, CNIC status, bill flag and user id from shared preferences. A
     * sheet recreated through the no-argument constructor has all of them null, and the null
     * checks below treat that as not verified and not signed in.
     */
    public PayemtLinkBottomSheet(Context context) {
        this.context = context;
        language = SharedPreferenceClass.getValue("language", "");
        cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
        one_bill_active = SharedPreferenceClass.getValue("one_bill_active", "");
        atUserId = SharedPreferenceClass.getValue("atUserId", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.payemt_link_bottom_sheet, container, false);
        // A sheet the system recreated through the no-argument constructor has no context yet.
        if (context == null) context = getActivity();

        final SwitchCompat switchPayment = view.findViewById(R.id.switchPayment);
        final RelativeLayout rlPay = view.findViewById(R.id.rlPay);
        rlDevices =  view.findViewById(R.id.rlDevices);
        addbank =   view.findViewById(R.id.addbank);
        Bill =  view.findViewById(R.id.Bill);
        kycmain =  view.findViewById(R.id.kycmain);
        rlKYC =  view.findViewById(R.id.rlKYC);

        // The switch mirrors the stored payLink flag, and is off when no value was ever saved.
        boolean payLinkSwitch = SharedPreferenceClass.getBooleanValue("payLink", false);
        if (payLinkSwitch) {
            switchPayment.setChecked(true);
        } else {
            switchPayment.setChecked(false);
        }
        if (cnic_status!=null && (cnic_status.contains("n/a") || cnic_status.contains("verified"))) {
            kycmain.setVisibility(View.GONE);
        } else {
            kycmain.setVisibility(View.GONE);
        }

        // Each of these rows closes the sheet first, then calls the dashboard, so the host must be
        // a PaymentDashboardActivity or the cast throws. This row casts getActivity(), while the
        // others cast context, which falls back to the activity after recreation.
        rlDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((PaymentDashboardActivity) getActivity()).openDevices();
            }
        });
        rlKYC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((PaymentDashboardActivity) context).KYCProfile();
            }
        });

        if (one_bill_active!=null && one_bill_active.contains("1") && atUserId!=null && !atUserId.isEmpty()) {
            Bill.setVisibility(View.GONE);
        } else {
            Bill.setVisibility(View.GONE);
        }

        // Opens GetAllReq and leaves the sheet open.
        Bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(context, GetAllReq.class);
                startActivity(intent2);
            }
        });

        addbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((PaymentDashboardActivity) context).BanksAcocunt();

            }
        });

        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cnic_status is read again here, so a verification finished after the sheet
                // opened is honoured; atUserId is not read again. If verified and signed in, the
                // switch and the saved payLink flag flip together, for example from on to off. If
                // verified but with no user id, a toast asks the user to sign in. If not verified,
                // the sheet closes and a dashboard host runs CheckKYCs.
                String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
                if (cnic_status!=null && cnic_status.contains("verified")) {
                    if (atUserId!=null && !atUserId.isEmpty()) {
                        if (switchPayment.isChecked()) {
                            SharedPreferenceClass.setBooleanValue("payLink", false);
                            switchPayment.setChecked(false);
                        } else {
                            SharedPreferenceClass.setBooleanValue("payLink", true);
                            switchPayment.setChecked(true);
                        }
                    } else {
                        Toast.makeText(context, "Sign in to your Digi Cash Account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismiss();
                    if (context instanceof PaymentDashboardActivity){
                        ((PaymentDashboardActivity) context).CheckKYCs();
                    }
                }
            }
        });

        return view;
    }

}
