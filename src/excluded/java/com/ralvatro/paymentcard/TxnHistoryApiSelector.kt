/*
 * Maps an ApiInterface to its txnHisory call, a suspend function that takes two maps and returns a
 * Retrofit response holding a transaction list.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.model.responses.Transaction
import retrofit2.Response

internal object TxnHistoryApiSelector :
    Function1<ApiInterface, suspend (Map<String, Any>, Map<String, Any>) -> Response<List<Transaction>>> {
    override fun invoke(api: ApiInterface): suspend (Map<String, Any>, Map<String, Any>) -> Response<List<Transaction>> =
        api::txnHisory
}
