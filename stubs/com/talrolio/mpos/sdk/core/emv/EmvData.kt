// Stands in for the missing part of the bundled payment SDK: EMV data that has a byte form.
package com.talrolio.mpos.sdk.core.emv

import com.talrolio.mpos.sdk.core.extensions.toHexString

interface EmvData {
    fun toByteArray(): ByteArray

    fun toHexString(): String = toByteArray().toHexString()
}

/** Card data that can be wiped after use. */
interface Clearable {
    fun clear()
}

interface ClearableEmvData : EmvData, Clearable

interface EmvDataFormatter<T> {
    fun toEmvFormat(): T
}
