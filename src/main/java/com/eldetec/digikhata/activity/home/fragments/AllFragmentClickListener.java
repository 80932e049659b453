/*
 * Lets a single click-listener class serve many AllFragment views. The integer code given at
 * construction picks which static AllFragment handler receives the fragment and the clicked view.
 * Because the handlers are static and take the fragment as an argument, this object is the only
 * link between a view and its fragment.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.view.View;

public final class AllFragmentClickListener implements View.OnClickListener {
    /**
     * Read on each click, so an instance always routes to the same handler. Codes 0 to 12 have
     * explicit branches, and any other value reaches focusSearch.
     */
    public final int classId;
    public final AllFragment fragment;

    public AllFragmentClickListener(AllFragment allFragment, int i) {
        this.classId = i;
        this.fragment = allFragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, a listener built with code 11 calls showFiltersSheet, while one built with
        // 13 or 99 falls through to focusSearch.
        switch (this.classId) {
            case 0:
                AllFragment.openBusinessReport(this.fragment, view);
                return;
            case 1:
                AllFragment.closeSearch(this.fragment, view);
                return;
            case 2:
                AllFragment.showPosIntro(this.fragment, view);
                return;
            case 3:
                AllFragment.onCampaignClicked(this.fragment, view);
                return;
            case 4:
                AllFragment.addCustomer(this.fragment, view);
                return;
            case 5:
                AllFragment.resetFilters(this.fragment, view);
                return;
            case 6:
                AllFragment.openCashRegister(this.fragment, view);
                return;
            case 7:
                AllFragment.openBills(this.fragment, view);
                return;
            case 8:
                AllFragment.openBusinessCards(this.fragment, view);
                return;
            case 9:
                AllFragment.openStock(this.fragment, view);
                return;
            case 10:
                AllFragment.openInvoices(this.fragment, view);
                return;
            case 11:
                AllFragment.showFiltersSheet(this.fragment, view);
                return;
            case 12:
                AllFragment.onPdfClicked(this.fragment, view);
                return;
            default:
                AllFragment.focusSearch(this.fragment, view);
                return;
        }
    }
}
