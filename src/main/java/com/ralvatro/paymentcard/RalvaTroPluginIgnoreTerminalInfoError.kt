/*
 * Error handler for the terminal-info lookup that discards every throwable.
 */
package com.ralvatro.paymentcard

internal object RalvaTroPluginIgnoreTerminalInfoError: (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
