package com.ralvatro.paymentcard.model.responses.reconiliation

import com.google.gson.annotations.SerializedName

/**
 * When reconciliation is absent, an empty Reconcile replaces null by default.
 */
data class ReconcileResponse(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("reconciliation")
    var reconciliation: Reconcile? = Reconcile()
)
