/*
 * A command whose response is a ProcessingOptionsResponse, built on the first getResponse call and
 * then reused by later calls.
 */
package com.talrolio.mpos.sdk.card.apdu.response

import com.talrolio.mpos.sdk.card.apdu.base.ApduCommand
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.processor.ResponseProcessor
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

class LazyResponseCommand(request: ApduRequest, processor: ResponseProcessor<*>, validator: Validator): ApduCommand(request, processor, validator) {

    private val responseLazy: Lazy<ProcessingOptionsResponse> = unsafeLazy{ ProcessingOptionsResponse() }

    override fun getResponse(): Any {
        return responseLazy.value
    }
}
