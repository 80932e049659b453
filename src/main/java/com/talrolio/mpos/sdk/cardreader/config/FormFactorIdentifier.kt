package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.EmvByteInfoList
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

/**
 * Form Factor Identifier
 */
class FormFactorIdentifier(
        private val byteList: List<ByteInfo> = emptyList()
) : EmvByteInfoList(byteList, 8) {

    /**
     * These index fields must stay declared above the lookups below. Property initializers run in
     * declaration order, so a lookup placed first would read its index as 0.
     */
    private var byteInfoIndexInitialTechnology = 0
    private val byteInfoIndexTerminalTechnology = 7

    /**
     * Both fields hold the list's own element objects, so every setter below changes bits inside
     * byteInfoList in place. Byte 0 backs the firstByte properties and byte 7, the eighth byte,
     * backs the lastByte properties.
     */
    private val terminalTechnology: ByteInfo = byteInfoList[byteInfoIndexTerminalTechnology]
    private val initialTechnology: ByteInfo = byteInfoList[byteInfoIndexInitialTechnology]

    /**
     * The hex text becomes bytes first, then one ByteInfo per byte through the constructor below.
     */
    constructor(hexString: String) : this(hexString.hexToByteArray())

    constructor(byteArray: ByteArray) : this(byteArray.map { ByteInfo(it) })

    /**
     * Builds a new list from each element's copy(), so the new instance does not hold this
     * instance's list object.
     */
    fun copy(): FormFactorIdentifier = FormFactorIdentifier(
            ArrayList<ByteInfo>(byteInfoList.size).apply {
                byteInfoList.forEach { byteInfo ->
                    add(byteInfo.copy())
                }
            })

    var firstByteBit5: Boolean
        get() = initialTechnology.getBitValue(ByteInfo.BitIndex.FIFTH)
        /**
         * RFU, shall be set to 0
         */
        set(value) = initialTechnology.setBitValue(ByteInfo.BitIndex.FIFTH, value)

    var firstByteBit6: Boolean
        get() = initialTechnology.getBitValue(ByteInfo.BitIndex.SIXTH)
        /**
         * RFU, shall be set to 0
         */
        set(value) = initialTechnology.setBitValue(ByteInfo.BitIndex.SIXTH, value)

    var firstByteBit7: Boolean
        get() = initialTechnology.getBitValue(ByteInfo.BitIndex.SEVENTH)
        /**
         * Industry Standard defined by the EMVCo VCPS
         * shall be set to 0
         */
        set(value) = initialTechnology.setBitValue(ByteInfo.BitIndex.SEVENTH, value)

    var firstByteBit8: Boolean
        get() = initialTechnology.getBitValue(ByteInfo.BitIndex.EIGHTH)
        /**
         * Industry Standard defined by the EMVCo VCPS
         * shall be set to 0
         */
        set(value) = initialTechnology.setBitValue(ByteInfo.BitIndex.EIGHTH, value)

    /**
     * lastByte properties act on the element at index 7, looked up once at construction.
     */
    var lastByteBit1: Boolean
        get() = terminalTechnology.getBitValue(ByteInfo.BitIndex.FIRST)
        /**
         * Must be enabled if supported.
         * EMV Transaction Capability
         */
        set(value) = terminalTechnology.setBitValue(ByteInfo.BitIndex.FIRST, value)

    var lastByteBit2: Boolean
        get() = terminalTechnology.getBitValue(ByteInfo.BitIndex.SECOND)
        /**
         * Must be enabled if supported.
         * EMV Transaction Capability
         */
        set(value) = terminalTechnology.setBitValue(ByteInfo.BitIndex.SECOND, value)

    var lastByteBit3: Boolean
        get() = terminalTechnology.getBitValue(ByteInfo.BitIndex.THIRD)
        /**
         * Must be enabled if supported.
         * EMV Mode Technology Type
         */
        set(value) = terminalTechnology.setBitValue(ByteInfo.BitIndex.THIRD, value)

    var lastByteBit4: Boolean
        get() = terminalTechnology.getBitValue(ByteInfo.BitIndex.FOURTH)
        /**
         * Must be enabled if supported.
         * EMV Mode Technology Type
         */
        set(value) = terminalTechnology.setBitValue(ByteInfo.BitIndex.FOURTH, value)
}
