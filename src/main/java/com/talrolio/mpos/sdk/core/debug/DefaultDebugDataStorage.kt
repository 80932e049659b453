/*
 * Keeps debug values as strings in a map keyed by name, turning EMV data and byte arrays into hex
 * and booleans into text.
 */
package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.emv.EmvData
import com.talrolio.mpos.sdk.core.extensions.toHexString

internal class DefaultDebugDataStorage(
    private val storage: MutableMap<String, String> = mutableMapOf()
) : DebugDataStorage {

    override fun put(key: String, obj: EmvData) {
        storage[key] = obj.toHexString()
    }

    override fun put(key: String, obj: ByteArray?) {
        storage[key] = obj?.toHexString() ?: ""
    }

    override fun put(key: String, obj: Boolean) {
        storage[key] = obj.toString()
    }

    /**
     * A missing key yields an empty string, the same value a null array is stored as, so the two
     * cases look alike to callers.
     */
    override fun get(key: String) = storage[key] ?: ""

    override fun clear() = storage.clear()
}
