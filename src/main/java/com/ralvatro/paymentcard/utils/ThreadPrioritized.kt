package com.ralvatro.paymentcard.utils

import android.os.Handler
import android.os.Looper
import android.os.Process

/**
 * Utility for posting code to the main looper with a lowered thread priority
 */
object ThreadPrioritized {

    /**
     * Requests a garbage collection, then posts the given block to the main looper,
     * setting the thread priority to background (10) right before the block runs
     */
    public fun run(block: () -> Unit) { System.gc(); Handler(Looper.getMainLooper()).post { val previous = Process.getThreadPriority(Process.myTid()); Process.setThreadPriority(10); try { block() } finally { Process.setThreadPriority(previous) } } }
}
