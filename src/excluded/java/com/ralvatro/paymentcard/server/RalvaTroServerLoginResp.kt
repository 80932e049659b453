/*
 * Sends the login request body through the server's API client with headers(false) and returns the
 * raw Retrofit login response.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.requests.SdkLoginRequest
import com.ralvatro.paymentcard.model.responses.SdkLogin
import retrofit2.Response

internal class RalvaTroServerLoginResp(private val server: RalvaTroServer, private val request: SdkLoginRequest) {

    suspend operator fun invoke(): Response<SdkLogin> =
        server.apiClient.sdkLogin(headers(false), request.body())

}
