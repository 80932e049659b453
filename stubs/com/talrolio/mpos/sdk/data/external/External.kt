// Stands in for the missing part of the bundled payment SDK: data the app hands the reader for one transaction.
package com.talrolio.mpos.sdk.data.external

/** A certification authority public key for offline data authentication; empty when the app has none. */
class TerminalCAPublicKey

class TransactionExtras(
    val applicationCandidateData: ApplicationCandidateData,
    val preProcessingIndicatorData: PreProcessingIndicatorData,
    val discoverPPSEResponse: ByteArray,
    val randomSeed: ByteArray
)
