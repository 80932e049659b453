/*
 * Gives each clickable POS2Activity view its own listener instance carrying a fixed action code,
 * and onClick forwards the clicked view to the static activity method the code selects.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

/** Routes click events to the POS2Activity handler selected by the action index. */
public final class POS2ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; codes 0 to 10 have their own cases.
     */
    public final int action;
    public final POS2Activity activity;

    public POS2ClickHandler(POS2Activity pOS2Activity, int i) {
        this.action = i;
        this.activity = pOS2Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        POS2Activity pOS2Activity = this.activity;
        // Any value outside 0 to 10, such as 11 or -1, opens stock, so stock is the only action
        // without a reserved number. A new control needs its own case placed before the default.
        switch (i) {
            case 0:
                POS2Activity.onWarehouseClick(pOS2Activity, view);
                return;
            case 1:
                POS2Activity.onSearchClick(pOS2Activity, view);
                return;
            case 2:
                POS2Activity.onSearchClearClick(pOS2Activity, view);
                return;
            case 3:
                POS2Activity.onHiddenCartClick(pOS2Activity, view);
                return;
            case 4:
                POS2Activity.onClearCategoryClick(pOS2Activity, view);
                return;
            case 5:
                POS2Activity.onAddWarehouseClick(pOS2Activity, view);
                return;
            case 6:
                POS2Activity.onScanClick(pOS2Activity, view);
                return;
            case 7:
                POS2Activity.onCartButtonClick(pOS2Activity, view);
                return;
            case 8:
                POS2Activity.onPayClick(pOS2Activity, view);
                return;
            case 9:
                POS2Activity.onBackClick(pOS2Activity, view);
                return;
            case 10:
                POS2Activity.onMoreClick(pOS2Activity, view);
                return;
            default:
                POS2Activity.onStockClick(pOS2Activity, view);
                return;
        }
    }
}
