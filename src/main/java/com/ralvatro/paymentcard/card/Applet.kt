/*
 * Wraps one decoded TLV node and reads several child values from it when the object is built, then
 * derives a payment scheme from them on demand; later changes to tlv do not refresh these fields.
 */
package com.ralvatro.paymentcard.card

import io.github.binaryfoo.DecodedData
import io.github.binaryfoo.findForTag

data class Applet(
    var tlv: DecodedData
) {
    var aid: String? = findForTag(tlv.children, tag4f)?.fullDecodedData
    var aidByteArray: ByteArray? = findForTag(tlv.children, tag4f)?.tlv?.value
    /**
     * When the tag is missing, label falls back to an empty string and priority to "0", so neither
     * is ever null.
     */
    var label: String =  findForTag(tlv.children, tag50)?.fullDecodedData ?: ""
    var priority: String = findForTag(tlv.children, tag87)?.fullDecodedData ?: "0"
    var kernel: String? = findForTag(tlv.children, tag9F2A)?.fullDecodedData

    val scheme: PaymentScheme?
        get() {
            // Evaluated on each access: the kernel is passed to findBy only when present, and a
            // null aid yields a null scheme.
            return if (kernel != null) {
                aid?.let {
                    PaymentScheme.findBy(
                        it, kernel!!
                    )
                }
            } else {
                aid?.let {
                    PaymentScheme.findBy(
                        it
                    )
                }
            }
        }
    override fun toString(): String {
        return """
            AppTemplate(
                aid:$aid,
                scheme: $scheme,
                label: $label,
                priority: $priority,
                tlv: $tlv
            )
        """.trimIndent()
    }
}
