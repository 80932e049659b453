/*
 * Invokes whichever transaction endpoint is passed in, using authenticated headers and the
 * request's body; a null request throws NullPointerException.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.TxnResponse
import retrofit2.Response

internal suspend fun RalvaTroServer.doTransactionResp(
    apiCall: suspend (Map<String, Any>, Map<String, Any?>) -> Response<TxnResponse>,
    request: TxnRequest?
): Response<TxnResponse> {
    return apiCall.invoke(headers(isAuth = true), request!!.body())
}
