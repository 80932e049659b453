/*
 * Holds the same four fields that exceptionResponse writes as JSON.
 */
package com.ralvatro.paymentcard.server

data class ApiError(
    val code: Int,
    val message: String,
    val cause: String?,
    val stackTrace: String? = null
)
