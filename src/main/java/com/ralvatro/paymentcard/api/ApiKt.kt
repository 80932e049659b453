/*
 * Holds one module-internal OkHttpClient.Builder, not a built client.
 */
package com.ralvatro.paymentcard.api

import okhttp3.OkHttpClient

internal val okHttpClient = OkHttpClient.Builder()
