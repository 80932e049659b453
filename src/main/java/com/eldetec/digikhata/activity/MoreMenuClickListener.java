/*
 * A single listener class serves many menu rows. Each instance keeps the MoreActivity and a fixed
 * index given at construction. onClick forwards the clicked view, together with that activity, to
 * the static handler whose number matches the index. Nothing is shared between instances and
 * nothing changes after construction, so an instance can be attached to a view once and reused for
 * every click on it.
 */
package com.eldetec.digikhata.activity;

import android.view.View;

// Dispatches a click to the MoreActivity handler selected by index
public final class MoreMenuClickListener implements View.OnClickListener {
    public final MoreActivity activity;
    /**
     * Fixed per view: 0 through 27 pick the handler with the same number, and 28 or any other
     * value, negatives included, reaches the default branch.
     */
    public final int index;


    /**
     * The activity is stored because the handlers are static and need it passed in explicitly.
     */
    public MoreMenuClickListener(MoreActivity moreActivity, int index) {
        this.index = index;
        this.activity = moreActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case calls one handler and returns at once, so exactly one handler runs per click;
        // for example, index 5 calls onMenuItemClick5(activity, view).
        switch (this.index) {
            case 0:
                MoreActivity.onMenuItemClick0(this.activity, view);
                return;
            case 1:
                MoreActivity.onMenuItemClick1(this.activity, view);
                return;
            case 2:
                MoreActivity.onMenuItemClick2(this.activity, view);
                return;
            case 3:
                MoreActivity.onMenuItemClick3(this.activity, view);
                return;
            case 4:
                MoreActivity.onMenuItemClick4(this.activity, view);
                return;
            case 5:
                MoreActivity.onMenuItemClick5(this.activity, view);
                return;
            case 6:
                MoreActivity.onMenuItemClick6(this.activity, view);
                return;
            case 7:
                MoreActivity.onMenuItemClick7(this.activity, view);
                return;
            case 8:
                MoreActivity.onMenuItemClick8(this.activity, view);
                return;
            case 9:
                MoreActivity.onMenuItemClick9(this.activity, view);
                return;
            case 10:
                MoreActivity.onMenuItemClick10(this.activity, view);
                return;
            case 11:
                MoreActivity.onMenuItemClick11(this.activity, view);
                return;
            case 12:
                MoreActivity.onMenuItemClick12(this.activity, view);
                return;
            case 13:
                MoreActivity.onMenuItemClick13(this.activity, view);
                return;
            case 14:
                MoreActivity.onMenuItemClick14(this.activity, view);
                return;
            case 15:
                MoreActivity.onMenuItemClick15(this.activity, view);
                return;
            case 16:
                MoreActivity.onMenuItemClick16(this.activity, view);
                return;
            case 17:
                MoreActivity.onMenuItemClick17(this.activity, view);
                return;
            case 18:
                MoreActivity.onMenuItemClick18(this.activity, view);
                return;
            case 19:
                MoreActivity.onMenuItemClick19(this.activity, view);
                return;
            case 20:
                MoreActivity.onMenuItemClick20(this.activity, view);
                return;
            case 21:
                MoreActivity.onMenuItemClick21(this.activity, view);
                return;
            case 22:
                MoreActivity.onMenuItemClick22(this.activity, view);
                return;
            case 23:
                MoreActivity.onMenuItemClick23(this.activity, view);
                return;
            case 24:
                MoreActivity.onMenuItemClick24(this.activity, view);
                return;
            case 25:
                MoreActivity.onMenuItemClick25(this.activity, view);
                return;
            case 26:
                MoreActivity.onMenuItemClick26(this.activity, view);
                return;
            case 27:
                MoreActivity.onMenuItemClick27(this.activity, view);
                return;
            // The default covers 28 and any index outside 0 to 27, so such an index runs
            // onMenuItemClick28 rather than throwing.
            default:
                MoreActivity.onMenuItemClick28(this.activity, view);
                return;
        }
    }
}
