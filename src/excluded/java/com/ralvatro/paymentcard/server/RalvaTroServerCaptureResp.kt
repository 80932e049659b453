/*
 * Sends a capture request directly through apiClient with authenticated headers; a null request
 * throws NullPointerException.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.responses.TxnResponse
import retrofit2.Response

internal suspend fun RalvaTroServer.captureResp(request: RalvatroRequest?): Response<TxnResponse> {
    return apiClient.capture(headers(isAuth = true), request!!.body())

}
