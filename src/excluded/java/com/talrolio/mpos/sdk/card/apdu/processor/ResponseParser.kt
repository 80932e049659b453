/*
 * Base for parsers that pass nested bytes to an optional child processor, where parseChild yields
 * null if none was given; findTlv falls back to a tag-only Tlv when no entry matches.
 */
package com.talrolio.mpos.sdk.card.apdu.processor

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

abstract class ResponseParser<Result, ChildResult>(private val childProcessor: ResponseDataProcessor<ChildResult>? = null) : ResponseDataProcessor<Result> {

    fun parseChild(source: ByteArray): ChildResult? {
        return childProcessor?.process(source)
    }

    companion object{

        @JvmStatic
        fun findTlv(source: List<Tlv>, tag: String): Tlv {
            return source.find{ it.tag == tag} ?: Tlv(tag)
        }
    }
}
