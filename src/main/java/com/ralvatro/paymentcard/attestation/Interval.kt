/*
 * Time units for re-attestation; value(...) mutates the shared enum constant, so every holder of
 * it sees the new value.
 */
package com.ralvatro.paymentcard.attestation

import java.util.concurrent.TimeUnit

enum class Interval(var value: Long, val unit : TimeUnit) {
    SECONDS( 0, TimeUnit.SECONDS),
    MINUTES( 0, TimeUnit.MINUTES),
    HOURS( 0, TimeUnit.HOURS),
    DAYS( 0, TimeUnit.DAYS);

    fun value(value: Long) : Interval {
        this.value = value
        return this
    }
}
