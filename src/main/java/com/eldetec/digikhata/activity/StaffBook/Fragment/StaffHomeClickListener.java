/*
 * Sends clicks to one of two static handlers on a StaffHomeFragment, chosen by the index set at
 * construction. Index 0 calls onBusinessNameClicked and every other value calls
 * onClearSearchClicked; each receives the fragment and the clicked view.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.view.View;

public final class StaffHomeClickListener implements View.OnClickListener {
    public final int index;
    public final StaffHomeFragment target;

    public StaffHomeClickListener(StaffHomeFragment staffHomeFragment, int index) {
        this.index = index;
        this.target = staffHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        StaffHomeFragment staffHomeFragment = this.target;
        switch (i) {
            case 0:
                StaffHomeFragment.onBusinessNameClicked(staffHomeFragment, view);
                break;
            default:
                StaffHomeFragment.onClearSearchClicked(staffHomeFragment, view);
                break;
        }
    }
}
