/*
 * Builds the two OkHttp logging interceptors that ApiSdk passes on.
 */
package com.ralvatro.paymentcard.api

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

internal val loggers: List<Interceptor> = listOf(httpLoggingInterceptor(), curlHttpLoggingInterceptor())

private fun curlHttpLoggingInterceptor() = CurlHttpLoggerInterceptor()

/**
 * BODY logs request and response lines, headers and bodies.
 */
private fun httpLoggingInterceptor() = HttpLoggingInterceptor()
    .setLevel(HttpLoggingInterceptor.Level.BODY)
