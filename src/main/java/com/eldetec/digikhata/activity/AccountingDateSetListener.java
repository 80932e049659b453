/*
 * Hands a picked date to AccountingActivity: mode 0 goes to runStartDatePicked and any other mode
 * goes to runEndDatePicked, with the picker and the date parts passed on unchanged.
 */
package com.eldetec.digikhata.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class AccountingDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final AccountingActivity activity;

    public AccountingDateSetListener(AccountingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int month, int day) {
        switch (mode) {
            case 0:
                AccountingActivity.runStartDatePicked(activity, datePicker, i, month, day);
                break;
            default:
                AccountingActivity.runEndDatePicked(activity, datePicker, i, month, day);
                break;
        }
    }
}
