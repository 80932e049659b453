/*
 * Routes focus changes to a static handler chosen by mode: 0 goes to CashRegisterActivity and any
 * other value goes to PreviousDateActivity's search handler, passing the view and the new focus
 * state.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;

import com.eldetec.digikhata.utilis.ParentClass;

public final class ActivityFocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * Must be the activity type that matches the mode, otherwise the cast in onFocusChange fails.
     */
    public final ParentClass activity;

    public ActivityFocusChangeListener(ParentClass activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch(this.mode) {
            case 0:
                CashRegisterActivity.handleViewFocusChange((CashRegisterActivity)this.activity, view, hasFocus);
                return;
            default:
                PreviousDateActivity.onSearchFocusChanged((PreviousDateActivity)this.activity, view, hasFocus);
        }
    }
}
