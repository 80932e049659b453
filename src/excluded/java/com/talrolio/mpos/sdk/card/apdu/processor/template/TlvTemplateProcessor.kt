/*
 * Unwraps the format-2 response template and splits its data region into a list of TLVs held by a
 * TlvContainer; failures map to GetProcessingOptionsError.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.template

import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.card.apdu.processor.ResponseProcessor
import com.talrolio.mpos.sdk.card.apdu.response.TlvContainer
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion
import com.talrolio.mpos.sdk.core.extensions.tlv.split

class TlvTemplateProcessor: ResponseProcessor<TlvContainer> {


    override fun process(content: ByteArray): TlvContainer {
        // When the template is absent the container holds an empty list rather than raising an
        // error.
        val parsedTlv = content.dataRegion(Tag.RESPONSE_MESSAGE_TEMPLATE_FORMAT_2.tag)?.split() ?: emptyList<Tlv>()
        return TlvContainer(parsedTlv)
    }

    override fun createError(reason: ByteArray?): ApduError {
        return GetProcessingOptionsError(reason)
    }
}
