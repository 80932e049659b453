// Stands in for the payment SDK's curl logger: prints each outgoing request as a curl command through CurlPrinter.
package com.ralvatro.paymentcard.api

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class CurlHttpLoggerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method())
        for (name in request.headers().names()) curl.append(" -H \"").append(name).append(": ").append(request.header(name)).append('"')
        request.body()?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            curl.append(" -d '").append(buffer.readUtf8()).append('\'')
        }
        curl.append(" \"").append(request.url()).append('"')
        CurlPrinter.print("CURL", request.url().toString(), curl.toString())
        return chain.proceed(request)
    }
}
