/*
 * Dispatches taps in the font bottom sheet: each listener instance holds a fixed action code and
 * the sheet it belongs to. On click it passes the sheet and the tapped view to one of twelve
 * static selection methods on FontBottomSheetFragment.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.view.View;

public final class FontSheetClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Codes 0 to 10 each map to one selection method; any other value,
     * including negatives and 11 or more, reaches selectNewsPaper.
     */
    public final int action;
    public final FontBottomSheetFragment sheet;

    public FontSheetClickListener(FontBottomSheetFragment sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so only one selection runs per click; for
        // example, action 6 calls selectMontserrat and stops.
        switch (this.action) {
            case 0:
                FontBottomSheetFragment.selectRoboto(this.sheet, view);
                return;
            case 1:
                FontBottomSheetFragment.selectCheroke(this.sheet, view);
                return;
            case 2:
                FontBottomSheetFragment.selectScrypta(this.sheet, view);
                return;
            case 3:
                FontBottomSheetFragment.selectStample(this.sheet, view);
                return;
            case 4:
                FontBottomSheetFragment.selectRegular(this.sheet, view);
                return;
            case 5:
                FontBottomSheetFragment.selectCitric(this.sheet, view);
                return;
            case 6:
                FontBottomSheetFragment.selectMontserrat(this.sheet, view);
                return;
            case 7:
                FontBottomSheetFragment.selectQuickSand(this.sheet, view);
                return;
            case 8:
                FontBottomSheetFragment.selectWasted(this.sheet, view);
                return;
            case 9:
                FontBottomSheetFragment.selectFounder(this.sheet, view);
                return;
            case 10:
                FontBottomSheetFragment.selectNecolas(this.sheet, view);
                return;
            default:
                FontBottomSheetFragment.selectNewsPaper(this.sheet, view);
        }
    }
}
