/*
 * Decodes EMV TLV data, given as a hex string or as bytes, into either a list of Tag objects or a
 * tag-to-value hex map. All four public methods use one shared decoder, and null input is decoded
 * as an empty string.
 */
package com.ralvatro.paymentcard.emvparser

import io.github.binaryfoo.DecodedData
import io.github.binaryfoo.RootDecoder
import io.github.binaryfoo.tlv.toHexString

object TlvParser {

    /**
     * Built on first use and then reused by every call.
     */
    private val decoder: RootDecoder by lazy { RootDecoder() }

    private fun parseToList(tagList: List<DecodedData>): ArrayList<Tag> {
        return ArrayList<Tag>().apply {
            tagList.forEach {
                add(Tag(it.rawData, it.fullDecodedData))
            }
        }
    }

    private fun parseToTagValueMap(tagList: List<DecodedData>): Map<String, String> {
        // Keeps decode order; a repeated tag overwrites the earlier value but keeps its first
        // position.
        return LinkedHashMap<String, String>().apply {
            tagList.forEach {
                val key = it.tlv?.tag?.hexString
                val value = it.tlv?.valueAsHexString ?: ""
                // Entries without a tag are dropped, and a missing value becomes an empty string.
                if (key != null) {
                    put(key, value)
                }
            }
        }
    }

    fun toList(tlv: String?): ArrayList<Tag> {
        return parseToList(decoder.decode(tlv ?: "", "EMV", "constructed"))
    }

    fun toTagValueMap(tlv: String?): Map<String, String> {
        return parseToTagValueMap(decoder.decode(tlv ?: "", "EMV", "constructed"))
    }

    fun toList(tlv: ByteArray?): ArrayList<Tag> {
        return parseToList(decoder.decode(tlv?.toHexString() ?: "", "EMV", "constructed"))
    }

    fun toTagValueMap(tlvBytes: ByteArray?): Map<String, String> {
        return parseToTagValueMap(decoder.decode(tlvBytes?.toHexString() ?: "", "EMV", "constructed"))
    }

}
