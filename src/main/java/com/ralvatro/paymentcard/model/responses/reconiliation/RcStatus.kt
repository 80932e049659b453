/*
 * Holds one reconciliation status record that Gson parses from JSON, with each property bound to
 * its JSON key through SerializedName.
 */
package com.ralvatro.paymentcard.model.responses.reconiliation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson calls; keys
 * missing from the JSON keep null or an empty list. Properties typed Any receive Gson's untyped
 * forms, such as maps, lists, strings or doubles.
 */
data class RcStatus(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("cardAcceptorBusinessCode")
    var cardAcceptorBusinessCode: Any? = null,
    @SerializedName("acquirerBank")
    var acquirerBank: String? = null,
    @SerializedName("stan")
    var stan: String? = null,
    @SerializedName("apkVersionNo")
    var apkVersionNo: String? = null,
    @SerializedName("transactionStartTimestamp")
    var transactionStartTimestamp: String? = null,
    @SerializedName("transactionFinishTimestamp")
    var transactionFinishTimestamp: String? = null,
    @SerializedName("reconciliationSummary")
    var reconciliationSummary: ArrayList<Any> = arrayListOf(),
    @SerializedName("reconciliationDetail")
    var reconciliationDetail: ArrayList<Any> = arrayListOf(),
    @SerializedName("matched")
    var matched: String? = null,
    @SerializedName("rc_date")
    var rcDate: String? = null,
    @SerializedName("requested_by")
    var requestedBy: Any? = null,
    @SerializedName("terminal_id")
    var terminalId: String? = null,
    @SerializedName("merchant_id")
    var merchantId: String? = null,
    @SerializedName("request_id")
    var requestId: String? = null
)
