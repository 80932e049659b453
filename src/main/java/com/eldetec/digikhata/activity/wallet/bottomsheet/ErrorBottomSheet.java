/*
 * Shows an error message in a bottom sheet with close and retry buttons and reports the tap to the
 * callback given at construction: close calls useSameImage(0), retry calls retry(0). The message
 * and the callback are set only by the three-argument constructor, so a sheet built through the
 * no-arg one has neither.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ErrorBottomSheet extends BottomSheetDialogFragment implements bottomSheetActions {
    RelativeLayout retry, cancel;
    String message;
    TextView tvTop;
    /**
     * Stays null with the no-arg constructor or a null errorCallback, and onCreateView then closes
     * the sheet.
     */
    private bottomSheetActions wrongOtpCallBacks;
    private final Context context;
    String action = "";
    TextView headingText,requestAgain;
    TextView tvTryAgain,txteasyload1;
    CountDownTimer countDownTimer;
    String timer = "5";
    /**
     * For the framework's re-creation (the phone turned, the app restored). The caller's callback
     * and message are not kept, so the re-created sheet closes itself in onCreateView.
     */
    public ErrorBottomSheet() {
        this.context = null;
    }

    public ErrorBottomSheet(Context context,String message,bottomSheetActions errorCallback) {
        this.context = context;
        this.wrongOtpCallBacks = errorCallback;
        this.message = message;

    }

    /**
     * The sheet's own callbacks do nothing; taps on its buttons go to wrongOtpCallBacks instead.
     */
    @Override
    public void useSameImage(int position) {

    }

    @Override
    public void retry(int position) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (wrongOtpCallBacks == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.error_bottomsheet, container, false);
        tvTop = view.findViewById(R.id.txteasyload);
        cancel = view.findViewById(R.id.close);
        retry = view.findViewById(R.id.retry);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is wrapped so that if it throws, the exception is printed and
                // useSameImage still runs.
                try {
                    dismiss();
                }catch(Exception e){
                    e.printStackTrace();
                }
                wrongOtpCallBacks.useSameImage(0);
            }
        });
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                }catch(Exception e){
                    e.printStackTrace();
                }
                // As with close, a failing dismiss is only printed and the callback still runs;
                // both buttons pass position 0.
                wrongOtpCallBacks.retry(0);
            }
        });
        // A null or empty message leaves the layout's own text in place.
        if(message!=null&& message.length()>0){
            tvTop.setText(message);
        }
        return view;
    }
}
