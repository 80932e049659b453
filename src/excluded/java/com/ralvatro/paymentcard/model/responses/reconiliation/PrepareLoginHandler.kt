/*
 * Continues the preparation chain after a login: an error goes straight to the completion
 * callback, a login without a TSN starts TMS registration, and a login with one requests the
 * transaction counter.
 */
package com.ralvatro.paymentcard.model.responses.reconiliation

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.SdkLogin

internal class PrepareLoginHandler(
    private val completion: (RalvaTroPlugin?, Throwable?) -> Unit,
    private val server: RalvaTroServer
) : (SdkLogin?, Throwable?) -> Unit {

    override fun invoke(login: SdkLogin?, error: Throwable?) {
        if (error != null) {
            completion(null, error)
        }
        if (login != null) {
            var tsn = login.tsn
            // Without a TSN the terminal has to be registered with the TMS first
            if (tsn == null || tsn.isEmpty()) {
                // PrepareTmsCallback gets the login and a lambda that reads the local tsn, along
                // with the same completion and server.
                server.tmsRegistration(getTmsRequest(server), hasProgress = false, PrepareTmsCallback(completion, login, { tsn }, server))
            } else {
                requestTxnCounter(server, completion, tsn)
            }
        }
    }

    private fun requestTxnCounter(
        server: RalvaTroServer,
        completion: (RalvaTroPlugin?, Throwable?) -> Unit,
        tsn: String
    ) {
        server.txnCounter(tsn, false, PrepareTxnCounterHandler(completion, server))
    }
}
