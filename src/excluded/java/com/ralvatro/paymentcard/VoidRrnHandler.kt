/*
 * Accepts an RRN and voids a transaction through RalvaTroPluginProps.voidXPerform. The void result
 * and any failure go to the supplied callbacks.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.model.responses.TxnResponse

internal class VoidRrnHandler(
    private val transaction: Transaction?,
    private val plugin: RalvaTroPlugin,
    private val onSuccess: (TxnResponse) -> Unit,
    private val onError: (Throwable) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(rrn: String) {
        // A transaction passed in takes priority, and the RRN is then ignored; otherwise a
        // transaction is built from it.
        val txnToVoid = transaction ?: Transaction.withRRN(rrn)
        RalvaTroPluginProps.voidXPerform(plugin, onSuccess, onError, txnToVoid)
    }
}
