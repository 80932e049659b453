/*
 * Adapts an NfcTransceiver to the CardConnector interface. Each APDU request is turned into bytes
 * and sent through the transceiver, and the raw reply is wrapped as a ByteArrayApduResponse. The
 * nfcTransceiver field must be assigned before execute runs. Connection setup is treated as
 * already complete, so a registered callback is invoked at once.
 */
package com.ralvatro.paymentcard.kernel_integration

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.base.ByteArrayApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.pelvinex.app.ttpkernel.NfcTransceiver

internal class NfcConnector : CardConnector {

    // Always reports disabled; assigned values are ignored
    override var enabled: Boolean
        get() = false
        set(value) {}

    override fun execute(request: ApduRequest<*>): ApduResponse<ByteArray, out ApduError>? {
        "Discover kernel : execute()=>  ApduRequest: $request".toLog("DiscoverKernel")
        // If nfcTransceiver is still null, this throws EdfaException with NO_NFC_TRANSCEIVER
        // instead of returning null.
        val response =
            nfcTransceiver?.transceive(request.toByteArray()) ?: throw EdfaException(Error.NO_NFC_TRANSCEIVER)
        return ByteArrayApduResponse(response)
    }

    override fun setOnConnectionEstablishedCallback(onConnectionEstablishedCallback: CardConnector.OnConnectionEstablishedCallback?) {
        "Discover kernel: setOnConnectionEstablishedCallback() -> ..onConnectionSet()".toLog("DiscoverKernel")
        // The callback fires synchronously during registration, and a null callback is skipped.
        onConnectionEstablishedCallback?.onConnectionSet()
    }

    /**
     * Both timing getters return the fixed 30_000 and never consult the transceiver.
     */
    override fun getConnectionTime(): Long {
        //TODO:  connection time from where ?
        return 30_000
    }

    override fun getExecutionTime(): Long {
        //TODO:  execution time from where ?
        return 30_000
    }

    /**
     * This is assigned from outside, and execute reads it fresh on every call.
     */
    var nfcTransceiver: NfcTransceiver? = null
}
