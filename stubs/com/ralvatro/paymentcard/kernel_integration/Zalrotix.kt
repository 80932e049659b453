// Stands in for the payment SDK's handle on the Zalrotix contactless kernel (com.zalrotix TransactionAPI).
package com.ralvatro.paymentcard.kernel_integration

import androidx.lifecycle.LifecycleOwner
import com.zalrotix.softpos.payment.api.TransactionAPI
import com.zalrotix.softpos.payment.api.interfaces.NFCListener
import com.zalrotix.softpos.payment.api.interfaces.TransactionEventListener
import com.zalrotix.softpos.payment.model.transaction.TransactionParameters

object Zalrotix {
    val isTransactionActive: Boolean get() = TransactionAPI.isTransactionActive()

    fun startTransaction(parameters: TransactionParameters, nfcListener: NFCListener, eventListener: TransactionEventListener, owner: LifecycleOwner) =
        TransactionAPI.startTransaction(parameters, nfcListener, eventListener, owner)
}
