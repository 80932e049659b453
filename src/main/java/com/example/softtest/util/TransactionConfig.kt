/*
 * Fixed transaction values: a two-byte currency code and six zero bytes for amountOther.
 */
package com.example.softtest.util

object TransactionConfig {
    fun getTransactionCurrencyCode(): ByteArray {
        return byteArrayOf(
            0x05, 0x86.toByte()
        )
    }
    fun amountOther(): ByteArray {
        return byteArrayOf(
            0, 0, 0, 0, 0, 0
        )
    }
}
