/*
 * Holds a host activity, two edit fields and a type chosen at construction, and forwards every
 * editor action to a static handler on that host. The host must match the type, otherwise the cast
 * throws ClassCastException.
 */
package com.eldetec.digikhata.activity.DeleteAccount;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.utilis.ParentClass;

// Shared editor action listener for the OTP screens; type 0 dispatches to DeleteAccountOtp, any other to NewOTPActivity
public final class OtpEditorListener implements TextView.OnEditorActionListener {
    public final int type;
    public final ParentClass activity;
    public final EditText editText;
    public final EditText otherEditText;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int type = this.type;
        ParentClass parentClass = this.activity;
        switch (type) {
            case 0:
                // The handler's result is returned as is, so it decides whether the editor action
                // counts as consumed.
                return DeleteAccountOtp.onEditorAction((DeleteAccountOtp) parentClass, this.editText, this.otherEditText, textView, i, keyEvent);
            default:
                return NewOTPActivity.onOtpEditorAction((NewOTPActivity) parentClass, this.editText, this.otherEditText, textView, i, keyEvent);
        }
    }

    /**
     * The type comes last in the arguments. editText and editText2 are passed to the handler in
     * that order.
     */
    public OtpEditorListener(ParentClass parentClass, EditText editText, EditText editText2, int i) {
        this.type = i;
        this.activity = parentClass;
        this.editText = editText;
        this.otherEditText = editText2;
    }
}
