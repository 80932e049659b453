/*
 * Routes clicks on quote screen views to static QuotesFragment handlers, passing along the
 * fragment captured at construction and the clicked view.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.view.View;

// ── QuotesFragment click listeners ────────────────────────────────────
public final class QuotesClickListener implements View.OnClickListener {
    public final QuotesFragment fragment;
    public final int action;

    public QuotesClickListener(QuotesFragment fragment, int action) {
        this.fragment = fragment;
        this.action   = action;
    }

    @Override
    public void onClick(View v) {
        // 0 and 1 download the first and second images, 2 opens the third image through
        // openThirdImageFromBridge, and 3 to 5 open images one to three. Any other value,
        // negatives included, asks for delete confirmation, so a new action needs a case above
        // default.
        switch (action) {
            case 0: QuotesFragment.firstImageDownloadClicked(fragment, v); break;
            case 1: QuotesFragment.secondImageDownloadClicked(fragment, v); break;
            case 2: QuotesFragment.openThirdImageFromBridge(fragment, v);break;
            case 3: QuotesFragment.openFirstImage(fragment, v);           break;
            case 4: QuotesFragment.openSecondImage(fragment, v);          break;
            case 5: QuotesFragment.openThirdImage(fragment, v);           break;
            default: QuotesFragment.confirmDelete(fragment, v);           break;
        }
    }
}
