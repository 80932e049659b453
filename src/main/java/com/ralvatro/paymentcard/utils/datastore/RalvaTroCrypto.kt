package com.ralvatro.paymentcard.utils.datastore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.ralvatro.paymentcard.utils.configs.SecurityProps
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Text encrypted with useIV true carries its IV before a separator; with useIV false the IV is the
 * first 16 bytes of the encrypted data. A reader must use the same useIV setting to split it.
 */
class RalvaTroCrypto(private val useIV: Boolean = true, val secProps: SecurityProps) {
    private val provider = "AndroidKeyStore"

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
        private const val ALGORITHM = "AES"
        private const val IV_SEPARATOR = "]"
        private const val BLOCK_MODE = "CBC"
        private const val PADDING = "PKCS7Padding"
    }

    private val charset by lazy { Charset.forName("UTF-8") }

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(provider).apply {
            load(null)
        }
    }

    private fun getKeyGen(keyAlias: String) = KeyGenParameterSpec.Builder(
        keyAlias,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    ).apply {
        setBlockModes(BLOCK_MODE)
        setEncryptionPaddings(PADDING)
        setUserAuthenticationRequired(false)
        // The keystore picks a fresh IV on every encryption, so the same text encrypts differently
        // each time.
        setRandomizedEncryptionRequired(true)
    }.build()

    private fun generateKey(keyAlias: String): SecretKey {
        return KeyGenerator.getInstance(ALGORITHM, provider).apply {
            init(getKeyGen(keyAlias))
        }.generateKey()
    }

    private fun getOrCreateKey(keyAlias: String): SecretKey {
        // Reuses the alias's key across runs. Only the first use creates one.
        return (keyStore.getEntry(keyAlias, null) as? KeyStore.SecretKeyEntry)?.secretKey
            ?: generateKey(keyAlias)
    }

    // With useIV the input is "<base64 IV>]<base64 ciphertext>"
    fun decryptData(text: String): String {
        // Empty text passes through unchanged, so an empty stored value stays empty.
        if (text.isEmpty())  return text

        val (iv, encryptedData) = if (useIV) {
            val parts = text.split(IV_SEPARATOR)
            // The Base64 alphabet has no ']', so a valid input splits into exactly two parts.
            require(parts.size == 2) { "Passed data is incorrect. There was no IV specified with it." }
            parts
        } else {
            listOf("", text)
        }

        val data = Base64.decode(encryptedData, Base64.DEFAULT)
        // Without useIV the first 16 bytes of the data are the IV.
        val start = if (useIV) 0 else 16
        return Cipher.getInstance(TRANSFORMATION).apply {
            if (useIV) {
                init(Cipher.DECRYPT_MODE, getOrCreateKey(secProps.keyAlias!!), IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)))
            } else {
                init(Cipher.DECRYPT_MODE, getOrCreateKey(secProps.keyAlias!!), IvParameterSpec(data, 0, 16))
            }
        }.doFinal(data, start, data.size - start).toString(charset)
    }

    fun encryptData(text: String): String {
        if (text.isEmpty())  return text

        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, getOrCreateKey(secProps.keyAlias!!))
        }

        // Base64.DEFAULT wraps lines and ends with a newline, and decode skips it. A 16-byte IV
        // becomes 24 characters plus the newline.
        val iv = if (useIV) "${Base64.encodeToString(cipher.iv, Base64.DEFAULT)}$IV_SEPARATOR" else ""
        // PKCS7 pads to whole 16-byte blocks. The 20-byte test text becomes 32 bytes, or 44 Base64
        // characters; without useIV the 16-byte IV goes ahead of them.
        val encryptedData = (if (useIV) ByteArray(0) else cipher.iv) + cipher.doFinal(text.toByteArray(charset))
        return "$iv${Base64.encodeToString(encryptedData, Base64.DEFAULT)}"
    }

    fun validate(): Boolean {
        val testText = "RalvaTro Crypto Test"
        // Passes only if the keystore key can encrypt and then decrypt back to the same text.
        return testText == decryptData(encryptData(testText))
    }

}
