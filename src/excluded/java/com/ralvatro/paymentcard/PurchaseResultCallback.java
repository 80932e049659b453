/*
 * Kotlin four-argument function that casts its arguments to a success flag, a message, a
 * transaction and a second flag, then passes them to RalvaTroPluginJ.onPurchaseResult.
 */
package com.ralvatro.paymentcard;

import com.ralvatro.paymentcard.model.responses.Transaction;

import kotlin.jvm.functions.Function4;

public final class PurchaseResultCallback implements Function4 {

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return RalvaTroPluginJ.onPurchaseResult((Boolean) p0, (String) p1, (Transaction) p2, (Boolean) p3);
    }
}
