/*
 * Wraps the whole response, unchanged and unparsed, in a DataResponse, and reports failures as a
 * plain ApduError carrying the reason bytes, which may be null.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.plain

import com.talrolio.mpos.sdk.card.apdu.data.DataResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.processor.ResponseProcessor

class PlainProcessor: ResponseProcessor<DataResponse> {

    override fun process(content: ByteArray): DataResponse {
        return DataResponse(content)
    }

    override fun createError(reason: ByteArray?): ApduError {
        return ApduError(reason = reason)
    }
}
