package com.talrolio.mpos.sdk.cardreader.kernel.flow.data

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.EmvByteInfoList

/**
 * Both flags are computed once, when the object is built, from the list parsed with length 8.
 */
class CvmStatusInfo(byteArray: ByteArray?) : EmvByteInfoList(byteArray, 8) {
    // Both flags come from the second byte of the list
    private val infoIndex = 1
    val secondBitSet = byteInfoList[infoIndex].getBitValue(ByteInfo.BitIndex.SECOND)
    val firstBitSet = byteInfoList[infoIndex].getBitValue(ByteInfo.BitIndex.FIRST)
}
