// Stands in for the missing part of the bundled payment SDK: the source of the unpredictable numbers sent to the card.
package com.talrolio.mpos.sdk.security

interface RandomNumberGenerator {
    fun nextRandomValue(): ByteArray
}
