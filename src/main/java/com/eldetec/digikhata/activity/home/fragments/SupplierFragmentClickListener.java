/*
 * Routes clicks on SupplierFragment views to static SupplierFragment handlers. The integer code
 * fixed at construction picks the handler, and each handler receives the stored fragment and the
 * clicked view. One instance is made per view, each with its own code.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.view.View;

public final class SupplierFragmentClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 12 have explicit branches. Any other value, including negatives, goes to
     * onPdfClicked.
     */
    public final int classId;
    public final SupplierFragment fragment;

    public SupplierFragmentClickListener(SupplierFragment supplierFragment, int i) {
        this.classId = i;
        this.fragment = supplierFragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, code 3 calls onAddSupplierClicked, code 12 calls showFiltersSheet, and code
        // 13 reaches onPdfClicked by default.
        switch (this.classId) {
            case 0:
                SupplierFragment.openBusinessSuppliers(this.fragment, view);
                return;
            case 1:
                SupplierFragment.showSearchKeyboard(this.fragment, view);
                return;
            case 2:
                SupplierFragment.openSearchOverlay(this.fragment, view);
                return;
            case 3:
                SupplierFragment.onAddSupplierClicked(this.fragment, view);
                return;
            case 4:
                SupplierFragment.resetFilters(this.fragment, view);
                return;
            case 5:
                SupplierFragment.showPosIntro(this.fragment, view);
                return;
            case 6:
                SupplierFragment.onDigiPosBannerClicked(this.fragment, view);
                return;
            case 7:
                SupplierFragment.openCashRegister(this.fragment, view);
                return;
            case 8:
                SupplierFragment.openBills(this.fragment, view);
                return;
            case 9:
                SupplierFragment.openBusinessCards(this.fragment, view);
                return;
            case 10:
                SupplierFragment.openStock(this.fragment, view);
                return;
            case 11:
                SupplierFragment.openInvoice(this.fragment, view);
                return;
            case 12:
                SupplierFragment.showFiltersSheet(this.fragment, view);
                return;
            default:
                SupplierFragment.onPdfClicked(this.fragment, view);
                return;
        }
    }
}
