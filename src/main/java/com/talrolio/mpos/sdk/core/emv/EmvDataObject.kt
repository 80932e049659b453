/*
 * Base for EMV data held as a ByteInfo list, built and padded the same way as EmvByteInfoList.
 * toEmvFormat joins each entry's hex text in list order, while toString returns a JSON rendering
 * instead.
 */
package com.talrolio.mpos.sdk.core.emv

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.extensions.toByteInfo
import com.talrolio.mpos.sdk.core.extensions.toJSONString

abstract class EmvDataObject(byteList: List<ByteInfo> = emptyList(), expectedSize: Int = byteList.size) : EmvDataFormatter<String> {
    val byteInfoList: ArrayList<ByteInfo> = ArrayList(expectedSize)

    init {

        val diff = expectedSize - byteList.size
        byteInfoList.addAll(byteList)
        // Appends blank entries when expectedSize exceeds the input count, so 1 byte with
        // expectedSize 3 gives 3 entries. It never truncates.
        if (diff > 0) {
            val emptiesByteInfoArray = Array(diff) { ByteInfo() }
            byteInfoList.addAll(emptiesByteInfoArray)
        }
    }

    constructor(hexString: String) : this(hexString.toByteInfo())

    constructor(byteArray: ByteArray?, expectedSize: Int = 0) : this(byteArray?.map { ByteInfo(it) }
            ?: emptyList(), expectedSize)

    /**
     * Resets each entry in place, so the list length stays the same.
     */
    fun reset() {
        byteInfoList.forEach { it.reset() }
    }

    override fun toEmvFormat(): String {
        return StringBuilder().apply {
            byteInfoList.forEach {
                append(it.toHexString())
            }
        }.toString()
    }

    override fun toString(): String {
        return toJSONString()
    }
}
