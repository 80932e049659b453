/*
 * Holds a host activity, one edit field, two layouts and a type, and forwards every key event to a
 * static handler on that host. The host must match the type, otherwise the cast throws
 * ClassCastException.
 */
package com.eldetec.digikhata.activity.DeleteAccount;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.utilis.ParentClass;

// Shared key listener for the OTP screens; type 0 dispatches to DeleteAccountOtp, any other to NewOTPActivity
public final class OtpKeyListener implements View.OnKeyListener {
    public final int type;
    public final ParentClass activity;
    public final EditText editText;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int type = this.type;
        ParentClass parentClass = this.activity;
        switch (type) {
            case 0:
                // Returning the handler's result tells the view whether the key event was
                // consumed; true stops further handling of that key.
                return DeleteAccountOtp.onBackspaceKey((DeleteAccountOtp) parentClass, this.editText, this.firstLayout, this.secondLayout, view, i, keyEvent);
            default:
                return NewOTPActivity.onOtpKey((NewOTPActivity) parentClass, this.editText, this.firstLayout, this.secondLayout, view, i, keyEvent);
        }
    }

    /**
     * The type is the last argument. The two layouts keep their argument order as firstLayout and
     * secondLayout.
     */
    public OtpKeyListener(ParentClass parentClass, EditText editText, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, int i) {
        this.type = i;
        this.activity = parentClass;
        this.editText = editText;
        this.firstLayout = relativeLayout;
        this.secondLayout = relativeLayout2;
    }
}
