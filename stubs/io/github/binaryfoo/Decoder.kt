// Stand-in for emv-bertlv's decoder (io.github.binaryfoo:emv-bertlv): splits BER-TLV hex into items, constructed ones with their children.
package io.github.binaryfoo

import io.github.binaryfoo.tlv.BerTlv
import io.github.binaryfoo.tlv.Tag
import io.github.binaryfoo.tlv.toHexString

/** rawData is the tag in hex; fullDecodedData the value, as text for the EMV text tags, else in hex. */
class DecodedData(val rawData: String, val fullDecodedData: String, val tlv: BerTlv?, val children: List<DecodedData>)

/** The first item with this tag, searching the list and then depth first through children. */
fun findForTag(list: List<DecodedData>, tag: Tag): DecodedData? {
    for (item in list) {
        if (item.tlv?.tag == tag) return item
        findForTag(item.children, tag)?.let { return it }
    }
    return null
}

class RootDecoder {
    fun decode(value: String, meta: String, tagType: String): List<DecodedData> {
        val hex = value.filterNot { it.isWhitespace() }
        if (hex.length % 2 != 0 || !hex.all { it.isDigit() || it.uppercaseChar() in 'A'..'F' }) return emptyList()
        return parse(ByteArray(hex.length / 2) { hex.substring(2 * it, 2 * it + 2).toInt(16).toByte() })
    }

    private fun parse(bytes: ByteArray): List<DecodedData> {
        val items = ArrayList<DecodedData>()
        var i = 0
        while (i < bytes.size) {
            val start = i
            if (bytes[i].toInt() and 0x1F == 0x1F) while (++i < bytes.size && bytes[i].toInt() and 0x80 != 0) Unit
            if (++i >= bytes.size) break
            val tag = bytes.copyOfRange(start, i)
            var length = bytes[i++].toInt() and 0xFF
            if (length > 0x80) {
                val n = length and 0x7F
                if (i + n > bytes.size) break
                length = (0 until n).fold(0) { acc, k -> (acc shl 8) or (bytes[i + k].toInt() and 0xFF) }
                i += n
            }
            if (length < 0 || i + length > bytes.size) break
            val value = bytes.copyOfRange(i, i + length)
            i += length
            val tlv = BerTlv(Tag(tag.toHexString()), value)
            val constructed = tag[0].toInt() and 0x20 != 0
            val text = tlv.tag.hexString in TEXT_TAGS && value.all { it in 0x20..0x7E }
            items.add(DecodedData(tlv.tag.hexString, if (text) String(value, Charsets.US_ASCII) else value.toHexString(), tlv,
                if (constructed) parse(value) else emptyList()))
        }
        return items
    }

    private companion object {
        /** Application label, preferred name, cardholder name, language preference. */
        val TEXT_TAGS = setOf("50", "9F12", "5F20", "5F2D")
    }
}
