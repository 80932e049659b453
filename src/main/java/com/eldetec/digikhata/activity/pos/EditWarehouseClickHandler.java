/*
 * Serves the two EditWarehouseActivity buttons with one listener class, forwarding each click to
 * either the add handler or the back handler.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

/** Routes click events to the EditWarehouseActivity handler selected by the action index. */
public final class EditWarehouseClickHandler implements View.OnClickListener {
    public final int action;
    public final EditWarehouseActivity activity;

    public EditWarehouseClickHandler(EditWarehouseActivity editWarehouseActivity, int i) {
        this.action = i;
        this.activity = editWarehouseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 means add; every other code, not just 1, goes back.
        if (this.action != 0) {
            EditWarehouseActivity.onBackClick(this.activity, view);
        } else {
            EditWarehouseActivity.onAddClick(this.activity, view);
        }
    }
}
