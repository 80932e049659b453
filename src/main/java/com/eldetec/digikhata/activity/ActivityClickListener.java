/*
 * Routes a view click to one of three static handlers on the activity that built the listener,
 * chosen by kind: 0 goes to DevicesActivity, 1 to BankTransactionDetailActivity, and any other
 * value to TransactionDetailActivity. The two constructors fill the same fields. The
 * eight-argument one stores Strings in target and extra and takes kind from the caller. The
 * seven-argument one fixes kind at 0 and stores a TextInputEditText and a TextView there instead.
 * onClick casts owner, target and extra back according to kind, so the constructor used and the
 * kind must match or the cast throws ClassCastException.
 */
package com.eldetec.digikhata.activity;

import android.view.View;
import android.widget.TextView;

import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final ParentClass owner;

    public final boolean enabled;
    public final String label;
    public final String detail;

    public final Object extra;
    public final Object target;
    public final int count;

    @Override
    public final void onClick(View v) {
        // Each branch passes the stored values unchanged, plus the clicked view.
        switch (this.kind) {
            case 0:
                DevicesActivity.onDeviceClick((DevicesActivity) this.owner, (TextInputEditText) this.target, (TextView) this.extra, this.label, this.detail, this.count, this.enabled, v);
                break;
            case 1:
                BankTransactionDetailActivity.onLedgerClick((BankTransactionDetailActivity) this.owner, this.enabled, this.label, this.detail, (String) this.target, (String) this.extra, this.count, v);
                break;
            default:
                TransactionDetailActivity.onTransactionClick((TransactionDetailActivity) this.owner, this.enabled, this.label, this.detail, (String) this.target, (String) this.extra, this.count, v);
        }
    }

    /**
     * @param kind 1 for a bank transaction detail screen, any other value for a transaction detail screen
     */
    public ActivityClickListener(ParentClass context, boolean enabled, String label, String detail, String target, String extra, int count, int kind) {
        this.kind = kind;
        this.owner = context;
        this.enabled = enabled;
        this.label = label;
        this.detail = detail;
        this.target = target;
        this.extra = extra;
        this.count = count;
    }

    /**
     * Sets kind to 0 so onClick can cast target and extra back to the input field and text view.
     */
    public ActivityClickListener(DevicesActivity activity, TextInputEditText input, TextView textView, String label, String detail, int count, boolean enabled) {
        this.kind = 0;
        this.owner = activity;
        this.target = input;
        this.extra = textView;
        this.label = label;
        this.detail = detail;
        this.count = count;
        this.enabled = enabled;
    }
}
