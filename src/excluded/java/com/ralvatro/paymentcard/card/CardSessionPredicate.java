/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate. Each test call goes to
 * EmvCardSession.testWithPredicate together with the stored function.
 */
package com.ralvatro.paymentcard.card;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class CardSessionPredicate implements Predicate {
    public final Function1 check;

    public CardSessionPredicate(Function1 function1) {
        this.check = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object tx) {
        return EmvCardSession.testWithPredicate(tx, this.check);
    }
}
