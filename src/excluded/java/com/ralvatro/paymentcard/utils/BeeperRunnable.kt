/*
 * Defers one of three Beeper calls to a Runnable, forwarding the constructor arguments unchanged.
 */
package com.ralvatro.paymentcard.utils

import kotlin.jvm.internal.Ref

class BeeperRunnable(
    val args1: Ref.ObjectRef<*>,
    val args2: Int,
    val args3: Ref.ObjectRef<*>,
    val task: Int
) : Runnable {
    override fun run() {
        // Only 0 and 1 are matched; every other task value, such as 5, calls playTwiceTone.
        when (task) {
            0 -> Beeper.playThriceFinalTone(args1, args2, args3)
            1 -> Beeper.playThriceTone(args1, args2, args3)
            else -> Beeper.playTwiceTone(args1, args2, args3)
        }
    }
}
