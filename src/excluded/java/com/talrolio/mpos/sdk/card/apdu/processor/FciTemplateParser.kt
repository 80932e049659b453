/*
 * Turns an FCI response into a TlvPair: the DF name TLV plus the proprietary template's content,
 * which is handed to the child processor and cast to the caller's data type.
 */
package com.talrolio.mpos.sdk.card.apdu.processor

import com.talrolio.mpos.sdk.card.apdu.fci.TlvPair
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

class FciTemplateParser<FciTemplateData : Clearable>(responseDataProcessor: ResponseDataProcessor<Any>): ResponseParser<TlvPair<FciTemplateData>, Any>(responseDataProcessor) {

    override fun process(content: ByteArray): TlvPair<FciTemplateData> {
        return parseFci(content)
    }

    fun parseFci(content: ByteArray): TlvPair<FciTemplateData> {
        val tlvs = content.getFilteredTlvs(Tag.DEDICATED_FILE_DF_NAME.tag, Tag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag)
        // A missing DF name yields an empty Tlv carrying only the tag, so the pair always has a
        // name entry.
        val dfNameTlv = tlvs.firstOrNull { it.tag == Tag.DEDICATED_FILE_DF_NAME.tag } ?: Tlv(tag = Tag.DEDICATED_FILE_DF_NAME.tag)
        val dataTlv = tlvs.firstOrNull { it.tag == Tag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag }
        // Null when the proprietary template is absent.
        val dataContent = dataTlv?.content?.let{ parseChild(it) } as FciTemplateData?
        return TlvPair(dfNameTlv, dataContent)
    }

}
