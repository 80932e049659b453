/*
 * Routes a click to a static StaffBookActivity handler picked by the constructor's type, letting
 * one class back both the business and clear-search buttons.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.view.View;

public final class StaffBookClickListener implements View.OnClickListener {
    public final int type;
    public final StaffBookActivity staffBookActivity;

    public StaffBookClickListener(StaffBookActivity staffBookActivity, int type) {
        this.type = type;
        this.staffBookActivity = staffBookActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        StaffBookActivity staffBookActivity = this.staffBookActivity;
        // Type 0 goes to the business handler; any other value, not just 1, clears the search.
        switch (type) {
            case 0:
                StaffBookActivity.onBusinessClick(staffBookActivity, view);
                return;
            default:
                StaffBookActivity.onClearSearchClick(staffBookActivity, view);
                return;
        }
    }
}
