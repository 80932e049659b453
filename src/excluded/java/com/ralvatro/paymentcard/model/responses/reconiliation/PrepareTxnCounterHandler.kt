package com.ralvatro.paymentcard.model.responses.reconiliation

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.TransactionCounter

internal class PrepareTxnCounterHandler(
    private val completion: (RalvaTroPlugin?, Throwable?) -> Unit,
    private val server: RalvaTroServer
) : (TransactionCounter?, Throwable?) -> Unit {

    override fun invoke(txnCounter: TransactionCounter?, error: Throwable?) {
        if (error != null) {
            completion(null, error)
        }
        if (txnCounter != null) {
            // Stored on RalvaTroPlugin before the parameter download starts, so it stays set
            // whichever way that step ends.
            RalvaTroPlugin.txnCounter = txnCounter
            server.downloadParams(getDParamRequest(server), false, false, PrepareDownloadParamsHandler(completion, server))
        }
    }
}
