/*
 * Click listener shared by two activities: mode 0 casts the stored activity to EntryDetailActivity
 * and calls its staff-ledger handler, and any other mode casts it to ExpenseDetailActivity. The
 * boolean and three strings captured at construction are handed through unchanged, together with
 * the clicked view.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;

import com.eldetec.digikhata.activity.expense.ExpenseDetailActivity;
import com.eldetec.digikhata.utilis.ParentClass;

public final class EntryExpenseClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as ParentClass so one listener fits both activities; the concrete type must match the
     * mode or the cast in onClick throws ClassCastException.
     */
    public final ParentClass activity;
    public final boolean flag;
    public final String primary;
    public final String secondary;
    public final String tertiary;

    public EntryExpenseClickListener(ParentClass activity, boolean flag, String primary, String secondary, String tertiary, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                EntryDetailActivity.onStaffLedgerClick((EntryDetailActivity)this.activity, this.flag, this.primary, this.secondary, this.tertiary, view);
                return;
            default:
                ExpenseDetailActivity.onDetailViewClick((ExpenseDetailActivity)this.activity, this.flag, this.primary, this.secondary, this.tertiary, view);
        }
    }
}
