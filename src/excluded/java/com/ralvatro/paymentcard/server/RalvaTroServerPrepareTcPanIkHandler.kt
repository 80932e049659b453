/*
 * Handles the PAN initial key during preparation. An error goes to completion. A key is stored on
 * RalvaTroPlugin and starts the PIN initial key request, whose handler gets the same completion
 * and reports the ready plugin.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.InitialKey

internal class RalvaTroServerPrepareTcPanIkHandler(
    private val completion: (RalvaTroPlugin?, Throwable?) -> Unit,
    private val server: RalvaTroServer) : (InitialKey?, Throwable?) -> Unit {

    override fun invoke(key: InitialKey?, error: Throwable?) {
        error?.let {
            completion.invoke(null, error)
        }
        key?.let {
            RalvaTroPlugin.panIk = key
            server.pinInitialKey(
                server.getIkRequest(),
                reassign = false,
                prepareSale = false,
                completion = RalvaTroServerPrepareTcPinIkHandler(completion)
            )
        }
    }
}
