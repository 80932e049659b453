/*
 * Produces a hex-encoded encrypted PIN block tied to a serial number. generatePinBlock derives a
 * PIN key, gets DukptProcess.pinBlock under that key, XORs its first 16 bytes with a block built
 * from a pseudo-PAN of the serial number, and encrypts the result again with the same key.
 */
package com.ralvatro.paymentcard.crypto

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.extentions.toHexString
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific
import org.apache.commons.lang.StringUtils

object IsoFormat4 {

    private fun fakePanBlock(tsn: Int): ByteArray {
        var pseudoFakePan = generateFakePan(tsn)
        if (pseudoFakePan.length < 12) {
            pseudoFakePan = StringUtils.leftPad(pseudoFakePan, 12, '0')
        }
        // The 10-character pseudo-PAN is always padded to 12, so the leading length digit is "0"
        // and the whole is right-padded with '0' to 32 characters, i.e. 16 bytes.
        val fPanLen = StringUtils.rightPad((pseudoFakePan.length - 12).toString() + pseudoFakePan, 32, '0')
        return toByteArray(fPanLen)
    }

    /**
     * Writes tsn in a mixed radix, lowest position first, prepending each character (a letter from
     * 'A' for radix 26, a digit for radix 10), so the result is always 10 characters; tsn 27 gives
     * "AAAAA0001B".
     */
    private fun generateFakePan(tsn: Int): String {
        var number = tsn
        var result = ""

        val radixes = intArrayOf(26, 10, 10, 10, 10, 26, 26, 26, 26, 26) // Assuming radixes for digit and alphabets

        for (r in radixes) { //NOSONAR
            val tempR = number % r
            var hexChar = (tempR + 65).toChar().toString() // letter
            val asciiChar = (tempR + 48).toChar().toString() // digit
            hexChar = if (r == 26) hexChar else asciiChar
            result = hexChar + result
            number /= r
        }

        return result
    }

    /**
     * Expects an even-length string; each character pair becomes one byte, high nibble first.
     */
    private fun toByteArray(hex: String): ByteArray {
        val len = hex.length
        val data = ByteArray(len / 2)
        run {
            var i = 0
            while (i < len) {
                data[i / 2] =
                    ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
                i += 2
            }
        }
        return data
    }

    internal fun generatePinBlock(pin: String?, tsn: String): String? {
        // A null PIN yields null; a missing initial key or PIN variant throws at the !! below.
        if (pin == null) return null
        val initialKey = RalvaTroPlugin.pinIk?.initialKey!!
        val ksn = PartnerSpecific.ksn()
        val variant = RalvatroConfigs.variantConfigs().pinVariant
        "Generating PIN Encryption Key:".toLog(tag = "DukptProcess")
        val pinEncKey = DukptProcess.encryptionKey(initialKey, ksn, variant!!)
        ">> KSN: $ksn".toLog(tag = "DukptProcess")
        try {

            val pinBlock = DukptProcess.pinBlock(pin, pinEncKey)
            val fakePanBlock = fakePanBlock(tsn.toInt())

            val pinBlockB = ByteArray(16) // pin block XOR pan block
            for (i in 0..15) {
                pinBlockB[i] = (pinBlock[i].toInt() xor fakePanBlock[i].toInt()).toByte()
            }

            val epinBlock = Dukpt // encrypted pin Block
                .encryptAes(pinEncKey, pinBlockB)
                .toHexString()
            return epinBlock

        } catch (e: Exception) {
            // Any failure in the block, including a non-numeric tsn, is rethrown wrapped in a
            // RuntimeException.
            throw RuntimeException("Hex decoder failed!", e)
        }
    }

}
