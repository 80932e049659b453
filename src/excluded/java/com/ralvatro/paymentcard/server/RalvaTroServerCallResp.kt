/*
 * Resolves an endpoint from apiClient and sends the request body with authenticated headers
 * carrying the request's jws.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import retrofit2.Response

internal suspend fun <T> RalvaTroServer.callResp(
    apiCall: (ApiInterface) -> suspend (Map<String, Any>, Map<String, Any?>) -> Response<T>,
    request: RalvatroRequest?
): Response<T> {
    // A null request throws NullPointerException here, before the endpoint is invoked.
    return apiCall(apiClient)(headers(isAuth = true, hasPayload = request!!.jws), request.body())
}
