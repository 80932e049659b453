package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.EmvByteInfoList
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

/**
 * Terminal Capabilities Qualifiers
 */
class TerminalCapabilitiesQualifiers(

        byteList: List<ByteInfo> = emptyList()
) : EmvByteInfoList(byteList, 3) {

    /**
     * The three indexes must stay above the lookups below, because initializers run in order and
     * an index read before its own initializer is 0.
     */
    private var byteInfoIndexDataInputCapabilities = 0
    private val byteInfoIndexCvmCapabilities = 1
    private val byteInfoIndexSecurityCapability = 2

    /**
     * Byte 0 is card data input, byte 1 is CVM and byte 2 is security capability, matching the
     * layout listed on the hex constructor.
     */
    private val cardDataInputCapabilities = byteInfoList[byteInfoIndexDataInputCapabilities]
    private val cvmCapabilities = byteInfoList[byteInfoIndexCvmCapabilities]
    /**
     * Every flag below is evaluated once, in declaration order, during construction. Later changes
     * to bits in byteInfoList do not update them, so a new instance is needed to read changed
     * bits. These lookups must also stay above the flags that use them.
     */
    private val securityCapability = byteInfoList[byteInfoIndexSecurityCapability]

    /**
        byte 1: Card Data Input Capability
        byte 2: CVM Capability
        byte 3: Security Capability
     */
    constructor(hexString: String) : this(hexString.hexToByteArray())

    /**
     * Each input byte is wrapped in one ByteInfo. The hex constructor converts to bytes and
     * delegates here.
     */
    constructor(byteArray: ByteArray) : this(byteArray.map { ByteInfo(it) })

    /**
     * Card Data Input Capability: a must be to ON if the POS supports manual key entry [default value is OFF]
     */
    val isManualKeyEntrySupported: Boolean = cardDataInputCapabilities.getBitValue(ByteInfo.BitIndex.EIGHTH)

    /**
     Card Data Input Capability: a must be to OFF : mag stripe is NOT supported [default value is OFF]
     */
    val isMsSupported: Boolean = cardDataInputCapabilities.getBitValue(ByteInfo.BitIndex.SEVENTH)

    /**
     Card Data Input Capability: a must be to ON if IC reader with contacts is supported [default value is OFF]
     */
    val isIcWithContactSupported: Boolean = cardDataInputCapabilities.getBitValue(ByteInfo.BitIndex.SIXTH)

    /**
     * CVM Capability: a must be to ON if Plaintext PIN for ICC Verification is supported [default value is OFF]
     * when hand held terminal, set to ON;
     */
    val isPlaintextPinForIccVerificationSupported: Boolean = cvmCapabilities.getBitValue(ByteInfo.BitIndex.EIGHTH)

    /**
     CVM Capability: a must be to ON if Enciphered PIN for online Verification is supported [default value is OFF]
     When hand-held terminal -> if supports online PIN entry, set to ON
     */
    val isEncipheredPinForOnlineVerificationSupported: Boolean = cvmCapabilities.getBitValue(ByteInfo.BitIndex.SEVENTH)

    /**
     CVM Capability: a must be to ON if Signature (paper) check is supported [default value is OFF]
     when hand-held terminal -> if signature is captured, set to ON
     */
    val isSignaturePaperSupported: Boolean = cvmCapabilities.getBitValue(ByteInfo.BitIndex.SIXTH)

    /**
     CVM Capability: a must be to ON if Enciphered PIN for offline Verification is supported [default value is OFF]
     */
    val isEncipheredPinForOfflineVerificationSupported: Boolean = cvmCapabilities.getBitValue(ByteInfo.BitIndex.FIFTH)

    /**
     CVM Capability: a must be to ON if No CVM requirement is supported [default value is OFF]
     When hand-held terminal -> if meets the merchants CVM requirement, set to ON.
     */
    val isNoCvmRequired: Boolean = cvmCapabilities.getBitValue(ByteInfo.BitIndex.FOURTH)

    /**
     Security Capability: a must be to ON if SDA Security is supported [default value is OFF]
     */
    val isSDASupported: Boolean = securityCapability.getBitValue(ByteInfo.BitIndex.EIGHTH)

    /**
    Security Capability: a must be to ON if DDA Security is supported [default value is OFF]
     */
    val isDDASupported: Boolean = securityCapability.getBitValue(ByteInfo.BitIndex.SEVENTH)

    /**
    Security Capability: a must be to ON if Card Capture is supported [default value is OFF]
     - When hand-held terminal -> if supports Card *capture*, set to ON
     */
    val isCardcaptureSupported: Boolean = securityCapability.getBitValue(ByteInfo.BitIndex.SIXTH)

    /**
    Security Capability: a must be to ON if CDA Security is supported [default value is OFF]
     */
    val isCDASupported: Boolean = securityCapability.getBitValue(ByteInfo.BitIndex.FOURTH)
}
