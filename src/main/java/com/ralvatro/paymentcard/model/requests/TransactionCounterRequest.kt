package com.ralvatro.paymentcard.model.requests

/**
 * There is no body() override, so the request body is whatever RalvatroRequest builds.
 */
data class TransactionCounterRequest(
    val terminalId: String
) : RalvatroRequest() {

}
