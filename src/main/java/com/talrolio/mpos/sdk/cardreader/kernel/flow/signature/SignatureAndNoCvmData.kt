/*
 * Holds the seven signature, CDCVM and no-CVM flags for the signature and no-CVM decision as one
 * immutable value.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.signature

data class SignatureAndNoCvmData(
    val isSignatureRequired: Boolean, val isSignatureSupported: Boolean,
    val isCvmFallbackToSignatureAllowed: Boolean, val isCdCvmSupported: Boolean,
    val isCvmFallbackToNoCvmAllowed: Boolean, val isNoCvmRequired: Boolean,
    val isCdCvmPerformed: Boolean
) {

    /**
     * Only code inside this class can call this constructor, and it gives an instance with every
     * flag false.
     */
    private constructor() : this(false, false, false, false, false, false, false)
}
