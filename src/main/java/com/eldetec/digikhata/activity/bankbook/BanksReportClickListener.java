/*
 * Forwards a click to BanksReportActivity's static export or print handler, chosen by the selector
 * given at construction.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;

public final class BanksReportClickListener implements View.OnClickListener {
    public final int selector;
    public final BanksReportActivity target;

    public BanksReportClickListener(BanksReportActivity banksReportActivity, int i) {
        this.selector = i;
        this.target = banksReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 exports. Any other value prints.
        switch (this.selector) {
            case 0:
                BanksReportActivity.invokeExportClick(this.target, view);
                return;
            default:
                BanksReportActivity.invokePrintClick(this.target, view);
                return;
        }
    }
}
