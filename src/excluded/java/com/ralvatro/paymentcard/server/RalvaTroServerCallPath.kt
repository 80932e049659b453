/*
 * Path-parameter counterpart of the request-body call: it runs callPathResp inside ApiHandler and
 * gives the completion callback either the body or an ErrorResponse.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.Error.SERVER_TRANSACTION_PROCESSING_FAIL
import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.model.responses.ErrorResponse
import retrofit2.Response

internal suspend fun <T> RalvaTroServer.call(
    completion: (T?, ErrorResponse?) -> Unit,
    apiCall: (ApiInterface) -> suspend (Map<String, Any>, String) -> Response<T>,
    pathParam: String
) {
    val response = ApiHandler { callPathResp(apiCall, pathParam) }
    // A failed status and an empty body both fall through to handleApiError with
    // SERVER_TRANSACTION_PROCESSING_FAIL.
    if (response.isSuccessful && response.body() != null) {
        completion(response.body(), null)
    } else {
        completion(
            null,
            handleApiError(
                response.errorBody(),
                SERVER_TRANSACTION_PROCESSING_FAIL
            )
        )
    }

}
