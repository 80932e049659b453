/*
 * Terminal-info success handler that overwrites plugin.terminalInfo with each value it receives.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.model.TerminalInfo

internal class RalvaTroPluginStoreTerminalInfo(
    private val plugin: RalvaTroPlugin
): (TerminalInfo) -> Unit {
    override fun invoke(it: TerminalInfo) { plugin.terminalInfo = it }
}
