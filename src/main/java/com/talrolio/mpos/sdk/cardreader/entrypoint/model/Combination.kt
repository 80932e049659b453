/*
 * Identifies a kernel ID and AID pair as a value. Equality and hashing use both strings, in the
 * same way as the generated data-class members.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

data class Combination(val kernelID: String, val aid: String) {

    override fun toString(): String = "Combination(kernelID=$kernelID, aid=$aid)"

    override fun equals(other: Any?): Boolean =
        this === other || other is Combination && kernelID == other.kernelID && aid == other.aid

    override fun hashCode(): Int {
        var result = kernelID.hashCode()
        result = result * 31 + aid.hashCode()
        return result
    }

    companion object {
        private const val DEFAULT_KERNEL_ID = "06"
        private const val DEFAULT_AID = "A0000001523010"
        /**
         * Shared instance that compares equal to any Combination built with these same two
         * strings.
         */
        val DEFAULT_COMBINATION = Combination(DEFAULT_KERNEL_ID, DEFAULT_AID)
    }
}
