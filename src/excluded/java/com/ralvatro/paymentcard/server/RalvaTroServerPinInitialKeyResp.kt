/*
 * Requests the PIN initial key through the server's API client, passing the caller's headers
 * unchanged with the request body, and returns the raw Retrofit response.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.requests.InitialKeyRequest
import com.ralvatro.paymentcard.model.responses.InitialKey
import retrofit2.Response

internal class RalvaTroServerPinInitialKeyResp(
    private val server: RalvaTroServer,
    private val headers: HashMap<String, Any?>,
    private val request: InitialKeyRequest
) {
    suspend operator fun invoke(): Response<InitialKey> =
        server.apiClient.getPinIK(headers, request.body())

}
