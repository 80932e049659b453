/*
 * Forwards a click to one of DigiPOSActivity's static handlers, chosen by the index fixed at
 * construction, and passes the activity, the stored layout and the clicked view. Index 0 goes to
 * onCardPrintClick, 1 to onCardSettingsClick, and any other value to onPermissionRequestClick.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.LinearLayout;

/* --------------------------------------------------------------------- */
/* Click listener for LinearLayout                                       */
/* --------------------------------------------------------------------- */
public final class PosLayoutClickListener implements View.OnClickListener {

    /**
     * Final fields, so a listener always dispatches to the same handler and layout after
     * construction.
     */
    public final int                    index;
    public final DigiPOSActivity        activity;
    public final LinearLayout           layout;

    public PosLayoutClickListener(DigiPOSActivity activity, LinearLayout l, int index) {
        this.index = index;
        this.activity = activity;
        this.layout = l;
    }

    @Override
    public final void onClick(android.view.View v) {

        // Any index other than 0 or 1, negatives included, reaches onPermissionRequestClick.
        switch (index) {
            case 0:
                DigiPOSActivity.onCardPrintClick(activity, layout, v);
                break;
            case 1:
                DigiPOSActivity.onCardSettingsClick(activity, layout, v);
                break;

            default:
                DigiPOSActivity.onPermissionRequestClick(activity, layout, v);
                break;
        }
    }
}
