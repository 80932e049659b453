// Stands in for the payment SDK's kernel outcome: the card's ICC data and the status the reader ended in.
package com.ralvatro.paymentcard.kernel_integration

import com.ralvatro.paymentcard.card.PaymentScheme

class KernelResponse(var trackIccTag: String, var scheme: PaymentScheme?) {
    var allIccTags: Map<String, String> = emptyMap()
    var icc: String = ""
    var sequenceNumber: String? = null
    var cryptogram: String? = null
    var cryptogramData: String? = null
    @set:JvmName("assignCvmStatus")
    var cvmStatus: CVMStatus? = null
    var cvmLimit: String? = null
    var cvmr: String? = null
    var tvr: String? = null
    var ctq: String? = null
    var ttq: String? = null
    var aid: String? = null
    var kernel: String? = null
    var applicationLabel: String? = null
    var cardholderName: String = ""
    var transactionStatusInfo: String? = null
    var track2Data: String? = null
    var status: TransactionStatus = TransactionStatus.NA

    fun cvmStatus(): CVMStatus = cvmStatus ?: CVMStatus.NA

    fun setCvmStatus(status: CVMStatus) { cvmStatus = status }

    /** CVM limit (n12, minor units) as a decimal amount, e.g. "000000030000" gives "300.00". */
    fun cvmLimitFormatted(): String? = cvmLimit?.toBigDecimalOrNull()?.movePointLeft(2)?.toPlainString()

    fun isSuccess(): Boolean = status == TransactionStatus.ONLINE_REQUEST || status == TransactionStatus.PIN_REQUIRED ||
        status == TransactionStatus.MANUAL_ENTRY

    fun isSelectNextAID(): Boolean = status == TransactionStatus.SELECT_NEXT

    /** Field 55: the ICC tags as TLV hex, each value prefixed by its tag and length unless it already carries them. */
    fun generateAndValidateIcc(): String {
        icc = allIccTags.entries.joinToString("") { (tag, value) ->
            if (value.startsWith(tag)) value else tag + "%02X".format(value.length / 2) + value
        }
        return icc
    }
}
