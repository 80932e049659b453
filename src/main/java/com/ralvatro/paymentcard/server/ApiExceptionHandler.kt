/*
 * Runs a Retrofit call on the IO dispatcher and hands back a Response rather than throwing. A
 * successful response passes through unchanged, except that an ApiResponseModel body gets the HTTP
 * status message. For a failed response, the error body is kept when isValidJson accepts it.
 * Otherwise that text, like any caught Throwable, becomes a JSON error body built by
 * exceptionResponse.
 */
package com.ralvatro.paymentcard.server

import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.ralvatro.paymentcard.model.responses.ApiResponseModel
import com.ralvatro.paymentcard.utils.extentions.isValidJson
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

internal suspend fun <T> ApiHandler(call: suspend () -> Response<T>): Response<T> {

    return withContext(Dispatchers.IO) {
        try {
            val apiResponse = call()
            if (apiResponse.isSuccessful) {
                // A null body is not an ApiResponseModel, so null is skipped too.
                apiResponse.body().let {
                    if (it is ApiResponseModel)
                        it.raw = apiResponse.message()
                }
                return@withContext apiResponse
            } else {
                // If there is no error body, the HTTP status message is used instead.
                val errorMessage = (apiResponse.errorBody()
                    ?.string() ?: apiResponse.message())
                // A JSON error body is rebuilt unchanged under the original status code.
                if (errorMessage?.isValidJson() == true) {
                    return@withContext Response.error(
                        apiResponse.code(),
                        ResponseBody.create(MediaType.parse("application/json"), errorMessage)
                    )
                }
                // Non-JSON text becomes an Exception message, so the JSON cause is null.
                return@withContext exceptionResponse(apiResponse.code(), Exception(errorMessage))
            }

        } catch (throwable: Throwable) {
            // 1001: I/O failure, 1002: any other unexpected failure
            when (throwable) {
                is IOException -> {
                    return@withContext exceptionResponse(1001, throwable)
                }
                is HttpException -> {
                    // Keeps the HTTP status carried by the exception.
                    return@withContext exceptionResponse(throwable.code(), throwable)
                }
                else -> {
                    return@withContext exceptionResponse(1002, throwable)
                }
            }
        }
    }
}

private fun <T> exceptionResponse(code: Int, exception: Throwable): Response<T> {
    exception.run {
        val json = Gson().toJson(
            mapOf(
                "code" to code,
                "message" to message,
                "cause" to (cause?.message ?: cause?.toJSONString()),
                "stackTrace" to stackTraceToString()
            )
        )
        // Retrofit's Response.error rejects codes below 400. Inside ApiHandler's try, that
        // rejection falls to the 1002 branch.
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), json))
    }
}
