// Stands in for the missing part of the bundled payment SDK: the transaction the app starts on the card reader.
package com.talrolio.mpos.sdk.transaction

import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import java.util.Currency
import java.util.Date

/** EMV transaction type (tag 9C). */
enum class TransactionType(val emvValue: ByteArray) {
    PURCHASE(byteArrayOf(0x00)),
}

class TransactionData(
    val amount: Amount,
    val currency: Currency,
    val cashback: Amount = Amount(0.0, currency),
    val type: TransactionType = TransactionType.PURCHASE,
    val transactionDate: Date = Date()
) {
    val emvAmountAuthorized: ByteArray get() = amount.getEmvFormattedAmount(currency)
    val emvCashbackAuthorized: ByteArray get() = cashback.getEmvFormattedAmount(currency)

    override fun toString() = "TransactionData(amount=${amount.value}, currency=$currency, type=$type)"
}

class Transaction(val transactionData: TransactionData)

/** The app's side of a kernel transaction. */
interface TransactionHandler {
    fun onCAPKeyRequest(transaction: Transaction, rid: String, iccPKIndex: String): TerminalCAPublicKey
    fun onComplete(transaction: Transaction, outcome: TransactionOutcome)
    fun onDataStorageProcessingRequest(request: DataStorageRequest, response: (dataStorageResponse: DataStorageResponse) -> Unit)
    fun onExtendedLoggingDataProcessingRequest(request: ExtendedLoggingDataRequest, response: (extendedLoggingDataResponse: ExtendedLoggingDataResponse?) -> Unit)
    fun onUIRequest(transaction: Transaction, request: UiRequest)
}
