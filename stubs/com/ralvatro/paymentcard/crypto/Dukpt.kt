// Stands in for the payment SDK's DUKPT helper: ANSI X9.24-1 (TDES) key derivation from an initial key and KSN, plus the AES calls of DukptProcess.
package com.ralvatro.paymentcard.crypto

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object Dukpt {

    /** Bit 0 is the high bit of the first byte. */
    fun toBitSet(bytes: ByteArray): BitSet {
        val set = BitSet(bytes.size * 8)
        for (i in 0 until bytes.size * 8) set.set(i, (bytes[i / 8].toInt() shr (7 - i % 8)) and 1 == 1)
        return set
    }

    fun toByteArray(set: BitSet): ByteArray {
        val out = ByteArray((set.bitSize() + 7) / 8)
        for (i in 0 until set.bitSize()) if (set.get(i)) out[i / 8] = (out[i / 8].toInt() or (0x80 ushr (i % 8))).toByte()
        return out
    }

    fun toByteArray(hex: String): ByteArray {
        val h = if (hex.length % 2 == 1) "0$hex" else hex
        return ByteArray(h.length / 2) { h.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    /** Future key for the KSN: the initial key walked through each set bit of the 21-bit counter, then XORed with the variant. */
    fun computeKey(initialKey: BitSet, ksn: BitSet, keyRegisterBitmask: BitSet, variant: BitSet): ByteArray {
        val key = derive(toByteArray(initialKey), toByteArray(ksn), toByteArray(keyRegisterBitmask))
        val v = toByteArray(variant)
        for (i in key.indices) key[i] = (key[i].toInt() xor v[i % v.size].toInt()).toByte()
        return key
    }

    fun generateAmexKey(initialKey: BitSet, rights: BitSet, keyRegisterBitmask: BitSet): BitSet =
        toBitSet(derive(toByteArray(initialKey), toByteArray(rights), toByteArray(keyRegisterBitmask)))

    private fun derive(initialKey: ByteArray, ksn: ByteArray, mask: ByteArray): ByteArray {
        val reg = ByteArray(8)
        val tail = ksn.takeLast(8)
        for (i in tail.indices) reg[8 - tail.size + i] = tail[i]
        val counter = ((reg[5].toLong() and 0x1F) shl 16) or ((reg[6].toLong() and 0xFF) shl 8) or (reg[7].toLong() and 0xFF)
        reg[5] = (reg[5].toInt() and 0xE0).toByte(); reg[6] = 0; reg[7] = 0
        var key = initialKey.copyOf(16)
        for (bit in 20 downTo 0) {
            if ((counter shr bit) and 1L == 0L) continue
            val pos = 63 - bit
            reg[pos / 8] = (reg[pos / 8].toInt() or (0x80 ushr (pos % 8))).toByte()
            val right = half(key, reg)
            val masked = ByteArray(16) { (key[it].toInt() xor mask[it % mask.size].toInt()).toByte() }
            key = half(masked, reg) + right
        }
        return key
    }

    /** One half of the non-reversible key generation: DES(left, reg xor right) xor right. */
    private fun half(key: ByteArray, reg: ByteArray): ByteArray {
        val right = key.copyOfRange(8, 16)
        val input = ByteArray(8) { (reg[it].toInt() xor right[it].toInt()).toByte() }
        val des = Cipher.getInstance("DES/ECB/NoPadding")
        des.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.copyOfRange(0, 8), "DES"))
        val out = des.doFinal(input)
        return ByteArray(8) { (out[it].toInt() xor right[it].toInt()).toByte() }
    }

    fun encryptAes(key: ByteArray, data: ByteArray, padding: Boolean = false): ByteArray = aes(Cipher.ENCRYPT_MODE, key, data, padding)

    fun decryptAes(key: ByteArray, data: ByteArray, padding: Boolean = false): ByteArray = aes(Cipher.DECRYPT_MODE, key, data, padding)

    private fun aes(mode: Int, key: ByteArray, data: ByteArray, padding: Boolean): ByteArray {
        val cipher = Cipher.getInstance(if (padding) "AES/ECB/PKCS5Padding" else "AES/ECB/NoPadding")
        cipher.init(mode, SecretKeySpec(key.copyOf(16), "AES"))
        return cipher.doFinal(data)
    }
}
