/*
 * Wraps a parsed TLV list; clearing it clears each Tlv in turn, and toString shows the list.
 */
package com.talrolio.mpos.sdk.card.apdu.response

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class TlvContainer(val tlvs: List<Tlv>) : Clearable{

    override fun toString(): String = tlvs.toString()

    override fun clear() {
        tlvs.forEach { it.clear() }
    }

}
