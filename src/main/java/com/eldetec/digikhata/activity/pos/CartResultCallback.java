/*
 * Passes results back to CartActivity through a static handler chosen by kind. Kind 0 treats the
 * result as a List for onListLoaded; any other kind treats it as an ActivityResult for
 * handleActivityResult. A payload of the other type throws ClassCastException at the cast.
 */
package com.eldetec.digikhata.activity.pos;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class CartResultCallback implements ActivityResultCallback {
    public final int kind;
    public final CartActivity activity;

    public CartResultCallback(CartActivity cartActivity, int i) {
        this.kind = i;
        this.activity = cartActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        CartActivity cartActivity = this.activity;
        switch (i) {
            case 0:
                CartActivity.onListLoaded(cartActivity, (List) obj);
                return;
            default:
                CartActivity.handleActivityResult(cartActivity, (ActivityResult) obj);
                return;
        }
    }
}
