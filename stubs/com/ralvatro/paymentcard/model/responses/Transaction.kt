// Stands in for the payment SDK's transaction record as the processor returns it (Gson fields).
package com.ralvatro.paymentcard.model.responses

import android.content.Context
import com.google.gson.Gson
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.model.TransactionType

data class Transaction(
    var rrn: String? = null,
    var transactionNumber: String? = null,
    var amount: String = "0.00",
    var scheme_id: String? = null,
    var acquirerBank: String? = null,
    var acquirerMerchantId: String? = null,
    var acquirerTerminalId: String? = null,
    var apkVersionNo: String? = null,
    var applicationCryptogram: String? = null,
    var applicationIdentifier: String? = null,
    var applicationLabel: String? = null,
    var authCode: String? = null,
    var batchNumber: String? = null,
    var bid: String? = null,
    var cardAcceptorBusinessCode: String? = null,
    var cardExpirationDate: String? = null,
    var cardNumber: String? = null,
    var cardholaderVerficationResult: String? = null,
    var cardholderName: String? = null,
    var createdDate: String? = null,
    var cryptogramInformationData: String? = null,
    var finishDate: String? = null,
    var invoiceNumber: String? = null,
    var kernelId: String? = null,
    var location: String? = null,
    var operationType: String? = null,
    var posSerialNumber: String? = null,
    var responseCode: String? = null,
    var responseMessageCode: String? = null,
    var responseReason: String? = null,
    var stan: String? = null,
    var status: String? = null,
    var terminalVerificationResult: String? = null,
) {
    fun getResponseReason(context: Context): String = responseReason ?: context.getString(R.string.unknown_error_occur)

    fun formatCreditCardNumber(): String = (cardNumber ?: "").chunked(4).joinToString(" ")

    fun toJSON(): String = Gson().toJson(this)

    companion object {
        fun withRRN(rrn: String) = Transaction(rrn = rrn)

        fun withTxnNumber(transactionNumber: String, type: TransactionType) =
            Transaction(transactionNumber = transactionNumber, operationType = type.name)
    }
}
