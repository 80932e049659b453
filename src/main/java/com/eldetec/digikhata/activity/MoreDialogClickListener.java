/*
 * Routes a click to one of two static MoreActivity handlers chosen by classId. With 0 the stored
 * callback is cast to a Dialog; with any other value it is cast to a Button. The callback passed
 * in must therefore match the id, or the cast throws ClassCastException.
 */
package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public final class MoreDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final MoreActivity activity;
    public final KeyEvent.Callback callback;

    public MoreDialogClickListener(MoreActivity moreActivity, KeyEvent.Callback callback, int classId) {
        this.classId = classId;
        this.activity = moreActivity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                MoreActivity.onDialogButtonClick(this.activity, (Dialog) this.callback, view);
                return;
            default:
                MoreActivity.onButtonClick(this.activity, (Button) this.callback, view);
                return;
        }
    }
}
