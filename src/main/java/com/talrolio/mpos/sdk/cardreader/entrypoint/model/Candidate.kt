/*
 * Holds one possible application and kernel match for entry point selection. It is built either
 * from card-side candidate data or from a terminal combination configuration plus an optional
 * extended selection TLV. The init block turns the first byte of the priority indicator into a
 * numeric priority. getADFNameWithExtendedSelection builds the name used for selection. Equality
 * and hashing cover only the name, AID, kernel, priority indicator and extended selection fields,
 * not the support flags or the read list.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.core.extensions.toUnsignedInt
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData

/**
 * Candidate is a prospective transaction match.
 * It is composed of the entry point's kernel id and application Id.
 *
 * This class is meant to hold data about the available transaction combinations
 * available on a card.
 */
class Candidate(
    val adfName: String,
    val aid: String,
    val kernelId: String,
    private val applicationPriorityIndicator: Tlv,
    private val extendedSelection: Boolean?,
    val extendedSelectionData: Tlv,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>
) {
    /**
     * Card-data path: extendedSelection is fixed to false and extendedSelectionData is an empty
     * TLV, so getADFNameWithExtendedSelection returns adfName unchanged.
     */
    constructor(
        candidateData: ApplicationCandidateData
    ) : this(
        adfName = candidateData.adfName,
        aid = candidateData.applicationIdentifier,
        kernelId = candidateData.kernelId,
        applicationPriorityIndicator = Tlv(
            Tag.APPLICATION_PRIORITY_INDICATOR.tag,
            candidateData.applicationPriorityIndicator
        ),
        extendedSelection = false,
        extendedSelectionData = Tlv(Tag.EXTENDED_SELECTION.tag),
        deferredAuthorizationSupported = candidateData.deferredAuthorizationSupported,
        dataStorageSupported = candidateData.dataStorageSupported,
        extendedLoggingSupported = candidateData.extendedLoggingSupported,
        tearingRecoverySupported = candidateData.tearingRecoverySupported,
        dataContainerReadList = candidateData.dataContainerReadList
    )

    /**
     * Configuration path: adfName is set to the AID, and the priority indicator TLV has no
     * content, so priority always becomes 15. A null extendedSelectionData becomes an empty TLV,
     * and a null read list becomes an empty list.
     */
    constructor(extendedSelectionData: Tlv?, combinationConfiguration: CombinationConfiguration) : this(
        adfName = combinationConfiguration.applicationIdentifier,
        aid = combinationConfiguration.applicationIdentifier,
        kernelId = combinationConfiguration.kernelId,
        applicationPriorityIndicator = Tlv(Tag.APPLICATION_PRIORITY_INDICATOR.tag),
        extendedSelection = combinationConfiguration.extendedSelectionSupportFlag,
        extendedSelectionData = extendedSelectionData ?: Tlv(Tag.EXTENDED_SELECTION.tag),
        deferredAuthorizationSupported = combinationConfiguration.deferredAuthorizationSupported,
        dataStorageSupported = combinationConfiguration.dataStorageSupported,
        extendedLoggingSupported = combinationConfiguration.extendedLoggingSupported,
        tearingRecoverySupported = combinationConfiguration.tearingRecoverySupported,
        dataContainerReadList = combinationConfiguration.dataContainerReadList ?: emptyList()
    )

    /**
     * Holds either the first priority indicator byte as returned by toUnsignedInt, if above zero,
     * or 15; missing content, empty content and zero all give 15.
     */
    val priority: Int
    /**
     * Initializers run in source order, so these two values must stay declared above the init
     * block that reads them.
     */
    private val zeroOrNoPriority = 0
    private val defaultPriority = 15

    init {
        // A missing or zero priority indicator falls back to the default priority
        priority = applicationPriorityIndicator.content
            ?.firstOrNull()
            ?.toUnsignedInt()
            ?.takeIf { it > zeroOrNoPriority } ?: defaultPriority
    }

    /**
     * Extended selection data is appended as hex only when extendedSelection is exactly true and
     * the TLV has content. For example, adfName "A000" with content bytes 01 02 yields "A000"
     * followed by their hex string; false or null yields "A000".
     */
    fun getADFNameWithExtendedSelection() = StringBuilder().run {
        append(adfName)
        if (extendedSelection == true) {
            if (extendedSelectionData.content != null) {
                append(extendedSelectionData.content?.toHexString())
            }
        }
        toString()
    }

    /**
     * Candidates that differ only in support flags or dataContainerReadList compare equal.
     * Priority follows from applicationPriorityIndicator, so equal candidates also share a
     * priority.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Candidate

        if (adfName != other.adfName) return false
        if (aid != other.aid) return false
        if (kernelId != other.kernelId) return false
        if (applicationPriorityIndicator != other.applicationPriorityIndicator) return false
        if (extendedSelection != other.extendedSelection) return false
        if (extendedSelectionData != other.extendedSelectionData) return false

        return true
    }

    /**
     * Uses the same six fields as equals so equal candidates hash alike; a null extendedSelection
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = adfName.hashCode()
        result = 31 * result + aid.hashCode()
        result = 31 * result + kernelId.hashCode()
        result = 31 * result + applicationPriorityIndicator.hashCode()
        result = 31 * result + (extendedSelection?.hashCode() ?: 0)
        result = 31 * result + extendedSelectionData.hashCode()
        return result
    }

    override fun toString() = toJSONString()
}
