/*
 * Routes clicks on CustomerFragment views to static CustomerFragment handlers. The integer code
 * fixed at construction picks the handler, and each handler receives the stored fragment and the
 * clicked view. Unlike the other fragments' listeners, this one has fifteen outcomes: codes 0 to
 * 13 plus a default.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.view.View;

public final class CustomerFragmentClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 13 each name a handler. Any other value, such as 14 or -1, is sent to onPdfClick.
     */
    public final int classId;
    public final CustomerFragment fragment;

    public CustomerFragmentClickListener(CustomerFragment customerFragment, int i) {
        this.classId = i;
        this.fragment = customerFragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, code 5 calls onAddCustomerClick, code 11 calls onBankClick, and code 14
        // reaches onPdfClick through the default branch.
        switch (this.classId) {
            case 0:
                CustomerFragment.onReportClick(this.fragment, view);
                return;
            case 1:
                CustomerFragment.onSearchFocusClick(this.fragment, view);
                return;
            case 2:
                CustomerFragment.onSearchCloseClick(this.fragment, view);
                return;
            case 3:
                CustomerFragment.onPosIntroClick(this.fragment, view);
                return;
            case 4:
                CustomerFragment.onPosClick(this.fragment, view);
                return;
            case 5:
                CustomerFragment.onAddCustomerClick(this.fragment, view);
                return;
            case 6:
                CustomerFragment.onResetFiltersClick(this.fragment, view);
                return;
            case 7:
                CustomerFragment.onStockClick(this.fragment, view);
                return;
            case 8:
                CustomerFragment.onInvoiceClick(this.fragment, view);
                return;
            case 9:
                CustomerFragment.onCashRegisterClick(this.fragment, view);
                return;
            case 10:
                CustomerFragment.onBillClick(this.fragment, view);
                return;
            case 11:
                CustomerFragment.onBankClick(this.fragment, view);
                return;
            case 12:
                CustomerFragment.onBusinessCardClick(this.fragment, view);
                return;
            case 13:
                CustomerFragment.onFilterClick(this.fragment, view);
                return;
            // Catches every unlisted code, so a mistyped code opens the PDF flow instead of
            // failing.
            default:
                CustomerFragment.onPdfClick(this.fragment, view);
                return;
        }
    }
}
