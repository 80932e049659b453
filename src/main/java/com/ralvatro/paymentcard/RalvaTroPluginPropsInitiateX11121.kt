package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.model.TerminalInfo

internal class RalvaTroPluginPropsInitiateX11121(
    private val thisInitiateX: RalvaTroPlugin
): (TerminalInfo) -> Unit {
    /**
     * Caches the fetched terminal info on the given plugin instance.
     */
    override fun invoke(it: TerminalInfo) { thisInitiateX.terminalInfo = it }
}
