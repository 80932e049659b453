/*
 * Sends a refund request body to the API client with TMS-API headers and returns the raw Retrofit
 * response.
 */
package com.ralvatro.paymentcard.model.responses.reconiliation

import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.responses.TxnResponse
import retrofit2.Response

internal suspend fun RalvaTroServer.refundResponse(
    request: RalvatroRequest
): Response<TxnResponse?> = apiClient.refund(headers(tmsApi = true), request.body())
