// Stands in for the missing part of the bundled payment SDK: one EMV byte with named bits.
package com.talrolio.mpos.sdk.core.data

import com.talrolio.mpos.sdk.core.extensions.toHexString

data class ByteInfo(private var value: Byte = 0) {
    /** From its bits, [bits][0] being b1. */
    constructor(bits: BooleanArray) : this(bits.foldIndexed(0) { i, acc, on -> if (on) acc or (1 shl i) else acc }.toByte())

    /** EMV numbering: FIRST is b1 (lowest bit), EIGHTH is b8. */
    enum class BitIndex { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH }

    fun getBitValue(bit: BitIndex): Boolean = value.toInt() shr bit.ordinal and 1 == 1

    fun setBitValue(bit: BitIndex, on: Boolean) {
        val mask = 1 shl bit.ordinal
        value = (if (on) value.toInt() or mask else value.toInt() and mask.inv()).toByte()
    }

    fun reset() {
        value = 0
    }

    fun toByteArray(): ByteArray = byteArrayOf(value)

    fun toHexString(): String = value.toHexString()

    override fun toString(): String = toHexString()
}
