/*
 * Sends a nonce request's body through the server's API client and returns the raw Retrofit
 * response when invoked.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.requests.GetNonceRequest
import com.ralvatro.paymentcard.model.responses.Nonce
import retrofit2.Response

internal class RalvaTroServerGetNonceResp(private val server: RalvaTroServer, private val request: GetNonceRequest) {

    suspend operator fun invoke(): Response<Nonce> =
        server.apiClient.getNonce(request.body())

}
