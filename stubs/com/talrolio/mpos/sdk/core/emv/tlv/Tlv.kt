// Stands in for the missing part of the bundled payment SDK: one EMV tag-length-value.
package com.talrolio.mpos.sdk.core.emv.tlv

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.toHexString

class Tlv(val tag: String, var content: ByteArray? = null) : Clearable {
    /** With the value given as hex text. */
    constructor(tag: String, hexContent: String) : this(tag, hexContent.hexToByteArray())

    val notEmpty: Boolean get() = content?.isNotEmpty() == true

    /** Bit 6 of the first tag byte marks a constructed (template) TLV. */
    val isConstructed: Boolean get() = tag.length >= 2 && tag.substring(0, 2).toInt(16) and 0x20 != 0

    override fun clear() {
        content?.fill(0)
    }

    /** The encoded form: tag, BER length, value. */
    fun toByteArray(): ByteArray {
        val v = content ?: ByteArray(0)
        val len = when {
            v.size < 0x80 -> byteArrayOf(v.size.toByte())
            v.size < 0x100 -> byteArrayOf(0x81.toByte(), v.size.toByte())
            else -> byteArrayOf(0x82.toByte(), (v.size shr 8).toByte(), v.size.toByte())
        }
        return tag.hexToByteArray() + len + v
    }

    override fun toString(): String = tag + (content?.toHexString() ?: "")
}
