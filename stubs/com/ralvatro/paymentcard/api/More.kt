// Stands in for the payment SDK's further processor calls, each sent through the annotated calls of ApiInterface.
package com.ralvatro.paymentcard.api

import com.ralvatro.paymentcard.model.requests.DownloadPramsRequest
import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.responses.DownloadParams
import com.ralvatro.paymentcard.model.responses.reconiliation.ReconcileResponse
import com.ralvatro.paymentcard.model.responses.InitialKey
import com.ralvatro.paymentcard.model.responses.Nonce
import com.ralvatro.paymentcard.model.responses.SdkLogin
import com.ralvatro.paymentcard.model.responses.TerminalRegistration
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.model.responses.TransactionCounter
import com.ralvatro.paymentcard.model.responses.TxnResponse
import retrofit2.Response

@JvmSuppressWildcards
interface More {
    private val api: ApiInterface get() = this as ApiInterface

    suspend fun login(headers: Map<String, Any>, request: RalvatroRequest): Response<SdkLogin> = api.sdkLogin(headers, request.body())!!
    suspend fun getNonce(headers: Map<String, Any>, request: RalvatroRequest): Response<Nonce> = api.getNonce(request.body())!!
    suspend fun tmsRegistration(headers: Map<String, Any>, request: RalvatroRequest): Response<TerminalRegistration> =
        api.tsnRegistration("v1", headers, request.body())!!
    suspend fun panInitialKey(headers: Map<String, Any>, request: RalvatroRequest): Response<InitialKey> = api.getPanIk(headers, request.body())!!
    suspend fun pinInitialKey(headers: Map<String, Any>, request: RalvatroRequest): Response<InitialKey> = api.getPinIK(headers, request.body())!!
    suspend fun txnCounter(headers: Map<String, Any>, tsn: String): Response<TransactionCounter> = api.getTxnCounter(headers, tsn)!!
    suspend fun voidTransaction(headers: Map<String, Any>, body: Map<String, Any>): Response<TxnResponse> = api.reverse(headers, body)!!
    suspend fun reversal(headers: Map<String, Any>, body: Map<String, Any>): Response<TxnResponse> = api.reverse(headers, body)!!
    suspend fun txnHistory(headers: Map<String, Any>, params: Map<String, Any>): Response<List<Transaction>> = api.txnHisory(headers, params)!!
    suspend fun purchase(headers: Map<String, Any>, request: RalvatroRequest): Response<TxnResponse> = api.purchase(headers, request.body())!!
    suspend fun capture(headers: Map<String, Any>, request: RalvatroRequest): Response<TxnResponse> = api.capture(headers, request.body())!!
    suspend fun refund(headers: Map<String, Any>, request: RalvatroRequest): Response<TxnResponse> = api.refund(headers, request.body())!!
    suspend fun reverse(headers: Map<String, Any>, request: RalvatroRequest): Response<TxnResponse> = api.reverse(headers, request.body())!!
    suspend fun reconcile(headers: Map<String, Any>, request: RalvatroRequest): Response<ReconcileResponse> = api.reconcile(headers, request.body())!!
    suspend fun downloadParams(headers: Map<String, Any>, request: DownloadPramsRequest): Response<DownloadParams> =
        api.downloadParams(request.tmsVersion, headers, request.body())!!
}
