/*
 * Sends the result of a transaction-history request to the success callback or the error callback.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.model.responses.Transaction

internal class TxnHistoryResultHandler(
    private val onSuccess: (List<Transaction>) -> Unit,
    private val onError: (Throwable) -> Unit,
) : Function2<List<Transaction>?, Throwable?, Unit> {
    override fun invoke(transactions: List<Transaction>?, throwable: Throwable?) {
        // An empty list still counts as success. A non-null list wins over any error, and when
        // both arguments are null, neither callback runs.
        when {
            transactions != null -> onSuccess.invoke(transactions)
            throwable != null -> onError.invoke(throwable)
        }
    }
}
