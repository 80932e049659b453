/*
 * Sends a click to one of seven static handlers on CustomerProfileActivity, chosen by the index
 * set at construction: currency, monthly, weekly, daily, installment toggle, date and
 * save-installment. Each handler receives the stored activity and the clicked view, so one class
 * serves every button that needs one of these actions.
 */
package com.eldetec.digikhata.activity.customer;

import android.view.View;

public final class CustomerProfileClickListener implements View.OnClickListener {
    public final int index;
    public final CustomerProfileActivity activity;

    public CustomerProfileClickListener(CustomerProfileActivity customerProfileActivity, int i) {
        this.index = i;
        this.activity = customerProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CustomerProfileActivity.onCurrencyClick(this.activity, view);
                return;
            case 1:
                CustomerProfileActivity.onMonthlyClick(this.activity, view);
                return;
            case 2:
                CustomerProfileActivity.onWeeklyClick(this.activity, view);
                return;
            case 3:
                CustomerProfileActivity.onDailyClick(this.activity, view);
                return;
            case 4:
                CustomerProfileActivity.onInstallmentToggle(this.activity, view);
                return;
            case 5:
                CustomerProfileActivity.onDateClick(this.activity, view);
                return;
            // Index 6, and any value outside 0 to 5, runs the save-installment handler.
            default:
                CustomerProfileActivity.onSaveInstallmentClick(this.activity, view);
                return;
        }
    }
}
