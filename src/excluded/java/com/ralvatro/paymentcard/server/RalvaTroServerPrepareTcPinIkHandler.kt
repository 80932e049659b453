package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.InitialKey

/**
 * Marks the plugin initiated when a PIN key arrives and reports the plugin as ready.
 */
internal class RalvaTroServerPrepareTcPinIkHandler(private val completion: (RalvaTroPlugin?, Throwable?) -> Unit) : (InitialKey?, Throwable?) -> Unit {

    override fun invoke(key: InitialKey?, error: Throwable?) {
        // Set before any reporting, so initiated is false whenever the key is null, including on
        // error.
        RalvaTroPlugin.initiated = (key != null)
        error?.let { completion.invoke(null, error) }
        key?.let {
            RalvaTroPlugin.pinIk = key
            // Success passes the plugin object itself with a null error.
            completion.invoke(RalvaTroPlugin, null)
        }
    }
}
