/*
 * Buffers log lines in memory and uploads them in one request. put appends a padded level tag, the
 * text and a newline. transmit sends the whole buffer through RalvaTroPlugin.server via sendLog
 * and does not clear the buffer itself.
 */
package com.ralvatro.paymentcard.utils

import android.util.Log
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.api.ApiInterface
import com.ralvatro.paymentcard.server.getLogRequest

class LogsTransmitter(val identifier: String? = null) {
    private var stringBuilder = StringBuilder()

    fun put(log: String, type: Int = Log.DEBUG) {
        stringBuilder.append(typeName(type) + log)
        stringBuilder.append("\n")
    }

    fun transmit() {
        val prepared = stringBuilder.toString()
        // An empty buffer sends nothing.
        if (prepared.isNotEmpty()) {
            RalvaTroPlugin.let {
                it.server.call(
                    { api: ApiInterface -> api::sendLog }, getLogRequest(it.server).also { request ->
                        request.logText = prepared
                    }
                ) { res, _ ->
                    res?.let {
                        // Only a non-null response drops the plugin's reference. On failure the
                        // instance stays reachable with its lines intact.
                        RalvaTroPlugin.logsTransmitter = null
                    }
                }
            }
        }
    }

    /**
     * Tags are right-aligned to nine characters, for example "   [INFO]", so the messages line up.
     */
    fun typeName(type: Int): String {
        return when (type) {
            Log.VERBOSE -> "[VERBOSE]"
            Log.DEBUG -> "  [DEBUG]"
            Log.INFO -> "   [INFO]"
            Log.WARN -> "   [WARN]"
            Log.ERROR -> "  [ERROR]"
            Log.ASSERT -> " [ASSERT]"
            else -> "  [OTHER]"
        }
    }
}
