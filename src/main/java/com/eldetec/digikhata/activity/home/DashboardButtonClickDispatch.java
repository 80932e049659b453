/*
 * Lets one click-listener class serve two buttons: the opcode picks the DashboardActivity handler,
 * and the stored Button is passed along with the clicked view.
 */
package com.eldetec.digikhata.activity.home;

import android.view.View;
import android.widget.Button;

public final class DashboardButtonClickDispatch implements View.OnClickListener {
    public final int opcode;
    public final Button button;

    public DashboardButtonClickDispatch(Button button, int opcode) {
        this.opcode = opcode;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects relayPosIntroDialogOk; every other value, negatives included, goes to
        // relayPosIntroDialogDismiss.
        switch (opcode) {
            case 0:
                DashboardActivity.relayPosIntroDialogOk(button, v);
                break;
            default:
                DashboardActivity.relayPosIntroDialogDismiss(button, v);
                break;
        }
    }
}
