/*
 * Forwards a click to a static MoreActivity handler without holding an activity: classId 0 calls
 * onSimpleClick0, and any other value calls onSimpleClick1.
 */
package com.eldetec.digikhata.activity;

import android.view.View;

public final class MoreSimpleClickListener implements View.OnClickListener {
    public final int classId;

    public MoreSimpleClickListener(int i) {
        this.classId = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                MoreActivity.onSimpleClick0(view);
                return;
            default:
                MoreActivity.onSimpleClick1(view);
                return;
        }
    }
}
