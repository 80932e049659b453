/*
 * Kotlin one-argument function that casts its argument to Throwable and passes it to
 * RalvaTroPluginJ.onPurchaseError.
 */
package com.ralvatro.paymentcard;

import kotlin.jvm.functions.Function1;

public final class PurchaseErrorCallback implements Function1 {

    @Override
    public final Object invoke(Object p0) {
        return RalvaTroPluginJ.onPurchaseError((Throwable) p0);
    }
}
