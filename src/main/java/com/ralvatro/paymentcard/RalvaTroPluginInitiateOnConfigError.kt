/*
 * Handles a config failure by sending pending logs if a transmitter is set, reporting the
 * exception to onError, and then showing an error dialog with its message.
 */
package com.ralvatro.paymentcard

import androidx.fragment.app.FragmentActivity

internal class RalvaTroPluginInitiateOnConfigError(
    private val onError: (exception: Throwable) -> Unit,
    private val plugin: RalvaTroPlugin,
    private val context: FragmentActivity
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        RalvaTroPlugin.logsTransmitter?.transmit()
        onError(exception)
        // A null exception message appears in the dialog as the text "null".
        plugin.showMessageDialog(context, context.getString(R.string.error), "${exception.message}")
    }
}
