/*
 * Forwards headers and body unchanged to auth, matching the shape of doTransactionResp's apiCall
 * parameter.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.model.responses.TxnResponse
import retrofit2.Response

internal suspend fun ApiInterface.authCall(headers: Map<String, Any>,request: Map<String, Any?>): Response<TxnResponse> {
    return auth(headers, request)
}
