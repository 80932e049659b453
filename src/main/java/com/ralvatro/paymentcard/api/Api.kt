/*
 * Keeps one shared Retrofit setup for ApiInterface. init stores the base URL, key and
 * interceptors, sets timeouts, attaches interceptors and builds Retrofit. The client getter then
 * creates ApiInterface from that Retrofit, so init must run first.
 */
package com.ralvatro.paymentcard.api

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object Api {
    internal lateinit var BASE_URL: String
    internal lateinit var SAFETYNET_API_KEY: String
    internal lateinit var INTERCEPTOR: List<Interceptor>
    internal var isInit=false
    /**
     * Forwards each request unchanged; init adds it after the caller's interceptors.
     */
    val requestInterceptor: Interceptor = Interceptor{ chain ->
        chain.proceed(chain.request())
    }
    val client: ApiInterface
        get() {
            // Both the flag and a built Retrofit must be present, otherwise the getter throws.
            if (isInit && retrofit != null){
                return retrofit!!.create(ApiInterface::class.java)
            }
            throw Exception("ApiSdk not initialized, Initialized the ApiSdk  by call: "+
                    "ApiSdk(baseUrl:String, safetyNetApiKey:String)"+
                    ".initialize(context:Context)")
        }
    private var retrofit: retrofit2.Retrofit?=null
    internal fun init(baseUrl: String,
             safetyNetApiKey: String,
             interceptors:List<Interceptor>,
        timeout:Long=60000
    ): ApiInterface {
        BASE_URL =baseUrl
        SAFETYNET_API_KEY = safetyNetApiKey
        INTERCEPTOR = interceptors
        // The flag is set before Retrofit is built, which is why the client getter also checks
        // retrofit.
        isInit=true

        // Timeout is in milliseconds: the default 60000 gives 60-second reads and writes.
        okHttpClient.readTimeout(timeout, TimeUnit.MILLISECONDS)
        okHttpClient.writeTimeout(timeout, TimeUnit.MILLISECONDS)
        // add each caller interceptor only once, even across repeated init calls
        interceptors.forEach { interceptor ->
            if (!okHttpClient.interceptors().contains(interceptor))
                okHttpClient.addInterceptor(interceptor)
        }
        okHttpClient.addInterceptor(requestInterceptor)
        // Each call replaces the previous Retrofit, so client then uses the latest base URL.
        retrofit = Retrofit.Builder().baseUrl(BASE_URL)
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create()).build()

        return retrofit!!.create(ApiInterface::class.java)
    }
}
