/*
 * Wraps a suspending callback so a coroutine can run it later.
 */
package com.ralvatro.paymentcard.server

internal class RalvaTroServerLauncherBlock(private val callback: suspend () -> Unit) {

    suspend fun run() {
        callback()
    }

}
