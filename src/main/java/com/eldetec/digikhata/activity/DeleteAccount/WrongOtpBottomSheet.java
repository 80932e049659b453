package com.eldetec.digikhata.activity.DeleteAccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for a wrong OTP that forwards close and retry, each with position 0. It dismisses
 * itself only when re-created by the framework, so it stays open unless the callback dismisses it.
 */
public class WrongOtpBottomSheet extends BottomSheetDialogFragment implements WrongOtpCallBacks {

    private final Context context;

    RelativeLayout cancel, retry;
    TextView tvTop;
    private WrongOtpCallBacks wrongOtpCallBacks;

    /**
     * For the framework's re-creation (the phone turned, the app restored). The host's callbacks
     * are not kept, so the re-created sheet closes itself in onCreateView.
     */
    public WrongOtpBottomSheet() {
        this.context = null;
    }

    /**
     * wrongOtpCallBacks must be non-null, since both click handlers call it directly.
     */
    public WrongOtpBottomSheet(Context context, WrongOtpCallBacks wrongOtpCallBacks) {
        this.context = context;
        this.wrongOtpCallBacks = wrongOtpCallBacks;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_wrong_otp, container, false);
        if (wrongOtpCallBacks == null) {
            dismiss();
        }

        cancel = view.findViewById(R.id.close);
        retry = view.findViewById(R.id.retry);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongOtpCallBacks.close(0);
            }
        });

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongOtpCallBacks.retry(0);
            }
        });


        return view;
    }

    /**
     * No-op; clicks go to the supplied callback, not to this sheet.
     */
    @Override
    public void close(int pos) {

    }

    @Override
    public void retry(int pos) {

    }
}
