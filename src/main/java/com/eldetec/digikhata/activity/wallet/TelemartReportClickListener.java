/*
 * Dispatches clicks for three TelemartReportActivity controls by a fixed option, forwarding the
 * activity and the clicked view to the chosen static handler.
 */
package com.eldetec.digikhata.activity.wallet;

import android.view.View;

public final class TelemartReportClickListener implements View.OnClickListener {
    public final int option;
    public final TelemartReportActivity activity;

    public TelemartReportClickListener(TelemartReportActivity telemartReportActivity, int i) {
        this.option = i;
        this.activity = telemartReportActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 clears the search; every other value ends at showSearchKeyboard.
        switch (this.option) {
            case 0:
                TelemartReportActivity.goBack(this.activity, view);
                return;
            case 1:
                TelemartReportActivity.clearSearch(this.activity, view);
                return;
            default:
                TelemartReportActivity.showSearchKeyboard(this.activity, view);
                return;
        }
    }
}
