// Stands in for the payment SDK's transaction parameters: amount, type, the original transaction, and the terminal's currency and CVM limit.
package com.ralvatro.paymentcard.model

import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.Transaction
import java.math.BigDecimal
import java.util.UUID

class TxnParams(
    var amount: String,
    var transactionType: TransactionType,
    var originalTransaction: Transaction? = null
) {
    val transactionId: String = UUID.randomUUID().toString()
    var currencyCoode: String = "PKR"
    var cvmLimit: Double = 100000.0

    /** Amount must be a positive number. */
    fun validate(): TxnParams {
        val value = amount.toBigDecimalOrNull()
        if (value == null || value <= BigDecimal.ZERO) throw EdfaException(Error.INVALID_OR_EMPTY_TRANSACTION_PARAMS)
        return this
    }

    /** Currency from the downloaded terminal parameters (alphabetic code), when present. */
    fun setRequiredParametersFromDownloadParams() {
        RalvaTroPlugin.downloadParams?.currencyCodeOb()?.let { currencyCoode = it.name }
    }

    fun formattedAmount(): String = "%.2f %s".format(amount.toBigDecimalOrNull() ?: BigDecimal.ZERO, currencyCoode)
}
