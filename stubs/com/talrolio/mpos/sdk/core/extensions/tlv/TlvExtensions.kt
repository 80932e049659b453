// Stands in for the missing part of the bundled payment SDK: BER-TLV helpers on raw bytes.
package com.talrolio.mpos.sdk.core.extensions.tlv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString

/** Wipes the bytes (sensitive card data). */
fun ByteArray.clear() = fill(0)

/** The TLVs at this level: tag (1-3 bytes), BER length, value. */
fun ByteArray.split(): List<Tlv> {
    val out = ArrayList<Tlv>()
    var i = 0
    while (i < size) {
        if (this[i] == 0x00.toByte() || this[i] == 0xFF.toByte()) { i++; continue } // padding
        val start = i
        if (this[i++].toInt() and 0x1F == 0x1F) while (this[i++].toInt() and 0x80 != 0) Unit
        val tag = copyOfRange(start, i).toHexString()
        var len = this[i++].toInt() and 0xFF
        if (len > 0x80) {
            val n = len and 0x7F; len = 0
            repeat(n) { len = (len shl 8) or (this[i++].toInt() and 0xFF) }
        }
        require(i + len <= size) { "TLV $tag overruns the data" }
        out += Tlv(tag, copyOfRange(i, i + len))
        i += len
    }
    return out
}

/** The value of [tag], searched through constructed TLVs too; null if absent. */
fun ByteArray.dataRegion(tag: String): ByteArray? {
    for (t in split()) {
        if (t.tag.equals(tag, true)) return t.content
        if (t.isConstructed) runCatching { t.content?.dataRegion(tag) }.getOrNull()?.let { return it }
    }
    return null
}

/** Every TLV with one of [tags], searched through constructed TLVs too. */
fun ByteArray.getFilteredTlvs(vararg tags: String): List<Tlv> = split().flatMap { t ->
    val own = if (tags.any { it.equals(t.tag, true) }) listOf(t) else emptyList()
    val inner = if (t.isConstructed) runCatching { t.content?.getFilteredTlvs(*tags) }.getOrNull().orEmpty() else emptyList()
    own + inner
}
