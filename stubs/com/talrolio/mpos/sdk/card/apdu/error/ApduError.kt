// Stands in for the missing part of the bundled payment SDK: a card answer that is not a success.
package com.talrolio.mpos.sdk.card.apdu.error

import com.talrolio.mpos.sdk.core.extensions.toHexString

/** [reason] is the status word (or what the card sent instead). */
open class ApduError(val reason: ByteArray? = null) {
    override fun toString() = "ApduError(${reason?.toHexString()})"
}
