/*
 * Builds one-shot receivers that read a DownloadParams JSON result from a broadcast, persist it
 * and publish it on RalvaTroPlugin. Both factories produce the same behavior.
 */
package com.ralvatro.paymentcard.background_services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.DownloadParams
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.google.gson.Gson

fun getDownaloadParamBroadcastReceiver(): BroadcastReceiver {
    return object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Only ACTION_RESULT broadcasts carrying a RESULT_DATA string are parsed; the null
            // check covers Gson returning null for the parsed data.
            if (intent.action == "ACTION_RESULT") {
                val data = intent.getStringExtra("RESULT_DATA")
                if (data != null) {
                    val result = Gson().fromJson(data, DownloadParams::class.java)
                    if (result != null) {
                        EdfaDataStore.getInstance().saveDownloadParams(result)
                        // Both the stored copy and the RalvaTroPlugin field are set, so readers of
                        // either see the new parameters.
                        RalvaTroPlugin.downloadParams = result
                    }
                }
            }
            // Unregisters after any broadcast, matching action or not, so each receiver handles
            // one delivery; with a null context it stays registered.
            context?.unregisterReceiver(this)
        }
    }
}

fun getReversalBroadcastReceiver() : BroadcastReceiver {
    return object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "ACTION_RESULT") {
                val data = intent.getStringExtra("RESULT_DATA")
                if (data != null) {
                    val result = Gson().fromJson(data, DownloadParams::class.java)
                    if (result != null) {
                        EdfaDataStore.getInstance().saveDownloadParams(result)
                        RalvaTroPlugin.downloadParams = result
                    }
                }
            }
            context?.unregisterReceiver(this)
        }
    }
}
