/*
 * Converts the given content with hexToByteArray and splits it at the first carriage-return byte:
 * the bytes before it become a cached prefix copy, and two numbers are read at fixed offsets after
 * it.
 */
package com.talrolio.mpos.sdk.data

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.secNumToInt
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.core.extensions.tlv.clear
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

internal class SeparatedBytes(content: ByteArray?) : Clearable {
    val separator = '\r'.code.toByte()
    /**
     * Null content gives an empty array, which yields an empty prefix and a null number pair.
     */
    val data = content?.hexToByteArray() ?: byteArrayOf()

    private val prefixLazy = unsafeLazy {
        val idx = data.indexOf(separator)
        if (idx >= 0) {
            data.copyOfRange(0, idx)
        } else {
            byteArrayOf()
        }
    }
    val secondStart = 2
    val secondEnd = 3

    // Two numbers read from the bytes following the separator; null when there is no separator
    val numberPairLazy = unsafeLazy {
        val idx = data.indexOf(this.separator)
        val from = idx + 1
        // from is above zero only when a separator exists; for example, a separator at index 4
        // reads the ranges (5, 6) and (7, 8).
        val to = if (from > 0) {
            NumberPair(
                first = data.secNumToInt(from, idx + 2),
                second = data.secNumToInt(from + secondStart, from + secondEnd)
            )
        } else {
            null
        }
        to
    }

    val prefix get() = prefixLazy.value

    override fun clear() {
        // Reading prefix here forces its copy to be taken from data before data is cleared.
        prefix.clear()
        data.clear()
    }

    override fun toString(): String = this.toJSONString()
}
