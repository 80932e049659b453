/*
 * Converts an error ResponseBody into an EdfaException, parsing it with Gson as ApiError to build
 * a custom Error, else falling back to defaultError.
 */
@file:JvmName("RalvaTroServerKt")

package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import com.google.gson.Gson

import okhttp3.ResponseBody

internal val SHOW_LOADING = false

internal fun handleApiError(
    errorBody: ResponseBody?,
    defaultError: Error,
): EdfaException = if (errorBody != null) {
    try {
        // string() consumes the body, so it can be read only once.
        val errorString = errorBody.string()
        val apiError = Gson().fromJson(errorString, ApiError::class.java)
        EdfaException(
            error = Error.CUSTOM(
                apiError.message,
                apiError.cause,
                apiError.code
            )
        )
    } catch (e: Exception) {
        // Gson returns null for empty input, so reading apiError's fields throws and also ends
        // here.
        EdfaException(error = defaultError)
    }
} else {
    EdfaException(error = defaultError)
}

/**
 * The JVM name keeps this extension from clashing with the top-level function's identical compiled
 * signature.
 */
@JvmName("handleApiErrorOf")
internal fun ResponseBody?.handleApiError(defaultError: Error): EdfaException = handleApiError(this, defaultError)
