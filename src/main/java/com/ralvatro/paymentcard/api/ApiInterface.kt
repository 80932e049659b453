/*
 * Declares the Retrofit calls this client makes to a backend: nonce and session checks, key and
 * counter fetches, purchase, auth, capture, reverse and refund, history and detail lookups,
 * terminal registration, parameter download, reconciliation, log upload and SDK sign-in. Each
 * method is a suspend function, so the request runs when a coroutine awaits it and comes back
 * wrapped in a Response declared nullable, which leaves null and status checks to the caller.
 * Every call except getNonce takes a header map, so the caller supplies all per-request headers.
 * purchase and auth post to one path, as do refund and refundOperation, so only the headers and
 * body passed tell them apart.
 */
package com.ralvatro.paymentcard.api

import com.ralvatro.paymentcard.model.responses.DownloadParams
import com.ralvatro.paymentcard.model.responses.InitialKey
import com.ralvatro.paymentcard.model.responses.Nonce
import com.ralvatro.paymentcard.model.responses.SdkLogin
import com.ralvatro.paymentcard.model.responses.TerminalRegistration
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.model.responses.TransactionCounter
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.model.responses.reconiliation.ReconcileResponse

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the Java
 * signatures, so Retrofit's reflection and body converter see plain Map and HashMap parameter
 * types. The paths below have no leading slash, so Retrofit resolves each one against the path of
 * the base URL. A {version} segment is filled from tmsVersion, so "v1" turns
 * ISOGateway/json/{version}/register into ISOGateway/json/v1/register.
 */
@JvmSuppressWildcards
interface ApiInterface : More {

    /**
     * Each entry of params becomes one query parameter whose value is turned into a string, so a
     * key mapped to 42 is sent as key=42; an empty map sends the bare path.
     */
    @GET("attestation/getNonce")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getNonce(@QueryMap params: Map<String, Any>): Response<Nonce>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("auth/introspect")
    suspend fun validateSession(
        @HeaderMap headers: Map<String, Any>, @Body hashMap: HashMap<String, Any>
    ): Response<Map<String, Any>>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("km/pinIk")
    suspend fun getPinIK(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<InitialKey>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("km/panIk")
    suspend fun getPanIk(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<InitialKey>?

    @GET("km/tc")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getTxnCounter(
        @HeaderMap headers: Map<String, Any>, @Query ("tsn") terminalId: String
    ): Response<TransactionCounter>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("ISOGateway/json/v1/purchase")
    suspend fun purchase(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<TxnResponse>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("ISOGateway/json/v1/purchase")
    suspend fun auth(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<TxnResponse>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("ISOGateway/json/v1/capture")
    suspend fun capture(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<TxnResponse>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("ISOGateway/json/v1/reverse")
    suspend fun reverse(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<TxnResponse>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("ISOGateway/json/v1/refund")
    suspend fun refund(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<TxnResponse>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("ISOGateway/json/v1/refund")
    suspend fun refundOperation(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<TxnResponse>?

    @GET("ISOGateway/transactions")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun txnHisory(
        @HeaderMap headers: Map<String, Any>, @QueryMap params: Map<String, Any>
    ): Response<List<Transaction>>?

    @GET("ISOGateway/json/transactions/{transactionID}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun txnDetail(
        @HeaderMap headers: Map<String, Any>, @Path("transactionID") transactionID: String
    ): Response<Transaction>?

    @POST("ISOGateway/json/{version}/register")
    suspend fun tsnRegistration(
        @Path("version") tmsVersion: String,
        @HeaderMap headers: Map<String, Any>,
        @Body body: Map<String, Any>
    ): Response<TerminalRegistration>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("reconciliation/json/reconcile")
    suspend fun reconcile(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<ReconcileResponse>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("application/applicationLog")
    suspend fun sendLog(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<Any>?

    @Headers("Content-Type: application/json")
    @POST("auth/sdkSignin")
    suspend fun sdkLogin(
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<SdkLogin>?

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("ISOGateway/json/{version}/download")
    suspend fun downloadParams(
        @Path("version") tmsVersion: String,
        @HeaderMap headers: Map<String, Any>, @Body body: Map<String, Any>
    ): Response<DownloadParams>?

}
