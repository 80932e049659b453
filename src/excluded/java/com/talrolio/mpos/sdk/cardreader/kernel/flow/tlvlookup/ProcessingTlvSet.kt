package com.talrolio.mpos.sdk.cardreader.kernel.flow.tlvlookup

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.talrolio.mpos.sdk.transaction.processing.results.TerminalVerificationResults

/**
 * A wrapper class to hold a TlvList and provide some convenience methods to access specific tags
 */
data class ProcessingTlvSet(
    private val processingData: ProcessingData,
    private val tlvList: List<Tlv>
) {
    /**
     * Computed once, when this set is constructed.
     */
    val processingResult: TerminalVerificationResults = processingData.terminalVerificationResults()
    /**
     * With duplicate tags, the first match wins. A missing tag yields a new Tlv(tag), never null.
     */
    fun findTlv(tag: String): Tlv = tlvList.firstOrNull { it.tag == tag } ?: Tlv(tag)
    override fun toString(): String = toJSONString()
}
