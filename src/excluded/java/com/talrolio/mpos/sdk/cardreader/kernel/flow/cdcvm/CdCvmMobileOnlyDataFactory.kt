/*
 * Builds a CdCvmMobileOnlyData from the transaction's CVM status info, card processing rules,
 * terminal transaction qualifiers and terminal capabilities, and returns it as Any through
 * TransactionDataProvider. Values are read when provideData runs, so the result reflects the
 * processing state at that moment.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cdcvm

import com.talrolio.mpos.sdk.transaction.flow.TransactionDataProvider
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class CdCvmMobileOnlyDataFactory : TransactionDataProvider {

    override fun provideData(transaction: TransactionFlow): Any {
        val cvmStatusInfo =
            transaction.processingData.cvmStatusInfo
        val cardProcessingRules =
            transaction.processingData.cardProcessingRules
        val terminalTransactionQualifiers =
            transaction.processingData.terminalTransactionQualifiers
        // Arguments are positional: the CVM status info's first bit fills isCcvPerformedAndFailed
        // and its second bit fills isCcvPerformed.
        return CdCvmMobileOnlyData(
            cvmStatusInfo.firstBitSet,
            cvmStatusInfo.secondBitSet,
            cardProcessingRules.cvmFallbackToSignatureAllowed(),
            terminalTransactionQualifiers.isSignatureSupported,
            cardProcessingRules.cvmFallbackToNoCvmAllowed(),
            transaction.config.terminalConfiguration.capabilities.isNoCvmRequired,
            terminalTransactionQualifiers.isCvmRequired
        )
    }
}
