// Stands in for the missing part of the bundled payment SDK: the command and response APDUs exchanged with the card.
package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.core.extensions.toHexString

/** A command APDU; [T] is the response type the command expects. */
class ApduRequest<T>(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes

    override fun toString() = bytes.toHexString()
}

interface ApduResponse<T, E : ApduError> {
    val data: T?
    val error: E?
}

/** A raw response: the data before the status word, or an error when the status word is not 90 00. */
class ByteArrayApduResponse(private val response: ByteArray) : ApduResponse<ByteArray, ApduError> {
    private val ok = response.size >= 2 && response[response.size - 2] == 0x90.toByte() && response.last() == 0.toByte()
    override val data: ByteArray? get() = if (ok) response.copyOf(response.size - 2) else null
    override val error: ApduError? get() = if (ok) null else ApduError(reason = response.takeLast(2).toByteArray())
}
