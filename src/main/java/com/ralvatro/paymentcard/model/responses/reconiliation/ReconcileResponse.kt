/*
 * Models the reply to a reconcile call and adds a server extension that sends a reconciliation
 * request through the API client.
 */
package com.ralvatro.paymentcard.model.responses.reconiliation

import com.ralvatro.paymentcard.server.RalvaTroServer

import com.google.gson.annotations.SerializedName
import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.responses.reconiliation.ReconcileResponse
import com.ralvatro.paymentcard.server.headers
import retrofit2.Response

data class ReconcileResponse(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("reconciliation")
    var reconciliation: Reconcile? = Reconcile()
)

/**
 * Passes headers() and the request body to apiClient.reconcile and returns the Retrofit Response
 * unchanged, so callers must check its status and body.
 */
internal suspend fun RalvaTroServer.reconcileResponse(
    request: RalvatroRequest
): Response<ReconcileResponse>? = apiClient.reconcile(headers(), request.body())
