/*
 * Reads a record response in one of two ways: content starting with the template byte has that
 * template's data region unwrapped, anything else is returned with its tail trimmed, and errors
 * become ReadRecordError.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.record

import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.talrolio.mpos.sdk.card.apdu.record.RecordResponse
import com.talrolio.mpos.sdk.card.apdu.record.RecordTemplateResponse
import com.talrolio.mpos.sdk.card.apdu.processor.ResponseProcessor
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion

class RecordProcessor: ResponseProcessor<Any> {

    override fun process(content: ByteArray): Any {
        val trailer = 2
        val tmpl = 0x70.toByte()
        // The isNotEmpty check guards first(), which throws on an empty array; an empty response
        // takes the else branch and comes back empty.
        return if(content.isNotEmpty() && content.first() == tmpl) {

            val data = content.dataRegion(Tag.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.tag)
            // If dataRegion finds nothing, an empty record template is returned instead of
            // failing.
            RecordTemplateResponse(data ?: byteArrayOf())
        } else {
            // Not a record template: drop the trailing bytes when the response is long enough
            RecordResponse(if (content.size > trailer) content.copyOfRange(0, content.size - trailer) else content)
        }
    }

    override fun createError(reason: ByteArray?): ApduError {
        return ReadRecordError(reason)
    }
}
