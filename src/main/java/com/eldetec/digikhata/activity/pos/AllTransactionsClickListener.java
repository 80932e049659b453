/*
 * One click listener type serves several AllTransactionsActivity controls; each instance forwards
 * the clicked view to the static handler chosen by its mode.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class AllTransactionsClickListener implements View.OnClickListener{
    public final AllTransactionsActivity activity;
    public final int mode;
    public AllTransactionsClickListener(AllTransactionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 4 map to filter, start date, end date, back and search; any other code, such
        // as 5, runs the download handler, so an unlisted value still triggers a download.
        switch (mode) {
            case 0: AllTransactionsActivity.onFilterClick(activity, view); break;
            case 1: AllTransactionsActivity.onStartDateClick(activity, view); break;
            case 2: AllTransactionsActivity.onEndDateClick(activity, view); break;
            case 3: AllTransactionsActivity.onTransactionsBackClick(activity, view); break;
            case 4: AllTransactionsActivity.onSearchClick(activity, view); break;
            default: AllTransactionsActivity.onDownloadTransactionsClick(activity, view); break;
        }

    }
}
