/*
 * Forwards each frame of a ValueAnimator to a static update handler on one of four screens, chosen
 * by the code fixed at construction. The listener holds no target, so every handler receives only
 * the animator and must read the current animated value from it.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.animation.ValueAnimator;

import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;

    public AnimationUpdateListener(int i) {
        this.type = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                CashInOutActivity.onViewAnimationUpdate(valueAnimator);
                return;
            case 1:
                CashInOutActivity.onLayoutAnimationUpdate(valueAnimator);
                return;
            case 2:
                ExpenseTrxActivity.onViewAnimationUpdate(valueAnimator);
                return;
            case 3:
                ExpenseTrxActivity.onLayoutAnimationUpdate(valueAnimator);
                return;
            case 4:
                CartNewActivity.onInstantPayDueAnimationUpdate(valueAnimator);
                return;
            case 5:
                CartNewActivity.onInstantPayChangeAnimationUpdate(valueAnimator);
                return;
            // Any code outside 0 to 5 lands here, so an unknown code drives the transaction
            // screen's animation rather than failing.
            default:
                AddEditTransactionActivity.onCreateAnimationUpdate(valueAnimator);
                return;
        }
    }
}
