/*
 * Carries issuer script command bytes, built from raw bytes, a hex string or a TLV's encoding,
 * with isAvailable marking non-empty content.
 */
package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.core.emv.ClearableEmvData
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.tlv.clear

data class IssuerScriptCommands(private val content: ByteArray) : ClearableEmvData {
    constructor() : this(byteArrayOf())
    constructor(content: String) : this(content.hexToByteArray())
    constructor(content: Tlv) : this(content.toByteArray())
    /**
     * Computed once at construction, so clear() does not change it.
     */
    val isAvailable = content.isNotEmpty()

    override fun clear() {
        content.clear()
    }

    /**
     * Replaces the data class equality, which would compare the array by reference, with a content
     * comparison that hashCode mirrors.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IssuerScriptCommands
        return content.contentEquals(other.content) && isAvailable == other.isAvailable
    }

    override fun hashCode(): Int {
        val result = content.contentHashCode()
        return result * 31 + isAvailable.hashCode()
    }

    override fun toByteArray() = content
    override fun toString() = "${javaClass.simpleName}(content=${content.contentToString()})"
}
