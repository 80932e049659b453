/*
 * Passes the response bytes through untouched as a BytesResponse; failures become a generic
 * ApduError holding the reason bytes, null allowed.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.raw

import com.talrolio.mpos.sdk.card.apdu.bytes.BytesResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.processor.ResponseProcessor

class RawProcessor: ResponseProcessor<BytesResponse> {

    override fun process(content: ByteArray): BytesResponse {
        return BytesResponse(content)
    }

    override fun createError(reason: ByteArray?): ApduError {
        return ApduError(reason = reason)
    }
}
