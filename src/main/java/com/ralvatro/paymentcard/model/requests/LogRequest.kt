/*
 * Builds an SDK log entry body from plugin-wide app and device ids, the stored TSN, the device
 * maker and model, and the caller's title and text.
 */
package com.ralvatro.paymentcard.model.requests

import android.os.Build

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.utils.catch_
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore

import org.apache.commons.codec.binary.Base64

data class LogRequest(
    var logTitle: String = "SDK_LOGS",
    var logText: String = ""

) : RalvatroRequest() {
    override fun body(): HashMap<String, Any> {
        // Takes the text before the first colon of the Base64-decoded init auth code; if catch_
        // yields null, a fixed placeholder address is used instead.
        val userEmail = catch_ {
            String(Base64.decodeBase64(RalvaTroPlugin.initAuthCode))
                .split(":")
                .first()
        } ?: "no_email_sdk@vendor.example"

        val body = hashMapOf<String, Any?>().apply {

            put("appId", RalvaTroPlugin.appId)
            put("deviceId", RalvaTroPlugin.deviceId)
            put("deviceModel", "${Build.MANUFACTURER} ${Build.MODEL}")
            put("userEmail", userEmail)
            put("tsn", EdfaDataStore.getInstance().getTSN())
            put("logTitle", logTitle)
            put("logDescription", logText)
        }
        // The fields above are collected and sent as the body
        @Suppress("UNCHECKED_CAST")
        return body as HashMap<String, Any>
    }
}
