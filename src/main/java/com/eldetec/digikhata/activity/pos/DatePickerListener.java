/*
 * Dispatch goes to a static TransactionsFragment handler, and the owner is cast to that type only
 * when a date is set.
 */
package com.eldetec.digikhata.activity.pos;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;

// Forwards a picked date to the owner's handler selected by action.
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int action;

    public final Object owner;

    public DatePickerListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * The month is passed on exactly as the DatePicker reports it, which on Android is zero-based
     * (January is 0).
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int action = this.action;
        Object owner = this.owner;
        // There is no default branch, so an action other than 0 or 1 ignores the picked date. For
        // 0 or 1, the owner must be a TransactionsFragment or the cast throws ClassCastException.
        switch (action) {
            case 0:
                TransactionsFragment.onFirstDatePicked((TransactionsFragment) owner, datePicker, year, month, dayOfMonth);
                return;
            case 1:
                TransactionsFragment.onSecondDatePicked((TransactionsFragment) owner, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
