// Stands in for the payment SDK's terminal summary shown on its dialogs.
package com.ralvatro.paymentcard.model

data class TerminalInfo(
    val deviceId: String,
    val tsn: String?,
    val merchantId: String?,
    val terminalId: String?,
    val merchantName: String?,
    val sdkVersion: String
) {
    fun text(): String = "TID: ${terminalId ?: "-"} | MID: ${merchantId ?: "-"} | TSN: ${tsn ?: "-"}"
}
