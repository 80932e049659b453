// Stands in for the payment SDK's Mastercard kernel step: the stand-in kernel passes the selected applet on as an online request.
package com.ralvatro.paymentcard.kernel_integration

import com.mastercard.terminalsdk.objects.ReaderOutcome
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.model.TxnParams

interface MastercardKernelExecutor {
    fun executeMastercard(paymentCard: EmvCardSession, parameters: TxnParams, completion: () -> Unit, onError: (Throwable) -> Unit) {
        runCatching {
            Kernels.getMastercard()
            paymentCard.kernelResponse = paymentCard.onlineRequestFromApplet(parameters)
            completion()
        }.onFailure(onError)
    }

    fun onTransactionOutcome(paymentCard: EmvCardSession, completion: () -> Unit, readerOutcome: ReaderOutcome?) {
        if (paymentCard.kernelResponse == null) paymentCard.kernelResponse = paymentCard.txnParams?.let { paymentCard.onlineRequestFromApplet(it) }
        completion()
    }
}
