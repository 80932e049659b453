/*
 * Base for EMV values stored as a ByteInfo list, built from ByteInfo lists, hex strings or raw
 * bytes and optionally padded to a fixed length. Equality compares the bytes from toByteArray, so
 * any two subclasses holding the same bytes are equal.
 */
package com.talrolio.mpos.sdk.core.emv

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.numToLong

abstract class EmvByteInfoList(byteList: List<ByteInfo> = emptyList(), expectedSize: Int = byteList.size) : EmvData {
    val byteInfoList: ArrayList<ByteInfo> = ArrayList(expectedSize)
    /**
     * This reflects the input list, not the padded one, so no bytes with expectedSize 3 still
     * gives true.
     */
    val isEmpty: Boolean = byteList.isEmpty()

    init {

        val diff = expectedSize - byteList.size
        byteInfoList.addAll(byteList)
        // Pads with blank ByteInfo up to expectedSize, so 2 bytes with expectedSize 4 gain 2 more.
        // A smaller expectedSize keeps every input byte.
        if (diff > 0) {
            val emptiesByteInfoArray = Array(diff) { ByteInfo() }
            byteInfoList.addAll(emptiesByteInfoArray)
        }
    }

    constructor(hexString: String) : this(hexString.hexToByteArray())

    /**
     * The default expectedSize of 0 means no padding, and a null array gives an empty list.
     */
    constructor(byteArray: ByteArray?, expectedSize: Int = 0) : this(byteArray?.map { ByteInfo(it) }
            ?: emptyList(), expectedSize)

    override fun equals(other: Any?): Boolean = (other as? EmvByteInfoList)?.toByteArray()?.contentEquals(toByteArray()) == true

    override fun hashCode(): Int {
        return toByteArray().numToLong().toInt()
    }

    fun reset() {
        byteInfoList.forEach { it.reset() }
    }

    /**
     * Takes the first byte of each ByteInfo, one output byte per entry.
     */
    override fun toByteArray(): ByteArray {
        return ByteArray(byteInfoList.size) { index ->
            byteInfoList[index].toByteArray()
                    .first()
        }
    }

    override fun toString(): String {
        return toHexString()
    }

    override fun toHexString(): String {
        return super.toHexString()
    }
}
