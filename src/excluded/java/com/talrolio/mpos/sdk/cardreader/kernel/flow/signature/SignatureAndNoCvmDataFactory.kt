/*
 * Builds a SignatureAndNoCvmData from the transaction's card processing rules, terminal
 * transaction qualifiers and terminal capabilities, and returns it as Any through
 * TransactionDataProvider, reading each value when provideData runs.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.signature

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.flow.TransactionDataProvider
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class SignatureAndNoCvmDataFactory : TransactionDataProvider {

    override fun provideData(transaction: TransactionFlow): Any {
        val cardProcessingRules =
            transaction.processingData.cardProcessingRules
        val terminalTransactionQualifiers =
            transaction.processingData.terminalTransactionQualifiers
        // Arguments are positional: the terminal's consumer device CVM support fills
        // isCdCvmSupported, and the fifth bit of the card processing rules byte fills
        // isCdCvmPerformed.
        return SignatureAndNoCvmData(
            cardProcessingRules.signatureRequired(),
            terminalTransactionQualifiers.isSignatureSupported,
            cardProcessingRules.cvmFallbackToSignatureAllowed(),
            terminalTransactionQualifiers.isConsumerDeviceCvmSupported,
            cardProcessingRules.cvmFallbackToNoCvmAllowed(),
            transaction.config.terminalConfiguration.capabilities.isNoCvmRequired,
            cardProcessingRules.byteInfo.getBitValue(ByteInfo.BitIndex.FIFTH)
        )
    }
}
