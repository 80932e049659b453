/*
 * Wraps a Tlv so that clearing this object clears the wrapped Tlv.
 */
package com.talrolio.mpos.sdk.core.data

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

internal class RootTlv(val tlv: Tlv) : Clearable {
    override fun clear() {
        tlv.clear()
    }
}
