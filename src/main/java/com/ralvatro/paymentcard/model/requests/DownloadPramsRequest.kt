/*
 * Builds a parameter-download request body keyed by numeric field codes, with empty strings
 * standing in for a null tsn or security control.
 */
package com.ralvatro.paymentcard.model.requests

import com.ralvatro.paymentcard.model.enums.FunctionCode

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

data class DownloadPramsRequest(
    val tsn: String?,
    val tmsVersion: String,
    val functionCode: FunctionCode,
    val securityRelatedControl: String?,
    val terminalStatus: Map<String, Any>,
) : RalvatroRequest() {
    /**
     * Each call stamps the current time and a new random UUID, so repeated calls give differing
     * bodies.
     */
    override fun body() = hashMapOf(
        "tsn" to (tsn ?: ""),
        "24" to functionCode.code,
        "12" to currentDate(),
        "53" to (securityRelatedControl ?: ""),
        "61" to UUID.randomUUID().toString(),
        "62" to terminalStatus
    )
    fun currentDate() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US).format(Date())

}
