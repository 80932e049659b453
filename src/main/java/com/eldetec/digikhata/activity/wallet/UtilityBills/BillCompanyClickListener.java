/*
 * Click listener for BillCompany views that lets one class serve two buttons; the type fixed at
 * construction decides which static BillCompany method receives the click.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.view.View;

public final class BillCompanyClickListener implements View.OnClickListener {
    public final int type;

    public final BillCompany company;

    public BillCompanyClickListener(BillCompany company, int type) {
        this.type = type;
        this.company = company;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects showSearchField; any other value falls through to clearSearch.
        switch (this.type) {
            case 0:
                BillCompany.showSearchField(this.company, view);
                return;
            default:
                BillCompany.clearSearch(this.company, view);
                return;
        }
    }
}
