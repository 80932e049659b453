/*
 * Advances the stored PAN and PIN initial keys after a transaction, or fetches fresh ones from the
 * server. recycle decides which keys to advance from the response code, the request's PIN data and
 * two configuration flags. recyclePan and recyclePin replace the key in place on the object held
 * by RalvaTroPlugin and then persist that same object through EdfaDataStore. resetInitialKeys
 * bypasses derivation and installs whatever keys the server returns.
 */
package com.ralvatro.paymentcard.utils

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.crypto.DukptProcess
import com.ralvatro.paymentcard.emvparser.PaymentConfigTags
import com.ralvatro.paymentcard.model.requests.RalvatroRequest
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.server.RalvaTroServer
import com.ralvatro.paymentcard.server.getIkRequest
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.ralvatro.paymentcard.utils.extentions.toHexString
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific

object InitialKeyRecycler {

    fun recycle(request: RalvatroRequest, responseCode: String? = null) {
        // A null response code also qualifies, so callers that pass no code always proceed to the
        // checks below.
        if (responseCode == null || responseCode in listOf("0000", "9999")) {
            // For any request that is not a TxnRequest this is null, so the let below is skipped
            // and neither key is recycled, not even the PAN key.
            val hasPinBlock = (request as? TxnRequest)?.haveDataElement(PaymentConfigTags.PIN_DATA.de)
            hasPinBlock?.let { usePin ->
                if (RalvatroConfigs.configurations().recyclePanInitialKey == true) recyclePan()
                // The PIN key is advanced only when the request carried PIN data and the flag is
                // exactly true; a null flag counts as off.
                if (usePin && RalvatroConfigs.configurations().recyclePinInitialKey == true)
                    recyclePin()
            }
        }
    }

    fun recyclePan() {
        RalvaTroPlugin.panIk?.let { ik ->
            "Recycling PAN Encryption Key:".toLog("DukptProcess")
            // The new key is derived from the current initialKey, so each call chains on the
            // previous result and two calls advance the key twice. The variant is force-unwrapped,
            // so an unset panVariant throws.
            val encryptedKey = DukptProcess.encryptionKey(
                ik.initialKey, PartnerSpecific.ksn(), RalvatroConfigs.variantConfigs().panVariant!!
            )
            // The mutated object is the one RalvaTroPlugin.panIk points to, so memory and storage
            // agree once the save runs.
            ik.initialKey = encryptedKey.toHexString()
            EdfaDataStore.getInstance().savePanIk(ik)
        } ?: "Recycling PAN Encryption Key: Failed PanIk is null".toLog("DukptProcess")
    }

    fun recyclePin() {
        RalvaTroPlugin.pinIk?.let { ik ->
            "Recycling PIN Encryption Key:".toLog("DukptProcess")
            val encryptedKey = DukptProcess.encryptionKey(
                ik.initialKey, PartnerSpecific.ksn(), RalvatroConfigs.variantConfigs().pinVariant!!
            )
            ik.initialKey = encryptedKey.toHexString()
            EdfaDataStore.getInstance().savePinIk(ik)
        } ?: "Recycling PinEncryptionKey: Failed PanIk is null".toLog("DukptProcess")
    }

    /**
     * Both flags default to true. The two requests are issued one after the other, and each
     * callback overwrites the plugin field and the stored copy with the response.
     */
    fun resetInitialKeys(server: RalvaTroServer, pin: Boolean = true, pan: Boolean = true) {
        if (pin) server.pinInitialKey(
            getIkRequest(server),
            force = true,
            showLoading = false,
            function = { response, _ ->
                RalvaTroPlugin.pinIk = response
                EdfaDataStore.getInstance().savePinIk(response)
            }
        )
        if (pan) server.panInitialKey(
            getIkRequest(server),
            force = true,
            showLoading = false,
            function = { response, _ ->
                RalvaTroPlugin.panIk = response
                EdfaDataStore.getInstance().savePanIk(response)
            }
        )
    }

}
