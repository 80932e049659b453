/*
 * Handles the result of server preparation. A non-null plugin initiates the kernels, logs the
 * version and partner, sends logs, marks the plugin as initiated, requests terminal info and hands
 * the plugin to onSuccess. The null checks are independent, so both callbacks fire when both
 * values are present and neither fires when both are null.
 */
package com.ralvatro.paymentcard

import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.kernel_integration.Kernels
import com.ralvatro.paymentcard.utils.extentions.toLog

internal class RalvaTroPluginInitiateOnServerPrepared(
    private val context: FragmentActivity,
    private val onSuccess: (ralvaTroPluginProps: RalvaTroPlugin) -> Unit,
    private val plugin: RalvaTroPlugin,
    private val onError: (exception: Throwable) -> Unit
): (RalvaTroPlugin?, Throwable?) -> Unit {
    override fun invoke(ralvaTroPluginProps: RalvaTroPlugin?, error: Throwable?) {
        if (ralvaTroPluginProps != null) {
            Kernels.initiate(context).let {
                "Ralvatro SoftPOS SDK Successfully Initialized".toLog(tag = "RalvaTroPlugin")
                "-- Version: ${RalvaTroPlugin.SDK_VERSION}".toLog(tag = "RalvaTroPlugin")
                "-- Partner: ${RalvaTroPlugin.PARTNER}".toLog(tag = "RalvaTroPlugin")
            }
            RalvaTroPlugin.logsTransmitter?.transmit()
            RalvaTroPlugin.isInitiated = true
            // A terminal-info result is stored on the plugin when the request succeeds, and its
            // errors are dropped.
            RalvaTroPlugin.terminalInfo(
                onSuccess = RalvaTroPluginStoreTerminalInfo(plugin),
                onError = RalvaTroPluginIgnoreTerminalInfoError
            )
            // onSuccess gets the instance from the server result, not the plugin captured in the
            // constructor.
            onSuccess(ralvaTroPluginProps)
        }
        if (error != null) onError(error)
    }
}
