/*
 * Turns a View click into a call to a static handler, choosing the handler by the kind code fixed
 * when the listener is built. The five-argument constructor stores an activity, a flag and two
 * strings, which kinds 0 and 2 pass to BankTransactionDetailActivity or TransactionDetailActivity.
 * The four-argument constructor stores a dialog-button listener, a dialog and a context for the
 * default branch, which calls ParentClass.handleDialogButtonClick. The fields are typed Object, so
 * each branch casts them back, and a wrong type fails only when the view is clicked.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.utilis.ParentClass;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * kind must be 0 or 2, and target must be the activity type that kind's branch casts to, or
     * onClick throws ClassCastException. With any other kind, the default branch would cast the
     * two strings to Dialog and Context.
     */
    public ActionClickListener(ParentClass target, boolean flag, String value, String value2, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        first = value;
        second = value2;
    }

    /**
     * Fixes kind at 3 so onClick takes the default branch, whose casts match the listener, dialog
     * and context stored here.
     */
    public ActionClickListener(boolean flag, ParentClass.OnDialogButtonClickListener listener, Dialog dialog, Context context) {
        kind = 3;
        this.flag = flag;
        target = listener;
        first = dialog;
        second = context;
    }

    @Override
    public final void onClick(View view) {
        // The same flag and the clicked view reach every handler; only the casts of target, first
        // and second change per branch.
        switch (kind) {
            case 0:
                BankTransactionDetailActivity.onActionClick(
                        (BankTransactionDetailActivity) target,
                        flag,
                        (String) first,
                        (String) second,
                        view
                );
                return;
            case 2:
                TransactionDetailActivity.onActionClick(
                        (TransactionDetailActivity) target,
                        flag,
                        (String) first,
                        (String) second,
                        view
                );
                return;
            default:
                ParentClass.handleDialogButtonClick(
                        flag,
                        (ParentClass.OnDialogButtonClickListener) target,
                        (Dialog) first,
                        (Context) second,
                        view
                );
        }
    }
}
