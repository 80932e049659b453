/*
 * Parses one recovered buffer front to back through a shared read offset, so the properties must
 * stay in declaration order. The fields are four single bytes, a length-prefixed AID record,
 * terminal data, a 20-byte expected value and a trailer.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.check

import com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.session.KernelData
import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor
import com.talrolio.mpos.sdk.core.extensions.toHexString

import java.util.concurrent.atomic.AtomicInteger

internal class RecoveredDataHolder(
    private val recoveredData: ByteArray,
    private val safeDataExtractor: SafeIndexBasedExtractor,
    dataStorageEnabled: Boolean
) : KernelData {

    private val readOffset = AtomicInteger(0)
    // Bytes left after the terminal data: the 20-byte expected value and the one-byte trailer
    private val headerLength = 21

    override val header: ByteArray = readBytes()
    override val tag: ByteArray = readBytes()
    val cidFromGpo: ByteArray = readBytes()
    val cidFromRecord: ByteArray = readBytes()
    val aidRecord = AidRecord(readBytes(cidFromRecord.first().toInt()), dataStorageEnabled, safeDataExtractor)

    /**
     * For example, a 40-byte buffer with a 5-byte AID record leaves the offset at 9, so 40 - (9 +
     * 21) = 10 bytes.
     */
    val terminalData: ByteArray = readBytes(recoveredData.size - (readOffset.get() + headerLength))

    val expected: ByteArray = readBytes(20)
    override val trailer: ByteArray = readBytes()

    override fun toString(): String {
        return recoveredData.toHexString()
    }

    /**
     * getAndAdd returns the old offset as the start and leaves the advanced offset as the end.
     */
    private fun readBytes(count: Int = 1) =
        safeDataExtractor.extractDataSafely(recoveredData,
            readOffset.getAndAdd(count), readOffset.get())

}
