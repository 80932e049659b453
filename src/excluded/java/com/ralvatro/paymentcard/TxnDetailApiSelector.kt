/*
 * Maps an ApiInterface to its getPanIk call, a suspend function that takes two maps and returns a
 * Retrofit InitialKey response.
 */
package com.ralvatro.paymentcard

import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.model.responses.InitialKey
import retrofit2.Response

internal object TxnDetailApiSelector :
    Function1<ApiInterface, suspend (Map<String, Any>, Map<String, Any>) -> Response<InitialKey>> {
    override fun invoke(api: ApiInterface): suspend (Map<String, Any>, Map<String, Any>) -> Response<InitialKey> =
        api::getPanIk
}
