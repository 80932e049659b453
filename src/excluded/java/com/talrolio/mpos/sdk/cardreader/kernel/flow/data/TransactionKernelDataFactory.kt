/*
 * Packs the four kernel status objects from the transaction's processing data into a
 * TransactionKernelData, returned as Any through TransactionDataProvider.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.data

import com.talrolio.mpos.sdk.transaction.flow.TransactionDataProvider
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class TransactionKernelDataFactory : TransactionDataProvider {

    /**
     * With processingData as the run receiver, each named argument reads one of its properties.
     */
    override fun provideData(transaction: TransactionFlow): Any = transaction.processingData.run {
        TransactionKernelData(
            ttq = terminalTransactionQualifiers,
            cpr = cardProcessingRules,
            tsi = transactionStatusInformation,
            tvr = terminalVerificationResults
        )
    }
}
