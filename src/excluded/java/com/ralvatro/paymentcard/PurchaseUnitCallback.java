/*
 * Kotlin no-argument function whose mode chooses which purchase lifecycle hook of RalvaTroPluginJ
 * it calls; purchase builds one instance for each hook.
 */
package com.ralvatro.paymentcard;

import kotlin.jvm.functions.Function0;

public final class PurchaseUnitCallback implements Function0 {

    // 0 = start, 1 = complete, anything else = dismiss
    public final int mode;

    public PurchaseUnitCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return RalvaTroPluginJ.onPurchaseStart();
            case 1:
                return RalvaTroPluginJ.onPurchaseComplete();
            // purchase passes 2 for its dismiss hook, so that instance lands here.
            default:
                return RalvaTroPluginJ.onPurchaseDismiss();
        }
    }
}
