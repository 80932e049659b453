package com.ralvatro.paymentcard.crypto

import com.mastercard.terminalsdk.utility.ByteUtility
import java.security.SecureRandom
import org.apache.commons.lang.StringUtils

object DukptProcess {

    private const val KEY_REGISTER_BITMASK = "C0C0C0C000000000C0C0C0C000000000"
    private val DEFAULT_KEY_REGISTER_BITMASK = Dukpt.toBitSet(Dukpt.toByteArray(KEY_REGISTER_BITMASK))


    /**
     * Integer.toHexString drops leading zeros, so each append adds 1 to 8 chars; loop until long
     * enough, then trim to exactly numChars.
     */
    private fun getRandomHexString(numChars: Int): String {
        val r = SecureRandom()
        val sb = StringBuilder()
        while (sb.length < numChars) {
            sb.append(Integer.toHexString(r.nextInt()))
        }
        return sb.substring(0, numChars)
    }

    /**
     * AMEX key AES decryption
     *
     * @param initialKey key
     * @param encryptedData data
     * @param keyID      key ID
     * @return decrypted data
     */
    internal fun amexKeyDecryption(initialKey: BitSet, encryptedData: ByteArray, keyID: Int): ByteArray {
        // The int keyID becomes the derivation input, so decryption must use the same initialKey
        // and keyID as the matching encryption to derive the same key.
        val ksn = ByteUtility.intToByteArray(keyID)
        val rights: BitSet = Dukpt.toBitSet(ksn)
        val encKey = Dukpt.generateAmexKey(initialKey, rights, DEFAULT_KEY_REGISTER_BITMASK)
        val encryptionKey = Dukpt.toByteArray(encKey)
        return Dukpt.decryptAes(encryptionKey, encryptedData, true)
    }

    /**
     * AMEX key AES encryption
     *
     * @param initialKey key
     * @param plainData data
     * @param keyID      key ID
     * @return encrypted data
     */
    internal fun amexKeyEncryption(initialKey: BitSet, plainData: ByteArray, keyID: Int): ByteArray {
        val ksn = ByteUtility.intToByteArray(keyID)
        val rights: BitSet = Dukpt.toBitSet(ksn)
        val encKey = Dukpt.generateAmexKey(initialKey, rights, DEFAULT_KEY_REGISTER_BITMASK)
        val encryptionKey = Dukpt.toByteArray(encKey)
        return Dukpt.encryptAes(encryptionKey, plainData, true)
    }

    /**
     * AES ENC Algorithm
     * @param track2Data data
     * @param panKey pan key
     * @return encrypted data
     */
    internal fun encryptAes(track2Data: String, panKey: ByteArray): ByteArray {
        return Dukpt.encryptAes(
            panKey,
            Dukpt.toByteArray(track2Data), true
        )
    }

    /**
     * get encryption key
     * @param initialKey initial key
     * @param ksn ksn
     * @param variantBitMask variant bit mask
     * @return derived encryption key
     */
    internal fun encryptionKey(initialKey: String, ksn: String, variantBitMask: String): ByteArray {
        // All three inputs are hex strings, decoded to bytes and then to bit sets; the key
        // register mask is always the fixed default.
        val ikBitSet = Dukpt.toBitSet(Dukpt.toByteArray(initialKey))
        val ksnArray = Dukpt.toBitSet(Dukpt.toByteArray(ksn))
        val variantBitMaskBitSet = Dukpt.toBitSet(Dukpt.toByteArray(variantBitMask))
        val computedKey = Dukpt.computeKey(
            ikBitSet,
            ksnArray,
            DEFAULT_KEY_REGISTER_BITMASK,
            variantBitMaskBitSet
        )
        return computedKey
    }

    /**
     * get encrypted ICC data
     * @param icc ICC data
     * @param panKey pan key
     * @return encrypted ICC data
     */
    internal fun iccEncryption(icc: String, panKey: ByteArray): ByteArray {
        return Dukpt.encryptAes(
            panKey,
            Dukpt.toByteArray(icc), true
        )
    }

    /**
     * get PIN Block
     * @param pin PIN
     * @param pinKey pin key
     * @return PIN block
     */
    internal fun pinBlock(pin: String, pinKey: ByteArray): ByteArray {
        // Example: pin "1234" gives "441234", padded to "441234AAAAAAAAAA".
        val pinBlock = "4" + "%X".format(pin.length) + pin
        // control field, PIN length and PIN padded with 'A' to 16 chars, followed by 16 random hex chars
        val left = StringUtils.rightPad(pinBlock, 16, 'A')
        // The random right half makes the 32-char block 16 bytes and gives the same PIN a
        // different block on every call.
        val right = getRandomHexString(16)
        val finalBlock = left + right
        return Dukpt.encryptAes(pinKey, Dukpt.toByteArray(finalBlock))
    }
}
