/*
 * Routes clicks from bill screen views to static BillsFragment handlers, passing along the
 * fragment and the clicked view. Each instance is bound to one fragment and one action for its
 * whole life, so buttons with different roles need separate instances.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.view.View;

// ── BillsFragment click listeners ──
public final class BillsClickListener implements View.OnClickListener {
    public final BillsFragment fragment;
    public final int action;

    public BillsClickListener(BillsFragment fragment, int action) {
        this.fragment = fragment;
        this.action   = action;
    }

    @Override
    public void onClick(View v) {
        // Actions 0 to 5 select delete confirmation, the three image downloads, then opening the
        // first and second images. Any other value, negatives included, opens the third image.
        switch (action) {
            case 0: BillsFragment.onDeleteConfirmed(fragment, v);   break;
            case 1: BillsFragment.onFirstImageDownloadClicked(fragment, v); break;
            case 2: BillsFragment.onSecondImageDownloadClicked(fragment, v);break;
            case 3: BillsFragment.onThirdImageDownloadClicked(fragment, v); break;
            case 4: BillsFragment.onFirstImageClicked(fragment, v);  break;
            case 5: BillsFragment.onSecondImageClicked(fragment, v);break;
            default: BillsFragment.onThirdImageClicked(fragment, v);   break;
        }
    }
}
