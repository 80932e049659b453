/*
 * Sends clicks from many views in an HtmlViewBottomSheet to the matching static handler on that
 * sheet, so one listener class can sit on each button with a different action id. The sheet and
 * the clicked view go through untouched, and the listener holds no state beyond its two final
 * fields.
 */
package com.eldetec.digikhata.utilis;

import android.view.View;

public final class HtmlViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so giving a view a different action needs a new listener instance.
     */
    public final int actionId;
    public final HtmlViewBottomSheet sheet;

    public HtmlViewClickListener(HtmlViewBottomSheet htmlViewBottomSheet, int i) {
        this.actionId = i;
        this.sheet = htmlViewBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        HtmlViewBottomSheet htmlViewBottomSheet = this.sheet;
        // Ids 0 through 11 each map to one handler, and the handler numbers do not follow the ids
        // (0 goes to onCreateClick5); any other value, negatives included, falls through to
        // onCreateClick3.
        switch (i) {
            case 0:
                HtmlViewBottomSheet.onCreateClick5(htmlViewBottomSheet, view);
                return;
            case 1:
                HtmlViewBottomSheet.onCreateClick1(htmlViewBottomSheet, view);
                return;
            case 2:
                HtmlViewBottomSheet.onCreateClick10(htmlViewBottomSheet, view);
                return;
            case 3:
                HtmlViewBottomSheet.onCreateClick11(htmlViewBottomSheet, view);
                return;
            case 4:
                HtmlViewBottomSheet.onCreateClick12(htmlViewBottomSheet, view);
                return;
            case 5:
                HtmlViewBottomSheet.onCreateClick13(htmlViewBottomSheet, view);
                return;
            case 6:
                HtmlViewBottomSheet.onCreateClick14(htmlViewBottomSheet, view);
                return;
            case 7:
                HtmlViewBottomSheet.onCreateClick15(htmlViewBottomSheet, view);
                return;
            case 8:
                HtmlViewBottomSheet.onCreateClick16(htmlViewBottomSheet, view);
                return;
            case 9:
                HtmlViewBottomSheet.onCreateClick17(htmlViewBottomSheet, view);
                return;
            case 10:
                HtmlViewBottomSheet.onCreateClick18(htmlViewBottomSheet, view);
                return;
            case 11:
                HtmlViewBottomSheet.onCreateClick19(htmlViewBottomSheet, view);
                return;
            default:
                HtmlViewBottomSheet.onCreateClick3(htmlViewBottomSheet, view);
                return;
        }
    }
}
