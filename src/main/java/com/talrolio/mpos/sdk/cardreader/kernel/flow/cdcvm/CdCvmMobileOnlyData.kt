/*
 * Holds the seven CDCVM and CVM fallback flags for a mobile-only CDCVM check as one immutable
 * value.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cdcvm

data class CdCvmMobileOnlyData(
    val isCcvPerformedAndFailed: Boolean, val isCcvPerformed: Boolean,
    val isCvmFallbackToSignatureAllowed: Boolean, val isSignatureSupported: Boolean,
    val isCvmFallbackToNoCvmAllowed: Boolean, val isNoCvmRequired: Boolean,
    val isCvmRequired: Boolean
) {

    /**
     * Only code inside this class can call this constructor, and it gives an instance with every
     * flag false.
     */
    private constructor() : this(false, false, false, false, false, false, false)
}
