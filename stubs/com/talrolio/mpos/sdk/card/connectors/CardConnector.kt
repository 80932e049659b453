// Stands in for the missing part of the bundled payment SDK: the link to the card the reader sends its APDUs through.
package com.talrolio.mpos.sdk.card.connectors

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError

enum class ConnectorType { NFC }

interface CardConnector {
    var enabled: Boolean

    fun execute(request: ApduRequest<*>): ApduResponse<ByteArray, out ApduError>?

    fun setOnConnectionEstablishedCallback(onConnectionEstablishedCallback: OnConnectionEstablishedCallback?)

    fun getConnectionTime(): Long

    fun getExecutionTime(): Long

    interface OnConnectionEstablishedCallback {
        fun onConnectionSet()
    }
}
