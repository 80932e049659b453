/*
 * Runs once configs are ready: it creates the shared server from the application context, then
 * initiates the data store; on success it stores the auth code and prepares the server with a
 * RalvaTroPluginInitiateOnServerPrepared callback, and on failure it sends logs, reports an
 * exception and shows an error dialog.
 */
package com.ralvatro.paymentcard

import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.server.RalvaTroServer
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore

internal class RalvaTroPluginInitiateOnConfigReady(
    private val context: FragmentActivity,
    private val plugin: RalvaTroPlugin,
    private val merchantAuthCode: String,
    private val onError: (error: Throwable) -> Unit,
    private val onSuccess: (ralvaTroPluginProps: RalvaTroPlugin) -> Unit
): () -> Unit {
    override fun invoke() {
        RalvaTroPlugin.server = RalvaTroServer(context.application)
        if (EdfaDataStore(context = context).initiate()) {
            // The auth code is set before prepare() is called, so it is already in place when
            // server preparation starts.
            plugin.initAuthCode = merchantAuthCode
            RalvaTroPlugin.server.prepare(RalvaTroPluginInitiateOnServerPrepared(context, onSuccess, plugin, onError))
        } else {
            RalvaTroPlugin.logsTransmitter?.transmit()
            val exception = Exception("Failed to init EdfaDataStore :(")
            onError(exception)
            plugin.showMessageDialog(context, context.getString(R.string.error), "Failed to init EdfaDataStore")
        }
    }
}
