/*
 * Maps an ApiInterface to its reverse call, a suspend function that takes two maps and returns a
 * Retrofit transaction response.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.model.responses.TxnResponse
import retrofit2.Response

internal object ReversalPerform :
    Function1<ApiInterface, suspend (Map<String, Any>, Map<String, Any>) -> Response<TxnResponse>> {
    override fun invoke(api: ApiInterface): suspend (Map<String, Any>, Map<String, Any>) -> Response<TxnResponse> =
        api::reverse
}
