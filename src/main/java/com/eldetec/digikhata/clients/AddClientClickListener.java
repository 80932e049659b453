/*
 * Routes a click to one of six static handlers on AddClientActivity, chosen by the action code
 * fixed at construction, so one listener class can serve several views of that activity.
 */
package com.eldetec.digikhata.clients;

import android.view.View;

/**
 * Click listener for AddClientActivity views.
 */
public final class AddClientClickListener implements View.OnClickListener {
    public final int actionType;
    public final AddClientActivity activity;

    public AddClientClickListener(AddClientActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: AddClientActivity.onSettingsCancelClicked(activity, v); break;
            case 1: AddClientActivity.openAppSettings(activity, v); break;
            case 2: AddClientActivity.onClearSearchClicked(activity, v); break;
            case 3: AddClientActivity.onAddNewClicked(activity, v); break;
            case 4: AddClientActivity.onContinueClicked(activity, v); break;
            // Codes 0 to 4 map one to one to the cases above; every other code, negative or above
            // 4, goes to the country code handler.
            default: AddClientActivity.onCountryCodeClicked(activity, v); break;
        }
    }
}
