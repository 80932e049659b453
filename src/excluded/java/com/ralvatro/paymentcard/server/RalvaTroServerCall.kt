/*
 * Runs a request-body API call inside ApiHandler and reports the result to the completion
 * callback, which gets either the response body or an ErrorResponse, never both.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.Error.SERVER_TRANSACTION_PROCESSING_FAIL
import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.responses.ErrorResponse
import retrofit2.Response

internal suspend fun <T> RalvaTroServer.call(
    completion: (T?, ErrorResponse?) -> Unit,
    apiCall: (ApiInterface) -> suspend (Map<String, Any>, Map<String, Any?>) -> Response<T>,
    request: RalvatroRequest?
) {

    val response = ApiHandler { callResp(apiCall, request) }
    // A successful status with a null body still goes to the error branch.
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
