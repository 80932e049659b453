/*
 * Shows a no-connection bottom sheet that lets the user retry, and closes some host screens when
 * the user gives up. The retry button shows progress and checks connectivity one second later. If
 * the device is online, it refreshes a PaymentDashboardActivity host and dismisses the sheet.
 * onDismiss uses the retry and dismissed flags to tell a successful retry apart from the user
 * closing the sheet.
 */
package com.eldetec.digikhata.activity.payments.bottomsheets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NoInternetPaymentsBottomSheet extends BottomSheetDialogFragment {

    private Context context;
    /**
     * retry is true while a retry is pending or after it has succeeded, so the dismiss that
     * follows does not finish the host. dismissed makes sure that finishing happens at most once.
     */
    private boolean retry = false, dismissed = false;

    public NoInternetPaymentsBottomSheet() {

    }

    public NoInternetPaymentsBottomSheet(Context context) {
        this.context = context;
        this.retry = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_no_internet, container, false);
        Button btn_No_Internet = view.findViewById(R.id.btnAddYourBankAccount);
        LinearLayout linearProgress = view.findViewById(R.id.linearProgress);

        btn_No_Internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry = true;
                linearProgress.setVisibility(View.VISIBLE);
                // The check runs on a Handler after a 1000 ms delay, so the progress bar stays
                // visible for at least that long.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                try {
                                    // The host must extend ParentClass. If online, a dashboard
                                    // host runs onResume again and the sheet dismisses with retry
                                    // still true. If offline, or on any exception such as a
                                    // detached fragment, retry is cleared and progress hidden, so
                                    // a later dismissal counts as giving up.
                                    if (((ParentClass) requireActivity()).isOnline()) {
                                        if(requireActivity() instanceof PaymentDashboardActivity) {
                                            ((PaymentDashboardActivity) requireActivity()).onResume();
                                        }
                                        dismiss();
                                    } else {
                                        retry = false;
                                        linearProgress.setVisibility(View.GONE);
                                    }
                                }catch (Exception e){
                                    retry = false;
                                    linearProgress.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try {
            // Reached on every dismissal, including a swipe or back press. When the user gives up,
            // a PaymentDashboardActivity or WebLedger host is finished and a BackupActivity host
            // is left open. Any error here is only printed.
            if (!retry && !dismissed) {
                dismissed = true;
                if (requireActivity() instanceof PaymentDashboardActivity) {
                    ((PaymentDashboardActivity) requireActivity()).finish();
                } else if (requireActivity() instanceof BackupActivity) {
                    // BackupActivity is left open
                } else if(requireActivity() instanceof WebLedger) {
                    ((WebLedger) requireActivity()).finish();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDismiss(dialog);
    }
}
