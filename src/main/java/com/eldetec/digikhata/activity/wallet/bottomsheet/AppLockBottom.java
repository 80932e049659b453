package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shown over PaymentDashboardActivity. Leaving the sheet any way other than tapping linearset also
 * closes that activity.
 */
public class AppLockBottom extends BottomSheetDialogFragment {
    View view;
    ImageView btncross;
    LinearLayout linearset;
    /**
     * This is true only once the sheet was closed on purpose, so onDismiss leaves the host open.
     */
    private boolean dismissed = false;

    Context context;
    String lan;

    public AppLockBottom() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_app_lock_bottom, container, false);
        lan = SharedPreferenceClass.getValue("language", "");
        if (context == null) {
            context = getActivity();
        }
        linearset = (LinearLayout) view.findViewById(R.id.linearset);

        btncross = (ImageView) view.findViewById(R.id.btncross);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs context to be a PaymentDashboardActivity; a sheet made again
                // through the no-arg constructor takes the activity it shows on.
                dismiss();
                ((PaymentDashboardActivity)context).finishActivitys();
            }
        });

        linearset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss so that onDismiss sees it and keeps the activity
                // open.
                dismissed = true;
                dismiss();
            }
        });
        return  view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try {
            // A back press, swipe or tap on the cross finishes the host. The flag makes this run
            // at most once. The view torn down while the host's state is saved (the phone turned)
            // calls this too, and leaves the host open.
            if (!dismissed && !isStateSaved()) {
                dismissed = true;
                // The instanceof check skips a null context or any other host.
                if(context instanceof PaymentDashboardActivity){
                    ((PaymentDashboardActivity)context).finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public AppLockBottom(Context context) {
        this.context = context;
    }
}
