/*
 * Sends a click on the bank list screen to one of eight static BanksActivity actions, chosen by
 * the code given at construction, and passes the activity and the clicked view.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;

public final class BanksClickHandler implements View.OnClickListener {
    private final BanksActivity activity;
    private final int action;

    public BanksClickHandler(BanksActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int action = this.action;
        BanksActivity activity = this.activity;
        View clicked = v;
        // Codes 0 to 6 map in order to report, filters, close, PDF, search focus, close search and
        // add bank. Any other code, not only 7, resets the filters.
        switch (action) {
            case 0:
                BanksActivity.openBankReport(activity, clicked);
                break;
            case 1:
                BanksActivity.openFilters(activity, clicked);
                break;
            case 2:
                BanksActivity.closeActivity(activity, clicked);
                break;
            case 3:
                BanksActivity.onPdfButtonClicked(activity, clicked);
                break;
            case 4:
                BanksActivity.focusSearchField(activity, clicked);
                break;
            case 5:
                BanksActivity.closeSearch(activity, clicked);
                break;
            case 6:
                BanksActivity.openAddBank(activity, clicked);
                break;
            default:
                BanksActivity.resetFilters(activity, clicked);
                break;
        }
    }
}
