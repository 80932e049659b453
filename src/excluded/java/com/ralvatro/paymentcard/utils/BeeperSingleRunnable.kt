/*
 * Defers a Beeper release call, chosen by task, to a Runnable.
 */
package com.ralvatro.paymentcard.utils

import kotlin.jvm.internal.Ref

class BeeperSingleRunnable(
    val task: Int,
    val args: Ref.ObjectRef<*>
) : Runnable {
    override fun run() {
        // Any task other than 0 uses releaseTwiceTone.
        when (task) {
            0 -> Beeper.releaseThriceTone(args)
            else -> Beeper.releaseTwiceTone(args)
        }
    }
}
