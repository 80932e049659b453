/*
 * Groups the terminal transaction qualifiers, card processing rules, transaction status
 * information and terminal verification results into one value whose string form is JSON.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.data

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.transaction.processing.verification.TerminalVerificationResults
import com.talrolio.mpos.sdk.transaction.processing.status.TransactionStatusInformation

data class TransactionKernelData(
    val ttq: TerminalTransactionQualifiers,
    val cpr: CardProcessingRules,
    val tsi: TransactionStatusInformation,
    val tvr: TerminalVerificationResults
) {

    /**
     * toString returns the toJSONString output instead of the data-class default.
     */
    override fun toString() = toJSONString()
}
