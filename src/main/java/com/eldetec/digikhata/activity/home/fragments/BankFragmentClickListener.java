/*
 * Routes clicks on BankFragment views to static BankFragment handlers. The integer code given at
 * construction selects the handler, and each handler receives the stored fragment together with
 * the clicked view. One instance is created per view, each with its own code.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.view.View;

public final class BankFragmentClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 12 map to named handlers. Any other value, including a negative one, is sent to
     * onPosIntroClicked.
     */
    public final int classId;
    public final BankFragment fragment;

    public BankFragmentClickListener(BankFragment bankFragment, int i) {
        this.classId = i;
        this.fragment = bankFragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, code 4 calls onDigiPosClicked, code 12 calls onDownloadClicked, and code 13
        // falls to the default branch.
        switch (this.classId) {
            case 0:
                BankFragment.onReportClicked(this.fragment, view);
                return;
            case 1:
                BankFragment.onCampaignBannerClicked(this.fragment, view);
                return;
            case 2:
                BankFragment.onSearchFieldFocused(this.fragment, view);
                return;
            case 3:
                BankFragment.onSearchClosed(this.fragment, view);
                return;
            case 4:
                BankFragment.onDigiPosClicked(this.fragment, view);
                return;
            case 5:
                BankFragment.onResetFiltersClicked(this.fragment, view);
                return;
            case 6:
                BankFragment.onCashRegisterClicked(this.fragment, view);
                return;
            case 7:
                BankFragment.onBillClicked(this.fragment, view);
                return;
            case 8:
                BankFragment.onBusinessCardClicked(this.fragment, view);
                return;
            case 9:
                BankFragment.onStockClicked(this.fragment, view);
                return;
            case 10:
                BankFragment.onInvoiceClicked(this.fragment, view);
                return;
            case 11:
                BankFragment.onFiltersClicked(this.fragment, view);
                return;
            case 12:
                BankFragment.onDownloadClicked(this.fragment, view);
                return;
            default:
                BankFragment.onPosIntroClicked(this.fragment, view);
                return;
        }
    }
}
