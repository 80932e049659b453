package com.ralvatro.paymentcard.model.responses.reconiliation

import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.responses.reconiliation.ReconcileResponse
import retrofit2.Response

/**
 * Sent with TMS headers. The caller checks the status and the nullable body.
 */
internal suspend fun RalvaTroServer.reconcileResponse(
    request: RalvatroRequest
): Response<ReconcileResponse?> = apiClient.reconcile(headers(tmsApi = true), request.body())
