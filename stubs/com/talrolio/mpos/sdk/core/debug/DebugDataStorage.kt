// Stands in for the missing part of the bundled payment SDK: the store of debug values the kernel keeps by key.
package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.emv.EmvData

interface DebugDataStorage {
    fun put(key: String, obj: EmvData)
    fun put(key: String, obj: ByteArray?)
    fun put(key: String, obj: Boolean)
    fun get(key: String): String
    fun clear()
}
