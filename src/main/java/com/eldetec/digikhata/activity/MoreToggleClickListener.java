/*
 * Holds a MoreActivity and a classId. On click it passes the activity and the view to
 * onToggleClick0 when classId is 0, or to onToggleClick1 for any other value.
 */
package com.eldetec.digikhata.activity;

import android.view.View;

public final class MoreToggleClickListener implements View.OnClickListener {
    public final int classId;
    public final MoreActivity activity;

    public MoreToggleClickListener(MoreActivity moreActivity, int i) {
        this.classId = i;
        this.activity = moreActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                MoreActivity.onToggleClick0(this.activity, view);
                return;
            default:
                MoreActivity.onToggleClick1(this.activity, view);
                return;
        }
    }
}
