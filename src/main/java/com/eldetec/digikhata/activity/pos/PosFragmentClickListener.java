/*
 * Click listener that maps an action code fixed at construction to one of six static POSFragment
 * handlers, passing along the fragment and the clicked view. Codes 0 to 4 open the scanner, intro,
 * KYC-or-intro and cart screens or show the search keyboard. Any other code clears the search, so
 * an unexpected code still does something.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class PosFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final POSFragment fragment;

    public PosFragmentClickListener(POSFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                POSFragment.openBarcodeScanner(this.fragment, view);
                return;
            case 1:
                POSFragment.openPosIntro(this.fragment, view);
                return;
            case 2:
                POSFragment.openKycOrIntro(this.fragment, view);
                return;
            case 3:
                POSFragment.openCartScreen(this.fragment, view);
                return;
            case 4:
                POSFragment.showSearchKeyboard(this.fragment, view);
                return;
            default:
                POSFragment.clearSearch(this.fragment, view);
                return;
        }
    }
}
