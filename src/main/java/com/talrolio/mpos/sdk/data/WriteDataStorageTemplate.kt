/*
 * Wraps raw bytes as a template whose TLV list, the DATA_STORE entries in that list and a
 * non-empty flag are all derived once, at construction.
 */
package com.talrolio.mpos.sdk.data

import com.talrolio.mpos.sdk.core.emv.ClearableEmvData
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.clear
import com.talrolio.mpos.sdk.core.extensions.tlv.split

class WriteDataStorageTemplate(private val content: ByteArray) : ClearableEmvData {
    constructor() : this(byteArrayOf())

    val version = 1
    /**
     * Any failure while splitting is swallowed and gives an empty list.
     */
    val tlvs: List<Tlv> = runCatching { content.split() }.getOrDefault(listOf())
    val dataStoreTlvs = tlvs.filter { it.tag == Tag.DATA_STORE.tag }
    val hasTlvs = tlvs.isNotEmpty() && content.isNotEmpty()

    /**
     * Only the byte array is cleared; tlvs, dataStoreTlvs and hasTlvs keep the values computed at
     * construction.
     */
    override fun clear() {
        content.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WriteDataStorageTemplate
        // Compares array contents rather than references, and hashCode combines the same two
        // values.
        return content.contentEquals(other.content) && hasTlvs == other.hasTlvs
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + hasTlvs.hashCode()
        return result
    }

    override fun toByteArray() = content
    override fun toString() = "${javaClass.simpleName}(content=${content.contentToString()})"
}
