/*
 * Shows an error or status message in a bottom sheet whose heading and body text are chosen from
 * the host context and from substrings of the message. Both buttons dismiss the sheet first and
 * then forward to the host's WrongOtpCallBacks with position 0; the sheet's own close and retry do
 * nothing. The retry button is hidden on every path through onCreateView, which leaves the close
 * button as the visible action.
 */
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
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ErrorBottomSheet extends BottomSheetDialogFragment implements WrongOtpCallBacks {

    /**
     * Used only to test whether the host is NewOTPActivity, which selects the recover or error
     * wording.
     */
    private final Context context;

    RelativeLayout cancel, retry;
    TextView tv2, tvTop, headingText, retryText, tvTryAgain, tvOK;
    private WrongOtpCallBacks wrongOtpCallBacks;
    /**
     * type is shown as the body text in the account-deletion case instead of message. It stays
     * empty unless the four-argument constructor is used.
     */
    String message, type = "";

    /**
     * For the framework's re-creation (the phone turned, the app restored). The host's callbacks
     * and message are not kept, so the re-created sheet closes itself in onCreateView.
     */
    public ErrorBottomSheet() {
        this.context = null;
    }

    public ErrorBottomSheet(Context context, String message, WrongOtpCallBacks wrongOtpCallBacks) {
        this.context = context;
        this.wrongOtpCallBacks = wrongOtpCallBacks;
        this.message = message;
    }
    public ErrorBottomSheet(Context context, String message, String type, WrongOtpCallBacks wrongOtpCallBacks) {
        this.context = context;
        this.wrongOtpCallBacks = wrongOtpCallBacks;
        this.message = message;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.error_bottomsheet, container, false);
        // Only the no-argument constructor leaves the callbacks null. The sheet then dismisses
        // itself and returns the view with nothing bound.
        if (wrongOtpCallBacks == null) {
            dismiss();
            return view;
        }

        tvTop = view.findViewById(R.id.txteasyload);
        tv2 = view.findViewById(R.id.txteasyload1);
        headingText = view.findViewById(R.id.headingText);
        cancel = view.findViewById(R.id.close);
        retry = view.findViewById(R.id.retry);
        tvOK = view.findViewById(R.id.tvOK);
        retryText = view.findViewById(R.id.retryText);
        // tvTryAgain and tv2 look up the same id, so they are one view and whichever visibility is
        // set last wins. It stays GONE in the incorrect-message branch and becomes INVISIBLE in
        // the others.
        tvTryAgain = view.findViewById(R.id.txteasyload1);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wrapped so that the callback below still runs if dismiss throws.
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                wrongOtpCallBacks.close(0);
            }
        });

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (context instanceof NewOTPActivity) {
                    if (message != null && !message.isEmpty() && message.contains("deleted_request")) {
                    }
                }
                wrongOtpCallBacks.retry(0);
            }
        });
        tv2.setVisibility(View.GONE);
        // message must not be null from here on, because every branch calls contains or
        // toLowerCase on it.
        if (context instanceof NewOTPActivity) {
            if (message.contains("recover")) {
                headingText.setText("Recover Account");
                tvOK.setText("Recover");
                tvTop.setText(message);
                retry.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                tvTryAgain.setVisibility(View.INVISIBLE);
            } else {
                headingText.setText("Error!");
                tvTop.setText(message);
                retry.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                tvTryAgain.setVisibility(View.INVISIBLE);
            }
        } else if (message.toLowerCase().contains("incorrect")) {
            headingText.setText("Error!");
            tvTop.setText(message);
            retry.setVisibility(View.GONE);
        } else if (message.toLowerCase().contains("account deletion request")) {
            // Reads the stored Google-login flag, false when absent, to choose between the two
            // deletion headings.
            boolean login_with_google = SharedPreferenceClass.getBooleanValue("login_with_google", false);
            if (login_with_google) {
                headingText.setText("Permanently Deleted");
            } else {
                headingText.setText("Request Submitted");
            }

            tvTop.setText(type);
            retry.setVisibility(View.GONE);
            tvTryAgain.setVisibility(View.INVISIBLE);
        } else {
            headingText.setText("Error!");
            tvTop.setText(message);
            retry.setVisibility(View.GONE);
            tvTryAgain.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * The sheet's own callbacks are empty; button clicks go to the host's callbacks instead.
     */
    @Override
    public void close(int pos) {

    }

    @Override
    public void retry(int pos) {

    }
}
