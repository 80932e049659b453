/*
 * Click listener shared by several report controls: the option index fixed at construction selects
 * print (0), settings (1) or, for any other value, the Bluetooth-permission handler, and each is
 * passed the activity, the stored layout and the clicked view.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.LinearLayout;

public final class DetailReportClickListener implements View.OnClickListener 
{
    public final int option;
    public final DetailReportActivity activity;
    public final LinearLayout container;

    public DetailReportClickListener(DetailReportActivity detailReportActivity, LinearLayout linearLayout, int i) {
        this.option = i;
        this.activity = detailReportActivity;
        this.container = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.option;
        LinearLayout linearLayout2 = this.container;
        DetailReportActivity detailReportActivity = this.activity;
        switch (i) {
            case 0:
                DetailReportActivity.onPrintClick(detailReportActivity, linearLayout2, view);
                return;
            case 1:
                DetailReportActivity.onSettingsButtonClick(detailReportActivity, linearLayout2, view);
                return;
            default:
                DetailReportActivity.onBluetoothPermissionClick(detailReportActivity, linearLayout2, view);
                return;
        }
    }
}
