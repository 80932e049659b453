/*
 * Sends the result of a transaction-detail request to the success callback or the error callback.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.model.responses.InitialKey

internal class TxnDetailResultHandler(
    private val onSuccess: (Any) -> Unit,
    private val onError: (Throwable) -> Unit,
) : Function2<InitialKey?, Throwable?, Unit> {
    override fun invoke(initialKey: InitialKey?, throwable: Throwable?) {
        // A non-null key wins even if an error is also present. When both arguments are null,
        // neither callback runs.
        when {
            initialKey != null -> onSuccess.invoke(initialKey)
            throwable != null -> onError.invoke(throwable)
        }
    }
}
