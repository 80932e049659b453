/*
 * Resolves an endpoint from apiClient and invokes it with authenticated headers and the path
 * parameter.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.api.ApiInterface
import retrofit2.Response

internal suspend fun <T> RalvaTroServer.callPathResp(
    apiCall: (ApiInterface) -> suspend (Map<String, Any>, String) -> Response<T>,
    pathParam: String
): Response<T> {
    return apiCall(apiClient)(headers(isAuth = true), pathParam)
}
