package com.example.l2kernel.util

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object encryption {
    // Converts a hex character to its numeric value
    private fun fromHex(c: Char): Int {
        return when (c) {
            in '0'..'9' -> c - '0'
            in 'A'..'F' -> c - 'A' + 10
            in 'a'..'f' -> c - 'a' + 10
            else -> throw IllegalArgumentException("Invalid hex character: $c")
        }
    }

    // Converts a nybble (0-15) to its hex character
    private fun toHex(nybble: Int): Char {
        require(nybble in 0..15) { "Invalid nybble: $nybble" }
        return "0123456789ABCDEF"[nybble]
    }

    // XOR operation on 16-character hex strings
    private fun xorHex(a: String, b: String): String {
        // Loops over a's length, so b must be at least as long; both are 16 here.
        return a.indices.map { i ->
            toHex(fromHex(a[i]) xor fromHex(b[i]))
        }.joinToString(separator = "").uppercase()
    }

    // Generate PIN block using XOR of the PIN and card number parts
    fun generatePinBlock(pin: String, cardNumber: String): String {
        // The length is written as one digit after the leading 0, e.g. PIN 1234 gives
        // 041234FFFFFFFFFF.
        require(pin.length in 4..6) { "PIN must be between 4 and 6 digits long" }

        // Generate the PIN block
        val pinBlock =
            "0" + pin.length +
                    pin +
                    "F".repeat(16 - pin.length - 2)

        // Extracting the card number part according to ISO format
        val cardBlock =
            "0000" + cardNumber.substring(cardNumber.length - 13, cardNumber.length - 1)
        return xorHex(pinBlock, cardBlock)
    }

    // Encrypt the PIN block using a Triple DES key
    fun encryptPinBlock(pinBlock: ByteArray, tpk: ByteArray): ByteArray {
        val secretKey = SecretKeySpec(tpk, "DESede")
        // NoPadding needs whole 8-byte blocks; a 16-hex-digit PIN block is exactly one.
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return cipher.doFinal(pinBlock)
    }

    // Convert hex string to byte array
    fun hexStringToByteArray(hexString: String): ByteArray {
        // An odd length makes the last pair read past the end and throw.
        val len = hexString.length
        val byteArray = ByteArray(len / 2)
        for (i in 0 until len step 2) {
            byteArray[i / 2] = ((hexString[i].digitToInt(16) shl 4) + hexString[i + 1].digitToInt(16)).toByte()
        }
        return byteArray
    }
}
