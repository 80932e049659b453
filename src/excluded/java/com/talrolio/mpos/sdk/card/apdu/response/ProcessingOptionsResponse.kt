/*
 * Holds a processing-options result as a TlvContainer or a GetProcessingOptionsError; it counts as
 * successful only when content is set and no error is.
 */
package com.talrolio.mpos.sdk.card.apdu.response

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class ProcessingOptionsResponse: ApduResponse, Clearable {

    private var content: TlvContainer? = null
    private var error: GetProcessingOptionsError? = null

    override fun getContent(): Any {
        return requireContent()
    }

    override fun setContent(content: Any) {
        // Any value other than a TlvContainer throws ClassCastException here.
        this.content = content as TlvContainer
    }

    override fun isSuccessful(): Boolean {
        return error == null
                && content != null
    }

    override fun getError(): ApduError? {
        return error
    }

    override fun setError(error: ApduError?) {
        // Null clears the error; any ApduError other than GetProcessingOptionsError throws
        // ClassCastException.
        this.error = error as GetProcessingOptionsError?
    }

    override fun toString(): String = toJSONString()

    /**
     * getContent goes through here, so reading before setContent throws instead of returning null.
     */
    fun requireContent(): TlvContainer = content
        ?: throw UninitializedPropertyAccessException("lateinit property content has not been initialized")


    override fun clear() {
        content?.apply {
            requireContent().clear()
        }
    }
}
