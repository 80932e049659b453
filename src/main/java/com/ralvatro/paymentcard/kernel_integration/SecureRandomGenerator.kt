/*
 * Gives the SDK 8 bytes per call from SecureRandom.generateSeed, using a new SecureRandom each
 * time.
 */
package com.ralvatro.paymentcard.kernel_integration

import com.talrolio.mpos.sdk.security.RandomNumberGenerator

import java.security.SecureRandom

class SecureRandomGenerator : RandomNumberGenerator {
    override fun nextRandomValue(): ByteArray {
        return SecureRandom().generateSeed(8)
    }
}
